package VelleNex;
import com.progamma.IDL;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.IDCollection;
import com.progamma.doc.IDDocument;
import java.util.ListIterator;

/**
 * Survey document. Every procedure brackets its work with DTTObj.EnterProc and ExitProc, and logs
 * each assignment, condition and loop to DTTObj next to the real statement. Each logged statement
 * shares an id with its trace record, so moving logic without its trace calls leaves the trace out
 * of step with what runs.
 */
public class Survey extends IDDocument
{  

	private MyWebEntryPoint MainFrm;
    private IMDBObj IMDB;
    public Surveytemplate SURVEYTEMPLA = null;
  
    /**
     * Decides which interface the survey uses by loading its linked template. Returns
     * "multiple_pages" when the template cannot be loaded or its type is 4. Otherwise it returns
     * the template's own type of interface. Returns an empty IDVariant when EnterProc refuses
     * entry or any step throws.
     */
    public IDVariant getTypeOfInterfaceToUse()
	{
        StringBuffer DTT_SRC;
        int TransCount, ReturnStatus;

        DTT_SRC = new StringBuffer();
        TransCount = ReturnStatus = 0;
        try
        {
            TransCount = 0;
            // When EnterProc returns false the body is skipped entirely and no ExitProc is
            // recorded.
            if (!MainFrm.DTTObj.EnterProc("8A611B1A-F70B-444E-B76D-F9496A455609", "get Type Of Interface To Use", "", 2, "Survey"))
			{
                return new IDVariant();
            }
            IDVariant v_VSURTYPOFINT;
            v_VSURTYPOFINT = new IDVariant(0, 5);
            // AddAssign records the value before an assignment and AddAssignNewValue the value
            // after, so each pair wraps its statement in this order.
            MainFrm.DTTObj.AddAssign("8FC83FBC-E092-4DC1-AA4D-994B036523C5", "v Surveytemplate Type Of Interface := \"\"", "", v_VSURTYPOFINT);
            MainFrm.DTTObj.AddAssignNewValue("8FC83FBC-E092-4DC1-AA4D-994B036523C5", "A8AFA0D7-6390-47B1-B3F4-5B918FF2CFD5" ,v_VSURTYPOFINT);
            Surveytemplate v_TEMPLATE;
            v_TEMPLATE = null;
            MainFrm.DTTObj.AddAssign("FE881AA4-F20A-44C2-BB1D-740EFE17D17E", "template := new ()", "", v_TEMPLATE);
            v_TEMPLATE = new Surveytemplate(MainFrm, IMDB);
            MainFrm.DTTObj.AddAssignNewValue("FE881AA4-F20A-44C2-BB1D-740EFE17D17E", "E616F337-F7DF-4093-97A3-054A28EEB5A5" ,v_TEMPLATE);
            MainFrm.DTTObj.AddAssign("71673385-8247-44C0-89F9-22D08033E1F9", "template.ID := Surveytemplate ID", "", v_TEMPLATE.getID());
MainFrm.DTTObj.AddToken("71673385-8247-44C0-89F9-22D08033E1F9", "E4BDFA4F-8A80-44D4-AF09-EF32523ABB86", 1376256, "Surveytemplate ID", new IDVariant(getSURVEYTEMPID()));
// The template is found only through this survey's SURVEYTEMPID; the object built here is separate
// from the SURVEYTEMPLA field.
v_TEMPLATE.setID(new IDVariant(getSURVEYTEMPID()));
            MainFrm.DTTObj.AddAssignNewValue("71673385-8247-44C0-89F9-22D08033E1F9", "E616F337-F7DF-4093-97A3-054A28EEB5A5" ,v_TEMPLATE.getID());
            // A failed load is caught here and only logged with code 999. The method carries on,
            // and the Loaded check below sends it to the multiple_pages default instead of the
            // outer catch.
            try
            {
                MainFrm.DTTObj.AddSubProc("681236F2-62B2-4F0C-8322-EFD427DDC9DA", "template.Load From DB", "");
                MainFrm.DTTObj.AddParameter("681236F2-62B2-4F0C-8322-EFD427DDC9DA", "97674806-C563-444C-8702-8A3A1CB08753", "Children Level", new IDVariant(0L));
v_TEMPLATE.LoadFromDB(new IDVariant(0L).intValue());
            }
            catch (Exception loadException)
            {
                MainFrm.DTTObj.AddException("104A8B6B-F666-426C-922D-1412FFCFED41", "CATCH", "", loadException, true);
                MainFrm.DTTObj.Add((new IDVariant("Cannot load the linked Survey Template")).stringValue(), (new IDVariant(999L)).intValue(), (new IDVariant(2L)).intValue());
            }
            MainFrm.DTTObj.AddIf("26C2E59F-108E-4925-AEDE-25F820C2195A", "IF template.Loaded", "");
if (v_TEMPLATE != null) MainFrm.DTTObj.AddToken("26C2E59F-108E-4925-AEDE-25F820C2195A", "E616F337-F7DF-4093-97A3-054A28EEB5A5", 1376256, "template.Loaded", v_TEMPLATE.Loaded());
            // Also reached after a load failure, with Loaded() false.
            if (v_TEMPLATE.Loaded())
			{
                MainFrm.DTTObj.EnterIf("26C2E59F-108E-4925-AEDE-25F820C2195A", "IF template.Loaded", "");
                MainFrm.DTTObj.AddIf("72E444D2-B3A1-4945-974F-80B1B68225BE", "IF template.Type == Kiosk", "");
if (v_TEMPLATE != null) MainFrm.DTTObj.AddToken("72E444D2-B3A1-4945-974F-80B1B68225BE", "E616F337-F7DF-4093-97A3-054A28EEB5A5", 1376256, "template.Type", v_TEMPLATE.getTYPE());
MainFrm.DTTObj.AddToken("72E444D2-B3A1-4945-974F-80B1B68225BE", "57E6DEBD-368B-47BD-937F-6F84B327605D", 589824, "Kiosk", new IDVariant(4L));
// Type 4, labelled Kiosk in the trace, always gets multiple_pages, whatever interface the template
// stores.
if (v_TEMPLATE.getTYPE().equals( new IDVariant(4L),true))
				{
                    MainFrm.DTTObj.EnterIf("72E444D2-B3A1-4945-974F-80B1B68225BE", "IF template.Type == Kiosk", "");
                    MainFrm.DTTObj.AddAssign("2C595FC0-248F-49C3-9024-A5FDAFD97231", "v Surveytemplate Type Of Interface := Multiple Pages", "", v_VSURTYPOFINT);
MainFrm.DTTObj.AddToken("2C595FC0-248F-49C3-9024-A5FDAFD97231", "0988FF3D-3F7C-4345-BA42-7E04F8A78779", 589824, "Multiple Pages", new IDVariant("multiple_pages"));
v_VSURTYPOFINT = new IDVariant("multiple_pages");
                    MainFrm.DTTObj.AddAssignNewValue("2C595FC0-248F-49C3-9024-A5FDAFD97231", "A8AFA0D7-6390-47B1-B3F4-5B918FF2CFD5" ,v_VSURTYPOFINT);
                }
				else
				{
                    MainFrm.DTTObj.EnterElse("B4943862-2B1E-4796-83B5-5018E1873AE4", "ELSE", "", "72E444D2-B3A1-4945-974F-80B1B68225BE");
                    MainFrm.DTTObj.AddAssign("5156B22C-932A-449D-8629-95F8FA609A33", "v Surveytemplate Type Of Interface := template.Type Of Interface", "", v_VSURTYPOFINT);
if (v_TEMPLATE != null) MainFrm.DTTObj.AddToken("5156B22C-932A-449D-8629-95F8FA609A33", "E616F337-F7DF-4093-97A3-054A28EEB5A5", 1376256, "template.Type Of Interface", v_TEMPLATE.getTYPEOFINTERF());
// The template's stored value is returned as it is, including an empty value.
v_VSURTYPOFINT = v_TEMPLATE.getTYPEOFINTERF();
                    MainFrm.DTTObj.AddAssignNewValue("5156B22C-932A-449D-8629-95F8FA609A33", "A8AFA0D7-6390-47B1-B3F4-5B918FF2CFD5" ,v_VSURTYPOFINT);
                }
                MainFrm.DTTObj.EndIfBlk("72E444D2-B3A1-4945-974F-80B1B68225BE");
            }
			else
			{
                MainFrm.DTTObj.EnterElse("83A5E8C0-2E76-4137-A0FB-A24315C23A38", "ELSE", "", "26C2E59F-108E-4925-AEDE-25F820C2195A");
                MainFrm.DTTObj.AddAssign("CB3A1C1D-725B-4A17-A98E-78FCF08807AE", "v Surveytemplate Type Of Interface := Multiple Pages", "", v_VSURTYPOFINT);
MainFrm.DTTObj.AddToken("CB3A1C1D-725B-4A17-A98E-78FCF08807AE", "0988FF3D-3F7C-4345-BA42-7E04F8A78779", 589824, "Multiple Pages", new IDVariant("multiple_pages"));
v_VSURTYPOFINT = new IDVariant("multiple_pages");
                MainFrm.DTTObj.AddAssignNewValue("CB3A1C1D-725B-4A17-A98E-78FCF08807AE", "A8AFA0D7-6390-47B1-B3F4-5B918FF2CFD5" ,v_VSURTYPOFINT);
            }
            MainFrm.DTTObj.EndIfBlk("26C2E59F-108E-4925-AEDE-25F820C2195A");
            MainFrm.DTTObj.AddReturn("20F9DBF9-EC8D-4898-AD22-EA9CBEC317D7", "RETURN v Surveytemplate Type Of Interface", "", v_VSURTYPOFINT);
			// ExitProc must run on every exit that follows a successful EnterProc; the catch below
			// repeats it for the failure path.
			MainFrm.DTTObj.ExitProc("8A611B1A-F70B-444E-B76D-F9496A455609", "get Type Of Interface To Use", "Describe what this procedure is used for", 2, "Survey");
            return v_VSURTYPOFINT;
        }
        catch (Exception ex)
        {
            MainFrm.DTTObj.AddException("8A611B1A-F70B-444E-B76D-F9496A455609", "get Type Of Interface To Use", "", ex);
            MainFrm.ErrObj.ProcError("Survey", "getTypeOfInterfaceToUse", ex);
            MainFrm.DTTObj.ExitProc("8A611B1A-F70B-444E-B76D-F9496A455609", "get Type Of Interface To Use", "", 2, "Survey");
            return new IDVariant();
        }
    }
    
	    /**
	     * Checks that every question that is both active and mandatory has a non-empty answer.
	     * Adds one document error when any are missing and returns whether none are. Returns false
	     * when EnterProc refuses entry or anything throws, including a null SURVEYTEMPLA or a null
	     * question in the collection.
	     */
	    public boolean validateSurveyForSubmission()
		{
        StringBuffer DTT_SRC;
        int TransCount, ReturnStatus;

        DTT_SRC = new StringBuffer();
        TransCount = ReturnStatus = 0;
        try
        {
            TransCount = 0;
            if (!MainFrm.DTTObj.EnterProc("A2DE8A7A-B9CF-41E6-9C34-7F49B8535EF0", "validate Survey For Submission", "Checks if all mandatory active questions ahve been answered and the survey can be submitted", 2, "Survey"))
			{
                return false;
            }
            IDCollection v_QUESTIONS2;
            v_QUESTIONS2 = null;
            MainFrm.DTTObj.AddAssign("8E8834A1-70A9-43A8-BE7D-42B7420C11C3", "questions := Survey Template.Questions", "", v_QUESTIONS2);
if (SURVEYTEMPLA != null) MainFrm.DTTObj.AddToken("8E8834A1-70A9-43A8-BE7D-42B7420C11C3", "D1799C2F-692E-4792-A2B2-A282B0864F3B", 1376256, "Survey Template.Questions", SURVEYTEMPLA.QUESTIONS);
// SURVEYTEMPLA must be set before calling. A null here throws and ends in the catch, which returns
// false and reports through ErrObj rather than as a document error.
v_QUESTIONS2 = SURVEYTEMPLA.QUESTIONS;
            MainFrm.DTTObj.AddAssignNewValue("8E8834A1-70A9-43A8-BE7D-42B7420C11C3", "3B16B6CB-5849-440A-9BBE-7B252306A9B7" ,v_QUESTIONS2);
            IDVariant v_QUESTIONTEXT;
            v_QUESTIONTEXT = new IDVariant(0, 5);
            MainFrm.DTTObj.AddAssign("EAB944E9-E9D9-4FE9-88DB-187F961A2D15", "questiontext := \"\"", "", v_QUESTIONTEXT);
            MainFrm.DTTObj.AddAssignNewValue("EAB944E9-E9D9-4FE9-88DB-187F961A2D15", "B930F35C-14C9-430B-AF59-417F79BE8F38" ,v_QUESTIONTEXT);
            IDVariant v_MISSINANSWER;
            v_MISSINANSWER = new IDVariant(0, 1);
            MainFrm.DTTObj.AddAssign("2F367DB1-B0D8-4761-A84C-DCA63FEA5EBC", "missing Answers := 0", "", v_MISSINANSWER);
            MainFrm.DTTObj.AddAssignNewValue("2F367DB1-B0D8-4761-A84C-DCA63FEA5EBC", "08172F66-3E13-4738-9280-11C4A18DD4DF" ,v_MISSINANSWER);
            IDVariant v_VALIDFORSUBM;
            v_VALIDFORSUBM = null;
            MainFrm.DTTObj.AddAssign("226A4970-A710-43C2-B40E-F171B3D5E410", "valid For Submission := true", "", v_VALIDFORSUBM);
MainFrm.DTTObj.AddToken("226A4970-A710-43C2-B40E-F171B3D5E410", "78B75DA3-DBDF-11D4-900E-726096000000", 589824, "true", new IDVariant(-1L));
// The trace labels -1 as true; this starting value is always overwritten after the loop.
v_VALIDFORSUBM = new IDVariant(-1L);
            MainFrm.DTTObj.AddAssignNewValue("226A4970-A710-43C2-B40E-F171B3D5E410", "97A8AECB-1B54-4C01-89E8-A37BD533B597" ,v_VALIDFORSUBM);
            int DTT_C2 = 0;
            MainFrm.DTTObj.AddForEach("D2E134C3-3CB6-4B24-941F-2D7805AC9EB7", "FOR EACH questions ROW", "");
			ListIterator L2 = v_QUESTIONS2.GetLoopCollection().listIterator();
            while(L2.hasNext())
			{
                Question question = (Question)L2.next();
                DTT_C2++;
                // CheckLoop can stop the loop early, and then only the questions seen so far are
                // counted.
                if (!MainFrm.DTTObj.CheckLoop("D2E134C3-3CB6-4B24-941F-2D7805AC9EB7", DTT_C2))
                    break;
                MainFrm.DTTObj.AddIf("9072AC04-DF3D-4844-80E4-E6BD9C07375A", "IF Question q.Active and Question q.Mandatory", "");
if (question != null) MainFrm.DTTObj.AddToken("9072AC04-DF3D-4844-80E4-E6BD9C07375A", "9828CAD1-3101-4A87-829C-E521582A7A68", 1376256, "Question q.Active", question.getACTIVE().booleanValue() );
if (question != null) MainFrm.DTTObj.AddToken("9072AC04-DF3D-4844-80E4-E6BD9C07375A", "9828CAD1-3101-4A87-829C-E521582A7A68", 1376256, "Question q.Mandatory", question.getMANDATORY().booleanValue() );
// Inactive or optional questions are skipped even when unanswered.
if (question.getACTIVE().booleanValue() && question.getMANDATORY().booleanValue())
				{
                    MainFrm.DTTObj.EnterIf("9072AC04-DF3D-4844-80E4-E6BD9C07375A", "IF Question q.Active and Question q.Mandatory", "");
                    Answer A;
                    A = null;
                    MainFrm.DTTObj.AddAssign("8DE17501-BD56-4B6F-977A-2C33FD031E3A", "a := get Answer (Question q)", "", A);
MainFrm.DTTObj.AddToken("8DE17501-BD56-4B6F-977A-2C33FD031E3A", "9828CAD1-3101-4A87-829C-E521582A7A68", 1376256, "Question q", question);
A = getAnswer(question);
                    MainFrm.DTTObj.AddAssignNewValue("8DE17501-BD56-4B6F-977A-2C33FD031E3A", "A07ACB71-C593-4F2A-B59B-59B7875175ED" ,A);
                    MainFrm.DTTObj.AddIf("1A36CCCC-A748-4EB4-B086-DA440011EC13", "IF C! (a) or Null Value (a.get Value (), \"\") == \"\"", "");
MainFrm.DTTObj.AddToken("1A36CCCC-A748-4EB4-B086-DA440011EC13", "A07ACB71-C593-4F2A-B59B-59B7875175ED", 1376256, "a", A != null );
// A missing answer and an answer whose value is null or equal to the empty string both count as
// missing.
if (A == null || IDL.NullValue( A.getValue(), new IDVariant("")).equals( new IDVariant(""),true))
					{
                        MainFrm.DTTObj.EnterIf("1A36CCCC-A748-4EB4-B086-DA440011EC13", "IF C! (a) or Null Value (a.get Value (), \"\") == \"\"", "");
                        MainFrm.DTTObj.AddAssign("D7A11F77-29DD-468D-84EA-E5C2113D4073", "missing Answers := missing Answers + 1", "", v_MISSINANSWER);
MainFrm.DTTObj.AddToken("D7A11F77-29DD-468D-84EA-E5C2113D4073", "08172F66-3E13-4738-9280-11C4A18DD4DF", 1376256, "missing Answers", v_MISSINANSWER);
v_MISSINANSWER = IDL.Add(v_MISSINANSWER,new IDVariant(1L));
                        MainFrm.DTTObj.AddAssignNewValue("D7A11F77-29DD-468D-84EA-E5C2113D4073", "08172F66-3E13-4738-9280-11C4A18DD4DF" ,v_MISSINANSWER);
                        MainFrm.DTTObj.AddAssign("54065127-9908-4B33-8C2B-10F61F798266", "questiontext := Question q.Questiontext", "", v_QUESTIONTEXT);
if (question != null) MainFrm.DTTObj.AddToken("54065127-9908-4B33-8C2B-10F61F798266", "9828CAD1-3101-4A87-829C-E521582A7A68", 1376256, "Question q.Questiontext", question.getQUESTIONTEXT());
// Holds the text of the last missing question. It is shown only when exactly one is missing, so in
// that case it is that question's text.
v_QUESTIONTEXT = question.getQUESTIONTEXT();
                        MainFrm.DTTObj.AddAssignNewValue("54065127-9908-4B33-8C2B-10F61F798266", "B930F35C-14C9-430B-AF59-417F79BE8F38" ,v_QUESTIONTEXT);
                    }
                    MainFrm.DTTObj.EndIfBlk("1A36CCCC-A748-4EB4-B086-DA440011EC13");
                }
                MainFrm.DTTObj.EndIfBlk("9072AC04-DF3D-4844-80E4-E6BD9C07375A");
            }
            MainFrm.DTTObj.EndForEach("D2E134C3-3CB6-4B24-941F-2D7805AC9EB7", "FOR EACH questions ROW", "", DTT_C2);
            MainFrm.DTTObj.AddAssign("773F7046-0D48-4D2F-AB56-BD1BD725616F", "valid For Submission := missing Answers == 0", "", v_VALIDFORSUBM);
MainFrm.DTTObj.AddToken("773F7046-0D48-4D2F-AB56-BD1BD725616F", "08172F66-3E13-4738-9280-11C4A18DD4DF", 1376256, "missing Answers", v_MISSINANSWER);
// An empty question collection leaves the count at zero, so the survey counts as valid.
v_VALIDFORSUBM = new IDVariant(v_MISSINANSWER.equals( new IDVariant(0L),true));
            MainFrm.DTTObj.AddAssignNewValue("773F7046-0D48-4D2F-AB56-BD1BD725616F", "97A8AECB-1B54-4C01-89E8-A37BD533B597" ,v_VALIDFORSUBM);
            MainFrm.DTTObj.AddIf("AD463A12-23DF-481B-A6FB-D23299C949B8", "IF C! (valid For Submission)", "");
MainFrm.DTTObj.AddToken("AD463A12-23DF-481B-A6FB-D23299C949B8", "97A8AECB-1B54-4C01-89E8-A37BD533B597", 1376256, "valid For Submission", v_VALIDFORSUBM.booleanValue());
if (!v_VALIDFORSUBM.booleanValue())
			{
                MainFrm.DTTObj.EnterIf("AD463A12-23DF-481B-A6FB-D23299C949B8", "IF C! (valid For Submission)", "");
                MainFrm.DTTObj.AddIf("BD51C2C9-371A-42E7-9294-6E3C648BCB86", "IF missing Answers == 1", "");
MainFrm.DTTObj.AddToken("BD51C2C9-371A-42E7-9294-6E3C648BCB86", "08172F66-3E13-4738-9280-11C4A18DD4DF", 1376256, "missing Answers", v_MISSINANSWER);
// Exactly one missing answer names the question in the message, while two or more give one generic
// message without names. With three missing, only the generic error is added.
if (v_MISSINANSWER.equals( new IDVariant(1L),true))
				{
                    MainFrm.DTTObj.EnterIf("BD51C2C9-371A-42E7-9294-6E3C648BCB86", "IF missing Answers == 1", "");
                    MainFrm.DTTObj.AddSubProc("B0CEC1CF-0CBB-45F9-95EC-5C9E02B97355", "Survey.Add Document Error", "");
                    MainFrm.DTTObj.AddParameter("B0CEC1CF-0CBB-45F9-95EC-5C9E02B97355", "05F4A68E-9E53-436B-B379-D8B4CD4DCFDB", "Error Text", IDL.FormatMessage(new IDVariant("La domanda (\"|1\") non ha ricevuto una risposta."), v_QUESTIONTEXT));
// FormatMessage puts v_QUESTIONTEXT at the |1 marker.
AddDocError(IDL.FormatMessage(new IDVariant("La domanda (\"|1\") non ha ricevuto una risposta."), v_QUESTIONTEXT).stringValue());
                }
				else
				{
                    MainFrm.DTTObj.EnterElse("FB8EB730-097F-4C9F-A2EF-865DDFD486E3", "ELSE", "", "BD51C2C9-371A-42E7-9294-6E3C648BCB86");
                    MainFrm.DTTObj.AddSubProc("798FD96E-99CF-4F31-90EE-9F23750F1142", "Survey.Add Document Error", "");
                    MainFrm.DTTObj.AddParameter("798FD96E-99CF-4F31-90EE-9F23750F1142", "18E0A5B7-6A67-4948-A098-460BDA3ACC2A", "Error Text", new IDVariant("Più di una domanda obbligatoria non ha ricevuto una risposta."));
AddDocError((new IDVariant("Più di una domanda obbligatoria non ha ricevuto una risposta.")).stringValue());
                }
                MainFrm.DTTObj.EndIfBlk("BD51C2C9-371A-42E7-9294-6E3C648BCB86");
            }
            MainFrm.DTTObj.EndIfBlk("AD463A12-23DF-481B-A6FB-D23299C949B8");
            MainFrm.DTTObj.AddReturn("347E5439-B4A8-47D7-93E9-DBF0F337CAAD", "RETURN valid For Submission", "", v_VALIDFORSUBM.booleanValue());
			MainFrm.DTTObj.ExitProc("A2DE8A7A-B9CF-41E6-9C34-7F49B8535EF0", "validate Survey For Submission", "Checks if all mandatory active questions ahve been answered and the survey can be submitted", 2, "Survey");
            return v_VALIDFORSUBM.booleanValue();
        }
        catch (Exception ex)
        {
            MainFrm.DTTObj.AddException("A2DE8A7A-B9CF-41E6-9C34-7F49B8535EF0", "validate Survey For Submission", "Checks if all mandatory active questions ahve been answered and the survey can be submitted", ex);
            MainFrm.ErrObj.ProcError("Survey", "validateSurveyForSubmission", ex);
            MainFrm.DTTObj.ExitProc("A2DE8A7A-B9CF-41E6-9C34-7F49B8535EF0", "validate Survey For Submission", "Checks if all mandatory active questions ahve been answered and the survey can be submitted", 2, "Survey");
            return false;
        }
    }
}
