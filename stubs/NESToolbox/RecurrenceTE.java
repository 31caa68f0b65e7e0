// Stand-in for the NESToolbox recurrence (NESToolbox.RecurrenceTE): every n days, weeks, months or
// years from a start date, up to an optional end date. JSON form:
// {"type":"recurrence","unit":"m","every":1,"start":"2026-12-17","end":""}.
package NESToolbox;

import com.progamma.IDArray;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import org.json.JSONObject;

public class RecurrenceTE extends TemporalExpression
{
	public final String Unit;
	public final int Every;
	public final LocalDateTime Start, End;

	private RecurrenceTE(String unit, int every, LocalDateTime start, LocalDateTime end)
	{
		if (!"dwmy".contains(unit) || unit.length() != 1)
			throw new IllegalArgumentException("Unknown recurrence unit \"" + unit + "\": d, w, m or y");
		if (every < 1)
			throw new IllegalArgumentException("A recurrence must repeat every 1 or more units");
		if (start == null)
			throw new IllegalArgumentException("A recurrence needs a start date");
		Unit = unit;
		Every = every;
		Start = start;
		End = end;
	}

	/** unit "d", "w", "m" or "y"; end may be empty (no end). */
	public static RecurrenceTE create(IDVariant unit, IDVariant every, IDVariant start, IDVariant end, MyWebEntryPoint MF, IMDBObj IMDB)
	{
		return new RecurrenceTE(unit.stringValue().trim().toLowerCase(), every.intValue(), Empty(start) ? null : start.dateValue(), Empty(end) ? null : end.dateValue());
	}

	static RecurrenceTE fromJson(JSONObject j)
	{
		return new RecurrenceTE(j.getString("unit"), j.getInt("every"), Parse(j.optString("start", "")), Parse(j.optString("end", "")));
	}

	/** An empty date: null, or the runtime's zero date (30/12/1899). */
	static boolean Empty(IDVariant d)
	{
		LocalDateTime t = d == null ? null : d.dateValue();
		return t == null || t.toLocalDate().equals(LocalDate.of(1899, 12, 30));
	}

	private static LocalDateTime Parse(String s)
	{
		return s.isEmpty() ? null : new IDVariant(s).dateValue();
	}

	/** The k-th date of the rule: start + k * every units. */
	private LocalDateTime Nth(long k)
	{
		long n = k * Every;
		switch (Unit)
		{
			case "d": return Start.plusDays(n);
			case "w": return Start.plusWeeks(n);
			case "m": return Start.plusMonths(n);
			default: return Start.plusYears(n);
		}
	}

	public IDArray getNextDates(IDVariant count, IDVariant from)
	{
		LocalDateTime f = Empty(from) ? LocalDate.now().atStartOfDay() : from.dateValue();
		ChronoUnit u = Unit.equals("d") ? ChronoUnit.DAYS : Unit.equals("w") ? ChronoUnit.WEEKS : Unit.equals("m") ? ChronoUnit.MONTHS : ChronoUnit.YEARS;
		long k = Math.max(0, u.between(Start, f) / Every - 1);
		while (Nth(k).isBefore(f))
			k++;
		IDArray a = new IDArray();
		for (int i = 0; i < count.intValue(); i++, k++)
		{
			LocalDateTime d = Nth(k);
			if (End != null && d.isAfter(End))
				break;
			a.add_Value(new IDVariant(d));
		}
		return a;
	}

	public IDVariant getDescription()
	{
		String[] names = { "giorno", "giorni", "settimana", "settimane", "mese", "mesi", "anno", "anni" };
		int i = "dwmy".indexOf(Unit) * 2 + (Every == 1 ? 0 : 1);
		DateTimeFormatter f = DateTimeFormatter.ofPattern("dd/MM/yyyy");
		return new IDVariant("Ogni " + Every + " " + names[i] + " dal " + Start.format(f) + (End == null ? "" : " al " + End.format(f)));
	}

	public IDVariant toJson()
	{
		JSONObject j = new JSONObject();
		j.put("type", "recurrence");
		j.put("unit", Unit);
		j.put("every", Every);
		j.put("start", new IDVariant(Start).stringValue());
		j.put("end", End == null ? "" : new IDVariant(End).stringValue());
		return new IDVariant(j.toString());
	}
}
