// Stand-in for the outside runtime's DocID/GUID conversions (com.progamma.GUID).
// A DocID is 20 characters of base 36; its GUID is the same 128-bit-wide number written as a
// dashed hexadecimal GUID, so the two convert into each other without loss.
package com.progamma;

import java.math.BigInteger;

public class GUID
{
	public static String DocID2GUID(String docId)
	{
		String h = String.format("%032X", new BigInteger(docId.trim().toLowerCase(), 36));
		return h.substring(0, 8) + "-" + h.substring(8, 12) + "-" + h.substring(12, 16) + "-" + h.substring(16, 20) + "-" + h.substring(20);
	}

	public static String GUID2DocID(String guid)
	{
		String d = new BigInteger(guid.replace("-", "").replace("{", "").replace("}", ""), 16).toString(36).toUpperCase();
		return "0".repeat(Math.max(0, 20 - d.length())) + d;
	}
}
