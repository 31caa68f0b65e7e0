/*
 * Covers survey plans, recipients, the configuration row and translations. Plans are built from a
 * template, a saved distribution list made by list and a recurrence made by every. The host start
 * and RunPlans turn due plans into editions, surveys and mails and move each plan to its next
 * date. Recipients are checked against ERP rows inserted through Data.erp, the configuration
 * against its QAPP_DATA row, and translated texts against the session language.
 */
package VelleNex;

import static org.junit.jupiter.api.Assertions.*;

import NESToolbox.RecurrenceTE;
import QappCore.ListaDiDistribuzione;
import QappCore.RigaListaDistribuzione;
import com.progamma.IDL;
import com.progamma.IDVariant;
import java.time.LocalDate;
import java.util.List;
import org.json.JSONObject;
import org.junit.jupiter.api.Test;

class PlanRecipientTest
{
	// A saved distribution list with one row for each employee (id > 0) or contact (id < 0, as -id)
	static ListaDiDistribuzione list(MyWebEntryPoint app, int... ids) throws Exception
	{
		// The list and its rows are built on the QappCore module's frame and database, and the
		// whole list is saved at once with its rows.
		ListaDiDistribuzione l = new ListaDiDistribuzione(app.QappCoreObject.MainFrm, app.QappCoreObject.IMDB);
		l.Init();
		l.setDESCRIZIONE(new IDVariant("Lista"));
		for (int id : ids)
		{
			RigaListaDistribuzione r = new RigaListaDistribuzione(app.QappCoreObject.MainFrm, app.QappCoreObject.IMDB);
			r.Init();
			if (id > 0)
				r.setIDDIPENDENTE(new IDVariant(id));
			else
				r.setIDCONTATTO(new IDVariant(-id));
			l.GetRigheLista().Add(r);
		}
		// A failed save raises with the list's own errors, so a broken fixture stops the test at
		// once.
		if (!l.SaveToDB())
			throw new AssertionError(l.GetErrors());
		return l;
	}

	static RecurrenceTE every(MyWebEntryPoint app, String unit, int n, IDVariant start)
	{
		// Makes a recurrence of n units from start, with the unit codes the tests use (m, w, d)
		// and an empty fourth value, on the NESToolbox module's frame.
		return RecurrenceTE.create(new IDVariant(unit), new IDVariant(n), start, new IDVariant(), app.NESToolboxObject.MainFrm, app.NESToolboxObject.IMDB);
	}

	static Plan load(MyWebEntryPoint app, IDVariant id) throws Exception
	{
		Plan p = new Plan(app, app.IMDB);
		p.setID(id);
		p.LoadFromDB(0);
		assertTrue(p.Loaded());
		return p;
	}

	// The start runs the plans due today; each run moves the plan to its next date
	@Test
	void theStartRunsTheDuePlansOnceADay() throws Exception
	{
		MyWebEntryPoint app = Program.start().App;
		Data.employee(app, 5, "Rossi", "Mario", "mario@example.com");
		Data.erp(app, "insert into GCF_ANAGRAFICA values (3, 'Fornitore Srl')");
		Data.erp(app, "insert into GCF_CONTATTI values (7, 3, 'Verdi', 'Luca', 'Buyer', 'luca@example.com')");
		Surveytemplate t = Data.template(app), other = Data.template(app);
		Data.question(t, 2, "Q1", true, 1, 2);
		// The plan sends template t monthly from today to employee 5 and contact 7, so it is due
		// at once.
		Plan p = Plan.create(t, list(app, 5, -7), every(app, "m", 1, IDL.Today()), app, app.IMDB);
		// The placeholders are replaced at run time by the current month and year, as checked
		// below.
		p.setTITLE(new IDVariant("Giro <MESE>/<ANNO>"));
		assertTrue(p.SaveToDB(), p.GetErrors());
		// The inactive plan is due on the same date but must produce nothing: later only one
		// edition exists.
		Plan off = Plan.create(other, list(app, 5), every(app, "m", 1, IDL.Today()), app, app.IMDB);
		off.setACTIVE(new IDVariant(0));
		assertTrue(off.SaveToDB(), off.GetErrors());

		// Starting a host on the same settings runs the plans due today.
		host.Host h = host.Host.Start(app.Settings);
		IDVariant today = IDL.Today();
		assertEquals("Giro " + IDL.Month(today).intValue() + "/" + IDL.Year(today).intValue(), Data.one(app, "select SURVEDITTITL as V from QSU_EDITIONS where SURVEDISURID = ?", t.getID()).stringValue());
		// One survey per list row, employee 5 and contact 7, and each of them is mailed.
		assertEquals(2, Data.one(app, "select count(*) as V from QSU_SURVEYS").intValue());
		List<String> mails = Data.mails(app);
		assertEquals(2, mails.size());
		assertTrue(String.join("\n", mails).contains("To: mario@example.com"));
		assertTrue(String.join("\n", mails).contains("To: luca@example.com"));
		Plan run = load(app, p.getID());
		// The run stamps today as the last submission and moves the next one a month on.
		assertEquals(LocalDate.now(), run.getLASTSUBMISSI().dateValue().toLocalDate());
		assertEquals(LocalDate.now().plusMonths(1), run.getNEXTSUBMISSI().dateValue().toLocalDate());
		// Running again on the same day makes no new edition and sends no mail, since the next
		// date is a month away.
		h.RunPlans();
		assertEquals(1, Data.one(app, "select count(*) as V from QSU_EDITIONS").intValue());
		assertEquals(2, Data.mails(app).size());
		assertTrue(run.isDue(new IDVariant(LocalDate.now().plusMonths(1).atStartOfDay())));
		h.Stop();
	}

	@Test
	void recurrenceGivesTheNextSubmission() throws Exception
	{
		MyWebEntryPoint app = Program.start().App;
		IDVariant today = IDL.Today(), tomorrow = new IDVariant(LocalDate.now().plusDays(1).atStartOfDay());
		// Weekly from tomorrow, so the plan is not due today but is due when reloaded and asked
		// about tomorrow.
		Plan p = Plan.create(Data.template(app), list(app), every(app, "w", 1, tomorrow), app, app.IMDB);
		assertTrue(p.SaveToDB(), p.GetErrors());
		assertFalse(p.isDue(today));
		assertTrue(load(app, p.getID()).isDue(tomorrow));
		// initializeTE: monthly from today, the next submission set by the save and the recurrence rebuilt on load
		assertEquals(0, p.initializeTE());
		assertTrue(p.SaveToDB(), p.GetErrors());
		// After initializeTE and the save, the next submission is today, so the plan is due at
		// once.
		assertTrue(p.isDue(today));
		Plan reloaded = load(app, p.getID());
		// The description is built from the recurrence: the count, the unit word and the start
		// date in dd/mm/yyyy.
		assertEquals("Ogni 1 mese dal " + IDL.Format(today, new IDVariant("dd/mm/yyyy"), app).stringValue(), reloaded.getRECURRDESCRI().stringValue());
		// The stored expression is the JSON of the recurrence, and loading rebuilds a recurrence
		// whose JSON matches it.
		assertEquals(p.getTEMPOREXPRES().stringValue(), reloaded.RECURRENCE.toJson().stringValue());
		// updateRecurrence: the changed recurrence is stored and gives the next submission at once
		reloaded.RECURRENCE = every(app, "d", 2, tomorrow);
		assertEquals(0, reloaded.updateRecurrence());
		assertTrue(reloaded.isDue(tomorrow));
		assertEquals(reloaded.RECURRENCE.toJson().stringValue(), reloaded.getTEMPOREXPRES().stringValue());
		reloaded.setACTIVE(new IDVariant(0));
		// Clearing ACTIVE makes isDue false even on the next date.
		assertFalse(reloaded.isDue(tomorrow));
		// removeRecurrence: no expression, no description, the next submission kept through the save
		assertEquals(0, reloaded.removeRecurrence());
		assertTrue(reloaded.SaveToDB(), reloaded.GetErrors());
		assertNull(reloaded.RECURRENCE);
		assertEquals("", reloaded.getRECURRDESCRI().stringValue());
		// The next submission set by the last recurrence, tomorrow, survives removing the
		// recurrence.
		assertEquals(tomorrow.dateValue(), load(app, p.getID()).getNEXTSUBMISSI().dateValue());
		// None of the steps may have logged an error to the app, including those whose return
		// codes were checked.
		assertTrue(app.ErrObj.Errors.isEmpty(), app.ErrObj.Errors.toString());
	}

	@Test
	void recipientsTakeTheirDataFromTheErp() throws Exception
	{
		MyWebEntryPoint app = Program.start().App;
		Data.employee(app, 5, "Rossi", "Mario", "mario@example.com");
		Data.erp(app, "insert into GCF_ANAGRAFICA values (3, 'Fornitore Srl')");
		Data.erp(app, "insert into GCF_CONTATTI values (7, 3, 'Verdi', 'Luca', 'Buyer', 'luca@example.com')");
		Data.erp(app, "insert into CIT_ANAGRAFICA values (1, 'Neri', 'Paola', 'paola@example.com')");
		Data.erp(app, "insert into CIT_ANAGRAFICA values (2, 'Gialli', 'Ugo', 'ugo@example.com')");
		// Rows keep the order of the ids given to list: employee 5 first, then contact 7.
		List<?> rows = list(app, 5, -7).GetRigheLista().GetLoopCollection();
		Recipient e = Recipient.createFromDistributionList((RigaListaDistribuzione)rows.get(0), app, app.IMDB);
		Recipient c = Recipient.createFromDistributionList((RigaListaDistribuzione)rows.get(1), app, app.IMDB);
		// A citizen recipient is made straight from a type and an ERP ID; of the two citizens
		// inserted only ID 2 is used, so the lookup must pick the right row.
		Recipient citizen = Recipient.create(new IDVariant("Cittadino"), new IDVariant(2), app, app.IMDB);
		for (Recipient r : List.of(e, c, citizen))
			assertEquals(0, r.loadAdditionalProperties(), app.ErrObj.Errors.toString());
		assertEquals(List.of("Employee", "5", "Rossi Mario", "ACME", "mario@example.com"), props(e));
		// A contact's description adds its role in brackets, and its company comes from the
		// GCF_ANAGRAFICA row the contact points at; a citizen has no company.
		assertEquals(List.of("Contact", "7", "Verdi Luca (Buyer)", "Fornitore Srl", "luca@example.com"), props(c));
		assertEquals(List.of("Cittadino", "2", "Gialli Ugo", "", "ugo@example.com"), props(citizen));
	}

	static List<String> props(Recipient r)
	{
		// Order: type, ERP ID, description, company, e-mail.
		return List.of(r.getTYPE().stringValue(), r.getQUALIBUSID().stringValue(), r.getDESCRIPTION().stringValue(), r.getCOMPANDESCRI().stringValue(), r.getEMAIL().stringValue());
	}

	@Test
	void configurationKeepsItsLanguagesAndLogOffUrlInTheQappDataRow() throws Exception
	{
		MyWebEntryPoint app = Program.start().App;
		Configuration c = Configuration.getConfiguration(app, app.IMDB);
		// Before anything is saved there is no configuration row, so the object comes back not
		// loaded.
		assertFalse(c.Loaded());
		assertEquals(0, c.initAllowedLanguages());
		// Only the second flag is -1, and only ITA is stored as -1 in the packed JSON below.
		assertEquals(0, c.updateAllowedLanguages(new IDVariant(0), new IDVariant(-1), new IDVariant(0), new IDVariant(0), new IDVariant(0)));
		c.setREDIREADDRES(new IDVariant("https://example.com/bye"));
		assertTrue(c.SaveToDB(), c.GetErrors());
		// The configuration lives in the QAPP_DATA row with STYLE_ID QsurveyConfiguration: the
		// languages and the show-user flag are packed as JSON in PRIVATE_DATA, and the log-off
		// address is in DETTAGLIO.
		com.progamma.IDCachedRowSet row = app.QualibusDBObject.DBO().Query("select PRIVATE_DATA, DETTAGLIO from QAPP_DATA where STYLE_ID = ?", "QsurveyConfiguration");
		// similar compares the JSON by content, so key order does not matter.
		assertTrue(new JSONObject("{\"showUserInformation\":0,\"allowedLanguages\":{\"SPA\":0,\"ITA\":-1,\"ENG\":0,\"GER\":0,\"FRA\":0}}").similar(new JSONObject(row.Get("PRIVATE_DATA").stringValue())), row.Get("PRIVATE_DATA").stringValue());
		assertEquals("https://example.com/bye", row.Get("DETTAGLIO").stringValue());
		Configuration r = Configuration.getConfiguration(app, app.IMDB);
		assertTrue(r.Loaded());
		assertEquals("-1", r.getAllowedLanguages().get_Value(new IDVariant("ITA")).stringValue());
		assertEquals("0", r.getAllowedLanguages().get_Value(new IDVariant("ENG")).stringValue());
		// One language switched on is enough for atLeastOneAvailableLanguage.
		assertTrue(Configuration.atLeastOneAvailableLanguage(app, app.IMDB));
		assertEquals("https://example.com/bye", Configuration.getLogOffURL(app, app.IMDB).stringValue());
		assertTrue(app.ErrObj.Errors.isEmpty(), app.ErrObj.Errors.toString());
	}

	@Test
	void configurationRowsWithoutPackedLanguagesGetTheDefaults() throws Exception
	{
		MyWebEntryPoint app = Program.start().App;
		Configuration c = Configuration.getConfiguration(app, app.IMDB);
		c.setREDIREADDRES(new IDVariant("https://example.com/bye"));
		assertTrue(c.SaveToDB(), c.GetErrors());
		// a row packed without languages: all five on
		app.QualibusDBObject.DBO().Update("update QAPP_DATA set PRIVATE_DATA = ? where STYLE_ID = ?", "{\"showUserInformation\":0}", "QsurveyConfiguration");
		Configuration r = Configuration.getConfiguration(app, app.IMDB);
		assertEquals(5, r.getAllowedLanguages().Size());
		for (String l : List.of("SPA", "ENG", "ITA", "GER", "FRA"))
			assertEquals(-1, r.getAllowedLanguages().get_Value(new IDVariant(l)).intValue());
		// The show-user flag packed in the row is still read when the languages are missing.
		assertEquals(0, r.getSHOWUSERINFO().intValue());
		// a row with nothing packed: user information shown, the address still read from the detail
		app.QualibusDBObject.DBO().Update("update QAPP_DATA set PRIVATE_DATA = '' where STYLE_ID = ?", "QsurveyConfiguration");
		r = Configuration.getConfiguration(app, app.IMDB);
		assertEquals(-1, r.getSHOWUSERINFO().intValue());
		assertEquals("https://example.com/bye", r.getREDIREADDRES().stringValue());
		assertTrue(app.ErrObj.Errors.isEmpty(), app.ErrObj.Errors.toString());
	}

	// A saved translation of the document with this ID into the language, for the property code (null: the title)
	static void translation(MyWebEntryPoint app, IDVariant id, String language, String code, String text) throws Exception
	{
		// The translation is keyed by the document's ID and the language; only a non-null code
		// sets SPECIFPROPER, so title translations leave it unset.
		Translation tr = Translation.create(id, new IDVariant(language), app, app.IMDB);
		if (code != null)
			tr.setSPECIFPROPER(new IDVariant(code));
		tr.setTRANSLATION1(new IDVariant(text));
		if (!tr.SaveToDB())
			throw new AssertionError(tr.GetErrors());
	}

	@Test
	void textsComeInTheSessionLanguageOrElseTheOriginal() throws Exception
	{
		MyWebEntryPoint app = Program.start().App;
		Surveytemplate t = Data.template(app);
		SurveyEdition e = Data.edition(t);
		Configuration c = Configuration.getConfiguration(app, app.IMDB);
		c.setREDIREADDRES(new IDVariant("https://example.com/ciao"));
		assertTrue(c.SaveToDB(), c.GetErrors());
		// Three ENG translations: the template's e-mail body, the edition's title and the
		// configuration's redirect address, the last one keyed by the configuration's QAPP_DATA
		// ID.
		translation(app, t.getID(), "ENG", "ST_EMAIL_CM_BODY", "Dear [NOMECOGNOME]");
		translation(app, e.getID(), "ENG", null, "Spring edition");
		translation(app, c.getIDQAPPDATA(), "ENG", "CF_REDIRECT_ADDRESS", "https://example.com/bye");
		app.Language = new IDVariant("ENG");
		assertEquals("Dear [NOMECOGNOME]", TranslatorEngine.GetTranslation(t, new IDVariant("ST_EMAIL_CM_BODY"), app, app.IMDB).stringValue());
		assertEquals("Spring edition", TranslatorEngine.GetTranslation(e, new IDVariant(""), app, app.IMDB).stringValue());
		assertEquals("https://example.com/bye", Configuration.getLogOffURL(app, app.IMDB).stringValue());
		// GER has no translations, so each text falls back to the stored original.
		app.Language = new IDVariant("GER");
		assertEquals(t.getEMAILBODY().stringValue(), TranslatorEngine.GetTranslation(t, new IDVariant("ST_EMAIL_CM_BODY"), app, app.IMDB).stringValue());
		assertEquals(e.getTITLE().stringValue(), TranslatorEngine.GetTranslation(e, new IDVariant(""), app, app.IMDB).stringValue());
		assertEquals("https://example.com/ciao", Configuration.getLogOffURL(app, app.IMDB).stringValue());
		assertTrue(app.ErrObj.Errors.isEmpty(), app.ErrObj.Errors.toString());
	}
}
