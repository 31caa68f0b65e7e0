package VelleNex;

import QappCore.QappData;

import com.progamma.GUID;
import com.progamma.IDArray;
import com.progamma.IDCachedRowSet;
import com.progamma.IDL;
import com.progamma.IDMap;
import com.progamma.IDVariant;
import com.progamma.doc.IDCollection;
import com.progamma.doc.IDDocument;
import java.util.ListIterator;

public class Survey extends IDDocument
{
private MyWebEntryPoint MainFrm;
public IDCollection ANSWERS = new IDCollection();

/**
 * Builds an array of this survey's answers indexed by answer sequence, with a 0 at the sequence of
 * each template question that has no answer. Returns null if entry is refused or any error is
 * raised, so callers must handle null.
 */
public IDArray getAnswers()
	{
	StringBuffer SQL = new StringBuffer();
	int TransCount = 0;
	int ReturnStatus = 0;
	try {
		TransCount=0;
		// When EnterProc refuses entry the method returns null at once, before building anything.
		if (!MainFrm.DTTObj.EnterProc ("CA0C7D6F-B769-4525-AC36-DBD893CF7A3B","get Answers","",2,"Survey")) return null;
		IDArray answers = null;
		MainFrm.DTTObj.AddAssign ("AAE30E0B-B4C0-4895-9ABD-300A8160EF06","answers := new ()","",answers);
		answers = new IDArray ();
		MainFrm.DTTObj.AddAssignNewValue ("AAE30E0B-B4C0-4895-9ABD-300A8160EF06","E81E6DA9-6F80-4637-A0C7-A4B6C045945D",answers);
		// Holds the question IDs that have at least one answer. Only the keys matter; the -1 value
		// is just a placeholder.
		IDMap questionAnswered = null;
		MainFrm.DTTObj.AddAssign ("61AC9AF7-EB3B-406D-B16C-9EDE3A07E53F","questions Answered := new ()","",questionAnswered);
		questionAnswered = new IDMap ();
		MainFrm.DTTObj.AddAssignNewValue ("61AC9AF7-EB3B-406D-B16C-9EDE3A07E53F","80B5DD76-41C8-4E06-8CF3-9EBD5FBE1BE0",questionAnswered);
		int Key1 = 0;
		MainFrm.DTTObj.AddForEach ("992FC6CE-7FF2-487B-8C35-D513A04B4DD0","FOR EACH Answers ROW","");
		ListIterator CollIter = ANSWERS.GetLoopCollection().listIterator(); // COLLECTION
		while (CollIter.hasNext()) { // COLLECTION
			Answer answer = (Answer)CollIter.next(); // COLLECTION
			Key1++;
			// A false CheckLoop ends the loop early, so later answers are neither placed nor
			// recorded as answered.
			if (!MainFrm.DTTObj.CheckLoop("992FC6CE-7FF2-487B-8C35-D513A04B4DD0",Key1)) break;
		
			MainFrm.DTTObj.AddSubProc ("C8F2DF53-E693-4B5A-912F-D888899F8F7C","answers.Set Object","");
				MainFrm.DTTObj.AddParameter ("C8F2DF53-E693-4B5A-912F-D888899F8F7C","0205BA7B-478E-40FC-B063-4B4C437DADD8","Index",answer.getSEQUENCE());
				MainFrm.DTTObj.AddParameter ("C8F2DF53-E693-4B5A-912F-D888899F8F7C","C5A506CA-E78E-40BE-BA98-9636C274A554","Object",answer);
			// Answers sharing a SEQUENCE overwrite each other, and the last one iterated stays in
			// the slot.
			answers.set_Object(answer.getSEQUENCE(),answer);
		
			MainFrm.DTTObj.AddSubProc ("0189E478-DD92-46A8-B60D-5BAAE95B11C4","questions Answered.Set Value","");
				MainFrm.DTTObj.AddParameter ("0189E478-DD92-46A8-B60D-5BAAE95B11C4","910902FF-242B-40F2-9176-B07A4E38BDAF","Key",answer.getANSWEQUESTID());
				MainFrm.DTTObj.AddParameter ("0189E478-DD92-46A8-B60D-5BAAE95B11C4","8AC7E9A4-E6FB-47EF-B931-85AC668B633F","Value",new IDVariant(-1L));
			// Several answers to the same question just set the same key again, so the question is
			// still marked once.
			questionAnswered.set_Value(answer.getANSWEQUESTID(),new IDVariant(-1L));

		} //NEXT
		MainFrm.DTTObj.EndForEach ("992FC6CE-7FF2-487B-8C35-D513A04B4DD0","FOR EACH Answers ROW","",Key1);
	
		int Key2 = 0;
		MainFrm.DTTObj.AddForEach ("875E5BFB-8FD3-46CD-A707-E6A7856463EE","FOR EACH Questions ROW","");
		// SQL Block Begin
		SQL = new StringBuffer();
		SQL.append("select " );
		SQL.append("  A.QUESTISEQUEN as QUESTISEQUEN, " );
		SQL.append("  A.QUESTIONID as QUESTIONID " );
		SQL.append("from " );
		SQL.append("  QSU_QUESTIONS A " );
		// The template ID goes through IDL.CSql for this DBO, not into the SQL as raw text.
		SQL.append("where (A.QUESTSURVEID = " + IDL.CSql(getSURVEYTEMPID(),0,MainFrm.CustomQualibusObject.DBO()) + ") " );
		// SQL Block End
		MainFrm.DTTObj.AddToken ("875E5BFB-8FD3-46CD-A707-E6A7856463EE","875E5BFB-8FD3-46CD-A707-E6A7856463EE",0,"SQL",SQL.toString());	
	
		IDCachedRowSet questions = MainFrm.CustomQualibusObject.DBO().OpenRS(SQL);
		// The row set is advanced once before the loop so that the first row is current. An empty
		// result leaves it at EOF and the loop never runs.
		if (!questions.EOF()) questions.MoveNext();
		MainFrm.DTTObj.EndQuery ("875E5BFB-8FD3-46CD-A707-E6A7856463EE");
		MainFrm.DTTObj.AddDBDataSource(questions,SQL);
		while ( ! questions.EOF() ) {
			Key2++;
			if (!MainFrm.DTTObj.CheckLoop("875E5BFB-8FD3-46CD-A707-E6A7856463EE",Key2)) break;
		
			MainFrm.DTTObj.AddIf ("BE31BB62-1D1B-42E1-BD05-890FC5DA2361","IF C! (questions Answered.Contains Key (Question ID))","");
				MainFrm.DTTObj.AddToken ("BE31BB62-1D1B-42E1-BD05-890FC5DA2361","A70BC4DC-8736-4989-B7D6-86F4ED0D1E6E",1376256,"Question ID",questions.Get("QUESTIONID"));
			// The gap filler is placed at the question's own QUESTISEQUEN, not at an answer
			// sequence. A question with no answer gets 0, and a slot already holding an answer at
			// that index is replaced.
			if( ! questionAnswered.ContainsKey(questions.Get("QUESTIONID")) ) {
				MainFrm.DTTObj.EnterIf ("BE31BB62-1D1B-42E1-BD05-890FC5DA2361","IF C! (questions Answered.Contains Key (Question ID))","");
			
				MainFrm.DTTObj.AddSubProc ("059F7460-5C14-4F65-B440-C46A225F70ED","answers.Set Value","");
					MainFrm.DTTObj.AddParameter ("059F7460-5C14-4F65-B440-C46A225F70ED","F8E69D4F-0FE5-4B34-85F2-5CAA71DF8BA4","Index",questions.Get("QUESTISEQUEN"));
					MainFrm.DTTObj.AddParameter ("059F7460-5C14-4F65-B440-C46A225F70ED","474D2BA8-FF21-411F-8849-6517B66AE907","Value",new IDVariant(0L));
				answers.set_Value(questions.Get("QUESTISEQUEN"),new IDVariant(0L));
			}
			MainFrm.DTTObj.EndIfBlk ("BE31BB62-1D1B-42E1-BD05-890FC5DA2361");
			questions.MoveNext();
		}
		questions.Close();
		MainFrm.DTTObj.EndForEach ("875E5BFB-8FD3-46CD-A707-E6A7856463EE","FOR EACH Questions ROW","",Key2);
	
		MainFrm.DTTObj.AddReturn ("B099F935-392C-4D60-8A30-85DE765600A5","RETURN answers","",answers);
		MainFrm.DTTObj.ExitProc ("CA0C7D6F-B769-4525-AC36-DBD893CF7A3B","get Answers","Describe what this procedure is used for",2,"Survey");
		return answers;
	} catch (Exception __err__) {
		MainFrm.DTTObj.AddException ("CA0C7D6F-B769-4525-AC36-DBD893CF7A3B","get Answers","",__err__);
		MainFrm.ErrObj.ProcError("Survey","getAnswers",__err__);
		MainFrm.DTTObj.ExitProc ("CA0C7D6F-B769-4525-AC36-DBD893CF7A3B","get Answers","",2,"Survey");
		return null;
	}
}
/**
 * Deletes the rows tied to this survey in a fixed order: recipients, answers, linked QappData,
 * then decision links. The sub-step results are not checked, so a -1 from one step does not stop
 * the ones after it. The method returns 0 whenever it reaches the end.
 */
private int handleDeletions()
	{
	StringBuffer SQL = new StringBuffer();
	int TransCount = 0;
	int ReturnStatus = 0;
	try {
		TransCount=0;
		if (!MainFrm.DTTObj.EnterProc ("F6EE6EB9-6E7D-4E89-837C-9EF6FAAC21EF","handle Deletions","",3,"Survey")) return 0;
	

		MainFrm.DTTObj.AddSubProc ("E7F38BED-8057-4452-A433-3EBB9E2071B5","Survey.delete Recipient","");
		deleteRecipient();
	
		MainFrm.DTTObj.AddSubProc ("325D0BD7-FFF7-40B4-943B-4B232F666504","Survey.delete Answers","");
		deleteAnswers();
	
		MainFrm.DTTObj.AddSubProc ("E0850DD3-317E-4589-BB64-B485D12440E9","Survey.delete Linked Qapp Data","");
		deleteLinkedQappData();
	
		MainFrm.DTTObj.AddSubProc ("F0545C49-7F0D-499C-AFC8-115FD83F4041","Survey.delete Survey Decision LInks","");
		deleteSurveyDecisionLInks();
	
		MainFrm.DTTObj.ExitProc ("F6EE6EB9-6E7D-4E89-837C-9EF6FAAC21EF","handle Deletions","",3,"Survey");
		return 0;
	} catch (Exception __err__) {
		MainFrm.DTTObj.AddException ("F6EE6EB9-6E7D-4E89-837C-9EF6FAAC21EF","handle Deletions","",__err__);
		MainFrm.ErrObj.ProcError("Survey","handleDeletions",__err__);
		MainFrm.DTTObj.ExitProc ("F6EE6EB9-6E7D-4E89-837C-9EF6FAAC21EF","handle Deletions","",3,"Survey");
		return -1;
	}
}
private int deleteSurveyDecisionLInks()
	{
	StringBuffer SQL = new StringBuffer();
	int TransCount = 0;
	int ReturnStatus = 0;
	try {
		TransCount=0;
		if (!MainFrm.DTTObj.EnterProc ("4CF38432-852C-4B51-AC8A-1E7A06860E70","delete Survey Decision LInks","",3,"Survey")) return 0;
		// A failed delete is logged as a message here and does not reach ProcError, so the method
		// still returns 0.
		try {
			// SQL Block Begin
			SQL = new StringBuffer();
			SQL.append("delete from QSU_DECISION_LINKS " );
			SQL.append("where (SURDECLISUID = " + IDL.CSql(getID(),0,MainFrm.CustomQualibusObject.DBO()) + ") " );
			// SQL Block End
			MainFrm.DTTObj.AddQuery ("C6D269E8-72F2-4B5A-9398-C04E62F06A71","Survey Decision Links (Custom Qualibus): Delete","",256,SQL.toString());	
		
			MainFrm.CustomQualibusObject.DBO().Execute(SQL);
		
			MainFrm.DTTObj.EndQuery ("C6D269E8-72F2-4B5A-9398-C04E62F06A71");
			MainFrm.DTTObj.AddParameter ("C6D269E8-72F2-4B5A-9398-C04E62F06A71","","Records affected",MainFrm.CustomQualibusObject.DBO().RecordsAffected());
		} catch (Exception __err__) {
			MainFrm.DTTObj.AddException ("D0F40789-619F-4ABB-BD2B-26C687921162","CATCH","",__err__,true);
			MainFrm.DTTObj.Add(new IDVariant("Cannot delete Decision Links").stringValue(),new IDVariant(999L).intValue(), new IDVariant(2L).intValue());
		}
		MainFrm.DTTObj.ExitProc ("4CF38432-852C-4B51-AC8A-1E7A06860E70","delete Survey Decision LInks","",3,"Survey");
		return 0;
	} catch (Exception __err__) {
		MainFrm.DTTObj.AddException ("4CF38432-852C-4B51-AC8A-1E7A06860E70","delete Survey Decision LInks","",__err__);
		MainFrm.ErrObj.ProcError("Survey","deleteSurveyDecisionLInks",__err__);
		MainFrm.DTTObj.ExitProc ("4CF38432-852C-4B51-AC8A-1E7A06860E70","delete Survey Decision LInks","",3,"Survey");
		return -1;
	}
}
/**
 * Returns 0 both when the linked QappData is deleted and when none is found. A failed save is only
 * logged as a message.
 */
public int deleteLinkedQappData()
	{
	StringBuffer SQL = new StringBuffer();
	int TransCount = 0;
	int ReturnStatus = 0;
	try {
		TransCount=0;
		if (!MainFrm.DTTObj.EnterProc ("50AB3405-C8C6-4420-AD07-8114AFC32F0F","delete Linked Qapp Data","this procedure deletes the QappData linked to the current survey if it exists",3,"Survey")) return 0;
		QappData surveyQApp = null;
		MainFrm.DTTObj.AddAssign ("018E6959-C69B-477E-9D2C-5790C59CA187","survey QApp Data := new ()","",surveyQApp);
		surveyQApp = new QappData (MainFrm.QappCoreObject.MainFrm, MainFrm.QappCoreObject.IMDB);
		MainFrm.DTTObj.AddAssignNewValue ("018E6959-C69B-477E-9D2C-5790C59CA187","914253C2-09DD-4257-8D23-750A733471BA",surveyQApp);
	
		MainFrm.DTTObj.AddAssign ("B4A983CA-F7E0-4397-B999-6E108C0869D6","survey QApp Data.STYLE ID := SUBMITTED","",surveyQApp.getSTYLEID());
		MainFrm.DTTObj.AddToken ("B4A983CA-F7E0-4397-B999-6E108C0869D6","30184A4E-162F-4165-9FB0-46CEA8B348EC",589824,"SUBMITTED",new IDVariant("QsurveySubmitted"));
		// STYLEID and PRIVATEDATA together form the lookup key that LoadFromDB uses to find the
		// record linked to this survey.
		surveyQApp.setSTYLEID(new IDVariant("QsurveySubmitted"));
		MainFrm.DTTObj.AddAssignNewValue ("B4A983CA-F7E0-4397-B999-6E108C0869D6","914253C2-09DD-4257-8D23-750A733471BA",surveyQApp.getSTYLEID());
	
		MainFrm.DTTObj.AddAssign ("E845EBF0-F717-4528-8E80-A8947ED6E7A6","survey QApp Data.PRIVATE DATA := Format Message (\"SurveyID:|1\", Doc ID To Guid (ID), ??, ??, ??, ??)","",surveyQApp.getPRIVATEDATA());
		MainFrm.DTTObj.AddToken ("E845EBF0-F717-4528-8E80-A8947ED6E7A6","B66D830D-735D-4185-A7BC-DEDFD8B5E3D6",1376256,"ID",getID());
		// |1 is replaced by the GUID form of this document's ID, giving "SurveyID:" followed by
		// that GUID.
		surveyQApp.setPRIVATEDATA(IDL.FormatMessage(new IDVariant("SurveyID:|1"),new IDVariant(GUID.DocID2GUID(getID().stringValue()))));
		MainFrm.DTTObj.AddAssignNewValue ("E845EBF0-F717-4528-8E80-A8947ED6E7A6","914253C2-09DD-4257-8D23-750A733471BA",surveyQApp.getPRIVATEDATA());
	
		try {
			MainFrm.DTTObj.AddSubProc ("B0DF3C0F-7154-49A7-A52A-9E4431B9F057","survey QApp Data.Load From DB","");
			// Any load error is swallowed. Loaded() then stays false and nothing is deleted.
			surveyQApp.LoadFromDB();
		} catch (Exception __err__) {
		}
		MainFrm.DTTObj.AddIf ("61FAA44C-3B28-4DF1-8D7C-4EC4B0FB16AE","IF survey QApp Data.Loaded","");
		if( surveyQApp != null ) MainFrm.DTTObj.AddToken ("61FAA44C-3B28-4DF1-8D7C-4EC4B0FB16AE","914253C2-09DD-4257-8D23-750A733471BA",1376256,"survey QApp Data.Loaded",surveyQApp.Loaded());
		if( surveyQApp.Loaded() ) {
			MainFrm.DTTObj.EnterIf ("61FAA44C-3B28-4DF1-8D7C-4EC4B0FB16AE","IF survey QApp Data.Loaded","");
			try {
				MainFrm.DTTObj.AddAssign ("56B9315D-5943-4E38-97D7-17CE2682B523","survey QApp Data.Deleted := true","",surveyQApp.Deleted());
				MainFrm.DTTObj.AddToken ("56B9315D-5943-4E38-97D7-17CE2682B523","78B75DA3-DBDF-11D4-900E-726096000000",589824,"true",new IDVariant( -1L ).booleanValue());
				// The document is marked deleted first, so the next SaveToDB writes a removal
				// instead of an update.
				surveyQApp.set_Deleted(new IDVariant( -1L ).booleanValue());
				MainFrm.DTTObj.AddAssignNewValue ("56B9315D-5943-4E38-97D7-17CE2682B523","914253C2-09DD-4257-8D23-750A733471BA",surveyQApp.Deleted());
			
				MainFrm.DTTObj.AddSubProc ("93BD374D-6EE2-479B-BDA4-A8F2B7CA6375","survey QApp Data.Save To DB","");
				surveyQApp.SaveToDB();
			} catch (Exception __err__) {
				MainFrm.DTTObj.AddException ("DCD7A2C7-DA1E-4B46-9092-12BCEEB107DB","CATCH","",__err__,true);
				MainFrm.DTTObj.Add(new IDVariant("Cannot delete QappData").stringValue(),new IDVariant(999L).intValue(), new IDVariant(2L).intValue());
			}
		}
		MainFrm.DTTObj.EndIfBlk ("61FAA44C-3B28-4DF1-8D7C-4EC4B0FB16AE");
	
		MainFrm.DTTObj.ExitProc ("50AB3405-C8C6-4420-AD07-8114AFC32F0F","delete Linked Qapp Data","this procedure deletes the QappData linked to the current survey if it exists",3,"Survey");
		return 0;
	} catch (Exception __err__) {
		MainFrm.DTTObj.AddException ("50AB3405-C8C6-4420-AD07-8114AFC32F0F","delete Linked Qapp Data","this procedure deletes the QappData linked to the current survey if it exists",__err__);
		MainFrm.ErrObj.ProcError("Survey","deleteLinkedQappData",__err__);
		MainFrm.DTTObj.ExitProc ("50AB3405-C8C6-4420-AD07-8114AFC32F0F","delete Linked Qapp Data","this procedure deletes the QappData linked to the current survey if it exists",3,"Survey");
		return -1;
	}
}
}
