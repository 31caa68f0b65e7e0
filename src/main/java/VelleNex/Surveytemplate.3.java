package VelleNex;
import com.progamma.IDL;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.IDCollection;
import com.progamma.doc.IDDocument;
import com.progamma.doc.IOTConnector;
import com.progamma.doc.MDOInit;
import java.util.LinkedList;

public class Surveytemplate extends IDDocument {

	private MyWebEntryPoint MainFrm;
	private IMDBObj IMDB;
	
	public DOMDObj GetMD() {
		DOMDObj md = GetDOMD_Surveytemplate();
		IOTConnector.InitMetadata(GetMainFrm(), md);
		return md;
	}

	public DOMDObj GetMD(String ClassName) {
		try {
			return MyMDOInit.GetMetaData(ClassName);
		}
		catch(Exception e) {
			// Failures are only logged, and callers get null instead of an exception.
			System.err.println("[Surveytemplate.GetMD] Exception while computing MetaData: " + e);
		}
		return null;
	}

	public IDDocument CreateDocument(String ClassName) {
		try {
			IDDocument d = MyMDOInit.CreateDocument(ClassName);
			// If MyMDOInit has no class for this name, the main frame is asked instead. If neither
			// returns a document, the SetMainFrm call throws, and the catch block makes the method
			// return null.
			if( d == null && MainFrm != null ) {
				d = MainFrm.CreateDocument(ClassName);
			}
			d.SetMainFrm(MainFrm, IMDB);
			return d;
		}
		catch(Exception e) {
			System.err.println("[Surveytemplate.CreateDocument] Exception while creating document: " + e);
		}
		return null;
	}

	/**
	 * Flags here use -1 and 0. These values are set before super.InitDefaults runs.
	 */
	public void InitDefaults() {
		setACTIVE(new IDVariant(-1L));
		setANONYMOUS(new IDVariant(0L));
		setCREADATETIMESURCREDATTIM(new IDVariant("1999/12/31 15:00:30", 3));
		setAUTHORILEVEL(new IDVariant(0L));
		setALLEVAFOEASU(new IDVariant(0L));
		setTEMPLATE(new IDVariant(0L));
		setKIOSENABREST(new IDVariant(-1L));
		setKIOENAIDLDET(new IDVariant(-1L));
		setKIOCUSTHENAM(new IDVariant("default"));
		setSENENDSUREMA(new IDVariant(0L));
		super.InitDefaults();
	}

	public void Init() throws Exception {
		// Defaults are set first, so that MDOInit.Init works on a document that already holds
		// them.
		InitDefaults();
		MDOInit.Init(this);
	}

	/**
	 * Indexes 1 to 31 match the SURVEYTEMPLA_ constants below, and any other index goes to the
	 * base class. A new property needs a constant and a branch here.
	 */
	public void SetPropByIndex(int Idx, IDVariant NewValue) {
		if( Idx == SURVEYTEMPLA_ID ) setID(NewValue);
		else if( Idx == SURVEYTEMPLA_TYPE ) setTYPE(NewValue);
		else if( Idx == SURVEYTEMPLA_TITLE ) setTITLE(NewValue);
		else if( Idx == SURVEYTEMPLA_ACTIVE ) setACTIVE(NewValue);
		else if( Idx == SURVEYTEMPLA_ANONYMOUS ) setANONYMOUS(NewValue);
		else if( Idx == SURVEYTEMPLA_CREADATETIMESURCREDATTIM ) setCREADATETIMESURCREDATTIM(NewValue);
		else if( Idx == SURVEYTEMPLA_CREATEDBY ) setCREATEDBY(NewValue);
		else if( Idx == SURVEYTEMPLA_LASMODDATTIM ) setLASMODDATTIM(NewValue);
		else if( Idx == SURVEYTEMPLA_LASTMODIFIBY ) setLASTMODIFIBY(NewValue);
		else if( Idx == SURVEYTEMPLA_AUTHORILEVEL ) setAUTHORILEVEL(NewValue);
		else if( Idx == SURVEYTEMPLA_EVALUATNOTES ) setEVALUATNOTES(NewValue);
		else if( Idx == SURVEYTEMPLA_ALLEVAFOEASU ) setALLEVAFOEASU(NewValue);
		else if( Idx == SURVEYTEMPLA_INTERNALNAME ) setINTERNALNAME(NewValue);
		else if( Idx == SURVEYTEMPLA_TEMPLATE ) setTEMPLATE(NewValue);
		else if( Idx == SURVEYTEMPLA_REVISINUMBER ) setREVISINUMBER(NewValue);
		else if( Idx == SURVEYTEMPLA_RELEASEDATE ) setRELEASEDATE(NewValue);
		else if( Idx == SURVEYTEMPLA_REVISIONOTES ) setREVISIONOTES(NewValue);
		else if( Idx == SURVEYTEMPLA_REVISIONINFO ) setREVISIONINFO(NewValue);
		else if( Idx == SURVEYTEMPLA_KIOSRESTINTE ) setKIOSRESTINTE(NewValue);
		else if( Idx == SURVEYTEMPLA_KIOSIDLEINTE ) setKIOSIDLEINTE(NewValue);
		else if( Idx == SURVEYTEMPLA_KIOSENABREST ) setKIOSENABREST(NewValue);
		else if( Idx == SURVEYTEMPLA_KIOENAIDLDET ) setKIOENAIDLDET(NewValue);
		else if( Idx == SURVEYTEMPLA_KIOCUSTHENAM ) setKIOCUSTHENAM(NewValue);
		else if( Idx == SURVEYTEMPLA_WELCOMEMESSA ) setWELCOMEMESSA(NewValue);
		else if( Idx == SURVEYTEMPLA_THANKSNOTE ) setTHANKSNOTE(NewValue);
		else if( Idx == SURVEYTEMPLA_EMAILBODY ) setEMAILBODY(NewValue);
		else if( Idx == SURVEYTEMPLA_SUBMWEBHADDR ) setSUBMWEBHADDR(NewValue);
		else if( Idx == SURVEYTEMPLA_TYPEOFINTERF ) setTYPEOFINTERF(NewValue);
		else if( Idx == SURVEYTEMPLA_SENENDSUREMA ) setSENENDSUREMA(NewValue);
		else if( Idx == SURVEYTEMPLA_CREATIONINFO ) setCREATIONINFO(NewValue);
		else if( Idx == SURVEYTEMPLA_LASTCHANINFO ) setLASTCHANINFO(NewValue);
		else super.SetPropByIndex(Idx, NewValue);
	}

	public static int SURVEYTEMPLA_ID = 1;
	public static int SURVEYTEMPLA_TYPE = 2;
	public static int SURVEYTEMPLA_TITLE = 3;
	public static int SURVEYTEMPLA_ACTIVE = 4;
	public static int SURVEYTEMPLA_ANONYMOUS = 5;
	public static int SURVEYTEMPLA_CREADATETIMESURCREDATTIM = 6;
	public static int SURVEYTEMPLA_CREATEDBY = 7;
	public static int SURVEYTEMPLA_LASMODDATTIM = 8;
	public static int SURVEYTEMPLA_LASTMODIFIBY = 9;
	public static int SURVEYTEMPLA_AUTHORILEVEL = 10;
	public static int SURVEYTEMPLA_EVALUATNOTES = 11;
	public static int SURVEYTEMPLA_ALLEVAFOEASU = 12;
	public static int SURVEYTEMPLA_INTERNALNAME = 13;
	public static int SURVEYTEMPLA_TEMPLATE = 14;
	public static int SURVEYTEMPLA_REVISINUMBER = 15;
	public static int SURVEYTEMPLA_RELEASEDATE = 16;
	public static int SURVEYTEMPLA_REVISIONOTES = 17;
	public static int SURVEYTEMPLA_REVISIONINFO = 18;
	public static int SURVEYTEMPLA_KIOSRESTINTE = 19;
	public static int SURVEYTEMPLA_KIOSIDLEINTE = 20;
	public static int SURVEYTEMPLA_KIOSENABREST = 21;
	public static int SURVEYTEMPLA_KIOENAIDLDET = 22;
	public static int SURVEYTEMPLA_KIOCUSTHENAM = 23;
	public static int SURVEYTEMPLA_WELCOMEMESSA = 24;
	public static int SURVEYTEMPLA_THANKSNOTE = 25;
	public static int SURVEYTEMPLA_EMAILBODY = 26;
	public static int SURVEYTEMPLA_SUBMWEBHADDR = 27;
	public static int SURVEYTEMPLA_TYPEOFINTERF = 28;
	public static int SURVEYTEMPLA_SENENDSUREMA = 29;
	public static int SURVEYTEMPLA_CREATIONINFO = 30;
	public static int SURVEYTEMPLA_LASTCHANINFO = 31;

	public static int BASE_COLLS = 0;
	/**
	 * Indexes 1 to 6 name the six collections in the same order as GetCollByIndex, but without
	 * adding BASE_COLLS.
	 */
	public Object GetOtherPropByIndex(int Idx) {
		if( Idx == 1 ) return QUESTIONS;
		if( Idx == 2 ) return RESULTCRITER;
		if( Idx == 3 ) return SURVEYEDITIO;
		if( Idx == 4 ) return SURTEMDECLIN;
		if( Idx == 5 ) return DECISIONS;
		if( Idx == 6 ) return REVISIONS;
		return super.GetOtherPropByIndex(Idx);
	}
	
	/**
	 * The base class is called even when one of the six indexes matched, unlike SetPropByIndex. A
	 * value that is not an IDCollection makes the casts throw.
	 */
	public void SetOtherPropByIndex(int Idx, Object NewValue) {
		if( Idx == 1 ) QUESTIONS = (IDCollection)NewValue;
		else if( Idx == 2 ) RESULTCRITER = (IDCollection)NewValue;
		else if( Idx == 3 ) SURVEYEDITIO = (IDCollection)NewValue;
		else if( Idx == 4 ) SURTEMDECLIN = (IDCollection)NewValue;
		else if( Idx == 5 ) DECISIONS = (IDCollection)NewValue;
		else if( Idx == 6 ) REVISIONS = (IDCollection)NewValue;
		super.SetOtherPropByIndex(Idx, NewValue);
	}

	/**
	 * With BASE_COLLS at 0, collections are numbered 1 to 6. Other indexes go to the base class.
	 */
	public IDCollection GetCollByIndex(int Idx) {
		if( Idx == (1 + BASE_COLLS) ) return QUESTIONS;
		if( Idx == (2 + BASE_COLLS) ) return RESULTCRITER;
		if( Idx == (3 + BASE_COLLS) ) return SURVEYEDITIO;
		if( Idx == (4 + BASE_COLLS) ) return SURTEMDECLIN;
		if( Idx == (5 + BASE_COLLS) ) return DECISIONS;
		if( Idx == (6 + BASE_COLLS) ) return REVISIONS;
		return super.GetCollByIndex(Idx);
	}
	public IDCollection QUESTIONS = new IDCollection();
	public IDCollection RESULTCRITER = new IDCollection();
	public IDCollection SURVEYEDITIO = new IDCollection();
	public IDCollection SURTEMDECLIN = new IDCollection();
	public IDCollection DECISIONS = new IDCollection();
	public IDCollection REVISIONS = new IDCollection();

	public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias, LinkedList ColAssignment) {
	}

	public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc) {
		String[] SqlText = new String[6];

		// Each branch fills six slots: select, from, where, two always-empty slots, and order by.
		// The ColAssignment entries below are added in the same order as the selected columns, so
		// adding or moving a column means changing both lists together.
		if( Coll == QUESTIONS) {
			StringBuffer SQL = new StringBuffer();
			SQL.append("select ");
			SQL.append("  A.QUESTIONID as QUESTIONID, ");
			SQL.append("  A.QUESTSURVEID as QUESTSURVEID, ");
			SQL.append("  A.QUESTIQUEST1 as QUESTIQUEST1, ");
			SQL.append("  A.QUESTISEQUEN as QUESTISEQUEN, ");
			SQL.append("  A.QUESTIACTIVE as QUESTIACTIVE, ");
			SQL.append("  A.QUESTIQUESTI as QUESTIQUESTI, ");
			SQL.append("  A.QUESTIWEIGHT as QUESTIWEIGHT, ");
			SQL.append("  A.QUESTIOOWNER as QUESTIOOWNER, ");
			SQL.append("  A.QUESTIMANDAT as QUESTIMANDA1, ");
			SQL.append("  A.QUESTITEMPLA as QUESTITEMPLA, ");
			SQL.append("  A.NEXTQUESTIID as NEXTQUESTID1 ");
			SqlText[0] = SQL.toString();
						SQL = new StringBuffer();
			SQL.append("from ");
			SQL.append("  QSU_QUESTIONS A ");
			SqlText[1] = SQL.toString();
						SQL = new StringBuffer();
			// Restricts rows to this template's ID. This dereferences MainFrm and its
			// CustomQualibusObject, so the document needs a main frame before this collection is
			// loaded.
			SQL.append("where (A.QUESTSURVEID = " + IDL.CSql(getID(), 0, MainFrm.CustomQualibusObject.DBO()) + ") ");

			SqlText[2] = SQL.toString();
						SQL = new StringBuffer();
			SqlText[3] = SQL.toString();
						SQL = new StringBuffer();
			SqlText[4] = SQL.toString();
						SQL = new StringBuffer();
			// Questions are sorted by sequence, and by question text when sequences are equal.
			SQL.append("order by ");
			SQL.append("  A.QUESTISEQUEN, ");
			SQL.append("  A.QUESTIQUESTI ");
			SqlText[5] = SQL.toString();
			ColAssignment.add(new Integer(Question.QUESTION_ID));
			ColAssignment.add(new Integer(Question.QUESTION_SURVEYTEMPID));
			ColAssignment.add(new Integer(Question.QUESTION_QUESTIONTYPE));
			ColAssignment.add(new Integer(Question.QUESTION_SEQUENCE));
			ColAssignment.add(new Integer(Question.QUESTION_ACTIVE));
			ColAssignment.add(new Integer(Question.QUESTION_QUESTIONTEXT));
			ColAssignment.add(new Integer(Question.QUESTION_WEIGHTAGE));
			ColAssignment.add(new Integer(Question.QUESTION_OWNER));
			ColAssignment.add(new Integer(Question.QUESTION_MANDATORY));
			ColAssignment.add(new Integer(Question.QUESTION_TEMPLATE));
			ColAssignment.add(new Integer(Question.QUESTION_NEXTQUESTIID));
		}
		if( Coll == RESULTCRITER) {
			StringBuffer SQL = new StringBuffer();
			SQL.append("select ");
			SQL.append("  A.RESULTCRITID as RESULTCRITID, ");
			SQL.append("  A.RESULSURVEID as RESULSURVEID, ");
			SQL.append("  A.RESULTCRIMIN as RESULTCRIMIN, ");
			SQL.append("  A.RESULTCRIMAX as RESULTCRIMAX, ");
			SQL.append("  A.RESULTDESCRI as RESULTDESCRI, ");
			SQL.append("  A.RESULTCNOTES as RESULTCNOTES, ");
			SQL.append("  A.RESULTCCOLOR as RESULTCCOLOR, ");
			SQL.append("  A.RESULDECISID as RESULDECISID, ");
			SQL.append("  A.RESULTTEMPLA as RESULTTEMPLA ");
			SqlText[0] = SQL.toString();
						SQL = new StringBuffer();
			SQL.append("from ");
			SQL.append("  QSU_RESULT_CRITERIA A ");
			SqlText[1] = SQL.toString();
						SQL = new StringBuffer();
			SQL.append("where (A.RESULSURVEID = " + IDL.CSql(getID(), 0, MainFrm.CustomQualibusObject.DBO()) + ") ");

			SqlText[2] = SQL.toString();
						SQL = new StringBuffer();
			SqlText[3] = SQL.toString();
						SQL = new StringBuffer();
			SqlText[4] = SQL.toString();
						SQL = new StringBuffer();
			SQL.append("order by ");
			// Criteria come back in ascending order of their minimum value.
			SQL.append("  A.RESULTCRIMIN ");
			SqlText[5] = SQL.toString();
			ColAssignment.add(new Integer(Resultcriteria.RESULTCRITER_ID));
			ColAssignment.add(new Integer(Resultcriteria.RESULTCRITER_SURVEYTEMPID));
			ColAssignment.add(new Integer(Resultcriteria.RESULTCRITER_MIN));
			ColAssignment.add(new Integer(Resultcriteria.RESULTCRITER_MAX));
			ColAssignment.add(new Integer(Resultcriteria.RESULTCRITER_DESCRIPTION));
			ColAssignment.add(new Integer(Resultcriteria.RESULTCRITER_NOTES));
			ColAssignment.add(new Integer(Resultcriteria.RESULTCRITER_COLOR));
			ColAssignment.add(new Integer(Resultcriteria.RESULTCRITER_RESULDECISID));
			ColAssignment.add(new Integer(Resultcriteria.RESULTCRITER_TEMPLATE));
		}
		if( Coll == SURVEYEDITIO) {
			StringBuffer SQL = new StringBuffer();
			SQL.append("select ");
			SQL.append("  A.SURVEEDITIID as SURVEEDITIID, ");
			SQL.append("  A.SURVEDISURID as SURVEDISURID, ");
			SQL.append("  A.SURVEDITACTI as SURVEDITACTI, ");
			SQL.append("  A.SURVEDITTITL as SURVEDITTITL, ");
			SQL.append("  A.SURVEDITDATE as SURVEDITDATE, ");
			SQL.append("  A.SURVEDITNOTE as SURVEDITNOTE ");
			SqlText[0] = SQL.toString();
						SQL = new StringBuffer();
			SQL.append("from ");
			SQL.append("  QSU_EDITIONS A ");
			SqlText[1] = SQL.toString();
						SQL = new StringBuffer();
			SQL.append("where (A.SURVEDISURID = " + IDL.CSql(getID(), 0, MainFrm.CustomQualibusObject.DBO()) + ") ");

			SqlText[2] = SQL.toString();
						SQL = new StringBuffer();
			SqlText[3] = SQL.toString();
						SQL = new StringBuffer();
			SqlText[4] = SQL.toString();
						SQL = new StringBuffer();
			SQL.append("order by ");
			// Editions come back in date order.
			SQL.append("  A.SURVEDITDATE ");
			SqlText[5] = SQL.toString();
			ColAssignment.add(new Integer(SurveyEdition.SURVEYEDITIO_ID));
			ColAssignment.add(new Integer(SurveyEdition.SURVEYEDITIO_SURVEYTEMPID));
			ColAssignment.add(new Integer(SurveyEdition.SURVEYEDITIO_ACTIVE));
			ColAssignment.add(new Integer(SurveyEdition.SURVEYEDITIO_TITLE));
			ColAssignment.add(new Integer(SurveyEdition.SURVEYEDITIO_DATETIME));
			ColAssignment.add(new Integer(SurveyEdition.SURVEYEDITIO_NOTES));
		}
		// Decisions are not filtered by this template's ID, so every template sees the same list.
		// Only rows with the active flag set to -1 are kept, and slot 5 is empty, so no order is
		// imposed.
		if( Coll == DECISIONS) {
			StringBuffer SQL = new StringBuffer();
			SQL.append("select ");
			SQL.append("  A.DECISIONID as DECISIONID, ");
			SQL.append("  A.DECISIDESCRI as DECISIDESCRI, ");
			SQL.append("  A.DECISISEQUEN as DECISISEQUEN, ");
			SQL.append("  A.DECISIACTIVE as DECISIACTIVE, ");
			SQL.append("  A.DECISITEMPLA as DECISITEMPLA ");
			SqlText[0] = SQL.toString();
						SQL = new StringBuffer();
			SQL.append("from ");
			SQL.append("  QSU_DECISIONS A ");
			SqlText[1] = SQL.toString();
						SQL = new StringBuffer();
			SQL.append("where (A.DECISIACTIVE = -1) ");

			SqlText[2] = SQL.toString();
						SQL = new StringBuffer();
			SqlText[3] = SQL.toString();
						SQL = new StringBuffer();
			SqlText[4] = SQL.toString();
						SQL = new StringBuffer();
			SqlText[5] = SQL.toString();
			ColAssignment.add(new Integer(Decision.DECISION_ID));
			ColAssignment.add(new Integer(Decision.DECISION_DESCRIPTION));
			ColAssignment.add(new Integer(Decision.DECISION_SEQUENCE));
			ColAssignment.add(new Integer(Decision.DECISION_ACTIVE));
			ColAssignment.add(new Integer(Decision.DECISION_TEMPLATE));
		}
		// SURTEMDECLIN, REVISIONS and any other collection leave slot 0 null, so the base class
		// builds their query.
		if( SqlText[0] == null ) {
			super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);
			return;
		}
		StringBuffer SQL = new StringBuffer();
		// Null slots are skipped. Slots 3 and 4 are empty strings and add nothing, so the text is
		// the select, from and where parts, any extra condition, then the order by part.
		for(int i = 0; i < 6; i++ ) {
			if( SqlText[i] == null ) continue;
			SQL.append(SqlText[i]);
			// After the where slot is appended, the partial statement is passed to OnSQLQuery with
			// 2L so that it can return an extra condition. The extra condition is joined with "
			// where " if the slot is empty and with " and " otherwise. Every branch above fills
			// the where slot, so they all take " and ".
			if( i == 2 ) {
				IDVariant AddWC = new IDVariant();
				DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()), new IDVariant(2L), AddWC);
				if( AddWC.stringValue().length() > 0 ) {
					if( SqlText[i].length() == 0 )
						SQL.append(" where ");
					else
						SQL.append(" and ");
					SQL.append(AddWC);
				}
			}
		}
		SQLStmt.set(new IDVariant(SQL.toString()));
	}

	public void InternalValidate(int Reason, IDVariant bError) {
		MDOInit.InternalValidate(this, Reason, bError);
	}

	/**
	 * No property has a database expression, so every index gets an empty string.
	 */
	public String GetDBExpr(int PropIdx) {
		return "";
	}

/**
 * Creates a template with no main frame and no database object. The collection queries above need
 * a main frame, so that is set before they run.
 */
public static Surveytemplate CreateSurveytemplate() {
	return CreateSurveytemplate(null, null);
}

public static Surveytemplate CreateSurveytemplate(Object mainfrm, Object imdb) {
	return CreateSurveytemplate(mainfrm, imdb, null);
}
}
