// Stand-in for the holder of the Devextreme component in the application (the type of
// MainFrm.DevextremeObject): the component's frame and its in-memory database.
package Devextreme;

import com.progamma.IMDBObj;
import com.progamma.is.WebEntryPoint;

public class DevextremeComponent
{
	public MyWebEntryPoint MainFrm;
	public IMDBObj IMDB = new IMDBObj();

	/** Made by the application, which passes its own frame. */
	public DevextremeComponent(WebEntryPoint app)
	{
		MainFrm = new MyWebEntryPoint(app);
	}
}
