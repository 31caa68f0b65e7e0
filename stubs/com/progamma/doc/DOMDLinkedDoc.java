// Stand-in for the outside runtime's foreign-key link metadata (com.progamma.doc.DOMDLinkedDoc).
package com.progamma.doc;

import java.util.HashMap;

public class DOMDLinkedDoc
{
	public String Name;
	/** Key property index of the linked document for each foreign-key property index of this one. */
	public final HashMap<Integer, Integer> LinkedProps = new HashMap<>();

	public DOMDLinkedDoc(String name, int numKeys) { Name = name; }
	public void SetName(String name) { Name = name; }
	public void SetLinkedProp(int slot, int targetIdx, int thisIdx) { LinkedProps.put(thisIdx, targetIdx); }
}
