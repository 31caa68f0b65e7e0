package VelleNex;

import static org.junit.jupiter.api.Assertions.*;

import com.progamma.IDVariant;
import host.Host;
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
		assertEquals(0, e.startSurvey(Data.recipient(app, 5)));
		Survey s = (Survey)e.SURVEYS.GetLoopCollection().get(0);
		assertEquals(e.getID(), Data.one(app, "select SURVEEDITIID as V from QSU_SURVEYS where SURVEYID = ?", s.getID()));
		List<String> mails = Data.mails(app);
		assertEquals(1, mails.size());
		assertTrue(mails.get(0).contains("To: mario@example.com"));
		assertTrue(mails.get(0).contains("Gentile Rossi Mario,"));
		assertTrue(mails.get(0).contains("?CMD=takeSurvey&amp;SURVEY_ID=" + com.progamma.GUID.DocID2GUID(s.getID().stringValue()) + "\""));
	}
}
