// Stand-in for the QappCore component's command (QappCore.QappCommand): a subclass's initialize()
// declares it with SetData (record kind, captions, icons, mode, order, enabled and its parameters);
// the QappCore frame registers it and, to run it on a Qapp data row, sets RUNTIMPARAME (MAINID = the
// row's GUID) and calls execute().
package QappCore;

import com.progamma.IDL;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.DOMDObj;

public class QappCommand extends QappDocument
{
	public static int QAPPCOMMAND_COMMANDNAME = 1;
	public static int QAPPCOMMAND_KORDID = 2;
	public static int QAPPCOMMAND_CAPTION = 3;
	public static int QAPPCOMMAND_CAPTION2 = 4;
	public static int QAPPCOMMAND_ICON = 5;
	public static int QAPPCOMMAND_ICON2 = 6;
	public static int QAPPCOMMAND_MODE = 7;
	public static int QAPPCOMMAND_ORDER = 8;
	public static int QAPPCOMMAND_EXTRA = 9;
	public static int QAPPCOMMAND_ENABLED = 10;
	public static int QAPPCOMMAND_DESTINATION = 11;
	public static int QAPPCOMMAND_BROWSER = 12;
	public static int QAPPCOMMAND_STYLEIDS = 13;
	public static int QAPPCOMMAND_REGISTERED = 14;
	public static int QAPPCOMMAND_LASTMAINID = 15;
	public static int QAPPCOMMAND_LASTRESULT = 16;
	public static int QAPPCOMMAND_LASTRUN = 17;
	public static int OTHERPROP_PARAMETERS = 1;
	public static int OTHERPROP_RUNTIMPARAME = 2;

	// The parameters given to SetData
	private QappCommandParameters PARAMETERS;
	// The parameters of the current run
	public QappCommandParameters RUNTIMPARAME;
	// Whether SetData declared the command
	boolean Declared;

	public QappCommand()
	{
	}

	public QappCommand(QappCoreFrame w, IMDBObj imdb)
	{
		if (w != null)
			SetMainFrm(w, imdb);
	}

	// Overridden by each command: declares it with SetData; 0, or -1 on error
	public int initialize()
	{
		return 0;
	}

	// Overridden by each command: runs it on RUNTIMPARAME.getMAINID(); 0, or -1 on error
	public int execute()
	{
		return 0;
	}

	// Declares the command: its parameters, record kind (KORD ID of the rows it is for), caption,
	// second caption, icon, second icon, mode, order, extra data and enabled flag
	public void SetData(QappCommandParameters qcp, IDVariant kind, IDVariant caption, IDVariant caption2, IDVariant icon, IDVariant icon2, IDVariant mode, IDVariant order, IDVariant extra, IDVariant enabled)
	{
		PARAMETERS = qcp;
		Declared = true;
		IDVariant[] v = { kind, caption, caption2, icon, icon2, mode, order, extra, enabled };
		for (int i = 0; i < v.length; i++)
			ChangePropDirect(QAPPCOMMAND_KORDID + i, v[i], false);
		if (qcp != null)
		{
			ChangePropDirect(QAPPCOMMAND_DESTINATION, qcp.getDESTINATION(), false);
			ChangePropDirect(QAPPCOMMAND_BROWSER, qcp.getBROWSER(), false);
			ChangePropDirect(QAPPCOMMAND_STYLEIDS, new IDVariant(String.join(",", qcp.GetStyleIds())), false);
		}
	}

	public IDVariant getCOMMANDNAME() { return GetPropDirect(QAPPCOMMAND_COMMANDNAME); }
	public IDVariant getKORDID() { return GetPropDirect(QAPPCOMMAND_KORDID); }
	public IDVariant getENABLED() { return GetPropDirect(QAPPCOMMAND_ENABLED); }
	public QappCommandParameters GetParameters() { return PARAMETERS; }

	// Called by the frame when the command is registered under this name
	void Registered(String name)
	{
		ChangePropDirect(QAPPCOMMAND_COMMANDNAME, new IDVariant(name), false);
		ChangePropDirect(QAPPCOMMAND_REGISTERED, new IDVariant(-1L), false);
	}

	// Runs the command on the Qapp data row with this GUID and keeps the result
	int Run(IDVariant rowGuid)
	{
		RUNTIMPARAME = PARAMETERS != null ? PARAMETERS.ForRow(rowGuid) : new QappCommandParameters(null, null).ForRow(rowGuid);
		ChangePropDirect(QAPPCOMMAND_LASTMAINID, rowGuid, false);
		ChangePropDirect(QAPPCOMMAND_LASTRUN, IDL.Now(), false);
		int r = execute();
		ChangePropDirect(QAPPCOMMAND_LASTRESULT, new IDVariant(r), false);
		return r;
	}

	public Object GetOtherPropByIndex(int Idx)
	{
		if (Idx == OTHERPROP_PARAMETERS)
			return PARAMETERS;
		if (Idx == OTHERPROP_RUNTIMPARAME)
			return RUNTIMPARAME;
		return super.GetOtherPropByIndex(Idx);
	}

	public void SetOtherPropByIndex(int Idx, Object NewValue)
	{
		if (Idx == OTHERPROP_PARAMETERS)
			PARAMETERS = (QappCommandParameters)NewValue;
		else if (Idx == OTHERPROP_RUNTIMPARAME)
			RUNTIMPARAME = (QappCommandParameters)NewValue;
		else
			super.SetOtherPropByIndex(Idx, NewValue);
	}

	private static DOMDObj MDOQappCommand;

	public static synchronized DOMDObj GetDOMD_QappCommand()
	{
		if (MDOQappCommand != null)
			return MDOQappCommand;
		DOMDObj md = MyMDOInit.NewMD("QappCommand", null, 17, 2);
		String[] tags = { "COMMANDNAME", "KORDID", "CAPTION", "CAPTION2", "ICON", "ICON2", "MODE", "ORDER", "EXTRA", "ENABLED", "DESTINATION", "BROWSER", "STYLEIDS", "REGISTERED", "LASTMAINID", "LASTRESULT", "LASTRUN" };
		int[] types = { 5, 1, 5, 5, 5, 5, 5, 1, 5, 1, 5, 1, 5, 1, 5, 1, 8 };
		for (int i = 0; i < tags.length; i++)
			MyMDOInit.AddProp(md, i + 1, tags[i], null, types[i]);
		MyMDOInit.AddOtherProp(md, OTHERPROP_PARAMETERS, "PARAMETERS", "QappCommandParameters");
		MyMDOInit.AddOtherProp(md, OTHERPROP_RUNTIMPARAME, "RUNTIMPARAME", "QappCommandParameters");
		return MDOQappCommand = md;
	}

	public DOMDObj GetMD()
	{
		return GetDOMD_QappCommand();
	}
}
