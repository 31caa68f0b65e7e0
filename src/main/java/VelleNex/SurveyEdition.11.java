package VelleNex;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.IDCollection;
import com.progamma.doc.IDDocument;
import java.util.ListIterator;

/**
 * Document holding its Survey rows in SURVEYS; every method reports its steps to MainFrm.DTTObj as
 * it runs.
 */
public class SurveyEdition extends IDDocument {

    private MyWebEntryPoint MainFrm;
    public IDCollection SURVEYS = new IDCollection();

    /**
     * In the pre-save phase a deleted edition passes the delete on to all its surveys; a kept
     * edition has its counts recomputed before writing.
     */
    public void BeforeSave(IDVariant Skip, IDVariant Cancel, IDVariant Phase) {
        StringBuffer sb = new StringBuffer();
        int TransCount = 0;
        int ReturnStatus = 0;
        String Context = "A70AFBB5-08F9-4563-85A5-D2F4A7166915";
        try {
            TransCount = 0;
            // If EnterProc returns false the whole body is skipped, including the cascade and the
            // count updates, and the save goes ahead unchanged.
            if (!(MainFrm.DTTObj.EnterProc(Context, "Before Save", "", TransCount, "Survey Edition"))) {
                return;
            }
            MainFrm.DTTObj.AddParameter(Context, "11F91796-C9A4-4D50-9040-28B200F9F223", "Skip", Skip);
            MainFrm.DTTObj.AddParameter(Context, "4AECA971-9ACB-4C1A-823B-AEBD954D2BFE", "Cancel", Cancel);
            MainFrm.DTTObj.AddParameter(Context, "3CF36B19-2729-44EC-AD2A-0DE2C40384F0", "Phase", Phase);
            //start if blk
            Context = "5C0B01B6-38D7-4F85-A28B-9A84FC044EAC";
            MainFrm.DTTObj.AddIf(Context, "IF Phase == Pre Save", "");
            MainFrm.DTTObj.AddToken(Context, "3CF36B19-2729-44EC-AD2A-0DE2C40384F0",
                    1376256, "Phase", Phase);
            MainFrm.DTTObj.AddToken(Context, "C876D8D4-1505-4C87-9D4A-D7B17C2F08D7",
                    589824, "Pre Save", new IDVariant(0L));
            // Phase 0 is the one the trace labels Pre Save; any other phase does nothing in this
            // method.
            if (Phase.equals(new IDVariant(0L), true)) {
                MainFrm.DTTObj.EnterIf(Context, "IF Phase == Pre Save", "");
                //start if blk
                Context = "AF2FEB74-12F1-4293-865E-63DC0AC91FF5";
                MainFrm.DTTObj.AddIf(Context, "IF Deleted", "");
                if (Deleted()) {
                    MainFrm.DTTObj.EnterIf(Context, "IF Deleted", "");
                    //start For Each
                    int DTT_C4 = 0;
                    Context = "ED57703D-8B4E-4083-A243-19F839DE4E46";
                    MainFrm.DTTObj.AddForEach(Context, "FOR EACH Surveys ROW", "");
                    ListIterator L4 = SURVEYS.GetLoopCollection().listIterator();
                    while (L4.hasNext()) {
                        Survey C4_SURVEYS = (Survey) L4.next();
                        DTT_C4++;
                        //Check to see if we must leave the Loop
                        if (!MainFrm.DTTObj.CheckLoop("ED57703D-8B4E-4083-A243-19F839DE4E46", DTT_C4)) {
                            break;
                        }
                        Context = "D836077B-A9D6-497A-A096-F756713E726B";
                        MainFrm.DTTObj.AddAssign(Context, "Survey s.Deleted := true",
                                "", C4_SURVEYS.Deleted());
                        MainFrm.DTTObj.AddToken(Context, "78B75DA3-DBDF-11D4-900E-726096000000",
                                589824, "true", new IDVariant(-1L).booleanValue());
                        // IDVariant(-1) converts to true, as the trace token labels it; each
                        // survey is only flagged here, never removed from SURVEYS.
                        C4_SURVEYS.set_Deleted(new IDVariant(-1L).booleanValue());
                        MainFrm.DTTObj.AddAssignNewValue(Context, "C588AF45-20D3-481C-BF34-EF478E8A44CA", C4_SURVEYS.Deleted());
                    }
                    Context = "ED57703D-8B4E-4083-A243-19F839DE4E46";
                    MainFrm.DTTObj.EndForEach(Context, "FOR EACH Surveys ROW", "", DTT_C4);
                } else {
                    MainFrm.DTTObj.EnterElse("16E4DDD0-E01D-48DB-AEB8-E9054A202973", "ELSE", "", "AF2FEB74-12F1-4293-865E-63DC0AC91FF5"); // Else

                    //start procedure
                    Context = "F286E4A1-FA3E-4DC5-AEE3-2E7026D0DEBE";
                    // Both counts are refreshed only for an edition that is kept; a deleted one
                    // skips them.
                    MainFrm.DTTObj.AddSubProc(Context, "Survey Edition.compute Count", "");
                    computeCount();
                    Context = "07EAAE4B-ADF8-49E3-A6C6-C133D266F64F";
                    MainFrm.DTTObj.AddSubProc(Context, "Survey Edition.compute Submitted Count", "");
                    computeSubmittedCount();
                }
                //end of  if block
                Context = "AF2FEB74-12F1-4293-865E-63DC0AC91FF5";
                MainFrm.DTTObj.EndIfBlk(Context);
            }
            //end of  if block
            Context = "5C0B01B6-38D7-4F85-A28B-9A84FC044EAC";
            MainFrm.DTTObj.EndIfBlk(Context);
            Context = "A70AFBB5-08F9-4563-85A5-D2F4A7166915";
            MainFrm.DTTObj.ExitProc(Context, "Before Save", "", TransCount, "Survey Edition");
            return;
        } catch (Exception ex) {
            MainFrm.DTTObj.AddException("A70AFBB5-08F9-4563-85A5-D2F4A7166915", "Before Save", "", ex);
            MainFrm.DTTObj.ExitProc("A70AFBB5-08F9-4563-85A5-D2F4A7166915", "Before Save", "", TransCount, "Survey Edition");
            // Unlike the other methods, the failure is rethrown rather than handed to ErrObj, so a
            // failed pre-save step reaches the caller of the save.
            throw new RuntimeException("BeforeSave - " + ex.getMessage(), ex);
        }
    }

    public void OnSaveXMLObj(IDVariant InternalName, IDVariant ExternalTag) {
        StringBuffer sb = new StringBuffer();
        int TransCount = 0;
        int ReturnStatus = 0;
        String Context = "B91342ED-678A-4173-BCA4-A97202E2B156";
        try {
            TransCount = 0;
            if (!(MainFrm.DTTObj.EnterProc(Context, "On Save XML Entity", "", TransCount, "Survey Edition"))) {
                return;
            }
            MainFrm.DTTObj.AddParameter(Context, "9C7BCEF4-CFE2-469D-8A89-59E51D63DEF1", "Internal Name", InternalName);
            MainFrm.DTTObj.AddParameter(Context, "AC8DE83C-A6CE-4B28-85B5-EAB000161FD0", "External Tag", ExternalTag);
            Context = "76149747-18AA-4C8F-93DD-F57005F1E412";
            MainFrm.DTTObj.AddAssign(Context, "External Tag := C\"\"", "questo trucco funziona per ora solo in xml", ExternalTag);
            // set changes the caller's IDVariant in place; assigning a new object to the parameter
            // would not reach the caller.
            ExternalTag.set(new IDVariant(""));
            MainFrm.DTTObj.AddAssignNewValue(Context, "AC8DE83C-A6CE-4B28-85B5-EAB000161FD0", ExternalTag);
            MainFrm.DTTObj.ExitProc("B91342ED-678A-4173-BCA4-A97202E2B156", "On Save XML Entity", "", TransCount, "Survey Edition");
        } catch (Exception ex) {
            MainFrm.DTTObj.AddException("B91342ED-678A-4173-BCA4-A97202E2B156", "On Save XML Entity", "", ex);
            MainFrm.ErrObj.ProcError("SurveyEdition", "OnSaveXMLEntity", ex);
            MainFrm.DTTObj.ExitProc("B91342ED-678A-4173-BCA4-A97202E2B156", "On Save XML Entity", "", TransCount, "Survey Edition");
        }
    }

    /**
     * Builds a separate SurveyEdition only to ask for the index of its DATETIME property, passing
     * true for all four flags.
     */
    public static IDVariant getPropertyIndexDateTime(MyWebEntryPoint MainFrm, IMDBObj IMDB) {
        StringBuffer sb = new StringBuffer();
        int TransCount = 0;
        int ReturnStatus = 0;
        String Context = "884A99D4-EB76-4F25-BD7B-0C4638F24DE7";
        try {
            TransCount = 0;
            if (!(MainFrm.DTTObj.EnterProc(Context, "get Property Index Date Time", "", 2, "Survey Edition"))) {
                // When tracing declines the call, or on any exception, the result is an empty
                // IDVariant instead of an index, so callers must handle that case.
                return new IDVariant();
            }
            Context = "10D74EBA-C9A7-44FA-BB54-F3C85B8EE262";
            SurveyEdition v_SE = null;
            MainFrm.DTTObj.AddAssign(Context, "se := new ()", "", v_SE);
            v_SE = new SurveyEdition(MainFrm, IMDB);
            MainFrm.DTTObj.AddAssignNewValue(Context, "68C85309-AF6B-431E-874C-897887E3D779", v_SE);
            IDVariant v_DATETIMEINDE = null;
            Context = "8FBCFE51-3944-4B87-860F-EB9707672774";
            MainFrm.DTTObj.AddAssign(Context, "date Time Index := se.Get Property Index (\"DATETIME\", true, true, true, true)", "", v_DATETIMEINDE);
            // This lookup only feeds the trace token; the returned value comes from the second
            // call below, so GetPropertyIndex runs twice per call.
            if (v_SE != null) {
                MainFrm.DTTObj.AddToken(Context, "68C85309-AF6B-431E-874C-897887E3D779",
                        1376256, "se.Get Property Index (\"DATETIME\", true, true, true, true)",
                        new IDVariant(v_SE.GetPropertyIndex(new IDVariant("DATETIME").stringValue(), new IDVariant(-1L).booleanValue(), new IDVariant(-1L).booleanValue(), new IDVariant(-1L).booleanValue(), new IDVariant(-1L).booleanValue())));
            }
            MainFrm.DTTObj.AddToken(Context, "78B75DA3-DBDF-11D4-900E-726096000000",
                    589824, "true", new IDVariant(-1L).booleanValue());
            v_DATETIMEINDE = new IDVariant(v_SE.GetPropertyIndex(new IDVariant("DATETIME").stringValue(), new IDVariant(-1L).booleanValue(), new IDVariant(-1L).booleanValue(), new IDVariant(-1L).booleanValue(), new IDVariant(-1L).booleanValue()));
            MainFrm.DTTObj.AddAssignNewValue(Context, "D593F667-8D17-41AE-AF7F-4CA563F42727", v_DATETIMEINDE);
            Context = "2534AD2E-A65F-4DB3-B156-4C3BF3705C3C";
            MainFrm.DTTObj.AddReturn(Context, "RETURN date Time Index", "", v_DATETIMEINDE);
            Context = "884A99D4-EB76-4F25-BD7B-0C4638F24DE7";
            MainFrm.DTTObj.ExitProc(Context, "get Property Index Date Time", "Describe what this procedure is used for", 2, "Survey Edition");
            return v_DATETIMEINDE;
        } catch (Exception ex) {
            MainFrm.DTTObj.AddException("884A99D4-EB76-4F25-BD7B-0C4638F24DE7", "get Property Index Date Time", "", ex);
            MainFrm.ErrObj.ProcError("SurveyEdition", "getPropertyIndexDateTime", ex);
            MainFrm.DTTObj.ExitProc("884A99D4-EB76-4F25-BD7B-0C4638F24DE7", "get Property Index Date Time", "", 2, "Survey Edition");
            // Errors are reported through ErrObj and not rethrown, so the caller gets an empty
            // value instead of an exception.
            return new IDVariant();
        }
    }
}
