package VelleNex;
import com.progamma.IDL;
import com.progamma.IDMap;
import com.progamma.IDVariant;
import com.progamma.doc.IDCollection;
import com.progamma.doc.IDDocument;
import java.util.ListIterator;

/**
 * Document for one survey instance. SURVEYTEMPLA must be assigned before loadResultDescription or
 * getQuestionFromCollection is called, because both read through it without a null check on the
 * used path.
 */
public class Survey extends IDDocument
{
    private MyWebEntryPoint MainFrm;
    public Surveytemplate SURVEYTEMPLA = null;
    private Resultcriteria MATCRESUCRIT = null;

    // <method name="get ID From Response">
    private IDVariant getIDFromResponse(IDVariant response)
    {
        StringBuffer ergo_bug;
        int nextline = 0;
        int ExitLineNumber = 0;
        try {
            nextline = 0;
            if (!MainFrm.DTTObj.EnterProc("8F24C14D-B714-449E-A34A-A7EF27E50ED7", "get ID From Response", "get ID(IdConto,IdDipendente,IdCittadino) in json response received from Qiacer", 2, "Survey"))
                return new IDVariant();
            MainFrm.DTTObj.AddParameter("8F24C14D-B714-449E-A34A-A7EF27E50ED7", "BC56FF2A-29E0-4AF9-A6E1-604AF5A91CA6", "response", response);
	

            Object o = null;
            MainFrm.DTTObj.AddAssign("0396C2DD-BACF-416D-882C-3E88B88C204B", "o := JSON.Parse (response)", "", o);
            MainFrm.DTTObj.AddToken("0396C2DD-BACF-416D-882C-3E88B88C204B", "BC56FF2A-29E0-4AF9-A6E1-604AF5A91CA6", 1376256, "response", response);
            o = IDL.JSON_Parse(response.stringValue());
            MainFrm.DTTObj.AddAssignNewValue("0396C2DD-BACF-416D-882C-3E88B88C204B", "1A30331B-8A40-4106-828B-968365EA664B", o);
	

            IDMap idm = null;
            MainFrm.DTTObj.AddAssign("C2113317-8F3B-4E23-8DAC-756D342D7D17", "idm := Cast (o)", "", idm);
            MainFrm.DTTObj.AddToken("C2113317-8F3B-4E23-8DAC-756D342D7D17", "1A30331B-8A40-4106-828B-968365EA664B", 1376256, "o", o);
            // If the parsed JSON is not a map, this cast throws ClassCastException. The catch
            // reports it through ErrObj and the caller gets an empty IDVariant, the same result as
            // a response with no usable ID.
            idm = (IDMap) o;
            MainFrm.DTTObj.AddAssignNewValue("C2113317-8F3B-4E23-8DAC-756D342D7D17", "043F3172-6B13-4238-A0A3-98CFAC2FF9F4", idm);
	

            IDVariant recipient_Type = null;
            MainFrm.DTTObj.AddAssign("D2882628-2ECE-46F3-9967-B4C0EE86D644", "recipient Type := idm.Get Value (\"ID\")", "", recipient_Type);
            // This guard only covers the trace call. The read below is unguarded, so a null idm
            // throws there, lands in the catch and the method returns an empty IDVariant.
            if(idm != null)
            	MainFrm.DTTObj.AddToken("D2882628-2ECE-46F3-9967-B4C0EE86D644", "043F3172-6B13-4238-A0A3-98CFAC2FF9F4", 1376256, "idm.Get Value (\"ID\")" , idm.get_Value(new IDVariant("ID")));
            recipient_Type = idm.get_Value(new IDVariant("ID"));
            MainFrm.DTTObj.AddAssignNewValue("D2882628-2ECE-46F3-9967-B4C0EE86D644", "2AC165C5-C468-47E1-82D8-62F3B9701474", recipient_Type);
	

            MainFrm.DTTObj.AddReturn("E33C5FB2-AB0A-4655-9465-00CE629A48D4", "RETURN recipient Type", "", recipient_Type);
            MainFrm.DTTObj.ExitProc("8F24C14D-B714-449E-A34A-A7EF27E50ED7", "get ID From Response", "get ID(IdConto,IdDipendente,IdCittadino) in json response received from Qiacer", 2, "Survey");
            return recipient_Type;
        }
        catch (Exception e)
        {
            MainFrm.DTTObj.AddException("8F24C14D-B714-449E-A34A-A7EF27E50ED7", "get ID From Response", "get ID(IdConto,IdDipendente,IdCittadino) in json response received from Qiacer", e);
            MainFrm.ErrObj.ProcError("Survey", "getIDFromResponse", e);
        }
        // This is reached only after the catch, so the exit trace is still recorded when parsing
        // or the lookup fails.
        MainFrm.DTTObj.ExitProc("8F24C14D-B714-449E-A34A-A7EF27E50ED7", "get ID From Response", "get ID(IdConto,IdDipendente,IdCittadino) in json response received from Qiacer", 2, "Survey");
        return new IDVariant();
    }

    // <method name="get SubID From Response">
    private IDVariant getSubIDFromResponse(IDVariant response)
    {
        StringBuffer ergo_bug;
        int nextline = 0;
        int ExitLineNumber = 0;
        try {
            nextline = 0;
            if (!MainFrm.DTTObj.EnterProc("9BBFA052-18A3-4AE1-B673-F8E7FD08EC82", "get SubID From Response", "get SubID(IdContatto) in json response received from Qiacer", 2, "Survey"))
                return new IDVariant();
            MainFrm.DTTObj.AddParameter("9BBFA052-18A3-4AE1-B673-F8E7FD08EC82", "1C1E6C5F-9196-4A9A-B983-5CDB18284B7C", "response", response);
	

            Object o = null;
            MainFrm.DTTObj.AddAssign("7CA1DBFE-A1A1-4151-BED5-7531D1E79CE4", "o := JSON.Parse (response)", "", o);
            MainFrm.DTTObj.AddToken("7CA1DBFE-A1A1-4151-BED5-7531D1E79CE4", "1C1E6C5F-9196-4A9A-B983-5CDB18284B7C", 1376256, "response", response);
            o = IDL.JSON_Parse(response.stringValue());
            MainFrm.DTTObj.AddAssignNewValue("7CA1DBFE-A1A1-4151-BED5-7531D1E79CE4", "20158373-1780-460F-8943-B5170FA2F091", o);
	

            IDMap idm = null;
            MainFrm.DTTObj.AddAssign("D1C3A0FE-5346-4A26-B66F-31B1D9FA82CA", "idm := Cast (o)", "", idm);
            MainFrm.DTTObj.AddToken("D1C3A0FE-5346-4A26-B66F-31B1D9FA82CA", "20158373-1780-460F-8943-B5170FA2F091", 1376256, "o", o);
            idm = (IDMap) o;
            MainFrm.DTTObj.AddAssignNewValue("D1C3A0FE-5346-4A26-B66F-31B1D9FA82CA", "BDA81C5F-9B23-4CF0-AB52-1CB50103B7EF", idm);
	

            IDVariant recipient_Type = null;
            MainFrm.DTTObj.AddAssign("1C14845B-1A13-4F43-BB31-27EA8C850108", "recipient Type := idm.Get Value (\"SubID\")", "", recipient_Type);
            if(idm != null)
            	MainFrm.DTTObj.AddToken("1C14845B-1A13-4F43-BB31-27EA8C850108", "BDA81C5F-9B23-4CF0-AB52-1CB50103B7EF", 1376256, "idm.Get Value (\"SubID\")" , idm.get_Value(new IDVariant("SubID")));
            // This read is unguarded in the same way as in getIDFromResponse. A null idm ends in
            // the catch.
            recipient_Type = idm.get_Value(new IDVariant("SubID"));
            MainFrm.DTTObj.AddAssignNewValue("1C14845B-1A13-4F43-BB31-27EA8C850108", "74A33EF7-0E09-4A4E-A3A6-E9271BDE9548", recipient_Type);
	

            MainFrm.DTTObj.AddReturn("A2BCE87E-BE0C-4865-B00B-23107CF24C3E", "RETURN recipient Type", "", recipient_Type);
            MainFrm.DTTObj.ExitProc("9BBFA052-18A3-4AE1-B673-F8E7FD08EC82", "get SubID From Response", "get SubID(IdContatto) in json response received from Qiacer", 2, "Survey");
            return recipient_Type;
        }
        catch (Exception e)
        {
            MainFrm.DTTObj.AddException("9BBFA052-18A3-4AE1-B673-F8E7FD08EC82", "get SubID From Response", "get SubID(IdContatto) in json response received from Qiacer", e);
            MainFrm.ErrObj.ProcError("Survey", "getSubIDFromResponse", e);
        }
        MainFrm.DTTObj.ExitProc("9BBFA052-18A3-4AE1-B673-F8E7FD08EC82", "get SubID From Response", "get SubID(IdContatto) in json response received from Qiacer", 2, "Survey");
        return new IDVariant();
    }

    // <method name="load Result Description">
    public int loadResultDescription()
    {
        StringBuffer ergo_bug;
        int nextline = 0;
        int ExitLineNumber = 0;
        try {
            nextline = 0;
            if (!MainFrm.DTTObj.EnterProc("26905AFE-B5E3-4964-B469-DC754922609E", "load Result Description", "", 3, "Survey"))
                return 0;
            MainFrm.DTTObj.AddAssign("D919C57C-8441-46F0-9027-C438B78FD542", "Submitted := C! (Is Null (Submitdatetime))", "", getSUBMITTED());
            MainFrm.DTTObj.AddToken("D919C57C-8441-46F0-9027-C438B78FD542", "7B330512-7D2B-4F2D-8E07-E52734C4B7CF", 1376256, "Submitdatetime", getSUBMITDATETI());
            // Submitted is derived, not stored independently: it is true exactly when
            // Submitdatetime is non-null. Any code that sets Submitdatetime should call this
            // method again to keep the two consistent.
            setSUBMITTED(new IDVariant(!IDL.IsNull(getSUBMITDATETI())));
            MainFrm.DTTObj.AddAssignNewValue("D919C57C-8441-46F0-9027-C438B78FD542", "83733B83-1AC8-417A-A0B7-13AD87B0AFE4", getSUBMITTED());
	

            MainFrm.DTTObj.AddIf("A7060545-5AAF-4B3E-81EA-083E1CF3AF61", "IF Submitted", "");
            MainFrm.DTTObj.AddToken("A7060545-5AAF-4B3E-81EA-083E1CF3AF61", "83733B83-1AC8-417A-A0B7-13AD87B0AFE4", 1376256, "Submitted", getSUBMITTED().booleanValue());
            if (getSUBMITTED().booleanValue()) {
                MainFrm.DTTObj.EnterIf("A7060545-5AAF-4B3E-81EA-083E1CF3AF61", "IF Submitted", "");
                MainFrm.DTTObj.AddAssign("7ED68936-E875-4FF3-8A77-A68749E62A37", "Matched Result Criteria := Survey Template.get Matching Criteria (Result)", "", MATCRESUCRIT);
                MainFrm.DTTObj.AddToken("7ED68936-E875-4FF3-8A77-A68749E62A37", "DC333ACF-E9C6-4EC4-9270-50BF0CA0E437", 1376256, "Result", getRESULT());
                // MATCRESUCRIT is a field, so the matched criterion outlives this call. When the
                // survey is not submitted it is not reassigned and keeps the value from an earlier
                // call. A null SURVEYTEMPLA throws here and the method returns -1.
                MATCRESUCRIT = SURVEYTEMPLA.getMatchingCriteria(getRESULT());
                MainFrm.DTTObj.AddAssignNewValue("7ED68936-E875-4FF3-8A77-A68749E62A37", "1A612CB0-CBBA-4867-8304-1AE903891A40", MATCRESUCRIT);
		

                MainFrm.DTTObj.AddIf("5D8B8898-226F-4A39-AA9E-D156AB625EAA", "IF Matched Result Criteria", "");
                MainFrm.DTTObj.AddToken("5D8B8898-226F-4A39-AA9E-D156AB625EAA", "1A612CB0-CBBA-4867-8304-1AE903891A40", 1376256, "Matched Result Criteria", MATCRESUCRIT != null);
                // A Result that matches no criterion gives an empty description rather than
                // leaving the old one.
                if (MATCRESUCRIT != null) {
                    MainFrm.DTTObj.EnterIf("5D8B8898-226F-4A39-AA9E-D156AB625EAA", "IF Matched Result Criteria", "");
                    MainFrm.DTTObj.AddAssign("729CBDED-2BB9-4521-A326-68833C7F522F", "Result Description := Matched Result Criteria.Description", "", getRESULTDESCRI());
                    if(MATCRESUCRIT != null)
                    	MainFrm.DTTObj.AddToken("729CBDED-2BB9-4521-A326-68833C7F522F", "1A612CB0-CBBA-4867-8304-1AE903891A40", 1376256, "Matched Result Criteria.Description" , MATCRESUCRIT.getDESCRIPTION());
                    setRESULTDESCRI(MATCRESUCRIT.getDESCRIPTION());
                    MainFrm.DTTObj.AddAssignNewValue("729CBDED-2BB9-4521-A326-68833C7F522F", "3D8C9E06-14C8-401B-BF01-D8FFCD334875", getRESULTDESCRI());
		    

                    MainFrm.DTTObj.AddAssign("228E2AAB-82A4-4ED2-831B-93C900F4955C", "Color := Matched Result Criteria.Color", "", getCOLOR());
                    if(MATCRESUCRIT != null)
                    	MainFrm.DTTObj.AddToken("228E2AAB-82A4-4ED2-831B-93C900F4955C", "1A612CB0-CBBA-4867-8304-1AE903891A40", 1376256, "Matched Result Criteria.Color" , MATCRESUCRIT.getCOLOR());
                    // Color is set only when a criterion matches. The no-match and not-submitted
                    // branches clear Result Description but leave Color holding whatever it held
                    // before.
                    setCOLOR(MATCRESUCRIT.getCOLOR());
                    MainFrm.DTTObj.AddAssignNewValue("228E2AAB-82A4-4ED2-831B-93C900F4955C", "AE721785-5387-4830-8963-3E74DBC1496C", getCOLOR());
		    

                }
                else {
                	MainFrm.DTTObj.EnterElse("F4816548-5331-4396-A2C2-B7FC6D89E711", "ELSE", "", "5D8B8898-226F-4A39-AA9E-D156AB625EAA");
                	MainFrm.DTTObj.AddAssign("EA6BB772-F151-412B-84FD-3C401027433F", "Result Description := C\"\"", "", getRESULTDESCRI());
                    setRESULTDESCRI(new IDVariant(""));
                    MainFrm.DTTObj.AddAssignNewValue("EA6BB772-F151-412B-84FD-3C401027433F", "3D8C9E06-14C8-401B-BF01-D8FFCD334875", getRESULTDESCRI());
		    

                }
                MainFrm.DTTObj.EndIfBlk("5D8B8898-226F-4A39-AA9E-D156AB625EAA");
            }
            else {
            	MainFrm.DTTObj.EnterElse("3651BCC0-8D59-4D9C-8D2D-AE3A0C38360B", "ELSE", "", "A7060545-5AAF-4B3E-81EA-083E1CF3AF61");
            	MainFrm.DTTObj.AddAssign("A00F28B4-E21D-419B-93EC-3FE2F30854FC", "Result Description := C\"\"", "", getRESULTDESCRI());
                // An unsubmitted survey always ends with an empty description, whatever Result
                // holds.
                setRESULTDESCRI(new IDVariant(""));
                MainFrm.DTTObj.AddAssignNewValue("A00F28B4-E21D-419B-93EC-3FE2F30854FC", "3D8C9E06-14C8-401B-BF01-D8FFCD334875", getRESULTDESCRI());
		

            }
            MainFrm.DTTObj.EndIfBlk("A7060545-5AAF-4B3E-81EA-083E1CF3AF61");
            MainFrm.DTTObj.ExitProc("26905AFE-B5E3-4964-B469-DC754922609E", "load Result Description", "", 3, "Survey");
            return 0;
        }
        catch (Exception e)
        {
            MainFrm.DTTObj.AddException("26905AFE-B5E3-4964-B469-DC754922609E", "load Result Description", "", e);
            MainFrm.ErrObj.ProcError("Survey", "loadResultDescription", e);
        }
        MainFrm.DTTObj.ExitProc("26905AFE-B5E3-4964-B469-DC754922609E", "load Result Description", "", 3, "Survey");
        // The result is 0 on success or when EnterProc declines, and -1 only when an exception was
        // caught and reported.
        return -1;
    }

    // <method name="is Anonymous">
    public boolean isAnonymous()
    {
        StringBuffer ergo_bug;
        int nextline = 0;
        int ExitLineNumber = 0;
        try {
            nextline = 0;
            if (!MainFrm.DTTObj.EnterProc("0407C88C-3D84-48DA-9E65-8C6B14399319", "is Anonymous", "", 2, "Survey"))
                return false;
            MainFrm.DTTObj.AddReturn("DE847F94-BDCD-40E5-A161-8F7FAC85BA1F", "RETURN Recipient ID == \"\" or Recipient ID == \"\"", "", getRECIPIENTID().equals(new IDVariant(),true) || getRECIPIENTID().equals(new IDVariant(""), true));
            MainFrm.DTTObj.ExitProc("0407C88C-3D84-48DA-9E65-8C6B14399319", "is Anonymous", "Describe what this procedure is used for", 2, "Survey");

            // Anonymous means Recipient ID is either an empty IDVariant or the empty string, so
            // both an unset and a blank recipient count. The expression is evaluated twice, once
            // for the trace above and once here.
            return getRECIPIENTID().equals(new IDVariant(),true) || getRECIPIENTID().equals(new IDVariant(""), true);
        }
        catch (Exception e)
        {
            MainFrm.DTTObj.AddException("0407C88C-3D84-48DA-9E65-8C6B14399319", "is Anonymous", "", e);
            MainFrm.ErrObj.ProcError("Survey", "isAnonymous", e);
        }
        MainFrm.DTTObj.ExitProc("0407C88C-3D84-48DA-9E65-8C6B14399319", "is Anonymous", "", 2, "Survey");
        // Any exception makes the survey report as not anonymous.
        return false;
    }

    // <method name="get Question From Collection">
    private Question getQuestionFromCollection(IDVariant ID)
    {
        StringBuffer ergo_bug;
        int nextline = 0;
        int ExitLineNumber = 0;
        try {
            nextline = 0;
            if (!MainFrm.DTTObj.EnterProc("FD7DDD97-5EEE-4B85-BB52-29A4D24E6A50", "get Question From Collection", "get question from survey.surveyTemplate.question based on ID", 2, "Survey"))
                return null;
            MainFrm.DTTObj.AddParameter("FD7DDD97-5EEE-4B85-BB52-29A4D24E6A50", "BBF0F21F-F11C-46A3-8731-0B16437CE06A", "ID", ID);
	

            Question question = null;
            // Starting at null is what makes a full scan without a match return null.
            MainFrm.DTTObj.AddAssign("347BE4AE-C21C-46DF-833E-4A8CA23C4431", "question := null", "", question);
            MainFrm.DTTObj.AddAssignNewValue("347BE4AE-C21C-46DF-833E-4A8CA23C4431", "7B68AE0A-78DC-40E4-A450-37B6C06966A6", question);
	

            IDCollection questions = null;
            MainFrm.DTTObj.AddAssign("0B15C08C-969D-41FB-91EB-AEF1253D5A9C", "questions := Survey Template.Questions", "", questions);
            if(SURVEYTEMPLA != null)
            	MainFrm.DTTObj.AddToken("0B15C08C-969D-41FB-91EB-AEF1253D5A9C", "D1799C2F-692E-4792-A2B2-A282B0864F3B", 1376256, "Survey Template.Questions" , SURVEYTEMPLA.QUESTIONS);
            // A null SURVEYTEMPLA throws here. Through the catch, this gives the same null result
            // as an ID that matches no question.
            questions = SURVEYTEMPLA.QUESTIONS;
            MainFrm.DTTObj.AddAssignNewValue("0B15C08C-969D-41FB-91EB-AEF1253D5A9C", "8D79E030-2DA0-4CD7-AD25-5F9247ACF73F", questions);
	

            int counter28871 = 0;
            MainFrm.DTTObj.AddForEach("88AA2D87-01CB-4861-ADA9-BC9E92FC9EE5", "FOR EACH questions ROW", "");
            Question q = null;
            ListIterator listIterator15438 = questions.GetLoopCollection().listIterator();
            while (listIterator15438.hasNext() == true) {
                q = (Question) listIterator15438.next();
                counter28871++;
                // When CheckLoop returns false, the scan stops before visiting the remaining
                // questions. A match further down is then missed and null is returned.
                if (!MainFrm.DTTObj.CheckLoop("88AA2D87-01CB-4861-ADA9-BC9E92FC9EE5", counter28871))
                    break;
        

                MainFrm.DTTObj.AddIf("71C5EF80-61B5-4341-A7FB-38F4EF143A85", "IF Question q.ID == ID", "");
                if(q != null)
                	MainFrm.DTTObj.AddToken("71C5EF80-61B5-4341-A7FB-38F4EF143A85", "0CD16771-3254-450E-B0FA-A152A7E48194", 1376256, "Question q.ID" , q.getID());
                MainFrm.DTTObj.AddToken("71C5EF80-61B5-4341-A7FB-38F4EF143A85", "BBF0F21F-F11C-46A3-8731-0B16437CE06A", 1376256, "ID", ID);
                // A null element in the collection throws here, because only the trace call above
                // is guarded. The catch then returns null, the same as "not found".
                if (q.getID().equals(ID, true)) {
                    MainFrm.DTTObj.EnterIf("71C5EF80-61B5-4341-A7FB-38F4EF143A85", "IF Question q.ID == ID", "");
                    MainFrm.DTTObj.AddAssign("DDA61510-91E1-44EC-B17E-629C426B5AAA", "question := Question q", "", question);
                    MainFrm.DTTObj.AddToken("DDA61510-91E1-44EC-B17E-629C426B5AAA", "0CD16771-3254-450E-B0FA-A152A7E48194", 1376256, "Question q", q);
                    question = q;
                    MainFrm.DTTObj.AddAssignNewValue("DDA61510-91E1-44EC-B17E-629C426B5AAA", "7B68AE0A-78DC-40E4-A450-37B6C06966A6", question);
	    

                    MainFrm.DTTObj.AddBreak("0071EE2E-5D3F-412F-A5EF-9FBCFDF3C960", "BREAK", "");
                    // The first question whose ID equals the argument wins. Later duplicates with
                    // the same ID are never returned.
                    break;
                }
                MainFrm.DTTObj.EndIfBlk("71C5EF80-61B5-4341-A7FB-38F4EF143A85");
            }
            MainFrm.DTTObj.EndForEach("88AA2D87-01CB-4861-ADA9-BC9E92FC9EE5", "FOR EACH questions ROW", "", counter28871);
            MainFrm.DTTObj.AddReturn("0C554EBE-431C-47D6-9FD1-D32DCD1FC0FB", "RETURN question", "", question);
            MainFrm.DTTObj.ExitProc("FD7DDD97-5EEE-4B85-BB52-29A4D24E6A50", "get Question From Collection", "get question from survey.surveyTemplate.question based on ID", 2, "Survey");
            return question;
        }
        catch (Exception e)
        {
            MainFrm.DTTObj.AddException("FD7DDD97-5EEE-4B85-BB52-29A4D24E6A50", "get Question From Collection", "get question from survey.surveyTemplate.question based on ID", e);
            MainFrm.ErrObj.ProcError("Survey", "getQuestionFromCollection", e);
        }
        MainFrm.DTTObj.ExitProc("FD7DDD97-5EEE-4B85-BB52-29A4D24E6A50", "get Question From Collection", "get question from survey.surveyTemplate.question based on ID", 2, "Survey");
        return null;
    }

}
