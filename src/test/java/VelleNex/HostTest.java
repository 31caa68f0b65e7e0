/*
 * Drives the started host over HTTP and checks what outside callers get: the survey-creation web
 * API, the take-survey link and the qapp commands that open a submitted survey. Each test starts
 * its own host through Program.start and seeds ERP or survey rows through Data. It then sends
 * requests with call and checks both the HTTP answer and the rows or form state the request left
 * behind. Each test stops its host as its last step.
 */
package VelleNex;

import static org.junit.jupiter.api.Assertions.*;

import com.progamma.GUID;
import com.progamma.IDVariant;
import host.Host;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import org.json.JSONObject;
import org.junit.jupiter.api.Test;

// Requests that reach the program from outside, through the host example
class HostTest
{
	/**
	 * Sends one request to the path appended to AppUrl, so paths are given without a leading
	 * slash; a null body becomes an empty body, which lets GET calls pass null. A new HttpClient
	 * is made per call and the whole response body is read as a string.
	 */
	static HttpResponse<String> call(Host h, String method, String path, String body) throws Exception
	{
		HttpRequest.Builder b = HttpRequest.newBuilder(URI.create(h.App.AppUrl + path));
		b.method(method, body == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(body));
		return HttpClient.newHttpClient().send(b.build(), HttpResponse.BodyHandlers.ofString());
	}

	@Test
	void webApiCreatesASurveyForACitizenAndAnswersItsLink() throws Exception
	{
		Host h = Program.start();
		MyWebEntryPoint app = h.App;
		Data.erp(app, "insert into CIT_ANAGRAFICA values (42, 'Bianchi', 'Anna', 'anna@example.com')");
		SurveyEdition e = Data.edition(Data.template(app));
		// Creates a survey for citizen 42 through the API; the citizen row inserted above is what
		// lets qualibusID 42 resolve to a recipient.
		HttpResponse<String> r = call(h, "POST", "api/CreateSurveyAPI", "{\"editionID\": \"" + e.getID() + "\", \"recipientType\": \"Cittadino\", \"qualibusID\": 42}");
		assertEquals(200, r.statusCode());
		JSONObject j = new JSONObject(r.body());
		assertFalse(j.getBoolean("error"));
		IDVariant survey = Data.one(app, "select SURVEYID as V from QSU_SURVEYS where SURVEEDITIID = ?", e.getID());
		// The returned URL must end with the takeSurvey command and the new survey's ID turned
		// into a GUID, the same form that createLink produces.
		assertTrue(j.getString("surveyURL").endsWith("?CMD=takeSurvey&SURVEY_ID=" + GUID.DocID2GUID(survey.stringValue())));
		// The survey's recipient row, found by joining the survey to it, must carry the ERP ID
		// sent in the request.
		assertEquals(42, Data.one(app, "select R.RECIPQUALIID as V from QSU_RECIPIENTS R join QSU_SURVEYS S on S.SURVERECIPID = R.RECIPIENTID where S.SURVEYID = ?", survey).intValue());
		app.AppUrl = "http://localhost:8080/";	// on Linux the link goes to https and drops the port 80 only
		assertEquals("https://localhost:8080/?CMD=takeSurvey&SURVEY_ID=S1", QsurveyLoginToken.createLink(new IDVariant("takeSurvey"), new IDVariant("S1"), new IDVariant(""), new IDVariant(0), app, app.IMDB).stringValue());
		app.AppUrl = "http://localhost:80/";
		assertEquals("https://localhost/?CMD=takeSurvey&SURVEY_ID=S1", QsurveyLoginToken.createLink(new IDVariant("takeSurvey"), new IDVariant("S1"), new IDVariant(""), new IDVariant(0), app, app.IMDB).stringValue());
		h.Stop();
	}

	@Test
	void webApiRefusesBadRequests() throws Exception
	{
		Host h = Program.start();
		Data.erp(h.App, "insert into CIT_ANAGRAFICA values (42, 'Bianchi', 'Anna', 'anna@example.com')");
		SurveyEdition e = Data.edition(Data.template(h.App));
		// Any method but POST is refused with status 400 and a plain-text body rather than the
		// JSON error object.
		HttpResponse<String> r = call(h, "GET", "api/CreateSurveyAPI", null);
		assertEquals(400, r.statusCode());
		assertEquals("Only POST method allowed", r.body());
		// A wrong edition ID still gives status-less JSON with error true and a message naming the
		// ID that was sent.
		JSONObject j = new JSONObject(call(h, "POST", "api/CreateSurveyAPI", "{\"editionID\": \"NOSUCHEDITION\", \"recipientType\": \"Cittadino\", \"qualibusID\": 42}").body());
		assertTrue(j.getBoolean("error"));
		assertEquals("L'edizione del sondaggio richiesta non esiste, ID: NOSUCHEDITION", j.getString("message"));
		// A valid edition with an ERP ID that has no citizen row (7) is refused with a message
		// naming that ID.
		j = new JSONObject(call(h, "POST", "api/CreateSurveyAPI", "{\"editionID\": \"" + e.getID() + "\", \"recipientType\": \"Cittadino\", \"qualibusID\": 7}").body());
		assertTrue(j.getBoolean("error"));
		assertEquals("Il destinatario del sondaggio richiesto non esiste, ID: 7", j.getString("message"));
		// Leaving out both editionID and recipientType gives one message naming both fields.
		j = new JSONObject(call(h, "POST", "api/CreateSurveyAPI", "{\"qualibusID\": 42}").body());
		assertTrue(j.getBoolean("error"));
		assertEquals("Il editionID , recipientType non passato per creare il sondaggio.", j.getString("message"));
		// None of the refused requests may leave a survey behind.
		assertEquals(0, Data.one(h.App, "select count(*) as V from QSU_SURVEYS").intValue());
		h.Stop();
	}

	@Test
	void surveyLinkOpensTheSurveyOnTheSinglePageForm() throws Exception
	{
		Host h = Program.start();
		MyWebEntryPoint app = h.App;
		Data.employee(app, 5, "Rossi", "Mario", "mario@example.com");
		Surveytemplate t = Data.template(app);
		Question q1 = Data.question(t, 2, "Voto", false, 1, 2);
		Data.question(t, 1, "Nome", false);
		Data.question(t, 3, "Data", false);
		Data.question(t, 4, "Anni", true);
		SurveyEdition e = Data.edition(t);
		// Starting the survey for employee 5 adds one survey to the edition's SURVEYS collection,
		// taken here as item 0.
		e.startSurvey(Data.recipient(app, 5));
		Survey s = (Survey)e.SURVEYS.GetLoopCollection().get(0);
		String link = QsurveyLoginToken.createLink(new IDVariant("takeSurvey"), new IDVariant(GUID.DocID2GUID(s.getID().stringValue())), new IDVariant(""), new IDVariant(0L), app, app.IMDB).stringValue();
		// The link turns the http AppUrl into https, keeps the test port and carries the survey ID
		// as a GUID.
		assertEquals(app.AppUrl.replace("http://", "https://") + "?CMD=takeSurvey&SURVEY_ID=" + GUID.DocID2GUID(s.getID().stringValue()), link);
		// Only the query part of the link is sent, so the request goes to the host's own http
		// AppUrl rather than to the https address in the link.
		HttpResponse<String> r = call(h, "GET", link.substring(link.indexOf('?')), null);
		assertEquals(200, r.statusCode());
		// The host answers with a text description of the form it opened and the document on it.
		assertEquals("form: SurveySinglePage\ndocument: Survey " + s.getID() + "\n", r.body());
		// The same survey is also left in the app's SUTOBEOPBYEC.
		assertEquals(s.getID(), app.SUTOBEOPBYEC.getID());
		// The answers given on the form are stored, and only those
		Survey open = (Survey)app.OpenForm.Document;
		// Slots follow the question order, so VALUE1 is Voto and VALUE2 is Nome; a choice
		// question's slot takes the chosen answer's ID.
		open.setVALUE1(Data.answerOf(q1, 1).getID());
		open.setVALUE2(new IDVariant("Mario"));
		assertTrue(open.SaveToDB(1, false), open.GetErrors());
		// Saving the draft writes one answer row per filled slot; the empty slots of the Data and
		// Anni questions add none, hence 2.
		assertEquals(2, Data.one(app, "select count(*) as V from QSU_ANSWERS where ANSWESURVEID = ?", s.getID()).intValue());
		open.Submit();
		// Submit refuses because the mandatory Anni question has no answer, and the error names
		// that question.
		assertEquals("La domanda (\"Anni\") non ha ricevuto una risposta.", open.GetErrors());
		h.Stop();
	}

	@Test
	void qappCommandsOpenTheSubmittedSurveyOfTheirRow() throws Exception
	{
		Host h = Program.start();
		MyWebEntryPoint app = h.App;
		Data.employee(app, 5, "Rossi", "Mario", "mario@example.com");
		Surveytemplate t = Data.template(app);
		Question q = Data.question(t, 2, "Q1", true, 1, 2);
		SurveyEdition e = Data.edition(t);
		e.startSurvey(Data.recipient(app, 5));
		Survey s = (Survey)e.SURVEYS.GetLoopCollection().get(0);
		// Answering the single mandatory question lets Submit succeed, and the submit writes the
		// QsurveySubmitted QAPP_DATA row read next.
		s.setAnswer(q, Data.answerOf(q, 1).getID(), new IDVariant(-1L));
		assertEquals(0, s.Submit());
		// The GUID of that row is what each command gets as ROW.
		String row = app.QualibusDBObject.DBO().Query("select GUID from QAPP_DATA where STYLE_ID = 'QsurveySubmitted'").Get("GUID").stringValue();
		for (String command : new String[] { "ShowSurveyClifor", "ShowSurveyPersonale", "ShowSurveyPrivato" })
		{
			// Cleared before each call so the check below proves that this command set the survey,
			// not an earlier one.
			app.SUTOBEOPBYEC = null;
			HttpResponse<String> r = call(h, "GET", "qapp/" + command + "?ROW=" + row, null);
			assertEquals("form: SurveySinglePage\ndocument: Survey " + s.getID() + "\n", r.body(), command);
			assertEquals(s.getID(), app.SUTOBEOPBYEC.getID());
		}
		h.Stop();
	}
}
