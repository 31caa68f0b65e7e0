// Stand-in for the outside runtime's variant value type (com.progamma.IDVariant):
// null, integer, float, date-time and string values; booleans are -1 (true) and 0 (false).
package com.progamma;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

public class IDVariant implements Comparable<IDVariant>
{
	public static final int NULL = 0, INTEGER = 1, FLOAT = 2, DATETIME = 3, STRING = 5;
	public static final IDVariant TRUE = new IDVariant(-1L);

	private Object val; // null, Long, Double, LocalDateTime or String

	public IDVariant() { }
	public IDVariant(long v) { val = v; }
	public IDVariant(int v) { val = (long)v; }
	public IDVariant(double v) { val = v; }
	public IDVariant(boolean v) { val = v ? -1L : 0L; }
	public IDVariant(String v) { val = v; }
	public IDVariant(IDVariant v) { val = v == null ? null : v.val; }
	public IDVariant(LocalDateTime v) { val = v; }
	/** A typed zero: 1 integer, 2 float, 5 empty string. */
	public IDVariant(int v, int type) { this(type == STRING && v == 0 ? new IDVariant("") : new IDVariant(v), type); }
	public IDVariant(String v, int type) { this(new IDVariant(v), type); }
	/** Converts a value to the given type code. */
	public IDVariant(IDVariant v, int type)
	{
		if (v == null || v.val == null)
			return;
		switch (type)
		{
			case INTEGER: val = v.longValue(); break;
			case FLOAT: val = v.doubleValue(); break;
			case DATETIME: val = v.dateValue(); break;
			case STRING: val = v.stringValue(); break;
			default: val = v.val;
		}
	}

	/** Wraps a JDBC value. */
	public static IDVariant of(Object o)
	{
		IDVariant v = new IDVariant();
		if (o instanceof Boolean) v.val = ((Boolean)o) ? -1L : 0L;
		else if (o instanceof java.math.BigDecimal) v.val = ((java.math.BigDecimal)o).scale() > 0 ? (Object)((Number)o).doubleValue() : (Object)((Number)o).longValue();
		else if (o instanceof Double || o instanceof Float) v.val = ((Number)o).doubleValue();
		else if (o instanceof Number) v.val = ((Number)o).longValue();
		else if (o instanceof java.sql.Timestamp) v.val = ((java.sql.Timestamp)o).toLocalDateTime();
		else if (o instanceof java.sql.Date) v.val = ((java.sql.Date)o).toLocalDate().atStartOfDay();
		else if (o instanceof LocalDateTime) v.val = o;
		else if (o instanceof LocalDate) v.val = ((LocalDate)o).atStartOfDay();
		else if (o instanceof java.sql.Clob) { try { java.sql.Clob c = (java.sql.Clob)o; v.val = c.getSubString(1, (int)c.length()); } catch (java.sql.SQLException e) { throw new RuntimeException(e); } }
		else if (o != null) v.val = o.toString();
		return v;
	}

	/** The value as JDBC takes it. */
	public Object toObject() { return val; }

	public int getType()
	{
		if (val == null) return NULL;
		if (val instanceof Long) return INTEGER;
		if (val instanceof Double) return FLOAT;
		if (val instanceof LocalDateTime) return DATETIME;
		return STRING;
	}
	public boolean isNull() { return val == null; }
	public boolean isNumber() { return val instanceof Long || val instanceof Double; }

	public void set(IDVariant v) { val = v == null ? null : v.val; }

	public long longValue()
	{
		if (val instanceof Number) return ((Number)val).longValue();
		if (val instanceof String)
		{
			try { return Math.round(Double.parseDouble(((String)val).trim())); }
			catch (NumberFormatException e) { return 0; }
		}
		return 0;
	}
	public int intValue() { return (int)longValue(); }
	public double doubleValue()
	{
		if (val instanceof Number) return ((Number)val).doubleValue();
		if (val instanceof String)
		{
			try { return Double.parseDouble(((String)val).trim().replace(',', '.')); }
			catch (NumberFormatException e) { return 0; }
		}
		return 0;
	}
	public boolean booleanValue()
	{
		if (val instanceof String)
			return ((String)val).equalsIgnoreCase("true") || doubleValue() != 0;
		return doubleValue() != 0;
	}
	public LocalDateTime dateValue()
	{
		if (val instanceof LocalDateTime) return (LocalDateTime)val;
		if (val instanceof String) return parseDate((String)val);
		return null;
	}
	public String stringValue()
	{
		if (val == null) return "";
		if (val instanceof Double)
		{
			double d = (Double)val;
			return d == Math.rint(d) && Math.abs(d) < 1e15 ? Long.toString((long)d) : Double.toString(d);
		}
		if (val instanceof LocalDateTime)
		{
			LocalDateTime d = (LocalDateTime)val;
			return d.format(DateTimeFormatter.ofPattern(d.toLocalTime().toSecondOfDay() == 0 ? "yyyy-MM-dd" : "yyyy-MM-dd HH:mm:ss"));
		}
		return val.toString();
	}
	public String toString() { return stringValue(); }

	static LocalDateTime parseDate(String s)
	{
		String t = s.replace("#", "").trim().replace('/', '-').replace('T', ' ');
		if (t.isEmpty()) return null;
		String[] dt = t.split(" +");
		String[] d = dt[0].split("-");
		try
		{
			int y, m, dd;
			if (d[0].length() == 4) { y = Integer.parseInt(d[0]); m = Integer.parseInt(d[1]); dd = Integer.parseInt(d[2]); }
			else { dd = Integer.parseInt(d[0]); m = Integer.parseInt(d[1]); y = Integer.parseInt(d[2]); }
			int h = 0, mi = 0, se = 0;
			if (dt.length > 1)
			{
				String[] tm = dt[1].split(":");
				h = Integer.parseInt(tm[0]);
				mi = tm.length > 1 ? Integer.parseInt(tm[1]) : 0;
				se = tm.length > 2 ? (int)Double.parseDouble(tm[2]) : 0;
			}
			return LocalDateTime.of(y, m, dd, h, mi, se);
		}
		catch (RuntimeException e)
		{
			return null;
		}
	}

	/** Three-way comparison; a null value sorts first. */
	public int compareTo(IDVariant o, boolean caseSensitive)
	{
		Object b = o == null ? null : o.val;
		if (val == null || b == null)
			return (val == null ? 0 : 1) - (b == null ? 0 : 1);
		if (isNumber() && o.isNumber())
			return Double.compare(doubleValue(), o.doubleValue());
		if (val instanceof LocalDateTime || b instanceof LocalDateTime)
		{
			LocalDateTime x = dateValue(), y = o.dateValue();
			if (x != null && y != null) return x.compareTo(y);
		}
		if (isNumber() || o.isNumber())
		{
			String s = isNumber() ? o.stringValue().trim() : stringValue().trim();
			if (s.matches("-?\\d+(\\.\\d+)?"))
				return Double.compare(doubleValue(), o.doubleValue());
		}
		return caseSensitive ? stringValue().compareTo(o.stringValue()) : stringValue().compareToIgnoreCase(o.stringValue());
	}
	public int compareTo(IDVariant o) { return compareTo(o, true); }
	public boolean equals(IDVariant o, boolean caseSensitive) { return compareTo(o, caseSensitive) == 0; }
	public boolean equals(Object o) { return o instanceof IDVariant && equals((IDVariant)o, true); }
	public int hashCode() { return stringValue().hashCode(); }
}
