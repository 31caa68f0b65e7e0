package VelleNex;

import com.progamma.doc.DOMDObj;
import com.progamma.doc.IDDocument;

// Metadata and class factory of the documents of this package
public class MyMDOInit
{
	// Links the generic properties of a new instance to its property slots: the runtime fills
	// an empty slot when it is first read, so nothing is left to link here
	public static void Initialize(IDDocument doc)
	{
	}

	// The metadata of a document class of this package, by its short name
	public static DOMDObj GetMetaData(String ClassName) throws Exception
	{
		return (DOMDObj)Class.forName("VelleNex." + ClassName).getMethod("GetDOMD_" + ClassName).invoke(null);
	}

	// A new, unbound document of a class of this package, or null for a name it does not know
	public static IDDocument CreateDocument(String ClassName) throws Exception
	{
		try
		{
			return (IDDocument)Class.forName("VelleNex." + ClassName).getDeclaredConstructor().newInstance();
		}
		catch (ClassNotFoundException e)
		{
			return null;
		}
	}
}
