package VelleNex;
import com.progamma.IDCachedRowSet;
import com.progamma.IDL;
import com.progamma.IDVariant;
import com.progamma.doc.IDDocument;

/**
 * Survey document whose methods log every step through MainFrm.DTTObj and report failures through
 * MainFrm.ErrObj.
 */
public class Survey extends IDDocument {

	private MyWebEntryPoint MainFrm;
	
	// Replaces the placeholders of the template with the given values and returns the result
	public IDVariant replaceCustomEmailBodyEndSurvey( IDVariant template , IDVariant businessName , IDVariant nameAndSurname , IDVariant evaluation , IDVariant result , IDVariant date ) {
		StringBuffer SQL = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;
		try {
			TransCount = 0;
			// If EnterProc refuses entry, the caller gets an empty IDVariant, the same value the
			// failure path returns, so an empty result does not show which one happened.
			if (!MainFrm.DTTObj.EnterProc("9A9F1081-C097-43A6-AB03-D3F26BB125A8", "replace Custom Email Body End Survey", "this procedure replaces in the Template string all the occurrences of businessName...date \nit returns the resulting string\n\nIt is public only to test it", 2, "Survey"))	return new IDVariant();
			MainFrm.DTTObj.AddParameter("9A9F1081-C097-43A6-AB03-D3F26BB125A8", "6C2ED52A-1CCE-4A16-BD1C-9A779B262F19", "template", template);
			MainFrm.DTTObj.AddParameter("9A9F1081-C097-43A6-AB03-D3F26BB125A8", "9EBDA60E-615E-4D9F-9EFA-288F2F336869", "business Name", businessName);
			MainFrm.DTTObj.AddParameter("9A9F1081-C097-43A6-AB03-D3F26BB125A8", "32D36B00-EDB6-432B-90C1-E8671B94DB44", "name And Surname", nameAndSurname);
			MainFrm.DTTObj.AddParameter("9A9F1081-C097-43A6-AB03-D3F26BB125A8", "A5CEDCED-71CC-4A1A-BD37-3458186A34A9", "evaluation", evaluation);
			MainFrm.DTTObj.AddParameter("9A9F1081-C097-43A6-AB03-D3F26BB125A8", "ECA4B934-9C6F-4BF4-B9AF-DAEFAC381505", "result", result);
			MainFrm.DTTObj.AddParameter("9A9F1081-C097-43A6-AB03-D3F26BB125A8", "EEC9132A-F358-4F54-81CF-0E5D1188B8EA", "date", date);

			IDVariant V_CUSTOMEMAILBODY1 = null;
			// Each assignment is logged before it runs (AddAssign) and again with its new value
			// (AddAssignNewValue), using the same step id.
			MainFrm.DTTObj.AddAssign("EE04F663-4EEF-48F2-B758-00A3514192F8", "custom Email Body 1 := template", "replace strings", V_CUSTOMEMAILBODY1);
			MainFrm.DTTObj.AddToken("EE04F663-4EEF-48F2-B758-00A3514192F8", "6C2ED52A-1CCE-4A16-BD1C-9A779B262F19", 1376256, "template", new IDVariant(template));

			V_CUSTOMEMAILBODY1 = new IDVariant(template);
			MainFrm.DTTObj.AddAssignNewValue("EE04F663-4EEF-48F2-B758-00A3514192F8", "05035781-8141-467A-87EA-62FD90534764", V_CUSTOMEMAILBODY1);
			MainFrm.DTTObj.AddAssign("4A53763F-BAAF-4E0A-BEB6-2A4554E3E048", "custom Email Body 1 := Replace (custom Email Body 1, RAGIONE SOCIALE, business Name)", "", V_CUSTOMEMAILBODY1);
			MainFrm.DTTObj.AddToken("4A53763F-BAAF-4E0A-BEB6-2A4554E3E048", "05035781-8141-467A-87EA-62FD90534764", 1376256, "custom Email Body 1", V_CUSTOMEMAILBODY1);
			MainFrm.DTTObj.AddToken("4A53763F-BAAF-4E0A-BEB6-2A4554E3E048", "05AA070E-2E30-471A-8B3D-D0A244CAEE1F", 589824, "RAGIONE SOCIALE", new IDVariant("[RAGIONESOCIALE]"));
			MainFrm.DTTObj.AddToken("4A53763F-BAAF-4E0A-BEB6-2A4554E3E048", "9EBDA60E-615E-4D9F-9EFA-288F2F336869", 1376256, "business Name", businessName);

			// Each Replace runs on the output of the previous one, so a value that itself contains
			// a later placeholder (say a businessName holding "[DATA]") gets replaced again by a
			// later step. Changing the order changes the result for such values.
			V_CUSTOMEMAILBODY1 = IDL.Replace(V_CUSTOMEMAILBODY1, new IDVariant("[RAGIONESOCIALE]"), businessName);
			MainFrm.DTTObj.AddAssignNewValue("4A53763F-BAAF-4E0A-BEB6-2A4554E3E048", "05035781-8141-467A-87EA-62FD90534764", V_CUSTOMEMAILBODY1);
			MainFrm.DTTObj.AddAssign("48820264-CE17-43A5-863D-63F2B5FE2947", "custom Email Body 1 := Replace (custom Email Body 1, NOMECOGNOME, name And Surname)", "", V_CUSTOMEMAILBODY1);
			MainFrm.DTTObj.AddToken("48820264-CE17-43A5-863D-63F2B5FE2947", "05035781-8141-467A-87EA-62FD90534764", 1376256, "custom Email Body 1", V_CUSTOMEMAILBODY1);
			MainFrm.DTTObj.AddToken("48820264-CE17-43A5-863D-63F2B5FE2947", "234CF4F1-9110-438F-8E96-18EAFE03B7AE", 589824, "NOMECOGNOME", new IDVariant("[NOMECOGNOME]"));
			MainFrm.DTTObj.AddToken("48820264-CE17-43A5-863D-63F2B5FE2947", "32D36B00-EDB6-432B-90C1-E8671B94DB44", 1376256, "name And Surname", nameAndSurname);

			V_CUSTOMEMAILBODY1 = IDL.Replace(V_CUSTOMEMAILBODY1, new IDVariant("[NOMECOGNOME]"), nameAndSurname);
			MainFrm.DTTObj.AddAssignNewValue("48820264-CE17-43A5-863D-63F2B5FE2947", "05035781-8141-467A-87EA-62FD90534764", V_CUSTOMEMAILBODY1);
			MainFrm.DTTObj.AddAssign("1A659161-084A-452F-AA2B-2C4485F8D15F", "custom Email Body 1 := Replace (custom Email Body 1, PUNTEGGIO, result)", "", V_CUSTOMEMAILBODY1);
			MainFrm.DTTObj.AddToken("1A659161-084A-452F-AA2B-2C4485F8D15F", "05035781-8141-467A-87EA-62FD90534764", 1376256, "custom Email Body 1", V_CUSTOMEMAILBODY1);
			MainFrm.DTTObj.AddToken("1A659161-084A-452F-AA2B-2C4485F8D15F", "424E3D9B-75AE-4B2C-8046-AD87EB1C496E", 589824, "PUNTEGGIO", new IDVariant("[PUNTEGGIO]"));
			MainFrm.DTTObj.AddToken("1A659161-084A-452F-AA2B-2C4485F8D15F", "ECA4B934-9C6F-4BF4-B9AF-DAEFAC381505", 1376256, "result", result);

			V_CUSTOMEMAILBODY1 = IDL.Replace(V_CUSTOMEMAILBODY1, new IDVariant("[PUNTEGGIO]"), result);
			MainFrm.DTTObj.AddAssignNewValue("1A659161-084A-452F-AA2B-2C4485F8D15F", "05035781-8141-467A-87EA-62FD90534764", V_CUSTOMEMAILBODY1);
			MainFrm.DTTObj.AddAssign("5D0E1434-1ACB-42DC-93C5-12A429C50165", "custom Email Body 1 := Replace (custom Email Body 1, RISULTATO, evaluation)", "", V_CUSTOMEMAILBODY1);
			MainFrm.DTTObj.AddToken("5D0E1434-1ACB-42DC-93C5-12A429C50165", "05035781-8141-467A-87EA-62FD90534764", 1376256, "custom Email Body 1", V_CUSTOMEMAILBODY1);
			MainFrm.DTTObj.AddToken("5D0E1434-1ACB-42DC-93C5-12A429C50165", "DEB72915-2E1E-415D-BDBF-97CE26E6D933", 589824, "RISULTATO", new IDVariant("[RISULTATO]"));
			MainFrm.DTTObj.AddToken("5D0E1434-1ACB-42DC-93C5-12A429C50165", "A5CEDCED-71CC-4A1A-BD37-3458186A34A9", 1376256, "evaluation", evaluation);

			// The result argument fills [PUNTEGGIO] above, while evaluation fills [RISULTATO]
			// here.
			V_CUSTOMEMAILBODY1 = IDL.Replace(V_CUSTOMEMAILBODY1, new IDVariant("[RISULTATO]"), evaluation);
			MainFrm.DTTObj.AddAssignNewValue("5D0E1434-1ACB-42DC-93C5-12A429C50165", "05035781-8141-467A-87EA-62FD90534764", V_CUSTOMEMAILBODY1);
			MainFrm.DTTObj.AddAssign("7293BEEC-6BB3-444B-B3F2-D2CC276B5341", "custom Email Body 1 := Replace (custom Email Body 1, DATA, date)", "", V_CUSTOMEMAILBODY1);
			MainFrm.DTTObj.AddToken("7293BEEC-6BB3-444B-B3F2-D2CC276B5341", "05035781-8141-467A-87EA-62FD90534764", 1376256, "custom Email Body 1", V_CUSTOMEMAILBODY1);
			MainFrm.DTTObj.AddToken("7293BEEC-6BB3-444B-B3F2-D2CC276B5341", "E7EA6092-8E20-4B81-A568-CE410A51DE6A", 589824, "DATA", new IDVariant("[DATA]"));
			MainFrm.DTTObj.AddToken("7293BEEC-6BB3-444B-B3F2-D2CC276B5341", "EEC9132A-F358-4F54-81CF-0E5D1188B8EA", 1376256, "date", date);

			V_CUSTOMEMAILBODY1 = IDL.Replace(V_CUSTOMEMAILBODY1, new IDVariant("[DATA]"), date);
			MainFrm.DTTObj.AddAssignNewValue("7293BEEC-6BB3-444B-B3F2-D2CC276B5341", "05035781-8141-467A-87EA-62FD90534764", V_CUSTOMEMAILBODY1);
			MainFrm.DTTObj.AddReturn("C76799BE-96DE-4C13-9F86-9B69E2C87C9F", "RETURN custom Email Body 1", "", V_CUSTOMEMAILBODY1);

			MainFrm.DTTObj.ExitProc("9A9F1081-C097-43A6-AB03-D3F26BB125A8", "replace Custom Email Body End Survey", "this procedure replaces in the Template string all the occurrences of businessName...date \nit returns the resulting string\n\nIt is public only to test it", 2, "Survey");
			
			return V_CUSTOMEMAILBODY1;
		}
		catch(Exception e) {
			MainFrm.DTTObj.AddException("9A9F1081-C097-43A6-AB03-D3F26BB125A8", "replace Custom Email Body End Survey", "this procedure replaces in the Template string all the occurrences of businessName...date \nit returns the resulting string\n\nIt is public only to test it", e);
			// The error goes to ErrObj and an empty IDVariant is returned instead of the exception
			// being rethrown.
			MainFrm.ErrObj.ProcError("Survey", "replaceCustomEmailBodyEndSurvey", e);
			MainFrm.DTTObj.ExitProc("9A9F1081-C097-43A6-AB03-D3F26BB125A8", "replace Custom Email Body End Survey", "this procedure replaces in the Template string all the occurrences of businessName...date \nit returns the resulting string\n\nIt is public only to test it", 2, "Survey");
			return new IDVariant();
		}
	}
	
	/**
	 * Returns the ENDSURVEYEMAIL flag of the QSU_TEMPLATES row whose SURVEYTEMPID matches this
	 * survey. It is false when no such row exists or when the query fails.
	 */
	public boolean checkTemplateAllowToSendEndSurveyEmail() {
		StringBuffer SQL = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;
		try {
			TransCount = 0;
			if (!MainFrm.DTTObj.EnterProc("AE40DBB8-558D-48AC-9655-0AF1D8B62A84", "check Template Allow To Send End Survey Email", "", 2, "Survey"))	return false;

			// This starts at 0, so if no template matches, the method returns false.
			IDVariant V_SURVEYTEMPLATESENDENDSURVEYEMAIL = new IDVariant(0,1);
			MainFrm.DTTObj.AddAssign("936833B1-2B08-47EE-8A5D-1C0714301781", "v Surveytemplate Send End Survey Email := 0", "", V_SURVEYTEMPLATESENDENDSURVEYEMAIL);
			MainFrm.DTTObj.AddAssignNewValue("936833B1-2B08-47EE-8A5D-1C0714301781", "3BD19A0A-EA5D-4E76-8E12-227338BD23E1", V_SURVEYTEMPLATESENDENDSURVEYEMAIL);
			SQL = new StringBuffer();
			SQL.append("select ");
			SQL.append("  A.ENDSURVEYEMAIL as SURSENENSUEM ");
			SQL.append("from ");
			SQL.append("  QSU_TEMPLATES A ");
			// The template id goes through IDL.CSql with the same DBO that runs the query.
			SQL.append("where (A.SURVEYTEMPID = "+IDL.CSql(getSURVEYTEMPID(),0,MainFrm.CustomQualibusObject.DBO())+") ");
			MainFrm.DTTObj.AddQuery("47133B40-C854-436E-9BF0-3BA9FD08B136", "Custom Qualibus (Custom Qualibus): Select into variables", "", 1280, SQL.toString());
			IDCachedRowSet QV = MainFrm.CustomQualibusObject.DBO().OpenRS(SQL);
			// The value is read only if a row remains after this move. If there is more than one
			// row, only the one reached here is used.
			if (!QV.EOF()) QV.MoveNext();
			MainFrm.DTTObj.EndQuery("47133B40-C854-436E-9BF0-3BA9FD08B136");
			MainFrm.DTTObj.AddDBDataSource(QV,SQL);
			if (!QV.EOF()) {
				V_SURVEYTEMPLATESENDENDSURVEYEMAIL = QV.Get("SURSENENSUEM",1);
				MainFrm.DTTObj.AddToken("47133B40-C854-436E-9BF0-3BA9FD08B136", "3BD19A0A-EA5D-4E76-8E12-227338BD23E1", 1376256, "v Surveytemplate Send End Survey Email", V_SURVEYTEMPLATESENDENDSURVEYEMAIL);
			}
			// The rowset is closed before the return value is logged and returned. On the
			// exception path it is not closed here.
			QV.Close();
			MainFrm.DTTObj.AddReturn("96CE0E73-BF1E-4165-AA5A-271B19D541C7", "RETURN v Surveytemplate Send End Survey Email", "", V_SURVEYTEMPLATESENDENDSURVEYEMAIL.booleanValue());

			MainFrm.DTTObj.ExitProc("AE40DBB8-558D-48AC-9655-0AF1D8B62A84", "check Template Allow To Send End Survey Email", "Describe what this procedure is used for", 2, "Survey");
			
			return V_SURVEYTEMPLATESENDENDSURVEYEMAIL.booleanValue();
		}
		catch(Exception e) {
			MainFrm.DTTObj.AddException("AE40DBB8-558D-48AC-9655-0AF1D8B62A84", "check Template Allow To Send End Survey Email", "", e);
			MainFrm.ErrObj.ProcError("Survey", "checkTemplateAllowToSendEndSurveyEmail", e);
			MainFrm.DTTObj.ExitProc("AE40DBB8-558D-48AC-9655-0AF1D8B62A84", "check Template Allow To Send End Survey Email", "", 2, "Survey");
			// A failing query reads as "not allowed" to the caller, the same answer as a template
			// with the flag off.
			return false;
		}
	}
}
