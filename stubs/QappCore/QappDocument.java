// Stand-in for the document layer of the QappCore component: every QappCore document is bound to
// the QappCore frame and its IMDB (the application's subclasses pass them to super.SetMainFrm),
// and reads and writes the frame's database.
package QappCore;

import com.progamma.IDConnection;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.IDDocument;
import java.util.HashMap;
import java.util.LinkedList;

public abstract class QappDocument extends IDDocument
{
	private QappCoreFrame MainFrm;
	private IMDBObj IMDB;

	public QappDocument()
	{
	}

	// A subclass may have allocated aVars already (its own properties after the base ones): it is kept
	public void SetMainFrm(Object mainfrm, Object imdb)
	{
		boolean IMDBChanged = imdb != null && (IMDB == null || ((IMDBObj)imdb).DBSize() > IMDB.DBSize());
		if (MainFrm == null || IMDBChanged)
		{
			if (MainFrm == null)
				MainFrm = (QappCoreFrame)mainfrm;
			IMDB = (IMDBObj)imdb;
			if (aVars == null)
				aVars = new IDVariant[GetMD().GetNumProp()];
			super.SetMainFrm(mainfrm, imdb);
		}
	}

	// The QappCore frame this document is bound to
	QappCoreFrame CoreFrame()
	{
		return MainFrm;
	}

	public Object GetMainFrm()
	{
		return MainFrm;
	}

	public Object GetIMDB()
	{
		return IMDB;
	}

	public void RefreshUI()
	{
		if (MainFrm != null)
			MainFrm.set_RefreshUI(true);
	}

	public LinkedList GetModifiedList()
	{
		return MainFrm != null ? MainFrm.DOModifiedList : null;
	}

	public HashMap GetSchemaCache()
	{
		return MainFrm != null ? MainFrm.SchemaCache : null;
	}

	public IDConnection GetDBObj(boolean Open)
	{
		try
		{
			return Open ? MainFrm.QappCoreDB.DBO() : MainFrm.QappCoreDB.GetDB();
		}
		catch (Exception e)
		{
			return super.GetDBObj(Open);
		}
	}

	public DOMDObj GetMD(String ClassName)
	{
		try
		{
			return MyMDOInit.GetMetaData(ClassName);
		}
		catch (Exception e)
		{
			return null;
		}
	}

	public IDDocument CreateDocument(String ClassName)
	{
		try
		{
			IDDocument d = MyMDOInit.CreateDocument(ClassName);
			if (d != null)
				d.SetMainFrm(MainFrm, IMDB);
			return d;
		}
		catch (Exception e)
		{
			return null;
		}
	}
}
