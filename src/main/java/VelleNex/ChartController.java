/*
 * Builds chart configuration objects for survey data and hosts them on a document class that the
 * framework binds to a web entry point and an in-memory database. Each of the three public static
 * compute methods creates a Devextreme data controller, fills it with rows taken from question or
 * edition objects, then sets fields, title, axis and other option maps and returns it. Each
 * returns null when the trace object's EnterProc refuses entry or a step throws. Every step is
 * mirrored by calls on MainFrm.DTTObj, so MainFrm must be non-null. The instance part shares one
 * lazily built static metadata object and passes MainFrm and IMDB on to collections through
 * SetMainFrm.
 */
package VelleNex;

import Devextreme.PieChartDataController;
import Devextreme.PivotDataController;

import com.progamma.IDArray;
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
import java.util.ListIterator;

public class ChartController extends com.progamma.doc.IDDocument
{
  /**
     Refers to the entry point where the global variables are defined.
   */
  private MyWebEntryPoint      MainFrm;
 
  /**
     In-memory database object of the application
   */
  private IMDBObj              IMDB;

  /**
     ClassName is set when object is an instance of a different class (generated via inheritance)
   */
  private static String        ClassName   = null;
  /**
     This is the number of properties and object properties of a document, without considering inheritance
   */
  public static int            MAX_VARS    = 0;

  /**
     This is the number of properties and object properties of a document, only considering inheritance
   */
  public static int            BASE_VARS   = 0;
  
  /**
     BaseColls is the number of collections of a document's ancestor
   */
  public static int            BASE_COLLS  = 0;
  /**
   * Single metadata instance shared by every ChartController. It stays null until the first call
   * of GetDOMD_ChartController builds it, and that synchronized method is the only code shown that
   * assigns it.
   */
  private static DOMDObj       MDOChartController = null; //A740DBD3-BFFD-488C-9014-7B0F5B5050A7

  /**
   * Does nothing for this document; the IMDB argument is ignored.
   */
  public static void ImdbInit(IMDBObj IMDB) {  }


  /**
   * Leaves MainFrm and IMDB unbound. A later SetMainFrm call is needed before methods such as
   * OnInit, which dereference MainFrm without a check.
   */
  public ChartController() {
  }
  /**
   * Binds only when an entry point is given. With w null the instance stays unbound like the
   * no-argument constructor, even when imdb is non-null.
   */
  public ChartController(MyWebEntryPoint w, IMDBObj imdb) {
	  if (w!=null) {
		  this.SetMainFrm(w, imdb);
	  }
  }

  /**
   * Binds the main frame and the IMDB to this document and to each of its collections
  */
  public void SetMainFrm(Object mainfrm, Object imdb)
  {
    // Only (re)bind when not yet bound or when a larger IMDB is passed in
    boolean IMDBChanged = (imdb != null) && ((IMDB == null) || (((IMDBObj) imdb).DBSize() > (IMDB).DBSize()));
    // Example: bound to an IMDB whose DBSize is 10, a call with one of size 20 rebinds. A call
    // with size 10 or less, or with a null imdb, returns here with nothing changed. An unbound
    // document always proceeds, because MainFrm is null.
    if ((MainFrm != null) && (!IMDBChanged)) {
      return;
    } // if

    // Keep the first main frame once it is set
    if (MainFrm == null)  { MainFrm = (MyWebEntryPoint)mainfrm; }

    // IMDB is replaced even though MainFrm was kept. After a rebind the document therefore carries
    // the first entry point together with the larger database.
    IMDB = (IMDBObj)imdb;

    // Alloc all space even if not initialized
    if ( aVars == null)
    {
    	// Runs only on the first binding, and aVars keeps this size afterwards. MAX_VARS and
    	// BASE_VARS must hold their final values before the first SetMainFrm; with both at their
    	// initial 0 the array is empty. MyMDOInit.Initialize then runs against the fresh storage.
    	aVars = new IDVariant[MAX_VARS+BASE_VARS];
    	MyMDOInit.Initialize(this);
    }

    // GetMD also passes the metadata to IOTConnector.InitMetadata together with GetMainFrm, so
    // this lookup already sees the entry point assigned above.
    DOMDObj MD = this.GetMD();
    // Collections are addressed from 1 to GetNumColl inclusive, so index 0 is never requested.
    for (int i = 1; i <= MD.GetNumColl(); i++)
    {
      IDCollection c = GetCollByIndex(i);
      // Each collection gets the retained MainFrm but the raw imdb argument, which is the same
      // object just stored in IMDB.
      c.set_MainFrm(MainFrm);
      c.set_imdb(imdb);
    }
    
    // The base class is called last, after the local fields and collections are set. It receives
    // the arguments exactly as passed in, which can differ from the retained MainFrm on a rebind.
    super.SetMainFrm( mainfrm, imdb) ;
  }

  /**
   * Returns the entry point typed as Object; callers cast it, as Show does when it creates a
   * WebForm.
   */
  public Object GetMainFrm( ) {
	  return MainFrm;
  }
  public IDDocHelper GetDocHelper( )
  {
    // This accessor and the modified-list and schema-cache accessors below return null while the
    // document is unbound instead of throwing.
    if (MainFrm!=null)
    {
      return MainFrm.DocHelper;
    }
    else return null;
  }
  
  public Object GetIMDB()
  {
    return IMDB;
  }
  /**
   * Only sets a flag on the entry point; on an unbound document the request is ignored without
   * error.
   */
  public void RefreshUI() {
	  if (this.MainFrm != null) { this.MainFrm.set_RefreshUI(true); }
  } // RefreshUI

  /**
   * Hands out the entry point's own list object, so documents bound to the same entry point see
   * one shared list.
   */
  public LinkedList GetModifiedList() {
    if (MainFrm!=null)
    {
      return MainFrm.DOModifiedList;
    }
    else return null;
  } // GetModifiedList

  /**
   * Same sharing as GetModifiedList: the map belongs to the entry point, not to this document.
   */
  public HashMap GetSchemaCache() {
    if (MainFrm!=null)
    {
      return MainFrm.SchemaCache;
    }
    else return null;
  } // GetSchemaCache

  /**
   * Passes Open through to the base class unchanged; this document adds no connection handling.
   */
  public IDConnection GetDBObj(boolean Open) {
    return super.GetDBObj(Open);
  } // GetDBObj
  
  /**
   * Lazy initialization under the class lock. The first caller builds the metadata, and every
   * later caller from any instance receives that same object, so changes made to it, as in
   * SetPropertyConcept, affect all documents of this class.
   */
  public static synchronized DOMDObj GetDOMD_ChartController( ) {
    // The metadata instance is built once and then shared
    if(MDOChartController!=null) return MDOChartController;    
    //  Generates the metadata of this document

    MDOChartController = new DOMDObj();

    // General Information about the document
    MDOChartController.ObjTag = "ChartController";
    MDOChartController.ObjGUID = "A740DBD3-BFFD-488C-9014-7B0F5B5050A7"; // Use for static info
    MDOChartController.UIName = "Chart Controller";

    // All counts are zero: no own or inherited properties, object properties or collections are
    // declared, and Services is 0.
    MDOChartController.Services = 0;
    MDOChartController.BaseProps = 0;
    MDOChartController.BaseOtherProps = 0;
    MDOChartController.BaseColls = 0;
    MDOChartController.SetNumProp(0); // sub-class properties count
    MDOChartController.SetNumOtherProp(0); // sub-class "object"' properties count
    MDOChartController.SetNumColl(0); // sub-class collections count


    return MDOChartController;
  } // GetDOMD_ChartController

  /**
   * Each call runs IOTConnector.InitMetadata on the shared metadata with the current entry point,
   * which is null while the document is unbound.
   */
  public DOMDObj GetMD() {
    DOMDObj md = GetDOMD_ChartController();
    IOTConnector.InitMetadata(this.GetMainFrm(), md);
    return md;
  } // GetMD

  /**
   * Return the metadata object which refers to the passed-in class name
  */
  public DOMDObj GetMD(String ClassName) {
    // Try to load the metadata info
    try {
      // Metadata for another class comes from MyMDOInit rather than the shared static object. Any
      // exception is printed to standard error and turned into a null result, so callers must
      // check for null.
      return MyMDOInit.GetMetaData(ClassName);
    } catch (Exception e) {
      // If something went wrong ...
      System.err.println("[ChartController.GetMD] Exception while computing MetaData: " + e);
      return null;
    }
  } // GetMD

  /**
   * Create a document instance of the passed-in class name.
  */
  public IDDocument CreateDocument(String ClassName) {
    // Creation tries MyMDOInit first and falls back to the entry point only when that yields null
    // and a MainFrm is bound. The resulting document is bound to this document's MainFrm and IMDB
    // before it is returned. When no document is produced, the call on d throws, and the catch
    // prints the exception and returns null.
    try {
      // Create the object
      IDDocument d = MyMDOInit.CreateDocument(ClassName);
      // If it was not created and there is a MainFrm, fall back to CreateDocument from MainFrm
      if ((d == null) && (MainFrm != null)) {
        d = MainFrm.CreateDocument(ClassName);
      } // if
      d.SetMainFrm(MainFrm, IMDB);
      // Return
      return d;
    } catch (Exception e) {
      // In case of error show it
      System.err.println("[ChartController.CreateDocument] Exception while creating document: " + e);
      // no document created
      return null;
    } // try
  } // CreateDocument

  /**
   * Initialize to default state
  */
  public void InitDefaults() {
    // No defaults of its own; only the base class defaults apply.
    super.InitDefaults();
  } // InitDefaults

  /**
   * Resets the defaults and runs the generic initialization of MDOInit
  */
  public void Init() throws Exception {
    // Order matters: defaults are reset before MDOInit.Init runs, so the generic initialization
    // works on a document in its default state.
    InitDefaults();
    MDOInit.Init(this);
  } // Init

  /**
   * Support properties
  */
  public void SetPropByIndex(int Idx, IDVariant NewValue) {
    // No properties are declared here, so this setter and the indexed getters and setters below
    // pass every index to the base class unchanged.
    super.SetPropByIndex(Idx, NewValue);
  } // SetPropByIndex


  /**
   * Support for other properties
  */
  public Object GetOtherPropByIndex(int Idx) {
    // Same plain delegation for object properties, with the result returned untouched.
    return super.GetOtherPropByIndex(Idx);
  } // GetOtherPropByIndex

  /**
   * Support for other properties
  */
  public void SetOtherPropByIndex(int Idx, Object NewValue) {
    super.SetOtherPropByIndex(Idx, NewValue);
  } // SetOtherPropByIndex

  /**
   * GetCollByIndex - returns the collection with the passed-in id.
  */
  public IDCollection GetCollByIndex(int Idx) {
    // The Idx range is whatever the base class accepts; SetMainFrm calls this with indexes from 1
    // up to the collection count.
    return super.GetCollByIndex(Idx);
  } // GetCollByIndex
 
  /**
   * Return the text for the "Master" query (this document has none).
  */
  public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias, java.util.LinkedList ColAssignment) {
  } // GetMasterQuery

  /**
   * Assemble table text from information collected by 'GetMasterQuery' and the OnSQLQuery execution.
  */
  public void GetValueSource(IDVariant SQLStmt, java.util.LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc) {
    // Item Query
    String[] SqlText = new String[6];
    if (SqlText[0] == null) {
      super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);
    } else {
      // Build string
      StringBuffer SQL = new StringBuffer();
      for (int i = 0; i < 6; i++) {
        if (SqlText[i] != null) {
          SQL.append(SqlText[i]);
          if ((i == 2)) {
            IDVariant AddWC=new IDVariant();
            DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()), new IDVariant(2L), AddWC);
            if (AddWC.stringValue().length() > 0) {
              if (SqlText[i].length() == 0) {
                SQL.append(" where ");
              } else {
                SQL.append(" and ");
              }
              SQL.append(AddWC);
            }
          }
        }
      }

      SQLStmt.set(new IDVariant(SQL.toString()));
    }
  } // GetValueSource

  /**
   * Delegates the validation to MDOInit
  */
  public void InternalValidate(int Reason, IDVariant bError) {
    // Validation is delegated entirely to MDOInit. The method is void, so any outcome reaches the
    // caller only through the bError variant.
    MDOInit.InternalValidate(this, Reason, bError);
  } // InternalValidate

  /**
   * Returns the database expression of a property (none for this document)
  */
  public String GetDBExpr(int PropIdx) {
    // No property maps to a database expression, so every index yields the empty string.
    String Result = "";

    return Result;
  } // GetDBExpr


  /**
   * Both shorter overloads forward nulls. With ClassName unset that builds an unbound instance;
   * with ClassName set and no entry point they return null.
   */
  public static ChartController CreateChartController(){
	  return CreateChartController(null, null);
  }
  public static ChartController CreateChartController(Object mainfrm, Object imdb) {
	  return CreateChartController(mainfrm, imdb, null);
  }
  public static ChartController CreateChartController(Object mainfrm, Object imdb, Object mainfrmCF) {
    ChartController newobj=null;

    // If we do not have a classname
    if (ClassName == null) {
      // Created basic instance
    	newobj = new ChartController(
    			(MyWebEntryPoint)mainfrm, 
    			(IMDBObj)imdb);
    } else {
      // create specialization through the application
      if (mainfrm==null)  { mainfrm=mainfrmCF; }
      // With a class name registered, an entry point is needed to reach the application. When both
      // mainfrm and mainfrmCF are null, nothing is created and null is returned.
      if (mainfrm != null) {
        IWebEntryPoint app=((IWebEntryPoint)mainfrm).GetApplication();
        // No dot means a plain document name created by the application itself. The result is cast
        // to ChartController, so the registered class must extend it or a ClassCastException is
        // thrown.
        if (ClassName.lastIndexOf('.')==-1) {
          // No component: let the application create the document
          newobj = (ChartController)app.CreateDocument(ClassName);
        } else {
          // Yes component name: get to the component (that is the namespace without the last segment) and look for the document there
          String CompNameSpace=ClassName.substring(0, ClassName.lastIndexOf('.'));
          // Example: ClassName "Comp.Sub.Report" splits at the last dot into namespace "Comp.Sub"
          // and document name "Report", which that component is asked to create.
          WebEntryPoint cmp= app.GetCompFromNameSpace(CompNameSpace);
          if (cmp!=null) { 
            newobj = (ChartController)cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.')+1));
          } else {
            // An unknown component is recorded as a message with the class name as a parameter,
            // and newobj stays null.
            app.getDTTObj().AddMsg(1, "", 191, "CreateChartController", "Can't find component "+CompNameSpace+" while handling ChartController class factory");
            app.getDTTObj().AddParameter("", "", "ClassName", ClassName);
          }
        } //if
      } // if
    } // if
    return newobj;
  } // CreateChartController

  /**
   * Changes what every later CreateChartController call builds, since the factory reads this
   * static field on each call.
   */
  public static synchronized void SetClassName(String cn) {  ClassName = cn;  }

  /**
   * Allows the "UNPROTECTED" setting of the concept for the MDO property
  */
  public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept) {
    // Writes into the shared metadata, so the new concept applies to every ChartController
    // instance. The lock on the property object serializes concurrent writers of that one
    // property.
    DOMDObj MD = GetDOMD_ChartController();
    DOMDProp MPR = MD.GetProp(PropIdx.intValue());
    synchronized(MPR)
    {
      MPR.Concept = Concept.stringValue();
    }
  } // SetPropertyConcept

  public WebForm Show(int OpenAs) {
    // The form name starts from the metadata, but OnShow may replace it in the variant. An empty
    // result means no form is opened and null is returned.
    DOMDObj MD = this.GetMD();
    IDVariant ClassName = new IDVariant(MD.FormName);
    this.OnShow(ClassName);
    if (ClassName.stringValue().length() > 0) {
      // The new form receives this document together with its entry point and IMDB, opened in the
      // OpenAs mode given by the caller.
      return WebForm.NewInstance((com.progamma.is.WebEntryPoint)this.GetMainFrm(), (IMDBObj)this.GetIMDB(), ClassName.stringValue(), OpenAs, this);
    } else {
      return null;
    } // if
  } // Show

/**
 * True for this class and for any subclass, since instanceof matches subclasses as well.
 */
public static boolean IsMyInstance(Object obj) {
	return obj instanceof ChartController;
}
public static String GetClassName(boolean FullName)
{
  // With FullName false, the package prefix is stripped only when Glb.ClassWithPackage reports
  // one, so "VelleNex.ChartController" becomes "ChartController".
  return
      (FullName ? (ChartController.class).getName() :
       ( (Glb.ClassWithPackage(ChartController.class) ? (ChartController.class).getName().substring((ChartController.class).getPackage().getName().length()+1) : (ChartController.class).getName()) ));
}


  //  Global Event Method
  //  Forwards OnInit to the document helper, or logs a warning when there is none.
  public void OnInit() {
    // MainFrm must be bound, because it is dereferenced without a check; calling any of these
    // three global events on an unbound document throws NullPointerException. Without a DocHelper,
    // a warning message is added instead of running the event.
    if (this.MainFrm.DocHelper!=null)
    {
      this.MainFrm.DocHelper.OnInit(this);
    }
    else
    {
      this.MainFrm.DTTObj.AddMsg(2, "", 998, "Global event", "Global event OnInit not called. Missing DocumentHelper instance");
    }
  } //

  //  Global Event Method
  //  Forwards OnDuplicate to the document helper, or logs a warning when there is none.
  public void OnDuplicate(IDDocument SourceDocument) {
    // Same pattern as OnInit, with the source document forwarded as the helper's second argument.
    if (this.MainFrm.DocHelper!=null)
    {
      this.MainFrm.DocHelper.OnDuplicate(this, SourceDocument);
    }
    else
    {
      this.MainFrm.DTTObj.AddMsg(2, "", 998, "Global event", "Global event OnDuplicate not called. Missing DocumentHelper instance");
    }
  } //

  //  Global Event Method
  //  Forwards OnGetNamedPropertyValue to the document helper, or logs a warning when there is none.
  public void OnGetNamedPropertyValue(IDVariant PropertyName, IDVariant PropertyValue) {
    // PropertyName and PropertyValue go to the helper, which receives the same variant objects.
    // Without a helper, PropertyValue is left as the caller passed it.
    if (this.MainFrm.DocHelper!=null)
    {
      this.MainFrm.DocHelper.OnGetNamedPropertyValue(this, PropertyName, PropertyValue);
    }
    else
    {
      this.MainFrm.DTTObj.AddMsg(2, "", 998, "Global event", "Global event OnGetNamedPropertyValue not called. Missing DocumentHelper instance");
    }
  } // 

  
  /**
   * Builds a bar pivot controller for one question. Its rows come either from every edition in
   * editions, merged into one array, or, when editions is null or empty, from surveyEditionID
   * alone. Answer text lengths decide the axis label font size, and the question type decides how
   * the Answer field is typed. A null question leaves the data empty and skips the Answer field,
   * but the rest of the configuration is still applied.
   */
  public static PivotDataController computePivotDataControllerForQuestion

  (Question question
   , com.progamma.IDVariant surveyEditionID
   , com.progamma.doc.IDCollection editions
   , MyWebEntryPoint MainFrm
   , com.progamma.IMDBObj IMDB
   )
  {
    @SuppressWarnings("unused")
    final StringBuffer strBuff = new StringBuffer();
    @SuppressWarnings("unused")
    int TransCount = 0;
    @SuppressWarnings("unused")
    int ReturnStatus = 0;

    try
    {
      TransCount = 0;
      // EnterProc is the gate. When it returns false, the method returns null before any
      // controller is created, so callers must handle null for this reason as well as for
      // exceptions.
      if (!MainFrm.DTTObj.EnterProc("86E9F8F6-4947-4B7C-A3F5-69859F8ED354", "compute Pivot Data Controller For Question", "", 2,
            "Chart Controller")) {
        // Return neutral empty value for object parameters
        return null;
      }
      // All three inputs are recorded before any use, so the trace shows them even when a later
      // step throws.
      MainFrm.DTTObj.AddParameter("86E9F8F6-4947-4B7C-A3F5-69859F8ED354", "089DB217-283F-477E-B174-0FE588A98129",
         // Parameter name
         "question",
         // Parameter definition
         question);
      MainFrm.DTTObj.AddParameter("86E9F8F6-4947-4B7C-A3F5-69859F8ED354", "51052534-A6F2-4895-8971-E890B7D7AEE1",
         // Parameter name
         "survey Edition ID",
         // Parameter definition
         surveyEditionID);
      MainFrm.DTTObj.AddParameter("86E9F8F6-4947-4B7C-A3F5-69859F8ED354", "55324175-F704-4333-9859-4459BB513CFF",
         // Parameter name
         "editions",
         // Parameter definition
         editions);
      PivotDataController v_PDC = null;
      // Each AddAssign before an assignment records the old value and each AddAssignNewValue after
      // it records the new one. The rest of the method follows this pattern around every
      // assignment.
      MainFrm.DTTObj.AddAssign("A65DCD1E-8A76-4856-A4F1-4F3812C28EC6" , "pdc := Pivot Data Controller.create ()", "prepare the controller", v_PDC);
      // The controller is built from the Devextreme object's own MainFrm and IMDB, not the ones
      // passed to this method. MainFrm.DevextremeObject must therefore be set, or the catch
      // returns null.
      v_PDC = PivotDataController.create(MainFrm.DevextremeObject.MainFrm
,MainFrm.DevextremeObject.IMDB

);
      MainFrm.DTTObj.AddAssignNewValue("A65DCD1E-8A76-4856-A4F1-4F3812C28EC6" , "4903521D-DE23-4932-B029-9D56F7085762", v_PDC);
      IDVariant v_SPECIFEDITIO = null;
      MainFrm.DTTObj.AddAssign("8C39282A-8109-4ECD-A3CE-E40557B65172" , "specific Edition := survey Edition ID", "", v_SPECIFEDITIO);
      MainFrm.DTTObj.AddToken("8C39282A-8109-4ECD-A3CE-E40557B65172" , "51052534-A6F2-4895-8971-E890B7D7AEE1",1376256,"survey Edition ID", new IDVariant(surveyEditionID));
      v_SPECIFEDITIO = new IDVariant(surveyEditionID);
      MainFrm.DTTObj.AddAssignNewValue("8C39282A-8109-4ECD-A3CE-E40557B65172" , "7B839142-EE3A-4EE7-8806-479F226561C5", v_SPECIFEDITIO);
      // Running maximum of answer text lengths, starting at 0. It stays 0 when question is null,
      // which keeps the axis font at 12 later.
      IDVariant v_MAXANSWELENG = new IDVariant(0, 1);
      MainFrm.DTTObj.AddAssign("CB0B17CE-C7B9-4A33-B7FC-A9D147B8CC5E" , "max Answer Lenght := 0", "", v_MAXANSWELENG);
      MainFrm.DTTObj.AddAssignNewValue("CB0B17CE-C7B9-4A33-B7FC-A9D147B8CC5E" , "2496A301-B7B3-471B-85CF-2DE9DAA63075", v_MAXANSWELENG);
      // AddIf and AddToken record the condition and its operand before the Java if evaluates it.
      // EndIfBlk closes the recorded block whichever branch ran.
      MainFrm.DTTObj.AddIf("F3C19F21-4A7E-4A8A-9758-4B39010F24DA" , "IF question", "set data");
      MainFrm.DTTObj.AddToken("F3C19F21-4A7E-4A8A-9758-4B39010F24DA" , "089DB217-283F-477E-B174-0FE588A98129",1376256,"question", question != null);
      if (question != null) {
        // Enter committed IF block
        MainFrm.DTTObj.EnterIf("F3C19F21-4A7E-4A8A-9758-4B39010F24DA" , "IF question", "set data");
        Question v_QTOUSE = null;
        MainFrm.DTTObj.AddAssign("9E77162B-E2E2-405C-8BE5-7A06A38B2B86" , "q To Use := Question Factory.retrieve Question With Correct Class (question)", "", v_QTOUSE);
        MainFrm.DTTObj.AddToken("9E77162B-E2E2-405C-8BE5-7A06A38B2B86" , "089DB217-283F-477E-B174-0FE588A98129",1376256,"question", question);
        // The question is looked up again through QuestionFactory. v_QTOUSE, not question,
        // supplies all chart rows below, while question still supplies the type and text. A null
        // result throws at computeInfoForChart and ends in the catch.
        v_QTOUSE = QuestionFactory.retrieveQuestionWithCorrectClass(question, MainFrm, IMDB
);
        MainFrm.DTTObj.AddAssignNewValue("9E77162B-E2E2-405C-8BE5-7A06A38B2B86" , "F189C161-A959-458E-8695-1822F8C42D6F", v_QTOUSE);
        IDArray v_IDA = null;
        MainFrm.DTTObj.AddAssign("4BC4C164-3EEE-4D86-ABB6-8E5B93013FE9" , "ida := new ()", "", v_IDA);
        // Target array for the merged rows of all editions. In the ELSE branch it is replaced by
        // the array that computeInfoForChart returns.
        v_IDA = new IDArray();
        MainFrm.DTTObj.AddAssignNewValue("4BC4C164-3EEE-4D86-ABB6-8E5B93013FE9" , "DF5E9F37-258A-4E74-B386-ED2B4E5099F4", v_IDA);
        MainFrm.DTTObj.AddIf("238027D3-3A62-40DE-B4E8-5A8EEA33DC41" , "IF editions and editions.Count () > 0", "");
        MainFrm.DTTObj.AddToken("238027D3-3A62-40DE-B4E8-5A8EEA33DC41" , "55324175-F704-4333-9859-4459BB513CFF",
           1376256,"editions", (editions != null));
        if (editions != null) {
          MainFrm.DTTObj.AddToken("238027D3-3A62-40DE-B4E8-5A8EEA33DC41" , "55324175-F704-4333-9859-4459BB513CFF",
             1376256,"editions.Count ()", new IDVariant(editions.Count()));
        }
        // Editions take priority: any non-empty collection means surveyEditionID is ignored for
        // the data. Example: editions with 2 rows reads both and never the specific edition, while
        // null or a Count of 0 goes to the ELSE branch.
        if ((editions != null) && (new IDVariant(editions.Count()).compareTo(new IDVariant(0L),true) > 0)) {
          // Enter committed IF block
          MainFrm.DTTObj.EnterIf("238027D3-3A62-40DE-B4E8-5A8EEA33DC41" , "IF editions and editions.Count () > 0", "");
          IDVariant v_COUNTER = null;
          MainFrm.DTTObj.AddAssign("D36EDC76-B70E-48CE-BB30-E557713F3DD4" , "counter := C0", "", v_COUNTER);
          // Next free slot in v_IDA, starting at 0. It advances only when a non-null row is
          // stored, so rows from successive editions land at consecutive indexes without gaps.
          v_COUNTER = new IDVariant(0L);
          MainFrm.DTTObj.AddAssignNewValue("D36EDC76-B70E-48CE-BB30-E557713F3DD4" , "3684188B-8C6F-417C-9DB3-C72267F3DE7B", v_COUNTER);
          {
            IDCollection C4_EDITIONS = editions;
            // Prepare a counter which will be useful to check if have exceeded maximum cycles
            int DTT_C4 = 0;
            MainFrm.DTTObj.AddForEach("77BA67D3-0FA4-47E5-969B-F014218148FB" , "FOR EACH editions ROW", "");
            ListIterator L4 = C4_EDITIONS.GetLoopCollection().listIterator();
            SurveyEdition C4_EDITIONS_loop;
            while (L4.hasNext()) {
              C4_EDITIONS_loop = (SurveyEdition)L4.next();
              DTT_C4++;
              // A false result from CheckLoop, given the running count, ends the edition loop
              // early; rows already copied into v_IDA are kept.
              if (!MainFrm.DTTObj.CheckLoop("77BA67D3-0FA4-47E5-969B-F014218148FB", DTT_C4)) break;
              IDArray v_CURREDITDATA = null;
              MainFrm.DTTObj.AddAssign("14985E55-42A0-4B26-92EC-C94A8DCEEC55" , "current Edition Data := q To Use.compute Info For Chart (Survey Edition se.ID)", "", v_CURREDITDATA);
              if (C4_EDITIONS_loop != null) {
                MainFrm.DTTObj.AddToken("14985E55-42A0-4B26-92EC-C94A8DCEEC55" , "621A1F49-F4A6-4148-BFA1-B9575AE3AD4C",1376256,"Survey Edition se.ID", C4_EDITIONS_loop.getID());
              }
              // The null check above only guards the trace. A null edition row throws here and
              // ends the method in the catch. Each edition's rows are fetched separately and
              // copied into v_IDA below.
              v_CURREDITDATA = v_QTOUSE.computeInfoForChart(C4_EDITIONS_loop.getID());
              MainFrm.DTTObj.AddAssignNewValue("14985E55-42A0-4B26-92EC-C94A8DCEEC55" , "82C1F8F2-C8EA-43B6-B1E3-5A7652063DF7", v_CURREDITDATA);
              MainFrm.DTTObj.AddIf("C67ECD2C-CBC7-4BC7-9E2D-E2487BFC5CFC" , "IF current Edition Data", "");
              MainFrm.DTTObj.AddToken("C67ECD2C-CBC7-4BC7-9E2D-E2487BFC5CFC" , "82C1F8F2-C8EA-43B6-B1E3-5A7652063DF7",
                 1376256,"current Edition Data", v_CURREDITDATA != null);
              if (v_CURREDITDATA != null) {
                // Enter committed IF block
                MainFrm.DTTObj.EnterIf("C67ECD2C-CBC7-4BC7-9E2D-E2487BFC5CFC" , "IF current Edition Data", "");
                {
                  // Prepare a counter which will be useful to check if have exceeded maximum cycles
                  int DTT_C6 = 0;
                  MainFrm.DTTObj.AddForI("55621F8B-1A2F-4D44-B4A0-DFDF6636409E" , "FOR (j := C0; j < current Edition Data.Length () or (j = 0 and current Edition Data.Length () == 1); j := j + 1)", "");
                  IDVariant J = new IDVariant(0, 1);
                  // Walks every index of the current edition's array: for a size of 3, j takes 0,
                  // 1 and 2; for a size of 1, j is 0 once; for 0 the body never runs. The FI6
                  // helpers supply the start, test and step.
                  for (J = computePivotDataControllerForQuestion_FI6_f1(J, MainFrm, IMDB); computePivotDataControllerForQuestion_FI6_f2(J,v_CURREDITDATA, MainFrm, IMDB); J = computePivotDataControllerForQuestion_FI6_f3(J, MainFrm, IMDB))
                  {
                    // Increase loop local counter
                    DTT_C6++;
                    if (!MainFrm.DTTObj.CheckLoop("55621F8B-1A2F-4D44-B4A0-DFDF6636409E",DTT_C6))
                    {
                      // Exit loop
                      break;
                    }
                    IDMap v_CURRDATTOMOV = null;
                    MainFrm.DTTObj.AddAssign("B7EF4C28-FD02-4573-B40D-B92738B3E6CD" , "current Data To Move := current Edition Data.Get Object (j)", "", v_CURRDATTOMOV);
                    MainFrm.DTTObj.AddToken("B7EF4C28-FD02-4573-B40D-B92738B3E6CD" , "F8FCDABC-F685-4B72-9540-597F39E92010",1376256,"j", J);
                    // The entry is cast to IDMap, so an edition's array must hold maps or nulls. A
                    // null entry is skipped by the check below and leaves no gap.
                    v_CURRDATTOMOV = (IDMap)v_CURREDITDATA.get_Object(J);
                    MainFrm.DTTObj.AddAssignNewValue("B7EF4C28-FD02-4573-B40D-B92738B3E6CD" , "18880972-EA4B-4FFF-948F-AC71F8CAAB23", v_CURRDATTOMOV);
                    MainFrm.DTTObj.AddIf("C9183943-77E3-42F6-B899-E4DA928F9211" , "IF current Data To Move", "");
                    MainFrm.DTTObj.AddToken("C9183943-77E3-42F6-B899-E4DA928F9211" , "18880972-EA4B-4FFF-948F-AC71F8CAAB23",
                       1376256,"current Data To Move", v_CURRDATTOMOV != null);
                    if (v_CURRDATTOMOV != null) {
                      // Enter committed IF block
                      MainFrm.DTTObj.EnterIf("C9183943-77E3-42F6-B899-E4DA928F9211" , "IF current Data To Move", "");
                      MainFrm.DTTObj.AddSubProc("EB93DF59-8EE4-4580-99C0-54E4B2850D1D" , "ida.Set Object", "");
                      MainFrm.DTTObj.AddParameter("EB93DF59-8EE4-4580-99C0-54E4B2850D1D" , "0796EF7C-66EB-46EC-98D8-8661641FB47E",
                         // Parameter name
                         "Index",
                         // Parameter definition
                         v_COUNTER);
                      MainFrm.DTTObj.AddParameter("EB93DF59-8EE4-4580-99C0-54E4B2850D1D" , "E5171BEC-2E8D-49F5-B099-C1C1D0FA1AC7",
                         // Parameter name
                         "Object",
                         // Parameter definition
                         v_CURRDATTOMOV);
                      // Example: edition A returns two maps and edition B one. They are stored at
                      // indexes 0, 1 and 2, and v_COUNTER ends at 3.
                      v_IDA.set_Object(v_COUNTER, v_CURRDATTOMOV);
                      MainFrm.DTTObj.AddAssign("5D2BB792-2AF4-4BDD-84FA-C8852B72CF66" , "counter := counter + 1", "", v_COUNTER);
                      MainFrm.DTTObj.AddToken("5D2BB792-2AF4-4BDD-84FA-C8852B72CF66" , "3684188B-8C6F-417C-9DB3-C72267F3DE7B",1376256,"counter", v_COUNTER);
                      v_COUNTER = IDL.Add(v_COUNTER, new IDVariant(1L));
                      MainFrm.DTTObj.AddAssignNewValue("5D2BB792-2AF4-4BDD-84FA-C8852B72CF66" , "3684188B-8C6F-417C-9DB3-C72267F3DE7B", v_COUNTER);
                    }
                    MainFrm.DTTObj.EndIfBlk("C9183943-77E3-42F6-B899-E4DA928F9211");
                  };
                  MainFrm.DTTObj.EndForI("55621F8B-1A2F-4D44-B4A0-DFDF6636409E" , "FOR (j := C0; j < current Edition Data.Length () or (j = 0 and current Edition Data.Length () == 1); j := j + 1)", "", DTT_C6);
                }
              }
              MainFrm.DTTObj.EndIfBlk("C67ECD2C-CBC7-4BC7-9E2D-E2487BFC5CFC");
            }
            MainFrm.DTTObj.EndForEach("77BA67D3-0FA4-47E5-969B-F014218148FB" , "FOR EACH editions ROW", "", DTT_C4);
          }
        } else {
          // enter ELSE block
          MainFrm.DTTObj.EnterElse("B21FBA76-4ADD-4A59-8AE5-0A889973E7BA" , "ELSE", "", "238027D3-3A62-40DE-B4E8-5A8EEA33DC41");
          MainFrm.DTTObj.AddAssign("8E526A16-E212-4521-B9C5-7359B7A8DE36" , "ida := q To Use.compute Info For Chart (specific Edition)", "", v_IDA);
          MainFrm.DTTObj.AddToken("8E526A16-E212-4521-B9C5-7359B7A8DE36" , "7B839142-EE3A-4EE7-8806-479F226561C5",1376256,"specific Edition", v_SPECIFEDITIO);
          // Without editions, the data is the array for surveyEditionID as returned. If that is
          // null, the length test of the loop below throws and the method returns null.
          v_IDA = v_QTOUSE.computeInfoForChart(v_SPECIFEDITIO);
          MainFrm.DTTObj.AddAssignNewValue("8E526A16-E212-4521-B9C5-7359B7A8DE36" , "DF5E9F37-258A-4E74-B386-ED2B4E5099F4", v_IDA);
        }
        MainFrm.DTTObj.EndIfBlk("238027D3-3A62-40DE-B4E8-5A8EEA33DC41");
        // Prepare a counter which will be useful to check if have exceeded maximum cycles
        int DTT_C9 = 0;
        MainFrm.DTTObj.AddForI("E2131A02-6492-440D-9D88-ECCDB3FBC8A9" , "FOR (i := 0; i < ida.Length (); i := i + 1)", "");
        IDVariant I = new IDVariant(0, 1);
        for (I = computePivotDataControllerForQuestion_FI9_f1(I, MainFrm, IMDB); computePivotDataControllerForQuestion_FI9_f2(I,v_IDA, MainFrm, IMDB); I = computePivotDataControllerForQuestion_FI9_f3(I, MainFrm, IMDB))
        {
          // Increase loop local counter
          DTT_C9++;
          if (!MainFrm.DTTObj.CheckLoop("E2131A02-6492-440D-9D88-ECCDB3FBC8A9",DTT_C9))
          {
            // Exit loop
            break;
          }
          IDMap v_DATA = null;
          MainFrm.DTTObj.AddAssign("D0910529-1FCF-4EC2-B2B4-3674738BBBA6" , "data := ida.Get Object (i)", "", v_DATA);
          MainFrm.DTTObj.AddToken("D0910529-1FCF-4EC2-B2B4-3674738BBBA6" , "30C35D94-9428-45D2-8D69-A410108D2BC6",1376256,"i", I);
          // Each row must be a non-null IDMap. The length lookup below reads it without a check,
          // so a null row ends in the catch and the method returns null.
          v_DATA = (IDMap)v_IDA.get_Object(I);
          MainFrm.DTTObj.AddAssignNewValue("D0910529-1FCF-4EC2-B2B4-3674738BBBA6" , "508D2840-458E-4D94-A2DE-1634B02AD0FD", v_DATA);
          IDVariant v_ANSWERLENGHT = null;
          MainFrm.DTTObj.AddAssign("8CA9F829-94C1-4F0D-B3BF-7EFD46BC8CF9" , "answer Lenght := Length (To String (data.Get Value (\"Answer\")))", "", v_ANSWERLENGHT);
          if (v_DATA != null) {
            MainFrm.DTTObj.AddToken("8CA9F829-94C1-4F0D-B3BF-7EFD46BC8CF9" , "508D2840-458E-4D94-A2DE-1634B02AD0FD",
               1376256,"data.Get Value (\"Answer\")", v_DATA.get_Value(new IDVariant("Answer")));
          }
          // The Answer value is converted to text before measuring, so numeric or date answers are
          // measured by their string form. Example: the answer "Yes" gives 3.
          v_ANSWERLENGHT = IDL.Length(IDL.ToString(v_DATA.get_Value(new IDVariant("Answer"))));
          MainFrm.DTTObj.AddAssignNewValue("8CA9F829-94C1-4F0D-B3BF-7EFD46BC8CF9" , "535BAA22-6AC7-4988-8D36-4F96EF2A4A8E", v_ANSWERLENGHT);
          MainFrm.DTTObj.AddAssign("186248A2-51C2-44AD-AF89-042A9E388575" , "max Answer Lenght := If (max Answer Lenght < answer Lenght, answer Lenght, max Answer Lenght)", "", v_MAXANSWELENG);
          MainFrm.DTTObj.AddToken("186248A2-51C2-44AD-AF89-042A9E388575" , "2496A301-B7B3-471B-85CF-2DE9DAA63075",
             1376256,"max Answer Lenght", v_MAXANSWELENG);
          MainFrm.DTTObj.AddToken("186248A2-51C2-44AD-AF89-042A9E388575" , "535BAA22-6AC7-4988-8D36-4F96EF2A4A8E",
             1376256,"answer Lenght", v_ANSWERLENGHT);
          // Keeps the larger length. Example: rows with lengths 3, 42 and 7 leave 42, which later
          // exceeds 30 and shrinks the axis font to 9.
          v_MAXANSWELENG = (v_MAXANSWELENG.compareTo(v_ANSWERLENGHT,true) < 0) ? v_ANSWERLENGHT : v_MAXANSWELENG;
          MainFrm.DTTObj.AddAssignNewValue("186248A2-51C2-44AD-AF89-042A9E388575" , "2496A301-B7B3-471B-85CF-2DE9DAA63075", v_MAXANSWELENG);
          MainFrm.DTTObj.AddSubProc("52A78310-D75F-49C6-8CC7-C738C47C14B8" , "pdc.add Data", "");
          // Each merged row is added as it is; only rows stored in v_IDA reach the controller.
          v_PDC.addData(v_DATA);
        };
        MainFrm.DTTObj.EndForI("E2131A02-6492-440D-9D88-ECCDB3FBC8A9" , "FOR (i := 0; i < ida.Length (); i := i + 1)", "", DTT_C9);
      }
      MainFrm.DTTObj.EndIfBlk("F3C19F21-4A7E-4A8A-9758-4B39010F24DA");
      MainFrm.DTTObj.AddSubProc("B058F170-338D-42ED-94B2-648FB2A09729" , "pdc.set Chart Type", "");
      // Chart type is set after the data and whether or not question was null.
      v_PDC.setChartType(new IDVariant("bar"));
      MainFrm.DTTObj.AddSwitch("5D295272-A93F-4B5B-A7F5-44DB3A2FD6D6" , "SWITCH (question.Questiontype)", "set fields");
      if (question != null) {
        MainFrm.DTTObj.AddToken("5D295272-A93F-4B5B-A7F5-44DB3A2FD6D6" , "089DB217-283F-477E-B174-0FE588A98129",
           1376256,"question.Questiontype", question.getQUESTIONTYPE());
      }
      // The question type picks the data type of the Answer field: 1 and 2 give string, 3 gives
      // date, 4 gives number. A null question is mapped to 0, which, like any other unlisted
      // value, reaches default and adds no Answer field.
      switch ((question != null) ? question.getQUESTIONTYPE().intValue() : 0) {
        case 1:
          MainFrm.DTTObj.EnterSwitch("F233DDFF-655D-46EB-A13D-622E72B7511E" , "CASE casella di testo:", "");
          MainFrm.DTTObj.AddSubProc("DD8A2804-B5DA-48C7-9E97-C8126D11931C" , "pdc.add Field", "");
          v_PDC.addField(new IDVariant("Answer"), new IDVariant(50L), new IDVariant("Answer"), new IDVariant("column"), new IDVariant("Sequence"), new IDVariant("string"), new IDVariant(""), new IDVariant(""), 
                         new IDVariant(-1L), new IDVariant(""), new IDVariant(""));
          break;
        case 2:
          MainFrm.DTTObj.EnterSwitch("60D246B5-525C-42EF-984E-C89F35D3F908" , "CASE scelta multipla:", "");
          MainFrm.DTTObj.AddSubProc("C2A9A529-1E2A-41BD-A7D9-14C9A1355297" , "pdc.add Field", "");
          v_PDC.addField(new IDVariant("Answer"), new IDVariant(50L), new IDVariant("Answer"), new IDVariant("column"), new IDVariant("Sequence"), new IDVariant("string"), new IDVariant(""), new IDVariant(""), 
                         new IDVariant(-1L), new IDVariant(""), new IDVariant(""));
          break;
        case 3:
          MainFrm.DTTObj.EnterSwitch("6498746D-0E9B-4880-9672-5161500FF166" , "CASE data:", "");
          MainFrm.DTTObj.AddSubProc("04CDBF5F-3830-4F47-A847-613C3CC715F6" , "pdc.add Field", "");
          // Same arguments as the other cases except the sixth, which is "date" here.
          v_PDC.addField(new IDVariant("Answer"), new IDVariant(50L), new IDVariant("Answer"), new IDVariant("column"), new IDVariant("Sequence"), new IDVariant("date"), new IDVariant(""), new IDVariant(""), 
                         new IDVariant(-1L), new IDVariant(""), new IDVariant(""));
          break;
        case 4:
          MainFrm.DTTObj.EnterSwitch("DFA7BA31-BD25-4AC0-AC14-A40F2CD60A3A" , "CASE numero intero:", "");
          MainFrm.DTTObj.AddSubProc("8FE4D5B5-50ED-4216-B854-96E2796320D4" , "pdc.add Field", "");
          v_PDC.addField(new IDVariant("Answer"), new IDVariant(50L), new IDVariant("Answer"), new IDVariant("column"), new IDVariant("Sequence"), new IDVariant("number"), new IDVariant(""), new IDVariant(""), 
                         new IDVariant(-1L), new IDVariant(""), new IDVariant(""));
          break;
        default:
          break;
      }
      MainFrm.DTTObj.EndSwitchBlk("5D295272-A93F-4B5B-A7F5-44DB3A2FD6D6");
      MainFrm.DTTObj.AddSubProc("27AD9851-E091-4881-9BED-77146FB77D5C" , "pdc.add Field", "");
      // These three fields are added for every question type. Edition is passed with "row" and
      // Sequence with "filter", while the Answer field above used "column" with "Sequence" as its
      // fifth argument.
      v_PDC.addField(new IDVariant("Edition"), new IDVariant(50L), new IDVariant("Edition"), new IDVariant("row"), new IDVariant(""), new IDVariant("string"), new IDVariant(""), new IDVariant(""), 
                     new IDVariant(-1L), new IDVariant(""), new IDVariant(""));
      MainFrm.DTTObj.AddSubProc("D3DE8535-686A-433C-9297-4A72D7C20D17" , "pdc.add Field", "");
      v_PDC.addField(new IDVariant("Sequence"), new IDVariant(50L), new IDVariant("Sequence"), new IDVariant("filter"), new IDVariant(""), new IDVariant("number"), new IDVariant(""), new IDVariant(""), 
                     new IDVariant(-1L), new IDVariant(""), new IDVariant(""));
      MainFrm.DTTObj.AddSubProc("25F629D1-2537-49E9-BE89-97F74E9C6BC4" , "pdc.add Field", "");
      // This field differs from the others in its zero second argument, "sum" as tenth argument
      // and "##0.##" as eleventh. Its first argument is "# Risposte" and its third "Risposte".
      v_PDC.addField(new IDVariant("# Risposte"), new IDVariant(0L), new IDVariant("Risposte"), new IDVariant("data"), new IDVariant(""), new IDVariant("number"), new IDVariant(""), new IDVariant(""), 
                     new IDVariant(-1L), new IDVariant("sum"), new IDVariant("##0.##"));
      IDMap v_TITLE = null;
      MainFrm.DTTObj.AddAssign("E93E16AB-DA99-4743-9852-F3D9D44BBAD3" , "title := new ()", "set title", v_TITLE);
      v_TITLE = new IDMap();
      MainFrm.DTTObj.AddAssignNewValue("E93E16AB-DA99-4743-9852-F3D9D44BBAD3" , "28FDD7A3-FCA4-4E53-B3F6-BB64D81898E0", v_TITLE);
      IDMap v_FONT = null;
      MainFrm.DTTObj.AddAssign("83EEE914-1376-4D5E-BFD1-264CCA329CBB" , "font := new ()", "", v_FONT);
      v_FONT = new IDMap();
      MainFrm.DTTObj.AddAssignNewValue("83EEE914-1376-4D5E-BFD1-264CCA329CBB" , "536B7327-ADBD-4340-B3D2-0432A1CE4A1C", v_FONT);
      MainFrm.DTTObj.AddSubProc("C38ED716-E73D-4F46-A690-1E07A61F3096" , "font.Set Value", "");
      MainFrm.DTTObj.AddParameter("C38ED716-E73D-4F46-A690-1E07A61F3096" , "846C67C9-99B9-4E76-9925-E9A8D4365B4E",
         // Parameter name
         "Key",
         // Parameter definition
         new IDVariant("size"));
      MainFrm.DTTObj.AddParameter("C38ED716-E73D-4F46-A690-1E07A61F3096" , "DC8257F8-E1D3-49EE-A99D-11F1EFE39A4B",
         // Parameter name
         "Value",
         // Parameter definition
         new IDVariant(16L));
      // The title font gets size 16, colour #011433 and weight 300, and is then nested under the
      // "font" key of the title map.
      v_FONT.set_Value(new IDVariant("size"), new IDVariant(16L));
      MainFrm.DTTObj.AddSubProc("670E9E25-1DBC-46B4-9709-F94448192818" , "font.Set Value", "");
      MainFrm.DTTObj.AddParameter("670E9E25-1DBC-46B4-9709-F94448192818" , "BB7AD44E-AD44-4AD2-8100-7985FA77F42C",
         // Parameter name
         "Key",
         // Parameter definition
         new IDVariant("color"));
      MainFrm.DTTObj.AddParameter("670E9E25-1DBC-46B4-9709-F94448192818" , "7C519B6F-7248-4488-8566-51AD0E29E533",
         // Parameter name
         "Value",
         // Parameter definition
         new IDVariant("#011433"));
      v_FONT.set_Value(new IDVariant("color"), new IDVariant("#011433"));
      MainFrm.DTTObj.AddSubProc("C4546413-59B3-49DA-87C0-47F8E47BA35F" , "font.Set Value", "");
      MainFrm.DTTObj.AddParameter("C4546413-59B3-49DA-87C0-47F8E47BA35F" , "CC096969-954F-477E-9E72-60A9CAF3D316",
         // Parameter name
         "Key",
         // Parameter definition
         new IDVariant("weight"));
      MainFrm.DTTObj.AddParameter("C4546413-59B3-49DA-87C0-47F8E47BA35F" , "AAC76A10-2400-4CD1-ABF3-9329B4418551",
         // Parameter name
         "Value",
         // Parameter definition
         new IDVariant(300L));
      v_FONT.set_Value(new IDVariant("weight"), new IDVariant(300L));
      MainFrm.DTTObj.AddSubProc("CD96ED0A-40B8-4F79-A59A-BC724204D796" , "title.Set Object", "");
      MainFrm.DTTObj.AddParameter("CD96ED0A-40B8-4F79-A59A-BC724204D796" , "E76F507B-3A90-4BF2-9AAA-2B251A35F0F7",
         // Parameter name
         "Key",
         // Parameter definition
         new IDVariant("font"));
      MainFrm.DTTObj.AddParameter("CD96ED0A-40B8-4F79-A59A-BC724204D796" , "2548C3E5-44C5-4CDF-B707-4939E78021AA",
         // Parameter name
         "Object",
         // Parameter definition
         v_FONT);
      v_TITLE.set_Object(new IDVariant("font"), v_FONT);
      MainFrm.DTTObj.AddSubProc("9EF3D6A2-80DB-4929-9D61-B9B9E5B11814" , "title.Set Value", "");
      MainFrm.DTTObj.AddParameter("9EF3D6A2-80DB-4929-9D61-B9B9E5B11814" , "74393F0D-90C2-48F7-A336-EE0B6420FBB6",
         // Parameter name
         "Key",
         // Parameter definition
         new IDVariant("horizontalAlignment"));
      MainFrm.DTTObj.AddParameter("9EF3D6A2-80DB-4929-9D61-B9B9E5B11814" , "43A13DB7-1321-4DDF-9161-3CC74C1CFF6E",
         // Parameter name
         "Value",
         // Parameter definition
         new IDVariant("left"));
      // The title is left-aligned through the horizontalAlignment key.
      v_TITLE.set_Value(new IDVariant("horizontalAlignment"), new IDVariant("left"));
      IDVariant v_COMPUTETITLE = null;
      MainFrm.DTTObj.AddAssign("86877E7C-5C2A-4C9B-80E5-DA5A789FBA1A" , "computed Title := Format Message (\"Domanda: |1\", question.Questiontext, ??, ??, ??, ??)", "", v_COMPUTETITLE);
      if (question != null) {
        MainFrm.DTTObj.AddToken("86877E7C-5C2A-4C9B-80E5-DA5A789FBA1A" , "089DB217-283F-477E-B174-0FE588A98129",
           1376256,"question.Questiontext", question.getQUESTIONTEXT());
      }
      // Example: question text "Age?" gives "Domanda: Age?". With a null question the prefix alone
      // is used, which also avoids calling getQUESTIONTEXT on null.
      v_COMPUTETITLE = (question != null) ? IDL.FormatMessage(new IDVariant("Domanda: |1"), question.getQUESTIONTEXT()) : new IDVariant("Domanda: ");
      MainFrm.DTTObj.AddAssignNewValue("86877E7C-5C2A-4C9B-80E5-DA5A789FBA1A" , "F947A9EF-38CE-4C3E-849D-846BC6BAA5D0", v_COMPUTETITLE);
      MainFrm.DTTObj.AddSubProc("AC9F72CB-E478-452D-AF44-A3C4EE7AC493" , "title.Set Value", "");
      MainFrm.DTTObj.AddParameter("AC9F72CB-E478-452D-AF44-A3C4EE7AC493" , "257C8883-4193-4118-A4C3-DB006F23C480",
         // Parameter name
         "Key",
         // Parameter definition
         new IDVariant("text"));
      MainFrm.DTTObj.AddParameter("AC9F72CB-E478-452D-AF44-A3C4EE7AC493" , "CB6EB748-23FD-45B1-B956-0CB1B89F9F09",
         // Parameter name
         "Value",
         // Parameter definition
         v_COMPUTETITLE);
      v_TITLE.set_Value(new IDVariant("text"), v_COMPUTETITLE);
      MainFrm.DTTObj.AddSubProc("E8A63F39-119A-468B-BF19-EEE415C426B6" , "pdc.set Title", "");
      // The title map is complete before it is handed over: font, alignment and text are all set
      // above.
      v_PDC.setTitle(v_TITLE);
      IDMap v_ARGUMENTAXIS = null;
      MainFrm.DTTObj.AddAssign("A0E35F1A-344E-45EA-8D79-A6AA27A36C0C" , "argument Axis := new ()", "set agrumentAxis ", v_ARGUMENTAXIS);
      v_ARGUMENTAXIS = new IDMap();
      MainFrm.DTTObj.AddAssignNewValue("A0E35F1A-344E-45EA-8D79-A6AA27A36C0C" , "FC806967-3432-4770-8C70-838FDA7AC491", v_ARGUMENTAXIS);
      IDMap v_LABEL = null;
      MainFrm.DTTObj.AddAssign("A4585539-8AEF-455C-9040-2FCCFE15F8F7" , "label := new ()", "", v_LABEL);
      v_LABEL = new IDMap();
      MainFrm.DTTObj.AddAssignNewValue("A4585539-8AEF-455C-9040-2FCCFE15F8F7" , "259914D4-C639-4B9A-88BE-E69ACD736E36", v_LABEL);
      IDMap v_ARGUAXISFONT = null;
      MainFrm.DTTObj.AddAssign("1104ACC6-5FD5-430A-AF0B-E6725CA5BF40" , "argument Axis Font := new ()", "", v_ARGUAXISFONT);
      v_ARGUAXISFONT = new IDMap();
      MainFrm.DTTObj.AddAssignNewValue("1104ACC6-5FD5-430A-AF0B-E6725CA5BF40" , "8CF4620F-AA23-4E63-B336-C08829174822", v_ARGUAXISFONT);
      IDVariant v_FONTSIZE = null;
      MainFrm.DTTObj.AddAssign("8C4CF88C-866F-4FDF-AB71-AEB6DC54C132" , "font Size := C12", "", v_FONTSIZE);
      // Axis labels default to size 12.
      v_FONTSIZE = new IDVariant(12L);
      MainFrm.DTTObj.AddAssignNewValue("8C4CF88C-866F-4FDF-AB71-AEB6DC54C132" , "544C42CD-2F34-47F9-9784-FBF6FCD717FC", v_FONTSIZE);
      MainFrm.DTTObj.AddIf("AC52ABF6-B2AB-4584-99E5-D34FD41E1B02" , "IF max Answer Lenght > 30", "");
      MainFrm.DTTObj.AddToken("AC52ABF6-B2AB-4584-99E5-D34FD41E1B02" , "2496A301-B7B3-471B-85CF-2DE9DAA63075",
         1376256,"max Answer Lenght", v_MAXANSWELENG);
      // Strictly greater than 30: a longest answer of exactly 30 characters keeps size 12, while
      // 31 switches to 9.
      if (v_MAXANSWELENG.compareTo(new IDVariant(30L),true) > 0) {
        // Enter committed IF block
        MainFrm.DTTObj.EnterIf("AC52ABF6-B2AB-4584-99E5-D34FD41E1B02" , "IF max Answer Lenght > 30", "");
        MainFrm.DTTObj.AddAssign("DF524477-6D33-4C13-8F57-7DAB963A6BF6" , "font Size := C9", "", v_FONTSIZE);
        v_FONTSIZE = new IDVariant(9L);
        MainFrm.DTTObj.AddAssignNewValue("DF524477-6D33-4C13-8F57-7DAB963A6BF6" , "544C42CD-2F34-47F9-9784-FBF6FCD717FC", v_FONTSIZE);
      }
      MainFrm.DTTObj.EndIfBlk("AC52ABF6-B2AB-4584-99E5-D34FD41E1B02");
      MainFrm.DTTObj.AddSubProc("9F8C78EA-37D3-467C-95E6-CB5AF81EA6B7" , "argument Axis Font.Set Value", "");
      MainFrm.DTTObj.AddParameter("9F8C78EA-37D3-467C-95E6-CB5AF81EA6B7" , "0A82B9AC-CB19-4E46-9666-FBB635354822",
         // Parameter name
         "Key",
         // Parameter definition
         new IDVariant("size"));
      MainFrm.DTTObj.AddParameter("9F8C78EA-37D3-467C-95E6-CB5AF81EA6B7" , "0CC7F2B6-CB7D-4E49-8D49-1CFBE7CB4852",
         // Parameter name
         "Value",
         // Parameter definition
         v_FONTSIZE);
      v_ARGUAXISFONT.set_Value(new IDVariant("size"), v_FONTSIZE);
      MainFrm.DTTObj.AddSubProc("B8477DD7-3AFA-4E0E-80B4-B00DBF22AF49" , "argument Axis Font.Set Value", "");
      MainFrm.DTTObj.AddParameter("B8477DD7-3AFA-4E0E-80B4-B00DBF22AF49" , "16850DBA-E01B-46D9-A954-21D169C668B0",
         // Parameter name
         "Key",
         // Parameter definition
         new IDVariant("color"));
      MainFrm.DTTObj.AddParameter("B8477DD7-3AFA-4E0E-80B4-B00DBF22AF49" , "3A3137CA-FEB2-4AE4-A6A8-7FF047565962",
         // Parameter name
         "Value",
         // Parameter definition
         new IDVariant("#2462c7"));
      v_ARGUAXISFONT.set_Value(new IDVariant("color"), new IDVariant("#2462c7"));
      MainFrm.DTTObj.AddSubProc("4CC56999-AF69-43B9-9F0D-1751426E4BEC" , "label.Set Object", "");
      MainFrm.DTTObj.AddParameter("4CC56999-AF69-43B9-9F0D-1751426E4BEC" , "9F2316E2-5CFC-4489-8513-E8DFA4D6C6C8",
         // Parameter name
         "Key",
         // Parameter definition
         new IDVariant("font"));
      MainFrm.DTTObj.AddParameter("4CC56999-AF69-43B9-9F0D-1751426E4BEC" , "48C9B728-6EA6-425C-A9F9-BDDA3262D8EF",
         // Parameter name
         "Object",
         // Parameter definition
         v_ARGUAXISFONT);
      v_LABEL.set_Object(new IDVariant("font"), v_ARGUAXISFONT);
      MainFrm.DTTObj.AddSubProc("2DC36A38-A0E0-4B17-B772-C09D394EA0ED" , "label.Set Value", "");
      MainFrm.DTTObj.AddParameter("2DC36A38-A0E0-4B17-B772-C09D394EA0ED" , "81C33220-5951-45D7-A521-95B54473B35C",
         // Parameter name
         "Key",
         // Parameter definition
         new IDVariant("textOverflow"));
      MainFrm.DTTObj.AddParameter("2DC36A38-A0E0-4B17-B772-C09D394EA0ED" , "A1AF69E7-8A45-46EB-8720-2A07821400F8",
         // Parameter name
         "Value",
         // Parameter definition
         new IDVariant("ellipsis"));
      // Labels get textOverflow "ellipsis" alongside the font size chosen above.
      v_LABEL.set_Value(new IDVariant("textOverflow"), new IDVariant("ellipsis"));
      MainFrm.DTTObj.AddSubProc("5D4452BD-F0B7-46AA-82D9-321CD2D185B8" , "argument Axis.Set Object", "");
      MainFrm.DTTObj.AddParameter("5D4452BD-F0B7-46AA-82D9-321CD2D185B8" , "D3D0B7F1-7DDF-4111-9080-B2D62DA8D95F",
         // Parameter name
         "Key",
         // Parameter definition
         new IDVariant("label"));
      MainFrm.DTTObj.AddParameter("5D4452BD-F0B7-46AA-82D9-321CD2D185B8" , "3D5CDA85-0D89-48B2-8968-24040D58CECD",
         // Parameter name
         "Object",
         // Parameter definition
         v_LABEL);
      // The nesting built here is argument axis, then label, then font. The axis map itself gets
      // the colour black.
      v_ARGUMENTAXIS.set_Object(new IDVariant("label"), v_LABEL);
      MainFrm.DTTObj.AddSubProc("3E4EEF45-35E9-4DB5-BC25-1FEE4C2E9630" , "argument Axis.Set Value", "");
      MainFrm.DTTObj.AddParameter("3E4EEF45-35E9-4DB5-BC25-1FEE4C2E9630" , "F063BD74-6671-4C86-A074-1F707226DD8D",
         // Parameter name
         "Key",
         // Parameter definition
         new IDVariant("color"));
      MainFrm.DTTObj.AddParameter("3E4EEF45-35E9-4DB5-BC25-1FEE4C2E9630" , "BF134352-DC89-4CD5-9BC0-C7F39FC6F902",
         // Parameter name
         "Value",
         // Parameter definition
         new IDVariant("black"));
      v_ARGUMENTAXIS.set_Value(new IDVariant("color"), new IDVariant("black"));
      MainFrm.DTTObj.AddSubProc("4C68A87D-0EDF-4BAE-877B-A721B057E8A1" , "pdc.set Argument Axis", "");
      v_PDC.setArgumentAxis(v_ARGUMENTAXIS);
      MainFrm.DTTObj.AddSubProc("E4BCF25A-89B6-4632-97D8-B4F23A5A08E4" , "pdc.set Palette", "palette");
      // Palette is set with an empty first argument and "alternate" as second.
      v_PDC.setPalette(new IDVariant(""), new IDVariant("alternate"));
      IDMap v_LEGEND = null;
      MainFrm.DTTObj.AddAssign("DE2F7D3E-B8DE-461D-8FE1-F24050906DF7" , "legend := new ()", "LEGEND", v_LEGEND);
      v_LEGEND = new IDMap();
      MainFrm.DTTObj.AddAssignNewValue("DE2F7D3E-B8DE-461D-8FE1-F24050906DF7" , "BE00E5F4-B28C-4339-A331-B755B03A8B8D", v_LEGEND);
      MainFrm.DTTObj.AddSubProc("D7090E43-9060-43DB-8B71-718453100DAE" , "legend.Set Value", "");
      MainFrm.DTTObj.AddParameter("D7090E43-9060-43DB-8B71-718453100DAE" , "53507960-DF0D-4C45-B310-E781F6DBFFF0",
         // Parameter name
         "Key",
         // Parameter definition
         new IDVariant("visible"));
      MainFrm.DTTObj.AddParameter("D7090E43-9060-43DB-8B71-718453100DAE" , "FF48E770-6D39-4E97-801C-D505D81B2F20",
         // Parameter name
         "Value",
         // Parameter definition
         new IDVariant(0L));
      // 0 stands for false: the pie chart method traces false as 0 and true as -1. The legend is
      // therefore hidden.
      v_LEGEND.set_Value(new IDVariant("visible"), new IDVariant(0L));
      MainFrm.DTTObj.AddSubProc("DC3709F6-759F-4FF1-8F4A-4AC8442740D5" , "pdc.set Legend", "");
      v_PDC.setLegend(v_LEGEND);
      // The return and the procedure exit are recorded before the controller is returned, pairing
      // with EnterProc at the start.
      MainFrm.DTTObj.AddReturn("E50E5C11-FDB7-4CC7-B66E-03C77FADE814" , "RETURN pdc", "", v_PDC);
      MainFrm.DTTObj.ExitProc("86E9F8F6-4947-4B7C-A3F5-69859F8ED354", "compute Pivot Data Controller For Question", "Describe what this procedure is used for", 2, "Chart Controller");
      return v_PDC;
    } catch (Exception _e) {
      // On an exception, the trace records it, ErrObj logs it with the class and method names, the
      // procedure exit is still recorded, and null is returned.
      MainFrm.DTTObj.AddException("86E9F8F6-4947-4B7C-A3F5-69859F8ED354",
      "compute Pivot Data Controller For Question", "", _e);
      // message and exception are traced
      MainFrm.ErrObj.ProcError("ChartController", "computePivotDataControllerForQuestion", _e);
      MainFrm.DTTObj.ExitProc("86E9F8F6-4947-4B7C-A3F5-69859F8ED354", "compute Pivot Data Controller For Question", "", 2, "Chart Controller");
      // Return neutral empty value for object parameters
      return null;
    } // try
  } // computePivotDataControllerForQuestion
  /**
   * Start of the edition-rows loop: records the assignment and always restarts j at 0.
   */
  private static IDVariant computePivotDataControllerForQuestion_FI6_f1( IDVariant J, MyWebEntryPoint MainFrm, IMDBObj IMDB) throws Exception
  {
    MainFrm.DTTObj.AddAssign("A217889D-5ADF-4F89-A9F7-4299DB87CB93" , "j := C0", "", J);
    J = new IDVariant(0L);
    MainFrm.DTTObj.AddAssignNewValue("A217889D-5ADF-4F89-A9F7-4299DB87CB93" , "F8FCDABC-F685-4B72-9540-597F39E92010", J);
    return J;
  }

  /**
   * True while j is below the size of the current edition's array, or when j is 0 and the size is
   * 1. With a size of 1, both clauses agree at j = 0, and j = 1 ends the loop.
   */
  private static boolean computePivotDataControllerForQuestion_FI6_f2( IDVariant J, IDArray v_CURREDITDATA, MyWebEntryPoint MainFrm, IMDBObj IMDB) throws Exception
  {
    MainFrm.DTTObj.AddToken("55621F8B-1A2F-4D44-B4A0-DFDF6636409E" , "F8FCDABC-F685-4B72-9540-597F39E92010",1376256,"j", J);
    return ((J.compareTo(new IDVariant(v_CURREDITDATA.Size()),true) < 0) || (J.equals(new IDVariant(0L),true) && new IDVariant(v_CURREDITDATA.Size()).equals(new IDVariant(1L),true)));
  }

  /**
   * Adds 1 through IDL.Add and returns the new variant, which the for header assigns back to J.
   */
  private static IDVariant computePivotDataControllerForQuestion_FI6_f3( IDVariant J, MyWebEntryPoint MainFrm, IMDBObj IMDB) throws Exception
  {
    MainFrm.DTTObj.AddAssign("F3E86509-7AF3-4C31-915F-16475AC31D3D" , "j := j + 1", "", J);
    MainFrm.DTTObj.AddToken("F3E86509-7AF3-4C31-915F-16475AC31D3D" , "F8FCDABC-F685-4B72-9540-597F39E92010",1376256,"j", J);
    J = IDL.Add(J, new IDVariant(1L));
    MainFrm.DTTObj.AddAssignNewValue("F3E86509-7AF3-4C31-915F-16475AC31D3D" , "F8FCDABC-F685-4B72-9540-597F39E92010", J);
    return J;
  }

  private static IDVariant computePivotDataControllerForQuestion_FI9_f1( IDVariant I, MyWebEntryPoint MainFrm, IMDBObj IMDB) throws Exception
  {
    MainFrm.DTTObj.AddAssign("F4642030-6F4B-4A98-9480-30A1E781AB61" , "i := 0", "", I);
    MainFrm.DTTObj.AddAssignNewValue("F4642030-6F4B-4A98-9480-30A1E781AB61" , "30C35D94-9428-45D2-8D69-A410108D2BC6", I);
    return I;
  }

  private static boolean computePivotDataControllerForQuestion_FI9_f2( IDVariant I, IDArray v_IDA, MyWebEntryPoint MainFrm, IMDBObj IMDB) throws Exception
  {
    MainFrm.DTTObj.AddToken("E2131A02-6492-440D-9D88-ECCDB3FBC8A9" , "30C35D94-9428-45D2-8D69-A410108D2BC6",1376256,"i", I);
    return (I.compareTo(new IDVariant(v_IDA.Size()),true) < 0);
  }

  /**
   * Step helper for I, matching FI6_f3.
   */
  private static IDVariant computePivotDataControllerForQuestion_FI9_f3( IDVariant I, MyWebEntryPoint MainFrm, IMDBObj IMDB) throws Exception
  {
    MainFrm.DTTObj.AddAssign("4BC77D71-ED96-41CF-AD1F-C462C472F0C1" , "i := i + 1", "", I);
    MainFrm.DTTObj.AddToken("4BC77D71-ED96-41CF-AD1F-C462C472F0C1" , "30C35D94-9428-45D2-8D69-A410108D2BC6",1376256,"i", I);
    I = IDL.Add(I, new IDVariant(1L));
    MainFrm.DTTObj.AddAssignNewValue("4BC77D71-ED96-41CF-AD1F-C462C472F0C1" , "30C35D94-9428-45D2-8D69-A410108D2BC6", I);
    return I;
  }

  /**
   * Builds a bar pivot controller for one edition. Its rows come from edition.computeInfoForChart,
   * the fields set question against recipient with Answer as data, and the title and axis get
   * fixed fonts and colours. A second pass over the same rows only writes each row as text to the
   * trace object. EnterProc refusing entry or any exception yields null.
   */
  public static PivotDataController computePivotDataControllerForEdition

  (SurveyEdition edition
   , MyWebEntryPoint MainFrm
   , com.progamma.IMDBObj IMDB
   )
  {
    @SuppressWarnings("unused")
    final StringBuffer strBuff = new StringBuffer();
    @SuppressWarnings("unused")
    int TransCount = 0;
    @SuppressWarnings("unused")
    int ReturnStatus = 0;

    try
    {
      TransCount = 0;
      // Same gate as in the question method: a refused entry returns null before the controller is
      // created.
      if (!MainFrm.DTTObj.EnterProc("0D988A78-00C4-4FC6-B938-801F25798C70", "compute Pivot Data Controller For Edition", "", 2,
            "Chart Controller")) {
        // Return neutral empty value for object parameters
        return null;
      }
      MainFrm.DTTObj.AddParameter("0D988A78-00C4-4FC6-B938-801F25798C70", "2F1073AE-A2C0-4BBA-AFB4-14D69E885249",
         // Parameter name
         "edition",
         // Parameter definition
         edition);
      PivotDataController v_PDC = null;
      MainFrm.DTTObj.AddAssign("89FE16F0-4EC5-4989-84E9-9ECC16397688" , "pdc := Pivot Data Controller.create ()", "prepare the controller", v_PDC);
      // As in the question method, the controller uses the Devextreme object's MainFrm and IMDB.
      v_PDC = PivotDataController.create(MainFrm.DevextremeObject.MainFrm
,MainFrm.DevextremeObject.IMDB

);
      MainFrm.DTTObj.AddAssignNewValue("89FE16F0-4EC5-4989-84E9-9ECC16397688" , "3EEC4451-E68D-49CE-8A08-408F48FE3E73", v_PDC);
      MainFrm.DTTObj.AddIf("9FEDB394-7E73-4695-98FB-5A342B6F9A95" , "IF edition", "set data");
      MainFrm.DTTObj.AddToken("9FEDB394-7E73-4695-98FB-5A342B6F9A95" , "2F1073AE-A2C0-4BBA-AFB4-14D69E885249",
         1376256,"edition", edition != null);
      if (edition != null) {
        // Enter committed IF block
        MainFrm.DTTObj.EnterIf("9FEDB394-7E73-4695-98FB-5A342B6F9A95" , "IF edition", "set data");
        IDArray v_IDA = null;
        MainFrm.DTTObj.AddAssign("39B3DE45-15EE-4EBF-B480-ECE5CE93784D" , "ida := edition.compute Info For Chart ()", "", v_IDA);
        // Only a non-null edition produces data. With null, the controller still gets its type,
        // fields, title and axis, but no rows.
        v_IDA = edition.computeInfoForChart();
        MainFrm.DTTObj.AddAssignNewValue("39B3DE45-15EE-4EBF-B480-ECE5CE93784D" , "CC6B8B46-57CB-4E08-88A3-B0262D481493", v_IDA);
        {
          // Prepare a counter which will be useful to check if have exceeded maximum cycles
          int DTT_C3 = 0;
          MainFrm.DTTObj.AddForI("622D0EC5-EE16-4EBD-BD54-7B6522AAB202" , "FOR (i := C1; i < ida.Length (); i := i + 1)", "");
          IDVariant I = new IDVariant(0, 1);
          // Both loops here start at index 1 (see FI3_f1 and FI4_f1), so the entry at index 0 is
          // never visited. Example: with 4 entries, i takes 1, 2 and 3, while a single-entry or
          // empty array adds no rows.
          for (I = computePivotDataControllerForEdition_FI3_f1(I, MainFrm, IMDB); computePivotDataControllerForEdition_FI3_f2(I,v_IDA, MainFrm, IMDB); I = computePivotDataControllerForEdition_FI3_f3(I, MainFrm, IMDB))
          {
            // Increase loop local counter
            DTT_C3++;
            if (!MainFrm.DTTObj.CheckLoop("622D0EC5-EE16-4EBD-BD54-7B6522AAB202",DTT_C3))
            {
              // Exit loop
              break;
            }
            IDMap v_DATA = null;
            MainFrm.DTTObj.AddAssign("2F68C7F1-848F-455A-B244-27E75D975D64" , "data := ida.Get Object (i)", "", v_DATA);
            MainFrm.DTTObj.AddToken("2F68C7F1-848F-455A-B244-27E75D975D64" , "6F7D6604-F157-407C-B4FC-EB783F12B0B0",1376256,"i", I);
            // The cast requires IDMap entries. Unlike the question method, no null check stands
            // between this row and addData.
            v_DATA = (IDMap)v_IDA.get_Object(I);
            MainFrm.DTTObj.AddAssignNewValue("2F68C7F1-848F-455A-B244-27E75D975D64" , "2301D24F-83E5-4FF2-BAB3-1E02CE9BF541", v_DATA);
            MainFrm.DTTObj.AddSubProc("805D35D8-F0F5-4E00-9777-A68616B75928" , "pdc.add Data", "");
            v_PDC.addData(v_DATA);
          };
          MainFrm.DTTObj.EndForI("622D0EC5-EE16-4EBD-BD54-7B6522AAB202" , "FOR (i := C1; i < ida.Length (); i := i + 1)", "", DTT_C3);
        }
        {
          // Prepare a counter which will be useful to check if have exceeded maximum cycles
          int DTT_C4 = 0;
          MainFrm.DTTObj.AddForI("A2D02DF6-50FC-4FF9-9D99-128D048C88C4" , "FOR (i 1 := C1; i 1 < ida.Length (); i 1 := i 1 + 1)", "");
          IDVariant v_I1 = new IDVariant(0, 1);
          // Same range over the same array as the first loop; this pass reads the rows again
          // without changing the controller.
          for (v_I1 = computePivotDataControllerForEdition_FI4_f1(v_I1, MainFrm, IMDB); computePivotDataControllerForEdition_FI4_f2(v_I1,v_IDA, MainFrm, IMDB); v_I1 = computePivotDataControllerForEdition_FI4_f3(v_I1, MainFrm, IMDB))
          {
            // Increase loop local counter
            DTT_C4++;
            if (!MainFrm.DTTObj.CheckLoop("A2D02DF6-50FC-4FF9-9D99-128D048C88C4",DTT_C4))
            {
              // Exit loop
              break;
            }
            IDMap v_DATA = null;
            MainFrm.DTTObj.AddAssign("7E6517EE-C314-435C-9285-D401CF197585" , "data := ida.Get Object (i 1)", "", v_DATA);
            MainFrm.DTTObj.AddToken("7E6517EE-C314-435C-9285-D401CF197585" , "0A0F698E-32C9-4E1D-9806-9F43A7E08A96",1376256,"i 1", v_I1);
            v_DATA = (IDMap)v_IDA.get_Object(v_I1);
            MainFrm.DTTObj.AddAssignNewValue("7E6517EE-C314-435C-9285-D401CF197585" , "E8D04C30-ABBC-40AF-B0C1-5FB61ECBD3B6", v_DATA);
            IDVariant v_DATACONTENT = null;
            MainFrm.DTTObj.AddAssign("1E23C242-3145-420C-BC82-A2669DA536EF" , "data Content := Format Message (\"|1 - |2 - |3\", data.Get Value (\"question\"), data.Get Value (\"recipient\"), data.Get Value (\"Answer\"), ??, ??)", "", v_DATACONTENT);
            if (v_DATA != null) {
              MainFrm.DTTObj.AddToken("1E23C242-3145-420C-BC82-A2669DA536EF" , "E8D04C30-ABBC-40AF-B0C1-5FB61ECBD3B6",
                 1376256,"data.Get Value (\"question\")", v_DATA.get_Value(new IDVariant("question")));
            }
            if (v_DATA != null) {
              MainFrm.DTTObj.AddToken("1E23C242-3145-420C-BC82-A2669DA536EF" , "E8D04C30-ABBC-40AF-B0C1-5FB61ECBD3B6",
                 1376256,"data.Get Value (\"recipient\")", v_DATA.get_Value(new IDVariant("recipient")));
            }
            if (v_DATA != null) {
              MainFrm.DTTObj.AddToken("1E23C242-3145-420C-BC82-A2669DA536EF" , "E8D04C30-ABBC-40AF-B0C1-5FB61ECBD3B6",
                 1376256,"data.Get Value (\"Answer\")", v_DATA.get_Value(new IDVariant("Answer")));
            }
            // Each row's question, recipient and Answer values fill |1, |2 and |3. Example: "Q1",
            // "R1" and "Yes" give "Q1 - R1 - Yes". A null row throws here and ends in the catch.
            v_DATACONTENT = IDL.FormatMessage(new IDVariant("|1 - |2 - |3"), v_DATA.get_Value(new IDVariant("question")), v_DATA.get_Value(new IDVariant("recipient")), v_DATA.get_Value(new IDVariant("Answer")));
            MainFrm.DTTObj.AddAssignNewValue("1E23C242-3145-420C-BC82-A2669DA536EF" , "8B739044-E75D-4C58-8019-3A39E44D217F", v_DATACONTENT);
            // The text goes to the trace object with two fixed numeric arguments; nothing from
            // this loop reaches the controller.
            MainFrm.DTTObj.Add(v_DATACONTENT.stringValue(), new IDVariant(999L).intValue() , new IDVariant(2L).intValue());
          };
          MainFrm.DTTObj.EndForI("A2D02DF6-50FC-4FF9-9D99-128D048C88C4" , "FOR (i 1 := C1; i 1 < ida.Length (); i 1 := i 1 + 1)", "", DTT_C4);
        }
      }
      MainFrm.DTTObj.EndIfBlk("9FEDB394-7E73-4695-98FB-5A342B6F9A95");
      MainFrm.DTTObj.AddSubProc("B7D5EC5D-4388-49F2-9B96-BFA8A0B83D37" , "pdc.set Chart Type", "");
      v_PDC.setChartType(new IDVariant("bar"));
      MainFrm.DTTObj.AddSubProc("E63C45C1-21F9-4DB0-A647-0298EF2E28E1" , "pdc.add Field", "set fields");
      // The third arguments "question", "recipient" and "Answer" are the same keys read from the
      // row maps in the loop above.
      v_PDC.addField(new IDVariant("Question"), new IDVariant(50L), new IDVariant("question"), new IDVariant("column"), new IDVariant(""), new IDVariant("string"), new IDVariant(""), new IDVariant(""), 
                     new IDVariant(-1L), new IDVariant(""), new IDVariant(""));
      MainFrm.DTTObj.AddSubProc("252DA863-E1CA-40E6-B39A-5D644579A727" , "pdc.add Field", "");
      v_PDC.addField(new IDVariant("Recipient"), new IDVariant(50L), new IDVariant("recipient"), new IDVariant("row"), new IDVariant(""), new IDVariant("string"), new IDVariant(""), new IDVariant(""), 
                     new IDVariant(-1L), new IDVariant(""), new IDVariant(""));
      MainFrm.DTTObj.AddSubProc("F2264A82-F31F-4478-AE09-B15E7FD9B7F0" , "pdc.add Field", "");
      // Unlike the count field of the question chart, this data field is typed string and has
      // empty summary and format arguments.
      v_PDC.addField(new IDVariant("Risposte"), new IDVariant(0L), new IDVariant("Answer"), new IDVariant("data"), new IDVariant(""), new IDVariant("string"), new IDVariant(""), new IDVariant(""), 
                     new IDVariant(-1L), new IDVariant(""), new IDVariant(""));
      IDMap v_TITLE = null;
      MainFrm.DTTObj.AddAssign("B6947819-6D13-4331-BD24-28ED49165978" , "title := new ()", "set title", v_TITLE);
      v_TITLE = new IDMap();
      MainFrm.DTTObj.AddAssignNewValue("B6947819-6D13-4331-BD24-28ED49165978" , "B990DB40-B430-4F51-8015-4FDBC526E1EB", v_TITLE);
      IDMap v_FONT = null;
      MainFrm.DTTObj.AddAssign("BAD8E0F4-679B-4A6E-A159-6A4E49EA74FB" , "font := new ()", "", v_FONT);
      v_FONT = new IDMap();
      MainFrm.DTTObj.AddAssignNewValue("BAD8E0F4-679B-4A6E-A159-6A4E49EA74FB" , "C1532EAB-A725-4891-866D-57B52B73B8B8", v_FONT);
      MainFrm.DTTObj.AddSubProc("777883C8-938C-4257-9344-D026C43233F1" , "font.Set Value", "");
      MainFrm.DTTObj.AddParameter("777883C8-938C-4257-9344-D026C43233F1" , "38F61861-B011-45AF-8D9E-DE42883F8667",
         // Parameter name
         "Key",
         // Parameter definition
         new IDVariant("color"));
      MainFrm.DTTObj.AddParameter("777883C8-938C-4257-9344-D026C43233F1" , "391E92B3-3D09-473D-8010-D14182E1DD89",
         // Parameter name
         "Value",
         // Parameter definition
         new IDVariant("#2462c7"));
      // Title font: colour #2462c7 and size 13, with no weight set.
      v_FONT.set_Value(new IDVariant("color"), new IDVariant("#2462c7"));
      MainFrm.DTTObj.AddSubProc("4CD8240E-E999-4AAC-9B32-7B64C059C826" , "font.Set Value", "");
      MainFrm.DTTObj.AddParameter("4CD8240E-E999-4AAC-9B32-7B64C059C826" , "E2346393-7142-4027-982C-22ED8445D72C",
         // Parameter name
         "Key",
         // Parameter definition
         new IDVariant("size"));
      MainFrm.DTTObj.AddParameter("4CD8240E-E999-4AAC-9B32-7B64C059C826" , "F35E97FB-9A1C-4CDB-BAA4-7B50857414A6",
         // Parameter name
         "Value",
         // Parameter definition
         new IDVariant(13L));
      v_FONT.set_Value(new IDVariant("size"), new IDVariant(13L));
      MainFrm.DTTObj.AddSubProc("3D73346C-D1E1-4990-9A58-E73299152223" , "title.Set Object", "");
      MainFrm.DTTObj.AddParameter("3D73346C-D1E1-4990-9A58-E73299152223" , "AA387748-3F62-4D3D-9730-C9A010EC7195",
         // Parameter name
         "Key",
         // Parameter definition
         new IDVariant("font"));
      MainFrm.DTTObj.AddParameter("3D73346C-D1E1-4990-9A58-E73299152223" , "001CB45F-239D-42E8-A5C8-FE90BBE71C29",
         // Parameter name
         "Object",
         // Parameter definition
         v_FONT);
      v_TITLE.set_Object(new IDVariant("font"), v_FONT);
      IDVariant v_COMPUTETITLE = null;
      MainFrm.DTTObj.AddAssign("48EE091A-F4B2-4316-9AD3-11872D38C936" , "computed Title := Format Message (\"Edizione: |1\", edition.Title, ??, ??, ??, ??)", "", v_COMPUTETITLE);
      if (edition != null) {
        MainFrm.DTTObj.AddToken("48EE091A-F4B2-4316-9AD3-11872D38C936" , "2F1073AE-A2C0-4BBA-AFB4-14D69E885249",
                   1376256,"edition.Title", edition.getTITLE());
      }
      // Example: an edition titled "Spring" gives "Edizione: Spring"; a null edition gives the
      // prefix alone.
      v_COMPUTETITLE = (edition != null) ? IDL.FormatMessage(new IDVariant("Edizione: |1"), edition.getTITLE()) : new IDVariant("Edizione: ");
      MainFrm.DTTObj.AddAssignNewValue("48EE091A-F4B2-4316-9AD3-11872D38C936" , "9A1750FA-68FB-4B2A-920D-DC35CDE27B64", v_COMPUTETITLE);
      MainFrm.DTTObj.AddSubProc("4CC90BCA-05D0-4534-BA9A-FC99784EDF58" , "title.Set Value", "");
      MainFrm.DTTObj.AddParameter("4CC90BCA-05D0-4534-BA9A-FC99784EDF58" , "EB670AF2-BBAF-454D-83D5-17BA06A1D523",
         // Parameter name
         "Key",
         // Parameter definition
         new IDVariant("text"));
      MainFrm.DTTObj.AddParameter("4CC90BCA-05D0-4534-BA9A-FC99784EDF58" , "89CCFB8A-395B-4503-94FB-594F0987313A",
         // Parameter name
         "Value",
         // Parameter definition
         v_COMPUTETITLE);
      v_TITLE.set_Value(new IDVariant("text"), v_COMPUTETITLE);
      MainFrm.DTTObj.AddSubProc("0654245B-A081-4222-894C-16A852C3C72F" , "pdc.set Title", "");
      v_PDC.setTitle(v_TITLE);
      IDMap v_ARGUMENTAXIS = null;
      MainFrm.DTTObj.AddAssign("05F7CD7A-E22E-4D9F-859C-1AB1D8894C5B" , "argument Axis := new ()", "", v_ARGUMENTAXIS);
      v_ARGUMENTAXIS = new IDMap();
      MainFrm.DTTObj.AddAssignNewValue("05F7CD7A-E22E-4D9F-859C-1AB1D8894C5B" , "22CFD29D-B2EC-4D14-9696-AEE4926850AF", v_ARGUMENTAXIS);
      IDMap v_LABEL = null;
      MainFrm.DTTObj.AddAssign("60B0D0DE-9281-4468-8DF4-DA2B5F776850" , "label := new ()", "", v_LABEL);
      v_LABEL = new IDMap();
      MainFrm.DTTObj.AddAssignNewValue("60B0D0DE-9281-4468-8DF4-DA2B5F776850" , "14D3CDB4-C7A5-4A7C-AA09-E9396550EE58", v_LABEL);
      IDMap v_ARGUAXISFONT = null;
      MainFrm.DTTObj.AddAssign("377DAE75-0105-4E76-B0D2-B96B9DEAC1FB" , "argument Axis Font := new ()", "", v_ARGUAXISFONT);
      v_ARGUAXISFONT = new IDMap();
      MainFrm.DTTObj.AddAssignNewValue("377DAE75-0105-4E76-B0D2-B96B9DEAC1FB" , "A01BCC0B-CA59-47D6-A93B-D9D144114940", v_ARGUAXISFONT);
      MainFrm.DTTObj.AddSubProc("2E19E893-F2C3-4A99-9F40-89B8BBEBE5AE" , "argument Axis.Set Value", "");
      MainFrm.DTTObj.AddParameter("2E19E893-F2C3-4A99-9F40-89B8BBEBE5AE" , "0247508D-BEED-438A-B0C3-501FA3E7142E",
         // Parameter name
         "Key",
         // Parameter definition
         new IDVariant("color"));
      MainFrm.DTTObj.AddParameter("2E19E893-F2C3-4A99-9F40-89B8BBEBE5AE" , "79EFCF4A-A089-4A00-B885-6881D2440A72",
         // Parameter name
         "Value",
         // Parameter definition
         new IDVariant("#2462c7"));
      // Here the axis itself uses #2462c7, and the label font is size 8 in the same colour. There
      // is no length-based resizing or ellipsis as in the question chart.
      v_ARGUMENTAXIS.set_Value(new IDVariant("color"), new IDVariant("#2462c7"));
      MainFrm.DTTObj.AddSubProc("221D9CDD-73DC-4765-BD00-A4F2175A3576" , "argument Axis Font.Set Value", "");
      MainFrm.DTTObj.AddParameter("221D9CDD-73DC-4765-BD00-A4F2175A3576" , "F77293FB-DC52-4641-89FD-35061C0F1F8C",
         // Parameter name
         "Key",
         // Parameter definition
         new IDVariant("size"));
      MainFrm.DTTObj.AddParameter("221D9CDD-73DC-4765-BD00-A4F2175A3576" , "2467798E-5708-4242-B95E-4863BDC3B96F",
         // Parameter name
         "Value",
         // Parameter definition
         new IDVariant(8L));
      v_ARGUAXISFONT.set_Value(new IDVariant("size"), new IDVariant(8L));
      MainFrm.DTTObj.AddSubProc("25969A9D-E3F0-4789-B361-D587A7178A33" , "argument Axis Font.Set Value", "");
      MainFrm.DTTObj.AddParameter("25969A9D-E3F0-4789-B361-D587A7178A33" , "62EB7475-8F46-412B-9D56-5D1C7ED4687D",
         // Parameter name
         "Key",
         // Parameter definition
         new IDVariant("color"));
      MainFrm.DTTObj.AddParameter("25969A9D-E3F0-4789-B361-D587A7178A33" , "B1AB4FB5-968F-45FC-8D91-B07526FFC895",
         // Parameter name
         "Value",
         // Parameter definition
         new IDVariant("#2462c7"));
      v_ARGUAXISFONT.set_Value(new IDVariant("color"), new IDVariant("#2462c7"));
      MainFrm.DTTObj.AddSubProc("04593D17-2F5F-46B9-A3EE-C4CD071557DB" , "label.Set Object", "");
      MainFrm.DTTObj.AddParameter("04593D17-2F5F-46B9-A3EE-C4CD071557DB" , "8E4B7748-9922-4988-BCD9-38A5860402B4",
         // Parameter name
         "Key",
         // Parameter definition
         new IDVariant("font"));
      MainFrm.DTTObj.AddParameter("04593D17-2F5F-46B9-A3EE-C4CD071557DB" , "3AD7F984-254D-4664-B659-C2EB216E5EE4",
         // Parameter name
         "Object",
         // Parameter definition
         v_ARGUAXISFONT);
      v_LABEL.set_Object(new IDVariant("font"), v_ARGUAXISFONT);
      MainFrm.DTTObj.AddSubProc("3B2352FB-0501-4DCC-B238-4421DC56DDC8" , "argument Axis.Set Object", "");
      MainFrm.DTTObj.AddParameter("3B2352FB-0501-4DCC-B238-4421DC56DDC8" , "CC68CAD6-CFED-411F-9145-013265FDFF7F",
         // Parameter name
         "Key",
         // Parameter definition
         new IDVariant("label"));
      MainFrm.DTTObj.AddParameter("3B2352FB-0501-4DCC-B238-4421DC56DDC8" , "CD098BA4-2F8D-4176-BA35-ABCA93766671",
         // Parameter name
         "Object",
         // Parameter definition
         v_LABEL);
      v_ARGUMENTAXIS.set_Object(new IDVariant("label"), v_LABEL);
      MainFrm.DTTObj.AddSubProc("6D9718D6-A425-4EDD-87C4-9D492B1146C2" , "pdc.set Argument Axis", "");
      // No palette or legend is set for this chart, unlike the question chart.
      v_PDC.setArgumentAxis(v_ARGUMENTAXIS);
      MainFrm.DTTObj.AddReturn("E4BCA0B0-FE49-4520-981F-10F6A500BE64" , "RETURN pdc", "", v_PDC);
      MainFrm.DTTObj.ExitProc("0D988A78-00C4-4FC6-B938-801F25798C70", "compute Pivot Data Controller For Edition", "Describe what this procedure is used for", 2, "Chart Controller");
      return v_PDC;
    } catch (Exception _e) {
      MainFrm.DTTObj.AddException("0D988A78-00C4-4FC6-B938-801F25798C70",
      "compute Pivot Data Controller For Edition", "", _e);
      // message and exception are traced
      MainFrm.ErrObj.ProcError("ChartController", "computePivotDataControllerForEdition", _e);
      MainFrm.DTTObj.ExitProc("0D988A78-00C4-4FC6-B938-801F25798C70", "compute Pivot Data Controller For Edition", "", 2, "Chart Controller");
      // Return neutral empty value for object parameters
      return null;
    } // try
  } // computePivotDataControllerForEdition
  /**
   * Starts i at 1, unlike the question loops, which begin at 0.
   */
  private static IDVariant computePivotDataControllerForEdition_FI3_f1( IDVariant I, MyWebEntryPoint MainFrm, IMDBObj IMDB) throws Exception
  {
    MainFrm.DTTObj.AddAssign("9536922B-9828-49B0-A216-5676B1A79035" , "i := C1", "", I);
    I = new IDVariant(1L);
    MainFrm.DTTObj.AddAssignNewValue("9536922B-9828-49B0-A216-5676B1A79035" , "6F7D6604-F157-407C-B4FC-EB783F12B0B0", I);
    return I;
  }

  /**
   * Stops when i reaches the array size; a null array from computeInfoForChart throws here and
   * ends in the catch.
   */
  private static boolean computePivotDataControllerForEdition_FI3_f2( IDVariant I, IDArray v_IDA, MyWebEntryPoint MainFrm, IMDBObj IMDB) throws Exception
  {
    MainFrm.DTTObj.AddToken("622D0EC5-EE16-4EBD-BD54-7B6522AAB202" , "6F7D6604-F157-407C-B4FC-EB783F12B0B0",1376256,"i", I);
    return (I.compareTo(new IDVariant(v_IDA.Size()),true) < 0);
  }

  private static IDVariant computePivotDataControllerForEdition_FI3_f3( IDVariant I, MyWebEntryPoint MainFrm, IMDBObj IMDB) throws Exception
  {
    MainFrm.DTTObj.AddAssign("F5639566-715E-4EB5-8637-B6BEDA7D2986" , "i := i + 1", "", I);
    MainFrm.DTTObj.AddToken("F5639566-715E-4EB5-8637-B6BEDA7D2986" , "6F7D6604-F157-407C-B4FC-EB783F12B0B0",1376256,"i", I);
    I = IDL.Add(I, new IDVariant(1L));
    MainFrm.DTTObj.AddAssignNewValue("F5639566-715E-4EB5-8637-B6BEDA7D2986" , "6F7D6604-F157-407C-B4FC-EB783F12B0B0", I);
    return I;
  }

  /**
   * Same start of 1 for the second, trace-only pass.
   */
  private static IDVariant computePivotDataControllerForEdition_FI4_f1( IDVariant v_I1, MyWebEntryPoint MainFrm, IMDBObj IMDB) throws Exception
  {
    MainFrm.DTTObj.AddAssign("60508498-6B44-43DE-8DA3-2D8DCF3E7FC7" , "i 1 := C1", "", v_I1);
    v_I1 = new IDVariant(1L);
    MainFrm.DTTObj.AddAssignNewValue("60508498-6B44-43DE-8DA3-2D8DCF3E7FC7" , "0A0F698E-32C9-4E1D-9806-9F43A7E08A96", v_I1);
    return v_I1;
  }

  /**
   * Same bound as FI3_f2 over the same array.
   */
  private static boolean computePivotDataControllerForEdition_FI4_f2( IDVariant v_I1, IDArray v_IDA, MyWebEntryPoint MainFrm, IMDBObj IMDB) throws Exception
  {
    MainFrm.DTTObj.AddToken("A2D02DF6-50FC-4FF9-9D99-128D048C88C4" , "0A0F698E-32C9-4E1D-9806-9F43A7E08A96",1376256,"i 1", v_I1);
    return (v_I1.compareTo(new IDVariant(v_IDA.Size()),true) < 0);
  }

  private static IDVariant computePivotDataControllerForEdition_FI4_f3( IDVariant v_I1, MyWebEntryPoint MainFrm, IMDBObj IMDB) throws Exception
  {
    MainFrm.DTTObj.AddAssign("099D94F0-6E49-4FA9-8CE7-C3D447E0DBFD" , "i 1 := i 1 + 1", "", v_I1);
    MainFrm.DTTObj.AddToken("099D94F0-6E49-4FA9-8CE7-C3D447E0DBFD" , "0A0F698E-32C9-4E1D-9806-9F43A7E08A96",1376256,"i 1", v_I1);
    v_I1 = IDL.Add(v_I1, new IDVariant(1L));
    MainFrm.DTTObj.AddAssignNewValue("099D94F0-6E49-4FA9-8CE7-C3D447E0DBFD" , "0A0F698E-32C9-4E1D-9806-9F43A7E08A96", v_I1);
    return v_I1;
  }

  /**
   * Builds a pie controller for one question in one edition by counting how often each distinct
   * Answer value occurs. errorNoData is an in-out flag: set to -1 when the edition yields no rows,
   * 0 when it yields some, and left untouched when question is null. The title is HTML built from
   * titleForPieChart and editionDate whatever the data. EnterProc refusing entry or any exception
   * gives null.
   */
  public static PieChartDataController computePieChartDataControllerForQuestion

  (Question question
   , com.progamma.IDVariant specificEdition
   , com.progamma.IDVariant editionDate
   , com.progamma.IDVariant titleForPieChart
   , com.progamma.IDVariant errorNoData
   , MyWebEntryPoint MainFrm
   , com.progamma.IMDBObj IMDB
   )
  {
    @SuppressWarnings("unused")
    final StringBuffer strBuff = new StringBuffer();
    @SuppressWarnings("unused")
    int TransCount = 0;
    @SuppressWarnings("unused")
    int ReturnStatus = 0;

    try
    {
      TransCount = 0;
      if (!MainFrm.DTTObj.EnterProc("09094387-4706-4070-A33B-EF7F5DEC6C48", "compute Pie Chart Data Controller For Question", "this procedure prepares the PieChartDataController\n", 2,
            "Chart Controller")) {
        // Return neutral empty value for object parameters
        return null;
      }
      MainFrm.DTTObj.AddParameter("09094387-4706-4070-A33B-EF7F5DEC6C48", "CB31ADE3-B8A5-4487-A146-09674C6EF668",
         // Parameter name
         "question",
         // Parameter definition
         question);
      MainFrm.DTTObj.AddParameter("09094387-4706-4070-A33B-EF7F5DEC6C48", "706A1070-5A7D-4A35-A3E5-C1EC340847AA",
         // Parameter name
         "specific Edition",
         // Parameter definition
         specificEdition);
      MainFrm.DTTObj.AddParameter("09094387-4706-4070-A33B-EF7F5DEC6C48", "4F590DFA-4A56-4BF8-8DE2-4F2B0B788EC4",
         // Parameter name
         "edition Date",
         // Parameter definition
         editionDate);
      MainFrm.DTTObj.AddParameter("09094387-4706-4070-A33B-EF7F5DEC6C48", "6EE1CEAC-E267-4595-B7CD-B0FBF27D4960",
         // Parameter name
         "title For Pie Chart",
         // Parameter definition
         titleForPieChart);
      MainFrm.DTTObj.AddParameter("09094387-4706-4070-A33B-EF7F5DEC6C48", "E5C95705-B0A6-436B-96C8-6A219326E64D",
         // Parameter name
         "error No Data",
         // Parameter definition
         errorNoData);
      PieChartDataController v_PDC = null;
      MainFrm.DTTObj.AddAssign("C9E340CE-C18C-47C4-BF13-01D458EF55EB" , "pdc := Pie Chart Data Controller.create ()", "prepare the controller", v_PDC);
      // As in the pivot methods, the controller uses the Devextreme object's MainFrm and IMDB.
      v_PDC = PieChartDataController.create(MainFrm.DevextremeObject.MainFrm
,MainFrm.DevextremeObject.IMDB

);
      MainFrm.DTTObj.AddAssignNewValue("C9E340CE-C18C-47C4-BF13-01D458EF55EB" , "3966A310-AC68-4645-8976-CCC33F546160", v_PDC);
      MainFrm.DTTObj.AddIf("60CA1B34-906A-4EB9-8F76-5A13206F9320" , "IF question", "set data");
      MainFrm.DTTObj.AddToken("60CA1B34-906A-4EB9-8F76-5A13206F9320" , "CB31ADE3-B8A5-4487-A146-09674C6EF668",
         1376256,"question", question != null);
      if (question != null) {
        // Enter committed IF block
        MainFrm.DTTObj.EnterIf("60CA1B34-906A-4EB9-8F76-5A13206F9320" , "IF question", "set data");
        Question v_QTOUSE = null;
        MainFrm.DTTObj.AddAssign("7C3D3DB5-47AA-48B1-96B1-1CCF79F8A9A0" , "q To Use := Question Factory.retrieve Question With Correct Class (question)", "", v_QTOUSE);
        MainFrm.DTTObj.AddToken("7C3D3DB5-47AA-48B1-96B1-1CCF79F8A9A0" , "CB31ADE3-B8A5-4487-A146-09674C6EF668",1376256,"question", question);
        // As in the pivot method, the question is fetched again through QuestionFactory, and that
        // object supplies the rows, here for specificEdition only.
        v_QTOUSE = QuestionFactory.retrieveQuestionWithCorrectClass(question, MainFrm, IMDB
);
        MainFrm.DTTObj.AddAssignNewValue("7C3D3DB5-47AA-48B1-96B1-1CCF79F8A9A0" , "B817A431-7C5C-459C-BBF6-330EBE6B1BA8", v_QTOUSE);
        IDArray v_IDA = null;
        MainFrm.DTTObj.AddAssign("7997DD36-669A-462A-A6DA-C36C04F3D034" , "ida := q To Use.compute Info For Chart (specific Edition)", "", v_IDA);
        MainFrm.DTTObj.AddToken("7997DD36-669A-462A-A6DA-C36C04F3D034" , "706A1070-5A7D-4A35-A3E5-C1EC340847AA",1376256,"specific Edition", specificEdition);
        v_IDA = v_QTOUSE.computeInfoForChart(specificEdition);
        MainFrm.DTTObj.AddAssignNewValue("7997DD36-669A-462A-A6DA-C36C04F3D034" , "5B27F8D0-B4A7-4032-B62E-2909A4DC4070", v_IDA);
        IDMap v_DISTINCT = null;
        MainFrm.DTTObj.AddAssign("F1D6D5A4-B1D5-4664-AF66-6C7A9100A2FF" , "distinct := new ()", "", v_DISTINCT);
        // Keys are the Answer values already counted. The stored -1 is only a marker, since only
        // the presence of a key is tested.
        v_DISTINCT = new IDMap();
        MainFrm.DTTObj.AddAssignNewValue("F1D6D5A4-B1D5-4664-AF66-6C7A9100A2FF" , "A755566F-568F-4246-82A7-EE548A7220C8", v_DISTINCT);
        MainFrm.DTTObj.AddIf("41CEBDC3-C350-4414-BE55-B020466C922D" , "IF ida and ida.Length () > 0", "");
        MainFrm.DTTObj.AddToken("41CEBDC3-C350-4414-BE55-B020466C922D" , "5B27F8D0-B4A7-4032-B62E-2909A4DC4070",
           1376256,"ida", v_IDA != null);
        // A null array and an empty one are treated alike: both set errorNoData to -1 and add no
        // data.
        if ((v_IDA != null) && (new IDVariant(v_IDA.Size()).compareTo(new IDVariant(0L),true) > 0)) {
          // Enter committed IF block
          MainFrm.DTTObj.EnterIf("41CEBDC3-C350-4414-BE55-B020466C922D" , "IF ida and ida.Length () > 0", "");
          MainFrm.DTTObj.AddAssign("DBF5EB1B-28B5-410A-A357-4A7927C5B3DC" , "error No Data := false", "", errorNoData);
          MainFrm.DTTObj.AddToken("DBF5EB1B-28B5-410A-A357-4A7927C5B3DC" , "78B75DA4-DBDF-11D4-900E-726096000000",589824,"false", new IDVariant(0L));
          // The flag is written through set on the caller's variant, so errorNoData must be
          // non-null whenever question is non-null.
          errorNoData.set(new IDVariant(0L));
          MainFrm.DTTObj.AddAssignNewValue("DBF5EB1B-28B5-410A-A357-4A7927C5B3DC" , "E5C95705-B0A6-436B-96C8-6A219326E64D", errorNoData);
          {
            // Prepare a counter which will be useful to check if have exceeded maximum cycles
            int DTT_C4 = 0;
            MainFrm.DTTObj.AddForI("68CD1BE3-33AB-446E-B2B3-34DF36492C49" , "FOR (i := 0; i < ida.Length (); i := i + 1)", "");
            IDVariant I = new IDVariant(0, 1);
            for (I = computePieChartDataControllerForQuestion_FI4_f1(I, MainFrm, IMDB); computePieChartDataControllerForQuestion_FI4_f2(I,v_IDA, MainFrm, IMDB); I = computePieChartDataControllerForQuestion_FI4_f3(I, MainFrm, IMDB))
            {
              // Increase loop local counter
              DTT_C4++;
              if (!MainFrm.DTTObj.CheckLoop("68CD1BE3-33AB-446E-B2B3-34DF36492C49",DTT_C4))
              {
                // Exit loop
                break;
              }
              IDMap v_DATA = null;
              MainFrm.DTTObj.AddAssign("B2CA93ED-7433-486B-AE65-D6FDDD30F4B8" , "data := ida.Get Object (i)", "", v_DATA);
              MainFrm.DTTObj.AddToken("B2CA93ED-7433-486B-AE65-D6FDDD30F4B8" , "BDC80AC1-4072-435A-879B-46AF20E69FF0",1376256,"i", I);
              v_DATA = (IDMap)v_IDA.get_Object(I);
              MainFrm.DTTObj.AddAssignNewValue("B2CA93ED-7433-486B-AE65-D6FDDD30F4B8" , "508D4D6A-D632-4616-9902-57A65F85D012", v_DATA);
              IDVariant v_CURRENANSWER = null;
              MainFrm.DTTObj.AddAssign("1F17BAB2-115A-4022-9AE0-25D295A75F64" , "current Answer := data.Get Value (\"Answer\")", "", v_CURRENANSWER);
              if (v_DATA != null) {
                MainFrm.DTTObj.AddToken("1F17BAB2-115A-4022-9AE0-25D295A75F64" , "508D4D6A-D632-4616-9902-57A65F85D012",
                         1376256,"data.Get Value (\"Answer\")", v_DATA.get_Value(new IDVariant("Answer")));
              }
              // Row maps are read without a null check, so a null row ends in the catch and the
              // method returns null.
              v_CURRENANSWER = v_DATA.get_Value(new IDVariant("Answer"));
              MainFrm.DTTObj.AddAssignNewValue("1F17BAB2-115A-4022-9AE0-25D295A75F64" , "76DCA780-A818-43F5-95AB-6477D7A82FF7", v_CURRENANSWER);
              MainFrm.DTTObj.AddIf("2C588547-5E0C-4DAE-B87B-DEBD083998A6" , "IF C! (distinct.Contains Key (current Answer))", "");
              MainFrm.DTTObj.AddToken("2C588547-5E0C-4DAE-B87B-DEBD083998A6" , "76DCA780-A818-43F5-95AB-6477D7A82FF7",
                       1376256,"current Answer", v_CURRENANSWER);
              // Each distinct answer is counted once, at its first occurrence, and later equal
              // answers skip the count. Example: answers A, B, A give A with 2 at i=0, B with 1 at
              // i=1, and nothing at i=2.
              if (!v_DISTINCT.ContainsKey(v_CURRENANSWER)) {
                // Enter committed IF block
                MainFrm.DTTObj.EnterIf("2C588547-5E0C-4DAE-B87B-DEBD083998A6" , "IF C! (distinct.Contains Key (current Answer))", "");
                IDVariant v_RECURRENCE = new IDVariant(0, 1);
                MainFrm.DTTObj.AddAssign("7D79BC1D-1881-4356-A444-E7CEE9A898DA" , "recurrence := 0", "", v_RECURRENCE);
                MainFrm.DTTObj.AddAssignNewValue("7D79BC1D-1881-4356-A444-E7CEE9A898DA" , "CE5BECAD-9D02-4BD3-9D40-A570023795D6", v_RECURRENCE);
                {
                  // Prepare a counter which will be useful to check if have exceeded maximum cycles
                  int DTT_C6 = 0;
                  MainFrm.DTTObj.AddForI("026CD58D-9612-4C5E-94C4-3095E934EB5E" , "FOR (j := 0; j < ida.Length (); j := j + 1)", "");
                  // J is created fresh on each outer pass, and FI6_f1 does not reset it. This
                  // construction is therefore what restarts j at 0 every time.
                  IDVariant J = new IDVariant(0, 1);
                  // The inner pass scans the whole array, including the current row, so each count
                  // is at least 1. The work grows with the square of the row count.
                  for (J = computePieChartDataControllerForQuestion_FI6_f1(J, MainFrm, IMDB); computePieChartDataControllerForQuestion_FI6_f2(J,v_IDA, MainFrm, IMDB); J = computePieChartDataControllerForQuestion_FI6_f3(J, MainFrm, IMDB))
                  {
                    // Increase loop local counter
                    DTT_C6++;
                    if (!MainFrm.DTTObj.CheckLoop("026CD58D-9612-4C5E-94C4-3095E934EB5E",DTT_C6))
                    {
                      // Exit loop
                      break;
                    }
                    IDMap v_IDM = null;
                    MainFrm.DTTObj.AddAssign("E003DC65-40BD-464A-AA96-4BC2DFFF6F43" , "idm := ida.Get Object (j)", "", v_IDM);
                    MainFrm.DTTObj.AddToken("E003DC65-40BD-464A-AA96-4BC2DFFF6F43" , "09D32FF8-D0E5-4AE8-B90B-28165E5D8AC7",1376256,"j", J);
                    v_IDM = (IDMap)v_IDA.get_Object(J);
                    MainFrm.DTTObj.AddAssignNewValue("E003DC65-40BD-464A-AA96-4BC2DFFF6F43" , "2CCB6A84-5B9C-459D-AEA6-A93CD8FA0170", v_IDM);
                    MainFrm.DTTObj.AddAssign("B1958B05-6E92-4D4B-8C6D-B95E7084CD3D" , "recurrence := If (idm.Get Value (\"Answer\") == current Answer, recurrence + 1, recurrence)", "", v_RECURRENCE);
                    if (v_IDM != null) {
                      MainFrm.DTTObj.AddToken("B1958B05-6E92-4D4B-8C6D-B95E7084CD3D" , "2CCB6A84-5B9C-459D-AEA6-A93CD8FA0170",
                                 1376256,"idm.Get Value (\"Answer\")", v_IDM.get_Value(new IDVariant("Answer")));
                    }
                    MainFrm.DTTObj.AddToken("B1958B05-6E92-4D4B-8C6D-B95E7084CD3D" , "76DCA780-A818-43F5-95AB-6477D7A82FF7",
                               1376256,"current Answer", v_CURRENANSWER);
                    MainFrm.DTTObj.AddToken("B1958B05-6E92-4D4B-8C6D-B95E7084CD3D" , "CE5BECAD-9D02-4BD3-9D40-A570023795D6",1376256,"recurrence", v_RECURRENCE);
                    // The row's Answer is compared with the current answer through
                    // IDVariant.equals; a match adds 1 and anything else keeps the count.
                    v_RECURRENCE = v_IDM.get_Value(new IDVariant("Answer")).equals(v_CURRENANSWER,true) ? IDL.Add(v_RECURRENCE, new IDVariant(1L)) : v_RECURRENCE;
                    MainFrm.DTTObj.AddAssignNewValue("B1958B05-6E92-4D4B-8C6D-B95E7084CD3D" , "CE5BECAD-9D02-4BD3-9D40-A570023795D6", v_RECURRENCE);
                  };
                  MainFrm.DTTObj.EndForI("026CD58D-9612-4C5E-94C4-3095E934EB5E" , "FOR (j := 0; j < ida.Length (); j := j + 1)", "", DTT_C6);
                }
                MainFrm.DTTObj.AddSubProc("F5A29BDE-72DD-493B-B190-B0B5F28BF591" , "pdc.add Data", "");
                // Each distinct answer becomes one data entry with its count, added in the order
                // the answers first appear.
                v_PDC.addData(v_CURRENANSWER, v_RECURRENCE);
                MainFrm.DTTObj.AddSubProc("09F02815-7F06-482F-95F8-67A8769A3EF3" , "distinct.Set Value", "");
                MainFrm.DTTObj.AddParameter("09F02815-7F06-482F-95F8-67A8769A3EF3" , "A38EBFAF-F461-4A7C-881D-3EBEEB52DC03",
                   // Parameter name
                   "Key",
                   // Parameter definition
                   v_CURRENANSWER);
                MainFrm.DTTObj.AddParameter("09F02815-7F06-482F-95F8-67A8769A3EF3" , "3AC62ACE-15AB-44C2-A0EC-48EBB76EADB6",
                   // Parameter name
                   "Value",
                   // Parameter definition
                   new IDVariant(-1L));
                // Marking the key after addData keeps later rows with the same answer from adding
                // a second entry.
                v_DISTINCT.set_Value(v_CURRENANSWER, new IDVariant(-1L));
              }
              MainFrm.DTTObj.EndIfBlk("2C588547-5E0C-4DAE-B87B-DEBD083998A6");
            };
            MainFrm.DTTObj.EndForI("68CD1BE3-33AB-446E-B2B3-34DF36492C49" , "FOR (i := 0; i < ida.Length (); i := i + 1)", "", DTT_C4);
          }
        } else {
          // enter ELSE block
          MainFrm.DTTObj.EnterElse("1BF50983-D93C-45FD-8EEF-538CA08CAF92" , "ELSE", "", "41CEBDC3-C350-4414-BE55-B020466C922D");
          MainFrm.DTTObj.AddAssign("BBD7D874-8AC5-47DF-AA38-811E2171B44C" , "error No Data := true", "", errorNoData);
          MainFrm.DTTObj.AddToken("BBD7D874-8AC5-47DF-AA38-811E2171B44C" , "78B75DA3-DBDF-11D4-900E-726096000000",589824,"true", new IDVariant(-1L));
          errorNoData.set(new IDVariant(-1L));
          MainFrm.DTTObj.AddAssignNewValue("BBD7D874-8AC5-47DF-AA38-811E2171B44C" , "E5C95705-B0A6-436B-96C8-6A219326E64D", errorNoData);
        }
        MainFrm.DTTObj.EndIfBlk("41CEBDC3-C350-4414-BE55-B020466C922D");
      }
      MainFrm.DTTObj.EndIfBlk("60CA1B34-906A-4EB9-8F76-5A13206F9320");
      IDVariant v_COMPUTETITLE = null;
      MainFrm.DTTObj.AddAssign("E8EE9F74-55B4-44A4-A6AA-8F4ECB3A0893" , "computed Title := Format Message (\"<font size=6px><b style='color:blue'>|1</b><br><b>|2</b></font>\", title For Pie Chart, edition Date, ??, ??, ??)", "", v_COMPUTETITLE);
      MainFrm.DTTObj.AddToken("E8EE9F74-55B4-44A4-A6AA-8F4ECB3A0893" , "6EE1CEAC-E267-4595-B7CD-B0FBF27D4960",
               1376256,"title For Pie Chart", titleForPieChart);
      MainFrm.DTTObj.AddToken("E8EE9F74-55B4-44A4-A6AA-8F4ECB3A0893" , "4F590DFA-4A56-4BF8-8DE2-4F2B0B788EC4",1376256,"edition Date", editionDate);
      // |1 and |2 take titleForPieChart and editionDate inside fixed HTML, so the title is set
      // even when question was null or no data was found.
      v_COMPUTETITLE = IDL.FormatMessage(new IDVariant("<font size=6px><b style='color:blue'>|1</b><br><b>|2</b></font>"), titleForPieChart, editionDate);
      MainFrm.DTTObj.AddAssignNewValue("E8EE9F74-55B4-44A4-A6AA-8F4ECB3A0893" , "4698F268-3DAE-4147-869B-F486D003D819", v_COMPUTETITLE);
      MainFrm.DTTObj.AddSubProc("DDF28E21-D0DA-4117-A362-72E7601DFCCB" , "pdc.set Title", "");
      // Unlike the pivot methods, the title is passed as a single text variant, not as a map.
      v_PDC.setTitle(v_COMPUTETITLE);
      MainFrm.DTTObj.AddReturn("7AB365B5-92D5-4CC5-B49D-EAE35911D2AD" , "RETURN pdc", "", v_PDC);
      MainFrm.DTTObj.ExitProc("09094387-4706-4070-A33B-EF7F5DEC6C48", "compute Pie Chart Data Controller For Question", "this procedure prepares the PieChartDataController\n", 2, "Chart Controller");
      return v_PDC;
    } catch (Exception _e) {
      MainFrm.DTTObj.AddException("09094387-4706-4070-A33B-EF7F5DEC6C48",
      "compute Pie Chart Data Controller For Question", "this procedure prepares the PieChartDataController\n", _e);
      // message and exception are traced
      MainFrm.ErrObj.ProcError("ChartController", "computePieChartDataControllerForQuestion", _e);
      MainFrm.DTTObj.ExitProc("09094387-4706-4070-A33B-EF7F5DEC6C48", "compute Pie Chart Data Controller For Question", "this procedure prepares the PieChartDataController\n", 2, "Chart Controller");
      // Return neutral empty value for object parameters
      return null;
    } // try
  } // computePieChartDataControllerForQuestion
  private static IDVariant computePieChartDataControllerForQuestion_FI4_f1( IDVariant I, MyWebEntryPoint MainFrm, IMDBObj IMDB) throws Exception
  {
    MainFrm.DTTObj.AddAssign("9633FE2E-E25A-4199-90AB-E141A3874F59" , "i := 0", "", I);
    MainFrm.DTTObj.AddAssignNewValue("9633FE2E-E25A-4199-90AB-E141A3874F59" , "BDC80AC1-4072-435A-879B-46AF20E69FF0", I);
    return I;
  }

  /**
   * Bounds i by the row count, which was checked to be positive before the loop.
   */
  private static boolean computePieChartDataControllerForQuestion_FI4_f2( IDVariant I, IDArray v_IDA, MyWebEntryPoint MainFrm, IMDBObj IMDB) throws Exception
  {
    MainFrm.DTTObj.AddToken("68CD1BE3-33AB-446E-B2B3-34DF36492C49" , "BDC80AC1-4072-435A-879B-46AF20E69FF0",1376256,"i", I);
    return (I.compareTo(new IDVariant(v_IDA.Size()),true) < 0);
  }

  private static IDVariant computePieChartDataControllerForQuestion_FI4_f3( IDVariant I, MyWebEntryPoint MainFrm, IMDBObj IMDB) throws Exception
  {
    MainFrm.DTTObj.AddAssign("4C77BE71-FF8F-4D59-9BD5-701ED07779EF" , "i := i + 1", "", I);
    MainFrm.DTTObj.AddToken("4C77BE71-FF8F-4D59-9BD5-701ED07779EF" , "BDC80AC1-4072-435A-879B-46AF20E69FF0",1376256,"i", I);
    I = IDL.Add(I, new IDVariant(1L));
    MainFrm.DTTObj.AddAssignNewValue("4C77BE71-FF8F-4D59-9BD5-701ED07779EF" , "BDC80AC1-4072-435A-879B-46AF20E69FF0", I);
    return I;
  }

  /**
   * Returns J unchanged; the 0 comes from its construction inside the outer loop.
   */
  private static IDVariant computePieChartDataControllerForQuestion_FI6_f1( IDVariant J, MyWebEntryPoint MainFrm, IMDBObj IMDB) throws Exception
  {
    MainFrm.DTTObj.AddAssign("D93D41C7-4138-400F-968E-3651F9419B16" , "j := 0", "", J);
    MainFrm.DTTObj.AddAssignNewValue("D93D41C7-4138-400F-968E-3651F9419B16" , "09D32FF8-D0E5-4AE8-B90B-28165E5D8AC7", J);
    return J;
  }

  /**
   * Same bound as the outer loop, so every row is compared, including the current one.
   */
  private static boolean computePieChartDataControllerForQuestion_FI6_f2( IDVariant J, IDArray v_IDA, MyWebEntryPoint MainFrm, IMDBObj IMDB) throws Exception
  {
    MainFrm.DTTObj.AddToken("026CD58D-9612-4C5E-94C4-3095E934EB5E" , "09D32FF8-D0E5-4AE8-B90B-28165E5D8AC7",1376256,"j", J);
    return (J.compareTo(new IDVariant(v_IDA.Size()),true) < 0);
  }

  /**
   * Step helper for j, returning the incremented variant to the for header.
   */
  private static IDVariant computePieChartDataControllerForQuestion_FI6_f3( IDVariant J, MyWebEntryPoint MainFrm, IMDBObj IMDB) throws Exception
  {
    MainFrm.DTTObj.AddAssign("A1BAB7A5-F578-46F3-BACC-47AAF7043337" , "j := j + 1", "", J);
    MainFrm.DTTObj.AddToken("A1BAB7A5-F578-46F3-BACC-47AAF7043337" , "09D32FF8-D0E5-4AE8-B90B-28165E5D8AC7",1376256,"j", J);
    J = IDL.Add(J, new IDVariant(1L));
    MainFrm.DTTObj.AddAssignNewValue("A1BAB7A5-F578-46F3-BACC-47AAF7043337" , "09D32FF8-D0E5-4AE8-B90B-28165E5D8AC7", J);
    return J;
  }

}
