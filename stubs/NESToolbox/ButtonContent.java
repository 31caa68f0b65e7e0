// Stand-in for the NESToolbox e-mail button section (NESToolbox.ButtonContent): a link styled as a button.
package NESToolbox;

import com.progamma.IDVariant;
import com.progamma.IMDBObj;

public class ButtonContent extends EmailContent
{
	public final String Caption, Url;

	private ButtonContent(String caption, String url)
	{
		Caption = caption;
		Url = url;
	}

	public static ButtonContent create(IDVariant caption, IDVariant url, MyWebEntryPoint MF, IMDBObj IMDB)
	{
		return new ButtonContent(caption == null ? "" : caption.stringValue(), url == null ? "" : url.stringValue());
	}

	public String toHtml()
	{
		return "<p><a class=\"button\" href=\"" + Escape(Url) + "\">" + Escape(Caption) + "</a></p>";
	}
}
