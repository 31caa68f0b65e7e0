// Stand-in for the outside runtime's collection metadata (com.progamma.doc.DOMDColl): the child
// class and the parent key properties (PKColl) that the child's properties (FKColl) refer to.
package com.progamma.doc;

import java.util.ArrayList;

public class DOMDColl
{
	public int Index;
	public String Name, ChildrenName;
	public boolean Visible, Transient;
	public ArrayList<String> PKColl = new ArrayList<>();
	public ArrayList<String> FKColl = new ArrayList<>();
}
