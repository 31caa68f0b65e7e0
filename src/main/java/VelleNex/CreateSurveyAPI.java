/*
 * Serves a web API endpoint that takes a POST body, creates a recipient, a survey and a survey
 * link from it, and answers with a JSON summary. handleRequest is the entry point: it checks the
 * HTTP method, asks the APIResponse field to validate the body, runs processRequest, then
 * serializes APIResponse through composeJsonResponse and writes it with status 200, or writes 400
 * for any other method. processRequest and composeJsonResponse share data only through the fields
 * of APIResponse, which SetMainFrm creates and binds to the frame and in-memory database. Each
 * business method traces its steps through MainFrm.DTTObj and reports exceptions to
 * MainFrm.ErrObj, so SetMainFrm must have bound a frame before any of them runs. Static metadata
 * describes the class and its one extra property, and static factories build instances, optionally
 * through a configured class name.
 */
package VelleNex;

import NESToolbox.API;

import com.progamma.GUID;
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

public class CreateSurveyAPI extends  API
{
/**
 * Frame this instance is bound to; SetMainFrm assigns it only once, so later calls keep the first
 * frame even when they bring a new database.
 */
private MyWebEntryPoint  MainFrm =  null;
/**
 * In-memory database; SetMainFrm replaces it whenever a larger one is offered.
 */
private IMDBObj  IMDB =  null;
/**
 * Class name used by the CreateCreateSurveyAPI factories; while it is null they call the
 * constructor directly, otherwise they ask the application or a component to create the document
 * by this name.
 */
private static String ClassName = null;

public static void ImdbInit (IMDBObj IMDB ) 
{
}

public CreateSurveyAPI()
{
}

/**
 * Binds to the frame only when one is given; with a null frame the instance stays unbound and
 * GetMainFrm, GetIMDB and the helper getters return null until SetMainFrm is called.
 */
public CreateSurveyAPI(MyWebEntryPoint w, IMDBObj imdb)
{
	if (w != null) SetMainFrm( w,  imdb);
}
/**
 * Together with BASE_VARS this sets the length of aVars, allocated in SetMainFrm.
 */
public static int MAX_VARS = 0;
public static int BASE_VARS = 0;
public static int BASE_COLLS = 0;
/**
 * Carries request data and the result between handleRequest, processRequest and
 * composeJsonResponse; SetMainFrm replaces it with a new object on every rebind, dropping any
 * previous values.
 */
public  APIResponse APIResponse = null;

public  void SetMainFrm (Object mainfrm, Object imdb) { 

	// A rebind happens when a database is supplied and either none is held yet or the new one
	// reports a larger DBSize; for example, holding size 10, an argument of size 12 rebinds while
	// size 8 or a null argument is ignored.
	boolean IMDBChanged = 
		( imdb != null &&  ( IMDB == null || ((IMDBObj) imdb).DBSize() > IMDB.DBSize()));
	
	if (MainFrm == null || IMDBChanged)   {

		if (MainFrm == null) MainFrm = (MyWebEntryPoint) mainfrm;
		IMDB = (IMDBObj ) imdb;
		// aVars and MyMDOInit.Initialize run only on the first bind, so later rebinds keep the
		// existing variable slots.
		if (aVars == null)  {
			aVars = new IDVariant[ MAX_VARS + BASE_VARS];
			MyMDOInit.Initialize(  this);
		}
 		
		APIResponse=new APIResponse(MainFrm, IMDB);
 		
		DOMDObj MD = GetMD();
		// Collection indices are 1-based, running from 1 to GetNumColl; each collection gets this
		// frame and the caller's imdb argument.
		for (int i =1; i <= MD.GetNumColl(); i++) {
			IDCollection c = GetCollByIndex( i);
			c.set_MainFrm( MainFrm);
			c.set_imdb( imdb);	
		}
		
		
		
		APIResponse .SetMainFrm( MainFrm, IMDB);
		
		// The base class works with the toolbox frame and database
		mainfrm = MainFrm.NESToolboxObject.MainFrm;
		imdb = MainFrm.NESToolboxObject.IMDB;
		// By this point the parameters have been reused as locals, so the collections above
		// received the caller's database while the base class receives the one held by
		// NESToolboxObject.
		super.SetMainFrm(mainfrm,imdb); 
	}
					
	
	
}

public  Object GetMainFrm () 
{
	return MainFrm; 
}  

/**
 * GetDocHelper, GetModifiedList and GetSchemaCache return the frame's shared objects and null
 * while no frame is bound.
 */
public IDDocHelper GetDocHelper() 
{
	if (MainFrm != null) return MainFrm.DocHelper;
	else return null;
}  

public  Object GetIMDB () 
{
	return IMDB ; 
} 

public   void RefreshUI(  ) {
	if (MainFrm != null) MainFrm. set_RefreshUI(  true);
} 

public LinkedList GetModifiedList(){
	if (MainFrm != null) return MainFrm.DOModifiedList;
	else return null;
}

public HashMap GetSchemaCache(){
	if (MainFrm != null) return MainFrm.SchemaCache;
	else return null;
}
public IDConnection GetDBObj(boolean Open) 
{
	return super.GetDBObj(Open);

}



/**
 * Cached metadata shared by all instances; built on the first call to GetDOMD_CreateSurveyAPI.
 */
private static DOMDObj MDOCreateSurveyAPI = null;
/**
 * Synchronized so concurrent first calls build one shared object; later calls return the cache
 * without rebuilding it.
 */
public static synchronized  DOMDObj GetDOMD_CreateSurveyAPI() 
{
	if (MDOCreateSurveyAPI != null) return MDOCreateSurveyAPI;
	MDOCreateSurveyAPI = new DOMDObj();
	MDOCreateSurveyAPI.ObjTag="CreateSurveyAPI";
	MDOCreateSurveyAPI.ObjGUID="60809D49-D00B-4A37-BC12-C0B66166194B" ;
	MDOCreateSurveyAPI.UIName="Create Survey API";
	MDOCreateSurveyAPI.Services=1024;
	MDOCreateSurveyAPI.BaseProps=0;
	MDOCreateSurveyAPI.BaseOtherProps=0;	
	MDOCreateSurveyAPI.BaseColls=0;
	// When the base "API" metadata cannot be loaded, the exception is ignored and BaseMD stays
	// unset.
	try {
		MDOCreateSurveyAPI.BaseMD=NESToolbox.MyMDOInit.GetMetaData("API");
	}
	catch (Exception e) {}
	MDOCreateSurveyAPI.WebApiMethods="";
	// No regular properties and one other property: APIResponse at index 1, the same index
	// GetOtherPropByIndex and SetOtherPropByIndex handle.
	MDOCreateSurveyAPI.SetNumProp(0);
	MDOCreateSurveyAPI.SetNumOtherProp(1);
	DOMDProp MDP= new  DOMDProp();
	MDOCreateSurveyAPI.SetOtherProp(1,  MDP);  
	MDP.Index=1;
	MDP.ObjTag="APIResponse";
	MDP.Name="APIResponse";
	MDP.UIName="API Response";
	MDP.GUID="DC6B05B9-5B5C-4AE6-B180-FA70143E6658";
	MDP.Visible=true;
	MDP.DataType=13;
	MDP.DataTypeName="APIResponse";
	MDP.MaxLength=9;
	MDP.vScale=0;
	

	// This class declares no collections of its own.
	MDOCreateSurveyAPI.SetNumColl( 0);
	
	 
	return MDOCreateSurveyAPI ;
}	

/**
 * Returns the shared static metadata, and calls IOTConnector.InitMetadata with the current frame
 * on each call.
 */
public  DOMDObj GetMD()
{
	DOMDObj md = CreateSurveyAPI.GetDOMD_CreateSurveyAPI() ;
	IOTConnector.InitMetadata( GetMainFrm(), md);	
	return md ;
}


/**
 * Looks metadata up by class name; on any exception it logs to standard error and returns null.
 */
public  DOMDObj  GetMD(String ClassName) 
{
	try {
	return MyMDOInit.GetMetaData( ClassName);  }
	catch (Exception e) {
	System.err.println( "[CreateSurveyAPI.GetMD] Exception while computing MetaData: " + e);
	return null;
	}
}

/**
 * Tries MyMDOInit first and falls back to the frame only when that yields null and a frame is
 * bound; the document found is then bound to this frame and database. If neither source yields a
 * document, the SetMainFrm call throws, and the catch logs it and returns null.
 */
public  IDDocument CreateDocument(String ClassName) 
{
	try {
	IDDocument d;
	d=MyMDOInit.CreateDocument( ClassName);
	if (d == null && MainFrm != null) {
		d= MainFrm.CreateDocument( ClassName);
	}
	d.SetMainFrm(MainFrm, IMDB);
	return d;
	}
	catch (Exception e) {
	System.err.println( "[CreateSurveyAPI.CreateDocument] Exception while creating document: " + e);
	return null;
	}
}

public void  InitDefaults() 
{
	super.InitDefaults() ;

}



/**
 * Defaults are set before MDOInit.Init runs on this object.
 */
public void Init() throws Exception  
{

	 
	InitDefaults();
	com.progamma.doc.MDOInit.Init( this);  
}

public void  SetPropByIndex(int Idx, IDVariant NewValue) 
{
	
	super.SetPropByIndex(Idx, NewValue);
	
}

public  Object GetOtherPropByIndex( int Idx) 
{
	// Index 1 is the APIResponse object; every other index is resolved by the base class.
	switch( Idx) { 
    	case 1 : return APIResponse; 
    default : return      super.GetOtherPropByIndex( Idx); 
    }	
}

public void  SetOtherPropByIndex( int Idx, Object NewValue )  
{
	// Index 1 updates the local field, and every index, including 1, is also passed to the base
	// class.
	switch( Idx) {
		case 1  : APIResponse = (APIResponse) NewValue; break;
	}
	  super.SetOtherPropByIndex( Idx,  NewValue); 
} 

public IDCollection GetCollByIndex(int Idx)
{		 
	return super.GetCollByIndex(Idx );	
}



public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias, LinkedList ColAssignment)

{
	super.GetMasterQuery(SqlText, MasterTableAlias, ColAssignment);
}

public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc)
{
	// Slots hold the select, from, where, order by and group by clauses plus one more; a null
	// select clause leaves the query to the base class.
	String SqlText[] = {
		null, // Select clause
		null, // From clause
		null, // WhereClause
		null, // OrderBy clause
		null, // GroupBy
		null,
	};
	
	if (SqlText[0] == null) {
		super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);
		return;
	}

	IDVariant AddWC;

	StringBuffer SQL = new StringBuffer();
	// Non-null clauses are appended in order; right after the where clause, DummyDoc.OnSQLQuery
	// may return an extra condition, added with " where " when the where clause is empty and with
	// " and " otherwise.
	for (int i=0; i<6; i++) {
		if (SqlText[i] == null) continue;
		SQL.append(SqlText[i]);
		if (i!=2)  continue;
		AddWC = new IDVariant();
		DummyDoc.OnSQLQuery( new IDVariant( SQL.toString()), new IDVariant( 2L), AddWC);
		if (AddWC.stringValue().length()>0) {
			if (SqlText[i].length()==0) SQL.append(" where "); else SQL.append(" and ");
			SQL.append(AddWC);
		}
	}

	SQLStmt.set(new IDVariant( SQL.toString()));
	return;
}

/**
 * Validation for the given reason is handled by MDOInit, which reports through bError.
 */
public void InternalValidate (int Reason, IDVariant bError ) 
{
	com.progamma.doc.MDOInit.InternalValidate(this,Reason,bError);
	
}

public  String GetDBExpr(int PropIdx)
{
	return super.GetDBExpr(PropIdx); 
}

/**
 * Both shorter overloads pass nulls, so with no configured ClassName they build an unbound
 * instance.
 */
public static CreateSurveyAPI CreateCreateSurveyAPI() {
	return CreateCreateSurveyAPI( null, null);
}

public static CreateSurveyAPI CreateCreateSurveyAPI(Object mainfrm, Object imdb) {
	return CreateCreateSurveyAPI( mainfrm,  imdb, null);
}

public static CreateSurveyAPI CreateCreateSurveyAPI(Object mainfrm, Object imdb, Object mainfrmCF) {
	CreateSurveyAPI newobj = null;
	// With no configured ClassName the instance is built directly; mainfrm and imdb must then be a
	// MyWebEntryPoint and an IMDBObj, or null.
	if (ClassName == null) {
		newobj = new CreateSurveyAPI((MyWebEntryPoint) mainfrm, (IMDBObj ) imdb); 
	}
	else {
		// mainfrmCF stands in for a missing frame; if both are null, no instance is created and
		// null is returned.
		if (mainfrm == null) {
			mainfrm = mainfrmCF;
		}
		if (mainfrm != null) {
			IWebEntryPoint app = ((IWebEntryPoint)mainfrm).GetApplication();
			// A name without a dot is created by the application itself; the result must be a
			// CreateSurveyAPI or the cast throws.
			if (ClassName.lastIndexOf('.') == -1) 
			  newobj = (CreateSurveyAPI) app.CreateDocument(ClassName);
			else {
				// The name splits at its last dot; for "Comp.Sub.MyAPI" the component namespace is
				// "Comp.Sub" and the class created in it is "MyAPI".
				String CompNameSpace = ClassName.substring(0, ClassName.lastIndexOf('.'));
				WebEntryPoint cmp =   app.GetCompFromNameSpace(CompNameSpace);
				if (cmp != null) 
				  newobj = (CreateSurveyAPI) cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.')+1));
				else {
					// A missing component is recorded as a message with the class name attached,
					// and the method returns null.
					app.getDTTObj().AddMsg(1, "",191, 
							"CreateCreateSurveyAPI", "Can't find component " + CompNameSpace 
							+ " while handling CreateSurveyAPI class factory");
  					app.getDTTObj().AddParameter("","","ClassName", ClassName);		
				}
			}
		}
	}
	return newobj;
}

/**
 * Changes the class used by every later factory call in the process.
 */
public  synchronized static void SetClassName(String cn) {
	 ClassName = cn; 
}

/**
 * Writes into the shared static metadata, so the concept applies to every instance; the lock is
 * taken on the property object itself.
 */
public static void SetPropertyConcept( IDVariant PropIdx, IDVariant Concept) {

	DOMDObj MD = GetDOMD_CreateSurveyAPI ();
	DOMDProp MPR = MD.GetProp(PropIdx.intValue());
	synchronized (MPR) {
		MPR.Concept = Concept.stringValue();
	}
}


/**
 * OnShow can replace the form name held in the IDVariant; an empty name opens no form and returns
 * null.
 */
public WebForm Show(int OpenAs) 
{
	DOMDObj MD = GetMD(); 
	IDVariant ClassName = new IDVariant( MD.FormName); 
	OnShow(ClassName);
	if (ClassName.stringValue().length() > 0)
		return WebForm.NewInstance((WebEntryPoint)GetMainFrm(), (IMDBObj)GetIMDB(), 
				ClassName.stringValue(), OpenAs, this); 
	return null; 
}  


public static boolean IsMyInstance(Object obj) {
	return obj instanceof CreateSurveyAPI;  
}

/**
 * For example, with FullName true this yields "VelleNex.CreateSurveyAPI"; with false and
 * Glb.ClassWithPackage true, the package and its dot are cut off, leaving "CreateSurveyAPI".
 */
public static String GetClassName(boolean FullName) {
	return FullName? CreateSurveyAPI.class.getName(): 
	    (Glb.ClassWithPackage(CreateSurveyAPI.class)?
			CreateSurveyAPI.class.getName().substring(CreateSurveyAPI.class.getPackage().getName().length()+1):
			CreateSurveyAPI.class.getName());	
}


public void OnInit()
{
	super.OnInit();
}

public void  OnDuplicate( IDDocument SourceDocument )
{
	super.OnDuplicate(SourceDocument); 
}

public void OnGetNamedPropertyValue(IDVariant PropertyName, IDVariant PropertyValue)
{
	super.OnGetNamedPropertyValue(PropertyName, PropertyValue);
}
 



/**
 * Returns the constant "NoAuth"; when DTTObj.EnterProc returns false, or on an exception, it
 * returns an empty IDVariant.
 */
public  IDVariant  getAuthenticationType() 
 { 
  int TransCount, ReturnStatus;
 

try { TransCount = 0;
   if (! MainFrm.DTTObj.EnterProc( "8B798B02-9C0C-48F0-8883-AB040570B531", "get Authentication Type","",	2, "Create Survey API"))  return new IDVariant();

 //RETURN NoAuth
 MainFrm.DTTObj.AddReturn( "02541A6C-6909-4997-849E-B703A5847E7E", "RETURN NoAuth","", new IDVariant("NoAuth"));
  MainFrm.DTTObj.ExitProc( "8B798B02-9C0C-48F0-8883-AB040570B531", "get Authentication Type", "Describe what this procedure is used for", 2, "Create Survey API");
  return  new IDVariant("NoAuth");
 } catch(Exception _e)  {
  MainFrm.DTTObj.AddException( "8B798B02-9C0C-48F0-8883-AB040570B531", "get Authentication Type","", _e);
MainFrm.ErrObj.ProcError("CreateSurveyAPI","getAuthenticationType", _e);
   MainFrm.DTTObj.ExitProc( "8B798B02-9C0C-48F0-8883-AB040570B531", "get Authentication Type", "", 2, "Create Survey API");
  return new IDVariant();
 } 
} 
 


/**
 * Returns 0 when the request was handled, including a rejected method, and -1 when an exception
 * was caught and reported to ErrObj.
 */
public  int  handleRequest(IDVariant method , IDVariant body , IDMap parameters , IDVariant cancel ) 
 { 
  int TransCount, ReturnStatus;
 

try { TransCount = 0;
   if (! MainFrm.DTTObj.EnterProc( "02AAB5C3-0784-471A-99B0-AD70D02A9A17", "handle Request","",	3, "Create Survey API"))  return 0;

 MainFrm.DTTObj.AddParameter("02AAB5C3-0784-471A-99B0-AD70D02A9A17", "C19ACF3E-9FCA-409C-A65C-A47CED906C99", "method", method);
MainFrm.DTTObj.AddParameter("02AAB5C3-0784-471A-99B0-AD70D02A9A17", "54C2730B-DDE7-430A-AA04-821AD867C870", "body", body);
MainFrm.DTTObj.AddParameter("02AAB5C3-0784-471A-99B0-AD70D02A9A17", "AC7FEC99-D191-4B8F-AC2B-7444D0EE1EB1", "parameters", parameters);
MainFrm.DTTObj.AddParameter("02AAB5C3-0784-471A-99B0-AD70D02A9A17", "E50508C0-623B-4E02-BDDF-190135409B3F", "cancel", cancel);
MainFrm.DTTObj.AddIf("3666F210-B289-4FE0-9B81-204ED0399D7A","IF method == \"POST\"",""); 
MainFrm.DTTObj.AddToken("3666F210-B289-4FE0-9B81-204ED0399D7A","C19ACF3E-9FCA-409C-A65C-A47CED906C99",
1376256,
"method", method);
// Only POST goes on to validation and processing; any other method gets a 400 reply with a fixed
// text.
if (method.equals(new IDVariant("POST"),true)) { 
 MainFrm.DTTObj.EnterIf("3666F210-B289-4FE0-9B81-204ED0399D7A","IF method == \"POST\"",""); 
 
//is Valid Data := API Response.is Valid Request (body)
IDVariant v_ISVALIDDATA  = null;


 MainFrm.DTTObj.AddAssign("177127AB-B0B0-4430-A46E-B32DC7CDB093","is Valid Data := API Response.is Valid Request (body)","",v_ISVALIDDATA );
MainFrm.DTTObj.AddToken("177127AB-B0B0-4430-A46E-B32DC7CDB093","54C2730B-DDE7-430A-AA04-821AD867C870", 
1376256,
"body", body);
// Validation runs on the APIResponse field, whose state the following steps and the JSON reply
// read.
v_ISVALIDDATA  = new IDVariant(this.APIResponse .isValidRequest(  body ));
MainFrm.DTTObj.AddAssignNewValue("177127AB-B0B0-4430-A46E-B32DC7CDB093","3A822339-3844-4366-A01A-50D03A5B3974",v_ISVALIDDATA );
 MainFrm.DTTObj.AddIf("60F3EEF9-0F0A-4004-876E-B1D9C2F052FF","IF is Valid Data",""); 
MainFrm.DTTObj.AddToken("60F3EEF9-0F0A-4004-876E-B1D9C2F052FF","3A822339-3844-4366-A01A-50D03A5B3974",
1376256,
"is Valid Data", v_ISVALIDDATA.booleanValue());
// processRequest runs only for valid data, but the JSON reply below is written either way, so it
// carries whatever ERROR, MESSAGE and other fields APIResponse holds at that point.
if (v_ISVALIDDATA.booleanValue()) { 
 MainFrm.DTTObj.EnterIf("60F3EEF9-0F0A-4004-876E-B1D9C2F052FF","IF is Valid Data",""); 
 
  MainFrm.DTTObj.AddSubProc("28EC3D3A-539E-4BF7-8A91-ACE51A23290B", "Create Survey API.process Request","");
processRequest (); 
 

  } 
 MainFrm.DTTObj.EndIfBlk("60F3EEF9-0F0A-4004-876E-B1D9C2F052FF");
 
//json String Response := compose Json Response ()
IDVariant v_JSONSTRIRESP  = null;


 MainFrm.DTTObj.AddAssign("A6BB645D-0DE6-4E22-8345-3E183ED2E149","json String Response := compose Json Response ()","",v_JSONSTRIRESP );
v_JSONSTRIRESP  = this.composeJsonResponse (); 
MainFrm.DTTObj.AddAssignNewValue("A6BB645D-0DE6-4E22-8345-3E183ED2E149","BF95A970-FEFE-4E56-9CA2-7D8B0797D2CF",v_JSONSTRIRESP );
 MainFrm.DTTObj.AddSubProc("20EADA06-DC25-4D1C-818C-85A17576CA7D","Web API Service.Set Response","");
 MainFrm.DTTObj.AddParameter("20EADA06-DC25-4D1C-818C-85A17576CA7D", "0A4093BA-EC58-4A98-BF19-A8F31169EA4B", "Content", v_JSONSTRIRESP); 
MainFrm.DTTObj.AddParameter("20EADA06-DC25-4D1C-818C-85A17576CA7D", "3EA34ED1-5E39-4469-A8C3-00B8222AD763", "Status Code", new IDVariant(200L)); 
   
// new IDVariant(200L).intValue() is 200, written together with the JSON text.
MainFrm.WebApiObject.WriteResponse( new IDVariant(200L).intValue(), v_JSONSTRIRESP.stringValue());

MainFrm.DTTObj.AddAssign("AAC671B7-66D7-4CB1-9E04-64BF9371C537","cancel := true","",cancel );
MainFrm.DTTObj.AddToken("AAC671B7-66D7-4CB1-9E04-64BF9371C537","78B75DA3-DBDF-11D4-900E-726096000000",
589824,
"true", new IDVariant(-1L));
// -1 is how this code writes true, as the trace token "true" beside it shows; cancel is set in
// both branches.
cancel.set(new IDVariant(-1L));
MainFrm.DTTObj.AddAssignNewValue("AAC671B7-66D7-4CB1-9E04-64BF9371C537","E50508C0-623B-4E02-BDDF-190135409B3F",cancel );
  
} 
else { MainFrm.DTTObj.EnterElse("A8E6513B-69E5-4288-9039-A647CF605AFA","ELSE","","3666F210-B289-4FE0-9B81-204ED0399D7A");
 

MainFrm.DTTObj.AddAssign("3D214122-2B9E-4D06-8BC6-2622EAB96D71","cancel := true","",cancel );
MainFrm.DTTObj.AddToken("3D214122-2B9E-4D06-8BC6-2622EAB96D71","78B75DA3-DBDF-11D4-900E-726096000000",
589824,
"true", new IDVariant(-1L));
cancel.set(new IDVariant(-1L));
MainFrm.DTTObj.AddAssignNewValue("3D214122-2B9E-4D06-8BC6-2622EAB96D71","E50508C0-623B-4E02-BDDF-190135409B3F",cancel );
 MainFrm.DTTObj.AddSubProc("6D366C7A-7203-439C-B2F1-CC085FE78C51","Web API Service.Set Response","");
 MainFrm.DTTObj.AddParameter("6D366C7A-7203-439C-B2F1-CC085FE78C51", "5986240D-08D5-45CE-AD3B-4E844D03D4E7", "Content", new IDVariant("Only POST method allowed")); 
MainFrm.DTTObj.AddParameter("6D366C7A-7203-439C-B2F1-CC085FE78C51", "17B7ABC4-0FE8-4D6E-8C82-A2CB517912C8", "Status Code", new IDVariant(400L)); 
   
// The rejection writes status 400 with the text "Only POST method allowed" as the body.
MainFrm.WebApiObject.WriteResponse( new IDVariant(400L).intValue(), new IDVariant("Only POST method allowed").stringValue());
  } 
MainFrm.DTTObj.EndIfBlk("3666F210-B289-4FE0-9B81-204ED0399D7A");
  MainFrm.DTTObj.ExitProc( "02AAB5C3-0784-471A-99B0-AD70D02A9A17", "handle Request", "", 3, "Create Survey API");
  return  0;
 } catch(Exception _e)  {
  MainFrm.DTTObj.AddException( "02AAB5C3-0784-471A-99B0-AD70D02A9A17", "handle Request","", _e);
MainFrm.ErrObj.ProcError("CreateSurveyAPI","handleRequest", _e);
   MainFrm.DTTObj.ExitProc( "02AAB5C3-0784-471A-99B0-AD70D02A9A17", "handle Request", "", 3, "Create Survey API");
  return -1;
 } 
} 
 


/**
 * The result is the constant true (-1 as a boolean); username and password are only recorded in
 * the trace. It returns false when EnterProc declines or on an exception.
 */
public  boolean  checkBasicAuthNamePasswordCredentials(IDVariant username , IDVariant password ) 
 { 
  int TransCount, ReturnStatus;
 

try { TransCount = 0;
   if (! MainFrm.DTTObj.EnterProc( "4167E6B4-AFA3-4176-824F-F1F1B57EBE97", "check Basic Auth Name Password Credentials","",	2, "Create Survey API"))  return false;

 MainFrm.DTTObj.AddParameter("4167E6B4-AFA3-4176-824F-F1F1B57EBE97", "6596C265-FCA9-43AE-BEB3-73AA05341ECD", "username", username);
MainFrm.DTTObj.AddParameter("4167E6B4-AFA3-4176-824F-F1F1B57EBE97", "6AEF4F91-C9ED-4955-B240-BB99E842EB30", "password", password);
  MainFrm.DTTObj.AddReturn( "5789F135-7D18-45EA-A265-4599555027CF", "RETURN true","", new IDVariant(-1L).booleanValue());
  MainFrm.DTTObj.ExitProc( "4167E6B4-AFA3-4176-824F-F1F1B57EBE97", "check Basic Auth Name Password Credentials", "Describe what this procedure is used for", 2, "Create Survey API");
  return  new IDVariant(-1L).booleanValue();
 } catch(Exception _e)  {
  MainFrm.DTTObj.AddException( "4167E6B4-AFA3-4176-824F-F1F1B57EBE97", "check Basic Auth Name Password Credentials","", _e);
MainFrm.ErrObj.ProcError("CreateSurveyAPI","checkBasicAuthNamePasswordCredentials", _e);
   MainFrm.DTTObj.ExitProc( "4167E6B4-AFA3-4176-824F-F1F1B57EBE97", "check Basic Auth Name Password Credentials", "", 2, "Create Survey API");
  return false;
 } 
} 
 


/**
 * Returns 0 even when creating the survey fails, because the inner catch records the failure in
 * APIResponse.ERROR and MESSAGE instead of rethrowing; -1 comes only from exceptions outside that
 * block.
 */
public  int  processRequest() 
 { 
  int TransCount, ReturnStatus;
 

try { TransCount = 0;
   if (! MainFrm.DTTObj.EnterProc( "C7BD684A-40AD-4A6A-BFBC-C938FF5BD055", "process Request","Process the request as follows:\n1. create recipeint according to recipent type\n2.create Survey\n3. create link and update global var",	3, "Create Survey API"))  return 0;

  try { //TRY 4C4E843D-0710-495C-AB5B-8960786167E4 
 

//recipient := Recipient.create (API Response.Recipient Type, API Response.Qualibus ID)
Recipient  v_RECIPIENT  = null;


 MainFrm.DTTObj.AddAssign("BA7F47CC-F480-45C3-AD80-2624477EC5F0","recipient := Recipient.create (API Response.Recipient Type, API Response.Qualibus ID)","",v_RECIPIENT );
if (this.APIResponse  != null) 
MainFrm.DTTObj.AddToken("BA7F47CC-F480-45C3-AD80-2624477EC5F0","DC6B05B9-5B5C-4AE6-B180-FA70143E6658", 
1376256,
"API Response.Recipient Type", this.APIResponse .RECIPIENTYPE); 
if (this.APIResponse  != null) 
MainFrm.DTTObj.AddToken("BA7F47CC-F480-45C3-AD80-2624477EC5F0","DC6B05B9-5B5C-4AE6-B180-FA70143E6658", 
1376256,
"API Response.Qualibus ID", this.APIResponse .QUALIBUSID); 
// The recipient is built from the recipient type and the ID held by APIResponse and is needed by
// Survey.Create below.
v_RECIPIENT  = Recipient .create( this.APIResponse .RECIPIENTYPE , this.APIResponse .QUALIBUSID , MainFrm, IMDB ) ;
MainFrm.DTTObj.AddAssignNewValue("BA7F47CC-F480-45C3-AD80-2624477EC5F0","067C1343-C70E-453C-8660-9387379D85BE",v_RECIPIENT );
 

//survey := Survey.Create (API Response.Survey Edition, recipient)
Survey  v_SURVEY  = null;


 MainFrm.DTTObj.AddAssign("7B220380-D8B5-4CC4-96ED-40B1E8991983","survey := Survey.Create (API Response.Survey Edition, recipient)","",v_SURVEY );
if (this.APIResponse  != null) 
MainFrm.DTTObj.AddToken("7B220380-D8B5-4CC4-96ED-40B1E8991983","DC6B05B9-5B5C-4AE6-B180-FA70143E6658", 
1376256,
"API Response.Survey Edition", this.APIResponse .SURVEYEDITIO); 
MainFrm.DTTObj.AddToken("7B220380-D8B5-4CC4-96ED-40B1E8991983","067C1343-C70E-453C-8660-9387379D85BE", 
1376256,
"recipient",v_RECIPIENT); 
v_SURVEY  = Survey.Create( this.APIResponse .SURVEYEDITIO , v_RECIPIENT , MainFrm, IMDB );
MainFrm.DTTObj.AddAssignNewValue("7B220380-D8B5-4CC4-96ED-40B1E8991983","3B37726F-5C1D-4ECB-9C6A-95F2D541AABD",v_SURVEY );
 MainFrm.DTTObj.AddSubProc("B0C59EB7-63F4-40E6-87C3-7F949E584D13","survey.Save To DB","");
 MainFrm.DTTObj.AddParameter("B0C59EB7-63F4-40E6-87C3-7F949E584D13", "A2F0BA89-1D32-4D15-8909-5013F205B84A", "Children Level", new IDVariant(0L)); 
// A children level of 0 is passed to SaveToDB; the link is built only after this call returns.
v_SURVEY .SaveToDB ( new IDVariant(0L).intValue()); 
MainFrm.DTTObj.AddAssign("DE4F9E97-DCFF-4404-880C-B8A45B3EA172","API Response.Survey URL := Qsurvey Login Token.create Link (takeSurvey, Doc ID To Guid (survey.ID), ??, ??)","",this.APIResponse .SURVEYURL );
MainFrm.DTTObj.AddToken("DE4F9E97-DCFF-4404-880C-B8A45B3EA172","F0E39433-9639-44B3-AAC4-5C125D68D8C7", 
589824,
"takeSurvey", new IDVariant("takeSurvey")); 
if (v_SURVEY != null) 
MainFrm.DTTObj.AddToken("DE4F9E97-DCFF-4404-880C-B8A45B3EA172","3B37726F-5C1D-4ECB-9C6A-95F2D541AABD", 
1376256,
"survey.ID", v_SURVEY .getID()); 
// The link takes the action "takeSurvey", the survey ID converted by GUID.DocID2GUID, an empty
// string and 0, and is stored in SURVEYURL for the JSON reply.
this.APIResponse .SURVEYURL = QsurveyLoginToken .createLink(  new IDVariant("takeSurvey") , new IDVariant((GUID.DocID2GUID( v_SURVEY.getID().stringValue()))), new IDVariant(""), new IDVariant(0L), MainFrm, IMDB ) ;
MainFrm.DTTObj.AddAssignNewValue("DE4F9E97-DCFF-4404-880C-B8A45B3EA172","DC6B05B9-5B5C-4AE6-B180-FA70143E6658",this.APIResponse .SURVEYURL );
 MainFrm.DTTObj.AddAssign("B04D1E19-424B-4FED-A5C3-20DE553AFCEE","API Response.Error := false","",this.APIResponse .ERROR );
MainFrm.DTTObj.AddToken("B04D1E19-424B-4FED-A5C3-20DE553AFCEE","78B75DA4-DBDF-11D4-900E-726096000000",
589824,
"false", new IDVariant(0L));
// 0 is this code's false, so a successful run reports error false along with the success message
// below.
this.APIResponse .ERROR = new IDVariant(0L);
MainFrm.DTTObj.AddAssignNewValue("B04D1E19-424B-4FED-A5C3-20DE553AFCEE","DC6B05B9-5B5C-4AE6-B180-FA70143E6658",this.APIResponse .ERROR );
 MainFrm.DTTObj.AddAssign("7316B266-C41F-46B1-A612-F7A5FFB0A037","API Response.Message := Format Message (\"Il sondaggio è stato creato con successo!.\", ??, ??, ??, ??, ??)","",this.APIResponse .MESSAGE );
this.APIResponse .MESSAGE = IDL.FormatMessage( new IDVariant("Il sondaggio è stato creato con successo!."));
MainFrm.DTTObj.AddAssignNewValue("7316B266-C41F-46B1-A612-F7A5FFB0A037","DC6B05B9-5B5C-4AE6-B180-FA70143E6658",this.APIResponse .MESSAGE );
 

 } catch(Exception _e)  {
{  MainFrm.DTTObj.AddException( "4C4E843D-0710-495C-AB5B-8960786167E4", "CATCH", "", _e, true);
}
 
// An exception at any step above skips the rest of them, so SURVEYURL may stay as it was while
// ERROR and MESSAGE are overwritten below.
MainFrm.DTTObj.Add(new IDVariant("Unable to process request to create survey and its link.").stringValue(), (new IDVariant(999L)).intValue(), 
(new IDVariant(1L)).intValue());


MainFrm.DTTObj.AddAssign("93BF68DB-E2F6-4E59-9984-D21268AECDC5","API Response.Error := true","",this.APIResponse .ERROR );
MainFrm.DTTObj.AddToken("93BF68DB-E2F6-4E59-9984-D21268AECDC5","78B75DA3-DBDF-11D4-900E-726096000000",
589824,
"true", new IDVariant(-1L));
// -1 marks the error as true for composeJsonResponse, which reads it with booleanValue.
this.APIResponse .ERROR = new IDVariant(-1L);
MainFrm.DTTObj.AddAssignNewValue("93BF68DB-E2F6-4E59-9984-D21268AECDC5","DC6B05B9-5B5C-4AE6-B180-FA70143E6658",this.APIResponse .ERROR );
 MainFrm.DTTObj.AddAssign("0F255CA1-E4A9-497F-ABD6-6F18E2A1828A","API Response.Message := Format Message (\"L'API non è in grado di creare sondaggio e fornire il relativo collegamento.\", ??, ??, ??, ??, ??)","",this.APIResponse .MESSAGE );
this.APIResponse .MESSAGE = IDL.FormatMessage( new IDVariant("L'API non è in grado di creare sondaggio e fornire il relativo collegamento."));
MainFrm.DTTObj.AddAssignNewValue("0F255CA1-E4A9-497F-ABD6-6F18E2A1828A","DC6B05B9-5B5C-4AE6-B180-FA70143E6658",this.APIResponse .MESSAGE );
 
 } 
  MainFrm.DTTObj.ExitProc( "C7BD684A-40AD-4A6A-BFBC-C938FF5BD055", "process Request", "Process the request as follows:\n1. create recipeint according to recipent type\n2.create Survey\n3. create link and update global var", 3, "Create Survey API");
  return  0;
 } catch(Exception _e)  {
  MainFrm.DTTObj.AddException( "C7BD684A-40AD-4A6A-BFBC-C938FF5BD055", "process Request","Process the request as follows:\n1. create recipeint according to recipent type\n2.create Survey\n3. create link and update global var", _e);
MainFrm.ErrObj.ProcError("CreateSurveyAPI","processRequest", _e);
   MainFrm.DTTObj.ExitProc( "C7BD684A-40AD-4A6A-BFBC-C938FF5BD055", "process Request", "Process the request as follows:\n1. create recipeint according to recipent type\n2.create Survey\n3. create link and update global var", 3, "Create Survey API");
  return -1;
 } 
} 
 


/**
 * Reads ERROR, SURVEYURL, MESSAGE, IDEDITION, QUALIBUSID and RECIPIENTYPE from APIResponse into a
 * map and returns it as JSON text; on an exception it returns an empty IDVariant.
 */
public  IDVariant  composeJsonResponse() 
 { 
  int TransCount, ReturnStatus;
 

try { TransCount = 0;
   if (! MainFrm.DTTObj.EnterProc( "CE878857-363A-49A3-8172-420B700550C6", "compose Json Response","",	2, "Create Survey API"))  return new IDVariant();

//idm := new ()
IDMap  v_IDM  = null;


 MainFrm.DTTObj.AddAssign("59C27FA2-8758-4CBF-8DFC-DCB065EE0639","idm := new ()","",v_IDM );
v_IDM  = new IDMap ();
MainFrm.DTTObj.AddAssignNewValue("59C27FA2-8758-4CBF-8DFC-DCB065EE0639","E8A39278-B3D3-49B7-A5CC-AFA60CD10FA0",v_IDM );
 MainFrm.DTTObj.AddSubProc("DBEC1E87-2362-4A82-8D75-F097B69AE852","idm.Set Boolean","");
 MainFrm.DTTObj.AddParameter("DBEC1E87-2362-4A82-8D75-F097B69AE852", "DD56F2F5-3E36-43D3-8FBC-45A0B09C6A88", "Key", new IDVariant("error")); 
MainFrm.DTTObj.AddParameter("DBEC1E87-2362-4A82-8D75-F097B69AE852", "20980F53-64A7-4567-967F-6733595AA200", "Boolean", this.APIResponse .ERROR.booleanValue()); 
// error is stored as a boolean, so a successful run (ERROR 0) yields false and a failed one (ERROR
// -1) yields true.
v_IDM .set_Boolean ( new IDVariant("error"), this.APIResponse .ERROR.booleanValue());
 MainFrm.DTTObj.AddSubProc("4FF9A01B-073B-4EBD-981E-33AE4C998F38","idm.Set Value","");
 MainFrm.DTTObj.AddParameter("4FF9A01B-073B-4EBD-981E-33AE4C998F38", "6745B3AC-4A4B-4231-ADF8-4F003BA8A6B9", "Key", new IDVariant("surveyURL")); 
MainFrm.DTTObj.AddParameter("4FF9A01B-073B-4EBD-981E-33AE4C998F38", "BA8DD415-DAF4-48E2-B401-1EF4BEE917BC", "Value", this.APIResponse .SURVEYURL); 
// The other five entries are copied as they are under the keys surveyURL, message, editionID,
// qualibusID and recipientType.
v_IDM .set_Value ( new IDVariant("surveyURL"), this.APIResponse .SURVEYURL);
 MainFrm.DTTObj.AddSubProc("BDE0FF18-2363-4879-B527-F537B2CC67B2","idm.Set Value","");
 MainFrm.DTTObj.AddParameter("BDE0FF18-2363-4879-B527-F537B2CC67B2", "5AA441E2-9C76-46B7-994D-66834E00C95B", "Key", new IDVariant("message")); 
MainFrm.DTTObj.AddParameter("BDE0FF18-2363-4879-B527-F537B2CC67B2", "621B2E87-DA37-4E8D-AF39-3B52C994EB66", "Value", this.APIResponse .MESSAGE); 
v_IDM .set_Value ( new IDVariant("message"), this.APIResponse .MESSAGE);
 MainFrm.DTTObj.AddSubProc("9BFEAA2A-F29C-4BC4-9ABE-6D028E630951","idm.Set Value","");
 MainFrm.DTTObj.AddParameter("9BFEAA2A-F29C-4BC4-9ABE-6D028E630951", "D8F217EA-F74F-4745-B538-ABBA2529C5E5", "Key", new IDVariant("editionID")); 
MainFrm.DTTObj.AddParameter("9BFEAA2A-F29C-4BC4-9ABE-6D028E630951", "AB1E3127-6311-4369-937F-594E5AFF7B10", "Value", this.APIResponse .IDEDITION); 
v_IDM .set_Value ( new IDVariant("editionID"), this.APIResponse .IDEDITION);
 MainFrm.DTTObj.AddSubProc("9AA586F3-147D-4093-A4A1-EB4066742392","idm.Set Value","");
 MainFrm.DTTObj.AddParameter("9AA586F3-147D-4093-A4A1-EB4066742392", "9CA2DA8F-4DF4-41F7-88DA-BC2406EED74C", "Key", new IDVariant("qualibusID")); 
MainFrm.DTTObj.AddParameter("9AA586F3-147D-4093-A4A1-EB4066742392", "F0746369-2A96-471C-8B4F-285380C7DD2B", "Value", this.APIResponse .QUALIBUSID); 
v_IDM .set_Value ( new IDVariant("qualibusID"), this.APIResponse .QUALIBUSID);
 MainFrm.DTTObj.AddSubProc("78304CD6-F00B-44F2-9DFA-9DEF15CB7A9D","idm.Set Value","");
 MainFrm.DTTObj.AddParameter("78304CD6-F00B-44F2-9DFA-9DEF15CB7A9D", "7AE3497D-CDC7-4EB7-A0F9-67303C584CE5", "Key", new IDVariant("recipientType")); 
MainFrm.DTTObj.AddParameter("78304CD6-F00B-44F2-9DFA-9DEF15CB7A9D", "864BCA0F-19FF-462E-93F0-814553788917", "Value", this.APIResponse .RECIPIENTYPE); 
v_IDM .set_Value ( new IDVariant("recipientType"), this.APIResponse .RECIPIENTYPE);
 MainFrm.DTTObj.AddReturn( "69EB7DA8-F29F-4C96-AAE6-10A187F94F80", "RETURN JSON.Stringify (idm)","","");
  MainFrm.DTTObj.ExitProc( "CE878857-363A-49A3-8172-420B700550C6", "compose Json Response", "Describe what this procedure is used for", 2, "Create Survey API");
  // IDL.JSON_Stringify turns the map into the string that handleRequest writes as the response
  // body.
  return  new IDVariant(IDL.JSON_Stringify( v_IDM));
 } catch(Exception _e)  {
  MainFrm.DTTObj.AddException( "CE878857-363A-49A3-8172-420B700550C6", "compose Json Response","", _e);
MainFrm.ErrObj.ProcError("CreateSurveyAPI","composeJsonResponse", _e);
   MainFrm.DTTObj.ExitProc( "CE878857-363A-49A3-8172-420B700550C6", "compose Json Response", "", 2, "Create Survey API");
  return new IDVariant();
 } 
} 
 




}
