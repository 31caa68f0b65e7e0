package VelleNex;

import com.progamma.IDL;
import com.progamma.IDMap;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.IDCollection;
import com.progamma.doc.IDDocument;
import java.util.ListIterator;

/**
 * Survey template document. QUESTIONS holds its Question objects, and the methods here flag them
 * as deleted, order them for deletion, or check whether two of them may swap places.
 */
public class Surveytemplate extends IDDocument {

	private MyWebEntryPoint MainFrm;
	public IDCollection QUESTIONS = new IDCollection();

	/**
	 * Create new template object and initialize it
	 */
	public static Surveytemplate create(MyWebEntryPoint MainFrm, IMDBObj IMDB) {
		StringBuffer TheSQL = new StringBuffer();
		int TransCount;
		int ReturnStatus;
		Surveytemplate functionReturnValue = null;

		try {

			TransCount = 0;
			/* Prepare DTT Transaction: Procedure/function entry */
			if (!MainFrm.DTTObj.EnterProc("DA9E7781-8055-4511-A0DA-7E06CD0D4B8B", "create", "", 2, "Surveytemplate")) {
				return functionReturnValue;
			}
			/* Prepare DTT Transaction: Assignment*/
			Surveytemplate v_NEWTEMPLATE = null; 
			MainFrm.DTTObj.AddAssign("71B6B615-10A6-4F30-93F0-F8AEC22B2717", "new Template := new ()", "", v_NEWTEMPLATE);
			v_NEWTEMPLATE = new Surveytemplate(MainFrm, IMDB);  
			MainFrm.DTTObj.AddAssignNewValue("71B6B615-10A6-4F30-93F0-F8AEC22B2717", "5829B66C-7F5F-4A8A-B96B-709432DBC0B4", v_NEWTEMPLATE);
			/*Call Init procedure*/
			MainFrm.DTTObj.AddSubProc("7F7967CC-AE76-4368-9E93-CFA9D83938A5", "new Template.Init", "");
			// Init runs before the template is handed back, so the caller gets either an
			// initialised template or null.
			v_NEWTEMPLATE.Init();
			/*Pass return value to calling procedure*/
			MainFrm.DTTObj.AddReturn("8D4CF036-330D-42DD-95F0-E887A61910B1", "RETURN new Template", "", v_NEWTEMPLATE);
			functionReturnValue = v_NEWTEMPLATE; 
			MainFrm.DTTObj.ExitProc("DA9E7781-8055-4511-A0DA-7E06CD0D4B8B", "create", "Describe what this procedure is used for", 2, "Surveytemplate");
			return functionReturnValue;

		} catch (Exception _e) {

			MainFrm.DTTObj.AddException("DA9E7781-8055-4511-A0DA-7E06CD0D4B8B", "create", "", _e);
			MainFrm.ErrObj.ProcError("Surveytemplate", "create", _e);
			MainFrm.DTTObj.ExitProc("DA9E7781-8055-4511-A0DA-7E06CD0D4B8B", "create", "", 2, "Surveytemplate");
			// On any error the failure is reported through ErrObj and null is returned instead of
			// a partly built template.
			return null;
		}
	}

	/**
	 * Function: deleteAllQuestions
	 * 
	 * Description: Delete all questions belonging to the template. The
	 * 'deleted' flag will be set on all questions and each question is saved.
	 * 
	 */

	public int deleteAllQuestions() {
		StringBuffer TheSQL = new StringBuffer();
		int TransCount;
		int ReturnStatus;
		int functionReturnValue = 0;

		try {

			TransCount = 0;
			/* Prepare DTT Transaction: Procedure/function entry */
			if (!MainFrm.DTTObj.EnterProc("58A0936C-2521-4BAD-80C7-3FE67677FE5C", "delete All Questions", "", 3,
					"Surveytemplate")) {
				return functionReturnValue;
			}
			;
			/*Load all questions*/
			MainFrm.DTTObj.AddSubProc("6029457F-363A-40C1-B45A-63FA2414194F", "Surveytemplate.load Questions", "");
			// Fills QUESTIONS, which the loop below walks.
			ReturnStatus = loadQuestions();

			/* Prepare DTT Transaction: Loop start */
			int DTT_C2 = 0;
			MainFrm.DTTObj.AddForEach("9E14BBDC-0E2A-470E-8CAA-421ED57BD327", "FOR EACH Questions ROW", "");
			ListIterator L2 = this.QUESTIONS.GetLoopCollection().listIterator();
			while ( L2.hasNext() ) {
				Question C2_QUESTIONS = (Question) L2.next();
				DTT_C2++;
				// When CheckLoop returns false the loop stops early, and the remaining questions
				// keep their current Deleted flag.
				if ( MainFrm.DTTObj.CheckLoop("9E14BBDC-0E2A-470E-8CAA-421ED57BD327", DTT_C2) == false ) {
					break;
				}
				;

				MainFrm.DTTObj.AddAssign("ED530A41-781A-47CA-8441-B33627B7D03B", "Question q.Deleted := true", "",
						C2_QUESTIONS.Deleted());
				MainFrm.DTTObj.AddToken("ED530A41-781A-47CA-8441-B33627B7D03B", "78B75DA3-DBDF-11D4-900E-726096000000",
						589824, "true", new IDVariant(-1L).booleanValue());
				// The framework represents true as -1, so this turns the Deleted flag on.
				C2_QUESTIONS.set_Deleted(new IDVariant(-1L).booleanValue());
				MainFrm.DTTObj.AddAssignNewValue("ED530A41-781A-47CA-8441-B33627B7D03B",
						"69F90E75-6F8F-4327-8030-320DBC20A108", C2_QUESTIONS.Deleted());
				MainFrm.DTTObj.AddSubProc("9DCD0E98-4355-4FFA-885C-3564C2B607CC", "q.Save To DB", "");
				// Each question is saved on its own inside the loop. If a save throws, the
				// questions saved earlier stay flagged as deleted and the method returns -1.
				C2_QUESTIONS.SaveToDB();
			}
			/* Prepare DTT Transaction: Loop end */
			MainFrm.DTTObj.EndForEach("9E14BBDC-0E2A-470E-8CAA-421ED57BD327", "FOR EACH Questions ROW", "", DTT_C2);
			;
			MainFrm.DTTObj.ExitProc("58A0936C-2521-4BAD-80C7-3FE67677FE5C", "delete All Questions", "", 3,
					"Surveytemplate");
			// 0 is also returned when CheckLoop ended the loop before every question was saved.
			return functionReturnValue;
		} catch (Exception _e) {

			MainFrm.DTTObj.AddException("58A0936C-2521-4BAD-80C7-3FE67677FE5C", "delete All Questions", "", _e);
			MainFrm.ErrObj.ProcError("Surveytemplate", "deleteAllQuestions", _e);
			ReturnStatus = -1;
			MainFrm.DTTObj.ExitProc("58A0936C-2521-4BAD-80C7-3FE67677FE5C", "delete All Questions", "", 3,
					"Surveytemplate");
			return -1;
		}
	}

	/**
	 * Computes the deletion order recursively: appends the given question to
	 * the deletion order, then descends into the not yet deleted questions
	 * linked to it as next questions.
	 * 
	 * @param currentQuestionToBeDeleted:Question
	 * @param questiondeletionOrder:IDMap
	 */
	public int computeDeletionOrderRecursively(Question currentQuestionToBeDeleted, IDMap questiondeletionOrder) {
		StringBuffer TheSQL = new StringBuffer();
		int TransCount;
		int ReturnStatus;
		int functionReturnValue = 0;

		try {

			TransCount = 0;
			/* Prepare DTT Transaction: Procedure/function entry */
			if (!MainFrm.DTTObj.EnterProc("9813DBEF-AEF1-48CA-AD26-1934EC362132", "compute Deletion Order Recursively",
					"", 3, "Surveytemplate")) {
				return functionReturnValue;
			}
			;
			MainFrm.DTTObj.AddParameter("9813DBEF-AEF1-48CA-AD26-1934EC362132", "233D301E-33FA-46AB-845D-DF1B9AEEDBF3",
					"current Question To Be Deleted", currentQuestionToBeDeleted);
			MainFrm.DTTObj.AddParameter("9813DBEF-AEF1-48CA-AD26-1934EC362132", "6086396A-D10B-42F2-8EAB-BF01A76FE2DB",
					"questiondeletion Order", questiondeletionOrder);
			/*Append the current question at the end of the deletion order*/
			MainFrm.DTTObj.AddSubProc("0B1A3380-F0F5-47A0-851A-A920E88BDDDB", "questiondeletion Order.Set Value", "");
			MainFrm.DTTObj.AddParameter("0B1A3380-F0F5-47A0-851A-A920E88BDDDB", "E8CD77A0-FCF8-4BE6-B822-41AF3982128D",
					"Value", currentQuestionToBeDeleted.getID());
			// The current size is used as the key, so entries are appended with consecutive keys:
			// an empty map gets key 0, and a map already holding two entries gets key 2. The value
			// is the question ID, and a question is always added before any question linked after
			// it.
			questiondeletionOrder.set_Value(new IDVariant(questiondeletionOrder.Size()) 
											, currentQuestionToBeDeleted.getID());

			IDMap v_LINKEDQUESTI = null;
			MainFrm.DTTObj.AddAssign("4C9BAB9C-FEA1-48D0-A8BB-F97FFF4FDF9E",
					"linked QUestions := current Question To Be Deleted.retrieve PANext Questions ()", "",
					v_LINKEDQUESTI);
			v_LINKEDQUESTI = currentQuestionToBeDeleted.retrievePANextQuestions();
			MainFrm.DTTObj.AddAssignNewValue("4C9BAB9C-FEA1-48D0-A8BB-F97FFF4FDF9E",
					"7376EC92-0E8C-42CB-A06B-DFA284B98DA8", v_LINKEDQUESTI);
			MainFrm.DTTObj.AddIf("36A8E5BB-2FF7-44E3-9897-7A078C30BF65",
					"IF linked QUestions and linked QUestions.Length () > 0", "");
			MainFrm.DTTObj.AddToken("36A8E5BB-2FF7-44E3-9897-7A078C30BF65", "7376EC92-0E8C-42CB-A06B-DFA284B98DA8",
					1376256, "linked QUestions", !(v_LINKEDQUESTI == null));
			// A null or empty map of next questions ends the recursion for this branch, and only
			// the current question is appended.
			if (!(v_LINKEDQUESTI == null) && new IDVariant(v_LINKEDQUESTI.Size()).compareTo(
					new IDVariant(0L), true) > 0) {
				MainFrm.DTTObj.EnterIf("36A8E5BB-2FF7-44E3-9897-7A078C30BF65",
						"IF linked QUestions and linked QUestions.Length () > 0", "");

				/* Prepare DTT Transaction: Loop start */
				int DTT_C3 = 0;
				MainFrm.DTTObj.AddForEach("757AA58C-48AF-478B-86D9-223D521CC05B", "FOR EACH Questions ROW", "");
				// Only questions already in QUESTIONS are visited, so loadQuestions must have run
				// before this method. A linked ID with no loaded question is not followed.
				ListIterator L3 = this.QUESTIONS.GetLoopCollection().listIterator();
				while ( L3.hasNext() ) {
					Question C3_QUESTIONS = (Question) L3.next();
					DTT_C3++;
					if ( MainFrm.DTTObj.CheckLoop("757AA58C-48AF-478B-86D9-223D521CC05B", DTT_C3) == false ) {
						break;
					}
					;
					/* Other question linked and this other question not deleted -> compute deletion order recursively*/
					MainFrm.DTTObj.AddIf("9CA4C557-8949-47EC-A30D-5D0DAF65B830",
							"IF linked QUestions.Contains Key (Question q.ID) and Question q.Deleted != true", "");
					if (!(C3_QUESTIONS == null)) {
						MainFrm.DTTObj.AddToken("9CA4C557-8949-47EC-A30D-5D0DAF65B830",
								"4569588D-9814-4536-B0E2-157770D861DD", 1376256, "Question q.ID",
								C3_QUESTIONS.getID());
					}
					if (!(C3_QUESTIONS == null)) {
						MainFrm.DTTObj.AddToken("9CA4C557-8949-47EC-A30D-5D0DAF65B830",
								"4569588D-9814-4536-B0E2-157770D861DD", 1376256, "Question q.Deleted",
								new IDVariant(C3_QUESTIONS.Deleted()));
					}
					MainFrm.DTTObj.AddToken("9CA4C557-8949-47EC-A30D-5D0DAF65B830",
							"78B75DA3-DBDF-11D4-900E-726096000000", 589824, "true",
							new IDVariant(-1L));
					// The linked map is keyed by question ID. Deleted is compared with the
					// framework's true value (-1), so a question already flagged as deleted is not
					// descended into.
					if (v_LINKEDQUESTI.ContainsKey(C3_QUESTIONS.getID()) 
							&& new IDVariant(C3_QUESTIONS.Deleted()).compareTo(new IDVariant(-1L), true) != 0) {
						MainFrm.DTTObj.EnterIf("9CA4C557-8949-47EC-A30D-5D0DAF65B830",
								"IF linked QUestions.Contains Key (Question q.ID) and Question q.Deleted != true", "");
						/*go one level deeper...*/
						MainFrm.DTTObj.AddSubProc("5F551983-5276-48E7-8512-67107F1EFEE5",
								"Surveytemplate.compute Deletion Order Recursively", "");
						ReturnStatus = computeDeletionOrderRecursively(C3_QUESTIONS, questiondeletionOrder);
					}
					MainFrm.DTTObj.EndIfBlk("9CA4C557-8949-47EC-A30D-5D0DAF65B830");
				}
				/* Prepare DTT Transaction: Loop end */
				MainFrm.DTTObj.EndForEach("757AA58C-48AF-478B-86D9-223D521CC05B", "FOR EACH Questions ROW", "",
						DTT_C3);
				;
			} 
			MainFrm.DTTObj.EndIfBlk("36A8E5BB-2FF7-44E3-9897-7A078C30BF65");

			MainFrm.DTTObj.ExitProc("9813DBEF-AEF1-48CA-AD26-1934EC362132", "compute Deletion Order Recursively", "", 3,
					"Surveytemplate");
			// Returns 0 once this level finishes. -1 comes only from the catch below, at the level
			// where the exception was raised.
			return functionReturnValue;
		} catch (Exception _e) {

			MainFrm.DTTObj.AddException("9813DBEF-AEF1-48CA-AD26-1934EC362132", "compute Deletion Order Recursively",
					"", _e);
			MainFrm.ErrObj.ProcError("Surveytemplate", "computeDeletionOrderRecursively", _e);
			ReturnStatus = -1;
			MainFrm.DTTObj.ExitProc("9813DBEF-AEF1-48CA-AD26-1934EC362132", "compute Deletion Order Recursively", "", 3,
					"Surveytemplate");
			return -1;
		}
	}

	/**
	 * If the question "previous" has a reference like NextQuestion or DepOn to
	 * the question "next", the result is false, else true.
	 * 
	 * @param previous:Question
	 * @param next:Question
	 */
	public static boolean questionsCanBeSwapped(Question previous, Question next, MyWebEntryPoint MainFrm,
			IMDBObj IMDB) {
		StringBuffer TheSQL = new StringBuffer();
		int TransCount;
		int ReturnStatus;
		boolean functionReturnValue = false;

		try {

			TransCount = 0;
			/* Prepare DTT Transaction: Procedure/function entry */
			if (!MainFrm.DTTObj.EnterProc("C3844AB5-8959-424D-BB2C-FC6BA127FAC5", "questions Can Be Swapped",
					"if the question \"previous\" has a reference like NextQuestion or DepOn to the question \"next\", the result is False, else true", 2,
					"Surveytemplate")) {
				return functionReturnValue;
			}
			;
			MainFrm.DTTObj.AddParameter("C3844AB5-8959-424D-BB2C-FC6BA127FAC5", "47C37D13-3351-4D79-8553-623ADEEBA277",
					"previous", previous);
			MainFrm.DTTObj.AddParameter("C3844AB5-8959-424D-BB2C-FC6BA127FAC5", "F3FB6B06-C078-4810-A0BA-A5545E876B5B",
					"next", next);
			;

			IDVariant v_QUESCANBESWA = new IDVariant(0, 1);
			MainFrm.DTTObj.AddAssign("C782DF3C-A811-43C2-98B4-5C211EA015A2", "questions Can Be Swapped := 0", "",
					v_QUESCANBESWA);
			MainFrm.DTTObj.AddAssignNewValue("C782DF3C-A811-43C2-98B4-5C211EA015A2",
					"36572A28-B766-48CA-991E-D8D7AE53879B", v_QUESCANBESWA);

			//check nextQuestions
			IDMap v_PREVNEXTQUES = null;
			MainFrm.DTTObj.AddAssign("B257CA0E-DFDD-4DB0-8F41-7EB21476E8BC",
					"previous Next Question := previous.retrieve PANext Questions ()", "check nextQuestions",
					v_PREVNEXTQUES);
			v_PREVNEXTQUES = previous.retrievePANextQuestions();
			MainFrm.DTTObj.AddAssignNewValue("B257CA0E-DFDD-4DB0-8F41-7EB21476E8BC",
					"F67E574E-2C1C-4AD5-96AC-766872C4105F", v_PREVNEXTQUES);
			IDVariant v_ISLINTONEXQU = null;
			MainFrm.DTTObj.AddAssign("4E85B4BA-8FF3-46E0-926B-1729E8BBC763",
					"is Linked To Next Questions := previous Next Question.Contains Key (next.ID)", "", v_ISLINTONEXQU);
			if (!(next == null)) {
				MainFrm.DTTObj.AddToken("4E85B4BA-8FF3-46E0-926B-1729E8BBC763",
						"F3FB6B06-C078-4810-A0BA-A5545E876B5B", 1376256, "next.ID", next.getID());
			}
			// next is dereferenced here even when it is null. The resulting exception is caught
			// below, and the method then returns false.
			v_ISLINTONEXQU = new IDVariant(v_PREVNEXTQUES.ContainsKey(next.getID()));
			MainFrm.DTTObj.AddAssignNewValue("4E85B4BA-8FF3-46E0-926B-1729E8BBC763",
					"B78F92AD-DE4B-4563-9678-BD9399FAC097", v_ISLINTONEXQU);
			//check DependsOn
			IDMap v_DEPEONQUEINV = null;
			MainFrm.DTTObj.AddAssign("71109015-808E-42EB-8EF3-51EDF70F6A82",
					"depends On Questions Involved := previous.retrieve Depends On Involved IDS ()", "check DependsOn",
					v_DEPEONQUEINV);
			v_DEPEONQUEINV = previous.retrieveDependsOnInvolvedIDS();
			MainFrm.DTTObj.AddAssignNewValue("71109015-808E-42EB-8EF3-51EDF70F6A82",
					"ECD71CF9-C347-4F6C-84CE-7C75B6165DA8", v_DEPEONQUEINV);
			IDVariant v_ISINVINDEPON = null;
			MainFrm.DTTObj.AddAssign("0906D408-6D83-457E-8C22-A125740FBF3B",
					"is Involved In Depends On := depends On Questions Involved.Contains Key (next.ID)", "",
					v_ISINVINDEPON);
			if (!(next == null)) {
				MainFrm.DTTObj.AddToken("0906D408-6D83-457E-8C22-A125740FBF3B",
						"F3FB6B06-C078-4810-A0BA-A5545E876B5B", 1376256, "next.ID", next.getID());
			}
			v_ISINVINDEPON = new IDVariant(v_DEPEONQUEINV.ContainsKey(next.getID()));
			MainFrm.DTTObj.AddAssignNewValue("0906D408-6D83-457E-8C22-A125740FBF3B",
					"88C0B390-413A-40AE-9814-FE7B1DD471C7", v_ISINVINDEPON);
			MainFrm.DTTObj.AddAssign("2220C9DD-6C7A-47EB-8B12-2CB87EBE8472",
					"questions Can Be Swapped := C! (is Linked To Next Questions) and ! (is Involved In Depends On)", "",
					v_QUESCANBESWA);
			MainFrm.DTTObj.AddToken("2220C9DD-6C7A-47EB-8B12-2CB87EBE8472",
					"B78F92AD-DE4B-4563-9678-BD9399FAC097", 1376256, "is Linked To Next Questions",
					v_ISLINTONEXQU.booleanValue());
			MainFrm.DTTObj.AddToken("2220C9DD-6C7A-47EB-8B12-2CB87EBE8472",
					"88C0B390-413A-40AE-9814-FE7B1DD471C7", 1376256, "is Involved In Depends On",
					v_ISINVINDEPON.booleanValue());
			// The result is true only when next is neither a next question of previous nor
			// involved in its depends-on references. Either link alone blocks the swap.
			v_QUESCANBESWA = new IDVariant(!(v_ISLINTONEXQU.booleanValue())
					&& !(v_ISINVINDEPON.booleanValue()));
			MainFrm.DTTObj.AddAssignNewValue("2220C9DD-6C7A-47EB-8B12-2CB87EBE8472",
					"36572A28-B766-48CA-991E-D8D7AE53879B", v_QUESCANBESWA);
			MainFrm.DTTObj.AddReturn("DE559AB2-FD6C-41A3-83C1-5007F8D641EB", "RETURN questions Can Be Swapped", "",
					v_QUESCANBESWA.booleanValue());
			functionReturnValue = v_QUESCANBESWA.booleanValue();
			MainFrm.DTTObj.ExitProc("C3844AB5-8959-424D-BB2C-FC6BA127FAC5", "questions Can Be Swapped",
					"if the question \"previous\" has a reference like NextQuestion or DepOn to the question \"next\", the result is False, else true", 2,
					"Surveytemplate");
			return functionReturnValue;

		} catch (Exception _e) {

			MainFrm.DTTObj.AddException("C3844AB5-8959-424D-BB2C-FC6BA127FAC5", "questions Can Be Swapped",
					"if the question \"previous\" has a reference like NextQuestion or DepOn to the question \"next\", the result is False, else true",
					_e);
			MainFrm.ErrObj.ProcError("Surveytemplate", "questionsCanBeSwapped", _e);
			// An error occurred.
			MainFrm.DTTObj.ExitProc("C3844AB5-8959-424D-BB2C-FC6BA127FAC5", "questions Can Be Swapped",
					"if the question \"previous\" has a reference like NextQuestion or DepOn to the question \"next\", the result is False, else true", 2,
					"Surveytemplate");
			// Any failure while reading the links, including a null argument, is reported and
			// treated as "cannot be swapped".
			return false;
		}
	}

	/**
	 * 'Procedure: deleteAllTemplateDecisionLinks
	 * 
	 */
	private int deleteAllTemplateDecisionLinks() 
	{
		StringBuffer SQL = new StringBuffer();
		int TransCount;
		int ReturnStatus;
		int functionReturnValue = 0;

		try {
			TransCount = 0;
			/* Prepare DTT Transaction: Procedure/function entry */
			if (!MainFrm.DTTObj.EnterProc("31420CD8-A703-430B-B029-CFD141533E75", "delete All Template Decision Links",
					"", 3, "Surveytemplate")) {
				return functionReturnValue;
			}
			;

			SQL = new StringBuffer();
			SQL.append("delete from QSU_TEMPLATE_DECISION_LINKS ");
			// Deletes every decision link row whose SUTEDELISUID equals this template's ID.
			// IDL.CSql turns the ID into an SQL literal for the target database.
			SQL.append("where (" + 
						"SUTEDELISUID = " + "" + 
						IDL.CSql(getID(), 0, MainFrm.CustomQualibusObject.DBO()) + ") ");

			MainFrm.DTTObj.AddQuery("DBBEAF36-E199-4C23-89FD-69A8909511BF",
					"Survey Template Decision Links (Custom Qualibus): Delete", "delete survey template decision links",
					256, SQL.toString());
			MainFrm.CustomQualibusObject.DBO().Execute(SQL);
			MainFrm.DTTObj.EndQuery("DBBEAF36-E199-4C23-89FD-69A8909511BF");
			// The affected-row count is only recorded in the trace. Deleting zero rows is not
			// treated as an error.
			MainFrm.DTTObj.AddParameter("DBBEAF36-E199-4C23-89FD-69A8909511BF", "", "Records affected",
					MainFrm.CustomQualibusObject.DBO().RecordsAffected());

			MainFrm.DTTObj.ExitProc("31420CD8-A703-430B-B029-CFD141533E75", "delete All Template Decision Links", "", 3,
					"Surveytemplate");
			return functionReturnValue;
		} catch (Exception _e) {

			MainFrm.DTTObj.AddException("31420CD8-A703-430B-B029-CFD141533E75", "delete All Template Decision Links",
					"", _e);
			MainFrm.ErrObj.ProcError("Surveytemplate", "deleteAllTemplateDecisionLinks", _e);
			ReturnStatus = -1;
			MainFrm.DTTObj.ExitProc("31420CD8-A703-430B-B029-CFD141533E75", "delete All Template Decision Links", "", 3,
					"Surveytemplate");
			// A failed delete is reported through ErrObj and signalled to the caller only by this
			// -1.
			return -1;
		}
	}

}
