// Stand-in for the NESToolbox component's metadata registry (NESToolbox.MyMDOInit).
package NESToolbox;

import com.progamma.doc.DOMDObj;

public class MyMDOInit
{
	/** The metadata of a toolbox class that the application extends. */
	public static DOMDObj GetMetaData(String ClassName) throws Exception
	{
		if ("API".equalsIgnoreCase(ClassName))
			return API.GetDOMD_API();
		throw new Exception("NESToolbox has no class " + ClassName);
	}
}
