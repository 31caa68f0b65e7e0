// Stand-in for the QappCore component's Qapp data row (QappCore.QappData): a record of an
// application linked to an ERP record (MAINID of kind KORDID), stored in table QAPP_DATA of the
// QappCore database. Its 30 properties are indexes 1..30; the application's Configuration adds its
// own after them.
package QappCore;

import com.progamma.GUID;
import com.progamma.IDL;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.DOMDProp;
import com.progamma.doc.MDOInit;

public class QappData extends QappDocument
{
	public static int QAPPDATA_IDQAPPDATA = 1;
	public static int QAPPDATA_GUID = 2;
	public static int QAPPDATA_STYLEID = 3;
	public static int QAPPDATA_KORDID = 4;
	public static int QAPPDATA_MAINID = 5;
	public static int QAPPDATA_IDAPPLICAZIO = 6;
	public static int QAPPDATA_DATE = 7;
	public static int QAPPDATA_ACTIVE = 8;
	public static int QAPPDATA_DESCRIPTION = 9;
	public static int QAPPDATA_DETAIL = 10;
	public static int QAPPDATA_PRIVATEDATA = 11;
	public static int QAPPDATA_IDUTENTE = 23;
	public static int QAPPDATA_CREATEDON = 24;
	public static int MAX_VARS = 30;

	public QappData()
	{
	}

	public QappData(QappCoreFrame w, IMDBObj imdb)
	{
		if (w != null)
			SetMainFrm(w, imdb);
	}

	public IDVariant getIDQAPPDATA() { return GetPropDirect(QAPPDATA_IDQAPPDATA); }
	public IDVariant getGUID() { return GetPropDirect(QAPPDATA_GUID); }
	public void setGUID(IDVariant v) { ChangePropDirect(QAPPDATA_GUID, v, false); }
	public IDVariant getSTYLEID() { return GetPropDirect(QAPPDATA_STYLEID); }
	public void setSTYLEID(IDVariant v) { ChangePropDirect(QAPPDATA_STYLEID, v, false); }
	public IDVariant getKORDID() { return GetPropDirect(QAPPDATA_KORDID); }
	public void setKORDID(IDVariant v) { ChangePropDirect(QAPPDATA_KORDID, v, false); }
	public IDVariant getMAINID() { return GetPropDirect(QAPPDATA_MAINID); }
	public void setMAINID(IDVariant v) { ChangePropDirect(QAPPDATA_MAINID, v, false); }
	public IDVariant getIDAPPLICAZIO() { return GetPropDirect(QAPPDATA_IDAPPLICAZIO); }
	public void setIDAPPLICAZIO(IDVariant v) { ChangePropDirect(QAPPDATA_IDAPPLICAZIO, v, false); }
	public IDVariant getDATE() { return GetPropDirect(QAPPDATA_DATE); }
	public void setDATE(IDVariant v) { ChangePropDirect(QAPPDATA_DATE, v, false); }
	public IDVariant getACTIVE() { return GetPropDirect(QAPPDATA_ACTIVE); }
	public void setACTIVE(IDVariant v) { ChangePropDirect(QAPPDATA_ACTIVE, v, false); }
	public IDVariant getDESCRIPTION() { return GetPropDirect(QAPPDATA_DESCRIPTION); }
	public void setDESCRIPTION(IDVariant v) { ChangePropDirect(QAPPDATA_DESCRIPTION, v, false); }
	public IDVariant getDETAIL() { return GetPropDirect(QAPPDATA_DETAIL); }
	public void setDETAIL(IDVariant v) { ChangePropDirect(QAPPDATA_DETAIL, v, false); }
	public IDVariant getPRIVATEDATA() { return GetPropDirect(QAPPDATA_PRIVATEDATA); }
	public void setPRIVATEDATA(IDVariant v) { ChangePropDirect(QAPPDATA_PRIVATEDATA, v, false); }
	public IDVariant getIDUTENTE() { return GetPropDirect(QAPPDATA_IDUTENTE); }

	private static DOMDObj MDOQappData;

	public static synchronized DOMDObj GetDOMD_QappData()
	{
		if (MDOQappData != null)
			return MDOQappData;
		DOMDObj md = MyMDOInit.NewMD("QappData", "QAPP_DATA", MAX_VARS, 0);
		DOMDProp key = MyMDOInit.AddProp(md, 1, "IDQAPPDATA", "ID_QAPP_DATA", 1);
		key.PK = true;
		key.Nullable = false;
		MyMDOInit.AddProp(md, 2, "GUID", "GUID", 5);
		MyMDOInit.AddProp(md, 3, "STYLEID", "STYLE_ID", 5);
		MyMDOInit.AddProp(md, 4, "KORDID", "ID_KORD", 1);
		MyMDOInit.AddProp(md, 5, "MAINID", "MAIN_ID", 5);
		MyMDOInit.AddProp(md, 6, "IDAPPLICAZIO", "ID_APPLICAZIONE", 1);
		MyMDOInit.AddProp(md, 7, "DATE", "DATA", 8);
		MyMDOInit.AddProp(md, 8, "ACTIVE", "ATTIVO", 5);
		MyMDOInit.AddProp(md, 9, "DESCRIPTION", "DESCRIZIONE", 5);
		MyMDOInit.AddProp(md, 10, "DETAIL", "DETTAGLIO", 5);
		MyMDOInit.AddProp(md, 11, "PRIVATEDATA", "PRIVATE_DATA", 5);
		MyMDOInit.AddProp(md, 12, "PUBLICDATA", "PUBLIC_DATA", 5);
		MyMDOInit.AddProp(md, 13, "TITLE", "TITOLO", 5);
		MyMDOInit.AddProp(md, 14, "NOTE", "NOTE", 5);
		MyMDOInit.AddProp(md, 15, "URL", "URL", 5);
		MyMDOInit.AddProp(md, 16, "ICON", "ICONA", 5);
		MyMDOInit.AddProp(md, 17, "COLOR", "COLORE", 5);
		MyMDOInit.AddProp(md, 18, "PRIORITY", "PRIORITA", 1);
		MyMDOInit.AddProp(md, 19, "STATUS", "STATO", 5);
		MyMDOInit.AddProp(md, 20, "STARTDATE", "DATA_INIZIO", 8);
		MyMDOInit.AddProp(md, 21, "ENDDATE", "DATA_FINE", 8);
		MyMDOInit.AddProp(md, 22, "EXPIRYDATE", "DATA_SCADENZA", 8);
		MyMDOInit.AddProp(md, 23, "IDUTENTE", "ID_UTENTE", 5);
		MyMDOInit.AddProp(md, 24, "CREATEDON", "DATA_CREAZIONE", 8);
		MyMDOInit.AddProp(md, 25, "IDUTENTEMOD", "ID_UTENTE_MODIFICA", 5);
		MyMDOInit.AddProp(md, 26, "MODIFIEDON", "DATA_MODIFICA", 8);
		MyMDOInit.AddProp(md, 27, "PARENTGUID", "GUID_PADRE", 5);
		MyMDOInit.AddProp(md, 28, "LANGUAGE", "LINGUA", 5);
		MyMDOInit.AddProp(md, 29, "EXTERNALID", "ID_ESTERNO", 5);
		MyMDOInit.AddProp(md, 30, "SEQUENCE", "SEQUENZA", 1);
		md.DocIDIdx = 1;
		return MDOQappData = md;
	}

	public DOMDObj GetMD()
	{
		return GetDOMD_QappData();
	}

	// A new row gets a GUID, the date, active "Y" and the logged user as its creator
	public void OnInit()
	{
		setGUID(new IDVariant(GUID.DocID2GUID(MDOInit.GetNewDocID().stringValue())));
		setDATE(IDL.Now());
		setACTIVE(new IDVariant("Y"));
		ChangePropDirect(QAPPDATA_CREATEDON, IDL.Now(), false);
		QappCoreFrame f = CoreFrame();
		if (f != null && f.LOGGEDUSER != null)
			ChangePropDirect(QAPPDATA_IDUTENTE, f.LOGGEDUSER.getIDUTENTE(), false);
	}
}
