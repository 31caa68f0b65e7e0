// Stand-in for the QappCore component's metadata and class factory (QappCore.MyMDOInit): the
// application's subclasses take their base metadata (BaseMD) from GetMetaData.
package QappCore;

import com.progamma.doc.DOMDObj;
import com.progamma.doc.DOMDProp;
import com.progamma.doc.IDDocument;

public class MyMDOInit
{
	// The metadata of a QappCore document class, by its short name ("QappData", "QappCommand", ...)
	public static DOMDObj GetMetaData(String ClassName) throws Exception
	{
		return (DOMDObj)Class.forName("QappCore." + ClassName).getMethod("GetDOMD_" + ClassName).invoke(null);
	}

	// A new, unbound document of a QappCore class, or null for a name it does not know
	public static IDDocument CreateDocument(String ClassName) throws Exception
	{
		try
		{
			return (IDDocument)Class.forName("QappCore." + ClassName).getDeclaredConstructor().newInstance();
		}
		catch (ClassNotFoundException e)
		{
			return null;
		}
	}

	// New class metadata
	static DOMDObj NewMD(String tag, String table, int numProps, int numOtherProps)
	{
		DOMDObj md = new DOMDObj();
		md.ObjTag = tag;
		md.UIName = tag;
		md.DBCode = table;
		md.SetNumProp(numProps);
		md.SetNumOtherProp(numOtherProps);
		md.SetNumColl(0);
		return md;
	}

	// Adds property idx (absolute index) with its column (null: not stored) and data type
	// (1 integer, 5 string, 8 date and time, 12 document ID)
	static DOMDProp AddProp(DOMDObj md, int idx, String tag, String column, int dataType)
	{
		DOMDProp p = new DOMDProp();
		p.Index = idx;
		p.ObjTag = tag;
		p.Name = tag;
		p.UIName = tag;
		p.DBCode = column;
		p.DataType = dataType;
		p.Visible = true;
		md.SetProp(idx, p);
		return p;
	}

	// Adds other property idx (an object, not stored)
	static void AddOtherProp(DOMDObj md, int idx, String tag, String typeName)
	{
		DOMDProp p = new DOMDProp();
		p.Index = idx;
		p.ObjTag = tag;
		p.Name = tag;
		p.DataTypeName = typeName;
		md.SetOtherProp(idx, p);
	}
}
