/*
 * Tests for survey templates and their questions, possible answers, result criteria, revisions and
 * decision links, checked both in memory and by SQL on the QSU_ tables. Each test starts its own
 * program with Program.start(), builds a template through the Data helpers, changes it, then calls
 * SaveToDB or Validate. It reads rows back with group_concat, so one string assertion checks both
 * contents and order. The app's error list is used as the assertion message, and where it is
 * compared with "[]" it shows that nothing was logged.
 */
package VelleNex;

import static org.junit.jupiter.api.Assertions.*;

import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.jupiter.api.Test;

class TemplateTest
{
	/**
	 * Callers pass only the from/where tail; the query always names its column V because Data.one
	 * reads it, e.g. count(app, "from QSU_QUESTIONS") counts every question row.
	 */
	static int count(MyWebEntryPoint app, String sql, Object... params) throws Exception
	{
		return Data.one(app, "select count(*) as V " + sql, params).intValue();
	}

	/**
	 * A fresh object that shares only t's ID, so what it holds comes from the database and not
	 * from t's in-memory state; this is what lets later assertions test persisted data.
	 */
	static Surveytemplate reload(MyWebEntryPoint app, Surveytemplate t) throws Exception
	{
		Surveytemplate r = new Surveytemplate(app, app.IMDB);
		r.setID(t.getID());
		r.LoadFromDB();
		r.loadAdditionalProperties(new IDVariant(0L));
		return r;
	}

	static String errors(MyWebEntryPoint app)
	{
		return String.valueOf(app.ErrObj.Errors);
	}

	// A new template has its defaults and saves one row, two criteria and its first revision
	@Test
	void createSavesTheTemplateWithItsDefaultsAndLoadsTypedQuestions() throws Exception
	{
		MyWebEntryPoint app = Program.start().App;
		Surveytemplate t = Data.template(app);
		assertEquals("Nuovo Modello", t.getTITLE().stringValue());
		assertEquals(1, count(app, "from QSU_TEMPLATES where SURVEYTEMPID = ?", t.getID()));
		assertEquals(2, count(app, "from QSU_RESULT_CRITERIA where RESULSURVEID = ?", t.getID()));
		// The two default criteria, ordered by MIN, cover 0 to 100 with no gap, the shape the
		// validation test expects.
		assertEquals("0-50,51-100", Data.one(app, "select group_concat(RESULTCRIMIN || '-' || RESULTCRIMAX order by RESULTCRIMIN) as V from QSU_RESULT_CRITERIA where RESULSURVEID = ?", t.getID()).stringValue());
		assertEquals("0:Prima emissione", Data.one(app, "select group_concat(REVISINUMBER || ':' || REVISIONOTES) as V from QSU_REVISIONS where REVISSURVEID = ?", t.getID()).stringValue());
		// Type 1 builds a text question and type 2 a multiple choice one, the same mapping that
		// questionsAreTypedNumberedMovedAndRenumbered checks against the factory.
		Data.question(t, 1, "Q1", false);
		Data.question(t, 2, "Q2", true, 1, 2);
		Surveytemplate r = reload(app, t);
		// Each reloaded question comes back as the subclass for its stored type, in sequence
		// order.
		assertEquals(List.of(TextQuestion.class, MultipleChoiceQuestion.class), r.QUESTIONS.GetLoopCollection().stream().map(Object::getClass).collect(Collectors.toList()), errors(app));
		assertEquals(2, r.RESULTCRITER.Count());
		assertEquals(1, r.REVISIONS.Count());
		assertTrue(r.canBeAnonymous());
		r.setTITLE(new IDVariant("Clima"));
		assertTrue(r.SaveToDB(), r.GetErrors());
		IDVariant details = new IDVariant();
		reload(app, t).OnGetNamedPropertyValue(new IDVariant("CREATION_DETAILS"), details);
		// Today's date in the app's dd/mm/yyyy format followed by a regex for any hh:mm, so the
		// match does not depend on the minute of the save.
		String when = com.progamma.IDL.Format(com.progamma.IDL.Today(), new IDVariant("dd/mm/yyyy"), app).stringValue() + " \\d\\d:\\d\\d";
		// The same user id 1 and today's date appear both as creator and as last modifier, since
		// both the insert and the update happened in this test.
		assertTrue(details.stringValue().matches("Creato da 1 il " + when + " e modificato da 1 il " + when), details.stringValue());
	}

	/**
	 * The factory only builds the question; the caller must Add it to QUESTIONS for a save to
	 * store it.
	 */
	static Question question(Surveytemplate t, int type) throws Exception
	{
		return QuestionFactory.create(t, new IDVariant(type), (MyWebEntryPoint)t.GetMainFrm(), (IMDBObj)t.GetIMDB());
	}

	/**
	 * Pairs of text and sequence ordered by sequence, e.g. "Q1:1,Q2:2,Q3:3".
	 */
	static String sequences(MyWebEntryPoint app, Surveytemplate t) throws Exception
	{
		return Data.one(app, "select group_concat(QUESTIQUESTI || ':' || QUESTISEQUEN order by QUESTISEQUEN) as V from QSU_QUESTIONS where QUESTSURVEID = ?", t.getID()).stringValue();
	}

	/**
	 * Index i is 0-based in loop collection order.
	 */
	static Resultcriteria criterion(Surveytemplate t, int i)
	{
		return (Resultcriteria)t.RESULTCRITER.GetLoopCollection().get(i);
	}

	// A save is refused, naming the fault, for short kiosk intervals, a multiple choice question without answers, and criteria that overlap or leave a gap
	@Test
	void templateValidationRefusesTheSaveAndNamesTheFault() throws Exception
	{
		MyWebEntryPoint app = Program.start().App;
		Surveytemplate t = Data.template(app);
		Question q = question(t, 2);
		q.setQUESTIONTEXT(new IDVariant("Indossi i DPI?"));
		t.QUESTIONS.Add(q);
		// A multiple choice question with no answers blocks the whole template save.
		assertFalse(t.SaveToDB());
		assertTrue(t.GetErrors().contains("non ha riposte possibili"), t.GetErrors());
		// Each answer gets the count before it plus one, so the three are numbered 1, 2 and 3.
		for (String a : new String[] {"Sempre", "A volte", "Mai"})
			Data.answer(q, a, q.POSSIBLEANSW.Count() + 1);
		assertTrue(t.SaveToDB(), t.GetErrors());
		Question n = question(t, 1);
		n.setQUESTIONTEXT(new IDVariant("Note sulla sicurezza"));
		t.QUESTIONS.Add(n);
		Data.answerOf(q, 0).setNEXTQUESTIID(n.getID());	// a next question on one answer of three: only answers and a new question changed
		assertFalse(t.SaveToDB());
		assertEquals("La domanda 1 non è corretta", t.GetErrors());
		// The refused save wrote nothing: the new question is not inserted and no answer points to
		// a next question.
		assertEquals(1, count(app, "from QSU_QUESTIONS where QUESTSURVEID = ?", t.getID()));
		assertEquals(0, count(app, "from QSU_POSSIBLE_ANSWERS where NEXT_QUESTIONID is not null"));
		// With the same next question on all three answers the template is valid again and all
		// three links are stored.
		for (int i = 0; i < 3; i++)
			Data.answerOf(q, i).setNEXTQUESTIID(n.getID());
		assertTrue(t.SaveToDB(), t.GetErrors());
		assertEquals(3, count(app, "from QSU_POSSIBLE_ANSWERS where NEXT_QUESTIONID = ?", n.getID()));

		// With type 4, a kiosk idle interval of 5 is refused and 10 passes this check.
		t.setTYPE(new IDVariant(4L));
		t.setKIOSIDLEINTE(new IDVariant(5L));
		assertFalse(t.SaveToDB());
		assertTrue(t.GetErrors().contains("deve valere almeno 10 secondi"), t.GetErrors());
		t.setKIOSIDLEINTE(new IDVariant(10L));
		t.setKIOSENABREST(new IDVariant(0L));
		assertFalse(t.SaveToDB());
		assertTrue(t.GetErrors().contains("deve essere settato"), t.GetErrors());
		// KIOSENABREST 0 is refused and -1 is accepted.
		t.setKIOSENABREST(new IDVariant(-1L));
		assertTrue(t.SaveToDB(), t.GetErrors());
		// A type 4 template is stored with interview type "multiple_pages" and SURVEYANONYM -1.
		assertEquals("multiple_pages", Data.one(app, "select SURVEYINTTYPE as V from QSU_TEMPLATES where SURVEYTEMPID = ?", t.getID()).stringValue());
		assertEquals(-1, Data.one(app, "select SURVEYANONYM as V from QSU_TEMPLATES where SURVEYTEMPID = ?", t.getID()).intValue());

		// A MIN of -1 falls outside the 0 to 100 range.
		criterion(t, 0).setMIN(new IDVariant(-1L));
		assertFalse(t.SaveToDB());
		assertTrue(t.GetErrors().contains("should be 0 to 100"), t.GetErrors());
		criterion(t, 0).setMIN(new IDVariant(0L));
		// 0-60 overlaps the second criterion, which starts at 51.
		criterion(t, 0).setMAX(new IDVariant(60L));
		assertFalse(t.SaveToDB());
		assertTrue(t.GetErrors().contains("overlapped"), t.GetErrors());
		// 0-40 and 50-100 leave 41 to 49 uncovered.
		criterion(t, 0).setMAX(new IDVariant(40L));
		criterion(t, 1).setMIN(new IDVariant(50L));
		assertFalse(t.SaveToDB());
		assertTrue(t.GetErrors().contains("missing in one of the criteria"), t.GetErrors());
		// The database still holds MAX 50 from the last good save, so refused saves left the
		// criteria rows untouched.
		assertEquals(50, Data.one(app, "select RESULTCRIMAX as V from QSU_RESULT_CRITERIA where RESULTCRITID = ?", criterion(t, 0).getID()).intValue());
		// The validation faults above went to the template's GetErrors only, not to the app's
		// error list.
		assertEquals("[]", errors(app));
	}

	// A possible answer chosen in a survey can't be deactivated
	@Test
	void aPossibleAnswerInUseCannotBeDeactivated() throws Exception
	{
		MyWebEntryPoint app = Program.start().App;
		// Employee 5 is the one recipient the edition's survey is started for.
		Data.employee(app, 5, "Rossi", "Mario", "mario@example.com");
		Surveytemplate t = Data.template(app);
		Question q = Data.question(t, 2, "Q1", true, 1, 2);
		SurveyEdition e = Data.edition(t);
		// startSurvey returns 0 here and adds the survey read on the next line.
		assertEquals(0, e.startSurvey(Data.recipient(app, 5)));
		Survey s = (Survey)e.SURVEYS.GetLoopCollection().get(0);
		// The first answer is marked with -1 and saved, which puts it in use; the second is never
		// chosen.
		s.setAnswer(q, Data.answerOf(q, 0).getID(), new IDVariant(-1L));
		assertTrue(s.SaveToDB(), s.GetErrors());
		Possibleanswer used = Data.answerOf(q, 0), unused = Data.answerOf(q, 1);
		used.setACTIVE(new IDVariant(0L));
		assertFalse(used.Validate());
		assertTrue(used.GetErrors().contains("non è possibile disattivarla"), used.GetErrors());
		unused.setACTIVE(new IDVariant(0L));
		assertTrue(unused.Validate(), unused.GetErrors());
	}

	// The factory's typed questions, numbered on insert, moved, and renumbered when one is deleted
	@Test
	void questionsAreTypedNumberedMovedAndRenumbered() throws Exception
	{
		MyWebEntryPoint app = Program.start().App;
		Surveytemplate t = Data.template(app);
		List<Class<?>> types = List.of(TextQuestion.class, MultipleChoiceQuestion.class, DateQuestion.class, IntegerQuestion.class);
		// For types 1 to 4 the factory picks the subclass from the list and sets weight 10, owner
		// 1 and the template ID.
		for (int type = 1; type <= 4; type++)
		{
			Question q = question(t, type);
			assertEquals(types.get(type - 1), q.getClass());
			assertEquals(type, q.getQUESTIONTYPE().intValue());
			assertEquals(10, q.getWEIGHTAGE().intValue());
			assertEquals(1, q.getOWNER().intValue());
			assertEquals(t.getID(), q.getSURVEYTEMPID());
		}
		Question q1 = Data.question(t, 1, "Q1", false);
		Data.question(t, 1, "Q2", false);
		Question q3 = Data.question(t, 1, "Q3", false);
		assertEquals("Q1:1,Q2:2,Q3:3", sequences(app, t));
		// Moving Q3 up swaps it with Q2 in the collection; the new sequence reaches the table only
		// with the save.
		assertEquals(0, q3.moveUp(t.QUESTIONS));
		assertTrue(t.SaveToDB(), t.GetErrors());
		assertEquals("Q1:1,Q3:2,Q2:3", sequences(app, t));
		// From Q1,Q3,Q2, moving Q1 down gives Q3,Q1,Q2.
		assertEquals(0, q1.moveDown(t.QUESTIONS));
		assertTrue(t.SaveToDB(), t.GetErrors());
		assertEquals("Q3:1,Q1:2,Q2:3", sequences(app, t));
		// Deleting Q1, at sequence 2, closes the gap: Q2 goes from 3 to 2.
		q1.set_Deleted(true);
		assertTrue(t.SaveToDB(), t.GetErrors());
		assertEquals("Q3:1,Q2:2", sequences(app, t), errors(app));
	}

	// A multiple choice question saved with its first answer, then each further answer added and saved, as the form does
	static Question choices(Surveytemplate t, String text, String... answers) throws Exception
	{
		Question q = question(t, 2);
		q.setQUESTIONTEXT(new IDVariant(text));
		t.QUESTIONS.Add(q);
		for (String a : answers)
		{
			Data.answer(q, a, q.POSSIBLEANSW.Count() + 1);
			// Saving after each answer means the question is first stored with one answer and so
			// never meets the no-answers refusal.
			assertTrue(t.SaveToDB(), t.GetErrors());
		}
		return q;
	}

	static String answerSequences(MyWebEntryPoint app, Question q) throws Exception
	{
		return Data.one(app, "select group_concat(POSSIBLETEXT || ':' || POSSIBSEQUEN order by POSSIBSEQUEN) as V from QSU_POSSIBLE_ANSWERS where POSSIQUESTID = ?", q.getID()).stringValue();
	}

	// Possible answers are numbered and moved; a depends-on rule is described as "question.answer"
	@Test
	void possibleAnswersMoveAndDependsOnRulesAreDescribed() throws Exception
	{
		MyWebEntryPoint app = Program.start().App;
		Surveytemplate t = Data.template(app);
		Question q1 = choices(t, "Q1", "A", "B", "C");
		Possibleanswer a = Data.answerOf(q1, 0), b = Data.answerOf(q1, 1), c = Data.answerOf(q1, 2);
		assertEquals("A:1,B:2,C:3", answerSequences(app, q1));
		// C up gives A,C,B, then A down gives C,A,B.
		assertEquals(0, c.moveUp(q1.POSSIBLEANSW));
		assertEquals(0, a.moveDown(q1.POSSIBLEANSW));
		assertTrue(t.SaveToDB(), t.GetErrors());
		assertEquals("C:1,A:2,B:3", answerSequences(app, q1));
		Question q2 = choices(t, "Q2", "X", "Y");
		Possibleanswer x = Data.answerOf(q2, 0);
		// "-" is returned when the answer has no depends-on rule.
		assertEquals("-", x.getDependsOnDescription().stringValue());
		assertTrue(AnswersDependsOn.create(q2, q1, b, x, app, app.IMDB).SaveToDB());
		assertTrue(AnswersDependsOn.create(q2, q1, c, x, app, app.IMDB).SaveToDB());
		// Rules are shown by question and answer sequence: B is now answer 3 of Q1 and C is answer
		// 1, hence 1.3 and 1.1.
		assertEquals("@1.3,1.1", x.getDependsOnDescription().stringValue(), errors(app));
		// A has no rule while B and C have: Q1 is refused and A gets a rule for each answer of Q2
		assertFalse(q1.Validate());
		// A is answer 2 of Q1, so validating Q1 appends 1.2 to X's rules, and Y, the other answer
		// of Q2, gets only 1.2.
		assertEquals("@1.3,1.1,1.2", x.getDependsOnDescription().stringValue(), errors(app));
		assertEquals("@1.2", Data.answerOf(q2, 1).getDependsOnDescription().stringValue());
	}

	// Ticking a decision in the template and saving stores its link; unticking removes it
	@Test
	void aTickedDecisionIsLinkedToTheTemplateAndUnlinkedWhenUnticked() throws Exception
	{
		MyWebEntryPoint app = Program.start().App;
		Decision d = new Decision(app, app.IMDB);
		d.Init();
		d.setDESCRIPTION(new IDVariant("D1"));
		assertTrue(d.SaveToDB(), d.GetErrors());
		Surveytemplate t = Data.template(app);
		// The decision saved above is listed in the new template's DECISIONS.
		assertEquals(1, t.DECISIONS.Count());
		Surveytemplate r = reload(app, t);
		Decision td = (Decision)r.DECISIONS.GetLoopCollection().get(0);
		// With no link row yet the loaded decision is not selected.
		assertFalse(td.Selected());
		td.set_Selected(true);
		assertTrue(r.SaveToDB(), r.GetErrors());
		String links = "from QSU_TEMPLATE_DECISION_LINKS where SUTEDELISUID = ? and SUTEDELIDEID = ?";
		assertEquals(1, count(app, links, t.getID(), d.getID()));
		r = reload(app, t);
		td = (Decision)r.DECISIONS.GetLoopCollection().get(0);
		assertTrue(td.Selected());
		td.set_Selected(false);
		assertTrue(r.SaveToDB(), r.GetErrors());
		assertEquals(0, count(app, links, t.getID(), d.getID()), errors(app));
	}

	// Each new revision is numbered by the count of those before it
	@Test
	void newRevisionsAreNumberedInTurn() throws Exception
	{
		MyWebEntryPoint app = Program.start().App;
		// Reloaded so REVISIONS holds revision 0 before new ones are added.
		Surveytemplate t = reload(app, Data.template(app));
		// Each call returns 0 and numbers the new revision by the count before it, giving 1 and
		// then 2.
		assertEquals(0, t.newRevision());
		assertEquals(0, t.newRevision());
		assertTrue(t.SaveToDB(), t.GetErrors());
		assertEquals("0,1,2", Data.one(app, "select group_concat(REVISINUMBER order by REVISINUMBER) as V from QSU_REVISIONS where REVISSURVEID = ?", t.getID()).stringValue());
	}

	// A template exported to XML and imported back is merged into the stored template by ID
	@Test
	void anImportedCopyIsMergedIntoTheStoredTemplateById() throws Exception
	{
		MyWebEntryPoint app = Program.start().App;
		Surveytemplate t = Data.template(app);
		Question q = choices(t, "Q1", "A", "B");
		choices(t, "Q2", "C", "D");
		// The colon in the internal name does not reach the download file name checked below.
		t.setINTERNALNAME(new IDVariant("Clima: 2024"));
		criterion(t, 1).setRESULDECISID(SurveyTest.decision(t, "D1").getID());
		assertTrue(t.SaveToDB(), t.GetErrors());
		// An edition exists so the export can be checked to leave it out.
		Data.edition(t);
		assertEquals("modelloSondaggio_Clima 2024.xml", t.getDownloadFileName().stringValue());
		// A -1 flag puts the name under the app's temp path; 0 returns the name as given.
		assertEquals(app.TempPath() + "/x.xml", Surveytemplate.getTempXmlFilePath(new IDVariant(-1L), new IDVariant("x.xml"), app, app.IMDB).stringValue());
		assertEquals("x.xml", Surveytemplate.getTempXmlFilePath(new IDVariant(0L), new IDVariant("x.xml"), app, app.IMDB).stringValue());
		String file = Surveytemplate.getTempXmlFilePath(new IDVariant(-1L), t.getDownloadFileName(), app, app.IMDB).stringValue();
		assertTrue(reload(app, t).SaveToXML(file));
		String xml = Files.readString(Paths.get(file));
		// The export leaves out revisions, editions and the criterion's decision ID.
		assertFalse(xml.contains("<Revision>") || xml.contains("<SurveyEdition>") || xml.contains("<RESULDECISID"), xml);
		// Rewrites the first type 5 DESCRIPTION in the file; the criteria check below shows this
		// is the 0-50 criterion.
		Files.writeString(Paths.get(file), xml.replaceFirst("<DESCRIPTION type=\"5\">[^<]*<", "<DESCRIPTION type=\"5\">Basso<"));

		Surveytemplate source = new Surveytemplate(app, app.IMDB);
		assertTrue(source.LoadFromXML(file));
		source.setTITLE(new IDVariant("Importato"));
		Question sq = (Question)source.QUESTIONS.GetLoopCollection().get(0);
		sq.setQUESTIONTEXT(new IDVariant("Q1 bis"));
		Data.answerOf(sq, 0).setTEXT(new IDVariant("A bis"));
		Data.answer(sq, "E", 3);
		Question nq = question(source, 1);
		nq.setQUESTIONTEXT(new IDVariant("Q3"));
		source.QUESTIONS.Add(nq);
		Surveytemplate stored = reload(app, t);
		// Merges the loaded copy into the stored template by ID and returns 0: changed rows are
		// updated and the new answer E and question Q3 are added.
		assertEquals(0, stored.overwriteData(source));
		assertTrue(stored.SaveToDB(), stored.GetErrors());
		assertEquals("Importato", Data.one(app, "select SURVEYTTITLE as V from QSU_TEMPLATES where SURVEYTEMPID = ?", t.getID()).stringValue());
		assertEquals("0-50:Basso,51-100:Inserire una descrizione", criteria(app, t));
		assertEquals("Q1 bis:1,Q2:2,Q3:3", sequences(app, t));
		// The answers stay under q's ID, so the merge updated the existing question and did not
		// insert a new one.
		assertEquals("A bis:1,B:2,E:3", answerSequences(app, q));
		assertEquals("[]", errors(app));
	}

	// A template exported, deleted and imported again as a new one is stored as its file has it
	@Test
	void aTemplateImportedAsNewIsStoredAsItsFileHasIt() throws Exception
	{
		MyWebEntryPoint app = Program.start().App;
		Surveytemplate t = Data.template(app);
		t.setTITLE(new IDVariant("Customer care (importato)"));
		Question q = choices(t, "Tempo di attesa al telefono", "Breve", "Molto lungo");
		Data.question(t, 1, "Commento", false);
		String file = Surveytemplate.getTempXmlFilePath(new IDVariant(-1L), t.getDownloadFileName(), app, app.IMDB).stringValue();
		assertTrue(reload(app, t).SaveToXML(file));
		String rows = sequences(app, t) + " " + answerSequences(app, q) + " " + criteria(app, t);
		assertEquals("Tempo di attesa al telefono:1,Commento:2 Breve:1,Molto lungo:2 0-50:Inserire una descrizione,51-100:Inserire una descrizione", rows);
		// Deleting the template also removes its questions, leaving the table empty.
		t.set_Deleted(true);
		assertTrue(t.SaveToDB(), t.GetErrors());
		assertEquals(0, count(app, "from QSU_QUESTIONS"));

		Surveytemplate copy = new Surveytemplate(app, app.IMDB);
		assertTrue(copy.LoadFromXML(file));
		// makeInserted returns 0 and lets SaveToDB insert the loaded rows; the queries on t's and
		// q's IDs find them, so the IDs from the file are kept.
		assertEquals(0, copy.makeInserted());
		assertTrue(copy.SaveToDB(), copy.GetErrors());
		assertEquals("Customer care (importato)", Data.one(app, "select SURVEYTTITLE as V from QSU_TEMPLATES where SURVEYTEMPID = ?", t.getID()).stringValue());
		assertEquals(rows, sequences(app, t) + " " + answerSequences(app, q) + " " + criteria(app, t));
		// Only the multiple choice question has answers, so two rows in all.
		assertEquals(2, count(app, "from QSU_POSSIBLE_ANSWERS"));
		assertEquals("[]", errors(app));
	}

	/**
	 * MIN-MAX:description for each criterion, ordered by MIN, e.g. "0-50:Basso,51-100:…".
	 */
	static String criteria(MyWebEntryPoint app, Surveytemplate t) throws Exception
	{
		return Data.one(app, "select group_concat(RESULTCRIMIN || '-' || RESULTCRIMAX || ':' || RESULTDESCRI order by RESULTCRIMIN) as V from QSU_RESULT_CRITERIA where RESULSURVEID = ?", t.getID()).stringValue();
	}
}
