// Stand-in for the outside runtime's database connection (com.progamma.IDConnection), over JDBC.
package com.progamma;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;

public class IDConnection
{
	private final String url;
	private Connection conn;
	private int affected, transLevel;
	/** Most rows a query reads; 0 reads all. */
	public int MaxRows;

	public IDConnection(String url) { this.url = url; }

	public synchronized Connection Open() throws SQLException
	{
		if (conn == null || conn.isClosed())
			conn = DriverManager.getConnection(url);
		return conn;
	}

	/** Runs a SELECT; the row set starts before its first row, as the application's loops expect. */
	public IDCachedRowSet OpenRS(StringBuffer sql) throws SQLException
	{
		IDCachedRowSet rs = Query(sql.toString());
		rs.pos = -1;
		return rs;
	}
	public void Execute(StringBuffer sql) throws SQLException { Update(sql.toString()); }
	public int RecordsAffected() { return affected; }

	/** Runs a SELECT with parameters and caches its rows. */
	public IDCachedRowSet Query(String sql, Object... params) throws SQLException
	{
		try (PreparedStatement st = Open().prepareStatement(sql))
		{
			st.setMaxRows(MaxRows);
			bind(st, params);
			return new IDCachedRowSet(st.executeQuery());
		}
	}
	/** Runs an INSERT, UPDATE or DELETE with parameters. */
	public int Update(String sql, Object... params) throws SQLException
	{
		try (PreparedStatement st = Open().prepareStatement(sql))
		{
			bind(st, params);
			return affected = st.executeUpdate();
		}
	}
	/** Runs a script of statements separated by semicolons; lines starting with -- are comments. */
	public void RunScript(String script) throws SQLException
	{
		try (Statement st = Open().createStatement())
		{
			for (String s : script.replaceAll("(?m)^\\s*--.*$", "").split(";"))
				if (!s.isBlank())
					st.execute(s);
		}
	}
	private static void bind(PreparedStatement st, Object[] params) throws SQLException
	{
		for (int i = 0; i < params.length; i++)
			st.setObject(i + 1, params[i] instanceof IDVariant ? ((IDVariant)params[i]).toObject() : params[i]);
	}

	public void BeginTrans() throws SQLException
	{
		if (transLevel++ == 0)
			Open().setAutoCommit(false);
	}
	public void CommitTrans() throws SQLException
	{
		if (--transLevel == 0)
		{
			conn.commit();
			conn.setAutoCommit(true);
		}
	}
	public void RollbackTrans() throws SQLException
	{
		if (--transLevel == 0)
		{
			conn.rollback();
			conn.setAutoCommit(true);
		}
	}

	public void Close() throws SQLException
	{
		if (conn != null)
			conn.close();
	}
}
