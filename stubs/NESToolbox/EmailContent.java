// Stand-in for the common type of the NESToolbox e-mail sections (TitleContent, TextContent,
// ButtonContent): each gives its part of the message's HTML body.
package NESToolbox;

public abstract class EmailContent
{
	public abstract String toHtml();

	static String Escape(String s)
	{
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
}
