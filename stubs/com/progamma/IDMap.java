// Stand-in for the outside runtime's key/value map (com.progamma.IDMap), which also models a JSON object.
package com.progamma;

import java.util.LinkedHashMap;

public class IDMap
{
	final LinkedHashMap<String, Object> map = new LinkedHashMap<>();

	public boolean ContainsKey(IDVariant key) { return map.containsKey(key.stringValue()); }
	public Object get_Object(IDVariant key) { return map.get(key.stringValue()); }
	/** The value of a key; an empty text for a key that is not there. */
	public IDVariant get_Value(IDVariant key) { return ContainsKey(key) ? IDArray.asValue(map.get(key.stringValue())) : new IDVariant(""); }
	public void set_Value(IDVariant key, IDVariant value) { map.put(key.stringValue(), new IDVariant(value)); }
	public void set_Object(IDVariant key, Object value) { map.put(key.stringValue(), value); }
	public void set_Boolean(IDVariant key, boolean value) { map.put(key.stringValue(), value); }
	public int Size() { return map.size(); }
	public IDArray GetKeys()
	{
		IDArray a = new IDArray();
		for (String k : map.keySet())
			a.add_Value(new IDVariant(k));
		return a;
	}
}
