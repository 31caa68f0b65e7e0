// Stand-in for the outside runtime's base of non-document classes (com.progamma.doc.IDObject).
package com.progamma.doc;

public class IDObject
{
	public void SetMainFrm(Object mainfrm, Object imdb) { }
}
