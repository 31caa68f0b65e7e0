// Stand-in for the Devextreme component's main frame (the type of MainFrm.DevextremeObject.MainFrm),
// which works inside the host application and keeps a reference to the application's frame.
package Devextreme;

import com.progamma.is.WebEntryPoint;

public class MyWebEntryPoint extends WebEntryPoint
{
	/** The frame of the application that uses the component. */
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
}
