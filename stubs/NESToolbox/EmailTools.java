// Stand-in for the NESToolbox e-mail tools (NESToolbox.EmailTools).
package NESToolbox;

import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import java.util.regex.Pattern;

public class EmailTools
{
	private static final Pattern ADDRESS = Pattern.compile("[A-Za-z0-9!#$%&'*+/=?^_`{|}~.-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}");

	/** True when the text is a plain address: local part, "@", a domain with a dot. */
	public static boolean CheckEmailIsValid(IDVariant address, MyWebEntryPoint MF, IMDBObj IMDB)
	{
		return address != null && ADDRESS.matcher(address.stringValue().trim()).matches();
	}
}
