package VelleNex;

import com.progamma.IDL;
import com.progamma.IDMap;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.IDCollection;
import com.progamma.doc.IDDocument;
import java.util.ListIterator;

/**
 * Survey template document that loads its child collections and builds per-edition status and
 * result maps keyed by edition title.
 */
public class Surveytemplate extends IDDocument {

    private MyWebEntryPoint MainFrm;
    private IMDBObj IMDB;

    /**
     * Starts as an empty, not-yet-loaded collection, and loadSurveyTemplateDecisions swaps in a
     * new instance, so code holding the old reference won't see the loaded rows.
     */
    public IDCollection SURTEMDECLIN = new IDCollection();

    /**
     * Returns 0 on success, or when EnterProc declines and nothing is loaded. Returns -1 after the
     * error is reported.
     */
    public int loadAdditionalProperties(IDVariant skip_Loading_Editions) {

        StringBuffer ID = new StringBuffer();
        int TransCount = 0, Retval = 0;

        try {
            // load Additional Properties
            TransCount = 0;
            // When the tracer refuses entry the method returns before any collection is loaded.
            if (!(MainFrm.DTTObj.EnterProc("2BCDA416-BEDC-493C-AA71-B508ADD0A0A5", "load Additional Properties", "", 3, "Surveytemplate")))
                return 0;
            MainFrm.DTTObj.AddParameter("2BCDA416-BEDC-493C-AA71-B508ADD0A0A5", "4911F681-17A7-4480-B556-499608F216CA", "skip Loading Editions", skip_Loading_Editions);

            MainFrm.DTTObj.AddSubProc("7F9B5C1B-105B-4ABB-A377-CEEDEC911E4E", "Surveytemplate.load Questions", "load all collections");
            loadQuestions();

            MainFrm.DTTObj.AddSubProc("225519D7-3568-447F-9CA1-A9460CEB8B70", "Surveytemplate.load Result Criteria", "");
            loadResultCriteria();

            MainFrm.DTTObj.AddIf("B91C49AD-0128-4DA4-85B7-E0475A00F6E9", "IF skip Loading Editions == false", "");
            MainFrm.DTTObj.AddToken("B91C49AD-0128-4DA4-85B7-E0475A00F6E9", "4911F681-17A7-4480-B556-499608F216CA", 0x150000, "skip Loading Editions", skip_Loading_Editions);
            MainFrm.DTTObj.AddToken("B91C49AD-0128-4DA4-85B7-E0475A00F6E9", "78B75DA4-DBDF-11D4-900E-726096000000", 0x90000, "false", new IDVariant(0L));
            // Editions load only when the flag equals 0 (false). Any other value skips them while
            // the other collections still load.
            if (skip_Loading_Editions.equals(new IDVariant(0L), true)) {
                MainFrm.DTTObj.EnterIf("B91C49AD-0128-4DA4-85B7-E0475A00F6E9", "IF skip Loading Editions == false", "");

                MainFrm.DTTObj.AddSubProc("76CFF5A1-E95E-450C-96B5-FFAA53A5D88B", "Surveytemplate.Load Editions", "");
                LoadEditions();
            }
            MainFrm.DTTObj.EndIfBlk("B91C49AD-0128-4DA4-85B7-E0475A00F6E9");

            MainFrm.DTTObj.AddSubProc("FA62C77B-DD09-4EBA-8EAA-4882F72240E0", "Surveytemplate.load Decisions", "");
            loadDecisions();

            MainFrm.DTTObj.AddSubProc("BF704D42-C0C5-46CE-A3F5-EF24AF245D48", "Surveytemplate.load Revisions", "");
            loadRevisions();

            // load survey template Decision Links
            MainFrm.DTTObj.AddSubProc("1ED99F0C-E276-4FEA-A921-51621A88CD8C", "Surveytemplate.load Survey Template Decisions", "");
            // The links must be loaded after loadDecisions and before selectDecisions, which reads
            // them to mark decisions in the decision collection.
            loadSurveyTemplateDecisions();

            MainFrm.DTTObj.AddSubProc("64AECA0D-22E4-4F9F-9EEF-CA2638676A6A", "Surveytemplate.select Decisions", "based on SurveyTemplate Decision select/unselect decisions in Decision collection");
            selectDecisions();

            MainFrm.DTTObj.ExitProc("2BCDA416-BEDC-493C-AA71-B508ADD0A0A5", "load Additional Properties", "", 3, "Surveytemplate");

            return 0;
        } catch (Exception e) {
            MainFrm.DTTObj.AddException("2BCDA416-BEDC-493C-AA71-B508ADD0A0A5", "load Additional Properties", "", e);
            MainFrm.ErrObj.ProcError("Surveytemplate", "loadAdditionalProperties", e);
            // ExitProc runs on the error path too, so every EnterProc that succeeded is matched.
            MainFrm.DTTObj.ExitProc("2BCDA416-BEDC-493C-AA71-B508ADD0A0A5", "load Additional Properties", "", 3, "Surveytemplate");
            return -1;
        }
    }

    /**
     * Builds a map from edition title to that edition's status map. An empty collection gives an
     * empty map. Returns null when EnterProc declines or an exception occurs.
     */
    public IDMap compareStatus(IDCollection Editions) {
        StringBuffer ID = new StringBuffer();
        int TransCount = 0, Retval = 0;

        try {
            // compare Status
            TransCount = 0;
            if (!(MainFrm.DTTObj.EnterProc("2FADEF09-375C-4007-BF55-5E2A72A31521", "compare Status", "", 2, "Surveytemplate")))
                return null;
            MainFrm.DTTObj.AddParameter("2FADEF09-375C-4007-BF55-5E2A72A31521", "E6A7BF4D-2D14-4BFA-BB43-4E29BF80A8EE", "editions", Editions);

            IDMap Edition_Status = null;
            MainFrm.DTTObj.AddAssign("103A7604-3E46-4CA2-B7DB-F2A2B341D724", "edition Status := new ()", "", Edition_Status);
            Edition_Status = new IDMap();
            MainFrm.DTTObj.AddAssignNewValue("103A7604-3E46-4CA2-B7DB-F2A2B341D724", "5CEA59BF-6A98-429A-95C9-99582A5622CE", Edition_Status);

            // CV0 is the 1-based count of rows visited; CheckLoop gets it each pass and EndForEach
            // gets the final count.
            int CV0 = 0;
            MainFrm.DTTObj.AddForEach("3B55ACE0-8298-4379-9E3C-5EDE49F45D99", "FOR EACH editions ROW", "");
            ListIterator pt0 = Editions.GetLoopCollection().listIterator();
            while (pt0.hasNext()) {
                SurveyEdition edition = ((SurveyEdition) (pt0.next()));
                CV0++;
                // A false CheckLoop stops early, so the returned map then holds only the editions
                // already visited.
                if (!(MainFrm.DTTObj.CheckLoop("3B55ACE0-8298-4379-9E3C-5EDE49F45D99", CV0)))
                    break;

                MainFrm.DTTObj.AddSubProc("74A0BE3B-7046-4403-B4AD-93B7C48FE5B9", "edition Status.Set Object", "");
                MainFrm.DTTObj.AddParameter("74A0BE3B-7046-4403-B4AD-93B7C48FE5B9", "374FC8CE-557B-47A9-A481-551C5178DE4C", "Key", edition.getTITLE());
                // Keys are titles, so editions that share a title end up under a single key.
                Edition_Status.set_Object(edition.getTITLE(), edition.getStatusMap());
            }
            MainFrm.DTTObj.EndForEach("3B55ACE0-8298-4379-9E3C-5EDE49F45D99", "FOR EACH editions ROW", "", CV0);

            MainFrm.DTTObj.AddReturn("D9E2C78E-6BBC-4C4A-A0C9-2AFEA0C88EEF", "RETURN edition Status", "", Edition_Status);
            MainFrm.DTTObj.ExitProc("2FADEF09-375C-4007-BF55-5E2A72A31521", "compare Status", "Describe what this procedure is used for", 2, "Surveytemplate");

            return Edition_Status;
        } catch (Exception e) {
            MainFrm.DTTObj.AddException("2FADEF09-375C-4007-BF55-5E2A72A31521", "compare Status", "", e);
            MainFrm.ErrObj.ProcError("Surveytemplate", "compareStatus", e);
            MainFrm.DTTObj.ExitProc("2FADEF09-375C-4007-BF55-5E2A72A31521", "compare Status", "", 2, "Surveytemplate");
            return null;
        }
    }

    /**
     * Same shape as compareStatus, but each value is the edition's result map. Null is returned on
     * refusal or error.
     */
    public IDMap compareResults(IDCollection Editions) {
        StringBuffer ID = new StringBuffer();
        int TransCount = 0, Retval = 0;

        try {
            // compare Results
            TransCount = 0;
            if (!(MainFrm.DTTObj.EnterProc("057DC073-A997-4175-AD1F-322852F6C5B0", "compare Results", "", 2, "Surveytemplate")))
                return null;
            MainFrm.DTTObj.AddParameter("057DC073-A997-4175-AD1F-322852F6C5B0", "33BADE37-E802-4DD4-BE3B-B04A921B45A1", "editions", Editions);

            IDMap Edition_Results = null;
            MainFrm.DTTObj.AddAssign("0EA838C6-DF51-44E0-B4CD-AD405B647493", "edition Results := new ()", "", Edition_Results);
            Edition_Results = new IDMap();
            MainFrm.DTTObj.AddAssignNewValue("0EA838C6-DF51-44E0-B4CD-AD405B647493", "6036794C-7575-4E29-9C76-47EFECC14136", Edition_Results);

            int CV1 = 0;
            MainFrm.DTTObj.AddForEach("14E20CAA-AD87-43D4-B0BB-B2BE793E6685", "FOR EACH editions ROW", "");
            ListIterator pt1 = Editions.GetLoopCollection().listIterator();
            while (pt1.hasNext()) {
                SurveyEdition edition = ((SurveyEdition) (pt1.next()));

                CV1++;
                // Stopping here returns a partial map, as in compareStatus.
                if (!(MainFrm.DTTObj.CheckLoop("14E20CAA-AD87-43D4-B0BB-B2BE793E6685", CV1)))
                    break;

                MainFrm.DTTObj.AddSubProc("ABBD9137-2E61-47C2-B987-E04A9F1E819C", "edition Results.Set Object", "");
                MainFrm.DTTObj.AddParameter("ABBD9137-2E61-47C2-B987-E04A9F1E819C", "2DDD0CBF-6706-4807-97A3-9B73B61BEF2C", "Key", edition.getTITLE());
                Edition_Results.set_Object(edition.getTITLE(), edition.getResultMap());
            }
            MainFrm.DTTObj.EndForEach("14E20CAA-AD87-43D4-B0BB-B2BE793E6685", "FOR EACH editions ROW", "", CV1);

            MainFrm.DTTObj.AddReturn("4F64BF8E-64D5-4EBC-BAAC-B495453D6D33", "RETURN edition Results", "", Edition_Results);
            MainFrm.DTTObj.ExitProc("057DC073-A997-4175-AD1F-322852F6C5B0", "compare Results", "Describe what this procedure is used for", 2, "Surveytemplate");

            return Edition_Results;
        } catch (Exception e) {
            MainFrm.DTTObj.AddException("057DC073-A997-4175-AD1F-322852F6C5B0", "compare Results", "", e);
            MainFrm.ErrObj.ProcError("Surveytemplate", "compareResults", e);
            MainFrm.DTTObj.ExitProc("057DC073-A997-4175-AD1F-322852F6C5B0", "compare Results", "", 2, "Surveytemplate");
            return null;
        }

    }

    /**
     * Loads the decision links of this template only once. If the collection already reports
     * Loaded, it is left untouched, rows added in memory included.
     */
    private int loadSurveyTemplateDecisions() {
        StringBuffer ID = new StringBuffer();
        int TransCount = 0, Retval = 0;

        try {
            TransCount = 0;
            if (!(MainFrm.DTTObj.EnterProc("048CF165-EA1D-4640-87FC-B8CA9D221AF8", "load Survey Template Decisions", "method to load SurveyTemplateDecisions collection", 3, "Surveytemplate")))
                return 0;

            // load SurveyTemplateDecision collection to be used later
            // to select decisions in decision collection

            MainFrm.DTTObj.AddIf("110ED80C-6E67-4C59-933C-564D2D2A88A9", "IF C! (Survey Template Decision Links.Loaded)", "");
            // This check only guards the trace token.
            if (SURTEMDECLIN != null)
                MainFrm.DTTObj.AddToken("110ED80C-6E67-4C59-933C-564D2D2A88A9", "187126FC-E0AE-45FB-8514-B1BD37DF5DB8", 0x150000, "Survey Template Decision Links.Loaded", SURTEMDECLIN.Loaded());

            if (!(SURTEMDECLIN.Loaded())) {
                MainFrm.DTTObj.EnterIf("110ED80C-6E67-4C59-933C-564D2D2A88A9", "IF C! (Survey Template Decision Links.Loaded)", "");

                MainFrm.DTTObj.AddSubProc("D7146D81-D2EB-4169-B9C6-5D0736FA8FD7", "Survey Template Decision Links.Clear", "");
                // Empties the current instance before the field is pointed at the freshly loaded
                // collection below.
                SURTEMDECLIN.Clear();

                IDCollection allStDecisionLinks = new IDCollection();
                MainFrm.DTTObj.AddAssign("679BBD1C-AED3-41CF-B018-39D32737A2CE", "allstDecisionLinks := null", "", allStDecisionLinks);
                MainFrm.DTTObj.AddAssignNewValue("679BBD1C-AED3-41CF-B018-39D32737A2CE", "18B02DD9-09A3-45C0-90E0-A9931730DC8B", allStDecisionLinks);

                // Starts from no rows and no sort order, so the loaded collection reflects only
                // the query.
                allStDecisionLinks.Clear();
                allStDecisionLinks.ClearSort();

                SurveyTemplateDecisionLink linkLoader = new SurveyTemplateDecisionLink(MainFrm, IMDB);
                // Filters links whose SUTEDELISUID equals this template's ID, with the value
                // passed through IDL.CSql rather than concatenated raw.
                String sql = "(SUTEDELISUID = " + IDL.CSql(getID(), 0, MainFrm.CustomQualibusObject.DBO()) + ")";

                //Load stDecisionLinks collection
                MainFrm.DTTObj.AddSubProc("81E79310-08F7-4FA6-912D-124C010503E5", "select into collection", "");
                MainFrm.DTTObj.AddParameter("81E79310-08F7-4FA6-912D-124C010503E5", "18B02DD9-09A3-45C0-90E0-A9931730DC8B", "collection", allStDecisionLinks);
                linkLoader.LoadCollectionBE(allStDecisionLinks, false, 0, sql);

                MainFrm.DTTObj.AddAssign("435E9279-67E8-439F-89BD-5E2A928BF44B", "Survey Template Decision Links := allstDecisionLinks", "", SURTEMDECLIN);
                MainFrm.DTTObj.AddToken("435E9279-67E8-439F-89BD-5E2A928BF44B", "18B02DD9-09A3-45C0-90E0-A9931730DC8B", 0x150000, "allstDecisionLinks", allStDecisionLinks);
                // Replaces the field with the loaded collection instead of copying rows into the
                // existing one.
                SURTEMDECLIN = allStDecisionLinks;

                MainFrm.DTTObj.AddAssignNewValue("435E9279-67E8-439F-89BD-5E2A928BF44B", "187126FC-E0AE-45FB-8514-B1BD37DF5DB8", SURTEMDECLIN);
            }

            MainFrm.DTTObj.EndIfBlk("110ED80C-6E67-4C59-933C-564D2D2A88A9");
            MainFrm.DTTObj.ExitProc("048CF165-EA1D-4640-87FC-B8CA9D221AF8", "load Survey Template Decisions", "method to load SurveyTemplateDecisions collection", 3, "Surveytemplate");
            return 0;
        } catch (Exception e) {
            MainFrm.DTTObj.AddException("048CF165-EA1D-4640-87FC-B8CA9D221AF8", "load Survey Template Decisions", "method to load SurveyTemplateDecisions collection", e);
            MainFrm.ErrObj.ProcError("Surveytemplate", "loadSurveyTemplateDecisions", e);
            MainFrm.DTTObj.ExitProc("048CF165-EA1D-4640-87FC-B8CA9D221AF8", "load Survey Template Decisions", "method to load SurveyTemplateDecisions collection", 3, "Surveytemplate");
            return -1;
        }
    }

    /**
     * Adds one link row for the given decision to SURTEMDECLIN in memory only. Nothing is written
     * to the database here. Returns 0 on success or refusal, -1 on error.
     */
    private int AddSurveyTemplateDecisionInCollection(IDVariant decisionID) {
        StringBuffer ID = new StringBuffer();
        int TransCount = 0, Retval = 0;

        //create & add record in SurveyTemplateDecision collection  for given Decision
        try {
            TransCount = 0;
            if (!(MainFrm.DTTObj.EnterProc("4853128F-52AC-4519-A447-2CEE26E4B67C", "Add Survey Template Decision In Collection", "method to add record in SurveyTemplateDecision collection  for given DecisionID\n", 3, "Surveytemplate")))
                return 0;
            MainFrm.DTTObj.AddParameter("4853128F-52AC-4519-A447-2CEE26E4B67C", "74D5DB3B-E005-4E7D-8723-965A8E738659", "decision ID", decisionID);

            SurveyTemplateDecisionLink std = null;
            MainFrm.DTTObj.AddAssign("C80EF4DF-E2AD-45F6-B0ED-51F8777EAD67", "std := new ()", "", std);
            std = new SurveyTemplateDecisionLink(MainFrm, IMDB);

            MainFrm.DTTObj.AddAssignNewValue("C80EF4DF-E2AD-45F6-B0ED-51F8777EAD67", "D02C8672-9B4C-4577-897A-F01B5B2F7B19", std);

            MainFrm.DTTObj.AddSubProc("6D51B054-EF6A-4184-93EA-40844363693B", "std.Init", "");
            // Init comes first, so the two keys set afterwards are the values the new link
            // carries.
            std.Init();

            MainFrm.DTTObj.AddAssign("F82ABC13-214D-4E85-AF8D-602456B4C948", "std.Surveytemplate ID := ID", "", std.getSURVEYTEMPID());
            MainFrm.DTTObj.AddToken("F82ABC13-214D-4E85-AF8D-602456B4C948", "336E6179-FD69-4ABB-9698-49EAD77CB8AB", 0x150000, "ID", new IDVariant(getID()));
            // The template side of the link is always this document's own ID.
            std.setSURVEYTEMPID(new IDVariant(getID()));

            MainFrm.DTTObj.AddAssignNewValue("F82ABC13-214D-4E85-AF8D-602456B4C948", "D02C8672-9B4C-4577-897A-F01B5B2F7B19", std.getSURVEYTEMPID());

            MainFrm.DTTObj.AddAssign("17565C1E-DC0C-4EB7-B6C2-B076D67557AD", "std.Decision ID := decision ID", "", std.getDECISIONID());
            MainFrm.DTTObj.AddToken("17565C1E-DC0C-4EB7-B6C2-B076D67557AD", "74D5DB3B-E005-4E7D-8723-965A8E738659", 0x150000, "decision ID", new IDVariant(decisionID));
            std.setDECISIONID(new IDVariant(decisionID));

            MainFrm.DTTObj.AddAssignNewValue("17565C1E-DC0C-4EB7-B6C2-B076D67557AD", "D02C8672-9B4C-4577-897A-F01B5B2F7B19", std.getDECISIONID());

            MainFrm.DTTObj.AddSubProc("8B1B85D0-F133-4FEB-B3DA-05C4B4D4BE71", "Survey Template Decision Links.Add", "");
            MainFrm.DTTObj.AddParameter("8B1B85D0-F133-4FEB-B3DA-05C4B4D4BE71", "8F38FD18-089C-4DE6-AD2F-95E109DCEAEC", "New Document", std);
            // No check is made for an existing link with the same decision ID, so calling this
            // twice for one decision adds two rows.
            SURTEMDECLIN.Add(std);

            MainFrm.DTTObj.ExitProc("4853128F-52AC-4519-A447-2CEE26E4B67C", "Add Survey Template Decision In Collection", "method to add record in SurveyTemplateDecision collection  for given DecisionID\n", 3, "Surveytemplate");
            return 0;
        } catch (Exception e) {
            MainFrm.DTTObj.AddException("4853128F-52AC-4519-A447-2CEE26E4B67C", "Add Survey Template Decision In Collection", "method to add record in SurveyTemplateDecision collection  for given DecisionID\n", e);
            MainFrm.ErrObj.ProcError("Surveytemplate", "AddSurveyTemplateDecisionInCollection", e);
            MainFrm.DTTObj.ExitProc("4853128F-52AC-4519-A447-2CEE26E4B67C", "Add Survey Template Decision In Collection", "method to add record in SurveyTemplateDecision collection  for given DecisionID\n", 3, "Surveytemplate");
            return -1;
        }
    }
}
