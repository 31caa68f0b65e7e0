// Stand-in for the NESToolbox e-mail title section (NESToolbox.TitleContent).
package NESToolbox;

import com.progamma.IDVariant;
import com.progamma.IMDBObj;

public class TitleContent extends EmailContent
{
	public final String Title;

	private TitleContent(String title)
	{
		Title = title;
	}

	public static TitleContent create(IDVariant title, MyWebEntryPoint MF, IMDBObj IMDB)
	{
		return new TitleContent(title == null ? "" : title.stringValue());
	}

	public String toHtml()
	{
		return "<h1>" + Escape(Title) + "</h1>";
	}
}
