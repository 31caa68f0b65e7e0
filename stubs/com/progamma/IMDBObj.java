// Stand-in for the outside runtime's in-memory database (com.progamma.IMDBObj): tables of
// fields with rows, addressed by index, as the application's settings table is.
package com.progamma;

import java.util.HashMap;

public class IMDBObj
{
	private final HashMap<String, IDVariant> cells = new HashMap<>();

	public int DBSize() { return cells.size(); }
	public IDVariant Value(int table, int field, int row)
	{
		IDVariant v = cells.get(table + "." + field + "." + row);
		return v == null ? new IDVariant() : new IDVariant(v);
	}
	public void set_Value(int table, int field, int row, IDVariant v) { cells.put(table + "." + field + "." + row, new IDVariant(v)); }
}
