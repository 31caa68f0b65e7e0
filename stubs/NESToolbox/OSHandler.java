// Stand-in for the NESToolbox operating-system helper (NESToolbox.OSHandler).
package NESToolbox;

import com.progamma.IDVariant;
import com.progamma.IMDBObj;

public class OSHandler
{
	/** "linux" on Linux, else the name of the operating system in lower case. */
	public static IDVariant getOS(MyWebEntryPoint MF, IMDBObj IMDB)
	{
		String os = System.getProperty("os.name", "").toLowerCase();
		return new IDVariant(os.contains("linux") ? "linux" : os);
	}
}
