package VelleNex;
import com.progamma.IDVariant;
import com.progamma.is.Glb;

/**
 * Survey template document. MainFrm and IMDB are passed to every Resultcriteria it creates.
 */
public class Surveytemplate extends com.progamma.doc.IDDocument {
  
  
  private MyWebEntryPoint  MainFrm;
  private com.progamma.IMDBObj  IMDB;

// This procedure create an instance of two result criteria that are populated with the 
// default values
public com.progamma.doc.IDCollection 
RESULTCRITER = new com.progamma.doc.IDCollection();


/**
 * Fills RESULTCRITER with two default result criteria that split the score range between them.
 * Returns 0 on success, or when tracing refuses entry, and -1 after an exception has been
 * reported.
 */
public int
insertDefaultResultCriteria() 
{
  StringBuffer v_ERRSTR = new StringBuffer();
  int          i_ERRNO, i_LEVEL; 
  Resultcriteria v_RCDEFAULTINF=null,v_RCDEFAULTSUP=null;
  
  
  i_ERRNO = 0;
  try {
    // A false result from EnterProc ends the call at once with 0, the same code as success, and
    // nothing is created or added.
    i_LEVEL = 0; if (!this.MainFrm.DTTObj.EnterProc("5BE2F3E9-3224-4C7F-A758-56B5AC347B37", "insert Default Result Criteria","", 3, "Surveytemplate")) return (0);
    v_RCDEFAULTINF = null;
    this.MainFrm.DTTObj.AddAssign("F0773E9E-A24A-4723-850A-7C08A6680C21", "rc Default Inf := new ()","", v_RCDEFAULTINF);
    v_RCDEFAULTINF = new Resultcriteria(MainFrm,IMDB);
    this.MainFrm.DTTObj.AddAssignNewValue("F0773E9E-A24A-4723-850A-7C08A6680C21", "2843228A-7D9E-4E20-8DB3-7B7AF13051FD", v_RCDEFAULTINF);
    v_RCDEFAULTSUP = null;
    this.MainFrm.DTTObj.AddAssign("245A3EFC-7A03-4BA8-A081-60DBF7E850C7", "rc Default Sup := new ()","", v_RCDEFAULTSUP);
    v_RCDEFAULTSUP = new Resultcriteria(MainFrm,IMDB);
    this.MainFrm.DTTObj.AddAssignNewValue("245A3EFC-7A03-4BA8-A081-60DBF7E850C7", "CC11A22C-8550-43F6-9311-8C0663D8B2BE", v_RCDEFAULTSUP);
    this.MainFrm.DTTObj.AddSubProc("EDB8D5FA-2F98-4682-A48C-934E1A58E4DA", "rc Default Inf.Init","");
    // Init runs before any field is assigned, so the assignments below overwrite whatever Init
    // gives these fields. Moving Init after them would lose the defaults.
    v_RCDEFAULTINF.Init();
    this.MainFrm.DTTObj.AddSubProc("00DAEA0D-CEEF-4378-9FFA-A717CAF830EA", "rc Default Sup.Init","");
    v_RCDEFAULTSUP.Init();
    this.MainFrm.DTTObj.AddAssign("3387EE35-462D-4E83-A65D-EDBCE0A6214E", "rc Default Inf.Surveytemplate ID := ID","", v_RCDEFAULTINF.getSURVEYTEMPID());
    this.MainFrm.DTTObj.AddToken("3387EE35-462D-4E83-A65D-EDBCE0A6214E", "336E6179-FD69-4ABB-9698-49EAD77CB8AB",0x150000, "ID", new IDVariant(getID()));
    // Both criteria point back to this template through its ID, read when the call runs.
    v_RCDEFAULTINF.setSURVEYTEMPID(new IDVariant(this.getID()));
    this.MainFrm.DTTObj.AddAssignNewValue("3387EE35-462D-4E83-A65D-EDBCE0A6214E", "2843228A-7D9E-4E20-8DB3-7B7AF13051FD", v_RCDEFAULTINF.getSURVEYTEMPID());
    this.MainFrm.DTTObj.AddAssign("10D64AA0-9D42-414D-B29E-4F29585821CB", "rc Default Sup.Surveytemplate ID := ID","", v_RCDEFAULTSUP.getSURVEYTEMPID());
    this.MainFrm.DTTObj.AddToken("10D64AA0-9D42-414D-B29E-4F29585821CB", "336E6179-FD69-4ABB-9698-49EAD77CB8AB",0x150000, "ID", new IDVariant(getID()));
    v_RCDEFAULTSUP.setSURVEYTEMPID(new IDVariant(this.getID()));
    this.MainFrm.DTTObj.AddAssignNewValue("10D64AA0-9D42-414D-B29E-4F29585821CB", "CC11A22C-8550-43F6-9311-8C0663D8B2BE", v_RCDEFAULTSUP.getSURVEYTEMPID());
    this.MainFrm.DTTObj.AddAssign("C55BAFF8-01C6-4E5A-BF7B-56A590B5D857", "rc Default Inf.Min := C0","", v_RCDEFAULTINF.getMIN());
    // The two ranges are adjacent and do not overlap on whole numbers: 0 to 50 and 51 to 100. A
    // score of 50 falls in the lower criterion and 51 in the upper one. Changing one bound needs
    // the other changed with it.
    v_RCDEFAULTINF.setMIN(new IDVariant(0L));
    this.MainFrm.DTTObj.AddAssignNewValue("C55BAFF8-01C6-4E5A-BF7B-56A590B5D857", "2843228A-7D9E-4E20-8DB3-7B7AF13051FD", v_RCDEFAULTINF.getMIN());
    this.MainFrm.DTTObj.AddAssign("DD406A8A-E4A8-4BFB-A0E5-EC71CBBAAF13", "rc Default Inf.Max := C50","", v_RCDEFAULTINF.getMAX());
    v_RCDEFAULTINF.setMAX(new IDVariant(50L));
    this.MainFrm.DTTObj.AddAssignNewValue("DD406A8A-E4A8-4BFB-A0E5-EC71CBBAAF13", "2843228A-7D9E-4E20-8DB3-7B7AF13051FD", v_RCDEFAULTINF.getMAX());
    this.MainFrm.DTTObj.AddAssign("57775377-3443-4D23-BFFB-4E9ABBF7B74B", "rc Default Sup.Min := C51","", v_RCDEFAULTSUP.getMIN());
    v_RCDEFAULTSUP.setMIN(new IDVariant(51L));
    this.MainFrm.DTTObj.AddAssignNewValue("57775377-3443-4D23-BFFB-4E9ABBF7B74B", "CC11A22C-8550-43F6-9311-8C0663D8B2BE", v_RCDEFAULTSUP.getMIN());
    this.MainFrm.DTTObj.AddAssign("432020C2-B4A5-4B3A-B5E9-A2D8CA8B0037", "rc Default Sup.Max := C100","", v_RCDEFAULTSUP.getMAX());
    v_RCDEFAULTSUP.setMAX(new IDVariant(100L));
    this.MainFrm.DTTObj.AddAssignNewValue("432020C2-B4A5-4B3A-B5E9-A2D8CA8B0037", "CC11A22C-8550-43F6-9311-8C0663D8B2BE", v_RCDEFAULTSUP.getMAX());
    this.MainFrm.DTTObj.AddAssign("281B981E-AAEE-47D3-ABD1-78298BD2A02F", "rc Default Inf.Color := RGB Color (255, 0, 0, ??)","", v_RCDEFAULTINF.getCOLOR());
    // The lower range is red and the upper range is green. Both use 100 as the fourth RGB
    // argument.
    v_RCDEFAULTINF.setCOLOR(new IDVariant(Glb.RGB(new IDVariant(255L).intValue(), new IDVariant(0L).intValue(), new IDVariant(0L).intValue(), new IDVariant(100L).intValue())));
    this.MainFrm.DTTObj.AddAssignNewValue("281B981E-AAEE-47D3-ABD1-78298BD2A02F", "2843228A-7D9E-4E20-8DB3-7B7AF13051FD", v_RCDEFAULTINF.getCOLOR());
    this.MainFrm.DTTObj.AddAssign("7278F9C9-06C3-40FE-BC95-D70C904A1F1C", "rc Default Sup.Color := RGB Color (0, 255, 0, ??)","", v_RCDEFAULTSUP.getCOLOR());
    v_RCDEFAULTSUP.setCOLOR(new IDVariant(Glb.RGB(new IDVariant(0L).intValue(), new IDVariant(255L).intValue(), new IDVariant(0L).intValue(), new IDVariant(100L).intValue())));
    this.MainFrm.DTTObj.AddAssignNewValue("7278F9C9-06C3-40FE-BC95-D70C904A1F1C", "CC11A22C-8550-43F6-9311-8C0663D8B2BE", v_RCDEFAULTSUP.getCOLOR());
    this.MainFrm.DTTObj.AddAssign("CAA865C3-EC49-48B0-A10C-D45581CEFB94", "rc Default Inf.Description := C\"Inserire una descrizione\"","", v_RCDEFAULTINF.getDESCRIPTION());
    v_RCDEFAULTINF.setDESCRIPTION(new IDVariant("Inserire una descrizione"));
    this.MainFrm.DTTObj.AddAssignNewValue("CAA865C3-EC49-48B0-A10C-D45581CEFB94", "2843228A-7D9E-4E20-8DB3-7B7AF13051FD", v_RCDEFAULTINF.getDESCRIPTION());
    this.MainFrm.DTTObj.AddAssign("DC723880-7ECD-4423-AE45-0CF66DD04DFE", "rc Default Sup.Description := C\"Inserire una descrizione\"","", v_RCDEFAULTSUP.getDESCRIPTION());
    v_RCDEFAULTSUP.setDESCRIPTION(new IDVariant("Inserire una descrizione"));
    this.MainFrm.DTTObj.AddAssignNewValue("DC723880-7ECD-4423-AE45-0CF66DD04DFE", "CC11A22C-8550-43F6-9311-8C0663D8B2BE", v_RCDEFAULTSUP.getDESCRIPTION());
    this.MainFrm.DTTObj.AddAssign("89CE8B29-C60E-4686-A186-D3BB3C87B5C8", "rc Default Inf.Notes := C\"Default\"","", v_RCDEFAULTINF.getNOTES());
    v_RCDEFAULTINF.setNOTES(new IDVariant("Default"));
    this.MainFrm.DTTObj.AddAssignNewValue("89CE8B29-C60E-4686-A186-D3BB3C87B5C8", "2843228A-7D9E-4E20-8DB3-7B7AF13051FD", v_RCDEFAULTINF.getNOTES());
    this.MainFrm.DTTObj.AddAssign("4A7BF05C-BD88-49E6-BD2C-7E8D045969C7", "rc Default Sup.Notes := C\"Default\"","", v_RCDEFAULTSUP.getNOTES());
    v_RCDEFAULTSUP.setNOTES(new IDVariant("Default"));
    this.MainFrm.DTTObj.AddAssignNewValue("4A7BF05C-BD88-49E6-BD2C-7E8D045969C7", "CC11A22C-8550-43F6-9311-8C0663D8B2BE", v_RCDEFAULTSUP.getNOTES());
    this.MainFrm.DTTObj.AddAssign("47203A64-F38F-45A9-8F3A-47FC669C4B5F", "rc Default Inf.Template := false","", v_RCDEFAULTINF.getTEMPLATE());
    this.MainFrm.DTTObj.AddToken("47203A64-F38F-45A9-8F3A-47FC669C4B5F", "78B75DA4-DBDF-11D4-900E-726096000000",0x090000, "false", new IDVariant(0L));
    // 0 is the false value for Template, as the traced "false" token shows.
    v_RCDEFAULTINF.setTEMPLATE(new IDVariant(0L));
    this.MainFrm.DTTObj.AddAssignNewValue("47203A64-F38F-45A9-8F3A-47FC669C4B5F", "2843228A-7D9E-4E20-8DB3-7B7AF13051FD", v_RCDEFAULTINF.getTEMPLATE());
    this.MainFrm.DTTObj.AddAssign("1FE7D228-11D9-476B-BE04-F50F4FCC2447", "rc Default Sup.Template := false","", v_RCDEFAULTSUP.getTEMPLATE());
    this.MainFrm.DTTObj.AddToken("1FE7D228-11D9-476B-BE04-F50F4FCC2447", "78B75DA4-DBDF-11D4-900E-726096000000",0x090000, "false", new IDVariant(0L));
    v_RCDEFAULTSUP.setTEMPLATE(new IDVariant(0L));
    this.MainFrm.DTTObj.AddAssignNewValue("1FE7D228-11D9-476B-BE04-F50F4FCC2447", "CC11A22C-8550-43F6-9311-8C0663D8B2BE", v_RCDEFAULTSUP.getTEMPLATE());
    this.MainFrm.DTTObj.AddSubProc("0AA6F9AA-A5F4-4D09-AB8D-51905F273566", "Resultcriteria.Add","");
    this.MainFrm.DTTObj.AddParameter("0AA6F9AA-A5F4-4D09-AB8D-51905F273566", "BFE3EFF1-2F0F-4EB0-8196-FF5F643F1524", "New Document", v_RCDEFAULTINF);
    // The two criteria are added only after every field is set. An exception raised between the
    // two Add calls leaves the lower criterion in the collection without the upper one, and Loaded
    // stays unset. The catch block reports it and returns -1.
    this.RESULTCRITER.Add(v_RCDEFAULTINF);
    this.MainFrm.DTTObj.AddSubProc("734B2F30-E7EB-41F4-9894-BB7C2BE50DCA", "Resultcriteria.Add","");
    this.MainFrm.DTTObj.AddParameter("734B2F30-E7EB-41F4-9894-BB7C2BE50DCA", "81C9AF98-1EAF-4E10-8900-F3851B51965C", "New Document", v_RCDEFAULTSUP);
    this.RESULTCRITER.Add(v_RCDEFAULTSUP);
    this.MainFrm.DTTObj.AddAssign("09C67524-7F73-4D5B-922B-B450F4A8E5B1", "Resultcriteria.Loaded := true","", this.RESULTCRITER.Loaded());
    this.MainFrm.DTTObj.AddToken("09C67524-7F73-4D5B-922B-B450F4A8E5B1", "78B75DA3-DBDF-11D4-900E-726096000000",0x090000, "true", new IDVariant(-1L).booleanValue());
// -1 is the value this code uses for true, matching the traced "true" token. The collection is
// flagged as loaded after both items have been added.
this.RESULTCRITER.set_Loaded(new IDVariant(-1L).booleanValue());
    this.MainFrm.DTTObj.AddAssignNewValue("09C67524-7F73-4D5B-922B-B450F4A8E5B1", "E9814B5E-161C-40FE-96FE-FEB7A27D691B", this.RESULTCRITER.Loaded());
    this.MainFrm.DTTObj.ExitProc("5BE2F3E9-3224-4C7F-A758-56B5AC347B37", "insert Default Result Criteria","", 3, "Surveytemplate");
    return (0);
  } catch (Exception exc) {
    this.MainFrm.DTTObj.AddException("5BE2F3E9-3224-4C7F-A758-56B5AC347B37", "insert Default Result Criteria","", exc);
    this.MainFrm.ErrObj.ProcError("Surveytemplate", "insertDefaultResultCriteria", exc);
    this.MainFrm.DTTObj.ExitProc("5BE2F3E9-3224-4C7F-A758-56B5AC347B37", "insert Default Result Criteria","", 3, "Surveytemplate");
    return (-1);
  }
}


/**
 * Maps a property code to this template's current value: email body, thanks note or welcome
 * message. An unknown code gives back the initial value, traced as an empty string. A failure
 * gives an empty IDVariant.
 */
public IDVariant
getSpecificPropertyOriginalValue(IDVariant specificProperty) 
{
  StringBuffer v_ERRSTR = new StringBuffer();
  int          i_ERRNO, i_LEVEL;
  IDVariant    v_VALUSPECPROP;
  
  
  i_ERRNO = 0;
  try {
    // When tracing refuses entry, an empty IDVariant is returned without looking at the code.
    i_LEVEL = 0; if (!this.MainFrm.DTTObj.EnterProc("A5CC36B9-0A6E-41D2-8978-B9042CC5BF5E", "get Specific Property Original Value","", 2, "Surveytemplate")) return (new IDVariant());
    this.MainFrm.DTTObj.AddParameter("A5CC36B9-0A6E-41D2-8978-B9042CC5BF5E", "392B4CD6-D8FA-4854-B175-B107927A523E", "specific Property", specificProperty);
    // This initial value, traced as "", is what an unmatched code returns.
    v_VALUSPECPROP = new IDVariant(0,5);
    this.MainFrm.DTTObj.AddAssign("ED6C7567-4108-42EB-A290-42032FC8060C", "value Specific Property := \"\"","", v_VALUSPECPROP);
    this.MainFrm.DTTObj.AddAssignNewValue("ED6C7567-4108-42EB-A290-42032FC8060C", "1C3E639E-9A51-4340-93A3-80F26FA6976E", v_VALUSPECPROP);
    this.MainFrm.DTTObj.AddSwitch("FA0FCFAF-EAB4-4D89-B828-F8832DCF56EA", "SWITCH (specific Property)","");
    this.MainFrm.DTTObj.AddToken("FA0FCFAF-EAB4-4D89-B828-F8832DCF56EA", "392B4CD6-D8FA-4854-B175-B107927A523E",0x150000, "specific Property", specificProperty);
    // The switch on a constant only makes a single block. Codes are compared as strings in the if
    // chain, and the first match wins.
    switch (1) {
      default:
        // A null specificProperty throws here. The catch block reports it and returns an empty
        // IDVariant.
        if(specificProperty.equals(new IDVariant("ST_EMAIL_CM_BODY"))) {
          this.MainFrm.DTTObj.EnterSwitch("811870A7-DE07-4857-956C-033BE13F358E", "CASE Survey Template Email Custom Body:","");
          this.MainFrm.DTTObj.AddToken("811870A7-DE07-4857-956C-033BE13F358E", "E77D84D5-94AD-4BF5-B0DA-B21CDD943CD9",0x090000, "Survey Template Email Custom Body", new IDVariant("ST_EMAIL_CM_BODY"));
          this.MainFrm.DTTObj.AddAssign("32E11795-535A-4F04-B1E4-B6C9904C7311", "value Specific Property := Email Body","", v_VALUSPECPROP);
          this.MainFrm.DTTObj.AddToken("32E11795-535A-4F04-B1E4-B6C9904C7311", "B9B7931A-E7FD-4AEE-A29C-6936087D89FA",0x150000, "Email Body", new IDVariant(getEMAILBODY()));
          v_VALUSPECPROP = new IDVariant(this.getEMAILBODY());
          this.MainFrm.DTTObj.AddAssignNewValue("32E11795-535A-4F04-B1E4-B6C9904C7311", "1C3E639E-9A51-4340-93A3-80F26FA6976E", v_VALUSPECPROP);
        } else if(specificProperty.equals(new IDVariant("ST_THANKS_NOTE"))) {
          this.MainFrm.DTTObj.EnterSwitch("B4CC33FE-2A88-4977-916C-31AC8E7CB63F", "CASE Survey Template Thanks Note:","");
          this.MainFrm.DTTObj.AddToken("B4CC33FE-2A88-4977-916C-31AC8E7CB63F", "D6BE271B-DC08-4B6B-B113-F2F3DB9A6C9F",0x090000, "Survey Template Thanks Note", new IDVariant("ST_THANKS_NOTE"));
          this.MainFrm.DTTObj.AddAssign("A1F56A09-3004-4B9C-A63A-456809280F1E", "value Specific Property := Thanksnote","", v_VALUSPECPROP);
          this.MainFrm.DTTObj.AddToken("A1F56A09-3004-4B9C-A63A-456809280F1E", "8EAC8ABE-7E76-483E-BAA0-99BD487604F7",0x150000, "Thanksnote", new IDVariant(getTHANKSNOTE()));
          v_VALUSPECPROP = new IDVariant(this.getTHANKSNOTE());
          this.MainFrm.DTTObj.AddAssignNewValue("A1F56A09-3004-4B9C-A63A-456809280F1E", "1C3E639E-9A51-4340-93A3-80F26FA6976E", v_VALUSPECPROP);
        } else if(specificProperty.equals(new IDVariant("ST_WELCOME_MESSAGE"))) {
          this.MainFrm.DTTObj.EnterSwitch("B4439AEB-7C99-482F-B4E7-ED4289951EA3", "CASE Survey Template Welcome Message:","");
          this.MainFrm.DTTObj.AddToken("B4439AEB-7C99-482F-B4E7-ED4289951EA3", "0B7D1905-86F4-4DBE-8307-3ECA02F159C2",0x090000, "Survey Template Welcome Message", new IDVariant("ST_WELCOME_MESSAGE"));
          this.MainFrm.DTTObj.AddAssign("FEE37F01-9BDA-476F-B33A-004EAC76BC7E", "value Specific Property := Welcomemessage","", v_VALUSPECPROP);
          this.MainFrm.DTTObj.AddToken("FEE37F01-9BDA-476F-B33A-004EAC76BC7E", "7EFCFE88-B25E-4DC9-96B0-F8C50DA9CFD7",0x150000, "Welcomemessage", new IDVariant(getWELCOMEMESSA()));
          v_VALUSPECPROP = new IDVariant(this.getWELCOMEMESSA());
          this.MainFrm.DTTObj.AddAssignNewValue("FEE37F01-9BDA-476F-B33A-004EAC76BC7E", "1C3E639E-9A51-4340-93A3-80F26FA6976E", v_VALUSPECPROP);
        }
        this.MainFrm.DTTObj.EndSwitchBlk("FA0FCFAF-EAB4-4D89-B828-F8832DCF56EA");
        this.MainFrm.DTTObj.AddReturn("3BF0A9C6-0BC8-4BE6-AD21-60DD72F586A4", "RETURN value Specific Property","", v_VALUSPECPROP);
        this.MainFrm.DTTObj.ExitProc("A5CC36B9-0A6E-41D2-8978-B9042CC5BF5E", "get Specific Property Original Value","Describe what this procedure is used for", 2, "Surveytemplate");
        return (v_VALUSPECPROP);
    }
  } catch (Exception exc) {
    // Every exception from the body ends here. It is logged and traced, and tracing is closed
    // before the empty value is returned.
    this.MainFrm.DTTObj.AddException("A5CC36B9-0A6E-41D2-8978-B9042CC5BF5E", "get Specific Property Original Value","", exc);
    this.MainFrm.ErrObj.ProcError("Surveytemplate", "getSpecificPropertyOriginalValue", exc);
    this.MainFrm.DTTObj.ExitProc("A5CC36B9-0A6E-41D2-8978-B9042CC5BF5E", "get Specific Property Original Value","", 2, "Surveytemplate");
    return (new IDVariant());
  }
}
}
