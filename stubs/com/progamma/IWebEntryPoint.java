// Stand-in for the outside runtime's application interface (com.progamma.IWebEntryPoint).
package com.progamma;

import com.progamma.doc.IDDocument;
import com.progamma.is.WebEntryPoint;

public interface IWebEntryPoint
{
	IDDocument CreateDocument(String className);
	IWebEntryPoint GetApplication();
	WebEntryPoint GetCompFromNameSpace(String nameSpace);
	WebEntryPoint.Tracer getDTTObj();
}
