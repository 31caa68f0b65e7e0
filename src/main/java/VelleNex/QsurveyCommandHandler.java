/*
 * Binds a survey command handler document to a web entry point and in-memory database, and
 * supplies its metadata, document creation, form display and a post-login routine. SetMainFrm must
 * run before most members are useful, since the getters return null and the post-login routine
 * reads the frame while it is unset. Metadata is built once into a static object that all
 * instances share. A static factory either constructs the class directly or, once SetClassName has
 * stored a name, redirects creation to another document class. After login, doCustomPostLoginCode
 * marks the data valid, sets the user role, loads sync settings and starts the sync service,
 * recording each step in the trace object.
 */
package VelleNex;

import QappCore.QappCommandHandler;

import com.progamma.IDConnection;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.IWebEntryPoint;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.DOMDProp;
import com.progamma.doc.IDCollection;
import com.progamma.doc.IDDocHelper;
import com.progamma.doc.IDDocument;
import com.progamma.doc.IOTConnector;
import com.progamma.doc.MDOInit;
import com.progamma.is.Glb;
import com.progamma.is.WebEntryPoint;
import com.progamma.is.WebForm;

import java.util.HashMap;
import java.util.LinkedList;

public class QsurveyCommandHandler extends QappCommandHandler
{

	/**
	 * Frame this handler is bound to; set by the first SetMainFrm call that finds it unset and
	 * never replaced afterwards.
	 */
	private MyWebEntryPoint MainFrm;
	/**
	 * In-memory database for this handler; replaced whenever a larger one is supplied.
	 */
	private IMDBObj IMDB;
	/**
	 * Redirect target for the factory; while null the factory builds this class itself.
	 */
	private static String ClassName = null;
	/**
	 * MAX_VARS plus BASE_VARS sets the size of aVars, which is 0 + 2 = 2 slots.
	 */
	public static int MAX_VARS = 0;
	public static int  BASE_VARS = 2;
	public static int  BASE_COLLS = 0;

	
	public static void ImdbInit(
		IMDBObj IMDB
		)
	{
			
	}

	public QsurveyCommandHandler()
	{
	}

	/**
	 * A null frame leaves the object unbound, the same as the parameterless constructor, so
	 * binding can happen later.
	 */
	public QsurveyCommandHandler(MyWebEntryPoint w, IMDBObj imdb)
	{
		if (w !=null)// to avoid post construction call as paramless constructor
			SetMainFrm(w, imdb);
	}
	public void SetMainFrm(Object mainfrm, Object imdb)
	{
		// Rebinding happens when the new database is non-null and either none is held yet or it
		// reports a larger DBSize. For example, holding size 10 and receiving 12 rebinds;
		// receiving 8 does not.
		boolean IMDBChanged = (imdb != null && (IMDB == null || ((IMDBObj)imdb).DBSize() > IMDB.DBSize()));
		if(MainFrm == null || IMDBChanged)
		{
			if(MainFrm == null)
				MainFrm  = (MyWebEntryPoint)mainfrm;
			IMDB  = (IMDBObj)imdb;
			// The variable array is allocated and initialized only once, even across later
			// rebinds.
			if (aVars == null)
			{
				aVars = new IDVariant[MAX_VARS + BASE_VARS];
				MyMDOInit.Initialize(this);
			}

			DOMDObj MD = GetMD();
			IDCollection c;

			// Collections are indexed from 1 to GetNumColl inclusive, and each receives the frame
			// and the database argument as passed in.
			for(int i = 1; i <= MD.GetNumColl(); i++)
			{
				c = GetCollByIndex(i);
				c.set_MainFrm(MainFrm);
				c.set_imdb(imdb);
			}
			// The base class is bound to the frame and database held by QappCoreObject, not to the
			// ones given to this handler.
			mainfrm = MainFrm.QappCoreObject.MainFrm;
			imdb = MainFrm.QappCoreObject.IMDB;

			super.SetMainFrm(mainfrm, imdb);
		}
	}

	public Object GetMainFrm()
	{
		return MainFrm;
	}

	/**
	 * Returns null until a frame is bound; the same holds for GetModifiedList and GetSchemaCache.
	 */
	public IDDocHelper GetDocHelper()
	{
		if (MainFrm != null)
		    return MainFrm.DocHelper;
		else
		    return null;
	}

	public Object GetIMDB()
	{
		return IMDB;
	}

	public void RefreshUI()
	{
		if (MainFrm != null){
			MainFrm.set_RefreshUI(true);
		}
	}

	public LinkedList GetModifiedList()
	{
		if (MainFrm != null)
			return MainFrm.DOModifiedList;
		else
			return null;
	}
    public HashMap GetSchemaCache() {
        if (MainFrm != null)
            return MainFrm.SchemaCache;
        else
            return null;
    }

	public IDConnection GetDBObj(boolean Open)
	{
		return super.GetDBObj(Open);
	}


//============================================= MetaData =======================================
	static private DOMDObj MDOQsurveyCommandHandler = null;
	/**
	 * Builds the shared metadata on first call and returns the cached object afterwards;
	 * synchronized so concurrent first calls build it once.
	 */
	static public synchronized DOMDObj GetDOMD_QsurveyCommandHandler()
	{
		if (MDOQsurveyCommandHandler != null) return MDOQsurveyCommandHandler;
		MDOQsurveyCommandHandler = new DOMDObj();
		MDOQsurveyCommandHandler.ObjTag = "QsurveyCommandHandler";
		MDOQsurveyCommandHandler.ObjGUID = "5EB926C6-CED6-4051-A9A4-B461D2D2ED64";
		MDOQsurveyCommandHandler.UIName  = "Qsurvey Command Handler";
		MDOQsurveyCommandHandler.Services = 1024;
		MDOQsurveyCommandHandler.BaseProps = 2;
		MDOQsurveyCommandHandler.BaseOtherProps = 1;
		MDOQsurveyCommandHandler.BaseColls = 0;

		// If the base class metadata lookup throws, the exception is dropped and BaseMD is left
		// unset.
		try
		{
			MDOQsurveyCommandHandler.BaseMD = QappCore.MyMDOInit.GetMetaData("QappCommandHandler");
		}
		catch (Exception e)
		{
			
		}
		MDOQsurveyCommandHandler.SetNumProp(0); // updated by initialization(IOTConnector)
		MDOQsurveyCommandHandler.SetNumOtherProp(0); // updated by initialization(IOTConnector)
		MDOQsurveyCommandHandler.SetNumColl(0); // updated by initialization(IOTConnector)
		return MDOQsurveyCommandHandler;
	}

	public DOMDObj GetMD()
	{
		// Each call runs IOTConnector.InitMetadata against the current frame on the shared static
		// metadata.
		DOMDObj MD = GetDOMD_QsurveyCommandHandler();
		com.progamma.doc.IOTConnector.InitMetadata(GetMainFrm(), MD);
		return MD;
	}

    /**
     * Prints the exception and returns null when the lookup fails.
     */
    public DOMDObj GetMD(String ClassName) {
        try {
		    return MyMDOInit.GetMetaData(ClassName);
        } catch (Exception e) {
            System.err.println("[QsurveyCommandHandler.GetMD] Exception while computing MetaData: " + e);
            return null;
        }
	}

	public IDDocument CreateDocument(String ClassName)
	{
        try {
			// Local metadata creation is tried first and the frame is the fallback; any document
			// produced is bound to this handler's frame and database.
			IDDocument d = MyMDOInit.CreateDocument(ClassName);
			if (d == null && MainFrm != null)
				d = MainFrm.CreateDocument(ClassName);
			if (d != null)
				d.SetMainFrm(MainFrm, IMDB);
			return d;
        } catch (Exception e) {
            System.err.println("[QsurveyCommandHandler.CreateDocument] Exception while creating document: " + e);
            return null;
        }
	}

	public void InitDefaults()
	{
		super.InitDefaults();
	}

	/**
	 * Defaults are applied before MDOInit.Init runs.
	 */
	public void Init() throws Exception
	{
		InitDefaults();
		MDOInit.Init(this);
	}
//============================================= Logic =========================================

	public void SetPropByIndex(int Idx, IDVariant NewValue)
	{
		super.SetPropByIndex(Idx, NewValue);
	}

	public Object GetOtherPropByIndex(int Idx)
	{
		return super.GetOtherPropByIndex(Idx);
	}
	public void SetOtherPropByIndex(int Idx, Object NewValue)
	{
		super.SetOtherPropByIndex(Idx, NewValue);
	}

	public IDCollection GetCollByIndex(int Idx)
	{
		return super.GetCollByIndex(Idx);
	}

	public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias, LinkedList ColAssignment)
	{
		super.GetMasterQuery(SqlText, MasterTableAlias, ColAssignment);
	}
	
	
	
	
	public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc)
	{
		String[] SqlText = new String[6];
		if ( SqlText[0] == null)
			super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);
		else
		{
			StringBuffer SQL = new  StringBuffer();
			for (int i = 0 ; i < 6; i++)
			{
				if (SqlText[i] != null)
				{
					SQL.append(SqlText[i]);
					if (i == 2)
					{
						IDVariant AddWC = new IDVariant();
						DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()), new IDVariant(2L), AddWC);
						if (AddWC.stringValue().length() > 0)
						{
							if (SqlText[i].length() == 0)
								SQL.append(" where ");
							else
								SQL.append(" and ");
							SQL.append(AddWC);
						}	
					}
				}	
			}
			SQLStmt.set(new IDVariant(SQL.toString()));
		}
	}
	
	/**
	 * Validation is delegated to MDOInit together with the reason code and the error flag variant.
	 */
	public void InternalValidate(int Reason, IDVariant bError)
	{
		MDOInit.InternalValidate(this, Reason, bError);
	}

	public String GetDBExpr(int PropIdx)
	{
		return super.GetDBExpr(PropIdx);
	}
	public static QsurveyCommandHandler CreateQsurveyCommandHandler()
	{
		return CreateQsurveyCommandHandler(null, null, null);
	}
	public static QsurveyCommandHandler CreateQsurveyCommandHandler(Object mainfrm, Object imdb)
	{
		return CreateQsurveyCommandHandler(mainfrm, imdb, null);
	}
	/**
	 * mainfrmCF is consulted only when a redirect name is set and mainfrm is null; with no frame
	 * at all the result is null.
	 */
	public static QsurveyCommandHandler CreateQsurveyCommandHandler(Object mainfrm, Object imdb, Object mainfrmCF )
	{
		QsurveyCommandHandler newobj = null;

		if (ClassName == null)
		    newobj = new QsurveyCommandHandler((MyWebEntryPoint)mainfrm, (IMDBObj)imdb);
		else
		{
			if (mainfrm == null)
			    mainfrm = mainfrmCF;
			if (mainfrm != null)
			{
				IWebEntryPoint app =((IWebEntryPoint)mainfrm).GetApplication();
				// A name without a dot is created by the application itself. For "Comp.Handler"
				// the namespace is "Comp" and the class is "Handler".
				if (ClassName.lastIndexOf('.') == -1)
					newobj = (QsurveyCommandHandler)app.CreateDocument(ClassName);
				else
				{
					String CompNameSpace = ClassName.substring(0,ClassName.lastIndexOf('.'));
					WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
					if (cmp != null)
					    newobj = (QsurveyCommandHandler)cmp.CreateDocument( ClassName.substring(ClassName.lastIndexOf('.')+1));
					else
					{
						// A missing component is logged to the trace object and the method returns
						// null.
						app.getDTTObj().AddMsg(1, "", 191, "CreateQsurveyCommandHandler",
							"Can't find component " + CompNameSpace + " while handling QsurveyCommandHandler class factory");
						app.getDTTObj().AddParameter("", "", "ClassName", ClassName);
					}
				}
			}
		}
		return newobj;
	}


	/**
	 * Affects every later factory call in the process.
	 */
	public static synchronized void SetClassName(String cn)
	{
		ClassName = cn;
	}

	/**
	 * Changes the shared static metadata, so the concept applies to all instances; locking the
	 * property object orders concurrent writers.
	 */
	public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept)
	{
		DOMDObj MD = GetDOMD_QsurveyCommandHandler();
		DOMDProp MPR = MD.GetProp(PropIdx.intValue());
		synchronized(MPR)
		{
			MPR.Concept =  Concept.stringValue();
		}
	}

	public WebForm Show(int OpenAs)
	{
		DOMDObj MD = GetMD();
		IDVariant ClassName = new IDVariant(MD.FormName);
		// OnShow may replace the form name; an empty name means no form is opened and null is
		// returned.
		OnShow(ClassName);
		if (ClassName.stringValue().length()>0)
		    return WebForm.NewInstance((WebEntryPoint)GetMainFrm(), (IMDBObj)GetIMDB(), ClassName.stringValue(), OpenAs, this);
		return null;
	}

	public static boolean IsMyInstance(Object obj)
	{
		return obj instanceof QsurveyCommandHandler;
	}
	public static String GetClassName(boolean FullName)
	{
		// With FullName false and a packaged class, the package name plus its dot are stripped:
		// "VelleNex.QsurveyCommandHandler" loses 9 characters, leaving "QsurveyCommandHandler".
		return (FullName) ? QsurveyCommandHandler.class.getName() : (Glb.ClassWithPackage(QsurveyCommandHandler.class) ? QsurveyCommandHandler.class.getName().substring(QsurveyCommandHandler.class.getPackage().getName().length() + 1) : QsurveyCommandHandler.class.getName());
	}



//============================================= Events ========================================

	public void OnInit()
	{
		super.OnInit();
	}

	public void OnDuplicate(IDDocument SourceDocument)
	{
		super.OnDuplicate(SourceDocument);
	}

	public void OnGetNamedPropertyValue(IDVariant PropertyName, IDVariant PropertyValue)
	{
		super.OnGetNamedPropertyValue(PropertyName, PropertyValue);
	}

	public int doCustomPostLoginCode(
		IDVariant DataValid,
		IDVariant ErrorMessage)
	{
		// Every step below is mirrored into DTTObj as enter, assignment, token and exit records so
		// the trace follows the logic.
		StringBuffer SB = new StringBuffer();

		int TransCount=0;
		int ReturnStatus=0;
		try
		{
			TransCount=0;
			// Test and Set data validity flag
			if (!MainFrm.DTTObj.EnterProc("0373835E-E089-4C6F-B11F-E2BD881F9346","do Custom Post Login Code",
				"", (short)3,"Qsurvey Command Handler"))
			{
				return 0;
			}
			MainFrm.DTTObj.AddParameter("0373835E-E089-4C6F-B11F-E2BD881F9346","0F885955-9424-4622-8F75-27127553EA3C",
				"Data Valid", DataValid);

			MainFrm.DTTObj.AddParameter("0373835E-E089-4C6F-B11F-E2BD881F9346","EC24D412-A1CC-4F0E-B724-F74F46507326",
				"Error Message", ErrorMessage);
			MainFrm.DTTObj.AddAssign("40281D8F-35FC-4DD0-8169-B94F9551A14C","Data Valid := true","",
				DataValid);
			MainFrm.DTTObj.AddToken("40281D8F-35FC-4DD0-8169-B94F9551A14C","78B75DA3-DBDF-11D4-900E-726096000000",
				589824,"true",new IDVariant(-1L));
			// -1 is the true value written into the caller's DataValid variant.
			DataValid.set( new IDVariant(-1L));

			MainFrm.DTTObj.AddAssignNewValue("40281D8F-35FC-4DD0-8169-B94F9551A14C","0F885955-9424-4622-8F75-27127553EA3C",
				DataValid);
			// default users to have administrator role
			MainFrm.DTTObj.AddAssign("0F056A46-903E-4471-9091-7C2030D0D214","Qsurvey Classes.User Role := Administrator","",
				MainFrm.UserRole());
			MainFrm.DTTObj.AddToken("0F056A46-903E-4471-9091-7C2030D0D214","85A3408B-A8F4-11D4-8F26-0860F2000000",589824,
				"Administrator",new IDVariant(1L));
			// Role value 1 is the one traced with the token name "Administrator".
			MainFrm.set_UserRole(new IDVariant(1L));

			MainFrm.DTTObj.AddAssignNewValue("0F056A46-903E-4471-9091-7C2030D0D214","1F568A1D-AF2B-4DE9-B6F1-37AC853D35EF",
				MainFrm.UserRole());

				MainFrm.DTTObj.AddAssign("6767A4C8-7857-490A-B6D9-E2B729527F62","Qsurvey Classes Sync Setting := Sync Setting.get Object ()",
					"", MainFrm.MainFrm.SYNCSETTING);

				// The sync settings object is stored on the core frame before the sync service is
				// initialized with the same frame and database.
				MainFrm.MainFrm.SYNCSETTING = SyncSetting.getObject(MainFrm, IMDB);
				MainFrm.DTTObj.AddAssignNewValue("6767A4C8-7857-490A-B6D9-E2B729527F62","DBBDD99F-E8FD-40F0-9ED1-D9E3CDD6B745",
					MainFrm.MainFrm.SYNCSETTING);
				
				// call sync service
				MainFrm.DTTObj.AddSubProc("3206A55C-2E0B-4146-99B5-E9D44EA00261","Sync Setting.initialize Sync Service","");
				SyncSetting.initializeSyncService(MainFrm, IMDB);
				
			
		// ExitProc runs on both the normal path and the exception path so enter and exit records
		// stay paired.
		MainFrm.DTTObj.ExitProc("0373835E-E089-4C6F-B11F-E2BD881F9346","do Custom Post Login Code",
			"", (short)3,"Qsurvey Command Handler");
		}
		catch (Exception e)
		{
			// Failures are traced, passed to ErrObj.ProcError, and reported to the caller as -1.
			MainFrm.DTTObj.AddException("0373835E-E089-4C6F-B11F-E2BD881F9346","do Custom Post Login Code",
				"",e);
			MainFrm.ErrObj.ProcError("QsurveyCommandHandler","doCustomPostLoginCode",e);
			MainFrm.DTTObj.ExitProc("0373835E-E089-4C6F-B11F-E2BD881F9346","do Custom Post Login Code",
				"", (short)3,"Qsurvey Command Handler");
			return -1;
		}	
		
		return 0;
	}
}
