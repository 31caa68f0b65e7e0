// Stand-in for the NESToolbox developer tools (NESToolbox.DevTools): a marker for notes in the code.
package NESToolbox;

import com.progamma.IDVariant;
import com.progamma.IMDBObj;

public class DevTools
{
	/** Marks a place that could be improved; it does nothing. */
	public static void RefactoringOpportunity(IDVariant note, MyWebEntryPoint MF, IMDBObj IMDB)
	{
	}
}
