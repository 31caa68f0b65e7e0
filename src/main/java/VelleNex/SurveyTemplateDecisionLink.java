/*
 * Maps one row of the QSU_TEMPLATE_DECISION_LINKS table as a document with three indexed
 * properties: the link ID, the survey template ID and the decision ID. All instances share one
 * metadata object, which is built lazily and describes the columns, the key, the foreign link to
 * Decision and the check queries. SetMainFrm wires the entry point and IMDB into an instance and
 * is the only place in this class that allocates the property array, so an instance needs it
 * before its values are used. A static factory either constructs the class directly or asks the
 * application or a component to create a configured class. The create method builds and fills a
 * new link from a decision and a template, recording each step in the DTTObj trace.
 */
package VelleNex;

import com.progamma.IDConnection;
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

public class SurveyTemplateDecisionLink extends IDDocument
{
	/**
	 * Once set to a non-null value, this entry point is never replaced by later SetMainFrm calls;
	 * only IMDB can change afterwards.
	 */
	private MyWebEntryPoint MainFrm; //parent 
	private IMDBObj IMDB;	
	/**
	 * When null, the factory calls the constructor directly. Otherwise it names the class the
	 * application or a component must create, either plain or as namespace.class.
	 */
	private static String ClassName = null;


//Constants one for every name - Generated



	public static int SURTEMDECLIN_ID = 1;//QSU_TEMPLATE_DECISION_LINKS
	/**
	 * These indexes match the SetProp positions in the metadata and the branches of
	 * SetPropByIndex, so all three must change together.
	 */
	public static int SURTEMDECLIN_SURVEYTEMPID = 2;//QSU_TEMPLATE_DECISION_LINKS
	public static int SURTEMDECLIN_DECISIONID = 3;//QSU_TEMPLATE_DECISION_LINKS
	/**
	 * MAX_VARS plus BASE_VARS sizes the value array, which SetMainFrm allocates.
	 */
	public static int MAX_VARS = 3;
	public static int BASE_VARS = 0;
	public static int BASE_COLLS = 0;
	

	/**
	 * Each accessor reads or writes the value slot at its index constant.
	 */
	public IDVariant getID(){return GetPropDirect(SURTEMDECLIN_ID);}
	public void setID(IDVariant NewValue) {ChangePropDirect(SURTEMDECLIN_ID,NewValue,false);}
	public IDVariant getSURVEYTEMPID(){return GetPropDirect(SURTEMDECLIN_SURVEYTEMPID);}
	public void setSURVEYTEMPID(IDVariant NewValue) {ChangePropDirect(SURTEMDECLIN_SURVEYTEMPID,NewValue,false);}
	public IDVariant getDECISIONID(){return GetPropDirect(SURTEMDECLIN_DECISIONID);}
	public void setDECISIONID(IDVariant NewValue) {ChangePropDirect(SURTEMDECLIN_DECISIONID,NewValue,false);}
		//Extra Imdb setup for this Entity instance, e.g Aggregate

	public static void ImdbInit(IMDBObj IMDB)
	{
		//Place imdb specific code in here for dynamic metadata
	}
	 	
	public SurveyTemplateDecisionLink()
	{
		super();
	}


	/**
	 * With a null entry point nothing is wired and no value array is allocated, so SetMainFrm must
	 * be called later.
	 */
	public SurveyTemplateDecisionLink(MyWebEntryPoint w,IMDBObj imdb)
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

		// An IMDB counts as changed only when a non-null one arrives and either none is stored or
		// the new DBSize is larger. For example, if the stored size is 10, a new size of 12
		// triggers rewiring and a new size of 8 is ignored.
		boolean IMDBChanged = ((imdb != null) && ((IMDB == null) || (((IMDBObj)imdb).DBSize() > IMDB.DBSize())));
	
		// Rewiring also happens on any call while MainFrm is still null, even if imdb is null.
		if((MainFrm == null) || IMDBChanged)
		{
			if(MainFrm == null)
				MainFrm = (MyWebEntryPoint)mainfrm; //can't change this
			
			IMDB = (IMDBObj)imdb;
			
			// The array and the per-instance metadata binding are created only once. Later
			// rewiring keeps the property values already set.
			if(aVars == null)
			{
				//First time: allocate the property values
				aVars = new IDVariant[MAX_VARS+BASE_VARS];

				MyMDOInit.Initialize(this);//MUST be called per instance as it links generic properties
						// to actual props in this instance
			}

			
			DOMDObj MD = GetMD();
			// Collections are numbered from 1. The metadata declares zero collections, so for this
			// entity the loop body does not run.
			for(int i = 1;i <= MD.GetNumColl();i++) 
			{
			
				IDCollection c = GetCollByIndex(i);
				c.set_MainFrm(MainFrm);
				c.set_imdb(imdb);
				
			}
			

			// The base class is updated only after the local fields and collections are set.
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

	/**
	 * Open true uses DBO() and false uses GetDB(). Any exception, including one from a null
	 * MainFrm, falls back to the base connection.
	 */
	public IDConnection GetDBObj(boolean Open)
	{
		try
		{
			return Open ? MainFrm.CustomQualibusObject.DBO() : MainFrm.CustomQualibusObject.GetDB();
		}
		catch(Exception e)
		{
			return super.GetDBObj(Open);
		}
	}


	private static DOMDObj MDOSurveyTemplateDecisionLink = null;
	/**
	 * The method is synchronized, so concurrent first calls build one object. Every later call
	 * returns that same object, so changes to it (see SetPropertyConcept) affect all instances.
	 */
	public static synchronized DOMDObj GetDOMD_SurveyTemplateDecisionLink()
	{
		if(MDOSurveyTemplateDecisionLink != null) 
			return MDOSurveyTemplateDecisionLink;

			MDOSurveyTemplateDecisionLink = new DOMDObj();
			MDOSurveyTemplateDecisionLink.ObjTag = "SurveyTemplateDecisionLink";
			MDOSurveyTemplateDecisionLink.ObjGUID = "D382105F-591F-4FA0-8489-0E13C1D82A18";
			MDOSurveyTemplateDecisionLink.UIName = "Survey Template Decision Links";
			MDOSurveyTemplateDecisionLink.Services = 1;
			MDOSurveyTemplateDecisionLink.BaseProps = 0;
			MDOSurveyTemplateDecisionLink.BaseOtherProps = 0;
			MDOSurveyTemplateDecisionLink.BaseColls = 0;
			MDOSurveyTemplateDecisionLink.DBCode = "QSU_TEMPLATE_DECISION_LINKS";
			MDOSurveyTemplateDecisionLink.DBSchema = "..";
			MDOSurveyTemplateDecisionLink.SequenceCode = "QSU_TEMPLATE_DECISION_LINKS_$F";
			MDOSurveyTemplateDecisionLink.DBType = 256;

		
			
			// Each query is registered with placeholders named after the ID and DecisionID
			// properties. The second one checks the decisions table.
			MDOSurveyTemplateDecisionLink.AddQuery("89789A5B-B01A-4CF3-A248-0BD43B7942BD","SurveyTemplateDecisionLinks_PK","select 1 from QSU_TEMPLATE_DECISION_LINKS where SURTEMDELIID=~~ID~~","",1);
			MDOSurveyTemplateDecisionLink.AddQuery("4DE2B1BB-85C0-45A9-AF86-413E3006A923","SurveyTemplateDecisionLinks_Decision","select 1 from QSU_DECISIONS where DECISIONID=~~DecisionID~~","Decision\u00A7",3);


			// The property count must equal the three SetProp calls below and MAX_VARS.
			MDOSurveyTemplateDecisionLink.SetNumProp(3);
			MDOSurveyTemplateDecisionLink.SetNumOtherProp(0);

			DOMDProp MDP;
			
			

				// Only this property is marked PK, and DocIDIdx below points at its index.
				MDP = new DOMDProp();
				MDOSurveyTemplateDecisionLink.SetProp(1,MDP);
				MDP.Index = 1;
				MDP.ObjTag = "ID";
				MDP.Name = "ID";
				MDP.UIName = "ID";
				MDP.Description = "primary key of table Questions";
				MDP.GUID = "2149668F-0936-4987-9B33-67A6D317E399";
				MDP.Visible = true;
				MDP.Concept = "DO_ID";
				MDP.DataType = 12;
				MDP.MaxLength = 20;
				MDP.vScale = 0;
				MDP.DBCode = "SURTEMDELIID";
				MDP.PK = true;
				MDP.Nullable = false;


				MDP = new DOMDProp();
				MDOSurveyTemplateDecisionLink.SetProp(2,MDP);
				MDP.Index = 2;
				MDP.ObjTag = "SURVEYTEMPID";
				MDP.Name = "SurveytemplateID";
				MDP.UIName = "ID";
				MDP.Description = "primary key of Survey Templates";
				MDP.GUID = "6A31499E-598F-4FAA-9C44-0900ABFE799F";
				MDP.Visible = true;
				MDP.Concept = "DO_ID";
				MDP.DataType = 12;
				MDP.MaxLength = 20;
				MDP.vScale = 0;
				MDP.DBCode = "SUTEDELISUID";
				MDP.Nullable = false;


				MDP = new DOMDProp();
				MDOSurveyTemplateDecisionLink.SetProp(3,MDP);
				MDP.Index = 3;
				MDP.ObjTag = "DECISIONID";
				MDP.Name = "DecisionID";
				MDP.UIName = "ID";
				MDP.Description = "primary key of table Questions";
				MDP.GUID = "6544C65D-21E4-43DD-9058-2C7A3475E142";
				MDP.Visible = true;
				MDP.Concept = "DO_ID";
				MDP.DataType = 12;
				MDP.MaxLength = 20;
				MDP.vScale = 0;
				// Links DECISIONID to Decision's DECISION_ID through one linked-property slot, at
				// position 0. Together with FK true, this makes the decision column the foreign
				// key.
				DOMDLinkedDoc DOC = new DOMDLinkedDoc("Decision",1);
				MDP.LinkedDoc = DOC;
				DOC.SetName("Decision");
				DOC.SetLinkedProp(0,Decision.DECISION_ID,SURTEMDECLIN_DECISIONID);
				
				MDP.DBCode = "SUTEDELIDEID";
				MDP.FK = true;
				MDP.Nullable = false;

			MDOSurveyTemplateDecisionLink.SetNumColl(0);

			MDOSurveyTemplateDecisionLink.DocIDIdx = 1;
		

		return MDOSurveyTemplateDecisionLink;

	}

	@Override
	public DOMDObj GetMD()
	{
		// InitMetadata runs on every call, but it works on the shared object rather than a
		// per-call copy.
		DOMDObj md = GetDOMD_SurveyTemplateDecisionLink();
                IOTConnector.InitMetadata(GetMainFrm(), md);
		return md;
	}

	public DOMDObj GetMD(String ClassName)
	{
		try
		{
			// Any lookup failure is printed and turned into null, so callers must check the
			// result.
			return MyMDOInit.GetMetaData(ClassName);
		}
		catch(Exception e)
		{
			System.err.println("[SurveyTemplateDecisionLink.GetMD] Exception while computing MetaData: " + e);
			return null;
		}
	}

	public IDDocument CreateDocument(String ClassName)
	{
		try
		{
			// The local factory is tried first. The entry point is used only when that returns
			// null and MainFrm exists. If both give nothing, SetMainFrm on null throws and the
			// catch returns null.
			IDDocument d = MyMDOInit.CreateDocument(ClassName);
			if(d == null && MainFrm != null)
			{
				d = MainFrm.CreateDocument(ClassName);
			}
			// The new document inherits this document's entry point and IMDB.
			d.SetMainFrm(MainFrm,IMDB);
			return d;
		}
		catch(Exception e)
		{
			System.err.println("[SurveyTemplateDecisionLink.CreateDocument] Exception while creating document: " + e);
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



	/**
	 * Known indexes 1 to 3 go to their setters, and any other index is passed to the base class.
	 */
	public void SetPropByIndex(int Idx, IDVariant NewValue)
	{
		
		/* Generate all Attribute Set methods */
		
			
			if(Idx == SURTEMDECLIN_ID) //Direct Map of Attribute
				this.setID(NewValue);
			
		
			else
			if(Idx == SURTEMDECLIN_SURVEYTEMPID) //Direct Map of Attribute
				this.setSURVEYTEMPID(NewValue);
			
		
			else
			if(Idx == SURTEMDECLIN_DECISIONID) //Direct Map of Attribute
				this.setDECISIONID(NewValue);
			
		
		else
			super.SetPropByIndex(Idx,NewValue);
	}

	public Object GetOtherPropByIndex(int Idx)
	{
		return super.GetOtherPropByIndex(Idx); 
	}


	public void SetOtherPropByIndex(int Idx, Object NewValue)
	{
		super.SetOtherPropByIndex(Idx,NewValue); 
	}

	public IDCollection GetCollByIndex(int Idx)
	{
		return super.GetCollByIndex(Idx); 
	}


public void GetMasterQuery(String[] SqlText,IDVariant MasterTableAlias,LinkedList ColAssignment)
{
}


	public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc)
	{
		String[] SqlText = new String[6];
		if(SqlText[0] == null) //Not provided or supported
		{
			super.GetValueSource(SQLStmt,ColAssignment,Coll,DummyDoc);
			return;
		}
	
		StringBuffer SQL = new StringBuffer();
		for(int i = 0;i < 6;i++)
		{
			if(SqlText[i] != null)
			{
				SQL.append(SqlText[i]);
				if(i == 2) //where clause
				{
					//Notify Document that we are going to get SQL for list of items
					//so doc can provide any extra txt to be included in where clause
					IDVariant AddWC = new IDVariant();
					DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()),new IDVariant(2L),AddWC);
					if(AddWC.stringValue().length() > 0)
					{ 
						if(SqlText[i].length() == 0)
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


	public void InternalValidate(int Reason,IDVariant bError)
	{
		// Validation for every reason code is handed to MDOInit.
		MDOInit.InternalValidate(this,Reason,bError);
	}


	public String GetDBExpr(int PropIdx)
	{
		// No property has a computed database expression, so every index gives an empty string.
		return "";
	}





	//Class Methods

	public static SurveyTemplateDecisionLink CreateSurveyTemplateDecisionLink()
	{
		return CreateSurveyTemplateDecisionLink(null,null);
	}
	public static SurveyTemplateDecisionLink CreateSurveyTemplateDecisionLink(Object mainfrm,Object imdb)
	{
		return CreateSurveyTemplateDecisionLink(mainfrm,imdb,null);
	}
	public static SurveyTemplateDecisionLink CreateSurveyTemplateDecisionLink(Object mainfrm,Object imdb,Object mainfrmCF)
	{
		//Note: will create document ref directly for now unless central factory was set
		//might be sub => upcast to parent
		SurveyTemplateDecisionLink newobj = null;
		// Direct construction casts the arguments. A wrong type throws ClassCastException, while
		// null arguments give an unwired instance.
		if(ClassName == null)
		{
			newobj = new SurveyTemplateDecisionLink((MyWebEntryPoint) mainfrm,(IMDBObj)imdb);	
		}
		else
		{
			// mainfrmCF is only a fallback. If both entry points are null, no document is created
			// and null is returned.
			if(mainfrm == null)
				mainfrm = mainfrmCF;
			if(mainfrm != null)
			{

				IWebEntryPoint app = ((IWebEntryPoint)mainfrm).GetApplication();
				// A name without a dot is created by the application itself.
				if(ClassName.lastIndexOf('.') == -1)
				{
					newobj = (SurveyTemplateDecisionLink)app.CreateDocument(ClassName);
				}
				else
				{
					// The namespace is everything before the last dot, and the class is the rest.
					// For example, "Pkg.Sub.MyLink" looks up component "Pkg.Sub" and creates
					// "MyLink".
					String CompNameSpace = ClassName.substring(0,ClassName.lastIndexOf('.'));
					//Access custom method on Entry point
					WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
					if(cmp != null) 
					{
						//Create class just for the component
						newobj = (SurveyTemplateDecisionLink)cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.') + 1));
					}
					else
					{
						
						// A missing component is only logged, with code 191 and the class name as
						// a parameter, and the factory returns null.
						app.getDTTObj().AddMsg(1,"",191,"CreateSurveyTemplateDecisionLink","Can't find component " + CompNameSpace + " while handling SurveyTemplateDecisionLink class factory");
						app.getDTTObj().AddParameter("","","ClassName",ClassName);
						
					}
				}			
			}
		}
		return newobj;
	}
	public static synchronized void SetClassName(String cn)
	{
		ClassName = cn;
	}
	/**
	 * The change goes into the shared metadata, so every instance sees the new concept. Only the
	 * single property object is locked.
	 */
	public static void SetPropertyConcept(IDVariant PropIdx,IDVariant Concept) 
	{
		DOMDObj MD = GetDOMD_SurveyTemplateDecisionLink();
		DOMDProp MPR = MD.GetProp(PropIdx.intValue());
		synchronized(MPR)
		{
			MPR.Concept = Concept.stringValue();
		}
	}

	public WebForm Show(int OpenAs)
	{
		DOMDObj MD = GetMD();
		// The form name comes from metadata, but OnShow may change it. An empty name after OnShow
		// means no form is opened and null is returned.
		IDVariant ClassName = new IDVariant(MD.FormName);
		OnShow(ClassName);
		if(ClassName.stringValue().length() > 0)
		{
			return WebForm.NewInstance((com.progamma.is.WebEntryPoint)GetMainFrm(),(IMDBObj)GetIMDB(),ClassName.stringValue(),OpenAs,this);
		}
		else
		{
			return null;
		}
	}	

	public static boolean IsMyInstance(Object obj)
	{
		return (obj instanceof SurveyTemplateDecisionLink);
	}
	
	public static String GetClassName(boolean FullName)
	{
		// With FullName false and a packaged class, the package and its dot are dropped, e.g.
		// "VelleNex.SurveyTemplateDecisionLink" gives "SurveyTemplateDecisionLink".
		return FullName ? SurveyTemplateDecisionLink.class.getName() :
			(Glb.ClassWithPackage(SurveyTemplateDecisionLink.class) ? SurveyTemplateDecisionLink.class.getName().substring(SurveyTemplateDecisionLink.class.getPackage().getName().length()+1) : SurveyTemplateDecisionLink.class.getName());
	}

	//Global Events
	
	public void OnInit()
	{
	
		// Each global event is forwarded to DocHelper when one exists. Otherwise a code 998
		// message is logged. Both paths dereference MainFrm, so it must be set.
		if(MainFrm.DocHelper != null)
			MainFrm.DocHelper.OnInit(this);
		else	
			MainFrm.DTTObj.AddMsg(2,"",998,"Global event","Global event OnInit not called. Missing DocumentHelper instance");	
	}

	public void OnDuplicate(IDDocument SourceDocument)
	{
	
		if(MainFrm.DocHelper != null)
			MainFrm.DocHelper.OnDuplicate(this,SourceDocument);
		else	
			MainFrm.DTTObj.AddMsg(2,"",998,"Global event","Global event OnDuplicate not called. Missing DocumentHelper instance");
	}




	

	public void OnGetNamedPropertyValue(IDVariant PropertyName,IDVariant PropertyValue)
	{
	
		if(MainFrm.DocHelper != null)
			MainFrm.DocHelper.OnGetNamedPropertyValue(this,PropertyName,PropertyValue);
		else	
			MainFrm.DTTObj.AddMsg(2,"",998,"Global event","Global event OnGetNamedPropertyValue not called. Missing DocumentHelper instance");
	}

	
	//Methods



	public static SurveyTemplateDecisionLink create(Decision decision,Surveytemplate template,
		MyWebEntryPoint MainFrm, IMDBObj IMDB)
	{
	java.lang.StringBuffer ErrorStr = new StringBuffer();
	
	int TransCount = 0;
	int ReturnStatus = 0;
	
	try
	{
		TransCount = 0;
		// If the trace refuses entry, the method returns null before building anything.
		if(!MainFrm.DTTObj.EnterProc( "FB653648-E10D-4765-8749-6BB581379DCF", "create", "", 2,"Survey Template Decision Link"))
		{
                    return null;
                }
	
		//add the parameters
		
		MainFrm.DTTObj.AddParameter("FB653648-E10D-4765-8749-6BB581379DCF","C3680188-FB46-4AC4-8F9F-C0F2983F08AE","decision",decision);
		MainFrm.DTTObj.AddParameter("FB653648-E10D-4765-8749-6BB581379DCF","760D6BD9-F14A-4768-916E-D8ECAF4992D2","template",template);
		
		//define the variables
		SurveyTemplateDecisionLink v_STDL = null;
		
	
		
		
				// The trace logs the variable's old value before the assignment and its new value
				// right after; each statement below follows this pattern.
				MainFrm.DTTObj.AddAssign("A37A03A9-79E8-47A9-99BA-4859CE0908C1","stdl := new ()","",v_STDL);
				v_STDL = new SurveyTemplateDecisionLink(MainFrm,IMDB);
                                MainFrm.DTTObj.AddAssignNewValue("A37A03A9-79E8-47A9-99BA-4859CE0908C1","ADAE098E-A07B-41D3-B668-827393640422",v_STDL);

                                
				MainFrm.DTTObj.AddSubProc("690213D9-6D5A-455B-9585-293068B26B21","stdl.Init","");
				// Init runs before the IDs are set, so the values assigned below win over any
				// defaults it applies.
				v_STDL.Init();


			
	//statement
			MainFrm.DTTObj.AddAssign("FAA40439-02F2-4735-83A6-4B5575D14F65","stdl.Decision ID := decision.ID","",v_STDL.getDECISIONID());
			// A null decision skips only the trace token. The getID call below then throws, and
			// the catch logs the error and returns null. A null template behaves the same way.
			if(decision != null)
				MainFrm.DTTObj.AddToken("FAA40439-02F2-4735-83A6-4B5575D14F65","C3680188-FB46-4AC4-8F9F-C0F2983F08AE",1376256,"decision.ID",decision.getID());
			v_STDL.setDECISIONID(decision.getID());
                        MainFrm.DTTObj.AddAssignNewValue("FAA40439-02F2-4735-83A6-4B5575D14F65","ADAE098E-A07B-41D3-B668-827393640422",v_STDL.getDECISIONID());
		//statement
			MainFrm.DTTObj.AddAssign("3DB4F902-01E3-4AEB-961C-6F0D981F4CA0","stdl.Surveytemplate ID := template.ID","",v_STDL.getSURVEYTEMPID());
			if(template != null)
				MainFrm.DTTObj.AddToken("3DB4F902-01E3-4AEB-961C-6F0D981F4CA0","760D6BD9-F14A-4768-916E-D8ECAF4992D2",1376256,"template.ID",template.getID());
			v_STDL.setSURVEYTEMPID(template.getID());
                        MainFrm.DTTObj.AddAssignNewValue("3DB4F902-01E3-4AEB-961C-6F0D981F4CA0","ADAE098E-A07B-41D3-B668-827393640422",v_STDL.getSURVEYTEMPID());
		//statement
	
			MainFrm.DTTObj.AddReturn("8C96C0FA-4108-456F-9348-4FC474D11823","RETURN stdl","",v_STDL);
			
				// ExitProc balances EnterProc on success, and the catch block calls it too, so the
				// trace is closed on both paths.
				MainFrm.DTTObj.ExitProc("FB653648-E10D-4765-8749-6BB581379DCF","create","Describe what this procedure is used for",2,"Survey Template Decision Link");
		//Return Result
			
			return v_STDL;	
		
		
	}
	catch(Exception _e)
	{	
		// The exception is recorded in the trace and reported through ErrObj, and the caller gets
		// null instead of a thrown exception.
		MainFrm.DTTObj.AddException("FB653648-E10D-4765-8749-6BB581379DCF","create","",_e);
		MainFrm.ErrObj.ProcError("SurveyTemplateDecisionLink","create",_e);
	
		MainFrm.DTTObj.ExitProc("FB653648-E10D-4765-8749-6BB581379DCF","create","",2,"Survey Template Decision Link");
		return null;	
	}
	
 	
	}
}
