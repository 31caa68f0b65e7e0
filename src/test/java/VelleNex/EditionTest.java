/*
 * Exercises survey editions end to end: an edition is created from a saved template, surveys are
 * started for ERP employees, answered, submitted or kept as drafts, then loaded back for counts,
 * statistics, an XLSX export and chart data. The helpers survey and edition build that data with
 * the project's own calls, while rows and cells reduce chart arrays and workbook cells to sorted
 * or keyed strings, so assertions do not depend on load order. Each test starts a fresh
 * application, and most end by expecting the error list to be empty.
 */
package VelleNex;

import static org.junit.jupiter.api.Assertions.*;

import Devextreme.PieChartDataController;
import Devextreme.PivotDataController;
import com.progamma.IDArray;
import com.progamma.IDMap;
import com.progamma.IDVariant;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.Year;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.jupiter.api.Test;

class EditionTest
{
	// A survey of the edition started for the employee, given the answers (question, value; a
	// possible answer for multiple choice) and then submitted, or saved as a draft
	static Survey survey(MyWebEntryPoint app, SurveyEdition e, int employee, boolean submit, Object... answers) throws Exception
	{
		// The started survey is expected to be appended last to SURVEYS, which is why the next
		// line takes index Count() - 1.
		assertEquals(0, e.startSurvey(Data.recipient(app, employee)));
		Survey s = (Survey)e.SURVEYS.GetLoopCollection().get(e.SURVEYS.Count() - 1);
		// The answers come in pairs (question, value), hence the step of 2; an odd count would
		// fail on answers[i + 1].
		for (int i = 0; i < answers.length; i += 2)
		{
			// A possible answer is passed by its ID, and anything else as its text: 7 becomes "7",
			// and a date is given as "01/02/2024".
			IDVariant v = answers[i + 1] instanceof Possibleanswer ? ((Possibleanswer)answers[i + 1]).getID() : new IDVariant(String.valueOf(answers[i + 1]));
			assertEquals(0, s.setAnswer((Question)answers[i], v, new IDVariant(-1L)));
		}
		// With no answers and no submit nothing more is saved here, so the survey stays as
		// startSurvey left it.
		if (submit)
			assertEquals(0, s.Submit());
		else if (answers.length > 0)
			assertTrue(s.SaveToDB(), String.valueOf(s.GetErrors()));
		return s;
	}

	// A saved edition of the template with the given title
	static SurveyEdition edition(Surveytemplate t, String title) throws Exception
	{
		// Data.edition has already saved the edition once; the title change needs a second save.
		SurveyEdition e = Data.edition(t);
		e.setTITLE(new IDVariant(title));
		assertTrue(e.SaveToDB(), String.valueOf(e.GetErrors()));
		return e;
	}

	// The maps of a chart array, "|"-joined values of the keys, one string per map (null elements skipped)
	static List<String> rows(IDArray a, String... keys)
	{
		List<String> l = new ArrayList<>();
		// Elements that are null are skipped, and the result is sorted, so only the multiset of
		// rows is compared; a map with Edition "E1" and Answer "Bene", read with those two keys,
		// gives "E1|Bene".
		for (int i = 0; i < a.Size(); i++)
			if (a.get_Object(new IDVariant(i)) != null)
			{
				IDMap m = (IDMap)a.get_Object(new IDVariant(i));
				List<String> v = new ArrayList<>();
				for (String k : keys)
					v.add(m.get_Value(new IDVariant(k)).stringValue());
				l.add(String.join("|", v));
			}
		l.sort(null);
		return l;
	}

	// The cells of the workbook's first sheet, by reference ("B3"), with the text of their inline strings
	static Map<String, String> cells(String xlsx) throws Exception
	{
		// If the workbook has no first sheet, xml stays empty and the returned map is empty.
		String xml = "";
		try (ZipInputStream z = new ZipInputStream(new FileInputStream(xlsx)))
		{
			for (ZipEntry en; (en = z.getNextEntry()) != null; )
				if (en.getName().equals("xl/worksheets/sheet1.xml"))
					xml = new String(z.readAllBytes(), StandardCharsets.UTF_8);
		}
		Map<String, String> m = new HashMap<>();
		// Only cells holding an inline string are matched, so a cell whose text is empty maps to
		// "" while a cell of any other kind is absent and maps to null.
		Matcher c = Pattern.compile("<c r=\"([A-Z]+[0-9]+)\"[^>]*><is><t>([^<]*)</t></is></c>").matcher(xml);
		while (c.find())
			m.put(c.group(1), c.group(2).replace("&lt;", "<").replace("&gt;", ">").replace("&amp;", "&"));
		return m;
	}

	@Test
	void createAnEditionAndListItsSurveys() throws Exception
	{
		MyWebEntryPoint app = Program.start().App;
		Data.employee(app, 5, "Rossi", "Mario", "mario@example.com");
		Data.employee(app, 6, "Bianchi", "Anna", "anna@example.com");
		Surveytemplate t = Data.template(app);
		Question q = Data.question(t, 2, "Q1", true, 1, 2, 3);
		SurveyEdition e = SurveyEdition.create(t, app, app.IMDB);
		// A new edition's default title is "Nuovo Modello - " followed by the current year.
		assertEquals("Nuovo Modello - " + Year.now(), e.getTITLE().stringValue());
		assertTrue(t.SURVEYEDITIO.GetLoopCollection().contains(e));
		assertTrue(e.SaveToDB(), String.valueOf(e.GetErrors()));
		// After saving, the stored SURVEDITACTI is expected to be -1, the value used for true as
		// in MANDATORY.
		assertEquals(-1, Data.one(app, "select SURVEDITACTI as V from QSU_EDITIONS where SURVEEDITIID = ?", e.getID()).intValue());
		// answerOf(q, 1) is the second possible answer, A2 of values 1, 2, 3.
		survey(app, e, 5, true, q, Data.answerOf(q, 1));
		survey(app, e, 6, false);
		// Employee 5 thus appears twice: as "Rossi Mario" from the first survey and as "*Anonimo*"
		// from this one.
		t.setANONYMOUS(new IDVariant(-1L));	// the template was anonymous when this survey started
		survey(app, e, 5, false);

		SurveyEdition light = SurveyEdition.get(e.getID(), app, app.IMDB);
		// Three surveys were started and only the first was submitted.
		assertEquals(3, light.getNUMBER().intValue());
		assertEquals(1, light.getNUMBERSUBMIT().intValue());
		// With -1 the surveys are expected to load without their answers, as the zero counts in
		// the loop check.
		assertEquals(0, light.loadSurveys(new IDVariant(-1L)));
		List<String> names = new ArrayList<>();
		for (Object o : light.SURVEYS.GetLoopCollection())
		{
			names.add(((Survey)o).getRECIPIDESCRI().stringValue());
			assertEquals(0, ((Survey)o).ANSWERS.Count());
		}
		// Sorted because the load order of the surveys is not asserted.
		names.sort(null);
		assertEquals(List.of("*Anonimo*", "Bianchi Anna", "Rossi Mario"), names);

		SurveyEdition full = SurveyEdition.get(e.getID(), app, app.IMDB);
		// With 0 the answers are loaded too; only the first survey was answered, so the total is
		// 1.
		assertEquals(0, full.loadSurveys(new IDVariant(0L)));
		int answers = 0;
		for (Object o : full.SURVEYS.GetLoopCollection())
			answers += ((Survey)o).ANSWERS.Count();
		assertEquals(1, answers);
		assertEquals(List.of(), app.ErrObj.Errors);
	}

	@Test
	void editionStatisticsOfTheSubmittedSurveys() throws Exception
	{
		MyWebEntryPoint app = Program.start().App;
		for (int i = 1; i <= 4; i++)
			Data.employee(app, i, "S" + i, "N" + i, "e" + i + "@example.com");
		Surveytemplate t = Data.template(app);
		Question q = Data.question(t, 2, "Q1", true, 1, 4, 10);	// A1 scores 0, A10 scores 100
		SurveyEdition e = edition(t, "First");
		survey(app, e, 1, true, q, Data.answerOf(q, 0));
		survey(app, e, 2, true, q, Data.answerOf(q, 0));
		survey(app, e, 3, true, q, Data.answerOf(q, 2));
		survey(app, e, 4, false, q, Data.answerOf(q, 2));
		SurveyEdition e2 = edition(t, "Second");
		survey(app, e2, 1, true, q, Data.answerOf(q, 2));

		// Three of the four surveys of the first edition were submitted, giving 75 and 25 percent;
		// the draft of employee 4 is not submitted.
		assertEquals("{\"Compilato\":75,\"Non Compilato\":25}", com.progamma.IDL.JSON_Stringify(e.getStatusMap()));
		IDMap results = e.getResultMap();
		// The submitted answers A1, A1 and A10 score 0, 0 and 100, so two of three fall in the 0
		// to 50 band (66.7) and one in the 51 to 100 band (33.3).
		assertEquals(66.7, results.get_Value(new IDVariant("00 - 50 Inserire una descrizione")).doubleValue());
		assertEquals(33.3, results.get_Value(new IDVariant("51 - 100 Inserire una descrizione")).doubleValue());
		assertEquals(4, e.getAveragesMap().get_Value(q.getID()).intValue());	// (1 + 1 + 10) / 3
		SurveyEdition loaded = SurveyEdition.get(e.getID(), app, app.IMDB);
		loaded.loadSurveys(new IDVariant(-1L));
		// The same three scores averaged: (0 + 0 + 100) / 3.
		assertEquals(100.0 / 3, loaded.getAverage().doubleValue(), 1e-9);

		// LoadEditions fills SURVEYEDITIO, which the comparisons below read; both results are
		// keyed by edition title.
		assertEquals(0, t.LoadEditions());
		JSONObject status = new JSONObject(com.progamma.IDL.JSON_Stringify(t.compareStatus(t.SURVEYEDITIO)));
		// The second edition's single survey was submitted with A10, so it is 100 percent complete
		// and entirely in the upper band.
		assertEquals(100, status.getJSONObject("Second").getInt("Compilato"));
		assertEquals(75, status.getJSONObject("First").getInt("Compilato"));
		JSONObject compared = new JSONObject(com.progamma.IDL.JSON_Stringify(t.compareResults(t.SURVEYEDITIO)));
		assertEquals(100, compared.getJSONObject("Second").getInt("51 - 100 Inserire una descrizione"));
		assertEquals(33.3, compared.getJSONObject("First").getDouble("51 - 100 Inserire una descrizione"));
		assertEquals(List.of(), app.ErrObj.Errors);
	}

	@Test
	void exportAnEditionToXlsx() throws Exception
	{
		MyWebEntryPoint app = Program.start().App;
		Data.employee(app, 5, "Rossi", "Mario", "mario@example.com");
		Data.employee(app, 6, "Bianchi", "Anna", "anna@example.com");
		// The model workbook is copied under RealPath/docs before the export.
		Path docs = Files.createDirectories(Paths.get(app.RealPath, "docs"));
		Files.copy(Paths.get("docs", "templateEsportazioneRisposte.xlsx"), docs.resolve("templateEsportazioneRisposte.xlsx"));
		Surveytemplate t = Data.template(app);
		Question q1 = Data.question(t, 2, "Q1", true, 1, 4, 10);
		Question q2 = Data.question(t, 1, "Q2", false);
		SurveyEdition e = Data.edition(t);
		// Rossi answers A4 and "Bene" and submits; Bianchi leaves a draft with A1; the anonymous
		// survey answers A10 and "Ok".
		survey(app, e, 5, true, q1, Data.answerOf(q1, 1), q2, "Bene");
		survey(app, e, 6, false, q1, Data.answerOf(q1, 0));
		t.setANONYMOUS(new IDVariant(-1L));	// the template was anonymous when this survey started
		survey(app, e, 5, true, q1, Data.answerOf(q1, 2), q2, "Ok");

		SurveyEdition loaded = SurveyEdition.get(e.getID(), app, app.IMDB);
		assertEquals(0, loaded.loadSurveys(new IDVariant(0L)));
		IDVariant path = loaded.exportToXLSX(loaded.TEMPLATE.QUESTIONS);
		// The export is expected to write a new file in TempPath whose name starts with
		// "risultati_edizione_"; the message carries the path and any errors.
		assertTrue(path.stringValue().startsWith(app.TempPath() + "/risultati_edizione_"), path + " " + app.ErrObj.Errors);
		Map<String, String> c = cells(path.stringValue());
		assertEquals("Edizione: " + e.getTITLE(), c.get("A1"));
		// Row 2 holds the question texts, and D2 is empty because the template has only two
		// questions.
		assertEquals(List.of("Q1", "Q2", ""), List.of(c.get("B2"), c.get("C2"), c.get("D2")));
		Map<String, List<String>> byRecipient = new HashMap<>();
		// Rows 3 to 5 hold one survey each in an order not asserted, so they are keyed by the
		// recipient in column A; the draft is included because loadSurveys(0) loaded every survey.
		for (int r = 3; r <= 5; r++)
			byRecipient.put(c.get("A" + r), List.of(c.get("B" + r), c.get("C" + r), c.get("D" + r)));
		assertEquals(Map.of("Rossi Mario", List.of("A4", "Bene", ""), "Bianchi Anna", List.of("A1", "", ""), "*Anonimo*", List.of("A10", "Ok", "")), byRecipient);
		// Row 6 still has an inline cell, with empty text.
		assertEquals("", c.get("A6"));
		assertFalse(c.values().stream().anyMatch(v -> v.contains("[@")), c.toString());
		// A second export is expected to produce a different path, not overwrite the first.
		assertNotEquals(path, loaded.exportToXLSX(loaded.TEMPLATE.QUESTIONS));	// each export its own file
	}

	@Test
	void chartDataOfQuestionsAndEditions() throws Exception
	{
		MyWebEntryPoint app = Program.start().App;
		for (int i = 1; i <= 3; i++)
			Data.employee(app, i, "S" + i, "N" + i, "e" + i + "@example.com");
		Surveytemplate t = Data.template(app);
		// possible answers added and saved one at a time, as the form does: sequences 1, 2, 3
		Question q1 = Data.question(t, 2, "Q1", true, 1);
		Data.answer(q1, "A4", 4);
		assertTrue(t.SaveToDB());
		Data.answer(q1, "A10", 10);
		assertTrue(t.SaveToDB());
		Question q2 = Data.question(t, 1, "Q2", false);
		Question q3 = Data.question(t, 3, "Q3", false);
		Question q4 = Data.question(t, 4, "Q4", false);
		SurveyEdition e1 = edition(t, "E1");
		// Employee 1 answers all four questions in E1: A4, "Bene", a date and 7.
		survey(app, e1, 1, false, q1, Data.answerOf(q1, 1), q2, "Bene", q3, "01/02/2024", q4, 7);
		survey(app, e1, 2, false, q1, Data.answerOf(q1, 1), q2, "Male");
		t.setANONYMOUS(new IDVariant(-1L));	// the template was anonymous when this survey started
		survey(app, e1, 3, false, q1, Data.answerOf(q1, 0));
		t.setANONYMOUS(new IDVariant(0L));
		SurveyEdition e2 = edition(t, "E2");
		survey(app, e2, 1, false, q1, Data.answerOf(q1, 0), q4, 3);

		MultipleChoiceQuestion mc = new MultipleChoiceQuestion(app, app.IMDB);
		mc.setID(q1.getID());
		mc.LoadFromDB();
		// Each answer is one row with a count of 1, not aggregated, so E1's two A4 answers give
		// two equal rows; an answer label is its sequence, text and value, as in "2. A4 [4]", and
		// with an empty edition argument the editions are numbered, E1 as 1 and E2 as 2.
		assertEquals(List.of("1. E1|1. A1 [1]|Q1|1", "1. E1|2. A4 [4]|Q1|1", "1. E1|2. A4 [4]|Q1|1", "2. E2|1. A1 [1]|Q1|1"),
			rows(mc.computeInfoForChart(new IDVariant("")), "Edition", "Answer", "question", "Risposte"));
		TextQuestion tq = new TextQuestion(app, app.IMDB);
		tq.setID(q2.getID());
		tq.LoadFromDB();
		// Given E1's ID, only that edition's text answers are returned, and the edition label
		// carries no number.
		assertEquals(List.of("E1|Bene", "E1|Male"), rows(tq.computeInfoForChart(e1.getID()), "Edition", "Answer"));
		DateQuestion dq = new DateQuestion(app, app.IMDB);
		dq.setID(q3.getID());
		dq.LoadFromDB();
		IDArray dates = dq.computeInfoForChart(new IDVariant(""));
		assertEquals(List.of("1. E1"), rows(dates, "Edition"));
		// The text "01/02/2024" is expected to be read day first, giving 1 February 2024.
		assertEquals(LocalDate.of(2024, 2, 1), ((IDMap)dates.get_Object(new IDVariant(0))).get_Value(new IDVariant("Answer")).dateValue().toLocalDate());
		IntegerQuestion iq = new IntegerQuestion(app, app.IMDB);
		iq.setID(q4.getID());
		iq.LoadFromDB();
		assertEquals(List.of("1. E1|7", "2. E2|3"), rows(iq.computeInfoForChart(new IDVariant("")), "Edition", "Answer"));
		// The edition's chart has one row per answer across question types: the recipient is
		// surname and name, or ANONIMO for the anonymous survey, and the date appears as
		// 2024-02-01.
		assertEquals(List.of("Q1|ANONIMO|1. A1 [1]", "Q1|S1 N1|2. A4 [4]", "Q1|S2 N2|2. A4 [4]", "Q2|S1 N1|Bene", "Q2|S2 N2|Male", "Q3|S1 N1|2024-02-01", "Q4|S1 N1|7"),
			rows(e1.computeInfoForChart(), "question", "recipient", "Answer"));

		assertEquals(0, t.LoadEditions());
		PivotDataController pq = ChartController.computePivotDataControllerForQuestion(q1, new IDVariant(""), t.SURVEYEDITIO, app, app.IMDB);
		JSONObject source = new JSONObject(pq.getDataSourceJson());
		List<String> areas = new ArrayList<>();
		for (Object f : source.getJSONArray("fields"))
			areas.add(((JSONObject)f).getString("dataField") + ":" + ((JSONObject)f).getString("area"));
		// Field order and areas of the pivot: answers across columns, editions down rows, sequence
		// as a filter, counts as data.
		assertEquals(List.of("Answer:column", "Edition:row", "Sequence:filter", "Risposte:data"), areas);
		List<String> store = new ArrayList<>();	// edition and answer, without the numbering each edition's data gives them
		for (Object r : source.getJSONArray("store"))
			store.add(((JSONObject)r).getString("Edition").replaceFirst("^\\d+\\. ", "") + "|" + ((JSONObject)r).getString("Answer").replaceFirst("^\\d+\\. ", ""));
		store.sort(null);
		assertEquals(List.of("E1|A1 [1]", "E1|A4 [4]", "E1|A4 [4]", "E2|A1 [1]"), store);
		Set<String> editions = new HashSet<>();	// over all editions at once, each edition is one row
		// With no editions collection, every edition still ends up as its own numbered row label.
		for (Object r : new JSONObject(ChartController.computePivotDataControllerForQuestion(q1, new IDVariant(""), null, app, app.IMDB).getDataSourceJson()).getJSONArray("store"))
			editions.add(((JSONObject)r).getString("Edition"));
		assertEquals(Set.of("1. E1", "2. E2"), editions);
		JSONObject options = new JSONObject(pq.getOptionsJson());
		assertEquals("Domanda: Q1", options.getJSONObject("title").getString("text"));
		assertEquals(0, options.getJSONObject("legend").getInt("visible"));

		PivotDataController pe = ChartController.computePivotDataControllerForEdition(e1, app, app.IMDB);
		source = new JSONObject(pe.getDataSourceJson());
		// Seven rows, the same as E1's computeInfoForChart above.
		assertEquals(7, source.getJSONArray("store").length());
		assertEquals("recipient", source.getJSONArray("fields").getJSONObject(1).getString("dataField"));
		assertEquals("Edizione: E1", new JSONObject(pe.getOptionsJson()).getJSONObject("title").getString("text"));

		// The flag starts at 99 so the test can see it overwritten: 0 when there is data.
		IDVariant noData = new IDVariant(99);
		PieChartDataController pie = ChartController.computePieChartDataControllerForQuestion(q1, e1.getID(), new IDVariant("01/03/2024"), new IDVariant("Q1"), noData, app, app.IMDB);
		// Pie slices, unlike the pivot rows, are aggregated counts per answer: in E1, A1 once and
		// A4 twice.
		assertEquals(new JSONArray("[{\"argument\":\"1. A1 [1]\",\"value\":1},{\"argument\":\"2. A4 [4]\",\"value\":2}]").toString(), pie.getDataSourceJson());
		// The title shows the question text and the given date in bold, separated by a line break.
		assertTrue(new JSONObject(pie.getOptionsJson()).getString("title").contains("Q1</b><br><b>01/03/2024"));
		assertEquals(0, noData.intValue());
		assertEquals(List.of(), app.ErrObj.Errors);
	}

	@Test
	void chartsOfOneEditionAndWithoutAnswers() throws Exception
	{
		MyWebEntryPoint app = Program.start().App;
		Data.employee(app, 1, "S1", "N1", "e1@example.com");
		Surveytemplate t = Data.template(app);
		Question q1 = Data.question(t, 2, "Q1", true, 1, 4, 10);
		Question q2 = Data.question(t, 1, "Q2", false);
		SurveyEdition e1 = edition(t, "E1");
		survey(app, e1, 1, false, q1, Data.answerOf(q1, 0));
		SurveyEdition e2 = edition(t, "E2");
		survey(app, e2, 1, false, q1, Data.answerOf(q1, 2));

		// a single edition's pivot (no editions collection) holds that edition's answers only
		PivotDataController pq = ChartController.computePivotDataControllerForQuestion(q1, e2.getID(), null, app, app.IMDB);
		JSONArray store = new JSONObject(pq.getDataSourceJson()).getJSONArray("store");
		assertEquals(1, store.length());
		assertEquals("1. E2", store.getJSONObject(0).getString("Edition"));
		// a question with no answers in the edition flags no data and gives no slices
		IDVariant noData = new IDVariant(0);
		// Q2 has no answers in E1, so the flag is expected to turn to -1 and the data source to be
		// an empty array.
		PieChartDataController pie = ChartController.computePieChartDataControllerForQuestion(q2, e1.getID(), new IDVariant(""), new IDVariant("Q2"), noData, app, app.IMDB);
		assertEquals("[]", pie.getDataSourceJson());
		assertEquals(-1, noData.intValue());
		assertEquals(List.of(), app.ErrObj.Errors);
	}
}
