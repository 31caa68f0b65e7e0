// Plain stand-in for the outside runtime's panel (com.progamma.is.IDPanel): no renderer; it keeps
// the value lists and flags it is given.
package com.progamma.is;

import com.progamma.IDVariant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class IDPanel
{
	public final HashMap<Integer, List<String>> ValueLists = new HashMap<>();
	public final HashMap<Integer, Integer> Flags = new HashMap<>();

	public void ClearValueList(int field) { ValueLists.remove(field); }
	public void SetValueListItem(int field, IDVariant value, String caption, String image, String style, int enabled)
	{
		ValueLists.computeIfAbsent(field, k -> new ArrayList<>()).add(value.stringValue() + "=" + caption);
	}
	public void SetFlags(int kind, int field, int value, int mask)
	{
		int old = Flags.getOrDefault(field, 0);
		Flags.put(field, (old & ~mask) | (value & mask));
	}
}
