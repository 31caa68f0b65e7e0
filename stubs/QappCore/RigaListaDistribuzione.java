// Stand-in for the QappCore component's distribution list row (QappCore.RigaListaDistribuzione):
// one recipient of a list, an employee (IDDIPENDENTE, PER_ANAGRAFICA) or else a contact
// (IDCONTATTO, GCF_CONTATTI); table QAPP_RIGHE_LISTA_DISTR.
package QappCore;

import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.DOMDProp;

public class RigaListaDistribuzione extends QappDocument
{
	public static int RIGALISTADIS_IDRIGALISTA = 1;
	public static int RIGALISTADIS_IDLISTADISTR = 2;
	public static int RIGALISTADIS_IDDIPENDENTE = 3;
	public static int RIGALISTADIS_IDCONTATTO = 4;

	public RigaListaDistribuzione()
	{
	}

	public RigaListaDistribuzione(QappCoreFrame w, IMDBObj imdb)
	{
		if (w != null)
			SetMainFrm(w, imdb);
	}

	public IDVariant getIDLISTADISTR() { return GetPropDirect(RIGALISTADIS_IDLISTADISTR); }
	public IDVariant getIDDIPENDENTE() { return GetPropDirect(RIGALISTADIS_IDDIPENDENTE); }
	public void setIDDIPENDENTE(IDVariant v) { ChangePropDirect(RIGALISTADIS_IDDIPENDENTE, v, false); }
	public IDVariant getIDCONTATTO() { return GetPropDirect(RIGALISTADIS_IDCONTATTO); }
	public void setIDCONTATTO(IDVariant v) { ChangePropDirect(RIGALISTADIS_IDCONTATTO, v, false); }

	private static DOMDObj MDORigaListaDistribuzione;

	public static synchronized DOMDObj GetDOMD_RigaListaDistribuzione()
	{
		if (MDORigaListaDistribuzione != null)
			return MDORigaListaDistribuzione;
		DOMDObj md = MyMDOInit.NewMD("RigaListaDistribuzione", "QAPP_RIGHE_LISTA_DISTR", 4, 0);
		DOMDProp key = MyMDOInit.AddProp(md, RIGALISTADIS_IDRIGALISTA, "IDRIGALISTA", "ID_RIGA_LISTA", 1);
		key.PK = true;
		key.Nullable = false;
		MyMDOInit.AddProp(md, RIGALISTADIS_IDLISTADISTR, "IDLISTADISTR", "ID_LISTA_DISTR", 1).FK = true;
		MyMDOInit.AddProp(md, RIGALISTADIS_IDDIPENDENTE, "IDDIPENDENTE", "ID_DIPENDENTE", 1);
		MyMDOInit.AddProp(md, RIGALISTADIS_IDCONTATTO, "IDCONTATTO", "ID_CONTATTO", 1);
		md.DocIDIdx = RIGALISTADIS_IDRIGALISTA;
		return MDORigaListaDistribuzione = md;
	}

	public DOMDObj GetMD()
	{
		return GetDOMD_RigaListaDistribuzione();
	}
}
