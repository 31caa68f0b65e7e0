// Stand-in for the outside runtime's growable 0-based array (com.progamma.IDArray), which also models a JSON array.
package com.progamma;

import java.util.ArrayList;

public class IDArray
{
	final ArrayList<Object> list = new ArrayList<>();

	static IDVariant asValue(Object o)
	{
		if (o instanceof IDVariant) return new IDVariant((IDVariant)o);
		if (o instanceof Boolean) return new IDVariant((Boolean)o);
		return new IDVariant();
	}
	private void grow(int i) { while (list.size() <= i) list.add(null); }

	public int Size() { return list.size(); }
	public void Clear() { list.clear(); }
	public void add_Value(IDVariant v) { list.add(new IDVariant(v)); }
	public void add_Object(Object o) { list.add(o); }
	public IDVariant get_Value(IDVariant i) { return asValue(list.get(i.intValue())); }
	public Object get_Object(IDVariant i) { return list.get(i.intValue()); }
	public void set_Value(IDVariant i, IDVariant v) { grow(i.intValue()); list.set(i.intValue(), new IDVariant(v)); }
	public void set_Object(IDVariant i, Object o) { grow(i.intValue()); list.set(i.intValue(), o); }
	/** Index of the first element equal to the value, or -1. */
	public IDVariant FindValue(IDVariant v, boolean caseSensitive)
	{
		for (int i = 0; i < list.size(); i++)
			if (list.get(i) instanceof IDVariant && ((IDVariant)list.get(i)).equals(v, caseSensitive))
				return new IDVariant(i);
		return new IDVariant(-1);
	}
}
