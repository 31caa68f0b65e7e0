/*
 * A command that, when executed, loads a Survey using the MAINID of its runtime parameters, shows
 * it in the single-page survey form and stores it on the frame's MainFrm. SetMainFrm binds it to a
 * web frame and an in-memory database, allocates its 17 variant slots and initializes it once, and
 * then passes the QappCoreObject's frame and database to the QappCommand base. Metadata lives in
 * one static object that is built on first use and shared. Instances come from the constructors or
 * from factory methods that switch to another class name once SetClassName has set one. initialize
 * fills a QappCommandParameters and passes it to SetData, while execute shows the survey; both
 * report each step through DTTObj calls and return 0, or -1 after an exception.
 */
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

public class ShowSurveyPrivato extends QappCommand
{
    
    /**
     * Set by the first SetMainFrm call and kept by later ones; until it is set, GetDocHelper,
     * GetModifiedList and GetSchemaCache return null and RefreshUI does nothing.
     */
    private MyWebEntryPoint MainFrm = null;
    /**
     * Replaced whenever SetMainFrm receives a non-null database and either none is held or the new
     * one reports a larger DBSize.
     */
    private IMDBObj IMDB = null;
    
    /**
     * When non-null, the factory methods build instances through the application or a component
     * under this name instead of calling the constructor.
     */
    private static String ClassName = null;
    
    /**
     * The variant array is sized MAX_VARS+BASE_VARS, that is 0+17=17 slots, which matches the 17
     * BaseProps declared in the metadata.
     */
    public static int MAX_VARS = 0;
    public static int BASE_VARS = 17;
    public static int BASE_COLLS = 0;
    
    /**
     * Shared by every instance, so a change made to it, as SetPropertyConcept does, is seen by all
     * of them.
     */
    private static DOMDObj MDOShowSurveyPrivato = null;
    
    public static void ImdbInit(IMDBObj IMDB)
    {
    }
    
    public ShowSurveyPrivato()
    {
        super();
    }
        
    /**
     * With a null frame nothing is bound, so the variant array and MyMDOInit initialization wait
     * for a later SetMainFrm call.
     */
    public ShowSurveyPrivato(MyWebEntryPoint w,IMDBObj imdb)
    {
        super();
        if (w!=null) SetMainFrm(w,imdb);
    } 
    
    public void SetMainFrm(Object mainfrm,Object imdb)
    {
        // For example, if the held database has DBSize 10, a new one of size 12 causes a rebind,
        // while one of size 8 or a null argument leaves the binding unchanged.
        boolean IMDBChanged = imdb!=null && (IMDB==null || ((IMDBObj)imdb).DBSize()>IMDB.DBSize());
        if (MainFrm==null || IMDBChanged)
        {
            // The frame is taken only when none is held, so a rebind swaps the database but keeps
            // the original frame.
            if (MainFrm==null) MainFrm = (MyWebEntryPoint) mainfrm;
            IMDB = (IMDBObj) imdb;
            // Allocation and MyMDOInit.Initialize happen only once, on the first bind, so later
            // rebinds keep the existing values.
            if (aVars==null)
            {   // Prima inizializzazione
                aVars = new IDVariant[MAX_VARS+BASE_VARS];
                MyMDOInit.Initialize(this);
            }
            DOMDObj MD = GetMD();
            // Collections are indexed from 1 to GetNumColl inclusive, and each one gets the held
            // frame and the database argument as passed.
            for (int i=1;i<=MD.GetNumColl ();i++)
            {
                IDCollection c = GetCollByIndex(i);
                c.set_MainFrm(MainFrm);
                c.set_imdb(imdb);
            }
            // The base is bound to the QappCoreObject's frame and IMDB rather than to the
            // arguments, so MainFrm must be non-null here; a first call with a null frame throws
            // at this point.
            mainfrm=MainFrm.QappCoreObject.MainFrm;
            imdb=MainFrm.QappCoreObject.IMDB;
            super.SetMainFrm(mainfrm, imdb);
        }
    }
    
    public Object GetMainFrm()
    {
        return MainFrm;
    }
    
    public IDDocHelper GetDocHelper()
    {
        if (MainFrm!=null) return MainFrm.DocHelper;
        return null;
    }
    
    public Object GetIMDB()
    {
        return IMDB;
    }
    
    public void RefreshUI()
    {
        if (MainFrm!=null) MainFrm.set_RefreshUI(true);
    }
    
    public LinkedList GetModifiedList()
    {
        if (MainFrm!=null) return MainFrm.DOModifiedList;
        return null;
    }
    
    public HashMap GetSchemaCache()
    {
        if (MainFrm!=null) return MainFrm.SchemaCache;
        return null;
    }
    
    public IDConnection GetDBObj(boolean Open)
    {
        return super.GetDBObj(Open);
    }
    
    /**
     * Synchronized so that concurrent first calls build only one object; every later call returns
     * the cached one.
     */
    public synchronized static DOMDObj GetDOMD_ShowSurveyPrivato()
    {
        if (MDOShowSurveyPrivato!=null) return MDOShowSurveyPrivato;
        MDOShowSurveyPrivato = new DOMDObj();
        MDOShowSurveyPrivato.ObjTag = "ShowSurveyPrivato";
        MDOShowSurveyPrivato.ObjGUID = "40C9821B-DB01-438A-AE6E-513436D5D30A";
        MDOShowSurveyPrivato.UIName = "Show Survey Privato";
        MDOShowSurveyPrivato.Services = 0;
        MDOShowSurveyPrivato.BaseProps = 17;
        MDOShowSurveyPrivato.BaseOtherProps = 2;
        MDOShowSurveyPrivato.BaseColls = 0;
        try
        {
            // If the base lookup fails, the exception is ignored and BaseMD keeps whatever the
            // constructor left in it.
            MDOShowSurveyPrivato.BaseMD = QappCore.MyMDOInit.GetMetaData("QappCommand");
        }
        catch (Exception E)
        {
        }
        // Own counts are zero, so all 17 properties and 2 other properties come from the
        // QappCommand base.
        MDOShowSurveyPrivato.SetNumProp(0);
        MDOShowSurveyPrivato.SetNumOtherProp(0);
        MDOShowSurveyPrivato.SetNumColl(0);
        return MDOShowSurveyPrivato;
    }
    
    public DOMDObj GetMD()
    {
        DOMDObj MD = GetDOMD_ShowSurveyPrivato();
        // InitMetadata runs on every call, using the current frame, against the same shared cached
        // object.
        IOTConnector.InitMetadata(GetMainFrm(),MD);
        return MD;
    }
    
    /**
     * The lookup goes through MyMDOInit by name; if it fails, the error is logged and null is
     * returned.
     */
    public DOMDObj GetMD(String ClassName)
    {
        try
        {
            return MyMDOInit.GetMetaData(ClassName);
        }
        catch (Exception E)
        {
            System.err.println("[ShowSurveyPrivato.GetMD] Exception while computing MetaData: "+E);
        }
        return null;
    }
    
    public IDDocument CreateDocument(String ClassName)
    {
        IDDocument d;
        try
        {
            // The local factory is tried first and the frame's factory only when that yields null;
            // any exception during creation or binding is logged and the method returns null.
            d = MyMDOInit.CreateDocument(ClassName);
            if (d==null && MainFrm!=null)
            {
               d = MainFrm.CreateDocument(ClassName);
            }
            // The document is bound to this command's frame and database before it is returned.
            d.SetMainFrm(MainFrm,IMDB);
            return d;
        }
        catch (Exception E)
        {
            System.err.println("[ShowSurveyPrivato.CreateDocument] Exception while creating document: "+E);
        }
        return null;
    }
    
    public void InitDefaults()
    {
        super.InitDefaults();
    }
    
    /**
     * Defaults are set before MDOInit.Init so that the initializer runs on a fully defaulted
     * object.
     */
    public void Init() throws Exception
    {
        InitDefaults();
        MDOInit.Init(this);
    }
    
    public void SetPropByIndex(int Idx,IDVariant NewValue)
    {
        super.SetPropByIndex(Idx,NewValue);
    }
    
    public Object GetOtherPropByIndex(int Idx)
    {
        return super.GetOtherPropByIndex(Idx);
    }
    
    public void SetOtherPropByIndex(int Idx,Object NewValue)
    {
        super.SetOtherPropByIndex(Idx,NewValue);
    }
    
    public IDCollection GetCollByIndex(int Idx)
    {
        return super.GetCollByIndex(Idx);
    }
    
    public void GetMasterQuery(String[] SqlText,IDVariant MasterTableAlias,LinkedList ColAssignment)
    {
        super.GetMasterQuery(SqlText,MasterTableAlias,ColAssignment);
    }
    
    public void GetValueSource(IDVariant SQLStmt,LinkedList ColAssignment,IDCollection Coll,IDDocument DummyDoc)
    {
        String[] SqlText = new String[6];
        if (SqlText[0]==null)
        {
            super.GetValueSource(SQLStmt,ColAssignment,Coll,DummyDoc);
            return;
        }
        StringBuffer SQL = new StringBuffer();
        for (int i=0;i<=5;i++)
        {
            if (SqlText[i]!=null)
            {
                SQL.append(SqlText[i]);
                if (i==2)
                {
                    IDVariant AddWC = new IDVariant();
                    DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()),new IDVariant(2L),AddWC);
                    if (AddWC.stringValue().length()>0)
                    {
                        if (SqlText[i].length()==0) SQL.append(" where "); else SQL.append(" and ");
                        SQL.append(AddWC);
                    }
                }
            }
        }
        SQLStmt.set(new IDVariant(SQL.toString()));
    }
    
    public void InternalValidate(int Reason,IDVariant bError)
    {
        MDOInit.InternalValidate(this,Reason,bError);
    }
    
    public String GetDBExpr(int PropIdx)
    {
        return super.GetDBExpr(PropIdx);
    }
    
    public static ShowSurveyPrivato CreateShowSurveyPrivato()
    {
        return CreateShowSurveyPrivato(null, null);
    }
    
    public static ShowSurveyPrivato CreateShowSurveyPrivato(Object mainfrm, Object imdb)
    {
        return CreateShowSurveyPrivato( mainfrm, imdb, null);
    }
    
    public static ShowSurveyPrivato CreateShowSurveyPrivato(Object mainfrm, Object imdb, Object mainfrmCF)
    {
        ShowSurveyPrivato newobj = null;
        // With no override name, the constructor is called directly, and the arguments are cast to
        // the frame and database types.
        if ( ClassName == null )
            newobj = new ShowSurveyPrivato( (MyWebEntryPoint) mainfrm, (IMDBObj) imdb);
        else
        {
            // mainfrmCF is used only when mainfrm is null; if both are null while an override name
            // is set, the method returns null.
            if(mainfrm==null)
             mainfrm=mainfrmCF;
              
            if ( mainfrm != null )
            {
                IWebEntryPoint app = ((IWebEntryPoint)mainfrm).GetApplication();
                // An undotted name goes to the application; for a dotted name the split is at the
                // last dot, so "Comp.Sub.Doc" gives namespace "Comp.Sub" and document "Doc".
                if (ClassName.lastIndexOf('.') == -1)
                {
                    newobj = (ShowSurveyPrivato) app.CreateDocument( ClassName );
                }
                else
                {  // class name qualified by component namespace
                    String CompNameSpace = ClassName.substring(0, ClassName.lastIndexOf('.') );
                    WebEntryPoint cmp = app.GetCompFromNameSpace( CompNameSpace );
                    if ( cmp != null )
                        newobj = (ShowSurveyPrivato) cmp.CreateDocument( ClassName.substring(ClassName.lastIndexOf('.') + 1 ) );
                    else
                    {
                        // When no component matches, the failure and the class name are reported
                        // and null is returned.
                        app.getDTTObj().AddMsg( 1, "",191,"CreateShowSurveyPrivato", 
                        "Can't find component "+CompNameSpace+" while handling ShowSurveyPrivato class factory" );
                        app.getDTTObj().AddParameter( "", "", "ClassName", ClassName);
                    }
                }
            }
        }
        return newobj;
    }
    
    /**
     * Affects every later factory call in the process, not only one instance.
     */
    public synchronized static void SetClassName(String cn)
    {
        ClassName = cn;
    }
    
    public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept)
    {
        DOMDObj MD = GetDOMD_ShowSurveyPrivato();
        DOMDProp MPR = MD.GetProp(PropIdx.intValue());
        // The lock is on the property object, so writes to different properties do not block each
        // other.
        synchronized(MPR)
        {
            MPR.Concept = Concept.stringValue();
        }
    }
    
    public WebForm Show( int OpenAs )
    {
        DOMDObj MD = GetMD();
        // OnShow may replace the form name; if it ends up empty, no form is opened and null is
        // returned.
        IDVariant ClassName = new IDVariant( MD.FormName );
        OnShow(ClassName);
        if (ClassName.stringValue().length() > 0)
        {
            return WebForm.NewInstance( (WebEntryPoint)GetMainFrm() , (IMDBObj) GetIMDB() , ClassName.stringValue(), OpenAs , this);
        }
        else
        return null;
    }
    
    public static boolean IsMyInstance(Object obj)
    {
      return obj instanceof ShowSurveyPrivato;
    }
    
    public static String GetClassName(boolean FullName)
    {
        // The short name drops the package prefix and its dot, but only when Glb.ClassWithPackage
        // reports one. For example, "VelleNex.ShowSurveyPrivato" becomes
        // "ShowSurveyPrivato".
        return (FullName)?ShowSurveyPrivato.class.getName():
                         (Glb.ClassWithPackage(ShowSurveyPrivato.class)? ShowSurveyPrivato.class.getName().substring( ShowSurveyPrivato.class.getPackage().getName().length()+1 ):ShowSurveyPrivato.class.getName());
    }
    
    public void OnInit()
    {
        super.OnInit();
    }
    
    public void OnDuplicate(IDDocument SourceDocument)
    {
        super.OnDuplicate(SourceDocument);
    }
    
    public void OnGetNamedPropertyValue(IDVariant PropertyName, IDVariant PropertyValue)
    {
        super.OnGetNamedPropertyValue(PropertyName,PropertyValue);
    }
        
      
      public int initialize()
      {
          int TransCount = 0;
          int ReturnStatus = 0;
          
          try
          {
              TransCount = 0;
              // When EnterProc returns false, the method returns 0 without building any parameters
              // or calling SetData.
              if( !MainFrm.DTTObj.EnterProc
              ("3B635C5F-57E8-42B7-9607-11366D85FAB8",
                      "initialize",""
                      , 3
                      ,"Show Survey Privato"))
              {
                  return 0;
              }
              QappCommandParameters v_QCP = null;
              MainFrm.DTTObj.AddAssign("18CCBF30-2783-41CD-92D2-E853CC131D5A"
              , "qcp := new ()","",v_QCP);
              // The parameters are bound to the QappCoreObject's frame and database rather than to
              // this command's own.
              v_QCP = new QappCommandParameters(MainFrm.QappCoreObject.MainFrm,MainFrm.QappCoreObject.IMDB);
              MainFrm.DTTObj.AddAssignNewValue("18CCBF30-2783-41CD-92D2-E853CC131D5A"
              , "4728392E-1446-46A7-9B07-80DB5657E6F5",v_QCP);
              MainFrm.DTTObj.AddAssign("2D68B7C3-3F62-4EF4-B576-EEDF7EB1C6F5"
              , "qcp.Destination := Riga di Collegamenti","",v_QCP.getDESTINATION());
              MainFrm.DTTObj.AddToken("2D68B7C3-3F62-4EF4-B576-EEDF7EB1C6F5"
              ,"98B6266F-A716-4B38-992D-74DA3327C2B7"
              , 589824
              , "Riga di Collegamenti"
              , new IDVariant("RC"));
              // The destination is set to "RC", the value reported with the token "Riga di
              // Collegamenti" just above.
              v_QCP.setDESTINATION(new IDVariant("RC"));
              MainFrm.DTTObj.AddAssignNewValue("2D68B7C3-3F62-4EF4-B576-EEDF7EB1C6F5"
              , "4728392E-1446-46A7-9B07-80DB5657E6F5",v_QCP.getDESTINATION());
              MainFrm.DTTObj.AddSubProc("7F1EAF32-0AAC-47F2-B84F-45485EA15D8C"
              , "qcp.add Style Id","");
              v_QCP.addStyleId(new IDVariant("QsurveySubmitted"));
              MainFrm.DTTObj.AddAssign("DDEBD675-E260-4353-9B06-C5A8C118809B"
              , "qcp.Browser := true","",v_QCP.getBROWSER());
              MainFrm.DTTObj.AddToken("DDEBD675-E260-4353-9B06-C5A8C118809B"
              ,"78B75DA3-DBDF-11D4-900E-726096000000"
              , 589824
              , "true"
              , new IDVariant(-1L));
              // -1 is the value reported with the token "true", so this sets the browser flag to
              // true.
              v_QCP.setBROWSER(new IDVariant(-1L));
              MainFrm.DTTObj.AddAssignNewValue("DDEBD675-E260-4353-9B06-C5A8C118809B"
              , "4728392E-1446-46A7-9B07-80DB5657E6F5",v_QCP.getBROWSER());
              MainFrm.DTTObj.AddSubProc("9F8AD160-23C6-47C9-A9EF-0941F2065C93"
              , "Qapp Command.Set Data","");
              // SetData runs only after the destination, style id and browser flag are all set, so
              // the base receives the parameters fully filled.
              super.SetData(v_QCP,new IDVariant(46L),new IDVariant("Visualizza"),new IDVariant("Show"),new IDVariant("main.png"),new IDVariant("main.png"),new IDVariant("N"),new IDVariant(1L),new IDVariant(""),new IDVariant(-1L));
              MainFrm.DTTObj.ExitProc("3B635C5F-57E8-42B7-9607-11366D85FAB8",
                      "initialize","",3,"Show Survey Privato");
              return 0;
          }
          catch(Exception e)
          {
              // On any exception, the error is reported and passed to ErrObj, and the exit is
              // recorded before -1 is returned.
              MainFrm.DTTObj.AddException("3B635C5F-57E8-42B7-9607-11366D85FAB8","initialize","", e);
              MainFrm.ErrObj.ProcError("ShowSurveyPrivato", "initialize", e);
              MainFrm.DTTObj.ExitProc("3B635C5F-57E8-42B7-9607-11366D85FAB8",
                      "initialize","",3,"Show Survey Privato");
              return -1;
          }
      }
      
      public int execute()
      {
          int TransCount = 0;
          int ReturnStatus = 0;
          
          try
          {
              TransCount = 0;
              if( !MainFrm.DTTObj.EnterProc
              ("88122B8B-3C78-4582-AF75-F567DE54EC32",
                      "execute",""
                      , 3
                      ,"Show Survey Privato"))
              {
                  return 0;
              }
              
              IDVariant v_QAPPDATAID = null;
              MainFrm.DTTObj.AddAssign("C5831D48-7913-4BC2-8465-6C7E38825106"
              , "Qapp Data ID := Runtime Parameters.Mainid","",v_QAPPDATAID);
              if( super.RUNTIMPARAME != null)
              MainFrm.DTTObj.AddToken("C5831D48-7913-4BC2-8465-6C7E38825106"
              ,"13438371-FA49-4E28-9251-5E9208F43A90"
              , 1376256
              , "Runtime Parameters.Mainid"
              , super.RUNTIMPARAME.getMAINID());
              // The MAINID of the runtime parameters is used below as the GUID key for loading the
              // survey.
              v_QAPPDATAID = super.RUNTIMPARAME.getMAINID();
              MainFrm.DTTObj.AddAssignNewValue("C5831D48-7913-4BC2-8465-6C7E38825106"
              , "7F0188A0-FABF-4E43-84D3-35FC46FBC331",v_QAPPDATAID);
              Survey S = null;
              MainFrm.DTTObj.AddAssign("79582E8D-B810-4E92-B8BE-15106D31DB6C"
              , "s := Survey.load From Qapp Data GUID (Qapp Data ID)","",S);
              MainFrm.DTTObj.AddToken("79582E8D-B810-4E92-B8BE-15106D31DB6C"
              ,"7F0188A0-FABF-4E43-84D3-35FC46FBC331"
              , 1376256
              , "Qapp Data ID"
              , v_QAPPDATAID);
              // Loads the survey with the same frame and database this command is bound to.
              S = Survey.loadFromQappDataGUID(v_QAPPDATAID,MainFrm,IMDB);
              MainFrm.DTTObj.AddAssignNewValue("79582E8D-B810-4E92-B8BE-15106D31DB6C"
              , "590FD19A-511C-4C4E-9B28-F58362770855",S);
              // Form FRM_SURVSINGPAGE with index 0 is fetched from the frame and cast to
              // SurveySinglePage, and its ShowForm receives the loaded survey and -1.
              MainFrm.DTTObj.AddSubProc("10D2A67A-F389-456F-BB61-6508647A86E8"
              , "Survey Single Page.Show Form","");
              ((SurveySinglePage)MainFrm.GetForm(MyGlb.FRM_SURVSINGPAGE,0)).ShowForm(S,new IDVariant(-1L));
              MainFrm.DTTObj.AddAssign("754FE080-A36A-4FFE-A15A-0AFB19F5C6DB"
              , "Qsurvey Classes Survey To Be Open By Execute Command := s","",MainFrm.MainFrm.SUTOBEOPBYEC);
              MainFrm.DTTObj.AddToken("754FE080-A36A-4FFE-A15A-0AFB19F5C6DB"
              ,"590FD19A-511C-4C4E-9B28-F58362770855"
              , 1376256
              , "s"
              , S);
              // The survey is stored on MainFrm.MainFrm only after the form has been shown, so if
              // ShowForm throws, SUTOBEOPBYEC is left unchanged.
              MainFrm.MainFrm.SUTOBEOPBYEC = S;
              MainFrm.DTTObj.AddAssignNewValue("754FE080-A36A-4FFE-A15A-0AFB19F5C6DB"
              , "0C5CEBDC-7C9F-4A54-A2AD-0FF633C70933",MainFrm.MainFrm.SUTOBEOPBYEC);
              MainFrm.DTTObj.ExitProc("88122B8B-3C78-4582-AF75-F567DE54EC32",
                      "execute","",3,"Show Survey Privato");
              return 0;
          }
          catch(Exception e)
          {
              // As in initialize, an exception anywhere in the body is reported and passed to
              // ErrObj, and the method returns -1.
              MainFrm.DTTObj.AddException("88122B8B-3C78-4582-AF75-F567DE54EC32","execute","", e);
              MainFrm.ErrObj.ProcError("ShowSurveyPrivato", "execute", e);
              MainFrm.DTTObj.ExitProc("88122B8B-3C78-4582-AF75-F567DE54EC32",
                      "execute","",3,"Show Survey Privato");
              return -1;
          }
      }
  }
