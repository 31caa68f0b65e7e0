/*
 * Adds synchronization handling to a document helper: when a document is initialised or
 * duplicated, it sets the document's DO_TEMPLATE property to the server mode from the entry
 * point's sync settings. It does this only when the document structure's Services value has the
 * Synchronization flag set. SetMainFrm must run before any handler, because every method reaches
 * DTTObj and ErrObj through the stored entry point. Each method records its steps through DTTObj,
 * and a false EnterProc skips the body. Errors are caught, passed to ErrObj.ProcError and turned
 * into a fallback return value.
 */
package VelleNex;

import com.progamma.IDL;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.DOMDProp;
import com.progamma.doc.IDDocHelper;
import com.progamma.doc.IDDocument;

public class QsurveyDocHelper extends IDDocHelper {
	
	//Global declaration statement 
	private MyWebEntryPoint MainFrm;
	/**
	 * In-memory database object; here it is only passed on to the static synchronization check.
	 */
	private IMDBObj IMDB;
	
	
	//Static initialisation hook for the helper; does nothing.
	
	public static void ImdbInit(IMDBObj IMDB) {
	}
	
	
	//Default constructor
	
	public QsurveyDocHelper() {
	}
	
	
	/**
	 * Both arguments are cast in SetMainFrm, so passing objects of other types raises
	 * ClassCastException while constructing.
	 */
	public QsurveyDocHelper(Object w, Object imdb) {
		SetMainFrm(w,imdb);
	}
	
	
	//Stores the entry point and the in-memory database used by this helper.
	
	@Override
	public void SetMainFrm(Object mainfrm, Object imdb) {
		// The fields are set before the superclass call, so they are already in place for anything
		// that call triggers.
		MainFrm = (MyWebEntryPoint)mainfrm;
		IMDB    = (IMDBObj)imdb;
		super.SetMainFrm(mainfrm,imdb);
	}
	
	//The helper calls this method to retrieve a property value from a document.
	
	@Override
	public void OnGetNamedPropertyValue(IDDocument Doc, IDVariant PropertyName, IDVariant PropertyValue) {
		StringBuffer  disableMessage = new StringBuffer();
		int           DTT_C1         = 0;
		int           ReturnStatus   = 0;
	    try {
		DTT_C1 = 0;
		// When the tracer refuses entry the method returns at once; the parameters are not
		// recorded and nothing else runs.
		if (!(MainFrm.DTTObj.EnterProc("CAD0C618-97F6-4A54-A8A0-50B366D8F409","Global Document Get Named Property Value ","",1,"Qsurvey Doc Helper"))) 
			  return;
		MainFrm.DTTObj.AddParameter("CAD0C618-97F6-4A54-A8A0-50B366D8F409","E4EA8FC2-DDDD-48BF-8126-1FC3CF154D26","Doc",Doc);
		MainFrm.DTTObj.AddParameter("CAD0C618-97F6-4A54-A8A0-50B366D8F409","9DE11D13-B27A-4066-84BF-EB8FDE69BF48","Property Name",PropertyName);
		MainFrm.DTTObj.AddParameter("CAD0C618-97F6-4A54-A8A0-50B366D8F409","A581C296-3D74-4533-9E23-B14456A6665D","Property Value",PropertyValue);
		MainFrm.DTTObj.AddSwitch("A7629B16-A3D9-4F18-8EB0-29A7E8D2E01E","SWITCH (Property Name)","");
		MainFrm.DTTObj.AddToken("A7629B16-A3D9-4F18-8EB0-29A7E8D2E01E","9DE11D13-B27A-4066-84BF-EB8FDE69BF48",1376256,"Property Name",PropertyName);
		// The switch on Property Name has no branches, so the method only traces its arguments and
		// leaves PropertyValue as the caller passed it.
		switch (1) {
		}
		MainFrm.DTTObj.EndSwitchBlk("A7629B16-A3D9-4F18-8EB0-29A7E8D2E01E");
		MainFrm.DTTObj.ExitProc("CAD0C618-97F6-4A54-A8A0-50B366D8F409","Global Document Get Named Property Value ","",1,"Qsurvey Doc Helper");
	    }
		catch (Exception e) {
			// The catch records the exception, reports it, and still records the exit, so a
			// procedure that entered through EnterProc is also closed when it fails.
			MainFrm.DTTObj.AddException("CAD0C618-97F6-4A54-A8A0-50B366D8F409","Global Document Get Named Property Value ","",e);
			MainFrm.ErrObj.ProcError("QsurveyDocHelper","GlobalDocumentGetNamedPropertyValue",e);
			MainFrm.DTTObj.ExitProc("CAD0C618-97F6-4A54-A8A0-50B366D8F409","Global Document Get Named Property Value ","",1,"Qsurvey Doc Helper");
		}
	}
	
	
	//Sets the template property when a document is initialised.
	
	@Override
	public void OnInit(IDDocument Doc) {
		StringBuffer disableMessage = new StringBuffer();
		int          DTT_C1         = 0;
		int          ReturnStatus   = 0;
		try {
		DTT_C1 = 0;
		if (!(MainFrm.DTTObj.EnterProc("1EDE1863-05A0-4D0E-BA43-B20D8CFD8D92","Global Document Init","",0,"Qsurvey Doc Helper"))) 
			  return;
		MainFrm.DTTObj.AddParameter("1EDE1863-05A0-4D0E-BA43-B20D8CFD8D92","F97B8EDA-47C8-4413-8C3D-054E617953E9","Doc",Doc);
		// The integer status from setTemplateProperty is ignored here; its failures are reported
		// inside that method.
		MainFrm.DTTObj.AddSubProc("37612117-B2FA-432F-B7B5-DC5135EDD529","Qsurvey Doc Helper.set Template Property","");
		setTemplateProperty(Doc);
		MainFrm.DTTObj.ExitProc("1EDE1863-05A0-4D0E-BA43-B20D8CFD8D92","Global Document Init","",0,"Qsurvey Doc Helper");
	    }
		catch (Exception e) {
			MainFrm.DTTObj.AddException("1EDE1863-05A0-4D0E-BA43-B20D8CFD8D92","Global Document Init","",e);
			MainFrm.ErrObj.ProcError("QsurveyDocHelper","GlobalDocumentInit",e);
			MainFrm.DTTObj.ExitProc("1EDE1863-05A0-4D0E-BA43-B20D8CFD8D92","Global Document Init","",0,"Qsurvey Doc Helper");
		}
	}
	
	
	//This method customises the duplication of a document.
	
	@Override
	public void OnDuplicate(IDDocument Doc, IDDocument SourceDocument) {
		StringBuffer disableMessage = new StringBuffer();
		int          DTT_C1         = 0;
		int          ReturnStatus   = 0;
		try {
		DTT_C1 = 0;
		if (!(MainFrm.DTTObj.EnterProc("467724C3-59AF-487C-AEEF-1B52D0A67C4B","Global Document Duplicate","",0,"Qsurvey Doc Helper"))) 
			  return;
		MainFrm.DTTObj.AddParameter("467724C3-59AF-487C-AEEF-1B52D0A67C4B","C718C9B2-F2D9-413C-AFB4-DF62FE11AF57","Doc",Doc);
		MainFrm.DTTObj.AddParameter("467724C3-59AF-487C-AEEF-1B52D0A67C4B","59BEAA16-ADF2-4164-AE7D-4F5C2D78FC57","Source Document",SourceDocument);
		// SourceDocument is only recorded for tracing; the template property is recomputed from
		// the new document's own structure and the current server mode, not copied from the
		// source.
		MainFrm.DTTObj.AddSubProc("8DA583DA-A4FD-42ED-ADCE-0F37C5559203","Qsurvey Doc Helper.set Template Property","");
		setTemplateProperty(Doc);
		MainFrm.DTTObj.ExitProc("467724C3-59AF-487C-AEEF-1B52D0A67C4B","Global Document Duplicate","",0,"Qsurvey Doc Helper");
	    }
		catch (Exception e) {
			MainFrm.DTTObj.AddException("467724C3-59AF-487C-AEEF-1B52D0A67C4B","Global Document Duplicate","",e);
			MainFrm.ErrObj.ProcError("QsurveyDocHelper","GlobalDocumentDuplicate",e);
			MainFrm.DTTObj.ExitProc("467724C3-59AF-487C-AEEF-1B52D0A67C4B","Global Document Duplicate","",0,"Qsurvey Doc Helper");
		}
	}
	
	
	//Method to find Synchronization Service is Enabled or not for given document
	
	public static  boolean  SynchronizationServiceEnabledForDocument(IDDocument Doc, MyWebEntryPoint MainFrm, IMDBObj IMDB) {
		boolean          SYNCHRONIZATIONSERVICEENABLEDFORDOCUMENT = false; 
		StringBuffer     disableMessage = new StringBuffer();
		int              DTT_C1         = 0;
		int              ReturnStatus   = 0;
		//Local declaration statement
		IDVariant        v_SYNCISENABLE = null;
		IDVariant        v_SERVICES     = null;
		DOMDObj v_IDDS = null;
	    try
		{
		DTT_C1 = 0;
		if (!(MainFrm.DTTObj.EnterProc("7147E17E-8DA5-435F-B444-3B4194419A3D","Synchronization Service Enabled For Document","Method to find Synchronization Service is Enabled or not for given document",2,"Qsurvey Doc Helper"))) 
			  return false;
		MainFrm.DTTObj.AddParameter("7147E17E-8DA5-435F-B444-3B4194419A3D","1EB31E2D-D973-4E62-9C09-8D78CB2F94BA","Doc",Doc);
		MainFrm.DTTObj.AddAssign("8E009CDC-0986-4EDF-B5B8-B2442AE066FF","sync Is Enabled := false","",v_SYNCISENABLE);
		MainFrm.DTTObj.AddToken("8E009CDC-0986-4EDF-B5B8-B2442AE066FF","78B75DA4-DBDF-11D4-900E-726096000000",589824,"false",new IDVariant(0L));
		// Start from false so that a traced step and the return both have a defined value before
		// the structure is read.
		v_SYNCISENABLE = new IDVariant(0L); 
		MainFrm.DTTObj.AddAssignNewValue("8E009CDC-0986-4EDF-B5B8-B2442AE066FF","68C02254-41DF-439C-9C8E-5F34A6D632B0",v_SYNCISENABLE);
		MainFrm.DTTObj.AddAssign("8B231405-F5AC-4ADE-ABAF-5F93F75A0B66","idds := Doc.Get Structure ()","",v_IDDS);
		// The null guard only protects the trace token; the assignment below still dereferences
		// Doc, so a null Doc throws there and ends in the catch with false.
		if (Doc != null) MainFrm.DTTObj.AddToken("8B231405-F5AC-4ADE-ABAF-5F93F75A0B66","1EB31E2D-D973-4E62-9C09-8D78CB2F94BA",1376256,"Doc.Get Structure ()",Doc.GetMD());
		v_IDDS = Doc.GetMD(); 
		MainFrm.DTTObj.AddAssignNewValue("8B231405-F5AC-4ADE-ABAF-5F93F75A0B66","9A2F20ED-AA23-405C-A694-78F7B20D91A9",v_IDDS);
		MainFrm.DTTObj.AddAssign("C0C25196-65B6-4053-87A5-385F858D3469","services := idds.Services","",v_SERVICES);
		if (v_IDDS != null) MainFrm.DTTObj.AddToken("C0C25196-65B6-4053-87A5-385F858D3469","9A2F20ED-AA23-405C-A694-78F7B20D91A9",1376256,"idds.Services",new IDVariant(v_IDDS.Services));
		// A null structure from GetMD makes this line throw, which also ends in the catch with
		// false.
		v_SERVICES = new IDVariant(v_IDDS.Services); 
		MainFrm.DTTObj.AddAssignNewValue("C0C25196-65B6-4053-87A5-385F858D3469","11A0A714-0402-4849-916B-40A60CA76782",v_SERVICES);
		MainFrm.DTTObj.AddAssign("F26B4084-3420-4F41-B150-FA378E8C9F35","sync Is Enabled := C((services & Synchronization) > 0)","",v_SYNCISENABLE);
		MainFrm.DTTObj.AddToken("F26B4084-3420-4F41-B150-FA378E8C9F35","11A0A714-0402-4849-916B-40A60CA76782",1376256,"services",v_SERVICES);
		MainFrm.DTTObj.AddToken("F26B4084-3420-4F41-B150-FA378E8C9F35","D26429BF-B985-477B-A1FF-E9FF4DE00768",589824,"Synchronization",new IDVariant(512L));
		// Masks Services with the flag value the trace labels Synchronization and tests the result
		// above zero: Services 513 gives 513 & 512 = 512, so true; Services 256 gives 0, so false.
		v_SYNCISENABLE = new IDVariant(new IDVariant(v_SERVICES.intValue() & new IDVariant(512L).intValue()).compareTo(new IDVariant(0L), true) > 0); 
		MainFrm.DTTObj.AddAssignNewValue("F26B4084-3420-4F41-B150-FA378E8C9F35","68C02254-41DF-439C-9C8E-5F34A6D632B0",v_SYNCISENABLE);
		MainFrm.DTTObj.AddReturn("ACD66E63-F60B-45BA-8118-44C57DB89208","RETURN sync Is Enabled","",v_SYNCISENABLE.booleanValue());
		SYNCHRONIZATIONSERVICEENABLEDFORDOCUMENT = v_SYNCISENABLE.booleanValue();
		MainFrm.DTTObj.ExitProc("7147E17E-8DA5-435F-B444-3B4194419A3D","Synchronization Service Enabled For Document","Method to find Synchronization Service is Enabled or not for given document",2,"Qsurvey Doc Helper");
		return  SYNCHRONIZATIONSERVICEENABLEDFORDOCUMENT;
	    }
		catch (Exception e) {
			MainFrm.DTTObj.AddException("7147E17E-8DA5-435F-B444-3B4194419A3D","Synchronization Service Enabled For Document","Method to find Synchronization Service is Enabled or not for given document",e);
			MainFrm.ErrObj.ProcError("QsurveyDocHelper","SynchronizationServiceEnabledForDocument",e);
			MainFrm.DTTObj.ExitProc("7147E17E-8DA5-435F-B444-3B4194419A3D","Synchronization Service Enabled For Document","Method to find Synchronization Service is Enabled or not for given document",2,"Qsurvey Doc Helper");
		return  false;}
	}
	
	
	//Sets the correct value of the "Template" property in a document
	
	public int setTemplateProperty(IDDocument Doc) {
		int          SETTEMPLATEPROPERTY = 0; 
		StringBuffer disableMessage      = new StringBuffer();
		int          DTT_C1              = 0;
		int          ReturnStatus        = 0;
		//Local declaration statement
		IDVariant    v_ISSYNCRACTIV      = null;
		IDVariant    v_TEMPPROPINDE      = null;
	    try
		{
		DTT_C1 = 0;
		if (!(MainFrm.DTTObj.EnterProc("E0C63650-3787-48E4-B770-193A4B7D8895","set Template Property","Sets the correct value of the \"Template\" property in a document",3,"Qsurvey Doc Helper"))) 
			  return 0;
		MainFrm.DTTObj.AddParameter("E0C63650-3787-48E4-B770-193A4B7D8895","BC35A3E4-0987-4FCD-8806-401CD68AA161","Doc",Doc);
		MainFrm.DTTObj.AddAssign("471B287F-FA4E-49C3-B469-A7AFF10DDE52","is Syncronization Active := Synchronization Service Enabled For Document (Doc)","",v_ISSYNCRACTIV);
		MainFrm.DTTObj.AddToken("471B287F-FA4E-49C3-B469-A7AFF10DDE52","BC35A3E4-0987-4FCD-8806-401CD68AA161",1376256,"Doc",Doc);
		// A failed check inside the static method returns false, so the property is then left
		// untouched rather than this method failing.
		v_ISSYNCRACTIV = new IDVariant(SynchronizationServiceEnabledForDocument(Doc,MainFrm,IMDB)); 
		MainFrm.DTTObj.AddAssignNewValue("471B287F-FA4E-49C3-B469-A7AFF10DDE52","F5F1075B-7BA8-42FD-B15C-3CA39C9899D6",v_ISSYNCRACTIV);
		MainFrm.DTTObj.AddIf("CC9FCC94-460F-4328-84B0-0BCDC9E0785E","IF is Syncronization Active","");
		MainFrm.DTTObj.AddToken("CC9FCC94-460F-4328-84B0-0BCDC9E0785E","F5F1075B-7BA8-42FD-B15C-3CA39C9899D6",1376256,"is Syncronization Active",v_ISSYNCRACTIV.booleanValue());
		// Documents without synchronization keep whatever DO_TEMPLATE value they already hold.
		if (v_ISSYNCRACTIV.booleanValue()) {
			MainFrm.DTTObj.EnterIf("CC9FCC94-460F-4328-84B0-0BCDC9E0785E","IF is Syncronization Active","");
			MainFrm.DTTObj.AddAssign("E6D1323E-44BC-479B-9B1E-E316A8A38486","template Property Index := Doc.Get Property Index (\"DO_TEMPLATE\", false, true, ??, ??)","",v_TEMPPROPINDE);
			// The trace token calls GetPropertyIndex itself, so the lookup runs twice when Doc is
			// non-null; the two boolean arguments are the values the trace labels false and true.
			if (Doc != null) MainFrm.DTTObj.AddToken("E6D1323E-44BC-479B-9B1E-E316A8A38486","BC35A3E4-0987-4FCD-8806-401CD68AA161",1376256,"Doc.Get Property Index (\"DO_TEMPLATE\", false, true, ??, ??)",new IDVariant(Doc.GetPropertyIndex(new IDVariant("DO_TEMPLATE").stringValue(),new IDVariant(0L).booleanValue(),new IDVariant(-1L).booleanValue())));
			MainFrm.DTTObj.AddToken("E6D1323E-44BC-479B-9B1E-E316A8A38486","78B75DA4-DBDF-11D4-900E-726096000000",589824,"false",new IDVariant(0L).booleanValue());
			MainFrm.DTTObj.AddToken("E6D1323E-44BC-479B-9B1E-E316A8A38486","78B75DA3-DBDF-11D4-900E-726096000000",589824,"true",new IDVariant(-1L).booleanValue());
			v_TEMPPROPINDE = new IDVariant(Doc.GetPropertyIndex(new IDVariant("DO_TEMPLATE").stringValue(),new IDVariant(0L).booleanValue(),new IDVariant(-1L).booleanValue())); 
			MainFrm.DTTObj.AddAssignNewValue("E6D1323E-44BC-479B-9B1E-E316A8A38486","7D62B77E-48E1-42DA-8A21-EE806444D22A",v_TEMPPROPINDE);
			MainFrm.DTTObj.AddIf("F82F63A8-F005-4F3C-A7F8-8F2C1E6FDCFE","IF template Property Index > 0","");
			MainFrm.DTTObj.AddToken("F82F63A8-F005-4F3C-A7F8-8F2C1E6FDCFE","7D62B77E-48E1-42DA-8A21-EE806444D22A",1376256,"template Property Index",v_TEMPPROPINDE);
			// Only an index above zero is used, so a result of zero or below skips the write.
			if (v_TEMPPROPINDE.compareTo(new IDVariant(0L), true) > 0) {
				MainFrm.DTTObj.EnterIf("F82F63A8-F005-4F3C-A7F8-8F2C1E6FDCFE","IF template Property Index > 0","");
				MainFrm.DTTObj.AddSubProc("B730E6ED-7DAD-4081-8965-052E062D4F4C","Doc.Set Property","");
				MainFrm.DTTObj.AddParameter("B730E6ED-7DAD-4081-8965-052E062D4F4C","5F70A941-F338-4E9E-A0B6-970565808BB0","Index",v_TEMPPROPINDE);
				MainFrm.DTTObj.AddParameter("B730E6ED-7DAD-4081-8965-052E062D4F4C","6D0D64D5-0028-4754-9FAD-E5542F4C562D","New Value",MainFrm.MainFrm.SYNCSETTING.getSERVERMODE());
				// The new value is read from the entry point's sync settings at call time, so
				// later changes to the server mode affect documents only as they are initialised
				// or duplicated again.
				Doc.SetPropByIndex(v_TEMPPROPINDE.intValue(),MainFrm.MainFrm.SYNCSETTING.getSERVERMODE());
			}
			MainFrm.DTTObj.EndIfBlk("F82F63A8-F005-4F3C-A7F8-8F2C1E6FDCFE");
		}
		MainFrm.DTTObj.EndIfBlk("CC9FCC94-460F-4328-84B0-0BCDC9E0785E");
		SETTEMPLATEPROPERTY = 0;
		MainFrm.DTTObj.ExitProc("E0C63650-3787-48E4-B770-193A4B7D8895","set Template Property","Sets the correct value of the \"Template\" property in a document",3,"Qsurvey Doc Helper");
		return  SETTEMPLATEPROPERTY;
	    }
		catch (Exception e) {
			MainFrm.DTTObj.AddException("E0C63650-3787-48E4-B770-193A4B7D8895","set Template Property","Sets the correct value of the \"Template\" property in a document",e);
			MainFrm.ErrObj.ProcError("QsurveyDocHelper","setTemplateProperty",e);
			MainFrm.DTTObj.ExitProc("E0C63650-3787-48E4-B770-193A4B7D8895","set Template Property","Sets the correct value of the \"Template\" property in a document",3,"Qsurvey Doc Helper");
		return  -1;}
	}
	
	
	//Checks if a Document is original or related to a template
	
	public  boolean  documentIsSyncedFromTemplate(IDDocument Doc) {
		boolean          DOCUMENTISSYNCEDFROMTEMPLATE = false; 
		StringBuffer     disableMessage               = new StringBuffer();
		int              DTT_C1                       = 0;
		int              ReturnStatus                 = 0;
		//Local declaration statement
		IDVariant        i                            = new IDVariant(0,1);
		IDVariant        v_DOCISSYNCED                = null;
		IDVariant        v_SYNCISENABLE               = null;
		DOMDObj v_IDDS = null;
	    try
		{
		DTT_C1 = 0;
		if (!(MainFrm.DTTObj.EnterProc("ED792C59-DDD7-446F-98EE-15E5BCE91C05","document Is Synced From Template","Checks if a Document is original or related to a template",2,"Qsurvey Doc Helper"))) 
			  return false;
		MainFrm.DTTObj.AddParameter("ED792C59-DDD7-446F-98EE-15E5BCE91C05","19D04351-0F53-45A9-AAED-7D1BCA64C59F","Doc",Doc);
		// This starting value, recorded by the trace as 0, is what gets returned when
		// synchronization is off or no property definition has the DO_TEMPLATE concept.
		v_DOCISSYNCED = new IDVariant(0,1); 
		MainFrm.DTTObj.AddAssign("D1D8A8ED-867F-4EAB-BAFC-14BD21782556","doc Is Synced := 0","",v_DOCISSYNCED);
		MainFrm.DTTObj.AddAssignNewValue("D1D8A8ED-867F-4EAB-BAFC-14BD21782556","FFE94A8D-ED46-4EBE-ADCE-73D079B71D2D",v_DOCISSYNCED);
		MainFrm.DTTObj.AddAssign("20C11E69-A232-4AD0-A279-A9C78F0DF265","sync Is Enabled := Synchronization Service Enabled For Document (Doc)","",v_SYNCISENABLE);
		MainFrm.DTTObj.AddToken("20C11E69-A232-4AD0-A279-A9C78F0DF265","19D04351-0F53-45A9-AAED-7D1BCA64C59F",1376256,"Doc",Doc);
		v_SYNCISENABLE = new IDVariant(SynchronizationServiceEnabledForDocument(Doc,MainFrm,IMDB)); 
		MainFrm.DTTObj.AddAssignNewValue("20C11E69-A232-4AD0-A279-A9C78F0DF265","0F3D1CBA-A21B-4E36-974A-C79156F3075D",v_SYNCISENABLE);
		MainFrm.DTTObj.AddIf("5E854333-9224-48C8-8AA6-BC1FC1D53081","IF sync Is Enabled","");
		MainFrm.DTTObj.AddToken("5E854333-9224-48C8-8AA6-BC1FC1D53081","0F3D1CBA-A21B-4E36-974A-C79156F3075D",1376256,"sync Is Enabled",v_SYNCISENABLE.booleanValue());
		// The structure is scanned only when the Synchronization flag is set; otherwise the
		// starting value is returned unchanged.
		if (v_SYNCISENABLE.booleanValue()) {
			MainFrm.DTTObj.EnterIf("5E854333-9224-48C8-8AA6-BC1FC1D53081","IF sync Is Enabled","");
			MainFrm.DTTObj.AddAssign("14AD39FB-7993-49B0-9DF4-E3005EA102CC","idds := Doc.Get Structure ()","",v_IDDS);
			if (Doc != null) MainFrm.DTTObj.AddToken("14AD39FB-7993-49B0-9DF4-E3005EA102CC","19D04351-0F53-45A9-AAED-7D1BCA64C59F",1376256,"Doc.Get Structure ()",Doc.GetMD());
			v_IDDS = Doc.GetMD(); 
			MainFrm.DTTObj.AddAssignNewValue("14AD39FB-7993-49B0-9DF4-E3005EA102CC","47C048FD-E4C8-4C2E-9437-CFD0030E5EBD",v_IDDS);
			int DTT_C3 = 0;
			MainFrm.DTTObj.AddForI("0BE40BA2-37B2-4EA7-813C-D5747A69DD0C","FOR (i := C1; i <= idds.Get Property Count (); i := i + 1)","");
			// The three helper methods split the loop header: start at 1, continue while i is at
			// most the property count, add 1. Indexes are therefore 1-based and inclusive; with a
			// count of 3 the loop visits 1, 2 and 3, and with a count of 0 it runs no iterations.
			for (i = documentIsSyncedFromTemplate_FI3_f1(i);
			documentIsSyncedFromTemplate_FI3_f2(i,v_IDDS); 
			i = documentIsSyncedFromTemplate_FI3_f3(i)) {
				DTT_C3++;
				// CheckLoop gets the running iteration count and can end the scan early, leaving
				// the value found so far.
				if (!MainFrm.DTTObj.CheckLoop("0BE40BA2-37B2-4EA7-813C-D5747A69DD0C",DTT_C3)) break;
				DOMDProp v_IDPD = null;
				MainFrm.DTTObj.AddAssign("65A407B2-B07E-4B93-9A42-F4713C8F06AB","idpd := idds.Get Property Definition (i)","",v_IDPD);
				if (v_IDDS != null) MainFrm.DTTObj.AddToken("65A407B2-B07E-4B93-9A42-F4713C8F06AB","47C048FD-E4C8-4C2E-9437-CFD0030E5EBD",1376256,"idds.Get Property Definition (i)",v_IDDS.GetProp(i.intValue()));
				MainFrm.DTTObj.AddToken("65A407B2-B07E-4B93-9A42-F4713C8F06AB","B0ADC3DD-4227-4DD0-ABBE-9732A0E72094",1376256,"i",i);
				v_IDPD = v_IDDS.GetProp(i.intValue()); 
				MainFrm.DTTObj.AddAssignNewValue("65A407B2-B07E-4B93-9A42-F4713C8F06AB","1CCFA183-191B-4378-B4A0-B3C203F73499",v_IDPD);
				MainFrm.DTTObj.AddIf("F035D9CB-07CD-4C20-9630-629D2EEFDE73","IF C! (idpd)","");
				MainFrm.DTTObj.AddToken("F035D9CB-07CD-4C20-9630-629D2EEFDE73","1CCFA183-191B-4378-B4A0-B3C203F73499",1376256,"idpd",v_IDPD != null);
				// Definitions that come back null are skipped, so gaps in the property list do not
				// stop the scan.
				if (v_IDPD == null) {
					MainFrm.DTTObj.EnterIf("F035D9CB-07CD-4C20-9630-629D2EEFDE73","IF C! (idpd)","");
					MainFrm.DTTObj.AddContinue("0BE40BA2-37B2-4EA7-813C-D5747A69DD0C","CONTINUE","");
					continue ;
				}
				MainFrm.DTTObj.EndIfBlk("F035D9CB-07CD-4C20-9630-629D2EEFDE73");
				MainFrm.DTTObj.AddIf("EA633BD0-977E-4848-A511-75FDC01940A7","IF idpd.Concept == \"DO_TEMPLATE\"","");
				if (v_IDPD != null) MainFrm.DTTObj.AddToken("EA633BD0-977E-4848-A511-75FDC01940A7","1CCFA183-191B-4378-B4A0-B3C203F73499",1376256,"idpd.Concept",new IDVariant(v_IDPD.Concept));
				// Every matching definition overwrites the result, so if several carry the
				// DO_TEMPLATE concept, the last one in index order wins.
				if (new IDVariant(v_IDPD.Concept).equals(new IDVariant("DO_TEMPLATE"), true)) {
					MainFrm.DTTObj.EnterIf("EA633BD0-977E-4848-A511-75FDC01940A7","IF idpd.Concept == \"DO_TEMPLATE\"","");
					MainFrm.DTTObj.AddAssign("2518F980-6FC5-452F-B0C9-8F384C813BFC","doc Is Synced := Doc.Get Property (idpd.Index ())","",v_DOCISSYNCED);
					if (Doc != null) MainFrm.DTTObj.AddToken("2518F980-6FC5-452F-B0C9-8F384C813BFC","19D04351-0F53-45A9-AAED-7D1BCA64C59F",1376256,"Doc.Get Property (idpd.Index ())",Doc.GetPropByIndex(new IDVariant(v_IDPD.Index).intValue()));
					if (v_IDPD != null) MainFrm.DTTObj.AddToken("2518F980-6FC5-452F-B0C9-8F384C813BFC","1CCFA183-191B-4378-B4A0-B3C203F73499",1376256,"idpd.Index ()",new IDVariant(v_IDPD.Index));
					// The value is read with the definition's own Index, not the loop counter, so
					// the two may differ.
					v_DOCISSYNCED = Doc.GetPropByIndex(new IDVariant(v_IDPD.Index).intValue()); 
					MainFrm.DTTObj.AddAssignNewValue("2518F980-6FC5-452F-B0C9-8F384C813BFC","FFE94A8D-ED46-4EBE-ADCE-73D079B71D2D",v_DOCISSYNCED);
				}
				MainFrm.DTTObj.EndIfBlk("EA633BD0-977E-4848-A511-75FDC01940A7");
			}
			MainFrm.DTTObj.EndForI("0BE40BA2-37B2-4EA7-813C-D5747A69DD0C","FOR (i := C1; i <= idds.Get Property Count (); i := i + 1)","",DTT_C3);
		}
		MainFrm.DTTObj.EndIfBlk("5E854333-9224-48C8-8AA6-BC1FC1D53081");
		// The return value comes from booleanValue of the stored property value, whatever type
		// that value holds.
		DOCUMENTISSYNCEDFROMTEMPLATE = v_DOCISSYNCED.booleanValue();
		MainFrm.DTTObj.AddReturn("05E8601D-EF93-4B34-9F37-2B30219E9CB1","RETURN doc Is Synced","",v_DOCISSYNCED.booleanValue());
		MainFrm.DTTObj.ExitProc("ED792C59-DDD7-446F-98EE-15E5BCE91C05","document Is Synced From Template","Checks if a Document is original or related to a template",2,"Qsurvey Doc Helper");
		return  DOCUMENTISSYNCEDFROMTEMPLATE;
	    }
		catch (Exception e) {
			MainFrm.DTTObj.AddException("ED792C59-DDD7-446F-98EE-15E5BCE91C05","document Is Synced From Template","Checks if a Document is original or related to a template",e);
			MainFrm.ErrObj.ProcError("QsurveyDocHelper","documentIsSyncedFromTemplate",e);
			MainFrm.DTTObj.ExitProc("ED792C59-DDD7-446F-98EE-15E5BCE91C05","document Is Synced From Template","Checks if a Document is original or related to a template",2,"Qsurvey Doc Helper");
		return  false;}
	}
	
	/**
	 * Loop initialiser: always replaces the incoming value with 1 and records the assignment.
	 */
	private IDVariant documentIsSyncedFromTemplate_FI3_f1(IDVariant i) throws Exception {
		MainFrm.DTTObj.AddAssign("CBDFE5B3-68F7-4673-9278-730633CFED83","i := C1","",i);
		i = new IDVariant(1L); 
		MainFrm.DTTObj.AddAssignNewValue("CBDFE5B3-68F7-4673-9278-730633CFED83","B0ADC3DD-4227-4DD0-ABBE-9732A0E72094",i);
		return i;
	}
	
	/**
	 * Loop condition: reads the property count again on every check, so the bound follows the
	 * current structure; a null structure throws here, and the exception reaches the caller's
	 * catch, which returns false.
	 */
	private boolean documentIsSyncedFromTemplate_FI3_f2(IDVariant i, DOMDObj v_IDDS) throws Exception {
		MainFrm.DTTObj.AddToken("0BE40BA2-37B2-4EA7-813C-D5747A69DD0C","B0ADC3DD-4227-4DD0-ABBE-9732A0E72094",1376256,"i",i);
		if (v_IDDS != null) MainFrm.DTTObj.AddToken("0BE40BA2-37B2-4EA7-813C-D5747A69DD0C","47C048FD-E4C8-4C2E-9437-CFD0030E5EBD",1376256,"idds.Get Property Count ()",new IDVariant(v_IDDS.GetNumProp()));
		return (i.compareTo(new IDVariant(v_IDDS.GetNumProp()), true) <= 0);
	}
	
	/**
	 * Loop step: builds a new variant with IDL.Add instead of changing the old one, and returns it
	 * for the loop to store back into i.
	 */
	private IDVariant documentIsSyncedFromTemplate_FI3_f3(IDVariant i) throws Exception {
		MainFrm.DTTObj.AddAssign("FB20D128-A837-4024-ABB8-F1CD55A49DDA","i := i + 1","",i);
		MainFrm.DTTObj.AddToken("FB20D128-A837-4024-ABB8-F1CD55A49DDA","B0ADC3DD-4227-4DD0-ABBE-9732A0E72094",1376256,"i",i);
		i = IDL.Add(i,new IDVariant(1L)); 
		MainFrm.DTTObj.AddAssignNewValue("FB20D128-A837-4024-ABB8-F1CD55A49DDA","B0ADC3DD-4227-4DD0-ABBE-9732A0E72094",i);
		return i;
	}
}
