// Stand-in for the QappCore component's main frame (the type of MyWebEntryPoint.QappCoreObject.MainFrm):
// its database (the tables of QappCore/qappcore.sql, kept in the Qualibus database), the login that
// sets LOGGEDUSER and QAPPWEB and calls the application's post-login hook, and the commands that
// are registered and run on Qapp data rows (as QappCore's links row runs them).
package QappCore;

import com.progamma.IDConnection;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.IDDocument;
import com.progamma.is.DBObject;
import com.progamma.is.WebEntryPoint;
import java.util.LinkedHashMap;
import java.util.Properties;

public class QappCoreFrame extends WebEntryPoint
{
	// The record of this web application (setting APP.name, default "Qsurvey"), set by Login
	public QappWeb QAPPWEB;
	// The logged user, set by Login (null when nobody is logged in)
	public Utente LOGGEDUSER;
	public IMDBObj IMDB = new IMDBObj();
	public DBObject QappCoreDB;
	// Why the last login was refused ("" when it was accepted)
	public String LoginMessage = "";
	private final LinkedHashMap<String, QappCommand> commands = new LinkedHashMap<>();

	// The frame over the application's settings, storing its tables in the database at this JDBC URL
	public QappCoreFrame(Properties settings, String dbUrl)
	{
		Settings = settings;
		QappCoreDB = new DBObject(dbUrl, "QappCore/qappcore.sql");
	}

	// Opens the database, creating QappCore's tables on the first start
	public void Start() throws Exception
	{
		QappCoreDB.DBO();
	}

	public IDConnection GetDefaultDB()
	{
		return QappCoreDB.GetDB();
	}

	public IDDocument CreateDocument(String ClassName)
	{
		try
		{
			IDDocument d = MyMDOInit.CreateDocument(ClassName);
			if (d != null)
				d.SetMainFrm(this, IMDB);
			return d;
		}
		catch (Exception e)
		{
			return null;
		}
	}

	// Logs the user in: sets LOGGEDUSER and QAPPWEB (created when missing), then runs the
	// application's post-login code, which may refuse the login (DataValid false, ErrorMessage).
	// Returns true when the login is accepted; when refused, LOGGEDUSER is null and LoginMessage says why.
	public boolean Login(IDVariant userId, QappCommandHandler handler) throws Exception
	{
		LOGGEDUSER = null;
		LoginMessage = "";
		if (userId == null || userId.isNull() || userId.stringValue().isEmpty())
		{
			LoginMessage = "No user given";
			return false;
		}
		QAPPWEB = OpenQappWeb(new IDVariant(Settings.getProperty("APP.name", "Qsurvey")));
		LOGGEDUSER = new Utente(userId);
		IDVariant dataValid = new IDVariant(-1L);
		IDVariant errorMessage = new IDVariant("");
		if (handler != null)
		{
			handler.doCustomPostLoginCode(dataValid, errorMessage);
			handler.LoginDone(dataValid, errorMessage);
		}
		if (!dataValid.booleanValue())
		{
			LOGGEDUSER = null;
			LoginMessage = errorMessage.isNull() || errorMessage.stringValue().isEmpty() ? "Login refused" : errorMessage.stringValue();
			return false;
		}
		return true;
	}

	// The application record with this name, inserted when there is none
	private QappWeb OpenQappWeb(IDVariant name) throws Exception
	{
		QappWeb qw = QappWeb.getQappWeb(name, this, IMDB);
		if (qw != null)
			return qw;
		qw = new QappWeb(this, IMDB);
		qw.Init();
		qw.setNAME(name);
		if (!qw.SaveToDB())
			throw new Exception("QappWeb " + name + " not saved: " + qw.GetErrors());
		return qw;
	}

	// Registers a command (bound to the application): calls its initialize(), which declares it
	// with SetData. Returns 0, or -1 when initialize fails or declares nothing.
	public int RegisterCommand(QappCommand c)
	{
		if (c.initialize() != 0 || !c.Declared)
			return -1;
		String name = c.getClass().getSimpleName();
		c.Registered(name);
		commands.put(name, c);
		return 0;
	}

	// The registered command with this class name (simple or full), or null
	public QappCommand GetCommand(String name)
	{
		for (QappCommand c : commands.values())
			if (c.getClass().getSimpleName().equals(name) || c.getClass().getName().equals(name))
				return c;
		return null;
	}

	// The Qapp data row with this GUID; throws when there is none
	public QappData GetQappData(IDVariant guid) throws Exception
	{
		if (guid == null || guid.isNull() || guid.stringValue().isEmpty())
			throw new Exception("No Qapp data GUID given");
		QappData row = new QappData(this, IMDB);
		row.setGUID(guid);
		row.LoadFromDB(0);
		return row;
	}

	// Runs the registered command with this class name on the Qapp data row with this GUID
	public int RunCommand(String commandName, IDVariant qappDataGUID) throws Exception
	{
		QappCommand c = GetCommand(commandName);
		if (c == null)
			throw new Exception("No command " + commandName + " is registered");
		return RunCommand(c, qappDataGUID);
	}

	// Runs a command (registering it first if needed) on the Qapp data row with this GUID: the row
	// must exist, have one of the command's style IDs, and the command must be enabled. The command
	// gets RUNTIMPARAME with MAINID = the row's GUID; returns what its execute() returns (0, or -1).
	public int RunCommand(QappCommand c, IDVariant qappDataGUID) throws Exception
	{
		if (!commands.containsValue(c) && RegisterCommand(c) != 0)
			throw new Exception("Command " + c.getClass().getSimpleName() + " could not be initialized");
		if (!c.getENABLED().booleanValue())
			throw new Exception("Command " + c.getCOMMANDNAME().stringValue() + " is disabled");
		QappData row = GetQappData(qappDataGUID);
		if (c.GetParameters() != null && !c.GetParameters().HasStyleId(row.getSTYLEID()))
			throw new Exception("Command " + c.getCOMMANDNAME().stringValue() + " does not apply to Qapp data rows of style " + row.getSTYLEID().stringValue());
		return c.Run(row.getGUID());
	}
}
