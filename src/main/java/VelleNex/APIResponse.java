package VelleNex;

import NESToolbox.DevTools;
import NESToolbox.SH;

import QappCore.Privati;

import com.progamma.IDL;
import com.progamma.IDMap;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.IDObject;

/**
 * Holds one incoming survey-creation request: the values read from its JSON body, the survey
 * edition they point to, and the outcome in ERROR and MESSAGE. isValidRequest is the entry point.
 * The other methods fill these fields as side effects, so a caller reads them only after that call
 * returns.
 */
public class APIResponse extends IDObject
{
	/**
	 * Every method below uses MainFrm inside both its try and its catch. On an instance built with
	 * the no-argument constructor, the resulting NullPointerException is therefore not trapped and
	 * escapes to the caller. SetMainFrm must run first.
	 */
	private MyWebEntryPoint MainFrm;
	private IMDBObj IMDB;
	/**
	 * Set only when isValidRequestData accepts the request; IsValidEdition reads it right after. A
	 * rejected request leaves the previous value in place.
	 */
	public IDVariant IDEDITION = new IDVariant(0,5);
	public IDVariant SURVEYURL = new IDVariant(0,5);
	/**
	 * Holds the text of the latest failed check. The checks run in the order data, edition,
	 * recipient, and each failure overwrites this field. When both the edition and the recipient
	 * fail, the recipient message is the one left.
	 */
	public IDVariant MESSAGE = new IDVariant(0,5);
	/**
	 * Every failed check in this class sets this to -1, which the tracer logs as true. No method
	 * shown here sets it back, so an instance reused for a second request keeps an earlier
	 * failure.
	 */
	public IDVariant ERROR = new IDVariant(0,1);
	/**
	 * Holds the "qualibusID" value after IDL.ToInteger. It is written only on the accepting branch
	 * of isValidRequestData and read by isValidQualibusId.
	 */
	public IDVariant QUALIBUSID = new IDVariant(0,1);
	/**
	 * Compared against "Cittadino" in isValidQualibusId; any other value makes the recipient check
	 * fail.
	 */
	public IDVariant RECIPIENTYPE = new IDVariant(0,5);
	/**
	 * This starts null and becomes a fresh SurveyEdition in SetMainFrm. IsValidEdition then
	 * replaces it with the loaded edition, or sets it back to null when the lookup fails. It is
	 * non-null before any validation has run, so check ERROR and the return of isValidRequest
	 * rather than only testing this reference.
	 */
	public SurveyEdition SURVEYEDITIO= null;


	//#[ignore]
	public static void ImdbInit(IMDBObj IMDB)
	{
	}

	/**
	 * Leaves MainFrm and IMDB unset. SetMainFrm must follow before any other method is called.
	 */
	public APIResponse()
	{
	}

	//#[ignore]
	public APIResponse(Object  mainfrm, Object  imdb)
	{
		// Wires the frame and the database object, and builds the placeholder SurveyEdition, in
		// one step.
		SetMainFrm(mainfrm,imdb);
	}

	//#[ignore]
	@Override
	public void SetMainFrm(Object  mainfrm, Object  imdb)
	{
		// A mainfrm of another type throws ClassCastException here, before any field changes. A
		// wrong imdb type throws on the next line, after MainFrm has already been assigned.
		this.MainFrm = (MyWebEntryPoint)mainfrm;
		this.IMDB = (IMDBObj)imdb;
		// MainFrm and IMDB must be assigned before this line because the new SurveyEdition is
		// built from them.
		SURVEYEDITIO = new SurveyEdition(MainFrm,IMDB);
		SURVEYEDITIO.SetMainFrm(MainFrm, IMDB);

		// The superclass wiring runs last, after this class's own fields and the edition
		// placeholder exist.
		super.SetMainFrm(mainfrm,imdb);
	}

	//#[tag(-role ParameterRole -layout 15 67 245 142)]
	public boolean isValidRequest( IDVariant jsonData)
	{
			StringBuffer PARMSTRING = new StringBuffer();
			//#[trace off]
			int TransCount = 0;
			int ReturnStatus = 0;
			// If the tracer's EnterProc returns false, the method returns false at once. It runs
			// no check and sets neither ERROR nor MESSAGE. The other methods follow the same rule,
			// returning false or an empty IDVariant.
			try
			{
			TransCount = 0;
			//{Event: 346FF0D1-C761-462B-9D36-0F07B1300D06 ProcessUnitStartEvent: (null)}
			if ( MainFrm.DTTObj.EnterProc("346FF0D1-C761-462B-9D36-0F07B1300D06", "is Valid Request", "varify the data recieved to create Survey from Qiacer", 2, "API Response") == false ) return false;
			/*{Event: 346FF0D1-C761-462B-9D36-0F07B1300D06 AddParamEvent: (null)}*/
			MainFrm.DTTObj.AddParameter("346FF0D1-C761-462B-9D36-0F07B1300D06", "03C357D7-B3B6-4925-B49D-027E2EC677F8","json Data",jsonData);
			//#[trace on]
			//Operator:Statement-List, Invalid mode
			IDVariant v_VALIDDATA = null;
			/*{Event: 5CF890EE-F45F-457C-9D01-AD39E97C0590 AddAssignEvent: (null)}*/
			MainFrm.DTTObj.AddAssign("5CF890EE-F45F-457C-9D01-AD39E97C0590","valid Data := is Valid Request Data (json Data)", "", v_VALIDDATA);
			/*{Event: 5CF890EE-F45F-457C-9D01-AD39E97C0590 AddTokenEvent: (null)}*/
			MainFrm.DTTObj.AddToken("5CF890EE-F45F-457C-9D01-AD39E97C0590", "03C357D7-B3B6-4925-B49D-027E2EC677F8",1376256,"json Data",jsonData);
			/*{Event: 5CF890EE-F45F-457C-9D01-AD39E97C0590 AddEvaluationEvent: (null)}*/
			v_VALIDDATA = new IDVariant(isValidRequestData(jsonData));
			/*{Event: 5CF890EE-F45F-457C-9D01-AD39E97C0590 AddAssignNewValueEvent: (null)}*/
			MainFrm.DTTObj.AddAssignNewValue("5CF890EE-F45F-457C-9D01-AD39E97C0590", "6F385CDF-F02E-4A20-AFA3-FCCDD4BDB7CE",v_VALIDDATA);
			//Operator:Statement-List, Invalid mode
			IDVariant v_VALIDEDITION = new IDVariant(0,1);
			/*{Event: 0FE81707-4871-4697-9369-7B46F1985F99 AddAssignEvent: (null)}*/
			MainFrm.DTTObj.AddAssign("0FE81707-4871-4697-9369-7B46F1985F99","valid Edition := 0", "", v_VALIDEDITION);
			/*{Event: 0FE81707-4871-4697-9369-7B46F1985F99 AddAssignNewValueEvent: (null)}*/
			MainFrm.DTTObj.AddAssignNewValue("0FE81707-4871-4697-9369-7B46F1985F99", "C3E272E3-81B0-4266-B88F-B9E8F47216C2",v_VALIDEDITION);
			//Operator:Statement-List, Invalid mode
			IDVariant v_VALIDQUALIID = new IDVariant(0,1);
			/*{Event: 3AFBA315-9271-42E2-91B5-47E4BEB8CC30 AddAssignEvent: (null)}*/
			MainFrm.DTTObj.AddAssign("3AFBA315-9271-42E2-91B5-47E4BEB8CC30","valid Qualibus ID := 0", "", v_VALIDQUALIID);
			/*{Event: 3AFBA315-9271-42E2-91B5-47E4BEB8CC30 AddAssignNewValueEvent: (null)}*/
			MainFrm.DTTObj.AddAssignNewValue("3AFBA315-9271-42E2-91B5-47E4BEB8CC30", "A09A5F85-5A0D-4FEB-A474-558A737392DC",v_VALIDQUALIID);
			//Operator:If-Statement, Invalid mode
			/*{Event: 86BF6309-17A5-4272-A409-55DD13F790FB AddIfEvent: (null)}*/
			MainFrm.DTTObj.AddIf("86BF6309-17A5-4272-A409-55DD13F790FB","IF valid Data","");
			/*{Event: 86BF6309-17A5-4272-A409-55DD13F790FB AddTokenEvent: (null)}*/
			MainFrm.DTTObj.AddToken("86BF6309-17A5-4272-A409-55DD13F790FB", "6F385CDF-F02E-4A20-AFA3-FCCDD4BDB7CE",1376256,"valid Data",v_VALIDDATA.booleanValue());
			// Edition and recipient are checked only when the request data passed, because
			// isValidRequestData is what copies IDEDITION, QUALIBUSID and RECIPIENTYPE from the
			// JSON. If the data failed, those fields still hold whatever the instance had before.
			// The two flags then keep their start value of 0, so the final result is false.
			if ((v_VALIDDATA.booleanValue()))	{
				/*{Event: 86BF6309-17A5-4272-A409-55DD13F790FB EnterIfTrueEvent: (null)}*/
				MainFrm.DTTObj.EnterIf("86BF6309-17A5-4272-A409-55DD13F790FB","IF valid Data","");
				//Operator:Statement-List, Invalid mode
				/*{Event: AB7EB7FC-7229-4EC3-9240-4D6BD3FD8326 AddAssignEvent: (null)}*/
				MainFrm.DTTObj.AddAssign("AB7EB7FC-7229-4EC3-9240-4D6BD3FD8326","valid Edition := Is Valid Edition (Id Edition)", "", v_VALIDEDITION);
				/*{Event: AB7EB7FC-7229-4EC3-9240-4D6BD3FD8326 AddTokenEvent: (null)}*/
				MainFrm.DTTObj.AddToken("AB7EB7FC-7229-4EC3-9240-4D6BD3FD8326", "947C945C-B121-4002-B3FE-788CB8611DD3",1376256,"Id Edition",IDEDITION);
				/*{Event: AB7EB7FC-7229-4EC3-9240-4D6BD3FD8326 AddEvaluationEvent: (null)}*/
				v_VALIDEDITION = new IDVariant(IsValidEdition(IDEDITION));
				/*{Event: AB7EB7FC-7229-4EC3-9240-4D6BD3FD8326 AddAssignNewValueEvent: (null)}*/
				MainFrm.DTTObj.AddAssignNewValue("AB7EB7FC-7229-4EC3-9240-4D6BD3FD8326", "C3E272E3-81B0-4266-B88F-B9E8F47216C2",v_VALIDEDITION);
				//Operator:Statement-List, Invalid mode
				/*{Event: FE8539DC-875D-4578-B75F-797E81B638D2 AddAssignEvent: (null)}*/
				MainFrm.DTTObj.AddAssign("FE8539DC-875D-4578-B75F-797E81B638D2","valid Qualibus ID := is Valid Qualibus Id (Qualibus ID)", "", v_VALIDQUALIID);
				/*{Event: FE8539DC-875D-4578-B75F-797E81B638D2 AddTokenEvent: (null)}*/
				MainFrm.DTTObj.AddToken("FE8539DC-875D-4578-B75F-797E81B638D2", "0D364F40-9E12-4D9D-B5B3-D6DE7639CD66",1376256,"Qualibus ID",QUALIBUSID);
				/*{Event: FE8539DC-875D-4578-B75F-797E81B638D2 AddEvaluationEvent: (null)}*/
				v_VALIDQUALIID = new IDVariant(isValidQualibusId(QUALIBUSID));
				/*{Event: FE8539DC-875D-4578-B75F-797E81B638D2 AddAssignNewValueEvent: (null)}*/
				MainFrm.DTTObj.AddAssignNewValue("FE8539DC-875D-4578-B75F-797E81B638D2", "A09A5F85-5A0D-4FEB-A474-558A737392DC",v_VALIDQUALIID);
			}
			//EndIf: 86BF6309-17A5-4272-A409-55DD13F790FB }
			/*{Event: 86BF6309-17A5-4272-A409-55DD13F790FB EndIfEvent: (null)}*/
			MainFrm.DTTObj.EndIfBlk("86BF6309-17A5-4272-A409-55DD13F790FB");
			//Block:Return-Statement, Not Applied
			/*{Event: 3243F857-600E-4301-835E-DE07721CFF19 AddReturnBoolEvent: (null)}*/
			MainFrm.DTTObj.AddReturn("3243F857-600E-4301-835E-DE07721CFF19", "RETURN C(valid Data and valid Edition and valid Qualibus ID)","",(v_VALIDDATA.booleanValue() && v_VALIDEDITION.booleanValue() && v_VALIDQUALIID.booleanValue()));
			//{Event: 346FF0D1-C761-462B-9D36-0F07B1300D06 ProcessUnitExitEvent: (null)}
			MainFrm.DTTObj.ExitProc("346FF0D1-C761-462B-9D36-0F07B1300D06", "is Valid Request", "varify the data recieved to create Survey from Qiacer", 2, "API Response") ;
			// True only when all three checks pass. Each failing check has already set ERROR and
			// MESSAGE, so the caller can read the reason from those fields.
			return (v_VALIDDATA.booleanValue() && v_VALIDEDITION.booleanValue() && v_VALIDQUALIID.booleanValue()) ;
			}
			catch (Exception e)
			{
				// Any exception that reaches this method is traced, reported through ErrObj and
				// turned into false. ERROR and MESSAGE are not touched on this path, so a false
				// return may come with no message.
				MainFrm.DTTObj.AddException("346FF0D1-C761-462B-9D36-0F07B1300D06", "is Valid Request", "varify the data recieved to create Survey from Qiacer", e);
				MainFrm.ErrObj.ProcError("APIResponse", "isValidRequest", e);
				//{Event: 346FF0D1-C761-462B-9D36-0F07B1300D06 ProcessUnitExitTrapEvent: (null)}
				MainFrm.DTTObj.ExitProc("346FF0D1-C761-462B-9D36-0F07B1300D06", "is Valid Request", "varify the data recieved to create Survey from Qiacer", 2, "API Response") ;
				return false ;
			}
			finally
			{
			//#[trace defvalue]
			//#[trace defvalid]
			}
	}
	//#[tag(-role ParameterRole -layout 404 88 245 142)]
	private com.progamma.IDVariant getEditionId( IDVariant jsonData)
	{
			StringBuffer PARMSTRING = new StringBuffer();
			//#[trace off]
			int TransCount = 0;
			int ReturnStatus = 0;
			// The body is parsed and cast to IDMap. If JSON_Parse yields anything other than an
			// IDMap, the cast throws. A null map skips the guarded trace token but throws at
			// get_Value. Either way control lands in the catch, which returns an empty IDVariant.
			try
			{
			TransCount = 0;
			//{Event: 06085BA6-6BA3-463D-9358-ED764DB0896B ProcessUnitStartEvent: (null)}
			if ( MainFrm.DTTObj.EnterProc("06085BA6-6BA3-463D-9358-ED764DB0896B", "get Edition Id", "extract editionID form Json data(json data is obtained in called function from http request to QSurvey)", 2, "API Response") == false ) return new IDVariant();
			/*{Event: 06085BA6-6BA3-463D-9358-ED764DB0896B AddParamEvent: (null)}*/
			MainFrm.DTTObj.AddParameter("06085BA6-6BA3-463D-9358-ED764DB0896B", "0AC7EDA9-30CE-49F2-8AD1-9676749E2BC1","json Data",jsonData);
			//#[trace on]
			//Operator:Statement-List, Invalid mode
			Object  o = null;
			/*{Event: 9CA8A020-E827-4556-8086-B6D44498195B AddAssignEvent: (null)}*/
			MainFrm.DTTObj.AddAssign("9CA8A020-E827-4556-8086-B6D44498195B","o := JSON.Parse (json Data)", "", o);
			/*{Event: 9CA8A020-E827-4556-8086-B6D44498195B AddTokenEvent: (null)}*/
			MainFrm.DTTObj.AddToken("9CA8A020-E827-4556-8086-B6D44498195B", "0AC7EDA9-30CE-49F2-8AD1-9676749E2BC1",1376256,"json Data",jsonData);
			/*{Event: 9CA8A020-E827-4556-8086-B6D44498195B AddEvaluationEvent: (null)}*/
			o = IDL.JSON_Parse(jsonData.stringValue());
			/*{Event: 9CA8A020-E827-4556-8086-B6D44498195B AddAssignNewValueEvent: (null)}*/
			MainFrm.DTTObj.AddAssignNewValue("9CA8A020-E827-4556-8086-B6D44498195B", "5014075D-BEC0-42BC-8724-7289DF4E3F31",o);
			//Operator:Statement-List, Invalid mode
			com.progamma.IDMap v_REQEUST = null;
			/*{Event: 1C4D3EEB-20D4-4382-BB14-AD64EE597B6E AddAssignEvent: (null)}*/
			MainFrm.DTTObj.AddAssign("1C4D3EEB-20D4-4382-BB14-AD64EE597B6E","reqeust := Cast (o)", "", v_REQEUST);
			/*{Event: 1C4D3EEB-20D4-4382-BB14-AD64EE597B6E AddTokenEvent: (null)}*/
			MainFrm.DTTObj.AddToken("1C4D3EEB-20D4-4382-BB14-AD64EE597B6E", "5014075D-BEC0-42BC-8724-7289DF4E3F31",1376256,"o",o);
			/*{Event: 1C4D3EEB-20D4-4382-BB14-AD64EE597B6E AddEvaluationEvent: (null)}*/
			v_REQEUST = (com.progamma.IDMap)o;
			/*{Event: 1C4D3EEB-20D4-4382-BB14-AD64EE597B6E AddAssignNewValueEvent: (null)}*/
			MainFrm.DTTObj.AddAssignNewValue("1C4D3EEB-20D4-4382-BB14-AD64EE597B6E", "10F45E19-7152-42A6-B871-7EE83C80C520",v_REQEUST);
			//Operator:Statement-List, Invalid mode
			IDVariant v_EDITIONID = null;
			/*{Event: 729642E0-5707-4CF8-8031-B80D44945ED0 AddAssignEvent: (null)}*/
			MainFrm.DTTObj.AddAssign("729642E0-5707-4CF8-8031-B80D44945ED0","edition ID := reqeust.Get Value (\"editionID\")", "", v_EDITIONID);
			/*{Event: 729642E0-5707-4CF8-8031-B80D44945ED0 AddTokenEvent: (null)}*/
			if(v_REQEUST != null)	MainFrm.DTTObj.AddToken("729642E0-5707-4CF8-8031-B80D44945ED0", "10F45E19-7152-42A6-B871-7EE83C80C520",1376256,"reqeust.Get Value (\"editionID\")",v_REQEUST.get_Value(new  IDVariant("editionID")));
			/*{Event: 729642E0-5707-4CF8-8031-B80D44945ED0 AddEvaluationEvent: (null)}*/
			v_EDITIONID = v_REQEUST.get_Value(new  IDVariant("editionID"));
			/*{Event: 729642E0-5707-4CF8-8031-B80D44945ED0 AddAssignNewValueEvent: (null)}*/
			MainFrm.DTTObj.AddAssignNewValue("729642E0-5707-4CF8-8031-B80D44945ED0", "258E8DF1-D5F8-4B18-AD05-0D90796FCE9D",v_EDITIONID);
			//Block:Return-Statement, Not Applied
			/*{Event: 2400C9F5-C4A1-4583-8A7D-BC4B62464643 AddReturnEvent: (null)}*/
			MainFrm.DTTObj.AddReturn("2400C9F5-C4A1-4583-8A7D-BC4B62464643", "RETURN edition ID", "", v_EDITIONID);
			//{Event: 06085BA6-6BA3-463D-9358-ED764DB0896B ProcessUnitExitEvent: (null)}
			MainFrm.DTTObj.ExitProc("06085BA6-6BA3-463D-9358-ED764DB0896B", "get Edition Id", "extract editionID form Json data(json data is obtained in called function from http request to QSurvey)", 2, "API Response") ;
			// Returned as get_Value gives it. Unlike getQualibusId, no IDL.ToInteger is applied,
			// so the value keeps whatever type the map holds.
			return v_EDITIONID ;
			}
			catch (Exception e)
			{
				MainFrm.DTTObj.AddException("06085BA6-6BA3-463D-9358-ED764DB0896B", "get Edition Id", "extract editionID form Json data(json data is obtained in called function from http request to QSurvey)", e);
				MainFrm.ErrObj.ProcError("APIResponse", "getEditionId", e);
				//{Event: 06085BA6-6BA3-463D-9358-ED764DB0896B ProcessUnitExitTrapEvent: (null)}
				MainFrm.DTTObj.ExitProc("06085BA6-6BA3-463D-9358-ED764DB0896B", "get Edition Id", "extract editionID form Json data(json data is obtained in called function from http request to QSurvey)", 2, "API Response") ;
				// Callers get an empty IDVariant rather than an exception. The failure shows only
				// through ErrObj and the trace.
				return new IDVariant() ;
			}
			finally
			{
			//#[trace defvalue]
			//#[trace defvalid]
			}
	}
	//#[tag(-role ParameterRole -layout 752 37 245 142)];
	private boolean IsValidEdition( IDVariant ID)
	{
			StringBuffer PARMSTRING = new StringBuffer();
			//#[trace off]
			int TransCount = 0;
			int ReturnStatus = 0;
			// Existence rests only on SurveyEdition.get returning non-null; no other property of
			// the edition is checked here.
			try
			{
			TransCount = 0;
			//{Event: AA6FFC12-3E8F-45DB-8797-0ED9A78EB11F ProcessUnitStartEvent: (null)}
			if ( MainFrm.DTTObj.EnterProc("AA6FFC12-3E8F-45DB-8797-0ED9A78EB11F", "Is Valid Edition", "load survey edition and return true false", 2, "API Response") == false ) return false;
			/*{Event: AA6FFC12-3E8F-45DB-8797-0ED9A78EB11F AddParamEvent: (null)}*/
			MainFrm.DTTObj.AddParameter("AA6FFC12-3E8F-45DB-8797-0ED9A78EB11F", "8D20FA27-9F01-4E32-807B-1C42164A98BB","ID",ID);
			//#[trace on]
			//Operator:Statement-List, Invalid mode
			SurveyEdition v_SE = null;
			/*{Event: 6B00D49C-AB80-4F73-AB66-14579451D2DF AddAssignEvent: (null)}*/
			MainFrm.DTTObj.AddAssign("6B00D49C-AB80-4F73-AB66-14579451D2DF","se := Survey Edition.get (ID)", "", v_SE);
			/*{Event: 6B00D49C-AB80-4F73-AB66-14579451D2DF AddTokenEvent: (null)}*/
			MainFrm.DTTObj.AddToken("6B00D49C-AB80-4F73-AB66-14579451D2DF", "8D20FA27-9F01-4E32-807B-1C42164A98BB",1376256,"ID",ID);
			/*{Event: 6B00D49C-AB80-4F73-AB66-14579451D2DF AddEvaluationEvent: (null)}*/
			v_SE = SurveyEdition.get( ID, MainFrm, IMDB);
			/*{Event: 6B00D49C-AB80-4F73-AB66-14579451D2DF AddAssignNewValueEvent: (null)}*/
			MainFrm.DTTObj.AddAssignNewValue("6B00D49C-AB80-4F73-AB66-14579451D2DF", "F2448DC7-FBF0-44A1-BB44-08169674BBBB",v_SE);
			//Operator:Statement-List, Invalid mode
			IDVariant v_VALID = null;
			/*{Event: 2C78901C-2E0E-4B6E-B07B-A9F49946E286 AddAssignEvent: (null)}*/
			MainFrm.DTTObj.AddAssign("2C78901C-2E0E-4B6E-B07B-A9F49946E286","valid := C(se != null   )", "", v_VALID);
			/*{Event: 2C78901C-2E0E-4B6E-B07B-A9F49946E286 AddTokenEvent: (null)}*/
			MainFrm.DTTObj.AddToken("2C78901C-2E0E-4B6E-B07B-A9F49946E286", "F2448DC7-FBF0-44A1-BB44-08169674BBBB",1376256,"se",v_SE);
			/*{Event: 2C78901C-2E0E-4B6E-B07B-A9F49946E286 AddEvaluationEvent: (null)}*/
			v_VALID = new IDVariant( (v_SE != null ));
			/*{Event: 2C78901C-2E0E-4B6E-B07B-A9F49946E286 AddAssignNewValueEvent: (null)}*/
			MainFrm.DTTObj.AddAssignNewValue("2C78901C-2E0E-4B6E-B07B-A9F49946E286", "3481E33D-DF12-41C5-8FDE-F661B68160AE",v_VALID);
			//Operator:If-Statement, Invalid mode
			/*{Event: 7F82A4BE-DB5B-4ECE-8C07-3B2F2889BDBB AddIfEvent: (null)}*/
			MainFrm.DTTObj.AddIf("7F82A4BE-DB5B-4ECE-8C07-3B2F2889BDBB","IF C! (valid)","");
			/*{Event: 7F82A4BE-DB5B-4ECE-8C07-3B2F2889BDBB AddTokenEvent: (null)}*/
			MainFrm.DTTObj.AddToken("7F82A4BE-DB5B-4ECE-8C07-3B2F2889BDBB", "3481E33D-DF12-41C5-8FDE-F661B68160AE",1376256,"valid",v_VALID.booleanValue());
			// On a missing edition, SURVEYEDITIO is cleared so it no longer holds the placeholder
			// built in SetMainFrm. ERROR and MESSAGE record the failure with the requested ID.
			if (!(v_VALID.booleanValue()))	{
				/*{Event: 7F82A4BE-DB5B-4ECE-8C07-3B2F2889BDBB EnterIfTrueEvent: (null)}*/
				MainFrm.DTTObj.EnterIf("7F82A4BE-DB5B-4ECE-8C07-3B2F2889BDBB","IF C! (valid)","");
				//Operator:Statement-List, Invalid mode
				/*{Event: DF44D2C6-D30F-4850-9147-07E3AF8F4683 AddAssignEvent: (null)}*/
				MainFrm.DTTObj.AddAssign("DF44D2C6-D30F-4850-9147-07E3AF8F4683","Error := true", "", ERROR);
				/*{Event: DF44D2C6-D30F-4850-9147-07E3AF8F4683 AddTokenEvent: (null)}*/
				MainFrm.DTTObj.AddToken("DF44D2C6-D30F-4850-9147-07E3AF8F4683", "78B75DA3-DBDF-11D4-900E-726096000000",589824,"true",new  IDVariant(-1L));
				/*{Event: DF44D2C6-D30F-4850-9147-07E3AF8F4683 AddEvaluationEvent: (null)}*/
				ERROR = new  IDVariant(-1L);
				/*{Event: DF44D2C6-D30F-4850-9147-07E3AF8F4683 AddAssignNewValueEvent: (null)}*/
				MainFrm.DTTObj.AddAssignNewValue("DF44D2C6-D30F-4850-9147-07E3AF8F4683", "96704EA7-F3F3-450F-981B-CCCE19FEA8AB",ERROR);
				//Operator:Statement-List, Invalid mode
				/*{Event: C75FC173-23CF-4708-966A-7A58EE6A8759 AddAssignEvent: (null)}*/
				MainFrm.DTTObj.AddAssign("C75FC173-23CF-4708-966A-7A58EE6A8759","Survey Edition := null   ", "", SURVEYEDITIO);
				/*{Event: C75FC173-23CF-4708-966A-7A58EE6A8759 AddEvaluationEvent: (null)}*/
				SURVEYEDITIO = null;
				/*{Event: C75FC173-23CF-4708-966A-7A58EE6A8759 AddAssignNewValueEvent: (null)}*/
				MainFrm.DTTObj.AddAssignNewValue("C75FC173-23CF-4708-966A-7A58EE6A8759", "4E6268BC-BBDE-42B7-8F0F-E3AEAB115BBB",SURVEYEDITIO);
				//Operator:Statement-List, Invalid mode
				/*{Event: A043A754-4B2F-48A0-8D43-03C8E0D1A344 AddAssignEvent: (null)}*/
				MainFrm.DTTObj.AddAssign("A043A754-4B2F-48A0-8D43-03C8E0D1A344","Message := Format Message (\"L'edizione del sondaggio richiesta non esce, ID: !1\", ID, ??, ??, ??, ??)", "", MESSAGE);
				/*{Event: A043A754-4B2F-48A0-8D43-03C8E0D1A344 AddTokenEvent: (null)}*/
				MainFrm.DTTObj.AddToken("A043A754-4B2F-48A0-8D43-03C8E0D1A344", "8D20FA27-9F01-4E32-807B-1C42164A98BB",1376256,"ID",ID);
				/*{Event: A043A754-4B2F-48A0-8D43-03C8E0D1A344 AddEvaluationEvent: (null)}*/
				MESSAGE = IDL.FormatMessage( new  IDVariant("L'edizione del sondaggio richiesta non esiste, ID: |1"), ID);
				/*{Event: A043A754-4B2F-48A0-8D43-03C8E0D1A344 AddAssignNewValueEvent: (null)}*/
				MainFrm.DTTObj.AddAssignNewValue("A043A754-4B2F-48A0-8D43-03C8E0D1A344", "0D5B17F0-F2E7-4BAF-8EE7-9F5EA01686F9",MESSAGE);
			}
			else
			{
				//Else-Statement: B1F300E8-400A-47D4-B621-68183CDF7821 Invalid Mode
				/*{Event: B1F300E8-400A-47D4-B621-68183CDF7821 EnterElseEvent: (null)}*/
				MainFrm.DTTObj.EnterElse("B1F300E8-400A-47D4-B621-68183CDF7821", "ELSE", "","7F82A4BE-DB5B-4ECE-8C07-3B2F2889BDBB");
				//Operator:Statement-List, Invalid mode
				/*{Event: 3AD913DF-5584-4DFB-8C82-864DAEC11D4C AddAssignEvent: (null)}*/
				MainFrm.DTTObj.AddAssign("3AD913DF-5584-4DFB-8C82-864DAEC11D4C","Survey Edition := se", "", SURVEYEDITIO);
				/*{Event: 3AD913DF-5584-4DFB-8C82-864DAEC11D4C AddTokenEvent: (null)}*/
				MainFrm.DTTObj.AddToken("3AD913DF-5584-4DFB-8C82-864DAEC11D4C", "F2448DC7-FBF0-44A1-BB44-08169674BBBB",1376256,"se",v_SE);
				/*{Event: 3AD913DF-5584-4DFB-8C82-864DAEC11D4C AddEvaluationEvent: (null)}*/
				SURVEYEDITIO = v_SE;
				/*{Event: 3AD913DF-5584-4DFB-8C82-864DAEC11D4C AddAssignNewValueEvent: (null)}*/
				MainFrm.DTTObj.AddAssignNewValue("3AD913DF-5584-4DFB-8C82-864DAEC11D4C", "4E6268BC-BBDE-42B7-8F0F-E3AEAB115BBB",SURVEYEDITIO);
			}
			/*{Event: 7F82A4BE-DB5B-4ECE-8C07-3B2F2889BDBB EndIfEvent: (null)}*/
			MainFrm.DTTObj.EndIfBlk("7F82A4BE-DB5B-4ECE-8C07-3B2F2889BDBB");
			//Block:Return-Statement, Not Applied
			/*{Event: 9D19B1B1-D155-413E-B504-32790565B346 AddReturnEvent: (null)}*/
			MainFrm.DTTObj.AddReturn("9D19B1B1-D155-413E-B504-32790565B346", "RETURN valid", "", v_VALID.booleanValue());
			//{Event: AA6FFC12-3E8F-45DB-8797-0ED9A78EB11F ProcessUnitExitEvent: (null)}
			MainFrm.DTTObj.ExitProc("AA6FFC12-3E8F-45DB-8797-0ED9A78EB11F", "Is Valid Edition", "load survey edition and return true false", 2, "API Response") ;
			return v_VALID.booleanValue() ;
			}
			catch (Exception e)
			{
				// An exception from SurveyEdition.get lands here and returns false. ERROR and
				// MESSAGE are not set, and SURVEYEDITIO keeps the value it had before the call.
				MainFrm.DTTObj.AddException("AA6FFC12-3E8F-45DB-8797-0ED9A78EB11F", "Is Valid Edition", "load survey edition and return true false", e);
				MainFrm.ErrObj.ProcError("APIResponse", "IsValidEdition", e);
				//{Event: AA6FFC12-3E8F-45DB-8797-0ED9A78EB11F ProcessUnitExitTrapEvent: (null)}
				MainFrm.DTTObj.ExitProc("AA6FFC12-3E8F-45DB-8797-0ED9A78EB11F", "Is Valid Edition", "load survey edition and return true false", 2, "API Response") ;
				return false ;
			}
			finally
			{
			//#[trace defvalue]
			//#[trace defvalid]
			}
	}
	//#[tag(-role ParameterRole -layout 482 332 245 142)]
	private com.progamma.IDVariant getQualibusId( IDVariant jsonData)
	{
			StringBuffer PARMSTRING = new StringBuffer();
			//#[trace off]
			int TransCount = 0;
			int ReturnStatus = 0;
			// This follows the same parse, cast and lookup steps as getEditionId, with the same
			// fallback to an empty IDVariant when the body is not a map.
			try
			{
			TransCount = 0;
			//{Event: 956859C8-FEA6-421C-8B99-38B1E2E4AF48 ProcessUnitStartEvent: (null)}
			if ( MainFrm.DTTObj.EnterProc("956859C8-FEA6-421C-8B99-38B1E2E4AF48", "get Qualibus Id", "extract QualibusID form Json data(json data is obtained in called function from http request to QSurvey)", 2, "API Response") == false ) return new IDVariant();
			/*{Event: 956859C8-FEA6-421C-8B99-38B1E2E4AF48 AddParamEvent: (null)}*/
			MainFrm.DTTObj.AddParameter("956859C8-FEA6-421C-8B99-38B1E2E4AF48", "C0A9CC64-8EDD-4B75-A5F8-E6A0F1D22FCE","json Data",jsonData);
			//#[trace on]
			//Operator:Statement-List, Invalid mode
			Object  o = null;
			/*{Event: 2B548BBE-1B11-466B-9625-065FFD28CE90 AddAssignEvent: (null)}*/
			MainFrm.DTTObj.AddAssign("2B548BBE-1B11-466B-9625-065FFD28CE90","o := JSON.Parse (json Data)", "", o);
			/*{Event: 2B548BBE-1B11-466B-9625-065FFD28CE90 AddTokenEvent: (null)}*/
			MainFrm.DTTObj.AddToken("2B548BBE-1B11-466B-9625-065FFD28CE90", "C0A9CC64-8EDD-4B75-A5F8-E6A0F1D22FCE",1376256,"json Data",jsonData);
			/*{Event: 2B548BBE-1B11-466B-9625-065FFD28CE90 AddEvaluationEvent: (null)}*/
			o = IDL.JSON_Parse(jsonData.stringValue());
			/*{Event: 2B548BBE-1B11-466B-9625-065FFD28CE90 AddAssignNewValueEvent: (null)}*/
			MainFrm.DTTObj.AddAssignNewValue("2B548BBE-1B11-466B-9625-065FFD28CE90", "EAC34201-7A2E-4776-9187-04382F82BF04",o);
			//Operator:Statement-List, Invalid mode
			com.progamma.IDMap v_REQEUST = null;
			/*{Event: CF4DD6DC-C5AC-4D31-AFF7-29EDB280753D AddAssignEvent: (null)}*/
			MainFrm.DTTObj.AddAssign("CF4DD6DC-C5AC-4D31-AFF7-29EDB280753D","reqeust := Cast (o)", "", v_REQEUST);
			/*{Event: CF4DD6DC-C5AC-4D31-AFF7-29EDB280753D AddTokenEvent: (null)}*/
			MainFrm.DTTObj.AddToken("CF4DD6DC-C5AC-4D31-AFF7-29EDB280753D", "EAC34201-7A2E-4776-9187-04382F82BF04",1376256,"o",o);
			/*{Event: CF4DD6DC-C5AC-4D31-AFF7-29EDB280753D AddEvaluationEvent: (null)}*/
			v_REQEUST = (com.progamma.IDMap)o;
			/*{Event: CF4DD6DC-C5AC-4D31-AFF7-29EDB280753D AddAssignNewValueEvent: (null)}*/
			MainFrm.DTTObj.AddAssignNewValue("CF4DD6DC-C5AC-4D31-AFF7-29EDB280753D", "430BC79B-C02B-47FC-9D66-EB13ADBFDEA3",v_REQEUST);
			//Operator:Statement-List, Invalid mode
			IDVariant v_QUALIBUSID = null;
			/*{Event: 299BE67E-3334-45B1-B677-25BDEFC74385 AddAssignEvent: (null)}*/
			MainFrm.DTTObj.AddAssign("299BE67E-3334-45B1-B677-25BDEFC74385","qualibus ID := To Integer (reqeust.Get Value (\"qualibusID\"))", "", v_QUALIBUSID);
			/*{Event: 299BE67E-3334-45B1-B677-25BDEFC74385 AddTokenEvent: (null)}*/
			if(v_REQEUST != null)	MainFrm.DTTObj.AddToken("299BE67E-3334-45B1-B677-25BDEFC74385", "430BC79B-C02B-47FC-9D66-EB13ADBFDEA3",1376256,"reqeust.Get Value (\"qualibusID\")",v_REQEUST.get_Value(new  IDVariant("qualibusID")));
			/*{Event: 299BE67E-3334-45B1-B677-25BDEFC74385 AddEvaluationEvent: (null)}*/
			v_QUALIBUSID = IDL.ToInteger( v_REQEUST.get_Value(new  IDVariant("qualibusID")));
			/*{Event: 299BE67E-3334-45B1-B677-25BDEFC74385 AddAssignNewValueEvent: (null)}*/
			MainFrm.DTTObj.AddAssignNewValue("299BE67E-3334-45B1-B677-25BDEFC74385", "79CED1A2-783E-4047-97D0-3524F4B8D9C0",v_QUALIBUSID);
			//Block:Return-Statement, Not Applied
			/*{Event: CAEC403F-437A-46D3-B93A-A6434E609834 AddReturnEvent: (null)}*/
			MainFrm.DTTObj.AddReturn("CAEC403F-437A-46D3-B93A-A6434E609834", "RETURN qualibus ID", "", v_QUALIBUSID);
			//{Event: 956859C8-FEA6-421C-8B99-38B1E2E4AF48 ProcessUnitExitEvent: (null)}
			MainFrm.DTTObj.ExitProc("956859C8-FEA6-421C-8B99-38B1E2E4AF48", "get Qualibus Id", "extract QualibusID form Json data(json data is obtained in called function from http request to QSurvey)", 2, "API Response") ;
			// The value has passed through IDL.ToInteger, so isValidRequestData turns it back into
			// text with IDL.ToString before comparing it with "".
			return v_QUALIBUSID ;
			}
			catch (Exception e)
			{
				MainFrm.DTTObj.AddException("956859C8-FEA6-421C-8B99-38B1E2E4AF48", "get Qualibus Id", "extract QualibusID form Json data(json data is obtained in called function from http request to QSurvey)", e);
				MainFrm.ErrObj.ProcError("APIResponse", "getQualibusId", e);
				//{Event: 956859C8-FEA6-421C-8B99-38B1E2E4AF48 ProcessUnitExitTrapEvent: (null)}
				MainFrm.DTTObj.ExitProc("956859C8-FEA6-421C-8B99-38B1E2E4AF48", "get Qualibus Id", "extract QualibusID form Json data(json data is obtained in called function from http request to QSurvey)", 2, "API Response") ;
				// On failure the caller gets an empty IDVariant, and isValidRequestData goes on to
				// check that value like any other.
				return new IDVariant() ;
			}
			finally
			{
			//#[trace defvalue]
			//#[trace defvalid]
			}
	}
	//#[tag(-role ParameterRole -layout 758 334 245 142)]
	private com.progamma.IDVariant getRecipientType( IDVariant jsonData)
	{
			StringBuffer PARMSTRING = new StringBuffer();
			//#[trace off]
			int TransCount = 0;
			int ReturnStatus = 0;
			// This follows the same parse, cast and lookup steps as getEditionId, with the same
			// fallback to an empty IDVariant.
			try
			{
			TransCount = 0;
			/*{Event: 78E1AEB3-A336-47DB-B5F9-E7D83A376471 ProcessUnitStartEvent: (null)}*/
			if ( MainFrm.DTTObj.EnterProc("78E1AEB3-A336-47DB-B5F9-E7D83A376471", "get Recipient Type", "extract recipient type form Json data(json data is obtained in called function from http request to QSurvey)", 2, "API Response") == false ) return new IDVariant();
			/*{Event: 78E1AEB3-A336-47DB-B5F9-E7D83A376471 AddParamEvent: (null)}*/
			MainFrm.DTTObj.AddParameter("78E1AEB3-A336-47DB-B5F9-E7D83A376471", "4BAF446D-88D3-4C75-BAEA-CBF5C3E3D4DE","json Data",jsonData);
			//#[trace on]
			//Operator:Statement-List, Invalid mode
			Object  o = null;
			/*{Event: 5FDD8A81-032B-4121-B6BF-89191274CCB8 AddAssignEvent: (null)}*/
			MainFrm.DTTObj.AddAssign("5FDD8A81-032B-4121-B6BF-89191274CCB8","o := JSON.Parse (json Data)", "", o);
			/*{Event: 5FDD8A81-032B-4121-B6BF-89191274CCB8 AddTokenEvent: (null)}*/
			MainFrm.DTTObj.AddToken("5FDD8A81-032B-4121-B6BF-89191274CCB8", "4BAF446D-88D3-4C75-BAEA-CBF5C3E3D4DE",1376256,"json Data",jsonData);
			/*{Event: 5FDD8A81-032B-4121-B6BF-89191274CCB8 AddEvaluationEvent: (null)}*/
			o = IDL.JSON_Parse(jsonData.stringValue());
			/*{Event: 5FDD8A81-032B-4121-B6BF-89191274CCB8 AddAssignNewValueEvent: (null)}*/
			MainFrm.DTTObj.AddAssignNewValue("5FDD8A81-032B-4121-B6BF-89191274CCB8", "6A0D203E-4740-40C9-A390-E5584DE8C130",o);
			//Operator:Statement-List, Invalid mode
			com.progamma.IDMap v_REQEUST = null;
			/*{Event: BD0BB9CF-8145-4792-A1D2-19CCB362EE27 AddAssignEvent: (null)}*/
			MainFrm.DTTObj.AddAssign("BD0BB9CF-8145-4792-A1D2-19CCB362EE27","reqeust := Cast (o)", "", v_REQEUST);
			/*{Event: BD0BB9CF-8145-4792-A1D2-19CCB362EE27 AddTokenEvent: (null)}*/
			MainFrm.DTTObj.AddToken("BD0BB9CF-8145-4792-A1D2-19CCB362EE27", "6A0D203E-4740-40C9-A390-E5584DE8C130",1376256,"o",o);
			/*{Event: BD0BB9CF-8145-4792-A1D2-19CCB362EE27 AddEvaluationEvent: (null)}*/
			v_REQEUST = (com.progamma.IDMap)o;
			/*{Event: BD0BB9CF-8145-4792-A1D2-19CCB362EE27 AddAssignNewValueEvent: (null)}*/
			MainFrm.DTTObj.AddAssignNewValue("BD0BB9CF-8145-4792-A1D2-19CCB362EE27", "F666377C-017E-4929-BAF3-5363DA77E636",v_REQEUST);
			//Operator:Statement-List, Invalid mode
			IDVariant v_RECIPIENTYPE = null;
			/*{Event: 30A4E6B2-C25A-4BFD-AE4B-E9360DC608CD AddAssignEvent: (null)}*/
			MainFrm.DTTObj.AddAssign("30A4E6B2-C25A-4BFD-AE4B-E9360DC608CD","recipient Type := reqeust.Get Value (\"recipientType\")", "", v_RECIPIENTYPE);
			/*{Event: 30A4E6B2-C25A-4BFD-AE4B-E9360DC608CD AddTokenEvent: (null)}*/
			if(v_REQEUST != null)	MainFrm.DTTObj.AddToken("30A4E6B2-C25A-4BFD-AE4B-E9360DC608CD", "F666377C-017E-4929-BAF3-5363DA77E636",1376256,"reqeust.Get Value (\"recipientType\")",v_REQEUST.get_Value(new  IDVariant("recipientType")));
			/*{Event: 30A4E6B2-C25A-4BFD-AE4B-E9360DC608CD AddEvaluationEvent: (null)}*/
			v_RECIPIENTYPE = v_REQEUST.get_Value(new  IDVariant("recipientType"));
			/*{Event: 30A4E6B2-C25A-4BFD-AE4B-E9360DC608CD AddAssignNewValueEvent: (null)}*/
			MainFrm.DTTObj.AddAssignNewValue("30A4E6B2-C25A-4BFD-AE4B-E9360DC608CD", "E5981206-C2DB-421D-870D-6A30336686EE",v_RECIPIENTYPE);
			//Block:Return-Statement, Not Applied
			/*{Event: DEB14387-604A-4195-B06A-6AC958159005 AddReturnEvent: (null)}*/
			MainFrm.DTTObj.AddReturn("DEB14387-604A-4195-B06A-6AC958159005", "RETURN recipient Type", "", v_RECIPIENTYPE);
			//{Event: 78E1AEB3-A336-47DB-B5F9-E7D83A376471 ProcessUnitExitEvent: (null)}
			MainFrm.DTTObj.ExitProc("78E1AEB3-A336-47DB-B5F9-E7D83A376471", "get Recipient Type", "extract recipient type form Json data(json data is obtained in called function from http request to QSurvey)", 2, "API Response") ;
			// Returned untouched from the map; isValidQualibusId later compares it with
			// "Cittadino".
			return v_RECIPIENTYPE ;
			}
			catch (Exception e)
			{
				MainFrm.DTTObj.AddException("78E1AEB3-A336-47DB-B5F9-E7D83A376471", "get Recipient Type", "extract recipient type form Json data(json data is obtained in called function from http request to QSurvey)", e);
				MainFrm.ErrObj.ProcError("APIResponse", "getRecipientType", e);
				//{Event: 78E1AEB3-A336-47DB-B5F9-E7D83A376471 ProcessUnitExitTrapEvent: (null)}
				MainFrm.DTTObj.ExitProc("78E1AEB3-A336-47DB-B5F9-E7D83A376471", "get Recipient Type", "extract recipient type form Json data(json data is obtained in called function from http request to QSurvey)", 2, "API Response") ;
				return new IDVariant() ;
			}
			finally
			{
			//#[trace defvalue]
			//#[trace defvalid]
			}
	}
	//#[tag(-role ParameterRole -layout 718 98 245 142)]
	private boolean isValidRequestData( IDVariant jsonData)
	{
			StringBuffer PARMSTRING = new StringBuffer();
			//#[trace off]
			int TransCount = 0;
			int ReturnStatus = 0;
			// Each getter called below parses jsonData again on its own, so the body is parsed
			// three times. A parse or cast failure inside a getter is caught there and shows up
			// here only as an empty IDVariant.
			try
			{
			TransCount = 0;
			//{Event: 85EE70BC-D6AF-4E43-B81C-8E896A7CD6DB ProcessUnitStartEvent: (null)}
			if ( MainFrm.DTTObj.EnterProc("85EE70BC-D6AF-4E43-B81C-8E896A7CD6DB", "is Valid Request Data", "varify the data recieved to create Survey from Qiacer", 2, "API Response") == false ) return false;
			/*{Event: 85EE70BC-D6AF-4E43-B81C-8E896A7CD6DB AddParamEvent: (null)}*/
			MainFrm.DTTObj.AddParameter("85EE70BC-D6AF-4E43-B81C-8E896A7CD6DB", "2653B3AF-B253-4638-AED1-06769268C7CD","json Data",jsonData);
			//#[trace on]
			//Operator:Statement-List, Invalid mode
			IDVariant v_VALIDDATA = new IDVariant(0,1);
			/*{Event: AD297AE4-47A1-4FA8-9809-A6CBE2E14CC5 AddAssignEvent: (null)}*/
			MainFrm.DTTObj.AddAssign("AD297AE4-47A1-4FA8-9809-A6CBE2E14CC5","valid Data := 0", "", v_VALIDDATA);
			/*{Event: AD297AE4-47A1-4FA8-9809-A6CBE2E14CC5 AddAssignNewValueEvent: (null)}*/
			MainFrm.DTTObj.AddAssignNewValue("AD297AE4-47A1-4FA8-9809-A6CBE2E14CC5", "B4491FD8-1546-4277-AB4E-23862B066DB0",v_VALIDDATA);
			//Operator:Statement-List, Invalid mode
			IDVariant v_EDITIONID = null;
			/*{Event: 87FF6B9E-C662-4AAD-A6ED-85EEA01D8736 AddAssignEvent: (null)}*/
			MainFrm.DTTObj.AddAssign("87FF6B9E-C662-4AAD-A6ED-85EEA01D8736","edition ID := get Edition Id (json Data)", "", v_EDITIONID);
			/*{Event: 87FF6B9E-C662-4AAD-A6ED-85EEA01D8736 AddTokenEvent: (null)}*/
			MainFrm.DTTObj.AddToken("87FF6B9E-C662-4AAD-A6ED-85EEA01D8736", "2653B3AF-B253-4638-AED1-06769268C7CD",1376256,"json Data",jsonData);
			/*{Event: 87FF6B9E-C662-4AAD-A6ED-85EEA01D8736 AddEvaluationEvent: (null)}*/
			v_EDITIONID = getEditionId( jsonData);
			/*{Event: 87FF6B9E-C662-4AAD-A6ED-85EEA01D8736 AddAssignNewValueEvent: (null)}*/
			MainFrm.DTTObj.AddAssignNewValue("87FF6B9E-C662-4AAD-A6ED-85EEA01D8736", "B9FEFD73-9D41-4D1C-8E5F-50A63DE209FE",v_EDITIONID);
			//Operator:Statement-List, Invalid mode
			IDVariant v_RECIPIENTYPE = null;
			/*{Event: 2D79D3E8-4A69-4637-8728-C268CE050FE1 AddAssignEvent: (null)}*/
			MainFrm.DTTObj.AddAssign("2D79D3E8-4A69-4637-8728-C268CE050FE1","recipient Type := get Recipient Type (json Data)", "", v_RECIPIENTYPE);
			/*{Event: 2D79D3E8-4A69-4637-8728-C268CE050FE1 AddTokenEvent: (null)}*/
			MainFrm.DTTObj.AddToken("2D79D3E8-4A69-4637-8728-C268CE050FE1", "2653B3AF-B253-4638-AED1-06769268C7CD",1376256,"json Data",jsonData);
			/*{Event: 2D79D3E8-4A69-4637-8728-C268CE050FE1 AddEvaluationEvent: (null)}*/
			v_RECIPIENTYPE = getRecipientType( jsonData);
			/*{Event: 2D79D3E8-4A69-4637-8728-C268CE050FE1 AddAssignNewValueEvent: (null)}*/
			MainFrm.DTTObj.AddAssignNewValue("2D79D3E8-4A69-4637-8728-C268CE050FE1", "FAF1B239-6942-41A8-AD3C-2FF868837544",v_RECIPIENTYPE);
			//Operator:Statement-List, Invalid mode
			IDVariant v_RECIPIENTTYP = new IDVariant(0,5);
			/*{Event: 9F2D99E4-CFA7-4523-A533-0500C4FF3A83 AddAssignEvent: (null)}*/
			MainFrm.DTTObj.AddAssign("9F2D99E4-CFA7-4523-A533-0500C4FF3A83","recipient Typ := C??", "", v_RECIPIENTTYP);
			/*{Event: 9F2D99E4-CFA7-4523-A533-0500C4FF3A83 AddAssignNewValueEvent: (null)}*/
			MainFrm.DTTObj.AddAssignNewValue("9F2D99E4-CFA7-4523-A533-0500C4FF3A83", "DBBE1BF2-98D1-4A2D-B56F-4F87D99EFE42",v_RECIPIENTTYP);
			//Operator:Statement-List, Invalid mode
			IDVariant v_QUALIBUSID = null;
			/*{Event: 39A3D2FD-BD94-40D1-8987-F44F80593C99 AddAssignEvent: (null)}*/
			MainFrm.DTTObj.AddAssign("39A3D2FD-BD94-40D1-8987-F44F80593C99","qualibus ID := get Qualibus Id (json Data)", "", v_QUALIBUSID);
			/*{Event: 39A3D2FD-BD94-40D1-8987-F44F80593C99 AddTokenEvent: (null)}*/
			MainFrm.DTTObj.AddToken("39A3D2FD-BD94-40D1-8987-F44F80593C99", "2653B3AF-B253-4638-AED1-06769268C7CD",1376256,"json Data",jsonData);
			/*{Event: 39A3D2FD-BD94-40D1-8987-F44F80593C99 AddEvaluationEvent: (null)}*/
			v_QUALIBUSID = getQualibusId( jsonData);
			/*{Event: 39A3D2FD-BD94-40D1-8987-F44F80593C99 AddAssignNewValueEvent: (null)}*/
			MainFrm.DTTObj.AddAssignNewValue("39A3D2FD-BD94-40D1-8987-F44F80593C99", "EFFD23BA-BFF0-4C33-A334-63D5682526CB",v_QUALIBUSID);
			//Operator:Statement-List, Invalid mode
			IDVariant v_FIELDS = new IDVariant(0,5);
			/*{Event: 3B9CA3B1-326F-4223-8BC6-E35905081948 AddAssignEvent: (null)}*/
			MainFrm.DTTObj.AddAssign("3B9CA3B1-326F-4223-8BC6-E35905081948","fields := \"\"", "", v_FIELDS);
			/*{Event: 3B9CA3B1-326F-4223-8BC6-E35905081948 AddAssignNewValueEvent: (null)}*/
			MainFrm.DTTObj.AddAssignNewValue("3B9CA3B1-326F-4223-8BC6-E35905081948", "EE619C08-DC73-4EDF-9A49-17302C8F0419",v_FIELDS);
			//Operator:If-Statement, Invalid mode
			/*{Event: 368D9DA9-1A54-4E51-9BB3-F6C643DAB543 AddIfEvent: (null)}*/
			MainFrm.DTTObj.AddIf("368D9DA9-1A54-4E51-9BB3-F6C643DAB543","IF edition ID == \"\"","");
			/*{Event: 368D9DA9-1A54-4E51-9BB3-F6C643DAB543 AddTokenEvent: (null)}*/
			MainFrm.DTTObj.AddToken("368D9DA9-1A54-4E51-9BB3-F6C643DAB543", "B9FEFD73-9D41-4D1C-8E5F-50A63DE209FE",1376256,"edition ID",v_EDITIONID);
			// Each of the three checks that follow adds to fields when its value compares equal to
			// "". The validity decision below depends only on whether fields is still "" after all
			// three.
			if ((v_EDITIONID.equals(new  IDVariant(""), true)))	{
				/*{Event: 368D9DA9-1A54-4E51-9BB3-F6C643DAB543 EnterIfTrueEvent: (null)}*/
				MainFrm.DTTObj.EnterIf("368D9DA9-1A54-4E51-9BB3-F6C643DAB543","IF edition ID == \"\"","");
				//Operator:Statement-List, Invalid mode
				/*{Event: 6E8C8536-0864-4D80-9E4A-EE2C372A1BE8 AddAssignEvent: (null)}*/
				MainFrm.DTTObj.AddAssign("6E8C8536-0864-4D80-9E4A-EE2C372A1BE8","fields := SH.Concat (fields, edition ID, \" , \")", "", v_FIELDS);
				/*{Event: 6E8C8536-0864-4D80-9E4A-EE2C372A1BE8 AddTokenEvent: (null)}*/
				MainFrm.DTTObj.AddToken("6E8C8536-0864-4D80-9E4A-EE2C372A1BE8", "EE619C08-DC73-4EDF-9A49-17302C8F0419",1376256,"fields",v_FIELDS);
				MainFrm.DTTObj.AddToken("6E8C8536-0864-4D80-9E4A-EE2C372A1BE8", "B9FEFD73-9D41-4D1C-8E5F-50A63DE209FE",1376256,"edition ID",v_EDITIONID);
				/*{Event: 6E8C8536-0864-4D80-9E4A-EE2C372A1BE8 AddEvaluationEvent: (null)}*/
				v_FIELDS = SH.Concat( v_FIELDS, new  IDVariant("editionID"), new  IDVariant(" , "), MainFrm.NESToolboxObject.MainFrm, MainFrm.NESToolboxObject.IMDB);
				/*{Event: 6E8C8536-0864-4D80-9E4A-EE2C372A1BE8 AddAssignNewValueEvent: (null)}*/
				MainFrm.DTTObj.AddAssignNewValue("6E8C8536-0864-4D80-9E4A-EE2C372A1BE8", "EE619C08-DC73-4EDF-9A49-17302C8F0419",v_FIELDS);
			}
			//EndIf: 368D9DA9-1A54-4E51-9BB3-F6C643DAB543 }
			/*{Event: 368D9DA9-1A54-4E51-9BB3-F6C643DAB543 EndIfEvent: (null)}*/
			MainFrm.DTTObj.EndIfBlk("368D9DA9-1A54-4E51-9BB3-F6C643DAB543");
			//Operator:If-Statement, Invalid mode
			/*{Event: 8EE8B4EF-EDDD-4881-B874-998EB657E64C AddIfEvent: (null)}*/
			MainFrm.DTTObj.AddIf("8EE8B4EF-EDDD-4881-B874-998EB657E64C","IF recipient Typ == \"\"","");
			/*{Event: 8EE8B4EF-EDDD-4881-B874-998EB657E64C AddTokenEvent: (null)}*/
			MainFrm.DTTObj.AddToken("8EE8B4EF-EDDD-4881-B874-998EB657E64C", "DBBE1BF2-98D1-4A2D-B56F-4F87D99EFE42",1376256,"recipient Typ",v_RECIPIENTTYP);
			if ((v_RECIPIENTYPE.equals(new  IDVariant(""), true)))	{
				/*{Event: 8EE8B4EF-EDDD-4881-B874-998EB657E64C EnterIfTrueEvent: (null)}*/
				MainFrm.DTTObj.EnterIf("8EE8B4EF-EDDD-4881-B874-998EB657E64C","IF recipient Typ == \"\"","");
				//Operator:Statement-List, Invalid mode
				/*{Event: 4FD812E5-3EDB-4749-B8BB-A5CBAFB4C0D6 AddAssignEvent: (null)}*/
				MainFrm.DTTObj.AddAssign("4FD812E5-3EDB-4749-B8BB-A5CBAFB4C0D6","fields := SH.Concat (fields, recipient Typ, \" , \")", "", v_FIELDS);
				/*{Event: 4FD812E5-3EDB-4749-B8BB-A5CBAFB4C0D6 AddTokenEvent: (null)}*/
				MainFrm.DTTObj.AddToken("4FD812E5-3EDB-4749-B8BB-A5CBAFB4C0D6", "EE619C08-DC73-4EDF-9A49-17302C8F0419",1376256,"fields",v_FIELDS);
				MainFrm.DTTObj.AddToken("4FD812E5-3EDB-4749-B8BB-A5CBAFB4C0D6", "DBBE1BF2-98D1-4A2D-B56F-4F87D99EFE42",1376256,"recipient Typ",v_RECIPIENTTYP);
				/*{Event: 4FD812E5-3EDB-4749-B8BB-A5CBAFB4C0D6 AddEvaluationEvent: (null)}*/
				v_FIELDS = SH.Concat( v_FIELDS, new  IDVariant("recipientType"), new  IDVariant(" , "), MainFrm.NESToolboxObject.MainFrm, MainFrm.NESToolboxObject.IMDB);
				/*{Event: 4FD812E5-3EDB-4749-B8BB-A5CBAFB4C0D6 AddAssignNewValueEvent: (null)}*/
				MainFrm.DTTObj.AddAssignNewValue("4FD812E5-3EDB-4749-B8BB-A5CBAFB4C0D6", "EE619C08-DC73-4EDF-9A49-17302C8F0419",v_FIELDS);
			}
			//EndIf: 8EE8B4EF-EDDD-4881-B874-998EB657E64C }
			/*{Event: 8EE8B4EF-EDDD-4881-B874-998EB657E64C EndIfEvent: (null)}*/
			MainFrm.DTTObj.EndIfBlk("8EE8B4EF-EDDD-4881-B874-998EB657E64C");
			//Operator:If-Statement, Invalid mode
			/*{Event: D6F77776-D925-4BD6-AD53-9F2BF753BFE9 AddIfEvent: (null)}*/
			MainFrm.DTTObj.AddIf("D6F77776-D925-4BD6-AD53-9F2BF753BFE9","IF To String (qualibus ID) == \"\"","");
			/*{Event: D6F77776-D925-4BD6-AD53-9F2BF753BFE9 AddTokenEvent: (null)}*/
			MainFrm.DTTObj.AddToken("D6F77776-D925-4BD6-AD53-9F2BF753BFE9", "EFFD23BA-BFF0-4C33-A334-63D5682526CB",1376256,"qualibus ID",v_QUALIBUSID);
			if ((IDL.ToString(v_QUALIBUSID).equals(new  IDVariant(""), true)))	{
				/*{Event: D6F77776-D925-4BD6-AD53-9F2BF753BFE9 EnterIfTrueEvent: (null)}*/
				MainFrm.DTTObj.EnterIf("D6F77776-D925-4BD6-AD53-9F2BF753BFE9","IF To String (qualibus ID) == \"\"","");
				//Operator:Statement-List, Invalid mode
				/*{Event: 9C4DCC5D-4BBE-4E67-924C-44DA39DC218D AddAssignEvent: (null)}*/
				MainFrm.DTTObj.AddAssign("9C4DCC5D-4BBE-4E67-924C-44DA39DC218D","fields := SH.Concat (fields, To String (edition ID), \" , \")", "", v_FIELDS);
				/*{Event: 9C4DCC5D-4BBE-4E67-924C-44DA39DC218D AddTokenEvent: (null)}*/
				MainFrm.DTTObj.AddToken("9C4DCC5D-4BBE-4E67-924C-44DA39DC218D", "EE619C08-DC73-4EDF-9A49-17302C8F0419",1376256,"fields",v_FIELDS);
				MainFrm.DTTObj.AddToken("9C4DCC5D-4BBE-4E67-924C-44DA39DC218D", "B9FEFD73-9D41-4D1C-8E5F-50A63DE209FE",1376256,"edition ID",v_EDITIONID);
				/*{Event: 9C4DCC5D-4BBE-4E67-924C-44DA39DC218D AddEvaluationEvent: (null)}*/
				v_FIELDS = SH.Concat( v_FIELDS, new  IDVariant("qualibusID"), new  IDVariant(" , "), MainFrm.NESToolboxObject.MainFrm, MainFrm.NESToolboxObject.IMDB);
				/*{Event: 9C4DCC5D-4BBE-4E67-924C-44DA39DC218D AddAssignNewValueEvent: (null)}*/
				MainFrm.DTTObj.AddAssignNewValue("9C4DCC5D-4BBE-4E67-924C-44DA39DC218D", "EE619C08-DC73-4EDF-9A49-17302C8F0419",v_FIELDS);
			}
			//EndIf: D6F77776-D925-4BD6-AD53-9F2BF753BFE9 }
			/*{Event: D6F77776-D925-4BD6-AD53-9F2BF753BFE9 EndIfEvent: (null)}*/
			MainFrm.DTTObj.EndIfBlk("D6F77776-D925-4BD6-AD53-9F2BF753BFE9");
			//Operator:Statement-List, Invalid mode
			/*{Event: C2A22A7F-CD55-4EE4-B6AC-FB24E6AF284B AddAssignEvent: (null)}*/
			MainFrm.DTTObj.AddAssign("C2A22A7F-CD55-4EE4-B6AC-FB24E6AF284B","valid Data := C(fields == \"\")", "", v_VALIDDATA);
			/*{Event: C2A22A7F-CD55-4EE4-B6AC-FB24E6AF284B AddTokenEvent: (null)}*/
			MainFrm.DTTObj.AddToken("C2A22A7F-CD55-4EE4-B6AC-FB24E6AF284B", "EE619C08-DC73-4EDF-9A49-17302C8F0419",1376256,"fields",v_FIELDS);
			/*{Event: C2A22A7F-CD55-4EE4-B6AC-FB24E6AF284B AddEvaluationEvent: (null)}*/
			v_VALIDDATA = new IDVariant( (v_FIELDS.equals(new  IDVariant(""), true) ));
			/*{Event: C2A22A7F-CD55-4EE4-B6AC-FB24E6AF284B AddAssignNewValueEvent: (null)}*/
			MainFrm.DTTObj.AddAssignNewValue("C2A22A7F-CD55-4EE4-B6AC-FB24E6AF284B", "B4491FD8-1546-4277-AB4E-23862B066DB0",v_VALIDDATA);
			//Operator:If-Statement, Invalid mode
			/*{Event: D9A5D3CA-8F58-412D-9507-A6091ECED41D AddIfEvent: (null)}*/
			MainFrm.DTTObj.AddIf("D9A5D3CA-8F58-412D-9507-A6091ECED41D","IF C! (valid Data)","");
			/*{Event: D9A5D3CA-8F58-412D-9507-A6091ECED41D AddTokenEvent: (null)}*/
			MainFrm.DTTObj.AddToken("D9A5D3CA-8F58-412D-9507-A6091ECED41D", "B4491FD8-1546-4277-AB4E-23862B066DB0",1376256,"valid Data",v_VALIDDATA.booleanValue());
			// On rejection, MESSAGE is built from fields, ERROR is set, and none of the three
			// values is stored on the instance. Only the accepting branch copies them into
			// IDEDITION, QUALIBUSID and RECIPIENTYPE, which isValidRequest reads next.
			if (!(v_VALIDDATA.booleanValue()))	{
				/*{Event: D9A5D3CA-8F58-412D-9507-A6091ECED41D EnterIfTrueEvent: (null)}*/
				MainFrm.DTTObj.EnterIf("D9A5D3CA-8F58-412D-9507-A6091ECED41D","IF C! (valid Data)","");
				//Operator:Statement-List, Invalid mode
				/*{Event: ED6A9A22-34C3-4073-8277-5B48536AE8A2 AddAssignEvent: (null)}*/
				MainFrm.DTTObj.AddAssign("ED6A9A22-34C3-4073-8277-5B48536AE8A2","Message := Format Message (\"Il |1 non passato per creare il sondaggio.\", fields, ??, ??, ??, ??)", "", MESSAGE);
				/*{Event: ED6A9A22-34C3-4073-8277-5B48536AE8A2 AddTokenEvent: (null)}*/
				MainFrm.DTTObj.AddToken("ED6A9A22-34C3-4073-8277-5B48536AE8A2", "EE619C08-DC73-4EDF-9A49-17302C8F0419",1376256,"fields",v_FIELDS);
				/*{Event: ED6A9A22-34C3-4073-8277-5B48536AE8A2 AddEvaluationEvent: (null)}*/
				MESSAGE = IDL.FormatMessage( new  IDVariant("Il |1 non passato per creare il sondaggio."), v_FIELDS);
				/*{Event: ED6A9A22-34C3-4073-8277-5B48536AE8A2 AddAssignNewValueEvent: (null)}*/
				MainFrm.DTTObj.AddAssignNewValue("ED6A9A22-34C3-4073-8277-5B48536AE8A2", "0D5B17F0-F2E7-4BAF-8EE7-9F5EA01686F9",MESSAGE);
				/*{Event: 25380E81-C1A2-4942-860A-EF87E0B3BB4E AddAssignEvent: (null)}*/
				MainFrm.DTTObj.AddAssign("25380E81-C1A2-4942-860A-EF87E0B3BB4E","Error := true", "", ERROR);
				/*{Event: 25380E81-C1A2-4942-860A-EF87E0B3BB4E AddTokenEvent: (null)}*/
				MainFrm.DTTObj.AddToken("25380E81-C1A2-4942-860A-EF87E0B3BB4E", "78B75DA3-DBDF-11D4-900E-726096000000",589824,"true",new  IDVariant(-1L));
				/*{Event: 25380E81-C1A2-4942-860A-EF87E0B3BB4E AddEvaluationEvent: (null)}*/
				ERROR = new  IDVariant(-1L);
				/*{Event: 25380E81-C1A2-4942-860A-EF87E0B3BB4E AddAssignNewValueEvent: (null)}*/
				MainFrm.DTTObj.AddAssignNewValue("25380E81-C1A2-4942-860A-EF87E0B3BB4E", "96704EA7-F3F3-450F-981B-CCCE19FEA8AB",ERROR);
			}
			else
			{
				//Else-Statement: 675C2015-3804-469C-90D1-75C3B8F4FAC9 Invalid Mode
				/*{Event: 675C2015-3804-469C-90D1-75C3B8F4FAC9 EnterElseEvent: (null)}*/
				MainFrm.DTTObj.EnterElse("675C2015-3804-469C-90D1-75C3B8F4FAC9", "ELSE", "","D9A5D3CA-8F58-412D-9507-A6091ECED41D");
				//Operator:Statement-List, Invalid mode
				/*{Event: 18B9BE4F-3FB9-4150-8DD1-D4EC51858CA9 AddAssignEvent: (null)}*/
				MainFrm.DTTObj.AddAssign("18B9BE4F-3FB9-4150-8DD1-D4EC51858CA9","Id Edition := edition ID", "", IDEDITION);
				/*{Event: 18B9BE4F-3FB9-4150-8DD1-D4EC51858CA9 AddTokenEvent: (null)}*/
				MainFrm.DTTObj.AddToken("18B9BE4F-3FB9-4150-8DD1-D4EC51858CA9", "B9FEFD73-9D41-4D1C-8E5F-50A63DE209FE",1376256,"edition ID",new IDVariant(v_EDITIONID));
				/*{Event: 18B9BE4F-3FB9-4150-8DD1-D4EC51858CA9 AddEvaluationEvent: (null)}*/
				IDEDITION = new IDVariant(v_EDITIONID);
				/*{Event: 18B9BE4F-3FB9-4150-8DD1-D4EC51858CA9 AddAssignNewValueEvent: (null)}*/
				MainFrm.DTTObj.AddAssignNewValue("18B9BE4F-3FB9-4150-8DD1-D4EC51858CA9", "947C945C-B121-4002-B3FE-788CB8611DD3",IDEDITION);
				//Operator:Statement-List, Invalid mode
				/*{Event: 927D7318-7F49-4A31-84AE-777C5424475F AddAssignEvent: (null)}*/
				MainFrm.DTTObj.AddAssign("927D7318-7F49-4A31-84AE-777C5424475F","Qualibus ID := qualibus ID", "", QUALIBUSID);
				/*{Event: 927D7318-7F49-4A31-84AE-777C5424475F AddTokenEvent: (null)}*/
				MainFrm.DTTObj.AddToken("927D7318-7F49-4A31-84AE-777C5424475F", "EFFD23BA-BFF0-4C33-A334-63D5682526CB",1376256,"qualibus ID",new IDVariant(v_QUALIBUSID));
				/*{Event: 927D7318-7F49-4A31-84AE-777C5424475F AddEvaluationEvent: (null)}*/
				QUALIBUSID = new IDVariant(v_QUALIBUSID);
				/*{Event: 927D7318-7F49-4A31-84AE-777C5424475F AddAssignNewValueEvent: (null)}*/
				MainFrm.DTTObj.AddAssignNewValue("927D7318-7F49-4A31-84AE-777C5424475F", "0D364F40-9E12-4D9D-B5B3-D6DE7639CD66",QUALIBUSID);
				//Operator:Statement-List, Invalid mode
				/*{Event: CF02318C-0453-4878-9D9D-8C556CBB4009 AddAssignEvent: (null)}*/
				MainFrm.DTTObj.AddAssign("CF02318C-0453-4878-9D9D-8C556CBB4009","Recipient Type := recipient Type", "", RECIPIENTYPE);
				/*{Event: CF02318C-0453-4878-9D9D-8C556CBB4009 AddTokenEvent: (null)}*/
				MainFrm.DTTObj.AddToken("CF02318C-0453-4878-9D9D-8C556CBB4009", "FAF1B239-6942-41A8-AD3C-2FF868837544",1376256,"recipient Type",new IDVariant(v_RECIPIENTYPE));
				/*{Event: CF02318C-0453-4878-9D9D-8C556CBB4009 AddEvaluationEvent: (null)}*/
				RECIPIENTYPE = new IDVariant(v_RECIPIENTYPE);
				/*{Event: CF02318C-0453-4878-9D9D-8C556CBB4009 AddAssignNewValueEvent: (null)}*/
				MainFrm.DTTObj.AddAssignNewValue("CF02318C-0453-4878-9D9D-8C556CBB4009", "7914B50F-3088-46CA-8A18-89AECBEB4F36",RECIPIENTYPE);
			}
			/*{Event: D9A5D3CA-8F58-412D-9507-A6091ECED41D EndIfEvent: (null)}*/
			MainFrm.DTTObj.EndIfBlk("D9A5D3CA-8F58-412D-9507-A6091ECED41D");
			//Block:Return-Statement, Not Applied
			/*{Event: DB8F9EF6-05A3-4EB4-A0FB-D0826DDA8C3F AddReturnEvent: (null)}*/
			MainFrm.DTTObj.AddReturn("DB8F9EF6-05A3-4EB4-A0FB-D0826DDA8C3F", "RETURN valid Data", "", v_VALIDDATA.booleanValue());
			//{Event: 85EE70BC-D6AF-4E43-B81C-8E896A7CD6DB ProcessUnitExitEvent: (null)}
			MainFrm.DTTObj.ExitProc("85EE70BC-D6AF-4E43-B81C-8E896A7CD6DB", "is Valid Request Data", "varify the data recieved to create Survey from Qiacer", 2, "API Response") ;
			// True only on the accepting branch, the same branch that filled IDEDITION, QUALIBUSID
			// and RECIPIENTYPE.
			return v_VALIDDATA.booleanValue() ;
			}
			catch (Exception e)
			{
				// An exception here skips the copy into the instance fields and returns false
				// without setting ERROR or MESSAGE.
				MainFrm.DTTObj.AddException("85EE70BC-D6AF-4E43-B81C-8E896A7CD6DB", "is Valid Request Data", "varify the data recieved to create Survey from Qiacer", e);
				MainFrm.ErrObj.ProcError("APIResponse", "isValidRequestData", e);
				//{Event: 85EE70BC-D6AF-4E43-B81C-8E896A7CD6DB ProcessUnitExitTrapEvent: (null)}
				MainFrm.DTTObj.ExitProc("85EE70BC-D6AF-4E43-B81C-8E896A7CD6DB", "is Valid Request Data", "varify the data recieved to create Survey from Qiacer", 2, "API Response") ;
				return false ;
			}
			finally
			{
			//#[trace defvalue]
			//#[trace defvalid]
			}
	}
	//#[tag(-role ParameterRole -layout 54 345 245 142)];
	private boolean IsValidCittadino( IDVariant ID)
	{
			StringBuffer PARMSTRING = new StringBuffer();
			//#[trace off]
			int TransCount = 0;
			int ReturnStatus = 0;
			try
			{
			TransCount = 0;
			//{Event: E6F98451-96AE-47B8-A7DB-FEB458B948F0 ProcessUnitStartEvent: (null)}
			if ( MainFrm.DTTObj.EnterProc("E6F98451-96AE-47B8-A7DB-FEB458B948F0", "Is Valid Cittadino", "check existence of patient by loading patient(Privati) and return true false", 2, "API Response") == false ) return false;
			/*{Event: E6F98451-96AE-47B8-A7DB-FEB458B948F0 AddParamEvent: (null)}*/
			MainFrm.DTTObj.AddParameter("E6F98451-96AE-47B8-A7DB-FEB458B948F0", "6E6624B9-3D6F-43B5-B13F-E1E8A53B521B","ID",ID);
			//#[trace on]
			//Operator:Statement-List, Invalid mode
			/*{Event: 6145A6C5-D5C6-4218-86D5-D092B75FF1EC RunSubProcEvent: (null)}*/
			MainFrm.DTTObj.AddSubProc("6145A6C5-D5C6-4218-86D5-D092B75FF1EC", "Dev Tools.Refactoring Opportunity", "");
			/*{Event: 6145A6C5-D5C6-4218-86D5-D092B75FF1EC ParmEvent: (null)}*/
			DevTools.RefactoringOpportunity( new  IDVariant("Privati loading can be shift to QAppCore.Privati.get static method"), MainFrm.NESToolboxObject.MainFrm, MainFrm.NESToolboxObject.IMDB);
			//Operator:Statement-List, Invalid mode
			Privati v_PATIENT = null;
			/*{Event: E7181612-AA99-4CE8-8638-688321A1BD4B AddAssignEvent: (null)}*/
			MainFrm.DTTObj.AddAssign("E7181612-AA99-4CE8-8638-688321A1BD4B","patient := new ()", "", v_PATIENT);
			/*{Event: E7181612-AA99-4CE8-8638-688321A1BD4B AddEvaluationEvent: (null)}*/
			v_PATIENT = new   Privati( MainFrm.QappCoreObject.MainFrm, MainFrm.QappCoreObject.IMDB);
			/*{Event: E7181612-AA99-4CE8-8638-688321A1BD4B AddAssignNewValueEvent: (null)}*/
			MainFrm.DTTObj.AddAssignNewValue("E7181612-AA99-4CE8-8638-688321A1BD4B", "9778D17E-6D14-4ED6-BBA4-A2A1DD7DBC14",v_PATIENT);
			//Operator:Reference, Invalid mode
			/*{Event: 77432D94-FAAB-4DBA-B7D5-6FA0FBD441C5 AddAssignEvent: (null)}*/
			MainFrm.DTTObj.AddAssign("77432D94-FAAB-4DBA-B7D5-6FA0FBD441C5","patient.ID CITTADINI := ID", "", v_PATIENT.getIDCITTADINI());
			/*{Event: 77432D94-FAAB-4DBA-B7D5-6FA0FBD441C5 AddTokenEvent: (null)}*/
			MainFrm.DTTObj.AddToken("77432D94-FAAB-4DBA-B7D5-6FA0FBD441C5", "6E6624B9-3D6F-43B5-B13F-E1E8A53B521B",1376256,"ID",new  IDVariant(ID));
			/*{Event: 77432D94-FAAB-4DBA-B7D5-6FA0FBD441C5 AddEvaluationEvent: (null)}*/
			v_PATIENT.setIDCITTADINI(new  IDVariant(ID));
			/*{Event: 77432D94-FAAB-4DBA-B7D5-6FA0FBD441C5 AddAssignNewValueEvent: (null)}*/
			MainFrm.DTTObj.AddAssignNewValue("77432D94-FAAB-4DBA-B7D5-6FA0FBD441C5", "9778D17E-6D14-4ED6-BBA4-A2A1DD7DBC14",v_PATIENT.getIDCITTADINI());
			
			// A load failure is trapped locally, so it becomes a "not found" result instead of
			// reaching the outer catch. That lets this method set ERROR and MESSAGE for a missing
			// patient.
			try
			{
				//Operator:Statement-List, Invalid mode
				//Operator:Cast-Operation, Invalid mode
				/*{Event: 354C325F-C140-408C-865D-4F2303BA6E8B RunSubProcEvent: (null)}*/
				MainFrm.DTTObj.AddSubProc("354C325F-C140-408C-865D-4F2303BA6E8B", "patient.Load From DB", "");
				/*{Event: 354C325F-C140-408C-865D-4F2303BA6E8B ParmEvent: (null)}*/
				MainFrm.DTTObj.AddParameter("354C325F-C140-408C-865D-4F2303BA6E8B","A0301D22-594D-4C1D-AD3C-ACB8B2AA992A","Children Level", new  IDVariant(0L));
				// Only an exception from LoadFromDB marks the patient as missing. Whenever this
				// call returns normally, valid below is true, whatever LoadFromDB found for that
				// ID.
				v_PATIENT.LoadFromDB(0);
			}
			catch(Exception e)
			{
				MainFrm.DTTObj.AddException("FAEE03A1-A911-4212-8B4A-954087DFB212","CATCH", "", e,true);
				// Setting the patient to null is the only signal the validity test below uses.
				MainFrm.DTTObj.AddAssign("261ACBE2-9459-40F6-BF57-C24A4075E86F","patient := null   ", "", v_PATIENT);
				/*{Event: 261ACBE2-9459-40F6-BF57-C24A4075E86F AddEvaluationEvent: (null)}*/
				v_PATIENT = null;
				/*{Event: 261ACBE2-9459-40F6-BF57-C24A4075E86F AddAssignNewValueEvent: (null)}*/
				MainFrm.DTTObj.AddAssignNewValue("261ACBE2-9459-40F6-BF57-C24A4075E86F", "9778D17E-6D14-4ED6-BBA4-A2A1DD7DBC14",v_PATIENT);
				// Traces the ID that failed to load. It changes neither ERROR nor MESSAGE; the
				// check below sets those.
				MainFrm.DTTObj.Add(  IDL.FormatMessage( new  IDVariant("Unable to load privati data for given ID: |1") ,   IDL.ToString(ID)).stringValue(),	new  IDVariant(999).intValue(), new  IDVariant(1).intValue()) ;
			}
			//Operator:Statement-List, Invalid mode
			IDVariant v_VALID = null;
			/*{Event: 148C46C2-FDE7-45B9-B3D8-4F16CB926B3B AddAssignEvent: (null)}*/
			MainFrm.DTTObj.AddAssign("148C46C2-FDE7-45B9-B3D8-4F16CB926B3B","valid := C(patient != null   )", "", v_VALID);
			/*{Event: 148C46C2-FDE7-45B9-B3D8-4F16CB926B3B AddTokenEvent: (null)}*/
			MainFrm.DTTObj.AddToken("148C46C2-FDE7-45B9-B3D8-4F16CB926B3B", "9778D17E-6D14-4ED6-BBA4-A2A1DD7DBC14",1376256,"patient",v_PATIENT);
			/*{Event: 148C46C2-FDE7-45B9-B3D8-4F16CB926B3B AddEvaluationEvent: (null)}*/
			v_VALID = new IDVariant( (v_PATIENT != null ));
			/*{Event: 148C46C2-FDE7-45B9-B3D8-4F16CB926B3B AddAssignNewValueEvent: (null)}*/
			MainFrm.DTTObj.AddAssignNewValue("148C46C2-FDE7-45B9-B3D8-4F16CB926B3B", "656FBD06-AE83-48DF-99CA-BEBE34EE5377",v_VALID);
			//Operator:If-Statement, Invalid mode
			/*{Event: 4B77F5F1-3E7B-4ADE-AA0C-462D4639B572 AddIfEvent: (null)}*/
			MainFrm.DTTObj.AddIf("4B77F5F1-3E7B-4ADE-AA0C-462D4639B572","IF C! (valid)","");
			/*{Event: 4B77F5F1-3E7B-4ADE-AA0C-462D4639B572 AddTokenEvent: (null)}*/
			MainFrm.DTTObj.AddToken("4B77F5F1-3E7B-4ADE-AA0C-462D4639B572", "656FBD06-AE83-48DF-99CA-BEBE34EE5377",1376256,"valid",v_VALID.booleanValue());
			// On failure this sets ERROR and a patient-level MESSAGE. The caller isValidQualibusId
			// replaces that MESSAGE with its own text when this returns false.
			if (!(v_VALID.booleanValue()))	{
				/*{Event: 4B77F5F1-3E7B-4ADE-AA0C-462D4639B572 EnterIfTrueEvent: (null)}*/
				MainFrm.DTTObj.EnterIf("4B77F5F1-3E7B-4ADE-AA0C-462D4639B572","IF C! (valid)","");
				//Operator:Statement-List, Invalid mode
				/*{Event: 9BEFCFF1-8358-4BD6-9761-C06719D6D384 AddAssignEvent: (null)}*/
				MainFrm.DTTObj.AddAssign("9BEFCFF1-8358-4BD6-9761-C06719D6D384","Error := true", "", ERROR);
				/*{Event: 9BEFCFF1-8358-4BD6-9761-C06719D6D384 AddTokenEvent: (null)}*/
				MainFrm.DTTObj.AddToken("9BEFCFF1-8358-4BD6-9761-C06719D6D384", "78B75DA3-DBDF-11D4-900E-726096000000",589824,"true",new  IDVariant(-1L));
				/*{Event: 9BEFCFF1-8358-4BD6-9761-C06719D6D384 AddEvaluationEvent: (null)}*/
				ERROR = new  IDVariant(-1L);
				/*{Event: 9BEFCFF1-8358-4BD6-9761-C06719D6D384 AddAssignNewValueEvent: (null)}*/
				MainFrm.DTTObj.AddAssignNewValue("9BEFCFF1-8358-4BD6-9761-C06719D6D384", "96704EA7-F3F3-450F-981B-CCCE19FEA8AB",ERROR);
				//Operator:Statement-List, Invalid mode
				/*{Event: D67F7F1A-B0AA-4C6B-9E84-FF06835C78B9 AddAssignEvent: (null)}*/
				MainFrm.DTTObj.AddAssign("D67F7F1A-B0AA-4C6B-9E84-FF06835C78B9","Message := Format Message (\"Il dettaglio del paziente richiesto non è stato trovato, ID: !1\", ID, ??, ??, ??, ??)", "", MESSAGE);
				/*{Event: D67F7F1A-B0AA-4C6B-9E84-FF06835C78B9 AddTokenEvent: (null)}*/
				MainFrm.DTTObj.AddToken("D67F7F1A-B0AA-4C6B-9E84-FF06835C78B9", "6E6624B9-3D6F-43B5-B13F-E1E8A53B521B",1376256,"ID",ID);
				/*{Event: D67F7F1A-B0AA-4C6B-9E84-FF06835C78B9 AddEvaluationEvent: (null)}*/
				MESSAGE = IDL.FormatMessage( new  IDVariant("Il dettaglio del paziente richiesto non è stato trovato, ID: |1"), ID);
				/*{Event: D67F7F1A-B0AA-4C6B-9E84-FF06835C78B9 AddAssignNewValueEvent: (null)}*/
				MainFrm.DTTObj.AddAssignNewValue("D67F7F1A-B0AA-4C6B-9E84-FF06835C78B9", "0D5B17F0-F2E7-4BAF-8EE7-9F5EA01686F9",MESSAGE);
			}
			//EndIf: 4B77F5F1-3E7B-4ADE-AA0C-462D4639B572 }
			/*{Event: 4B77F5F1-3E7B-4ADE-AA0C-462D4639B572 EndIfEvent: (null)}*/
			MainFrm.DTTObj.EndIfBlk("4B77F5F1-3E7B-4ADE-AA0C-462D4639B572");
			//Block:Return-Statement, Not Applied
			/*{Event: 8F816F44-71B6-40BE-966D-E9EAD6916DCA AddReturnEvent: (null)}*/
			MainFrm.DTTObj.AddReturn("8F816F44-71B6-40BE-966D-E9EAD6916DCA", "RETURN valid", "", v_VALID.booleanValue());
			//{Event: E6F98451-96AE-47B8-A7DB-FEB458B948F0 ProcessUnitExitEvent: (null)}
			MainFrm.DTTObj.ExitProc("E6F98451-96AE-47B8-A7DB-FEB458B948F0", "Is Valid Cittadino", "check existence of patient by loading patient(Privati) and return true false", 2, "API Response") ;
			return v_VALID.booleanValue() ;
			}
			catch (Exception e)
			{
				// Exceptions outside the guarded load, such as those from building the Privati or
				// setting its ID, land here and return false without setting ERROR or MESSAGE.
				// isValidQualibusId then sets both because the result is false.
				MainFrm.DTTObj.AddException("E6F98451-96AE-47B8-A7DB-FEB458B948F0", "Is Valid Cittadino", "check existence of patient by loading patient(Privati) and return true false", e);
				MainFrm.ErrObj.ProcError("APIResponse", "IsValidCittadino", e);
				//{Event: E6F98451-96AE-47B8-A7DB-FEB458B948F0 ProcessUnitExitTrapEvent: (null)}
				MainFrm.DTTObj.ExitProc("E6F98451-96AE-47B8-A7DB-FEB458B948F0", "Is Valid Cittadino", "check existence of patient by loading patient(Privati) and return true false", 2, "API Response") ;
				return false ;
			}
			finally
			{
			//#[trace defvalue]
			//#[trace defvalid]
			}
	}
	//#[tag(-role ParameterRole -layout 57 177 245 142)];
	private boolean isValidQualibusId( IDVariant qualibusID)
	{
			StringBuffer PARMSTRING = new StringBuffer();
			//#[trace off]
			int TransCount = 0;
			int ReturnStatus = 0;
			try
			{
			TransCount = 0;
			/*{Event: 61B30051-9F0B-47A0-9DA4-DF2791CE3166 ProcessUnitStartEvent: (null)}*/
			if ( MainFrm.DTTObj.EnterProc("61B30051-9F0B-47A0-9DA4-DF2791CE3166", "is Valid Qualibus Id", "load Qualibus ID(privati,contact or employee) based on recipient type", 2, "API Response") == false ) return false;
			/*{Event: 61B30051-9F0B-47A0-9DA4-DF2791CE3166 AddParamEvent: (null)}*/
			MainFrm.DTTObj.AddParameter("61B30051-9F0B-47A0-9DA4-DF2791CE3166", "DD02D224-598A-4ABC-B37F-CA682E3C8697","qualibus ID",qualibusID);
			//#[trace on]
			//Operator:Statement-List, Invalid mode
			IDVariant v_ISVALID = new IDVariant(0,1);
			/*{Event: 9C4B49E6-D2E6-4F6D-ACAF-D01CDA7921F1 AddAssignEvent: (null)}*/
			MainFrm.DTTObj.AddAssign("9C4B49E6-D2E6-4F6D-ACAF-D01CDA7921F1","is Valid := 0", "", v_ISVALID);
			/*{Event: 9C4B49E6-D2E6-4F6D-ACAF-D01CDA7921F1 AddAssignNewValueEvent: (null)}*/
			MainFrm.DTTObj.AddAssignNewValue("9C4B49E6-D2E6-4F6D-ACAF-D01CDA7921F1", "FE6FADFE-890B-405B-950E-071C6EF92D73",v_ISVALID);
			//Operator:Switch-Statement, Invalid mode
			/*{Event: 32578974-F9A7-46FD-9687-53DA217028FC AddSwitchEvent: (null)}*/
			MainFrm.DTTObj.AddSwitch("32578974-F9A7-46FD-9687-53DA217028FC", "SWITCH (Recipient Type)", "");
			/*{Event: 32578974-F9A7-46FD-9687-53DA217028FC AddTokenEvent: (null)}*/
			MainFrm.DTTObj.AddToken("32578974-F9A7-46FD-9687-53DA217028FC", "7914B50F-3088-46CA-8A18-89AECBEB4F36",1376256,"Recipient Type",this.RECIPIENTYPE);
			// The body runs exactly once: the counter once starts at 1 and the test fails once it becomes 2.
			// The loop stands in for a switch so that break can leave a matched case.
			for( int once =1 ; once==1;once++)
			{
				// Only "Cittadino" is handled. Any other recipient type leaves is Valid at 0, so
				// the check below fails with the recipient message.
				if (this.RECIPIENTYPE.equals(new  IDVariant("Cittadino")))
				{
					/*{Event: 940594E1-32EE-4DBA-9702-CF22C9925995 CASBlockEnterEvent: (null)}*/
					MainFrm.DTTObj.EnterSwitch("940594E1-32EE-4DBA-9702-CF22C9925995","CASE Cittadino:","");
					/*{Event: 940594E1-32EE-4DBA-9702-CF22C9925995 AddCaseValueEvent: (null)}*/
					MainFrm.DTTObj.AddToken("940594E1-32EE-4DBA-9702-CF22C9925995", "90EFAC5C-D159-4BED-BE5D-1FE8A66475A5",589824,"Cittadino",new IDVariant("Cittadino"));
					//Operator:Statement-List, Invalid mode
					/*{Event: 7422D85C-D1DD-410A-B795-9F85E4BD267F AddAssignEvent: (null)}*/
					MainFrm.DTTObj.AddAssign("7422D85C-D1DD-410A-B795-9F85E4BD267F","is Valid := Is Valid Cittadino (qualibus ID)", "", v_ISVALID);
					/*{Event: 7422D85C-D1DD-410A-B795-9F85E4BD267F AddTokenEvent: (null)}*/
					MainFrm.DTTObj.AddToken("7422D85C-D1DD-410A-B795-9F85E4BD267F", "DD02D224-598A-4ABC-B37F-CA682E3C8697",1376256,"qualibus ID",qualibusID);
					/*{Event: 7422D85C-D1DD-410A-B795-9F85E4BD267F AddEvaluationEvent: (null)}*/
					v_ISVALID = new  IDVariant(IsValidCittadino( qualibusID));
					/*{Event: 7422D85C-D1DD-410A-B795-9F85E4BD267F AddAssignNewValueEvent: (null)}*/
					MainFrm.DTTObj.AddAssignNewValue("7422D85C-D1DD-410A-B795-9F85E4BD267F", "FE6FADFE-890B-405B-950E-071C6EF92D73",v_ISVALID);
					// Leaves the single-pass loop once the case has run.
					break;
				}
			}
			// Closes the traced switch whether or not a case matched, so the trace nesting stays
			// balanced.
			MainFrm.DTTObj.EndSwitchBlk("32578974-F9A7-46FD-9687-53DA217028FC");
			//Operator:If-Statement, Invalid mode
			/*{Event: FABFB843-BFDC-4DAC-A43F-7D05AD0AF9F3 AddIfEvent: (null)}*/
			MainFrm.DTTObj.AddIf("FABFB843-BFDC-4DAC-A43F-7D05AD0AF9F3","IF C! (is Valid)","");
			/*{Event: FABFB843-BFDC-4DAC-A43F-7D05AD0AF9F3 AddTokenEvent: (null)}*/
			MainFrm.DTTObj.AddToken("FABFB843-BFDC-4DAC-A43F-7D05AD0AF9F3", "FE6FADFE-890B-405B-950E-071C6EF92D73",1376256,"is Valid",v_ISVALID.booleanValue());
			// This overwrites any MESSAGE that IsValidCittadino set, so the caller sees this
			// recipient-level text. ERROR ends at -1 either way.
			if (!(v_ISVALID.booleanValue()))	{
				/*{Event: FABFB843-BFDC-4DAC-A43F-7D05AD0AF9F3 EnterIfTrueEvent: (null)}*/
				MainFrm.DTTObj.EnterIf("FABFB843-BFDC-4DAC-A43F-7D05AD0AF9F3","IF C! (is Valid)","");
				//Operator:Statement-List, Invalid mode
				/*{Event: 3CFC1B16-8F59-46B2-BA56-5765FD620CAF AddAssignEvent: (null)}*/
				MainFrm.DTTObj.AddAssign("3CFC1B16-8F59-46B2-BA56-5765FD620CAF","Error := true", "", ERROR);
				/*{Event: 3CFC1B16-8F59-46B2-BA56-5765FD620CAF AddTokenEvent: (null)}*/
				MainFrm.DTTObj.AddToken("3CFC1B16-8F59-46B2-BA56-5765FD620CAF", "78B75DA3-DBDF-11D4-900E-726096000000",589824,"true",new  IDVariant(-1L));
				/*{Event: 3CFC1B16-8F59-46B2-BA56-5765FD620CAF AddEvaluationEvent: (null)}*/
				ERROR = new  IDVariant(-1L);
				/*{Event: 3CFC1B16-8F59-46B2-BA56-5765FD620CAF AddAssignNewValueEvent: (null)}*/
				MainFrm.DTTObj.AddAssignNewValue("3CFC1B16-8F59-46B2-BA56-5765FD620CAF", "96704EA7-F3F3-450F-981B-CCCE19FEA8AB",ERROR);
				//Operator:Statement-List, Invalid mode
				/*{Event: A7E4B477-48E4-4299-86E0-3797C0C3B07A AddAssignEvent: (null)}*/
				MainFrm.DTTObj.AddAssign("A7E4B477-48E4-4299-86E0-3797C0C3B07A","Message := Format Message (\"Il destinatario del sondaggio richiesto non esiste, ID: |1\", qualibus ID, ??, ??, ??, ??)", "", MESSAGE);
				/*{Event: A7E4B477-48E4-4299-86E0-3797C0C3B07A AddTokenEvent: (null)}*/
				MainFrm.DTTObj.AddToken("A7E4B477-48E4-4299-86E0-3797C0C3B07A", "DD02D224-598A-4ABC-B37F-CA682E3C8697",1376256,"qualibus ID",qualibusID);
				/*{Event: A7E4B477-48E4-4299-86E0-3797C0C3B07A AddEvaluationEvent: (null)}*/
				MESSAGE = IDL.FormatMessage( new  IDVariant("Il destinatario del sondaggio richiesto non esiste, ID: |1"), qualibusID);
				/*{Event: A7E4B477-48E4-4299-86E0-3797C0C3B07A AddAssignNewValueEvent: (null)}*/
				MainFrm.DTTObj.AddAssignNewValue("A7E4B477-48E4-4299-86E0-3797C0C3B07A", "0D5B17F0-F2E7-4BAF-8EE7-9F5EA01686F9",MESSAGE);
			}
			//EndIf: FABFB843-BFDC-4DAC-A43F-7D05AD0AF9F3 }
			/*{Event: FABFB843-BFDC-4DAC-A43F-7D05AD0AF9F3 EndIfEvent: (null)}*/
			MainFrm.DTTObj.EndIfBlk("FABFB843-BFDC-4DAC-A43F-7D05AD0AF9F3");
			//Block:Return-Statement, Not Applied
			/*{Event: 21E0D442-1233-47D7-B47E-9C0D69E6E784 AddReturnEvent: (null)}*/
			MainFrm.DTTObj.AddReturn("21E0D442-1233-47D7-B47E-9C0D69E6E784", "RETURN is Valid", "", v_ISVALID.booleanValue());
			//{Event: 61B30051-9F0B-47A0-9DA4-DF2791CE3166 ProcessUnitExitEvent: (null)}
			MainFrm.DTTObj.ExitProc("61B30051-9F0B-47A0-9DA4-DF2791CE3166", "is Valid Qualibus Id", "load Qualibus ID(privati,contact or employee) based on recipient type", 2, "API Response") ;
			// True only for a "Cittadino" recipient whose patient record loaded without an
			// exception.
			return v_ISVALID.booleanValue() ;
			}
			catch (Exception e)
			{
				// An exception here returns false without setting ERROR or MESSAGE, unlike the
				// normal failure path above.
				MainFrm.DTTObj.AddException("61B30051-9F0B-47A0-9DA4-DF2791CE3166", "is Valid Qualibus Id", "load Qualibus ID(privati,contact or employee) based on recipient type", e);
				MainFrm.ErrObj.ProcError("APIResponse", "isValidQualibusId", e);
				//{Event: 61B30051-9F0B-47A0-9DA4-DF2791CE3166 ProcessUnitExitTrapEvent: (null)}
				MainFrm.DTTObj.ExitProc("61B30051-9F0B-47A0-9DA4-DF2791CE3166", "is Valid Qualibus Id", "load Qualibus ID(privati,contact or employee) based on recipient type", 2, "API Response") ;
				return false ;
			}
			finally
			{
			//#[trace defvalue]
			//#[trace defvalid]
			}
	}
}
