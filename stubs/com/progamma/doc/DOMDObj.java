// Stand-in for the outside runtime's class metadata (com.progamma.doc.DOMDObj). Property and
// collection indexes read through GetProp/GetColl are absolute: those up to BaseProps/BaseColls
// belong to the base class metadata (BaseMD).
package com.progamma.doc;

import java.util.HashMap;

public class DOMDObj implements Cloneable
{
	public String ObjTag, ObjGUID, UIName, DBCode, DBSchema, SequenceCode, WebApiMethods, FormName = "";
	public int Services, BaseProps, BaseOtherProps, BaseColls, DBType, DocIDIdx;
	public boolean FastResync;
	public DOMDObj BaseMD;
	/** Column of an inherited property in this class's own table. */
	public final HashMap<Integer, String> FieldConversions = new HashMap<>();
	private DOMDProp[] props = new DOMDProp[0], otherProps = new DOMDProp[0];
	private DOMDColl[] colls = new DOMDColl[0];

	public void SetNumProp(int n) { props = new DOMDProp[n]; }
	public void SetNumOtherProp(int n) { otherProps = new DOMDProp[n]; }
	public void SetNumColl(int n) { colls = new DOMDColl[n]; }
	public void SetProp(int i, DOMDProp p) { props[i - 1] = p; }
	public void SetOtherProp(int i, DOMDProp p) { otherProps[i - 1] = p; }
	public void SetColl(int i, DOMDColl c) { colls[i - 1] = c; }
	public void AddFieldConversion(int propIdx, String column) { FieldConversions.put(propIdx, column); }
	public void AddQuery(String guid, String name, String sql, String message, int kind) { }

	/** A copy with its own property descriptions, for a document that changes them for itself. */
	public DOMDObj Copy()
	{
		try
		{
			DOMDObj c = (DOMDObj)clone();
			c.props = props.clone();
			for (int i = 0; i < props.length; i++)
				if (props[i] != null)
					c.props[i] = props[i].Copy();
			return c;
		}
		catch (CloneNotSupportedException e)
		{
			throw new IllegalStateException(e);
		}
	}

	public int GetNumProp() { return BaseProps + props.length; }
	public int GetNumColl() { return BaseColls + colls.length; }
	public DOMDProp GetProp(int i)
	{
		if (i <= BaseProps)
			return BaseMD == null || i < 1 ? null : BaseMD.GetProp(i);
		return i - BaseProps <= props.length ? props[i - BaseProps - 1] : null;
	}
	public DOMDColl GetColl(int i)
	{
		if (i <= BaseColls)
			return BaseMD == null || i < 1 ? null : BaseMD.GetColl(i);
		return i - BaseColls <= colls.length ? colls[i - BaseColls - 1] : null;
	}
}
