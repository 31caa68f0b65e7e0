/*
 * Holds one row of sync settings as a framework document: an ID, a server-mode flag, a sync server
 * URL and a last-synced time, stored in table QSU_SYNC_SETTINGS. The table layout is described by
 * metadata built once by GetDOMD_SyncSetting and shared by every instance. SetMainFrm must link an
 * instance to its frame and in-memory database before property values can be stored, because it
 * allocates aVars. getObject loads the row or creates it under the fixed ID "UNIQUE".
 * initializeSyncService copies the stored URL and server mode into the frame's SyncObject and
 * timer, and performSync runs a sync and saves the time it finished. Each static procedure records
 * its steps through MainFrm.DTTObj and reports failures through MainFrm.ErrObj.
 */
package VelleNex;

import com.progamma.IDCachedRowSet;
import com.progamma.IDConnection;
import com.progamma.IDL;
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

public class SyncSetting extends IDDocument
{

	/**
	 * Frame this document belongs to; SetMainFrm assigns it only while it is still null, so a
	 * later call never replaces it.
	 */
	private MyWebEntryPoint MainFrm;
    /**
     * In-memory database; SetMainFrm replaces it whenever it is handed one with a larger DBSize.
     */
    private IMDBObj IMDB;
	/**
	 * When non-null, CreateSyncSetting builds instances through the application or component
	 * factory instead of the constructor; set by SetClassName.
	 */
	private static String ClassName = null;
	/**
	 * One-based property indices, matching the SetProp slots in GetDOMD_SyncSetting and the cases
	 * in SetPropByIndex.
	 */
	public static int SYNCSETTING_ID			=	1;
	public static int SYNCSETTING_SERVERMODE			=	2;
	public static int SYNCSETTING_SYNCSERVEURL			=	3;
	public static int SYNCSETTING_LASTSYNCEDON			=	4;
	
	/**
	 * Number of properties; together with BASE_VARS it sizes aVars to 4 slots.
	 */
	public static int MAX_VARS 						= 4;

	public static int BASE_VARS					= 0;
	public static int BASE_COLLS				= 0;
	/**
	 * Shared metadata, built lazily by GetDOMD_SyncSetting and then reused by all instances.
	 */
	private static DOMDObj MDOSyncSetting = null;

    public static void ImdbInit(IMDBObj IMDB)
    {
    }



    public SyncSetting()
    {
    }
	/**
	 * With a null frame nothing is wired and aVars stays unallocated until SetMainFrm is called.
	 */
	public SyncSetting(MyWebEntryPoint w, IMDBObj imdb)
	{
		if (w != null)
        {
            SetMainFrm(w, imdb);
        }
	}


	public IDVariant getID()
	{
		return GetPropDirect(SYNCSETTING_ID);
	}


	public void setID(IDVariant NewValue)
	{
		ChangePropDirect(SYNCSETTING_ID, NewValue, false);
	}

	public IDVariant getSERVERMODE()
	{
		return GetPropDirect(SYNCSETTING_SERVERMODE);
	}


	public void setSERVERMODE(IDVariant NewValue)
	{
		ChangePropDirect(SYNCSETTING_SERVERMODE, NewValue, false);
	}

	public IDVariant getSYNCSERVEURL()
	{
		return GetPropDirect(SYNCSETTING_SYNCSERVEURL);
	}


	public void setSYNCSERVEURL(IDVariant NewValue)
	{
		ChangePropDirect(SYNCSETTING_SYNCSERVEURL, NewValue, false);
	}

	public IDVariant getLASTSYNCEDON()
	{
		return GetPropDirect(SYNCSETTING_LASTSYNCEDON);
	}


	public void setLASTSYNCEDON(IDVariant NewValue)
	{
		ChangePropDirect(SYNCSETTING_LASTSYNCEDON, NewValue, false);
	}





	 /**
	  * Rewires only on the first call or when the in-memory database grows. Example: current IMDB
	  * DBSize 10 and new DBSize 12 gives IMDBChanged true and a rewire; new DBSize 8 with MainFrm
	  * already set does nothing.
	  */
	 public void SetMainFrm(Object mainfrm, Object imdb)
	 {
  	    // True when imdb is non-null and either no database is held yet or the new one reports a
  	    // larger DBSize.
  	    boolean IMDBChanged = (imdb != null) && ((IMDB == null) || (((IMDBObj)imdb).DBSize() > IMDB.DBSize()));
	    if ((MainFrm == null) || IMDBChanged)
	    {
            if (MainFrm == null) 
            {
   			    MainFrm = (MyWebEntryPoint)mainfrm;
            }    


            IDCollection c;
            // Assigned whatever was passed, so on the first call with a null imdb IMDB stays null.
            this.IMDB = (IMDBObj)imdb;
            // The value array is allocated and filled by MyMDOInit.Initialize only once; later
            // rewires keep the current values.
            if (aVars == null)
            {
		        aVars = new IDVariant[MAX_VARS + BASE_VARS];
                MyMDOInit.Initialize(this);
            }
            DOMDObj MD = GetMD();

		    // Collections are one-based, and each one gets the same frame and database as this
		    // document.
		    for (int i = 1; i <= 	MD.GetNumColl(); i++)
			{
				    c = GetCollByIndex(i);

				    c.set_MainFrm(MainFrm);
                    c.set_imdb(imdb);

			}
            // The base class is told last, after the values and collections are ready.
            super.SetMainFrm(mainfrm, imdb);
        }
        
    }


	public Object GetMainFrm()
	{
			return MainFrm;
	}


	public IDDocHelper GetDocHelper()
	{
			if (MainFrm != null)
			{
				return MainFrm.DocHelper;
			}
			return null;
	}


	public Object GetIMDB()
	{
			return this.IMDB;
	}


	public void RefreshUI()
	{

			if (MainFrm != null)
				MainFrm.set_RefreshUI(true);

	}


	public LinkedList GetModifiedList()
	{
		if (MainFrm != null)
			return MainFrm.DOModifiedList;
		return null;
	}

	public HashMap GetSchemaCache()
	{
 		if (MainFrm != null)
 			return MainFrm.SchemaCache;
		return null;
	}

    /**
     * Open true asks the frame's database object for DBO(), false for GetDB(); any exception,
     * including one from a missing frame, falls back to the base class connection.
     */
    public IDConnection GetDBObj(boolean Open)
    {
        try
        {
            if (Open)
                return MainFrm.CustomQualibusObject.DBO();
            else
                return MainFrm.CustomQualibusObject.GetDB();
        }
        catch(Exception e)
        {
            return super.GetDBObj(Open);
        }
    }


	/**
	 * Synchronized so concurrent first calls build a single metadata object; after that the cached
	 * one is returned unchanged.
	 */
	public static synchronized DOMDObj GetDOMD_SyncSetting()
	{
			if (MDOSyncSetting != null)
			{  
			  return MDOSyncSetting;
			}



			// Describes table QSU_SYNC_SETTINGS with one primary-key lookup, four properties and
			// no collections.
			MDOSyncSetting = new DOMDObj();
			DOMDProp MDP;
			MDOSyncSetting.ObjTag = "SyncSetting";
			MDOSyncSetting.ObjGUID = "DCDB8B88-E4F1-4B40-8367-B8D68C19101A";
			MDOSyncSetting.UIName = "Sync Settings";
			MDOSyncSetting.Services = 0x00;
			MDOSyncSetting.BaseProps = BASE_VARS;
			MDOSyncSetting.BaseOtherProps = 0;
			MDOSyncSetting.BaseColls = BASE_COLLS;
			MDOSyncSetting.DBCode = "QSU_SYNC_SETTINGS";
			MDOSyncSetting.DBSchema = "..";
			MDOSyncSetting.SequenceCode = "QSU_SYNC_SETTINGS_$F";
			MDOSyncSetting.DBType = 0x0100;
			// Registers the primary-key lookup that selects from the table by SYNCSETTINGID, with
			// the ID placeholder filled from the document.
			MDOSyncSetting.AddQuery("9BFF880D-CE83-46C0-8EC7-95400F2D4800","SyncSettings_PK","select 1 from QSU_SYNC_SETTINGS where SYNCSETTINGID=~~ID~~", "~~!ID~~=~~ID~~", 0x00000001);
            // Must agree with MAX_VARS and with the four SetProp calls below.
            MDOSyncSetting.SetNumProp(4);
            MDOSyncSetting.SetNumOtherProp(0);


            // Each property object is registered before its fields are filled; since the same
            // object is referenced, the order does not matter.
            MDP = new DOMDProp();
            MDOSyncSetting.SetProp(1, MDP);
   			MDP.Index = 1;
   		    MDP.ObjTag = "ID";
	  	    MDP.Name = "ID";
            MDP.UIName = "ID";
	  	    MDP.GUID = "5DDA75B7-F0C8-4B64-B8D3-F951808AC18D";
	  	    MDP.Visible = true;
	  	    MDP.DataType = 5;
	  	    MDP.MaxLength = 20;
	  	    MDP.vScale = 0;
	  	    MDP.DBCode = "SYNCSETTINGID";
	  	    // ID is the only primary-key property and may not be null; it maps to column
	  	    // SYNCSETTINGID with at most 20 characters.
	  	    MDP.PK = true;
            MDP.Nullable = false;
			

			MDP = new DOMDProp();
            MDOSyncSetting.SetProp(2, MDP);
   			MDP.Index = 2;
   		    MDP.ObjTag = "SERVERMODE";
	  	    MDP.Name = "ServerMode";
            MDP.UIName = "Server Mode";
	  	    MDP.GUID = "22549DE8-F230-4ED7-B138-6369407B5A6D";
	  	    MDP.Visible = true;
	  	    // Limits server mode to the listed true and false entries.
	  	    MDP.Domain = "\"true\",\"-1\",\"false\",\"0\"";
	  	    MDP.DataType = 1;
	  	    MDP.MaxLength = 9;
	  	    MDP.vScale = 0;
	  	    MDP.DBCode = "SYNCSETTINSERVERMODE";
	  	    MDP.Nullable = false;
			

			MDP = new DOMDProp();
            MDOSyncSetting.SetProp(3, MDP);
   			MDP.Index = 3;
   		    MDP.ObjTag = "SYNCSERVEURL";
	  	    MDP.Name = "SyncServerUrl";
            MDP.UIName = "Sync Server Url";
	  	    MDP.GUID = "B263E5B4-911C-48F9-8CBE-9C5C1DD1F1A9";
	  	    MDP.Visible = true;
	  	    MDP.DataType = 5;
	  	    MDP.MaxLength = 150;
	  	    MDP.vScale = 0;
	  	    MDP.DBCode = "SYNCSETTISYNCSERVURL";
			

			MDP = new DOMDProp();
            MDOSyncSetting.SetProp(4, MDP);
   			MDP.Index = 4;
   		    MDP.ObjTag = "LASTSYNCEDON";
	  	    MDP.Name = "LastSyncedOn";
            MDP.UIName = "Last Synced On";
	  	    MDP.GUID = "7716F13C-3784-46E7-A124-9C096CF93016";
	  	    MDP.Visible = true;
	  	    MDP.DataType = 8;
	  	    MDP.MaxLength = 16;
	  	    MDP.vScale = 0;
	  	    MDP.DBCode = "SYNCSETTILASTSYNCEON";

			// No collections are declared, so SetMainFrm's collection loop has an upper bound of
			// zero for this metadata.
			MDOSyncSetting.SetNumColl(0);



			return MDOSyncSetting;
	}


	/**
	 * Each call fetches the shared metadata and passes it, with this document's frame, through
	 * IOTConnector.InitMetadata before returning it.
	 */
	public DOMDObj GetMD()
	{
		DOMDObj md = SyncSetting.GetDOMD_SyncSetting();
		IOTConnector.InitMetadata(GetMainFrm(), md);

		return md;
	}

	/**
	 * Looks up metadata for another class by name; on any exception it prints the error to stderr
	 * and returns null.
	 */
	public DOMDObj GetMD(String ClassName)
	{
		try
		{
			return MyMDOInit.GetMetaData(ClassName);
		} catch (Exception e)
		{
			System.err.println("[SyncSetting.GetMD] Exception while computing MetaData: " + e);
		}

		return null;
	}


	/**
	 * Tries MyMDOInit first and asks the frame's factory only when that gives nothing, then links
	 * the new document to this document's frame and database. Any exception is printed and gives
	 * null.
	 */
	public IDDocument CreateDocument(String ClassName)
	{
		try
		{
			IDDocument d = MyMDOInit.CreateDocument(ClassName);
			if (d == null)
			if (MainFrm != null)
			{
				d = MainFrm.CreateDocument(ClassName);
			}
			d.SetMainFrm(MainFrm, IMDB);
			return d;
		}catch (Exception e)
		{
			System.err.println("[SyncSetting.CreateDocument] Exception while creating document: " + e);
		}
		return null;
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

	/**
	 * Indices 1 to 4 go to the typed setters; any other index is passed to the base class.
	 */
	public void SetPropByIndex(int Idx, IDVariant NewValue)
	{
		if (Idx == this.SYNCSETTING_ID)
		{
			setID(NewValue);
		} else
		if (Idx == this.SYNCSETTING_SERVERMODE)
		{
			setSERVERMODE(NewValue);
		} else
		if (Idx == this.SYNCSETTING_SYNCSERVEURL)
		{
			setSYNCSERVEURL(NewValue);
		} else
		if (Idx == this.SYNCSETTING_LASTSYNCEDON)
		{
			setLASTSYNCEDON(NewValue);
		} else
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
	}

	/**
	 * Joins the six query fragments in order. After fragment 2, the where clause,
	 * DummyDoc.OnSQLQuery may add a condition: if fragment 2 is "x=1" and the added condition is
	 * "y=2", the text gains " and y=2"; if fragment 2 is empty it gains " where y=2".
	 */
	public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc)
	{
		// Query fragments; fragment 2 is the where clause
		String[] SqlText = new String[6];

		// Without a first fragment the base class builds the statement.
		if (SqlText[0] == null)
		{
			super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);
			return;
		}

		StringBuffer SQL = new StringBuffer();

		for (int i = 0; i < 6; i++)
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


	/**
	 * Flags an error when ID holds any value other than "UNIQUE", so only the single row that
	 * getObject creates passes; a null ID is not flagged here. The shared MDOInit checks run
	 * afterwards in either case.
	 */
	public void InternalValidate(int Reason, IDVariant bError)
	{

		if (!IDL.IsNull(getID()) && !getID().equals(new IDVariant("UNIQUE"), true))
		{
			bError.set(IDVariant.TRUE);
			SetPropError(SYNCSETTING_ID, "Sync Setting ID == \"UNIQUE\"");
		}



		MDOInit.InternalValidate(this, Reason, bError);
	}

	/**
	 * Returns an empty expression for every property index.
	 */
	public String GetDBExpr(int PropIdx)
	{
		return "";
	}

	public static SyncSetting CreateSyncSetting()
	{
		return CreateSyncSetting(null, null);
	}

	public static SyncSetting CreateSyncSetting(Object mainfrm, Object imdb)
	{
		return CreateSyncSetting(mainfrm, imdb, null);
	}

	/**
	 * Without a class name the plain constructor is used. Otherwise mainfrmCF stands in for a null
	 * mainfrm. A name with no dot is created by the application. A dotted name such as
	 * "Comp.MySync" looks up namespace "Comp" and creates "MySync" there. A missing component adds
	 * a message and returns null, as does having no frame at all.
	 */
	public static SyncSetting CreateSyncSetting(Object mainfrm, Object imdb, Object mainfrmCF)
	{
		SyncSetting newobj = null;


		if (ClassName == null)
  		    newobj = new SyncSetting((MyWebEntryPoint)mainfrm, (IMDBObj)imdb);
		else
		{
			// A class name set through SetClassName is created by the application or by the component owning its namespace
      		if (mainfrm == null)
   				mainfrm = mainfrmCF;

			if (mainfrm != null)
			{
			  IWebEntryPoint app = ((IWebEntryPoint)mainfrm).GetApplication();
			  if (ClassName.lastIndexOf('.') == -1)
					newobj = (SyncSetting)app.CreateDocument(ClassName);
				else
				{
				  String CompNameSpace = ClassName.substring(0, ClassName.lastIndexOf('.'));
				  WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
			      if (cmp != null)
						newobj = (SyncSetting)cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.') + 1));
					else
					{
						app.getDTTObj().AddMsg(1, "", 191, "CreateSyncSetting", "Can't find component " + CompNameSpace + " while handling SyncSetting class factory");
						app.getDTTObj().AddParameter("", "", "ClassName", ClassName);
					}
				}
			}
		}


		return newobj;
	}


	/**
	 * Synchronized so the class name is set atomically; it affects every later CreateSyncSetting
	 * call.
	 */
	public static synchronized void SetClassName(String cn)
	{
		ClassName = cn;
	}


	/**
	 * Writes the concept into the shared metadata, so the change applies to every instance; the
	 * property object is locked while it is written.
	 */
	public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept)
	{
		DOMDObj MD = SyncSetting.GetDOMD_SyncSetting();
		DOMDProp MPR = MD.GetProp(PropIdx.intValue());

		synchronized (MPR)
		{
			MPR.Concept = Concept.stringValue();
		}


	}

	/**
	 * The form name comes from the metadata, and OnShow may change it; an empty name opens nothing
	 * and returns null.
	 */
	public WebForm Show(int OpenAs)
	{
		DOMDObj MD = GetMD();
        IDVariant ClassName = new IDVariant(MD.FormName);
        OnShow(ClassName);


		if (ClassName.stringValue().length() > 0)
		{
			return WebForm.NewInstance((WebEntryPoint)GetMainFrm(), (IMDBObj)GetIMDB(), ClassName.stringValue(), OpenAs, this);
		}
		return null;

	}


	public static boolean IsMyInstance(Object obj)
	{
		return (obj instanceof SyncSetting);
	}


	public static String GetClassName(boolean FullName)
	{
		// With FullName this gives "VelleNex.SyncSetting". Otherwise, when
		// Glb.ClassWithPackage reports a package, the package name plus its dot are
		// cut, leaving "SyncSetting".
		return (FullName ? SyncSetting.class.getName() : (Glb.ClassWithPackage(SyncSetting.class) ? SyncSetting.class.getName().substring(SyncSetting.class.getPackage().getName().length() + 1) : SyncSetting.class.getName()));
	}




	/**
	 * Needs a frame; forwards to the document helper, or records a message when the frame has
	 * none.
	 */
	public void OnDuplicate(IDDocument InitObject)
	{
		if (MainFrm.DocHelper != null)
		{
			MainFrm.DocHelper.OnDuplicate(this, InitObject);
		}
		else
			MainFrm.DTTObj.AddMsg(2, "", 998, "Global event", "Global event OnDuplicate not called. Missing DocumentHelper instance");
	}



	/**
	 * Needs a frame; forwards the lookup to the document helper, or records a message when the
	 * frame has none.
	 */
	public void OnGetNamedPropertyValue(IDVariant PropertyName, IDVariant PropertyValue)
	{
		if (MainFrm.DocHelper != null)
		{
			MainFrm.DocHelper.OnGetNamedPropertyValue(this, PropertyName, PropertyValue);
		}
		else
			MainFrm.DTTObj.AddMsg(2, "", 998, "Global event", "Global event OnGetNamedPropertyValue not called. Missing DocumentHelper instance");
	}

	/**
	 * Returns the single settings document. The table's rows are counted first. A new document
	 * with ID "UNIQUE" is then either initialized and saved when the table is empty, or loaded
	 * from the database when it is not. Returns null when EnterProc refuses entry or when anything
	 * throws.
	 */
	public static SyncSetting getObject(MyWebEntryPoint MainFrm, IMDBObj IMDB)
	{
		StringBuffer SQL = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;
		try
		{
			TransCount = 0;
			if (!MainFrm.DTTObj.EnterProc("47A087AF-AE50-4CE3-90A5-485E7269A2D2", "get Object", "", 2, "Sync Setting"))
				return null;

			// Starts at zero, so a row set with no current row leaves the count at zero and
			// chooses the create branch.
			IDVariant v_VCOUNT = new IDVariant(0, 1);
			MainFrm.DTTObj.AddAssign("7BADC9A8-F9EE-49E7-ABA2-FD206FA7F295", "v Count := 0", "", v_VCOUNT);
			MainFrm.DTTObj.AddAssignNewValue("7BADC9A8-F9EE-49E7-ABA2-FD206FA7F295", "26AD61C8-43FC-48D4-8991-FA7CDF16AFB0", v_VCOUNT);



			SQL = new StringBuffer();
			SQL.append("select ");
			SQL.append("  COUNT(*) as COUNT1 ");
			SQL.append("from ");
			SQL.append("  QSU_SYNC_SETTINGS A ");

			MainFrm.DTTObj.AddQuery("A9038D39-BE20-4605-AEB6-9D6F36253A0D", "Custom Qualibus (Custom Qualibus): Select into variables", "", 1280, SQL.toString());
			IDCachedRowSet QV = MainFrm.CustomQualibusObject.DBO().OpenRS(SQL);
			if (!QV.EOF())
				QV.MoveNext();

			MainFrm.DTTObj.EndQuery("A9038D39-BE20-4605-AEB6-9D6F36253A0D");


			MainFrm.DTTObj.AddDBDataSource(QV, SQL);

			// COUNT1 is read only when the row set still has a current row after the advance
			// above.
			if (!QV.EOF())
			{
				v_VCOUNT = QV.Get("COUNT1", 1);
				MainFrm.DTTObj.AddToken("A9038D39-BE20-4605-AEB6-9D6F36253A0D", "26AD61C8-43FC-48D4-8991-FA7CDF16AFB0", 1376256, "v Count", v_VCOUNT);
			}


			QV.Close();
			SyncSetting v_SS = null;
			MainFrm.DTTObj.AddAssign("4C69A2E4-57C6-4B43-8DBE-CBEE70DC8082", "ss := new ()", "", v_SS);
			v_SS = new SyncSetting(MainFrm, IMDB);

			MainFrm.DTTObj.AddAssignNewValue("4C69A2E4-57C6-4B43-8DBE-CBEE70DC8082", "B3D04CF7-7808-440C-9B1D-08F93416ABB7", v_SS);
			MainFrm.DTTObj.AddAssign("CAD53467-4301-48D0-A8FC-E909A81E848C", "ss.ID := C\"UNIQUE\"", "", v_SS.getID());
			// The fixed key is set before the branch, so both the save and the load use ID
			// "UNIQUE".
			v_SS.setID(new IDVariant("UNIQUE"));

			MainFrm.DTTObj.AddAssignNewValue("CAD53467-4301-48D0-A8FC-E909A81E848C", "B3D04CF7-7808-440C-9B1D-08F93416ABB7", v_SS.getID());

			MainFrm.DTTObj.AddIf("34A27F3A-A8CA-42AB-A706-9ED70013067A", "IF v Count == 0", "");
			MainFrm.DTTObj.AddToken("34A27F3A-A8CA-42AB-A706-9ED70013067A", "26AD61C8-43FC-48D4-8991-FA7CDF16AFB0", 1376256, "v Count", v_VCOUNT);
			// Example: an empty table gives count 0, so Init and SaveToDB write the first row; a
			// count of 1 loads the existing row instead.
			if (v_VCOUNT.equals(new IDVariant(0L), true))
			{
				MainFrm.DTTObj.EnterIf("34A27F3A-A8CA-42AB-A706-9ED70013067A", "IF v Count == 0", "");


				MainFrm.DTTObj.AddSubProc("47EB59FE-1232-4733-A1F3-F951453C38AC", "ss.Init", "");
				v_SS.Init();
				MainFrm.DTTObj.AddSubProc("14731064-1CB2-48C5-927C-19380811C987", "ss.Save To DB", "");
				v_SS.SaveToDB();


			} else
			{
				MainFrm.DTTObj.EnterElse("6534C4EE-5AE4-47FA-93A8-53EA0A9047D6", "ELSE", "", "34A27F3A-A8CA-42AB-A706-9ED70013067A");

				MainFrm.DTTObj.AddSubProc("E7B733B7-1AB9-4100-B8C5-9A5A341D5C03", "ss.Load From DB", "");
				v_SS.LoadFromDB();

			}


			MainFrm.DTTObj.EndIfBlk("34A27F3A-A8CA-42AB-A706-9ED70013067A");

			MainFrm.DTTObj.AddReturn("1017F099-30F9-4F70-ACFC-F180D9F1E2CD", "RETURN ss", "", v_SS);


			MainFrm.DTTObj.ExitProc("47A087AF-AE50-4CE3-90A5-485E7269A2D2", "get Object", "Describe what this procedure is used for", 2, "Sync Setting");
			return v_SS;
		}
		catch (java.lang.Exception _e)
		{
			MainFrm.DTTObj.AddException("47A087AF-AE50-4CE3-90A5-485E7269A2D2", "get Object", "", _e);
			MainFrm.ErrObj.ProcError("SyncSetting", "getObject", _e);
			MainFrm.DTTObj.ExitProc("47A087AF-AE50-4CE3-90A5-485E7269A2D2", "get Object", "", 2, "Sync Setting");
			return null;
		}
	}

	/**
	 * Calls SyncToServer with false, sets the last-synced time on the frame's settings document to
	 * now, and saves that document at children level 0. Returns 0 on success or when EnterProc
	 * refuses entry, and -1 on an exception.
	 */
	public static int performSync(MyWebEntryPoint MainFrm, IMDBObj IMDB)
	{
		StringBuffer SQL = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;
		try
		{
			TransCount = 0;
			if (!MainFrm.DTTObj.EnterProc("E469A77B-52FC-4F8C-87CA-1C41C4CA1C64", "perform Sync", "", 3, "Sync Setting"))
				return 0;

			IDVariant B = null;
			MainFrm.DTTObj.AddAssign("49A947AF-6329-4AC9-98F4-09348E12FBF3", "b := Sync Service.Synchronize (??)", "", B);
			// The result B is only recorded in the trace; the timestamp below is set whatever it
			// holds.
			B = new IDVariant(MainFrm.SyncObject.SyncToServer(new IDVariant(0L).booleanValue()));

			MainFrm.DTTObj.AddAssignNewValue("49A947AF-6329-4AC9-98F4-09348E12FBF3", "6D7E7E27-E69D-46CE-B7FE-C3510E223200", B);
			MainFrm.DTTObj.AddAssign("33C41318-CB4C-4761-A1CD-70B313164157", "Qsurvey Classes Sync Setting.Last Synced On := Now ()", "", MainFrm.MainFrm.SYNCSETTING.getLASTSYNCEDON());

			// The time is taken after SyncToServer has returned.
			MainFrm.MainFrm.SYNCSETTING.setLASTSYNCEDON(IDL.Now());
			MainFrm.DTTObj.AddAssignNewValue("33C41318-CB4C-4761-A1CD-70B313164157", "DBBDD99F-E8FD-40F0-9ED1-D9E3CDD6B745", MainFrm.MainFrm.SYNCSETTING.getLASTSYNCEDON());

			MainFrm.DTTObj.AddSubProc("81A143CD-9A23-4FCC-B830-45CACEF09239", "Sync Setting.Save To DB", "");
			MainFrm.DTTObj.AddParameter("81A143CD-9A23-4FCC-B830-45CACEF09239", "A6AC6FF0-0B2C-45CA-8B15-0C3BF273F8DF", "Children Level", new IDVariant(0L));

			MainFrm.SYNCSETTING.SaveToDB(new IDVariant(0L).intValue());

			MainFrm.DTTObj.ExitProc("E469A77B-52FC-4F8C-87CA-1C41C4CA1C64", "perform Sync", "", 3, "Sync Setting");
			return 0;
		}
		catch (java.lang.Exception _e)
		{
			MainFrm.DTTObj.AddException("E469A77B-52FC-4F8C-87CA-1C41C4CA1C64", "perform Sync", "", _e);
			MainFrm.ErrObj.ProcError("SyncSetting", "performSync", _e);
			MainFrm.DTTObj.ExitProc("E469A77B-52FC-4F8C-87CA-1C41C4CA1C64", "perform Sync", "", 3, "Sync Setting");
			return -1;
		}
	}

	/**
	 * Copies the stored URL into SyncObject.ServerURL and resets its session flags. In server mode
	 * it then disables the TIM_SYNCFROMTEMP timer and resets flag 1; otherwise it enables the
	 * timer and resets flag 2. Returns 0, or -1 on an exception.
	 */
	public static int initializeSyncService(MyWebEntryPoint MainFrm, IMDBObj IMDB)
	{
		StringBuffer SQL = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;
		try
		{
			TransCount = 0;
			if (!MainFrm.DTTObj.EnterProc("2206905D-65C5-44B6-BCB6-D9B4B1C59553", "initialize Sync Service", "", 3, "Sync Setting"))
				return 0;

			MainFrm.DTTObj.AddAssign("09C7DDC4-5C02-4FA0-8BA0-B2CCD4B0B414", "Sync Service.Server URL := Qsurvey Classes Sync Setting.Sync Server Url", "", MainFrm.SyncObject.ServerURL);


			if (MainFrm.SYNCSETTING != null)


				MainFrm.DTTObj.AddToken("09C7DDC4-5C02-4FA0-8BA0-B2CCD4B0B414", "DBBDD99F-E8FD-40F0-9ED1-D9E3CDD6B745", 1376256, "Qsurvey Classes Sync Setting.Sync Server Url", MainFrm.MainFrm.SYNCSETTING.getSYNCSERVEURL());
			MainFrm.SyncObject.ServerURL = MainFrm.MainFrm.SYNCSETTING.getSYNCSERVEURL().stringValue();

			MainFrm.DTTObj.AddAssignNewValue("09C7DDC4-5C02-4FA0-8BA0-B2CCD4B0B414", "B3D88B81-30D7-4809-BD04-F45E42414366", MainFrm.SyncObject.ServerURL);
			MainFrm.DTTObj.AddSubProc("B6CDEC88-A137-40BE-9310-26BF09EF9AD3", "Sync Service.Init Session Flags", "");

			// ResetSessionFlags runs before either branch resets a single flag by number.
			MainFrm.SyncObject.ResetSessionFlags();
			MainFrm.DTTObj.AddIf("EED54437-E764-4D9B-8581-42465FD1AD1D", "IF Qsurvey Classes Sync Setting.Server Mode", "");


			if (MainFrm.SYNCSETTING != null)


				MainFrm.DTTObj.AddToken("EED54437-E764-4D9B-8581-42465FD1AD1D", "DBBDD99F-E8FD-40F0-9ED1-D9E3CDD6B745", 1376256, "Qsurvey Classes Sync Setting.Server Mode", MainFrm.MainFrm.SYNCSETTING.getSERVERMODE().booleanValue());
			if (MainFrm.MainFrm.SYNCSETTING.getSERVERMODE().booleanValue())
			{
				MainFrm.DTTObj.EnterIf("EED54437-E764-4D9B-8581-42465FD1AD1D", "IF Qsurvey Classes Sync Setting.Server Mode", "");

				MainFrm.DTTObj.AddAssign("35C105D4-9DF8-4270-A0CB-9CD53CFB87E7", "Syncfromtemplate.Enabled := false", "", MainFrm.TimerObj.Enabled(MyGlb.TIM_SYNCFROMTEMP));
				MainFrm.DTTObj.AddToken("35C105D4-9DF8-4270-A0CB-9CD53CFB87E7", "78B75DA4-DBDF-11D4-900E-726096000000", 589824, "false", new IDVariant(0L).booleanValue());
				// The value 0 passed here is false, the same value the trace token above records
				// as "false".
				MainFrm.TimerObj.set_Enabled(MyGlb.TIM_SYNCFROMTEMP, new IDVariant(0L).booleanValue());

				MainFrm.DTTObj.AddAssignNewValue("35C105D4-9DF8-4270-A0CB-9CD53CFB87E7", "CB961C83-FD61-4F6C-A9ED-6E0029208E51", MainFrm.TimerObj.Enabled(MyGlb.TIM_SYNCFROMTEMP));
				MainFrm.DTTObj.AddSubProc("9FB8A0B8-5D2D-42B7-B04B-36AB57899A01", "Sync Service.Reset Session Flag", "");
				MainFrm.DTTObj.AddParameter("9FB8A0B8-5D2D-42B7-B04B-36AB57899A01", "96F8A6A5-A9FF-4F0A-B1E5-1EEED870015A", "Flag", new IDVariant(1L));

				MainFrm.SyncObject.ResetSessionFlag(new IDVariant(1L).intValue());


			} else
			{
				MainFrm.DTTObj.EnterElse("3BA6E546-92AF-4A9C-B255-E20579C7D1BE", "ELSE", "", "EED54437-E764-4D9B-8581-42465FD1AD1D");
				MainFrm.DTTObj.AddAssign("EB74E1C5-DA1A-4DD8-9E3E-82C651277B43", "Syncfromtemplate.Enabled := true", "", MainFrm.TimerObj.Enabled(MyGlb.TIM_SYNCFROMTEMP));
				MainFrm.DTTObj.AddToken("EB74E1C5-DA1A-4DD8-9E3E-82C651277B43", "78B75DA3-DBDF-11D4-900E-726096000000", 589824, "true", new IDVariant(-1L).booleanValue());
				// The value -1 is true, matching the "true" token recorded just above.
				MainFrm.TimerObj.set_Enabled(MyGlb.TIM_SYNCFROMTEMP, new IDVariant(-1L).booleanValue());

				MainFrm.DTTObj.AddAssignNewValue("EB74E1C5-DA1A-4DD8-9E3E-82C651277B43", "CB961C83-FD61-4F6C-A9ED-6E0029208E51", MainFrm.TimerObj.Enabled(MyGlb.TIM_SYNCFROMTEMP));
				MainFrm.DTTObj.AddSubProc("860D831F-A1DE-429F-9D49-CF5628314ADE", "Sync Service.Reset Session Flag", "");
				MainFrm.DTTObj.AddParameter("860D831F-A1DE-429F-9D49-CF5628314ADE", "899F63EA-B5EC-4D9A-9EDB-44736A04EE52", "Flag", new IDVariant(2L));

				MainFrm.SyncObject.ResetSessionFlag(new IDVariant(2L).intValue());


			}
			MainFrm.DTTObj.EndIfBlk("EED54437-E764-4D9B-8581-42465FD1AD1D");

			MainFrm.DTTObj.ExitProc("2206905D-65C5-44B6-BCB6-D9B4B1C59553", "initialize Sync Service", "", 3, "Sync Setting");
			return 0;
		}
		catch (java.lang.Exception _e)
		{
			MainFrm.DTTObj.AddException("2206905D-65C5-44B6-BCB6-D9B4B1C59553", "initialize Sync Service", "", _e);
			MainFrm.ErrObj.ProcError("SyncSetting", "initializeSyncService", _e);
			MainFrm.DTTObj.ExitProc("2206905D-65C5-44B6-BCB6-D9B4B1C59553", "initialize Sync Service", "", 3, "Sync Setting");
			return -1;
		}
	}

	/**
	 * Calls the document helper's OnInit first and then sets server mode to false and the sync URL
	 * to a fixed default. Because these two values are set after the helper runs, they replace
	 * anything the helper stored in them.
	 */
	public void OnInit()
	{
		StringBuffer SQL = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;
		try
		{
			TransCount = 0;
			if (!MainFrm.DTTObj.EnterProc("A6DE7ED4-37EA-408D-9E5F-4F11773BC0BF", "On Init", "", 0, "Sync Setting"))
				return;


			if (MainFrm.DocHelper != null)
			{
				MainFrm.DocHelper.OnInit(this);
			}
			else
				MainFrm.DTTObj.AddMsg(2, "", 998, "Global event", "Global event OnInit not called. Missing DocumentHelper instance");
			MainFrm.DTTObj.AddAssign("51B83100-7E6E-4718-9DB1-AD8AC74E543E", "Server Mode := false", "", getSERVERMODE());

			MainFrm.DTTObj.AddToken("51B83100-7E6E-4718-9DB1-AD8AC74E543E", "78B75DA4-DBDF-11D4-900E-726096000000", 589824, "false", new IDVariant(0L));
			// Zero is stored, the same value recorded in the trace as false.
			this.setSERVERMODE(new IDVariant(0L));

			MainFrm.DTTObj.AddAssignNewValue("51B83100-7E6E-4718-9DB1-AD8AC74E543E", "22549DE8-F230-4ED7-B138-6369407B5A6D", getSERVERMODE());
			MainFrm.DTTObj.AddAssign("8B5E8B35-3423-4A62-A316-ABC662B17EAD", "Sync Server Url := C\"https://sync.example/QsurveyBase/Qsurvey.htm\"", "", getSYNCSERVEURL());

			this.setSYNCSERVEURL(new IDVariant("https://sync.example/QsurveyBase/Qsurvey.htm"));
			MainFrm.DTTObj.AddAssignNewValue("8B5E8B35-3423-4A62-A316-ABC662B17EAD", "B263E5B4-911C-48F9-8CBE-9C5C1DD1F1A9", getSYNCSERVEURL());

			MainFrm.DTTObj.ExitProc("A6DE7ED4-37EA-408D-9E5F-4F11773BC0BF", "On Init", "", 0, "Sync Setting");
		}
		catch (java.lang.Exception _e)
		{
			MainFrm.DTTObj.AddException("A6DE7ED4-37EA-408D-9E5F-4F11773BC0BF", "On Init", "", _e);
			MainFrm.ErrObj.ProcError("SyncSetting", "OnInit", _e);
			MainFrm.DTTObj.ExitProc("A6DE7ED4-37EA-408D-9E5F-4F11773BC0BF", "On Init", "", 0, "Sync Setting");
		}
	}
}
