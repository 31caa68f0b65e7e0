package VelleNex;

import com.progamma.IDL;
import com.progamma.IDVariant;
import com.progamma.doc.IDCollection;
import com.progamma.doc.IDDocument;
import java.util.ListIterator;

/**
 * Document for one survey question; POSSIBLEANSW holds its possible answers and is refilled before
 * they are deleted in BeforeSave.
 */
public class Question extends IDDocument {

    private MyWebEntryPoint MainFrm;
    public IDCollection POSSIBLEANSW = new IDCollection(); //IDCollection Possibleanswers

    /**
     * Acts only in the phase with value 0 (traced as "Pre Save") and only for a row marked
     * deleted. In that case the later questions are renumbered, the answers are deleted and links
     * to this question are removed, in that order.
     */
    public void BeforeSave(IDVariant Skip, IDVariant Cancel, IDVariant Phase) {
        StringBuffer SQL = new StringBuffer();
        int TransCount = 0;
        int ReturnStatus = 0;
        try {
            TransCount = 0;
            // When the tracer refuses entry, the method returns at once and none of the delete
            // handling below runs.
            if (!MainFrm.DTTObj.EnterProc("D3BFB381-48F5-4F9E-88A4-AA8AB34EB018", "Before Save", "", 0, "Question")) {
                return;
            }
            MainFrm.DTTObj.AddParameter("D3BFB381-48F5-4F9E-88A4-AA8AB34EB018", "A0C049FA-64FE-4E63-929B-2D9D933A3A25", "Skip", Skip);
            MainFrm.DTTObj.AddParameter("D3BFB381-48F5-4F9E-88A4-AA8AB34EB018", "64379DFA-EE0B-4CE1-B46D-382E09B5013E", "Cancel", Cancel);
            MainFrm.DTTObj.AddParameter("D3BFB381-48F5-4F9E-88A4-AA8AB34EB018", "192839DD-F946-4FDA-BAF4-7DD3C32A55C3", "Phase", Phase);
            MainFrm.DTTObj.AddIf("6205ECF6-6152-4EE8-B2B2-CA4E00F92FA6", "IF Phase == Pre Save and Deleted", "");
            MainFrm.DTTObj.AddToken("6205ECF6-6152-4EE8-B2B2-CA4E00F92FA6", "192839DD-F946-4FDA-BAF4-7DD3C32A55C3", 1376256, "Phase", Phase);
            MainFrm.DTTObj.AddToken("6205ECF6-6152-4EE8-B2B2-CA4E00F92FA6", "D7B9D4AA-F827-4462-9B1D-172ACB9DDA7A", 589824, "Pre Save", new IDVariant(0L));
            // Phase is compared with 0, which the trace above labels "Pre Save"; any other phase
            // does nothing here.
            if ((Phase.equals(new IDVariant(0L), true)) && Deleted()) {
                MainFrm.DTTObj.EnterIf("6205ECF6-6152-4EE8-B2B2-CA4E00F92FA6", "IF Phase == Pre Save and Deleted", "");
                Surveytemplate v_PARENTTEMPLA = null;
                MainFrm.DTTObj.AddAssign("97EF34B4-840A-484B-8C61-30F7DF373A37", "parent Template := Parent", "", v_PARENTTEMPLA);
                v_PARENTTEMPLA = (Surveytemplate) Parent();
                MainFrm.DTTObj.AddAssignNewValue("97EF34B4-840A-484B-8C61-30F7DF373A37", "AD5693E5-1C9D-4F4B-AD37-A2E47C8633AC", v_PARENTTEMPLA);
                MainFrm.DTTObj.AddIf("E0C14DA7-00C7-4E7E-BB2E-C7602A8C1F85", "IF parent Template", "");
                MainFrm.DTTObj.AddToken("E0C14DA7-00C7-4E7E-BB2E-C7602A8C1F85", "AD5693E5-1C9D-4F4B-AD37-A2E47C8633AC", 1376256, "parent Template", (v_PARENTTEMPLA != null));
                if (v_PARENTTEMPLA != null) {
                    MainFrm.DTTObj.EnterIf("E0C14DA7-00C7-4E7E-BB2E-C7602A8C1F85", "IF parent Template", "");
                    // Shift the following questions one position up
                    int DTT_C4 = 0;
                    MainFrm.DTTObj.AddForEach("E29DDB98-08C9-451E-8004-BE9B9C0D6AF6", "FOR EACH Questions ROW", "");
                    // The parent's list includes this question itself. It has the same Sequence,
                    // so it fails the "greater than" test and is never shifted.
                    ListIterator L4 = v_PARENTTEMPLA.QUESTIONS.GetLoopCollection().listIterator();
                    while (L4.hasNext()) {
                        Question C4_QUESTIONS = (Question) L4.next();
                        DTT_C4++;
                        // A false CheckLoop stops the loop early, and the remaining questions keep
                        // their old Sequence.
                        if (!MainFrm.DTTObj.CheckLoop("E29DDB98-08C9-451E-8004-BE9B9C0D6AF6", DTT_C4)) {
                            break;
                        }
                        MainFrm.DTTObj.AddIf("50D1ADC5-AF8F-409A-9B13-E13705FC1128", "IF question.Sequence > Sequence and question.Deleted == false", "");
                        if (C4_QUESTIONS != null) {
                            MainFrm.DTTObj.AddToken("50D1ADC5-AF8F-409A-9B13-E13705FC1128", "818FA322-188F-49FE-9222-1363FDCAAA96", 1376256, "question.Sequence", C4_QUESTIONS.getSEQUENCE());
                        }
                        MainFrm.DTTObj.AddToken("50D1ADC5-AF8F-409A-9B13-E13705FC1128", "A883159C-892C-4740-A292-B33A7ACB6EF5", 1376256, "Sequence", getSEQUENCE());
                        if (C4_QUESTIONS != null) {
                            MainFrm.DTTObj.AddToken("50D1ADC5-AF8F-409A-9B13-E13705FC1128", "818FA322-188F-49FE-9222-1363FDCAAA96", 1376256, "question.Deleted", new IDVariant(C4_QUESTIONS.Deleted()));
                        }
                        MainFrm.DTTObj.AddToken("50D1ADC5-AF8F-409A-9B13-E13705FC1128", "78B75DA4-DBDF-11D4-900E-726096000000", 589824, "false", new IDVariant(0L));
                        // Only live questions after this one move up. Example: deleting Sequence 3
                        // of 1..5 turns 4 and 5 into 3 and 4. Questions already marked deleted
                        // keep their number.
                        if ((C4_QUESTIONS.getSEQUENCE().compareTo(getSEQUENCE(), true) > 0) && (new IDVariant(C4_QUESTIONS.Deleted())).equals(new IDVariant(0L), true)) {
                            MainFrm.DTTObj.EnterIf("50D1ADC5-AF8F-409A-9B13-E13705FC1128", "IF question.Sequence > Sequence and question.Deleted == false", "");
                            MainFrm.DTTObj.AddAssign("3A832719-16A6-4259-A690-4B96EDED7BE4", "question.Sequence := question.Sequence - 1", "", C4_QUESTIONS.getSEQUENCE());
                            if (C4_QUESTIONS != null) {
                                MainFrm.DTTObj.AddToken("3A832719-16A6-4259-A690-4B96EDED7BE4", "818FA322-188F-49FE-9222-1363FDCAAA96", 1376256, "question.Sequence", C4_QUESTIONS.getSEQUENCE());
                            }
                            C4_QUESTIONS.setSEQUENCE(IDL.Sub(C4_QUESTIONS.getSEQUENCE(), new IDVariant(1L)));
                            MainFrm.DTTObj.AddAssignNewValue("3A832719-16A6-4259-A690-4B96EDED7BE4", "818FA322-188F-49FE-9222-1363FDCAAA96", C4_QUESTIONS.getSEQUENCE());
                            MainFrm.DTTObj.AddSubProc("4F990F37-AAAA-429C-ACC1-49F5ED05BED0", "question.Save To DB", "");
                            MainFrm.DTTObj.AddParameter("4F990F37-AAAA-429C-ACC1-49F5ED05BED0", "AF5011BA-E906-4B1E-AD83-285F751E2AA7", "Children Level", new IDVariant(0L));
                            // Each shifted question is written straight away with children level
                            // 0, separately from this question's own save.
                            C4_QUESTIONS.SaveToDB((new IDVariant(0L).intValue()));
                        }
                        MainFrm.DTTObj.EndIfBlk("50D1ADC5-AF8F-409A-9B13-E13705FC1128"); //end current IF
                    }
                    MainFrm.DTTObj.EndForEach("E29DDB98-08C9-451E-8004-BE9B9C0D6AF6", "FOR EACH Questions ROW", "", DTT_C4); //end FOR EACH
                }
                MainFrm.DTTObj.EndIfBlk("E0C14DA7-00C7-4E7E-BB2E-C7602A8C1F85"); //end current IF
                MainFrm.DTTObj.AddIf("A1AA64A7-3C06-4973-BDC2-A70B89405545", "IF C! (Possibleanswers)", "");
                MainFrm.DTTObj.AddToken("A1AA64A7-3C06-4973-BDC2-A70B89405545", "C76B8D65-7666-4498-BFAE-1BBC3676DEC3", 1376256, "Possibleanswers", (POSSIBLEANSW != null));
                // The collection can be null here, so it is recreated before Clear is called on
                // it.
                if (POSSIBLEANSW == null) {
                    MainFrm.DTTObj.EnterIf("A1AA64A7-3C06-4973-BDC2-A70B89405545", "IF C! (Possibleanswers)", "");
                    MainFrm.DTTObj.AddAssign("96912EE8-7563-47B5-9EBC-378CC2BF25D1", "Possibleanswers := new ()", "", POSSIBLEANSW);
                    POSSIBLEANSW = new IDCollection();
                    MainFrm.DTTObj.AddAssignNewValue("96912EE8-7563-47B5-9EBC-378CC2BF25D1", "C76B8D65-7666-4498-BFAE-1BBC3676DEC3", POSSIBLEANSW);
                }
                MainFrm.DTTObj.EndIfBlk("A1AA64A7-3C06-4973-BDC2-A70B89405545"); //end current IF
                MainFrm.DTTObj.AddSubProc("FAF1CF55-2594-44C6-9D26-395D5C6FA8AD", "Possibleanswers.Clear", "");
                // Clearing first and then loading gives a loop over the freshly loaded answer rows
                // rather than whatever was already in memory.
                POSSIBLEANSW.Clear();
                MainFrm.DTTObj.AddSubProc("A6B1CE8C-8B10-4C8D-9BBC-C7EA10D88002", "Question.Load Collection From DB", "");
                MainFrm.DTTObj.AddParameter("A6B1CE8C-8B10-4C8D-9BBC-C7EA10D88002", "AD7F5A26-1407-48F0-8D2C-F233FB424F73", "Collection", POSSIBLEANSW);
                LoadCollectionDirect(POSSIBLEANSW);
                int DTT_C7 = 0;
                MainFrm.DTTObj.AddForEach("FA348A9A-1E02-4163-87E7-83077692AE17", "FOR EACH Possibleanswers ROW", "");
                ListIterator L7 = POSSIBLEANSW.GetLoopCollection().listIterator();
                while (L7.hasNext()) {
                    Possibleanswer C7_POSSIBLEANSW = (Possibleanswer) L7.next();
                    DTT_C7++;
                    if (!MainFrm.DTTObj.CheckLoop("FA348A9A-1E02-4163-87E7-83077692AE17", DTT_C7)) {
                        break;
                    }
                    //Delete Possible Answers ()
                    MainFrm.DTTObj.AddAssign("3831C96B-CB1B-4D12-97D2-B42518E36B3C", "Possibleanswer p.Deleted := true", "", C7_POSSIBLEANSW.Deleted());
                    MainFrm.DTTObj.AddToken("3831C96B-CB1B-4D12-97D2-B42518E36B3C", "78B75DA3-DBDF-11D4-900E-726096000000", 589824, "true", new IDVariant(-1L).booleanValue());
                    // -1 converts to true, matching the "true" token traced above.
                    C7_POSSIBLEANSW.set_Deleted(new IDVariant(-1L).booleanValue());
                    MainFrm.DTTObj.AddAssignNewValue("3831C96B-CB1B-4D12-97D2-B42518E36B3C", "B6638759-98F9-4611-9453-BB93F4BBF73D", C7_POSSIBLEANSW.Deleted());
                    MainFrm.DTTObj.AddSubProc("207308FD-5092-43C2-A4E9-262950385F47", "p.Save To DB", "");
                    // Each answer is saved on its own, so answers handled before an exception stay
                    // marked deleted.
                    C7_POSSIBLEANSW.SaveToDB();
                }
                MainFrm.DTTObj.EndForEach("FA348A9A-1E02-4163-87E7-83077692AE17", "FOR EACH Possibleanswers ROW", "", DTT_C7); //end FOR EACH
                // Clear references to this question from other answers
                SQL = new StringBuffer();
                SQL.append("update QSU_POSSIBLE_ANSWERS set ");
                // convert(varchar,NULL) writes a typed NULL rather than a bare NULL.
                SQL.append("  NEXT_QUESTIONID = convert(varchar,NULL) ");
                SQL.append("where (NEXT_QUESTIONID = " + IDL.CSql(getID(), 0, MainFrm.CustomQualibusObject.DBO()) + ") ");
                MainFrm.DTTObj.AddQuery("8FB88AD8-F064-41E3-98C3-4B133AD722BF", "Possibleanswers (Custom Qualibus): Update", "check where is referenced", 512, SQL.toString());
                MainFrm.CustomQualibusObject.DBO().Execute(SQL); //Execute query
                MainFrm.DTTObj.EndQuery("8FB88AD8-F064-41E3-98C3-4B133AD722BF");
                MainFrm.DTTObj.AddParameter("8FB88AD8-F064-41E3-98C3-4B133AD722BF", "", "Records affected", MainFrm.CustomQualibusObject.DBO().RecordsAffected());
            }
            MainFrm.DTTObj.EndIfBlk("6205ECF6-6152-4EE8-B2B2-CA4E00F92FA6"); //end current IF
            // ExitProc is called on both the normal path and the exception path, so every
            // EnterProc that succeeded is closed in the trace.
            MainFrm.DTTObj.ExitProc("D3BFB381-48F5-4F9E-88A4-AA8AB34EB018", "Before Save", "", 0, "Question");
        } catch (Exception e) {
            MainFrm.DTTObj.AddException("D3BFB381-48F5-4F9E-88A4-AA8AB34EB018", "Before Save", "", e);
            MainFrm.DTTObj.ExitProc("D3BFB381-48F5-4F9E-88A4-AA8AB34EB018", "Before Save", "", 0, "Question");
            // Rethrown with a "BeforeSave - " prefix, so the failure reaches the caller of the
            // save.
            throw new RuntimeException("BeforeSave - " + e.getMessage(), e);
        }
    }

    /**
     * Runs on the copy. After the global handler, it attaches the copy to the parent template and
     * gives it a Sequence equal to that template's question count. Example: a template holding 4
     * questions gives Sequence 4.
     */
    public void OnDuplicate(IDDocument SourceDocument) {
        StringBuffer SQL = new StringBuffer();
        int TransCount = 0;
        int ReturnStatus = 0;
        try {
            TransCount = 0;
            if (!MainFrm.DTTObj.EnterProc("F9217191-F1C0-483F-92A4-29ED04AF09FC", "On Duplicate", "", 0, "Question")) {
                return;
            }
            MainFrm.DTTObj.AddParameter("F9217191-F1C0-483F-92A4-29ED04AF09FC", "07EAD843-E176-4C7D-AEFF-BDD88DEC297C", "Source Document", SourceDocument);
            if (MainFrm.DocHelper != null) {
                MainFrm.DocHelper.OnDuplicate(this, SourceDocument); //Call Global DT function
            } else {
                // Without a DocumentHelper, only a message is logged and the rest of the duplicate
                // handling still runs.
                MainFrm.DTTObj.AddMsg(2, "", 998, "Global event", "Global event OnDuplicate not called. Missing DocumentHelper instance");
            }
            MainFrm.DTTObj.AddIf("6CA6844F-310A-4CD3-B6C7-CF276E56AB78", "IF Source Document", "");
            MainFrm.DTTObj.AddToken("6CA6844F-310A-4CD3-B6C7-CF276E56AB78", "07EAD843-E176-4C7D-AEFF-BDD88DEC297C", 1376256, "Source Document", (SourceDocument != null));
            if (SourceDocument != null) {
                MainFrm.DTTObj.EnterIf("6CA6844F-310A-4CD3-B6C7-CF276E56AB78", "IF Source Document", "");
                MainFrm.DTTObj.AddIf("04C090D1-F39A-42AE-AD33-5D1F73AAE78F", "IF Surveytemplate.Is My Instance (Parent)", "");
                MainFrm.DTTObj.AddToken("04C090D1-F39A-42AE-AD33-5D1F73AAE78F", "D72E57A4-4D11-4ABD-BD69-065B25A25DD8", 2162688, "Surveytemplate.Is My Instance (Parent)", Surveytemplate.IsMyInstance(Parent()));
                // Template ID and Sequence are set only when the parent is a Surveytemplate.
                // Otherwise the values copied from the source stay as they are.
                if (Surveytemplate.IsMyInstance(Parent())) {
                    MainFrm.DTTObj.EnterIf("04C090D1-F39A-42AE-AD33-5D1F73AAE78F", "IF Surveytemplate.Is My Instance (Parent)", "");
                    Surveytemplate v_ST = null;
                    MainFrm.DTTObj.AddAssign("32F29BF4-29CC-4F12-95EA-89D18F1157CC", "st := Parent", "", v_ST);
                    v_ST = (Surveytemplate) Parent();
                    MainFrm.DTTObj.AddAssignNewValue("32F29BF4-29CC-4F12-95EA-89D18F1157CC", "64EF0CC5-3810-4A11-8C47-55072256A2BD", v_ST);
                    MainFrm.DTTObj.AddAssign("D7950DEA-0546-4664-A79C-1816583F5189", "Surveytemplate ID := st.ID", "", getSURVEYTEMPID());
                    if (v_ST != null) {
                        MainFrm.DTTObj.AddToken("D7950DEA-0546-4664-A79C-1816583F5189", "64EF0CC5-3810-4A11-8C47-55072256A2BD", 1376256, "st.ID", v_ST.getID());
                    }
                    // The copy takes the ID of the parent it now belongs to, which is not
                    // necessarily the source's template.
                    setSURVEYTEMPID(v_ST.getID());
                    MainFrm.DTTObj.AddAssignNewValue("D7950DEA-0546-4664-A79C-1816583F5189", "66DFCFA1-F122-4913-BEE8-6E70E92346EE", getSURVEYTEMPID());
                    MainFrm.DTTObj.AddAssign("3D9E1F57-1556-4C50-90D0-F764B3A50E0E", "Sequence := st.Questions.Count ()", "", getSEQUENCE());
                    if ((v_ST != null) && (v_ST.QUESTIONS != null)) {
                        MainFrm.DTTObj.AddToken("3D9E1F57-1556-4C50-90D0-F764B3A50E0E", "64EF0CC5-3810-4A11-8C47-55072256A2BD", 1376256, "st.Questions.Count ()", new IDVariant(v_ST.QUESTIONS.Count()));
                    }
                    setSEQUENCE(new IDVariant(v_ST.QUESTIONS.Count()));
                    MainFrm.DTTObj.AddAssignNewValue("3D9E1F57-1556-4C50-90D0-F764B3A50E0E", "A883159C-892C-4740-A292-B33A7ACB6EF5", getSEQUENCE());
                }
                MainFrm.DTTObj.EndIfBlk("04C090D1-F39A-42AE-AD33-5D1F73AAE78F"); //end current IF
            }
            MainFrm.DTTObj.EndIfBlk("6CA6844F-310A-4CD3-B6C7-CF276E56AB78"); //end current IF
            MainFrm.DTTObj.ExitProc("F9217191-F1C0-483F-92A4-29ED04AF09FC", "On Duplicate", "", 0, "Question");
        } catch (Exception e) {
            MainFrm.DTTObj.AddException("F9217191-F1C0-483F-92A4-29ED04AF09FC", "On Duplicate", "", e);
            // Unlike BeforeSave, errors here are only reported and not rethrown, so duplication
            // carries on after a failure.
            MainFrm.ErrObj.ProcError("Question", "OnDuplicate", e);
            MainFrm.DTTObj.ExitProc("F9217191-F1C0-483F-92A4-29ED04AF09FC", "On Duplicate", "", 0, "Question");
        }
    }

}
