// Stand-in for the NESToolbox web API document (NESToolbox.API), the base class of the
// application's web API services. The host hands it a request through HandleWebRequest: it checks
// the authentication that getAuthenticationType names and passes the request to handleRequest,
// which writes the answer through WebApiObject.WriteResponse of the application's frame.
package NESToolbox;

import com.progamma.IDMap;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.IDDocument;
import com.progamma.is.WebEntryPoint;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;

public class API extends IDDocument
{
	private MyWebEntryPoint MainFrm = null;
	private IMDBObj IMDB = null;

	public API()
	{
	}

	public API(MyWebEntryPoint w, IMDBObj imdb)
	{
		if (w != null) SetMainFrm(w, imdb);
	}

	public void SetMainFrm(Object mainfrm, Object imdb)
	{
		if (MainFrm == null && mainfrm instanceof MyWebEntryPoint)
			MainFrm = (MyWebEntryPoint)mainfrm;
		if (imdb != null)
			IMDB = (IMDBObj)imdb;
		super.SetMainFrm(mainfrm, imdb);
	}

	public Object GetMainFrm()
	{
		return MainFrm;
	}

	public Object GetIMDB()
	{
		return IMDB;
	}

	private static DOMDObj MDOAPI = null;
	public static synchronized DOMDObj GetDOMD_API()
	{
		if (MDOAPI != null) return MDOAPI;
		MDOAPI = new DOMDObj();
		MDOAPI.ObjTag = "API";
		MDOAPI.UIName = "API";
		MDOAPI.Services = 1024;
		MDOAPI.BaseProps = 0;
		MDOAPI.BaseOtherProps = 0;
		MDOAPI.BaseColls = 0;
		MDOAPI.WebApiMethods = "";
		MDOAPI.SetNumProp(0);
		MDOAPI.SetNumOtherProp(0);
		MDOAPI.SetNumColl(0);
		return MDOAPI;
	}

	public DOMDObj GetMD()
	{
		return GetDOMD_API();
	}

	/** "NoAuth" or "Basic". */
	public IDVariant getAuthenticationType()
	{
		return new IDVariant("Basic");
	}

	/** Handles the request; sets cancel to true (-1) when it has answered it. */
	public int handleRequest(IDVariant method, IDVariant body, IDMap parameters, IDVariant cancel)
	{
		return 0;
	}

	public boolean checkBasicAuthNamePasswordCredentials(IDVariant username, IDVariant password)
	{
		return false;
	}

	/**
	 * The host's entry for one web API request. The answer (status and content) is left in the
	 * WebApiObject of the application's frame: 401 when the credentials are refused, 405 when
	 * handleRequest does not handle the request, otherwise what handleRequest wrote.
	 */
	public void HandleWebRequest(String method, String body, Map<String, String> query, String authorizationHeader)
	{
		WebEntryPoint.WebApi web = WebApi();
		web.Status = 0;
		web.Content = "";
		String auth = getAuthenticationType().stringValue();
		if (!auth.equalsIgnoreCase("NoAuth"))
		{
			boolean ok = false;
			if (auth.equalsIgnoreCase("Basic") && authorizationHeader != null && authorizationHeader.regionMatches(true, 0, "Basic ", 0, 6))
			{
				try
				{
					String pair = new String(Base64.getDecoder().decode(authorizationHeader.substring(6).trim()), StandardCharsets.UTF_8);
					int i = pair.indexOf(':');
					if (i >= 0)
						ok = checkBasicAuthNamePasswordCredentials(new IDVariant(pair.substring(0, i)), new IDVariant(pair.substring(i + 1)));
				}
				catch (IllegalArgumentException e)
				{
					ok = false;
				}
			}
			if (!ok)
			{
				web.WriteResponse(401, "Unauthorized");
				return;
			}
		}
		IDMap parameters = new IDMap();
		if (query != null)
			for (Map.Entry<String, String> e : query.entrySet())
				parameters.set_Value(new IDVariant(e.getKey()), new IDVariant(e.getValue()));
		IDVariant cancel = new IDVariant(0L);
		handleRequest(new IDVariant(method == null ? "" : method.toUpperCase()), new IDVariant(body == null ? "" : body), parameters, cancel);
		if (!cancel.booleanValue() && web.Status == 0)
			web.WriteResponse(405, "Method not allowed");
	}

	/** The answer object: that of the frame the document shows (the application's, in a subclass). */
	private WebEntryPoint.WebApi WebApi()
	{
		Object mf = GetMainFrm();
		if (mf instanceof MyWebEntryPoint)
			return ((MyWebEntryPoint)mf).GetWebApiObject();
		if (mf instanceof WebEntryPoint)
			return ((WebEntryPoint)mf).WebApiObject;
		return MainFrm.GetWebApiObject();
	}
}
