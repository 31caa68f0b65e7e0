package VelleNex;

import com.progamma.IDConnection;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.IDDocument;
import com.progamma.is.DBObject;
import com.progamma.is.WebEntryPoint;
import java.util.Properties;

// The application: its databases, components, document helper and globals
public class MyWebEntryPoint extends WebEntryPoint
{
	// The application globals ("Qsurvey Classes ..."): MainFrm.MainFrm.X is MainFrm.X
	public MyWebEntryPoint MainFrm = this;
	public SyncSetting SYNCSETTING;
	// The session's language
	public IDVariant Language;

	public IMDBObj IMDB = new IMDBObj();
	public DBObject CustomQualibusObject;
	public DBObject QualibusDBObject;
	public QsurveyDocHelper QSURVDOCHELP;

	// Reads the settings and creates the databases and the document helper
	public MyWebEntryPoint(Properties settings)
	{
		Settings = settings;
		RealPath = settings.getProperty("APP.realPath", ".");
		CustomQualibusObject = new DBObject(settings.getProperty("DB.CustomQualibus.url", "jdbc:h2:./data/customqualibus;MODE=MSSQLServer"), "customqualibus.sql");
		QualibusDBObject = new DBObject(settings.getProperty("DB.QualibusDB.url", "jdbc:h2:./data/qualibusdb;MODE=MSSQLServer"), "qualibusdb.sql");
		Language = new IDVariant(settings.getProperty("APP.language", "ITA"));
		IMDB.set_Value(IMDBDef1.TBL_SETTINGS, IMDBDef1.FLD_SETTINGS_SEVAEMQUEXTE, 0, new IDVariant(settings.getProperty("APP.emailQuestionText", "Email")));
		QSURVDOCHELP = new QsurveyDocHelper(this, IMDB);
		DocHelper = QSURVDOCHELP;
	}

	// Application start: opens the databases, creating their tables on the first start
	public void Start() throws Exception
	{
		CustomQualibusObject.DBO();
		QualibusDBObject.DBO();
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

	// Timer events
	protected void OnTimer(int idx)
	{
		if (idx == MyGlb.TIM_SYNCFROMTEMP)
			SyncSetting.performSync(this, IMDB);
	}
}
