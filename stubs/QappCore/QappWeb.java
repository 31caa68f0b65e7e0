// Stand-in for the QappCore component's application record (QappCore.QappWeb): one row of table
// QAPP_WEB for each web application by name; its ID is the IDAPPLICAZIO of the application's Qapp
// data rows.
package QappCore;

import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.DOMDProp;

public class QappWeb extends QappDocument
{
	public static int QAPPWEB_ID = 1;
	public static int QAPPWEB_NAME = 2;

	public QappWeb()
	{
	}

	public QappWeb(QappCoreFrame w, IMDBObj imdb)
	{
		if (w != null)
			SetMainFrm(w, imdb);
	}

	public IDVariant getID() { return GetPropDirect(QAPPWEB_ID); }
	public IDVariant getNAME() { return GetPropDirect(QAPPWEB_NAME); }
	public void setNAME(IDVariant v) { ChangePropDirect(QAPPWEB_NAME, v, false); }

	private static DOMDObj MDOQappWeb;

	public static synchronized DOMDObj GetDOMD_QappWeb()
	{
		if (MDOQappWeb != null)
			return MDOQappWeb;
		DOMDObj md = MyMDOInit.NewMD("QappWeb", "QAPP_WEB", 2, 0);
		DOMDProp key = MyMDOInit.AddProp(md, QAPPWEB_ID, "ID", "ID_APPLICAZIONE", 1);
		key.PK = true;
		key.Nullable = false;
		MyMDOInit.AddProp(md, QAPPWEB_NAME, "NAME", "NOME", 5);
		md.DocIDIdx = QAPPWEB_ID;
		return MDOQappWeb = md;
	}

	public DOMDObj GetMD()
	{
		return GetDOMD_QappWeb();
	}

	// The application record with this name, or null when there is none (or the name is empty)
	public static QappWeb getQappWeb(IDVariant name, QappCoreFrame MainFrm, IMDBObj IMDB)
	{
		try
		{
			if (name == null || name.stringValue().isEmpty())
				return null;
			QappWeb qw = new QappWeb(MainFrm, IMDB);
			qw.setNAME(name);
			qw.LoadFromDB(0);
			return qw;
		}
		catch (Exception e)
		{
			return null;
		}
	}
}
