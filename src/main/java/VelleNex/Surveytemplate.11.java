package VelleNex;

import com.progamma.IDVariant;
import com.progamma.doc.IDCollection;
import com.progamma.doc.IDDocument;
import java.util.ListIterator;

/**
 * Document for a survey template. It holds its questions, result criteria and survey editions as
 * child collections, and its procedures report each step to MainFrm.DTTObj before performing it.
 */
public class Surveytemplate extends IDDocument {
    private MyWebEntryPoint MainFrm;

    public IDCollection QUESTIONS = new IDCollection();
    public IDCollection RESULTCRITER  = new IDCollection();
    public IDCollection SURVEYEDITIO  = new IDCollection();

    // Recompute the result of all the surveys
    // this procedure calls computeResult() of all the surveys of all the editions of the current survey template
    public int recomputeResultOfAllSurveys()
    {
        // sql statement string buffer (unused here)
        StringBuffer SqlStatemeM=new StringBuffer();
        // transaction counter (unused here)
        int TransCount=0;
        // status return
        int ReturnStatus=0;

        try
        {
            // When EnterProc refuses entry, the method returns 0 without touching any survey. This
            // is the same code as a completed pass.
            if (MainFrm.DTTObj.EnterProc("E7671F52-6066-4A57-AEF2-859EABFF7565",
                    "recompute Result Of All Surveys",
                    "this procedure calls computeResults() of all the surveys of all edition of the current SurvbeyTemplate\n",
                    3, "Surveytemplate") == false)
            {
                return 0;
            }
            int DTT_C2 = 0;
            MainFrm.DTTObj.AddForEach("51F8E9A8-3C91-4C2D-8BD2-55D3C02DF20A",
                    "FOR EACH Survey Editions ROW","");
            // Editions are walked in collection order, and each edition's surveys are all
            // recomputed before the next edition is touched.
            for (ListIterator L2=SURVEYEDITIO.GetLoopCollection().listIterator(); L2.hasNext(); )
            {
                SurveyEdition C2_SURVEYEDITIO = (SurveyEdition)L2.next();
                DTT_C2++;
                // A false CheckLoop ends the edition loop early. Editions not yet reached are
                // skipped, and the method still returns 0.
                if (MainFrm.DTTObj.CheckLoop("51F8E9A8-3C91-4C2D-8BD2-55D3C02DF20A", DTT_C2)){
                }else{
                    break;
                }
                // load the surveys of the edition when none are loaded yet
                MainFrm.DTTObj.AddIf("916AF627-2AB8-41FC-9E3A-7147F3D079C7",
                        "IF C! (Survey Edition se.Surveys.Count () > 0)","");
                if (C2_SURVEYEDITIO != null)
                {
                    if (C2_SURVEYEDITIO.SURVEYS != null)
                    {
                        MainFrm.DTTObj.AddToken("916AF627-2AB8-41FC-9E3A-7147F3D079C7",
                                "814CD7E3-052F-418A-B839-E54EE3FAD7F2",1376256,
                                "Survey Edition se.Surveys.Count ()",
                                new IDVariant(C2_SURVEYEDITIO.SURVEYS.Count()));
                    }
                }
                // Surveys are loaded only when the edition holds none, so an edition already
                // loaded is recomputed from what is in memory without a reload. The load has to
                // come before the inner loop, which walks SURVEYS.
                if (new IDVariant(C2_SURVEYEDITIO.SURVEYS.Count()).compareTo(
                        new IDVariant(0L), true) <= 0)
                {
                    MainFrm.DTTObj.EnterIf("916AF627-2AB8-41FC-9E3A-7147F3D079C7",
                            "IF C! (Survey Edition se.Surveys.Count () > 0)",
                            "");
                    MainFrm.DTTObj.AddSubProc("3ADA9BE4-CE10-4102-B3D9-84BF96B7EF4C",
                            "se.load Surveys","");
                    C2_SURVEYEDITIO.loadSurveys(
                            new IDVariant(0L));
                }
                MainFrm.DTTObj.EndIfBlk("916AF627-2AB8-41FC-9E3A-7147F3D079C7");
                int DTT_C4 = 0;
                MainFrm.DTTObj.AddForEach("FBE5397F-74FF-477B-B26F-E1F93E3DA552",
                        "FOR EACH Surveys ROW","");
                for (ListIterator L4=C2_SURVEYEDITIO.SURVEYS.GetLoopCollection().listIterator(); L4.hasNext(); )
                {
                    Survey C4_SURVEYS = (Survey)L4.next();
                    DTT_C4++;
                    // A false CheckLoop skips the remaining surveys of this edition only; the
                    // outer loop goes on with the next edition.
                    if (MainFrm.DTTObj.CheckLoop("FBE5397F-74FF-477B-B26F-E1F93E3DA552", DTT_C4)){
                    }else{
                        break;
                    }
                    MainFrm.DTTObj.AddSubProc("29FE36B5-C28F-4F4E-8058-2AF5C0E25C1C",
                            "s.compute Result","");
                    // The value computeResult returns is not checked; only an exception stops the
                    // pass.
                    C4_SURVEYS.computeResult();
                }
                MainFrm.DTTObj.EndForEach("FBE5397F-74FF-477B-B26F-E1F93E3DA552",
                        "FOR EACH Surveys ROW","",DTT_C4);
            }
            MainFrm.DTTObj.EndForEach("51F8E9A8-3C91-4C2D-8BD2-55D3C02DF20A",
                    "FOR EACH Survey Editions ROW","",DTT_C2);

            MainFrm.DTTObj.ExitProc("E7671F52-6066-4A57-AEF2-859EABFF7565",
                    "recompute Result Of All Surveys",
                    "this procedure calls computeResults() of all the surveys of all edition of the current SurvbeyTemplate\n",
                    3, "Surveytemplate");

            // 0 means the pass ran to the end, was cut short by CheckLoop, or was refused at
            // entry. -1 comes only from the catch block.
            return  0;
            // END recomputeResultOfAllSurveys procedure
        }
        catch (Exception _e)
        {
            MainFrm.DTTObj.AddException("E7671F52-6066-4A57-AEF2-859EABFF7565",
                    "recompute Result Of All Surveys",
                    "this procedure calls computeResults() of all the surveys of all edition of the current SurvbeyTemplate\n",
                    _e);

            MainFrm.ErrObj.ProcError("Surveytemplate", "recomputeResultOfAllSurveys", _e);
            MainFrm.DTTObj.ExitProc("E7671F52-6066-4A57-AEF2-859EABFF7565",
                    "recompute Result Of All Surveys",
                    "this procedure calls computeResults() of all the surveys of all edition of the current SurvbeyTemplate\n",
                    3, "Surveytemplate");
            // An exception anywhere is logged and ends the whole pass with -1. Editions and
            // surveys after the failing one are not recomputed, while results already computed
            // stay as they are.
            return -1;
        }	// END try
    }

    // Tells whether any question, possible answer or result criterion asks to recompute
    // the results, and clears the "askToRecomputeResults" tag on all of them
    public boolean needToRecomputeAsnwers()
    {
        // sql statement string buffer (unused here)
        StringBuffer SqlStatemeM=new StringBuffer();
        // transaction counter (unused here)
        int TransCount=0;
        // status return
        int ReturnStatus=0;

        try
        {
            // When EnterProc refuses entry, the method returns false without reading or clearing
            // any tag.
            if (MainFrm.DTTObj.EnterProc("1056E04F-C128-419A-B815-FD086AB3874E",
                    "need To Recompute Asnwers",
                    "",
                    2, "Surveytemplate") == false)
            {
                return false;
            }
            // The flag starts at 0 and is only ever moved to -1; nothing in this method sets it
            // back. One set tag anywhere therefore makes the result true.
            IDVariant v_NEEDTORECRES = new IDVariant(0, 1);
            MainFrm.DTTObj.AddAssign("87DDE97D-8B2A-4241-8D0C-FB6B6E1CDF0F",
                    "need To Recompute Results := 0",
                    "",
                    v_NEEDTORECRES);
            MainFrm.DTTObj.AddAssignNewValue("87DDE97D-8B2A-4241-8D0C-FB6B6E1CDF0F",
                    "3D4A05DB-AEC9-4B76-9600-F7260492322C",
                    v_NEEDTORECRES);
            int DTT_C2 = 0;
            MainFrm.DTTObj.AddForEach("44CE9BA9-9813-42ED-8D10-CFF5F828B7C3",
                    "FOR EACH Questions ROW","");
            // The scan does not return at the first set tag, because every question, possible
            // answer and result criterion still has to have its tag cleared.
            for (ListIterator L2=QUESTIONS.GetLoopCollection().listIterator(); L2.hasNext(); )
            {
                Question C2_QUESTIONS = (Question)L2.next();
                DTT_C2++;
                // When CheckLoop stops the loop, the questions not reached keep their tags, along
                // with their possible answers. They are reported again on the next call.
                if (MainFrm.DTTObj.CheckLoop("44CE9BA9-9813-42ED-8D10-CFF5F828B7C3", DTT_C2)){
                }else{
                    break;
                }
                MainFrm.DTTObj.AddIf("6A65891C-EC80-4CCD-9092-16844798B528",
                        "IF Question q.Get Tag (\"askToRecomputeResults\") == true","");
                if (C2_QUESTIONS != null)
                {
                    MainFrm.DTTObj.AddToken("6A65891C-EC80-4CCD-9092-16844798B528",
                            "2CC0F493-6305-4889-8B2C-325E871B8F7C",1376256,
                            "Question q.Get Tag (\"askToRecomputeResults\")",
                            C2_QUESTIONS.GetTag(
                                    new IDVariant("askToRecomputeResults")));
                }
                MainFrm.DTTObj.AddToken("6A65891C-EC80-4CCD-9092-16844798B528",
                        "78B75DA3-DBDF-11D4-900E-726096000000",589824,
                        "true",
                        new IDVariant(-1L));
                // Only a tag equal to -1 counts as set. The trace logs -1 as "true", so a tag
                // stored as 1 or any other nonzero value is not detected here.
                if (C2_QUESTIONS.GetTag(
                        new IDVariant("askToRecomputeResults")).equals(
                        new IDVariant(-1L), true))
                {
                    MainFrm.DTTObj.EnterIf("6A65891C-EC80-4CCD-9092-16844798B528",
                            "IF Question q.Get Tag (\"askToRecomputeResults\") == true",
                            "");
                    MainFrm.DTTObj.AddAssign("C56A1106-A11B-4A63-85C5-834CC842E6DB",
                            "need To Recompute Results := true","",
                            v_NEEDTORECRES);
                    MainFrm.DTTObj.AddToken("C56A1106-A11B-4A63-85C5-834CC842E6DB",
                            "78B75DA3-DBDF-11D4-900E-726096000000",589824,
                            "true",
                            new IDVariant(-1L));
                    v_NEEDTORECRES = new IDVariant(-1L);
                    MainFrm.DTTObj.AddAssignNewValue("C56A1106-A11B-4A63-85C5-834CC842E6DB",
                            "3D4A05DB-AEC9-4B76-9600-F7260492322C",
                            v_NEEDTORECRES);
                }
                MainFrm.DTTObj.EndIfBlk("6A65891C-EC80-4CCD-9092-16844798B528");
                MainFrm.DTTObj.AddSubProc("13360996-1326-426E-B948-6E1CDAED2E90",
                        "q.Set Tag","");
                MainFrm.DTTObj.AddParameter("13360996-1326-426E-B948-6E1CDAED2E90",
                        "CB722D25-09FA-44C2-BEC0-9BC61987CC1C",
                        "Tag Name",new IDVariant("askToRecomputeResults"));
                MainFrm.DTTObj.AddParameter("13360996-1326-426E-B948-6E1CDAED2E90",
                        "FB589174-28D2-4A96-8719-D12D6E23E062",
                        "Tag Value",new IDVariant(0L));
                // This clear must stay after the tag test above, or every test would read 0. It
                // runs for every question whether or not its tag was set, so after one full call
                // all tags read 0 and the next call returns false until something sets a tag
                // again.
                C2_QUESTIONS.SetTag(
                        new IDVariant("askToRecomputeResults"),
                        new IDVariant(0L));
                int DTT_C4 = 0;
                MainFrm.DTTObj.AddForEach("4ADCFF49-C081-441A-9F24-E0DD5BFF7400",
                        "FOR EACH Possibleanswers ROW","");
                for (ListIterator L4=C2_QUESTIONS.POSSIBLEANSW.GetLoopCollection().listIterator(); L4.hasNext(); )
                {
                    Possibleanswer C4_POSSIBLEANSW = (Possibleanswer)L4.next();
                    DTT_C4++;
                    // When CheckLoop stops this loop, only the remaining possible answers of this
                    // question keep their tags; the next question is still scanned.
                    if (MainFrm.DTTObj.CheckLoop("4ADCFF49-C081-441A-9F24-E0DD5BFF7400", DTT_C4)){
                    }else{
                        break;
                    }
                    MainFrm.DTTObj.AddIf("B29CB5D9-6D27-496F-9F57-A633785E340A",
                            "IF Possibleanswer p.Get Tag (\"askToRecomputeResults\") == true","");
                    if (C4_POSSIBLEANSW != null)
                    {
                        MainFrm.DTTObj.AddToken("B29CB5D9-6D27-496F-9F57-A633785E340A",
                                "BDFCA41D-B06D-4CBB-A683-A7875930EF2E",1376256,
                                "Possibleanswer p.Get Tag (\"askToRecomputeResults\")",
                                C4_POSSIBLEANSW.GetTag(
                                        new IDVariant("askToRecomputeResults")));
                    }
                    MainFrm.DTTObj.AddToken("B29CB5D9-6D27-496F-9F57-A633785E340A",
                            "78B75DA3-DBDF-11D4-900E-726096000000",589824,
                            "true",
                            new IDVariant(-1L));
                    // Same -1 test as for questions. A possible answer whose tag is 1 or any other
                    // nonzero value does not raise the flag.
                    if (C4_POSSIBLEANSW.GetTag(
                            new IDVariant("askToRecomputeResults")).equals(
                            new IDVariant(-1L), true))
                    {
                        MainFrm.DTTObj.EnterIf("B29CB5D9-6D27-496F-9F57-A633785E340A",
                                "IF Possibleanswer p.Get Tag (\"askToRecomputeResults\") == true",
                                "");
                        MainFrm.DTTObj.AddAssign("80AAFF97-AF81-4FF5-83F3-16722C55BE11",
                                "need To Recompute Results := true","",
                                v_NEEDTORECRES);
                        MainFrm.DTTObj.AddToken("80AAFF97-AF81-4FF5-83F3-16722C55BE11",
                                "78B75DA3-DBDF-11D4-900E-726096000000",589824,
                                "true",
                                new IDVariant(-1L));
                        v_NEEDTORECRES = new IDVariant(-1L);
                        MainFrm.DTTObj.AddAssignNewValue("80AAFF97-AF81-4FF5-83F3-16722C55BE11",
                                "3D4A05DB-AEC9-4B76-9600-F7260492322C",
                                v_NEEDTORECRES);
                    }
                    MainFrm.DTTObj.EndIfBlk("B29CB5D9-6D27-496F-9F57-A633785E340A");
                    MainFrm.DTTObj.AddSubProc("B2187319-8E67-464E-AAA4-8CADA3357D1B",
                            "p.Set Tag","");
                    MainFrm.DTTObj.AddParameter("B2187319-8E67-464E-AAA4-8CADA3357D1B",
                            "A9B57002-1947-44B1-AF16-BD125029A6A3",
                            "Tag Name",new IDVariant("askToRecomputeResults"));
                    MainFrm.DTTObj.AddParameter("B2187319-8E67-464E-AAA4-8CADA3357D1B",
                            "6611474B-53CE-4950-BDE8-73646262747E",
                            "Tag Value",new IDVariant(0L));
                    // Each possible answer is cleared after its own tag is read, so a set tag is
                    // both reported and reset in the same call.
                    C4_POSSIBLEANSW.SetTag(
                            new IDVariant("askToRecomputeResults"),
                            new IDVariant(0L));
                }
                MainFrm.DTTObj.EndForEach("4ADCFF49-C081-441A-9F24-E0DD5BFF7400",
                        "FOR EACH Possibleanswers ROW","",DTT_C4);
            }
            MainFrm.DTTObj.EndForEach("44CE9BA9-9813-42ED-8D10-CFF5F828B7C3",
                    "FOR EACH Questions ROW","",DTT_C2);
            int DTT_C6 = 0;
            MainFrm.DTTObj.AddForEach("F1D12CEA-7090-46BC-9142-8948D1D49FB1",
                    "FOR EACH Resultcriteria ROW","");
            // Result criteria are scanned after all questions and their possible answers. Each
            // criterion's tag is read and then reset to 0 in the same way.
            for (ListIterator L6=RESULTCRITER.GetLoopCollection().listIterator(); L6.hasNext(); )
            {
                Resultcriteria C6_RESULTCRITER = (Resultcriteria)L6.next();
                DTT_C6++;
                if (MainFrm.DTTObj.CheckLoop("F1D12CEA-7090-46BC-9142-8948D1D49FB1", DTT_C6)){
                }else{
                    break;
                }
                MainFrm.DTTObj.AddIf("759A30DA-F551-4E61-BF79-CDFE0688F4AD",
                        "IF r.Get Tag (\"askToRecomputeResults\") == true","");
                if (C6_RESULTCRITER != null)
                {
                    MainFrm.DTTObj.AddToken("759A30DA-F551-4E61-BF79-CDFE0688F4AD",
                            "5F20E592-EA87-4C67-A52D-E451E2C9F9C0",1376256,
                            "r.Get Tag (\"askToRecomputeResults\")",
                            C6_RESULTCRITER.GetTag(
                                    new IDVariant("askToRecomputeResults")));
                }
                MainFrm.DTTObj.AddToken("759A30DA-F551-4E61-BF79-CDFE0688F4AD",
                        "78B75DA3-DBDF-11D4-900E-726096000000",589824,
                        "true",
                        new IDVariant(-1L));
                if (C6_RESULTCRITER.GetTag(
                        new IDVariant("askToRecomputeResults")).equals(
                        new IDVariant(-1L), true))
                {
                    MainFrm.DTTObj.EnterIf("759A30DA-F551-4E61-BF79-CDFE0688F4AD",
                            "IF r.Get Tag (\"askToRecomputeResults\") == true",
                            "");
                    MainFrm.DTTObj.AddAssign("8BA9828E-76B9-4B65-B164-6354AA329F78",
                            "need To Recompute Results := true","",
                            v_NEEDTORECRES);
                    MainFrm.DTTObj.AddToken("8BA9828E-76B9-4B65-B164-6354AA329F78",
                            "78B75DA3-DBDF-11D4-900E-726096000000",589824,
                            "true",
                            new IDVariant(-1L));
                    v_NEEDTORECRES = new IDVariant(-1L);
                    MainFrm.DTTObj.AddAssignNewValue("8BA9828E-76B9-4B65-B164-6354AA329F78",
                            "3D4A05DB-AEC9-4B76-9600-F7260492322C",
                            v_NEEDTORECRES);
                }
                MainFrm.DTTObj.EndIfBlk("759A30DA-F551-4E61-BF79-CDFE0688F4AD");
                MainFrm.DTTObj.AddSubProc("25A69300-9AD8-4150-AF12-E8BD7970BA8A",
                        "r.Set Tag","");
                MainFrm.DTTObj.AddParameter("25A69300-9AD8-4150-AF12-E8BD7970BA8A",
                        "8D40718C-F8D1-4BD9-872D-07034FD05624",
                        "Tag Name",new IDVariant("askToRecomputeResults"));
                MainFrm.DTTObj.AddParameter("25A69300-9AD8-4150-AF12-E8BD7970BA8A",
                        "0FB671D9-59D0-4D2A-A173-E49F2312B950",
                        "Tag Value",new IDVariant(0L));
                C6_RESULTCRITER.SetTag(
                        new IDVariant("askToRecomputeResults"),
                        new IDVariant(0L));
            }
            MainFrm.DTTObj.EndForEach("F1D12CEA-7090-46BC-9142-8948D1D49FB1",
                    "FOR EACH Resultcriteria ROW","",DTT_C6);
            MainFrm.DTTObj.AddReturn("EA6FC892-B20E-4E9A-BAAF-6C628B5C3935",
                    "RETURN need To Recompute Results","",v_NEEDTORECRES.booleanValue());

            MainFrm.DTTObj.ExitProc("1056E04F-C128-419A-B815-FD086AB3874E",
                    "need To Recompute Asnwers",
                    "Describe what this procedure is used for",
                    2, "Surveytemplate");

            return  v_NEEDTORECRES.booleanValue();
            // END Needtorecomputeasnwers procedure
        }
        catch (Exception _e)
        {
            MainFrm.DTTObj.AddException("1056E04F-C128-419A-B815-FD086AB3874E",
                    "need To Recompute Asnwers",
                    "",
                    _e);
            MainFrm.ErrObj.ProcError("Surveytemplate", "needToRecomputeAsnwers", _e);
            MainFrm.DTTObj.ExitProc("1056E04F-C128-419A-B815-FD086AB3874E",
                    "need To Recompute Asnwers",
                    "",
                    2, "Surveytemplate");
            // An exception returns false even if a tag had already been found, and tags cleared
            // before the failure stay cleared.
            return false;
        }	// END try
    }

}
