package VelleNex;
import com.progamma.IDL;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.IDCollection;
import com.progamma.doc.IDDocument;
import java.util.ListIterator;

/**
 * A question document whose Sequence is its 1-based position among its siblings. moveUp and
 * moveDown swap it with the neighbour at the target position. Every step is also reported to
 * MainFrm.DTTObj, which is why each assignment is wrapped in AddAssign/AddToken/AddAssignNewValue
 * calls.
 */
public class Question extends IDDocument
{
	/**
	 * Passed unchanged to every Question built by get(), so loaded questions share this frame and
	 * database object.
	 */
	private MyWebEntryPoint				MainFrm;
	private IMDBObj						IMDB;
	//
	public static int					QUESTION_SEQUENCE	= 4;

	/**
	 * Moves this question one place towards the end of parentColle. This assumes sequences run
	 * 1..Count without gaps. Returns 0 when the move is done, when the question is already last,
	 * or when EnterProc declines. Returns -1 after an exception has been reported through ErrObj.
	 */
	public int moveDown(IDCollection parentColle)
	{
		StringBuffer sql = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;
		try
		{
			TransCount = 0;
			// When EnterProc returns false nothing is moved and 0 is returned, the same value as a
			// successful move.
			if (!MainFrm.DTTObj.EnterProc(
					"F3AE66BE-8688-4370-88E9-68B8D86385AD", "move Down",
					"", 3, "Question"))
			{
				return 0;
			}
			MainFrm.DTTObj
					.AddParameter(
							"F3AE66BE-8688-4370-88E9-68B8D86385AD",
							"6260BE7F-5C4E-46D5-B749-4BF3DDA0EFC3",
							"parent Colle", parentColle);
			IDCollection questions = null;
			MainFrm.DTTObj
					.AddAssign(
							"084E7209-3940-43FD-A6D4-1FC7E568BAE2",
							"questions := parent Colle", "",
							questions);
			MainFrm.DTTObj
					.AddToken(
							"084E7209-3940-43FD-A6D4-1FC7E568BAE2",
							"6260BE7F-5C4E-46D5-B749-4BF3DDA0EFC3",
							1376256, "parent Colle",
							parentColle);
			// Assign Coll To Coll: questions:=parent Colle
			questions = parentColle;
			MainFrm.DTTObj
					.AddAssignNewValue(
							"084E7209-3940-43FD-A6D4-1FC7E568BAE2",
							"B73D5A6F-4472-4FFB-A747-005BA1A92129",
							questions);
			MainFrm.DTTObj
					.AddIf(
							"43BE59AA-68AB-4A41-8F0C-2F1EE3CB21B9",
							"IF Sequence == questions.Count ()",
							"");
			MainFrm.DTTObj
					.AddToken(
							"43BE59AA-68AB-4A41-8F0C-2F1EE3CB21B9",
							"A883159C-892C-4740-A292-B33A7ACB6EF5",
							1376256, "Sequence",
							getSEQUENCE());
			// Only the trace token is guarded against a null collection. The Count() call below is
			// not, so a null collection ends in the catch and returns -1.
			if (questions != null)
			{
				MainFrm.DTTObj
						.AddToken(
								"43BE59AA-68AB-4A41-8F0C-2F1EE3CB21B9",
								"B73D5A6F-4472-4FFB-A747-005BA1A92129",
								1376256,
								"questions.Count ()",
								new IDVariant(questions.Count()));
			}
			// Already the last question: nothing to move
			if (getSEQUENCE()
					.equals(new IDVariant(questions.Count()), true))
			{
				MainFrm.DTTObj
						.EnterIf(
								"43BE59AA-68AB-4A41-8F0C-2F1EE3CB21B9",
								"IF Sequence == questions.Count ()",
								"");
				MainFrm.DTTObj
						.ExitProc(
								"F3AE66BE-8688-4370-88E9-68B8D86385AD",
								"move Down",
								"Describe what this procedure is used for",
								3, "Question");
				return 0;
			}
			MainFrm.DTTObj
					.EndIfBlk("43BE59AA-68AB-4A41-8F0C-2F1EE3CB21B9");
			// Sequence is raised before the loop, so the loop looks for the sibling that holds the
			// new value. For example, with 5 questions and this one at 2, this becomes 3 and the
			// sibling at 3 becomes 2.
			MainFrm.DTTObj
					.AddAssign(
							"45D89A52-CEDF-4771-9177-0F94D3EBE912",
							"Sequence := Sequence + 1",
							"",
							getSEQUENCE());
			MainFrm.DTTObj
					.AddToken(
							"45D89A52-CEDF-4771-9177-0F94D3EBE912",
							"A883159C-892C-4740-A292-B33A7ACB6EF5",
							1376256, "Sequence",
							getSEQUENCE());
			// Assign: Sequence := Sequence + 1
			setSEQUENCE(IDL.Add(getSEQUENCE() , new IDVariant(1L)));
			MainFrm.DTTObj
					.AddAssignNewValue(
							"45D89A52-CEDF-4771-9177-0F94D3EBE912",
							"A883159C-892C-4740-A292-B33A7ACB6EF5",
							getSEQUENCE());
			int loopCounter = 0;
			MainFrm.DTTObj
					.AddForEach(
							"BE32B527-3628-45F1-AB08-5FD47141D563",
							"FOR EACH questions ROW",
							"");
			// FOR-EACH loop in a Collection
			ListIterator loopIterator = questions.GetLoopCollection()
					.listIterator();
			while (loopIterator.hasNext())
			{
				Question question = (Question) loopIterator.next();
				loopCounter++;
				// A false CheckLoop ends the loop early, but the sort and the return of 0 below
				// still run.
				if (!MainFrm.DTTObj.CheckLoop(
								"BE32B527-3628-45F1-AB08-5FD47141D563",
								loopCounter))
				{
					break;
				}
				MainFrm.DTTObj
						.AddIf(
								"6B5E5065-7FA5-4AA5-91D6-1568D47F58C3",
								"IF Question q.ID != ID",
								"");
				if (question != null)
				{
					MainFrm.DTTObj
							.AddToken(
									"6B5E5065-7FA5-4AA5-91D6-1568D47F58C3",
									"5AE17A55-C912-419B-A8CD-35C412E3A172",
									1376256,
									"Question q.ID",
									question.getID());
				}
				MainFrm.DTTObj
						.AddToken(
								"6B5E5065-7FA5-4AA5-91D6-1568D47F58C3",
								"AF041766-1217-4D14-A196-A06598D67739",
								1376256, "ID",
								getID());
				// This question now holds the target sequence too, so it must be skipped by ID or
				// it would match itself.
				if (question.getID()
						.compareTo(getID(), true) != 0)
				{
					MainFrm.DTTObj
							.EnterIf(
									"6B5E5065-7FA5-4AA5-91D6-1568D47F58C3",
									"IF Question q.ID != ID",
									"");
					MainFrm.DTTObj
							.AddIf(
									"861683DD-5027-4A9B-B66B-A142B97BE59E",
									"IF Question q.Sequence == Sequence",
									"");
					if (question != null)
					{
						MainFrm.DTTObj
								.AddToken(
										"861683DD-5027-4A9B-B66B-A142B97BE59E",
										"5AE17A55-C912-419B-A8CD-35C412E3A172",
										1376256,
										"Question q.Sequence",
										question.getSEQUENCE());
					}
					MainFrm.DTTObj
							.AddToken(
									"861683DD-5027-4A9B-B66B-A142B97BE59E",
									"A883159C-892C-4740-A292-B33A7ACB6EF5",
									1376256,
									"Sequence",
									getSEQUENCE());
					// Swap with the question that held the new sequence
					if (question.getSEQUENCE().equals(getSEQUENCE(),
							true))
					{
						MainFrm.DTTObj
								.EnterIf(
										"861683DD-5027-4A9B-B66B-A142B97BE59E",
										"IF Question q.Sequence == Sequence",
										"");
						// Sequence - 1 is this question's old position, which completes the swap.
						MainFrm.DTTObj
								.AddAssign(
										"094CF8A5-C24E-45BF-9618-A01A2307B830",
										"Question q.Sequence := Sequence - 1",
										"",
										question.getSEQUENCE());
						MainFrm.DTTObj
								.AddToken(
										"094CF8A5-C24E-45BF-9618-A01A2307B830",
										"A883159C-892C-4740-A292-B33A7ACB6EF5",
										1376256,
										"Sequence", getSEQUENCE());
						// Assign: Question q.Sequence := Sequence - 1
						question.setSEQUENCE(IDL.Sub(getSEQUENCE() ,
								new IDVariant(1L)));
						MainFrm.DTTObj
								.AddAssignNewValue(
										"094CF8A5-C24E-45BF-9618-A01A2307B830",
										"5AE17A55-C912-419B-A8CD-35C412E3A172",
										question.getSEQUENCE());
						MainFrm.DTTObj
								.AddBreak("099A47D8-E6FF-4F24-AE27-109683CE4714",
										"BREAK", "");
						// With gap-free sequences only one sibling holds the target position, so
						// the remaining rows are left untouched.
						break;
					}
					MainFrm.DTTObj
							.EndIfBlk("861683DD-5027-4A9B-B66B-A142B97BE59E");
				}
				MainFrm.DTTObj
						.EndIfBlk("6B5E5065-7FA5-4AA5-91D6-1568D47F58C3");
			}
			MainFrm.DTTObj
					.EndForEach(
							"BE32B527-3628-45F1-AB08-5FD47141D563",
							"FOR EACH questions ROW",
							"",
							loopCounter);
			MainFrm.DTTObj
					.AddSubProc(
							"3E95D5C9-1B98-4469-B7FE-DA175F1CCC3B",
							"questions.Add Sort Criteria",
							"");
			MainFrm.DTTObj
					.AddParameter(
							"3E95D5C9-1B98-4469-B7FE-DA175F1CCC3B",
							"0A335F5B-2381-45FB-BC98-17E1CFA80F4B",
							"Property Index",
							new IDVariant(QUESTION_SEQUENCE));
			// Sorting by the QUESTION_SEQUENCE property keeps the collection order in step with
			// the changed sequence values. SortBy sets the criterion and EnableSort applies it, so
			// both calls are needed.
			questions.SortBy(new IDVariant(QUESTION_SEQUENCE).intValue());
			MainFrm.DTTObj.AddSubProc(
					"CBB49147-DD0E-4106-89DD-97CF78EFE2D2",
					"questions.Do Sort", "");
			questions.EnableSort();
			MainFrm.DTTObj
					.ExitProc(
							"F3AE66BE-8688-4370-88E9-68B8D86385AD",
							"move Down",
							"",
							3, "Question");
			return 0;
		}
		catch (Exception _e)
		{
			MainFrm.DTTObj.AddException(
					"F3AE66BE-8688-4370-88E9-68B8D86385AD", "move Down", "",
					_e);
			// The exception is not rethrown. Callers only see -1, and any sequence change made
			// before the failure stays in place.
			MainFrm.ErrObj.ProcError("Question", "moveDown", _e);
			MainFrm.DTTObj.ExitProc("F3AE66BE-8688-4370-88E9-68B8D86385AD",
					"move Down", "", 3, "Question");
			return -1;
		}
	}

	/**
	 * Moves this question one place towards the start of parentQuestions. It follows the same
	 * rules and return values as moveDown, with 1 as the first position.
	 */
	public int moveUp(IDCollection parentQuestions)
	{
		StringBuffer sql = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;
		try
		{
			TransCount = 0;
			if (!MainFrm.DTTObj.EnterProc(
					"9C2BE349-F786-43D6-BBCB-32AF0338A415", "move Up", "",
					3, "Question"))
			{
				return 0;
			}
			MainFrm.DTTObj
					.AddParameter(
							"9C2BE349-F786-43D6-BBCB-32AF0338A415",
							"6FAF02D2-4D28-4EEB-96FF-AC8DFEE46AC0",
							"parent Questions", parentQuestions);
			MainFrm.DTTObj.AddIf(
					"D567999E-FF8F-46AE-9BFF-991F319E272B",
					"IF Sequence == 1", "");
			MainFrm.DTTObj
					.AddToken(
							"D567999E-FF8F-46AE-9BFF-991F319E272B",
							"A883159C-892C-4740-A292-B33A7ACB6EF5",
							1376256, "Sequence",
							getSEQUENCE());
			// Already the first question: nothing to move
			if (getSEQUENCE().equals(new IDVariant(1L), true))
			{
				MainFrm.DTTObj
						.EnterIf(
								"D567999E-FF8F-46AE-9BFF-991F319E272B",
								"IF Sequence == 1", "");
				MainFrm.DTTObj
						.ExitProc(
								"9C2BE349-F786-43D6-BBCB-32AF0338A415",
								"move Up",
								"Describe what this procedure is used for",
								3, "Question");
				return 0;
			}
			MainFrm.DTTObj
					.EndIfBlk("D567999E-FF8F-46AE-9BFF-991F319E272B");
			// Sequence is lowered before the collection is touched. If the loop below throws, the
			// lowered value is kept. For example, this question at 3 becomes 2, and the sibling at
			// 2 becomes 3.
			MainFrm.DTTObj
					.AddAssign(
							"1784E29E-2D0E-42B7-8A90-DEFDF2138045",
							"Sequence := Sequence - 1",
							"",
							getSEQUENCE());
			MainFrm.DTTObj
					.AddToken(
							"1784E29E-2D0E-42B7-8A90-DEFDF2138045",
							"A883159C-892C-4740-A292-B33A7ACB6EF5",
							1376256, "Sequence",
							getSEQUENCE());
			// Assign: Sequence := Sequence - 1
			setSEQUENCE( IDL.Sub(getSEQUENCE() , new IDVariant(1L)));
			MainFrm.DTTObj
					.AddAssignNewValue(
							"1784E29E-2D0E-42B7-8A90-DEFDF2138045",
							"A883159C-892C-4740-A292-B33A7ACB6EF5",
							getSEQUENCE());
			IDCollection questions = null;
			MainFrm.DTTObj
					.AddAssign(
							"BAC861A1-71AE-4900-9AE5-C7FD38E607D0",
							"questions := parent Questions", "",
							questions);
			MainFrm.DTTObj
					.AddToken(
							"BAC861A1-71AE-4900-9AE5-C7FD38E607D0",
							"6FAF02D2-4D28-4EEB-96FF-AC8DFEE46AC0",
							1376256,
							"parent Questions", parentQuestions);
			// Assign Coll To Coll: questions:=parent Questions
			questions = parentQuestions;
			MainFrm.DTTObj
					.AddAssignNewValue(
							"BAC861A1-71AE-4900-9AE5-C7FD38E607D0",
							"2C714797-56A3-4AC5-B3BC-9FAF077C78D9",
							questions);
			int loopCounter = 0;
			// FOR-EACH loop in a Collection
			MainFrm.DTTObj
					.AddForEach(
							"4B9A9EA5-CB06-4038-BFC5-D73C4AC41781",
							"FOR EACH questions ROW",
							"");
			ListIterator loopIterator = questions.GetLoopCollection()
					.listIterator();
			while (loopIterator.hasNext())
			{
				Question question = (Question) loopIterator.next();
				loopCounter++;
				// A false CheckLoop ends the loop early, but the sort and the return of 0 below
				// still run.
				if (!MainFrm.DTTObj.CheckLoop(
								"4B9A9EA5-CB06-4038-BFC5-D73C4AC41781",
								loopCounter))
				{
					break;
				}
				MainFrm.DTTObj.AddIf(
						"73F796AC-C4C7-4D92-9544-F7BC3336B078",
						"IF Question q.ID != ID", "");
				if (question != null)
				{
					MainFrm.DTTObj
							.AddToken(
									"73F796AC-C4C7-4D92-9544-F7BC3336B078",
									"C995B924-CEC2-496B-AEAB-F9C3EF57678E",
									1376256,
									"Question q.ID",
									question.getID());
				}
				MainFrm.DTTObj
						.AddToken(
								"73F796AC-C4C7-4D92-9544-F7BC3336B078",
								"AF041766-1217-4D14-A196-A06598D67739",
								1376256, "ID",
								getID());
				// This question already carries the target sequence, so it is skipped by ID so
				// that it does not match itself.
				if (question.getID()
						.compareTo(getID(), true) != 0)
				{
					MainFrm.DTTObj
							.EnterIf(
									"73F796AC-C4C7-4D92-9544-F7BC3336B078",
									"IF Question q.ID != ID", "");
					MainFrm.DTTObj
							.AddIf(
									"44F7D27F-992E-4B67-941D-14055444A32E",
									"IF Question q.Sequence == Sequence",
									"");
					if (question != null)
					{
						MainFrm.DTTObj
								.AddToken(
										"44F7D27F-992E-4B67-941D-14055444A32E",
										"C995B924-CEC2-496B-AEAB-F9C3EF57678E",
										1376256,
										"Question q.Sequence",
										question.getSEQUENCE());
					}
					MainFrm.DTTObj
							.AddToken(
									"44F7D27F-992E-4B67-941D-14055444A32E",
									"A883159C-892C-4740-A292-B33A7ACB6EF5",
									1376256,
									"Sequence",
									getSEQUENCE());
					// Swap with the question that held the new sequence
					if (question.getSEQUENCE()
							.equals(getSEQUENCE(), true))
					{
						MainFrm.DTTObj
								.EnterIf(
										"44F7D27F-992E-4B67-941D-14055444A32E",
										"IF Question q.Sequence == Sequence",
										"");
						// Sequence + 1 is this question's old position, which completes the swap.
						MainFrm.DTTObj
								.AddAssign(
										"D2C7DAAD-1C30-4728-A809-30209362A929",
										"Question q.Sequence := Sequence + 1",
										"",
										question.getSEQUENCE());
						MainFrm.DTTObj
								.AddToken(
										"D2C7DAAD-1C30-4728-A809-30209362A929",
										"A883159C-892C-4740-A292-B33A7ACB6EF5",
										1376256,
										"Sequence", getSEQUENCE());
						// Assign: Question q.Sequence := Sequence + 1
						question.setSEQUENCE(IDL.Add(getSEQUENCE() , new IDVariant(1L)));
						MainFrm.DTTObj
								.AddAssignNewValue(
										"D2C7DAAD-1C30-4728-A809-30209362A929",
										"C995B924-CEC2-496B-AEAB-F9C3EF57678E",
										question.getSEQUENCE());
						MainFrm.DTTObj.AddBreak(
								"90C042EE-4019-4D36-9914-20A7591BA4B0",
								"BREAK", "");
						// Only the first sibling holding the target position is changed.
						break;
					}
					MainFrm.DTTObj
							.EndIfBlk("44F7D27F-992E-4B67-941D-14055444A32E");
				}
				MainFrm.DTTObj
						.EndIfBlk("73F796AC-C4C7-4D92-9544-F7BC3336B078");
			}
			MainFrm.DTTObj
					.EndForEach(
							"4B9A9EA5-CB06-4038-BFC5-D73C4AC41781",
							"FOR EACH questions ROW",
							"",
							loopCounter);
			MainFrm.DTTObj
					.AddSubProc(
							"AC41D5D8-329D-4AEB-82DB-0CBD74EF373B",
							"questions.Add Sort Criteria",
							"");
			MainFrm.DTTObj
					.AddParameter(
							"AC41D5D8-329D-4AEB-82DB-0CBD74EF373B",
							"75E3ABCD-F551-45F3-9D70-0BE20F5CBD4E",
							"Property Index",
							new IDVariant(QUESTION_SEQUENCE));
			// Re-sorts by the QUESTION_SEQUENCE property so the collection order matches the
			// swapped sequences.
			questions.SortBy(new IDVariant(QUESTION_SEQUENCE).intValue());
			MainFrm.DTTObj.AddSubProc(
					"77F9CDD5-1702-4257-91BF-3E5DC56C79CB",
					"questions.Do Sort", "");
			questions.EnableSort();
			MainFrm.DTTObj
					.ExitProc(
							"9C2BE349-F786-43D6-BBCB-32AF0338A415",
							"move Up",
							"",
							3, "Question");
			return 0;
		}
		catch (Exception _e)
		{
			MainFrm.DTTObj
					.AddException(
							"9C2BE349-F786-43D6-BBCB-32AF0338A415",
							"move Up",
							"",
							_e);
			MainFrm.ErrObj.ProcError("Question", "moveUp", _e);
			MainFrm.DTTObj.ExitProc("9C2BE349-F786-43D6-BBCB-32AF0338A415",
					"move Up", "", 3, "Question");
			return -1;
		}
	}

	/**
	 * Builds a new Question with the given ID and loads it from the database. Returns null when
	 * the load fails, when EnterProc declines, or on any other exception. Apart from MainFrm and
	 * IMDB, the receiver's own state is not read.
	 */
	public Question get(IDVariant ID)
	{
		StringBuffer sql = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;
		try
		{
			TransCount = 0;
			if (!MainFrm.DTTObj.EnterProc(
					"E7358649-B6A0-4EBB-A8F4-E7DAF7562B1E", "get", "", 2,
					"Question"))
			{
				return null;
			}
			MainFrm.DTTObj
					.AddParameter(
							"E7358649-B6A0-4EBB-A8F4-E7DAF7562B1E",
							"90AAB22E-5206-489D-BF48-DEF0A5033606",
							"ID", ID);
			Question Q = null;
			MainFrm.DTTObj.AddAssign(
					"E2E60B7F-2069-454C-86AB-E3E4AF173752",
					"q := new ()", "", Q);
			// Assign Obj To Obj: q:=new ()
			Q = new Question(MainFrm, IMDB);
			MainFrm.DTTObj
					.AddAssignNewValue(
							"E2E60B7F-2069-454C-86AB-E3E4AF173752",
							"7AEB9BC6-BBF0-4AED-847D-DB3552341BF6", Q);
			MainFrm.DTTObj.AddAssign(
					"D98E5321-3C71-408F-A909-F5402CAFE45D",
					"q.ID := ID", "", Q.getID());
			MainFrm.DTTObj
					.AddToken(
							"D98E5321-3C71-408F-A909-F5402CAFE45D",
							"90AAB22E-5206-489D-BF48-DEF0A5033606",
							1376256, "ID",
							new IDVariant(ID));
			// Assign Var To Obj: q.ID:=ID
			Q.setID(new IDVariant(ID));
			MainFrm.DTTObj
					.AddAssignNewValue(
							"D98E5321-3C71-408F-A909-F5402CAFE45D",
							"7AEB9BC6-BBF0-4AED-847D-DB3552341BF6", Q.getID());
			try
			{
				MainFrm.DTTObj
						.AddSubProc(
								"2D73DAE8-F3FC-4DCC-B171-C7678E4FF0A8",
								"q.Load From DB", "");
				MainFrm.DTTObj
						.AddParameter(
								"2D73DAE8-F3FC-4DCC-B171-C7678E4FF0A8",
								"753D10B7-338B-4133-972E-53ADEB192455",
								"Children Level", new IDVariant(0L));
				// A children level of 0 is passed, so only this document's own load is requested.
				Q.LoadFromDB(new IDVariant(0L).intValue());
			}
			catch (Exception e)
			{
				MainFrm.DTTObj
						.AddException(
								"23A80869-57E1-44AE-B8F8-928BC73399D6",
								"CATCH",
								"",
								e,
								true);
				// A failed load yields null rather than a partly filled object. The failure is
				// recorded as a message with ID filling the |1 placeholder, and the method still
				// returns normally.
				MainFrm.DTTObj.AddAssign(
						"A4909AF1-0821-4D97-9C9B-90E1AE73FF34",
						"q := null   ", "", Q);
				// Assign Obj To Obj: q := null
				Q = null;
				MainFrm.DTTObj
						.AddAssignNewValue(
								"A4909AF1-0821-4D97-9C9B-90E1AE73FF34",
								"7AEB9BC6-BBF0-4AED-847D-DB3552341BF6", Q);
				MainFrm.DTTObj
						.Add(
								IDL.FormatMessage(
										new IDVariant(
												"Unable to load question for ID: |1"),
										ID).stringValue(),
								new IDVariant(999L).intValue(),
								new IDVariant(1L).intValue());
			}
			MainFrm.DTTObj
					.AddReturn("54E12266-35D5-4515-A1FF-225E5B5C5084",
							"RETURN q", "", Q);
			MainFrm.DTTObj
					.ExitProc(
							"E7358649-B6A0-4EBB-A8F4-E7DAF7562B1E",
							"get",
							"Describe what this procedure is used for",
							2, "Question");
			// Q is null here if the load threw.
			return Q;
		}
		catch (Exception _e)
		{
			MainFrm.DTTObj.AddException(
					"E7358649-B6A0-4EBB-A8F4-E7DAF7562B1E", "get", "", _e);
			MainFrm.ErrObj.ProcError("Question", "get", _e);
			MainFrm.DTTObj.ExitProc("E7358649-B6A0-4EBB-A8F4-E7DAF7562B1E",
					"get", "", 2, "Question");
			return null;
		}
	}

}
