// Host example: stands in for the web server and runtime that start the application. It reads
// the settings, creates VelleNex.MyWebEntryPoint, opens the databases, runs the start, login and
// timer events, runs the larger program's scheduler of recurring plans at the start and then once a
// day, and serves http://localhost:<port>: web API requests (/api/<Name>), application
// links (/?CMD=...) and Qapp commands (/qapp/<Command>?ROW=<Qapp data GUID>). The answer to a
// link or a command names the form now open and the document it shows.
package host;

import NESToolbox.API;
import VelleNex.MyWebEntryPoint;
import VelleNex.Plan;
import com.progamma.IDL;
import com.progamma.IDVariant;
import com.progamma.doc.IDCollection;
import com.progamma.doc.IDDocument;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class Host
{
	public final MyWebEntryPoint App;
	public final HttpServer Server;
	private final ScheduledExecutorService Daily = Executors.newSingleThreadScheduledExecutor(r -> { Thread t = new Thread(r); t.setDaemon(true); return t; });

	private Host(Properties settings) throws Exception
	{
		App = new MyWebEntryPoint(settings);
		App.Start();
		if (!App.Login(new IDVariant(settings.getProperty("HOST.user", "1"))))
			throw new IllegalStateException("Login refused: " + App.QappCoreObject.MainFrm.LoginMessage);
		App.RunTimers();
		RunPlans();
		Daily.scheduleAtFixedRate(() -> { try { RunPlans(); } catch (Exception e) { App.ErrObj.ProcError("Host", "RunPlans", e); } }, 1, 1, TimeUnit.DAYS);
		Server = HttpServer.create(new InetSocketAddress("localhost", Integer.parseInt(settings.getProperty("HOST.port", "8080"))), 0);
		App.AppUrl = "http://localhost:" + Server.getAddress().getPort() + "/";
		Server.createContext("/", this::serve);
		Server.start();
	}

	/** The larger program's scheduler: every stored plan that is due today starts its new edition. */
	public synchronized void RunPlans() throws Exception
	{
		IDCollection plans = new IDCollection();
		new Plan(App, App.IMDB).LoadCollectionBE(plans);
		for (Object p : plans.GetLoopCollection())
			if (((Plan)p).isDue(IDL.Today()))
				((Plan)p).startNewEdition();
	}

	/** Starts the program with these settings; port 0 takes a free port. */
	public static Host Start(Properties settings) throws Exception { return new Host(settings); }

	public static void main(String[] args) throws Exception
	{
		Properties settings = new Properties();
		String file = args.length > 0 ? args[0] : "survey.properties";
		if (Files.exists(Paths.get(file)))
			try (FileInputStream in = new FileInputStream(file))
			{
				settings.load(in);
			}
		Host h = Start(settings);
		System.out.println("Survey module running on " + h.App.AppUrl);
	}

	private synchronized void serve(HttpExchange ex) throws IOException
	{
		int status = 200;
		String body;
		try
		{
			Map<String, String> query = query(ex.getRequestURI().getRawQuery());
			String path = ex.getRequestURI().getPath();
			if (path.startsWith("/api/"))
			{
				IDDocument api = App.CreateDocument(path.substring(5));
				if (!(api instanceof API))
					throw new IllegalArgumentException("No web API " + path.substring(5));
				String auth = ex.getRequestHeaders().getFirst("Authorization");
				((API)api).HandleWebRequest(ex.getRequestMethod(), new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), query, auth);
				status = App.WebApiObject.Status;
				body = App.WebApiObject.Content;
			}
			else if (path.startsWith("/qapp/"))
			{
				App.QappCoreObject.MainFrm.RunCommand(path.substring(6), new IDVariant(query.get("ROW")));
				body = describeOpenForm();
			}
			else if (query.containsKey("CMD"))
			{
				App.ProcessCommand(query.get("CMD"), query);
				body = describeOpenForm();
			}
			else
				body = "Survey module running\n" + describeOpenForm();
		}
		catch (Exception e)
		{
			status = 500;
			body = e.toString();
		}
		byte[] b = body.getBytes(StandardCharsets.UTF_8);
		ex.sendResponseHeaders(status, b.length);
		try (OutputStream out = ex.getResponseBody())
		{
			out.write(b);
		}
	}

	/** The form now open and the document it shows. */
	private String describeOpenForm()
	{
		if (App.OpenForm == null)
			return "form: none\n";
		IDDocument d = App.OpenForm.Document;
		return "form: " + App.OpenForm.Name + "\ndocument: " + (d == null ? "none" : d.getClass().getSimpleName() + " " + d.GetPropByIndex(d.GetMD().DocIDIdx)) + "\n";
	}

	private static Map<String, String> query(String raw)
	{
		Map<String, String> m = new LinkedHashMap<>();
		if (raw != null)
			for (String kv : raw.split("&"))
			{
				int i = kv.indexOf('=');
				if (i > 0)
					m.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
			}
		return m;
	}

	public void Stop()
	{
		Server.stop(0);
		Daily.shutdownNow();
	}
}
