package VelleNex;

import com.progamma.IDCachedRowSet;
import com.progamma.IDL;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.IDCollection;
import com.progamma.doc.IDDocument;
import java.util.ListIterator;

/**
 * All Survey related methods
 */
public class Survey extends IDDocument {
    private MyWebEntryPoint MainFrm;
    private IMDBObj IMDB;
    /**
     * Holds Answer objects (the loop casts each one). sortAnswersBySequence rewrites their
     * SEQUENCE values and reorders the collection in place.
     */
    public IDCollection ANSWERS = new IDCollection();


    /**
     * Description/Task:
     * Tells whether a multiple choice question leads to a defined next question,
     * either because its first possible answer has a next question ID or because
     * the question is involved in an answer dependency.
     */
    public boolean hasNextQuestion(Question question) {
        StringBuffer SQL = new StringBuffer();
        int TransCount = 0;
        int ReturnStatus = 0;
        try {
            IDVariant next_Question_Defined;
            TransCount = 0;
            // If tracing refuses entry, the method returns false without evaluating anything.
            if (!MainFrm.DTTObj.EnterProc("304CB0E4-BEDB-4DA2-BE0C-A35F5FCD808E",
                    "has Next Question", "", 2, "Survey")) {
                return false;
            }
            MainFrm.DTTObj.AddParameter("304CB0E4-BEDB-4DA2-BE0C-A35F5FCD808E",
                    "D28DCE14-3165-4FE2-86A1-1F8C1E3D7C00", "question", question);
            // Starts as false, so any question type other than 2 returns false.
            next_Question_Defined = new IDVariant(0, 1);
            // Each AddAssign/AddAssignNewValue pair records a traced assignment's old and new
            // values around the actual Java assignment.
            MainFrm.DTTObj.AddAssign("049F8ADF-0FC2-44FC-85C3-2AF5492ABB08",
                    "next Question Defined := 0", "",
                    next_Question_Defined);
            MainFrm.DTTObj.AddAssignNewValue(
                    "049F8ADF-0FC2-44FC-85C3-2AF5492ABB08",
                    "C9F89CFA-0734-4870-8E73-02FE79E6D287",
                    next_Question_Defined);
            MainFrm.DTTObj.AddIf("B734C705-BF19-441D-AED0-AC24E6F4DC65",
                    "IF question.Questiontype == scelta multipla",
                    "");
            if (question != null) {
                MainFrm.DTTObj.AddToken(
                        "B734C705-BF19-441D-AED0-AC24E6F4DC65",
                        "D28DCE14-3165-4FE2-86A1-1F8C1E3D7C00",
                        1376256,
                        "question.Questiontype", question.getQUESTIONTYPE());
            }
            MainFrm.DTTObj.AddToken("B734C705-BF19-441D-AED0-AC24E6F4DC65",
                    "3E230185-3D53-4F1E-AD67-9E6B9E6146F4",
                    589824,
                    "scelta multipla", new IDVariant(2L));
            // Type 2 is the only type checked here (traced as multiple choice); every other type
            // skips the block and the method returns false. A null question fails on this line and
            // ends in the catch block, which also returns false.
            if (question.getQUESTIONTYPE().equals(new IDVariant(2L), true)) {
                MainFrm.DTTObj.EnterIf(
                        "B734C705-BF19-441D-AED0-AC24E6F4DC65",
                        "IF question.Questiontype == scelta multipla",
                        "");
                IDCollection possible_Answers = null;
                MainFrm.DTTObj.AddAssign(
                        "056AB0E2-0D6F-4283-B496-440D226BC0BC",
                        "poss Answers := get Possible Answers (question)",
                        "",
                        possible_Answers);
                MainFrm.DTTObj.AddToken(
                        "056AB0E2-0D6F-4283-B496-440D226BC0BC",
                        "D28DCE14-3165-4FE2-86A1-1F8C1E3D7C00",
                        1376256,
                        "question", question);
                possible_Answers = getPossibleAnswers(question);
                MainFrm.DTTObj.AddAssignNewValue(
                        "056AB0E2-0D6F-4283-B496-440D226BC0BC",
                        "DE30A55B-C54D-4E19-A24D-682E1B3D3B66",
                        possible_Answers);
                MainFrm.DTTObj.AddSubProc(
                        "D758661D-B3D0-417A-923B-26446F5E1E1A",
                        "poss Answers.Move First", "");
                // Rewinds the collection so that GetAt returns its first element. Only that first
                // possible answer's next question ID is examined, never the others.
                possible_Answers.MoveFirst();
                Possibleanswer first_Answer = null;
                MainFrm.DTTObj.AddAssign(
                        "32BA9D54-2E78-4559-A9A4-2C7010408496",
                        "first Answer := poss Answers.Get At ()",
                        "",
                        first_Answer);
                if (possible_Answers != null) {
                    MainFrm.DTTObj.AddToken(
                            "32BA9D54-2E78-4559-A9A4-2C7010408496",
                            "DE30A55B-C54D-4E19-A24D-682E1B3D3B66",
                            1376256,
                            "poss Answers.Get At ()",
                            possible_Answers.GetAt());
                }
                first_Answer = (Possibleanswer) possible_Answers.GetAt();
                MainFrm.DTTObj.AddAssignNewValue(
                        "32BA9D54-2E78-4559-A9A4-2C7010408496",
                        "212305E0-0A88-41BA-9E17-4C48739A1F82",
                        first_Answer);
                MainFrm.DTTObj.AddAssign(
                        "BE808F93-00C8-4AC1-B687-D9B72E9CB732",
                        "next Question Defined := C! (Is Null (first Answer.Next Question ID))",
                        "",
                        next_Question_Defined);
                if (first_Answer != null) {
                    MainFrm.DTTObj.AddToken(
                            "BE808F93-00C8-4AC1-B687-D9B72E9CB732",
                            "212305E0-0A88-41BA-9E17-4C48739A1F82",
                            1376256,
                            "first Answer.Next Question ID",
                            first_Answer.getNEXTQUESTIID());
                }
                // True exactly when the first answer's next question ID is not null. An empty
                // answer set is not guarded, so it ends in the catch block and returns false.
                next_Question_Defined = new IDVariant(
                        !IDL.IsNull(
                        first_Answer.getNEXTQUESTIID()));
                MainFrm.DTTObj.AddAssignNewValue(
                        "BE808F93-00C8-4AC1-B687-D9B72E9CB732",
                        "C9F89CFA-0734-4870-8E73-02FE79E6D287",
                        next_Question_Defined);
                MainFrm.DTTObj
                        .AddAssign(
                        "30A69AEF-DBD1-48F0-905F-E3CD46BA7258",
                        "next Question Defined := next Question Defined or Answers Depends On.involved In Depends On (question)",
                        "",
                        next_Question_Defined);
                MainFrm.DTTObj.AddToken(
                        "30A69AEF-DBD1-48F0-905F-E3CD46BA7258",
                        "C9F89CFA-0734-4870-8E73-02FE79E6D287",
                        1376256,
                        "next Question Defined", next_Question_Defined.booleanValue());
                MainFrm.DTTObj.AddToken("30A69AEF-DBD1-48F0-905F-E3CD46BA7258",
                        "D28DCE14-3165-4FE2-86A1-1F8C1E3D7C00",
                        1376256,
                        "question", question);
                // Java's || short-circuits, so involvedInDependsOn is queried only when the first
                // answer has no next question ID.
                next_Question_Defined = new IDVariant(
                        next_Question_Defined.booleanValue() || AnswersDependsOn.involvedInDependsOn(question, MainFrm, IMDB));
                MainFrm.DTTObj.AddAssignNewValue(
                        "30A69AEF-DBD1-48F0-905F-E3CD46BA7258",
                        "C9F89CFA-0734-4870-8E73-02FE79E6D287",
                        next_Question_Defined);
            }
            // Closes the traced IF on both paths, so the trace stays balanced whether or not the
            // block ran.
            MainFrm.DTTObj.EndIfBlk("B734C705-BF19-441D-AED0-AC24E6F4DC65");
            MainFrm.DTTObj.AddReturn("5AB5ADB8-0FA8-43FE-83C7-4F06AE45BE24",
                    "RETURN next Question Defined", "",
                    next_Question_Defined.booleanValue());
            MainFrm.DTTObj.ExitProc("304CB0E4-BEDB-4DA2-BE0C-A35F5FCD808E",
                    "has Next Question",
                    "Describe what this procedure is used for", 2, "Survey");
            return next_Question_Defined.booleanValue();
        } catch (Exception e) {
            MainFrm.DTTObj.AddException(
                    "304CB0E4-BEDB-4DA2-BE0C-A35F5FCD808E", "has Next Question",
                    "", e);
            MainFrm.ErrObj.ProcError("Survey",
                    "hasNextQuestion", e);
            MainFrm.DTTObj.ExitProc("304CB0E4-BEDB-4DA2-BE0C-A35F5FCD808E",
                    "has Next Question", "", 2, "Survey");
            return false;
        }
    } // End Method: hasNextQuestion

    /**
     * Copies each answer's question sequence from QSU_QUESTIONS into the answer's SEQUENCE, then
     * sorts ANSWERS on that property. Returns 0 on success or when tracing declines entry, and -1
     * after any exception.
     */
    public int sortAnswersBySequence() {
        StringBuffer SQL = new StringBuffer();
        int TransCount = 0;
        int ReturnStatus = 0;
        try {
            TransCount = 0;
            if (!MainFrm.DTTObj.EnterProc("137C3131-A2F9-4BDE-9B5E-7EC5F36909F3",
                    "sort Answers By Sequence", "", 3,
                    "Survey")) {
                // Returns early before anything is changed or sorted.
                return 0;
            }
            /* Copy each answer's question sequence into the answer */
            MainFrm.DTTObj
                    .AddIf("99D4BBE0-1BB4-4EA4-ACED-B8AD20653EBF",
                    "IF Answers and Answers.Count () > 0", "");
            MainFrm.DTTObj.AddToken("99D4BBE0-1BB4-4EA4-ACED-B8AD20653EBF",
                    "4C833A0C-B93C-494B-8EB2-F44004339C70",
                    1376256,
                    "Answers", !(ANSWERS == null));
            if (ANSWERS != null) {
                MainFrm.DTTObj.AddToken("99D4BBE0-1BB4-4EA4-ACED-B8AD20653EBF",
                        "4C833A0C-B93C-494B-8EB2-F44004339C70",
                        1376256,
                        "Answers.Count ()", new IDVariant(ANSWERS.Count()));
            }
            // A null or empty collection skips the copy loop. The sort criteria below are still
            // applied.
            if (!(ANSWERS == null)
                    && new IDVariant(ANSWERS.Count()).compareTo(new IDVariant(0L), true) > 0) {
                MainFrm.DTTObj.EnterIf(
                        "99D4BBE0-1BB4-4EA4-ACED-B8AD20653EBF",
                        "IF Answers and Answers.Count () > 0",
                        "");
                int __LoopNum1__ = 0;
                MainFrm.DTTObj.AddForEach("5F62C3FB-B9C3-46A5-AA81-1F6D740986F7",
                        "FOR EACH Answers ROW", "");
                for (ListIterator __LoopItems1__ = ANSWERS.GetLoopCollection().listIterator();
                        __LoopItems1__.hasNext();) {
                    Answer answer = (Answer) __LoopItems1__.next();
                    __LoopNum1__++;
                    // When CheckLoop returns false the loop stops early. The answers not yet
                    // visited keep their previous SEQUENCE, yet all answers are still sorted.
                    if (!MainFrm.DTTObj.CheckLoop(
                            "5F62C3FB-B9C3-46A5-AA81-1F6D740986F7",
                            __LoopNum1__)) {
                        break;
                    }

                    // Get sequence number
                    IDVariant v_question_sequence = new IDVariant(0, 1);
                    MainFrm.DTTObj.AddAssign(
                            "E2EAD6DE-8114-44DC-932C-1B6E846467A9",
                            "v Question Sequence := 0", "",
                            v_question_sequence);
                    MainFrm.DTTObj
                            .AddAssignNewValue(
                            "E2EAD6DE-8114-44DC-932C-1B6E846467A9",
                            "BD4BF455-771F-4FB2-B87D-8856B06D2396",
                            v_question_sequence);
                    SQL = new StringBuffer();
                    SQL.append("select ");
                    SQL.append("  A.QUESTISEQUEN as QUESTISEQUEN ");
                    SQL.append("from ");
                    SQL.append("  QSU_QUESTIONS A ");
                    // The question ID is rendered by CSql for this database object. One query runs
                    // per answer.
                    SQL.append("where (A.QUESTIONID = "
                            + IDL.CSql(
                            answer.getANSWEQUESTID(), 0,
                            MainFrm.CustomQualibusObject.DBO()) + ") ");
                    
                    MainFrm.DTTObj
                            .AddQuery(
                            "A87ADC63-C9DF-4069-82A8-F0EFC681ABA6",
                            "Custom Qualibus (Custom Qualibus): Select into variables",
                            "",
                            1280,
                            SQL.toString());
                    IDCachedRowSet S1 = MainFrm.CustomQualibusObject
                            .DBO().OpenRS(SQL);
                    // Positions the row set before reading. The value is read only if the row set
                    // is still not at EOF after this step, so an empty result leaves the sequence
                    // at 0.
                    if (!S1.EOF()) {
                        S1.MoveNext();
                    }
                    MainFrm.DTTObj.EndQuery("A87ADC63-C9DF-4069-82A8-F0EFC681ABA6");
                    MainFrm.DTTObj.AddDBDataSource(S1, SQL);
                    if (!S1.EOF()) {
                        v_question_sequence = S1.Get("QUESTISEQUEN", 1);
                        MainFrm.DTTObj
                                .AddToken(
                                "A87ADC63-C9DF-4069-82A8-F0EFC681ABA6",
                                "BD4BF455-771F-4FB2-B87D-8856B06D2396",
                                1376256,
                                "v Question Sequence",
                                v_question_sequence);
                    }
                    // Closed on each iteration, because a new row set is opened for every answer.
                    S1.Close();
                    MainFrm.DTTObj
                            .AddAssign(
                            "8AA85751-D7E0-40F9-AAC2-EEF4D93DDD88",
                            "Answer a.Sequence := v Question Sequence",
                            "",
                            answer.getSEQUENCE());
                    MainFrm.DTTObj
                            .AddToken(
                            "8AA85751-D7E0-40F9-AAC2-EEF4D93DDD88",
                            "BD4BF455-771F-4FB2-B87D-8856B06D2396",
                            1376256,
                            "v Question Sequence",
                            new IDVariant(
                            v_question_sequence));
                    answer.setSEQUENCE(new IDVariant(v_question_sequence));

                    MainFrm.DTTObj
                            .AddAssignNewValue(
                            "8AA85751-D7E0-40F9-AAC2-EEF4D93DDD88",
                            "5CD62AC3-5281-4C04-9D2B-D6746A3549BD",
                            answer.getSEQUENCE());
                    
                }
                MainFrm.DTTObj.EndForEach("5F62C3FB-B9C3-46A5-AA81-1F6D740986F7",
                        "FOR EACH Answers ROW", "", __LoopNum1__);

            }
            MainFrm.DTTObj.EndIfBlk("99D4BBE0-1BB4-4EA4-ACED-B8AD20653EBF");
            Answer a1 = null;
            MainFrm.DTTObj.AddAssign("818DB0A1-54E8-40E1-B334-C8FCA68BD7D7",
                    "a1 := new ()", "",
                    a1);
            // This instance is used only to look up the property index of SEQUENCE. It is never
            // added to ANSWERS.
            a1 = new Answer(MainFrm, IMDB);
            MainFrm.DTTObj.AddAssignNewValue(
                    "818DB0A1-54E8-40E1-B334-C8FCA68BD7D7",
                    "AF132F6F-6F44-4D9F-88D9-5688C1AB3B1F",
                    a1);
            IDVariant question_Sequence_PI = null;
            MainFrm.DTTObj
                    .AddAssign(
                    "BE63FEED-5D48-49E9-91D1-1296030A5220",
                    "question Sequence PI := a1.Get Property Index (\"SEQUENCE\", true, true, true, true)",
                    "",
                    question_Sequence_PI);
            if (a1 != null) {
                MainFrm.DTTObj
                        .AddToken(
                        "BE63FEED-5D48-49E9-91D1-1296030A5220",
                        "AF132F6F-6F44-4D9F-88D9-5688C1AB3B1F",
                        1376256,
                        "a1.Get Property Index (\"SEQUENCE\", true, true, true, true)",
                        new IDVariant(a1.GetPropertyIndex(new IDVariant(
                        "SEQUENCE").stringValue(), new IDVariant(-1L).booleanValue(),
                        new IDVariant(-1L).booleanValue(), new IDVariant(-1L).booleanValue(),
                        new IDVariant(-1L).booleanValue())));
            }
            MainFrm.DTTObj
                    .AddToken(
                    "BE63FEED-5D48-49E9-91D1-1296030A5220",
                    "78B75DA3-DBDF-11D4-900E-726096000000",
                    589824,
                    "true", new IDVariant(-1L).booleanValue());
            // Each IDVariant(-1L).booleanValue() is passed as true, matching the traced call text
            // with four true flags.
            question_Sequence_PI = new IDVariant(a1.GetPropertyIndex(new IDVariant(
                    "SEQUENCE").stringValue(), new IDVariant(-1L).booleanValue(),
                    new IDVariant(-1L).booleanValue(), new IDVariant(-1L).booleanValue(),
                    new IDVariant(-1L).booleanValue()));
            MainFrm.DTTObj.AddAssignNewValue(
                    "BE63FEED-5D48-49E9-91D1-1296030A5220",
                    "CB46B2C3-0EE2-4D75-B0FC-A03E75932E81",
                    question_Sequence_PI);
            // Sort the answers by their SEQUENCE property
            MainFrm.DTTObj.AddSubProc("577376F7-DFB5-42F1-AF25-14BA00AE2BF6",
                    "Answers.Add Sort Criteria", "");
            MainFrm.DTTObj.AddParameter(
                    "577376F7-DFB5-42F1-AF25-14BA00AE2BF6",
                    "75803AE6-6060-4E3E-BA4E-5D1C482554D7",
                    "Property Index", question_Sequence_PI);
            // The criterion is set first and the sort runs at EnableSort, so these two calls must
            // stay in this order.
            ANSWERS.SortBy(question_Sequence_PI.intValue());
            
            // Settings are applied, perform the sort
            MainFrm.DTTObj.AddSubProc("3765CBAB-4F38-4DCF-AD15-3505B1908FBE",
                    "Answers.Do Sort", "");
            ANSWERS.EnableSort();
            MainFrm.DTTObj.ExitProc("137C3131-A2F9-4BDE-9B5E-7EC5F36909F3",
                    "sort Answers By Sequence", "",
                    3, "Survey");
            // 0 also covers the case where the loop was skipped or cut short by CheckLoop.
            return 0;
        } catch (Exception e) {
            MainFrm.DTTObj.AddException(
                    "137C3131-A2F9-4BDE-9B5E-7EC5F36909F3",
                    "sort Answers By Sequence", "", e);
            MainFrm.ErrObj.ProcError("Survey",
                    "sortAnswersBySequence", e);
            MainFrm.DTTObj.ExitProc(
                    "137C3131-A2F9-4BDE-9B5E-7EC5F36909F3",
                    "sort Answers By Sequence", "",
                    3, "Survey");
            // -1 tells callers the sort did not complete. Some answers may already have had their
            // SEQUENCE rewritten.
            return -1;
        }
    } // End Method: sortAnswersBySequence

} // End Class: Survey
