package VelleNex;
import com.progamma.IDL;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.IDDocument;
import java.util.ListIterator;

/**
 * A survey document whose score is computed from the answers given to the questions of
 * SURVEYTEMPLA and stored in RESULT.
 */
public class Survey  extends IDDocument
{

	private MyWebEntryPoint MainFrm;
	private IMDBObj IMDB;
	public Surveytemplate SURVEYTEMPLA = null;

    /**
     * Scores a submitted survey as a whole-number percentage in RESULT. Only active
     * multiple-choice questions count. Each one adds its highest possible answer value times its
     * weightage to the maximum, its lowest to the minimum, and its chosen value times its
     * weightage to the current score. Example: q1 has weight 10 and values 1..5 and is answered 3;
     * q3 has weight 20 and values 1..3 and is answered 3. The maximum is 5*10+3*20 = 110, the
     * minimum 1*10+1*20 = 30 and the current score 3*10+3*20 = 90. That gives (90-30)/(110-30) =
     * 0.75, so RESULT becomes 75. Returns 0 when it finishes or the survey is not submitted, and
     * -1 when an exception was caught.
     */
    public int computeResult()
	{
		int retVal = 0;
		StringBuffer t = new StringBuffer("");
		IDVariant _x_ = null;
		Question q = null;

		IDVariant maximumResult = null;
		IDVariant minimumResult = null;
		IDVariant currentResult = null;
		IDVariant normalizedPoints = null;
		Answer answer = null;

try {
retVal = 0;
if( !MainFrm.DTTObj.EnterProc("AE4562B3-C931-4DB7-97DB-E4D128DA1A55", "compute Result", "compute result based on the answer's weightage and algorithm \neg.\nwe have a template with 4 questions\n- q1 multiple choice weight 10  with values (1,2,3,4,5) maxValue = 5\n- q2 text weight 20\n- q3 multiple choice weight 20  (1,2,3) maxv", 3, "Survey") )
	return retVal;

MainFrm.DTTObj.AddIf("975AC7A9-6BAC-4CF3-A879-AB198F3720E8", "IF C! (Submitted)", "");
MainFrm.DTTObj.AddToken("975AC7A9-6BAC-4CF3-A879-AB198F3720E8", "83733B83-1AC8-417A-A0B7-13AD87B0AFE4", 1376256, "Submitted",  getSUBMITTED().booleanValue() );

// An unsubmitted survey has no score, so RESULT is cleared to an empty variant rather than 0 and
// nothing else is computed.
if( !getSUBMITTED().booleanValue() )
    {
MainFrm.DTTObj.EnterIf("975AC7A9-6BAC-4CF3-A879-AB198F3720E8", "IF C! (Submitted)", "");
MainFrm.DTTObj.AddAssign("B96BB3F3-B67A-4385-85B8-4716F299F81D", "Result := null", "", getRESULT());
_x_ = new IDVariant();
setRESULT(_x_);
MainFrm.DTTObj.AddAssignNewValue("B96BB3F3-B67A-4385-85B8-4716F299F81D", "DC333ACF-E9C6-4EC4-9270-50BF0CA0E437", getRESULT());
MainFrm.DTTObj.ExitProc("AE4562B3-C931-4DB7-97DB-E4D128DA1A55", "compute Result", "compute result based on the answer's weightage and algorithm \neg.\nwe have a template with 4 questions\n- q1 multiple choice weight 10  with values (1,2,3,4,5) maxValue = 5\n- q2 text weight 20\n- q3 multiple choice weight 20  (1,2,3) maxv", 3, "Survey");
return retVal;
    }
MainFrm.DTTObj.EndIfBlk("975AC7A9-6BAC-4CF3-A879-AB198F3720E8");

// All three sums start at 0, so a template with no counted question gives max - min = 0 and ends
// with a result of 0 below.
maximumResult = new IDVariant(0, 1);
MainFrm.DTTObj.AddAssign("E96468A2-9288-435B-BED9-2CCE29E2E523", "maximum Result := 0", "", maximumResult);
MainFrm.DTTObj.AddAssignNewValue("E96468A2-9288-435B-BED9-2CCE29E2E523", "40A231FA-FFEE-4F5A-8051-CFE46693426D", maximumResult);
minimumResult = new IDVariant(0, 1);
MainFrm.DTTObj.AddAssign("FCA95D1A-B3AC-41B7-8036-4C2D0DB027D3", "minimum Result := 0", "", minimumResult);
MainFrm.DTTObj.AddAssignNewValue("FCA95D1A-B3AC-41B7-8036-4C2D0DB027D3", "A704918F-4578-49E6-8D0A-BCDCC40EEA43", minimumResult);
currentResult = new IDVariant(0, 1);
MainFrm.DTTObj.AddAssign("F515205E-597B-472B-A6B9-47C605BB8C09", "current Result := 0", "", currentResult);
MainFrm.DTTObj.AddAssignNewValue("F515205E-597B-472B-A6B9-47C605BB8C09", "2A951C3E-0100-44F2-ABBD-DBED9B325080", currentResult);

int nSel;

nSel = 0;
MainFrm.DTTObj.AddForEach("21F68EB7-66F8-4AC5-913C-C83FD0E1FCFF", "FOR EACH Questions ROW", "");
// SURVEYTEMPLA must be assigned before this call. If it is null, the call throws, the catch block
// reports it and the method returns -1.
ListIterator tmpQUESTIONSIterator = SURVEYTEMPLA.QUESTIONS.GetLoopCollection().listIterator();

while( tmpQUESTIONSIterator.hasNext() )
	{
		q = ( Question ) tmpQUESTIONSIterator.next();
		nSel++;
		// The loop stops early, keeping the sums gathered so far, as soon as CheckLoop returns
		// false for the running row count.
		if( !MainFrm.DTTObj.CheckLoop("21F68EB7-66F8-4AC5-913C-C83FD0E1FCFF", nSel) )
			break;

		//skip answers on not active questions
MainFrm.DTTObj.AddIf("CE9BF652-9062-4915-85FD-AAD53F4D6D8B", "IF Question q.Questiontype == scelta multipla and Question q.Active == true", "");
if( q != null )MainFrm.DTTObj.AddToken("CE9BF652-9062-4915-85FD-AAD53F4D6D8B", "96610954-D5B1-4C2D-AC3D-2A09F583E454", 1376256, "Question q.Questiontype", q.getQUESTIONTYPE());
MainFrm.DTTObj.AddToken("CE9BF652-9062-4915-85FD-AAD53F4D6D8B", "3E230185-3D53-4F1E-AD67-9E6B9E6146F4", 589824, "scelta multipla", new IDVariant(2L) );
if( q != null )MainFrm.DTTObj.AddToken("CE9BF652-9062-4915-85FD-AAD53F4D6D8B", "96610954-D5B1-4C2D-AC3D-2A09F583E454", 1376256, "Question q.Active", q.getACTIVE());
MainFrm.DTTObj.AddToken("CE9BF652-9062-4915-85FD-AAD53F4D6D8B", "78B75DA3-DBDF-11D4-900E-726096000000", 589824, "true",  new IDVariant(-1L) );

		// Type 2 is the multiple-choice type and -1 is the variant form of true, matching the
		// labels passed to AddToken above. Questions of any other type add nothing to any sum.
		if ( q.getQUESTIONTYPE().equals(new IDVariant(2L), true) && q.getACTIVE().equals(new IDVariant(-1L), true) )
		{
MainFrm.DTTObj.EnterIf("CE9BF652-9062-4915-85FD-AAD53F4D6D8B", "IF Question q.Questiontype == scelta multipla and Question q.Active == true", "");
			//add question weight to sum of maximum
MainFrm.DTTObj.AddAssign("0A3923AE-E416-4E04-8FAD-C658FA66E0E3", "maximum Result := maximum Result + Question q.Get Possible Answer Max Value () * Question q.Weightage", "", maximumResult);
MainFrm.DTTObj.AddToken("0A3923AE-E416-4E04-8FAD-C658FA66E0E3", "40A231FA-FFEE-4F5A-8051-CFE46693426D", 1376256, "maximum Result", maximumResult);
if( q != null )MainFrm.DTTObj.AddToken("0A3923AE-E416-4E04-8FAD-C658FA66E0E3", "96610954-D5B1-4C2D-AC3D-2A09F583E454", 1376256, "Question q.Weightage", q.getWEIGHTAGE());
			// Maximum and minimum are added before the answer is read. An active question with no
			// usable answer therefore still widens the range while adding nothing to the current
			// score.
			maximumResult = IDL.Add(maximumResult, IDL.Mul(q.GetPossibleAnswerMaxValue(),q.getWEIGHTAGE()) );
MainFrm.DTTObj.AddAssignNewValue("0A3923AE-E416-4E04-8FAD-C658FA66E0E3", "40A231FA-FFEE-4F5A-8051-CFE46693426D", maximumResult);

MainFrm.DTTObj.AddAssign("690779EE-4F54-4DED-A8F8-538ECEC19B3D", "minimum Result := minimum Result + Question q.Get Possible Answer Min Value () * Question q.Weightage", "", minimumResult);
MainFrm.DTTObj.AddToken("690779EE-4F54-4DED-A8F8-538ECEC19B3D", "A704918F-4578-49E6-8D0A-BCDCC40EEA43", 1376256, "minimum Result", minimumResult);
if( q != null )MainFrm.DTTObj.AddToken("690779EE-4F54-4DED-A8F8-538ECEC19B3D", "96610954-D5B1-4C2D-AC3D-2A09F583E454", 1376256, "Question q.Weightage", q.getWEIGHTAGE());
			minimumResult = IDL.Add( minimumResult, IDL.Mul(q.GetPossibleAnswerMinValue(),q.getWEIGHTAGE()) );
MainFrm.DTTObj.AddAssignNewValue("690779EE-4F54-4DED-A8F8-538ECEC19B3D", "A704918F-4578-49E6-8D0A-BCDCC40EEA43", minimumResult);

answer = null;
MainFrm.DTTObj.AddAssign("E35B6795-4150-4EAA-9D1F-03BA6D0333BA", "answer := get Answer (Question q)", "", answer);
MainFrm.DTTObj.AddToken("E35B6795-4150-4EAA-9D1F-03BA6D0333BA", "96610954-D5B1-4C2D-AC3D-2A09F583E454", 1376256, "Question q", q);
answer = getAnswer(q);
MainFrm.DTTObj.AddAssignNewValue("E35B6795-4150-4EAA-9D1F-03BA6D0333BA", "B4D2368F-AF13-4524-8093-57345CF0911B", answer);
MainFrm.DTTObj.AddIf("77D296A9-1AB3-4644-9687-BC41B5F69207", "IF answer and ! (answer.Possibleanswer)", "sometimes PossibileAnswer of Answer is not computed at this line. \nWith this workaround AnswerFactory recomputes the Answer and the related PossibileAnswer property");
MainFrm.DTTObj.AddToken("77D296A9-1AB3-4644-9687-BC41B5F69207", "B4D2368F-AF13-4524-8093-57345CF0911B", 1376256, "answer",  (answer !=null) );
if( answer !=null )MainFrm.DTTObj.AddToken("77D296A9-1AB3-4644-9687-BC41B5F69207", "B4D2368F-AF13-4524-8093-57345CF0911B", 1376256, "answer.Possibleanswer",  (answer.POSSIBLEANSW != null) );

				// An answer whose POSSIBLEANSW is missing is reloaded through AnswerFactory. If it
				// is still null after that, the question adds nothing to the current score.
				if ( answer !=null && answer.POSSIBLEANSW == null )
					{
MainFrm.DTTObj.EnterIf("77D296A9-1AB3-4644-9687-BC41B5F69207", "IF answer and ! (answer.Possibleanswer)", "sometimes PossibileAnswer of Answer is not computed at this line. \nWith this workaround AnswerFactory recomputes the Answer and the related PossibileAnswer property");
MainFrm.DTTObj.AddAssign("F7BD729B-33FE-45F3-B31C-41335E5BB928", "answer := Answer Factory.retrieve Answer With Correct Class (answer)", "", answer);
MainFrm.DTTObj.AddToken("F7BD729B-33FE-45F3-B31C-41335E5BB928", "B4D2368F-AF13-4524-8093-57345CF0911B", 1376256, "answer", answer);
					answer = AnswerFactory.retrieveAnswerWithCorrectClass(answer,MainFrm,IMDB);
MainFrm.DTTObj.AddAssignNewValue("F7BD729B-33FE-45F3-B31C-41335E5BB928", "B4D2368F-AF13-4524-8093-57345CF0911B", answer);
					}
MainFrm.DTTObj.EndIfBlk("77D296A9-1AB3-4644-9687-BC41B5F69207");

MainFrm.DTTObj.AddIf("92331680-FECA-428E-9E93-B4894738617E", "IF answer and answer.Possibleanswer", "");
MainFrm.DTTObj.AddToken("92331680-FECA-428E-9E93-B4894738617E", "B4D2368F-AF13-4524-8093-57345CF0911B", 1376256, "answer",  (answer !=null) );
if( answer !=null )MainFrm.DTTObj.AddToken("92331680-FECA-428E-9E93-B4894738617E", "B4D2368F-AF13-4524-8093-57345CF0911B", 1376256, "answer.Possibleanswer",  (answer.POSSIBLEANSW != null) );

			
			if ( answer !=null && answer.POSSIBLEANSW != null )
			{
MainFrm.DTTObj.EnterIf("92331680-FECA-428E-9E93-B4894738617E", "IF answer and answer.Possibleanswer", "");

//currentResult += Question q.Weightage  * answer.Possibileanswer.Value
MainFrm.DTTObj.AddAssign("AE4668D8-F58F-427E-85E0-D78FB47FB9DC", "current Result := answer.Possibleanswer.Value * Question q.Weightage + current Result", "", currentResult);
if( answer !=null && answer.POSSIBLEANSW != null )MainFrm.DTTObj.AddToken("AE4668D8-F58F-427E-85E0-D78FB47FB9DC", "B4D2368F-AF13-4524-8093-57345CF0911B", 1376256, "answer.Possibleanswer.Value", answer.POSSIBLEANSW.getVALUE());
if( q != null )MainFrm.DTTObj.AddToken("AE4668D8-F58F-427E-85E0-D78FB47FB9DC", "96610954-D5B1-4C2D-AC3D-2A09F583E454", 1376256, "Question q.Weightage", q.getWEIGHTAGE());
MainFrm.DTTObj.AddToken("AE4668D8-F58F-427E-85E0-D78FB47FB9DC", "2A951C3E-0100-44F2-ABBD-DBED9B325080", 1376256, "current Result", currentResult);
				currentResult = IDL.Add(IDL.Mul(answer.POSSIBLEANSW.getVALUE(),q.getWEIGHTAGE()), currentResult );
MainFrm.DTTObj.AddAssignNewValue("AE4668D8-F58F-427E-85E0-D78FB47FB9DC", "2A951C3E-0100-44F2-ABBD-DBED9B325080", currentResult);
			}
MainFrm.DTTObj.EndIfBlk("92331680-FECA-428E-9E93-B4894738617E");

		}
MainFrm.DTTObj.EndIfBlk("CE9BF652-9062-4915-85FD-AAD53F4D6D8B");
	}
MainFrm.DTTObj.EndForEach("21F68EB7-66F8-4AC5-913C-C83FD0E1FCFF", "FOR EACH Questions ROW", "", nSel);

normalizedPoints = new IDVariant(0, 2);
MainFrm.DTTObj.AddAssign("9629B7E7-4AFC-482A-917C-6E32AEE49BDF", "normalized Points := C??", "", normalizedPoints);
MainFrm.DTTObj.AddAssignNewValue("9629B7E7-4AFC-482A-917C-6E32AEE49BDF", "6E6397CB-72B8-435E-97E4-399B3B80C9C2", normalizedPoints);

//now compute result
MainFrm.DTTObj.AddIf("AB28855E-91D6-47FF-84AB-0ED18A50F377", "IF maximum Result - minimum Result > 0", "");
MainFrm.DTTObj.AddToken("AB28855E-91D6-47FF-84AB-0ED18A50F377", "40A231FA-FFEE-4F5A-8051-CFE46693426D", 1376256, "maximum Result", maximumResult);
MainFrm.DTTObj.AddToken("AB28855E-91D6-47FF-84AB-0ED18A50F377", "A704918F-4578-49E6-8D0A-BCDCC40EEA43", 1376256, "minimum Result", minimumResult);
// The division happens only when the range is positive, which keeps the divisor non-zero. When max
// equals min or is below it, normalizedPoints stays 0 and RESULT becomes 0.
if( IDL.Sub(maximumResult, minimumResult).compareTo(new IDVariant(0L),true) > 0)
{
MainFrm.DTTObj.EnterIf("AB28855E-91D6-47FF-84AB-0ED18A50F377", "IF maximum Result - minimum Result > 0", "");
MainFrm.DTTObj.AddAssign("93B782FA-0567-4666-B6BC-984DFA860A1D", "normalized Points := To Float ((current Result - minimum Result)) / To Float ((maximum Result - minimum Result))", "", normalizedPoints);
MainFrm.DTTObj.AddToken("93B782FA-0567-4666-B6BC-984DFA860A1D", "2A951C3E-0100-44F2-ABBD-DBED9B325080", 1376256, "current Result", currentResult);
MainFrm.DTTObj.AddToken("93B782FA-0567-4666-B6BC-984DFA860A1D", "A704918F-4578-49E6-8D0A-BCDCC40EEA43", 1376256, "minimum Result", minimumResult);
MainFrm.DTTObj.AddToken("93B782FA-0567-4666-B6BC-984DFA860A1D", "40A231FA-FFEE-4F5A-8051-CFE46693426D", 1376256, "maximum Result", maximumResult);
		// Both differences are converted to float before dividing, so the ratio keeps its
		// fraction; for example, 60 / 80 gives 0.75.
		normalizedPoints = IDL.Div( IDL.ToFloat(IDL.Sub(currentResult, minimumResult)) , IDL.ToFloat(IDL.Sub(maximumResult, minimumResult)) );    
MainFrm.DTTObj.AddAssignNewValue("93B782FA-0567-4666-B6BC-984DFA860A1D", "6E6397CB-72B8-435E-97E4-399B3B80C9C2", normalizedPoints);
}
MainFrm.DTTObj.EndIfBlk("AB28855E-91D6-47FF-84AB-0ED18A50F377");

// get percentage value
MainFrm.DTTObj.AddAssign("23299408-C743-4D43-8FBF-A3CF59922353", "Result := Round (normalized Points, 2) * 100", "get percentage value", getRESULT());
MainFrm.DTTObj.AddToken("23299408-C743-4D43-8FBF-A3CF59922353", "6E6397CB-72B8-435E-97E4-399B3B80C9C2", 1376256, "normalized Points", normalizedPoints);

// Rounding to two decimals before multiplying by 100 yields whole percentage points; for example,
// 0.8333 becomes 0.83 and RESULT becomes 83.
setRESULT(new IDVariant( IDL.Mul(IDL.Round(normalizedPoints,new IDVariant(2L)), new IDVariant(100L) ),1 ));
MainFrm.DTTObj.AddAssignNewValue("23299408-C743-4D43-8FBF-A3CF59922353", "DC333ACF-E9C6-4EC4-9270-50BF0CA0E437", getRESULT());
MainFrm.DTTObj.ExitProc("AE4562B3-C931-4DB7-97DB-E4D128DA1A55", "compute Result", "compute result based on the answer's weightage and algorithm \neg.\nwe have a template with 4 questions\n- q1 multiple choice weight 10  with values (1,2,3,4,5) maxValue = 5\n- q2 text weight 20\n- q3 multiple choice weight 20  (1,2,3) maxv", 3, "Survey");
return retVal;
} catch (Exception e) {MainFrm.DTTObj.AddException("AE4562B3-C931-4DB7-97DB-E4D128DA1A55", "compute Result", "compute result based on the answer's weightage and algorithm \neg.\nwe have a template with 4 questions\n- q1 multiple choice weight 10  with values (1,2,3,4,5) maxValue = 5\n- q2 text weight 20\n- q3 multiple choice weight 20  (1,2,3) maxv", e);
 MainFrm.ErrObj.ProcError("Survey", "computeResult", e);
	MainFrm.DTTObj.ExitProc("AE4562B3-C931-4DB7-97DB-E4D128DA1A55", "compute Result", "compute result based on the answer's weightage and algorithm \neg.\nwe have a template with 4 questions\n- q1 multiple choice weight 10  with values (1,2,3,4,5) maxValue = 5\n- q2 text weight 20\n- q3 multiple choice weight 20  (1,2,3) maxv", 3, "Survey");
	return -1;
       }
}

}
