/*
 * Defines a document class with five indexed properties (ID, LANGUAGE, ORIGISTRINID, TRANSLATION1,
 * SPECIFPROPER). Its metadata is built once and shared by every instance, and it is tied to the
 * QSU_TRANSLATION table code. An instance becomes usable once SetMainFrm binds it to a
 * MyWebEntryPoint and an IMDBObj; that call also allocates the property array that the getters and
 * setters read and write by index. The static create procedure builds, initializes and fills
 * LANGUAGE and ORIGISTRINID. CreateTranslation is a factory that SetClassName can redirect to
 * another class. Event hooks forward to the entry point's DocHelper when one is present, and
 * otherwise log message 998.
 */
package VelleNex;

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

public class Translation extends IDDocument  {
  /**
   * Entry point bound by SetMainFrm. It is assigned only while still null, so a later rebind
   * changes IMDB but keeps the first entry point.
   */
  private MyWebEntryPoint MainFrm ;
  /**
   * In-memory database object. SetMainFrm replaces it only with one whose DBSize is larger.
   */
  private IMDBObj IMDB ;
  /**
   * Static factory override shared by all callers. While null, CreateTranslation constructs a
   * plain Translation; once set, it resolves this name through the application or one of its
   * components.
   */
  private static String ClassName = null ;


  // Property indexes

  public static int TRANSLATION_ID = 1;
  public static int TRANSLATION_LANGUAGE = 2;
  public static int TRANSLATION_ORIGISTRINID = 3;
  public static int TRANSLATION_TRANSLATION1 = 4;
  public static int TRANSLATION_SPECIFPROPER = 5;

  /**
   * Equals the number of properties declared in the metadata. Together with BASE_VARS it sizes the
   * aVars array that SetMainFrm allocates.
   */
  public static int MAX_VARS = 5;
  public static int BASE_VARS = 0;
  public static int BASE_COLLS = 0;
  /**
   * Lazily built metadata cache. Once GetDOMD_Translation creates it, every instance and
   * SetPropertyConcept share this one object.
   */
  private static com.progamma.doc.DOMDObj  MDOTranslation ;

  public IDVariant getID() 
  {
    return  GetPropDirect (TRANSLATION_ID);
  }

  public void setID(IDVariant NewValue) 
  {
    ChangePropDirect (TRANSLATION_ID, NewValue, false);
  }

  public IDVariant getLANGUAGE() 
  {
    return  GetPropDirect (TRANSLATION_LANGUAGE);
  }

  public void setLANGUAGE(IDVariant NewValue) 
  {
    ChangePropDirect (TRANSLATION_LANGUAGE, NewValue, false);
  }

  public IDVariant getORIGISTRINID() 
  {
    return  GetPropDirect (TRANSLATION_ORIGISTRINID);
  }

  public void setORIGISTRINID(IDVariant NewValue) 
  {
    ChangePropDirect (TRANSLATION_ORIGISTRINID, NewValue, false);
  }

  public IDVariant getTRANSLATION1() 
  {
    return  GetPropDirect (TRANSLATION_TRANSLATION1);
  }

  public void setTRANSLATION1(IDVariant NewValue) 
  {
    ChangePropDirect (TRANSLATION_TRANSLATION1, NewValue, false);
  }

  public IDVariant getSPECIFPROPER() 
  {
    return  GetPropDirect (TRANSLATION_SPECIFPROPER);
  }

  public void setSPECIFPROPER(IDVariant NewValue) 
  {
    ChangePropDirect (TRANSLATION_SPECIFPROPER, NewValue, false);
  }

  /** You can use this method if you need to perform some initialization to the global definitions class.
  */
  public static void ImdbInit (IMDBObj IMDB)    {
  }

  /** basic constructor, no initialization performed
  */
  public Translation ()   {
    super();
  }

  /**
   * Binding happens only when w is non-null. An instance made with a null entry point has no aVars
   * until SetMainFrm is called later.
   */
  public Translation (  MyWebEntryPoint w , IMDBObj imdb)     {
    super();
    if ( w != null )    {
      SetMainFrm(w, imdb);
    }
  }

  public void SetMainFrm(Object mainfrm, Object imdb) {
    // Rebinding counts as needed only for a non-null imdb that is either the first one or larger
    // by DBSize. For example, with a current DBSize of 10, a new imdb of 12 rebinds and one of 8
    // is ignored.
    boolean IMDBChanged = imdb != null && (IMDB==null || ((IMDBObj)imdb).DBSize()>IMDB.DBSize());
    if (MainFrm==null || IMDBChanged) {
      if (MainFrm==null) MainFrm = (MyWebEntryPoint) mainfrm;
      IMDB = (IMDBObj) imdb;
      // The property array and the MyMDOInit initialization run only once per instance, so
      // rebinding keeps the property values already set.
      if (aVars==null) {
        aVars = new IDVariant[MAX_VARS + BASE_VARS];
        MyMDOInit.Initialize(this);
      } 
      com.progamma.doc.DOMDObj MD = GetMD ();
      // The metadata declares zero collections, so this loop body does not execute for this class.
      for (int i=1; i<=MD.GetNumColl(); i++) {
        IDCollection c = GetCollByIndex(i);
        c.set_MainFrm(MainFrm);
        c.set_imdb(imdb);
      }
      // The base class is bound last, after the local fields and collections are already set.
      super.SetMainFrm(mainfrm, imdb);
    }
  }

  public Object GetMainFrm() {
    return MainFrm;
  }
  
  public IDDocHelper GetDocHelper(){
    // Returns null instead of throwing when no entry point is bound. GetModifiedList and
    // GetSchemaCache follow the same rule.
    if (MainFrm!=null) return MainFrm.DocHelper;
    return null;
  }

  public Object GetIMDB() {
    return IMDB;
  }

  public void RefreshUI() {
    if (MainFrm!=null) MainFrm.set_RefreshUI(true);
  }

  public LinkedList GetModifiedList() {
    if (MainFrm!=null) return MainFrm.DOModifiedList;
    return null;
  }

  public HashMap GetSchemaCache() {
    if (MainFrm!=null) return MainFrm.SchemaCache;
    return null;
  }

  public IDConnection GetDBObj (boolean Open)   {
    try {
      // Open chooses DBO() over GetDB(). Any exception, including a null MainFrm, falls back to
      // the base implementation.
      return Open ? MainFrm.CustomQualibusObject.DBO() : MainFrm.CustomQualibusObject.GetDB();
    } catch (Exception e)   {
      return  super.GetDBObj (Open);
    } 
  }


  /**
   * The method is synchronized so that concurrent first calls build the metadata only once. Later
   * calls return the cached object unchanged.
   */
  public synchronized static DOMDObj  GetDOMD_Translation ()   {
    if (MDOTranslation != null)
    {
      return  MDOTranslation;
    }
    MDOTranslation = new DOMDObj ();

    MDOTranslation.ObjTag = "Translation";
    MDOTranslation.ObjGUID = "1A595BD6-7B44-49B0-B272-823987AE1594";
    MDOTranslation.UIName = "Translation";
    MDOTranslation.Services = 1;
    MDOTranslation.BaseProps = 0;
    MDOTranslation.BaseOtherProps = 0;
    MDOTranslation.BaseColls = 0;
    MDOTranslation.DBCode = "QSU_TRANSLATION";
    MDOTranslation.DBSchema = "..";
    MDOTranslation.SequenceCode = "QSU_TRANSLATION_$F";
    MDOTranslation.DBType = 256;
    // Registers a query that selects from QSU_TRANSLATION on TRANSLATIOID, which is the DBCode of
    // the ID property declared below.
    MDOTranslation.AddQuery("4F461F98-768E-4092-B991-572DCA4C2C8E", "Translation_PK", "select 1 from QSU_TRANSLATION where TRANSLATIOID=~~ID~~", "", 1);
    MDOTranslation.SetNumProp (5);
    MDOTranslation.SetNumOtherProp (0);
    com.progamma.doc.DOMDProp  MDP = new DOMDProp ();
    // Each property object is registered at its index before its fields are filled. The Index
    // value must match the TRANSLATION_* constant used by the getters and SetPropByIndex.
    MDOTranslation.SetProp (1, MDP);
    MDP.Index = 1;
    MDP.ObjTag = "ID";
    MDP.Name = "ID";
    MDP.UIName = "ID";
    MDP.Description = "primary key of Survey Templates";
    MDP.GUID = "04C11E48-DFE5-42D2-8694-6E72816DFD4A";
    MDP.Visible = true;
    MDP.Concept = "DO_ID";
    MDP.DataType = 12;
    MDP.MaxLength = 20;
    MDP.vScale = 0;
    MDP.DBCode = "TRANSLATIOID";
    // ID is the only property flagged as primary key, and DocIDIdx at the end also points to index
    // 1.
    MDP.PK = true;
    MDP.Nullable = false;
    MDP = new DOMDProp ();
    MDOTranslation.SetProp (2, MDP);
    MDP.Index = 2;
    MDP.ObjTag = "LANGUAGE";
    MDP.Name = "Language";
    MDP.UIName = "Language";
    MDP.Description = "Language";
    MDP.GUID = "10004AFF-19E6-4D6B-8A3E-C07C8EB93C95";
    MDP.Visible = true;
    // The domain entries alternate between a label and a three-letter code, which matches the
    // MaxLength of 3 set just below.
    MDP.Domain = "\"English\",\"ENG\",\"Italian\",\"ITA\",\"Spanish\",\"SPA\",\"German\",\"GER\",\"French\",\"FRA\"";
    MDP.DataType = 5;
    MDP.MaxLength = 3;
    MDP.vScale = 0;
    MDP.DBCode = "TRANSLLANGUA";
    MDP.Nullable = false;
    MDP = new DOMDProp ();
    MDOTranslation.SetProp (3, MDP);
    MDP.Index = 3;
    MDP.ObjTag = "ORIGISTRINID";
    MDP.Name = "OriginalStringID";
    MDP.UIName = "Original String ID";
    MDP.Description = "Original String ID";
    MDP.GUID = "8B4886B4-3CA4-4DFB-9065-51E10EDD0275";
    MDP.Visible = true;
    MDP.Concept = "DO_ID";
    MDP.DataType = 12;
    MDP.MaxLength = 20;
    MDP.vScale = 0;
    MDP.DBCode = "TRANORISTRID";
    MDP.Nullable = false;
    // Properties 1 to 3 are marked non-nullable. Properties 4 and 5 leave Nullable at its default.
    MDP = new DOMDProp ();
    MDOTranslation.SetProp (4, MDP);
    MDP.Index = 4;
    MDP.ObjTag = "TRANSLATION1";
    MDP.Name = "Translation";
    MDP.UIName = "Translation";
    MDP.Description = "Translation";
    MDP.GUID = "96F3CC17-AA85-4197-9119-1827E255BBB0";
    MDP.Visible = true;
    MDP.DataType = 9;
    MDP.MaxLength = 100000;
    MDP.vScale = 0;
    MDP.DBCode = "TRANSLATION1";
    MDP = new com.progamma.doc.DOMDProp ();
    MDOTranslation.SetProp (5, MDP);
    MDP.Index = 5;
    MDP.ObjTag = "SPECIFPROPER";
    MDP.Name = "SpecificProperty";
    MDP.UIName = "Specific Property";
    MDP.GUID = "ABE5DD9C-0480-443F-BC54-9AD78754F782";
    MDP.Visible = true;
    // The domain entries alternate between a label and a code. The longest code must fit within
    // the MaxLength of 50.
    MDP.Domain = "\"Survey Template Welcome Message\",\"ST_WELCOME_MESSAGE\",\"Survey Template Thanks Note\",\"ST_THANKS_NOTE\",\"Survey Template Email Custom Body\",\"ST_EMAIL_CM_BODY\",\"ConfigurationRedirectAddress\",\"CF_REDIRECT_ADDRESS\"";
    MDP.DataType = 5;
    MDP.MaxLength = 50;
    MDP.vScale = 0;
    MDP.DBCode = "TRANSPECPROP";

    MDOTranslation.SetNumColl (0);
    MDOTranslation.DocIDIdx = 1;
    return  MDOTranslation;
  }

  public DOMDObj  GetMD ()   {
    // The shared metadata is passed to IOTConnector.InitMetadata with the current entry point on
    // every call, not only when it is first built.
    DOMDObj MD = GetDOMD_Translation ();
    IOTConnector.InitMetadata(GetMainFrm(), MD);

    return  MD;
  }
  
  public DOMDObj  GetMD (String ClassName)   {
    try {
      // Looks up metadata for another class by name. Any exception is printed to stderr and yields
      // null, so callers must check for null.
      return  MyMDOInit.GetMetaData(ClassName);
    } catch (Exception e)   {
      System.err.println ("[Translation.GetMD] Exception while computing MetaData: " + e);
      return  null;
    }
  }
  public IDDocument CreateDocument(String ClassName) {
    try {
      // Tries MyMDOInit first and falls back to the entry point. If both return null, the
      // SetMainFrm call fails, and the catch block prints the error and returns null.
      IDDocument d = MyMDOInit.CreateDocument(ClassName);
      if (d==null) {
        if (MainFrm!=null) d = MainFrm.CreateDocument(ClassName);
      }
      // The new document is bound to this document's entry point and IMDB.
      d.SetMainFrm(MainFrm, IMDB);
      return d;
    } catch (Exception e)   {
      System.err.println ("[Translation.CreateDocument] Exception while creating document: " + e);
      return  null;
    }
  }


  public void InitDefaults ()   {
    super.InitDefaults ();

  }

  public void Init () throws Exception   {
    InitDefaults ();
    // Defaults are set first, then MDOInit.Init runs on this instance.
    MDOInit.Init (this);
  }


  public void SetPropByIndex (int Idx, IDVariant NewValue)   {
    // Indexes 1 to 5 go to the typed setters. Any other index is handled by the base class.
    if (Idx == TRANSLATION_ID)      {
      setID(NewValue);
    }
    else if (Idx == TRANSLATION_LANGUAGE)      {
      setLANGUAGE(NewValue);
    }
    else if (Idx == TRANSLATION_ORIGISTRINID)      {
      setORIGISTRINID(NewValue);
    }
    else if (Idx == TRANSLATION_TRANSLATION1)      {
      setTRANSLATION1(NewValue);
    }
    else if (Idx == TRANSLATION_SPECIFPROPER)      {
      setSPECIFPROPER(NewValue);
    }
    else    {
      super.SetPropByIndex (Idx, NewValue);
    }

  }

  public Object GetOtherPropByIndex (int Idx)   {
    return  super.GetOtherPropByIndex (Idx);
  }


  public void SetOtherPropByIndex (int Idx, Object NewValue)   {
    super.SetOtherPropByIndex (Idx, NewValue);

  }

  public IDCollection GetCollByIndex (int Idx)   {
    return  super.GetCollByIndex (Idx);

  }




  public void GetMasterQuery(String[] SqlText, com.progamma.IDVariant MasterTableAlias, LinkedList ColAssignment) {  
  }
  
  public void GetValueSource(com.progamma.IDVariant SQLStmt, LinkedList ColAssignment, com.progamma.doc.IDCollection Coll, IDDocument DummyDoc) {  
    String[] SqlText = new String[6]; 
    if (SqlText[0]==null) {
      super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);
      return;
    }
    StringBuffer SQL = new StringBuffer();
    for (int i=0; i<6; i++) {
      if (SqlText[i]!=null) {
        SQL.append(SqlText[i]);
        if (i==2) {
          com.progamma.IDVariant AddWC = new com.progamma.IDVariant();
          DummyDoc.OnSQLQuery(new com.progamma.IDVariant(SQL.toString()), new com.progamma.IDVariant(2L), AddWC);
          if (AddWC.stringValue().length()>0) {
            if (SqlText[i].length()==0) SQL.append(" where ");
            else SQL.append(" and ");
            SQL.append(AddWC);
          }
        }
      }
    }
    SQLStmt.set(new IDVariant(SQL.toString()));
  }

  public void InternalValidate(int Reason, com.progamma.IDVariant bError)   {
    MDOInit.InternalValidate (this, Reason, bError);

  }




  /**
   * Returns an empty string for every property index.
   */
  public String GetDBExpr(int PropIdx)   {
    return  "";
  }


  public static Translation CreateTranslation()   {
    return CreateTranslation(null, null);
  }


  public static Translation CreateTranslation(Object mainfrm, Object imdb)   {
    return CreateTranslation(mainfrm, imdb, null);
  }


  public static Translation CreateTranslation(Object mainfrm, Object imdb, Object mainfrmCF)   {
    Translation newobj = null;
    // Reads the static override without synchronization, while SetClassName writes it under the
    // class lock.
    if (ClassName==null) {
      newobj = new Translation((MyWebEntryPoint)mainfrm, (IMDBObj)imdb);
    } else {
      // When ClassName is set, mainfrmCF is used only if mainfrm is null. If both are null, the
      // method returns null.
      if (mainfrm==null) mainfrm = mainfrmCF;
      if (mainfrm!=null) {
        IWebEntryPoint app = ((IWebEntryPoint)mainfrm).GetApplication();
        // An undotted name is created by the application. A dotted one such as
        // "Comp.MyTranslation" is split into the component namespace "Comp" and the class name
        // "MyTranslation".
        if (ClassName.lastIndexOf('.') == -1) {
          // The created document is cast to Translation, so the configured class must be
          // Translation or a subclass of it.
          newobj = (Translation)app.CreateDocument(ClassName);
        } else {
          String CompNameSpace = ClassName.substring(0, ClassName.lastIndexOf('.'));
          WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
          if (cmp!=null) {
            newobj = (Translation)cmp.CreateDocument(
              ClassName.substring(ClassName.lastIndexOf('.')+1));
          } else {
            // When the component is not found, error 191 and the class name are reported, and
            // newobj stays null.
            app.getDTTObj().AddMsg(1, "", 191, "CreateTranslation", "Can't find component "
              + CompNameSpace +" while handling Translation class factory");
            app.getDTTObj().AddParameter("", "", "ClassName", ClassName);
          }
        }
      }
    }
    return newobj;
  }


  public synchronized static void SetClassName(String cn)   {
    ClassName = cn;
  }


  public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept)   {
    com.progamma.doc.DOMDObj MD = GetDOMD_Translation ();

    // The change is made on the shared metadata, so the new concept applies to every Translation
    // instance. Each property is locked separately.
    com.progamma.doc.DOMDProp MPR = MD.GetProp (PropIdx.intValue());
    synchronized (MPR)      {
      MPR.Concept = Concept.stringValue();
      }

  }


  public WebForm Show(int OpenAs)   {
    DOMDObj MD = GetMD();
    IDVariant ClassName = new IDVariant(MD.FormName);
    // OnShow receives the metadata's form name and may replace it. If the result is empty, no form
    // is opened and null is returned.
    OnShow(ClassName);
    if (ClassName.stringValue().length() > 0)      {
      return  WebForm.NewInstance((WebEntryPoint)GetMainFrm(), (IMDBObj)GetIMDB(), ClassName.stringValue(), OpenAs, this);
    }
    else      {
      return  null;
      }

  }

  public static boolean IsMyInstance(Object obj)   {
    // Also true for subclass instances, and false for null.
    return (obj instanceof Translation);
  }

  /**
   * The short name drops the package prefix when Glb.ClassWithPackage is true, so
   * "VelleNex.Translation" becomes "Translation".
   */
  public static String GetClassName(boolean FullName)   {
    // With FullName true the result is always "VelleNex.Translation", regardless of the Glb flag.
    return FullName ? Translation.class.getName() : 
        (Glb.ClassWithPackage(Translation.class) ? Translation.class.getName().substring(Translation.class.getPackage().getName().length() + 1) : Translation.class.getName());
  }

  /** Duplicate this document. Can be modified in order to obtain different results
  *@param SourceDocument - Document to duplicate from
  */
  public void OnDuplicate(IDDocument SourceDocument)   {
    // This dereferences MainFrm with no guard, so it requires a bound entry point. Without a
    // DocHelper, only message 998 is logged and nothing is duplicated.
    if ( MainFrm.DocHelper != null )
      MainFrm.DocHelper.OnDuplicate ( this, SourceDocument );
    else
      MainFrm.DTTObj.AddMsg(2, "", 998, "Global event", "Global event OnDuplicate not called. Missing DocumentHelper instance");
  }


  /** Retrieve the value to show in the grid by the property name
  */
  public void OnGetNamedPropertyValue(com.progamma.IDVariant PropertyName, com.progamma.IDVariant PropertyValue)   {
    // Same forwarding as OnDuplicate. PropertyValue is left untouched when no DocHelper exists.
    if ( MainFrm.DocHelper != null )
      MainFrm.DocHelper.OnGetNamedPropertyValue ( this, PropertyName, PropertyValue );
    else
      MainFrm.DTTObj.AddMsg(2, "", 998, "Global event", "Global event OnGetNamedPropertyValue not called. Missing DocumentHelper instance");
  }


    public static Translation create(com.progamma.IDVariant originalStringID, // original String ID
                                 com.progamma.IDVariant language // language
                                 , MyWebEntryPoint MainFrm, 
                                 IMDBObj IMDB ) {
    StringBuffer LocSQL = new StringBuffer();
    int TransCount = 0;
    int ReturnStatus = 0;

    try {
      TransCount = 0;

      // If EnterProc returns false, create returns null before any document is built.
      if (!MainFrm.DTTObj.EnterProc("A8D84076-5F4A-4E63-B02E-0E31D37F8CD4", "create", "", 2, "Translation")) {
        return null;
      } 
      MainFrm.DTTObj.AddParameter("A8D84076-5F4A-4E63-B02E-0E31D37F8CD4", "4DBBF8C3-A7BB-4C4D-9834-C9F74D7BAAFE", "original String ID", originalStringID);
      MainFrm.DTTObj.AddParameter("A8D84076-5F4A-4E63-B02E-0E31D37F8CD4", "8397A83E-F801-443F-BBA5-D1E713B5BAB1", "language", language);

      Translation newTranslation = null;
      MainFrm.DTTObj.AddAssign("628D92C4-3DD1-40E2-BA40-C0D008D13CAC", "new Translation := new ()", "", newTranslation);
      // The constructor binds the new document to the given entry point and IMDB, so Init runs
      // with aVars already allocated.
      newTranslation = new Translation(MainFrm, IMDB);
      MainFrm.DTTObj.AddAssignNewValue("628D92C4-3DD1-40E2-BA40-C0D008D13CAC", "CD04A298-CE67-4E4A-ACEB-17C883EF84B2", newTranslation);

      MainFrm.DTTObj.AddSubProc("8C2EC61A-DA87-40EC-81DE-4D4A35CD146B", "new Translation.Init", "");
      // Init must run before the setters below, or the values just assigned could be overwritten
      // by defaults.
      newTranslation.Init();

      MainFrm.DTTObj.AddAssign("A96D316F-C531-4F80-90E8-C8D5DA236CF4", "new Translation.Language := language", "", newTranslation.getLANGUAGE());
      MainFrm.DTTObj.AddToken("A96D316F-C531-4F80-90E8-C8D5DA236CF4", "8397A83E-F801-443F-BBA5-D1E713B5BAB1", 1376256, "language", new IDVariant(language));
      // The language argument is stored wrapped in a new IDVariant. ORIGISTRINID below is stored
      // the same way.
      newTranslation.setLANGUAGE(new IDVariant(language));
      MainFrm.DTTObj.AddAssignNewValue("A96D316F-C531-4F80-90E8-C8D5DA236CF4", "CD04A298-CE67-4E4A-ACEB-17C883EF84B2", newTranslation.getLANGUAGE());
      MainFrm.DTTObj.AddAssign("08DE8DB7-F9E1-492E-B1B0-207AEE77061A", "new Translation.Original String ID := original String ID", "", newTranslation.getORIGISTRINID());
      MainFrm.DTTObj.AddToken("08DE8DB7-F9E1-492E-B1B0-207AEE77061A", "4DBBF8C3-A7BB-4C4D-9834-C9F74D7BAAFE", 1376256, "original String ID", new IDVariant(originalStringID));
      newTranslation.setORIGISTRINID(new IDVariant(originalStringID));
      MainFrm.DTTObj.AddAssignNewValue("08DE8DB7-F9E1-492E-B1B0-207AEE77061A", "CD04A298-CE67-4E4A-ACEB-17C883EF84B2", newTranslation.getORIGISTRINID());
      MainFrm.DTTObj.AddReturn("A63EF4F9-9D59-47E7-B983-251A32543316", "RETURN new Translation", "", newTranslation);

      MainFrm.DTTObj.ExitProc("A8D84076-5F4A-4E63-B02E-0E31D37F8CD4", "create", "Describe what this procedure is used for", 2, "Translation");
      return newTranslation;
    } catch ( Exception e) {
        MainFrm.DTTObj.AddException("A8D84076-5F4A-4E63-B02E-0E31D37F8CD4", "create", "", e);
        MainFrm.ErrObj.ProcError ( "Translation", "create",  e);
        MainFrm.DTTObj.ExitProc("A8D84076-5F4A-4E63-B02E-0E31D37F8CD4", "create", "", 2, "Translation");
        return null ;
    }
  }

  public void OnInit() {
    StringBuffer LocSQL = new StringBuffer();
    int TransCount = 0;
    int ReturnStatus = 0;

    try {
      TransCount = 0;

      // Returns without any initialization if EnterProc refuses entry.
      if (!MainFrm.DTTObj.EnterProc("2660CA49-B4AE-4471-BCCE-F802B7B27B32", "On Init", "", 0, "Translation")) {
        return ;
      } 
      // The DocHelper hook runs first, so the SPECIFPROPER reset that follows overrides any value
      // the helper gives that property.
      if ( MainFrm.DocHelper != null )
        MainFrm.DocHelper.OnInit ( this );
      else MainFrm.DTTObj.AddMsg(2, "", 998, "Global event", "Global event OnInit not called. Missing DocumentHelper instance");
      MainFrm.DTTObj.AddAssign("995F3778-C020-4B38-8242-0AAAA628926B", "Specific Property := C\"\"", "", getSPECIFPROPER());
      // SPECIFPROPER is set to an empty IDVariant, matching the empty-string assignment traced
      // just above.
      setSPECIFPROPER(new IDVariant());
      MainFrm.DTTObj.AddAssignNewValue("995F3778-C020-4B38-8242-0AAAA628926B", "ABE5DD9C-0480-443F-BC54-9AD78754F782", getSPECIFPROPER());

      MainFrm.DTTObj.ExitProc("2660CA49-B4AE-4471-BCCE-F802B7B27B32", "On Init", "", 0, "Translation");

    } catch ( Exception e) {
        // Exceptions are reported and the procedure is exited; nothing is rethrown to the caller.
        MainFrm.DTTObj.AddException("2660CA49-B4AE-4471-BCCE-F802B7B27B32", "On Init", "", e);
        MainFrm.ErrObj.ProcError ( "Translation", "OnInit",  e);
        MainFrm.DTTObj.ExitProc("2660CA49-B4AE-4471-BCCE-F802B7B27B32", "On Init", "", 0, "Translation");
    }
  }


} // of class Translation
