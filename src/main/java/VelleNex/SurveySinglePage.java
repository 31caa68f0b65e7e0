package VelleNex;

import com.progamma.IDVariant;
import com.progamma.is.WebEntryPoint;
import com.progamma.is.WebForm;

// The form that shows a survey on one page
public class SurveySinglePage extends WebForm
{
	public SurveySinglePage(WebEntryPoint mainFrm)
	{
		MainFrm = mainFrm;
		Name = "SurveySinglePage";
	}

	// Opens the form showing the survey
	public void ShowForm(Survey survey, IDVariant modal)
	{
		Open(MainFrm, survey);
	}
}
