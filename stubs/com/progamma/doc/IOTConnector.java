// Stand-in for the outside runtime's metadata connector (com.progamma.doc.IOTConnector); it adds nothing here.
package com.progamma.doc;

public class IOTConnector
{
	public static void InitMetadata(Object mainFrm, DOMDObj md) { }
}
