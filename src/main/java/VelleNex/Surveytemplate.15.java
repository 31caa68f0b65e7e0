package VelleNex;
import com.progamma.IDVariant;
import com.progamma.doc.DOMDProp;
import com.progamma.doc.IDCollection;
import com.progamma.doc.IDDocument;
import java.util.ListIterator;

/**
 * Document for a survey template. QUESTIONS holds its Question rows, and "first" below means first
 * in the order of that collection.
 */
public class Surveytemplate extends IDDocument {
	private MyWebEntryPoint MainFrm;
	public IDCollection QUESTIONS = new IDCollection();

	/*
	 * Returns the first active question for the Template
	 * <p>
	 * Note: it may have a Sequence greater than 1
	 * </p>
	 */
	public Question getFirstActiveQuestion() {
		new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;

		try {
			TransCount = 0;
			// When EnterProc returns false the body is skipped and null is returned. Callers
			// cannot tell this apart from "no active question".
			if (!MainFrm.DTTObj.EnterProc("29B31B06-F026-49FC-BE7F-A613FDBB47D3", "get First Active Question",
					"Returns the first active question for the Template\n" + "Note: it may have a Sequence greater than 1", 2,
					"Surveytemplate")) {
				return null;
			}
			Question v_FIRSACTIQUES = null;
			MainFrm.DTTObj.AddAssign("4226527C-99F2-4F10-857D-45D459165C6E", "first Active Question := null   ", "", v_FIRSACTIQUES);
			v_FIRSACTIQUES = null;
			MainFrm.DTTObj.AddAssignNewValue("4226527C-99F2-4F10-857D-45D459165C6E", "B07FDFCF-FDC9-4E62-B332-B6650A8A87BA", v_FIRSACTIQUES);
			int DTT_C2 = 0;
			MainFrm.DTTObj.AddForEach("800839D6-6324-4F4C-A0DC-B033AC891847", "FOR EACH Questions ROW", "");
			// The scan follows collection order, not Sequence. The first active row wins even if
			// an inactive row with a lower Sequence comes before it, which is why the result may
			// have a Sequence greater than 1.
			ListIterator L2 = QUESTIONS.GetLoopCollection().listIterator();
			while (L2.hasNext()) {
				Question C2_QUESTIONS = (Question) L2.next();
				DTT_C2++;
				// If CheckLoop stops the loop early, the result stays null even though later rows
				// may be active.
				if (!MainFrm.DTTObj.CheckLoop("800839D6-6324-4F4C-A0DC-B033AC891847", DTT_C2))
					break;
				MainFrm.DTTObj.AddIf("36FC37EE-93B5-4522-A406-35EBF4349E3C", "IF Question q.Active", "");
				if (C2_QUESTIONS != null)
					MainFrm.DTTObj.AddToken("36FC37EE-93B5-4522-A406-35EBF4349E3C", "D55CCD01-CDE5-45EB-A9E7-7A1C806EABBA", 1376256,
							"Question q.Active", C2_QUESTIONS.getACTIVE().booleanValue());
				// Inactive rows are skipped. EndIfBlk is called before continue so the IF block
				// opened by AddIf is closed on this path too.
				if (!C2_QUESTIONS.getACTIVE().booleanValue()) {
					MainFrm.DTTObj.EndIfBlk("36FC37EE-93B5-4522-A406-35EBF4349E3C");
					continue;
				}
				MainFrm.DTTObj.EnterIf("36FC37EE-93B5-4522-A406-35EBF4349E3C", "IF Question q.Active", "");
				MainFrm.DTTObj.AddAssign("AB2667B4-E077-48A2-993A-ECBEFF7FFB1C", "first Active Question := Question q", "", v_FIRSACTIQUES);
				MainFrm.DTTObj.AddToken("AB2667B4-E077-48A2-993A-ECBEFF7FFB1C", "D55CCD01-CDE5-45EB-A9E7-7A1C806EABBA", 1376256, "Question q",
						C2_QUESTIONS);
				v_FIRSACTIQUES = C2_QUESTIONS;
				MainFrm.DTTObj.AddAssignNewValue("AB2667B4-E077-48A2-993A-ECBEFF7FFB1C", "B07FDFCF-FDC9-4E62-B332-B6650A8A87BA", v_FIRSACTIQUES);
				MainFrm.DTTObj.AddBreak("D8628725-BFB4-4D90-B5DF-401B815BF6DF", "BREAK", "");
				// Stop at the first active row so later active rows cannot replace it.
				break;
			}
			MainFrm.DTTObj.EndForEach("800839D6-6324-4F4C-A0DC-B033AC891847", "FOR EACH Questions ROW", "", DTT_C2);
			MainFrm.DTTObj.AddReturn("51262CFF-881C-47FD-ADD4-0AB1BE592FC8", "RETURN first Active Question", "", v_FIRSACTIQUES);
			MainFrm.DTTObj.ExitProc("29B31B06-F026-49FC-BE7F-A613FDBB47D3", "get First Active Question",
					"Returns the first active question for the Template\n" + "Note: it may have a Sequence greater than 1", 2,
					"Surveytemplate");
			// Null here means the collection was empty, no row was active, or the loop was stopped
			// by CheckLoop.
			return v_FIRSACTIQUES;
		} catch (Exception _e) {
			MainFrm.DTTObj.AddException("29B31B06-F026-49FC-BE7F-A613FDBB47D3", "get First Active Question",
					"Returns the first active question for the Template\n" + "Note: it may have a Sequence greater than 1", _e);
			MainFrm.ErrObj.ProcError("Surveytemplate", "getFirstActiveQuestion", _e);
			MainFrm.DTTObj.ExitProc("29B31B06-F026-49FC-BE7F-A613FDBB47D3", "get First Active Question",
					"Returns the first active question for the Template\n" + "Note: it may have a Sequence greater than 1", 2,
					"Surveytemplate");
			// Any exception during the scan is passed to ErrObj.ProcError, and the caller gets
			// null instead of the exception.
			return null;
		}
	}

	/**
	 * Sets the defaults of a new template, then creates its dependent data. Boolean fields use -1
	 * for true and 0 for false, matching the "true" and "false" tokens.
	 */
	public void OnInit() {
		new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;

		try {
			TransCount = 0;
			// If EnterProc returns false, no defaults are set and the DocHelper OnInit hook is not
			// called.
			if (!MainFrm.DTTObj.EnterProc("ED46AA60-8BF6-4C6F-9E1D-B6F593174D4E", "On Init", "", 0, "Surveytemplate")) {
				return;
			}
			// The global OnInit runs before the defaults below. Any value it sets on these same
			// fields is overwritten.
			if (MainFrm.DocHelper != null)
				MainFrm.DocHelper.OnInit(this);
			else
				MainFrm.DTTObj.AddMsg(2, "", 998, "Global event",
						"Global event OnInit not called. Missing DocumentHelper instance");
			MainFrm.DTTObj.AddAssign("D22342BF-FFB1-4876-AEE2-69F0B5562869", "Active := true", "", getACTIVE());
			MainFrm.DTTObj.AddToken("D22342BF-FFB1-4876-AEE2-69F0B5562869", "78B75DA3-DBDF-11D4-900E-726096000000", 589824, "true",
					new IDVariant(-1L));
			setACTIVE(new IDVariant(-1L));
			MainFrm.DTTObj.AddAssignNewValue("D22342BF-FFB1-4876-AEE2-69F0B5562869", "E36200F0-BDD7-4530-8177-9E8CA7394BAE", getACTIVE());
			MainFrm.DTTObj.AddAssign("54597B97-3BA3-45C1-8C5C-64166EBCDB01", "Anonymous := false", "", getANONYMOUS());
			MainFrm.DTTObj.AddToken("54597B97-3BA3-45C1-8C5C-64166EBCDB01", "78B75DA4-DBDF-11D4-900E-726096000000", 589824, "false",
					new IDVariant(0L));
			setANONYMOUS(new IDVariant(0L));
			MainFrm.DTTObj.AddAssignNewValue("54597B97-3BA3-45C1-8C5C-64166EBCDB01", "CFC34282-266D-47C1-B443-B2A3FFE7C804", getANONYMOUS());
			MainFrm.DTTObj.AddAssign("1E3DBDE4-DFD3-4CB7-AA43-9AA3E7DB56BE", "Allow Evaluation For Each Survey := false", "", getALLEVAFOEASU());
			MainFrm.DTTObj.AddToken("1E3DBDE4-DFD3-4CB7-AA43-9AA3E7DB56BE", "78B75DA4-DBDF-11D4-900E-726096000000", 589824, "false",
					new IDVariant(0L));
			setALLEVAFOEASU(new IDVariant(0L));
			MainFrm.DTTObj.AddAssignNewValue("1E3DBDE4-DFD3-4CB7-AA43-9AA3E7DB56BE", "9D5C5678-A0E3-4CF3-9BFB-6DF2575990BC", getALLEVAFOEASU());
			MainFrm.DTTObj.AddAssign("69BE2FE0-A93F-4DFA-A8CC-ABB444C8842F", "Title := C\"Nuovo Modello\"", "", getTITLE());
			setTITLE(new IDVariant("Nuovo Modello"));
			MainFrm.DTTObj.AddAssignNewValue("69BE2FE0-A93F-4DFA-A8CC-ABB444C8842F", "56B4E9F5-CE29-4C38-9832-6E2F50C7CA29", getTITLE());
			MainFrm.DTTObj.AddAssign("C509DAD3-0051-412B-8C19-D2343EF6F5A9", "Template := false", "", getTEMPLATE());
			MainFrm.DTTObj.AddToken("C509DAD3-0051-412B-8C19-D2343EF6F5A9", "78B75DA4-DBDF-11D4-900E-726096000000", 589824, "false",
					new IDVariant(0L));
			setTEMPLATE(new IDVariant(0L));
			MainFrm.DTTObj.AddAssignNewValue("C509DAD3-0051-412B-8C19-D2343EF6F5A9", "A954D405-04BE-468F-9049-005EC85C4990", getTEMPLATE());
			MainFrm.DTTObj.AddAssign("F1249190-AAEA-4FBA-B1A6-FBDD7E022134", "Welcomemessage := C\"Benvenuto\"", "", getWELCOMEMESSA());
			setWELCOMEMESSA(new IDVariant("Benvenuto"));
			MainFrm.DTTObj.AddAssignNewValue("F1249190-AAEA-4FBA-B1A6-FBDD7E022134", "7EFCFE88-B25E-4DC9-96B0-F8C50DA9CFD7", getWELCOMEMESSA());
			MainFrm.DTTObj.AddAssign("0EE47764-6808-479E-9F2A-144353262A07", "Thanksnote := C\"Grazie\"", "", getTHANKSNOTE());
			setTHANKSNOTE(new IDVariant("Grazie"));
			MainFrm.DTTObj.AddAssignNewValue("0EE47764-6808-479E-9F2A-144353262A07", "8EAC8ABE-7E76-483E-BAA0-99BD487604F7", getTHANKSNOTE());
			MainFrm.DTTObj.AddAssign("5BE53AD2-A61C-4669-878B-03ED06532E43", "Email Body := C\"Sondaggio completato\"", "", getEMAILBODY());
			setEMAILBODY(new IDVariant("Sondaggio completato"));
			MainFrm.DTTObj.AddAssignNewValue("5BE53AD2-A61C-4669-878B-03ED06532E43", "B9B7931A-E7FD-4AEE-A29C-6936087D89FA", getEMAILBODY());
			MainFrm.DTTObj.AddAssign("411BFD42-2ACD-4DFC-877C-25CA4894F85B", "Type := Customers", "", getTYPE());
			MainFrm.DTTObj.AddToken("411BFD42-2ACD-4DFC-877C-25CA4894F85B", "EBD6F3EF-AB06-463C-A304-400D60B800DA", 589824, "Customers",
					new IDVariant(1L));
			// 1 is the value traced as "Customers".
			setTYPE(new IDVariant(1L));
			MainFrm.DTTObj.AddAssignNewValue("411BFD42-2ACD-4DFC-877C-25CA4894F85B", "7CEE9EE2-C99C-485A-900C-889F56157B58", getTYPE());
			MainFrm.DTTObj.AddAssign("A716B789-D366-4E7B-9904-BDA311FAD38C", "Internal Name := C\"Nuovo modello\"", "", getINTERNALNAME());
			setINTERNALNAME(new IDVariant("Nuovo modello"));
			MainFrm.DTTObj.AddAssignNewValue("A716B789-D366-4E7B-9904-BDA311FAD38C", "2B0A371B-E72C-47BC-B6FC-37B1E90AD206", getINTERNALNAME());
			MainFrm.DTTObj.AddAssign("542D3403-33CC-4187-981D-6F030B14FF72", "Type Of Interface := Single Page", "", getTYPEOFINTERF());
			MainFrm.DTTObj.AddToken("542D3403-33CC-4187-981D-6F030B14FF72", "53F47C5A-1B9B-4D34-A24C-AFB2D3CC027E", 589824, "Single Page",
					new IDVariant("single_page"));
			// The interface type is stored as the string "single_page", not as a number.
			setTYPEOFINTERF(new IDVariant("single_page"));
			MainFrm.DTTObj.AddAssignNewValue("542D3403-33CC-4187-981D-6F030B14FF72", "D64B4734-86F8-4C72-AF6D-12B064973729", getTYPEOFINTERF());
			MainFrm.DTTObj.AddAssign("39042BC1-72AA-4276-99A5-EA1074A29662", "Send End Survey Email := false", "", getSENENDSUREMA());
			MainFrm.DTTObj.AddToken("39042BC1-72AA-4276-99A5-EA1074A29662", "78B75DA4-DBDF-11D4-900E-726096000000", 589824, "false",
					new IDVariant(0L));
			setSENENDSUREMA(new IDVariant(0L));
			MainFrm.DTTObj.AddAssignNewValue("39042BC1-72AA-4276-99A5-EA1074A29662", "4EC817CD-38F5-40D7-B26B-6E88C7DD591F", getSENENDSUREMA());
			MainFrm.DTTObj.AddSubProc("70E99ECA-B2F1-46FA-B2C2-CD90A0AA3131", "Surveytemplate.insert Default Result Criteria",
					"insert 2 default Evaluation criteria");
			// Runs after the scalar defaults and before the kiosk settings. According to its trace
			// text, it inserts 2 default evaluation criteria.
			insertDefaultResultCriteria();
			MainFrm.DTTObj.AddAssign("A641F62D-34D4-483C-9B3E-C40B17894A8F", "Kiosk Enable Restart := true", "", getKIOSENABREST());
			MainFrm.DTTObj.AddToken("A641F62D-34D4-483C-9B3E-C40B17894A8F", "78B75DA3-DBDF-11D4-900E-726096000000", 589824, "true",
					new IDVariant(-1L));
			setKIOSENABREST(new IDVariant(-1L));
			MainFrm.DTTObj.AddAssignNewValue("A641F62D-34D4-483C-9B3E-C40B17894A8F", "1933F7A4-BDD6-4257-8166-36D956A88E6D", getKIOSENABREST());
			MainFrm.DTTObj.AddAssign("80A71D2B-2F18-4D45-AF61-2BBF2B2F1D8C", "Kiosk Enable Idle Detection := true", "", getKIOENAIDLDET());
			MainFrm.DTTObj.AddToken("80A71D2B-2F18-4D45-AF61-2BBF2B2F1D8C", "78B75DA3-DBDF-11D4-900E-726096000000", 589824, "true",
					new IDVariant(-1L));
			setKIOENAIDLDET(new IDVariant(-1L));
			MainFrm.DTTObj.AddAssignNewValue("80A71D2B-2F18-4D45-AF61-2BBF2B2F1D8C", "2EB47D75-9085-49AB-A898-520DE548B221", getKIOENAIDLDET());
			MainFrm.DTTObj.AddSubProc("A49A70E1-C7D1-4B50-BE8E-6A128DC2C28D", "Surveytemplate.initialize Kiosk Time Intervals", "");
			// Runs after both kiosk flags have been set to true.
			initializeKioskTimeIntervals();
			MainFrm.DTTObj.AddSubProc("A4DF78C6-F530-44D6-96DA-9B9C506AA42C", "Surveytemplate.new Revision", "create the first revision");
			// The first revision is created only after all defaults and criteria above are in
			// place.
			newRevision();
			MainFrm.DTTObj.AddSubProc("FD13EEE6-A078-4305-B2F9-67EBBDED262C", "Surveytemplate.init Decisions", "prepare decisions");
			// Decisions are prepared last, after the first revision exists.
			initDecisions();
			MainFrm.DTTObj.ExitProc("ED46AA60-8BF6-4C6F-9E1D-B6F593174D4E", "On Init", "", 0, "Surveytemplate");
		} catch (Exception _e) {
			MainFrm.DTTObj.AddException("ED46AA60-8BF6-4C6F-9E1D-B6F593174D4E", "On Init", "", _e);
			MainFrm.ErrObj.ProcError("Surveytemplate", "OnInit", _e);
			MainFrm.DTTObj.ExitProc("ED46AA60-8BF6-4C6F-9E1D-B6F593174D4E", "On Init", "", 0, "Surveytemplate");
		}
	}

	/**
	 * Forces the data type of the CREATION_DETAILS and CHANGE_DETAILS properties to Character. Any
	 * other property name leaves PropertyDefinition unchanged.
	 */
	public void OnGetNamedPropertyDefinition(IDVariant PropertyName, DOMDProp PropertyDefinition) {
		new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;

		try {
			TransCount = 0;
			if (!MainFrm.DTTObj.EnterProc("34E93BE2-BF0A-4D50-A65E-F59C08932A5D", "On Get Named Property Definition ", "", 1,
					"Surveytemplate")) {
				return;
			}
			MainFrm.DTTObj.AddParameter("34E93BE2-BF0A-4D50-A65E-F59C08932A5D", "8BE7FE1A-F01A-4F92-B4ED-D9064A6454F8", "Property Name", PropertyName);
			MainFrm.DTTObj.AddParameter("34E93BE2-BF0A-4D50-A65E-F59C08932A5D", "7BB5379F-4AB9-4523-9850-26701B48ABF2", "Property Definition",
					PropertyDefinition);
			MainFrm.DTTObj.AddIf("64FA9AB7-7EBC-4680-88F9-875E6DDBC93E", "IF Property Name = \"CREATION_DETAILS\" or Property Name = \"CHANGE_DETAILS\"",
					"");
			MainFrm.DTTObj.AddToken("64FA9AB7-7EBC-4680-88F9-875E6DDBC93E", "8BE7FE1A-F01A-4F92-B4ED-D9064A6454F8", 1376256, "Property Name",
					PropertyName);
			// PropertyName is compared against both names with the same equals(..., true)
			// overload.
			if (PropertyName.equals(new IDVariant("CREATION_DETAILS"), true) || PropertyName.equals(new IDVariant("CHANGE_DETAILS"), true)) {
				MainFrm.DTTObj.EnterIf("64FA9AB7-7EBC-4680-88F9-875E6DDBC93E", "IF Property Name = \"CREATION_DETAILS\" or Property Name = \"CHANGE_DETAILS\"", "");
				MainFrm.DTTObj.AddAssign("3A4E65E1-C087-402C-BE87-C710B5FA26A4", "Property Definition.Data Type := Character", "",
						PropertyDefinition.DataType);
				MainFrm.DTTObj.AddToken("3A4E65E1-C087-402C-BE87-C710B5FA26A4", "8E9D6B65-EC25-49EE-B71D-D26783540E37", 589824, "Character",
						new IDVariant(5L));
				// DataType is an int field, so the variant is converted. 5 is the value traced as
				// "Character".
				PropertyDefinition.DataType = new IDVariant(5L).intValue();
				MainFrm.DTTObj.AddAssignNewValue("3A4E65E1-C087-402C-BE87-C710B5FA26A4", "7BB5379F-4AB9-4523-9850-26701B48ABF2",
						PropertyDefinition.DataType);
			}
			// EndIfBlk is called on both paths, whether or not the branch was entered.
			MainFrm.DTTObj.EndIfBlk("64FA9AB7-7EBC-4680-88F9-875E6DDBC93E");
			MainFrm.DTTObj.ExitProc("34E93BE2-BF0A-4D50-A65E-F59C08932A5D", "On Get Named Property Definition ", "", 1, "Surveytemplate");
		} catch (Exception _e) {
			// On error, ProcError is called and PropertyDefinition keeps whatever state it had
			// reached.
			MainFrm.DTTObj.AddException("34E93BE2-BF0A-4D50-A65E-F59C08932A5D", "On Get Named Property Definition ", "", _e);
			MainFrm.ErrObj.ProcError("Surveytemplate", "OnGetNamedPropertyDefinition", _e);
			MainFrm.DTTObj.ExitProc("34E93BE2-BF0A-4D50-A65E-F59C08932A5D", "On Get Named Property Definition ", "", 1, "Surveytemplate");
		}
	}
}
