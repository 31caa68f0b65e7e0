package VelleNex;
import com.progamma.IDL;
import com.progamma.IDVariant;
import com.progamma.doc.IDCollection;
import com.progamma.doc.IDDocument;

/**
 * Document hooks for a survey. Every hook reports its steps to MainFrm.DTTObj, and if EnterProc
 * returns false the hook returns at once without running its body. OnValidate and OnInit report
 * exceptions through ErrObj and return normally, while BeforeSave and AfterSave rethrow them so
 * the save fails.
 */
public class Survey extends IDDocument {
    private MyWebEntryPoint MainFrm;

    public Surveytemplate SURVEYTEMPLA = null;

    /**
     * Holds the result criteria matched on the last submitted save. It is reassigned on each such
     * save and is null when the template had no match.
     */
    private Resultcriteria MATCRESUCRIT = null;

    public IDCollection SURVDECILINK = new IDCollection();

    /**
     * Error is cleared first, so only the submission check can flag an error. For any Reason other
     * than 2, validation is skipped by setting Skip to true.
     */
    public void OnValidate(IDVariant Reason,IDVariant Error,IDVariant Skip) {
        StringBuffer LM_Msg = new StringBuffer();
        int TransCount, ReturnStatus;
        TransCount = 0;
        ReturnStatus = 0;

        try {

          TransCount = 0;
          if (!MainFrm.DTTObj.EnterProc("F7E2C204-264B-4F43-92A8-39A9C9BE71FB", "On Validate", "", TransCount, "Survey"))  return;
          MainFrm.DTTObj.AddParameter("F7E2C204-264B-4F43-92A8-39A9C9BE71FB","827C7EA4-1280-4F58-B6CC-8E930B2ACA92","Reason",Reason);
          MainFrm.DTTObj.AddParameter("F7E2C204-264B-4F43-92A8-39A9C9BE71FB","5F72C454-ACDD-4E30-9419-870CD84B80B2","Error",Error);
          MainFrm.DTTObj.AddParameter("F7E2C204-264B-4F43-92A8-39A9C9BE71FB","7B962E90-2956-481B-8A7F-6343EEE518EC","Skip",Skip);

          MainFrm.DTTObj.AddAssign("172FE239-7796-4DEF-A707-CACAA1275E09","Error := false","",Error);
          MainFrm.DTTObj.AddToken("172FE239-7796-4DEF-A707-CACAA1275E09","78B75DA4-DBDF-11D4-900E-726096000000",589824,"false",new IDVariant(0L));
          Error.set(new IDVariant(0L));
          MainFrm.DTTObj.AddAssignNewValue("172FE239-7796-4DEF-A707-CACAA1275E09","5F72C454-ACDD-4E30-9419-870CD84B80B2",Error);

          /* IF */

          MainFrm.DTTObj.AddIf("63E994CD-58F3-4312-AFCE-05E3DE767CF5","IF Reason == 2","");
          MainFrm.DTTObj.AddToken("63E994CD-58F3-4312-AFCE-05E3DE767CF5","827C7EA4-1280-4F58-B6CC-8E930B2ACA92",1376256,"Reason",Reason);

          if (Reason.equals(new IDVariant(2L), true)) {
              MainFrm.DTTObj.EnterIf("63E994CD-58F3-4312-AFCE-05E3DE767CF5","IF Reason == 2","");

              /* Assign */

              IDVariant v_VALIDFORSUBM = null;
              // The variable is still null here because this trace call runs before the value is
              // computed.
              MainFrm.DTTObj.AddAssign("76C32F9A-F05F-4267-A0FD-FAD7DF2E6BD9","valid For Submission := Survey.validate Survey For Submission ()","",v_VALIDFORSUBM);
              v_VALIDFORSUBM = new IDVariant(validateSurveyForSubmission());
              MainFrm.DTTObj.AddAssignNewValue("76C32F9A-F05F-4267-A0FD-FAD7DF2E6BD9","FC9DC564-08C5-437A-B7FD-2983791E2184",v_VALIDFORSUBM);

              /* Assign */

              MainFrm.DTTObj.AddAssign("5E673F6C-F796-4576-8A12-C390E4DF1A86","Error := C! (valid For Submission)","",Error);
              MainFrm.DTTObj.AddToken("5E673F6C-F796-4576-8A12-C390E4DF1A86","FC9DC564-08C5-437A-B7FD-2983791E2184",1376256,"valid For Submission",v_VALIDFORSUBM.booleanValue());
              // Error is the negation of the check, so a survey that fails
              // validateSurveyForSubmission is rejected only when Reason is 2.
              Error.set(new IDVariant(!v_VALIDFORSUBM.booleanValue()));
              MainFrm.DTTObj.AddAssignNewValue("5E673F6C-F796-4576-8A12-C390E4DF1A86","5F72C454-ACDD-4E30-9419-870CD84B80B2",Error);
          } else {
              MainFrm.DTTObj.EnterElse("6932F635-A8A4-4D0F-84B1-A7CF1A7D340A","ELSE","","63E994CD-58F3-4312-AFCE-05E3DE767CF5");

              /* Assign */

              MainFrm.DTTObj.AddAssign("34B3C900-6CD5-4CF8-928C-AF19FA75C282","Skip := true","",Skip);
              MainFrm.DTTObj.AddToken("34B3C900-6CD5-4CF8-928C-AF19FA75C282","78B75DA3-DBDF-11D4-900E-726096000000",589824,"true",new IDVariant(-1L));
              // -1 is the value this code uses for true, matching the "true" token traced just
              // above.
              Skip.set(new IDVariant(-1L));
              MainFrm.DTTObj.AddAssignNewValue("34B3C900-6CD5-4CF8-928C-AF19FA75C282","7B962E90-2956-481B-8A7F-6343EEE518EC",Skip);
          }
          MainFrm.DTTObj.EndIfBlk("63E994CD-58F3-4312-AFCE-05E3DE767CF5");

          /* Exit */

          MainFrm.DTTObj.ExitProc("F7E2C204-264B-4F43-92A8-39A9C9BE71FB", "On Validate", "", TransCount, "Survey");
          return;
        } catch (Exception _e) {

            /* Exception */

            MainFrm.DTTObj.AddException("F7E2C204-264B-4F43-92A8-39A9C9BE71FB", "On Validate", "", _e);
            MainFrm.ErrObj.ProcError("Survey","OnValidate", _e);

          /* Exit */

          MainFrm.DTTObj.ExitProc("F7E2C204-264B-4F43-92A8-39A9C9BE71FB", "On Validate", "", TransCount, "Survey");
          return;
        }
    }

    /**
     * Runs the global OnInit before the survey-specific setup. Without a DocHelper it only logs a
     * message and goes on, so the survey still gets its date and cleanup.
     */
    public void OnInit() {
        StringBuffer LM_Msg = new StringBuffer();
        int TransCount, ReturnStatus;
        TransCount = 0;
        ReturnStatus = 0;

        try {

          TransCount = 0;
          if (!MainFrm.DTTObj.EnterProc("397D3379-F62C-44A8-BE4F-7CADE34A089D", "On Init", "", TransCount, "Survey"))  return;

          /* Global OnInit event through the document helper */

          if (MainFrm.DocHelper != null) {
            MainFrm.DocHelper.OnInit(this);
          } else {
            MainFrm.DTTObj.AddMsg(2, "", 998, "Global event", "Global event OnInit not called. Missing DocumentHelper instance");
          }

          /* Assign */

          MainFrm.DTTObj.AddAssign("F010A9A6-303D-4B41-9A67-6EE5DDDC7461","Datetime := Today ()","",getDATETIME());
          // Only the day is stored, as given by IDL.Today().
          setDATETIME(IDL.Today());
          MainFrm.DTTObj.AddAssignNewValue("F010A9A6-303D-4B41-9A67-6EE5DDDC7461","DC2A9D26-75CC-40FE-AA98-9155A8D7C7D6",getDATETIME());

          /* SubProcedure */

          MainFrm.DTTObj.AddSubProc("89E28175-17B0-4A8A-A5B5-81D308668D10","Survey.Clean Up Structure","");
          CleanUpStructure();
          MainFrm.DTTObj.ExitProc("397D3379-F62C-44A8-BE4F-7CADE34A089D", "On Init", "", TransCount, "Survey");
          return;
        } catch (Exception _e) {

            /* Exception */

            MainFrm.DTTObj.AddException("397D3379-F62C-44A8-BE4F-7CADE34A089D", "On Init", "", _e);
            MainFrm.ErrObj.ProcError("Survey","OnInit", _e);

          /* Exit */

          MainFrm.DTTObj.ExitProc("397D3379-F62C-44A8-BE4F-7CADE34A089D", "On Init", "", TransCount, "Survey");
          return;
        }
    }

    /**
     * Runs only when the saved row was not an insert. A failure here is rethrown with an
     * "AfterSave - " prefix and the original exception as its cause.
     */
    public void AfterSave(IDVariant Cancel) {
        StringBuffer LM_Msg = new StringBuffer();
        int TransCount, ReturnStatus;
        TransCount = 0;
        ReturnStatus = 0;
        try {
          TransCount = 0;
          if (!MainFrm.DTTObj.EnterProc("0F1598FF-948D-48A1-A55A-DA8796B3BCA9", "After Save", "", TransCount, "Survey"))  return;
          MainFrm.DTTObj.AddParameter("0F1598FF-948D-48A1-A55A-DA8796B3BCA9","055588D7-5AC8-40FA-93C4-C5959B4D5F19","Cancel",Cancel);

          /* IF */

          MainFrm.DTTObj.AddIf("B27E2BCB-7E09-46C9-A95A-2BAB1B8B5A42","IF C! (Inserted)","");

          if (!Inserted()) {
              MainFrm.DTTObj.EnterIf("B27E2BCB-7E09-46C9-A95A-2BAB1B8B5A42","IF C! (Inserted)","");

              /* Assign */

              MainFrm.DTTObj.AddAssign("ADB748BC-6BBE-485C-BFF4-1843CC29812C","Submitted := C! (Is Null (Submitdatetime))","",getSUBMITTED());
              MainFrm.DTTObj.AddToken("ADB748BC-6BBE-485C-BFF4-1843CC29812C","7B330512-7D2B-4F2D-8E07-E52734C4B7CF",1376256,"Submitdatetime",getSUBMITDATETI());
              // Submitted is derived, not edited: it is true exactly when Submitdatetime is
              // non-null.
              setSUBMITTED(new IDVariant(!IDL.IsNull(getSUBMITDATETI())));
              MainFrm.DTTObj.AddAssignNewValue("ADB748BC-6BBE-485C-BFF4-1843CC29812C","83733B83-1AC8-417A-A0B7-13AD87B0AFE4",getSUBMITTED());

              /* IF */

              MainFrm.DTTObj.AddIf("62305BB7-6B62-4802-BB4C-A6C8C91C930E","IF Submitted","");
              MainFrm.DTTObj.AddToken("62305BB7-6B62-4802-BB4C-A6C8C91C930E","83733B83-1AC8-417A-A0B7-13AD87B0AFE4",1376256,"Submitted",getSUBMITTED().booleanValue());

              if (getSUBMITTED().booleanValue()) {
                  MainFrm.DTTObj.EnterIf("62305BB7-6B62-4802-BB4C-A6C8C91C930E","IF Submitted","");

                  /* Assign */

                  MainFrm.DTTObj.AddAssign("C23EB275-40F7-4104-9B61-518DF5B94DD0","Matched Result Criteria := Survey Template.get Matching Criteria (Result)","",MATCRESUCRIT);
                  MainFrm.DTTObj.AddToken("C23EB275-40F7-4104-9B61-518DF5B94DD0","DC333ACF-E9C6-4EC4-9270-50BF0CA0E437",1376256,"Result",getRESULT());
                  // SURVEYTEMPLA must be set here, because it is dereferenced without a check.
                  MATCRESUCRIT = SURVEYTEMPLA.getMatchingCriteria(getRESULT());
                  MainFrm.DTTObj.AddAssignNewValue("C23EB275-40F7-4104-9B61-518DF5B94DD0","1A612CB0-CBBA-4867-8304-1AE903891A40",MATCRESUCRIT);

                  /* IF */

                  MainFrm.DTTObj.AddIf("D73E27DC-FA6B-460C-883F-EB98971AA01F","IF Matched Result Criteria","");
                  MainFrm.DTTObj.AddToken("D73E27DC-FA6B-460C-883F-EB98971AA01F","1A612CB0-CBBA-4867-8304-1AE903891A40",1376256,"Matched Result Criteria",MATCRESUCRIT != null);

                  // When no criteria match the result, the existing description and color are left
                  // unchanged.
                  if (MATCRESUCRIT != null) {
                      MainFrm.DTTObj.EnterIf("D73E27DC-FA6B-460C-883F-EB98971AA01F","IF Matched Result Criteria","");

                      /* Assign */

                      MainFrm.DTTObj.AddAssign("D96447F2-851F-4B63-A186-2A98B9B2965E","Result Description := Matched Result Criteria.Description","",getRESULTDESCRI());
                      // This check guards only the trace token. The assignment below is already
                      // inside the non-null block.
                      if(MATCRESUCRIT != null)
                      MainFrm.DTTObj.AddToken("D96447F2-851F-4B63-A186-2A98B9B2965E","1A612CB0-CBBA-4867-8304-1AE903891A40",1376256,"Matched Result Criteria.Description",MATCRESUCRIT.getDESCRIPTION());
                      setRESULTDESCRI(MATCRESUCRIT.getDESCRIPTION());
                  MainFrm.DTTObj.AddAssignNewValue("D96447F2-851F-4B63-A186-2A98B9B2965E","3D8C9E06-14C8-401B-BF01-D8FFCD334875",getRESULTDESCRI());

                      /* Assign */

                      MainFrm.DTTObj.AddAssign("AA6649B4-91D9-4969-B0EF-3ED49F522662","Color := Matched Result Criteria.Color","",getCOLOR());
                      if(MATCRESUCRIT != null)
                      MainFrm.DTTObj.AddToken("AA6649B4-91D9-4969-B0EF-3ED49F522662","1A612CB0-CBBA-4867-8304-1AE903891A40",1376256,"Matched Result Criteria.Color",MATCRESUCRIT.getCOLOR());
                      setCOLOR(MATCRESUCRIT.getCOLOR());
                  MainFrm.DTTObj.AddAssignNewValue("AA6649B4-91D9-4969-B0EF-3ED49F522662","AE721785-5387-4830-8963-3E74DBC1496C",getCOLOR());
                  }
                  MainFrm.DTTObj.EndIfBlk("D73E27DC-FA6B-460C-883F-EB98971AA01F");
              }
              MainFrm.DTTObj.EndIfBlk("62305BB7-6B62-4802-BB4C-A6C8C91C930E");

              /* SubProcedure */

              MainFrm.DTTObj.AddSubProc("0E8395FD-A115-43B3-A2E0-D5A789112748","Survey.Save Survey Decisions","save SurveyDecisions collection based on the selection in decision collection");
              // Decisions are saved before the links collection is reloaded, so the reload below
              // reads the rows just written.
              SaveSurveyDecisions();

              /* Assign */

              MainFrm.DTTObj.AddAssign("79295FDA-1226-44DB-B722-D6DDD4D307C8","Survey Decision Links.Loaded := false","reload surveydecisions collection ",SURVDECILINK.Loaded());
              MainFrm.DTTObj.AddToken("79295FDA-1226-44DB-B722-D6DDD4D307C8","78B75DA4-DBDF-11D4-900E-726096000000",589824,"false",new IDVariant(0L).booleanValue());
              // Marks the links collection as not loaded so it is filled again from the database
              // instead of keeping the in-memory copy.
              SURVDECILINK.set_Loaded(new IDVariant(0L).booleanValue());
              MainFrm.DTTObj.AddAssignNewValue("79295FDA-1226-44DB-B722-D6DDD4D307C8","F65F57E9-D86B-4D6D-AB4D-B772DE0A11CB",SURVDECILINK.Loaded());

              /* SubProcedure */

              MainFrm.DTTObj.AddSubProc("7A6990F3-CC22-4213-9CCF-7AB0BC769B16","Survey.Load Collection From DB","");
              MainFrm.DTTObj.AddParameter("7A6990F3-CC22-4213-9CCF-7AB0BC769B16","7A027A48-723D-4407-B8C8-9FAAB7A3D558","Collection",SURVDECILINK);
              LoadCollectionDirect(SURVDECILINK);

              /* SubProcedure */

              MainFrm.DTTObj.AddSubProc("799E9D84-C006-4EA2-865C-0B473EDDA9EC","Survey.Load Decisions And Select Used Ones","load decisions collection and select/unselect the decision based of Surveydecisions collection");
              // Must follow the reload, because the decision selection is based on the reloaded
              // Survey Decision Links.
              LoadDecisionsAndSelectUsedOnes();
          }
          MainFrm.DTTObj.EndIfBlk("B27E2BCB-7E09-46C9-A95A-2BAB1B8B5A42");

          /* Exit */

          MainFrm.DTTObj.ExitProc("0F1598FF-948D-48A1-A55A-DA8796B3BCA9", "After Save", "", TransCount, "Survey");
          return;

        } catch (Exception _e) {
            /* Exception */

          MainFrm.DTTObj.AddException("0F1598FF-948D-48A1-A55A-DA8796B3BCA9", "After Save", "", _e);

          /* Exit */

          MainFrm.DTTObj.ExitProc("0F1598FF-948D-48A1-A55A-DA8796B3BCA9", "After Save", "", TransCount, "Survey");

          throw new RuntimeException("AfterSave - " + _e.getMessage(), _e);
        }
    }

    public Recipient RECIPIENT = null;

    /**
     * All work happens in the pre-save phase (Phase 0). Other phases only trace entry and exit.
     * Failures are rethrown with a "BeforeSave - " prefix, which aborts the save.
     */
    public void BeforeSave(IDVariant Skip,IDVariant Cancel,IDVariant Phase) {
        StringBuffer LM_Msg = new StringBuffer();
        int TransCount, ReturnStatus;
        TransCount = 0;
        ReturnStatus = 0;
        try {
          TransCount = 0;
          if (!MainFrm.DTTObj.EnterProc("974779D6-7A48-4105-AFD8-F5A533C30A26", "Before Save", "", TransCount, "Survey"))  return;
          MainFrm.DTTObj.AddParameter("974779D6-7A48-4105-AFD8-F5A533C30A26","B622D91B-DC01-48B0-9C22-5AFB57B78FEF","Skip",Skip);
          MainFrm.DTTObj.AddParameter("974779D6-7A48-4105-AFD8-F5A533C30A26","05244FA4-402F-4BC6-B9BD-CEC117B1DDB1","Cancel",Cancel);
          MainFrm.DTTObj.AddParameter("974779D6-7A48-4105-AFD8-F5A533C30A26","CA03427A-064F-4A68-ABC3-8D66E5AA05B8","Phase",Phase);

          /* IF */

          MainFrm.DTTObj.AddIf("020E3FD9-E601-43B2-87CB-47C3A2C12916","IF Phase == Pre Save","");
          MainFrm.DTTObj.AddToken("020E3FD9-E601-43B2-87CB-47C3A2C12916","CA03427A-064F-4A68-ABC3-8D66E5AA05B8",1376256,"Phase",Phase);
          MainFrm.DTTObj.AddToken("020E3FD9-E601-43B2-87CB-47C3A2C12916","C876D8D4-1505-4C87-9D4A-D7B17C2F08D7",589824,"Pre Save",new IDVariant(0L));

          if (Phase.equals(new IDVariant(0L), true)) {
              MainFrm.DTTObj.EnterIf("020E3FD9-E601-43B2-87CB-47C3A2C12916","IF Phase == Pre Save","");

              /* IF */

              MainFrm.DTTObj.AddIf("E488A31C-2186-46FC-8B01-58C1365A6E71","IF Survey Template.Anonymous","");
              // This check guards only the trace token. The condition below dereferences
              // SURVEYTEMPLA unconditionally, so the template must be set before the pre-save
              // phase.
              if(SURVEYTEMPLA != null)
              MainFrm.DTTObj.AddToken("E488A31C-2186-46FC-8B01-58C1365A6E71","D1799C2F-692E-4792-A2B2-A282B0864F3B",1376256,"Survey Template.Anonymous",SURVEYTEMPLA.getANONYMOUS().booleanValue());

              if (SURVEYTEMPLA.getANONYMOUS().booleanValue()) {
                  MainFrm.DTTObj.EnterIf("E488A31C-2186-46FC-8B01-58C1365A6E71","IF Survey Template.Anonymous","");

                  /* Assign */

                  MainFrm.DTTObj.AddAssign("2CAF78A7-8841-436C-98B2-5CBE48D2DA7D","Recipient ID := C\"\"","",getRECIPIENTID());
                  // Anonymous surveys keep no recipient link. The ID is replaced by an empty
                  // IDVariant on every save, whether the row is an insert, an update or a delete.
                  setRECIPIENTID(new IDVariant());
                  MainFrm.DTTObj.AddAssignNewValue("2CAF78A7-8841-436C-98B2-5CBE48D2DA7D","FEF84DBC-BD6E-4585-A378-DEEDBD95E667",getRECIPIENTID());
              }
              MainFrm.DTTObj.EndIfBlk("E488A31C-2186-46FC-8B01-58C1365A6E71");

              /* IF */

              MainFrm.DTTObj.AddIf("E1A4141D-7097-4B96-9D43-9F39135049F7","IF Inserted","");

              if (Inserted()) {
                  MainFrm.DTTObj.EnterIf("E1A4141D-7097-4B96-9D43-9F39135049F7","IF Inserted","");

                  /* IF */

                  MainFrm.DTTObj.AddIf("0076B93A-F039-4005-B237-0D9F51BB72A1","IF Recipient","");
                  MainFrm.DTTObj.AddToken("0076B93A-F039-4005-B237-0D9F51BB72A1","337E3B71-5B22-4128-9C63-C6B4AC07684F",1376256,"Recipient",RECIPIENT != null);

                  // The recipient is written in the pre-save phase, before this survey row itself
                  // is inserted. Inserts without a RECIPIENT object skip this step.
                  if (RECIPIENT != null) {
                      MainFrm.DTTObj.EnterIf("0076B93A-F039-4005-B237-0D9F51BB72A1","IF Recipient","");

                      /* SubProcedure */

                      MainFrm.DTTObj.AddSubProc("D941F725-2505-4CC7-92E8-0DF2597F7CB5","Recipient.Save To DB","");
                      MainFrm.DTTObj.AddParameter("D941F725-2505-4CC7-92E8-0DF2597F7CB5","495AF811-CD59-4CCD-B265-08FDD0353E8D","Children Level",new IDVariant(0L));
                      // Children Level is passed as 0.
                      RECIPIENT.SaveToDB(new IDVariant(0L).intValue());
                  }
                  MainFrm.DTTObj.EndIfBlk("0076B93A-F039-4005-B237-0D9F51BB72A1");
              } else {
                  /* ELSE IF */

              MainFrm.DTTObj.AddIf("6707D141-0DB0-49DC-B55C-1770CFD0209D","ELSE IF Deleted","");

                  // Deletion handling also runs before the row is removed, while its data is still
                  // available to handleDeletions.
                  if (Deleted()) {
                      MainFrm.DTTObj.EnterIf("6707D141-0DB0-49DC-B55C-1770CFD0209D","ELSE IF Deleted","");

                  /* SubProcedure */

                  MainFrm.DTTObj.AddSubProc("77ED2F2D-1F12-4AED-B6AC-B4E38D6142CD","Survey.handle Deletions","");
                  handleDeletions();
                  }
                  MainFrm.DTTObj.EndIfBlk("6707D141-0DB0-49DC-B55C-1770CFD0209D");
              }
                  MainFrm.DTTObj.EndIfBlk("E1A4141D-7097-4B96-9D43-9F39135049F7");
          }
          MainFrm.DTTObj.EndIfBlk("020E3FD9-E601-43B2-87CB-47C3A2C12916");

          /* Exit */

          MainFrm.DTTObj.ExitProc("974779D6-7A48-4105-AFD8-F5A533C30A26", "Before Save", "", TransCount, "Survey");
          return;
        } catch (Exception _e) {

            /* Exception */

          MainFrm.DTTObj.AddException("974779D6-7A48-4105-AFD8-F5A533C30A26", "Before Save", "", _e);

          /* Exit */

          MainFrm.DTTObj.ExitProc("974779D6-7A48-4105-AFD8-F5A533C30A26", "Before Save", "", TransCount, "Survey");

          throw new RuntimeException("BeforeSave - " + _e.getMessage(), _e);
        }
    }
}
