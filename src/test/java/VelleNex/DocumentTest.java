/*
 * Checks that a document is saved, reloaded, changed and deleted together with its collection, and
 * that a failed write inside one save leaves no rows behind; each test starts its own application
 * through Program.start.
 */
package VelleNex;

import static org.junit.jupiter.api.Assertions.*;

import com.progamma.IDVariant;
import org.junit.jupiter.api.Test;

// The document rules that the module rests on: saved, reloaded, changed and deleted with their collections
class DocumentTest
{
	@Test
	void aDocumentIsSavedReloadedChangedAndDeletedWithItsCollection() throws Exception
	{
		MyWebEntryPoint app = Program.start().App;
		Surveytemplate t = Data.template(app);
		Question q = Data.question(t, 2, "Colore?", false, 1, 2);
		Question loaded = new Question(app, app.IMDB);
		loaded.setID(q.getID());
		// With argument 1 the possible answers are expected to load as well, which the count of 2
		// below checks.
		loaded.LoadFromDB(1);
		assertEquals("Colore?", loaded.getQUESTIONTEXT().stringValue());
		assertEquals(2, loaded.POSSIBLEANSW.Count());
		loaded.setQUESTIONTEXT(new IDVariant("Colore preferito?"));
		assertTrue(loaded.SaveToDB());
		assertEquals("Colore preferito?", Data.one(app, "select QUESTIQUESTI as V from QSU_QUESTIONS where QUESTIONID = ?", q.getID()).stringValue());
		loaded.set_Deleted(true);
		assertTrue(loaded.SaveToDB());
		assertEquals(0, Data.one(app, "select count(*) as V from QSU_QUESTIONS where QUESTIONID = ?", q.getID()).intValue());
		// Deleting the question is expected to remove its possible answers too, found by
		// POSSIQUESTID.
		assertEquals(0, Data.one(app, "select count(*) as V from QSU_POSSIBLE_ANSWERS where POSSIQUESTID = ?", q.getID()).intValue());
		Question gone = new Question(app, app.IMDB);
		gone.setID(q.getID());
		// Loading an ID that no longer exists is expected to throw.
		assertThrows(Exception.class, () -> gone.LoadFromDB(0));
	}

	@Test
	void aFailedWriteRollsBackTheWholeSave() throws Exception
	{
		MyWebEntryPoint app = Program.start().App;
		Surveytemplate t = Surveytemplate.create(app, app.IMDB);
		Question q = QuestionFactory.create(t, new IDVariant(2), app, app.IMDB);
		t.QUESTIONS.Add(q);
		// The 500-character text is expected to make this answer's write fail, so the whole
		// template save returns false.
		Data.answer(q, "x".repeat(500), 1);
		assertFalse(t.SaveToDB());
		assertFalse(t.GetErrors().isEmpty());
		// Neither the template nor the question row remains, so rows written before the failure
		// were rolled back.
		assertEquals(0, Data.one(app, "select count(*) as V from QSU_TEMPLATES").intValue());
		assertEquals(0, Data.one(app, "select count(*) as V from QSU_QUESTIONS").intValue());
	}
}
