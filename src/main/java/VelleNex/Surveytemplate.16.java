package VelleNex;
import com.progamma.IDL;
import com.progamma.IDVariant;
import com.progamma.doc.IDCollection;
import com.progamma.doc.IDDocument;

/**
 * Document-level event handlers for a survey template. Each handler reports its parameters,
 * branches and assignments to MainFrm.DTTObj in the same order as the logic runs, so the reporting
 * calls must move together with the statements they describe.
 */
public class Surveytemplate extends IDDocument {

    private MyWebEntryPoint MainFrm;

    /**
     * Property index that OnChangingProperty compares against. Changing this value changes which
     * property change triggers the message there.
     */
    public static int SURVEYTEMPLA_WELCOMEMESSA = 24;

    public void OnGetNamedPropertyValue(IDVariant PropertyName, IDVariant PropertyValue) {
        StringBuffer sb = new StringBuffer();
        int TransCount = 0;
        int ReturnStatus = 0;

try { // Debug code
TransCount = 0;
// When EnterProc returns false the handler returns at once, so none of the logic below runs and
// PropertyValue is left untouched.
if (!MainFrm.DTTObj.EnterProc((String)"BF3EDCAE-4E89-42F7-8DEC-B7B26F302DDA", (String)"On Get Named Property Value ", (String)"", 1, (String)"Surveytemplate")) return;
MainFrm.DTTObj.AddParameter((String)"BF3EDCAE-4E89-42F7-8DEC-B7B26F302DDA", (String)"EE34BFC9-AFF3-439B-8D0F-F0F86EDE4F86", (String)"Property Name", PropertyName);
MainFrm.DTTObj.AddParameter((String)"BF3EDCAE-4E89-42F7-8DEC-B7B26F302DDA", (String)"72D11699-AD76-4B2F-9447-A6CCC246F82E", (String)"Property Value", PropertyValue);
// Without a DocHelper the global handler is skipped and only a message is added. The local
// CREATION_DETAILS logic still runs afterwards.
if (MainFrm.DocHelper != null) {
MainFrm.DocHelper.OnGetNamedPropertyValue(this, PropertyName, PropertyValue);
}
else {
MainFrm.DTTObj.AddMsg(2, (String)"", 998, (String)"Global event", (String)"Global event OnGetNamedPropertyValue not called. Missing DocumentHelper instance");
}
MainFrm.DTTObj.AddSwitch((String)"7C7FB4C1-1507-49B0-9A68-1B9CB0C092F4", (String)"SWITCH (Property Name)", (String)"");
MainFrm.DTTObj.AddToken((String)"7C7FB4C1-1507-49B0-9A68-1B9CB0C092F4", (String)"EE34BFC9-AFF3-439B-8D0F-F0F86EDE4F86", 1376256, (String)"Property Name", PropertyName);
// The switch always takes case 1. The break sits after ExitProc, so ExitProc runs for every
// property name, including ones that match nothing.
switch((int)1) {
case 1:
// Only CREATION_DETAILS is handled here. Any other name leaves PropertyValue as the global handler
// set it.
if (PropertyName.equals(new IDVariant("CREATION_DETAILS"))) {

MainFrm.DTTObj.EnterSwitch((String)"43114E1C-7A77-43A8-97BF-E205A44C285E", (String)"CASE C"+"\""+"CREATION_DETAILS"+"\""+":", (String)"");

MainFrm.DTTObj.AddIf((String)"C33EBA58-F50A-4350-B866-24E2F23D4D9E", (String)"IF Created by != \"\"", (String)"");
MainFrm.DTTObj.AddToken((String)"C33EBA58-F50A-4350-B866-24E2F23D4D9E", (String)"67A25248-04FC-43A2-BD71-00E4B60CDCF5", 1376256, (String)"Created by", getCREATEDBY());
// With an empty creator this block is skipped and PropertyValue keeps its earlier value. The
// modification block below may still append to that value.
if (getCREATEDBY().compareTo(new IDVariant(""), true) != 0) {

MainFrm.DTTObj.EnterIf((String)"C33EBA58-F50A-4350-B866-24E2F23D4D9E", (String)"IF Created by != \"\"", (String)"");

// Fn:Format (Creation date/time, "dd/mm/yyyy hh:nn", ??, ??, ??)
IDVariant v_CREADATEFORM = null;
// This assignment is reported before the value exists. The computed value is reported afterwards
// by AddAssignNewValue.
MainFrm.DTTObj.AddAssign((String)"B9674383-89A0-4AAE-B494-4AF758AE27B9", (String)"creation Date Formatted := Format (Creation date/time, \"dd/mm/yyyy hh:nn\", ??, ??, ??)", (String)"", v_CREADATEFORM);

MainFrm.DTTObj.AddToken((String)"B9674383-89A0-4AAE-B494-4AF758AE27B9", (String)"07BA0BB5-9825-4B80-9E10-DB138B5F10ED", 1376256, (String)"Creation date/time", getCREADATETIMESURCREDATTIM());
v_CREADATEFORM = IDL.Format(getCREADATETIMESURCREDATTIM(), new IDVariant("dd/mm/yyyy hh:nn"), MainFrm);
MainFrm.DTTObj.AddAssignNewValue((String)"B9674383-89A0-4AAE-B494-4AF758AE27B9", (String)"BB232C69-0A3E-4EA6-B627-6701BA3E3BF5", v_CREADATEFORM);
MainFrm.DTTObj.AddAssign((String)"BF10624E-FCD3-44D8-AA38-63C5C91A2C0A", (String)"Property Value := Format Message (\"Creato da |1 il |2\", Trim (Created by), creation Date Formatted, ??, ??, ??)", (String)"", PropertyValue);
MainFrm.DTTObj.AddToken((String)"BF10624E-FCD3-44D8-AA38-63C5C91A2C0A", (String)"67A25248-04FC-43A2-BD71-00E4B60CDCF5", 1376256, (String)"Created by", getCREATEDBY());
MainFrm.DTTObj.AddToken((String)"BF10624E-FCD3-44D8-AA38-63C5C91A2C0A", (String)"BB232C69-0A3E-4EA6-B627-6701BA3E3BF5", 1376256, (String)"creation Date Formatted", v_CREADATEFORM);
// Fn:FormatMessage (Creato da |1 il |2, Trim (Created by), creation Date Formatted, ??, ??, ??)
PropertyValue.set(IDL.FormatMessage(new IDVariant("Creato da |1 il |2"), IDL.Trim(getCREATEDBY(), true, true), v_CREADATEFORM));
MainFrm.DTTObj.AddAssignNewValue((String)"BF10624E-FCD3-44D8-AA38-63C5C91A2C0A", (String)"72D11699-AD76-4B2F-9447-A6CCC246F82E", PropertyValue);
}
MainFrm.DTTObj.EndIfBlk((String)"C33EBA58-F50A-4350-B866-24E2F23D4D9E");

MainFrm.DTTObj.AddIf((String)"664B31DD-B0E8-44DA-93EB-A71BC7D13848", (String)"IF Last modified by != \"\"", (String)"");
MainFrm.DTTObj.AddToken((String)"664B31DD-B0E8-44DA-93EB-A71BC7D13848", (String)"3BBFED99-6030-4593-B82A-E4CA687A6FC7", 1376256, (String)"Last modified by", getLASTMODIFIBY());
if (getLASTMODIFIBY().compareTo(new IDVariant(""), true) != 0) {

MainFrm.DTTObj.EnterIf((String)"664B31DD-B0E8-44DA-93EB-A71BC7D13848", (String)"IF Last modified by != \"\"", (String)"");

// Fn:Format (Last modified date/time, "dd/mm/yyyy hh:nn", ??, ??, ??)
IDVariant v_LASEDIDATFOR = null;
MainFrm.DTTObj.AddAssign((String)"8C06685B-8698-4EF0-832A-CCDD7297B66C", (String)"last Edit Date Formatted := Format (Last modified date/time, \"dd/mm/yyyy hh:nn\", ??, ??, ??)", (String)"", v_LASEDIDATFOR);

MainFrm.DTTObj.AddToken((String)"8C06685B-8698-4EF0-832A-CCDD7297B66C", (String)"262FE447-F482-4EE7-B14A-A476BF480D47", 1376256, (String)"Last modified date/time", getLASMODDATTIM());
v_LASEDIDATFOR = IDL.Format(getLASMODDATTIM(), new IDVariant("dd/mm/yyyy hh:nn"), MainFrm);
MainFrm.DTTObj.AddAssignNewValue((String)"8C06685B-8698-4EF0-832A-CCDD7297B66C", (String)"753270DB-BF85-48B2-93EF-EAF860BC6004", v_LASEDIDATFOR);
MainFrm.DTTObj.AddAssign((String)"D10D3407-0E6A-4A4A-9DBC-A395CE5F0FDB", (String)"Property Value := Property Value + Format Message (\" e modificato da |1 il |2\", Trim (Last modified by), last Edit Date Formatted, ??, ??, ??)", (String)"", PropertyValue);
MainFrm.DTTObj.AddToken((String)"D10D3407-0E6A-4A4A-9DBC-A395CE5F0FDB", (String)"72D11699-AD76-4B2F-9447-A6CCC246F82E", 1376256, (String)"Property Value", PropertyValue);
MainFrm.DTTObj.AddToken((String)"D10D3407-0E6A-4A4A-9DBC-A395CE5F0FDB", (String)"3BBFED99-6030-4593-B82A-E4CA687A6FC7", 1376256, (String)"Last modified by", getLASTMODIFIBY());
MainFrm.DTTObj.AddToken((String)"D10D3407-0E6A-4A4A-9DBC-A395CE5F0FDB", (String)"753270DB-BF85-48B2-93EF-EAF860BC6004", 1376256, (String)"last Edit Date Formatted", v_LASEDIDATFOR);
// Fn:FormatMessage ( e modificato da |1 il |2, Trim (Last modified by), last Edit Date Formatted, ??, ??, ??)
PropertyValue.set(IDL.Add(PropertyValue, IDL.FormatMessage(new IDVariant(" e modificato da |1 il |2"), IDL.Trim(getLASTMODIFIBY(), true, true), v_LASEDIDATFOR)));
MainFrm.DTTObj.AddAssignNewValue((String)"D10D3407-0E6A-4A4A-9DBC-A395CE5F0FDB", (String)"72D11699-AD76-4B2F-9447-A6CCC246F82E", PropertyValue);
}
// EndIfBlk is called whether or not the branch was entered, keeping every AddIf paired with one
// close.
MainFrm.DTTObj.EndIfBlk((String)"664B31DD-B0E8-44DA-93EB-A71BC7D13848");
}
MainFrm.DTTObj.EndSwitchBlk((String)"7C7FB4C1-1507-49B0-9A68-1B9CB0C092F4");
MainFrm.DTTObj.ExitProc((String)"BF3EDCAE-4E89-42F7-8DEC-B7B26F302DDA", (String)"On Get Named Property Value ", (String)"", 1, (String)"Surveytemplate");
break;
}
} // End Debug code

catch (Exception _e) {
// Exceptions are reported and passed to ErrObj, then ExitProc closes the procedure. The exception
// is not rethrown to the caller.
MainFrm.DTTObj.AddException((String)"BF3EDCAE-4E89-42F7-8DEC-B7B26F302DDA", (String)"On Get Named Property Value ", (String)"", _e);
this.MainFrm.ErrObj.ProcError("Surveytemplate", "OnGetNamedPropertyValue", _e);
MainFrm.DTTObj.ExitProc((String)"BF3EDCAE-4E89-42F7-8DEC-B7B26F302DDA", (String)"On Get Named Property Value ", (String)"", 1, (String)"Surveytemplate");
}
// End Debug code

    }


    /**
     * Replaces a caller's name with a fixed icon label. The name is changed only when Find reports
     * a position above zero for both "Modelli: " and "<span".
     */
    public void OnGetName(IDVariant Name, IDVariant NameType, IDCollection CallerCollection, IDVariant CallerForm, IDVariant CallerFrame) {
        StringBuffer sb = new StringBuffer();
        int TransCount = 0;
        int ReturnStatus = 0;

try { // Debug code
TransCount = 0;
// A false result skips the rename entirely and leaves Name unchanged.
if (!MainFrm.DTTObj.EnterProc((String)"3ABA2DF8-1845-4632-BE87-D0C871035665", (String)"On Get Name", (String)"", 1, (String)"Surveytemplate")) return;
MainFrm.DTTObj.AddParameter((String)"3ABA2DF8-1845-4632-BE87-D0C871035665", (String)"04BD0EB4-BC3E-4B98-B7D7-6E2CAA2093A1", (String)"Name", Name);
MainFrm.DTTObj.AddParameter((String)"3ABA2DF8-1845-4632-BE87-D0C871035665", (String)"5FCAFDFE-70C3-4C74-B682-18132A1B725A", (String)"Name Type", NameType);
MainFrm.DTTObj.AddParameter((String)"3ABA2DF8-1845-4632-BE87-D0C871035665", (String)"A7E59051-CDEF-4377-B48F-2AA6EFE75440", (String)"Caller Collection", CallerCollection);
MainFrm.DTTObj.AddParameter((String)"3ABA2DF8-1845-4632-BE87-D0C871035665", (String)"AE978285-6DD8-45A7-983D-55AA88900297", (String)"Caller Form", CallerForm);
MainFrm.DTTObj.AddParameter((String)"3ABA2DF8-1845-4632-BE87-D0C871035665", (String)"93BB527C-CF88-43CA-AF15-3F4B8E87D7E9", (String)"Caller Frame", CallerFrame);

MainFrm.DTTObj.AddIf((String)"BC48680F-FE14-4979-9795-71A3E876FFBE", (String)"IF Find (Name, \"Modelli: \", ??) > 0 and Find (Name, \"<span\", ??) > 0", (String)"");
MainFrm.DTTObj.AddToken((String)"BC48680F-FE14-4979-9795-71A3E876FFBE", (String)"04BD0EB4-BC3E-4B98-B7D7-6E2CAA2093A1", 1376256, (String)"Name", Name);
if (IDL.Find(Name, new IDVariant("Modelli: ")).compareTo(new IDVariant(0L), true) > 0 && IDL.Find(Name, new IDVariant("<span")).compareTo(new IDVariant(0L), true) > 0) {

MainFrm.DTTObj.EnterIf((String)"BC48680F-FE14-4979-9795-71A3E876FFBE", (String)"IF Find (Name, \"Modelli: \", ??) > 0 and Find (Name, \"<span\", ??) > 0", (String)"");
MainFrm.DTTObj.AddAssign((String)"1B7FB6E7-4D80-4E84-A5AF-BBB53C4983D9", (String)"Name := C"+"\""+"{{icon-fa-list-alt}} Modelli"+"\"", (String)"", Name);
// The whole name is replaced, so any text around "Modelli: " is dropped.
Name.set(new IDVariant("{{icon-fa-list-alt}} Modelli"));
MainFrm.DTTObj.AddAssignNewValue((String)"1B7FB6E7-4D80-4E84-A5AF-BBB53C4983D9", (String)"04BD0EB4-BC3E-4B98-B7D7-6E2CAA2093A1", Name);
}
MainFrm.DTTObj.EndIfBlk((String)"BC48680F-FE14-4979-9795-71A3E876FFBE");
MainFrm.DTTObj.ExitProc((String)"3ABA2DF8-1845-4632-BE87-D0C871035665", (String)"On Get Name", (String)"", 1, (String)"Surveytemplate");
} // End Debug code

catch (Exception _e) {
MainFrm.DTTObj.AddException((String)"3ABA2DF8-1845-4632-BE87-D0C871035665", (String)"On Get Name", (String)"", _e);
this.MainFrm.ErrObj.ProcError("Surveytemplate", "OnGetName", _e);
MainFrm.DTTObj.ExitProc((String)"3ABA2DF8-1845-4632-BE87-D0C871035665", (String)"On Get Name", (String)"", 1, (String)"Surveytemplate");
}
// End Debug code

    }


    /**
     * Adds the welcome message when the property at index SURVEYTEMPLA_WELCOMEMESSA is about to
     * change. Cancel is never written here, so this handler never blocks the change.
     */
    public void OnChangingProperty(IDVariant PropertyIndex, IDVariant Cancel) {
        StringBuffer sb = new StringBuffer();
        int TransCount = 0;
        int ReturnStatus = 0;

try { // Debug code
TransCount = 0;
if (!MainFrm.DTTObj.EnterProc((String)"E21624CB-4352-4C95-9491-D90F1ACEEACF", (String)"On Changing Property", (String)"", 0, (String)"Surveytemplate")) return;
MainFrm.DTTObj.AddParameter((String)"E21624CB-4352-4C95-9491-D90F1ACEEACF", (String)"A6AB4526-EC41-410C-8450-AF0C483724F9", (String)"Property Index", PropertyIndex);
MainFrm.DTTObj.AddParameter((String)"E21624CB-4352-4C95-9491-D90F1ACEEACF", (String)"2785514B-41C7-4156-81F0-DE462AEFA612", (String)"Cancel", Cancel);

MainFrm.DTTObj.AddIf((String)"F2B87727-9811-494F-83FB-E3B7017AA3F8", (String)"IF Property Index == To Property Index (Welcomemessage)", (String)"");
MainFrm.DTTObj.AddToken((String)"F2B87727-9811-494F-83FB-E3B7017AA3F8", (String)"A6AB4526-EC41-410C-8450-AF0C483724F9", 1376256, (String)"Property Index", PropertyIndex);
MainFrm.DTTObj.AddToken((String)"F2B87727-9811-494F-83FB-E3B7017AA3F8", (String)"7EFCFE88-B25E-4DC9-96B0-F8C50DA9CFD7", 1376256, (String)"Welcomemessage", getWELCOMEMESSA());
// The index is compared against the current value of the static field, not against a constant
// fixed at compile time.
if (PropertyIndex.equals(new IDVariant(SURVEYTEMPLA_WELCOMEMESSA), true)) {

MainFrm.DTTObj.EnterIf((String)"F2B87727-9811-494F-83FB-E3B7017AA3F8", (String)"IF Property Index == To Property Index (Welcomemessage)", (String)"");
// The text added is what getWELCOMEMESSA returns at the time this handler runs.
MainFrm.DTTObj.Add(getWELCOMEMESSA().stringValue(), new IDVariant(999L).intValue(), new IDVariant(2L).intValue());
}
MainFrm.DTTObj.EndIfBlk((String)"F2B87727-9811-494F-83FB-E3B7017AA3F8");
MainFrm.DTTObj.ExitProc((String)"E21624CB-4352-4C95-9491-D90F1ACEEACF", (String)"On Changing Property", (String)"", 0, (String)"Surveytemplate");
} // End Debug code

catch (Exception _e) {
MainFrm.DTTObj.AddException((String)"E21624CB-4352-4C95-9491-D90F1ACEEACF", (String)"On Changing Property", (String)"", _e);
this.MainFrm.ErrObj.ProcError("Surveytemplate", "OnChangingProperty", _e);
MainFrm.DTTObj.ExitProc((String)"E21624CB-4352-4C95-9491-D90F1ACEEACF", (String)"On Changing Property", (String)"", 0, (String)"Surveytemplate");
}
// End Debug code

    }

}
