// Stand-in for the QappCore component's command handler (QappCore.QappCommandHandler): the
// application's hooks into QappCore's login; the frame calls doCustomPostLoginCode after a login
// and keeps its outcome in DATAVALID and ERRORMESSAGE.
package QappCore;

import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.DOMDObj;

public class QappCommandHandler extends QappDocument
{
	public static int QAPPCOMMHAND_DATAVALID = 1;
	public static int QAPPCOMMHAND_ERRORMESSAGE = 2;
	public static int OTHERPROP_LOGGEDUSER = 1;

	public QappCommandHandler()
	{
	}

	public QappCommandHandler(QappCoreFrame w, IMDBObj imdb)
	{
		if (w != null)
			SetMainFrm(w, imdb);
	}

	// Overridden by the application: runs after a login; setting DataValid to false refuses it,
	// with ErrorMessage. Returns 0, or -1 on error.
	public int doCustomPostLoginCode(IDVariant DataValid, IDVariant ErrorMessage)
	{
		return 0;
	}


	// Called by the frame with the outcome of a login
	void LoginDone(IDVariant dataValid, IDVariant errorMessage)
	{
		ChangePropDirect(QAPPCOMMHAND_DATAVALID, dataValid, false);
		ChangePropDirect(QAPPCOMMHAND_ERRORMESSAGE, errorMessage, false);
	}

	public Object GetOtherPropByIndex(int Idx)
	{
		if (Idx == OTHERPROP_LOGGEDUSER)
			return CoreFrame() != null ? CoreFrame().LOGGEDUSER : null;
		return super.GetOtherPropByIndex(Idx);
	}

	private static DOMDObj MDOQappCommandHandler;

	public static synchronized DOMDObj GetDOMD_QappCommandHandler()
	{
		if (MDOQappCommandHandler != null)
			return MDOQappCommandHandler;
		DOMDObj md = MyMDOInit.NewMD("QappCommandHandler", null, 2, 1);
		md.Services = 1024;
		MyMDOInit.AddProp(md, QAPPCOMMHAND_DATAVALID, "DATAVALID", null, 1);
		MyMDOInit.AddProp(md, QAPPCOMMHAND_ERRORMESSAGE, "ERRORMESSAGE", null, 5);
		MyMDOInit.AddOtherProp(md, OTHERPROP_LOGGEDUSER, "LOGGEDUSER", "Utente");
		return MDOQappCommandHandler = md;
	}

	public DOMDObj GetMD()
	{
		return GetDOMD_QappCommandHandler();
	}
}
