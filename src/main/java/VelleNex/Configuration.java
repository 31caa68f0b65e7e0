/*
 * Extends the QappData document with a survey configuration record that holds a
 * show-user-information flag, a redirect address and two private IDMaps, Info and
 * AllowedLanguages. Metadata is built once into a static DOMDObj and shared by every instance.
 * SetMainFrm binds this module's entry point and in-memory database, then binds the base class to
 * the QappCore frame and IMDB. getConfiguration creates and loads an instance and is the entry
 * used by getLogOffURL and atLeastOneAvailableLanguage. AfterLoad unpacks persisted columns into
 * the four extra values and BeforeSave packs them back, while most business methods record each
 * step through DTTObj and send exceptions to ErrObj.
 */
package VelleNex;

import QappCore.QappData;
import QappCore.QappWeb;

import com.progamma.GUID;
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

/**
 * This is the QSurvey configuration document, built on QappData. It adds two properties at
 * indexes 31 and 32, after the 30 inherited ones. They have no column of their own: BeforeSave
 * packs Show User Information into PRIVATE DATA and copies Redirect Address into DETAIL. It also
 * adds two private IDMap values that are persisted only as JSON inside PRIVATE DATA.
 */
public class Configuration extends QappData
{
  /**
   * When this stays null, CreateConfiguration instantiates this class directly. Once SetClassName
   * stores a name, the factory resolves that name through the application or through a component
   * namespace instead.
   */
  private static String ClassName = null;
  /**
   * SetPropByIndex dispatches on these two values, and GetDOMD_Configuration writes them into
   * DOMDProp.Index so that metadata and accessors agree.
   */
  public static int CONFIGURATIO_SHOWUSERINFO = 31;
  public static int CONFIGURATIO_REDIREADDRES = 32;
  /**
   * SetMainFrm sizes aVars as MAX_VARS + BASE_VARS, which is 2 + 30 = 32 slots.
   */
  public static int MAX_VARS = 2;
  public static int BASE_VARS = 30;
  public static int BASE_COLLS = 0;

  /**
   * Other-prop index 1. BeforeSave fills it with the flag and the language map before serializing
   * it. AfterLoad replaces it wholesale with the map parsed from PRIVATE DATA.
   */
  private IDMap INFO = new IDMap();
  /**
   * Other-prop index 2, mapping language codes such as SPA or ENG to -1 (allowed) or another
   * value. It is persisted only as the nested "allowedLanguages" object inside Info.
   */
  private IDMap ALLOWELANGUA = new IDMap();

  public IDVariant getSHOWUSERINFO()
  {
    return GetPropDirect(CONFIGURATIO_SHOWUSERINFO);
  }
  public void setSHOWUSERINFO(IDVariant NewValue)
  {
    ChangePropDirect(CONFIGURATIO_SHOWUSERINFO, NewValue, false);
  }

  public IDVariant getREDIREADDRES()
  {
    return GetPropDirect(CONFIGURATIO_REDIREADDRES);
  }
  public void setREDIREADDRES(IDVariant NewValue)
  {
    ChangePropDirect(CONFIGURATIO_REDIREADDRES, NewValue, false);
  }

  public static void ImdbInit(IMDBObj IMDB) {
  }

  public Configuration() {
  }
  /**
   * With a null entry point the document stays unbound. SetMainFrm must run before any method that
   * dereferences MainFrm, because every DTTObj-recording method does so without a null check.
   */
  public Configuration(MyWebEntryPoint w, IMDBObj imdb)
  {
    if (w != null)
      SetMainFrm(w, imdb);
  }

  /**
   * Rebinds only when nothing is bound yet or when the offered IMDB is larger than the current
   * one. Once set, MainFrm is never replaced by a later call; only the IMDB and the collection
   * bindings are refreshed.
   */
  public void SetMainFrm(Object mainfrm, Object imdb)
  {
    // Example: with a bound IMDB of DBSize 10, an incoming one of size 12 counts as changed. Size
    // 10 or 8 does not count, and with MainFrm already set the whole call then does nothing.
    boolean IMDBChanged = (imdb != null) && ((IMDB == null) || ((IMDBObj)imdb).DBSize() > IMDB.DBSize());
    if ((MainFrm == null) || (IMDBChanged))
    {
      if (MainFrm == null)
        MainFrm = (MyWebEntryPoint)mainfrm;
      IMDB = (IMDBObj)imdb;
      // aVars is allocated and initialized only once, so a later rebind to a larger IMDB keeps the
      // property values already held.
      if (aVars == null)
      {
        aVars = new IDVariant[MAX_VARS + BASE_VARS];
        MyMDOInit.Initialize(this);
      }
      DOMDObj MD = GetMD();
      // Collection indexes run from 1 to GetNumColl(), and each collection is pointed at the same
      // frame and database as this document.
      for (int i = 1; i <= MD.GetNumColl(); i++)
      {
        IDCollection c = this.GetCollByIndex(i);
        c.set_MainFrm(MainFrm);
        c.set_imdb(imdb);
      }
      // The parameters are overwritten with the QappCore application's frame and IMDB. The base
      // QappData is therefore bound to that shared application rather than to the values passed
      // in. MainFrm must already be set here, which the branch above guarantees.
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
   * This accessor and the ones below return null while no entry point is bound, so callers must
   * allow for an unbound document.
   */
  public IDDocHelper GetDocHelper()
  {
    if (MainFrm != null)
      return MainFrm.DocHelper;
    return null;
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
   * The modified-document list belongs to the entry point, so documents bound to the same frame
   * share it.
   */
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

  private MyWebEntryPoint MainFrm;
  private IMDBObj IMDB;

  public IDConnection GetDBObj(boolean Open)
  {
    return super.GetDBObj(Open);
  }

  /**
   * Lazily built metadata shared by all instances. Changes made through SetPropertyConcept are
   * therefore seen by every Configuration.
   */
  private static  DOMDObj MDOConfiguration;

  /**
   * Synchronized so that concurrent first calls build the metadata only once. Every later call
   * returns the cached object without rebuilding it.
   */
  public synchronized static DOMDObj GetDOMD_Configuration()
  {

    if (MDOConfiguration != null)
      return MDOConfiguration;

    MDOConfiguration = new DOMDObj();

    MDOConfiguration.ObjTag = "Configuration";
    MDOConfiguration.ObjGUID = "7149A873-559E-4E52-B821-CC39C83957BF";
    MDOConfiguration.UIName = "Configuration";
    MDOConfiguration.Services = 0;
    // The base counts (30 props, 0 other props, 0 collections) match BASE_VARS and BASE_COLLS, so
    // local property slots start after the inherited ones.
    MDOConfiguration.BaseProps = 30;
    MDOConfiguration.BaseOtherProps = 0;
    MDOConfiguration.BaseColls = 0;

    // If the QappData metadata cannot be obtained, the exception is ignored and BaseMD stays
    // unassigned. The rest of the metadata is still built.
    try {
      MDOConfiguration.BaseMD = QappCore.MyMDOInit.GetMetaData("QappData");
    } catch (Exception e) {

    }
    // SetProp and SetOtherProp positions 1 and 2 are local slots. For the two visible props, Index
    // carries the document-wide values 31 and 32. For the two private other-props, Index is 1 and
    // 2, the same numbers GetOtherPropByIndex switches on.
    MDOConfiguration.SetNumProp( 2 );
    MDOConfiguration.SetNumOtherProp( 2 );
    DOMDProp MDP;
    MDP = new DOMDProp();
    MDOConfiguration.SetProp( 1, MDP );
    MDP.Index = CONFIGURATIO_SHOWUSERINFO;
    MDP.ObjTag = "SHOWUSERINFO";
    MDP.Name = "ShowUserInformation";
    MDP.UIName = "mostra info creazione e modifica";

    MDP.Description = "mostra info creazione e modifica";

    MDP.GUID = "AD94176D-F9CD-4452-A15D-57FD417FD029";
    MDP.Visible = true;
    // The domain pairs true with -1 and false with 0. BeforeSave writes and AfterLoad reads the
    // flag in this same encoding.
    MDP.Domain = "\"true\",\"-1\",\"false\",\"0\"";
    MDP.DataType = 11;
    MDP.MaxLength = 9;
    MDP.vScale = 0;
    MDP = new DOMDProp();
    MDOConfiguration.SetProp( 2, MDP );
    MDP.Index = CONFIGURATIO_REDIREADDRES;
    MDP.ObjTag = "REDIREADDRES";
    MDP.Name = "RedirectAddress";
    MDP.UIName = "Indirizzo di reindirizzamento";
    MDP.GUID = "238ECDB1-BC76-4E8B-8771-1A78D61BE73B";
    MDP.Visible = true;

    MDP.DataType = 5;
    // The redirect address is limited to 200 characters in metadata. It is later copied unchanged
    // into DETAIL by BeforeSave.
    MDP.MaxLength = 200;
    MDP.vScale = 0;
    MDP = new DOMDProp();
    MDOConfiguration.SetOtherProp( 1, MDP );
    MDP.Index = 1;
    MDP.ObjTag = "INFO";
    MDP.Name = "Info";
    MDP.UIName = "Info";
    MDP.GUID = "4F805F44-AB5B-4D80-8D60-D52B55909129";
    MDP.DataType = 13;
    MDP.DataTypeName = "IDMap";
    MDP.MaxLength = 9;
    MDP.vScale = 0;
    MDP.Private = true;
    MDP = new DOMDProp();
    MDOConfiguration.SetOtherProp( 2, MDP );
    MDP.Index = 2;
    MDP.ObjTag = "ALLOWELANGUA";
    MDP.Name = "AllowedLanguages";
    MDP.UIName = "Allowed Languages";
    MDP.GUID = "0FFF2E25-6861-44A8-B9DE-068FC6163EC8";
    MDP.DataType = 13;
    MDP.DataTypeName = "IDMap";
    MDP.MaxLength = 10;
    MDP.vScale = 0;
    MDP.Private = true;

    // No collections are declared at this level, so only inherited collections can be returned by
    // GetCollByIndex.
    MDOConfiguration.SetNumColl( 0 );

    return MDOConfiguration;
  }

  /**
   * Always returns the same cached metadata object after passing it to IOTConnector.InitMetadata
   * together with the currently bound frame, which may be null.
   */
  public DOMDObj GetMD()
  {
    DOMDObj md = GetDOMD_Configuration();
    IOTConnector.InitMetadata(GetMainFrm(), md);
     return md;
  }

  /**
   * Looks up metadata for another class by name. Any exception is printed to standard error and
   * turned into a null result.
   */
  public DOMDObj GetMD(String ClassName)
  {
    try
    {
      return MyMDOInit.GetMetaData(ClassName);
    }
    catch(Exception e)
    {
      System.err.println("[Configuration.GetMD] Exception while computing MetaData: " + e);
      return null;
    }
  }

  /**
   * Tries MyMDOInit first and asks the bound frame only when that yields null. The new document is
   * bound to this document's frame and IMDB. Any exception is printed to standard error and the
   * method returns null.
   */
  public IDDocument CreateDocument(String ClassName)
  {
    try
    {
      IDDocument d = MyMDOInit.CreateDocument(ClassName);
      if (d == null)
      {
        if (MainFrm != null)
          d = MainFrm.CreateDocument(ClassName);
      }
      d.SetMainFrm(MainFrm, IMDB);
      return d;
    }
    catch(Exception e)
    {
      System.err.println("[Configuration.CreateDocument] Exception while creating document: " + e);
      return null;
    }
  }

  public void InitDefaults()
  {
    super.InitDefaults();


  }

  /**
   * Defaults are applied before MDOInit.Init, so anything MDOInit.Init sets overrides the defaults
   * rather than being overwritten by them.
   */
  public void Init() throws Exception
  {
    InitDefaults();
    MDOInit.Init(this);
  }

  /**
   * Only indexes 31 and 32 are handled here. Every other index, including all 30 inherited ones,
   * goes to QappData.
   */
  public void SetPropByIndex(int Idx, IDVariant NewValue)
  {
    if (Idx == CONFIGURATIO_SHOWUSERINFO)
      setSHOWUSERINFO(NewValue);
    else if (Idx == CONFIGURATIO_REDIREADDRES)
      setREDIREADDRES(NewValue);
    else
      super.SetPropByIndex(Idx, NewValue);
  }

  /**
   * Indexes 1 and 2 return the live map objects, not copies, so a caller that edits them edits
   * this document's state.
   */
  public Object GetOtherPropByIndex(int Idx)
  {
    switch (Idx)
    {
        case 1:
            return INFO;
        case 2:
            return ALLOWELANGUA;
        default:
            return super.GetOtherPropByIndex(Idx);
    }
  }

  /**
   * A value that is not an IDMap fails the cast before the base class sees it. For indexes 1 and 2
   * the base class is still notified after the field is replaced.
   */
  public void SetOtherPropByIndex(int Idx, Object NewValue)
  {
    switch (Idx)
    {
        case 1:
            INFO = (IDMap)NewValue;
            break;
        case 2:
            ALLOWELANGUA = (IDMap)NewValue;
            break;
        default:
            break;
    }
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

  /**
   * Assembles a value-source statement from up to six text parts. Null parts are skipped, and
   * DummyDoc gets a chance to extend the WHERE part.
   */
  public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc)
  {
    // Six part slots, with slot 2 holding the WHERE clause text that the loop below may extend.
    String[] SqlText = { null, null, null, null, null, null };


    // While slot 0 is null, the inherited builder produces the statement and nothing below runs.
    if (SqlText[0] == null)
    {
      super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);
      return;
    }
    StringBuffer SQL = new StringBuffer();
    for (int i = 0; i < SqlText.length; i++)
    {
      if (SqlText[i] == null)
        continue;
      SQL.append(SqlText[i]);
      // Only after appending slot 2 does the loop ask DummyDoc.OnSQLQuery for extra conditions.
      // Example: if slot 2 is "a = 1" and the extra text is "b = 2", the result ends in "a = 1 and
      // b = 2". If slot 2 is empty, " where b = 2" is appended instead.
      if (i == 2)
      {
        // adjust the WHERE clause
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
    // The assembled text replaces the caller's SQLStmt value in place, since the result is
    // returned through the parameter.
    SQLStmt.set(new IDVariant(SQL.toString()));
  }

  public void InternalValidate(int Reason, IDVariant bError)
  {
    MDOInit.InternalValidate(this, Reason, bError);
  }

  public String GetDBExpr(int PropIdx)
  {
    return super.GetDBExpr(PropIdx);
  }

  public static Configuration CreateConfiguration(){
    return CreateConfiguration(null, null);
  }
  public static Configuration CreateConfiguration(Object mainfrm, Object imdb)
  {
    return CreateConfiguration(mainfrm, imdb, null);
  }
  /**
   * With no ClassName the class is built directly. Otherwise mainfrm, or mainfrmCF when mainfrm is
   * null, is used to reach the application. A dotted name is split at its last dot, so
   * "Comp.MyConf" asks component "Comp" for document "MyConf". With no frame at all, or with an
   * unknown component, the result is null. The created document must extend Configuration or the
   * cast fails.
   */
  public static Configuration CreateConfiguration(Object mainfrm, Object imdb, Object mainfrmCF)
  {
    Configuration newobj = null;
    if (ClassName == null)
      newobj = new Configuration((MyWebEntryPoint)mainfrm, (IMDBObj)imdb);
    else {
      if (mainfrm == null)
        mainfrm = mainfrmCF;
      if (mainfrm != null) {
        IWebEntryPoint app = ((IWebEntryPoint)mainfrm).GetApplication();
        if (ClassName.lastIndexOf('.') == -1) {
          newobj = (Configuration)app.CreateDocument(ClassName);
        } else {
          String CompNameSpace = ClassName.substring(0, ClassName.lastIndexOf('.'));
          WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
          if (cmp != null) {
            newobj = (Configuration)cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.') + 1));
          } else {
            // An unknown component is reported through the application's DTT object with the class
            // name as a parameter, and newobj stays null.
            app.getDTTObj().AddMsg(1, "", 191, "CreateConfiguration", "Can't find component " + CompNameSpace + " while handling Configuration class factory");
            app.getDTTObj().AddParameter("", "", "ClassName", ClassName);
          }
        }
      }
    }
    return newobj;
  }

  public synchronized static void SetClassName(String cn)
  {
    ClassName = cn;
  }
  /**
   * Writes the Concept on the shared metadata, so it affects every instance. The lock is taken on
   * the single DOMDProp being changed, not on the whole metadata object.
   */
  public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept)
  {
    DOMDObj MD = GetDOMD_Configuration();
    DOMDProp MPR = MD.GetProp(PropIdx.intValue());
    synchronized (MPR) {
      MPR.Concept = Concept.stringValue();
    }
  }

  /**
   * OnShow may rewrite the form name held in ClassName. An empty name after that call means no
   * form is opened and null is returned.
   */
  public WebForm Show(int OpenAs)
  {
    DOMDObj MD = GetMD();
    IDVariant ClassName = new IDVariant(MD.FormName);
    OnShow(ClassName);
    if (ClassName.stringValue().length() > 0)
      return WebForm.NewInstance((WebEntryPoint)GetMainFrm(), (IMDBObj)GetIMDB(), ClassName.stringValue(), OpenAs, this);
    else
      return null;
  }
  public static boolean IsMyInstance(Object obj) {
    return obj instanceof Configuration;
  }
  /**
   * The package prefix is dropped by cutting the package name's length plus one for the dot.
   */
  public static String GetClassName(boolean FullName){
    // Example: the full name is "VelleNex.Configuration". Without FullName the result is
    // "Configuration", but only when Glb.ClassWithPackage reports a package.
    return FullName?
      Configuration.class.getName():
      (Glb.ClassWithPackage(Configuration.class)?
        Configuration.class.getName().substring(Configuration.class.getPackage().getName().length() + 1):
        Configuration.class.getName());
  }

  public void OnDuplicate(IDDocument SourceDocument)
  {
    super.OnDuplicate(SourceDocument);
  }

  public void OnGetNamedPropertyValue(IDVariant PropertyName, IDVariant PropertyValue)
  {
    super.OnGetNamedPropertyValue(PropertyName, PropertyValue);
  }

  /**
   * Builds a fresh document on every call rather than caching one. If the load finds nothing, the
   * document is initialized with defaults and the logged-in user's id instead.
   */
  public static Configuration getConfiguration(        MyWebEntryPoint MainFrm ,        IMDBObj IMDB)
  {
      int TransCount = 0;
      int ReturnStatus = 0;
      try
      { 


		TransCount = 0;

       // When EnterProc returns false the method returns null before creating any document, so
       // callers such as atLeastOneAvailableLanguage must cope with a null result.
       if (!MainFrm.DTTObj.EnterProc("62B27522-1F5A-4B6E-AE70-7D97A33494B9", "get Configuration", "", 2, "Configuration"))     return null;

  

      Configuration   C = null ;
      MainFrm.DTTObj.AddAssign("AE484B3E-B1F9-4503-BC35-E3BF21ED6207", "c := new ()", "", C) ;
        C = new Configuration(MainFrm, IMDB);
  
        MainFrm.DTTObj.AddAssignNewValue("AE484B3E-B1F9-4503-BC35-E3BF21ED6207", "FB63074A-8319-494D-A745-BE91A9D3DB7D", C) ;
	      
        MainFrm.DTTObj.AddAssign("623B90D4-F998-4FB3-94C2-39D85D01F1BC", "c.STYLE ID := CONFIGURATION", "", C.getSTYLEID()) ;
        MainFrm.DTTObj.AddToken("623B90D4-F998-4FB3-94C2-39D85D01F1BC", "ACBED329-4238-4041-972B-A6787A07B3B1", 589824, "CONFIGURATION", new com.progamma.IDVariant("QsurveyConfiguration") );
        // The style id is set before LoadFromDB, so the load runs with this value already on the
        // document. OnInit assigns the same constant.
        C.setSTYLEID(new com.progamma.IDVariant("QsurveyConfiguration"));
  
        MainFrm.DTTObj.AddAssignNewValue("623B90D4-F998-4FB3-94C2-39D85D01F1BC", "FB63074A-8319-494D-A745-BE91A9D3DB7D", C.getSTYLEID()) ;
	 // Any exception from LoadFromDB is swallowed here. The Loaded() check below then decides
	 // whether defaults are needed.
	 try{ 
        
        MainFrm.DTTObj.AddSubProc("47B4BF88-ECD9-49CA-9E2B-D576DC9D81FC", "c.Load From DB", "") ;
        C.LoadFromDB();
  
       
      }catch(Exception e)
       {
     }
        
        MainFrm.DTTObj.AddIf("B044E705-2C4D-4DD8-955C-AC25B8FC9060", "IF C! (c.Loaded)", "") ;
        if(C != null)
        MainFrm.DTTObj.AddToken("B044E705-2C4D-4DD8-955C-AC25B8FC9060", "FB63074A-8319-494D-A745-BE91A9D3DB7D", 1376256, "c.Loaded", C.Loaded() );
        // When nothing was loaded, Init applies defaults and MAIN ID is taken from the QappCore
        // logged user. This path reads LOGGEDUSER directly, so it expects a user to be present.
        if (!C.Loaded() )
          {
          
                    MainFrm.DTTObj.EnterIf("B044E705-2C4D-4DD8-955C-AC25B8FC9060", "IF C! (c.Loaded)", "") ;
              
             MainFrm.DTTObj.AddSubProc("54E13497-D41C-4CC3-B58C-B26F6BE8E582", "c.Init", "") ;
  
        C.Init();
         
        MainFrm.DTTObj.AddAssign("321D5FB9-D47B-4A01-8072-294731F0E676", "c.MAIN ID := Qapp Core Loggeduser.ID UTENTE", "", C.getMAINID()) ;
         if(MainFrm.QappCoreObject.MainFrm.LOGGEDUSER != null)
        MainFrm.DTTObj.AddToken("321D5FB9-D47B-4A01-8072-294731F0E676", "675B329F-E915-4462-9712-10AF0AD7E309", 1376256, "Qapp Core Loggeduser.ID UTENTE", MainFrm.QappCoreObject.MainFrm.LOGGEDUSER.getIDUTENTE() );
        C.setMAINID(MainFrm.QappCoreObject.MainFrm.LOGGEDUSER.getIDUTENTE());
  
        MainFrm.DTTObj.AddAssignNewValue("321D5FB9-D47B-4A01-8072-294731F0E676", "FB63074A-8319-494D-A745-BE91A9D3DB7D", C.getMAINID()) ;
	 
         }
         MainFrm.DTTObj.EndIfBlk("B044E705-2C4D-4DD8-955C-AC25B8FC9060");
        MainFrm.DTTObj.AddReturn("490AEFFB-5D4D-412B-A522-CC5299E3C248", "RETURN c", "", C) ;
  
         MainFrm.DTTObj.ExitProc("62B27522-1F5A-4B6E-AE70-7D97A33494B9", "get Configuration", "Describe what this procedure is used for", 2, "Configuration");
      return C ;
  
        }
      catch (Exception _e )
      {
        MainFrm.DTTObj.AddException("62B27522-1F5A-4B6E-AE70-7D97A33494B9", "get Configuration", "", _e );
        MainFrm.ErrObj.ProcError("Configuration", "getConfiguration", _e);
        MainFrm.DTTObj.ExitProc("62B27522-1F5A-4B6E-AE70-7D97A33494B9", "get Configuration", "", 2, "Configuration");
        return null;
      }
} 
  /**
   * Loads the configuration through getConfiguration and asks TranslatorEngine for the
   * CF_REDIRECT_ADDRESS value of that document. On an exception it returns an empty IDVariant.
   */
  public static IDVariant getLogOffURL(        MyWebEntryPoint MainFrm ,        IMDBObj IMDB)
  {
      int TransCount = 0;
      int ReturnStatus = 0;
      try
      { 


		TransCount = 0;

       if (!MainFrm.DTTObj.EnterProc("F182C8ED-6F31-4D55-863B-88E400060B4D", "get Log Off URL", "this procedure retrieve the logoffURL from the configuration actually set", 2, "Configuration"))     return new IDVariant();

  

      Configuration   C = null ;
      MainFrm.DTTObj.AddAssign("435BC1FB-FDCC-4257-BDD4-F1943C89B34C", "c := Configuration.get Configuration ()", "", C) ;
        C = getConfiguration(MainFrm, IMDB);
  
        MainFrm.DTTObj.AddAssignNewValue("435BC1FB-FDCC-4257-BDD4-F1943C89B34C", "BD6DABFB-BBCC-4D25-9C83-DFA272D04BC3", C) ;
	      
        IDVariant  v_LOGOFFURL = null ;
      MainFrm.DTTObj.AddAssign("72E09D37-04BE-4913-AD73-6F5CC3816D93", "logoff URL := Translator Engine.Get Translation (c, ConfigurationRedirectAddress)", "", v_LOGOFFURL) ;
        MainFrm.DTTObj.AddToken("72E09D37-04BE-4913-AD73-6F5CC3816D93", "BD6DABFB-BBCC-4D25-9C83-DFA272D04BC3", 1376256, "c", C );
        MainFrm.DTTObj.AddToken("72E09D37-04BE-4913-AD73-6F5CC3816D93", "324F5453-4F9A-434F-B4E6-A567D7B6ACD1", 589824, "ConfigurationRedirectAddress", new com.progamma.IDVariant("CF_REDIRECT_ADDRESS") );
        v_LOGOFFURL = TranslatorEngine.GetTranslation(C, new com.progamma.IDVariant("CF_REDIRECT_ADDRESS"), MainFrm, IMDB);
  
        MainFrm.DTTObj.AddAssignNewValue("72E09D37-04BE-4913-AD73-6F5CC3816D93", "E4A870F5-DB5A-4D52-8508-1A71E49AB008", v_LOGOFFURL) ;
	      
        MainFrm.DTTObj.AddReturn("28CDC06E-151D-4936-94F6-EAF56F652AA8", "RETURN logoff URL", "", v_LOGOFFURL) ;
  
         MainFrm.DTTObj.ExitProc("F182C8ED-6F31-4D55-863B-88E400060B4D", "get Log Off URL", "this procedure retrieve the logoffURL from the configuration actually set", 2, "Configuration");
      return v_LOGOFFURL ;
  
        }
      catch (Exception _e )
      {
        MainFrm.DTTObj.AddException("F182C8ED-6F31-4D55-863B-88E400060B4D", "get Log Off URL", "this procedure retrieve the logoffURL from the configuration actually set", _e );
        MainFrm.ErrObj.ProcError("Configuration", "getLogOffURL", _e);
        MainFrm.DTTObj.ExitProc("F182C8ED-6F31-4D55-863B-88E400060B4D", "get Log Off URL", "this procedure retrieve the logoffURL from the configuration actually set", 2, "Configuration");
        return new IDVariant();
      }
} 
  /**
   * Maps a property name to its value. Only CF_REDIRECT_ADDRESS is recognised; any other name
   * returns the empty string value set at the start.
   */
  public IDVariant getSpecPropertyValue(IDVariant specificProperty)
  {
      int TransCount = 0;
      int ReturnStatus = 0;
      try
      { 


		TransCount = 0;

       if (!MainFrm.DTTObj.EnterProc("2C944F72-9C86-47C9-8861-2D3AB84B87F3", "get Spec Property Value", "", 2, "Configuration"))     return new IDVariant();

  MainFrm.DTTObj.AddParameter("2C944F72-9C86-47C9-8861-2D3AB84B87F3", "0AD970E1-CAD1-4F13-883F-29D1A1543C4B", "specific Property", specificProperty);

        // The result starts as an empty string and is returned as-is when the name does not match.
        IDVariant  v_PROPERTVALUE = new com.progamma.IDVariant(0, 5) ;
      MainFrm.DTTObj.AddAssign("349DE271-A5A2-4795-8A1A-8A2FBFAEE6BA", "property Value := \"\"", "", v_PROPERTVALUE) ;
        MainFrm.DTTObj.AddAssignNewValue("349DE271-A5A2-4795-8A1A-8A2FBFAEE6BA", "A76982B9-0F2F-4C02-AB46-1DDEB05905A2", v_PROPERTVALUE) ;
	      
        MainFrm.DTTObj.AddIf("97075160-A90F-4882-9BEE-7C1939E3BFF2", "IF specific Property == ConfigurationRedirectAddress", "") ;
        MainFrm.DTTObj.AddToken("97075160-A90F-4882-9BEE-7C1939E3BFF2", "0AD970E1-CAD1-4F13-883F-29D1A1543C4B", 1376256, "specific Property", specificProperty );
        MainFrm.DTTObj.AddToken("97075160-A90F-4882-9BEE-7C1939E3BFF2", "324F5453-4F9A-434F-B4E6-A567D7B6ACD1", 589824, "ConfigurationRedirectAddress", new com.progamma.IDVariant("CF_REDIRECT_ADDRESS") );
        if (specificProperty.equals(new com.progamma.IDVariant("CF_REDIRECT_ADDRESS"), true))
          {
          MainFrm.DTTObj.EnterIf("97075160-A90F-4882-9BEE-7C1939E3BFF2", "IF specific Property == ConfigurationRedirectAddress", "") ;
              
             MainFrm.DTTObj.AddAssign("0BCE8B64-5FF5-4AAA-919D-C5992F585E98", "property Value := Redirect Address", "", v_PROPERTVALUE) ;
        MainFrm.DTTObj.AddToken("0BCE8B64-5FF5-4AAA-919D-C5992F585E98", "238ECDB1-BC76-4E8B-8771-1A78D61BE73B", 1376256, "Redirect Address", new IDVariant(getREDIREADDRES()) );
        // A new IDVariant wraps the redirect address, so later changes to the returned value do
        // not go through the property slot.
        v_PROPERTVALUE = new IDVariant(getREDIREADDRES());
  
        MainFrm.DTTObj.AddAssignNewValue("0BCE8B64-5FF5-4AAA-919D-C5992F585E98", "A76982B9-0F2F-4C02-AB46-1DDEB05905A2", v_PROPERTVALUE) ;
	 
         }
         MainFrm.DTTObj.EndIfBlk("97075160-A90F-4882-9BEE-7C1939E3BFF2");
        MainFrm.DTTObj.AddReturn("24A46055-F028-4B9F-B033-4323FBA69E2B", "RETURN property Value", "", v_PROPERTVALUE) ;
  
         MainFrm.DTTObj.ExitProc("2C944F72-9C86-47C9-8861-2D3AB84B87F3", "get Spec Property Value", "Describe what this procedure is used for", 2, "Configuration");
      return v_PROPERTVALUE ;
  
        }
      catch (Exception _e )
      {
        MainFrm.DTTObj.AddException("2C944F72-9C86-47C9-8861-2D3AB84B87F3", "get Spec Property Value", "", _e );
        MainFrm.ErrObj.ProcError("Configuration", "getSpecPropertyValue", _e);
        MainFrm.DTTObj.ExitProc("2C944F72-9C86-47C9-8861-2D3AB84B87F3", "get Spec Property Value", "", 2, "Configuration");
        return new IDVariant();
      }
} 
  /**
   * Returns the field itself, so a caller that edits the map edits this document's languages. It
   * returns null when EnterProc declines or an exception occurs.
   */
  public IDMap getAllowedLanguages()
  {
      int TransCount = 0;
      int ReturnStatus = 0;
      try
      { 


		TransCount = 0;

       if (!MainFrm.DTTObj.EnterProc("D62D192A-E12A-495A-B48F-540B3F3A6C0A", "get Allowed Languages", "", 2, "Configuration"))     return null;

 

      
      MainFrm.DTTObj.AddReturn("39B1F8F3-9023-43B3-9417-DB4A530A8FFF", "RETURN Allowed Languages", "", this.ALLOWELANGUA) ;
  
         MainFrm.DTTObj.ExitProc("D62D192A-E12A-495A-B48F-540B3F3A6C0A", "get Allowed Languages", "Describe what this procedure is used for", 2, "Configuration");
      return this.ALLOWELANGUA ;
  
        }
      catch (Exception _e )
      {
        MainFrm.DTTObj.AddException("D62D192A-E12A-495A-B48F-540B3F3A6C0A", "get Allowed Languages", "", _e );
        MainFrm.ErrObj.ProcError("Configuration", "getAllowedLanguages", _e);
        MainFrm.DTTObj.ExitProc("D62D192A-E12A-495A-B48F-540B3F3A6C0A", "get Allowed Languages", "", 2, "Configuration");
        return null;
      }
} 
  /**
   * Resets the language map to five codes, SPA, ENG, ITA, GER and FRA, each set to -1 (allowed).
   * It returns 0 on success or when EnterProc declines, and -1 after an exception.
   */
  public int initAllowedLanguages()
  {
      int TransCount = 0;
      int ReturnStatus = 0;
      try
      { 


		TransCount = 0;

       if (!MainFrm.DTTObj.EnterProc("41A6DED1-8071-4F4C-AE90-EB22B7E8BC2C", "init Allowed Languages", "", 3, "Configuration"))     return 0;

  

      
      MainFrm.DTTObj.AddAssign("64641D21-2531-4F42-960E-5A27F39FBC8E", "Allowed Languages := new ()", "", this.ALLOWELANGUA) ;
        // A new map replaces the old one rather than clearing it. A map obtained earlier through
        // getAllowedLanguages keeps its old entries and is no longer this document's map.
        this.ALLOWELANGUA = new IDMap();
  
        MainFrm.DTTObj.AddAssignNewValue("64641D21-2531-4F42-960E-5A27F39FBC8E", "0FFF2E25-6861-44A8-B9DE-068FC6163EC8", this.ALLOWELANGUA) ;
	      
        MainFrm.DTTObj.AddSubProc("B05D0E58-B9FC-4646-AC73-86C3AE932894", "Allowed Languages.Set Value", "") ;
        MainFrm.DTTObj.AddParameter("B05D0E58-B9FC-4646-AC73-86C3AE932894", "A9CBBE50-86D2-4A22-B6B0-0A5CC189F310", "Key", new IDVariant("SPA"));
        MainFrm.DTTObj.AddParameter("B05D0E58-B9FC-4646-AC73-86C3AE932894", "F57A0526-48A5-49AE-A5B3-A8186E1AB543", "Value", new IDVariant(-1L));
        this.ALLOWELANGUA.set_Value(new IDVariant("SPA"), new IDVariant(-1L));
	      
        MainFrm.DTTObj.AddSubProc("4BC408D6-EB4C-4DD5-B821-13860E44434D", "Allowed Languages.Set Value", "") ;
        MainFrm.DTTObj.AddParameter("4BC408D6-EB4C-4DD5-B821-13860E44434D", "A7A77560-B3F6-4229-B87C-4E0FAAD9B56C", "Key", new IDVariant("ENG"));
        MainFrm.DTTObj.AddParameter("4BC408D6-EB4C-4DD5-B821-13860E44434D", "0A2F0F93-3292-4A38-AB40-330614ECE5A5", "Value", new IDVariant(-1L));
        this.ALLOWELANGUA.set_Value(new IDVariant("ENG"), new IDVariant(-1L));
	      
        MainFrm.DTTObj.AddSubProc("0C3456B4-42EC-4F79-BA70-EFCDF3FAA7CB", "Allowed Languages.Set Value", "") ;
        MainFrm.DTTObj.AddParameter("0C3456B4-42EC-4F79-BA70-EFCDF3FAA7CB", "BBD5C1F2-BA15-4897-B630-20BE2FC2F639", "Key", new IDVariant("ITA"));
        MainFrm.DTTObj.AddParameter("0C3456B4-42EC-4F79-BA70-EFCDF3FAA7CB", "6DAEC695-276A-48C9-9D72-262131DCD07B", "Value", new IDVariant(-1L));
        this.ALLOWELANGUA.set_Value(new IDVariant("ITA"), new IDVariant(-1L));
	      
        MainFrm.DTTObj.AddSubProc("A89093D4-8610-4560-AAF7-7135E124C2D1", "Allowed Languages.Set Value", "") ;
        MainFrm.DTTObj.AddParameter("A89093D4-8610-4560-AAF7-7135E124C2D1", "37DBF66E-025A-4D32-8DBF-5EC0C8A46B9F", "Key", new IDVariant("GER"));
        MainFrm.DTTObj.AddParameter("A89093D4-8610-4560-AAF7-7135E124C2D1", "8665160A-C1A3-42EF-888F-C860806D08A8", "Value", new IDVariant(-1L));
        this.ALLOWELANGUA.set_Value(new IDVariant("GER"), new IDVariant(-1L));
	      
        MainFrm.DTTObj.AddSubProc("EE2A8395-6138-4166-9EEE-1315FE76E67E", "Allowed Languages.Set Value", "") ;
        MainFrm.DTTObj.AddParameter("EE2A8395-6138-4166-9EEE-1315FE76E67E", "D1DD2F55-C1D9-4303-BE16-E2E76801CA38", "Key", new IDVariant("FRA"));
        MainFrm.DTTObj.AddParameter("EE2A8395-6138-4166-9EEE-1315FE76E67E", "B54D6B79-083C-4B44-94EE-7A453EA91E7B", "Value", new IDVariant(-1L));
        this.ALLOWELANGUA.set_Value(new IDVariant("FRA"), new IDVariant(-1L));
	      
        MainFrm.DTTObj.ExitProc("41A6DED1-8071-4F4C-AE90-EB22B7E8BC2C", "init Allowed Languages", "", 3, "Configuration");
        return 0;
  
        }
      catch (Exception _e )
      {
        MainFrm.DTTObj.AddException("41A6DED1-8071-4F4C-AE90-EB22B7E8BC2C", "init Allowed Languages", "", _e );
        MainFrm.ErrObj.ProcError("Configuration", "initAllowedLanguages", _e);
        MainFrm.DTTObj.ExitProc("41A6DED1-8071-4F4C-AE90-EB22B7E8BC2C", "init Allowed Languages", "", 3, "Configuration");
        return -1;
      }
} 
  /**
   * Existing keys are overwritten and any other keys are kept.
   */
  public int updateAllowedLanguages(IDVariant spanish, IDVariant italian, IDVariant english, IDVariant german, IDVariant french)
  {
      int TransCount = 0;
      int ReturnStatus = 0;
      try
      { 


		TransCount = 0;

       if (!MainFrm.DTTObj.EnterProc("8C4A453D-8FB8-4958-AB6F-2F48DDAD3364", "update Allowed Languages", "", 3, "Configuration"))     return 0;

  MainFrm.DTTObj.AddParameter("8C4A453D-8FB8-4958-AB6F-2F48DDAD3364", "42C12E2D-B31E-4D48-809D-DB50A93CDBD4", "spanish", spanish);
        MainFrm.DTTObj.AddParameter("8C4A453D-8FB8-4958-AB6F-2F48DDAD3364", "F723453C-8B44-41E4-93C0-D7ED5EB45D0D", "italian", italian);
        MainFrm.DTTObj.AddParameter("8C4A453D-8FB8-4958-AB6F-2F48DDAD3364", "8981DDEE-3E9A-45A0-812E-4EE39CD11E1C", "english", english);
        MainFrm.DTTObj.AddParameter("8C4A453D-8FB8-4958-AB6F-2F48DDAD3364", "B05A2A57-5EC8-4F38-9876-C2886162C6E4", "german", german);
        MainFrm.DTTObj.AddParameter("8C4A453D-8FB8-4958-AB6F-2F48DDAD3364", "E553952E-3F98-46A3-8242-D00CB1EA0A3B", "french", french);
        MainFrm.DTTObj.AddSubProc("1663B808-DD3F-49EB-9DFF-1380E3E68C8D", "Allowed Languages.Set Value", "") ;
        MainFrm.DTTObj.AddParameter("1663B808-DD3F-49EB-9DFF-1380E3E68C8D", "25D25DFD-8864-4F74-B7B4-81107AB3C7FD", "Key", new IDVariant("SPA"));
        MainFrm.DTTObj.AddParameter("1663B808-DD3F-49EB-9DFF-1380E3E68C8D", "50FC4F3E-3600-48C1-926F-D66D9A3645F7", "Value", spanish);
        this.ALLOWELANGUA.set_Value(new IDVariant("SPA"), spanish);
	      
        MainFrm.DTTObj.AddSubProc("8A7D50C2-8B8E-4E13-A684-1584BA82BE17", "Allowed Languages.Set Value", "") ;
        MainFrm.DTTObj.AddParameter("8A7D50C2-8B8E-4E13-A684-1584BA82BE17", "9A26A4E2-683E-487D-ABB9-A02FA407893B", "Key", new IDVariant("ITA"));
        MainFrm.DTTObj.AddParameter("8A7D50C2-8B8E-4E13-A684-1584BA82BE17", "0E78119B-8BE1-41D4-8317-058225400EA2", "Value", italian);
        this.ALLOWELANGUA.set_Value(new IDVariant("ITA"), italian);
	      
        MainFrm.DTTObj.AddSubProc("9667B029-E950-433A-BAA7-ABF7469B9B5E", "Allowed Languages.Set Value", "") ;
        MainFrm.DTTObj.AddParameter("9667B029-E950-433A-BAA7-ABF7469B9B5E", "D4AE7E8C-E365-4D52-99BE-BFF74119B482", "Key", new IDVariant("ENG"));
        MainFrm.DTTObj.AddParameter("9667B029-E950-433A-BAA7-ABF7469B9B5E", "7A43AA61-5A1D-48FA-826F-AAD75392EE4A", "Value", english);
        this.ALLOWELANGUA.set_Value(new IDVariant("ENG"), english);
	      
        MainFrm.DTTObj.AddSubProc("8844A3DA-6D30-46D8-BECC-585F28892FDB", "Allowed Languages.Set Value", "") ;
        MainFrm.DTTObj.AddParameter("8844A3DA-6D30-46D8-BECC-585F28892FDB", "35A12121-3798-416D-BCA5-D8AD38DC72F4", "Key", new IDVariant("GER"));
        MainFrm.DTTObj.AddParameter("8844A3DA-6D30-46D8-BECC-585F28892FDB", "BA5A5C7C-8100-45BB-98B4-63A9B1F39F62", "Value", german);
        this.ALLOWELANGUA.set_Value(new IDVariant("GER"), german);
	      
        MainFrm.DTTObj.AddSubProc("296601D3-B746-4F1D-8872-A7F826A558F6", "Allowed Languages.Set Value", "") ;
        MainFrm.DTTObj.AddParameter("296601D3-B746-4F1D-8872-A7F826A558F6", "9B3AC5F5-B1E0-4D67-AA97-242086DE809B", "Key", new IDVariant("FRA"));
        MainFrm.DTTObj.AddParameter("296601D3-B746-4F1D-8872-A7F826A558F6", "B9A70370-B831-4D15-B1FB-316603326BF8", "Value", french);
        this.ALLOWELANGUA.set_Value(new IDVariant("FRA"), french);
	      
        MainFrm.DTTObj.ExitProc("8C4A453D-8FB8-4958-AB6F-2F48DDAD3364", "update Allowed Languages", "", 3, "Configuration");
        return 0;
  
        }
      catch (Exception _e )
      {
        MainFrm.DTTObj.AddException("8C4A453D-8FB8-4958-AB6F-2F48DDAD3364", "update Allowed Languages", "", _e );
        MainFrm.ErrObj.ProcError("Configuration", "updateAllowedLanguages", _e);
        MainFrm.DTTObj.ExitProc("8C4A453D-8FB8-4958-AB6F-2F48DDAD3364", "update Allowed Languages", "", 3, "Configuration");
        return -1;
      }
} 
  /**
   * Loads the configuration and counts language entries whose value equals -1, returning true when
   * the count is at least 1. Example: {SPA: -1, ENG: 0} gives count 1 and true; {ENG: 0} or an
   * empty map gives false. Any exception yields false.
   */
  public static boolean atLeastOneAvailableLanguage(        MyWebEntryPoint MainFrm ,        IMDBObj IMDB)
  {
      int TransCount = 0;
      int ReturnStatus = 0;
      try
      { 


		TransCount = 0;

       if (!MainFrm.DTTObj.EnterProc("4146573A-5913-4CE1-9158-07B6B981BBAF", "at Least One Available Language", "", 2, "Configuration"))     return false;

  

      Configuration   v_CONF = null ;
      MainFrm.DTTObj.AddAssign("241495D9-104F-432B-BCB5-F05114CA5E16", "conf := Configuration.get Configuration ()", "", v_CONF) ;
        v_CONF = getConfiguration(MainFrm, IMDB);
  
        MainFrm.DTTObj.AddAssignNewValue("241495D9-104F-432B-BCB5-F05114CA5E16", "018109B4-A12D-43F2-AF63-08B132BC924A", v_CONF) ;
	      
        IDMap  v_ALLOWELANGUA = null ;
      MainFrm.DTTObj.AddAssign("A5A844BF-3D0F-4FC2-9371-CD674AB5854B", "allowed Languages := conf.get Allowed Languages ()", "", v_ALLOWELANGUA) ;
        v_ALLOWELANGUA = v_CONF.getAllowedLanguages();
  
        MainFrm.DTTObj.AddAssignNewValue("A5A844BF-3D0F-4FC2-9371-CD674AB5854B", "3F7338D2-BD18-4337-8D73-5544BC85DBC9", v_ALLOWELANGUA) ;
	      
        IDVariant  v_ALLOLANGCOUN = new com.progamma.IDVariant(0, 1) ;
      MainFrm.DTTObj.AddAssign("C8DD4102-2E88-4959-8C1F-00E19A6C7278", "allowed Languages Count := 0", "", v_ALLOLANGCOUN) ;
        MainFrm.DTTObj.AddAssignNewValue("C8DD4102-2E88-4959-8C1F-00E19A6C7278", "4DED1749-A85D-4A4A-85AF-08C724B6A75E", v_ALLOLANGCOUN) ;
	      
        IDArray  v_IDA = null ;
      MainFrm.DTTObj.AddAssign("41B22BE0-116F-4F52-8D07-91A411D68B70", "ida := allowed Languages.Get Keys ()", "", v_IDA) ;
        // Keys are copied into an IDArray so the loop can walk them by position from 0 to Size() -
        // 1.
        v_IDA = v_ALLOWELANGUA.GetKeys();
  
        MainFrm.DTTObj.AddAssignNewValue("41B22BE0-116F-4F52-8D07-91A411D68B70", "A059A0AF-1CE5-450F-B5B8-60A72FD1A8EF", v_IDA) ;
	      
        int DTT_C2=0;
          MainFrm.DTTObj.AddForI("6ADB6EBD-BDC6-4B23-9ADA-26EFBF4EC024", "FOR (i := 0; i < ida.Length (); i := i + 1)", "") ;
        IDVariant  I = new com.progamma.IDVariant(0, 1);
        // The three helpers supply the loop's initial value, condition and step, each also
        // recording itself through DTTObj. CheckLoop can end the loop early when it returns false.
        for (I = atLeastOneAvailableLanguage_FI2_f1(I, MainFrm, IMDB); atLeastOneAvailableLanguage_FI2_f2(I, v_IDA, MainFrm , IMDB); I = atLeastOneAvailableLanguage_FI2_f3(I, MainFrm, IMDB)){
      DTT_C2++;
            if (!MainFrm.DTTObj.CheckLoop("6ADB6EBD-BDC6-4B23-9ADA-26EFBF4EC024", DTT_C2))   break; 
        
                  MainFrm.DTTObj.AddIf("9C27939A-B7DF-4437-9F74-57F9EA828234", "IF allowed Languages.Get Value (ida.Get Value (i)) == true", "") ;
        if(v_ALLOWELANGUA != null)
        MainFrm.DTTObj.AddToken("9C27939A-B7DF-4437-9F74-57F9EA828234", "3F7338D2-BD18-4337-8D73-5544BC85DBC9", 1376256, "allowed Languages.Get Value (ida.Get Value (i))", v_ALLOWELANGUA.get_Value(v_IDA.get_Value(I)) );
        if(v_IDA != null)
        MainFrm.DTTObj.AddToken("9C27939A-B7DF-4437-9F74-57F9EA828234", "A059A0AF-1CE5-450F-B5B8-60A72FD1A8EF", 1376256, "ida.Get Value (i)", v_IDA.get_Value(I) );
        MainFrm.DTTObj.AddToken("9C27939A-B7DF-4437-9F74-57F9EA828234", "3F183DD9-8271-4C61-BB87-99B300DE187C", 1376256, "i", I );
        MainFrm.DTTObj.AddToken("9C27939A-B7DF-4437-9F74-57F9EA828234", "78B75DA3-DBDF-11D4-900E-726096000000", 589824, "true", new com.progamma.IDVariant(-1L) );
        // Only an exact match with -1 counts. A value of 0, any other number or a missing value is
        // not counted.
        if (v_ALLOWELANGUA.get_Value(v_IDA.get_Value(I)).equals(new com.progamma.IDVariant(-1L), true))
          {
          MainFrm.DTTObj.EnterIf("9C27939A-B7DF-4437-9F74-57F9EA828234", "IF allowed Languages.Get Value (ida.Get Value (i)) == true", "") ;
              
             MainFrm.DTTObj.AddAssign("25DD1931-3B09-437D-8B09-F2A7B26B57DA", "allowed Languages Count := true", "", v_ALLOLANGCOUN) ;
        MainFrm.DTTObj.AddToken("25DD1931-3B09-437D-8B09-F2A7B26B57DA", "4DED1749-A85D-4A4A-85AF-08C724B6A75E", 1376256, "allowed Languages Count", v_ALLOLANGCOUN );
        v_ALLOLANGCOUN = IDL.Add(v_ALLOLANGCOUN, new IDVariant(1L));
  
        MainFrm.DTTObj.AddAssignNewValue("25DD1931-3B09-437D-8B09-F2A7B26B57DA", "4DED1749-A85D-4A4A-85AF-08C724B6A75E", v_ALLOLANGCOUN) ;
	 
         }
         MainFrm.DTTObj.EndIfBlk("9C27939A-B7DF-4437-9F74-57F9EA828234");
        }
              MainFrm.DTTObj.EndForI("6ADB6EBD-BDC6-4B23-9ADA-26EFBF4EC024", "FOR (i := 0; i < ida.Length (); i := i + 1)", "",DTT_C2);
      
        MainFrm.DTTObj.AddReturn("4F821D02-8233-4678-B0D9-27BE0F619178", "RETURN allowed Languages Count >= 1", "", v_ALLOLANGCOUN.compareTo(new com.progamma.IDVariant(1L), true) >= 0) ;
  
         MainFrm.DTTObj.ExitProc("4146573A-5913-4CE1-9158-07B6B981BBAF", "at Least One Available Language", "Describe what this procedure is used for", 2, "Configuration");
      return v_ALLOLANGCOUN.compareTo(new com.progamma.IDVariant(1L), true) >= 0 ;
  
        }
      catch (Exception _e )
      {
        MainFrm.DTTObj.AddException("4146573A-5913-4CE1-9158-07B6B981BBAF", "at Least One Available Language", "", _e );
        MainFrm.ErrObj.ProcError("Configuration", "atLeastOneAvailableLanguage", _e);
        MainFrm.DTTObj.ExitProc("4146573A-5913-4CE1-9158-07B6B981BBAF", "at Least One Available Language", "", 2, "Configuration");
        return false;
      }
} 
    private static  IDVariant  atLeastOneAvailableLanguage_FI2_f1(IDVariant  I,            MyWebEntryPoint MainFrm ,            IMDBObj IMDB)
             throws Exception
           {
                MainFrm.DTTObj.AddAssign("EC2ACC30-6F94-4C08-AB0D-263A182DF308", "i := 0", "", I) ;
        MainFrm.DTTObj.AddAssignNewValue("EC2ACC30-6F94-4C08-AB0D-263A182DF308", "3F183DD9-8271-4C61-BB87-99B300DE187C", I) ;
     
                return I;
            }

    private static boolean  atLeastOneAvailableLanguage_FI2_f2(IDVariant  I, IDArray  v_IDA,            MyWebEntryPoint MainFrm ,            IMDBObj IMDB)
             throws Exception
           {
        MainFrm.DTTObj.AddToken("6ADB6EBD-BDC6-4B23-9ADA-26EFBF4EC024", "3F183DD9-8271-4C61-BB87-99B300DE187C", 1376256, "i", I );

                return I.compareTo(new com.progamma.IDVariant(v_IDA.Size()), true) < 0;
            }

    private static  IDVariant  atLeastOneAvailableLanguage_FI2_f3(IDVariant  I,            MyWebEntryPoint MainFrm ,            IMDBObj IMDB)
             throws Exception
           {
                MainFrm.DTTObj.AddAssign("29F14709-3B45-454B-8002-8F2AC676C0F7", "i := i + 1", "", I) ;
        MainFrm.DTTObj.AddToken("29F14709-3B45-454B-8002-8F2AC676C0F7", "3F183DD9-8271-4C61-BB87-99B300DE187C", 1376256, "i", I );
        I = IDL.Add(I, new IDVariant(1L));
  
        MainFrm.DTTObj.AddAssignNewValue("29F14709-3B45-454B-8002-8F2AC676C0F7", "3F183DD9-8271-4C61-BB87-99B300DE187C", I) ;
         
                 return I;
            }

  /**
   * Work happens only when Phase equals 0, the pre-save phase. Other phases just record entry and
   * exit.
   */
  public void BeforeSave(        IDVariant  Skip,        IDVariant  Cancel,        IDVariant  Phase)
  {
      int TransCount = 0;
      int ReturnStatus = 0;
      try
      { 


		TransCount = 0;

       if (!MainFrm.DTTObj.EnterProc("6EF09582-40CD-4556-BE44-EE8693D9C7E8", "Before Save", "", 0, "Configuration"))     return ;

  MainFrm.DTTObj.AddParameter("6EF09582-40CD-4556-BE44-EE8693D9C7E8", "C6B0D827-E917-4D54-85DE-B14311C24705", "Skip", Skip);
        MainFrm.DTTObj.AddParameter("6EF09582-40CD-4556-BE44-EE8693D9C7E8", "AC67B367-1B4D-479A-82CF-65E2971B134D", "Cancel", Cancel);
        MainFrm.DTTObj.AddParameter("6EF09582-40CD-4556-BE44-EE8693D9C7E8", "6714596A-81E6-4956-8833-E6D1C9E5BECC", "Phase", Phase);
                MainFrm.DTTObj.AddIf("F215146A-303A-472B-A24F-8101DCB74489", "IF Phase == Pre Save", "") ;
        MainFrm.DTTObj.AddToken("F215146A-303A-472B-A24F-8101DCB74489", "6714596A-81E6-4956-8833-E6D1C9E5BECC", 1376256, "Phase", Phase );
        MainFrm.DTTObj.AddToken("F215146A-303A-472B-A24F-8101DCB74489", "D7B9D4AA-F827-4462-9B1D-172ACB9DDA7A", 589824, "Pre Save", new com.progamma.IDVariant(0L) );
        if (Phase.equals(new com.progamma.IDVariant(0L), true))
          {
          MainFrm.DTTObj.EnterIf("F215146A-303A-472B-A24F-8101DCB74489", "IF Phase == Pre Save", "") ;
              
             
        MainFrm.DTTObj.AddSubProc("54C90500-C719-4149-9428-BC73C76F5E44", "Info.Set Value", "") ;
        MainFrm.DTTObj.AddParameter("54C90500-C719-4149-9428-BC73C76F5E44", "A32764FF-45AE-4DB2-95E7-AC79262F07CD", "Key", new IDVariant("showUserInformation"));
        MainFrm.DTTObj.AddParameter("54C90500-C719-4149-9428-BC73C76F5E44", "5DC54C5F-12E7-4370-A6BD-57487CDB5572", "Value", getSHOWUSERINFO().booleanValue() ? new IDVariant(-1L) : new IDVariant(0L));

        // The flag is normalized through booleanValue, so any true-ish value is stored as -1 and
        // anything else as 0, the pair AfterLoad reads back.
        INFO.set_Value(new IDVariant("showUserInformation"), getSHOWUSERINFO().booleanValue() ? new IDVariant(-1L) : new IDVariant(0L));
	 
        MainFrm.DTTObj.AddSubProc("0BAA350A-7FF3-48A6-AABE-750688A626FE", "Info.Set Object", "") ;
        MainFrm.DTTObj.AddParameter("0BAA350A-7FF3-48A6-AABE-750688A626FE", "F2B73714-8785-4706-8284-49BACC1D8870", "Key", new IDVariant("allowedLanguages"));
        MainFrm.DTTObj.AddParameter("0BAA350A-7FF3-48A6-AABE-750688A626FE", "99B3BA33-DC08-4E76-92E3-31E45769A51B", "Object", this.ALLOWELANGUA);

        // The language map is nested as an object under "allowedLanguages", so both the flag and
        // the languages end up in one JSON string.
        INFO.set_Object(new IDVariant("allowedLanguages"), ALLOWELANGUA);
	      
        MainFrm.DTTObj.AddIf("2DD7989F-4A35-4D04-918C-00F8ED2B469A", "IF Info and Info.Length () > 0", "") ;
        MainFrm.DTTObj.AddToken("2DD7989F-4A35-4D04-918C-00F8ED2B469A", "4F805F44-AB5B-4D80-8D60-D52B55909129", 1376256, "Info", INFO != null );
        if (INFO != null && new IDVariant(INFO.Size()).compareTo(new com.progamma.IDVariant(0L), true) > 0)
          {
          MainFrm.DTTObj.EnterIf("2DD7989F-4A35-4D04-918C-00F8ED2B469A", "IF Info and Info.Length () > 0", "") ;
              
             MainFrm.DTTObj.AddAssign("F9772692-D739-4440-A833-B883F06ED8E8", "PRIVATE DATA (Qapp Core) := JSON.Stringify (Info)", "", getPRIVATEDATA()) ;
        MainFrm.DTTObj.AddToken("F9772692-D739-4440-A833-B883F06ED8E8", "4F805F44-AB5B-4D80-8D60-D52B55909129", 1376256, "Info", INFO );
        // PRIVATE DATA is replaced as a whole. Keys from an earlier JSON survive only because
        // AfterLoad parsed them into Info, and keys added to the column by other code since the
        // load are lost.
        setPRIVATEDATA(new IDVariant(IDL.JSON_Stringify(INFO)));
  
        MainFrm.DTTObj.AddAssignNewValue("F9772692-D739-4440-A833-B883F06ED8E8", "D5E9A723-2E63-49F5-922E-4C67826486CC", getPRIVATEDATA()) ;
	 
         }
         MainFrm.DTTObj.EndIfBlk("2DD7989F-4A35-4D04-918C-00F8ED2B469A");
        MainFrm.DTTObj.AddAssign("93796139-BCAB-41D6-8321-148436700DA5", "DETAIL (Qapp Core) := Redirect Address", "", getDETAIL()) ;
        MainFrm.DTTObj.AddToken("93796139-BCAB-41D6-8321-148436700DA5", "238ECDB1-BC76-4E8B-8771-1A78D61BE73B", 1376256, "Redirect Address", new IDVariant(getREDIREADDRES()) );
        // DETAIL always mirrors the redirect address on pre-save. AfterLoad reads it back from
        // DETAIL, so the two must stay in step.
        setDETAIL(new IDVariant(getREDIREADDRES()));
  
        MainFrm.DTTObj.AddAssignNewValue("93796139-BCAB-41D6-8321-148436700DA5", "AE1E6D67-DBD8-4F7C-A1C0-CB442EA5D4F7", getDETAIL()) ;
	 
         }
         MainFrm.DTTObj.EndIfBlk("F215146A-303A-472B-A24F-8101DCB74489");
         MainFrm.DTTObj.ExitProc("6EF09582-40CD-4556-BE44-EE8693D9C7E8", "Before Save", "", 0, "Configuration");
  
        }
      catch (Exception _e )
      {
        MainFrm.DTTObj.AddException("6EF09582-40CD-4556-BE44-EE8693D9C7E8", "Before Save", "", _e );
        MainFrm.DTTObj.ExitProc("6EF09582-40CD-4556-BE44-EE8693D9C7E8", "Before Save", "", 0, "Configuration");
        // Unlike the other methods, a failure is rethrown wrapped in a RuntimeException, so the
        // save that called this method sees the error rather than continuing silently.
        throw new RuntimeException("BeforeSave - " + _e.getMessage(), _e);
     } // TRY
   } // BeforeSave


  /**
   * Rebuilds the extra values from persisted columns. PRIVATE DATA supplies Info, the flag and the
   * language map, and DETAIL supplies the redirect address.
   */
  public void AfterLoad(        IDVariant  AlreadyLoaded,        IDArray LoadedCollections)
  {
      int TransCount = 0;
      int ReturnStatus = 0;
      try
      { 


		TransCount = 0;

       if (!MainFrm.DTTObj.EnterProc("B3DD44CD-91B9-4F50-A29A-9D4020091AC7", "After Load", "", 0, "Configuration"))     return ;

  MainFrm.DTTObj.AddParameter("B3DD44CD-91B9-4F50-A29A-9D4020091AC7", "0B5EB097-830C-445F-9CB8-001D1382A2DF", "Already Loaded", AlreadyLoaded);
        MainFrm.DTTObj.AddParameter("B3DD44CD-91B9-4F50-A29A-9D4020091AC7", "1A2DC4E8-848A-40A1-AEAA-BEF3885F9FFB", "Loaded Collections", LoadedCollections);
        IDVariant  ORIGINALPRIV = null ;
      MainFrm.DTTObj.AddAssign("16FADFA9-1E5F-49FC-90FD-2C0012E69B3F", "original Private Data := PRIVATE DATA", "", ORIGINALPRIV) ;
        MainFrm.DTTObj.AddToken("16FADFA9-1E5F-49FC-90FD-2C0012E69B3F", "D5E9A723-2E63-49F5-922E-4C67826486CC", 1376256, "PRIVATE DATA", new IDVariant(super.getPRIVATEDATA()) );
        // Reads the base class's PRIVATE DATA into a separate variant before any field of this
        // class is changed.
        ORIGINALPRIV = new IDVariant(super.getPRIVATEDATA());
  
        MainFrm.DTTObj.AddAssignNewValue("16FADFA9-1E5F-49FC-90FD-2C0012E69B3F", "9CE5F26B-ED60-4FB2-978C-04FC38849E02", ORIGINALPRIV) ;
	      
        MainFrm.DTTObj.AddIf("954213EE-5257-42AF-8446-EDCE3A6AC40B", "IF original Private Data != \"\" and Find (original Private Data, \"{\", ??) > 0", "") ;
        MainFrm.DTTObj.AddToken("954213EE-5257-42AF-8446-EDCE3A6AC40B", "9CE5F26B-ED60-4FB2-978C-04FC38849E02", 1376256, "original Private Data", ORIGINALPRIV );
        // The JSON branch runs only when the text is non-empty and Find reports a position above
        // zero for "{". Example: "" or "abc" takes the else branch; "{\"showUserInformation\":-1}"
        // is parsed.
        if (ORIGINALPRIV.compareTo(new com.progamma.IDVariant(""), true) != 0 && IDL.Find(ORIGINALPRIV, new com.progamma.IDVariant("{")).compareTo(new com.progamma.IDVariant(0L), true) > 0)
          {
          MainFrm.DTTObj.EnterIf("954213EE-5257-42AF-8446-EDCE3A6AC40B", "IF original Private Data != \"\" and Find (original Private Data, \"{\", ??) > 0", "") ;
              
             MainFrm.DTTObj.AddAssign("E635133B-DC3D-46FA-B03B-B1CCE88CB45E", "Info := Cast (JSON.Parse (original Private Data))", "", this.INFO) ;
        MainFrm.DTTObj.AddToken("E635133B-DC3D-46FA-B03B-B1CCE88CB45E", "9CE5F26B-ED60-4FB2-978C-04FC38849E02", 1376256, "original Private Data", ORIGINALPRIV );
        // Info is replaced by the parsed map. Any earlier map object held by a caller is detached
        // from this document.
        this.INFO =(com.progamma.IDMap)IDL.JSON_Parse(ORIGINALPRIV.stringValue());
  
        MainFrm.DTTObj.AddAssignNewValue("E635133B-DC3D-46FA-B03B-B1CCE88CB45E", "4F805F44-AB5B-4D80-8D60-D52B55909129", this.INFO) ;
	      
        MainFrm.DTTObj.AddAssign("7A01FC69-BA4D-414E-8934-3CB9001314F7", "Show User Information := Info.Get Value (Show user Information)", "", this.getSHOWUSERINFO()) ;
        if(this.INFO != null)
        MainFrm.DTTObj.AddToken("7A01FC69-BA4D-414E-8934-3CB9001314F7", "4F805F44-AB5B-4D80-8D60-D52B55909129", 1376256, "Info.Get Value (Show user Information)", this.INFO.get_Value(new com.progamma.IDVariant("showUserInformation")) );
        MainFrm.DTTObj.AddToken("7A01FC69-BA4D-414E-8934-3CB9001314F7", "2B528C92-209D-494B-B485-7EE14DEE4A6F", 589824, "Show user Information", new IDVariant("showUserInformation") );
        // The flag takes whatever value the JSON stored under "showUserInformation". That value is
        // -1 or 0 when BeforeSave wrote it.
        this.setSHOWUSERINFO(this.INFO.get_Value(new IDVariant("showUserInformation")));
  
        MainFrm.DTTObj.AddAssignNewValue("7A01FC69-BA4D-414E-8934-3CB9001314F7", "AD94176D-F9CD-4452-A15D-57FD417FD029", this.getSHOWUSERINFO()) ;
	      
        MainFrm.DTTObj.AddAssign("E2E2C818-30A3-413D-820A-780D216A6DD9", "Allowed Languages := Cast (Info.Get Object (Allowed Languages))", "", this.ALLOWELANGUA) ;
        MainFrm.DTTObj.AddToken("E2E2C818-30A3-413D-820A-780D216A6DD9", "3D2A6CC7-800D-452F-B4E2-55AB21ABF31F", 589824, "Allowed Languages", new com.progamma.IDVariant("allowedLanguages") );
        // The language map is read back from the nested object. If it is missing or empty,
        // initAllowedLanguages restores the five default codes as allowed.
        this.ALLOWELANGUA =(com.progamma.IDMap)INFO.get_Object(new IDVariant("allowedLanguages"));
  
        MainFrm.DTTObj.AddAssignNewValue("E2E2C818-30A3-413D-820A-780D216A6DD9", "0FFF2E25-6861-44A8-B9DE-068FC6163EC8", this.ALLOWELANGUA) ;
	      
        MainFrm.DTTObj.AddIf("F2BFC938-4A48-47E4-B72F-843EDD69746D", "IF Allowed Languages == null    or Allowed Languages.Length () == 0", "") ;
        MainFrm.DTTObj.AddToken("F2BFC938-4A48-47E4-B72F-843EDD69746D", "0FFF2E25-6861-44A8-B9DE-068FC6163EC8", 1376256, "Allowed Languages", this.ALLOWELANGUA );
        if (this.ALLOWELANGUA == null || new IDVariant(this.ALLOWELANGUA.Size()).equals(new com.progamma.IDVariant(0L), true))
          {
          MainFrm.DTTObj.EnterIf("F2BFC938-4A48-47E4-B72F-843EDD69746D", "IF Allowed Languages == null    or Allowed Languages.Length () == 0", "") ;
              
             MainFrm.DTTObj.AddSubProc("F3610436-25D0-4963-8146-AD0188FB7B1C", "Configuration.init Allowed Languages", "") ;
  
        initAllowedLanguages();
	 
         }
         MainFrm.DTTObj.EndIfBlk("F2BFC938-4A48-47E4-B72F-843EDD69746D");
        }
      else
        {
        MainFrm.DTTObj.EnterElse("D7B425CE-53CF-4767-A126-A8FD557DCA26", "ELSE", "", "954213EE-5257-42AF-8446-EDCE3A6AC40B");
            
           MainFrm.DTTObj.AddAssign("AFB9AC1C-A641-4056-AF48-1E2DB506A070", "Show User Information := true", "", this.getSHOWUSERINFO()) ;
        MainFrm.DTTObj.AddToken("AFB9AC1C-A641-4056-AF48-1E2DB506A070", "78B75DA3-DBDF-11D4-900E-726096000000", 589824, "true", new com.progamma.IDVariant(-1L) );
        // Without JSON the flag defaults to true (-1). The language map and Info are left as they
        // were.
        this.setSHOWUSERINFO(new com.progamma.IDVariant(-1L));
  
        MainFrm.DTTObj.AddAssignNewValue("AFB9AC1C-A641-4056-AF48-1E2DB506A070", "AD94176D-F9CD-4452-A15D-57FD417FD029", this.getSHOWUSERINFO()) ;
	 
         }
         MainFrm.DTTObj.EndIfBlk("954213EE-5257-42AF-8446-EDCE3A6AC40B");
        MainFrm.DTTObj.AddAssign("FE22CAE1-2641-4EBA-8232-8A7C82A442ED", "Redirect Address := DETAIL", "", this.getREDIREADDRES()) ;
        MainFrm.DTTObj.AddToken("FE22CAE1-2641-4EBA-8232-8A7C82A442ED", "AE1E6D67-DBD8-4F7C-A1C0-CB442EA5D4F7", 1376256, "DETAIL", new IDVariant(super.getDETAIL()) );
        // In both branches the redirect address is copied from DETAIL, the column BeforeSave
        // fills.
        this.setREDIREADDRES(new IDVariant(super.getDETAIL()));
  
        MainFrm.DTTObj.AddAssignNewValue("FE22CAE1-2641-4EBA-8232-8A7C82A442ED", "238ECDB1-BC76-4E8B-8771-1A78D61BE73B", this.getREDIREADDRES()) ;
	      
         MainFrm.DTTObj.ExitProc("B3DD44CD-91B9-4F50-A29A-9D4020091AC7", "After Load", "", 0, "Configuration");
  
        }
      catch (Exception _e )
      {
        MainFrm.DTTObj.AddException("B3DD44CD-91B9-4F50-A29A-9D4020091AC7", "After Load", "", _e );
        // Errors are recorded and reported to ErrObj but not rethrown, so the load itself
        // continues with whatever values were set before the failure.
        MainFrm.ErrObj.ProcError("Configuration", "AfterLoad", _e);
        MainFrm.DTTObj.ExitProc("B3DD44CD-91B9-4F50-A29A-9D4020091AC7", "After Load", "", 0, "Configuration");
     } // TRY
   } // AfterLoad


  /**
   * Fills a new record after the QappData defaults: a new GUID, today's date, KORD ID 7, a fixed
   * description, a "???" redirect placeholder, the application id and the configuration style id.
   */
  public void OnInit()
  {
      int TransCount = 0;
      int ReturnStatus = 0;
      try
      { 


		TransCount = 0;

       if (!MainFrm.DTTObj.EnterProc("7EE20CC3-3839-4CE0-B4A4-31A5068748AE", "On Init", "", 0, "Configuration"))     return ;

  

      
        MainFrm.DTTObj.AddSubProc("9AD7C44B-8F79-4BDA-8942-D7D6ED2BA8E3", "Qapp Data.On Init", "") ;
  
        // The base initialization runs first so the assignments below override any defaults
        // QappData sets for the same fields.
        super.OnInit();
	      
        MainFrm.DTTObj.AddAssign("9907AAC5-02CD-4B11-AF1F-7E5B45571EB3", "GUID (Qapp Core) := Doc ID To Guid (New Doc ID ())", "", this.getGUID()) ;
        // The GUID is derived from a freshly generated document id, so each new record gets its
        // own.
        this.setGUID(new IDVariant(GUID.DocID2GUID(MDOInit.GetNewDocID().stringValue())));
  
        MainFrm.DTTObj.AddAssignNewValue("9907AAC5-02CD-4B11-AF1F-7E5B45571EB3", "221FB9F6-CF8A-4837-9EA7-D45C1DBDDB23", this.getGUID()) ;
	      
        MainFrm.DTTObj.AddAssign("5FD4A0D9-4FD3-43A5-B62C-3996E93955A7", "DATE (Qapp Core) := Today ()", "", this.getDATE()) ;
        this.setDATE(IDL.Today());
  
        MainFrm.DTTObj.AddAssignNewValue("5FD4A0D9-4FD3-43A5-B62C-3996E93955A7", "8B36EC7F-4FFC-4C6E-A3B7-884C3502E8C3", this.getDATE()) ;
	      
        MainFrm.DTTObj.AddAssign("240FB0E7-ABFC-4BAF-A4BC-B2D888DBFFEB", "KORD ID (Qapp Core) := Personale", "", this.getKORDID()) ;
        MainFrm.DTTObj.AddToken("240FB0E7-ABFC-4BAF-A4BC-B2D888DBFFEB", "CCD7A7C7-186D-4481-9A23-3B8AD7EC7011", 589824, "Personale", new IDVariant(7L) );
        // KORD ID is set to the constant 7, which the recorded step names Personale.
        this.setKORDID(new IDVariant(7L));
  
        MainFrm.DTTObj.AddAssignNewValue("240FB0E7-ABFC-4BAF-A4BC-B2D888DBFFEB", "A9EC81E6-0486-40B3-A25E-88AA89199F7B", this.getKORDID()) ;
	      
        MainFrm.DTTObj.AddAssign("649714DE-9ABE-4A0E-9A60-FDDBEB2CD74F", "DESCRIPTION (Qapp Core) := C\"configurazione QSurvey\"", "", this.getDESCRIPTION()) ;
        this.setDESCRIPTION(new IDVariant("configurazione QSurvey"));
  
        MainFrm.DTTObj.AddAssignNewValue("649714DE-9ABE-4A0E-9A60-FDDBEB2CD74F", "73F28F49-2A07-4487-81AC-2246D810660D", this.getDESCRIPTION()) ;
	      
        MainFrm.DTTObj.AddAssign("65679F30-1104-40ED-A34E-587901894FDD", "Redirect Address := C\"???\"", "", this.getREDIREADDRES()) ;
        // The redirect address starts as the literal "???" until a real address is stored.
        // BeforeSave copies it into DETAIL as-is.
        this.setREDIREADDRES(new IDVariant("???"));
  
        MainFrm.DTTObj.AddAssignNewValue("65679F30-1104-40ED-A34E-587901894FDD", "238ECDB1-BC76-4E8B-8771-1A78D61BE73B", this.getREDIREADDRES()) ;
	      
          QappWeb  qw = null ;
      MainFrm.DTTObj.AddAssign("4EB0BF27-B9FF-40E6-B59A-438F48E227A3", "qw := Qapp Web.get Qapp Web (Qapp Core Qapp Web.Name)", "", qw) ;
        if(MainFrm.QappCoreObject.MainFrm.QAPPWEB != null)
        MainFrm.DTTObj.AddToken("4EB0BF27-B9FF-40E6-B59A-438F48E227A3", "B8097CE9-5E20-489B-83B6-111EC54FA2CF", 1376256, "Qapp Core Qapp Web.Name", MainFrm.QappCoreObject.MainFrm.QAPPWEB.getNAME() );
        // The QappWeb record is looked up by the name of the QappCore frame's current QAPPWEB. Its
        // ID then becomes this record's application id.
        qw = QappWeb.getQappWeb(MainFrm.QappCoreObject.MainFrm.QAPPWEB.getNAME(), MainFrm.QappCoreObject.MainFrm, MainFrm.QappCoreObject.IMDB);
  
        MainFrm.DTTObj.AddAssignNewValue("4EB0BF27-B9FF-40E6-B59A-438F48E227A3", "1BBC1309-5594-4AD9-A55D-370ADB49001B", qw) ;
	      
        MainFrm.DTTObj.AddAssign("09A2A6F8-DF77-4F1E-BA2F-0DBDE31B5383", "ID APPLICAZIONE (Qapp Core) := qw.ID", "", this.getIDAPPLICAZIO()) ;
        if(qw != null)
        MainFrm.DTTObj.AddToken("09A2A6F8-DF77-4F1E-BA2F-0DBDE31B5383", "1BBC1309-5594-4AD9-A55D-370ADB49001B", 1376256, "qw.ID", qw.getID() );
        this.setIDAPPLICAZIO(qw.getID());
  
        MainFrm.DTTObj.AddAssignNewValue("09A2A6F8-DF77-4F1E-BA2F-0DBDE31B5383", "20E48252-9D02-41FA-9A5B-A5D834500553", this.getIDAPPLICAZIO()) ;
	      
        MainFrm.DTTObj.AddAssign("9C3FCD86-7103-429E-B7B0-B24CA4E95EB9", "STYLE ID (Qapp Core) := CONFIGURATION", "", this.getSTYLEID()) ;
        MainFrm.DTTObj.AddToken("9C3FCD86-7103-429E-B7B0-B24CA4E95EB9", "ACBED329-4238-4041-972B-A6787A07B3B1", 589824, "CONFIGURATION", new com.progamma.IDVariant("QsurveyConfiguration") );
        // Uses the same style id that getConfiguration sets before loading.
        this.setSTYLEID(new com.progamma.IDVariant("QsurveyConfiguration"));
  
        MainFrm.DTTObj.AddAssignNewValue("9C3FCD86-7103-429E-B7B0-B24CA4E95EB9", "DC5E3DBA-9774-4B73-96E8-0F9C397F4BBA", this.getSTYLEID()) ;
	      
        MainFrm.DTTObj.ExitProc("7EE20CC3-3839-4CE0-B4A4-31A5068748AE", "On Init", "", 0, "Configuration");
  
        }
      catch (Exception _e )
      {
        MainFrm.DTTObj.AddException("7EE20CC3-3839-4CE0-B4A4-31A5068748AE", "On Init", "", _e );
        MainFrm.ErrObj.ProcError("Configuration", "OnInit", _e);
        MainFrm.DTTObj.ExitProc("7EE20CC3-3839-4CE0-B4A4-31A5068748AE", "On Init", "", 0, "Configuration");
      }
} 
}
