/*
 * Maps one row of the QSU_REVISIONS table onto an IDDocument: the key, the parent survey template
 * key, a number, a date and notes. The property metadata is built once and cached statically. An
 * instance is bound to an application frame and an in-memory database through SetMainFrm, and only
 * then can its trace-based methods run. The framework reads and writes values through the indexed
 * getters and setters, guided by GetMD. The static create factory builds a revision for a parent
 * template in four steps: it initializes the document, copies the parent key, numbers the revision
 * from the parent's revision count and fills in the notes. Every business method records each step
 * in the frame's debug trace object and reports failures to the frame's error handler.
 */
package VelleNex;

import com.progamma.IDConnection;
import com.progamma.IDL;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.IWebEntryPoint;
import com.progamma.doc.DOMDLinkedDoc;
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

/**
 * Document class whose property values live in the base class storage (aVars), addressed by the
 * REVISION_* indices.
 */
public class Revision extends IDDocument
		{
/**
 * Application frame that supplies the doc helper, debug trace, error handler, modified list and
 * schema cache; SetMainFrm sets it on the first bind only.
 */
private MyWebEntryPoint MainFrm;
/**
 * In-memory database the document is bound to; SetMainFrm replaces it only with one that reports a
 * larger size.
 */
private IMDBObj IMDB;
/**
 * Class-factory name read by CreateRevision; while null, plain Revision instances are constructed.
 */
private static String ClassName = null;

	/**
	 * Property indices 1 to 5; each must match the slot given to the same property in
	 * GetDOMD_Revision and the branch in SetPropByIndex.
	 */
	public static int REVISION_ID = 1;
	public static int REVISION_SURVEYTEMPID = 2;
	public static int REVISION_NUMBER = 3;
	public static int REVISION_DATE = 4;
	public static int REVISION_NOTES = 5;


	/**
	 * Property slot count, used both to size aVars and to size the metadata property table.
	 */
	public static int MAX_VARS = 5;
	public static int BASE_VARS = 0;
	public static int BASE_COLLS = 0;
	/**
	 * Metadata shared by every instance, built lazily by GetDOMD_Revision.
	 */
	private static com.progamma.doc.DOMDObj MDORevision;

	/**
	 * The primary key
	*/

	public IDVariant getID() { return GetPropDirect(REVISION_ID); } 


	/**
	 * Writes through ChangePropDirect with false as the last argument, as every typed setter here
	 * does.
	 */
	public void setID(IDVariant NewValue) {  
		ChangePropDirect(REVISION_ID, NewValue, false);
	}

	/**
	 * The FK to survey
	*/

	public IDVariant getSURVEYTEMPID() { return GetPropDirect(REVISION_SURVEYTEMPID); } 


	public void setSURVEYTEMPID(IDVariant NewValue) {  
		ChangePropDirect(REVISION_SURVEYTEMPID, NewValue, false);
	}

	/**
	 * Number
	*/

	public IDVariant getNUMBER() { return GetPropDirect(REVISION_NUMBER); } 


	public void setNUMBER(IDVariant NewValue) {  
		ChangePropDirect(REVISION_NUMBER, NewValue, false);
	}

	/**
	 * Date of Revision
	*/

	public IDVariant getDATE() { return GetPropDirect(REVISION_DATE); } 


	public void setDATE(IDVariant NewValue) {  
		ChangePropDirect(REVISION_DATE, NewValue, false);
	}

	/**
	 * Notes
	*/

	public IDVariant getNOTES() { return GetPropDirect(REVISION_NOTES); } 


	public void setNOTES(IDVariant NewValue) {  
		ChangePropDirect(REVISION_NOTES, NewValue, false);
	}


	public Revision()
	{
	}

	/**
	 * With a null frame the document stays unbound until SetMainFrm is called later.
	 */
	public Revision(MyWebEntryPoint w, IMDBObj imdb)
	{
		if (w != null)
			SetMainFrm(w,imdb);
	}

	@Override
	public void SetMainFrm(Object mainfrm, Object imdb)
	{
		// The database counts as changed only when a non-null one is passed and either none is
		// held yet or the new one reports a larger DBSize; e.g. holding size 10 and passing size 8
		// changes nothing.
		boolean IMDBChanged = (imdb != null) && ((IMDB == null) || (((IMDBObj)imdb).DBSize() > IMDB.DBSize()));
		// Rebinding happens on the first bind or on a changed database; otherwise the call does
		// nothing and does not reach the base class.
		if ((MainFrm == null) || (IMDBChanged))
			{
			// The frame from the first bind is kept; later calls only replace the database.
			if (MainFrm == null)
				MainFrm = (MyWebEntryPoint)mainfrm;
			IMDB = (IMDBObj)imdb;
			// Value storage and metadata-driven initialization run only on the first bind, so
			// rebinding keeps the existing values.
			if (aVars == null)
				{
				aVars = new IDVariant[MAX_VARS+BASE_VARS];
				MyMDOInit.Initialize(this);
				}
			int i;
			
			DOMDObj MD = GetMD();
			// Each child collection gets the same frame and database, so documents reached through
			// it share this binding.
			for (i = 1; i <= MD.GetNumColl(); i++)
				{
				IDCollection c = GetCollByIndex(i);
				c.set_MainFrm(MainFrm);
				c.set_imdb(imdb);
				}

			// The base class is told last, after the local fields and collections are set.
			super.SetMainFrm(mainfrm, imdb);
			}
	}

	public Object GetMainFrm()
	{
		return MainFrm;
	}

	public IDDocHelper GetDocHelper()
	{
		// Returns null until a frame is bound.
		return (MainFrm != null) ?
			MainFrm.DocHelper :
			null;
	}

	public Object GetIMDB()
	{
		return IMDB;
	}

	public void RefreshUI()
	{
		if (MainFrm != null)
			MainFrm.set_RefreshUI(true);
	}

	/**
	 * The list belongs to the frame, so every document bound to the same frame gets the same list
	 * object.
	 */
	public java.util.LinkedList GetModifiedList()
	{
		if (MainFrm != null)
			return MainFrm.DOModifiedList;
		else
			return null;
	}

	public java.util.HashMap GetSchemaCache()
	{
		if (MainFrm != null)
			return MainFrm.SchemaCache;
		else
			return null;
	}

	@Override
	public com.progamma.IDConnection GetDBObj(boolean Open)
	{
		// Open true asks the custom object for DBO(), false for GetDB(); any exception, including
		// one from an unbound frame, falls back to the base class connection.
		try
			{
			return (Open ? 
				MainFrm.CustomQualibusObject.DBO(): 
				MainFrm.CustomQualibusObject.GetDB());
			}
			catch (Exception e)
			{
			return super.GetDBObj(Open);
			}
	}

	/**
	 * Builds the metadata on the first call and returns the same object afterwards; synchronized
	 * so concurrent first calls cannot build two copies.
	 */
	public static synchronized DOMDObj GetDOMD_Revision()
		{
		if (MDORevision != null)
			return MDORevision;

		MDORevision = new DOMDObj();

		MDORevision.ObjTag = "Revision";
		MDORevision.ObjGUID = "9915272D-50DF-47B4-9C46-16A31753A5A3";
		MDORevision.UIName = "Revisioni";
		MDORevision.Services = 1;
		MDORevision.BaseProps = 0;
		MDORevision.BaseOtherProps = 0;
		MDORevision.BaseColls = 0;
		// Table, schema and sequence used when persisting; the DBCode on each property below names
		// its column.
		MDORevision.DBCode = "QSU_REVISIONS";
		MDORevision.DBSchema = "..";
		MDORevision.SequenceCode = "QSU_REVISIONS_$F";
		MDORevision.DBType = 256;


		// The ~~ID~~ and ~~SurveytemplateID~~ placeholders match the Name values of the key and
		// parent-key properties defined below.
		MDORevision.AddQuery("830CE448-151E-4EF7-BD2E-F791F02CA2A7", "Revisions_PK", "select 1 from QSU_REVISIONS where REVISIONID=~~ID~~", "", 1);


		MDORevision.AddQuery("98E2F1EE-A2C6-41E4-B316-A41C1329E36C", "Revisions_Surveytemplate", "select 1 from QSU_TEMPLATES where SURVEYTEMPID=~~SurveytemplateID~~", "Surveytemplate§", 3);


		// Sets the property count before the SetProp calls below fill the slots.
		MDORevision.SetNumProp(MAX_VARS);
		MDORevision.SetNumOtherProp(0);


		DOMDLinkedDoc DOC;
		DOMDProp MDP = new DOMDProp();
		MDORevision.SetProp(REVISION_ID, MDP);
		MDP.Index = REVISION_ID;
		MDP.ObjTag = "ID";
		MDP.Name = "ID";
		MDP.UIName = "ID";
		MDP.Description = "primary key of Survey Templates";
		MDP.GUID = "ACAE07FA-1766-4CAC-A398-3AD941CA87B4";
		MDP.Visible = true;
		MDP.Concept = "DO_ID";
		MDP.DataType = 12;
		MDP.MaxLength = 20;
		MDP.vScale = 0;
		MDP.DBCode = "REVISIONID";
		// Primary key column; DocIDIdx at the end also points to this property.
		MDP.PK = true;

		MDP.Nullable = false;


		MDP = new DOMDProp();
		MDORevision.SetProp(REVISION_SURVEYTEMPID, MDP);
		MDP.Index = REVISION_SURVEYTEMPID;
		MDP.ObjTag = "SURVEYTEMPID";
		MDP.Name = "SurveytemplateID";
		MDP.UIName = "ID";
		MDP.Description = "primary key of Survey Templates";
		MDP.GUID = "BA80A849-A03C-47E5-ACD9-1C71393673E1";
		MDP.Visible = true;
		MDP.Concept = "DO_ID";
		MDP.DataType = 12;
		MDP.MaxLength = 20;
		MDP.vScale = 0;
		// Links the property to the Surveytemplate document, pairing that document's
		// SURVEYTEMPLA_ID with this one; this makes it the foreign key whose value the
		// Revisions_Surveytemplate query looks up in QSU_TEMPLATES.
		DOC = new DOMDLinkedDoc("Surveytemplate",1);
		MDP.LinkedDoc = DOC;
		DOC.SetName("Surveytemplate");
		DOC.SetLinkedProp(0, Surveytemplate.SURVEYTEMPLA_ID, REVISION_SURVEYTEMPID);
		MDP.DBCode = "REVISSURVEID";
		MDP.FK = true;

		MDP.Nullable = false;


		MDP = new DOMDProp();
		MDORevision.SetProp(REVISION_NUMBER, MDP);
		MDP.Index = REVISION_NUMBER;
		MDP.ObjTag = "NUMBER";
		MDP.Name = "Number";
		MDP.UIName = "Number";
		MDP.Description = "Number";
		MDP.GUID = "924B19D1-81EC-49F6-923B-5D0112653F70";
		MDP.Visible = true;
		MDP.DataType = 1;
		MDP.MaxLength = 9;
		MDP.vScale = 0;
		MDP.DBCode = "REVISINUMBER";

		MDP.Nullable = false;


		MDP = new DOMDProp();
		MDORevision.SetProp(REVISION_DATE, MDP);
		MDP.Index = REVISION_DATE;
		MDP.ObjTag = "DATE";
		MDP.Name = "Date";
		MDP.UIName = "Date";
		MDP.Description = "Date of Revision";
		MDP.GUID = "27828589-DAD9-450A-A544-3A8DE4B5205F";
		MDP.Visible = true;
		MDP.DataType = 6;
		MDP.MaxLength = 16;
		MDP.vScale = 0;
		MDP.DBCode = "REVISIONDATE";

		MDP.Nullable = false;


		MDP = new DOMDProp();
		MDORevision.SetProp(REVISION_NOTES, MDP);
		MDP.Index = REVISION_NOTES;
		MDP.ObjTag = "NOTES";
		MDP.Name = "Notes";
		MDP.UIName = "Notes";
		MDP.Description = "Notes";
		MDP.GUID = "B811530B-6A47-4466-A448-9A5749B21B0D";
		MDP.Visible = true;
		MDP.DataType = 5;
		MDP.MaxLength = 1000;
		MDP.vScale = 0;
		// Unlike the other four properties, notes gets no Nullable assignment and keeps the
		// DOMDProp default.
		MDP.DBCode = "REVISIONOTES";


		// No child collections are declared.
		MDORevision.SetNumColl(0);

		// Tells the framework which property identifies the document.
		MDORevision.DocIDIdx = REVISION_ID;

		return MDORevision;
		}

	/**
	 * Hook for seeding the in-memory database; it does nothing for this class.
	 */
	public static void ImdbInit(IMDBObj IMDB)
	{
	}

	@Override
	public void InitDefaults()
	{
	super.InitDefaults();
	}

	@Override
	public void Init() throws Exception
			{
			// Defaults are applied before the metadata-driven initialization.
			InitDefaults();
			MDOInit.Init(this);
			}

	@Override
	public DOMDObj GetMD()
		{
		// Every call runs IOTConnector.InitMetadata again on the shared cached object, using this
		// document's frame.
		DOMDObj md = GetDOMD_Revision();
		IOTConnector.InitMetadata(GetMainFrm(), md);
		return md;
		}

	public DOMDObj GetMD(String ClassName)
		{
		try
			{
			// Looks up another class's metadata by name; any error is printed to standard error
			// and yields null.
			return MyMDOInit.GetMetaData(ClassName);
			}
		catch (Exception e)
			{
			System.err.println("[Revision.GetMD] Exception while computing MetaData: " + e);
			return null;
			}
		}

	public IDDocument CreateDocument(String ClassName)
		{
		try
			{
			// Tries the local init helper first and falls back to the frame; the new document is
			// bound to this document's frame and database. If neither source yields a document,
			// the bind throws and the method returns null.
			IDDocument d = MyMDOInit.CreateDocument(ClassName);
			if ((d == null) && (MainFrm != null))
				d = MainFrm.CreateDocument(ClassName);
			d.SetMainFrm(MainFrm, IMDB);
			return d;
			}
		catch (Exception e)
			{
			System.err.println("[Revision.CreateDocument] Exception while creating document: " + e);
			return null;
			}
		}

	@Override
	public void SetPropByIndex(int Idx, IDVariant NewValue)
	{
		// Dispatches to the typed setter for indices 1 to 5; any other index goes to the base
		// class.
		if (Idx == REVISION_ID)
			setID(NewValue);
			else 
		if (Idx == REVISION_SURVEYTEMPID)
			setSURVEYTEMPID(NewValue);
			else 
		if (Idx == REVISION_NUMBER)
			setNUMBER(NewValue);
			else 
		if (Idx == REVISION_DATE)
			setDATE(NewValue);
			else 
		if (Idx == REVISION_NOTES)
			setNOTES(NewValue);
			else 
		super.SetPropByIndex(Idx, NewValue);
	}

	@Override
	public Object GetOtherPropByIndex(int Idx)
	{
		return super.GetOtherPropByIndex(Idx);
	}

	@Override
	public void SetOtherPropByIndex(int Idx, Object NewValue)
	{
		super.SetOtherPropByIndex(Idx, NewValue);
	}

	@Override
	public com.progamma.doc.IDCollection GetCollByIndex(int Idx)
	{
		return super.GetCollByIndex(Idx);
	}

	public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias, java.util.LinkedList ColAssignment)
	{
	}

	@Override
	public void GetValueSource(IDVariant SQLStmt, java.util.LinkedList ColAssignment, com.progamma.doc.IDCollection Coll, com.progamma.doc.IDDocument DummyDoc)
	{
		// The six entries are SQL fragments appended in order, with index 2 being the where part;
		// when entry 0 is null, the base class builds the statement instead.
		String[] SqlText = new String[6];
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
				// index 2 is the where part
				if (i == 2)
					{
					IDVariant AddWC = new IDVariant();
					// Lets the dummy document add a condition to the where part, passing the SQL
					// built so far and 2 as the part index.
					DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()), new IDVariant(2L), AddWC);
					if (AddWC.stringValue().length() > 0)
						{
						// An empty where fragment needs the keyword, while a non-empty one is
						// extended with and; e.g. "where X=1" plus "A=1" gives "where X=1 and
						// A=1".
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

	public void InternalValidate(int Reason, IDVariant bError)
	{
	// Validation is left entirely to MDOInit, which gets the reason code and the error flag.
	MDOInit.InternalValidate(this, Reason, bError);
	}

	public String GetDBExpr(int PropIdx)
	{
		return "";
	}

	public static Revision CreateRevision()
	{
		return CreateRevision(null, null);
	}

	public static Revision CreateRevision(Object mainfrm, Object imdb)
	{
		return CreateRevision(mainfrm, imdb, null);
	}

	public static Revision CreateRevision(Object mainfrm, Object imdb, Object mainfrmCF)
	{
	Revision newobj = null;
	// Without a factory name, a plain Revision is constructed directly with the given frame and
	// database.
	if (ClassName == null)
		newobj = new Revision((MyWebEntryPoint)mainfrm, (IMDBObj)imdb);
	else
		{
		// mainfrmCF is used only when mainfrm is null; with neither one, nothing is created and
		// null is returned.
		if (mainfrm == null)
			mainfrm = mainfrmCF;
		if (mainfrm != null)
			{
			IWebEntryPoint app = ((IWebEntryPoint)mainfrm).GetApplication();
			// A name without a dot is created by the application itself; a name such as
			// "Comp.MyRevision" splits instead into the component namespace "Comp" and the class
			// "MyRevision".
			if (ClassName.lastIndexOf('.') == -1)
				newobj = (Revision)app.CreateDocument(ClassName);
			else 
				{ 
				String CompNameSpace = ClassName.substring( 0, ClassName.lastIndexOf('.'));
				com.progamma.is.WebEntryPoint cmp = 	app.GetCompFromNameSpace(CompNameSpace);
				 if (cmp != null) 
					{
					newobj = (Revision)cmp.CreateDocument(ClassName.substring( ClassName.lastIndexOf('.') + 1));
					} 	
				else 
					{ 
					// An unknown component is logged to the trace together with the class name,
					// and null is returned.
					app.getDTTObj().AddMsg(1, "", 191, "CreateRevision", "Can't find component " + CompNameSpace + " while handling Revision class factory");
					app.getDTTObj().AddParameter("", "", "ClassName", ClassName);
					} 
				}
			}
		}
	return newobj;
	}

	/**
	 * Affects every later CreateRevision call across the application.
	 */
	public static synchronized void SetClassName ( String cn)
	{
	ClassName = cn;
	}

	/**
	 * Changes the concept on the shared metadata, so every Revision sees it; the property object
	 * is locked while the value is written.
	 */
	public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept)
	{
		DOMDObj MD = GetDOMD_Revision();
		DOMDProp MPR =	 MD.GetProp(PropIdx.intValue());
		synchronized (MPR) 
		{
		MPR.Concept = Concept.stringValue();
		}
	}

	public WebForm Show(int OpenAs)
	{
		// The metadata form name is passed to OnShow, which may change it; if the result is empty,
		// no form is shown and null is returned.
		DOMDObj MD = GetMD();
		IDVariant ClassName = new IDVariant(MD.FormName);
		OnShow(ClassName);
		if (ClassName.stringValue().length() > 0)
			return WebForm.NewInstance((WebEntryPoint)GetMainFrm(), (IMDBObj)GetIMDB(), ClassName.stringValue(), OpenAs, this);
		else
			return null;
	}

	public static boolean IsMyInstance(Object obj)
		{
		return obj instanceof Revision;
		}

	public static String GetClassName(boolean FullName)
	{
		// The short name drops the package prefix, e.g. "VelleNex.Revision" becomes
		// "Revision", but only when ClassWithPackage reports a package.
		return FullName ?
			Revision.class.getName() :
			(Glb.ClassWithPackage(Revision.class) ?
				Revision.class.getName().substring(Revision.class.getPackage().getName().length() + 1) :
				Revision.class.getName());
	}

	public void OnGetNamedPropertyValue(IDVariant PropertyName, IDVariant PropertyValue)
		{
		
		// Forwards the request to the document helper, or writes only a trace message when there
		// is none; a bound frame is required.
		if (MainFrm.DocHelper != null)
			MainFrm.DocHelper.OnGetNamedPropertyValue(this, PropertyName, PropertyValue);
		else
			MainFrm.DTTObj.AddMsg(2, "", 998, "Global event", "Global event OnGetNamedPropertyValue not called. Missing DocumentHelper instance");
		
		}


	/**
	 * Builds a new revision for the parent template. It returns null when the trace declines entry
	 * or when any step throws; in that case the error goes to the frame's error handler.
	 */
	public static Revision create (Surveytemplate surveyParent,MyWebEntryPoint MainFrm ,IMDBObj IMDB )
		{
		StringBuffer _Buf = new  StringBuffer();
		int TransCount =0;
		int ReturnStatus = 0;
		
		try {
			TransCount =0;
			// When EnterProc returns false the procedure body does not run and null is returned.
			if (! MainFrm.DTTObj.EnterProc ("1F1CA011-B074-4829-99B5-BFE4CF9AA1AD","create","",2,"Revision"))
				return null;  // not called
			MainFrm.DTTObj.AddParameter ("1F1CA011-B074-4829-99B5-BFE4CF9AA1AD","87140871-B174-46A1-9EED-38F7C60865DC","survey Parent",surveyParent);
	
			Revision R = null;
			MainFrm.DTTObj.AddAssign ("AE1FBE9C-0C80-4512-8F5B-C1C23365CE99","r := new ()","",R );
			// The revision is bound to the caller's frame and database, then initialized before
			// any value is set.
			R = new Revision(MainFrm, IMDB);
	
			MainFrm.DTTObj.AddAssignNewValue ("AE1FBE9C-0C80-4512-8F5B-C1C23365CE99","7155A841-51F7-4591-B573-8745418949CC",R);
	
			MainFrm.DTTObj.AddSubProc ("4B3DDC80-6C3D-4DC1-A3FA-7C6707CD4A0F","r.Init","");
			R.Init();
			
			// assignment r.Surveytemplate ID := survey Parent.ID
			MainFrm.DTTObj.AddAssign ("0D043A6A-754B-42F3-8E4C-341EC663586E","r.Surveytemplate ID := survey Parent.ID","",R.getSURVEYTEMPID() );
			if(surveyParent != null)
				MainFrm.DTTObj.AddToken ("0D043A6A-754B-42F3-8E4C-341EC663586E","87140871-B174-46A1-9EED-38F7C60865DC",0x150000,"survey Parent.ID",surveyParent.getID());
			// Copies the parent's key into this revision's foreign key; a null parent throws here,
			// and the catch turns that into a null result.
			R.setSURVEYTEMPID(surveyParent.getID());
			MainFrm.DTTObj.AddAssignNewValue ("0D043A6A-754B-42F3-8E4C-341EC663586E","7155A841-51F7-4591-B573-8745418949CC", R.getSURVEYTEMPID());
	
			MainFrm.DTTObj.AddSubProc ("495FD988-FD7E-4E02-92C9-4AE3ACC3E029","r.compute Revision Number","");
			// Numbering runs after the foreign key has been set.
			R.computeRevisionNumber(surveyParent);
			
			// assignment r.Notes := If (r.Number == 0, "Prima emissione", " ")
			MainFrm.DTTObj.AddAssign ("33F4A0DE-FF82-4E58-AF82-D01A77403ACB","r.Notes := If (r.Number == 0, \"Prima emissione\", \" \")","",R.getNOTES() );
			if(R != null)
				MainFrm.DTTObj.AddToken ("33F4A0DE-FF82-4E58-AF82-D01A77403ACB","7155A841-51F7-4591-B573-8745418949CC",0x150000,"r.Number",R.getNUMBER());
			// Example: a parent with no revisions gives Number 0 and the "Prima emissione" note,
			// while a parent with 3 gives Number 3 and a single space.
			R.setNOTES((R.getNUMBER().equals(new IDVariant(0L),true))? (new IDVariant("Prima emissione")):(new IDVariant(" ")));
			MainFrm.DTTObj.AddAssignNewValue ("33F4A0DE-FF82-4E58-AF82-D01A77403ACB","7155A841-51F7-4591-B573-8745418949CC", R.getNOTES());
	
			MainFrm.DTTObj.AddReturn ("3805AEE4-82B3-4310-902C-7A6E59C47C0E","RETURN r","",R);
			MainFrm.DTTObj.ExitProc ("1F1CA011-B074-4829-99B5-BFE4CF9AA1AD","create","Describe what this procedure is used for",2,"Revision");
			return R;
			}	
		catch  (Exception _e) {
			// On any error the exception is traced and reported, and ExitProc is still recorded so
			// that the trace's enter and exit stay paired.
			MainFrm.DTTObj.AddException ("1F1CA011-B074-4829-99B5-BFE4CF9AA1AD","create","",_e);
			MainFrm.ErrObj.ProcError("Revision","create",_e);
			MainFrm.DTTObj.ExitProc ("1F1CA011-B074-4829-99B5-BFE4CF9AA1AD","create","",2,"Revision");
			return null;
			} 
	}
	
	/**
	 * Sets Number to the size of the parent's REVISIONS collection. It returns 0 on success or
	 * when the trace declines entry, and -1 after an exception, which is reported to the error
	 * handler.
	 */
	public int computeRevisionNumber (Surveytemplate parentTemplate)
		{
		StringBuffer _Buf = new  StringBuffer();
		int TransCount =0;
		int ReturnStatus = 0;
		
		try {
			TransCount =0;
			if (! MainFrm.DTTObj.EnterProc ("88667C8F-5EE9-46AD-A8C3-13FD138D56F8","compute Revision Number","",3,"Revision"))
				return 0;  // not called
			MainFrm.DTTObj.AddParameter ("88667C8F-5EE9-46AD-A8C3-13FD138D56F8","52F7A618-8B67-4B04-B5A9-56D3350956BA","parent Template",parentTemplate);
	
			
			// assignment Number := parent Template.Revisions.Count ()
			MainFrm.DTTObj.AddAssign ("7DF79725-B5E8-4BFA-8B9A-BD4E83CB471C","Number := parent Template.Revisions.Count ()","",this.getNUMBER() );
			if(parentTemplate != null && parentTemplate.REVISIONS != null)
				MainFrm.DTTObj.AddToken ("7DF79725-B5E8-4BFA-8B9A-BD4E83CB471C","52F7A618-8B67-4B04-B5A9-56D3350956BA",0x150000,"parent Template.Revisions.Count ()",new IDVariant(parentTemplate.REVISIONS.Count()) );
			this.setNUMBER(new IDVariant(parentTemplate.REVISIONS.Count()));
			MainFrm.DTTObj.AddAssignNewValue ("7DF79725-B5E8-4BFA-8B9A-BD4E83CB471C","924B19D1-81EC-49F6-923B-5D0112653F70", this.getNUMBER());
	
			MainFrm.DTTObj.ExitProc ("88667C8F-5EE9-46AD-A8C3-13FD138D56F8","compute Revision Number","",3,"Revision");
			return 0;
			}
		catch  (Exception _e) {
			MainFrm.DTTObj.AddException ("88667C8F-5EE9-46AD-A8C3-13FD138D56F8","compute Revision Number","",_e);
			MainFrm.ErrObj.ProcError("Revision","computeRevisionNumber",_e);
			MainFrm.DTTObj.ExitProc ("88667C8F-5EE9-46AD-A8C3-13FD138D56F8","compute Revision Number","",3,"Revision");
			return -1;
			} 
		}

	public  void OnInit ()
		{
		StringBuffer _Buf = new  StringBuffer();
		int TransCount =0;
		int ReturnStatus = 0;
		
		try {
			TransCount =0;
			if (! MainFrm.DTTObj.EnterProc ("FD090E2C-AB4D-423D-85AD-2BE429330A50","On Init","",0,"Revision"))
				return;  // not called
			
			// The global helper runs first, so the date set below overrides any date it assigns.
			if(MainFrm.DocHelper != null) 
				MainFrm.DocHelper.OnInit(this);
			else 
				MainFrm.DTTObj.AddMsg(2, "", 998, "Global event", "Global event OnInit not called. Missing DocumentHelper instance");
		
			
			// assignment Date := Today ()
			MainFrm.DTTObj.AddAssign ("9DF7C70B-413A-46C9-9491-352FD9310AB1","Date := Today ()","",this.getDATE() );
			// Each call overwrites Date with today's date.
			this.setDATE(IDL.Today());
			MainFrm.DTTObj.AddAssignNewValue ("9DF7C70B-413A-46C9-9491-352FD9310AB1","27828589-DAD9-450A-A544-3A8DE4B5205F", this.getDATE());
			MainFrm.DTTObj.ExitProc ("FD090E2C-AB4D-423D-85AD-2BE429330A50","On Init","",0,"Revision");
			}
		catch  (Exception _e) {
			MainFrm.DTTObj.AddException ("FD090E2C-AB4D-423D-85AD-2BE429330A50","On Init","",_e);
			MainFrm.ErrObj.ProcError("Revision","OnInit",_e);
			MainFrm.DTTObj.ExitProc ("FD090E2C-AB4D-423D-85AD-2BE429330A50","On Init","",0,"Revision");
			} 
		}

	public  void OnSaveXMLObj (IDVariant InternalName, IDVariant ExternalTag)
		{
		StringBuffer _Buf = new  StringBuffer();
		int TransCount =0;
		int ReturnStatus = 0;
		
		try {
			TransCount =0;
			if (! MainFrm.DTTObj.EnterProc ("C857A815-D1FE-4E56-AB2E-77A24F74BAA5","On Save XML Entity","",0,"Revision"))
				return;  // not called
			MainFrm.DTTObj.AddParameter ("C857A815-D1FE-4E56-AB2E-77A24F74BAA5","E08A1D00-70D6-43AC-A0ED-A33DEA6B24E0","Internal Name",InternalName);
			MainFrm.DTTObj.AddParameter ("C857A815-D1FE-4E56-AB2E-77A24F74BAA5","A899B2DB-D9ED-4150-8916-E38CB4BF97F5","External Tag",ExternalTag);
	
			
			// assignment External Tag := C""
			MainFrm.DTTObj.AddAssign ("EBCC8EED-7557-4896-A330-D2D0788845AC","External Tag := C\"\"","",ExternalTag );
			// Updates the caller's ExternalTag object in place, so the new value reaches the
			// caller.
			ExternalTag.set(new IDVariant(""));
			MainFrm.DTTObj.AddAssignNewValue ("EBCC8EED-7557-4896-A330-D2D0788845AC","A899B2DB-D9ED-4150-8916-E38CB4BF97F5", ExternalTag);
			MainFrm.DTTObj.ExitProc ("C857A815-D1FE-4E56-AB2E-77A24F74BAA5","On Save XML Entity","",0,"Revision");
			}
		catch  (Exception _e) {
			MainFrm.DTTObj.AddException ("C857A815-D1FE-4E56-AB2E-77A24F74BAA5","On Save XML Entity","",_e);
			MainFrm.ErrObj.ProcError("Revision","OnSaveXMLEntity",_e);
			MainFrm.DTTObj.ExitProc ("C857A815-D1FE-4E56-AB2E-77A24F74BAA5","On Save XML Entity","",0,"Revision");
			} 
		}

	public void OnDuplicate(IDDocument SourceDocument)
	{
		
		StringBuffer _Buf = new  StringBuffer();
		int TransCount =0;
		int ReturnStatus = 0;
		
		try {
			TransCount =0;
			if (! MainFrm.DTTObj.EnterProc ("ED7CF5EF-7B8C-4198-A931-B7F46E2F8844","On Duplicate","",0,"Revision"))
				return;  // not called
			MainFrm.DTTObj.AddParameter ("ED7CF5EF-7B8C-4198-A931-B7F46E2F8844","D83B6176-76A2-4E5F-AF58-B93F402BCD7F","Source Document",SourceDocument);
		
			// The global helper runs before the local duplication logic.
			if(MainFrm.DocHelper != null) 
				MainFrm.DocHelper.OnDuplicate(this,SourceDocument);
			else 
				MainFrm.DTTObj.AddMsg(2, "", 998, "Global event", "Global event OnDuplicate not called. Missing DocumentHelper instance");
		
		
			IDVariant v_DUPLIASCHILD = null;
			MainFrm.DTTObj.AddAssign ("4FABEF6D-CC3B-4885-B3AB-D2823E23B565","duplicated As Child := C! (Source Document)","",v_DUPLIASCHILD );
			MainFrm.DTTObj.AddToken ("4FABEF6D-CC3B-4885-B3AB-D2823E23B565","D83B6176-76A2-4E5F-AF58-B93F402BCD7F",0x150000,"Source Document", (SourceDocument != null) );
			// True when there is no source document; e.g. duplicating with a null SourceDocument
			// marks this copy as deleted below.
			v_DUPLIASCHILD = new IDVariant(SourceDocument == null);
			MainFrm.DTTObj.AddAssignNewValue ("4FABEF6D-CC3B-4885-B3AB-D2823E23B565","50904A8E-DDC6-46FB-B4DB-337FED5DF469", v_DUPLIASCHILD);
			MainFrm.DTTObj.AddIf ("ACDA6FC4-6372-4695-A76F-2F450D77BEB1","IF duplicated As Child","");
			MainFrm.DTTObj.AddToken ("ACDA6FC4-6372-4695-A76F-2F450D77BEB1","50904A8E-DDC6-46FB-B4DB-337FED5DF469",0x150000,"duplicated As Child",v_DUPLIASCHILD.booleanValue());
			// IF duplicated As Child 
			if (v_DUPLIASCHILD.booleanValue())
				{
				MainFrm.DTTObj.EnterIf ("ACDA6FC4-6372-4695-A76F-2F450D77BEB1","IF duplicated As Child","");
				MainFrm.DTTObj.AddAssign ("172EA5FB-08C7-45D3-B3BF-971D4514AECE","Revision.Deleted := true","",Deleted() );
				MainFrm.DTTObj.AddToken ("172EA5FB-08C7-45D3-B3BF-971D4514AECE","78B75DA3-DBDF-11D4-900E-726096000000",0x90000,"true", new IDVariant(-1L).booleanValue());
				// Sets Deleted from -1 converted to a boolean, the value the trace records as
				// true.
				set_Deleted(new IDVariant(-1L).booleanValue());
				MainFrm.DTTObj.AddAssignNewValue ("172EA5FB-08C7-45D3-B3BF-971D4514AECE","9915272D-50DF-47B4-9C46-16A31753A5A3", this.Deleted());
				}
			
			// END IF duplicated As Child
			MainFrm.DTTObj.EndIfBlk ("ACDA6FC4-6372-4695-A76F-2F450D77BEB1");
			MainFrm.DTTObj.ExitProc ("ED7CF5EF-7B8C-4198-A931-B7F46E2F8844","On Duplicate","",0,"Revision");
			}
		catch  (Exception _e) {
			MainFrm.DTTObj.AddException ("ED7CF5EF-7B8C-4198-A931-B7F46E2F8844","On Duplicate","",_e);
			MainFrm.ErrObj.ProcError("Revision","OnDuplicate",_e);
			MainFrm.DTTObj.ExitProc ("ED7CF5EF-7B8C-4198-A931-B7F46E2F8844","On Duplicate","",0,"Revision");
			} 
	}
}
