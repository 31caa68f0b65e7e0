package VelleNex;

import com.progamma.IDL;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.IDCollection;
import com.progamma.doc.IDDocument;
import java.util.ListIterator;

/**
 * Survey template document that owns three child collections: questions, result criteria and
 * survey editions.
 */
public class Surveytemplate extends IDDocument {

	/**
	 * Passed to every child document this class creates, together with IMDB.
	 */
	private MyWebEntryPoint		MainFrm ;
	private IMDBObj				IMDB ;
	
	public IDCollection QUESTIONS = new IDCollection();
	public IDCollection RESULTCRITER = new IDCollection();
	public IDCollection SURVEYEDITIO = new IDCollection();
	
	
	/**
	 * Returns the first result criteria whose Min..Max range holds the value. Returns null when
	 * none matches, when an exception is reported, or when tracing refuses entry.
	 */
	public Resultcriteria getMatchingCriteria (IDVariant valueToBeMatched)
	{
		StringBuffer TransRef;
		TransRef = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;
		try
			{
			TransCount = 0;
			// Every procedure here follows one pattern: EnterProc first, then ExitProc on every
			// path out, including after an exception. A false from EnterProc ends the method at
			// once with its neutral return value.
			if (!MainFrm.DTTObj.EnterProc("652AA923-0045-4039-BE81-DD6D7D60F401", "get Matching Criteria", "get matching criteria based on Passed value belongs to Min and Max of criteria in template", 2, "Surveytemplate"))
				{
				return null;
				}
			MainFrm.DTTObj.AddParameter("652AA923-0045-4039-BE81-DD6D7D60F401", "AE04747B-6004-4245-97DA-60A07C6B7B1C", "value To Be Matched", valueToBeMatched);
			Resultcriteria v_MATCHECRITER  = null;
			MainFrm.DTTObj.AddAssign("3490FEA9-30D4-44C7-8E0F-42088013E5C3", "matched Criteria := new ()", "", v_MATCHECRITER );
			v_MATCHECRITER  = new Resultcriteria (MainFrm, IMDB);
			MainFrm.DTTObj.AddAssignNewValue("3490FEA9-30D4-44C7-8E0F-42088013E5C3", "110635DA-D6D4-4994-AFC7-BA193476FA2C", v_MATCHECRITER );
			IDVariant v_CRITFOUINLOO  = new IDVariant(0,1);
			MainFrm.DTTObj.AddAssign("508CD9A1-3A16-4D19-8008-3C7EA7BABBBE", "criteria Found In Loop := 0", "", v_CRITFOUINLOO );
			MainFrm.DTTObj.AddAssignNewValue("508CD9A1-3A16-4D19-8008-3C7EA7BABBBE", "527C9689-FAF5-4D6F-805A-3F3FBE5CB7FE", v_CRITFOUINLOO );
			int DTT_C2 = 0;
			MainFrm.DTTObj.AddForEach("9FCD65A3-3AD3-4EB8-9925-BD8BF809E9D8", "FOR EACH Resultcriteria ROW", "");
			ListIterator L2 = RESULTCRITER.GetLoopCollection().listIterator();
			while (L2.hasNext())
				{
				Resultcriteria C2_RESULTCRITER = (Resultcriteria)L2.next();
				DTT_C2++;
				// If the trace object declines to continue the loop, the search ends early and the
				// result is null as if nothing matched.
				if (!MainFrm.DTTObj.CheckLoop("9FCD65A3-3AD3-4EB8-9925-BD8BF809E9D8", DTT_C2))
					{
					break;
					}
				MainFrm.DTTObj.AddIf("398878E6-88E1-4F03-B0DB-B3F2A50AD75B", "IF C(value To Be Matched >= Resultcriteria result Criteria.Min) and (value To Be Matched <= Resultcriteria result Criteria.Max)", "");
				MainFrm.DTTObj.AddToken("398878E6-88E1-4F03-B0DB-B3F2A50AD75B", "AE04747B-6004-4245-97DA-60A07C6B7B1C", 1376256, "value To Be Matched", valueToBeMatched);
				if (C2_RESULTCRITER != null)
					{
					MainFrm.DTTObj.AddToken("398878E6-88E1-4F03-B0DB-B3F2A50AD75B", "1594B1E0-0C1F-4DD8-92E7-DEA9287CB048", 1376256, "Resultcriteria result Criteria.Min", C2_RESULTCRITER.getMIN());
					}
				if (C2_RESULTCRITER != null)
					{
					MainFrm.DTTObj.AddToken("398878E6-88E1-4F03-B0DB-B3F2A50AD75B", "1594B1E0-0C1F-4DD8-92E7-DEA9287CB048", 1376256, "Resultcriteria result Criteria.Max", C2_RESULTCRITER.getMAX());
					}
				// Both bounds are inclusive, and the loop stops at the first hit, so the order of
				// RESULTCRITER decides ties. With criteria 0–10 and 10–20, a value of 10 returns
				// the 0–10 one.
				if ((valueToBeMatched.compareTo(C2_RESULTCRITER.getMIN(),true)>=0) && valueToBeMatched.compareTo(C2_RESULTCRITER.getMAX(),true)<=0)
					{
					MainFrm.DTTObj.EnterIf("398878E6-88E1-4F03-B0DB-B3F2A50AD75B", "IF C(value To Be Matched >= Resultcriteria result Criteria.Min) and (value To Be Matched <= Resultcriteria result Criteria.Max)", "");
					MainFrm.DTTObj.AddAssign("22E4AE82-C884-4451-B7DD-6F08E2DE0A6A", "matched Criteria := Resultcriteria result Criteria", "", v_MATCHECRITER );
					MainFrm.DTTObj.AddToken("22E4AE82-C884-4451-B7DD-6F08E2DE0A6A", "1594B1E0-0C1F-4DD8-92E7-DEA9287CB048", 1376256, "Resultcriteria result Criteria", C2_RESULTCRITER);
					v_MATCHECRITER  = C2_RESULTCRITER;
					MainFrm.DTTObj.AddAssignNewValue("22E4AE82-C884-4451-B7DD-6F08E2DE0A6A", "110635DA-D6D4-4994-AFC7-BA193476FA2C", v_MATCHECRITER );
					MainFrm.DTTObj.AddAssign("E07241A4-5A59-4828-B556-F663E823353E", "criteria Found In Loop := true", "", v_CRITFOUINLOO );
					MainFrm.DTTObj.AddToken("E07241A4-5A59-4828-B556-F663E823353E", "78B75DA3-DBDF-11D4-900E-726096000000", 589824, "true", new IDVariant(-1L));
					// True is held as -1, the same value logged in the token just above. The check
					// after the loop reads it back through booleanValue.
					v_CRITFOUINLOO  = new IDVariant(-1L);
					MainFrm.DTTObj.AddAssignNewValue("E07241A4-5A59-4828-B556-F663E823353E", "527C9689-FAF5-4D6F-805A-3F3FBE5CB7FE", v_CRITFOUINLOO );
					MainFrm.DTTObj.AddBreak("11B55A9D-EE77-4FE1-8010-A9528E5F872E", "BREAK", "");
					break;
					}
				else
					{
					MainFrm.DTTObj.EndIfBlk("398878E6-88E1-4F03-B0DB-B3F2A50AD75B");
					}
				}
			MainFrm.DTTObj.EndForEach("9FCD65A3-3AD3-4EB8-9925-BD8BF809E9D8", "FOR EACH Resultcriteria ROW", "", DTT_C2);
			MainFrm.DTTObj.AddIf("48D3F0B7-11F8-47CC-B59A-40713460C5BB", "IF C! (criteria Found In Loop)", "");
			MainFrm.DTTObj.AddToken("48D3F0B7-11F8-47CC-B59A-40713460C5BB", "527C9689-FAF5-4D6F-805A-3F3FBE5CB7FE", 1376256, "criteria Found In Loop", v_CRITFOUINLOO.booleanValue());
			// When nothing matched, the placeholder made above is dropped and null is returned.
			// Callers must therefore treat null as "no criteria covers this value".
			if (!v_CRITFOUINLOO.booleanValue())
				{
				MainFrm.DTTObj.EnterIf("48D3F0B7-11F8-47CC-B59A-40713460C5BB", "IF C! (criteria Found In Loop)", "");
				MainFrm.DTTObj.AddAssign("A0E76C8F-D959-4E78-AE48-3245F7903783", "matched Criteria := null   ", "", v_MATCHECRITER );
				v_MATCHECRITER  = null;
				MainFrm.DTTObj.AddAssignNewValue("A0E76C8F-D959-4E78-AE48-3245F7903783", "110635DA-D6D4-4994-AFC7-BA193476FA2C", v_MATCHECRITER );
				}
			MainFrm.DTTObj.EndIfBlk("48D3F0B7-11F8-47CC-B59A-40713460C5BB");
			MainFrm.DTTObj.AddReturn("AFEA9E1C-509F-4EBF-8E5C-799DDCFBB60B", "RETURN matched Criteria", "", v_MATCHECRITER );
			MainFrm.DTTObj.ExitProc("652AA923-0045-4039-BE81-DD6D7D60F401", "get Matching Criteria", "get matching criteria based on Passed value belongs to Min and Max of criteria in template", 2, "Surveytemplate");
			return v_MATCHECRITER ;
			}
		catch (Exception ex)
			{
			MainFrm.DTTObj.AddException("652AA923-0045-4039-BE81-DD6D7D60F401", "get Matching Criteria", "get matching criteria based on Passed value belongs to Min and Max of criteria in template", ex);
			MainFrm.ErrObj.ProcError("Surveytemplate", "getMatchingCriteria", ex);
			}
		MainFrm.DTTObj.ExitProc("652AA923-0045-4039-BE81-DD6D7D60F401", "get Matching Criteria", "get matching criteria based on Passed value belongs to Min and Max of criteria in template", 2, "Surveytemplate");
		return null;
	}
	
	
	
	/**
	 * Rebuilds QUESTIONS from the database for this template. Returns 0 on success and -1 after an
	 * exception has been reported. It also returns 0 when tracing refuses entry, in which case
	 * nothing is loaded, so 0 alone does not prove QUESTIONS was filled.
	 */
	private int loadQuestions ()
	{
		StringBuffer TransRef;
		TransRef = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;
		try
			{
			TransCount = 0;
			if (!MainFrm.DTTObj.EnterProc("D4EAE991-3EF5-415C-917C-10408FB9009D", "load Questions", "method to load questions collection with correct class (Multiple choice/Text/Date/Integer...\n\nnote: all questions are loaded, even the non active ones because in many places we need to access all questions, in case a non active question m", 3, "Surveytemplate"))
				{
				return 0;
				}
			MainFrm.DTTObj.AddSubProc("C47188F0-0F68-4917-9009-93D61A91541E", "Questions.Clear", "");
			// Cleared first so that a reload replaces the questions instead of appending to them.
			QUESTIONS.Clear();
			IDCollection v_QUESTIONSCOL3  = new IDCollection();
			MainFrm.DTTObj.AddAssign("F3222CDD-81E0-48BB-847E-222E6C4215D0", "questionsCollection := null", "", v_QUESTIONSCOL3 );
			MainFrm.DTTObj.AddAssignNewValue("F3222CDD-81E0-48BB-847E-222E6C4215D0", "1EDD820B-9956-4ED9-AEB3-4C9948CEE287", v_QUESTIONSCOL3 );
			v_QUESTIONSCOL3 .Clear();
			v_QUESTIONSCOL3 .ClearSort();
			Question _doc = new Question (MainFrm, IMDB);
			// Selects only questions whose QUESTSURVEID equals this template's ID. Active and
			// inactive questions are both taken, as the method's own description requires.
			String _sql = "(QUESTSURVEID = "+IDL.CSql(getID(),0,MainFrm.CustomQualibusObject.DBO())+")";
			// Sort keys are added in this order: sequence first, then question text.
			v_QUESTIONSCOL3 .SortBy(Question.QUESTION_SEQUENCE);
			v_QUESTIONSCOL3 .SortBy(Question.QUESTION_QUESTIONTEXT);
			MainFrm.DTTObj.AddSubProc("B52E2378-C170-4D19-AAAD-79EBB2A0B3C9", "select into collection", "");
			MainFrm.DTTObj.AddParameter("B52E2378-C170-4D19-AAAD-79EBB2A0B3C9", "1EDD820B-9956-4ED9-AEB3-4C9948CEE287", "collection", v_QUESTIONSCOL3 );
			_doc.LoadCollectionBE(v_QUESTIONSCOL3, false, 0, _sql);
			int DTT_C2 = 0;
			MainFrm.DTTObj.AddForEach("2CAD933F-65AD-4D88-BB20-9AE4F91B47D8", "FOR EACH questionsCollection ROW", "load questions with correct class structure");
			ListIterator L2 = v_QUESTIONSCOL3 .GetLoopCollection().listIterator();
			while (L2.hasNext())
				{
				Question C2_QUESTIONSCOL3 = (Question)L2.next();
				DTT_C2++;
				if (!MainFrm.DTTObj.CheckLoop("2CAD933F-65AD-4D88-BB20-9AE4F91B47D8", DTT_C2))
					{
					break;
					}
				Question v_QUESTION  = null;
				MainFrm.DTTObj.AddAssign("A948CADF-AF32-440C-A472-2A7FB01DE8C3", "question := Question Factory.retrieve Question With Correct Class (Question q)", "", v_QUESTION );
				MainFrm.DTTObj.AddToken("A948CADF-AF32-440C-A472-2A7FB01DE8C3", "71245BF7-074D-4BC2-A630-49059DC97746", 1376256, "Question q", C2_QUESTIONSCOL3);
				// Every loaded row is replaced by the object the factory returns for its question
				// type, and only that object is added to QUESTIONS.
				v_QUESTION  = QuestionFactory.retrieveQuestionWithCorrectClass(C2_QUESTIONSCOL3,MainFrm,IMDB);
				MainFrm.DTTObj.AddAssignNewValue("A948CADF-AF32-440C-A472-2A7FB01DE8C3", "03971380-6895-408E-8F08-5B66214F6641", v_QUESTION );
				MainFrm.DTTObj.AddSubProc("B8E2715B-5F93-49BC-8C60-71049DA39A5B", "Questions.Add", "");
				MainFrm.DTTObj.AddParameter("B8E2715B-5F93-49BC-8C60-71049DA39A5B", "B84D4644-F567-479D-A372-BF0A5515EE85", "New Document", v_QUESTION );
				QUESTIONS.Add(v_QUESTION);
				}
			MainFrm.DTTObj.EndForEach("2CAD933F-65AD-4D88-BB20-9AE4F91B47D8", "FOR EACH questionsCollection ROW", "load questions with correct class structure", DTT_C2);
			MainFrm.DTTObj.ExitProc("D4EAE991-3EF5-415C-917C-10408FB9009D", "load Questions", "method to load questions collection with correct class (Multiple choice/Text/Date/Integer...\n\nnote: all questions are loaded, even the non active ones because in many places we need to access all questions, in case a non active question m", 3, "Surveytemplate");
			return 0;
			}
		catch (Exception ex)
			{
			MainFrm.DTTObj.AddException("D4EAE991-3EF5-415C-917C-10408FB9009D", "load Questions", "method to load questions collection with correct class (Multiple choice/Text/Date/Integer...\n\nnote: all questions are loaded, even the non active ones because in many places we need to access all questions, in case a non active question m", ex);
			MainFrm.ErrObj.ProcError("Surveytemplate", "loadQuestions", ex);
			}
		MainFrm.DTTObj.ExitProc("D4EAE991-3EF5-415C-917C-10408FB9009D", "load Questions", "method to load questions collection with correct class (Multiple choice/Text/Date/Integer...\n\nnote: all questions are loaded, even the non active ones because in many places we need to access all questions, in case a non active question m", 3, "Surveytemplate");
		return -1;
	}
	
	
	/**
	 * Reloads all editions of this template and links each one back to it. Returns 0 on success,
	 * or when tracing refuses entry, and -1 after an exception has been reported.
	 */
	public int LoadEditions ()
	{
		StringBuffer TransRef;
		TransRef = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;
		try
			{
			TransCount = 0;
			if (!MainFrm.DTTObj.EnterProc("5F33E032-09E9-4730-97B7-F8954B8B024D", "Load Editions", "method to load Editions collection", 3, "Surveytemplate"))
				{
				return 0;
				}
			MainFrm.DTTObj.AddSubProc("4087B43B-982D-47DB-AFE7-F0B75E055339", "Survey Editions.Clear", "");
			SURVEYEDITIO.Clear();
			MainFrm.DTTObj.AddAssign("BB5F5DB1-8E49-426A-BE68-3777393A940E", "Survey Editions := new ()", "", SURVEYEDITIO );
			// The collection is swapped for a new instance after clearing. Anyone still holding
			// the old reference keeps an empty collection.
			SURVEYEDITIO  = new IDCollection();
			MainFrm.DTTObj.AddAssignNewValue("BB5F5DB1-8E49-426A-BE68-3777393A940E", "255279B9-3900-4DA5-B05B-2E2C4A85D883", SURVEYEDITIO );
			MainFrm.DTTObj.AddSubProc("E9C742BD-06B5-46A5-B4CF-A86F4703551B", "Surveytemplate.Load Collection From DB", "");
			MainFrm.DTTObj.AddParameter("E9C742BD-06B5-46A5-B4CF-A86F4703551B", "2085105B-A8D7-46B5-8811-19DDBB25E877", "Collection", SURVEYEDITIO );
			MainFrm.DTTObj.AddParameter("E9C742BD-06B5-46A5-B4CF-A86F4703551B", "DFF2CFD9-D3AE-4625-8777-8934B2328F9F", "Children Level", new IDVariant(0L));
			// Loads editions with children level 0.
			LoadCollectionDirect(SURVEYEDITIO,new IDVariant(0L).intValue());
			int DTT_C2 = 0;
			MainFrm.DTTObj.AddForEach("526E3406-1F37-4005-8C50-0D91BAEDB7D0", "FOR EACH Survey Editions ROW", "");
			ListIterator L2 = SURVEYEDITIO.GetLoopCollection().listIterator();
			while (L2.hasNext())
				{
				SurveyEdition C2_SURVEYEDITIO = (SurveyEdition)L2.next();
				DTT_C2++;
				if (!MainFrm.DTTObj.CheckLoop("526E3406-1F37-4005-8C50-0D91BAEDB7D0", DTT_C2))
					{
					break;
					}
				MainFrm.DTTObj.AddSubProc("564B3BC5-76E5-4856-9B13-793FEC3E9544", "se.set Template", "");
				// Each loaded edition is linked back to this template.
				C2_SURVEYEDITIO.setTemplate(this);
				}
			MainFrm.DTTObj.EndForEach("526E3406-1F37-4005-8C50-0D91BAEDB7D0", "FOR EACH Survey Editions ROW", "", DTT_C2);
			MainFrm.DTTObj.ExitProc("5F33E032-09E9-4730-97B7-F8954B8B024D", "Load Editions", "method to load Editions collection", 3, "Surveytemplate");
			return 0;
			}
		catch (Exception ex)
			{
			MainFrm.DTTObj.AddException("5F33E032-09E9-4730-97B7-F8954B8B024D", "Load Editions", "method to load Editions collection", ex);
			MainFrm.ErrObj.ProcError("Surveytemplate", "LoadEditions", ex);
			}
		MainFrm.DTTObj.ExitProc("5F33E032-09E9-4730-97B7-F8954B8B024D", "Load Editions", "method to load Editions collection", 3, "Surveytemplate");
		return -1;
	}
	
	
	/**
	 * Fills RESULTCRITER on first use. Returns 0, or -1 after an exception has been reported.
	 */
	public int loadResultCriteria ()
	{
		StringBuffer TransRef;
		TransRef = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;
		try
			{
			TransCount = 0;
			if (!MainFrm.DTTObj.EnterProc("4C222021-9116-4DF3-89F5-BA56398F4CCB", "load Result Criteria", "method to load ResultCriteria collection", 3, "Surveytemplate"))
				{
				return 0;
				}
			MainFrm.DTTObj.AddIf("061AFFC3-664B-4788-BC15-19C2E09284F3", "IF C! (Resultcriteria.Loaded)", "");
			if (RESULTCRITER != null)
				{
				MainFrm.DTTObj.AddToken("061AFFC3-664B-4788-BC15-19C2E09284F3", "E9814B5E-161C-40FE-96FE-FEB7A27D691B", 1376256, "Resultcriteria.Loaded", RESULTCRITER.Loaded());
				}
			// Loads only when the collection is not yet loaded, so repeated calls do not query
			// again. Fresh data needs the collection reset first.
			if (!RESULTCRITER.Loaded())
				{
				MainFrm.DTTObj.EnterIf("061AFFC3-664B-4788-BC15-19C2E09284F3", "IF C! (Resultcriteria.Loaded)", "");
				MainFrm.DTTObj.AddSubProc("20BDC2AE-76BE-4DF9-800A-1E48016A92C8", "Surveytemplate.Load Collection From DB", "");
				MainFrm.DTTObj.AddParameter("20BDC2AE-76BE-4DF9-800A-1E48016A92C8", "D0E78E6E-115A-4D4E-8871-DF49F1AEE9E8", "Collection", RESULTCRITER);
				LoadCollectionDirect(RESULTCRITER);
				}
			MainFrm.DTTObj.EndIfBlk("061AFFC3-664B-4788-BC15-19C2E09284F3");
			MainFrm.DTTObj.ExitProc("4C222021-9116-4DF3-89F5-BA56398F4CCB", "load Result Criteria", "method to load ResultCriteria collection", 3, "Surveytemplate");
			return 0;
			}
		catch (Exception ex)
			{
			MainFrm.DTTObj.AddException("4C222021-9116-4DF3-89F5-BA56398F4CCB", "load Result Criteria", "method to load ResultCriteria collection", ex);
			MainFrm.ErrObj.ProcError("Surveytemplate", "loadResultCriteria", ex);
			}
		MainFrm.DTTObj.ExitProc("4C222021-9116-4DF3-89F5-BA56398F4CCB", "load Result Criteria", "method to load ResultCriteria collection", 3, "Surveytemplate");
		return -1;
	}
	
	

}
