// Stand-in for the outside runtime's property metadata (com.progamma.doc.DOMDProp).
package com.progamma.doc;

public class DOMDProp implements Cloneable
{
	public int Index, DataType, MaxLength, vScale;
	public String ObjTag, Name, UIName, Description, GUID, Concept, DBCode, DataTypeName, ChildrenName, Domain, Group;
	public boolean Visible, PK, FK, Nullable = true, Transient, DescribeRow, HasDefault, Private;
	public DOMDLinkedDoc LinkedDoc;

	public DOMDProp Copy()
	{
		try
		{
			return (DOMDProp)clone();
		}
		catch (CloneNotSupportedException e)
		{
			throw new IllegalStateException(e);
		}
	}
}
