package VelleNex;

import NESToolbox.DevTools;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import java.util.ListIterator;

/**
 * Survey document that owns its template and edition; Get fills both, and setSurveyAnswer reads
 * the template's questions.
 */
public class Survey extends com.progamma.doc.IDDocument
{
	/**
	 * Frame used for the trace calls (DTTObj) and for error reporting (ErrObj) in every method.
	 */
	private MyWebEntryPoint MainFrm;

	/**
	 * Stays null until Get loads it; setSurveyAnswer returns early while it is null.
	 */
	public Surveytemplate SURVEYTEMPLA = null;
	public SurveyEdition EDITION = null;
	
/**
 * Returns null in three cases: tracing refuses entry, any step of the load chain throws, or an
 * error escapes to the outer catch. Callers cannot tell these apart, so they must treat null as
 * "not loaded".
 */
public static Survey Get  (IDVariant surveyID,MyWebEntryPoint MainFrm,IMDBObj IMDB)
{
	StringBuffer LocErrText = new StringBuffer();
	int TransCount = 0;
	int ReturnStatus = 0;
	try
	{

		TransCount = 0;
		// When entry is refused, nothing is loaded and ExitProc is not called. Every return after
		// a successful EnterProc must be matched by ExitProc.
		if (!MainFrm.DTTObj.EnterProc("8E0233A5-7A52-4E41-A70E-C22AABDE6A07","Get","load survey for given surveyID and return to caller ",2,"Survey"))
		{
			return null;
		}
		MainFrm.DTTObj.AddParameter("8E0233A5-7A52-4E41-A70E-C22AABDE6A07","71F5B593-34DF-487B-B987-2E4EA27B3189","survey ID",surveyID);
		Survey survey=null;
		MainFrm.DTTObj.AddAssign("DD0124BE-B669-40E1-8918-CF5EDBCEA0F7","survey := new ()","",survey); survey= new Survey(MainFrm,IMDB); 
		MainFrm.DTTObj.AddAssignNewValue("DD0124BE-B669-40E1-8918-CF5EDBCEA0F7","CF81F0FB-46C6-4065-934B-A0E123C0765F",survey);
		MainFrm.DTTObj.AddAssign("10C93136-B5B5-4DB1-ADE0-EE2D879E7595","survey.ID := survey ID","",survey.getID());
		MainFrm.DTTObj.AddToken("10C93136-B5B5-4DB1-ADE0-EE2D879E7595","71F5B593-34DF-487B-B987-2E4EA27B3189",1376256,"survey ID",new IDVariant(surveyID)); survey.setID(new IDVariant(surveyID));
		MainFrm.DTTObj.AddAssignNewValue("10C93136-B5B5-4DB1-ADE0-EE2D879E7595","CF81F0FB-46C6-4065-934B-A0E123C0765F",survey.getID());
		try 
		{
			MainFrm.DTTObj.AddSubProc("F7049405-E377-4CA3-BA00-1A1BE3E5C682","survey.Load From DB",""); 
			MainFrm.DTTObj.AddParameter("F7049405-E377-4CA3-BA00-1A1BE3E5C682","E40E61F8-9331-4759-9824-47F834A07C9D","Children Level",new IDVariant(1L));
			// The survey loads with children level 1, while the template and edition below load
			// with level 0.
			survey.LoadFromDB(new IDVariant(1L).intValue());


			// This dereferences SURVEYTEMPLA, so the template must exist after LoadFromDB. If it
			// does not, the exception lands in the inner catch and Get returns null.
			MainFrm.DTTObj.AddAssign("CE4CAD4E-43FA-4450-ACB4-C3ACF23EAA74","survey.Survey Template.ID := survey.Surveytemplate ID","",survey.SURVEYTEMPLA.getID());
			if (survey != null ){MainFrm.DTTObj.AddToken("CE4CAD4E-43FA-4450-ACB4-C3ACF23EAA74","CF81F0FB-46C6-4065-934B-A0E123C0765F",1376256,"survey.Surveytemplate ID",survey.getSURVEYTEMPID());}
			// The template ID comes from the survey's own template-ID column, so this must run
			// after the survey row is loaded.
			survey.SURVEYTEMPLA.setID(survey.getSURVEYTEMPID()); 
			MainFrm.DTTObj.AddAssignNewValue("CE4CAD4E-43FA-4450-ACB4-C3ACF23EAA74","BDF1E240-D3C5-48FC-98C6-FCEABA483369",survey.SURVEYTEMPLA.getID());
			MainFrm.DTTObj.AddSubProc("AEB0211D-B615-4340-8E90-B93A9EEE68EE","Survey Template.Load From DB",""); 
			MainFrm.DTTObj.AddParameter("AEB0211D-B615-4340-8E90-B93A9EEE68EE","92E7B712-B3C9-4E8E-8D4C-5CCE2D186E64","Children Level",new IDVariant(0L));
			survey.SURVEYTEMPLA.LoadFromDB(new IDVariant(0L).intValue());
			MainFrm.DTTObj.AddSubProc("D93DAA00-85F2-44C5-9BE7-51255E01B4F6","Survey Template.load Additional Properties",""); 


			// Runs after the template's own load. -1 is the value the trace labels as true.
			survey.SURVEYTEMPLA.loadAdditionalProperties(new IDVariant(-1L));
	

					// A new edition object is created here, and its ID is taken from the survey's
					// edition-ID column.
					MainFrm.DTTObj.AddAssign("96F04083-EA07-4E8C-A881-3B0B0C4701E9","survey.Edition := new ()","",survey.EDITION); survey.EDITION= new SurveyEdition(MainFrm,IMDB); 
					MainFrm.DTTObj.AddAssignNewValue("96F04083-EA07-4E8C-A881-3B0B0C4701E9","CF81F0FB-46C6-4065-934B-A0E123C0765F",survey.EDITION);
					MainFrm.DTTObj.AddAssign("9783D2DB-142D-45E5-AD00-0B40BB9C8331","survey.Edition.ID := survey.Survey Edition ID","",survey.EDITION.getID());
					if (survey != null ){MainFrm.DTTObj.AddToken("9783D2DB-142D-45E5-AD00-0B40BB9C8331","CF81F0FB-46C6-4065-934B-A0E123C0765F",1376256,"survey.Survey Edition ID",survey.getSURVEEDITIID());}
					survey.EDITION.setID(survey.getSURVEEDITIID()); 
					MainFrm.DTTObj.AddAssignNewValue("9783D2DB-142D-45E5-AD00-0B40BB9C8331","B119A589-CEFE-4EA7-8F62-1126F79BFE09",survey.EDITION.getID());
					MainFrm.DTTObj.AddSubProc("0262898C-C1BB-46A6-81AD-AD065B773367","Edition.Load From DB",""); 
					MainFrm.DTTObj.AddParameter("0262898C-C1BB-46A6-81AD-AD065B773367","581AAEDC-6CEF-4DD2-AC20-647E81A38AE3","Children Level",new IDVariant(0L));
					survey.EDITION.LoadFromDB(new IDVariant(0L).intValue());
		} 
		catch (Exception e3)
		{
			// This catch covers the whole load chain. Failures are traced but not passed to
			// ProcError; the half-loaded survey is dropped and null reaches the return below.
			MainFrm.DTTObj.AddException("310D7614-B178-4DB7-87A5-07118D06E8AC","CATCH","",e3,true);

			MainFrm.DTTObj.AddAssign("E78CBF37-3B64-44D8-BBC3-2BA788A7CF92","survey := null   ","",survey); survey= null ;
			MainFrm.DTTObj.AddAssignNewValue("E78CBF37-3B64-44D8-BBC3-2BA788A7CF92","CF81F0FB-46C6-4065-934B-A0E123C0765F",survey);
		} 
	
		MainFrm.DTTObj.AddReturn("E2621610-FB4F-49C6-A20C-4D98FA6A81BC","RETURN survey","",survey); MainFrm.DTTObj.ExitProc("8E0233A5-7A52-4E41-A70E-C22AABDE6A07","Get","load survey for given surveyID and return to caller ",2,"Survey"); return survey;

	} 
	catch (Exception _e)
	{
		MainFrm.DTTObj.AddException("8E0233A5-7A52-4E41-A70E-C22AABDE6A07","Get","load survey for given surveyID and return to caller ",_e);
		MainFrm.ErrObj.ProcError("Survey","Get", _e);
		MainFrm.DTTObj.ExitProc("8E0233A5-7A52-4E41-A70E-C22AABDE6A07","Get","load survey for given surveyID and return to caller ",2,"Survey");
		return null ;
	}
}

/**
 * Stores the value of the form property at propertyIndex as the answer to the matching active
 * question. Returns 0 when done or skipped, and -1 when an error is caught.
 */
private int setSurveyAnswer (IDVariant propertyIndex)
{
	StringBuffer LocErrText = new StringBuffer();
	int TransCount = 0;
	int ReturnStatus = 0;
	try
	{

		TransCount = 0;
		if (!MainFrm.DTTObj.EnterProc("69D8AC1C-716E-4FE9-A39B-692ED94003D3","set Survey Answer","Add/edit answer in answers collection of Survey",3,"Survey"))
		{
			return 0;
		}
		MainFrm.DTTObj.AddParameter("69D8AC1C-716E-4FE9-A39B-692ED94003D3","81F57174-FDD0-483D-ACA1-45BD011967CB","property Index",propertyIndex);
		MainFrm.DTTObj.AddSubProc("0C958B8D-9779-4B9D-B15B-6A3E066AFA69","Dev Tools.Refactoring Opportunity","");
		DevTools.RefactoringOpportunity
			(new IDVariant("To support more questionTypes we need to have a new abstractClass for AnswerValue extended by concrete TextAnswerValue, RadioAnswerValue")
			,MainFrm.NESToolboxObject.MainFrm,MainFrm.NESToolboxObject.IMDB); 
		IDVariant propertyName = new IDVariant(0,5);
		MainFrm.DTTObj.AddAssign("1B3A3C39-6AE8-47D9-B8D9-EA4EA721DB54","property Name := \"\"","",propertyName);
		MainFrm.DTTObj.AddAssignNewValue("1B3A3C39-6AE8-47D9-B8D9-EA4EA721DB54","520BD26F-331F-40B7-9D43-969755186502",propertyName);
		IDVariant propertyValue = new IDVariant(0,5);
		MainFrm.DTTObj.AddAssign("A8D6BBF3-152C-4154-9B13-B41F972A2C50","property Value := \"\"","",propertyValue);
		MainFrm.DTTObj.AddAssignNewValue("A8D6BBF3-152C-4154-9B13-B41F972A2C50","E0DE1781-7D35-49FE-8DC6-889BEF70A627",propertyValue);
		// Without a template there are no questions to match, so the method exits with 0 and
		// changes nothing.
		MainFrm.DTTObj.AddIf("BBF0DDB5-FC1D-4E58-BFF1-1D36E6794A6B","IF C! (Survey Template)","");
		MainFrm.DTTObj.AddToken("BBF0DDB5-FC1D-4E58-BFF1-1D36E6794A6B","D1799C2F-692E-4792-A2B2-A282B0864F3B",1376256,"Survey Template",(SURVEYTEMPLA != null));if (SURVEYTEMPLA == null){
			MainFrm.DTTObj.EnterIf("BBF0DDB5-FC1D-4E58-BFF1-1D36E6794A6B","IF C! (Survey Template)","");
			MainFrm.DTTObj.ExitProc("69D8AC1C-716E-4FE9-A39B-692ED94003D3","set Survey Answer","Add/edit answer in answers collection of Survey",3,"Survey");
			return 0;
		}
		MainFrm.DTTObj.EndIfBlk("BBF0DDB5-FC1D-4E58-BFF1-1D36E6794A6B");

		IDVariant loop = null;
		MainFrm.DTTObj.AddAssign("CF099547-85D0-4E6C-9DCE-1F439121D1B8","loop := C0","",loop); loop= new IDVariant(0L); 
		MainFrm.DTTObj.AddAssignNewValue("CF099547-85D0-4E6C-9DCE-1F439121D1B8","9C09B931-02CB-4006-B546-E512F7232715",loop);
		int count =0;
		MainFrm.DTTObj.AddForEach("33BD11A3-2590-41F0-B112-E59B998F7655","FOR EACH Questions ROW","");
		// CheckLoop can end the iteration early, in which case the remaining questions are not
		// examined.
		for (ListIterator iterator = SURVEYTEMPLA.QUESTIONS.GetLoopCollection().listIterator() ; iterator.hasNext();) {
				Question question = (Question) iterator.next();
				if (!MainFrm.DTTObj.CheckLoop("33BD11A3-2590-41F0-B112-E59B998F7655",++count)){break;}

			MainFrm.DTTObj.AddIf("5B85C3BE-C634-43AC-A19F-C84C75C6F46E","IF Question q.Active","");
			if (question != null ){MainFrm.DTTObj.AddToken("5B85C3BE-C634-43AC-A19F-C84C75C6F46E","F726233A-EB08-44C7-8FCD-B5C7E46AF2BA",1376256,"Question q.Active",question.getACTIVE().booleanValue());}
			// Only active questions advance the counter, so property names are numbered by
			// position among active questions. For example, with questions active, inactive,
			// active, the first gets VALUE1 and the third gets VALUE2.
			if (question.getACTIVE().booleanValue()){
			MainFrm.DTTObj.EnterIf("5B85C3BE-C634-43AC-A19F-C84C75C6F46E","IF Question q.Active","");
	
			MainFrm.DTTObj.AddAssign("A027C4B6-B186-432D-A068-06F6DE864DD4","loop := loop + 1","",loop);
			MainFrm.DTTObj.AddToken("A027C4B6-B186-432D-A068-06F6DE864DD4","9C09B931-02CB-4006-B546-E512F7232715",1376256,"loop",loop); loop = com.progamma.IDL.Add(loop, new IDVariant(1L));
			MainFrm.DTTObj.AddAssignNewValue("A027C4B6-B186-432D-A068-06F6DE864DD4","9C09B931-02CB-4006-B546-E512F7232715",loop);
			MainFrm.DTTObj.AddAssign("7A93791B-D9C0-42A8-B2E9-1665ACD86200","property Name := C\"VALUE\" + To String (loop)","",propertyName);
			// Builds the property name "VALUE" followed by the counter, e.g. VALUE2.
			MainFrm.DTTObj.AddToken("7A93791B-D9C0-42A8-B2E9-1665ACD86200","9C09B931-02CB-4006-B546-E512F7232715",1376256,"loop",loop); propertyName = com.progamma.IDL.Add(new IDVariant("VALUE"), com.progamma.IDL.ToString(loop));
			MainFrm.DTTObj.AddAssignNewValue("7A93791B-D9C0-42A8-B2E9-1665ACD86200","520BD26F-331F-40B7-9D43-969755186502",propertyName);

			IDVariant _i = null;
			MainFrm.DTTObj.AddAssign("9F7E3321-D40A-4208-9833-FD438E955B9C","i := Get Property Index (property Name, true, false, false, true)","",_i);
			MainFrm.DTTObj.AddToken("9F7E3321-D40A-4208-9833-FD438E955B9C","520BD26F-331F-40B7-9D43-969755186502",1376256,"property Name",propertyName);
			MainFrm.DTTObj.AddToken("9F7E3321-D40A-4208-9833-FD438E955B9C","78B75DA3-DBDF-11D4-900E-726096000000",589824,"true",(new IDVariant(-1L)).booleanValue());
			// In these flags, -1 is the value the trace labels as true and 0 as false.
			MainFrm.DTTObj.AddToken("9F7E3321-D40A-4208-9833-FD438E955B9C","78B75DA4-DBDF-11D4-900E-726096000000",589824,"false",(new IDVariant(0L)).booleanValue()); _i= new IDVariant(GetPropertyIndex(propertyName.stringValue(), (new IDVariant(-1L)).booleanValue(), (new IDVariant(0L)).booleanValue(), (new IDVariant(0L)).booleanValue(), (new IDVariant(-1L)).booleanValue())); 
			MainFrm.DTTObj.AddAssignNewValue("9F7E3321-D40A-4208-9833-FD438E955B9C","53AA9E5B-DB41-46B5-931E-BEB57DB83F7A",_i);
			MainFrm.DTTObj.AddIf("8812AF01-99B3-45E7-99C9-0A36A2BC806E","IF i == property Index","");
			MainFrm.DTTObj.AddToken("8812AF01-99B3-45E7-99C9-0A36A2BC806E","53AA9E5B-DB41-46B5-931E-BEB57DB83F7A",1376256,"i",_i);
			// Only the question whose property has the given index is updated. If no active
			// question matches, the loop ends without any change.
			MainFrm.DTTObj.AddToken("8812AF01-99B3-45E7-99C9-0A36A2BC806E","81F57174-FDD0-483D-ACA1-45BD011967CB",1376256,"property Index",propertyIndex);if (_i.equals(propertyIndex, true)){
				MainFrm.DTTObj.EnterIf("8812AF01-99B3-45E7-99C9-0A36A2BC806E","IF i == property Index","");

				MainFrm.DTTObj.AddAssign("C2F0AA1F-C7E9-44F2-B8FC-9AB7D74B97E4","property Value := Get Property (i)","",propertyValue);
				MainFrm.DTTObj.AddToken("C2F0AA1F-C7E9-44F2-B8FC-9AB7D74B97E4","53AA9E5B-DB41-46B5-931E-BEB57DB83F7A",1376256,"i",_i); propertyValue = GetPropByIndex(_i.intValue());
				MainFrm.DTTObj.AddAssignNewValue("C2F0AA1F-C7E9-44F2-B8FC-9AB7D74B97E4","E0DE1781-7D35-49FE-8DC6-889BEF70A627",propertyValue);
				MainFrm.DTTObj.AddSubProc("66A3582C-25CB-4D82-9ED7-41822BA2B363","Survey.set Answer","");
			    // The answer passes the raw property value. The last argument is the value the
			    // trace labels as false.
			    setAnswer(question,propertyValue,(new IDVariant(0L)));	
				MainFrm.DTTObj.AddIf("CDB34480-9B51-4910-98C5-6644DD95A6F5","IF has Next Question (Question q)","");
				// The redraw flag is set only when another question follows; otherwise it keeps
				// its current value.
				MainFrm.DTTObj.AddToken("CDB34480-9B51-4910-98C5-6644DD95A6F5","F726233A-EB08-44C7-8FCD-B5C7E46AF2BA",1376256,"Question q",question);if (hasNextQuestion(question)){
					MainFrm.DTTObj.EnterIf("CDB34480-9B51-4910-98C5-6644DD95A6F5","IF has Next Question (Question q)","");
					MainFrm.DTTObj.AddAssign("8B9FB150-A3B1-49B3-837F-90C118C40167","Form To Be Redrawn := true","",getFORMTOBEREDR());
					MainFrm.DTTObj.AddToken("8B9FB150-A3B1-49B3-837F-90C118C40167","78B75DA3-DBDF-11D4-900E-726096000000",589824,"true",(new IDVariant(-1L))); setFORMTOBEREDR( (new IDVariant(-1L)));
					MainFrm.DTTObj.AddAssignNewValue("8B9FB150-A3B1-49B3-837F-90C118C40167","D6F17AB0-8614-4A35-A554-7CE09E40909F",getFORMTOBEREDR());

				}  // END IF . IF has Next Question (Question q)
				MainFrm.DTTObj.EndIfBlk("CDB34480-9B51-4910-98C5-6644DD95A6F5");

				// Stops at the first match, so setAnswer runs at most once per call.
				MainFrm.DTTObj.AddBreak("055409C7-6D14-423C-8D41-FCDD00BA3E21","BREAK","");break; // for


			}  // END IF . IF i == property Index  . 
			MainFrm.DTTObj.EndIfBlk("8812AF01-99B3-45E7-99C9-0A36A2BC806E");

}  // END IF . IF Question q.Active  . 
			MainFrm.DTTObj.EndIfBlk("5B85C3BE-C634-43AC-A19F-C84C75C6F46E");

		}
		MainFrm.DTTObj.EndForEach("33BD11A3-2590-41F0-B112-E59B998F7655","FOR EACH Questions ROW","",count);

		// Returns 0 both when an answer was stored and when nothing matched.
		MainFrm.DTTObj.ExitProc("69D8AC1C-716E-4FE9-A39B-692ED94003D3","set Survey Answer","Add/edit answer in answers collection of Survey",3,"Survey"); return 0;

	} 
	catch (Exception _e)
	{
		MainFrm.DTTObj.AddException("69D8AC1C-716E-4FE9-A39B-692ED94003D3","set Survey Answer","Add/edit answer in answers collection of Survey",_e);
		MainFrm.ErrObj.ProcError("Survey","setSurveyAnswer", _e);
		MainFrm.DTTObj.ExitProc("69D8AC1C-716E-4FE9-A39B-692ED94003D3","set Survey Answer","Add/edit answer in answers collection of Survey",3,"Survey");
		return -1 ;
	}
}






} // END Class Survey
