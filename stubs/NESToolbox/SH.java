// Stand-in for the NESToolbox string helpers (NESToolbox.SH).
package NESToolbox;

import com.progamma.IDVariant;
import com.progamma.IMDBObj;

public class SH
{
	/** a + sep + b; the separator is left out when a or b is empty. */
	public static IDVariant Concat(IDVariant a, IDVariant b, IDVariant sep, MyWebEntryPoint MF, IMDBObj IMDB)
	{
		String x = a == null ? "" : a.stringValue(), y = b == null ? "" : b.stringValue();
		if (x.isEmpty()) return new IDVariant(y);
		if (y.isEmpty()) return new IDVariant(x);
		return new IDVariant(x + (sep == null ? "" : sep.stringValue()) + y);
	}

	/** The name without the characters a file name may not hold (\ / : * ? " < > | and control characters). */
	public static IDVariant RemoveBadFileNameChars(IDVariant name, MyWebEntryPoint MF, IMDBObj IMDB)
	{
		return new IDVariant(name.stringValue().replaceAll("[\\\\/:*?\"<>|\\p{Cntrl}]", ""));
	}

	/** The text right of the occurrence-th delimiter counted from the right; the whole text when there are fewer. */
	public static IDVariant rightUpToDelimiter(IDVariant text, IDVariant delimiter, IDVariant occurrence, MyWebEntryPoint MF, IMDBObj IMDB)
	{
		String t = text.stringValue(), d = delimiter.stringValue();
		if (d.isEmpty())
			return new IDVariant(t);
		int pos = t.length();
		for (int n = Math.max(1, occurrence.intValue()); n > 0; n--)
		{
			pos = pos > 0 ? t.lastIndexOf(d, pos - 1) : -1;
			if (pos < 0)
				return new IDVariant(t);
		}
		return new IDVariant(t.substring(pos + d.length()));
	}
}
