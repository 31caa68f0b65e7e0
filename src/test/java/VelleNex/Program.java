/*
 * Gives each test a host of its own, on databases and folders that no other test shares.
 */
package VelleNex;

import host.Host;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;
import java.util.concurrent.atomic.AtomicInteger;

// Starts the program as the README's start does, on in-memory databases and a free port
class Program
{
	private static final AtomicInteger count = new AtomicInteger();

	static Host start() throws Exception
	{
		// The counter makes each call's in-memory database names unique, while H2's
		// DB_CLOSE_DELAY=-1 keeps each database alive after its last connection closes;
		// MODE=MSSQLServer turns on H2's SQL Server compatibility.
		int n = count.incrementAndGet();
		Path dir = Files.createTempDirectory("survey");
		Properties p = new Properties();
		p.setProperty("DB.CustomQualibus.url", "jdbc:h2:mem:custom" + n + ";MODE=MSSQLServer;DB_CLOSE_DELAY=-1");
		p.setProperty("DB.QualibusDB.url", "jdbc:h2:mem:qualibus" + n + ";MODE=MSSQLServer;DB_CLOSE_DELAY=-1");
		p.setProperty("HOST.port", "0");
		p.setProperty("APP.realPath", dir.toString());
		p.setProperty("APP.tempPath", dir.resolve("temp").toString());
		p.setProperty("MAIL.outbox", dir.resolve("outbox").toString());
		return Host.Start(p);
	}
}
