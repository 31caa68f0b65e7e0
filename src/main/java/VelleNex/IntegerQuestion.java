/*
 * Defines the integer-answer kind of survey question as a thin layer over Question: it supplies
 * its own shared metadata record, a class-factory entry point and fixed display answers, and
 * passes most other work to the base class. Before the object is used, SetMainFrm binds it to an
 * entry point and in-memory database, allocates its property slots and hands both to every
 * collection. OnInit runs the base initialisation and then stamps the question type.
 * computeInfoForChart queries the stored integer answers for this question, optionally for one
 * edition, and turns each row into a map placed in an array for charting. Each event procedure is
 * wrapped in MainFrm.DTTObj calls that record entry, each step, exceptions and exit.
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

/**
 * Adds no stored properties of its own (MAX_VARS is 0), so every value slot it owns comes from
 * Question.
 */
public class IntegerQuestion extends Question
{
  // Member Variables
  private MyWebEntryPoint MainFrm;
  /**
   * Unlike MainFrm, this can be replaced by a later SetMainFrm call when a larger database object
   * is supplied.
   */
  private IMDBObj IMDB;
  /**
   * Null makes CreateIntegerQuestion construct this class directly; once SetClassName stores a
   * name, creation is delegated to the application or a component.
   */
  private static String ClassName = null; // ClassName is used for all class factories
  /**
   * MAX_VARS + BASE_VARS sizes aVars, so an instance holds 0 + 11 = 11 slots.
   */
  public static int MAX_VARS = 0;         // Properties declared by this class
  public static int BASE_VARS = 11;     // Properties inherited from Question
  public static int BASE_COLLS = 1;     // Collections inherited from Question
  // Variable for metadata storage
  private static DOMDObj MDOIntegerQuestion = null;

	/**
	 * The class needs no in-memory database setup, so this hook is left empty.
	 */
	public static void ImdbInit(IMDBObj IMDB)
	{
	// nothing 
	}
  // --------------------------------------------------------------------------------------------------------
  //
  //    CONSTRUCTORS, INITIALIZATIONS, ...
  //
  public IntegerQuestion() { super(); }
  /**
   * Binding happens only when an entry point is supplied; with null the object stays unbound until
   * SetMainFrm is called.
   */
  public IntegerQuestion(MyWebEntryPoint w, IMDBObj imdb)
  {
    super();
    if (w != null)
      SetMainFrm(w, imdb);
  }

  /**
   * Does its work only on the first binding or when the in-memory database changes; a repeated
   * call with the same or smaller database leaves the object untouched.
   */
  public void SetMainFrm(Object mainfrm, Object imdb)
  {
    // The database counts as changed only when the new one is non-null and either none is held yet
    // or it reports a larger DBSize; for example, sizes 10 then 12 trigger a rebind, 12 then 10 do
    // not.
    boolean IMDBChanged = imdb!=null && (IMDB==null ||((IMDBObj)imdb).DBSize()>IMDB.DBSize());
    if ((MainFrm == null) || IMDBChanged)
    {
      // The entry point is taken only once, so a later rebind swaps the database but keeps the
      // original MainFrm.
      if (MainFrm == null)
        MainFrm = (MyWebEntryPoint)mainfrm;
      // The cast fails with a ClassCastException if the argument is not an IMDBObj.
      IMDB = (IMDBObj)imdb;
      // Allocate variables and initialize collections only once!!!
      if (aVars == null)
      {
        // Allocating before MyMDOInit.Initialize lets the initialiser fill slots that already
        // exist; the aVars null check keeps a rebind from discarding stored values.
        aVars = new IDVariant[MAX_VARS + BASE_VARS];
        MyMDOInit.Initialize(this);
      }
      DOMDObj MD = GetMD();
      // Collection indexes start at 1 and run to the metadata's count, so each collection learns
      // the same entry point and database as its owner.
      for (int i=1;i<=MD.GetNumColl();i++)
      {
        IDCollection c = GetCollByIndex(i);
        c.set_MainFrm(MainFrm);
        c.set_imdb(imdb);
      }
      // The base class is rebound last, after this class's own fields and collections are set.
      super.SetMainFrm(mainfrm, imdb);
    }
  }
  public Object        GetMainFrm()         { return MainFrm; }
  /**
   * This and the other accessors below that read MainFrm return null rather than failing while the
   * object is unbound.
   */
  public IDDocHelper   GetDocHelper()
  {
    if (MainFrm!=null)
      return MainFrm.DocHelper;
    else
      return null;
  }
  public Object        GetIMDB()            { return IMDB; }
  public void RefreshUI()
  {
    if (MainFrm!=null)
      MainFrm.set_RefreshUI(true);
  }
  public LinkedList GetModifiedList()
  {
    if (MainFrm!=null)
      return MainFrm.DOModifiedList;
    else
      return null;
  }
  public HashMap GetSchemaCache()
  {
    if (MainFrm!=null)
      return MainFrm.SchemaCache;
    else
      return null;
  }
  public IDConnection GetDBObj(boolean Open)
  {
    return super.GetDBObj(Open);
  }

  // --------------------------------------------------------------------------------------------------------
  //
  //    MetaData functions
  //
  public static synchronized DOMDObj GetDOMD_IntegerQuestion()
  { // There is a need to synchronize access to the metadata due to the fact that it is a shared one 
    // (not per WebEntry point but per application)
    if (MDOIntegerQuestion!=null) return MDOIntegerQuestion;

    MDOIntegerQuestion = new DOMDObj();

    MDOIntegerQuestion.ObjTag = "IntegerQuestion";
    MDOIntegerQuestion.ObjGUID = "6817F24C-3BF5-4116-AA86-8AF99F869771";
    MDOIntegerQuestion.UIName = "Integer Question";
    MDOIntegerQuestion.Services = 1;
    // The Base* counts tell the framework how many properties and collections are inherited from
    // Question: 11 properties, 1 other property, 1 collection.
    MDOIntegerQuestion.BaseProps = BASE_VARS;
    MDOIntegerQuestion.BaseOtherProps = 1;
    MDOIntegerQuestion.BaseColls = BASE_COLLS;
  // If the Question metadata cannot be loaded the exception is swallowed and BaseMD stays unset,
  // yet the record is still cached and returned.
  try {
    MDOIntegerQuestion.BaseMD = MyMDOInit.GetMetaData("Question");
  } catch (Exception e) { 
  }
    // Initialize Properties
    MDOIntegerQuestion.SetNumProp(0);
    // All own counts are zero, matching MAX_VARS and the absence of own collections.
    MDOIntegerQuestion.SetNumOtherProp(0);
    // Initialize Collections
    MDOIntegerQuestion.SetNumColl(0);

    return MDOIntegerQuestion;
  }

  /**
   * Every call registers the shared metadata with the current entry point through IOTConnector
   * before returning it.
   */
  public DOMDObj GetMD()
  { // Make sure the system knows about the metadata stored here
    DOMDObj md = GetDOMD_IntegerQuestion();
    IOTConnector.InitMetadata(GetMainFrm(), md);
    return md;
  }
  /**
   * Looks up metadata for another class by name; any failure is printed to standard error and
   * gives null.
   */
  public DOMDObj GetMD(String ClassName)
  {
    try {
      return MyMDOInit.GetMetaData(ClassName);
    } catch (Exception e) {
      System.err.println("[IntegerQuestion.GetMD] Exception while computing MetaData: " + e);
      return null;
    }
  }
  /**
   * Tries the local factory first and asks MainFrm only when that yields null.
   */
  public IDDocument CreateDocument(String ClassName)
  { // Fall back to the MainFrm when the document can't be created here
    try {
      IDDocument d = MyMDOInit.CreateDocument(ClassName);
      if ((d==null) && (MainFrm!=null)) d = MainFrm.CreateDocument(ClassName);
      // If neither source produced a document this call throws, and the catch below prints the
      // error and returns null; otherwise the new document shares this object's entry point and
      // database.
      d.SetMainFrm(MainFrm, IMDB);
    return d;
    } catch (Exception e) {
      System.err.println("[IntegerQuestion.CreateDocument] Exception while creating document: " + e);
    return null;
    }
  }

  // --------------------------------------------------------------------------------------------------------
  //
  //    Initialization Methods
  //
  public void InitDefaults()
  {
    super.InitDefaults();
  }

  /**
   * Defaults are applied before MDOInit.Init runs, so that initialisation sees the default values.
   */
  public void Init() throws Exception
  {
    InitDefaults();
    MDOInit.Init(this);
  }

  //
  //    SetPropByIndex
  //
  public void SetPropByIndex(int Idx, IDVariant NewValue)
  {
    super.SetPropByIndex(Idx, NewValue);
  }
  //    GetOtherPropByIndex / SetOtherPropByIndex
  //
  public Object GetOtherPropByIndex(int Idx)
  {
    return super.GetOtherPropByIndex(Idx);
  }
  public void SetOtherPropByIndex(int Idx, Object NewValue)
  {
    super.SetOtherPropByIndex(Idx, NewValue);
  }
  //    GetCollByIndex
  //
  public IDCollection GetCollByIndex(int Idx)
  {
    return super.GetCollByIndex(Idx);
  }
  // --------------------------------------------------------------------------------------------------------
  //    GetMasterQuery
  //
  public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias, LinkedList ColAssignment)
  {
    super.GetMasterQuery(SqlText, MasterTableAlias, ColAssignment);
  }
  //    GetValueSource
  //
  public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc)
  {
    String[] SqlText = new String[6];
    if (SqlText[0]==null)
    {
      super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);
      return;
    }
    StringBuffer SQL = new StringBuffer();
    for (int i=0; i<6; i++)
      if (SqlText[i] != null)
      {
        SQL.append(SqlText[i]);
        if (i==2)  // where clause
        {
          IDVariant AddWC = new IDVariant();
          DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()), new IDVariant(2L), AddWC);
          if (AddWC.stringValue().length()>0)
          {
            if (SqlText[i].length()==0)
              SQL.append(" where ");
            else
              SQL.append(" and ");
            SQL.append(AddWC);
          }
        }
      }
    SQLStmt.set(new IDVariant(SQL.toString()));
  }
  //    InternalValidate 
  //
  public void InternalValidate(int Reason, IDVariant bError)
  {
    MDOInit.InternalValidate(this, Reason, bError);
  }
  //    GetDBExpr
  //
  public String GetDBExpr(int PropIdx) { return super.GetDBExpr(PropIdx); }
  //
  // **** CreateIntegerQuestion - Used for class factory
  //
  public static IntegerQuestion CreateIntegerQuestion()
  {
    return CreateIntegerQuestion(null, null);
  }
  public static IntegerQuestion CreateIntegerQuestion(Object mainfrm, Object imdb)
  {
    return CreateIntegerQuestion(mainfrm, imdb, null);
  }
  /**
   * With ClassName unset this builds the object directly; otherwise it needs an entry point, from
   * mainfrm or else mainfrmCF, and returns null if both are null.
   */
  public static IntegerQuestion CreateIntegerQuestion(Object mainfrm, Object imdb, Object mainfrmCF)
  {
    IntegerQuestion newobj = null;
    if (ClassName==null)
      newobj = new IntegerQuestion((MyWebEntryPoint)mainfrm, (IMDBObj)imdb);
    else
    {  // Do class factory request
      if (mainfrm==null)
        mainfrm=mainfrmCF;
      if (mainfrm!=null)
      {
        IWebEntryPoint app = ((IWebEntryPoint)mainfrm).GetApplication();
        // A name without a dot is created by the application itself; a dotted one is split at the
        // last dot, so "A.B.Quest" asks component "A.B" for document "Quest".
        if (ClassName.lastIndexOf('.')==-1)
          newobj = (IntegerQuestion)app.CreateDocument(ClassName);
        else
        {
          String CompNameSpace = ClassName.substring(0,ClassName.lastIndexOf('.'));
          WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
          if (cmp!=null)
            newobj = (IntegerQuestion)cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.')+1));
          else
          {
            // When the component is missing a message and the class name are logged, and null is
            // returned.
            app.getDTTObj().AddMsg(1, "", 191, "CreateIntegerQuestion", "Can't find component "+CompNameSpace+" while handling IntegerQuestion class factory");
            app.getDTTObj().AddParameter("", "", "ClassName", ClassName);
          }
        }
      }
    }
    return newobj;
  }
  /**
   * Synchronized because ClassName is static and read by every factory call.
   */
  public static synchronized void SetClassName(String cn) { ClassName=cn; }
  
  // --------------------------------------------------------------------------------------------------------
  //
  //    Property Concepts
  //
  public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept)
  {
    // The metadata is shared by all entry points, so the property record is locked while its
    // Concept is written.
    DOMDObj MD = GetDOMD_IntegerQuestion();
    DOMDProp MPR = MD.GetProp(PropIdx.intValue());
    synchronized(MPR) { MPR.Concept = Concept.stringValue(); }
  }
  /**
   * OnShow receives the form name as a mutable IDVariant and can change it; an empty name after
   * the event means no form is created and null is returned.
   */
  public WebForm Show(int OpenAs)
  { // Determine Class for Document
    DOMDObj MD = GetMD();
    IDVariant ClassName = new IDVariant(MD.FormName);
    // Fire OnShow event
    OnShow(ClassName);
    // Create apporiate Form object
    if (ClassName.stringValue().length()>0)
      return WebForm.NewInstance((WebEntryPoint)GetMainFrm(), (IMDBObj)GetIMDB(), ClassName.stringValue(), OpenAs, this);
    else
      return null;
  }
  public static boolean IsMyInstance(Object obj) { return obj instanceof IntegerQuestion; }
  public static String  GetClassName(boolean FullName) { 
   // With FullName false, the package prefix plus its dot is stripped only when
   // Glb.ClassWithPackage says so. "VelleNex.IntegerQuestion" then becomes
   // "IntegerQuestion".
   return FullName 
          ? IntegerQuestion.class.getName() 
          : Glb.ClassWithPackage(IntegerQuestion.class) ?  IntegerQuestion.class.getName().substring(IntegerQuestion.class.getPackage().getName().length()+1) : IntegerQuestion.class.getName();   
  }
  //***********************************************************************************************************
  //
  //    EVENTS
  //
  //***********************************************************************************************************

  public void OnDuplicate(IDDocument SourceDocument)
  {
    super.OnDuplicate(SourceDocument);
  }
  public void OnGetNamedPropertyValue(IDVariant PropertyName,  IDVariant PropertyValue)
  {
    super.OnGetNamedPropertyValue(PropertyName, PropertyValue);
  }
  /**
   * Runs only when DTTObj.EnterProc allows it; otherwise it returns at once without calling the
   * base OnInit.
   */
  public void OnInit()
  {
    StringBuffer SQL = new StringBuffer();
    int TransCount = 0;
    int ReturnStatus = 0;
    try {
      // DTTObj: On Init
      TransCount = 0;
      if (!MainFrm.DTTObj.EnterProc("254C8AEA-5541-4E3C-BBD5-668A6D33B235", "On Init", "", 0, "Integer Question")) return;
      MainFrm.DTTObj.AddSubProc("CAF9ED73-2A41-4C01-B482-236A6C8375E9", "Question.On Init", "");
      // The base initialisation runs first, so the question type set below overrides whatever
      // Question assigns.
      super.OnInit();
      //• Questiontype := numero intero
      MainFrm.DTTObj.AddAssign("BBB11880-4755-4DDD-8CD9-22147C18DDA7", "Questiontype := numero intero", "", getQUESTIONTYPE());
      MainFrm.DTTObj.AddToken("BBB11880-4755-4DDD-8CD9-22147C18DDA7", "8BB4C8D2-34AD-4351-864E-053EB5938542", 589824, "numero intero", new IDVariant(4L));
      // Fixes QUESTIONTYPE to 4, the value the trace labels "numero intero".
      setQUESTIONTYPE(new IDVariant(4L));
      MainFrm.DTTObj.AddAssignNewValue("BBB11880-4755-4DDD-8CD9-22147C18DDA7", "08959AAF-E665-4662-BDB3-B111A83C5BAB", getQUESTIONTYPE());
       ReturnStatus = 0;
       MainFrm.DTTObj.ExitProc("254C8AEA-5541-4E3C-BBD5-668A6D33B235", "On Init", "", ReturnStatus, "Integer Question");
      // end OnInit
    } catch (Exception _e) {
      // report all unhandled exceptions and exit branch
      MainFrm.DTTObj.AddException("254C8AEA-5541-4E3C-BBD5-668A6D33B235", "On Init", "", _e);
      // Any exception is recorded in the trace, reported to ErrObj and the procedure is closed
      // with ExitProc, so the caller never sees it.
      MainFrm.ErrObj.ProcError("IntegerQuestion", "OnInit", _e);
      MainFrm.DTTObj.ExitProc("254C8AEA-5541-4E3C-BBD5-668A6D33B235", "On Init", "", ReturnStatus, "Integer Question");
      return;
    }
  }
  /**
   * Returns a fixed visual style built from MyGlb.VIS_CUSTDATASTYL; on a refused EnterProc or an
   * exception it returns an empty IDVariant instead.
   */
  public IDVariant GetVisualStyle()
  {
    StringBuffer SQL = new StringBuffer();
    int TransCount = 0;
    int ReturnStatus = 0;
    try {
      // DTTObj: Get Visual Style
      TransCount = 0;
      if (!MainFrm.DTTObj.EnterProc("FE00F65E-D16F-47A4-8604-C0C375499D5D", "Get Visual Style", "", 2, "Integer Question")) return new IDVariant();
      //RETURN Custom Data Style
      MainFrm.DTTObj.AddReturn("30BB3947-867E-4705-8EEC-1DF815558F18", "RETURN Custom Data Style", "", new IDVariant(new IDVariant(MyGlb.VIS_CUSTDATASTYL),1));
      MainFrm.DTTObj.ExitProc("FE00F65E-D16F-47A4-8604-C0C375499D5D", "Get Visual Style", "Describe what this procedure is used for", 2, "Integer Question");
      return new IDVariant(new IDVariant(MyGlb.VIS_CUSTDATASTYL),1);
      // end Get Visual Style
    } catch (Exception _e) {
      // report all unhandled exceptions and exit branch
      MainFrm.DTTObj.AddException("FE00F65E-D16F-47A4-8604-C0C375499D5D", "Get Visual Style", "", _e);
      MainFrm.ErrObj.ProcError("IntegerQuestion", "GetVisualStyle", _e);
      MainFrm.DTTObj.ExitProc("FE00F65E-D16F-47A4-8604-C0C375499D5D", "Get Visual Style", "", 2, "Integer Question");
      return new IDVariant();
    }
  }
  /**
   * Always yields 30 unless EnterProc refuses or an exception occurs, in which case an empty
   * IDVariant is returned.
   */
  public IDVariant getFieldHeight()
  {
    StringBuffer SQL = new StringBuffer();
    int TransCount = 0;
    int ReturnStatus = 0;
    try {
      // DTTObj: get Field Height
      TransCount = 0;
      if (!MainFrm.DTTObj.EnterProc("9B7B4820-D6AE-40A4-8B0B-8139AA4FCF5E", "get Field Height", "", 2, "Integer Question")) return new IDVariant();
      //RETURN C30
      MainFrm.DTTObj.AddReturn("A7F7769B-D437-4819-AE51-F3A49C6A16A4", "RETURN C30", "", new IDVariant(30L));
      MainFrm.DTTObj.ExitProc("9B7B4820-D6AE-40A4-8B0B-8139AA4FCF5E", "get Field Height", "Describe what this procedure is used for", 2, "Integer Question");
      return new IDVariant(30L);
      // end get Field Height
    } catch (Exception _e) {
      // report all unhandled exceptions and exit branch
      MainFrm.DTTObj.AddException("9B7B4820-D6AE-40A4-8B0B-8139AA4FCF5E", "get Field Height", "", _e);
      MainFrm.ErrObj.ProcError("IntegerQuestion", "getFieldHeight", _e);
      MainFrm.DTTObj.ExitProc("9B7B4820-D6AE-40A4-8B0B-8139AA4FCF5E", "get Field Height", "", 2, "Integer Question");
      return new IDVariant();
    }
  }
  /**
   * Yields 1, the value the trace labels "Integer", with the same empty-IDVariant fallback as the
   * other getters.
   */
  public IDVariant getFieldType()
  {
    StringBuffer SQL = new StringBuffer();
    int TransCount = 0;
    int ReturnStatus = 0;
    try {
      // DTTObj: get Field Type
      TransCount = 0;
      if (!MainFrm.DTTObj.EnterProc("C652B5A9-20A5-4ECF-AC39-EC8D25E34F01", "get Field Type", "", 2, "Integer Question")) return new IDVariant();
      //RETURN Integer
      MainFrm.DTTObj.AddReturn("DB1B06EC-5152-41CB-924B-DF3CD21E105C", "RETURN Integer", "", new IDVariant(1L));
      MainFrm.DTTObj.ExitProc("C652B5A9-20A5-4ECF-AC39-EC8D25E34F01", "get Field Type", "Describe what this procedure is used for", 2, "Integer Question");
      return new IDVariant(1L);
      // end get Field Type
    } catch (Exception _e) {
      // report all unhandled exceptions and exit branch
      MainFrm.DTTObj.AddException("C652B5A9-20A5-4ECF-AC39-EC8D25E34F01", "get Field Type", "", _e);
      MainFrm.ErrObj.ProcError("IntegerQuestion", "getFieldType", _e);
      MainFrm.DTTObj.ExitProc("C652B5A9-20A5-4ECF-AC39-EC8D25E34F01", "get Field Type", "", 2, "Integer Question");
      return new IDVariant();
    }
  }
  /**
   * Returns an empty mask string; the fallback cases return an empty IDVariant rather than one
   * holding a string.
   */
  public IDVariant getMask()
  {
    StringBuffer SQL = new StringBuffer();
    int TransCount = 0;
    int ReturnStatus = 0;
    try {
      // DTTObj: get Mask
      TransCount = 0;
      if (!MainFrm.DTTObj.EnterProc("634A037D-77C4-47FB-82AF-3E26D26A5969", "get Mask", "", 2, "Integer Question")) return new IDVariant();
      //RETURN C""
      MainFrm.DTTObj.AddReturn("2C8FEBDD-2775-4434-9EB6-76327C6B907B", "RETURN C\"\"", "", new IDVariant(""));
      MainFrm.DTTObj.ExitProc("634A037D-77C4-47FB-82AF-3E26D26A5969", "get Mask", "Describe what this procedure is used for", 2, "Integer Question");
      return new IDVariant("");
      // end get Mask
    } catch (Exception _e) {
      // report all unhandled exceptions and exit branch
      MainFrm.DTTObj.AddException("634A037D-77C4-47FB-82AF-3E26D26A5969", "get Mask", "", _e);
      MainFrm.ErrObj.ProcError("IntegerQuestion", "getMask", _e);
      MainFrm.DTTObj.ExitProc("634A037D-77C4-47FB-82AF-3E26D26A5969", "get Mask", "", 2, "Integer Question");
      return new IDVariant();
    }
  }
  /**
   * Builds one map per stored answer to this question, ordered by edition date, and returns them
   * in an array; returns null if EnterProc refuses or any step throws.
   */
  public IDArray computeInfoForChart(IDVariant forSpecificEdition)
  {
    StringBuffer SQL = new StringBuffer();
    int TransCount = 0;
    int ReturnStatus = 0;
    try {
      // DTTObj: compute Info For Chart
      TransCount = 0;
      // Returning null here and in the catch differs from the array returned on success, so
      // callers must handle both.
      if (!MainFrm.DTTObj.EnterProc("F58FEFAA-05F3-41F3-8C94-088BBE3F040B", "compute Info For Chart", "", 2, "Integer Question")) return null;
      MainFrm.DTTObj.AddParameter("F58FEFAA-05F3-41F3-8C94-088BBE3F040B", "FAD1790A-BE5A-434C-ABD3-4BF8A5340198", "for Specific Edition" ,forSpecificEdition);
      IDArray v_IDA = null;
      //Make the ida
      //ida := new ()
      MainFrm.DTTObj.AddAssign("6F80B5A8-47F6-4A44-9D17-427770B0228B", "ida := new ()", "", v_IDA);
      // The array starts empty; with no matching rows it is returned empty, not null.
      v_IDA = new IDArray();
      MainFrm.DTTObj.AddAssignNewValue("6F80B5A8-47F6-4A44-9D17-427770B0228B", "6593372D-9742-43C1-ADA6-0F56FDAAD139", v_IDA);
      //Make the list of answers
      //A map to keep track of what editions were examined
      //editions Analyzed := new [String,Variant] ()
      IDMap v_EDITIOANALYZ = null;
      MainFrm.DTTObj.AddAssign("34103E42-21B9-46E1-8DE8-D63F831102A5", "editions Analyzed := new ()", "", v_EDITIOANALYZ);
      // Only the keys of this map are read, through ContainsKey, to tell whether an edition has
      // been seen before.
      v_EDITIOANALYZ = new IDMap();
      MainFrm.DTTObj.AddAssignNewValue("34103E42-21B9-46E1-8DE8-D63F831102A5", "773D28F7-A8A1-4F7A-A50E-C340B15BE204", v_EDITIOANALYZ);
      //• A counter used for the sequence of the editions
      //edition Counter := 0
      IDVariant v_EDITIOCOUNTE = new IDVariant(0, 1);
      // Counts distinct editions seen so far and becomes the number shown before each edition
      // title.
      MainFrm.DTTObj.AddAssign("19B74244-838B-4234-950A-2092B8994F98", "edition Counter := 0", "", v_EDITIOCOUNTE);
      MainFrm.DTTObj.AddAssignNewValue("19B74244-838B-4234-950A-2092B8994F98", "5BBA67C9-691F-4F46-A471-4F33DB1972D9", v_EDITIOCOUNTE);
      //counter := 0
      IDVariant v_COUNTER = new IDVariant(0, 1);
      MainFrm.DTTObj.AddAssign("8860E85E-EFEF-49A6-8BD4-155AF1300183", "counter := 0", "", v_COUNTER);
      MainFrm.DTTObj.AddAssignNewValue("8860E85E-EFEF-49A6-8BD4-155AF1300183", "98A4C7EE-EECD-477A-ADBD-E7DCC1770C3E", v_COUNTER);
      // Counts loop passes for DTTObj.CheckLoop, separately from the array index in v_COUNTER.
      int DTT_C2 = 0;
      //FOR EACH Answers ROW
      MainFrm.DTTObj.AddForEach("5A6AB625-028C-4A91-A531-12795CE4CB75", "FOR EACH Answers ROW", "");
      // Joins each answer to its integer value, its survey and that survey's edition, filtered by
      // edition and by this question's ID.
      SQL = new StringBuffer();
      SQL.append("select ");
      SQL.append("  C.SURVEDITTITL as SURVEDITTITL, ");
      SQL.append("  C.SURVEEDITIID as SURVEEDITIID, ");
      SQL.append("  B.INTEGEANSWER as INTEGEANSWER, ");
      SQL.append("  D.SURVEYID as SURVEYID ");
      SQL.append("from ");
      SQL.append("  QSU_ANSWERS A, ");
      SQL.append("  QSU_INTEGER_ANSWERS B, ");
      SQL.append("  QSU_EDITIONS C, ");
      SQL.append("  QSU_SURVEYS D ");
      SQL.append("where A.ANSWERID = B.INTEGANSWEID ");
      SQL.append("and   C.SURVEEDITIID = D.SURVEEDITIID ");
      SQL.append("and   D.SURVEYID = A.ANSWESURVEID ");
      // The first two comparisons let an empty or null forSpecificEdition admit rows of every
      // edition; otherwise only rows whose edition ID equals it pass.
      SQL.append("and   ((" + IDL.CSql(forSpecificEdition,0,MainFrm.CustomQualibusObject.DBO()) + " = '' OR " + IDL.CSql(forSpecificEdition,0,MainFrm.CustomQualibusObject.DBO()) + " = convert(varchar,NULL)) OR (" + IDL.CSql(forSpecificEdition,0,MainFrm.CustomQualibusObject.DBO()) + " = C.SURVEEDITIID)) ");
      // The question filter uses this object's ID from the base class, so results belong to the
      // current question only.
      SQL.append("and   (A.ANSWEQUESTID = " + IDL.CSql(super.getID(),0,MainFrm.CustomQualibusObject.DBO()) + ") ");
      SQL.append("order by ");
      SQL.append("  C.SURVEDITDATE ");
      MainFrm.DTTObj.AddToken("5A6AB625-028C-4A91-A531-12795CE4CB75", "5A6AB625-028C-4A91-A531-12795CE4CB75", 0, "SQL", SQL.toString());
      // The rowset is opened on the connection of MainFrm.CustomQualibusObject, the same one whose
      // DBO formats the literals above.
      IDCachedRowSet C2 = MainFrm.CustomQualibusObject.DBO().OpenRS(SQL);
      // The cursor is advanced once before any row is read, and again at the end of each pass of
      // the loop.
      if (!C2.EOF()) C2.MoveNext();
      MainFrm.DTTObj.EndQuery("5A6AB625-028C-4A91-A531-12795CE4CB75");
      MainFrm.DTTObj.AddDBDataSource(C2, SQL);
      // The loop also stops early when DTTObj.CheckLoop refuses the next pass.
      while (!C2.EOF())
      {
        if (!MainFrm.DTTObj.CheckLoop("5A6AB625-028C-4A91-A531-12795CE4CB75", ++DTT_C2)) break;
        MainFrm.DTTObj.AddIf("01F78B7C-8542-4E8B-9636-A41F78E75CB4", "IF C! (editions Analyzed.Contains Key (Answer Survey Edition ID))", "");
        MainFrm.DTTObj.AddToken("01F78B7C-8542-4E8B-9636-A41F78E75CB4", "32371A0E-AC43-44E2-964B-692319F2EA3A", 1376256, "Survey Edition ID", C2.Get("SURVEEDITIID"));
        // The first row of each edition adds that edition to the map and raises the edition
        // counter; later rows of the same edition leave both unchanged.
        if (!v_EDITIOANALYZ.ContainsKey(C2.Get("SURVEEDITIID")))
        {
          MainFrm.DTTObj.EnterIf("01F78B7C-8542-4E8B-9636-A41F78E75CB4", "IF C! (editions Analyzed.Contains Key (Answer Survey Edition ID))", "");
          //Make a map to hold the fact that we have an edition
          //true value added simply to pad
          //editions Analyzed.Set Value (key /Answer Survey Edition ID, value /true)
          MainFrm.DTTObj.AddSubProc("8793AB7E-3793-45C7-B6AB-22E9C0356E5A", "editions Analyzed.Set Value", "");
          MainFrm.DTTObj.AddParameter("8793AB7E-3793-45C7-B6AB-22E9C0356E5A", "CF45B0E7-CE26-43E8-B8B0-18F1289D0EEC", "Key" ,C2.Get("SURVEEDITIID"));
          MainFrm.DTTObj.AddParameter("8793AB7E-3793-45C7-B6AB-22E9C0356E5A", "B6D493CA-73DB-4CB7-9970-657A499F7841", "Value" ,new IDVariant(-1L));
          // The stored value is only a marker; presence of the key is what matters.
          v_EDITIOANALYZ.set_Value(C2.Get("SURVEEDITIID"), new IDVariant(-1L));
          //Compute the edition counter
          //edition Counter := edition Counter + 1
          MainFrm.DTTObj.AddAssign("E34867D7-9FBD-4A7D-8F33-E24B96E99255", "edition Counter := edition Counter + 1", "", v_EDITIOCOUNTE);
          MainFrm.DTTObj.AddToken("E34867D7-9FBD-4A7D-8F33-E24B96E99255", "5BBA67C9-691F-4F46-A471-4F33DB1972D9", 1376256, "edition Counter", v_EDITIOCOUNTE);
          // Since rows come ordered by edition date, editions found in order A, A, B leave the
          // counter at 1, 1 and then 2.
          v_EDITIOCOUNTE = IDL.Add(v_EDITIOCOUNTE, new IDVariant(1L));
          MainFrm.DTTObj.AddAssignNewValue("E34867D7-9FBD-4A7D-8F33-E24B96E99255", "5BBA67C9-691F-4F46-A471-4F33DB1972D9", v_EDITIOCOUNTE);
        } 
        MainFrm.DTTObj.EndIfBlk("01F78B7C-8542-4E8B-9636-A41F78E75CB4");
        //• Make the edition text
        //computed Edition Text := Format Message ("|1. |2", edition Counter, Answer Survey Edition Title, ??, ??, ??)
        IDVariant v_COMPEDITTEXT = null;
        MainFrm.DTTObj.AddAssign("D43E1F52-4163-4F96-84D7-4F4E73FDFFF4", "computed Edition Text := Format Message (\"|1. |2\", edition Counter, Answer Survey Edition Title, ??, ??, ??)", "", v_COMPEDITTEXT);
        MainFrm.DTTObj.AddToken("D43E1F52-4163-4F96-84D7-4F4E73FDFFF4", "5BBA67C9-691F-4F46-A471-4F33DB1972D9", 1376256, "edition Counter", v_EDITIOCOUNTE);
        MainFrm.DTTObj.AddToken("D43E1F52-4163-4F96-84D7-4F4E73FDFFF4", "C20E12FC-60C8-49C6-9837-AF1B74A591F3", 1376256, "Survey Edition Title", C2.Get("SURVEDITTITL"));
        // Fills the two placeholders with the edition counter and title, so the rows above get "1.
        // " before A's title twice and "2. " before B's title.
        v_COMPEDITTEXT = IDL.FormatMessage(new IDVariant("|1. |2"), v_EDITIOCOUNTE, C2.Get("SURVEDITTITL"));
        MainFrm.DTTObj.AddAssignNewValue("D43E1F52-4163-4F96-84D7-4F4E73FDFFF4", "D940C9CA-1136-40DA-8FFE-B07E1D68313C", v_COMPEDITTEXT);
        //Store the data
        //data := new [String,Variant] ()
        IDMap v_DATA = null;
        MainFrm.DTTObj.AddAssign("EB28B91E-319F-4F5B-BC10-3DFFC1391E5A", "data := new ()", "", v_DATA);
        // A fresh map per row keeps rows independent; reusing one map would make every array entry
        // show the last row.
        v_DATA = new IDMap();
        MainFrm.DTTObj.AddAssignNewValue("EB28B91E-319F-4F5B-BC10-3DFFC1391E5A", "8599F6A1-A8D8-434C-AFDA-CB3B831F60FA", v_DATA);
        //Question Name
        //data.Set Value (key /C"question", value /Question.Question TEXT)
        MainFrm.DTTObj.AddSubProc("5DDDD0DF-49EB-4275-9B05-EDE81EE97991", "data.Set Value", "");
        MainFrm.DTTObj.AddParameter("5DDDD0DF-49EB-4275-9B05-EDE81EE97991", "A3EBB05B-076B-47C2-B85A-518B1B88044B", "Key" ,new IDVariant("question"));
        MainFrm.DTTObj.AddParameter("5DDDD0DF-49EB-4275-9B05-EDE81EE97991", "E5EECEEB-0A9F-4373-B7C7-9F07B4FD5ECC", "Value" ,super.getQUESTIONTEXT());
        // Each row carries the question text, so a chart consumer needs no separate lookup for it.
        v_DATA.set_Value(new IDVariant("question"), super.getQUESTIONTEXT());
        //The data
        //data.Set Value (key /C"Answer", value /Answer ROW.INTEGEANSWER)
        MainFrm.DTTObj.AddSubProc("7CAC1364-219A-4C71-B9A3-697B202AA603", "data.Set Value", "");
        MainFrm.DTTObj.AddParameter("7CAC1364-219A-4C71-B9A3-697B202AA603", "9730AB4F-0542-4C40-A8BB-F81520511AD2", "Key" ,new IDVariant("Answer"));
        MainFrm.DTTObj.AddParameter("7CAC1364-219A-4C71-B9A3-697B202AA603", "6B739F84-4D47-4641-940A-9AAD039D14EF", "Value" ,C2.Get("INTEGEANSWER"));
        v_DATA.set_Value(new IDVariant("Answer"), C2.Get("INTEGEANSWER"));
        //data.Set Value (key /C"Edition", value /computed Edition Text)
        MainFrm.DTTObj.AddSubProc("F69AC9A2-855F-4D1E-92FE-3ADBF7169D54", "data.Set Value", "");
        MainFrm.DTTObj.AddParameter("F69AC9A2-855F-4D1E-92FE-3ADBF7169D54", "AB1B02C7-6F30-461F-811C-06D547E90246", "Key" ,new IDVariant("Edition"));
        MainFrm.DTTObj.AddParameter("F69AC9A2-855F-4D1E-92FE-3ADBF7169D54", "6EB10B50-D21F-4EDF-B66D-37070AFFF518", "Value" ,v_COMPEDITTEXT);
        v_DATA.set_Value(new IDVariant("Edition"), v_COMPEDITTEXT);
        //Put the true ID up if we need it
        //data.Set Value (key /C"EditionID", value /Answer ROW.SURVEEDITIID)
        MainFrm.DTTObj.AddSubProc("8DCFF2E0-9A8B-41F0-B063-1F97F5823C52", "data.Set Value", "");
        MainFrm.DTTObj.AddParameter("8DCFF2E0-9A8B-41F0-B063-1F97F5823C52", "B080AB22-1542-4E02-9486-A46106E34C82", "Key" ,new IDVariant("EditionID"));
        MainFrm.DTTObj.AddParameter("8DCFF2E0-9A8B-41F0-B063-1F97F5823C52", "4BBFC7C9-DFF3-4B49-A56D-D3A73DD6AFC0", "Value" ,C2.Get("SURVEEDITIID"));
        v_DATA.set_Value(new IDVariant("EditionID"), C2.Get("SURVEEDITIID"));
        //The sequence position
        //data.Set Value (key /C"Sequence", value /1)
        MainFrm.DTTObj.AddSubProc("BDE2CA93-7A3D-473E-805C-EEFFF372006A", "data.Set Value", "");
        MainFrm.DTTObj.AddParameter("BDE2CA93-7A3D-473E-805C-EEFFF372006A", "53BB034A-FFA0-4F70-BF21-83E90B841ED1", "Key" ,new IDVariant("Sequence"));
        MainFrm.DTTObj.AddParameter("BDE2CA93-7A3D-473E-805C-EEFFF372006A", "6EF2E9EE-BE6F-4A4C-B329-937F2F92A0D7", "Value" ,new IDVariant(1L));
        // Sequence and Risposte are both fixed at 1 for every row.
        v_DATA.set_Value(new IDVariant("Sequence"), new IDVariant(1L));
        //data.Set Value (key /C"Risposte", value /1)
        MainFrm.DTTObj.AddSubProc("C27EA247-AF44-48E5-B452-1EEBB4D26ED5", "data.Set Value", "");
        MainFrm.DTTObj.AddParameter("C27EA247-AF44-48E5-B452-1EEBB4D26ED5", "C70FD9E7-AEA3-4E31-AFA5-C4B1FDE288B5", "Key" ,new IDVariant("Risposte"));
        MainFrm.DTTObj.AddParameter("C27EA247-AF44-48E5-B452-1EEBB4D26ED5", "82FD2000-4FB4-4321-A07D-383EFAEA0519", "Value" ,new IDVariant(1L));
        v_DATA.set_Value(new IDVariant("Risposte"), new IDVariant(1L));
        //Give explicit survey ID
        //data.Set Value (key /C"surveyID", value /Answer ROW.SURVEYID)
        MainFrm.DTTObj.AddSubProc("BB5317C7-066A-4793-AC5C-CF9D5CB13686", "data.Set Value", "");
        MainFrm.DTTObj.AddParameter("BB5317C7-066A-4793-AC5C-CF9D5CB13686", "224E283A-D59E-4DB6-B8E1-DFD964316147", "Key" ,new IDVariant("surveyID"));
        MainFrm.DTTObj.AddParameter("BB5317C7-066A-4793-AC5C-CF9D5CB13686", "507782F7-23E3-4B1B-BEDF-08C35D14EB00", "Value" ,C2.Get("SURVEYID"));
        v_DATA.set_Value(new IDVariant("surveyID"), C2.Get("SURVEYID"));
        //Attach the data to the global collection
        //ida.Set Object (key /counter, value /data)
        MainFrm.DTTObj.AddSubProc("C2391116-B234-4C71-8604-F36E70F541C5", "ida.Set Object", "");
        MainFrm.DTTObj.AddParameter("C2391116-B234-4C71-8604-F36E70F541C5", "EB9759AD-071D-4398-AEE4-2AB11B34DCB2", "Index" ,v_COUNTER);
        MainFrm.DTTObj.AddParameter("C2391116-B234-4C71-8604-F36E70F541C5", "3637CB2C-105F-4207-AE40-03288710BBFF", "Object" ,v_DATA);
        // The counter starts at 0 and rises by one per row, so the n-th row fetched is stored
        // under index n - 1.
        v_IDA.set_Object(v_COUNTER, v_DATA);
        //counter := counter + 1
        MainFrm.DTTObj.AddAssign("3255ECBE-5E5E-4BF1-BF35-F658FEF26B37", "counter := counter + 1", "", v_COUNTER);
        MainFrm.DTTObj.AddToken("3255ECBE-5E5E-4BF1-BF35-F658FEF26B37", "98A4C7EE-EECD-477A-ADBD-E7DCC1770C3E", 1376256, "counter", v_COUNTER);
        // Incremented after the store so the next row gets the next index.
        v_COUNTER = IDL.Add(v_COUNTER, new IDVariant(1L));
        MainFrm.DTTObj.AddAssignNewValue("3255ECBE-5E5E-4BF1-BF35-F658FEF26B37", "98A4C7EE-EECD-477A-ADBD-E7DCC1770C3E", v_COUNTER);
        //END FOR EACH
        C2.MoveNext();
      } 
      // The rowset is closed only on the normal path; an exception inside the loop jumps to the
      // catch without closing it.
      C2.Close();
      MainFrm.DTTObj.EndForEach("5A6AB625-028C-4A91-A531-12795CE4CB75", "FOR EACH Answers ROW", "", DTT_C2);
      //RETURN ida
      MainFrm.DTTObj.AddReturn("607AB142-329F-442B-86BC-9385A2E503D5", "RETURN ida", "", v_IDA);
      MainFrm.DTTObj.ExitProc("F58FEFAA-05F3-41F3-8C94-088BBE3F040B", "compute Info For Chart", "Describe what this procedure is used for", 2, "Integer Question");
      // The array holds one map per answer row, with keys question, Answer, Edition, EditionID,
      // Sequence, Risposte and surveyID.
      return v_IDA;
      // end compute Info For Chart
    } catch (Exception _e) {
      // report all unhandled exceptions and exit branch
      MainFrm.DTTObj.AddException("F58FEFAA-05F3-41F3-8C94-088BBE3F040B", "compute Info For Chart", "", _e);
      // Errors are reported to ErrObj rather than thrown, and the caller receives null.
      MainFrm.ErrObj.ProcError("IntegerQuestion", "computeInfoForChart", _e);
      MainFrm.DTTObj.ExitProc("F58FEFAA-05F3-41F3-8C94-088BBE3F040B", "compute Info For Chart", "", 2, "Integer Question");
      return null;
    }
  }
}
