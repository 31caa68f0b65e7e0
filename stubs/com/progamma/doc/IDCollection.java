// Stand-in for the outside runtime's document collection (com.progamma.doc.IDCollection).
package com.progamma.doc;

import java.util.Comparator;
import java.util.LinkedList;

public class IDCollection
{
	final LinkedList<IDDocument> docs = new LinkedList<>();
	IDDocument owner;
	private boolean loaded;
	/** The sort criteria added since ClearSort, first first: property indexes, negative for descending. */
	final java.util.ArrayList<Integer> sorts = new java.util.ArrayList<>();
	private int cursor;

	public void set_MainFrm(Object mainfrm) { }
	public void set_imdb(Object imdb) { }

	/** Adds a document; a collection of a document makes that document its parent, and a new child's OnInserting runs. */
	public void Add(IDDocument d)
	{
		AddLoaded(d);
		if (owner != null)
		{
			owner.OnAddChild(this, d);
			if (d.Inserted())
				d.OnInserting();
		}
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
	public void ClearSort() { sorts.clear(); }
	/** Adds a sort criterion (a property index, negative: descending) after the earlier ones, and sorts by them now and at later loads. */
	public void SortBy(int idx)
	{
		if (!sorts.contains(idx))
			sorts.add(idx);
		Comparator<IDDocument> c = (a, b) -> 0;
		for (int k : sorts)
		{
			Comparator<IDDocument> ck = Comparator.comparing(d -> d.GetPropDirect(Math.abs(k)));
			c = c.thenComparing(k < 0 ? ck.reversed() : ck);
		}
		docs.sort(c);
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
