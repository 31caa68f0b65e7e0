// Stand-in for the holder of the NESToolbox component in the application (the type of
// MainFrm.NESToolboxObject): the toolbox's frame and its in-memory database.
package NESToolbox;

import com.progamma.IMDBObj;
import com.progamma.is.WebEntryPoint;

public class NESToolboxComponent
{
	public MyWebEntryPoint MainFrm;
	public IMDBObj IMDB = new IMDBObj();

	/** Made by the application, which passes its own frame. */
	public NESToolboxComponent(WebEntryPoint app)
	{
		MainFrm = new MyWebEntryPoint(app);
	}
}
