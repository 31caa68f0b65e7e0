/*
 * Defines a multiple choice answer document that extends Answer with one extra property: the ID of
 * the chosen possible answer, stored in its own column as a foreign key. Static metadata is built
 * once on first request and shared by every instance, and GetMD, SetMainFrm and SetPropertyConcept
 * all read or change that same object. An instance must receive its main frame through SetMainFrm
 * before the traced methods run, because getValue, setAnswer, loadPossibleAnswer and both events
 * reach MainFrm without a null check. After a load, AfterLoad calls loadPossibleAnswer, which
 * fetches the linked possible answer into POSSIBLEANSW once, while OnAddChild replaces it with the
 * result of Possibleanswer.Get for the current ID.
 */
package VelleNex;

import com.progamma.IDArray;
import com.progamma.IDConnection;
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
 * Each instance keeps its own main frame and database object, while the metadata and the factory
 * class name are static and shared by all instances.
 */
public class MultipleChoiceAnswer extends Answer 
{
  /**
   * Set only once, on the first effective SetMainFrm call; later calls may swap IMDB but keep this
   * frame.
   */
  private MyWebEntryPoint MainFrm;
  /**
   * Replaced whenever SetMainFrm receives a database object whose DBSize is larger than this
   * one's.
   */
  private IMDBObj IMDB;

  /**
   * When null, the factory constructs this class directly; once SetClassName sets it, creation
   * goes through the application or a component under that name.
   */
  private static String ClassName = null;
  
  // Class Property Indices
  public static int MULTCHOIANSW_POSSIBLEANI1 = 8;
  // Class Maximum Variant Property Count
  public static int MAX_VARS = 1;
  // Class Base Variant Property Count
  public static int BASE_VARS = 7;
  // Class Base Collection property Count
  public static int BASE_COLLS = 0;
  
  // Class PROPERTIES
  public IDVariant getPOSSIBLEANI1()
  { return GetPropDirect(MULTCHOIANSW_POSSIBLEANI1);  }  
  /**
   * Writes slot MULTCHOIANSW_POSSIBLEANI1, which is 8, directly; SetPropByIndex and setAnswer both
   * route through here.
   */
  public void setPOSSIBLEANI1(IDVariant NewValue)
  { ChangePropDirect(MULTCHOIANSW_POSSIBLEANI1, NewValue, false); }
  
  // Class Initializer
  public static void ImdbInit(IMDBObj imdb)
  { }

  // State for metadata creation
  private static DOMDObj MDOMultipleChoiceAnswer;
  
  
  // Constructors 
  public MultipleChoiceAnswer()
  { super(); }
  
  /**
   * A null frame skips SetMainFrm, leaving aVars and the frame unset until SetMainFrm is called
   * later.
   */
  public MultipleChoiceAnswer(MyWebEntryPoint w, IMDBObj imdb)
  {
    super();
    if (w != null) SetMainFrm(w, imdb);
  }
  
  
  
  public void SetMainFrm(Object mainfrm, Object imdb)
  { 
    // Example: a current IMDB with DBSize 3 and a new one with DBSize 5 counts as changed; a new
    // one with DBSize 3, or a null one, does not.
    boolean IMDBChanged = ((imdb != null) && ((IMDB == null)||(((IMDBObj)imdb).DBSize()>IMDB.DBSize())));
    // When a frame is already set and no larger database object arrives, the whole call does
    // nothing.
    if ((MainFrm == null) || IMDBChanged)
    {
      if( MainFrm == null )
        MainFrm = (MyWebEntryPoint)mainfrm;
      IMDB = (IMDBObj)imdb;
      // The property array is allocated and initialized only on the first effective call, so
      // values set before a later call are not wiped.
      if (aVars == null)
      {
        // Sized MAX_VARS + BASE_VARS, here 1 + 7 = 8 slots: the base class's seven plus this
        // class's one.
        aVars = new IDVariant[MAX_VARS + BASE_VARS];
        MyMDOInit.Initialize(this);
      }
      // pass the main frame and the IMDB on to the collections
      DOMDObj MD = GetMD();
      // Collections are indexed from 1; this class's metadata declares zero collections, so for it
      // the loop body does not run.
      for (int i=1; i<=MD.GetNumColl(); i++)
      {
        IDCollection c = GetCollByIndex(i);
        c.set_MainFrm(MainFrm);
        c.set_imdb(imdb);
      }
      // The base class receives the same frame and database object last, after this class's own
      // state is in place.
      super.SetMainFrm(mainfrm, imdb);
    }
  }
  public Object GetMainFrm()
  { return MainFrm; } // end of MainFrm
  
  /**
   * This getter and the ones after it return null, or do nothing, when no frame is set.
   */
  public IDDocHelper GetDocHelper()
  { 
    if (MainFrm != null)
      return MainFrm.DocHelper;
    else
      return null;
  }
  
  public Object GetIMDB(){ return IMDB; }
  
  public void RefreshUI()
  { if (MainFrm != null) MainFrm.set_RefreshUI(true); }
  
  public LinkedList GetModifiedList()
  { if (MainFrm != null) return MainFrm.DOModifiedList; else return null; } // end of GetModifiedList
  
  public HashMap GetSchemaCache()
  { if (MainFrm != null) return MainFrm.SchemaCache; else return null; } // end of getSchemaCache
  
  /**
   * Any exception, including one caused by a null MainFrm, falls back to the base class's
   * connection.
   */
  public IDConnection GetDBObj(boolean Open)
  {
    try
    {
     // Open selects DBO(), otherwise GetDB(); both come from the frame's CustomQualibusObject.
     if (Open)
       return MainFrm.CustomQualibusObject.DBO();
     else
       return MainFrm.CustomQualibusObject.GetDB();
    }
    catch (Exception e)
    { return super.GetDBObj(Open); }
  } //end of GetDBObj
  
  /**
   * Synchronized and lazy: the first caller builds the metadata, and every later caller, on any
   * thread, gets the same cached object.
   */
  public static synchronized DOMDObj GetDOMD_MultipleChoiceAnswer()
  {
    if (MDOMultipleChoiceAnswer != null)
      return MDOMultipleChoiceAnswer;
    
    MDOMultipleChoiceAnswer = new DOMDObj();

    // Multiple Choice Answer
    MDOMultipleChoiceAnswer.ObjTag      = "MultipleChoiceAnswer";
    MDOMultipleChoiceAnswer.ObjGUID     = "3D15BFE5-5039-48C0-BB9E-9164A85DF695";
    MDOMultipleChoiceAnswer.UIName      = "Multiple Choice Answer";
    MDOMultipleChoiceAnswer.Services      = 1;
    

    // Counts inherited from Answer: seven variant properties, two other properties and no
    // collections, matching BASE_VARS and BASE_COLLS.
    MDOMultipleChoiceAnswer.BaseProps     = 7;
    MDOMultipleChoiceAnswer.BaseOtherProps  = 2;
    MDOMultipleChoiceAnswer.BaseColls     = 0;

   
    // Meta Data for the base class
    try
    {MDOMultipleChoiceAnswer.BaseMD = MyMDOInit.GetMetaData("Answer");}
    catch (Exception e) { }

    // Database Info
    MDOMultipleChoiceAnswer.DBCode          = "QSU_MULTIPLE_CHOICE_ANSWERS";
    
    MDOMultipleChoiceAnswer.DBSchema        = "..";
   
    MDOMultipleChoiceAnswer.SequenceCode   = "QSU_MULTIPLE_CHOICE_ANSWERS_$F";
    MDOMultipleChoiceAnswer.DBType          = 256;

   
    // The queries
    MDOMultipleChoiceAnswer.AddQuery("6D1A244F-9395-474E-A175-AA9C7FC82F6F", "MultipleChoiceAnswers_Possibleanswer","select 1 from QSU_POSSIBLE_ANSWERS where POSSIBLEANID=~~PossibleanswerID~~",  "Possibleanswer\u00a7", 3);
   
    // The inherited ANSWER_ID property is stored in this table's MULTCHOANSID column.
    MDOMultipleChoiceAnswer.AddFieldConversion(Answer.ANSWER_ID, "MULTCHOANSID");
    // Declares a single property of this class's own, which SetProp(1, ...) below fills.
    MDOMultipleChoiceAnswer.SetNumProp(1);
    
    MDOMultipleChoiceAnswer.SetNumOtherProp(0);
    
    {
      //DOMD Property
      DOMDProp MDP = new DOMDProp();
      MDOMultipleChoiceAnswer.SetProp(1, MDP);
      // Metadata slot 1 maps to variant index 8, right after the seven base variants.
      MDP.Index = MULTCHOIANSW_POSSIBLEANI1;
      MDP.ObjTag = "POSSIBLEANI1";
      MDP.Name = "PossibleanswerID";
      MDP.UIName = "ID";
      MDP.Description = "primary key of table Questions";
      MDP.GUID = "70565664-0745-4C9A-A5C8-A138F2CDD52E";
      MDP.Visible = true;
      MDP.Concept = "DO_ID";
      MDP.DataType = 12;
      MDP.MaxLength = 20;
      MDP.vScale   = 0;
      // Links the property to the Possibleanswer document; SetLinkedProp below pairs
      // Possibleanswer.POSSIBLEANSW_ID with this property's index.
      DOMDLinkedDoc DOC = new DOMDLinkedDoc("Possibleanswer", 1);
      MDP.LinkedDoc = DOC;
      DOC.SetName("Possibleanswer");
      DOC.SetLinkedProp(0,Possibleanswer.POSSIBLEANSW_ID ,MULTCHOIANSW_POSSIBLEANI1);
      // Column MULCHOANPOID holds the ID and is flagged as a foreign key; the
      // MultipleChoiceAnswers_Possibleanswer query above looks it up in QSU_POSSIBLE_ANSWERS
      // through the PossibleanswerID placeholder.
      MDP.DBCode = "MULCHOANPOID";
      MDP.FK = true;
    }
  
MDOMultipleChoiceAnswer.SetNumColl(0);

return MDOMultipleChoiceAnswer;
}


  /**
   * Returns the shared metadata, but first passes it with the current frame to
   * IOTConnector.InitMetadata on every call.
   */
  public DOMDObj GetMD()
  { 
    DOMDObj md = GetDOMD_MultipleChoiceAnswer();
    IOTConnector.InitMetadata(GetMainFrm(),  md);
    return md;
  }
  
  /**
   * Looks up metadata for any class by name; an exception is printed to standard error and yields
   * null.
   */
  public DOMDObj GetMD(String ClassName)
  {
    try
    { return MyMDOInit.GetMetaData(ClassName); }
    catch (Exception e)
    {
      System.err.println("[MultipleChoiceAnswer.GetMD] Exception while computing MetaData: " + e);
      return null;
    }
  }
  
  public IDDocument CreateDocument(String ClassName)
  {
    try
    {
      // The metadata registry is tried first; the frame is asked only when that returns null and a
      // frame exists.
      IDDocument d = MyMDOInit.CreateDocument(ClassName);
      if (d == null && MainFrm != null)
        d = MainFrm.CreateDocument(ClassName);
      // The new document inherits this document's frame and database object.
      d.SetMainFrm(MainFrm, IMDB);
      return d;
    }
    catch (Exception e)
    {
      System.err.println("[MultipleChoiceAnswer.CreateDocument] Exception while creating document: " + e);
      return null;
    }
  }
  
  
  public void InitDefaults()
  {
    
    
    super.InitDefaults();
  }
  
  public void Init() throws Exception 
  {
    
    InitDefaults();
    // Defaults are applied before MDOInit.Init runs, so that call sees the defaulted values.
    MDOInit.Init(this);
    
    
  }
  // Classes support property and collection access by index
  // for direct setting (assignment) of values (where validation code can be bypassed).
  
  // Property access
  
  public void SetPropByIndex(int Idx, IDVariant NewValue)
  {
    // Only index 8 is handled here; every other index, including the seven base ones, goes to
    // Answer.
    if (Idx == MULTCHOIANSW_POSSIBLEANI1)
    { setPOSSIBLEANI1(NewValue); }
    else
    {super.SetPropByIndex(Idx, NewValue); }
  }
  public Object GetOtherPropByIndex(int Idx)
  { return super.GetOtherPropByIndex(Idx); }
  
  public void SetOtherPropByIndex(int Idx, Object NewValue)
  { super.SetOtherPropByIndex(Idx, NewValue); }
  
  // Collection access
  public  IDCollection GetCollByIndex(int Idx)
  { return super.GetCollByIndex(Idx); }
  
  // functions needed to load data
  public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias, LinkedList ColAssignment)
  {  
    
  }
  
  // Special SQL function, for objects which aren't generic, you can override and write
  // more specific SQL functionality
  public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc) 
  {
    String[] SqlText = new String[6];
    if (SqlText[0] == null)
    { super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc); return;}
    
    StringBuffer SQL = new StringBuffer();
    
    for (int i=0; i<6; i++)
    {
      if (SqlText[i] != null)
      { 
        SQL.append(SqlText[i]);
        if (i==2)
        {
          // Let the dummy document add its own where condition
          IDVariant AddWC = new IDVariant();
          DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()), new IDVariant(2L), AddWC);
          if (AddWC.stringValue().length() > 0)
          {
            if (SqlText[i].length() == 0)
            { SQL.append(" where "); }
            else
            { SQL.append(" and "); }
            SQL.append(AddWC);
          } // if
        } // if 
      } // if
    } // for
    SQLStmt.set(new IDVariant(SQL.toString()));
  }
  
  public void InternalValidate(int Reason, IDVariant bError)
  { MDOInit.InternalValidate(this, Reason, bError); }
  
  /**
   * Returns an empty expression for every property index.
   */
  public String GetDBExpr(int PropIdx)
  { 
    return "";
  }
  
  // Class Factory area
  public static MultipleChoiceAnswer CreateMultipleChoiceAnswer()
  { return CreateMultipleChoiceAnswer(null, null); }
  
  public static MultipleChoiceAnswer CreateMultipleChoiceAnswer(Object mainfrm, Object imdb)
  { return CreateMultipleChoiceAnswer(mainfrm, imdb, null); }
  
  
  /**
   * Example: ClassName "Comp.Doc" splits at the last dot into namespace "Comp" and document name
   * "Doc"; "A.B.Doc" gives namespace "A.B".
   */
  public static MultipleChoiceAnswer CreateMultipleChoiceAnswer(Object mainfrm, Object imdb, Object mainfrmCF)
  {
    MultipleChoiceAnswer newobj = null;
    if (ClassName == null)
      newobj = new MultipleChoiceAnswer((MyWebEntryPoint)mainfrm, (IMDBObj)imdb);
    else
    {
      // mainfrmCF is used only when mainfrm is null; if both are null while ClassName is set, the
      // result is null.
      if (mainfrm == null)
        mainfrm = mainfrmCF;
      if (mainfrm != null)
      {
        IWebEntryPoint app = (((IWebEntryPoint)mainfrm).GetApplication());
        // A name without a dot is created by the application itself rather than by a component.
        if (ClassName.lastIndexOf('.')==-1)
        { newobj = (MultipleChoiceAnswer) app.CreateDocument(ClassName); }
        else
        {
          String CompNameSpace = ClassName.substring(0,ClassName.lastIndexOf('.')); 
          WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
          if (cmp != null)
            newobj = (MultipleChoiceAnswer)cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.')+1)); 
          else
          {
            // A missing component adds a message and a ClassName parameter to the application's
            // DTT object, and the factory returns null.
            app.getDTTObj().AddMsg(1, "", 191, "CreateMultipleChoiceAnswer", "Can't find component " + CompNameSpace + " while handling MultipleChoiceAnswer class factory");
            app.getDTTObj().AddParameter("", "", "ClassName", ClassName);
          }
        }
      }
    }
    return newobj; 
  }
  
  
  /**
   * Affects every later factory call in the process, on any thread.
   */
  public synchronized static void SetClassName(String cn)
  { ClassName = cn; }
  
  /**
   * Changes the concept on the shared cached metadata, so every instance sees the new value.
   */
  public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept)
  {
    DOMDObj MD = GetDOMD_MultipleChoiceAnswer();
    DOMDProp MPR = MD.GetProp(PropIdx.intValue());
    // Locks only this property's metadata object while writing it.
    synchronized(MPR)
    { MPR.Concept = Concept.stringValue(); }
  }
  
  public WebForm Show(int OpenAs) 
  { 
    DOMDObj MD = GetMD();
    IDVariant ClassName = new IDVariant(MD.FormName);
    
    // OnShow may replace the form name; if the name is empty afterwards, no form is opened and
    // null is returned.
    OnShow(ClassName);
    if (ClassName.stringValue().length() > 0)
    { return WebForm.NewInstance((WebEntryPoint)GetMainFrm(), (IMDBObj)GetIMDB(), ClassName.stringValue(), OpenAs, this); }
    else
    { return null; } 
  } // end of Show
  
  
  /**
   * Also true for instances of subclasses.
   */
  public static boolean IsMyInstance(java.lang.Object obj)
  { return (obj instanceof MultipleChoiceAnswer); }
  
  /**
   * The short name removes the package and its dot: "VelleNex.MultipleChoiceAnswer" becomes
   * "MultipleChoiceAnswer".
   */
  public static java.lang.String GetClassName(boolean FullName)
  { if (FullName) 
    return MultipleChoiceAnswer.class.getName();
  else
  { return (Glb.ClassWithPackage(MultipleChoiceAnswer.class)?MultipleChoiceAnswer.class.getName().substring(MultipleChoiceAnswer.class.getPackage().getName().length()+1):MultipleChoiceAnswer.class.getName()); }  } // end of GetClassName
  
  // Event setup
  
  // Event On Init 
  // Description: Called on creation of the document
  public void OnInit()
  { super.OnInit(); }
  
  // Event On Duplicate 
  // Description: Called after the object was cloned
  public void OnDuplicate(IDDocument SourceDocument)
  { super.OnDuplicate(SourceDocument); }
  
  // Event Get Named Property Value 
  // Description: Called to query for a dynamically add property
  public void OnGetNamedPropertyValue(IDVariant PropertyName, IDVariant PropertyValue)
  { super.OnGetNamedPropertyValue(PropertyName, PropertyValue); }
  
  
  // Methods
  
  public IDVariant /* Multiple Domain GetValue */
  getValue() 

  {
    StringBuffer SQL = new StringBuffer();
    int TransCount = 0;
    int ReturnStatus = 0;
    try 
      {
    TransCount = 0;
    
    // When EnterProc returns false, the method returns an empty IDVariant without reading the
    // property.
    if (!MainFrm.DTTObj.EnterProc("1B86BFF3-28F6-465D-A42E-ACC6B3EDAEC5", "get Value", "", 2, "Multiple Choice Answer"))
    {return new IDVariant();}

    //Multiple Choice Answer::GetValueMethodDiagram1

    IDVariant answerValue=null;

    /* Element Node */
    MainFrm.DTTObj.AddAssign("4BA338E1-A057-41F4-95CC-C39063172A19", "answer Value := Possibleanswer ID", "",answerValue);
    MainFrm.DTTObj.AddToken("4BA338E1-A057-41F4-95CC-C39063172A19", "70565664-0745-4C9A-A5C8-A138F2CDD52E", 1376256, "Possibleanswer ID", new IDVariant(this.getPOSSIBLEANI1()));
    // The result is the stored possible answer ID, wrapped in a new IDVariant.
    answerValue = new IDVariant(this.getPOSSIBLEANI1());
    MainFrm.DTTObj.AddAssignNewValue("4BA338E1-A057-41F4-95CC-C39063172A19", "4890C897-FA96-4F54-A5E2-37EC87F180C0",answerValue);

    MainFrm.DTTObj.AddReturn("0B158D47-408D-436D-81BA-76B95D08647A", "RETURN answer Value", "", answerValue);
    MainFrm.DTTObj.ExitProc("1B86BFF3-28F6-465D-A42E-ACC6B3EDAEC5", "get Value", "Describe what this procedure is used for", 2, "Multiple Choice Answer");
    return answerValue;
      }
    catch (Exception ex)
    {
      // On any exception, the error goes to ErrObj.ProcError and an empty IDVariant is returned.
      MainFrm.DTTObj.AddException("1B86BFF3-28F6-465D-A42E-ACC6B3EDAEC5", "get Value","",ex);
      MainFrm.ErrObj.ProcError("MultipleChoiceAnswer", "getValue", ex);
      MainFrm.DTTObj.ExitProc("1B86BFF3-28F6-465D-A42E-ACC6B3EDAEC5", "get Value", "",2, "Multiple Choice Answer");      return new IDVariant(); 
    }
  }
  
  /**
   * Returns 0 on success or when EnterProc declines, and -1 after an exception.
   */
  public  int /* 0-No Error */
  setAnswer(IDVariant answer) 

  {
    StringBuffer SQL = new StringBuffer();
    int TransCount = 0;
    int ReturnStatus = 0;
    try 
      {
    TransCount = 0;
    
    if (!MainFrm.DTTObj.EnterProc("7B3D30EA-69A7-4F05-BB80-A9B52DBD17C7", "set Answer", "", 3, "Multiple Choice Answer"))
    {return 0;}
    MainFrm.DTTObj.AddParameter("7B3D30EA-69A7-4F05-BB80-A9B52DBD17C7", "C954932F-C1E6-4477-A02A-1393EE23F99E", "answer", answer);

    //Multiple Choice Answer::SetAnswerMethodDiagram1

    MainFrm.DTTObj.AddIf("CEADBB3E-1AF0-4816-8EF2-BEE0C262797E", "IF answer == \"\"", "");
    MainFrm.DTTObj.AddToken("CEADBB3E-1AF0-4816-8EF2-BEE0C262797E", "C954932F-C1E6-4477-A02A-1393EE23F99E", 1376256, "answer", answer);
    // An empty string clears the ID; any other value is stored as the new ID.
    if (answer.equals(new IDVariant(""), true)) { /* Start of IF Scope */
        MainFrm.DTTObj.EnterIf("CEADBB3E-1AF0-4816-8EF2-BEE0C262797E", "IF answer == \"\"", "");

        /* Element Node */
        MainFrm.DTTObj.AddAssign("974770AA-C847-4148-A9D5-C71F04202C2A", "Possibleanswer ID := C\"\"", "",getPOSSIBLEANI1());
        // Stores an empty IDVariant rather than the empty string passed in.
        this.setPOSSIBLEANI1(new IDVariant());
        MainFrm.DTTObj.AddAssignNewValue("974770AA-C847-4148-A9D5-C71F04202C2A", "70565664-0745-4C9A-A5C8-A138F2CDD52E",getPOSSIBLEANI1());

      }  /* End of IF Scope */
    else { /* Start of ELSE Scope */
        MainFrm.DTTObj.EnterElse("D9E55F11-9A56-41CA-8090-A7E19FF13049", "ELSE", "", "CEADBB3E-1AF0-4816-8EF2-BEE0C262797E");

        /* Element Node */
        MainFrm.DTTObj.AddAssign("E9314900-EDA4-4432-92C4-77C7E925AF1A", "Possibleanswer ID := answer", "",getPOSSIBLEANI1());
        MainFrm.DTTObj.AddToken("E9314900-EDA4-4432-92C4-77C7E925AF1A", "C954932F-C1E6-4477-A02A-1393EE23F99E", 1376256, "answer", new IDVariant(answer));
        // Goes through setPOSSIBLEANI1, the same direct write that SetPropByIndex uses.
        this.setPOSSIBLEANI1(new IDVariant(answer));
        MainFrm.DTTObj.AddAssignNewValue("E9314900-EDA4-4432-92C4-77C7E925AF1A", "70565664-0745-4C9A-A5C8-A138F2CDD52E",getPOSSIBLEANI1());

      }  /* End of ELSE Scope */
    MainFrm.DTTObj.EndIfBlk("CEADBB3E-1AF0-4816-8EF2-BEE0C262797E");

    MainFrm.DTTObj.ExitProc("7B3D30EA-69A7-4F05-BB80-A9B52DBD17C7", "set Answer", "", 3, "Multiple Choice Answer");    return 0;}
    catch (Exception ex)
    {
      MainFrm.DTTObj.AddException("7B3D30EA-69A7-4F05-BB80-A9B52DBD17C7", "set Answer","",ex);
      MainFrm.ErrObj.ProcError("MultipleChoiceAnswer", "setAnswer", ex);
      MainFrm.DTTObj.ExitProc("7B3D30EA-69A7-4F05-BB80-A9B52DBD17C7", "set Answer", "",3, "Multiple Choice Answer");      return -1; 
    }
  }
  

  
  /**
   * Returns 0 on success, when EnterProc declines, when an answer is already held, or when the
   * inner load fails; it returns -1 only after an exception outside that inner load.
   */
  public int loadPossibleAnswer() 

  {
    StringBuffer SQL = new StringBuffer();
    int TransCount = 0;
    int ReturnStatus = 0;
    try 
      {
    TransCount = 0;
    
    if (!MainFrm.DTTObj.EnterProc("419C0F9C-1E16-40A8-AB88-3B88129E0878", "load Possible Answer", "", 3, "Multiple Choice Answer"))
    {return 0;}

    //Multiple Choice Answer::loadPosibleAnswerMethodDiagram1

    MainFrm.DTTObj.AddIf("8886D084-8D50-44A6-9996-FC57C09DDCDF", "IF C! (Possibleanswer)", "");
    MainFrm.DTTObj.AddToken("8886D084-8D50-44A6-9996-FC57C09DDCDF", "DCD41B98-D7C3-43D5-9B92-EDCD2040A50F", 1376256, "Possibleanswer", (POSSIBLEANSW != null));
    // Loads only when nothing is held; an object already in POSSIBLEANSW is kept even if the ID
    // has changed since.
    if (this.POSSIBLEANSW == null) { /* Start of IF Scope */
        MainFrm.DTTObj.EnterIf("8886D084-8D50-44A6-9996-FC57C09DDCDF", "IF C! (Possibleanswer)", "");

        /* Element Node */
        MainFrm.DTTObj.AddAssign("985DE19A-B370-4D34-92FD-67A2F6D9A501", "Possibleanswer := new ()", "",POSSIBLEANSW);
        // The new possible answer shares this document's frame and database object.
        this.POSSIBLEANSW = (new Possibleanswer(this.MainFrm, this.IMDB));
        MainFrm.DTTObj.AddAssignNewValue("985DE19A-B370-4D34-92FD-67A2F6D9A501", "DCD41B98-D7C3-43D5-9B92-EDCD2040A50F",POSSIBLEANSW);

        /* Element Node */
        MainFrm.DTTObj.AddAssign("E29BF5EB-7705-442D-95CB-849DF516ACE8", "Possibleanswer.ID := Possibleanswer ID", "",POSSIBLEANSW.getID());
        MainFrm.DTTObj.AddToken("E29BF5EB-7705-442D-95CB-849DF516ACE8", "70565664-0745-4C9A-A5C8-A138F2CDD52E", 1376256, "Possibleanswer ID", new IDVariant(this.getPOSSIBLEANI1()));
        // Its ID comes from this document's property, and LoadFromDB below reads it with children
        // level 0.
        this.POSSIBLEANSW.setID(new IDVariant(this.getPOSSIBLEANI1()));
        MainFrm.DTTObj.AddAssignNewValue("E29BF5EB-7705-442D-95CB-849DF516ACE8", "DCD41B98-D7C3-43D5-9B92-EDCD2040A50F",POSSIBLEANSW.getID());

		try  
		{
          {
        MainFrm.DTTObj.AddSubProc("391A1282-4252-4AAD-85ED-3EEE6698E432", "Possibleanswer.Load From DB", "");


              {
        MainFrm.DTTObj.AddParameter("391A1282-4252-4AAD-85ED-3EEE6698E432", "70216269-B29D-4308-89BA-44DC75FD8093", "Children Level", new IDVariant(0L));
        this.POSSIBLEANSW.LoadFromDB(new IDVariant(0L).intValue());
              }
          }

		
		}
		catch(Exception e)
		{

              {
        MainFrm.DTTObj.AddException("DC703D50-A0A0-4D5C-8550-750B4460C8C0", "CATCH", "", e,true);
        MainFrm.DTTObj.AddAssign("5F30ECB7-414B-40A6-BD1B-AB44F6BAE2DA", "Possibleanswer := null   ", "",POSSIBLEANSW);
        // A failed load leaves POSSIBLEANSW null, so the next call tries again instead of keeping
        // the object whose load failed.
        this.POSSIBLEANSW = null;
        MainFrm.DTTObj.AddAssignNewValue("5F30ECB7-414B-40A6-BD1B-AB44F6BAE2DA", "DCD41B98-D7C3-43D5-9B92-EDCD2040A50F",POSSIBLEANSW);
              }
		}

      }  /* End of IF Scope */
    MainFrm.DTTObj.EndIfBlk("8886D084-8D50-44A6-9996-FC57C09DDCDF");


    MainFrm.DTTObj.ExitProc("419C0F9C-1E16-40A8-AB88-3B88129E0878", "load Possible Answer", "", 3, "Multiple Choice Answer");    return 0;}
    catch (Exception ex)
    {
      MainFrm.DTTObj.AddException("419C0F9C-1E16-40A8-AB88-3B88129E0878", "load Possible Answer","",ex);
      MainFrm.ErrObj.ProcError("MultipleChoiceAnswer", "loadPossibleAnswer", ex);
      MainFrm.DTTObj.ExitProc("419C0F9C-1E16-40A8-AB88-3B88129E0878", "load Possible Answer", "",3, "Multiple Choice Answer");      return -1; 
    }
  }
  

  // Events

  
  // Event On Add Child 
  // Description The process called when a child is added (to a collection)
  public void OnAddChild(IDCollection Collection, IDDocument NewChild)

  {
    StringBuffer SQL = new StringBuffer();
    int TransCount = 0;
    int ReturnStatus = 0;
    try 
      {
    TransCount = 0;
    
    if (!MainFrm.DTTObj.EnterProc("5E273BB7-9219-41BA-A0A2-B6EF420ABD2D", "On Add Child", "", 0, "Multiple Choice Answer"))
    {return ;}
    MainFrm.DTTObj.AddParameter("5E273BB7-9219-41BA-A0A2-B6EF420ABD2D", "49E37586-24AE-4763-A0F8-C2F33E2CDB56", "Collection", Collection);
    MainFrm.DTTObj.AddParameter("5E273BB7-9219-41BA-A0A2-B6EF420ABD2D", "25BFC827-C3CD-4796-88A3-65B6AE32E03F", "New Child", NewChild);

    //Multiple Choice Answer::OnAddChildMethodDiagram1

    /* Element Node */
    MainFrm.DTTObj.AddAssign("D4CA7C12-C3D4-4DB5-A94B-DFA8DFC43518", "Possibleanswer := Possibleanswer.Get (Possibleanswer ID)", "",POSSIBLEANSW);
    MainFrm.DTTObj.AddToken("D4CA7C12-C3D4-4DB5-A94B-DFA8DFC43518", "70565664-0745-4C9A-A5C8-A138F2CDD52E", 1376256, "Possibleanswer ID", this.getPOSSIBLEANI1());
    // Unlike loadPossibleAnswer, this replaces any held possible answer unconditionally with the
    // one Possibleanswer.Get returns for the current ID.
    this.POSSIBLEANSW = (Possibleanswer.Get(this.getPOSSIBLEANI1(), this.MainFrm, this.IMDB));
    MainFrm.DTTObj.AddAssignNewValue("D4CA7C12-C3D4-4DB5-A94B-DFA8DFC43518", "DCD41B98-D7C3-43D5-9B92-EDCD2040A50F",POSSIBLEANSW);



    MainFrm.DTTObj.ExitProc("5E273BB7-9219-41BA-A0A2-B6EF420ABD2D", "On Add Child", "", 0, "Multiple Choice Answer");    }
    catch (Exception ex)
    {
      MainFrm.DTTObj.AddException("5E273BB7-9219-41BA-A0A2-B6EF420ABD2D", "On Add Child","",ex);
      MainFrm.ErrObj.ProcError("MultipleChoiceAnswer", "OnAddChild", ex);
      MainFrm.DTTObj.ExitProc("5E273BB7-9219-41BA-A0A2-B6EF420ABD2D", "On Add Child", "",0, "Multiple Choice Answer");    }
  }
  

  
  // Event After Load 
  // Description Executed after property loading is done
  public void AfterLoad(IDVariant AlreadyLoaded, IDArray LoadedCollections)

  {
    StringBuffer SQL = new StringBuffer();
    int TransCount = 0;
    int ReturnStatus = 0;
    try 
      {
    TransCount = 0;
    
    if (!MainFrm.DTTObj.EnterProc("5715A1E4-BF56-410B-8A68-8C0108ED09CE", "After Load", "", 0, "Multiple Choice Answer"))
    {return ;}
    MainFrm.DTTObj.AddParameter("5715A1E4-BF56-410B-8A68-8C0108ED09CE", "DA4AC40C-2041-4B4B-933F-0CAA7570B1CC", "Already Loaded", AlreadyLoaded);
    MainFrm.DTTObj.AddParameter("5715A1E4-BF56-410B-8A68-8C0108ED09CE", "E0478344-AD6B-4951-8043-F882BBD60810", "Loaded Collections", LoadedCollections);

    //Multiple Choice Answer::AfterLoadMethodDiagram1

    /* Element Node */
    MainFrm.DTTObj.AddSubProc("246E9C38-C882-43DD-A2D3-BBF7BA237A44", "Multiple Choice Answer.load Possible Answer", "");
    // The return code is ignored; failures are already reported inside loadPossibleAnswer.
    this.loadPossibleAnswer();



    MainFrm.DTTObj.ExitProc("5715A1E4-BF56-410B-8A68-8C0108ED09CE", "After Load", "", 0, "Multiple Choice Answer");    }
    catch (Exception ex)
    {
      MainFrm.DTTObj.AddException("5715A1E4-BF56-410B-8A68-8C0108ED09CE", "After Load","",ex);
      MainFrm.ErrObj.ProcError("MultipleChoiceAnswer", "AfterLoad", ex);
      MainFrm.DTTObj.ExitProc("5715A1E4-BF56-410B-8A68-8C0108ED09CE", "After Load", "",0, "Multiple Choice Answer");    }
  }
  
}
