package VelleNex;

import com.progamma.IDL;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.IDCollection;
import com.progamma.doc.IDDocument;
import java.util.ListIterator;

/**
 * Survey document that keeps its loaded answers in ANSWERS and its recipient in RECIPIENT. Each
 * procedure reports its steps through MainFrm.DTTObj and turns an exception into a logged error
 * instead of rethrowing it.
 */
public class Survey extends IDDocument
{

    private MyWebEntryPoint MainFrm;
    
    private IMDBObj IMDB;

    // property index of Result
    public static int SURVEY_RESULT = 6;
    
    public IDCollection ANSWERS= new IDCollection();
    public Recipient RECIPIENT=null;
    
    /**
     * Removes every answer row whose ANSWESURVEID equals this survey's ID, together with that
     * answer's rows in the typed tables. Returns 0 on success and -1 after an exception.
     * Statements run one at a time, so a failure partway leaves the answers already handled
     * deleted.
     */
    private int deleteAnswers() 
    {   
        
        /***********************************************************************
         * this procedure deletes all the answers linked to the Survey
         * It is necessary because sometimes users change the Question Type for 
         * the Questions of different edition. This has an effect on the tables
         * where the answers are going to be saved. 
         ***********************************************************************/
        StringBuffer SQL=new StringBuffer ();

        
        int TransCount=0;
        int ReturnStatus=0;
        
        try
        {
                
            TransCount=0;    
            
            // When EnterProc refuses entry, nothing is deleted and the result is 0, the same value
            // as success.
            if (!MainFrm.DTTObj.EnterProc("A51F7C59-DD82-409A-8D88-FCC219AF0A36","delete Answers","this procedure deletes all the answers linked to the Survey\nIt is necessary because sometimes users change the Question Type for the Questions of different edition. This has an effect on the tables where the answers are going to be saved. ",3,"Survey")) return 0;
                
            IDCollection allAnswersLinkedToTheSurvey=new IDCollection();
            MainFrm.DTTObj.AddAssign("F730C67D-0D6D-4EF3-AE19-6EC9A0467B64","allAnswersLinkedToTheSurvey := null","",allAnswersLinkedToTheSurvey);
            MainFrm.DTTObj.AddAssignNewValue("F730C67D-0D6D-4EF3-AE19-6EC9A0467B64","B32C99C2-53FB-4B45-BD9E-7AFDC4CDC6DC",allAnswersLinkedToTheSurvey);
            
            
            allAnswersLinkedToTheSurvey.Clear(); // Clear the Loop Collection 
            // Reset the collection's sort
            allAnswersLinkedToTheSurvey.ClearSort();
            
            // This instance only drives LoadCollectionBE; inside the loop the variable is rebound
            // to each loaded row.
            Answer ANSWER=new Answer(MainFrm, IMDB); 
                
            // setup the required Where condition for the Answer Document
            String Where ="(ANSWESURVEID = "+IDL.CSql(getID() , 0, MainFrm.CustomQualibusObject.DBO())+")";  
            
            MainFrm.DTTObj.AddSubProc("63E1F1C4-6F03-43C4-AC92-6860C92EA9C4","select into collection","");
            MainFrm.DTTObj.AddParameter("63E1F1C4-6F03-43C4-AC92-6860C92EA9C4","B32C99C2-53FB-4B45-BD9E-7AFDC4CDC6DC","collection",allAnswersLinkedToTheSurvey);                        
            
            
            // load the selected Answers into the Collection in memory 
            ANSWER.LoadCollectionBE(allAnswersLinkedToTheSurvey,false,0,Where);
                
            
            MainFrm.DTTObj.AddSubProc("F857686C-B59F-4FB7-85A0-8DF473ECBDF3","Answers.Clear","");
            // The in-memory list is emptied and replaced before any delete runs, so it stays empty
            // even if a delete below fails.
            ANSWERS.Clear();
            
            // first reset the answers linked to this instance of the Survey....
            MainFrm.DTTObj.AddAssign("5DD0019D-2F37-4340-8484-05C57DA1475F","Answers := new ()","",ANSWERS);
            ANSWERS= new IDCollection();
            MainFrm.DTTObj.AddAssignNewValue("5DD0019D-2F37-4340-8484-05C57DA1475F","4C833A0C-B93C-494B-8EB2-F44004339C70",ANSWERS);

            
            int TransCount_1=0;
            
            MainFrm.DTTObj.AddForEach("59140D04-4062-4C01-A9F9-416FB13E000A","FOR EACH allAnswersLinkedToTheSurvey ROW","");
            // LOOP through all of the Rows in the Loop Collection 
            
            ListIterator It=allAnswersLinkedToTheSurvey.GetLoopCollection().listIterator();
            // Only rows present when the collection was loaded are visited; rows inserted
            // afterwards are not touched.
            while(It.hasNext())
            {
                
                // Get the next available Row into the document
                ANSWER=(Answer)It.next();
                
                
                //Check Loop infinitive 
                TransCount_1+=1;
                // When CheckLoop returns false the loop stops, and the remaining answers stay in
                // the database while the method still returns 0.
                if (!MainFrm.DTTObj.CheckLoop("59140D04-4062-4C01-A9F9-416FB13E000A",TransCount_1)) break; 
                {                
                        
                    SQL=new StringBuffer ();
        
                    // All four typed tables are cleared for every answer, whatever its current
                    // question type, so rows written under an earlier type are removed too.
                    SQL.append("delete from QSU_TEXT_ANSWERS ");                
                    SQL.append("where (TEXTANSWERID = "+IDL.CSql(ANSWER.getID() , 0, MainFrm.CustomQualibusObject.DBO())+") ");
                    
                    MainFrm.DTTObj.AddQuery("49356A3A-CF73-4D8C-9CFD-01C960EF3353","Text Answers (Custom Qualibus): Delete","",256,SQL.toString());

                    MainFrm.CustomQualibusObject.DBO().Execute(SQL);
                    
                    MainFrm.DTTObj.EndQuery("49356A3A-CF73-4D8C-9CFD-01C960EF3353");
                    
                    // RecordsAffected is read after EndQuery, so no other statement may run on the
                    // same DBO between Execute and this call.
                    MainFrm.DTTObj.AddParameter("49356A3A-CF73-4D8C-9CFD-01C960EF3353","","Records affected",MainFrm.CustomQualibusObject.DBO().RecordsAffected());                    
                    
                    SQL=new StringBuffer ();
        
                    SQL.append("delete from QSU_MULTIPLE_CHOICE_ANSWERS ");                
                    SQL.append("where (MULTCHOANSID = "+IDL.CSql(ANSWER.getID() , 0, MainFrm.CustomQualibusObject.DBO())+") ");
                    
                    MainFrm.DTTObj.AddQuery("7F521F98-5AC8-4D34-AB31-B5F99658608F","Multiple Choice Answers (Custom Qualibus): Delete","",256,SQL.toString());

                    MainFrm.CustomQualibusObject.DBO().Execute(SQL);
                    
                    MainFrm.DTTObj.EndQuery("7F521F98-5AC8-4D34-AB31-B5F99658608F");
                    
                    MainFrm.DTTObj.AddParameter("7F521F98-5AC8-4D34-AB31-B5F99658608F","","Records affected",MainFrm.CustomQualibusObject.DBO().RecordsAffected());                    
                                        

                    SQL=new StringBuffer ();
        
                    SQL.append("delete from QSU_DATE_ANSWERS ");                
                    SQL.append("where (DATEANSWERID = "+IDL.CSql(ANSWER.getID() , 0, MainFrm.CustomQualibusObject.DBO())+") ");
                    
                    MainFrm.DTTObj.AddQuery("2F1AD03A-1B55-439B-9317-2EA08B7A838A","Date Answers (Custom Qualibus): Delete","",256,SQL.toString());

                    MainFrm.CustomQualibusObject.DBO().Execute(SQL);
                    
                    MainFrm.DTTObj.EndQuery("2F1AD03A-1B55-439B-9317-2EA08B7A838A");
                    
                    MainFrm.DTTObj.AddParameter("2F1AD03A-1B55-439B-9317-2EA08B7A838A","","Records affected",MainFrm.CustomQualibusObject.DBO().RecordsAffected());                    
                    
                    SQL=new StringBuffer ();
        
                    SQL.append("delete from QSU_INTEGER_ANSWERS ");                
                    SQL.append("where (INTEGANSWEID = "+IDL.CSql(ANSWER.getID() , 0, MainFrm.CustomQualibusObject.DBO())+") ");
                    
                    MainFrm.DTTObj.AddQuery("6E98999D-E4E9-4121-B07F-CAF43C528FA0","Integer Answers (Custom Qualibus): Delete","",256,SQL.toString());

                    MainFrm.CustomQualibusObject.DBO().Execute(SQL);
                    
                    MainFrm.DTTObj.EndQuery("6E98999D-E4E9-4121-B07F-CAF43C528FA0");
                    
                    MainFrm.DTTObj.AddParameter("6E98999D-E4E9-4121-B07F-CAF43C528FA0","","Records affected",MainFrm.CustomQualibusObject.DBO().RecordsAffected());                    
                    
                    SQL=new StringBuffer ();
        
                    // The QSU_ANSWERS row is deleted last, after every typed row that shares its
                    // ID.
                    SQL.append("delete from QSU_ANSWERS ");                
                    SQL.append("where (ANSWERID = "+IDL.CSql(ANSWER.getID() , 0, MainFrm.CustomQualibusObject.DBO())+") ");
                    
                    MainFrm.DTTObj.AddQuery("872ECBD7-F594-407C-8D51-886270E9024A","Answers (Custom Qualibus): Delete","",256,SQL.toString());

                    MainFrm.CustomQualibusObject.DBO().Execute(SQL);
                    
                    MainFrm.DTTObj.EndQuery("872ECBD7-F594-407C-8D51-886270E9024A");
                    
                    MainFrm.DTTObj.AddParameter("872ECBD7-F594-407C-8D51-886270E9024A","","Records affected",MainFrm.CustomQualibusObject.DBO().RecordsAffected());                    
                                                            
                }// END LOOP

            }
            
            MainFrm.DTTObj.EndForEach("59140D04-4062-4C01-A9F9-416FB13E000A","FOR EACH allAnswersLinkedToTheSurvey ROW","",TransCount_1);
            MainFrm.DTTObj.ExitProc("A51F7C59-DD82-409A-8D88-FCC219AF0A36","delete Answers","this procedure deletes all the answers linked to the Survey\nIt is necessary because sometimes users change the Question Type for the Questions of different edition. This has an effect on the tables where the answers are going to be saved. ",3,"Survey");
            return ReturnStatus;
        }
        catch(Exception e)
        {
                MainFrm.DTTObj.AddException("A51F7C59-DD82-409A-8D88-FCC219AF0A36","delete Answers","this procedure deletes all the answers linked to the Survey\nIt is necessary because sometimes users change the Question Type for the Questions of different edition. This has an effect on the tables where the answers are going to be saved. ",e);
                MainFrm.ErrObj.ProcError("Survey","deleteAnswers", e);
                MainFrm.DTTObj.ExitProc("A51F7C59-DD82-409A-8D88-FCC219AF0A36","delete Answers","this procedure deletes all the answers linked to the Survey\nIt is necessary because sometimes users change the Question Type for the Questions of different edition. This has an effect on the tables where the answers are going to be saved. ",3,"Survey");
                return -1;
        }
    }
    

    
    /**
     * Marks the linked recipient as deleted and saves it, but only when RECIPIENTID is set.
     * RECIPIENT must be loaded whenever RECIPIENTID is not null; otherwise the outer catch reports
     * the error and returns -1.
     */
    private int deleteRecipient() 
    {   
        
        StringBuffer SQL=new StringBuffer ();

        
        int TransCount=0;
        int ReturnStatus=0;
        
        try
        {
                
            TransCount=0;    
            
            if (!MainFrm.DTTObj.EnterProc("67288289-7DC2-4676-990B-8AE04B8A8D5D","delete Recipient","",3,"Survey")) return 0;
                
            MainFrm.DTTObj.AddIf("9E8434AE-9BD2-46A8-8BAC-9FE3F47CDF88","IF Recipient ID != null","");
            MainFrm.DTTObj.AddToken("9E8434AE-9BD2-46A8-8BAC-9FE3F47CDF88","FEF84DBC-BD6E-4585-A378-DEEDBD95E667",1376256,"Recipient ID",getRECIPIENTID());                        
            
            // Comparing with an empty IDVariant means the branch runs only when RECIPIENTID is not
            // null.
            if (getRECIPIENTID().compareTo(new IDVariant (),true) != 0  )
            {
                
                MainFrm.DTTObj.EnterIf("9E8434AE-9BD2-46A8-8BAC-9FE3F47CDF88","IF Recipient ID != null","");
                
                
                MainFrm.DTTObj.AddAssign("66D216B3-ECD1-41E5-9ED5-3F73091F6EC6","Recipient.Deleted := true","",RECIPIENT.Deleted());
                // This marks the Recipient document assigned to the Survey as deleted
                // and then saves it
                
                MainFrm.DTTObj.AddToken("66D216B3-ECD1-41E5-9ED5-3F73091F6EC6","78B75DA3-DBDF-11D4-900E-726096000000",589824,"true",new IDVariant(-1L).booleanValue());
                // -1 converted through IDVariant gives the true value that the trace line above
                // labels "true".
                RECIPIENT.set_Deleted(new IDVariant(-1L).booleanValue());
                MainFrm.DTTObj.AddAssignNewValue("66D216B3-ECD1-41E5-9ED5-3F73091F6EC6","337E3B71-5B22-4128-9C63-C6B4AC07684F",RECIPIENT.Deleted());
            
                try 
                {
                    MainFrm.DTTObj.AddSubProc("D82316B0-FA1D-4BA0-AA4D-AE9E77DAF8B4","Recipient.Save To DB","");
                    // A save failure is handled here and not by the outer catch. A message naming
                    // the recipient is added, and the method still returns 0.
                    RECIPIENT.SaveToDB();
                } 
                catch (Exception e) 
                {
                    MainFrm.DTTObj.AddException("A248FE98-33E8-4DBA-B5A3-3EF529AE681B","CATCH","",e,true);
                    
                    // "|1" in the text is replaced by the recipient's description.
                    MainFrm.DTTObj.Add(IDL.FormatMessage(new IDVariant( "Cannot delete Recipient |1"),RECIPIENT.getDESCRIPTION()).stringValue(),new IDVariant( 999L).intValue(),new IDVariant( 2L).intValue());                    
                    
                } // End Try
                
            }
            MainFrm.DTTObj.EndIfBlk("9E8434AE-9BD2-46A8-8BAC-9FE3F47CDF88");
            
            
            MainFrm.DTTObj.ExitProc("67288289-7DC2-4676-990B-8AE04B8A8D5D","delete Recipient","",3,"Survey");
            return ReturnStatus;
        }
        catch(Exception e)
        {
                MainFrm.DTTObj.AddException("67288289-7DC2-4676-990B-8AE04B8A8D5D","delete Recipient","",e);
                MainFrm.ErrObj.ProcError("Survey","deleteRecipient", e);
                MainFrm.DTTObj.ExitProc("67288289-7DC2-4676-990B-8AE04B8A8D5D","delete Recipient","",3,"Survey");
                return -1;
        }
    }
    

    /**
     * Runs when the document's transaction ends. It first sets the answer for each modified
     * property, then saves an unsubmitted survey created from a template, and finally recomputes
     * question-application data when Result changed. Errors are logged and swallowed, so callers
     * never see a failure.
     */
    public void OnEndTrans()
    {
        
        
        StringBuffer SQL=new StringBuffer (); 
        
        int TransCount=0;
        int ReturnStatus=0;
        
        try
        {
                
            TransCount=0;    
            
            if (!MainFrm.DTTObj.EnterProc("991CB92B-0C91-4002-9000-FFDA42F29C3A","On End Transaction","",0,"Survey")) return;
                
            
            DOMDObj idds = null;
            
            MainFrm.DTTObj.AddAssign("5EC55BD8-E404-4DA8-A892-A782F6E0E996","idds := Get Structure ()","",idds);
            // GetMD must not return null. The loop condition calls idds.GetNumProp() whatever the
            // trace check in ONENDTRANSACTION_FI2_f2 finds.
            idds = GetMD();
            MainFrm.DTTObj.AddAssignNewValue("5EC55BD8-E404-4DA8-A892-A782F6E0E996","F6691AA2-167C-4F85-BDE0-4E5265491C5F",idds);

                        
            // loop through all of the properties of the Survey structure
            IDVariant i=new IDVariant(0, 1);
            int TransCount_1=0;
            
            MainFrm.DTTObj.AddForI("EFEAADFE-3CBC-4AA7-9449-32C76599B9AC","FOR (i := 0; i < idds.Get Property Count (); i := i + 1)","");
            // Visits property indexes 0 to count-1. For example, with 8 properties,
            // setSurveyAnswer is called for each modified index from 0 to 7.
            for (i=ONENDTRANSACTION_FI2_f1(i); ONENDTRANSACTION_FI2_f2(i,idds); i=ONENDTRANSACTION_FI2_f3(i)) 
            {
                
                //Check Loop infinitive 
                TransCount_1+=1;
                // When CheckLoop returns false the remaining properties are skipped, but the save
                // and recompute below still run.
                if (!MainFrm.DTTObj.CheckLoop("EFEAADFE-3CBC-4AA7-9449-32C76599B9AC",TransCount_1)) break; 
                {
                    // check which properties have been modified 
                    MainFrm.DTTObj.AddIf("85626E5C-EF3B-45B4-A0C2-084CC5254C9B","IF Was Modified (i)","");
                    MainFrm.DTTObj.AddToken("85626E5C-EF3B-45B4-A0C2-084CC5254C9B","B0F7E7E8-0E18-4728-AE63-EF2B2930E6B3",1376256,"i",i);                    
                    
                    if (WasModified(i.intValue())) 
                    {
                        MainFrm.DTTObj.EnterIf("85626E5C-EF3B-45B4-A0C2-084CC5254C9B","IF Was Modified (i)","");
                        
                        // a property of the Survey has been modified, so its answer is set
                        MainFrm.DTTObj.AddSubProc("DC9D1E60-89F1-4C1A-8262-6E1207FDC887","Survey.set Survey Answer","");
                        setSurveyAnswer(i);

                    } // END IF
                    
                    MainFrm.DTTObj.EndIfBlk("85626E5C-EF3B-45B4-A0C2-084CC5254C9B");
                    
                }// END LOOP
            }// END LOOP
            MainFrm.DTTObj.EndForI("EFEAADFE-3CBC-4AA7-9449-32C76599B9AC","FOR (i := 0; i < idds.Get Property Count (); i := i + 1)","",TransCount_1);
                
            // when the Survey comes from a Survey Template and has not been
            // submitted yet, it is saved to the DB
            MainFrm.DTTObj.AddIf("9AA3BBE9-E4D1-4826-8373-7EFC6FDAF754","IF Surveytemplate ID != \"\"","");
            MainFrm.DTTObj.AddToken("9AA3BBE9-E4D1-4826-8373-7EFC6FDAF754","E4BDFA4F-8A80-44D4-AF09-EF32523ABB86",1376256,"Surveytemplate ID",getSURVEYTEMPID());                        
            
            
            // Only a survey whose template ID differs from the empty string is considered for
            // saving here.
            if (getSURVEYTEMPID().compareTo(new IDVariant(""),true) != 0  )
            {
                MainFrm.DTTObj.EnterIf("9AA3BBE9-E4D1-4826-8373-7EFC6FDAF754","IF Surveytemplate ID != \"\"","");
                
                MainFrm.DTTObj.AddIf("54F36181-C51D-4129-9524-CFAC5D28582E","IF Is Null (Submitdatetime)","");
                MainFrm.DTTObj.AddToken("54F36181-C51D-4129-9524-CFAC5D28582E","7B330512-7D2B-4F2D-8E07-E52734C4B7CF",1376256,"Submitdatetime",getSUBMITDATETI());                        
                
                
                // A survey that already has a Submitdatetime is not saved again here.
                if (IDL.IsNull(getSUBMITDATETI())) 
                {
                    
                    MainFrm.DTTObj.EnterIf("54F36181-C51D-4129-9524-CFAC5D28582E","IF Is Null (Submitdatetime)","");
                    
                    
                    MainFrm.DTTObj.AddSubProc("48CA5117-C66D-4E4A-86FE-29BA06E3EC53","Survey.Save To DB","");
                    MainFrm.DTTObj.AddParameter("48CA5117-C66D-4E4A-86FE-29BA06E3EC53","25511D74-7D54-4E9D-B61B-6D181301C3C1","Children Level",new IDVariant(  1L));                        
                    MainFrm.DTTObj.AddParameter("48CA5117-C66D-4E4A-86FE-29BA06E3EC53","AAFD4928-C2B2-48D5-8C46-E56EFA81BDF8","Revalidate",new IDVariant(  0L).booleanValue());                        
                    // save with one level of children and without revalidation
                    SaveToDB(new IDVariant(  1L).intValue() , new IDVariant(  0L).booleanValue()) ;
                    
                    
                }
                MainFrm.DTTObj.EndIfBlk("54F36181-C51D-4129-9524-CFAC5D28582E");
                
            }
            MainFrm.DTTObj.EndIfBlk("9AA3BBE9-E4D1-4826-8373-7EFC6FDAF754");
            
            // when the Result has been modified, the data related to the
            // Question Application is recomputed
            
            MainFrm.DTTObj.AddIf("42AB51B2-0D83-4DE9-8D26-C0700B9F7815","IF Was Modified (Result)","");
            MainFrm.DTTObj.AddToken("42AB51B2-0D83-4DE9-8D26-C0700B9F7815","DC333ACF-E9C6-4EC4-9270-50BF0CA0E437",1376256,"Result",getRESULT());                        
            
            // SURVEY_RESULT is a public, non-final static. It must stay equal to Result's property
            // index, or this check watches a different property. The flag is read after the save
            // above.
            if (WasModified(  SURVEY_RESULT )) 
            {
                MainFrm.DTTObj.EnterIf("42AB51B2-0D83-4DE9-8D26-C0700B9F7815","IF Was Modified (Result)","");
                
                MainFrm.DTTObj.AddSubProc("D225D6B3-DED0-4253-83CB-2F13DCFC55DB","Survey.recompute Related QApp Data","recomputeQAppData");
                recomputeRelatedQAppData();
                
            }
            MainFrm.DTTObj.EndIfBlk("42AB51B2-0D83-4DE9-8D26-C0700B9F7815");
            
            MainFrm.DTTObj.ExitProc("991CB92B-0C91-4002-9000-FFDA42F29C3A","On End Transaction","",0,"Survey");
            return;
        }
        catch(Exception e)
        {
                MainFrm.DTTObj.AddException("991CB92B-0C91-4002-9000-FFDA42F29C3A","On End Transaction","",e);
                MainFrm.ErrObj.ProcError("Survey","OnEndTransaction", e);
                MainFrm.DTTObj.ExitProc("991CB92B-0C91-4002-9000-FFDA42F29C3A","On End Transaction","",0,"Survey");
                return;
        }
    }

    
    /**
     * Returns i unchanged, so the loop starts from the value i was constructed with where it is
     * declared, not from anything set here.
     */
    private IDVariant ONENDTRANSACTION_FI2_f1(IDVariant i) throws Exception
    {
            
        MainFrm.DTTObj.AddAssign("62B4D917-16D6-4169-9562-8502DEEE79FD","i := 0","",i); 
        MainFrm.DTTObj.AddAssignNewValue("62B4D917-16D6-4169-9562-8502DEEE79FD","B0F7E7E8-0E18-4728-AE63-EF2B2930E6B3",i);
            
        return(i);
    }
    

    /**
     * Loop condition is i < idds.GetNumProp(). The null check only guards the trace token; the
     * comparison itself still dereferences idds.
     */
    private boolean ONENDTRANSACTION_FI2_f2(IDVariant i,DOMDObj idds) throws Exception 
    {
        MainFrm.DTTObj.AddToken("EFEAADFE-3CBC-4AA7-9449-32C76599B9AC","B0F7E7E8-0E18-4728-AE63-EF2B2930E6B3",1376256,"i",i);                        
        if (idds!=null) 
        {
            MainFrm.DTTObj.AddToken("EFEAADFE-3CBC-4AA7-9449-32C76599B9AC","F6691AA2-167C-4F85-BDE0-4E5265491C5F",1376256,"idds.Get Property Count ()",new IDVariant(  idds.GetNumProp()));                        
            
        }
        return  i.compareTo(new IDVariant(  idds.GetNumProp()),true)<0  ;
    }
    

    private IDVariant ONENDTRANSACTION_FI2_f3(IDVariant i) throws Exception
    {    
        
        MainFrm.DTTObj.AddAssign("BECE9C5F-FB53-499F-ABDF-36963BC2A9D2","i := i + 1","",i); 
        MainFrm.DTTObj.AddToken("BECE9C5F-FB53-499F-ABDF-36963BC2A9D2","B0F7E7E8-0E18-4728-AE63-EF2B2930E6B3",1376256,"i",i);                        
        
        // IDL.Add yields a new value, and the for statement stores it back into i.
        i=IDL.Add(i,new IDVariant(  1L));
        MainFrm.DTTObj.AddAssignNewValue("BECE9C5F-FB53-499F-ABDF-36963BC2A9D2","B0F7E7E8-0E18-4728-AE63-EF2B2930E6B3",i);
        
        return(i);
    }    
    
}
