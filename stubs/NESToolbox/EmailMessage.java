// Stand-in for the NESToolbox e-mail message (NESToolbox.EmailMessage): it keeps the recipient,
// the subject and the sections in the order they are added; Send builds the whole message and
// hands it to the mail server, whose plain stand-in is Outbox.
package NESToolbox;

import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import java.util.ArrayList;
import java.util.List;

public class EmailMessage
{
	private final MyWebEntryPoint MainFrm;
	public final String To, Subject;
	public final List<EmailContent> Contents = new ArrayList<>();

	public EmailMessage(IDVariant subject, IDVariant to, MyWebEntryPoint MF, IMDBObj IMDB)
	{
		MainFrm = MF;
		Subject = subject == null ? "" : subject.stringValue();
		To = to == null ? "" : to.stringValue().trim();
	}

	public void addContent(EmailContent content)
	{
		if (content != null)
			Contents.add(content);
	}

	/** The HTML body: the sections in the order they were added. */
	public String HtmlBody()
	{
		StringBuilder b = new StringBuilder("<html>\n<body>\n");
		for (EmailContent c : Contents)
			b.append(c.toHtml()).append('\n');
		return b.append("</body>\n</html>\n").toString();
	}

	/** Sends the message; throws when it has no address or the outbox cannot be written. */
	public void Send() throws Exception
	{
		if (To.isEmpty())
			throw new Exception("The e-mail \"" + Subject + "\" has no recipient address");
		Outbox.Write(MainFrm, To, Subject, HtmlBody());
	}
}
