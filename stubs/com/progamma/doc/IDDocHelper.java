// Stand-in for the outside runtime's global document helper (com.progamma.doc.IDDocHelper).
package com.progamma.doc;

import com.progamma.IDVariant;

public class IDDocHelper
{
	public void SetMainFrm(Object mainfrm, Object imdb) { }
	public void OnInit(IDDocument doc) { }
	public void OnDuplicate(IDDocument doc, IDDocument source) { }
	public void OnGetNamedPropertyValue(IDDocument doc, IDVariant name, IDVariant value) { }
}
