// Stand-in for the QappCore component's private citizen (QappCore.Privati): a document over the
// citizens registry CIT_ANAGRAFICA of the Qualibus database, keyed by ID_CITTADINO. LoadFromDB
// throws when the citizen does not exist.
package QappCore;

import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.DOMDProp;

public class Privati extends QappDocument
{
	public static int PRIVATI_IDCITTADINI = 1;
	public static int PRIVATI_COGNOME = 2;
	public static int PRIVATI_NOME = 3;
	public static int PRIVATI_EMAIL = 4;

	public Privati()
	{
	}

	public Privati(QappCoreFrame w, IMDBObj imdb)
	{
		if (w != null)
			SetMainFrm(w, imdb);
	}

	public IDVariant getIDCITTADINI() { return GetPropDirect(PRIVATI_IDCITTADINI); }
	public void setIDCITTADINI(IDVariant v) { ChangePropDirect(PRIVATI_IDCITTADINI, v, false); }

	private static DOMDObj MDOPrivati;

	public static synchronized DOMDObj GetDOMD_Privati()
	{
		if (MDOPrivati != null)
			return MDOPrivati;
		DOMDObj md = MyMDOInit.NewMD("Privati", "CIT_ANAGRAFICA", 4, 0);
		DOMDProp key = MyMDOInit.AddProp(md, PRIVATI_IDCITTADINI, "IDCITTADINI", "ID_CITTADINO", 1);
		key.PK = true;
		key.Nullable = false;
		MyMDOInit.AddProp(md, PRIVATI_COGNOME, "COGNOME", "COGNOME", 5);
		MyMDOInit.AddProp(md, PRIVATI_NOME, "NOME", "NOME", 5);
		MyMDOInit.AddProp(md, PRIVATI_EMAIL, "EMAIL", "E_MAIL", 5);
		md.DocIDIdx = PRIVATI_IDCITTADINI;
		return MDOPrivati = md;
	}

	public DOMDObj GetMD()
	{
		return GetDOMD_Privati();
	}

	// Loads the citizen by IDCITTADINI; throws when the ID is empty or no such citizen exists
	public void LoadFromDB(int level) throws Exception
	{
		if (getIDCITTADINI().isNull() || getIDCITTADINI().stringValue().isEmpty())
			throw new Exception("Privati: no citizen ID");
		super.LoadFromDB(level);
	}
}
