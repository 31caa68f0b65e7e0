// Stand-in for the outside runtime's document initialisation helpers (com.progamma.doc.MDOInit).
package com.progamma.doc;

import com.progamma.IDVariant;
import java.math.BigInteger;
import java.security.SecureRandom;

public class MDOInit
{
	private static final SecureRandom RANDOM = new SecureRandom();

	/** A new 20-character document ID (upper-case base 36). */
	public static IDVariant GetNewDocID()
	{
		String d = new BigInteger(100, RANDOM).toString(36).toUpperCase();
		return new IDVariant("0".repeat(Math.max(0, 20 - d.length())) + d);
	}
	/** Makes the document new (with a fresh key) and fires OnInit. */
	public static void Init(IDDocument doc)
	{
		doc.MarkNew();
		doc.OnInit();
	}
	public static void InternalValidate(IDDocument doc, int reason, IDVariant bError) { }
}
