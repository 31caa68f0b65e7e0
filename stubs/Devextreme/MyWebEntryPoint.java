// Stand-in for the Devextreme component's main frame (the type of MainFrm.DevextremeObject.MainFrm),
// which works inside the host application and takes its settings, folder, tracer and error log.
package Devextreme;

import com.progamma.is.WebEntryPoint;

public class MyWebEntryPoint extends WebEntryPoint
{
	public MyWebEntryPoint(WebEntryPoint app)
	{
		if (app != null)
		{
			Settings = app.Settings;
			RealPath = app.RealPath;
			DTTObj = app.DTTObj;
			ErrObj = app.ErrObj;
		}
	}
}
