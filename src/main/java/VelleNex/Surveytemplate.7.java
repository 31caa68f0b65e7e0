package VelleNex;

import com.progamma.IDVariant;
import com.progamma.doc.IDCollection;
import com.progamma.doc.IDDocument;
import java.util.ListIterator;

	 /**
	  * Document for a survey template. It keeps the template's decision links in SURTEMDECLIN and
	  * a working list of decisions in DECISIONS, and it turns each decision's Selected flag into
	  * link rows to add or delete.
	  */
	 public class Surveytemplate extends IDDocument{

	
		 /**
		  * Every method below uses this field without a null check, so it must be set before any
		  * of them runs.
		  */
		 private MyWebEntryPoint  MainFrm;
		///<summary>
		///  یک کالکشن از تصمیم‌های انتخابی (واسط SurveyTemplateDecisionLink )
		///</summary>

		 public IDCollection SURTEMDECLIN = new IDCollection();
		///<summary>
		///  انتخاب تصمیم‌ها از بین همه آنها
		///  یک کالکشن از تصمیم‌ها
		///</summary>

		 public IDCollection DECISIONS = new IDCollection();
		///<summary>
		///
		///BEC38EB0-6FDF-4DDB-83AA-4473A9D68786
		///</summary>

		private SurveyTemplateDecisionLink GetSurveyTemplateDecisionFromCollection(IDVariant decisionID){

				new StringBuffer();
				int TransCount = 0;
				int ReturnStatus = 0;

				try {
				TransCount = 0;
				if (!MainFrm.DTTObj.EnterProc("BEC38EB0-6FDF-4DDB-83AA-4473A9D68786",
						"Get Survey Template Decision From Collection",
						"method to check and get if SurveyTemplateDecision Exists with given DecisionID in collection",
						2, "Surveytemplate"))
				return null;
				MainFrm.DTTObj.AddParameter("BEC38EB0-6FDF-4DDB-83AA-4473A9D68786", "6A458F63-F2E3-434A-BAA1-60C3A222531E",
						"decision ID", decisionID);
				SurveyTemplateDecisionLink v_SurveyTemplateDecision = null;
				MainFrm.DTTObj.AddAssign("DFA525E6-6211-466C-AD64-579C92F6EB5C",
						"survey Template Decision := null   ", "", v_SurveyTemplateDecision);
				v_SurveyTemplateDecision = null;
				MainFrm.DTTObj.AddAssignNewValue("DFA525E6-6211-466C-AD64-579C92F6EB5C",
						"5480B8D0-C109-474D-97F7-683C5573E9D3", v_SurveyTemplateDecision);
				int DTT_C1 = 0;
				MainFrm.DTTObj.AddForEach("039EE77D-7181-4510-8382-27AC21B3E8A6", "FOR EACH Survey Template Decision Links ROW",
						"");
				ListIterator L1 = SURTEMDECLIN.GetLoopCollection().listIterator();
				while (L1.hasNext()){
				SurveyTemplateDecisionLink C1_v_SurveyTemplateDecision = (SurveyTemplateDecisionLink) L1.next();
				DTT_C1++;
				// If CheckLoop returns false, the scan stops early and the result stays null, even
				// if a matching link comes later in the collection.
				if (!MainFrm.DTTObj.CheckLoop("039EE77D-7181-4510-8382-27AC21B3E8A6", DTT_C1))
				break;
				MainFrm.DTTObj.AddIf("79D73588-AB6F-4AEE-A99D-D8419DB6DBDC",
						"IF Survey Template Decision std.Decision ID == decision ID", "");
				if (C1_v_SurveyTemplateDecision != null) {
					MainFrm.DTTObj.AddToken("79D73588-AB6F-4AEE-A99D-D8419DB6DBDC",
							"B93B742C-6885-43ED-8633-543DB52134B2", 1376256, "Survey Template Decision std.Decision ID",
							C1_v_SurveyTemplateDecision.getDECISIONID());
				}
				MainFrm.DTTObj.AddToken("79D73588-AB6F-4AEE-A99D-D8419DB6DBDC", "6A458F63-F2E3-434A-BAA1-60C3A222531E",
						1376256, "decision ID", decisionID);
				if (!C1_v_SurveyTemplateDecision.getDECISIONID().equals(decisionID, true))
				MainFrm.DTTObj.EndIfBlk("79D73588-AB6F-4AEE-A99D-D8419DB6DBDC");
				else {
					MainFrm.DTTObj.EnterIf("79D73588-AB6F-4AEE-A99D-D8419DB6DBDC",
							"IF Survey Template Decision std.Decision ID == decision ID", "");
					MainFrm.DTTObj.AddAssign("512FC2D7-A3E4-47EC-A0E1-7E173E0E0B15",
							"survey Template Decision := Survey Template Decision std", "",
							v_SurveyTemplateDecision);
					MainFrm.DTTObj
							.AddToken("512FC2D7-A3E4-47EC-A0E1-7E173E0E0B15", "B93B742C-6885-43ED-8633-543DB52134B2", 1376256,
									"Survey Template Decision std",
									C1_v_SurveyTemplateDecision);
					v_SurveyTemplateDecision = C1_v_SurveyTemplateDecision;
					MainFrm.DTTObj.AddAssignNewValue("512FC2D7-A3E4-47EC-A0E1-7E173E0E0B15",
							"5480B8D0-C109-474D-97F7-683C5573E9D3", v_SurveyTemplateDecision);
					MainFrm.DTTObj.AddBreak("8C6F4B2C-D17D-42FB-85A9-59E2C9B39F01", "BREAK", "");
					// Only the first match is returned, so a later link with the same decision ID
					// is never seen.
					break;
				}
				}
				MainFrm.DTTObj.EndForEach("039EE77D-7181-4510-8382-27AC21B3E8A6",
						"FOR EACH Survey Template Decision Links ROW", "", DTT_C1);
				MainFrm.DTTObj.AddReturn("53C87E06-7B05-4C4B-BBCC-23663193632A",
						"RETURN survey Template Decision", "", v_SurveyTemplateDecision);
				MainFrm.DTTObj.ExitProc("BEC38EB0-6FDF-4DDB-83AA-4473A9D68786", "Get Survey Template Decision From Collection",
						"method to check and get if SurveyTemplateDecision Exists with given DecisionID in collection",
						2, "Surveytemplate");
				return v_SurveyTemplateDecision;
				} catch (Exception e){
				MainFrm.DTTObj.AddException("BEC38EB0-6FDF-4DDB-83AA-4473A9D68786",
						"Get Survey Template Decision From Collection",
						"method to check and get if SurveyTemplateDecision Exists with given DecisionID in collection", e);
				MainFrm.ErrObj.ProcError("Surveytemplate", "GetSurveyTemplateDecisionFromCollection", e);
				MainFrm.DTTObj.ExitProc("BEC38EB0-6FDF-4DDB-83AA-4473A9D68786", "Get Survey Template Decision From Collection",
						"method to check and get if SurveyTemplateDecision Exists with given DecisionID in collection",
						2, "Surveytemplate");
				return null;
				}
				}
		///<summary>
		///
		///BE9BE421-C37B-4BE3-BEE6-EFBC42F627A5
		///</summary>

		private int SaveSurveyTemplateDecisions(){

			new StringBuffer();
			int TransCount = 0;
			int ReturnStatus = 0;

			try {
			TransCount = 0;
			if (!MainFrm.DTTObj.EnterProc("BE9BE421-C37B-4BE3-BEE6-EFBC42F627A5", "Save Survey Template Decisions",
					"Save survey Template decisions based on the selected records in Decision collection", 3,
					"Surveytemplate"))
			return 0;
			int DTT_C1 = 0;
			MainFrm.DTTObj.AddForEach("F5DB399F-2C58-4528-AE50-72AB6600C6E0", "FOR EACH Decisions ROW", "");
			ListIterator L1 = DECISIONS.GetLoopCollection().listIterator();
			while (L1.hasNext()){
			Decision C1_Decision = (Decision) L1.next();
			DTT_C1++;
			if (!MainFrm.DTTObj.CheckLoop("F5DB399F-2C58-4528-AE50-72AB6600C6E0", DTT_C1))
			break;
			SurveyTemplateDecisionLink v_SurveyTemplateDecision = null;
			MainFrm.DTTObj.AddAssign("C43355F0-8980-4607-84FF-F17B3E6B8FE3",
					"survey Template Decision := Get Survey Template Decision From Collection (Decision d.ID)", "",
					v_SurveyTemplateDecision);
			if (C1_Decision != null) {
				MainFrm.DTTObj.AddToken("C43355F0-8980-4607-84FF-F17B3E6B8FE3", "C6E1126E-AF6C-4288-B071-D3B125C1F9D6",
						1376256, "Decision d.ID", C1_Decision.getID());
			}
			// This runs a full scan of SURTEMDECLIN for each decision. With 20 decisions and 30
			// links, that is up to 600 comparisons.
			v_SurveyTemplateDecision = GetSurveyTemplateDecisionFromCollection(C1_Decision.getID());
			MainFrm.DTTObj.AddAssignNewValue("C43355F0-8980-4607-84FF-F17B3E6B8FE3",
					"7C6B0FE8-B447-4431-AF9D-E2A5D2D6E3E8", v_SurveyTemplateDecision);
			MainFrm.DTTObj.AddIf("24250739-1A10-440D-A8D3-0BA56A77E3D8", "IF Decision d.Selected", "");
			if (C1_Decision != null) {
				MainFrm.DTTObj.AddToken("24250739-1A10-440D-A8D3-0BA56A77E3D8", "C6E1126E-AF6C-4288-B071-D3B125C1F9D6",
						1376256, "Decision d.Selected", C1_Decision.Selected());
			}
			if (C1_Decision.Selected()) {
				MainFrm.DTTObj.EnterIf("24250739-1A10-440D-A8D3-0BA56A77E3D8", "IF Decision d.Selected", "");
				MainFrm.DTTObj.AddIf("6E274A9F-E853-496F-AFA1-6A340F2BE732", "IF C! (survey Template Decision)",
						"add in collection if it is not there already");
				MainFrm.DTTObj.AddToken("6E274A9F-E853-496F-AFA1-6A340F2BE732", "7C6B0FE8-B447-4431-AF9D-E2A5D2D6E3E8",
						1376256, "survey Template Decision", v_SurveyTemplateDecision != null);
				// A link is added only when none exists yet, so saving the same selection twice
				// does not create a second link.
				if (v_SurveyTemplateDecision == null) {
					MainFrm.DTTObj.EnterIf("6E274A9F-E853-496F-AFA1-6A340F2BE732", "IF C! (survey Template Decision)",
							"add in collection if it is not there already");
					MainFrm.DTTObj.AddSubProc("17CFD856-DD03-411C-B2FC-DB12CBD51D1C",
							"Surveytemplate.Add Survey Template Decision In Collection", "");
					AddSurveyTemplateDecisionInCollection(C1_Decision.getID());
				}
				MainFrm.DTTObj.EndIfBlk("6E274A9F-E853-496F-AFA1-6A340F2BE732");
			} else {
				MainFrm.DTTObj.EnterElse("38375317-F2F7-471B-A83B-CBC6F4A4084F", "ELSE", "",
						"24250739-1A10-440D-A8D3-0BA56A77E3D8");
				MainFrm.DTTObj.AddIf("C9FFABDB-3F31-466A-ADAE-3BA895FEB3DA", "IF survey Template Decision",
						"delete from collection it is in the collection");
				MainFrm.DTTObj.AddToken("C9FFABDB-3F31-466A-ADAE-3BA895FEB3DA", "7C6B0FE8-B447-4431-AF9D-E2A5D2D6E3E8",
						1376256, "survey Template Decision", v_SurveyTemplateDecision != null);
				if (v_SurveyTemplateDecision != null) {
					MainFrm.DTTObj.EnterIf("C9FFABDB-3F31-466A-ADAE-3BA895FEB3DA",
							"IF survey Template Decision", "delete from collection it is in the collection");
					MainFrm.DTTObj.AddAssign("18FC8DAA-AF7B-4BC7-A59C-B969B689DE7E",
							"survey Template Decision.Deleted := true", "", v_SurveyTemplateDecision.Deleted());
					MainFrm.DTTObj.AddToken("18FC8DAA-AF7B-4BC7-A59C-B969B689DE7E",
							"78B75DA3-DBDF-11D4-900E-726096000000", 589824, "true",
							new IDVariant(-1L).booleanValue());
					// The link is flagged with the boolean value of this variant, which the step's
					// text records as "true". It stays in the collection and is handled by
					// SaveToDB.
					v_SurveyTemplateDecision.set_Deleted(new IDVariant(-1L).booleanValue());
					MainFrm.DTTObj.AddAssignNewValue("18FC8DAA-AF7B-4BC7-A59C-B969B689DE7E",
							"7C6B0FE8-B447-4431-AF9D-E2A5D2D6E3E8", v_SurveyTemplateDecision.Deleted());
				}
				MainFrm.DTTObj.EndIfBlk("C9FFABDB-3F31-466A-ADAE-3BA895FEB3DA");
			}
			MainFrm.DTTObj.EndIfBlk("24250739-1A10-440D-A8D3-0BA56A77E3D8");
			}
			MainFrm.DTTObj.EndForEach("F5DB399F-2C58-4528-AE50-72AB6600C6E0", "FOR EACH Decisions ROW", "", DTT_C1);
			MainFrm.DTTObj.AddSubProc("8F2036A8-DFFB-4690-BC3D-FD5798071D32", "Survey Template Decision Links.Save To DB", "");
			// All additions and deletion flags go to the database in one save after the loop. This
			// also happens when CheckLoop ends the loop early. If an exception is caught inside
			// the loop, the save is skipped.
			SURTEMDECLIN.SaveToDB();
			MainFrm.DTTObj.ExitProc("BE9BE421-C37B-4BE3-BEE6-EFBC42F627A5", "Save Survey Template Decisions",
					"Save survey Template decisions based on the selected records in Decision collection", 3,
					"Surveytemplate");
			return 0;
			} catch (Exception e){
			MainFrm.DTTObj.AddException("BE9BE421-C37B-4BE3-BEE6-EFBC42F627A5", "Save Survey Template Decisions",
					"Save survey Template decisions based on the selected records in Decision collection", e);
			MainFrm.ErrObj.ProcError("Surveytemplate", "SaveSurveyTemplateDecisions", e);
			MainFrm.DTTObj.ExitProc("BE9BE421-C37B-4BE3-BEE6-EFBC42F627A5", "Save Surveytemplate Decisions".equals("") ? "" : "Save Survey Template Decisions",
					"Save survey Template decisions based on the selected records in Decision collection", 3,
					"Surveytemplate");
			return -1;
			}
			}
		///<summary>
		///
		///99F4E45E-5965-483A-B564-9ECDEBAE8B02
		///</summary>

		private int prepareDecisions(){

			new StringBuffer();
			int TransCount = 0;
			int ReturnStatus = 0;

			try {
			TransCount = 0;
			if (!MainFrm.DTTObj.EnterProc("99F4E45E-5965-483A-B564-9ECDEBAE8B02", "prepare Decisions",
					"Load all Decision and mark selected if any decision belongs to SurveyTemplatesDecisions collection ",
					3, "Surveytemplate"))
			return 0;
				MainFrm.DTTObj.AddSubProc("9BF9599C-5E9D-4C59-A757-7ABD55C3DD5F", "Surveytemplate.load Decisions", "");
				loadDecisions();
				MainFrm.DTTObj.AddSubProc("6A1DBF56-A6B5-4E89-BB7C-28753848D93D", "Surveytemplate.select Decisions", "");
				// This runs after loadDecisions, as the description of this step says: load all
				// decisions, then mark the selected ones.
				selectDecisions();
				MainFrm.DTTObj.ExitProc("99F4E45E-5965-483A-B564-9ECDEBAE8B02", "prepare Decisions",
						"Load all Decision and mark selected if any decision belongs to SurveyTemplatesDecisions collection ",
						3, "Surveytemplate");
				return 0;
			} catch (Exception e){
			MainFrm.DTTObj.AddException("99F4E45E-5965-483A-B564-9ECDEBAE8B02", "prepare Decisions",
					"Load all Decision and mark selected if any decision belongs to SurveyTemplatesDecisions collection ", e);
			MainFrm.ErrObj.ProcError("Surveytemplate", "prepareDecisions", e);
			MainFrm.DTTObj.ExitProc("99F4E45E-5965-483A-B564-9ECDEBAE8B02", "prepare Decisions",
					"Load all Decision and mark selected if any decision belongs to SurveyTemplatesDecisions collection ",
					3, "Surveytemplate");
			return -1;
			}
			}
			}
