// Stand-in for the outside runtime's function library (com.progamma.IDL): only the functions the
// application calls.
package com.progamma;

import com.progamma.is.WebEntryPoint;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest.BodyPublishers;
import java.net.http.HttpResponse.BodyHandlers;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Iterator;
import org.json.JSONArray;
import org.json.JSONObject;

public class IDL
{
	private static boolean isText(IDVariant a) { return a.getType() == IDVariant.STRING; }
	private static IDVariant num(double d, IDVariant a, IDVariant b)
	{
		if (a.getType() == IDVariant.FLOAT || b.getType() == IDVariant.FLOAT || d != Math.rint(d))
			return new IDVariant(d);
		return new IDVariant((long)d);
	}

	public static IDVariant Add(IDVariant a, IDVariant b)
	{
		if (a.getType() == IDVariant.DATETIME && b.isNumber())
			return new IDVariant(a.dateValue().plusSeconds(Math.round(b.doubleValue() * 86400)));
		if (isText(a) || isText(b))
			return new IDVariant(a.stringValue() + b.stringValue());
		if (a.isNull() && b.isNull())
			return new IDVariant();
		return num(a.doubleValue() + b.doubleValue(), a, b);
	}
	public static IDVariant Sub(IDVariant a, IDVariant b) { return num(a.doubleValue() - b.doubleValue(), a, b); }
	public static IDVariant Mul(IDVariant a, IDVariant b) { return num(a.doubleValue() * b.doubleValue(), a, b); }
	public static IDVariant Div(IDVariant a, IDVariant b)
	{
		if (b.doubleValue() == 0)
			return new IDVariant();
		return new IDVariant(a.doubleValue() / b.doubleValue());
	}
	public static IDVariant Round(IDVariant a, IDVariant digits)
	{
		return new IDVariant(new java.math.BigDecimal(a.doubleValue()).setScale(digits.intValue(), java.math.RoundingMode.HALF_UP).doubleValue());
	}
	public static IDVariant ToFloat(IDVariant a) { return a.isNull() ? new IDVariant() : new IDVariant(a.doubleValue()); }
	public static IDVariant ToInteger(IDVariant a) { return a.isNull() ? new IDVariant() : new IDVariant((long)a.doubleValue()); }
	public static IDVariant ToString(IDVariant a) { return new IDVariant(a.stringValue()); }
	public static boolean IsNull(IDVariant a) { return a == null || a.isNull(); }
	public static IDVariant NullValue(IDVariant a, IDVariant b) { return IsNull(a) ? b : a; }
	public static IDVariant Length(IDVariant a) { return new IDVariant(a.stringValue().length()); }
	public static IDVariant Lower(IDVariant a) { return new IDVariant(a.stringValue().toLowerCase()); }
	public static IDVariant Left(IDVariant a, IDVariant n)
	{
		String s = a.stringValue();
		return new IDVariant(s.substring(0, Math.max(0, Math.min(n.intValue(), s.length()))));
	}
	/** 1-based substring of the given length. */
	public static IDVariant SubStr(IDVariant a, IDVariant start, IDVariant len)
	{
		String s = a.stringValue();
		int b = Math.max(0, Math.min(start.intValue() - 1, s.length()));
		return new IDVariant(s.substring(b, Math.max(b, Math.min(s.length(), b + len.intValue()))));
	}
	/** 1-based position of the substring, 0 when it is missing. */
	public static IDVariant Find(IDVariant a, IDVariant what) { return new IDVariant(a.stringValue().indexOf(what.stringValue()) + 1); }
	public static IDVariant Replace(IDVariant a, IDVariant what, IDVariant with)
	{
		if (what.stringValue().isEmpty())
			return new IDVariant(a);
		return new IDVariant(a.stringValue().replace(what.stringValue(), with.stringValue()));
	}
	public static IDVariant Trim(IDVariant a, boolean left, boolean right)
	{
		String s = a.stringValue();
		if (left) s = s.replaceAll("^\\s+", "");
		if (right) s = s.replaceAll("\\s+$", "");
		return new IDVariant(s);
	}
	/** Pads to the given length with the fill character, on the left when left is true. */
	public static IDVariant FillLR(IDVariant a, IDVariant len, IDVariant fill, boolean left)
	{
		StringBuilder s = new StringBuilder(a.stringValue());
		String f = fill.stringValue().isEmpty() ? " " : fill.stringValue().substring(0, 1);
		while (s.length() < len.intValue())
		{
			if (left) s.insert(0, f);
			else s.append(f);
		}
		return new IDVariant(s.toString());
	}
	/** Replaces |1 … |n with the arguments; placeholders without an argument stay as they are. */
	public static IDVariant FormatMessage(IDVariant msg, IDVariant... args)
	{
		String s = msg.stringValue();
		for (int i = args.length; i >= 1; i--)
			s = s.replace("|" + i, args[i - 1] == null ? "" : args[i - 1].stringValue());
		return new IDVariant(s);
	}

	public static IDVariant Now() { return new IDVariant(LocalDateTime.now().withNano(0)); }
	public static IDVariant Today() { return new IDVariant(LocalDate.now().atStartOfDay()); }
	public static IDVariant Year(IDVariant d) { return d.dateValue() == null ? new IDVariant() : new IDVariant(d.dateValue().getYear()); }
	public static IDVariant Month(IDVariant d) { return d.dateValue() == null ? new IDVariant() : new IDVariant(d.dateValue().getMonthValue()); }
	/** Formats a date with a mask of dd, mm (month), yyyy, hh, nn (minutes) and ss, in either case. */
	public static IDVariant Format(IDVariant value, IDVariant mask, Object mainFrm)
	{
		LocalDateTime d = value.dateValue();
		if (d == null)
			return new IDVariant(value.stringValue());
		String m = mask.stringValue().toLowerCase().replace("mm", "MM").replace("nn", "mm").replace("hh", "HH");
		return new IDVariant(d.format(DateTimeFormatter.ofPattern(m)));
	}

	/** The value as an SQL literal: NULL for a null value, a number for type 1 or 2, a date as 'yyyy-MM-dd HH:mm:ss', any other value as a quoted string. */
	public static String CSql(IDVariant v, int type, IDConnection db)
	{
		if (v == null || v.isNull())
			return "NULL";
		if (type == IDVariant.INTEGER || type == IDVariant.FLOAT)
			return v.isNumber() ? v.stringValue() : Long.toString(v.longValue());
		if (v.getType() == IDVariant.DATETIME)
			return "'" + v.dateValue().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")) + "'";
		return "'" + v.stringValue().replace("'", "''") + "'";
	}

	public static Object JSON_Parse(String text)
	{
		String t = text.trim();
		return fromJson(t.startsWith("[") ? new JSONArray(t) : new JSONObject(t));
	}
	private static Object fromJson(Object o)
	{
		if (o instanceof JSONObject)
		{
			IDMap m = new IDMap();
			for (Iterator<String> it = ((JSONObject)o).keys(); it.hasNext(); )
			{
				String k = it.next();
				m.map.put(k, fromJson(((JSONObject)o).get(k)));
			}
			return m;
		}
		if (o instanceof JSONArray)
		{
			IDArray a = new IDArray();
			for (Object e : (JSONArray)o)
				a.list.add(fromJson(e));
			return a;
		}
		if (o instanceof Boolean || o == JSONObject.NULL)
			return o == JSONObject.NULL ? new IDVariant() : o;
		return IDVariant.of(o);
	}
	public static String JSON_Stringify(IDMap map) { return toJson(map).toString(); }
	private static Object toJson(Object o)
	{
		if (o instanceof IDMap)
		{
			JSONObject j = new JSONObject();
			((IDMap)o).map.forEach((k, v) -> j.put(k, toJson(v)));
			return j;
		}
		if (o instanceof IDArray)
		{
			JSONArray j = new JSONArray();
			for (Object e : ((IDArray)o).list)
				j.put(toJson(e));
			return j;
		}
		if (o instanceof IDVariant)
		{
			IDVariant v = (IDVariant)o;
			return v.isNull() ? JSONObject.NULL : v.isNumber() ? v.toObject() : v.stringValue();
		}
		return o == null ? JSONObject.NULL : o instanceof Boolean ? o : o.toString();
	}

	/** Sends an HTTP request (ID_TYPE method, ID_BODY body, ID_BODYTYPE content type) and returns the response body. */
	public static IDVariant HttpRequest(WebEntryPoint mainFrm, IDVariant url, IDMap options) throws Exception
	{
		String method = options.ContainsKey(new IDVariant("ID_TYPE")) ? options.get_Value(new IDVariant("ID_TYPE")).stringValue() : "GET";
		String body = options.get_Value(new IDVariant("ID_BODY")).stringValue();
		String type = options.ContainsKey(new IDVariant("ID_BODYTYPE")) ? options.get_Value(new IDVariant("ID_BODYTYPE")).stringValue() : "text/plain";
		java.net.http.HttpRequest req = java.net.http.HttpRequest.newBuilder(URI.create(url.stringValue()))
			.header("Content-Type", type)
			.method(method, method.equals("GET") ? BodyPublishers.noBody() : BodyPublishers.ofString(body)).build();
		return new IDVariant(HttpClient.newHttpClient().send(req, BodyHandlers.ofString()).body());
	}
}
