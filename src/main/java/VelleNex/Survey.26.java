package VelleNex;
import com.progamma.IDCachedRowSet;
import com.progamma.IDL;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.IDCollection;
import com.progamma.doc.IDDocument;
import java.util.ListIterator;

/**
 * Survey class
 * 
 */
public class Survey extends IDDocument
{

	private MyWebEntryPoint MainFrm;
	private IMDBObj IMDB;

	/**
	 * Every lookup in getNextQuestion reads this template's Questions collection. When it is null,
	 * the method ends through the catch with a null result.
	 */
	public Surveytemplate SURVEYTEMPLA = null;

	/**
	 * Returns the question to show after p_question. When p_question is null it returns the
	 * template's first active question. It returns null when tracing declines entry, when no
	 * question qualifies, and on any exception, so callers cannot tell these cases apart.
	 */
	public Question getNextQuestion(Question p_question)
	{
		StringBuffer SQL = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;
		try
		{

			TransCount = 0;
			// If the trace object declines entry, the method returns null before any survey logic
			// runs and without calling ExitProc.
			if (!MainFrm.DTTObj.EnterProc("41513BC1-171D-4A41-B3AE-57076123C4ED", "get Next Question", "", 2, "Survey"))
			{
				return null;
			}
			MainFrm.DTTObj.AddParameter("41513BC1-171D-4A41-B3AE-57076123C4ED", "77B5EB7C-033E-415E-804B-3A3C69456D1C", "question", p_question);

			// procedure variable declarations 

			Question v_NEXTQUESTION = null;
			MainFrm.DTTObj.AddAssign("9C25BBEA-D760-4DF3-BC2D-CB271E928951", "next Question := null", "", v_NEXTQUESTION);
			MainFrm.DTTObj.AddAssignNewValue("9C25BBEA-D760-4DF3-BC2D-CB271E928951", "319AB240-D02E-4B81-AF30-2087290A9CDB",
					v_NEXTQUESTION);
			IDCollection v_QUESTIONS47 = null;
			MainFrm.DTTObj.AddAssign("7D192AE5-7E1F-4C84-88E1-D438341A0079", "questions := Survey Template.Questions", "",
					v_QUESTIONS47);
			//Reference Get on Table reference
			if (SURVEYTEMPLA != null)
			{
				MainFrm.DTTObj.AddToken("7D192AE5-7E1F-4C84-88E1-D438341A0079", "D1799C2F-692E-4792-A2B2-A282B0864F3B",
						1376256, "Survey Template.Questions", SURVEYTEMPLA.QUESTIONS);
			}
			{
				v_QUESTIONS47 = SURVEYTEMPLA.QUESTIONS;
				MainFrm.DTTObj.AddAssignNewValue("7D192AE5-7E1F-4C84-88E1-D438341A0079", "DAD1BE33-581F-45C7-B535-AC127EFF6A77",
						v_QUESTIONS47);

			}
			MainFrm.DTTObj.AddIf("C4133018-6ADD-4C5B-B460-E0FA1FC5E5D4", "IF question == null", "");
			MainFrm.DTTObj.AddToken("C4133018-6ADD-4C5B-B460-E0FA1FC5E5D4", "77B5EB7C-033E-415E-804B-3A3C69456D1C",
					1376256, "question", p_question);
			if (p_question == null)
			{
				MainFrm.DTTObj.EnterIf("C4133018-6ADD-4C5B-B460-E0FA1FC5E5D4", "IF question == null", "");
				MainFrm.DTTObj.AddAssign("F9929B63-7420-41DD-9CCE-807925A1954D",
						"next Question := Survey Template.get First Active Question ()", "", v_NEXTQUESTION);
				// With no current question, links and the sequence rule are not consulted. The
				// template alone chooses the starting question.
				v_NEXTQUESTION = SURVEYTEMPLA.getFirstActiveQuestion();
				MainFrm.DTTObj.AddAssignNewValue("F9929B63-7420-41DD-9CCE-807925A1954D", "319AB240-D02E-4B81-AF30-2087290A9CDB",
						v_NEXTQUESTION);
			}
			else
			{
				MainFrm.DTTObj.EnterElse("7A421F3B-36DC-451E-BB27-51E8F5C6BC55", "ELSE", "",
						"C4133018-6ADD-4C5B-B460-E0FA1FC5E5D4");
				IDVariant v_CONEQUBAONSE = null;
				MainFrm.DTTObj.AddAssign("FFF9C913-051D-4671-89FF-BA0BF26857E6",
						"compute Next Question Based On Sequence := true", "", v_CONEQUBAONSE);
				MainFrm.DTTObj.AddToken("FFF9C913-051D-4671-89FF-BA0BF26857E6", "78B75DA3-DBDF-11D4-900E-726096000000",
						589824, "true", new IDVariant(-1L));
				// This flag decides whether the sequence rule runs at the end. IDVariant -1 stands
				// for true and 0 for false, as the trace tokens label them. Defaulting to true
				// means any question without a usable link falls back to sequence order.
				v_CONEQUBAONSE = new IDVariant(-1L);
				MainFrm.DTTObj.AddAssignNewValue("FFF9C913-051D-4671-89FF-BA0BF26857E6", "887748D6-4146-40D9-AC55-3C06B55F362A",
						v_CONEQUBAONSE);
				MainFrm.DTTObj.AddIf("40E9A781-9851-47AA-B3E6-C408A7D07DA0", "IF question.Questiontype == scelta multipla", "");
				if (p_question != null)
				{
					MainFrm.DTTObj.AddToken("40E9A781-9851-47AA-B3E6-C408A7D07DA0", "77B5EB7C-033E-415E-804B-3A3C69456D1C",
							1376256, "question.Questiontype", p_question.getQUESTIONTYPE());
				}
				MainFrm.DTTObj.AddToken("40E9A781-9851-47AA-B3E6-C408A7D07DA0", "3E230185-3D53-4F1E-AD67-9E6B9E6146F4",
						589824, "scelta multipla", new IDVariant(2L));
				// Type 2 is the value the trace labels "scelta multipla". Every other type goes to
				// the Next Question ID branch.
				if (p_question.getQUESTIONTYPE().equals(new IDVariant(2L), true))
				{
					MainFrm.DTTObj.EnterIf("40E9A781-9851-47AA-B3E6-C408A7D07DA0", "IF question.Questiontype == scelta multipla", "");
					MultipleChoiceAnswer v_PREMULCHOANS = null;
					MainFrm.DTTObj.AddAssign("326E990C-6B17-4141-99AC-380F12ABFDC7",
							"previous Multiple Choice Answer := new ()",
							"Check if currentQuestion is linked to a Question with a Depends on. So check if the user aswered it before proceeding redering the next Question.",
							v_PREMULCHOANS);
					v_PREMULCHOANS = new MultipleChoiceAnswer(MainFrm, IMDB);
					MainFrm.DTTObj.AddAssignNewValue("326E990C-6B17-4141-99AC-380F12ABFDC7", "696949A4-90E7-4EE1-92B9-8592DE866469",
							v_PREMULCHOANS);
					IDVariant v_BELOTODEPEON = null;
					MainFrm.DTTObj.AddAssign("28975BD8-F231-4BAA-88A2-03C00F413095",
							"belongs To Depends On := Answers Depends On.involved In Depends On (question)", "", v_BELOTODEPEON);
					MainFrm.DTTObj.AddToken("28975BD8-F231-4BAA-88A2-03C00F413095", "77B5EB7C-033E-415E-804B-3A3C69456D1C",
							1376256, "question", p_question);
					// A true result means this question's answer affects another question. Only
					// then is the stored answer checked before moving on.
					v_BELOTODEPEON = new IDVariant(AnswersDependsOn.involvedInDependsOn(p_question, MainFrm, IMDB));
					MainFrm.DTTObj.AddAssignNewValue("28975BD8-F231-4BAA-88A2-03C00F413095", "16D2520A-7209-4BB4-9D3C-87CE6F5BED96",
							v_BELOTODEPEON);
					MainFrm.DTTObj.AddIf("9C8CAE5D-5A92-43D3-B98E-EE6AF2BF78FD", "IF belongs To Depends On == true", "");
					MainFrm.DTTObj.AddToken("9C8CAE5D-5A92-43D3-B98E-EE6AF2BF78FD", "16D2520A-7209-4BB4-9D3C-87CE6F5BED96",
							1376256, "belongs To Depends On", v_BELOTODEPEON);
					MainFrm.DTTObj.AddToken("9C8CAE5D-5A92-43D3-B98E-EE6AF2BF78FD", "78B75DA3-DBDF-11D4-900E-726096000000",
							589824, "true", new IDVariant(-1L));
					if (v_BELOTODEPEON.equals(new IDVariant(-1L), true))
					{
						MainFrm.DTTObj.EnterIf("9C8CAE5D-5A92-43D3-B98E-EE6AF2BF78FD", "IF belongs To Depends On == true", "");
						MainFrm.DTTObj.AddAssign("80C5DE5D-4A32-486F-823A-FC33F8E3B3AF",
								"previous Multiple Choice Answer := Cast (get Answer (question))", "", v_PREMULCHOANS);
						MainFrm.DTTObj.AddToken("80C5DE5D-4A32-486F-823A-FC33F8E3B3AF", "77B5EB7C-033E-415E-804B-3A3C69456D1C",
								1376256, "question", p_question);
						// The cast assumes getAnswer returns a MultipleChoiceAnswer for a
						// multiple-choice question. Any other type raises ClassCastException, and
						// the method returns null through the catch.
						v_PREMULCHOANS = (MultipleChoiceAnswer) getAnswer(p_question);
						MainFrm.DTTObj.AddAssignNewValue("80C5DE5D-4A32-486F-823A-FC33F8E3B3AF", "696949A4-90E7-4EE1-92B9-8592DE866469",
								v_PREMULCHOANS);
						MainFrm.DTTObj.AddIf("F858AA50-B569-4219-B1CF-92F5E2402450", "IF previous Multiple Choice Answer", "");
						MainFrm.DTTObj.AddToken("F858AA50-B569-4219-B1CF-92F5E2402450", "696949A4-90E7-4EE1-92B9-8592DE866469",
								1376256, "previous Multiple Choice Answer",
								v_PREMULCHOANS != null);
						if (v_PREMULCHOANS != null)
						{
							MainFrm.DTTObj.EnterIf("F858AA50-B569-4219-B1CF-92F5E2402450", "IF previous Multiple Choice Answer", "");

							MainFrm.DTTObj.AddAssign("952495F3-C0F8-412C-9F36-7049AF0884D7",
									"compute Next Question Based On Sequence := true", "", v_CONEQUBAONSE);
							MainFrm.DTTObj.AddToken("952495F3-C0F8-412C-9F36-7049AF0884D7", "78B75DA3-DBDF-11D4-900E-726096000000",
									589824, "true", new IDVariant(-1L));
							v_CONEQUBAONSE = new IDVariant(-1L);
							MainFrm.DTTObj.AddAssignNewValue("952495F3-C0F8-412C-9F36-7049AF0884D7",
									"887748D6-4146-40D9-AC55-3C06B55F362A", v_CONEQUBAONSE);
						}
						else
						{
							MainFrm.DTTObj.EnterElse("48E53E8C-5C7A-45E4-91FB-762C0714C108", "ELSE", "",
									"F858AA50-B569-4219-B1CF-92F5E2402450");
							// A multiple-choice question that takes part in a Depends On but has
							// no stored answer switches off the sequence fallback. Unless a link
							// below picks a question, the result is null.
							MainFrm.DTTObj.AddAssign("32162A6A-649B-4131-A4F9-B61E59717EFB",
									"compute Next Question Based On Sequence := false", "", v_CONEQUBAONSE);
							MainFrm.DTTObj.AddToken("32162A6A-649B-4131-A4F9-B61E59717EFB", "78B75DA4-DBDF-11D4-900E-726096000000",
									589824, "false", new IDVariant(0L));
							v_CONEQUBAONSE = new IDVariant(0L);
							MainFrm.DTTObj.AddAssignNewValue("32162A6A-649B-4131-A4F9-B61E59717EFB",
									"887748D6-4146-40D9-AC55-3C06B55F362A", v_CONEQUBAONSE);
						}
						MainFrm.DTTObj.EndIfBlk("F858AA50-B569-4219-B1CF-92F5E2402450");
					}
					MainFrm.DTTObj.EndIfBlk("9C8CAE5D-5A92-43D3-B98E-EE6AF2BF78FD");
					IDCollection v_POSSANSWERS = null;
					MainFrm.DTTObj.AddAssign("AF571A72-F09E-4780-A492-C151408B4B1D",
							"poss Answers := get Possible Answers (question)", "Check if the current Question has", v_POSSANSWERS);
					MainFrm.DTTObj.AddToken("AF571A72-F09E-4780-A492-C151408B4B1D", "77B5EB7C-033E-415E-804B-3A3C69456D1C",
							1376256, "question", p_question);
					v_POSSANSWERS = getPossibleAnswers(p_question);
					MainFrm.DTTObj.AddAssignNewValue("AF571A72-F09E-4780-A492-C151408B4B1D", "B074F7D1-4929-4DCE-ADE8-575C129DD9E7",
							v_POSSANSWERS);
					MainFrm.DTTObj.AddSubProc("D2A1C8DE-0DBF-42A1-AD4B-7CB529D4A314", "poss Answers.Move First", "");
					v_POSSANSWERS.MoveFirst();
					Possibleanswer v_FIRSTANSWER = null;
					MainFrm.DTTObj.AddAssign("740B1C5E-7747-46BF-B894-EB481B523B6F", "first Answer := poss Answers.Get At ()", "",
							v_FIRSTANSWER);
					if (v_POSSANSWERS != null)
					{
						MainFrm.DTTObj.AddToken("740B1C5E-7747-46BF-B894-EB481B523B6F", "B074F7D1-4929-4DCE-ADE8-575C129DD9E7",
								1376256, "poss Answers.Get At ()", v_POSSANSWERS.GetAt());
					}
					v_FIRSTANSWER = (Possibleanswer) v_POSSANSWERS.GetAt();
					MainFrm.DTTObj.AddAssignNewValue("740B1C5E-7747-46BF-B894-EB481B523B6F", "E98A042C-5E11-4887-BFE4-BBFF7D65A5D0",
							v_FIRSTANSWER);
					MainFrm.DTTObj.AddIf("78189B44-8A5A-4328-B072-206A3C42CA58", "IF first Answer", "");
					MainFrm.DTTObj.AddToken("78189B44-8A5A-4328-B072-206A3C42CA58", "E98A042C-5E11-4887-BFE4-BBFF7D65A5D0",
							1376256, "first Answer", v_FIRSTANSWER != null);
					// When there is no first possible answer, no links are followed, and the flag
					// set above decides whether the sequence rule runs.
					if (v_FIRSTANSWER != null)
					{
						MainFrm.DTTObj.EnterIf("78189B44-8A5A-4328-B072-206A3C42CA58", "IF first Answer", "");
						MainFrm.DTTObj
								.AddIf("F27B0100-AF98-461C-B7CD-DEFBE91064A2", "IF C! (Is Null (first Answer.Next Question ID))",
										"it is enought to check only the first Possibile Answer to be sure all the PossibileAnswer have a nextQuestion set");
						if (v_FIRSTANSWER != null)
						{
							MainFrm.DTTObj.AddToken("F27B0100-AF98-461C-B7CD-DEFBE91064A2", "E98A042C-5E11-4887-BFE4-BBFF7D65A5D0",
									1376256, "first Answer.Next Question ID", v_FIRSTANSWER.getNEXTQUESTIID());
						}
						// Only the first possible answer's Next Question ID decides whether links
						// are followed. Questions where some answers have a link and others do not
						// are treated like the first one.
						if (!IDL.IsNull(v_FIRSTANSWER.getNEXTQUESTIID()))
						{
							MainFrm.DTTObj.EnterIf("F27B0100-AF98-461C-B7CD-DEFBE91064A2",
									"IF C! (Is Null (first Answer.Next Question ID))",
									"it is enought to check only the first Possibile Answer to be sure all the PossibileAnswer have a nextQuestion set");
							MainFrm.DTTObj.AddAssign("3F587048-B174-43DD-B0F6-FC38F42186CC",
									"previous Multiple Choice Answer := Cast (get Answer (question))", "", v_PREMULCHOANS);
							MainFrm.DTTObj.AddToken("3F587048-B174-43DD-B0F6-FC38F42186CC", "77B5EB7C-033E-415E-804B-3A3C69456D1C",
									1376256, "question", p_question);
							v_PREMULCHOANS = (MultipleChoiceAnswer) getAnswer(p_question);
							MainFrm.DTTObj.AddAssignNewValue("3F587048-B174-43DD-B0F6-FC38F42186CC", "696949A4-90E7-4EE1-92B9-8592DE866469",
									v_PREMULCHOANS);
							// Once the first possible answer carries a link, the sequence fallback
							// is switched off before the search starts. So a missing stored
							// answer, or a linked ID that matches no question, ends with a null
							// result rather than the next question by sequence.
							MainFrm.DTTObj.AddAssign("DFBB19FC-883E-4B45-AB07-710EC69E5850",
									"compute Next Question Based On Sequence := false", "", v_CONEQUBAONSE);
							MainFrm.DTTObj.AddToken("DFBB19FC-883E-4B45-AB07-710EC69E5850", "78B75DA4-DBDF-11D4-900E-726096000000",
									589824, "false", new IDVariant(0L));
							v_CONEQUBAONSE = new IDVariant(0L);
							MainFrm.DTTObj.AddAssignNewValue("DFBB19FC-883E-4B45-AB07-710EC69E5850",
									"887748D6-4146-40D9-AC55-3C06B55F362A", v_CONEQUBAONSE);
							MainFrm.DTTObj.AddIf("68D726B3-7C3D-43FB-AF67-1A1D87DB18DE", "IF previous Multiple Choice Answer", "");
							MainFrm.DTTObj.AddToken("68D726B3-7C3D-43FB-AF67-1A1D87DB18DE", "696949A4-90E7-4EE1-92B9-8592DE866469",
									1376256, "previous Multiple Choice Answer",
									v_PREMULCHOANS != null);
							if (v_PREMULCHOANS != null)
							{
								MainFrm.DTTObj.EnterIf("68D726B3-7C3D-43FB-AF67-1A1D87DB18DE", "IF previous Multiple Choice Answer",
										"");
								int DTT_C11 = 0;
								MainFrm.DTTObj.AddForEach("4A3AFEA2-6A9D-49A9-A872-BFD84721B3C5", "FOR EACH questions ROW", "");
								ListIterator L11 = v_QUESTIONS47.GetLoopCollection().listIterator();
								while (L11.hasNext())
								{
									Question C11_QUESTIONS46 = (Question) L11.next();
									DTT_C11++;
									// CheckLoop can stop any of the three loops early. The result
									// is then whatever was found before stopping, or null.
									if (!MainFrm.DTTObj.CheckLoop("4A3AFEA2-6A9D-49A9-A872-BFD84721B3C5", DTT_C11))
									{
										break;
									}
									IDVariant v_VNEXTID = new IDVariant(0, 5);
									MainFrm.DTTObj.AddAssign("515C80D4-EECD-43A2-AD4D-26D16D9054FB", "vNextID := \"\"", "",
											v_VNEXTID);
									MainFrm.DTTObj.AddAssignNewValue("515C80D4-EECD-43A2-AD4D-26D16D9054FB",
											"C17F904B-7E8D-4B9B-B05D-EFC7EE6B8FB8", v_VNEXTID);
									SQL = new StringBuffer();
									SQL.append("select ");
									SQL.append("  A.NEXT_QUESTIONID as POSSNEXQUEID ");
									SQL.append("from ");
									SQL.append("  QSU_POSSIBLE_ANSWERS A ");
									// The query depends only on the stored answer, not on the loop
									// row, so every pass reads the same Next Question ID. The
									// answer's POSSIBLEANI1 value is embedded as a literal through
									// IDL.CSql for the Custom Qualibus connection.
									SQL.append(
											"where (A.POSSIBLEANID = " + IDL.CSql(v_PREMULCHOANS.getPOSSIBLEANI1(),
													0, MainFrm.CustomQualibusObject.DBO()) + ") ");
									MainFrm.DTTObj.AddQuery("FD53467E-3624-44D7-821F-8047D342BC5E",
											"Custom Qualibus (Custom Qualibus): Select into variables", "", 1280,
											SQL.toString());
									IDCachedRowSet QV = MainFrm.CustomQualibusObject.DBO().OpenRS(SQL);
									// The row is read only after this MoveNext. When no row
									// matches, vNextID keeps the empty value it was given at the
									// top of the loop, and the ID comparison below fails for every
									// question.
									if (!QV.EOF())
										QV.MoveNext();
									MainFrm.DTTObj.EndQuery("FD53467E-3624-44D7-821F-8047D342BC5E");
									MainFrm.DTTObj.AddDBDataSource(QV, SQL);
									if (!QV.EOF())
									{
										v_VNEXTID = QV.Get("POSSNEXQUEID", 5);
										MainFrm.DTTObj.AddToken("FD53467E-3624-44D7-821F-8047D342BC5E",
												"C17F904B-7E8D-4B9B-B05D-EFC7EE6B8FB8", 1376256, "vNextID",
												v_VNEXTID);
									}
									QV.Close();
									MainFrm.DTTObj.AddIf("E9E309FE-E45A-4EC9-A8CA-06B0C3650084", "IF Question q.ID == vNextID", "");
									if (C11_QUESTIONS46 != null)
									{
										MainFrm.DTTObj.AddToken("E9E309FE-E45A-4EC9-A8CA-06B0C3650084",
												"14504147-2483-4D34-8580-5A39AC9DEE8B", 1376256, "Question q.ID",
												C11_QUESTIONS46.getID());
									}
									MainFrm.DTTObj.AddToken("E9E309FE-E45A-4EC9-A8CA-06B0C3650084",
											"C17F904B-7E8D-4B9B-B05D-EFC7EE6B8FB8", 1376256, "vNextID", v_VNEXTID);
									if (!C11_QUESTIONS46.getID().equals(v_VNEXTID, true))
									{
										// The trace block is closed before continue so that every
										// AddIf is matched by an EndIfBlk, even on rows that do
										// not match.
										MainFrm.DTTObj.EndIfBlk("E9E309FE-E45A-4EC9-A8CA-06B0C3650084");
										continue;
									}

									MainFrm.DTTObj.EnterIf("E9E309FE-E45A-4EC9-A8CA-06B0C3650084", "IF Question q.ID == vNextID",
											"");

									MainFrm.DTTObj.AddAssign("DCF52309-EB5D-4726-B6B1-43E7C9FC711C", "next Question := Question q",
											"", v_NEXTQUESTION);
									MainFrm.DTTObj.AddToken("DCF52309-EB5D-4726-B6B1-43E7C9FC711C", "14504147-2483-4D34-8580-5A39AC9DEE8B",
											1376256, "Question q", C11_QUESTIONS46);
									v_NEXTQUESTION = C11_QUESTIONS46;
									MainFrm.DTTObj.AddAssignNewValue("DCF52309-EB5D-4726-B6B1-43E7C9FC711C",
											"319AB240-D02E-4B81-AF30-2087290A9CDB", v_NEXTQUESTION);
									MainFrm.DTTObj.Add(
											new IDVariant("next question is computed based on links between question and chosen answer")
													.stringValue(),
											new IDVariant(999L).intValue(), new IDVariant(3L).intValue());
									MainFrm.DTTObj.AddBreak("6358328C-365C-4191-B6D7-5DA9815E0A4D", "BREAK", "");
									// The loop stops at the first matching ID, so if IDs repeat,
									// the earlier question in the collection wins.
									break;

								}
								MainFrm.DTTObj.EndForEach("4A3AFEA2-6A9D-49A9-A872-BFD84721B3C5", "FOR EACH questions ROW", "",
										DTT_C11);
							}
							MainFrm.DTTObj.EndIfBlk("68D726B3-7C3D-43FB-AF67-1A1D87DB18DE");
						}
						else
						{
							MainFrm.DTTObj.EnterElse("59C1F11C-030C-4B29-930C-D772C78D1F0F", "ELSE", "",
									"F27B0100-AF98-461C-B7CD-DEFBE91064A2");
							MainFrm.DTTObj
									.Add(new IDVariant("Next Question not found, so go to next Question normally").stringValue(),
											new IDVariant(999L).intValue(), new IDVariant(3L).intValue());
						}
						MainFrm.DTTObj.EndIfBlk("F27B0100-AF98-461C-B7CD-DEFBE91064A2");
					}
					MainFrm.DTTObj.EndIfBlk("78189B44-8A5A-4328-B072-206A3C42CA58");
				}
				else
				{
					MainFrm.DTTObj.EnterElse("E0959351-7DFA-48B8-92ED-70B2F254A295", "ELSE", "",
							"40E9A781-9851-47AA-B3E6-C408A7D07DA0");
					MainFrm.DTTObj.AddIf("DB58387B-7F7F-4DC0-8771-9C6D69904161", "IF Null Value (question.Next Question ID, \"\") != \"\"", "");
					if (p_question != null)
					{
						MainFrm.DTTObj.AddToken("DB58387B-7F7F-4DC0-8771-9C6D69904161", "77B5EB7C-033E-415E-804B-3A3C69456D1C",
								1376256, "question.Next Question ID", p_question.getNEXTQUESTIID());
					}
					// A null Next Question ID is turned into "", so null and empty both mean "no
					// link" for questions that are not multiple choice.
					if (IDL.NullValue(p_question.getNEXTQUESTIID(), new IDVariant("")).compareTo(new IDVariant(""), true) != 0)
					{
						MainFrm.DTTObj.EnterIf("DB58387B-7F7F-4DC0-8771-9C6D69904161", "IF Null Value (question.Next Question ID, \"\") != \"\"","");
						int DTT_C17 = 0;
						MainFrm.DTTObj.AddForEach("9371A8D1-4A58-49A6-81AF-3063BB440FDD", "FOR EACH questions ROW", "");
						ListIterator L17 = v_QUESTIONS47.GetLoopCollection().listIterator();
						while (L17.hasNext())
						{
							Question C17_QUESTIONS17 = (Question) L17.next();
							DTT_C17++;
							if (!MainFrm.DTTObj.CheckLoop("9371A8D1-4A58-49A6-81AF-3063BB440FDD", DTT_C17))
							{
								break;
							}
							MainFrm.DTTObj.AddIf("E21C4493-650F-416D-8AE6-6B1F80125707", "IF Question q.ID == question.Next Question ID", "");
							if (C17_QUESTIONS17 != null)
							{
								MainFrm.DTTObj.AddToken("E21C4493-650F-416D-8AE6-6B1F80125707", "C4660493-7C0C-4B2F-BBC4-62CDA8F414C1",
										1376256, "Question q.ID", C17_QUESTIONS17.getID());
							}
							if (p_question != null)
							{
								MainFrm.DTTObj.AddToken("E21C4493-650F-416D-8AE6-6B1F80125707", "77B5EB7C-033E-415E-804B-3A3C69456D1C",
										1376256, "question.Next Question ID", p_question.getNEXTQUESTIID());
							}
							if (!C17_QUESTIONS17.getID().equals(p_question.getNEXTQUESTIID(), true))
							{
								MainFrm.DTTObj.EndIfBlk("E21C4493-650F-416D-8AE6-6B1F80125707");
								continue;
							}

							MainFrm.DTTObj.EnterIf("E21C4493-650F-416D-8AE6-6B1F80125707",
									"IF Question q.ID == question.Next Question ID", "");
							// Here the fallback is switched off only when the linked question is
							// actually found. An ID that matches no question leaves the flag true,
							// and the sequence rule still applies. This differs from the
							// multiple-choice branch.
							MainFrm.DTTObj.AddAssign("00B8DA59-4C2D-4D31-9AF4-624A266B1761",
									"compute Next Question Based On Sequence := false", "", v_CONEQUBAONSE);
							MainFrm.DTTObj.AddToken("00B8DA59-4C2D-4D31-9AF4-624A266B1761", "78B75DA4-DBDF-11D4-900E-726096000000",
									589824, "false", new IDVariant(0L));
							v_CONEQUBAONSE = new IDVariant(0L);
							MainFrm.DTTObj.AddAssignNewValue("00B8DA59-4C2D-4D31-9AF4-624A266B1761",
									"887748D6-4146-40D9-AC55-3C06B55F362A", v_CONEQUBAONSE);
							MainFrm.DTTObj.AddAssign("33CDC2FF-6943-4988-A5A1-2B46F77CCF3F", "next Question := Question q", "", v_NEXTQUESTION);
							MainFrm.DTTObj.AddToken("33CDC2FF-6943-4988-A5A1-2B46F77CCF3F", "C4660493-7C0C-4B2F-BBC4-62CDA8F414C1",
									1376256, "Question q", C17_QUESTIONS17);
							v_NEXTQUESTION = C17_QUESTIONS17;
							MainFrm.DTTObj.AddAssignNewValue("33CDC2FF-6943-4988-A5A1-2B46F77CCF3F", "319AB240-D02E-4B81-AF30-2087290A9CDB",
									v_NEXTQUESTION);
							MainFrm.DTTObj.AddBreak("7A578893-3AE2-4D1A-A9AE-5A91EE8B839E", "BREAK", "");
							// The first question whose ID equals question.Next Question ID wins.
							// Later rows with the same ID are never looked at.
							break;

						}
						MainFrm.DTTObj.EndForEach("9371A8D1-4A58-49A6-81AF-3063BB440FDD", "FOR EACH questions ROW", "", DTT_C17);
					}
					MainFrm.DTTObj.EndIfBlk("DB58387B-7F7F-4DC0-8771-9C6D69904161");
				}
				MainFrm.DTTObj.EndIfBlk("40E9A781-9851-47AA-B3E6-C408A7D07DA0");
				MainFrm.DTTObj.AddIf("39E4ED5F-FF7F-44BD-93F4-E2BCEF68B1F1", "IF compute Next Question Based On Sequence", "");
				MainFrm.DTTObj.AddToken("39E4ED5F-FF7F-44BD-93F4-E2BCEF68B1F1", "887748D6-4146-40D9-AC55-3C06B55F362A", 1376256,
						"compute Next Question Based On Sequence", v_CONEQUBAONSE.booleanValue());
				// This is the sequence fallback. It takes the first question, in collection order,
				// that is active and has a Sequence of at least question.Sequence + 1. That is the
				// next question by sequence only if the collection is ordered by Sequence.
				// Example: current Sequence 3, rows 1 to 6 in order, 4 inactive, gives the
				// question with Sequence 5. A row with Sequence 3.5 would never qualify.
				if (v_CONEQUBAONSE.booleanValue())
				{
					MainFrm.DTTObj.EnterIf("39E4ED5F-FF7F-44BD-93F4-E2BCEF68B1F1", "IF compute Next Question Based On Sequence", "");
					int DTT_C21 = 0;
					MainFrm.DTTObj.AddForEach("F2FDAA3C-5EE5-4BE7-8DF3-9FE59674903F", "FOR EACH questions ROW", "");
					ListIterator L21 = v_QUESTIONS47.GetLoopCollection().listIterator();
					while (L21.hasNext())
					{
						Question C21_QUESTIONS46 = (Question) L21.next();
						DTT_C21++;
						if (!MainFrm.DTTObj.CheckLoop("F2FDAA3C-5EE5-4BE7-8DF3-9FE59674903F", DTT_C21))
						{
							break;
						}
						MainFrm.DTTObj.AddIf("F8FF1F1E-A4D2-4A6E-9E31-2E88EA1F0072",
								"IF Question q1.Sequence >= question.Sequence + 1 and Question q1.Active", "");
						if (C21_QUESTIONS46 != null)
						{
							MainFrm.DTTObj.AddToken("F8FF1F1E-A4D2-4A6E-9E31-2E88EA1F0072", "F367184D-6F51-40CB-AABD-C390C05765E4",
									1376256, "Question q1.Sequence", C21_QUESTIONS46.getSEQUENCE());
						}
						if (p_question != null)
						{
							MainFrm.DTTObj.AddToken("F8FF1F1E-A4D2-4A6E-9E31-2E88EA1F0072", "77B5EB7C-033E-415E-804B-3A3C69456D1C",
									1376256, "question.Sequence", p_question.getSEQUENCE());
						}
						if (C21_QUESTIONS46 != null)
						{
							MainFrm.DTTObj.AddToken("F8FF1F1E-A4D2-4A6E-9E31-2E88EA1F0072", "F367184D-6F51-40CB-AABD-C390C05765E4",
									1376256, "Question q1.Active", C21_QUESTIONS46.getACTIVE().booleanValue());
						}
						if ((C21_QUESTIONS46.getSEQUENCE().compareTo(IDL.Add(p_question.getSEQUENCE(), new IDVariant(1L)), true) >= 0)
								&& C21_QUESTIONS46.getACTIVE().booleanValue())
						{

							MainFrm.DTTObj.EnterIf("F8FF1F1E-A4D2-4A6E-9E31-2E88EA1F0072",
									"IF Question q1.Sequence >= question.Sequence + 1 and Question q1.Active",
									"");

							MainFrm.DTTObj.AddAssign("458E5454-C5EF-4FAC-869F-847ABE56B87B", "next Question := Question q1", "",
									v_NEXTQUESTION);
							MainFrm.DTTObj.AddToken("458E5454-C5EF-4FAC-869F-847ABE56B87B", "F367184D-6F51-40CB-AABD-C390C05765E4",
									1376256, "Question q1", C21_QUESTIONS46);
							v_NEXTQUESTION = C21_QUESTIONS46;
							MainFrm.DTTObj.AddAssignNewValue("458E5454-C5EF-4FAC-869F-847ABE56B87B",
									"319AB240-D02E-4B81-AF30-2087290A9CDB", v_NEXTQUESTION);
							MainFrm.DTTObj.AddBreak("BA81B621-E85B-43E1-8BC1-146450401E36", "BREAK", "");
							break;

						}
						MainFrm.DTTObj.EndIfBlk("F8FF1F1E-A4D2-4A6E-9E31-2E88EA1F0072");
					}
					MainFrm.DTTObj.EndForEach("F2FDAA3C-5EE5-4BE7-8DF3-9FE59674903F", "FOR EACH questions ROW", "", DTT_C21);
				}
				MainFrm.DTTObj.EndIfBlk("39E4ED5F-FF7F-44BD-93F4-E2BCEF68B1F1");
			}
			MainFrm.DTTObj.EndIfBlk("C4133018-6ADD-4C5B-B460-E0FA1FC5E5D4");
			MainFrm.DTTObj.AddReturn("0C55E7C1-3507-4E49-AEA5-ABA9B09F6D01", "RETURN", "", v_NEXTQUESTION);
			MainFrm.DTTObj.ExitProc("41513BC1-171D-4A41-B3AE-57076123C4ED", "get Next Question",
					"Describe what this procedure is used for", 2, "Survey");
			return v_NEXTQUESTION;
		}
		catch (Exception _e)
		{

			MainFrm.DTTObj.AddException("41513BC1-171D-4A41-B3AE-57076123C4ED", "get Next Question", "", _e);
			// The exception is reported and not rethrown. ExitProc is still called, so entry and
			// exit stay paired in the trace.
			MainFrm.ErrObj.ProcError("Survey", "getNextQuestion", _e);
			MainFrm.DTTObj.ExitProc("41513BC1-171D-4A41-B3AE-57076123C4ED", "get Next Question", "", 2, "Survey");
			return null;

		}

	}



}
