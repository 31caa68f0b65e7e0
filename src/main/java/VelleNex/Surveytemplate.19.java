package VelleNex;

import com.progamma.IDCachedRowSet;
import com.progamma.IDL;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.IDCollection;
import com.progamma.doc.IDDocument;
import java.util.ListIterator;

/**
 * Document for a survey template. It holds the decision links, decisions and revisions that
 * BeforeSave walks during the pre-save phase.
 */
public class Surveytemplate extends IDDocument {

    private MyWebEntryPoint MainFrm;
    private IMDBObj IMDB;

    public IDCollection SURTEMDECLIN = new IDCollection();  // Role:  Survey Template Decision Links
    public IDCollection DECISIONS = new IDCollection();  // Role:  Decisions
    public IDCollection REVISIONS = new IDCollection();  // Role:  Revisions


    // =====================================================================
    // Surveytemplate.before save at DocumentType level.
    // =====================================================================
    public void BeforeSave(IDVariant Skip, IDVariant Cancel,
             IDVariant Phase) {
        // Runs for each save phase, but only Phase 0 does any work. A deleted template cascades
        // deletion to its revisions, questions and decision links. A kept template has its links
        // matched to each decision's Selected flag, with links added or flagged as needed.
        StringBuffer SQL = new StringBuffer();
        int TransCount;
        int ReturnStatus;

        TransCount = 0;


        try {
            // DTT Start
            TransCount = 0;
            // When EnterProc returns false, the method returns at once. No revision, question or
            // link is touched, and ExitProc is not called.
            if (!MainFrm.DTTObj.EnterProc("712BFA1A-9DF0-487D-9A66-405F51AB9D32",
                      "Before Save", "", 0, "Surveytemplate"))
                return;
            //
            MainFrm.DTTObj.AddParameter("712BFA1A-9DF0-487D-9A66-405F51AB9D32",
                      "E5CC5494-7F51-47A4-9491-9DFD5FE5575B", "Skip", Skip);
            MainFrm.DTTObj.AddParameter("712BFA1A-9DF0-487D-9A66-405F51AB9D32",
                      "C2D2704B-B30E-4D4E-9D73-EB19010D96E4", "Cancel", Cancel);
            MainFrm.DTTObj.AddParameter("712BFA1A-9DF0-487D-9A66-405F51AB9D32",
                      "16ABB714-C439-4425-A691-E5F1DB7C4B26", "Phase", Phase);
            // End DTT

            // Operator.if/[All]/[IF Phase == Pre Save and Deleted] (No line number)
            MainFrm.DTTObj.AddIf(
                      "E83A5F1D-D149-4089-B7AD-BFF72F1A312A", "IF Phase == Pre Save and Deleted", "");
            // Apart from EnterProc and CheckLoop, whose results steer control flow, the DTTObj
            // calls in this method only feed names and values into the trace. Their return values
            // are not used.
            MainFrm.DTTObj.AddToken("E83A5F1D-D149-4089-B7AD-BFF72F1A312A",
                      "16ABB714-C439-4425-A691-E5F1DB7C4B26", 1376256, "Phase", Phase);
            MainFrm.DTTObj.AddToken("E83A5F1D-D149-4089-B7AD-BFF72F1A312A",
                      "D7B9D4AA-F827-4462-9B1D-172ACB9DDA7A", 589824, "Pre Save", new IDVariant(
                      0L));
            // Phase 0 is the value the trace labels "Pre Save". For a deleted template, every
            // revision is flagged deleted first. Questions and then decision links are removed
            // afterwards through the two helpers, in that order.
            if (Phase.equals(new IDVariant(0L), true)
                      && Deleted()) {
                MainFrm.DTTObj.EnterIf("E83A5F1D-D149-4089-B7AD-BFF72F1A312A",
                          "IF Phase == Pre Save and Deleted", "");
                // For Each Operator. For each /[Top]/[FOR EACH Revisions ROW] (No line number)
                int DTT_C3 = 0;
                MainFrm.DTTObj.AddForEach("FD885F06-34FD-4846-9F71-BD21783600EF",
                          "FOR EACH Revisions ROW", "");
                // Each row of REVISIONS is flagged in place. The template's own Deleted state is
                // not changed here.
                ListIterator L3 = REVISIONS.GetLoopCollection().listIterator();
                Revision C3_REVISIONS;
                while (L3.hasNext()) {
                    C3_REVISIONS = (Revision) L3.next();
                    DTT_C3++;
                    // CheckLoop receives the running 1-based row count, and a false result ends
                    // the loop early. For example, if it returns false on the third row, only the
                    // first two revisions are flagged.
                    if (!MainFrm.DTTObj.CheckLoop(
                              "FD885F06-34FD-4846-9F71-BD21783600EF", DTT_C3))
                        break;
                    // Revision.Deleted := true
                    MainFrm.DTTObj.AddAssign(
                              "4B034584-4D59-4782-8BE2-7F13600354AA", "Revision r.Deleted := true",
                              "", C3_REVISIONS.Deleted());

                    MainFrm.DTTObj.AddToken("4B034584-4D59-4782-8BE2-7F13600354AA",
                              "78B75DA3-DBDF-11D4-900E-726096000000", 589824, "true", new IDVariant(
                              -1L).booleanValue());
                    // In this code, IDVariant -1 is the true value. booleanValue() turns it into
                    // the Java true that set_Deleted receives.
                    C3_REVISIONS.set_Deleted(new IDVariant(-1L).booleanValue());
                    MainFrm.DTTObj.AddAssignNewValue(
                              "4B034584-4D59-4782-8BE2-7F13600354AA", "980E1EC0-9C8E-4233-A0F9-E5500D62B270",
                              C3_REVISIONS.Deleted());
                }
                MainFrm.DTTObj.EndForEach("FD885F06-34FD-4846-9F71-BD21783600EF",
                          "FOR EACH Revisions ROW", "", DTT_C3);
                // Operator.subprocess/[All]/[Surveytemplate.delete All Questions] (No
                // line number)
                MainFrm.DTTObj.AddSubProc("83C9F75C-3FA0-4F1F-A2D5-C589B918E2BE",
                          "Surveytemplate.delete All Questions", "");

                deleteAllQuestions();
                MainFrm.DTTObj.AddSubProc(
                          "0D2FBB7E-8E94-4A55-88B1-1770A5968EA6", "Surveytemplate.delete All Template Decision Links",
                          "");

                deleteAllTemplateDecisionLinks();
            }
            MainFrm.DTTObj.EndIfBlk("E83A5F1D-D149-4089-B7AD-BFF72F1A312A");
            // Operator.if/[All]/[IF Phase == Pre Save and ! (Deleted)] (No line number)
            MainFrm.DTTObj.AddIf(
                      "8C2AFA40-6762-4495-AC2B-B21F6CAD8750", "IF Phase == Pre Save and ! (Deleted)",
                      "");

            MainFrm.DTTObj.AddToken("8C2AFA40-6762-4495-AC2B-B21F6CAD8750",
                      "16ABB714-C439-4425-A691-E5F1DB7C4B26", 1376256, "Phase", Phase);
            MainFrm.DTTObj.AddToken("8C2AFA40-6762-4495-AC2B-B21F6CAD8750",
                      "D7B9D4AA-F827-4462-9B1D-172ACB9DDA7A", 589824, "Pre Save", new IDVariant(
                      0L));
            // The two Pre Save blocks exclude each other on Deleted(), so links are matched to
            // decisions only for a template that is kept. Any other Phase value skips both blocks,
            // and the method only records the trace.
            if (Phase.equals(new IDVariant(0L), true)
                      && !Deleted()) {
                MainFrm.DTTObj.EnterIf("8C2AFA40-6762-4495-AC2B-B21F6CAD8750",
                          "IF Phase == Pre Save and ! (Deleted)", "");

                // For Each Operator. For each /[Top]/[FOR EACH Decisions ROW] (No line
                // number)
                int DTT_C5 = 0;
                MainFrm.DTTObj.AddForEach("878D763F-C1B7-40F5-A81B-D28A7E002E44",
                          "FOR EACH Decisions ROW", "");
                ListIterator L5 = DECISIONS.GetLoopCollection().listIterator();
                Decision C5_DECISIONS;
                while (L5.hasNext()) {
                    C5_DECISIONS = (Decision) L5.next();
                    DTT_C5++;
                    if (!MainFrm.DTTObj.CheckLoop(
                              "878D763F-C1B7-40F5-A81B-D28A7E002E44", DTT_C5))
                        break;
                    // Decision Must be selected for Survey
                    // Operator.if/[All]/[IF Decision d.Selected == true] (No line number)
                    MainFrm.DTTObj.AddIf(
                              "1D05CBB7-03F7-4160-87F8-62AE26FAC120", "IF Decision d.Selected == true",
                              "");
                    if (C5_DECISIONS != null) {
                        MainFrm.DTTObj.AddToken("1D05CBB7-03F7-4160-87F8-62AE26FAC120",
                                  "B2CE8D86-B394-41D5-A5FE-48AB0A9E573E", 1376256, "Decision d.Selected",
                                  new IDVariant(C5_DECISIONS.Selected()));
                    }
                    MainFrm.DTTObj.AddToken("1D05CBB7-03F7-4160-87F8-62AE26FAC120",
                              "78B75DA3-DBDF-11D4-900E-726096000000", 589824, "true", new IDVariant(
                              -1L));
                    // A decision counts as selected only when Selected equals -1. Any other value,
                    // 0 included, takes this branch and flags every matching link in SURTEMDECLIN
                    // as deleted.
                    if (!new IDVariant(C5_DECISIONS.Selected()).equals(new IDVariant(
                              -1L), true)) {
                        /*
                         * If the Decision is deselected from the Selected Decisions, need to remove
                         * Survey Template link
                         */
                        // Operator.else/[All]/[ELSE] (No line number)
                        MainFrm.DTTObj.EnterElse(
                                  "D62533F7-0F60-41A3-842A-B6DBC01BC2F8", "ELSE", "",
                                  "1D05CBB7-03F7-4160-87F8-62AE26FAC120");
                        // For Each Operator. For each /[Top]/[FOR EACH Survey Template
                        // Decision Links ROW] (No line
                        // number)
                        int DTT_C9 = 0;
                        MainFrm.DTTObj.AddForEach(
                                  "AF8B31F2-F4AC-446F-BD23-EF5DA310F834",
                                  "FOR EACH Survey Template Decision Links ROW", "");
                        ListIterator L9 = SURTEMDECLIN.GetLoopCollection().listIterator();
                        SurveyTemplateDecisionLink C9_SURTEMDECLIN;
                        while (L9.hasNext()) {
                            C9_SURTEMDECLIN = (SurveyTemplateDecisionLink) L9.next();
                            DTT_C9++;
                            if (!MainFrm.DTTObj.CheckLoop(
                                      "AF8B31F2-F4AC-446F-BD23-EF5DA310F834", DTT_C9))
                                break;
                            // Operator.if/[All]/[IF Survey Template Decision Link
                            // stdl.Decision ID == Decision d.ID] (No line
                            // number)
                            MainFrm.DTTObj.AddIf(
                                      "E910654F-2BF0-41AC-B148-5D1D13314608",
                                      "IF Survey Template Decision Link stdl.Decision ID == Decision d.ID",
                                      "");
                            if (C9_SURTEMDECLIN != null) {
                                MainFrm.DTTObj.AddToken(
                                          "E910654F-2BF0-41AC-B148-5D1D13314608",
                                          "E4E9ABB6-BEF9-4331-A823-D74B23E95278", 1376256,
                                          "Survey Template Decision Link stdl.Decision ID",
                                          C9_SURTEMDECLIN.getDECISIONID());
                            }
                            if (C5_DECISIONS != null) {
                                MainFrm.DTTObj.AddToken(
                                          "E910654F-2BF0-41AC-B148-5D1D13314608",
                                          "B2CE8D86-B394-41D5-A5FE-48AB0A9E573E", 1376256, "Decision d.ID",
                                          C5_DECISIONS.getID());
                            }
                            // Several links may carry the same decision ID. All of them are
                            // flagged, because the loop does not stop at the first match.
                            if (C9_SURTEMDECLIN.getDECISIONID().equals(C5_DECISIONS
                                      .getID(), true)) {
                                MainFrm.DTTObj.EnterIf(
                                          "E910654F-2BF0-41AC-B148-5D1D13314608",
                                          "IF Survey Template Decision Link stdl.Decision ID == Decision d.ID",
                                          "");
                                // Survey Template Decision Link.Deleted := true
                                MainFrm.DTTObj.AddAssign(
                                          "42DB506F-9E78-49F0-8DFE-C113028B6D29",
                                          "Survey Template Decision Link stdl.Deleted := true",
                                          "", C9_SURTEMDECLIN.Deleted());
                                MainFrm.DTTObj.AddToken(
                                          "42DB506F-9E78-49F0-8DFE-C113028B6D29",
                                          "78B75DA3-DBDF-11D4-900E-726096000000", 589824, "true", new IDVariant(
                                          -1L).booleanValue());
                                C9_SURTEMDECLIN.set_Deleted(new IDVariant(
                                          -1L).booleanValue());
                                MainFrm.DTTObj.AddAssignNewValue(
                                          "42DB506F-9E78-49F0-8DFE-C113028B6D29",
                                          "E4E9ABB6-BEF9-4331-A823-D74B23E95278", C9_SURTEMDECLIN
                                          .Deleted());
                            }
                            MainFrm.DTTObj.EndIfBlk("E910654F-2BF0-41AC-B148-5D1D13314608");
                        }
                        MainFrm.DTTObj.EndForEach("AF8B31F2-F4AC-446F-BD23-EF5DA310F834",
                                  "FOR EACH Survey Template Decision Links ROW", "", DTT_C9);
                    } else {
                        MainFrm.DTTObj.EnterIf("1D05CBB7-03F7-4160-87F8-62AE26FAC120",
                                  "IF Decision d.Selected == true", "");
                        // Check if Template Decision Link existing
                        IDVariant v_VCOUNT = new IDVariant(0, 1);
                        // Operator.assign/[All]/[Assign(15X)] v Count := 0
                        MainFrm.DTTObj.AddAssign(
                                  "F6E26547-BCA5-4AC6-8021-BEC77454EE6E", "v Count := 0", "", v_VCOUNT);
                        MainFrm.DTTObj.AddAssignNewValue(
                                  "F6E26547-BCA5-4AC6-8021-BEC77454EE6E",
                                  "D42E3632-A90B-4F0F-AE06-46E48F25589F", v_VCOUNT);
                        // Operator.query/[All]/[Custom Qualibus (Custom Qualibus):
                        // Select into variables] (No line number)
                        SQL = new StringBuffer();
                        SQL.append("select ");
                        SQL.append("  COUNT(*) as COUNT1 ");
                        SQL.append("from ");
                        SQL.append("  QSU_TEMPLATE_DECISION_LINKS A ");
                        // The count covers stored rows of QSU_TEMPLATE_DECISION_LINKS that match
                        // both the decision's ID and this template's ID. Both IDs are written into
                        // the SQL text through IDL.CSql for the CustomQualibus connection.
                        SQL.append("where (A.SUTEDELIDEID = " + IDL.CSql(
                                  C5_DECISIONS.getID(), 0, MainFrm.CustomQualibusObject
                                  .DBO()) + ") ");
                        SQL.append("and   (A.SUTEDELISUID = "
                                  + IDL.CSql(getID(), 0, MainFrm.CustomQualibusObject
                                  .DBO()) + ") ");
                        MainFrm.DTTObj.AddQuery(
                                  "5ADDB6E1-848D-47A6-8AE5-C9787CAF8667",
                                  "Custom Qualibus (Custom Qualibus): Select into variables", "", 1280,
                                  SQL.toString());
                        IDCachedRowSet QV = MainFrm.CustomQualibusObject.DBO().OpenRS(SQL);
                        // MoveNext runs only when the result is not already at EOF. The count is
                        // then read only if a row is still current after that step.
                        if (!QV.EOF()) {
                            QV.MoveNext();
                        }
                        MainFrm.DTTObj.EndQuery(
                                  "5ADDB6E1-848D-47A6-8AE5-C9787CAF8667");
                        MainFrm.DTTObj.AddDBDataSource(QV, SQL);
                        // If the row set is at EOF here, v_VCOUNT keeps its starting value of 0. A
                        // missing result row is therefore treated as "no stored link", and a new
                        // link is created below.
                        if (!QV.EOF()) {
                            v_VCOUNT = QV.Get("COUNT1",
                                      1);

                            MainFrm.DTTObj.AddToken("5ADDB6E1-848D-47A6-8AE5-C9787CAF8667",
                                      "D42E3632-A90B-4F0F-AE06-46E48F25589F", 1376256, "v Count", v_VCOUNT);
                        }

                        QV.Close();
                        // Operator.if/[All]/[IF v Count == 0] (No line number)
                        MainFrm.DTTObj.AddIf(
                                  "44665DD8-9FDE-440A-9491-44244216BBCC", "IF v Count == 0", "");
                        MainFrm.DTTObj.AddToken("44665DD8-9FDE-440A-9491-44244216BBCC",
                                  "D42E3632-A90B-4F0F-AE06-46E48F25589F", 1376256, "v Count", v_VCOUNT);
                        // A link is created only when no stored row exists for this decision and
                        // template. Saving the template again therefore adds no second link for a
                        // decision that is already stored.
                        if (v_VCOUNT.equals(new IDVariant(0L), true)) {
                            // Operator.enterif/[All]/[IF v Count == 0] (No line number)
                            MainFrm.DTTObj.EnterIf("44665DD8-9FDE-440A-9491-44244216BBCC",
                                      "IF v Count == 0", "");

                            SurveyTemplateDecisionLink v_STDL = null;
                            // v STDL := Survey Template Decision Link.create (Decision d,
                            // Surveytemplate)
                            MainFrm.DTTObj.AddAssign(
                                      "0A201C1E-7385-4855-A4BE-E7C3829512FE",
                                      "stdl := Survey Template Decision Link.create (Decision d, Surveytemplate)",
                                      "", v_STDL);

                            MainFrm.DTTObj.AddToken("0A201C1E-7385-4855-A4BE-E7C3829512FE",
                                      "B2CE8D86-B394-41D5-A5FE-48AB0A9E573E", 1376256, "Decision d", C5_DECISIONS);
                            MainFrm.DTTObj.AddToken("0A201C1E-7385-4855-A4BE-E7C3829512FE",
                                      "D72E57A4-4D11-4ABD-BD69-065B25A25DD8", 2162688, "Surveytemplate", this);
                            // Create STDL and store link to Surveytemplate
                            v_STDL = SurveyTemplateDecisionLink.create(C5_DECISIONS, this,
                                      MainFrm, IMDB);

                            MainFrm.DTTObj.AddAssignNewValue(
                                      "0A201C1E-7385-4855-A4BE-E7C3829512FE",
                                      "1598B969-2BD1-46B9-9737-3073D83D2568", v_STDL);

                            MainFrm.DTTObj.AddSubProc(
                                      "AAF7E1E1-5C5A-4D1D-82BE-8B27834B7EA1", "Survey Template Decision Links.Add",
                                      "");
                            MainFrm.DTTObj.AddParameter(
                                      "AAF7E1E1-5C5A-4D1D-82BE-8B27834B7EA1",
                                      "3AB6EF77-3514-44BD-A93B-9120452E1326", "New Document", v_STDL);
                            // Operator.subprocess/[All]/[Survey Template Decision
                            // Links.Add (Survey Template Decision
                            // Link stdl)] (No line number)
                            SURTEMDECLIN.Add(v_STDL);
                        }
                        // End If
                        MainFrm.DTTObj.EndIfBlk("44665DD8-9FDE-440A-9491-44244216BBCC");
                    }
                    MainFrm.DTTObj.EndIfBlk("1D05CBB7-03F7-4160-87F8-62AE26FAC120");
                }
                MainFrm.DTTObj.EndForEach("878D763F-C1B7-40F5-A81B-D28A7E002E44",
                          "FOR EACH Decisions ROW", "", DTT_C5);
            }
            MainFrm.DTTObj.EndIfBlk("8C2AFA40-6762-4495-AC2B-B21F6CAD8750");
            // DTT End
            MainFrm.DTTObj.ExitProc("712BFA1A-9DF0-487D-9A66-405F51AB9D32",
                      "Before Save", "", 0, "Surveytemplate");

        } catch (Exception _e) {
            MainFrm.DTTObj.AddException("712BFA1A-9DF0-487D-9A66-405F51AB9D32",
                      "Before Save", "", _e);

            MainFrm.DTTObj.ExitProc("712BFA1A-9DF0-487D-9A66-405F51AB9D32",
                      "Before Save", "", 0, "Surveytemplate");

            // The error is recorded in the trace and the procedure exit is logged before the
            // rethrow. Callers get a RuntimeException whose message starts with "BeforeSave - "
            // and whose cause is the original exception.
            throw new RuntimeException("BeforeSave - " + _e.getMessage(), _e);
        }
    }

    // =====================================================================
    // Surveytemplate.on duplicate at DocumentType level.
    // =====================================================================
    public void OnDuplicate(IDDocument SourceDocument) {
        // Runs when this document is created as a copy of SourceDocument. The global handler sees
        // both documents first, and then the decision list is set up.
        StringBuffer SQL = new StringBuffer();
        int TransCount;
        int ReturnStatus;

        TransCount = 0;

        try {
            // DTT Start
            TransCount = 0;

            if (!MainFrm.DTTObj.EnterProc("20DBE29B-6D21-4CE0-B3E0-F6F0D58A5705",
                      "On Duplicate", "", 0, "Surveytemplate"))
                return;
            //
            MainFrm.DTTObj.AddParameter("20DBE29B-6D21-4CE0-B3E0-F6F0D58A5705",
                      "FF51702D-E61A-43D6-882E-6ECF78A83AA4", "Source Document", SourceDocument);
            // End DTT

            // Additional Statements
            if (MainFrm.DocHelper != null) {
                // The global DocHelper handler runs before initDecisions and receives both the
                // copy and SourceDocument. When no DocHelper exists, a message is logged instead,
                // and initDecisions still runs.
                MainFrm.DocHelper.OnDuplicate(this, SourceDocument);
            } else {
                MainFrm.DTTObj
                          .AddMsg(2, "", 998, "Global event",
                                    "Global event OnDuplicate not called. Missing DocumentHelper instance");
            }

            // Operator.subprocess/[All]/[Surveytemplate.init Decisions] (No line
            // number)
            MainFrm.DTTObj.AddSubProc(
                      "C6F31D7B-DF56-4649-8E3F-3D8F37D03407", "Surveytemplate.init Decisions", "");

            // initDecisions runs on every duplicate that gets past EnterProc, whether or not the
            // global handler ran.
            initDecisions();
            // DTT End
            MainFrm.DTTObj.ExitProc("20DBE29B-6D21-4CE0-B3E0-F6F0D58A5705",
                      "On Duplicate", "", 0, "Surveytemplate");

        } catch (Exception _e) {
            MainFrm.DTTObj.AddException("20DBE29B-6D21-4CE0-B3E0-F6F0D58A5705",
                      "On Duplicate", "", _e);

            // Unlike BeforeSave, errors here go to ErrObj.ProcError and are not rethrown, so
            // OnDuplicate returns normally after a failure.
            MainFrm.ErrObj.ProcError("Surveytemplate", "OnDuplicate", _e);

            MainFrm.DTTObj.ExitProc("20DBE29B-6D21-4CE0-B3E0-F6F0D58A5705",
                      "On Duplicate", "", 0, "Surveytemplate");
        }
    }

}
