package VelleNex;

import com.progamma.IDCachedRowSet;
import com.progamma.IDL;
import com.progamma.IDMap;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.IDCollection;
import com.progamma.doc.IDDocument;

/**
 * A survey document that holds its answers as typed Answer objects and the survey template they
 * were loaded against.
 */
public class Survey extends IDDocument {

    private MyWebEntryPoint MainFrm;
    private IMDBObj IMDB;

    public IDCollection ANSWERS = new IDCollection();
    public Surveytemplate SURVEYTEMPLA = null;

    /**
     * Rebuilds ANSWERS from the QSU_ANSWERS rows whose survey id equals this document's ID.
     * Returns 0 on success, and also when the tracer declines entry. Returns -1 after the error
     * has been reported through ErrObj.
     */
    public int loadAnswers() {

        //Local declarations
        StringBuffer SQL = new StringBuffer();
        int TransCount = 0;
        int ReturnStatus = 0;

        try {

          //enter procedure
          TransCount = 0;
          // When EnterProc returns false, the method returns 0 at once, so ANSWERS is neither
          // cleared nor reloaded.
          if (MainFrm.DTTObj.EnterProc("9095927D-CE44-4FF5-A97A-69ACE6B0FA83","load Answers","",3,"Survey") == false)
          return 0;

      MainFrm.DTTObj.AddSubProc("5EBC5FB4-6F55-419F-A559-715490AC470A","Answers.Clear","");
      // Clearing first makes repeated calls replace the collection rather than append to it. If a
      // later step throws, ANSWERS keeps only the rows added before the failure.
      ANSWERS.Clear();

          IDVariant v_SURVEYID = null;
      MainFrm.DTTObj.AddAssign("F99AE2BA-1723-453E-B5B2-0B1E31B8CCC4","survey ID := ID","",v_SURVEYID);
      MainFrm.DTTObj.AddToken("F99AE2BA-1723-453E-B5B2-0B1E31B8CCC4","B66D830D-735D-4185-A7BC-DEDFD8B5E3D6",1376256,"ID",new IDVariant(getID()));
          v_SURVEYID = new IDVariant(getID());
          MainFrm.DTTObj.AddAssignNewValue("F99AE2BA-1723-453E-B5B2-0B1E31B8CCC4","B6EF79C7-5B46-4A3E-A269-691F7CC36B2C",v_SURVEYID);

          IDCachedRowSet ROWS;
          int loopCount = 0;
      MainFrm.DTTObj.AddForEach("791E8290-CCAA-4719-81DE-31027DCA28D1","FOR EACH Answers ROW","");
          //Get all Entries
          SQL = new StringBuffer();
          SQL.append("select ");
          SQL.append("  A.ANSWERID as ANSWERID, ");
          SQL.append("  A.ANSWEQUESTID as ANSWEQUESTID ");
          SQL.append("from ");
          SQL.append("  QSU_ANSWERS A ");
          // The survey id goes in through IDL.CSql for the current connection's DBO rather than as
          // raw text.
          SQL.append("where (A.ANSWESURVEID = " + IDL.CSql(v_SURVEYID, 0, MainFrm.CustomQualibusObject.DBO()) + ") ");

      MainFrm.DTTObj.AddToken("791E8290-CCAA-4719-81DE-31027DCA28D1","791E8290-CCAA-4719-81DE-31027DCA28D1",0,"SQL",SQL.toString());

          ROWS = MainFrm.CustomQualibusObject.DBO().OpenRS(SQL);
          // This moves onto the first row. Each pass of the loop reads the current row and then
          // calls MoveNext at its end.
          if( ! ROWS.EOF()) ROWS.MoveNext();
          MainFrm.DTTObj.EndQuery("791E8290-CCAA-4719-81DE-31027DCA28D1");
          MainFrm.DTTObj.AddDBDataSource(ROWS,SQL);

          while( ROWS.EOF() == false) {
             loopCount++;
             // When the tracer's loop check fails, the loop stops early. The rows read so far stay
             // in ANSWERS, and the row set is still closed below.
             if( MainFrm.DTTObj.CheckLoop("791E8290-CCAA-4719-81DE-31027DCA28D1",loopCount) == false)
             break;

            //lets get the rigth class for the answer
          Answer answer = null;
      MainFrm.DTTObj.AddAssign("53EA3530-9CAF-4532-8473-8316D30DCAEE","a := new ()","",answer);
          answer = new Answer(MainFrm, IMDB );
          MainFrm.DTTObj.AddAssignNewValue("53EA3530-9CAF-4532-8473-8316D30DCAEE","E0B8FC4A-0EE1-44C7-84EC-345078A379BA",answer);

      MainFrm.DTTObj.AddAssign("F00C52A0-9BFA-44D5-BB9C-1BB05F400385","a.ID := Answer ID","",answer.getID());
      MainFrm.DTTObj.AddToken("F00C52A0-9BFA-44D5-BB9C-1BB05F400385","40A0F399-7708-4AAC-A094-17576C8D5CDC",1376256,"Answer ID",new IDVariant(ROWS.Get("ANSWERID")));
            answer.setID(new IDVariant(ROWS.Get("ANSWERID")));
      MainFrm.DTTObj.AddAssignNewValue("F00C52A0-9BFA-44D5-BB9C-1BB05F400385","E0B8FC4A-0EE1-44C7-84EC-345078A379BA",answer.getID());

      MainFrm.DTTObj.AddAssign("41D12C34-55F8-43A4-9083-3A64647CF669","a.Question ID := Answer Question ID","",answer.getANSWEQUESTID());
      MainFrm.DTTObj.AddToken("41D12C34-55F8-43A4-9083-3A64647CF669","3DEAC132-B087-48E9-94E4-778FACD3BEA0",1376256,"Answer Question ID",new IDVariant(ROWS.Get("ANSWEQUESTID")));
            answer.setANSWEQUESTID(new IDVariant(ROWS.Get("ANSWEQUESTID")));
      MainFrm.DTTObj.AddAssignNewValue("41D12C34-55F8-43A4-9083-3A64647CF669","E0B8FC4A-0EE1-44C7-84EC-345078A379BA",answer.getANSWEQUESTID());

          Answer v_RESULTANSWER = null;
      MainFrm.DTTObj.AddAssign("A5309116-18E9-4581-8C4F-4EA7BF8EE3E3","resulting Answer := Answer Factory.retrieve Answer With Correct Class (a)","",v_RESULTANSWER);
      MainFrm.DTTObj.AddToken("A5309116-18E9-4581-8C4F-4EA7BF8EE3E3","E0B8FC4A-0EE1-44C7-84EC-345078A379BA",1376256,"a",answer);
          // The bare answer carries only its ID and question ID. The factory returns an answer of
          // the matching class, or null.
          v_RESULTANSWER = AnswerFactory.retrieveAnswerWithCorrectClass(answer,MainFrm,IMDB);
          MainFrm.DTTObj.AddAssignNewValue("A5309116-18E9-4581-8C4F-4EA7BF8EE3E3","95ED58B1-D7C4-464D-8592-1A1487E52CB2",v_RESULTANSWER);

      MainFrm.DTTObj.AddIf("E858AA3A-DF47-4B6F-9B8F-396A1E54A6E3","IF resulting Answer","");
      MainFrm.DTTObj.AddToken("E858AA3A-DF47-4B6F-9B8F-396A1E54A6E3","95ED58B1-D7C4-464D-8592-1A1487E52CB2",1376256,"resulting Answer",v_RESULTANSWER != null);
          // A null result leaves that row out of ANSWERS, so the collection can hold fewer entries
          // than the query returned.
          if(v_RESULTANSWER != null) {
      MainFrm.DTTObj.EnterIf("E858AA3A-DF47-4B6F-9B8F-396A1E54A6E3","IF resulting Answer","");
      MainFrm.DTTObj.AddSubProc("1992311D-D1BC-4A10-A058-BBD733A6A04A","Answers.Add","");
      MainFrm.DTTObj.AddParameter("1992311D-D1BC-4A10-A058-BBD733A6A04A","7A6E8617-F003-47F1-976B-B83B2B50092D","New Document",v_RESULTANSWER);
      ANSWERS.Add(v_RESULTANSWER);
          }
      MainFrm.DTTObj.EndIfBlk("E858AA3A-DF47-4B6F-9B8F-396A1E54A6E3");
            //move pointer
            ROWS.MoveNext();
         }

         ROWS.Close();

      MainFrm.DTTObj.EndForEach("791E8290-CCAA-4719-81DE-31027DCA28D1","FOR EACH Answers ROW","",loopCount);

          MainFrm.DTTObj.ExitProc("9095927D-CE44-4FF5-A97A-69ACE6B0FA83","load Answers","",3,"Survey");
          return 0;
        } catch (Exception error) {
           MainFrm.DTTObj.AddException("9095927D-CE44-4FF5-A97A-69ACE6B0FA83","load Answers","",error);
           MainFrm.ErrObj.ProcError("Survey","loadAnswers",error);

           MainFrm.DTTObj.ExitProc("9095927D-CE44-4FF5-A97A-69ACE6B0FA83","load Answers","",3,"Survey");
           return-1;
        }
    }

    /**
     * When the template's submit webhook address is non-empty, this posts the JSON from
     * prepareWebhookJsonData to that address. A recipient is created from the response only if the
     * response holds no error. Returns 0 in that case and after a send failure that was logged.
     * Returns -1 only for errors outside the inner try.
     */
    private int submitWebhookData() {

        //Local declarations
        StringBuffer SQL = new StringBuffer();
        int TransCount = 0;
        int ReturnStatus = 0;

        try {

          //enter procedure
          TransCount = 0;
          if (MainFrm.DTTObj.EnterProc("3BE428A6-E4A8-4FEA-960D-3E4561ADAE02","submit Webhook Data","submit webhook data to webhook addess in json format(Some fixed information and all questions and its answers)",3,"Survey") == false)
          return 0;

      MainFrm.DTTObj.AddIf("EC4F7FE6-8C7A-4ED1-8E50-1B33E63BB791","IF Survey Template.Submit Webhook Address != \"\"","");
            if(SURVEYTEMPLA != null) {
      MainFrm.DTTObj.AddToken("EC4F7FE6-8C7A-4ED1-8E50-1B33E63BB791","D1799C2F-692E-4792-A2B2-A282B0864F3B",1376256,"Survey Template.Submit Webhook Address",SURVEYTEMPLA.getSUBMWEBHADDR());
            }
          // An empty address skips the whole send, and the method returns 0.
          if(SURVEYTEMPLA.getSUBMWEBHADDR().compareTo(new IDVariant(""),true) != 0) {
      MainFrm.DTTObj.EnterIf("EC4F7FE6-8C7A-4ED1-8E50-1B33E63BB791","IF Survey Template.Submit Webhook Address != \"\"","");
          IDVariant v_JSONBODY = null;
      MainFrm.DTTObj.AddAssign("21613A5E-AF1D-4CED-A0F1-8B6501C27C1F","json Body := prepare Webhook Json Data ()","",v_JSONBODY);
          v_JSONBODY = prepareWebhookJsonData();
          MainFrm.DTTObj.AddAssignNewValue("21613A5E-AF1D-4CED-A0F1-8B6501C27C1F","B59CAFC5-A17E-40F2-A3E5-116E2A7B43EB",v_JSONBODY);

          IDMap v_POSTDATA = null;
      MainFrm.DTTObj.AddAssign("CA8401BC-366E-4B44-BCDA-6AEF23623EAF","postdata := new ()","",v_POSTDATA);
          v_POSTDATA = new IDMap();
          MainFrm.DTTObj.AddAssignNewValue("CA8401BC-366E-4B44-BCDA-6AEF23623EAF","33802ED4-CCA6-49A3-B950-167D02AEFBB3",v_POSTDATA);

      MainFrm.DTTObj.AddSubProc("C2C4713E-7743-4FB9-A63C-0819B7094A94","postdata.Set Value","");
      MainFrm.DTTObj.AddParameter("C2C4713E-7743-4FB9-A63C-0819B7094A94","0DE9FB29-4088-429B-A03C-5FFF960AD811","Key",new IDVariant("ID_TYPE"));
      MainFrm.DTTObj.AddParameter("C2C4713E-7743-4FB9-A63C-0819B7094A94","C6E9F391-3BA8-47B6-8CB5-4D072A13FF98","Value",new IDVariant("POST"));
          // These three entries set the request method, the body and its content type for the
          // IDL.HttpRequest call below.
          v_POSTDATA.set_Value(new IDVariant("ID_TYPE"),new IDVariant("POST"));

      MainFrm.DTTObj.AddSubProc("C672C4FD-3126-4B3D-A2E3-5B878153E91E","postdata.Set Value","");
      MainFrm.DTTObj.AddParameter("C672C4FD-3126-4B3D-A2E3-5B878153E91E","19DD6F6F-7C55-4F33-B33A-1E4CD6C5517C","Key",new IDVariant("ID_BODY"));
      MainFrm.DTTObj.AddParameter("C672C4FD-3126-4B3D-A2E3-5B878153E91E","7ACD4A8D-E679-4DBB-8820-FD397A3C665E","Value",v_JSONBODY);
          v_POSTDATA.set_Value(new IDVariant("ID_BODY"),v_JSONBODY);

      MainFrm.DTTObj.AddSubProc("407802BC-DB83-4072-8C19-75EF18620A43","postdata.Set Value","");
      MainFrm.DTTObj.AddParameter("407802BC-DB83-4072-8C19-75EF18620A43","A03B7726-A17F-4408-BF82-84AB51ED140C","Key",new IDVariant("ID_BODYTYPE"));
      MainFrm.DTTObj.AddParameter("407802BC-DB83-4072-8C19-75EF18620A43","3B4EC59B-8BAD-49A7-BD19-4361DA72D08D","Value",new IDVariant("application/json"));
          v_POSTDATA.set_Value(new IDVariant("ID_BODYTYPE"), new IDVariant("application/json") );
          // Failures during the send or while handling the response are caught here. They are
          // logged with the address and the body, and they do not reach the outer catch, so the
          // method still returns 0.
          try {
            IDVariant v_JSONRESPONSE = null;
      MainFrm.DTTObj.AddAssign("3AB3CCB6-AEE1-4539-9CBE-62D32404745E","json Response := Get HTTP (Survey Template.Submit Webhook Address, postdata, ??, ??)","",v_JSONRESPONSE);
            if(SURVEYTEMPLA != null) {
      MainFrm.DTTObj.AddToken("3AB3CCB6-AEE1-4539-9CBE-62D32404745E","D1799C2F-692E-4792-A2B2-A282B0864F3B",1376256,"Survey Template.Submit Webhook Address",SURVEYTEMPLA.getSUBMWEBHADDR());
            }
      MainFrm.DTTObj.AddToken("3AB3CCB6-AEE1-4539-9CBE-62D32404745E","33802ED4-CCA6-49A3-B950-167D02AEFBB3",1376256,"postdata",v_POSTDATA);
            // POST the JSON body to the template's webhook address
            v_JSONRESPONSE = IDL.HttpRequest(MainFrm, SURVEYTEMPLA.getSUBMWEBHADDR(), v_POSTDATA);
            MainFrm.DTTObj.AddAssignNewValue("3AB3CCB6-AEE1-4539-9CBE-62D32404745E","B918001F-7453-4AEE-9B31-DD6F23885939",v_JSONRESPONSE);
      // The raw response text is written to the trace before it is checked for an error.
      MainFrm.DTTObj.Add(v_JSONRESPONSE.stringValue(),new IDVariant(999L).intValue(),new IDVariant(2L).intValue());
      MainFrm.DTTObj.AddIf("37819D41-DA47-4C13-9EFC-952478A7D7DD","IF C! (is Error In Response (json Response))","");
      MainFrm.DTTObj.AddToken("37819D41-DA47-4C13-9EFC-952478A7D7DD","B918001F-7453-4AEE-9B31-DD6F23885939",1376256,"json Response",v_JSONRESPONSE);
            // createRecipeint runs only for a response without an error, so a rejected submission
            // creates no recipient.
            if( isErrorInResponse(v_JSONRESPONSE) == false ) {
      MainFrm.DTTObj.EnterIf("37819D41-DA47-4C13-9EFC-952478A7D7DD","IF C! (is Error In Response (json Response))","");
      MainFrm.DTTObj.AddSubProc("32ED65A3-F972-49D8-A5C9-8059001177E3","Survey.create Recipeint","");
                     createRecipeint(v_JSONRESPONSE);

            }
      MainFrm.DTTObj.EndIfBlk("37819D41-DA47-4C13-9EFC-952478A7D7DD");
          } catch(Exception sendError) {
      MainFrm.DTTObj.AddException("E2636E4B-94F3-4B35-947E-0A40A8841619","CATCH","",sendError,true);
      // The message names both the target address and the full JSON body, so the failed payload
      // can be found in the log.
      MainFrm.DTTObj.Add(IDL.FormatMessage(new IDVariant("The Survey app is unable to sumbit webhookdata at \"|1\", data: |2"),SURVEYTEMPLA.getSUBMWEBHADDR(),v_JSONBODY).stringValue(),new IDVariant(999L).intValue(),new IDVariant(1L).intValue());
          }
          }
      MainFrm.DTTObj.EndIfBlk("EC4F7FE6-8C7A-4ED1-8E50-1B33E63BB791");

          MainFrm.DTTObj.ExitProc("3BE428A6-E4A8-4FEA-960D-3E4561ADAE02","submit Webhook Data","submit webhook data to webhook addess in json format(Some fixed information and all questions and its answers)",3,"Survey");
          return 0;
        } catch (Exception error) {
           MainFrm.DTTObj.AddException("3BE428A6-E4A8-4FEA-960D-3E4561ADAE02","submit Webhook Data","submit webhook data to webhook addess in json format(Some fixed information and all questions and its answers)",error);
           MainFrm.ErrObj.ProcError("Survey","submitWebhookData",error);

           MainFrm.DTTObj.ExitProc("3BE428A6-E4A8-4FEA-960D-3E4561ADAE02","submit Webhook Data","submit webhook data to webhook addess in json format(Some fixed information and all questions and its answers)",3,"Survey");
           return-1;
        }
    }
}
