/*
 * Represents one survey plan, a row of table QSU_PLANS, as a framework document that links a
 * survey template, a distribution list and a recurrence. The recurrence is held both as JSON text
 * in TEMPOREXPRES and as a parsed TemporalExpression in RECURRENCE. Metadata built once by
 * GetDOMD_Plan maps each PLAN_* index to a column, and SetMainFrm must bind an entry point first,
 * since the business methods trace through MainFrm.DTTObj. AfterLoad and OnEndTrans rebuild the
 * parsed recurrence, isDue checks a date against the submission fields, and startNewEdition sends
 * a new edition to every list row and advances the dates.
 */
package VelleNex;

import NESToolbox.RecurrenceTE;
import NESToolbox.TEFactory;
import NESToolbox.TemporalExpression;

import QappCore.ListaDiDistribuzione;
import QappCore.RigaListaDistribuzione;

import com.progamma.IDArray;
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
import java.util.ListIterator;

// class header
public class Plan extends IDDocument {
  /**
   * Application entry point, assigned by the first SetMainFrm that runs and kept even when a later
   * call swaps the IMDB. Every business method reaches DTTObj, ErrObj, DocHelper and the
   * NESToolbox, QappCore and CustomQualibus sub-applications through it.
   */
  private MyWebEntryPoint MainFrm;
  /**
   * In-memory database handle passed on to TEMPLATE, new editions and recipients. SetMainFrm
   * replaces it with any later handle that reports a larger DBSize.
   */
  private IMDBObj IMDB; 
  /**
   * Class-factory name read by CreatePlan. Null builds plain Plan objects; otherwise the
   * application resolves the name, and a part before the last dot names a component.
   */
  private static String ClassName = null;

  /**
   * Parsed form of TEMPOREXPRES, exposed as other-property OTHERPROP_RECURRENCE. AfterLoad,
   * OnEndTrans, create, updateRecurrence, removeRecurrence and initializeTE keep it in step with
   * the JSON. It is null until one of them sets it, and it is null again once the recurrence is
   * removed.
   */
  public TemporalExpression RECURRENCE = null;
  /**
   * Template document matching SURVEYTEMPID. loadObjectProperties replaces it with a freshly
   * loaded copy before startNewEdition passes it to SurveyEdition.create.
   */
  private Surveytemplate TEMPLATE = null;
  /**
   * Distribution list whose rows become recipients in startNewEdition. loadObjectProperties
   * reloads it by the id stored in DISTRIBUTION.
   */
  private ListaDiDistribuzione DISTRIBULIST = null;

  //Properties
  public IDVariant getID() {
    // Each accessor pair below reads or writes the framework property slot named by its PLAN_*
    // index, so the get and set methods and SetPropByIndex all reach the same storage.
    return GetPropDirect(Plan.PLAN_ID);
  }

  public void setID(IDVariant NewValue) {
    ChangePropDirect(Plan.PLAN_ID,NewValue,false);
  }

  /**
   * The active flag uses the domain set up in GetDOMD_Plan, where -1 stands with "true" and 0 with
   * "false". isDue reads it through booleanValue.
   */
  public IDVariant getACTIVE() {
    return GetPropDirect(Plan.PLAN_ACTIVE);
  }

  public void setACTIVE(IDVariant NewValue) {
    ChangePropDirect(Plan.PLAN_ACTIVE,NewValue,false);
  }

  /**
   * Holds the template key. loadObjectProperties uses it to load TEMPLATE, and the metadata
   * declares it a non-nullable foreign key to Surveytemplate.
   */
  public IDVariant getSURVEYTEMPID() {
    return GetPropDirect(Plan.PLAN_SURVEYTEMPID);
  }

  public void setSURVEYTEMPID(IDVariant NewValue) {
    ChangePropDirect(Plan.PLAN_SURVEYTEMPID,NewValue,false);
  }

  /**
   * Holds the distribution list id that loadObjectProperties assigns to DISTRIBULIST before
   * loading it. create fills it from the list's getIDLISTADISTR.
   */
  public IDVariant getDISTRIBUTION() {
    return GetPropDirect(Plan.PLAN_DISTRIBUTION);
  }

  public void setDISTRIBUTION(IDVariant NewValue) {
    ChangePropDirect(Plan.PLAN_DISTRIBUTION,NewValue,false);
  }

  public IDVariant getNOTES() {
    return GetPropDirect(Plan.PLAN_NOTES);
  }

  public void setNOTES(IDVariant NewValue) {
    ChangePropDirect(Plan.PLAN_NOTES,NewValue,false);
  }

  /**
   * startNewEdition sets this to today. isDue treats any date not after it as already done.
   */
  public IDVariant getLASTSUBMISSI() {
    return GetPropDirect(Plan.PLAN_LASTSUBMISSI);
  }

  public void setLASTSUBMISSI(IDVariant NewValue) {
    ChangePropDirect(Plan.PLAN_LASTSUBMISSI,NewValue,false);
  }

  /**
   * Recomputed by OnEndTrans and updateRecurrence from the first upcoming date of RECURRENCE, and
   * by startNewEdition from its first date after the run.
   */
  public IDVariant getNEXTSUBMISSI() {
    return GetPropDirect(Plan.PLAN_NEXTSUBMISSI);
  }

  /**
   * Besides the recomputations noted on the getter, isDue compares its argument with this value
   * for exact equality.
   */
  public void setNEXTSUBMISSI(IDVariant NewValue) {
    ChangePropDirect(Plan.PLAN_NEXTSUBMISSI,NewValue,false);
  }

  /**
   * JSON form of the recurrence. An empty string means the plan has no recurrence, and AfterLoad
   * and OnEndTrans test this through its length.
   */
  public IDVariant getTEMPOREXPRES() {
    return GetPropDirect(Plan.PLAN_TEMPOREXPRES);
  }

  /**
   * Changing this value is what lets OnEndTrans, through WasModified, rebuild RECURRENCE and move
   * NEXTSUBMISSI.
   */
  public void setTEMPOREXPRES(IDVariant NewValue) {
    ChangePropDirect(Plan.PLAN_TEMPOREXPRES,NewValue,false);
  }

  /**
   * The raw title may contain the <ANNO>, <MESE> and <DATA> tags that getTitleWithReplacedTags
   * expands for each new edition. create copies it from the template.
   */
  public IDVariant getTITLE() {
    return GetPropDirect(Plan.PLAN_TITLE);
  }

  public void setTITLE(IDVariant NewValue) {
    ChangePropDirect(Plan.PLAN_TITLE,NewValue,false);
  }

  public IDVariant getCREADATETIME() {
    return GetPropDirect(Plan.PLAN_CREADATETIME);
  }

  public void setCREADATETIME(IDVariant NewValue) {
    ChangePropDirect(Plan.PLAN_CREADATETIME,NewValue,false);
  }

  public IDVariant getCREATEDBY() {
    return GetPropDirect(Plan.PLAN_CREATEDBY);
  }

  public void setCREATEDBY(IDVariant NewValue) {
    ChangePropDirect(Plan.PLAN_CREATEDBY,NewValue,false);
  }

  public IDVariant getLASMODDATTIM() {
    return GetPropDirect(Plan.PLAN_LASMODDATTIM);
  }

  public void setLASMODDATTIM(IDVariant NewValue) {
    ChangePropDirect(Plan.PLAN_LASMODDATTIM,NewValue,false);
  }

  public IDVariant getLASTMODIFIBY() {
    return GetPropDirect(Plan.PLAN_LASTMODIFIBY);
  }

  public void setLASTMODIFIBY(IDVariant NewValue) {
    ChangePropDirect(Plan.PLAN_LASTMODIFIBY,NewValue,false);
  }

  public IDVariant getAUTHORILEVEL() {
    return GetPropDirect(Plan.PLAN_AUTHORILEVEL);
  }

  public void setAUTHORILEVEL(IDVariant NewValue) {
    ChangePropDirect(Plan.PLAN_AUTHORILEVEL,NewValue,false);
  }
	
  /**
   * Readable text taken from RECURRENCE.getDescription. It is refreshed every time RECURRENCE is
   * rebuilt and emptied every time the recurrence is removed.
   */
  public IDVariant getRECURRDESCRI() {
	return GetPropDirect(Plan.PLAN_RECURRDESCRI);
  }
	
  public void setRECURRDESCRI( IDVariant NewValue ) {
    ChangePropDirect(Plan.PLAN_RECURRDESCRI,NewValue,false);
  }

  /**
   * Registers nothing in the in-memory database for this document type.
   */
  public static void ImdbInit(IMDBObj IMDB) {
  }

  // Default constructor
  public Plan() {
  }

  /**
   * Binds the new document at once when an entry point is given. With a null entry point the
   * property array stays unallocated until SetMainFrm is called.
   */
  public Plan(MyWebEntryPoint w, IMDBObj imdb)
  {
    if (w != null) SetMainFrm(w,imdb); 
  }

  /**
   * Binds the document to an entry point and IMDB. The body runs on the first call, or later when
   * imdb is non-null and either no IMDB is held or the new one has a larger DBSize. For example, a
   * held size of 3 and a new size of 5 rebinds, while an equal size does nothing. TEMPLATE and
   * DISTRIBULIST are rebuilt on each run, which discards any loaded ones.
   */
  public void SetMainFrm(Object mainfrm, Object imdb)
  {
    boolean IMDBChanged = ( imdb != null && (IMDB == null || ((IMDBObj)imdb).DBSize() > IMDB.DBSize()));
    if (MainFrm == null || IMDBChanged)
    {
      if (MainFrm == null) MainFrm = (MyWebEntryPoint)mainfrm;
      IMDB = (IMDBObj)imdb;
      
      //Intialize Properties only the first time
      if (aVars == null) {
        aVars = new IDVariant[MAX_VARS + BASE_VARS]; 
        MyMDOInit.Initialize(this);
      }
      TEMPLATE = new Surveytemplate(MainFrm, IMDB);
        // The distribution list belongs to the QappCore sub-application, so it is bound to that
        // sub-application's entry point and IMDB rather than to this plan's.
        DISTRIBULIST = new ListaDiDistribuzione(MainFrm!=null ? MainFrm.QappCoreObject.MainFrm : null,MainFrm!=null ? MainFrm.QappCoreObject.IMDB : null);
      DOMDObj MD = GetMD();
      // Collection indices are 1-based and run up to GetNumColl inclusive. Each collection is
      // pointed at the entry point and IMDB.
      for (int i = 1; i <= MD.GetNumColl(); i++) {
        IDCollection c = GetCollByIndex(i);
        c.set_MainFrm(MainFrm);
        c.set_imdb(imdb);
      }
      TEMPLATE.SetMainFrm(MainFrm, IMDB);
      DISTRIBULIST.SetMainFrm(MainFrm.QappCoreObject.MainFrm, MainFrm.QappCoreObject.IMDB);
      // The base class is bound last, after every owned object already points at the new entry
      // point and IMDB.
      super.SetMainFrm(mainfrm, imdb );
    }
  }

  public Object GetMainFrm()
  {
    return MainFrm;
  }

  /**
   * The shared services below come from the entry point and are null while the document is
   * unbound.
   */
  public IDDocHelper GetDocHelper()
  {
  	if (MainFrm != null) return MainFrm.DocHelper;
  	return null;
  }

  public Object GetIMDB()
  {
  	return IMDB;
  }

  /**
   * Asks the entry point to refresh the user interface. An unbound document does nothing.
   */
  public void RefreshUI() 
  {
    if (MainFrm != null) MainFrm.set_RefreshUI(true); 
  }

  public LinkedList GetModifiedList()
  {
  	if (MainFrm != null) return MainFrm.DOModifiedList;
  	return null;
  }

  public HashMap GetSchemaCache()
  {
  	if (MainFrm != null) return MainFrm.SchemaCache;
  	return null;
  }

  /**
   * Open true asks the CustomQualibus sub-application for a connection through DBO, and false asks
   * through GetDB. Any exception, including one from an unbound MainFrm, falls back to the base
   * implementation.
   */
  public IDConnection GetDBObj(boolean Open)
  {
    try
    {
      return Open ? MainFrm.CustomQualibusObject.DBO() : 
    	            MainFrm.CustomQualibusObject.GetDB();
    }
    catch (Exception _e) { return super.GetDBObj(Open); }
  }

  /**
   * Metadata shared by every Plan instance and built lazily on the first call. The method is
   * synchronized so that concurrent first calls build it only once.
   */
  static private DOMDObj MDOPlan = null;
  static public synchronized DOMDObj GetDOMD_Plan()
  {
    if (MDOPlan!=null) return MDOPlan;
    MDOPlan = new DOMDObj(); //Meta data definition
    DOMDProp MDP;
    MDOPlan.ObjTag = "Plan"; 
    MDOPlan.ObjGUID = "D69C12F6-E96D-4C88-AF02-89C60F984328"; 
    MDOPlan.UIName = "Plan"; 
    MDOPlan.Services = 33; 
    MDOPlan.BaseProps = BASE_VARS; 
    MDOPlan.BaseOtherProps = BASE_OTHERPROPS ; 
    MDOPlan.BaseColls = BASE_COLLS;
    // The document is stored in table QSU_PLANS, and each DOMDProp below maps one PLAN_* index to
    // a column through DBCode.
    MDOPlan.DBCode = "QSU_PLANS"; 
    MDOPlan.DBSchema = ".."; 
    MDOPlan.SequenceCode = "QSU_PLANS_$F"; 
    MDOPlan.DBType = 256; 
    // Two queries are registered: one looks a plan up by its key in QSU_PLANS, and the other looks
    // the template up in QSU_TEMPLATES. The ~~ID~~ and ~~SurveytemplateID~~ markers carry the
    // names of the properties they refer to.
    MDOPlan.AddQuery("715E557A-20E2-43DE-A861-45D05D3217FC","Plans_PK","select 1 from QSU_PLANS where PLANID=~~ID~~","",1);
    MDOPlan.AddQuery("99C607F2-375D-4F1C-B7D2-97E896EC57FC","Plans_Surveytemplate","select 1 from QSU_TEMPLATES where SURVEYTEMPID=~~SurveytemplateID~~","Surveytemplate§",3);
    MDOPlan.SetNumProp(Plan.MAX_VARS); 
    MDOPlan.SetNumOtherProp(MAX_OTHERPROPS); 
    MDP = new DOMDProp(); 
    MDOPlan.SetProp(Plan.PLAN_ID ,MDP); 
    MDP.Index = Plan.PLAN_ID; 
    MDP.ObjTag = "ID"; 
    MDP.Name = "ID"; 
    MDP.UIName = "ID"; 
    MDP.Description = "primary key of Survey Templates"; 
    MDP.GUID = "7396A300-26C7-463A-841C-1DAB44BB91F1"; 
    MDP.Visible = true; 
    MDP.Concept = "DO_ID"; 
    MDP.DataType = 12; 
    MDP.MaxLength = 20; 
    MDP.vScale = 0; 
    MDP.DBCode = "PLANID"; 
    MDP.PK = true; 
    MDP.Nullable = false; 
    MDP = new DOMDProp(); 
    // The domain pairs "true" with -1 and "false" with 0. This is why InitDefaults and OnInit
    // store -1 for an active plan.
    MDOPlan.SetProp(Plan.PLAN_ACTIVE ,MDP); 
    MDP.Index = Plan.PLAN_ACTIVE; 
    MDP.ObjTag = "ACTIVE"; 
    MDP.Name = "Active"; 
    MDP.UIName = "Active"; 
    MDP.GUID = "98700C10-4468-4108-81C1-537417277AE4"; 
    MDP.Visible = true; 
    MDP.Concept = "BOOLDEFATRUE"; 
    MDP.Domain = "\"true\",\"-1\",\"false\",\"0\""; 
    MDP.DataType = 1; 
    MDP.MaxLength = 9; 
    MDP.vScale = 0; 
    MDP.DBCode = "PLANACTIVE"; 
    MDP.Nullable = false; 
    MDP.HasDefault = true; 
    MDP = new DOMDProp(); 
    MDOPlan.SetProp(Plan.PLAN_SURVEYTEMPID ,MDP); 
    MDP.Index = Plan.PLAN_SURVEYTEMPID; 
    MDP.ObjTag = "SURVEYTEMPID"; 
    MDP.Name = "SurveytemplateID"; 
    MDP.UIName = "ID"; 
    MDP.Description = "primary key of Survey Templates"; 
    MDP.GUID = "6C25A58F-566C-4E1D-961D-C77EC0E7486B"; 
    MDP.Visible = true; 
    MDP.Concept = "DO_ID"; 
    MDP.DataType = 12; 
    MDP.MaxLength = 20; 
    MDP.vScale = 0; 
    // The linked-document entry pairs Surveytemplate.SURVEYTEMPLA_ID with PLAN_SURVEYTEMPID at
    // position 0. Together with FK below, this marks the property as the template reference.
    DOMDLinkedDoc DOC = new DOMDLinkedDoc("Surveytemplate",1); 
    MDP.LinkedDoc = DOC; 
    DOC.SetName ("Surveytemplate"); 
    DOC.SetLinkedProp(0,Surveytemplate.SURVEYTEMPLA_ID,Plan.PLAN_SURVEYTEMPID); 
    MDP.DBCode = "PLANSURVEYID"; 
    MDP.FK = true; 
    MDP.Nullable = false; 
    MDP = new DOMDProp(); 
    MDOPlan.SetProp(Plan.PLAN_DISTRIBUTION ,MDP); 
    MDP.Index = Plan.PLAN_DISTRIBUTION; 
    MDP.ObjTag = "DISTRIBUTION"; 
    MDP.Name = "Distributionlistid"; 
    MDP.UIName = "Distributionlistid"; 
    MDP.GUID = "4E9C2CA7-8979-4DC4-9E95-A89DACA122ED"; 
    MDP.Visible = true; 
    MDP.DataType = 1; 
    MDP.MaxLength = 9; 
    MDP.vScale = 0; 
    MDP.DBCode = "PLANDISTRIBU"; 
    MDP.Nullable = false; 
    MDP = new DOMDProp(); 
    MDOPlan.SetProp(Plan.PLAN_NOTES ,MDP); 
    MDP.Index = Plan.PLAN_NOTES; 
    MDP.ObjTag = "NOTES"; 
    MDP.Name = "Notes"; 
    MDP.UIName = "Note"; 
    MDP.GUID = "5301A150-1525-4334-9131-D91D086B9B1E"; 
    MDP.Visible = true; 
    MDP.DataType = 5; 
    MDP.MaxLength = 5000; 
    MDP.vScale = 0; 
    MDP.DBCode = "PLANNOTES"; 
    MDP = new DOMDProp(); 
    MDOPlan.SetProp(Plan.PLAN_LASTSUBMISSI ,MDP); 
    MDP.Index = Plan.PLAN_LASTSUBMISSI; 
    MDP.ObjTag = "LASTSUBMISSI"; 
    MDP.Name = "LastSubmission"; 
    MDP.UIName = "Last Submission"; 
    MDP.GUID = "124690EC-A5D5-4C8C-8B96-0D0ECEBB2FD7"; 
    MDP.Visible = true; 
    MDP.DataType = 6; 
    MDP.MaxLength = 10; 
    MDP.vScale = 0; 
    MDP.DBCode = "PLANLASTSUBM"; 
    MDP = new DOMDProp(); 
    MDOPlan.SetProp(Plan.PLAN_NEXTSUBMISSI ,MDP); 
    MDP.Index = Plan.PLAN_NEXTSUBMISSI; 
    MDP.ObjTag = "NEXTSUBMISSI"; 
    MDP.Name = "NextSubmission"; 
    MDP.UIName = "Next Submission"; 
    MDP.GUID = "B850919E-43E6-48DD-8670-3744B6DC5B90"; 
    MDP.Visible = true; 
    MDP.DataType = 6; 
    MDP.MaxLength = 10; 
    MDP.vScale = 0; 
    MDP.DBCode = "PLANNEXTSUBM"; 
    MDP = new DOMDProp(); 
    MDOPlan.SetProp(Plan.PLAN_TEMPOREXPRES ,MDP); 
    MDP.Index = Plan.PLAN_TEMPOREXPRES; 
    MDP.ObjTag = "TEMPOREXPRES"; 
    MDP.Name = "TemporalExpression"; 
    MDP.UIName = "Temporal Expression"; 
    MDP.GUID = "65D46434-D511-4C8E-AB62-760BB75650CE"; 
    MDP.Visible = true; 
    MDP.DataType = 5; 
    MDP.MaxLength = 1000; 
    MDP.vScale = 0; 
    MDP.DBCode = "PLANTEMPEXPR"; 
    MDP = new DOMDProp(); 
    MDOPlan.SetProp(Plan.PLAN_TITLE ,MDP); 
    MDP.Index = Plan.PLAN_TITLE; 
    MDP.ObjTag = "TITLE"; 
    MDP.Name = "Title"; 
    MDP.UIName = "Title"; 
    MDP.GUID = "3B2214BE-8DC5-4E32-B8E6-748819E6281D"; 
    MDP.Visible = true; 
    MDP.DataType = 5; 
    MDP.MaxLength = 50; 
    MDP.vScale = 0; 
    MDP.DBCode = "PLANTITLE"; 
    MDP = new DOMDProp(); 
    MDOPlan.SetProp(Plan.PLAN_CREADATETIME ,MDP); 
    MDP.Index = Plan.PLAN_CREADATETIME; 
    MDP.ObjTag = "CREADATETIME"; 
    MDP.Name = "Creationdate/time"; 
    MDP.UIName = "Creation date/time"; 
    MDP.GUID = "70E187CC-C0CB-44C1-B7D4-B3BB69A1588F"; 
    MDP.Visible = true; 
    MDP.Concept = "DO_CREATIME"; 
    MDP.Group = "User information"; 
    MDP.DataType = 8; 
    MDP.MaxLength = 19; 
    MDP.vScale = 0; 
    MDP.DBCode = "PLACREDATTIM"; 
    MDP.Nullable = false; 
    MDP.HasDefault = true; 
    MDP = new DOMDProp(); 
    MDOPlan.SetProp(Plan.PLAN_CREATEDBY ,MDP); 
    MDP.Index = Plan.PLAN_CREATEDBY; 
    MDP.ObjTag = "CREATEDBY"; 
    MDP.Name = "Createdby"; 
    MDP.UIName = "Created by"; 
    MDP.GUID = "61ACFA67-7765-4910-B12D-744CC946A37B"; 
    MDP.Visible = true; 
    MDP.Concept = "DO_CREAUSER"; 
    MDP.Group = "User information"; 
    MDP.DataType = 12; 
    MDP.MaxLength = 20; 
    MDP.vScale = 0; 
    MDP.DBCode = "PLANCREATEBY"; 
    MDP = new DOMDProp(); 
    MDOPlan.SetProp(Plan.PLAN_LASMODDATTIM ,MDP); 
    MDP.Index = Plan.PLAN_LASMODDATTIM; 
    MDP.ObjTag = "LASMODDATTIM"; 
    MDP.Name = "Lastmodifieddate/time"; 
    MDP.UIName = "Last modified date/time"; 
    MDP.GUID = "CA054288-2601-4479-BF7E-9AB6D8E3EF4B"; 
    MDP.Visible = true; 
    MDP.Concept = "DO_LASTTIME"; 
    MDP.Group = "User information"; 
    MDP.DataType = 8; 
    MDP.MaxLength = 19; 
    MDP.vScale = 0; 
    MDP.DBCode = "PLALASMODATI"; 
    MDP = new DOMDProp(); 
    MDOPlan.SetProp(Plan.PLAN_LASTMODIFIBY ,MDP); 
    MDP.Index = Plan.PLAN_LASTMODIFIBY; 
    MDP.ObjTag = "LASTMODIFIBY"; 
    MDP.Name = "Lastmodifiedby"; 
    MDP.UIName = "Last modified by"; 
    MDP.GUID = "6634B997-ECFB-44FF-B2A2-EBDFE22410A6"; 
    MDP.Visible = true; 
    MDP.Concept = "DO_LASTUSER"; 
    MDP.Group = "User information"; 
    MDP.DataType = 12; 
    MDP.MaxLength = 20; 
    MDP.vScale = 0; 
    MDP.DBCode = "PLANLASMODBY"; 
    MDP = new DOMDProp(); 
    MDOPlan.SetProp(Plan.PLAN_AUTHORILEVEL ,MDP); 
    MDP.Index = Plan.PLAN_AUTHORILEVEL; 
    MDP.ObjTag = "AUTHORILEVEL"; 
    MDP.Name = "Authorizationlevel"; 
    MDP.UIName = "Authorization level"; 
    MDP.GUID = "CFB72914-8C2B-4B65-8E48-838ADC6D23C6"; 
    MDP.Visible = true; 
    MDP.Concept = "DO_AUTLEVEL"; 
    MDP.Group = "User information"; 
    MDP.DataType = 1; 
    MDP.MaxLength = 1; 
    MDP.vScale = 0; 
    MDP.DBCode = "PLANAUTHLEVE"; 
    MDP.Nullable = false; 
    MDP.HasDefault = true; 
    // Other-properties hold object values outside the column set. They are numbered by OTHERPROP_*
    // and reached through GetOtherPropByIndex and SetOtherPropByIndex.
    MDP = new DOMDProp(); 
    MDOPlan.SetOtherProp(Plan.OTHERPROP_RECURRENCE, MDP); 
    MDP.Index = Plan.OTHERPROP_RECURRENCE ; 
    MDP.ObjTag = "RECURRENCE"; 
    MDP.Name = "Recurrence"; 
    MDP.UIName = "Recurrence"; 
    MDP.GUID = "48AB710E-E02D-48E8-A244-C3B6F9E6649A"; 
    MDP.DataType = 13; 
    MDP.DataTypeName = "TemporalExpression";
    MDP.MaxLength = 10; 
    MDP.vScale = 0;
    
    MDP = new DOMDProp();
    MDOPlan.SetProp( Plan.PLAN_RECURRDESCRI , MDP );
    MDP.Index = Plan.PLAN_RECURRDESCRI ;
    MDP.ObjTag = "RECURRDESCRI";
    MDP.Name = "RecurrenceDescription";
    MDP.UIName = "Recurrence Description";
    MDP.GUID = "067021CE-B315-4A79-A21D-880DCAA8D4D0";
    MDP.DataType = 5;
    MDP.MaxLength = 5000;
    MDP.vScale = 0;
    
    MDP = new DOMDProp(); 
    // TEMPLATE and DISTRIBULIST are flagged Private, unlike RECURRENCE.
    MDOPlan.SetOtherProp(Plan.OTHERPROP_TEMPLATE, MDP); 
    MDP.Index = Plan.OTHERPROP_TEMPLATE ; 
    MDP.ObjTag = "TEMPLATE"; 
    MDP.Name = "Template"; 
    MDP.UIName = "Template"; 
    MDP.GUID = "F620364B-C1D1-4218-8687-689FDA989B9D"; 
    MDP.DataType = 13; 
    MDP.DataTypeName = "Surveytemplate";
    MDP.MaxLength = 10; 
    MDP.vScale = 0;
    MDP.Private = true;
    
    //Rifrenimento alla lista di distribuzione
    MDP = new DOMDProp(); 
    MDOPlan.SetOtherProp(Plan.OTHERPROP_DISTRIBULIST, MDP); 
    MDP.Index = Plan.OTHERPROP_DISTRIBULIST ; 
    MDP.ObjTag = "DISTRIBULIST"; 
    MDP.Name = "DistributionList"; 
    MDP.UIName = "Distribution List"; 
    MDP.GUID = "11D873CB-3C43-4330-933B-8D3D11F189DE"; 
    MDP.DataType = 13; 
    MDP.DataTypeName = "ListaDiDistribuzione";
    MDP.MaxLength = 10; 
    MDP.vScale = 0;
    MDP.Private = true;
    
    // The plan has no child collections, and DocIDIdx makes ID the identifying property of the
    // document.
    MDOPlan.SetNumColl(0);
    MDOPlan.DocIDIdx = Plan.PLAN_ID; 
    return MDOPlan; 

  }

  /**
   * Returns the shared metadata after IOTConnector.InitMetadata has processed it for the current
   * entry point. This happens on every call, including those made from SetMainFrm and Show.
   */
  public DOMDObj GetMD()
  {
    DOMDObj md = GetDOMD_Plan(); 
    IOTConnector.InitMetadata(GetMainFrm(),md);
    return md;
  }

  /**
   * Looks up metadata of another class by name. An exception is printed to standard error and
   * yields null.
   */
  public DOMDObj GetMD(String ClassName)
  {
    try {
      return MyMDOInit.GetMetaData(ClassName);
    } catch (Exception _e) {
      System.err.println("[Plan.GetMD] Exception while computing MetaData: "+_e);
      return null;
    }
  }

  /**
   * Tries MyMDOInit first and falls back to the entry point's factory, then binds the result to
   * this plan's MainFrm and IMDB. Any exception is printed and yields null.
   */
  public IDDocument CreateDocument(String ClassName)
  {
    try {
      IDDocument d = MyMDOInit.CreateDocument(ClassName);
      if (d==null && MainFrm != null) d=MainFrm.CreateDocument(ClassName);
      d.SetMainFrm(MainFrm, IMDB);
      return d;
    } catch (Exception _e) {
      System.err.println("[Plan.CreateDocument] Exception while creating document: "+_e);
      return null;
    }
  }

  /**
   * Sets the document as active (-1) with authorization level 0 and a fixed creation timestamp,
   * and then lets the base class apply its own defaults.
   */
  public void InitDefaults()
  {
    setACTIVE(new IDVariant(-1L));
    setCREADATETIME(new IDVariant("1999/12/31 15:00:30",3));
    setAUTHORILEVEL(new IDVariant(0L));
    super.InitDefaults();
  }

  /**
   * Defaults are set before MDOInit.Init runs. create calls this right after construction, before
   * it copies any field.
   */
  public void Init() throws Exception
  {
    InitDefaults();
    MDOInit.Init(this);
  }

  /**
   * Routes an index to its typed setter, so writes by index and by name take the same path.
   * Unknown indices go to the base class, so a new PLAN_* property needs its own branch here.
   */
  public void SetPropByIndex(int Idx, IDVariant NewValue)
  {
    if (Idx==PLAN_ID) setID(NewValue);
    else if (Idx==PLAN_ACTIVE) setACTIVE(NewValue);
    else if (Idx==PLAN_SURVEYTEMPID) setSURVEYTEMPID(NewValue);
    else if (Idx==PLAN_DISTRIBUTION) setDISTRIBUTION(NewValue);
    else if (Idx==PLAN_NOTES) setNOTES(NewValue);
    else if (Idx==PLAN_LASTSUBMISSI) setLASTSUBMISSI(NewValue);
    else if (Idx==PLAN_NEXTSUBMISSI) setNEXTSUBMISSI(NewValue);
    else if (Idx==PLAN_TEMPOREXPRES) setTEMPOREXPRES(NewValue);
    else if (Idx==PLAN_TITLE) setTITLE(NewValue);
    else if (Idx==PLAN_CREADATETIME) setCREADATETIME(NewValue);
    else if (Idx==PLAN_CREATEDBY) setCREATEDBY(NewValue);
    else if (Idx==PLAN_LASMODDATTIM) setLASMODDATTIM(NewValue);
    else if (Idx==PLAN_LASTMODIFIBY) setLASTMODIFIBY(NewValue);
    else if (Idx==PLAN_AUTHORILEVEL) setAUTHORILEVEL(NewValue);
    else if ( Idx == PLAN_RECURRDESCRI ) setRECURRDESCRI(NewValue);
    else super.SetPropByIndex(Idx,NewValue);
  }

  public Object GetOtherPropByIndex(int Idx)
  {
    // Each of the three other-property slots returns its field, and every other index is delegated
    // to the base class.
    switch (Idx) {
      case OTHERPROP_RECURRENCE: return RECURRENCE;
      case OTHERPROP_TEMPLATE: return TEMPLATE;
      case OTHERPROP_DISTRIBULIST: return DISTRIBULIST;
      default: return super.GetOtherPropByIndex(Idx);
    }
  }

  /**
   * The matching field is set first, and then the base class is told about the index, including
   * one that matches no case. A value of the wrong type fails with ClassCastException at the cast.
   */
  public void SetOtherPropByIndex(int Idx, Object NewValue)
  {
    switch (Idx) {
      case Plan.OTHERPROP_RECURRENCE: RECURRENCE = (TemporalExpression)NewValue; break;
      case Plan.OTHERPROP_TEMPLATE: TEMPLATE = (Surveytemplate)NewValue; break;
      case Plan.OTHERPROP_DISTRIBULIST: DISTRIBULIST = (ListaDiDistribuzione)NewValue; break;
    }
    super.SetOtherPropByIndex(Idx,NewValue);
  }

  public IDCollection GetCollByIndex(int Idx)
  {
    return super.GetCollByIndex(Idx); 
  }

  //definizioni variabili
  public static int PLAN_ID = 1;
  public static int PLAN_ACTIVE = 2;
  public static int PLAN_SURVEYTEMPID = 3;
  public static int PLAN_DISTRIBUTION = 4;
  public static int PLAN_NOTES = 5;
  public static int PLAN_LASTSUBMISSI = 6;
  public static int PLAN_NEXTSUBMISSI = 7;
  public static int PLAN_TEMPOREXPRES = 8;
  public static int PLAN_TITLE = 9;
  public static int PLAN_CREADATETIME = 10;
  public static int PLAN_CREATEDBY = 11;
  public static int PLAN_LASMODDATTIM = 12;
  public static int PLAN_LASTMODIFIBY = 13;
  public static int PLAN_AUTHORILEVEL = 14;
  public static int PLAN_RECURRDESCRI = 15;

  /**
   * MAX_VARS equals the highest PLAN_* index (15). It sizes both the metadata property table and
   * the per-instance value array in SetMainFrm, so adding a property means raising it.
   */
  public static int MAX_VARS = 15;
  public static int BASE_VARS = 0;
  public static int BASE_COLLS = 0;

  /**
   * Other-property indices run from 1 to MAX_OTHERPROPS. They are private, so only this class
   * addresses them by number.
   */
  private static final int OTHERPROP_RECURRENCE = 1;
  private static final int OTHERPROP_TEMPLATE = 2;
  private static final int OTHERPROP_DISTRIBULIST = 3;

  private static final int MAX_OTHERPROPS = 3;
  private static final int BASE_OTHERPROPS = 0;

  /**
   * Supplies no master-query text.
   */
  public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias, LinkedList ColAssignment)
  {
  }

  public void GetValueSource(IDVariant SQLStatement, LinkedList ColAssignment, IDCollection Coll,
                             IDDocument DummyDoc)
  {
    String[] SqlText = new String[6];
    if (SqlText[0]==null) {
      super.GetValueSource(SQLStatement, ColAssignment, Coll, DummyDoc);
      return;
    }
    StringBuffer SQL = new StringBuffer();
    for (int i=0; i<6; i++) {
      if (SqlText[i]!=null) {
        SQL.append(SqlText[i]);
        if (i==2) {
          IDVariant AddWC = new IDVariant();
          DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()), new IDVariant(2L), AddWC);
          if (AddWC.stringValue().length()>0) {
            if (SqlText[i].length() == 0) SQL.append(" where ");
            else SQL.append(" and ");
            SQL.append(AddWC);
          }
        }
      }
    }
    SQLStatement.set(new IDVariant(SQL.toString()));
  }

  public void InternalValidate(int Reason, IDVariant bError)
  {
    MDOInit.InternalValidate(this,Reason,bError);
  }

  public String GetDBExpr(int PropIdx)
  {
    return "";
  }

  /**
   * Both short overloads fall through to the three-argument factory with null arguments. With
   * ClassName unset they build a plain, unbound Plan.
   */
  public static Plan CreatePlan()
  {
    return CreatePlan(null,null);
  }

  public static Plan CreatePlan(Object mainfrm, Object imdb)
  {
    return CreatePlan(mainfrm,imdb,null);
  }

  /**
   * With ClassName null, a Plan is built directly on mainfrm. Otherwise mainfrmCF stands in for a
   * null mainfrm. A name without a dot is created by the application, while "Comp.MyPlan" asks
   * component "Comp" to create "MyPlan". An unknown component is logged through DTTObj, and null
   * is returned then and also when neither entry point is given.
   */
  public static Plan CreatePlan(Object mainfrm, Object imdb, Object mainfrmCF)
  {
    Plan newobj = null;
    if (ClassName==null) newobj = new Plan((MyWebEntryPoint)mainfrm,(IMDBObj)imdb);
    else {
      if (mainfrm == null) mainfrm = mainfrmCF;
      if (mainfrm != null) {
        IWebEntryPoint app = ((IWebEntryPoint)mainfrm).GetApplication();
        if (ClassName.lastIndexOf('.')==-1) newobj = (Plan)app.CreateDocument(ClassName);
        else {
          String CompNameSpace = ClassName.substring(0,ClassName.lastIndexOf('.'));
          WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
          if (cmp != null) newobj = (Plan)cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.')+1));
          else {
            app.getDTTObj().AddMsg(1,"",191,"CreatePlan","Can't find component "+CompNameSpace+" while handling Plan class factory");
            app.getDTTObj().AddParameter("","","ClassName",ClassName);
          }
        }
      }
    }
    return newobj;
  }

  /**
   * Synchronized on the class, so concurrent calls write the factory name one at a time.
   */
  public static synchronized void SetClassName(String cn)
  {
    ClassName = cn;
  }

  /**
   * Writes into the shared metadata, so the new concept applies to every Plan. Locking the
   * property object serialises concurrent writers of that property.
   */
  static public void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept)
  {
    DOMDObj MD = GetDOMD_Plan();
    DOMDProp MPR = MD.GetProp(PropIdx.intValue());
    synchronized (MPR) {MPR.Concept = Concept.stringValue();}
  }

  /**
   * The metadata form name is passed to OnShow, and whatever the IDVariant holds afterwards
   * decides the form. An empty name opens nothing and returns null.
   */
  public WebForm Show(int OpenAs)
  {
    DOMDObj MD = GetMD();
    IDVariant ClassName = new IDVariant(MD.FormName);
    OnShow(ClassName);
    if (ClassName.stringValue().length()>0) return WebForm.NewInstance((WebEntryPoint)GetMainFrm(),(IMDBObj)GetIMDB(),ClassName.stringValue(),OpenAs,this);
    return null;
  }

  /**
   * Subclasses also count, since the test is instanceof.
   */
  public static boolean IsMyInstance(Object obj)
  {
    return obj instanceof Plan;
  }

  /**
   * With FullName false and Glb.ClassWithPackage true, the package is stripped, so
   * "VelleNex.Plan" becomes "Plan".
   */
  public static String GetClassName(boolean FullName)
  {
    return FullName ? Plan.class.getName() : Glb.ClassWithPackage(Plan.class) ? Plan.class.getName().substring(Plan.class.getPackage().getName().length()+1) : Plan.class.getName();
  }

  /**
   * Document-wide events are forwarded to the DocHelper. Without a helper, a message is logged
   * through DTTObj instead of raising an error.
   */
  public void OnDuplicate(IDDocument SourceDocument)
  {
    if (MainFrm.DocHelper != null) MainFrm.DocHelper.OnDuplicate(this,SourceDocument);
    else MainFrm.DTTObj.AddMsg(2,"",998,"Global event","Global event OnDuplicate not called. Missing DocumentHelper instance");
  }

  public void OnGetNamedPropertyValue(IDVariant PropertyName, IDVariant PropertyValue)
  {
    if (MainFrm.DocHelper != null) MainFrm.DocHelper.OnGetNamedPropertyValue(this,PropertyName,PropertyValue);
    else MainFrm.DTTObj.AddMsg(2,"",998,"Global event","Global event OnGetNamedPropertyValue not called. Missing DocumentHelper instance");
  }

  /**
   * The methods from here on share one pattern. EnterProc may refuse entry, in which case the
   * method returns its default at once. Each assignment is traced before and after it happens. Any
   * exception is logged, reported through ErrObj and swallowed after ExitProc. This hook runs the
   * global DocHelper handler and then marks the new plan active.
   */
  public void OnInit()
  {
    int TransCount=0;
    int ReturnStatus=0;
    try {
      TransCount = 0;
      if (!MainFrm.DTTObj.EnterProc("348F8A1A-8570-4040-AD3C-FE3625771819","On Init","",0,"Plan")) return;

      if (MainFrm.DocHelper != null) MainFrm.DocHelper.OnInit(this);
      else MainFrm.DTTObj.AddMsg(2,"",998,"Global event","Global event OnInit not called. Missing DocumentHelper instance");
      {
        MainFrm.DTTObj.AddAssign("BB4D28DA-9491-4F3E-ADC6-4CF690BE8030","Active := true","",getACTIVE());
        MainFrm.DTTObj.AddToken("BB4D28DA-9491-4F3E-ADC6-4CF690BE8030","78B75DA3-DBDF-11D4-900E-726096000000",589824,"true",new IDVariant(-1L));
        // -1 is the domain value paired with "true".
        setACTIVE( new IDVariant(-1L)); 
        MainFrm.DTTObj.AddAssignNewValue("BB4D28DA-9491-4F3E-ADC6-4CF690BE8030","98700C10-4468-4108-81C1-537417277AE4",getACTIVE());
      }
      MainFrm.DTTObj.ExitProc("348F8A1A-8570-4040-AD3C-FE3625771819","On Init","",0,"Plan");
    } catch (Exception _e) {
      MainFrm.DTTObj.AddException("348F8A1A-8570-4040-AD3C-FE3625771819","On Init","",_e);
      MainFrm.ErrObj.ProcError("Plan","OnInit",_e);
      MainFrm.DTTObj.ExitProc("348F8A1A-8570-4040-AD3C-FE3625771819","On Init","",0,"Plan");
    }
  }

  /**
   * Rebuilds RECURRENCE and RECURRDESCRI from the loaded JSON so callers can use the object form
   * right after a load. An empty expression leaves RECURRENCE as it was, and NEXTSUBMISSI is never
   * touched here.
   */
  public void AfterLoad(IDVariant AlreadyLoaded, IDArray LoadedCollections)
  {
    int TransCount=0;
    int ReturnStatus=0;
    try {
      TransCount = 0;
      if (!MainFrm.DTTObj.EnterProc("A1A73F56-EB71-4298-B124-4914E17FBA1D","After Load","",0,"Plan")) return;

      MainFrm.DTTObj.AddParameter("A1A73F56-EB71-4298-B124-4914E17FBA1D","95A067CF-BB82-4285-A8F6-3AE74D5E34A4","Already Loaded",AlreadyLoaded);
      MainFrm.DTTObj.AddParameter("A1A73F56-EB71-4298-B124-4914E17FBA1D","4BC6E315-65F2-4B88-9D34-C42DFECFD936","Loaded Collections",LoadedCollections);
      {MainFrm.DTTObj.AddIf("E2F528AD-B4F9-4BD3-9CF6-24E5971DD3B2","IF Length (Temporal Expression) > 0","");
      MainFrm.DTTObj.AddToken("E2F528AD-B4F9-4BD3-9CF6-24E5971DD3B2","65D46434-D511-4C8E-AB62-760BB75650CE",1376256,"Temporal Expression",getTEMPOREXPRES());
      // A length above zero means an expression is stored. For example, an empty string gives 0
      // and skips parsing.
      if (IDL.Length(getTEMPOREXPRES()) .compareTo(new IDVariant(0L), true)  > 0){
      MainFrm.DTTObj.EnterIf("E2F528AD-B4F9-4BD3-9CF6-24E5971DD3B2","IF Length (Temporal Expression) > 0","");
      {
        MainFrm.DTTObj.AddAssign("C0DF0F89-D1DC-447F-8D5C-F402EE1E87F4","Recurrence := TE Factory.create From Json (Temporal Expression)","",RECURRENCE);
        MainFrm.DTTObj.AddToken("C0DF0F89-D1DC-447F-8D5C-F402EE1E87F4","65D46434-D511-4C8E-AB62-760BB75650CE",1376256,"Temporal Expression",getTEMPOREXPRES());
        // Parsing uses the NESToolbox sub-application's entry point and IMDB. If it throws, the
        // catch below logs it and RECURRDESCRI keeps its old value.
        RECURRENCE = TEFactory.createFromJson(getTEMPOREXPRES(),MainFrm.NESToolboxObject.MainFrm,MainFrm.NESToolboxObject.IMDB);
        MainFrm.DTTObj.AddAssignNewValue("C0DF0F89-D1DC-447F-8D5C-F402EE1E87F4","48AB710E-E02D-48E8-A244-C3B6F9E6649A",RECURRENCE);
        MainFrm.DTTObj.AddAssign("444B06B0-35F9-46B2-8078-506DD60E4FC0","Recurrence Description := Recurrence.get Description ()","",getRECURRDESCRI());
        setRECURRDESCRI(RECURRENCE.getDescription());
        MainFrm.DTTObj.AddAssignNewValue("444B06B0-35F9-46B2-8078-506DD60E4FC0","067021CE-B315-4A79-A21D-880DCAA8D4D0",getRECURRDESCRI());
      }}
      MainFrm.DTTObj.EndIfBlk("E2F528AD-B4F9-4BD3-9CF6-24E5971DD3B2");}
      MainFrm.DTTObj.ExitProc("A1A73F56-EB71-4298-B124-4914E17FBA1D","After Load","",0,"Plan");
    } catch (Exception _e) {
      MainFrm.DTTObj.AddException("A1A73F56-EB71-4298-B124-4914E17FBA1D","After Load","",_e);
      MainFrm.ErrObj.ProcError("Plan","AfterLoad",_e);
      MainFrm.DTTObj.ExitProc("A1A73F56-EB71-4298-B124-4914E17FBA1D","After Load","",0,"Plan");
    }
  }

  /**
   * Keeps the derived recurrence fields in step with TEMPOREXPRES when a transaction ends, and
   * skips deleted plans. The work is done only when the expression was modified or no next
   * submission is stored yet, so other updates leave NEXTSUBMISSI where startNewEdition put it.
   */
  public void OnEndTrans()
  {
    int TransCount=0;
    int ReturnStatus=0;
    try {
      TransCount = 0;
      if (!MainFrm.DTTObj.EnterProc("5AC91EB7-43FC-43B5-8086-57A4D3A602DF","On End Transaction","",0,"Plan")) return;

      {MainFrm.DTTObj.AddIf("BE061B29-562C-4854-B88F-1FC131B922D8","IF C! (Deleted)","");
      if (!Deleted()){
      MainFrm.DTTObj.EnterIf("BE061B29-562C-4854-B88F-1FC131B922D8","IF C! (Deleted)","");
      {MainFrm.DTTObj.AddIf("ACD05923-AAA5-49E8-BEB2-9ABEDBC0597E","IF Was Modified (Temporal Expression) or Next Submission == null","");
      MainFrm.DTTObj.AddToken("ACD05923-AAA5-49E8-BEB2-9ABEDBC0597E","65D46434-D511-4C8E-AB62-760BB75650CE",1376256,"Temporal Expression",getTEMPOREXPRES());
      MainFrm.DTTObj.AddToken("ACD05923-AAA5-49E8-BEB2-9ABEDBC0597E","B850919E-43E6-48DD-8670-3744B6DC5B90",1376256,"Next Submission",getNEXTSUBMISSI());
      // Either condition is enough. A changed expression needs a new date, and an empty
      // NEXTSUBMISSI, compared against an empty IDVariant, needs a first one even when the
      // expression is unchanged.
      if (WasModified(new IDVariant(Plan.PLAN_TEMPOREXPRES).intValue())||getNEXTSUBMISSI().equals((new IDVariant()),true)){
      MainFrm.DTTObj.EnterIf("ACD05923-AAA5-49E8-BEB2-9ABEDBC0597E","IF Was Modified (Temporal Expression) or Next Submission == null","");
      {MainFrm.DTTObj.AddIf("662E495F-3297-401D-86FA-8589102BB6A6","IF Length (Temporal Expression) > 0","");
      MainFrm.DTTObj.AddToken("662E495F-3297-401D-86FA-8589102BB6A6","65D46434-D511-4C8E-AB62-760BB75650CE",1376256,"Temporal Expression",getTEMPOREXPRES());
      if (IDL.Length(getTEMPOREXPRES()) .compareTo(new IDVariant(0L), true)  > 0){
      MainFrm.DTTObj.EnterIf("662E495F-3297-401D-86FA-8589102BB6A6","IF Length (Temporal Expression) > 0","");
      {
        MainFrm.DTTObj.AddAssign("138F1DDB-6F47-49DD-8ACD-8D362395AE5B","Recurrence := TE Factory.create From Json (Temporal Expression)","",RECURRENCE);
        MainFrm.DTTObj.AddToken("138F1DDB-6F47-49DD-8ACD-8D362395AE5B","65D46434-D511-4C8E-AB62-760BB75650CE",1376256,"Temporal Expression",getTEMPOREXPRES());
        // Rebuilding from the JSON replaces any object set earlier, for example by create or
        // initializeTE, with a fresh parse of the stored text.
        RECURRENCE = TEFactory.createFromJson(getTEMPOREXPRES(),MainFrm.NESToolboxObject.MainFrm,MainFrm.NESToolboxObject.IMDB);
        MainFrm.DTTObj.AddAssignNewValue("138F1DDB-6F47-49DD-8ACD-8D362395AE5B","48AB710E-E02D-48E8-A244-C3B6F9E6649A",RECURRENCE);
        MainFrm.DTTObj.AddAssign("17D3AD85-BE04-488F-B172-69E1039A02B2","Recurrence Description := Recurrence.get Description ()","",getRECURRDESCRI());
        setRECURRDESCRI(RECURRENCE.getDescription());
        MainFrm.DTTObj.AddAssignNewValue("17D3AD85-BE04-488F-B172-69E1039A02B2","067021CE-B315-4A79-A21D-880DCAA8D4D0",getRECURRDESCRI());
        
        
        IDArray v_NEXTDATES = null;
        MainFrm.DTTObj.AddAssign("C5DDCF11-1ADC-4C77-B448-F15A785890AB","next Dates := Recurrence.get Next Dates (1, ??)","",v_NEXTDATES);
        // Asks RECURRENCE for a single date. Element 0 of the returned array becomes the next
        // submission below.
        v_NEXTDATES = RECURRENCE.getNextDates(new IDVariant(1L),new IDVariant("1899/12/30# 00:00:00",3));
        MainFrm.DTTObj.AddAssignNewValue("C5DDCF11-1ADC-4C77-B448-F15A785890AB","953077A2-B389-4633-9288-468534E23B49",v_NEXTDATES);
        MainFrm.DTTObj.AddAssign("AE900099-DFF8-4854-92AB-983219B7B041","Next Submission := next Dates.Get Value (0)","",getNEXTSUBMISSI());
        if (v_NEXTDATES != null)MainFrm.DTTObj.AddToken("AE900099-DFF8-4854-92AB-983219B7B041","953077A2-B389-4633-9288-468534E23B49",1376256,"next Dates.Get Value (0)",v_NEXTDATES.get_Value(new IDVariant(0L)));
        setNEXTSUBMISSI(v_NEXTDATES.get_Value(new IDVariant(0L)));
        MainFrm.DTTObj.AddAssignNewValue("AE900099-DFF8-4854-92AB-983219B7B041","B850919E-43E6-48DD-8670-3744B6DC5B90",getNEXTSUBMISSI());
        
        
      }}
      else{
      // With an empty expression, RECURRENCE and the description are cleared, but NEXTSUBMISSI
      // keeps whatever value it had.
      MainFrm.DTTObj.EnterElse("004C7FF5-6B79-4A4B-899C-D570888D3E5E","ELSE","","662E495F-3297-401D-86FA-8589102BB6A6");
      {
        MainFrm.DTTObj.AddAssign("61314A86-2678-4F48-80D7-3EE61552EFBC","Recurrence := null   ","",RECURRENCE);
        RECURRENCE =null; 
        MainFrm.DTTObj.AddAssignNewValue("61314A86-2678-4F48-80D7-3EE61552EFBC","48AB710E-E02D-48E8-A244-C3B6F9E6649A",RECURRENCE);
        MainFrm.DTTObj.AddAssign("4598FE01-FD2E-4924-8D38-1BBA912C3E50","Recurrence Description := C\"\"","",getRECURRDESCRI());
        setRECURRDESCRI(new IDVariant(""));
        MainFrm.DTTObj.AddAssignNewValue("4598FE01-FD2E-4924-8D38-1BBA912C3E50","067021CE-B315-4A79-A21D-880DCAA8D4D0",getRECURRDESCRI());
      }}
      MainFrm.DTTObj.EndIfBlk("662E495F-3297-401D-86FA-8589102BB6A6");}
      }
      MainFrm.DTTObj.EndIfBlk("ACD05923-AAA5-49E8-BEB2-9ABEDBC0597E");}
      }
      MainFrm.DTTObj.EndIfBlk("BE061B29-562C-4854-B88F-1FC131B922D8");}
      MainFrm.DTTObj.ExitProc("5AC91EB7-43FC-43B5-8086-57A4D3A602DF","On End Transaction","",0,"Plan");
    } catch (Exception _e) {
      MainFrm.DTTObj.AddException("5AC91EB7-43FC-43B5-8086-57A4D3A602DF","On End Transaction","",_e);
      MainFrm.ErrObj.ProcError("Plan","OnEndTransaction",_e);
      MainFrm.DTTObj.ExitProc("5AC91EB7-43FC-43B5-8086-57A4D3A602DF","On End Transaction","",0,"Plan");
    }
  }

  /**
   * Returns true only for an active plan whose NEXTSUBMISSI equals date and whose LASTSUBMISSI is
   * before date. For example, date equal to NEXTSUBMISSI with LASTSUBMISSI one day earlier gives
   * true. Once startNewEdition has set LASTSUBMISSI to that day, a second check the same day gives
   * false. An inactive plan, a refused trace entry or an exception all give false.
   */
  public boolean isDue(IDVariant date)
  {
    int TransCount=0;
    int ReturnStatus=0;
    try {
      TransCount = 0;
      if (!MainFrm.DTTObj.EnterProc("FCC757E3-00C1-4B1A-97C8-16035F1A1EBA","is Due","",2,"Plan")) return false;

      MainFrm.DTTObj.AddParameter("FCC757E3-00C1-4B1A-97C8-16035F1A1EBA","34BE52DD-C448-4418-BF86-A672B64DCDF0","date",date);
        IDVariant v_ISDUE = new IDVariant(0, 1);
        MainFrm.DTTObj.AddAssign("A56D0EA6-19B4-47AF-9B73-99FB79CDFC6C","is Due := 0","",v_ISDUE);
        MainFrm.DTTObj.AddAssignNewValue("A56D0EA6-19B4-47AF-9B73-99FB79CDFC6C","F57C7699-0064-4F75-B568-3A674BAA47DF",v_ISDUE);
        {MainFrm.DTTObj.AddIf("393C7942-52F2-44CC-AA84-9F9AAE5758FB","IF Active","");
      MainFrm.DTTObj.AddToken("393C7942-52F2-44CC-AA84-9F9AAE5758FB","98700C10-4468-4108-81C1-537417277AE4",1376256,"Active",getACTIVE().booleanValue());
      if (getACTIVE().booleanValue()){
      MainFrm.DTTObj.EnterIf("393C7942-52F2-44CC-AA84-9F9AAE5758FB","IF Active","");
      {
        
        IDVariant v_RECURREISDUE = null;
        MainFrm.DTTObj.AddAssign("BC262277-33D2-4E14-907E-F425D1327312","recurrence ISDue := C(date == Next Submission)","",v_RECURREISDUE);
        MainFrm.DTTObj.AddToken("BC262277-33D2-4E14-907E-F425D1327312","34BE52DD-C448-4418-BF86-A672B64DCDF0",1376256,"date",date);
        MainFrm.DTTObj.AddToken("BC262277-33D2-4E14-907E-F425D1327312","B850919E-43E6-48DD-8670-3744B6DC5B90",1376256,"Next Submission",getNEXTSUBMISSI());
       // The test is exact equality, so a date later than an unmet NEXTSUBMISSI is not due either.
       v_RECURREISDUE = new IDVariant(date .equals(getNEXTSUBMISSI(), true));
       MainFrm.DTTObj.AddAssignNewValue("BC262277-33D2-4E14-907E-F425D1327312","8E39AE9A-58E9-4A31-8D17-42718A16DCDF",v_RECURREISDUE);
       
        
        IDVariant v_ALREADYDONE = null;
        MainFrm.DTTObj.AddAssign("CDC3D0BE-B7F3-4DE4-883A-E853C1688812","already Done := Last Submission >= date","",v_ALREADYDONE);
        MainFrm.DTTObj.AddToken("CDC3D0BE-B7F3-4DE4-883A-E853C1688812","124690EC-A5D5-4C8C-8B96-0D0ECEBB2FD7",1376256,"Last Submission",getLASTSUBMISSI());
        MainFrm.DTTObj.AddToken("CDC3D0BE-B7F3-4DE4-883A-E853C1688812","34BE52DD-C448-4418-BF86-A672B64DCDF0",1376256,"date",date);
       // Last Submission greater than or equal to date means this occurrence was already sent.
       v_ALREADYDONE = new IDVariant(getLASTSUBMISSI() .compareTo(date, true)  >= 0);
       MainFrm.DTTObj.AddAssignNewValue("CDC3D0BE-B7F3-4DE4-883A-E853C1688812","C4A5391E-6DBB-4F3B-A28D-2ABEDB2EB0A1",v_ALREADYDONE);
       
        MainFrm.DTTObj.AddAssign("81CD1401-22A6-4F0D-ACBD-F855D8118C46","is Due := recurrence ISDue and ! (already Done)","",v_ISDUE);
        MainFrm.DTTObj.AddToken("81CD1401-22A6-4F0D-ACBD-F855D8118C46","8E39AE9A-58E9-4A31-8D17-42718A16DCDF",1376256,"recurrence ISDue",v_RECURREISDUE.booleanValue());
        MainFrm.DTTObj.AddToken("81CD1401-22A6-4F0D-ACBD-F855D8118C46","C4A5391E-6DBB-4F3B-A28D-2ABEDB2EB0A1",1376256,"already Done",v_ALREADYDONE.booleanValue());
       // Both parts must hold: the date is the scheduled one, and it has not been done yet.
       v_ISDUE = new IDVariant(v_RECURREISDUE.booleanValue() && ! (v_ALREADYDONE.booleanValue()));
       MainFrm.DTTObj.AddAssignNewValue("81CD1401-22A6-4F0D-ACBD-F855D8118C46","F57C7699-0064-4F75-B568-3A674BAA47DF",v_ISDUE);
       
      }}
      MainFrm.DTTObj.EndIfBlk("393C7942-52F2-44CC-AA84-9F9AAE5758FB");}
        MainFrm.DTTObj.AddReturn("50881870-8443-433E-B9C2-9710440EFEAD","RETURN is Due","",v_ISDUE.booleanValue());
        MainFrm.DTTObj.ExitProc("FCC757E3-00C1-4B1A-97C8-16035F1A1EBA","is Due","Describe what this procedure is used for",2,"Plan");
      return v_ISDUE.booleanValue();
    } catch (Exception _e) {
      MainFrm.DTTObj.AddException("FCC757E3-00C1-4B1A-97C8-16035F1A1EBA","is Due","",_e);
      MainFrm.ErrObj.ProcError("Plan","isDue",_e);
      MainFrm.DTTObj.ExitProc("FCC757E3-00C1-4B1A-97C8-16035F1A1EBA","is Due","",2,"Plan");
    }
    return false;
  }

  /**
   * Builds an unsaved Plan bound to MainFrm and IMDB. Ids and title are copied from the template
   * and list, and the recurrence is stored both as JSON and as the same object. RECURRDESCRI and
   * NEXTSUBMISSI are left unset; OnEndTrans derives them when it later sees the modified
   * expression. A null template, list or expression makes a call throw, and the catch logs it and
   * returns null.
   */
  public static Plan create(Surveytemplate template, ListaDiDistribuzione list, TemporalExpression temporalExpression, MyWebEntryPoint MainFrm, IMDBObj IMDB)
  {
    int TransCount=0;
    int ReturnStatus=0;
    try {
      TransCount = 0;
      if (!MainFrm.DTTObj.EnterProc("B93FD4DB-8820-462F-AF1F-7CDFD377FB38","create","",2,"Plan")) return null;

      MainFrm.DTTObj.AddParameter("B93FD4DB-8820-462F-AF1F-7CDFD377FB38","2DFF8713-B324-4D24-B599-10FD333EE372","template",template);
      MainFrm.DTTObj.AddParameter("B93FD4DB-8820-462F-AF1F-7CDFD377FB38","098525D3-20A5-43E4-9A57-96A3484A8E37","list",list);
      MainFrm.DTTObj.AddParameter("B93FD4DB-8820-462F-AF1F-7CDFD377FB38","1F4717F9-3E5F-478E-A4E1-80B94517CEBB","temporal Expression",temporalExpression);
        Plan P = null;
        MainFrm.DTTObj.AddAssign("ADAFE19E-8240-4907-8950-3131F1927DA8","p := new ()","",P);
        P = new Plan(MainFrm,IMDB); 
        MainFrm.DTTObj.AddAssignNewValue("ADAFE19E-8240-4907-8950-3131F1927DA8","AF835BF1-2AC1-4F99-8E29-2D7FFFB45B72",P);
        MainFrm.DTTObj.AddSubProc("F7EAED85-D8B5-45F2-ACFF-B51D87504212","p.Init","");
        // Init runs before the fields are copied, so its defaults cannot overwrite them.
        P.Init();
        MainFrm.DTTObj.AddAssign("0D1F81C8-BA43-42C7-A498-DA7DA387FA91","p.Surveytemplate ID := template.ID","",P.getSURVEYTEMPID());
        if (template!=null) MainFrm.DTTObj.AddToken("0D1F81C8-BA43-42C7-A498-DA7DA387FA91","2DFF8713-B324-4D24-B599-10FD333EE372",1376256,"template.ID",template.getID());
        P.setSURVEYTEMPID(template.getID());
        MainFrm.DTTObj.AddAssignNewValue("0D1F81C8-BA43-42C7-A498-DA7DA387FA91","AF835BF1-2AC1-4F99-8E29-2D7FFFB45B72",P.getSURVEYTEMPID());
        MainFrm.DTTObj.AddAssign("C584E68E-F17A-4D5F-8206-F17F86A5FC0E","p.Distributionlistid := list.ID LISTA DISTRIB","",P.getDISTRIBUTION());
        if (list!=null) MainFrm.DTTObj.AddToken("C584E68E-F17A-4D5F-8206-F17F86A5FC0E","098525D3-20A5-43E4-9A57-96A3484A8E37",1376256,"list.ID LISTA DISTRIB",list.getIDLISTADISTR());
        P.setDISTRIBUTION(list.getIDLISTADISTR());
        MainFrm.DTTObj.AddAssignNewValue("C584E68E-F17A-4D5F-8206-F17F86A5FC0E","AF835BF1-2AC1-4F99-8E29-2D7FFFB45B72",P.getDISTRIBUTION());
        MainFrm.DTTObj.AddAssign("70A0E8F1-6260-498F-B582-3F899E162F8E","p.Temporal Expression := temporal Expression.to Json ()","",P.getTEMPOREXPRES());
        P.setTEMPOREXPRES(temporalExpression.toJson());
        MainFrm.DTTObj.AddAssignNewValue("70A0E8F1-6260-498F-B582-3F899E162F8E","AF835BF1-2AC1-4F99-8E29-2D7FFFB45B72",P.getTEMPOREXPRES());
        MainFrm.DTTObj.AddAssign("DB29063E-A623-4E70-98E5-6B58124F5388","p.Recurrence := temporal Expression","",P.RECURRENCE);
        MainFrm.DTTObj.AddToken("DB29063E-A623-4E70-98E5-6B58124F5388","1F4717F9-3E5F-478E-A4E1-80B94517CEBB",1376256,"temporal Expression",temporalExpression);
        // The caller's object itself is stored, so changes made through RECURRENCE also show in
        // the caller's instance.
        P.RECURRENCE = temporalExpression;
        MainFrm.DTTObj.AddAssignNewValue("DB29063E-A623-4E70-98E5-6B58124F5388","AF835BF1-2AC1-4F99-8E29-2D7FFFB45B72",P.RECURRENCE);
        MainFrm.DTTObj.AddAssign("DAEB0D35-4156-4A75-A9A3-7796B9F042AD","p.Title := template.Title","",P.getTITLE());
        if (template!=null) MainFrm.DTTObj.AddToken("DAEB0D35-4156-4A75-A9A3-7796B9F042AD","2DFF8713-B324-4D24-B599-10FD333EE372",1376256,"template.Title",template.getTITLE());
        P.setTITLE(template.getTITLE());
        MainFrm.DTTObj.AddAssignNewValue("DAEB0D35-4156-4A75-A9A3-7796B9F042AD","AF835BF1-2AC1-4F99-8E29-2D7FFFB45B72",P.getTITLE());
        MainFrm.DTTObj.AddReturn("A0E53FBC-0F00-4413-B91A-E69536113A79","RETURN p","",P);
      MainFrm.DTTObj.ExitProc("B93FD4DB-8820-462F-AF1F-7CDFD377FB38","create","Describe what this procedure is used for",2,"Plan");
      return P;
    } catch (Exception _e) {
      MainFrm.DTTObj.AddException("B93FD4DB-8820-462F-AF1F-7CDFD377FB38","create","",_e);
      MainFrm.ErrObj.ProcError("Plan","create",_e);
      MainFrm.DTTObj.ExitProc("B93FD4DB-8820-462F-AF1F-7CDFD377FB38","create","",2,"Plan");
    }
    return null;
  }

  /**
   * Writes an edited RECURRENCE back into TEMPOREXPRES and refreshes RECURRDESCRI and NEXTSUBMISSI
   * from it, without saving. RECURRENCE must be set. Returns 0 on success or when tracing refuses
   * entry, and -1 when any step throws, for example when RECURRENCE is null.
   */
  public int updateRecurrence()
  {
    int TransCount=0;
    int ReturnStatus=0;
    try {
      TransCount = 0;
      if (!MainFrm.DTTObj.EnterProc("F89E919B-0F1F-41E7-9D2F-D517D609A685","update Recurrence","",3,"Plan")) return 0;

        MainFrm.DTTObj.AddAssign("52391576-017C-46F3-B087-B1C274550B25","Temporal Expression := Recurrence.to Json ()","",getTEMPOREXPRES());
        // When the new JSON differs from the stored one, a later OnEndTrans also sees the
        // expression as modified and recomputes from this text.
        setTEMPOREXPRES(RECURRENCE.toJson());
        MainFrm.DTTObj.AddAssignNewValue("52391576-017C-46F3-B087-B1C274550B25","65D46434-D511-4C8E-AB62-760BB75650CE",getTEMPOREXPRES());
        
       MainFrm.DTTObj.AddAssign("EE9A8250-BCB4-458F-94D7-5CECE99A6E2D","Recurrence Description := Recurrence.get Description ()","",getRECURRDESCRI());
       setRECURRDESCRI(RECURRENCE.getDescription());
       MainFrm.DTTObj.AddAssignNewValue("EE9A8250-BCB4-458F-94D7-5CECE99A6E2D","067021CE-B315-4A79-A21D-880DCAA8D4D0",getRECURRDESCRI());
       
        IDArray v_NEXTDATES = null;
        MainFrm.DTTObj.AddAssign("8E73FDAF-EF24-49BA-B3FC-AC733E6E5BCD","next Dates := Recurrence.get Next Dates (1, ??)","",v_NEXTDATES);
        v_NEXTDATES = RECURRENCE.getNextDates(new IDVariant(1L),new IDVariant("1899/12/30# 00:00:00",3));
        MainFrm.DTTObj.AddAssignNewValue("8E73FDAF-EF24-49BA-B3FC-AC733E6E5BCD","2A4BE63E-97BC-45EC-882D-11B1F0F2C40E",v_NEXTDATES);
        MainFrm.DTTObj.AddAssign("642876E7-A141-4406-A044-2CD16EA0A764","Next Submission := next Dates.Get Value (0)","",getNEXTSUBMISSI());
        if (v_NEXTDATES != null)MainFrm.DTTObj.AddToken("642876E7-A141-4406-A044-2CD16EA0A764","2A4BE63E-97BC-45EC-882D-11B1F0F2C40E",1376256,"next Dates.Get Value (0)",v_NEXTDATES.get_Value(new IDVariant(0L)));
        // Element 0 of the one-date array becomes the next submission.
        setNEXTSUBMISSI(v_NEXTDATES.get_Value(new IDVariant(0L)));
        MainFrm.DTTObj.AddAssignNewValue("642876E7-A141-4406-A044-2CD16EA0A764","B850919E-43E6-48DD-8670-3744B6DC5B90",getNEXTSUBMISSI());
        
      MainFrm.DTTObj.ExitProc("F89E919B-0F1F-41E7-9D2F-D517D609A685","update Recurrence","",3,"Plan");
      return 0;
    } catch (Exception _e) {
      MainFrm.DTTObj.AddException("F89E919B-0F1F-41E7-9D2F-D517D609A685","update Recurrence","",_e);
      MainFrm.ErrObj.ProcError("Plan","updateRecurrence",_e);
      MainFrm.DTTObj.ExitProc("F89E919B-0F1F-41E7-9D2F-D517D609A685","update Recurrence","",3,"Plan");
    }
    return -1;
  }

  /**
   * Runs one round of the plan. It loads the template and list, then creates and saves an edition
   * with the expanded title and starts the survey for each distribution-list row. It then records
   * today as LASTSUBMISSI, moves NEXTSUBMISSI and saves the plan. Returns 0 on success or refused
   * trace entry, and -1 when the load fails or any step throws.
   */
  public int startNewEdition()
  {
    int TransCount=0;
    int ReturnStatus=0;
    try {
      TransCount = 0;
      if (!MainFrm.DTTObj.EnterProc("5F119ADC-7BF2-483E-B5E4-BC3B98C44708","start New Edition","Creates a new Edition for the template sending the survey to each Recipient of the Distribution List",3,"Plan")) return 0;

        MainFrm.DTTObj.AddSubProc("2DF25013-2CD9-4CCF-9EBE-95A8451C0910","Plan.load Object Properties","");
        // A failed load of TEMPLATE or DISTRIBULIST ends the run before any edition is created.
        if (loadObjectProperties() != 0) {
          MainFrm.DTTObj.ExitProc("5F119ADC-7BF2-483E-B5E4-BC3B98C44708","start New Edition","Creates a new Edition for the template sending the survey to each Recipient of the Distribution List",3,"Plan");
          return -1;
        }
        {
        IDCollection v_RIGHELISTA3 = null;
        MainFrm.DTTObj.AddAssign("84BB93AC-D523-4CEF-980F-4499D1EB6411","righe Lista := Distribution List.Get Righe Lista ()","",v_RIGHELISTA3);
        // Rows come from the list loaded a moment ago, so the recipients match the database at the
        // time of the run.
        v_RIGHELISTA3 = DISTRIBULIST.GetRigheLista();
        MainFrm.DTTObj.AddAssignNewValue("84BB93AC-D523-4CEF-980F-4499D1EB6411","DFC38217-0616-439F-9369-04F6B656113D",v_RIGHELISTA3);
        {
          SurveyEdition v_NEWEDITION = null;
          MainFrm.DTTObj.AddAssign("5D04192A-709A-420A-8E33-DBEC2CD14B27","new Edition := Survey Edition.create (Template)","",v_NEWEDITION);
          MainFrm.DTTObj.AddToken("5D04192A-709A-420A-8E33-DBEC2CD14B27","F620364B-C1D1-4218-8687-689FDA989B9D",1376256,"Template",TEMPLATE);
          // One edition serves every row; all surveys of this run are started on it.
          v_NEWEDITION = SurveyEdition.create(TEMPLATE,MainFrm,IMDB);
          MainFrm.DTTObj.AddAssignNewValue("5D04192A-709A-420A-8E33-DBEC2CD14B27","ED18C9B6-4C76-4EE1-BA57-5E0D359E5BB5",v_NEWEDITION);
          MainFrm.DTTObj.AddAssign("344F9DC2-9E5E-432F-AC02-315D5BB7B1B6","new Edition.Title := get Title With Replaced Tags ()","",v_NEWEDITION.getTITLE());
          // Tags are expanded at run time, so they resolve to the day of this run.
          v_NEWEDITION.setTITLE(getTitleWithReplacedTags());
          MainFrm.DTTObj.AddAssignNewValue("344F9DC2-9E5E-432F-AC02-315D5BB7B1B6","ED18C9B6-4C76-4EE1-BA57-5E0D359E5BB5",v_NEWEDITION.getTITLE());
          MainFrm.DTTObj.AddSubProc("AF5BE89F-7D5B-4438-9583-25C3A59A79A0","new Edition.Save To DB","");
          MainFrm.DTTObj.AddParameter("AF5BE89F-7D5B-4438-9583-25C3A59A79A0","D1417229-E26A-4F98-80B9-A6DB4EFDB289","Children Level",new IDVariant(0L));
          // The edition is saved before the loop, so it is stored before any survey is started on
          // it.
          v_NEWEDITION.SaveToDB(new IDVariant(0L).intValue());
          {
            int DTT_C2 = 0;
            MainFrm.DTTObj.AddForEach("66941221-8E88-42B0-AEA8-3DC0D5A374F4","FOR EACH righe Lista ROW","");
            for(ListIterator L2 = v_RIGHELISTA3.GetLoopCollection().listIterator();L2.hasNext();) {
              RigaListaDistribuzione C2_RIGHELISTA2 = (RigaListaDistribuzione)L2.next();
              DTT_C2++;
              // CheckLoop may stop the iteration, and rows after that point get no survey.
              if (!MainFrm.DTTObj.CheckLoop("66941221-8E88-42B0-AEA8-3DC0D5A374F4",DTT_C2)) break;
            Recipient v_REC = null;
            MainFrm.DTTObj.AddAssign("37B27B6A-434B-41C9-ABBF-C53859378EC4","rec := Recipient.create From Distribution List (Riga Lista Distribuzione rld)","",v_REC);
            MainFrm.DTTObj.AddToken("37B27B6A-434B-41C9-ABBF-C53859378EC4","00B82E9D-6D0F-42C1-9989-D1C71ADFD3CE",1376256,"Riga Lista Distribuzione rld",C2_RIGHELISTA2); 
            // Each row becomes a Recipient whose additional properties are loaded before
            // startSurvey receives it.
            v_REC = Recipient.createFromDistributionList(C2_RIGHELISTA2,MainFrm,IMDB);
            MainFrm.DTTObj.AddAssignNewValue("37B27B6A-434B-41C9-ABBF-C53859378EC4","6233E505-D45D-4FF7-9D4E-F9A0A80201C6",v_REC);
            MainFrm.DTTObj.AddSubProc("4EDD3962-882D-4A11-8E46-E5FBE2C3B94A","rec.load Additional Properties","");
            v_REC.loadAdditionalProperties();
            MainFrm.DTTObj.AddSubProc("E294C700-E43A-4566-AC32-4112B1B84B8A","new Edition.start Survey","");
            v_NEWEDITION.startSurvey(v_REC);
            }
            MainFrm.DTTObj.EndForEach("66941221-8E88-42B0-AEA8-3DC0D5A374F4","FOR EACH righe Lista ROW","",DTT_C2);}
        }}
        MainFrm.DTTObj.AddAssign("88A64E08-B612-4A88-BC12-D0C6FD418229","Last Submission := Today ()","",getLASTSUBMISSI());
        // Set only after the loop. From then on, isDue for today's date answers false.
        setLASTSUBMISSI(IDL.Today());
        MainFrm.DTTObj.AddAssignNewValue("88A64E08-B612-4A88-BC12-D0C6FD418229","124690EC-A5D5-4C8C-8B96-0D0ECEBB2FD7",getLASTSUBMISSI());
        // The next submission is the recurrence's first date after the day of this run.
        if (RECURRENCE != null)
          setNEXTSUBMISSI(RECURRENCE.getNextDates(new IDVariant(1L),IDL.Add(IDL.Today(),new IDVariant(1L))).get_Value(new IDVariant(0L)));
        MainFrm.DTTObj.AddSubProc("14EB9007-FA8D-43A4-8A3F-419012CA0960","Plan.Save To DB","");
        MainFrm.DTTObj.AddParameter("14EB9007-FA8D-43A4-8A3F-419012CA0960","330F922B-27DC-4671-9209-1786024CB6D3","Children Level",new IDVariant(0L));
        // A single save stores both submission dates together with the other plan fields.
        SaveToDB(new IDVariant(0L).intValue());
      MainFrm.DTTObj.ExitProc("5F119ADC-7BF2-483E-B5E4-BC3B98C44708","start New Edition","Creates a new Edition for the template sending the survey to each Recipient of the Distribution List",3,"Plan");
      return 0;
    } catch (Exception _e) {
      MainFrm.DTTObj.AddException("5F119ADC-7BF2-483E-B5E4-BC3B98C44708","start New Edition","Creates a new Edition for the template sending the survey to each Recipient of the Distribution List",_e);
      MainFrm.ErrObj.ProcError("Plan","startNewEdition",_e);
      MainFrm.DTTObj.ExitProc("5F119ADC-7BF2-483E-B5E4-BC3B98C44708","start New Edition","Creates a new Edition for the template sending the survey to each Recipient of the Distribution List",3,"Plan");
    }
    return -1;
  }

  /**
   * Replaces DISTRIBULIST and TEMPLATE with fresh documents loaded by the ids in DISTRIBUTION and
   * SURVEYTEMPID. Returns 0 on success or refused trace entry, and -1 when any step throws;
   * startNewEdition then stops without creating an edition.
   */
  public int loadObjectProperties()
  {
    int TransCount=0;
    int ReturnStatus=0;
    try {
      TransCount = 0;
      if (!MainFrm.DTTObj.EnterProc("E6120679-850A-4107-9BF3-C926CC32EBE3","load Object Properties","",3,"Plan")) return 0;

        MainFrm.DTTObj.AddAssign("FA1A3D1B-30ED-452C-812C-3B09CD9111E1","Distribution List := new ()","",DISTRIBULIST);
        // The list is bound to the QappCore sub-application, matching SetMainFrm. The template
        // below uses this plan's own entry point.
        DISTRIBULIST = new ListaDiDistribuzione(MainFrm.QappCoreObject.MainFrm,MainFrm.QappCoreObject.IMDB); 
        MainFrm.DTTObj.AddAssignNewValue("FA1A3D1B-30ED-452C-812C-3B09CD9111E1","11D873CB-3C43-4330-933B-8D3D11F189DE",DISTRIBULIST);
        MainFrm.DTTObj.AddAssign("263EFF07-E995-4CCD-8B32-86A64E451ACF","Distribution List.ID LISTA DISTRIB := Distributionlistid","",DISTRIBULIST.getIDLISTADISTR());
        MainFrm.DTTObj.AddToken("263EFF07-E995-4CCD-8B32-86A64E451ACF","4E9C2CA7-8979-4DC4-9E95-A89DACA122ED",1376256,"Distributionlistid",new IDVariant(getDISTRIBUTION()));
        DISTRIBULIST.setIDLISTADISTR( (new IDVariant(getDISTRIBUTION()))); 
        MainFrm.DTTObj.AddAssignNewValue("263EFF07-E995-4CCD-8B32-86A64E451ACF","11D873CB-3C43-4330-933B-8D3D11F189DE",DISTRIBULIST.getIDLISTADISTR());
        MainFrm.DTTObj.AddSubProc("BD0CAEB4-2070-4756-ABCF-AFB6937D608F","Distribution List.Load From DB","");
        MainFrm.DTTObj.AddParameter("BD0CAEB4-2070-4756-ABCF-AFB6937D608F","4996A8AA-00F8-4758-BE2C-ECF7AF061666","Children Level",new IDVariant(0L));
        // The list is loaded only after its id is assigned; the 0 argument is the children level
        // traced above.
        DISTRIBULIST.LoadFromDB(new IDVariant(0L).intValue());
        MainFrm.DTTObj.AddAssign("D94C7F66-0376-4BFA-B230-D82226AFF98D","Template := new ()","",TEMPLATE);
        TEMPLATE = new Surveytemplate(MainFrm,IMDB); 
        MainFrm.DTTObj.AddAssignNewValue("D94C7F66-0376-4BFA-B230-D82226AFF98D","F620364B-C1D1-4218-8687-689FDA989B9D",TEMPLATE);
        MainFrm.DTTObj.AddAssign("B7FEDB62-A6C2-4192-9724-E7AD1A4AB42A","Template.ID := Surveytemplate ID","",TEMPLATE.getID());
        MainFrm.DTTObj.AddToken("B7FEDB62-A6C2-4192-9724-E7AD1A4AB42A","6C25A58F-566C-4E1D-961D-C77EC0E7486B",1376256,"Surveytemplate ID",new IDVariant(getSURVEYTEMPID()));
        TEMPLATE.setID( (new IDVariant(getSURVEYTEMPID()))); 
        MainFrm.DTTObj.AddAssignNewValue("B7FEDB62-A6C2-4192-9724-E7AD1A4AB42A","F620364B-C1D1-4218-8687-689FDA989B9D",TEMPLATE.getID());
        MainFrm.DTTObj.AddSubProc("3DB39703-F421-4F68-BA92-5FE75E9B787B","Template.Load From DB","");
        MainFrm.DTTObj.AddParameter("3DB39703-F421-4F68-BA92-5FE75E9B787B","149A850B-39B5-4DD9-8A43-36B9E30D3CB2","Children Level",new IDVariant(0L));
        // Loaded by the template key just assigned, as the list was loaded by its id.
        TEMPLATE.LoadFromDB(new IDVariant(0L).intValue());
      MainFrm.DTTObj.ExitProc("E6120679-850A-4107-9BF3-C926CC32EBE3","load Object Properties","",3,"Plan");
      return 0;
    } catch (Exception _e) {
      MainFrm.DTTObj.AddException("E6120679-850A-4107-9BF3-C926CC32EBE3","load Object Properties","",_e);
      MainFrm.ErrObj.ProcError("Plan","loadObjectProperties",_e);
      MainFrm.DTTObj.ExitProc("E6120679-850A-4107-9BF3-C926CC32EBE3","load Object Properties","",3,"Plan");
    }
    return -1;
  }

  /**
   * Clears the JSON, RECURRENCE and RECURRDESCRI without saving, and leaves both submission dates
   * as they are. If OnEndTrans runs later, it sees the changed but now empty expression and only
   * clears the two recurrence fields again.
   */
  public int removeRecurrence()
  {
    int TransCount=0;
    int ReturnStatus=0;
    try {
      TransCount = 0;
      if (!MainFrm.DTTObj.EnterProc("FC4F2063-BF13-4D64-B125-6C7B8337B80E","remove Recurrence","",3,"Plan")) return 0;

        MainFrm.DTTObj.AddAssign("156488A5-59B8-4E5C-AEA3-C5E7F6CDB97F","Temporal Expression := C\"\"","",getTEMPOREXPRES());
        setTEMPOREXPRES(new IDVariant(""));
        MainFrm.DTTObj.AddAssignNewValue("156488A5-59B8-4E5C-AEA3-C5E7F6CDB97F","65D46434-D511-4C8E-AB62-760BB75650CE",getTEMPOREXPRES());
        MainFrm.DTTObj.AddAssign("95BD3CE7-CE62-4636-A428-09E45F480AAC","Recurrence := null   ","",RECURRENCE);
        RECURRENCE =null; 
        MainFrm.DTTObj.AddAssignNewValue("95BD3CE7-CE62-4636-A428-09E45F480AAC","48AB710E-E02D-48E8-A244-C3B6F9E6649A",RECURRENCE);
        
       MainFrm.DTTObj.AddAssign("C74BF3A8-2EFE-465E-9AFF-28C0D01BA555","Recurrence Description := C\"\"","",getRECURRDESCRI());
       setRECURRDESCRI(new IDVariant(""));
       MainFrm.DTTObj.AddAssignNewValue("C74BF3A8-2EFE-465E-9AFF-28C0D01BA555","067021CE-B315-4A79-A21D-880DCAA8D4D0",getRECURRDESCRI());
       
      MainFrm.DTTObj.ExitProc("FC4F2063-BF13-4D64-B125-6C7B8337B80E","remove Recurrence","",3,"Plan");
      return 0;
    } catch (Exception _e) {
      MainFrm.DTTObj.AddException("FC4F2063-BF13-4D64-B125-6C7B8337B80E","remove Recurrence","",_e);
      MainFrm.ErrObj.ProcError("Plan","removeRecurrence",_e);
      MainFrm.DTTObj.ExitProc("FC4F2063-BF13-4D64-B125-6C7B8337B80E","remove Recurrence","",3,"Plan");
    }
    return -1;
  }

  /**
   * Gives the plan a default recurrence from RecurrenceTE.create, with unit "m" (traced as Month),
   * step 1, start today and an empty fourth argument. It then stores the JSON, the object and the
   * description. NEXTSUBMISSI is not set here; OnEndTrans derives it later from the modified
   * expression. Returns 0, or -1 on exception.
   */
  public int initializeTE()
  {
    int TransCount=0;
    int ReturnStatus=0;
    try {
      TransCount = 0;
      if (!MainFrm.DTTObj.EnterProc("613A0313-1CCC-47EA-AE26-11FCFC89E906","initialize TE","",3,"Plan")) return 0;

        {
        RecurrenceTE v_SPTE = null;
        MainFrm.DTTObj.AddAssign("987890C1-2E66-4868-B064-8BD8E4FC0ACD","spte := Recurrence TE.create (Month, 1, Today (), ##)","",v_SPTE);
        MainFrm.DTTObj.AddToken("987890C1-2E66-4868-B064-8BD8E4FC0ACD","009FD80C-837C-4E62-B3F8-F60D04958B11",589824,"Month",new IDVariant("m"));
                 
        // The recurrence is created in the NESToolbox sub-application's context, as the JSON
        // parsing in AfterLoad is.
        v_SPTE = RecurrenceTE.create(new IDVariant("m"),new IDVariant(1L),IDL.Today(),new IDVariant(),MainFrm.NESToolboxObject.MainFrm,MainFrm.NESToolboxObject.IMDB );
        MainFrm.DTTObj.AddAssignNewValue("987890C1-2E66-4868-B064-8BD8E4FC0ACD","4F327D3D-D7B4-4759-A264-4AB2B65C5614",v_SPTE);
        MainFrm.DTTObj.AddAssign("9C8F51F5-FEE3-4F7B-AA59-7E73004D45C6","Temporal Expression := spte.to Json ()","",getTEMPOREXPRES());
        // The JSON is stored alongside the object so that the saved text and RECURRENCE describe
        // the same recurrence.
        setTEMPOREXPRES(v_SPTE.toJson());
        MainFrm.DTTObj.AddAssignNewValue("9C8F51F5-FEE3-4F7B-AA59-7E73004D45C6","65D46434-D511-4C8E-AB62-760BB75650CE",getTEMPOREXPRES());
        MainFrm.DTTObj.AddAssign("C7FC581D-E506-4049-A142-6ACC17E216EA","Recurrence := spte","",RECURRENCE);
        MainFrm.DTTObj.AddToken("C7FC581D-E506-4049-A142-6ACC17E216EA","4F327D3D-D7B4-4759-A264-4AB2B65C5614",1376256,"spte",v_SPTE);
        RECURRENCE = v_SPTE; 
        MainFrm.DTTObj.AddAssignNewValue("C7FC581D-E506-4049-A142-6ACC17E216EA","48AB710E-E02D-48E8-A244-C3B6F9E6649A",RECURRENCE);
        
       MainFrm.DTTObj.AddAssign("697E3EA2-1173-48D7-B51B-DC6127B1BACC","Recurrence Description := spte.get Description ()","",getRECURRDESCRI());
       setRECURRDESCRI(v_SPTE.getDescription());
       MainFrm.DTTObj.AddAssignNewValue("697E3EA2-1173-48D7-B51B-DC6127B1BACC","067021CE-B315-4A79-A21D-880DCAA8D4D0",getRECURRDESCRI());
       
        }
      MainFrm.DTTObj.ExitProc("613A0313-1CCC-47EA-AE26-11FCFC89E906","initialize TE","",3,"Plan");
      return 0;
    } catch (Exception _e) {
      MainFrm.DTTObj.AddException("613A0313-1CCC-47EA-AE26-11FCFC89E906","initialize TE","",_e);
      MainFrm.ErrObj.ProcError("Plan","initializeTE",_e);
      MainFrm.DTTObj.ExitProc("613A0313-1CCC-47EA-AE26-11FCFC89E906","initialize TE","",3,"Plan");
    }
    return -1;
  }

  /**
   * Builds an edition title from TITLE by replacing <ANNO> with today's year, <MESE> with today's
   * month number as text, and <DATA> with today's date in dd/mm/yyyy. A title without tags comes
   * back unchanged. An exception or refused trace entry returns an empty IDVariant.
   */
  public IDVariant getTitleWithReplacedTags()
  {
    int TransCount=0;
    int ReturnStatus=0;
    try {
      TransCount = 0;
      if (!MainFrm.DTTObj.EnterProc("53E0AB5C-F887-4C87-8900-B4991AC37960","get Title With Replaced Tags","Replaces some tags to produce the title for the new Edition\nSupported tags:\n<ANNO>\n<MESE>\n<DATA>",2,"Plan")) return new IDVariant();

        
        IDVariant v_BASESTRING = null;
        MainFrm.DTTObj.AddAssign("0E4B042E-28BF-4A05-AF8D-9F5C41DF3FEE","base String := Title","",v_BASESTRING);
        MainFrm.DTTObj.AddToken("0E4B042E-28BF-4A05-AF8D-9F5C41DF3FEE","3B2214BE-8DC5-4E32-B8E6-748819E6281D",1376256,"Title",new IDVariant(getTITLE()));
        v_BASESTRING = (new IDVariant(getTITLE()));
        MainFrm.DTTObj.AddAssignNewValue("0E4B042E-28BF-4A05-AF8D-9F5C41DF3FEE","8398A23F-37BE-45E6-B433-9E567727F1BD",v_BASESTRING);
        
        IDVariant v_REPLACETITLE = null;
        MainFrm.DTTObj.AddAssign("322E92CD-AE73-407C-93EF-BF5CBECB9906","replaced Title := Replace (base String, \"<ANNO>\", To String (Year (Today ())))","",v_REPLACETITLE);
        MainFrm.DTTObj.AddToken("322E92CD-AE73-407C-93EF-BF5CBECB9906","8398A23F-37BE-45E6-B433-9E567727F1BD",1376256,"base String",v_BASESTRING);
        // Each replacement works on the previous result, so all three tags can appear in one
        // title. For example, "Report <MESE>/<ANNO>" yields the month and year numbers separated
        // by a slash.
        v_REPLACETITLE = IDL.Replace(v_BASESTRING,new IDVariant("<ANNO>"),IDL.ToString(IDL.Year(IDL.Today())));
        MainFrm.DTTObj.AddAssignNewValue("322E92CD-AE73-407C-93EF-BF5CBECB9906","ED2742AB-10EB-4878-B4EB-28C95245DF96",v_REPLACETITLE);
        
        MainFrm.DTTObj.AddAssign("9FDEA39C-1115-4E10-9DAA-7DE3BB54EC8C","replaced Title := Replace (replaced Title, \"<MESE>\", To String (Month (Today ())))","",v_REPLACETITLE);
        MainFrm.DTTObj.AddToken("9FDEA39C-1115-4E10-9DAA-7DE3BB54EC8C","ED2742AB-10EB-4878-B4EB-28C95245DF96",1376256,"replaced Title",v_REPLACETITLE);
        v_REPLACETITLE = IDL.Replace(v_REPLACETITLE,new IDVariant("<MESE>"),IDL.ToString(IDL.Month(IDL.Today())));
        MainFrm.DTTObj.AddAssignNewValue("9FDEA39C-1115-4E10-9DAA-7DE3BB54EC8C","ED2742AB-10EB-4878-B4EB-28C95245DF96",v_REPLACETITLE);
        
        MainFrm.DTTObj.AddAssign("553F2DEA-D563-4953-B9F5-E215B972EA11","replaced Title := Replace (replaced Title, \"<DATA>\", Format (Today (), \"dd/mm/yyyy\", ??, ??, ??))","",v_REPLACETITLE);
        MainFrm.DTTObj.AddToken("553F2DEA-D563-4953-B9F5-E215B972EA11","ED2742AB-10EB-4878-B4EB-28C95245DF96",1376256,"replaced Title",v_REPLACETITLE);
        // Format also receives MainFrm, which it uses for formatting the date.
        v_REPLACETITLE = IDL.Replace(v_REPLACETITLE,new IDVariant("<DATA>"),IDL.Format(IDL.Today(),new IDVariant("dd/mm/yyyy"),MainFrm));
        MainFrm.DTTObj.AddAssignNewValue("553F2DEA-D563-4953-B9F5-E215B972EA11","ED2742AB-10EB-4878-B4EB-28C95245DF96",v_REPLACETITLE);
        MainFrm.DTTObj.AddReturn("16764FB4-F8B1-4A14-BAE4-F1780DA3DAE5","RETURN replaced Title","",v_REPLACETITLE);
      MainFrm.DTTObj.ExitProc("53E0AB5C-F887-4C87-8900-B4991AC37960","get Title With Replaced Tags","Replaces some tags to produce the title for the new Edition\nSupported tags:\n<ANNO>\n<MESE>\n<DATA>",2,"Plan");
      return v_REPLACETITLE;
    } catch (Exception _e) {
      MainFrm.DTTObj.AddException("53E0AB5C-F887-4C87-8900-B4991AC37960","get Title With Replaced Tags","Replaces some tags to produce the title for the new Edition\nSupported tags:\n<ANNO>\n<MESE>\n<DATA>",_e);
      MainFrm.ErrObj.ProcError("Plan","getTitleWithReplacedTags",_e);
      MainFrm.DTTObj.ExitProc("53E0AB5C-F887-4C87-8900-B4991AC37960","get Title With Replaced Tags","Replaces some tags to produce the title for the new Edition\nSupported tags:\n<ANNO>\n<MESE>\n<DATA>",2,"Plan");
    }
    return new IDVariant();
  }

}
