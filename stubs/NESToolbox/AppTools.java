// Stand-in for the NESToolbox application tools (NESToolbox.AppTools). The public-address lookup
// is a plain stand-in of the lookup service: it asks no server and answers the address from the
// setting APP.publicIPAddress (default 127.0.0.1).
package NESToolbox;

import com.progamma.IDVariant;
import com.progamma.IMDBObj;

public class AppTools
{
	public static IDVariant getPublicIPAddress(MyWebEntryPoint MF, IMDBObj IMDB)
	{
		return new IDVariant(MF == null ? "127.0.0.1" : MF.Setting("APP.publicIPAddress", "127.0.0.1"));
	}
}
