// Stand-in for the QappCore component's distribution list (QappCore.ListaDiDistribuzione): a list
// (table QAPP_LISTE_DISTR) and its rows (collection RigheLista of RigaListaDistribuzione), which
// GetRigheLista loads when the list was loaded without them.
package QappCore;

import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.DOMDColl;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.DOMDProp;
import com.progamma.doc.IDCollection;

public class ListaDiDistribuzione extends QappDocument
{
	public static int LISTADIDISTR_IDLISTADISTR = 1;
	public static int LISTADIDISTR_DESCRIZIONE = 2;
	public static int LISTADIDISTR_RIGHELISTA = 1;

	private final IDCollection RIGHELISTA = new IDCollection();

	public ListaDiDistribuzione()
	{
	}

	public ListaDiDistribuzione(QappCoreFrame w, IMDBObj imdb)
	{
		if (w != null)
			SetMainFrm(w, imdb);
	}

	public IDVariant getIDLISTADISTR() { return GetPropDirect(LISTADIDISTR_IDLISTADISTR); }
	public void setIDLISTADISTR(IDVariant v) { ChangePropDirect(LISTADIDISTR_IDLISTADISTR, v, false); }
	public void setDESCRIZIONE(IDVariant v) { ChangePropDirect(LISTADIDISTR_DESCRIZIONE, v, false); }

	// The rows of the list, read from the database the first time when the list was loaded
	public IDCollection GetRigheLista()
	{
		if (Loaded() && !RIGHELISTA.Loaded())
			try
			{
				LoadCollectionDirect(RIGHELISTA);
			}
			catch (Exception e)
			{
				CoreFrame().ErrObj.ProcError("ListaDiDistribuzione", "GetRigheLista", e);
			}
		return RIGHELISTA;
	}

	public IDCollection GetCollByIndex(int Idx)
	{
		return Idx == LISTADIDISTR_RIGHELISTA ? RIGHELISTA : super.GetCollByIndex(Idx);
	}

	private static DOMDObj MDOListaDiDistribuzione;

	public static synchronized DOMDObj GetDOMD_ListaDiDistribuzione()
	{
		if (MDOListaDiDistribuzione != null)
			return MDOListaDiDistribuzione;
		DOMDObj md = MyMDOInit.NewMD("ListaDiDistribuzione", "QAPP_LISTE_DISTR", 2, 0);
		DOMDProp key = MyMDOInit.AddProp(md, LISTADIDISTR_IDLISTADISTR, "IDLISTADISTR", "ID_LISTA_DISTR", 1);
		key.PK = true;
		key.Nullable = false;
		MyMDOInit.AddProp(md, LISTADIDISTR_DESCRIZIONE, "DESCRIZIONE", "DESCRIZIONE", 5);
		md.DocIDIdx = LISTADIDISTR_IDLISTADISTR;
		md.SetNumColl(1);
		DOMDColl c = new DOMDColl();
		c.Index = LISTADIDISTR_RIGHELISTA;
		c.Name = "RigheLista";
		c.ChildrenName = "RigaListaDistribuzione";
		c.PKColl.add("IDLISTADISTR");
		c.FKColl.add("IDLISTADISTR");
		md.SetColl(LISTADIDISTR_RIGHELISTA, c);
		return MDOListaDiDistribuzione = md;
	}

	public DOMDObj GetMD()
	{
		return GetDOMD_ListaDiDistribuzione();
	}
}
