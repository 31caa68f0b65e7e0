// Stand-in for the outside runtime's DocID/GUID conversions (com.progamma.GUID).
// A DocID is 20 characters of base 36, a number below 2^104; its GUID is a dashed hexadecimal
// GUID of 128 bits: that number, with its lowest 24 bits repeated above it, so that the GUID's
// leading characters vary with the ID. The low 104 bits give the ID back, also from a GUID that
// has zeros in front.
package com.progamma;

import java.math.BigInteger;

public class GUID
{
	private static final BigInteger LOW104 = BigInteger.ONE.shiftLeft(104).subtract(BigInteger.ONE);

	public static String DocID2GUID(String docId)
	{
		BigInteger n = new BigInteger(docId.trim().toLowerCase(), 36);
		String h = String.format("%032X", n.or(n.and(BigInteger.valueOf(0xFFFFFF)).shiftLeft(104)));
		return h.substring(0, 8) + "-" + h.substring(8, 12) + "-" + h.substring(12, 16) + "-" + h.substring(16, 20) + "-" + h.substring(20);
	}

	public static String GUID2DocID(String guid)
	{
		String d = new BigInteger(guid.replace("-", "").replace("{", "").replace("}", ""), 16).and(LOW104).toString(36).toUpperCase();
		return "0".repeat(Math.max(0, 20 - d.length())) + d;
	}
}
