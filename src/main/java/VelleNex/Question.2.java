package VelleNex;
import com.progamma.IDL;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.IWebEntryPoint;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.DOMDProp;
import com.progamma.doc.IDCollection;
import com.progamma.doc.IDDocument;
import com.progamma.doc.MDOInit;
import com.progamma.is.Glb;
import com.progamma.is.WebEntryPoint;
import com.progamma.is.WebForm;
import java.util.LinkedList;
import java.util.ListIterator;

public class Question extends IDDocument {
	private MyWebEntryPoint MainFrm;
	private IMDBObj IMDB;
	private static String ClassName = null;
	public static int BASE_COLLS = 0;
	public IDCollection POSSIBLEANSW = new IDCollection();

	@Override
  public Object GetOtherPropByIndex(int Idx) {
		switch (Idx) {
			case 1: return POSSIBLEANSW;
			default: break;
		}
		return super.GetOtherPropByIndex(Idx);
	}

	@Override
  public void SetOtherPropByIndex(int Idx, Object NewValue) {
		switch (Idx) {
			case 1:
				POSSIBLEANSW = (IDCollection)NewValue;
				break;
			default: break;
		}
		// The base class is called even after case 1 is handled, so it sees every assignment too.
		super.SetOtherPropByIndex(Idx, NewValue);
	}

	@Override
  public IDCollection GetCollByIndex(int Idx) {
		// The collection index is offset by BASE_COLLS, while GetOtherPropByIndex and
		// SetOtherPropByIndex use a plain 1 for the same collection.
		if (Idx == 1 + Question.BASE_COLLS) return POSSIBLEANSW;
		return super.GetCollByIndex(Idx);
	}

  public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias, LinkedList ColAssignment) {
	}

	@Override
  public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc) {
		// parts: 0 fields, 1 tables, 2 where, 3 and 4 empty, 5 order by
		String[] SqlText = new String[6];

		// Only the POSSIBLEANSW collection gets its query built here. For any other collection
		// SqlText[0] stays null, and the request falls through to the base class below.
		if (Coll == POSSIBLEANSW) {
			StringBuffer SQL = new StringBuffer();
			SQL.append("select ");
			SQL.append("  A.POSSIBLEANID as POSSIBLEANID, ");
			SQL.append("  A.POSSIBLETEXT as POSSIBLETEXT, ");
			SQL.append("  A.POSSIBLVALUE as POSSIBLVALUE, ");
			SQL.append("  A.POSSIBSEQUEN as POSSIBSEQUEN, ");
			SQL.append("  A.POSSIBACTIVE as POSSIBACTIVE, ");
			SQL.append("  A.POSSIQUESTID as POSSIQUESTID, ");
			SQL.append("  A.POSSIBTEMPLA as POSSIBTEMPLA, ");
			// The column order in this select must match the order of the ColAssignment entries
			// added below, one property index per column.
			SQL.append("  A.NEXT_QUESTIONID as NEXT_QUESTIONID ");
			SqlText[0] = SQL.toString();
			SQL = new StringBuffer();
			SQL.append("from ");
			SQL.append("  QSU_POSSIBLE_ANSWERS A ");
			SqlText[1] = SQL.toString();
			SQL = new StringBuffer();
			// The where part is never empty for this collection, so any clause added by OnSQLQuery
			// is always joined with " and " rather than " where ".
			SQL.append("where (A.POSSIQUESTID = " + IDL.CSql(this.getID(), 0, this.MainFrm.CustomQualibusObject.DBO()) + ") ");
			SqlText[2] = SQL.toString();
			SQL = new StringBuffer();
			// Parts 3 and 4 are empty strings, so they add nothing, but the assembly loop still
			// visits them.
			SqlText[3] = SQL.toString();
			SQL = new StringBuffer();
			SqlText[4] = SQL.toString();
			SQL = new StringBuffer();
			SQL.append("order by ");
			// The answer ID comes after the sequence so that answers sharing a sequence still load
			// in a fixed order.
			SQL.append("  A.POSSIBSEQUEN, ");
			SQL.append("  A.POSSIBLEANID ");
			SqlText[5] = SQL.toString();
			// Each entry is the Possibleanswer property that receives the matching select column.
			// Adding, removing or reordering a column means changing this list in step.
			ColAssignment.add(new Integer(Possibleanswer.POSSIBLEANSW_ID));
			ColAssignment.add(new Integer(Possibleanswer.POSSIBLEANSW_TEXT));
			ColAssignment.add(new Integer(Possibleanswer.POSSIBLEANSW_VALUE));
			ColAssignment.add(new Integer(Possibleanswer.POSSIBLEANSW_SEQUENCE));
			ColAssignment.add(new Integer(Possibleanswer.POSSIBLEANSW_ACTIVE));
			ColAssignment.add(new Integer(Possibleanswer.POSSIBLEANSW_QUESTIONID));
			ColAssignment.add(new Integer(Possibleanswer.POSSIBLEANSW_TEMPLATE));
			ColAssignment.add(new Integer(Possibleanswer.POSSIBLEANSW_NEXTQUESTIID));
		}
		if (SqlText[0] == null) {
			super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);
		} else {
			StringBuffer SQL = new StringBuffer();
			for (int i = 0; i < 6; ++i) {
				if (SqlText[i] != null) {
					SQL.append(SqlText[i]);
					// The document gets one chance to add a condition, right after the where part.
					// It receives the query built so far, and an empty reply leaves the statement
					// unchanged.
					if (i == 2) {
						IDVariant AddWC = new IDVariant();
						DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()), new IDVariant(2L), AddWC);
						if (AddWC.stringValue().length() > 0) {
							if (SqlText[i].length() == 0) SQL.append(" where ");
							else SQL.append(" and ");
							SQL.append(AddWC);
						}
					}
				}
			}
			SQLStmt.set(new IDVariant(SQL.toString()));
		}
	}

	public void InternalValidate(int Reason, IDVariant bError) { MDOInit.InternalValidate(this, Reason, bError); }

	public String GetDBExpr(int PropIdx) { return ""; }

	public static Question CreateQuestion() {
		return CreateQuestion(null, null);
	}

	public static Question CreateQuestion(Object mainfrm, Object imdb) {
		return CreateQuestion(mainfrm, imdb, null);
	}

	public static Question CreateQuestion(Object mainfrm, Object imdb, Object mainfrmCF) {
		Question newobj = null;
		// With no class name registered, a plain Question is built directly, even when both frames
		// are null.
		if (ClassName == null) {
			newobj = new Question((MyWebEntryPoint)mainfrm, (IMDBObj)imdb);
		} else if ((mainfrm == null) && (mainfrmCF == null)) newobj = null;
		else {
			if (mainfrm == null) mainfrm = mainfrmCF;
			if (mainfrm != null) {
				IWebEntryPoint app = ((IWebEntryPoint)mainfrm).GetApplication();
				// A dotted name is split at its last dot. For example, "A.B.Question" looks up
				// component "A.B" and asks it for document "Question".
				if (ClassName.lastIndexOf('.') == -1) newobj = (Question)app.CreateDocument(ClassName);
				else {
					String CompNameSpace = ClassName.substring(0, ClassName.lastIndexOf('.'));
					WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
					if (cmp != null) newobj = (Question)cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.') + 1));
					else {
						// If the component is missing, a message is logged and the factory returns
						// null, so callers must handle a null result.
						app.getDTTObj().AddMsg(1, "", 191, "CreateQuestion", "Can't find component " + CompNameSpace + " while handling Question class factory");
						app.getDTTObj().AddParameter("", "", "ClassName", ClassName);
					}
				}
			}
		}
		return newobj;
	}

	public static synchronized void SetClassName(String cn) { ClassName = cn; }

	public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept) {
		DOMDObj MD = GetDOMD_Question();
		DOMDProp MPR = MD.GetProp(PropIdx.intValue());
		// The metadata comes from a static getter, so it is shared by every instance. The lock
		// keeps concurrent writers to the same property in order.
		synchronized (MPR) {
			MPR.Concept = Concept.stringValue();
		}
	}

	public WebForm Show(int OpenAs) {
		DOMDObj MD = GetMD();
		IDVariant ClassName = new IDVariant(MD.FormName);
		// OnShow may replace the form name. An empty name opens nothing and returns null.
		OnShow(ClassName);
		if (ClassName.stringValue().length() > 0) return WebForm.NewInstance((WebEntryPoint)GetMainFrm(), (IMDBObj)GetIMDB(), ClassName.stringValue(), OpenAs, this);
		return null;
	}

	public static boolean IsMyInstance(Object obj) {
		return obj instanceof Question;
	}

	public static String GetClassName(boolean FullName) {
		// The short form drops the package and its dot. For example, "VelleNex.Question"
		// becomes "Question".
		return (FullName ? Question.class.getName() :
			(Glb.ClassWithPackage(Question.class) ? Question.class.getName().substring(Question.class.getPackage().getName().length() + 1) : Question.class.getName())
		);
	}

	public void OnGetNamedPropertyValue(IDVariant PropertyName, IDVariant PropertyValue) {
		// Global event OnGetNamedPropertyValue is defined in the Document Helper
		if (MainFrm.DocHelper != null) MainFrm.DocHelper.OnGetNamedPropertyValue(this, PropertyName, PropertyValue);
		else MainFrm.DTTObj.AddMsg(2, "", 998, "Global event", "Global event OnGetNamedPropertyValue not called. Missing DocumentHelper instance");
	}

	public boolean ExistsInSurveyAnswer() {
		StringBuffer ReturnErrorText = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;
		try {
			TransCount = 0;
			// If EnterProc refuses entry, the method reports false without querying any answers.
			if (!MainFrm.DTTObj.EnterProc("7FF830E6-66E6-4AC4-BBEA-1933DFE75C80", "Exists In Survey Answer", "seach in Answer table if any survey created for using this question", 2, "Question"))
				return false;
			/**@MethodVar *** Variable declaration */
					/**@Comment Definiton of variables and objects*/
			//Question Found- Boolean       [in]
			IDVariant v_QUESTIOFOUND = new IDVariant(0, 1);
			MainFrm.DTTObj.AddAssign("E984F072-DC30-49F9-9D08-48C590C12B27", "question Found := 0", "", v_QUESTIOFOUND);
			MainFrm.DTTObj.AddAssignNewValue("E984F072-DC30-49F9-9D08-48C590C12B27", "9CAE0A64-A8B4-46F3-B69D-7128DBEEAF1F", v_QUESTIOFOUND);
			//answers as new collection [in]
			IDCollection v_ANSWERS = null;
			MainFrm.DTTObj.AddAssign("C06A9D2C-9F3B-4F35-81C6-8A693E2FDC85", "answers := new ()", "", v_ANSWERS);
			v_ANSWERS = new IDCollection();
			MainFrm.DTTObj.AddAssignNewValue("C06A9D2C-9F3B-4F35-81C6-8A693E2FDC85", "3B1B994B-0E3C-467B-BABF-5E47948271FE", v_ANSWERS);
			//answer as new Answer      [in]
			Answer v_ANSWER = null;
			MainFrm.DTTObj.AddAssign("D6242FEE-6DA4-450C-B1CD-902A283A3887", "answer := new ()", "", v_ANSWER);
			v_ANSWER = new Answer(MainFrm, IMDB);
			MainFrm.DTTObj.AddAssignNewValue("D6242FEE-6DA4-450C-B1CD-902A283A3887", "4CAA16A4-B8FA-4C97-AA2E-361B1ADB6C83", v_ANSWER);
									/**@Action *** Get Document Property */
			//answer.Question ID := ID
			MainFrm.DTTObj.AddAssign("FC9095C6-A889-43C2-B0C8-EE3DFAB31E0F", "answer.Question ID := ID", "", v_ANSWER.getANSWEQUESTID());
			MainFrm.DTTObj.AddToken("FC9095C6-A889-43C2-B0C8-EE3DFAB31E0F", "AF041766-1217-4D14-A196-A06598D67739", 1376256, "ID", new IDVariant(getID()));
			// Only the question ID is set on the example answer, so the load that follows filters
			// on this question alone.
			v_ANSWER.setANSWEQUESTID(new IDVariant(getID()));
			MainFrm.DTTObj.AddAssignNewValue("FC9095C6-A889-43C2-B0C8-EE3DFAB31E0F", "4CAA16A4-B8FA-4C97-AA2E-361B1ADB6C83", v_ANSWER.getANSWEQUESTID());
									/**@Action *** Call Document Procedure */
			//call answer.Load Collection By Example [in]
			try {						MainFrm.DTTObj.AddSubProc("C28E7AD1-9CC1-4B54-87D5-205FCFDC7B38", "answer.Load Collection By Example", "");
				/**@InParameter Filled by input collection value  */										MainFrm.DTTObj.AddParameter("C28E7AD1-9CC1-4B54-87D5-205FCFDC7B38", "5F2DDFDD-6B51-4725-8D23-944F807484E0", "Collection", v_ANSWERS);
					MainFrm.DTTObj.AddParameter("C28E7AD1-9CC1-4B54-87D5-205FCFDC7B38", "652B22F6-547B-42CC-8645-419006E3779A", "Use QBE", new IDVariant(-1L).booleanValue());
					v_ANSWER.LoadCollectionBE(v_ANSWERS, new IDVariant(-1L).booleanValue());
		/**@Calculation *** Calculate Document property value */
			//question Found := C(answers.Count () > 0) [in]
			MainFrm.DTTObj.AddAssign("700C99E3-B0D7-4423-81B1-A7D5FD595271", "question Found := C(answers.Count () > 0)", "", v_QUESTIOFOUND);
			if (v_ANSWERS != null) MainFrm.DTTObj.AddToken("700C99E3-B0D7-4423-81B1-A7D5FD595271", "3B1B994B-0E3C-467B-BABF-5E47948271FE", 1376256, "answers.Count ()", new IDVariant(v_ANSWERS.Count()));
			// Any positive count gives true. Zero loaded answers gives false.
			v_QUESTIOFOUND = new IDVariant(new IDVariant(v_ANSWERS.Count()).compareTo(new IDVariant(0L), true) > 0);
			MainFrm.DTTObj.AddAssignNewValue("700C99E3-B0D7-4423-81B1-A7D5FD595271", "9CAE0A64-A8B4-46F3-B69D-7128DBEEAF1F", v_QUESTIOFOUND);
			} catch (Exception _wl_e) {
				// a failed load leaves question Found unchanged
			}
			/**@Action *** Return value from Method */
			//RETURN question Found
			MainFrm.DTTObj.AddReturn("EB6EA284-D2AB-4974-AD65-CB4715BDDE89", "RETURN question Found", "", v_QUESTIOFOUND.booleanValue());
				MainFrm.DTTObj.ExitProc("7FF830E6-66E6-4AC4-BBEA-1933DFE75C80", "Exists In Survey Answer", "seach in Answer table if any survey created for using this question", 2, "Question");
			return v_QUESTIOFOUND.booleanValue();
		} catch (Exception _e) {
															MainFrm.DTTObj.AddException("7FF830E6-66E6-4AC4-BBEA-1933DFE75C80", "Exists In Survey Answer", "seach in Answer table if any survey created for using this question", _e);
			MainFrm.ErrObj.ProcError("Question", "ExistsInSurveyAnswer", _e);
				MainFrm.DTTObj.ExitProc("7FF830E6-66E6-4AC4-BBEA-1933DFE75C80", "Exists In Survey Answer", "seach in Answer table if any survey created for using this question", 2, "Question");
			return false;
		}
	}


	public IDVariant GetPossibleAnswerMaxValue() {
		StringBuffer ReturnErrorText = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;
		try {
			TransCount = 0;
			// If EnterProc refuses entry, the result is an empty IDVariant, not the starting value
			// of 1.
			if (!MainFrm.DTTObj.EnterProc("89ECA9B7-6291-48EC-AA6E-4B8FD67244E4", "Get Possible Answer Max Value", "find MAX from all possbile answer of a multi choice question through collection", 2, "Question"))
				return new IDVariant();
			/**@MethodVar *** Variable declaration */
					/**@Comment Definiton of variables and objects*/
			//max Value - Integer         [in]
			IDVariant v_MAXVALUE = null;
			MainFrm.DTTObj.AddAssign("66032E4E-C71D-44FA-8E59-56F9DA364309", "max Value := C1", "", v_MAXVALUE);
			// The search starts at 1, so the result is never below 1. If there are no active
			// answers, or all their values are 1 or less, it returns 1.
			v_MAXVALUE = new IDVariant(1L);
			MainFrm.DTTObj.AddAssignNewValue("66032E4E-C71D-44FA-8E59-56F9DA364309", "31E71B1E-7BFF-4DAE-8B2E-CCB9DF9C74D1", v_MAXVALUE);
			/**@Action *** Cycle from collection */
			//For each possible answer, when active
			int DTT_C2 = 0;
			MainFrm.DTTObj.AddForEach("E0B6EF1C-91A0-4CC1-977E-14C6B9B95ED3", "FOR EACH Possibleanswers ROW", "");
			// Only answers already in POSSIBLEANSW are scanned. Nothing is loaded here.
			ListIterator L2 = POSSIBLEANSW.GetLoopCollection().listIterator();
			while (L2.hasNext()) {
				Possibleanswer C2_POSSIBLEANSW =  (Possibleanswer) L2.next();
			  /**@Loop *** Loop Processing*/
				DTT_C2++;
				// When CheckLoop stops the loop, the maximum found so far is returned.
				if (!MainFrm.DTTObj.CheckLoop("E0B6EF1C-91A0-4CC1-977E-14C6B9B95ED3", DTT_C2)) break;
		/**@If *** Evaluate IF table*/
				//IF Possibleanswer p.Active
			MainFrm.DTTObj.AddIf("3F53EA2C-B0A5-48D0-84BA-087CFA5EFE2C", "IF Possibleanswer p.Active", "");
			if (C2_POSSIBLEANSW != null) MainFrm.DTTObj.AddToken("3F53EA2C-B0A5-48D0-84BA-087CFA5EFE2C", "55A8C43C-D597-4B04-8D14-85332B8B1D06", 1376256, "Possibleanswer p.Active", C2_POSSIBLEANSW.getACTIVE().booleanValue());
			// Inactive answers are skipped entirely, whatever their value.
			if (C2_POSSIBLEANSW.getACTIVE().booleanValue()) {
				MainFrm.DTTObj.EnterIf("3F53EA2C-B0A5-48D0-84BA-087CFA5EFE2C", "IF Possibleanswer p.Active", "");
										/**@If *** Evaluate IF table*/
										//IF Possibleanswer p.Value > max Value
					MainFrm.DTTObj.AddIf("59975F59-5561-4D90-9A6A-2250C7329C54", "IF Possibleanswer p.Value > max Value", "");
					if (C2_POSSIBLEANSW != null) MainFrm.DTTObj.AddToken("59975F59-5561-4D90-9A6A-2250C7329C54", "55A8C43C-D597-4B04-8D14-85332B8B1D06", 1376256, "Possibleanswer p.Value", C2_POSSIBLEANSW.getVALUE());
					MainFrm.DTTObj.AddToken("59975F59-5561-4D90-9A6A-2250C7329C54", "31E71B1E-7BFF-4DAE-8B2E-CCB9DF9C74D1", 1376256, "max Value", v_MAXVALUE);
					// The comparison is strict, so on a tie the earlier answer's value is kept.
					if (C2_POSSIBLEANSW.getVALUE().compareTo(v_MAXVALUE, true) > 0) {
						MainFrm.DTTObj.EnterIf("59975F59-5561-4D90-9A6A-2250C7329C54", "IF Possibleanswer p.Value > max Value", "");
												/**@Action *** Assign value to property, parameter or local variable */
												//max Value := Possibleanswer p.Value
						MainFrm.DTTObj.AddAssign("E2FDEEB7-19FC-4867-BEDC-C1E46F0AF323", "max Value := Possibleanswer p.Value", "", v_MAXVALUE);
						if (C2_POSSIBLEANSW != null) MainFrm.DTTObj.AddToken("E2FDEEB7-19FC-4867-BEDC-C1E46F0AF323", "55A8C43C-D597-4B04-8D14-85332B8B1D06", 1376256, "Possibleanswer p.Value", C2_POSSIBLEANSW.getVALUE());
						v_MAXVALUE = C2_POSSIBLEANSW.getVALUE();
						MainFrm.DTTObj.AddAssignNewValue("E2FDEEB7-19FC-4867-BEDC-C1E46F0AF323", "31E71B1E-7BFF-4DAE-8B2E-CCB9DF9C74D1", v_MAXVALUE);
					}
					MainFrm.DTTObj.EndIfBlk("59975F59-5561-4D90-9A6A-2250C7329C54");
			}	MainFrm.DTTObj.EndIfBlk("3F53EA2C-B0A5-48D0-84BA-087CFA5EFE2C");
	}
		MainFrm.DTTObj.EndForEach("E0B6EF1C-91A0-4CC1-977E-14C6B9B95ED3", "FOR EACH Possibleanswers ROW", "", DTT_C2);
			/**@Action *** Return value from Method */
			//RETURN max Value
			MainFrm.DTTObj.AddReturn("AE442E7C-5581-4DBD-8B6B-77F94FB168B3", "RETURN max Value", "", v_MAXVALUE);
				MainFrm.DTTObj.ExitProc("89ECA9B7-6291-48EC-AA6E-4B8FD67244E4", "Get Possible Answer Max Value", "find MAX from all possbile answer of a multi choice question through collection", 2, "Question");
			return v_MAXVALUE;
		} catch (Exception _e) {
															MainFrm.DTTObj.AddException("89ECA9B7-6291-48EC-AA6E-4B8FD67244E4", "Get Possible Answer Max Value", "find MAX from all possbile answer of a multi choice question through collection", _e);
			MainFrm.ErrObj.ProcError("Question", "GetPossibleAnswerMaxValue", _e);
				MainFrm.DTTObj.ExitProc("89ECA9B7-6291-48EC-AA6E-4B8FD67244E4", "Get Possible Answer Max Value", "find MAX from all possbile answer of a multi choice question through collection", 2, "Question");
			return new IDVariant();
		}
	}


}
