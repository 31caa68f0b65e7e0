/*
 * Defines a document type whose metadata declares no properties, other properties or collections,
 * and wires each instance to a web entry point and an in-memory database object. SetMainFrm hands
 * those references to the document's collections before passing them to the superclass. The
 * metadata object is built once and shared by every instance. The static factory either constructs
 * this class directly or, when a class name has been set, asks the application or one of its
 * components to create the document. Document events are forwarded to the main frame's DocHelper,
 * and the two behaviour procedures only record entry and exit with the debug object.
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

public class TAKESURVEYDEPRECATED extends IDDocument
{
    /**
     * Assigned only while still null, so the first non-null main frame is kept and later
     * SetMainFrm calls never replace it.
     */
    private MyWebEntryPoint MainFrm;
    /**
     * Replaced whenever a non-null object with a larger DBSize arrives, so it can change after the
     * main frame is fixed.
     */
    private IMDBObj IMDB;

    /**
     * While null, the factory calls the constructor directly; once set through SetClassName, every
     * later factory call creates the document through the application or a component under this
     * name.
     */
    private static String ClassName= null;
    /**
     * Together with BASE_VARS it sizes aVars; both are zero here, so the array has length zero.
     */
    public static int MAX_VARS= 0;
    public static int BASE_VARS= 0;
    public static int BASE_COLLS= 0;



    /**
     * Built lazily under the class lock by GetDOMD_TAKESURVEYDEPRECATED and shared by all
     * instances, so changes made through SetPropertyConcept affect every document of this type.
     */
    private static DOMDObj MDOTAKESURVEYDEPRECATED;
    public static void ImdbInit(IMDBObj IMDB)
    {
	}

    public TAKESURVEYDEPRECATED()
    {
    }

    public TAKESURVEYDEPRECATED(MyWebEntryPoint w, IMDBObj imdb)
    {
	if (w != null)
	    SetMainFrm(w, imdb);
    }

    public void SetMainFrm(Object mainfrm, Object imdb)
    {
        // A change counts only for a non-null argument. With no current IMDB, or a current DBSize
        // of 3 and a new one of 5, it is true; with equal sizes it is false.
        boolean IMDBChanged= (imdb != null && (IMDB == null || ((IMDBObj)imdb).DBSize() > IMDB.DBSize()) );
        if (MainFrm == null || IMDBChanged )
        {
            if (MainFrm == null)
	            MainFrm= (MyWebEntryPoint)mainfrm;
            IMDB= (IMDBObj)imdb;

            // aVars is allocated at most once per instance, so MyMDOInit.Initialize runs only on
            // the first wiring and not when a larger IMDB arrives later.
            if (aVars == null)
            {
                aVars= new IDVariant[MAX_VARS + BASE_VARS];
                MyMDOInit.Initialize(this);
            }


            DOMDObj MD= GetMD();
            // Collection indices are 1-based and run through GetNumColl inclusive, so every
            // collection gets the current main frame and database before the superclass is wired.
            for (int i= 1; i <= MD.GetNumColl(); i++)
            {
                IDCollection c= GetCollByIndex(i);
                c.set_MainFrm(MainFrm);
                c.set_imdb(imdb);
            }

            // Called last, so the superclass sees collections that already hold the new
            // references.
            super.SetMainFrm(mainfrm, imdb);
        }
    }


    public Object GetMainFrm()
    {
        return MainFrm;
    }

    /**
     * Returns null until a main frame is wired; GetModifiedList and GetSchemaCache behave the same
     * way.
     */
    public IDDocHelper GetDocHelper()
    {
        if (MainFrm != null)
        {
            return MainFrm.DocHelper;
        }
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
        return null;
    }
    public HashMap GetSchemaCache()
    {
        if (MainFrm != null)
            return MainFrm.SchemaCache;
        return null;
    }


    public IDConnection GetDBObj(boolean Open)
    {
	    // by default call IDDocument.GetDBObj method
	    return super.GetDBObj(Open);
	}

    /**
     * Being synchronized on the class stops two threads from building separate metadata objects;
     * every call after the first returns the cached one unchanged.
     */
    public synchronized static DOMDObj GetDOMD_TAKESURVEYDEPRECATED()
    {
        if (MDOTAKESURVEYDEPRECATED != null)
	        return MDOTAKESURVEYDEPRECATED;

        
        MDOTAKESURVEYDEPRECATED= new DOMDObj();
        MDOTAKESURVEYDEPRECATED.ObjTag= "TAKESURVEYDEPRECATED";
        MDOTAKESURVEYDEPRECATED.ObjGUID= "B6C75101-7859-4A97-9764-F3428914CF22";


        MDOTAKESURVEYDEPRECATED.UIName= "TAKESURVEY DEPRECATED";



        // All counts are set to zero, so this document exposes no properties, other properties or
        // collections through its metadata.
        MDOTAKESURVEYDEPRECATED.Services= 0;
		MDOTAKESURVEYDEPRECATED.BaseProps= 0;
		MDOTAKESURVEYDEPRECATED.BaseOtherProps= 0;
		MDOTAKESURVEYDEPRECATED.BaseColls= 0;
		MDOTAKESURVEYDEPRECATED.SetNumProp(0);
		MDOTAKESURVEYDEPRECATED.SetNumOtherProp(0);
		MDOTAKESURVEYDEPRECATED.SetNumColl(0);




		return MDOTAKESURVEYDEPRECATED;
    }

    public DOMDObj GetMD()
    {
        DOMDObj md= GetDOMD_TAKESURVEYDEPRECATED();
        // InitMetadata runs on every call with the current main frame, even though the metadata
        // object itself is only built once.
        IOTConnector.InitMetadata(GetMainFrm(), md);
        return md;
    }

    public DOMDObj GetMD(String ClassName)
    {
        try
        {
            // Any failure is written to standard error and reported as null instead of being
            // thrown.
            return MyMDOInit.GetMetaData(ClassName);
        }
        catch (Exception e)
        {
            System.err.println("[TAKESURVEYDEPRECATED.GetMD] Exception while computing MetaData: "+e);
            return null;
        }
    }
    public IDDocument CreateDocument(String ClassName)
    {
        try
        {
            // The local initializer is tried first, and the main frame is used only when it
            // returns null; the result is then given this document's main frame and IMDB.
            IDDocument d= MyMDOInit.CreateDocument(ClassName);
            if (d == null && MainFrm != null)
            {
                d= MainFrm.CreateDocument(ClassName);
            }
            d.SetMainFrm(MainFrm, IMDB);
            return d;
        }
        catch (Exception e)
        {
            System.err.println("[TAKESURVEYDEPRECATED.CreateDocument] Exception while creating document: "+e);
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
        // Defaults are applied before MDOInit.Init, so the initializer sees the default values.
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
	}


    public void GetValueSource(final IDVariant SQLStmt, final LinkedList ColAssignment, final IDCollection Coll, final IDDocument DummyDoc)
    {
		String[] SqlText= new String[6];
		if (SqlText[0] == null)
		    super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);
		else
		{
			StringBuffer SQL= new StringBuffer();
			for (int i= 0; i < 6; i++)
			{
			    if (SqlText[i] != null)
			    {
			    	SQL.append(SqlText[i]);

			    	// where clause
			    	if (i == 2)
			    	{
					    IDVariant AddWC= new IDVariant();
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
    }

    public void InternalValidate(int Reason, IDVariant bError)
    {
        MDOInit.InternalValidate(this, Reason, bError);
    }

    /**
     * Every property index maps to an empty database expression.
     */
    public String GetDBExpr(int PropIdx)
    {
		return "";
    }
    
    public static TAKESURVEYDEPRECATED CreateTAKESURVEYDEPRECATED()
    {
        return CreateTAKESURVEYDEPRECATED(null, null);
    }

    public static TAKESURVEYDEPRECATED CreateTAKESURVEYDEPRECATED(Object mainfrm, Object imdb)
    {
        return CreateTAKESURVEYDEPRECATED(mainfrm, imdb, null);
    }
    
    /**
     * A null mainfrm falls back to mainfrmCF, and if both are null the method returns null. For a
     * class name such as "Comp.Doc", the component for namespace "Comp" creates "Doc"; an undotted
     * name is created by the application itself. When the component is missing, a message and the
     * class name are logged and null is returned.
     */
    public static TAKESURVEYDEPRECATED CreateTAKESURVEYDEPRECATED(Object mainfrm, Object imdb, Object mainfrmCF)
    {
        TAKESURVEYDEPRECATED newobj= null;
        if (ClassName == null)
        {			
            newobj = new TAKESURVEYDEPRECATED((MyWebEntryPoint)mainfrm, (IMDBObj)imdb);            
        }
        else
        {
        	if (mainfrm == null)
        		mainfrm = mainfrmCF;
        	
        	if (mainfrm != null)
        	{
	        	IWebEntryPoint app = ((IWebEntryPoint)mainfrm).GetApplication();
	            if (ClassName.lastIndexOf('.') == -1)
	            {
	                newobj = (TAKESURVEYDEPRECATED)app.CreateDocument(ClassName);
	            }
	            else
	            {
		            // For "A.B.Doc", lastIndexOf splits at the final dot, giving namespace "A.B"
		            // and document name "Doc".
		            String CompNameSpace= ClassName.substring(0,ClassName.lastIndexOf('.'));
		            WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
		            if (cmp != null)
			            newobj= (TAKESURVEYDEPRECATED)cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.')+1));
		            else
		            {
		            	app.getDTTObj().AddMsg(1, "", 191, "CreateTAKESURVEYDEPRECATED", "Can't find component "+CompNameSpace+" while handling TAKESURVEYDEPRECATED class factory");
		            	app.getDTTObj().AddParameter("", "", "ClassName", ClassName);	                
		            }
	            }                                    	
        	}
        }        
        return newobj;
    }

    /**
     * Synchronized so the assignment does not interleave with other class-locked calls; the new
     * name applies to all later factory calls in the process.
     */
    public static synchronized void SetClassName(String cn)
    {
        ClassName= cn;
    }

    // metodo che imposta la property Concept. Il parametro PropIdx indica il numero di property.
    public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept)
    {
	    // Property metadata is shared by every instance, so the lock is taken on the single
	    // DOMDProp to serialize concurrent updates of the same property.
	    DOMDObj MD= GetDOMD_TAKESURVEYDEPRECATED();
	    DOMDProp MPR= MD.GetProp(PropIdx.intValue());
	    synchronized (MPR)
        {
	        MPR.Concept= Concept.stringValue();
        }	
	}

	// show metodo per web
	public WebForm Show(int OpenAs)
    {
        DOMDObj MD= GetMD();        
        // FormName is wrapped in an IDVariant so OnShow can replace or clear it; an empty result
        // opens no form and returns null.
        IDVariant ClassName= new IDVariant(MD.FormName);
        
        // chiama l'evento onShow
        OnShow(ClassName); 
        
        if (ClassName.stringValue().length() > 0)
            return WebForm.NewInstance((WebEntryPoint)GetMainFrm(), (IMDBObj)GetIMDB(), ClassName.stringValue(), OpenAs, this);

        return null;
    }

	
	// metodo che verifica se l'oggetto e' un'istanza di questa classe
	public static boolean IsMyInstance(Object obj)
	{
		return obj instanceof TAKESURVEYDEPRECATED; 
	}
	
	// metodo che ritorna il nome qualificato (con o senza package) di questa classe
	public static String GetClassName(boolean FullName)
	{
       // The +1 skips the dot after the package. For example,
       // "VelleNex.TAKESURVEYDEPRECATED" becomes "TAKESURVEYDEPRECATED" when FullName is
       // false and Glb.ClassWithPackage is true.
       return (FullName) ? TAKESURVEYDEPRECATED.class.getName() : 
    	   							(Glb.ClassWithPackage(TAKESURVEYDEPRECATED.class)) ? 
    	   							TAKESURVEYDEPRECATED.class.getName().substring(TAKESURVEYDEPRECATED.class.getPackage().getName().length()+1) : 
    		   							TAKESURVEYDEPRECATED.class.getName();
	}
	// eventi legati al documento
	public void OnInit()
	{
	    // Each event is forwarded to the main frame's DocHelper; without one, a level 2 message
	    // with code 998 is logged and the event is skipped.
	    if (MainFrm.DocHelper != null)
            MainFrm.DocHelper.OnInit(this);
        else
            MainFrm.DTTObj.AddMsg(2, "", 998, "Global event", "Global event OnInit not called. Missing DocumentHelper instance");
	}
	public void OnDuplicate(IDDocument SourceDocument)
	{
	    if (MainFrm.DocHelper != null)
            MainFrm.DocHelper.OnDuplicate(this, SourceDocument);
        else
            MainFrm.DTTObj.AddMsg(2, "", 998, "Global event", "Global event OnDuplicate not called. Missing DocumentHelper instance");

	}
	public void OnGetNamedPropertyValue(IDVariant PropertyName, IDVariant PropertyValue)
	{
	    if (MainFrm.DocHelper != null)
            MainFrm.DocHelper.OnGetNamedPropertyValue(this, PropertyName, PropertyValue);
        else
            MainFrm.DTTObj.AddMsg(2, "", 998, "Global event", "Global event OnGetNamedPropertyValue not called. Missing DocumentHelper instance");

	}
                                
	// skeleton per il comportamento di questo componente
	public int initialize()
	{
      StringBuffer SqlErrMsg= new StringBuffer();
	  int TransCount= 0, ReturnStatus= 0;

	  try
	  {

        TransCount= 0;

        // When EnterProc returns true, ExitProc is called with the same arguments; the procedure
        // returns 0 whether or not tracing was entered.
        if (MainFrm.DTTObj.EnterProc("2E2F14E8-812F-4B25-9915-00AC0470E4F3","initialize","",3,"TAKESURVEY DEPRECATED"))
		{

          MainFrm.DTTObj.ExitProc("2E2F14E8-812F-4B25-9915-00AC0470E4F3","initialize","",3,"TAKESURVEY DEPRECATED");
	    }

		return 0;
	  }
	  catch(Exception e)
	  {
        // On an exception, the error is recorded with the debug object and the error handler,
        // ExitProc is still called to close the trace, and -1 is returned.
        MainFrm.DTTObj.AddException("2E2F14E8-812F-4B25-9915-00AC0470E4F3", "initialize", "", e);
		MainFrm.ErrObj.ProcError("TAKESURVEYDEPRECATED", "initialize", e);
        MainFrm.DTTObj.ExitProc("2E2F14E8-812F-4B25-9915-00AC0470E4F3","initialize","",3,"TAKESURVEY DEPRECATED");
 	    return -1;
	  }

	}


	// skeleton per il comportamento di questo componente
	public int execute()
	{
      StringBuffer SqlErrMsg= new StringBuffer();
	  int TransCount= 0, ReturnStatus= 0;

	  try
	  {

        TransCount= 0;

        // Same pattern as initialize: a traced entry and exit around an empty body, with 0 on
        // success.
        if (MainFrm.DTTObj.EnterProc("2AE443DC-E93A-46DD-8774-C6295071A013","execute","",3,"TAKESURVEY DEPRECATED"))
		{

          MainFrm.DTTObj.ExitProc("2AE443DC-E93A-46DD-8774-C6295071A013","execute","",3,"TAKESURVEY DEPRECATED");
	    }

		return 0;
	  }
	  catch(Exception e)
	  {
        // Failures are logged, the trace is closed with ExitProc, and -1 is returned to the
        // caller.
        MainFrm.DTTObj.AddException("2AE443DC-E93A-46DD-8774-C6295071A013", "execute", "", e);
		MainFrm.ErrObj.ProcError("TAKESURVEYDEPRECATED", "execute", e);
        MainFrm.DTTObj.ExitProc("2AE443DC-E93A-46DD-8774-C6295071A013","execute","",3,"TAKESURVEY DEPRECATED");
 	    return -1;
	  }

	}


} // endclass class TAKESURVEYDEPRECATED
