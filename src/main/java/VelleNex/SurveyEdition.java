package VelleNex;

import NESToolbox.XLSX;
import com.progamma.GUID;
import com.progamma.IDArray;
import com.progamma.IDCachedRowSet;
import com.progamma.IDConnection;
import com.progamma.IDL;
import com.progamma.IDMap;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.IWebEntryPoint;
import com.progamma.doc.DOMDColl;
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

public class SurveyEdition extends IDDocument {

	/**
	 * The procedures log through DTTObj and report errors through ErrObj, so this field must be
	 * set before any of them is called. If it is null, even the catch blocks fail.
	 */
	private MyWebEntryPoint MainFrm;
	/**
	 * Database object passed down to TEMPLATE and to the Surveys collection. SetMainFrm replaces
	 * it only when the incoming one reports a larger DBSize, and GetIMDB hands it to forms and to
	 * documents created through this edition.
	 */
	private IMDBObj IMDB;
	/**
	 * Property indexes start at 1 and match the slots GetDOMD_SurveyEdition registers with
	 * SetProp. The getters, the setters and SetPropByIndex all go through these constants, so
	 * renumbering one means changing the metadata registration in the same way or values land in
	 * the wrong slot.
	 */
	public static int SURVEYEDITIO_ID = 1;
	public static int SURVEYEDITIO_SURVEYTEMPID = 2;
	public static int SURVEYEDITIO_TITLE = 3;
	public static int SURVEYEDITIO_DATETIME = 4;
	public static int SURVEYEDITIO_NOTES = 5;
	public static int SURVEYEDITIO_ACTIVE = 6;
	public static int SURVEYEDITIO_NUMBER = 7; //starter
	public static int SURVEYEDITIO_NUMBERSUBMIT = 8; //complete
	
	/**
	 * Index of the Surveys collection in the metadata. GetCollByIndex answers it as BASE_COLLS +
	 * 1, and GetOtherPropByIndex exposes the same collection again as other property 1.
	 */
	public  static int SURVEYEDITIO_SURVEYS = 1;
	/**
	 * Length of the property array SetMainFrm allocates, together with BASE_VARS, and also the
	 * property count handed to SetNumProp; it equals the highest property index, NUMBERSUBMIT.
	 */
	public static int MAX_VARS = 8;
	/**
	 * Offsets before the first property and the first collection index; both are 0 here, so
	 * property 1 is ID and collection 1 is Surveys.
	 */
	public static int BASE_VARS = 0;
	public static int BASE_COLLS = 0;
	/**
	 * Child surveys of this edition, joined on SURVEEDITIID. loadSurveys fills it with
	 * LoadCollectionDirect; the count and percentage methods query the database instead, while
	 * getAverage, BeforeSave and the answer placeholders only see what the collection currently
	 * holds.
	 */
	public IDCollection SURVEYS = new IDCollection();
	/**
	 * Shared metadata built once by GetDOMD_SurveyEdition and reused by every instance, so a
	 * change made through SetPropertyConcept affects all editions at once.
	 */
	private static DOMDObj MDOSurveyEdition;

	/**
	 * Each getter reads the slot at its index with GetPropDirect and each setter writes it with
	 * ChangePropDirect, always passing false as the third argument; no value is checked or
	 * converted here.
	 */
	public IDVariant getID() {
		return GetPropDirect(SURVEYEDITIO_ID);
	}

	public void setID(IDVariant NewValue) {
		ChangePropDirect(SURVEYEDITIO_ID,NewValue,false);
	}

	public IDVariant getSURVEYTEMPID() {
		return GetPropDirect(SURVEYEDITIO_SURVEYTEMPID);
	}

	public void setSURVEYTEMPID(IDVariant NewValue) {
		ChangePropDirect(SURVEYEDITIO_SURVEYTEMPID,NewValue,false);
	}

	public IDVariant getTITLE() {
		return GetPropDirect(SURVEYEDITIO_TITLE);
	}

	public void setTITLE(IDVariant NewValue) {
		ChangePropDirect(SURVEYEDITIO_TITLE,NewValue,false);
	}

	public IDVariant getDATETIME() {
		return GetPropDirect(SURVEYEDITIO_DATETIME);
	}

	public void setDATETIME(IDVariant NewValue) {
		ChangePropDirect(SURVEYEDITIO_DATETIME,NewValue,false);
	}

	public IDVariant getNOTES() {
		return GetPropDirect(SURVEYEDITIO_NOTES);
	}

	public void setNOTES(IDVariant NewValue) {
		ChangePropDirect(SURVEYEDITIO_NOTES,NewValue,false);
	}

	public IDVariant getACTIVE() {
		return GetPropDirect(SURVEYEDITIO_ACTIVE);
	}

	public void setACTIVE(IDVariant NewValue) {
		ChangePropDirect(SURVEYEDITIO_ACTIVE,NewValue,false);
	}

	/**
	 * Count of all surveys of the edition. Its metadata has no DBCode, so it is not read from a
	 * column; computeCount fills it by query after each load and before each non-deleting save.
	 */
	public IDVariant getNUMBER() {
		return GetPropDirect(SURVEYEDITIO_NUMBER);
	}

	public void setNUMBER(IDVariant NewValue) {
		ChangePropDirect(SURVEYEDITIO_NUMBER,NewValue,false);
	}

	/**
	 * Count of submitted surveys, also without a DBCode; computeSubmittedCount fills it by
	 * counting rows whose SURVEYSUBMIT is not null.
	 */
	public IDVariant getNUMBERSUBMIT() {
		return GetPropDirect(SURVEYEDITIO_NUMBERSUBMIT);
	}

	public void setNUMBERSUBMIT(IDVariant NewValue) {
		ChangePropDirect(SURVEYEDITIO_NUMBERSUBMIT,NewValue,false);
	}

	public static void ImdbInit(IMDBObj IMDB) {
	}
	/**
	 * Leaves MainFrm, IMDB, TEMPLATE and the property array unset; SetMainFrm has to be called
	 * before any property or procedure is used.
	 */
	public SurveyEdition() {
	}
	/**
	 * With a null main frame nothing is initialised and the document stays unusable until
	 * SetMainFrm is called later with a real one.
	 */
	public SurveyEdition(MyWebEntryPoint w, IMDBObj imdb) {
		if(w != null) {
			SetMainFrm(w, imdb);
		}
	}

	/**
	 * Initialises the document on the first call and refreshes the database object on later ones.
	 * The body runs when no main frame is set yet or when the new IMDB counts as changed;
	 * otherwise the call does nothing at all, not even the base class call.
	 */
	public void SetMainFrm(Object mainfrm, Object imdb) {
		// A change means a non-null imdb that is either the first one or reports a larger DBSize
		// than the current one. A smaller or equal size is ignored, so sizes 5 and then 3 keep the
		// first object, while 5 and then 7 switch to the second.
		boolean IMDBChanged = (imdb != null && (IMDB == null || ((IMDBObj) imdb).DBSize() > IMDB.DBSize()));
		if(MainFrm == null || IMDBChanged) {
			// The main frame is taken only on the first call; later calls can swap the IMDB but
			// never the main frame, even if a different one is passed.
			if(MainFrm == null)
				MainFrm = (MyWebEntryPoint)mainfrm;
			IMDB = (IMDBObj)imdb;
			// The property array and MyMDOInit.Initialize run once per instance, guarded by aVars
			// being null, so a later call with a bigger IMDB keeps the property values already
			// set.
			if(aVars == null) {
				aVars = new IDVariant[MAX_VARS + BASE_VARS];
				MyMDOInit.Initialize(this);
			}
			// A fresh Surveytemplate is built every time this block runs, so a TEMPLATE set
			// earlier through setTemplate, create or AfterLoad is replaced whenever the IMDB
			// changes.
			TEMPLATE = new Surveytemplate(MainFrm, IMDB);
			DOMDObj MD = GetMD();
			// Walks collection indexes 1 to GetNumColl, which is only Surveys here, and hands each
			// collection the same main frame and database object so it can create and load its
			// children with them.
			for(int i = 1; i <= MD.GetNumColl(); i++) {
				IDCollection c = GetCollByIndex(i);
				c.set_MainFrm(MainFrm);
				c.set_imdb(imdb);
			}
			TEMPLATE.SetMainFrm(MainFrm, IMDB);
			// The base class receives the raw arguments last, after this class has wired its own
			// fields and the template.
			super.SetMainFrm(mainfrm, imdb);
		}
	}

	public Object GetMainFrm() { return MainFrm; }

	/**
	 * DocHelper, the modified list and the schema cache all live on the main frame, so these
	 * accessors answer null until SetMainFrm has set one.
	 */
	public IDDocHelper GetDocHelper() {
		if(MainFrm != null) return MainFrm.DocHelper; else return null;
	}

	public Object GetIMDB() { return IMDB; }


	public void RefreshUI() {
		if(MainFrm != null)
			MainFrm.set_RefreshUI(true);
	}

	public LinkedList GetModifiedList() {
		if(MainFrm != null) return MainFrm.DOModifiedList; else return null;
	}

	public HashMap GetSchemaCache() {
		if(MainFrm != null) return MainFrm.SchemaCache; else return null;
	}

	/**
	 * Open true asks the custom connection object for DBO(), false for GetDB(). Any exception,
	 * including one raised because no main frame is set, falls back to the connection of the base
	 * class.
	 */
	public IDConnection GetDBObj(boolean Open) {
		try {
			return Open ? MainFrm.CustomQualibusObject.DBO() : MainFrm.CustomQualibusObject.GetDB();

		} catch(Exception e) {
			return super.GetDBObj(Open);
		}

	}


	// Template used to create Surveys related to this Edition
	public Surveytemplate TEMPLATE = null;

	/**
	 * Builds the metadata on first use and then returns the cached object. The method is
	 * synchronized, so concurrent first calls see a single build.
	 */
	public static synchronized DOMDObj GetDOMD_SurveyEdition() {
		if(MDOSurveyEdition != null)
			return MDOSurveyEdition;

		MDOSurveyEdition = new DOMDObj();
		MDOSurveyEdition.ObjTag = "SurveyEdition";
		MDOSurveyEdition.ObjGUID = "FD991098-CEAB-43A7-A6AD-969C94E2C5D6";
		MDOSurveyEdition.UIName = "Survey Edition";
		MDOSurveyEdition.Services = 1;
		MDOSurveyEdition.BaseProps = BASE_VARS;
		MDOSurveyEdition.BaseOtherProps = 0;
		MDOSurveyEdition.BaseColls = BASE_COLLS;
		// Table, sequence and key column names must match the ones the hand-written queries of
		// this class use, such as QSU_EDITIONS, QSU_SURVEYS and SURVEEDITIID.
		MDOSurveyEdition.DBCode = "QSU_EDITIONS";
		MDOSurveyEdition.DBSchema = "..";
		MDOSurveyEdition.SequenceCode = "QSU_EDITIONS_$F";
		MDOSurveyEdition.DBType = 256;
		// Three key checks, each a select 1 whose ~~name~~ token is filled from a document
		// property: the edition's own key, the referenced template, and the surveys that reference
		// this edition.
		MDOSurveyEdition.AddQuery("6BE7826B-6A8C-4901-B52D-CE7C8B668CA7","SurveyEditions_PK","select 1 from QSU_EDITIONS where SURVEEDITIID=~~ID~~","", 1);
		MDOSurveyEdition.AddQuery("593F15EA-A3F2-4900-85DB-C837137A005A","SurveyEditions_Surveytemplate","select 1 from QSU_TEMPLATES where SURVEYTEMPID=~~SurveytemplateID~~","Surveytemplate"+ "\u00a7", 3);
		MDOSurveyEdition.AddQuery("F67ADCDF-CA50-48E7-9D95-6B070167A407","Surveys_SurveyEdition","select 1 from QSU_SURVEYS where SURVEEDITIID=~~ID~~","Survey"+"\u00a7", 4);
		// Eight stored properties plus two other properties, Surveys and Template, whose indexes 1
		// and 2 match the switch cases in GetOtherPropByIndex and SetOtherPropByIndex.
		MDOSurveyEdition.SetNumProp(MAX_VARS);
		MDOSurveyEdition.SetNumOtherProp(2);
		DOMDProp MDP;
		// ID is the primary key in column SURVEEDITIID, at most 20 characters and not nullable;
		// DocIDIdx at the end points to it as the document identifier.
		MDP = new DOMDProp(); MDOSurveyEdition.SetProp(SURVEYEDITIO_ID, MDP); MDP.Index = SURVEYEDITIO_ID; MDP.ObjTag = "ID"; MDP.Name = "ID"; MDP.UIName = "ID"; MDP.Description = "primary key of Survey Templates"; MDP.GUID = "15C7A99C-7A6E-4119-961C-2F76E05AD378"; MDP.Visible = true; MDP.Concept = "DO_ID"; MDP.DataType = 12; MDP.MaxLength = 20; MDP.vScale = 0; MDP.DBCode = "SURVEEDITIID"; MDP.PK = true; MDP.Nullable = false;
		// The template ID is a required foreign key in column SURVEDISURID. The linked document
		// set up next ties it to Surveytemplate.SURVEYTEMPLA_ID, which AfterLoad relies on when it
		// calls GetLinkedDocument.
		MDP = new DOMDProp(); MDOSurveyEdition.SetProp(SURVEYEDITIO_SURVEYTEMPID, MDP); MDP.Index = SURVEYEDITIO_SURVEYTEMPID; MDP.ObjTag = "SURVEYTEMPID"; MDP.Name = "SurveytemplateID"; MDP.UIName = "ID"; MDP.Description = "primary key of Survey Templates"; MDP.GUID = "E4388800-80E8-4058-B6E6-2AD2863F294A"; MDP.Visible = true; MDP.Concept = "DO_ID"; MDP.DataType = 12; MDP.MaxLength = 20; MDP.vScale = 0;
		DOMDLinkedDoc DOC;
		DOC = new DOMDLinkedDoc("Surveytemplate", 1); MDP.LinkedDoc = DOC; DOC.SetName("Surveytemplate");
		// Link position 0 pairs the template's ID property with this edition's template ID
		// property.
		DOC.SetLinkedProp(0,Surveytemplate.SURVEYTEMPLA_ID,SURVEYEDITIO_SURVEYTEMPID);
		MDP.DBCode = "SURVEDISURID"; MDP.FK = true; MDP.Nullable = false;
		// Title is required, at most 150 characters and marked DescribeRow; create fills it from
		// the template title and the current year.
		MDP = new DOMDProp(); MDOSurveyEdition.SetProp(SURVEYEDITIO_TITLE, MDP); MDP.Index = SURVEYEDITIO_TITLE; MDP.ObjTag = "TITLE"; MDP.Name = "Title"; MDP.UIName = "Title"; MDP.Description = "Title of surve template"; MDP.GUID = "33256647-B695-4A03-B709-64F8B341E86B"; MDP.Visible = true; MDP.DataType = 5; MDP.MaxLength = 150; MDP.vScale = 0; MDP.DBCode = "SURVEDITTITL"; MDP.Nullable = false; MDP.DescribeRow = true;
		MDP = new DOMDProp(); MDOSurveyEdition.SetProp(SURVEYEDITIO_DATETIME, MDP); MDP.Index = SURVEYEDITIO_DATETIME; MDP.ObjTag = "DATETIME"; MDP.Name = "Datetime"; MDP.UIName = "datetime"; MDP.Description = "date time of survey creation"; MDP.GUID = "546C256E-58B0-4BAF-9568-705D70133104"; MDP.Visible = true; MDP.DataType = 8; MDP.MaxLength = 16; MDP.vScale = 0; MDP.DBCode ="SURVEDITDATE"; MDP.Nullable = false;
		MDP = new DOMDProp(); MDOSurveyEdition.SetProp(SURVEYEDITIO_NOTES, MDP); MDP.Index = SURVEYEDITIO_NOTES; MDP.ObjTag = "NOTES"; MDP.Name = "Notes"; MDP.UIName = "Note"; MDP.Description = "Notes"; MDP.GUID = "A897C2BC-7C46-4353-8419-8C2034BF1259"; MDP.Visible = true; MDP.DataType = 5; MDP.MaxLength = 5000; MDP.vScale = 0; MDP.DBCode = "SURVEDITNOTE";
		// Active defaults to true: HasDefault is set, InitDefaults and OnInit both store -1, and
		// the domain lists the true and -1 values next to false and 0.
		MDP = new DOMDProp(); MDOSurveyEdition.SetProp(SURVEYEDITIO_ACTIVE, MDP); MDP.Index = SURVEYEDITIO_ACTIVE; MDP.ObjTag = "ACTIVE"; MDP.Name = "Active"; MDP.UIName = "Active"; MDP.GUID = "31D6773F-7900-4BFD-9D8E-72F20336DC6F"; MDP.Visible = true; MDP.Concept = "BOOLDEFATRUE"; MDP.Domain = "\"true\",\"-1\",\"false\",\"0\""; MDP.DataType = 1; MDP.MaxLength = 9; MDP.vScale = 0; MDP.DBCode = "SURVEDITACTI"; MDP.Nullable = false; MDP.HasDefault = true;
		// Other property 1 is the Surveys collection and other property 2 the Template reference;
		// neither has a DBCode, so neither is stored as a column of the edition table.
		MDP = new DOMDProp(); MDOSurveyEdition.SetOtherProp(1, MDP); MDP.Index = 1; MDP.ObjTag = "SURVEYS"; MDP.Name = "Surveys"; MDP.UIName = "Surveys"; MDP.GUID = "73C17040-D70D-4EC4-86BD-163468667206"; MDP.Visible = true; MDP.DataType = 13; MDP.DataTypeName = "IDCollection";  MDP.ChildrenName = "Survey"; MDP.MaxLength = 9; MDP.vScale = 0;
		MDP = new DOMDProp(); MDOSurveyEdition.SetOtherProp(2, MDP); MDP.Index = 2; MDP.ObjTag = "TEMPLATE"; MDP.Name = "Template"; MDP.UIName = "Template"; MDP.GUID = "6DF7E3A9-0D8D-42E7-B0C0-DD22F027516D"; MDP.Visible = true; MDP.DataType = 13; MDP.DataTypeName = "Surveytemplate";  MDP.MaxLength = 9; MDP.vScale = 0;
		// Number and NumberSubmitted get neither a DBCode nor the Visible flag, unlike the stored
		// properties above.
		MDP = new DOMDProp(); MDOSurveyEdition.SetProp(SURVEYEDITIO_NUMBER, MDP); MDP.Index = SURVEYEDITIO_NUMBER; MDP.ObjTag = "NUMBER"; MDP.Name = "Number"; MDP.UIName = "Questionari avviati"; MDP.GUID = "8FF6B6DA-A222-4193-B934-30E145EE2099"; MDP.DataType = 1; MDP.MaxLength = 9; MDP.vScale = 0;
		MDP = new DOMDProp(); MDOSurveyEdition.SetProp(SURVEYEDITIO_NUMBERSUBMIT, MDP); MDP.Index = SURVEYEDITIO_NUMBERSUBMIT; MDP.ObjTag = "NUMBERSUBMIT"; MDP.Name = "NumberSubmitted"; MDP.UIName = "Questionari completati"; MDP.GUID = "E9D129D8-EC0F-46B9-B177-41A998D81899"; MDP.DataType = 1; MDP.MaxLength = 9; MDP.vScale = 0;

		// One child collection, Surveys, joined by this edition's ID to the SURVEEDITIID column of
		// the survey rows.
		MDOSurveyEdition.SetNumColl(1);
		DOMDColl MDC;
		MDC = new DOMDColl(); MDOSurveyEdition.SetColl(1, MDC);
		MDC.Index = 1; MDC.Name = "Surveys"; MDC.ChildrenName = "Survey"; MDC.Visible = true;
		MDC.PKColl.add("ID");MDC.FKColl.add("SURVEEDITIID");
		MDOSurveyEdition.DocIDIdx = SURVEYEDITIO_ID;
		return MDOSurveyEdition;
	}

	//
	//standardized functions to aid in document management
	//
	public DOMDObj GetMD() {
		// Every call runs IOTConnector.InitMetadata on the shared metadata with the current main
		// frame before returning it.
		DOMDObj md = GetDOMD_SurveyEdition();
		IOTConnector.InitMetadata(GetMainFrm(), md);
		return md;
	}

	//
	//handles dynamic classes too
	//
	public DOMDObj GetMD(String ClassName) {
		DOMDObj md = null;

		try {
			// Resolves metadata for any class name through MyMDOInit; an exception is printed to
			// standard error and null is returned.
			md = MyMDOInit.GetMetaData(ClassName);
		} catch (Exception e) {
			System.err.println("[SurveyEdition.GetMD] Exception while computing MetaData: " + e);
		}
		return md;
	}

	//
	//handles dynamic classes too
	//
	public IDDocument CreateDocument(String ClassName) {

		IDDocument d = null;
		try {

			// MyMDOInit is tried first and the main frame's factory second. The created document
			// gets this edition's main frame and IMDB; any exception is printed and the current
			// value of d is returned, which is null when nothing was created.
			d = MyMDOInit.CreateDocument(ClassName);

			//
			//null means that the class was not found here:
			//let the application try to create it.
			//
			if (d == null && MainFrm != null) d = MainFrm.CreateDocument(ClassName);

			d.SetMainFrm(MainFrm, IMDB);
		} catch (Exception e) {

			System.err.println("[SurveyEdition.CreateDocument] Exception while creating document: " + e);
		}
		return d;
	}

	/**
	 * Stores Active as -1, the true value of its domain, before the base class applies its own
	 * defaults.
	 */
	public void InitDefaults() {
		setACTIVE(new IDVariant(-1L));
		super.InitDefaults();
	}

	/**
	 * Defaults first, then MDOInit.Init; create calls this right after the constructor.
	 */
	public void Init() throws Exception {
		InitDefaults();
		MDOInit.Init(this);
	}

	/**
	 * Class factory override set through SetClassName; while it is null, CreateSurveyEdition
	 * builds a plain SurveyEdition.
	 */
	private static String ClassName = null;

	/**
	 * Routes an index to its typed setter, so a setter overridden later still runs; indexes
	 * outside 1 to 8 go to the base class.
	 */
	public void SetPropByIndex(int Idx, IDVariant NewValue) {
		if(Idx == SURVEYEDITIO_ID) setID(NewValue);
		else if(Idx == SURVEYEDITIO_SURVEYTEMPID) setSURVEYTEMPID(NewValue);
		else if(Idx == SURVEYEDITIO_TITLE) setTITLE(NewValue);
		else if(Idx == SURVEYEDITIO_DATETIME) setDATETIME(NewValue);
		else if(Idx == SURVEYEDITIO_NOTES) setNOTES(NewValue);
		else if(Idx == SURVEYEDITIO_ACTIVE) setACTIVE(NewValue);
		else if(Idx == SURVEYEDITIO_NUMBER) setNUMBER(NewValue);
		else if(Idx == SURVEYEDITIO_NUMBERSUBMIT) setNUMBERSUBMIT(NewValue);

		else

			super.SetPropByIndex(Idx, NewValue);
	}


	/**
	 * Index 1 returns the Surveys collection and 2 the Template; any other index is answered by
	 * the base class.
	 */
	public Object GetOtherPropByIndex(int Idx) {

		switch(Idx) {
		case 1: {
			return SURVEYS;
		}
		case 2: {
			return TEMPLATE;
		}



		}
		return super.GetOtherPropByIndex(Idx);
	}

	/**
	 * Casts and stores the value for index 1 or 2, then passes every index, those two included, on
	 * to the base class. A value of the wrong type stops at the cast with a ClassCastException.
	 */
	public void SetOtherPropByIndex(int Idx, Object NewValue) {

		switch(Idx) {
		case 1: {
			SURVEYS = (IDCollection)NewValue;
			break;
		}
		case 2: {
			TEMPLATE = (Surveytemplate)NewValue;
			break;
		}



		}
		super.SetOtherPropByIndex(Idx, NewValue);
	}


	/**
	 * Only index 1 maps to Surveys because BASE_COLLS is 0; SetMainFrm relies on this to wire the
	 * collection.
	 */
	public IDCollection GetCollByIndex(int Idx) {

		if(Idx == BASE_COLLS + 1) {
			return SURVEYS;
		}

		return super.GetCollByIndex(Idx);
	}


	// ============= SQL Master Query Support =============


	public void GetMasterQuery (String[] SqlText, IDVariant MasterTableAlias, LinkedList ColAssignment) {

	}


	public void GetValueSource (IDVariant SQLStmt, LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc)
	{
		String[] SqlText = new String[6];
		//if no master query is given then gets the default query
		if (SqlText[0] == null) {
			super.GetValueSource(SQLStmt,ColAssignment,Coll,DummyDoc);
			return;
		}

		StringBuffer SQL = new StringBuffer();



		for(int i = 0; i < 6; i++){

			if(SqlText[i] != null) {

				SQL.append(SqlText[i]);

				if(i == 2) {
					//insert WhereClause additions
					IDVariant AddWC = new IDVariant();
					DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()),new IDVariant(2L), AddWC);
					if(AddWC.stringValue().length() > 0) {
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


	/**
	 * Validation is left entirely to MDOInit, which checks against the metadata, receives the
	 * reason code and reports through bError.
	 */
	public void InternalValidate(int Reason,IDVariant bError) {
		MDOInit.InternalValidate(this, Reason, bError);
	}


	/**
	 * Gives an empty expression for every property index.
	 */
	public String GetDBExpr(int PropIdx) {
		return "";
	}


	/**
	 * Both shorter overloads end in the three-argument factory with null for each missing
	 * argument.
	 */
	public static SurveyEdition CreateSurveyEdition() { return CreateSurveyEdition(null, null); }

	public static SurveyEdition CreateSurveyEdition(Object mainfrm, Object imdb) { return CreateSurveyEdition(mainfrm, imdb, null); }

	//internal create function that uses the ClassName static variable and the
	//context mainfrm if the param mainfrm is null
	public static SurveyEdition CreateSurveyEdition(Object mainfrm, Object imdb, Object mainfrmCF) {
		SurveyEdition newobj = null;

		// Without an override the factory calls the constructor directly, which skips SetMainFrm
		// when mainfrm is null.
		if(ClassName == null)
			newobj = new SurveyEdition((MyWebEntryPoint)mainfrm, (IMDBObj)imdb);
		else {
			// mainfrmCF is only a fallback on the override path; when both are null nothing is
			// created and null is returned.
			if(mainfrm == null)
				mainfrm = mainfrmCF;
			if(mainfrm != null) {
				//final component
				IWebEntryPoint app = ((IWebEntryPoint)mainfrm).GetApplication();
				// A name without a dot is created by the application itself. With a dot, the part
				// before the last dot names a component, so Comp.Edition asks component Comp to
				// create Edition.
				if(ClassName.lastIndexOf('.') == -1)
					newobj = (SurveyEdition)app.CreateDocument(ClassName);

				else {
					String CompNameSpace = ClassName.substring(0, ClassName.lastIndexOf('.'));
					WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
					if(cmp != null)
						newobj= (SurveyEdition)cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.') + 1));
					else {
						// When no component matches the namespace, a message and the class name
						// are logged and null is returned rather than an exception.
						app.getDTTObj().AddMsg(1, "", 191, "CreateSurveyEdition", "Can't find component " + CompNameSpace + " while handling SurveyEdition class factory");
						app.getDTTObj().AddParameter("", "", "ClassName", ClassName);
					}
				}
			}
		}
		return newobj;
	}


	/**
	 * Sets the override for every later factory call in the process, as the field is static.
	 */
	public synchronized static void SetClassName(String cn) {
		ClassName = cn;
	}


/**
 * Changes the concept of one property in the shared metadata, so every SurveyEdition sees it; the
 * lock on the property object serialises concurrent writers.
 */
static public void SetPropertyConcept(IDVariant PropIdx,IDVariant Concept)
{DOMDObj MD;
 DOMDProp MPR;
 MD = GetDOMD_SurveyEdition();
 MPR = MD.GetProp(PropIdx.intValue());
 synchronized(MPR){
 MPR.Concept=Concept.stringValue();
 }
}//SetPropertyConcept

/**
 * The form name comes from the metadata and OnShow may change it; an empty name means no form is
 * opened and null is returned.
 */
public WebForm Show(int OpenAs)
{DOMDObj MD=GetMD();
 IDVariant ClassName=new IDVariant(MD.FormName);
 OnShow(ClassName);
 if(ClassName.stringValue().length()>0)
 {
  return WebForm.NewInstance((WebEntryPoint)GetMainFrm(),(IMDBObj)GetIMDB(),ClassName.stringValue(),OpenAs,this);
 }
 return null;
}//Show

/**
 * True for this class and any subclass, since instanceof is used.
 */
static public boolean IsMyInstance(Object OnObj)
{
 return OnObj instanceof SurveyEdition;
}//IsMyInstance

/**
 * FullClass gives the package-qualified name; otherwise the package prefix is cut only when
 * Glb.ClassWithPackage says the class has one.
 */
static public String GetClassName(boolean FullClass)
{if(FullClass){
  return SurveyEdition.class.getName();
 }
 else if(Glb.ClassWithPackage(SurveyEdition.class))
 {
  // This cuts off the package name and the dot. For example, "VelleNex.SurveyEdition" loses
  // its first 8+1 characters and becomes "SurveyEdition".
  return SurveyEdition.class.getName().substring(SurveyEdition.class.getPackage().getName().length()+1);
 }
 else return SurveyEdition.class.getName();
}//GetClassName

/**
 * Delegates named-property lookups to the application's DocHelper; without one, a warning is
 * logged and Prop is left unchanged.
 */
public void OnGetNamedPropertyValue(IDVariant PropertyName,IDVariant Prop)
{
     if (MainFrm.DocHelper!=null)
     {
       MainFrm.DocHelper.OnGetNamedPropertyValue(this,PropertyName,Prop);
     }
     else
     {
       MainFrm.DTTObj.AddMsg(2,"",998,"Global event","Global event OnGetNamedPropertyValue not called. Missing DocumentHelper instance");
     }
}//OnGetNamedPropertyValue

/**
 * Builds and initialises a new edition for a template, titles it after the template and the
 * current year, and adds it to the template's SURVEYEDITIO collection without saving it. Null
 * comes back when EnterProc refuses entry or an exception occurs.
 */
static public SurveyEdition create(Surveytemplate template, MyWebEntryPoint MainFrm, IMDBObj IMDB)
{
      StringBuffer v__qSQL=new StringBuffer();
      int _t=0,_e=0;
try{
// EnterProc returning false makes each procedure leave at once with its default result. Every
// other exit path, the catch block included, calls the matching ExitProc.
_t=0;if(MainFrm.DTTObj.EnterProc("3E57BEEB-6E8B-430B-BB5A-DD39E4C2CC44","create","",2,"Survey Edition")==false)return null;
		 MainFrm.DTTObj.AddParameter("3E57BEEB-6E8B-430B-BB5A-DD39E4C2CC44","AB61C678-1789-4D64-BC46-FAA89D8EF419","template",template);
SurveyEdition v_SE=null;
MainFrm.DTTObj.AddAssign("EBBB92F3-6147-4568-9858-17BDA0B95A49","se := new ()","",v_SE);
v_SE = new SurveyEdition(MainFrm,IMDB);
        MainFrm.DTTObj.AddAssignNewValue("EBBB92F3-6147-4568-9858-17BDA0B95A49","1B1DCA36-8B09-46FD-BE5D-EFC79DA95062",v_SE);
MainFrm.DTTObj.AddSubProc("BAB37E0E-202F-4B9B-B68A-B2F5ACB1469F","se.Init","");
// Init runs InitDefaults and MDOInit.Init, so Active is already true before the fields below are
// set.
v_SE.Init();
MainFrm.DTTObj.AddAssign("37FB57B4-310F-4E6A-8A50-067E42019CC8","se.Title := template.Title + \" - \" + To String (Year (Today ()))","",v_SE.getTITLE());
if(template!=null) {MainFrm.DTTObj.AddToken("37FB57B4-310F-4E6A-8A50-067E42019CC8","AB61C678-1789-4D64-BC46-FAA89D8EF419",1376256,"template.Title",template.getTITLE()); }
// The title is the template title, a space-dash-space separator and today's year as text, so a
// template titled Intake gives Intake followed by the separator and the year.
v_SE.setTITLE(IDL.Add(IDL.Add(template.getTITLE(),new IDVariant(" - ")),IDL.ToString(IDL.Year(IDL.Today()))));
        MainFrm.DTTObj.AddAssignNewValue("37FB57B4-310F-4E6A-8A50-067E42019CC8","1B1DCA36-8B09-46FD-BE5D-EFC79DA95062",v_SE.getTITLE());
MainFrm.DTTObj.AddAssign("BBB832A2-8273-44D0-8C3A-C25B7B5F6E1B","se.Template := template","",v_SE.TEMPLATE);
MainFrm.DTTObj.AddToken("BBB832A2-8273-44D0-8C3A-C25B7B5F6E1B","AB61C678-1789-4D64-BC46-FAA89D8EF419",1376256,"template",template);
// Both the object reference and the foreign key ID are set, as setTemplate does, so the edition is
// linked in memory and in its stored column.
v_SE.TEMPLATE=template;
        MainFrm.DTTObj.AddAssignNewValue("BBB832A2-8273-44D0-8C3A-C25B7B5F6E1B","1B1DCA36-8B09-46FD-BE5D-EFC79DA95062",v_SE.TEMPLATE);
MainFrm.DTTObj.AddAssign("7419535E-CE8C-427A-B646-B22D1C8A0645","se.Surveytemplate ID := template.ID","",v_SE.getSURVEYTEMPID());
if(template!=null) {MainFrm.DTTObj.AddToken("7419535E-CE8C-427A-B646-B22D1C8A0645","AB61C678-1789-4D64-BC46-FAA89D8EF419",1376256,"template.ID",template.getID()); }
v_SE.setSURVEYTEMPID(template.getID());
        MainFrm.DTTObj.AddAssignNewValue("7419535E-CE8C-427A-B646-B22D1C8A0645","1B1DCA36-8B09-46FD-BE5D-EFC79DA95062",v_SE.getSURVEYTEMPID());
MainFrm.DTTObj.AddSubProc("57B27509-582F-40C5-B8B2-3768F5F807ED","Survey Editions.Add","");
MainFrm.DTTObj.AddParameter("57B27509-582F-40C5-B8B2-3768F5F807ED","CFDE698B-BE4E-421E-8031-9F3C5170AB5A","New Document",v_SE);
// Adding to the template's collection attaches the edition there; saving it is left to the caller.
template.SURVEYEDITIO.Add(v_SE);
MainFrm.DTTObj.AddReturn("C6D8F130-48AF-46F1-8193-9C1ACF2E0F42","RETURN se","",v_SE);
MainFrm.DTTObj.ExitProc("3E57BEEB-6E8B-430B-BB5A-DD39E4C2CC44","create","Describe what this procedure is used for",2,"Survey Edition");
return v_SE; }
catch(Exception e1){ MainFrm.DTTObj.AddException("3E57BEEB-6E8B-430B-BB5A-DD39E4C2CC44","create","",e1);
MainFrm.ErrObj.ProcError("SurveyEdition","create",e1);
MainFrm.DTTObj.ExitProc("3E57BEEB-6E8B-430B-BB5A-DD39E4C2CC44","create","",2,"Survey Edition"); }
return null;
}//create



/**
 * Answers a map with the percentage of this edition's surveys not submitted under key Non
 * Compilato and of those submitted under Compilato. Both numbers come from two COUNT queries on
 * QSU_SURVEYS, not from the loaded collection.
 */
public IDMap getStatusMap()
{
      StringBuffer v__qSQL=new StringBuffer();
      int _t=0,_e=0;
try{
_t=0;if(MainFrm.DTTObj.EnterProc("F3416D8B-0E08-4A11-A235-6561437D639B","get Status Map","Returns a map containing the number of Surveys that are submitted/not submitted by recipients",2,"Survey Edition")==false)return null;
IDMap v_STATUSESMAP=null;
MainFrm.DTTObj.AddAssign("5F0811F4-C7B9-41BB-9559-0ABE95EF1BF6","statuses Map := new ()","",v_STATUSESMAP);
v_STATUSESMAP = new IDMap();
        MainFrm.DTTObj.AddAssignNewValue("5F0811F4-C7B9-41BB-9559-0ABE95EF1BF6","65513AA2-F5A5-4C5C-9BA0-DD7FC94735E8",v_STATUSESMAP);
IDVariant v_SURVEYSUBMIT=new IDVariant(0,2);
MainFrm.DTTObj.AddAssign("F34212DF-C8FD-4772-8CAD-168389EF1185","surveySubmittedCount := 0","",v_SURVEYSUBMIT);
        MainFrm.DTTObj.AddAssignNewValue("F34212DF-C8FD-4772-8CAD-168389EF1185","14B6FE34-2D81-477B-A37A-5092E7CA66D2",v_SURVEYSUBMIT);
IDVariant v_SURVEYTOTALC=new IDVariant(0,2);
MainFrm.DTTObj.AddAssign("BE39B998-2B94-487F-A6DC-C00D15C1DB4C","surveyTotalCount := 0","",v_SURVEYTOTALC);
        MainFrm.DTTObj.AddAssignNewValue("BE39B998-2B94-487F-A6DC-C00D15C1DB4C","9BEA476A-01D3-400F-9417-2D4D06F60898",v_SURVEYTOTALC);
v__qSQL=new StringBuffer();
 v__qSQL.append("select ");
 v__qSQL.append("  COUNT(*) as COUNT1 ");
 v__qSQL.append("from ");
 v__qSQL.append("  QSU_SURVEYS A ");
 // The edition ID enters the SQL text through IDL.CSql with the custom connection, the same way in
 // every query of this class.
 v__qSQL.append("where (A.SURVEEDITIID = "+IDL.CSql(getID(),0,MainFrm.CustomQualibusObject.DBO())+") ");
MainFrm.DTTObj.AddQuery("3415487E-14B0-495D-8921-6B60DE5E24EE","Custom Qualibus (Custom Qualibus): Select into variables","",1280,v__qSQL.toString());
 IDCachedRowSet   QV = MainFrm.CustomQualibusObject.DBO().OpenRS(v__qSQL);
 // COUNT without GROUP BY returns one row, so this MoveNext reaches it and the EOF check below
 // only guards the read.
 if(QV.EOF()==false){QV.MoveNext();}
MainFrm.DTTObj.EndQuery("3415487E-14B0-495D-8921-6B60DE5E24EE");
MainFrm.DTTObj.AddDBDataSource(QV,v__qSQL);
if(QV.EOF()==false){
v_SURVEYTOTALC=QV.Get("COUNT1",2);
 MainFrm.DTTObj.AddToken("3415487E-14B0-495D-8921-6B60DE5E24EE","9BEA476A-01D3-400F-9417-2D4D06F60898",1376256,"surveyTotalCount",v_SURVEYTOTALC);
 }
 QV.Close();
v__qSQL=new StringBuffer();
 v__qSQL.append("select ");
 v__qSQL.append("  COUNT(*) as COUNT1 ");
 v__qSQL.append("from ");
 v__qSQL.append("  QSU_SURVEYS A ");
 // Submitted means SURVEYSUBMIT is not null; the second query adds that condition to the same
 // edition filter.
 v__qSQL.append("where (NOT ((A.SURVEYSUBMIT IS NULL))) ");
 v__qSQL.append("and   (A.SURVEEDITIID = "+IDL.CSql(getID(),0,MainFrm.CustomQualibusObject.DBO())+") ");
MainFrm.DTTObj.AddQuery("C3C77DB7-DD97-489B-A310-676270C713E0","Custom Qualibus (Custom Qualibus): Select into variables","",1280,v__qSQL.toString());
 QV = MainFrm.CustomQualibusObject.DBO().OpenRS(v__qSQL);
 if(QV.EOF()==false){QV.MoveNext();}
MainFrm.DTTObj.EndQuery("C3C77DB7-DD97-489B-A310-676270C713E0");
MainFrm.DTTObj.AddDBDataSource(QV,v__qSQL);
if(QV.EOF()==false){
v_SURVEYSUBMIT=QV.Get("COUNT1",2);
 MainFrm.DTTObj.AddToken("C3C77DB7-DD97-489B-A310-676270C713E0","14B6FE34-2D81-477B-A37A-5092E7CA66D2",1376256,"surveySubmittedCount",v_SURVEYSUBMIT);
 }
 QV.Close();
IDVariant v_SUBMITPERCEN=null;
MainFrm.DTTObj.AddAssign("1F6483A8-4E28-4053-9660-FA7D9E9EE8CB","submitted Percentage := Round ((surveySubmittedCount / surveyTotalCount) * 100,0, 1)","",v_SUBMITPERCEN);
 MainFrm.DTTObj.AddToken("1F6483A8-4E28-4053-9660-FA7D9E9EE8CB","14B6FE34-2D81-477B-A37A-5092E7CA66D2",1376256,"surveySubmittedCount",v_SURVEYSUBMIT); 
 MainFrm.DTTObj.AddToken("1F6483A8-4E28-4053-9660-FA7D9E9EE8CB","9BEA476A-01D3-400F-9417-2D4D06F60898",1376256,"surveyTotalCount",v_SURVEYTOTALC);
// The submitted share is the submitted count divided by the total count, multiplied by 100 and
// passed to IDL.Round with 1 as its second argument.
v_SUBMITPERCEN = IDL.Round(IDL.Mul(IDL.Div(v_SURVEYSUBMIT,v_SURVEYTOTALC),new IDVariant(100.0)),new IDVariant(1L));
        MainFrm.DTTObj.AddAssignNewValue("1F6483A8-4E28-4053-9660-FA7D9E9EE8CB","BFC212E2-B588-46C4-A75E-49A974C0F818",v_SUBMITPERCEN);
MainFrm.DTTObj.AddSubProc("38B47527-8501-445E-8C44-79835E872884","statuses Map.Set Value","");
MainFrm.DTTObj.AddParameter("38B47527-8501-445E-8C44-79835E872884","27B69159-5140-4FEA-8D20-58256B9D4415","Key",new IDVariant("NotSubmitted").equals(new IDVariant("Submitted")) ? new IDVariant("Compilato") : new IDVariant("NotSubmitted").equals(new IDVariant("NotSubmitted")) ? new IDVariant("Non Compilato") : new IDVariant());
MainFrm.DTTObj.AddParameter("38B47527-8501-445E-8C44-79835E872884","07E0C97D-2811-4C0A-8DAE-CC0578EC75F4","Value",IDL.Sub(new IDVariant(100.0),v_SUBMITPERCEN));
// The key expressions compare fixed strings, so this entry always uses key Non Compilato and holds
// 100 minus the submitted percentage, and the next one always uses Compilato with the percentage
// itself.
v_STATUSESMAP.set_Value(new IDVariant("NotSubmitted").equals(new IDVariant("Submitted")) ? new IDVariant("Compilato") : new IDVariant("NotSubmitted").equals(new IDVariant("NotSubmitted")) ? new IDVariant("Non Compilato") : new IDVariant(),IDL.Sub(new IDVariant(100.0),v_SUBMITPERCEN));
MainFrm.DTTObj.AddSubProc("42F93A14-520C-46DF-B38D-ED98077695DE","statuses Map.Set Value","");
MainFrm.DTTObj.AddParameter("42F93A14-520C-46DF-B38D-ED98077695DE","88194559-3096-42CB-A0D7-F4FE94862CBE","Key",new IDVariant("Submitted").equals(new IDVariant("Submitted")) ? new IDVariant("Compilato") : new IDVariant("Submitted").equals(new IDVariant("NotSubmitted")) ? new IDVariant("Non Compilato") : new IDVariant());
MainFrm.DTTObj.AddParameter("42F93A14-520C-46DF-B38D-ED98077695DE","EE04E15A-E292-413B-AF51-E47DFE78723E","Value",v_SUBMITPERCEN);
v_STATUSESMAP.set_Value(new IDVariant("Submitted").equals(new IDVariant("Submitted")) ? new IDVariant("Compilato") : new IDVariant("Submitted").equals(new IDVariant("NotSubmitted")) ? new IDVariant("Non Compilato") : new IDVariant(),v_SUBMITPERCEN);
MainFrm.DTTObj.AddReturn("E53EC0CE-5B8B-459E-9E46-0EECA2510256","RETURN statuses Map","",v_STATUSESMAP);
MainFrm.DTTObj.ExitProc("F3416D8B-0E08-4A11-A235-6561437D639B","get Status Map","Returns a map containing the number of Surveys that are submitted/not submitted by recipients",2,"Survey Edition");
return v_STATUSESMAP; }
catch(Exception e1){ MainFrm.DTTObj.AddException("F3416D8B-0E08-4A11-A235-6561437D639B","get Status Map","Returns a map containing the number of Surveys that are submitted/not submitted by recipients",e1);
MainFrm.ErrObj.ProcError("SurveyEdition","getStatusMap",e1);
MainFrm.DTTObj.ExitProc("F3416D8B-0E08-4A11-A235-6561437D639B","get Status Map","Returns a map containing the number of Surveys that are submitted/not submitted by recipients",2,"Survey Edition"); }
return null;
}//getStatusMap


    /**
     *   Returns a map from each result criterion's legend description to the percentage,
     *    rounded to one decimal, of submitted surveys whose result falls in its range
     */

   public IDMap getResultMap() 
    { 
        StringBuffer SQL = new StringBuffer();                           
        int 	     TransCount = 0;                                         
        int          ReturnStatus = 0;
        try 
        {                       
            TransCount = 0;
            // Each result criterion of the template bounds one bucket of survey results with its
            // MIN and MAX.
            if (MainFrm.DTTObj.EnterProc("218C3011-C347-4180-8888-D218627C2A76", "get Result Map", "Returns a map with the numer of surveys whose result correspond to each ", 2, "Survey Edition") == false) return null;
            IDMap results = null;
            MainFrm.DTTObj.AddAssign("71F4A54A-53DE-4CDD-9814-E18C20EB3616", "results := new ()", "", results);
        {
            results = new IDMap();
            MainFrm.DTTObj.AddAssignNewValue("71F4A54A-53DE-4CDD-9814-E18C20EB3616", "3C3FAA7F-1AAA-4B24-A31F-90510914F819", results);
        }
            //declare the number of submitted surveys        
            IDVariant submittedCount = new IDVariant(0, 2);
            MainFrm.DTTObj.AddAssign("FB08240A-4E4C-4431-BBBE-FD46DD7FBC17", "submittedCount := 0", "", submittedCount);
        {
            MainFrm.DTTObj.AddAssignNewValue("FB08240A-4E4C-4431-BBBE-FD46DD7FBC17", "A0907421-0433-4A9C-8B82-86F0706E1D16", submittedCount);
        }
            MainFrm.DTTObj.AddSubProc("398D45E3-7437-4FBE-9379-EDF0868B70EF", "Template.Load Collection From DB", "");
            MainFrm.DTTObj.AddParameter("398D45E3-7437-4FBE-9379-EDF0868B70EF", "24A91E17-971F-4106-BE4F-B92EC2EA6E80", "Collection", TEMPLATE.RESULTCRITER);
            // The criteria are loaded through TEMPLATE before looping, so TEMPLATE must be set, as
            // SetMainFrm and AfterLoad arrange.
            TEMPLATE.LoadCollectionDirect(TEMPLATE.RESULTCRITER);
            IDCollection criteria = null;
            MainFrm.DTTObj.AddAssign("AD503223-917F-4679-8005-F15E4C1BE293", "criteria := Template.Resultcriteria", "", criteria);
        {
            if ((TEMPLATE) != null) MainFrm.DTTObj.AddToken("AD503223-917F-4679-8005-F15E4C1BE293", "6DF7E3A9-0D8D-42E7-B0C0-DD22F027516D", 1376256, "Template.Resultcriteria", TEMPLATE.RESULTCRITER);
            criteria = TEMPLATE.RESULTCRITER;
            MainFrm.DTTObj.AddAssignNewValue("AD503223-917F-4679-8005-F15E4C1BE293", "DD4B6FD8-DE97-4D36-BD6E-EAF3AF94272E", criteria);
        }
            //Here we fill the number of submitted surveys        
            SQL = new StringBuffer();
        {
            SQL.append("select ");
            SQL.append("  COUNT(*) as COUNT1 ");
            SQL.append("from ");
            SQL.append("  QSU_SURVEYS A ");
            // The denominator counts only submitted surveys of this edition, so every percentage
            // is a share of submitted surveys, not of all surveys.
            SQL.append("where (A.SURVEEDITIID = " + IDL.CSql(getID(), 0, MainFrm.CustomQualibusObject.DBO()) + ") ");
            SQL.append("and   (NOT ((A.SURVEYSUBMIT IS NULL))) ");
        }
            MainFrm.DTTObj.AddQuery("97FA4429-12D0-487E-A3D0-3DE65255B209", "Custom Qualibus (Custom Qualibus): Select into variables", "", 1280, SQL.toString());
            IDCachedRowSet myRS = MainFrm.CustomQualibusObject.DBO().OpenRS(SQL);
            if (myRS.EOF() == false) myRS.MoveNext();
            MainFrm.DTTObj.EndQuery("97FA4429-12D0-487E-A3D0-3DE65255B209");
            MainFrm.DTTObj.AddDBDataSource(myRS, SQL);
        {
            if (myRS.EOF() == false)
            {
                submittedCount = myRS.Get( "COUNT1", 2 );
                MainFrm.DTTObj.AddToken("97FA4429-12D0-487E-A3D0-3DE65255B209", "A0907421-0433-4A9C-8B82-86F0706E1D16", 1376256, "submittedCount", submittedCount);
            }
        }
            myRS.Close();
            int myIndex = 0;
            MainFrm.DTTObj.AddForEach("20704B8A-C438-4DAE-8076-BFB520AEE5C9", "FOR EACH criteria ROW", "");
            IDVariant count = null;
            Resultcriteria criterion = null;
            // One COUNT query runs per criterion; a result equal to MIN or MAX is counted, as both
            // bounds are inclusive.
            for (ListIterator __iter__ = (criteria).GetLoopCollection().listIterator(); __iter__.hasNext();)
            {
                criterion = (Resultcriteria) (__iter__.next());
                myIndex++;
                if (MainFrm.DTTObj.CheckLoop("20704B8A-C438-4DAE-8076-BFB520AEE5C9", myIndex) == false) break;
                    count = new IDVariant(0, 1);
                    MainFrm.DTTObj.AddAssign("56578299-10A7-4155-8444-8F63576A1BEA", "v Count := 0", "", count);
                {
                    MainFrm.DTTObj.AddAssignNewValue("56578299-10A7-4155-8444-8F63576A1BEA", "895D116D-A7D5-4BAA-A4DC-4800AAA3BCE2", count);
                }
                    SQL = new StringBuffer();
                {
                    SQL.append("select ");
                    SQL.append("  COUNT(*) as COUNT1 ");
                    SQL.append("from ");
                    SQL.append("  QSU_SURVEYS A ");
                    SQL.append("where (A.SURVEEDITIID = " + IDL.CSql(getID(), 0, MainFrm.CustomQualibusObject.DBO()) + ") ");
                    SQL.append("and   (NOT ((A.SURVEYSUBMIT IS NULL))) ");
                    // Example: criteria 0 to 5 and 6 to 10 over submitted results 3, 6 and 10 give
                    // counts 1 and 2, and with a submitted count of 3 the shares come out at about
                    // 33.3 and 66.7.
                    SQL.append("and   (((A.SURVEYRESULT >= " + IDL.CSql(criterion.getMIN(), 1, MainFrm.CustomQualibusObject.DBO()) + ") AND (A.SURVEYRESULT <= " + IDL.CSql(criterion.getMAX(), 1, MainFrm.CustomQualibusObject.DBO()) + "))) ");
                }
                    MainFrm.DTTObj.AddQuery("1C7FB298-C81B-4B84-B8DA-86E4FBD4D68E", "Custom Qualibus (Custom Qualibus): Select into variables", "", 1280, SQL.toString());
                    myRS = MainFrm.CustomQualibusObject.DBO().OpenRS(SQL);
                    if (myRS.EOF() == false) myRS.MoveNext();
                    MainFrm.DTTObj.EndQuery("1C7FB298-C81B-4B84-B8DA-86E4FBD4D68E");
                    MainFrm.DTTObj.AddDBDataSource(myRS, SQL);
                {
                    if (myRS.EOF() == false)
                    {
                        count = myRS.Get( "COUNT1", 1 );
                        MainFrm.DTTObj.AddToken("1C7FB298-C81B-4B84-B8DA-86E4FBD4D68E", "895D116D-A7D5-4BAA-A4DC-4800AAA3BCE2", 1376256, "v Count", count);
                    }
                }
                    myRS.Close();
                    IDVariant percentage = null;
                    MainFrm.DTTObj.AddAssign("BA27877E-D37F-40B1-9EC3-52EF3494C62B", "percentage := Round (To Float (v Count) / submittedCount * 100,0, 1)", "", percentage);
                {
                    MainFrm.DTTObj.AddToken("BA27877E-D37F-40B1-9EC3-52EF3494C62B", "895D116D-A7D5-4BAA-A4DC-4800AAA3BCE2", 1376256, "v Count", count);
                    MainFrm.DTTObj.AddToken("BA27877E-D37F-40B1-9EC3-52EF3494C62B", "A0907421-0433-4A9C-8B82-86F0706E1D16", 1376256, "submittedCount", submittedCount);
                    // count is converted to float before dividing so the share keeps its fraction;
                    // the quotient is multiplied by 100 and rounded through IDL.Round with 1 as
                    // second argument.
                    percentage = IDL.Round(IDL.Mul(IDL.Div(IDL.ToFloat(count), submittedCount), new IDVariant(100.0)), new IDVariant(1L));
                    MainFrm.DTTObj.AddAssignNewValue("BA27877E-D37F-40B1-9EC3-52EF3494C62B", "4EE74D45-75D8-4200-B0F5-ADE4A2D9C94A", percentage);
                }
                    IDVariant output_Description = null;
                    MainFrm.DTTObj.AddAssign("E1F50EDF-33B7-48BA-B27E-1F60395158C6", "output Description := Resultcriteria r.get Description For Graph Legenda ()", "", output_Description);
                {
                    // The map key is the criterion's legend text, so the map can be read directly
                    // as chart labels with their percentages.
                    output_Description = criterion.getDescriptionForGraphLegenda();
                    MainFrm.DTTObj.AddAssignNewValue("E1F50EDF-33B7-48BA-B27E-1F60395158C6", "9B1C07A3-B32D-4A38-A921-F0AB0CC423D4", output_Description);
                }
                    MainFrm.DTTObj.AddSubProc("0D295F3B-E1D0-45C0-B290-924BE3A83CFB", "results.Set Value", "");
                    MainFrm.DTTObj.AddParameter("0D295F3B-E1D0-45C0-B290-924BE3A83CFB", "6B60A6B3-9240-42BE-B21A-8A83628DFCFD", "Key", output_Description);
                    MainFrm.DTTObj.AddParameter("0D295F3B-E1D0-45C0-B290-924BE3A83CFB", "92DF904A-4B17-4112-A276-B57C60F5EF7E", "Value", percentage);
                    results.set_Value(output_Description, percentage);
            }
            MainFrm.DTTObj.EndForEach("20704B8A-C438-4DAE-8076-BFB520AEE5C9", "FOR EACH criteria ROW", "", myIndex);
            MainFrm.DTTObj.AddReturn("E6FC2404-2EA3-42E3-A966-C2B79A95033A", "RETURN results", "", results);
            MainFrm.DTTObj.ExitProc("218C3011-C347-4180-8888-D218627C2A76", "get Result Map", "Returns a map with the numer of surveys whose result correspond to each ", 2, "Survey Edition");
            return results;
         }
        catch (Exception e) 
        {         
            MainFrm.DTTObj.AddException("218C3011-C347-4180-8888-D218627C2A76", "get Result Map", "Returns a map with the numer of surveys whose result correspond to each ", e);
            MainFrm.ErrObj.ProcError("SurveyEdition", "getResultMap",e);                                           
        }                 
            // Reached only after the catch block, since the success path returns inside the try;
            // null then tells the caller the map could not be built.
            MainFrm.DTTObj.ExitProc("218C3011-C347-4180-8888-D218627C2A76", "get Result Map", "Returns a map with the numer of surveys whose result correspond to each ", 2, "Survey Edition");
            return null;
    }

   /**
     *   Returns a map containing the average result for each question
     */

   public IDMap getAveragesMap() 
    { 
        StringBuffer SQL = new StringBuffer();                           
        int 	     TransCount = 0;                                         
        int          ReturnStatus = 0;
        try 
        {                       
            TransCount = 0;
            if (MainFrm.DTTObj.EnterProc("CE771818-E65D-44E8-B8AC-04D86456E867", "get Averages Map", "Returns a map containing the average result for each question", 2, "Survey Edition") == false) return null;
            IDMap averages = null;
            MainFrm.DTTObj.AddAssign("8F0D8CCD-2FE3-4444-93BD-9A4116248BE5", "averages := new ()", "", averages);
        {
            averages = new IDMap();
            MainFrm.DTTObj.AddAssignNewValue("8F0D8CCD-2FE3-4444-93BD-9A4116248BE5", "4D04FEFB-D730-4971-BCFD-DF1A636C64B0", averages);
        }
            int myIndex = 0;
            MainFrm.DTTObj.AddForEach("5831A191-D4F3-473E-B7CE-275C906751BC", "FOR EACH Questions ROW", "");
            IDVariant average = null;
            Question question = null;
            // Iterates TEMPLATE.QUESTIONS as currently held; unlike getResultMap, nothing here
            // loads the questions first.
            for (ListIterator __iter__ = (TEMPLATE.QUESTIONS).GetLoopCollection().listIterator(); __iter__.hasNext();)
            {
                question = (Question) (__iter__.next());
                myIndex++;
                if (MainFrm.DTTObj.CheckLoop("5831A191-D4F3-473E-B7CE-275C906751BC", myIndex) == false) break;
                    average = new IDVariant(0, 1);
                    MainFrm.DTTObj.AddAssign("B794D6F1-2B75-41DD-B2BB-00D27BD331AD", "v Average := ", "", average);
                {
                    MainFrm.DTTObj.AddAssignNewValue("B794D6F1-2B75-41DD-B2BB-00D27BD331AD", "2DACB38F-F4AD-4E60-93A4-AF9589900BEC", average);
                }
                    SQL = new StringBuffer();
                {
                    SQL.append("select ");
                    // The four-table join keeps multiple-choice answers only: survey to answer,
                    // answer to its multiple-choice row, and that row to the chosen possible
                    // answer, whose POSSIBLVALUE is averaged.
                    SQL.append("  AVG(C.POSSIBLVALUE) as AVERPOSSVALU ");
                    SQL.append("from ");
                    SQL.append("  QSU_SURVEYS A, ");
                    SQL.append("  QSU_ANSWERS B, ");
                    SQL.append("  QSU_POSSIBLE_ANSWERS C, ");
                    SQL.append("  QSU_MULTIPLE_CHOICE_ANSWERS D ");
                    SQL.append("where A.SURVEYID = B.ANSWESURVEID ");
                    SQL.append("and   B.ANSWERID = D.MULTCHOANSID ");
                    SQL.append("and   C.POSSIBLEANID = D.MULCHOANPOID ");
                    SQL.append("and   (NOT ((A.SURVEYSUBMIT IS NULL))) ");
                    // The average is narrowed to one question and to submitted surveys of this
                    // edition.
                    SQL.append("and   (B.ANSWEQUESTID = " + IDL.CSql(question.getID(), 0, MainFrm.CustomQualibusObject.DBO()) + ") ");
                    SQL.append("and   (A.SURVEEDITIID = " + IDL.CSql(getID(), 0, MainFrm.CustomQualibusObject.DBO()) + ") ");
                }
                    MainFrm.DTTObj.AddQuery("67B5CFC7-B004-413A-B30E-4F04A42DC9D0", "Custom Qualibus (Custom Qualibus): Select into variables", "", 1280, SQL.toString());
                    IDCachedRowSet myRS = MainFrm.CustomQualibusObject.DBO().OpenRS(SQL);
                    if (myRS.EOF() == false) myRS.MoveNext();
                    MainFrm.DTTObj.EndQuery("67B5CFC7-B004-413A-B30E-4F04A42DC9D0");
                    MainFrm.DTTObj.AddDBDataSource(myRS, SQL);
                {
                    if (myRS.EOF() == false)
                    {
                        // AVG without GROUP BY returns one row, so the starting 0 is replaced by
                        // the query value, which SQL makes NULL when no answer matches.
                        average = myRS.Get( "AVERPOSSVALU", 1 );
                        MainFrm.DTTObj.AddToken("67B5CFC7-B004-413A-B30E-4F04A42DC9D0", "2DACB38F-F4AD-4E60-93A4-AF9589900BEC", 1376256, "v Average", average);
                    }
                }
                    myRS.Close();
                    MainFrm.DTTObj.AddSubProc("3536715A-A5A7-4A51-9718-F1E9E3F6900D", "averages.Set Value", "");
                    MainFrm.DTTObj.AddParameter("3536715A-A5A7-4A51-9718-F1E9E3F6900D", "76914AD2-9B89-4F67-882C-09AAA3B5948F", "Key", question.getID());
                    MainFrm.DTTObj.AddParameter("3536715A-A5A7-4A51-9718-F1E9E3F6900D", "34099A07-DB37-4DCE-8086-E03E5D3B066E", "Value", average);
                    // Keys are question IDs, so a caller looks up an average with the ID of the
                    // question.
                    averages.set_Value(question.getID(), average);
            }
            MainFrm.DTTObj.EndForEach("5831A191-D4F3-473E-B7CE-275C906751BC", "FOR EACH Questions ROW", "", myIndex);
            MainFrm.DTTObj.AddReturn("F9C6EF46-DE9D-4361-ACBC-63DE6647418B", "RETURN averages", "", averages);
            MainFrm.DTTObj.ExitProc("CE771818-E65D-44E8-B8AC-04D86456E867", "get Averages Map", "Returns a map containing the average result for each question", 2, "Survey Edition");
            return averages;
         }
        catch (Exception e) 
        {         
            MainFrm.DTTObj.AddException("CE771818-E65D-44E8-B8AC-04D86456E867", "get Averages Map", "Returns a map containing the average result for each question", e);
            MainFrm.ErrObj.ProcError("SurveyEdition", "getAveragesMap",e);                                           
        }                 
            MainFrm.DTTObj.ExitProc("CE771818-E65D-44E8-B8AC-04D86456E867", "get Averages Map", "Returns a map containing the average result for each question", 2, "Survey Edition");
            return null;
    }


/**
 * Makes Surveys ready for display: loads the collection when needed, loads the template's
 * additional properties, links each survey back to this edition and its template, then loads light
 * or full details according to the light flag. Returns 0 on success or early exit and -1 after an
 * exception.
 */
public int loadSurveys (IDVariant light) 
{
  int TransCount = 0;

  try 
  {
       TransCount = 0;
       if (!MainFrm.DTTObj.EnterProc ("97D4FF3C-7104-4B3E-A364-14761CF5419D", "load Surveys", "", 3, "Survey Edition")) return 0;
       MainFrm.DTTObj.AddParameter ("97D4FF3C-7104-4B3E-A364-14761CF5419D", "0259F677-72CA-457F-8CB6-6C2A3FB1AE8A", "light", light);
       MainFrm.DTTObj.AddIf ("0AC2363A-F843-4826-84C0-B28E88ACE4A2", "IF C! (Surveys.Loaded)", "");
       if (SURVEYS != null)
           MainFrm.DTTObj.AddToken ("0AC2363A-F843-4826-84C0-B28E88ACE4A2", "73C17040-D70D-4EC4-86BD-163468667206", 1376256, "Surveys.Loaded", SURVEYS.Loaded());
       // A collection already loaded is kept as it is, so repeated calls don't read it again; the
       // template properties and the per-survey work below still run on every call.
       if (!SURVEYS.Loaded())
       {
       MainFrm.DTTObj.EnterIf ("0AC2363A-F843-4826-84C0-B28E88ACE4A2", "IF C! (Surveys.Loaded)", "");
       // Load the collection only if it was not already loaded
       MainFrm.DTTObj.AddSubProc ("5E0FA7B1-CE32-4B64-BB34-DCB63A628692", "Survey Edition.Load Collection From DB", "");
       MainFrm.DTTObj.AddParameter ("5E0FA7B1-CE32-4B64-BB34-DCB63A628692", "D651EE7E-4940-4EDC-9702-AFF4C473E0BF", "Collection", SURVEYS);
       LoadCollectionDirect (SURVEYS);
       }
       MainFrm.DTTObj.EndIfBlk ("0AC2363A-F843-4826-84C0-B28E88ACE4A2");
       
        MainFrm.DTTObj.AddSubProc ("A5AFC56E-9D4B-44E0-99FC-371F04106DF1", "Template.load Additional Properties", "");
        // -1 is the true value passed to the template's own loader.
        TEMPLATE.loadAdditionalProperties (new IDVariant(-1L));
  
        int DTT_C3 = 0;
        MainFrm.DTTObj.AddForEach ("FA195747-3539-4462-8069-95C9925107B3", "FOR EACH Surveys ROW", "");
        ListIterator L3 = SURVEYS.GetLoopCollection().listIterator();
        while (L3.hasNext())
 	       {
         Survey s = (Survey) L3.next();
         DTT_C3++;
         if (!MainFrm.DTTObj.CheckLoop("FA195747-3539-4462-8069-95C9925107B3",DTT_C3))
           break;  

         MainFrm.DTTObj.AddAssign ("C838C2C0-3D7B-44C2-950F-7A65E2B0043F", "Survey s.Survey Template := Template", "", s.SURVEYTEMPLA);
         MainFrm.DTTObj.AddToken ("C838C2C0-3D7B-44C2-950F-7A65E2B0043F", "6DF7E3A9-0D8D-42E7-B0C0-DD22F027516D", 1376256, "Template", TEMPLATE);
         // For each survey both back references, template and edition, are set first, before any
         // of the survey's own loaders run.
         s.SURVEYTEMPLA = TEMPLATE;
         MainFrm.DTTObj.AddAssignNewValue  ("C838C2C0-3D7B-44C2-950F-7A65E2B0043F", "6B3857FE-FBCF-42EA-B45B-72B204FC9CDF", s.SURVEYTEMPLA);
         
         MainFrm.DTTObj.AddAssign ("DED425A6-E348-4B6E-B61D-9E66F524A2B0", "Survey s.Edition := Survey Edition", "", s.EDITION);
        MainFrm.DTTObj.AddToken ("DED425A6-E348-4B6E-B61D-9E66F524A2B0", "FD991098-CEAB-43A7-A6AD-969C94E2C5D6", 2162688, "Survey Edition", this);
        s.EDITION = this;
        MainFrm.DTTObj.AddAssignNewValue  ("DED425A6-E348-4B6E-B61D-9E66F524A2B0", "6B3857FE-FBCF-42EA-B45B-72B204FC9CDF", s.EDITION);

        MainFrm.DTTObj.AddIf ("F4662773-4F81-43F3-B619-CD16C99FE23B", "IF light == true", "");
        MainFrm.DTTObj.AddToken ("F4662773-4F81-43F3-B619-CD16C99FE23B", "0259F677-72CA-457F-8CB6-6C2A3FB1AE8A", 1376256, "light", light);
        MainFrm.DTTObj.AddToken ("F4662773-4F81-43F3-B619-CD16C99FE23B", "78B75DA3-DBDF-11D4-900E-726096000000", 589824, "true", new IDVariant(-1L));
        // light is compared with -1, the true value; any other value, 0 included, takes the full
        // path through LoadAdditionalProperties.
        if (light.equals(new IDVariant(-1L), true)) 
        {
        MainFrm.DTTObj.EnterIf ("F4662773-4F81-43F3-B619-CD16C99FE23B", "IF light == true", "");
        // This is a LEAN loading: the survey loads only the result description and
        // it DOES NOT load all the details!
        MainFrm.DTTObj.AddSubProc ("3EB82F16-021D-43B8-B4B7-D740EB3FD603", "s.load Result Description", "");
        s.loadResultDescription();
        
        // In case the survey is anonymous then we DO NOT load the name and company name of the
        // recipient
        MainFrm.DTTObj.AddIf ("908F45BA-6B05-4938-BE81-D93A8770EE23", "IF Survey s.is Anonymous ()", "");
        // In light mode an anonymous survey gets the marker *Anonimo* in both recipient fields
        // instead of a recipient load, so no recipient data is read for it.
        if (s.isAnonymous())
        {
        MainFrm.DTTObj.EnterIf ("908F45BA-6B05-4938-BE81-D93A8770EE23", "IF Survey s.is Anonymous ()", "");
  MainFrm.DTTObj.AddAssign ("7ABB7B36-9F3C-4ECB-9B33-8EC2232FBC30", "Survey s.Recipient Description := Anonymous", "", 
   s.getRECIPIDESCRI());
  MainFrm.DTTObj.AddToken ("7ABB7B36-9F3C-4ECB-9B33-8EC2232FBC30", "BCBE6854-330B-491A-8370-2A3172973F24", 589824, "Anonymous", new IDVariant("*Anonimo*"));
 s.setRECIPIDESCRI(new IDVariant("*Anonimo*"));
  MainFrm.DTTObj.AddAssignNewValue  ("7ABB7B36-9F3C-4ECB-9B33-8EC2232FBC30", "6B3857FE-FBCF-42EA-B45B-72B204FC9CDF", 
   s.getRECIPIDESCRI());

  MainFrm.DTTObj.AddAssign ("A3956F13-4645-4068-A72C-A0AE30321397", "Survey s.Recipient Company Description := Anonymous", "", 
   s.getRECICOMPDESC());
  MainFrm.DTTObj.AddToken ("A3956F13-4645-4068-A72C-A0AE30321397", "BCBE6854-330B-491A-8370-2A3172973F24", 589824, "Anonymous", new IDVariant("*Anonimo*"));
 s.setRECICOMPDESC(new IDVariant("*Anonimo*"));
  MainFrm.DTTObj.AddAssignNewValue  ("A3956F13-4645-4068-A72C-A0AE30321397", "6B3857FE-FBCF-42EA-B45B-72B204FC9CDF", 
   s.getRECICOMPDESC());
        }
        else 
        {
        MainFrm.DTTObj.EnterElse ("566BAEEC-0EDD-46EC-B565-FA37952167D3", "ELSE", "", "908F45BA-6B05-4938-BE81-D93A8770EE23");
  MainFrm.DTTObj.AddSubProc ("811489E0-B554-4F89-964D-4BF2FE9449DA", "s.load Recipient", "");
 s.loadRecipient();
        }
        MainFrm.DTTObj.EndIfBlk ("908F45BA-6B05-4938-BE81-D93A8770EE23");
        }
        else 
        {
        MainFrm.DTTObj.EnterElse ("B8C8DD97-CCF2-44D9-AA47-2425E7A65F5C", "ELSE", "", "F4662773-4F81-43F3-B619-CD16C99FE23B");
 MainFrm.DTTObj.AddSubProc ("580BD173-1681-41A5-8285-7ADB136C3F4C", "s.Load Additional Properties", "");
 s.LoadAdditionalProperties();
        }
        MainFrm.DTTObj.EndIfBlk ("F4662773-4F81-43F3-B619-CD16C99FE23B");
     } // matches: while (L3.hasNext())
       MainFrm.DTTObj.EndForEach ("FA195747-3539-4462-8069-95C9925107B3", "FOR EACH Surveys ROW", "", DTT_C3);
       
       MainFrm.DTTObj.ExitProc ("97D4FF3C-7104-4B3E-A364-14761CF5419D", "load Surveys", "", 3, "Survey Edition");
   // 0 covers both success and the early exit when EnterProc returns false; -1 marks an exception.
   return 0;
 }
 catch (Exception e) 
 {
   MainFrm.DTTObj.AddException ("97D4FF3C-7104-4B3E-A364-14761CF5419D", "load Surveys", "", e);
   MainFrm.ErrObj.ProcError ("SurveyEdition", "loadSurveys", e);
 }
  MainFrm.DTTObj.ExitProc ("97D4FF3C-7104-4B3E-A364-14761CF5419D", "load Surveys", "", 3, "Survey Edition");
  return -1;
 }


/**
 * Creates a survey of this edition for a recipient, saves it, sends it if the save worked and
 * loads its recipient unless it is anonymous, then adds it to Surveys. Returns 0, or -1 after an
 * exception.
 */
public int startSurvey(Recipient recipient) 
{
  int TransCount = 0;

  try 
  {
       TransCount = 0;
       if (!MainFrm.DTTObj.EnterProc ("3DC8E153-FF11-42BB-9797-907EFE73A7EE", "start Survey", "method to create Survey and send email", 3, "Survey Edition")) return 0;
    
       MainFrm.DTTObj.AddParameter ("3DC8E153-FF11-42BB-9797-907EFE73A7EE", "6F473A28-4EA9-4204-AE50-5FAFC40D3694", "recipient", recipient);
   
       Survey v_SURVEY = null;
       MainFrm.DTTObj.AddAssign ("CC1E2D9B-75BB-481F-BF48-9843FEFDF888", "survey := Survey.Create (Survey Edition, recipient)", "", v_SURVEY);
       MainFrm.DTTObj.AddToken ("CC1E2D9B-75BB-481F-BF48-9843FEFDF888", "FD991098-CEAB-43A7-A6AD-969C94E2C5D6", 2162688, "Survey Edition", this);
       MainFrm.DTTObj.AddToken ("CC1E2D9B-75BB-481F-BF48-9843FEFDF888", "6F473A28-4EA9-4204-AE50-5FAFC40D3694", 
         1376256, "recipient", recipient);
       v_SURVEY = Survey.Create(this, recipient, MainFrm, IMDB);
       MainFrm.DTTObj.AddAssignNewValue  ("CC1E2D9B-75BB-481F-BF48-9843FEFDF888", "6A1DE54B-A84E-4D66-86D8-53AF6B0DED5E", v_SURVEY);

       MainFrm.DTTObj.AddIf ("45679BDC-DB8D-4C1D-A273-D8D0F82B3B44", "IF survey", "");
       MainFrm.DTTObj.AddToken ("45679BDC-DB8D-4C1D-A273-D8D0F82B3B44", "6A1DE54B-A84E-4D66-86D8-53AF6B0DED5E", 1376256, "survey", v_SURVEY != null);
       // A null from Survey.Create skips everything below, so nothing is saved, sent or added.
       if (v_SURVEY != null) 
       {
        MainFrm.DTTObj.EnterIf ("45679BDC-DB8D-4C1D-A273-D8D0F82B3B44", "IF survey", "");
      IDVariant v_OK = null;
  MainFrm.DTTObj.AddAssign ("2DA785CA-E11E-4E91-B30D-E967EC006A7F", "ok := survey.Save To DB (??, ??)", "", v_OK);
  // The result of SaveToDB is wrapped in an IDVariant and read back as a boolean for the check.
  v_OK = new IDVariant(v_SURVEY.SaveToDB());
  MainFrm.DTTObj.AddAssignNewValue  ("2DA785CA-E11E-4E91-B30D-E967EC006A7F", "10A3DF39-92CF-4130-A664-65804CA36999", v_OK);

  MainFrm.DTTObj.AddIf ("ED125572-90EB-43DC-AF14-0040DDD1A428", "IF ok", "");
  MainFrm.DTTObj.AddToken ("ED125572-90EB-43DC-AF14-0040DDD1A428", "10A3DF39-92CF-4130-A664-65804CA36999", 1376256, "ok", v_OK.booleanValue());
  if (v_OK.booleanValue()) 
{
        MainFrm.DTTObj.EnterIf ("ED125572-90EB-43DC-AF14-0040DDD1A428", "IF ok", "");
 MainFrm.DTTObj.AddSubProc ("45B26FAB-7EB7-4859-AC4F-7B18FDC178CF", "survey.Send", "");
 // Send receives 0 as its argument and runs only after a successful save.
 v_SURVEY.Send(new IDVariant(0L));

  MainFrm.DTTObj.AddIf ("37CDFC3A-05F0-45AC-BE8B-1D1B788C4BE2", "IF survey.is Anonymous () == false", "");
  MainFrm.DTTObj.AddToken ("37CDFC3A-05F0-45AC-BE8B-1D1B788C4BE2", "78B75DA4-DBDF-11D4-900E-726096000000", 589824, "false", new IDVariant(0L));
  // isAnonymous is wrapped and compared with 0, so the recipient is loaded only when the survey is
  // not anonymous.
  if (new IDVariant(v_SURVEY.isAnonymous()).equals(new IDVariant(0L), true)) 
{
        MainFrm.DTTObj.EnterIf ("37CDFC3A-05F0-45AC-BE8B-1D1B788C4BE2", "IF survey.is Anonymous () == false", "");
 MainFrm.DTTObj.AddSubProc ("4C46C4C2-C81A-4EA1-BB55-DE013CC88DA5", "survey.load Recipient", "");
 v_SURVEY.loadRecipient();
} // matches if (...)   
  MainFrm.DTTObj.EndIfBlk ("37CDFC3A-05F0-45AC-BE8B-1D1B788C4BE2");
       } // matches if (...)   
  MainFrm.DTTObj.EndIfBlk ("ED125572-90EB-43DC-AF14-0040DDD1A428");

      MainFrm.DTTObj.AddSubProc ("A0497094-5334-4B8D-A401-0893798984A4", "Surveys.Add", "");
 MainFrm.DTTObj.AddParameter ("A0497094-5334-4B8D-A401-0893798984A4", "C2AB269C-74FF-4505-8638-ABE47554F141", "New Document", v_SURVEY);
 // The survey joins Surveys whether or not the save succeeded, as this call sits outside the ok
 // branch.
 SURVEYS.Add(v_SURVEY);
       } // matches if (...)   
       MainFrm.DTTObj.EndIfBlk ("45679BDC-DB8D-4C1D-A273-D8D0F82B3B44");
 MainFrm.DTTObj.ExitProc ("3DC8E153-FF11-42BB-9797-907EFE73A7EE", "start Survey", "method to create Survey and send email", 3, "Survey Edition");
   return 0;
 }
 catch (Exception e) 
 {
   MainFrm.DTTObj.AddException ("3DC8E153-FF11-42BB-9797-907EFE73A7EE", "start Survey", "method to create Survey and send email", e);
   MainFrm.ErrObj.ProcError ("SurveyEdition", "startSurvey", e);
 }
 MainFrm.DTTObj.ExitProc ("3DC8E153-FF11-42BB-9797-907EFE73A7EE", "start Survey", "method to create Survey and send email", 3, "Survey Edition");
   return -1;
 }

/**
 * Counts this edition's surveys with one COUNT query instead of loading the collection and stores
 * the number in Number. Returns 0, or -1 after an exception, in which case Number is left as it
 * was.
 */
public int computeCount() 
 {
  StringBuffer SQL = new StringBuffer();
  int TransCount = 0;

  try 
  {
       TransCount = 0;
       if (!MainFrm.DTTObj.EnterProc ("3295FF43-6949-4C79-B678-E9EB8A8DF431", "compute Count", "Computes how many Surveys belong to the Edition\nWe perform a query to avoid loading the (possibly) laee number of surveys in the collection", 3, "Survey Edition")) return 0;
       //Computes how many Surveys belong to the Edition
       //We perform a query to avoid loading the (possibly) large number of surveys in the collection
       // Queries to Custom Qualibus
       IDVariant v_VCOUNT = new IDVariant (0, 1);
       MainFrm.DTTObj.AddAssign ("3579F906-BE6E-4455-8C02-C1AFE23642C5", "v Count := 0", "", v_VCOUNT);
       MainFrm.DTTObj.AddAssignNewValue  ("3579F906-BE6E-4455-8C02-C1AFE23642C5", "F61143E3-F36E-4CD7-8FF2-4363A0CE977D", v_VCOUNT);
    	 SQL = new StringBuffer();
         SQL.append ("select ");
		     SQL.append ("  COUNT(*) as COUNT1 ");
		     SQL.append ("from ");
		     SQL.append ("  QSU_SURVEYS A ");
		     // Submitted and unsubmitted surveys are counted alike here.
		     SQL.append ("where (A.SURVEEDITIID = "+ IDL.CSql (getID(), 0, MainFrm.CustomQualibusObject.DBO())+") ");

  MainFrm.DTTObj.AddQuery ("821D77FE-B5C5-41D3-890E-20F80D8E81BE", "Custom Qualibus (Custom Qualibus): Select into variables", "", 1280, SQL.toString());
       IDCachedRowSet QV =  MainFrm.CustomQualibusObject.DBO().OpenRS(SQL);
       if  ( !QV.EOF()) QV.MoveNext();
       MainFrm.DTTObj.EndQuery ("821D77FE-B5C5-41D3-890E-20F80D8E81BE");
       MainFrm.DTTObj.AddDBDataSource (QV, SQL);
       if  ( !QV.EOF())
       {
			   v_VCOUNT = QV.Get ("COUNT1", 1);
            // Field Select Into: Variable
         MainFrm.DTTObj.AddToken ("821D77FE-B5C5-41D3-890E-20F80D8E81BE", "F61143E3-F36E-4CD7-8FF2-4363A0CE977D", 1376256, "v Count", v_VCOUNT);
		   }
       QV.Close();
       MainFrm.DTTObj.AddAssign ("86252693-4D50-4139-9C39-50E2FF6A9FE1", "Number := v Count", "", getNUMBER());
       MainFrm.DTTObj.AddToken ("86252693-4D50-4139-9C39-50E2FF6A9FE1", "F61143E3-F36E-4CD7-8FF2-4363A0CE977D", 
         1376256, "v Count", new IDVariant (v_VCOUNT));
       // With no row, Number is set to the initial 0.
       setNUMBER (new IDVariant (v_VCOUNT));
       MainFrm.DTTObj.AddAssignNewValue  ("86252693-4D50-4139-9C39-50E2FF6A9FE1", "8FF6B6DA-A222-4193-B934-30E145EE2099", getNUMBER());

 MainFrm.DTTObj.ExitProc ("3295FF43-6949-4C79-B678-E9EB8A8DF431", "compute Count", "Computes how many Surveys belong to the Edition\nWe perform a query to avoid loading the (possibly) laee number of surveys in the collection", 3, "Survey Edition");
   return 0;
 }
   catch (Exception e) 
    {
    MainFrm.DTTObj.AddException ("3295FF43-6949-4C79-B678-E9EB8A8DF431", "compute Count", "Computes how many Surveys belong to the Edition\nWe perform a query to avoid loading the (possibly) laee number of surveys in the collection", e);
    MainFrm.ErrObj.ProcError ("SurveyEdition", "computeCount", e);
  }
  MainFrm.DTTObj.ExitProc ("3295FF43-6949-4C79-B678-E9EB8A8DF431", "compute Count", "Computes how many Surveys belong to the Edition\nWe perform a query to avoid loading the (possibly) laee number of surveys in the collection", 3, "Survey Edition");
  return -1;
 }


  // Sets the Survey Template
  public int setTemplate(Surveytemplate template)
  {
    // Sets both the TEMPLATE reference and the Surveytemplate ID foreign key from one template so
    // the two stay consistent. Returns 0, or -1 after an exception.
    int TransCount;
    int ReturnStatus;
    StringBuffer SQL = new StringBuffer();
    TransCount = 0;
    ReturnStatus = 0;
    try
    {
      if (!MainFrm.DTTObj.EnterProc("3585789E-921C-4E11-ACBE-66A60B66429F", "set Template", "Sets the Survey Template", 3, "Survey Edition"))
        return 0;
      MainFrm.DTTObj.AddParameter("3585789E-921C-4E11-ACBE-66A60B66429F", "97A6F868-B692-433C-97F4-536554A83A23", "template", template);
      MainFrm.DTTObj.AddAssign("9AC0C6B9-2D33-4194-8127-91A901C67C4D", "Template := template", "", TEMPLATE);
      MainFrm.DTTObj.AddToken("9AC0C6B9-2D33-4194-8127-91A901C67C4D", "97A6F868-B692-433C-97F4-536554A83A23", 1376256, "template", template);
      TEMPLATE = template;
      MainFrm.DTTObj.AddAssignNewValue("9AC0C6B9-2D33-4194-8127-91A901C67C4D", "6DF7E3A9-0D8D-42E7-B0C0-DD22F027516D", TEMPLATE);
      MainFrm.DTTObj.AddAssign("AC9F863A-CC55-4F51-8E50-133D4C1322B3", "Surveytemplate ID := template.ID", "", getSURVEYTEMPID());
      if (template  != null) MainFrm.DTTObj.AddToken("AC9F863A-CC55-4F51-8E50-133D4C1322B3", "97A6F868-B692-433C-97F4-536554A83A23", 1376256, "template.ID", template.getID());
      setSURVEYTEMPID(template.getID());
      MainFrm.DTTObj.AddAssignNewValue("AC9F863A-CC55-4F51-8E50-133D4C1322B3", "E4388800-80E8-4058-B6E6-2AD2863F294A", getSURVEYTEMPID());
      MainFrm.DTTObj.ExitProc("3585789E-921C-4E11-ACBE-66A60B66429F", "set Template", "Sets the Survey Template", 3, "Survey Edition");
      return 0;
    }
    catch (Exception _e) 
    {
      MainFrm.DTTObj.AddException("3585789E-921C-4E11-ACBE-66A60B66429F", "set Template", "Sets the Survey Template", _e);
      MainFrm.ErrObj.ProcError("SurveyEdition", "setTemplate", _e);
      MainFrm.DTTObj.ExitProc("3585789E-921C-4E11-ACBE-66A60B66429F", "set Template", "Sets the Survey Template", 3, "Survey Edition");
    }
    return -1;
  }

  // Computes how many Surveys belonging to the Edition were submitted.
  // A query is used to avoid loading a possibly large number of surveys in the collection.
  public int computeSubmittedCount()
  {
    // Same pattern as computeCount but counting only rows with SURVEYSUBMIT set, stored in
    // NumberSubmitted; AfterLoad and BeforeSave call both.
    IDCachedRowSet QV;
    int TransCount;
    int ReturnStatus;
    StringBuffer SQL = new StringBuffer();
    TransCount = 0;
    ReturnStatus = 0;
    try
    {
      if (!MainFrm.DTTObj.EnterProc("1048DD7E-BF3A-477E-843B-B58727D199D1", "compute Submitted Count", "Computes how many Surveys belonging to the Edition where submitted\nWe perform a query to avoid loading the (possibly) laee number of surveys in the collection", 3, "Survey Edition"))
        return 0;
      IDVariant v_VCOUNT;
      v_VCOUNT = new IDVariant(0, 1);
      MainFrm.DTTObj.AddAssign("E2DF07BF-6937-4670-9AC8-F06B51896EB9", "v Count := 0", "", v_VCOUNT);
      MainFrm.DTTObj.AddAssignNewValue("E2DF07BF-6937-4670-9AC8-F06B51896EB9", "70AED6F2-D5F9-4712-B175-EBF6AAAC336E", v_VCOUNT);
      SQL = new StringBuffer();
      SQL.append("select ");
      SQL.append("  COUNT(*) as COUNT1 ");
      SQL.append("from ");
      SQL.append("  QSU_SURVEYS A ");
      // Submitted is tested as SURVEYSUBMIT not null, the same test getStatusMap and getResultMap
      // use.
      SQL.append("where (NOT ((A.SURVEYSUBMIT IS NULL))) ");      
      SQL.append("and   (A.SURVEEDITIID = " + IDL.CSql(getID(), 0, MainFrm.CustomQualibusObject.DBO()) + ") ");
      MainFrm.DTTObj.AddQuery("2292B04E-2DF4-4F36-99FD-044FFCBB38B3", "Custom Qualibus (Custom Qualibus): Select into variables", "", 1280, SQL.toString());
      QV = MainFrm.CustomQualibusObject.DBO().OpenRS(SQL);
      // we take the first available value
      if(!QV.EOF()){
      	QV.MoveNext();
      }
      MainFrm.DTTObj.EndQuery("2292B04E-2DF4-4F36-99FD-044FFCBB38B3");
      MainFrm.DTTObj.AddDBDataSource(QV, SQL);
      if(!QV.EOF()){
        v_VCOUNT = QV.Get("COUNT1",1);
        MainFrm.DTTObj.AddToken("2292B04E-2DF4-4F36-99FD-044FFCBB38B3", "70AED6F2-D5F9-4712-B175-EBF6AAAC336E", 1376256, "v Count", v_VCOUNT);
      }
      QV.Close();
      MainFrm.DTTObj.AddAssign("4FEE1DC9-F177-4D7D-86E3-CCE46660BD47", "Number Submitted := v Count", "", getNUMBERSUBMIT());
      MainFrm.DTTObj.AddToken("4FEE1DC9-F177-4D7D-86E3-CCE46660BD47", "70AED6F2-D5F9-4712-B175-EBF6AAAC336E", 1376256, "v Count", new IDVariant(v_VCOUNT));
      // With no row, NumberSubmitted becomes the initial 0.
      setNUMBERSUBMIT(new IDVariant(v_VCOUNT));
      MainFrm.DTTObj.AddAssignNewValue("4FEE1DC9-F177-4D7D-86E3-CCE46660BD47", "E9D129D8-EC0F-46B9-B177-41A998D81899", getNUMBERSUBMIT());
      MainFrm.DTTObj.ExitProc("1048DD7E-BF3A-477E-843B-B58727D199D1", "compute Submitted Count", "Computes how many Surveys belonging to the Edition where submitted\nWe perform a query to avoid loading the (possibly) laee number of surveys in the collection", 3, "Survey Edition");
      return 0;
    }
    catch (Exception _e) 
    {
      MainFrm.DTTObj.AddException("1048DD7E-BF3A-477E-843B-B58727D199D1", "compute Submitted Count", "Computes how many Surveys belonging to the Edition where submitted\nWe perform a query to avoid loading the (possibly) laee number of surveys in the collection", _e);
      MainFrm.ErrObj.ProcError("SurveyEdition", "computeSubmittedCount", _e);
      MainFrm.DTTObj.ExitProc("1048DD7E-BF3A-477E-843B-B58727D199D1", "compute Submitted Count", "Computes how many Surveys belonging to the Edition where submitted\nWe perform a query to avoid loading the (possibly) laee number of surveys in the collection", 3, "Survey Edition");
    }
    return -1;
  }

  // Loads the surveys if needed, then reloads recipient and QApp data of each one
  public int UpdateQappDataForEachSurvey()
  {
    // Forces a full load only when Surveys is empty; then every survey in the collection gets this
    // edition as its EDITION, reloads its recipient and recomputes its related QApp data. Returns
    // 0, or -1 after an exception.
    int TransCount;
    int ReturnStatus;
    StringBuffer SQL = new StringBuffer();
    TransCount = 0;
    ReturnStatus = 0;
    try
    {
      if (!MainFrm.DTTObj.EnterProc("DE8C99D0-79E1-452F-AC93-7A2374182EA7", "Update Qapp Data For Each Survey", "", 3, "Survey Edition"))
        return 0;
      MainFrm.DTTObj.AddIf("A9E0F857-31CC-4CE0-9A92-332EC31D1CC2", "IF Surveys.Count () == 0", "");
      if (SURVEYS  != null) MainFrm.DTTObj.AddToken("A9E0F857-31CC-4CE0-9A92-332EC31D1CC2", "73C17040-D70D-4EC4-86BD-163468667206", 1376256, "Surveys.Count ()", new IDVariant(SURVEYS.Count()));
      // An empty collection triggers loadSurveys with 0, the full path, so each survey also gets
      // LoadAdditionalProperties before the loop below.
      if (new IDVariant(SURVEYS.Count()).equals(new IDVariant(0L), true))
      {
        MainFrm.DTTObj.EnterIf("A9E0F857-31CC-4CE0-9A92-332EC31D1CC2", "IF Surveys.Count () == 0", "");
        MainFrm.DTTObj.AddSubProc("130A5833-4E0B-46E6-84FD-F2DD078C43DC", "Survey Edition.load Surveys", "");
        loadSurveys(new IDVariant(0L));
      }
      MainFrm.DTTObj.EndIfBlk("A9E0F857-31CC-4CE0-9A92-332EC31D1CC2");
      int DTT_C3 = 0;
      MainFrm.DTTObj.AddForEach("5E2E8FFF-56B5-44F9-97C8-F11C40C5A9E9", "FOR EACH Surveys ROW", "");
      for (ListIterator L3 = SURVEYS.GetLoopCollection().listIterator(); L3.hasNext();)
      {
        Survey C3_SURVEYS = (Survey)(L3.next());
        DTT_C3++;
        if (!MainFrm.DTTObj.CheckLoop("5E2E8FFF-56B5-44F9-97C8-F11C40C5A9E9", DTT_C3))
          break;
        MainFrm.DTTObj.AddAssign("36E4B3F6-5CAB-4B6A-A47F-6FBAFA970AFA", "Survey s.Edition := Survey Edition", "", C3_SURVEYS.EDITION);
        MainFrm.DTTObj.AddToken("36E4B3F6-5CAB-4B6A-A47F-6FBAFA970AFA", "FD991098-CEAB-43A7-A6AD-969C94E2C5D6", 2162688, "Survey Edition", this);
        // When Surveys was not empty, loadSurveys is skipped, so this is where those surveys get
        // their EDITION link before their loaders run.
        C3_SURVEYS.EDITION = this;
        MainFrm.DTTObj.AddAssignNewValue("36E4B3F6-5CAB-4B6A-A47F-6FBAFA970AFA", "F81E917B-5F06-41FB-8ABE-7FB1E6340033", C3_SURVEYS.EDITION);
        MainFrm.DTTObj.AddSubProc("2A37AA8C-94D3-4145-92C9-BEA54233E43A", "s.load Recipient", "");
        C3_SURVEYS.loadRecipient();
        MainFrm.DTTObj.AddSubProc("34B8AC43-6ECC-41C2-AC21-51BCB80C5627", "s.recompute Related QApp Data", "");
        C3_SURVEYS.recomputeRelatedQAppData();
      }
      MainFrm.DTTObj.EndForEach("5E2E8FFF-56B5-44F9-97C8-F11C40C5A9E9", "FOR EACH Surveys ROW", "", DTT_C3);
      MainFrm.DTTObj.ExitProc("DE8C99D0-79E1-452F-AC93-7A2374182EA7", "Update Qapp Data For Each Survey", "", 3, "Survey Edition");
      return 0;
    }
    catch (Exception _e) 
    {
      MainFrm.DTTObj.AddException("DE8C99D0-79E1-452F-AC93-7A2374182EA7", "Update Qapp Data For Each Survey", "", _e);
      MainFrm.ErrObj.ProcError("SurveyEdition", "UpdateQappDataForEachSurvey", _e);
      MainFrm.DTTObj.ExitProc("DE8C99D0-79E1-452F-AC93-7A2374182EA7", "Update Qapp Data For Each Survey", "", 3, "Survey Edition");
    }
    return -1;
  }

  // Average result of the submitted surveys; null when there is no survey
  public IDVariant getAverage()
  {
    // Averages the RESULT of submitted surveys in the loaded Surveys collection, with no query.
    // Answers an empty IDVariant when the collection is empty, and a typed 0 when it holds surveys
    // but none submitted.
    int TransCount;
    int ReturnStatus;
    StringBuffer SQL = new StringBuffer();
    TransCount = 0;
    ReturnStatus = 0;
    try
    {
      if (!MainFrm.DTTObj.EnterProc("AFACC45B-2E51-429E-8751-56C20F1B6ECE", "get Average", "", 2, "Survey Edition"))
        return new IDVariant();
      IDVariant v_AVERAGE;
      v_AVERAGE = null;
      MainFrm.DTTObj.AddAssign("E29FDA5E-DB8E-4DD1-937A-0669CDE7C078", "average := null", "", v_AVERAGE);
      v_AVERAGE = new IDVariant();
      MainFrm.DTTObj.AddAssignNewValue("E29FDA5E-DB8E-4DD1-937A-0669CDE7C078", "9D77009E-AE43-4802-A7A6-FF4C82B996CF", v_AVERAGE);
      IDVariant v_COUNT;
      v_COUNT = new IDVariant(0, 1);
      MainFrm.DTTObj.AddAssign("13D2EEC3-1B11-49EC-8F44-9893069A8711", "count := 0", "", v_COUNT);
      MainFrm.DTTObj.AddAssignNewValue("13D2EEC3-1B11-49EC-8F44-9893069A8711", "0C4B8541-3A8A-4BD5-9AE0-3743B7D6A54D", v_COUNT);
      MainFrm.DTTObj.AddIf("E01E3D80-FCDA-4ED5-97D0-9E3DE3289863", "IF Surveys.Count () > 0", "");
      if (SURVEYS  != null) MainFrm.DTTObj.AddToken("E01E3D80-FCDA-4ED5-97D0-9E3DE3289863", "73C17040-D70D-4EC4-86BD-163468667206", 1376256, "Surveys.Count ()", new IDVariant(SURVEYS.Count()));
      // Only the in-memory collection is consulted, so surveys not loaded yet are not part of the
      // average.
      if (new IDVariant(SURVEYS.Count()).compareTo(new IDVariant(0L), true) > 0)
      {
        MainFrm.DTTObj.EnterIf("E01E3D80-FCDA-4ED5-97D0-9E3DE3289863", "IF Surveys.Count () > 0", "");
        MainFrm.DTTObj.AddAssign("40A5237D-0BEF-49A2-B663-DE010799CA27", "average := C0", "", v_AVERAGE);
        // The sum restarts from a typed 0, which is also the value returned when no survey in the
        // collection is submitted.
        v_AVERAGE = new IDVariant(0, 2);
        MainFrm.DTTObj.AddAssignNewValue("40A5237D-0BEF-49A2-B663-DE010799CA27", "9D77009E-AE43-4802-A7A6-FF4C82B996CF", v_AVERAGE);
        int DTT_C3 = 0;
        MainFrm.DTTObj.AddForEach("63B10939-E880-49BE-84DA-F49564678B29", "FOR EACH Surveys ROW", "");
        for (ListIterator L3 = SURVEYS.GetLoopCollection().listIterator(); L3.hasNext();)
        {
          Survey C3_SURVEYS = (Survey)(L3.next());
          DTT_C3++;
          if (!MainFrm.DTTObj.CheckLoop("63B10939-E880-49BE-84DA-F49564678B29", DTT_C3))
            break;
          MainFrm.DTTObj.AddIf("816BF3A1-4E47-4338-A179-95BDB43FB6D6", "IF Survey s.Submitted", "");
          if (C3_SURVEYS  != null) MainFrm.DTTObj.AddToken("816BF3A1-4E47-4338-A179-95BDB43FB6D6", "34A67AE4-FAFD-4BFD-AA2C-4850E8AB823F", 1376256, "Survey s.Submitted", C3_SURVEYS.getSUBMITTED().booleanValue());
          // getSUBMITTED on the loaded survey decides which surveys count, rather than the
          // SURVEYSUBMIT test the queries use.
          if (C3_SURVEYS.getSUBMITTED().booleanValue())
          {
            MainFrm.DTTObj.EnterIf("816BF3A1-4E47-4338-A179-95BDB43FB6D6", "IF Survey s.Submitted", "");
            IDVariant v_CURRENTVALUE;
            v_CURRENTVALUE = null;
            MainFrm.DTTObj.AddAssign("DC1976D2-E679-476D-B559-81F490DA631A", "current Value := Survey s.Result", "", v_CURRENTVALUE);
            if (C3_SURVEYS  != null) MainFrm.DTTObj.AddToken("DC1976D2-E679-476D-B559-81F490DA631A", "34A67AE4-FAFD-4BFD-AA2C-4850E8AB823F", 1376256, "Survey s.Result", C3_SURVEYS.getRESULT());
            // Each submitted result is converted to type 2 before being summed; unsubmitted
            // surveys add nothing and are not counted.
            v_CURRENTVALUE = new IDVariant(C3_SURVEYS.getRESULT(), 2);
            MainFrm.DTTObj.AddAssignNewValue("DC1976D2-E679-476D-B559-81F490DA631A", "5B0858F8-B01B-447D-90C2-6E8CE1333960", v_CURRENTVALUE);
            MainFrm.DTTObj.AddAssign("0600BFF5-ACC8-46A7-BFDA-BEB557353B05", "average := average + current Value", "", v_AVERAGE);
            MainFrm.DTTObj.AddToken("0600BFF5-ACC8-46A7-BFDA-BEB557353B05", "9D77009E-AE43-4802-A7A6-FF4C82B996CF", 1376256, "average", v_AVERAGE);
            MainFrm.DTTObj.AddToken("0600BFF5-ACC8-46A7-BFDA-BEB557353B05", "5B0858F8-B01B-447D-90C2-6E8CE1333960", 1376256, "current Value", v_CURRENTVALUE);
            v_AVERAGE = IDL.Add(v_AVERAGE, v_CURRENTVALUE);
            MainFrm.DTTObj.AddAssignNewValue("0600BFF5-ACC8-46A7-BFDA-BEB557353B05", "9D77009E-AE43-4802-A7A6-FF4C82B996CF", v_AVERAGE);
            // count only submitted surveys
            MainFrm.DTTObj.AddAssign("839D8F28-BDE1-4AF1-8554-471EB5D51091", "count := count + 1", "", v_COUNT);
            MainFrm.DTTObj.AddToken("839D8F28-BDE1-4AF1-8554-471EB5D51091", "0C4B8541-3A8A-4BD5-9AE0-3743B7D6A54D", 1376256, "count", v_COUNT);
            v_COUNT = IDL.Add(v_COUNT, new IDVariant(1L));
            MainFrm.DTTObj.AddAssignNewValue("839D8F28-BDE1-4AF1-8554-471EB5D51091", "0C4B8541-3A8A-4BD5-9AE0-3743B7D6A54D", v_COUNT);
          }
          MainFrm.DTTObj.EndIfBlk("816BF3A1-4E47-4338-A179-95BDB43FB6D6");
        }
        MainFrm.DTTObj.EndForEach("63B10939-E880-49BE-84DA-F49564678B29", "FOR EACH Surveys ROW", "", DTT_C3);
        MainFrm.DTTObj.AddIf("9FC35450-B547-429E-9396-F2EB98497F53", "IF count > 0", "");
        MainFrm.DTTObj.AddToken("9FC35450-B547-429E-9396-F2EB98497F53", "0C4B8541-3A8A-4BD5-9AE0-3743B7D6A54D", 1376256, "count", v_COUNT);
        // Example: submitted results 6 and 8 plus one unsubmitted survey give a sum of 14 and a
        // count of 2, so the average is 7.
        if (v_COUNT.compareTo(new IDVariant(0L), true) > 0)
        {
          MainFrm.DTTObj.EnterIf("9FC35450-B547-429E-9396-F2EB98497F53", "IF count > 0", "");
          MainFrm.DTTObj.AddAssign("E2979A3F-FBFC-442B-BE75-1C3C8B2F52E9", "average := average / count", "", v_AVERAGE);
          MainFrm.DTTObj.AddToken("E2979A3F-FBFC-442B-BE75-1C3C8B2F52E9", "9D77009E-AE43-4802-A7A6-FF4C82B996CF", 1376256, "average", v_AVERAGE);
          MainFrm.DTTObj.AddToken("E2979A3F-FBFC-442B-BE75-1C3C8B2F52E9", "0C4B8541-3A8A-4BD5-9AE0-3743B7D6A54D", 1376256, "count", v_COUNT);
          v_AVERAGE = IDL.Div(v_AVERAGE, v_COUNT);
          MainFrm.DTTObj.AddAssignNewValue("E2979A3F-FBFC-442B-BE75-1C3C8B2F52E9", "9D77009E-AE43-4802-A7A6-FF4C82B996CF", v_AVERAGE);
        }
        MainFrm.DTTObj.EndIfBlk("9FC35450-B547-429E-9396-F2EB98497F53");
      }
      MainFrm.DTTObj.EndIfBlk("E01E3D80-FCDA-4ED5-97D0-9E3DE3289863");
      MainFrm.DTTObj.AddReturn("A858D7AD-95EF-4C66-81D9-EC6710442EB7", "RETURN average", "", v_AVERAGE);
      MainFrm.DTTObj.ExitProc("AFACC45B-2E51-429E-8751-56C20F1B6ECE", "get Average", "Describe what this procedure is used for", 2, "Survey Edition");
      return v_AVERAGE;
    }
    catch (Exception _e) 
    {
      MainFrm.DTTObj.AddException("AFACC45B-2E51-429E-8751-56C20F1B6ECE", "get Average", "", _e);
      MainFrm.ErrObj.ProcError("SurveyEdition", "getAverage", _e);
      MainFrm.DTTObj.ExitProc("AFACC45B-2E51-429E-8751-56C20F1B6ECE", "get Average", "", 2, "Survey Edition");
    }
    // Reached after an exception; the empty IDVariant matches the value for an empty collection.
    return new IDVariant();
  }


/**
	Get the data from the database and return the Array for the pivot table.
**/
public IDArray computeInfoForChart()
{
		// Builds a flat array of answer records: for each template question, in sequence order, a
		// type-specific question object supplies its records, and each record gets a text answer,
		// the question ID and a recipient description before it is stored from position 1 on.
		// Returns null on early exit or exception.
		StringBuffer SQL = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;
		try
	{
		TransCount = 0;
	    if (! MainFrm.DTTObj.EnterProc("37D36B10-42CB-4D24-8FF9-97FF420012BE", "compute Info For Chart", "", 2, "Survey Edition")) { return null; }
			// Add Assign for resulting Array For Pivot
			IDArray v_RESARRFORPIV = null;
			
			MainFrm.DTTObj.AddAssign("C806304D-9446-4A63-96A0-69CE6A2C2F47", "resulting Array For Pivot := new ()", "", v_RESARRFORPIV);
			
			v_RESARRFORPIV = new IDArray();
			
			MainFrm.DTTObj.AddAssignNewValue("C806304D-9446-4A63-96A0-69CE6A2C2F47", "218224CF-9061-4871-B329-906CD36B0EFA", v_RESARRFORPIV);
			
			// Add Assign for current Survey Edition
			IDVariant v_CURRSURVEDIT = null;
			
			MainFrm.DTTObj.AddAssign("72CCF387-1C48-470E-AAA7-ABAD27E094E2", "current Survey Edition := ID", "", v_CURRSURVEDIT);
			
			MainFrm.DTTObj.AddToken("72CCF387-1C48-470E-AAA7-ABAD27E094E2", "15C7A99C-7A6E-4119-961C-2F76E05AD378", 1376256, "ID", new IDVariant(getID()));
			
			// A separate variant holding the edition ID, passed to every question's
			// computeInfoForChart call below.
			v_CURRSURVEDIT = new IDVariant(getID());
			
			MainFrm.DTTObj.AddAssignNewValue("72CCF387-1C48-470E-AAA7-ABAD27E094E2", "02093020-F376-44D0-AD66-21EC11B5A617", v_CURRSURVEDIT);
			
			// Add Assign for v Question ID
			IDVariant v_VQUESTIONID = new IDVariant(0, 5);
			
			MainFrm.DTTObj.AddAssign("12B7B392-0B7C-42B2-9A90-5E98ACD3128F", "v Question ID := \"\"", "", v_VQUESTIONID);
			
			MainFrm.DTTObj.AddAssignNewValue("12B7B392-0B7C-42B2-9A90-5E98ACD3128F", "B7831218-93D2-4FD9-B8A8-C98284EEC723", v_VQUESTIONID);
			
			// Add Assign for v Question Questiontype
			IDVariant v_VQUESTIQUEST = new IDVariant(0, 1);
			
			MainFrm.DTTObj.AddAssign("A62440CB-AE7D-40C5-8A9B-BBAA2F703722", "v Question Questiontype := 0", "", v_VQUESTIQUEST);
			
			MainFrm.DTTObj.AddAssignNewValue("A62440CB-AE7D-40C5-8A9B-BBAA2F703722", "601BD3F5-8F73-4C94-9CBF-A5997A1B2CA4", v_VQUESTIQUEST);
			
			// Add Assign for counter
			IDVariant v_COUNTER = null;
			
			MainFrm.DTTObj.AddAssign("44ECFE04-4E61-4386-AFB3-983FEC14868A", "counter := C1", "", v_COUNTER);
			
			// counter is the next free position in the result, starting at 1 and shared by all
			// questions, so records are numbered in one run.
			v_COUNTER = new IDVariant(1L);
			
			MainFrm.DTTObj.AddAssignNewValue("44ECFE04-4E61-4386-AFB3-983FEC14868A", "A7EE13DE-4E46-4871-ACAC-7D78E287A8D1", v_COUNTER);
			
			// Add For Each for Questions
			int DTT_C2 = 0;
			
			MainFrm.DTTObj.AddForEach("E419CEC0-5B93-4BB0-95A0-C7079D495B1E", "FOR EACH Questions ROW", "");
			
			SQL = new StringBuffer();
			
			SQL.append("select ");
			SQL.append("  A.QUESTIONID as QUESTIONID, ");
			SQL.append("  A.QUESTIQUEST1 as QUESTIQUESTI ");
			SQL.append("from ");
			SQL.append("  QSU_QUESTIONS A, ");
			SQL.append("  QSU_TEMPLATES B ");
			SQL.append("where B.SURVEYTEMPID = A.QUESTSURVEID ");
			// Questions are read with a query on the template ID rather than from
			// TEMPLATE.QUESTIONS, ordered by QUESTISEQUEN so the array follows the question
			// sequence.
			SQL.append("and   (" + IDL.CSql(getSURVEYTEMPID(), 0, MainFrm.CustomQualibusObject.DBO()) + " = B.SURVEYTEMPID) ");
			SQL.append("order by ");
			SQL.append("  A.QUESTISEQUEN ");
			
			MainFrm.DTTObj.AddToken("E419CEC0-5B93-4BB0-95A0-C7079D495B1E", "E419CEC0-5B93-4BB0-95A0-C7079D495B1E", 0, "SQL", SQL.toString());
			
			IDCachedRowSet C2 = MainFrm.CustomQualibusObject.DBO().OpenRS(SQL);
			if (! C2.EOF()) { C2.MoveNext(); }
			MainFrm.DTTObj.EndQuery("E419CEC0-5B93-4BB0-95A0-C7079D495B1E");
			MainFrm.DTTObj.AddDBDataSource(C2, SQL);
			// Rows are read until EOF; a false answer from CheckLoop ends the loop earlier.
			while (! C2.EOF())
			{
				DTT_C2++;
				if (! MainFrm.DTTObj.CheckLoop("E419CEC0-5B93-4BB0-95A0-C7079D495B1E", DTT_C2)) { break; }
				
				// Add Assign for current Question Info
				IDArray v_CURRQUESINFO = null;
				
				MainFrm.DTTObj.AddAssign("6ACC1597-EBF2-4D3B-B3E8-C5EFDFF8863F", "current Question Info := new ()", "", v_CURRQUESINFO);
				
				v_CURRQUESINFO = new IDArray();
				
				MainFrm.DTTObj.AddAssignNewValue("6ACC1597-EBF2-4D3B-B3E8-C5EFDFF8863F", "046F3C7C-4EA9-4650-B6E9-1C4C2FC5AAEB", v_CURRQUESINFO);
				
				// Add Switch for Question Questiontype
				MainFrm.DTTObj.AddSwitch("080060B5-7054-4440-969A-D43A4F60AB6B", "SWITCH (Question Questiontype)", "");
				MainFrm.DTTObj.AddToken("080060B5-7054-4440-969A-D43A4F60AB6B", "1936E0D4-64FB-4C51-AD14-E8D39EBF61F2", 1376256, "Question Questiontype", C2.Get("QUESTIQUESTI"));
				
				// Type codes 1 to 4 each pick a question class; any other code leaves the empty
				// array created above, so that question adds no records.
				switch (C2.Get("QUESTIQUESTI").intValue())
				{
				// CASE CASELLA DI TESTO
				case 1:
					MainFrm.DTTObj.EnterSwitch("E6FBA07E-7222-4999-ABA9-D45A3CDA0D25", "CASE casella di testo:", "");
					
					// Add Assign for mca
					TextQuestion v_TEXTQUESTION = null;
					
					MainFrm.DTTObj.AddAssign("0E9906B2-D4DE-445A-8C87-69657CDEEDCC", "mca := new ()", "", v_TEXTQUESTION);
					
					// Each case builds its question with this edition's main frame, sets the ID
					// from the row and loads it before asking for its records.
					v_TEXTQUESTION = new TextQuestion(MainFrm, IMDB);
					
					MainFrm.DTTObj.AddAssignNewValue("0E9906B2-D4DE-445A-8C87-69657CDEEDCC", "232C717C-8F12-47CF-B39D-1591C58863BF", v_TEXTQUESTION);
					
					// Add Assign for mca ID
					MainFrm.DTTObj.AddAssign("BD90B741-5BE5-425A-8023-5469909D0F51", "mca.ID := Question ID", "", v_TEXTQUESTION.getID());
					
					MainFrm.DTTObj.AddToken("BD90B741-5BE5-425A-8023-5469909D0F51", "D833C35D-28B7-46F3-8CBF-0F1113488AC8", 1376256, "Question ID", new IDVariant(C2.Get("QUESTIONID")));
					
					v_TEXTQUESTION.setID(new IDVariant(C2.Get("QUESTIONID")));
					
					MainFrm.DTTObj.AddAssignNewValue("BD90B741-5BE5-425A-8023-5469909D0F51", "232C717C-8F12-47CF-B39D-1591C58863BF", v_TEXTQUESTION.getID());
					
					// Add Sub-Procedure for mca.Load From DB
					MainFrm.DTTObj.AddSubProc("A449A47E-DBE9-4AF8-A689-49DCDF6A768C", "mca.Load From DB", "");
					
					v_TEXTQUESTION.LoadFromDB(); 
					
					// Add Assign for current Question Info
					MainFrm.DTTObj.AddAssign("F90282E6-E8E6-4B90-B980-A75DCFA0D702", "current Question Info := mca.compute Info For Chart (current Survey Edition)", "", v_CURRQUESINFO);
					
					MainFrm.DTTObj.AddToken("F90282E6-E8E6-4B90-B980-A75DCFA0D702", "02093020-F376-44D0-AD66-21EC11B5A617", 1376256, "current Survey Edition", v_CURRSURVEDIT);
					
					// All four question classes answer an IDArray whose entries the loop below
					// reads as IDMap records.
					v_CURRQUESINFO = v_TEXTQUESTION.computeInfoForChart(v_CURRSURVEDIT); 
					
					MainFrm.DTTObj.AddAssignNewValue("F90282E6-E8E6-4B90-B980-A75DCFA0D702", "046F3C7C-4EA9-4650-B6E9-1C4C2FC5AAEB", v_CURRQUESINFO);
					
					break;
					
				// CASE SCELTA MULTIPLA
				case 2:
					MainFrm.DTTObj.EnterSwitch("73FEB406-188C-4825-B2E2-67E0892727AB", "CASE scelta multipla:", "");
					
					// Add Assign for mca
					MultipleChoiceQuestion v_MULTCHOIQUEST = null;
					
					MainFrm.DTTObj.AddAssign("A742CB22-15F2-4CDF-92AC-DCC62C9D40CB", "mca := new ()", "", v_MULTCHOIQUEST);
					
					v_MULTCHOIQUEST = new MultipleChoiceQuestion(MainFrm, IMDB);
					
					MainFrm.DTTObj.AddAssignNewValue("A742CB22-15F2-4CDF-92AC-DCC62C9D40CB", "9B24885D-7D2B-48FD-A8D3-D94D61174D88", v_MULTCHOIQUEST);
					
					// Add Assign for mca ID
					MainFrm.DTTObj.AddAssign("3F74ECE8-633C-457E-8043-AD071DCA13B6", "mca.ID := Question ID", "", v_MULTCHOIQUEST.getID());
					
					MainFrm.DTTObj.AddToken("3F74ECE8-633C-457E-8043-AD071DCA13B6", "D833C35D-28B7-46F3-8CBF-0F1113488AC8", 1376256, "Question ID", new IDVariant(C2.Get("QUESTIONID")));
					
					v_MULTCHOIQUEST.setID(new IDVariant(C2.Get("QUESTIONID")));
					
					MainFrm.DTTObj.AddAssignNewValue("3F74ECE8-633C-457E-8043-AD071DCA13B6", "9B24885D-7D2B-48FD-A8D3-D94D61174D88", v_MULTCHOIQUEST.getID());
					
					// Add Sub-Procedure for mca.Load From DB
					MainFrm.DTTObj.AddSubProc("2C88C2FF-8ADA-4B39-8521-2F35F66B73D3", "mca.Load From DB", "");
					
					v_MULTCHOIQUEST.LoadFromDB(); 
					
					// Add Assign for current Question Info
					MainFrm.DTTObj.AddAssign("E130114A-9E85-4F8D-B5F0-450F9A2F3C54", "current Question Info := mca.compute Info For Chart (current Survey Edition)", "", v_CURRQUESINFO);
					
					MainFrm.DTTObj.AddToken("E130114A-9E85-4F8D-B5F0-450F9A2F3C54", "02093020-F376-44D0-AD66-21EC11B5A617", 1376256, "current Survey Edition", v_CURRSURVEDIT);
					
					v_CURRQUESINFO = v_MULTCHOIQUEST.computeInfoForChart(v_CURRSURVEDIT); 
					
					MainFrm.DTTObj.AddAssignNewValue("E130114A-9E85-4F8D-B5F0-450F9A2F3C54", "046F3C7C-4EA9-4650-B6E9-1C4C2FC5AAEB", v_CURRQUESINFO);
					
					break;
					
				// CASE DATA
				case 3:
					MainFrm.DTTObj.EnterSwitch("62517E18-061E-47C2-B56A-CEBAE5857152", "CASE data:", "");
					
					// Add Assign for mca
					DateQuestion v_DATEQUESTION = null;
					
					MainFrm.DTTObj.AddAssign("300030DD-6DF1-44E5-A181-88AB1F80D816", "mca := new ()", "", v_DATEQUESTION);
					
					v_DATEQUESTION = new DateQuestion(MainFrm, IMDB);
					
					MainFrm.DTTObj.AddAssignNewValue("300030DD-6DF1-44E5-A181-88AB1F80D816", "4149BDE0-4262-431E-88F8-6A838D1FB9E8", v_DATEQUESTION);
					
					// Add Assign for mca ID
					MainFrm.DTTObj.AddAssign("91577712-34ED-47E1-B778-7FED3DFB3208", "mca.ID := Question ID", "", v_DATEQUESTION.getID());
					
					MainFrm.DTTObj.AddToken("91577712-34ED-47E1-B778-7FED3DFB3208", "D833C35D-28B7-46F3-8CBF-0F1113488AC8", 1376256, "Question ID", new IDVariant(C2.Get("QUESTIONID")));
					
					v_DATEQUESTION.setID(new IDVariant(C2.Get("QUESTIONID")));
					
					MainFrm.DTTObj.AddAssignNewValue("91577712-34ED-47E1-B778-7FED3DFB3208", "4149BDE0-4262-431E-88F8-6A838D1FB9E8", v_DATEQUESTION.getID());
					
					// Add Sub-Procedure for mca.Load From DB
					MainFrm.DTTObj.AddSubProc("BA2C395D-8CD2-4C17-9289-C517335C2C26", "mca.Load From DB", "");
					
					v_DATEQUESTION.LoadFromDB(); 
					
					// Add Assign for current Question Info
					MainFrm.DTTObj.AddAssign("A2A14AB0-9DE1-4003-8E65-E47B095B364D", "current Question Info := mca.compute Info For Chart (current Survey Edition)", "", v_CURRQUESINFO);
					
					MainFrm.DTTObj.AddToken("A2A14AB0-9DE1-4003-8E65-E47B095B364D", "02093020-F376-44D0-AD66-21EC11B5A617", 1376256, "current Survey Edition", v_CURRSURVEDIT);
					
					v_CURRQUESINFO = v_DATEQUESTION.computeInfoForChart(v_CURRSURVEDIT); 
					
					MainFrm.DTTObj.AddAssignNewValue("A2A14AB0-9DE1-4003-8E65-E47B095B364D", "046F3C7C-4EA9-4650-B6E9-1C4C2FC5AAEB", v_CURRQUESINFO);
					
					break;
					
				// CASE NUMERO INTERO
				case 4:
					MainFrm.DTTObj.EnterSwitch("3940701E-7DD4-429A-8C4F-5176A1DB2982", "CASE numero intero:", "");
					
					// Add Assign for mca
					IntegerQuestion v_INTEGQUESTION = null;
					
					MainFrm.DTTObj.AddAssign("45FF3F06-C560-431A-82C4-8D3DE15E5F50", "mca := new ()", "", v_INTEGQUESTION);
					
					v_INTEGQUESTION = new IntegerQuestion(MainFrm, IMDB);
					
					MainFrm.DTTObj.AddAssignNewValue("45FF3F06-C560-431A-82C4-8D3DE15E5F50", "B4B020A1-CA7C-408D-8AB6-54486D28055D", v_INTEGQUESTION);
					
					// Add Assign for mca ID
					MainFrm.DTTObj.AddAssign("8B082D4C-182D-4E97-BFB9-FF7645048ED2", "mca.ID := Question ID", "", v_INTEGQUESTION.getID());
					
					MainFrm.DTTObj.AddToken("8B082D4C-182D-4E97-BFB9-FF7645048ED2", "D833C35D-28B7-46F3-8CBF-0F1113488AC8", 1376256, "Question ID", new IDVariant(C2.Get("QUESTIONID")));
					
					v_INTEGQUESTION.setID(new IDVariant(C2.Get("QUESTIONID")));
					
					MainFrm.DTTObj.AddAssignNewValue("8B082D4C-182D-4E97-BFB9-FF7645048ED2", "B4B020A1-CA7C-408D-8AB6-54486D28055D", v_INTEGQUESTION.getID());
					
					// Add Sub-Procedure for mca.Load From DB
					MainFrm.DTTObj.AddSubProc("6BCC610F-58AE-4D0D-885A-29BAB18B4304", "mca.Load From DB", "");
					
					v_INTEGQUESTION.LoadFromDB(); 
					
					// Add Assign for current Question Info
					MainFrm.DTTObj.AddAssign("9E2009FB-35FD-49A8-B6F7-768938799E5C", "current Question Info := mca.compute Info For Chart (current Survey Edition)", "", v_CURRQUESINFO);
					
					MainFrm.DTTObj.AddToken("9E2009FB-35FD-49A8-B6F7-768938799E5C", "02093020-F376-44D0-AD66-21EC11B5A617", 1376256, "current Survey Edition", v_CURRSURVEDIT);
					
					v_CURRQUESINFO = v_INTEGQUESTION.computeInfoForChart(v_CURRSURVEDIT); 
					
					MainFrm.DTTObj.AddAssignNewValue("9E2009FB-35FD-49A8-B6F7-768938799E5C", "046F3C7C-4EA9-4650-B6E9-1C4C2FC5AAEB", v_CURRQUESINFO);
					
					break;
					
				default:
					
					break;
				}
				MainFrm.DTTObj.EndSwitchBlk("080060B5-7054-4440-969A-D43A4F60AB6B");
				
				// Add For I for current Question Info.Length ()
				int DTT_C8 = 0;
				
				MainFrm.DTTObj.AddForI("B13EBD20-9070-4C1D-8422-65C314DCA2B6", "FOR (i := 0; i < current Question Info.Length (); i := i + 1)", "");
				
				// The inner index starts at 0 for reading a question's records, while counter
				// keeps numbering the result, so a first question with 3 records fills positions 1
				// to 3 and a second with 2 fills 4 and 5.
				IDVariant I = new IDVariant(0, 1);
				
				for (I = computeInfoForChart_FI8_f1(I); computeInfoForChart_FI8_f2(I, v_CURRQUESINFO); I = computeInfoForChart_FI8_f3(I))
				{
					DTT_C8++;
					if (! MainFrm.DTTObj.CheckLoop("B13EBD20-9070-4C1D-8422-65C314DCA2B6", DTT_C8)) { break; }
					
					// Add Assign for data
					IDMap v_DATA = null;
					
					MainFrm.DTTObj.AddAssign("7347077E-E3EE-40BA-B4DC-96ADC9A1F90A", "data := current Question Info.Get Object (i)", "", v_DATA);
					
					MainFrm.DTTObj.AddToken("7347077E-E3EE-40BA-B4DC-96ADC9A1F90A", "4F5251C2-C399-4FAC-87C6-0DFAD37C9691", 1376256, "i", I);
					
					// Each record is cast to IDMap; the keys Answer, questionID, surveyID and
					// recipient read and written below make up one pivot record.
					v_DATA = (IDMap)(v_CURRQUESINFO.get_Object(I));
					
					MainFrm.DTTObj.AddAssignNewValue("7347077E-E3EE-40BA-B4DC-96ADC9A1F90A", "5662805D-EC77-4DBC-8F9E-62A2F3539CE0", v_DATA);
					
					// Add Assign for converted Answer
					IDVariant v_CONVERANSWER = null;
					
					MainFrm.DTTObj.AddAssign("D9453FBD-5B3A-4269-BC02-CD73EC643656", "converted Answer := To String (data.Get Value (\"Answer\"))", "convert the answer", v_CONVERANSWER);
					
					if (v_DATA != null) { MainFrm.DTTObj.AddToken("D9453FBD-5B3A-4269-BC02-CD73EC643656", "5662805D-EC77-4DBC-8F9E-62A2F3539CE0", 1376256, "data.Get Value (\"Answer\")", v_DATA.get_Value(new IDVariant("Answer"))); }
					
					// The answer is turned into a string and written back under the same key, so
					// every question type gives text in the pivot.
					v_CONVERANSWER = IDL.ToString(v_DATA.get_Value(new IDVariant("Answer")));
					
					MainFrm.DTTObj.AddAssignNewValue("D9453FBD-5B3A-4269-BC02-CD73EC643656", "3A12C7A0-0A85-46CF-AB28-042EB49F8C5A", v_CONVERANSWER);
					
					// Add Sub-Procedure for data.Set Value
					MainFrm.DTTObj.AddSubProc("FADD7447-75E0-4906-AD38-4431FB4BF17C", "data.Set Value", "");
					
					MainFrm.DTTObj.AddParameter("FADD7447-75E0-4906-AD38-4431FB4BF17C", "6690883D-256C-4A81-B83A-9A95A1DE4AE7", "Key", new IDVariant("Answer"));
					MainFrm.DTTObj.AddParameter("FADD7447-75E0-4906-AD38-4431FB4BF17C", "49C0D727-3C0A-4386-8D56-902F3AD02ACF", "Value", v_CONVERANSWER);
					
					v_DATA.set_Value(new IDVariant("Answer"), v_CONVERANSWER);
					
					
					// Add Sub-Procedure for data.Set Value
					MainFrm.DTTObj.AddSubProc("B78CDB46-3314-4F32-892A-EE5D220BD0FA", "data.Set Value", "");
					
					MainFrm.DTTObj.AddParameter("B78CDB46-3314-4F32-892A-EE5D220BD0FA", "9038F7C2-65A8-4FF1-9881-5B346DD9991A", "Key", new IDVariant("questionID"));
					MainFrm.DTTObj.AddParameter("B78CDB46-3314-4F32-892A-EE5D220BD0FA", "E2C2960B-E77F-4225-BF84-4DD103487D97", "Value", C2.Get("QUESTIONID"));
					
					// The question ID comes from the outer row, so every record of one question
					// carries the same ID.
					v_DATA.set_Value(new IDVariant("questionID"), C2.Get("QUESTIONID"));
					
					IDVariant v_SURVEYID = null;
					
					MainFrm.DTTObj.AddAssign("0815AD4F-A312-428A-BA31-6D8A903125C3", "survey ID := data.Get Value (\"surveyID\")", "", v_SURVEYID);
					if (v_DATA != null) { MainFrm.DTTObj.AddToken("0815AD4F-A312-428A-BA31-6D8A903125C3", "5662805D-EC77-4DBC-8F9E-62A2F3539CE0", 1376256, "data.Get Value (\"surveyID\")", v_DATA.get_Value(new IDVariant("surveyID"))); }
					
					v_SURVEYID = v_DATA.get_Value(new IDVariant("surveyID"));
					MainFrm.DTTObj.AddAssignNewValue("0815AD4F-A312-428A-BA31-6D8A903125C3", "AFC3FC57-2BFD-401D-B4C4-594B4FFF401E", v_SURVEYID);
					
					// Add Assign for v Survey Recipient ID
					IDVariant v_VSURVERECIID = new IDVariant(0, 5);
					
					MainFrm.DTTObj.AddAssign("A0C1EBD2-21A6-4636-9262-A6B872D2DAD0", "v Survey Recipient ID := \"\"", "", v_VSURVERECIID);
					
					MainFrm.DTTObj.AddAssignNewValue("A0C1EBD2-21A6-4636-9262-A6B872D2DAD0", "F18FE421-DEB5-43ED-8504-BD75523BBBE5", v_VSURVERECIID);
					
					
					SQL = new StringBuffer();
					
					SQL.append("select ");
					SQL.append("  A.SURVERECIPID as SURVERECIPID ");
					SQL.append("from ");
					SQL.append("  QSU_SURVEYS A ");
					// The recipient ID is looked up per record by the record's surveyID; with no
					// matching row it stays an empty string.
					SQL.append("where (A.SURVEYID = " + IDL.CSql(v_SURVEYID, 0, MainFrm.CustomQualibusObject.DBO()) + ") ");
					MainFrm.DTTObj.AddQuery("3FCCDB85-AA1B-48D6-B9B3-F61E506DBD6D", "Custom Qualibus (Custom Qualibus): Select into variables", "", 1280, SQL.toString());
					IDCachedRowSet QV = MainFrm.CustomQualibusObject.DBO().OpenRS(SQL);
					if (! QV.EOF()) { QV.MoveNext(); }
					MainFrm.DTTObj.EndQuery("3FCCDB85-AA1B-48D6-B9B3-F61E506DBD6D");
					MainFrm.DTTObj.AddDBDataSource(QV, SQL);
					
					if (! QV.EOF())
					{
						v_VSURVERECIID = QV.Get("SURVERECIPID", 5);
						MainFrm.DTTObj.AddToken("3FCCDB85-AA1B-48D6-B9B3-F61E506DBD6D", "F18FE421-DEB5-43ED-8504-BD75523BBBE5", 1376256, "v Survey Recipient ID", v_VSURVERECIID);
					}
					QV.Close();
					
					// Add Assign for r
					Recipient R = null;
					
					MainFrm.DTTObj.AddAssign("5385F6F3-9ABD-421E-9393-D2BC5FC1DEBF", "r := new ()", "", R);
					
					// A new Recipient is built and loaded for every record, even when several
					// records share the same recipient.
					R = new Recipient(MainFrm, IMDB);
					
					MainFrm.DTTObj.AddAssignNewValue("5385F6F3-9ABD-421E-9393-D2BC5FC1DEBF", "28BED358-C9CF-4A02-A11B-BE98B7082BDE", R);
					
					// Add Assign for r ID
					MainFrm.DTTObj.AddAssign("54620CF2-97F1-41E4-A826-D1FF1A249AAD", "r.ID := v Survey Recipient ID", "", R.getID());
					
					MainFrm.DTTObj.AddToken("54620CF2-97F1-41E4-A826-D1FF1A249AAD", "F18FE421-DEB5-43ED-8504-BD75523BBBE5", 1376256, "v Survey Recipient ID", new IDVariant(v_VSURVERECIID));
					
					R.setID(new IDVariant(v_VSURVERECIID));
					
					MainFrm.DTTObj.AddAssignNewValue("54620CF2-97F1-41E4-A826-D1FF1A249AAD", "28BED358-C9CF-4A02-A11B-BE98B7082BDE", R.getID());
					
					// Add Sub-Procedure for r.Load From DB
					try
					{
						MainFrm.DTTObj.AddSubProc("3136B943-D85E-413A-BCEE-E20EBA34D85B", "r.Load From DB", "");
						
						// Any exception from loading the recipient is swallowed, so an unknown or
						// empty recipient ID just leaves the recipient unloaded.
						R.LoadFromDB();
						
					} catch (Exception e) { }
					
					// Add If for Loaded
					MainFrm.DTTObj.AddIf("68CBA514-A6D9-471C-8687-F6C3D7D48897", "IF r.Loaded", "");
					
					if (R != null) { MainFrm.DTTObj.AddToken("68CBA514-A6D9-471C-8687-F6C3D7D48897", "28BED358-C9CF-4A02-A11B-BE98B7082BDE", 1376256, "r.Loaded", R.Loaded()); }
					
					// A loaded recipient contributes its description; otherwise the record is
					// marked ANONIMO.
					if (R.Loaded())
					{
						MainFrm.DTTObj.EnterIf("68CBA514-A6D9-471C-8687-F6C3D7D48897", "IF r.Loaded", "");
						
						// Add Sub-Procedure for r.load Additional Properties
						MainFrm.DTTObj.AddSubProc("17ED90E8-16F1-4B19-B564-73A3146C9B8A", "r.load Additional Properties", "");
						
						R.loadAdditionalProperties();
						
						
						
						// Add Sub-Procedure for data.Set Value
						MainFrm.DTTObj.AddSubProc("6B283D30-19BA-4359-9811-1E9356576034", "data.Set Value", "");
						
						MainFrm.DTTObj.AddParameter("6B283D30-19BA-4359-9811-1E9356576034", "E59956A1-B716-4D2D-B39A-9EDE640F07A8", "Key", new IDVariant("recipient"));
						MainFrm.DTTObj.AddParameter("6B283D30-19BA-4359-9811-1E9356576034", "9E243870-A264-4C62-BE4D-0DDBB0D184A3", "Value", R.getDESCRIPTION());
						
						v_DATA.set_Value(new IDVariant("recipient"), R.getDESCRIPTION());
						
					}
					else
					{
						MainFrm.DTTObj.EnterElse("D626E03E-031C-4815-B6CD-93F0A1B03289", "ELSE", "", "68CBA514-A6D9-471C-8687-F6C3D7D48897");
						
						// Add Sub-Procedure for data.Set Value
						MainFrm.DTTObj.AddSubProc("60932603-11A6-4715-9C9D-F6E2F66E65E0", "data.Set Value", "");
						
						MainFrm.DTTObj.AddParameter("60932603-11A6-4715-9C9D-F6E2F66E65E0", "6BEA10EF-B53E-43B9-B3F7-EA67102A3203", "Key", new IDVariant("recipient"));
						MainFrm.DTTObj.AddParameter("60932603-11A6-4715-9C9D-F6E2F66E65E0", "1D7C661A-0422-45CA-A0A4-799B006BAD0D", "Value", new IDVariant("ANONIMO"));
						
						v_DATA.set_Value(new IDVariant("recipient"), new IDVariant("ANONIMO"));
						
					}
					MainFrm.DTTObj.EndIfBlk("68CBA514-A6D9-471C-8687-F6C3D7D48897");
					
					// Add Sub-Procedure for resulting Array For Pivot.Set Object
					MainFrm.DTTObj.AddSubProc("3CC492E1-9170-45A2-843B-E84AB0842FC3", "resulting Array For Pivot.Set Object", "");
					
					MainFrm.DTTObj.AddParameter("3CC492E1-9170-45A2-843B-E84AB0842FC3", "0924A5CC-1863-439C-86AF-DB839090B06C", "Index", v_COUNTER);
					MainFrm.DTTObj.AddParameter("3CC492E1-9170-45A2-843B-E84AB0842FC3", "BAAF961C-A7E8-42C8-928A-03FB9E94160B", "Object", v_DATA);
					
					// The record goes in at counter, then counter moves on by one.
					v_RESARRFORPIV.set_Object(v_COUNTER, v_DATA);
					
					// Add Assign for counter
					MainFrm.DTTObj.AddAssign("3E6C02A4-1B63-4104-A0B5-C88E37AEB241", "counter := counter + 1", "", v_COUNTER);
					
					MainFrm.DTTObj.AddToken("3E6C02A4-1B63-4104-A0B5-C88E37AEB241", "A7EE13DE-4E46-4871-ACAC-7D78E287A8D1", 1376256, "counter", v_COUNTER);
					
					v_COUNTER = IDL.Add(v_COUNTER, new IDVariant(1L));
					
					MainFrm.DTTObj.AddAssignNewValue("3E6C02A4-1B63-4104-A0B5-C88E37AEB241", "A7EE13DE-4E46-4871-ACAC-7D78E287A8D1", v_COUNTER);
					
				}
				MainFrm.DTTObj.EndForI("B13EBD20-9070-4C1D-8422-65C314DCA2B6", "FOR (i := 0; i < current Question Info.Length (); i := i + 1)", "", DTT_C8);
				
				// The next question row is read only after all records of the current one are
				// stored.
				C2.MoveNext();
			}
			C2.Close();
			
			MainFrm.DTTObj.EndForEach("E419CEC0-5B93-4BB0-95A0-C7079D495B1E", "FOR EACH Questions ROW", "", DTT_C2);
			
			MainFrm.DTTObj.AddReturn("44D6CFEC-FD91-4456-AE4B-AF6D3DBA7783", "RETURN resulting Array For Pivot", "", v_RESARRFORPIV);
			
	    	MainFrm.DTTObj.ExitProc("37D36B10-42CB-4D24-8FF9-97FF420012BE", "compute Info For Chart", "Describe what this procedure is used for", 2, "Survey Edition");
			return v_RESARRFORPIV;
	} catch (Exception _e)
	{
		MainFrm.DTTObj.AddException("37D36B10-42CB-4D24-8FF9-97FF420012BE", "compute Info For Chart", "", _e);MainFrm.ErrObj.ProcError("SurveyEdition", "computeInfoForChart", _e); MainFrm.DTTObj.ExitProc("37D36B10-42CB-4D24-8FF9-97FF420012BE", "compute Info For Chart", "", 2, "Survey Edition"); return null;
	}
}

  /**
   * Condition of the inner loop: keep going while i is below the number of records.
   */
  private boolean computeInfoForChart_FI8_f2(IDVariant I, IDArray v_CURRQUESINFO)  // i < CURRQUESINFO.Size()
      throws Exception {
    MainFrm.DTTObj.AddToken("B13EBD20-9070-4C1D-8422-65C314DCA2B6", "4F5251C2-C399-4FAC-87C6-0DFAD37C9691", 1376256, "i", 
        I);
    
    return I.compareTo(new IDVariant(v_CURRQUESINFO.Size()), true) < 0;
  }
  
  /**
   * Initialiser of the inner loop; it only logs and returns the variant it receives, which the
   * caller created as 0.
   */
  private IDVariant computeInfoForChart_FI8_f1(IDVariant I)     // 0
      throws Exception {
    MainFrm.DTTObj.AddAssign("87012661-BFF7-4F97-A3CE-8C65A172833B", "i := 0", "", I);
    MainFrm.DTTObj.AddAssignNewValue("87012661-BFF7-4F97-A3CE-8C65A172833B", "4F5251C2-C399-4FAC-87C6-0DFAD37C9691", 
        I);
    
    return I;
  }
  
  /**
   * Step of the inner loop: returns a variant one larger, which the caller assigns back to I.
   */
  private IDVariant computeInfoForChart_FI8_f3(IDVariant I)     // i + 1
      throws Exception {
    MainFrm.DTTObj.AddAssign("52D84C53-F637-42DD-8FF2-5C6AD417764E", "i := i + 1", "", I);
    MainFrm.DTTObj.AddToken("52D84C53-F637-42DD-8FF2-5C6AD417764E", "4F5251C2-C399-4FAC-87C6-0DFAD37C9691", 1376256, "i", 
        I);
    
    I = IDL.Add(I, new IDVariant(1L));
    MainFrm.DTTObj.AddAssignNewValue("52D84C53-F637-42DD-8FF2-5C6AD417764E", "4F5251C2-C399-4FAC-87C6-0DFAD37C9691", 
        I);
    
    return I;
  }
  
  /**
   * Loads one edition by ID. If LoadFromDB fails, a message naming the ID is added and null is
   * returned instead of the half-loaded document; null also comes back on early exit or any other
   * exception.
   */
  public static SurveyEdition get(IDVariant ID, MyWebEntryPoint MainFrm, IMDBObj IMDB)
   {
    int TransCount = 0;
    int ReturnStatus = 0;
    try  // catch
     {
      TransCount = 0;
      if (!(MainFrm.DTTObj.EnterProc("56D177AE-46FE-4A00-A89A-C757D96CEE47", "get", "get survey edition for given ID", 
          2, "Survey Edition"))) {
        return null;}
      MainFrm.DTTObj.AddParameter("56D177AE-46FE-4A00-A89A-C757D96CEE47", "8FE683EF-BAB2-43D1-A994-C005E0ACC62C", "ID", 
          ID);
      
      SurveyEdition v_SE = null;     // new ()
      MainFrm.DTTObj.AddAssign("19D9557C-C23A-4D54-8CC5-A80D5C2953D5", "se := new ()", "", v_SE);
      v_SE = new SurveyEdition(MainFrm, IMDB);
      MainFrm.DTTObj.AddAssignNewValue("19D9557C-C23A-4D54-8CC5-A80D5C2953D5", "A57535E7-342B-4915-B5FE-1DF6E2C77E86", 
          v_SE);
      // se.ID := ID
      MainFrm.DTTObj.AddAssign("CE776B5F-B169-4124-926C-E92B68419C11", "se.ID := ID", "", v_SE.getID());
      {
        MainFrm.DTTObj.AddToken("CE776B5F-B169-4124-926C-E92B68419C11", "8FE683EF-BAB2-43D1-A994-C005E0ACC62C", 1376256, 
            "ID", new IDVariant(ID));
        
        v_SE.setID(new IDVariant(ID));
      }
      MainFrm.DTTObj.AddAssignNewValue("CE776B5F-B169-4124-926C-E92B68419C11", "A57535E7-342B-4915-B5FE-1DF6E2C77E86", 
          v_SE.getID());
      try  // catch
       {
        // se.Load From DB( Children Level: 0 )
        MainFrm.DTTObj.AddSubProc("AD79CD22-8D0B-40DB-A16F-DE13649975EE", "se.Load From DB", "");
        {
          MainFrm.DTTObj.AddParameter("AD79CD22-8D0B-40DB-A16F-DE13649975EE", "6167D502-1A62-4EA5-8970-32077142A25B", 
              "Children Level", new IDVariant(0L));
          
          v_SE.LoadFromDB(new IDVariant(0L).intValue());
        }
      } catch(Exception e3) {
        MainFrm.DTTObj.AddException("4329ED2F-0E31-4E7A-9CCE-C7A3DB2BE027", "CATCH", "", e3, true);
        
        {
          MainFrm.DTTObj.AddAssign("D9514FE8-9B0A-453F-A795-8A18132A105F", "se := null   ", "", v_SE);
          
          // A failed load only sets the result to null here, so the outer catch is not reached and
          // ExitProc below still runs.
          v_SE = null;
          MainFrm.DTTObj.AddAssignNewValue("D9514FE8-9B0A-453F-A795-8A18132A105F", "A57535E7-342B-4915-B5FE-1DF6E2C77E86", 
              v_SE);
          // Message
          {
            MainFrm.DTTObj.Add(IDL.FormatMessage(new IDVariant("Impossibile caricare l'edizione del sondaggio per l'ID specificato: |1"), 
                ID).stringValue(), new IDVariant(999L).intValue(), new IDVariant(1L).intValue());
          }
        }
      }
      MainFrm.DTTObj.AddReturn("F5571203-06AD-4D05-B377-0A5671EFD4AB", "RETURN se", "", v_SE);
      MainFrm.DTTObj.ExitProc("56D177AE-46FE-4A00-A89A-C757D96CEE47", "get", "get survey edition for given ID", 2, "Survey Edition");
      
      return v_SE;
    } catch(Exception _e) {
      MainFrm.DTTObj.AddException("56D177AE-46FE-4A00-A89A-C757D96CEE47", "get", "get survey edition for given ID", _e);
      
      // ProcError(Proc name: "get", Class name: "SurveyEdition", Exception object: _e)
      {
        MainFrm.ErrObj.ProcError("SurveyEdition", "get", _e);
      }
      MainFrm.DTTObj.ExitProc("56D177AE-46FE-4A00-A89A-C757D96CEE47", "get", "get survey edition for given ID", 2, "Survey Edition");
      
      return null;
    }
  }


/**
 * Fills replacements with one recipient key and a row of answer keys per survey in Surveys,
 * numbered from 1 in collection order, then blanks the unused keys up to number 199 so no
 * placeholder is left unfilled. Returns 0, or -1 after an exception.
 */
private int computeReplacementsForAnswers (IDMap replacements)
{

  StringBuffer SQL = new StringBuffer();
  int TransCount = 0;

  int ReturnStatus=0;
  try
   {
   TransCount = 0;
   if(!(MainFrm.DTTObj.EnterProc("6D65F6F6-C73A-486F-A36D-697F96FD77C6","compute Replacements For Answers","",3,"Survey Edition")))
    {
    return ReturnStatus;
    }
    MainFrm.DTTObj.AddParameter("6D65F6F6-C73A-486F-A36D-697F96FD77C6","1EF25F65-E2E6-4123-904A-AEDDC96A74F1","replacements",replacements);
   //* replace the placeholders for recipient & questions answers if found
    IDVariant  v_SURVEYCOUNTE=null;

MainFrm.DTTObj.AddAssign("4FFC5158-2066-40EC-B70E-82EC1C835C02","survey Counter := C1","",v_SURVEYCOUNTE);

    // survey Counter numbers the surveys from 1 and drives both the recipient key and the
    // four-digit part of every answer key.
    v_SURVEYCOUNTE=new IDVariant(1L);
MainFrm.DTTObj.AddAssignNewValue("4FFC5158-2066-40EC-B70E-82EC1C835C02","85F2CAF5-A29B-4E18-9F7E-E80C41DBC9EC",v_SURVEYCOUNTE);    //* create some custom placeholders for Recipient and Answers
int DTT_C3=0;
MainFrm.DTTObj.AddForEach("749ADD49-890F-4227-BC7D-7A2AEF01548A","FOR EACH Surveys ROW","");
    //* add values to placeholders
    ListIterator L3 = SURVEYS.GetLoopCollection().listIterator();
    // Only surveys already in Surveys are exported; nothing here loads the collection.
    while(L3.hasNext()){
    Survey C3_SURVEYS=(Survey)L3.next();

     DTT_C3++;
    if(!MainFrm.DTTObj.CheckLoop("749ADD49-890F-4227-BC7D-7A2AEF01548A",DTT_C3)) break;
    IDVariant  v_RECIPIENINFO=new IDVariant(0,5);

MainFrm.DTTObj.AddAssign("44BEBD7B-0329-4CB9-8EDF-159745696915","recipient Info := \"\"","",v_RECIPIENINFO);

MainFrm.DTTObj.AddAssignNewValue("44BEBD7B-0329-4CB9-8EDF-159745696915","7E00896E-BC6F-48E5-AE0E-5730CCEDEE71",v_RECIPIENINFO);
MainFrm.DTTObj.AddIf("BBFF81CD-729D-4518-9D2E-736C48075C7A","IF survey.Recipient ID != \"\"","");
    if(C3_SURVEYS!=null) {MainFrm.DTTObj.AddToken("BBFF81CD-729D-4518-9D2E-736C48075C7A","764D5C53-D4D6-448C-AD0D-5E21A4B39277",1376256,"survey.Recipient ID",C3_SURVEYS.getRECIPIENTID());}
    // A survey with an empty or null recipient ID gets "*Anonimo*" instead of a description.
    if(IDL.NullValue(C3_SURVEYS.getRECIPIENTID(),new IDVariant("")).compareTo(new IDVariant(""),true)!=0)
    {
MainFrm.DTTObj.EnterIf("BBFF81CD-729D-4518-9D2E-736C48075C7A","IF survey.Recipient ID != \"\"","");
MainFrm.DTTObj.AddAssign("5D81C68C-FB49-480B-905B-C7465F65C1A1","recipient Info := survey.Recipient Description","",v_RECIPIENINFO);
    if(C3_SURVEYS!=null) {MainFrm.DTTObj.AddToken("5D81C68C-FB49-480B-905B-C7465F65C1A1","764D5C53-D4D6-448C-AD0D-5E21A4B39277",1376256,"survey.Recipient Description",C3_SURVEYS.getRECIPIDESCRI());}
    v_RECIPIENINFO = C3_SURVEYS.getRECIPIDESCRI();
MainFrm.DTTObj.AddAssignNewValue("5D81C68C-FB49-480B-905B-C7465F65C1A1","7E00896E-BC6F-48E5-AE0E-5730CCEDEE71",v_RECIPIENINFO);    }
    else
    {
MainFrm.DTTObj.EnterElse("0A0DBDD2-05A5-4B7F-ADB0-CBEDC9888820","ELSE","","BBFF81CD-729D-4518-9D2E-736C48075C7A");
MainFrm.DTTObj.AddAssign("F7A9708B-DAB7-4CB3-87D7-157B9CAF51F7","recipient Info := C\"*Anonimo*\"","",v_RECIPIENINFO);
    v_RECIPIENINFO = new IDVariant("*Anonimo*");
MainFrm.DTTObj.AddAssignNewValue("F7A9708B-DAB7-4CB3-87D7-157B9CAF51F7","7E00896E-BC6F-48E5-AE0E-5730CCEDEE71",v_RECIPIENINFO);    }
MainFrm.DTTObj.EndIfBlk("BBFF81CD-729D-4518-9D2E-736C48075C7A");
    IDVariant  v_PLACEFORRECI=null;

MainFrm.DTTObj.AddAssign("A8455C3D-CDED-49E0-AA6F-0CA189A396B6","placeholder For Recipient := Format Message (\"[@M|1]\", survey Counter, ??, ??, ??, ??)","",v_PLACEFORRECI);
    MainFrm.DTTObj.AddToken("A8455C3D-CDED-49E0-AA6F-0CA189A396B6","85F2CAF5-A29B-4E18-9F7E-E80C41DBC9EC",1376256,"survey Counter",v_SURVEYCOUNTE);

    // With |1 replaced by the counter, survey 3 gets recipient key [@M3].
    v_PLACEFORRECI=IDL.FormatMessage(new IDVariant("[@M|1]"),v_SURVEYCOUNTE);
MainFrm.DTTObj.AddAssignNewValue("A8455C3D-CDED-49E0-AA6F-0CA189A396B6","BC66234A-CB01-4476-9E8C-9FE822805A87",v_PLACEFORRECI);
MainFrm.DTTObj.AddSubProc("F8708D6B-19CB-45B3-8EFD-2462CEDC201E","replacements.Set Value","");
    MainFrm.DTTObj.AddParameter("F8708D6B-19CB-45B3-8EFD-2462CEDC201E","8B2B77A8-67C1-4F4B-9E00-09D751168F13","Key",v_PLACEFORRECI);
    MainFrm.DTTObj.AddParameter("F8708D6B-19CB-45B3-8EFD-2462CEDC201E","DE236752-8078-4D46-93ED-173906765305","Value",v_RECIPIENINFO);
    replacements.set_Value(v_PLACEFORRECI,v_RECIPIENINFO);

    IDVariant  v_ANSWERPH=new IDVariant(0,5);

MainFrm.DTTObj.AddAssign("770BB39C-B4F3-40DB-9E73-6A6D86F2D49C","answer Ph := \"\"","",v_ANSWERPH);

MainFrm.DTTObj.AddAssignNewValue("770BB39C-B4F3-40DB-9E73-6A6D86F2D49C","7882E01D-0C38-4EED-9659-F6BA2B782618",v_ANSWERPH);
MainFrm.DTTObj.AddIf("9215347D-8441-4C0F-9AB7-BF9E44E9C032","IF survey Counter < 10","");
    MainFrm.DTTObj.AddToken("9215347D-8441-4C0F-9AB7-BF9E44E9C032","85F2CAF5-A29B-4E18-9F7E-E80C41DBC9EC",1376256,"survey Counter",v_SURVEYCOUNTE);
    // The counter is padded to four digits by choosing how many zeros precede |1: 3 gives 0003],
    // 42 gives 0042] and 150 gives 0150].
    if(v_SURVEYCOUNTE.compareTo(new IDVariant(10L),true)<0)
    {
MainFrm.DTTObj.EnterIf("9215347D-8441-4C0F-9AB7-BF9E44E9C032","IF survey Counter < 10","");
MainFrm.DTTObj.AddAssign("9A67E02B-2715-4783-BB2B-CBCA888ECB4E","answer Ph := Format Message (\"000|1]\", survey Counter, ??, ??, ??, ??)","",v_ANSWERPH);
    MainFrm.DTTObj.AddToken("9A67E02B-2715-4783-BB2B-CBCA888ECB4E","85F2CAF5-A29B-4E18-9F7E-E80C41DBC9EC",1376256,"survey Counter",v_SURVEYCOUNTE);

    v_ANSWERPH=IDL.FormatMessage(new IDVariant("000|1]"),v_SURVEYCOUNTE);
MainFrm.DTTObj.AddAssignNewValue("9A67E02B-2715-4783-BB2B-CBCA888ECB4E","7882E01D-0C38-4EED-9659-F6BA2B782618",v_ANSWERPH);    }
    else
    {
MainFrm.DTTObj.AddIf("2A355DF0-FBD1-4315-826A-29B39624B831","ELSE IF survey Counter < 100 and survey Counter >= 10","");
    MainFrm.DTTObj.AddToken("2A355DF0-FBD1-4315-826A-29B39624B831","85F2CAF5-A29B-4E18-9F7E-E80C41DBC9EC",1376256,"survey Counter",v_SURVEYCOUNTE);
    if((v_SURVEYCOUNTE.compareTo(new IDVariant(100L),true)<0 &&v_SURVEYCOUNTE.compareTo(new IDVariant(10L),true)>=0))    {
MainFrm.DTTObj.EnterIf("2A355DF0-FBD1-4315-826A-29B39624B831","ELSE IF survey Counter < 100 and survey Counter >= 10","");
MainFrm.DTTObj.AddAssign("34CF1D7E-512F-4FEC-AA28-9F3E1B45711B","answer Ph := Format Message (\"00|1]\", survey Counter, ??, ??, ??, ??)","",v_ANSWERPH);
    MainFrm.DTTObj.AddToken("34CF1D7E-512F-4FEC-AA28-9F3E1B45711B","85F2CAF5-A29B-4E18-9F7E-E80C41DBC9EC",1376256,"survey Counter",v_SURVEYCOUNTE);

    v_ANSWERPH=IDL.FormatMessage(new IDVariant("00|1]"),v_SURVEYCOUNTE);
MainFrm.DTTObj.AddAssignNewValue("34CF1D7E-512F-4FEC-AA28-9F3E1B45711B","7882E01D-0C38-4EED-9659-F6BA2B782618",v_ANSWERPH);    }
    else
    {
MainFrm.DTTObj.EnterElse("AD11AEBE-8227-4979-B928-47ED12471FC3","ELSE","","2A355DF0-FBD1-4315-826A-29B39624B831");
MainFrm.DTTObj.AddAssign("68417210-78F9-40FC-9FB7-406E0F000CC8","answer Ph := Format Message (\"0|1]\", survey Counter, ??, ??, ??, ??)","",v_ANSWERPH);
    MainFrm.DTTObj.AddToken("68417210-78F9-40FC-9FB7-406E0F000CC8","85F2CAF5-A29B-4E18-9F7E-E80C41DBC9EC",1376256,"survey Counter",v_SURVEYCOUNTE);

    v_ANSWERPH=IDL.FormatMessage(new IDVariant("0|1]"),v_SURVEYCOUNTE);
MainFrm.DTTObj.AddAssignNewValue("68417210-78F9-40FC-9FB7-406E0F000CC8","7882E01D-0C38-4EED-9659-F6BA2B782618",v_ANSWERPH);    }
MainFrm.DTTObj.EndIfBlk("2A355DF0-FBD1-4315-826A-29B39624B831");    }
MainFrm.DTTObj.EndIfBlk("9215347D-8441-4C0F-9AB7-BF9E44E9C032");
    IDVariant  v_ANSWERCOUNTE=null;

MainFrm.DTTObj.AddAssign("589615FA-AF9D-4474-9D13-917DB5084C90","answers Counter := C1","",v_ANSWERCOUNTE);

    v_ANSWERCOUNTE=new IDVariant(1L);
MainFrm.DTTObj.AddAssignNewValue("589615FA-AF9D-4474-9D13-917DB5084C90","FB542D54-8B90-42AE-A5D6-41BED2E0044D",v_ANSWERCOUNTE);
MainFrm.DTTObj.AddAssign("0702F354-C8F3-4DA1-8DA9-EBB7F29831F3","answer Ph := C\"[@|1\" + answer Ph","",v_ANSWERPH);
    MainFrm.DTTObj.AddToken("0702F354-C8F3-4DA1-8DA9-EBB7F29831F3","7882E01D-0C38-4EED-9659-F6BA2B782618",1376256,"answer Ph",v_ANSWERPH);

    // Prefixing [@|1 leaves a pattern whose |1 is filled per answer, so survey 3 yields [@|10003]
    // and its fifth answer key becomes [@50003].
    v_ANSWERPH=IDL.Add(new IDVariant("[@|1"),v_ANSWERPH);
MainFrm.DTTObj.AddAssignNewValue("0702F354-C8F3-4DA1-8DA9-EBB7F29831F3","7882E01D-0C38-4EED-9659-F6BA2B782618",v_ANSWERPH);
MainFrm.DTTObj.AddSubProc("66FA5DCB-2A9C-4417-AA58-9D3A36E0F334","survey.sort Answers By Sequence","sort the answers basing on Question Sequence");
    // Answers are sorted by question sequence first, so answer numbers follow the question order
    // used for the [@D] keys.
    C3_SURVEYS.sortAnswersBySequence();
    IDArray  v_ANSWERS=null;

MainFrm.DTTObj.AddAssign("649EE6BD-2A34-4F06-8C89-03B23A2C85FA","answers As Idmap := survey.get Answers ()","",v_ANSWERS);

    v_ANSWERS = C3_SURVEYS.getAnswers();
MainFrm.DTTObj.AddAssignNewValue("649EE6BD-2A34-4F06-8C89-03B23A2C85FA","CDCFCD1B-8F05-49A8-A7F4-1D956590D2E0",v_ANSWERS);
int DTT_C10=0;
MainFrm.DTTObj.AddForI("8FEFF8BC-8646-4984-969F-0D67612A5756","FOR (k := C1; k <= answers As Idmap.Length (); k := k + 1)","");
    IDVariant K=new IDVariant(0,1);
    // k runs from 1 to the array size; answersCounter moves in step with it and ends one past the
    // last answer, where the blanking loop below starts.
    for(K = computeReplacementsForAnswers_FI10_f1(K);computeReplacementsForAnswers_FI10_f2(K,v_ANSWERS);K = computeReplacementsForAnswers_FI10_f3(K))
    {
     DTT_C10++;
    if(!MainFrm.DTTObj.CheckLoop("8FEFF8BC-8646-4984-969F-0D67612A5756",DTT_C10)) break;
    IDVariant  v_PLACEFORANSW=null;

MainFrm.DTTObj.AddAssign("2CE604ED-3911-4340-A840-5D03EE91AE41","placeholder For Answer := Format Message (answer Ph, answers Counter, ??, ??, ??, ??)","",v_PLACEFORANSW);
    MainFrm.DTTObj.AddToken("2CE604ED-3911-4340-A840-5D03EE91AE41","7882E01D-0C38-4EED-9659-F6BA2B782618",1376256,"answer Ph",v_ANSWERPH);
    MainFrm.DTTObj.AddToken("2CE604ED-3911-4340-A840-5D03EE91AE41","FB542D54-8B90-42AE-A5D6-41BED2E0044D",1376256,"answers Counter",v_ANSWERCOUNTE);

    // FormatMessage fills |1 of the survey's pattern with the answer number.
    v_PLACEFORANSW=IDL.FormatMessage(v_ANSWERPH,v_ANSWERCOUNTE);
MainFrm.DTTObj.AddAssignNewValue("2CE604ED-3911-4340-A840-5D03EE91AE41","988C4B39-2C7A-4575-A1D5-0D02385015BC",v_PLACEFORANSW);    IDVariant  v_ANSWERVALUE=new IDVariant(0,5);

MainFrm.DTTObj.AddAssign("B358FEF0-A46F-4F83-9773-2CAD32B22E62","answer Value := \"\"","",v_ANSWERVALUE);

MainFrm.DTTObj.AddAssignNewValue("B358FEF0-A46F-4F83-9773-2CAD32B22E62","144EAFDF-DA06-4D0C-A533-59AAB972309F",v_ANSWERVALUE);    try
    {
    Object  v_CL=null;

MainFrm.DTTObj.AddAssign("85040678-1371-47E8-BCC1-5F5D9F34BE57","cl := answers As Idmap.Get Object (k)","",v_CL);
    MainFrm.DTTObj.AddToken("85040678-1371-47E8-BCC1-5F5D9F34BE57","B39D807E-EE38-4BBC-845F-470A3E6CB0DB",1376256,"k",K);

    // Any exception while reading or converting this entry is caught below and turns into an empty
    // value, so one bad entry doesn't stop the export.
    v_CL=v_ANSWERS.get_Object(K);
MainFrm.DTTObj.AddAssignNewValue("85040678-1371-47E8-BCC1-5F5D9F34BE57","60CABDF1-CF96-49E5-B142-C895A84AE1BF",v_CL);
MainFrm.DTTObj.AddIf("7C714411-1AE6-4469-AE8A-9E4C236D1011","IF Multiple Choice Answer.Is My Instance (cl)","");
    MainFrm.DTTObj.AddToken("7C714411-1AE6-4469-AE8A-9E4C236D1011","3D15BFE5-5039-48C0-BB9E-9164A85DF695",2162688,"Multiple Choice Answer.Is My Instance (cl)",MultipleChoiceAnswer.IsMyInstance(v_CL));
    MainFrm.DTTObj.AddToken("7C714411-1AE6-4469-AE8A-9E4C236D1011","60CABDF1-CF96-49E5-B142-C895A84AE1BF",1376256,"cl",v_CL);
    // Multiple-choice answers carry a possible-answer ID, so their text is read from
    // QSU_POSSIBLE_ANSWERS; other answers give their value directly.
    if(MultipleChoiceAnswer.IsMyInstance(v_CL))    {
MainFrm.DTTObj.EnterIf("7C714411-1AE6-4469-AE8A-9E4C236D1011","IF Multiple Choice Answer.Is My Instance (cl)","");
    MultipleChoiceAnswer  v_MCA=null;

MainFrm.DTTObj.AddAssign("750FED68-2FF6-4429-81EB-7D0279834F30","mca := Cast (cl)","",v_MCA);
    MainFrm.DTTObj.AddToken("750FED68-2FF6-4429-81EB-7D0279834F30","60CABDF1-CF96-49E5-B142-C895A84AE1BF",1376256,"cl",v_CL);

    v_MCA=(MultipleChoiceAnswer)v_CL;
MainFrm.DTTObj.AddAssignNewValue("750FED68-2FF6-4429-81EB-7D0279834F30","572A7365-A6AB-469C-BD6A-F4582454B28E",v_MCA);    IDVariant  v_VPOSSIBLTEXT=new IDVariant(0,5);

MainFrm.DTTObj.AddAssign("8E947B29-99FA-4161-B4C8-8A978E81E3C2","v Possibleanswer Text := \"\"","",v_VPOSSIBLTEXT);

MainFrm.DTTObj.AddAssignNewValue("8E947B29-99FA-4161-B4C8-8A978E81E3C2","03B09646-355C-49DD-A090-0CE3E93669F6",v_VPOSSIBLTEXT);
    //* Multiple Choice Answer: get the possible answer text from database
    SQL = new StringBuffer();
    SQL.append("select ");
    SQL.append("  A.POSSIBLETEXT as POSSIBLETEXT ");
    SQL.append("from ");
    SQL.append("  QSU_POSSIBLE_ANSWERS A ");
    // The possible answer is looked up by the ID stored on the multiple-choice answer.
    SQL.append("where (A.POSSIBLEANID = "+IDL.CSql(v_MCA.getPOSSIBLEANI1(),0,MainFrm.CustomQualibusObject.DBO())+") ");
MainFrm.DTTObj.AddQuery("C6645888-437C-447C-AFD7-17DB736697E7","Custom Qualibus (Custom Qualibus): Select into variables","",1280,SQL.toString());
    IDCachedRowSet QV=MainFrm.CustomQualibusObject.DBO().OpenRS(SQL);
    if (!QV.EOF())
    QV.MoveNext();
MainFrm.DTTObj.EndQuery("C6645888-437C-447C-AFD7-17DB736697E7");
    MainFrm.DTTObj.AddDBDataSource(QV,SQL);
    if (!QV.EOF()) {
// The labelled loop reads the first row and breaks at once, so only one possible-answer text is
// taken.
WHILE_1:	for(;;){
    v_VPOSSIBLTEXT = QV.Get("POSSIBLETEXT",5);
    MainFrm.DTTObj.AddToken("C6645888-437C-447C-AFD7-17DB736697E7","03B09646-355C-49DD-A090-0CE3E93669F6",1376256,"v Possibleanswer Text",v_VPOSSIBLTEXT);
    break WHILE_1;
}/*WHILE_1*/
}
    QV.Close();
MainFrm.DTTObj.AddAssign("F0E51478-0ECE-4DF6-A2BE-6167A7D3FACA","answer Value := v Possibleanswer Text","",v_ANSWERVALUE);
    MainFrm.DTTObj.AddToken("F0E51478-0ECE-4DF6-A2BE-6167A7D3FACA","03B09646-355C-49DD-A090-0CE3E93669F6",1376256,"v Possibleanswer Text",new IDVariant(v_VPOSSIBLTEXT));

    v_ANSWERVALUE=new IDVariant(v_VPOSSIBLTEXT);
MainFrm.DTTObj.AddAssignNewValue("F0E51478-0ECE-4DF6-A2BE-6167A7D3FACA","144EAFDF-DA06-4D0C-A533-59AAB972309F",v_ANSWERVALUE);    }
    else
    {
MainFrm.DTTObj.EnterElse("276002A6-3D6B-4E51-B07D-5C0BF7BB2AB9","ELSE","","7C714411-1AE6-4469-AE8A-9E4C236D1011");
    Answer  A=null;

MainFrm.DTTObj.AddAssign("ECD7488C-AEAB-40B5-A824-7D173B7E68AB","a := Cast (cl)","",A);
    MainFrm.DTTObj.AddToken("ECD7488C-AEAB-40B5-A824-7D173B7E68AB","60CABDF1-CF96-49E5-B142-C895A84AE1BF",1376256,"cl",v_CL);

    // An entry that is neither kind fails this cast, and a null entry fails on getValue; both land
    // in the catch with an empty value.
    A=(Answer)v_CL;
MainFrm.DTTObj.AddAssignNewValue("ECD7488C-AEAB-40B5-A824-7D173B7E68AB","C90613B7-6030-4514-B087-F5BCF553908E",A);
MainFrm.DTTObj.AddAssign("5720BDD5-B85B-4382-9800-EE35B13BE650","answer Value := a.get Value ()","",v_ANSWERVALUE);
    v_ANSWERVALUE = A.getValue();
MainFrm.DTTObj.AddAssignNewValue("5720BDD5-B85B-4382-9800-EE35B13BE650","144EAFDF-DA06-4D0C-A533-59AAB972309F",v_ANSWERVALUE);    }
MainFrm.DTTObj.EndIfBlk("7C714411-1AE6-4469-AE8A-9E4C236D1011");    }
    catch(Exception e14)
    {
    //* not an answer object: treat it as a missing answer
MainFrm.DTTObj.AddException("EB213041-A268-415C-8DE7-353C2AE4C038","CATCH","",e14,true);
MainFrm.DTTObj.AddAssign("3DE675A4-0C44-4D57-9D7A-E5CE6FF1DD89","answer Value := C\"\"","is not an object, so missing answer",v_ANSWERVALUE);

    // The empty value still gets a key below and the counter still advances, so later answers keep
    // their numbers.
    v_ANSWERVALUE = new IDVariant("");
MainFrm.DTTObj.AddAssignNewValue("3DE675A4-0C44-4D57-9D7A-E5CE6FF1DD89","144EAFDF-DA06-4D0C-A533-59AAB972309F",v_ANSWERVALUE);    }

MainFrm.DTTObj.AddSubProc("A8DFD176-F71D-4B57-B8EE-117C1CC13DBC","replacements.Set Value","");
    MainFrm.DTTObj.AddParameter("A8DFD176-F71D-4B57-B8EE-117C1CC13DBC","C9251550-8220-4A9D-BAA8-B52C8FAD5803","Key",v_PLACEFORANSW);
    MainFrm.DTTObj.AddParameter("A8DFD176-F71D-4B57-B8EE-117C1CC13DBC","EBFA42D8-533D-41FA-B1D8-A30AE31657DB","Value",v_ANSWERVALUE);
    // Each answer key gets its value, for example [@50003] the fifth answer of survey 3.
    replacements.set_Value(v_PLACEFORANSW,v_ANSWERVALUE);
MainFrm.DTTObj.AddAssign("81D957D8-A5C0-46E8-996D-364F2FA7094D","answers Counter := answers Counter + 1","",v_ANSWERCOUNTE);
    MainFrm.DTTObj.AddToken("81D957D8-A5C0-46E8-996D-364F2FA7094D","FB542D54-8B90-42AE-A5D6-41BED2E0044D",1376256,"answers Counter",v_ANSWERCOUNTE);

    v_ANSWERCOUNTE=IDL.Add(v_ANSWERCOUNTE,new IDVariant(1L));
MainFrm.DTTObj.AddAssignNewValue("81D957D8-A5C0-46E8-996D-364F2FA7094D","FB542D54-8B90-42AE-A5D6-41BED2E0044D",v_ANSWERCOUNTE);
    }
MainFrm.DTTObj.EndForI("8FEFF8BC-8646-4984-969F-0D67612A5756","FOR (k := C1; k <= answers As Idmap.Length (); k := k + 1)","",DTT_C10);
int DTT_C15=0;
MainFrm.DTTObj.AddForI("8B1EA43F-2208-4AC6-A193-251E6EB66231","FOR (i := answers Counter; i < 200; i := i + 1)","clean the other placeholders for answers");
    IDVariant I=new IDVariant(0,1);
    // Blanks this survey's answer keys from answersCounter to 199, so a survey with 4 answers gets
    // empty values for answer numbers 5 to 199.
    for(I = computeReplacementsForAnswers_FI15_f1(I,v_ANSWERCOUNTE);computeReplacementsForAnswers_FI15_f2(I);I = computeReplacementsForAnswers_FI15_f3(I))
    {
     DTT_C15++;
    if(!MainFrm.DTTObj.CheckLoop("8B1EA43F-2208-4AC6-A193-251E6EB66231",DTT_C15)) break;
    IDVariant  v_PLACTOBECLEA=null;

MainFrm.DTTObj.AddAssign("F08A2B97-41E2-4D00-9471-9FA94BB239C4","placeholder To Be Cleaned := Format Message (answer Ph, i, ??, ??, ??, ??)","",v_PLACTOBECLEA);
    MainFrm.DTTObj.AddToken("F08A2B97-41E2-4D00-9471-9FA94BB239C4","7882E01D-0C38-4EED-9659-F6BA2B782618",1376256,"answer Ph",v_ANSWERPH);
    MainFrm.DTTObj.AddToken("F08A2B97-41E2-4D00-9471-9FA94BB239C4","329D7ACB-0C0B-4B55-A612-F9E92709EC19",1376256,"i",I);

    v_PLACTOBECLEA=IDL.FormatMessage(v_ANSWERPH,I);
MainFrm.DTTObj.AddAssignNewValue("F08A2B97-41E2-4D00-9471-9FA94BB239C4","C8E80784-FD85-46A2-A622-666900A07017",v_PLACTOBECLEA);
MainFrm.DTTObj.AddSubProc("446CB0CB-76A3-4021-A844-67BFB9C71C7E","replacements.Set Value","");
    MainFrm.DTTObj.AddParameter("446CB0CB-76A3-4021-A844-67BFB9C71C7E","94097F76-6EF8-4284-8328-13A0CDDEAAD1","Key",v_PLACTOBECLEA);
    MainFrm.DTTObj.AddParameter("446CB0CB-76A3-4021-A844-67BFB9C71C7E","9E57E2AF-7DEA-4F01-872B-DBB08B1F6060","Value",new IDVariant(""));
    replacements.set_Value(v_PLACTOBECLEA, new IDVariant(""));
    }
MainFrm.DTTObj.EndForI("8B1EA43F-2208-4AC6-A193-251E6EB66231","FOR (i := answers Counter; i < 200; i := i + 1)","clean the other placeholders for answers",DTT_C15);

MainFrm.DTTObj.AddAssign("EB1C4ECE-CA68-4054-89DC-0529528B3E49","survey Counter := survey Counter + 1","",v_SURVEYCOUNTE);
    MainFrm.DTTObj.AddToken("EB1C4ECE-CA68-4054-89DC-0529528B3E49","85F2CAF5-A29B-4E18-9F7E-E80C41DBC9EC",1376256,"survey Counter",v_SURVEYCOUNTE);

    // Moving the counter here also sets the start of the final loop, which blanks the keys of
    // survey numbers no survey used.
    v_SURVEYCOUNTE=IDL.Add(v_SURVEYCOUNTE,new IDVariant(1L));
MainFrm.DTTObj.AddAssignNewValue("EB1C4ECE-CA68-4054-89DC-0529528B3E49","85F2CAF5-A29B-4E18-9F7E-E80C41DBC9EC",v_SURVEYCOUNTE);    }
MainFrm.DTTObj.EndForEach("749ADD49-890F-4227-BC7D-7A2AEF01548A","FOR EACH Surveys ROW","",DTT_C3);
int DTT_C16=0;
MainFrm.DTTObj.AddForI("8E528B58-B4CF-4A18-82F9-83440D3A374E","FOR (j := survey Counter; j < 200; j := j + 1)","");
    IDVariant J=new IDVariant(0,1);
    // Blanks the recipient keys and the answer keys for survey numbers with no survey, from the
    // survey counter up to the same 200 limit.
    for(J = computeReplacementsForAnswers_FI16_f1(J,v_SURVEYCOUNTE);computeReplacementsForAnswers_FI16_f2(J);J = computeReplacementsForAnswers_FI16_f3(J))
    {
     DTT_C16++;
    if(!MainFrm.DTTObj.CheckLoop("8E528B58-B4CF-4A18-82F9-83440D3A374E",DTT_C16)) break;
    IDVariant  v_RECIPIENTPH=null;

MainFrm.DTTObj.AddAssign("F510E8EB-A02B-401A-8D4D-A967BF2E4D7C","recipient Ph := Format Message (\"[@M|1]\", j, ??, ??, ??, ??)","",v_RECIPIENTPH);
    MainFrm.DTTObj.AddToken("F510E8EB-A02B-401A-8D4D-A967BF2E4D7C","9A0941D6-4EB2-4F99-B273-16E0F886808F",1376256,"j",J);

    // Unused survey number j first gets an empty recipient key, [@Mj].
    v_RECIPIENTPH=IDL.FormatMessage(new IDVariant("[@M|1]"),J);
MainFrm.DTTObj.AddAssignNewValue("F510E8EB-A02B-401A-8D4D-A967BF2E4D7C","76C1985C-BC3C-4B54-A348-CBBFD8EEA02B",v_RECIPIENTPH);
MainFrm.DTTObj.AddSubProc("4B8853B4-FF93-48B8-A479-228F67FECFC8","replacements.Set Value","");
    MainFrm.DTTObj.AddParameter("4B8853B4-FF93-48B8-A479-228F67FECFC8","EAC3ACB1-05D8-426F-BFA1-C3B272045AC4","Key",v_RECIPIENTPH);
    MainFrm.DTTObj.AddParameter("4B8853B4-FF93-48B8-A479-228F67FECFC8","C3A21609-E789-41AB-B387-BF8B6AACA14C","Value",new IDVariant(""));
    replacements.set_Value(v_RECIPIENTPH, new IDVariant(""));
    // Its answer keys, formatted as those of a used survey, are blanked up to the same limit
    IDVariant v_UNUSANSWPH=IDL.Add(IDL.Add(new IDVariant("[@|1"),IDL.FillLR(IDL.ToString(J),new IDVariant(4L),new IDVariant("0"),true)),new IDVariant("]"));
    // Answer numbers 1 to 199 are blanked for the unused survey by reusing the helpers of the loop
    // above with a start of 1; with 2 surveys this covers survey numbers 3 to 199.
    for(IDVariant I = computeReplacementsForAnswers_FI15_f1(null,new IDVariant(1L));computeReplacementsForAnswers_FI15_f2(I);I = computeReplacementsForAnswers_FI15_f3(I))
      replacements.set_Value(IDL.FormatMessage(v_UNUSANSWPH,I), new IDVariant(""));
    }
MainFrm.DTTObj.EndForI("8E528B58-B4CF-4A18-82F9-83440D3A374E","FOR (j := survey Counter; j < 200; j := j + 1)","",DTT_C16);
MainFrm.DTTObj.ExitProc("6D65F6F6-C73A-486F-A36D-697F96FD77C6","compute Replacements For Answers","",3,"Survey Edition");
    return 0;
  }
  catch( Exception _e)
  {
    MainFrm.DTTObj.AddException("6D65F6F6-C73A-486F-A36D-697F96FD77C6","compute Replacements For Answers","",_e);
    MainFrm.ErrObj.ProcError("SurveyEdition","computeReplacementsForAnswers",_e);
    MainFrm.DTTObj.ExitProc("6D65F6F6-C73A-486F-A36D-697F96FD77C6","compute Replacements For Answers","",3,"Survey Edition");
    return -1;
  }
 }


// Loop helpers: initializer, condition and step of the k loop over the answers array
private IDVariant computeReplacementsForAnswers_FI10_f1(IDVariant k) throws Exception
{
MainFrm.DTTObj.AddAssign ("FF6FB487-F4C3-4003-AAB7-2385D03B62C1"
    ,"k := C1"
    ,""
    , k);
// The k loop always starts at 1, whatever value is passed in.
k=new IDVariant(1L);
MainFrm.DTTObj.AddAssignNewValue ("FF6FB487-F4C3-4003-AAB7-2385D03B62C1"
    ,"B39D807E-EE38-4BBC-845F-470A3E6CB0DB"
    , k);
return k;
}
private boolean computeReplacementsForAnswers_FI10_f2(IDVariant k
    ,IDArray v_ANSWERS
    ) throws Exception
{
MainFrm.DTTObj.AddToken ("8FEFF8BC-8646-4984-969F-0D67612A5756"
    ,"B39D807E-EE38-4BBC-845F-470A3E6CB0DB"
    ,1376256
    ,"k", k);
// The bound is inclusive and k starts at 1, so k visits every position from 1 to Size. With an
// empty array, 1 <= 0 is false and the loop body never runs.
return k.compareTo(new IDVariant(v_ANSWERS.Size()),true)<=0;
}
private IDVariant computeReplacementsForAnswers_FI10_f3(IDVariant k) throws Exception
{
MainFrm.DTTObj.AddAssign ("B056556C-CF74-496E-8EF9-76BC3B6186E1"
    ,"k := k + 1"
    ,""
    , k);
MainFrm.DTTObj.AddToken ("B056556C-CF74-496E-8EF9-76BC3B6186E1"
    ,"B39D807E-EE38-4BBC-845F-470A3E6CB0DB"
    ,1376256
    ,"k", k);
 k=IDL.Add(k,new IDVariant(1L));
MainFrm.DTTObj.AddAssignNewValue ("B056556C-CF74-496E-8EF9-76BC3B6186E1"
    ,"B39D807E-EE38-4BBC-845F-470A3E6CB0DB"
    , k);
return k;
}
// Loop helpers: i runs from the answers counter up to 200
private IDVariant computeReplacementsForAnswers_FI15_f1(IDVariant i
    ,IDVariant v_ANSWERCOUNTE
    ) throws Exception
{
MainFrm.DTTObj.AddAssign ("D1543F6F-66D7-4C29-9E6E-09BB36F49F40"
    ,"i := answers Counter"
    ,""
    , i);
MainFrm.DTTObj.AddToken ("D1543F6F-66D7-4C29-9E6E-09BB36F49F40"
    ,"FB542D54-8B90-42AE-A5D6-41BED2E0044D"
    ,1376256
    ,"answers Counter", new IDVariant(v_ANSWERCOUNTE));
// Starts i at the given answers counter; the unused-survey loop passes 1 here instead.
i=new IDVariant(v_ANSWERCOUNTE);
MainFrm.DTTObj.AddAssignNewValue ("D1543F6F-66D7-4C29-9E6E-09BB36F49F40"
    ,"329D7ACB-0C0B-4B55-A612-F9E92709EC19"
    , i);
return i;
}
private boolean computeReplacementsForAnswers_FI15_f2(IDVariant i) throws Exception
{
MainFrm.DTTObj.AddToken ("8B1EA43F-2208-4AC6-A193-251E6EB66231"
    ,"329D7ACB-0C0B-4B55-A612-F9E92709EC19"
    ,1376256
    ,"i", i);
// 200 is exclusive, so the last number blanked is 199.
return i.compareTo(new IDVariant(200L),true)<0;
}
private IDVariant computeReplacementsForAnswers_FI15_f3(IDVariant i) throws Exception
{
MainFrm.DTTObj.AddAssign ("591F901E-2151-4FD5-954E-8F13F4707FF0"
    ,"i := i + 1"
    ,""
    , i);
MainFrm.DTTObj.AddToken ("591F901E-2151-4FD5-954E-8F13F4707FF0"
    ,"329D7ACB-0C0B-4B55-A612-F9E92709EC19"
    ,1376256
    ,"i", i);
 i=IDL.Add(i,new IDVariant(1L));
MainFrm.DTTObj.AddAssignNewValue ("591F901E-2151-4FD5-954E-8F13F4707FF0"
    ,"329D7ACB-0C0B-4B55-A612-F9E92709EC19"
    , i);
return i;
}
// Loop helpers: j runs from the survey counter up to 200
private IDVariant computeReplacementsForAnswers_FI16_f1(IDVariant j
    ,IDVariant v_SURVEYCOUNTE
    ) throws Exception
{
MainFrm.DTTObj.AddAssign ("BA299CCD-B82B-4AD9-88E6-60803A9F5407"
    ,"j := survey Counter"
    ,""
    , j);
MainFrm.DTTObj.AddToken ("BA299CCD-B82B-4AD9-88E6-60803A9F5407"
    ,"85F2CAF5-A29B-4E18-9F7E-E80C41DBC9EC"
    ,1376256
    ,"survey Counter", new IDVariant(v_SURVEYCOUNTE));
// Starts j at the survey counter, one past the last survey numbered.
j=new IDVariant(v_SURVEYCOUNTE);
MainFrm.DTTObj.AddAssignNewValue ("BA299CCD-B82B-4AD9-88E6-60803A9F5407"
    ,"9A0941D6-4EB2-4F99-B273-16E0F886808F"
    , j);
return j;
}
private boolean computeReplacementsForAnswers_FI16_f2(IDVariant j) throws Exception
{
MainFrm.DTTObj.AddToken ("8E528B58-B4CF-4A18-82F9-83440D3A374E"
    ,"9A0941D6-4EB2-4F99-B273-16E0F886808F"
    ,1376256
    ,"j", j);
// j stops before 200, the same limit as the answer and question loops.
return j.compareTo(new IDVariant(200L),true)<0;
}
private IDVariant computeReplacementsForAnswers_FI16_f3(IDVariant j) throws Exception
{
MainFrm.DTTObj.AddAssign ("277451AD-E60D-4451-A452-7919E5B5BA36"
    ,"j := j + 1"
    ,""
    , j);
MainFrm.DTTObj.AddToken ("277451AD-E60D-4451-A452-7919E5B5BA36"
    ,"9A0941D6-4EB2-4F99-B273-16E0F886808F"
    ,1376256
    ,"j", j);
 j=IDL.Add(j,new IDVariant(1L));
MainFrm.DTTObj.AddAssignNewValue ("277451AD-E60D-4451-A452-7919E5B5BA36"
    ,"9A0941D6-4EB2-4F99-B273-16E0F886808F"
    , j);
return j;
}
// Fills one placeholder per template question, then blanks the remaining ones up to 200
private int computeReplacementsForQuestions(IDMap replacements
    ,IDCollection templateQuestions
    ) 
{
// Writes one question text per entry of the passed collection under [@D1], [@D2] and so on in
// collection order, then blanks the rest up to [@D199]. Returns 0, or -1 after an exception.
int TransCount=0;
int ReturnStatus=0;
try{
TransCount=0;
if (!MainFrm.DTTObj.EnterProc ("49B39D39-3878-4D3D-9299-CA4B67D07151"
	,"compute Replacements For Questions"
	,""
	,3,"Survey Edition")) return 0;
MainFrm.DTTObj.AddParameter ("49B39D39-3878-4D3D-9299-CA4B67D07151"
	,"67873F61-2FD7-40B0-AE72-E351BAF38D7A"
	,"replacements", replacements);
MainFrm.DTTObj.AddParameter ("49B39D39-3878-4D3D-9299-CA4B67D07151"
	,"75F53056-3B19-4EDE-8490-0A4511076941"
	,"template Questions", templateQuestions);
IDVariant v_QUESTICOUNTE=null;
MainFrm.DTTObj.AddAssign ("E1A41A90-D932-4E83-A4F5-5698B0340BC9"
    ,"question Counter := C1"
    ,""
    ,v_QUESTICOUNTE);
v_QUESTICOUNTE=new IDVariant(1L);
MainFrm.DTTObj.AddAssignNewValue ("E1A41A90-D932-4E83-A4F5-5698B0340BC9"
    ,"D99EBCD1-277D-445E-B77C-A36FBEEAC4A6"
    , v_QUESTICOUNTE);
int DTT_C2=0;
MainFrm.DTTObj.AddForEach ("009D60BA-C11D-43D3-832A-E49B8F9A2BBF"
    ,"FOR EACH template Questions ROW"
    ,"compute Question part of the replacements");
ListIterator questionIter=templateQuestions.GetLoopCollection().listIterator();
while( questionIter.hasNext()){
Question templateQuestion=(Question)questionIter.next();
DTT_C2++;
if (!MainFrm.DTTObj.CheckLoop ("009D60BA-C11D-43D3-832A-E49B8F9A2BBF",DTT_C2) ) break;
IDVariant v_CURQUEPLAHOL=null;
MainFrm.DTTObj.AddAssign ("665FC17A-68BC-4594-94BE-F0E3A863FA48"
    ,"current Question Place Holder := Format Message (\"[@D|1]\", question Counter, ??, ??, ??, ??)"
    ,""
    ,v_CURQUEPLAHOL);
MainFrm.DTTObj.AddToken ("665FC17A-68BC-4594-94BE-F0E3A863FA48"
    ,"D99EBCD1-277D-445E-B77C-A36FBEEAC4A6"
    ,1376256
    ,"question Counter", v_QUESTICOUNTE);
// With a counter of 2 the key is [@D2].
v_CURQUEPLAHOL=IDL.FormatMessage(new IDVariant("[@D|1]"), v_QUESTICOUNTE);
MainFrm.DTTObj.AddAssignNewValue ("665FC17A-68BC-4594-94BE-F0E3A863FA48"
    ,"23CC6C79-684B-4EF0-B05A-3E95E3D2E7B9"
    , v_CURQUEPLAHOL);
MainFrm.DTTObj.AddSubProc ("0E81085E-1F14-4FC0-95AF-80568CC7B4D3"
    ,"replacements.Set Value"
    ,"");
MainFrm.DTTObj.AddParameter ("0E81085E-1F14-4FC0-95AF-80568CC7B4D3"
    ,"2A8111DC-EB1E-449C-9B99-DF4F4B36C275"
    ,"Key", v_CURQUEPLAHOL);
MainFrm.DTTObj.AddParameter ("0E81085E-1F14-4FC0-95AF-80568CC7B4D3"
    ,"A3A4BCE3-78AC-4ABE-9564-6B93B0373827"
    ,"Value", templateQuestion.getQUESTIONTEXT());
// The value is the question text as held by the collection the caller passed.
replacements.set_Value(v_CURQUEPLAHOL,templateQuestion.getQUESTIONTEXT());
MainFrm.DTTObj.AddAssign ("330D5120-7F5A-4FF4-8E62-78EEE4C80CA0"
    ,"question Counter := question Counter + 1"
    ,""
    ,v_QUESTICOUNTE);
MainFrm.DTTObj.AddToken ("330D5120-7F5A-4FF4-8E62-78EEE4C80CA0"
    ,"D99EBCD1-277D-445E-B77C-A36FBEEAC4A6"
    ,1376256
    ,"question Counter", v_QUESTICOUNTE);
v_QUESTICOUNTE=IDL.Add(v_QUESTICOUNTE,new IDVariant(1L));
MainFrm.DTTObj.AddAssignNewValue ("330D5120-7F5A-4FF4-8E62-78EEE4C80CA0"
    ,"D99EBCD1-277D-445E-B77C-A36FBEEAC4A6"
    , v_QUESTICOUNTE);
}
MainFrm.DTTObj.EndForEach ("009D60BA-C11D-43D3-832A-E49B8F9A2BBF"
    ,"FOR EACH template Questions ROW"
    ,"compute Question part of the replacements"
    ,DTT_C2);
int DTT_C3=0;
MainFrm.DTTObj.AddForI ("DB1510D0-3922-4838-9765-A3B0181B621A"
    ,"FOR (i := question Counter; i < 200; i := i + 1)"
    ,"clean the other placeholders for the Questions");
IDVariant i=new IDVariant(0,1);
// Example: 12 questions leave the counter at 13, so keys [@D13] to [@D199] become empty strings.
for (i=computeReplacementsForQuestions_FI3_f1(i, v_QUESTICOUNTE); computeReplacementsForQuestions_FI3_f2(i); i=computeReplacementsForQuestions_FI3_f3(i)){
DTT_C3++;
if (!MainFrm.DTTObj.CheckLoop ("DB1510D0-3922-4838-9765-A3B0181B621A",DTT_C3) ) break;
IDVariant v_CLEPLAHOLQUE=null;
MainFrm.DTTObj.AddAssign ("DDF49CFD-27B9-4A83-8017-B7F797FFB45C"
    ,"clean Place Holder Questions := Format Message (\"[@D|1]\", i, ??, ??, ??, ??)"
    ,""
    ,v_CLEPLAHOLQUE);
MainFrm.DTTObj.AddToken ("DDF49CFD-27B9-4A83-8017-B7F797FFB45C"
    ,"EFA0293E-5417-40FD-9DBC-1EE5ED54E3D9"
    ,1376256
    ,"i", i);
v_CLEPLAHOLQUE=IDL.FormatMessage(new IDVariant("[@D|1]"), i);
MainFrm.DTTObj.AddAssignNewValue ("DDF49CFD-27B9-4A83-8017-B7F797FFB45C"
    ,"042D33F6-4459-4878-8BDB-8C415EB55A06"
    , v_CLEPLAHOLQUE);
MainFrm.DTTObj.AddSubProc ("9A6BF55F-4340-4A25-B7FF-6746F8F1D78C"
    ,"replacements.Set Value"
    ,"");
MainFrm.DTTObj.AddParameter ("9A6BF55F-4340-4A25-B7FF-6746F8F1D78C"
    ,"A2EEDB51-63DD-4837-AEF2-AAEC2A98DE55"
    ,"Key", v_CLEPLAHOLQUE);
MainFrm.DTTObj.AddParameter ("9A6BF55F-4340-4A25-B7FF-6746F8F1D78C"
    ,"715BBF3B-BD5F-486F-98F1-EBB48084557A"
    ,"Value", new IDVariant(""));
replacements.set_Value(v_CLEPLAHOLQUE,new IDVariant(""));
}
MainFrm.DTTObj.EndForI ("DB1510D0-3922-4838-9765-A3B0181B621A"
    ,"FOR (i := question Counter; i < 200; i := i + 1)"
    ,"clean the other placeholders for the Questions"
    ,DTT_C3);
MainFrm.DTTObj.ExitProc ("49B39D39-3878-4D3D-9299-CA4B67D07151"
	,"compute Replacements For Questions"
	,""
	,3,"Survey Edition");
return 0;
}
catch(Exception _e){
 MainFrm.DTTObj.AddException("49B39D39-3878-4D3D-9299-CA4B67D07151"
	,"compute Replacements For Questions","",_e);
 MainFrm.ErrObj.ProcError("SurveyEdition","computeReplacementsForQuestions",_e);
 MainFrm.DTTObj.ExitProc ("49B39D39-3878-4D3D-9299-CA4B67D07151"
	,"compute Replacements For Questions"
	,""
	,3,"Survey Edition");
 return -1;
 }
}
// Loop helpers: i runs from the question counter up to 200
private IDVariant computeReplacementsForQuestions_FI3_f1(IDVariant i
    ,IDVariant v_QUESTICOUNTE
    ) throws Exception
{
MainFrm.DTTObj.AddAssign ("FA667269-13DB-439F-9EA7-6EA5C77AD9FC"
    ,"i := question Counter"
    ,""
    , i);
MainFrm.DTTObj.AddToken ("FA667269-13DB-439F-9EA7-6EA5C77AD9FC"
    ,"D99EBCD1-277D-445E-B77C-A36FBEEAC4A6"
    ,1376256
    ,"question Counter", new IDVariant(v_QUESTICOUNTE));
// Starts the blanking at the first question number not written.
i=new IDVariant(v_QUESTICOUNTE);
MainFrm.DTTObj.AddAssignNewValue ("FA667269-13DB-439F-9EA7-6EA5C77AD9FC"
    ,"EFA0293E-5417-40FD-9DBC-1EE5ED54E3D9"
    , i);
return i;
}
private boolean computeReplacementsForQuestions_FI3_f2(IDVariant i) throws Exception
{
MainFrm.DTTObj.AddToken ("DB1510D0-3922-4838-9765-A3B0181B621A"
    ,"EFA0293E-5417-40FD-9DBC-1EE5ED54E3D9"
    ,1376256
    ,"i", i);
// Exclusive bound of 200, so [@D199] is the last key blanked.
return i.compareTo(new IDVariant(200L),true)<0;
}
private IDVariant computeReplacementsForQuestions_FI3_f3(IDVariant i) throws Exception
{
MainFrm.DTTObj.AddAssign ("888E06FF-5337-4FCF-A14F-28AE4B84E087"
    ,"i := i + 1"
    ,""
    , i);
MainFrm.DTTObj.AddToken ("888E06FF-5337-4FCF-A14F-28AE4B84E087"
    ,"EFA0293E-5417-40FD-9DBC-1EE5ED54E3D9"
    ,1376256
    ,"i", i);
 i=IDL.Add(i,new IDVariant(1L));
MainFrm.DTTObj.AddAssignNewValue ("888E06FF-5337-4FCF-A14F-28AE4B84E087"
    ,"EFA0293E-5417-40FD-9DBC-1EE5ED54E3D9"
    , i);
return i;
}
// Builds the map of words to substitute in the resulting XLSX file
private IDMap computeReplacementMap(IDCollection templateQuestions) 
{
// Assembles the placeholder map for the export in three steps: the edition title key, then the
// question keys, then the recipient and answer keys. Returns null on early exit or exception.
int TransCount=0;
int ReturnStatus=0;
try{
TransCount=0;
if (!MainFrm.DTTObj.EnterProc ("C306615E-F444-47F2-92CA-7737E59BD0A5"
	,"compute Replacement Map"
	,"This procedure computes the replacement map that contains all the words that should be substituted in the XLSX resulting File"
	,2,"Survey Edition")) return null;
MainFrm.DTTObj.AddParameter ("C306615E-F444-47F2-92CA-7737E59BD0A5"
	,"403C36AF-F6BB-490A-A8EE-274CA1FF1DA5"
	,"template Questions", templateQuestions);
IDMap v_REPLACEMENTS=null;
MainFrm.DTTObj.AddAssign ("F24EB0AC-55F1-4E35-9DD8-0A42BCB0F6E0"
    ,"replacements := new ()"
    ,""
    ,v_REPLACEMENTS);
v_REPLACEMENTS=new IDMap();
MainFrm.DTTObj.AddAssignNewValue ("F24EB0AC-55F1-4E35-9DD8-0A42BCB0F6E0"
    ,"BE7EA1C4-E152-4CC1-94DF-C917C7191725"
    , v_REPLACEMENTS);
IDVariant v_EDITIONTITLE=null;
MainFrm.DTTObj.AddAssign ("ED2E2849-8488-4892-BE0C-3CFF4762FF5E"
    ,"Edition Title := Format Message (\"Edizione: |1\", Title, ??, ??, ??, ??)"
    ,"prepare the title"
    ,v_EDITIONTITLE);
MainFrm.DTTObj.AddToken ("ED2E2849-8488-4892-BE0C-3CFF4762FF5E"
    ,"33256647-B695-4A03-B709-64F8B341E86B"
    ,1376256
    ,"Title", getTITLE());
// The title value is Edizione: followed by this edition's Title through the |1 slot.
v_EDITIONTITLE=IDL.FormatMessage(new IDVariant("Edizione: |1"), getTITLE());
MainFrm.DTTObj.AddAssignNewValue ("ED2E2849-8488-4892-BE0C-3CFF4762FF5E"
    ,"FB3CFD7E-FA5F-4BBD-BED1-CD44D12BB16B"
    , v_EDITIONTITLE);
MainFrm.DTTObj.AddSubProc ("C2669AE2-7302-48B2-B659-281E973ADB2A"
    ,"replacements.Set Value"
    ,"");
MainFrm.DTTObj.AddParameter ("C2669AE2-7302-48B2-B659-281E973ADB2A"
    ,"2EEBF544-131C-4A90-AF52-33653C4410DA"
    ,"Key", new IDVariant("[@EDIZIONE]"));
MainFrm.DTTObj.AddParameter ("C2669AE2-7302-48B2-B659-281E973ADB2A"
    ,"1E5ACD84-ABE7-497D-BDC2-8C71612A9E17"
    ,"Value", v_EDITIONTITLE);
// [@EDIZIONE] is the only fixed key; all others carry a number.
v_REPLACEMENTS.set_Value(new IDVariant("[@EDIZIONE]"),v_EDITIONTITLE);
MainFrm.DTTObj.AddSubProc ("5AF64D97-79EC-44FE-9241-8F94DBC6A26F"
    ,"Survey Edition.compute Replacements For Questions"
    ,"compute replacements for each question");
// Both helpers report their own errors and return -1 instead of throwing, so the map is still
// returned, with whatever keys were set before the failure.
computeReplacementsForQuestions(v_REPLACEMENTS, templateQuestions);
MainFrm.DTTObj.AddSubProc ("4F5A750C-9219-47A3-85D9-0FDE7B0D86AF"
    ,"Survey Edition.compute Replacements For Answers"
    ,"compute Recipient and Answers");
// With fewer than 200 surveys and answers per survey, every survey number from 1 to 199 ends with
// a recipient key and answer keys 1 to 199, so the map holds about 40,000 entries.
computeReplacementsForAnswers(v_REPLACEMENTS);
MainFrm.DTTObj.AddReturn ("4455BA8B-7B42-402D-8950-06F15CC38515"
    ,"RETURN replacements"
    ,""
    , v_REPLACEMENTS);
MainFrm.DTTObj.ExitProc ("C306615E-F444-47F2-92CA-7737E59BD0A5"
	,"compute Replacement Map"
	,"This procedure computes the replacement map that contains all the words that should be substituted in the XLSX resulting File"
	,2,"Survey Edition");
return v_REPLACEMENTS;
}
catch(Exception _e){
 MainFrm.DTTObj.AddException("C306615E-F444-47F2-92CA-7737E59BD0A5"
	,"compute Replacement Map"
	,"This procedure computes the replacement map that contains all the words that should be substituted in the XLSX resulting File"
	,_e);
 MainFrm.ErrObj.ProcError("SurveyEdition","computeReplacementMap",_e);
 MainFrm.DTTObj.ExitProc ("C306615E-F444-47F2-92CA-7737E59BD0A5"
	,"compute Replacement Map"
	,"This procedure computes the replacement map that contains all the words that should be substituted in the XLSX resulting File"
	,2,"Survey Edition");
 return null;
 }
}


	// Fills a copy of the answers template with this edition's data and returns the path of the resulting file
	public IDVariant exportToXLSX(IDCollection templateQuestions)  {
		// Copies the answers template file into the temporary folder under a new name, fills its
		// placeholders with this edition's data, repacks it and returns the path of the result; an
		// empty IDVariant comes back on early exit or error.
		StringBuffer eventstack = new StringBuffer();
		int           TransCount;
		int           ReturnStatus;
		TransCount = 0;
		ReturnStatus = 0;
		try {
			if (!MainFrm.DTTObj.EnterProc("1CF1C2E0-6398-4996-B064-F973CA307DFA", "export To XLSX", "this procedure generates a XLSX containing all the surveys info of the current Edition. \nIt returns the path of the downloadable result", 2, "Survey Edition") ) return new IDVariant() ;

			MainFrm.DTTObj.AddParameter("1CF1C2E0-6398-4996-B064-F973CA307DFA", "00939DB2-DD79-4287-ADA2-4EBF977C1AC7","template Questions", templateQuestions) ;

			IDVariant v_TEMPLATEPATH = null ;
			MainFrm.DTTObj.AddAssign("4DE70946-37CC-4292-B9A5-66A9C1149455", "template Path := Path () + \"/docs/templateEsportazioneRisposte.xlsx\"", "compute the title of the resulting file and copy the template to be compiled by this procedure",v_TEMPLATEPATH) ;
			// The template file lives in docs under the application's real path.
			v_TEMPLATEPATH = IDL.Add(new IDVariant(MainFrm.RealPath),new IDVariant("/docs/templateEsportazioneRisposte.xlsx")) ;
			MainFrm.DTTObj.AddAssignNewValue("4DE70946-37CC-4292-B9A5-66A9C1149455", "D8A07E18-CF92-45F4-939E-0BDC6B334873",v_TEMPLATEPATH) ;

			IDVariant v_FILENAME = null ;
			MainFrm.DTTObj.AddAssign("2181D38B-6367-4E50-8126-0832D8DA9152", "file Name := Format Message (\"risultati_edizione_|1\", Left (Doc ID To Guid (New Doc ID ()), 6), ??, ??, ??, ??)", "",v_FILENAME) ;
			// The file name adds the first 6 characters of a GUID made from a new document ID,
			// which keeps separate exports apart.
			v_FILENAME = IDL.FormatMessage(new IDVariant("risultati_edizione_|1"),IDL.Left(new IDVariant(GUID.DocID2GUID((MDOInit.GetNewDocID()).stringValue())),new IDVariant(6L))) ;
			MainFrm.DTTObj.AddAssignNewValue("2181D38B-6367-4E50-8126-0832D8DA9152", "4E65F648-41A9-4013-85DA-367C442BE50B",v_FILENAME) ;

			IDVariant v_EDIANSXLSPAT = null ;
			MainFrm.DTTObj.AddAssign("98F5634A-3C22-4C79-BD58-F01C65F464D9", "edition Answers Xlsx Path := Temp Path + \"/\" + file Name + \".xlsx\"", "",v_EDIANSXLSPAT) ;
			MainFrm.DTTObj.AddToken("98F5634A-3C22-4C79-BD58-F01C65F464D9", "4E65F648-41A9-4013-85DA-367C442BE50B", 1376256, "file Name", v_FILENAME) ;
			// The copy is written to TempPath with the .xlsx extension.
			v_EDIANSXLSPAT = IDL.Add(IDL.Add(IDL.Add(new IDVariant(MainFrm.TempPath()),new IDVariant("/")),v_FILENAME),new IDVariant(".xlsx")) ;
			MainFrm.DTTObj.AddAssignNewValue("98F5634A-3C22-4C79-BD58-F01C65F464D9", "5D382ACD-7BEF-409F-8CCE-9782C8024FAF",v_EDIANSXLSPAT) ;

			MainFrm.DTTObj.AddSubProc("4D7DDFFB-2CC2-468A-9FD8-BABA4ACD5F32","Qsurvey Classes.Copy File ","") ;
			MainFrm.DTTObj.AddParameter("4D7DDFFB-2CC2-468A-9FD8-BABA4ACD5F32", "D7BFB84B-7008-47A8-9126-854A8850A505","Source", v_TEMPLATEPATH) ;
			MainFrm.DTTObj.AddParameter("4D7DDFFB-2CC2-468A-9FD8-BABA4ACD5F32", "915C6AFD-1D3A-493D-B5CD-2E23903529BD","Destination", v_EDIANSXLSPAT) ;
			Glb.CopyFile(v_EDIANSXLSPAT.stringValue(), v_TEMPLATEPATH.stringValue()) ;

			XLSX v_XLSX = null ;
			MainFrm.DTTObj.AddAssign("184165E5-F472-4590-B151-1E3F193708D8", "xlsx := XLSX.create (edition Answers Xlsx Path)", "create a new instance of XLSX  (defined in NesTools) to read the content of file to be filled",v_XLSX) ;
			MainFrm.DTTObj.AddToken("184165E5-F472-4590-B151-1E3F193708D8", "5D382ACD-7BEF-409F-8CCE-9782C8024FAF", 1376256, "edition Answers Xlsx Path", v_EDIANSXLSPAT) ;
			// The XLSX helper is created on the copied file with the NESToolbox component's main
			// frame and IMDB, not with this edition's.
			v_XLSX = XLSX.create(v_EDIANSXLSPAT,MainFrm.NESToolboxObject.MainFrm,MainFrm.NESToolboxObject.IMDB) ;
			MainFrm.DTTObj.AddAssignNewValue("184165E5-F472-4590-B151-1E3F193708D8", "DBE9C1BB-7BBF-41C0-9690-00C9BD9E2D6F",v_XLSX) ;

			MainFrm.DTTObj.AddSubProc("FDE0C8FE-9379-46F3-B409-1E709DF05E4F","xlsx.Load Xmlcontent","") ;
			// The XML content is loaded before the map is built and applied.
			v_XLSX.LoadXmlcontent() ;

			IDMap v_REPLACEMENTS = null ;
			MainFrm.DTTObj.AddAssign("1B58AF3B-934C-498E-AC3C-CB5E3E7733F4", "replacements := compute Replacement Map (template Questions)", "compute the replacement map to replace the placeholder present in the resulting file",v_REPLACEMENTS) ;
			MainFrm.DTTObj.AddToken("1B58AF3B-934C-498E-AC3C-CB5E3E7733F4", "00939DB2-DD79-4287-ADA2-4EBF977C1AC7", 1376256, "template Questions", templateQuestions) ;
			// Questions come from the caller, so the export uses whatever question list the caller
			// loaded.
			v_REPLACEMENTS = computeReplacementMap(templateQuestions) ;
			MainFrm.DTTObj.AddAssignNewValue("1B58AF3B-934C-498E-AC3C-CB5E3E7733F4", "4EF48991-0D2E-495D-850C-0F92861F9F86",v_REPLACEMENTS) ;

			MainFrm.DTTObj.AddSubProc("93A0AAAE-4216-45FC-BA2E-A53605318475","xlsx.replace Cell Values","replace the data with this edition's informations") ;
			v_XLSX.replaceCellValues(v_REPLACEMENTS) ;

			MainFrm.DTTObj.AddSubProc("FA8ACAC0-4C79-4BFC-BFC1-BDCD5EA667EB","xlsx.Compress","compress and prepare the file to be opened by the user") ;
			v_XLSX.Compress() ;

			IDVariant v_EXTRACTEPATH = null ;
			MainFrm.DTTObj.AddAssign("B16B6EE5-855E-44DB-9E2D-C6DD1F43CD7C", "extractedxlsxfolder Path := Temp Path + \"/\" + xlsx.Myfile.Filename + \"_\"", "",v_EXTRACTEPATH) ;
			MainFrm.DTTObj.AddToken("B16B6EE5-855E-44DB-9E2D-C6DD1F43CD7C", "FB00BAB5-2625-4D50-8574-9902A478F40A", 1114112, "xlsx.Myfile.Filename", v_XLSX.MYFILE.getFILENAME()) ;
			// The folder zipped next is the temporary path, the helper file's name and an
			// underscore.
			v_EXTRACTEPATH = IDL.Add(IDL.Add(IDL.Add(new IDVariant(MainFrm.TempPath()),new IDVariant("/")),v_XLSX.MYFILE.getFILENAME()),new IDVariant("_")) ;
			MainFrm.DTTObj.AddAssignNewValue("B16B6EE5-855E-44DB-9E2D-C6DD1F43CD7C", "3A8A9927-1786-4A0E-B42F-421CC85C0E97",v_EXTRACTEPATH) ;

			MainFrm.DTTObj.AddSubProc("E1036FBF-BE98-4C5B-B6C4-11B9D5DC95E6","Myfile.Zip Folder","") ;
			v_XLSX.MYFILE.ZipFolder(v_EXTRACTEPATH) ;
		
			IDVariant v_RESUFILEPATH = null ;
			MainFrm.DTTObj.AddAssign("4551C86E-2BC6-4C7D-9315-08399FCC9EF9", "resulting File Path := xlsx.Myfile.Path", "extract the resulting file path and return it",v_RESUFILEPATH) ;
			if (v_XLSX != null && v_XLSX.MYFILE != null) MainFrm.DTTObj.AddToken("4551C86E-2BC6-4C7D-9315-08399FCC9EF9", "DBE9C1BB-7BBF-41C0-9690-00C9BD9E2D6F", 1376256, "xlsx.Myfile.Path", v_XLSX.MYFILE.getPATH()) ;
			v_RESUFILEPATH = v_XLSX.MYFILE.getPATH() ;
			MainFrm.DTTObj.AddAssignNewValue("4551C86E-2BC6-4C7D-9315-08399FCC9EF9", "05536969-9BB2-4753-AC12-B6CB68883C74",v_RESUFILEPATH) ;

			MainFrm.DTTObj.AddReturn("78E50E85-5146-45CE-B7F1-5DC10D447EE0","RETURN resulting File Path","",v_RESUFILEPATH) ;

			MainFrm.DTTObj.ExitProc("1CF1C2E0-6398-4996-B064-F973CA307DFA", "export To XLSX", "this procedure generates a XLSX containing all the surveys info of the current Edition. \nIt returns the path of the downloadable result", 2, "Survey Edition") ;

			return v_RESUFILEPATH ;
        } catch (Exception ex) {
			MainFrm.DTTObj.AddException("1CF1C2E0-6398-4996-B064-F973CA307DFA", "export To XLSX", "this procedure generates a XLSX containing all the surveys info of the current Edition. \nIt returns the path of the downloadable result", ex);
			MainFrm.ErrObj.ProcError("SurveyEdition","exportToXLSX",ex);
			MainFrm.DTTObj.ExitProc("1CF1C2E0-6398-4996-B064-F973CA307DFA", "export To XLSX", "this procedure generates a XLSX containing all the surveys info of the current Edition. \nIt returns the path of the downloadable result", 2, "Survey Edition");           
            return new IDVariant();
        }
    }

	// Edit OnInit event
	public void  OnInit() {
		// Runs when a new edition is initialised: the DocHelper acts first, then the edition is
		// marked active and Datetime is stamped with the current time.
		StringBuffer eventstack = new StringBuffer();
		int           TransCount;
		int           ReturnStatus;
		TransCount = 0;
		ReturnStatus = 0;
		try {
			if (!MainFrm.DTTObj.EnterProc("25991B6D-66D2-41D4-9143-896E4B95A940", "On Init", "", 0, "Survey Edition") ) return ;
			// Without a DocHelper a warning is logged and initialisation goes on.
			if (MainFrm.DocHelper != null) MainFrm.DocHelper.OnInit(this);
			else MainFrm.DTTObj.AddMsg(2, "", 998, "Global event", "Global event OnInit not called. Missing DocumentHelper instance");
			MainFrm.DTTObj.AddAssign("AD3F0A5E-5561-45E2-8A54-D41BDD4E7CCD", "Active := true", "",getACTIVE()) ;
			MainFrm.DTTObj.AddToken("AD3F0A5E-5561-45E2-8A54-D41BDD4E7CCD", "78B75DA3-DBDF-11D4-900E-726096000000", 589824, "true", new IDVariant(-1L)) ;
			// These assignments follow DocHelper.OnInit, so they override any Active or Datetime
			// value it set.
			setACTIVE(new IDVariant(-1L));
			MainFrm.DTTObj.AddAssignNewValue("AD3F0A5E-5561-45E2-8A54-D41BDD4E7CCD", "31D6773F-7900-4BFD-9D8E-72F20336DC6F",getACTIVE()) ;
			MainFrm.DTTObj.AddAssign("2BE4AF15-AE9C-42A7-A85E-A50C94015759", "Datetime := Now ()", "",getDATETIME()) ;
			setDATETIME(IDL.Now());
			MainFrm.DTTObj.AddAssignNewValue("2BE4AF15-AE9C-42A7-A85E-A50C94015759", "546C256E-58B0-4BAF-9568-705D70133104",getDATETIME()) ;
			MainFrm.DTTObj.ExitProc("25991B6D-66D2-41D4-9143-896E4B95A940", "On Init", "", 0, "Survey Edition");           
        } catch (Exception ex) {
			MainFrm.DTTObj.AddException("25991B6D-66D2-41D4-9143-896E4B95A940", "On Init", "", ex);
			MainFrm.ErrObj.ProcError("SurveyEdition","OnInit",ex);
			MainFrm.DTTObj.ExitProc("25991B6D-66D2-41D4-9143-896E4B95A940", "On Init", "", 0, "Survey Edition");           
        }
    }

	//Event Handler Duplicate Method
	public void OnDuplicate(IDDocument SourceDocument ) {
		// After the DocHelper hook, a duplication with no source document marks this copy as
		// deleted; with a source the copy is left as it is.
		StringBuffer eventstack = new StringBuffer();
		int           TransCount;
		int           ReturnStatus;
		TransCount = 0;
		ReturnStatus = 0;
		try {
			if (!MainFrm.DTTObj.EnterProc("40F886C5-9290-4CD9-86FC-2397373B4538", "On Duplicate", "", 0, "Survey Edition") ) return ;
			MainFrm.DTTObj.AddParameter("40F886C5-9290-4CD9-86FC-2397373B4538", "31928FF1-4A21-4D4E-BB2B-A914B97C7A6B","Source Document", SourceDocument) ;
			if (MainFrm.DocHelper != null) MainFrm.DocHelper.OnDuplicate(this,	SourceDocument);
			else MainFrm.DTTObj.AddMsg(2, "", 998, "Global event", "Global event OnDuplicate not called. Missing DocumentHelper instance");
			IDVariant v_DUPLIASCHILD = null ;
			MainFrm.DTTObj.AddAssign("47BF1F47-5695-482B-992D-8F9F7219F927", "duplicated As Child := C! (Source Document)", "",v_DUPLIASCHILD) ;
			MainFrm.DTTObj.AddToken("47BF1F47-5695-482B-992D-8F9F7219F927", "31928FF1-4A21-4D4E-BB2B-A914B97C7A6B", 1376256, "Source Document", (SourceDocument != null)) ;
			// duplicated As Child is true exactly when SourceDocument is null.
			v_DUPLIASCHILD = new IDVariant((SourceDocument == null)) ;
			MainFrm.DTTObj.AddAssignNewValue("47BF1F47-5695-482B-992D-8F9F7219F927", "27382E2A-5A86-4CBA-B540-A2A482898B36",v_DUPLIASCHILD) ;
			
			MainFrm.DTTObj.AddIf("A89C48DA-A86E-428C-9E2E-48171A099F53", "IF duplicated As Child", "") ;
			MainFrm.DTTObj.AddToken("A89C48DA-A86E-428C-9E2E-48171A099F53", "27382E2A-5A86-4CBA-B540-A2A482898B36", 1376256, "duplicated As Child",v_DUPLIASCHILD.booleanValue()) ;
			if (v_DUPLIASCHILD.booleanValue())  {
				MainFrm.DTTObj.EnterIf("A89C48DA-A86E-428C-9E2E-48171A099F53", "IF duplicated As Child", "") ;
				MainFrm.DTTObj.AddAssign("9C3FD48E-B921-4F1A-9D86-A7C13D0EDF2C", "Survey Edition.Deleted := true", "",Deleted()) ;
				MainFrm.DTTObj.AddToken("9C3FD48E-B921-4F1A-9D86-A7C13D0EDF2C", "78B75DA3-DBDF-11D4-900E-726096000000", 589824, "true", new IDVariant(-1L).booleanValue()) ;
				// -1 read as a boolean gives true for set_Deleted.
				set_Deleted(new IDVariant(-1L).booleanValue());
				MainFrm.DTTObj.AddAssignNewValue("9C3FD48E-B921-4F1A-9D86-A7C13D0EDF2C", "FD991098-CEAB-43A7-A6AD-969C94E2C5D6",Deleted()) ;
			 } 
			MainFrm.DTTObj.EndIfBlk("A89C48DA-A86E-428C-9E2E-48171A099F53") ;

			MainFrm.DTTObj.ExitProc("40F886C5-9290-4CD9-86FC-2397373B4538", "On Duplicate", "", 0, "Survey Edition") ;
        } catch (Exception ex) {
			MainFrm.DTTObj.AddException("40F886C5-9290-4CD9-86FC-2397373B4538", "On Duplicate", "", ex);
			MainFrm.ErrObj.ProcError("SurveyEdition","OnDuplicate",ex);
			MainFrm.DTTObj.ExitProc("40F886C5-9290-4CD9-86FC-2397373B4538", "On Duplicate", "", 0, "Survey Edition");           
        }
    }

	//Event Handler Load Method
	public void AfterLoad(IDVariant AlreadyLoaded, IDArray LoadedCollections)  {
		// After loading, Number and NumberSubmitted are recomputed by query, TEMPLATE is fetched
		// as the linked Surveytemplate, and SetOriginal runs last.
		StringBuffer eventstack = new StringBuffer();
		int           TransCount;
		int           ReturnStatus;
		TransCount = 0;
		ReturnStatus = 0;
		try {
			if (!MainFrm.DTTObj.EnterProc("5C15AEEA-0C65-4948-841C-BB53146AC33A", "After Load", "", 0, "Survey Edition") ) return ;
			MainFrm.DTTObj.AddParameter("5C15AEEA-0C65-4948-841C-BB53146AC33A", "42895904-8752-4303-BCD7-E9A93F3DE91C","Already Loaded", AlreadyLoaded) ;
			MainFrm.DTTObj.AddParameter("5C15AEEA-0C65-4948-841C-BB53146AC33A", "7E63BF9B-8D24-4B68-8A89-8F5361D3858D","Loaded Collections", LoadedCollections) ;
			MainFrm.DTTObj.AddSubProc("92B66A07-6851-4A49-8090-E68B68BC6664","Survey Edition.compute Count","") ;
			// The counts are queried on every load, since they have no column of their own.
			computeCount();
			MainFrm.DTTObj.AddSubProc("44EB5B97-A9AB-443C-B158-92489E55FD9B","Survey Edition.compute Submitted Count","") ;
			computeSubmittedCount();
			MainFrm.DTTObj.AddAssign("50626AE9-05F2-4FA0-A9CB-30D3AF56019B", "Template := Get Linked Document (false, Surveytemplate.Class Name (??), ??, ??, ??, ??)", "",TEMPLATE) ;
			MainFrm.DTTObj.AddToken("50626AE9-05F2-4FA0-A9CB-30D3AF56019B", "78B75DA4-DBDF-11D4-900E-726096000000", 589824, "false", new IDVariant(0L).booleanValue()) ;
			MainFrm.DTTObj.AddToken("50626AE9-05F2-4FA0-A9CB-30D3AF56019B", "D72E57A4-4D11-4ABD-BD69-065B25A25DD8", 2162688, "Surveytemplate.Class Name (??)", new IDVariant(Surveytemplate.GetClassName(new IDVariant(0L).booleanValue()))) ;
			// GetLinkedDocument follows the link declared on the template ID property in the
			// metadata, given false and the short Surveytemplate class name.
			TEMPLATE = (Surveytemplate)GetLinkedDocument(new IDVariant(0L).booleanValue(), new IDVariant(Surveytemplate.GetClassName(new IDVariant(0L).booleanValue())).stringValue()) ;
			
			MainFrm.DTTObj.AddAssignNewValue("50626AE9-05F2-4FA0-A9CB-30D3AF56019B", "6DF7E3A9-0D8D-42E7-B0C0-DD22F027516D",TEMPLATE) ;
			
			MainFrm.DTTObj.AddSubProc("584097D4-5612-472B-B228-82F82EABFB89","Survey Edition.Set Original","") ;
			// SetOriginal comes after the counts and TEMPLATE are set, so those values are already
			// in place when it runs.
			SetOriginal();
			MainFrm.DTTObj.ExitProc("5C15AEEA-0C65-4948-841C-BB53146AC33A", "After Load", "", 0, "Survey Edition");           
        } catch (Exception ex) {
			MainFrm.DTTObj.AddException("5C15AEEA-0C65-4948-841C-BB53146AC33A", "After Load", "", ex);
			MainFrm.ErrObj.ProcError("SurveyEdition","AfterLoad",ex);
			MainFrm.DTTObj.ExitProc("5C15AEEA-0C65-4948-841C-BB53146AC33A", "After Load", "", 0, "Survey Edition");           
        }
    }


    /**
     * Only the pre-save phase does work: a deleted edition marks each survey in Surveys as
     * deleted, otherwise the counts are recomputed. Unlike the other procedures, an exception is
     * rethrown.
     */
    public void BeforeSave(IDVariant Skip, IDVariant Cancel, IDVariant Phase) {
        StringBuffer sb = new StringBuffer();
        int TransCount = 0;
        int ReturnStatus = 0;
        String Context = "A70AFBB5-08F9-4563-85A5-D2F4A7166915";
        try {
            TransCount = 0;
            if (!(MainFrm.DTTObj.EnterProc(Context, "Before Save", "", TransCount, "Survey Edition"))) {
                return;
            }
            MainFrm.DTTObj.AddParameter(Context, "11F91796-C9A4-4D50-9040-28B200F9F223", "Skip", Skip);
            MainFrm.DTTObj.AddParameter(Context, "4AECA971-9ACB-4C1A-823B-AEBD954D2BFE", "Cancel", Cancel);
            MainFrm.DTTObj.AddParameter(Context, "3CF36B19-2729-44EC-AD2A-0DE2C40384F0", "Phase", Phase);
            //start if blk
            Context = "5C0B01B6-38D7-4F85-A28B-9A84FC044EAC";
            MainFrm.DTTObj.AddIf(Context, "IF Phase == Pre Save", "");
            MainFrm.DTTObj.AddToken(Context, "3CF36B19-2729-44EC-AD2A-0DE2C40384F0",
                    1376256, "Phase", Phase);
            MainFrm.DTTObj.AddToken(Context, "C876D8D4-1505-4C87-9D4A-D7B17C2F08D7",
                    589824, "Pre Save", new IDVariant(0L));
            // Pre Save is phase value 0; any other phase goes straight to ExitProc.
            if (Phase.equals(new IDVariant(0L), true)) {
                MainFrm.DTTObj.EnterIf(Context, "IF Phase == Pre Save", "");
                //start if blk
                Context = "AF2FEB74-12F1-4293-865E-63DC0AC91FF5";
                MainFrm.DTTObj.AddIf(Context, "IF Deleted", "");
                // Only surveys loaded into Surveys are marked; rows not in the collection are not
                // touched here.
                if (Deleted()) {
                    MainFrm.DTTObj.EnterIf(Context, "IF Deleted", "");
                    //start For Each
                    int DTT_C4 = 0;
                    Context = "ED57703D-8B4E-4083-A243-19F839DE4E46";
                    MainFrm.DTTObj.AddForEach(Context, "FOR EACH Surveys ROW", "");
                    ListIterator L4 = SURVEYS.GetLoopCollection().listIterator();
                    while (L4.hasNext()) {
                        Survey C4_SURVEYS = (Survey) L4.next();
                        DTT_C4++;
                        //Check to see if we must leave the Loop
                        if (!MainFrm.DTTObj.CheckLoop("ED57703D-8B4E-4083-A243-19F839DE4E46", DTT_C4)) {
                            break;
                        }
                        Context = "D836077B-A9D6-497A-A096-F756713E726B";
                        MainFrm.DTTObj.AddAssign(Context, "Survey s.Deleted := true",
                                "", C4_SURVEYS.Deleted());
                        MainFrm.DTTObj.AddToken(Context, "78B75DA3-DBDF-11D4-900E-726096000000",
                                589824, "true", new IDVariant(-1L).booleanValue());
                        // -1 read as a boolean is true.
                        C4_SURVEYS.set_Deleted(new IDVariant(-1L).booleanValue());
                        MainFrm.DTTObj.AddAssignNewValue(Context, "C588AF45-20D3-481C-BF34-EF478E8A44CA", C4_SURVEYS.Deleted());
                    }
                    Context = "ED57703D-8B4E-4083-A243-19F839DE4E46";
                    MainFrm.DTTObj.EndForEach(Context, "FOR EACH Surveys ROW", "", DTT_C4);
                } else {
                    MainFrm.DTTObj.EnterElse("16E4DDD0-E01D-48DB-AEB8-E9054A202973", "ELSE", "", "AF2FEB74-12F1-4293-865E-63DC0AC91FF5"); // Else

                    //start procedure
                    Context = "F286E4A1-FA3E-4DC5-AEE3-2E7026D0DEBE";
                    MainFrm.DTTObj.AddSubProc(Context, "Survey Edition.compute Count", "");
                    // The counts are refreshed so the in-memory values are current when the save
                    // goes on.
                    computeCount();
                    Context = "07EAAE4B-ADF8-49E3-A6C6-C133D266F64F";
                    MainFrm.DTTObj.AddSubProc(Context, "Survey Edition.compute Submitted Count", "");
                    computeSubmittedCount();
                }
                //end of  if block
                Context = "AF2FEB74-12F1-4293-865E-63DC0AC91FF5";
                MainFrm.DTTObj.EndIfBlk(Context);
            }
            //end of  if block
            Context = "5C0B01B6-38D7-4F85-A28B-9A84FC044EAC";
            MainFrm.DTTObj.EndIfBlk(Context);
            Context = "A70AFBB5-08F9-4563-85A5-D2F4A7166915";
            MainFrm.DTTObj.ExitProc(Context, "Before Save", "", TransCount, "Survey Edition");
            return;
        } catch (Exception ex) {
            MainFrm.DTTObj.AddException("A70AFBB5-08F9-4563-85A5-D2F4A7166915", "Before Save", "", ex);
            MainFrm.DTTObj.ExitProc("A70AFBB5-08F9-4563-85A5-D2F4A7166915", "Before Save", "", TransCount, "Survey Edition");
            // The exception is wrapped in a RuntimeException whose message starts with BeforeSave,
            // so the caller's save sees the failure.
            throw new RuntimeException("BeforeSave - " + ex.getMessage(), ex);
        }
    }

    /**
     * Blanks the external tag whenever an XML entity of this edition is saved; the internal name
     * is only logged.
     */
    public void OnSaveXMLObj(IDVariant InternalName, IDVariant ExternalTag) {
        StringBuffer sb = new StringBuffer();
        int TransCount = 0;
        int ReturnStatus = 0;
        String Context = "B91342ED-678A-4173-BCA4-A97202E2B156";
        try {
            TransCount = 0;
            if (!(MainFrm.DTTObj.EnterProc(Context, "On Save XML Entity", "", TransCount, "Survey Edition"))) {
                return;
            }
            MainFrm.DTTObj.AddParameter(Context, "9C7BCEF4-CFE2-469D-8A89-59E51D63DEF1", "Internal Name", InternalName);
            MainFrm.DTTObj.AddParameter(Context, "AC8DE83C-A6CE-4B28-85B5-EAB000161FD0", "External Tag", ExternalTag);
            Context = "76149747-18AA-4C8F-93DD-F57005F1E412";
            MainFrm.DTTObj.AddAssign(Context, "External Tag := C\"\"", "questo trucco funziona per ora solo in xml", ExternalTag);
            // ExternalTag is set in place, so the caller's variant now holds an empty string.
            ExternalTag.set(new IDVariant(""));
            MainFrm.DTTObj.AddAssignNewValue(Context, "AC8DE83C-A6CE-4B28-85B5-EAB000161FD0", ExternalTag);
            MainFrm.DTTObj.ExitProc("B91342ED-678A-4173-BCA4-A97202E2B156", "On Save XML Entity", "", TransCount, "Survey Edition");
        } catch (Exception ex) {
            MainFrm.DTTObj.AddException("B91342ED-678A-4173-BCA4-A97202E2B156", "On Save XML Entity", "", ex);
            MainFrm.ErrObj.ProcError("SurveyEdition", "OnSaveXMLEntity", ex);
            MainFrm.DTTObj.ExitProc("B91342ED-678A-4173-BCA4-A97202E2B156", "On Save XML Entity", "", TransCount, "Survey Edition");
        }
    }

    /**
     * Creates a throwaway edition only to ask GetPropertyIndex for DATETIME with all four flags
     * true, and returns that index; an empty IDVariant comes back on early exit or error.
     */
    public static IDVariant getPropertyIndexDateTime(MyWebEntryPoint MainFrm, IMDBObj IMDB) {
        StringBuffer sb = new StringBuffer();
        int TransCount = 0;
        int ReturnStatus = 0;
        String Context = "884A99D4-EB76-4F25-BD7B-0C4638F24DE7";
        try {
            TransCount = 0;
            if (!(MainFrm.DTTObj.EnterProc(Context, "get Property Index Date Time", "", 2, "Survey Edition"))) {
                return new IDVariant();
            }
            Context = "10D74EBA-C9A7-44FA-BB54-F3C85B8EE262";
            SurveyEdition v_SE = null;
            MainFrm.DTTObj.AddAssign(Context, "se := new ()", "", v_SE);
            // The public constructor runs SetMainFrm, so a full document with its own template is
            // built just to read the index.
            v_SE = new SurveyEdition(MainFrm, IMDB);
            MainFrm.DTTObj.AddAssignNewValue(Context, "68C85309-AF6B-431E-874C-897887E3D779", v_SE);
            IDVariant v_DATETIMEINDE = null;
            Context = "8FBCFE51-3944-4B87-860F-EB9707672774";
            MainFrm.DTTObj.AddAssign(Context, "date Time Index := se.Get Property Index (\"DATETIME\", true, true, true, true)", "", v_DATETIMEINDE);
            if (v_SE != null) {
                MainFrm.DTTObj.AddToken(Context, "68C85309-AF6B-431E-874C-897887E3D779",
                        1376256, "se.Get Property Index (\"DATETIME\", true, true, true, true)",
                        new IDVariant(v_SE.GetPropertyIndex(new IDVariant("DATETIME").stringValue(), new IDVariant(-1L).booleanValue(), new IDVariant(-1L).booleanValue(), new IDVariant(-1L).booleanValue(), new IDVariant(-1L).booleanValue())));
            }
            MainFrm.DTTObj.AddToken(Context, "78B75DA3-DBDF-11D4-900E-726096000000",
                    589824, "true", new IDVariant(-1L).booleanValue());
            // The index is computed twice, once for the trace token and once for the result.
            v_DATETIMEINDE = new IDVariant(v_SE.GetPropertyIndex(new IDVariant("DATETIME").stringValue(), new IDVariant(-1L).booleanValue(), new IDVariant(-1L).booleanValue(), new IDVariant(-1L).booleanValue(), new IDVariant(-1L).booleanValue()));
            MainFrm.DTTObj.AddAssignNewValue(Context, "D593F667-8D17-41AE-AF7F-4CA563F42727", v_DATETIMEINDE);
            Context = "2534AD2E-A65F-4DB3-B156-4C3BF3705C3C";
            MainFrm.DTTObj.AddReturn(Context, "RETURN date Time Index", "", v_DATETIMEINDE);
            Context = "884A99D4-EB76-4F25-BD7B-0C4638F24DE7";
            MainFrm.DTTObj.ExitProc(Context, "get Property Index Date Time", "Describe what this procedure is used for", 2, "Survey Edition");
            return v_DATETIMEINDE;
        } catch (Exception ex) {
            MainFrm.DTTObj.AddException("884A99D4-EB76-4F25-BD7B-0C4638F24DE7", "get Property Index Date Time", "", ex);
            MainFrm.ErrObj.ProcError("SurveyEdition", "getPropertyIndexDateTime", ex);
            MainFrm.DTTObj.ExitProc("884A99D4-EB76-4F25-BD7B-0C4638F24DE7", "get Property Index Date Time", "", 2, "Survey Edition");
            return new IDVariant();
        }
    }

}
