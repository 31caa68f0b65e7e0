/*
 * Builds survey answers and reloads them as the subtype that matches their question's type: 1
 * gives a text answer, 2 multiple choice, 3 date and 4 integer. createAnswer hands off to one of
 * four private create methods, each of which builds an answer object in memory, calls Init and
 * links it to the given survey and question. retrieveAnswerWithCorrectClass first makes sure the
 * answer's question is present, then hands off to one of four private retrieve methods, each of
 * which sets the ID on a fresh object and calls LoadFromDB. Every method reports its entry,
 * parameters, each assignment's old and new value, its branches, its return and its exit to
 * MainFrm.DTTObj, and returns null at once if EnterProc returns false. An exception that escapes a
 * method's body is reported to DTTObj and ErrObj.ProcError and turns into null. A load failure
 * inside a retrieve helper is caught locally and also gives null, but it never reaches ProcError.
 */
package VelleNex;

import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.IDObject;


/**
 * Keeps a frame and a database object per instance through SetMainFrm, but all the factory methods
 * are static and take both as arguments instead of reading these fields.
 */
public class AnswerFactory extends IDObject {

	/**
	 * Written only by SetMainFrm; none of the static methods in this class read it or IMDB.
	 */
	private MyWebEntryPoint MainFrm;
	private IMDBObj 			IMDB;
	
	public  static void ImdbInit(IMDBObj IMDB) {
	
	}
	
	public AnswerFactory() {
	}

	/**
	 * Passes both arguments through SetMainFrm, so they must be a MyWebEntryPoint and an IMDBObj,
	 * otherwise the casts there throw ClassCastException before anything is stored.
	 */
	public AnswerFactory(Object w, Object imdb) {
		SetMainFrm(w, imdb);
	}
	/**
	 * Stores the cast objects in this instance's fields first and then forwards the original,
	 * uncast arguments to IDObject.SetMainFrm.
	 */
	public void SetMainFrm(Object mainfrm, Object imdb) {
		MainFrm = (MyWebEntryPoint)mainfrm;
		IMDB    = (IMDBObj)imdb;
		super.SetMainFrm(mainfrm, imdb);
	}


	/**
	 * Returns a new answer of the subtype that matches question's type, or null. Example: a
	 * question with type 2 goes to createMultipleChoiceAnswer, which returns a
	 * MultipleChoiceAnswer whose question ID, survey ID and question link are already set. Any
	 * type other than 1 to 4 leaves the result null. A null question also gives null, because it
	 * throws at the switch and ends in the catch.
	 */
	public static Answer createAnswer(Survey survey, Question question, MyWebEntryPoint MainFrm, IMDBObj IMDB){
		StringBuffer	SQL		 		= new StringBuffer();
		int             TransCount          = 0;
		int             ReturnStatus        = 0;
	
	
		//Se mi arriva null mi ritorna anche questo
	
		try {  
			TransCount          = 0;       
			// When EnterProc returns false, the method returns null before any parameter is logged
			// and without a matching ExitProc call.
			if( !(MainFrm.DTTObj.EnterProc("BA04DA8F-C1D8-4938-BC83-C4098A74BEE3", "create Answer", "", 2, "Answer Factory")) ) return null;
			MainFrm.DTTObj.AddParameter("BA04DA8F-C1D8-4938-BC83-C4098A74BEE3", "87A7D934-C90D-4787-853E-780382680F8F", "survey", survey);
			MainFrm.DTTObj.AddParameter("BA04DA8F-C1D8-4938-BC83-C4098A74BEE3", "C5DC2694-F76F-42A7-B7FB-DEB472800534", "question", question);
			 		 	    
			 	    	
			Answer v_ANSWER = null; //Local Variable:answer  
			 	 
			// Every assignment in this file follows the same pattern: AddAssign with the step text
			// and the old value, then the assignment, then AddAssignNewValue with the new value
			// under the same step id.
			MainFrm.DTTObj.AddAssign("17747D5C-D685-4955-A1C4-0B4CE782163A",  "answer := null", "",    v_ANSWER);//Local Variable:answer
			 	    v_ANSWER = null;
			 	    MainFrm.DTTObj.AddAssignNewValue("17747D5C-D685-4955-A1C4-0B4CE782163A","8409B789-12AF-4DAE-8040-9535742BEDF1", v_ANSWER);
			 	    
			
			MainFrm.DTTObj.AddSwitch("D25213D6-CA54-49A9-8F23-5459B113EAA4", "SWITCH (question.Questiontype)", "");
			// The token call checks for a null question, but the switch on the next statement does
			// not, so a null question raises a NullPointerException there and leaves through the
			// catch with a null result.
			if(question != null) MainFrm.DTTObj.AddToken("D25213D6-CA54-49A9-8F23-5459B113EAA4", "C5DC2694-F76F-42A7-B7FB-DEB472800534", 1376256,"question.Questiontype",question.getQUESTIONTYPE());
			
			// The integer value of the question type picks the branch. A value with no case, such
			// as 0 or 5, skips every branch, and the method returns the null assigned above.
			switch (question.getQUESTIONTYPE().intValue()) {
			 		   //CASE casella di testo:
					case 1:		 		
					 	MainFrm.DTTObj.EnterSwitch("274E98C4-FB59-4A12-BC0D-C7310B504CCB", "CASE casella di testo:", "");
					 	MainFrm.DTTObj.AddAssign("3BCC2FB2-EF99-4216-BCA8-18F5D9E22179",  "answer := create Text Answer (survey, question)", "",    v_ANSWER);//Local Variable:answer

					 	MainFrm.DTTObj.AddToken("3BCC2FB2-EF99-4216-BCA8-18F5D9E22179", "87A7D934-C90D-4787-853E-780382680F8F", 1376256,"survey",survey);
					 	MainFrm.DTTObj.AddToken("3BCC2FB2-EF99-4216-BCA8-18F5D9E22179", "C5DC2694-F76F-42A7-B7FB-DEB472800534", 1376256,"question",question);
					 	// createTextAnswer returns null on its own failure, for example when
					 	// survey is null, so v_ANSWER can still be null after this case even
					 	// though the type matched.
					 	v_ANSWER = createTextAnswer(survey, question, MainFrm, IMDB);
					 	MainFrm.DTTObj.AddAssignNewValue("3BCC2FB2-EF99-4216-BCA8-18F5D9E22179","8409B789-12AF-4DAE-8040-9535742BEDF1", v_ANSWER);
				        break;			
					 		
					 //CASE scelta multipla:
				    case 2:		 		 	
					    MainFrm.DTTObj.EnterSwitch("ABF5C097-9327-45EC-8E94-0B81A0347EC3", "CASE scelta multipla:", "");
					    MainFrm.DTTObj.AddAssign("FCE14C78-BFFC-4E12-8698-0683377A8AA0",  "answer := create Multiple Choice Answer (survey, question)", "",    v_ANSWER);//Local Variable:answer

					    MainFrm.DTTObj.AddToken("FCE14C78-BFFC-4E12-8698-0683377A8AA0", "87A7D934-C90D-4787-853E-780382680F8F", 1376256,"survey",survey);
					    MainFrm.DTTObj.AddToken("FCE14C78-BFFC-4E12-8698-0683377A8AA0", "C5DC2694-F76F-42A7-B7FB-DEB472800534", 1376256,"question",question);
					    // Same as the text case: the helper returns null if it fails, and that
					    // null becomes this method's result.
					    v_ANSWER = createMultipleChoiceAnswer(survey, question, MainFrm, IMDB);
					    MainFrm.DTTObj.AddAssignNewValue("FCE14C78-BFFC-4E12-8698-0683377A8AA0","8409B789-12AF-4DAE-8040-9535742BEDF1", v_ANSWER);
				        break;	
				        
					    	
					//CASE data:
			        case 3:			   		
				    	MainFrm.DTTObj.EnterSwitch("26D7316C-2C74-4377-8728-BA72D00390A4", "CASE data:", "");
				    	MainFrm.DTTObj.AddAssign("593710EA-556D-4B18-8799-3D1429F44DE8",  "answer := create Date Answer (survey, question)", "",    v_ANSWER);//Local Variable:answer

				    	MainFrm.DTTObj.AddToken("593710EA-556D-4B18-8799-3D1429F44DE8", "87A7D934-C90D-4787-853E-780382680F8F", 1376256,"survey",survey);
				    	MainFrm.DTTObj.AddToken("593710EA-556D-4B18-8799-3D1429F44DE8", "C5DC2694-F76F-42A7-B7FB-DEB472800534", 1376256,"question",question);
				    	// The survey and question are passed as they are; createDateAnswer reads
				    	// their IDs and keeps the question object as well.
				    	v_ANSWER = createDateAnswer(survey, question, MainFrm, IMDB);
				    	MainFrm.DTTObj.AddAssignNewValue("593710EA-556D-4B18-8799-3D1429F44DE8","8409B789-12AF-4DAE-8040-9535742BEDF1", v_ANSWER);
				        break;	

				    	
					//CASE numero intero:
				    case 4:		   		
					    MainFrm.DTTObj.EnterSwitch("18E10C5B-F31B-4FC2-B482-E05328B405D2", "CASE numero intero:", "");
					    MainFrm.DTTObj.AddAssign("68FA7F8D-0524-41AC-A588-7645AE487577",  "answer := create Integer Answer (survey, question)", "",    v_ANSWER);//Local Variable:answer

					    MainFrm.DTTObj.AddToken("68FA7F8D-0524-41AC-A588-7645AE487577", "87A7D934-C90D-4787-853E-780382680F8F", 1376256,"survey",survey);
					    MainFrm.DTTObj.AddToken("68FA7F8D-0524-41AC-A588-7645AE487577", "C5DC2694-F76F-42A7-B7FB-DEB472800534", 1376256,"question",question);
					    // The last mapped type; the helper follows the same steps as the other
					    // three create helpers.
					    v_ANSWER = createIntegerAnswer(survey, question, MainFrm, IMDB);
					    MainFrm.DTTObj.AddAssignNewValue("68FA7F8D-0524-41AC-A588-7645AE487577","8409B789-12AF-4DAE-8040-9535742BEDF1", v_ANSWER);
					    break;		
					    
				    // -3 behaves like any unmatched value: nothing is created and the null result
				    // stands.
				    case -3:
				    	break;
				}
			
			// Closes the block opened by AddSwitch; every path that gets past the switch runs it,
			// whether a case matched or not.
			MainFrm.DTTObj.EndSwitchBlk("D25213D6-CA54-49A9-8F23-5459B113EAA4");
			MainFrm.DTTObj.AddReturn("27521C56-0666-4996-B845-F41551766494",  "RETURN answer", "", v_ANSWER);//Local Variable:answer
			// Paired with the EnterProc above; the catch makes its own ExitProc call, so each path
			// that passed EnterProc closes the procedure exactly once.
			MainFrm.DTTObj.ExitProc("BA04DA8F-C1D8-4938-BC83-C4098A74BEE3", "create Answer", "Describe what this procedure is used for", 2, "Answer Factory");
			return v_ANSWER;
		
		} catch(Exception _e) {  
			// Catches anything thrown in this method's own body, such as the switch on a null
			// question; the helpers catch their own failures and return null instead of throwing.
			MainFrm.DTTObj.AddException("BA04DA8F-C1D8-4938-BC83-C4098A74BEE3", "create Answer", "", _e);
			// Records the failure under this class and method name and then falls through to a
			// null return instead of rethrowing, so callers must check for null.
			MainFrm.ErrObj.ProcError("AnswerFactory", "createAnswer", _e);
			MainFrm.DTTObj.ExitProc("BA04DA8F-C1D8-4938-BC83-C4098A74BEE3", "create Answer", "", 2, "Answer Factory");
			return null;
		}
	
	}
	
	
	/**
	 * Given an answer whose ID is set, returns an object of the subtype that matches its
	 * question's type, loaded by that ID, with the question attached. When the question cannot be
	 * found, or its type has no case, the caller's own answer object is returned. When the subtype
	 * load fails, or answer is null, the result is null.
	 */
	public static Answer retrieveAnswerWithCorrectClass(Answer answer, MyWebEntryPoint MainFrm, IMDBObj IMDB){
		StringBuffer	SQL		 		= new StringBuffer();
		int             TransCount          = 0;
		int             ReturnStatus        = 0;
	
	
		//This procedure retrieves an answer from the database and return proper "kind" of object
	
		try {  
			TransCount          = 0;       
			// Returning here skips all work and gives null, the same result as a failure.
			if( !(MainFrm.DTTObj.EnterProc("E0B0B4AD-03FE-4737-BEA7-009BB19CB9A9", "retrieve Answer With Correct Class", "", 2, "Answer Factory")) ) return null;
			MainFrm.DTTObj.AddParameter("E0B0B4AD-03FE-4737-BEA7-009BB19CB9A9", "8E593F66-4A3A-48AA-9D73-4D3893EEE5C0", "answer", answer);
			 		 	    
			 	    	
			Answer v_ANSWITCORCLA = null; //Local Variable:answer With Correct Class  
			 	 
			MainFrm.DTTObj.AddAssign("28B6D282-9DFC-43BB-AFD1-C0897E93141D",  "answer With Correct Class := answer", "",    v_ANSWITCORCLA);//Local Variable:answer With Correct Class
			 	    MainFrm.DTTObj.AddToken("28B6D282-9DFC-43BB-AFD1-C0897E93141D", "8E593F66-4A3A-48AA-9D73-4D3893EEE5C0", 1376256,"answer",answer);
			 	    // Because the result starts as the input, every path that skips the switch or
			 	    // matches no case hands back the caller's own object.
			 	    v_ANSWITCORCLA = answer;
			 	    MainFrm.DTTObj.AddAssignNewValue("28B6D282-9DFC-43BB-AFD1-C0897E93141D","31CF623B-9163-44E3-BA42-F48285CC0FDA", v_ANSWITCORCLA);
			 	    
			 IDVariant v_PROCEED = null; //Local Variable:proceed  
			 	 
			 MainFrm.DTTObj.AddAssign("81C6156A-CECD-4385-A7DA-E0D16E15E3B0",  "proceed := true", "",    v_PROCEED);//Local Variable:proceed
			 	    MainFrm.DTTObj.AddToken("81C6156A-CECD-4385-A7DA-E0D16E15E3B0", "78B75DA3-DBDF-11D4-900E-726096000000", 589824,"true",new IDVariant(-1L));
			 	    // The trace token labels -1 as true and 0 as false; proceed changes to 0 only
			 	    // when the question cannot be reloaded.
			 	    v_PROCEED = new IDVariant(-1L);
			 	    MainFrm.DTTObj.AddAssignNewValue("81C6156A-CECD-4385-A7DA-E0D16E15E3B0","15F8F438-D596-4FB4-92D7-B3B809ACBD8D", v_PROCEED);
			 	    
			
			MainFrm.DTTObj.AddIf("F5BA5008-C0C2-4839-9306-C1EE72A9504E", "IF C! (answer.Question) or ! (answer.Question.Questiontype > 0)", "");
			// The token calls check answer for null, but the if condition below reads
			// answer.QUESTION directly, so a null answer throws there and ends in the catch.
			if(answer != null       ) MainFrm.DTTObj.AddToken("F5BA5008-C0C2-4839-9306-C1EE72A9504E", "8E593F66-4A3A-48AA-9D73-4D3893EEE5C0", 1376256,"answer.Question",answer.QUESTION != null);
			if(answer != null && answer.QUESTION != null) MainFrm.DTTObj.AddToken("F5BA5008-C0C2-4839-9306-C1EE72A9504E", "8E593F66-4A3A-48AA-9D73-4D3893EEE5C0", 1376256,"answer.Question.Questiontype",answer.QUESTION.getQUESTIONTYPE());
			// The question is reloaded when the link is missing or its type is not above 0.
			// Example: a linked question with type 0 fails the > 0 test and is fetched again by
			// the answer's question ID; a linked question with type 3 is used as it is.
			if( answer.QUESTION == null || !( answer.QUESTION.getQUESTIONTYPE().compareTo(new IDVariant(0L), true) > 0 ) ) { 
				MainFrm.DTTObj.EnterIf("F5BA5008-C0C2-4839-9306-C1EE72A9504E", "IF C! (answer.Question) or ! (answer.Question.Questiontype > 0)", "");
				// The reload is keyed on the answer's stored question ID, not on the stale link,
				// so it works even when QUESTION is null.
				MainFrm.DTTObj.AddAssign("AD51795D-E91B-426D-BE9B-936EED7D83B0",  "answer.Question := Question.Retrieve Question (answer.Question ID)", "",    answer.QUESTION);//Object Attribute:Question from:Answer
					if(answer != null) MainFrm.DTTObj.AddToken("AD51795D-E91B-426D-BE9B-936EED7D83B0", "8E593F66-4A3A-48AA-9D73-4D3893EEE5C0", 1376256,"answer.Question ID",answer.getANSWEQUESTID());
					// This writes the reloaded question into the caller's answer object; it is
					// handed on to the returned answer after the switch.
					answer.QUESTION = Question.RetrieveQuestion(answer.getANSWEQUESTID(), MainFrm, IMDB);
					MainFrm.DTTObj.AddAssignNewValue("AD51795D-E91B-426D-BE9B-936EED7D83B0","4FAA475E-64AB-422A-94AC-D535A096CAF6", answer.QUESTION);
				    MainFrm.DTTObj.AddIf("B81A5445-EEC1-4D70-AA4A-F0CB8818769D", "IF answer.Question == null", "");
				if(answer != null) MainFrm.DTTObj.AddToken("B81A5445-EEC1-4D70-AA4A-F0CB8818769D", "8E593F66-4A3A-48AA-9D73-4D3893EEE5C0", 1376256,"answer.Question",answer.QUESTION);
				// RetrieveQuestion returned null, so proceed becomes false and the switch is
				// skipped; the caller's answer is returned with its QUESTION link now null.
				if(answer.QUESTION == null) { 
					MainFrm.DTTObj.EnterIf("B81A5445-EEC1-4D70-AA4A-F0CB8818769D", "IF answer.Question == null", "");
					MainFrm.DTTObj.AddAssign("26702ABF-44F3-4092-BE51-F026FCBA09BD",  "proceed := false", "",    v_PROCEED);//Local Variable:proceed
						    MainFrm.DTTObj.AddToken("26702ABF-44F3-4092-BE51-F026FCBA09BD", "78B75DA4-DBDF-11D4-900E-726096000000", 589824,"false",new IDVariant(0L));
						    v_PROCEED = new IDVariant(0L);
						    MainFrm.DTTObj.AddAssignNewValue("26702ABF-44F3-4092-BE51-F026FCBA09BD","15F8F438-D596-4FB4-92D7-B3B809ACBD8D", v_PROCEED);
				}  
				MainFrm.DTTObj.EndIfBlk("B81A5445-EEC1-4D70-AA4A-F0CB8818769D");
			} 
			// Closes the outer reload check on both paths, whether or not the question was
			// reloaded.
			MainFrm.DTTObj.EndIfBlk("F5BA5008-C0C2-4839-9306-C1EE72A9504E");
			MainFrm.DTTObj.AddIf("21BAC02C-0702-4AF2-BAC9-4127527CE56D", "IF proceed", "");
			MainFrm.DTTObj.AddToken("21BAC02C-0702-4AF2-BAC9-4127527CE56D", "15F8F438-D596-4FB4-92D7-B3B809ACBD8D", 1376256,"proceed", v_PROCEED.booleanValue());
			// Reached with proceed still true when the link was already valid or the reload found
			// a question, so answer.QUESTION is not null inside this block.
			if(v_PROCEED.booleanValue()) {
				MainFrm.DTTObj.EnterIf("21BAC02C-0702-4AF2-BAC9-4127527CE56D", "IF proceed", "");
				MainFrm.DTTObj.AddSwitch("464BC88D-9D22-42ED-92FF-058E73003431", "SWITCH (answer.Question.Questiontype)", "");
				if(answer != null&& answer.QUESTION != null) MainFrm.DTTObj.AddToken("464BC88D-9D22-42ED-92FF-058E73003431", "8E593F66-4A3A-48AA-9D73-4D3893EEE5C0", 1376256,"answer.Question.Questiontype",answer.QUESTION.getQUESTIONTYPE());
				// A reloaded question whose type is still 0 or below, or above 4, matches no case,
				// and the result stays the input answer.
				switch (answer.QUESTION.getQUESTIONTYPE().intValue()) {
							//CASE casella di testo:
							case 1:		 			
							MainFrm.DTTObj.EnterSwitch("E18A3F68-DC44-4936-8310-26EEBA1426D7", "CASE casella di testo:", "");
							MainFrm.DTTObj.AddAssign("0D0CFCB1-A3B1-4927-9D4C-0C27FC0C06BD",  "answer With Correct Class := retrieve Text Answer (answer.ID)", "",    v_ANSWITCORCLA);//Local Variable:answer With Correct Class
								if(answer != null) MainFrm.DTTObj.AddToken("0D0CFCB1-A3B1-4927-9D4C-0C27FC0C06BD", "8E593F66-4A3A-48AA-9D73-4D3893EEE5C0", 1376256,"answer.ID",answer.getID());
								// Only the ID is taken from the input; every other field of the
								// new TextAnswer comes from the LoadFromDB call inside
								// retrieveTextAnswer.
								v_ANSWITCORCLA = retrieveTextAnswer(answer.getID(), MainFrm, IMDB);
								MainFrm.DTTObj.AddAssignNewValue("0D0CFCB1-A3B1-4927-9D4C-0C27FC0C06BD","31CF623B-9163-44E3-BA42-F48285CC0FDA", v_ANSWITCORCLA);
				        break;			
							
						//CASE scelta multipla:
					    case 2:		 		 	
						    MainFrm.DTTObj.EnterSwitch("F5D408A2-BA07-45BD-B900-DBCD017A8A68", "CASE scelta multipla:", "");
						    MainFrm.DTTObj.AddAssign("85077D4D-2722-4427-85FD-7DAA8FB388E4",  "answer With Correct Class := retrieve Multiple Choice Answer (answer.ID)", "",    v_ANSWITCORCLA);//Local Variable:answer With Correct Class
						    	if(answer != null) MainFrm.DTTObj.AddToken("85077D4D-2722-4427-85FD-7DAA8FB388E4", "8E593F66-4A3A-48AA-9D73-4D3893EEE5C0", 1376256,"answer.ID",answer.getID());
						    	// retrieveMultipleChoiceAnswer also loads the linked possible
						    	// answer, and it returns null if either load fails.
						    	v_ANSWITCORCLA = retrieveMultipleChoiceAnswer(answer.getID(), MainFrm, IMDB);
						    	MainFrm.DTTObj.AddAssignNewValue("85077D4D-2722-4427-85FD-7DAA8FB388E4","31CF623B-9163-44E3-BA42-F48285CC0FDA", v_ANSWITCORCLA);
					    break;	
				        
						//CASE data:
				        case 3:			   		
					    	MainFrm.DTTObj.EnterSwitch("062E0F14-0B97-4EE4-A78A-64EBFEF1A8CA", "CASE data:", "");
					    	MainFrm.DTTObj.AddAssign("6CE198C4-B098-4728-9BA0-430EB390FE2F",  "answer With Correct Class := retrieve Date Answer (answer.ID)", "",    v_ANSWITCORCLA);//Local Variable:answer With Correct Class
					    	 	if(answer != null) MainFrm.DTTObj.AddToken("6CE198C4-B098-4728-9BA0-430EB390FE2F", "8E593F66-4A3A-48AA-9D73-4D3893EEE5C0", 1376256,"answer.ID",answer.getID());
					    	 	// Date answers are reloaded by ID just like text answers; a failed
					    	 	// load gives null here.
					    	 	v_ANSWITCORCLA = retrieveDateAnswer(answer.getID(), MainFrm, IMDB);
					    	 	MainFrm.DTTObj.AddAssignNewValue("6CE198C4-B098-4728-9BA0-430EB390FE2F","31CF623B-9163-44E3-BA42-F48285CC0FDA", v_ANSWITCORCLA);
					        break;	

					    	
						//CASE numero intero:
					    case 4:		   		
						    MainFrm.DTTObj.EnterSwitch("35F7EC42-EC88-468D-B69B-A45EF1EFDE47", "CASE numero intero:", "");
						    MainFrm.DTTObj.AddAssign("585DC603-1AE5-4393-B4D4-9420EEAF71BF",  "answer With Correct Class := retrieve Integer Answer (answer.ID)", "",    v_ANSWITCORCLA);//Local Variable:answer With Correct Class
						    	if(answer != null) MainFrm.DTTObj.AddToken("585DC603-1AE5-4393-B4D4-9420EEAF71BF", "8E593F66-4A3A-48AA-9D73-4D3893EEE5C0", 1376256,"answer.ID",answer.getID());
						    	// Same as the other cases; only the ID of the input answer is
						    	// passed on.
						    	v_ANSWITCORCLA = retrieveIntegerAnswer(answer.getID(), MainFrm, IMDB);
						    	MainFrm.DTTObj.AddAssignNewValue("585DC603-1AE5-4393-B4D4-9420EEAF71BF","31CF623B-9163-44E3-BA42-F48285CC0FDA", v_ANSWITCORCLA);
						    break;		
						    
					    // -3 keeps the input answer, just like a type with no case.
					    case -3:
					    break;
					}
				MainFrm.DTTObj.EndSwitchBlk("464BC88D-9D22-42ED-92FF-058E73003431");
				// Passes the resolved question to the new object so callers need not reload it,
				// and is skipped when a helper returned null. When no case matched, this only
				// assigns the answer's question back to itself.
				if(v_ANSWITCORCLA != null) v_ANSWITCORCLA.QUESTION = answer.QUESTION;
			} 
			MainFrm.DTTObj.EndIfBlk("21BAC02C-0702-4AF2-BAC9-4127527CE56D");
			MainFrm.DTTObj.AddReturn("CD8E0268-5290-44B9-923D-3DD5E420922E",  "RETURN answer With Correct Class", "", v_ANSWITCORCLA);//Local Variable:answer With Correct Class
			// The return and exit are reported on every non-exception path, including when proceed
			// was false.
			MainFrm.DTTObj.ExitProc("E0B0B4AD-03FE-4737-BEA7-009BB19CB9A9", "retrieve Answer With Correct Class", "Describe what this procedure is used for", 2, "Answer Factory");
			return v_ANSWITCORCLA;
		
		} catch(Exception _e) {  
			// Reached for a null answer or for any other exception in this body; the retrieve
			// helpers catch their own load failures.
			MainFrm.DTTObj.AddException("E0B0B4AD-03FE-4737-BEA7-009BB19CB9A9", "retrieve Answer With Correct Class", "", _e);
			MainFrm.ErrObj.ProcError("AnswerFactory", "retrieveAnswerWithCorrectClass", _e);
			MainFrm.DTTObj.ExitProc("E0B0B4AD-03FE-4737-BEA7-009BB19CB9A9", "retrieve Answer With Correct Class", "", 2, "Answer Factory");
			// The caller gets null, as it does when a subtype load fails, so the two cases cannot
			// be told apart from the result.
			return null;
		}
	
	}
	
	
	/**
	 * Builds a TextAnswer in memory and links it to survey and question; no LoadFromDB or save
	 * call is made here. A null question or survey throws at its getID call, and the catch turns
	 * that into null.
	 */
	private static TextAnswer createTextAnswer(Survey survey, Question question, MyWebEntryPoint MainFrm, IMDBObj IMDB) {
		StringBuffer	SQL		 = new StringBuffer();
		int             TransCount          = 0;
		int             ReturnStatus        = 0;
	
	
		try {  
			TransCount          = 0;       
			// Returns null without building anything when EnterProc returns false.
			if(!MainFrm.DTTObj.EnterProc("AB6827FB-1940-4CC7-BE16-D2A313A7CD23", "create Text Answer", "", 2, "Answer Factory")) return null;
			MainFrm.DTTObj.AddParameter("AB6827FB-1940-4CC7-BE16-D2A313A7CD23", "E72F8710-9629-43E2-8602-CC3950C82202", "survey", survey);
			MainFrm.DTTObj.AddParameter("AB6827FB-1940-4CC7-BE16-D2A313A7CD23", "B1821E01-A55F-4081-B295-BCE45F5276A0", "question", question);
			
			TextAnswer v_TA = null;//Local Variable:ta
			
			MainFrm.DTTObj.AddAssign("7CC85851-B06E-4F05-9BB0-EC7359B704F7",  "ta := new ()", "", v_TA);//Local Variable:ta   
			// The new object receives the same frame and database objects that were passed into
			// this static method.
			v_TA = new TextAnswer(MainFrm, IMDB);
		    MainFrm.DTTObj.AddAssignNewValue("7CC85851-B06E-4F05-9BB0-EC7359B704F7","869C404F-8244-4277-B036-B53A5E98879F", v_TA);
		    
		    
		    MainFrm.DTTObj.AddSubProc("B92B67FF-ECE0-4553-863D-97D0E5E2E87C", "ta.Init", "");
		    // Init runs before the three assignments below, so those are the last writes to the
		    // question ID, the survey ID and the question link before return.
		    v_TA.Init();
		 	    
	 	    MainFrm.DTTObj.AddAssign("B99B4E58-90A9-49D1-B37E-6BA6A880E391",  "ta.Question ID := question.ID", "", v_TA.getANSWEQUESTID());
	 	    if(question != null) MainFrm.DTTObj.AddToken("B99B4E58-90A9-49D1-B37E-6BA6A880E391", "B1821E01-A55F-4081-B295-BCE45F5276A0", 1376256,"question.ID",question.getID());
	 	    	
	 	    // The question ID field is set as well as the object link, so the answer carries both
	 	    // the key and the loaded Question.
	 	    v_TA.setANSWEQUESTID(question.getID());
		 	    MainFrm.DTTObj.AddAssignNewValue("B99B4E58-90A9-49D1-B37E-6BA6A880E391","869C404F-8244-4277-B036-B53A5E98879F", v_TA.getANSWEQUESTID());
		 	    
		 	    
		 	    
		 MainFrm.DTTObj.AddAssign("7BDF9B7F-35F5-4000-BA75-9ACC0D48423A",  "ta.Survey ID := survey.ID", "", v_TA.getSURVEYID());
		 	    if(survey != null) MainFrm.DTTObj.AddToken("7BDF9B7F-35F5-4000-BA75-9ACC0D48423A", "E72F8710-9629-43E2-8602-CC3950C82202", 1376256,"survey.ID",survey.getID());
		 	    
		 	    
		 	    // If survey is null, this getID call throws after the question ID is already set,
		 	    // and the partly filled object is discarded by the catch.
		 	    v_TA.setSURVEYID(survey.getID());
		 	 MainFrm.DTTObj.AddAssignNewValue("7BDF9B7F-35F5-4000-BA75-9ACC0D48423A","869C404F-8244-4277-B036-B53A5E98879F", v_TA.getSURVEYID());
		 	    
		 	MainFrm.DTTObj.AddAssign("492A6B50-E2E5-4A8A-AA9C-F5BF1028478D",  "ta.Question := question", "", v_TA.QUESTION);//Object Zero to Zero:Question from:Answer
		 	    MainFrm.DTTObj.AddToken("492A6B50-E2E5-4A8A-AA9C-F5BF1028478D", "B1821E01-A55F-4081-B295-BCE45F5276A0", 1376256,"question",question);
		 	    // With this link set and the type above 0, a later retrieveAnswerWithCorrectClass
		 	    // on this object does not need to reload the question.
		 	    v_TA.QUESTION = question;
		 	    MainFrm.DTTObj.AddAssignNewValue("492A6B50-E2E5-4A8A-AA9C-F5BF1028478D","869C404F-8244-4277-B036-B53A5E98879F", v_TA.QUESTION);
		 	    
		 	    
		 	  // The return is reported before ExitProc, which matches the order used by every
		 	  // method in this class.
		 	  MainFrm.DTTObj.AddReturn("D6D996E3-4BC0-4BE5-9A3A-D170703ECE45",  "RETURN ta", "", v_TA);//Local Variable:ta

			
			
			MainFrm.DTTObj.ExitProc("AB6827FB-1940-4CC7-BE16-D2A313A7CD23", "create Text Answer", "Describe what this procedure is used for", 2, "Answer Factory");
			return v_TA;
		
		} catch(Exception _e) {  
			// Reports the failure and closes the procedure, so the null result is also visible in
			// DTTObj and ErrObj.
			MainFrm.DTTObj.AddException("AB6827FB-1940-4CC7-BE16-D2A313A7CD23", "create Text Answer", "", _e);
			MainFrm.ErrObj.ProcError("AnswerFactory", "createTextAnswer", _e);
			MainFrm.DTTObj.ExitProc("AB6827FB-1940-4CC7-BE16-D2A313A7CD23", "create Text Answer", "", 2, "Answer Factory");
			return null;
		}
	
	}
	
	
	/**
	 * Follows the same steps as createTextAnswer for a MultipleChoiceAnswer; the possible-answer
	 * fields are not set here.
	 */
	private static MultipleChoiceAnswer createMultipleChoiceAnswer(Survey survey, Question question, MyWebEntryPoint MainFrm, IMDBObj IMDB)  {
		StringBuffer	SQL		 = new StringBuffer();
		int             TransCount          = 0;
		int             ReturnStatus        = 0;
	
	
		try {  
			TransCount          = 0;       
			if(!MainFrm.DTTObj.EnterProc("D2D69971-62E7-410A-BE3C-38564F47F4A6", "create Multiple Choice Answer", "", 2, "Answer Factory")) return null;
	 	    MainFrm.DTTObj.AddParameter("D2D69971-62E7-410A-BE3C-38564F47F4A6", "967A49C5-D3A3-48E6-8189-1615A44D8BB7", "survey", survey);
	 	    MainFrm.DTTObj.AddParameter("D2D69971-62E7-410A-BE3C-38564F47F4A6", "30574B20-566F-42E2-B4CD-5296E38D19CA", "question", question);
	 	    
	 	   MultipleChoiceAnswer v_MCA = null; //Local Variable:mca  
		 	 
		 	MainFrm.DTTObj.AddAssign("146E8F20-388F-4870-8B79-F7BB317C6CEB",  "mca := new ()", "", v_MCA);//Local Variable:mca   
		 	 // The possible-answer link stays as the constructor and Init leave it; only
		 	 // retrieveMultipleChoiceAnswer fills it from the database.
		 	 v_MCA = new MultipleChoiceAnswer(MainFrm, IMDB);
		 	MainFrm.DTTObj.AddAssignNewValue("146E8F20-388F-4870-8B79-F7BB317C6CEB","6233ADAD-DB4C-43E6-8701-BB59F2D65A59", v_MCA);
		 	    
		    MainFrm.DTTObj.AddSubProc("4F360CC3-6134-46C5-ABA2-E1451C1B2969", "mca.Init", "");
	 	    // Init comes before the ID and link assignments, so the values written below are the
	 	    // ones that remain on the object.
	 	    v_MCA.Init();
	 	    
		 	MainFrm.DTTObj.AddAssign("14240668-53AA-4097-A2AC-830C53F975E8",  "mca.Question ID := question.ID", "", v_MCA.getANSWEQUESTID());
	 	    if(question != null) MainFrm.DTTObj.AddToken("14240668-53AA-4097-A2AC-830C53F975E8", "30574B20-566F-42E2-B4CD-5296E38D19CA", 1376256,"question.ID",question.getID());
	 	    	// A null question throws here, before the survey is read, and the method returns
	 	    	// null.
	 	    	v_MCA.setANSWEQUESTID(question.getID());
	 	    	MainFrm.DTTObj.AddAssignNewValue("14240668-53AA-4097-A2AC-830C53F975E8","6233ADAD-DB4C-43E6-8701-BB59F2D65A59", v_MCA.getANSWEQUESTID());
	 	    	
		 	   
	 	    	MainFrm.DTTObj.AddAssign("F85377D9-E4A4-4A0D-B4A6-85B4676DEE20",  "mca.Survey ID := survey.ID", "", v_MCA.getSURVEYID());
	 	 	   if(survey != null) 	MainFrm.DTTObj.AddToken("F85377D9-E4A4-4A0D-B4A6-85B4676DEE20", "967A49C5-D3A3-48E6-8189-1615A44D8BB7", 1376256,"survey.ID",survey.getID());
	 	    	// Reads survey's ID; a null survey throws and the object built so far is
	 	    	// discarded.
	 	    	v_MCA.setSURVEYID(survey.getID());
	 	    	MainFrm.DTTObj.AddAssignNewValue("F85377D9-E4A4-4A0D-B4A6-85B4676DEE20","6233ADAD-DB4C-43E6-8701-BB59F2D65A59", v_MCA.getSURVEYID());
	 	    	
	 	    MainFrm.DTTObj.AddAssign("0C9E96DD-E2F9-4ED7-A490-A7BA4A368A6D",  "mca.Question := question", "", v_MCA.QUESTION);//Object Zero to Zero:Question from:Answer
	 	    MainFrm.DTTObj.AddToken("0C9E96DD-E2F9-4ED7-A490-A7BA4A368A6D", "30574B20-566F-42E2-B4CD-5296E38D19CA", 1376256,"question",question);
	 	    // Keeps the question object as well as its ID, so its type can be read later without a
	 	    // reload.
	 	    v_MCA.QUESTION = question;
	 	    MainFrm.DTTObj.AddAssignNewValue("0C9E96DD-E2F9-4ED7-A490-A7BA4A368A6D","6233ADAD-DB4C-43E6-8701-BB59F2D65A59", v_MCA.QUESTION);
	 	   MainFrm.DTTObj.AddReturn("417BFFF4-B11F-4E74-B589-E025F2574ABD",  "RETURN mca", "", v_MCA);//Local Variable:mca

			MainFrm.DTTObj.ExitProc("D2D69971-62E7-410A-BE3C-38564F47F4A6", "create Multiple Choice Answer", "Describe what this procedure is used for", 2, "Answer Factory");
			return v_MCA;
		
		} catch(Exception _e) {  
			// Any exception in this body, including from the constructor or Init, ends here and
			// gives null.
			MainFrm.DTTObj.AddException("D2D69971-62E7-410A-BE3C-38564F47F4A6", "create Multiple Choice Answer", "", _e);
			MainFrm.ErrObj.ProcError("AnswerFactory", "createMultipleChoiceAnswer", _e);
			MainFrm.DTTObj.ExitProc("D2D69971-62E7-410A-BE3C-38564F47F4A6", "create Multiple Choice Answer", "", 2, "Answer Factory");
			return null;
		}
	
	}
	
	
	/**
	 * Follows the same steps as createTextAnswer for a DateAnswer; no date value is set here.
	 */
	private static DateAnswer createDateAnswer(Survey survey, Question question, MyWebEntryPoint MainFrm, IMDBObj IMDB) {
		StringBuffer	SQL		 = new StringBuffer();
		int             TransCount          = 0;
		int             ReturnStatus        = 0;
	
	
		try {  
			TransCount          = 0;       
			if(!MainFrm.DTTObj.EnterProc("89048209-A4B2-4E1B-9D11-098E80D70429", "create Date Answer", "", 2, "Answer Factory")) return null;
			MainFrm.DTTObj.AddParameter("89048209-A4B2-4E1B-9D11-098E80D70429", "3AFBA421-9A40-4BCD-9D35-94E86033E55B", "survey", survey);
	 	    MainFrm.DTTObj.AddParameter("89048209-A4B2-4E1B-9D11-098E80D70429", "56E11820-9461-4A51-A7C2-A551DDB87F56", "question", question);
			
	 	    DateAnswer v_DA = null; //Local Variable:da  
		 	 
		 	MainFrm.DTTObj.AddAssign("0382A352-EDB6-4D1E-BC6B-1EF74AE10832",  "da := new ()", "", v_DA);//Local Variable:da   
		 	// Built with the frame and database objects passed into this method, not with the
		 	// instance fields.
		 	v_DA = new DateAnswer(MainFrm, IMDB);
		 	MainFrm.DTTObj.AddAssignNewValue("0382A352-EDB6-4D1E-BC6B-1EF74AE10832","99ADDD5C-BBF2-42BE-A62B-707B68C6B04F", v_DA);
		 	    
		    MainFrm.DTTObj.AddSubProc("18366C9E-426F-4841-BEFF-1C83599D0396", "da.Init", "");
	 	    // Runs before the assignments below, which therefore decide the final question ID,
	 	    // survey ID and question link.
	 	    v_DA.Init();
	 	    
		 	MainFrm.DTTObj.AddAssign("C79713F2-8FA7-4B08-AC3B-424D4E976157",  "da.Question ID := question.ID", "", v_DA.getANSWEQUESTID());
	 	    if(question != null) MainFrm.DTTObj.AddToken("C79713F2-8FA7-4B08-AC3B-424D4E976157", "56E11820-9461-4A51-A7C2-A551DDB87F56", 1376256,"question.ID",question.getID());
	 	   // Throws on a null question, and the catch then returns null.
	 	   v_DA.setANSWEQUESTID(question.getID());
	 	    MainFrm.DTTObj.AddAssignNewValue("C79713F2-8FA7-4B08-AC3B-424D4E976157","99ADDD5C-BBF2-42BE-A62B-707B68C6B04F", v_DA.getANSWEQUESTID());
	 	    
		 	   
	 	    MainFrm.DTTObj.AddAssign("69347CB9-8C84-4B88-9382-97EF0C04750B",  "da.Survey ID := survey.ID", "", v_DA.getSURVEYID());
	 	 	   if(survey != null) 	MainFrm.DTTObj.AddToken("69347CB9-8C84-4B88-9382-97EF0C04750B", "3AFBA421-9A40-4BCD-9D35-94E86033E55B", 1376256,"survey.ID",survey.getID());
	 	    	// Throws on a null survey after the question ID has already been set; the object
	 	    	// is dropped.
	 	    	v_DA.setSURVEYID(survey.getID());
	 	    	MainFrm.DTTObj.AddAssignNewValue("69347CB9-8C84-4B88-9382-97EF0C04750B","99ADDD5C-BBF2-42BE-A62B-707B68C6B04F", v_DA.getSURVEYID());
	 	   
	 	   MainFrm.DTTObj.AddAssign("9D9EE118-AF79-47C3-B782-6ABAA678ABD2",  "da.Question := question", "", v_DA.QUESTION);//Object Zero to Zero:Question from:Answer
	 	   MainFrm.DTTObj.AddToken("9D9EE118-AF79-47C3-B782-6ABAA678ABD2", "56E11820-9461-4A51-A7C2-A551DDB87F56", 1376256,"question",question);
	 	   // Links the question object so its type is available without a reload.
	 	   v_DA.QUESTION = question;
	 	  MainFrm.DTTObj.AddAssignNewValue("9D9EE118-AF79-47C3-B782-6ABAA678ABD2","99ADDD5C-BBF2-42BE-A62B-707B68C6B04F", v_DA.QUESTION);
	 	   
	 	   MainFrm.DTTObj.AddReturn("E6F03B51-A9B8-4440-B536-9239D5A66A23",  "RETURN da", "", v_DA); //Local Variable:da

		
		
			MainFrm.DTTObj.ExitProc("89048209-A4B2-4E1B-9D11-098E80D70429", "create Date Answer", "Describe what this procedure is used for", 2, "Answer Factory");
			return v_DA;
		
		} catch(Exception _e) {  
			MainFrm.DTTObj.AddException("89048209-A4B2-4E1B-9D11-098E80D70429", "create Date Answer", "", _e);
			MainFrm.ErrObj.ProcError("AnswerFactory", "createDateAnswer", _e);
			MainFrm.DTTObj.ExitProc("89048209-A4B2-4E1B-9D11-098E80D70429", "create Date Answer", "", 2, "Answer Factory");
			return null;
		}
	
	}
	
	
	/**
	 * Follows the same steps as createTextAnswer for an IntegerAnswer; no numeric value is set
	 * here.
	 */
	private static IntegerAnswer createIntegerAnswer(Survey survey, Question question, MyWebEntryPoint MainFrm, IMDBObj IMDB) {
		StringBuffer	SQL		 = new StringBuffer();
		int             TransCount          = 0;
		int             ReturnStatus        = 0;
	
	
		try {  
			TransCount          = 0;       
			if(!MainFrm.DTTObj.EnterProc("AB0BD37A-BF04-49D5-9505-A4A90EE8C921", "create Integer Answer", "", 2, "Answer Factory")) return null;
			MainFrm.DTTObj.AddParameter("AB0BD37A-BF04-49D5-9505-A4A90EE8C921", "6DC69646-FBF8-466A-A6A6-37569379986F", "survey", survey);
	 	    MainFrm.DTTObj.AddParameter("AB0BD37A-BF04-49D5-9505-A4A90EE8C921", "AB5648C1-3C64-4C0F-925B-CEFB14233C2E", "question", question);
			
	 	   IntegerAnswer v_IA = null; //Local Variable:ia  
		 	 
	 	  MainFrm.DTTObj.AddAssign("AC3ED9A2-00D3-4172-9808-AEB5B4B1FFBA",  "ia := new ()", "", v_IA);//Local Variable:ia   
		  // The same frame and database objects are passed on to the new answer.
		  v_IA = new IntegerAnswer(MainFrm, IMDB);
		  MainFrm.DTTObj.AddAssignNewValue("AC3ED9A2-00D3-4172-9808-AEB5B4B1FFBA","8A60FDB4-36C1-44D3-ABCC-2F9D44944E73", v_IA);
		 	    
		  MainFrm.DTTObj.AddSubProc("50825F96-D0B6-4926-B154-A1A71265F19E", "ia.Init", "");
		  // Init runs first so that the question ID, survey ID and question link set next are not
		  // followed by any other write in this method.
		  v_IA.Init();
	 	    
		  MainFrm.DTTObj.AddAssign("0F900931-ECE2-4CD1-8797-E46D63BE7578",  "ia.Question ID := question.ID", "", v_IA.getANSWEQUESTID());
	 	  if(question != null) MainFrm.DTTObj.AddToken("0F900931-ECE2-4CD1-8797-E46D63BE7578", "AB5648C1-3C64-4C0F-925B-CEFB14233C2E", 1376256,"question.ID",question.getID());
	 	  // A null question makes getID throw, and this method returns null.
	 	  v_IA.setANSWEQUESTID(question.getID());
	 	  MainFrm.DTTObj.AddAssignNewValue("0F900931-ECE2-4CD1-8797-E46D63BE7578","8A60FDB4-36C1-44D3-ABCC-2F9D44944E73", v_IA.getANSWEQUESTID());
	 	    
		 	   
	 	  MainFrm.DTTObj.AddAssign("C308C5B3-5702-4EE9-9EFC-8BAF8143CB62",  "ia.Survey ID := survey.ID", "", v_IA.getSURVEYID());
	 	  if(survey != null) MainFrm.DTTObj.AddToken("C308C5B3-5702-4EE9-9EFC-8BAF8143CB62", "6DC69646-FBF8-466A-A6A6-37569379986F", 1376256,"survey.ID",survey.getID());
	 	 	    	// A null survey makes this throw; the catch returns null rather than a partly
	 	 	    	// linked answer.
	 	 	    	v_IA.setSURVEYID(survey.getID());
	 	  MainFrm.DTTObj.AddAssignNewValue("C308C5B3-5702-4EE9-9EFC-8BAF8143CB62","8A60FDB4-36C1-44D3-ABCC-2F9D44944E73", v_IA.getSURVEYID());
	 	    
	 	  MainFrm.DTTObj.AddAssign("1038B0BA-09BD-442B-886B-392F765CA479",  "ia.Question := question", "", v_IA.QUESTION);//Object Zero to Zero:Question from:Answer
	 	  MainFrm.DTTObj.AddToken("1038B0BA-09BD-442B-886B-392F765CA479", "AB5648C1-3C64-4C0F-925B-CEFB14233C2E", 1376256,"question",question);
	 	  // Sets the object link so retrieveAnswerWithCorrectClass can use the type as it is.
	 	  v_IA.QUESTION = question;
	 	  MainFrm.DTTObj.AddAssignNewValue("1038B0BA-09BD-442B-886B-392F765CA479","8A60FDB4-36C1-44D3-ABCC-2F9D44944E73", v_IA.QUESTION);
		 	    
	 	  
	 	  MainFrm.DTTObj.AddReturn("F6347966-D2D7-4D2C-A91C-6A10579779DC",  "RETURN ia", "", v_IA);//Local Variable:ia

			
			
			MainFrm.DTTObj.ExitProc("AB0BD37A-BF04-49D5-9505-A4A90EE8C921", "create Integer Answer", "Describe what this procedure is used for", 2, "Answer Factory");
			return v_IA;
		
		} catch(Exception _e) {  
			MainFrm.DTTObj.AddException("AB0BD37A-BF04-49D5-9505-A4A90EE8C921", "create Integer Answer", "", _e);
			MainFrm.ErrObj.ProcError("AnswerFactory", "createIntegerAnswer", _e);
			MainFrm.DTTObj.ExitProc("AB0BD37A-BF04-49D5-9505-A4A90EE8C921", "create Integer Answer", "", 2, "Answer Factory");
			return null;
		}
	
	}
	
	/**
	 * Builds a MultipleChoiceAnswer with the given ID, loads it, and then loads its linked
	 * Possibleanswer when the loaded possible-answer ID is set. A failure in either load gives
	 * null through the inner catch, not through ErrObj.
	 */
	private static MultipleChoiceAnswer retrieveMultipleChoiceAnswer(IDVariant ID, MyWebEntryPoint MainFrm, IMDBObj IMDB) {
		StringBuffer	SQL		 = new StringBuffer();
		int             TransCount          = 0;
		int             ReturnStatus        = 0;
	
	
		try {  
			TransCount          = 0;       
			// Returns null before building anything when EnterProc returns false.
			if(! (MainFrm.DTTObj.EnterProc("B61ACCBC-7CB5-4141-BC6B-ED51F7646960", "retrieve Multiple Choice Answer", "", 2, "Answer Factory")) ) return null;
	 	   
			MainFrm.DTTObj.AddParameter("B61ACCBC-7CB5-4141-BC6B-ED51F7646960", "E648D3AD-7471-411D-B930-5C5801E1819C", "ID", ID);
			 
	 	    MultipleChoiceAnswer v_MCA = null;//Local Variable:mca
	 	    
	 	   	 		 	 
		 	MainFrm.DTTObj.AddAssign("DFA8DDE3-AD4C-4245-876B-01F6D7B66DC9",  "mca := new ()", "",    v_MCA);//Local Variable:mca
		 	    // A new object is made for each call, so nothing already in memory for this ID is
		 	    // reused.
		 	    v_MCA = new MultipleChoiceAnswer(MainFrm, IMDB);
		 	    MainFrm.DTTObj.AddAssignNewValue("DFA8DDE3-AD4C-4245-876B-01F6D7B66DC9","E6F22B05-8F88-4BE2-9A2B-13F9FF0A105E", v_MCA);
		 	    
		 	   MainFrm.DTTObj.AddAssign("9E34C223-106B-4F3D-85F9-3F871954107A",  "mca.ID := ID", "",    v_MCA.getID());//Inline Field primary Key:ID from:Answer
		 	   MainFrm.DTTObj.AddToken("9E34C223-106B-4F3D-85F9-3F871954107A", "E648D3AD-7471-411D-B930-5C5801E1819C", 1376256,"ID", new IDVariant(ID));
				// LoadFromDB takes no key argument, so the ID set here is the only input this
				// method gives it.
				v_MCA.setID(new IDVariant(ID)); 
				MainFrm.DTTObj.AddAssignNewValue("9E34C223-106B-4F3D-85F9-3F871954107A","E6F22B05-8F88-4BE2-9A2B-13F9FF0A105E", v_MCA.getID());
				
				try {      	
						MainFrm.DTTObj.AddSubProc("201A6A7A-5F1F-4F91-9A10-88939106192D", "mca.Load From DB", "");
						// Any exception here skips the possible-answer step and goes straight to
						// the inner catch.
						v_MCA.LoadFromDB();
					MainFrm.DTTObj.AddIf("7544C166-C5EF-4571-AAFC-71B8CB631720", "IF mca.Possibleanswer ID != null", "");
					if(v_MCA != null) MainFrm.DTTObj.AddToken("7544C166-C5EF-4571-AAFC-71B8CB631720", "E6F22B05-8F88-4BE2-9A2B-13F9FF0A105E", 1376256,  "mca.Possibleanswer ID",       v_MCA.getPOSSIBLEANI1());
					// The loaded possible-answer ID is compared with a newly constructed
					// IDVariant, which the trace step calls null. When the two are equal, no
					// Possibleanswer is made, and POSSIBLEANSW keeps whatever LoadFromDB left in
					// it.
					if( v_MCA.getPOSSIBLEANI1().compareTo(new IDVariant(), true) != 0 ) {			
						MainFrm.DTTObj.EnterIf("7544C166-C5EF-4571-AAFC-71B8CB631720", "IF mca.Possibleanswer ID != null", "");
							MainFrm.DTTObj.AddAssign("FE58FE20-599B-480D-9234-F0269A7A5189",  "mca.Possibleanswer := new ()", "",    v_MCA.POSSIBLEANSW);// Object New:Possibleanswer from:Answer
							 // A new Possibleanswer replaces any previous link, and then gets its
							 // ID from the loaded possible-answer ID field.
							 v_MCA.POSSIBLEANSW = new Possibleanswer(MainFrm, IMDB);
							 MainFrm.DTTObj.AddAssignNewValue("FE58FE20-599B-480D-9234-F0269A7A5189","E6F22B05-8F88-4BE2-9A2B-13F9FF0A105E", v_MCA.POSSIBLEANSW);
							 
							MainFrm.DTTObj.AddAssign("A8074D42-D468-4AF6-98D3-5175FDF6EDCC",  "mca.Possibleanswer.ID := mca.Possibleanswer ID", "",    v_MCA.POSSIBLEANSW.getID());//Object Zero to Zero:Possibleanswer from:Answer
							if(v_MCA != null) MainFrm.DTTObj.AddToken("A8074D42-D468-4AF6-98D3-5175FDF6EDCC", "E6F22B05-8F88-4BE2-9A2B-13F9FF0A105E", 1376256,        "mca.Possibleanswer ID",            v_MCA.getPOSSIBLEANI1());
							 // The ID has to be in place before the load below, which is given
							 // only the value 0.
							 v_MCA.POSSIBLEANSW.setID(v_MCA.getPOSSIBLEANI1()); 
							MainFrm.DTTObj.AddAssignNewValue("A8074D42-D468-4AF6-98D3-5175FDF6EDCC","29D4A781-4043-447E-B7D3-09A800018834", v_MCA.POSSIBLEANSW.getID());
								
							MainFrm.DTTObj.AddSubProc("74381917-7DBB-45B7-95DB-1790F92CCB12", "Possibleanswer.Load From DB", "");
							MainFrm.DTTObj.AddParameter("74381917-7DBB-45B7-95DB-1790F92CCB12", "7E871941-582E-4526-A0A3-8D445B161758", "Children Level", new IDVariant(0L));
							// The 0 is the value the trace names Children Level.
							v_MCA.POSSIBLEANSW.LoadFromDB(0); 
					} 
					// Closes the possible-answer check when the load succeeds or the check is
					// skipped.
					MainFrm.DTTObj.EndIfBlk("7544C166-C5EF-4571-AAFC-71B8CB631720");	
				} catch(Exception e4) { 
					MainFrm.DTTObj.AddException("CCF35A57-5C2F-4C16-BDE4-102F7C281272", "CATCH", "", e4, true);
						MainFrm.DTTObj.AddAssign("3C2F65C2-F24A-4D85-A1B1-CF0EE1590FEB",  "mca := null   ", "",  v_MCA); // Control code
						v_MCA = null;
						MainFrm.DTTObj.AddAssignNewValue("3C2F65C2-F24A-4D85-A1B1-CF0EE1590FEB","E6F22B05-8F88-4BE2-9A2B-13F9FF0A105E", v_MCA);
				} 
		      
				// Reached with either the loaded object or null; both leave through the same
				// ExitProc.
				MainFrm.DTTObj.AddReturn("C6D52598-B4FE-4296-A311-4E0C2738506D",  "RETURN mca", "", v_MCA); //	Local Variable:mca
		     
			
		    MainFrm.DTTObj.ExitProc("B61ACCBC-7CB5-4141-BC6B-ED51F7646960", "retrieve Multiple Choice Answer", "Describe what this procedure is used for", 2, "Answer Factory");
		    return v_MCA;
		
		} catch(Exception _e) {  
			// Catches only failures outside the inner try, such as from the constructor or setID;
			// load failures were handled above.
			MainFrm.DTTObj.AddException("B61ACCBC-7CB5-4141-BC6B-ED51F7646960", "retrieve Multiple Choice Answer", "", _e);
			MainFrm.ErrObj.ProcError("AnswerFactory", "retrieveMultipleChoiceAnswer", _e);
			MainFrm.DTTObj.ExitProc("B61ACCBC-7CB5-4141-BC6B-ED51F7646960", "retrieve Multiple Choice Answer", "", 2, "Answer Factory");
			return null;
		}
	
	}
	
	
	/**
	 * Same load as retrieveMultipleChoiceAnswer but without a linked object: it sets the ID, calls
	 * LoadFromDB, and returns null if the load throws.
	 */
	private static TextAnswer retrieveTextAnswer(IDVariant ID, MyWebEntryPoint MainFrm, IMDBObj IMDB) {
		StringBuffer	SQL		 = new StringBuffer();
		int             TransCount          = 0;
		int             ReturnStatus        = 0;
	
	
		try {  
			TransCount          = 0;       
			if( !(MainFrm.DTTObj.EnterProc("12AD166A-84A0-4DFC-8FEA-E83228EE1E28", "retrieve Text Answer", "", 2, "Answer Factory")) ) return null;
			MainFrm.DTTObj.AddParameter("12AD166A-84A0-4DFC-8FEA-E83228EE1E28", "8522C8C1-D2EE-4C3D-8F3C-61B654CCE231", "ID", ID);
			 
	 	    
	 	    // Starts as null, so the inner catch and the normal return share one variable.
	 	    TextAnswer v_TA = null;//Local Variable:ta
	 	    
	 	   	 		 	 
		 	MainFrm.DTTObj.AddAssign("AA89EA01-F270-4CDE-BA72-E65179951840",  "ta := new ()", "",    v_TA);//Local Variable:ta
		 	    v_TA = new TextAnswer(MainFrm, IMDB);
		 	    MainFrm.DTTObj.AddAssignNewValue("AA89EA01-F270-4CDE-BA72-E65179951840","848ACF0A-CE3A-4D8A-BAA6-023E2FACC77A", v_TA);
		 	    
		 	   MainFrm.DTTObj.AddAssign("8412815F-A7FC-4968-AF60-743F32639B44",  "ta.ID := ID", "",    v_TA.getID());//Inline Field primary Key:ID from:Answer
		 	   MainFrm.DTTObj.AddToken("8412815F-A7FC-4968-AF60-743F32639B44", "8522C8C1-D2EE-4C3D-8F3C-61B654CCE231", 1376256,"ID", new IDVariant(ID));
				// The only value given to this object before LoadFromDB is this ID.
				v_TA.setID(new IDVariant(ID)); 
				MainFrm.DTTObj.AddAssignNewValue("8412815F-A7FC-4968-AF60-743F32639B44","848ACF0A-CE3A-4D8A-BAA6-023E2FACC77A", v_TA.getID());
				
				try {
        		
						MainFrm.DTTObj.AddSubProc("C57D43C4-BCEC-4276-924F-5FF417BC2146", "ta.Load From DB", "");
						// An exception here goes to the inner catch below, not to the outer catch,
						// so ErrObj.ProcError is not called for a failed load.
						v_TA.LoadFromDB();
		      
				} catch(Exception e3) { 
					// The load failure is recorded with a true flag and then swallowed; the method
					// carries on to its normal return and exit.
					MainFrm.DTTObj.AddException("E55BB8D3-2B44-428B-858A-28DCDAC9DD77", "CATCH", "", e3, true);
						MainFrm.DTTObj.AddAssign("F986F979-4227-40E8-B649-39704B315887",  "ta := null   ", "",  v_TA); // Control code
						// Dropping the object means the caller gets null instead of a half-loaded
						// answer.
						v_TA = null;
						MainFrm.DTTObj.AddAssignNewValue("F986F979-4227-40E8-B649-39704B315887","848ACF0A-CE3A-4D8A-BAA6-023E2FACC77A", v_TA);
				} 
		      
	       
		    
		     
		     // Reports either the loaded answer or null, whichever the try left behind.
		     MainFrm.DTTObj.AddReturn("8942EA9B-6D78-4100-BB1F-004BB45244E5",  "RETURN ta", "", v_TA); //	Local Variable:ta
		     
			
		    MainFrm.DTTObj.ExitProc("12AD166A-84A0-4DFC-8FEA-E83228EE1E28", "retrieve Text Answer", "Describe what this procedure is used for", 2, "Answer Factory");
		    return v_TA;
		
		} catch(Exception _e) {  
			// Covers failures outside the load, such as from the constructor, which end with
			// ErrObj.ProcError and a null return.
			MainFrm.DTTObj.AddException("12AD166A-84A0-4DFC-8FEA-E83228EE1E28", "retrieve Text Answer", "", _e);
			MainFrm.ErrObj.ProcError("AnswerFactory", "retrieveTextAnswer", _e);
			MainFrm.DTTObj.ExitProc("12AD166A-84A0-4DFC-8FEA-E83228EE1E28", "retrieve Text Answer", "", 2, "Answer Factory");
			return null;
		}
	
	}
	
	
	/**
	 * Same steps as retrieveTextAnswer for a DateAnswer: the ID is set, the object is loaded, and
	 * a load failure gives null.
	 */
	private static DateAnswer retrieveDateAnswer(IDVariant ID, MyWebEntryPoint MainFrm, IMDBObj IMDB) {
		StringBuffer	SQL		 = new StringBuffer();
		int             TransCount          = 0;
		int             ReturnStatus        = 0;
	
	
		try {  
			TransCount          = 0;       
			if(!MainFrm.DTTObj.EnterProc("601DC821-B634-4F99-BF40-DDC19B19427E", "retrieve Date Answer", "", 2, "Answer Factory")) return null;
			MainFrm.DTTObj.AddParameter("601DC821-B634-4F99-BF40-DDC19B19427E", "4DAEEB24-B2DE-48D6-8E70-BFC1E1AF4127", "ID", ID);
			
			
			
 	    
	 	    DateAnswer v_DA = null;//Local Variable:da
	 	    
	 	   	 		 	 
		 	MainFrm.DTTObj.AddAssign("FFA9541F-4495-466D-8FD2-27DF841C51CF",  "da := new ()", "",    v_DA);//Local Variable:da
		 	    v_DA = new DateAnswer(MainFrm, IMDB);
		 	    MainFrm.DTTObj.AddAssignNewValue("FFA9541F-4495-466D-8FD2-27DF841C51CF","B0511058-ACAD-47E1-957E-833CE2696A73", v_DA);
		 	    
		 	   MainFrm.DTTObj.AddAssign("78026216-F94E-47C3-8457-40C74D59BDF1",  "da.ID := ID", "",    v_DA.getID());//Inline Field primary Key:ID from:Answer
		 	   MainFrm.DTTObj.AddToken("78026216-F94E-47C3-8457-40C74D59BDF1", "4DAEEB24-B2DE-48D6-8E70-BFC1E1AF4127", 1376256,"ID", new IDVariant(ID));
				// LoadFromDB is called with no arguments, so this ID is what the object carries
				// into the load.
				v_DA.setID(new IDVariant(ID)); 
				MainFrm.DTTObj.AddAssignNewValue("78026216-F94E-47C3-8457-40C74D59BDF1","B0511058-ACAD-47E1-957E-833CE2696A73", v_DA.getID());
				
				try {
        		
						MainFrm.DTTObj.AddSubProc("5E9D3463-44B8-4B74-978E-E41C4F8C8B7B", "da.Load From DB", "");
						// A throw here is handled by the inner catch and never reaches ErrObj.
						v_DA.LoadFromDB();
		      
				} catch(Exception e3) { 
					// Records the failure in DTTObj only; the caller sees only a null result.
					MainFrm.DTTObj.AddException("5A1EC0B8-5B99-40FF-A818-4791E8D091EA", "CATCH", "", e3, true);
						MainFrm.DTTObj.AddAssign("4A08278F-6C3A-4283-A242-9F1E00611E6E",  "da := null   ", "",  v_DA); // Control code
						// Null is returned rather than a half-loaded DateAnswer.
						v_DA = null;
						MainFrm.DTTObj.AddAssignNewValue("4A08278F-6C3A-4283-A242-9F1E00611E6E","B0511058-ACAD-47E1-957E-833CE2696A73", v_DA);
				} 
		      
	       
		    
		     
		     MainFrm.DTTObj.AddReturn("9F6A5294-D114-4D2C-9D9A-E65460795912",  "RETURN da", "", v_DA); //	Local Variable:da
		     
			
		    MainFrm.DTTObj.ExitProc("601DC821-B634-4F99-BF40-DDC19B19427E", "retrieve Date Answer", "Describe what this procedure is used for", 2, "Answer Factory");
		    // The same return is used for a success and for a failed load, so callers must check
		    // for null.
		    return v_DA;
		
		} catch(Exception _e) {  
			// Reached only for exceptions outside the inner try.
			MainFrm.DTTObj.AddException("601DC821-B634-4F99-BF40-DDC19B19427E", "retrieve Date Answer", "", _e);
			MainFrm.ErrObj.ProcError("AnswerFactory", "retrieveDateAnswer", _e);
			MainFrm.DTTObj.ExitProc("601DC821-B634-4F99-BF40-DDC19B19427E", "retrieve Date Answer", "", 2, "Answer Factory");
			return null;
		}
	
	}
	
	
	/**
	 * Same steps as retrieveTextAnswer for an IntegerAnswer: the ID is set, the object is loaded,
	 * and a load failure gives null.
	 */
	private static IntegerAnswer retrieveIntegerAnswer(IDVariant ID, MyWebEntryPoint MainFrm, IMDBObj IMDB) {
		StringBuffer	SQL		 = new StringBuffer();
		int             TransCount          = 0;
		int             ReturnStatus        = 0;
	
	
		try {  
			TransCount          = 0;       
			if(!( MainFrm.DTTObj.EnterProc("8B775BCF-C87A-4CC7-B883-5C3F92B1D6FF", "retrieve Integer Answer", "", 2, "Answer Factory"))) return null;
			MainFrm.DTTObj.AddParameter("8B775BCF-C87A-4CC7-B883-5C3F92B1D6FF", "8C6A6FB7-ECB2-4E57-A17C-07F2ECEDEB96", "ID", ID);
			
			
			
 	    
	 	    IntegerAnswer v_IA = null;//Local Variable:ia
	 	    
	 	   	 		 	 
		 	  MainFrm.DTTObj.AddAssign("4B18300C-D4F4-4295-AC5F-F6EBCFB583CD",  "ia := new ()", "",    v_IA);//Local Variable:ia
		 	 v_IA = new IntegerAnswer(MainFrm, IMDB);
		 	MainFrm.DTTObj.AddAssignNewValue("4B18300C-D4F4-4295-AC5F-F6EBCFB583CD","2BE689E5-E04B-49A4-B1CC-0019BD32F5EE", v_IA);
		 	    
		 	   MainFrm.DTTObj.AddAssign("961C3DB5-D518-402F-A844-5AA951DEBC06",  "ia.ID := ID", "",    v_IA.getID());//Inline Field primary Key:ID from:Answer
		 	   MainFrm.DTTObj.AddToken("961C3DB5-D518-402F-A844-5AA951DEBC06", "8C6A6FB7-ECB2-4E57-A17C-07F2ECEDEB96", 1376256,"ID", new IDVariant(ID));
				// The ID is set before the load, which takes no key argument.
				v_IA.setID(new IDVariant(ID)); 
				MainFrm.DTTObj.AddAssignNewValue("961C3DB5-D518-402F-A844-5AA951DEBC06","2BE689E5-E04B-49A4-B1CC-0019BD32F5EE", v_IA.getID());
				
				try {
        		
						MainFrm.DTTObj.AddSubProc("06841DED-4869-427B-8FC9-E019BC28A4C1", "ia.Load From DB", "");
						// Exceptions from this call are caught just below instead of by the outer
						// handler.
						v_IA.LoadFromDB();
		      
				} catch(Exception e3) { 
					// Recorded with a true flag in DTTObj only; no ErrObj.ProcError call is made
					// for a failed load.
					MainFrm.DTTObj.AddException("E6412857-9C4C-48BB-B026-AA085B5E8033", "CATCH", "", e3, true);
						MainFrm.DTTObj.AddAssign("10DAB0D7-7683-4A8F-8546-B16863343867",  "ia := null   ", "",  v_IA); // Control code
						// The caller receives null and cannot tell a missing row from another load
						// error.
						v_IA = null;
						MainFrm.DTTObj.AddAssignNewValue("10DAB0D7-7683-4A8F-8546-B16863343867","2BE689E5-E04B-49A4-B1CC-0019BD32F5EE", v_IA);
				} 
		      
	       
		    
		     
		     MainFrm.DTTObj.AddReturn("3E5157BA-B482-4CDE-A3C2-5A6B89D4EACC",  "RETURN ia", "", v_IA); //	Local Variable:ia
		     
			
		    MainFrm.DTTObj.ExitProc("8B775BCF-C87A-4CC7-B883-5C3F92B1D6FF", "retrieve Integer Answer", "Describe what this procedure is used for", 2, "Answer Factory");
		    // Returns the loaded object or null after ExitProc has closed the procedure.
		    return v_IA;
		
		} catch(Exception _e) {  
			// Handles exceptions outside the load, reports them to ErrObj, and returns null.
			MainFrm.DTTObj.AddException("8B775BCF-C87A-4CC7-B883-5C3F92B1D6FF", "retrieve Integer Answer", "", _e);
			MainFrm.ErrObj.ProcError("AnswerFactory", "retrieveIntegerAnswer", _e);
			MainFrm.DTTObj.ExitProc("8B775BCF-C87A-4CC7-B883-5C3F92B1D6FF", "retrieve Integer Answer", "", 2, "Answer Factory");
			return null;
		}
	
	}
	
}
