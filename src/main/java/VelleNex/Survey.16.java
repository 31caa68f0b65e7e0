package VelleNex;

import com.progamma.IDL;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.DOMDProp;
import com.progamma.doc.IDCollection;
import com.progamma.doc.IDDocument;

/**
 * A survey document that keeps its answers in ANSWERS and may link a Recipient. Its methods build
 * a description from the recipient type and store one answer per question.
 */
public class Survey extends IDDocument {
	public IDCollection ANSWERS = new IDCollection();
	public Recipient RECIPIENT = null;

	public IDVariant getDescriptionForQAppData() {
		StringBuffer ErrTrap;
		ErrTrap = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;

		try {
			TransCount = 0;
			// When EnterProc returns false, the procedure returns an empty IDVariant at once
			// without computing anything.
			if (!MainFrm.DTTObj.EnterProc("39EE8B95-1C29-4F16-B801-51317E210D2B", "get Description For QApp Data", "this procedure computes the Description String for QappData \ndepending the type of the recipient\n", 2, "Survey")) {
				return new IDVariant();
			}

			IDVariant v_DESCRIPTION = null;
			MainFrm.DTTObj.AddAssign("294532C0-924D-4273-8ACA-A890BCF9E9DD", "description := C\"\"", "", v_DESCRIPTION);
			v_DESCRIPTION = new IDVariant("");
			MainFrm.DTTObj.AddAssignNewValue("294532C0-924D-4273-8ACA-A890BCF9E9DD", "AF82C445-85DC-481E-B9D4-A1B030D2017A", v_DESCRIPTION);

			MainFrm.DTTObj.AddSwitch("FEF9CAB4-870C-4A95-B7E8-3B44094FEA35", "SWITCH (Recipient.Type)", "");
			if (RECIPIENT != null) {
				MainFrm.DTTObj.AddToken("FEF9CAB4-870C-4A95-B7E8-3B44094FEA35", "337E3B71-5B22-4128-9C63-C6B4AC07684F", 1376256, "Recipient.Type", RECIPIENT.getTYPE());
			}


			// switch (1) with only a default label runs its body exactly once. It gives the type
			// tests one block that always reaches the return below.
			switch (1) {
			default:
			
				// Only the types Contact, Employee and Cittadino set a text. Any other type leaves
				// description as the empty string assigned above.
				if (RECIPIENT.getTYPE().equals(new IDVariant("Contact"))) {
					MainFrm.DTTObj.EnterSwitch("BDB7A821-40D4-4660-AC01-4DB2B954DF82", "CASE Contact:", "");
					MainFrm.DTTObj.AddToken("BDB7A821-40D4-4660-AC01-4DB2B954DF82", "33FF940F-4864-4C48-B821-E812BB081031", 589824, "Contact", new IDVariant("Contact"));

					MainFrm.DTTObj.AddIf("000FB307-BE5C-4F71-8AB7-2842DB7CB55C", "IF Null Value (Recipient.Description, \"\") == \"\"", "");
					if (RECIPIENT != null) {
						MainFrm.DTTObj.AddToken("000FB307-BE5C-4F71-8AB7-2842DB7CB55C", "337E3B71-5B22-4128-9C63-C6B4AC07684F", 1376256, "Recipient.Description", RECIPIENT.getDESCRIPTION());
					}
					// A null description and an empty one are handled the same way. In both cases
					// the recipient loads its additional properties first, so the message below
					// can include its description.
					if (IDL.NullValue(RECIPIENT.getDESCRIPTION(), new IDVariant("")).equals(new IDVariant(""), true)) {
						MainFrm.DTTObj.EnterIf("000FB307-BE5C-4F71-8AB7-2842DB7CB55C", "IF Null Value (Recipient.Description, \"\") == \"\"", "");
						MainFrm.DTTObj.AddSubProc("97E5470E-7E0A-4D4D-A98D-AEE1C1919D6E", "Recipient.load Additional Properties", "");
						RECIPIENT.loadAdditionalProperties();
					}
					MainFrm.DTTObj.EndIfBlk("000FB307-BE5C-4F71-8AB7-2842DB7CB55C");

					MainFrm.DTTObj.AddAssign("5214CC9C-5637-416B-B25F-7D162D8B6DB9", "description := Format Message (\"Risultato: |2 Valore: |3 - Contatto: |4\", Datetime, Result Description, Result, Recipient.Description, ??)", "", v_DESCRIPTION);

					MainFrm.DTTObj.AddToken("5214CC9C-5637-416B-B25F-7D162D8B6DB9", "DC2A9D26-75CC-40FE-AA98-9155A8D7C7D6", 1376256, "Datetime", getDATETIME());
					MainFrm.DTTObj.AddToken("5214CC9C-5637-416B-B25F-7D162D8B6DB9", "3D8C9E06-14C8-401B-BF01-D8FFCD334875", 1376256, "Result Description", getRESULTDESCRI());
					MainFrm.DTTObj.AddToken("5214CC9C-5637-416B-B25F-7D162D8B6DB9", "DC333ACF-E9C6-4EC4-9270-50BF0CA0E437", 1376256, "Result", getRESULT());
					if (RECIPIENT != null) {
						MainFrm.DTTObj.AddToken("5214CC9C-5637-416B-B25F-7D162D8B6DB9", "337E3B71-5B22-4128-9C63-C6B4AC07684F", 1376256, "Recipient.Description", RECIPIENT.getDESCRIPTION());
					}

					// The arguments follow the order Datetime, result description, result,
					// recipient description, matching the |n markers by position. The template
					// uses only |2 to |4. For example, "Done", 3 and "Front desk" give "Risultato:
					// Done Valore: 3 - Contatto: Front desk".
					v_DESCRIPTION = IDL.FormatMessage(new IDVariant("Risultato: |2 Valore: |3 - Contatto: |4"), getDATETIME(), getRESULTDESCRI(), getRESULT(), RECIPIENT.getDESCRIPTION());
					MainFrm.DTTObj.AddAssignNewValue("5214CC9C-5637-416B-B25F-7D162D8B6DB9", "AF82C445-85DC-481E-B9D4-A1B030D2017A", v_DESCRIPTION);
				}
				else if (RECIPIENT.getTYPE().equals(new IDVariant("Employee"))) {
					MainFrm.DTTObj.EnterSwitch("829D5C54-DA0D-4392-9D0A-BECA0A1DA3B9", "CASE Employee:", "");
					MainFrm.DTTObj.AddToken("829D5C54-DA0D-4392-9D0A-BECA0A1DA3B9", "275AF5B3-3053-41A8-A7F5-68BB7EE33F0C", 589824, "Employee", new IDVariant("Employee"));

					MainFrm.DTTObj.AddAssign("2712BFFB-B0B8-4DD8-8C51-85DA2A81586C", "description := Format Message (\"Risultato: |2 Valore: |3\", Datetime, Result Description, Result, ??, ??)", "", v_DESCRIPTION);

					MainFrm.DTTObj.AddToken("2712BFFB-B0B8-4DD8-8C51-85DA2A81586C", "DC2A9D26-75CC-40FE-AA98-9155A8D7C7D6", 1376256, "Datetime", getDATETIME());
					MainFrm.DTTObj.AddToken("2712BFFB-B0B8-4DD8-8C51-85DA2A81586C", "3D8C9E06-14C8-401B-BF01-D8FFCD334875", 1376256, "Result Description", getRESULTDESCRI());
					MainFrm.DTTObj.AddToken("2712BFFB-B0B8-4DD8-8C51-85DA2A81586C", "DC333ACF-E9C6-4EC4-9270-50BF0CA0E437", 1376256, "Result", getRESULT());

					// Employee and Cittadino share this text, which has no contact part.
					v_DESCRIPTION = IDL.FormatMessage(new IDVariant("Risultato: |2 Valore: |3"), getDATETIME(), getRESULTDESCRI(), getRESULT());
					MainFrm.DTTObj.AddAssignNewValue("2712BFFB-B0B8-4DD8-8C51-85DA2A81586C", "AF82C445-85DC-481E-B9D4-A1B030D2017A", v_DESCRIPTION);
				}
				else if (RECIPIENT.getTYPE().equals(new IDVariant("Cittadino"))) {
						MainFrm.DTTObj.EnterSwitch("4E456166-74B2-45D6-BDA3-8FD8222B5551", "CASE Cittadino:", "");
						MainFrm.DTTObj.AddToken("4E456166-74B2-45D6-BDA3-8FD8222B5551", "90EFAC5C-D159-4BED-BE5D-1FE8A66475A5", 589824, "Cittadino", new IDVariant("Cittadino"));

						MainFrm.DTTObj.AddAssign("14433CD2-BB2F-426E-90E3-29270273F4F8", "description := Format Message (\"Risultato: |2 Valore: |3\", Datetime, Result Description, Result, ??, ??)", "", v_DESCRIPTION);
						MainFrm.DTTObj.AddToken("14433CD2-BB2F-426E-90E3-29270273F4F8", "DC2A9D26-75CC-40FE-AA98-9155A8D7C7D6", 1376256, "Datetime", getDATETIME());
						MainFrm.DTTObj.AddToken("14433CD2-BB2F-426E-90E3-29270273F4F8", "3D8C9E06-14C8-401B-BF01-D8FFCD334875", 1376256, "Result Description", getRESULTDESCRI());
						MainFrm.DTTObj.AddToken("14433CD2-BB2F-426E-90E3-29270273F4F8", "DC333ACF-E9C6-4EC4-9270-50BF0CA0E437", 1376256, "Result", getRESULT());

						v_DESCRIPTION = IDL.FormatMessage(new IDVariant("Risultato: |2 Valore: |3"), getDATETIME(), getRESULTDESCRI(), getRESULT());
						MainFrm.DTTObj.AddAssignNewValue("14433CD2-BB2F-426E-90E3-29270273F4F8", "AF82C445-85DC-481E-B9D4-A1B030D2017A", v_DESCRIPTION);
				}

				MainFrm.DTTObj.EndSwitchBlk("FEF9CAB4-870C-4A95-B7E8-3B44094FEA35");

				MainFrm.DTTObj.AddReturn("8580C342-949C-44AD-8CC5-A398B0E95925", "RETURN description", "", v_DESCRIPTION);
				MainFrm.DTTObj.ExitProc("39EE8B95-1C29-4F16-B801-51317E210D2B", "get Description For QApp Data", "this procedure computes the Description String for QappData \ndepending the type of the recipient\n", 2, "Survey");
				return v_DESCRIPTION;
			}
		} catch (Exception _e) {
			// Any exception is reported through ErrObj and yields an empty IDVariant instead of
			// propagating to the caller.
			MainFrm.DTTObj.AddException("39EE8B95-1C29-4F16-B801-51317E210D2B", "get Description For QApp Data", "this procedure computes the Description String for QappData \ndepending the type of the recipient\n", _e);
			MainFrm.ErrObj.ProcError("Survey", "getDescriptionForQAppData", _e);
			MainFrm.DTTObj.ExitProc("39EE8B95-1C29-4F16-B801-51317E210D2B", "get Description For QApp Data", "this procedure computes the Description String for QappData \ndepending the type of the recipient\n", 2, "Survey");
			return new IDVariant();
		}
	}

	public boolean hasRecipientID() {
		StringBuffer ErrTrap;
		ErrTrap = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;

		try {
			TransCount = 0;
			if (!MainFrm.DTTObj.EnterProc("1F703AEA-5076-453F-8E83-968B9F559997", "has Recipient ID", "if the survey has a recipient ID it has a linked QAppData, \nelse dont", 2, "Survey")) {
				return false;
			}

			IDVariant v_THSUHAALQADA = null;
			MainFrm.DTTObj.AddAssign("AAC2119B-0B55-473B-A0C0-89403E754DB5", "this Survey Has ALinked QApp Data := Recipient ID != \"\" or Recipient ID != \"\"", "", v_THSUHAALQADA);
			MainFrm.DTTObj.AddToken("AAC2119B-0B55-473B-A0C0-89403E754DB5", "FEF84DBC-BD6E-4585-A378-DEEDBD95E667", 1376256, "Recipient ID", getRECIPIENTID());

			// The result is false only when the ID compares equal to both the empty string and an
			// empty IDVariant. Either inequality alone makes it true.
			v_THSUHAALQADA = new IDVariant(getRECIPIENTID().compareTo(new IDVariant(""), true) != 0 || getRECIPIENTID().compareTo(new IDVariant(), true) != 0);
			MainFrm.DTTObj.AddAssignNewValue("AAC2119B-0B55-473B-A0C0-89403E754DB5", "A19F1411-84B9-4E34-A430-605DF235B388", v_THSUHAALQADA);

			MainFrm.DTTObj.AddReturn("A2A8F691-E67D-4865-A05A-56DF74129CED", "RETURN this Survey Has ALinked QApp Data", "", v_THSUHAALQADA.booleanValue());
			MainFrm.DTTObj.ExitProc("1F703AEA-5076-453F-8E83-968B9F559997", "has Recipient ID", "if the survey has a recipient ID it has a linked QAppData, \nelse dont", 2, "Survey");
			return v_THSUHAALQADA.booleanValue();
		} catch (Exception _e) {
			MainFrm.DTTObj.AddException("1F703AEA-5076-453F-8E83-968B9F559997", "has Recipient ID", "if the survey has a recipient ID it has a linked QAppData, \nelse dont", _e);
			// On an exception the answer is false, the same as for a survey without a recipient
			// ID.
			MainFrm.ErrObj.ProcError("Survey", "hasRecipientID", _e);
			MainFrm.DTTObj.ExitProc("1F703AEA-5076-453F-8E83-968B9F559997", "has Recipient ID", "if the survey has a recipient ID it has a linked QAppData, \nelse dont", 2, "Survey");
			return false;
		}
	}

	public int setAnswer(Question question, IDVariant answer, IDVariant writeDocumentProperty) {
		StringBuffer ErrTrap;
		ErrTrap = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;

		try {
			TransCount = 0;
			if (!MainFrm.DTTObj.EnterProc("BB89F03A-D943-4D25-9A84-8FE4F14B2FCB", "set Answer", "", 3, "Survey")) {
				return 0;
			}
			MainFrm.DTTObj.AddParameter("BB89F03A-D943-4D25-9A84-8FE4F14B2FCB", "D9DF3583-2813-41CF-9434-D74A828B830E", "question", question);
			MainFrm.DTTObj.AddParameter("BB89F03A-D943-4D25-9A84-8FE4F14B2FCB", "69815395-3265-4FAB-8360-4DFFF225754B", "answer", answer);
			MainFrm.DTTObj.AddParameter("BB89F03A-D943-4D25-9A84-8FE4F14B2FCB", "5B04708E-724E-43D8-8C13-5C82F641CF93", "write Document Property", writeDocumentProperty);

			Answer v_ANS = null;
			MainFrm.DTTObj.AddAssign("C526FE19-BB77-4F28-B33A-C0D59F780670", "ans := get Answer (question)", "", v_ANS);
			MainFrm.DTTObj.AddToken("C526FE19-BB77-4F28-B33A-C0D59F780670", "D9DF3583-2813-41CF-9434-D74A828B830E", 1376256, "question", question);
			// An existing answer is updated in place. Only when none is found is a new one created
			// and added to ANSWERS, so each call adds at most one entry.
			v_ANS = getAnswer(question);
			MainFrm.DTTObj.AddAssignNewValue("C526FE19-BB77-4F28-B33A-C0D59F780670", "D8F28788-D10B-4942-91BA-B5AC9BF24671", v_ANS);

			MainFrm.DTTObj.AddIf("63C24FE1-5E37-492B-8CE3-E59266995137", "IF C! (ans)", "");
			MainFrm.DTTObj.AddToken("63C24FE1-5E37-492B-8CE3-E59266995137", "D8F28788-D10B-4942-91BA-B5AC9BF24671", 1376256, "ans", v_ANS != null);
			if (v_ANS == null) {
				MainFrm.DTTObj.EnterIf("63C24FE1-5E37-492B-8CE3-E59266995137", "IF C! (ans)", "");
				MainFrm.DTTObj.AddAssign("2C8F721D-AD91-455D-A14B-D551951E4C42", "ans := Answer.create (Survey, question)", "", v_ANS);
				MainFrm.DTTObj.AddToken("2C8F721D-AD91-455D-A14B-D551951E4C42", "BF416DDC-0CCF-4405-AA7C-0C6106B6E1ED", 2162688, "Survey", this);
				MainFrm.DTTObj.AddToken("2C8F721D-AD91-455D-A14B-D551951E4C42", "D9DF3583-2813-41CF-9434-D74A828B830E", 1376256, "question", question);
				v_ANS = Answer.create(this, question, MainFrm, IMDB);
				MainFrm.DTTObj.AddAssignNewValue("2C8F721D-AD91-455D-A14B-D551951E4C42", "D8F28788-D10B-4942-91BA-B5AC9BF24671", v_ANS);

				MainFrm.DTTObj.AddSubProc("71F6721B-AAD6-40FB-83D9-6A7A559767FB", "Answers.Add", "");
				MainFrm.DTTObj.AddParameter("71F6721B-AAD6-40FB-83D9-6A7A559767FB", "EB4A5714-DB11-4C6A-876A-6D3A5A36BD06", "New Document", v_ANS);

				ANSWERS.Add(v_ANS);
			}
			MainFrm.DTTObj.EndIfBlk("63C24FE1-5E37-492B-8CE3-E59266995137");

			MainFrm.DTTObj.AddSubProc("0B3DA1DC-E48B-4EED-BB06-40654EF41727", "ans.set Answer", "");
			// The answer object changes before the document property is written. An exception in
			// the property loop therefore returns -1 with this change already made.
			v_ANS.setAnswer(answer);

			MainFrm.DTTObj.AddIf("D592EA52-B04D-4E1A-9C45-45C7752149B5", "IF write Document Property", "");
			// writeDocumentProperty is read here without a null check, so a null argument ends in
			// the catch block and the call returns -1.
			MainFrm.DTTObj.AddToken("D592EA52-B04D-4E1A-9C45-45C7752149B5", "5B04708E-724E-43D8-8C13-5C82F641CF93", 1376256, "write Document Property", writeDocumentProperty.booleanValue());
			if (writeDocumentProperty.booleanValue()) {
				MainFrm.DTTObj.EnterIf("D592EA52-B04D-4E1A-9C45-45C7752149B5", "IF write Document Property", "");
				DOMDObj v_IDDS = null;
				MainFrm.DTTObj.AddAssign("20FEA031-04FB-41E8-B4E9-31ABB5A028F4", "idds := Get Structure ()", "", v_IDDS);
				v_IDDS = GetMD();
				MainFrm.DTTObj.AddAssignNewValue("20FEA031-04FB-41E8-B4E9-31ABB5A028F4", "D3E5D99F-E1A0-4652-8839-54152B4597D8", v_IDDS);

				int DTT_C4 = 0;
				MainFrm.DTTObj.AddForI("E5E68704-3410-49ED-B8FF-A69CE9A1A942", "FOR (i := C1; i <= idds.Get Property Count (); i := i + 1)", "");
				IDVariant I = new IDVariant(0, 1);
				// Per its trace text, i runs from 1 up to the property count, so the indexes
				// passed to GetProp and SetPropByIndex are 1-based.
				I = setAnswer_FI4_f1(I);
while(setAnswer_FI4_f2(I, v_IDDS)) {

					DTT_C4++;
					// CheckLoop can end the loop before every property has been checked.
					if (!MainFrm.DTTObj.CheckLoop("E5E68704-3410-49ED-B8FF-A69CE9A1A942", DTT_C4)) {
						break;
					}

					DOMDProp v_IDPD = null;
					MainFrm.DTTObj.AddAssign("4D6E3D7C-5209-4F42-8C87-56879FA35B6F", "idpd := idds.Get Property Definition (i)", "", v_IDPD);
					if (v_IDDS != null) {
						MainFrm.DTTObj.AddToken("4D6E3D7C-5209-4F42-8C87-56879FA35B6F", "D3E5D99F-E1A0-4652-8839-54152B4597D8", 1376256, "idds.Get Property Definition (i)",v_IDDS.GetProp(I.intValue()));
					}
					MainFrm.DTTObj.AddToken("4D6E3D7C-5209-4F42-8C87-56879FA35B6F", "9D0E8EBF-AD1C-4327-ABCF-07842F76DC41", 1376256, "i", I);

					v_IDPD = v_IDDS.GetProp(I.intValue());
					MainFrm.DTTObj.AddAssignNewValue("4D6E3D7C-5209-4F42-8C87-56879FA35B6F", "473EA47F-E7DC-4259-9ACB-A00D41A55241", v_IDPD);

					MainFrm.DTTObj.AddIf("3DE33EC3-E1A3-48B0-99E9-E45BAEAB6DFE", "IF idpd.Tag == question.ID", "");
					if (v_IDPD != null) {
						MainFrm.DTTObj.AddToken("3DE33EC3-E1A3-48B0-99E9-E45BAEAB6DFE", "473EA47F-E7DC-4259-9ACB-A00D41A55241", 1376256, "idpd.Tag", new IDVariant(v_IDPD.ObjTag));
					}
					if (question != null) {
						MainFrm.DTTObj.AddToken("3DE33EC3-E1A3-48B0-99E9-E45BAEAB6DFE", "D9DF3583-2813-41CF-9434-D74A828B830E", 1376256, "question.ID", question.getID());
					}
// Properties are matched by tag against the question ID. Only the first match is written. If none
// matches, no property is set and the call still returns 0.
if(new IDVariant(v_IDPD.ObjTag).equals(question.getID(), true)) {
						MainFrm.DTTObj.EnterIf("3DE33EC3-E1A3-48B0-99E9-E45BAEAB6DFE", "IF idpd.Tag == question.ID", "");
						MainFrm.DTTObj.AddSubProc("CC247440-8A18-4178-8E96-FF9BF3157C69", "Survey.Set Property", "");
						MainFrm.DTTObj.AddParameter("CC247440-8A18-4178-8E96-FF9BF3157C69", "FBAD9760-2ADE-49B9-AB0A-572FC1574D9D", "Index", I);
						MainFrm.DTTObj.AddParameter("CC247440-8A18-4178-8E96-FF9BF3157C69", "3B54C466-2987-4F58-B0E9-D9BE82BF99B7", "New Value", answer);
						SetPropByIndex(I.intValue(),answer);

						MainFrm.DTTObj.AddBreak("B578439F-64E4-45D6-AA62-706FBC29EAFA", "BREAK", "");
						break;
}

					MainFrm.DTTObj.EndIfBlk("3DE33EC3-E1A3-48B0-99E9-E45BAEAB6DFE");
I = setAnswer_FI4_f3(I);
}
				MainFrm.DTTObj.EndForI("E5E68704-3410-49ED-B8FF-A69CE9A1A942", "FOR (i := C1; i <= idds.Get Property Count (); i := i + 1)", "", DTT_C4);


}
			MainFrm.DTTObj.EndIfBlk("D592EA52-B04D-4E1A-9C45-45C7752149B5");
			MainFrm.DTTObj.ExitProc("BB89F03A-D943-4D25-9A84-8FE4F14B2FCB", "set Answer", "", 3, "Survey");
			// 0 means the call completed, and -1 means an exception that has already been reported
			// through ErrObj.
			return 0;
		} catch (Exception _e) {
			MainFrm.DTTObj.AddException("BB89F03A-D943-4D25-9A84-8FE4F14B2FCB", "set Answer", "", _e);
			MainFrm.ErrObj.ProcError("Survey", "setAnswer", _e);
			MainFrm.DTTObj.ExitProc("BB89F03A-D943-4D25-9A84-8FE4F14B2FCB", "set Answer", "", 3, "Survey");
			return -1;
		}
	}

	/**
	 * MainFrm and IMDB are passed on to every Answer this survey creates.
	 */
	private MyWebEntryPoint MainFrm;
	private IMDBObj IMDB;
}
