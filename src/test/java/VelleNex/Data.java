package VelleNex;

import com.progamma.IDVariant;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Collectors;

// Test data made through the project's own calls, as its forms make it; ERP rows are inserted directly
class Data
{
	static void erp(MyWebEntryPoint app, String sql) throws Exception
	{
		app.QualibusDBObject.DBO().Update(sql);
	}

	// An employee of the ERP data and the company name
	static void employee(MyWebEntryPoint app, int id, String surname, String name, String email) throws Exception
	{
		erp(app, "insert into PER_ANAGRAFICA values (" + id + ", '" + surname + "', '" + name + "', '" + email + "')");
		if (app.QualibusDBObject.DBO().Query("select count(*) as N from TAB_PARAMETRI_1").Get("N").intValue() == 0)
			erp(app, "insert into TAB_PARAMETRI_1 values ('ACME')");
	}

	// A question of the given type added to the template and saved, as the template form does
	static Question question(Surveytemplate t, int type, String text, boolean mandatory, int... values) throws Exception
	{
		Question q = QuestionFactory.create(t, new IDVariant(type), (MyWebEntryPoint)t.GetMainFrm(), (com.progamma.IMDBObj)t.GetIMDB());
		t.QUESTIONS.Add(q);
		q.setQUESTIONTEXT(new IDVariant(text));
		q.setMANDATORY(new IDVariant(mandatory ? -1 : 0));
		for (int v : values)
			answer(q, "A" + v, v);
		if (!t.SaveToDB())
			throw new AssertionError(t.GetErrors());
		return q;
	}

	// A possible answer added to a multiple choice question (saved with the template)
	static Possibleanswer answer(Question q, String text, int value) throws Exception
	{
		Possibleanswer pa = new Possibleanswer((MyWebEntryPoint)q.GetMainFrm(), (com.progamma.IMDBObj)q.GetIMDB());
		pa.Init();
		pa.setTEXT(new IDVariant(text));
		pa.setVALUE(new IDVariant(value));
		q.POSSIBLEANSW.Add(pa);
		return pa;
	}

	static Possibleanswer answerOf(Question q, int i)
	{
		return (Possibleanswer)q.POSSIBLEANSW.GetLoopCollection().get(i);
	}

	// A saved template with its defaults
	static Surveytemplate template(MyWebEntryPoint app) throws Exception
	{
		Surveytemplate t = Surveytemplate.create(app, app.IMDB);
		if (!t.SaveToDB())
			throw new AssertionError(t.GetErrors());
		return t;
	}

	// A saved edition of the template
	static SurveyEdition edition(Surveytemplate t) throws Exception
	{
		SurveyEdition e = SurveyEdition.create(t, (MyWebEntryPoint)t.GetMainFrm(), (com.progamma.IMDBObj)t.GetIMDB());
		if (!e.SaveToDB())
			throw new AssertionError(e.GetErrors());
		return e;
	}

	// An employee recipient with its ERP data loaded
	static Recipient recipient(MyWebEntryPoint app, int employeeId) throws Exception
	{
		Recipient r = Recipient.create(new IDVariant("Employee"), new IDVariant(employeeId), app, app.IMDB);
		r.loadAdditionalProperties();
		return r;
	}

	// The e-mails written to the outbox, oldest first
	static List<String> mails(MyWebEntryPoint app) throws Exception
	{
		Path ob = Paths.get(app.Settings.getProperty("MAIL.outbox"));
		if (!Files.exists(ob))
			return List.of();
		return Files.list(ob).sorted().map(p -> {
			try { return Files.readString(p); } catch (Exception e) { throw new RuntimeException(e); }
		}).collect(Collectors.toList());
	}

	static IDVariant one(MyWebEntryPoint app, String sql, Object... params) throws Exception
	{
		return app.CustomQualibusObject.DBO().Query(sql, params).Get("V");
	}
}
