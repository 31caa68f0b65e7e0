package VelleNex;

import com.progamma.IDArray;
import com.progamma.IDCachedRowSet;
import com.progamma.IDL;
import com.progamma.IDVariant;
import com.progamma.doc.IDCollection;
import com.progamma.doc.IDDocument;

/**
 * Every hook below opens a trace with EnterProc and returns at once, doing nothing, when that call
 * returns false. Errors are reported through ErrObj and not rethrown, so callers never see a hook
 * fail.
 */
public class Question extends IDDocument {
    /**
     * Every hook uses MainFrm, including in its catch block, so it must be set before any hook
     * runs. Otherwise the failure escapes the hook instead of being reported.
     */
    private MyWebEntryPoint MainFrm;

    /**
     * Property index passed to WasModified in OnEndTrans. Changing it changes which property
     * triggers the recompute tag.
     */
    public static int QUESTION_ACTIVE = 5;

    /**
     * Property index passed to WasModified in OnEndTrans, alongside QUESTION_ACTIVE.
     */
    public static int QUESTION_WEIGHTAGE = 7;

    /**
     * Child answers of this question. AfterLoad fills the collection from the database when
     * needed.
     */
    public IDCollection POSSIBLEANSW = new IDCollection();

    @Override
    public void OnInserting() {
        StringBuffer SQL = new StringBuffer();
        int TransCount = 0;
        int ReturnStatus = 0;
        try {
            TransCount = 0;

            if ( ! MainFrm.DTTObj.EnterProc("2EB2BE8E-C7F7-4A00-8C56-1265BB9380E7", "On Inserting", "", 0, "Question")) {
                return;
            }

            MainFrm.DTTObj.AddIf("D3575D3F-85C8-434F-8D8B-F3F650BCB969", "IF Surveytemplate.Is My Instance (Parent)", "");
            MainFrm.DTTObj.AddToken("D3575D3F-85C8-434F-8D8B-F3F650BCB969", "D72E57A4-4D11-4ABD-BD69-065B25A25DD8", 2162688, "Surveytemplate.Is My Instance (Parent)", Surveytemplate.IsMyInstance(Parent()));
            // When the parent is not a Surveytemplate, SURVEYTEMPID and SEQUENCE are left as they
            // were and the tag is neither read nor set.
            if (Surveytemplate.IsMyInstance(Parent()))
            {
                MainFrm.DTTObj.EnterIf("D3575D3F-85C8-434F-8D8B-F3F650BCB969", "IF Surveytemplate.Is My Instance (Parent)", "");
                Surveytemplate surveyTemplate = null;
                MainFrm.DTTObj.AddAssign("482A83A5-A85C-431B-87A4-41AE5A5B386E", "st := Parent", "", surveyTemplate);
                surveyTemplate = (Surveytemplate)Parent();
                MainFrm.DTTObj.AddAssignNewValue("482A83A5-A85C-431B-87A4-41AE5A5B386E", "0BC4627C-8AB3-48FB-941A-B7C41E09A7C3", surveyTemplate);

                MainFrm.DTTObj.AddAssign("3C3310EF-C37E-4895-B0DB-0F68AF05E03F", "Surveytemplate ID := st.ID", "", getSURVEYTEMPID());
                if (surveyTemplate != null) {
                    MainFrm.DTTObj.AddToken("3C3310EF-C37E-4895-B0DB-0F68AF05E03F", "0BC4627C-8AB3-48FB-941A-B7C41E09A7C3", 1376256, "st.ID", surveyTemplate.getID());
                }
                // Ties the question's foreign key to the template it is being inserted under,
                // overriding any value already set.
                setSURVEYTEMPID(surveyTemplate.getID());
                MainFrm.DTTObj.AddAssignNewValue("3C3310EF-C37E-4895-B0DB-0F68AF05E03F", "66DFCFA1-F122-4913-BEE8-6E70E92346EE", getSURVEYTEMPID());

                MainFrm.DTTObj.AddIf("8D105CEC-D8A1-416B-B309-54AA2DCA4BE3", "IF Get Tag (\"alreadyInserted\") != true", "");
                MainFrm.DTTObj.AddToken("8D105CEC-D8A1-416B-B309-54AA2DCA4BE3", "78B75DA3-DBDF-11D4-900E-726096000000", 589824, "true", new IDVariant(-1L));
                // The tag makes numbering happen once per document: a second OnInserting on the
                // same question, for example when a save is retried, keeps the sequence it already
                // has. -1 stands for true here, as the trace token above records.
                if (GetTag(new IDVariant("alreadyInserted")).compareTo(new IDVariant(-1L), true) != 0) {
                    MainFrm.DTTObj.EnterIf("8D105CEC-D8A1-416B-B309-54AA2DCA4BE3", "IF Get Tag (\"alreadyInserted\") != true", "");

                    MainFrm.DTTObj.AddAssign("F5953D58-C823-4EAF-850B-C7B9D0F505EF", "Sequence := st.Questions.Count ()", "", getSEQUENCE());
                    if (surveyTemplate != null) {
                        if (surveyTemplate.QUESTIONS != null) {
                            MainFrm.DTTObj.AddToken("F5953D58-C823-4EAF-850B-C7B9D0F505EF", "0BC4627C-8AB3-48FB-941A-B7C41E09A7C3", 1376256, "st.Questions.Count ()", new IDVariant(surveyTemplate.QUESTIONS.Count()));
                        }
                    }
                    // The sequence is the template's question count at insert time, not one more
                    // than its highest sequence. A template whose Questions collection holds 4
                    // entries gives 4.
                    setSEQUENCE(new IDVariant(surveyTemplate.QUESTIONS.Count()));
                    MainFrm.DTTObj.AddAssignNewValue("F5953D58-C823-4EAF-850B-C7B9D0F505EF", "A883159C-892C-4740-A292-B33A7ACB6EF5", getSEQUENCE());

                    MainFrm.DTTObj.AddSubProc("7D2D95AE-F1F9-4F84-BACF-99C3C2CB4928", "Question.Set Tag", "");
                    MainFrm.DTTObj.AddParameter("7D2D95AE-F1F9-4F84-BACF-99C3C2CB4928", "FA3DFD90-3A64-4B28-B0B0-96FA94EF3F7C", "Tag Name", new IDVariant("alreadyInserted"));
                    MainFrm.DTTObj.AddParameter("7D2D95AE-F1F9-4F84-BACF-99C3C2CB4928", "074259CB-F9F7-47E4-A1EE-BC6B8516B66B", "Tag Value", new IDVariant(-1L));
                    // Set only after the sequence is assigned, so an exception on the way leaves
                    // the tag unset and the next insert attempt numbers the question again.
                    SetTag(new IDVariant("alreadyInserted"), new IDVariant(-1L));
                }
                MainFrm.DTTObj.EndIfBlk("8D105CEC-D8A1-416B-B309-54AA2DCA4BE3");
            }
            MainFrm.DTTObj.EndIfBlk("D3575D3F-85C8-434F-8D8B-F3F650BCB969");

            MainFrm.DTTObj.ExitProc("2EB2BE8E-C7F7-4A00-8C56-1265BB9380E7", "On Inserting", "", 0, "Question");
        }
        catch (Exception ex) {
            // ExitProc is repeated here so the trace opened by EnterProc is always closed, even
            // when the body throws partway.
            MainFrm.DTTObj.AddException("2EB2BE8E-C7F7-4A00-8C56-1265BB9380E7", "On Inserting", "", ex);
            MainFrm.ErrObj.ProcError("Question", "OnInserting", ex);
            MainFrm.DTTObj.ExitProc("2EB2BE8E-C7F7-4A00-8C56-1265BB9380E7", "On Inserting", "", 0, "Question");
        }
    }

    public void AfterLoad(IDVariant AlreadyLoaded, IDArray LoadedCollections) {
        StringBuffer SQL = new StringBuffer();
        int TransCount = 0;
        int ReturnStatus = 0;

        try {
            TransCount = 0;

            if ( ! MainFrm.DTTObj.EnterProc("B229AFEA-D941-42D7-A0D8-808D19B30892", "After Load", "", 0, "Question")) {
                return;
            }
            MainFrm.DTTObj.AddParameter("B229AFEA-D941-42D7-A0D8-808D19B30892", "ECEBF598-A264-4193-9624-D42AA82E1705", "Already Loaded", AlreadyLoaded);
            MainFrm.DTTObj.AddParameter("B229AFEA-D941-42D7-A0D8-808D19B30892", "1983C623-9D60-4A35-92E7-0496F440294C", "Loaded Collections", LoadedCollections);

            MainFrm.DTTObj.AddIf("56BF72DB-9EA6-4716-9045-4A235287E663", "IF C! (Possibleanswers.Loaded)", "");
            if (POSSIBLEANSW != null) {
                MainFrm.DTTObj.AddToken("56BF72DB-9EA6-4716-9045-4A235287E663", "C76B8D65-7666-4498-BFAE-1BBC3676DEC3", 1376256, "Possibleanswers.Loaded", POSSIBLEANSW.Loaded());
            }
            // Loads the answers only when the collection is not yet loaded, so running this hook
            // again does not fetch them a second time. AlreadyLoaded and LoadedCollections are
            // only traced.
            if ( ! POSSIBLEANSW.Loaded()) {
                MainFrm.DTTObj.EnterIf("56BF72DB-9EA6-4716-9045-4A235287E663", "IF C! (Possibleanswers.Loaded)", "");
                MainFrm.DTTObj.AddSubProc("092783C2-613A-4F8E-BAA8-AFAA96866763", "Question.Load Collection From DB", "");
                MainFrm.DTTObj.AddParameter("092783C2-613A-4F8E-BAA8-AFAA96866763", "019EB135-6B8A-4D15-B32F-5B6B24C1EF98", "Collection", POSSIBLEANSW);
                LoadCollectionDirect(POSSIBLEANSW);
            }
            MainFrm.DTTObj.EndIfBlk("56BF72DB-9EA6-4716-9045-4A235287E663");
            MainFrm.DTTObj.ExitProc("B229AFEA-D941-42D7-A0D8-808D19B30892", "After Load", "", 0, "Question");
        }
        catch (Exception ex)
        {
            // Same pattern as OnInserting: trace the exception, report it, then close the trace.
            MainFrm.DTTObj.AddException("B229AFEA-D941-42D7-A0D8-808D19B30892", "After Load", "", ex);
            MainFrm.ErrObj.ProcError("Question", "AfterLoad", ex);
            MainFrm.DTTObj.ExitProc("B229AFEA-D941-42D7-A0D8-808D19B30892", "After Load", "", 0, "Question");
        }
    }

    public void OnEndTrans() {
        StringBuffer SQL = new StringBuffer();
        int TransCount = 0;
        int ReturnStatus = 0;
        try {
            TransCount = 0;

            if ( ! MainFrm.DTTObj.EnterProc("2D93A22B-281E-41FB-985E-70AE3EC28C05", "On End Transaction", "", 0, "Question")) {
                return;
            }
            MainFrm.DTTObj.AddIf("808E8CCF-0627-4AC3-9305-F03D02885B36", "IF Was Modified (Weightage) or Was Modified (Active)", "");
            MainFrm.DTTObj.AddToken("808E8CCF-0627-4AC3-9305-F03D02885B36", "C630F498-6B27-4895-B1E9-69F7298A01B6", 1376256, "Weightage", getWEIGHTAGE());
            MainFrm.DTTObj.AddToken("808E8CCF-0627-4AC3-9305-F03D02885B36", "ED4693AA-51CA-4F16-A312-A739251AE037", 1376256, "Active", getACTIVE());
            // Only changes to weightage or active flag the question for recomputing results. Edits
            // to any other property leave the tag alone.
            if (WasModified(new IDVariant(QUESTION_WEIGHTAGE).intValue()) ||
                WasModified(new IDVariant(QUESTION_ACTIVE).intValue())){
                MainFrm.DTTObj.EnterIf("808E8CCF-0627-4AC3-9305-F03D02885B36", "IF Was Modified (Weightage) or Was Modified (Active)", "");
                MainFrm.DTTObj.AddIf("978F3A83-87A1-4B59-A3D8-7A89D60E3ABD", "IF Parent", "");
                // A question with no parent, or whose parent is not a Surveytemplate, is never
                // tagged, even when weightage or active changed.
                if (Parent() != null) {
                    MainFrm.DTTObj.EnterIf("978F3A83-87A1-4B59-A3D8-7A89D60E3ABD", "IF Parent", "");
                    MainFrm.DTTObj.AddIf("B684841E-9827-49BE-B15D-D354C5F09758", "IF Surveytemplate.Is My Instance (Parent)", "");
                    MainFrm.DTTObj.AddToken("B684841E-9827-49BE-B15D-D354C5F09758", "D72E57A4-4D11-4ABD-BD69-065B25A25DD8", 2162688, "Surveytemplate.Is My Instance (Parent)", Surveytemplate.IsMyInstance(Parent()));
                    if (Surveytemplate.IsMyInstance(Parent()))
                    {
                        MainFrm.DTTObj.EnterIf("B684841E-9827-49BE-B15D-D354C5F09758", "IF Surveytemplate.Is My Instance (Parent)", "");
                        MainFrm.DTTObj.AddSubProc("33609860-F514-4050-9848-A5857EA597B8", "Question.Set Tag", "");
                        MainFrm.DTTObj.AddParameter("33609860-F514-4050-9848-A5857EA597B8", "02C81D15-8C3A-43A0-80EB-8C16FAFC9170", "Tag Name", new IDVariant("askToRecomputeResults"));
                        MainFrm.DTTObj.AddParameter("33609860-F514-4050-9848-A5857EA597B8", "519FBD13-528F-4E3E-ABAF-DEEE0F657660", "Tag Value", new IDVariant(-1L));
                        // The tag is set on this question, not on the template. Nothing here
                        // clears it, so it stays set once raised.
                        SetTag(new IDVariant("askToRecomputeResults"), new IDVariant(-1L));
                    }
                    MainFrm.DTTObj.EndIfBlk("B684841E-9827-49BE-B15D-D354C5F09758");
                }
                MainFrm.DTTObj.EndIfBlk("978F3A83-87A1-4B59-A3D8-7A89D60E3ABD");
            }
            MainFrm.DTTObj.EndIfBlk("808E8CCF-0627-4AC3-9305-F03D02885B36");

            MainFrm.DTTObj.ExitProc("2D93A22B-281E-41FB-985E-70AE3EC28C05", "On End Transaction", "", 0, "Question");
        }
        catch (Exception ex) {
            // The error is reported as OnEndTransaction, not the Java method name.
            MainFrm.DTTObj.AddException("2D93A22B-281E-41FB-985E-70AE3EC28C05", "On End Transaction", "", ex);
            MainFrm.ErrObj.ProcError("Question", "OnEndTransaction", ex);
            MainFrm.DTTObj.ExitProc("2D93A22B-281E-41FB-985E-70AE3EC28C05", "On End Transaction", "", 0, "Question");
        }
    }

    public void OnGetLKE(IDCachedRowSet RecordSet, IDVariant Level, IDVariant NullValue, IDVariant Skip, IDVariant Cancel, IDDocument CallerDocument) {
        StringBuffer SQL = new StringBuffer();
        int TransCount = 0;
        int ReturnStatus = 0;
        try {
            TransCount = 0;
            if ( ! MainFrm.DTTObj.EnterProc("3C49E8F6-0F08-4FC6-9BDD-A2BED41EFEB2", "On Get Smart Lookup", "", 0, "Question")) {
                return;
            }
            MainFrm.DTTObj.AddParameter("3C49E8F6-0F08-4FC6-9BDD-A2BED41EFEB2", "9A678A80-29D0-466B-AD3B-82CE00A0A57F", "Record Set", RecordSet);
            MainFrm.DTTObj.AddParameter("3C49E8F6-0F08-4FC6-9BDD-A2BED41EFEB2", "E57EBE13-0491-423B-B773-1052A5B65B06", "Level", Level);
            MainFrm.DTTObj.AddParameter("3C49E8F6-0F08-4FC6-9BDD-A2BED41EFEB2", "2F9F16CE-369E-4940-A21A-403DAC04EDAC", "Null Value", NullValue);
            MainFrm.DTTObj.AddParameter("3C49E8F6-0F08-4FC6-9BDD-A2BED41EFEB2", "336D0399-58FB-459B-9CC4-AFC4F55B0325", "Skip", Skip);
            MainFrm.DTTObj.AddParameter("3C49E8F6-0F08-4FC6-9BDD-A2BED41EFEB2", "1E18846F-D08D-4C00-BC4C-F28E85759567", "Cancel", Cancel);
            MainFrm.DTTObj.AddParameter("3C49E8F6-0F08-4FC6-9BDD-A2BED41EFEB2", "DD7C22C5-190D-4F9C-B213-71D664E7447C", "Caller Document", CallerDocument);
            MainFrm.DTTObj.AddIf("E4352F4F-B740-4D06-B05E-E8B35A8D393E", "IF Possibleanswer.Is My Instance (Caller Document)", "in possbile answers , show questions onlu which are greater in sequence from parent");

            MainFrm.DTTObj.AddToken("E4352F4F-B740-4D06-B05E-E8B35A8D393E", "1E0933F6-044E-4533-A1DF-C38CDEB47FD6", 2162688, "Possibleanswer.Is My Instance (Caller Document)", Possibleanswer.IsMyInstance(CallerDocument));
            MainFrm.DTTObj.AddToken("E4352F4F-B740-4D06-B05E-E8B35A8D393E", "DD7C22C5-190D-4F9C-B213-71D664E7447C", 1376256, "Caller Document", CallerDocument);
            // From a possible answer, offer only the questions that follow its own question in the same template
            if (Possibleanswer.IsMyInstance(CallerDocument)) {
                MainFrm.DTTObj.EnterIf("E4352F4F-B740-4D06-B05E-E8B35A8D393E", "IF Possibleanswer.Is My Instance (Caller Document)", "in possbile answers , show questions onlu which are greater in sequence from parent");
                Possibleanswer possibleAnswer = null;
                MainFrm.DTTObj.AddAssign("A374D25B-77B5-42FE-8CF0-3BB57C7B5F2B", "p := Caller Document", "", possibleAnswer);
                MainFrm.DTTObj.AddToken("A374D25B-77B5-42FE-8CF0-3BB57C7B5F2B", "DD7C22C5-190D-4F9C-B213-71D664E7447C", 1376256, "Caller Document", CallerDocument);
                possibleAnswer = (Possibleanswer)CallerDocument;
                MainFrm.DTTObj.AddAssignNewValue("A374D25B-77B5-42FE-8CF0-3BB57C7B5F2B", "72C9554E-BED7-45C4-B5D0-F7FD6FA921A7", possibleAnswer);
                Question parentQuestion = null;
                MainFrm.DTTObj.AddAssign("7C3EB0DC-9DF1-4CC6-9690-103FB783ABA3", "parent Question := Question.get (p.Question ID)", "", parentQuestion);
                if (possibleAnswer != null) {
                    MainFrm.DTTObj.AddToken("7C3EB0DC-9DF1-4CC6-9690-103FB783ABA3", "72C9554E-BED7-45C4-B5D0-F7FD6FA921A7", 1376256, "p.Question ID", possibleAnswer.getQUESTIONID());
                }
                // Looks the question up by the answer's QUESTIONID rather than using this
                // document, because the lookup runs for the answer's question.
                parentQuestion = get(possibleAnswer.getQUESTIONID());
                MainFrm.DTTObj.AddAssignNewValue("7C3EB0DC-9DF1-4CC6-9690-103FB783ABA3", "4802569C-EBFF-49D7-89E4-24EF5E16D295", parentQuestion);
                MainFrm.DTTObj.AddIf("561FB282-07B1-447A-9776-4AA5B21729F5", "IF parent Question", "");

                MainFrm.DTTObj.AddToken("561FB282-07B1-447A-9776-4AA5B21729F5", "4802569C-EBFF-49D7-89E4-24EF5E16D295", 1376256, "parent Question", parentQuestion != null);
                if (parentQuestion != null) {
                    MainFrm.DTTObj.EnterIf("561FB282-07B1-447A-9776-4AA5B21729F5", "IF parent Question", "");

                    IDCachedRowSet output = new IDCachedRowSet();
                    MainFrm.DTTObj.AddAssign("C8B12664-36EF-424C-8819-52DBC0D96F80", "output := null", "", output);
                    MainFrm.DTTObj.AddAssignNewValue("C8B12664-36EF-424C-8819-52DBC0D96F80", "0B81629A-F1A1-41E1-A2A4-5E37437CD84B", output);

                    SQL = new StringBuffer();
                    SQL.append("select ");
                    // These aliases are the column names the rows carry into RecordSet through
                    // CopyFrom below.
                    SQL.append("  A.QUESTIQUESTI as QUESTIONTEXT, ");
                    SQL.append("  A.QUESTIONID as ID ");
                    SQL.append("from ");
                    SQL.append("  QSU_QUESTIONS A ");
                    // Limits the list to the template of the answer's own question, not the
                    // template of this document.
                    SQL.append("where (A.QUESTSURVEID = " + IDL.CSql(parentQuestion.getSURVEYTEMPID(), 0, MainFrm.CustomQualibusObject.DBO()) + ") ");
                    // Strictly greater and ordered ascending. If the parent question has sequence
                    // 3, the lookup offers sequences 4, 5 and so on, never the parent itself or
                    // anything before it.
                    SQL.append("and   (A.QUESTISEQUEN > " + IDL.CSql(parentQuestion.getSEQUENCE(), 1, MainFrm.CustomQualibusObject.DBO()) + ") ");
                    SQL.append("order by ");
                    SQL.append("  A.QUESTISEQUEN ");

                    MainFrm.DTTObj.AddQuery("75EE1E72-7C25-4D78-A046-F3791BD4F7C1", "Custom Qualibus (Custom Qualibus): Select into recordset", "", 1536, SQL.toString());
                    output = MainFrm.CustomQualibusObject.DBO().OpenRS(SQL);
                    if ( ! output.EOF()){
                        output.MoveNext();
                    }
                    MainFrm.DTTObj.EndQuery("75EE1E72-7C25-4D78-A046-F3791BD4F7C1");
                    MainFrm.DTTObj.AddDBDataSource(output, SQL);

                    MainFrm.DTTObj.AddSubProc("A9B80738-8EC2-4A51-8178-6CA7F5BF5FB8", "Record Set.Copy From", "");
                    MainFrm.DTTObj.AddParameter("A9B80738-8EC2-4A51-8178-6CA7F5BF5FB8", "D69E8D0B-6BC0-4D75-A11D-AAA1A17F1968", "Source RS", output);
                    // RecordSet is replaced only on this path. If the caller is not a
                    // Possibleanswer, or its question is not found, the rows passed in are left as
                    // they came. Level, NullValue, Skip and Cancel are only traced.
                    RecordSet.CopyFrom(output);
                }
                MainFrm.DTTObj.EndIfBlk("561FB282-07B1-447A-9776-4AA5B21729F5");
            }
            MainFrm.DTTObj.EndIfBlk("E4352F4F-B740-4D06-B05E-E8B35A8D393E");
            MainFrm.DTTObj.ExitProc("3C49E8F6-0F08-4FC6-9BDD-A2BED41EFEB2", "On Get Smart Lookup", "", 0, "Question");
        }
        catch (Exception ex) {
            // The error is reported as OnGetSmartLookup, matching the traced procedure name rather
            // than OnGetLKE.
            MainFrm.DTTObj.AddException("3C49E8F6-0F08-4FC6-9BDD-A2BED41EFEB2", "On Get Smart Lookup", "", ex);
            MainFrm.ErrObj.ProcError("Question", "OnGetSmartLookup", ex);
            MainFrm.DTTObj.ExitProc("3C49E8F6-0F08-4FC6-9BDD-A2BED41EFEB2", "On Get Smart Lookup", "", 0, "Question");
        }
    }

}
