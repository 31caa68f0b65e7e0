// Stand-in for the NESToolbox date helpers (NESToolbox.DH).
package NESToolbox;

import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.format.ResolverStyle;

public class DH
{
	/** The date as text; format 0 (the only one the application uses) is dd/MM/yyyy. An empty date gives "". */
	public static IDVariant dateToString(IDVariant date, IDVariant format, MyWebEntryPoint MF, IMDBObj IMDB)
	{
		LocalDateTime d = date == null ? null : date.dateValue();
		return new IDVariant(d == null ? "" : d.format(DateTimeFormatter.ofPattern("dd/MM/yyyy")));
	}

	/** The date that the text gives in the pattern (dd day, mm month, yyyy year); empty when it does not fit. */
	public static IDVariant stringToDate(IDVariant text, IDVariant pattern, MyWebEntryPoint MF, IMDBObj IMDB)
	{
		String p = pattern.stringValue().toLowerCase().replace("dd", "d").replace("mm", "M").replace("yyyy", "uuuu");
		try
		{
			LocalDate d = LocalDate.parse(text.stringValue().trim(), DateTimeFormatter.ofPattern(p).withResolverStyle(ResolverStyle.STRICT));
			return new IDVariant(d.atStartOfDay());
		}
		catch (DateTimeParseException | IllegalArgumentException e)
		{
			return new IDVariant();
		}
	}
}
