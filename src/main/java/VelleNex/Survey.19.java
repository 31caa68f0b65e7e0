package VelleNex;
import NESToolbox.DH;
import NESToolbox.EmailMessage;
import NESToolbox.TextContent;
import NESToolbox.TitleContent;
import com.progamma.IDL;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.IDDocument;

/**
 * Document for one survey. Every procedure below reports each step to MainFrm.DTTObj and routes
 * failures to MainFrm.ErrObj, returning an empty result rather than throwing.
 */
public class Survey extends IDDocument {

	private MyWebEntryPoint MainFrm;
	private IMDBObj IMDB;
	/**
	 * Stays null until set from outside; while it is null, retrieveRecipientDescription returns
	 * its preset value instead of a description.
	 */
	public Recipient RECIPIENT = null;

	/* methods */
	private IDVariant retrieveRecipientDescription() {
		// Returns RECIPIENT's description, or the preset value when no recipient is set.
		// ProcedureID must stay identical across EnterProc, ExitProc and AddException so the trace
		// entries pair up.
		String ProcedureID = "F0B43014-42D4-4637-AE4A-695BAAC0CE98";
		StringBuffer Debug = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;

		try {
			TransCount = 0;
			// When EnterProc returns false the body is skipped and an empty IDVariant is returned,
			// which callers cannot tell apart from a failure.
			if (!MainFrm.DTTObj.EnterProc(ProcedureID, "retrieve Recipient Description",
					"this procedure computes the Recipient Description (like name and surname) and it returns its value\n",
					2, "Survey")) {
				return new IDVariant();
			}

			// ----------- Code Start -----------
			// Declare Local Variables
			IDVariant v_DESCRIRECIPT = new IDVariant(0, 5);
			// The AddAssign call comes before the real assignment and AddAssignNewValue after it,
			// both under the same step ID. Keep them in step with the statement if it changes.
			MainFrm.DTTObj.AddAssign("1412471E-45C4-4F78-8038-C079E502E59C", "descrizione Reciptient := \"\"", "",
					v_DESCRIRECIPT);
			MainFrm.DTTObj.AddAssignNewValue("1412471E-45C4-4F78-8038-C079E502E59C",
					"34141B3E-9865-4844-B80D-65B1B7CD9D27", v_DESCRIRECIPT);

			MainFrm.DTTObj.AddIf("F384A0EC-7A42-465B-A90D-61628905C038", "IF Recipient", "");
			MainFrm.DTTObj.AddToken("F384A0EC-7A42-465B-A90D-61628905C038", "337E3B71-5B22-4128-9C63-C6B4AC07684F",
					1376256, "Recipient", RECIPIENT != null);
			if (RECIPIENT != null) {
				MainFrm.DTTObj.EnterIf("F384A0EC-7A42-465B-A90D-61628905C038", "IF Recipient", "");

				MainFrm.DTTObj.AddAssign("7CCEBDC4-18C5-4B80-8E3F-549B037F1ABD",
						"descrizione Reciptient := Recipient.Description", "", v_DESCRIRECIPT);
				if (RECIPIENT != null)
					MainFrm.DTTObj.AddToken("7CCEBDC4-18C5-4B80-8E3F-549B037F1ABD",
							"337E3B71-5B22-4128-9C63-C6B4AC07684F", 1376256, "Recipient.Description",
							RECIPIENT.getDESCRIPTION());
				// Replaces the preset value only when a recipient exists.
				v_DESCRIRECIPT = RECIPIENT.getDESCRIPTION();
				MainFrm.DTTObj.AddAssignNewValue("7CCEBDC4-18C5-4B80-8E3F-549B037F1ABD",
						"34141B3E-9865-4844-B80D-65B1B7CD9D27", v_DESCRIRECIPT);
			}
			MainFrm.DTTObj.EndIfBlk("F384A0EC-7A42-465B-A90D-61628905C038");

			MainFrm.DTTObj.AddReturn("B01C5F9E-9AC9-4CAD-B8B5-967645002481", "RETURN descrizione Reciptient", "",
					v_DESCRIRECIPT);

			MainFrm.DTTObj.ExitProc(ProcedureID, "retrieve Recipient Description",
					"this procedure computes the Recipient Description (like name and surname) and it returns its value\n",
					2, "Survey");

			// returns the variable and terminates procedure succesfully
			return v_DESCRIRECIPT;
		} catch (Exception e) {
			// The exception is traced, reported to ErrObj and the trace is closed with ExitProc,
			// so errors never reach the caller; the caller gets an empty IDVariant.
			MainFrm.DTTObj.AddException(ProcedureID, "retrieve Recipient Description",
					"this procedure computes the Recipient Description (like name and surname) and it returns its value\n",
					e);
			MainFrm.ErrObj.ProcError("Survey", "retrieveRecipientDescription", e);
			MainFrm.DTTObj.ExitProc(ProcedureID, "retrieve Recipient Description",
					"this procedure computes the Recipient Description (like name and surname) and it returns its value\n",
					2, "Survey");
			return new IDVariant();
		}
	}

	/**
	 * Formats getDATETIME() through DH, passing the NESToolboxObject's frame and database rather
	 * than this document's own.
	 */
	private IDVariant retrieveDate() {
		String ProcedureID = "F6043766-EA6E-4E4D-8FAC-81E1F6D4E5F7";
		StringBuffer Debug = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;

		try {
			TransCount = 0;
			if (!MainFrm.DTTObj.EnterProc(ProcedureID, "retrieve Date",
					"this procedure returns the date of the Survey as string\n", 2, "Survey")) {
				return new IDVariant();
			}

			// ----------- Code Start -----------
			// Declare Local Variables
			IDVariant v_DATE = null;
			MainFrm.DTTObj.AddAssign("344B9809-5549-47D0-9F85-35A96B1B42AF", "date := DH.date To String (Datetime, ??)",
					"", v_DATE);
			MainFrm.DTTObj.AddToken("344B9809-5549-47D0-9F85-35A96B1B42AF", "DC2A9D26-75CC-40FE-AA98-9155A8D7C7D6",
					1376256, "Datetime", getDATETIME());
			v_DATE = DH.dateToString(getDATETIME(), new IDVariant(0L), MainFrm.NESToolboxObject.MainFrm,
					MainFrm.NESToolboxObject.IMDB);
			MainFrm.DTTObj.AddAssignNewValue("344B9809-5549-47D0-9F85-35A96B1B42AF",
					"3EB7A026-5DA1-4746-89BC-B0372C6BCCC0", v_DATE);

			MainFrm.DTTObj.AddReturn("DF954CF1-59AE-46BF-90A0-06C3A745E83C", "RETURN date", "", v_DATE);

			MainFrm.DTTObj.ExitProc(ProcedureID, "retrieve Date",
					"this procedure returns the date of the Survey as string\n", 2, "Survey");

			// returns the variable and terminates procedure succesfully
			return v_DATE;
		} catch (Exception e) {
			MainFrm.DTTObj.AddException(ProcedureID, "retrieve Date",
					"this procedure returns the date of the Survey as string\n", e);
			MainFrm.ErrObj.ProcError("Survey", "retrieveDate", e);
			MainFrm.DTTObj.ExitProc(ProcedureID, "retrieve Date",
					"this procedure returns the date of the Survey as string\n", 2, "Survey");
			return new IDVariant();
		}
	}

	/**
	 * Builds the end-of-survey email: the subject comes from the edition title, followed by a
	 * title block and the caller's body text. Returns null when EnterProc returns false or any
	 * step throws, so callers must check for null.
	 */
	private EmailMessage computeEmailMessageEndSurvey(IDVariant emailAddress, IDVariant customEmailBody) {
		String ProcedureID = "38B72390-E484-4DC0-9951-FE596A5968A5";
		StringBuffer Debug = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;

		try {
			TransCount = 0;
			if (!MainFrm.DTTObj.EnterProc(ProcedureID, "compute Email Message End Survey",
					"this procedure computes the email that the recipient should receive when it has just submitted the Survey",
					2, "Survey")) {
				return null;
			}

			// ----------- Parameters Declaration -----------
			MainFrm.DTTObj.AddParameter(ProcedureID, "DC65791B-90AE-4FA8-BF69-16657F7ABCFD", "email Address",
					emailAddress);
			MainFrm.DTTObj.AddParameter(ProcedureID, "FE7EA394-F110-47BC-A2B2-D0302DCE1970", "custom Email Body",
					customEmailBody);
			// ----------------------------------------------

			// ----------- Code Start -----------
			// Declare Local Variables
			IDVariant v_SURVEYTITLE = null;
			MainFrm.DTTObj.AddAssign("FD772CD1-C1C9-4367-A97D-B296C3D381B7",
					"survey Title := retrieve Edition Title ()", "", v_SURVEYTITLE);
			// If the title lookup fails it returns an empty IDVariant; the subject and title block
			// are still built from that empty value.
			v_SURVEYTITLE = retrieveEditionTitle();
			MainFrm.DTTObj.AddAssignNewValue("FD772CD1-C1C9-4367-A97D-B296C3D381B7",
					"9BD8D89B-0234-48AB-A079-E0F2AA59F019", v_SURVEYTITLE);
			IDVariant v_SUBJECT = null;

			MainFrm.DTTObj.AddAssign("93564B44-BC6D-43B1-900A-9B03CBBBB0F2",
					"subject := Format Message (\"Resoconto compilazione del questionario |1\", survey Title, ??, ??, ??, ??)",
					"", v_SUBJECT);
			MainFrm.DTTObj.AddToken("93564B44-BC6D-43B1-900A-9B03CBBBB0F2", "9BD8D89B-0234-48AB-A079-E0F2AA59F019",
					1376256, "survey Title", v_SURVEYTITLE);
			// "|1" is replaced by the first argument, so a title "Spring" gives "Resoconto
			// compilazione del questionario Spring".
			v_SUBJECT = IDL.FormatMessage(new IDVariant("Resoconto compilazione del questionario |1"), v_SURVEYTITLE);
			MainFrm.DTTObj.AddAssignNewValue("93564B44-BC6D-43B1-900A-9B03CBBBB0F2",
					"332004A2-0538-4775-804F-C4BD2FA733C6", v_SUBJECT);

			EmailMessage v_EMAILMESSAGE = null;
			MainFrm.DTTObj.AddAssign("8E3389A4-8FBE-4B6C-A075-E5CB6771B19C",
					"email Message := Qsurvey Classes Email Message Factory.create Email Message (subject, email Address)",
					"", v_EMAILMESSAGE);
			MainFrm.DTTObj.AddToken("8E3389A4-8FBE-4B6C-A075-E5CB6771B19C", "332004A2-0538-4775-804F-C4BD2FA733C6",
					1376256, "subject", v_SUBJECT);
			MainFrm.DTTObj.AddToken("8E3389A4-8FBE-4B6C-A075-E5CB6771B19C", "DC65791B-90AE-4FA8-BF69-16657F7ABCFD",
					1376256, "email Address", emailAddress);
			// If this returns null, the later addContent call throws, and the catch turns that
			// into a null return.
			v_EMAILMESSAGE = MainFrm.EMAIMESSFACT.createEmailMessage(v_SUBJECT, emailAddress);
			MainFrm.DTTObj.AddAssignNewValue("8E3389A4-8FBE-4B6C-A075-E5CB6771B19C",
					"AFD9DCE2-FCF5-481D-8452-645C2C4B37D4", v_EMAILMESSAGE);

			TitleContent v_TITLE = null;
			MainFrm.DTTObj.AddAssign("F0B48146-B6A8-4949-B279-F2DD097940CC",
					"title := Title Content.create (survey Title)", "", v_TITLE);
			MainFrm.DTTObj.AddToken("F0B48146-B6A8-4949-B279-F2DD097940CC", "9BD8D89B-0234-48AB-A079-E0F2AA59F019",
					1376256, "survey Title", v_SURVEYTITLE);
			v_TITLE = TitleContent.create(v_SURVEYTITLE, MainFrm.NESToolboxObject.MainFrm,
					MainFrm.NESToolboxObject.IMDB);
			MainFrm.DTTObj.AddAssignNewValue("F0B48146-B6A8-4949-B279-F2DD097940CC",
					"731D04E8-54E9-4332-A5BD-44BB00D8F19E", v_TITLE);

			TextContent v_TEXT = null;
			MainFrm.DTTObj.AddAssign("C4F5FED5-684B-4D48-ABFE-D41A77D3DAE5",
					"text := Text Content.create (custom Email Body)", "", v_TEXT);
			MainFrm.DTTObj.AddToken("C4F5FED5-684B-4D48-ABFE-D41A77D3DAE5", "FE7EA394-F110-47BC-A2B2-D0302DCE1970",
					1376256, "custom Email Body", customEmailBody);
			v_TEXT = TextContent.create(customEmailBody, MainFrm.NESToolboxObject.MainFrm,
					MainFrm.NESToolboxObject.IMDB);
			MainFrm.DTTObj.AddAssignNewValue("C4F5FED5-684B-4D48-ABFE-D41A77D3DAE5",
					"A6E84FC4-AB14-4CA4-88DB-04D8F6D257BA", v_TEXT);

			// Content is added in this order, title first and body text second.
			MainFrm.DTTObj.AddSubProc("124E03CE-2001-4FF8-862E-B7032FE69704", "email Message.add Content", "");
			v_EMAILMESSAGE.addContent(v_TITLE);

			MainFrm.DTTObj.AddSubProc("2C4C95D7-4C43-4A09-9A97-4ED56620CEB0", "email Message.add Content", "");
			v_EMAILMESSAGE.addContent(v_TEXT);

			MainFrm.DTTObj.AddReturn("0060A2F0-7085-4B24-B8F2-581F687FA99B", "RETURN email Message", "", v_EMAILMESSAGE);

			MainFrm.DTTObj.ExitProc(ProcedureID, "compute Email Message End Survey",
					"this procedure computes the email that the recipient should receive when it has just submitted the Survey",
					2, "Survey");

			// returns the variable and terminates procedure succesfully
			return v_EMAILMESSAGE;
		} catch (Exception e) {
			MainFrm.DTTObj.AddException(ProcedureID, "compute Email Message End Survey",
					"this procedure computes the email that the recipient should receive when it has just submitted the Survey",
					e);
			MainFrm.ErrObj.ProcError("Survey", "computeEmailMessageEndSurvey", e);
			MainFrm.DTTObj.ExitProc(ProcedureID, "compute Email Message End Survey",
					"this procedure computes the email that the recipient should receive when it has just submitted the Survey",
					2, "Survey");
			return null;
		}
	}

	/**
	 * Loads the SurveyEdition for getSURVEEDITIID() with this document's frame and database and
	 * returns its translated title. Returns an empty IDVariant when EnterProc returns false or a
	 * step throws.
	 */
	private IDVariant retrieveEditionTitle() {
		String ProcedureID = "5FB3DB6E-6B76-4767-B6F7-6C7DD273128D";
		StringBuffer Debug = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;

		try {
			TransCount = 0;
			if (!MainFrm.DTTObj.EnterProc(ProcedureID, "retrieve Edition Title",
					"this procedure retrieves the title of the SE linked to the current Survey", 2, "Survey")) {
				return new IDVariant();
			}

			// ----------- Code Start -----------
			// Declare Local Variables
			SurveyEdition v_SE = null;
			MainFrm.DTTObj.AddAssign("C25D9A8F-C5D1-4CF4-8E01-B69FA527F67A",
					"se := Survey Edition.get (Survey Edition ID)", "", v_SE);
			MainFrm.DTTObj.AddToken("C25D9A8F-C5D1-4CF4-8E01-B69FA527F67A", "0358FCE0-F920-4BBB-864A-6221ABA8DCFA",
					1376256, "Survey Edition ID", getSURVEEDITIID());
			v_SE = SurveyEdition.get(getSURVEEDITIID(), this.MainFrm, this.IMDB);
			MainFrm.DTTObj.AddAssignNewValue("C25D9A8F-C5D1-4CF4-8E01-B69FA527F67A",
					"3D08B2F0-DBCC-4B82-A1B0-9BC48FCABFE5", v_SE);

			IDVariant v_EDITIONTITLE = null;
			MainFrm.DTTObj.AddAssign("006D870C-3954-4C73-9E9C-742AB28329F3", "edition Title := Translator Engine.Get Translation (se, ??)",
					"", v_EDITIONTITLE);
			MainFrm.DTTObj.AddToken("006D870C-3954-4C73-9E9C-742AB28329F3", "3D08B2F0-DBCC-4B82-A1B0-9BC48FCABFE5",
					1376256, "se", v_SE);
			v_EDITIONTITLE = TranslatorEngine.GetTranslation(v_SE, new IDVariant(""), this.MainFrm, this.IMDB);
			MainFrm.DTTObj.AddAssignNewValue("006D870C-3954-4C73-9E9C-742AB28329F3",
					"80F88971-BB69-4DBE-94EC-54A1A4CF1B1E", v_EDITIONTITLE);
			MainFrm.DTTObj.AddReturn("698962EA-4C06-4533-BFD2-D3724AC8BDED", "RETURN edition Title", "",
					v_EDITIONTITLE);
			MainFrm.DTTObj.ExitProc(ProcedureID, "retrieve Edition Title",
					"this procedure retrieves the title of the SE linked to the current Survey", 2, "Survey");

			// returns the variable and terminates procedure succesfully
			return v_EDITIONTITLE;
		} catch (Exception e) {
			MainFrm.DTTObj.AddException(ProcedureID, "retrieve Edition Title",
					"this procedure retrieves the title of the SE linked to the current Survey", e);
			MainFrm.ErrObj.ProcError("Survey", "retrieveEditionTitle", e);
			MainFrm.DTTObj.ExitProc(ProcedureID, "retrieve Edition Title",
					"this procedure retrieves the title of the SE linked to the current Survey", 2, "Survey");
			return new IDVariant();
		}
	}

}
