// Stand-in for the QappCore component's login token (QappCore.LoginToken): a token that lets a
// link open a command (COMMAND on MAINID, in LANGUAGE) for a user, stored in table
// QAPP_LOGIN_TOKENS with a fresh 20-character key.
package QappCore;

import com.progamma.IMDBObj;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.DOMDProp;

public class LoginToken extends QappDocument
{
	public static int LOGINTOKEN_TOKEN = 1;
	public static int LOGINTOKEN_IDUTENTE = 2;
	public static int LOGINTOKEN_COMMAND = 3;
	public static int LOGINTOKEN_MAINID = 4;
	public static int LOGINTOKEN_LANGUAGE = 5;

	public LoginToken()
	{
	}

	public LoginToken(QappCoreFrame w, IMDBObj imdb)
	{
		if (w != null)
			SetMainFrm(w, imdb);
	}


	private static DOMDObj MDOLoginToken;

	public static synchronized DOMDObj GetDOMD_LoginToken()
	{
		if (MDOLoginToken != null)
			return MDOLoginToken;
		DOMDObj md = MyMDOInit.NewMD("LoginToken", "QAPP_LOGIN_TOKENS", 5, 0);
		DOMDProp key = MyMDOInit.AddProp(md, LOGINTOKEN_TOKEN, "TOKEN", "TOKEN", 12);
		key.PK = true;
		key.Nullable = false;
		key.MaxLength = 20;
		MyMDOInit.AddProp(md, LOGINTOKEN_IDUTENTE, "IDUTENTE", "ID_UTENTE", 5);
		MyMDOInit.AddProp(md, LOGINTOKEN_COMMAND, "COMMAND", "COMANDO", 5);
		MyMDOInit.AddProp(md, LOGINTOKEN_MAINID, "MAINID", "MAIN_ID", 5);
		MyMDOInit.AddProp(md, LOGINTOKEN_LANGUAGE, "LANGUAGE", "LINGUA", 5);
		md.DocIDIdx = LOGINTOKEN_TOKEN;
		return MDOLoginToken = md;
	}

	public DOMDObj GetMD()
	{
		return GetDOMD_LoginToken();
	}

	// A new token belongs to the logged user
	public void OnInit()
	{
		QappCoreFrame f = CoreFrame();
		if (f != null && f.LOGGEDUSER != null)
			ChangePropDirect(LOGINTOKEN_IDUTENTE, f.LOGGEDUSER.getIDUTENTE(), false);
	}
}
