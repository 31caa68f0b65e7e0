package VelleNex;
import com.progamma.IDL;
import com.progamma.IDVariant;
import com.progamma.doc.IDDocument;
import java.util.ListIterator;

/**
 * Survey document; weightage sums are taken over the questions of SURVEYTEMPLA, which must be set
 * before any method here runs.
 */
public class Survey extends IDDocument
{

	private MyWebEntryPoint MainFrm;
	public Surveytemplate SURVEYTEMPLA = null;
	
	// Loop helpers for readSurveyAnswers: initialise, test and step the counter j
	private IDVariant readSurveyAnswers_FI7_f1(IDVariant J, IDVariant v_FIELDCOUNT) throws Exception
	{
		MainFrm.DTTObj.AddAssign("330A5CE6-7E65-47B2-A364-0C859D09FC01", "j := field Count + 1","",J);
		MainFrm.DTTObj.AddToken("330A5CE6-7E65-47B2-A364-0C859D09FC01", "2903CF54-7FD4-4E69-9252-01ED67379166", 0x150000, "field Count",v_FIELDCOUNT);
		// The counter starts one past the field count, e.g. field count 5 gives j = 6, so with the
		// bound of 150 the loop covers 6 to 149.
		J = IDL.Add(v_FIELDCOUNT,new IDVariant (1L));
		MainFrm.DTTObj.AddAssignNewValue("330A5CE6-7E65-47B2-A364-0C859D09FC01", "9477D760-22F6-461F-AF43-2250F105A07C",J);
		return J;
	}
	private boolean readSurveyAnswers_FI7_f2(IDVariant J) throws Exception
	{
		MainFrm.DTTObj.AddToken("0D0B44DC-261A-430B-8D9E-5673CC9283CA", "9477D760-22F6-461F-AF43-2250F105A07C",0x150000,"j",J);
		// The upper bound is exclusive; a field count of 149 or more gives no iterations at all.
		return J.compareTo(new IDVariant (150L),true) < 0;
	}
	private IDVariant readSurveyAnswers_FI7_f3(IDVariant J) throws Exception
	{
		MainFrm.DTTObj.AddAssign("C68C34AB-BF42-4D8B-B2D4-4F01FDDD56CD", "j := j + 1","",J);
		MainFrm.DTTObj.AddToken("C68C34AB-BF42-4D8B-B2D4-4F01FDDD56CD", "9477D760-22F6-461F-AF43-2250F105A07C",0x150000,"j",J);
		J = IDL.Add(J,new IDVariant (1L));
		MainFrm.DTTObj.AddAssignNewValue("C68C34AB-BF42-4D8B-B2D4-4F01FDDD56CD", "9477D760-22F6-461F-AF43-2250F105A07C",J);
		return J;
	}

	/**
	 * Returns the weightage sum of active multiple-choice questions, or 0 when none match.
	 */
	public IDVariant CalculateSumOfAllQuestionWeightage()
	{
		StringBuffer L1 = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;
		try
		{
			TransCount = 0;
			// When EnterProc refuses entry, an empty IDVariant is returned and nothing is summed.
			if (!MainFrm.DTTObj.EnterProc("CBCAAA0C-CB07-4849-B082-E9F1CA8CE0B9", "Calculate Sum Of All Question Weightage", "method calculate sum of all question's weightage", 2, "Survey"))
				return new IDVariant();
			// VARIABLES:
			IDVariant v_SUM = new IDVariant(0,1);
			MainFrm.DTTObj.AddAssign("15F96D59-5D04-40EB-B89B-471BCADC8CFA", "sum := 0","",v_SUM);
			MainFrm.DTTObj.AddAssignNewValue("15F96D59-5D04-40EB-B89B-471BCADC8CFA", "17C52088-5B5F-43C3-832A-1067DC27E3EE",v_SUM);
			//Calculate the sum of Weightage of all active questions for which answer is type scelta multipla
			int DTT_C2 = 0;
			MainFrm.DTTObj.AddForEach("10F9DB18-27C0-4136-B88B-3642AF9F45F3", "FOR EACH Questions ROW","");
			for (ListIterator L2 = SURVEYTEMPLA.QUESTIONS.GetLoopCollection().listIterator(); L2.hasNext();)
			{
				Question C2_QUESTIONS = (Question)L2.next();
				DTT_C2++;
				// A false CheckLoop ends the loop early, so the sum holds only the rows seen so
				// far.
				if (!MainFrm.DTTObj.CheckLoop("10F9DB18-27C0-4136-B88B-3642AF9F45F3", DTT_C2))
					break;
				MainFrm.DTTObj.AddIf("DAD758E0-5C6E-4128-997D-AA211E0B8D0A", "IF Question q.Active == true and Question q.Questiontype == scelta multipla","");
							if (C2_QUESTIONS != null)
								MainFrm.DTTObj.AddToken("DAD758E0-5C6E-4128-997D-AA211E0B8D0A", "24DBA991-8C53-452B-94F2-D1FF30906ACD", 0x150000, "Question q.Active", C2_QUESTIONS.getACTIVE());
							MainFrm.DTTObj.AddToken("DAD758E0-5C6E-4128-997D-AA211E0B8D0A", "78B75DA3-DBDF-11D4-900E-726096000000", 0x90000, "true", new IDVariant(-1L));
							if (C2_QUESTIONS != null)
								MainFrm.DTTObj.AddToken("DAD758E0-5C6E-4128-997D-AA211E0B8D0A", "24DBA991-8C53-452B-94F2-D1FF30906ACD", 0x150000, "Question q.Questiontype", C2_QUESTIONS.getQUESTIONTYPE());
							MainFrm.DTTObj.AddToken("DAD758E0-5C6E-4128-997D-AA211E0B8D0A", "3E230185-3D53-4F1E-AD67-9E6B9E6146F4", 0x90000, "scelta multipla", new IDVariant(2L));
							// -1 is the value used for true and 2 for scelta multipla, matching
							// the tokens traced just above.
							if(C2_QUESTIONS.getACTIVE().equals(new IDVariant(-1L),true) && C2_QUESTIONS.getQUESTIONTYPE().equals(new IDVariant(2L),true) )
							{
							MainFrm.DTTObj.EnterIf("DAD758E0-5C6E-4128-997D-AA211E0B8D0A", "IF Question q.Active == true and Question q.Questiontype == scelta multipla","");
								MainFrm.DTTObj.AddAssign("A233B30E-1D9A-4E78-A33D-D06E51C025BE", "sum := sum + Question q.Weightage","",v_SUM);
								MainFrm.DTTObj.AddToken("A233B30E-1D9A-4E78-A33D-D06E51C025BE", "17C52088-5B5F-43C3-832A-1067DC27E3EE", 0x150000, "sum", v_SUM );
							if (C2_QUESTIONS != null)
								MainFrm.DTTObj.AddToken("A233B30E-1D9A-4E78-A33D-D06E51C025BE", "24DBA991-8C53-452B-94F2-D1FF30906ACD", 0x150000, "Question q.Weightage", C2_QUESTIONS.getWEIGHTAGE());
							v_SUM = IDL.Add(v_SUM,C2_QUESTIONS.getWEIGHTAGE());
							MainFrm.DTTObj.AddAssignNewValue("A233B30E-1D9A-4E78-A33D-D06E51C025BE", "17C52088-5B5F-43C3-832A-1067DC27E3EE", v_SUM);
							}
						// The if block is closed for every row, whether or not its body ran.
						MainFrm.DTTObj.EndIfBlk("DAD758E0-5C6E-4128-997D-AA211E0B8D0A");
			}
			MainFrm.DTTObj.EndForEach("10F9DB18-27C0-4136-B88B-3642AF9F45F3", "FOR EACH Questions ROW","", DTT_C2);
			MainFrm.DTTObj.AddReturn("954ED361-87BE-481B-A384-A30A2892A2EF", "RETURN sum","",v_SUM);
			MainFrm.DTTObj.ExitProc("CBCAAA0C-CB07-4849-B082-E9F1CA8CE0B9", "Calculate Sum Of All Question Weightage", "method calculate sum of all question's weightage", 2, "Survey");
			return v_SUM;
		}
		catch (Exception _e)
		{
			MainFrm.DTTObj.AddException("CBCAAA0C-CB07-4849-B082-E9F1CA8CE0B9", "Calculate Sum Of All Question Weightage", "method calculate sum of all question's weightage",_e);
			MainFrm.ErrObj.ProcError("Survey", "CalculateSumOfAllQuestionWeightage", _e);
			MainFrm.DTTObj.ExitProc("CBCAAA0C-CB07-4849-B082-E9F1CA8CE0B9", "Calculate Sum Of All Question Weightage", "method calculate sum of all question's weightage", 2, "Survey");
		}
		// After an error an empty IDVariant is returned, not the partial sum.
		return new IDVariant();
	}
}
