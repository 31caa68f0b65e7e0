package VelleNex;

import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.IDCollection;
import com.progamma.doc.IDDocument;

/**
 * Document for one survey; holds the matching result criteria and the collection of
 * survey-decision links built from it.
 */
public class Survey extends IDDocument {
	private MyWebEntryPoint MainFrm;
	private IMDBObj IMDB;
	/**
	 * Stays null until matching criteria are loaded; while null, InsertResultBasedSurveyDecision
	 * does nothing.
	 */
	private Resultcriteria MATCRESUCRIT = null;
	/**
	 * Filled by AddSurveyDecisionInCollection with links whose Survey ID is this document's ID.
	 */
	public IDCollection SURVDECILINK = new IDCollection();

	/**
	 * Builds a link from this survey to decisionID and appends it to SURVDECILINK. Returns 0 on
	 * success and -1 after reporting an exception.
	 */
	private int AddSurveyDecisionInCollection(IDVariant decisionID) {
		new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;
		try {
			TransCount = 0;
			if (!MainFrm.DTTObj.EnterProc("BB46A6E0-BB42-412E-B89A-20A3EF49B739", "Add Survey Decision In Collection",
					"method to add record in SurveyDecision collection  for given DecisionID\n", 3, "Survey"))
				return 0;
			MainFrm.DTTObj.AddParameter("BB46A6E0-BB42-412E-B89A-20A3EF49B739", "04429929-47B2-4119-BDFA-ABA2D10B2520",
					"decision ID", decisionID);
			SurveyDecisionLink v_SD = null;
			// The trace records the value before the assignment and AddAssignNewValue records it
			// after, so this pair must wrap the assignment in this order.
			MainFrm.DTTObj.AddAssign("59140F27-5289-43DC-82CA-8A105D33CAEF", "sd := new ()", "", v_SD);
			v_SD = new SurveyDecisionLink(MainFrm, IMDB);
			MainFrm.DTTObj.AddAssignNewValue("59140F27-5289-43DC-82CA-8A105D33CAEF",
					"005283DE-328D-4309-9664-2E5EFF96A2B2", v_SD);
			MainFrm.DTTObj.AddSubProc("D7123B3E-CFB5-43BA-97DC-B1E4578E2E61", "sd.Init", "");
			v_SD.Init();
			MainFrm.DTTObj.AddAssign("4D5015BB-E8DE-43BF-B325-F07491B43634", "sd.Survey ID := ID", "",
					v_SD.getSURVEYID());
			MainFrm.DTTObj.AddToken("4D5015BB-E8DE-43BF-B325-F07491B43634", "B66D830D-735D-4185-A7BC-DEDFD8B5E3D6",
					1376256, "ID", new IDVariant(getID()));
			v_SD.setSURVEYID(new IDVariant(getID()));
			MainFrm.DTTObj.AddAssignNewValue("4D5015BB-E8DE-43BF-B325-F07491B43634",
					"005283DE-328D-4309-9664-2E5EFF96A2B2", v_SD.getSURVEYID());
			MainFrm.DTTObj.AddAssign("5309020F-CDA8-470A-8802-4024356A21E8", "sd.Decision ID := decision ID", "",
					v_SD.getDECISIONID());
			MainFrm.DTTObj.AddToken("5309020F-CDA8-470A-8802-4024356A21E8", "04429929-47B2-4119-BDFA-ABA2D10B2520",
					1376256, "decision ID", new IDVariant(decisionID));
			v_SD.setDECISIONID(new IDVariant(decisionID));
			MainFrm.DTTObj.AddAssignNewValue("5309020F-CDA8-470A-8802-4024356A21E8",
					"005283DE-328D-4309-9664-2E5EFF96A2B2", v_SD.getDECISIONID());
			MainFrm.DTTObj.AddSubProc("0DE89E73-ED50-4CF5-B390-0AD351AACFDE", "Survey Decision Links.Add", "");
			MainFrm.DTTObj.AddParameter("0DE89E73-ED50-4CF5-B390-0AD351AACFDE", "D24F9A2E-6F55-4FE8-AD49-A7CB3D3EEC3D",
					"New Document", v_SD);
			// No duplicate check: calling twice with the same decisionID appends two links.
			SURVDECILINK.Add(v_SD);
			MainFrm.DTTObj.ExitProc("BB46A6E0-BB42-412E-B89A-20A3EF49B739", "Add Survey Decision In Collection",
					"method to add record in SurveyDecision collection  for given DecisionID\n", 3, "Survey");
			return 0;
		} catch (Exception _e) {
			MainFrm.DTTObj.AddException("BB46A6E0-BB42-412E-B89A-20A3EF49B739", "Add Survey Decision In Collection",
					"method to add record in SurveyDecision collection  for given DecisionID\n", _e);
			MainFrm.ErrObj.ProcError("Survey", "AddSurveyDecisionInCollection", _e);
			MainFrm.DTTObj.ExitProc("BB46A6E0-BB42-412E-B89A-20A3EF49B739", "Add Survey Decision In Collection",
					"method to add record in SurveyDecision collection  for given DecisionID\n", 3, "Survey");
			return -1;
		}
	}

	/**
	 * Writes a survey-decision row only when the survey is submitted, matching criteria are loaded
	 * and their Decision ID is not empty. Returns 0 whether or not a row is written, and -1 after
	 * reporting an exception.
	 */
	public int InsertResultBasedSurveyDecision() {
		new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;
		try {
			TransCount = 0;
			if (!MainFrm.DTTObj.EnterProc("583815F2-BD4B-4B33-A682-11DBC997110A", "Insert Result Based Survey Decision",
					"insert survey decision based on the result\nImportant pre-requsite Condition to call this method\n1. Survey is Submited\n2. result is already calculated\n3. matching result criteria is aleady loaded\n4. not inserted for same survey and same",
					3, "Survey"))
				return 0;
			MainFrm.DTTObj.Add(new IDVariant(Inserted()).stringValue(), new IDVariant(916L).intValue(),
					new IDVariant(2L).intValue());
			MainFrm.DTTObj.AddIf("75190D34-DB4D-4269-B2DA-4F8668FEE753", "IF Submitted", "");
			MainFrm.DTTObj.AddToken("75190D34-DB4D-4269-B2DA-4F8668FEE753", "83733B83-1AC8-417A-A0B7-13AD87B0AFE4",
					1376256, "Submitted", getSUBMITTED().booleanValue());
			if (getSUBMITTED().booleanValue()) {
				MainFrm.DTTObj.EnterIf("75190D34-DB4D-4269-B2DA-4F8668FEE753", "IF Submitted", "");
				MainFrm.DTTObj.AddIf("6475CE70-205F-4096-99FC-6C29C15E3580", "IF Matched Result Criteria", "");
				MainFrm.DTTObj.AddToken("6475CE70-205F-4096-99FC-6C29C15E3580", "1A612CB0-CBBA-4867-8304-1AE903891A40",
						1376256, "Matched Result Criteria", (MATCRESUCRIT != null));
				if (MATCRESUCRIT != null) {
					MainFrm.DTTObj.EnterIf("6475CE70-205F-4096-99FC-6C29C15E3580", "IF Matched Result Criteria", "");
					MainFrm.DTTObj.AddIf("06AB7774-9E12-4FF1-A7EB-88C61DDEF14D",
							"IF Matched Result Criteria.Decision ID != \"\"", "");
					if (MATCRESUCRIT != null)
						MainFrm.DTTObj.AddToken("06AB7774-9E12-4FF1-A7EB-88C61DDEF14D",
								"1A612CB0-CBBA-4867-8304-1AE903891A40", 1376256, "Matched Result Criteria.Decision ID",
								MATCRESUCRIT.getRESULDECISID());
					// MATCRESUCRIT is known to be non-null here from the enclosing check. An empty
					// Decision ID means the criteria carry no decision, so nothing is written.
					if (MATCRESUCRIT.getRESULDECISID().compareTo(new IDVariant(""), true) != 0) {
						MainFrm.DTTObj.EnterIf("06AB7774-9E12-4FF1-A7EB-88C61DDEF14D",
								"IF Matched Result Criteria.Decision ID != \"\"", "");
						SurveyDecisionLink v_SURVEYDECISI = null;
						MainFrm.DTTObj.AddAssign("01FD4C40-5705-421C-8996-C836096B9F91", "survey Decision := new ()", "",
								v_SURVEYDECISI);
						v_SURVEYDECISI = new SurveyDecisionLink(MainFrm, IMDB);
						MainFrm.DTTObj.AddAssignNewValue("01FD4C40-5705-421C-8996-C836096B9F91",
								"4AA7FE82-AD26-43B6-AE0E-E1F411A3576C", v_SURVEYDECISI);
						MainFrm.DTTObj.AddAssign("6FC02CB7-5586-471A-BB2E-A811810AE8F6", "survey Decision.Survey ID := ID", "",
								v_SURVEYDECISI.getSURVEYID());
						MainFrm.DTTObj.AddToken("6FC02CB7-5586-471A-BB2E-A811810AE8F6",
								"B66D830D-735D-4185-A7BC-DEDFD8B5E3D6", 1376256, "ID", new IDVariant(getID()));
						v_SURVEYDECISI.setSURVEYID(new IDVariant(getID()));
						MainFrm.DTTObj.AddAssignNewValue("6FC02CB7-5586-471A-BB2E-A811810AE8F6",
								"4AA7FE82-AD26-43B6-AE0E-E1F411A3576C", v_SURVEYDECISI.getSURVEYID());
						MainFrm.DTTObj.AddAssign("8D1FE2C7-757A-4F6A-AC2F-76CB3068C287",
								"survey Decision.Decision ID := Matched Result Criteria.Decision ID", "",
								v_SURVEYDECISI.getDECISIONID());
						if (MATCRESUCRIT != null)
							MainFrm.DTTObj.AddToken("8D1FE2C7-757A-4F6A-AC2F-76CB3068C287",
									"1A612CB0-CBBA-4867-8304-1AE903891A40", 1376256, "Matched Result Criteria.Decision ID",
									MATCRESUCRIT.getRESULDECISID());
						v_SURVEYDECISI.setDECISIONID(MATCRESUCRIT.getRESULDECISID());
						MainFrm.DTTObj.AddAssignNewValue("8D1FE2C7-757A-4F6A-AC2F-76CB3068C287",
								"4AA7FE82-AD26-43B6-AE0E-E1F411A3576C", v_SURVEYDECISI.getDECISIONID());
						// The save runs only when LoadFromDB throws. A successful load leaves the
						// row untouched and writes nothing.
						try {
							MainFrm.DTTObj.AddSubProc("EFD2894D-8AF1-4D89-BC2B-841CA9B07DFA",
									"survey Decision.Load From DB", "");
							v_SURVEYDECISI.LoadFromDB();
						} catch (Exception e6) {
							MainFrm.DTTObj.AddException("B5402FF4-181E-4CC9-BFB6-53B3E9A2A9AE", "CATCH", "", e6, true);
							MainFrm.DTTObj.AddSubProc("66EFBD4A-7C77-483E-9FC4-B664FEB0C93F", "survey Decision.Init", "");
							v_SURVEYDECISI.Init();
							MainFrm.DTTObj.AddSubProc("204D990E-6DD8-4579-8FFB-9D5298BD3E7F",
									"survey Decision.Save To DB", "");
							MainFrm.DTTObj.AddParameter("204D990E-6DD8-4579-8FFB-9D5298BD3E7F",
									"4B1AA144-E639-45BE-9AA8-C06C671F6E5D", "Children Level", new IDVariant(0L));
							// Children level 0, as labelled in the trace.
							v_SURVEYDECISI.SaveToDB(new IDVariant(0L).intValue());
						}
					}
					// Each EndIfBlk closes the trace block opened by its AddIf, so it sits outside
					// the branch and runs whether or not the branch was taken.
					MainFrm.DTTObj.EndIfBlk("06AB7774-9E12-4FF1-A7EB-88C61DDEF14D");
				}
				MainFrm.DTTObj.EndIfBlk("6475CE70-205F-4096-99FC-6C29C15E3580");
			}
			MainFrm.DTTObj.EndIfBlk("75190D34-DB4D-4269-B2DA-4F8668FEE753");
			MainFrm.DTTObj.ExitProc("583815F2-BD4B-4B33-A682-11DBC997110A", "Insert Result Based Survey Decision",
					"insert survey decision based on the result\nImportant pre-requsite Condition to call this method\n1. Survey is Submited\n2. result is already calculated\n3. matching result criteria is aleady loaded\n4. not inserted for same survey and same",
					3, "Survey");
			return 0;
		} catch (Exception _e) {
			MainFrm.DTTObj.AddException("583815F2-BD4B-4B33-A682-11DBC997110A", "Insert Result Based Survey Decision",
					"insert survey decision based on the result\nImportant pre-requsite Condition to call this method\n1. Survey is Submited\n2. result is already calculated\n3. matching result criteria is aleady loaded\n4. not inserted for same survey and same",
					_e);
			MainFrm.ErrObj.ProcError("Survey", "InsertResultBasedSurveyDecision", _e);
			MainFrm.DTTObj.ExitProc("583815F2-BD4B-4B33-A682-11DBC997110A", "Insert Result Based Survey Decision",
					"insert survey decision based on the result\nImportant pre-requsite Condition to call this method\n1. Survey is Submited\n2. result is already calculated\n3. matching result criteria is aleady loaded\n4. not inserted for same survey and same",
					3, "Survey");
			return -1;
		}
	}
}
