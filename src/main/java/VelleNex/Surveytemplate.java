/*
 * Holds one survey template: 31 scalar properties mapped to table QSU_TEMPLATES and six child
 * collections (questions, result criteria, editions, decision links, decisions, revisions), all
 * described by a single descriptor that GetDOMD_Surveytemplate builds once and every instance
 * shares. SetMainFrm attaches an instance to its MainFrm and IMDB and passes both to each
 * collection; every procedure then reaches the database, ErrObj and DTTObj through MainFrm.
 * loadAdditionalProperties fills the collections in a fixed order and ends by marking decisions
 * Selected from the stored links, which BeforeSave and SaveSurveyTemplateDecisions turn back into
 * link rows. overwriteData, makeInserted and setPropertiesFromTemplate merge or mark a template
 * and its children by ID and by property index, and the On... overrides keep kiosk fields
 * consistent and report validation errors per property.
 */
package VelleNex;
import NESToolbox.SH;
import com.progamma.IDCachedRowSet;
import com.progamma.IDConnection;
import com.progamma.IDL;
import com.progamma.IDMap;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.IWebEntryPoint;
import com.progamma.doc.DOMDColl;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.DOMDProp;
import com.progamma.doc.IDCollection;
import com.progamma.doc.IDDocHelper;
import com.progamma.doc.IDDocument;
import com.progamma.doc.IOTConnector;
import com.progamma.doc.MDOInit;
import com.progamma.is.Glb;
import com.progamma.is.WebEntryPoint;
import com.progamma.is.WebForm;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.ListIterator;

/**
 * Document class for one template row. Loaders such as LoadEditions, loadRevisions,
 * loadSurveyTemplateDecisions and initDecisions assign new IDCollection objects to the public
 * collection fields instead of refilling the old ones, so re-read a field after calling them
 * rather than keeping an earlier reference. Almost every procedure pairs its statements with
 * MainFrm.DTTObj calls that carry an identifier and a text form of the statement. The only results
 * of those calls that this code acts on are the booleans returned by EnterProc and CheckLoop.
 */
public class Surveytemplate extends IDDocument {
	/**
	 * Passed to every child document this class creates, together with IMDB.
	 * The procedures use this field without a null check, so it must be set before any of them
	 * runs.
	 */
	private MyWebEntryPoint MainFrm;
	/**
	 * Data context that travels with MainFrm. SetMainFrm replaces it only when a later call passes
	 * a non-null object whose DBSize() is larger than the current one. Every child document and
	 * helper collection built by the procedures below receives this same object.
	 */
	private IMDBObj IMDB;
	/**
	 * Name of a replacement class for the CreateSurveytemplate factory. While it is null the
	 * factory simply calls the constructor. It is static, so SetClassName changes the factory's
	 * behaviour for every caller at once.
	 */
	private static String ClassName = null;
	// // Static Constants for every property ID //////////////////////////
	public static int SURVEYTEMPLA_ID = 1;
	/**
	 * Every property has an accessor pair like this one. The getter returns slot N through
	 * GetPropDirect and the setter writes slot N through ChangePropDirect, where N is the
	 * SURVEYTEMPLA_ constant just above it. SetPropByIndex maps the same N to the same setter, and
	 * GetDOMD_Surveytemplate registers the property's definition with SetProp(N, ...). All three
	 * must agree when a property is added or renumbered.
	 */
	public IDVariant getID() {
		return GetPropDirect(SURVEYTEMPLA_ID);
	}
	public void setID(IDVariant NewValue) {
		ChangePropDirect(SURVEYTEMPLA_ID,NewValue, false);
	}

	/**
	 * Field index given to WasModified in OnEndTrans. It must match its field's position in the
	 * class.
	 */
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

	/**
	 * Field index given to WasModified in OnEndTrans. It must match its field's position in the
	 * class.
	 */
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

	/**
	 * Field index given to WasModified in OnEndTrans. OnValidate also uses it to attach errors
	 * with SetPropError, so it must stay aligned with the property order of the structure.
	 */
	public static int SURVEYTEMPLA_KIOSRESTINTE = 19;
	public IDVariant getKIOSRESTINTE() {
		return GetPropDirect(SURVEYTEMPLA_KIOSRESTINTE);
	}
	public void setKIOSRESTINTE(IDVariant NewValue) {
		ChangePropDirect(SURVEYTEMPLA_KIOSRESTINTE,NewValue, false);
	}

	/**
	 * Field index given to WasModified in OnEndTrans. OnValidate also uses it to attach errors
	 * with SetPropError, so it must stay aligned with the property order of the structure.
	 */
	public static int SURVEYTEMPLA_KIOSIDLEINTE = 20;
	public IDVariant getKIOSIDLEINTE() {
		return GetPropDirect(SURVEYTEMPLA_KIOSIDLEINTE);
	}
	public void setKIOSIDLEINTE(IDVariant NewValue) {
		ChangePropDirect(SURVEYTEMPLA_KIOSIDLEINTE,NewValue, false);
	}

	/**
	 * OnValidate uses this property index to read the property definition from the structure and
	 * to attach errors with SetPropError, so it must stay aligned with the property order of that
	 * structure.
	 */
	public static int SURVEYTEMPLA_KIOSENABREST = 21;
	public IDVariant getKIOSENABREST() {
		return GetPropDirect(SURVEYTEMPLA_KIOSENABREST);
	}
	public void setKIOSENABREST(IDVariant NewValue) {
		ChangePropDirect(SURVEYTEMPLA_KIOSENABREST,NewValue, false);
	}

	/**
	 * OnValidate uses this property index to read the property definition from the structure, so
	 * it must stay aligned with the property order of that structure.
	 */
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
	 * Collection numbers, a series separate from the property numbers above, so
	 * SURVEYTEMPLA_QUESTIONS and SURVEYTEMPLA_ID are both 1. Numbers 1 to 6 follow the same order
	 * as GetOtherPropByIndex, SetOtherPropByIndex, GetCollByIndex and the SetOtherProp and SetColl
	 * calls in the descriptor.
	 */
	public static int SURVEYTEMPLA_QUESTIONS = 1;
	public static int SURVEYTEMPLA_RESULTCRITER = 2;
	public static int SURVEYTEMPLA_SURVEYEDITIO = 3;
	public static int SURVEYTEMPLA_SURTEMDECLIN = 4;
	public static int SURVEYTEMPLA_DECISIONS = 5;
	public static int SURVEYTEMPLA_REVISIONS = 6;

	/**
	 * Highest property index: 31, which is LASTCHANINFO. The descriptor's SetNumProp and the aVars
	 * array allocated in SetMainFrm are both sized from this value, so adding a property 32 means
	 * raising it as well.
	 */
	public static int MAX_VARS = 31;
	/**
	 * Offsets added to property and collection indexes. Both are 0, so GetCollByIndex maps 1 + 0 =
	 * 1 to QUESTIONS and so on up to 6 + 0 = 6 for REVISIONS, and GetDOMD_Surveytemplate copies
	 * them into BaseProps and BaseColls.
	 */
	public static int BASE_VARS = 0;
	public static int BASE_COLLS = 0;

	// // Persistent Collections //////////////////////////
	/**
	 * Question rows of the template, which OnValidate walks through GetLoopCollection.
	 * QUESTIONS and RESULTCRITER start empty, so without rows the loops in makeInserted do nothing.
	 */
	public IDCollection QUESTIONS = new IDCollection();
	/**
	 * Result criteria rows, each with MIN and MAX bounds. getMatchingCriteria scans them in
	 * collection order, insertDefaultResultCriteria adds a 0–50 and a 51–100 pair, and
	 * overwriteData and needToRecomputeAsnwers also walk this collection.
	 */
	public IDCollection RESULTCRITER = new IDCollection();
	public IDCollection SURVEYEDITIO = new IDCollection(); // Survey Editions
	/**
	 * Links from this template to decisions, filtered by SUTEDELISUID = ID. The descriptor marks
	 * this collection Transient and gives it no key lists. loadSurveyTemplateDecisions loads its
	 * rows, and BeforeSave and SaveSurveyTemplateDecisions add rows to it or mark them deleted.
	 */
	public IDCollection SURTEMDECLIN = new IDCollection();  // Role:  Survey Template Decision Links
	/**
	 * Decisions offered for selection. Each row's Selected flag is set by selectDecisions from the
	 * links in SURTEMDECLIN and is read again on save by BeforeSave and
	 * SaveSurveyTemplateDecisions to create or delete links.
	 */
	public IDCollection DECISIONS = new IDCollection();
	/**
	 * Revision rows of the template. newRevision appends one, loadRevisions replaces the whole
	 * collection with rows filtered by REVISSURVEID, and BeforeSave marks each row deleted when
	 * the template itself is deleted.
	 */
	public IDCollection REVISIONS = new IDCollection();

	/**
	 * Does nothing for this class. The IMDB it receives is neither read nor stored.
	 */
	public static void ImdbInit(IMDBObj IMDB) {
	}

	/**
	 * Does not call SetMainFrm, so MainFrm and IMDB stay null until someone does. Procedures
	 * called on such an object fail on their first MainFrm access.
	 */
	public Surveytemplate() {
	}

	/**
	 * SetMainFrm runs only when w is non-null. With a null w the object is left as bare as one
	 * built with the no-argument constructor, even when imdb is given.
	 */
	public Surveytemplate(MyWebEntryPoint w, IMDBObj imdb) {
		if (w != null)
			SetMainFrm(w, imdb);
	}

	/**
	 * Shared descriptor cache, built on the first GetDOMD_Surveytemplate call and returned
	 * unchanged after that. SetPropertyConcept edits it in place, and that edit is seen by every
	 * instance.
	 */
	private static DOMDObj MDOSurveytemplate;

	/**
	 * Attaches the document to a MainFrm and an IMDB and, when the IMDB changes, points every
	 * collection at the new pair. The whole body is skipped when MainFrm is already set and imdb
	 * does not count as a change, so repeated calls with the same pair do nothing.
	 */
	@Override
	public void SetMainFrm(Object mainfrm, Object imdb) {

		// Worked case: a first call with an imdb of DBSize 10 sets everything. A second call with
		// another imdb of size 10 gives false, because 10 > 10 fails, and is skipped. A call with
		// size 12 gives true, so IMDB and the collections move to that object. A null imdb never
		// counts as a change.
		boolean IMDBChanged = imdb != null && (IMDB == null || ((IMDBObj) imdb).DBSize() > IMDB.DBSize());
		if (MainFrm == null || IMDBChanged) {
			// MainFrm is assigned only once. Later calls that pass a different mainfrm keep the
			// first one, even when they swap IMDB.
			if (MainFrm == null)
				MainFrm = (MyWebEntryPoint) mainfrm;
			IMDB = (IMDBObj) imdb;
			// The property slots and MyMDOInit.Initialize run only on the first pass. A later IMDB
			// swap keeps the existing values.
			if (aVars == null) {
				aVars = new IDVariant[MAX_VARS + BASE_VARS];
				MyMDOInit.Initialize(this);
			}

			// For Documents we need to fix the collection Owner too
			DOMDObj MD = GetMD();
			// GetMD runs after MainFrm is assigned because GetMD passes GetMainFrm() to
			// IOTConnector.InitMetadata. The loop then visits collections 1 to GetNumColl(), which
			// is 6, through GetCollByIndex and gives each the same MainFrm and imdb as the
			// document.
			for (int i = 1; i <= MD.GetNumColl(); i++) {
				IDCollection c = GetCollByIndex(i);
				c.set_MainFrm(MainFrm);
				c.set_imdb(imdb);
			}
			// The base class is updated last, after this class's own fields and collections
			// already hold the new pair.
			super.SetMainFrm(mainfrm, imdb);
		}
	}

	public Object GetMainFrm() {
		return MainFrm;
	}

	/**
	 * This accessor and the RefreshUI, GetModifiedList and GetSchemaCache members below return
	 * null or do nothing while MainFrm is null, instead of failing. The objects they return belong
	 * to MainFrm, so every document attached to the same MainFrm shares them.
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

	public void RefreshUI() {
		if (MainFrm != null)
			MainFrm.set_RefreshUI(true);
	}

	public LinkedList GetModifiedList() {
		if (MainFrm != null)
			return MainFrm.DOModifiedList;
		else
			return null;
	}
	
	public HashMap GetSchemaCache() {
		if (MainFrm != null)
			return MainFrm.SchemaCache;
		else
			return null;
	}
	
	/**
	 * Open true asks CustomQualibusObject.DBO() and false asks GetDB(). Any exception on the way,
	 * including the NullPointerException that a null MainFrm causes, falls back to the base
	 * class's connection, so a detached document gets the base answer instead of an error from
	 * this path.
	 */
	@Override
	public IDConnection GetDBObj(boolean Open) {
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

	// Document class for survey templates. The descriptor object with its properties, other properties,
	// queries, collections and document id index is built once and cached on first use.

	public static synchronized DOMDObj GetDOMD_Surveytemplate()
	{
		// Builds the descriptor on the first call and returns the cached object after that. The
		// method is static and synchronized, so two threads arriving together cannot each build
		// one. The code up to the final return runs once per loaded class.
		if (MDOSurveytemplate==null) 
		{
			MDOSurveytemplate = new DOMDObj();
			
			// ObjTag, UIName and the DB... fields tie the descriptor to this class and to table
			// QSU_TEMPLATES. BaseProps and BaseColls come from BASE_VARS and BASE_COLLS so that
			// descriptor indexes stay in step with the accessor constants.
			MDOSurveytemplate.ObjTag = "Surveytemplate";	
			MDOSurveytemplate.ObjGUID = "D72E57A4-4D11-4ABD-BD69-065B25A25DD8";	
			MDOSurveytemplate.UIName = "Modelli:";	
			MDOSurveytemplate.Services = 545;	
			MDOSurveytemplate.BaseProps = BASE_VARS;	
			MDOSurveytemplate.BaseOtherProps = 0;	
			MDOSurveytemplate.BaseColls = BASE_COLLS;	
			MDOSurveytemplate.FastResync = true;	
			MDOSurveytemplate.DBCode = "QSU_TEMPLATES";	
			MDOSurveytemplate.DBSchema = "..";			
			MDOSurveytemplate.SequenceCode = "QSU_TEMPLATES_$F";	
			MDOSurveytemplate.DBType = 256;	

			// Four named queries. Each is a select 1 against a table, filtered by a column holding
			// the template key and written with the ~~ID~~ token instead of a literal value: the
			// template table itself, and then surveys, plans and revisions that point at the
			// template.
			MDOSurveytemplate.AddQuery("2912E030-F3C0-4282-BB18-6F3B1D240F52", "Surveytemplates_PK",
					"select 1 from QSU_TEMPLATES where SURVEYTEMPID=~~ID~~", "", 1);

			MDOSurveytemplate.AddQuery("3C86A486-F2B5-45DB-8992-09405DD090EC", "Surveys_Surveytemplate",
					"select 1 from QSU_SURVEYS where SURVESURVEID=~~ID~~", "Survey\u00a7", 4);

			MDOSurveytemplate.AddQuery("99C607F2-375D-4F1C-B7D2-97E896EC57FC", "Plans_Surveytemplate",
					"select 1 from QSU_PLANS where PLANSURVEYID=~~ID~~", "Plan\u00a7", 4);

			MDOSurveytemplate.AddQuery("98E2F1EE-A2C6-41E4-B316-A41C1329E36C", "Revisions_Surveytemplate",
					"select 1 from QSU_REVISIONS where REVISSURVEID=~~ID~~", "Revision\u00a7", 4);

			// Both counts are set before any SetProp or SetOtherProp call fills a slot. The scalar
			// count comes from MAX_VARS (31) and the other-property count is 6, one per
			// collection.
			MDOSurveytemplate.SetNumProp(MAX_VARS);
			MDOSurveytemplate.SetNumOtherProp(6);
			
			// Property 1 is the key: PK is true, it is not nullable, and it maps to column
			// SURVEYTEMPID. DocIDIdx, set at the end of this method, points back to this same
			// index.
			DOMDProp	MDP = new DOMDProp();
			MDOSurveytemplate.SetProp(1,MDP);
			MDP.Index = 1;
			MDP.ObjTag = "ID";	
			MDP.Name = "ID";	
			MDP.UIName = "ID";	
			MDP.Description = "primary key of Survey Templates";	
			MDP.GUID = "336E6179-FD69-4ABB-9698-49EAD77CB8AB";	
			MDP.Visible = true;	
			MDP.Concept = "DO_ID";	
			MDP.DataType = 12;	
			MDP.MaxLength = 20;	
			MDP.vScale = 0;	
			MDP.DBCode = "SURVEYTEMPID";	
			MDP.PK = true;
			MDP.Nullable = false;		

			MDP = new DOMDProp();
			MDOSurveytemplate.SetProp(2,MDP);
			MDP.Index = 2;
			MDP.ObjTag = "TYPE";	
			MDP.Name = "Type";	
			MDP.UIName = "Type";	
			MDP.Description = "Type of Survey Templates";		
			MDP.GUID = "7CEE9EE2-C99C-485A-900C-889F56157B58";	
			MDP.Visible = true;	
			// The domain lists display text and stored value in pairs, so TYPE stores 1 to 4.
			// Elsewhere the code tests TYPE against 4, the value paired with "Kiosk", in
			// OnEndTrans and OnValidate, and OnInit sets 1.
			MDP.Domain = "\"Clienti\",\"1\",\"Fornitori\",\"2\",\"Personale\",\"3\",\"Kiosk\",\"4\"";	
			MDP.DataType = 1;	
			MDP.MaxLength = 9;	
			MDP.vScale = 0;	
			MDP.DBCode = "SURVEYTETYPE";	
			MDP.Nullable = false;		
			

			// TITLE is the only property here with DescribeRow set.
			MDP = new DOMDProp();	
			MDOSurveytemplate.SetProp(3,MDP);
			MDP.Index = 3;
			MDP.ObjTag = "TITLE";	
			MDP.Name = "Title";	
			MDP.UIName = "Title";	
			MDP.Description = "Title of surve template";	
			MDP.GUID = "56B4E9F5-CE29-4C38-9832-6E2F50C7CA29";	
			MDP.Visible = true;	
			MDP.DataType = 5;	
			MDP.MaxLength = 100;	
			MDP.vScale = 0;	
			MDP.DBCode = "SURVEYTTITLE";	
			MDP.Nullable = false;
			MDP.DescribeRow = true;

			// Boolean-like properties use the domain pairs "true" = -1 and "false" = 0, and the
			// code follows the same convention, writing -1 for true and 0 for false. The
			// properties flagged HasDefault (4, 5, 6, 10, 12, 14, 21, 22, 23 and 29) are exactly
			// the ones InitDefaults assigns, so keep the two lists in step.
			MDP = new DOMDProp();	
			MDOSurveytemplate.SetProp(4,MDP);
			MDP.Index = 4;
			MDP.ObjTag = "ACTIVE";	
			MDP.Name = "Active";	
			MDP.UIName = "Active";	
			MDP.GUID = "E36200F0-BDD7-4530-8177-9E8CA7394BAE";	
			MDP.Visible = true;	
			MDP.Concept = "DO_ACTIVE";	
			MDP.Domain = "\"true\",\"-1\",\"false\",\"0\"";			
			MDP.DataType = 1;	
			MDP.MaxLength = 9;	
			MDP.vScale = 0;	
			MDP.DBCode = "SURVEYACTIVE";	
			MDP.Nullable = false;
			MDP.HasDefault = true;
			
			
			MDP = new DOMDProp();	
			MDOSurveytemplate.SetProp(5,MDP);
			MDP.Index = 5;
			MDP.ObjTag = "ANONYMOUS";	
			MDP.Name = "Anonymous";	
			MDP.UIName = "Anonymous";	
			MDP.Description = "Anonymous";	
			MDP.GUID = "CFC34282-266D-47C1-B443-B2A3FFE7C804";	
			MDP.Visible = true;	
			MDP.Concept = "BOOLDEFAFALS";	
			MDP.Domain = "\"true\",\"-1\",\"false\",\"0\"";			
			MDP.DataType = 1;	
			MDP.MaxLength = 9;	
			MDP.vScale = 0;	
			MDP.DBCode = "SURVEYANONYM";	
			MDP.Nullable = false;
			MDP.HasDefault = true;
			
			// Properties 6 to 10 share the group "User Information". They hold creation and change
			// data, and OnGetNamedPropertyValue reads 6 to 9 to build the CREATION_DETAILS text.
			MDP = new DOMDProp();	
			MDOSurveytemplate.SetProp(6,MDP);
			MDP.Index = 6;
			MDP.ObjTag = "CREADATETIMESURCREDATTIM";	
			MDP.Name = "Creationdate/time";	
			MDP.UIName = "Creation date/time";	
			MDP.GUID = "07BA0BB5-9825-4B80-9E10-DB138B5F10ED";	
			MDP.Visible = true;	
			MDP.Concept = "DO_CREATIME";	
			MDP.Group = "User Information";	
			MDP.DataType = 8;	
			MDP.MaxLength = 19;	
			MDP.vScale = 0;	
			MDP.DBCode = "SURCREDATTIM";	
			MDP.Nullable = false;
			MDP.HasDefault = true;

			MDP = new DOMDProp();	
			MDOSurveytemplate.SetProp(7,MDP);
			MDP.Index = 7;
			MDP.ObjTag = "CREATEDBY";	
			MDP.Name = "Createdby";	
			MDP.UIName = "Created by";	
			MDP.GUID = "67A25248-04FC-43A2-BD71-00E4B60CDCF5";	
			MDP.Visible = true;	
			MDP.Concept = "DO_CREAUSER";	
			MDP.Group = "User Information";	
			MDP.DataType = 12;	
			MDP.MaxLength = 20;	
			MDP.vScale = 0;	
			MDP.DBCode = "SURVECREATBY";
			
			MDP = new DOMDProp();	
			MDOSurveytemplate.SetProp(8,MDP);
			MDP.Index = 8;
			MDP.ObjTag = "LASMODDATTIM";	
			MDP.Name = "Lastmodifieddate/time";	
			MDP.UIName = "Last modified date/time";	
			MDP.GUID = "262FE447-F482-4EE7-B14A-A476BF480D47";	
			MDP.Visible = true;	
			MDP.Concept = "DO_LASTTIME";	
			MDP.Group = "User Information";	
			MDP.DataType = 8;	
			MDP.MaxLength = 19;	
			MDP.vScale = 0;	
			MDP.DBCode = "SURLASMODATI";
			
			MDP = new DOMDProp();	
			MDOSurveytemplate.SetProp(9,MDP);
			MDP.Index = 9;
			MDP.ObjTag = "LASTMODIFIBY";	
			MDP.Name = "Lastmodifiedby";	
			MDP.UIName = "Last modified by";	
			MDP.GUID = "3BBFED99-6030-4593-B82A-E4CA687A6FC7";	
			MDP.Visible = true;	
			MDP.Concept = "DO_LASTUSER";	
			MDP.Group = "User Information";	
			MDP.DataType = 12;	
			MDP.MaxLength = 20;	
			MDP.vScale = 0;	
			MDP.DBCode = "SURVLASMODBY";
			
			MDP = new DOMDProp();	
			MDOSurveytemplate.SetProp(10,MDP);
			MDP.Index = 10;
			MDP.ObjTag = "AUTHORILEVEL";	
			MDP.Name = "Authorizationlevel";	
			MDP.UIName = "Authorization level";	
			MDP.GUID = "8AAA688F-AD0B-4351-BFC8-F34DF8A9CE38";	
			MDP.Visible = true;	
			MDP.Concept = "DO_AUTLEVEL";	
			MDP.Group = "User Information";	
			MDP.DataType = 1;	
			MDP.MaxLength = 1;	
			MDP.vScale = 0;	
			MDP.DBCode = "SURVAUTHLEVE";	
			MDP.Nullable = false;
			MDP.HasDefault = true;
			
			MDP = new DOMDProp();	
			MDOSurveytemplate.SetProp(11,MDP);
			MDP.Index = 11;
			MDP.ObjTag = "EVALUATNOTES";	
			MDP.Name = "EvaluationNotes";	
			MDP.UIName = "Note";	
			MDP.Description = "Evaluation Notes";		
			MDP.GUID = "4DEDEB82-C579-47D0-A06A-A07D4C30CADF";	
			MDP.Visible = true;	
			MDP.DataType = 5;	
			MDP.MaxLength = 5000;	
			MDP.vScale = 0;	
			MDP.DBCode = "SURVEVALNOTE";			
			
			MDP = new DOMDProp();	
			MDOSurveytemplate.SetProp(12,MDP);
			MDP.Index = 12;
			MDP.ObjTag = "ALLEVAFOEASU";	
			MDP.Name = "AllowEvaluationForEachSurvey";	
			MDP.UIName = "Allow evaluation for each survey";	
			MDP.Description = "Allow evaluation for each survey";	
			MDP.GUID = "9D5C5678-A0E3-4CF3-9BFB-6DF2575990BC";	
			MDP.Visible = true;	
			MDP.Concept = "BOOLDEFAFALS";	
			MDP.Domain = "\"true\",\"-1\",\"false\",\"0\"";
			MDP.DataType = 1;	
			MDP.MaxLength = 9;	
			MDP.vScale = 0;	
			MDP.DBCode = "SUALEVFOEASU";
			MDP.Nullable = false;
			MDP.HasDefault = true;
			
			// INTERNALNAME is the value getDownloadFileName places in the export file name. OnInit
			// sets it for new templates.
			MDP = new DOMDProp();	
			MDOSurveytemplate.SetProp(13,MDP);
			MDP.Index = 13;
			MDP.ObjTag = "INTERNALNAME";	
			MDP.Name = "InternalName";	
			MDP.UIName = "Identificativo";	
			MDP.GUID = "2B0A371B-E72C-47BC-B6FC-37B1E90AD206";	
			MDP.Visible = true;	
			MDP.DataType = 5;	
			MDP.MaxLength = 100;	
			MDP.vScale = 0;	
			MDP.DBCode = "SURVINTENAME";
			
			MDP = new DOMDProp();	
			MDOSurveytemplate.SetProp(14,MDP);
			MDP.Index = 14;
			MDP.ObjTag = "TEMPLATE";	
			MDP.Name = "Template";	
			MDP.UIName = "Template";	
			MDP.GUID = "A954D405-04BE-468F-9049-005EC85C4990";	
			MDP.Visible = true;	
			MDP.Concept = "DO_TEMPLATE";	
			MDP.Domain = "\"true\",\"-1\",\"false\",\"0\"";		
			MDP.DataType = 1;	
			MDP.MaxLength = 9;	
			MDP.vScale = 0;	
			MDP.DBCode = "SURVEYTEMPLA";	
			MDP.Nullable = false;
			MDP.HasDefault = true;
			
			
			MDP = new DOMDProp();	
			MDOSurveytemplate.SetProp(15,MDP);
			MDP.Index = 15;
			MDP.ObjTag = "REVISINUMBER";	
			MDP.Name = "RevisionNumber";	
			MDP.UIName = "Revision Number";	
			MDP.GUID = "04041C24-21FC-4C78-8263-93A955133F36";	
			MDP.Visible = true;	
			MDP.DataType = 1;	
			MDP.MaxLength = 200;	
			MDP.vScale = 0;	
			MDP.DBCode = "SURVREVINUMB";
			
			MDP = new DOMDProp();	
			MDOSurveytemplate.SetProp(16,MDP);
			MDP.Index = 16;
			MDP.ObjTag = "RELEASEDATE";	
			MDP.Name = "ReleaseDate";	
			MDP.UIName = "Release Date";	
			MDP.Description = "Data di emissione";	
			MDP.GUID = "74E79009-A59C-4E61-B26A-8E848750814A";	
			MDP.Visible = true;	
			MDP.DataType = 6;	
			MDP.MaxLength = 16;	
			MDP.vScale = 0;	
			MDP.DBCode = "SURVRELEDATE";
			
			MDP = new DOMDProp();	
			MDOSurveytemplate.SetProp(17,MDP);
			MDP.Index = 17;
			MDP.ObjTag = "REVISIONOTES";	
			MDP.Name = "RevisionNotes";	
			MDP.UIName = "Revision Notes";	
			MDP.GUID = "1EF06939-75C6-4E7F-BF08-7BE916BE3DFA";	
			MDP.Visible = true;	
			MDP.DataType = 5;	
			MDP.MaxLength = 1000;	
			MDP.vScale = 0;	
			MDP.DBCode = "SURVREVINOTE";
			
			MDP = new DOMDProp();	
			MDOSurveytemplate.SetProp(18,MDP);
			MDP.Index = 18;
			MDP.ObjTag = "REVISIONINFO";	
			MDP.Name = "RevisionInfo";	
			MDP.UIName = "Revision Info";	
			MDP.GUID = "E15C8029-E122-4615-8454-F135302543F7";	
			MDP.Visible = true;	
			MDP.DataType = 5;	
			MDP.MaxLength = 1000;	
			MDP.vScale = 0;	
			
			
			// Properties 19 to 23 form the "Kiosk Specific" group. Properties 19 and 20 hold
			// intervals in seconds that initializeKioskTimeIntervals, OnEndTrans and OnValidate
			// all adjust or check, and 21 and 22 are the switches that decide which of
			// OnValidate's interval checks run.
			MDP = new DOMDProp();
			MDOSurveytemplate.SetProp(19,MDP);
			MDP.Index = 19;
			MDP.ObjTag = "KIOSRESTINTE";	
			MDP.Name = "KioskRestartInterval";	
			MDP.UIName = "Intervallo ripartenza (s)";	
			MDP.Description = "tempo in secondi che deve trascorrere prima che un sondaggio kiosk riparta in automatico";	
			MDP.GUID = "F50E0BD5-9008-4627-B79C-E372BC9A7F57";	
			MDP.Visible = true;	
			MDP.Group = "Kiosk Specific";	
			MDP.DataType = 1;	
			MDP.MaxLength = 9;	
			MDP.vScale = 0;	
			MDP.DBCode = "SURKIORESINT";	
			MDP.Nullable = false;
			
			
			MDP = new DOMDProp();
			MDOSurveytemplate.SetProp(20,MDP);
			MDP.Index = 20;
			MDP.ObjTag = "KIOSIDLEINTE";	
			MDP.Name = "KioskIdleInterval";	
			MDP.UIName = "Intervallo inattività (s)";	
			MDP.Description = "tempo in secondi che deve trascorrere prima che un sondaggio kiosk venga considerata abbandonato\n";	
			MDP.GUID = "7F6E38A9-46FF-4D93-8B2D-8E0235FBE95A";	
			MDP.Visible = true;	
			MDP.Group = "Kiosk Specific";	
			MDP.DataType = 1;	
			MDP.MaxLength = 9;	
			MDP.vScale = 0;	
			MDP.DBCode = "SURKIOIDLINT";
			MDP.Nullable = false;
			
			
			
			// OnValidate reads the UIName of properties 21 and 22 from this descriptor to build
			// its error messages. Editing these UIName texts therefore changes the wording of
			// those messages.
			MDP = new DOMDProp();	
			MDOSurveytemplate.SetProp(21,MDP);
			MDP.Index = 21;
			MDP.ObjTag = "KIOSENABREST";	
			MDP.Name = "KioskEnableRestart";	
			MDP.UIName = "Riavvia automaticamente";	
			MDP.Description = "abilita il riavvio automatico del questionario";	
			MDP.GUID = "1933F7A4-BDD6-4257-8166-36D956A88E6D";	
			MDP.Visible = true;	
			MDP.Concept = "BOOLDEFATRUE";	
			MDP.Domain = "\"true\",\"-1\",\"false\",\"0\"";	
			MDP.Group = "Kiosk Specific";	
			MDP.DataType = 1;	
			MDP.MaxLength = 9;	
			MDP.vScale = 0;	
			MDP.DBCode = "SURKIOENARES";	
			MDP.Nullable = false;
			MDP.HasDefault = true;
			

			MDP = new DOMDProp();	
			MDOSurveytemplate.SetProp(22,MDP);
			MDP.Index = 22;
			MDP.ObjTag = "KIOENAIDLDET";	
			MDP.Name = "KioskEnableIdleDetection";	
			MDP.UIName = "Sospendi se inattivo";	
			MDP.Description = "abilita il riconoscimento dell'inattività";	
			MDP.GUID = "2EB47D75-9085-49AB-A898-520DE548B221";	
			MDP.Visible = true;	
			MDP.Concept = "BOOLDEFATRUE";	
			MDP.Domain = "\"true\",\"-1\",\"false\",\"0\"";	
			MDP.Group = "Kiosk Specific";	
			MDP.DataType = 1;	
			MDP.MaxLength = 9;	
			MDP.vScale = 0;	
			MDP.DBCode = "SURKIOENIDDE";	
			MDP.Nullable = false;
			MDP.HasDefault = true;
			
			// InitDefaults gives this property the value "default". Unlike most columns here, its
			// DBCode is a full word-style name.
			MDP = new DOMDProp();	
			MDOSurveytemplate.SetProp(23,MDP);
			MDP.Index = 23;
			MDP.ObjTag = "KIOCUSTHENAM";	
			MDP.Name = "KioskCustomThemeName";	
			MDP.UIName = "Tema grafico";	
			MDP.Description = "Tema grafico da utilizzare in modalità kiosk";	
			MDP.GUID = "B97CA054-8567-4199-85F2-7DB79D89AABC";	
			MDP.Visible = true;	
			MDP.Group = "Kiosk Specific";	
			MDP.DataType = 5;	
			MDP.MaxLength = 20;	
			MDP.vScale = 0;	
			MDP.DBCode = "KIOSK_CUSTOM_THEME";	
			MDP.Nullable = false;
			MDP.HasDefault = true;
			

			MDP = new DOMDProp();	
			MDOSurveytemplate.SetProp(24,MDP);
			MDP.Index = 24;
			MDP.ObjTag = "WELCOMEMESSA";	
			MDP.Name = "Welcomemessage";	
			MDP.UIName = "WelcomeMessage";	
			MDP.Description = "WelcomeMessage of surve template";	
			MDP.GUID = "7EFCFE88-B25E-4DC9-96B0-F8C50DA9CFD7";	
			MDP.Visible = true;	
			MDP.DataType = 5;	
			MDP.MaxLength = 500;	
			MDP.vScale = 0;	
			MDP.DBCode = "SURVEYWELCOM";	
			MDP.Nullable = false;
			
			MDP = new DOMDProp();	
			MDOSurveytemplate.SetProp(25,MDP);
			MDP.Index = 25;
			MDP.ObjTag = "THANKSNOTE";	
			MDP.Name = "Thanksnote";	
			MDP.UIName = "Thanks note";	
			MDP.Description = "ThanksNote to be displayed after submitting survey";	
			MDP.GUID = "8EAC8ABE-7E76-483E-BAA0-99BD487604F7";	
			MDP.Visible = true;	
			MDP.DataType = 5;	
			MDP.MaxLength = 500;	
			MDP.vScale = 0;	
			MDP.DBCode = "SURVEYTHANKS";	
			MDP.Nullable = false;
			
			
			// EMAILBODY is what getSpecificPropertyOriginalValue returns for the key
			// "ST_EMAIL_CM_BODY". OnInit fills it for new templates.
			MDP = new DOMDProp();	
			MDOSurveytemplate.SetProp(26,MDP);
			MDP.Index = 26;
			MDP.ObjTag = "EMAILBODY";	
			MDP.Name = "EmailBody";	
			MDP.UIName = "Email Body";	
			MDP.GUID = "B9B7931A-E7FD-4AEE-A29C-6936087D89FA";	
			MDP.Visible = true;	
			MDP.Group = "Configuration";	
			MDP.DataType = 9;	
			MDP.MaxLength = 100000;	
			MDP.vScale = 0;	
			MDP.DBCode = "SURVEMAIBODY";	
			
			
			MDP = new DOMDProp();	
			MDOSurveytemplate.SetProp(27,MDP);
			MDP.Index = 27;
			MDP.ObjTag = "SUBMWEBHADDR";	
			MDP.Name = "SubmitWebhookAddress";	
			MDP.UIName = "Submit Webhook Address";	
			MDP.Description = "Web hook URL to send data";	
			MDP.GUID = "5F5F0751-1551-4C32-B32F-F1FD78B1F12D";	
			MDP.Visible = true;	
			MDP.DataType = 5;	
			MDP.MaxLength = 500;	
			MDP.vScale = 0;	
			MDP.DBCode = "SUBMIT_WEBHOOK_ADDRESS";
			
			
			// The domain pairs display text with the stored codes single_page and multiple_pages.
			// OnInit stores single_page, and OnEndTrans overwrites it with multiple_pages whenever
			// TYPE is 4.
			MDP = new DOMDProp();	
			MDOSurveytemplate.SetProp(28,MDP);
			MDP.Index = 28;
			MDP.ObjTag = "TYPEOFINTERF";	
			MDP.Name = "TypeOfInterface";	
			MDP.UIName = "Tipo di interfaccia";	
			MDP.GUID = "D64B4734-86F8-4C72-AF6D-12B064973729";	
			MDP.Visible = true;	
			MDP.Domain = "\"Pagina singola\",\"single_page\",\"Pagine Multiple\",\"multiple_pages\"";	
			MDP.DataType = 5;	
			MDP.MaxLength = 50;	
			MDP.vScale = 0;	
			MDP.DBCode = "SURVEYINTTYPE";	
			MDP.Nullable = false;
			
			
			MDP = new DOMDProp();	
			MDOSurveytemplate.SetProp(29,MDP);
			MDP.Index = 29;
			MDP.ObjTag = "SENENDSUREMA";	
			MDP.Name = "SendEndSurveyEmail";	
			MDP.UIName = "send End Survey Email";	
			MDP.Description = "send End Survey Email";	
			MDP.GUID = "4EC817CD-38F5-40D7-B26B-6E88C7DD591F";	
			MDP.Visible = true;	
			MDP.Concept = "BOOLDEFAFALS";	
			MDP.Domain = "\"true\",\"-1\",\"false\",\"0\"";		
			MDP.DataType = 1;	
			MDP.MaxLength = 9;	
			MDP.vScale = 0;	
			MDP.DBCode = "ENDSURVEYEMAIL";	
			MDP.Nullable = false;
			MDP.HasDefault = true;
			
			
			// Other properties 1 to 6 describe the collections. Their indexes match
			// SURVEYTEMPLA_QUESTIONS to SURVEYTEMPLA_REVISIONS and GetOtherPropByIndex, and
			// ChildrenName names the document class of each row.
			MDP = new DOMDProp();	
			MDOSurveytemplate.SetOtherProp(1,MDP);
			MDP.Index = 1;
			MDP.ObjTag = "QUESTIONS";	
			MDP.Name = "Questions";	
			MDP.UIName = "Questions";	
			MDP.GUID = "FC3D8824-4799-4396-941A-489374476501";	
			MDP.Visible = true;	
			MDP.DataType = 13;	
			MDP.DataTypeName = "IDCollection";	
			MDP.ChildrenName = "Question";	
			MDP.MaxLength = 9;	
			MDP.vScale = 0;	

			MDP = new DOMDProp();	
			MDOSurveytemplate.SetOtherProp(2,MDP);
			MDP.Index = 2;
			MDP.ObjTag = "RESULTCRITER";	
			MDP.Name = "Resultcriteria";	
			MDP.UIName = "Resultcriteria";	
			MDP.GUID = "E9814B5E-161C-40FE-96FE-FEB7A27D691B";	
			MDP.Visible = true;	
			MDP.DataType = 13;	
			MDP.DataTypeName = "IDCollection";	
			MDP.ChildrenName = "Resultcriteria";	
			MDP.MaxLength = 9;	
			MDP.vScale = 0;	

			MDP = new DOMDProp();	
			MDOSurveytemplate.SetOtherProp(3,MDP);
			MDP.Index = 3;
			MDP.ObjTag = "SURVEYEDITIO";	
			MDP.Name = "SurveyEditions";	
			MDP.UIName = "Survey Editions";	
			MDP.GUID = "255279B9-3900-4DA5-B05B-2E2C4A85D883";	
			MDP.Visible = true;	
			MDP.DataType = 13;	
			MDP.DataTypeName = "IDCollection";	
			MDP.ChildrenName = "SurveyEdition";	
			MDP.MaxLength = 9;	
			MDP.vScale = 0;	

			MDP = new DOMDProp();	
			MDOSurveytemplate.SetOtherProp(4,MDP);
			MDP.Index = 4;
			MDP.ObjTag = "SURTEMDECLIN";	
			MDP.Name = "SurveyTemplateDecisionLinks";	
			MDP.UIName = "Survey Template Decision Links";	
			MDP.GUID = "187126FC-E0AE-45FB-8514-B1BD37DF5DB8";
			// The decision-link entry is the only one marked Transient, both here and in
			// collection 4 below.
			MDP.Transient = true;
			MDP.Visible = true;	
			MDP.DataType = 13;	
			MDP.DataTypeName = "IDCollection";	
			MDP.ChildrenName = "SurveyTemplateDecisionLink";	
			MDP.MaxLength = 9;	
			MDP.vScale = 0;	

			MDP = new DOMDProp();	
			MDOSurveytemplate.SetOtherProp(5,MDP);
			MDP.Index = 5;
			MDP.ObjTag = "DECISIONS";	
			MDP.Name = "Decisions";	
			MDP.UIName = "Decisions";	
			MDP.GUID = "6E209FEA-B63E-4F62-A9E3-20F80F7FDC97";	
			MDP.Visible = true;	
			MDP.DataType = 13;	
			MDP.DataTypeName = "IDCollection";	
			MDP.ChildrenName = "Decision";	
			MDP.MaxLength = 9;	
			MDP.vScale = 0;	

			// Properties 30 and 31 are registered here, between other properties 5 and 6. SetProp
			// takes the index explicitly, so their place in this method does not change their
			// numbering.
			MDP = new DOMDProp();	
			MDOSurveytemplate.SetProp(30,MDP);
			MDP.Index = 30;
			MDP.ObjTag = "CREATIONINFO";	
			MDP.Name = "CreationInfo";	
			MDP.UIName = "Creation Info";	
			MDP.GUID = "0F532780-8774-4633-B000-F1A068C35856";	
			MDP.Visible = true;	
			MDP.DataType = 5;	
			MDP.MaxLength = 1000;	
			MDP.vScale = 0;	

			MDP = new DOMDProp();	
			MDOSurveytemplate.SetProp(31,MDP);
			MDP.Index = 31;
			MDP.ObjTag = "LASTCHANINFO";	
			MDP.Name = "LastChangeInfo";	
			MDP.UIName = "Last Change Info";	
			MDP.GUID = "98AAD54F-2A57-40BF-A5C8-08CF1B188FB0";	
			MDP.Visible = true;	
			MDP.DataType = 5;	
			MDP.MaxLength = 1000;	
			MDP.vScale = 0;	


			MDP = new DOMDProp();	
			MDOSurveytemplate.SetOtherProp(6,MDP);
			MDP.Index = 6;
			MDP.ObjTag = "REVISIONS";	
			MDP.Name = "Revisions";	
			MDP.UIName = "Revisions";	
			MDP.GUID = "235464EC-6F60-4C92-AE6E-0946271BF40C";	
			MDP.Visible = true;	
			MDP.DataType = 13;	
			MDP.DataTypeName = "IDCollection";	
			MDP.ChildrenName = "Revision";	
			MDP.MaxLength = 9;	
			MDP.vScale = 0;	

			
			// Six collection definitions follow, using the same numbering as the other properties
			// above and GetCollByIndex.
			MDOSurveytemplate.SetNumColl(6);
			DOMDColl	MDC = new DOMDColl();
			MDOSurveytemplate.SetColl(1,MDC);
			MDC.Index = 1;
			MDC.Name = "Questions";	
			MDC.ChildrenName = "Question";	
			MDC.Visible = true;	
			// PKColl and FKColl pair this document's ID with the child column SURVEYTEMPID for
			// collections 1, 2, 3 and 6. Collections 4 and 5 get no pairs; SURTEMDECLIN is loaded
			// with its own SUTEDELISUID filter in loadSurveyTemplateDecisions.
			MDC.PKColl.add("ID");
			MDC.FKColl.add("SURVEYTEMPID");
		
			MDC = new DOMDColl();
			MDOSurveytemplate.SetColl(2,MDC);
			MDC.Index = 2;
			MDC.Name = "Resultcriteria";	
			MDC.ChildrenName = "Resultcriteria";	
			MDC.Visible = true;	
			MDC.PKColl.add("ID");
			MDC.FKColl.add("SURVEYTEMPID");

			MDC = new DOMDColl();
			MDOSurveytemplate.SetColl(3,MDC);
			MDC.Index = 3;
			MDC.Name = "SurveyEditions";	
			MDC.ChildrenName = "SurveyEdition";	
			MDC.Visible = true;	
			MDC.PKColl.add("ID");
			MDC.FKColl.add("SURVEYTEMPID");

			// Collection 4 sets Transient and Visible only, with no key pairs.
			MDC = new DOMDColl();
			MDOSurveytemplate.SetColl(4,MDC);
			MDC.Index = 4;
			MDC.Name = "SurveyTemplateDecisionLinks";	
			MDC.ChildrenName = "SurveyTemplateDecisionLink";	
			MDC.Transient = true;
			MDC.Visible = true;	

			MDC = new DOMDColl();
			MDOSurveytemplate.SetColl(5,MDC);
			MDC.Index = 5;
			MDC.Name = "Decisions";	
			MDC.ChildrenName = "Decision";	
			MDC.Visible = true;	

			MDC = new DOMDColl();
			MDOSurveytemplate.SetColl(6,MDC);
			MDC.Index = 6;
			MDC.Name = "Revisions";	
			MDC.ChildrenName = "Revision";	
			MDC.Visible = true;	
			MDC.PKColl.add("ID");
			MDC.FKColl.add("SURVEYTEMPID");
			
			


			// DocIDIdx names property 1, the ID, as the document key.
			MDOSurveytemplate.DocIDIdx = SURVEYTEMPLA_ID;
		}	
		return MDOSurveytemplate;
	}

	/**
	 * Returns the shared descriptor after passing it, together with GetMainFrm(), to
	 * IOTConnector.InitMetadata on every call. The descriptor object itself is built only once.
	 */
	public DOMDObj GetMD() {
		DOMDObj md = GetDOMD_Surveytemplate();
		IOTConnector.InitMetadata(GetMainFrm(), md);
		return md;
	}

	/**
	 * Looks up another class's descriptor by name through MyMDOInit. A failure is printed to
	 * standard error and turned into null, so callers must handle a null result.
	 */
	public DOMDObj GetMD(String ClassName) {
		try {
			return MyMDOInit.GetMetaData(ClassName);
		}
		catch(Exception e) {
			System.err.println("[Surveytemplate.GetMD] Exception while computing MetaData: " + e);
		}
		return null;
	}

	/**
	 * MyMDOInit is asked first; MainFrm is asked only when that returns null. The result always
	 * gets this document's MainFrm and IMDB. When both sources return null, the d.SetMainFrm call
	 * throws, is caught below, and the method returns null.
	 */
	public IDDocument CreateDocument(String ClassName) {
		try {
			IDDocument d = MyMDOInit.CreateDocument(ClassName);
			if( d == null && MainFrm != null ) {
				d = MainFrm.CreateDocument(ClassName);
			}
			d.SetMainFrm(MainFrm, IMDB);
			return d;
		}
		catch(Exception e) {
			System.err.println("[Surveytemplate.CreateDocument] Exception while creating document: " + e);
		}
		return null;
	}

	/**
	 * Fills the ten HasDefault properties, using -1 for true and 0 for false, then hands over to
	 * super.InitDefaults. KIOSRESTINTE and KIOSIDLEINTE get no value here;
	 * initializeKioskTimeIntervals, called from OnInit, supplies 10 and 30 when they are zero or
	 * below.
	 */
	public void InitDefaults() {
		setACTIVE(new IDVariant(-1L));
		setANONYMOUS(new IDVariant(0L));
		setCREADATETIMESURCREDATTIM(new IDVariant("1999/12/31 15:00:30", 3));
		setAUTHORILEVEL(new IDVariant(0L));
		setALLEVAFOEASU(new IDVariant(0L));
		setTEMPLATE(new IDVariant(0L));
		setKIOSENABREST(new IDVariant(-1L));
		setKIOENAIDLDET(new IDVariant(-1L));
		setKIOCUSTHENAM(new IDVariant("default"));
		setSENENDSUREMA(new IDVariant(0L));
		super.InitDefaults();
	}

	/**
	 * create() calls this right after the constructor. Defaults are assigned first, then
	 * MDOInit.Init(this) runs; an exception from either reaches the caller.
	 */
	public void Init() throws Exception {
		InitDefaults();
		MDOInit.Init(this);
	}

	/**
	 * Indexes 1 to 31 match the SURVEYTEMPLA_ constants above, and any other index goes to the
	 * base class. A new property needs a constant and a branch here.
	 */
	public void SetPropByIndex(int Idx, IDVariant NewValue) {
		// setPropertiesFromTemplate drives this chain with every index from 1 up to the
		// descriptor's property count, so each index from 1 to 31 must land on one of these
		// setters.
		if( Idx == SURVEYTEMPLA_ID ) setID(NewValue);
		else if( Idx == SURVEYTEMPLA_TYPE ) setTYPE(NewValue);
		else if( Idx == SURVEYTEMPLA_TITLE ) setTITLE(NewValue);
		else if( Idx == SURVEYTEMPLA_ACTIVE ) setACTIVE(NewValue);
		else if( Idx == SURVEYTEMPLA_ANONYMOUS ) setANONYMOUS(NewValue);
		else if( Idx == SURVEYTEMPLA_CREADATETIMESURCREDATTIM ) setCREADATETIMESURCREDATTIM(NewValue);
		else if( Idx == SURVEYTEMPLA_CREATEDBY ) setCREATEDBY(NewValue);
		else if( Idx == SURVEYTEMPLA_LASMODDATTIM ) setLASMODDATTIM(NewValue);
		else if( Idx == SURVEYTEMPLA_LASTMODIFIBY ) setLASTMODIFIBY(NewValue);
		else if( Idx == SURVEYTEMPLA_AUTHORILEVEL ) setAUTHORILEVEL(NewValue);
		else if( Idx == SURVEYTEMPLA_EVALUATNOTES ) setEVALUATNOTES(NewValue);
		else if( Idx == SURVEYTEMPLA_ALLEVAFOEASU ) setALLEVAFOEASU(NewValue);
		else if( Idx == SURVEYTEMPLA_INTERNALNAME ) setINTERNALNAME(NewValue);
		else if( Idx == SURVEYTEMPLA_TEMPLATE ) setTEMPLATE(NewValue);
		else if( Idx == SURVEYTEMPLA_REVISINUMBER ) setREVISINUMBER(NewValue);
		else if( Idx == SURVEYTEMPLA_RELEASEDATE ) setRELEASEDATE(NewValue);
		else if( Idx == SURVEYTEMPLA_REVISIONOTES ) setREVISIONOTES(NewValue);
		else if( Idx == SURVEYTEMPLA_REVISIONINFO ) setREVISIONINFO(NewValue);
		else if( Idx == SURVEYTEMPLA_KIOSRESTINTE ) setKIOSRESTINTE(NewValue);
		else if( Idx == SURVEYTEMPLA_KIOSIDLEINTE ) setKIOSIDLEINTE(NewValue);
		else if( Idx == SURVEYTEMPLA_KIOSENABREST ) setKIOSENABREST(NewValue);
		else if( Idx == SURVEYTEMPLA_KIOENAIDLDET ) setKIOENAIDLDET(NewValue);
		else if( Idx == SURVEYTEMPLA_KIOCUSTHENAM ) setKIOCUSTHENAM(NewValue);
		else if( Idx == SURVEYTEMPLA_WELCOMEMESSA ) setWELCOMEMESSA(NewValue);
		else if( Idx == SURVEYTEMPLA_THANKSNOTE ) setTHANKSNOTE(NewValue);
		else if( Idx == SURVEYTEMPLA_EMAILBODY ) setEMAILBODY(NewValue);
		else if( Idx == SURVEYTEMPLA_SUBMWEBHADDR ) setSUBMWEBHADDR(NewValue);
		else if( Idx == SURVEYTEMPLA_TYPEOFINTERF ) setTYPEOFINTERF(NewValue);
		else if( Idx == SURVEYTEMPLA_SENENDSUREMA ) setSENENDSUREMA(NewValue);
		else if( Idx == SURVEYTEMPLA_CREATIONINFO ) setCREATIONINFO(NewValue);
		else if( Idx == SURVEYTEMPLA_LASTCHANINFO ) setLASTCHANINFO(NewValue);
		else super.SetPropByIndex(Idx, NewValue);
	}

	/**
	 * Indexes 1 to 6 return whichever collection object the field holds now, so after a loader
	 * replaces a field, callers get the new object. Any other index is handled by the base class.
	 */
	public Object GetOtherPropByIndex(int Idx) {
		if( Idx == 1 ) return QUESTIONS;
		if( Idx == 2 ) return RESULTCRITER;
		if( Idx == 3 ) return SURVEYEDITIO;
		if( Idx == 4 ) return SURTEMDECLIN;
		if( Idx == 5 ) return DECISIONS;
		if( Idx == 6 ) return REVISIONS;
		return super.GetOtherPropByIndex(Idx);
	}
	
	/**
	 * Casts the value to IDCollection, so a value of any other type for indexes 1 to 6 throws
	 * ClassCastException before the field changes.
	 */
	public void SetOtherPropByIndex(int Idx, Object NewValue) {
		if( Idx == 1 ) QUESTIONS = (IDCollection)NewValue;
		else if( Idx == 2 ) RESULTCRITER = (IDCollection)NewValue;
		else if( Idx == 3 ) SURVEYEDITIO = (IDCollection)NewValue;
		else if( Idx == 4 ) SURTEMDECLIN = (IDCollection)NewValue;
		else if( Idx == 5 ) DECISIONS = (IDCollection)NewValue;
		else if( Idx == 6 ) REVISIONS = (IDCollection)NewValue;
		// The base class is called for every index, including 1 to 6 already handled above.
		super.SetOtherPropByIndex(Idx, NewValue);
	}

	/**
	 * Used by SetMainFrm's loop over 1 to GetNumColl(). With BASE_COLLS at 0, Idx 1 to 6 return
	 * the six fields and any other value goes to the base class.
	 */
	public IDCollection GetCollByIndex(int Idx) {
		if( Idx == (1 + BASE_COLLS) ) return QUESTIONS;
		if( Idx == (2 + BASE_COLLS) ) return RESULTCRITER;
		if( Idx == (3 + BASE_COLLS) ) return SURVEYEDITIO;
		if( Idx == (4 + BASE_COLLS) ) return SURTEMDECLIN;
		if( Idx == (5 + BASE_COLLS) ) return DECISIONS;
		if( Idx == (6 + BASE_COLLS) ) return REVISIONS;
		return super.GetCollByIndex(Idx);
	}

	/**
	 * Adds nothing: SqlText, MasterTableAlias and ColAssignment are left as the caller passed
	 * them.
	 */
	public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias, LinkedList ColAssignment) {
	}

	/**
	 * Builds the load query for four collections and leaves any other collection to the base
	 * class. Each query is split into parts so that the caller's DummyDoc can add a where
	 * condition after part 2, and ColAssignment is filled with the target property indexes for the
	 * selected columns.
	 */
	public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc) {
		// Six SQL parts: 0 is the select list, 1 the from clause, 2 the where clause, 3 and 4 stay
		// empty, and 5 is the order by. Only slot 0 decides, further down, whether this method
		// handles Coll itself.
		String[] SqlText = new String[6];

		// Questions of this template, ordered by QUESTISEQUEN and then QUESTIQUESTI, which matches
		// the SEQUENCE then QUESTIONTEXT sort that loadQuestions applies.
		if( Coll == QUESTIONS) {
			StringBuffer SQL = new StringBuffer();
			SQL.append("select ");
			SQL.append("  A.QUESTIONID as QUESTIONID, ");
			SQL.append("  A.QUESTSURVEID as QUESTSURVEID, ");
			SQL.append("  A.QUESTIQUEST1 as QUESTIQUEST1, ");
			SQL.append("  A.QUESTISEQUEN as QUESTISEQUEN, ");
			SQL.append("  A.QUESTIACTIVE as QUESTIACTIVE, ");
			SQL.append("  A.QUESTIQUESTI as QUESTIQUESTI, ");
			SQL.append("  A.QUESTIWEIGHT as QUESTIWEIGHT, ");
			SQL.append("  A.QUESTIOOWNER as QUESTIOOWNER, ");
			SQL.append("  A.QUESTIMANDAT as QUESTIMANDA1, ");
			SQL.append("  A.QUESTITEMPLA as QUESTITEMPLA, ");
			SQL.append("  A.NEXTQUESTIID as NEXTQUESTID1 ");
			SqlText[0] = SQL.toString();
						SQL = new StringBuffer();
			SQL.append("from ");
			SQL.append("  QSU_QUESTIONS A ");
			SqlText[1] = SQL.toString();
						SQL = new StringBuffer();
			// The filter embeds this document's ID through IDL.CSql with the CustomQualibusObject
			// connection, so getID() must hold the template key before the text is built, and
			// MainFrm must be set.
			SQL.append("where (A.QUESTSURVEID = " + IDL.CSql(getID(), 0, MainFrm.CustomQualibusObject.DBO()) + ") ");

			SqlText[2] = SQL.toString();
						SQL = new StringBuffer();
			SqlText[3] = SQL.toString();
						SQL = new StringBuffer();
			SqlText[4] = SQL.toString();
						SQL = new StringBuffer();
			SQL.append("order by ");
			SQL.append("  A.QUESTISEQUEN, ");
			SQL.append("  A.QUESTIQUESTI ");
			SqlText[5] = SQL.toString();
			// ColAssignment gets one Question property index per selected column, in the same
			// order as the select list (11 each). A column added above needs its index added here
			// in the same position.
			ColAssignment.add(new Integer(Question.QUESTION_ID));
			ColAssignment.add(new Integer(Question.QUESTION_SURVEYTEMPID));
			ColAssignment.add(new Integer(Question.QUESTION_QUESTIONTYPE));
			ColAssignment.add(new Integer(Question.QUESTION_SEQUENCE));
			ColAssignment.add(new Integer(Question.QUESTION_ACTIVE));
			ColAssignment.add(new Integer(Question.QUESTION_QUESTIONTEXT));
			ColAssignment.add(new Integer(Question.QUESTION_WEIGHTAGE));
			ColAssignment.add(new Integer(Question.QUESTION_OWNER));
			ColAssignment.add(new Integer(Question.QUESTION_MANDATORY));
			ColAssignment.add(new Integer(Question.QUESTION_TEMPLATE));
			ColAssignment.add(new Integer(Question.QUESTION_NEXTQUESTIID));
		}
		// Result criteria of this template, ordered by RESULTCRIMIN ascending. When RESULTCRITER
		// is filled through this query, getMatchingCriteria meets the criteria from the lowest MIN
		// upward.
		if( Coll == RESULTCRITER) {
			StringBuffer SQL = new StringBuffer();
			SQL.append("select ");
			SQL.append("  A.RESULTCRITID as RESULTCRITID, ");
			SQL.append("  A.RESULSURVEID as RESULSURVEID, ");
			SQL.append("  A.RESULTCRIMIN as RESULTCRIMIN, ");
			SQL.append("  A.RESULTCRIMAX as RESULTCRIMAX, ");
			SQL.append("  A.RESULTDESCRI as RESULTDESCRI, ");
			SQL.append("  A.RESULTCNOTES as RESULTCNOTES, ");
			SQL.append("  A.RESULTCCOLOR as RESULTCCOLOR, ");
			SQL.append("  A.RESULDECISID as RESULDECISID, ");
			SQL.append("  A.RESULTTEMPLA as RESULTTEMPLA ");
			SqlText[0] = SQL.toString();
						SQL = new StringBuffer();
			SQL.append("from ");
			SQL.append("  QSU_RESULT_CRITERIA A ");
			SqlText[1] = SQL.toString();
						SQL = new StringBuffer();
			SQL.append("where (A.RESULSURVEID = " + IDL.CSql(getID(), 0, MainFrm.CustomQualibusObject.DBO()) + ") ");

			SqlText[2] = SQL.toString();
						SQL = new StringBuffer();
			SqlText[3] = SQL.toString();
						SQL = new StringBuffer();
			SqlText[4] = SQL.toString();
						SQL = new StringBuffer();
			SQL.append("order by ");
			SQL.append("  A.RESULTCRIMIN ");
			SqlText[5] = SQL.toString();
			ColAssignment.add(new Integer(Resultcriteria.RESULTCRITER_ID));
			ColAssignment.add(new Integer(Resultcriteria.RESULTCRITER_SURVEYTEMPID));
			ColAssignment.add(new Integer(Resultcriteria.RESULTCRITER_MIN));
			ColAssignment.add(new Integer(Resultcriteria.RESULTCRITER_MAX));
			ColAssignment.add(new Integer(Resultcriteria.RESULTCRITER_DESCRIPTION));
			ColAssignment.add(new Integer(Resultcriteria.RESULTCRITER_NOTES));
			ColAssignment.add(new Integer(Resultcriteria.RESULTCRITER_COLOR));
			ColAssignment.add(new Integer(Resultcriteria.RESULTCRITER_RESULDECISID));
			ColAssignment.add(new Integer(Resultcriteria.RESULTCRITER_TEMPLATE));
		}
		// Editions of this template, ordered by their date column SURVEDITDATE.
		if( Coll == SURVEYEDITIO) {
			StringBuffer SQL = new StringBuffer();
			SQL.append("select ");
			SQL.append("  A.SURVEEDITIID as SURVEEDITIID, ");
			SQL.append("  A.SURVEDISURID as SURVEDISURID, ");
			SQL.append("  A.SURVEDITACTI as SURVEDITACTI, ");
			SQL.append("  A.SURVEDITTITL as SURVEDITTITL, ");
			SQL.append("  A.SURVEDITDATE as SURVEDITDATE, ");
			SQL.append("  A.SURVEDITNOTE as SURVEDITNOTE ");
			SqlText[0] = SQL.toString();
						SQL = new StringBuffer();
			SQL.append("from ");
			SQL.append("  QSU_EDITIONS A ");
			SqlText[1] = SQL.toString();
						SQL = new StringBuffer();
			SQL.append("where (A.SURVEDISURID = " + IDL.CSql(getID(), 0, MainFrm.CustomQualibusObject.DBO()) + ") ");

			SqlText[2] = SQL.toString();
						SQL = new StringBuffer();
			SqlText[3] = SQL.toString();
						SQL = new StringBuffer();
			SqlText[4] = SQL.toString();
						SQL = new StringBuffer();
			SQL.append("order by ");
			SQL.append("  A.SURVEDITDATE ");
			SqlText[5] = SQL.toString();
			ColAssignment.add(new Integer(SurveyEdition.SURVEYEDITIO_ID));
			ColAssignment.add(new Integer(SurveyEdition.SURVEYEDITIO_SURVEYTEMPID));
			ColAssignment.add(new Integer(SurveyEdition.SURVEYEDITIO_ACTIVE));
			ColAssignment.add(new Integer(SurveyEdition.SURVEYEDITIO_TITLE));
			ColAssignment.add(new Integer(SurveyEdition.SURVEYEDITIO_DATETIME));
			ColAssignment.add(new Integer(SurveyEdition.SURVEYEDITIO_NOTES));
		}
		// Decisions are not filtered by template. The only condition is DECISIACTIVE = -1, the
		// value used for true throughout this class, and no order by part is set.
		if( Coll == DECISIONS) {
			StringBuffer SQL = new StringBuffer();
			SQL.append("select ");
			SQL.append("  A.DECISIONID as DECISIONID, ");
			SQL.append("  A.DECISIDESCRI as DECISIDESCRI, ");
			SQL.append("  A.DECISISEQUEN as DECISISEQUEN, ");
			SQL.append("  A.DECISIACTIVE as DECISIACTIVE, ");
			SQL.append("  A.DECISITEMPLA as DECISITEMPLA ");
			SqlText[0] = SQL.toString();
						SQL = new StringBuffer();
			SQL.append("from ");
			SQL.append("  QSU_DECISIONS A ");
			SqlText[1] = SQL.toString();
						SQL = new StringBuffer();
			SQL.append("where (A.DECISIACTIVE = -1) ");

			SqlText[2] = SQL.toString();
						SQL = new StringBuffer();
			SqlText[3] = SQL.toString();
						SQL = new StringBuffer();
			SqlText[4] = SQL.toString();
						SQL = new StringBuffer();
			SqlText[5] = SQL.toString();
			ColAssignment.add(new Integer(Decision.DECISION_ID));
			ColAssignment.add(new Integer(Decision.DECISION_DESCRIPTION));
			ColAssignment.add(new Integer(Decision.DECISION_SEQUENCE));
			ColAssignment.add(new Integer(Decision.DECISION_ACTIVE));
			ColAssignment.add(new Integer(Decision.DECISION_TEMPLATE));
		}
		// Slot 0 stays null for SURTEMDECLIN, REVISIONS and any collection not handled above;
		// those go to the base class unchanged.
		if( SqlText[0] == null ) {
			super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);
			return;
		}
		StringBuffer SQL = new StringBuffer();
		// Concatenates the non-null parts in order. Parts 3, 4 and sometimes 5 are empty strings,
		// which add nothing.
		for(int i = 0; i < 6; i++ ) {
			if( SqlText[i] == null ) continue;
			SQL.append(SqlText[i]);
			// Right after the where part, DummyDoc.OnSQLQuery receives the SQL so far and the
			// number 2 and may return extra text in AddWC. Non-empty text is joined with " where "
			// when part 2 is empty and with " and " otherwise. All four queries here have a where
			// part, so for DECISIONS an AddWC of X gives "...where (A.DECISIACTIVE = -1)  and X".
			if( i == 2 ) {
				IDVariant AddWC = new IDVariant();
				DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()), new IDVariant(2L), AddWC);
				if( AddWC.stringValue().length() > 0 ) {
					if( SqlText[i].length() == 0 )
						SQL.append(" where ");
					else
						SQL.append(" and ");
					SQL.append(AddWC);
				}
			}
		}
		// The result is written into the caller's SQLStmt; nothing is returned.
		SQLStmt.set(new IDVariant(SQL.toString()));
	}

	/**
	 * Validation is delegated to MDOInit with the same Reason and bError, and the outcome is
	 * reported through bError.
	 */
	public void InternalValidate(int Reason, IDVariant bError) {
		MDOInit.InternalValidate(this, Reason, bError);
	}

	/**
	 * Returns an empty string for every PropIdx; this class defines no database expression of its
	 * own.
	 */
	public String GetDBExpr(int PropIdx) {
		return "";
	}

/**
 * Both short overloads end in the three-argument factory, passing null for whatever they omit.
 */
public static Surveytemplate CreateSurveytemplate() {
	return CreateSurveytemplate(null, null);
}

public static Surveytemplate CreateSurveytemplate(Object mainfrm, Object imdb) {
	return CreateSurveytemplate(mainfrm, imdb, null);
}

	/**
	 * Factory that honours SetClassName. With no class name it calls the constructor. Otherwise it
	 * needs an application object, taken from mainfrm or, when that is null, from mainfrmCF; if
	 * both are null, newobj stays null and so does the result.
	 */
	public static Surveytemplate CreateSurveytemplate(Object mainfrm, Object imdb, Object mainfrmCF)
	{
		Surveytemplate newobj = null;
		if(ClassName == null)
			newobj = new Surveytemplate((MyWebEntryPoint) mainfrm, (IMDBObj) imdb);
		else {
			if (mainfrm == null)
				mainfrm = mainfrmCF;
			if (mainfrm != null) {
				IWebEntryPoint app = ((IWebEntryPoint) mainfrm).GetApplication();
				// A name without a dot is created by the application itself. A dotted name is
				// split at the last dot: "Comp.Sub.MyTemplate" asks component "Comp.Sub" to create
				// "MyTemplate". The cast means a created document that is not a Surveytemplate
				// throws ClassCastException.
				if (ClassName.lastIndexOf('.') == -1) {
					newobj = (Surveytemplate) app.CreateDocument(ClassName);
				} else {
					String CompNameSpace = ClassName.substring(0, ClassName.lastIndexOf('.'));
					WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
					if (cmp != null)
						newobj = (Surveytemplate) cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.') + 1));
					else {
						// An unknown component adds a message and a ClassName parameter through
						// getDTTObj(), and the factory returns null.
						app.getDTTObj().AddMsg(1, "", 191, "CreateSurveytemplate", "Can't find component " + CompNameSpace + " while handling Surveytemplate class factory");
						app.getDTTObj().AddParameter("", "", "ClassName", ClassName);
					}
				}
			}
		}
		return newobj;
	}	
	/**
	 * Synchronized and static; the new name affects every later CreateSurveytemplate call.
	 */
	public static synchronized void SetClassName(String cn){ ClassName = cn;}
	/**
	 * Writes the Concept of one property in the shared descriptor. The lock is on that property's
	 * DOMDProp, because every instance reads the same object; an index outside 1 to 31 depends on
	 * what MD.GetProp returns.
	 */
	public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept)
	{
		DOMDObj MD = GetDOMD_Surveytemplate();
		DOMDProp MPR = MD.GetProp(PropIdx.intValue());
		synchronized(MPR)
		{
			MPR.Concept = Concept.stringValue();
		}
	}
	/**
	 * OnShow may rewrite ClassName, which starts as the descriptor's FormName. An empty result
	 * means no form is opened and null is returned; otherwise WebForm.NewInstance gets this
	 * document, its MainFrm and its IMDB.
	 */
	public WebForm Show(int OpenAs)
	{
		DOMDObj MD = GetMD();
		IDVariant ClassName = new IDVariant(MD.FormName);
		OnShow(ClassName);
		if(ClassName.stringValue().length() > 0)
			return WebForm.NewInstance((WebEntryPoint) GetMainFrm(), (IMDBObj) GetIMDB(), ClassName.stringValue(), OpenAs, this);
		else
			return null;
	}
	/**
	 * instanceof is true for subclasses as well and false for null.
	 */
	public static boolean IsMyInstance(Object obj){ return obj instanceof Surveytemplate;}	
	/**
	 * The short name drops the package and its dot: "VelleNex.Surveytemplate" loses 8 + 1
	 * characters and becomes "Surveytemplate".
	 */
	public static String GetClassName(boolean FullName){ return FullName ? Surveytemplate.class.getName() : (Glb.ClassWithPackage(Surveytemplate.class) ? Surveytemplate.class.getName().substring((Surveytemplate.class.getPackage().getName().length()+1)) : Surveytemplate.class.getName());}
	
	/**
	 * Gives the two kiosk intervals usable values: a restart interval of zero or below becomes 10,
	 * and an idle interval of zero or below becomes 30. Positive values are left as they are.
	 * Called from OnInit and from OnEndTrans when TYPE changes to kiosk.
	 */
	private int initializeKioskTimeIntervals() 
	{
		StringBuffer ErrTxt = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;
		try
		{
			TransCount = 0;
			// When EnterProc returns false, the method returns 0 without touching either interval.
			// Every procedure below starts with the same early return, each with its own default
			// result (0, false, null or an empty IDVariant).
			if(!MainFrm.DTTObj.EnterProc("03692F41-83E2-4131-B370-675AD8AAB935", "initialize Kiosk Time Intervals", "sets the default values in the properties associated with timers", 3, "Surveytemplate"))
				return 0;
			MainFrm.DTTObj.AddIf("0D323110-BF97-4409-B2FD-9F7D6D7D3DCA", "IF Kiosk Restart Interval <= 0", "");
			MainFrm.DTTObj.AddToken("0D323110-BF97-4409-B2FD-9F7D6D7D3DCA", "F50E0BD5-9008-4627-B79C-E372BC9A7F57", 1376256, "Kiosk Restart Interval", getKIOSRESTINTE());
			// Examples: 0 becomes 10, -5 becomes 10, 15 stays 15. The comparison is at or below
			// zero, while OnEndTrans clamps only negatives to 0, so a 0 that reaches this method
			// is still raised.
			if(getKIOSRESTINTE().compareTo(new IDVariant(0L), true)<=0)
			{
				MainFrm.DTTObj.EnterIf("0D323110-BF97-4409-B2FD-9F7D6D7D3DCA", "IF Kiosk Restart Interval <= 0", "");
				MainFrm.DTTObj.AddAssign("D2D2FB6B-11A2-41B7-AB6C-96AE00A1AA40", "Kiosk Restart Interval := C10", "", getKIOSRESTINTE());
				setKIOSRESTINTE(new IDVariant(10L));
				MainFrm.DTTObj.AddAssignNewValue("D2D2FB6B-11A2-41B7-AB6C-96AE00A1AA40", "F50E0BD5-9008-4627-B79C-E372BC9A7F57", getKIOSRESTINTE());
			}
			MainFrm.DTTObj.EndIfBlk("0D323110-BF97-4409-B2FD-9F7D6D7D3DCA");
			MainFrm.DTTObj.AddIf("86D5D325-0A1B-4105-B508-05A011FDD4CB", "IF Kiosk Idle Interval <= 0", "");
			MainFrm.DTTObj.AddToken("86D5D325-0A1B-4105-B508-05A011FDD4CB", "7F6E38A9-46FF-4D93-8B2D-8E0235FBE95A", 1376256, "Kiosk Idle Interval", getKIOSIDLEINTE());
			if(getKIOSIDLEINTE().compareTo(new IDVariant(0L), true)<=0)
			{
				MainFrm.DTTObj.EnterIf("86D5D325-0A1B-4105-B508-05A011FDD4CB", "IF Kiosk Idle Interval <= 0", "");
				MainFrm.DTTObj.AddAssign("E7F2D393-4B7E-4AA2-ADD5-F5C1EEE75643", "Kiosk Idle Interval := C30", "", getKIOSIDLEINTE());
				setKIOSIDLEINTE(new IDVariant(30L));
				MainFrm.DTTObj.AddAssignNewValue("E7F2D393-4B7E-4AA2-ADD5-F5C1EEE75643", "7F6E38A9-46FF-4D93-8B2D-8E0235FBE95A", getKIOSIDLEINTE());
			}
			MainFrm.DTTObj.EndIfBlk("86D5D325-0A1B-4105-B508-05A011FDD4CB");
			MainFrm.DTTObj.ExitProc("03692F41-83E2-4131-B370-675AD8AAB935", "initialize Kiosk Time Intervals", "sets the default values in the properties associated with timers", 3, "Surveytemplate");
			// Success returns 0; only the catch below returns -1, after reporting the exception
			// through ErrObj.ProcError.
			return 0;
		}
		catch (java.lang.Exception _e)
		{
			MainFrm.DTTObj.AddException("03692F41-83E2-4131-B370-675AD8AAB935", "initialize Kiosk Time Intervals", "sets the default values in the properties associated with timers", _e);
			MainFrm.ErrObj.ProcError("Surveytemplate", "initializeKioskTimeIntervals", _e);
			MainFrm.DTTObj.ExitProc("03692F41-83E2-4131-B370-675AD8AAB935", "initialize Kiosk Time Intervals", "sets the default values in the properties associated with timers", 3, "Surveytemplate");
			return -1;
		}
	}
	/**
	 * Builds a Survey whose template ID is this document's ID and loads all matching rows by
	 * example; the result is true when at least one row is found, or when the load fails.
	 */
	public boolean hasSurveys() /**
	 seach in Survey table if any survey created for using this template
 **/
	{
		StringBuffer ErrTxt = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;
		try
		{
			TransCount = 0;
			if(!MainFrm.DTTObj.EnterProc("AA9B4590-F2F0-4E15-AEE3-EC2DC4314924", "has Surveys", "seach in Survey table if any survey created for using this template", 2, "Surveytemplate"))
				return false;
			IDVariant v_ANYSURVEFOUN = new IDVariant(0, 1);
			MainFrm.DTTObj.AddAssign("4AC09528-5D00-4FAD-BE78-71000D19C4D9", "any Survey Found := 0", "", v_ANYSURVEFOUN);
			MainFrm.DTTObj.AddAssignNewValue("4AC09528-5D00-4FAD-BE78-71000D19C4D9", "A731E7C9-0605-4B3A-8A92-3B1BB7B5C2C6", v_ANYSURVEFOUN);
			IDCollection v_SURVEYS = null;
			MainFrm.DTTObj.AddAssign("1DAF99D5-93B8-491F-A7AC-50825BD0D58C", "surveys := new ()", "", v_SURVEYS);
			v_SURVEYS = new IDCollection();
			MainFrm.DTTObj.AddAssignNewValue("1DAF99D5-93B8-491F-A7AC-50825BD0D58C", "1799F316-A424-4615-B4D8-6C3596A6A8A3", v_SURVEYS);
			Survey v_SURVEY = null;
			MainFrm.DTTObj.AddAssign("CAB610C7-FC39-46F4-954C-EB2C96C3BC3A", "survey := new ()", "", v_SURVEY);
			// A fresh Survey, built with this MainFrm and IMDB, serves only as the example for the
			// query. Its template ID is the one field set before the load.
			v_SURVEY = new Survey(MainFrm, IMDB);
			MainFrm.DTTObj.AddAssignNewValue("CAB610C7-FC39-46F4-954C-EB2C96C3BC3A", "96D24F68-B1C8-4A03-BFBF-F5FD535CEEA7", v_SURVEY);
			MainFrm.DTTObj.AddAssign("720FAE3B-AAB7-4912-BC84-1C9E9F2A1BB4", "survey.Surveytemplate ID := ID", "", v_SURVEY.getSURVEYTEMPID());
			MainFrm.DTTObj.AddToken("720FAE3B-AAB7-4912-BC84-1C9E9F2A1BB4", "336E6179-FD69-4ABB-9698-49EAD77CB8AB", 1376256, "ID", new IDVariant(getID()));
			v_SURVEY.setSURVEYTEMPID(new IDVariant(getID()));
			MainFrm.DTTObj.AddAssignNewValue("720FAE3B-AAB7-4912-BC84-1C9E9F2A1BB4", "96D24F68-B1C8-4A03-BFBF-F5FD535CEEA7", v_SURVEY.getSURVEYTEMPID());
			try
			{
				MainFrm.DTTObj.AddSubProc("010484B2-1AD0-4F12-BF0A-CA55485CFA9D", "survey.Load Collection By Example", ""); MainFrm.DTTObj.AddParameter("010484B2-1AD0-4F12-BF0A-CA55485CFA9D", "56CF22EE-B23B-4E92-85A7-A4D965F49F5F", "Collection", v_SURVEYS); MainFrm.DTTObj.AddParameter("010484B2-1AD0-4F12-BF0A-CA55485CFA9D", "29B89844-9C21-4287-ADFD-3B244F7ADDAA", "Use QBE", new IDVariant(-1L).booleanValue()); MainFrm.DTTObj.AddParameter("010484B2-1AD0-4F12-BF0A-CA55485CFA9D", "60E62AAB-1B3F-4408-B869-D6F0D56C1B9E", "Children Level", new IDVariant(0L));
				// Query-by-example is passed as -1, which is true, and children level as 0, as the
				// parameter names recorded just above show.
				v_SURVEY.LoadCollectionBE(v_SURVEYS, new IDVariant(-1L).booleanValue(), new IDVariant(0L).intValue());
				MainFrm.DTTObj.AddAssign("0242AA5F-46F1-41EF-9A49-AEA77CD4E2A8", "any Survey Found := C(surveys.Count () > 0)", "", v_ANYSURVEFOUN); 
				if(v_SURVEYS!=null) 
					MainFrm.DTTObj.AddToken("0242AA5F-46F1-41EF-9A49-AEA77CD4E2A8", "1799F316-A424-4615-B4D8-6C3596A6A8A3", 1376256, "surveys.Count ()", new IDVariant(v_SURVEYS.Count())); 
				// Count() > 0 becomes the result, so a template whose ID matches no survey gives
				// false.
				v_ANYSURVEFOUN = new IDVariant((new IDVariant(v_SURVEYS.Count()).compareTo(new IDVariant(0L), true)>0));
				MainFrm.DTTObj.AddAssignNewValue("0242AA5F-46F1-41EF-9A49-AEA77CD4E2A8", "A731E7C9-0605-4B3A-8A92-3B1BB7B5C2C6", v_ANYSURVEFOUN);
			}
			catch(java.lang.Exception _e) {
				MainFrm.ErrObj.ProcError("Surveytemplate", "hasSurveys", _e);
				v_ANYSURVEFOUN = new IDVariant(-1L);
			}
			MainFrm.DTTObj.AddReturn("115A85EC-2BEF-42A7-A412-172DEAE52374", "RETURN any Survey Found", "", v_ANYSURVEFOUN.booleanValue());
			MainFrm.DTTObj.ExitProc("AA9B4590-F2F0-4E15-AEE3-EC2DC4314924", "has Surveys", "seach in Survey table if any survey created for using this template", 2, "Surveytemplate");
			return v_ANYSURVEFOUN.booleanValue();
		}
		catch (java.lang.Exception _e)
		{
			MainFrm.DTTObj.AddException("AA9B4590-F2F0-4E15-AEE3-EC2DC4314924", "has Surveys", "seach in Survey table if any survey created for using this template", _e);
			MainFrm.ErrObj.ProcError("Surveytemplate", "hasSurveys", _e);
			MainFrm.DTTObj.ExitProc("AA9B4590-F2F0-4E15-AEE3-EC2DC4314924", "has Surveys", "seach in Survey table if any survey created for using this template", 2, "Surveytemplate");
			return false;
		}
	}
	/**
	 * True as soon as one question's OWNER equals 1, the value the DTTObj text calls Recipient.
	 * QUESTIONS is loaded first when it is not yet loaded. An empty question list, or no owner
	 * equal to 1, gives false, and an exception is reported and also gives false.
	 */
	public boolean needsToSendEmails() /**
	 Determines if an Email is necessary for the recipient
 **/
	{
		StringBuffer ErrTxt = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;
		try
		{
			TransCount = 0;
			if(!MainFrm.DTTObj.EnterProc("305730D0-6A73-4E74-80F8-56E0081C9655", "needs To Send Emails", "Determines if an Email is necessary for the recipient", 2, "Surveytemplate"))
				return false;
			MainFrm.DTTObj.AddIf("667911E7-9803-4A02-8CE9-66258EAF3601", "IF C! (Questions.Loaded)", "");
			if(QUESTIONS!=null)
				MainFrm.DTTObj.AddToken("667911E7-9803-4A02-8CE9-66258EAF3601", "FC3D8824-4799-4396-941A-489374476501", 1376256, "Questions.Loaded", QUESTIONS.Loaded());
			// Questions already loaded are used as they are, so questions changed in memory but
			// not yet saved count here.
			if(!QUESTIONS.Loaded())
			{
				MainFrm.DTTObj.EnterIf("667911E7-9803-4A02-8CE9-66258EAF3601", "IF C! (Questions.Loaded)", "");
				MainFrm.DTTObj.AddSubProc("A97753D0-9906-4BDC-BB52-D9D6129A72FE", "Surveytemplate.load Questions", "");
				loadQuestions();
			}
			MainFrm.DTTObj.EndIfBlk("667911E7-9803-4A02-8CE9-66258EAF3601");
			IDVariant v_REQUIREEMAIL = new IDVariant(0, 1);
			MainFrm.DTTObj.AddAssign("53003094-1EE3-487E-877F-2E67FCE51698", "requires Email := 0", "", v_REQUIREEMAIL);
			MainFrm.DTTObj.AddAssignNewValue("53003094-1EE3-487E-877F-2E67FCE51698", "49742860-736F-415F-BA54-DA5C03CD04E2", v_REQUIREEMAIL);
			int DTT_C3 = 0;
			MainFrm.DTTObj.AddForEach("C0DAE393-8C0E-49D4-8435-45193DCBA6E0", "FOR EACH Questions ROW", "");
			for (ListIterator L3 = QUESTIONS.GetLoopCollection().listIterator(); L3.hasNext(); )
			{
				Question C3_QUESTIONS = (Question)L3.next();
				DTT_C3++;
				if(!MainFrm.DTTObj.CheckLoop("C0DAE393-8C0E-49D4-8435-45193DCBA6E0", DTT_C3))
					break;
				MainFrm.DTTObj.AddIf("CCBE4650-9CDA-4D10-8ED3-D9F809797434", "IF Question q.Owner == Recipient", "");
				if(C3_QUESTIONS!=null)
					MainFrm.DTTObj.AddToken("CCBE4650-9CDA-4D10-8ED3-D9F809797434", "8797B610-180D-4084-B51D-4183CC307546", 1376256, "Question q.Owner", C3_QUESTIONS.getOWNER());
				MainFrm.DTTObj.AddToken("CCBE4650-9CDA-4D10-8ED3-D9F809797434", "8466B8E7-C2B0-44B6-82D9-F851DA8B1A35", 589824, "Recipient", new IDVariant(1L));
				// Owners are compared with IDVariant.equals in its second form; any value other
				// than 1 is skipped.
				if(C3_QUESTIONS.getOWNER().equals(new IDVariant(1L), true))
				{
					MainFrm.DTTObj.EnterIf("CCBE4650-9CDA-4D10-8ED3-D9F809797434", "IF Question q.Owner == Recipient", "");
					MainFrm.DTTObj.AddAssign("B54514C3-7E1A-4B37-A4C2-6479354B48FC", "requires Email := true", "", v_REQUIREEMAIL);
					MainFrm.DTTObj.AddToken("B54514C3-7E1A-4B37-A4C2-6479354B48FC", "78B75DA3-DBDF-11D4-900E-726096000000", 589824, "true", new IDVariant(-1L));
					v_REQUIREEMAIL = new IDVariant(-1L);
					MainFrm.DTTObj.AddAssignNewValue("B54514C3-7E1A-4B37-A4C2-6479354B48FC", "49742860-736F-415F-BA54-DA5C03CD04E2", v_REQUIREEMAIL);
					MainFrm.DTTObj.AddBreak("76AE2B13-490E-4F89-93B7-DA9DD3531EC2", "BREAK", "");
					// Leaves the loop at the first match; the remaining questions are not
					// examined.
					break;
				}
				MainFrm.DTTObj.EndIfBlk("CCBE4650-9CDA-4D10-8ED3-D9F809797434");
			}
			MainFrm.DTTObj.EndForEach("C0DAE393-8C0E-49D4-8435-45193DCBA6E0", "FOR EACH Questions ROW", "", DTT_C3);
			MainFrm.DTTObj.AddReturn("EEA40199-C346-48E5-A82E-7189C05B0C09", "RETURN requires Email", "", v_REQUIREEMAIL.booleanValue());
			MainFrm.DTTObj.ExitProc("305730D0-6A73-4E74-80F8-56E0081C9655", "needs To Send Emails", "Determines if an Email is necessary for the recipient", 2, "Surveytemplate");
			return v_REQUIREEMAIL.booleanValue();
		}
		catch (java.lang.Exception _e)
		{
			MainFrm.DTTObj.AddException("305730D0-6A73-4E74-80F8-56E0081C9655", "needs To Send Emails", "Determines if an Email is necessary for the recipient", _e);
			MainFrm.ErrObj.ProcError("Surveytemplate", "needsToSendEmails", _e);
			MainFrm.DTTObj.ExitProc("305730D0-6A73-4E74-80F8-56E0081C9655", "needs To Send Emails", "Determines if an Email is necessary for the recipient", 2, "Surveytemplate");
			return false;
		}
	}

	/**
	 * Returns the first result criterion whose MIN ≤ value ≤ MAX, both ends inclusive, or null.
	 * With the defaults from insertDefaultResultCriteria, 50 matches the 0–50 criterion, 51
	 * matches 51–100, and 50.5 or 120 match nothing and give null.
	 */
	public Resultcriteria getMatchingCriteria (IDVariant valueToBeMatched)
	{
		StringBuffer TransRef;
		TransRef = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;
		try
			{
			TransCount = 0;
			if (!MainFrm.DTTObj.EnterProc("652AA923-0045-4039-BE81-DD6D7D60F401", "get Matching Criteria", "get matching criteria based on Passed value belongs to Min and Max of criteria in template", 2, "Surveytemplate"))
				{
				return null;
				}
			MainFrm.DTTObj.AddParameter("652AA923-0045-4039-BE81-DD6D7D60F401", "AE04747B-6004-4245-97DA-60A07C6B7B1C", "value To Be Matched", valueToBeMatched);
			Resultcriteria v_MATCHECRITER  = null;
			MainFrm.DTTObj.AddAssign("3490FEA9-30D4-44C7-8E0F-42088013E5C3", "matched Criteria := new ()", "", v_MATCHECRITER );
			// This new Resultcriteria is only a starting value. It is either replaced by a
			// matching row or set to null below, so callers never receive it.
			v_MATCHECRITER  = new Resultcriteria (MainFrm, IMDB);
			MainFrm.DTTObj.AddAssignNewValue("3490FEA9-30D4-44C7-8E0F-42088013E5C3", "110635DA-D6D4-4994-AFC7-BA193476FA2C", v_MATCHECRITER );
			IDVariant v_CRITFOUINLOO  = new IDVariant(0,1);
			MainFrm.DTTObj.AddAssign("508CD9A1-3A16-4D19-8008-3C7EA7BABBBE", "criteria Found In Loop := 0", "", v_CRITFOUINLOO );
			MainFrm.DTTObj.AddAssignNewValue("508CD9A1-3A16-4D19-8008-3C7EA7BABBBE", "527C9689-FAF5-4D6F-805A-3F3FBE5CB7FE", v_CRITFOUINLOO );
			int DTT_C2 = 0;
			MainFrm.DTTObj.AddForEach("9FCD65A3-3AD3-4EB8-9925-BD8BF809E9D8", "FOR EACH Resultcriteria ROW", "");
			// RESULTCRITER is read as it stands; nothing here loads it, so call loadResultCriteria
			// or loadAdditionalProperties first. Because the first match wins, overlapping ranges
			// resolve by collection order.
			ListIterator L2 = RESULTCRITER.GetLoopCollection().listIterator();
			while (L2.hasNext())
				{
				Resultcriteria C2_RESULTCRITER = (Resultcriteria)L2.next();
				DTT_C2++;
				if (!MainFrm.DTTObj.CheckLoop("9FCD65A3-3AD3-4EB8-9925-BD8BF809E9D8", DTT_C2))
					{
					break;
					}
				MainFrm.DTTObj.AddIf("398878E6-88E1-4F03-B0DB-B3F2A50AD75B", "IF C(value To Be Matched >= Resultcriteria result Criteria.Min) and (value To Be Matched <= Resultcriteria result Criteria.Max)", "");
				MainFrm.DTTObj.AddToken("398878E6-88E1-4F03-B0DB-B3F2A50AD75B", "AE04747B-6004-4245-97DA-60A07C6B7B1C", 1376256, "value To Be Matched", valueToBeMatched);
				if (C2_RESULTCRITER != null)
					{
					MainFrm.DTTObj.AddToken("398878E6-88E1-4F03-B0DB-B3F2A50AD75B", "1594B1E0-0C1F-4DD8-92E7-DEA9287CB048", 1376256, "Resultcriteria result Criteria.Min", C2_RESULTCRITER.getMIN());
					}
				if (C2_RESULTCRITER != null)
					{
					MainFrm.DTTObj.AddToken("398878E6-88E1-4F03-B0DB-B3F2A50AD75B", "1594B1E0-0C1F-4DD8-92E7-DEA9287CB048", 1376256, "Resultcriteria result Criteria.Max", C2_RESULTCRITER.getMAX());
					}
				// A row whose MIN or MAX cannot be compared with the value throws; the catch below
				// reports it and the method returns null.
				if ((valueToBeMatched.compareTo(C2_RESULTCRITER.getMIN(),true)>=0) && valueToBeMatched.compareTo(C2_RESULTCRITER.getMAX(),true)<=0)
					{
					MainFrm.DTTObj.EnterIf("398878E6-88E1-4F03-B0DB-B3F2A50AD75B", "IF C(value To Be Matched >= Resultcriteria result Criteria.Min) and (value To Be Matched <= Resultcriteria result Criteria.Max)", "");
					MainFrm.DTTObj.AddAssign("22E4AE82-C884-4451-B7DD-6F08E2DE0A6A", "matched Criteria := Resultcriteria result Criteria", "", v_MATCHECRITER );
					MainFrm.DTTObj.AddToken("22E4AE82-C884-4451-B7DD-6F08E2DE0A6A", "1594B1E0-0C1F-4DD8-92E7-DEA9287CB048", 1376256, "Resultcriteria result Criteria", C2_RESULTCRITER);
					v_MATCHECRITER  = C2_RESULTCRITER;
					MainFrm.DTTObj.AddAssignNewValue("22E4AE82-C884-4451-B7DD-6F08E2DE0A6A", "110635DA-D6D4-4994-AFC7-BA193476FA2C", v_MATCHECRITER );
					MainFrm.DTTObj.AddAssign("E07241A4-5A59-4828-B556-F663E823353E", "criteria Found In Loop := true", "", v_CRITFOUINLOO );
					MainFrm.DTTObj.AddToken("E07241A4-5A59-4828-B556-F663E823353E", "78B75DA3-DBDF-11D4-900E-726096000000", 589824, "true", new IDVariant(-1L));
					v_CRITFOUINLOO  = new IDVariant(-1L);
					MainFrm.DTTObj.AddAssignNewValue("E07241A4-5A59-4828-B556-F663E823353E", "527C9689-FAF5-4D6F-805A-3F3FBE5CB7FE", v_CRITFOUINLOO );
					MainFrm.DTTObj.AddBreak("11B55A9D-EE77-4FE1-8010-A9528E5F872E", "BREAK", "");
					break;
					}
				else
					{
					MainFrm.DTTObj.EndIfBlk("398878E6-88E1-4F03-B0DB-B3F2A50AD75B");
					}
				}
			MainFrm.DTTObj.EndForEach("9FCD65A3-3AD3-4EB8-9925-BD8BF809E9D8", "FOR EACH Resultcriteria ROW", "", DTT_C2);
			MainFrm.DTTObj.AddIf("48D3F0B7-11F8-47CC-B59A-40713460C5BB", "IF C! (criteria Found In Loop)", "");
			MainFrm.DTTObj.AddToken("48D3F0B7-11F8-47CC-B59A-40713460C5BB", "527C9689-FAF5-4D6F-805A-3F3FBE5CB7FE", 1376256, "criteria Found In Loop", v_CRITFOUINLOO.booleanValue());
			// The found flag, not the criterion variable, decides the outcome. A loop that
			// CheckLoop ends early without a match also returns null.
			if (!v_CRITFOUINLOO.booleanValue())
				{
				MainFrm.DTTObj.EnterIf("48D3F0B7-11F8-47CC-B59A-40713460C5BB", "IF C! (criteria Found In Loop)", "");
				MainFrm.DTTObj.AddAssign("A0E76C8F-D959-4E78-AE48-3245F7903783", "matched Criteria := null   ", "", v_MATCHECRITER );
				v_MATCHECRITER  = null;
				MainFrm.DTTObj.AddAssignNewValue("A0E76C8F-D959-4E78-AE48-3245F7903783", "110635DA-D6D4-4994-AFC7-BA193476FA2C", v_MATCHECRITER );
				}
			MainFrm.DTTObj.EndIfBlk("48D3F0B7-11F8-47CC-B59A-40713460C5BB");
			MainFrm.DTTObj.AddReturn("AFEA9E1C-509F-4EBF-8E5C-799DDCFBB60B", "RETURN matched Criteria", "", v_MATCHECRITER );
			MainFrm.DTTObj.ExitProc("652AA923-0045-4039-BE81-DD6D7D60F401", "get Matching Criteria", "get matching criteria based on Passed value belongs to Min and Max of criteria in template", 2, "Surveytemplate");
			return v_MATCHECRITER ;
			}
		catch (Exception ex)
			{
			MainFrm.DTTObj.AddException("652AA923-0045-4039-BE81-DD6D7D60F401", "get Matching Criteria", "get matching criteria based on Passed value belongs to Min and Max of criteria in template", ex);
			MainFrm.ErrObj.ProcError("Surveytemplate", "getMatchingCriteria", ex);
			}
		// The catch falls through to here, so a failure ends with ExitProc and a null result.
		MainFrm.DTTObj.ExitProc("652AA923-0045-4039-BE81-DD6D7D60F401", "get Matching Criteria", "get matching criteria based on Passed value belongs to Min and Max of criteria in template", 2, "Surveytemplate");
		return null;
	}
	
	
	
	/**
	 * Rebuilds QUESTIONS from the database: it reads this template's question rows sorted by
	 * SEQUENCE then QUESTIONTEXT and converts each row through QuestionFactory before adding it.
	 * Called unconditionally by loadAdditionalProperties and deleteAllQuestions, and by
	 * needsToSendEmails only when QUESTIONS is not loaded.
	 */
	private int loadQuestions ()
	{
		StringBuffer TransRef;
		TransRef = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;
		try
			{
			TransCount = 0;
			if (!MainFrm.DTTObj.EnterProc("D4EAE991-3EF5-415C-917C-10408FB9009D", "load Questions", "method to load questions collection with correct class (Multiple choice/Text/Date/Integer...\n\nnote: all questions are loaded, even the non active ones because in many places we need to access all questions, in case a non active question m", 3, "Surveytemplate"))
				{
				return 0;
				}
			MainFrm.DTTObj.AddSubProc("C47188F0-0F68-4917-9009-93D61A91541E", "Questions.Clear", "");
			// QUESTIONS is emptied before anything is read. If the load fails part-way, it holds
			// only the questions added before the failure.
			QUESTIONS.Clear();
			IDCollection v_QUESTIONSCOL3  = new IDCollection();
			MainFrm.DTTObj.AddAssign("F3222CDD-81E0-48BB-847E-222E6C4215D0", "questionsCollection := null", "", v_QUESTIONSCOL3 );
			MainFrm.DTTObj.AddAssignNewValue("F3222CDD-81E0-48BB-847E-222E6C4215D0", "1EDD820B-9956-4ED9-AEB3-4C9948CEE287", v_QUESTIONSCOL3 );
			v_QUESTIONSCOL3 .Clear();
			v_QUESTIONSCOL3 .ClearSort();
			Question _doc = new Question (MainFrm, IMDB);
			// The filter names only the template ID and no ACTIVE condition, so inactive questions
			// are loaded as well.
			String _sql = "(QUESTSURVEID = "+IDL.CSql(getID(),0,MainFrm.CustomQualibusObject.DBO())+")";
			// Two sort keys in order: SEQUENCE first, QUESTIONTEXT to order questions that share a
			// sequence number.
			v_QUESTIONSCOL3 .SortBy(Question.QUESTION_SEQUENCE);
			v_QUESTIONSCOL3 .SortBy(Question.QUESTION_QUESTIONTEXT);
			MainFrm.DTTObj.AddSubProc("B52E2378-C170-4D19-AAAD-79EBB2A0B3C9", "select into collection", "");
			MainFrm.DTTObj.AddParameter("B52E2378-C170-4D19-AAAD-79EBB2A0B3C9", "1EDD820B-9956-4ED9-AEB3-4C9948CEE287", "collection", v_QUESTIONSCOL3 );
			_doc.LoadCollectionBE(v_QUESTIONSCOL3, false, 0, _sql);
			int DTT_C2 = 0;
			MainFrm.DTTObj.AddForEach("2CAD933F-65AD-4D88-BB20-9AE4F91B47D8", "FOR EACH questionsCollection ROW", "load questions with correct class structure");
			ListIterator L2 = v_QUESTIONSCOL3 .GetLoopCollection().listIterator();
			while (L2.hasNext())
				{
				Question C2_QUESTIONSCOL3 = (Question)L2.next();
				DTT_C2++;
				if (!MainFrm.DTTObj.CheckLoop("2CAD933F-65AD-4D88-BB20-9AE4F91B47D8", DTT_C2))
					{
					break;
					}
				Question v_QUESTION  = null;
				MainFrm.DTTObj.AddAssign("A948CADF-AF32-440C-A472-2A7FB01DE8C3", "question := Question Factory.retrieve Question With Correct Class (Question q)", "", v_QUESTION );
				MainFrm.DTTObj.AddToken("A948CADF-AF32-440C-A472-2A7FB01DE8C3", "71245BF7-074D-4BC2-A630-49059DC97746", 1376256, "Question q", C2_QUESTIONSCOL3);
				// QUESTIONS receives the object returned by
				// QuestionFactory.retrieveQuestionWithCorrectClass, not the plain row read above.
				// Code that casts rows of QUESTIONS therefore sees those returned objects.
				v_QUESTION  = QuestionFactory.retrieveQuestionWithCorrectClass(C2_QUESTIONSCOL3,MainFrm,IMDB);
				MainFrm.DTTObj.AddAssignNewValue("A948CADF-AF32-440C-A472-2A7FB01DE8C3", "03971380-6895-408E-8F08-5B66214F6641", v_QUESTION );
				MainFrm.DTTObj.AddSubProc("B8E2715B-5F93-49BC-8C60-71049DA39A5B", "Questions.Add", "");
				MainFrm.DTTObj.AddParameter("B8E2715B-5F93-49BC-8C60-71049DA39A5B", "B84D4644-F567-479D-A372-BF0A5515EE85", "New Document", v_QUESTION );
				QUESTIONS.Add(v_QUESTION);
				}
			MainFrm.DTTObj.EndForEach("2CAD933F-65AD-4D88-BB20-9AE4F91B47D8", "FOR EACH questionsCollection ROW", "load questions with correct class structure", DTT_C2);
			MainFrm.DTTObj.ExitProc("D4EAE991-3EF5-415C-917C-10408FB9009D", "load Questions", "method to load questions collection with correct class (Multiple choice/Text/Date/Integer...\n\nnote: all questions are loaded, even the non active ones because in many places we need to access all questions, in case a non active question m", 3, "Surveytemplate");
			return 0;
			}
		catch (Exception ex)
			{
			MainFrm.DTTObj.AddException("D4EAE991-3EF5-415C-917C-10408FB9009D", "load Questions", "method to load questions collection with correct class (Multiple choice/Text/Date/Integer...\n\nnote: all questions are loaded, even the non active ones because in many places we need to access all questions, in case a non active question m", ex);
			MainFrm.ErrObj.ProcError("Surveytemplate", "loadQuestions", ex);
			}
		MainFrm.DTTObj.ExitProc("D4EAE991-3EF5-415C-917C-10408FB9009D", "load Questions", "method to load questions collection with correct class (Multiple choice/Text/Date/Integer...\n\nnote: all questions are loaded, even the non active ones because in many places we need to access all questions, in case a non active question m", 3, "Surveytemplate");
		return -1;
	}
	
	
	/**
	 * Reloads SURVEYEDITIO with this template's editions and gives each one a reference back to
	 * this document. Returns 0 on success, 0 when EnterProc declines, and -1 after a reported
	 * exception.
	 */
	public int LoadEditions ()
	{
		StringBuffer TransRef;
		TransRef = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;
		try
			{
			TransCount = 0;
			if (!MainFrm.DTTObj.EnterProc("5F33E032-09E9-4730-97B7-F8954B8B024D", "Load Editions", "method to load Editions collection", 3, "Surveytemplate"))
				{
				return 0;
				}
			MainFrm.DTTObj.AddSubProc("4087B43B-982D-47DB-AFE7-F0B75E055339", "Survey Editions.Clear", "");
			SURVEYEDITIO.Clear();
			MainFrm.DTTObj.AddAssign("BB5F5DB1-8E49-426A-BE68-3777393A940E", "Survey Editions := new ()", "", SURVEYEDITIO );
			// The field is replaced with a brand-new IDCollection, so the Clear just above acts on
			// the old object. Code holding that old object keeps an empty collection.
			SURVEYEDITIO  = new IDCollection();
			MainFrm.DTTObj.AddAssignNewValue("BB5F5DB1-8E49-426A-BE68-3777393A940E", "255279B9-3900-4DA5-B05B-2E2C4A85D883", SURVEYEDITIO );
			MainFrm.DTTObj.AddSubProc("E9C742BD-06B5-46A5-B4CF-A86F4703551B", "Surveytemplate.Load Collection From DB", "");
			MainFrm.DTTObj.AddParameter("E9C742BD-06B5-46A5-B4CF-A86F4703551B", "2085105B-A8D7-46B5-8811-19DDBB25E877", "Collection", SURVEYEDITIO );
			MainFrm.DTTObj.AddParameter("E9C742BD-06B5-46A5-B4CF-A86F4703551B", "DFF2CFD9-D3AE-4625-8777-8934B2328F9F", "Children Level", new IDVariant(0L));
			// Children level 0 is passed, as the DTTObj parameter above shows.
			LoadCollectionDirect(SURVEYEDITIO,new IDVariant(0L).intValue());
			int DTT_C2 = 0;
			MainFrm.DTTObj.AddForEach("526E3406-1F37-4005-8C50-0D91BAEDB7D0", "FOR EACH Survey Editions ROW", "");
			ListIterator L2 = SURVEYEDITIO.GetLoopCollection().listIterator();
			while (L2.hasNext())
				{
				SurveyEdition C2_SURVEYEDITIO = (SurveyEdition)L2.next();
				DTT_C2++;
				if (!MainFrm.DTTObj.CheckLoop("526E3406-1F37-4005-8C50-0D91BAEDB7D0", DTT_C2))
					{
					break;
					}
				MainFrm.DTTObj.AddSubProc("564B3BC5-76E5-4856-9B13-793FEC3E9544", "se.set Template", "");
				// setTemplate(this) lets each edition reach the template that loaded it.
				C2_SURVEYEDITIO.setTemplate(this);
				}
			MainFrm.DTTObj.EndForEach("526E3406-1F37-4005-8C50-0D91BAEDB7D0", "FOR EACH Survey Editions ROW", "", DTT_C2);
			MainFrm.DTTObj.ExitProc("5F33E032-09E9-4730-97B7-F8954B8B024D", "Load Editions", "method to load Editions collection", 3, "Surveytemplate");
			return 0;
			}
		catch (Exception ex)
			{
			MainFrm.DTTObj.AddException("5F33E032-09E9-4730-97B7-F8954B8B024D", "Load Editions", "method to load Editions collection", ex);
			MainFrm.ErrObj.ProcError("Surveytemplate", "LoadEditions", ex);
			}
		MainFrm.DTTObj.ExitProc("5F33E032-09E9-4730-97B7-F8954B8B024D", "Load Editions", "method to load Editions collection", 3, "Surveytemplate");
		return -1;
	}
	
	
	/**
	 * Loads RESULTCRITER from the database only when it is not yet loaded.
	 * insertDefaultResultCriteria sets Loaded to true after adding its two rows, so this method
	 * leaves those in-memory defaults alone instead of replacing them.
	 */
	public int loadResultCriteria ()
	{
		StringBuffer TransRef;
		TransRef = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;
		try
			{
			TransCount = 0;
			if (!MainFrm.DTTObj.EnterProc("4C222021-9116-4DF3-89F5-BA56398F4CCB", "load Result Criteria", "method to load ResultCriteria collection", 3, "Surveytemplate"))
				{
				return 0;
				}
			MainFrm.DTTObj.AddIf("061AFFC3-664B-4788-BC15-19C2E09284F3", "IF C! (Resultcriteria.Loaded)", "");
			if (RESULTCRITER != null)
				{
				MainFrm.DTTObj.AddToken("061AFFC3-664B-4788-BC15-19C2E09284F3", "E9814B5E-161C-40FE-96FE-FEB7A27D691B", 1376256, "Resultcriteria.Loaded", RESULTCRITER.Loaded());
				}
			if (!RESULTCRITER.Loaded())
				{
				MainFrm.DTTObj.EnterIf("061AFFC3-664B-4788-BC15-19C2E09284F3", "IF C! (Resultcriteria.Loaded)", "");
				MainFrm.DTTObj.AddSubProc("20BDC2AE-76BE-4DF9-800A-1E48016A92C8", "Surveytemplate.Load Collection From DB", "");
				MainFrm.DTTObj.AddParameter("20BDC2AE-76BE-4DF9-800A-1E48016A92C8", "D0E78E6E-115A-4D4E-8871-DF49F1AEE9E8", "Collection", RESULTCRITER);
				LoadCollectionDirect(RESULTCRITER);
				}
			MainFrm.DTTObj.EndIfBlk("061AFFC3-664B-4788-BC15-19C2E09284F3");
			MainFrm.DTTObj.ExitProc("4C222021-9116-4DF3-89F5-BA56398F4CCB", "load Result Criteria", "method to load ResultCriteria collection", 3, "Surveytemplate");
			return 0;
			}
		catch (Exception ex)
			{
			MainFrm.DTTObj.AddException("4C222021-9116-4DF3-89F5-BA56398F4CCB", "load Result Criteria", "method to load ResultCriteria collection", ex);
			MainFrm.ErrObj.ProcError("Surveytemplate", "loadResultCriteria", ex);
			}
		MainFrm.DTTObj.ExitProc("4C222021-9116-4DF3-89F5-BA56398F4CCB", "load Result Criteria", "method to load ResultCriteria collection", 3, "Surveytemplate");
		return -1;
	}


    /**
     * Loads everything a template form needs, in this order: questions (always reloaded), result
     * criteria and decisions (only if not loaded), editions (unless skipped), revisions (always
     * replaced), decision links, and finally the Selected flags. selectDecisions must come last,
     * because it reads both DECISIONS and SURTEMDECLIN.
     */
    public int loadAdditionalProperties(IDVariant skip_Loading_Editions) {

        int TransCount = 0;

        try {
            // load Additional Properties
            TransCount = 0;
            if (!(MainFrm.DTTObj.EnterProc("2BCDA416-BEDC-493C-AA71-B508ADD0A0A5", "load Additional Properties", "", 3, "Surveytemplate")))
                return 0;
            MainFrm.DTTObj.AddParameter("2BCDA416-BEDC-493C-AA71-B508ADD0A0A5", "4911F681-17A7-4480-B556-499608F216CA", "skip Loading Editions", skip_Loading_Editions);

            MainFrm.DTTObj.AddSubProc("7F9B5C1B-105B-4ABB-A377-CEEDEC911E4E", "Surveytemplate.load Questions", "load all collections");
            // The status codes returned by the loaders are not checked; a failed loader has
            // already reported through ErrObj, and the sequence continues.
            loadQuestions();

            MainFrm.DTTObj.AddSubProc("225519D7-3568-447F-9CA1-A9460CEB8B70", "Surveytemplate.load Result Criteria", "");
            loadResultCriteria();

            MainFrm.DTTObj.AddIf("B91C49AD-0128-4DA4-85B7-E0475A00F6E9", "IF skip Loading Editions == false", "");
            MainFrm.DTTObj.AddToken("B91C49AD-0128-4DA4-85B7-E0475A00F6E9", "4911F681-17A7-4480-B556-499608F216CA", 0x150000, "skip Loading Editions", skip_Loading_Editions);
            MainFrm.DTTObj.AddToken("B91C49AD-0128-4DA4-85B7-E0475A00F6E9", "78B75DA4-DBDF-11D4-900E-726096000000", 0x90000, "false", new IDVariant(0L));
            // Editions load only when the argument equals 0, which is false. -1 (true) or any
            // other value skips them.
            if (skip_Loading_Editions.equals(new IDVariant(0L), true)) {
                MainFrm.DTTObj.EnterIf("B91C49AD-0128-4DA4-85B7-E0475A00F6E9", "IF skip Loading Editions == false", "");

                MainFrm.DTTObj.AddSubProc("76CFF5A1-E95E-450C-96B5-FFAA53A5D88B", "Surveytemplate.Load Editions", "");
                LoadEditions();
            }
            MainFrm.DTTObj.EndIfBlk("B91C49AD-0128-4DA4-85B7-E0475A00F6E9");

            MainFrm.DTTObj.AddSubProc("FA62C77B-DD09-4EBA-8EAA-4882F72240E0", "Surveytemplate.load Decisions", "");
            loadDecisions();

            MainFrm.DTTObj.AddSubProc("BF704D42-C0C5-46CE-A3F5-EF24AF245D48", "Surveytemplate.load Revisions", "");
            loadRevisions();

            // load survey template Decision Links
            MainFrm.DTTObj.AddSubProc("1ED99F0C-E276-4FEA-A921-51621A88CD8C", "Surveytemplate.load Survey Template Decisions", "");
            loadSurveyTemplateDecisions();

            MainFrm.DTTObj.AddSubProc("64AECA0D-22E4-4F9F-9EEF-CA2638676A6A", "Surveytemplate.select Decisions", "based on SurveyTemplate Decision select/unselect decisions in Decision collection");
            selectDecisions();

            MainFrm.DTTObj.ExitProc("2BCDA416-BEDC-493C-AA71-B508ADD0A0A5", "load Additional Properties", "", 3, "Surveytemplate");

            return 0;
        } catch (Exception e) {
            MainFrm.DTTObj.AddException("2BCDA416-BEDC-493C-AA71-B508ADD0A0A5", "load Additional Properties", "", e);
            MainFrm.ErrObj.ProcError("Surveytemplate", "loadAdditionalProperties", e);
            MainFrm.DTTObj.ExitProc("2BCDA416-BEDC-493C-AA71-B508ADD0A0A5", "load Additional Properties", "", 3, "Surveytemplate");
            return -1;
        }
    }

    /**
     * Builds a map from each edition's TITLE to its getStatusMap() result. Editions that share a
     * title share one key. Returns null when EnterProc declines or after a reported exception.
     */
    public IDMap compareStatus(IDCollection Editions) {
        int TransCount = 0;

        try {
            // compare Status
            TransCount = 0;
            if (!(MainFrm.DTTObj.EnterProc("2FADEF09-375C-4007-BF55-5E2A72A31521", "compare Status", "", 2, "Surveytemplate")))
                return null;
            MainFrm.DTTObj.AddParameter("2FADEF09-375C-4007-BF55-5E2A72A31521", "E6A7BF4D-2D14-4BFA-BB43-4E29BF80A8EE", "editions", Editions);

            IDMap Edition_Status = null;
            MainFrm.DTTObj.AddAssign("103A7604-3E46-4CA2-B7DB-F2A2B341D724", "edition Status := new ()", "", Edition_Status);
            Edition_Status = new IDMap();
            MainFrm.DTTObj.AddAssignNewValue("103A7604-3E46-4CA2-B7DB-F2A2B341D724", "5CEA59BF-6A98-429A-95C9-99582A5622CE", Edition_Status);

            // DTT_C1 is the 1-based count of rows visited; CheckLoop gets it each pass and
            // EndForEach gets the final count.
            int DTT_C1 = 0;
            MainFrm.DTTObj.AddForEach("3B55ACE0-8298-4379-9E3C-5EDE49F45D99", "FOR EACH editions ROW", "");
            ListIterator L1 = Editions.GetLoopCollection().listIterator();
            while (L1.hasNext()) {
                SurveyEdition edition = ((SurveyEdition) (L1.next()));
                DTT_C1++;
                if (!(MainFrm.DTTObj.CheckLoop("3B55ACE0-8298-4379-9E3C-5EDE49F45D99", DTT_C1)))
                    break;

                MainFrm.DTTObj.AddSubProc("74A0BE3B-7046-4403-B4AD-93B7C48FE5B9", "edition Status.Set Object", "");
                MainFrm.DTTObj.AddParameter("74A0BE3B-7046-4403-B4AD-93B7C48FE5B9", "374FC8CE-557B-47A9-A481-551C5178DE4C", "Key", edition.getTITLE());
                // The key is the edition's TITLE, not its ID, so the map can hold fewer entries
                // than Editions has rows.
                Edition_Status.set_Object(edition.getTITLE(), edition.getStatusMap());
            }
            MainFrm.DTTObj.EndForEach("3B55ACE0-8298-4379-9E3C-5EDE49F45D99", "FOR EACH editions ROW", "", DTT_C1);

            MainFrm.DTTObj.AddReturn("D9E2C78E-6BBC-4C4A-A0C9-2AFEA0C88EEF", "RETURN edition Status", "", Edition_Status);
            MainFrm.DTTObj.ExitProc("2FADEF09-375C-4007-BF55-5E2A72A31521", "compare Status", "Describe what this procedure is used for", 2, "Surveytemplate");

            return Edition_Status;
        } catch (Exception e) {
            MainFrm.DTTObj.AddException("2FADEF09-375C-4007-BF55-5E2A72A31521", "compare Status", "", e);
            MainFrm.ErrObj.ProcError("Surveytemplate", "compareStatus", e);
            MainFrm.DTTObj.ExitProc("2FADEF09-375C-4007-BF55-5E2A72A31521", "compare Status", "", 2, "Surveytemplate");
            return null;
        }
    }

    /**
     * Same walk as compareStatus, but each TITLE maps to the edition's getResultMap() result;
     * editions that share a title share one key here too.
     */
    public IDMap compareResults(IDCollection Editions) {
        int TransCount = 0;

        try {
            // compare Results
            TransCount = 0;
            if (!(MainFrm.DTTObj.EnterProc("057DC073-A997-4175-AD1F-322852F6C5B0", "compare Results", "", 2, "Surveytemplate")))
                return null;
            MainFrm.DTTObj.AddParameter("057DC073-A997-4175-AD1F-322852F6C5B0", "33BADE37-E802-4DD4-BE3B-B04A921B45A1", "editions", Editions);

            IDMap Edition_Results = null;
            MainFrm.DTTObj.AddAssign("0EA838C6-DF51-44E0-B4CD-AD405B647493", "edition Results := new ()", "", Edition_Results);
            Edition_Results = new IDMap();
            MainFrm.DTTObj.AddAssignNewValue("0EA838C6-DF51-44E0-B4CD-AD405B647493", "6036794C-7575-4E29-9C76-47EFECC14136", Edition_Results);

            int DTT_C2 = 0;
            MainFrm.DTTObj.AddForEach("14E20CAA-AD87-43D4-B0BB-B2BE793E6685", "FOR EACH editions ROW", "");
            ListIterator L2 = Editions.GetLoopCollection().listIterator();
            while (L2.hasNext()) {
                SurveyEdition edition = ((SurveyEdition) (L2.next()));

                DTT_C2++;
                if (!(MainFrm.DTTObj.CheckLoop("14E20CAA-AD87-43D4-B0BB-B2BE793E6685", DTT_C2)))
                    break;

                MainFrm.DTTObj.AddSubProc("ABBD9137-2E61-47C2-B987-E04A9F1E819C", "edition Results.Set Object", "");
                MainFrm.DTTObj.AddParameter("ABBD9137-2E61-47C2-B987-E04A9F1E819C", "2DDD0CBF-6706-4807-97A3-9B73B61BEF2C", "Key", edition.getTITLE());
                Edition_Results.set_Object(edition.getTITLE(), edition.getResultMap());
            }
            MainFrm.DTTObj.EndForEach("14E20CAA-AD87-43D4-B0BB-B2BE793E6685", "FOR EACH editions ROW", "", DTT_C2);

            MainFrm.DTTObj.AddReturn("4F64BF8E-64D5-4EBC-BAAC-B495453D6D33", "RETURN edition Results", "", Edition_Results);
            MainFrm.DTTObj.ExitProc("057DC073-A997-4175-AD1F-322852F6C5B0", "compare Results", "Describe what this procedure is used for", 2, "Surveytemplate");

            return Edition_Results;
        } catch (Exception e) {
            MainFrm.DTTObj.AddException("057DC073-A997-4175-AD1F-322852F6C5B0", "compare Results", "", e);
            MainFrm.ErrObj.ProcError("Surveytemplate", "compareResults", e);
            MainFrm.DTTObj.ExitProc("057DC073-A997-4175-AD1F-322852F6C5B0", "compare Results", "", 2, "Surveytemplate");
            return null;
        }

    }

    /**
     * Loads the decision links once: when SURTEMDECLIN is not loaded, it selects the link rows
     * whose SUTEDELISUID equals this ID into a new collection and makes that collection the field.
     * An already loaded SURTEMDECLIN, including links added in memory, is left alone.
     */
    private int loadSurveyTemplateDecisions() {
        int TransCount = 0;

        try {
            TransCount = 0;
            if (!(MainFrm.DTTObj.EnterProc("048CF165-EA1D-4640-87FC-B8CA9D221AF8", "load Survey Template Decisions", "method to load SurveyTemplateDecisions collection", 3, "Surveytemplate")))
                return 0;

            // load SurveyTemplateDecision collection to be used later
            // to select decisions in decision collection

            MainFrm.DTTObj.AddIf("110ED80C-6E67-4C59-933C-564D2D2A88A9", "IF C! (Survey Template Decision Links.Loaded)", "");
            if (SURTEMDECLIN != null)
                MainFrm.DTTObj.AddToken("110ED80C-6E67-4C59-933C-564D2D2A88A9", "187126FC-E0AE-45FB-8514-B1BD37DF5DB8", 0x150000, "Survey Template Decision Links.Loaded", SURTEMDECLIN.Loaded());

            if (!(SURTEMDECLIN.Loaded())) {
                MainFrm.DTTObj.EnterIf("110ED80C-6E67-4C59-933C-564D2D2A88A9", "IF C! (Survey Template Decision Links.Loaded)", "");

                MainFrm.DTTObj.AddSubProc("D7146D81-D2EB-4169-B9C6-5D0736FA8FD7", "Survey Template Decision Links.Clear", "");
                SURTEMDECLIN.Clear();

                IDCollection allStDecisionLinks = new IDCollection();
                MainFrm.DTTObj.AddAssign("679BBD1C-AED3-41CF-B018-39D32737A2CE", "allstDecisionLinks := null", "", allStDecisionLinks);
                MainFrm.DTTObj.AddAssignNewValue("679BBD1C-AED3-41CF-B018-39D32737A2CE", "18B02DD9-09A3-45C0-90E0-A9931730DC8B", allStDecisionLinks);

                allStDecisionLinks.Clear();
                allStDecisionLinks.ClearSort();

                SurveyTemplateDecisionLink linkLoader = new SurveyTemplateDecisionLink(MainFrm, IMDB);
                // The template filter is built with IDL.CSql on this document's ID, the same way
                // GetValueSource builds its filters.
                String sql = "(SUTEDELISUID = " + IDL.CSql(getID(), 0, MainFrm.CustomQualibusObject.DBO()) + ")";

                //Load stDecisionLinks collection
                MainFrm.DTTObj.AddSubProc("81E79310-08F7-4FA6-912D-124C010503E5", "select into collection", "");
                MainFrm.DTTObj.AddParameter("81E79310-08F7-4FA6-912D-124C010503E5", "18B02DD9-09A3-45C0-90E0-A9931730DC8B", "collection", allStDecisionLinks);
                linkLoader.LoadCollectionBE(allStDecisionLinks, false, 0, sql);

                MainFrm.DTTObj.AddAssign("435E9279-67E8-439F-89BD-5E2A928BF44B", "Survey Template Decision Links := allstDecisionLinks", "", SURTEMDECLIN);
                MainFrm.DTTObj.AddToken("435E9279-67E8-439F-89BD-5E2A928BF44B", "18B02DD9-09A3-45C0-90E0-A9931730DC8B", 0x150000, "allstDecisionLinks", allStDecisionLinks);
                // The field now points at the freshly loaded collection; the old object, cleared
                // above, is dropped.
                SURTEMDECLIN = allStDecisionLinks;

                MainFrm.DTTObj.AddAssignNewValue("435E9279-67E8-439F-89BD-5E2A928BF44B", "187126FC-E0AE-45FB-8514-B1BD37DF5DB8", SURTEMDECLIN);
            }

            MainFrm.DTTObj.EndIfBlk("110ED80C-6E67-4C59-933C-564D2D2A88A9");
            MainFrm.DTTObj.ExitProc("048CF165-EA1D-4640-87FC-B8CA9D221AF8", "load Survey Template Decisions", "method to load SurveyTemplateDecisions collection", 3, "Surveytemplate");
            return 0;
        } catch (Exception e) {
            MainFrm.DTTObj.AddException("048CF165-EA1D-4640-87FC-B8CA9D221AF8", "load Survey Template Decisions", "method to load SurveyTemplateDecisions collection", e);
            MainFrm.ErrObj.ProcError("Surveytemplate", "loadSurveyTemplateDecisions", e);
            MainFrm.DTTObj.ExitProc("048CF165-EA1D-4640-87FC-B8CA9D221AF8", "load Survey Template Decisions", "method to load SurveyTemplateDecisions collection", 3, "Surveytemplate");
            return -1;
        }
    }

    /**
     * Adds one new link to SURTEMDECLIN for decisionID, pointing at this template. The link is
     * only added in memory; SaveSurveyTemplateDecisions saves the collection afterwards.
     */
    private int AddSurveyTemplateDecisionInCollection(IDVariant decisionID) {
        int TransCount = 0;

        //create & add record in SurveyTemplateDecision collection  for given Decision
        try {
            TransCount = 0;
            if (!(MainFrm.DTTObj.EnterProc("4853128F-52AC-4519-A447-2CEE26E4B67C", "Add Survey Template Decision In Collection", "method to add record in SurveyTemplateDecision collection  for given DecisionID\n", 3, "Surveytemplate")))
                return 0;
            MainFrm.DTTObj.AddParameter("4853128F-52AC-4519-A447-2CEE26E4B67C", "74D5DB3B-E005-4E7D-8723-965A8E738659", "decision ID", decisionID);

            SurveyTemplateDecisionLink std = null;
            MainFrm.DTTObj.AddAssign("C80EF4DF-E2AD-45F6-B0ED-51F8777EAD67", "std := new ()", "", std);
            std = new SurveyTemplateDecisionLink(MainFrm, IMDB);

            MainFrm.DTTObj.AddAssignNewValue("C80EF4DF-E2AD-45F6-B0ED-51F8777EAD67", "D02C8672-9B4C-4577-897A-F01B5B2F7B19", std);

            MainFrm.DTTObj.AddSubProc("6D51B054-EF6A-4184-93EA-40844363693B", "std.Init", "");
            // Init runs before the two keys are set, so any default Init gives these fields is
            // overwritten.
            std.Init();

            MainFrm.DTTObj.AddAssign("F82ABC13-214D-4E85-AF8D-602456B4C948", "std.Surveytemplate ID := ID", "", std.getSURVEYTEMPID());
            MainFrm.DTTObj.AddToken("F82ABC13-214D-4E85-AF8D-602456B4C948", "336E6179-FD69-4ABB-9698-49EAD77CB8AB", 0x150000, "ID", new IDVariant(getID()));
            std.setSURVEYTEMPID(new IDVariant(getID()));

            MainFrm.DTTObj.AddAssignNewValue("F82ABC13-214D-4E85-AF8D-602456B4C948", "D02C8672-9B4C-4577-897A-F01B5B2F7B19", std.getSURVEYTEMPID());

            MainFrm.DTTObj.AddAssign("17565C1E-DC0C-4EB7-B6C2-B076D67557AD", "std.Decision ID := decision ID", "", std.getDECISIONID());
            MainFrm.DTTObj.AddToken("17565C1E-DC0C-4EB7-B6C2-B076D67557AD", "74D5DB3B-E005-4E7D-8723-965A8E738659", 0x150000, "decision ID", new IDVariant(decisionID));
            std.setDECISIONID(new IDVariant(decisionID));

            MainFrm.DTTObj.AddAssignNewValue("17565C1E-DC0C-4EB7-B6C2-B076D67557AD", "D02C8672-9B4C-4577-897A-F01B5B2F7B19", std.getDECISIONID());

            MainFrm.DTTObj.AddSubProc("8B1B85D0-F133-4FEB-B3DA-05C4B4D4BE71", "Survey Template Decision Links.Add", "");
            MainFrm.DTTObj.AddParameter("8B1B85D0-F133-4FEB-B3DA-05C4B4D4BE71", "8F38FD18-089C-4DE6-AD2F-95E109DCEAEC", "New Document", std);
            // No duplicate check is made here; SaveSurveyTemplateDecisions calls this only after
            // GetSurveyTemplateDecisionFromCollection found no link for the same decision.
            SURTEMDECLIN.Add(std);

            MainFrm.DTTObj.ExitProc("4853128F-52AC-4519-A447-2CEE26E4B67C", "Add Survey Template Decision In Collection", "method to add record in SurveyTemplateDecision collection  for given DecisionID\n", 3, "Surveytemplate");
            return 0;
        } catch (Exception e) {
            MainFrm.DTTObj.AddException("4853128F-52AC-4519-A447-2CEE26E4B67C", "Add Survey Template Decision In Collection", "method to add record in SurveyTemplateDecision collection  for given DecisionID\n", e);
            MainFrm.ErrObj.ProcError("Surveytemplate", "AddSurveyTemplateDecisionInCollection", e);
            MainFrm.DTTObj.ExitProc("4853128F-52AC-4519-A447-2CEE26E4B67C", "Add Survey Template Decision In Collection", "method to add record in SurveyTemplateDecision collection  for given DecisionID\n", 3, "Surveytemplate");
            return -1;
        }
    }


		///<summary>
		///
		///BEC38EB0-6FDF-4DDB-83AA-4473A9D68786
		///</summary>

		private SurveyTemplateDecisionLink GetSurveyTemplateDecisionFromCollection(IDVariant decisionID){

				// Linear search of SURTEMDECLIN for the first link whose DECISIONID equals
				// decisionID; null when none matches or after a reported exception.
				int TransCount = 0;
				int ReturnStatus = 0;

				try {
				TransCount = 0;
				if (!MainFrm.DTTObj.EnterProc("BEC38EB0-6FDF-4DDB-83AA-4473A9D68786",
						"Get Survey Template Decision From Collection",
						"method to check and get if SurveyTemplateDecision Exists with given DecisionID in collection",
						2, "Surveytemplate"))
				return null;
				MainFrm.DTTObj.AddParameter("BEC38EB0-6FDF-4DDB-83AA-4473A9D68786", "6A458F63-F2E3-434A-BAA1-60C3A222531E",
						"decision ID", decisionID);
				SurveyTemplateDecisionLink v_SurveyTemplateDecision = null;
				MainFrm.DTTObj.AddAssign("DFA525E6-6211-466C-AD64-579C92F6EB5C",
						"survey Template Decision := null   ", "", v_SurveyTemplateDecision);
				v_SurveyTemplateDecision = null;
				MainFrm.DTTObj.AddAssignNewValue("DFA525E6-6211-466C-AD64-579C92F6EB5C",
						"5480B8D0-C109-474D-97F7-683C5573E9D3", v_SurveyTemplateDecision);
				int DTT_C1 = 0;
				MainFrm.DTTObj.AddForEach("039EE77D-7181-4510-8382-27AC21B3E8A6", "FOR EACH Survey Template Decision Links ROW",
						"");
				ListIterator L1 = SURTEMDECLIN.GetLoopCollection().listIterator();
				while (L1.hasNext()){
				SurveyTemplateDecisionLink C1_v_SurveyTemplateDecision = (SurveyTemplateDecisionLink) L1.next();
				DTT_C1++;
				if (!MainFrm.DTTObj.CheckLoop("039EE77D-7181-4510-8382-27AC21B3E8A6", DTT_C1))
				break;
				MainFrm.DTTObj.AddIf("79D73588-AB6F-4AEE-A99D-D8419DB6DBDC",
						"IF Survey Template Decision std.Decision ID == decision ID", "");
				if (C1_v_SurveyTemplateDecision != null) {
					MainFrm.DTTObj.AddToken("79D73588-AB6F-4AEE-A99D-D8419DB6DBDC",
							"B93B742C-6885-43ED-8633-543DB52134B2", 1376256, "Survey Template Decision std.Decision ID",
							C1_v_SurveyTemplateDecision.getDECISIONID());
				}
				MainFrm.DTTObj.AddToken("79D73588-AB6F-4AEE-A99D-D8419DB6DBDC", "6A458F63-F2E3-434A-BAA1-60C3A222531E",
						1376256, "decision ID", decisionID);
				// Only DECISIONID is compared; the Deleted flag is not looked at, so a link
				// already marked deleted is still returned as a match.
				if (!C1_v_SurveyTemplateDecision.getDECISIONID().equals(decisionID, true))
				MainFrm.DTTObj.EndIfBlk("79D73588-AB6F-4AEE-A99D-D8419DB6DBDC");
				else {
					MainFrm.DTTObj.EnterIf("79D73588-AB6F-4AEE-A99D-D8419DB6DBDC",
							"IF Survey Template Decision std.Decision ID == decision ID", "");
					MainFrm.DTTObj.AddAssign("512FC2D7-A3E4-47EC-A0E1-7E173E0E0B15",
							"survey Template Decision := Survey Template Decision std", "",
							v_SurveyTemplateDecision);
					MainFrm.DTTObj
							.AddToken("512FC2D7-A3E4-47EC-A0E1-7E173E0E0B15", "B93B742C-6885-43ED-8633-543DB52134B2", 1376256,
									"Survey Template Decision std",
									C1_v_SurveyTemplateDecision);
					v_SurveyTemplateDecision = C1_v_SurveyTemplateDecision;
					MainFrm.DTTObj.AddAssignNewValue("512FC2D7-A3E4-47EC-A0E1-7E173E0E0B15",
							"5480B8D0-C109-474D-97F7-683C5573E9D3", v_SurveyTemplateDecision);
					MainFrm.DTTObj.AddBreak("8C6F4B2C-D17D-42FB-85A9-59E2C9B39F01", "BREAK", "");
					break;
				}
				}
				MainFrm.DTTObj.EndForEach("039EE77D-7181-4510-8382-27AC21B3E8A6",
						"FOR EACH Survey Template Decision Links ROW", "", DTT_C1);
				MainFrm.DTTObj.AddReturn("53C87E06-7B05-4C4B-BBCC-23663193632A",
						"RETURN survey Template Decision", "", v_SurveyTemplateDecision);
				MainFrm.DTTObj.ExitProc("BEC38EB0-6FDF-4DDB-83AA-4473A9D68786", "Get Survey Template Decision From Collection",
						"method to check and get if SurveyTemplateDecision Exists with given DecisionID in collection",
						2, "Surveytemplate");
				return v_SurveyTemplateDecision;
				} catch (Exception e){
				MainFrm.DTTObj.AddException("BEC38EB0-6FDF-4DDB-83AA-4473A9D68786",
						"Get Survey Template Decision From Collection",
						"method to check and get if SurveyTemplateDecision Exists with given DecisionID in collection", e);
				MainFrm.ErrObj.ProcError("Surveytemplate", "GetSurveyTemplateDecisionFromCollection", e);
				MainFrm.DTTObj.ExitProc("BEC38EB0-6FDF-4DDB-83AA-4473A9D68786", "Get Survey Template Decision From Collection",
						"method to check and get if SurveyTemplateDecision Exists with given DecisionID in collection",
						2, "Surveytemplate");
				return null;
				}
				}
		///<summary>
		///
		///BE9BE421-C37B-4BE3-BEE6-EFBC42F627A5
		///</summary>

		private int SaveSurveyTemplateDecisions(){

			// Brings SURTEMDECLIN in line with the Selected flags in DECISIONS and then saves the
			// collection. A selected decision without a link gets a new link, an unselected
			// decision with a link has that link marked deleted, and all other cases are left as
			// they are.
			int TransCount = 0;
			int ReturnStatus = 0;

			try {
			TransCount = 0;
			if (!MainFrm.DTTObj.EnterProc("BE9BE421-C37B-4BE3-BEE6-EFBC42F627A5", "Save Survey Template Decisions",
					"Save survey Template decisions based on the selected records in Decision collection", 3,
					"Surveytemplate"))
			return 0;
			int DTT_C1 = 0;
			MainFrm.DTTObj.AddForEach("F5DB399F-2C58-4528-AE50-72AB6600C6E0", "FOR EACH Decisions ROW", "");
			ListIterator L1 = DECISIONS.GetLoopCollection().listIterator();
			while (L1.hasNext()){
			Decision C1_Decision = (Decision) L1.next();
			DTT_C1++;
			if (!MainFrm.DTTObj.CheckLoop("F5DB399F-2C58-4528-AE50-72AB6600C6E0", DTT_C1))
			break;
			SurveyTemplateDecisionLink v_SurveyTemplateDecision = null;
			MainFrm.DTTObj.AddAssign("C43355F0-8980-4607-84FF-F17B3E6B8FE3",
					"survey Template Decision := Get Survey Template Decision From Collection (Decision d.ID)", "",
					v_SurveyTemplateDecision);
			if (C1_Decision != null) {
				MainFrm.DTTObj.AddToken("C43355F0-8980-4607-84FF-F17B3E6B8FE3", "C6E1126E-AF6C-4288-B071-D3B125C1F9D6",
						1376256, "Decision d.ID", C1_Decision.getID());
			}
			// Looked up before the Selected test, so the same result serves both branches.
			v_SurveyTemplateDecision = GetSurveyTemplateDecisionFromCollection(C1_Decision.getID());
			MainFrm.DTTObj.AddAssignNewValue("C43355F0-8980-4607-84FF-F17B3E6B8FE3",
					"7C6B0FE8-B447-4431-AF9D-E2A5D2D6E3E8", v_SurveyTemplateDecision);
			MainFrm.DTTObj.AddIf("24250739-1A10-440D-A8D3-0BA56A77E3D8", "IF Decision d.Selected", "");
			if (C1_Decision != null) {
				MainFrm.DTTObj.AddToken("24250739-1A10-440D-A8D3-0BA56A77E3D8", "C6E1126E-AF6C-4288-B071-D3B125C1F9D6",
						1376256, "Decision d.Selected", C1_Decision.Selected());
			}
			// Example: decision A selected with no link gets a new link; decision B unselected
			// with a link has it marked deleted; a decision selected that already has a link
			// causes no change.
			if (C1_Decision.Selected()) {
				MainFrm.DTTObj.EnterIf("24250739-1A10-440D-A8D3-0BA56A77E3D8", "IF Decision d.Selected", "");
				MainFrm.DTTObj.AddIf("6E274A9F-E853-496F-AFA1-6A340F2BE732", "IF C! (survey Template Decision)",
						"add in collection if it is not there already");
				MainFrm.DTTObj.AddToken("6E274A9F-E853-496F-AFA1-6A340F2BE732", "7C6B0FE8-B447-4431-AF9D-E2A5D2D6E3E8",
						1376256, "survey Template Decision", v_SurveyTemplateDecision != null);
				if (v_SurveyTemplateDecision == null) {
					MainFrm.DTTObj.EnterIf("6E274A9F-E853-496F-AFA1-6A340F2BE732", "IF C! (survey Template Decision)",
							"add in collection if it is not there already");
					MainFrm.DTTObj.AddSubProc("17CFD856-DD03-411C-B2FC-DB12CBD51D1C",
							"Surveytemplate.Add Survey Template Decision In Collection", "");
					AddSurveyTemplateDecisionInCollection(C1_Decision.getID());
				}
				MainFrm.DTTObj.EndIfBlk("6E274A9F-E853-496F-AFA1-6A340F2BE732");
			} else {
				MainFrm.DTTObj.EnterElse("38375317-F2F7-471B-A83B-CBC6F4A4084F", "ELSE", "",
						"24250739-1A10-440D-A8D3-0BA56A77E3D8");
				MainFrm.DTTObj.AddIf("C9FFABDB-3F31-466A-ADAE-3BA895FEB3DA", "IF survey Template Decision",
						"delete from collection it is in the collection");
				MainFrm.DTTObj.AddToken("C9FFABDB-3F31-466A-ADAE-3BA895FEB3DA", "7C6B0FE8-B447-4431-AF9D-E2A5D2D6E3E8",
						1376256, "survey Template Decision", v_SurveyTemplateDecision != null);
				if (v_SurveyTemplateDecision != null) {
					MainFrm.DTTObj.EnterIf("C9FFABDB-3F31-466A-ADAE-3BA895FEB3DA",
							"IF survey Template Decision", "delete from collection it is in the collection");
					MainFrm.DTTObj.AddAssign("18FC8DAA-AF7B-4BC7-A59C-B969B689DE7E",
							"survey Template Decision.Deleted := true", "", v_SurveyTemplateDecision.Deleted());
					MainFrm.DTTObj.AddToken("18FC8DAA-AF7B-4BC7-A59C-B969B689DE7E",
							"78B75DA3-DBDF-11D4-900E-726096000000", 589824, "true",
							new IDVariant(-1L).booleanValue());
					// Marking Deleted only flags the row; it leaves the collection at the SaveToDB
					// call below.
					v_SurveyTemplateDecision.set_Deleted(new IDVariant(-1L).booleanValue());
					MainFrm.DTTObj.AddAssignNewValue("18FC8DAA-AF7B-4BC7-A59C-B969B689DE7E",
							"7C6B0FE8-B447-4431-AF9D-E2A5D2D6E3E8", v_SurveyTemplateDecision.Deleted());
				}
				MainFrm.DTTObj.EndIfBlk("C9FFABDB-3F31-466A-ADAE-3BA895FEB3DA");
			}
			MainFrm.DTTObj.EndIfBlk("24250739-1A10-440D-A8D3-0BA56A77E3D8");
			}
			MainFrm.DTTObj.EndForEach("F5DB399F-2C58-4528-AE50-72AB6600C6E0", "FOR EACH Decisions ROW", "", DTT_C1);
			MainFrm.DTTObj.AddSubProc("8F2036A8-DFFB-4690-BC3D-FD5798071D32", "Survey Template Decision Links.Save To DB", "");
			// One SaveToDB call for the whole collection, after all decisions have been visited.
			SURTEMDECLIN.SaveToDB();
			MainFrm.DTTObj.ExitProc("BE9BE421-C37B-4BE3-BEE6-EFBC42F627A5", "Save Survey Template Decisions",
					"Save survey Template decisions based on the selected records in Decision collection", 3,
					"Surveytemplate");
			return 0;
			} catch (Exception e){
			MainFrm.DTTObj.AddException("BE9BE421-C37B-4BE3-BEE6-EFBC42F627A5", "Save Survey Template Decisions",
					"Save survey Template decisions based on the selected records in Decision collection", e);
			MainFrm.ErrObj.ProcError("Surveytemplate", "SaveSurveyTemplateDecisions", e);
			MainFrm.DTTObj.ExitProc("BE9BE421-C37B-4BE3-BEE6-EFBC42F627A5", "Save Survey Template Decisions",
					"Save survey Template decisions based on the selected records in Decision collection", 3,
					"Surveytemplate");
			return -1;
			}
			}
		///<summary>
		///
		///99F4E45E-5965-483A-B564-9ECDEBAE8B02
		///</summary>

		private int prepareDecisions(){

			// Loads DECISIONS if needed and then sets their Selected flags. SURTEMDECLIN is not
			// loaded here, so the links must already be in place for any decision to end up
			// selected.
			int TransCount = 0;
			int ReturnStatus = 0;

			try {
			TransCount = 0;
			if (!MainFrm.DTTObj.EnterProc("99F4E45E-5965-483A-B564-9ECDEBAE8B02", "prepare Decisions",
					"Load all Decision and mark selected if any decision belongs to SurveyTemplatesDecisions collection ",
					3, "Surveytemplate"))
			return 0;
				MainFrm.DTTObj.AddSubProc("9BF9599C-5E9D-4C59-A757-7ABD55C3DD5F", "Surveytemplate.load Decisions", "");
				loadDecisions();
				MainFrm.DTTObj.AddSubProc("6A1DBF56-A6B5-4E89-BB7C-28753848D93D", "Surveytemplate.select Decisions", "");
				selectDecisions();
				MainFrm.DTTObj.ExitProc("99F4E45E-5965-483A-B564-9ECDEBAE8B02", "prepare Decisions",
						"Load all Decision and mark selected if any decision belongs to SurveyTemplatesDecisions collection ",
						3, "Surveytemplate");
				return 0;
			} catch (Exception e){
			MainFrm.DTTObj.AddException("99F4E45E-5965-483A-B564-9ECDEBAE8B02", "prepare Decisions",
					"Load all Decision and mark selected if any decision belongs to SurveyTemplatesDecisions collection ", e);
			MainFrm.ErrObj.ProcError("Surveytemplate", "prepareDecisions", e);
			MainFrm.DTTObj.ExitProc("99F4E45E-5965-483A-B564-9ECDEBAE8B02", "prepare Decisions",
					"Load all Decision and mark selected if any decision belongs to SurveyTemplatesDecisions collection ",
					3, "Surveytemplate");
			return -1;
			}
			}


	/**
	 * Rebuilds every decision's Selected flag from SURTEMDECLIN in two passes: it first clears all
	 * flags, then sets the flag of each decision whose ID appears as DECISIONID in any link.
	 */
	private int selectDecisions()
	{
		StringBuffer _id = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;;
		try
		{
		TransCount = 0;
			 if (!MainFrm.DTTObj.EnterProc("341C4CD4-496B-4226-92B2-DD014CA3CC5D", "select Decisions","method to select Decisions based on SurveyTemplateDecisions collection", 3, "Surveytemplate")) { return ReturnStatus; }
                  // FOR EACH Decisions ROW [095CFD46-47FD-4C16-8F3B-F5240FD74DAF]
                  //     d.Selected := false [34969FA0-94B7-4DF4-92A7-77F7721BE9B6]
                  // END Decisions  [095CFD46-47FD-4C16-8F3B-F5240FD74DAF]
                  int DTT_C2 = 0;
		MainFrm.DTTObj.AddForEach("095CFD46-47FD-4C16-8F3B-F5240FD74DAF", "FOR EACH Decisions ROW","make sure no any decision is selected");
		ListIterator L2 = DECISIONS.GetLoopCollection().listIterator();
		while (L2.hasNext())
		{
			Decision C2_DECISIONS = (Decision)L2.next();
			DTT_C2++;
			if (!MainFrm.DTTObj.CheckLoop("095CFD46-47FD-4C16-8F3B-F5240FD74DAF", DTT_C2)) { break; }
			MainFrm.DTTObj.AddAssign("34969FA0-94B7-4DF4-92A7-77F7721BE9B6", "Decision d.Selected := false", "", C2_DECISIONS.Selected());
			MainFrm.DTTObj.AddToken ("34969FA0-94B7-4DF4-92A7-77F7721BE9B6", "78B75DA4-DBDF-11D4-900E-726096000000", 589824, "false", new IDVariant(0L).booleanValue());
			// Clearing first means a decision with no link ends up unselected, even if it was
			// selected before.
			C2_DECISIONS.set_Selected(new IDVariant(0L).booleanValue());
			MainFrm.DTTObj.AddAssignNewValue ("34969FA0-94B7-4DF4-92A7-77F7721BE9B6", "3DFCAEC1-0477-4A64-9EF3-A0B453C1B6E7", C2_DECISIONS.Selected());
		}
		MainFrm.DTTObj.EndForEach("095CFD46-47FD-4C16-8F3B-F5240FD74DAF", "FOR EACH Decisions ROW","make sure no any decision is selected", DTT_C2);
                  // FOR EACH Survey Template Decision Links ROW [E17247B3-7751-488A-92B6-DA0DBC96923D]
                  //     FOR EACH Decisions ROW []
                  //         IF Survey Template Decision std.Decision ID == Decision d.ID [A3380DC4-5114-4B29-8978-52107CE5CEC3]
                  //             d.Selected := true [8C2DC723-69F3-47B2-A37F-1F74EC0768BB]
                  //         ENDIF  [A3380DC4-5114-4B29-8978-52107CE5CEC3]
                  //     END Decisions  []
                  // END Survey Template Decision Links  [E17247B3-7751-488A-92B6-DA0DBC96923D]
                  int DTT_C3 = 0; 
                  // Nested loops compare every link with every decision, so 3 links and 10
                  // decisions make 30 comparisons. A link whose decision is not in DECISIONS
                  // selects nothing.
                  MainFrm.DTTObj.AddForEach("E17247B3-7751-488A-92B6-DA0DBC96923D", "FOR EACH Survey Template Decision Links ROW","now select Decisions based on SurveyTemplateDecisions collection");
                  ListIterator L3 = SURTEMDECLIN.GetLoopCollection().listIterator();
                  while (L3.hasNext())
                  {
                       SurveyTemplateDecisionLink C3_SURTEMDECLIN = (SurveyTemplateDecisionLink)L3.next();
                       DTT_C3++;
                       if (!MainFrm.DTTObj.CheckLoop("E17247B3-7751-488A-92B6-DA0DBC96923D", DTT_C3)) { break; }
                       int DTT_C4 = 0;
                       MainFrm.DTTObj.AddForEach("4F7CF23E-B845-4E40-982F-3FDCCF7FD42F", "FOR EACH Decisions ROW","");
           			ListIterator L4 = DECISIONS.GetLoopCollection().listIterator();
                       while (L4.hasNext())
                       {
                            Decision C4_DECISIONS = (Decision)L4.next();
                            DTT_C4++;
                            if (!MainFrm.DTTObj.CheckLoop("4F7CF23E-B845-4E40-982F-3FDCCF7FD42F", DTT_C4)) { break; }
                            MainFrm.DTTObj.AddIf    ("A3380DC4-5114-4B29-8978-52107CE5CEC3", "IF Survey Template Decision std.Decision ID == Decision d.ID", "");
        			if (C3_SURTEMDECLIN != null )
        			{
        				MainFrm.DTTObj.AddToken ("A3380DC4-5114-4B29-8978-52107CE5CEC3", "30804569-C1EB-46EA-A961-BFD04DE9EE5E", 1376256, "Survey Template Decision std.Decision ID", C3_SURTEMDECLIN.getDECISIONID());
        			}
        			if (C4_DECISIONS != null )
        			{
        				MainFrm.DTTObj.AddToken ("A3380DC4-5114-4B29-8978-52107CE5CEC3", "DCEE357B-8957-4D94-87F5-A9CA7DBCA990", 1376256, "Decision d.ID", C4_DECISIONS.getID());
        			}       		
                            // The inner loop does not stop at a match; duplicate decision IDs in
                            // DECISIONS would all be selected.
                            if (C3_SURTEMDECLIN.getDECISIONID().equals(C4_DECISIONS.getID(), true))
                            {
            				MainFrm.DTTObj.EnterIf ("A3380DC4-5114-4B29-8978-52107CE5CEC3", "IF Survey Template Decision std.Decision ID == Decision d.ID", "");
            				MainFrm.DTTObj.AddAssign("8C2DC723-69F3-47B2-A37F-1F74EC0768BB", "Decision d.Selected := true", "", C4_DECISIONS.Selected());
            				MainFrm.DTTObj.AddToken ("8C2DC723-69F3-47B2-A37F-1F74EC0768BB", "78B75DA3-DBDF-11D4-900E-726096000000", 589824, "true", new IDVariant(-1L).booleanValue());
            				C4_DECISIONS.set_Selected(new IDVariant(-1L).booleanValue());
            				MainFrm.DTTObj.AddAssignNewValue ("8C2DC723-69F3-47B2-A37F-1F74EC0768BB", "DCEE357B-8957-4D94-87F5-A9CA7DBCA990", C4_DECISIONS.Selected());
                            }
                            MainFrm.DTTObj.EndIfBlk ("A3380DC4-5114-4B29-8978-52107CE5CEC3");
                       }
                       MainFrm.DTTObj.EndForEach("4F7CF23E-B845-4E40-982F-3FDCCF7FD42F", "FOR EACH Decisions ROW","", DTT_C4);
                  }
                  MainFrm.DTTObj.EndForEach("E17247B3-7751-488A-92B6-DA0DBC96923D", "FOR EACH Survey Template Decision Links ROW","now select Decisions based on SurveyTemplateDecisions collection", DTT_C3);
			MainFrm.DTTObj.ExitProc("341C4CD4-496B-4226-92B2-DD014CA3CC5D", "select Decisions", "method to select Decisions based on SurveyTemplateDecisions collection", 3, "Surveytemplate");

			return 0;
		}
		catch (Exception _e) 
		{
			MainFrm.DTTObj.AddException("341C4CD4-496B-4226-92B2-DD014CA3CC5D", "select Decisions", "method to select Decisions based on SurveyTemplateDecisions collection", _e);
			MainFrm.ErrObj.ProcError("Surveytemplate", "selectDecisions", _e);
			MainFrm.DTTObj.ExitProc("341C4CD4-496B-4226-92B2-DD014CA3CC5D", "select Decisions", "method to select Decisions based on SurveyTemplateDecisions collection", 3, "Surveytemplate");
			return -1;
		}
	}
	/**
	 * Loads DECISIONS only when it is not yet loaded; an already loaded collection keeps its rows
	 * and their Selected flags.
	 */
	private int loadDecisions()
	{
		StringBuffer _id = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;;
		try
		{
		TransCount = 0;
			 if (!MainFrm.DTTObj.EnterProc("138EA244-34C7-41D1-A4AF-53A5A0A763AF", "load Decisions", "", 3, "Surveytemplate")) { return ReturnStatus; }
                  // IF C! (Decisions.Loaded) [39C8C240-C15F-42BB-9F69-47673746AB61]
                  //     CALL Surveytemplate.Load Collection From DB (Decisions) [6F26AE17-ACBA-4619-B992-647D3ECD7EA7]
                  // ENDIF  [39C8C240-C15F-42BB-9F69-47673746AB61]
                  MainFrm.DTTObj.AddIf("39C8C240-C15F-42BB-9F69-47673746AB61", "IF C! (Decisions.Loaded)", "");
                  if (DECISIONS != null)
                  {
                       MainFrm.DTTObj.AddToken("39C8C240-C15F-42BB-9F69-47673746AB61", "6E209FEA-B63E-4F62-A9E3-20F80F7FDC97", 1376256, "Decisions.Loaded", DECISIONS.Loaded());
                  }
                  if ( !DECISIONS.Loaded())
                  {
                       MainFrm.DTTObj.EnterIf("39C8C240-C15F-42BB-9F69-47673746AB61", "IF C! (Decisions.Loaded)", "");
                       MainFrm.DTTObj.AddSubProc("6F26AE17-ACBA-4619-B992-647D3ECD7EA7", "Surveytemplate.Load Collection From DB", "");
                       MainFrm.DTTObj.AddParameter("6F26AE17-ACBA-4619-B992-647D3ECD7EA7", "3A5F475D-0512-4FE0-9DF4-688E7283B421", "Collection", DECISIONS);
				LoadCollectionDirect(DECISIONS);
                  }
                  MainFrm.DTTObj.EndIfBlk ("39C8C240-C15F-42BB-9F69-47673746AB61");
			MainFrm.DTTObj.ExitProc("138EA244-34C7-41D1-A4AF-53A5A0A763AF", "load Decisions", "", 3, "Surveytemplate");
			return 0;
		}
		catch (Exception _e)
		{
			MainFrm.DTTObj.AddException("138EA244-34C7-41D1-A4AF-53A5A0A763AF", "load Decisions", "", _e);
			MainFrm.ErrObj.ProcError("Surveytemplate", "loadDecisions", _e);
			MainFrm.DTTObj.ExitProc("138EA244-34C7-41D1-A4AF-53A5A0A763AF", "load Decisions", "", 3, "Surveytemplate");
			return -1;
		}
	}
	/**
	 * Replaces DECISIONS with a newly loaded collection of Decision rows, used by OnInit and
	 * OnDuplicate. The Selected flags of the new rows are not set from any links here.
	 */
	public int initDecisions()
	{
		StringBuffer _id = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;;
		try
		{
		TransCount = 0;
			 if (!MainFrm.DTTObj.EnterProc("0D6774C7-F296-4ED3-818A-753CA092AF66", "init Decisions","",3, "Surveytemplate")) { return ReturnStatus; }
			IDCollection v_DECISIONS = new IDCollection();
			MainFrm.DTTObj.AddAssign("32B1A9B1-72B8-4C2D-8BC1-22904FA26DB5", "decisions := null", "",v_DECISIONS);
			MainFrm.DTTObj.AddAssignNewValue ("32B1A9B1-72B8-4C2D-8BC1-22904FA26DB5", "FEBEE197-871C-41DE-A494-A75D95B98E64", v_DECISIONS);
			v_DECISIONS.Clear();
			v_DECISIONS.ClearSort();

			Decision _doc = new Decision(MainFrm, IMDB);
			String _sql = "";
			MainFrm.DTTObj.AddSubProc("8C83F6D0-E3DF-4DE0-BD79-CCA4E5424DDB", "select into collection", "");
			MainFrm.DTTObj.AddParameter("8C83F6D0-E3DF-4DE0-BD79-CCA4E5424DDB", "FEBEE197-871C-41DE-A494-A75D95B98E64", "collection", v_DECISIONS);
			// LoadCollectionBE receives false, 0 and an empty filter string, and no template
			// condition.
			_doc.LoadCollectionBE(v_DECISIONS, 	false,  0,  _sql); 

			MainFrm.DTTObj.AddAssign("77838641-78A8-4529-9AE9-C29DE4B36D8A", "Decisions := decisions", "", DECISIONS);
			MainFrm.DTTObj.AddToken ("77838641-78A8-4529-9AE9-C29DE4B36D8A", 
                                                                      "FEBEE197-871C-41DE-A494-A75D95B98E64", 1376256, "decisions", v_DECISIONS);
			// The old collection is dropped, together with any Selected flags it held.
			DECISIONS = v_DECISIONS;
			MainFrm.DTTObj.AddAssignNewValue ("77838641-78A8-4529-9AE9-C29DE4B36D8A", 
											"6E209FEA-B63E-4F62-A9E3-20F80F7FDC97", DECISIONS);
			
			MainFrm.DTTObj.ExitProc("0D6774C7-F296-4ED3-818A-753CA092AF66", "init Decisions", "", 3, "Surveytemplate");
			return 0;
		}
		catch (Exception _e)
		{
			MainFrm.DTTObj.AddException("0D6774C7-F296-4ED3-818A-753CA092AF66", "init Decisions", "", _e);
			MainFrm.ErrObj.ProcError("Surveytemplate", "initDecisions", _e);
			MainFrm.DTTObj.ExitProc("0D6774C7-F296-4ED3-818A-753CA092AF66", "init Decisions", "", 3, "Surveytemplate");
			return -1;
		}
	}
	/**
	 * Static helper that returns either MainFrm's TempPath() + "/" + chosenfilename, when fullPath
	 * is true, or chosenfilename alone. With a temp path of /tmp/app and a name of a.xml, true
	 * gives /tmp/app/a.xml and false gives a.xml. Failures return an empty IDVariant.
	 */
	public static IDVariant getTempXmlFilePath(IDVariant fullPath, IDVariant chosenfilename, MyWebEntryPoint MainFrm, IMDBObj IMDB)
	{
		StringBuffer _id = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;;
		try
		{
			TransCount = 0;
			 if (!MainFrm.DTTObj.EnterProc("35869390-E187-4E18-AC7B-B3DD11FC08D8", "get Temp Xml File Path", "", 2, "Surveytemplate")) { return new IDVariant(); }
			MainFrm.DTTObj.AddParameter("35869390-E187-4E18-AC7B-B3DD11FC08D8", "8C32BFB5-7089-46B2-929E-B232D1B71814", "full Path", fullPath);
			MainFrm.DTTObj.AddParameter("35869390-E187-4E18-AC7B-B3DD11FC08D8", "13EC2628-2FA0-4CB9-BCD1-096F1F5077EE", "chosenfilename", chosenfilename);
                  
			IDVariant v_FILENAMEONLY = null;
			MainFrm.DTTObj.AddAssign("6A973F9C-0536-443A-B3C5-BE05BE53C318", "filename Only := chosenfilename", "", v_FILENAMEONLY);
			MainFrm.DTTObj.AddToken ("6A973F9C-0536-443A-B3C5-BE05BE53C318", "13EC2628-2FA0-4CB9-BCD1-096F1F5077EE", 1376256, "chosenfilename", new IDVariant(chosenfilename));
			v_FILENAMEONLY = new IDVariant(chosenfilename);
			MainFrm.DTTObj.AddAssignNewValue ("6A973F9C-0536-443A-B3C5-BE05BE53C318", "CCD25485-C02C-4875-AFE1-242A151841E6", v_FILENAMEONLY);

			IDVariant v_FULLPATH = null;
			MainFrm.DTTObj.AddAssign("651550F4-148C-4A3A-91C9-5F2779F51D8E", "full Path := Temp Path + \"/\" + chosenfilename", "", v_FULLPATH);
			MainFrm.DTTObj.AddToken ("651550F4-148C-4A3A-91C9-5F2779F51D8E", "13EC2628-2FA0-4CB9-BCD1-096F1F5077EE", 1376256, "chosenfilename", chosenfilename);
			// The full path is built even when fullPath turns out false and the bare name is
			// returned.
			v_FULLPATH = IDL.Add( IDL.Add(new IDVariant(MainFrm.TempPath()), new IDVariant ("/")), chosenfilename);
			MainFrm.DTTObj.AddAssignNewValue ("651550F4-148C-4A3A-91C9-5F2779F51D8E", "E2F4A3BC-CC9D-4439-B8A8-8BB5DA12141A", v_FULLPATH);

			IDVariant v_RESULT = null;
			MainFrm.DTTObj.AddAssign("B49FC8A6-4C25-49A3-8251-7DDB10B09294", "result := If (full Path, full Path, filename Only)", "", v_RESULT);
			MainFrm.DTTObj.AddToken ("B49FC8A6-4C25-49A3-8251-7DDB10B09294", "8C32BFB5-7089-46B2-929E-B232D1B71814", 1376256, "full Path", fullPath.booleanValue());
			MainFrm.DTTObj.AddToken ("B49FC8A6-4C25-49A3-8251-7DDB10B09294", "E2F4A3BC-CC9D-4439-B8A8-8BB5DA12141A", 1376256, "full Path", v_FULLPATH);
			MainFrm.DTTObj.AddToken ("B49FC8A6-4C25-49A3-8251-7DDB10B09294", "CCD25485-C02C-4875-AFE1-242A151841E6", 1376256, "filename Only", v_FILENAMEONLY);
			// fullPath is read with booleanValue(), so any value it treats as false selects the
			// bare file name.
			v_RESULT =  fullPath.booleanValue() ? v_FULLPATH : v_FILENAMEONLY;
			MainFrm.DTTObj.AddAssignNewValue ("B49FC8A6-4C25-49A3-8251-7DDB10B09294", "1AC8A255-5117-4FFB-AE5D-BAF6114247BB", v_RESULT);

			MainFrm.DTTObj.AddReturn("E6B0E88F-61E9-4C40-820F-151E7069EF68", "RETURN result", "", v_RESULT);

			MainFrm.DTTObj.ExitProc("35869390-E187-4E18-AC7B-B3DD11FC08D8", "get Temp Xml File Path", "Describe what this procedure is used for", 2, "Surveytemplate");
			return v_RESULT;
		}
		catch (Exception _e)
		{
			MainFrm.DTTObj.AddException("35869390-E187-4E18-AC7B-B3DD11FC08D8", "get Temp Xml File Path", "", _e);
			MainFrm.ErrObj.ProcError("Surveytemplate", "getTempXmlFilePath", _e);
			MainFrm.DTTObj.ExitProc("35869390-E187-4E18-AC7B-B3DD11FC08D8", "get Temp Xml File Path", "", 2, "Surveytemplate");
			return new IDVariant();
		}
	}


   /**
    * Merges source into this template for import. The template's own properties are copied, result
    * criteria are matched by ID (updated, added, or marked deleted when missing from source), and
    * questions and their possible answers are matched by ID and updated or added. Questions and
    * answers present here but absent from source are left untouched. Returns 0, or -1 after a
    * reported exception.
    */
   public int overwriteData(Surveytemplate source) {
      StringBuffer L_ERRBUF = new StringBuffer();
      int TransCount = 0;
      int ReturnStatus = 0;

      Possibleanswer v_FOUNPOSSANSW;
      Possibleanswer C18_POSSIBLEANSW;
      ListIterator L18;
      int DTT_C18;
      Possibleanswer C19_POSSIBLEANSW;
      ListIterator L19;
      int DTT_C19;
      Possibleanswer C25_POSSIBLEANSW;
      ListIterator L25;
      int DTT_C25;
      Question v_FOUNDQUESTIO;
      Question C13_QUESTIONS;
      ListIterator L13;
      int DTT_C13;
      Question C14_QUESTIONS;
      ListIterator L14;
      int DTT_C14;
      IDVariant v_CURECRHABEIM;
      Resultcriteria C8_RESULTCRITER;
      ListIterator L8;
      int DTT_C8;
      Resultcriteria C9_RESULTCRITER;
      ListIterator L9;
      int DTT_C9;
      Resultcriteria v_FOUNDRESULT;
      Resultcriteria C2_RESULTCRITER;
      ListIterator L2;
      int DTT_C2;
      Resultcriteria C3_RESULTCRITER;
      ListIterator L3;
      int DTT_C3;

      try {
         boolean traceAllows = true;

         TransCount = 0;
         traceAllows = MainFrm.DTTObj.EnterProc("1CCAC245-796F-4815-AA09-0F3622C14C2B", "overwrite Data", "given a surveytemplate, the data from the source is copied/applied to the object as per the import process requirements", 3, "Surveytemplate");
         if (!traceAllows) {
            return 0;
         }

         MainFrm.DTTObj.AddParameter("1CCAC245-796F-4815-AA09-0F3622C14C2B", "92C13D74-0300-46D4-ACCC-D98C12A28EB2", "source", source);
         MainFrm.DTTObj.AddSubProc("2C7E5AB6-4BB9-4BF8-A8FE-79F842E36CC5", "Surveytemplate.set Properties From Template", "");
         // The property copy goes by index from 1 to this document's property count, which
         // includes index 1, SURVEYTEMPLA_ID, so this template takes the source's ID too.
         VelleNex.Surveytemplate.setPropertiesFromTemplate(this, source, MainFrm, IMDB);

         DTT_C2 = 0;
         MainFrm.DTTObj.AddForEach("E8465AFA-76F8-4E8E-9776-200AA0532BDB", "FOR EACH Resultcriteria ROW", "");
         // First pass over source criteria. A matching ID in this.RESULTCRITER gets the source
         // values copied into it; otherwise the source row itself, not a copy, is flagged Inserted
         // and added here.
         L2 = source.RESULTCRITER.GetLoopCollection().listIterator();
         while (L2.hasNext()) {
            C2_RESULTCRITER = (Resultcriteria)L2.next();
            DTT_C2++;
            traceAllows = MainFrm.DTTObj.CheckLoop("E8465AFA-76F8-4E8E-9776-200AA0532BDB", DTT_C2);
            if (!traceAllows) {
               break;
            }

            v_FOUNDRESULT = null;
            MainFrm.DTTObj.AddAssign("3892296B-A011-4F36-8A47-81A4DF1A4C67", "found Result := null", "", v_FOUNDRESULT);
            MainFrm.DTTObj.AddAssignNewValue("3892296B-A011-4F36-8A47-81A4DF1A4C67", "CD9C6A94-DC0B-4844-B007-5A619CF6C2F1", v_FOUNDRESULT);

            DTT_C3 = 0;
            MainFrm.DTTObj.AddForEach("C00634BF-C660-421F-9737-9E3E799F361A", "FOR EACH Resultcriteria ROW", "");
            // Inner search stops at the first criterion with an equal ID; only one existing
            // criterion is updated per source criterion.
            L3 = this.RESULTCRITER.GetLoopCollection().listIterator();
            while (L3.hasNext()) {
               C3_RESULTCRITER = (Resultcriteria)L3.next();
               DTT_C3++;
               traceAllows = MainFrm.DTTObj.CheckLoop("C00634BF-C660-421F-9737-9E3E799F361A", DTT_C3);
               if (!traceAllows) {
                  break;
               }

               MainFrm.DTTObj.AddIf("2C96D45E-3277-467B-9BDF-7651A40274AE", "IF exsisting Result.ID == imported Result.ID", "");
               if (C3_RESULTCRITER != null) {
                  MainFrm.DTTObj.AddToken("2C96D45E-3277-467B-9BDF-7651A40274AE", "A2623040-BD3C-438B-8EAD-222D2FE3E271", 1376256, "exsisting Result.ID", C3_RESULTCRITER.getID());
               }

               if (C2_RESULTCRITER != null) {
                  MainFrm.DTTObj.AddToken("2C96D45E-3277-467B-9BDF-7651A40274AE", "A8357A36-BDCE-4345-8556-CFBE1C82A8DD", 1376256, "imported Result.ID", C2_RESULTCRITER.getID());
               }

               if (!C3_RESULTCRITER.getID().equals(C2_RESULTCRITER.getID(), true)) {
                  MainFrm.DTTObj.EndIfBlk("2C96D45E-3277-467B-9BDF-7651A40274AE");
                  continue;
               }
               MainFrm.DTTObj.EnterIf("2C96D45E-3277-467B-9BDF-7651A40274AE", "IF exsisting Result.ID == imported Result.ID", "");

               MainFrm.DTTObj.AddAssign("DDD666DA-5460-47AE-AAEB-565BE5D4643A", "found Result := exsisting Result", "", v_FOUNDRESULT);
               MainFrm.DTTObj.AddToken("DDD666DA-5460-47AE-AAEB-565BE5D4643A", "A2623040-BD3C-438B-8EAD-222D2FE3E271", 1376256, "exsisting Result", C3_RESULTCRITER);
               v_FOUNDRESULT = C3_RESULTCRITER;
               MainFrm.DTTObj.AddAssignNewValue("DDD666DA-5460-47AE-AAEB-565BE5D4643A", "CD9C6A94-DC0B-4844-B007-5A619CF6C2F1", v_FOUNDRESULT);

               MainFrm.DTTObj.AddBreak("BAAB86FD-47C0-4230-9AF3-1FAE7506B957", "BREAK", "");
               break;
            }
            MainFrm.DTTObj.EndForEach("C00634BF-C660-421F-9737-9E3E799F361A", "FOR EACH Resultcriteria ROW", "", DTT_C3);

            MainFrm.DTTObj.AddIf("B448CCF9-A367-412D-961A-E26D0623DB48", "IF found Result", "");
            MainFrm.DTTObj.AddToken("B448CCF9-A367-412D-961A-E26D0623DB48", "CD9C6A94-DC0B-4844-B007-5A619CF6C2F1", 1376256, "found Result", v_FOUNDRESULT != null);
            if (v_FOUNDRESULT != null) {
               MainFrm.DTTObj.EnterIf("B448CCF9-A367-412D-961A-E26D0623DB48", "IF found Result", "");

               MainFrm.DTTObj.AddSubProc("0EA5FD1F-A67E-44E2-89C0-CD4751A861EC", "Surveytemplate.set Properties From Template", "");
               // Updating copies every indexed property of the source criterion into the existing
               // one, ID included.
               VelleNex.Surveytemplate.setPropertiesFromTemplate(v_FOUNDRESULT, C2_RESULTCRITER, MainFrm, IMDB);
            } else {
               MainFrm.DTTObj.EnterElse("76C5CFB4-FC01-4503-ADAB-0D490F0896F2", "ELSE", "", "B448CCF9-A367-412D-961A-E26D0623DB48");

               MainFrm.DTTObj.AddAssign("CEE4A94D-587B-45FB-BF1E-89B2384A4C9D", "imported Result.Inserted := true", "", C2_RESULTCRITER.Inserted());
               MainFrm.DTTObj.AddToken("CEE4A94D-587B-45FB-BF1E-89B2384A4C9D", "78B75DA3-DBDF-11D4-900E-726096000000", 589824, "true", new IDVariant(-1L).booleanValue());
               C2_RESULTCRITER.set_Inserted(new IDVariant(-1L).booleanValue());
               MainFrm.DTTObj.AddAssignNewValue("CEE4A94D-587B-45FB-BF1E-89B2384A4C9D", "A8357A36-BDCE-4345-8556-CFBE1C82A8DD", C2_RESULTCRITER.Inserted());

               MainFrm.DTTObj.AddSubProc("18527D00-8484-43DE-B02A-C6D94AAC938A", "Resultcriteria.Add", "");
               MainFrm.DTTObj.AddParameter("18527D00-8484-43DE-B02A-C6D94AAC938A", "E3022094-7595-4921-A2A2-D146F40EC7ED", "New Document", C2_RESULTCRITER);
               // The added object is the one that source.RESULTCRITER also holds, so both
               // templates now reference it.
               this.RESULTCRITER.Add(C2_RESULTCRITER);
            }
            MainFrm.DTTObj.EndIfBlk("B448CCF9-A367-412D-961A-E26D0623DB48");
         }
         MainFrm.DTTObj.EndForEach("E8465AFA-76F8-4E8E-9776-200AA0532BDB", "FOR EACH Resultcriteria ROW", "", DTT_C2);

         DTT_C8 = 0;
         MainFrm.DTTObj.AddForEach("1C684A94-AA6B-4592-9556-2339133C1F73", "FOR EACH Resultcriteria ROW", "");
         // Second pass over this template's criteria, now including those just added. Any
         // criterion whose ID is not in source is marked Deleted. Example: here {1, 2}, source {2,
         // 3}: pass one updates 2 and adds 3; pass two marks 1 deleted and keeps 2 and 3.
         L8 = this.RESULTCRITER.GetLoopCollection().listIterator();
         while (L8.hasNext()) {
            C8_RESULTCRITER = (Resultcriteria)L8.next();
            DTT_C8++;
            traceAllows = MainFrm.DTTObj.CheckLoop("1C684A94-AA6B-4592-9556-2339133C1F73", DTT_C8);
            if (!traceAllows) {
               break;
            }

            v_CURECRHABEIM = new IDVariant(0, 1);
            MainFrm.DTTObj.AddAssign("F988720B-DCD1-44FD-9A14-FBD7332B0CB7", "current Result Criteria Has Been Imported := 0", "", v_CURECRHABEIM);
            MainFrm.DTTObj.AddAssignNewValue("F988720B-DCD1-44FD-9A14-FBD7332B0CB7", "E71F85EA-457C-49C5-AB68-E1DDF23A7C1E", v_CURECRHABEIM);

            DTT_C9 = 0;
            MainFrm.DTTObj.AddForEach("D364DED6-2301-40EF-84DD-279080268144", "FOR EACH Resultcriteria ROW", "");
            L9 = source.RESULTCRITER.GetLoopCollection().listIterator();
            while (L9.hasNext()) {
               C9_RESULTCRITER = (Resultcriteria)L9.next();
               DTT_C9++;
               traceAllows = MainFrm.DTTObj.CheckLoop("D364DED6-2301-40EF-84DD-279080268144", DTT_C9);
               if (!traceAllows) {
                  break;
               }

               MainFrm.DTTObj.AddIf("2107620C-2858-4C23-B519-A35E7A92A18F", "IF r.ID == imported Result Criterion.ID", "");
               if (C8_RESULTCRITER != null) {
                  MainFrm.DTTObj.AddToken("2107620C-2858-4C23-B519-A35E7A92A18F", "5211F6FF-5561-4090-9074-80A6604DD5A1", 1376256, "r.ID", C8_RESULTCRITER.getID());
               }

               if (C9_RESULTCRITER != null) {
                  MainFrm.DTTObj.AddToken("2107620C-2858-4C23-B519-A35E7A92A18F", "9B2F90D0-7918-4627-B1B1-D5048662061A", 1376256, "imported Result Criterion.ID", C9_RESULTCRITER.getID());
               }

               if (!C8_RESULTCRITER.getID().equals(C9_RESULTCRITER.getID(), true)) {
                  MainFrm.DTTObj.EndIfBlk("2107620C-2858-4C23-B519-A35E7A92A18F");
                  continue;
               }
               MainFrm.DTTObj.EnterIf("2107620C-2858-4C23-B519-A35E7A92A18F", "IF r.ID == imported Result Criterion.ID", "");

               MainFrm.DTTObj.AddAssign("E47343A3-9126-47F9-9F87-0EFD9A58B471", "current Result Criteria Has Been Imported := true", "", v_CURECRHABEIM);
               MainFrm.DTTObj.AddToken("E47343A3-9126-47F9-9F87-0EFD9A58B471", "78B75DA3-DBDF-11D4-900E-726096000000", 589824, "true", new IDVariant(-1L));
               v_CURECRHABEIM = new IDVariant(-1L);
               MainFrm.DTTObj.AddAssignNewValue("E47343A3-9126-47F9-9F87-0EFD9A58B471", "E71F85EA-457C-49C5-AB68-E1DDF23A7C1E", v_CURECRHABEIM);
               MainFrm.DTTObj.AddBreak("AA9EA2D7-A901-4BC0-A000-EEE94B8DF537", "BREAK", "");
               break;
            }
            MainFrm.DTTObj.EndForEach("D364DED6-2301-40EF-84DD-279080268144", "FOR EACH Resultcriteria ROW", "", DTT_C9);

            MainFrm.DTTObj.AddIf("63ECFB0B-63A2-4A8A-BB08-7C11DD78FFBE", "IF C! (current Result Criteria Has Been Imported)", "");
            MainFrm.DTTObj.AddToken("63ECFB0B-63A2-4A8A-BB08-7C11DD78FFBE", "E71F85EA-457C-49C5-AB68-E1DDF23A7C1E", 1376256, "current Result Criteria Has Been Imported", v_CURECRHABEIM.booleanValue());
            // The flag is only set here; removal happens when the collection is saved elsewhere.
            if (!v_CURECRHABEIM.booleanValue()) {
               MainFrm.DTTObj.EnterIf("63ECFB0B-63A2-4A8A-BB08-7C11DD78FFBE", "IF C! (current Result Criteria Has Been Imported)", "");

               MainFrm.DTTObj.AddAssign("D881F0E3-CE37-4D7A-9753-009AF0AFAAAA", "r.Deleted := true", "", C8_RESULTCRITER.Deleted());
               MainFrm.DTTObj.AddToken("D881F0E3-CE37-4D7A-9753-009AF0AFAAAA", "78B75DA3-DBDF-11D4-900E-726096000000", 589824, "true", new IDVariant(-1L).booleanValue());
               C8_RESULTCRITER.set_Deleted(new IDVariant(-1L).booleanValue());
               MainFrm.DTTObj.AddAssignNewValue("D881F0E3-CE37-4D7A-9753-009AF0AFAAAA", "5211F6FF-5561-4090-9074-80A6604DD5A1", C8_RESULTCRITER.Deleted());
            }
            MainFrm.DTTObj.EndIfBlk("63ECFB0B-63A2-4A8A-BB08-7C11DD78FFBE");
         }
         MainFrm.DTTObj.EndForEach("1C684A94-AA6B-4592-9556-2339133C1F73", "FOR EACH Resultcriteria ROW", "", DTT_C8);

         DTT_C13 = 0;
         MainFrm.DTTObj.AddForEach("903CEA57-95D7-4DA5-97BF-75E5FEF63C38", "FOR EACH Questions ROW", "");
         // Questions: a match by ID gets its properties copied and then its possible answers
         // merged; an unmatched source question is added as it is, together with all its answers.
         L13 = source.QUESTIONS.GetLoopCollection().listIterator();
         while (L13.hasNext()) {
            C13_QUESTIONS = (Question)L13.next();
            DTT_C13++;
            traceAllows = MainFrm.DTTObj.CheckLoop("903CEA57-95D7-4DA5-97BF-75E5FEF63C38", DTT_C13);
            if (!traceAllows) {
               break;
            }

            v_FOUNDQUESTIO = null;
            MainFrm.DTTObj.AddAssign("8FDA5ECE-DFCE-400E-8E29-6A19D972AA8F", "found Question := null", "", v_FOUNDQUESTIO);
            MainFrm.DTTObj.AddAssignNewValue("8FDA5ECE-DFCE-400E-8E29-6A19D972AA8F", "3D519DD3-6B95-463D-AB3F-EF72B63D7FEC", v_FOUNDQUESTIO);

            DTT_C14 = 0;
            MainFrm.DTTObj.AddForEach("2CD96D73-B0E7-42E4-B1D5-0449D6089D31", "FOR EACH Questions ROW", "");
            L14 = this.QUESTIONS.GetLoopCollection().listIterator();
            while (L14.hasNext()) {
               C14_QUESTIONS = (Question)L14.next();
               DTT_C14++;
               traceAllows = MainFrm.DTTObj.CheckLoop("2CD96D73-B0E7-42E4-B1D5-0449D6089D31", DTT_C14);
               if (!traceAllows) {
                  break;
               }

               MainFrm.DTTObj.AddIf("7384032D-BFE6-48E1-8374-F00C6FCD01F5", "IF existing Question.ID == imported Question.ID", "");
               if (C14_QUESTIONS != null) {
                  MainFrm.DTTObj.AddToken("7384032D-BFE6-48E1-8374-F00C6FCD01F5", "2E58B39A-FA14-49D4-87E2-F0698747BF88", 1376256, "existing Question.ID", C14_QUESTIONS.getID());
               }

               if (C13_QUESTIONS != null) {
                  MainFrm.DTTObj.AddToken("7384032D-BFE6-48E1-8374-F00C6FCD01F5", "6FAD4D33-C7A4-4A22-BD91-BA77722D1D3D", 1376256, "imported Question.ID", C13_QUESTIONS.getID());
               }

               if (!C14_QUESTIONS.getID().equals(C13_QUESTIONS.getID(), true)) {
                  MainFrm.DTTObj.EndIfBlk("7384032D-BFE6-48E1-8374-F00C6FCD01F5");
                  continue;
               }
               MainFrm.DTTObj.EnterIf("7384032D-BFE6-48E1-8374-F00C6FCD01F5", "IF existing Question.ID == imported Question.ID", "");

               MainFrm.DTTObj.AddAssign("98C514A2-9E1F-4628-8F8E-6C4575336072", "found Question := existing Question", "", v_FOUNDQUESTIO);
               MainFrm.DTTObj.AddToken("98C514A2-9E1F-4628-8F8E-6C4575336072", "2E58B39A-FA14-49D4-87E2-F0698747BF88", 1376256, "existing Question", C14_QUESTIONS);
               v_FOUNDQUESTIO = C14_QUESTIONS;
               MainFrm.DTTObj.AddAssignNewValue("98C514A2-9E1F-4628-8F8E-6C4575336072", "3D519DD3-6B95-463D-AB3F-EF72B63D7FEC", v_FOUNDQUESTIO);

               MainFrm.DTTObj.AddBreak("45A278EB-8537-46B2-B199-FE464EA0A2BF", "BREAK", "");
               break;
            }
            MainFrm.DTTObj.EndForEach("2CD96D73-B0E7-42E4-B1D5-0449D6089D31", "FOR EACH Questions ROW", "", DTT_C14);

            MainFrm.DTTObj.AddIf("DF32642C-11C4-4208-B0FA-A2839527D752", "IF found Question", "");
            MainFrm.DTTObj.AddToken("DF32642C-11C4-4208-B0FA-A2839527D752", "3D519DD3-6B95-463D-AB3F-EF72B63D7FEC", 1376256, "found Question", v_FOUNDQUESTIO != null);
            if (v_FOUNDQUESTIO != null) {
               MainFrm.DTTObj.EnterIf("DF32642C-11C4-4208-B0FA-A2839527D752", "IF found Question", "");

               MainFrm.DTTObj.AddSubProc("4EB0571C-CBF2-4C57-9677-9F4DF7753071", "Surveytemplate.set Properties From Template", "");
               // Copying the question's properties does not touch its POSSIBLEANSW collection,
               // which is merged row by row below.
               VelleNex.Surveytemplate.setPropertiesFromTemplate(v_FOUNDQUESTIO, C13_QUESTIONS, MainFrm, IMDB);

               DTT_C18 = 0;
               MainFrm.DTTObj.AddForEach("63711213-F2AF-45A7-88AE-905F0F58E0BF", "FOR EACH Possibleanswers ROW", "");
               // Source answers are matched by ID against the existing question's answers; a match
               // is updated, and a miss is flagged Inserted and added to the existing question.
               L18 = C13_QUESTIONS.POSSIBLEANSW.GetLoopCollection().listIterator();
               while (L18.hasNext()) {
                  C18_POSSIBLEANSW = (Possibleanswer)L18.next();
                  DTT_C18++;
                  traceAllows = MainFrm.DTTObj.CheckLoop("63711213-F2AF-45A7-88AE-905F0F58E0BF", DTT_C18);
                  if (!traceAllows) {
                     break;
                  }

                  v_FOUNPOSSANSW = null;
                  MainFrm.DTTObj.AddAssign("6F68E2E4-358B-4572-91D3-86A070A32F82", "found Possible Answer := null", "", v_FOUNPOSSANSW);
                  MainFrm.DTTObj.AddAssignNewValue("6F68E2E4-358B-4572-91D3-86A070A32F82", "9B6EA0A6-479E-49C4-9818-42DB72E77341", v_FOUNPOSSANSW);

                  DTT_C19 = 0;
                  MainFrm.DTTObj.AddForEach("78DE3C6E-A44E-4FEA-BF1D-C4A4D1A1B0FE", "FOR EACH Possibleanswers ROW", "");
                  L19 = v_FOUNDQUESTIO.POSSIBLEANSW.GetLoopCollection().listIterator();
                  while (L19.hasNext()) {
                     C19_POSSIBLEANSW = (Possibleanswer)L19.next();
                     DTT_C19++;
                     traceAllows = MainFrm.DTTObj.CheckLoop("78DE3C6E-A44E-4FEA-BF1D-C4A4D1A1B0FE", DTT_C19);
                     if (!traceAllows) {
                        break;
                     }

                     MainFrm.DTTObj.AddIf("D2C434AC-6C4A-462A-A2E4-1EBF015280F7", "IF Possibleanswer existing Possible Answer.ID == Possibleanswer imported Possible Answer.ID", "");
                     if (C19_POSSIBLEANSW != null) {
                        MainFrm.DTTObj.AddToken("D2C434AC-6C4A-462A-A2E4-1EBF015280F7", "98ED31FC-3AF3-4A72-B66E-CFB449662924", 1376256, "Possibleanswer existing Possible Answer.ID", C19_POSSIBLEANSW.getID());
                     }

                     if (C18_POSSIBLEANSW != null) {
                        MainFrm.DTTObj.AddToken("D2C434AC-6C4A-462A-A2E4-1EBF015280F7", "58F63E04-C915-45D2-8AA4-2BA5094D3229", 1376256, "Possibleanswer imported Possible Answer.ID", C18_POSSIBLEANSW.getID());
                     }

                     if (!C19_POSSIBLEANSW.getID().equals(C18_POSSIBLEANSW.getID(), true)) {
                        MainFrm.DTTObj.EndIfBlk("D2C434AC-6C4A-462A-A2E4-1EBF015280F7");
                        continue;
                     }
                     MainFrm.DTTObj.EnterIf("D2C434AC-6C4A-462A-A2E4-1EBF015280F7", "IF Possibleanswer existing Possible Answer.ID == Possibleanswer imported Possible Answer.ID", "");

                     MainFrm.DTTObj.AddAssign("B461F0E3-55C9-4BFC-A5E0-3E9E104B5948", "found Possible Answer := Possibleanswer existing Possible Answer", "", v_FOUNPOSSANSW);
                     MainFrm.DTTObj.AddToken("B461F0E3-55C9-4BFC-A5E0-3E9E104B5948", "98ED31FC-3AF3-4A72-B66E-CFB449662924", 1376256, "Possibleanswer existing Possible Answer", C19_POSSIBLEANSW);
                     v_FOUNPOSSANSW = C19_POSSIBLEANSW;
                     MainFrm.DTTObj.AddAssignNewValue("B461F0E3-55C9-4BFC-A5E0-3E9E104B5948", "9B6EA0A6-479E-49C4-9818-42DB72E77341", v_FOUNPOSSANSW);

                     MainFrm.DTTObj.AddBreak("3E5951BF-8EA8-4B2F-A484-E12F018F362A", "BREAK", "");
                     break;
                  }
                  MainFrm.DTTObj.EndForEach("78DE3C6E-A44E-4FEA-BF1D-C4A4D1A1B0FE", "FOR EACH Possibleanswers ROW", "", DTT_C19);

                  MainFrm.DTTObj.AddIf("2F9A2BBD-C352-483A-95AD-E73CF9FD5BF3", "IF found Possible Answer", "");
                  MainFrm.DTTObj.AddToken("2F9A2BBD-C352-483A-95AD-E73CF9FD5BF3", "9B6EA0A6-479E-49C4-9818-42DB72E77341", 1376256, "found Possible Answer", v_FOUNPOSSANSW != null);
                  if (v_FOUNPOSSANSW != null) {
                     MainFrm.DTTObj.EnterIf("2F9A2BBD-C352-483A-95AD-E73CF9FD5BF3", "IF found Possible Answer", "");

                     MainFrm.DTTObj.AddSubProc("2BA95EBE-E94A-4974-A9AB-81C36AE34E0D", "Surveytemplate.set Properties From Template", "");
                     VelleNex.Surveytemplate.setPropertiesFromTemplate(v_FOUNPOSSANSW, C18_POSSIBLEANSW, MainFrm, IMDB);
                  } else {
                     MainFrm.DTTObj.EnterElse("9B21F9F2-7C65-4912-8621-B5448F3A50AB", "ELSE", "", "2F9A2BBD-C352-483A-95AD-E73CF9FD5BF3");

                     MainFrm.DTTObj.AddAssign("44B59DE6-D2AE-4DBA-A900-4F8CE142E632", "Possibleanswer imported Possible Answer.Inserted := true", "", C18_POSSIBLEANSW.Inserted());
                     MainFrm.DTTObj.AddToken("44B59DE6-D2AE-4DBA-A900-4F8CE142E632", "78B75DA3-DBDF-11D4-900E-726096000000", 589824, "true", new IDVariant(-1L).booleanValue());
                     C18_POSSIBLEANSW.set_Inserted(new IDVariant(-1L).booleanValue());
                     MainFrm.DTTObj.AddAssignNewValue("44B59DE6-D2AE-4DBA-A900-4F8CE142E632", "58F63E04-C915-45D2-8AA4-2BA5094D3229", C18_POSSIBLEANSW.Inserted());

                     MainFrm.DTTObj.AddSubProc("EA2697B4-B9F8-4242-A372-BA9826C9D306", "Possibleanswers.Add", "");
                     MainFrm.DTTObj.AddParameter("EA2697B4-B9F8-4242-A372-BA9826C9D306", "1C86001E-ABAA-470A-ACAA-D4F9D1033727", "New Document", C18_POSSIBLEANSW);
                     // The source answer object itself is added, so the source question's
                     // collection and this one share it.
                     v_FOUNDQUESTIO.POSSIBLEANSW.Add(C18_POSSIBLEANSW);
                  }
                  MainFrm.DTTObj.EndIfBlk("2F9A2BBD-C352-483A-95AD-E73CF9FD5BF3");
               }
               MainFrm.DTTObj.EndForEach("63711213-F2AF-45A7-88AE-905F0F58E0BF", "FOR EACH Possibleanswers ROW", "", DTT_C18);
            } else {
               MainFrm.DTTObj.EnterElse("47113204-DB5D-4C75-985A-968CB424BF5B", "ELSE", "", "DF32642C-11C4-4208-B0FA-A2839527D752");

               MainFrm.DTTObj.AddAssign("8F00AD63-DFAA-4263-81E8-8C885D9E9164", "imported Question.Inserted := true", "", C13_QUESTIONS.Inserted());
               MainFrm.DTTObj.AddToken("8F00AD63-DFAA-4263-81E8-8C885D9E9164", "78B75DA3-DBDF-11D4-900E-726096000000", 589824, "true", new IDVariant(-1L).booleanValue());
               // An unmatched source question is flagged Inserted and added as the same object,
               // and then every one of its answers is flagged Inserted as well.
               C13_QUESTIONS.set_Inserted(new IDVariant(-1L).booleanValue());
               MainFrm.DTTObj.AddAssignNewValue("8F00AD63-DFAA-4263-81E8-8C885D9E9164", "6FAD4D33-C7A4-4A22-BD91-BA77722D1D3D", C13_QUESTIONS.Inserted());

               MainFrm.DTTObj.AddSubProc("17D0D4D1-FFDB-4A99-8543-D3B44414633D", "Questions.Add", "");
               MainFrm.DTTObj.AddParameter("17D0D4D1-FFDB-4A99-8543-D3B44414633D", "BDB9A903-E5DF-480B-82A8-E5F96209BE04", "New Document", C13_QUESTIONS);
               this.QUESTIONS.Add(C13_QUESTIONS);

               DTT_C25 = 0;
               MainFrm.DTTObj.AddForEach("516409DA-6048-4999-9BD0-B068DC98907F", "FOR EACH Possibleanswers ROW", "");
               L25 = C13_QUESTIONS.POSSIBLEANSW.GetLoopCollection().listIterator();
               while (L25.hasNext()) {
                  C25_POSSIBLEANSW = (Possibleanswer)L25.next();
                  DTT_C25++;
                  traceAllows = MainFrm.DTTObj.CheckLoop("516409DA-6048-4999-9BD0-B068DC98907F", DTT_C25);
                  if (!traceAllows) {
                     break;
                  }

                  MainFrm.DTTObj.AddAssign("4F059F23-AB56-43A4-96CA-439091A86441", "Possibleanswer p.Inserted := true", "", C25_POSSIBLEANSW.Inserted());
                  MainFrm.DTTObj.AddToken("4F059F23-AB56-43A4-96CA-439091A86441", "78B75DA3-DBDF-11D4-900E-726096000000", 589824, "true", new IDVariant(-1L).booleanValue());
                  C25_POSSIBLEANSW.set_Inserted(new IDVariant(-1L).booleanValue());
                  MainFrm.DTTObj.AddAssignNewValue("4F059F23-AB56-43A4-96CA-439091A86441", "A04FDB3E-B4EE-4640-B5AF-96A5998826E6", C25_POSSIBLEANSW.Inserted());
               }
               MainFrm.DTTObj.EndForEach("516409DA-6048-4999-9BD0-B068DC98907F", "FOR EACH Possibleanswers ROW", "", DTT_C25);
            }
            MainFrm.DTTObj.EndIfBlk("DF32642C-11C4-4208-B0FA-A2839527D752");
         }
         MainFrm.DTTObj.EndForEach("903CEA57-95D7-4DA5-97BF-75E5FEF63C38", "FOR EACH Questions ROW", "", DTT_C13);

         MainFrm.DTTObj.ExitProc("1CCAC245-796F-4815-AA09-0F3622C14C2B", "overwrite Data", "given a surveytemplate, the data from the source is copied/applied to the object as per the import process requirements", 3, "Surveytemplate");
         return 0;
      } catch(Exception e) {
         MainFrm.DTTObj.AddException("1CCAC245-796F-4815-AA09-0F3622C14C2B", "overwrite Data", "given a surveytemplate, the data from the source is copied/applied to the object as per the import process requirements", e);
         MainFrm.ErrObj.ProcError("Surveytemplate", "overwriteData", e);

         MainFrm.DTTObj.ExitProc("1CCAC245-796F-4815-AA09-0F3622C14C2B", "overwrite Data", "given a surveytemplate, the data from the source is copied/applied to the object as per the import process requirements", 3, "Surveytemplate");
         return -1;
      }
   }


    /**
     * Flags this template, every question, every possible answer and every result criterion as
     * Inserted, and passes each to MainFrm.QSURVDOCHELP.setTemplateProperty. Editions, decisions,
     * links and revisions are not touched. Returns 0, or -1 after a reported exception.
     */
    public int makeInserted() {
        StringBuffer MethodCode = new StringBuffer();
        int TransCount, ReturnStatus;
        TransCount = ReturnStatus = 0;
        
        try {
            TransCount = 0;
            if (!MainFrm.DTTObj.EnterProc("690ADD6D-049C-45D7-8261-DAC2338D7B00",
                                          "make Inserted", "the current object and subobjects considered in " +
                                          "the import process are marked as inserted", 3,
                                          "Surveytemplate"))
                        return 0;
            
            MainFrm.DTTObj.AddAssign("26F6F26E-06F3-4833-9718-768FCE625CFF",
                                     "Surveytemplate.Inserted := true", "",
                                     this.Inserted());
            MainFrm.DTTObj.AddToken("26F6F26E-06F3-4833-9718-768FCE625CFF",
                                    "78B75DA3-DBDF-11D4-900E-726096000000",
                                    589824, "true", true);
            // The template itself is flagged and passed to setTemplateProperty before any child.
            this.set_Inserted(true);
            MainFrm.DTTObj.AddAssignNewValue("26F6F26E-06F3-4833-9718-768FCE625CFF",
                                             "D72E57A4-4D11-4ABD-BD69-065B25A25DD8",
                                             this.Inserted());
            MainFrm.DTTObj.AddSubProc("06C9C9B4-D8AA-4027-8485-0E024FA927BC", 
                                      "Qsurvey Doc Helper.set Template Property", "");
            MainFrm.QSURVDOCHELP.setTemplateProperty(this);
            
            // para processare i POSSIBLE ANSWER dei possiblesanswers dei questions
            // occorre iterare sui questions
            // per ogni question iterare sui POSSIBLEANSW (i figli del Question)
            
            int DTT_C4 = 0;
            MainFrm.DTTObj.AddForEach("3D8DC421-7F67-4C59-8789-C3F126727509",
                                      "FOR EACH Questions ROW", "");
            // For each question, its answers are flagged first and the question itself afterwards.
            // With no questions, both nested loops do nothing.
            ListIterator L5 = this.QUESTIONS.GetLoopCollection().listIterator();
            while (L5.hasNext()) {
                Question q = (Question)L5.next();
                        DTT_C4++;
                        if (!MainFrm.DTTObj.CheckLoop("3D8DC421-7F67-4C59-8789-C3F126727509",
                                                      DTT_C4))
                                    break;
                        
                        // PER OGNI QUESTION -> POSSIBLE ANSWER
                        int DTT_C6 = 0;
                        MainFrm.DTTObj.AddForEach("83EC7180-8FB0-4AC2-9CA3-BCD947498EC4",
                                                  "FOR EACH Possibleanswers ROW", "");
                        // Each answer is flagged and passed to setTemplateProperty individually.
                        ListIterator L7 = q.POSSIBLEANSW.GetLoopCollection().listIterator();
                        while (L7.hasNext()) {
                            Possibleanswer p = (Possibleanswer)L7.next();
                                    DTT_C6++;
                                    if (!MainFrm.DTTObj.CheckLoop("83EC7180-8FB0-4AC2-9CA3-BCD947498EC4",
                                                                  DTT_C6))
                                                break;
                                    
                                    MainFrm.DTTObj.AddAssign("2F80C6C6-98DA-4BE9-97DF-CEFD3F8F6AB5",
                                                             "Possibleanswer p.Inserted := true", "",
                                                             p.Inserted());
                                    MainFrm.DTTObj.AddToken("2F80C6C6-98DA-4BE9-97DF-CEFD3F8F6AB5",
                                                            "78B75DA3-DBDF-11D4-900E-726096000000",
                                                            589824, "true", true);
                                    p.set_Inserted(true);
                                    MainFrm.DTTObj.AddAssignNewValue("2F80C6C6-98DA-4BE9-97DF-CEFD3F8F6AB5",
                                                                     "6C411C93-F393-4A2F-9796-F17AC63FC701",
                                                                     p.Inserted());
                                    MainFrm.DTTObj.AddSubProc("FD222EEA-F709-4DAE-AC9E-99015B9CAE9C", 
                                                              "Qsurvey Doc Helper.set Template Property", "");
                                    MainFrm.QSURVDOCHELP.setTemplateProperty(p);
                        }
                        MainFrm.DTTObj.EndForEach("83EC7180-8FB0-4AC2-9CA3-BCD947498EC4",
                                                  "FOR EACH Possibleanswers ROW", "", DTT_C6);
                        
                        MainFrm.DTTObj.AddAssign("01AA8E63-2DC3-4DB4-8230-F476F4AEA05B",
                                                 "Question q.Inserted := true", "", q.Inserted());
                        MainFrm.DTTObj.AddToken("01AA8E63-2DC3-4DB4-8230-F476F4AEA05B",
                                                "78B75DA3-DBDF-11D4-900E-726096000000",
                                                589824, "true", true);
                        // The question is handled after all of its answers.
                        q.set_Inserted(true);
                        MainFrm.DTTObj.AddAssignNewValue("01AA8E63-2DC3-4DB4-8230-F476F4AEA05B",
                                                         "1ABD56CC-C4CF-472F-8643-B96456C56C6D",
                                                         q.Inserted());
                        MainFrm.DTTObj.AddSubProc("D2BB991E-BC38-45D2-8539-CEB084F33450", 
                                                  "Qsurvey Doc Helper.set Template Property", "");
                        MainFrm.QSURVDOCHELP.setTemplateProperty(q);
            }
            MainFrm.DTTObj.EndForEach("3D8DC421-7F67-4C59-8789-C3F126727509",
                                      "FOR EACH Questions ROW", "", DTT_C4);
            
            int DTT_C8 = 0;
            MainFrm.DTTObj.AddForEach("1146C0B9-5991-4EDA-A938-8C2B3676F1D1",
                                      "FOR EACH Resultcriteria ROW", "");
            // Result criteria are handled last, each flagged and passed to setTemplateProperty.
            ListIterator L9 = this.RESULTCRITER.GetLoopCollection().listIterator();
            while (L9.hasNext()) {
                Resultcriteria r = (Resultcriteria)L9.next();
                        DTT_C8++;
                        if (!MainFrm.DTTObj.CheckLoop("1146C0B9-5991-4EDA-A938-8C2B3676F1D1",
                                                      DTT_C8))
                                    break;
                        MainFrm.DTTObj.AddAssign("A135907C-70AE-400A-BA8D-624C6C21C96B",
                                                 "r.Inserted := true", "", r.Inserted());
                        MainFrm.DTTObj.AddToken("A135907C-70AE-400A-BA8D-624C6C21C96B",
                                                "78B75DA3-DBDF-11D4-900E-726096000000",
                                                589824, "true", true);
                        r.set_Inserted(true);
                        MainFrm.DTTObj.AddAssignNewValue("A135907C-70AE-400A-BA8D-624C6C21C96B",
                                                         "B13AC83E-1726-4AA8-8FB2-3AE502DF4AB9",
                                                         r.Inserted());
                        MainFrm.DTTObj.AddSubProc("490903B4-B49E-45CE-9ADC-69540749F79D", "Qsurvey Doc Helper.set Template Property", "");
                        MainFrm.QSURVDOCHELP.setTemplateProperty(r);
            }
            MainFrm.DTTObj.EndForEach("1146C0B9-5991-4EDA-A938-8C2B3676F1D1",
                                      "FOR EACH Resultcriteria ROW", "", DTT_C8);
            
            MainFrm.DTTObj.ExitProc("690ADD6D-049C-45D7-8261-DAC2338D7B00",
                                    "make Inserted", "the current object and subobjects considered in " +
                                    "the import process are marked as inserted", 3,
                                    "Surveytemplate");
            return 0;	
            
        } catch (Exception e) {
            MainFrm.DTTObj.AddException("690ADD6D-049C-45D7-8261-DAC2338D7B00",
                                        "make Inserted", "the current object and subobjects considered in " +
                                        "the import process are marked as inserted", e);
            MainFrm.ErrObj.ProcError("Surveytemplate", "makeInserted", e);
            MainFrm.DTTObj.ExitProc("690ADD6D-049C-45D7-8261-DAC2338D7B00",
                                    "make Inserted", "the current object and subobjects considered in " +
                                    "the import process are marked as inserted", 3,
                                    "Surveytemplate");
            return -1;
        }
    }
    
    /**
     * Builds the export file name from INTERNALNAME. With the OnInit default "Nuovo modello",
     * FormatMessage gives "modelloSondaggio_Nuovo modello.xml", which is then passed through
     * SH.RemoveBadFileNameChars before it is returned. Failures return an empty IDVariant.
     */
    public IDVariant getDownloadFileName() {
        StringBuffer MethodCode = new StringBuffer();
        int TransCount, ReturnStatus;
        TransCount = ReturnStatus = 0;
        
        try {
            TransCount = 0;
            if (!MainFrm.DTTObj.EnterProc("6B9F247F-3B63-4DBD-A925-B36989B9CCBA",
                                          "get Download File Name", "", 2,
                                          "Surveytemplate"))
                        return new IDVariant();
            
            IDVariant filename = null;
            
            MainFrm.DTTObj.AddAssign("DAC69D6C-83FC-4A61-9931-E9905636AA86",
                                     "filename := Format Message (\"modelloSondaggio_|1.xml\", " +
                                     "Internal Name, ??, ??, ??, ??)", "", filename);
            MainFrm.DTTObj.AddToken("DAC69D6C-83FC-4A61-9931-E9905636AA86",
                                    "2B0A371B-E72C-47BC-B6FC-37B1E90AD206",
                                    1376256, "Internal Name", this.getINTERNALNAME());
            // The pattern's |1 slot takes INTERNALNAME, the only argument given.
            filename = IDL.FormatMessage (new IDVariant ("modelloSondaggio_|1.xml"),
                                          this.getINTERNALNAME());
            MainFrm.DTTObj.AddAssignNewValue("DAC69D6C-83FC-4A61-9931-E9905636AA86",
                                             "7EBDFD0D-1D81-45DA-9A06-E664421DF291",
                                             filename);
            
            // cancella bad chars dal file name
            
            MainFrm.DTTObj.AddAssign("09DCFD59-85F9-4E1B-915E-7DD30C64D98C", "filename := " +
                                     "SH.Remove Bad File Name Chars (filename)", "", filename);
            MainFrm.DTTObj.AddToken("09DCFD59-85F9-4E1B-915E-7DD30C64D98C",
                                    "7EBDFD0D-1D81-45DA-9A06-E664421DF291", 1376256, "filename", filename);
            // This call uses the MainFrm and IMDB held by NESToolboxObject, not this document's
            // own pair.
            filename = SH.RemoveBadFileNameChars (filename, MainFrm.NESToolboxObject.MainFrm, MainFrm.NESToolboxObject.IMDB);
            MainFrm.DTTObj.AddAssignNewValue("09DCFD59-85F9-4E1B-915E-7DD30C64D98C",
                                             "7EBDFD0D-1D81-45DA-9A06-E664421DF291", filename);
            
            MainFrm.DTTObj.AddReturn("F657E2E3-43FF-4253-87E3-8AF70A22D32C",
                                     "RETURN filename", "", filename);
            MainFrm.DTTObj.ExitProc("6B9F247F-3B63-4DBD-A925-B36989B9CCBA",
                                    "get Download File Name", "Describe what this procedure is used for",
                                    2, "Surveytemplate");
            return filename;
            
        } catch (Exception e) {
            MainFrm.DTTObj.AddException("6B9F247F-3B63-4DBD-A925-B36989B9CCBA",
                                        "get Download File Name", "", e);
            MainFrm.ErrObj.ProcError("Surveytemplate", "getDownloadFileName", e);
            MainFrm.DTTObj.ExitProc("6B9F247F-3B63-4DBD-A925-B36989B9CCBA",
                                    "get Download File Name", "", 2,
                                    "Surveytemplate");
            return new IDVariant();
        }
    }
    
    /**
     * Static helper that copies every scalar property, by index, from template to destination:
     * index i of template is written to index i of destination for i = 1 up to destination's
     * property count. Used by overwriteData for templates, result criteria, questions and possible
     * answers. Returns 0, or -1 after a reported exception.
     */
    private static int setPropertiesFromTemplate(IDDocument destination, IDDocument template,
                                                 MyWebEntryPoint MainFrm, IMDBObj IMDB) {
        StringBuffer MethodCode = new StringBuffer();
        int TransCount, ReturnStatus;
        TransCount = ReturnStatus = 0;
        
        try {
            TransCount = 0;
            if (!MainFrm.DTTObj.EnterProc("4981F9F6-362A-4BC5-8186-7193C711EDB2",
                                          "set Properties From Template", "static (because it operates only " +
                                          "on the objects passed as parameters) method used as helper. " +
                                          "given a template it copies all he properties to the destination " +
                                          "method", 3, "Surveytemplate"))
                        return 0;
            
            MainFrm.DTTObj.AddParameter("4981F9F6-362A-4BC5-8186-7193C711EDB2",
                                        "49E71EE5-1B0B-4705-89CB-F849BFB24F5C", "destination", destination);
            MainFrm.DTTObj.AddParameter("4981F9F6-362A-4BC5-8186-7193C711EDB2",
                                        "AE9E418D-D040-43E5-B436-B7F2CCA9DF8E", "template", template);
            
            // copia tutte le proprietà da template a destination
            
            DOMDObj idds	= null;
                        
            MainFrm.DTTObj.AddAssign("8ADFC62A-9E66-436F-9436-D168C0F4F851",
                                     "idds := destination.Get Structure ()", "", idds);
            if (destination != null)
                        MainFrm.DTTObj.AddToken("8ADFC62A-9E66-436F-9436-D168C0F4F851",
                                                "49E71EE5-1B0B-4705-89CB-F849BFB24F5C", 1376256,
                                                "destination.Get Structure ()", destination.GetMD());
            // The loop bound comes from destination's descriptor, so template must accept
            // GetPropByIndex for every index destination has. For two Surveytemplates both counts
            // are 31.
            idds =  destination.GetMD();
            MainFrm.DTTObj.AddAssignNewValue("8ADFC62A-9E66-436F-9436-D168C0F4F851",
                                             "98A3AC99-825F-4D77-9A9A-AD749DD876DA",	idds);
            
            int DTT_C1 = 0;
            
            MainFrm.DTTObj.AddForI("B201764F-E3D0-4155-956E-8EF112A3355B",
                                   "FOR (idx := C1; idx <= idds.Get Property Count (); idx := idx + 1)", "");
            
            // for all properties of destination object
            IDVariant idx = new IDVariant(0, 1);
            // The loop is split into three helpers, for start, test and step. Each returns or
            // replaces idx, and the test is evaluated again before every pass.
            for(idx = setPropertiesFromTemplate_FI2_f1(idx, MainFrm, IMDB);
            setPropertiesFromTemplate_FI2_f2(idx, idds, MainFrm, IMDB);
            idx = setPropertiesFromTemplate_FI2_f3(idx, MainFrm, IMDB) ) {
                        DTT_C1++;
                        if (!MainFrm.DTTObj.CheckLoop("B201764F-E3D0-4155-956E-8EF112A3355B", 
                                                      DTT_C1))
                                    break;
                        
                        IDVariant	importedProperty	= null;
                        
                        MainFrm.DTTObj.AddAssign("B6A33A00-1466-4D25-A0B8-267459E7557D",
                                                 "imported Property := Convert (template.Get Property (idx))", "",
                                                 importedProperty);
                        if (template != null)
                                    MainFrm.DTTObj.AddToken("B6A33A00-1466-4D25-A0B8-267459E7557D",
                                                            "AE9E418D-D040-43E5-B436-B7F2CCA9DF8E", 1376256,
                                                            "template.Get Property (idx)",
                                                            template.GetPropByIndex(idx.intValue()));
                        MainFrm.DTTObj.AddToken("B6A33A00-1466-4D25-A0B8-267459E7557D",
                                                "15D7B96B-1383-4750-B559-27F6F5CF7522", 1376256, "idx", idx);
                        
                        // The template's value is passed to SetPropByIndex without conversion, so
                        // each destination setter receives it as is.
                        importedProperty = template.GetPropByIndex(idx.intValue());
                        MainFrm.DTTObj.AddAssignNewValue("B6A33A00-1466-4D25-A0B8-267459E7557D",
                                                         "C99742A1-7C86-430B-B279-1752621CB987",
                                                         importedProperty);
                        
                        MainFrm.DTTObj.AddSubProc("93A97A7E-DC88-4673-91C1-507AD01689A0",
                                                  "destination.Set Property", "");
                        MainFrm.DTTObj.AddParameter("93A97A7E-DC88-4673-91C1-507AD01689A0",
                                                    "1EF6C1A3-391C-4175-891D-575921EACE83",
                                                    "Index", idx);
                        MainFrm.DTTObj.AddParameter("93A97A7E-DC88-4673-91C1-507AD01689A0",
                                                    "B8D9D27C-C14F-4E12-A536-D5352356FF04", "New Value",
                                                    importedProperty);
                        // The destination's own setter runs for each index, so for a
                        // Surveytemplate the key at index 1 is overwritten as well.
                        destination.SetPropByIndex(idx.intValue(), importedProperty);
            }
            MainFrm.DTTObj.EndForI("B201764F-E3D0-4155-956E-8EF112A3355B",
                                   "FOR (idx := C1; idx <= idds.Get Property Count (); idx := idx + 1)",
                                   "", DTT_C1);
            
            MainFrm.DTTObj.ExitProc("4981F9F6-362A-4BC5-8186-7193C711EDB2",
                                    "set Properties From Template", "static (because it operates only " +
                                    "on the objects passed as parameters) method used as helper. " +
                                    "given a template it copies all he properties to the destination " +
                                    "method", 3, "Surveytemplate");
            return 0;
            
        } catch (Exception e) {
            MainFrm.DTTObj.AddException("4981F9F6-362A-4BC5-8186-7193C711EDB2",
                                        "set Properties From Template", "static (because it operates only " +
                                        "on the objects passed as parameters) method used as helper. " +
                                        "given a template it copies all he properties to the destination " +
                                        "method", e);
            MainFrm.ErrObj.ProcError("Surveytemplate", "setPropertiesFromTemplate", e);
            MainFrm.DTTObj.ExitProc("4981F9F6-362A-4BC5-8186-7193C711EDB2",
                                    "set Properties From Template", "static (because it operates only " +
                                    "on the objects passed as parameters) method used as helper. " +
                                    "given a template it copies all he properties to the destination " +
                                    "method", 3, "Surveytemplate");
            return -1;
        }
    }
    
    // loop init: idx := 1
    private static IDVariant setPropertiesFromTemplate_FI2_f1(IDVariant idx, MyWebEntryPoint MainFrm, IMDBObj IMDB)
            throws Exception {
        // Returns a new IDVariant holding 1; the idx passed in is used only in the DTTObj call.
        MainFrm.DTTObj.AddAssign("BD53A6ED-283F-498D-8842-E1BCF5D17B29", "idx := C1", "", idx);
        idx = new IDVariant(1L);
        MainFrm.DTTObj.AddAssignNewValue("BD53A6ED-283F-498D-8842-E1BCF5D17B29",
                                         "15D7B96B-1383-4750-B559-27F6F5CF7522", idx);
        return idx;
    }
    
    // loop condition: idx <= property count of idds
    private static boolean setPropertiesFromTemplate_FI2_f2(IDVariant idx, DOMDObj idds, MyWebEntryPoint MainFrm,
            IMDBObj IMDB) throws Exception {
        MainFrm.DTTObj.AddToken("B201764F-E3D0-4155-956E-8EF112A3355B",
                                "15D7B96B-1383-4750-B559-27F6F5CF7522", 1376256, "idx", idx);
        if (idds != null)
                    MainFrm.DTTObj.AddToken("B201764F-E3D0-4155-956E-8EF112A3355B",
                                            "98A3AC99-825F-4D77-9A9A-AD749DD876DA", 1376256,
                                            "idds.Get Property Count ()", new IDVariant(idds.GetNumProp()));
        // The bound is read from idds.GetNumProp() on every pass. With 31 properties, idx runs
        // from 1 to 31 and the test first fails at 32.
        return idx.compareTo(new IDVariant(idds.GetNumProp()), true) <= 0;
    }
    
    // loop step: idx := idx + 1
    private static IDVariant setPropertiesFromTemplate_FI2_f3(IDVariant idx, MyWebEntryPoint MainFrm, IMDBObj IMDB)
            throws Exception {
        MainFrm.DTTObj.AddAssign("7E09B747-E974-4EE9-A1A7-259BF7C5AAE2", "idx := idx + 1", "", idx);
        MainFrm.DTTObj.AddToken("7E09B747-E974-4EE9-A1A7-259BF7C5AAE2",
                                "15D7B96B-1383-4750-B559-27F6F5CF7522", 1376256, "idx", idx);
        // IDL.Add produces a new value; the step returns it instead of changing the IDVariant
        // passed in.
        idx = IDL.Add(idx, new IDVariant(1L));
        MainFrm.DTTObj.AddAssignNewValue("7E09B747-E974-4EE9-A1A7-259BF7C5AAE2",
                                         "15D7B96B-1383-4750-B559-27F6F5CF7522", idx);
        return idx;
    }


    // Recompute the result of all the surveys
    // this procedure calls computeResult() of all the surveys of all the editions of the current survey template
    public int recomputeResultOfAllSurveys()
    {
        // transaction counter (unused here)
        int TransCount=0;
        // status return
        int ReturnStatus=0;

        // Visits the editions already in SURVEYEDITIO; nothing here loads them, so call
        // LoadEditions first. For each edition, its surveys are loaded when it has none yet, and
        // computeResult runs on every survey.
        try
        {
            if (MainFrm.DTTObj.EnterProc("E7671F52-6066-4A57-AEF2-859EABFF7565",
                    "recompute Result Of All Surveys",
                    "this procedure calls computeResults() of all the surveys of all edition of the current SurvbeyTemplate\n",
                    3, "Surveytemplate") == false)
            {
                return 0;
            }
            int DTT_C2 = 0;
            MainFrm.DTTObj.AddForEach("51F8E9A8-3C91-4C2D-8BD2-55D3C02DF20A",
                    "FOR EACH Survey Editions ROW","");
            for (ListIterator L2=SURVEYEDITIO.GetLoopCollection().listIterator(); L2.hasNext(); )
            {
                SurveyEdition C2_SURVEYEDITIO = (SurveyEdition)L2.next();
                DTT_C2++;
                if (MainFrm.DTTObj.CheckLoop("51F8E9A8-3C91-4C2D-8BD2-55D3C02DF20A", DTT_C2)){
                }else{
                    break;
                }
                // load the surveys of the edition when none are loaded yet
                MainFrm.DTTObj.AddIf("916AF627-2AB8-41FC-9E3A-7147F3D079C7",
                        "IF C! (Survey Edition se.Surveys.Count () > 0)","");
                if (C2_SURVEYEDITIO != null)
                {
                    if (C2_SURVEYEDITIO.SURVEYS != null)
                    {
                        MainFrm.DTTObj.AddToken("916AF627-2AB8-41FC-9E3A-7147F3D079C7",
                                "814CD7E3-052F-418A-B839-E54EE3FAD7F2",1376256,
                                "Survey Edition se.Surveys.Count ()",
                                new IDVariant(C2_SURVEYEDITIO.SURVEYS.Count()));
                    }
                }
                // Surveys are loaded only when the edition's SURVEYS count is 0 or less. An
                // edition that already holds surveys is not refreshed.
                if (new IDVariant(C2_SURVEYEDITIO.SURVEYS.Count()).compareTo(
                        new IDVariant(0L), true) <= 0)
                {
                    MainFrm.DTTObj.EnterIf("916AF627-2AB8-41FC-9E3A-7147F3D079C7",
                            "IF C! (Survey Edition se.Surveys.Count () > 0)",
                            "");
                    MainFrm.DTTObj.AddSubProc("3ADA9BE4-CE10-4102-B3D9-84BF96B7EF4C",
                            "se.load Surveys","");
                    // loadSurveys receives 0, and after the call the loop below walks whatever
                    // SURVEYS now holds.
                    C2_SURVEYEDITIO.loadSurveys(
                            new IDVariant(0L));
                }
                MainFrm.DTTObj.EndIfBlk("916AF627-2AB8-41FC-9E3A-7147F3D079C7");
                int DTT_C4 = 0;
                MainFrm.DTTObj.AddForEach("FBE5397F-74FF-477B-B26F-E1F93E3DA552",
                        "FOR EACH Surveys ROW","");
                for (ListIterator L4=C2_SURVEYEDITIO.SURVEYS.GetLoopCollection().listIterator(); L4.hasNext(); )
                {
                    Survey C4_SURVEYS = (Survey)L4.next();
                    DTT_C4++;
                    if (MainFrm.DTTObj.CheckLoop("FBE5397F-74FF-477B-B26F-E1F93E3DA552", DTT_C4)){
                    }else{
                        break;
                    }
                    MainFrm.DTTObj.AddSubProc("29FE36B5-C28F-4F4E-8058-2AF5C0E25C1C",
                            "s.compute Result","");
                    // Each survey's status code is not checked; a survey whose computation fails
                    // does not stop the others.
                    C4_SURVEYS.computeResult();
                }
                MainFrm.DTTObj.EndForEach("FBE5397F-74FF-477B-B26F-E1F93E3DA552",
                        "FOR EACH Surveys ROW","",DTT_C4);
            }
            MainFrm.DTTObj.EndForEach("51F8E9A8-3C91-4C2D-8BD2-55D3C02DF20A",
                    "FOR EACH Survey Editions ROW","",DTT_C2);

            MainFrm.DTTObj.ExitProc("E7671F52-6066-4A57-AEF2-859EABFF7565",
                    "recompute Result Of All Surveys",
                    "this procedure calls computeResults() of all the surveys of all edition of the current SurvbeyTemplate\n",
                    3, "Surveytemplate");

            return  0;
            // END recomputeResultOfAllSurveys procedure
        }
        catch (Exception _e)
        {
            MainFrm.DTTObj.AddException("E7671F52-6066-4A57-AEF2-859EABFF7565",
                    "recompute Result Of All Surveys",
                    "this procedure calls computeResults() of all the surveys of all edition of the current SurvbeyTemplate\n",
                    _e);

            MainFrm.ErrObj.ProcError("Surveytemplate", "recomputeResultOfAllSurveys", _e);
            MainFrm.DTTObj.ExitProc("E7671F52-6066-4A57-AEF2-859EABFF7565",
                    "recompute Result Of All Surveys",
                    "this procedure calls computeResults() of all the surveys of all edition of the current SurvbeyTemplate\n",
                    3, "Surveytemplate");
            return -1;
        }	// END try
    }

    // Tells whether any question, possible answer or result criterion asks to recompute
    // the results, and clears the "askToRecomputeResults" tag on all of them
    public boolean needToRecomputeAsnwers()
    {
        // transaction counter (unused here)
        int TransCount=0;
        // status return
        int ReturnStatus=0;

        // The loops never stop at the first flag found: every question, answer and criterion is
        // visited, so all of their "askToRecomputeResults" tags are reset to 0 even after the
        // result is already true.
        try
        {
            if (MainFrm.DTTObj.EnterProc("1056E04F-C128-419A-B815-FD086AB3874E",
                    "need To Recompute Asnwers",
                    "",
                    2, "Surveytemplate") == false)
            {
                return false;
            }
            // Starts false. A tag equal to -1 on any row turns it true, and no later row turns it
            // back.
            IDVariant v_NEEDTORECRES = new IDVariant(0, 1);
            MainFrm.DTTObj.AddAssign("87DDE97D-8B2A-4241-8D0C-FB6B6E1CDF0F",
                    "need To Recompute Results := 0",
                    "",
                    v_NEEDTORECRES);
            MainFrm.DTTObj.AddAssignNewValue("87DDE97D-8B2A-4241-8D0C-FB6B6E1CDF0F",
                    "3D4A05DB-AEC9-4B76-9600-F7260492322C",
                    v_NEEDTORECRES);
            int DTT_C2 = 0;
            MainFrm.DTTObj.AddForEach("44CE9BA9-9813-42ED-8D10-CFF5F828B7C3",
                    "FOR EACH Questions ROW","");
            for (ListIterator L2=QUESTIONS.GetLoopCollection().listIterator(); L2.hasNext(); )
            {
                Question C2_QUESTIONS = (Question)L2.next();
                DTT_C2++;
                if (MainFrm.DTTObj.CheckLoop("44CE9BA9-9813-42ED-8D10-CFF5F828B7C3", DTT_C2)){
                }else{
                    break;
                }
                MainFrm.DTTObj.AddIf("6A65891C-EC80-4CCD-9092-16844798B528",
                        "IF Question q.Get Tag (\"askToRecomputeResults\") == true","");
                if (C2_QUESTIONS != null)
                {
                    MainFrm.DTTObj.AddToken("6A65891C-EC80-4CCD-9092-16844798B528",
                            "2CC0F493-6305-4889-8B2C-325E871B8F7C",1376256,
                            "Question q.Get Tag (\"askToRecomputeResults\")",
                            C2_QUESTIONS.GetTag(
                                    new IDVariant("askToRecomputeResults")));
                }
                MainFrm.DTTObj.AddToken("6A65891C-EC80-4CCD-9092-16844798B528",
                        "78B75DA3-DBDF-11D4-900E-726096000000",589824,
                        "true",
                        new IDVariant(-1L));
                // Only -1 counts as asking for a recompute; a missing tag or any other value does
                // not.
                if (C2_QUESTIONS.GetTag(
                        new IDVariant("askToRecomputeResults")).equals(
                        new IDVariant(-1L), true))
                {
                    MainFrm.DTTObj.EnterIf("6A65891C-EC80-4CCD-9092-16844798B528",
                            "IF Question q.Get Tag (\"askToRecomputeResults\") == true",
                            "");
                    MainFrm.DTTObj.AddAssign("C56A1106-A11B-4A63-85C5-834CC842E6DB",
                            "need To Recompute Results := true","",
                            v_NEEDTORECRES);
                    MainFrm.DTTObj.AddToken("C56A1106-A11B-4A63-85C5-834CC842E6DB",
                            "78B75DA3-DBDF-11D4-900E-726096000000",589824,
                            "true",
                            new IDVariant(-1L));
                    v_NEEDTORECRES = new IDVariant(-1L);
                    MainFrm.DTTObj.AddAssignNewValue("C56A1106-A11B-4A63-85C5-834CC842E6DB",
                            "3D4A05DB-AEC9-4B76-9600-F7260492322C",
                            v_NEEDTORECRES);
                }
                MainFrm.DTTObj.EndIfBlk("6A65891C-EC80-4CCD-9092-16844798B528");
                MainFrm.DTTObj.AddSubProc("13360996-1326-426E-B948-6E1CDAED2E90",
                        "q.Set Tag","");
                MainFrm.DTTObj.AddParameter("13360996-1326-426E-B948-6E1CDAED2E90",
                        "CB722D25-09FA-44C2-BEC0-9BC61987CC1C",
                        "Tag Name",new IDVariant("askToRecomputeResults"));
                MainFrm.DTTObj.AddParameter("13360996-1326-426E-B948-6E1CDAED2E90",
                        "FB589174-28D2-4A96-8719-D12D6E23E062",
                        "Tag Value",new IDVariant(0L));
                // Each tag is reset right after it is read, so a second call returns false unless
                // something sets a tag again in between.
                C2_QUESTIONS.SetTag(
                        new IDVariant("askToRecomputeResults"),
                        new IDVariant(0L));
                int DTT_C4 = 0;
                MainFrm.DTTObj.AddForEach("4ADCFF49-C081-441A-9F24-E0DD5BFF7400",
                        "FOR EACH Possibleanswers ROW","");
                for (ListIterator L4=C2_QUESTIONS.POSSIBLEANSW.GetLoopCollection().listIterator(); L4.hasNext(); )
                {
                    Possibleanswer C4_POSSIBLEANSW = (Possibleanswer)L4.next();
                    DTT_C4++;
                    if (MainFrm.DTTObj.CheckLoop("4ADCFF49-C081-441A-9F24-E0DD5BFF7400", DTT_C4)){
                    }else{
                        break;
                    }
                    MainFrm.DTTObj.AddIf("B29CB5D9-6D27-496F-9F57-A633785E340A",
                            "IF Possibleanswer p.Get Tag (\"askToRecomputeResults\") == true","");
                    if (C4_POSSIBLEANSW != null)
                    {
                        MainFrm.DTTObj.AddToken("B29CB5D9-6D27-496F-9F57-A633785E340A",
                                "BDFCA41D-B06D-4CBB-A683-A7875930EF2E",1376256,
                                "Possibleanswer p.Get Tag (\"askToRecomputeResults\")",
                                C4_POSSIBLEANSW.GetTag(
                                        new IDVariant("askToRecomputeResults")));
                    }
                    MainFrm.DTTObj.AddToken("B29CB5D9-6D27-496F-9F57-A633785E340A",
                            "78B75DA3-DBDF-11D4-900E-726096000000",589824,
                            "true",
                            new IDVariant(-1L));
                    // Answer tags are checked the same way, under each question.
                    if (C4_POSSIBLEANSW.GetTag(
                            new IDVariant("askToRecomputeResults")).equals(
                            new IDVariant(-1L), true))
                    {
                        MainFrm.DTTObj.EnterIf("B29CB5D9-6D27-496F-9F57-A633785E340A",
                                "IF Possibleanswer p.Get Tag (\"askToRecomputeResults\") == true",
                                "");
                        MainFrm.DTTObj.AddAssign("80AAFF97-AF81-4FF5-83F3-16722C55BE11",
                                "need To Recompute Results := true","",
                                v_NEEDTORECRES);
                        MainFrm.DTTObj.AddToken("80AAFF97-AF81-4FF5-83F3-16722C55BE11",
                                "78B75DA3-DBDF-11D4-900E-726096000000",589824,
                                "true",
                                new IDVariant(-1L));
                        v_NEEDTORECRES = new IDVariant(-1L);
                        MainFrm.DTTObj.AddAssignNewValue("80AAFF97-AF81-4FF5-83F3-16722C55BE11",
                                "3D4A05DB-AEC9-4B76-9600-F7260492322C",
                                v_NEEDTORECRES);
                    }
                    MainFrm.DTTObj.EndIfBlk("B29CB5D9-6D27-496F-9F57-A633785E340A");
                    MainFrm.DTTObj.AddSubProc("B2187319-8E67-464E-AAA4-8CADA3357D1B",
                            "p.Set Tag","");
                    MainFrm.DTTObj.AddParameter("B2187319-8E67-464E-AAA4-8CADA3357D1B",
                            "A9B57002-1947-44B1-AF16-BD125029A6A3",
                            "Tag Name",new IDVariant("askToRecomputeResults"));
                    MainFrm.DTTObj.AddParameter("B2187319-8E67-464E-AAA4-8CADA3357D1B",
                            "6611474B-53CE-4950-BDE8-73646262747E",
                            "Tag Value",new IDVariant(0L));
                    C4_POSSIBLEANSW.SetTag(
                            new IDVariant("askToRecomputeResults"),
                            new IDVariant(0L));
                }
                MainFrm.DTTObj.EndForEach("4ADCFF49-C081-441A-9F24-E0DD5BFF7400",
                        "FOR EACH Possibleanswers ROW","",DTT_C4);
            }
            MainFrm.DTTObj.EndForEach("44CE9BA9-9813-42ED-8D10-CFF5F828B7C3",
                    "FOR EACH Questions ROW","",DTT_C2);
            int DTT_C6 = 0;
            MainFrm.DTTObj.AddForEach("F1D12CEA-7090-46BC-9142-8948D1D49FB1",
                    "FOR EACH Resultcriteria ROW","");
            for (ListIterator L6=RESULTCRITER.GetLoopCollection().listIterator(); L6.hasNext(); )
            {
                Resultcriteria C6_RESULTCRITER = (Resultcriteria)L6.next();
                DTT_C6++;
                if (MainFrm.DTTObj.CheckLoop("F1D12CEA-7090-46BC-9142-8948D1D49FB1", DTT_C6)){
                }else{
                    break;
                }
                MainFrm.DTTObj.AddIf("759A30DA-F551-4E61-BF79-CDFE0688F4AD",
                        "IF r.Get Tag (\"askToRecomputeResults\") == true","");
                if (C6_RESULTCRITER != null)
                {
                    MainFrm.DTTObj.AddToken("759A30DA-F551-4E61-BF79-CDFE0688F4AD",
                            "5F20E592-EA87-4C67-A52D-E451E2C9F9C0",1376256,
                            "r.Get Tag (\"askToRecomputeResults\")",
                            C6_RESULTCRITER.GetTag(
                                    new IDVariant("askToRecomputeResults")));
                }
                MainFrm.DTTObj.AddToken("759A30DA-F551-4E61-BF79-CDFE0688F4AD",
                        "78B75DA3-DBDF-11D4-900E-726096000000",589824,
                        "true",
                        new IDVariant(-1L));
                // Result criteria are checked last, with the same read-then-reset order.
                if (C6_RESULTCRITER.GetTag(
                        new IDVariant("askToRecomputeResults")).equals(
                        new IDVariant(-1L), true))
                {
                    MainFrm.DTTObj.EnterIf("759A30DA-F551-4E61-BF79-CDFE0688F4AD",
                            "IF r.Get Tag (\"askToRecomputeResults\") == true",
                            "");
                    MainFrm.DTTObj.AddAssign("8BA9828E-76B9-4B65-B164-6354AA329F78",
                            "need To Recompute Results := true","",
                            v_NEEDTORECRES);
                    MainFrm.DTTObj.AddToken("8BA9828E-76B9-4B65-B164-6354AA329F78",
                            "78B75DA3-DBDF-11D4-900E-726096000000",589824,
                            "true",
                            new IDVariant(-1L));
                    v_NEEDTORECRES = new IDVariant(-1L);
                    MainFrm.DTTObj.AddAssignNewValue("8BA9828E-76B9-4B65-B164-6354AA329F78",
                            "3D4A05DB-AEC9-4B76-9600-F7260492322C",
                            v_NEEDTORECRES);
                }
                MainFrm.DTTObj.EndIfBlk("759A30DA-F551-4E61-BF79-CDFE0688F4AD");
                MainFrm.DTTObj.AddSubProc("25A69300-9AD8-4150-AF12-E8BD7970BA8A",
                        "r.Set Tag","");
                MainFrm.DTTObj.AddParameter("25A69300-9AD8-4150-AF12-E8BD7970BA8A",
                        "8D40718C-F8D1-4BD9-872D-07034FD05624",
                        "Tag Name",new IDVariant("askToRecomputeResults"));
                MainFrm.DTTObj.AddParameter("25A69300-9AD8-4150-AF12-E8BD7970BA8A",
                        "0FB671D9-59D0-4D2A-A173-E49F2312B950",
                        "Tag Value",new IDVariant(0L));
                C6_RESULTCRITER.SetTag(
                        new IDVariant("askToRecomputeResults"),
                        new IDVariant(0L));
            }
            MainFrm.DTTObj.EndForEach("F1D12CEA-7090-46BC-9142-8948D1D49FB1",
                    "FOR EACH Resultcriteria ROW","",DTT_C6);
            MainFrm.DTTObj.AddReturn("EA6FC892-B20E-4E9A-BAAF-6C628B5C3935",
                    "RETURN need To Recompute Results","",v_NEEDTORECRES.booleanValue());

            MainFrm.DTTObj.ExitProc("1056E04F-C128-419A-B815-FD086AB3874E",
                    "need To Recompute Asnwers",
                    "Describe what this procedure is used for",
                    2, "Surveytemplate");

            return  v_NEEDTORECRES.booleanValue();
            // END Needtorecomputeasnwers procedure
        }
        catch (Exception _e)
        {
            MainFrm.DTTObj.AddException("1056E04F-C128-419A-B815-FD086AB3874E",
                    "need To Recompute Asnwers",
                    "",
                    _e);
            MainFrm.ErrObj.ProcError("Surveytemplate", "needToRecomputeAsnwers", _e);
            MainFrm.DTTObj.ExitProc("1056E04F-C128-419A-B815-FD086AB3874E",
                    "need To Recompute Asnwers",
                    "",
                    2, "Surveytemplate");
            return false;
        }	// END try
    }


	//--END OF PUBLIC DECLARATIONS------------------------------------------------------------
	   public int loadRevisions() {
	
	     // Replaces REVISIONS with a new collection holding the revision rows whose REVISSURVEID
	     // equals this ID. Returns 0 on success and when EnterProc declines, and -1 after a
	     // reported exception.
	     int TransCount = 0;
	
	     try
	     {
	      TransCount = 0;
	      if(!MainFrm.DTTObj.EnterProc("640F9846-FD87-471C-8CC9-15C6545F57FA","load Revisions","this procedure loads and sets the revisions of the current SurveyTemplate in the Revision Collection",3,"Surveytemplate")) return 0;
		 MainFrm.DTTObj.AddAssign("A02465B6-A8E3-4CCB-AE8A-143FF92D39AD","Revisions := new ()", "",REVISIONS);
		 // This first new collection is replaced again by the loaded one a few lines below.
		 REVISIONS = new IDCollection();
		 MainFrm.DTTObj.AddAssignNewValue("A02465B6-A8E3-4CCB-AE8A-143FF92D39AD","235464EC-6F60-4C92-AE6E-0946271BF40C",REVISIONS);
		 MainFrm.DTTObj.AddSubProc("AF501582-63F4-431D-B327-EF14430A7093", "Revisions.Clear", "");
		 REVISIONS.Clear();
		 IDVariant  v_IDSURVETEMPL = null;
		 MainFrm.DTTObj.AddAssign("C9A51CE7-2E45-4E09-A627-451C8FEA274B","id Survey Template := ID", "",v_IDSURVETEMPL);
		 MainFrm.DTTObj.AddToken("C9A51CE7-2E45-4E09-A627-451C8FEA274B","336E6179-FD69-4ABB-9698-49EAD77CB8AB",1376256,"ID",new IDVariant(this.getID()));
		 v_IDSURVETEMPL = new IDVariant(this.getID());
		 MainFrm.DTTObj.AddAssignNewValue("C9A51CE7-2E45-4E09-A627-451C8FEA274B","533E744A-5B16-4F1A-ABEC-5F5A4E13840D", v_IDSURVETEMPL );
		 IDCollection  v_COLLREVISION = new IDCollection();
		 MainFrm.DTTObj.AddAssign("584B0881-DD23-4EAB-BBE5-B6C296BD58D0","collRevisions := null", "",v_COLLREVISION);
		 MainFrm.DTTObj.AddAssignNewValue("584B0881-DD23-4EAB-BBE5-B6C296BD58D0","99B5E220-DC5A-465E-B6BE-EEB9236725D7",v_COLLREVISION);
			 v_COLLREVISION.Clear();
			 v_COLLREVISION.ClearSort();
			 Revision  revisionDoc  = new Revision(MainFrm,IMDB);
			 // The template ID is copied into v_IDSURVETEMPL before the filter is built with
			 // IDL.CSql.
			 String wClause = "(REVISSURVEID = "+  IDL.CSql(v_IDSURVETEMPL ,0,MainFrm.CustomQualibusObject.DBO()) + ")";
		 MainFrm.DTTObj.AddSubProc("46F511B2-AF38-4F83-BEC6-B7F37FFB1A24", "select into collection", "");
		 MainFrm.DTTObj.AddParameter("46F511B2-AF38-4F83-BEC6-B7F37FFB1A24","99B5E220-DC5A-465E-B6BE-EEB9236725D7","collection",v_COLLREVISION);
		 revisionDoc.LoadCollectionBE(v_COLLREVISION , false, 0, wClause);
		 MainFrm.DTTObj.AddAssign("166636EB-F6E6-4C1C-89AD-0B54881D1B67","Revisions := collRevisions", "",REVISIONS);
		 MainFrm.DTTObj.AddToken("166636EB-F6E6-4C1C-89AD-0B54881D1B67","99B5E220-DC5A-465E-B6BE-EEB9236725D7",1376256,"collRevisions",v_COLLREVISION);
		 // Revisions added in memory by newRevision before this call are dropped when the field is
		 // replaced.
		 REVISIONS = v_COLLREVISION;
		 MainFrm.DTTObj.AddAssignNewValue("166636EB-F6E6-4C1C-89AD-0B54881D1B67","235464EC-6F60-4C92-AE6E-0946271BF40C",REVISIONS);
		 MainFrm.DTTObj.ExitProc("640F9846-FD87-471C-8CC9-15C6545F57FA","load Revisions","this procedure loads and sets the revisions of the current SurveyTemplate in the Revision Collection",3,"Surveytemplate");

       }  //try
       catch (Exception e)
       {
          MainFrm.DTTObj.AddException("640F9846-FD87-471C-8CC9-15C6545F57FA","load Revisions","this procedure loads and sets the revisions of the current SurveyTemplate in the Revision Collection",e);
          MainFrm.ErrObj.ProcError("Surveytemplate",
          "loadRevisions",e);
          MainFrm.DTTObj.ExitProc("640F9846-FD87-471C-8CC9-15C6545F57FA","load Revisions","this procedure loads and sets the revisions of the current SurveyTemplate in the Revision Collection",3,"Surveytemplate");
          return -1 ;
     }

	     return 0;
}
//--------------------------------------------------------------------------------------------

	   public int newRevision() {
	
	     // Creates a revision for this template through Revision.create and appends it to
	     // REVISIONS without saving it. OnInit uses it to give a new template its first revision.
	     int TransCount = 0;
	
	     try
	     {
	      TransCount = 0;
	      if(!MainFrm.DTTObj.EnterProc("FEE2A744-85C1-424F-8578-72CCC2F3DCF7","new Revision","",3,"Surveytemplate")) return 0;
		 Revision  v_NEWREVISION = null;
		 MainFrm.DTTObj.AddAssign("76083A08-05AC-44D8-91E7-AF83A9A9A1E6","new Revision := Revision.create (Surveytemplate)", "",v_NEWREVISION);
		 MainFrm.DTTObj.AddToken("76083A08-05AC-44D8-91E7-AF83A9A9A1E6","D72E57A4-4D11-4ABD-BD69-065B25A25DD8",2162688,"Surveytemplate",this);
		 v_NEWREVISION = Revision.create(this,MainFrm,IMDB);
		 MainFrm.DTTObj.AddAssignNewValue("76083A08-05AC-44D8-91E7-AF83A9A9A1E6","1216535F-BFC5-4266-A16B-A6F5477BF49D",v_NEWREVISION);
		 MainFrm.DTTObj.AddSubProc("9D1D27CA-C88F-418A-963A-9638A8248B24", "Revisions.Add", "");
		 MainFrm.DTTObj.AddParameter("9D1D27CA-C88F-418A-963A-9638A8248B24","3D99D625-BC55-4B53-9F59-9B1502C60773","New Document",v_NEWREVISION);
		 // The new revision only joins the collection here; it is saved with the collection.
		 REVISIONS.Add(v_NEWREVISION);
		 MainFrm.DTTObj.ExitProc("FEE2A744-85C1-424F-8578-72CCC2F3DCF7","new Revision","",3,"Surveytemplate");

       }  //try
       catch (Exception e)
       {
          MainFrm.DTTObj.AddException("FEE2A744-85C1-424F-8578-72CCC2F3DCF7","new Revision","",e);
          MainFrm.ErrObj.ProcError("Surveytemplate",
          "newRevision",e);
          MainFrm.DTTObj.ExitProc("FEE2A744-85C1-424F-8578-72CCC2F3DCF7","new Revision","",3,"Surveytemplate");
          return -1 ;
     }

	     return 0;
}
//--------------------------------------------------------------------------------------------

	   public boolean canBeAnonymous() {
	
	     // True only when SURVEYEDITIO holds no rows. The collection is counted as it stands, so
	     // on a document whose editions were never loaded it is empty and the answer is true.
	     int TransCount = 0;
	
	     try
	     {
	      TransCount = 0;
	      if(!MainFrm.DTTObj.EnterProc("074BD956-C4E8-4954-89B6-2C5199829836","can Be Anonymous","",2,"Surveytemplate")) return false;
		 IDVariant  v_CANBEANONIMO = null;
		 MainFrm.DTTObj.AddAssign("2D9DE9BA-63C3-450E-904E-C5E1FBEE3A83","can Be Anonimous := Survey Editions.Count () == 0", "",v_CANBEANONIMO);
		 if (SURVEYEDITIO != null) MainFrm.DTTObj.AddToken("2D9DE9BA-63C3-450E-904E-C5E1FBEE3A83","255279B9-3900-4DA5-B05B-2E2C4A85D883",1376256,"Survey Editions.Count ()",new IDVariant(SURVEYEDITIO.Count()));
		 // Count() compared with 0 becomes the result; one edition or more gives false.
		 v_CANBEANONIMO = new IDVariant(new IDVariant(SURVEYEDITIO.Count()).equals(new IDVariant(0L) ,true));
		 MainFrm.DTTObj.AddAssignNewValue("2D9DE9BA-63C3-450E-904E-C5E1FBEE3A83","DA4A2290-314D-40C8-804A-A8A5658CC207", v_CANBEANONIMO );
		 MainFrm.DTTObj.AddReturn("227F26C7-32A9-4676-86D5-BC399128DB3A","RETURN can Be Anonimous", "",v_CANBEANONIMO.booleanValue());
		 MainFrm.DTTObj.ExitProc("074BD956-C4E8-4954-89B6-2C5199829836","can Be Anonymous","Describe what this procedure is used for",2,"Surveytemplate");
      return v_CANBEANONIMO.booleanValue();  // from the RETURN statement
       }  //try
       catch (Exception e)
       {
          MainFrm.DTTObj.AddException("074BD956-C4E8-4954-89B6-2C5199829836","can Be Anonymous","",e);
          MainFrm.ErrObj.ProcError("Surveytemplate",
          "canBeAnonymous",e);
          MainFrm.DTTObj.ExitProc("074BD956-C4E8-4954-89B6-2C5199829836","can Be Anonymous","",2,"Surveytemplate");
          return false;
     }
}


/**
 * Adds two default result criteria, 0–50 and 51–100, each with a description and notes, and marks
 * RESULTCRITER as loaded. OnInit calls this for new templates.
 */
public int
insertDefaultResultCriteria() 
{
  Resultcriteria v_RCDEFAULTINF=null,v_RCDEFAULTSUP=null;
  
  
  try {
    if (!this.MainFrm.DTTObj.EnterProc("5BE2F3E9-3224-4C7F-A758-56B5AC347B37", "insert Default Result Criteria","", 3, "Surveytemplate")) return (0);
    v_RCDEFAULTINF = null;
    this.MainFrm.DTTObj.AddAssign("F0773E9E-A24A-4723-850A-7C08A6680C21", "rc Default Inf := new ()","", v_RCDEFAULTINF);
    v_RCDEFAULTINF = new Resultcriteria(MainFrm,IMDB);
    this.MainFrm.DTTObj.AddAssignNewValue("F0773E9E-A24A-4723-850A-7C08A6680C21", "2843228A-7D9E-4E20-8DB3-7B7AF13051FD", v_RCDEFAULTINF);
    v_RCDEFAULTSUP = null;
    this.MainFrm.DTTObj.AddAssign("245A3EFC-7A03-4BA8-A081-60DBF7E850C7", "rc Default Sup := new ()","", v_RCDEFAULTSUP);
    v_RCDEFAULTSUP = new Resultcriteria(MainFrm,IMDB);
    this.MainFrm.DTTObj.AddAssignNewValue("245A3EFC-7A03-4BA8-A081-60DBF7E850C7", "CC11A22C-8550-43F6-9311-8C0663D8B2BE", v_RCDEFAULTSUP);
    this.MainFrm.DTTObj.AddSubProc("EDB8D5FA-2F98-4682-A48C-934E1A58E4DA", "rc Default Inf.Init","");
    // Both criteria run Init before their fields are set, so any value Init gives these fields is
    // overwritten below.
    v_RCDEFAULTINF.Init();
    this.MainFrm.DTTObj.AddSubProc("00DAEA0D-CEEF-4378-9FFA-A717CAF830EA", "rc Default Sup.Init","");
    v_RCDEFAULTSUP.Init();
    this.MainFrm.DTTObj.AddAssign("3387EE35-462D-4E83-A65D-EDBCE0A6214E", "rc Default Inf.Surveytemplate ID := ID","", v_RCDEFAULTINF.getSURVEYTEMPID());
    this.MainFrm.DTTObj.AddToken("3387EE35-462D-4E83-A65D-EDBCE0A6214E", "336E6179-FD69-4ABB-9698-49EAD77CB8AB",0x150000, "ID", new IDVariant(getID()));
    v_RCDEFAULTINF.setSURVEYTEMPID(new IDVariant(this.getID()));
    this.MainFrm.DTTObj.AddAssignNewValue("3387EE35-462D-4E83-A65D-EDBCE0A6214E", "2843228A-7D9E-4E20-8DB3-7B7AF13051FD", v_RCDEFAULTINF.getSURVEYTEMPID());
    this.MainFrm.DTTObj.AddAssign("10D64AA0-9D42-414D-B29E-4F29585821CB", "rc Default Sup.Surveytemplate ID := ID","", v_RCDEFAULTSUP.getSURVEYTEMPID());
    this.MainFrm.DTTObj.AddToken("10D64AA0-9D42-414D-B29E-4F29585821CB", "336E6179-FD69-4ABB-9698-49EAD77CB8AB",0x150000, "ID", new IDVariant(getID()));
    v_RCDEFAULTSUP.setSURVEYTEMPID(new IDVariant(this.getID()));
    this.MainFrm.DTTObj.AddAssignNewValue("10D64AA0-9D42-414D-B29E-4F29585821CB", "CC11A22C-8550-43F6-9311-8C0663D8B2BE", v_RCDEFAULTSUP.getSURVEYTEMPID());
    this.MainFrm.DTTObj.AddAssign("C55BAFF8-01C6-4E5A-BF7B-56A590B5D857", "rc Default Inf.Min := C0","", v_RCDEFAULTINF.getMIN());
    // The ranges 0–50 and 51–100 touch without overlapping; getMatchingCriteria treats both ends
    // as inclusive, so a value such as 50.5 matches neither.
    v_RCDEFAULTINF.setMIN(new IDVariant(0L));
    this.MainFrm.DTTObj.AddAssignNewValue("C55BAFF8-01C6-4E5A-BF7B-56A590B5D857", "2843228A-7D9E-4E20-8DB3-7B7AF13051FD", v_RCDEFAULTINF.getMIN());
    this.MainFrm.DTTObj.AddAssign("DD406A8A-E4A8-4BFB-A0E5-EC71CBBAAF13", "rc Default Inf.Max := C50","", v_RCDEFAULTINF.getMAX());
    v_RCDEFAULTINF.setMAX(new IDVariant(50L));
    this.MainFrm.DTTObj.AddAssignNewValue("DD406A8A-E4A8-4BFB-A0E5-EC71CBBAAF13", "2843228A-7D9E-4E20-8DB3-7B7AF13051FD", v_RCDEFAULTINF.getMAX());
    this.MainFrm.DTTObj.AddAssign("57775377-3443-4D23-BFFB-4E9ABBF7B74B", "rc Default Sup.Min := C51","", v_RCDEFAULTSUP.getMIN());
    v_RCDEFAULTSUP.setMIN(new IDVariant(51L));
    this.MainFrm.DTTObj.AddAssignNewValue("57775377-3443-4D23-BFFB-4E9ABBF7B74B", "CC11A22C-8550-43F6-9311-8C0663D8B2BE", v_RCDEFAULTSUP.getMIN());
    this.MainFrm.DTTObj.AddAssign("432020C2-B4A5-4B3A-B5E9-A2D8CA8B0037", "rc Default Sup.Max := C100","", v_RCDEFAULTSUP.getMAX());
    v_RCDEFAULTSUP.setMAX(new IDVariant(100L));
    this.MainFrm.DTTObj.AddAssignNewValue("432020C2-B4A5-4B3A-B5E9-A2D8CA8B0037", "CC11A22C-8550-43F6-9311-8C0663D8B2BE", v_RCDEFAULTSUP.getMAX());
    this.MainFrm.DTTObj.AddAssign("281B981E-AAEE-47D3-ABD1-78298BD2A02F", "rc Default Inf.Color := RGB Color (255, 0, 0, ??)","", v_RCDEFAULTINF.getCOLOR());
    // Colours come from Glb.RGB with channels 255, 0, 0 for the lower range and 0, 255, 0 for the
    // upper one, and 100 as the fourth argument in both cases.
    v_RCDEFAULTINF.setCOLOR(new IDVariant(Glb.RGB(new IDVariant(255L).intValue(), new IDVariant(0L).intValue(), new IDVariant(0L).intValue(), new IDVariant(100L).intValue())));
    this.MainFrm.DTTObj.AddAssignNewValue("281B981E-AAEE-47D3-ABD1-78298BD2A02F", "2843228A-7D9E-4E20-8DB3-7B7AF13051FD", v_RCDEFAULTINF.getCOLOR());
    this.MainFrm.DTTObj.AddAssign("7278F9C9-06C3-40FE-BC95-D70C904A1F1C", "rc Default Sup.Color := RGB Color (0, 255, 0, ??)","", v_RCDEFAULTSUP.getCOLOR());
    v_RCDEFAULTSUP.setCOLOR(new IDVariant(Glb.RGB(new IDVariant(0L).intValue(), new IDVariant(255L).intValue(), new IDVariant(0L).intValue(), new IDVariant(100L).intValue())));
    this.MainFrm.DTTObj.AddAssignNewValue("7278F9C9-06C3-40FE-BC95-D70C904A1F1C", "CC11A22C-8550-43F6-9311-8C0663D8B2BE", v_RCDEFAULTSUP.getCOLOR());
    this.MainFrm.DTTObj.AddAssign("CAA865C3-EC49-48B0-A10C-D45581CEFB94", "rc Default Inf.Description := C\"Inserire una descrizione\"","", v_RCDEFAULTINF.getDESCRIPTION());
    v_RCDEFAULTINF.setDESCRIPTION(new IDVariant("Inserire una descrizione"));
    this.MainFrm.DTTObj.AddAssignNewValue("CAA865C3-EC49-48B0-A10C-D45581CEFB94", "2843228A-7D9E-4E20-8DB3-7B7AF13051FD", v_RCDEFAULTINF.getDESCRIPTION());
    this.MainFrm.DTTObj.AddAssign("DC723880-7ECD-4423-AE45-0CF66DD04DFE", "rc Default Sup.Description := C\"Inserire una descrizione\"","", v_RCDEFAULTSUP.getDESCRIPTION());
    v_RCDEFAULTSUP.setDESCRIPTION(new IDVariant("Inserire una descrizione"));
    this.MainFrm.DTTObj.AddAssignNewValue("DC723880-7ECD-4423-AE45-0CF66DD04DFE", "CC11A22C-8550-43F6-9311-8C0663D8B2BE", v_RCDEFAULTSUP.getDESCRIPTION());
    this.MainFrm.DTTObj.AddAssign("89CE8B29-C60E-4686-A186-D3BB3C87B5C8", "rc Default Inf.Notes := C\"Default\"","", v_RCDEFAULTINF.getNOTES());
    v_RCDEFAULTINF.setNOTES(new IDVariant("Default"));
    this.MainFrm.DTTObj.AddAssignNewValue("89CE8B29-C60E-4686-A186-D3BB3C87B5C8", "2843228A-7D9E-4E20-8DB3-7B7AF13051FD", v_RCDEFAULTINF.getNOTES());
    this.MainFrm.DTTObj.AddAssign("4A7BF05C-BD88-49E6-BD2C-7E8D045969C7", "rc Default Sup.Notes := C\"Default\"","", v_RCDEFAULTSUP.getNOTES());
    v_RCDEFAULTSUP.setNOTES(new IDVariant("Default"));
    this.MainFrm.DTTObj.AddAssignNewValue("4A7BF05C-BD88-49E6-BD2C-7E8D045969C7", "CC11A22C-8550-43F6-9311-8C0663D8B2BE", v_RCDEFAULTSUP.getNOTES());
    this.MainFrm.DTTObj.AddAssign("47203A64-F38F-45A9-8F3A-47FC669C4B5F", "rc Default Inf.Template := false","", v_RCDEFAULTINF.getTEMPLATE());
    this.MainFrm.DTTObj.AddToken("47203A64-F38F-45A9-8F3A-47FC669C4B5F", "78B75DA4-DBDF-11D4-900E-726096000000",0x090000, "false", new IDVariant(0L));
    v_RCDEFAULTINF.setTEMPLATE(new IDVariant(0L));
    this.MainFrm.DTTObj.AddAssignNewValue("47203A64-F38F-45A9-8F3A-47FC669C4B5F", "2843228A-7D9E-4E20-8DB3-7B7AF13051FD", v_RCDEFAULTINF.getTEMPLATE());
    this.MainFrm.DTTObj.AddAssign("1FE7D228-11D9-476B-BE04-F50F4FCC2447", "rc Default Sup.Template := false","", v_RCDEFAULTSUP.getTEMPLATE());
    this.MainFrm.DTTObj.AddToken("1FE7D228-11D9-476B-BE04-F50F4FCC2447", "78B75DA4-DBDF-11D4-900E-726096000000",0x090000, "false", new IDVariant(0L));
    v_RCDEFAULTSUP.setTEMPLATE(new IDVariant(0L));
    this.MainFrm.DTTObj.AddAssignNewValue("1FE7D228-11D9-476B-BE04-F50F4FCC2447", "CC11A22C-8550-43F6-9311-8C0663D8B2BE", v_RCDEFAULTSUP.getTEMPLATE());
    this.MainFrm.DTTObj.AddSubProc("0AA6F9AA-A5F4-4D09-AB8D-51905F273566", "Resultcriteria.Add","");
    this.MainFrm.DTTObj.AddParameter("0AA6F9AA-A5F4-4D09-AB8D-51905F273566", "BFE3EFF1-2F0F-4EB0-8196-FF5F643F1524", "New Document", v_RCDEFAULTINF);
    // The two rows are added in this order, lower range first, so getMatchingCriteria checks 0–50
    // before 51–100.
    this.RESULTCRITER.Add(v_RCDEFAULTINF);
    this.MainFrm.DTTObj.AddSubProc("734B2F30-E7EB-41F4-9894-BB7C2BE50DCA", "Resultcriteria.Add","");
    this.MainFrm.DTTObj.AddParameter("734B2F30-E7EB-41F4-9894-BB7C2BE50DCA", "81C9AF98-1EAF-4E10-8900-F3851B51965C", "New Document", v_RCDEFAULTSUP);
    this.RESULTCRITER.Add(v_RCDEFAULTSUP);
    this.MainFrm.DTTObj.AddAssign("09C67524-7F73-4D5B-922B-B450F4A8E5B1", "Resultcriteria.Loaded := true","", this.RESULTCRITER.Loaded());
    this.MainFrm.DTTObj.AddToken("09C67524-7F73-4D5B-922B-B450F4A8E5B1", "78B75DA3-DBDF-11D4-900E-726096000000",0x090000, "true", new IDVariant(-1L).booleanValue());
// Setting Loaded to true stops loadResultCriteria from loading from the database over these two
// unsaved rows.
this.RESULTCRITER.set_Loaded(new IDVariant(-1L).booleanValue());
    this.MainFrm.DTTObj.AddAssignNewValue("09C67524-7F73-4D5B-922B-B450F4A8E5B1", "E9814B5E-161C-40FE-96FE-FEB7A27D691B", this.RESULTCRITER.Loaded());
    this.MainFrm.DTTObj.ExitProc("5BE2F3E9-3224-4C7F-A758-56B5AC347B37", "insert Default Result Criteria","", 3, "Surveytemplate");
    return (0);
  } catch (Exception exc) {
    this.MainFrm.DTTObj.AddException("5BE2F3E9-3224-4C7F-A758-56B5AC347B37", "insert Default Result Criteria","", exc);
    this.MainFrm.ErrObj.ProcError("Surveytemplate", "insertDefaultResultCriteria", exc);
    this.MainFrm.DTTObj.ExitProc("5BE2F3E9-3224-4C7F-A758-56B5AC347B37", "insert Default Result Criteria","", 3, "Surveytemplate");
    return (-1);
  }
}


/**
 * Maps a key to the current value of one text property: "ST_EMAIL_CM_BODY" to EMAILBODY,
 * "ST_THANKS_NOTE" to THANKSNOTE, "ST_WELCOME_MESSAGE" to WELCOMEMESSA. Any other key returns the
 * initial empty value; a failure returns an empty IDVariant.
 */
public IDVariant
getSpecificPropertyOriginalValue(IDVariant specificProperty) 
{
  IDVariant    v_VALUSPECPROP;
  
  
  try {
    if (!this.MainFrm.DTTObj.EnterProc("A5CC36B9-0A6E-41D2-8978-B9042CC5BF5E", "get Specific Property Original Value","", 2, "Surveytemplate")) return (new IDVariant());
    this.MainFrm.DTTObj.AddParameter("A5CC36B9-0A6E-41D2-8978-B9042CC5BF5E", "392B4CD6-D8FA-4854-B175-B107927A523E", "specific Property", specificProperty);
    v_VALUSPECPROP = new IDVariant(0,5);
    this.MainFrm.DTTObj.AddAssign("ED6C7567-4108-42EB-A290-42032FC8060C", "value Specific Property := \"\"","", v_VALUSPECPROP);
    this.MainFrm.DTTObj.AddAssignNewValue("ED6C7567-4108-42EB-A290-42032FC8060C", "1C3E639E-9A51-4340-93A3-80F26FA6976E", v_VALUSPECPROP);
    this.MainFrm.DTTObj.AddSwitch("FA0FCFAF-EAB4-4D89-B828-F8832DCF56EA", "SWITCH (specific Property)","");
    this.MainFrm.DTTObj.AddToken("FA0FCFAF-EAB4-4D89-B828-F8832DCF56EA", "392B4CD6-D8FA-4854-B175-B107927A523E",0x150000, "specific Property", specificProperty);
    // switch (1) with only a default branch runs its body exactly once; it just groups the if
    // chain with a single exit point.
    switch (1) {
      default:
        // These comparisons use equals with one argument, unlike the two-argument form used
        // elsewhere in this class.
        if(specificProperty.equals(new IDVariant("ST_EMAIL_CM_BODY"))) {
          this.MainFrm.DTTObj.EnterSwitch("811870A7-DE07-4857-956C-033BE13F358E", "CASE Survey Template Email Custom Body:","");
          this.MainFrm.DTTObj.AddToken("811870A7-DE07-4857-956C-033BE13F358E", "E77D84D5-94AD-4BF5-B0DA-B21CDD943CD9",0x090000, "Survey Template Email Custom Body", new IDVariant("ST_EMAIL_CM_BODY"));
          this.MainFrm.DTTObj.AddAssign("32E11795-535A-4F04-B1E4-B6C9904C7311", "value Specific Property := Email Body","", v_VALUSPECPROP);
          this.MainFrm.DTTObj.AddToken("32E11795-535A-4F04-B1E4-B6C9904C7311", "B9B7931A-E7FD-4AEE-A29C-6936087D89FA",0x150000, "Email Body", new IDVariant(getEMAILBODY()));
          v_VALUSPECPROP = new IDVariant(this.getEMAILBODY());
          this.MainFrm.DTTObj.AddAssignNewValue("32E11795-535A-4F04-B1E4-B6C9904C7311", "1C3E639E-9A51-4340-93A3-80F26FA6976E", v_VALUSPECPROP);
        } else if(specificProperty.equals(new IDVariant("ST_THANKS_NOTE"))) {
          this.MainFrm.DTTObj.EnterSwitch("B4CC33FE-2A88-4977-916C-31AC8E7CB63F", "CASE Survey Template Thanks Note:","");
          this.MainFrm.DTTObj.AddToken("B4CC33FE-2A88-4977-916C-31AC8E7CB63F", "D6BE271B-DC08-4B6B-B113-F2F3DB9A6C9F",0x090000, "Survey Template Thanks Note", new IDVariant("ST_THANKS_NOTE"));
          this.MainFrm.DTTObj.AddAssign("A1F56A09-3004-4B9C-A63A-456809280F1E", "value Specific Property := Thanksnote","", v_VALUSPECPROP);
          this.MainFrm.DTTObj.AddToken("A1F56A09-3004-4B9C-A63A-456809280F1E", "8EAC8ABE-7E76-483E-BAA0-99BD487604F7",0x150000, "Thanksnote", new IDVariant(getTHANKSNOTE()));
          v_VALUSPECPROP = new IDVariant(this.getTHANKSNOTE());
          this.MainFrm.DTTObj.AddAssignNewValue("A1F56A09-3004-4B9C-A63A-456809280F1E", "1C3E639E-9A51-4340-93A3-80F26FA6976E", v_VALUSPECPROP);
        } else if(specificProperty.equals(new IDVariant("ST_WELCOME_MESSAGE"))) {
          this.MainFrm.DTTObj.EnterSwitch("B4439AEB-7C99-482F-B4E7-ED4289951EA3", "CASE Survey Template Welcome Message:","");
          this.MainFrm.DTTObj.AddToken("B4439AEB-7C99-482F-B4E7-ED4289951EA3", "0B7D1905-86F4-4DBE-8307-3ECA02F159C2",0x090000, "Survey Template Welcome Message", new IDVariant("ST_WELCOME_MESSAGE"));
          this.MainFrm.DTTObj.AddAssign("FEE37F01-9BDA-476F-B33A-004EAC76BC7E", "value Specific Property := Welcomemessage","", v_VALUSPECPROP);
          this.MainFrm.DTTObj.AddToken("FEE37F01-9BDA-476F-B33A-004EAC76BC7E", "7EFCFE88-B25E-4DC9-96B0-F8C50DA9CFD7",0x150000, "Welcomemessage", new IDVariant(getWELCOMEMESSA()));
          v_VALUSPECPROP = new IDVariant(this.getWELCOMEMESSA());
          this.MainFrm.DTTObj.AddAssignNewValue("FEE37F01-9BDA-476F-B33A-004EAC76BC7E", "1C3E639E-9A51-4340-93A3-80F26FA6976E", v_VALUSPECPROP);
        }
        this.MainFrm.DTTObj.EndSwitchBlk("FA0FCFAF-EAB4-4D89-B828-F8832DCF56EA");
        this.MainFrm.DTTObj.AddReturn("3BF0A9C6-0BC8-4BE6-AD21-60DD72F586A4", "RETURN value Specific Property","", v_VALUSPECPROP);
        this.MainFrm.DTTObj.ExitProc("A5CC36B9-0A6E-41D2-8978-B9042CC5BF5E", "get Specific Property Original Value","Describe what this procedure is used for", 2, "Surveytemplate");
        return (v_VALUSPECPROP);
    }
  } catch (Exception exc) {
    this.MainFrm.DTTObj.AddException("A5CC36B9-0A6E-41D2-8978-B9042CC5BF5E", "get Specific Property Original Value","", exc);
    this.MainFrm.ErrObj.ProcError("Surveytemplate", "getSpecificPropertyOriginalValue", exc);
    this.MainFrm.DTTObj.ExitProc("A5CC36B9-0A6E-41D2-8978-B9042CC5BF5E", "get Specific Property Original Value","", 2, "Surveytemplate");
    return (new IDVariant());
  }
}


	/**
	 * Create new template object and initialize it
	 */
	public static Surveytemplate create(MyWebEntryPoint MainFrm, IMDBObj IMDB) {
		// Static factory: builds a template attached to MainFrm and IMDB, runs Init() on it and
		// returns it. Returns null when EnterProc declines or after a reported exception, so
		// callers must check for null.
		StringBuffer TheSQL = new StringBuffer();
		int TransCount;
		int ReturnStatus;
		Surveytemplate functionReturnValue = null;

		try {

			TransCount = 0;
			/* Prepare DTT Transaction: Procedure/function entry */
			if (!MainFrm.DTTObj.EnterProc("DA9E7781-8055-4511-A0DA-7E06CD0D4B8B", "create", "", 2, "Surveytemplate")) {
				return functionReturnValue;
			}
			/* Prepare DTT Transaction: Assignment*/
			Surveytemplate v_NEWTEMPLATE = null; 
			MainFrm.DTTObj.AddAssign("71B6B615-10A6-4F30-93F0-F8AEC22B2717", "new Template := new ()", "", v_NEWTEMPLATE);
			// The two-argument constructor calls SetMainFrm because MainFrm is non-null here, so
			// Init below runs on an attached document.
			v_NEWTEMPLATE = new Surveytemplate(MainFrm, IMDB);  
			MainFrm.DTTObj.AddAssignNewValue("71B6B615-10A6-4F30-93F0-F8AEC22B2717", "5829B66C-7F5F-4A8A-B96B-709432DBC0B4", v_NEWTEMPLATE);
			/*Call Init procedure*/
			MainFrm.DTTObj.AddSubProc("7F7967CC-AE76-4368-9E93-CFA9D83938A5", "new Template.Init", "");
			// Init runs InitDefaults followed by MDOInit.Init; an exception from either is caught
			// below.
			v_NEWTEMPLATE.Init();
			/*Pass return value to calling procedure*/
			MainFrm.DTTObj.AddReturn("8D4CF036-330D-42DD-95F0-E887A61910B1", "RETURN new Template", "", v_NEWTEMPLATE);
			functionReturnValue = v_NEWTEMPLATE; 
			MainFrm.DTTObj.ExitProc("DA9E7781-8055-4511-A0DA-7E06CD0D4B8B", "create", "Describe what this procedure is used for", 2, "Surveytemplate");
			return functionReturnValue;

		} catch (Exception _e) {

			MainFrm.DTTObj.AddException("DA9E7781-8055-4511-A0DA-7E06CD0D4B8B", "create", "", _e);
			MainFrm.ErrObj.ProcError("Surveytemplate", "create", _e);
			MainFrm.DTTObj.ExitProc("DA9E7781-8055-4511-A0DA-7E06CD0D4B8B", "create", "", 2, "Surveytemplate");
			return null;
		}
	}

	/**
	 * Function: deleteAllQuestions
	 * 
	 * Description: Delete all questions belonging to the template. The
	 * 'deleted' flag will be set on all questions and each question is saved.
	 * 
	 */

	public int deleteAllQuestions() {
		// Reloads every question of this template and saves each one with its Deleted flag set,
		// one SaveToDB call per question. BeforeSave calls this when the template itself is being
		// deleted.
		StringBuffer TheSQL = new StringBuffer();
		int TransCount;
		int ReturnStatus;
		int functionReturnValue = 0;

		try {

			TransCount = 0;
			/* Prepare DTT Transaction: Procedure/function entry */
			if (!MainFrm.DTTObj.EnterProc("58A0936C-2521-4BAD-80C7-3FE67677FE5C", "delete All Questions", "", 3,
					"Surveytemplate")) {
				return functionReturnValue;
			}
			;
			/*Load all questions*/
			MainFrm.DTTObj.AddSubProc("6029457F-363A-40C1-B45A-63FA2414194F", "Surveytemplate.load Questions", "");
			// loadQuestions reloads from the database, so questions changed in memory are replaced
			// by their stored rows before being deleted. Its status code is kept in ReturnStatus
			// but not acted on.
			ReturnStatus = loadQuestions();

			/* Prepare DTT Transaction: Loop start */
			int DTT_C2 = 0;
			MainFrm.DTTObj.AddForEach("9E14BBDC-0E2A-470E-8CAA-421ED57BD327", "FOR EACH Questions ROW", "");
			ListIterator L2 = this.QUESTIONS.GetLoopCollection().listIterator();
			while ( L2.hasNext() ) {
				Question C2_QUESTIONS = (Question) L2.next();
				DTT_C2++;
				if ( MainFrm.DTTObj.CheckLoop("9E14BBDC-0E2A-470E-8CAA-421ED57BD327", DTT_C2) == false ) {
					break;
				}
				;

				MainFrm.DTTObj.AddAssign("ED530A41-781A-47CA-8441-B33627B7D03B", "Question q.Deleted := true", "",
						C2_QUESTIONS.Deleted());
				MainFrm.DTTObj.AddToken("ED530A41-781A-47CA-8441-B33627B7D03B", "78B75DA3-DBDF-11D4-900E-726096000000",
						589824, "true", new IDVariant(-1L).booleanValue());
				// Setting the flag and saving each question in the same loop turn means a failure
				// part-way leaves the earlier questions already saved as deleted.
				C2_QUESTIONS.set_Deleted(new IDVariant(-1L).booleanValue());
				MainFrm.DTTObj.AddAssignNewValue("ED530A41-781A-47CA-8441-B33627B7D03B",
						"69F90E75-6F8F-4327-8030-320DBC20A108", C2_QUESTIONS.Deleted());
				MainFrm.DTTObj.AddSubProc("9DCD0E98-4355-4FFA-885C-3564C2B607CC", "q.Save To DB", "");
				C2_QUESTIONS.SaveToDB();
			}
			/* Prepare DTT Transaction: Loop end */
			MainFrm.DTTObj.EndForEach("9E14BBDC-0E2A-470E-8CAA-421ED57BD327", "FOR EACH Questions ROW", "", DTT_C2);
			;
			MainFrm.DTTObj.ExitProc("58A0936C-2521-4BAD-80C7-3FE67677FE5C", "delete All Questions", "", 3,
					"Surveytemplate");
			return functionReturnValue;
		} catch (Exception _e) {

			MainFrm.DTTObj.AddException("58A0936C-2521-4BAD-80C7-3FE67677FE5C", "delete All Questions", "", _e);
			MainFrm.ErrObj.ProcError("Surveytemplate", "deleteAllQuestions", _e);
			ReturnStatus = -1;
			MainFrm.DTTObj.ExitProc("58A0936C-2521-4BAD-80C7-3FE67677FE5C", "delete All Questions", "", 3,
					"Surveytemplate");
			return -1;
		}
	}

	/**
	 * Computes the deletion order recursively: appends the given question to
	 * the deletion order, then descends into the not yet deleted questions
	 * linked to it as next questions.
	 * 
	 * @param currentQuestionToBeDeleted:Question
	 * @param questiondeletionOrder:IDMap
	 */
	public int computeDeletionOrderRecursively(Question currentQuestionToBeDeleted, IDMap questiondeletionOrder) {
		// Appends currentQuestionToBeDeleted's ID to questiondeletionOrder, then recurses into
		// every question in QUESTIONS whose ID is among its retrievePANextQuestions() keys and
		// whose Deleted flag is not true. The order is therefore depth-first, starting from the
		// question passed in.
		StringBuffer TheSQL = new StringBuffer();
		int TransCount;
		int ReturnStatus;
		int functionReturnValue = 0;

		try {

			TransCount = 0;
			/* Prepare DTT Transaction: Procedure/function entry */
			if (!MainFrm.DTTObj.EnterProc("9813DBEF-AEF1-48CA-AD26-1934EC362132", "compute Deletion Order Recursively",
					"", 3, "Surveytemplate")) {
				return functionReturnValue;
			}
			;
			MainFrm.DTTObj.AddParameter("9813DBEF-AEF1-48CA-AD26-1934EC362132", "233D301E-33FA-46AB-845D-DF1B9AEEDBF3",
					"current Question To Be Deleted", currentQuestionToBeDeleted);
			MainFrm.DTTObj.AddParameter("9813DBEF-AEF1-48CA-AD26-1934EC362132", "6086396A-D10B-42F2-8EAB-BF01A76FE2DB",
					"questiondeletion Order", questiondeletionOrder);
			/*Append the current question at the end of the deletion order*/
			MainFrm.DTTObj.AddSubProc("0B1A3380-F0F5-47A0-851A-A920E88BDDDB", "questiondeletion Order.Set Value", "");
			MainFrm.DTTObj.AddParameter("0B1A3380-F0F5-47A0-851A-A920E88BDDDB", "E8CD77A0-FCF8-4BE6-B822-41AF3982128D",
					"Value", currentQuestionToBeDeleted.getID());
			// The key is the map's size before the insert, so keys run 0, 1, 2, ... For Q1 → Q2 →
			// Q3, calling with Q1 gives {0: Q1, 1: Q2, 2: Q3}.
			questiondeletionOrder.set_Value(new IDVariant(questiondeletionOrder.Size()) 
											, currentQuestionToBeDeleted.getID());

			IDMap v_LINKEDQUESTI = null;
			MainFrm.DTTObj.AddAssign("4C9BAB9C-FEA1-48D0-A8BB-F97FFF4FDF9E",
					"linked QUestions := current Question To Be Deleted.retrieve PANext Questions ()", "",
					v_LINKEDQUESTI);
			// Questions this one points to as next questions, keyed by question ID; a null or
			// empty map ends this branch.
			v_LINKEDQUESTI = currentQuestionToBeDeleted.retrievePANextQuestions();
			MainFrm.DTTObj.AddAssignNewValue("4C9BAB9C-FEA1-48D0-A8BB-F97FFF4FDF9E",
					"7376EC92-0E8C-42CB-A06B-DFA284B98DA8", v_LINKEDQUESTI);
			MainFrm.DTTObj.AddIf("36A8E5BB-2FF7-44E3-9897-7A078C30BF65",
					"IF linked QUestions and linked QUestions.Length () > 0", "");
			MainFrm.DTTObj.AddToken("36A8E5BB-2FF7-44E3-9897-7A078C30BF65", "7376EC92-0E8C-42CB-A06B-DFA284B98DA8",
					1376256, "linked QUestions", !(v_LINKEDQUESTI == null));
			if (!(v_LINKEDQUESTI == null) && new IDVariant(v_LINKEDQUESTI.Size()).compareTo(
					new IDVariant(0L), true) > 0) {
				MainFrm.DTTObj.EnterIf("36A8E5BB-2FF7-44E3-9897-7A078C30BF65",
						"IF linked QUestions and linked QUestions.Length () > 0", "");

				/* Prepare DTT Transaction: Loop start */
				int DTT_C3 = 0;
				MainFrm.DTTObj.AddForEach("757AA58C-48AF-478B-86D9-223D521CC05B", "FOR EACH Questions ROW", "");
				ListIterator L3 = this.QUESTIONS.GetLoopCollection().listIterator();
				while ( L3.hasNext() ) {
					Question C3_QUESTIONS = (Question) L3.next();
					DTT_C3++;
					if ( MainFrm.DTTObj.CheckLoop("757AA58C-48AF-478B-86D9-223D521CC05B", DTT_C3) == false ) {
						break;
					}
					;
					/* Other question linked and this other question not deleted -> compute deletion order recursively*/
					MainFrm.DTTObj.AddIf("9CA4C557-8949-47EC-A30D-5D0DAF65B830",
							"IF linked QUestions.Contains Key (Question q.ID) and Question q.Deleted != true", "");
					if (!(C3_QUESTIONS == null)) {
						MainFrm.DTTObj.AddToken("9CA4C557-8949-47EC-A30D-5D0DAF65B830",
								"4569588D-9814-4536-B0E2-157770D861DD", 1376256, "Question q.ID",
								C3_QUESTIONS.getID());
					}
					if (!(C3_QUESTIONS == null)) {
						MainFrm.DTTObj.AddToken("9CA4C557-8949-47EC-A30D-5D0DAF65B830",
								"4569588D-9814-4536-B0E2-157770D861DD", 1376256, "Question q.Deleted",
								new IDVariant(C3_QUESTIONS.Deleted()));
					}
					MainFrm.DTTObj.AddToken("9CA4C557-8949-47EC-A30D-5D0DAF65B830",
							"78B75DA3-DBDF-11D4-900E-726096000000", 589824, "true",
							new IDVariant(-1L));
					// The Deleted check reads whatever flag the caller has set; this method never
					// sets Deleted itself.
					if (v_LINKEDQUESTI.ContainsKey(C3_QUESTIONS.getID()) 
							&& new IDVariant(C3_QUESTIONS.Deleted()).compareTo(new IDVariant(-1L), true) != 0) {
						MainFrm.DTTObj.EnterIf("9CA4C557-8949-47EC-A30D-5D0DAF65B830",
								"IF linked QUestions.Contains Key (Question q.ID) and Question q.Deleted != true", "");
						/*go one level deeper...*/
						MainFrm.DTTObj.AddSubProc("5F551983-5276-48E7-8512-67107F1EFEE5",
								"Surveytemplate.compute Deletion Order Recursively", "");
						// The status code of the nested call is kept in ReturnStatus but does not
						// change this call's result.
						ReturnStatus = computeDeletionOrderRecursively(C3_QUESTIONS, questiondeletionOrder);
					}
					MainFrm.DTTObj.EndIfBlk("9CA4C557-8949-47EC-A30D-5D0DAF65B830");
				}
				/* Prepare DTT Transaction: Loop end */
				MainFrm.DTTObj.EndForEach("757AA58C-48AF-478B-86D9-223D521CC05B", "FOR EACH Questions ROW", "",
						DTT_C3);
				;
			} 
			MainFrm.DTTObj.EndIfBlk("36A8E5BB-2FF7-44E3-9897-7A078C30BF65");

			MainFrm.DTTObj.ExitProc("9813DBEF-AEF1-48CA-AD26-1934EC362132", "compute Deletion Order Recursively", "", 3,
					"Surveytemplate");
			return functionReturnValue;
		} catch (Exception _e) {

			MainFrm.DTTObj.AddException("9813DBEF-AEF1-48CA-AD26-1934EC362132", "compute Deletion Order Recursively",
					"", _e);
			MainFrm.ErrObj.ProcError("Surveytemplate", "computeDeletionOrderRecursively", _e);
			ReturnStatus = -1;
			MainFrm.DTTObj.ExitProc("9813DBEF-AEF1-48CA-AD26-1934EC362132", "compute Deletion Order Recursively", "", 3,
					"Surveytemplate");
			return -1;
		}
	}

	/**
	 * If the question "previous" has a reference like NextQuestion or DepOn to
	 * the question "next", the result is false, else true.
	 * 
	 * @param previous:Question
	 * @param next:Question
	 */
	public static boolean questionsCanBeSwapped(Question previous, Question next, MyWebEntryPoint MainFrm,
			IMDBObj IMDB) {
		// Static check: true only when next's ID is a key in neither
		// previous.retrievePANextQuestions() nor previous.retrieveDependsOnInvolvedIDS(). Either
		// link gives false, and so does a null previous or next, through the NullPointerException
		// caught below.
		StringBuffer TheSQL = new StringBuffer();
		int TransCount;
		int ReturnStatus;
		boolean functionReturnValue = false;

		try {

			TransCount = 0;
			/* Prepare DTT Transaction: Procedure/function entry */
			if (!MainFrm.DTTObj.EnterProc("C3844AB5-8959-424D-BB2C-FC6BA127FAC5", "questions Can Be Swapped",
					"if the question \"previous\" has a reference like NextQuestion or DepOn to the question \"next\", the result is False, else true", 2,
					"Surveytemplate")) {
				return functionReturnValue;
			}
			;
			MainFrm.DTTObj.AddParameter("C3844AB5-8959-424D-BB2C-FC6BA127FAC5", "47C37D13-3351-4D79-8553-623ADEEBA277",
					"previous", previous);
			MainFrm.DTTObj.AddParameter("C3844AB5-8959-424D-BB2C-FC6BA127FAC5", "F3FB6B06-C078-4810-A0BA-A5545E876B5B",
					"next", next);
			;

			IDVariant v_QUESCANBESWA = new IDVariant(0, 1);
			MainFrm.DTTObj.AddAssign("C782DF3C-A811-43C2-98B4-5C211EA015A2", "questions Can Be Swapped := 0", "",
					v_QUESCANBESWA);
			MainFrm.DTTObj.AddAssignNewValue("C782DF3C-A811-43C2-98B4-5C211EA015A2",
					"36572A28-B766-48CA-991E-D8D7AE53879B", v_QUESCANBESWA);

			//check nextQuestions
			IDMap v_PREVNEXTQUES = null;
			MainFrm.DTTObj.AddAssign("B257CA0E-DFDD-4DB0-8F41-7EB21476E8BC",
					"previous Next Question := previous.retrieve PANext Questions ()", "check nextQuestions",
					v_PREVNEXTQUES);
			// Next-question links of previous, keyed by question ID.
			v_PREVNEXTQUES = previous.retrievePANextQuestions();
			MainFrm.DTTObj.AddAssignNewValue("B257CA0E-DFDD-4DB0-8F41-7EB21476E8BC",
					"F67E574E-2C1C-4AD5-96AC-766872C4105F", v_PREVNEXTQUES);
			IDVariant v_ISLINTONEXQU = null;
			MainFrm.DTTObj.AddAssign("4E85B4BA-8FF3-46E0-926B-1729E8BBC763",
					"is Linked To Next Questions := previous Next Question.Contains Key (next.ID)", "", v_ISLINTONEXQU);
			if (!(next == null)) {
				MainFrm.DTTObj.AddToken("4E85B4BA-8FF3-46E0-926B-1729E8BBC763",
						"F3FB6B06-C078-4810-A0BA-A5545E876B5B", 1376256, "next.ID", next.getID());
			}
			// A null map here throws; the catch turns that into false.
			v_ISLINTONEXQU = new IDVariant(v_PREVNEXTQUES.ContainsKey(next.getID()));
			MainFrm.DTTObj.AddAssignNewValue("4E85B4BA-8FF3-46E0-926B-1729E8BBC763",
					"B78F92AD-DE4B-4563-9678-BD9399FAC097", v_ISLINTONEXQU);
			//check DependsOn
			IDMap v_DEPEONQUEINV = null;
			MainFrm.DTTObj.AddAssign("71109015-808E-42EB-8EF3-51EDF70F6A82",
					"depends On Questions Involved := previous.retrieve Depends On Involved IDS ()", "check DependsOn",
					v_DEPEONQUEINV);
			// Questions previous depends on, keyed by question ID; only previous's maps are read,
			// never next's.
			v_DEPEONQUEINV = previous.retrieveDependsOnInvolvedIDS();
			MainFrm.DTTObj.AddAssignNewValue("71109015-808E-42EB-8EF3-51EDF70F6A82",
					"ECD71CF9-C347-4F6C-84CE-7C75B6165DA8", v_DEPEONQUEINV);
			IDVariant v_ISINVINDEPON = null;
			MainFrm.DTTObj.AddAssign("0906D408-6D83-457E-8C22-A125740FBF3B",
					"is Involved In Depends On := depends On Questions Involved.Contains Key (next.ID)", "",
					v_ISINVINDEPON);
			if (!(next == null)) {
				MainFrm.DTTObj.AddToken("0906D408-6D83-457E-8C22-A125740FBF3B",
						"F3FB6B06-C078-4810-A0BA-A5545E876B5B", 1376256, "next.ID", next.getID());
			}
			v_ISINVINDEPON = new IDVariant(v_DEPEONQUEINV.ContainsKey(next.getID()));
			MainFrm.DTTObj.AddAssignNewValue("0906D408-6D83-457E-8C22-A125740FBF3B",
					"88C0B390-413A-40AE-9814-FE7B1DD471C7", v_ISINVINDEPON);
			MainFrm.DTTObj.AddAssign("2220C9DD-6C7A-47EB-8B12-2CB87EBE8472",
					"questions Can Be Swapped := C! (is Linked To Next Questions) and ! (is Involved In Depends On)", "",
					v_QUESCANBESWA);
			MainFrm.DTTObj.AddToken("2220C9DD-6C7A-47EB-8B12-2CB87EBE8472",
					"B78F92AD-DE4B-4563-9678-BD9399FAC097", 1376256, "is Linked To Next Questions",
					v_ISLINTONEXQU.booleanValue());
			MainFrm.DTTObj.AddToken("2220C9DD-6C7A-47EB-8B12-2CB87EBE8472",
					"88C0B390-413A-40AE-9814-FE7B1DD471C7", 1376256, "is Involved In Depends On",
					v_ISINVINDEPON.booleanValue());
			// Truth table: no next link and no dependency gives true; any other combination gives
			// false.
			v_QUESCANBESWA = new IDVariant(!(v_ISLINTONEXQU.booleanValue())
					&& !(v_ISINVINDEPON.booleanValue()));
			MainFrm.DTTObj.AddAssignNewValue("2220C9DD-6C7A-47EB-8B12-2CB87EBE8472",
					"36572A28-B766-48CA-991E-D8D7AE53879B", v_QUESCANBESWA);
			MainFrm.DTTObj.AddReturn("DE559AB2-FD6C-41A3-83C1-5007F8D641EB", "RETURN questions Can Be Swapped", "",
					v_QUESCANBESWA.booleanValue());
			functionReturnValue = v_QUESCANBESWA.booleanValue();
			MainFrm.DTTObj.ExitProc("C3844AB5-8959-424D-BB2C-FC6BA127FAC5", "questions Can Be Swapped",
					"if the question \"previous\" has a reference like NextQuestion or DepOn to the question \"next\", the result is False, else true", 2,
					"Surveytemplate");
			return functionReturnValue;

		} catch (Exception _e) {

			MainFrm.DTTObj.AddException("C3844AB5-8959-424D-BB2C-FC6BA127FAC5", "questions Can Be Swapped",
					"if the question \"previous\" has a reference like NextQuestion or DepOn to the question \"next\", the result is False, else true",
					_e);
			MainFrm.ErrObj.ProcError("Surveytemplate", "questionsCanBeSwapped", _e);
			// An error occurred.
			MainFrm.DTTObj.ExitProc("C3844AB5-8959-424D-BB2C-FC6BA127FAC5", "questions Can Be Swapped",
					"if the question \"previous\" has a reference like NextQuestion or DepOn to the question \"next\", the result is False, else true", 2,
					"Surveytemplate");
			// Every failure path ends in false, the answer that forbids the swap.
			return false;
		}
	}

	/**
	 * 'Procedure: deleteAllTemplateDecisionLinks
	 * 
	 */
	private int deleteAllTemplateDecisionLinks() 
	{
		// Deletes every link row of this template straight from table QSU_TEMPLATE_DECISION_LINKS
		// with one SQL statement. SURTEMDECLIN in memory is not touched. BeforeSave calls this
		// when the template is deleted.
		StringBuffer SQL = new StringBuffer();
		int TransCount;
		int ReturnStatus;
		int functionReturnValue = 0;

		try {
			TransCount = 0;
			/* Prepare DTT Transaction: Procedure/function entry */
			if (!MainFrm.DTTObj.EnterProc("31420CD8-A703-430B-B029-CFD141533E75", "delete All Template Decision Links",
					"", 3, "Surveytemplate")) {
				return functionReturnValue;
			}
			;

			SQL = new StringBuffer();
			// The where clause embeds this ID through IDL.CSql, as the other queries in this class
			// do.
			SQL.append("delete from QSU_TEMPLATE_DECISION_LINKS ");
			SQL.append("where (" + 
						"SUTEDELISUID = " + 
						IDL.CSql(getID(), 0, MainFrm.CustomQualibusObject.DBO()) + ") ");

			MainFrm.DTTObj.AddQuery("DBBEAF36-E199-4C23-89FD-69A8909511BF",
					"Survey Template Decision Links (Custom Qualibus): Delete", "delete survey template decision links",
					256, SQL.toString());
			// The statement runs on CustomQualibusObject.DBO(); the affected row count is only
			// passed to DTTObj.
			MainFrm.CustomQualibusObject.DBO().Execute(SQL);
			MainFrm.DTTObj.EndQuery("DBBEAF36-E199-4C23-89FD-69A8909511BF");
			MainFrm.DTTObj.AddParameter("DBBEAF36-E199-4C23-89FD-69A8909511BF", "", "Records affected",
					MainFrm.CustomQualibusObject.DBO().RecordsAffected());

			MainFrm.DTTObj.ExitProc("31420CD8-A703-430B-B029-CFD141533E75", "delete All Template Decision Links", "", 3,
					"Surveytemplate");
			return functionReturnValue;
		} catch (Exception _e) {

			MainFrm.DTTObj.AddException("31420CD8-A703-430B-B029-CFD141533E75", "delete All Template Decision Links",
					"", _e);
			MainFrm.ErrObj.ProcError("Surveytemplate", "deleteAllTemplateDecisionLinks", _e);
			ReturnStatus = -1;
			MainFrm.DTTObj.ExitProc("31420CD8-A703-430B-B029-CFD141533E75", "delete All Template Decision Links", "", 3,
					"Surveytemplate");
			return -1;
		}
	}


	/*
	 * Returns the first active question for the Template
	 * <p>
	 * Note: it may have a Sequence greater than 1
	 * </p>
	 */
	public Question getFirstActiveQuestion() {
		// Returns the first question in QUESTIONS order whose ACTIVE is true, or null when there
		// is none, when QUESTIONS is empty, or after a failure. After loadQuestions that order is
		// SEQUENCE then QUESTIONTEXT.
		int TransCount = 0;
		int ReturnStatus = 0;

		try {
			TransCount = 0;
			if (!MainFrm.DTTObj.EnterProc("29B31B06-F026-49FC-BE7F-A613FDBB47D3", "get First Active Question",
					"Returns the first active question for the Template\n" + "Note: it may have a Sequence greater than 1", 2,
					"Surveytemplate")) {
				return null;
			}
			Question v_FIRSACTIQUES = null;
			MainFrm.DTTObj.AddAssign("4226527C-99F2-4F10-857D-45D459165C6E", "first Active Question := null   ", "", v_FIRSACTIQUES);
			v_FIRSACTIQUES = null;
			MainFrm.DTTObj.AddAssignNewValue("4226527C-99F2-4F10-857D-45D459165C6E", "B07FDFCF-FDC9-4E62-B332-B6650A8A87BA", v_FIRSACTIQUES);
			int DTT_C2 = 0;
			MainFrm.DTTObj.AddForEach("800839D6-6324-4F4C-A0DC-B033AC891847", "FOR EACH Questions ROW", "");
			// QUESTIONS is read as it stands; nothing here loads it.
			ListIterator L2 = QUESTIONS.GetLoopCollection().listIterator();
			while (L2.hasNext()) {
				Question C2_QUESTIONS = (Question) L2.next();
				DTT_C2++;
				if (!MainFrm.DTTObj.CheckLoop("800839D6-6324-4F4C-A0DC-B033AC891847", DTT_C2))
					break;
				MainFrm.DTTObj.AddIf("36FC37EE-93B5-4522-A406-35EBF4349E3C", "IF Question q.Active", "");
				if (C2_QUESTIONS != null)
					MainFrm.DTTObj.AddToken("36FC37EE-93B5-4522-A406-35EBF4349E3C", "D55CCD01-CDE5-45EB-A9E7-7A1C806EABBA", 1376256,
							"Question q.Active", C2_QUESTIONS.getACTIVE().booleanValue());
				// Inactive questions are skipped; the first active one ends the loop.
				if (!C2_QUESTIONS.getACTIVE().booleanValue()) {
					MainFrm.DTTObj.EndIfBlk("36FC37EE-93B5-4522-A406-35EBF4349E3C");
					continue;
				}
				MainFrm.DTTObj.EnterIf("36FC37EE-93B5-4522-A406-35EBF4349E3C", "IF Question q.Active", "");
				MainFrm.DTTObj.AddAssign("AB2667B4-E077-48A2-993A-ECBEFF7FFB1C", "first Active Question := Question q", "", v_FIRSACTIQUES);
				MainFrm.DTTObj.AddToken("AB2667B4-E077-48A2-993A-ECBEFF7FFB1C", "D55CCD01-CDE5-45EB-A9E7-7A1C806EABBA", 1376256, "Question q",
						C2_QUESTIONS);
				v_FIRSACTIQUES = C2_QUESTIONS;
				MainFrm.DTTObj.AddAssignNewValue("AB2667B4-E077-48A2-993A-ECBEFF7FFB1C", "B07FDFCF-FDC9-4E62-B332-B6650A8A87BA", v_FIRSACTIQUES);
				MainFrm.DTTObj.AddBreak("D8628725-BFB4-4D90-B5DF-401B815BF6DF", "BREAK", "");
				break;
			}
			MainFrm.DTTObj.EndForEach("800839D6-6324-4F4C-A0DC-B033AC891847", "FOR EACH Questions ROW", "", DTT_C2);
			MainFrm.DTTObj.AddReturn("51262CFF-881C-47FD-ADD4-0AB1BE592FC8", "RETURN first Active Question", "", v_FIRSACTIQUES);
			MainFrm.DTTObj.ExitProc("29B31B06-F026-49FC-BE7F-A613FDBB47D3", "get First Active Question",
					"Returns the first active question for the Template\n" + "Note: it may have a Sequence greater than 1", 2,
					"Surveytemplate");
			return v_FIRSACTIQUES;
		} catch (Exception _e) {
			MainFrm.DTTObj.AddException("29B31B06-F026-49FC-BE7F-A613FDBB47D3", "get First Active Question",
					"Returns the first active question for the Template\n" + "Note: it may have a Sequence greater than 1", _e);
			MainFrm.ErrObj.ProcError("Surveytemplate", "getFirstActiveQuestion", _e);
			MainFrm.DTTObj.ExitProc("29B31B06-F026-49FC-BE7F-A613FDBB47D3", "get First Active Question",
					"Returns the first active question for the Template\n" + "Note: it may have a Sequence greater than 1", 2,
					"Surveytemplate");
			return null;
		}
	}

	/**
	 * Sets up a new template: it calls DocHelper.OnInit when present, assigns the starting values,
	 * adds two default result criteria, fixes the kiosk intervals, creates the first revision and
	 * loads the decisions. Failures are reported and not rethrown.
	 */
	public void OnInit() {
		int TransCount = 0;
		int ReturnStatus = 0;

		try {
			TransCount = 0;
			if (!MainFrm.DTTObj.EnterProc("ED46AA60-8BF6-4C6F-9E1D-B6F593174D4E", "On Init", "", 0, "Surveytemplate")) {
				return;
			}
			// The helper runs before the assignments below, so this method's values win over
			// anything the helper sets for the same properties.
			if (MainFrm.DocHelper != null)
				MainFrm.DocHelper.OnInit(this);
			else
				MainFrm.DTTObj.AddMsg(2, "", 998, "Global event",
						"Global event OnInit not called. Missing DocumentHelper instance");
			MainFrm.DTTObj.AddAssign("D22342BF-FFB1-4876-AEE2-69F0B5562869", "Active := true", "", getACTIVE());
			MainFrm.DTTObj.AddToken("D22342BF-FFB1-4876-AEE2-69F0B5562869", "78B75DA3-DBDF-11D4-900E-726096000000", 589824, "true",
					new IDVariant(-1L));
			setACTIVE(new IDVariant(-1L));
			MainFrm.DTTObj.AddAssignNewValue("D22342BF-FFB1-4876-AEE2-69F0B5562869", "E36200F0-BDD7-4530-8177-9E8CA7394BAE", getACTIVE());
			MainFrm.DTTObj.AddAssign("54597B97-3BA3-45C1-8C5C-64166EBCDB01", "Anonymous := false", "", getANONYMOUS());
			MainFrm.DTTObj.AddToken("54597B97-3BA3-45C1-8C5C-64166EBCDB01", "78B75DA4-DBDF-11D4-900E-726096000000", 589824, "false",
					new IDVariant(0L));
			setANONYMOUS(new IDVariant(0L));
			MainFrm.DTTObj.AddAssignNewValue("54597B97-3BA3-45C1-8C5C-64166EBCDB01", "CFC34282-266D-47C1-B443-B2A3FFE7C804", getANONYMOUS());
			MainFrm.DTTObj.AddAssign("1E3DBDE4-DFD3-4CB7-AA43-9AA3E7DB56BE", "Allow Evaluation For Each Survey := false", "", getALLEVAFOEASU());
			MainFrm.DTTObj.AddToken("1E3DBDE4-DFD3-4CB7-AA43-9AA3E7DB56BE", "78B75DA4-DBDF-11D4-900E-726096000000", 589824, "false",
					new IDVariant(0L));
			setALLEVAFOEASU(new IDVariant(0L));
			MainFrm.DTTObj.AddAssignNewValue("1E3DBDE4-DFD3-4CB7-AA43-9AA3E7DB56BE", "9D5C5678-A0E3-4CF3-9BFB-6DF2575990BC", getALLEVAFOEASU());
			MainFrm.DTTObj.AddAssign("69BE2FE0-A93F-4DFA-A8CC-ABB444C8842F", "Title := C\"Nuovo Modello\"", "", getTITLE());
			// Several of these assignments repeat values InitDefaults already set, such as ACTIVE
			// and ANONYMOUS; the later assignment here is the one that stands.
			setTITLE(new IDVariant("Nuovo Modello"));
			MainFrm.DTTObj.AddAssignNewValue("69BE2FE0-A93F-4DFA-A8CC-ABB444C8842F", "56B4E9F5-CE29-4C38-9832-6E2F50C7CA29", getTITLE());
			MainFrm.DTTObj.AddAssign("C509DAD3-0051-412B-8C19-D2343EF6F5A9", "Template := false", "", getTEMPLATE());
			MainFrm.DTTObj.AddToken("C509DAD3-0051-412B-8C19-D2343EF6F5A9", "78B75DA4-DBDF-11D4-900E-726096000000", 589824, "false",
					new IDVariant(0L));
			setTEMPLATE(new IDVariant(0L));
			MainFrm.DTTObj.AddAssignNewValue("C509DAD3-0051-412B-8C19-D2343EF6F5A9", "A954D405-04BE-468F-9049-005EC85C4990", getTEMPLATE());
			MainFrm.DTTObj.AddAssign("F1249190-AAEA-4FBA-B1A6-FBDD7E022134", "Welcomemessage := C\"Benvenuto\"", "", getWELCOMEMESSA());
			setWELCOMEMESSA(new IDVariant("Benvenuto"));
			MainFrm.DTTObj.AddAssignNewValue("F1249190-AAEA-4FBA-B1A6-FBDD7E022134", "7EFCFE88-B25E-4DC9-96B0-F8C50DA9CFD7", getWELCOMEMESSA());
			MainFrm.DTTObj.AddAssign("0EE47764-6808-479E-9F2A-144353262A07", "Thanksnote := C\"Grazie\"", "", getTHANKSNOTE());
			setTHANKSNOTE(new IDVariant("Grazie"));
			MainFrm.DTTObj.AddAssignNewValue("0EE47764-6808-479E-9F2A-144353262A07", "8EAC8ABE-7E76-483E-BAA0-99BD487604F7", getTHANKSNOTE());
			MainFrm.DTTObj.AddAssign("5BE53AD2-A61C-4669-878B-03ED06532E43", "Email Body := C\"Sondaggio completato\"", "", getEMAILBODY());
			setEMAILBODY(new IDVariant("Sondaggio completato"));
			MainFrm.DTTObj.AddAssignNewValue("5BE53AD2-A61C-4669-878B-03ED06532E43", "B9B7931A-E7FD-4AEE-A29C-6936087D89FA", getEMAILBODY());
			MainFrm.DTTObj.AddAssign("411BFD42-2ACD-4DFC-877C-25CA4894F85B", "Type := Customers", "", getTYPE());
			MainFrm.DTTObj.AddToken("411BFD42-2ACD-4DFC-877C-25CA4894F85B", "EBD6F3EF-AB06-463C-A304-400D60B800DA", 589824, "Customers",
					new IDVariant(1L));
			// TYPE 1 is the first domain entry in the descriptor; 4 would make the template a
			// kiosk.
			setTYPE(new IDVariant(1L));
			MainFrm.DTTObj.AddAssignNewValue("411BFD42-2ACD-4DFC-877C-25CA4894F85B", "7CEE9EE2-C99C-485A-900C-889F56157B58", getTYPE());
			MainFrm.DTTObj.AddAssign("A716B789-D366-4E7B-9904-BDA311FAD38C", "Internal Name := C\"Nuovo modello\"", "", getINTERNALNAME());
			setINTERNALNAME(new IDVariant("Nuovo modello"));
			MainFrm.DTTObj.AddAssignNewValue("A716B789-D366-4E7B-9904-BDA311FAD38C", "2B0A371B-E72C-47BC-B6FC-37B1E90AD206", getINTERNALNAME());
			MainFrm.DTTObj.AddAssign("542D3403-33CC-4187-981D-6F030B14FF72", "Type Of Interface := Single Page", "", getTYPEOFINTERF());
			MainFrm.DTTObj.AddToken("542D3403-33CC-4187-981D-6F030B14FF72", "53F47C5A-1B9B-4D34-A24C-AFB2D3CC027E", 589824, "Single Page",
					new IDVariant("single_page"));
			// single_page is stored here; OnEndTrans replaces it with multiple_pages once TYPE is
			// 4.
			setTYPEOFINTERF(new IDVariant("single_page"));
			MainFrm.DTTObj.AddAssignNewValue("542D3403-33CC-4187-981D-6F030B14FF72", "D64B4734-86F8-4C72-AF6D-12B064973729", getTYPEOFINTERF());
			MainFrm.DTTObj.AddAssign("39042BC1-72AA-4276-99A5-EA1074A29662", "Send End Survey Email := false", "", getSENENDSUREMA());
			MainFrm.DTTObj.AddToken("39042BC1-72AA-4276-99A5-EA1074A29662", "78B75DA4-DBDF-11D4-900E-726096000000", 589824, "false",
					new IDVariant(0L));
			setSENENDSUREMA(new IDVariant(0L));
			MainFrm.DTTObj.AddAssignNewValue("39042BC1-72AA-4276-99A5-EA1074A29662", "4EC817CD-38F5-40D7-B26B-6E88C7DD591F", getSENENDSUREMA());
			MainFrm.DTTObj.AddSubProc("70E99ECA-B2F1-46FA-B2C2-CD90A0AA3131", "Surveytemplate.insert Default Result Criteria",
					"insert 2 default Evaluation criteria");
			// Must run before anything loads RESULTCRITER; it also sets Loaded to true so that the
			// two new rows are not replaced by a database load.
			insertDefaultResultCriteria();
			MainFrm.DTTObj.AddAssign("A641F62D-34D4-483C-9B3E-C40B17894A8F", "Kiosk Enable Restart := true", "", getKIOSENABREST());
			MainFrm.DTTObj.AddToken("A641F62D-34D4-483C-9B3E-C40B17894A8F", "78B75DA3-DBDF-11D4-900E-726096000000", 589824, "true",
					new IDVariant(-1L));
			setKIOSENABREST(new IDVariant(-1L));
			MainFrm.DTTObj.AddAssignNewValue("A641F62D-34D4-483C-9B3E-C40B17894A8F", "1933F7A4-BDD6-4257-8166-36D956A88E6D", getKIOSENABREST());
			MainFrm.DTTObj.AddAssign("80A71D2B-2F18-4D45-AF61-2BBF2B2F1D8C", "Kiosk Enable Idle Detection := true", "", getKIOENAIDLDET());
			MainFrm.DTTObj.AddToken("80A71D2B-2F18-4D45-AF61-2BBF2B2F1D8C", "78B75DA3-DBDF-11D4-900E-726096000000", 589824, "true",
					new IDVariant(-1L));
			setKIOENAIDLDET(new IDVariant(-1L));
			MainFrm.DTTObj.AddAssignNewValue("80A71D2B-2F18-4D45-AF61-2BBF2B2F1D8C", "2EB47D75-9085-49AB-A898-520DE548B221", getKIOENAIDLDET());
			MainFrm.DTTObj.AddSubProc("A49A70E1-C7D1-4B50-BE8E-6A128DC2C28D", "Surveytemplate.initialize Kiosk Time Intervals", "");
			// Runs after the kiosk switches are set. Intervals still zero or below become 10 and
			// 30.
			initializeKioskTimeIntervals();
			MainFrm.DTTObj.AddSubProc("A4DF78C6-F530-44D6-96DA-9B9C506AA42C", "Surveytemplate.new Revision", "create the first revision");
			// The first revision is appended to REVISIONS and is saved with that collection.
			newRevision();
			MainFrm.DTTObj.AddSubProc("FD13EEE6-A078-4305-B2F9-67EBBDED262C", "Surveytemplate.init Decisions", "prepare decisions");
			// DECISIONS is filled here, but no Selected flags are set, so a new template starts
			// with no decision selected.
			initDecisions();
			MainFrm.DTTObj.ExitProc("ED46AA60-8BF6-4C6F-9E1D-B6F593174D4E", "On Init", "", 0, "Surveytemplate");
		} catch (Exception _e) {
			MainFrm.DTTObj.AddException("ED46AA60-8BF6-4C6F-9E1D-B6F593174D4E", "On Init", "", _e);
			MainFrm.ErrObj.ProcError("Surveytemplate", "OnInit", _e);
			MainFrm.DTTObj.ExitProc("ED46AA60-8BF6-4C6F-9E1D-B6F593174D4E", "On Init", "", 0, "Surveytemplate");
		}
	}

	/**
	 * Forces the data type of the named properties CREATION_DETAILS and CHANGE_DETAILS to 5, the
	 * same code the descriptor gives to text properties such as TITLE. Other names are left as
	 * they arrive.
	 */
	public void OnGetNamedPropertyDefinition(IDVariant PropertyName, DOMDProp PropertyDefinition) {
		int TransCount = 0;
		int ReturnStatus = 0;

		try {
			TransCount = 0;
			if (!MainFrm.DTTObj.EnterProc("34E93BE2-BF0A-4D50-A65E-F59C08932A5D", "On Get Named Property Definition ", "", 1,
					"Surveytemplate")) {
				return;
			}
			MainFrm.DTTObj.AddParameter("34E93BE2-BF0A-4D50-A65E-F59C08932A5D", "8BE7FE1A-F01A-4F92-B4ED-D9064A6454F8", "Property Name", PropertyName);
			MainFrm.DTTObj.AddParameter("34E93BE2-BF0A-4D50-A65E-F59C08932A5D", "7BB5379F-4AB9-4523-9850-26701B48ABF2", "Property Definition",
					PropertyDefinition);
			MainFrm.DTTObj.AddIf("64FA9AB7-7EBC-4680-88F9-875E6DDBC93E", "IF Property Name = \"CREATION_DETAILS\" or Property Name = \"CHANGE_DETAILS\"",
					"");
			MainFrm.DTTObj.AddToken("64FA9AB7-7EBC-4680-88F9-875E6DDBC93E", "8BE7FE1A-F01A-4F92-B4ED-D9064A6454F8", 1376256, "Property Name",
					PropertyName);
			// Names are matched with two-argument equals; a name that differs only in case depends
			// on how that comparison treats case.
			if (PropertyName.equals(new IDVariant("CREATION_DETAILS"), true) || PropertyName.equals(new IDVariant("CHANGE_DETAILS"), true)) {
				MainFrm.DTTObj.EnterIf("64FA9AB7-7EBC-4680-88F9-875E6DDBC93E", "IF Property Name = \"CREATION_DETAILS\" or Property Name = \"CHANGE_DETAILS\"", "");
				MainFrm.DTTObj.AddAssign("3A4E65E1-C087-402C-BE87-C710B5FA26A4", "Property Definition.Data Type := Character", "",
						PropertyDefinition.DataType);
				MainFrm.DTTObj.AddToken("3A4E65E1-C087-402C-BE87-C710B5FA26A4", "8E9D6B65-EC25-49EE-B71D-D26783540E37", 589824, "Character",
						new IDVariant(5L));
				// Only the DataType field of the definition passed in is changed; no other field
				// is touched.
				PropertyDefinition.DataType = new IDVariant(5L).intValue();
				MainFrm.DTTObj.AddAssignNewValue("3A4E65E1-C087-402C-BE87-C710B5FA26A4", "7BB5379F-4AB9-4523-9850-26701B48ABF2",
						PropertyDefinition.DataType);
			}
			MainFrm.DTTObj.EndIfBlk("64FA9AB7-7EBC-4680-88F9-875E6DDBC93E");
			MainFrm.DTTObj.ExitProc("34E93BE2-BF0A-4D50-A65E-F59C08932A5D", "On Get Named Property Definition ", "", 1, "Surveytemplate");
		} catch (Exception _e) {
			MainFrm.DTTObj.AddException("34E93BE2-BF0A-4D50-A65E-F59C08932A5D", "On Get Named Property Definition ", "", _e);
			MainFrm.ErrObj.ProcError("Surveytemplate", "OnGetNamedPropertyDefinition", _e);
			MainFrm.DTTObj.ExitProc("34E93BE2-BF0A-4D50-A65E-F59C08932A5D", "On Get Named Property Definition ", "", 1, "Surveytemplate");
		}
	}


    /**
     * Fills named property values after DocHelper has had its turn. For CREATION_DETAILS it writes
     * "Creato da |1 il |2" with the trimmed creator and creation time, then appends " e modificato
     * da |1 il |2" with the last editor and time, each part only when its user field is not empty.
     * CHANGE_DETAILS gets nothing here.
     */
    public void OnGetNamedPropertyValue(IDVariant PropertyName, IDVariant PropertyValue) {
        StringBuffer sb = new StringBuffer();
        int TransCount = 0;
        int ReturnStatus = 0;

try { // Debug code
TransCount = 0;
if (!MainFrm.DTTObj.EnterProc("BF3EDCAE-4E89-42F7-8DEC-B7B26F302DDA", "On Get Named Property Value ", "", 1, "Surveytemplate")) return;
MainFrm.DTTObj.AddParameter("BF3EDCAE-4E89-42F7-8DEC-B7B26F302DDA", "EE34BFC9-AFF3-439B-8D0F-F0F86EDE4F86", "Property Name", PropertyName);
MainFrm.DTTObj.AddParameter("BF3EDCAE-4E89-42F7-8DEC-B7B26F302DDA", "72D11699-AD76-4B2F-9447-A6CCC246F82E", "Property Value", PropertyValue);
// The helper runs first, so the text set below overrides what it put in PropertyValue for
// CREATION_DETAILS.
if (MainFrm.DocHelper != null) {
MainFrm.DocHelper.OnGetNamedPropertyValue(this, PropertyName, PropertyValue);
}
else {
MainFrm.DTTObj.AddMsg(2, "", 998, "Global event", "Global event OnGetNamedPropertyValue not called. Missing DocumentHelper instance");
}
MainFrm.DTTObj.AddSwitch("7C7FB4C1-1507-49B0-9A68-1B9CB0C092F4", "SWITCH (Property Name)", "");
MainFrm.DTTObj.AddToken("7C7FB4C1-1507-49B0-9A68-1B9CB0C092F4", "EE34BFC9-AFF3-439B-8D0F-F0F86EDE4F86", 1376256, "Property Name", PropertyName);
// switch on the constant 1 always enters case 1; the if inside it does the real selection, and
// break leaves after ExitProc.
switch((int)1) {
case 1:
if (PropertyName.equals(new IDVariant("CREATION_DETAILS"))) {

MainFrm.DTTObj.EnterSwitch("43114E1C-7A77-43A8-97BF-E205A44C285E", "CASE C"+"\""+"CREATION_DETAILS"+"\""+":", "");

MainFrm.DTTObj.AddIf("C33EBA58-F50A-4350-B866-24E2F23D4D9E", "IF Created by != \"\"", "");
MainFrm.DTTObj.AddToken("C33EBA58-F50A-4350-B866-24E2F23D4D9E", "67A25248-04FC-43A2-BD71-00E4B60CDCF5", 1376256, "Created by", getCREATEDBY());
// An empty CREATEDBY skips the first part, and PropertyValue then keeps whatever it held on entry.
if (getCREATEDBY().compareTo(new IDVariant(""), true) != 0) {

MainFrm.DTTObj.EnterIf("C33EBA58-F50A-4350-B866-24E2F23D4D9E", "IF Created by != \"\"", "");

// Fn:Format (Creation date/time, "dd/mm/yyyy hh:nn", ??, ??, ??)
IDVariant v_CREADATEFORM = null;
MainFrm.DTTObj.AddAssign("B9674383-89A0-4AAE-B494-4AF758AE27B9", "creation Date Formatted := Format (Creation date/time, \"dd/mm/yyyy hh:nn\", ??, ??, ??)", "", v_CREADATEFORM);

MainFrm.DTTObj.AddToken("B9674383-89A0-4AAE-B494-4AF758AE27B9", "07BA0BB5-9825-4B80-9E10-DB138B5F10ED", 1376256, "Creation date/time", getCREADATETIMESURCREDATTIM());
v_CREADATEFORM = IDL.Format(getCREADATETIMESURCREDATTIM(), new IDVariant("dd/mm/yyyy hh:nn"), MainFrm);
MainFrm.DTTObj.AddAssignNewValue("B9674383-89A0-4AAE-B494-4AF758AE27B9", "BB232C69-0A3E-4EA6-B627-6701BA3E3BF5", v_CREADATEFORM);
MainFrm.DTTObj.AddAssign("BF10624E-FCD3-44D8-AA38-63C5C91A2C0A", "Property Value := Format Message (\"Creato da |1 il |2\", Trim (Created by), creation Date Formatted, ??, ??, ??)", "", PropertyValue);
MainFrm.DTTObj.AddToken("BF10624E-FCD3-44D8-AA38-63C5C91A2C0A", "67A25248-04FC-43A2-BD71-00E4B60CDCF5", 1376256, "Created by", getCREATEDBY());
MainFrm.DTTObj.AddToken("BF10624E-FCD3-44D8-AA38-63C5C91A2C0A", "BB232C69-0A3E-4EA6-B627-6701BA3E3BF5", 1376256, "creation Date Formatted", v_CREADATEFORM);
// Fn:FormatMessage (Creato da |1 il |2, Trim (Created by), creation Date Formatted, ??, ??, ??)
PropertyValue.set(IDL.FormatMessage(new IDVariant("Creato da |1 il |2"), IDL.Trim(getCREATEDBY(), true, true), v_CREADATEFORM));
MainFrm.DTTObj.AddAssignNewValue("BF10624E-FCD3-44D8-AA38-63C5C91A2C0A", "72D11699-AD76-4B2F-9447-A6CCC246F82E", PropertyValue);
}
MainFrm.DTTObj.EndIfBlk("C33EBA58-F50A-4350-B866-24E2F23D4D9E");

MainFrm.DTTObj.AddIf("664B31DD-B0E8-44DA-93EB-A71BC7D13848", "IF Last modified by != \"\"", "");
MainFrm.DTTObj.AddToken("664B31DD-B0E8-44DA-93EB-A71BC7D13848", "3BBFED99-6030-4593-B82A-E4CA687A6FC7", 1376256, "Last modified by", getLASTMODIFIBY());
// The change part is appended with IDL.Add, so with an empty creator it is added to the incoming
// value. Example: CREATEDBY user1 and LASTMODIFIBY user2 give "Creato da user1 il <time> e
// modificato da user2 il <time>".
if (getLASTMODIFIBY().compareTo(new IDVariant(""), true) != 0) {

MainFrm.DTTObj.EnterIf("664B31DD-B0E8-44DA-93EB-A71BC7D13848", "IF Last modified by != \"\"", "");

// Fn:Format (Last modified date/time, "dd/mm/yyyy hh:nn", ??, ??, ??)
IDVariant v_LASEDIDATFOR = null;
MainFrm.DTTObj.AddAssign("8C06685B-8698-4EF0-832A-CCDD7297B66C", "last Edit Date Formatted := Format (Last modified date/time, \"dd/mm/yyyy hh:nn\", ??, ??, ??)", "", v_LASEDIDATFOR);

MainFrm.DTTObj.AddToken("8C06685B-8698-4EF0-832A-CCDD7297B66C", "262FE447-F482-4EE7-B14A-A476BF480D47", 1376256, "Last modified date/time", getLASMODDATTIM());
v_LASEDIDATFOR = IDL.Format(getLASMODDATTIM(), new IDVariant("dd/mm/yyyy hh:nn"), MainFrm);
MainFrm.DTTObj.AddAssignNewValue("8C06685B-8698-4EF0-832A-CCDD7297B66C", "753270DB-BF85-48B2-93EF-EAF860BC6004", v_LASEDIDATFOR);
MainFrm.DTTObj.AddAssign("D10D3407-0E6A-4A4A-9DBC-A395CE5F0FDB", "Property Value := Property Value + Format Message (\" e modificato da |1 il |2\", Trim (Last modified by), last Edit Date Formatted, ??, ??, ??)", "", PropertyValue);
MainFrm.DTTObj.AddToken("D10D3407-0E6A-4A4A-9DBC-A395CE5F0FDB", "72D11699-AD76-4B2F-9447-A6CCC246F82E", 1376256, "Property Value", PropertyValue);
MainFrm.DTTObj.AddToken("D10D3407-0E6A-4A4A-9DBC-A395CE5F0FDB", "3BBFED99-6030-4593-B82A-E4CA687A6FC7", 1376256, "Last modified by", getLASTMODIFIBY());
MainFrm.DTTObj.AddToken("D10D3407-0E6A-4A4A-9DBC-A395CE5F0FDB", "753270DB-BF85-48B2-93EF-EAF860BC6004", 1376256, "last Edit Date Formatted", v_LASEDIDATFOR);
// Fn:FormatMessage ( e modificato da |1 il |2, Trim (Last modified by), last Edit Date Formatted, ??, ??, ??)
PropertyValue.set(IDL.Add(PropertyValue, IDL.FormatMessage(new IDVariant(" e modificato da |1 il |2"), IDL.Trim(getLASTMODIFIBY(), true, true), v_LASEDIDATFOR)));
MainFrm.DTTObj.AddAssignNewValue("D10D3407-0E6A-4A4A-9DBC-A395CE5F0FDB", "72D11699-AD76-4B2F-9447-A6CCC246F82E", PropertyValue);
}
MainFrm.DTTObj.EndIfBlk("664B31DD-B0E8-44DA-93EB-A71BC7D13848");
}
MainFrm.DTTObj.EndSwitchBlk("7C7FB4C1-1507-49B0-9A68-1B9CB0C092F4");
MainFrm.DTTObj.ExitProc("BF3EDCAE-4E89-42F7-8DEC-B7B26F302DDA", "On Get Named Property Value ", "", 1, "Surveytemplate");
break;
}
} // End Debug code

catch (Exception _e) {
MainFrm.DTTObj.AddException("BF3EDCAE-4E89-42F7-8DEC-B7B26F302DDA", "On Get Named Property Value ", "", _e);
this.MainFrm.ErrObj.ProcError("Surveytemplate", "OnGetNamedPropertyValue", _e);
MainFrm.DTTObj.ExitProc("BF3EDCAE-4E89-42F7-8DEC-B7B26F302DDA", "On Get Named Property Value ", "", 1, "Surveytemplate");
}
// End Debug code

    }


    /**
     * Rewrites a display name that contains both "Modelli: " and "<span" into the fixed text
     * "{{icon-fa-list-alt}} Modelli". "Modelli:" is the descriptor's UIName. Every other name
     * passes through unchanged.
     */
    public void OnGetName(IDVariant Name, IDVariant NameType, IDCollection CallerCollection, IDVariant CallerForm, IDVariant CallerFrame) {
        StringBuffer sb = new StringBuffer();
        int TransCount = 0;
        int ReturnStatus = 0;

try { // Debug code
TransCount = 0;
if (!MainFrm.DTTObj.EnterProc("3ABA2DF8-1845-4632-BE87-D0C871035665", "On Get Name", "", 1, "Surveytemplate")) return;
MainFrm.DTTObj.AddParameter("3ABA2DF8-1845-4632-BE87-D0C871035665", "04BD0EB4-BC3E-4B98-B7D7-6E2CAA2093A1", "Name", Name);
MainFrm.DTTObj.AddParameter("3ABA2DF8-1845-4632-BE87-D0C871035665", "5FCAFDFE-70C3-4C74-B682-18132A1B725A", "Name Type", NameType);
MainFrm.DTTObj.AddParameter("3ABA2DF8-1845-4632-BE87-D0C871035665", "A7E59051-CDEF-4377-B48F-2AA6EFE75440", "Caller Collection", CallerCollection);
MainFrm.DTTObj.AddParameter("3ABA2DF8-1845-4632-BE87-D0C871035665", "AE978285-6DD8-45A7-983D-55AA88900297", "Caller Form", CallerForm);
MainFrm.DTTObj.AddParameter("3ABA2DF8-1845-4632-BE87-D0C871035665", "93BB527C-CF88-43CA-AF15-3F4B8E87D7E9", "Caller Frame", CallerFrame);

MainFrm.DTTObj.AddIf("BC48680F-FE14-4979-9795-71A3E876FFBE", "IF Find (Name, \"Modelli: \", ??) > 0 and Find (Name, \"<span\", ??) > 0", "");
MainFrm.DTTObj.AddToken("BC48680F-FE14-4979-9795-71A3E876FFBE", "04BD0EB4-BC3E-4B98-B7D7-6E2CAA2093A1", 1376256, "Name", Name);
// Both IDL.Find results must be greater than 0; a name missing either text is left alone.
if (IDL.Find(Name, new IDVariant("Modelli: ")).compareTo(new IDVariant(0L), true) > 0 && IDL.Find(Name, new IDVariant("<span")).compareTo(new IDVariant(0L), true) > 0) {

MainFrm.DTTObj.EnterIf("BC48680F-FE14-4979-9795-71A3E876FFBE", "IF Find (Name, \"Modelli: \", ??) > 0 and Find (Name, \"<span\", ??) > 0", "");
MainFrm.DTTObj.AddAssign("1B7FB6E7-4D80-4E84-A5AF-BBB53C4983D9", "Name := C"+"\""+"{{icon-fa-list-alt}} Modelli"+"\"", "", Name);
// Name is changed in place through set, so the caller sees the new value.
Name.set(new IDVariant("{{icon-fa-list-alt}} Modelli"));
MainFrm.DTTObj.AddAssignNewValue("1B7FB6E7-4D80-4E84-A5AF-BBB53C4983D9", "04BD0EB4-BC3E-4B98-B7D7-6E2CAA2093A1", Name);
}
MainFrm.DTTObj.EndIfBlk("BC48680F-FE14-4979-9795-71A3E876FFBE");
MainFrm.DTTObj.ExitProc("3ABA2DF8-1845-4632-BE87-D0C871035665", "On Get Name", "", 1, "Surveytemplate");
} // End Debug code

catch (Exception _e) {
MainFrm.DTTObj.AddException("3ABA2DF8-1845-4632-BE87-D0C871035665", "On Get Name", "", _e);
this.MainFrm.ErrObj.ProcError("Surveytemplate", "OnGetName", _e);
MainFrm.DTTObj.ExitProc("3ABA2DF8-1845-4632-BE87-D0C871035665", "On Get Name", "", 1, "Surveytemplate");
}
// End Debug code

    }


    /**
     * When the property being changed is WELCOMEMESSA, the current welcome message is passed to
     * DTTObj.Add with 999 and 2. Cancel is never set, so as far as this method is concerned the
     * change always goes ahead.
     */
    public void OnChangingProperty(IDVariant PropertyIndex, IDVariant Cancel) {
        StringBuffer sb = new StringBuffer();
        int TransCount = 0;
        int ReturnStatus = 0;

try { // Debug code
TransCount = 0;
if (!MainFrm.DTTObj.EnterProc("E21624CB-4352-4C95-9491-D90F1ACEEACF", "On Changing Property", "", 0, "Surveytemplate")) return;
MainFrm.DTTObj.AddParameter("E21624CB-4352-4C95-9491-D90F1ACEEACF", "A6AB4526-EC41-410C-8450-AF0C483724F9", "Property Index", PropertyIndex);
MainFrm.DTTObj.AddParameter("E21624CB-4352-4C95-9491-D90F1ACEEACF", "2785514B-41C7-4156-81F0-DE462AEFA612", "Cancel", Cancel);

MainFrm.DTTObj.AddIf("F2B87727-9811-494F-83FB-E3B7017AA3F8", "IF Property Index == To Property Index (Welcomemessage)", "");
MainFrm.DTTObj.AddToken("F2B87727-9811-494F-83FB-E3B7017AA3F8", "A6AB4526-EC41-410C-8450-AF0C483724F9", 1376256, "Property Index", PropertyIndex);
MainFrm.DTTObj.AddToken("F2B87727-9811-494F-83FB-E3B7017AA3F8", "7EFCFE88-B25E-4DC9-96B0-F8C50DA9CFD7", 1376256, "Welcomemessage", getWELCOMEMESSA());
// PropertyIndex is compared with the WELCOMEMESSA constant, 24; any other index does nothing here.
if (PropertyIndex.equals(new IDVariant(SURVEYTEMPLA_WELCOMEMESSA), true)) {

MainFrm.DTTObj.EnterIf("F2B87727-9811-494F-83FB-E3B7017AA3F8", "IF Property Index == To Property Index (Welcomemessage)", "");
MainFrm.DTTObj.Add(getWELCOMEMESSA().stringValue(), new IDVariant(999L).intValue(), new IDVariant(2L).intValue());
}
MainFrm.DTTObj.EndIfBlk("F2B87727-9811-494F-83FB-E3B7017AA3F8");
MainFrm.DTTObj.ExitProc("E21624CB-4352-4C95-9491-D90F1ACEEACF", "On Changing Property", "", 0, "Surveytemplate");
} // End Debug code

catch (Exception _e) {
MainFrm.DTTObj.AddException("E21624CB-4352-4C95-9491-D90F1ACEEACF", "On Changing Property", "", _e);
this.MainFrm.ErrObj.ProcError("Surveytemplate", "OnChangingProperty", _e);
MainFrm.DTTObj.ExitProc("E21624CB-4352-4C95-9491-D90F1ACEEACF", "On Changing Property", "", 0, "Surveytemplate");
}
// End Debug code

    }

    /*
     * OnEndTrans handles the end-of-transaction checks that keep the kiosk type, anonymous
     * flag, and kiosk idle and restart intervals consistent.
     */

    /**
     * Runs when a transaction ends and brings the kiosk-related fields into line. The order
     * matters: interface type first, then the Type change, then the two interval clamps, and the
     * Anonymous recheck last. That way a kiosk template leaves with Anonymous true whenever Type or
     * Anonymous was modified in the transaction, even if the same transaction also cleared it; if
     * neither was modified, Anonymous is left as it is.
     */
    public void  OnEndTrans() {
        StringBuffer Err;
        int TransCount = 0;
        int ReturnStatus = 0;

        Err = new StringBuffer();
        TransCount = 0;
        try {
            if (!MainFrm.DTTObj.EnterProc("591D62BE-CE09-4B82-A4DB-284660CB271F", "On End Transaction", "", 0, "Surveytemplate")) {
                return;
            }
            MainFrm.DTTObj.AddIf("2AF67F77-9CE2-4DF3-99AD-869781DED45E", "IF Type == Kiosk", "");
            MainFrm.DTTObj.AddToken("2AF67F77-9CE2-4DF3-99AD-869781DED45E", "7CEE9EE2-C99C-485A-900C-889F56157B58", 0x150000, "Type", getTYPE());
            MainFrm.DTTObj.AddToken("2AF67F77-9CE2-4DF3-99AD-869781DED45E", "57E6DEBD-368B-47BD-937F-6F84B327605D", 0x090000, "Kiosk", new IDVariant(4L));
            // Checked on every transaction end, whether or not TYPE changed: any template with
            // TYPE 4 leaves with TYPEOFINTERF set to multiple_pages.
            if (getTYPE().equals(new IDVariant(4L), true)) {
                MainFrm.DTTObj.EnterIf("2AF67F77-9CE2-4DF3-99AD-869781DED45E", "IF Type == Kiosk", "");
                MainFrm.DTTObj.AddAssign("90EFDA08-A316-45E2-974A-F067CCDC8791", "Type Of Interface := Multiple Pages", "", getTYPEOFINTERF());
                MainFrm.DTTObj.AddToken("90EFDA08-A316-45E2-974A-F067CCDC8791", "0988FF3D-3F7C-4345-BA42-7E04F8A78779", 0x090000, "Multiple Pages", new IDVariant("multiple_pages"));
                setTYPEOFINTERF(new IDVariant("multiple_pages"));
                MainFrm.DTTObj.AddAssignNewValue("90EFDA08-A316-45E2-974A-F067CCDC8791", "D64B4734-86F8-4C72-AF6D-12B064973729", getTYPEOFINTERF());
            }
            MainFrm.DTTObj.EndIfBlk("2AF67F77-9CE2-4DF3-99AD-869781DED45E");
            MainFrm.DTTObj.AddIf("5BB3FA10-E57A-4124-B5DA-70E3D091AF1B", "IF Was Modified (Type)", "make sure kiosk and anonymous are set correctly");
            MainFrm.DTTObj.AddToken("5BB3FA10-E57A-4124-B5DA-70E3D091AF1B", "7CEE9EE2-C99C-485A-900C-889F56157B58", 0x150000, "Type", getTYPE());
            // Runs only when TYPE changed in this transaction; a kiosk TYPE then also calls
            // initializeKioskTimeIntervals, which raises intervals at or below 0 to 10 and 30
            // seconds.
            if (WasModified(new IDVariant(SURVEYTEMPLA_TYPE).intValue())) {
                MainFrm.DTTObj.EnterIf("5BB3FA10-E57A-4124-B5DA-70E3D091AF1B", "IF Was Modified (Type)", "make sure kiosk and anonymous are set correctly");
                MainFrm.DTTObj.AddIf("C7A741AB-7CB4-484D-A28A-C2A2E24DBEE9", "IF Type == Kiosk", "");
                MainFrm.DTTObj.AddToken("C7A741AB-7CB4-484D-A28A-C2A2E24DBEE9", "7CEE9EE2-C99C-485A-900C-889F56157B58", 0x150000, "Type", getTYPE());
                MainFrm.DTTObj.AddToken("C7A741AB-7CB4-484D-A28A-C2A2E24DBEE9", "57E6DEBD-368B-47BD-937F-6F84B327605D", 0x090000, "Kiosk", new IDVariant(4L));
                if (getTYPE().equals(new IDVariant(4L), true)) {
                    MainFrm.DTTObj.EnterIf("C7A741AB-7CB4-484D-A28A-C2A2E24DBEE9", "IF Type == Kiosk", "");
                    MainFrm.DTTObj.AddAssign("1ED46EB8-B5CD-4442-8DBA-B31F45537BD3", "Anonymous := true", "", getANONYMOUS());
                    MainFrm.DTTObj.AddToken("1ED46EB8-B5CD-4442-8DBA-B31F45537BD3", "78B75DA3-DBDF-11D4-900E-726096000000", 0x090000, "true", new IDVariant(-1L));
                    setANONYMOUS(new IDVariant(-1L));
                    MainFrm.DTTObj.AddAssignNewValue("1ED46EB8-B5CD-4442-8DBA-B31F45537BD3", "CFC34282-266D-47C1-B443-B2A3FFE7C804", getANONYMOUS());
                    MainFrm.DTTObj.AddSubProc("4DF397DD-EBFC-4809-8B23-68406AFE506E", "Surveytemplate.initialize Kiosk Time Intervals", "");
                    // Example: TYPE changed to 4 with KIOSRESTINTE 0 and KIOSIDLEINTE 45 ends with
                    // 10 and 45. The clamp blocks below read the current values, so a 0 already
                    // raised to 10 is not lowered again.
                    initializeKioskTimeIntervals();
                }
                MainFrm.DTTObj.EndIfBlk("C7A741AB-7CB4-484D-A28A-C2A2E24DBEE9");
            }
            MainFrm.DTTObj.EndIfBlk("5BB3FA10-E57A-4124-B5DA-70E3D091AF1B");
            MainFrm.DTTObj.AddIf("C215A666-3B84-433A-95C7-FAA98F195569", "IF Was Modified (Kiosk Idle Interval)", "");
            MainFrm.DTTObj.AddToken("C215A666-3B84-433A-95C7-FAA98F195569", "7F6E38A9-46FF-4D93-8B2D-8E0235FBE95A", 0x150000, "Kiosk Idle Interval", getKIOSIDLEINTE());
            if (WasModified(new IDVariant(SURVEYTEMPLA_KIOSIDLEINTE).intValue())) {
                MainFrm.DTTObj.EnterIf("C215A666-3B84-433A-95C7-FAA98F195569", "IF Was Modified (Kiosk Idle Interval)", "");
                MainFrm.DTTObj.AddIf("2DD4ACFE-ABB7-4B6C-89F3-E33648B6C010", "IF Kiosk Idle Interval < 0", "");
                MainFrm.DTTObj.AddToken("2DD4ACFE-ABB7-4B6C-89F3-E33648B6C010", "7F6E38A9-46FF-4D93-8B2D-8E0235FBE95A", 0x150000, "Kiosk Idle Interval", getKIOSIDLEINTE());
                // Clamps only negatives, and only to 0: a changed idle interval of -3 becomes 0.
                // Values from 0 to 9 pass unchanged and are left to OnValidate, which rejects
                // anything under 10 when idle detection is on.
                if (getKIOSIDLEINTE().compareTo(new IDVariant(0L),true) < 0) {
                    MainFrm.DTTObj.EnterIf("2DD4ACFE-ABB7-4B6C-89F3-E33648B6C010", "IF Kiosk Idle Interval < 0", "");
                    MainFrm.DTTObj.AddAssign("F1579216-2764-444A-B01E-AD77C4E65835", "Kiosk Idle Interval := C0", "", getKIOSIDLEINTE());
                    setKIOSIDLEINTE(new IDVariant(0L));
                    MainFrm.DTTObj.AddAssignNewValue("F1579216-2764-444A-B01E-AD77C4E65835", "7F6E38A9-46FF-4D93-8B2D-8E0235FBE95A", getKIOSIDLEINTE());
                }
                MainFrm.DTTObj.EndIfBlk("2DD4ACFE-ABB7-4B6C-89F3-E33648B6C010");
            }
            MainFrm.DTTObj.EndIfBlk("C215A666-3B84-433A-95C7-FAA98F195569");
            MainFrm.DTTObj.AddIf("044C41BD-8B46-44E8-865B-4B7FCB2DF285", "IF Was Modified (Kiosk Restart Interval)", "");
            MainFrm.DTTObj.AddToken("044C41BD-8B46-44E8-865B-4B7FCB2DF285", "F50E0BD5-9008-4627-B79C-E372BC9A7F57", 0x150000, "Kiosk Restart Interval", getKIOSRESTINTE());
            if (WasModified(new IDVariant(SURVEYTEMPLA_KIOSRESTINTE).intValue())) {
                MainFrm.DTTObj.EnterIf("044C41BD-8B46-44E8-865B-4B7FCB2DF285", "IF Was Modified (Kiosk Restart Interval)", "");
                MainFrm.DTTObj.AddIf("DED06B53-62AA-4CDB-A030-655B764D14A3", "IF Kiosk Restart Interval < 0", "");
                MainFrm.DTTObj.AddToken("DED06B53-62AA-4CDB-A030-655B764D14A3", "F50E0BD5-9008-4627-B79C-E372BC9A7F57", 0x150000, "Kiosk Restart Interval", getKIOSRESTINTE());
                // Same clamp for the restart interval: a changed -7 becomes 0. OnValidate rejects
                // values under 10 here only when restart is enabled.
                if (getKIOSRESTINTE().compareTo(new IDVariant(0L),true) < 0) {
                    MainFrm.DTTObj.EnterIf("DED06B53-62AA-4CDB-A030-655B764D14A3", "IF Kiosk Restart Interval < 0", "");
                    MainFrm.DTTObj.AddAssign("55DDAD3E-CEC4-4B6F-882C-1769EAD5953A", "Kiosk Restart Interval := C0", "", getKIOSRESTINTE());
                    setKIOSRESTINTE(new IDVariant(0L));
                    MainFrm.DTTObj.AddAssignNewValue("55DDAD3E-CEC4-4B6F-882C-1769EAD5953A", "F50E0BD5-9008-4627-B79C-E372BC9A7F57", getKIOSRESTINTE());
                }
                MainFrm.DTTObj.EndIfBlk("DED06B53-62AA-4CDB-A030-655B764D14A3");
            }
            MainFrm.DTTObj.EndIfBlk("044C41BD-8B46-44E8-865B-4B7FCB2DF285");
            MainFrm.DTTObj.AddIf("AB255E72-486F-4BF5-9E69-E6DD5B3941CF", "IF Was Modified (Anonymous)", "");
            MainFrm.DTTObj.AddToken("AB255E72-486F-4BF5-9E69-E6DD5B3941CF", "CFC34282-266D-47C1-B443-B2A3FFE7C804", 0x150000, "Anonymous", getANONYMOUS());
            // TYPE is read again at this point, after the earlier branches, so the test uses the
            // value the transaction ends with.
            if (WasModified(new IDVariant(SURVEYTEMPLA_ANONYMOUS).intValue())) {
                MainFrm.DTTObj.EnterIf("AB255E72-486F-4BF5-9E69-E6DD5B3941CF", "IF Was Modified (Anonymous)", "");
                MainFrm.DTTObj.AddIf("EE339A71-C170-4668-90AD-5F2D68DC9EBD", "IF Type == Kiosk", "");
                MainFrm.DTTObj.AddToken("EE339A71-C170-4668-90AD-5F2D68DC9EBD", "7CEE9EE2-C99C-485A-900C-889F56157B58", 0x150000, "Type", getTYPE());
                MainFrm.DTTObj.AddToken("EE339A71-C170-4668-90AD-5F2D68DC9EBD", "57E6DEBD-368B-47BD-937F-6F84B327605D", 0x090000, "Kiosk", new IDVariant(4L));
                if (getTYPE().equals(new IDVariant(4L),true)) {
                    MainFrm.DTTObj.EnterIf("EE339A71-C170-4668-90AD-5F2D68DC9EBD", "IF Type == Kiosk", "");
                    MainFrm.DTTObj.AddAssign("EF009AF0-3633-444D-B554-5CB59EFFE850", "Anonymous := true", "", getANONYMOUS());
                    MainFrm.DTTObj.AddToken("EF009AF0-3633-444D-B554-5CB59EFFE850", "78B75DA3-DBDF-11D4-900E-726096000000", 0x090000, "true", new IDVariant(-1L));
                    setANONYMOUS(new IDVariant(-1L));
                    MainFrm.DTTObj.AddAssignNewValue("EF009AF0-3633-444D-B554-5CB59EFFE850", "CFC34282-266D-47C1-B443-B2A3FFE7C804", getANONYMOUS());
                }
                MainFrm.DTTObj.EndIfBlk("EE339A71-C170-4668-90AD-5F2D68DC9EBD");
            }
            MainFrm.DTTObj.EndIfBlk("AB255E72-486F-4BF5-9E69-E6DD5B3941CF");
            MainFrm.DTTObj.ExitProc("591D62BE-CE09-4B82-A4DB-284660CB271F", "On End Transaction", "", 0, "Surveytemplate");
        } catch (Exception ex) {
            MainFrm.DTTObj.AddException("591D62BE-CE09-4B82-A4DB-284660CB271F", "On End Transaction", "", ex);
            MainFrm.ErrObj.ProcError("Surveytemplate", "OnEndTransaction", ex);
            MainFrm.DTTObj.ExitProc("591D62BE-CE09-4B82-A4DB-284660CB271F", "On End Transaction", "", 0, "Surveytemplate");
        }
    }


	/**
	 * Checks kiosk settings and then every question, attaching errors with SetPropError instead of
	 * returning a result. Reason, Error and Skip are only passed to DTTObj, so the same checks run
	 * whatever the reason. Failures inside are reported through ErrObj and not rethrown.
	 */
	public void OnValidate( IDVariant Reason , IDVariant  Error , IDVariant  Skip ) 
	{
		StringBuffer          SQLString= new StringBuffer();
		int        TransCount;
		int        ReturnStatus;
		Question q;
		int         DTT_C1=0;
		
		try
		{
			TransCount=0;
			if (!MainFrm.DTTObj.EnterProc("9F157982-7B3F-4D2E-8646-6B4880A1320E","On Validate","",0,"Surveytemplate"))
			{
				return;
			}
			MainFrm.DTTObj.AddParameter("9F157982-7B3F-4D2E-8646-6B4880A1320E","CAF4D01E-3C22-4C5F-9D96-962D0300F315","Reason",Reason); 
			MainFrm.DTTObj.AddParameter("9F157982-7B3F-4D2E-8646-6B4880A1320E","3FC3C7BA-955C-4DBD-86C2-8438A30BEAC4","Error",Error); 
			MainFrm.DTTObj.AddParameter("9F157982-7B3F-4D2E-8646-6B4880A1320E","527CCA2E-C4D6-4038-BFA1-41BDCD2924B4","Skip",Skip); 
			MainFrm.DTTObj.AddIf("1A81E5BD-43E9-4AEF-8A3B-06EEF1A431EA","IF Type == Kiosk","");
							MainFrm.DTTObj.AddToken("1A81E5BD-43E9-4AEF-8A3B-06EEF1A431EA","7CEE9EE2-C99C-485A-900C-889F56157B58",1376256,"Type",getTYPE()); 
							MainFrm.DTTObj.AddToken("1A81E5BD-43E9-4AEF-8A3B-06EEF1A431EA","57E6DEBD-368B-47BD-937F-6F84B327605D",589824,"Kiosk",new IDVariant(4L)); 
			// Only a kiosk template (TYPE 4) gets the interval checks; other types go straight to
			// the question loop.
			if (this.getTYPE().equals(new IDVariant(4L), true)) 
			{
				MainFrm.DTTObj.EnterIf("1A81E5BD-43E9-4AEF-8A3B-06EEF1A431EA","IF Type == Kiosk","");
				
				

				
				IDVariant v_KIENIDDEUINA = new IDVariant(0, 5);
				MainFrm.DTTObj.AddAssign("D679A1A4-93AB-44F9-9EAA-CE09ABDE5DF8","kiosk Enable Idle Detection Ui Name := \"\"","",v_KIENIDDEUINA);				
				MainFrm.DTTObj.AddAssignNewValue("D679A1A4-93AB-44F9-9EAA-CE09ABDE5DF8","BFFD2211-87C4-4A2C-B3FB-B44FB8F9F19D",v_KIENIDDEUINA);

				
				IDVariant v_KIOENAREUINA = new IDVariant(0, 5);
				MainFrm.DTTObj.AddAssign("17524338-39E2-400A-9E1F-2308E5666DF0","kiosk Enable Restart Ui Name := \"\"","",v_KIOENAREUINA);				
				MainFrm.DTTObj.AddAssignNewValue("17524338-39E2-400A-9E1F-2308E5666DF0","448C3C3A-2FD2-40F0-921A-7A81C5C02C4E",v_KIOENAREUINA);
				
				
				
				DOMDObj v_IDDS = null;           
				MainFrm.DTTObj.AddAssign("77EA69EC-3BC9-4291-BF0C-EDCB87C4A78E","idds := Get Structure ()","",v_IDDS); 
				// The descriptor is read here for the UIName texts used in the messages: property
				// 22 for the idle detection messages and property 21 for the restart messages.
				v_IDDS = GetMD(); 
				MainFrm.DTTObj.AddAssignNewValue("77EA69EC-3BC9-4291-BF0C-EDCB87C4A78E","EC2C7AB8-2024-4E66-A70C-A4E704406BA1",v_IDDS); 


				IDVariant v_IDX = null;           
				MainFrm.DTTObj.AddAssign("A290F58E-A282-4B50-A6B8-C519864BD2BC","idx := To Property Index (Kiosk Enable Idle Detection)","",v_IDX); 
							MainFrm.DTTObj.AddToken("A290F58E-A282-4B50-A6B8-C519864BD2BC","2EB47D75-9085-49AB-A898-520DE548B221",1376256,"Kiosk Enable Idle Detection",getKIOENAIDLDET()); 
				// The index comes from the constant, not from the property's value;
				// getKIOENAIDLDET() appears only in the DTTObj call.
				v_IDX = new IDVariant(SURVEYTEMPLA_KIOENAIDLDET); 
				MainFrm.DTTObj.AddAssignNewValue("A290F58E-A282-4B50-A6B8-C519864BD2BC","70E804CE-18BB-4343-BD5C-AAFEDA7987E5",v_IDX); 


				DOMDProp v_IDPD = null;           
				MainFrm.DTTObj.AddAssign("905B4E14-0415-4334-839F-650DF4D98DF5","idpd := idds.Get Property Definition (idx)","",v_IDPD); 
                if(v_IDDS!=null)
                    MainFrm.DTTObj.AddToken("905B4E14-0415-4334-839F-650DF4D98DF5","EC2C7AB8-2024-4E66-A70C-A4E704406BA1",1376256,"idds.Get Property Definition (idx)",v_IDDS.GetProp(v_IDX.intValue())); 
							MainFrm.DTTObj.AddToken("905B4E14-0415-4334-839F-650DF4D98DF5","70E804CE-18BB-4343-BD5C-AAFEDA7987E5",1376256,"idx",v_IDX); 
				v_IDPD = v_IDDS.GetProp(v_IDX.intValue());
				MainFrm.DTTObj.AddAssignNewValue("905B4E14-0415-4334-839F-650DF4D98DF5","C9AEEC5C-6989-42A9-9738-DE3EF236F199",v_IDPD); 


				MainFrm.DTTObj.AddAssign("CA46C5ED-013D-415D-85E0-C93CC5CC6A4F","kiosk Enable Idle Detection Ui Name := idpd.UI Name","",v_KIENIDDEUINA); 
                if(v_IDPD!=null)
                	MainFrm.DTTObj.AddToken("CA46C5ED-013D-415D-85E0-C93CC5CC6A4F","C9AEEC5C-6989-42A9-9738-DE3EF236F199",1376256,"idpd.UI Name",new IDVariant(v_IDPD.UIName)); 
				v_KIENIDDEUINA = new IDVariant(v_IDPD.UIName); 
				MainFrm.DTTObj.AddAssignNewValue("CA46C5ED-013D-415D-85E0-C93CC5CC6A4F","BFFD2211-87C4-4A2C-B3FB-B44FB8F9F19D",v_KIENIDDEUINA); 

			
				
				MainFrm.DTTObj.AddAssign("416C3A67-B23A-4296-96E2-11871680C7CE","idx := To Property Index (Kiosk Enable Restart)","",v_IDX); 
				MainFrm.DTTObj.AddToken("416C3A67-B23A-4296-96E2-11871680C7CE","1933F7A4-BDD6-4257-8166-36D956A88E6D",1376256,"Kiosk Enable Restart",getKIOSENABREST()); 
				v_IDX = new IDVariant(SURVEYTEMPLA_KIOSENABREST); 
				MainFrm.DTTObj.AddAssignNewValue("416C3A67-B23A-4296-96E2-11871680C7CE","70E804CE-18BB-4343-BD5C-AAFEDA7987E5",v_IDX); 
				
				
				MainFrm.DTTObj.AddAssign("6CEBBCB7-1BDE-4C59-8451-5352213FCFDC","idpd := idds.Get Property Definition (idx)","",v_IDPD); 
                if(v_IDDS!=null)
                    MainFrm.DTTObj.AddToken("6CEBBCB7-1BDE-4C59-8451-5352213FCFDC","EC2C7AB8-2024-4E66-A70C-A4E704406BA1",1376256,"idds.Get Property Definition (idx)",v_IDDS.GetProp(v_IDX.intValue())); 
							MainFrm.DTTObj.AddToken("6CEBBCB7-1BDE-4C59-8451-5352213FCFDC","70E804CE-18BB-4343-BD5C-AAFEDA7987E5",1376256,"idx",v_IDX); 
				v_IDPD = v_IDDS.GetProp(v_IDX.intValue());
				MainFrm.DTTObj.AddAssignNewValue("6CEBBCB7-1BDE-4C59-8451-5352213FCFDC","C9AEEC5C-6989-42A9-9738-DE3EF236F199",v_IDPD); 


				MainFrm.DTTObj.AddAssign("C7BBF711-7FF7-4AA8-B010-FD93099469BB","kiosk Enable Restart Ui Name := idpd.UI Name","",v_KIOENAREUINA); 
                if(v_IDPD!=null)
                	MainFrm.DTTObj.AddToken("C7BBF711-7FF7-4AA8-B010-FD93099469BB","C9AEEC5C-6989-42A9-9738-DE3EF236F199",1376256,"idpd.UI Name",new IDVariant(v_IDPD.UIName)); 
				v_KIOENAREUINA = new IDVariant(v_IDPD.UIName); 
				MainFrm.DTTObj.AddAssignNewValue("C7BBF711-7FF7-4AA8-B010-FD93099469BB","448C3C3A-2FD2-40F0-921A-7A81C5C02C4E",v_KIOENAREUINA); 

				
				


				MainFrm.DTTObj.AddIf("92E5731E-DC67-4BCE-81F3-6C9B72D807F4","IF Kiosk Enable Idle Detection","");
							MainFrm.DTTObj.AddToken("92E5731E-DC67-4BCE-81F3-6C9B72D807F4","2EB47D75-9085-49AB-A898-520DE548B221",1376256,"Kiosk Enable Idle Detection",getKIOENAIDLDET().booleanValue()); 
				// With idle detection on, two rules hold: the idle interval must be at least 10,
				// and restart must be enabled. Example: kiosk, idle detection on, idle interval 5,
				// restart off gives two errors, one on KIOSIDLEINTE and one on KIOSENABREST.
				if(getKIOENAIDLDET().booleanValue())
				{
					MainFrm.DTTObj.EnterIf("92E5731E-DC67-4BCE-81F3-6C9B72D807F4","IF Kiosk Enable Idle Detection","");
					
					MainFrm.DTTObj.AddIf("40D6D5D6-2D26-422B-9468-E80E754E51BF","IF Kiosk Idle Interval < 10","");
							MainFrm.DTTObj.AddToken("40D6D5D6-2D26-422B-9468-E80E754E51BF","7F6E38A9-46FF-4D93-8B2D-8E0235FBE95A",1376256,"Kiosk Idle Interval",getKIOSIDLEINTE()); 
					// The bound is inclusive of 10: 10 passes and 9 fails.
					if (getKIOSIDLEINTE().compareTo(new IDVariant(10L), true)<0) 
					{
						MainFrm.DTTObj.EnterIf("40D6D5D6-2D26-422B-9468-E80E754E51BF","IF Kiosk Idle Interval < 10","");
						IDVariant v_ERRORMESSAGE = null;           
						MainFrm.DTTObj.AddAssign("F2928D8F-9993-4AF0-972E-AA1B354645DD","error Message := Format Message (\"deve valere almeno 10 secondi, se si abilita <em>|1<em/>\", kiosk Enable Idle Detection Ui Name, ??, ??, ??, ??)","",v_ERRORMESSAGE); 
						MainFrm.DTTObj.AddToken("F2928D8F-9993-4AF0-972E-AA1B354645DD","BFFD2211-87C4-4A2C-B3FB-B44FB8F9F19D",1376256,"kiosk Enable Idle Detection Ui Name",v_KIENIDDEUINA ); 
						v_ERRORMESSAGE = IDL.FormatMessage(new IDVariant("deve valere almeno 10 secondi, se si abilita <em>|1<em/>" ),v_KIENIDDEUINA );
							MainFrm.DTTObj.AddAssignNewValue("F2928D8F-9993-4AF0-972E-AA1B354645DD","13218AE6-B0A9-44E0-91E2-488A1DF01817",v_ERRORMESSAGE); 
						MainFrm.DTTObj.AddSubProc("D8D6C3F1-97AE-447E-B19F-C12BA1539D8A","Surveytemplate.Set Property Error","");
						MainFrm.DTTObj.AddParameter("D8D6C3F1-97AE-447E-B19F-C12BA1539D8A","06F0DF27-3D34-4A5E-897C-D3710ECE3FFD","Error Text",v_ERRORMESSAGE); 
						MainFrm.DTTObj.AddParameter("D8D6C3F1-97AE-447E-B19F-C12BA1539D8A","03F7BD5B-5132-42BF-9C51-6515D0220117","Property",getKIOSIDLEINTE()); 
						// The message names the idle detection switch by its UIName, while the
						// error is attached to the idle interval property.
						this.SetPropError(new IDVariant(SURVEYTEMPLA_KIOSIDLEINTE).intValue(),v_ERRORMESSAGE.stringValue());
					}
					MainFrm.DTTObj.EndIfBlk("40D6D5D6-2D26-422B-9468-E80E754E51BF");
					MainFrm.DTTObj.AddIf("27EA5574-DB1F-4BEE-A90D-FA0281F5585C","IF C! (Kiosk Enable Restart)","");
							MainFrm.DTTObj.AddToken("27EA5574-DB1F-4BEE-A90D-FA0281F5585C","1933F7A4-BDD6-4257-8166-36D956A88E6D",1376256,"Kiosk Enable Restart",getKIOSENABREST().booleanValue()); 
					// This error is attached to KIOSENABREST, with the restart switch's UIName in
					// the text.
					if (!getKIOSENABREST().booleanValue()) 
					{
						MainFrm.DTTObj.EnterIf("27EA5574-DB1F-4BEE-A90D-FA0281F5585C","IF C! (Kiosk Enable Restart)","");
						IDVariant v_ERRORMESSAGE = null;           
						MainFrm.DTTObj.AddAssign("B75413A7-2386-46CB-A54C-A15BB2AEC4EF","error Message := Format Message (\"deve essere settato, se si abilita anche <em>|1<em/>\", kiosk Enable Restart Ui Name, ??, ??, ??, ??)","",v_ERRORMESSAGE); 
						MainFrm.DTTObj.AddToken("B75413A7-2386-46CB-A54C-A15BB2AEC4EF","448C3C3A-2FD2-40F0-921A-7A81C5C02C4E",1376256,"kiosk Enable Restart Ui Name",v_KIOENAREUINA ); 
						v_ERRORMESSAGE = IDL.FormatMessage(new IDVariant("deve essere settato, se si abilita anche <em>|1<em/>" ),v_KIOENAREUINA );
							MainFrm.DTTObj.AddAssignNewValue("B75413A7-2386-46CB-A54C-A15BB2AEC4EF","38D333EB-6547-4FAA-A814-DEB537550C9C",v_ERRORMESSAGE); 
						MainFrm.DTTObj.AddSubProc("A2FF064B-9084-42CD-9D63-3BEBA6505E14","Surveytemplate.Set Property Error","");
						MainFrm.DTTObj.AddParameter("A2FF064B-9084-42CD-9D63-3BEBA6505E14","F493804E-EA05-4E36-A222-3BDEE13C6B58","Error Text",v_ERRORMESSAGE); 
						MainFrm.DTTObj.AddParameter("A2FF064B-9084-42CD-9D63-3BEBA6505E14","BA6A5BE8-7763-4842-8DC1-FBC9ED11EBA2","Property",getKIOSENABREST()); 
						this.SetPropError(new IDVariant(SURVEYTEMPLA_KIOSENABREST).intValue(),v_ERRORMESSAGE.stringValue());
					}
						MainFrm.DTTObj.EndIfBlk("27EA5574-DB1F-4BEE-A90D-FA0281F5585C");
					
				}
				MainFrm.DTTObj.EndIfBlk("92E5731E-DC67-4BCE-81F3-6C9B72D807F4");
				

				MainFrm.DTTObj.AddIf("DB2EE634-FF03-4919-A353-757F7CC761C4","IF Kiosk Enable Restart","");
							MainFrm.DTTObj.AddToken("DB2EE634-FF03-4919-A353-757F7CC761C4","1933F7A4-BDD6-4257-8166-36D956A88E6D",1376256,"Kiosk Enable Restart",getKIOSENABREST().booleanValue()); 
				// Checked independently of idle detection: whenever restart is enabled, a restart
				// interval below 10 is an error on KIOSRESTINTE. With restart off, any interval
				// passes.
				if(getKIOSENABREST().booleanValue())
				{
					MainFrm.DTTObj.EnterIf("DB2EE634-FF03-4919-A353-757F7CC761C4","IF Kiosk Enable Restart","");
					
					
					MainFrm.DTTObj.AddIf("ECA7931B-F425-4F58-A8C7-D81628417DFC","IF Kiosk Restart Interval < 10","");
							MainFrm.DTTObj.AddToken("ECA7931B-F425-4F58-A8C7-D81628417DFC","F50E0BD5-9008-4627-B79C-E372BC9A7F57",1376256,"Kiosk Restart Interval",getKIOSRESTINTE()); 
					if (getKIOSRESTINTE().compareTo(new IDVariant(10L), true)<0) 
					{
						MainFrm.DTTObj.EnterIf("ECA7931B-F425-4F58-A8C7-D81628417DFC","IF Kiosk Restart Interval < 10","");
						IDVariant v_ERRORMESSAGE = null;           
						MainFrm.DTTObj.AddAssign("6290AED0-FED4-4C5E-A48E-43DF73316D27","error Message := Format Message (\"deve essere maggiore di 10 secondi, se si abilita <em>|1<em/>\", kiosk Enable Restart Ui Name, ??, ??, ??, ??)","",v_ERRORMESSAGE); 
						MainFrm.DTTObj.AddToken("6290AED0-FED4-4C5E-A48E-43DF73316D27","448C3C3A-2FD2-40F0-921A-7A81C5C02C4E",1376256,"kiosk Enable Restart Ui Name",v_KIOENAREUINA ); 
						v_ERRORMESSAGE = IDL.FormatMessage(new IDVariant("deve essere maggiore di 10 secondi, se si abilita <em>|1<em/>" ),v_KIOENAREUINA );
							MainFrm.DTTObj.AddAssignNewValue("6290AED0-FED4-4C5E-A48E-43DF73316D27","8925CB34-6196-40B2-8374-7D6DCD7AF7F2",v_ERRORMESSAGE); 
						MainFrm.DTTObj.AddSubProc("9CD40157-FA0E-49AC-B62A-AFB5C2914E11","Surveytemplate.Set Property Error","");
						MainFrm.DTTObj.AddParameter("9CD40157-FA0E-49AC-B62A-AFB5C2914E11","CF86817B-3702-42AB-9E90-E6844113ED39","Error Text",v_ERRORMESSAGE); 
						MainFrm.DTTObj.AddParameter("9CD40157-FA0E-49AC-B62A-AFB5C2914E11","7136AEE1-4843-4BF6-9747-CD60B4D1B986","Property",getKIOSRESTINTE()); 
						this.SetPropError(new IDVariant(SURVEYTEMPLA_KIOSRESTINTE).intValue(),v_ERRORMESSAGE.stringValue());
					}
					MainFrm.DTTObj.EndIfBlk("ECA7931B-F425-4F58-A8C7-D81628417DFC");
					
				}
				MainFrm.DTTObj.EndIfBlk("DB2EE634-FF03-4919-A353-757F7CC761C4");
				
			}   
			MainFrm.DTTObj.EndIfBlk("1A81E5BD-43E9-4AEF-8A3B-06EEF1A431EA");
			
			
			
			DTT_C1=0;
			MainFrm.DTTObj.AddForEach("5EA8968D-9D44-4983-BEED-D651AD890A2C","FOR EACH Questions ROW","");
			// Every question in QUESTIONS is validated, active or not; QUESTIONS is read as it
			// stands and not loaded here.
			for(ListIterator L1 = QUESTIONS.GetLoopCollection().listIterator();L1.hasNext(); )

			{
				q=(Question)L1.next();
				DTT_C1++;
				if(!MainFrm.DTTObj.CheckLoop("5EA8968D-9D44-4983-BEED-D651AD890A2C",DTT_C1))
					break;
				IDVariant  v_QUESTIVALIDA = null;           
				MainFrm.DTTObj.AddAssign("990A819F-C290-4512-98B0-526D8E0A6C80","question Validated := Question q.Validate (??, ??)","",v_QUESTIVALIDA); 
							// q.Validate() returns a boolean, wrapped so it can be compared with
							// 0, which is false.
							v_QUESTIVALIDA = new IDVariant(q.Validate()); 
				MainFrm.DTTObj.AddAssignNewValue("990A819F-C290-4512-98B0-526D8E0A6C80","EA4E7298-9E24-4334-8878-14874BC5BE05",v_QUESTIVALIDA); 

				
				MainFrm.DTTObj.AddIf("EE792CBA-E672-4A72-9BEB-C770608915C7","IF question Validated == false","");
							MainFrm.DTTObj.AddToken("EE792CBA-E672-4A72-9BEB-C770608915C7","EA4E7298-9E24-4334-8878-14874BC5BE05",1376256,"question Validated",v_QUESTIVALIDA); 
							MainFrm.DTTObj.AddToken("EE792CBA-E672-4A72-9BEB-C770608915C7","78B75DA4-DBDF-11D4-900E-726096000000",589824,"false",new IDVariant(0L)); 
				// Each failing question produces its own message naming its SEQUENCE, for example
				// "La domanda 3 non è corretta" for sequence 3.
				if (v_QUESTIVALIDA.equals(new IDVariant(0L), true)) 
				{
					MainFrm.DTTObj.EnterIf("EE792CBA-E672-4A72-9BEB-C770608915C7","IF question Validated == false","");
					IDVariant v_ERRORMESSAGE = null;
					MainFrm.DTTObj.AddAssign("6C6BC2BF-82E6-45CF-AB4C-36A8104CCBA9","error Message := Format Message (\"La domanda |1 non è corretta\", Question q.Sequence, ??, ??, ??, ??)","",v_ERRORMESSAGE); 
					if(q!=null)
												MainFrm.DTTObj.AddToken("6C6BC2BF-82E6-45CF-AB4C-36A8104CCBA9","BAAB8276-6583-428D-A8C8-8880510C16A6",1376256,"Question q.Sequence",q.getSEQUENCE());
													v_ERRORMESSAGE = IDL.FormatMessage(new IDVariant("La domanda |1 non è corretta"),q.getSEQUENCE());
				                      MainFrm.DTTObj.AddAssignNewValue("6C6BC2BF-82E6-45CF-AB4C-36A8104CCBA9","9A2A0E8F-ABBA-45D4-88CA-527BFEC08502",v_ERRORMESSAGE); 
					MainFrm.DTTObj.AddSubProc("DEBCF8EA-2159-42EA-890B-7F7214B88FB2","Surveytemplate.Set Property Error","");
					MainFrm.DTTObj.AddParameter("DEBCF8EA-2159-42EA-890B-7F7214B88FB2","CB4B18FF-E651-41A1-A0B9-0EF986858DE4","Error Text",v_ERRORMESSAGE); 
					MainFrm.DTTObj.AddParameter("DEBCF8EA-2159-42EA-890B-7F7214B88FB2","F265FE98-2240-4B45-90D6-1CEC807C983C","Property",new IDVariant(GetPropertyIndex(new IDVariant("QUESTIONS").stringValue(),new IDVariant(-1L).booleanValue(),new IDVariant(-1L).booleanValue(),new IDVariant(-1L).booleanValue(),new IDVariant(-1L).booleanValue()))); 
					// Every question error is attached to the index GetPropertyIndex finds for
					// "QUESTIONS", so all of them target one property.
					this.SetPropError(new IDVariant(GetPropertyIndex(new IDVariant("QUESTIONS").stringValue(),new IDVariant(-1L).booleanValue(),new IDVariant(-1L).booleanValue(),new IDVariant(-1L).booleanValue(),new IDVariant(-1L).booleanValue())).intValue(),v_ERRORMESSAGE.stringValue());
				}		
				MainFrm.DTTObj.EndIfBlk("EE792CBA-E672-4A72-9BEB-C770608915C7");
			}
			MainFrm.DTTObj.EndForEach("5EA8968D-9D44-4983-BEED-D651AD890A2C","FOR EACH Questions ROW","",DTT_C1);
			MainFrm.DTTObj.ExitProc("9F157982-7B3F-4D2E-8646-6B4880A1320E","On Validate","",0,"Surveytemplate");
		}
		catch(Exception e)
		{
			MainFrm.DTTObj.AddException("9F157982-7B3F-4D2E-8646-6B4880A1320E","On Validate","",e);
			MainFrm.ErrObj.ProcError("Surveytemplate","OnValidate",e ); 
			MainFrm.DTTObj.ExitProc("9F157982-7B3F-4D2E-8646-6B4880A1320E","On Validate","",0,"Surveytemplate");
		}
	}


    // =====================================================================
    // Surveytemplate.before save at DocumentType level.
    // =====================================================================
    public void BeforeSave(IDVariant Skip, IDVariant Cancel,
             IDVariant Phase) {
        // Acts only in Phase 0, which the DTTObj text calls Pre Save. A deleted template cascades:
        // its revisions are flagged deleted, its questions are deleted and saved, and its link
        // rows are removed from the database. A kept template syncs its decision links with the
        // Selected flags in DECISIONS. Unlike the other procedures, a failure is rethrown.
        StringBuffer SQL = new StringBuffer();
        int TransCount;
        int ReturnStatus;

        TransCount = 0;


        try {
            // DTT Start
            TransCount = 0;
            if (!MainFrm.DTTObj.EnterProc("712BFA1A-9DF0-487D-9A66-405F51AB9D32",
                      "Before Save", "", 0, "Surveytemplate"))
                return;
            //
            MainFrm.DTTObj.AddParameter("712BFA1A-9DF0-487D-9A66-405F51AB9D32",
                      "E5CC5494-7F51-47A4-9491-9DFD5FE5575B", "Skip", Skip);
            MainFrm.DTTObj.AddParameter("712BFA1A-9DF0-487D-9A66-405F51AB9D32",
                      "C2D2704B-B30E-4D4E-9D73-EB19010D96E4", "Cancel", Cancel);
            MainFrm.DTTObj.AddParameter("712BFA1A-9DF0-487D-9A66-405F51AB9D32",
                      "16ABB714-C439-4425-A691-E5F1DB7C4B26", "Phase", Phase);
            // End DTT

            // Operator.if/[All]/[IF Phase == Pre Save and Deleted] (No line number)
            MainFrm.DTTObj.AddIf(
                      "E83A5F1D-D149-4089-B7AD-BFF72F1A312A", "IF Phase == Pre Save and Deleted", "");
            MainFrm.DTTObj.AddToken("E83A5F1D-D149-4089-B7AD-BFF72F1A312A",
                      "16ABB714-C439-4425-A691-E5F1DB7C4B26", 1376256, "Phase", Phase);
            MainFrm.DTTObj.AddToken("E83A5F1D-D149-4089-B7AD-BFF72F1A312A",
                      "D7B9D4AA-F827-4462-9B1D-172ACB9DDA7A", 589824, "Pre Save", new IDVariant(
                      0L));
            // Phase is compared with 0 and Deleted() with true; any other phase skips both
            // branches.
            if (Phase.equals(new IDVariant(0L), true)
                      && Deleted()) {
                MainFrm.DTTObj.EnterIf("E83A5F1D-D149-4089-B7AD-BFF72F1A312A",
                          "IF Phase == Pre Save and Deleted", "");
                // For Each Operator. For each /[Top]/[FOR EACH Revisions ROW] (No line number)
                int DTT_C3 = 0;
                MainFrm.DTTObj.AddForEach("FD885F06-34FD-4846-9F71-BD21783600EF",
                          "FOR EACH Revisions ROW", "");
                // Only revisions currently in REVISIONS are flagged; an unloaded collection flags
                // nothing.
                ListIterator L3 = REVISIONS.GetLoopCollection().listIterator();
                Revision C3_REVISIONS;
                while (L3.hasNext()) {
                    C3_REVISIONS = (Revision) L3.next();
                    DTT_C3++;
                    if (!MainFrm.DTTObj.CheckLoop(
                              "FD885F06-34FD-4846-9F71-BD21783600EF", DTT_C3))
                        break;
                    // Revision.Deleted := true
                    MainFrm.DTTObj.AddAssign(
                              "4B034584-4D59-4782-8BE2-7F13600354AA", "Revision r.Deleted := true",
                              "", C3_REVISIONS.Deleted());

                    MainFrm.DTTObj.AddToken("4B034584-4D59-4782-8BE2-7F13600354AA",
                              "78B75DA3-DBDF-11D4-900E-726096000000", 589824, "true", new IDVariant(
                              -1L).booleanValue());
                    C3_REVISIONS.set_Deleted(new IDVariant(-1L).booleanValue());
                    MainFrm.DTTObj.AddAssignNewValue(
                              "4B034584-4D59-4782-8BE2-7F13600354AA", "980E1EC0-9C8E-4233-A0F9-E5500D62B270",
                              C3_REVISIONS.Deleted());
                }
                MainFrm.DTTObj.EndForEach("FD885F06-34FD-4846-9F71-BD21783600EF",
                          "FOR EACH Revisions ROW", "", DTT_C3);
                // Operator.subprocess/[All]/[Surveytemplate.delete All Questions] (No
                // line number)
                MainFrm.DTTObj.AddSubProc("83C9F75C-3FA0-4F1F-A2D5-C589B918E2BE",
                          "Surveytemplate.delete All Questions", "");

                // deleteAllQuestions reloads and saves each question itself; its status code is
                // not checked here.
                deleteAllQuestions();
                MainFrm.DTTObj.AddSubProc(
                          "0D2FBB7E-8E94-4A55-88B1-1770A5968EA6", "Surveytemplate.delete All Template Decision Links",
                          "");

                // The link rows are removed straight in the database; SURTEMDECLIN in memory is
                // left as it is.
                deleteAllTemplateDecisionLinks();
            }
            MainFrm.DTTObj.EndIfBlk("E83A5F1D-D149-4089-B7AD-BFF72F1A312A");
            // Operator.if/[All]/[IF Phase == Pre Save and ! (Deleted)] (No line number)
            MainFrm.DTTObj.AddIf(
                      "8C2AFA40-6762-4495-AC2B-B21F6CAD8750", "IF Phase == Pre Save and ! (Deleted)",
                      "");

            MainFrm.DTTObj.AddToken("8C2AFA40-6762-4495-AC2B-B21F6CAD8750",
                      "16ABB714-C439-4425-A691-E5F1DB7C4B26", 1376256, "Phase", Phase);
            MainFrm.DTTObj.AddToken("8C2AFA40-6762-4495-AC2B-B21F6CAD8750",
                      "D7B9D4AA-F827-4462-9B1D-172ACB9DDA7A", 589824, "Pre Save", new IDVariant(
                      0L));
            // A template that is not deleted runs the link sync; a deleted one never reaches it
            // because the two conditions exclude each other.
            if (Phase.equals(new IDVariant(0L), true)
                      && !Deleted()) {
                MainFrm.DTTObj.EnterIf("8C2AFA40-6762-4495-AC2B-B21F6CAD8750",
                          "IF Phase == Pre Save and ! (Deleted)", "");

                // For Each Operator. For each /[Top]/[FOR EACH Decisions ROW] (No line
                // number)
                int DTT_C5 = 0;
                MainFrm.DTTObj.AddForEach("878D763F-C1B7-40F5-A81B-D28A7E002E44",
                          "FOR EACH Decisions ROW", "");
                // Every decision in DECISIONS is visited; an unloaded collection leaves the links
                // unchanged.
                ListIterator L5 = DECISIONS.GetLoopCollection().listIterator();
                Decision C5_DECISIONS;
                while (L5.hasNext()) {
                    C5_DECISIONS = (Decision) L5.next();
                    DTT_C5++;
                    if (!MainFrm.DTTObj.CheckLoop(
                              "878D763F-C1B7-40F5-A81B-D28A7E002E44", DTT_C5))
                        break;
                    // Decision Must be selected for Survey
                    // Operator.if/[All]/[IF Decision d.Selected == true] (No line number)
                    MainFrm.DTTObj.AddIf(
                              "1D05CBB7-03F7-4160-87F8-62AE26FAC120", "IF Decision d.Selected == true",
                              "");
                    if (C5_DECISIONS != null) {
                        MainFrm.DTTObj.AddToken("1D05CBB7-03F7-4160-87F8-62AE26FAC120",
                                  "B2CE8D86-B394-41D5-A5FE-48AB0A9E573E", 1376256, "Decision d.Selected",
                                  new IDVariant(C5_DECISIONS.Selected()));
                    }
                    MainFrm.DTTObj.AddToken("1D05CBB7-03F7-4160-87F8-62AE26FAC120",
                              "78B75DA3-DBDF-11D4-900E-726096000000", 589824, "true", new IDVariant(
                              -1L));
                    // An unselected decision marks every link in SURTEMDECLIN with the same
                    // decision ID as deleted; the loop does not stop at the first one.
                    if (!new IDVariant(C5_DECISIONS.Selected()).equals(new IDVariant(
                              -1L), true)) {
                        /*
                         * If the Decision is deselected from the Selected Decisions, need to remove
                         * Survey Template link
                         */
                        // Operator.else/[All]/[ELSE] (No line number)
                        MainFrm.DTTObj.EnterElse(
                                  "D62533F7-0F60-41A3-842A-B6DBC01BC2F8", "ELSE", "",
                                  "1D05CBB7-03F7-4160-87F8-62AE26FAC120");
                        // For Each Operator. For each /[Top]/[FOR EACH Survey Template
                        // Decision Links ROW] (No line
                        // number)
                        int DTT_C9 = 0;
                        MainFrm.DTTObj.AddForEach(
                                  "AF8B31F2-F4AC-446F-BD23-EF5DA310F834",
                                  "FOR EACH Survey Template Decision Links ROW", "");
                        ListIterator L9 = SURTEMDECLIN.GetLoopCollection().listIterator();
                        SurveyTemplateDecisionLink C9_SURTEMDECLIN;
                        while (L9.hasNext()) {
                            C9_SURTEMDECLIN = (SurveyTemplateDecisionLink) L9.next();
                            DTT_C9++;
                            if (!MainFrm.DTTObj.CheckLoop(
                                      "AF8B31F2-F4AC-446F-BD23-EF5DA310F834", DTT_C9))
                                break;
                            // Operator.if/[All]/[IF Survey Template Decision Link
                            // stdl.Decision ID == Decision d.ID] (No line
                            // number)
                            MainFrm.DTTObj.AddIf(
                                      "E910654F-2BF0-41AC-B148-5D1D13314608",
                                      "IF Survey Template Decision Link stdl.Decision ID == Decision d.ID",
                                      "");
                            if (C9_SURTEMDECLIN != null) {
                                MainFrm.DTTObj.AddToken(
                                          "E910654F-2BF0-41AC-B148-5D1D13314608",
                                          "E4E9ABB6-BEF9-4331-A823-D74B23E95278", 1376256,
                                          "Survey Template Decision Link stdl.Decision ID",
                                          C9_SURTEMDECLIN.getDECISIONID());
                            }
                            if (C5_DECISIONS != null) {
                                MainFrm.DTTObj.AddToken(
                                          "E910654F-2BF0-41AC-B148-5D1D13314608",
                                          "B2CE8D86-B394-41D5-A5FE-48AB0A9E573E", 1376256, "Decision d.ID",
                                          C5_DECISIONS.getID());
                            }
                            // DECISIONID is compared with the decision's ID using two-argument
                            // equals, as elsewhere in this class.
                            if (C9_SURTEMDECLIN.getDECISIONID().equals(C5_DECISIONS
                                      .getID(), true)) {
                                MainFrm.DTTObj.EnterIf(
                                          "E910654F-2BF0-41AC-B148-5D1D13314608",
                                          "IF Survey Template Decision Link stdl.Decision ID == Decision d.ID",
                                          "");
                                // Survey Template Decision Link.Deleted := true
                                MainFrm.DTTObj.AddAssign(
                                          "42DB506F-9E78-49F0-8DFE-C113028B6D29",
                                          "Survey Template Decision Link stdl.Deleted := true",
                                          "", C9_SURTEMDECLIN.Deleted());
                                MainFrm.DTTObj.AddToken(
                                          "42DB506F-9E78-49F0-8DFE-C113028B6D29",
                                          "78B75DA3-DBDF-11D4-900E-726096000000", 589824, "true", new IDVariant(
                                          -1L).booleanValue());
                                C9_SURTEMDECLIN.set_Deleted(new IDVariant(
                                          -1L).booleanValue());
                                MainFrm.DTTObj.AddAssignNewValue(
                                          "42DB506F-9E78-49F0-8DFE-C113028B6D29",
                                          "E4E9ABB6-BEF9-4331-A823-D74B23E95278", C9_SURTEMDECLIN
                                          .Deleted());
                            }
                            MainFrm.DTTObj.EndIfBlk("E910654F-2BF0-41AC-B148-5D1D13314608");
                        }
                        MainFrm.DTTObj.EndForEach("AF8B31F2-F4AC-446F-BD23-EF5DA310F834",
                                  "FOR EACH Survey Template Decision Links ROW", "", DTT_C9);
                    } else {
                        // A selected decision counts link rows in the database, not in
                        // SURTEMDECLIN, for this decision and this template.
                        MainFrm.DTTObj.EnterIf("1D05CBB7-03F7-4160-87F8-62AE26FAC120",
                                  "IF Decision d.Selected == true", "");
                        // Check if Template Decision Link existing
                        IDVariant v_VCOUNT = new IDVariant(0, 1);
                        // Operator.assign/[All]/[Assign(15X)] v Count := 0
                        MainFrm.DTTObj.AddAssign(
                                  "F6E26547-BCA5-4AC6-8021-BEC77454EE6E", "v Count := 0", "", v_VCOUNT);
                        MainFrm.DTTObj.AddAssignNewValue(
                                  "F6E26547-BCA5-4AC6-8021-BEC77454EE6E",
                                  "D42E3632-A90B-4F0F-AE06-46E48F25589F", v_VCOUNT);
                        // Operator.query/[All]/[Custom Qualibus (Custom Qualibus):
                        // Select into variables] (No line number)
                        SQL = new StringBuffer();
                        SQL.append("select ");
                        SQL.append("  COUNT(*) as COUNT1 ");
                        SQL.append("from ");
                        SQL.append("  QSU_TEMPLATE_DECISION_LINKS A ");
                        // Both IDs are embedded through IDL.CSql with the CustomQualibusObject
                        // connection.
                        SQL.append("where (A.SUTEDELIDEID = " + IDL.CSql(
                                  C5_DECISIONS.getID(), 0, MainFrm.CustomQualibusObject
                                  .DBO()) + ") ");
                        SQL.append("and   (A.SUTEDELISUID = "
                                  + IDL.CSql(getID(), 0, MainFrm.CustomQualibusObject
                                  .DBO()) + ") ");
                        MainFrm.DTTObj.AddQuery(
                                  "5ADDB6E1-848D-47A6-8AE5-C9787CAF8667",
                                  "Custom Qualibus (Custom Qualibus): Select into variables", "", 1280,
                                  SQL.toString());
                        // v_VCOUNT keeps its starting 0 unless a row is read from the result set
                        // below; the row set is closed in either case.
                        IDCachedRowSet QV = MainFrm.CustomQualibusObject.DBO().OpenRS(SQL);
                        if (!QV.EOF()) {
                            QV.MoveNext();
                        }
                        MainFrm.DTTObj.EndQuery(
                                  "5ADDB6E1-848D-47A6-8AE5-C9787CAF8667");
                        MainFrm.DTTObj.AddDBDataSource(QV, SQL);
                        if (!QV.EOF()) {
                            v_VCOUNT = QV.Get("COUNT1",
                                      1);

                            MainFrm.DTTObj.AddToken("5ADDB6E1-848D-47A6-8AE5-C9787CAF8667",
                                      "D42E3632-A90B-4F0F-AE06-46E48F25589F", 1376256, "v Count", v_VCOUNT);
                        }

                        QV.Close();
                        // Operator.if/[All]/[IF v Count == 0] (No line number)
                        MainFrm.DTTObj.AddIf(
                                  "44665DD8-9FDE-440A-9491-44244216BBCC", "IF v Count == 0", "");
                        MainFrm.DTTObj.AddToken("44665DD8-9FDE-440A-9491-44244216BBCC",
                                  "D42E3632-A90B-4F0F-AE06-46E48F25589F", 1376256, "v Count", v_VCOUNT);
                        // A count of 0 creates a new link through
                        // SurveyTemplateDecisionLink.create and adds it to SURTEMDECLIN. Any count
                        // above 0 leaves things as they are.
                        if (v_VCOUNT.equals(new IDVariant(0L), true)) {
                            // Operator.enterif/[All]/[IF v Count == 0] (No line number)
                            MainFrm.DTTObj.EnterIf("44665DD8-9FDE-440A-9491-44244216BBCC",
                                      "IF v Count == 0", "");

                            // The new link is only added to the collection here; nothing in this
                            // method saves it.
                            SurveyTemplateDecisionLink v_STDL = null;
                            // v STDL := Survey Template Decision Link.create (Decision d,
                            // Surveytemplate)
                            MainFrm.DTTObj.AddAssign(
                                      "0A201C1E-7385-4855-A4BE-E7C3829512FE",
                                      "stdl := Survey Template Decision Link.create (Decision d, Surveytemplate)",
                                      "", v_STDL);

                            MainFrm.DTTObj.AddToken("0A201C1E-7385-4855-A4BE-E7C3829512FE",
                                      "B2CE8D86-B394-41D5-A5FE-48AB0A9E573E", 1376256, "Decision d", C5_DECISIONS);
                            MainFrm.DTTObj.AddToken("0A201C1E-7385-4855-A4BE-E7C3829512FE",
                                      "D72E57A4-4D11-4ABD-BD69-065B25A25DD8", 2162688, "Surveytemplate", this);
                            // Create STDL and store link to Surveytemplate
                            v_STDL = SurveyTemplateDecisionLink.create(C5_DECISIONS, this,
                                      MainFrm, IMDB);

                            MainFrm.DTTObj.AddAssignNewValue(
                                      "0A201C1E-7385-4855-A4BE-E7C3829512FE",
                                      "1598B969-2BD1-46B9-9737-3073D83D2568", v_STDL);

                            MainFrm.DTTObj.AddSubProc(
                                      "AAF7E1E1-5C5A-4D1D-82BE-8B27834B7EA1", "Survey Template Decision Links.Add",
                                      "");
                            MainFrm.DTTObj.AddParameter(
                                      "AAF7E1E1-5C5A-4D1D-82BE-8B27834B7EA1",
                                      "3AB6EF77-3514-44BD-A93B-9120452E1326", "New Document", v_STDL);
                            // Operator.subprocess/[All]/[Survey Template Decision
                            // Links.Add (Survey Template Decision
                            // Link stdl)] (No line number)
                            SURTEMDECLIN.Add(v_STDL);
                        }
                        // End If
                        MainFrm.DTTObj.EndIfBlk("44665DD8-9FDE-440A-9491-44244216BBCC");
                    }
                    MainFrm.DTTObj.EndIfBlk("1D05CBB7-03F7-4160-87F8-62AE26FAC120");
                }
                MainFrm.DTTObj.EndForEach("878D763F-C1B7-40F5-A81B-D28A7E002E44",
                          "FOR EACH Decisions ROW", "", DTT_C5);
            }
            MainFrm.DTTObj.EndIfBlk("8C2AFA40-6762-4495-AC2B-B21F6CAD8750");
            // DTT End
            MainFrm.DTTObj.ExitProc("712BFA1A-9DF0-487D-9A66-405F51AB9D32",
                      "Before Save", "", 0, "Surveytemplate");

        } catch (Exception _e) {
            MainFrm.DTTObj.AddException("712BFA1A-9DF0-487D-9A66-405F51AB9D32",
                      "Before Save", "", _e);

            MainFrm.DTTObj.ExitProc("712BFA1A-9DF0-487D-9A66-405F51AB9D32",
                      "Before Save", "", 0, "Surveytemplate");

            // The exception is wrapped with the prefix "BeforeSave - " and thrown on, without an
            // ErrObj.ProcError call, so the failure reaches the caller.
            throw new RuntimeException("BeforeSave - " + _e.getMessage(), _e);
        }
    }

    // =====================================================================
    // Surveytemplate.on duplicate at DocumentType level.
    // =====================================================================
    public void OnDuplicate(IDDocument SourceDocument) {
        // After DocHelper.OnDuplicate, the copy gets a freshly loaded DECISIONS through
        // initDecisions. Its Selected flags are not set from any links here. Failures are reported
        // and not rethrown.
        StringBuffer SQL = new StringBuffer();
        int TransCount;
        int ReturnStatus;

        TransCount = 0;

        try {
            // DTT Start
            TransCount = 0;

            if (!MainFrm.DTTObj.EnterProc("20DBE29B-6D21-4CE0-B3E0-F6F0D58A5705",
                      "On Duplicate", "", 0, "Surveytemplate"))
                return;
            //
            MainFrm.DTTObj.AddParameter("20DBE29B-6D21-4CE0-B3E0-F6F0D58A5705",
                      "FF51702D-E61A-43D6-882E-6ECF78A83AA4", "Source Document", SourceDocument);
            // End DTT

            // Additional Statements
            if (MainFrm.DocHelper != null) {
                // The helper runs first, with this new document and the SourceDocument it was
                // copied from.
                MainFrm.DocHelper.OnDuplicate(this, SourceDocument);
            } else {
                MainFrm.DTTObj
                          .AddMsg(2, "", 998, "Global event",
                                    "Global event OnDuplicate not called. Missing DocumentHelper instance");
            }

            // Operator.subprocess/[All]/[Surveytemplate.init Decisions] (No line
            // number)
            MainFrm.DTTObj.AddSubProc(
                      "C6F31D7B-DF56-4649-8E3F-3D8F37D03407", "Surveytemplate.init Decisions", "");

            // initDecisions replaces the DECISIONS field, so any collection object the copy
            // carried before this call is dropped.
            initDecisions();
            // DTT End
            MainFrm.DTTObj.ExitProc("20DBE29B-6D21-4CE0-B3E0-F6F0D58A5705",
                      "On Duplicate", "", 0, "Surveytemplate");

        } catch (Exception _e) {
            MainFrm.DTTObj.AddException("20DBE29B-6D21-4CE0-B3E0-F6F0D58A5705",
                      "On Duplicate", "", _e);

            MainFrm.ErrObj.ProcError("Surveytemplate", "OnDuplicate", _e);

            MainFrm.DTTObj.ExitProc("20DBE29B-6D21-4CE0-B3E0-F6F0D58A5705",
                      "On Duplicate", "", 0, "Surveytemplate");
        }
    }

}
