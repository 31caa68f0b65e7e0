package VelleNex;

import com.progamma.IDConnection;
import com.progamma.IDL;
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
import java.util.ListIterator;

// Class Resultcriteria
public class Resultcriteria extends IDDocument {
	

	// Define Variables Array indexes
	// properties
	public static int RESULTCRITER_ID = 1 ;
	/**
	 * These indexes are 1-based and must equal the Index and SetProp slot given to the same
	 * property in GetDOMD_Resultcriteria and the branches of SetPropByIndex, so renumbering one
	 * means changing all three places.
	 */
	public static int RESULTCRITER_SURVEYTEMPID = 2 ;
	public static int RESULTCRITER_MIN = 3 ;
	public static int RESULTCRITER_MAX = 4 ;
	public static int RESULTCRITER_DESCRIPTION = 5 ;
	public static int RESULTCRITER_NOTES = 6 ;
	public static int RESULTCRITER_COLOR = 7 ;
	public static int RESULTCRITER_RESULDECISID = 8 ;
	public static int RESULTCRITER_TEMPLATE = 9 ;
	// total
	public static int MAX_VARS = 9 ;
	/**
	 * BASE_VARS is added to MAX_VARS when SetMainFrm sizes aVars, so with both values as they
	 * stand the array gets 9 slots.
	 */
	public static int BASE_VARS = 0 ;
	public static int BASE_COLLS = 0 ;





	// Class Resultcriteria properties


	public IDVariant getID() {
		// Every getter reads its slot straight through GetPropDirect, and every setter writes
		// through ChangePropDirect with the same false flag, so all nine typed accessors behave
		// alike and differ only in the index.
		return GetPropDirect(RESULTCRITER_ID) ;
	}

	public void setID(IDVariant NewValue) {
		ChangePropDirect(RESULTCRITER_ID,NewValue,false) ;
	}



	public IDVariant getSURVEYTEMPID() {
		return GetPropDirect(RESULTCRITER_SURVEYTEMPID) ;
	}

	public void setSURVEYTEMPID(IDVariant NewValue) {
		ChangePropDirect(RESULTCRITER_SURVEYTEMPID,NewValue,false) ;
	}



	public IDVariant getMIN() {
		return GetPropDirect(RESULTCRITER_MIN) ;
	}

	public void setMIN(IDVariant NewValue) {
		ChangePropDirect(RESULTCRITER_MIN,NewValue,false) ;
	}



	public IDVariant getMAX() {
		return GetPropDirect(RESULTCRITER_MAX) ;
	}

	public void setMAX(IDVariant NewValue) {
		ChangePropDirect(RESULTCRITER_MAX,NewValue,false) ;
	}



	public IDVariant getDESCRIPTION() {
		return GetPropDirect(RESULTCRITER_DESCRIPTION) ;
	}

	public void setDESCRIPTION(IDVariant NewValue) {
		ChangePropDirect(RESULTCRITER_DESCRIPTION,NewValue,false) ;
	}



	public IDVariant getNOTES() {
		return GetPropDirect(RESULTCRITER_NOTES) ;
	}

	public void setNOTES(IDVariant NewValue) {
		ChangePropDirect(RESULTCRITER_NOTES,NewValue,false) ;
	}



	public IDVariant getCOLOR() {
		return GetPropDirect(RESULTCRITER_COLOR) ;
	}

	public void setCOLOR(IDVariant NewValue) {
		ChangePropDirect(RESULTCRITER_COLOR,NewValue,false) ;
	}



	public IDVariant getRESULDECISID() {
		return GetPropDirect(RESULTCRITER_RESULDECISID) ;
	}

	public void setRESULDECISID(IDVariant NewValue) {
		ChangePropDirect(RESULTCRITER_RESULDECISID,NewValue,false) ;
	}



	public IDVariant getTEMPLATE() {
		return GetPropDirect(RESULTCRITER_TEMPLATE) ;
	}

	public void setTEMPLATE(IDVariant NewValue) {
		ChangePropDirect(RESULTCRITER_TEMPLATE,NewValue,false) ;
	}

	/**
	 * Set only the first time SetMainFrm runs with a null value and never replaced afterwards;
	 * every event method dereferences it without a null check.
	 */
	private MyWebEntryPoint MainFrm;
	/**
	 * Unlike MainFrm, this is replaced whenever SetMainFrm receives a database whose DBSize is
	 * larger than the current one.
	 */
	private IMDBObj IMDB;
    
	// Class name used by the class factory
	private static String ClassName = null ;

	public static void ImdbInit(IMDBObj IMDB) {
	}



	// Class Resultcriteria constructor and destructor

	public Resultcriteria() {
		super() ;
	}


	// Class Resultcriteria main form creation

	public Resultcriteria(MyWebEntryPoint w,IMDBObj imdb) {
		// With a null main form nothing is bound and aVars stays unallocated until SetMainFrm is
		// called later with a real form.
		if ( w != null ) {
			SetMainFrm(w,imdb) ;
		}

	}


	// Overridden method on how to set the instance of main form

	public void SetMainFrm(Object mainfrm,Object imdb) {
		boolean IMDBChanged=false;
		// The database counts as changed when one is given and either none is held yet or the new
		// one reports a larger DBSize; for example, a current DBSize of 3 and a new one of 5
		// triggers a rebind, while a new one of 3 or 2 is ignored.
		if ( (imdb!=null) && ( ( IMDB==null ) || ( ((IMDBObj) imdb).DBSize()>IMDB.DBSize() ) ) ) {
			IMDBChanged = true;
		}
		// Rebinding runs on the first binding or on a larger database only; repeated calls with
		// the same objects return without touching collections or the superclass.
		if ( (MainFrm==null) || IMDBChanged ) {
			// A second main form never replaces the first, even when the database changes.
			if ( MainFrm == null ) {
				MainFrm = (MyWebEntryPoint)mainfrm ;
			}
			IMDB = (IMDBObj) imdb;
			// The value array and MyMDOInit.Initialize run only once per instance, so property
			// values survive a later rebinding to a larger database.
			if( aVars==null ) {
				aVars = new IDVariant[Resultcriteria.MAX_VARS+Resultcriteria.BASE_VARS] ;
				MyMDOInit.Initialize(this);
			}
			DOMDObj MD = GetMD() ;
			// Collections are numbered from 1 to GetNumColl, and each one gets the same form and
			// database as the document so that child rows resolve against the same context.
			for ( int i = 1 ;i<=MD.GetNumColl() ;i++ ) {
				IDCollection c = GetCollByIndex(i) ;
				c.set_MainFrm(MainFrm);
				c.set_imdb(imdb);
			}
			// The superclass is informed last, after this class has stored its own fields and
			// updated its collections.
			super.SetMainFrm(mainfrm, imdb);
		}
	}


	// Overridden methods on how to get the instances of main form and DocHelper

	public Object GetMainFrm() {
		return MainFrm ;
	}

	/**
	 * Returns null rather than failing when no main form is bound; the global event methods below
	 * read MainFrm.DocHelper directly instead.
	 */
	public IDDocHelper GetDocHelper() {
		if ( MainFrm != null ) 
			return MainFrm.DocHelper ;
		else
			return null ;
	}

	public Object GetIMDB() {
		return IMDB ;
	}


	// Overridden method on how to refresh UI

	public void RefreshUI() {
		// Marks the main form for a UI refresh instead of redrawing now; without a bound form the
		// request is dropped.
		if ( MainFrm != null ) { 
			MainFrm.set_RefreshUI(true) ;
		}
	}
	
	
	// Overridden method on how to get an instance of Modified list

	public LinkedList GetModifiedList() {
		// The modified-documents list belongs to the main form, so all documents bound to one form
		// share it.
		if ( MainFrm != null ) 
			return MainFrm.DOModifiedList ;
		else
			return null ;
	}
	
	// Overridden method on how to get an instance of Schema Cache

	public HashMap GetSchemaCache() {
		// The schema cache is also owned by the main form and shared across its documents.
		if ( MainFrm != null ) 
			return MainFrm.SchemaCache ;
		else
			return null ;
	}


	public IDConnection GetDBObj(boolean Open) {
		// Open chooses DBO() over GetDB(); any exception from either call, including a null
		// MainFrm or a null CustomQualibusObject, falls back to the superclass connection.
		try {
			return Open ? MainFrm.CustomQualibusObject.DBO() : 
				MainFrm.CustomQualibusObject.GetDB();
		} catch ( Exception e ) {
			return super.GetDBObj(Open);
		}
	}		
	
	// Class Resultcriteria class initialization

	private static DOMDObj MDOResultcriteria ;

	/**
	 * Builds the class metadata on the first call and returns the same object afterwards;
	 * synchronized so that two threads cannot both build it, which also means every instance
	 * shares it and SetPropertyConcept changes are seen by all.
	 */
	public synchronized static DOMDObj GetDOMD_Resultcriteria() {

		if ( MDOResultcriteria != null ) {
			return MDOResultcriteria;
		}
		MDOResultcriteria = new DOMDObj() ;

		MDOResultcriteria.ObjTag = "Resultcriteria" ;
		MDOResultcriteria.ObjGUID = "784337D9-DBEA-4ACB-86E3-279D3D64A0C6" ;
		MDOResultcriteria.UIName = "Criteria" ;
		MDOResultcriteria.Services = 513 ;
		MDOResultcriteria.BaseProps = 0 ;
		MDOResultcriteria.BaseOtherProps = 0  ;
		MDOResultcriteria.BaseColls = 0 ;
		MDOResultcriteria.FastResync = true;
		MDOResultcriteria.DBCode = "QSU_RESULT_CRITERIA" ;
		MDOResultcriteria.DBSchema = ".." ;
		MDOResultcriteria.SequenceCode = "QSU_RESULT_CRITERIA_$F" ;
		MDOResultcriteria.DBType = 256 ;
		// The ~~ID~~, ~~SurveytemplateID~~ and ~~DecisionID~~ markers match the Name given to the
		// properties further down, so renaming one of those properties means editing its query
		// too.
		MDOResultcriteria.AddQuery("82998CEF-D674-4934-A02D-8CB72D93F274","Resultcriteria_PK","select 1 from QSU_RESULT_CRITERIA where RESULTCRITID=~~ID~~","",1) ;
		MDOResultcriteria.AddQuery("C99784C0-1E10-4F63-A9C5-E2C79C4125C4","Resultcriteria_Surveytemplate","select 1 from QSU_TEMPLATES where SURVEYTEMPID=~~SurveytemplateID~~","Surveytemplate§",3) ;
		MDOResultcriteria.AddQuery("78339B30-C030-4C5F-AE63-6DE10E3247C6","Resultcriteria_Decision","select 1 from QSU_DECISIONS where DECISIONID=~~DecisionID~~","Decision§",3) ;
		// Nine properties are declared, matching MAX_VARS and the nine RESULTCRITER_ indexes; any
		// new property needs all three raised together.
		MDOResultcriteria.SetNumProp(9) ;
		MDOResultcriteria.SetNumOtherProp(0) ;
		DOMDProp MDP = new DOMDProp() ;
		// Each DOMDProp is registered with SetProp before its fields are filled; the same MDP
		// variable is then reused for the next property, so later assignments must follow the new
		// DOMDProp line they belong to.
		MDOResultcriteria.SetProp(1,MDP) ;
		MDP.Index = 1 ;
		MDP.ObjTag = "ID" ;
		MDP.Name = "ID" ;
		MDP.UIName = "ID" ;
		MDP.Description = "primary key of table Questions" ;
		MDP.GUID = "ED37A4CF-D7C7-4C52-94AB-24E39EE5B4A5" ;
		MDP.Visible = true;
		MDP.Concept = "DO_ID" ;
		MDP.DataType = 12 ;
		MDP.MaxLength = 20 ;
		MDP.vScale = 0 ;
		MDP.DBCode = "RESULTCRITID" ;
		// ID is the only primary-key column and cannot be null; DocIDIdx at the end points back to
		// this index 1.
		MDP.PK  = true ;
		MDP.Nullable  = false ;
		MDP = new DOMDProp() ;
		MDOResultcriteria.SetProp(2,MDP) ;
		MDP.Index = 2 ;
		MDP.ObjTag = "SURVEYTEMPID" ;
		MDP.Name = "SurveytemplateID" ;
		MDP.UIName = "ID" ;
		MDP.Description = "primary key of Survey Templates" ;
		MDP.GUID = "6FE8E088-95E0-4CF7-919E-7AF89CFDD9D6" ;
		MDP.Visible = true;
		MDP.Concept = "DO_ID" ;
		MDP.DataType = 12 ;
		MDP.MaxLength = 20 ;
		MDP.vScale = 0 ;
		DOMDLinkedDoc DOC ;
		// Links SURVEYTEMPID to the Surveytemplate document: slot 0 pairs
		// Surveytemplate.SURVEYTEMPLA_ID with this document's SURVEYTEMPID index.
		DOC = new DOMDLinkedDoc("Surveytemplate",1) ;
		MDP.LinkedDoc = DOC ;
		DOC.SetName("Surveytemplate") ;
		DOC.SetLinkedProp(0,Surveytemplate.SURVEYTEMPLA_ID,RESULTCRITER_SURVEYTEMPID) ;
		MDP.DBCode = "RESULSURVEID" ;
		// A foreign key that is also not nullable, so every criterion must belong to a template;
		// RangeOverlapped uses this value to load sibling criteria.
		MDP.FK     = true ;
		MDP.Nullable  = false ;
		MDP = new DOMDProp() ;
		MDOResultcriteria.SetProp(3,MDP) ;
		MDP.Index = 3 ;
		MDP.ObjTag = "MIN" ;
		MDP.Name = "Min" ;
		MDP.UIName = "Min" ;
		MDP.Description = "Min criteria value" ;
		MDP.GUID = "358D93A8-F4E8-4EA4-876B-DF82E01EA8F8" ;
		MDP.Visible = true;
		// Min and Max share DataType 1 and MaxLength 9 with COLOR and TEMPLATE; CriteriaIsValid
		// bounds them to 0 through 100 and 1 through 100.
		MDP.DataType = 1 ;
		MDP.MaxLength = 9 ;
		MDP.vScale = 0 ;
		MDP.DBCode = "RESULTCRIMIN" ;
		MDP.Nullable  = false ;
		MDP = new DOMDProp() ;
		MDOResultcriteria.SetProp(4,MDP) ;
		MDP.Index = 4 ;
		MDP.ObjTag = "MAX" ;
		MDP.Name = "Max" ;
		MDP.UIName = "Max" ;
		MDP.Description = "Max criteria value" ;
		MDP.GUID = "4F872BC3-3D33-42C0-ACEE-0B2AE36A7C38" ;
		MDP.Visible = true;
		MDP.DataType = 1 ;
		MDP.MaxLength = 9 ;
		MDP.vScale = 0 ;
		MDP.DBCode = "RESULTCRIMAX" ;
		MDP.Nullable  = false ;
		MDP = new DOMDProp() ;
		MDOResultcriteria.SetProp(5,MDP) ;
		MDP.Index = 5 ;
		MDP.ObjTag = "DESCRIPTION" ;
		MDP.Name = "Description" ;
		MDP.UIName = "Description" ;
		MDP.Description = "Description  of criteria" ;
		MDP.GUID = "17B37739-43E0-4259-9444-D4761A4AD9F8" ;
		MDP.Visible = true;
		MDP.DataType = 5 ;
		MDP.MaxLength = 100 ;
		MDP.vScale = 0 ;
		MDP.DBCode = "RESULTDESCRI" ;
		MDP.Nullable  = false ;
		// DescribeRow is set on Description alone, and OnEndTrans reacts specifically when this
		// property changes.
		MDP.DescribeRow = true;
		MDP = new DOMDProp() ;
		MDOResultcriteria.SetProp(6,MDP) ;
		MDP.Index = 6 ;
		MDP.ObjTag = "NOTES" ;
		MDP.Name = "Notes" ;
		MDP.UIName = "Notes" ;
		MDP.Description = "Notes" ;
		MDP.GUID = "A9C32C13-D387-4ED7-9321-3B71B327528A" ;
		MDP.Visible = true;
		MDP.DataType = 5 ;
		MDP.MaxLength = 250 ;
		MDP.vScale = 0 ;
		MDP.DBCode = "RESULTCNOTES" ;
		MDP = new DOMDProp() ;
		MDOResultcriteria.SetProp(7,MDP) ;
		MDP.Index = 7 ;
		MDP.ObjTag = "COLOR" ;
		MDP.Name = "Color" ;
		MDP.UIName = "Colore" ;
		MDP.GUID = "45A1C448-D61D-433F-94D3-A757E02C1A77" ;
		MDP.Visible = true;
		MDP.DataType = 1 ;
		MDP.MaxLength = 9 ;
		MDP.vScale = 0 ;
		MDP.DBCode = "RESULTCCOLOR" ;
		MDP.Nullable  = false ;
		// HasDefault matches InitDefaults, which sets COLOR to 0.
		MDP.HasDefault = true;
		MDP = new DOMDProp() ;
		MDOResultcriteria.SetProp(8,MDP) ;
		MDP.Index = 8 ;
		MDP.ObjTag = "RESULDECISID" ;
		MDP.Name = "DecisionID" ;
		MDP.UIName = "ID" ;
		MDP.Description = "primary key of table Questions" ;
		MDP.GUID = "AF7CA927-C3BF-469A-A401-61C52C0025E9" ;
		MDP.Visible = true;
		MDP.Concept = "DO_ID" ;
		MDP.DataType = 12 ;
		MDP.MaxLength = 20 ;
		MDP.vScale = 0 ;
		// Links RESULDECISID to the Decision document through Decision.DECISION_ID; unlike the
		// survey template link, Nullable is left unset here, so a criterion may exist without a
		// decision.
		DOC = new DOMDLinkedDoc("Decision",1) ;
		MDP.LinkedDoc = DOC ;
		DOC.SetName("Decision") ;
		DOC.SetLinkedProp(0,Decision.DECISION_ID,RESULTCRITER_RESULDECISID) ;
		MDP.DBCode = "RESULDECISID" ;
		MDP.FK     = true ;
		MDP = new DOMDProp() ;
		MDOResultcriteria.SetProp(9,MDP) ;
		MDP.Index = 9 ;
		MDP.ObjTag = "TEMPLATE" ;
		MDP.Name = "Template" ;
		MDP.UIName = "Template" ;
		MDP.GUID = "A7F92756-F90F-4297-AD63-7C7A73772D0A" ;
		MDP.Visible = true ;
		MDP.Concept = "DO_TEMPLATE" ;
		// The domain lists value pairs: "true" with -1 and "false" with 0, the same -1 and 0 that
		// InitDefaults and the business methods use as true and false.
		MDP.Domain = "\"true\",\"-1\",\"false\",\"0\"" ;
		MDP.DataType = 1 ;
		MDP.MaxLength = 9 ;
		MDP.vScale = 0 ;
		MDP.DBCode = "RESULTTEMPLA" ;
		MDP.Nullable  = false ;
		// HasDefault matches InitDefaults, which sets TEMPLATE to 0.
		MDP.HasDefault = true;
		// No child collections, so the loop in SetMainFrm over GetNumColl does nothing for this
		// class as built here.
		MDOResultcriteria.SetNumColl(0) ;

		MDOResultcriteria.DocIDIdx = 1 ;


		return MDOResultcriteria ;
	}


	public DOMDObj GetMD() {
		// Return Meta Data Object
		DOMDObj md = GetDOMD_Resultcriteria() ;
		// Each call passes the shared metadata to IOTConnector.InitMetadata together with the
		// current main form before returning it.
		IOTConnector.InitMetadata(GetMainFrm(),md) ;
		return md ;
	}



	public DOMDObj GetMD(String ClassName) {
		// Return Meta Data Object
		try {
			// Errors are printed to standard error and turned into a null return, so callers must
			// check for null.
			return MyMDOInit.GetMetaData(ClassName);
		} catch ( Exception e ) {
			System.err.println("[Resultcriteria.GetMD] Exception while computing MetaData: "+e) ;
			return null ;
		}
	}


	public IDDocument CreateDocument(String ClassName) {
		// Create a document from its class name
		try {
			// The local class factory is tried first and the main form second; if both yield null,
			// d.SetMainFrm throws, the catch prints the error and null is returned.
			IDDocument d = MyMDOInit.CreateDocument(ClassName);
			if ( d == null && MainFrm != null ) {
				d = MainFrm.CreateDocument(ClassName);
			}
			// A created document always inherits this document's main form and database, so it
			// shares the same form context.
			d.SetMainFrm(MainFrm,IMDB) ;
			return d;
		} catch ( Exception e ) {
			System.err.println("[Resultcriteria.CreateDocument] Exception while creating document: "+e) ;
			return null ;
		}
	}
    /**
     **	Sets the default values of the document properties
     **/
	public void InitDefaults( ) {

		// Initialize my specific default values here

		setCOLOR(new IDVariant(0L)) ;
		// TEMPLATE starts at 0, the "false" value of its domain; both defaults are set before the
		// superclass defaults run.
		setTEMPLATE(new IDVariant(0L)) ;


		super.InitDefaults() ;



	}



	public void Init() throws Exception {
		// Defaults must come before MDOInit.Init so that initialization sees the default COLOR and
		// TEMPLATE values.
		InitDefaults() ;
		MDOInit.Init(this) ;
	}




	// Class Resultcriteria property set methods

	public void SetPropByIndex(int Idx,IDVariant NewValue) {

		// Routes indexes 1 to 9 to the typed setters; any other index, including 0 or a value
		// above MAX_VARS, is passed to the superclass.
		if ( Idx == RESULTCRITER_ID ) {
			setID(NewValue);
		}

		else if ( Idx == RESULTCRITER_SURVEYTEMPID ) {
			setSURVEYTEMPID(NewValue);
		}

		else if ( Idx == RESULTCRITER_MIN ) {
			setMIN(NewValue);
		}

		else if ( Idx == RESULTCRITER_MAX ) {
			setMAX(NewValue);
		}

		else if ( Idx == RESULTCRITER_DESCRIPTION ) {
			setDESCRIPTION(NewValue);
		}

		else if ( Idx == RESULTCRITER_NOTES ) {
			setNOTES(NewValue);
		}

		else if ( Idx == RESULTCRITER_COLOR ) {
			setCOLOR(NewValue);
		}

		else if ( Idx == RESULTCRITER_RESULDECISID ) {
			setRESULDECISID(NewValue);
		}

		else if ( Idx == RESULTCRITER_TEMPLATE ) {
			setTEMPLATE(NewValue);
		}
		else
		{
			super.SetPropByIndex(Idx,NewValue) ;
		}
	}




	// Class Resultcriteria other property get methods

	public Object GetOtherPropByIndex(int Idx) {

		return super.GetOtherPropByIndex(Idx);

	}


	// Class Resultcriteria other property set methods

	public void SetOtherPropByIndex(int Idx,Object NewValue) {

		super.SetOtherPropByIndex(Idx,NewValue) ;

	}



	// Class Resultcriteria collection property get methods


	public IDCollection GetCollByIndex(int Idx) {
		return super.GetCollByIndex(Idx) ;
	}

	public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias, LinkedList ColAssignment) {

	}

	public void GetValueSource(IDVariant SQLStmt,LinkedList ColAssignment,IDCollection Coll,IDDocument DummyDoc) {
		String[] SqlText = new String[6] ;

		// Only when the select part in slot 0 is present is the query assembled here; otherwise
		// the superclass builds the value source.
		if ( SqlText[0] == null ) {
			// Without a select part nothing can be built here
			super.GetValueSource(SQLStmt,ColAssignment,Coll,DummyDoc) ;
			return ;
		}

		// Join all query parts
		StringBuffer SQL = new StringBuffer();
		// The six parts are joined in order and null parts are skipped; right after part 2 is
		// appended, DummyDoc.OnSQLQuery may return an extra condition, which is joined with "
		// where " when part 2 is empty and with " and " when it holds text.
		for ( int i = 0 ;i<6 ;i++ ) {
			if ( SqlText[i] != null ) {
				SQL.append(SqlText[i]);
				if ( i == 2 ) {
					// Add master collection ActivityCondition on Where clause
					IDVariant AddWC = new IDVariant();

					DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()),new IDVariant(2L),AddWC) ;	

					if ( AddWC.stringValue().length() > 0 ) {
						if ( SqlText[i].length() == 0 ) {
							SQL.append(" where ");
						} else {
							SQL.append(" and ") ;
						}
						SQL.append(AddWC) ;

					}
				}
			}
		}

		// Return SQL statement
		SQLStmt.set(new IDVariant(SQL.toString()));
	}


	public void InternalValidate(int Reason,IDVariant bError) {
		// Metadata-driven checks are delegated to MDOInit; the criterion-specific checks live in
		// OnValidate.
		MDOInit.InternalValidate(this,Reason,bError) ;
	}

	public String GetDBExpr(int PropIdx) {
		return "";
	}


	// Class Resultcriteria instance creation



	public static Resultcriteria CreateResultcriteria() {
		return CreateResultcriteria(null,null) ;
	}

	/**
	 * Without a third argument no fallback form is available when ClassName is set.
	 */
	public static Resultcriteria CreateResultcriteria(Object mainfrm,Object imdb) {
		return CreateResultcriteria(mainfrm,imdb,null) ;
	}

	public static Resultcriteria CreateResultcriteria(Object mainfrm,Object imdb,Object mainfrmCF) {
		Resultcriteria newobj = null ;
		// With no class name registered through SetClassName the document is built directly;
		// otherwise a registered name redirects creation to the application or a component.
		if ( ClassName == null ) {
			newobj = new Resultcriteria((MyWebEntryPoint)mainfrm,(IMDBObj)imdb);
		} else {

			// mainfrmCF is used only when mainfrm is null; if both are null, nothing is created
			// and null is returned.
			if ( mainfrm == null ) {
				mainfrm = mainfrmCF;
			}
			if ( mainfrm != null ) {
				IWebEntryPoint app = ((IWebEntryPoint) mainfrm).GetApplication();
				// A name like "A.B.Doc" is split at its last dot into namespace "A.B" and class
				// name "Doc"; a name with no dot is created by the application itself.
				if ( ClassName.lastIndexOf('.') == -1 ) {
					// no . in the class name : the document is created by the application itself
					newobj = (Resultcriteria)app.CreateDocument(ClassName);
				} else {
					// first part of the namespace in class name is the component name :
					// we locate the component before building the object
					String CompNameSpace = ClassName.substring(0,ClassName.lastIndexOf('.'));
					WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
					if ( cmp != null ) {
						newobj = (Resultcriteria)cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.')+1));
					} else {
						// When the component is not found, a message with the class name is
						// recorded and null is returned instead of throwing.
						app.getDTTObj().AddMsg(1,"",191,"CreateResultcriteria","Can't find component "+CompNameSpace+" while handling "+"Resultcriteria"+" class factory");
						app.getDTTObj().AddParameter("","","ClassName",ClassName);
					}
    			}
			}
		}
		return newobj ;
	}



	public static synchronized void SetClassName(String cn) {
		ClassName = cn;
		
	}

	/**
	 * Mutates the shared metadata, so the new concept applies to every instance; the lock on the
	 * property object serializes concurrent writers of the same property.
	 */
	public static void SetPropertyConcept(IDVariant PropIdx,IDVariant Concept) {
		DOMDObj MD = GetDOMD_Resultcriteria() ;
		DOMDProp MPR = MD.GetProp(PropIdx.intValue()) ;
		synchronized ( MPR ) {
			MPR.Concept = Concept.stringValue();
		}
	}


	public WebForm Show(int OpenAs) {
		DOMDObj MD = GetMD() ;
		// OnShow receives the form name from the metadata and may change it; an empty name after
		// the event means no form is opened and null is returned.
		IDVariant ClassName = new IDVariant(MD.FormName) ;
		this.OnShow(ClassName);

		if ( ClassName.stringValue().length() > 0 ) {
			return WebForm.NewInstance((WebEntryPoint)GetMainFrm(),(IMDBObj)GetIMDB(),ClassName.stringValue(),OpenAs,this) ;
		}
		else {
			return null ;
		}
	}

	public static boolean IsMyInstance(Object obj) {
		// A static type test that other documents can call on an arbitrary parent object, as
		// OnEndTrans does with Surveytemplate.IsMyInstance.
		return obj instanceof Resultcriteria   ;
	}

	/**
	 * With FullName false and Glb.ClassWithPackage true, "VelleNex.Resultcriteria" becomes
	 * "Resultcriteria": the package and its dot are dropped. In every other case the full name is
	 * returned.
	 */
	public static String GetClassName(boolean FullName) {
		return ( FullName ? Resultcriteria.class.getName():
			Glb.ClassWithPackage(Resultcriteria.class) ?
				Resultcriteria.class.getName().substring(Resultcriteria.class.getPackage().getName().length()+1):
    			Resultcriteria.class.getName() ) ;
	}

	// Global event OnDuplicate
	public void OnDuplicate(IDDocument SourceDocument) {
		// MainFrm must be bound, since it is dereferenced without a check; without a DocHelper the
		// event is skipped and a message is recorded.
		if ( MainFrm.DocHelper != null ) {
			MainFrm.DocHelper.OnDuplicate(this,SourceDocument) ;
		} else
		{
			MainFrm.DTTObj.AddMsg(2,"",998,"Global event",
                    "Global event OnDuplicate not called. Missing DocumentHelper instance");
		}
	}


	// Global event OnGetNamedPropertyValue
	public void OnGetNamedPropertyValue(IDVariant PropertyName,IDVariant PropertyValue) {
		// The helper fills PropertyValue in place; when the helper is missing, PropertyValue is
		// left unchanged and only a message is recorded.
		if ( MainFrm.DocHelper != null ) {
			MainFrm.DocHelper.OnGetNamedPropertyValue(this,PropertyName,PropertyValue) ;
		} else
		{
			MainFrm.DTTObj.AddMsg(2,"",998,"Global event",
                    "Global event OnGetNamedPropertyValue not called. Missing DocumentHelper instance");
		}
	}


	// Global event OnValidate
	public void OnValidate(IDVariant Reason,IDVariant Error,IDVariant Skip) {
		StringBuffer DebugInfoStr = new StringBuffer() ;
		int TransCount=0;
		int ReturnStatus=0 ;
		try {
		while(true) {
		TransCount=0;
		// The while(true) loop runs once; it exists so that a false EnterProc can leave the
		// procedure at once with break and skip every check.
		if ( ! MainFrm.DTTObj.EnterProc("A5411C06-E167-4063-8C3A-3732D95DA891","On Validate","",0,"Resultcriteria") ) break;
		MainFrm.DTTObj.AddParameter("A5411C06-E167-4063-8C3A-3732D95DA891","546A75E8-B6B6-414B-B1F8-4AFBF54E0A1F","Reason",Reason);
		MainFrm.DTTObj.AddParameter("A5411C06-E167-4063-8C3A-3732D95DA891","B0239674-696C-4CDE-BE67-A9DD95C81D26","Error",Error);
		MainFrm.DTTObj.AddParameter("A5411C06-E167-4063-8C3A-3732D95DA891","A06922D8-3DBC-4BA3-864A-DAD18678E072","Skip",Skip);
		// Starts with an empty error text that CriteriaIsValid fills with the message of the
		// failing check.
		IDVariant v_ERRORSTRING = new IDVariant(0, 5);
		MainFrm.DTTObj.AddAssign("37A25246-964B-4EAA-85AA-615E41916AF5","error String := \"\"","",v_ERRORSTRING);
		MainFrm.DTTObj.AddAssignNewValue("37A25246-964B-4EAA-85AA-615E41916AF5","DB909C66-9DA4-4BDF-9601-DEB0D37833FB",v_ERRORSTRING);
		MainFrm.DTTObj.AddIf("6C02E8DB-B63E-443E-AF16-2329EC5CB211","IF Reason == 2","");
		MainFrm.DTTObj.AddToken("6C02E8DB-B63E-443E-AF16-2329EC5CB211","546A75E8-B6B6-414B-B1F8-4AFBF54E0A1F",1376256,"Reason",Reason);
		// Reason 2 is treated as blocking: an invalid criterion adds a document error and sets
		// Error to -1, the true value.
		if ( Reason.equals(new IDVariant(2L),true) ) {
		MainFrm.DTTObj.EnterIf("6C02E8DB-B63E-443E-AF16-2329EC5CB211","IF Reason == 2","");
		MainFrm.DTTObj.AddIf("71073247-5300-4EE2-8FE6-924FF61E460A","IF C! (Criteria Is Valid (error String))","");
		MainFrm.DTTObj.AddToken("71073247-5300-4EE2-8FE6-924FF61E460A","DB909C66-9DA4-4BDF-9601-DEB0D37833FB",1376256,"error String",v_ERRORSTRING);
		// The same validation runs on both branches; only the way the failure is reported differs.
		if ( ! CriteriaIsValid(v_ERRORSTRING) ) {
		MainFrm.DTTObj.EnterIf("71073247-5300-4EE2-8FE6-924FF61E460A","IF C! (Criteria Is Valid (error String))","");
		MainFrm.DTTObj.AddSubProc("DD9B136D-8F74-42C8-B10F-BA8176F6940A","Resultcriteria.Add Document Error","");
		MainFrm.DTTObj.AddParameter("DD9B136D-8F74-42C8-B10F-BA8176F6940A","AC200EE6-9EFE-4984-AD95-4A82969B3197","Error Text",v_ERRORSTRING);
		AddDocError(v_ERRORSTRING.stringValue());
		MainFrm.DTTObj.AddAssign("6E88F834-43FC-4E15-963A-4316EBFC1966","Error := true","",Error);
		MainFrm.DTTObj.AddToken("6E88F834-43FC-4E15-963A-4316EBFC1966","78B75DA3-DBDF-11D4-900E-726096000000",589824,"true",new IDVariant(-1L));
		Error.set(new IDVariant(-1L));
		MainFrm.DTTObj.AddAssignNewValue("6E88F834-43FC-4E15-963A-4316EBFC1966","B0239674-696C-4CDE-BE67-A9DD95C81D26",Error);
		}
		MainFrm.DTTObj.EndIfBlk("71073247-5300-4EE2-8FE6-924FF61E460A");
		}
		else
		{
		// For any other reason the failure becomes a warning instead of an error and Error is left
		// unchanged.
		MainFrm.DTTObj.EnterElse("9717959C-50E4-4465-8868-385DC6BFFFB3","ELSE","","6C02E8DB-B63E-443E-AF16-2329EC5CB211");
		MainFrm.DTTObj.AddIf("5FBD7E9C-9E95-4187-8A42-042E8EC3EA31","IF C! (Criteria Is Valid (error String))","");
		MainFrm.DTTObj.AddToken("5FBD7E9C-9E95-4187-8A42-042E8EC3EA31","DB909C66-9DA4-4BDF-9601-DEB0D37833FB",1376256,"error String",v_ERRORSTRING);
		if ( ! CriteriaIsValid(v_ERRORSTRING) ) {
		MainFrm.DTTObj.EnterIf("5FBD7E9C-9E95-4187-8A42-042E8EC3EA31","IF C! (Criteria Is Valid (error String))","");
		MainFrm.DTTObj.AddSubProc("6DE4C5F9-E041-4232-8862-01A28876864E","Resultcriteria.Set Property Warning","");
		MainFrm.DTTObj.AddParameter("6DE4C5F9-E041-4232-8862-01A28876864E","E2DF3671-4292-41CB-8476-F2E339F0FD6E","Warning Text",v_ERRORSTRING);
		MainFrm.DTTObj.AddParameter("6DE4C5F9-E041-4232-8862-01A28876864E","08A3FCDD-98F3-4B0B-8CC1-795D910E622C","Require Acknowledge",false);
		MainFrm.DTTObj.AddParameter("6DE4C5F9-E041-4232-8862-01A28876864E","B7A6D98F-E7B5-4467-83ED-34D7C6E96736","Property",new IDVariant(-1L));
		// Property index -1 attaches the warning to the whole document; the literal condition
		// false always selects level 3.
		SetPropError(new IDVariant(-1L).intValue(),v_ERRORSTRING.stringValue(),(false)?2:3) ;
		}
		MainFrm.DTTObj.EndIfBlk("5FBD7E9C-9E95-4187-8A42-042E8EC3EA31");
		}
		MainFrm.DTTObj.EndIfBlk("6C02E8DB-B63E-443E-AF16-2329EC5CB211");
		MainFrm.DTTObj.ExitProc("A5411C06-E167-4063-8C3A-3732D95DA891","On Validate","",0,"Resultcriteria");
		break ;
		}
		} catch( Exception _e ) {
			MainFrm.DTTObj.AddException("A5411C06-E167-4063-8C3A-3732D95DA891","On Validate","",_e);
			MainFrm.ErrObj.ProcError("Resultcriteria","OnValidate",_e);
			MainFrm.DTTObj.ExitProc("A5411C06-E167-4063-8C3A-3732D95DA891","On Validate","",0,"Resultcriteria");
		}
	}


	// Global event OnEndTransaction
	public void OnEndTrans() {
		StringBuffer DebugInfoStr = new StringBuffer() ;
		int TransCount=0;
		int ReturnStatus=0 ;
		try {
		while(true) {
		TransCount=0;
		if ( ! MainFrm.DTTObj.EnterProc("EF6CB4B9-D4BE-41C5-A13D-823D8E551536","On End Transaction","",0,"Resultcriteria") ) break;
		MainFrm.DTTObj.AddIf("14AA2304-A37E-40FA-81BF-272C5F28394F","IF Updated","");
		// Only rows updated in this transaction whose parent is a survey template get the
		// askToRecomputeResults tag set to -1; a standalone row or another parent type is left
		// untagged.
		if ( Updated() ) {
		MainFrm.DTTObj.EnterIf("14AA2304-A37E-40FA-81BF-272C5F28394F","IF Updated","");
		MainFrm.DTTObj.AddIf("3DB89F11-38B7-4F1C-A688-89D4C026C8D6","IF Parent","");
		if ( Parent() != null ) {
		MainFrm.DTTObj.EnterIf("3DB89F11-38B7-4F1C-A688-89D4C026C8D6","IF Parent","");
		MainFrm.DTTObj.AddIf("29873E67-ED78-4C63-A989-5481C09D5703","IF Surveytemplate.Is My Instance (Parent)","");
		MainFrm.DTTObj.AddToken("29873E67-ED78-4C63-A989-5481C09D5703","D72E57A4-4D11-4ABD-BD69-065B25A25DD8",2162688,"Surveytemplate.Is My Instance (Parent)",Surveytemplate.IsMyInstance(Parent()));
		if ( Surveytemplate.IsMyInstance(Parent()) ) {
		MainFrm.DTTObj.EnterIf("29873E67-ED78-4C63-A989-5481C09D5703","IF Surveytemplate.Is My Instance (Parent)","");
		MainFrm.DTTObj.AddSubProc("D66C03E7-9F0C-4C2C-99C9-660DCEA38F08","Resultcriteria.Set Tag","");
		MainFrm.DTTObj.AddParameter("D66C03E7-9F0C-4C2C-99C9-660DCEA38F08","F760D5D6-152F-4D0B-A73D-495BA23DA049","Tag Name",new IDVariant("askToRecomputeResults"));
		MainFrm.DTTObj.AddParameter("D66C03E7-9F0C-4C2C-99C9-660DCEA38F08","C79C58F3-2A31-49FF-AB57-8F3D1DA25FF8","Tag Value",new IDVariant(-1L));
		SetTag(new IDVariant("askToRecomputeResults"),new IDVariant(-1L)) ;
		}
		MainFrm.DTTObj.EndIfBlk("29873E67-ED78-4C63-A989-5481C09D5703");
		}
		MainFrm.DTTObj.EndIfBlk("3DB89F11-38B7-4F1C-A688-89D4C026C8D6");
		}
		MainFrm.DTTObj.EndIfBlk("14AA2304-A37E-40FA-81BF-272C5F28394F");
		MainFrm.DTTObj.AddIf("016048DB-6B9C-40A0-9A74-079656B2F0A3","IF Was Modified (Description)","");
		MainFrm.DTTObj.AddToken("016048DB-6B9C-40A0-9A74-079656B2F0A3","17B37739-43E0-4259-9444-D4761A4AD9F8",1376256,"Description",getDESCRIPTION());
		// This check runs whether or not the row was updated, because WasModified looks only at
		// the Description property.
		if ( WasModified(RESULTCRITER_DESCRIPTION) ) {
		MainFrm.DTTObj.EnterIf("016048DB-6B9C-40A0-9A74-079656B2F0A3","IF Was Modified (Description)","");
		Surveytemplate S = null ;
		MainFrm.DTTObj.AddAssign("8C37A41F-4962-4F9B-A8F5-EEEB106F83E9","s := new ()","",S);
		// A new template document is built on the same form and database and pointed at this
		// criterion's SURVEYTEMPID before it is loaded.
		S = new Surveytemplate(MainFrm,IMDB);
		MainFrm.DTTObj.AddAssignNewValue("8C37A41F-4962-4F9B-A8F5-EEEB106F83E9","6A9FD0BA-5CE4-4408-9B82-AF188B45EDA2",S);
		MainFrm.DTTObj.AddAssign("4F32DD6A-8F3C-43B9-B43E-9A8CECFDAE83","s.ID := Surveytemplate ID","",S.getID());
		MainFrm.DTTObj.AddToken("4F32DD6A-8F3C-43B9-B43E-9A8CECFDAE83","6FE8E088-95E0-4CF7-919E-7AF89CFDD9D6",1376256,"Surveytemplate ID",new IDVariant(getSURVEYTEMPID()));
		S.setID(new IDVariant(getSURVEYTEMPID()));
		MainFrm.DTTObj.AddAssignNewValue("4F32DD6A-8F3C-43B9-B43E-9A8CECFDAE83","6A9FD0BA-5CE4-4408-9B82-AF188B45EDA2",S.getID());
		try {
		MainFrm.DTTObj.AddSubProc("A93F99A6-2380-402B-A23A-FBFEF901968D","s.Load From DB","");
		// Load failures are swallowed here; the Loaded check below then skips the refresh instead
		// of aborting the event.
		S.LoadFromDB();
		} catch ( Exception e ) {
		}
		MainFrm.DTTObj.AddIf("ABA1424B-2D1D-4EBF-B8DD-5AB719C97354","IF s.Loaded","");
		if ( S != null ) {
		MainFrm.DTTObj.AddToken("ABA1424B-2D1D-4EBF-B8DD-5AB719C97354","6A9FD0BA-5CE4-4408-9B82-AF188B45EDA2",1376256,"s.Loaded",S.Loaded());
		}
		if ( S.Loaded() ) {
		MainFrm.DTTObj.EnterIf("ABA1424B-2D1D-4EBF-B8DD-5AB719C97354","IF s.Loaded","");
		MainFrm.DTTObj.AddSubProc("8EA28853-F3E5-4B37-B972-7F4A45959857","s.load Additional Properties","");
		// The additional properties are loaded before the loop, since the loop walks
		// S.SURVEYEDITIO and calls UpdateQappDataForEachSurvey on each edition.
		S.loadAdditionalProperties(new IDVariant(0L));
		SurveyEdition C8_SURVEYEDITIO ;
		int DTT_C8=0;
		MainFrm.DTTObj.AddForEach("E76CE646-3A52-447E-B108-87ED99E6DBA7","FOR EACH Survey Editions ROW","");
		ListIterator L8 = S.SURVEYEDITIO.GetLoopCollection().listIterator();
		while ( L8.hasNext() ) {
		C8_SURVEYEDITIO = (SurveyEdition) L8.next(); 
		DTT_C8++;
		// CheckLoop is consulted on each pass and can stop the loop early through its false
		// result.
		if ( ! MainFrm.DTTObj.CheckLoop("E76CE646-3A52-447E-B108-87ED99E6DBA7",DTT_C8) ) break;
		MainFrm.DTTObj.AddSubProc("E84AAFF6-8856-424E-ACF7-D9D50FFD3B88","se.Update Qapp Data For Each Survey","");
		C8_SURVEYEDITIO.UpdateQappDataForEachSurvey();
		}
		MainFrm.DTTObj.EndForEach("E76CE646-3A52-447E-B108-87ED99E6DBA7","FOR EACH Survey Editions ROW","",DTT_C8);
		}
		MainFrm.DTTObj.EndIfBlk("ABA1424B-2D1D-4EBF-B8DD-5AB719C97354");
		}
		MainFrm.DTTObj.EndIfBlk("016048DB-6B9C-40A0-9A74-079656B2F0A3");
		MainFrm.DTTObj.ExitProc("EF6CB4B9-D4BE-41C5-A13D-823D8E551536","On End Transaction","",0,"Resultcriteria");
		break ;
		}
		} catch( Exception _e ) {
			MainFrm.DTTObj.AddException("EF6CB4B9-D4BE-41C5-A13D-823D8E551536","On End Transaction","",_e);
			MainFrm.ErrObj.ProcError("Resultcriteria","OnEndTransaction",_e);
			MainFrm.DTTObj.ExitProc("EF6CB4B9-D4BE-41C5-A13D-823D8E551536","On End Transaction","",0,"Resultcriteria");
		}
	}


	// Global event OnInit
	public void OnInit() {
		StringBuffer DebugInfoStr = new StringBuffer() ;
		int TransCount=0;
		int ReturnStatus=0 ;
		try {
		while(true) {
		TransCount=0;
		if ( ! MainFrm.DTTObj.EnterProc("9B9005AE-DB71-40C1-981C-761618DD7BC0","On Init","",0,"Resultcriteria") ) break;
		// The helper's OnInit runs first, then Min is forced to 0, so a Min set by the helper is
		// always overwritten.
		if ( MainFrm.DocHelper != null ) {
		MainFrm.DocHelper.OnInit(this);
		}
		else
		{
		MainFrm.DTTObj.AddMsg(2,"",998,"Global event","Global event OnInit not called. Missing DocumentHelper instance");
		}
		MainFrm.DTTObj.AddAssign("C1B28D7D-C625-428F-88BE-233BE6FD97B0","Min := C0","",getMIN());
		setMIN(new IDVariant(0L));
		MainFrm.DTTObj.AddAssignNewValue("C1B28D7D-C625-428F-88BE-233BE6FD97B0","358D93A8-F4E8-4EA4-876B-DF82E01EA8F8",getMIN());
		MainFrm.DTTObj.ExitProc("9B9005AE-DB71-40C1-981C-761618DD7BC0","On Init","",0,"Resultcriteria");
		break ;
		}
		} catch( Exception _e ) {
			MainFrm.DTTObj.AddException("9B9005AE-DB71-40C1-981C-761618DD7BC0","On Init","",_e);
			MainFrm.ErrObj.ProcError("Resultcriteria","OnInit",_e);
			MainFrm.DTTObj.ExitProc("9B9005AE-DB71-40C1-981C-761618DD7BC0","On Init","",0,"Resultcriteria");
		}
	}


	// Global event OnSaveXMLProp
	public void OnSaveXMLProp(IDVariant InternalName,IDVariant ExternalTag,IDVariant Value,IDVariant UseElement) {
		StringBuffer DebugInfoStr = new StringBuffer() ;
		int TransCount=0;
		int ReturnStatus=0 ;
		try {
		while(true) {
		TransCount=0;
		if ( ! MainFrm.DTTObj.EnterProc("E0C35A16-E2F5-40F4-8812-E8A1D5881CFA","On Save XML Prop","",0,"Resultcriteria") ) break;
		MainFrm.DTTObj.AddParameter("E0C35A16-E2F5-40F4-8812-E8A1D5881CFA","3CC50E20-B056-44DA-B18D-AB5852B01926","Internal Name",InternalName);
		MainFrm.DTTObj.AddParameter("E0C35A16-E2F5-40F4-8812-E8A1D5881CFA","4D4D5B1B-D9D9-4CD4-96A3-94BA5AF39E66","External Tag",ExternalTag);
		MainFrm.DTTObj.AddParameter("E0C35A16-E2F5-40F4-8812-E8A1D5881CFA","C56F7095-C9D8-45EA-A3C5-F8D279F7D10C","Value",Value);
		MainFrm.DTTObj.AddParameter("E0C35A16-E2F5-40F4-8812-E8A1D5881CFA","EA213659-43FE-41EC-8D30-682A4F792E68","Use Element",UseElement);
		MainFrm.DTTObj.AddIf("0319A5FD-11AD-467E-9CAB-7CA5164C1446","IF Internal Name == Decision ID","");
		MainFrm.DTTObj.AddToken("0319A5FD-11AD-467E-9CAB-7CA5164C1446","3CC50E20-B056-44DA-B18D-AB5852B01926",1376256,"Internal Name",InternalName);
		MainFrm.DTTObj.AddToken("0319A5FD-11AD-467E-9CAB-7CA5164C1446","AF7CA927-C3BF-469A-A401-61C52C0025E9",1376256,"Decision ID",getRESULDECISID());
		// The comparison is against the ObjTag stored in the metadata for RESULDECISID rather than
		// a literal, so it follows any change to that tag.
		if ( InternalName.equals(new IDVariant(GetMD().GetProp(RESULTCRITER_RESULDECISID).ObjTag),true) ) {
		MainFrm.DTTObj.EnterIf("0319A5FD-11AD-467E-9CAB-7CA5164C1446","IF Internal Name == Decision ID","");
		MainFrm.DTTObj.AddAssign("B9C2A5E1-B64D-437C-B29E-7F257DCB702A","External Tag := C\"\"","",ExternalTag);
		// Only the decision property has its external tag cleared; every other property keeps the
		// tag and value it came with.
		ExternalTag.set(new IDVariant(""));
		MainFrm.DTTObj.AddAssignNewValue("B9C2A5E1-B64D-437C-B29E-7F257DCB702A","4D4D5B1B-D9D9-4CD4-96A3-94BA5AF39E66",ExternalTag);
		}
		MainFrm.DTTObj.EndIfBlk("0319A5FD-11AD-467E-9CAB-7CA5164C1446");
		MainFrm.DTTObj.ExitProc("E0C35A16-E2F5-40F4-8812-E8A1D5881CFA","On Save XML Prop","",0,"Resultcriteria");
		break ;
		}
		} catch( Exception _e ) {
			MainFrm.DTTObj.AddException("E0C35A16-E2F5-40F4-8812-E8A1D5881CFA","On Save XML Prop","",_e);
			MainFrm.ErrObj.ProcError("Resultcriteria","OnSaveXMLProp",_e);
			MainFrm.DTTObj.ExitProc("E0C35A16-E2F5-40F4-8812-E8A1D5881CFA","On Save XML Prop","",0,"Resultcriteria");
		}
	}


	public boolean RangeOverlapped() {
		StringBuffer DebugInfoStr = new StringBuffer() ;
		int TransCount=0;
		int ReturnStatus=0 ;
		try {
		while(true) {
		TransCount=0;
		// Returns true as soon as one pair of distinct rows shares a value; a false EnterProc or
		// an exception makes the method return false.
		if ( ! MainFrm.DTTObj.EnterProc("AB8EACDC-EF2B-4EFD-B37C-8EE39338EF82","Range Overlapped","",2,"Resultcriteria") ) break;
		IDVariant v_ISOVERLAPPED = new IDVariant(0, 1);
		MainFrm.DTTObj.AddAssign("99BCAD79-3A94-4715-AFFD-DA954D3F085C","is Overlapped := 0","",v_ISOVERLAPPED);
		MainFrm.DTTObj.AddAssignNewValue("99BCAD79-3A94-4715-AFFD-DA954D3F085C","C692CBB5-0C6E-4B90-8A60-B80A7F541E9F",v_ISOVERLAPPED);
		IDCollection v_ALLCRITERIA23 = null;
		MainFrm.DTTObj.AddAssign("ABE86343-4D03-4858-B16A-739F37069E0C","All Criteria := Parent Collection ()","",v_ALLCRITERIA23);
		// Prefers the collection this row lives in, so unsaved edits in sibling rows take part in
		// the check.
		v_ALLCRITERIA23 = ParentCollection();
		MainFrm.DTTObj.AddAssignNewValue("ABE86343-4D03-4858-B16A-739F37069E0C","EAB4B327-06ED-40B1-B044-D8B3F23D4028",v_ALLCRITERIA23);
		MainFrm.DTTObj.AddIf("AFA77B12-2FD8-4533-A84F-CCF661BD37BA","IF C! (All Criteria)","");
		MainFrm.DTTObj.AddToken("AFA77B12-2FD8-4533-A84F-CCF661BD37BA","EAB4B327-06ED-40B1-B044-D8B3F23D4028",1376256,"All Criteria",v_ALLCRITERIA23 != null);
		// When the row is not in a collection, the siblings are loaded from the database by
		// example, using only this row's SURVEYTEMPID as the filter.
		if ( v_ALLCRITERIA23 == null ) {
		MainFrm.DTTObj.EnterIf("AFA77B12-2FD8-4533-A84F-CCF661BD37BA","IF C! (All Criteria)","");
		Resultcriteria R = null ;
		MainFrm.DTTObj.AddAssign("303EE728-4A98-4195-B0E5-7AFC3835BDC8","r := new ()","",R);
		R = new Resultcriteria(MainFrm,IMDB);
		MainFrm.DTTObj.AddAssignNewValue("303EE728-4A98-4195-B0E5-7AFC3835BDC8","A60E9F85-78D8-4941-B19D-C58681CC166F",R);
		v_ALLCRITERIA23 = new IDCollection();
		MainFrm.DTTObj.AddAssign("82F668B9-526C-4005-82F2-4153D2EE63B5","r.Surveytemplate ID := Surveytemplate ID","",R.getSURVEYTEMPID());
		MainFrm.DTTObj.AddToken("82F668B9-526C-4005-82F2-4153D2EE63B5","6FE8E088-95E0-4CF7-919E-7AF89CFDD9D6",1376256,"Surveytemplate ID",new IDVariant(getSURVEYTEMPID()));
		R.setSURVEYTEMPID(new IDVariant(getSURVEYTEMPID()));
		MainFrm.DTTObj.AddAssignNewValue("82F668B9-526C-4005-82F2-4153D2EE63B5","A60E9F85-78D8-4941-B19D-C58681CC166F",R.getSURVEYTEMPID());
		MainFrm.DTTObj.AddSubProc("093BBE60-09C4-4D98-865D-83C4668CFB73","r.Load Collection By Example","");
		MainFrm.DTTObj.AddParameter("093BBE60-09C4-4D98-865D-83C4668CFB73","105CF564-6DD8-402B-AD80-A0758A816358","Collection",v_ALLCRITERIA23);
		R.LoadCollectionBE(v_ALLCRITERIA23);
		}
		MainFrm.DTTObj.EndIfBlk("AFA77B12-2FD8-4533-A84F-CCF661BD37BA");
		Resultcriteria C3_ALLCRITERIA1 ;
		int DTT_C3=0;
		MainFrm.DTTObj.AddForEach("DE5C3FFB-85F6-4E29-A7DF-64A7703467F1","FOR EACH All Criteria ROW","");
		// Both loops walk the same collection, so every ordered pair of rows is compared, each
		// pair in both directions.
		ListIterator L3 = v_ALLCRITERIA23.GetLoopCollection().listIterator();
		while ( L3.hasNext() ) {
		C3_ALLCRITERIA1 = (Resultcriteria) L3.next(); 
		DTT_C3++;
		if ( ! MainFrm.DTTObj.CheckLoop("DE5C3FFB-85F6-4E29-A7DF-64A7703467F1",DTT_C3) ) break;
		Resultcriteria C4_ALLCRITERIA22 ;
		int DTT_C4=0;
		MainFrm.DTTObj.AddForEach("BDB06ACA-B263-4A2B-8FAB-0106E927792D","FOR EACH All Criteria ROW","");
		ListIterator L4 = v_ALLCRITERIA23.GetLoopCollection().listIterator();
		while ( L4.hasNext() ) {
		C4_ALLCRITERIA22 = (Resultcriteria) L4.next(); 
		DTT_C4++;
		if ( ! MainFrm.DTTObj.CheckLoop("BDB06ACA-B263-4A2B-8FAB-0106E927792D",DTT_C4) ) break;
		MainFrm.DTTObj.AddIf("EA70D04C-38BD-4FAF-8968-1BA84C976183","IF Resultcriteria criteria Outer.ID != Resultcriteria criteria Inner.ID","");
		if ( C3_ALLCRITERIA1 != null ) {
		MainFrm.DTTObj.AddToken("EA70D04C-38BD-4FAF-8968-1BA84C976183","EAEA1CC2-1EC9-449E-BA3D-FB7DE3EBDA2C",1376256,"Resultcriteria criteria Outer.ID",C3_ALLCRITERIA1.getID());
		}
		if ( C4_ALLCRITERIA22 != null ) {
		MainFrm.DTTObj.AddToken("EA70D04C-38BD-4FAF-8968-1BA84C976183","4F57AC2E-E6F5-469D-9B74-B9F9F60009D9",1376256,"Resultcriteria criteria Inner.ID",C4_ALLCRITERIA22.getID());
		}
		// Pairs with equal IDs are skipped, so a row is never compared with itself.
		if ( (C3_ALLCRITERIA1.getID().compareTo(C4_ALLCRITERIA22.getID(),true) != 0) ) {
		MainFrm.DTTObj.EnterIf("EA70D04C-38BD-4FAF-8968-1BA84C976183","IF Resultcriteria criteria Outer.ID != Resultcriteria criteria Inner.ID","");
		MainFrm.DTTObj.AddIf("90F2D6D0-6212-4747-AA46-E953D78E1208","IF Resultcriteria criteria Outer.Max >= Resultcriteria criteria Inner.Min and (Resultcriteria criteria Outer.Max <= Resultcriteria criteria Inner.Max)","");
		if ( C3_ALLCRITERIA1 != null ) {
		MainFrm.DTTObj.AddToken("90F2D6D0-6212-4747-AA46-E953D78E1208","EAEA1CC2-1EC9-449E-BA3D-FB7DE3EBDA2C",1376256,"Resultcriteria criteria Outer.Max",C3_ALLCRITERIA1.getMAX());
		}
		if ( C4_ALLCRITERIA22 != null ) {
		MainFrm.DTTObj.AddToken("90F2D6D0-6212-4747-AA46-E953D78E1208","4F57AC2E-E6F5-469D-9B74-B9F9F60009D9",1376256,"Resultcriteria criteria Inner.Min",C4_ALLCRITERIA22.getMIN());
		}
		if ( C3_ALLCRITERIA1 != null ) {
		MainFrm.DTTObj.AddToken("90F2D6D0-6212-4747-AA46-E953D78E1208","EAEA1CC2-1EC9-449E-BA3D-FB7DE3EBDA2C",1376256,"Resultcriteria criteria Outer.Max",C3_ALLCRITERIA1.getMAX());
		}
		if ( C4_ALLCRITERIA22 != null ) {
		MainFrm.DTTObj.AddToken("90F2D6D0-6212-4747-AA46-E953D78E1208","4F57AC2E-E6F5-469D-9B74-B9F9F60009D9",1376256,"Resultcriteria criteria Inner.Max",C4_ALLCRITERIA22.getMAX());
		}
		// Overlap means the outer Max falls inside the inner [Min, Max]; for example, bands 0–50
		// and 50–100 overlap because 50 lies within 50..100, while 0–50 and 51–100 do not, since
		// 50 is below 51 and 100 is above 50.
		if ( (C3_ALLCRITERIA1.getMAX().compareTo(C4_ALLCRITERIA22.getMIN(),true) >= 0) && (C3_ALLCRITERIA1.getMAX().compareTo(C4_ALLCRITERIA22.getMAX(),true) <= 0) ) {
		MainFrm.DTTObj.EnterIf("90F2D6D0-6212-4747-AA46-E953D78E1208","IF Resultcriteria criteria Outer.Max >= Resultcriteria criteria Inner.Min and (Resultcriteria criteria Outer.Max <= Resultcriteria criteria Inner.Max)","");
		MainFrm.DTTObj.AddAssign("668C3413-C6E6-4959-B00B-F18C783902F6","is Overlapped := true","",v_ISOVERLAPPED);
		MainFrm.DTTObj.AddToken("668C3413-C6E6-4959-B00B-F18C783902F6","78B75DA3-DBDF-11D4-900E-726096000000",589824,"true",new IDVariant(-1L));
		v_ISOVERLAPPED = new IDVariant(-1L);
		MainFrm.DTTObj.AddAssignNewValue("668C3413-C6E6-4959-B00B-F18C783902F6","C692CBB5-0C6E-4B90-8A60-B80A7F541E9F",v_ISOVERLAPPED);
		MainFrm.DTTObj.AddBreak("1DC1C854-F57C-489F-8721-17DED5C65D09","BREAK","");
		// This break leaves only the inner loop; the outer loop keeps running, but the flag stays
		// -1 so the result remains true.
		break ;
		}
		MainFrm.DTTObj.EndIfBlk("90F2D6D0-6212-4747-AA46-E953D78E1208");
		}
		MainFrm.DTTObj.EndIfBlk("EA70D04C-38BD-4FAF-8968-1BA84C976183");
		}
		MainFrm.DTTObj.EndForEach("BDB06ACA-B263-4A2B-8FAB-0106E927792D","FOR EACH All Criteria ROW","",DTT_C4);
		}
		MainFrm.DTTObj.EndForEach("DE5C3FFB-85F6-4E29-A7DF-64A7703467F1","FOR EACH All Criteria ROW","",DTT_C3);
		MainFrm.DTTObj.AddReturn("0A23976C-1EBC-4EDB-A106-D55214483FA9","RETURN is Overlapped","",v_ISOVERLAPPED.booleanValue());
		MainFrm.DTTObj.ExitProc("AB8EACDC-EF2B-4EFD-B37C-8EE39338EF82","Range Overlapped","Describe what this procedure is used for",2,"Resultcriteria");
		return v_ISOVERLAPPED.booleanValue() ;
		}
		} catch( Exception _e ) {
			MainFrm.DTTObj.AddException("AB8EACDC-EF2B-4EFD-B37C-8EE39338EF82","Range Overlapped","",_e);
			MainFrm.ErrObj.ProcError("Resultcriteria","RangeOverlapped",_e);
			MainFrm.DTTObj.ExitProc("AB8EACDC-EF2B-4EFD-B37C-8EE39338EF82","Range Overlapped","",2,"Resultcriteria");
		}
		return false;
	}


	public boolean MissingInRange() {
		StringBuffer DebugInfoStr = new StringBuffer() ;
		int TransCount=0;
		int ReturnStatus=0 ;
		try {
		while(true) {
		TransCount=0;
		// Detects gaps by summing each integer from 1 to 100 that some criterion covers and
		// comparing the total with 5050; a false EnterProc or an exception returns false.
		if ( ! MainFrm.DTTObj.EnterProc("B8F47A73-7F8A-470C-81CD-9FDA48421878","Missing In Range","",2,"Resultcriteria") ) break;
		IDVariant v_MISSING = new IDVariant(0, 1);
		MainFrm.DTTObj.AddAssign("5B7A19D6-907D-4414-A3AE-18E5A991E239","missing := 0","",v_MISSING);
		MainFrm.DTTObj.AddAssignNewValue("5B7A19D6-907D-4414-A3AE-18E5A991E239","D418B8CC-9125-40D3-A097-33A6AC4C6549",v_MISSING);
		IDCollection v_ALLCRITERIA1 = null;
		MainFrm.DTTObj.AddAssign("EA7E9B67-25E1-4EC4-BD98-AF8F8BF79785","All Criteria := Parent Collection ()","",v_ALLCRITERIA1);
		// Unlike RangeOverlapped, a null parent collection is not replaced here, so a row outside
		// any collection makes the loop throw and the catch returns false.
		v_ALLCRITERIA1 = ParentCollection();
		MainFrm.DTTObj.AddAssignNewValue("EA7E9B67-25E1-4EC4-BD98-AF8F8BF79785","722C069F-AE27-47A2-8B72-5E199724AE8D",v_ALLCRITERIA1);
		IDVariant v_SUM = new IDVariant(0, 1);
		MainFrm.DTTObj.AddAssign("642C86FD-2791-4815-ACC4-3AAD522821BA","sum := 0","",v_SUM);
		MainFrm.DTTObj.AddAssignNewValue("642C86FD-2791-4815-ACC4-3AAD522821BA","1AEB0E84-F23D-4D21-B382-F605DB44D361",v_SUM);
		int DTT_C2=0;
		MainFrm.DTTObj.AddForI("F6F3DE42-33E1-46AF-926C-9991BAC65F43","FOR (i := C1; i <= 100; i := i + 1)","");
		IDVariant I = new IDVariant(0, 1);
		// The three helper methods below supply the start, test and step of this loop: i begins at
		// 1, continues while i ≤ 100 and rises by 1.
		for( I = MissingInRange_FI2_f1(I) ; MissingInRange_FI2_f2(I) ; I = MissingInRange_FI2_f3(I) ) {
		DTT_C2++;
		if ( ! MainFrm.DTTObj.CheckLoop("F6F3DE42-33E1-46AF-926C-9991BAC65F43",DTT_C2) ) break;
		Resultcriteria C3_ALLCRITERIA ;
		int DTT_C3=0;
		MainFrm.DTTObj.AddForEach("1FA60CFC-0411-4538-A6E5-7887CB5794AB","FOR EACH All Criteria ROW","");
		ListIterator L3 = v_ALLCRITERIA1.GetLoopCollection().listIterator();
		while ( L3.hasNext() ) {
		C3_ALLCRITERIA = (Resultcriteria) L3.next(); 
		DTT_C3++;
		if ( ! MainFrm.DTTObj.CheckLoop("1FA60CFC-0411-4538-A6E5-7887CB5794AB",DTT_C3) ) break;
		MainFrm.DTTObj.AddIf("F8BD94CF-F206-4496-91C8-AF61136DBF14","IF C(i >= Resultcriteria r.Min) and (i <= Resultcriteria r.Max)","");
		MainFrm.DTTObj.AddToken("F8BD94CF-F206-4496-91C8-AF61136DBF14","D836578E-131C-464A-B3FA-C4FFD1150133",1376256,"i",I);
		if ( C3_ALLCRITERIA != null ) {
		MainFrm.DTTObj.AddToken("F8BD94CF-F206-4496-91C8-AF61136DBF14","68E77B64-2B23-4FA4-973A-94B671B24C11",1376256,"Resultcriteria r.Min",C3_ALLCRITERIA.getMIN());
		}
		if ( C3_ALLCRITERIA != null ) {
		MainFrm.DTTObj.AddToken("F8BD94CF-F206-4496-91C8-AF61136DBF14","68E77B64-2B23-4FA4-973A-94B671B24C11",1376256,"Resultcriteria r.Max",C3_ALLCRITERIA.getMAX());
		}
		// Bounds are inclusive on both sides; a value 0 is never visited, so a band starting at 0
		// covers exactly what a band starting at 1 would.
		if ( (I.compareTo(C3_ALLCRITERIA.getMIN(),true) >= 0) && (I.compareTo(C3_ALLCRITERIA.getMAX(),true) <= 0) ) {
		MainFrm.DTTObj.EnterIf("F8BD94CF-F206-4496-91C8-AF61136DBF14","IF C(i >= Resultcriteria r.Min) and (i <= Resultcriteria r.Max)","");
		MainFrm.DTTObj.AddAssign("F3DC0AF1-5A21-400E-A7F4-6487BB7980E4","sum := sum + i","",v_SUM);
		MainFrm.DTTObj.AddToken("F3DC0AF1-5A21-400E-A7F4-6487BB7980E4","1AEB0E84-F23D-4D21-B382-F605DB44D361",1376256,"sum",v_SUM);
		MainFrm.DTTObj.AddToken("F3DC0AF1-5A21-400E-A7F4-6487BB7980E4","D836578E-131C-464A-B3FA-C4FFD1150133",1376256,"i",I);
		v_SUM = IDL.Add(v_SUM,I);
		MainFrm.DTTObj.AddAssignNewValue("F3DC0AF1-5A21-400E-A7F4-6487BB7980E4","1AEB0E84-F23D-4D21-B382-F605DB44D361",v_SUM);
		MainFrm.DTTObj.AddBreak("9E49E3C2-3827-49B1-B85E-D2401BB2AD4E","BREAK","");
		// Stops after the first matching criterion, so each i is added at most once even when
		// bands overlap, which keeps the maximum total at 5050.
		break ;
		}
		MainFrm.DTTObj.EndIfBlk("F8BD94CF-F206-4496-91C8-AF61136DBF14");
		}
		MainFrm.DTTObj.EndForEach("1FA60CFC-0411-4538-A6E5-7887CB5794AB","FOR EACH All Criteria ROW","",DTT_C3);
		}
		MainFrm.DTTObj.EndForI("F6F3DE42-33E1-46AF-926C-9991BAC65F43","FOR (i := C1; i <= 100; i := i + 1)","",DTT_C2);
		MainFrm.DTTObj.AddIf("E876983C-92C8-4EFC-8F15-E1AC26C90870","IF sum != 0","when there is no criteria defined we do not generate error");
		MainFrm.DTTObj.AddToken("E876983C-92C8-4EFC-8F15-E1AC26C90870","1AEB0E84-F23D-4D21-B382-F605DB44D361",1376256,"sum",v_SUM);
		// A total of 0 means no criterion covered any value, such as an empty collection, and is
		// reported as nothing missing.
		if ( (v_SUM.compareTo(new IDVariant(0L),true) != 0) ) {
		MainFrm.DTTObj.EnterIf("E876983C-92C8-4EFC-8F15-E1AC26C90870","IF sum != 0","when there is no criteria defined we do not generate error");
		MainFrm.DTTObj.AddAssign("F1B4E3BE-C8F7-455D-AAAF-75471D94F4B3","missing := C(sum != 5050)","",v_MISSING);
		MainFrm.DTTObj.AddToken("F1B4E3BE-C8F7-455D-AAAF-75471D94F4B3","1AEB0E84-F23D-4D21-B382-F605DB44D361",1376256,"sum",v_SUM);
		// 5050 is the sum of 1..100: every value must be covered by some criteria
		v_MISSING = new IDVariant((v_SUM.compareTo(new IDVariant(5050L),true) != 0));
		MainFrm.DTTObj.AddAssignNewValue("F1B4E3BE-C8F7-455D-AAAF-75471D94F4B3","D418B8CC-9125-40D3-A097-33A6AC4C6549",v_MISSING);
		}
		MainFrm.DTTObj.EndIfBlk("E876983C-92C8-4EFC-8F15-E1AC26C90870");
		MainFrm.DTTObj.AddReturn("B33E3C1B-215F-4076-A6E1-2CDF3CADB07C","RETURN missing","",v_MISSING.booleanValue());
		MainFrm.DTTObj.ExitProc("B8F47A73-7F8A-470C-81CD-9FDA48421878","Missing In Range","Describe what this procedure is used for",2,"Resultcriteria");
		return v_MISSING.booleanValue() ;
		}
		} catch( Exception _e ) {
			MainFrm.DTTObj.AddException("B8F47A73-7F8A-470C-81CD-9FDA48421878","Missing In Range","",_e);
			MainFrm.ErrObj.ProcError("Resultcriteria","MissingInRange",_e);
			MainFrm.DTTObj.ExitProc("B8F47A73-7F8A-470C-81CD-9FDA48421878","Missing In Range","",2,"Resultcriteria");
		}
		return false;
	}
	private IDVariant MissingInRange_FI2_f1(IDVariant I) throws Exception {
		MainFrm.DTTObj.AddAssign("4961950E-0F13-474D-9A4C-990FFDA539F9","i := C1","",I);
		// Replaces the incoming variant with a fresh one holding 1 instead of modifying the
		// caller's object.
		I = new IDVariant(1L);
		MainFrm.DTTObj.AddAssignNewValue("4961950E-0F13-474D-9A4C-990FFDA539F9","D836578E-131C-464A-B3FA-C4FFD1150133",I);
		return I;
	}

	private boolean MissingInRange_FI2_f2(IDVariant I) throws Exception {
		MainFrm.DTTObj.AddToken("F6F3DE42-33E1-46AF-926C-9991BAC65F43","D836578E-131C-464A-B3FA-C4FFD1150133",1376256,"i",I);
		// Inclusive upper bound, so 100 itself is tested.
		return I.compareTo(new IDVariant(100L),true) <= 0 ; 
	}

	private IDVariant MissingInRange_FI2_f3(IDVariant I) throws Exception {
		MainFrm.DTTObj.AddAssign("872D3025-D2BA-4D95-A54F-ED7DE8E9E577","i := i + 1","",I);
		MainFrm.DTTObj.AddToken("872D3025-D2BA-4D95-A54F-ED7DE8E9E577","D836578E-131C-464A-B3FA-C4FFD1150133",1376256,"i",I);
		// IDL.Add returns a new variant, so the loop variable is reassigned each step rather than
		// changed in place.
		I = IDL.Add(I,new IDVariant(1L));
		MainFrm.DTTObj.AddAssignNewValue("872D3025-D2BA-4D95-A54F-ED7DE8E9E577","D836578E-131C-464A-B3FA-C4FFD1150133",I);
		return I;
	}

	public boolean CriteriaIsValid(IDVariant errorString) {
		StringBuffer DebugInfoStr = new StringBuffer() ;
		int TransCount=0;
		int ReturnStatus=0 ;
		try {
		while(true) {
		TransCount=0;
		if ( ! MainFrm.DTTObj.EnterProc("BDDF2BB6-1CF7-4154-8865-A236E8E5219F","Criteria Is Valid","",2,"Resultcriteria") ) break;
		MainFrm.DTTObj.AddParameter("BDDF2BB6-1CF7-4154-8865-A236E8E5219F","784C2F8F-E680-4C30-9DF0-95495BACED4E","error String",errorString);
		IDVariant v_CRITERIAISOK = null;
		// Starts as true (-1); each failing check below sets it to false (0), so every check runs
		// even after an earlier failure.
		MainFrm.DTTObj.AddAssign("519E9902-4B52-47FE-A568-FF4814329382","criteria Is Ok := true","",v_CRITERIAISOK);
		MainFrm.DTTObj.AddToken("519E9902-4B52-47FE-A568-FF4814329382","78B75DA3-DBDF-11D4-900E-726096000000",589824,"true",new IDVariant(-1L));
		v_CRITERIAISOK = new IDVariant(-1L);
		MainFrm.DTTObj.AddAssignNewValue("519E9902-4B52-47FE-A568-FF4814329382","40941834-C211-4649-9E3C-5A146E4CCDE8",v_CRITERIAISOK);
		MainFrm.DTTObj.AddIf("0E44CC21-304A-45C3-85FA-5EF0D87715DB","IF C(Min < 0) or (Min > 100)","");
		MainFrm.DTTObj.AddToken("0E44CC21-304A-45C3-85FA-5EF0D87715DB","358D93A8-F4E8-4EA4-876B-DF82E01EA8F8",1376256,"Min",getMIN());
		// Min must lie within 0 to 100 inclusive; for example, Min -5 or Min 101 fails.
		if ( (getMIN().compareTo(new IDVariant(0L),true) < 0) || (getMIN().compareTo(new IDVariant(100L),true) > 0) ) {
		MainFrm.DTTObj.EnterIf("0E44CC21-304A-45C3-85FA-5EF0D87715DB","IF C(Min < 0) or (Min > 100)","");
		MainFrm.DTTObj.AddAssign("1D336950-3B28-4FB1-93BB-F8A8CACEAE7D","error String := C\"The Min/Max value should be 0 to 100.\"","",errorString);
		errorString.set(new IDVariant("The Min/Max value should be 0 to 100."));
		MainFrm.DTTObj.AddAssignNewValue("1D336950-3B28-4FB1-93BB-F8A8CACEAE7D","784C2F8F-E680-4C30-9DF0-95495BACED4E",errorString);
		MainFrm.DTTObj.AddAssign("55D9FD87-432E-440F-B565-95D694B56C79","criteria Is Ok := false","",v_CRITERIAISOK);
		MainFrm.DTTObj.AddToken("55D9FD87-432E-440F-B565-95D694B56C79","78B75DA4-DBDF-11D4-900E-726096000000",589824,"false",new IDVariant(0L));
		v_CRITERIAISOK = new IDVariant(0L);
		MainFrm.DTTObj.AddAssignNewValue("55D9FD87-432E-440F-B565-95D694B56C79","40941834-C211-4649-9E3C-5A146E4CCDE8",v_CRITERIAISOK);
		}
		MainFrm.DTTObj.EndIfBlk("0E44CC21-304A-45C3-85FA-5EF0D87715DB");
		MainFrm.DTTObj.AddIf("F24FF96F-2EE1-4D42-802F-A3E5E96E9F61","IF C(Max < 1) or (Max > 100)","");
		MainFrm.DTTObj.AddToken("F24FF96F-2EE1-4D42-802F-A3E5E96E9F61","4F872BC3-3D33-42C0-ACEE-0B2AE36A7C38",1376256,"Max",getMAX());
		// Max must lie within 1 to 100 inclusive, so Max 0 fails even though Min 0 is allowed.
		if ( (getMAX().compareTo(new IDVariant(1L),true) < 0) || (getMAX().compareTo(new IDVariant(100L),true) > 0) ) {
		MainFrm.DTTObj.EnterIf("F24FF96F-2EE1-4D42-802F-A3E5E96E9F61","IF C(Max < 1) or (Max > 100)","");
		MainFrm.DTTObj.AddAssign("EEB66573-755B-4355-B370-E0C42E340938","error String := C\"The Min/Max value should be 1 to 100.\"","",errorString);
		errorString.set(new IDVariant("The Min/Max value should be 1 to 100."));
		MainFrm.DTTObj.AddAssignNewValue("EEB66573-755B-4355-B370-E0C42E340938","784C2F8F-E680-4C30-9DF0-95495BACED4E",errorString);
		MainFrm.DTTObj.AddAssign("4D69DB7B-9670-456C-86FA-3891E35C490D","criteria Is Ok := false","",v_CRITERIAISOK);
		MainFrm.DTTObj.AddToken("4D69DB7B-9670-456C-86FA-3891E35C490D","78B75DA4-DBDF-11D4-900E-726096000000",589824,"false",new IDVariant(0L));
		v_CRITERIAISOK = new IDVariant(0L);
		MainFrm.DTTObj.AddAssignNewValue("4D69DB7B-9670-456C-86FA-3891E35C490D","40941834-C211-4649-9E3C-5A146E4CCDE8",v_CRITERIAISOK);
		}
		MainFrm.DTTObj.EndIfBlk("F24FF96F-2EE1-4D42-802F-A3E5E96E9F61");
		MainFrm.DTTObj.AddIf("89A1ED58-C7DC-4BBC-A362-EB187A7D418E","IF Range Overlapped ()","");
		// The collection-wide checks run after the row's own bounds, and each later failure
		// overwrites errorString, so the message returned is that of the last failing check.
		if ( RangeOverlapped() ) {
		MainFrm.DTTObj.EnterIf("89A1ED58-C7DC-4BBC-A362-EB187A7D418E","IF Range Overlapped ()","");
		MainFrm.DTTObj.AddAssign("41C2495B-7894-48EE-80D4-6A5A90B08796","error String := C\"The Min and Max values are overlapped in some criteria.\"","",errorString);
		errorString.set(new IDVariant("The Min and Max values are overlapped in some criteria."));
		MainFrm.DTTObj.AddAssignNewValue("41C2495B-7894-48EE-80D4-6A5A90B08796","784C2F8F-E680-4C30-9DF0-95495BACED4E",errorString);
		MainFrm.DTTObj.AddAssign("32A9FFD1-AD62-4FC2-8C08-4193D5755729","criteria Is Ok := false","",v_CRITERIAISOK);
		MainFrm.DTTObj.AddToken("32A9FFD1-AD62-4FC2-8C08-4193D5755729","78B75DA4-DBDF-11D4-900E-726096000000",589824,"false",new IDVariant(0L));
		v_CRITERIAISOK = new IDVariant(0L);
		MainFrm.DTTObj.AddAssignNewValue("32A9FFD1-AD62-4FC2-8C08-4193D5755729","40941834-C211-4649-9E3C-5A146E4CCDE8",v_CRITERIAISOK);
		}
		MainFrm.DTTObj.EndIfBlk("89A1ED58-C7DC-4BBC-A362-EB187A7D418E");
		MainFrm.DTTObj.AddIf("3043080C-584F-4558-932B-532BB70AC006","IF Missing In Range ()","");
		// With bands 0–40 and 41–100 nothing is missing, but with 0–40 and 50–100 the values 41 to
		// 49 are uncovered, the total is 5050 minus 405, which is 4645, and this check fails.
		if ( MissingInRange() ) {
		MainFrm.DTTObj.EnterIf("3043080C-584F-4558-932B-532BB70AC006","IF Missing In Range ()","");
		MainFrm.DTTObj.AddAssign("BA96EAA5-C4BD-4F14-B4B5-713035915BB2","error String := C\"The range for Min and Max is missing in one of the criteria.\"","",errorString);
		errorString.set(new IDVariant("The range for Min and Max is missing in one of the criteria."));
		MainFrm.DTTObj.AddAssignNewValue("BA96EAA5-C4BD-4F14-B4B5-713035915BB2","784C2F8F-E680-4C30-9DF0-95495BACED4E",errorString);
		MainFrm.DTTObj.AddAssign("321833FD-812B-40CE-8736-B1779844D38C","criteria Is Ok := false","",v_CRITERIAISOK);
		MainFrm.DTTObj.AddToken("321833FD-812B-40CE-8736-B1779844D38C","78B75DA4-DBDF-11D4-900E-726096000000",589824,"false",new IDVariant(0L));
		v_CRITERIAISOK = new IDVariant(0L);
		MainFrm.DTTObj.AddAssignNewValue("321833FD-812B-40CE-8736-B1779844D38C","40941834-C211-4649-9E3C-5A146E4CCDE8",v_CRITERIAISOK);
		}
		MainFrm.DTTObj.EndIfBlk("3043080C-584F-4558-932B-532BB70AC006");
		MainFrm.DTTObj.AddReturn("42809792-53DC-49F9-A229-787B6F1C030F","RETURN criteria Is Ok","",v_CRITERIAISOK.booleanValue());
		MainFrm.DTTObj.ExitProc("BDDF2BB6-1CF7-4154-8865-A236E8E5219F","Criteria Is Valid","Describe what this procedure is used for",2,"Resultcriteria");
		return v_CRITERIAISOK.booleanValue() ;
		}
		} catch( Exception _e ) {
			MainFrm.DTTObj.AddException("BDDF2BB6-1CF7-4154-8865-A236E8E5219F","Criteria Is Valid","",_e);
			MainFrm.ErrObj.ProcError("Resultcriteria","CriteriaIsValid",_e);
			MainFrm.DTTObj.ExitProc("BDDF2BB6-1CF7-4154-8865-A236E8E5219F","Criteria Is Valid","",2,"Resultcriteria");
		}
		return false;
	}

	public IDVariant getDescriptionForGraphLegenda() {
		StringBuffer DebugInfoStr = new StringBuffer() ;
		int TransCount=0;
		int ReturnStatus=0 ;
		try {
		while(true) {
		TransCount=0;
		if ( ! MainFrm.DTTObj.EnterProc("785C1214-70AB-4B8A-BF73-24A57BC1FBE8","get Description For Graph Legenda","Returns the description of the criteria valid for the Graphe Legenda",2,"Resultcriteria") ) break;
		IDVariant v_OUTPUTDESCRI = null;
		MainFrm.DTTObj.AddAssign("8FB1CB57-63D4-4F01-ADF5-400820402B20","output Description := Format Message (\"|1 - |2 |3\", Fill Left (To String (Min), 2, \"0\"), Max, Description, ??, ??)","",v_OUTPUTDESCRI);
		MainFrm.DTTObj.AddToken("8FB1CB57-63D4-4F01-ADF5-400820402B20","358D93A8-F4E8-4EA4-876B-DF82E01EA8F8",1376256,"Min",getMIN());
		MainFrm.DTTObj.AddToken("8FB1CB57-63D4-4F01-ADF5-400820402B20","4F872BC3-3D33-42C0-ACEE-0B2AE36A7C38",1376256,"Max",getMAX());
		MainFrm.DTTObj.AddToken("8FB1CB57-63D4-4F01-ADF5-400820402B20","17B37739-43E0-4259-9444-D4761A4AD9F8",1376256,"Description",getDESCRIPTION());
		// Min is turned into text and zero-filled on the left to two characters before formatting;
		// with Min 5, Max 40 and Description "Low" the result is "05 - 40 Low", while a Min of 100
		// is left at three digits.
		v_OUTPUTDESCRI = IDL.FormatMessage(new IDVariant("|1 - |2 |3"),IDL.FillLR(IDL.ToString(getMIN()),new IDVariant(2L),new IDVariant("0"),true),getMAX(),getDESCRIPTION());
		MainFrm.DTTObj.AddAssignNewValue("8FB1CB57-63D4-4F01-ADF5-400820402B20","9D0147CC-3EAF-40A4-8022-CF770E6F85C5",v_OUTPUTDESCRI);
		MainFrm.DTTObj.AddReturn("BB0DD7D8-54CC-43E4-8E1E-F1CE8BC3F1BA","RETURN output Description","",v_OUTPUTDESCRI);
		MainFrm.DTTObj.ExitProc("785C1214-70AB-4B8A-BF73-24A57BC1FBE8","get Description For Graph Legenda","Returns the description of the criteria valid for the Graphe Legenda",2,"Resultcriteria");
		return v_OUTPUTDESCRI;
		}
		} catch( Exception _e ) {
			MainFrm.DTTObj.AddException("785C1214-70AB-4B8A-BF73-24A57BC1FBE8","get Description For Graph Legenda","Returns the description of the criteria valid for the Graphe Legenda",_e);
			MainFrm.ErrObj.ProcError("Resultcriteria","getDescriptionForGraphLegenda",_e);
			MainFrm.DTTObj.ExitProc("785C1214-70AB-4B8A-BF73-24A57BC1FBE8","get Description For Graph Legenda","Returns the description of the criteria valid for the Graphe Legenda",2,"Resultcriteria");
		}
		// A false EnterProc or an exception yields a new, empty IDVariant rather than null.
		return new IDVariant();
	}

}
