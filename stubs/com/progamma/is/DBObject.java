// Stand-in for the runtime's database object of an application: one JDBC database, named by a
// URL, whose schema script runs when it is first opened.
package com.progamma.is;

import com.progamma.IDConnection;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class DBObject
{
	public final IDConnection DB;
	private final String schema;
	private boolean ready;

	public DBObject(String url, String schemaResource)
	{
		DB = new IDConnection(url);
		schema = schemaResource;
	}
	/** The connection, opened, with the schema created. */
	public synchronized IDConnection DBO()
	{
		try
		{
			if (!ready && schema != null)
				try (InputStream in = getClass().getClassLoader().getResourceAsStream(schema))
				{
					DB.RunScript(new String(in.readAllBytes(), StandardCharsets.UTF_8));
				}
			ready = true;
			DB.Open();
			return DB;
		}
		catch (Exception e)
		{
			throw new RuntimeException(e);
		}
	}
	public IDConnection GetDB() { return DB; }
}
