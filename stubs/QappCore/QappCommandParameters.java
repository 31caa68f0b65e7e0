// Stand-in for the QappCore component's command parameters (QappCore.QappCommandParameters): where
// a command is placed (DESTINATION, e.g. "RC" the links row), whether it opens in the browser, the
// styles of the Qapp data rows it applies to, and at run time MAINID, the GUID of the row it runs on.
package QappCore;

import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import java.util.ArrayList;
import java.util.List;

public class QappCommandParameters
{
	private IDVariant DESTINATION = new IDVariant();
	private IDVariant BROWSER = new IDVariant(0L);
	private IDVariant MAINID = new IDVariant();
	private final ArrayList<String> styleIds = new ArrayList<>();

	public QappCommandParameters(QappCoreFrame mainfrm, IMDBObj imdb)
	{
	}

	// The parameters of one run of a command on the Qapp data row with this GUID
	QappCommandParameters ForRow(IDVariant mainId)
	{
		QappCommandParameters p = new QappCommandParameters(null, null);
		p.DESTINATION = new IDVariant(DESTINATION);
		p.BROWSER = new IDVariant(BROWSER);
		p.styleIds.addAll(styleIds);
		p.MAINID = new IDVariant(mainId);
		return p;
	}

	public IDVariant getDESTINATION() { return DESTINATION; }
	public void setDESTINATION(IDVariant v) { DESTINATION = new IDVariant(v); }
	public IDVariant getBROWSER() { return BROWSER; }
	public void setBROWSER(IDVariant v) { BROWSER = new IDVariant(v); }
	public IDVariant getMAINID() { return MAINID; }
	public void addStyleId(IDVariant styleId) { styleIds.add(styleId.stringValue()); }
	public List<String> GetStyleIds() { return styleIds; }

	// True when the command applies to rows of this style (a command that names no style applies to all)
	public boolean HasStyleId(IDVariant styleId)
	{
		return styleIds.isEmpty() || styleIds.contains(styleId.stringValue());
	}
}
