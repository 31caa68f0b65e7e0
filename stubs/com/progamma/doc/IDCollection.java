// Stand-in for the outside runtime's document collection (com.progamma.doc.IDCollection).
package com.progamma.doc;

import java.util.Comparator;
import java.util.LinkedList;

public class IDCollection
{
	final LinkedList<IDDocument> docs = new LinkedList<>();
	IDDocument owner;
	private boolean loaded;
	int sortIdx;
	boolean sortDesc;
	private int cursor;

	public void set_MainFrm(Object mainfrm) { }
	public void set_imdb(Object imdb) { }

	/** Adds a document; a collection of a document makes that document its parent. */
	public void Add(IDDocument d)
	{
		AddLoaded(d);
		if (owner != null)
			owner.OnAddChild(this, d);
	}
	public void Add(IDDocument d, Object before, boolean b1, boolean b2) { Add(d); }
	void AddLoaded(IDDocument d)
	{
		docs.add(d);
		if (owner != null)
		{
			d.parent = owner;
			d.parentColl = this;
		}
	}
	public void Clear() { docs.clear(); }
	public int Count() { return docs.size(); }
	public LinkedList GetLoopCollection() { return docs; }
	public boolean Loaded() { return loaded; }
	public void set_Loaded(boolean v) { loaded = v; }
	public void MoveFirst() { cursor = 0; }
	public IDDocument GetAt() { return cursor < docs.size() ? docs.get(cursor) : null; }
	public void PurgeDeleted() { docs.removeIf(IDDocument::Deleted); }
	public void EnableSort() { }
	public void ClearSort() { sortIdx = 0; }
	/** Sorts by a property index (negative: descending), now and at later loads. */
	public void SortBy(int idx)
	{
		sortIdx = Math.abs(idx);
		sortDesc = idx < 0;
		Comparator<IDDocument> c = Comparator.comparing(d -> d.GetPropDirect(sortIdx));
		docs.sort(sortDesc ? c.reversed() : c);
	}
	/** Saves every document of the collection. */
	public boolean SaveToDB() throws Exception
	{
		boolean ok = true;
		for (IDDocument d : new LinkedList<IDDocument>(docs))
			ok &= d.SaveToDB();
		return ok;
	}
}
