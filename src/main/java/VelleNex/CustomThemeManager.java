/*
 * Keeps a list of theme names read from the CSS files in a themes folder under the application's
 * real path. It can copy that list into the value list of one panel field, records which theme is
 * applied, and sends client commands that load or remove the main and theme style sheets.
 * findAvailableThemes walks the folder and passes each file name to addTheme, which fills
 * THEMESLIST and the stored panel field. SetTheme stores APPLIEDTHEME, which loadKioskCss,
 * removeKioskCss and the path helpers read. Every procedure goes through MainFrm, so a frame must
 * be bound first.
 */
package VelleNex;

import com.progamma.IDArray;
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
import com.progamma.is.IDPanel;
import com.progamma.is.WebEntryPoint;
import com.progamma.is.WebForm;

import java.util.HashMap;
import java.util.LinkedList;

/**
 * Document class that the framework drives through index-based hooks: the metadata from
 * GetDOMD_CustomThemeManager numbers four private "other" properties 1 to 4, and
 * GetOtherPropByIndex and SetOtherPropByIndex map those same numbers onto the fields below.
 */
public class CustomThemeManager extends IDDocument {

	/**
	 * Owning entry point; the theme procedures and the events reach DTTObj, ErrObj, DocHelper,
	 * VBFile and ExecuteOnClient through it, so it must be set by the two-argument constructor
	 * with a non-null frame or by SetMainFrm before any of them runs.
	 */
	private MyWebEntryPoint MainFrm;

	/**
	 * Database object last accepted by SetMainFrm; its DBSize decides whether a later call
	 * replaces it, and it is passed on to documents and forms created from here.
	 */
	private IMDBObj IMDB;

	// *********************************************************
	// Class Instance Data
	// *********************************************************

	private static String ClassName = null;

	/**
	 * All three counts are zero, so SetMainFrm allocates aVars with length 0 + 0 = 0; the array
	 * exists only so the null check there runs the initialization once.
	 */
	public static int MAX_VARS = 0;
	public static int BASE_VARS = 0;
	public static int BASE_COLLS = 0;


	/**
		Themes List
	*/
	private IDArray THEMESLIST = new IDArray();
	/**
		Applied Theme
	*/
	private IDVariant APPLIEDTHEME = new IDVariant(0, 5);
	/**
		Destination Id Panel
	*/
	private IDPanel DESTIIDPANEL = null;
	/**
		Destination Field Index
	*/
	private IDVariant DESTFIELINDE = new IDVariant(0, 1);

	// ****************************************************
	// MetaData Object
	// ****************************************************
	private static DOMDObj MDOCustomThemeManager = null;

	/**
	 * Has an empty body, so calling it has no effect on this class.
	 */
	public static void ImdbInit(IMDBObj IMDB) {
	}

	/**
	 * Leaves MainFrm and IMDB null; SetMainFrm has to be called before any procedure or event that
	 * uses the frame.
	 */
	public CustomThemeManager() {
	}

	/**
	 * With a null frame nothing is bound and the instance behaves like one made by the no-argument
	 * constructor.
	 */
	public CustomThemeManager(MyWebEntryPoint w, IMDBObj imdb) {
		if (w != null)
			SetMainFrm(w, imdb);
	}

	/**
	 * Binds the frame once and lets a larger database replace the current one; collections and the
	 * base class are updated only when one of those two things happens, so repeating a call with
	 * the same arguments does nothing.
	 */
	public void SetMainFrm(Object mainfrm, Object imdb) {
		// Counts as a change only for a non-null imdb that is the first one or reports a larger
		// DBSize: with a current size of 3, a new object of size 5 is taken, one of size 3 or 2 is
		// ignored.
		boolean IMDBChanged = (imdb != null) &&
			((IMDB == null) || (((IMDBObj)imdb).DBSize() > IMDB.DBSize()));

		if ((this.MainFrm == null) || IMDBChanged) {
			// The first frame is kept for the life of the document; later calls can only swap
			// IMDB.
			if (this.MainFrm == null)
				this.MainFrm = (MyWebEntryPoint) mainfrm;
			this.IMDB = (IMDBObj)imdb;
			// aVars is null only on the first binding, so MyMDOInit.Initialize runs once per
			// instance.
			if (aVars == null) {
				this.aVars = new IDVariant[MAX_VARS + BASE_VARS];
				MyMDOInit.Initialize(this);
			}

			// Collections are numbered from 1; each one receives the same frame and database so
			// child documents share this context.
			DOMDObj MD = GetMD();
			for (int i = 1; i <= MD.GetNumColl(); i++) {
				IDCollection c = GetCollByIndex(i);
				c.set_MainFrm(MainFrm);
				c.set_imdb(imdb);
			}

			// Called after the local fields and collections are set so the base class sees the
			// final frame and database.
			super.SetMainFrm(mainfrm, imdb);
		}
	}

	public Object GetMainFrm() {
		return MainFrm;
	}

	/**
	 * Returns the frame's shared helper, or null while no frame is bound; the event handlers below
	 * read the helper directly from MainFrm instead.
	 */
	public IDDocHelper GetDocHelper() {
		if (MainFrm != null)
			return MainFrm.DocHelper;
		else
			return null;
	}

	public Object GetIMDB() {
		return IMDB;
	}

	/**
	 * Only sets a flag on the frame; without a frame the request is dropped.
	 */
	public void RefreshUI() {
		if (MainFrm != null)
			MainFrm.set_RefreshUI(true);
	}

	/**
	 * Hands out the frame's own list, so changes made by the caller are seen by the frame; null
	 * while unbound.
	 */
	public LinkedList GetModifiedList() {
		if (MainFrm != null)
			return MainFrm.DOModifiedList;
		else
			return null;
	}

	/**
	 * Same sharing rule as GetModifiedList: the frame's cache itself, or null while unbound.
	 */
	public HashMap GetSchemaCache() {
		if (MainFrm != null)
			return MainFrm.SchemaCache;
		else
			return null;
	}

	public IDConnection GetDBObj(boolean Open) {
		return super.GetDBObj(Open);
	}


	/**
	 * Builds the class metadata on the first call and caches it in a static field; synchronized so
	 * two first calls cannot build two copies. The result is shared by every instance.
	 */
	public static synchronized DOMDObj GetDOMD_CustomThemeManager() { 
		// Later calls return the cached object without rebuilding, so changes such as
		// SetPropertyConcept persist for all instances.
		if (MDOCustomThemeManager != null)
			return MDOCustomThemeManager;
		MDOCustomThemeManager = new DOMDObj();
		MDOCustomThemeManager.ObjTag = "CustomThemeManager";
		MDOCustomThemeManager.ObjGUID = "8062FAB7-90A3-44F1-BA88-6292967C0ACF";
		MDOCustomThemeManager.UIName ="Custom Theme Manager";
		MDOCustomThemeManager.Services = 0;
		MDOCustomThemeManager.BaseProps= 0;
		MDOCustomThemeManager.BaseOtherProps= 0;
		MDOCustomThemeManager.BaseColls= 0;
		MDOCustomThemeManager.SetNumProp(0);
		// No regular properties and four other properties; their indices must stay in step with
		// the switch statements in GetOtherPropByIndex and SetOtherPropByIndex.
		MDOCustomThemeManager.SetNumOtherProp(4);

		DOMDProp MDP;
		MDP = new DOMDProp();
		MDOCustomThemeManager.SetOtherProp(1,MDP);
		MDP.Index = 1;
		MDP.ObjTag = "THEMESLIST";
		MDP.Name = "ThemesList";
		MDP.UIName = "Themes List";
		MDP.GUID = "09472A14-3530-4818-B5F2-38506F25395B";
		// Object-typed entries carry a DataTypeName; the IDVariant fields use DataType 5 and 1,
		// the same numbers passed to their IDVariant constructors.
		MDP.DataType = 13;
		MDP.DataTypeName = "IDArray";
		MDP.MaxLength = 10;
		MDP.vScale = 0;
		MDP.Private =  true;

		MDP = new DOMDProp();
		MDOCustomThemeManager.SetOtherProp(2,MDP);
		MDP.Index = 2;
		MDP.ObjTag = "APPLIEDTHEME";
		MDP.Name = "AppliedTheme";
		MDP.UIName = "Applied Theme";
		MDP.GUID = "0449F4F4-A45B-4C40-8A05-BF22A028E910";
		MDP.DataType = 5;
		MDP.MaxLength = 50;
		MDP.vScale = 0;
		MDP.Private =  true;

		MDP = new DOMDProp();
		MDOCustomThemeManager.SetOtherProp(3,MDP);
		MDP.Index = 3;
		MDP.ObjTag = "DESTIIDPANEL";
		MDP.Name = "DestinationIdPanel";
		MDP.UIName = "Destination Id Panel";
		MDP.GUID = "A6DE6F1F-1242-4962-BAEA-00BE6B57EB89";
		MDP.DataType = 13;
		MDP.DataTypeName = "IDPanel";
		MDP.MaxLength = 10;
		MDP.vScale = 0;
		MDP.Private =  true;

		MDP = new DOMDProp();
		MDOCustomThemeManager.SetOtherProp(4,MDP);
		MDP.Index = 4;
		MDP.ObjTag = "DESTFIELINDE";
		MDP.Name = "DestinationFieldIndex";
		MDP.UIName = "Destination Field Index";
		MDP.GUID = "870F0275-97CF-458D-BAF7-6F1E652D6C6D";
		MDP.DataType = 1;
		MDP.MaxLength = 10;
		MDP.vScale = 0;
		MDP.Private =  true;

		// No collections are declared for this document.
		MDOCustomThemeManager.SetNumColl(0);
		return MDOCustomThemeManager;
	}


	/**
	 * Reinitialises the shared metadata against the current frame on every call, so the
	 * frame-specific setup is applied even to the cached object.
	 */
	public DOMDObj GetMD() {
		DOMDObj md = GetDOMD_CustomThemeManager();
		IOTConnector.InitMetadata(GetMainFrm(), md);
		return md;
	}

	/**
	 * Any exception from the lookup is printed to standard error and becomes a null result.
	 */
	public DOMDObj GetMD(String ClassName)
	{
		try {
			return  MyMDOInit.GetMetaData(ClassName);
		} catch (Exception e) {
			System.err.println("[CustomThemeManager.GetMD] Exception while computing MetaData: " + e);
			return null;
		}
	}

	/**
	 * Asks MyMDOInit first and falls back to the frame only when that yields null and a frame
	 * exists; the new document is bound to this frame and database. Any exception, including one
	 * from that binding, is printed to standard error and turns into null.
	 */
	public IDDocument CreateDocument(String ClassName) {
		try {
			IDDocument d = MyMDOInit.CreateDocument(ClassName);
			if ((d == null) && (MainFrm != null)) {
				d = MainFrm.CreateDocument(ClassName);
			}
			d.SetMainFrm(MainFrm, IMDB);
			return d;
		} catch (Exception e) {
			System.err.println("[CustomThemeManager.CreateDocument] Exception while creating document: " + e);
			return null;
		}
	}

	public void InitDefaults() {
		super.InitDefaults();
	}

	/**
	 * Defaults are applied before MDOInit.Init so the initializer works on a document with its
	 * base values set.
	 */
	public void Init() throws Exception {
		InitDefaults();
		MDOInit.Init(this);
	}

	public void SetPropByIndex(int Idx, IDVariant NewValue) {
		super.SetPropByIndex(Idx, NewValue);
	}

	/**
	 * Indices 1 to 4 follow the metadata order; any other index is left to the base class.
	 */
	public Object GetOtherPropByIndex(int Idx) {
		switch (Idx) {
			case 1: return THEMESLIST;
			case 2: return APPLIEDTHEME;
			case 3: return DESTIIDPANEL;
			case 4: return DESTFIELINDE;
		}
		return super.GetOtherPropByIndex(Idx);
	}

	/**
	 * The two IDVariant values are wrapped in new IDVariant instances, while the array and the
	 * panel are stored as the very objects passed in; the base class is called for every index,
	 * including 1 to 4.
	 */
	public void SetOtherPropByIndex(int Idx, Object NewValue) {
		switch(Idx) {
			case 1: THEMESLIST = (IDArray) NewValue; break;
			case 2: APPLIEDTHEME = new IDVariant((IDVariant) NewValue); break;
			case 3: DESTIIDPANEL = (IDPanel) NewValue; break;
			case 4: DESTFIELINDE = new IDVariant((IDVariant) NewValue); break;
		}
		super.SetOtherPropByIndex(Idx, NewValue);
	}

	public IDCollection GetCollByIndex(int Idx) {
		return super.GetCollByIndex(Idx);
	}

	public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias, LinkedList ColAssignment) {
	}

	public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc) {
		String [] SqlText = new String[6];
		if (SqlText[0] == null) {
			super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);
			return;
		}

		StringBuffer SQL = new StringBuffer();
		for (int i = 0; i < 6;  i++) {
			if (SqlText[i] != null) {
				SQL.append(SqlText[i]);
				if (i == 2) {
					IDVariant AddWC = new IDVariant();
					DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()), new IDVariant(2L), AddWC);
					if (AddWC.stringValue().length() > 0) {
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
	 * Validation is delegated entirely to MDOInit with this document and the given reason.
	 */
	public void InternalValidate(int Reason, IDVariant bError) {
		MDOInit.InternalValidate(this, Reason, bError);
	}

	/**
	 * Returns an empty string for every index, so no property of this document maps to a database
	 * expression.
	 */
	public String GetDBExpr(int PropIdx) {
		return "";
	}

	public static CustomThemeManager CreateCustomThemeManager() {
		return CreateCustomThemeManager(null, null);
	}

	public static CustomThemeManager CreateCustomThemeManager(Object  mainfrm, Object imdb) {
		return CreateCustomThemeManager(mainfrm, imdb, null);
	}

	/**
	 * Without a registered class name the document is built directly. Otherwise the name is
	 * resolved through the application of mainfrm, or of mainfrmCF when mainfrm is null; with both
	 * null the result is null. A cast error is raised if the created document is not a
	 * CustomThemeManager.
	 */
	public static CustomThemeManager CreateCustomThemeManager(Object  mainfrm, Object imdb, Object mainfrmCF) {
		CustomThemeManager newobj = null;

		if (ClassName == null)
			newobj = new CustomThemeManager((MyWebEntryPoint) mainfrm, (IMDBObj)imdb);
		else {
			if (mainfrm == null)
				mainfrm = mainfrmCF;
			if (mainfrm != null) {
				IWebEntryPoint app = ((IWebEntryPoint) mainfrm).GetApplication();
				// A name without a dot is created by the application itself.
				if (ClassName.lastIndexOf('.') == -1)
					newobj = (CustomThemeManager) app.CreateDocument(ClassName);
				else {
					// The name is split at its last dot: "Comp.Sub.Themes" gives namespace
					// "Comp.Sub" and class "Themes".
					String CompNameSpace = ClassName.substring(0, ClassName.lastIndexOf('.'));
					WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace); 
					if (cmp != null)
						newobj = (CustomThemeManager) cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.') + 1));
					else {
						// An unknown namespace is recorded as a message on the application's trace
						// object with the class name as a parameter, and null is returned.
						app.getDTTObj().AddMsg(1, "", 191, "CreateCustomThemeManager","Can't find component " + CompNameSpace + " while handling CustomThemeManager class factory");
						app.getDTTObj().AddParameter("", "", "ClassName", ClassName);
					}
				}
			}
		}
		return newobj;
	}

	/**
	 * The registered name is static, so it affects every later factory call; setting it back to
	 * null restores direct construction.
	 */
	public static synchronized void SetClassName(String cn) {
		ClassName = cn;
	}

	/**
	 * Changes the shared cached metadata, so every instance sees the new concept; the lock is
	 * taken on the property object being changed.
	 */
	public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept) {
		DOMDObj MD = GetDOMD_CustomThemeManager();
		DOMDProp MPR = MD.GetProp(PropIdx.intValue());
		synchronized(MPR)
			{MPR.Concept = Concept.stringValue();}
	}

	/**
	 * OnShow may rewrite the form name held in ClassName; when it ends up empty no form is opened
	 * and null is returned.
	 */
	public WebForm Show(int OpenAs) {
		DOMDObj MD=GetMD();
		IDVariant ClassName=new IDVariant(MD.FormName);
		this.OnShow(ClassName);
		if (ClassName.stringValue().length()>0) {
			return WebForm.NewInstance((WebEntryPoint) this.GetMainFrm(), (IMDBObj) this.GetIMDB(), ClassName.stringValue(), OpenAs, this);
		} else {
			return null;
		}
	}

	public static boolean IsMyInstance(Object obj)  {
		return obj instanceof CustomThemeManager;
	}

	/**
	 * With FullName true the result is VelleNex.CustomThemeManager. Otherwise the package
	 * prefix is dropped when Glb.ClassWithPackage reports true.
	 */
	public static String GetClassName(boolean FullName) {
		// In the short form the package name "VelleNex" is 8 characters, so the substring starts
		// at 9 and yields "CustomThemeManager".
		return (FullName) ? CustomThemeManager.class.getName() :
			(Glb.ClassWithPackage(CustomThemeManager.class)) ? CustomThemeManager.class.getName().substring(CustomThemeManager.class.getPackage().getName().length() + 1) :
			CustomThemeManager.class.getName();
	}

	// **************************************************
	// Events
	// **************************************************
	public void OnInit() {
		// Forwards to the frame's document helper; without a helper only a message with code 998
		// is written to the trace. MainFrm itself must already be bound.
		if (MainFrm.DocHelper != null)
			MainFrm.DocHelper.OnInit(this);
		else
			MainFrm.DTTObj.AddMsg(2, "", 998, "Global event","Global event OnInit not called. Missing DocumentHelper instance");
	}

	/**
	 * Same forwarding rule as OnInit, passing the source document along.
	 */
	public void OnDuplicate(IDDocument SourceDocument) {
		if (MainFrm.DocHelper != null)
			MainFrm.DocHelper.OnDuplicate(this, SourceDocument);
		else
			MainFrm.DTTObj.AddMsg(2, "", 998, "Global event","Global event OnDuplicate not called. Missing DocumentHelper instance");
	}

	/**
	 * Same forwarding rule; the helper is expected to fill PropertyValue for the given name.
	 */
	public void OnGetNamedPropertyValue(IDVariant PropertyName, IDVariant PropertyValue) {
		if (MainFrm.DocHelper != null)
			MainFrm.DocHelper.OnGetNamedPropertyValue(this, PropertyName, PropertyValue);
		else
			MainFrm.DTTObj.AddMsg(2, "", 998, "Global event","Global event OnGetNamedPropertyValue not called. Missing DocumentHelper instance");
	}

	// Finds all the themes (css files) inside the kioskcss/themes folder.
	// If destination Id Panel is not null the theme names are also added
	// to the value list of the given panel field
	public int findAvailableThemes(IDPanel destinationIdPanel, IDVariant destintionFieldIndex) {		

		StringBuffer ErrString = new StringBuffer();
		int TransCount = 0, ReturnStatus = 0;

		try {
			TransCount = 0;

			// When EnterProc returns false the whole body is skipped and 0 is returned without
			// ExitProc being called.
			if (!MainFrm.DTTObj.EnterProc("6020194E-F2EA-4E13-9310-EED63A9ED98F", "find Available Themes", "the optional parameters are used to update the value a panel field that will display all the themes", 3, "Custom Theme Manager"))
				return ReturnStatus;

			MainFrm.DTTObj.AddParameter("6020194E-F2EA-4E13-9310-EED63A9ED98F", "7A487045-7FD8-4387-BCC4-A9E844790617", "destination Id Panel", destinationIdPanel);
			MainFrm.DTTObj.AddParameter("6020194E-F2EA-4E13-9310-EED63A9ED98F", "13EAF50A-F318-481B-B4A4-0F7F484588BC", "destintion Field Index", destintionFieldIndex);

			MainFrm.DTTObj.AddSubProc("556DF224-49A0-4214-AFC6-B4D0222939E2", "Themes List.Clear", "");
			// The list is emptied on every call so repeated scans do not accumulate names.
			THEMESLIST.Clear();

			MainFrm.DTTObj.AddIf("69204C6F-11EB-4FBC-A02A-63D38C906A51", "IF destination Id Panel", "");
			MainFrm.DTTObj.AddToken("69204C6F-11EB-4FBC-A02A-63D38C906A51", "7A487045-7FD8-4387-BCC4-A9E844790617", 1376256, "destination Id Panel", destinationIdPanel != null);

			// The destination is stored only when a panel is passed. With a null panel the fields
			// set by an earlier call are kept, and that earlier panel's list is emptied and then
			// refilled by addTheme.
			if (destinationIdPanel != null)
			{
				MainFrm.DTTObj.EnterIf("69204C6F-11EB-4FBC-A02A-63D38C906A51", "IF destination Id Panel", "");
				MainFrm.DTTObj.AddAssign("2E42A96F-01AD-4DB0-B676-C622343396A8", "Destination Id Panel := destination Id Panel", "", DESTIIDPANEL);
				MainFrm.DTTObj.AddToken("2E42A96F-01AD-4DB0-B676-C622343396A8", "7A487045-7FD8-4387-BCC4-A9E844790617", 1376256, "destination Id Panel", destinationIdPanel);
				// The panel and index are stored in fields because addTheme reads them there, not
				// from these parameters.
				DESTIIDPANEL = destinationIdPanel;
				MainFrm.DTTObj.AddAssignNewValue("2E42A96F-01AD-4DB0-B676-C622343396A8", "A6DE6F1F-1242-4962-BAEA-00BE6B57EB89", DESTIIDPANEL);

				MainFrm.DTTObj.AddAssign("A772E9F6-09FD-4FFB-8F78-6A883A9308CB", "Destination Field Index := destintion Field Index", "", DESTFIELINDE);
				MainFrm.DTTObj.AddToken("A772E9F6-09FD-4FFB-8F78-6A883A9308CB", "13EAF50A-F318-481B-B4A4-0F7F484588BC", 1376256, "destintion Field Index", new IDVariant(destintionFieldIndex));
				DESTFIELINDE = new IDVariant(destintionFieldIndex);
				MainFrm.DTTObj.AddAssignNewValue("A772E9F6-09FD-4FFB-8F78-6A883A9308CB", "870F0275-97CF-458D-BAF7-6F1E652D6C6D", DESTFIELINDE);

				MainFrm.DTTObj.AddSubProc("F91E9EFB-AC79-4FC1-B1FA-D26732E37683", "Destination Id Panel.Clear Field Value List", "");
				MainFrm.DTTObj.AddParameter("F91E9EFB-AC79-4FC1-B1FA-D26732E37683", "993125A3-03B9-4469-8C59-47944A1F5DE8", "Field Index", DESTFIELINDE);
				// The old value list is emptied before addTheme refills it, so names from a
				// previous scan do not stay.
				DESTIIDPANEL.ClearValueList(DESTFIELINDE.intValue()); 

				MainFrm.DTTObj.AddSubProc("886421EB-FCD4-4B9E-8D22-B7B5D1AF5412", "Destination Id Panel.Set Field Optional", "");
				MainFrm.DTTObj.AddParameter("886421EB-FCD4-4B9E-8D22-B7B5D1AF5412", "48A9DD2C-3CE1-45D8-AEE7-E12CB2C1F381", "Field Index", DESTFIELINDE);
				MainFrm.DTTObj.AddParameter("886421EB-FCD4-4B9E-8D22-B7B5D1AF5412", "875FAF34-5904-4F6B-B0B6-9FE9F7203179", "Optional", new IDVariant(0L).booleanValue());
				// The condition evaluates to false, so the value 0 is written under mask 16384,
				// clearing that flag bit for the field.
				DESTIIDPANEL.SetFlags(2, DESTFIELINDE.intValue(), new IDVariant(0L).booleanValue() ?  16384 : 0, 16384);

			}
			else if (DESTIIDPANEL != null)
				DESTIIDPANEL.ClearValueList(DESTFIELINDE.intValue());
			MainFrm.DTTObj.EndIfBlk("69204C6F-11EB-4FBC-A02A-63D38C906A51");

			IDVariant cssPath = null;

			MainFrm.DTTObj.AddAssign("0F63B396-5C99-427A-BD19-9366FDD4112D", "css Path := Path () + \"\\kioskcss\\themes\\*.css\"", "", cssPath);
			// Builds a wildcard pattern with backslash separators: a RealPath of "C:\app" gives
			// "C:\app\kioskcss\themes\*.css".
			cssPath = IDL.Add(new IDVariant(MainFrm.RealPath), new IDVariant("\\kioskcss\\themes\\*.css"));
			MainFrm.DTTObj.AddAssignNewValue("0F63B396-5C99-427A-BD19-9366FDD4112D", "E16F2FBA-36A4-4B25-80AD-236C7F8B072A", cssPath);

			IDVariant foundFileName  = null;

			MainFrm.DTTObj.AddAssign("FD2F75A7-A993-4878-9975-10C2E889EC63", "found Filename := Read Directory (css Path, Normal)", "", foundFileName);
			MainFrm.DTTObj.AddToken("FD2F75A7-A993-4878-9975-10C2E889EC63", "E16F2FBA-36A4-4B25-80AD-236C7F8B072A", 1376256, "css Path", cssPath);
			MainFrm.DTTObj.AddToken("FD2F75A7-A993-4878-9975-10C2E889EC63", "4752A0F6-51DE-11D5-91F3-F44534000000", 589824, "Normal", new IDVariant(0L));
			// The first Dir call takes the pattern and attribute 0 and starts the enumeration; it
			// returns the first matching file name or an empty value.
			foundFileName = MainFrm.VBFile.Dir(cssPath, new IDVariant(0L));
			MainFrm.DTTObj.AddAssignNewValue("FD2F75A7-A993-4878-9975-10C2E889EC63", "5D3EA82E-EE27-4ED5-B3DD-17CC39C269F7", foundFileName);

			MainFrm.DTTObj.AddSubProc("E4007CF6-9BE6-4E73-8710-C2D5E6927161", "Custom Theme Manager.add Theme", "");
			// Called before the loop even when nothing matched; addTheme ignores the empty name.
			addTheme(foundFileName);

			int whileIterations = 0;
			MainFrm.DTTObj.AddWhile("5A6C7AD0-00B7-4F04-A6C6-7F502D79CA9C", "WHILE found Filename != \"\"", "");
			MainFrm.DTTObj.AddToken("5A6C7AD0-00B7-4F04-A6C6-7F502D79CA9C", "5D3EA82E-EE27-4ED5-B3DD-17CC39C269F7", 1376256, "found Filename", foundFileName);

			// Each pass fetches the next name and adds it, so the final empty result also reaches
			// addTheme and is dropped there. With a.css and b.css: the first Dir gives "a.css",
			// one pass adds "b.css", the next pass gets "" and the loop stops.
			while (foundFileName.compareTo(new IDVariant(""), true) != 0) {

				whileIterations++;
				// A false result from CheckLoop ends the scan early, leaving THEMESLIST and the
				// panel with only the names read so far.
				if (MainFrm.DTTObj.CheckLoop("5A6C7AD0-00B7-4F04-A6C6-7F502D79CA9C", whileIterations) == false)
					break;

				MainFrm.DTTObj.AddAssign("DACCF87F-9632-4801-B711-242501604AD8", "found Filename := Read Directory (??, ??)", "", foundFileName);

				// The no-argument Dir continues the enumeration started with cssPath, so no other
				// Dir call may run on VBFile between these two points.
				foundFileName = MainFrm.VBFile.Dir();
				MainFrm.DTTObj.AddAssignNewValue("DACCF87F-9632-4801-B711-242501604AD8", "5D3EA82E-EE27-4ED5-B3DD-17CC39C269F7", foundFileName);

				MainFrm.DTTObj.AddSubProc("AE2FE174-12AA-468A-926E-2C0015FEB898", "Custom Theme Manager.add Theme", "");
				addTheme(foundFileName);

				MainFrm.DTTObj.AddToken("5A6C7AD0-00B7-4F04-A6C6-7F502D79CA9C", "5D3EA82E-EE27-4ED5-B3DD-17CC39C269F7", 1376256, "found Filename", foundFileName);
			}
			MainFrm.DTTObj.EndWhile("5A6C7AD0-00B7-4F04-A6C6-7F502D79CA9C", "WHILE found Filename != \"\"", "", whileIterations);

			MainFrm.DTTObj.ExitProc("6020194E-F2EA-4E13-9310-EED63A9ED98F", "find Available Themes", "the optional parameters are used to update the value a panel field that will display all the themes", 3, "Custom Theme Manager");
			// 0 on success; the exception path below returns -1.
			return ReturnStatus;

		} catch (Exception e) {
			// On any exception the failure is traced, reported to ErrObj under this class and
			// method name, the procedure is closed and -1 is returned.
			MainFrm.DTTObj.AddException("6020194E-F2EA-4E13-9310-EED63A9ED98F", "find Available Themes", "the optional parameters are used to update the value a panel field that will display all the themes", e);
			MainFrm.ErrObj.ProcError("CustomThemeManager", "findAvailableThemes", e);
			MainFrm.DTTObj.ExitProc("6020194E-F2EA-4E13-9310-EED63A9ED98F", "find Available Themes", "the optional parameters are used to update the value a panel field that will display all the themes", 3, "Custom Theme Manager");
			return -1;

		}

	}


	/**
	 * Adds one found file name, without its extension, to THEMESLIST and, when a destination panel
	 * is stored, to that panel field's value list. Returns 0, or -1 after an exception.
	 */
	public int addTheme(IDVariant cssFileName) {

		StringBuffer ErrString = new StringBuffer();
		int TransCount = 0, ReturnStatus = 0;


		try {
			TransCount = 0;

			if (!MainFrm.DTTObj.EnterProc("0BBAE5A8-BBB6-4744-9A95-0A43E61B0191", "add Theme", "", 3, "Custom Theme Manager"))
				return ReturnStatus;

			MainFrm.DTTObj.AddParameter("0BBAE5A8-BBB6-4744-9A95-0A43E61B0191", "55A1AA2F-0F84-4BFB-A4B4-AEB8B3119750", "css File Name", cssFileName);

			MainFrm.DTTObj.AddIf("3259D1DC-6D73-4B90-9229-A1BA42062EC7", "IF css File Name == \"\"", "");
			MainFrm.DTTObj.AddToken("3259D1DC-6D73-4B90-9229-A1BA42062EC7", "55A1AA2F-0F84-4BFB-A4B4-AEB8B3119750", 1376256, "css File Name", cssFileName);
			// An empty name, as produced at the end of the directory scan, returns 0 without
			// adding anything.
			if (cssFileName.equals(new IDVariant(""), true))
			{
				MainFrm.DTTObj.EnterIf("3259D1DC-6D73-4B90-9229-A1BA42062EC7", "IF css File Name == \"\"", "");
				MainFrm.DTTObj.ExitProc("0BBAE5A8-BBB6-4744-9A95-0A43E61B0191", "add Theme", "Describe what this procedure is used for", 3, "Custom Theme Manager");
				return ReturnStatus;
			}
			MainFrm.DTTObj.EndIfBlk("3259D1DC-6D73-4B90-9229-A1BA42062EC7");

			IDVariant 	extensionlessFileName  = null;

			MainFrm.DTTObj.AddAssign("C0545426-031A-41ED-BD9D-DF77823A2137", "extensionless File Name := Replace (css File Name, \".css\", \"\")", "", extensionlessFileName);
			MainFrm.DTTObj.AddToken("C0545426-031A-41ED-BD9D-DF77823A2137", "55A1AA2F-0F84-4BFB-A4B4-AEB8B3119750", 1376256, "css File Name", cssFileName);
			// Every ".css" in the name is removed: "blue.css" becomes "blue".
			extensionlessFileName = IDL.Replace(cssFileName, new IDVariant(".css"), new IDVariant(""));
			MainFrm.DTTObj.AddAssignNewValue("C0545426-031A-41ED-BD9D-DF77823A2137", "33EC1843-9AFE-431A-8904-F4C87BD4099D", extensionlessFileName);

			MainFrm.DTTObj.AddSubProc("B28EF66E-3D3B-490E-8958-37A259AA70DE", "Themes List.Add Value", "");
			MainFrm.DTTObj.AddParameter("B28EF66E-3D3B-490E-8958-37A259AA70DE", "3EEC3377-7D89-4C31-A0D9-5D9D0BF89D47", "Value", extensionlessFileName);
			// No duplicate check is made; each call appends one entry.
			THEMESLIST.add_Value(extensionlessFileName);

			MainFrm.DTTObj.Add(IDL.FormatMessage(new IDVariant("adding theme |1"), extensionlessFileName).stringValue(), new IDVariant(999L).intValue(), new IDVariant(3L).intValue());

			MainFrm.DTTObj.AddIf("57E10980-278F-45A4-9699-7B4DE49E8F88", "IF Destination Id Panel", "");
			MainFrm.DTTObj.AddToken("57E10980-278F-45A4-9699-7B4DE49E8F88", "A6DE6F1F-1242-4962-BAEA-00BE6B57EB89", 1376256, "Destination Id Panel", DESTIIDPANEL != null);
			// Reads the stored DESTIIDPANEL, so a panel kept from an earlier findAvailableThemes
			// call is filled even when the current scan passed none.
			if (DESTIIDPANEL != null)
			{
				MainFrm.DTTObj.EnterIf("57E10980-278F-45A4-9699-7B4DE49E8F88", "IF Destination Id Panel", "");
				MainFrm.DTTObj.AddSubProc("ABEF6A39-CBFD-40A9-A15B-A18140C5CF4E", "Destination Id Panel.Add Field Value List Item", "");
				MainFrm.DTTObj.AddParameter("ABEF6A39-CBFD-40A9-A15B-A18140C5CF4E", "A127B30F-EEA9-4BF3-AE7C-62B15C32AA38", "Field Index", DESTFIELINDE);
				MainFrm.DTTObj.AddParameter("ABEF6A39-CBFD-40A9-A15B-A18140C5CF4E", "76A90538-A877-4236-B0A7-C07A2DEAEDA1", "Value", extensionlessFileName);
				MainFrm.DTTObj.AddParameter("ABEF6A39-CBFD-40A9-A15B-A18140C5CF4E", "1A9044E6-2902-414D-87C1-6FDE1F353A46", "Name", extensionlessFileName);
				// The same text is used as the item value and as its displayed name; the remaining
				// arguments are two empty strings and -1.
				DESTIIDPANEL.SetValueListItem(DESTFIELINDE.intValue(), extensionlessFileName,  extensionlessFileName.stringValue(), new IDVariant("").stringValue(), new IDVariant("").stringValue(), new IDVariant(-1L).intValue());
			}

			MainFrm.DTTObj.EndIfBlk("57E10980-278F-45A4-9699-7B4DE49E8F88");

			MainFrm.DTTObj.ExitProc("0BBAE5A8-BBB6-4744-9A95-0A43E61B0191", "add Theme", "", 3, "Custom Theme Manager");
			return ReturnStatus;

		} catch (Exception e) {
			MainFrm.DTTObj.AddException("0BBAE5A8-BBB6-4744-9A95-0A43E61B0191", "add Theme", "", e);
			MainFrm.ErrObj.ProcError("CustomThemeManager", "addTheme", e);
			MainFrm.DTTObj.ExitProc("0BBAE5A8-BBB6-4744-9A95-0A43E61B0191", "add Theme", "", 3, "Custom Theme Manager");
			return -1;

		}

	}


	/**
	 * Records the theme name that loadKioskCss, removeKioskCss and getAppliedStyleCssFilePath will
	 * use. Returns 0, or -1 after an exception.
	 */
	public int SetTheme(IDVariant appliedTheme) {

		StringBuffer ErrString = new StringBuffer();
		int TransCount = 0, ReturnStatus = 0;


		try {
			TransCount = 0;

			if (!MainFrm.DTTObj.EnterProc("7B94D3DB-119B-4863-A316-D655A2C3D222", "Set Theme", "", 3, "Custom Theme Manager"))
				return ReturnStatus;

			MainFrm.DTTObj.AddParameter("7B94D3DB-119B-4863-A316-D655A2C3D222", "2B2E0F1F-AFD9-45A1-9215-D9B261ADBDE7", "applied Theme", appliedTheme);

			IDVariant foundIndex = null;

			MainFrm.DTTObj.AddAssign("6B3B95A6-EA7B-4484-8889-A2E58FDF4CD6", "found Index := Themes List.Find Value (applied Theme, ??)", "", foundIndex);
			MainFrm.DTTObj.AddToken("6B3B95A6-EA7B-4484-8889-A2E58FDF4CD6", "2B2E0F1F-AFD9-45A1-9215-D9B261ADBDE7", 1376256, "applied Theme", appliedTheme);
			// The lookup result is only written to the trace; the name is stored below whether or
			// not THEMESLIST contains it.
			foundIndex = THEMESLIST.FindValue(appliedTheme, new IDVariant(-1L).booleanValue());
			MainFrm.DTTObj.AddAssignNewValue("6B3B95A6-EA7B-4484-8889-A2E58FDF4CD6", "E5502FE7-C381-4E71-81BA-7AA405EA1358", foundIndex);

			MainFrm.DTTObj.AddAssign("B5316925-807D-477D-8CFE-EFEFB9472393", "Applied Theme := applied Theme", "", APPLIEDTHEME);
			MainFrm.DTTObj.AddToken("B5316925-807D-477D-8CFE-EFEFB9472393", "2B2E0F1F-AFD9-45A1-9215-D9B261ADBDE7", 1376256, "applied Theme", new IDVariant(appliedTheme));
			// Stored as a new IDVariant wrapping the argument rather than the caller's own object.
			APPLIEDTHEME = new IDVariant(appliedTheme);
			MainFrm.DTTObj.AddAssignNewValue("B5316925-807D-477D-8CFE-EFEFB9472393", "0449F4F4-A45B-4C40-8A05-BF22A028E910", APPLIEDTHEME);

			MainFrm.DTTObj.ExitProc("7B94D3DB-119B-4863-A316-D655A2C3D222", "Set Theme", "", 3, "Custom Theme Manager");
			return ReturnStatus;

		} catch (Exception e) {
			MainFrm.DTTObj.AddException("7B94D3DB-119B-4863-A316-D655A2C3D222", "Set Theme", "", e);
			MainFrm.ErrObj.ProcError("CustomThemeManager", "SetTheme", e);
			MainFrm.DTTObj.ExitProc("7B94D3DB-119B-4863-A316-D655A2C3D222", "Set Theme", "", 3, "Custom Theme Manager");
			return -1;

		}

	}


	// Loads on the client the main kiosk css file and the css file of the
	// applied theme; an empty Applied Theme falls back to the "default" theme
	public int loadKioskCss() {

		StringBuffer ErrString = new StringBuffer();
		int TransCount = 0, ReturnStatus = 0;


		try {
			TransCount = 0;

			if (!MainFrm.DTTObj.EnterProc("E2CA9853-8EB4-450C-93B9-07CE9DF2CEB2", "load Kiosk Css", "", 3, "Custom Theme Manager"))
				return ReturnStatus;

			MainFrm.DTTObj.AddIf("9E5B2CD4-0AAA-4922-B9A7-452BED43ACCE", "IF Applied Theme == \"\"", "in case a customized style has not been set we set the default style");
			MainFrm.DTTObj.AddToken("9E5B2CD4-0AAA-4922-B9A7-452BED43ACCE", "0449F4F4-A45B-4C40-8A05-BF22A028E910", 1376256, "Applied Theme", APPLIEDTHEME);
			// With no theme set, SetTheme runs first, so the theme path built later becomes
			// "kioskcss/themes/default.css".
			if (APPLIEDTHEME.equals(new IDVariant(""), true))
			{
				MainFrm.DTTObj.EnterIf("9E5B2CD4-0AAA-4922-B9A7-452BED43ACCE", "IF Applied Theme == \"\"", "in case a customized style has not been set we set the default style");
				MainFrm.DTTObj.AddSubProc("A5173EDB-0AED-4703-814E-02E2BBC66004", "Custom Theme Manager.Set Theme", "");

				SetTheme(new IDVariant("default"));
			}
			MainFrm.DTTObj.EndIfBlk("9E5B2CD4-0AAA-4922-B9A7-452BED43ACCE");

			IDVariant mainKioskCssFilePath = null;

			MainFrm.DTTObj.AddAssign("CCB8460C-D27D-443A-BA0B-B875F456E4D3", "main Kiosk Css File Path := get Main Css File Path ()", "", mainKioskCssFilePath);
			// Always the fixed relative path "kioskcss/kiosk.css", or an empty value if that
			// helper's EnterProc refuses.
			mainKioskCssFilePath = getMainCssFilePath();
			MainFrm.DTTObj.AddAssignNewValue("CCB8460C-D27D-443A-BA0B-B875F456E4D3", "0A0F4EF8-D5AD-4B4E-8934-6824C94AE521", mainKioskCssFilePath);

			MainFrm.DTTObj.AddSubProc("94015003-831A-4D35-B131-8102C3033F36", "Qsurvey Classes.Execute On Client", "");
			MainFrm.DTTObj.AddParameter("94015003-831A-4D35-B131-8102C3033F36", "AA657D66-CB17-4EE0-986D-F286EBC9AD5B", "Command", IDL.FormatMessage(new IDVariant("*RD3_Glb.LoadJsCssFile('|1');"), mainKioskCssFilePath));

			// The main style sheet is requested before the theme sheet; the command text is built
			// by replacing |1 in the template with the path.
			MainFrm.ExecuteOnClient(IDL.FormatMessage(new IDVariant("*RD3_Glb.LoadJsCssFile('|1');"), mainKioskCssFilePath).stringValue());

			IDVariant customizedKioskCssFilePath = null;

			MainFrm.DTTObj.AddAssign("6E954278-D169-4DF7-8BAA-91511F639718", "customized Kiosk Css File Path := get Applied Style Css File Path ()", "", customizedKioskCssFilePath);
			customizedKioskCssFilePath = getAppliedStyleCssFilePath();
			MainFrm.DTTObj.AddAssignNewValue("6E954278-D169-4DF7-8BAA-91511F639718", "18026A66-AB62-4963-BCD7-4E234AD283F8", customizedKioskCssFilePath);

			MainFrm.DTTObj.AddSubProc("D6DD8F02-B26C-45E2-9CCF-6C2221C78865", "Qsurvey Classes.Execute On Client", "");
			MainFrm.DTTObj.AddParameter("D6DD8F02-B26C-45E2-9CCF-6C2221C78865", "F05F6F5B-404D-4ED5-8776-CAE32D68A39C", "Command", IDL.FormatMessage(new IDVariant("*RD3_Glb.LoadJsCssFile('|1');"), jsEscape(customizedKioskCssFilePath)));

			MainFrm.ExecuteOnClient(IDL.FormatMessage(new IDVariant("*RD3_Glb.LoadJsCssFile('|1');"), jsEscape(customizedKioskCssFilePath)).stringValue());

			MainFrm.DTTObj.ExitProc("E2CA9853-8EB4-450C-93B9-07CE9DF2CEB2", "load Kiosk Css", "", 3, "Custom Theme Manager");
			return ReturnStatus;

		} catch (Exception e) {
			MainFrm.DTTObj.AddException("E2CA9853-8EB4-450C-93B9-07CE9DF2CEB2", "load Kiosk Css", "", e);
			MainFrm.ErrObj.ProcError("CustomThemeManager", "loadKioskCss", e);
			MainFrm.DTTObj.ExitProc("E2CA9853-8EB4-450C-93B9-07CE9DF2CEB2", "load Kiosk Css", "", 3, "Custom Theme Manager");
			return -1;

		}

	}


	/**
	 * Removes on the client the first link element whose href contains "kiosk.css" and the first
	 * whose href contains the applied theme name plus ".css". Should follow loadKioskCss:
	 * querySelector yields null when no link matches, and calling remove on it raises an error in
	 * the browser.
	 */
	public int removeKioskCss() {

		StringBuffer ErrString = new StringBuffer();
		int TransCount = 0, ReturnStatus = 0;


		try {
			TransCount = 0;

			if (!MainFrm.DTTObj.EnterProc("1F20AECD-6DB1-4634-BB9F-9083525BC625", "remove Kiosk Css", "", 3, "Custom Theme Manager"))
				return ReturnStatus;

			MainFrm.DTTObj.AddSubProc("3B7C7A80-8A97-4D83-BBE8-3C1C1C6C9617", "Qsurvey Classes.Execute On Client", "");
			MainFrm.DTTObj.AddParameter("3B7C7A80-8A97-4D83-BBE8-3C1C1C6C9617", "F2BDE8A9-48B2-42D5-B072-4D5B836793D7", "Command", new IDVariant("*document.querySelector('link[href*=\"kiosk.css\"]').remove()"));

			MainFrm.ExecuteOnClient(new IDVariant("*document.querySelector('link[href*=\"kiosk.css\"]').remove()").stringValue());

			MainFrm.DTTObj.AddSubProc("022249A8-87A2-468E-9E3C-214FD973FF7D", "Qsurvey Classes.Execute On Client", "");
			MainFrm.DTTObj.AddParameter("022249A8-87A2-468E-9E3C-214FD973FF7D", "46C3C5B6-D746-4295-A208-D73EB2EA89B6", "Command", IDL.FormatMessage(new IDVariant("*document.querySelector('link[href*=\"|1.css\"]').remove()"), jsEscape(APPLIEDTHEME)));

			// With APPLIEDTHEME "default" the selector matches hrefs containing "default.css"; the
			// name is escaped the same way as when loading.
			MainFrm.ExecuteOnClient(IDL.FormatMessage(new IDVariant("*document.querySelector('link[href*=\"|1.css\"]').remove()"), jsEscape(APPLIEDTHEME)).stringValue());

			MainFrm.DTTObj.ExitProc("1F20AECD-6DB1-4634-BB9F-9083525BC625", "remove Kiosk Css", "", 3, "Custom Theme Manager");
			return ReturnStatus;

		} catch (Exception e) {
			MainFrm.DTTObj.AddException("1F20AECD-6DB1-4634-BB9F-9083525BC625", "remove Kiosk Css", "", e);
			MainFrm.ErrObj.ProcError("CustomThemeManager", "removeKioskCss", e);
			MainFrm.DTTObj.ExitProc("1F20AECD-6DB1-4634-BB9F-9083525BC625", "remove Kiosk Css", "", 3, "Custom Theme Manager");
			return -1;

		}

	}


	private static IDVariant jsEscape(IDVariant value) {
		String s = (value == null) ? "" : value.stringValue();
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (c < 0x20 || c == '\\' || c == '\'' || c == '"' || c == '<' || c == '>' || c == '&' || c == '\u2028' || c == '\u2029')
				sb.append(String.format("\\u%04x", (int) c));
			else
				sb.append(c);
		}
		return new IDVariant(sb.toString());
	}


	/**
	 * Returns the relative path of the main style sheet; when EnterProc refuses or an exception
	 * occurs it returns an empty IDVariant instead.
	 */
	private IDVariant getMainCssFilePath() {

		StringBuffer ErrString = new StringBuffer();
		int TransCount = 0, ReturnStatus = 0;


		try {
			TransCount = 0;

			if (!MainFrm.DTTObj.EnterProc("14A9535E-FE03-4B45-B654-BE6458A46655", "get Main Css File Path", "", 2, "Custom Theme Manager"))
				return  new IDVariant();

			MainFrm.DTTObj.AddReturn("64B82CD6-89F7-4F6C-85E0-B5538B63B3AD", "RETURN C\"kioskcss/kiosk.css\"", "", new IDVariant("kioskcss/kiosk.css"));

			MainFrm.DTTObj.ExitProc("14A9535E-FE03-4B45-B654-BE6458A46655", "get Main Css File Path", "Describe what this procedure is used for", 2, "Custom Theme Manager");
			return new IDVariant("kioskcss/kiosk.css");

		} catch (Exception e) {
			MainFrm.DTTObj.AddException("14A9535E-FE03-4B45-B654-BE6458A46655", "get Main Css File Path", "", e);
			MainFrm.ErrObj.ProcError("CustomThemeManager", "getMainCssFilePath", e);
			MainFrm.DTTObj.ExitProc("14A9535E-FE03-4B45-B654-BE6458A46655", "get Main Css File Path", "", 2, "Custom Theme Manager");
			return  new IDVariant();

		}

	}


	/**
	 * Formats APPLIEDTHEME into "kioskcss/themes/|1.css", so "blue" gives
	 * "kioskcss/themes/blue.css" and an empty theme gives "kioskcss/themes/.css". Returns an empty
	 * IDVariant when EnterProc refuses or an exception occurs.
	 */
	private IDVariant getAppliedStyleCssFilePath() {

		StringBuffer ErrString = new StringBuffer();
		int TransCount = 0, ReturnStatus = 0;


		try {
			TransCount = 0;

			if (!MainFrm.DTTObj.EnterProc("B0060D67-C7F7-4444-B914-295C2F12045B", "get Applied Style Css File Path", "returns a relative path to the customized css file", 2, "Custom Theme Manager"))
				return  new IDVariant();

			IDVariant appliedStyleCssFilePath = new IDVariant(0, 5);

			MainFrm.DTTObj.AddAssign("45A0EFB8-E858-4290-8D76-5E08D825099C", "applied Style Css File Path := \"\"", "", appliedStyleCssFilePath);
			MainFrm.DTTObj.AddAssignNewValue("45A0EFB8-E858-4290-8D76-5E08D825099C", "8D97CD85-16D8-4223-8890-23119501DDE1", appliedStyleCssFilePath);

			MainFrm.DTTObj.AddAssign("AD947D40-54F6-4193-B083-F4618290C9B3", "applied Style Css File Path := Format Message (\"kioskcss/themes/|1.css\", Applied Theme, ??, ??, ??, ??)", "", appliedStyleCssFilePath);
			MainFrm.DTTObj.AddToken("AD947D40-54F6-4193-B083-F4618290C9B3", "0449F4F4-A45B-4C40-8A05-BF22A028E910", 1376256, "Applied Theme", APPLIEDTHEME);
			appliedStyleCssFilePath = IDL.FormatMessage(new IDVariant("kioskcss/themes/|1.css"), APPLIEDTHEME);
			MainFrm.DTTObj.AddAssignNewValue("AD947D40-54F6-4193-B083-F4618290C9B3", "8D97CD85-16D8-4223-8890-23119501DDE1", appliedStyleCssFilePath);

			MainFrm.DTTObj.AddReturn("1064E580-7F4A-49B2-9C0A-791712DE2EC7", "RETURN applied Style Css File Path", "", appliedStyleCssFilePath);

			MainFrm.DTTObj.ExitProc("B0060D67-C7F7-4444-B914-295C2F12045B", "get Applied Style Css File Path", "returns a relative path to the customized css file", 2, "Custom Theme Manager");
			return appliedStyleCssFilePath;

		} catch (Exception e) {
			MainFrm.DTTObj.AddException("B0060D67-C7F7-4444-B914-295C2F12045B", "get Applied Style Css File Path", "returns a relative path to the customized css file", e);
			MainFrm.ErrObj.ProcError("CustomThemeManager", "getAppliedStyleCssFilePath", e);
			MainFrm.DTTObj.ExitProc("B0060D67-C7F7-4444-B914-295C2F12045B", "get Applied Style Css File Path", "returns a relative path to the customized css file", 2, "Custom Theme Manager");
			return  new IDVariant();

		}
	}

}
