/*
 * A persistent document for the table QSU_DECISION_LINKS, where each row pairs a survey ID with a
 * decision ID. Its three property values live in the base class's aVars slots, which the
 * SURDECLIN_* constants address. SetMainFrm must run before the properties are used: it binds the
 * frame and in-memory database and allocates the slots. GetDOMD_SurveyDecisionLink builds the
 * metadata once and caches it for GetMD. Database access goes to the CustomQualibus database
 * through GetDBObj.
 */
package VelleNex;

import com.progamma.IDConnection;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.DOMDLinkedDoc;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.DOMDProp;
import com.progamma.doc.IDCollection;
import com.progamma.doc.IDDocHelper;
import com.progamma.doc.IDDocument;
import com.progamma.doc.IOTConnector;
import com.progamma.doc.MDOInit;

import java.util.HashMap;
import java.util.LinkedList;

public class SurveyDecisionLink extends IDDocument
{
	/**
	 * Set by the first SetMainFrm that has a frame and never replaced afterwards.
	 */
	private MyWebEntryPoint MainFrm; //parent 
	private IMDBObj IMDB;	


//Constants one for every name - Generated



	public static int SURDECLIN_ID = 1;//QSU_DECISION_LINKS
	public static int SURDECLIN_SURVEYID = 2;//QSU_DECISION_LINKS
	public static int SURDECLIN_DECISIONID = 3;//QSU_DECISION_LINKS
	public static int MAX_VARS = 3;
	public static int BASE_VARS = 0;
	public static int BASE_COLLS = 0;
	

	public IDVariant getID(){return GetPropDirect(SURDECLIN_ID);}
	public void setID(IDVariant NewValue) {ChangePropDirect(SURDECLIN_ID,NewValue,false);}
	public IDVariant getSURVEYID(){return GetPropDirect(SURDECLIN_SURVEYID);}
	public void setSURVEYID(IDVariant NewValue) {ChangePropDirect(SURDECLIN_SURVEYID,NewValue,false);}
	public IDVariant getDECISIONID(){return GetPropDirect(SURDECLIN_DECISIONID);}
	public void setDECISIONID(IDVariant NewValue) {ChangePropDirect(SURDECLIN_DECISIONID,NewValue,false);}

	public SurveyDecisionLink()
	{
		super();
	}


	/**
	 * With a null frame the document stays unbound and aVars stays unallocated until SetMainFrm is
	 * called.
	 */
	public SurveyDecisionLink(MyWebEntryPoint w,IMDBObj imdb)
	{
		super();
		if(w!=null)
		{
			SetMainFrm(w,imdb);
		
		}


	}

	//Global Objects - Required if document is used outside framework
	//Note: if you don't call this directly only MainFrm properties,MDO,DB will be null.
	//Can't assume that IMDB and MainFrm have been externalized already
	public void SetMainFrm(Object mainfrm,Object imdb)
	{

		// True when an imdb is passed and either none is held yet or the new one has a larger
		// DBSize; for example, with one of size 2 held, one of size 3 rebinds and one of size 2 is
		// ignored.
		boolean IMDBChanged = ((imdb != null) && ((IMDB == null) || (((IMDBObj)imdb).DBSize() > IMDB.DBSize())));
	
		// A repeat call with the same frame and an imdb that is not larger does nothing at all,
		// not even the base-class call.
		if((MainFrm == null) || IMDBChanged)
		{
			if(MainFrm == null)
				MainFrm = (MyWebEntryPoint)mainfrm; //can't change this
			
			IMDB = (IMDBObj)imdb;
			
			// The slots are allocated only once, so rebinding to a larger imdb keeps the property
			// values already set.
			if(aVars == null)
			{
				//First time: allocate the property values
				aVars = new IDVariant[MAX_VARS+BASE_VARS];

				MyMDOInit.Initialize(this);//MUST be called per instance as it links generic properties
						// to actual props in this instance
			}

			
			DOMDObj MD = GetMD();
			// The metadata declares no collections (SetNumColl(0)), so this loop does not run for
			// this document.
			for(int i = 1;i <= MD.GetNumColl();i++) 
			{
			
				IDCollection c = GetCollByIndex(i);
				c.set_MainFrm(MainFrm);
				c.set_imdb(imdb);
				
			}
			

			// The base class is called last, after this class's own fields are set.
			super.SetMainFrm(mainfrm,imdb);
		
		}
	}

	
	public Object GetMainFrm()
	{
		return MainFrm;
	}

	public IDDocHelper GetDocHelper()
	{
		if(MainFrm != null)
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
		if(MainFrm != null)
		{
			 MainFrm.set_RefreshUI(true);
		}
	}


	/**
	 * GetModifiedList and GetSchemaCache return the frame's shared list and map, or null while the
	 * document is unbound.
	 */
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
		try
		{
			// Open=true goes through DBO(), which opens the database; false returns the connection
			// without opening it. Any exception, including the one raised while MainFrm is null,
			// falls back to the base class.
			return Open ? MainFrm.CustomQualibusObject.DBO() : MainFrm.CustomQualibusObject.GetDB();
		}
		catch(Exception e)
		{
			return super.GetDBObj(Open);
		}
	}


	/**
	 * The cache is shared by all instances, and the method is synchronized so that only one thread
	 * builds it.
	 */
	private static DOMDObj MDOSurveyDecisionLink = null;
	public static synchronized DOMDObj GetDOMD_SurveyDecisionLink()
	{
		if(MDOSurveyDecisionLink != null) 
			return MDOSurveyDecisionLink;

			MDOSurveyDecisionLink = new DOMDObj();
			MDOSurveyDecisionLink.ObjTag = "SurveyDecisionLink";
			MDOSurveyDecisionLink.ObjGUID = "909FBD02-B935-450E-BFCF-8C729A098A24";
			MDOSurveyDecisionLink.UIName = "Survey Decision Links";
			MDOSurveyDecisionLink.Services = 1;
			MDOSurveyDecisionLink.BaseProps = 0;
			MDOSurveyDecisionLink.BaseOtherProps = 0;
			MDOSurveyDecisionLink.BaseColls = 0;
			MDOSurveyDecisionLink.DBCode = "QSU_DECISION_LINKS";
			MDOSurveyDecisionLink.DBSchema = "..";
			MDOSurveyDecisionLink.SequenceCode = "QSU_DECISION_LINKS_$F";
			MDOSurveyDecisionLink.DBType = 256;

		
			
			// There are two lookups: this table's key, and whether the DecisionID exists in
			// QSU_DECISIONS.
			MDOSurveyDecisionLink.AddQuery("D5AC5FED-A1A3-4CD1-9ACB-F7751CEC9FE8","SurveyDecisionLinks_PK","select 1 from QSU_DECISION_LINKS where SURDECLIID=~~ID~~","",1);
			MDOSurveyDecisionLink.AddQuery("A843A98F-2389-4EEF-BB06-36B68AEC7123","SurveyDecisionLinks_Decision","select 1 from QSU_DECISIONS where DECISIONID=~~DecisionID~~","Decision\u00A7",3);


			// This must equal MAX_VARS and the SURDECLIN_* indexes (1..3) passed to SetProp
			// below.
			MDOSurveyDecisionLink.SetNumProp(3);
			MDOSurveyDecisionLink.SetNumOtherProp(0);

			DOMDProp MDP;
			
			

				// SetProp stores the object before its fields are filled in; the fields still
				// count because the same object is held. Index must equal the SetProp position.
				MDP = new DOMDProp();
				MDOSurveyDecisionLink.SetProp(1,MDP);
				MDP.Index = 1;
				MDP.ObjTag = "ID";
				MDP.Name = "ID";
				MDP.UIName = "ID";
				MDP.Description = "primary key of table Survey Decision Links";
				MDP.GUID = "E6ECCBD5-4625-4D8E-BC96-3753659FAEDE";
				MDP.Visible = true;
				MDP.Concept = "DO_ID";
				MDP.DataType = 12;
				MDP.MaxLength = 20;
				MDP.vScale = 0;
				MDP.DBCode = "SURDECLIID";
				MDP.PK = true;
				MDP.Nullable = false;


				MDP = new DOMDProp();
				MDOSurveyDecisionLink.SetProp(2,MDP);
				MDP.Index = 2;
				MDP.ObjTag = "SURVEYID";
				MDP.Name = "SurveyID";
				MDP.UIName = "ID";
				MDP.Description = "primary key of Surveys";
				MDP.GUID = "EB75C39C-28E5-4EA9-B854-93BAF4DE694B";
				MDP.Visible = true;
				MDP.Concept = "DO_ID";
				MDP.DataType = 12;
				MDP.MaxLength = 20;
				MDP.vScale = 0;
				MDP.DBCode = "SURDECLISUID";
				MDP.Nullable = false;


				MDP = new DOMDProp();
				MDOSurveyDecisionLink.SetProp(3,MDP);
				MDP.Index = 3;
				MDP.ObjTag = "DECISIONID";
				MDP.Name = "DecisionID";
				MDP.UIName = "ID";
				MDP.Description = "primary key of table Decisions";
				MDP.GUID = "5D48414A-3CFD-470E-9A24-98A4C7A5B528";
				MDP.Visible = true;
				MDP.Concept = "DO_ID";
				MDP.DataType = 12;
				MDP.MaxLength = 20;
				MDP.vScale = 0;
				// Links DecisionID to the Decision document by mapping Decision.DECISION_ID onto
				// this document's property 3.
				DOMDLinkedDoc DOC = new DOMDLinkedDoc("Decision",1);
				MDP.LinkedDoc = DOC;
				DOC.SetName("Decision");
				DOC.SetLinkedProp(0,Decision.DECISION_ID,SURDECLIN_DECISIONID);
				
				MDP.DBCode = "SURDECLIDEID";
				MDP.FK = true;
				MDP.Nullable = false;

			MDOSurveyDecisionLink.SetNumColl(0);

			// Marks property 1 (ID) as the document's identifier.
			MDOSurveyDecisionLink.DocIDIdx = 1;
		

		return MDOSurveyDecisionLink;

	}

	@Override
	public DOMDObj GetMD()
	{
		DOMDObj md = GetDOMD_SurveyDecisionLink();
                // Every call passes the cached metadata, together with the current frame, to
                // IOTConnector.InitMetadata.
                IOTConnector.InitMetadata(GetMainFrm(), md);
		return md;
	}

	public DOMDObj GetMD(String ClassName)
	{
		try
		{
			// Resolves VelleNex.<ClassName> and calls its static GetDOMD_<ClassName> by
			// reflection. An unknown class is logged and gives null.
			return MyMDOInit.GetMetaData(ClassName);
		}
		catch(Exception e)
		{
			System.err.println("[SurveyDecisionLink.GetMD] Exception while computing MetaData: " + e);
			return null;
		}
	}

	public IDDocument CreateDocument(String ClassName)
	{
		try
		{
			// For an unknown name, MyMDOInit returns null and the frame's fallback returns null as
			// well. d.SetMainFrm then throws, and the catch logs the error and returns null.
			IDDocument d = MyMDOInit.CreateDocument(ClassName);
			if(d == null && MainFrm != null)
			{
				d = MainFrm.CreateDocument(ClassName);
			}
			d.SetMainFrm(MainFrm,IMDB);
			return d;
		}
		catch(Exception e)
		{
			System.err.println("[SurveyDecisionLink.CreateDocument] Exception while creating document: " + e);
			return null;
		}
	}

	public void InitDefaults()
	{
		super.InitDefaults();
	}

	/**
	 * The defaults are set before MDOInit.Init runs.
	 */
	public void Init() throws Exception
	{
		InitDefaults(); 
		MDOInit.Init(this);
	
	}



	public void OnInit()
	{
		// Needs a bound MainFrm. Without a document helper, the event is reported to the tracer
		// instead.
		if(MainFrm.DocHelper != null)
			MainFrm.DocHelper.OnInit(this);
		else
			MainFrm.DTTObj.AddMsg(2,"",998,"Global event","Global event OnInit not called. Missing DocumentHelper instance");
	}
}
