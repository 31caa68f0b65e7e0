package VelleNex;

import QappCore.QappCommand;
import QappCore.QappCommandParameters;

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

/**
 * Qapp command: initialize() sets up its parameters and page data. execute() loads the survey
 * whose QappData GUID arrives as the runtime Mainid, shows it in the single-page survey form and
 * keeps it in SUTOBEOPBYEC.
 */
public class ShowSurveyClifor extends QappCommand {

    private MyWebEntryPoint MainFrm;
    private IMDBObj IMDB;

    // Metadata
    private static String ClassName = null;
    public static int MAX_VARS = 0; // Maximum number of predefined local vars
    public static int BASE_VARS = 17; // Variables needed for the document
    public static int BASE_COLLS = 0; // Number of collections in the document
    private static DOMDObj MDOShowSurveyClifor;

    // To initialize IMDB Mappings (if any)
    public static void ImdbInit(IMDBObj IMDB) {
    }

    // Constructors
    public ShowSurveyClifor() {
    }

    public ShowSurveyClifor(MyWebEntryPoint w, IMDBObj imdb) {
        if (w != null)
            SetMainFrm(w, imdb);
    }

    @Override
    public void SetMainFrm(Object mainfrm, Object imdb) {
        // Only a non-null imdb whose DBSize is larger than the current one counts as a change. A
        // null, smaller or same-size imdb leaves the existing one in place.
        boolean IMDBChanged = imdb != null && (IMDB == null || ((IMDBObj)imdb).DBSize() > IMDB.DBSize());
        if (MainFrm == null || IMDBChanged) {
            // Set main frame if necessary
            if (MainFrm == null) MainFrm = (MyWebEntryPoint)mainfrm;
            IMDB = (IMDBObj)imdb;

            // Intialize Vars if necessary: automatically computes MetaData if
            // necessary
            if (aVars == null) {
                // 0 + 17 = 17 slots, matching BaseProps = 17 in the metadata. The array is
                // allocated and initialized only on the first bind.
                aVars = new IDVariant[MAX_VARS + BASE_VARS];
                MyMDOInit.Initialize(this);
            }

            // Set MainFrm for each linked collection
            DOMDObj MD = GetMD();
            // Collection indexes are 1-based. With SetNumColl(0) this loop never runs.
            for (int i = 1; i <= MD.GetNumColl(); i++) {
                IDCollection c = GetCollByIndex(i);
                c.set_MainFrm(MainFrm);
                c.set_imdb(imdb);
            }
            // The base command is bound to the core object's frame and IMDB, not to the arguments
            // passed in.
            mainfrm = MainFrm.QappCoreObject.MainFrm;
            imdb = MainFrm.QappCoreObject.IMDB;
            super.SetMainFrm(mainfrm, imdb);
        }
    }
    
    public Object GetMainFrm() {
        return MainFrm;
    }

    public IDDocHelper GetDocHelper() {
        if (MainFrm != null)
            return MainFrm.DocHelper;
        return null;
    }

    public Object GetIMDB() {
        return IMDB;
    }

    public void RefreshUI() {
        if (MainFrm != null)
            MainFrm.set_RefreshUI(true);
    }

    public LinkedList GetModifiedList() {
        if (MainFrm != null)
            return MainFrm.DOModifiedList;
        return null;
    }

    public HashMap GetSchemaCache() {
        if (MainFrm != null)
            return MainFrm.SchemaCache;
        return null;
    }

    @Override
    public IDConnection GetDBObj(boolean Open) {
        return super.GetDBObj(Open);
    }

    /**
     * Built lazily once and shared by every instance. Synchronized so concurrent first callers get
     * the same object.
     */
    public static synchronized DOMDObj GetDOMD_ShowSurveyClifor() {
        if (MDOShowSurveyClifor != null) return MDOShowSurveyClifor;
        
        MDOShowSurveyClifor = new DOMDObj();
        MDOShowSurveyClifor.ObjTag = "ShowSurveyClifor";
        MDOShowSurveyClifor.ObjGUID = "D104DA3C-306D-43F0-A6F3-4C903ABEC788";
        MDOShowSurveyClifor.UIName = "Show Survey Clifor";
        MDOShowSurveyClifor.Services = 0;
        MDOShowSurveyClifor.BaseProps = 17;
        MDOShowSurveyClifor.BaseOtherProps = 2;
        MDOShowSurveyClifor.BaseColls = 0;
        try {
            MDOShowSurveyClifor.BaseMD = QappCore.MyMDOInit.GetMetaData("QappCommand");
        } catch (Exception e) {
            // BaseMD stays null if the parent metadata is not available
        }
        // This class declares no properties, other properties or collections of its own beyond
        // those counted in the Base fields.
        MDOShowSurveyClifor.SetNumProp(0);
        MDOShowSurveyClifor.SetNumOtherProp(0);
        MDOShowSurveyClifor.SetNumColl(0);
        return MDOShowSurveyClifor;
    }

    @Override
    public DOMDObj GetMD() {
        // InitMetadata runs on every call against the current main frame, even though the metadata
        // object itself is cached.
        DOMDObj md = GetDOMD_ShowSurveyClifor();
        IOTConnector.InitMetadata(GetMainFrm(), md);
        return md;
    }

    /**
     * Logs the failure and returns null instead of throwing, so callers must handle null.
     */
    public DOMDObj GetMD(String ClassName) {
        try {
            return MyMDOInit.GetMetaData(ClassName);
        }
        catch (Exception e) {
            System.err.println("[ShowSurveyClifor.GetMD] Exception while computing MetaData: " + e);
            return null;
        }
    }

    /**
     * The class factory is tried first, and the main frame only when it returns null. Any
     * exception is logged and yields null.
     */
    public IDDocument CreateDocument(String ClassName) {
        try {
            IDDocument d = MyMDOInit.CreateDocument(ClassName);
            if (d == null && MainFrm != null)
                d = MainFrm.CreateDocument(ClassName);
            d.SetMainFrm(MainFrm, IMDB);
            return d;
        }
        catch (Exception e) {
            System.err.println("[ShowSurveyClifor.CreateDocument] Exception while creating document: " + e);
            return null;
        }
    }
 
    @Override
    public void InitDefaults() {
        super.InitDefaults();
    }

    @Override
    public void Init() throws Exception {
        // Defaults are set before MDOInit.Init so initialization starts from them.
        InitDefaults();
        MDOInit.Init(this);
    }

    @Override
    public void SetPropByIndex(int Idx, IDVariant NewValue) {
        super.SetPropByIndex(Idx, NewValue);
    }

    @Override
    public Object GetOtherPropByIndex(int Idx) {
        return super.GetOtherPropByIndex(Idx);
    }

    @Override
    public void SetOtherPropByIndex(int Idx, Object NewValue) {
        super.SetOtherPropByIndex(Idx, NewValue);
    }

    @Override
    public IDCollection GetCollByIndex(int Idx) {
        return super.GetCollByIndex(Idx);
    }

    @Override
    public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias, LinkedList ColAssignment) {
        super.GetMasterQuery(SqlText, MasterTableAlias, ColAssignment);
    }

    @Override
    public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc) {
        String[] SqlText = new String[6];
        if (SqlText[0] == null) {
            super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);
            return;
        }

        StringBuffer SQL = new StringBuffer();
        for (int i = 0; i < 6; i++) {
            if (SqlText[i] != null) {
                SQL.append(SqlText[i]);
                if (i == 2) { // we have to add the proper where clause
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

    public void InternalValidate(int Reason, IDVariant bError) {
        MDOInit.InternalValidate(this, Reason, bError);
    }

    @Override
    public String GetDBExpr(int PropIdx) {
        return super.GetDBExpr(PropIdx);
    }



    // Class factory

    /**
     * Instantiates a new Qapp Command
     * 
     * @return the newly instantiated Qapp Command
     */
    public static ShowSurveyClifor CreateShowSurveyClifor() {
        return CreateShowSurveyClifor(null, null);
    }

    /**
     * Instantiates a new Qapp Command with the passed main frame and imdb
     * object
     * 
     * @param mainfrm
     *            the passed main frame
     * @param imdb
     *            the passed imdb object
     * @return the newly instantiated Qapp Command
     */
    public static ShowSurveyClifor CreateShowSurveyClifor(Object mainfrm, Object imdb) {
        return CreateShowSurveyClifor(mainfrm, imdb, null);
    }
    
    /**
     * Instantiates a new Qapp Command with the passed main frame and imdb
     * object
     * 
     * @param mainfrm
     *            the passed main frame
     * @param imdb
     *            the passed imdb object
     * @param mainfrmCF
     *            the main frame used by the class factory when mainfrm is null
     * @return the newly instantiated Qapp Command
     */
    public static ShowSurveyClifor CreateShowSurveyClifor(Object mainfrm, Object imdb, Object mainfrmCF) {
        // With no ClassName set, the class is constructed directly. Otherwise creation goes
        // through the application so a derived class registered with SetClassName is returned.
        // Null comes back when both mainfrm and mainfrmCF are null, or when the component is
        // missing.
        ShowSurveyClifor newobj = null;
        if (ClassName == null)
            newobj = new ShowSurveyClifor((MyWebEntryPoint) mainfrm, (IMDBObj) imdb);
        else {
            if (mainfrm == null)
                mainfrm = mainfrmCF;
            if (mainfrm != null) {
                IWebEntryPoint app = ((IWebEntryPoint)mainfrm).GetApplication();
                // The last dot splits the namespace from the class. For example "A.B.Cls" gives
                // component namespace "A.B" and class "Cls".
                if (ClassName.lastIndexOf('.') == -1) {
                    newobj = (ShowSurveyClifor) app.CreateDocument(ClassName);
                } else {
                    String CompNameSpace = ClassName.substring(0, ClassName.lastIndexOf('.'));
                    WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
                    if (cmp != null)
                        newobj = (ShowSurveyClifor) cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.')+1));
                    else {
                        // A missing component is only recorded as a message, and the factory then
                        // returns null.
                        app.getDTTObj().AddMsg(1, "", 191, "CreateShowSurveyClifor", "Can't find component " + CompNameSpace + " while handling ShowSurveyClifor class factory");
                        app.getDTTObj().AddParameter("", "", "ClassName", ClassName);
                    }
                }
            }
        }
        return newobj;
    }

    // Use this method to set a derived class name when instantiating with the
    // class factory
    public synchronized static void SetClassName(String cn) {
        ClassName = cn;
    }


    // Sets the passed property concept
    public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept) {
        DOMDObj MD = GetDOMD_ShowSurveyClifor();
        DOMDProp MPR;
        MPR = MD.GetProp(PropIdx.intValue());
        // The property metadata is static and shared by all instances, so writes to it are locked
        // on the property object.
        synchronized (MPR) {
            MPR.Concept = Concept.stringValue();
        }
    }

    // Event raised from the framework when a document must be visualized (by
    // means of WebForm)
    public WebForm Show(int OpenAs) {
        DOMDObj MD = GetMD();
        IDVariant ClassName = new IDVariant(MD.FormName);
        OnShow(ClassName);
        // An empty form name, possibly left empty by OnShow, means no form is opened and null is
        // returned.
        if (ClassName.stringValue().length() > 0)
            return WebForm.NewInstance((WebEntryPoint) GetMainFrm(), (IMDBObj) GetIMDB(), ClassName.stringValue(),
                    OpenAs, this);
        else
            return null;
    }

    // Used to check the passed object is an instance of this class
    public static boolean IsMyInstance(Object obj) {
        return obj instanceof ShowSurveyClifor;
    }

    // Gets the Class name of this class
    public static String GetClassName(boolean FullName) {
        // The short form strips the package plus the dot. "VelleNex.ShowSurveyClifor"
        // becomes "ShowSurveyClifor".
        if (FullName)
            return ShowSurveyClifor.class.getName();
        else if (Glb.ClassWithPackage(ShowSurveyClifor.class))
            return ShowSurveyClifor.class.getName().substring(ShowSurveyClifor.class.getPackage().getName().length() + 1);
        else
            return ShowSurveyClifor.class.getName();
    }

    // Events

    // Called when the document is created by the application database
    @Override
    public void OnInit() {
        // call parent event
        super.OnInit();
    }

    // Called when the document is duplicated
    @Override
    public void OnDuplicate(IDDocument SourceDocument) {
        // call parent event
        super.OnDuplicate(SourceDocument);
    }

    // Called when the document needs the value of a field given the field name
    @Override
    public void OnGetNamedPropertyValue(IDVariant PropertyName, IDVariant PropertyValue) {
        super.OnGetNamedPropertyValue(PropertyName, PropertyValue);
    }


// Qapp Commands
    
  public int initialize() 
  {
    StringBuffer SQL = new StringBuffer();
    int TransCount;
    int ReturnStatus;
  
    TransCount = 0;  // initializes Transaction Counter

    ReturnStatus = 0;
    try
    {
      TransCount = 0;
      
      // Tracing Support
      if(!MainFrm.DTTObj.EnterProc("4FC1B998-A660-44A0-B321-C22D2F288B16", "initialize", "", 3, "Show Survey Clifor")) 
        return 0; // Proc Take Over

      
        // Generated Code
        
        {
            QappCommandParameters v_QCP = null;
            
            // qcp := new ();
            {
              MainFrm.DTTObj.AddAssign("3A4CD407-AFAE-4AAC-9F8C-4EE8ECD0C35E", "qcp := new ()", "", v_QCP);
              // The parameters are tied to the core object's frame and IMDB, the same pair the
              // base command is bound to.
              v_QCP = new QappCommandParameters(MainFrm.QappCoreObject.MainFrm, MainFrm.QappCoreObject.IMDB);
              MainFrm.DTTObj.AddAssignNewValue("3A4CD407-AFAE-4AAC-9F8C-4EE8ECD0C35E", "93F50D05-2CAA-43E7-A32A-162C1BD15623", v_QCP);
            } 
            // qcp . Destination := Riga di Collegamenti ;
            {
              MainFrm.DTTObj.AddAssign("82093C57-73A0-448A-9B38-31E869B038BC", "qcp.Destination := Riga di Collegamenti", "", v_QCP.getDESTINATION());
              MainFrm.DTTObj.AddToken("82093C57-73A0-448A-9B38-31E869B038BC", "98B6266F-A716-4B38-992D-74DA3327C2B7", 589824, "Riga di Collegamenti", new IDVariant("RC"));
              v_QCP.setDESTINATION(new IDVariant("RC"));
              MainFrm.DTTObj.AddAssignNewValue("82093C57-73A0-448A-9B38-31E869B038BC", "93F50D05-2CAA-43E7-A32A-162C1BD15623", v_QCP.getDESTINATION());
            } 
            // qcp . add Style Id ( Qsurvey Submitted ) ;
            {
              MainFrm.DTTObj.AddSubProc("6D567C73-A2F1-43D2-9BF8-4922724932F4", "qcp.add Style Id", "");
              v_QCP.addStyleId(new IDVariant("QsurveySubmitted")); 
            } 
            // qcp . Browser := true ;
            {
              MainFrm.DTTObj.AddAssign("1646C5DD-2481-4567-B5B7-0E07C6EE2E12", "qcp.Browser := true", "", v_QCP.getBROWSER());
              // Boolean true is represented as -1.
              MainFrm.DTTObj.AddToken("1646C5DD-2481-4567-B5B7-0E07C6EE2E12", "78B75DA3-DBDF-11D4-900E-726096000000", 589824, "true", new IDVariant(-1L));
              v_QCP.setBROWSER(new IDVariant(-1L));
              MainFrm.DTTObj.AddAssignNewValue("1646C5DD-2481-4567-B5B7-0E07C6EE2E12", "93F50D05-2CAA-43E7-A32A-162C1BD15623", v_QCP.getBROWSER());
            } 
            // qapp Command . Set Data ( qcp , Open Page , Visualizza , # Null , main.png , # Null , None , 1 , # Null , true ) ;
            {
              MainFrm.DTTObj.AddSubProc("1E4AA000-9616-48BE-938C-0D9A05AC6352", "Qapp Command.Set Data", "");
              // Arguments follow the generated comment above. 5 stands for Open Page, "" for
              // #Null, "N" for None and -1 for true.
              super.SetData(v_QCP, new IDVariant(5L), new IDVariant("Visualizza"), new IDVariant(""), new IDVariant("main.png"), new IDVariant(""), new IDVariant("N"), new IDVariant(1L), new IDVariant(""), new IDVariant(-1L));
            } 
        }

      
      // Tracing Support
      MainFrm.DTTObj.ExitProc("4FC1B998-A660-44A0-B321-C22D2F288B16", "initialize", "", 3, "Show Survey Clifor");

      // Returns 0 on success. On any exception the error handler runs, ExitProc is still traced
      // and -1 is returned, so exceptions never propagate to the caller.
      return ReturnStatus;
    }
    catch(Exception ex)
    {
       // Tracing Support
       MainFrm.DTTObj.AddException("4FC1B998-A660-44A0-B321-C22D2F288B16", "initialize", "", ex);
      
      // standard error handler
      MainFrm.ErrObj.ProcError("ShowSurveyClifor", "initialize", ex);
      
      // Tracing Support
      MainFrm.DTTObj.ExitProc("4FC1B998-A660-44A0-B321-C22D2F288B16", "initialize", "", 3, "Show Survey Clifor");

      return -1;
    }
  }

  public int execute() 
  {
    StringBuffer SQL = new StringBuffer();
    int TransCount;
    int ReturnStatus;
  
    TransCount = 0;  // initializes Transaction Counter

    ReturnStatus = 0;
    try
    {
      TransCount = 0;
      
      // Tracing Support
      if(!MainFrm.DTTObj.EnterProc("1A4F2966-9D5E-4FAE-9336-91713D97A898", "execute", "", 3, "Show Survey Clifor")) 
        return 0; // Proc Take Over

      
        // Generated Code
        
        {
            IDVariant v_QAPPDATAID = null;
            Survey S = null;
            
            // Qapp Data ID := Runtime Parameters . Mainid ;
            {
              MainFrm.DTTObj.AddAssign("E30D46CA-F255-4101-A7C8-9A1016ED82F9", "Qapp Data ID := Runtime Parameters.Mainid", "", v_QAPPDATAID);
              if(super.RUNTIMPARAME != null) {
                MainFrm.DTTObj.AddToken("E30D46CA-F255-4101-A7C8-9A1016ED82F9", "13438371-FA49-4E28-9251-5E9208F43A90", 1376256, "Runtime Parameters.Mainid", super.RUNTIMPARAME.getMAINID());
              } 

              // Mainid carries the QappData GUID used to load the survey below.
              v_QAPPDATAID = super.RUNTIMPARAME.getMAINID();
              MainFrm.DTTObj.AddAssignNewValue("E30D46CA-F255-4101-A7C8-9A1016ED82F9", "61974B42-BC24-49B5-B253-62E84D25747F", v_QAPPDATAID);
            } 
            // s := Survey . load From Qapp Data GUID ( Qapp Data ID ) ;
            {
              MainFrm.DTTObj.AddAssign("FDF05C86-12DE-4741-9079-8141E5CC73FE", "s := Survey.load From Qapp Data GUID (Qapp Data ID)", "", S);
              MainFrm.DTTObj.AddToken("FDF05C86-12DE-4741-9079-8141E5CC73FE", "61974B42-BC24-49B5-B253-62E84D25747F", 1376256, "Qapp Data ID", v_QAPPDATAID);
              S = Survey.loadFromQappDataGUID(v_QAPPDATAID, MainFrm, IMDB);
              MainFrm.DTTObj.AddAssignNewValue("FDF05C86-12DE-4741-9079-8141E5CC73FE", "09A5ADE4-E5BF-44E2-A9CF-2488CC411CA8", S);
            } 
            // Survey Single Page . Show Form ( S ) ;
            {
              // The form is fetched with index 0 and shown with -1 (true) as its second argument.
              MainFrm.DTTObj.AddSubProc("5FB759DB-3D2C-4425-99CA-1AFCC8F0A197", "Survey Single Page.Show Form", "");
              ((SurveySinglePage)MainFrm.GetForm(MyGlb.FRM_SURVSINGPAGE, 0)).ShowForm(S, new IDVariant(-1L));
            } 
            // Qsurvey Classes Survey To Be Open By Execute Command := s ;
            {
              MainFrm.DTTObj.AddAssign("AA80D86E-12D4-41B3-A7D9-4B80C541F055", "Qsurvey Classes Survey To Be Open By Execute Command := s", "", MainFrm.MainFrm.SUTOBEOPBYEC);
              MainFrm.DTTObj.AddToken("AA80D86E-12D4-41B3-A7D9-4B80C541F055", "09A5ADE4-E5BF-44E2-A9CF-2488CC411CA8", 1376256, "s", S);
              // The survey is stored only after the form has been shown. If ShowForm throws, the
              // previous value is kept.
              MainFrm.MainFrm.SUTOBEOPBYEC = S;
              MainFrm.DTTObj.AddAssignNewValue("AA80D86E-12D4-41B3-A7D9-4B80C541F055", "0C5CEBDC-7C9F-4A54-A2AD-0FF633C70933", MainFrm.MainFrm.SUTOBEOPBYEC);
            } 
        }

      
      // Tracing Support
      MainFrm.DTTObj.ExitProc("1A4F2966-9D5E-4FAE-9336-91713D97A898", "execute", "", 3, "Show Survey Clifor");

      return ReturnStatus;
    }
    catch(Exception ex)
    {
       // Tracing Support
       MainFrm.DTTObj.AddException("1A4F2966-9D5E-4FAE-9336-91713D97A898", "execute", "", ex);
      
      // standard error handler
      MainFrm.ErrObj.ProcError("ShowSurveyClifor", "execute", ex);
      
      // Tracing Support
      MainFrm.DTTObj.ExitProc("1A4F2966-9D5E-4FAE-9336-91713D97A898", "execute", "", 3, "Show Survey Clifor");

      // As in initialize(), failures are reported through ErrObj and signalled only by -1.
      return -1;
    }
  }
    
}
