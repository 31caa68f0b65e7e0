// Stand-in for the e-mail message factory that the application holds as MainFrm.EMAIMESSFACT:
// it makes NESToolbox e-mail messages bound to the toolbox's frame.
package NESToolbox;

import com.progamma.IDVariant;
import com.progamma.IMDBObj;

public class EmailMessageFactory
{
	private final MyWebEntryPoint MainFrm;
	private final IMDBObj IMDB;

	public EmailMessageFactory(MyWebEntryPoint MF, IMDBObj IMDB)
	{
		MainFrm = MF;
		this.IMDB = IMDB;
	}

	public EmailMessage createEmailMessage(IDVariant subject, IDVariant to)
	{
		return new EmailMessage(subject, to, MainFrm, IMDB);
	}
}
