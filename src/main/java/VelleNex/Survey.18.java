package VelleNex;
import com.progamma.IDL;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.IDDocument;

/**
 * Survey document whose private procedures build text for survey mail: the translated body
 * template, the recipient's company description, the result and its evaluation. Each procedure
 * returns a null IDVariant on error.
 */
public class Survey extends IDDocument {

	private MyWebEntryPoint MainFrm;
	private IMDBObj IMDB;
	/**
	 * RECIPIENT is public and null until a caller sets it. retrieveRagioneSociale relies on it
	 * being set before it runs.
	 */
	public Recipient RECIPIENT = null;
	

	// automation "retrieve Email Body Template"
	// this procedure retrieves the emailBody from the SurveyTemplate linked to the current Survey
	//
	// this procedure uses the TranslatorEngine to retrieve the proper translation of the EmailBodyTemplate
	//
	private IDVariant retrieveEmailBodyTemplate() {
		StringBuffer libs = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;
		try {  
			TransCount = 0;
			// retrieve Email Body Template (8A02EA90-5CC9-4693-94E9-B6673DDA9557) 
			if (!MainFrm.DTTObj.EnterProc("8A02EA90-5CC9-4693-94E9-B6673DDA9557", "retrieve Email Body Template", "this procedure retrieves the emailBody from the SurveyTemplate linked to the current Survey\n\nthis procedure uses the TranslatorEngine to retrieve the proper translation of the EmailBodyTemplate\n", 2,  "Survey")) {
				return new IDVariant(); // return a null value
			}
			Surveytemplate v_ST = null;
			// The trace records the old value before the assignment and the new value after it.
			// Keep the assignment between AddAssign and AddAssignNewValue, or the trace shows the
			// wrong values.
			MainFrm.DTTObj.AddAssign("C616A3C1-B88B-4B18-B3A2-B0E813FE4022", "st := new ()", "", v_ST);
			v_ST = new Surveytemplate(MainFrm, IMDB);
			MainFrm.DTTObj.AddAssignNewValue("C616A3C1-B88B-4B18-B3A2-B0E813FE4022", "740C5735-A87D-41DC-8DB7-6CF440EAEEBB", v_ST);
			MainFrm.DTTObj.AddAssign("314DA093-F690-4AB7-A92E-1C8439FC2770", "st.ID := Surveytemplate ID", "", v_ST.getID());
			MainFrm.DTTObj.AddToken("314DA093-F690-4AB7-A92E-1C8439FC2770", "E4BDFA4F-8A80-44D4-AF09-EF32523ABB86", 1376256, "Surveytemplate ID", new IDVariant(getSURVEYTEMPID()));
			// The template ID must be set before LoadFromDB so the load fetches the template
			// linked to this survey. Children level 0 is passed to the load.
			v_ST.setID(new IDVariant(getSURVEYTEMPID()));
			MainFrm.DTTObj.AddAssignNewValue("314DA093-F690-4AB7-A92E-1C8439FC2770", "740C5735-A87D-41DC-8DB7-6CF440EAEEBB", v_ST.getID());
			// EXCEPTION SPOT 143625EE-83A4-491B-B3AC-0B1DF3E92A8B
			try {
				// st.Load From DB (729A9F6F-C242-48B7-B44F-7BC02336ABB4) 
				MainFrm.DTTObj.AddSubProc("729A9F6F-C242-48B7-B44F-7BC02336ABB4", "st.Load From DB", "");
				MainFrm.DTTObj.AddParameter("729A9F6F-C242-48B7-B44F-7BC02336ABB4", "B9BDC580-0C72-469E-80F6-73E4AE3EA430", "Children Level", new IDVariant((long)0));
				v_ST.LoadFromDB(new IDVariant((long)0).intValue()); // fetching the document from the database
			} catch (Exception loadException ) {
				// A failed load is only recorded in the trace and execution goes on, so
				// GetTranslation below can receive a template that never loaded.
				MainFrm.DTTObj.AddException("143625EE-83A4-491B-B3AC-0B1DF3E92A8B", "CATCH", "", loadException, true);
			}
			IDVariant v_TRANBODYTEMP = null;
			MainFrm.DTTObj.AddAssign("BBB976C9-DA03-49A9-912F-951051173E80", "translated Body Template := Translator Engine.Get Translation (st, Survey Template Email Custom Body)", "", v_TRANBODYTEMP);
			MainFrm.DTTObj.AddToken("BBB976C9-DA03-49A9-912F-951051173E80", "740C5735-A87D-41DC-8DB7-6CF440EAEEBB", 1376256, "st", v_ST);
			MainFrm.DTTObj.AddToken("BBB976C9-DA03-49A9-912F-951051173E80", "E77D84D5-94AD-4BF5-B0DA-B21CDD943CD9", 589824, "Survey Template Email Custom Body", new IDVariant("ST_EMAIL_CM_BODY"));
			// The result of the lookup for key ST_EMAIL_CM_BODY is returned as is, with no
			// fallback when no translation comes back.
			v_TRANBODYTEMP = TranslatorEngine.GetTranslation(v_ST, new IDVariant("ST_EMAIL_CM_BODY"), MainFrm, IMDB);
			MainFrm.DTTObj.AddAssignNewValue("BBB976C9-DA03-49A9-912F-951051173E80", "19245EFD-BF84-400C-AEDD-004301428425", v_TRANBODYTEMP);
			MainFrm.DTTObj.AddReturn("26767214-30C1-4A58-8DB6-BB1EE13F2EFC", "RETURN translated Body Template", "", v_TRANBODYTEMP);
			MainFrm.DTTObj.ExitProc("8A02EA90-5CC9-4693-94E9-B6673DDA9557", "retrieve Email Body Template", "this procedure retrieves the emailBody from the SurveyTemplate linked to the current Survey\n\nthis procedure uses the TranslatorEngine to retrieve the proper translation of the EmailBodyTemplate\n", 2,  "Survey"); // Exit of the procedure "retrieve Email Body Template"
			return v_TRANBODYTEMP;
		} catch (Exception exception ) {
			// Any exception is traced, reported through ErrObj.ProcError and the trace closed,
			// then a null IDVariant is returned instead of rethrowing.
			MainFrm.DTTObj.AddException("8A02EA90-5CC9-4693-94E9-B6673DDA9557", "retrieve Email Body Template", "this procedure retrieves the emailBody from the SurveyTemplate linked to the current Survey\n\nthis procedure uses the TranslatorEngine to retrieve the proper translation of the EmailBodyTemplate\n", exception);
			MainFrm.ErrObj.ProcError("Survey", "retrieveEmailBodyTemplate", exception);
			MainFrm.DTTObj.ExitProc("8A02EA90-5CC9-4693-94E9-B6673DDA9557", "retrieve Email Body Template", "this procedure retrieves the emailBody from the SurveyTemplate linked to the current Survey\n\nthis procedure uses the TranslatorEngine to retrieve the proper translation of the EmailBodyTemplate\n", 2,  "Survey"); // Exit of the procedure "retrieve Email Body Template"
			return new IDVariant(); // return a null value
		}
	}

	// automation "retrieve Ragione Sociale"
	// this procedure retrieves the BusinessName from the Customer linked to the recipient
	//
	private IDVariant retrieveRagioneSociale() {
		StringBuffer libs = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;
		try {  
			TransCount = 0;
			// retrieve Ragione Sociale (81D54733-64E2-4934-8456-193B6C13BA43) 
			if (!MainFrm.DTTObj.EnterProc("81D54733-64E2-4934-8456-193B6C13BA43", "retrieve Ragione Sociale", "this procedure retrieves the BusinessName from the Customer linked to the recipient\n", 2,  "Survey")) {
				return new IDVariant(); // return a null value
			}
			// This initial value is what the method returns when RECIPIENT is null.
			IDVariant v_RAGIONSOCIAL = new IDVariant(0, 5);
			MainFrm.DTTObj.AddAssign("2B3CF609-4712-4C59-9456-4C79A88E4DBF", "Ragione Sociale := \"\"", "", v_RAGIONSOCIAL);
			MainFrm.DTTObj.AddAssignNewValue("2B3CF609-4712-4C59-9456-4C79A88E4DBF", "9FFCD224-5AAE-4E6D-AFFE-156E4BB49ABC", v_RAGIONSOCIAL);
			MainFrm.DTTObj.AddIf("195303F2-6044-4F30-B81A-30C62BCCEA0E", "IF Recipient", "");
			MainFrm.DTTObj.AddToken("195303F2-6044-4F30-B81A-30C62BCCEA0E", "337E3B71-5B22-4128-9C63-C6B4AC07684F", 1376256, "Recipient", (RECIPIENT != null));
			if (RECIPIENT != null) {
				MainFrm.DTTObj.EnterIf("195303F2-6044-4F30-B81A-30C62BCCEA0E", "IF Recipient", "");
				MainFrm.DTTObj.AddAssign("415658FC-2CB4-4D06-BF21-EBCD635D82C5", "Ragione Sociale := Recipient.Company Description", "", v_RAGIONSOCIAL);
				// This repeated null test only guards the trace token. The outer if already
				// ensures RECIPIENT is set.
				if (RECIPIENT != null) {
					MainFrm.DTTObj.AddToken("415658FC-2CB4-4D06-BF21-EBCD635D82C5", "337E3B71-5B22-4128-9C63-C6B4AC07684F", 1376256, "Recipient.Company Description", RECIPIENT.getCOMPANDESCRI());
				}
				// The company description is returned unchanged, with no trimming or fallback when
				// it is empty.
				v_RAGIONSOCIAL = RECIPIENT.getCOMPANDESCRI();
				MainFrm.DTTObj.AddAssignNewValue("415658FC-2CB4-4D06-BF21-EBCD635D82C5", "9FFCD224-5AAE-4E6D-AFFE-156E4BB49ABC", v_RAGIONSOCIAL);
			}
			MainFrm.DTTObj.EndIfBlk("195303F2-6044-4F30-B81A-30C62BCCEA0E");
			MainFrm.DTTObj.AddReturn("A02F08A9-9FAC-4663-81E5-FCB68D088D34", "RETURN Ragione Sociale", "", v_RAGIONSOCIAL);
			MainFrm.DTTObj.ExitProc("81D54733-64E2-4934-8456-193B6C13BA43", "retrieve Ragione Sociale", "this procedure retrieves the BusinessName from the Customer linked to the recipient\n", 2,  "Survey"); // Exit of the procedure "retrieve Ragione Sociale"
			return v_RAGIONSOCIAL;
		} catch (Exception exception ) {
			MainFrm.DTTObj.AddException("81D54733-64E2-4934-8456-193B6C13BA43", "retrieve Ragione Sociale", "this procedure retrieves the BusinessName from the Customer linked to the recipient\n", exception);
			MainFrm.ErrObj.ProcError("Survey", "retrieveRagioneSociale", exception);
			MainFrm.DTTObj.ExitProc("81D54733-64E2-4934-8456-193B6C13BA43", "retrieve Ragione Sociale", "this procedure retrieves the BusinessName from the Customer linked to the recipient\n", 2,  "Survey"); // Exit of the procedure "retrieve Ragione Sociale"
			return new IDVariant(); // return a null value
		}
	}

	// automation "retrieve Result"
	// this procedure retrieves the result of the Survey and returns its value as string
	//
	private IDVariant retrieveResult() {
		StringBuffer libs = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;
		try {  
			TransCount = 0;
			// retrieve Result (BED503C1-9B8C-4DF8-B266-7E9A38306F70) 
			if (!MainFrm.DTTObj.EnterProc("BED503C1-9B8C-4DF8-B266-7E9A38306F70", "retrieve Result", "this procedure retrieves the result of the Survey and returns its value as string\n\n", 2,  "Survey")) {
				return new IDVariant(); // return a null value
			}
			IDVariant v_RESULTSTRING = null;
			MainFrm.DTTObj.AddAssign("823AC676-63A0-48B1-BC28-F2DADB010919", "result String := C\"\"", "", v_RESULTSTRING);
			v_RESULTSTRING = new IDVariant("");
			MainFrm.DTTObj.AddAssignNewValue("823AC676-63A0-48B1-BC28-F2DADB010919", "329F675E-6159-455C-9E20-E3E6A061CCFE", v_RESULTSTRING);
			MainFrm.DTTObj.AddIf("246AB27A-BDEF-49AF-9D75-4151BDD911D9", "IF Result > 0", "");
			MainFrm.DTTObj.AddToken("246AB27A-BDEF-49AF-9D75-4151BDD911D9", "DC333ACF-E9C6-4EC4-9270-50BF0CA0E437", 1376256, "Result", getRESULT());
			// Only a result strictly greater than zero is converted. For example, RESULT 7 gives
			// "7", while RESULT 0 or a negative value leaves the empty string.
			if(getRESULT().compareTo(new IDVariant((long)0), true) > 0) {
				MainFrm.DTTObj.EnterIf("246AB27A-BDEF-49AF-9D75-4151BDD911D9", "IF Result > 0", "");
				MainFrm.DTTObj.AddAssign("9656B2B2-46A2-4352-980E-20935D12E248", "result String := To String (Result)", "", v_RESULTSTRING);
				MainFrm.DTTObj.AddToken("9656B2B2-46A2-4352-980E-20935D12E248", "DC333ACF-E9C6-4EC4-9270-50BF0CA0E437", 1376256, "Result", getRESULT());
				v_RESULTSTRING = IDL.ToString(getRESULT());
				MainFrm.DTTObj.AddAssignNewValue("9656B2B2-46A2-4352-980E-20935D12E248", "329F675E-6159-455C-9E20-E3E6A061CCFE", v_RESULTSTRING);
			}
			MainFrm.DTTObj.EndIfBlk("246AB27A-BDEF-49AF-9D75-4151BDD911D9");
			MainFrm.DTTObj.AddReturn("CF482295-7AA5-40A4-9D56-BC5C2200CC94", "RETURN result String", "", v_RESULTSTRING);
			MainFrm.DTTObj.ExitProc("BED503C1-9B8C-4DF8-B266-7E9A38306F70", "retrieve Result", "this procedure retrieves the result of the Survey and returns its value as string\n\n", 2,  "Survey"); // Exit of the procedure "retrieve Result"
			return v_RESULTSTRING;
		} catch (Exception exception ) {
			MainFrm.DTTObj.AddException("BED503C1-9B8C-4DF8-B266-7E9A38306F70", "retrieve Result", "this procedure retrieves the result of the Survey and returns its value as string\n\n", exception);
			MainFrm.ErrObj.ProcError("Survey", "retrieveResult", exception);
			MainFrm.DTTObj.ExitProc("BED503C1-9B8C-4DF8-B266-7E9A38306F70", "retrieve Result", "this procedure retrieves the result of the Survey and returns its value as string\n\n", 2,  "Survey"); // Exit of the procedure "retrieve Result"
			return new IDVariant(); // return a null value
		}
	}

	// automation "retrieve Evaluation"
	// this procedure computes the evaluation of the Survey and returns its value
	//
	private IDVariant retrieveEvaluation() {
		StringBuffer libs = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;
		try {  
			TransCount = 0;
			// retrieve Evaluation (08492F26-ECDB-40A9-88BB-7E438A3E4B5F) 
			if (!MainFrm.DTTObj.EnterProc("08492F26-ECDB-40A9-88BB-7E438A3E4B5F", "retrieve Evaluation", "this procedure computes the evaluation of the Survey and returns its value\n", 2,  "Survey")) {
				return new IDVariant(); // return a null value
			}
			IDVariant v_EVALUATION = null;
			MainFrm.DTTObj.AddAssign("ECBE008B-1C00-405D-80FC-8AA1EEFB8150", "evaluation := C\"\"", "", v_EVALUATION);
			v_EVALUATION = new IDVariant("");
			MainFrm.DTTObj.AddAssignNewValue("ECBE008B-1C00-405D-80FC-8AA1EEFB8150", "1CAF6938-1405-4816-ACA9-B9205B1DDB7F", v_EVALUATION);
			Surveytemplate v_ST = null;
			MainFrm.DTTObj.AddAssign("C560C559-0A5E-4F44-A28E-03DDD760E0C4", "st := new ()", "", v_ST);
			v_ST = new Surveytemplate(MainFrm, IMDB);
			MainFrm.DTTObj.AddAssignNewValue("C560C559-0A5E-4F44-A28E-03DDD760E0C4", "89E69982-05CB-462E-863E-793750B0EAC1", v_ST);
			MainFrm.DTTObj.AddAssign("007134B8-2D2A-44BB-AF73-B8640389F449", "st.ID := Surveytemplate ID", "", v_ST.getID());
			MainFrm.DTTObj.AddToken("007134B8-2D2A-44BB-AF73-B8640389F449", "E4BDFA4F-8A80-44D4-AF09-EF32523ABB86", 1376256, "Surveytemplate ID", new IDVariant(getSURVEYTEMPID()));
			v_ST.setID(new IDVariant(getSURVEYTEMPID()));
			MainFrm.DTTObj.AddAssignNewValue("007134B8-2D2A-44BB-AF73-B8640389F449", "89E69982-05CB-462E-863E-793750B0EAC1", v_ST.getID());
			// EXCEPTION SPOT 95926A4F-CC85-431D-A1B7-BAD83973977D
			try {
				// st.Load From DB (BE0D5B54-14A0-4273-920F-D02FE0F7E69A) 
				MainFrm.DTTObj.AddSubProc("BE0D5B54-14A0-4273-920F-D02FE0F7E69A", "st.Load From DB", "");
				MainFrm.DTTObj.AddParameter("BE0D5B54-14A0-4273-920F-D02FE0F7E69A", "5D100A6B-E063-48DE-BDED-A93AEBE72571", "Children Level", new IDVariant((long)0));
				v_ST.LoadFromDB(new IDVariant((long)0).intValue()); // fetching the document from the database
			} catch (Exception loadException ) {
				MainFrm.DTTObj.AddException("95926A4F-CC85-431D-A1B7-BAD83973977D", "CATCH", "", loadException, true);
				// Besides tracing, a failed load adds a message in which |1 is replaced by the
				// template ID. The code then continues, and the Loaded check below decides what
				// happens next.
				MainFrm.DTTObj.Add(IDL.FormatMessage(new IDVariant("Cannot load Survey template with ID |1"), getSURVEYTEMPID()).stringValue(), new IDVariant((long)999).intValue(), new IDVariant((long)2).intValue());
			}
			MainFrm.DTTObj.AddIf("8A9F4E0A-67F0-4B66-9378-B791D17D69D6", "IF st.Loaded", "");
			// The null test only protects the trace token. v_ST was created with new above, so the
			// branch decision rests on Loaded alone.
			if (v_ST != null) {
				MainFrm.DTTObj.AddToken("8A9F4E0A-67F0-4B66-9378-B791D17D69D6", "89E69982-05CB-462E-863E-793750B0EAC1", 1376256, "st.Loaded", v_ST.Loaded());
			}
			// This guards against a failed load. When the template is not loaded, result criteria
			// are never read and the empty evaluation set above is returned.
			if (v_ST.Loaded()) {
				MainFrm.DTTObj.EnterIf("8A9F4E0A-67F0-4B66-9378-B791D17D69D6", "IF st.Loaded", "");
				MainFrm.DTTObj.AddSubProc("34DFC596-9EC3-4949-B80A-47A5B60AF298", "st.load Result Criteria", "");
				// Criteria must be loaded before getMatchingCriteria is called, which is why this
				// call comes first.
				v_ST.loadResultCriteria();
				Resultcriteria v_RC = null;
				MainFrm.DTTObj.AddAssign("D135007A-1B88-4726-9AD1-F13BFA3D49CF", "rc := st.get Matching Criteria (Result)", "", v_RC);
				MainFrm.DTTObj.AddToken("D135007A-1B88-4726-9AD1-F13BFA3D49CF", "DC333ACF-E9C6-4EC4-9270-50BF0CA0E437", 1376256, "Result", getRESULT());
				// The matching criteria may be null when no criterion matches the result. The
				// check below then keeps the evaluation as the empty string.
				v_RC = v_ST.getMatchingCriteria(getRESULT());
				MainFrm.DTTObj.AddAssignNewValue("D135007A-1B88-4726-9AD1-F13BFA3D49CF", "EF63E54F-BC3B-4365-8882-987EBFADB8A5", v_RC);
				MainFrm.DTTObj.AddIf("AFE42C0C-87A7-4380-97B0-BD7181C26BCC", "IF rc", "");
				MainFrm.DTTObj.AddToken("AFE42C0C-87A7-4380-97B0-BD7181C26BCC", "EF63E54F-BC3B-4365-8882-987EBFADB8A5", 1376256, "rc", (v_RC != null));
				if (v_RC != null) {
					MainFrm.DTTObj.EnterIf("AFE42C0C-87A7-4380-97B0-BD7181C26BCC", "IF rc", "");
					MainFrm.DTTObj.AddAssign("EFD407EA-2A1A-4084-915D-39F88D5A612F", "evaluation := rc.Description", "", v_EVALUATION);
					if (v_RC != null) {
						MainFrm.DTTObj.AddToken("EFD407EA-2A1A-4084-915D-39F88D5A612F", "EF63E54F-BC3B-4365-8882-987EBFADB8A5", 1376256, "rc.Description", v_RC.getDESCRIPTION());
					}
					v_EVALUATION = v_RC.getDESCRIPTION();
					MainFrm.DTTObj.AddAssignNewValue("EFD407EA-2A1A-4084-915D-39F88D5A612F", "1CAF6938-1405-4816-ACA9-B9205B1DDB7F", v_EVALUATION);
				}
				MainFrm.DTTObj.EndIfBlk("AFE42C0C-87A7-4380-97B0-BD7181C26BCC");
			}
			MainFrm.DTTObj.EndIfBlk("8A9F4E0A-67F0-4B66-9378-B791D17D69D6");
			MainFrm.DTTObj.AddReturn("0BC80BA7-9AB3-431F-8181-CDB23DC841D8", "RETURN evaluation", "", v_EVALUATION);
			MainFrm.DTTObj.ExitProc("08492F26-ECDB-40A9-88BB-7E438A3E4B5F", "retrieve Evaluation", "this procedure computes the evaluation of the Survey and returns its value\n", 2,  "Survey"); // Exit of the procedure "retrieve Evaluation"
			return v_EVALUATION;
		} catch (Exception exception ) {
			MainFrm.DTTObj.AddException("08492F26-ECDB-40A9-88BB-7E438A3E4B5F", "retrieve Evaluation", "this procedure computes the evaluation of the Survey and returns its value\n", exception);
			MainFrm.ErrObj.ProcError("Survey", "retrieveEvaluation", exception);
			MainFrm.DTTObj.ExitProc("08492F26-ECDB-40A9-88BB-7E438A3E4B5F", "retrieve Evaluation", "this procedure computes the evaluation of the Survey and returns its value\n", 2,  "Survey"); // Exit of the procedure "retrieve Evaluation"
			return new IDVariant(); // return a null value
		}
	}

}
