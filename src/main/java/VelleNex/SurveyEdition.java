package VelleNex;

import com.progamma.GUID;
import com.progamma.IDConnection;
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
import com.progamma.is.WebEntryPoint;

import java.util.HashMap;
import java.util.LinkedList;

/**
 * Document for the QSU_EDITIONS table with eight properties, a Surveys collection and a TEMPLATE
 * object.
 */
public class SurveyEdition extends IDDocument {

	private MyWebEntryPoint MainFrm;
	private IMDBObj IMDB;
	public static int SURVEYEDITIO_ID = 1;
	public static int SURVEYEDITIO_SURVEYTEMPID = 2;
	public static int SURVEYEDITIO_TITLE = 3;
	public static int SURVEYEDITIO_DATETIME = 4;
	public static int SURVEYEDITIO_NOTES = 5;
	public static int SURVEYEDITIO_ACTIVE = 6;
	public static int SURVEYEDITIO_NUMBER = 7; //starter
	public static int SURVEYEDITIO_NUMBERSUBMIT = 8; //complete
	
	public  static int SURVEYEDITIO_SURVEYS = 1;
	/**
	 * Must equal the number of property indexes, 1 through 8; it sizes both the metadata and
	 * aVars.
	 */
	public static int MAX_VARS = 8;
	public static int BASE_VARS = 0;
	public static int BASE_COLLS = 0;
	public IDCollection SURVEYS = new IDCollection();
	private static DOMDObj MDOSurveyEdition;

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

	public IDVariant getNUMBER() {
		return GetPropDirect(SURVEYEDITIO_NUMBER);
	}

	public void setNUMBER(IDVariant NewValue) {
		ChangePropDirect(SURVEYEDITIO_NUMBER,NewValue,false);
	}

	public IDVariant getNUMBERSUBMIT() {
		return GetPropDirect(SURVEYEDITIO_NUMBERSUBMIT);
	}

	public void setNUMBERSUBMIT(IDVariant NewValue) {
		ChangePropDirect(SURVEYEDITIO_NUMBERSUBMIT,NewValue,false);
	}

	public static void ImdbInit(IMDBObj IMDB) {
	}
	public SurveyEdition() {
	}
	/**
	 * With a null frame nothing is wired and aVars stays unallocated until SetMainFrm is called.
	 */
	public SurveyEdition(MyWebEntryPoint w, IMDBObj imdb) {
		if(w != null) {
			SetMainFrm(w, imdb);
		}
	}

	public void SetMainFrm(Object mainfrm, Object imdb) {
		// An incoming imdb replaces the current one only when none is held yet or its DBSize is
		// strictly larger, so a smaller or equal one is ignored once a frame is set.
		boolean IMDBChanged = (imdb != null && (IMDB == null || ((IMDBObj) imdb).DBSize() > IMDB.DBSize()));
		if(MainFrm == null || IMDBChanged) {
			// The frame is fixed by the first call; later calls may swap the IMDB but never the
			// frame.
			if(MainFrm == null)
				MainFrm = (MyWebEntryPoint)mainfrm;
			IMDB = (IMDBObj)imdb;
			// The property array and its initialization run only once, so later IMDB changes keep
			// existing property values.
			if(aVars == null) {
				aVars = new IDVariant[MAX_VARS + BASE_VARS];
				MyMDOInit.Initialize(this);
			}
			// A new Surveytemplate is built on every accepted call, replacing any earlier TEMPLATE
			// object.
			TEMPLATE = new Surveytemplate(MainFrm, IMDB);
			DOMDObj MD = GetMD();
			// Collections are numbered from 1, and each receives the frame and the caller's imdb
			// argument.
			for(int i = 1; i <= MD.GetNumColl(); i++) {
				IDCollection c = GetCollByIndex(i);
				c.set_MainFrm(MainFrm);
				c.set_imdb(imdb);
			}
			TEMPLATE.SetMainFrm(MainFrm, IMDB);
			// The base class is wired last, after the collections and TEMPLATE already hold the
			// new frame and IMDB.
			super.SetMainFrm(mainfrm, imdb);
		}
	}

	public Object GetMainFrm() { return MainFrm; }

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

	public IDConnection GetDBObj(boolean Open) {
		try {
			// Any exception, including one from a null MainFrm, falls back to the base class
			// connection.
			return Open ? MainFrm.CustomQualibusObject.DBO() : MainFrm.CustomQualibusObject.GetDB();

		} catch(Exception e) {
			return super.GetDBObj(Open);
		}

	}


	public Surveytemplate TEMPLATE = null;

	/**
	 * Metadata is built once and shared by all instances; synchronized so concurrent first calls
	 * do not build it twice.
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
		MDOSurveyEdition.DBCode = "QSU_EDITIONS";
		MDOSurveyEdition.DBSchema = "..";
		MDOSurveyEdition.SequenceCode = "QSU_EDITIONS_$F";
		MDOSurveyEdition.DBType = 256;
		MDOSurveyEdition.AddQuery("6BE7826B-6A8C-4901-B52D-CE7C8B668CA7","SurveyEditions_PK","select 1 from QSU_EDITIONS where SURVEEDITIID=~~ID~~","", 1);
		MDOSurveyEdition.AddQuery("593F15EA-A3F2-4900-85DB-C837137A005A","SurveyEditions_Surveytemplate","select 1 from QSU_TEMPLATES where SURVEYTEMPID=~~SurveytemplateID~~","Surveytemplate"+ "\u00a7", 3);
		MDOSurveyEdition.AddQuery("F67ADCDF-CA50-48E7-9D95-6B070167A407","Surveys_SurveyEdition","select 1 from QSU_SURVEYS where SURVEEDITIID=~~ID~~","Survey"+"\u00a7", 4);
		MDOSurveyEdition.SetNumProp(MAX_VARS);
		// Two other properties, SURVEYS at 1 and TEMPLATE at 2, matching the switch cases in
		// GetOtherPropByIndex and SetOtherPropByIndex.
		MDOSurveyEdition.SetNumOtherProp(2);
		DOMDProp MDP;
		MDP = new DOMDProp(); MDOSurveyEdition.SetProp(SURVEYEDITIO_ID, MDP); MDP.Index = SURVEYEDITIO_ID; MDP.ObjTag = "ID"; MDP.Name = "ID"; MDP.UIName = "ID"; MDP.Description = "primary key of Survey Templates"; MDP.GUID = "15C7A99C-7A6E-4119-961C-2F76E05AD378"; MDP.Visible = true; MDP.Concept = "DO_ID"; MDP.DataType = 12; MDP.MaxLength = 20; MDP.vScale = 0; MDP.DBCode = "SURVEEDITIID"; MDP.PK = true; MDP.Nullable = false;
		MDP = new DOMDProp(); MDOSurveyEdition.SetProp(SURVEYEDITIO_SURVEYTEMPID, MDP); MDP.Index = SURVEYEDITIO_SURVEYTEMPID; MDP.ObjTag = "SURVEYTEMPID"; MDP.Name = "SurveytemplateID"; MDP.UIName = "ID"; MDP.Description = "primary key of Survey Templates"; MDP.GUID = "E4388800-80E8-4058-B6E6-2AD2863F294A"; MDP.Visible = true; MDP.Concept = "DO_ID"; MDP.DataType = 12; MDP.MaxLength = 20; MDP.vScale = 0;
		DOMDLinkedDoc DOC;
		DOC = new DOMDLinkedDoc("Surveytemplate", 1); MDP.LinkedDoc = DOC; DOC.SetName("Surveytemplate");
		// Links Surveytemplate's ID property to SURVEYTEMPID on this document.
		DOC.SetLinkedProp(0,Surveytemplate.SURVEYTEMPLA_ID,SURVEYEDITIO_SURVEYTEMPID);
		MDP.DBCode = "SURVEDISURID"; MDP.FK = true; MDP.Nullable = false;
		MDP = new DOMDProp(); MDOSurveyEdition.SetProp(SURVEYEDITIO_TITLE, MDP); MDP.Index = SURVEYEDITIO_TITLE; MDP.ObjTag = "TITLE"; MDP.Name = "Title"; MDP.UIName = "Title"; MDP.Description = "Title of surve template"; MDP.GUID = "33256647-B695-4A03-B709-64F8B341E86B"; MDP.Visible = true; MDP.DataType = 5; MDP.MaxLength = 150; MDP.vScale = 0; MDP.DBCode = "SURVEDITTITL"; MDP.Nullable = false; MDP.DescribeRow = true;
		MDP = new DOMDProp(); MDOSurveyEdition.SetProp(SURVEYEDITIO_DATETIME, MDP); MDP.Index = SURVEYEDITIO_DATETIME; MDP.ObjTag = "DATETIME"; MDP.Name = "Datetime"; MDP.UIName = "datetime"; MDP.Description = "date time of survey creation"; MDP.GUID = "546C256E-58B0-4BAF-9568-705D70133104"; MDP.Visible = true; MDP.DataType = 8; MDP.MaxLength = 16; MDP.vScale = 0; MDP.DBCode ="SURVEDITDATE"; MDP.Nullable = false;
		MDP = new DOMDProp(); MDOSurveyEdition.SetProp(SURVEYEDITIO_NOTES, MDP); MDP.Index = SURVEYEDITIO_NOTES; MDP.ObjTag = "NOTES"; MDP.Name = "Notes"; MDP.UIName = "Note"; MDP.Description = "Notes"; MDP.GUID = "A897C2BC-7C46-4353-8419-8C2034BF1259"; MDP.Visible = true; MDP.DataType = 5; MDP.MaxLength = 5000; MDP.vScale = 0; MDP.DBCode = "SURVEDITNOTE";
		// The domain lists "-1" beside "true", which is the value InitDefaults stores.
		MDP = new DOMDProp(); MDOSurveyEdition.SetProp(SURVEYEDITIO_ACTIVE, MDP); MDP.Index = SURVEYEDITIO_ACTIVE; MDP.ObjTag = "ACTIVE"; MDP.Name = "Active"; MDP.UIName = "Active"; MDP.GUID = "31D6773F-7900-4BFD-9D8E-72F20336DC6F"; MDP.Visible = true; MDP.Concept = "BOOLDEFATRUE"; MDP.Domain = "\"true\",\"-1\",\"false\",\"0\""; MDP.DataType = 1; MDP.MaxLength = 9; MDP.vScale = 0; MDP.DBCode = "SURVEDITACTI"; MDP.Nullable = false; MDP.HasDefault = true;
		MDP = new DOMDProp(); MDOSurveyEdition.SetOtherProp(1, MDP); MDP.Index = 1; MDP.ObjTag = "SURVEYS"; MDP.Name = "Surveys"; MDP.UIName = "Surveys"; MDP.GUID = "73C17040-D70D-4EC4-86BD-163468667206"; MDP.Visible = true; MDP.DataType = 13; MDP.DataTypeName = "IDCollection";  MDP.ChildrenName = "Survey"; MDP.MaxLength = 9; MDP.vScale = 0;
		MDP = new DOMDProp(); MDOSurveyEdition.SetOtherProp(2, MDP); MDP.Index = 2; MDP.ObjTag = "TEMPLATE"; MDP.Name = "Template"; MDP.UIName = "Template"; MDP.GUID = "6DF7E3A9-0D8D-42E7-B0C0-DD22F027516D"; MDP.Visible = true; MDP.DataType = 13; MDP.DataTypeName = "Surveytemplate";  MDP.MaxLength = 9; MDP.vScale = 0;
		// NUMBER and NUMBERSUBMIT get no DBCode here and are not marked Visible.
		MDP = new DOMDProp(); MDOSurveyEdition.SetProp(SURVEYEDITIO_NUMBER, MDP); MDP.Index = SURVEYEDITIO_NUMBER; MDP.ObjTag = "NUMBER"; MDP.Name = "Number"; MDP.UIName = "Questionari avviati"; MDP.GUID = "8FF6B6DA-A222-4193-B934-30E145EE2099"; MDP.DataType = 1; MDP.MaxLength = 9; MDP.vScale = 0;
		MDP = new DOMDProp(); MDOSurveyEdition.SetProp(SURVEYEDITIO_NUMBERSUBMIT, MDP); MDP.Index = SURVEYEDITIO_NUMBERSUBMIT; MDP.ObjTag = "NUMBERSUBMIT"; MDP.Name = "NumberSubmitted"; MDP.UIName = "Questionari completati"; MDP.GUID = "E9D129D8-EC0F-46B9-B177-41A998D81899"; MDP.DataType = 1; MDP.MaxLength = 9; MDP.vScale = 0;

		MDOSurveyEdition.SetNumColl(1);
		DOMDColl MDC;
		MDC = new DOMDColl(); MDOSurveyEdition.SetColl(1, MDC);
		MDC.Index = 1; MDC.Name = "Surveys"; MDC.ChildrenName = "Survey"; MDC.Visible = true;
		// Links this document's ID to the SURVEEDITIID column of child surveys.
		MDC.PKColl.add("ID");MDC.FKColl.add("SURVEEDITIID");
		// ID, property 1, identifies the document.
		MDOSurveyEdition.DocIDIdx = 1;
		return MDOSurveyEdition;
	}

	//
	//standardized functions to aid in document management
	//
	public DOMDObj GetMD() {
		DOMDObj md = GetDOMD_SurveyEdition();
		// Metadata is passed to IOTConnector on every call, not only when first built.
		IOTConnector.InitMetadata(GetMainFrm(), md);
		return md;
	}

	//
	//handles dynamic classes too
	//
	public DOMDObj GetMD(String ClassName) {
		DOMDObj md = null;

		try {
			// Returns null when metadata lookup fails; the error is only logged.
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

			d = MyMDOInit.CreateDocument(ClassName);

			//
			//null means that the class was not found here:
			//let the application try to create it.
			//
			if (d == null && MainFrm != null) d = MainFrm.CreateDocument(ClassName);

			// If neither source creates the document, this call throws, the error is logged and
			// null is returned.
			d.SetMainFrm(MainFrm, IMDB);
		} catch (Exception e) {

			System.err.println("[SurveyEdition.CreateDocument] Exception while creating document: " + e);
		}
		return d;
	}

	public void InitDefaults() {
		// -1 is the stored value for true in ACTIVE's domain; it is set before the base defaults
		// run.
		setACTIVE(new IDVariant(-1L));
		super.InitDefaults();
	}

	public void Init() throws Exception {
		// Defaults must be in place before MDOInit.Init runs.
		InitDefaults();
		MDOInit.Init(this);
	}

	private static String ClassName = null;

	/**
	 * Indexes outside 1..8 go to the base class.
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
		// The base class is notified for every index, including 1 and 2 set above.
		super.SetOtherPropByIndex(Idx, NewValue);
	}


	public IDCollection GetCollByIndex(int Idx) {

		// Collection indexes are offset by BASE_COLLS; with it at 0, index 1 is SURVEYS.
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


	public void InternalValidate(int Reason,IDVariant bError) {
		MDOInit.InternalValidate(this, Reason, bError);
	}


	public String GetDBExpr(int PropIdx) {
		return "";
	}


	public static SurveyEdition CreateSurveyEdition() { return CreateSurveyEdition(null, null); }

	public static SurveyEdition CreateSurveyEdition(Object mainfrm, Object imdb) { return CreateSurveyEdition(mainfrm, imdb, null); }

	//internal create function that uses the ClassName static variable and the
	//context mainfrm if the param mainfrm is null
	public static SurveyEdition CreateSurveyEdition(Object mainfrm, Object imdb, Object mainfrmCF) {
		SurveyEdition newobj = null;

		// With no class name registered, the document is built directly; otherwise it comes from
		// the application factory.
		if(ClassName == null)
			newobj = new SurveyEdition((MyWebEntryPoint)mainfrm, (IMDBObj)imdb);
		else {
			// The caller's frame wins; the context frame is used only when none is passed.
			if(mainfrm == null)
				mainfrm = mainfrmCF;
			// With a class name but no frame from either source, null is returned.
			if(mainfrm != null) {
				//final component
				IWebEntryPoint app = ((IWebEntryPoint)mainfrm).GetApplication();
				// A name without a dot is created by the application itself.
				if(ClassName.lastIndexOf('.') == -1)
					newobj = (SurveyEdition)app.CreateDocument(ClassName);

				else {
					// The part before the last dot is the component namespace, the rest the class
					// name: "A.B.Doc" gives namespace "A.B" and class "Doc".
					String CompNameSpace = ClassName.substring(0, ClassName.lastIndexOf('.'));
					WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
					if(cmp != null)
						newobj= (SurveyEdition)cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.') + 1));
					else {
						// A missing component is reported and null is returned.
						app.getDTTObj().AddMsg(1, "", 191, "CreateSurveyEdition", "Can't find component " + CompNameSpace + " while handling SurveyEdition class factory");
						app.getDTTObj().AddParameter("", "", "ClassName", ClassName);
					}
				}
			}
		}
		return newobj;
	}


	/**
	 * Affects every later CreateSurveyEdition call in the process.
	 */
	public synchronized static void SetClassName(String cn) {
		ClassName = cn;
	}


}
