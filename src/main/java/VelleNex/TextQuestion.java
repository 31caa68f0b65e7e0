/*
 * Defines a Question subtype for free-text answers. It sets the question type to 1 on init and
 * reports fixed UI values: a custom data visual style, field height 250, field type 5 and mask
 * "=". computeInfoForChart turns the stored text answers for this question into chart rows. Class
 * metadata is built once into a static shared by all instances. SetMainFrm must run before the six
 * traced procedures (OnInit, the four getters and computeInfoForChart), because they read DTTObj
 * and ErrObj from the main frame. Each of them reports entry and exit to DTTObj, sends exceptions
 * to ErrObj.ProcError and returns an empty value or null instead of rethrowing.
 */
package VelleNex;

import com.progamma.IDArray;
import com.progamma.IDCachedRowSet;
import com.progamma.IDConnection;
import com.progamma.IDL;
import com.progamma.IDMap;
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

public class TextQuestion extends Question {

	/**
	 * Assigned only while still null, so the first main frame passed to SetMainFrm stays for the
	 * object's lifetime; later calls can only replace IMDB.
	 */
	private MyWebEntryPoint MainFrm;

	/**
	 * Replaced by SetMainFrm whenever a database object with a larger DBSize arrives, even though
	 * MainFrm itself is kept.
	 */
	private IMDBObj IMDB;

	/**
	 * Read by the class factory: while null, CreateTextQuestion calls the constructor directly;
	 * once set through SetClassName, creation goes through the application or a named component.
	 */
	private static String ClassName = null;

	/**
	 * Added to BASE_VARS when sizing aVars, so with 0 here the array gets 0 + 11 = 11 slots.
	 */
	public static int MAX_VARS = 0;

	/**
	 * Also copied into the metadata as BaseProps, so the value array and the metadata agree on the
	 * base property count.
	 */
	public static int BASE_VARS = 11;

	public static int BASE_COLLS = 1;

	/**
	 * Built lazily by GetDOMD_TextQuestion and then shared by every instance; property concepts
	 * set later through SetPropertyConcept change it for all of them.
	 */
	private static DOMDObj MDOTextQuestion;

	/*----------------------------------------------------------------------*/
	public static void ImdbInit(IMDBObj IMDB) {
	}
	/**
	 * Leaves MainFrm and IMDB unset; the main-frame getters return null until SetMainFrm is
	 * called.
	 */
	public TextQuestion() {
	}
	/*----------------------------------------------------------------------*/
	public TextQuestion(MyWebEntryPoint w, IMDBObj imdb) {
		// If a mainfrm is supplied initialize the object
		if (w != null)
			SetMainFrm(w, imdb);
	}
	/*----------------------------------------------------------------------*/
	public void SetMainFrm(Object mainfrm, Object imdb) {
		// If this mainfrm has been already init return
		// Check to see if IMDB has changed
		boolean IMDBChanged = (imdb != null && (IMDB == null || ((IMDBObj) imdb).DBSize() > IMDB.DBSize()));
		// Repeats setup only when no main frame is stored yet or the new database object is
		// larger; e.g. stored DBSize 10 with a new one of 12 continues, while an equal 10 returns
		// here.
		if (MainFrm != null && IMDBChanged == false)
			return;

		// Set super tree root
		if (MainFrm == null)
			MainFrm = (MyWebEntryPoint) mainfrm;

		// Set IMDB
		IMDB = (IMDBObj) imdb;

		// Allocate the property values on first use
		if (aVars == null) {
			// Guarded by the null check so a second SetMainFrm, triggered by a larger IMDB, keeps
			// the property values already stored.
			aVars = new IDVariant[MAX_VARS + BASE_VARS];
			// Runs only together with the first allocation, so metadata-driven initialization
			// happens once per object.
			MyMDOInit.Initialize(this);
		}

		// Set mainfrm and imdb for all the collections
		DOMDObj MD = GetMD();
		// Collection indexes are 1-based and run up to GetNumColl, so the loop does nothing when
		// the metadata reports no collections.
		for (int i = 1; i <= MD.GetNumColl(); i++) {
			IDCollection c = this.GetCollByIndex(i);
			c.set_MainFrm(MainFrm);
			// Passes the raw imdb argument on, which is the same object just cast into the IMDB
			// field.
			c.set_imdb(imdb);
		}
		// Pass to BASE class
		super.SetMainFrm(mainfrm, imdb);
	}
	/*----------------------------------------------------------------------*/
	public Object GetMainFrm() {
		// Null until SetMainFrm has stored a main frame.
		return MainFrm;
	}
	/*----------------------------------------------------------------------*/
	public IDDocHelper GetDocHelper() {
		// Without a main frame there is no document helper, so callers must handle null.
		if (MainFrm != null)
			return MainFrm.DocHelper;
		return null;
	}
	/*----------------------------------------------------------------------*/
	public Object GetIMDB() {
		return IMDB;
	}
	// Section: Application
	/*----------------------------------------------------------------------*/
	public void RefreshUI() {
		// Only raises a flag on the main frame; with no main frame the request is silently
		// dropped.
		if (MainFrm != null)
			MainFrm.set_RefreshUI(true);
	}
	/*----------------------------------------------------------------------*/
	public LinkedList GetModifiedList() {
		// Hands out the main frame's own list field, or null when no main frame is set.
		if (MainFrm != null)
			return MainFrm.DOModifiedList;
		return null;
	}
	/*----------------------------------------------------------------------*/
	public HashMap GetSchemaCache() {
		// Same pattern as GetModifiedList: the main frame's field or null.
		if (MainFrm != null)
			return MainFrm.SchemaCache;
		return null;
	}
	/*----------------------------------------------------------------------*/
	public IDConnection GetDBObj(boolean Open) {
		return super.GetDBObj(Open);
	}
	// Section: MetaData

	/*----------------------------------------------------------------------*/
	public static synchronized DOMDObj GetDOMD_TextQuestion() {
		// Metadata is built only once
		if (MDOTextQuestion != null) {
			// The method is synchronized, so concurrent first callers wait and the metadata is
			// built only once.
			return MDOTextQuestion;
		}
		// Stored in the static before its fields are filled; other callers go through this
		// synchronized method, so they wait until setup ends.
		MDOTextQuestion = new DOMDObj();

		MDOTextQuestion.ObjTag = "TextQuestion";
		MDOTextQuestion.ObjGUID = "E13545DC-38DA-49F2-95D9-4FDD429DDC57";
		MDOTextQuestion.UIName = "Text Question";

		MDOTextQuestion.Services = 1;
		// Taken from the same constants that size aVars, keeping metadata counts and the value
		// array in step.
		MDOTextQuestion.BaseProps = BASE_VARS;
		MDOTextQuestion.BaseOtherProps = 1;
		MDOTextQuestion.BaseColls = BASE_COLLS;

		// Base metadata stays unset if it can't be loaded
		try {
			// Links the Question metadata as the base of this class.
			MDOTextQuestion.BaseMD = MyMDOInit.GetMetaData("Question");
		} catch (Exception ex) {
		}

		// Props

		MDOTextQuestion.SetNumProp(0);

		// Other Props

		MDOTextQuestion.SetNumOtherProp(0);

		// Collections

		MDOTextQuestion.SetNumColl(0);

		// This class adds no properties, other properties or collections of its own; everything
		// comes from the base metadata.
		return MDOTextQuestion;
	}

	/* Returns the Meta Data object for the current Class */
	/*----------------------------------------------------------------------*/
	public DOMDObj GetMD() {
		// Each call fetches the shared static metadata and passes it, with the current main frame,
		// through IOTConnector.InitMetadata before returning it.
		DOMDObj md = GetDOMD_TextQuestion();
		IOTConnector.InitMetadata(this.GetMainFrm(), md);
		return md;
	}
	/*----------------------------------------------------------------------*/
	public DOMDObj GetMD(String ClassName) {
		try {
			// Looks up metadata for any class by name; a failure is logged to standard error and
			// becomes null.
			return MyMDOInit.GetMetaData(ClassName);
		} catch (Exception ex) {
			System.err.println("[TextQuestion.GetMD] Exception while computing MetaData: " + ex);
			return null;
		}
	}
	/*----------------------------------------------------------------------*/
	public IDDocument CreateDocument(String ClassName) {
		try {
			// Tries the MyMDOInit factory first and falls back to the main frame's factory only
			// when that yields null and a main frame exists.
			com.progamma.doc.IDDocument d = MyMDOInit.CreateDocument(ClassName);
			if (d == null && MainFrm != null)
				d = MainFrm.CreateDocument(ClassName);
			// If both factories give null, this call throws, and the catch below turns that into a
			// logged null result.
			d.SetMainFrm(MainFrm, IMDB);
			return d;
		} catch (Exception ex) {
			System.err.println("[TextQuestion.CreateDocument] Exception while creating document: " + ex);
			return null;
		}
	}
	// Section: Object Initialization
	/*----------------------------------------------------------------------*/
	public void InitDefaults() {
		super.InitDefaults();
	}
	/*----------------------------------------------------------------------*/
	public void Init() throws Exception {
		// Defaults are applied before MDOInit.Init, so the metadata-driven initialization runs
		// after them.
		InitDefaults();

		// Run init procedure: it will init all the properties and collections from metadata
		MDOInit.Init(this);
	}
	// Section: Properties
	/*----------------------------------------------------------------------*/
	public void SetPropByIndex(int Idx, IDVariant NewValue) {
		super.SetPropByIndex(Idx, NewValue);
	}
	// Section: Other Properties
	/*----------------------------------------------------------------------*/
	public Object GetOtherPropByIndex(int Idx) {
		return super.GetOtherPropByIndex(Idx);
	}
	/*----------------------------------------------------------------------*/
	public void SetOtherPropByIndex(int Idx, Object NewValue) {
		// The switch has only a default branch, so every index is handled by the base class.
		switch (Idx) {
			default:
				super.SetOtherPropByIndex(Idx, NewValue);
				break;
		}
	}
	// Section: Collections
	/*----------------------------------------------------------------------*/
	public IDCollection GetCollByIndex(int Idx) {
		return super.GetCollByIndex(Idx);
	}
	// Section: Database
	/*----------------------------------------------------------------------*/
	public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias, LinkedList ColAssignment) {
		super.GetMasterQuery(SqlText, MasterTableAlias, ColAssignment);
	}
	/*----------------------------------------------------------------------*/
	public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc) {
		String SqlText[] = new String[6];
		if (SqlText[0] == null) {
			super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);
			return;
		}
		StringBuffer SQL = new StringBuffer();
		for (int i = 0; i < 6; i++) {
			if (SqlText[i] == null)
				continue;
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

		SQLStmt.set(new IDVariant(SQL.toString()));
	}
	// Section: Defaults & Validation
	/*----------------------------------------------------------------------*/
	public void InternalValidate(int Reason, IDVariant bError) {
		// Validation is done entirely by MDOInit for this class; bError is the out-parameter it
		// reports through.
		MDOInit.InternalValidate(this, Reason, bError);
	}
	// Section: MetaData Reflexion
	/*----------------------------------------------------------------------*/
	public String GetDBExpr(int PropIdx) {
		return super.GetDBExpr(PropIdx);
	}
	// Section: Class Factory
	/*----------------------------------------------------------------------*/
	public static TextQuestion CreateTextQuestion() {
		// Shorthand for a factory call with no main frame or database object.
		return CreateTextQuestion(null, null);
	}
	/*----------------------------------------------------------------------*/
	public static TextQuestion CreateTextQuestion(Object mainfrm, Object imdb) {
		return CreateTextQuestion(mainfrm, imdb, null);
	}
	/*----------------------------------------------------------------------*/
	public static TextQuestion CreateTextQuestion(Object mainfrm, Object imdb, Object mainfrmCF) {
		TextQuestion newobj = null;

		// Direct construction; with a null mainfrm the constructor skips SetMainFrm and the object
		// is returned uninitialized.
		if (ClassName == null) {

			newobj = new TextQuestion((MyWebEntryPoint) mainfrm, (IMDBObj) imdb);
		} else {

			// Create component
			if (mainfrm == null)
				mainfrm = mainfrmCF;
			if (mainfrm != null) {
				IWebEntryPoint app = ((IWebEntryPoint) mainfrm).GetApplication();
				// A name without a dot is resolved by the application itself.
				if (ClassName.lastIndexOf('.') == -1) {

					newobj = (TextQuestion) app.CreateDocument(ClassName);
				} else {

					// The part before the last dot names the component and the rest names the
					// document, e.g. "Pkg.Cls" (last dot at index 3) gives "Pkg" and "Cls".
					String CompNameSpace = ClassName.substring(0, ClassName.lastIndexOf('.'));
					WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
					if (cmp != null) {
						newobj = (TextQuestion) cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.') + 1));
					} else {

						// A missing component is reported to the application's debug trace
						// together with the requested class name, and the factory returns null.
						app.getDTTObj().AddMsg(1, "", 191, "CreateTextQuestion",
								"Can\'t find component " + CompNameSpace + " while handling TextQuestion class factory");
						app.getDTTObj().AddParameter("", "", "ClassName", ClassName);
					}
				}
			}
		}

		return newobj;
	}
	// Section: Static Members

	/*----------------------------------------------------------------------*/
	public synchronized static void SetClassName(String cn) {
		// Synchronized setter for the static consulted by every later CreateTextQuestion call.
		ClassName = cn;
	}

	/*----------------------------------------------------------------------*/
	public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept) {
		// Writes into the shared static metadata, so the concept change is seen by all instances;
		// the property object itself is locked during the write.
		DOMDObj MD = GetDOMD_TextQuestion();
		DOMDProp MPR = MD.GetProp(PropIdx.intValue());
		synchronized (MPR) {
			MPR.Concept = Concept.stringValue();
		}

	}
	/*..........................................................................*/
	public WebForm Show(int OpenAs) {
		// The form name starts from the metadata and may be changed by OnShow before use.
		DOMDObj MD = GetMD();
		IDVariant ClassName = new IDVariant(MD.FormName);

		// The event handler can change the form name
		OnShow(ClassName);

		// An empty form name means nothing is opened and null is returned.
		if (ClassName.stringValue().length() > 0) {
			return WebForm.NewInstance((WebEntryPoint) (this.GetMainFrm()), (IMDBObj) (this.GetIMDB()),
					ClassName.stringValue(), OpenAs, this);
		}
		return null;
	}
	/**
	 * Uses instanceof, so subclasses also count and null yields false.
	 */
	public static boolean IsMyInstance(Object obj) {
		// Returns true if the supplied object is an instance of this class
		return obj instanceof TextQuestion;
	}
	/**
	 * The short name drops the package and the dot after it. For example,
	 * "VelleNex.TextQuestion" cut at 8 + 1 = 9 gives "TextQuestion".
	 */
	public static String GetClassName(boolean FullName) {
		// Return class name
		return FullName ? TextQuestion.class.getName() : 
			(Glb.ClassWithPackage(TextQuestion.class) ? TextQuestion.class.getName().substring(TextQuestion.class.getPackage().getName().length() + 1) : 
				TextQuestion.class.getName());
	}
	// Section: Events
	/*----------------------------------------------------------------------*/
	public void OnDuplicate(IDDocument SourceDocument) {
		super.OnDuplicate(SourceDocument);
	}
	/*----------------------------------------------------------------------*/
	public void OnGetNamedPropertyValue(IDVariant PropertyName, IDVariant PropertyValue) {
		super.OnGetNamedPropertyValue(PropertyName, PropertyValue);
	}

	
	/*----------------------------------------------------------------------*/
	// Proc: Question::On Init
	public void OnInit() {
		// Local Variables
		StringBuffer SQL = new StringBuffer();
		int TransCount = 0; 
		int ReturnStatus = 0;

		// Any exception below is logged to DTTObj and ErrObj and the method returns normally, so
		// callers are not told that init failed.
		try {

			// Initialize
			TransCount = 0;

			// Enter Procedure: On Init
			if (!this.MainFrm.DTTObj.EnterProc("FE71D8FA-45EC-4BF9-8882-97DADEEC0642", "On Init", "", 0, "Text Question"))
				return;

			// Action
			this.MainFrm.DTTObj.AddSubProc("30AF4894-516E-40D2-94A0-9030A2159D14", "Question.On Init", ""); 
			// The base initialization runs before the type is assigned, so the assignment below is
			// the last word on QUESTIONTYPE in this method.
			super.OnInit();
			
			//Assegna tipo domanda
			//Questiontype := casella di testo
			
			this.MainFrm.DTTObj.AddAssign("7FD4E1E9-82BE-4AC8-B569-986EE809040B", "Questiontype := casella di testo", "", this.getQUESTIONTYPE());   
			// Create constant
			this.MainFrm.DTTObj.AddToken("7FD4E1E9-82BE-4AC8-B569-986EE809040B", "62BE82FD-2DB8-4FE3-86AB-95C735638876", 0x90000, "casella di testo", new IDVariant(1L));
			// The trace records the old value before this line and the new value right after it.
			this.setQUESTIONTYPE(new IDVariant(1L));	
			this.MainFrm.DTTObj.AddAssignNewValue("7FD4E1E9-82BE-4AC8-B569-986EE809040B", "08959AAF-E665-4662-BDB3-B111A83C5BAB", this.getQUESTIONTYPE());
			
			// Exit procedure: On Init
			this.MainFrm.DTTObj.ExitProc("FE71D8FA-45EC-4BF9-8882-97DADEEC0642", "On Init", "", 0, "Text Question");

		} catch (Exception _e) {
			// Exception Handling
			this.MainFrm.DTTObj.AddException("FE71D8FA-45EC-4BF9-8882-97DADEEC0642", "On Init", "", _e);
			this.MainFrm.ErrObj.ProcError("TextQuestion", "OnInit", _e);

			// Exit procedure: On Init
			this.MainFrm.DTTObj.ExitProc("FE71D8FA-45EC-4BF9-8882-97DADEEC0642", "On Init", "", 0, "Text Question");
		}

	}
	/*..........................................................................*/
	// Func: TextQuestion::Get Visual Style
	public IDVariant GetVisualStyle() {
		// Local Variables
		StringBuffer SQL = new StringBuffer();
		int TransCount = 0; 
		int ReturnStatus = 0;

		// When EnterProc returns false the body is skipped and an empty IDVariant is returned
		// instead of the style.
		try {

			// Initialize
			TransCount = 0;

			// Enter Procedure: Get Visual Style
			if (!this.MainFrm.DTTObj.EnterProc("0B0E6280-CA63-4A45-A76E-6B6ADA6632A1", "Get Visual Style", "", 2, "Text Question"))
				return new IDVariant();

			// Action

			// Return procedure: RETURN Custom Data Style
			this.MainFrm.DTTObj.AddReturn("F2E2A16B-0B4F-49BB-9EAA-400F53C54C28", "RETURN Custom Data Style", "", new IDVariant(new IDVariant(MyGlb.VIS_CUSTDATASTYL), 1));

			// Exit procedure: Get Visual Style
			this.MainFrm.DTTObj.ExitProc("0B0E6280-CA63-4A45-A76E-6B6ADA6632A1", "Get Visual Style", "Describe what this procedure is used for", 2, "Text Question");
			// Built anew rather than reusing the object passed to AddReturn, but carries the same
			// style value with the same second constructor argument.
			return new IDVariant(new IDVariant(MyGlb.VIS_CUSTDATASTYL), 1);

		} catch (Exception _e) {
			// Exception Handling
			this.MainFrm.DTTObj.AddException("0B0E6280-CA63-4A45-A76E-6B6ADA6632A1", "Get Visual Style", "", _e);
			this.MainFrm.ErrObj.ProcError("TextQuestion", "GetVisualStyle", _e);

			// Exit procedure: Get Visual Style
			this.MainFrm.DTTObj.ExitProc("0B0E6280-CA63-4A45-A76E-6B6ADA6632A1", "Get Visual Style", "", 2, "Text Question");
			// An empty IDVariant signals failure; callers can't tell it apart from the EnterProc
			// early return.
			return new IDVariant();
		}

	}
	/*..........................................................................*/
	// Func: TextQuestion::get Field Height
	public IDVariant getFieldHeight() {
		// Local Variables
		StringBuffer SQL = new StringBuffer();
		int TransCount = 0; 
		int ReturnStatus = 0;

		try {

			// Initialize
			TransCount = 0;

			// Enter Procedure: get Field Height
			if (!this.MainFrm.DTTObj.EnterProc("A8E80968-AC34-466F-BFBA-9C11BD1C8B22", "get Field Height", "", 2, "Text Question"))
				return new IDVariant();

			// Action

			// Return procedure: RETURN C250
			this.MainFrm.DTTObj.AddReturn("56E87934-8FBF-4197-AF52-2EE4C6AD7EB8", "RETURN C250", "", new IDVariant(250L));

			// Exit procedure: get Field Height
			this.MainFrm.DTTObj.ExitProc("A8E80968-AC34-466F-BFBA-9C11BD1C8B22", "get Field Height", "Describe what this procedure is used for", 2, "Text Question");
			// The height is a fixed 250 for every text question.
			return new IDVariant(250L);

		} catch (Exception _e) {
			// Exception Handling
			this.MainFrm.DTTObj.AddException("A8E80968-AC34-466F-BFBA-9C11BD1C8B22", "get Field Height", "", _e);
			this.MainFrm.ErrObj.ProcError("TextQuestion", "getFieldHeight", _e);

			// Exit procedure: get Field Height
			this.MainFrm.DTTObj.ExitProc("A8E80968-AC34-466F-BFBA-9C11BD1C8B22", "get Field Height", "", 2, "Text Question");
			return new IDVariant();
		}

	}
	/*..........................................................................*/
	// Func: TextQuestion::get Field Type
	public IDVariant getFieldType() {
		// Local Variables
		StringBuffer SQL = new StringBuffer();
		int TransCount = 0; 
		int ReturnStatus = 0;

		try {

			// Initialize
			TransCount = 0;

			// Enter Procedure: get Field Type
			if (!this.MainFrm.DTTObj.EnterProc("4EBB8474-432D-408D-B1A6-5AA48E9D66B2", "get Field Type", "", 2, "Text Question"))
				return new IDVariant();

			// Action

			// Return procedure: RETURN Character
			this.MainFrm.DTTObj.AddReturn("338A4C89-B192-47BD-8C8B-0C8D1E2E000F", "RETURN Character", "", new IDVariant(5L));

			// Exit procedure: get Field Type
			this.MainFrm.DTTObj.ExitProc("4EBB8474-432D-408D-B1A6-5AA48E9D66B2", "get Field Type", "Describe what this procedure is used for", 2, "Text Question");
			// The field type is the constant 5, matching the value reported to the trace.
			return new IDVariant(5L);

		} catch (Exception _e) {
			// Exception Handling
			this.MainFrm.DTTObj.AddException("4EBB8474-432D-408D-B1A6-5AA48E9D66B2", "get Field Type", "", _e);
			this.MainFrm.ErrObj.ProcError("TextQuestion", "getFieldType", _e);

			// Exit procedure: get Field Type
			this.MainFrm.DTTObj.ExitProc("4EBB8474-432D-408D-B1A6-5AA48E9D66B2", "get Field Type", "", 2, "Text Question");
			return new IDVariant();
		}

	}
	/*..........................................................................*/
	// Func: TextQuestion::get Mask
	public IDVariant getMask() {
		// Local Variables
		StringBuffer SQL = new StringBuffer();
		int TransCount = 0; 
		int ReturnStatus = 0;

		try {

			// Initialize
			TransCount = 0;

			// Enter Procedure: get Mask
			if (!this.MainFrm.DTTObj.EnterProc("4A6BE525-CD7B-491C-9462-E7F11042D6B2", "get Mask", "", 2, "Text Question"))
				return new IDVariant();

			// Action

			// Return procedure: RETURN C"="
			this.MainFrm.DTTObj.AddReturn("B8693918-6100-4C42-A9CD-100684AC0FFE", "RETURN C\"=\"", "", new IDVariant("="));

			// Exit procedure: get Mask
			this.MainFrm.DTTObj.ExitProc("4A6BE525-CD7B-491C-9462-E7F11042D6B2", "get Mask", "Describe what this procedure is used for", 2, "Text Question");
			// The mask is the one-character string "="; the trace gets a separate IDVariant with
			// the same text.
			return new IDVariant("=");

		} catch (Exception _e) {
			// Exception Handling
			this.MainFrm.DTTObj.AddException("4A6BE525-CD7B-491C-9462-E7F11042D6B2", "get Mask", "", _e);
			this.MainFrm.ErrObj.ProcError("TextQuestion", "getMask", _e);

			// Exit procedure: get Mask
			this.MainFrm.DTTObj.ExitProc("4A6BE525-CD7B-491C-9462-E7F11042D6B2", "get Mask", "", 2, "Text Question");
			return new IDVariant();
		}

	}
	/*..........................................................................*/
	// Func: TextQuestion::compute Info For Chart
	public IDArray computeInfoForChart(IDVariant forSpecificEdition) {
		// Local Variables
		StringBuffer SQL = new StringBuffer();
		int TransCount = 0; 
		int ReturnStatus = 0;

		// Returns null both when EnterProc refuses entry and when any step below throws, and an
		// empty array when the query returns no rows.
		try {

			// Initialize
			TransCount = 0;

			// Enter Procedure: compute Info For Chart
			if (!this.MainFrm.DTTObj.EnterProc("4D4C5787-B3B6-4A72-BA86-46997D45F728", "compute Info For Chart", "", 2, "Text Question"))
				return null;

			// Procedure Params
			this.MainFrm.DTTObj.AddParameter("4D4C5787-B3B6-4A72-BA86-46997D45F728", "71BD0242-D61F-43A6-A61F-AC36484BB15C", "for Specific Edition", forSpecificEdition);

			// -- local variable declaration 
			IDArray v_IDA = null;

			// Assignment
			this.MainFrm.DTTObj.AddAssign("8E8E2667-F7BC-4A15-A11A-14317351770C", "ida := new ()", "", v_IDA);
			// Collects one map per answer row, stored at indexes 0, 1, 2 in row order.
			v_IDA = new IDArray();
			this.MainFrm.DTTObj.AddAssignNewValue("8E8E2667-F7BC-4A15-A11A-14317351770C", "46B83C29-4192-4883-A1D1-D9601191FF93", v_IDA);

			// -- local variable declaration 
			IDMap v_EDITIOANALYZ = null;

			// Assignment
			this.MainFrm.DTTObj.AddAssign("49D79F24-291D-45AD-92C8-466F75BB87A1", "editions Analyzed := new ()", "", v_EDITIOANALYZ);
			// Records which edition IDs have been seen; only key presence is tested, so the stored
			// value doesn't matter.
			v_EDITIOANALYZ = new IDMap();
			this.MainFrm.DTTObj.AddAssignNewValue("49D79F24-291D-45AD-92C8-466F75BB87A1", "C745CF80-42CD-41F8-A8A7-C00F736F2794", v_EDITIOANALYZ);

			// -- local variable declaration 
			IDVariant v_EDITIOCOUNTE = new IDVariant(0,1);

			// Assignment
			this.MainFrm.DTTObj.AddAssign("92459612-A1B7-4963-BB0E-6446AABD754E", "edition Counter := 0", "", v_EDITIOCOUNTE);
			// Starts at 0 so that the first distinct edition met is numbered 1.
			this.MainFrm.DTTObj.AddAssignNewValue("92459612-A1B7-4963-BB0E-6446AABD754E", "BD40C70A-0CB8-42A6-989D-9072AAC78348", v_EDITIOCOUNTE);

			// -- local variable declaration 
			IDVariant v_COUNTER = new IDVariant(0,1);

			// Assignment
			this.MainFrm.DTTObj.AddAssign("468D87C6-6849-4E9B-8DCF-5C1C1A08AB56", "counter := 0", "", v_COUNTER);
			// Array index for the next row; it is incremented only after each store.
			this.MainFrm.DTTObj.AddAssignNewValue("468D87C6-6849-4E9B-8DCF-5C1C1A08AB56", "48C54776-E261-43DB-850C-D52A675B97C7", v_COUNTER);

			// -- local variable declaration 
			int DTT_C2 = 0;

			// For Each
			this.MainFrm.DTTObj.AddForEach("4BCB7589-2BAF-45B5-807F-EFE5EC8FC7CC", "FOR EACH Answers ROW", "");

			// Get SQL string
			SQL = new StringBuffer();
			// Joins answers to their text, survey and edition rows for this question's ID and
			// orders them by edition date, so editions are numbered in date order. If
			// forSpecificEdition renders as an empty string, the first branch of the OR matches
			// every row; otherwise only rows whose edition ID equals it pass. All values are
			// rendered through IDL.CSql for the DBO connection.
			SQL.append("select " + "  C.SURVEDITTITL as SURVEDITTITL, " + "  C.SURVEEDITIID as SURVEEDITIID, " + "  B.TEXTANSWTEXT as TEXTANSWTEXT, " + "  D.SURVEYID as SURVEYID "
					+ "from " + "  QSU_ANSWERS A, " + "  QSU_TEXT_ANSWERS B, " + "  QSU_EDITIONS C, " + "  QSU_SURVEYS D " + "where A.ANSWERID = B.TEXTANSWERID " + "and   C.SURVEEDITIID = D.SURVEEDITIID "
					+ "and   D.SURVEYID = A.ANSWESURVEID " + "and   ((" + IDL.CSql(forSpecificEdition, 0, MainFrm.CustomQualibusObject.DBO()) + " = '' OR "
					+ IDL.CSql(forSpecificEdition, 0, MainFrm.CustomQualibusObject.DBO()) + " = convert(varchar,NULL)) OR ("
					+ IDL.CSql(forSpecificEdition, 0, MainFrm.CustomQualibusObject.DBO()) + " = C.SURVEEDITIID)) " + "and   (A.ANSWEQUESTID = "
					+ IDL.CSql(super.getID(), 0, MainFrm.CustomQualibusObject.DBO()) + ") " + "order by " + "  C.SURVEDITDATE ");
			this.MainFrm.DTTObj.AddToken("4BCB7589-2BAF-45B5-807F-EFE5EC8FC7CC", "4BCB7589-2BAF-45B5-807F-EFE5EC8FC7CC", 0, "SQL", SQL.toString());

			// Open Data Collection
			IDCachedRowSet C2 = MainFrm.CustomQualibusObject.DBO().OpenRS(SQL);
			// The row set is advanced once before reading, since the loop reads the current row
			// and moves only at its end; with no rows EOF stays true and the loop is skipped.
			if (!C2.EOF())
				C2.MoveNext();
			this.MainFrm.DTTObj.EndQuery("4BCB7589-2BAF-45B5-807F-EFE5EC8FC7CC");

			// Add Data Source
			this.MainFrm.DTTObj.AddDBDataSource(C2, SQL);

			while (!C2.EOF()) {
				DTT_C2++;
				// The debug trace can cut the loop short based on the running row count DTT_C2.
				if (!this.MainFrm.DTTObj.CheckLoop("4BCB7589-2BAF-45B5-807F-EFE5EC8FC7CC", DTT_C2))
					break;

				// if
				this.MainFrm.DTTObj.AddIf("C0BA4210-8E08-4CF1-AD03-EF485DDCCDF8", "IF C! (editions Analyzed.Contains Key (Answer Survey Edition ID))", "");
				this.MainFrm.DTTObj.AddToken("C0BA4210-8E08-4CF1-AD03-EF485DDCCDF8", "6A678829-3F64-4FA6-AD97-F78E902E90C3", 0x150000, "Survey Edition ID", C2.Get("SURVEEDITIID"));
				// Only the first row of each edition increments the counter; e.g. rows with
				// editions E1, E1, E2 get edition numbers 1, 1, 2.
				if (!v_EDITIOANALYZ.ContainsKey(C2.Get("SURVEEDITIID"))) {
					this.MainFrm.DTTObj.EnterIf("C0BA4210-8E08-4CF1-AD03-EF485DDCCDF8", "IF C! (editions Analyzed.Contains Key (Answer Survey Edition ID))", "");

					this.MainFrm.DTTObj.AddSubProc("9DA8D75B-8652-4121-9EF2-057DF14C62F7", "editions Analyzed.Set Value", "");
					this.MainFrm.DTTObj.AddParameter("9DA8D75B-8652-4121-9EF2-057DF14C62F7", "41231F8B-C8C0-456A-8E89-D1742B5554F5", "Key", C2.Get("SURVEEDITIID"));
					this.MainFrm.DTTObj.AddParameter("9DA8D75B-8652-4121-9EF2-057DF14C62F7", "1958E314-F2CD-4B2A-BF1D-E4C8FFDC325E", "Value", new IDVariant(-1L));
					// The -1 is just a marker; later rows only check that the key exists.
					v_EDITIOANALYZ.set_Value(C2.Get("SURVEEDITIID"), new IDVariant(-1L));

					this.MainFrm.DTTObj.AddAssign("2E894E7A-E949-4692-9F47-2D96783FFF3C", "edition Counter := edition Counter + 1", "", v_EDITIOCOUNTE);
					this.MainFrm.DTTObj.AddToken("2E894E7A-E949-4692-9F47-2D96783FFF3C", "BD40C70A-0CB8-42A6-989D-9072AAC78348", 0x150000, "edition Counter", v_EDITIOCOUNTE);
					// IDL.Add returns a new value, which is reassigned to the counter variable.
					v_EDITIOCOUNTE = IDL.Add(v_EDITIOCOUNTE, new IDVariant(1L));
					this.MainFrm.DTTObj.AddAssignNewValue("2E894E7A-E949-4692-9F47-2D96783FFF3C", "BD40C70A-0CB8-42A6-989D-9072AAC78348", v_EDITIOCOUNTE);

				}
				this.MainFrm.DTTObj.EndIfBlk("C0BA4210-8E08-4CF1-AD03-EF485DDCCDF8");

				// -- local variable declaration 
				IDVariant v_COMPEDITTEXT = null;

				// Assignment
				this.MainFrm.DTTObj.AddAssign("43A58963-832E-4D81-8B5C-3F13E2042AAD",
						"computed Edition Text := Format Message (\"|2\", edition Counter, Answer Survey Edition Title, ??, ??, ??)", "", v_COMPEDITTEXT);
				this.MainFrm.DTTObj.AddToken("43A58963-832E-4D81-8B5C-3F13E2042AAD", "BD40C70A-0CB8-42A6-989D-9072AAC78348", 0x150000, "edition Counter", v_EDITIOCOUNTE);
				this.MainFrm.DTTObj.AddToken("43A58963-832E-4D81-8B5C-3F13E2042AAD", "8D78F8A7-352F-4A6D-B1CD-24A9F2482D6D", 0x150000, "Survey Edition Title", C2.Get("SURVEDITTITL"));
				// Combines the edition number and the edition title through the "|2" pattern; the
				// result is stored under the "Edition" key.
				v_COMPEDITTEXT = IDL.FormatMessage(new IDVariant("|2"), v_EDITIOCOUNTE, C2.Get("SURVEDITTITL"));
				this.MainFrm.DTTObj.AddAssignNewValue("43A58963-832E-4D81-8B5C-3F13E2042AAD", "C7165194-D5B2-4104-A927-4B28B874CF62", v_COMPEDITTEXT);

				// -- local variable declaration 
				IDMap v_DATA = null;

				// Assignment
				this.MainFrm.DTTObj.AddAssign("29216439-ECAE-4737-8166-75EA95DCFF7E", "data := new ()", "", v_DATA);
				// A fresh map for each row, so array entries don't share state.
				v_DATA = new IDMap();
				this.MainFrm.DTTObj.AddAssignNewValue("29216439-ECAE-4737-8166-75EA95DCFF7E", "DC0D674F-B26D-4607-A004-91EC37E8E8DC", v_DATA);

				this.MainFrm.DTTObj.AddSubProc("BB963E3F-DDBF-44CE-A922-88AB724C2FF0", "data.Set Value", "");
				this.MainFrm.DTTObj.AddParameter("BB963E3F-DDBF-44CE-A922-88AB724C2FF0", "F3359A09-2E6B-4BEB-AEC1-409A6FB8D713", "Key", new IDVariant("question"));
				this.MainFrm.DTTObj.AddParameter("BB963E3F-DDBF-44CE-A922-88AB724C2FF0", "785A2C2F-C087-4D1F-BD28-8A9A5474E57B", "Value", super.getQUESTIONTEXT());
				// The question text is the same for every row; only the answer and edition fields
				// vary.
				v_DATA.set_Value(new IDVariant("question"), super.getQUESTIONTEXT());

				this.MainFrm.DTTObj.AddSubProc("45EC2727-1A02-466C-9C49-98991A13B74C", "data.Set Value", "");
				this.MainFrm.DTTObj.AddParameter("45EC2727-1A02-466C-9C49-98991A13B74C", "65A13383-9263-42D8-926C-36E6FB5A9315", "Key", new IDVariant("Answer"));
				this.MainFrm.DTTObj.AddParameter("45EC2727-1A02-466C-9C49-98991A13B74C", "0D4CCBDB-EF0E-45C9-BB0B-EBD8D3F1A64D", "Value", C2.Get("TEXTANSWTEXT"));
				v_DATA.set_Value(new IDVariant("Answer"), C2.Get("TEXTANSWTEXT"));

				this.MainFrm.DTTObj.AddSubProc("297267B2-7E10-45F6-B2D3-1F6A1CA36BB8", "data.Set Value", "");
				this.MainFrm.DTTObj.AddParameter("297267B2-7E10-45F6-B2D3-1F6A1CA36BB8", "D7255CB0-804F-41C4-9E9D-85DB37324A0F", "Key", new IDVariant("Edition"));
				this.MainFrm.DTTObj.AddParameter("297267B2-7E10-45F6-B2D3-1F6A1CA36BB8", "20F78640-8D3B-4807-81C6-9897C76C1BF9", "Value", v_COMPEDITTEXT);
				v_DATA.set_Value(new IDVariant("Edition"), v_COMPEDITTEXT);

				this.MainFrm.DTTObj.AddSubProc("999E0262-C616-466D-985F-3F20DF934CDC", "data.Set Value", "");
				this.MainFrm.DTTObj.AddParameter("999E0262-C616-466D-985F-3F20DF934CDC", "D18EF54A-0561-4DAF-8CCD-CBFC53A24189", "Key", new IDVariant("EditionID"));
				this.MainFrm.DTTObj.AddParameter("999E0262-C616-466D-985F-3F20DF934CDC", "148C9205-A529-43BC-8420-F469F293B60C", "Value", C2.Get("SURVEEDITIID"));
				v_DATA.set_Value(new IDVariant("EditionID"), C2.Get("SURVEEDITIID"));

				this.MainFrm.DTTObj.AddSubProc("2914A64B-5B85-44C4-8435-BC62D85724D8", "data.Set Value", "");
				this.MainFrm.DTTObj.AddParameter("2914A64B-5B85-44C4-8435-BC62D85724D8", "4C04F255-5F25-4D6B-9535-6E8CD4F5801F", "Key", new IDVariant("Sequence"));
				this.MainFrm.DTTObj.AddParameter("2914A64B-5B85-44C4-8435-BC62D85724D8", "EE717BB2-3635-45A4-B883-05480F834AB2", "Value", new IDVariant(1L));
				// Sequence and the next key are fixed at 1 for every row.
				v_DATA.set_Value(new IDVariant("Sequence"), new IDVariant(1L));

				this.MainFrm.DTTObj.AddSubProc("96DD392A-0545-4D51-B386-EA89095D5451", "data.Set Value", "");
				this.MainFrm.DTTObj.AddParameter("96DD392A-0545-4D51-B386-EA89095D5451", "F24FEEBC-BAEF-443E-BBFF-A56659C0A453", "Key", new IDVariant("Risposte"));
				this.MainFrm.DTTObj.AddParameter("96DD392A-0545-4D51-B386-EA89095D5451", "DBA402B7-A81D-43F4-A650-06BAA915E705", "Value", new IDVariant(1L));
				v_DATA.set_Value(new IDVariant("Risposte"), new IDVariant(1L));

				this.MainFrm.DTTObj.AddSubProc("B2E8559A-43CE-4F12-B466-4A63FF213A71", "data.Set Value", "");
				this.MainFrm.DTTObj.AddParameter("B2E8559A-43CE-4F12-B466-4A63FF213A71", "B1CDD882-28CD-4AC0-9E78-8BBCBAD22E2E", "Key", new IDVariant("surveyID"));
				this.MainFrm.DTTObj.AddParameter("B2E8559A-43CE-4F12-B466-4A63FF213A71", "CC6013A6-81AB-4E12-B126-9A25173FEA55", "Value", C2.Get("SURVEYID"));
				v_DATA.set_Value(new IDVariant("surveyID"), C2.Get("SURVEYID"));

				this.MainFrm.DTTObj.AddSubProc("5144D1DF-393F-45F3-95BF-F2F45B68BE0E", "ida.Set Object", "");
				this.MainFrm.DTTObj.AddParameter("5144D1DF-393F-45F3-95BF-F2F45B68BE0E", "62F7E785-BD8D-44EB-9121-858C3AFFD24B", "Index", v_COUNTER);
				this.MainFrm.DTTObj.AddParameter("5144D1DF-393F-45F3-95BF-F2F45B68BE0E", "467374D6-DC5B-4EEE-8BE1-C22D3365827B", "Object", v_DATA);
				// Stores the row map at the current counter, which is 0 for the first row.
				v_IDA.set_Object(v_COUNTER, v_DATA);

				// Assignment
				this.MainFrm.DTTObj.AddAssign("7F292EDD-EA0A-4593-8DA8-64100143B825", "counter := counter + 1", "", v_COUNTER);
				this.MainFrm.DTTObj.AddToken("7F292EDD-EA0A-4593-8DA8-64100143B825", "48C54776-E261-43DB-850C-D52A675B97C7", 0x150000, "counter", v_COUNTER);
				// Incremented after the store, so indexes run without gaps from 0.
				v_COUNTER = IDL.Add(v_COUNTER, new IDVariant(1L));
				this.MainFrm.DTTObj.AddAssignNewValue("7F292EDD-EA0A-4593-8DA8-64100143B825", "48C54776-E261-43DB-850C-D52A675B97C7", v_COUNTER);

				// Advancing at the end of the body pairs with the single MoveNext before the loop.
				C2.MoveNext();
			}
			// Reached both at end of data and after a CheckLoop break.
			C2.Close();
			this.MainFrm.DTTObj.EndForEach("4BCB7589-2BAF-45B5-807F-EFE5EC8FC7CC", "FOR EACH Answers ROW", "", DTT_C2);

			// Return procedure: RETURN ida
			this.MainFrm.DTTObj.AddReturn("E6469EA8-21A6-4B47-A1A1-F672235B905B", "RETURN ida", "", v_IDA);

			// Exit procedure: compute Info For Chart
			this.MainFrm.DTTObj.ExitProc("4D4C5787-B3B6-4A72-BA86-46997D45F728", "compute Info For Chart", "Describe what this procedure is used for", 2, "Text Question");
			// Holds one entry per row processed, in edition date order.
			return v_IDA;

		} catch (Exception _e) {
			// Exception Handling
			this.MainFrm.DTTObj.AddException("4D4C5787-B3B6-4A72-BA86-46997D45F728", "compute Info For Chart", "", _e);
			this.MainFrm.ErrObj.ProcError("TextQuestion", "computeInfoForChart", _e);

			// Exit procedure: compute Info For Chart
			this.MainFrm.DTTObj.ExitProc("4D4C5787-B3B6-4A72-BA86-46997D45F728", "compute Info For Chart", "", 2, "Text Question");
			// Null on error, the same result as when EnterProc refuses entry.
			return null;
		}

	}

}
