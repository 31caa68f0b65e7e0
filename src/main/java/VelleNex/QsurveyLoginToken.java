/*
 * Defines a login-token document type that extends the QappCore LoginToken without adding
 * properties or collections of its own, plus a static helper that builds a survey or kiosk link.
 * SetMainFrm binds an instance to a web entry point and IMDB, allocates its value array once, then
 * passes the QappCore component's own entry point and IMDB to the base class. Most accessors read
 * from that bound MainFrm and return null before binding. Metadata is built once into a static
 * DOMDObj shared by every instance and chained to the base LoginToken metadata. Static factories
 * create instances directly, or through the application or a namespaced component once
 * SetClassName has set a name.
 */
package VelleNex;

import NESToolbox.OSHandler;

import QappCore.LoginToken;

import com.progamma.IDConnection;
import com.progamma.IDL;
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

public class QsurveyLoginToken extends LoginToken
{
	public static void ImdbInit(IMDBObj IMDB)
	{
	   // Nothing to do yet. Place code here to add any custom meta data to IMDB
    }
    /**
     * Entry point this token is bound to; set on the first SetMainFrm call and never replaced
     * afterwards.
     */
    private MyWebEntryPoint MainFrm;
    /**
     * In-memory database object; unlike MainFrm it is replaced whenever SetMainFrm receives one
     * with a larger DBSize.
     */
    private IMDBObj         IMDB;
    /**
     * Class name used by the factory methods; while null they call the constructor directly,
     * otherwise creation goes through the application or a component.
     */
    private static String ClassName = null;
    
    /**
     * Together with BASE_VARS this sets the length of aVars: 0 + 5 gives five slots, matching the
     * BaseProps count set in the metadata.
     */
    public static int MAX_VARS = 0;
    public static int BASE_VARS = 5;
        public static int BASE_COLLS = 0;


    /**
     * Leaves MainFrm, IMDB and aVars null, so the object stays unbound until SetMainFrm is called.
     */
    public QsurveyLoginToken() { }
    public QsurveyLoginToken(MyWebEntryPoint w, IMDBObj imdb)
    {
        // A null entry point skips binding entirely, even when imdb is given.
        if (w != null)
        {
            SetMainFrm(w, imdb); // Initialize app objects
        }
    }
    /* (non-Javadoc)
     * @see QappCore.LoginToken#SetMainFrm(java.lang.Object, java.lang.Object)
     */
    public void SetMainFrm(Object mainfrm, Object imdb)
    {
        // A rebind is needed when a non-null imdb arrives and either none is held yet or the new
        // one reports a larger DBSize; a smaller or equal one is ignored.
        boolean IMDBChanged = imdb != null && (IMDB == null || (((IMDBObj)imdb).DBSize() > IMDB.DBSize()));
        if (MainFrm == null || IMDBChanged)
        {
            // The first entry point wins: later calls can refresh IMDB but keep the original
            // MainFrm.
            if (MainFrm == null)
            {
                MainFrm = (MyWebEntryPoint)mainfrm;
            }
            IMDB = (IMDBObj)imdb;
            // The value array is allocated and initialized only once, so rebinding to a larger
            // IMDB keeps the current property values.
            if (aVars == null)
            {
                aVars = new IDVariant[MAX_VARS + BASE_VARS];          
                MyMDOInit.Initialize(this);        
            }
        	DOMDObj MD = GetMD();       
        	// Collections are addressed with 1-based indices, so the loop runs from 1 through
        	// GetNumColl inclusive; each collection gets the caller's imdb argument, not the
        	// component's.
        	for(int i = 1; i <= MD.GetNumColl(); i++)
        	{
        		IDCollection c = this.GetCollByIndex(i);            
        		c.set_MainFrm(MainFrm);
        		c.set_imdb(imdb);
        	}
        	// The base class is bound to the QappCore component's own MainFrm and IMDB rather than
        	// to this application's objects, so this reassignment must come after the collections
        	// are bound.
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
     * Returns null while unbound; the same holds for GetModifiedList and GetSchemaCache below,
     * which read their lists from MainFrm.
     */
    public IDDocHelper GetDocHelper()
    {
        if(MainFrm != null)
        {
            return MainFrm.DocHelper;
        }
        else
        {
            return null;
        }
    }
    public Object GetIMDB()
    {
        return IMDB;
    }
    /**
     * Only sets a flag on the bound entry point; before binding the call does nothing.
     */
    public void RefreshUI()
    {
        if(MainFrm != null)
        {
            MainFrm.set_RefreshUI(true);
        }
    }
    public LinkedList GetModifiedList()
    {
        if(MainFrm != null)
        {
            return MainFrm.DOModifiedList;
        }
        else
        {
            return null;
        }
    }
    public HashMap GetSchemaCache()
    {
        if(MainFrm != null)
        {
            return MainFrm.SchemaCache;
        }
        else
        {
            return null;
        }
    }
    public IDConnection GetDBObj(boolean Open)
    {
       return super.GetDBObj(Open);
    }
    private static DOMDObj MDOQsurveyLoginToken;
    /**
     * Builds the metadata lazily on first call and caches it in a static field; synchronized so
     * concurrent first calls do not build two objects.
     */
    public static synchronized DOMDObj GetDOMD_QsurveyLoginToken()
    {
        if (MDOQsurveyLoginToken != null)
        {
            return MDOQsurveyLoginToken;
        }
        MDOQsurveyLoginToken = new DOMDObj();
        MDOQsurveyLoginToken.ObjTag = "QsurveyLoginToken";
        MDOQsurveyLoginToken.ObjGUID = "D7B53710-9A9E-4996-8F92-26FEFA28A8C9";
        MDOQsurveyLoginToken.UIName = "Qsurvey Login Token";
        MDOQsurveyLoginToken.Services = 0;
        // Five base properties, zero other properties and zero base collections come from the
        // parent LoginToken, which is why this class declares none of its own below.
        MDOQsurveyLoginToken.BaseProps = 5;
        MDOQsurveyLoginToken.BaseOtherProps = 0;
        MDOQsurveyLoginToken.BaseColls = 0;
        try
        {
        	// If the parent metadata lookup throws, the exception is swallowed and BaseMD stays
        	// unset, while the rest of the metadata is still built and cached.
        	MDOQsurveyLoginToken.BaseMD = QappCore.MyMDOInit.GetMetaData("LoginToken");
        }
        catch(Exception e)
        {
        	
        }
        //Init the Properties
        MDOQsurveyLoginToken.SetNumProp(0);
        //Init the OtherProperties
        MDOQsurveyLoginToken.SetNumOtherProp(0);
        //Init the collections
        MDOQsurveyLoginToken.SetNumColl(0);
        return MDOQsurveyLoginToken;
    }
    public DOMDObj GetMD()
    {
        // The shared static metadata is passed to IOTConnector.InitMetadata with the current
        // MainFrm on every call, so all instances work on the same object.
        DOMDObj md = GetDOMD_QsurveyLoginToken();
        IOTConnector.InitMetadata(GetMainFrm(), md);
        return md;
    }
    public DOMDObj GetMD(String ClassName)
    {
    	try
    	{
    		// Looks up metadata for any class name through this application's MyMDOInit; any
    		// exception is printed and null is returned.
    		return MyMDOInit.GetMetaData(ClassName);
    	}
    	catch(Exception e)
    	{
    		System.err.println("[QsurveyLoginToken.GetMD] Exception while computing MetaData: " + e);
    		return null;
    	}
    }
    public IDDocument CreateDocument(String ClassName) 
    {
        try
        {
            // The application's own MyMDOInit gets the first try; MainFrm's CreateDocument is used
            // only when that returns null and the token is bound.
            IDDocument d = MyMDOInit.CreateDocument(ClassName);
            if(d == null && MainFrm != null)
            {
                d = MainFrm.CreateDocument(ClassName);
            }
            // The new document is bound to this token's MainFrm and IMDB; an exception here or in
            // either factory is printed and the method returns null.
            d.SetMainFrm(MainFrm, IMDB);
            return d;
        }
        catch(Exception e)
        {
            System.err.println("[QsurveyLoginToken.CreateDocument] Exception while creating document: " + e);
            return null;
        }
    }
    public void InitDefaults()
    {
        super.InitDefaults();
    }
    /**
     * InitDefaults runs before MDOInit.Init, so the values it sets are in place when the
     * initializer runs.
     */
    public void Init() throws java.lang.Exception
    {
        
        InitDefaults();
        MDOInit.Init(this);
    }
    public void SetPropByIndex(int Idx,IDVariant NewValue)
    {
    	super.SetPropByIndex(Idx, NewValue);
    }
    public Object GetOtherPropByIndex(int Idx)
    {
    	return super.GetOtherPropByIndex(Idx);
    }
    public void SetOtherPropByIndex(int Idx,Object NewValue)
    {
    	super.SetOtherPropByIndex(Idx, NewValue);
    }
    public IDCollection GetCollByIndex(int Idx)
    {
    	return super.GetCollByIndex(Idx);
    }
   	public void GetMasterQuery(String[] SqlText,IDVariant MasterTableAlias,LinkedList ColAssignment)
	{
   		super.GetMasterQuery(SqlText, MasterTableAlias, ColAssignment);
    }
    @SuppressWarnings("null")
    public void GetValueSource(IDVariant SQLStmt,LinkedList ColAssignment,IDCollection Coll,IDDocument DummyDoc)
    {
        String[] SqlText = new String[6];
        if(SqlText[0] == null)
        {
            // The request is handed to the base LoginToken, which builds the value-source query.
            super.GetValueSource(SQLStmt,ColAssignment,Coll,DummyDoc);
        }
        else
        {
            StringBuffer SQL = new StringBuffer();
            for(int i = 0; i < SqlText.length; i++)
            {
                if(SqlText[i] != null)
                {
                    SQL.append(SqlText[i]);           
                    if(i == 2)
                    {
                        IDVariant AddWC = new IDVariant();
                        //After adjusting the WHERE clause, notify the DummyDoc
                        DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()),new IDVariant(2L),AddWC);
                        if(AddWC.stringValue().length() > 0)
                        {
                            if(SqlText[i].length() == 0)
                            {
                                SQL.append(" where ");
                            }
                            else
                            {
                                SQL.append(" and ");
                            }
                            SQL.append(AddWC);
                        }
                    }
                }
            }
            SQLStmt.set(new IDVariant(SQL.toString()));
        }
    }
    public void InternalValidate(int Reason, IDVariant bError)
    { 
        // Validation is handed to MDOInit with this document, the reason code and the error flag
        // it may set.
        MDOInit.InternalValidate(this,Reason, bError);
        
    }
    public String GetDBExpr(int PropIdx)
    {
        return super.GetDBExpr(PropIdx);
    }
    
    
    /*
     * Factory methods; when a class name has been set via SetClassName
     * the object is created through the application or the matching component.
     */
    
     public static QsurveyLoginToken CreateQsurveyLoginToken()
    {
        return CreateQsurveyLoginToken(null, null);
    }
    public static QsurveyLoginToken CreateQsurveyLoginToken(Object mainfrm, Object imdb)
    {
        return CreateQsurveyLoginToken(mainfrm, imdb, null);
    }
    /**
     * mainfrmCF is used only when a class name is set and mainfrm is null.
     */
    public static QsurveyLoginToken CreateQsurveyLoginToken(Object mainfrm, Object imdb, Object mainfrmCF)
    {
        QsurveyLoginToken newobj = null;
        if (ClassName == null)
        {
            // With no class name set, mainfrm must be a MyWebEntryPoint or null; any other type
            // makes this cast throw ClassCastException.
            newobj = new QsurveyLoginToken((MyWebEntryPoint)mainfrm, (IMDBObj) imdb);
        }
        else
        {
            // If both mainfrm and mainfrmCF are null while a class name is set, no object is
            // created and null is returned.
            if (mainfrm == null) mainfrm = mainfrmCF;
            if (mainfrm != null)
            {
                IWebEntryPoint app = ((IWebEntryPoint)mainfrm).GetApplication();
                if (ClassName.lastIndexOf('.') == -1)
                {
                    // No component prefix: let the application create it
                    newobj = (QsurveyLoginToken)app.CreateDocument(ClassName);
                }
                else 
                {
                    // The name is split at its last dot: for "Comp.Sub.Token" the namespace is
                    // "Comp.Sub" and the component is asked for "Token".
                    String CompNameSpace = ClassName.substring(0, ClassName.lastIndexOf('.'));
                    WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
                    if (cmp != null)
                    {
                        // Found a component matching the given NameSpace, let it create it
                        newobj = (QsurveyLoginToken)cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.') + 1));
                    }
                    else
                    {
                        // The component name with namespace is not known, give up
                        app.getDTTObj().AddMsg(1, "", 191, "CreateQsurveyLoginToken", "Can't find component " + CompNameSpace + " while handling QsurveyLoginToken class factory");
                        // When the component is missing, a message plus the class name parameter
                        // is added to the application's DTTObj and newobj stays null.
                        app.getDTTObj().AddParameter("", "", "ClassName", ClassName);
                    }              
                }
            }
        }
        return newobj;
    }
    /**
     * Affects every later factory call in the process, since ClassName is a static field.
     */
    public synchronized static void SetClassName(String cn)
    {
        ClassName = cn;
    }

    /**
     * Writes the concept into the shared static metadata, so it applies to all instances; locking
     * the single property object keeps concurrent writers from overlapping.
     */
    public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept)
    {
        DOMDObj MD = GetDOMD_QsurveyLoginToken();
        DOMDProp MPR = MD.GetProp(PropIdx.intValue());
        synchronized(MPR)
        {
            MPR.Concept = Concept.stringValue();
        }
    }
    public WebForm  Show(int OpenAs)
    {
        DOMDObj MD = GetMD();
        
        // Local variable that hides the static ClassName; OnShow may change or clear the form name
        // before it is used.
        IDVariant ClassName = new IDVariant(MD.FormName);
        OnShow(ClassName);    
        // An empty form name after OnShow means no form is opened and null is returned.
        if(ClassName.stringValue().length() > 0)
        {
        	return WebForm.NewInstance((WebEntryPoint)GetMainFrm(), (IMDBObj)GetIMDB(),ClassName.stringValue(), OpenAs, this);        	
        }
        else
        {
        	return null;
        }
    }
    /**
     * False for null, since instanceof never matches null.
     */
    public static boolean IsMyInstance(Object obj)
    {
        return (obj instanceof QsurveyLoginToken);
    }
    public static String GetClassName(boolean FullName)
    {
        
        // With FullName the package-qualified name is returned; otherwise the package is stripped
        // only when Glb.ClassWithPackage reports one.
        if(FullName)
        {
         return QsurveyLoginToken.class.getName();
        }
        else
        {
            if(Glb.ClassWithPackage(QsurveyLoginToken.class))
            {
         	   // This strips the package and its dot, so "VelleNex.QsurveyLoginToken"
         	   // becomes "QsurveyLoginToken".
         	   return QsurveyLoginToken.class.getName().substring(QsurveyLoginToken.class.getPackage().getName().length() + 1);
            }
            else
            {
          	   return QsurveyLoginToken.class.getName();
            }
        }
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
	public static IDVariant createLink(IDVariant command, IDVariant mainId, IDVariant language, IDVariant useEdition, MyWebEntryPoint MainFrm, IMDBObj IMDB)
	{
		StringBuffer ErrBuf = new StringBuffer(); 
		int TransCount = 0;
		int ReturnStatus = 0;
		try
		{
			TransCount = 0;
			// When EnterProc returns false the method returns an empty IDVariant without computing
			// anything.
			if(!MainFrm.DTTObj.EnterProc("1F963EB4-9F92-48C0-96FC-EB650C997FE1","create Link","given some parameters a token is created and saved to db, link with token is returned\nmainId is surveyId for takeSurvey and ediionIf for startKiosk",2, "Qsurvey Login Token"))
			{
				return new IDVariant();
			}
			MainFrm.DTTObj.AddParameter("1F963EB4-9F92-48C0-96FC-EB650C997FE1","FA4C4841-D4E6-400A-8566-428343E92D71","command",command);
			MainFrm.DTTObj.AddParameter("1F963EB4-9F92-48C0-96FC-EB650C997FE1","235FEA18-9072-4B23-BD31-94FB4F3050E3","main Id",mainId);
			MainFrm.DTTObj.AddParameter("1F963EB4-9F92-48C0-96FC-EB650C997FE1","72E71E5A-184D-4DB9-BA9F-010EE7E4BBDA","language",language);
			MainFrm.DTTObj.AddParameter("1F963EB4-9F92-48C0-96FC-EB650C997FE1","D028D689-1831-42B3-A6EE-D78053A71B41","use Edition",useEdition);
			IDVariant v_BASEPATH = null;
			MainFrm.DTTObj.AddAssign("4F2C0E6A-D4F2-4993-9E04-979BFA9289EC","basepath := Get Application Url (??, ??)","", v_BASEPATH);
			// The application URL is requested with two flags built from the values -1 and 0.
			v_BASEPATH = new IDVariant(MainFrm.GetAppUrl(new IDVariant(-1L).booleanValue(), new IDVariant(0L).booleanValue()));
			MainFrm.DTTObj.AddAssignNewValue("4F2C0E6A-D4F2-4993-9E04-979BFA9289EC","7C6D8A11-445B-4AC0-A9D3-0D56403E9645", v_BASEPATH);
			MainFrm.DTTObj.AddIf("2EDDE447-1677-4F08-9AD3-644B64456834","IF basepath == \"\"","");
			
			MainFrm.DTTObj.AddToken("2EDDE447-1677-4F08-9AD3-644B64456834","7C6D8A11-445B-4AC0-A9D3-0D56403E9645", 1376256, "basepath", v_BASEPATH);
			// Only an empty application URL triggers the fallback to the application setting read
			// below.
			if(v_BASEPATH.equals(new IDVariant(""),true))
			{
				MainFrm.DTTObj.EnterIf("2EDDE447-1677-4F08-9AD3-644B64456834","IF basepath == \"\"","");
				MainFrm.DTTObj.AddAssign("19B64929-59D6-45CC-A1BA-849E360810B0","basepath := Get Setting (Application, \"applicationUrl\")","", v_BASEPATH);
				MainFrm.DTTObj.AddToken("19B64929-59D6-45CC-A1BA-849E360810B0","E3B33956-C060-4AA5-A37C-96F14CEB1BB6", 589824, "Application", new IDVariant("APP"));
				//we go to application settings
				v_BASEPATH = MainFrm.GetSetting(new IDVariant("APP"), new IDVariant("applicationUrl"));
				MainFrm.DTTObj.AddAssignNewValue("19B64929-59D6-45CC-A1BA-849E360810B0","7C6D8A11-445B-4AC0-A9D3-0D56403E9645", v_BASEPATH);
			}
			MainFrm.DTTObj.EndIfBlk("2EDDE447-1677-4F08-9AD3-644B64456834");
			IDVariant v_OS = null;
			MainFrm.DTTObj.AddAssign("DF86F35F-7FD8-4632-AA5B-18019D2587C5","os := OS Handler.get OS ()","", v_OS);
			
			//ask the os handler which platform we run on
			v_OS = OSHandler.getOS(MainFrm.NESToolboxObject.MainFrm,MainFrm.NESToolboxObject.IMDB);
			MainFrm.DTTObj.AddAssignNewValue("DF86F35F-7FD8-4632-AA5B-18019D2587C5","F64CA394-3D6B-436A-AF68-01F23AB6B6A5", v_OS);
			MainFrm.DTTObj.AddIf("FA335F4C-D9AA-41BE-A59B-51E78D88F339","IF os == Linux","");
			
			MainFrm.DTTObj.AddToken("FA335F4C-D9AA-41BE-A59B-51E78D88F339","F64CA394-3D6B-436A-AF68-01F23AB6B6A5", 1376256, "os", v_OS);
			MainFrm.DTTObj.AddToken("FA335F4C-D9AA-41BE-A59B-51E78D88F339","FFBC9BAC-40CF-48F3-8CC7-AF571D47D352", 589824, "Linux", new IDVariant("linux"));
			// On Linux the base path is forced to https and an explicit default port is removed.
			if(v_OS.equals(new IDVariant("linux"),true))
			{
				MainFrm.DTTObj.EnterIf("FA335F4C-D9AA-41BE-A59B-51E78D88F339","IF os == Linux","");
				MainFrm.DTTObj.AddAssign("7516580B-6839-4F37-B9B0-A76B66A39F36","basepath := Replace (basepath, \"http://\", \"https://\")","", v_BASEPATH);
				
				MainFrm.DTTObj.AddToken("7516580B-6839-4F37-B9B0-A76B66A39F36","7C6D8A11-445B-4AC0-A9D3-0D56403E9645", 1376256, "basepath", v_BASEPATH);
				v_BASEPATH = IDL.Replace(v_BASEPATH, new IDVariant("http://"), new IDVariant("https://"));
				MainFrm.DTTObj.AddAssignNewValue("7516580B-6839-4F37-B9B0-A76B66A39F36","7C6D8A11-445B-4AC0-A9D3-0D56403E9645", v_BASEPATH);
				MainFrm.DTTObj.AddAssign("3ADB6D5A-D609-47A0-8F42-E69AA3611038","basepath := Replace (basepath, \":80\", \"\")","", v_BASEPATH);
				
				MainFrm.DTTObj.AddToken("3ADB6D5A-D609-47A0-8F42-E69AA3611038","7C6D8A11-445B-4AC0-A9D3-0D56403E9645", 1376256, "basepath", v_BASEPATH);
				v_BASEPATH = new IDVariant(v_BASEPATH.stringValue().replaceFirst(":80(?=[/?#]|$)", ""));
				MainFrm.DTTObj.AddAssignNewValue("3ADB6D5A-D609-47A0-8F42-E69AA3611038","7C6D8A11-445B-4AC0-A9D3-0D56403E9645", v_BASEPATH);
			}
			MainFrm.DTTObj.EndIfBlk("FA335F4C-D9AA-41BE-A59B-51E78D88F339");
			IDVariant v_FORMATTELINK = null;
			v_FORMATTELINK = new IDVariant(0,5);
			MainFrm.DTTObj.AddAssign("CB65B306-32D2-4444-BEE3-AD0D4652BFEB","formatted Link := \"\"","", v_FORMATTELINK);
			
			MainFrm.DTTObj.AddAssignNewValue("CB65B306-32D2-4444-BEE3-AD0D4652BFEB","DD551ACC-2402-41DF-9D4E-658F270D14FF", v_FORMATTELINK);
			IDVariant v_UNFORMATTEDL = null;
			MainFrm.DTTObj.AddAssign("7E2DF2CD-3CBE-4CAA-A65F-05D5F4A58625","unformattedlink := C\"|1?CMD=|2&\"","", v_UNFORMATTEDL);
			
			// Placeholders |1 to |4 are filled later from basepath, command, mainId and an empty
			// text, in that order.
			v_UNFORMATTEDL = new IDVariant("|1?CMD=|2&");
			
			MainFrm.DTTObj.AddAssignNewValue("7E2DF2CD-3CBE-4CAA-A65F-05D5F4A58625","BE00B073-730A-4A8C-BB25-A90EA0A44D5D", v_UNFORMATTEDL);
			MainFrm.DTTObj.AddSwitch("79579A9A-5D63-4A3B-B4C1-17F51E5B8672","SWITCH (command)","");
			
			MainFrm.DTTObj.AddToken("79579A9A-5D63-4A3B-B4C1-17F51E5B8672","FA4C4841-D4E6-400A-8566-428343E92D71", 1376256, "command", command);
			
			// A switch on a constant with only a default label runs its body exactly once.
			switch(1)
			{ default:
				if(command.equals(new IDVariant("takeSurvey")))
				{
					// takeSurvey adds EDITION_ID when useEdition is true and SURVEY_ID otherwise;
					// either way mainId fills the |3 placeholder.
					MainFrm.DTTObj.EnterSwitch("2EF1705A-2E49-4561-A641-EA2DA07D8F86","CASE takeSurvey:","");
					
					MainFrm.DTTObj.AddToken("2EF1705A-2E49-4561-A641-EA2DA07D8F86","F0E39433-9639-44B3-AAC4-5C125D68D8C7", 589824, "takeSurvey", new IDVariant("takeSurvey"));
					MainFrm.DTTObj.AddIf("B6A0E9F5-8BA4-4C2B-87DB-141AEA8D4A55","IF use Edition","");
					
					MainFrm.DTTObj.AddToken("B6A0E9F5-8BA4-4C2B-87DB-141AEA8D4A55","D028D689-1831-42B3-A6EE-D78053A71B41", 1376256, "use Edition", useEdition.booleanValue());
					if(useEdition.booleanValue())
					{
						MainFrm.DTTObj.EnterIf("B6A0E9F5-8BA4-4C2B-87DB-141AEA8D4A55","IF use Edition","");
						MainFrm.DTTObj.AddAssign("32FEF109-7EC1-45F1-B676-480A4A4BBFE8","unformattedlink := unformattedlink + \"EDITION_ID=|3\"","", v_UNFORMATTEDL);
						
						MainFrm.DTTObj.AddToken("32FEF109-7EC1-45F1-B676-480A4A4BBFE8","BE00B073-730A-4A8C-BB25-A90EA0A44D5D", 1376256, "unformattedlink", v_UNFORMATTEDL);
						v_UNFORMATTEDL = IDL.Add(v_UNFORMATTEDL, new IDVariant("EDITION_ID=|3"));
						MainFrm.DTTObj.AddAssignNewValue("32FEF109-7EC1-45F1-B676-480A4A4BBFE8","BE00B073-730A-4A8C-BB25-A90EA0A44D5D", v_UNFORMATTEDL);
					}
					else
					{
						MainFrm.DTTObj.EnterElse("91BEF2AD-7105-41C5-A342-784769306903","ELSE","","B6A0E9F5-8BA4-4C2B-87DB-141AEA8D4A55");
						MainFrm.DTTObj.AddAssign("3F827155-4ADE-4656-9CAA-6D8A30089966","unformattedlink := unformattedlink + \"SURVEY_ID=|3\"","", v_UNFORMATTEDL);
						
						MainFrm.DTTObj.AddToken("3F827155-4ADE-4656-9CAA-6D8A30089966","BE00B073-730A-4A8C-BB25-A90EA0A44D5D", 1376256, "unformattedlink", v_UNFORMATTEDL);
						v_UNFORMATTEDL = IDL.Add(v_UNFORMATTEDL, new IDVariant("SURVEY_ID=|3"));
						MainFrm.DTTObj.AddAssignNewValue("3F827155-4ADE-4656-9CAA-6D8A30089966","BE00B073-730A-4A8C-BB25-A90EA0A44D5D", v_UNFORMATTEDL);
					}
					MainFrm.DTTObj.EndIfBlk("B6A0E9F5-8BA4-4C2B-87DB-141AEA8D4A55");
				}
				else if(command.equals(new IDVariant("startKiosk")))
				{
					// startKiosk always uses EDITION_ID, so mainId is read as an edition id.
					MainFrm.DTTObj.EnterSwitch("301F45D2-9946-4F90-B30A-74E18069F6A1","CASE startKiosk:","");
					
					MainFrm.DTTObj.AddToken("301F45D2-9946-4F90-B30A-74E18069F6A1","888A3827-EB17-4F3F-ABC2-599EB0101984", 589824, "startKiosk", new IDVariant("startKiosk"));
					MainFrm.DTTObj.AddAssign("67BAAA69-0052-4A12-A0BB-B06035B3B5A7","unformattedlink := unformattedlink + \"EDITION_ID=|3\"","", v_UNFORMATTEDL);
					
					MainFrm.DTTObj.AddToken("67BAAA69-0052-4A12-A0BB-B06035B3B5A7","BE00B073-730A-4A8C-BB25-A90EA0A44D5D", 1376256, "unformattedlink", v_UNFORMATTEDL);
					v_UNFORMATTEDL = IDL.Add(v_UNFORMATTEDL, new IDVariant("EDITION_ID=|3"));
					MainFrm.DTTObj.AddAssignNewValue("67BAAA69-0052-4A12-A0BB-B06035B3B5A7","BE00B073-730A-4A8C-BB25-A90EA0A44D5D", v_UNFORMATTEDL);
				}
				else
				{
					MainFrm.DTTObj.EnterSwitch("18542A01-20CC-4595-BF5F-FA2B7191F5E4","DEFAULT:","");
					// An unknown command only adds an "unsupported case" message; execution
					// continues, and the template then has no |3, so mainId does not appear in the
					// link.
					MainFrm.DTTObj.Add(new IDVariant("unsupported case").stringValue(),new IDVariant(999L).intValue(),new IDVariant(1L).intValue());
				}
				MainFrm.DTTObj.EndSwitchBlk("79579A9A-5D63-4A3B-B4C1-17F51E5B8672");
				MainFrm.DTTObj.AddAssign("07973738-3CAF-4B12-AD2B-9050563F42A7","unformattedlink := unformattedlink + \"|4\"","", v_UNFORMATTEDL);
				
				MainFrm.DTTObj.AddToken("07973738-3CAF-4B12-AD2B-9050563F42A7","BE00B073-730A-4A8C-BB25-A90EA0A44D5D", 1376256, "unformattedlink", v_UNFORMATTEDL);
				// After a takeSurvey without edition, the template is now
				// "|1?CMD=|2&SURVEY_ID=|3|4"; |4 is filled with an empty text.
				v_UNFORMATTEDL = IDL.Add(v_UNFORMATTEDL, new IDVariant("|4"));
				MainFrm.DTTObj.AddAssignNewValue("07973738-3CAF-4B12-AD2B-9050563F42A7","BE00B073-730A-4A8C-BB25-A90EA0A44D5D", v_UNFORMATTEDL);
				MainFrm.DTTObj.AddAssign("78C5214A-E4EA-4FFE-A65E-EB6012D60988","formatted Link := Format Message (unformattedlink, basepath, command, main Id, ??, ??)","formattedLink is \nhttps://baseurl?CMD=takeSurvey&SURVEY_ID=mainID&LANG=language\nor\nhttps://baseurl?CMD=startKiosk&EDITION_ID=mainID&LANG=language", v_FORMATTELINK);
				
				MainFrm.DTTObj.AddToken("78C5214A-E4EA-4FFE-A65E-EB6012D60988","BE00B073-730A-4A8C-BB25-A90EA0A44D5D", 1376256, "unformattedlink", v_UNFORMATTEDL);
				MainFrm.DTTObj.AddToken("78C5214A-E4EA-4FFE-A65E-EB6012D60988","7C6D8A11-445B-4AC0-A9D3-0D56403E9645", 1376256, "basepath", v_BASEPATH);
				MainFrm.DTTObj.AddToken("78C5214A-E4EA-4FFE-A65E-EB6012D60988","FA4C4841-D4E6-400A-8566-428343E92D71", 1376256, "command", command);
				MainFrm.DTTObj.AddToken("78C5214A-E4EA-4FFE-A65E-EB6012D60988","235FEA18-9072-4B23-BD31-94FB4F3050E3", 1376256, "main Id", mainId);
				// Formats the template with basepath as |1, command as |2, mainId as |3 and an
				// empty text as |4.
				v_FORMATTELINK = IDL.FormatMessage(v_UNFORMATTEDL, v_BASEPATH, command, mainId, new IDVariant(""));
				
				MainFrm.DTTObj.AddAssignNewValue("78C5214A-E4EA-4FFE-A65E-EB6012D60988","DD551ACC-2402-41DF-9D4E-658F270D14FF", v_FORMATTELINK);
				MainFrm.DTTObj.AddIf("A58577B4-8283-4507-B07C-FC6CE9F0DD2E","IF language != \"\"","add the language parameter if it is set");
				
				MainFrm.DTTObj.AddToken("A58577B4-8283-4507-B07C-FC6CE9F0DD2E","72E71E5A-184D-4DB9-BA9F-010EE7E4BBDA", 1376256, "language", language);
				// The language parameter is appended only when language differs from the empty
				// text.
				if(language.compareTo(new IDVariant(""),true)!= 0)
				{
					MainFrm.DTTObj.EnterIf("A58577B4-8283-4507-B07C-FC6CE9F0DD2E","IF language != \"\"","add the language parameter if it is set");
					MainFrm.DTTObj.AddAssign("59FB3711-36A4-44B0-BCA3-9BF91AD05C63","formatted Link := formatted Link + \"&LANG=\" + language","", v_FORMATTELINK);
					
					MainFrm.DTTObj.AddToken("59FB3711-36A4-44B0-BCA3-9BF91AD05C63","DD551ACC-2402-41DF-9D4E-658F270D14FF", 1376256, "formatted Link", v_FORMATTELINK);
					MainFrm.DTTObj.AddToken("59FB3711-36A4-44B0-BCA3-9BF91AD05C63","72E71E5A-184D-4DB9-BA9F-010EE7E4BBDA", 1376256, "language", language);
					v_FORMATTELINK = IDL.Add(IDL.Add(v_FORMATTELINK, new IDVariant("&LANG=")), language);
					MainFrm.DTTObj.AddAssignNewValue("59FB3711-36A4-44B0-BCA3-9BF91AD05C63","DD551ACC-2402-41DF-9D4E-658F270D14FF", v_FORMATTELINK);
				}
				MainFrm.DTTObj.EndIfBlk("A58577B4-8283-4507-B07C-FC6CE9F0DD2E");
				MainFrm.DTTObj.AddReturn("43E42C71-9171-43E3-9EDA-FED5F9B29F16","RETURN formatted Link","", v_FORMATTELINK);
				MainFrm.DTTObj.ExitProc("1F963EB4-9F92-48C0-96FC-EB650C997FE1","create Link","given some parameters a token is created and saved to db, link with token is returned\nmainId is surveyId for takeSurvey and ediionIf for startKiosk",2, "Qsurvey Login Token");
				return v_FORMATTELINK;
			}
		}
		catch(Exception _e)
		{
			// Any exception is reported to DTTObj and to MainFrm's ErrObj, the procedure is closed
			// with ExitProc, and an empty IDVariant is returned.
			MainFrm.DTTObj.AddException("1F963EB4-9F92-48C0-96FC-EB650C997FE1","create Link","given some parameters a token is created and saved to db, link with token is returned\nmainId is surveyId for takeSurvey and ediionIf for startKiosk",_e);
			MainFrm.ErrObj.ProcError("QsurveyLoginToken","createLink",_e);
			MainFrm.DTTObj.ExitProc("1F963EB4-9F92-48C0-96FC-EB650C997FE1","create Link","given some parameters a token is created and saved to db, link with token is returned\nmainId is surveyId for takeSurvey and ediionIf for startKiosk",2, "Qsurvey Login Token");
			return new IDVariant();
		}
	}
}
