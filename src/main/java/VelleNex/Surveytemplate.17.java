package VelleNex;
import com.progamma.IDVariant;
import com.progamma.doc.IDDocument;

/*
 * This file shows one part of the Surveytemplate class. This part handles the end-of-transaction
 * checks that keep the kiosk type, anonymous flag, and kiosk idle and restart intervals consistent.
 * Members used here that are declared elsewhere in the class:
 *   public IDVariant getTYPE()
 *   public IDVariant getANONYMOUS()
 *   public void setANONYMOUS(IDVariant NewValue)
 *   public IDVariant getKIOSRESTINTE()
 *   public void setKIOSRESTINTE(IDVariant NewValue)
 *   public IDVariant getKIOSIDLEINTE()
 *   public void setKIOSIDLEINTE(IDVariant NewValue)
 *   public IDVariant getTYPEOFINTERF()
 *   public void setTYPEOFINTERF(IDVariant NewValue)
 *   private int initializeKioskTimeIntervals()
 */
public class Surveytemplate extends IDDocument {

    /**
     * Every step below reaches DTTObj through this field, so it must be set before OnEndTrans
     * runs.
     */
    private MyWebEntryPoint MainFrm;

    /**
     * These are field indices given to WasModified. Each must match its field's position in the
     * class.
     */
    public static int SURVEYTEMPLA_TYPE = 2;
    public static int SURVEYTEMPLA_ANONYMOUS = 5;
    public static int SURVEYTEMPLA_KIOSRESTINTE = 19;
    public static int SURVEYTEMPLA_KIOSIDLEINTE = 20;

    /**
     * Runs when a transaction ends and brings the kiosk-related fields into line. The order
     * matters: interface type first, then the Type change, then the two interval clamps, and the
     * Anonymous recheck last. That way a kiosk template always leaves with Anonymous true, even if
     * the same transaction also cleared it.
     */
    public void  OnEndTrans() {
        StringBuffer Err;
        int TransCount = 0;
        int ReturnStatus = 0;

        Err = new StringBuffer();
        TransCount = 0;
        try {
            // When EnterProc returns false, the method exits before any of the normalization
            // below.
            if (!MainFrm.DTTObj.EnterProc("591D62BE-CE09-4B82-A4DB-284660CB271F", "On End Transaction", "", 0, "Surveytemplate")) {
                return;
            }
            // Each DTTObj AddIf, EnterIf and EndIfBlk group mirrors the condition it wraps. When a
            // branch changes, keep these calls paired with it.
            MainFrm.DTTObj.AddIf("2AF67F77-9CE2-4DF3-99AD-869781DED45E", "IF Type == Kiosk", "");
            MainFrm.DTTObj.AddToken("2AF67F77-9CE2-4DF3-99AD-869781DED45E", "7CEE9EE2-C99C-485A-900C-889F56157B58", 0x150000, "Type", getTYPE());
            MainFrm.DTTObj.AddToken("2AF67F77-9CE2-4DF3-99AD-869781DED45E", "57E6DEBD-368B-47BD-937F-6F84B327605D", 0x090000, "Kiosk", new IDVariant(4L));
            // This runs on every transaction end, not only when Type changed. Any kiosk template
            // (Type 4) is saved with the multiple_pages interface, whatever value was entered.
            if (getTYPE().equals(new IDVariant(4L), true)) {
                MainFrm.DTTObj.EnterIf("2AF67F77-9CE2-4DF3-99AD-869781DED45E", "IF Type == Kiosk", "");
                MainFrm.DTTObj.AddAssign("90EFDA08-A316-45E2-974A-F067CCDC8791", "Type Of Interface := Multiple Pages", "", getTYPEOFINTERF());
                MainFrm.DTTObj.AddToken("90EFDA08-A316-45E2-974A-F067CCDC8791", "0988FF3D-3F7C-4345-BA42-7E04F8A78779", 0x090000, "Multiple Pages", new IDVariant("multiple_pages"));
                setTYPEOFINTERF(new IDVariant("multiple_pages"));
                MainFrm.DTTObj.AddAssignNewValue("90EFDA08-A316-45E2-974A-F067CCDC8791", "D64B4734-86F8-4C72-AF6D-12B064973729", getTYPEOFINTERF());
            }
            MainFrm.DTTObj.EndIfBlk("2AF67F77-9CE2-4DF3-99AD-869781DED45E");
            MainFrm.DTTObj.AddIf("5BB3FA10-E57A-4124-B5DA-70E3D091AF1B", "IF Was Modified (Type)", "make sure kiosk and anonymous are set correctly");
            MainFrm.DTTObj.AddToken("5BB3FA10-E57A-4124-B5DA-70E3D091AF1B", "7CEE9EE2-C99C-485A-900C-889F56157B58", 0x150000, "Type", getTYPE());
            if (WasModified(new IDVariant(SURVEYTEMPLA_TYPE).intValue())) {
                MainFrm.DTTObj.EnterIf("5BB3FA10-E57A-4124-B5DA-70E3D091AF1B", "IF Was Modified (Type)", "make sure kiosk and anonymous are set correctly");
                MainFrm.DTTObj.AddIf("C7A741AB-7CB4-484D-A28A-C2A2E24DBEE9", "IF Type == Kiosk", "");
                MainFrm.DTTObj.AddToken("C7A741AB-7CB4-484D-A28A-C2A2E24DBEE9", "7CEE9EE2-C99C-485A-900C-889F56157B58", 0x150000, "Type", getTYPE());
                MainFrm.DTTObj.AddToken("C7A741AB-7CB4-484D-A28A-C2A2E24DBEE9", "57E6DEBD-368B-47BD-937F-6F84B327605D", 0x090000, "Kiosk", new IDVariant(4L));
                // The kiosk defaults apply only when Type changed to Kiosk in this transaction. An
                // existing kiosk template keeps its Anonymous flag and intervals here unless those
                // fields were edited.
                if (getTYPE().equals(new IDVariant(4L), true)) {
                    MainFrm.DTTObj.EnterIf("C7A741AB-7CB4-484D-A28A-C2A2E24DBEE9", "IF Type == Kiosk", "");
                    MainFrm.DTTObj.AddAssign("1ED46EB8-B5CD-4442-8DBA-B31F45537BD3", "Anonymous := true", "", getANONYMOUS());
                    MainFrm.DTTObj.AddToken("1ED46EB8-B5CD-4442-8DBA-B31F45537BD3", "78B75DA3-DBDF-11D4-900E-726096000000", 0x090000, "true", new IDVariant(-1L));
                    // True is stored as -1, as the trace token "true" shows.
                    setANONYMOUS(new IDVariant(-1L));
                    MainFrm.DTTObj.AddAssignNewValue("1ED46EB8-B5CD-4442-8DBA-B31F45537BD3", "CFC34282-266D-47C1-B443-B2A3FFE7C804", getANONYMOUS());
                    MainFrm.DTTObj.AddSubProc("4DF397DD-EBFC-4809-8B23-68406AFE506E", "Surveytemplate.initialize Kiosk Time Intervals", "");
                    initializeKioskTimeIntervals();
                }
                MainFrm.DTTObj.EndIfBlk("C7A741AB-7CB4-484D-A28A-C2A2E24DBEE9");
            }
            MainFrm.DTTObj.EndIfBlk("5BB3FA10-E57A-4124-B5DA-70E3D091AF1B");
            MainFrm.DTTObj.AddIf("C215A666-3B84-433A-95C7-FAA98F195569", "IF Was Modified (Kiosk Idle Interval)", "");
            MainFrm.DTTObj.AddToken("C215A666-3B84-433A-95C7-FAA98F195569", "7F6E38A9-46FF-4D93-8B2D-8E0235FBE95A", 0x150000, "Kiosk Idle Interval", getKIOSIDLEINTE());
            if (WasModified(new IDVariant(SURVEYTEMPLA_KIOSIDLEINTE).intValue())) {
                MainFrm.DTTObj.EnterIf("C215A666-3B84-433A-95C7-FAA98F195569", "IF Was Modified (Kiosk Idle Interval)", "");
                MainFrm.DTTObj.AddIf("2DD4ACFE-ABB7-4B6C-89F3-E33648B6C010", "IF Kiosk Idle Interval < 0", "");
                MainFrm.DTTObj.AddToken("2DD4ACFE-ABB7-4B6C-89F3-E33648B6C010", "7F6E38A9-46FF-4D93-8B2D-8E0235FBE95A", 0x150000, "Kiosk Idle Interval", getKIOSIDLEINTE());
                // Only negative values are reset, and only when the field was edited in this
                // transaction. For example, -30 becomes 0, while 0 and 45 stay as they are. A
                // negative value stored earlier and not touched now is left alone.
                if (getKIOSIDLEINTE().compareTo(new IDVariant(0L),true) < 0) {
                    MainFrm.DTTObj.EnterIf("2DD4ACFE-ABB7-4B6C-89F3-E33648B6C010", "IF Kiosk Idle Interval < 0", "");
                    MainFrm.DTTObj.AddAssign("F1579216-2764-444A-B01E-AD77C4E65835", "Kiosk Idle Interval := C0", "", getKIOSIDLEINTE());
                    setKIOSIDLEINTE(new IDVariant(0L));
                    MainFrm.DTTObj.AddAssignNewValue("F1579216-2764-444A-B01E-AD77C4E65835", "7F6E38A9-46FF-4D93-8B2D-8E0235FBE95A", getKIOSIDLEINTE());
                }
                MainFrm.DTTObj.EndIfBlk("2DD4ACFE-ABB7-4B6C-89F3-E33648B6C010");
            }
            MainFrm.DTTObj.EndIfBlk("C215A666-3B84-433A-95C7-FAA98F195569");
            MainFrm.DTTObj.AddIf("044C41BD-8B46-44E8-865B-4B7FCB2DF285", "IF Was Modified (Kiosk Restart Interval)", "");
            MainFrm.DTTObj.AddToken("044C41BD-8B46-44E8-865B-4B7FCB2DF285", "F50E0BD5-9008-4627-B79C-E372BC9A7F57", 0x150000, "Kiosk Restart Interval", getKIOSRESTINTE());
            if (WasModified(new IDVariant(SURVEYTEMPLA_KIOSRESTINTE).intValue())) {
                MainFrm.DTTObj.EnterIf("044C41BD-8B46-44E8-865B-4B7FCB2DF285", "IF Was Modified (Kiosk Restart Interval)", "");
                MainFrm.DTTObj.AddIf("DED06B53-62AA-4CDB-A030-655B764D14A3", "IF Kiosk Restart Interval < 0", "");
                MainFrm.DTTObj.AddToken("DED06B53-62AA-4CDB-A030-655B764D14A3", "F50E0BD5-9008-4627-B79C-E372BC9A7F57", 0x150000, "Kiosk Restart Interval", getKIOSRESTINTE());
                // Uses the same rule as the idle interval: a negative restart interval is set to
                // 0, and zero or positive values pass unchanged.
                if (getKIOSRESTINTE().compareTo(new IDVariant(0L),true) < 0) {
                    MainFrm.DTTObj.EnterIf("DED06B53-62AA-4CDB-A030-655B764D14A3", "IF Kiosk Restart Interval < 0", "");
                    MainFrm.DTTObj.AddAssign("55DDAD3E-CEC4-4B6F-882C-1769EAD5953A", "Kiosk Restart Interval := C0", "", getKIOSRESTINTE());
                    setKIOSRESTINTE(new IDVariant(0L));
                    MainFrm.DTTObj.AddAssignNewValue("55DDAD3E-CEC4-4B6F-882C-1769EAD5953A", "F50E0BD5-9008-4627-B79C-E372BC9A7F57", getKIOSRESTINTE());
                }
                MainFrm.DTTObj.EndIfBlk("DED06B53-62AA-4CDB-A030-655B764D14A3");
            }
            MainFrm.DTTObj.EndIfBlk("044C41BD-8B46-44E8-865B-4B7FCB2DF285");
            MainFrm.DTTObj.AddIf("AB255E72-486F-4BF5-9E69-E6DD5B3941CF", "IF Was Modified (Anonymous)", "");
            MainFrm.DTTObj.AddToken("AB255E72-486F-4BF5-9E69-E6DD5B3941CF", "CFC34282-266D-47C1-B443-B2A3FFE7C804", 0x150000, "Anonymous", getANONYMOUS());
            // If Anonymous itself was edited on a kiosk template, it is forced back to true (-1).
            // A user therefore cannot switch anonymity off while Type stays Kiosk. If Type was
            // also changed this transaction, Anonymous has already been set above, and setting it
            // again here is harmless.
            if (WasModified(new IDVariant(SURVEYTEMPLA_ANONYMOUS).intValue())) {
                MainFrm.DTTObj.EnterIf("AB255E72-486F-4BF5-9E69-E6DD5B3941CF", "IF Was Modified (Anonymous)", "");
                MainFrm.DTTObj.AddIf("EE339A71-C170-4668-90AD-5F2D68DC9EBD", "IF Type == Kiosk", "");
                MainFrm.DTTObj.AddToken("EE339A71-C170-4668-90AD-5F2D68DC9EBD", "7CEE9EE2-C99C-485A-900C-889F56157B58", 0x150000, "Type", getTYPE());
                MainFrm.DTTObj.AddToken("EE339A71-C170-4668-90AD-5F2D68DC9EBD", "57E6DEBD-368B-47BD-937F-6F84B327605D", 0x090000, "Kiosk", new IDVariant(4L));
                if (getTYPE().equals(new IDVariant(4L),true)) {
                    MainFrm.DTTObj.EnterIf("EE339A71-C170-4668-90AD-5F2D68DC9EBD", "IF Type == Kiosk", "");
                    MainFrm.DTTObj.AddAssign("EF009AF0-3633-444D-B554-5CB59EFFE850", "Anonymous := true", "", getANONYMOUS());
                    MainFrm.DTTObj.AddToken("EF009AF0-3633-444D-B554-5CB59EFFE850", "78B75DA3-DBDF-11D4-900E-726096000000", 0x090000, "true", new IDVariant(-1L));
                    setANONYMOUS(new IDVariant(-1L));
                    MainFrm.DTTObj.AddAssignNewValue("EF009AF0-3633-444D-B554-5CB59EFFE850", "CFC34282-266D-47C1-B443-B2A3FFE7C804", getANONYMOUS());
                }
                MainFrm.DTTObj.EndIfBlk("EE339A71-C170-4668-90AD-5F2D68DC9EBD");
            }
            MainFrm.DTTObj.EndIfBlk("AB255E72-486F-4BF5-9E69-E6DD5B3941CF");
            MainFrm.DTTObj.ExitProc("591D62BE-CE09-4B82-A4DB-284660CB271F", "On End Transaction", "", 0, "Surveytemplate");
        } catch (Exception ex) {
            MainFrm.DTTObj.AddException("591D62BE-CE09-4B82-A4DB-284660CB271F", "On End Transaction", "", ex);
            MainFrm.ErrObj.ProcError("Surveytemplate", "OnEndTransaction", ex);
            MainFrm.DTTObj.ExitProc("591D62BE-CE09-4B82-A4DB-284660CB271F", "On End Transaction", "", 0, "Surveytemplate");
        }
    }
}
