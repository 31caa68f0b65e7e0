package VelleNex;
import com.progamma.IDConnection;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.IDCollection;
import com.progamma.doc.IDDocHelper;
import com.progamma.doc.IDDocument;

import java.util.HashMap;
import java.util.LinkedList;

/**
 * Survey template document with 31 properties, read and written by numeric ID, and six child
 * collections. The frame and in-memory store are shared with its collections through SetMainFrm.
 */
public class Surveytemplate extends IDDocument {
	private MyWebEntryPoint MainFrm;
	private IMDBObj IMDB;
	private static String ClassName = null;
	// // Static Constants for every property ID //////////////////////////
	public static int SURVEYTEMPLA_ID = 1;
	public IDVariant getID() {
		return GetPropDirect(SURVEYTEMPLA_ID);
	}
	public void setID(IDVariant NewValue) {
		ChangePropDirect(SURVEYTEMPLA_ID,NewValue, false);
	}

	public static int SURVEYTEMPLA_TYPE = 2;
	public IDVariant getTYPE() {
		return GetPropDirect(SURVEYTEMPLA_TYPE);
	}
	public void setTYPE(IDVariant NewValue) {
		ChangePropDirect(SURVEYTEMPLA_TYPE,NewValue, false);
	}

	public static int SURVEYTEMPLA_TITLE = 3;
	public IDVariant getTITLE() {
		return GetPropDirect(SURVEYTEMPLA_TITLE);
	}
	public void setTITLE(IDVariant NewValue) {
		ChangePropDirect(SURVEYTEMPLA_TITLE,NewValue, false);
	}

	public static int SURVEYTEMPLA_ACTIVE = 4;
	public IDVariant getACTIVE() {
		return GetPropDirect(SURVEYTEMPLA_ACTIVE);
	}
	public void setACTIVE(IDVariant NewValue) {
		ChangePropDirect(SURVEYTEMPLA_ACTIVE,NewValue, false);
	}

	public static int SURVEYTEMPLA_ANONYMOUS = 5;
	public IDVariant getANONYMOUS() {
		return GetPropDirect(SURVEYTEMPLA_ANONYMOUS);
	}
	public void setANONYMOUS(IDVariant NewValue) {
		ChangePropDirect(SURVEYTEMPLA_ANONYMOUS,NewValue, false);
	}

	public static int SURVEYTEMPLA_CREADATETIMESURCREDATTIM = 6;
	public IDVariant getCREADATETIMESURCREDATTIM() {
		return GetPropDirect(SURVEYTEMPLA_CREADATETIMESURCREDATTIM);
	}
	public void setCREADATETIMESURCREDATTIM(IDVariant NewValue) {
		ChangePropDirect(SURVEYTEMPLA_CREADATETIMESURCREDATTIM,NewValue, false);
	}

	public static int SURVEYTEMPLA_CREATEDBY = 7;
	public IDVariant getCREATEDBY() {
		return GetPropDirect(SURVEYTEMPLA_CREATEDBY);
	}
	public void setCREATEDBY(IDVariant NewValue) {
		ChangePropDirect(SURVEYTEMPLA_CREATEDBY,NewValue, false);
	}

	public static int SURVEYTEMPLA_LASMODDATTIM = 8;
	public IDVariant getLASMODDATTIM() {
		return GetPropDirect(SURVEYTEMPLA_LASMODDATTIM);
	}
	public void setLASMODDATTIM(IDVariant NewValue) {
		ChangePropDirect(SURVEYTEMPLA_LASMODDATTIM,NewValue, false);
	}

	public static int SURVEYTEMPLA_LASTMODIFIBY = 9;
	public IDVariant getLASTMODIFIBY() {
		return GetPropDirect(SURVEYTEMPLA_LASTMODIFIBY);
	}
	public void setLASTMODIFIBY(IDVariant NewValue) {
		ChangePropDirect(SURVEYTEMPLA_LASTMODIFIBY,NewValue, false);
	}

	public static int SURVEYTEMPLA_AUTHORILEVEL = 10;
	public IDVariant getAUTHORILEVEL() {
		return GetPropDirect(SURVEYTEMPLA_AUTHORILEVEL);
	}
	public void setAUTHORILEVEL(IDVariant NewValue) {
		ChangePropDirect(SURVEYTEMPLA_AUTHORILEVEL,NewValue, false);
	}

	public static int SURVEYTEMPLA_EVALUATNOTES = 11;
	public IDVariant getEVALUATNOTES() {
		return GetPropDirect(SURVEYTEMPLA_EVALUATNOTES);
	}
	public void setEVALUATNOTES(IDVariant NewValue) {
		ChangePropDirect(SURVEYTEMPLA_EVALUATNOTES,NewValue, false);
	}

	public static int SURVEYTEMPLA_ALLEVAFOEASU = 12;
	public IDVariant getALLEVAFOEASU() {
		return GetPropDirect(SURVEYTEMPLA_ALLEVAFOEASU);
	}
	public void setALLEVAFOEASU(IDVariant NewValue) {
		ChangePropDirect(SURVEYTEMPLA_ALLEVAFOEASU,NewValue, false);
	}

	public static int SURVEYTEMPLA_INTERNALNAME = 13;
	public IDVariant getINTERNALNAME() {
		return GetPropDirect(SURVEYTEMPLA_INTERNALNAME);
	}
	public void setINTERNALNAME(IDVariant NewValue) {
		ChangePropDirect(SURVEYTEMPLA_INTERNALNAME,NewValue, false);
	}

	public static int SURVEYTEMPLA_TEMPLATE = 14;
	public IDVariant getTEMPLATE() {
		return GetPropDirect(SURVEYTEMPLA_TEMPLATE);
	}
	public void setTEMPLATE(IDVariant NewValue) {
		ChangePropDirect(SURVEYTEMPLA_TEMPLATE,NewValue, false);
	}

	public static int SURVEYTEMPLA_REVISINUMBER = 15;
	public IDVariant getREVISINUMBER() {
		return GetPropDirect(SURVEYTEMPLA_REVISINUMBER);
	}
	public void setREVISINUMBER(IDVariant NewValue) {
		ChangePropDirect(SURVEYTEMPLA_REVISINUMBER,NewValue, false);
	}

	public static int SURVEYTEMPLA_RELEASEDATE = 16;
	public IDVariant getRELEASEDATE() {
		return GetPropDirect(SURVEYTEMPLA_RELEASEDATE);
	}
	public void setRELEASEDATE(IDVariant NewValue) {
		ChangePropDirect(SURVEYTEMPLA_RELEASEDATE,NewValue, false);
	}

	public static int SURVEYTEMPLA_REVISIONOTES = 17;
	public IDVariant getREVISIONOTES() {
		return GetPropDirect(SURVEYTEMPLA_REVISIONOTES);
	}
	public void setREVISIONOTES(IDVariant NewValue) {
		ChangePropDirect(SURVEYTEMPLA_REVISIONOTES,NewValue, false);
	}

	public static int SURVEYTEMPLA_REVISIONINFO = 18;
	public IDVariant getREVISIONINFO() {
		return GetPropDirect(SURVEYTEMPLA_REVISIONINFO);
	}
	public void setREVISIONINFO(IDVariant NewValue) {
		ChangePropDirect(SURVEYTEMPLA_REVISIONINFO,NewValue, false);
	}

	public static int SURVEYTEMPLA_KIOSRESTINTE = 19;
	public IDVariant getKIOSRESTINTE() {
		return GetPropDirect(SURVEYTEMPLA_KIOSRESTINTE);
	}
	public void setKIOSRESTINTE(IDVariant NewValue) {
		ChangePropDirect(SURVEYTEMPLA_KIOSRESTINTE,NewValue, false);
	}

	public static int SURVEYTEMPLA_KIOSIDLEINTE = 20;
	public IDVariant getKIOSIDLEINTE() {
		return GetPropDirect(SURVEYTEMPLA_KIOSIDLEINTE);
	}
	public void setKIOSIDLEINTE(IDVariant NewValue) {
		ChangePropDirect(SURVEYTEMPLA_KIOSIDLEINTE,NewValue, false);
	}

	public static int SURVEYTEMPLA_KIOSENABREST = 21;
	public IDVariant getKIOSENABREST() {
		return GetPropDirect(SURVEYTEMPLA_KIOSENABREST);
	}
	public void setKIOSENABREST(IDVariant NewValue) {
		ChangePropDirect(SURVEYTEMPLA_KIOSENABREST,NewValue, false);
	}

	public static int SURVEYTEMPLA_KIOENAIDLDET = 22;
	public IDVariant getKIOENAIDLDET() {
		return GetPropDirect(SURVEYTEMPLA_KIOENAIDLDET);
	}
	public void setKIOENAIDLDET(IDVariant NewValue) {
		ChangePropDirect(SURVEYTEMPLA_KIOENAIDLDET,NewValue, false);
	}

	public static int SURVEYTEMPLA_KIOCUSTHENAM = 23;
	public IDVariant getKIOCUSTHENAM() {
		return GetPropDirect(SURVEYTEMPLA_KIOCUSTHENAM);
	}
	public void setKIOCUSTHENAM(IDVariant NewValue) {
		ChangePropDirect(SURVEYTEMPLA_KIOCUSTHENAM,NewValue, false);
	}

	public static int SURVEYTEMPLA_WELCOMEMESSA = 24;
	public IDVariant getWELCOMEMESSA() {
		return GetPropDirect(SURVEYTEMPLA_WELCOMEMESSA);
	}
	public void setWELCOMEMESSA(IDVariant NewValue) {
		ChangePropDirect(SURVEYTEMPLA_WELCOMEMESSA,NewValue, false);
	}

	public static int SURVEYTEMPLA_THANKSNOTE = 25;
	public IDVariant getTHANKSNOTE() {
		return GetPropDirect(SURVEYTEMPLA_THANKSNOTE);
	}
	public void setTHANKSNOTE(IDVariant NewValue) {
		ChangePropDirect(SURVEYTEMPLA_THANKSNOTE,NewValue, false);
	}

	public static int SURVEYTEMPLA_EMAILBODY = 26;
	public IDVariant getEMAILBODY() {
		return GetPropDirect(SURVEYTEMPLA_EMAILBODY);
	}
	public void setEMAILBODY(IDVariant NewValue) {
		ChangePropDirect(SURVEYTEMPLA_EMAILBODY,NewValue, false);
	}

	public static int SURVEYTEMPLA_SUBMWEBHADDR = 27;
	public IDVariant getSUBMWEBHADDR() {
		return GetPropDirect(SURVEYTEMPLA_SUBMWEBHADDR);
	}
	public void setSUBMWEBHADDR(IDVariant NewValue) {
		ChangePropDirect(SURVEYTEMPLA_SUBMWEBHADDR,NewValue, false);
	}

	public static int SURVEYTEMPLA_TYPEOFINTERF = 28;
	public IDVariant getTYPEOFINTERF() {
		return GetPropDirect(SURVEYTEMPLA_TYPEOFINTERF);
	}
	public void setTYPEOFINTERF(IDVariant NewValue) {
		ChangePropDirect(SURVEYTEMPLA_TYPEOFINTERF,NewValue, false);
	}

	public static int SURVEYTEMPLA_SENENDSUREMA = 29;
	public IDVariant getSENENDSUREMA() {
		return GetPropDirect(SURVEYTEMPLA_SENENDSUREMA);
	}
	public void setSENENDSUREMA(IDVariant NewValue) {
		ChangePropDirect(SURVEYTEMPLA_SENENDSUREMA,NewValue, false);
	}

	public static int SURVEYTEMPLA_CREATIONINFO = 30;
	public IDVariant getCREATIONINFO() {
		return GetPropDirect(SURVEYTEMPLA_CREATIONINFO);
	}
	public void setCREATIONINFO(IDVariant NewValue) {
		ChangePropDirect(SURVEYTEMPLA_CREATIONINFO,NewValue, false);
	}

	public static int SURVEYTEMPLA_LASTCHANINFO = 31;
	public IDVariant getLASTCHANINFO() {
		return GetPropDirect(SURVEYTEMPLA_LASTCHANINFO);
	}
	public void setLASTCHANINFO(IDVariant NewValue) {
		ChangePropDirect(SURVEYTEMPLA_LASTCHANINFO,NewValue, false);
	}

	/**
	 * Collection IDs have their own numbering from 1 to 6, separate from the property IDs.
	 */
	public static int SURVEYTEMPLA_QUESTIONS = 1;
	public static int SURVEYTEMPLA_RESULTCRITER = 2;
	public static int SURVEYTEMPLA_SURVEYEDITIO = 3;
	public static int SURVEYTEMPLA_SURTEMDECLIN = 4;
	public static int SURVEYTEMPLA_DECISIONS = 5;
	public static int SURVEYTEMPLA_REVISIONS = 6;

	/**
	 * MAX_VARS equals the number of properties declared above (31) and sizes aVars. Adding a
	 * property means raising it.
	 */
	public static int MAX_VARS = 31;
	public static int BASE_VARS = 0;
	public static int BASE_COLLS = 0;

	// // Persistent Collections //////////////////////////
	public IDCollection QUESTIONS = new IDCollection();
	public IDCollection RESULTCRITER = new IDCollection();
	public IDCollection SURVEYEDITIO = new IDCollection();
	public IDCollection SURTEMDECLIN = new IDCollection();
	public IDCollection DECISIONS = new IDCollection();
	public IDCollection REVISIONS = new IDCollection();

	public static void ImdbInit(IMDBObj IMDB) {
	}

	public Surveytemplate() {
	}

	/**
	 * With a null frame, nothing is bound. The instance stays detached until SetMainFrm is called.
	 */
	public Surveytemplate(MyWebEntryPoint w, IMDBObj imdb) {
		if (w != null)
			SetMainFrm(w, imdb);
	}

	private static DOMDObj MDOSurveytemplate;

	@Override
	public void SetMainFrm(Object mainfrm, Object imdb) {

		// The store counts as changed only when a non-null imdb is passed and either none is held
		// yet or the new one reports a larger DBSize(). A smaller or equal store is ignored, so a
		// repeated call with the same frame and store does nothing.
		boolean IMDBChanged = imdb != null && (IMDB == null || ((IMDBObj) imdb).DBSize() > IMDB.DBSize());
		if (MainFrm == null || IMDBChanged) {
			// The main frame is taken only once. Later calls with a larger store replace IMDB but
			// keep the first frame, even if a different one is passed.
			if (MainFrm == null)
				MainFrm = (MyWebEntryPoint) mainfrm;
			IMDB = (IMDBObj) imdb;
			// aVars is allocated and MyMDOInit.Initialize runs only on the first binding. A later
			// store change keeps the existing property values.
			if (aVars == null) {
				aVars = new IDVariant[MAX_VARS + BASE_VARS];
				MyMDOInit.Initialize(this);
			}

			// For Documents we need to fix the collection Owner too
			DOMDObj MD = GetMD();
			// Collection indexes run from 1 to GetNumColl() inclusive. Each collection is
			// re-pointed to the current frame and store on every binding, so none keeps a stale
			// store after IMDB changes.
			for (int i = 1; i <= MD.GetNumColl(); i++) {
				IDCollection c = GetCollByIndex(i);
				c.set_MainFrm(MainFrm);
				c.set_imdb(imdb);
			}
			// The base class is told of the new frame only after the collections are updated, and
			// only when this branch runs.
			super.SetMainFrm(mainfrm, imdb);
		}
	}

	public Object GetMainFrm() {
		return MainFrm;
	}

	/**
	 * Returns null while no main frame is set, so callers must check the result.
	 */
	public IDDocHelper GetDocHelper() {
		if (MainFrm != null)
			return MainFrm.DocHelper;
		else
			return null;
	}

	public Object GetIMDB() {
		return IMDB;
	}

	/**
	 * Has no effect while no main frame is set.
	 */
	public void RefreshUI() {
		if (MainFrm != null)
			MainFrm.set_RefreshUI(true);
	}

	/**
	 * Returns the frame's shared modified list, or null while detached.
	 */
	public LinkedList GetModifiedList() {
		if (MainFrm != null)
			return MainFrm.DOModifiedList;
		else
			return null;
	}
	
	/**
	 * Returns the frame's shared schema cache, or null while detached.
	 */
	public HashMap GetSchemaCache() {
		if (MainFrm != null)
			return MainFrm.SchemaCache;
		else
			return null;
	}
	
	@Override
	public IDConnection GetDBObj(boolean Open) {
		// Any exception here falls back to the base implementation, including the
		// NullPointerException raised when no main frame is set. With Open true the connection
		// comes from DBO(), otherwise from GetDB().
		try {
			if (Open)
				return MainFrm.CustomQualibusObject.DBO();
			else {
				return MainFrm.CustomQualibusObject.GetDB();
			}
		} catch (Exception e) {
			return super.GetDBObj(Open);
		}
	}

}
