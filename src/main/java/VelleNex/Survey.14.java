package VelleNex;
import NESToolbox.SH;

import QappCore.QappData;

import com.progamma.GUID;
import com.progamma.IDL;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.DOMDProp;
import com.progamma.doc.IDDocument;

/**
 * Survey document: it loads its recipient, submits itself, rebuilds its linked QappData and can be
 * found again from a QappData GUID. Every procedure except CleanUpStructure writes entry,
 * assignments and exit to MainFrm.DTTObj; outer errors go to ErrObj.ProcError and produce -1, or
 * null for the static loader.
 */
public class Survey extends IDDocument
{
	private MyWebEntryPoint MainFrm;
	private IMDBObj IMDB;
	public Recipient RECIPIENT = null;
	
	//////////////////// RECIPIENT RELATED METHODS ///////////////////
	
	public int loadRecipient()
	    {
	    // step 0: local variables declaration
	    StringBuffer RetMsg=new StringBuffer();
        int returnStatus = 0;
	    
	    try
	        {
	       
	        // step 1: data trace procedure entry
	        
	        if(! MainFrm.DTTObj.EnterProc("4D497595-78C0-4FFB-82EC-17053515C472",
                "load Recipient",
                "" ,
                3,
                "Survey"))
            {
            // When tracing refuses entry, nothing is loaded and 0 is returned, the same as
            // success.
            return returnStatus;
            }
	        
	        // step 1: Set this.Recipient to a new Recipient.
	        
	        MainFrm.DTTObj.AddAssign("2AC33111-623F-42DE-9A09-9DE53F46A7B1",
                "Recipient := new ()",
                "",
                RECIPIENT);
	        
	        // A fresh Recipient replaces any previous one on every call, even when the load below
	        // then fails.
	        RECIPIENT = new Recipient(this.MainFrm,this.IMDB);
	        
	        MainFrm.DTTObj.AddAssignNewValue("2AC33111-623F-42DE-9A09-9DE53F46A7B1",
                "337E3B71-5B22-4128-9C63-C6B4AC07684F",
                RECIPIENT);
	        
	        // step 2: Set this.Recipient's ID to Survey's RecipientID.
	        
	        MainFrm.DTTObj.AddAssign("6A59764D-3807-404B-929D-AF52FF751E7F",
                "Recipient.ID := Recipient ID",
                "",
                RECIPIENT.getID());
	        
	        MainFrm.DTTObj.AddToken("6A59764D-3807-404B-929D-AF52FF751E7F",
                "FEF84DBC-BD6E-4585-A378-DEEDBD95E667",
                1376256,
                "Recipient ID",
                new IDVariant(this.getRECIPIENTID()));
	        
	        RECIPIENT.setID(new IDVariant(this.getRECIPIENTID()));
	        
	        MainFrm.DTTObj.AddAssignNewValue("6A59764D-3807-404B-929D-AF52FF751E7F",
                "337E3B71-5B22-4128-9C63-C6B4AC07684F",
                RECIPIENT.getID());
	        
	        // Failures in the load and in copying the descriptions are handled by the inner catch.
	        // That catch only traces them, and the method still reaches its normal exit and
	        // returns 0.
	        try
	            {
	            // step 3: Load the recipient and its additional info 
	            
	            MainFrm.DTTObj.AddSubProc("5A17F5F1-8AA6-4313-B9BB-8C2537B89F9B",
                    "Recipient.Load From DB",
                    "");
	            
	            RECIPIENT.LoadFromDB();
	            
	            MainFrm.DTTObj.AddSubProc("C49FAEFD-F943-4B72-B7E8-3B9597F7BFB6",
                    "Recipient.load Additional Properties",
                    "");
	            
	            RECIPIENT.loadAdditionalProperties();
	            
	            MainFrm.DTTObj.AddAssign("08448917-2C18-4B15-AB8F-B945F11D4EE6",
                    "Recipient Description := Recipient.Description",
                    "",
                    getRECIPIDESCRI());
	            
	            if (RECIPIENT != null)
                    {
                    MainFrm.DTTObj.AddToken("08448917-2C18-4B15-AB8F-B945F11D4EE6",
                        "337E3B71-5B22-4128-9C63-C6B4AC07684F",
                        1376256,
                        "Recipient.Description",
                        RECIPIENT.getDESCRIPTION());
                    }
	            
	            this.setRECIPIDESCRI(RECIPIENT.getDESCRIPTION());
	            
	            MainFrm.DTTObj.AddAssignNewValue("08448917-2C18-4B15-AB8F-B945F11D4EE6",
                    "676212E1-C23E-4119-A0D5-34D23B624723",
                    this.getRECIPIDESCRI());
	            
	            MainFrm.DTTObj.AddAssign("408CA768-A8D4-4363-A9F2-2D8D9E60480D",
                    "Recipient Company Description := Recipient.Company Description",
                    "",
                    this.getRECICOMPDESC());
	            
	            if (RECIPIENT != null)
                    {
                    MainFrm.DTTObj.AddToken("408CA768-A8D4-4363-A9F2-2D8D9E60480D",
                        "337E3B71-5B22-4128-9C63-C6B4AC07684F",
                        1376256,
                        "Recipient.Company Description",
                        RECIPIENT.getCOMPANDESCRI());
                    }
	            
	            this.setRECICOMPDESC(RECIPIENT.getCOMPANDESCRI());
	            
	            MainFrm.DTTObj.AddAssignNewValue("408CA768-A8D4-4363-A9F2-2D8D9E60480D",
                    "79737B6E-4055-4FF1-AF4A-12E57B18CA67",
                    this.getRECICOMPDESC());
	            
	            } // end of try
	            
	            catch (Exception ex) // catch errors
	                {
                    MainFrm.DTTObj.AddException("32C7C117-5179-483F-8748-D857CF56F3A5",
                        "CATCH",
                        "",
                        ex,
                        true);
	                // After this, RECIPIENT is the new object holding only the ID, and the two
	                // description fields keep whatever they held before. Callers cannot tell from
	                // the return value that the load failed.
	                MainFrm.DTTObj.Add(new IDVariant("Cannot load the recipient, probably because the survey is Anon").stringValue(),
                        new IDVariant(999L).intValue(),
                        new IDVariant(2L).intValue());
	                }   // end of catch 

	    // step 5: data trace procedure exit
        MainFrm.DTTObj.ExitProc("4D497595-78C0-4FFB-82EC-17053515C472",
            "load Recipient", "", 3, "Survey");
            return returnStatus;


	        } // end of try
	    
	    // step x: error handling
	    
	    catch (Exception ex) // all other errors
	        {
	        MainFrm.DTTObj.AddException("4D497595-78C0-4FFB-82EC-17053515C472",
                "load Recipient", "", ex);
	        MainFrm.ErrObj.ProcError("Survey","loadRecipient",ex); 
	        MainFrm.DTTObj.ExitProc("4D497595-78C0-4FFB-82EC-17053515C472",
                "load Recipient", "", 3, "Survey");
            return -1;
	        } // end of catch 
	    
	    } // end of load Recipient()
	
	
	/**
	 * Walks every property of this document's metadata and, for each tag beginning with "VALUE",
	 * clears the UI name and makes it nullable. It writes no data trace and returns 0, or -1 after
	 * reporting an exception, for example a null descriptor.
	 */
	public int CleanUpStructure()
    {
    // step 0: local variables declaration
    StringBuffer RetMsg=new StringBuffer();
    
    try
    {
    
    DOMDObj descriptor = null;
    
    descriptor = this.GetMD();
    
    // The counter runs from 0 to GetNumProp() - 1, and the count is read again on each pass. With
    // 4 properties it visits 0, 1, 2 and 3.
    for (IDVariant i = new IDVariant(0,1);i.compareTo(new IDVariant(descriptor.GetNumProp()),true) < 0;i=IDL.Add(i,new IDVariant(1L)))
        {
        
        DOMDProp prop = null;
        
        prop = descriptor.GetProp(i.intValue());
        
        // properties whose tag starts with "VALUE" lose their UI name and become nullable
        if (prop != null && IDL.SubStr(new IDVariant(prop.ObjTag),new IDVariant(1L),new IDVariant(5L)).equals(new IDVariant("VALUE"),true))
            {
            prop.UIName = new IDVariant("").stringValue();
            
            // -1 stands for true, as in Submit, so the property becomes nullable.
            prop.Nullable = new IDVariant(-1L).booleanValue();
            
            } // end "if (prop != null...)"
        
        } // end for (IDVariant i...)
    
    } // end of try
    
    // step x: error handling
    
    catch (Exception ex) // all other errors
    	{
    	MainFrm.ErrObj.ProcError("Survey","CleanUpStructure",ex); 
        return -1;
        } // end of catch 
    
    return 0;
    
    } // end of CleanUpStructure()

	
	///////////////////////////////// SUBMIT ///////////////////////////////////////
	
	
	
	public int Submit()
	    {
	    // step 0: local variables declaration
	    StringBuffer RetMsg=new StringBuffer();
        int returnStatus = 0;
	    
	    try
	        {
	       
	        // step 1: data trace procedure entry
	        
	        if(! MainFrm.DTTObj.EnterProc("FD43A975-6DD6-49EC-8C24-9B7C603B79CD",
                "Submit",
                "Fired by User to submit the Survey after compilation is done" ,
                3,
                "Survey"))
            {
            // When tracing refuses entry, nothing is submitted and 0 is returned, the same as
            // success.
            return returnStatus;
            }
	        
	        // step 1: Set the current systemDate and systemTime as the submitDateTime property of the survey
	        
	        MainFrm.DTTObj.AddAssign("D619B7C9-E20D-4817-B1E3-E4E18AEAF9A9",
                "Submitdatetime := Now ()",
                "",
                this.getSUBMITDATETI());
	        
	        // The submission time and the Submitted flag are set first, so computeResult and the
	        // save already see the survey as submitted.
	        this.setSUBMITDATETI(IDL.Now());
	        
	        MainFrm.DTTObj.AddAssignNewValue("D619B7C9-E20D-4817-B1E3-E4E18AEAF9A9",
                "7B330512-7D2B-4F2D-8E07-E52734C4B7CF",
                this.getSUBMITDATETI());
	        
	        // step 2: Set the 'submitted' property to true.
	        
	        MainFrm.DTTObj.AddAssign("D438FBEB-5B8D-4CEE-862E-6FC0168B148C",
                "Submitted := true",
                "",
                this.getSUBMITTED());
	        
	        MainFrm.DTTObj.AddToken("D438FBEB-5B8D-4CEE-862E-6FC0168B148C",
                "78B75DA3-DBDF-11D4-900E-726096000000",
                589824,
                "true",
                new IDVariant(-1L));
	        
	        // -1 is the value used for true, matching the "true" token traced just above.
	        this.setSUBMITTED(new IDVariant(-1L));
	        
	        MainFrm.DTTObj.AddAssignNewValue("D438FBEB-5B8D-4CEE-862E-6FC0168B148C",
                "83733B83-1AC8-417A-A0B7-13AD87B0AFE4",
                this.getSUBMITTED());
	        
	        
	        // step 3: call the procedure that Computes the Result
	        
	        MainFrm.DTTObj.AddSubProc("17C30EFD-891C-42BA-AAFF-AF34CA7671AC",
                "Survey.compute Result",
                "");
	        
	        // The result is computed before SaveToDB so that it goes out in the same save. The
	        // decision insert, webhook, QappData save and email run only after the save has
	        // returned without throwing.
	        this.computeResult();
	        
	       	        
	        // step 5: save the survey to DB
	        
	        MainFrm.DTTObj.AddSubProc("5C0D6BF0-36D3-4CE9-AF67-69229D7A98C4",
                "Survey.Save To DB",
                "");
	        
	        MainFrm.DTTObj.AddParameter("5C0D6BF0-36D3-4CE9-AF67-69229D7A98C4",
                "20D9C760-BF99-4504-A4BD-BEE5756DFA1E",
                "Children Level",
                new IDVariant(1L));
	        
	        MainFrm.DTTObj.AddParameter("5C0D6BF0-36D3-4CE9-AF67-69229D7A98C4",
                "68C58A3B-AA77-470D-8614-C361AE009EB6",
                "Revalidate",
                new IDVariant(0L).booleanValue());
	        
	        // Children level 1 and no revalidation, as in the traced parameters. Only an exception
	        // from this call stops the steps that follow.
	        this.SaveToDB(new IDVariant(1L).intValue(),new IDVariant(0L).booleanValue());
	        
	        // step 6: insert the result based survey decision
	        
	        MainFrm.DTTObj.AddSubProc("D506BF30-4338-4486-8C87-7936DBAF995D",
                "Survey.Insert Result Based Survey Decision",
                "");
	        
	        this.InsertResultBasedSurveyDecision();
	        
	        // step 6 bis: submitWebhookData
	        
	        MainFrm.DTTObj.AddSubProc("16F8172E-3A1A-47FF-834C-03443CC276D7",
                "Survey.submit Webhook Data",
                "");
	        
	        this.submitWebhookData();
	        
	        // step 6 ter: saveSubmissionQappData
	        
	        MainFrm.DTTObj.AddSubProc("E7976DD8-808C-40A0-943C-659357F995C0",
                "Survey.Save Submission Qapp Data",
                "");
	        
	        // null is passed here, while recomputeRelatedQAppData passes an already prepared
	        // QappData to the same method.
	        this.SaveSubmissionQappData(null);
	        
	        // step 7: end of survey email
	        
	        MainFrm.DTTObj.AddSubProc("CA8011F0-54B3-49D2-9027-3B8FA27F7EE8",
                "Survey.end Survey Email",
                "");
	        
	        this.endSurveyEmail(new IDVariant(0L));
	        
	        // step 8: data trace procedure exit
	        
	        MainFrm.DTTObj.ExitProc("FD43A975-6DD6-49EC-8C24-9B7C603B79CD",
                "Submit", "Fired by User to submit the Survey after compilation is done",
                3, "Survey");
	        return returnStatus;



	        } // end of try
	    
	    // step x: error handling
	    
	    catch (Exception ex) // all other errors
	        {
	        MainFrm.DTTObj.AddException("FD43A975-6DD6-49EC-8C24-9B7C603B79CD",
                "Submit", "Fired by User to submit the Survey after compilation is done",
                ex);
	        MainFrm.ErrObj.ProcError("Survey","Submit",ex); 
	        MainFrm.DTTObj.ExitProc("FD43A975-6DD6-49EC-8C24-9B7C603B79CD",
                "Submit", "Fired by User to submit the Survey after compilation is done",
                3, "Survey");
            // Steps finished before the exception, including the save, are not undone here; the
            // method only reports -1.
            return -1;
	        } // end of catch 
	    
	    } // end of Submit()
	
	
	public int recomputeRelatedQAppData()
        {
        // step 0: local variables declaration
        StringBuffer RetMsg=new StringBuffer();
        int returnStatus = 0;
        
        try
            {
           
            // step 1: data trace procedure entry
            
            if(! MainFrm.DTTObj.EnterProc("0A5B093F-A3A8-4DB6-BBAF-6436FB52F179",
                "recompute Related QApp Data",
                "this procedure loads the QAppData related to the current Survey and it creates again the QappData updated\n" ,
                3,
                "Survey"))
                return returnStatus;
            
            
            // step 2: crea il QAppData associato a questo survey
            
            QappData surveyQappData = null;
            
            MainFrm.DTTObj.AddAssign("2BD821F5-5627-493E-B58A-34D5DCD885BB",
                "survey QApp Data := new ()",
                "",
                surveyQappData);
            
            // Built with the QappCore module's MainFrm and IMDB rather than this survey's.
            surveyQappData = new QappData(MainFrm.QappCoreObject.MainFrm,MainFrm.QappCoreObject.IMDB);
            
            MainFrm.DTTObj.AddAssignNewValue("2BD821F5-5627-493E-B58A-34D5DCD885BB",
                "8E2E2E99-9460-4BCF-8C84-AADB956ADEA6",
                surveyQappData);
            
            // step 3: il QappData deve avere la proprieta' STYLE ID assegnata pari a SUBMITTED
            // e la proprieta' PRIVATE DATA assegnata in questo modo: 
            //
            //format message ("SurveyID:|1", doc ID to GUID (ID))
            
            MainFrm.DTTObj.AddAssign("2459186C-96A2-4160-99FD-5D6B8D3EDC1B",
                "survey QApp Data.STYLE ID := SUBMITTED",
                "",
                surveyQappData.getSTYLEID());
            
            MainFrm.DTTObj.AddToken("2459186C-96A2-4160-99FD-5D6B8D3EDC1B",
                "30184A4E-162F-4165-9FB0-46CEA8B348EC",
                589824,
                "SUBMITTED",
                new IDVariant("QsurveySubmitted"));
            
            surveyQappData.setSTYLEID(new IDVariant("QsurveySubmitted")); // QsurveySubmitted
            
            MainFrm.DTTObj.AddAssignNewValue("2459186C-96A2-4160-99FD-5D6B8D3EDC1B",
                "8E2E2E99-9460-4BCF-8C84-AADB956ADEA6",
                surveyQappData.getSTYLEID());
            
            MainFrm.DTTObj.AddAssign("848F2459-0191-4ACD-91A5-E8846E6DFFE4",
                "survey QApp Data.PRIVATE DATA := Format Message (\"SurveyID:|1\", Doc ID To Guid (ID), ??, ??, ??, ??)",
                "",
                surveyQappData.getPRIVATEDATA());
            
            MainFrm.DTTObj.AddToken("848F2459-0191-4ACD-91A5-E8846E6DFFE4",
                "B66D830D-735D-4185-A7BC-DEDFD8B5E3D6",
                1376256,
                "ID",
                this.getID());
            
            // |1 is replaced by the GUID of this survey's document ID, giving "SurveyID:" followed
            // by that GUID. loadFromQappDataGUID splits this text at ':' to find the survey again,
            // so both places must keep the same layout.
            surveyQappData.setPRIVATEDATA(IDL.FormatMessage(new IDVariant("SurveyID:|1"),new IDVariant(GUID.DocID2GUID(this.getID().stringValue()))));
            
            MainFrm.DTTObj.AddAssignNewValue("848F2459-0191-4ACD-91A5-E8846E6DFFE4",
                "8E2E2E99-9460-4BCF-8C84-AADB956ADEA6",
                surveyQappData.getPRIVATEDATA());
            
            try
                {
                MainFrm.DTTObj.AddSubProc("71B1B375-0B6A-46C5-AB56-26F2A35AE6AC",
                    "survey QApp Data.Load From DB",
                    "");
                
                // STYLE ID and PRIVATE DATA are set before this load. If the load fails, the
                // object still carries those two values and is passed to SaveSubmissionQappData
                // regardless.
                surveyQappData.LoadFromDB();
                } // end of try
            catch(Exception ex)
                {
                // load errors are ignored
                }

            
            // step 4: save the submission QappData again
            
            MainFrm.DTTObj.AddSubProc("F74EE0FF-4DEF-4527-9DF3-A4B991827DF5",
                "Survey.Save Submission Qapp Data",
                "2 redo save Submission QappData");
        
            this.SaveSubmissionQappData(surveyQappData);

            // step 5: data trace procedure exit
            
            MainFrm.DTTObj.ExitProc("0A5B093F-A3A8-4DB6-BBAF-6436FB52F179",
                "recompute Related QApp Data",
                "this procedure loads the QAppData related to the current Survey and it creates again the QappData updated\n",
                3, "Survey");
            return returnStatus;

            } // end of try
        
        // step x: error handling
        
        catch (Exception ex) // all other errors
            {
            MainFrm.DTTObj.AddException("0A5B093F-A3A8-4DB6-BBAF-6436FB52F179",
                "recompute Related QApp Data",
                "this procedure loads the QAppData related to the current Survey and it creates again the QappData updated\n",
                ex);
            MainFrm.ErrObj.ProcError("Survey","recomputeRelatedQAppData",ex); 
            MainFrm.DTTObj.ExitProc("0A5B093F-A3A8-4DB6-BBAF-6436FB52F179",
                "recompute Related QApp Data",
                "this procedure loads the QAppData related to the current Survey and it creates again the QappData updated\n",
                3, "Survey");
            return -1;
            } // end of catch 
        
        } // end of recompute Related QApp Data()
	
	
	/**
	 * Static loader. It returns null when tracing refuses entry or an outer error occurs, and null
	 * or a partly loaded survey when the inner steps fail.
	 */
	public static Survey loadFromQappDataGUID(IDVariant QappDataGUID, MyWebEntryPoint MainFrm, IMDBObj IMDB)
        {
        // step 0: local variables declaration
        StringBuffer RetMsg=new StringBuffer();
        int returnStatus = 0;
        
        try
            {
           
            // step 1: data trace procedure entry
            
            if(! MainFrm.DTTObj.EnterProc("9CD239D8-0B00-4E0B-A9FE-B560C2F074D4",
                "load From Qapp Data GUID",
                "Loads a Survey given the GUID of the QappData stored in Qualibus" ,
                2,
                "Survey"))
                return null;
            
            
            MainFrm.DTTObj.AddParameter("9CD239D8-0B00-4E0B-A9FE-B560C2F074D4",
                "E8AF1CEB-3D55-4ED5-A478-EA7BE9E1DEAD",
                "Qapp Data GUID",
                QappDataGUID);
            
            // step 1: predisponi il valore di ritorno nel caso di malfunzionamenti.
            
            Survey s1 = null;
            
            MainFrm.DTTObj.AddAssign("4B05FF03-7296-4C32-8718-569CD7AF116F",
                "s1 := null",
                "",
                s1);
            
            MainFrm.DTTObj.AddAssignNewValue("4B05FF03-7296-4C32-8718-569CD7AF116F",
                "FDB67C8B-0925-4B5C-A901-DCE23ABCCAB7",
                s1);
            
            // step2: localizza il QAppData tramite GUID
            
            QappData qd = null;
            
            MainFrm.DTTObj.AddAssign("C281A5FE-B70F-462D-8512-D47E920B6A4E",
                "qd := new ()",
                "",
                qd);
            
            // The QappData is built with the QappCore module's own MainFrm and IMDB, while Get
            // below uses the caller's.
            qd = new QappData(MainFrm.QappCoreObject.MainFrm,MainFrm.QappCoreObject.IMDB);
            
            MainFrm.DTTObj.AddAssignNewValue("C281A5FE-B70F-462D-8512-D47E920B6A4E",
                "8DDD18AC-945D-45D4-B4E0-978DAF91A413",
                qd);
            
            MainFrm.DTTObj.AddAssign("FF4B6835-DD4E-4B1E-81E9-F60D3135782B",
                "qd.GUID := Qapp Data GUID",
                "",
                qd.getGUID());
            
            MainFrm.DTTObj.AddToken("FF4B6835-DD4E-4B1E-81E9-F60D3135782B",
                "E8AF1CEB-3D55-4ED5-A478-EA7BE9E1DEAD",
                1376256,
                "Qapp Data GUID",
                new IDVariant(QappDataGUID));
            
            qd.setGUID(new IDVariant(QappDataGUID));
            
            MainFrm.DTTObj.AddAssignNewValue("FF4B6835-DD4E-4B1E-81E9-F60D3135782B",
                "8DDD18AC-945D-45D4-B4E0-978DAF91A413",
                qd.getGUID());
            
            // Every failure from here on is swallowed, including a missing QappData, a PRIVATE
            // DATA without a usable GUID, or a null from Get that makes the next call throw. The
            // caller then gets null or a partly loaded survey, never an error report.
            try
                {
                MainFrm.DTTObj.AddSubProc("2EFE02CE-465B-445A-B08B-E9CBCBE16B6D",
                    "qd.Load From DB",
                    "");
                
                MainFrm.DTTObj.AddParameter("2EFE02CE-465B-445A-B08B-E9CBCBE16B6D",
                    "118B98C7-DFD1-4701-943D-FD52B4AACAF3",
                    "Children Level",
                    new IDVariant(0L));
                
                qd.LoadFromDB(new IDVariant(0L).intValue());
                
                
                // step 3: localizza il survey GUID a partire dal QAppdata
                
                
                IDVariant surveyId = null;
                
                MainFrm.DTTObj.AddAssign("C497FF5B-D291-4B5B-B1A6-69FACC1C8E16",
                    "survey ID := SH.right Up To Delimiter (qd.PRIVATE DATA, \":\", ??)",
                    "",
                    surveyId);
                
                if (qd != null)
                    {
                    MainFrm.DTTObj.AddToken("C497FF5B-D291-4B5B-B1A6-69FACC1C8E16",
                        "8DDD18AC-945D-45D4-B4E0-978DAF91A413",
                        1376256,
                        "qd.PRIVATE DATA",
                        qd.getPRIVATEDATA());
                    }
                
                // PRIVATE DATA is split here at the ':' delimiter. recomputeRelatedQAppData writes
                // it as "SurveyID:" followed by the survey GUID, and that GUID is what GUID2DocID
                // must receive below, so changing the layout on either side breaks this lookup.
                surveyId = SH.rightUpToDelimiter(qd.getPRIVATEDATA(),new IDVariant(":"),new IDVariant(1L),MainFrm.NESToolboxObject.MainFrm,MainFrm.NESToolboxObject.IMDB);
                
                MainFrm.DTTObj.AddAssignNewValue("C497FF5B-D291-4B5B-B1A6-69FACC1C8E16",
                    "F37852F1-26A3-472A-A0AF-652E6E97E228",
                    surveyId);
                
                // step 4: ora che sappiamo il GUID, possiamo scaricare il survey interessato come DocID
                
                MainFrm.DTTObj.AddAssign("323DC1EA-1B62-4FBD-BFAA-4417CAB95D55",
                    "s1 := Survey.Get (Guid To Doc ID (survey ID))",
                    "",
                    s1);
                
                MainFrm.DTTObj.AddToken("323DC1EA-1B62-4FBD-BFAA-4417CAB95D55",
                    "F37852F1-26A3-472A-A0AF-652E6E97E228",
                    1376256,
                    "survey ID",
                    surveyId);
                
                s1 = Get(new IDVariant(GUID.GUID2DocID(surveyId.stringValue())),MainFrm,IMDB);
                
                MainFrm.DTTObj.AddAssignNewValue("323DC1EA-1B62-4FBD-BFAA-4417CAB95D55",
                    "FDB67C8B-0925-4B5C-A901-DCE23ABCCAB7",
                    s1);
                
                MainFrm.DTTObj.AddSubProc("BCBE49E6-B632-417E-97CB-719031A4F549",
                    "s1.Load Additional Properties",
                    "");
                
                // s1 is assigned before this call, so if loading the additional properties throws,
                // the survey is still returned instead of null.
                s1.LoadAdditionalProperties();
                                         
                
                } // end of try
            catch(Exception ex)
                {
                }
            // step 5: data trace return value and procedure exit
            
            MainFrm.DTTObj.AddReturn("5F5C330D-8DB2-4D02-BDCA-CC3992D153BA",
                "RETURN s1",
                "",
                s1);
            
            MainFrm.DTTObj.ExitProc("9CD239D8-0B00-4E0B-A9FE-B560C2F074D4",
                "load From Qapp Data GUID",
                "Loads a Survey given the GUID of the QappData stored in Qualibus",
                2, "Survey");
            return s1;


            } // end of try
        
        // step x: error handling
        
        catch (Exception ex) // all other errors
            {
            MainFrm.DTTObj.AddException("9CD239D8-0B00-4E0B-A9FE-B560C2F074D4",
                "load From Qapp Data GUID",
                "Loads a Survey given the GUID of the QappData stored in Qualibus",
                ex);
            MainFrm.ErrObj.ProcError("Survey","loadFromQappDataGUID",ex); 
            MainFrm.DTTObj.ExitProc("9CD239D8-0B00-4E0B-A9FE-B560C2F074D4",
                "load From Qapp Data GUID",
                "Loads a Survey given the GUID of the QappData stored in Qualibus",
                2, "Survey");
            return null;
            } // end of catch 
        
        } // end of load From Qapp Data GUID()
	}
