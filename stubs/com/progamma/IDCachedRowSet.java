// Stand-in for the outside runtime's forward-only cached row set (com.progamma.IDCachedRowSet).
package com.progamma;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;

public class IDCachedRowSet
{
	private ArrayList<HashMap<String, IDVariant>> rows = new ArrayList<>();
	int pos;

	public IDCachedRowSet() { }
	public IDCachedRowSet(ResultSet rs) throws SQLException
	{
		ResultSetMetaData md = rs.getMetaData();
		while (rs.next())
		{
			HashMap<String, IDVariant> row = new HashMap<>();
			for (int i = 1; i <= md.getColumnCount(); i++)
				row.put(md.getColumnLabel(i).toUpperCase(), IDVariant.of(rs.getObject(i)));
			rows.add(row);
		}
	}

	public boolean EOF() { return pos >= rows.size(); }
	public void MoveNext() { pos++; }
	public void Close() { }
	public int RowCount() { return rows.size(); }
	public IDVariant Get(String column)
	{
		IDVariant v = EOF() || pos < 0 ? null : rows.get(pos).get(column.toUpperCase());
		return v == null ? new IDVariant() : new IDVariant(v);
	}
	public IDVariant Get(String column, int type) { return new IDVariant(Get(column), type); }
	public void CopyFrom(IDCachedRowSet other)
	{
		rows = new ArrayList<>(other.rows);
		pos = 0;
	}
}
