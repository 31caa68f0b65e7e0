package VelleNex;
import NESToolbox.EmailMessage;
import NESToolbox.EmailTools;
import com.progamma.IDL;
import com.progamma.IDVariant;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.IDDocument;

/**
 * Survey document. Its procedures record every step through the trace object of MainFrm and report
 * failures through its error object instead of throwing.
 */
public class Survey extends IDDocument
{
	/**
	 * Every method here dereferences this at once, so it must be set before any of them runs.
	 */
	private MyWebEntryPoint MainFrm;
	/**
	 * Stays null until a recipient is loaded. The anonymous path of endSurveyEmail never reads it.
	 */
	public Recipient RECIPIENT = null;

	/**
	 * Loop start for the answer loop. It returns the new index (1). Reassigning the parameter does
	 * not reach the caller, so the caller must use the returned value.
	 */
	private IDVariant setAnswer_FI4_f1(IDVariant index) throws Exception
	{
		IDVariant ReturnValue = null;
		MainFrm.DTTObj.AddAssign("AC9D7A54-E8FC-4B2C-8DB1-21A8EBD3B3BD", "i := C1", "", index);
		ReturnValue = new IDVariant((long) (1));
		MainFrm.DTTObj.AddAssignNewValue("AC9D7A54-E8FC-4B2C-8DB1-21A8EBD3B3BD",
				"9D0E8EBF-AD1C-4327-ABCF-07842F76DC41", ReturnValue);
		index = ReturnValue;
		return index;
	}

	/**
	 * Loop condition for the answer loop. The token calls only record the values being compared
	 * for the trace.
	 */
	private boolean setAnswer_FI4_f2(IDVariant index, DOMDObj v_IDDS) throws Exception
	{
		IDVariant ReturnValue = null;
		MainFrm.DTTObj.AddToken("E5E68704-3410-49ED-B8FF-A69CE9A1A942", "9D0E8EBF-AD1C-4327-ABCF-07842F76DC41",
				1376256, "i", index);
		if (v_IDDS != null)
		{
			MainFrm.DTTObj.AddToken("E5E68704-3410-49ED-B8FF-A69CE9A1A942", "D3E5D99F-E1A0-4652-8839-54152B4597D8",
					1376256, "idds.Get Property Count ()", new IDVariant(v_IDDS.GetNumProp()));
		}
		// The loop test is inclusive and indices start at 1. With 3 properties, i = 1, 2 and 3
		// pass and i = 4 stops the loop. With 0 properties, the first test (1 <= 0) fails and the
		// body never runs.
		ReturnValue = new IDVariant((boolean) (index.compareTo(new IDVariant(v_IDDS.GetNumProp()), true) <= 0));
		return ReturnValue.booleanValue();
	}

	/**
	 * Loop step. It returns index + 1, for example 3 becomes 4, and the caller must keep the
	 * returned value.
	 */
	private IDVariant setAnswer_FI4_f3(IDVariant index) throws Exception
	{
		IDVariant ReturnValue = null;
		MainFrm.DTTObj.AddAssign("8092680B-414C-4FD1-A9A2-B5F9969E028E", "i := i + 1", "", index);
		MainFrm.DTTObj.AddToken("8092680B-414C-4FD1-A9A2-B5F9969E028E", "9D0E8EBF-AD1C-4327-ABCF-07842F76DC41",
				1376256, "i", index);
		ReturnValue = IDL.Add(index, new IDVariant((long) (1)));
		MainFrm.DTTObj.AddAssignNewValue("8092680B-414C-4FD1-A9A2-B5F9969E028E",
				"9D0E8EBF-AD1C-4327-ABCF-07842F76DC41", ReturnValue);
		index = ReturnValue;
		return index;
	}

	/**
	 * Sets the last reminder date to today without checking how many requests were sent; when to
	 * call it is up to the caller. Returns 0 on success, or when EnterProc refuses entry, and -1
	 * after an exception has been reported.
	 */
	public int computeLastRemainder()
	{
		StringBuffer Step = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;
		try
		{
			TransCount = 0;
			if (!MainFrm.DTTObj.EnterProc("4E3434E4-FD99-451E-9D83-DC2773AF4A8B", "compute Last Remainder",
					"this procedure should compute last remainder only if a user sends the survey request twice or more times.",
					3, "Survey"))
			{
				return 0;
			}
			MainFrm.DTTObj.AddAssign("0427ACAF-EE7A-461D-8D60-AD167FD76F6E", "Last Remainder := Today ()", "",
					getLASTREMAINDE());
			// The old value is traced just before this line and the new one just after, so this
			// assignment must stay between those two calls.
			setLASTREMAINDE(IDL.Today());
			MainFrm.DTTObj.AddAssignNewValue("0427ACAF-EE7A-461D-8D60-AD167FD76F6E",
					"F59F8D15-B61A-4BBD-910D-94EAB788473C", getLASTREMAINDE());
			MainFrm.DTTObj.ExitProc("4E3434E4-FD99-451E-9D83-DC2773AF4A8B", "compute Last Remainder",
					"this procedure should compute last remainder only if a user sends the survey request twice or more times.",
					3, "Survey");
			return 0;
		} catch (Exception _e)
		{
			MainFrm.DTTObj.AddException("4E3434E4-FD99-451E-9D83-DC2773AF4A8B", "compute Last Remainder",
					"this procedure should compute last remainder only if a user sends the survey request twice or more times.",
					_e);
			// ProcError is called before ExitProc so that the trace records the exception inside
			// this procedure before it closes.
			MainFrm.ErrObj.ProcError("Survey", "computeLastRemainder", _e);
			MainFrm.DTTObj.ExitProc("4E3434E4-FD99-451E-9D83-DC2773AF4A8B", "compute Last Remainder",
					"this procedure should compute last remainder only if a user sends the survey request twice or more times.",
					3, "Survey");
			return -1;
		}
	}

	/**
	 * Builds and sends the end-of-survey email. The result goes back through sent, which is set in
	 * place rather than returned. Returns 0 on normal completion, including when nothing is sent,
	 * and -1 after reporting an exception. If EnterProc refuses entry, it returns 0 and sent is
	 * left untouched.
	 */
	public int endSurveyEmail(IDVariant sent)
	{
		StringBuffer Step = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;
		try
		{
			TransCount = 0;
			if (!MainFrm.DTTObj.EnterProc("ED5119DE-3CE6-456F-9FD5-ECB7F30D9BED", "end Survey Email",
					"this procedure computes the Email that the recipient should receive when it just submit the Survey (only in case of not Anon survey)"
							+ "\n" + "At this time the Result must be computed." + "\n" + "\n"
							+ "This procedure modifies a boolean \"sent\" passed as reference:",
					3, "Survey"))
			{
				return 0;
			}
			MainFrm.DTTObj.AddParameter("ED5119DE-3CE6-456F-9FD5-ECB7F30D9BED", "11FC744E-1306-4229-8CFC-3A02443402AE",
					"sent", sent);
			IDVariant v_SUTEALTOSEEM = null;
			// Each AddAssign is traced with the old value and each AddAssignNewValue with the new
			// one, so a traced assignment must stay between its two calls.
			MainFrm.DTTObj.AddAssign("0D9F2DA6-1901-4D1E-9373-BEB312D0FB79",
					"survey Template Allows To Send Email := check Template Allow To Send End Survey Email ()", "",
					v_SUTEALTOSEEM);
			v_SUTEALTOSEEM = new IDVariant(checkTemplateAllowToSendEndSurveyEmail());
			MainFrm.DTTObj.AddAssignNewValue("0D9F2DA6-1901-4D1E-9373-BEB312D0FB79",
					"71D28E74-BF56-429F-B57D-6F40269DFD39", v_SUTEALTOSEEM);
			MainFrm.DTTObj.AddIf("40641F1B-4F90-457D-8511-DA219929E770", "IF survey Template Allows To Send Email", "");
			MainFrm.DTTObj.AddToken("40641F1B-4F90-457D-8511-DA219929E770", "71D28E74-BF56-429F-B57D-6F40269DFD39",
					1376256, "survey Template Allows To Send Email", v_SUTEALTOSEEM.booleanValue());
			if (v_SUTEALTOSEEM.booleanValue())
			{
				MainFrm.DTTObj.EnterIf("40641F1B-4F90-457D-8511-DA219929E770", "IF survey Template Allows To Send Email",
						"");
				// Sent is reset to false before any lookup, so every exit from this branch leaves
				// it false unless the email was actually sent. False is stored as the long 0.
				MainFrm.DTTObj.AddAssign("C13230B9-F13B-4F2F-8F4B-DA3582ABC756", "sent := false", "init sent", sent);
				MainFrm.DTTObj.AddToken("C13230B9-F13B-4F2F-8F4B-DA3582ABC756", "78B75DA4-DBDF-11D4-900E-726096000000",
						589824, "false", new IDVariant((long) (0)));
				sent.set(new IDVariant((long) (0)));
				MainFrm.DTTObj.AddAssignNewValue("C13230B9-F13B-4F2F-8F4B-DA3582ABC756",
						"11FC744E-1306-4229-8CFC-3A02443402AE", sent);
				IDVariant v_EMAILADDRESS = new IDVariant(0, 5);
				MainFrm.DTTObj.AddAssign("3DA132D0-D3FC-4BCD-8669-7082FD0FD7F5", "email Address := \"\"", "",
						v_EMAILADDRESS);
				MainFrm.DTTObj.AddAssignNewValue("3DA132D0-D3FC-4BCD-8669-7082FD0FD7F5",
						"4CF1E999-DEB5-4917-83F7-402D3F71E85B", v_EMAILADDRESS);
				IDVariant v_EMAILBODY = new IDVariant(0, 5);
				MainFrm.DTTObj.AddAssign("9807D0A4-4165-407C-86C5-265F4D5D997F", "email Body := \"\"", "", v_EMAILBODY);
				MainFrm.DTTObj.AddAssignNewValue("9807D0A4-4165-407C-86C5-265F4D5D997F",
						"E8CA9C1A-7A5E-47E8-94B1-D682393FAA09", v_EMAILBODY);
				IDVariant v_BUSINESSNAME = new IDVariant(0, 5);
				MainFrm.DTTObj.AddAssign("38403B60-5913-4C06-AD18-21D6B2707475", "business Name := \"\"", "",
						v_BUSINESSNAME);
				MainFrm.DTTObj.AddAssignNewValue("38403B60-5913-4C06-AD18-21D6B2707475",
						"362BF9C4-D5A3-46D3-B25B-41EDDB62A6AE", v_BUSINESSNAME);
				IDVariant v_NAMESURNRECI = new IDVariant(0, 5);
				MainFrm.DTTObj.AddAssign("8C970902-98F4-4BEA-A599-146A30D32614", "name Surname Recipient := \"\"", "",
						v_NAMESURNRECI);
				MainFrm.DTTObj.AddAssignNewValue("8C970902-98F4-4BEA-A599-146A30D32614",
						"C84662B3-3CB4-4DE9-BEFB-614EC65202D8", v_NAMESURNRECI);
				MainFrm.DTTObj.AddIf("85F86E95-E929-4F64-9212-DA42308626D0", "IF Recipient ID != \"\"",
						"if the Survey is not Anon");
				MainFrm.DTTObj.AddToken("85F86E95-E929-4F64-9212-DA42308626D0", "FEF84DBC-BD6E-4585-A378-DEEDBD95E667",
						1376256, "Recipient ID", getRECIPIENTID());
				// A non-empty recipient ID takes the named-recipient path. An empty ID means an
				// anonymous survey: the address then comes from the survey response, while
				// business name and recipient name keep their empty initial values.
				if (getRECIPIENTID().compareTo(new IDVariant(""), true) != 0)
				{
					MainFrm.DTTObj.EnterIf("85F86E95-E929-4F64-9212-DA42308626D0", "IF Recipient ID != \"\"",
							"if the Survey is not Anon");
					MainFrm.DTTObj.AddSubProc("66951833-C9DC-4587-B97C-EDE7AC0AB7CF", "Survey.load Recipient",
							"prepare recipient property");
					// This loads the recipient that is read through RECIPIENT a few lines below,
					// so it has to come before those reads.
					loadRecipient();
					MainFrm.DTTObj.AddAssign("6937C1AE-AF81-42B8-94CE-0C32A54A89E1",
							"name Surname Recipient := retrieve Recipient Description ()",
							"retrieve Recipient's description", v_NAMESURNRECI);
					v_NAMESURNRECI = retrieveRecipientDescription();
					MainFrm.DTTObj.AddAssignNewValue("6937C1AE-AF81-42B8-94CE-0C32A54A89E1",
							"C84662B3-3CB4-4DE9-BEFB-614EC65202D8", v_NAMESURNRECI);
					MainFrm.DTTObj.AddAssign("8CA778C4-125E-404E-B239-DDBD8A3E22BE",
							"business Name := retrieve Ragione Sociale ()",
							"retrieve the BusinessName of the Customer", v_BUSINESSNAME);
					v_BUSINESSNAME = retrieveRagioneSociale();
					MainFrm.DTTObj.AddAssignNewValue("8CA778C4-125E-404E-B239-DDBD8A3E22BE",
							"362BF9C4-D5A3-46D3-B25B-41EDDB62A6AE", v_BUSINESSNAME);
					MainFrm.DTTObj.AddAssign("236C5586-4306-4E0E-A556-493557A65F7C", "email Address := Recipient.Email",
							"", v_EMAILADDRESS);
					if (RECIPIENT != null)
					{
						MainFrm.DTTObj.AddToken("236C5586-4306-4E0E-A556-493557A65F7C",
								"337E3B71-5B22-4128-9C63-C6B4AC07684F", 1376256, "Recipient.Email", RECIPIENT.getEMAIL());
					}
					v_EMAILADDRESS = RECIPIENT.getEMAIL();
					MainFrm.DTTObj.AddAssignNewValue("236C5586-4306-4E0E-A556-493557A65F7C",
							"4CF1E999-DEB5-4917-83F7-402D3F71E85B", v_EMAILADDRESS);
				} else
				{
					MainFrm.DTTObj.EnterElse("16BF817B-B9FA-4650-9C41-DB828EAD24EB", "ELSE", "",
							"85F86E95-E929-4F64-9212-DA42308626D0");
					MainFrm.DTTObj.AddAssign("B9916B02-746C-483E-81E0-49F62EDC3DFC",
							"email Address := get Email Address From Survey Response ()", "", v_EMAILADDRESS);
					v_EMAILADDRESS = getEmailAddressFromSurveyResponse();
					MainFrm.DTTObj.AddAssignNewValue("B9916B02-746C-483E-81E0-49F62EDC3DFC",
							"4CF1E999-DEB5-4917-83F7-402D3F71E85B", v_EMAILADDRESS);
				}
				MainFrm.DTTObj.EndIfBlk("85F86E95-E929-4F64-9212-DA42308626D0");
				IDVariant v_ISVALIEMAADD = null;
				MainFrm.DTTObj.AddAssign("AD6893A4-DD3C-48D8-A670-044D65255AEB",
						"is Valid Email Address := Email Tools.Check Email Is Valid (email Address)", "",
						v_ISVALIEMAADD);
				MainFrm.DTTObj.AddToken("AD6893A4-DD3C-48D8-A670-044D65255AEB", "4CF1E999-DEB5-4917-83F7-402D3F71E85B",
						1376256, "email Address", v_EMAILADDRESS);
				v_ISVALIEMAADD = new IDVariant(EmailTools.CheckEmailIsValid(v_EMAILADDRESS, MainFrm.NESToolboxObject.MainFrm,
						MainFrm.NESToolboxObject.IMDB));
				MainFrm.DTTObj.AddAssignNewValue("AD6893A4-DD3C-48D8-A670-044D65255AEB",
						"37BF10A1-4C16-43DE-B267-3AF5F535A9C2", v_ISVALIEMAADD);
				MainFrm.DTTObj.AddIf("09FBEC94-CC23-4002-8C93-FF3C5350DAB7", "IF is Valid Email Address", "");
				MainFrm.DTTObj.AddToken("09FBEC94-CC23-4002-8C93-FF3C5350DAB7", "37BF10A1-4C16-43DE-B267-3AF5F535A9C2",
						1376256, "is Valid Email Address", v_ISVALIEMAADD.booleanValue());
				// Nothing is built or sent for an invalid or empty address, and sent stays false.
				if (v_ISVALIEMAADD.booleanValue())
				{
					MainFrm.DTTObj.EnterIf("09FBEC94-CC23-4002-8C93-FF3C5350DAB7", "IF is Valid Email Address", "");
					IDVariant v_EMAIBODYTEMP = null;
					MainFrm.DTTObj.AddAssign("D7AC41A7-4512-4AC4-B322-9C7FB42176E4",
							"email Body Template := retrieve Email Body Template ()", "retrieve the body of the email",
							v_EMAIBODYTEMP);
					v_EMAIBODYTEMP = retrieveEmailBodyTemplate();
					MainFrm.DTTObj.AddAssignNewValue("D7AC41A7-4512-4AC4-B322-9C7FB42176E4",
							"D35CAAAD-D52B-4778-B2C2-43175EE09822", v_EMAIBODYTEMP);
					IDVariant v_RESULT = null;
					MainFrm.DTTObj.AddAssign("DB370F70-4B3A-492A-87AA-CB3903039F16", "result := retrieve Result ()",
							"prepare Result", v_RESULT);
					// Result, evaluation and date are all fetched before the template
					// substitution, which needs every value at once.
					v_RESULT = retrieveResult();
					MainFrm.DTTObj.AddAssignNewValue("DB370F70-4B3A-492A-87AA-CB3903039F16",
							"F1A8B006-D46C-4658-902E-8CAB5FB38ABB", v_RESULT);
					IDVariant v_EVALUATION = null;
					MainFrm.DTTObj.AddAssign("1D237CC8-9F8E-4C95-88CA-DFEE203436C7",
							"evaluation := retrieve Evaluation ()", "prepare Evaluation", v_EVALUATION);
					v_EVALUATION = retrieveEvaluation();
					MainFrm.DTTObj.AddAssignNewValue("1D237CC8-9F8E-4C95-88CA-DFEE203436C7",
							"5520C404-34A5-4FE5-94F2-B4B2C321E9DF", v_EVALUATION);
					IDVariant v_DATE = null;
					MainFrm.DTTObj.AddAssign("8036B463-FE59-4DC0-9151-C029B0BACADC", "date := retrieve Date ()",
							"prepare string Data", v_DATE);
					v_DATE = retrieveDate();
					MainFrm.DTTObj.AddAssignNewValue("8036B463-FE59-4DC0-9151-C029B0BACADC",
							"3E3B9113-175D-43BB-BE0A-541F964D698A", v_DATE);
					MainFrm.DTTObj.AddAssign("5A863E3A-79D3-46CD-A507-85C80A0D1085",
							"email Body := replace Custom Email Body End Survey (email Body Template, business Name, name Surname Recipient, evaluation, result, date)",
							"replace strings", v_EMAILBODY);
					MainFrm.DTTObj.AddToken("5A863E3A-79D3-46CD-A507-85C80A0D1085",
							"D35CAAAD-D52B-4778-B2C2-43175EE09822", 1376256, "email Body Template", v_EMAIBODYTEMP);
					MainFrm.DTTObj.AddToken("5A863E3A-79D3-46CD-A507-85C80A0D1085",
							"362BF9C4-D5A3-46D3-B25B-41EDDB62A6AE", 1376256, "business Name", v_BUSINESSNAME);
					MainFrm.DTTObj.AddToken("5A863E3A-79D3-46CD-A507-85C80A0D1085",
							"C84662B3-3CB4-4DE9-BEFB-614EC65202D8", 1376256, "name Surname Recipient", v_NAMESURNRECI);
					MainFrm.DTTObj.AddToken("5A863E3A-79D3-46CD-A507-85C80A0D1085",
							"5520C404-34A5-4FE5-94F2-B4B2C321E9DF", 1376256, "evaluation", v_EVALUATION);
					MainFrm.DTTObj.AddToken("5A863E3A-79D3-46CD-A507-85C80A0D1085",
							"F1A8B006-D46C-4658-902E-8CAB5FB38ABB", 1376256, "result", v_RESULT);
					MainFrm.DTTObj.AddToken("5A863E3A-79D3-46CD-A507-85C80A0D1085",
							"3E3B9113-175D-43BB-BE0A-541F964D698A", 1376256, "date", v_DATE);
					// Arguments follow the order template, business name, recipient name,
					// evaluation, result, date. The traced expression above lists them in the same
					// order, so the two must change together.
					v_EMAILBODY = replaceCustomEmailBodyEndSurvey(v_EMAIBODYTEMP, v_BUSINESSNAME, v_NAMESURNRECI,
							v_EVALUATION, v_RESULT, v_DATE);
					MainFrm.DTTObj.AddAssignNewValue("5A863E3A-79D3-46CD-A507-85C80A0D1085",
							"E8CA9C1A-7A5E-47E8-94B1-D682393FAA09", v_EMAILBODY);
					EmailMessage v_ENDSURVEEMAI = null;
					MainFrm.DTTObj.AddAssign("4C586044-9CB5-4521-97BC-1243CB2E7227",
							"end Survey Email := compute Email Message End Survey (email Address, email Body)",
							"prepare email", v_ENDSURVEEMAI);
					MainFrm.DTTObj.AddToken("4C586044-9CB5-4521-97BC-1243CB2E7227",
							"4CF1E999-DEB5-4917-83F7-402D3F71E85B", 1376256, "email Address", v_EMAILADDRESS);
					MainFrm.DTTObj.AddToken("4C586044-9CB5-4521-97BC-1243CB2E7227",
							"E8CA9C1A-7A5E-47E8-94B1-D682393FAA09", 1376256, "email Body", v_EMAILBODY);
					v_ENDSURVEEMAI = computeEmailMessageEndSurvey(v_EMAILADDRESS, v_EMAILBODY);
					MainFrm.DTTObj.AddAssignNewValue("4C586044-9CB5-4521-97BC-1243CB2E7227",
							"82AD914C-1F7B-419A-8BE2-20341A9F5F27", v_ENDSURVEEMAI);
					MainFrm.DTTObj.AddSubProc("E03FEB69-5E24-45C3-A69D-83AA1CC1F207", "end Survey Email.Send", "");
					v_ENDSURVEEMAI.Send();
					MainFrm.DTTObj.AddAssign("F9561056-C6F4-44EE-85C3-F4B4EA47B4E8", "sent := true", "", sent);
					MainFrm.DTTObj.AddToken("F9561056-C6F4-44EE-85C3-F4B4EA47B4E8",
							"78B75DA3-DBDF-11D4-900E-726096000000", 589824, "true", new IDVariant((long) (-1)));
					// The true value is stored as -1, not 1, matching the "true" token traced just
					// above. Sent becomes true only after Send() returns; if Send throws, the
					// catch path returns -1 with sent still false from the earlier reset.
					sent.set(new IDVariant((long) (-1)));
					MainFrm.DTTObj.AddAssignNewValue("F9561056-C6F4-44EE-85C3-F4B4EA47B4E8",
							"11FC744E-1306-4229-8CFC-3A02443402AE", sent);
				}
				MainFrm.DTTObj.EndIfBlk("09FBEC94-CC23-4002-8C93-FF3C5350DAB7");
			} else
			{
				MainFrm.DTTObj.EnterElse("B06B0CD1-96FA-4E42-A6E9-875526229383", "ELSE", "",
						"40641F1B-4F90-457D-8511-DA219929E770");
				MainFrm.DTTObj.AddAssign("C7674821-F499-462E-A2F1-6F71733C3032", "sent := false", "", sent);
				MainFrm.DTTObj.AddToken("C7674821-F499-462E-A2F1-6F71733C3032", "78B75DA4-DBDF-11D4-900E-726096000000",
						589824, "false", new IDVariant((long) (0)));
				// When the template does not allow the email, sent is still set to false, so
				// callers always receive a defined value on this path.
				sent.set(new IDVariant((long) (0)));
				MainFrm.DTTObj.AddAssignNewValue("C7674821-F499-462E-A2F1-6F71733C3032",
						"11FC744E-1306-4229-8CFC-3A02443402AE", sent);
			}
			MainFrm.DTTObj.EndIfBlk("40641F1B-4F90-457D-8511-DA219929E770");
			MainFrm.DTTObj.ExitProc("ED5119DE-3CE6-456F-9FD5-ECB7F30D9BED", "end Survey Email",
					"this procedure computes the Email that the recipient should receive when it just submit the Survey (only in case of not Anon survey)"
							+ "\n" + "At this time the Result must be computed." + "\n" + "\n"
							+ "This procedure modifies a boolean \"sent\" passed as reference:",
					3, "Survey");
			return 0;
		} catch (Exception _e)
		{
			MainFrm.DTTObj.AddException("ED5119DE-3CE6-456F-9FD5-ECB7F30D9BED", "end Survey Email",
					"this procedure computes the Email that the recipient should receive when it just submit the Survey (only in case of not Anon survey)"
							+ "\n" + "At this time the Result must be computed." + "\n" + "\n"
							+ "This procedure modifies a boolean \"sent\" passed as reference:",
					_e);
			MainFrm.ErrObj.ProcError("Survey", "endSurveyEmail", _e);
			MainFrm.DTTObj.ExitProc("ED5119DE-3CE6-456F-9FD5-ECB7F30D9BED", "end Survey Email",
					"this procedure computes the Email that the recipient should receive when it just submit the Survey (only in case of not Anon survey)"
							+ "\n" + "At this time the Result must be computed." + "\n" + "\n"
							+ "This procedure modifies a boolean \"sent\" passed as reference:",
					3, "Survey");
			return -1;
		}
	}
}
