/*
 * Defines a command that, once run, loads a survey identified by the runtime parameters' main ID
 * and opens it in the single-page survey form. The object is first bound to a web entry point and
 * in-memory database through SetMainFrm, which the constructor and the CreateShowSurveyPersonale
 * factory call. The bound MainFrm then supplies the document helper, modified list, schema cache,
 * trace object and forms used by the later methods. initialize fills a QappCommandParameters
 * object and hands it, with fixed values, to the inherited SetData, while execute does the survey
 * lookup and display. Metadata is built once per class and shared by all instances.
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

/**
 * A QappCommand whose own property, other-property and collection counts are set to zero in its
 * metadata, so the index-based accessors below pass straight to the base class.
 */
public class ShowSurveyPersonale extends QappCommand 
{
    /**
     * Set only on the first SetMainFrm call that finds it null; later calls keep the first entry
     * point even when a different one is passed.
     */
    private MyWebEntryPoint MainFrm;
    /**
     * Replaced whenever SetMainFrm receives a database with a larger DBSize than the current one.
     */
    private IMDBObj IMDB;
    /**
     * Null selects the standard path in the factory; a non-null value set through SetClassName
     * makes the factory build the named class through the application instead.
     */
    private static String ClassName = null;

    /**
     * BASE_VARS matches the BaseProps count of 17 in the metadata, and MAX_VARS + BASE_VARS sizes
     * the aVars array, here 0 + 17 = 17 entries.
     */
    public static int MAX_VARS = 0, BASE_VARS = 17, BASE_COLLS = 0;

    public static void ImdbInit(IMDBObj IMDB)
    {
    }

    // Constructor
    public ShowSurveyPersonale()
    {
    }

    /**
     * A null entry point skips binding, leaving MainFrm and IMDB null until SetMainFrm is called.
     */
    public ShowSurveyPersonale(MyWebEntryPoint w, IMDBObj imdb)
    {
        if (w != null)
            SetMainFrm(w, imdb);
    }

    // Si appoggia sull'istanza corrente del contesto (WebApplication)

    public void SetMainFrm(Object mainfrm, Object imdb)
    {
        boolean IMDBChanged;
        
        // Example: with the current IMDB at DBSize 10, a new one of 12 counts as changed and one
        // of 8 does not; a null imdb never counts as a change.
        IMDBChanged = (imdb != null && (IMDB == null || ((IMDBObj) imdb).DBSize() > IMDB.DBSize()));
        // If MainFrm is already set and the database did not grow, the whole call does nothing.
        if (MainFrm == null || IMDBChanged)
        {
            if (MainFrm == null)
                MainFrm = (MyWebEntryPoint) mainfrm;

            IMDB = (IMDBObj) imdb;

            // The variable array and the MyMDOInit setup run once per object, on the first
            // binding.
            if (aVars == null)
            {
                aVars = new IDVariant[MAX_VARS + BASE_VARS];

                MyMDOInit.Initialize(this);
            }

            DOMDObj MD = GetMD();
            // Collection indexes are 1-based, running up to GetNumColl inclusive; each collection
            // is pointed at this object's entry point and at the passed database.
            for (int i = 1; i <= MD.GetNumColl(); i++)
            {
                IDCollection c = GetCollByIndex(i);

                c.set_MainFrm(MainFrm);
                c.set_imdb(imdb);
            }
        
            // The base class is bound to the QappCoreObject's own frame and database, not to the
            // arguments received, so those arguments are overwritten here before the super call.
            mainfrm = MainFrm.QappCoreObject.MainFrm;
            imdb = MainFrm.QappCoreObject.IMDB;
            super.SetMainFrm(mainfrm,imdb);
            
        }
    }

    // Funzioni di comodo per tutti i fogli.

    public Object GetMainFrm()
    {
        return MainFrm;
    }

    /**
     * This accessor and the ones for the modified list and schema cache return null while no entry
     * point is bound.
     */
    public IDDocHelper GetDocHelper()
    {
        if (MainFrm != null)
            return MainFrm.DocHelper;
        else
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

    public LinkedList GetModifiedList()
    {
        if (MainFrm != null)
            return MainFrm.DOModifiedList;
        else
            return null;
    }

    public HashMap GetSchemaCache()
    {
        if (MainFrm != null)
            return MainFrm.SchemaCache;
        else
            return null;
    }

	public IDConnection GetDBObj(boolean Open)
	{
	    return super.GetDBObj(Open);
	}
    
    // Oggetto MetaDati

	private static DOMDObj MDOShowSurveyPersonale = null;

    /**
     * Lazily builds one metadata object shared by all instances; being synchronized, concurrent
     * first calls build it only once, and later calls return the cached object.
     */
    public static synchronized DOMDObj GetDOMD_ShowSurveyPersonale()
    {
    	if (MDOShowSurveyPersonale != null)
    		return MDOShowSurveyPersonale;

        MDOShowSurveyPersonale = new DOMDObj();
        MDOShowSurveyPersonale.ObjTag = "ShowSurveyPersonale";
        
        MDOShowSurveyPersonale.ObjGUID = "FBB6C6C2-8A22-44A7-8553-FF3C674CE041";

        MDOShowSurveyPersonale.UIName = "Show Survey Personale";
            

        MDOShowSurveyPersonale.Services = 0;	
        MDOShowSurveyPersonale.BaseProps = 17;
    	MDOShowSurveyPersonale.BaseOtherProps = 2;
    	MDOShowSurveyPersonale.BaseColls = 0;
        try
        {
	        // Links to the QappCommand metadata as the base; if that lookup throws, BaseMD stays
	        // unset and the build continues.
	        MDOShowSurveyPersonale.BaseMD = QappCore.MyMDOInit.GetMetaData("QappCommand");
        }
        catch(Exception e)
        {
        }

        MDOShowSurveyPersonale.SetNumProp(0);

        MDOShowSurveyPersonale.SetNumOtherProp(0);            

        MDOShowSurveyPersonale.SetNumColl(0);
        

        return MDOShowSurveyPersonale;
    }     

    public DOMDObj GetMD()
    {
        DOMDObj md = GetDOMD_ShowSurveyPersonale();
        // On each call, IOTConnector initialises the shared metadata for the current entry point
        // before it is returned.
        IOTConnector.InitMetadata(GetMainFrm(), md);
        return md;
    }   
    
    public DOMDObj GetMD(String ClassName)	
	{		
		try		
		{			
			// Looks up the metadata of any class by name; on failure it prints the exception to
			// standard error and returns null.
			return MyMDOInit.GetMetaData(ClassName);		
		}		
		catch(Exception e) 		
		{			
			System.err.println("[ShowSurveyPersonale.GetMD] Exception while computing MetaData: " + e);			
			return null;		
		}	
	}	    

	public IDDocument CreateDocument(String ClassName)
    {
	    try
		{
	    	// MyMDOInit is tried first, and the entry point only when that yields null; the new
	    	// document is then bound to this object's MainFrm and IMDB, and any exception is
	    	// printed and null returned.
	    	IDDocument d = MyMDOInit.CreateDocument(ClassName);
	    	if (d == null && MainFrm != null)
	    		d = MainFrm.CreateDocument(ClassName);
	    	d.SetMainFrm(MainFrm, IMDB);
	    	return d;
		}
		catch (Exception e) 
		{
			System.err.println("[ShowSurveyPersonale.CreateDocument] Exception while creating document: " + e);
			return null;
		}
    }

    public void InitDefaults()
    {
        super.InitDefaults();
    }
    
    public void Init() throws Exception
    {
        // Defaults are applied before MDOInit.Init runs.
        InitDefaults();

        MDOInit.Init(this);
    }

	public void SetPropByIndex(int Idx, IDVariant NewValue)
    {
		super.SetPropByIndex(Idx, NewValue);
    }

	public Object GetOtherPropByIndex(int Idx)
    {
		return super.GetOtherPropByIndex(Idx);
    }

	public void SetOtherPropByIndex(int Idx, Object NewValue)
    {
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

	public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc)
    {
        String[] SqlText = new String[6];

    	if (SqlText[0] == null)
        {
        	super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);
            return;
        }
        
        StringBuffer SQL = new StringBuffer();
        
        for (int i = 0; i<6; i++)
        {
            if (SqlText[i] != null)
            {
                SQL.append(SqlText[i]);

                // Permette al doc dummy di inserire nella WHERE (terzo elemento dell'array SqlText)
                // una clausola custom
                if (i == 2)
                {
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
        }
        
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


    
    // Class Factory
    
    public static ShowSurveyPersonale CreateShowSurveyPersonale()
    {
        // With no frame or database, the standard path leaves the new object unbound, while the
        // custom path builds nothing and returns null.
        return CreateShowSurveyPersonale(null,null);
    }

    public static ShowSurveyPersonale CreateShowSurveyPersonale(Object mainfrm, Object imdb)
    {
    	return CreateShowSurveyPersonale(mainfrm,imdb,null);
    }

    /**
     * mainfrmCF is used only in the custom path, and only when mainfrm is null.
     */
    public static ShowSurveyPersonale CreateShowSurveyPersonale(Object mainfrm, Object imdb, Object mainfrmCF)
    {
        ShowSurveyPersonale newobj = null;

        if (ClassName == null)  // Situazione standard (ClassName non impostato)
            newobj = new ShowSurveyPersonale((MyWebEntryPoint) mainfrm, (IMDBObj) imdb);
        else    // Situazione di WebApplication custom (ClassName del tipo della custom webapplication)
        {
        	if (mainfrm == null)
            	mainfrm = mainfrmCF;
            
            if (mainfrm != null)
            {
                IWebEntryPoint app = ((IWebEntryPoint)mainfrm).GetApplication(); // Recupera la custom web application tramite il framework
                // Example: ClassName "Comp.ShowX" has a dot, so the namespace "Comp" is resolved
                // and "ShowX" is created inside it; a name without a dot is created by the
                // application itself.
                if (ClassName.lastIndexOf('.') == -1) // Appartiene all' EntryComp generale
                    newobj = (ShowSurveyPersonale) app.CreateDocument(ClassName);
                else
                {
                    // prende il namespace del componente (fino all'ultimo punto)
                    String CompNameSpace = ClassName.substring(0, ClassName.lastIndexOf('.'));
                    // richiede al fw la webentrypoint del namespace
	                WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
	                if (cmp!=null)
	                	// istanzia la classe conmponente presente nel namespace
	                    newobj = (ShowSurveyPersonale) cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.') + 1));
	                else
	                {
	                    // log
	                    app.getDTTObj().AddMsg(1, 
	                                       "", 
	                                       191, 
	                                       "CreateShowSurveyPersonale",
	                                       "Can't find component " + CompNameSpace + " while handling ShowSurveyPersonale class factory");
	                    // When the component is missing, the message and the class name go to the
	                    // trace object, and the factory returns null.
	                    app.getDTTObj().AddParameter("", "","ClassName",ClassName);
	                }
                }
            }
        }
        
        return newobj;
    }

    public synchronized static void SetClassName(String cn)
    {
    	// Because ClassName is static, this affects every later factory call in the process.
    	ClassName = cn;
    }
    
    public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept)
    {
        DOMDObj MD = GetDOMD_ShowSurveyPersonale();
        // PropIdx selects the property in the shared metadata, so the new concept is seen by all
        // instances; the lock is held on that property object.
        DOMDProp MPR = MD.GetProp(PropIdx.intValue());
        synchronized(MPR)
        {
            MPR.Concept = Concept.stringValue();
        }
    }
    
    // Show Form
    
    public WebForm Show(int OpenAs)
    {
        DOMDObj MD = GetMD();
        
        // OnShow receives the metadata's form name and may change it; an empty result means no
        // form is opened and null is returned.
        IDVariant ClassName = new IDVariant(MD.FormName);
    
        OnShow(ClassName);

        if (ClassName.stringValue().length()>0)
        	return WebForm.NewInstance((WebEntryPoint)GetMainFrm(),(IMDBObj)GetIMDB(), ClassName.stringValue(), OpenAs, this);
        	
        return null;
    }

    public static boolean IsMyInstance(Object obj)
    {
        return obj instanceof ShowSurveyPersonale;
    }

    /**
     * With FullName true, the fully qualified name is returned whatever Glb.ClassWithPackage says.
     */
    public static String GetClassName(boolean FullName)
    {
        // Example: when Glb.ClassWithPackage returns true, "VelleNex.ShowSurveyPersonale"
        // loses its package and dot and becomes "ShowSurveyPersonale".
        return FullName ? ShowSurveyPersonale.class.getName() :
               Glb.ClassWithPackage(ShowSurveyPersonale.class) ? ShowSurveyPersonale.class.getName().substring(ShowSurveyPersonale.class.getPackage().getName().length() +1) : 
               							ShowSurveyPersonale.class.getName();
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
		super.OnGetNamedPropertyValue(PropertyName, PropertyValue);
    }

    // Metodi custom

    

    public int initialize()
    {
        int TransCount = 0, ReturnStatus = 0;

        try
        {
        
 TransCount=0;

 // If EnterProc returns false, the method returns 0 at once without building the parameters.
 if (!(MainFrm.DTTObj.EnterProc(

 "3F4E395F-0B23-4DAD-9910-26D55113F052", 
 "initialize", 
 "", 
 3, 
 "Show Survey Personale"))) return ReturnStatus;

QappCommandParameters v_QCP= null;


// Each DTTObj call records the step in the trace object; the real work is done by the plain
// assignments and calls between them.
MainFrm.DTTObj.AddAssign("13B872BC-C7D6-4486-8365-DD8801D418F0", "qcp := new ()", "", v_QCP);


// The parameters are bound to the QappCoreObject's frame and database, the same pair handed to the
// base class in SetMainFrm.
v_QCP= new QappCommandParameters(MainFrm.QappCoreObject.MainFrm, MainFrm.QappCoreObject.IMDB);


MainFrm.DTTObj.AddAssignNewValue("13B872BC-C7D6-4486-8365-DD8801D418F0", "F61AAF82-FED2-4472-B993-D2A519044F49", v_QCP); 


MainFrm.DTTObj.AddAssign("1D06C8B7-2A17-4BED-B365-287EBFB1B2A4", "qcp.Destination := Riga di Collegamenti", "", v_QCP.getDESTINATION());

MainFrm.DTTObj.AddToken("1D06C8B7-2A17-4BED-B365-287EBFB1B2A4", "98B6266F-A716-4B38-992D-74DA3327C2B7", 589824, "Riga di Collegamenti", new IDVariant("RC"));


v_QCP.setDESTINATION(new IDVariant("RC")); 


MainFrm.DTTObj.AddAssignNewValue("1D06C8B7-2A17-4BED-B365-287EBFB1B2A4", "F61AAF82-FED2-4472-B993-D2A519044F49", v_QCP.getDESTINATION()); 


MainFrm.DTTObj.AddSubProc("9D1D0737-68D2-475E-B3CE-D15379EB0023", "qcp.add Style Id", "");


v_QCP.addStyleId(new IDVariant("QsurveySubmitted")); 


MainFrm.DTTObj.AddAssign("70CE78DD-86D8-41DA-9416-6F33F80E109F", "qcp.Browser := true", "", v_QCP.getBROWSER());

MainFrm.DTTObj.AddToken("70CE78DD-86D8-41DA-9416-6F33F80E109F", "78B75DA3-DBDF-11D4-900E-726096000000", 589824, "true", new IDVariant(-1L));


// -1 is the value the trace records under the token "true".
v_QCP.setBROWSER(new IDVariant(-1L)); 


MainFrm.DTTObj.AddAssignNewValue("70CE78DD-86D8-41DA-9416-6F33F80E109F", "F61AAF82-FED2-4472-B993-D2A519044F49", v_QCP.getBROWSER()); 


MainFrm.DTTObj.AddSubProc("1B76D333-29F7-410B-A512-D1BDE6DA1887", "Qapp Command.Set Data", "");


// The filled parameters and these fixed values are passed to the base class's SetData; the exit is
// traced and 0 is returned.
super.SetData(v_QCP,new IDVariant(7L),new IDVariant("Visualizza"),new IDVariant("Show"),new IDVariant("main.png"),new IDVariant("main.png"),new IDVariant("N"),new IDVariant(1L),new IDVariant(""),new IDVariant(-1L));
 MainFrm.DTTObj.ExitProc(

 "3F4E395F-0B23-4DAD-9910-26D55113F052", 
 "initialize", 
 "", 
 3, 
 "Show Survey Personale");  return ReturnStatus;

        }
                catch (Exception _e)
         {
         // Any exception is recorded in the trace and passed to ErrObj, the procedure exit is
         // still traced, and -1 is returned instead of 0.
         MainFrm.DTTObj.AddException(

 "3F4E395F-0B23-4DAD-9910-26D55113F052", 
 "initialize", 
 "", 
 _e);
         MainFrm.ErrObj.ProcError("ShowSurveyPersonale", "initialize",_e);
 MainFrm.DTTObj.ExitProc(

 "3F4E395F-0B23-4DAD-9910-26D55113F052", 
 "initialize", 
 "", 
 3, 
 "Show Survey Personale"); return -1; }

    }



    public int execute()
    {
        int TransCount = 0, ReturnStatus = 0;

        try
        {
        
 TransCount=0;

 // As in initialize, a false result from EnterProc returns 0 without loading or showing anything.
 if (!(MainFrm.DTTObj.EnterProc(

 "DE1D2E4B-B797-4909-9357-227842AAEF8A", 
 "execute", 
 "", 
 3, 
 "Show Survey Personale"))) return ReturnStatus;

com.progamma.IDVariant v_QAPPDATAID= null;


MainFrm.DTTObj.AddAssign("94B4C8DA-5945-437F-9A71-4036B3C17CE5", "Qapp Data ID := Runtime Parameters.Mainid", "", v_QAPPDATAID);

if (super.RUNTIMPARAME!= null)
 MainFrm.DTTObj.AddToken("94B4C8DA-5945-437F-9A71-4036B3C17CE5", "13438371-FA49-4E28-9251-5E9208F43A90", 1376256, "Runtime Parameters.Mainid", super.RUNTIMPARAME.getMAINID());


// The ID comes from the base class's runtime parameters.
v_QAPPDATAID=super.RUNTIMPARAME.getMAINID();


MainFrm.DTTObj.AddAssignNewValue("94B4C8DA-5945-437F-9A71-4036B3C17CE5", "8CF4702F-2F97-4CCE-B4B8-19FA6ED5DD81", v_QAPPDATAID); 

 
Survey S= null;


MainFrm.DTTObj.AddAssign("249A68E9-8F4F-45FB-BE04-C70BCAD4B26C", "s := Survey.load From Qapp Data GUID (Qapp Data ID)", "", S);

MainFrm.DTTObj.AddToken("249A68E9-8F4F-45FB-BE04-C70BCAD4B26C", "8CF4702F-2F97-4CCE-B4B8-19FA6ED5DD81", 1376256, "Qapp Data ID", v_QAPPDATAID);


// The survey is loaded by its data GUID, using this object's entry point and database.
S=Survey.loadFromQappDataGUID(v_QAPPDATAID,MainFrm,IMDB); 


MainFrm.DTTObj.AddAssignNewValue("249A68E9-8F4F-45FB-BE04-C70BCAD4B26C", "08BC71A3-9941-40DA-A908-82816FA0F5A2", S); 


// The survey form is fetched from MainFrm by its constant with index 0, and ShowForm is given the
// loaded survey and -1.
MainFrm.DTTObj.AddSubProc("4629A36B-7484-4816-9CC5-E77D764029A6", "Survey Single Page.Show Form", "");


((SurveySinglePage)this.MainFrm.GetForm(MyGlb.FRM_SURVSINGPAGE,0)).ShowForm(S,new IDVariant(-1L));


MainFrm.DTTObj.AddAssign("932B5790-936F-4FAE-9FA0-A6950D890306", "Qsurvey Classes Survey To Be Open By Execute Command := s", "", MainFrm.MainFrm.SUTOBEOPBYEC);

MainFrm.DTTObj.AddToken("932B5790-936F-4FAE-9FA0-A6950D890306", "08BC71A3-9941-40DA-A908-82816FA0F5A2", 1376256, "s", S);


// The loaded survey is also stored in SUTOBEOPBYEC on MainFrm.MainFrm, so it stays reachable from
// the entry point after this method returns.
MainFrm.MainFrm.SUTOBEOPBYEC=S; 


MainFrm.DTTObj.AddAssignNewValue("932B5790-936F-4FAE-9FA0-A6950D890306", "0C5CEBDC-7C9F-4A54-A2AD-0FF633C70933", MainFrm.MainFrm.SUTOBEOPBYEC); 

 MainFrm.DTTObj.ExitProc(

 "DE1D2E4B-B797-4909-9357-227842AAEF8A", 
 "execute", 
 "", 
 3, 
 "Show Survey Personale");  return ReturnStatus;

        }
                catch (Exception _e)
         {
         // Failures follow the same path as in initialize: they are traced and passed to ErrObj,
         // and -1 is returned.
         MainFrm.DTTObj.AddException(

 "DE1D2E4B-B797-4909-9357-227842AAEF8A", 
 "execute", 
 "", 
 _e);
         MainFrm.ErrObj.ProcError("ShowSurveyPersonale", "execute",_e);
 MainFrm.DTTObj.ExitProc(

 "DE1D2E4B-B797-4909-9357-227842AAEF8A", 
 "execute", 
 "", 
 3, 
 "Show Survey Personale"); return -1; }

    }

}
