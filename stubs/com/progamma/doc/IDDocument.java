// Stand-in for the outside runtime's document base class (com.progamma.doc.IDDocument): properties
// by index, state flags, and loading, saving and deleting a document and its collections from its
// metadata (table DOMDObj.DBCode, one column DOMDProp.DBCode for each property, PK/FK of each
// DOMDColl), firing the document events, and saving a document tree to an XML file and loading it
// back. Its SQL takes values as parameters.
package com.progamma.doc;

import com.progamma.IDArray;
import com.progamma.IDCachedRowSet;
import com.progamma.IDConnection;
import com.progamma.IDL;
import com.progamma.IDVariant;
import com.progamma.is.WebEntryPoint;
import com.progamma.is.WebForm;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class IDDocument
{
	protected IDVariant[] aVars;
	private IDVariant[] orig;
	private boolean loaded, inserted, updated, deleted, selected, removed;
	/** Whether a validation passed since a stored property last changed. */
	private boolean validated;
	IDDocument parent;
	IDCollection parentColl;
	private final HashMap<String, IDVariant> tags = new HashMap<>();
	private final ArrayList<String> errors = new ArrayList<>();
	private HashSet<Integer> endTransModified;

	public IDDocument() { }

	// ---- hooks that the generated classes override ----
	public void SetMainFrm(Object mainfrm, Object imdb)
	{
		DOMDObj md = GetMD();
		for (int i = 1; md != null && i <= md.GetNumColl(); i++)
		{
			IDCollection c = GetCollByIndex(i);
			if (c != null)
				c.owner = this;
		}
	}
	public Object GetMainFrm() { return null; }
	public Object GetIMDB() { return null; }
	public IDDocHelper GetDocHelper() { return null; }
	public void RefreshUI() { }
	public LinkedList GetModifiedList() { return null; }
	public HashMap GetSchemaCache() { return null; }
	public IDConnection GetDBObj(boolean Open)
	{
		Object mf = GetMainFrm();
		return mf instanceof WebEntryPoint ? ((WebEntryPoint)mf).GetDefaultDB() : null;
	}
	public DOMDObj GetMD() { return null; }
	public DOMDObj GetMD(String ClassName) { return null; }
	public IDDocument CreateDocument(String ClassName) { return null; }
	public void InitDefaults() { }
	public void Init() throws Exception { InitDefaults(); MDOInit.Init(this); }
	public void SetPropByIndex(int Idx, IDVariant NewValue) { if (Idx >= 1 && aVars != null && Idx <= aVars.length) ChangePropDirect(Idx, NewValue, false); }
	public IDVariant GetPropByIndex(int Idx) { return GetPropDirect(Idx); }
	public Object GetOtherPropByIndex(int Idx) { return null; }
	public void SetOtherPropByIndex(int Idx, Object NewValue) { }
	public IDCollection GetCollByIndex(int Idx) { return null; }
	public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias, LinkedList ColAssignment) { }
	public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc) { }
	public String GetDBExpr(int PropIdx) { return ""; }
	public void InternalValidate(int Reason, IDVariant bError) { MDOInit.InternalValidate(this, Reason, bError); }
	public WebForm Show(int OpenAs) { return null; }
	public void OnShow(IDVariant FormName) { }
	public void OnSQLQuery(IDVariant SQL, IDVariant Kind, IDVariant AddWC) { }

	// ---- events ----
	public void OnInit() { }
	public void OnDuplicate(IDDocument SourceDocument) { }
	public void OnGetNamedPropertyValue(IDVariant PropertyName, IDVariant PropertyValue) { }
	public void OnGetNamedPropertyDefinition(IDVariant PropertyName, DOMDProp PropertyDefinition) { }
	public void AfterLoad(IDVariant AlreadyLoaded, IDArray LoadedCollections) { }
	public void OnValidate(IDVariant Reason, IDVariant Error, IDVariant Skip) { }
	public void BeforeSave(IDVariant Skip, IDVariant Cancel, IDVariant Phase) { }
	public void OnInserting() { }
	public void AfterSave(IDVariant Cancel) { }
	public void OnEndTrans() { }
	public void OnSelecting() { }
	public void OnAddChild(IDCollection Collection, IDDocument NewChild) { }
	public void OnChangingProperty(IDVariant PropertyIndex, IDVariant Cancel) { }
	public void OnGetLKE(IDCachedRowSet RecordSet, IDVariant Level, IDVariant NullValue, IDVariant Skip, IDVariant Cancel, IDDocument CallerDocument) { }
	public void OnGetName(IDVariant Name, IDVariant NameType, IDCollection CallerCollection, IDVariant CallerForm, IDVariant CallerFrame) { }
	public void OnSaveXMLObj(IDVariant InternalName, IDVariant ExternalTag) { }
	public void OnSaveXMLProp(IDVariant InternalName, IDVariant ExternalTag, IDVariant Value, IDVariant UseElement) { }

	// ---- properties and state ----
	public IDVariant GetPropDirect(int Idx)
	{
		if (aVars == null || Idx < 1 || Idx > aVars.length)
			return new IDVariant();
		if (aVars[Idx - 1] == null)
			aVars[Idx - 1] = new IDVariant();
		return aVars[Idx - 1];
	}
	public void ChangePropDirect(int Idx, IDVariant NewValue, boolean fromUI)
	{
		if (aVars == null || Idx < 1 || Idx > aVars.length)
			return;
		IDVariant v = new IDVariant(NewValue);
		DOMDProp p = GetMD() == null ? null : GetMD().GetProp(Idx);
		if (!same(GetPropDirect(Idx), v) && Stored(p))	// only a stored property needs a write and a validation
		{
			updated |= !deleted;
			validated = false;
		}
		aVars[Idx - 1] = v;
	}
	private static boolean same(IDVariant a, IDVariant b)
	{
		if (a == null || a.isNull() || b == null || b.isNull())
			return (a == null || a.isNull()) == (b == null || b.isNull());
		return a.getType() == b.getType() && a.equals(b, true);
	}
	public boolean WasModified(int Idx) { return endTransModified != null && endTransModified.contains(Idx) || Changed(Idx); }
	/** Whether the property differs from its value when the document was last loaded, saved or opened in a form. */
	private boolean Changed(int Idx) { return aVars != null && Idx >= 1 && Idx <= aVars.length && !same(aVars[Idx - 1], orig == null ? null : orig[Idx - 1]); }
	public void SetOriginal()
	{
		orig = new IDVariant[aVars == null ? 0 : aVars.length];
		for (int i = 0; i < orig.length; i++)
			orig[i] = aVars[i] == null ? null : new IDVariant(aVars[i]);
		updated = false;
	}
	public boolean Loaded() { return loaded; }
	public boolean Inserted() { return inserted; }
	public void set_Inserted(boolean v) { inserted = v; if (v) removed = false; }
	public boolean Updated() { return updated; }
	public void set_Updated(boolean v) { updated = v; }
	public boolean Deleted() { return deleted; }
	public void set_Deleted(boolean v) { deleted = v; }
	public boolean Selected() { return selected; }
	public void set_Selected(boolean v)
	{
		if (selected != v)
		{
			selected = v;
			OnSelecting();
		}
	}
	public IDDocument Parent() { return parent; }
	public IDCollection ParentCollection() { return parentColl; }
	public IDVariant GetTag(IDVariant name)
	{
		IDVariant v = tags.get(name.stringValue());
		return v == null ? new IDVariant() : v;
	}
	public void SetTag(IDVariant name, IDVariant value) { tags.put(name.stringValue(), new IDVariant(value)); }

	// ---- errors ----
	public void SetPropError(int Idx, String msg) { SetPropError(Idx, msg, 0); }
	/** Level 3 is a warning, which does not stop a save. */
	public void SetPropError(int Idx, String msg, int level) { if (level != 3) errors.add(msg); }
	public void AddDocError(String msg) { errors.add(msg); }
	/** The errors of the last validation or save of this document, one a line. */
	public String GetErrors() { return String.join("\n", errors); }

	// ---- metadata helpers ----
	/** The metadata objects of this class and its base classes that have a table, base first. */
	private List<DOMDObj> layers()
	{
		LinkedList<DOMDObj> l = new LinkedList<>();
		for (DOMDObj md = GetMD(); md != null; md = md.BaseMD)
			if (md.DBCode != null && !md.DBCode.isEmpty())
				l.addFirst(md);
		return l;
	}
	private DOMDProp keyProp()
	{
		DOMDObj md = GetMD();
		if (md.DocIDIdx > 0)
			return md.GetProp(md.DocIDIdx);
		for (int i = 1; i <= md.GetNumProp(); i++)
			if (md.GetProp(i) != null && md.GetProp(i).PK)
				return md.GetProp(i);
		return null;
	}
	/** Index of the key property (the document ID, else the primary key), or 0. */
	public int KeyIndex() { DOMDProp p = keyProp(); return p == null ? 0 : p.Index; }
	/** The stored properties of one table: those the layer declares, plus the converted key. */
	private Columns columns(DOMDObj layer)
	{
		Columns c = new Columns();
		DOMDProp key = keyProp();
		if (layer.BaseProps > 0 && key != null)
			c.put(key.Index, layer.FieldConversions.getOrDefault(key.Index, key.DBCode));
		for (int i = layer.BaseProps + 1; i <= layer.GetNumProp(); i++)
		{
			DOMDProp p = layer.GetProp(i);
			if (Stored(p))
				c.put(p.Index, layer.FieldConversions.getOrDefault(p.Index, p.DBCode));
		}
		return c;
	}
	private static boolean Stored(DOMDProp p) { return p != null && p.DBCode != null && !p.DBCode.isEmpty() && !p.Transient; }
	private static class Columns extends java.util.LinkedHashMap<Integer, String> { }
	private String keyColumn(DOMDObj layer) { return columns(layer).get(KeyIndex()); }
	public DOMDProp FindProp(String name)
	{
		DOMDObj md = GetMD();
		for (int i = 1; md != null && i <= md.GetNumProp(); i++)
		{
			DOMDProp p = md.GetProp(i);
			if (p != null && (name.equalsIgnoreCase(p.ObjTag) || name.equalsIgnoreCase(p.Name) || name.equalsIgnoreCase(p.Concept)))
				return p;
		}
		return null;
	}
	public int GetPropertyIndex(String name, boolean b1, boolean b2) { return GetPropertyIndex(name, b1, b2, true, true); }
	public int GetPropertyIndex(String name, boolean b1, boolean b2, boolean b3, boolean b4)
	{
		DOMDProp p = FindProp(name);
		if (p != null)
			return p.Index;
		DOMDObj md = GetMD();
		for (int i = 1; md != null && i <= md.GetNumColl(); i++)
			if (md.GetColl(i) != null && name.equalsIgnoreCase(md.GetColl(i).Name))
				return md.GetColl(i).Index;
		return -1;
	}

	// ---- loading ----
	public void LoadFromDB() throws Exception { LoadFromDB(0); }
	/** Loads the row by its key, or by the values already set when the key is empty, and children to the given depth; throws when there is no such row. */
	public void LoadFromDB(int level) throws Exception
	{
		DOMDObj root = layers().get(0);
		Columns cols = columns(root);
		StringBuilder where = new StringBuilder();
		ArrayList<Object> params = new ArrayList<>();
		int key = KeyIndex();
		if (key > 0 && !GetPropDirect(key).isNull())
		{
			where.append(cols.get(key)).append("=?");
			params.add(GetPropDirect(key));
		}
		else
			for (java.util.Map.Entry<Integer, String> e : cols.entrySet())
				if (!GetPropDirect(e.getKey()).isNull())
				{
					where.append(where.length() > 0 ? " and " : "").append(e.getValue()).append("=?");
					params.add(GetPropDirect(e.getKey()));
				}
		IDConnection db = GetDBObj(true);
		IDCachedRowSet rs = db.Query("select * from " + root.DBCode + (where.length() > 0 ? " where " + where : ""), params.toArray());
		loaded = where.length() > 0 && !rs.EOF();	// a document with no values set names no row
		if (!loaded)
			throw new Exception("No " + root.ObjTag + " row has these values");
		LoadRow(rs, level);
	}
	/** Fills this document from the current row, reads its subclass tables, and fires AfterLoad. */
	void LoadRow(IDCachedRowSet rs, int level) throws Exception
	{
		List<DOMDObj> ls = layers();
		IDConnection db = GetDBObj(true);
		for (java.util.Map.Entry<Integer, String> e : columns(ls.get(0)).entrySet())
			aVars[e.getKey() - 1] = rs.Get(e.getValue());
		for (DOMDObj layer : ls.subList(1, ls.size()))
		{
			IDCachedRowSet sub = db.Query("select * from " + layer.DBCode + " where " + keyColumn(layer) + "=?", GetPropDirect(KeyIndex()));
			for (java.util.Map.Entry<Integer, String> e : columns(layer).entrySet())
				if (e.getKey() != KeyIndex())
					aVars[e.getKey() - 1] = sub.Get(e.getValue());
		}
		loaded = true;
		inserted = deleted = removed = false;
		validated = true;
		IDArray colls = new IDArray();
		DOMDObj md = GetMD();
		for (int i = 1; level > 0 && i <= md.GetNumColl(); i++)
			if (md.GetColl(i) != null && !md.GetColl(i).Transient && GetCollByIndex(i) != null)
			{
				LoadCollectionDirect(GetCollByIndex(i), level - 1);
				colls.add_Value(new IDVariant(md.GetColl(i).Name));
			}
		SetOriginal();
		AfterLoad(new IDVariant(0L), colls);
	}
	private DOMDColl collMD(IDCollection c)
	{
		DOMDObj md = GetMD();
		for (int i = 1; i <= md.GetNumColl(); i++)
			if (GetCollByIndex(i) == c)
				return md.GetColl(i);
		throw new IllegalArgumentException("The collection is not one of " + md.ObjTag + "'s");
	}
	public void LoadCollectionDirect(IDCollection c) throws Exception { LoadCollectionDirect(c, 0); }
	/** Loads one of this document's collections: the child rows whose foreign keys equal this document's keys. */
	public void LoadCollectionDirect(IDCollection c, int level) throws Exception
	{
		DOMDColl cm = collMD(c);
		IDDocument proto = CreateDocument(cm.ChildrenName);
		StringBuilder where = new StringBuilder();
		ArrayList<Object> params = new ArrayList<>();
		for (int i = 0; i < cm.FKColl.size(); i++)
		{
			where.append(i > 0 ? " and " : "").append(proto.columns(proto.layers().get(0)).get(proto.FindProp(cm.FKColl.get(i)).Index)).append("=?");
			params.add(GetPropDirect(FindProp(cm.PKColl.get(i)).Index));
		}
		c.owner = this;
		proto.Fill(c, where.toString(), params, level, cm.ChildrenName, this);
	}
	public void LoadCollectionBE(IDCollection c) throws Exception { LoadCollectionBE(c, true, 0, ""); }
	public void LoadCollectionBE(IDCollection c, boolean b) throws Exception { LoadCollectionBE(c, b, 0, ""); }
	public void LoadCollectionBE(IDCollection c, boolean b, int level) throws Exception { LoadCollectionBE(c, b, level, ""); }
	/** Loads into the collection the documents of this class whose stored values equal the ones set here, and that meet the extra condition. */
	public void LoadCollectionBE(IDCollection c, boolean b, int level, String extraWhere) throws Exception
	{
		StringBuilder where = new StringBuilder();
		ArrayList<Object> params = new ArrayList<>();
		for (java.util.Map.Entry<Integer, String> e : columns(layers().get(0)).entrySet())
			if (!GetPropDirect(e.getKey()).isNull())
			{
				where.append(where.length() > 0 ? " and " : "").append(e.getValue()).append("=?");
				params.add(GetPropDirect(e.getKey()));
			}
		if (extraWhere != null && !extraWhere.isBlank())
			where.append(where.length() > 0 ? " and " : "").append("(").append(extraWhere).append(")");
		Fill(c, where.toString(), params, level, null, null);
	}
	/** Queries this class's table and fills the collection with new documents of this class, or of the named class. */
	private void Fill(IDCollection c, String where, List<Object> params, int level, String className, IDDocument owner) throws Exception
	{
		DOMDObj root = layers().get(0);
		String order = "";
		for (int k : c.sorts)
			if (columns(root).containsKey(Math.abs(k)))
				order += (order.isEmpty() ? " order by " : ", ") + columns(root).get(Math.abs(k)) + (k < 0 ? " desc" : "");
		IDCachedRowSet rs = GetDBObj(true).Query("select * from " + root.DBCode + (where.isEmpty() ? "" : " where " + where) + order, params.toArray());
		c.Clear();
		for (; !rs.EOF(); rs.MoveNext())
		{
			IDDocument d = owner != null ? owner.CreateDocument(className) : getClass().getDeclaredConstructor().newInstance();
			if (owner == null)
				d.SetMainFrm(GetMainFrm(), GetIMDB());
			d.LoadRow(rs, level);
			c.AddLoaded(d);
		}
		c.set_Loaded(true);
	}
	/** Loads the document that the foreign key property linked to the named class points at. */
	public IDDocument GetLinkedDocument(boolean b, String className) throws Exception
	{
		DOMDObj md = GetMD();
		for (int i = 1; i <= md.GetNumProp(); i++)
		{
			DOMDProp p = md.GetProp(i);
			if (p != null && p.LinkedDoc != null && className.equals(p.LinkedDoc.Name))
			{
				IDDocument d = CreateDocument(className);
				p.LinkedDoc.LinkedProps.forEach((mine, theirs) -> d.aVars[theirs - 1] = new IDVariant(GetPropDirect(mine)));
				d.LoadFromDB(0);
				return d;
			}
		}
		return null;
	}

	// ---- XML ----
	/** Saves this document and its collections to an XML file: an element for each document and each stored property that is not null, named by its tag, after the OnSaveXMLObj and OnSaveXMLProp hooks; a hook that clears the tag leaves it out. */
	public boolean SaveToXML(String FileName) throws Exception
	{
		org.w3c.dom.Document xml = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		WriteXML(xml, xml);
		Files.createDirectories(Paths.get(FileName).toAbsolutePath().getParent());
		TransformerFactory.newInstance().newTransformer().transform(new DOMSource(xml), new StreamResult(new File(FileName)));
		return true;
	}
	private void WriteXML(org.w3c.dom.Document xml, Node parent)
	{
		IDVariant tag = new IDVariant(GetMD().ObjTag);
		OnSaveXMLObj(new IDVariant(GetMD().ObjTag), tag);
		if (tag.stringValue().isEmpty())
			return;
		Element e = xml.createElement(tag.stringValue());
		parent.appendChild(e);
		for (int i = 1; i <= GetMD().GetNumProp(); i++)
			if (Stored(GetMD().GetProp(i)))
			{
				IDVariant ptag = new IDVariant(GetMD().GetProp(i).ObjTag), value = new IDVariant(GetPropDirect(i));
				OnSaveXMLProp(new IDVariant(GetMD().GetProp(i).ObjTag), ptag, value, new IDVariant(-1L));
				if (ptag.stringValue().isEmpty() || value.isNull())
					continue;
				Element pe = xml.createElement(ptag.stringValue());
				pe.setAttribute("type", Integer.toString(value.getType()));
				pe.setTextContent(value.stringValue());
				e.appendChild(pe);
			}
		for (IDCollection c : children(-1))
			for (IDDocument d : c.docs)
				d.WriteXML(xml, e);
	}
	/** Loads this new document and its collections from an XML file that SaveToXML wrote; they are as loaded, not new, and the OnInserting of each child runs as it is added. */
	public boolean LoadFromXML(String FileName) throws Exception
	{
		ReadXML(DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(FileName)).getDocumentElement());
		return true;
	}
	private void ReadXML(Element e) throws Exception
	{
		HashMap<Integer, Class<?>> childClasses = new HashMap<>();
		for (int i = 1; i <= GetMD().GetNumColl(); i++)
			if (GetMD().GetColl(i) != null && GetCollByIndex(i) != null)
				childClasses.put(i, CreateDocument(GetMD().GetColl(i).ChildrenName).getClass());
		for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling())
		{
			if (!(n instanceof Element))
				continue;
			Element c = (Element)n;
			DOMDProp p = FindProp(c.getTagName());
			if (Stored(p) && c.getTagName().equals(p.ObjTag))
				aVars[p.Index - 1] = new IDVariant(c.getTextContent(), Integer.parseInt(c.getAttribute("type")));
			else
			{
				IDDocument d = CreateDocument(c.getTagName());
				if (d == null)
					throw new Exception("No class " + c.getTagName() + " in " + GetMD().ObjTag);
				d.ReadXML(c);
				for (java.util.Map.Entry<Integer, Class<?>> k : childClasses.entrySet())
					if (k.getValue().isInstance(d))
					{
						d.inserted = true;	// added as a new document is, so its OnInserting runs now; it stays loaded
						GetCollByIndex(k.getKey()).Add(d);
						d.inserted = false;
						break;
					}
			}
		}
		loaded = true;
		inserted = deleted = removed = false;
		validated = true;
		SetOriginal();
	}

	// ---- validation ----
	/** Validates this document as the user's check of a row (Reason 0) and returns true when it is valid. */
	public boolean Validate() { return Validate(0); }
	private boolean Validate(int reason)
	{
		errors.clear();
		IDVariant error = new IDVariant(0L), skip = new IDVariant(0L);
		InternalValidate(reason, error);
		OnValidate(new IDVariant(reason), error, skip);
		return validated = !error.booleanValue() && errors.isEmpty();
	}
	/** Validates the documents that the save would write, Reason 1 for a new one and 2 for a changed one: all of them and those above them, or with revalidate false those whose stored values changed since they last passed. */
	private boolean ValidateTree(int level, boolean revalidate, ArrayList<String> all)
	{
		boolean ok = true;
		if ((NeedsWrite() || revalidate && WritesBelow(level)) && !deleted && (revalidate || !validated) && !Validate(inserted ? 1 : 2))
		{
			ok = false;
			all.addAll(errors);
		}
		for (IDCollection c : deleted ? List.<IDCollection>of() : children(level))	// the children of a deleted document are deleted with it
			for (IDDocument d : new ArrayList<IDDocument>(c.GetLoopCollection()))
				ok &= d.ValidateTree(level - 1, revalidate, all);
		return ok;
	}

	// ---- saving ----
	private boolean NeedsWrite() { return !removed && (inserted ? !deleted : (updated || deleted)); }
	/** Whether the save writes a document below this one, to the given depth. */
	private boolean WritesBelow(int level)
	{
		for (IDCollection c : children(level))
			for (IDDocument d : c.docs)
				if (d.NeedsWrite() || d.WritesBelow(level - 1))
					return true;
		return false;
	}
	/** The collections a save writes: transient ones too, which are only left out of loading. */
	private List<IDCollection> children(int level)
	{
		ArrayList<IDCollection> l = new ArrayList<>();
		DOMDObj md = GetMD();
		for (int i = 1; level != 0 && !removed && i <= md.GetNumColl(); i++)
			if (md.GetColl(i) != null && GetCollByIndex(i) != null)
				l.add(GetCollByIndex(i));
		return l;
	}
	public boolean SaveToDB() throws Exception { return SaveToDB(-1, true); }
	public boolean SaveToDB(int level) throws Exception { return SaveToDB(level, true); }
	/** Saves this document and, to the given depth (-1: all, 0: none), its collections, after validating them (see ValidateTree). */
	public boolean SaveToDB(int level, boolean revalidate) throws Exception
	{
		ArrayList<String> all = new ArrayList<>();
		errors.clear();
		if (!ValidateTree(level, revalidate, all))
		{
			for (String e : errors)	// set on this document by the validation of its children
				if (!all.contains(e))
					all.add(e);
			errors.clear();
			errors.addAll(all);
			return false;
		}
		IDConnection db = GetDBObj(true);
		ArrayList<IDDocument> saved = new ArrayList<>();
		db.BeginTrans();
		try
		{
			SaveRec(db, level, saved);
			db.CommitTrans();
		}
		catch (Exception e)
		{
			db.RollbackTrans();
			errors.add(e.getMessage() == null ? e.toString() : e.getMessage());
			return false;
		}
		ArrayList<HashSet<Integer>> modified = new ArrayList<>();
		for (IDDocument d : saved)
			modified.add(d.ChangedSet());
		HashSet<Integer> own = ChangedSet();
		if (!saved.contains(this) && !own.isEmpty())	// only in-memory properties changed: no write, but its OnEndTrans runs
		{
			saved.add(this);
			modified.add(own);
		}
		for (IDDocument d : saved)
		{
			d.SetOriginal();
			d.loaded = !d.deleted;
			d.removed = d.deleted;
			d.inserted = false;
			d.validated = true;
		}
		for (int i = 0; i < saved.size(); i++)
		{
			IDDocument d = saved.get(i);
			HashSet<Integer> before = d.endTransModified;
			d.endTransModified = modified.get(i);
			try
			{
				d.OnEndTrans();
			}
			finally
			{
				d.endTransModified = before;
			}
		}
		for (IDDocument d : saved)
			if (d.updated && !d.deleted)	// what OnEndTrans set is stored by the same save
			{
				d.UpdateRow(db);
				d.SetOriginal();
			}
		for (IDDocument d : saved)
			if (d.removed && d.parentColl != null && d != this)	// one saved on its own may be in a collection its caller is looping over
				d.parentColl.docs.remove(d);
		return true;
	}
	private void SaveRec(IDConnection db, int level, ArrayList<IDDocument> saved) throws Exception
	{
		if (NeedsWrite())
		{
			IDVariant skip = new IDVariant(0L), cancel = new IDVariant(0L);
			BeforeSave(skip, cancel, new IDVariant(0L));
			if (cancel.booleanValue())
				throw new Exception("The save of " + GetMD().ObjTag + " was cancelled");
			if (deleted)
			{
				for (IDCollection c : children(-1))
					for (IDDocument d : new ArrayList<IDDocument>(c.GetLoopCollection()))
					{
						d.deleted = true;
						d.SaveRec(db, -1, saved);
					}
				List<DOMDObj> ls = layers();
				for (int i = ls.size() - 1; i >= 0; i--)
					db.Update("delete from " + ls.get(i).DBCode + " where " + keyColumn(ls.get(i)) + "=?", GetPropDirect(KeyIndex()));
			}
			else if (inserted)
			{
				OnInserting();
				StampUser();
				SetParentKeys();
				if (KeyIndex() > 0 && GetPropDirect(KeyIndex()).isNull() && !layers().isEmpty())
					aVars[KeyIndex() - 1] = NewKey(db);
				for (DOMDObj layer : layers())
				{
					Columns cols = columns(layer);
					ArrayList<Object> params = new ArrayList<>();
					for (int idx : cols.keySet())
						params.add(GetPropDirect(idx));
					db.Update("insert into " + layer.DBCode + " (" + String.join(",", cols.values()) + ") values (" + "?,".repeat(cols.size()).replaceAll(",$", "") + ")", params.toArray());
				}
			}
			else
			{
				StampUser();
				UpdateRow(db);
			}
			AfterSave(cancel);
			saved.add(this);
		}
		if (!deleted)
			for (IDCollection c : children(level))
				for (IDDocument d : new ArrayList<IDDocument>(c.GetLoopCollection()))
					d.SaveRec(db, level - 1, saved);
	}
	/** Fills the user-information properties with the logged user and the time: those of the creation on insert, the last ones on every write. */
	private void StampUser()
	{
		Object mf = GetMainFrm();
		IDVariant user = mf instanceof WebEntryPoint ? ((WebEntryPoint)mf).UserName : new IDVariant();
		for (int i = 1; i <= GetMD().GetNumProp(); i++)
		{
			String c = GetMD().GetProp(i) == null ? null : GetMD().GetProp(i).Concept;
			if ("DO_LASTUSER".equals(c) || inserted && "DO_CREAUSER".equals(c))
				aVars[i - 1] = new IDVariant(user);
			else if ("DO_LASTTIME".equals(c) || inserted && "DO_CREATIME".equals(c))
				aVars[i - 1] = IDL.Now();
		}
	}
	private HashSet<Integer> ChangedSet()
	{
		HashSet<Integer> m = new HashSet<>();
		for (int i = 1; aVars != null && i <= aVars.length; i++)
			if (Changed(i))
				m.add(i);
		return m;
	}
	/** Writes the stored properties of this document to its row in each table. */
	private void UpdateRow(IDConnection db) throws Exception
	{
		for (DOMDObj layer : layers())
		{
			Columns cols = columns(layer);
			cols.remove(KeyIndex());
			if (cols.isEmpty())
				continue;
			ArrayList<Object> params = new ArrayList<>();
			StringBuilder set = new StringBuilder();
			for (java.util.Map.Entry<Integer, String> e : cols.entrySet())
			{
				set.append(set.length() > 0 ? "," : "").append(e.getValue()).append("=?");
				params.add(GetPropDirect(e.getKey()));
			}
			params.add(GetPropDirect(KeyIndex()));
			db.Update("update " + layer.DBCode + " set " + set + " where " + keyColumn(layer) + "=?", params.toArray());
		}
	}
	/** Copies the parent's keys into the foreign keys of a new child. */
	private void SetParentKeys()
	{
		if (parent == null || parentColl == null)
			return;
		DOMDObj pmd = parent.GetMD();
		for (int i = 1; i <= pmd.GetNumColl(); i++)
			if (parent.GetCollByIndex(i) == parentColl && pmd.GetColl(i) != null)
			{
				DOMDColl cm = pmd.GetColl(i);
				for (int k = 0; k < cm.FKColl.size(); k++)
				{
					DOMDProp fk = FindProp(cm.FKColl.get(k));
					if (fk != null && GetPropDirect(fk.Index).isNull())
						aVars[fk.Index - 1] = new IDVariant(parent.GetPropDirect(parent.FindProp(cm.PKColl.get(k)).Index));
				}
			}
	}
	private IDVariant NewKey(IDConnection db) throws Exception
	{
		DOMDProp key = keyProp();
		if (key.DataType == 12 || key.DataType == 5)
			return MDOInit.GetNewDocID();
		DOMDObj root = layers().get(0);
		IDCachedRowSet rs = db.Query("select coalesce(max(" + keyColumn(root) + "),0)+1 as NEXTID from " + root.DBCode);
		return rs.Get("NEXTID", IDVariant.INTEGER);
	}
	/** Marks a document as new, assigning its key (MDOInit.Init). */
	void MarkNew()
	{
		inserted = true;
		loaded = deleted = removed = false;
		int key = KeyIndex();
		DOMDProp kp = key > 0 ? GetMD().GetProp(key) : null;
		if (kp != null && kp.DataType == 12 && GetPropDirect(key).isNull())
			aVars[key - 1] = MDOInit.GetNewDocID();
	}
}
