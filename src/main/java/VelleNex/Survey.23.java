package VelleNex;

import NESToolbox.AppTools;
import com.progamma.IDArray;
import com.progamma.IDL;
import com.progamma.IDMap;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.IDCollection;
import com.progamma.doc.IDDocument;
import java.util.ListIterator;

/**
 * Survey document that holds one edition and the answers given to it, and turns them into a
 * webhook JSON payload.
 */
public class Survey extends IDDocument {


	private MyWebEntryPoint MainFrm;
	private IMDBObj IMDB;

	// Stocke les réponses fournies par l'utilisateur
	public IDCollection ANSWERS= new IDCollection();
	
	// Édition du sondage
	public SurveyEdition EDITION= null;
	
	
	// Construit les données JSON du webhook : en-tête du sondage et liste des réponses
	public IDVariant prepareWebhookJsonData() { 

		StringBuffer				qry= new StringBuffer();
		int							TransCount= 0;
		int							ReturnStatus= 0;

		// Returns the JSON text of the webhook body, or an empty IDVariant when EnterProc refuses
		// entry or any step throws, so callers must handle both results.
		try {
	
			TransCount= 0;

			if (!MainFrm.DTTObj.EnterProc("4453B26A-5CB0-4C4D-9DCB-AC131A552190", "prepare Webhook Json Data", "", 2, "Survey")) {
				return new IDVariant();
			}
	
			IDVariant v_JSONDATA= new IDVariant(0, 5);
			MainFrm.DTTObj.AddAssign("9474A788-A79C-4E9E-80AA-4285AC4CFD8F", "json Data := \"\"","", v_JSONDATA);
			MainFrm.DTTObj.AddAssignNewValue("9474A788-A79C-4E9E-80AA-4285AC4CFD8F", "723CDA36-F221-4FA8-BDAE-DBC15E445BEB", v_JSONDATA);
	
			IDMap v_DATA= null; 
			MainFrm.DTTObj.AddAssign("E3ECD32F-916E-449E-9B9F-C09CFD64254A", "data := new ()","", v_DATA);
			v_DATA= new IDMap();
			MainFrm.DTTObj.AddAssignNewValue("E3ECD32F-916E-449E-9B9F-C09CFD64254A", "C0827C9E-3923-4AA1-B42F-578D2B3E609A", v_DATA);
	
			// Each DTTObj group mirrors the next step for the trace only; the map itself is
			// changed by the set_Value line that follows.
			MainFrm.DTTObj.AddSubProc("4B75034A-89A0-4BF1-B551-3AD5C9935068", "data.Set Value","");
			MainFrm.DTTObj.AddParameter("4B75034A-89A0-4BF1-B551-3AD5C9935068", "D7D2B61B-9473-4493-8C53-617841BDD088", "Key", new IDVariant("submitted_on"));
			MainFrm.DTTObj.AddParameter("4B75034A-89A0-4BF1-B551-3AD5C9935068", "94783F20-87EF-4581-A424-1788BDA525E6", "Value", IDL.Now());
			v_DATA.set_Value(new IDVariant("submitted_on"), IDL.Now());
	
			MainFrm.DTTObj.AddSubProc("8FF89FB1-205F-45DE-9900-FA56897AC6B5", "data.Set Value","");
			MainFrm.DTTObj.AddParameter("8FF89FB1-205F-45DE-9900-FA56897AC6B5", "B7EB3F9B-107F-4CE7-85DE-1189EE42F310", "Key", new IDVariant("edition"));
			// EDITION is null until assigned; if it is still null here, the exception is caught
			// below and the method returns an empty IDVariant.
			MainFrm.DTTObj.AddParameter("8FF89FB1-205F-45DE-9900-FA56897AC6B5", "EFC3EF46-13D6-4947-A048-B02856748402", "Value", EDITION.getTITLE());
			v_DATA.set_Value(new IDVariant("edition"), EDITION.getTITLE());
	
			MainFrm.DTTObj.AddSubProc("C8380569-41EF-446E-B392-D027B3921DEF", "data.Set Value","");
			MainFrm.DTTObj.AddParameter("C8380569-41EF-446E-B392-D027B3921DEF", "2500E21D-9994-4F1A-97D2-3CC392C2F20A", "Key", new IDVariant("result"));
			MainFrm.DTTObj.AddParameter("C8380569-41EF-446E-B392-D027B3921DEF", "1FFAAFF4-AB5D-407E-9D50-7ED3A1983268", "Value", getRESULT());
			v_DATA.set_Value(new IDVariant("result"), getRESULT());
	
			MainFrm.DTTObj.AddSubProc("A05ADA0A-A28D-433D-BD8A-57BDA042AC03", "data.Set Value","");
			MainFrm.DTTObj.AddParameter("A05ADA0A-A28D-433D-BD8A-57BDA042AC03", "7E3C7A10-722F-40A7-9C75-E2FF825015D4", "Key", new IDVariant("result_description"));
			MainFrm.DTTObj.AddParameter("A05ADA0A-A28D-433D-BD8A-57BDA042AC03", "9796224C-9C8F-4E65-8532-EDC4241F7D48", "Value", getRESULTDESCRI());
			v_DATA.set_Value(new IDVariant("result_description"), getRESULTDESCRI());
	
			MainFrm.DTTObj.AddSubProc("CD1FF605-6E57-4B6D-93BE-678F9914F9E3", "data.Set Value","");
			MainFrm.DTTObj.AddParameter("CD1FF605-6E57-4B6D-93BE-678F9914F9E3", "DA075758-8066-415B-8797-C8A66C4A9256", "Key", new IDVariant("recipient"));
			MainFrm.DTTObj.AddParameter("CD1FF605-6E57-4B6D-93BE-678F9914F9E3", "8412BCDE-C2C9-480A-8B8F-39E992F7044D", "Value", getRECIPIDESCRI());
			v_DATA.set_Value(new IDVariant("recipient"), getRECIPIDESCRI());
	
			MainFrm.DTTObj.AddSubProc("F8167F55-E609-4958-A935-47389C88C4B9", "data.Set Value","");
			MainFrm.DTTObj.AddParameter("F8167F55-E609-4958-A935-47389C88C4B9", "3353694A-581A-4520-BF34-0C8FCC853FCB", "Key", new IDVariant("ipaddress"));
			// The public IP lookup runs once per call; if it throws, the whole payload is lost and
			// the empty result is returned.
			v_DATA.set_Value(new IDVariant("ipaddress"), AppTools.getPublicIPAddress(MainFrm.NESToolboxObject.MainFrm, MainFrm.NESToolboxObject.IMDB));
	
			IDArray v_ANSWERS= null; 
			MainFrm.DTTObj.AddAssign("58FE8E4E-EA85-4F63-9F56-4E82F714A0D5", "answers := new ()","", v_ANSWERS);
			v_ANSWERS= new IDArray();
			MainFrm.DTTObj.AddAssignNewValue("58FE8E4E-EA85-4F63-9F56-4E82F714A0D5", "B92C648F-8403-4FD4-B1A1-AF80A12E7E38", v_ANSWERS);
	
			int DTT_C2= 0;
			MainFrm.DTTObj.AddForEach("0B4C537A-1160-4836-8657-FA16D10A11C0", "FOR EACH Answers ROW", "");
	
			// Rows are read in collection order, so the JSON array keeps that order. An empty
			// ANSWERS still yields an "answers" key holding an empty array.
			ListIterator answerIter= ANSWERS.GetLoopCollection().listIterator();
			while (answerIter.hasNext()) {
				Answer answerRow= (Answer)(answerIter.next());
	
				DTT_C2++;
				// When CheckLoop returns false the loop stops early; the rows already built are
				// still sent, and the rest are left out.
				if (!MainFrm.DTTObj.CheckLoop("0B4C537A-1160-4836-8657-FA16D10A11C0", DTT_C2)) {
					break;
				}
	
				IDMap v_ANSWER= null; 
				MainFrm.DTTObj.AddAssign("E2E4512C-6B1D-45CF-A9ED-B5DCA709EE55",
					"answer := new ()","", v_ANSWER);
				v_ANSWER= new IDMap();
				MainFrm.DTTObj.AddAssignNewValue("E2E4512C-6B1D-45CF-A9ED-B5DCA709EE55",
					"DD04F44D-F6C1-4F6E-AEBD-55AC0ADD5075", v_ANSWER);
	
				MainFrm.DTTObj.AddSubProc("B57A1B8B-2F88-403D-92CC-7AA9FFB2E9CA", "answer.Set Value","");
				MainFrm.DTTObj.AddParameter("B57A1B8B-2F88-403D-92CC-7AA9FFB2E9CA", "1C2A53CF-6763-4524-BF6F-867FDF95A6F8",
					"Key", new IDVariant("question"));
				MainFrm.DTTObj.AddParameter("B57A1B8B-2F88-403D-92CC-7AA9FFB2E9CA", "F20E6DCA-60FC-43E9-86CD-B3B72F692399",
					"Value", answerRow.QUESTION.getQUESTIONTEXT());
				// Every row must have a non-null QUESTION; a null one throws here, and the caller
				// gets the empty result instead of partial JSON.
				v_ANSWER.set_Value(new IDVariant("question"), answerRow.QUESTION.getQUESTIONTEXT());
	
				MainFrm.DTTObj.AddSubProc("B8E9BC63-103E-4AC9-9E39-722335607BAA", "answer.Set Value","");
				MainFrm.DTTObj.AddParameter("B8E9BC63-103E-4AC9-9E39-722335607BAA", "0119536F-7677-46D1-9676-CF5E6B9E701B",
					"Key", new IDVariant("weightage"));
				MainFrm.DTTObj.AddParameter("B8E9BC63-103E-4AC9-9E39-722335607BAA", "E67A45E1-5276-441C-B217-3DB4F144BCA1",
					"Value", answerRow.QUESTION.getWEIGHTAGE());
				v_ANSWER.set_Value(new IDVariant("weightage"), answerRow.QUESTION.getWEIGHTAGE());
	
				MainFrm.DTTObj.AddSubProc("1808F74F-0596-40AE-96E2-2BBD64029B37", "answer.Set Value","");
				MainFrm.DTTObj.AddParameter("1808F74F-0596-40AE-96E2-2BBD64029B37", "84C4D918-315E-47A3-955B-199693578A9D",
					"Key", new IDVariant("sequence"));
				MainFrm.DTTObj.AddParameter("1808F74F-0596-40AE-96E2-2BBD64029B37", "96EDDF96-AE22-4D14-802A-FC849D0BDCEB",
					"Value", answerRow.QUESTION.getSEQUENCE());
				v_ANSWER.set_Value(new IDVariant("sequence"), answerRow.QUESTION.getSEQUENCE());
	
				MainFrm.DTTObj.AddSubProc("B5508A96-77E1-4A78-A624-F3933CB1CA5D", "answer.Set Value","");
				MainFrm.DTTObj.AddParameter("B5508A96-77E1-4A78-A624-F3933CB1CA5D", "D946114A-7B6F-4F3E-9E7E-300C60A1F069",
					"Key", new IDVariant("type"));
				MainFrm.DTTObj.AddParameter("B5508A96-77E1-4A78-A624-F3933CB1CA5D", "C8C9E645-BBEF-4D56-BE6F-8C5EDC90CC5F",
					"Value", answerRow.QUESTION.getQUESTIONTYPE().equals(new IDVariant(1L)) ? new IDVariant("Casella di testo"): answerRow.QUESTION.getQUESTIONTYPE().equals(new IDVariant(2L)) ? new IDVariant("Scelta multipla"): answerRow.QUESTION.getQUESTIONTYPE().equals(new IDVariant(3L)) ? new IDVariant("Data"): answerRow.QUESTION.getQUESTIONTYPE().equals(new IDVariant(4L)) ? new IDVariant("Numero intero") : new IDVariant());

				// Maps the question type code to a label: 1, 2, 3 and 4 each get their own text,
				// and any other code stores an empty value. The same expression is traced just
				// above, so change both together.
				v_ANSWER.set_Value(new IDVariant("type"), answerRow.QUESTION.getQUESTIONTYPE().equals(new IDVariant(1L)) ? new IDVariant("Casella di testo"): answerRow.QUESTION.getQUESTIONTYPE().equals(new IDVariant(2L)) ? new IDVariant("Scelta multipla"): answerRow.QUESTION.getQUESTIONTYPE().equals(new IDVariant(3L)) ? new IDVariant("Data"): answerRow.QUESTION.getQUESTIONTYPE().equals(new IDVariant(4L)) ? new IDVariant("Numero intero") : new IDVariant());
			
				MainFrm.DTTObj.AddIf("4478B2BB-2BDF-46A3-B29B-DF739229255A", "IF Answer a.Question.Questiontype == scelta multipla","");
				if (answerRow!=null && answerRow.QUESTION!=null) {
					MainFrm.DTTObj.AddToken("4478B2BB-2BDF-46A3-B29B-DF739229255A", "FAAAF38A-5411-4580-A056-D07369A3923E", 1376256,"Answer a.Question.Questiontype",answerRow.QUESTION.getQUESTIONTYPE());
				}
				MainFrm.DTTObj.AddToken("4478B2BB-2BDF-46A3-B29B-DF739229255A", "3E230185-3D53-4F1E-AD67-9E6B9E6146F4", 589824,"scelta multipla",new IDVariant(2L));
				// Type 2 stores the text and value of the chosen option instead of the raw answer.
				if (answerRow.QUESTION.getQUESTIONTYPE().equals(new IDVariant(2L), true)) {
					MainFrm.DTTObj.EnterIf("4478B2BB-2BDF-46A3-B29B-DF739229255A", "IF Answer a.Question.Questiontype == scelta multipla","");
					Possibleanswer v_PA= null; 
					MainFrm.DTTObj.AddAssign("1DE35BBC-5487-4371-AFA3-331157E69B5D",
						"pa := Possibleanswer.Get (Answer a.get Value ())","", v_PA);
					// The stored answer value is used as the key to look up the option.
					v_PA= Possibleanswer.Get(answerRow.getValue(), MainFrm, IMDB);
					MainFrm.DTTObj.AddAssignNewValue("1DE35BBC-5487-4371-AFA3-331157E69B5D",
						"B9232CA7-B936-4467-B7C1-B90DD06CA2DD", v_PA);
	
					MainFrm.DTTObj.AddIf("ED73962C-00EC-4F21-9462-6FAA802D97A5", "IF pa","");
					MainFrm.DTTObj.AddToken("ED73962C-00EC-4F21-9462-6FAA802D97A5", "B9232CA7-B936-4467-B7C1-B90DD06CA2DD", 1376256,"pa",v_PA!=null);
					// When no option matches, this row gets neither an "answer" nor a "value" key.
					if (v_PA!=null) {
						MainFrm.DTTObj.EnterIf("ED73962C-00EC-4F21-9462-6FAA802D97A5", "IF pa","");
						MainFrm.DTTObj.AddSubProc("0991167B-43DE-4609-87BA-CD3441E56EFC", "answer.Set Value","");
						MainFrm.DTTObj.AddParameter("0991167B-43DE-4609-87BA-CD3441E56EFC", "33302A25-D716-4799-BDF4-F26BF3E05568",
							"Key", new IDVariant("answer"));
						MainFrm.DTTObj.AddParameter("0991167B-43DE-4609-87BA-CD3441E56EFC", "3A5A1F1D-9DC2-4499-903F-EE0DE17346C2",
							"Value", v_PA.getTEXT());
						v_ANSWER.set_Value(new IDVariant("answer"), v_PA.getTEXT());
	
						MainFrm.DTTObj.AddSubProc("DEFB1094-BF0C-4D91-99F2-2ABC41C6494E", "answer.Set Value","");
						MainFrm.DTTObj.AddParameter("DEFB1094-BF0C-4D91-99F2-2ABC41C6494E", "C99AD75B-A1EC-4060-BC3C-A6A0468C136F",
							"Key", new IDVariant("value"));
						MainFrm.DTTObj.AddParameter("DEFB1094-BF0C-4D91-99F2-2ABC41C6494E", "E8183585-B115-4610-8FC5-EF1DD1474500",
							"Value", v_PA.getVALUE());
						v_ANSWER.set_Value(new IDVariant("value"), v_PA.getVALUE());
					}
					
					MainFrm.DTTObj.EndIfBlk("ED73962C-00EC-4F21-9462-6FAA802D97A5");
				} else {
					MainFrm.DTTObj.AddIf("35571C8A-745A-498A-B048-77680FA5C6C4", "ELSE IF New Formula","");
					if (answerRow!=null && answerRow.QUESTION!=null) {
						MainFrm.DTTObj.AddToken("35571C8A-745A-498A-B048-77680FA5C6C4", "FAAAF38A-5411-4580-A056-D07369A3923E", 1376256,"Answer a.Question.Questiontype",answerRow.QUESTION.getQUESTIONTYPE());
					}
					MainFrm.DTTObj.AddToken("35571C8A-745A-498A-B048-77680FA5C6C4", "026F6A9A-682D-4D5B-B8C2-280C1F0803F8", 589824,"data",new IDVariant(3L));
					// Type 3 sends the date as four-digit year, month and day joined by hyphens.
					if (answerRow.QUESTION.getQUESTIONTYPE().equals(new IDVariant(3L), true)) {
						MainFrm.DTTObj.EnterIf("35571C8A-745A-498A-B048-77680FA5C6C4", "ELSE IF New Formula","");
						IDVariant dateValue= null; 
						MainFrm.DTTObj.AddAssign("20224422-FA79-49FE-AECF-939994E86F11",
							"d := Convert (Answer a.get Value ())","", dateValue);
						dateValue= answerRow.getValue();
						MainFrm.DTTObj.AddAssignNewValue("20224422-FA79-49FE-AECF-939994E86F11",
							"6FAA9CCD-299A-4A2A-A1C5-1DE1336EABCF", dateValue);
	
						MainFrm.DTTObj.AddSubProc("181BF19F-619C-4AF5-846A-B0864110FA48", "answer.Set Value","");
						MainFrm.DTTObj.AddParameter("181BF19F-619C-4AF5-846A-B0864110FA48", "405CAEB9-5962-4D29-B09F-75FB5DB9FD58",
							"Key", new IDVariant("answer"));
						MainFrm.DTTObj.AddParameter("181BF19F-619C-4AF5-846A-B0864110FA48", "AD9F98C7-6489-4ACF-8C77-A6983C43C4DF",
							"Value", IDL.Format(dateValue, new IDVariant("yyyy-MM-dd"), MainFrm));
						v_ANSWER.set_Value(new IDVariant("answer"), IDL.Format(dateValue, new IDVariant("yyyy-MM-dd"), MainFrm));
					} else {
						MainFrm.DTTObj.EnterElse("82529EA5-43A5-4059-A689-3BB968C9AA43", "ELSE", "","35571C8A-745A-498A-B048-77680FA5C6C4");
						MainFrm.DTTObj.AddSubProc("8F92A757-F6EC-48C2-BD78-63F97D2C7FC1", "answer.Set Value","");
						MainFrm.DTTObj.AddParameter("8F92A757-F6EC-48C2-BD78-63F97D2C7FC1", "B99A47BE-3AE8-4B4E-A7AA-9D9F0CEB6414",
							"Key", new IDVariant("answer"));
						// Any other type, including 1, 4 and unknown codes, sends the stored value
						// unchanged.
						v_ANSWER.set_Value(new IDVariant("answer"), answerRow.getValue());
					}
					MainFrm.DTTObj.EndIfBlk("35571C8A-745A-498A-B048-77680FA5C6C4");
				}
				MainFrm.DTTObj.EndIfBlk("4478B2BB-2BDF-46A3-B29B-DF739229255A");
	
				MainFrm.DTTObj.AddSubProc("059F7254-5812-4CF2-B081-AD2C4E11A4AB", "answers.Add Object","");
				MainFrm.DTTObj.AddParameter("059F7254-5812-4CF2-B081-AD2C4E11A4AB", "3F793CE7-96A1-423D-873D-42A9013A7D6C",
					"Object", v_ANSWER);
				// The row map is added only after all its keys are set, so each array item is
				// complete.
				v_ANSWERS.add_Object(v_ANSWER);
			
			}
	
			MainFrm.DTTObj.EndForEach("0B4C537A-1160-4836-8657-FA16D10A11C0",
				"FOR EACH Answers ROW", "", DTT_C2);
	
			MainFrm.DTTObj.AddSubProc("7ED9723F-E774-4A74-AD8C-B3012EC00233", "data.Set Object","");
			MainFrm.DTTObj.AddParameter("7ED9723F-E774-4A74-AD8C-B3012EC00233", "8CE03DD4-FEBF-4EAA-91FD-A207DE78DFC6",
				"Key", new IDVariant("answers"));
			MainFrm.DTTObj.AddParameter("7ED9723F-E774-4A74-AD8C-B3012EC00233", "09F4EDA3-7EB2-41E2-B02D-4AFDB22CF742",
				"Object", v_ANSWERS);
			// Set after the loop so the key holds every row built; set_Object nests the array
			// instead of storing a scalar.
			v_DATA.set_Object(new IDVariant("answers"), v_ANSWERS);
	
			MainFrm.DTTObj.AddAssign("5A08AAA4-41FA-431E-A010-578BCCF46E24",
				"json Data := JSON.Stringify (data)","", v_JSONDATA);
			MainFrm.DTTObj.AddToken("5A08AAA4-41FA-431E-A010-578BCCF46E24", "C0827C9E-3923-4AA1-B42F-578D2B3E609A", 1376256,"data",v_DATA);
			// The JSON holds the keys submitted_on, edition, result, result_description,
			// recipient, ipaddress and answers.
			v_JSONDATA= new IDVariant(IDL.JSON_Stringify(v_DATA));
			MainFrm.DTTObj.AddAssignNewValue("5A08AAA4-41FA-431E-A010-578BCCF46E24",
				"723CDA36-F221-4FA8-BDAE-DBC15E445BEB", v_JSONDATA);
	
			MainFrm.DTTObj.AddReturn("36E7245B-319C-4DAF-A497-8DEDCE7514C2",
				"RETURN json Data","", v_JSONDATA);
			MainFrm.DTTObj.ExitProc("4453B26A-5CB0-4C4D-9DCB-AC131A552190",
				"prepare Webhook Json Data","Describe what this procedure is used for", 2, "Survey");
	
			return v_JSONDATA;
	
		} catch (Exception err) {
			MainFrm.DTTObj.AddException("4453B26A-5CB0-4C4D-9DCB-AC131A552190",
				"prepare Webhook Json Data","", err);
			// Errors are reported through ErrObj rather than rethrown, and ExitProc below still
			// closes the trace opened by EnterProc.
			MainFrm.ErrObj.ProcError("Survey", "prepareWebhookJsonData", err);
			MainFrm.DTTObj.ExitProc("4453B26A-5CB0-4C4D-9DCB-AC131A552190",
				"prepare Webhook Json Data","", 2, "Survey");
			return new IDVariant();
		}

	}


}
