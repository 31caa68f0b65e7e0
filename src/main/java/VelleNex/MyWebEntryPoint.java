package VelleNex;

import QappCore.QappCoreComponent;
import com.progamma.GUID;
import com.progamma.IDConnection;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.IDDocument;
import com.progamma.is.DBObject;
import com.progamma.is.WebEntryPoint;
import com.progamma.is.WebForm;
import java.util.Map;
import java.util.Properties;

// The application: its databases, components, document helper and globals
public class MyWebEntryPoint extends WebEntryPoint
{
	// The application globals ("Qsurvey Classes ..."): MainFrm.MainFrm.X is MainFrm.X
	public MyWebEntryPoint MainFrm = this;
	public SyncSetting SYNCSETTING;
	public Survey SUTOBEOPBYEC;
	// The session's language
	public IDVariant Language;

	public IMDBObj IMDB = new IMDBObj();
	public DBObject CustomQualibusObject;
	public DBObject QualibusDBObject;
	// The QappCore component: its tables are kept in the QualibusDB database
	public QappCoreComponent QappCoreObject;
	public QsurveyDocHelper QSURVDOCHELP;
	public NESToolbox.NESToolboxComponent NESToolboxObject;
	public Devextreme.DevextremeComponent DevextremeObject;
	// The e-mail message factory ("Qsurvey Classes Email Message Factory")
	public NESToolbox.EmailMessageFactory EMAIMESSFACT;

	// Reads the settings and creates the databases and the document helper
	public MyWebEntryPoint(Properties settings)
	{
		Settings = settings;
		RealPath = settings.getProperty("APP.realPath", ".");
		CustomQualibusObject = new DBObject(settings.getProperty("DB.CustomQualibus.url", "jdbc:h2:./data/customqualibus;MODE=MSSQLServer"), "customqualibus.sql");
		QualibusDBObject = new DBObject(settings.getProperty("DB.QualibusDB.url", "jdbc:h2:./data/qualibusdb;MODE=MSSQLServer"), "qualibusdb.sql");
		QappCoreObject = new QappCoreComponent(settings, settings.getProperty("DB.QualibusDB.url", "jdbc:h2:./data/qualibusdb;MODE=MSSQLServer"));
		Language = new IDVariant(settings.getProperty("APP.language", "ITA"));
		IMDB.set_Value(IMDBDef1.TBL_SETTINGS, IMDBDef1.FLD_SETTINGS_SEVAEMQUEXTE, 0, new IDVariant(settings.getProperty("APP.emailQuestionText", "Email")));
		QSURVDOCHELP = new QsurveyDocHelper(this, IMDB);
		DocHelper = QSURVDOCHELP;
		NESToolboxObject = new NESToolbox.NESToolboxComponent(this);
		DevextremeObject = new Devextreme.DevextremeComponent(this);
		EMAIMESSFACT = new NESToolbox.EmailMessageFactory(NESToolboxObject.MainFrm, NESToolboxObject.IMDB);
	}

	// Application start: opens the databases, creating their tables on the first start
	public void Start() throws Exception
	{
		CustomQualibusObject.DBO();
		QualibusDBObject.DBO();
		QappCoreObject.MainFrm.Start();
		QappCoreObject.MainFrm.RegisterCommand(new ShowSurveyClifor(this, IMDB));
		QappCoreObject.MainFrm.RegisterCommand(new ShowSurveyPersonale(this, IMDB));
		QappCoreObject.MainFrm.RegisterCommand(new ShowSurveyPrivato(this, IMDB));
	}

	// Login of the session's user: QappCore's login ends in the post-login code of the command
	// handler
	public boolean Login(IDVariant userId) throws Exception
	{
		UserName = new IDVariant(userId);
		return QappCoreObject.MainFrm.Login(userId, new QsurveyCommandHandler(this, IMDB));
	}

	// Application links: ?CMD=takeSurvey&SURVEY_ID=<survey GUID>[&LANG=<language>] opens the
	// survey on the single page form
	public void ProcessCommand(String cmd, Map<String, String> params) throws Exception
	{
		if (!"takeSurvey".equals(cmd))
			throw new IllegalArgumentException("Unknown command " + cmd);
		if (params.containsKey("LANG"))
			Language = new IDVariant(params.get("LANG"));
		Survey s = Survey.Get(new IDVariant(GUID.GUID2DocID(params.get("SURVEY_ID"))), this, IMDB);
		s.LoadAdditionalProperties();
		((SurveySinglePage)GetForm(MyGlb.FRM_SURVSINGPAGE, 0)).ShowForm(s, new IDVariant(-1L));
		SUTOBEOPBYEC = s;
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

	public IDConnection GetDefaultDB()
	{
		return CustomQualibusObject.GetDB();
	}

	protected WebForm CreateForm(int idx)
	{
		return idx == MyGlb.FRM_SURVSINGPAGE ? new SurveySinglePage(this) : null;
	}

	// Timer events
	protected void OnTimer(int idx)
	{
		if (idx == MyGlb.TIM_SYNCFROMTEMP)
			SyncSetting.performSync(this, IMDB);
	}
}
