// Plain stand-in for the outside runtime's form (com.progamma.is.WebForm): no renderer; a form
// records the document it shows, whose edit starts when it opens, and, once shown, is the
// application's open form.
package com.progamma.is;

import com.progamma.IMDBObj;
import com.progamma.doc.IDDocument;

public class WebForm
{
	public WebEntryPoint MainFrm;
	public String Name;
	public IDDocument Document;

	public static WebForm NewInstance(WebEntryPoint mainFrm, IMDBObj imdb, String name, int openAs, IDDocument doc)
	{
		WebForm f = new WebForm();
		f.Name = name;
		f.Open(mainFrm, doc);
		return f;
	}
	/** Opens this form on the document, whose edit starts here: its changes are those made after. */
	public void Open(WebEntryPoint mainFrm, IDDocument doc)
	{
		MainFrm = mainFrm;
		Document = doc;
		if (doc != null)
			doc.SetOriginal();
		mainFrm.OpenForm = this;
	}
}
