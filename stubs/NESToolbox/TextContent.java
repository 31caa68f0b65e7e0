// Stand-in for the NESToolbox e-mail text section (NESToolbox.TextContent). The text may hold
// HTML markup (template messages do), so it goes into the body as it is.
package NESToolbox;

import com.progamma.IDVariant;
import com.progamma.IMDBObj;

public class TextContent extends EmailContent
{
	public final String Text;

	private TextContent(String text)
	{
		Text = text;
	}

	public static TextContent create(IDVariant text, MyWebEntryPoint MF, IMDBObj IMDB)
	{
		return new TextContent(text == null ? "" : text.stringValue());
	}

	public String toHtml()
	{
		return "<p>" + Text + "</p>";
	}
}
