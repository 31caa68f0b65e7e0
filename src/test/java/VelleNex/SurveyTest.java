/*
 * Exercises the survey life cycle on a started app: starting a survey with its invitation,
 * reminders, loading answers into VALUE slots, saving draft answers as typed rows, and navigation
 * along branches. It also covers submission with its score, report mail, webhook call, decision
 * links and QAPP_DATA row, and the cascading deletes. Helpers build a scoring template, start a
 * survey for employee 5 with started, reload it as the take-survey form does with load, and answer
 * Q1 and Q2 with answer. Tests reload between steps so that each check sees what was stored, and
 * they read slot metadata through slot.
 */
package VelleNex;

import static org.junit.jupiter.api.Assertions.*;

import com.progamma.IDVariant;
import com.progamma.doc.IDCollection;
import java.util.List;
import org.junit.jupiter.api.Test;

class SurveyTest
{
	@Test
	void startSurveyStoresTheSurveyAndSendsTheInvitation() throws Exception
	{
		MyWebEntryPoint app = Program.start().App;
		Data.employee(app, 5, "Rossi", "Mario", "mario@example.com");
		Surveytemplate t = Data.template(app);
		Data.question(t, 2, "Q1", true, 1, 2, 3);
		SurveyEdition e = Data.edition(t);
		// startSurvey returns 0 and adds the new survey to the edition's SURVEYS collection, item
		// 0 here.
		assertEquals(0, e.startSurvey(Data.recipient(app, 5)));
		Survey s = (Survey)e.SURVEYS.GetLoopCollection().get(0);
		// The stored survey row points back at its edition.
		assertEquals(e.getID(), Data.one(app, "select SURVEEDITIID as V from QSU_SURVEYS where SURVEYID = ?", s.getID()));
		List<String> mails = Data.mails(app);
		assertEquals(1, mails.size());
		assertTrue(mails.get(0).contains("To: mario@example.com"));
		assertTrue(mails.get(0).contains("Gentile Rossi Mario,"));
		// The link sits in the HTML body, so its & is escaped as &amp;, and the GUID is followed
		// by the closing quote of the attribute.
		assertTrue(mails.get(0).contains("?CMD=takeSurvey&amp;SURVEY_ID=" + com.progamma.GUID.DocID2GUID(s.getID().stringValue()) + "\""));
	}

	// A survey of a new edition of the template, started for employee 5
	static Survey started(MyWebEntryPoint app, Surveytemplate t) throws Exception
	{
		SurveyEdition e = Data.edition(t);
		assertEquals(0, e.startSurvey(Data.recipient(app, 5)));
		return (Survey)e.SURVEYS.GetLoopCollection().get(0);
	}

	// The survey loaded as the take-survey form loads it
	static Survey load(MyWebEntryPoint app, Survey s)
	{
		// Survey.Get reads the stored survey, and LoadAdditionalProperties sets up its VALUE slots
		// from the template's questions, returning 0 on success.
		Survey l = Survey.Get(s.getID(), app, app.IMDB);
		assertEquals(0, l.LoadAdditionalProperties(), app.ErrObj.Errors.toString());
		return l;
	}

	static com.progamma.doc.DOMDProp slot(Survey s, int n)
	{
		// Looks up the VALUEn property by name and returns its metadata, where the tests read the
		// label (UIName), the question ID (ObjTag) and Nullable.
		return s.GetMD().GetProp(s.GetPropertyIndex("VALUE" + n, true, false, false, true));
	}

	@Test
	void sendMailsTheInvitationOrTheReminder() throws Exception
	{
		MyWebEntryPoint app = Program.start().App;
		Data.employee(app, 5, "Rossi", "Mario", "mario@example.com");
		Surveytemplate t = Data.template(app);
		Data.question(t, 2, "Q1", true, 1, 2, 3);
		Survey s = started(app, t);
		// Send with -1 sends the reminder and returns the address it went to; mail 0 is the
		// invitation sent at the start.
		assertEquals("mario@example.com", s.Send(new IDVariant(-1L)).stringValue());
		List<String> mails = Data.mails(app);
		assertEquals(2, mails.size());
		String title = s.EDITION.getTITLE().stringValue();
		assertTrue(mails.get(0).contains("Subject: Invito alla compilazione del questionario " + title + "\r\n"), mails.get(0));
		// The reminder has the invitation's subject with the SOLLECITO prefix, and the same link
		// as a Partecipa! button.
		assertTrue(mails.get(1).contains("Subject: SOLLECITO - Invito alla compilazione del questionario " + title + "\r\n"), mails.get(1));
		assertTrue(mails.get(1).contains("Per compilare il questionario cliccare sul pulsante"));
		assertTrue(mails.get(1).contains("SURVEY_ID=" + com.progamma.GUID.DocID2GUID(s.getID().stringValue()) + "\">Partecipa!</a>"));
	}

	@Test
	void getFillsTheValueSlotsInQuestionOrder() throws Exception
	{
		MyWebEntryPoint app = Program.start().App;
		Data.employee(app, 5, "Rossi", "Mario", "mario@example.com");
		Surveytemplate t = Data.template(app);
		Question q1 = Data.question(t, 1, "Nome", true);
		Question q2 = Data.question(t, 1, "Old", false);
		Question q3 = Data.question(t, 4, "Anni", false);
		// The inactive question gets no slot, so Anni moves up to VALUE2 and VALUE3 stays empty.
		q2.setACTIVE(new IDVariant(0L));
		assertTrue(t.SaveToDB(), t.GetErrors());
		Survey s = started(app, t);
		s.setAnswer(q1, new IDVariant("Mario"), new IDVariant(0L));
		s.setAnswer(q2, new IDVariant("skip"), new IDVariant(0L));
		s.setAnswer(q3, new IDVariant("42"), new IDVariant(0L));
		assertTrue(s.SaveToDB(1, false), s.GetErrors());
		Survey l = load(app, s);
		assertEquals("Mario", l.getVALUE1().stringValue());
		assertEquals("42", l.getVALUE2().stringValue());
		assertTrue(l.getVALUE3().isNull());
		// A mandatory question's label ends in * and its slot refuses null; the optional Anni slot
		// accepts it.
		assertEquals("Nome*", slot(l, 1).UIName);
		assertEquals(q1.getID().stringValue(), slot(l, 1).ObjTag);
		assertFalse(slot(l, 1).Nullable);
		assertEquals("Anni", slot(l, 2).UIName);
		assertTrue(slot(l, 2).Nullable);
		// A survey of another template, loaded meanwhile, leaves this survey's slots as they are
		Surveytemplate t2 = Data.template(app);
		Data.question(t2, 1, "Voto", false);
		load(app, started(app, t2));
		assertEquals("Nome*", slot(l, 1).UIName);
		assertFalse(slot(l, 1).Nullable);
		// The loaded survey still writes answers through its slots, so setting Q1 changes VALUE1.
		assertEquals(0, l.setAnswer(q1, new IDVariant("Anna"), new IDVariant(-1L)));
		assertEquals("Anna", l.getVALUE1().stringValue());
	}

	@Test
	void answersWrittenToTheSlotsAreStoredAsTypedRows() throws Exception
	{
		MyWebEntryPoint app = Program.start().App;
		Data.employee(app, 5, "Rossi", "Mario", "mario@example.com");
		Surveytemplate t = Data.template(app);
		Data.question(t, 1, "Nome", true);
		Question q2 = Data.question(t, 2, "Voto", true, 1, 2, 3);
		Data.question(t, 3, "Data", true);
		Data.question(t, 4, "Anni", true);
		Survey s = load(app, started(app, t));
		String pa = Data.answerOf(q2, 1).getID().stringValue();
		// Slots follow the question order: text, choice, date and integer.
		s.setVALUE1(new IDVariant("Mario"));
		// A choice slot holds the ID of the chosen possible answer.
		s.setVALUE2(new IDVariant(pa));
		s.setVALUE3(new IDVariant("31/12/2024"));
		s.setVALUE4(new IDVariant("42"));
		assertTrue(s.SaveToDB(1, false), s.GetErrors());
		// One general answer row per question, plus one row per answer in the table of its type.
		assertEquals(4, Data.one(app, "select count(*) as V from QSU_ANSWERS where ANSWESURVEID = ?", s.getID()).intValue());
		assertEquals("Mario", Data.one(app, "select TEXTANSWTEXT as V from QSU_TEXT_ANSWERS").stringValue());
		assertEquals(pa, Data.one(app, "select MULCHOANPOID as V from QSU_MULTIPLE_CHOICE_ANSWERS").stringValue());
		// The date typed as dd/mm/yyyy is stored as a real date; only the first ten characters are
		// compared.
		assertEquals("2024-12-31", Data.one(app, "select cast(DATEANSWER as date) as V from QSU_DATE_ANSWERS").stringValue().substring(0, 10));
		assertEquals(42, Data.one(app, "select INTEGEANSWER as V from QSU_INTEGER_ANSWERS").intValue());
		// Saving a draft is not a submission.
		assertTrue(Data.one(app, "select SURVEYSUBMIT as V from QSU_SURVEYS where SURVEYID = ?", s.getID()).isNull());
		// Reading the survey back shows the date in the same dd/mm/yyyy form.
		assertEquals("31/12/2024", load(app, s).getVALUE3().stringValue());
	}

	@Test
	void navigationFollowsBranchesAndDependsOnRules() throws Exception
	{
		MyWebEntryPoint app = Program.start().App;
		Data.employee(app, 5, "Rossi", "Mario", "mario@example.com");
		Surveytemplate t = Data.template(app);
		Question q1 = Data.question(t, 2, "Q1", true, 1, 2);
		Question q2 = Data.question(t, 2, "Q2", true, 1, 2);
		Question q3 = Data.question(t, 1, "Q3", true);
		// Both answers of Q1 lead to Q3, so Q2 is skipped whatever Q1's answer.
		Data.answerOf(q1, 0).setNEXTQUESTIID(q3.getID());
		Data.answerOf(q1, 1).setNEXTQUESTIID(q3.getID());
		assertTrue(t.SaveToDB(), t.GetErrors());
		// Q2's first answer is offered only when Q1 has its second answer.
		AnswersDependsOn rule = AnswersDependsOn.create(q2, q1, Data.answerOf(q1, 1), Data.answerOf(q2, 0), app, app.IMDB);
		assertTrue(rule.SaveToDB(), rule.GetErrors());
		Survey s = load(app, started(app, t));
		// With no current question the first question is returned.
		assertEquals(q1.getID(), s.getNextQuestion(null).getID());
		s.setAnswer(q1, Data.answerOf(q1, 0).getID(), new IDVariant(0L));
		assertEquals(q3.getID(), s.getNextQuestion(q1).getID());
		assertTrue(s.hasNextQuestion(q1));
		// Q3 is the last question, so nothing follows it.
		assertFalse(s.hasNextQuestion(q3));
		IDCollection offered = s.getPossibleAnswers(q2);
		// With Q1 answered by its first answer, only Q2's second answer is offered.
		assertEquals(1, offered.Count());
		assertEquals(Data.answerOf(q2, 1).getID(), ((Possibleanswer)offered.GetLoopCollection().get(0)).getID());
		s.setAnswer(q1, Data.answerOf(q1, 1).getID(), new IDVariant(0L));
		// Changing Q1 to its second answer brings back both answers of Q2.
		assertEquals(2, s.getPossibleAnswers(q2).Count());
	}

	// A decision linked to the template
	static Decision decision(Surveytemplate t, String text) throws Exception
	{
		// The template's main frame is the app, so the decision is made on the same app and
		// database.
		MyWebEntryPoint app = (MyWebEntryPoint)t.GetMainFrm();
		Decision d = new Decision(app, app.IMDB);
		d.Init();
		d.setDESCRIPTION(new IDVariant(text));
		d.setACTIVE(new IDVariant(-1L));
		assertTrue(d.SaveToDB(), d.GetErrors());
		// The decision reaches the template only through this link row, which is saved on its own.
		SurveyTemplateDecisionLink l = SurveyTemplateDecisionLink.create(d, t, app, app.IMDB);
		assertTrue(l.SaveToDB(), l.GetErrors());
		return d;
	}

	// Names the template's default result criteria (0-50, 51-100) and links the upper one to the decision
	static void criteria(Surveytemplate t, String lower, String upper, Decision d) throws Exception
	{
		// Item 0 is the lower band and item 1 the upper; only the upper one gets a decision, so
		// only a result above 50 links D1.
		Resultcriteria lowerCriterion = (Resultcriteria)t.RESULTCRITER.GetLoopCollection().get(0), upperCriterion = (Resultcriteria)t.RESULTCRITER.GetLoopCollection().get(1);
		lowerCriterion.setDESCRIPTION(new IDVariant(lower));
		upperCriterion.setDESCRIPTION(new IDVariant(upper));
		upperCriterion.setRESULDECISID(d.getID());
		assertTrue(t.SaveToDB(), t.GetErrors());
	}

	// A template scoring two mandatory multiple choice questions, Q1 (weight 10, values 1..5) and
	// Q2 (weight 20, values 1..3), with result criteria 0-50 "Scarso" and 51-100 "Buono" (decision
	// D1), two decisions D1 and D2, and the e-mail text question "Email"
	static Surveytemplate scoring(MyWebEntryPoint app) throws Exception
	{
		Surveytemplate t = Data.template(app);
		// The helper returns the question, so its weight is set on it and stored by the template
		// save below.
		Data.question(t, 2, "Q1", true, 1, 2, 3, 4, 5).setWEIGHTAGE(new IDVariant(10));
		Data.question(t, 2, "Q2", true, 1, 2, 3).setWEIGHTAGE(new IDVariant(20));
		Data.question(t, 1, "Email", false);
		assertTrue(t.SaveToDB(), t.GetErrors());
		Decision d1 = decision(t, "D1");
		// D2 is linked to the template but to no criterion, so only a manual choice links it to a
		// survey.
		decision(t, "D2");
		criteria(t, "Scarso", "Buono", d1);
		return t;
	}

	// The template loaded again with its questions, criteria and editions, as the template form opens it
	static Surveytemplate opened(MyWebEntryPoint app, Surveytemplate t) throws Exception
	{
		// A fresh object read by ID; loadAdditionalProperties with 0 then brings in the questions,
		// criteria and editions the form shows.
		Surveytemplate form = new Surveytemplate(app, app.IMDB);
		form.setID(t.getID());
		form.LoadFromDB(0);
		assertEquals(0, form.loadAdditionalProperties(new IDVariant(0L)));
		return form;
	}

	static Question question(Surveytemplate t, int i)
	{
		// Questions come in template order: 0 is Q1 and 1 is Q2.
		return (Question)t.QUESTIONS.GetLoopCollection().get(i);
	}

	// A started survey whose draft answers Q1 and Q2 with their third values, loaded again as the form resumes it
	static Survey answered(MyWebEntryPoint app, Surveytemplate t) throws Exception
	{
		return answer(app, t, started(app, t));
	}

	static Survey answer(MyWebEntryPoint app, Surveytemplate t, Survey started) throws Exception
	{
		Survey s = load(app, started);
		// answerOf index 2 is the third possible answer, with value 3 for both Q1 and Q2.
		s.setVALUE1(Data.answerOf(question(t, 0), 2).getID());
		s.setVALUE2(Data.answerOf(question(t, 1), 2).getID());
		assertTrue(s.SaveToDB(1, false), s.GetErrors());
		// Reloaded so that the caller gets the survey as the form resumes it, with the saved
		// answers in its slots.
		return load(app, s);
	}

	@Test
	void submitStoresTheSubmittedSurvey() throws Exception
	{
		MyWebEntryPoint app = Program.start().App;
		Data.employee(app, 5, "Rossi", "Mario", "mario@example.com");
		Survey s = answered(app, scoring(app));
		// Submit returns 0 on success, sets SUBMITTED to -1 and stores a submission time.
		assertEquals(0, s.Submit(), app.ErrObj.Errors.toString());
		assertEquals(-1, s.getSUBMITTED().intValue());
		assertFalse(Data.one(app, "select SURVEYSUBMIT as V from QSU_SURVEYS where SURVEYID = ?", s.getID()).isNull());
		// The expected 75 matches points taken as value times weight over the range from the
		// lowest to the highest possible points: Q1 3 x 10 = 30 of 10..50 and Q2 3 x 20 = 60 of
		// 20..60, so (90 - 30) / (110 - 30) = 75.
		assertEquals(75, Data.one(app, "select SURVEYRESULT as V from QSU_SURVEYS where SURVEYID = ?", s.getID()).intValue());
	}

	@Test
	void submitRefusesAMissingMandatoryAnswer() throws Exception
	{
		MyWebEntryPoint app = Program.start().App;
		Data.employee(app, 5, "Rossi", "Mario", "mario@example.com");
		Surveytemplate t = scoring(app);
		// SENENDSUREMA at -1 asks for the end-of-survey mail, so the test can see that a refused
		// submit sends none.
		t.setSENENDSUREMA(new IDVariant(-1L));
		assertTrue(t.SaveToDB(), t.GetErrors());
		Survey s = load(app, started(app, t));
		// With neither mandatory question answered, the refusal reports that more than one
		// mandatory question has no answer.
		assertEquals(-1, s.Submit());
		assertEquals("Più di una domanda obbligatoria non ha ricevuto una risposta.", s.GetErrors());
		assertEquals(0, count(app, "QSU_DECISION_LINKS"));	// none of the later steps ran
		// No QAPP_DATA row is written either.
		assertEquals(0, app.QualibusDBObject.DBO().Query("select count(*) as N from QAPP_DATA").Get("N").intValue());
		// Only the invitation was mailed.
		assertEquals(1, Data.mails(app).size());
		s = load(app, s);
		s.setVALUE1(Data.answerOf(question(t, 0), 2).getID());
		assertTrue(s.SaveToDB(1, false), s.GetErrors());
		s = load(app, s);
		s.Submit();
		// With Q1 answered, the message names the single missing question, Q2.
		assertEquals("La domanda (\"Q2\") non ha ricevuto una risposta.", s.GetErrors());
		// The refused submit leaves no submission time.
		assertTrue(Data.one(app, "select SURVEYSUBMIT as V from QSU_SURVEYS where SURVEYID = ?", s.getID()).isNull());
	}

	@Test
	void submitPostsTheAnswersToTheWebhookAndLinksTheRecipientItReturns() throws Exception
	{
		MyWebEntryPoint app = Program.start().App;
		Data.employee(app, 5, "Rossi", "Mario", "mario@example.com");
		Data.employee(app, 6, "Bianchi", "Anna", "anna@example.com");
		java.util.concurrent.atomic.AtomicReference<String> posted = new java.util.concurrent.atomic.AtomicReference<>();
		com.sun.net.httpserver.HttpServer hook = com.sun.net.httpserver.HttpServer.create(new java.net.InetSocketAddress("localhost", 0), 0);
		// The hook records the posted body and answers that the recipient is employee 6.
		hook.createContext("/hook", x -> {
			posted.set(new String(x.getRequestBody().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8));
			byte[] answer = "{\"error\":false,\"recipientType\":\"Employee\",\"ID\":6}".getBytes();
			x.sendResponseHeaders(200, answer.length);
			x.getResponseBody().write(answer);
			x.close();
		});
		hook.start();
		try
		{
			Surveytemplate t = scoring(app);
			// A webhook address on the template makes Submit post the answers there.
			t.setSUBMWEBHADDR(new IDVariant("http://localhost:" + hook.getAddress().getPort() + "/hook"));
			assertTrue(t.SaveToDB(), t.GetErrors());
			Survey s = answered(app, t);
			assertEquals(0, s.Submit(), app.ErrObj.Errors.toString());
			org.json.JSONObject json = new org.json.JSONObject(posted.get());
			// The posted JSON has the score, the label of the criterion the score fell in, and one
			// entry per question.
			assertEquals(75, json.getInt("result"));
			assertEquals("Buono", json.getString("result_description"));
			org.json.JSONArray answers = json.getJSONArray("answers");
			org.json.JSONObject q2 = null;
			for (int i = 0; i < answers.length(); i++)
				if (answers.getJSONObject(i).optString("question").equals("Q2"))
					q2 = answers.getJSONObject(i);
			// Each entry carries the chosen answer's text and value and the question's weight.
			assertEquals("A3", q2.getString("answer"));
			assertEquals(3, q2.getInt("value"));
			assertEquals(20, q2.getInt("weightage"));
			IDVariant recipient = Data.one(app, "select SURVERECIPID as V from QSU_SURVEYS where SURVEYID = ?", s.getID());
			// The recipient returned by the hook replaces the survey's own, so the survey now
			// points at employee 6.
			assertEquals(6, Data.one(app, "select RECIPQUALIID as V from QSU_RECIPIENTS where RECIPIENTID = ? and RECIPIENTYPE = 'Employee'", recipient).intValue());
		}
		finally
		{
			hook.stop(0);
		}
	}

	@Test
	void submitMailsTheEndOfSurveyReport() throws Exception
	{
		MyWebEntryPoint app = Program.start().App;
		Data.employee(app, 5, "Rossi", "Mario", "mario@example.com");
		Surveytemplate t = scoring(app);
		t.setSENENDSUREMA(new IDVariant(-1L));
		// The placeholders in the body are filled at submission with the name, the score and the
		// result label.
		t.setEMAILBODY(new IDVariant("Gentile [NOMECOGNOME], punteggio [PUNTEGGIO]: [RISULTATO]."));
		assertTrue(t.SaveToDB(), t.GetErrors());
		Survey s = answered(app, t);
		assertEquals(0, s.Submit(), app.ErrObj.Errors.toString());
		List<String> mails = Data.mails(app);
		// The report is the last mail, sent after the invitation.
		String report = mails.get(mails.size() - 1);
		assertTrue(report.contains("To: mario@example.com\r\n"), report);
		assertTrue(report.contains("Subject: Resoconto compilazione del questionario " + s.EDITION.getTITLE().stringValue() + "\r\n"), report);
		// 75 falls in the 51-100 band, so the label is Buono.
		assertTrue(report.contains("Gentile Rossi Mario, punteggio 75: Buono."), report);
	}

	@Test
	void scoreAndResultLabelAreRecomputedAfterAWeightChange() throws Exception
	{
		MyWebEntryPoint app = Program.start().App;
		Data.employee(app, 5, "Rossi", "Mario", "mario@example.com");
		Surveytemplate t = scoring(app);
		Survey s = answered(app, t);
		s.Submit();
		assertEquals(75, s.getRESULT().intValue());
		assertEquals("Buono", s.getRESULTDESCRI().stringValue());
		Surveytemplate form = opened(app, t);
		// Q2's weight goes from 20 to 10.
		question(form, 1).setWEIGHTAGE(new IDVariant(10));
		assertTrue(form.SaveToDB(), form.GetErrors());
		// The weight change marks the stored results as needing recomputation.
		assertTrue(form.needToRecomputeAsnwers());
		assertEquals(0, form.recomputeResultOfAllSurveys(), app.ErrObj.Errors.toString());
		Survey r = (Survey)((SurveyEdition)form.SURVEYEDITIO.GetLoopCollection().get(0)).SURVEYS.GetLoopCollection().get(0);
		// With equal weights the points are 30 + 30 = 60 in a 20..80 range, and (60 - 20) / 60
		// rounds to 67.
		assertEquals(67, r.getRESULT().intValue());
	}

	@Test
	void decisionsAreLinkedFromTheResultAndFromTheChoice() throws Exception
	{
		MyWebEntryPoint app = Program.start().App;
		Data.employee(app, 5, "Rossi", "Mario", "mario@example.com");
		Survey s = answered(app, scoring(app));
		s.Submit();
		// Submit links the decision of the criterion the result fell in, D1 for Buono.
		assertEquals("D1", Data.one(app, "select D.DECISIDESCRI as V from QSU_DECISION_LINKS L join QSU_DECISIONS D on D.DECISIONID = L.SURDECLIDEID where L.SURDECLISUID = ?", s.getID()).stringValue());
		s = load(app, s);
		// The decisions come with the loaded survey, and selecting D2 marks it to be linked.
		for (Object d : s.DECISIONS.GetLoopCollection())
			if (((Decision)d).getDESCRIPTION().stringValue().equals("D2"))
				((Decision)d).set_Selected(true);
		assertEquals(0, s.SaveSurveyDecisions(), app.ErrObj.Errors.toString());
		// The D1 link stays and D2 is added.
		assertEquals(2, Data.one(app, "select count(*) as V from QSU_DECISION_LINKS where SURDECLISUID = ?", s.getID()).intValue());
	}

	@Test
	void submitWritesTheQappDataRow() throws Exception
	{
		MyWebEntryPoint app = Program.start().App;
		Data.employee(app, 5, "Rossi", "Mario", "mario@example.com");
		Survey s = answered(app, scoring(app));
		assertEquals(0, s.Submit(), app.ErrObj.Errors.toString());
		assertEquals(1, app.QualibusDBObject.DBO().Query("select count(*) as N from QAPP_DATA").Get("N").intValue());
		com.progamma.IDCachedRowSet qd = app.QualibusDBObject.DBO().Query("select * from QAPP_DATA where STYLE_ID = 'QsurveySubmitted'");
		// MAIN_ID is the ERP ID of the employee recipient.
		assertEquals("5", qd.Get("MAIN_ID").stringValue());
		assertEquals(7, qd.Get("ID_KORD").intValue());
		// DESCRIZIONE joins the result label and the score; DETTAGLIO holds the edition title and
		// PRIVATE_DATA the survey GUID.
		assertEquals("Risultato: Buono Valore: 75", qd.Get("DESCRIZIONE").stringValue());
		assertEquals(s.EDITION.getTITLE().stringValue(), qd.Get("DETTAGLIO").stringValue());
		assertEquals("SurveyID:" + com.progamma.GUID.DocID2GUID(s.getID().stringValue()), qd.Get("PRIVATE_DATA").stringValue());
	}

	static int count(MyWebEntryPoint app, String table) throws Exception
	{
		// Counts every row of the table, not only those of one survey.
		return Data.one(app, "select count(*) as V from " + table).intValue();
	}

	@Test
	void deletingASurveyFromItsEditionRemovesWhatDependsOnIt() throws Exception
	{
		MyWebEntryPoint app = Program.start().App;
		Data.employee(app, 5, "Rossi", "Mario", "mario@example.com");
		Surveytemplate t = scoring(app);
		// Two more optional questions bring the template to five: Q1, Q2, Email, Data and Anni.
		Data.question(t, 3, "Data", false);
		Data.question(t, 4, "Anni", false);
		Survey s = answered(app, t);
		assertEquals(0, s.Submit(), app.ErrObj.Errors.toString());
		// Only Q1 and Q2 were answered, yet after the submit there are five answer rows, one per
		// question.
		assertEquals(5, count(app, "QSU_ANSWERS"));
		SurveyEdition e = SurveyEdition.get(s.getSURVEEDITIID(), app, app.IMDB);
		Data.employee(app, 6, "Bianchi", "Anna", "anna@example.com");
		assertEquals(0, e.startSurvey(Data.recipient(app, 6)));	// an unanswered draft, left as it is
		e = SurveyEdition.get(s.getSURVEEDITIID(), app, app.IMDB);
		// loadSurveys fills the SURVEYS collection so that the submitted survey can be marked
		// deleted there.
		e.loadSurveys(new IDVariant(0L));
		for (Object d : e.SURVEYS.GetLoopCollection())
			((Survey)d).set_Deleted(((Survey)d).getID().equals(s.getID()));
		assertTrue(e.SaveToDB(), e.GetErrors());
		for (String table : new String[] { "QSU_ANSWERS", "QSU_TEXT_ANSWERS", "QSU_MULTIPLE_CHOICE_ANSWERS", "QSU_DATE_ANSWERS", "QSU_INTEGER_ANSWERS", "QSU_DECISION_LINKS" })
			assertEquals(0, count(app, table), table);
		// The draft, its recipient and the edition remain, while the deleted survey's recipient
		// goes with it.
		assertEquals(1, count(app, "QSU_SURVEYS"));
		assertEquals(1, count(app, "QSU_RECIPIENTS"));
		assertEquals(1, count(app, "QSU_EDITIONS"));
		// The deleted survey's QAPP_DATA row goes too.
		assertEquals(0, app.QualibusDBObject.DBO().Query("select count(*) as N from QAPP_DATA").Get("N").intValue());
	}

	@Test
	void deletingAnEditionOrATemplateRemovesWhatDependsOnIt() throws Exception
	{
		MyWebEntryPoint app = Program.start().App;
		Data.employee(app, 5, "Rossi", "Mario", "mario@example.com");
		Surveytemplate t = scoring(app);
		Survey s = answered(app, t);
		assertEquals(0, s.Submit(), app.ErrObj.Errors.toString());
		Surveytemplate form = opened(app, t);
		SurveyEdition e = (SurveyEdition)form.SURVEYEDITIO.GetLoopCollection().get(0);
		// The edition's surveys are loaded before it is marked deleted; saving the template then
		// removes the edition and everything under it, recipients included.
		e.loadSurveys(new IDVariant(-1L));
		e.set_Deleted(true);
		assertTrue(form.SaveToDB(), form.GetErrors());
		for (String table : new String[] { "QSU_EDITIONS", "QSU_SURVEYS", "QSU_ANSWERS", "QSU_MULTIPLE_CHOICE_ANSWERS", "QSU_DECISION_LINKS", "QSU_RECIPIENTS" })
			assertEquals(0, count(app, table), table);
		// Deleting the template removes its questions, possible answers, criteria and decision
		// links.
		form.set_Deleted(true);
		assertTrue(form.SaveToDB(), form.GetErrors());
		for (String table : new String[] { "QSU_TEMPLATES", "QSU_QUESTIONS", "QSU_POSSIBLE_ANSWERS", "QSU_RESULT_CRITERIA", "QSU_TEMPLATE_DECISION_LINKS" })
			assertEquals(0, count(app, table), table);
	}

	@Test
	void loadingMarksOwnerTwoQuestionsOptionalAndClearsTheSlotsBeyondTheQuestions() throws Exception
	{
		MyWebEntryPoint app = Program.start().App;
		Data.employee(app, 5, "Rossi", "Mario", "mario@example.com");
		Surveytemplate t = Data.template(app);
		// Owner 2 on a mandatory question.
		Data.question(t, 1, "Nome", true).setOWNER(new IDVariant(2L));
		assertTrue(t.SaveToDB(), t.GetErrors());
		Survey s = load(app, started(app, t));
		assertEquals("Nome*", slot(s, 1).UIName);
		// The label still ends in * but the slot accepts null.
		assertTrue(slot(s, 1).Nullable);
		s.setVALUE149(new IDVariant("x"));
		s.setVALUE150(new IDVariant("x"));
		// Loading again clears the slots beyond the template's single question, here VALUE149 and
		// VALUE150.
		assertEquals(0, s.LoadAdditionalProperties());
		assertTrue(s.getVALUE149().isNull());
		assertTrue(s.getVALUE150().isNull());
	}

	@Test
	void anOptionalQuestionScoresFromZero() throws Exception
	{
		MyWebEntryPoint app = Program.start().App;
		Data.employee(app, 5, "Rossi", "Mario", "mario@example.com");
		Surveytemplate t = Data.template(app);
		Question q = Data.question(t, 2, "Q1", false, 1, 2, 3, 4, 5);
		q.setWEIGHTAGE(new IDVariant(10));
		assertTrue(t.SaveToDB(), t.GetErrors());
		Survey s = load(app, started(app, t));
		s.setVALUE1(Data.answerOf(q, 2).getID());
		assertTrue(s.SaveToDB(1, false), s.GetErrors());
		s = load(app, s);
		assertEquals(0, s.Submit(), app.ErrObj.Errors.toString());
		// For an optional question the range starts at zero: 3 x 10 = 30 of 50 gives 60.
		assertEquals(60, s.getRESULT().intValue());
	}

	@Test
	void anAnonymousSurveyKeepsNoRecipientAndMailsTheAnsweredAddress() throws Exception
	{
		MyWebEntryPoint app = Program.start().App;
		Data.employee(app, 5, "Rossi", "Mario", "mario@example.com");
		Surveytemplate t = scoring(app);
		t.setANONYMOUS(new IDVariant(-1L));
		t.setSENENDSUREMA(new IDVariant(-1L));
		t.setEMAILBODY(new IDVariant("Punteggio [PUNTEGGIO]."));
		assertTrue(t.SaveToDB(), t.GetErrors());
		Survey s = load(app, started(app, t));
		// The invitation tells the recipient that the survey is anonymous.
		assertTrue(Data.mails(app).get(0).contains("Il questionario è anonimo"));
		s.setVALUE1(Data.answerOf(question(t, 0), 2).getID());
		s.setVALUE2(Data.answerOf(question(t, 1), 2).getID());
		// VALUE3 is the Email question, whose answer becomes the address of the report.
		s.setVALUE3(new IDVariant("anon@example.com"));
		assertTrue(s.SaveToDB(1, false), s.GetErrors());
		s = load(app, s);
		assertEquals(0, s.Submit(), app.ErrObj.Errors.toString());
		// After the submission the survey keeps no recipient and writes no QAPP_DATA row.
		assertTrue(Data.one(app, "select SURVERECIPID as V from QSU_SURVEYS where SURVEYID = ?", s.getID()).isNull());
		assertEquals(0, app.QualibusDBObject.DBO().Query("select count(*) as N from QAPP_DATA").Get("N").intValue());
		List<String> mails = Data.mails(app);
		assertEquals(2, mails.size());
		// The report goes to the answered address and shows the score.
		assertTrue(mails.get(1).contains("To: anon@example.com\r\n"), mails.get(1));
		assertTrue(mails.get(1).contains("Punteggio 75."), mails.get(1));
	}

	@Test
	void aWebhookErrorOrFailureLeavesTheRecipientAndTheSubmission() throws Exception
	{
		MyWebEntryPoint app = Program.start().App;
		Data.employee(app, 5, "Rossi", "Mario", "mario@example.com");
		com.sun.net.httpserver.HttpServer hook = com.sun.net.httpserver.HttpServer.create(new java.net.InetSocketAddress("localhost", 0), 0);
		hook.createContext("/hook", x -> {
			// The hook reports an error while still naming employee 6.
			byte[] answer = "{\"error\":true,\"recipientType\":\"Employee\",\"ID\":6}".getBytes();
			x.sendResponseHeaders(200, answer.length);
			x.getResponseBody().write(answer);
			x.close();
		});
		hook.start();
		int port = hook.getAddress().getPort();
		Surveytemplate t = scoring(app);
		try
		{
			t.setSUBMWEBHADDR(new IDVariant("http://localhost:" + port + "/hook"));
			assertTrue(t.SaveToDB(), t.GetErrors());
			Survey s = answered(app, t);
			IDVariant recipient = s.getRECIPIENTID();
			assertEquals(0, s.Submit(), app.ErrObj.Errors.toString());
			// With error true the recipient is not replaced, and the submit still succeeds.
			assertEquals(recipient, Data.one(app, "select SURVERECIPID as V from QSU_SURVEYS where SURVEYID = ?", s.getID()));
		}
		finally
		{
			hook.stop(0);
		}
		// With the hook stopped the call fails, yet a second survey still submits; both
		// submissions wrote a QAPP_DATA row.
		assertEquals(0, answered(app, t).Submit(), app.ErrObj.Errors.toString());
		assertEquals(2, app.QualibusDBObject.DBO().Query("select count(*) as N from QAPP_DATA").Get("N").intValue());
	}

	@Test
	void aNewCriterionDescriptionReachesTheQappDataOfSubmittedSurveysOnly() throws Exception
	{
		MyWebEntryPoint app = Program.start().App;
		Data.employee(app, 5, "Rossi", "Mario", "mario@example.com");
		Data.employee(app, 6, "Bianchi", "Anna", "anna@example.com");
		Surveytemplate t = scoring(app);
		SurveyEdition e = Data.edition(t);
		e.startSurvey(Data.recipient(app, 5));
		e.startSurvey(Data.recipient(app, 6));
		// Only the first survey is submitted; the second stays a draft.
		assertEquals(0, answer(app, t, (Survey)e.SURVEYS.GetLoopCollection().get(0)).Submit(), app.ErrObj.Errors.toString());
		Surveytemplate form = opened(app, t);
		((Resultcriteria)form.RESULTCRITER.GetLoopCollection().get(1)).setDESCRIPTION(new IDVariant("Ottimo"));
		// Renaming the upper criterion and saving the template rewrites the description in the
		// submitted survey's QAPP_DATA row.
		assertTrue(form.SaveToDB(), form.GetErrors());
		com.progamma.IDCachedRowSet qd = app.QualibusDBObject.DBO().Query("select * from QAPP_DATA");
		assertEquals("Risultato: Ottimo Valore: 75", qd.Get("DESCRIZIONE").stringValue());
		assertEquals("5", qd.Get("MAIN_ID").stringValue());
		qd.MoveNext();
		// The draft has no row, so there is exactly one.
		assertTrue(qd.EOF());
	}
}
