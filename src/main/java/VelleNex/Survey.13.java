package VelleNex;

import NESToolbox.ButtonContent;
import NESToolbox.DevTools;
import NESToolbox.EmailMessage;
import NESToolbox.SH;
import NESToolbox.TextContent;
import NESToolbox.TitleContent;

import com.progamma.GUID;
import com.progamma.IDCachedRowSet;
import com.progamma.IDL;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.IDDocument;

/**
 * Survey document that builds and sends the invitation email from the linked template, edition and
 * recipient. Send reads all three public references below, so each must be set before it is
 * called.
 */
public class Survey extends IDDocument
{
	private MyWebEntryPoint MainFrm;
	private IMDBObj IMDB;
    
    public Surveytemplate SURVEYTEMPLA = null;
    public Recipient RECIPIENT = null;
    public SurveyEdition EDITION = null;

	// Sends the survey invitation (a reminder when solicit is true) to the recipient.
	// Returns the recipient address, or an empty string when the template needs no emails.
	public IDVariant Send (IDVariant solicit) {
		StringBuffer SQL = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;

		try {
			TransCount = 0;
			// When the trace refuses entry, the method returns the no-argument IDVariant without
			// calling ExitProc, so this path leaves no exit record.
			if (!MainFrm.DTTObj.EnterProc ("9417F175-8D6B-4CB6-B1C4-7F1C9E825CAF", "Send", "Sends the email to the correct recipient", 2, "Survey")) {
				return new IDVariant();
			}
			MainFrm.DTTObj.AddParameter ("9417F175-8D6B-4CB6-B1C4-7F1C9E825CAF", "11A84A1E-A815-42EB-9922-1150B102F5F8", "solicit", solicit);
			MainFrm.DTTObj.AddSubProc ("EAF1B845-404B-478B-A2A3-EE0ACBA74188", "Dev Tools.Refactoring Opportunity", "");
			DevTools.RefactoringOpportunity(new IDVariant("instead of a boolean for soliciting we can use a value list to make it more readable"),
                MainFrm.NESToolboxObject.MainFrm,   MainFrm.NESToolboxObject.IMDB);
			//Assign "requires Email" = Survey Template.needs To Send Emails()
			IDVariant v_REQUIREEMAIL = null;
			// Each AddAssign records a step before its value is computed, and the matching
			// AddAssignNewValue records the result. Both share the same step ID, so keep the two
			// calls paired around the assignment.
			MainFrm.DTTObj.AddAssign ("48A0C4FD-5E1D-4839-9738-F6CA81B8AFB0", "requires Email := Survey Template.needs To Send Emails ()", "", v_REQUIREEMAIL);
			// SURVEYTEMPLA is dereferenced here with no null check. If it is null, the catch block
			// handles the exception and the caller gets the no-argument IDVariant rather than an
			// empty string.
			v_REQUIREEMAIL = new IDVariant (SURVEYTEMPLA.needsToSendEmails());
			MainFrm.DTTObj.AddAssignNewValue ("48A0C4FD-5E1D-4839-9738-F6CA81B8AFB0", "53784C72-C63B-4600-8FC1-DDC90365F5EF", v_REQUIREEMAIL);
			//POSTCONDITION: requires Email==true
			MainFrm.DTTObj.AddIf ("316843E0-38A4-41A0-B949-3BAAB2E6F5DC", "IF C! (requires Email)", "");
			MainFrm.DTTObj.AddToken ("316843E0-38A4-41A0-B949-3BAAB2E6F5DC", "53784C72-C63B-4600-8FC1-DDC90365F5EF", 1376256, "requires Email", v_REQUIREEMAIL.booleanValue());
			// This is the only path that returns an empty string. Every failure returns the
			// no-argument IDVariant instead, so callers can tell "nothing to send" apart from an
			// error.
			if (!v_REQUIREEMAIL.booleanValue()) {
				MainFrm.DTTObj.EnterIf ("316843E0-38A4-41A0-B949-3BAAB2E6F5DC", "IF C! (requires Email)", "");
				MainFrm.DTTObj.AddReturn ("410536B5-C9F1-4071-9603-D74DBF4AED6D", "RETURN C\"\"", "", new IDVariant(""));
				MainFrm.DTTObj.ExitProc ("9417F175-8D6B-4CB6-B1C4-7F1C9E825CAF", "Send", "Sends the email to the correct recipient", 2, "Survey");
				return new IDVariant("");
			}
			MainFrm.DTTObj.EndIfBlk ("316843E0-38A4-41A0-B949-3BAAB2E6F5DC");
			//Assign "survey Title" = Edition.Title
			IDVariant v_SURVEYTITLE = null;
			MainFrm.DTTObj.AddAssign ("D022D19C-B8EF-45B2-A53B-55ED24D7269E", "survey Title := Edition.Title", "", v_SURVEYTITLE);
			// This null check only guards the trace token. The next assignment dereferences
			// EDITION anyway, so a null edition ends in the catch block.
			if (EDITION != null) {
				MainFrm.DTTObj.AddToken ("D022D19C-B8EF-45B2-A53B-55ED24D7269E", "515685AE-C498-465B-BB97-D279EB0678C2", 1376256, "Edition.Title", EDITION.getTITLE());
			}
			v_SURVEYTITLE = EDITION.getTITLE();
			MainFrm.DTTObj.AddAssignNewValue ("D022D19C-B8EF-45B2-A53B-55ED24D7269E", "CC67077B-7D6A-47EA-BA39-3BE7F5B397ED", v_SURVEYTITLE);
			//Assign "recipient Address" = Recipient.Email
			IDVariant v_RECIPIADDRES = null;
			MainFrm.DTTObj.AddAssign ("FB20A402-D58E-4566-BC13-03E10889F163", "recipient Address := Recipient.Email", "", v_RECIPIADDRES);
			// This null check only guards the trace token. A null RECIPIENT fails on the following
			// line and is handled by the catch block.
			if (RECIPIENT != null) {
				MainFrm.DTTObj.AddToken ("FB20A402-D58E-4566-BC13-03E10889F163", "337E3B71-5B22-4128-9C63-C6B4AC07684F", 1376256, "Recipient.Email", RECIPIENT.getEMAIL());
			}
			v_RECIPIADDRES = RECIPIENT.getEMAIL();
			MainFrm.DTTObj.AddAssignNewValue ("FB20A402-D58E-4566-BC13-03E10889F163", "43B47BE0-B50D-466B-A300-B8D5D72BC9F3", v_RECIPIADDRES);
			MainFrm.DTTObj.AddSubProc ("1B02E0DF-FB74-498B-8C32-5F4F694A2DF5", "Dev Tools.Refactoring Opportunity", "");
			DevTools.RefactoringOpportunity(new IDVariant("Move the code to create the message to a different method"),
                MainFrm.NESToolboxObject.MainFrm,   MainFrm.NESToolboxObject.IMDB);
			//Assign "subject" = Format Message(C"Invito alla compilazione del questionario |1", survey Title, ??, ??, ??, ??)
			IDVariant v_SUBJECT = null;
			MainFrm.DTTObj.AddAssign ("BA0248F7-F260-4226-BADD-EE17AA05E107", "subject := Format Message (\"Invito alla compilazione del questionario |1\", survey Title, ??, ??, ??, ??)", "", v_SUBJECT);
			MainFrm.DTTObj.AddToken ("BA0248F7-F260-4226-BADD-EE17AA05E107", "CC67077B-7D6A-47EA-BA39-3BE7F5B397ED", 1376256, "survey Title", v_SURVEYTITLE);
			// The |1 placeholder takes the edition title, which is formatted before the reminder
			// prefix is added. A reminder and a first invitation therefore carry the same title
			// text.
			v_SUBJECT = IDL.FormatMessage(new IDVariant("Invito alla compilazione del questionario |1"), v_SURVEYTITLE);
			MainFrm.DTTObj.AddAssignNewValue ("BA0248F7-F260-4226-BADD-EE17AA05E107", "4B3483B6-65E2-4341-B2A2-4A322AA223FA", v_SUBJECT);
			MainFrm.DTTObj.AddIf ("E2801639-72E8-4EFA-877A-FBF8139A4F2F", "IF solicit == true", "");
			MainFrm.DTTObj.AddToken ("E2801639-72E8-4EFA-877A-FBF8139A4F2F", "11A84A1E-A815-42EB-9922-1150B102F5F8", 1376256, "solicit", solicit);
			MainFrm.DTTObj.AddToken ("E2801639-72E8-4EFA-877A-FBF8139A4F2F", "78B75DA3-DBDF-11D4-900E-726096000000", 589824, "true", new IDVariant(-1L));
			// Only a solicit value equal to -1 adds the reminder prefix; the trace token above
			// records that value as "true". Any other value sends a plain invitation.
			if (solicit.equals(new IDVariant(-1L),true)) {
				MainFrm.DTTObj.EnterIf ("E2801639-72E8-4EFA-877A-FBF8139A4F2F", "IF solicit == true", "");
				//Assign "subject" = SH.Concat(C"SOLLECITO", subject, C" - ")
				MainFrm.DTTObj.AddAssign ("5CD312F3-2119-400B-A2F2-ADA60D4D237C", "subject := SH.Concat (\"SOLLECITO\", subject, \" - \")", "", v_SUBJECT);
				MainFrm.DTTObj.AddToken ("5CD312F3-2119-400B-A2F2-ADA60D4D237C", "4B3483B6-65E2-4341-B2A2-4A322AA223FA", 1376256, "subject", v_SUBJECT);
				v_SUBJECT = SH.Concat(new IDVariant("SOLLECITO"), v_SUBJECT, new IDVariant(" - "),   MainFrm.NESToolboxObject.MainFrm, MainFrm.NESToolboxObject.IMDB);
				MainFrm.DTTObj.AddAssignNewValue ("5CD312F3-2119-400B-A2F2-ADA60D4D237C", "4B3483B6-65E2-4341-B2A2-4A322AA223FA", v_SUBJECT);
			}
			MainFrm.DTTObj.EndIfBlk ("E2801639-72E8-4EFA-877A-FBF8139A4F2F");
			//Assign "descr Ditta" = ""
			IDVariant v_DESCRDITTA = new IDVariant(0, 5);
			MainFrm.DTTObj.AddAssign ("E1C5D6FD-55CE-46A3-AB44-B6DFB06051D7", "descr Ditta := \"\"", "", v_DESCRDITTA);
			MainFrm.DTTObj.AddAssignNewValue ("E1C5D6FD-55CE-46A3-AB44-B6DFB06051D7", "06EAA1FD-FCDF-4B92-B752-A7821D9648A3", v_DESCRDITTA);
			SQL = new StringBuffer();
			SQL.append("select ");
			SQL.append("  A.DESCR_DITTA_1 as TABPARDESDI1 ");
			SQL.append("from ");
			SQL.append("  TAB_PARAMETRI_1 A ");
			MainFrm.DTTObj.AddQuery ("6506C668-1B2D-4679-83EB-D56E7728A558", "Qualibus DB (Qualibus DB): Select into variables", "", 1280, SQL.toString());
			// At most one row is consulted. Any further rows in TAB_PARAMETRI_1 are ignored.
			IDCachedRowSet QV = MainFrm.QualibusDBObject.DBO().OpenRS(SQL);
			if (!QV.EOF()) {
				QV.MoveNext();
			}
			MainFrm.DTTObj.EndQuery ("6506C668-1B2D-4679-83EB-D56E7728A558");
			MainFrm.DTTObj.AddDBDataSource (QV, SQL);
			// The column is copied only when a row is available. Otherwise descr Ditta keeps its
			// initial value, and the email still gets its thanks2 section.
			if (!QV.EOF()) {
				//Set descr Ditta==TAB PARAMETRI 1.Descr Ditta 1
				v_DESCRDITTA =  QV.Get("TABPARDESDI1", 5);
				MainFrm.DTTObj.AddToken ("6506C668-1B2D-4679-83EB-D56E7728A558", "06EAA1FD-FCDF-4B92-B752-A7821D9648A3", 1376256, "descr Ditta", v_DESCRDITTA);
			}
			// The row set is closed before the message is built, so nothing below may read from
			// QV.
			QV.Close();
			//Assign "greeting" = Format Message(C"Gentile |1,", Recipient.Description, ??, ??, ??, ??)
			IDVariant v_GREETING = null;
			MainFrm.DTTObj.AddAssign ("F35C696E-622E-45C6-8E0C-1CFAC63D7ACE", "greeting := Format Message (\"Gentile |1,\", Recipient.Description, ??, ??, ??, ??)", "", v_GREETING);
			if (RECIPIENT != null) {
				MainFrm.DTTObj.AddToken ("F35C696E-622E-45C6-8E0C-1CFAC63D7ACE", "337E3B71-5B22-4128-9C63-C6B4AC07684F", 1376256, "Recipient.Description", RECIPIENT.getDESCRIPTION());
			}
			// RECIPIENT.getDESCRIPTION() is the name shown after "Gentile". A null RECIPIENT would
			// already have failed at the address step.
			v_GREETING = IDL.FormatMessage(new IDVariant("Gentile |1,"), RECIPIENT.getDESCRIPTION());
			MainFrm.DTTObj.AddAssignNewValue ("F35C696E-622E-45C6-8E0C-1CFAC63D7ACE", "B39A5CB1-29A2-48AC-856F-FCDB4FDB9FA6", v_GREETING);
			//Assign "text" = C"Per compilare il questionario cliccare sul pulsante "Partecipa" qui sotto."
			IDVariant v_TEXT = null;
			MainFrm.DTTObj.AddAssign ("3B2CA6C5-C716-40C0-8F3F-0E68D80D49BB", "text := C\"Per compilare il questionario cliccare sul pulsante \"Partecipa\" qui sotto.\"", "", v_TEXT);
			v_TEXT = new IDVariant("Per compilare il questionario cliccare sul pulsante \"Partecipa\" qui sotto.");
			MainFrm.DTTObj.AddAssignNewValue ("3B2CA6C5-C716-40C0-8F3F-0E68D80D49BB", "8C74DD8F-A201-42A2-AA68-64620EF0DC74", v_TEXT);
			//Assign "anonymous" = Format Message(C"Il questionario è anonimo, le sue risposte non sono associate in nessun modo alla sua identità", ??, ??, ??, ??, ??)
			IDVariant v_ANONYMOUS = null;
			MainFrm.DTTObj.AddAssign ("6A685CFC-14AB-4371-9F37-105CBE978918", "anonymous := Format Message (\"Il questionario è anonimo, le sue risposte non sono associate in nessun modo alla sua identità\", ??, ??, ??, ??, ??)", "", v_ANONYMOUS);
			v_ANONYMOUS = IDL.FormatMessage(new IDVariant("Il questionario è anonimo, le sue risposte non sono associate in nessun modo alla sua identità"));
			MainFrm.DTTObj.AddAssignNewValue ("6A685CFC-14AB-4371-9F37-105CBE978918", "A1CC5FF8-F4ED-4B85-AF24-67D64F626B44", v_ANONYMOUS);
			//Assign "thanks" = C"Grazie per la collaborazione,"
			IDVariant v_THANKS = null;
			MainFrm.DTTObj.AddAssign ("2F785DC7-DCF2-4E64-A055-F8F3DFA76BF1", "thanks := C\"Grazie per la collaborazione,\"", "", v_THANKS);
			v_THANKS = new IDVariant("Grazie per la collaborazione,");
			MainFrm.DTTObj.AddAssignNewValue ("2F785DC7-DCF2-4E64-A055-F8F3DFA76BF1", "780501D9-8624-435B-9BF7-74AA31818B10", v_THANKS);
			//Assign "thanks2" = descr Ditta
			IDVariant v_THANKS2 = null;
			MainFrm.DTTObj.AddAssign ("157919A4-ABFB-4D62-8182-030173582196", "thanks2 := descr Ditta", "", v_THANKS2);
			MainFrm.DTTObj.AddToken ("157919A4-ABFB-4D62-8182-030173582196", "06EAA1FD-FCDF-4B92-B752-A7821D9648A3", 1376256, "descr Ditta", new IDVariant(v_DESCRDITTA));
			v_THANKS2 = new IDVariant(v_DESCRDITTA);
			MainFrm.DTTObj.AddAssignNewValue ("157919A4-ABFB-4D62-8182-030173582196", "61951F4D-D023-422C-9178-1C22E1FD0112", v_THANKS2);
			//Assign "survey Language" = C??
			IDVariant v_SURVEYLANGUA = new IDVariant(0, 5);
			MainFrm.DTTObj.AddAssign ("2FCCBF82-8766-4A61-A6FE-CFCEEFA66293", "survey Language := C??", "", v_SURVEYLANGUA);
			MainFrm.DTTObj.AddAssignNewValue ("2FCCBF82-8766-4A61-A6FE-CFCEEFA66293", "2CF8C39E-212B-41B4-8CFB-787447B63709", v_SURVEYLANGUA);
			//Assign "surveylink" = Qsurvey Login Token.create Link("takeSurvey", Doc ID To Guid(ID), survey Language, ??)
			IDVariant v_SURVEYLINK = null;
			MainFrm.DTTObj.AddAssign ("0A3EA4DD-97EA-43B8-A897-C3F1419485EE", "surveylink := Qsurvey Login Token.create Link (takeSurvey, Doc ID To Guid (ID), survey Language, ??)", "", v_SURVEYLINK);
			MainFrm.DTTObj.AddToken ("0A3EA4DD-97EA-43B8-A897-C3F1419485EE", "F0E39433-9639-44B3-AAC4-5C125D68D8C7", 589824, "takeSurvey", new IDVariant("takeSurvey"));
			MainFrm.DTTObj.AddToken ("0A3EA4DD-97EA-43B8-A897-C3F1419485EE", "B66D830D-735D-4185-A7BC-DEDFD8B5E3D6", 1376256, "ID", getID());
			MainFrm.DTTObj.AddToken ("0A3EA4DD-97EA-43B8-A897-C3F1419485EE", "2CF8C39E-212B-41B4-8CFB-787447B63709", 1376256, "survey Language", v_SURVEYLANGUA);
			// The link carries this document's ID converted to a GUID, so the button opens this
			// particular survey.
			v_SURVEYLINK = QsurveyLoginToken.createLink(new IDVariant("takeSurvey"), new IDVariant(GUID.DocID2GUID(getID().stringValue())), v_SURVEYLANGUA, new IDVariant(0L), MainFrm, IMDB);
			MainFrm.DTTObj.AddAssignNewValue ("0A3EA4DD-97EA-43B8-A897-C3F1419485EE", "08A16B9B-0DA6-4318-B67B-691FE863B306", v_SURVEYLINK);
			//Assign "em" = Qsurvey Classes Email Message Factory.create Email Message(subject, recipient Address)
			EmailMessage v_EM = null;
			MainFrm.DTTObj.AddAssign ("5BA9133C-D2FE-424C-ADF5-A9969DB28DC0", "em := Qsurvey Classes Email Message Factory.create Email Message (subject, recipient Address)", "", v_EM);
			MainFrm.DTTObj.AddToken ("5BA9133C-D2FE-424C-ADF5-A9969DB28DC0", "4B3483B6-65E2-4341-B2A2-4A322AA223FA", 1376256, "subject", v_SUBJECT);
			MainFrm.DTTObj.AddToken ("5BA9133C-D2FE-424C-ADF5-A9969DB28DC0", "43B47BE0-B50D-466B-A300-B8D5D72BC9F3", 1376256, "recipient Address", v_RECIPIADDRES);
			// The subject passed here already includes the reminder prefix when solicit is -1.
			v_EM = MainFrm.EMAIMESSFACT.createEmailMessage(v_SUBJECT, v_RECIPIADDRES);
			MainFrm.DTTObj.AddAssignNewValue ("5BA9133C-D2FE-424C-ADF5-A9969DB28DC0", "9D4CDFB4-878D-4675-B98A-368B3458B7A4", v_EM);
			//Assign "tc" = Title Content.create(survey Title)
			TitleContent v_TC = null;
			MainFrm.DTTObj.AddAssign ("860EFFF4-C4C2-43A5-890E-DBBDD00938B0", "tc := Title Content.create (survey Title)", "", v_TC);
			MainFrm.DTTObj.AddToken ("860EFFF4-C4C2-43A5-890E-DBBDD00938B0", "CC67077B-7D6A-47EA-BA39-3BE7F5B397ED", 1376256, "survey Title", v_SURVEYTITLE);
			v_TC = TitleContent.create(v_SURVEYTITLE, MainFrm.NESToolboxObject.MainFrm, MainFrm.NESToolboxObject.IMDB);
			MainFrm.DTTObj.AddAssignNewValue ("860EFFF4-C4C2-43A5-890E-DBBDD00938B0", "4CF8429C-C8A1-4F1E-96DE-C199602FFF1F", v_TC);
			//Assign "greet Content" = Text Content.create(greeting)
			TextContent v_GREETCONTENT = null;
			MainFrm.DTTObj.AddAssign ("1BEFE3D7-8791-4245-B5CC-B6A98F769AA4", "greet Content := Text Content.create (greeting)", "", v_GREETCONTENT);
			MainFrm.DTTObj.AddToken ("1BEFE3D7-8791-4245-B5CC-B6A98F769AA4", "B39A5CB1-29A2-48AC-856F-FCDB4FDB9FA6", 1376256, "greeting", v_GREETING);
			v_GREETCONTENT = TextContent.create(v_GREETING, MainFrm.NESToolboxObject.MainFrm, MainFrm.NESToolboxObject.IMDB);
			MainFrm.DTTObj.AddAssignNewValue ("1BEFE3D7-8791-4245-B5CC-B6A98F769AA4", "1091887E-2AD7-4C5E-9943-AA923B0F5EBB", v_GREETCONTENT);
			//Assign "welcome Message Content" = Text Content.create(Survey Template.Welcomemessage)
			TextContent v_WELCMESSCONT = null;
			MainFrm.DTTObj.AddAssign ("1CC7F0DE-33DD-419C-A323-0865854E9163", "welcome Message Content := Text Content.create (Survey Template.Welcomemessage)", "", v_WELCMESSCONT);
			if (SURVEYTEMPLA != null) {
				MainFrm.DTTObj.AddToken ("1CC7F0DE-33DD-419C-A323-0865854E9163", "D1799C2F-692E-4792-A2B2-A282B0864F3B", 1376256, "Survey Template.Welcomemessage", SURVEYTEMPLA.getWELCOMEMESSA());
			}
			v_WELCMESSCONT = TextContent.create(SURVEYTEMPLA.getWELCOMEMESSA(), MainFrm.NESToolboxObject.MainFrm, MainFrm.NESToolboxObject.IMDB);
			MainFrm.DTTObj.AddAssignNewValue ("1CC7F0DE-33DD-419C-A323-0865854E9163", "58577097-236F-4E67-B69C-AE7F2E9051A2", v_WELCMESSCONT);
			//Assign "text Content" = Text Content.create(text)
			TextContent v_TEXTCONTENT = null;
			MainFrm.DTTObj.AddAssign ("5FA8FEEE-04D1-4E07-8BB5-5EDEED6C875A", "text Content := Text Content.create (text)", "", v_TEXTCONTENT);
			MainFrm.DTTObj.AddToken ("5FA8FEEE-04D1-4E07-8BB5-5EDEED6C875A", "8C74DD8F-A201-42A2-AA68-64620EF0DC74", 1376256, "text", v_TEXT);
			v_TEXTCONTENT = TextContent.create(v_TEXT, MainFrm.NESToolboxObject.MainFrm, MainFrm.NESToolboxObject.IMDB);
			MainFrm.DTTObj.AddAssignNewValue ("5FA8FEEE-04D1-4E07-8BB5-5EDEED6C875A", "109C2657-391C-4E74-91B7-790E6AD712CF", v_TEXTCONTENT);
			//Assign "anonymous Content" = Text Content.create(anonymous)
			TextContent v_ANONYMCONTEN = null;
			MainFrm.DTTObj.AddAssign ("1BE899F5-44B1-4CD2-BB8F-65D593EACBE2", "anonymous Content := Text Content.create (anonymous)", "", v_ANONYMCONTEN);
			MainFrm.DTTObj.AddToken ("1BE899F5-44B1-4CD2-BB8F-65D593EACBE2", "A1CC5FF8-F4ED-4B85-AF24-67D64F626B44", 1376256, "anonymous", v_ANONYMOUS);
			// The anonymous section is built on every call but added to the email only when the
			// template is anonymous.
			v_ANONYMCONTEN = TextContent.create(v_ANONYMOUS, MainFrm.NESToolboxObject.MainFrm, MainFrm.NESToolboxObject.IMDB);
			MainFrm.DTTObj.AddAssignNewValue ("1BE899F5-44B1-4CD2-BB8F-65D593EACBE2", "CB7EC01D-6345-4A88-A8B1-8432642D5236", v_ANONYMCONTEN);
			//Assign "thanks Content" = Text Content.create(thanks)
			TextContent v_THANKSCON1 = null;
			MainFrm.DTTObj.AddAssign ("14740FDB-D3DA-4E11-ACE0-303615F684F7", "thanks Content := Text Content.create (thanks)", "", v_THANKSCON1);
			MainFrm.DTTObj.AddToken ("14740FDB-D3DA-4E11-ACE0-303615F684F7", "780501D9-8624-435B-9BF7-74AA31818B10", 1376256, "thanks", v_THANKS);
			v_THANKSCON1 = TextContent.create(v_THANKS, MainFrm.NESToolboxObject.MainFrm, MainFrm.NESToolboxObject.IMDB);
			MainFrm.DTTObj.AddAssignNewValue ("14740FDB-D3DA-4E11-ACE0-303615F684F7", "8F16741F-D8F6-4DC0-8356-6DD7B0EF154B", v_THANKSCON1);
			//Assign "thanks Content2" = Text Content.create(thanks2)
			TextContent v_THANKSCONTEN = null;
			MainFrm.DTTObj.AddAssign ("087E4CD9-2FA2-4E53-AD28-675EA9A0EE32", "thanks Content2 := Text Content.create (thanks2)", "", v_THANKSCONTEN);
			MainFrm.DTTObj.AddToken ("087E4CD9-2FA2-4E53-AD28-675EA9A0EE32", "61951F4D-D023-422C-9178-1C22E1FD0112", 1376256, "thanks2", v_THANKS2);
			v_THANKSCONTEN = TextContent.create(v_THANKS2, MainFrm.NESToolboxObject.MainFrm, MainFrm.NESToolboxObject.IMDB);
			MainFrm.DTTObj.AddAssignNewValue ("087E4CD9-2FA2-4E53-AD28-675EA9A0EE32", "34834674-8AB5-45EB-BA68-E9080259B109", v_THANKSCONTEN);
			//Assign "bc" = Button Content.create(C"Partecipa!", surveylink)
			ButtonContent v_BC = null;
			MainFrm.DTTObj.AddAssign ("76310FFE-8E28-4891-B4A4-28A77CB8B382", "bc := Button Content.create (\"Partecipa!\", surveylink)", "", v_BC);
			MainFrm.DTTObj.AddToken ("76310FFE-8E28-4891-B4A4-28A77CB8B382", "08A16B9B-0DA6-4318-B67B-691FE863B306", 1376256, "surveylink", v_SURVEYLINK);
			v_BC = ButtonContent.create(new IDVariant("Partecipa!"), v_SURVEYLINK, MainFrm.NESToolboxObject.MainFrm, MainFrm.NESToolboxObject.IMDB);
			MainFrm.DTTObj.AddAssignNewValue ("76310FFE-8E28-4891-B4A4-28A77CB8B382", "E9233FA1-0567-4518-8723-38D2931B1684", v_BC);
			//SubProc em.add Content
			MainFrm.DTTObj.AddSubProc ("858AAE31-2E68-49B9-9F03-F057FB871824", "em.add Content", "");
			// Sections are added in this sequence: title, greeting, welcome message, instructions,
			// optional anonymity note, thanks, the descr Ditta line, then the button. Moving a
			// call changes where that section sits in the message.
			v_EM.addContent(v_TC);
			//SubProc em.add Content
			MainFrm.DTTObj.AddSubProc ("87B1A147-E8C5-4BF4-8B2A-DEE5B67E1E99", "em.add Content", "");
			v_EM.addContent(v_GREETCONTENT);
			//SubProc em.add Content
			MainFrm.DTTObj.AddSubProc ("F0701585-F66A-4E6D-BC4D-512529B89D4B", "em.add Content", "");
			v_EM.addContent(v_WELCMESSCONT);
			//SubProc em.add Content
			MainFrm.DTTObj.AddSubProc ("8093577D-8B42-484A-A175-5E7DF6978C1A", "em.add Content", "");
			v_EM.addContent(v_TEXTCONTENT);
			MainFrm.DTTObj.AddIf ("29AD791A-06A9-429A-B8B0-ECADAA3C7C59", "IF Survey Template.Anonymous", "");
			if (SURVEYTEMPLA != null) {
				MainFrm.DTTObj.AddToken ("29AD791A-06A9-429A-B8B0-ECADAA3C7C59", "D1799C2F-692E-4792-A2B2-A282B0864F3B", 1376256, "Survey Template.Anonymous", SURVEYTEMPLA.getANONYMOUS().booleanValue());
			}
			// SURVEYTEMPLA is read again without a guard, but a null template would already have
			// failed at the requires Email step.
			if (SURVEYTEMPLA.getANONYMOUS().booleanValue()) {
				MainFrm.DTTObj.EnterIf ("29AD791A-06A9-429A-B8B0-ECADAA3C7C59", "IF Survey Template.Anonymous", "");
				//SubProc em.add Content
				MainFrm.DTTObj.AddSubProc ("DC78B859-E555-4ACA-9D93-1237223329FA", "em.add Content", "");
				v_EM.addContent(v_ANONYMCONTEN);
			}
			MainFrm.DTTObj.EndIfBlk ("29AD791A-06A9-429A-B8B0-ECADAA3C7C59");
			//SubProc em.add Content
			MainFrm.DTTObj.AddSubProc ("E72C8577-E03C-4FDE-9F26-DF38AA5A203C", "em.add Content", "");
			v_EM.addContent(v_THANKSCON1);
			//SubProc em.add Content
			MainFrm.DTTObj.AddSubProc ("D5ADD742-7EA7-4284-B672-6A6125C03C42", "em.add Content", "");
			v_EM.addContent(v_THANKSCONTEN);
			//SubProc em.add Content
			MainFrm.DTTObj.AddSubProc ("FF7416D0-E275-4E0A-8393-12A0E71D1CFC", "em.add Content", "");
			v_EM.addContent(v_BC);
			//SubProc em.Send
			MainFrm.DTTObj.AddSubProc ("7329530C-7488-4576-B44A-F4FC98743DE2", "em.Send", "");
			// Sending happens before the return. If Send throws, the address is not returned and
			// the caller gets the no-argument IDVariant.
			v_EM.Send();
			//Return (recipient Address)
			MainFrm.DTTObj.AddReturn ("C387485F-95B5-4F65-8669-632E296B3DC2", "RETURN recipient Address", "", v_RECIPIADDRES);
			MainFrm.DTTObj.ExitProc ("9417F175-8D6B-4CB6-B1C4-7F1C9E825CAF", "Send", "Sends the email to the correct recipient", 2, "Survey");
			// The caller gets the address the message was sent to, taken from
			// RECIPIENT.getEMAIL().
			return v_RECIPIADDRES;
		}
		catch (Exception e) {
			MainFrm.DTTObj.AddException ("9417F175-8D6B-4CB6-B1C4-7F1C9E825CAF", "Send", "Sends the email to the correct recipient", e);
			MainFrm.ErrObj.ProcError ("Survey", "Send", e);

		}
		MainFrm.DTTObj.ExitProc ("9417F175-8D6B-4CB6-B1C4-7F1C9E825CAF", "Send", "Sends the email to the correct recipient", 2, "Survey");
		return new IDVariant();
	}
}
