// Stand-in for the NESToolbox component's main frame (the type of MainFrm.NESToolboxObject.MainFrm).
// The toolbox works inside the host application: it keeps a reference to the application's frame
// and reads the settings and the web API answer from there.
package NESToolbox;

import com.progamma.is.WebEntryPoint;

public class MyWebEntryPoint extends WebEntryPoint
{
	/** The frame of the application that uses the toolbox. */
	public WebEntryPoint App;

	public MyWebEntryPoint(WebEntryPoint app)
	{
		App = app;
		if (app != null)
		{
			Settings = app.Settings;
			RealPath = app.RealPath;
			DTTObj = app.DTTObj;
			ErrObj = app.ErrObj;
		}
	}

	/** A setting of the application, read when asked (section.key, e.g. "MAIL.outbox"). */
	public String Setting(String key, String def)
	{
		return (App != null ? App.Settings : Settings).getProperty(key, def);
	}

	/** The answer object of the web API request being handled: the application's. */
	public WebApi GetWebApiObject()
	{
		return App != null ? App.WebApiObject : WebApiObject;
	}
}
