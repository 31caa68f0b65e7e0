package VelleNex;
import NESToolbox.XLSX;

import com.progamma.GUID;
import com.progamma.IDArray;
import com.progamma.IDL;
import com.progamma.IDMap;
import com.progamma.IDVariant;
import com.progamma.doc.IDCollection;
import com.progamma.doc.IDDocument;
import com.progamma.doc.MDOInit;
import com.progamma.is.Glb;

/**
 * A survey edition document. It can export its answers to an XLSX file and keeps its linked
 * Surveytemplate in TEMPLATE once loaded.
 */
public class SurveyEdition extends IDDocument  {
	private MyWebEntryPoint MainFrm;
	/**
	 * Stays null until AfterLoad has resolved the linked template.
	 */
	public Surveytemplate TEMPLATE = null;

	// Fills a copy of the answers template with this edition's data and returns the path of the resulting file
	public IDVariant exportToXLSX(IDCollection templateQuestions)  {
		StringBuffer eventstack = new StringBuffer();
		int           TransCount;
		int           ReturnStatus;
		TransCount = 0;
		ReturnStatus = 0;
		try {
			// When the trace refuses entry, an empty IDVariant is returned, the same as on
			// failure, so callers must treat an empty result as "no file".
			if (!MainFrm.DTTObj.EnterProc("1CF1C2E0-6398-4996-B064-F973CA307DFA", "export To XLSX", "this procedure generates a XLSX containing all the surveys info of the current Edition. \nIt returns the path of the downloadable result", 2, "Survey Edition") ) return new IDVariant() ;

			MainFrm.DTTObj.AddParameter("1CF1C2E0-6398-4996-B064-F973CA307DFA", "00939DB2-DD79-4287-ADA2-4EBF977C1AC7","template Questions", templateQuestions) ;

			IDVariant v_TEMPLATEPATH = null ;
			MainFrm.DTTObj.AddAssign("4DE70946-37CC-4292-B9A5-66A9C1149455", "template Path := Path () + \"/docs/templateEsportazioneRisposte.xlsx\"", "compute the title of the resulting file and copy the template to be compiled by this procedure",v_TEMPLATEPATH) ;
			v_TEMPLATEPATH = IDL.Add(new IDVariant(MainFrm.RealPath),new IDVariant("/docs/templateEsportazioneRisposte.xlsx")) ;
			MainFrm.DTTObj.AddAssignNewValue("4DE70946-37CC-4292-B9A5-66A9C1149455", "D8A07E18-CF92-45F4-939E-0BDC6B334873",v_TEMPLATEPATH) ;

			IDVariant v_FILENAME = null ;
			MainFrm.DTTObj.AddAssign("2181D38B-6367-4E50-8126-0832D8DA9152", "file Name := Format Message (\"risultati_edizione_|1\", Left (Doc ID To Guid (New Doc ID ()), 6), ??, ??, ??, ??)", "",v_FILENAME) ;
			// The name is "risultati_edizione_" plus the first 6 characters of a GUID made from a
			// new doc ID. Each export therefore gets its own name in the shared temp folder, for
			// example "risultati_edizione_" followed by six GUID characters.
			v_FILENAME = IDL.FormatMessage(new IDVariant("risultati_edizione_|1"),IDL.Left(new IDVariant(GUID.DocID2GUID((MDOInit.GetNewDocID()).stringValue())),new IDVariant(6L))) ;
			MainFrm.DTTObj.AddAssignNewValue("2181D38B-6367-4E50-8126-0832D8DA9152", "4E65F648-41A9-4013-85DA-367C442BE50B",v_FILENAME) ;

			IDVariant v_EDIANSXLSPAT = null ;
			MainFrm.DTTObj.AddAssign("98F5634A-3C22-4C79-BD58-F01C65F464D9", "edition Answers Xlsx Path := Temp Path + \"/\" + file Name + \".xlsx\"", "",v_EDIANSXLSPAT) ;
			MainFrm.DTTObj.AddToken("98F5634A-3C22-4C79-BD58-F01C65F464D9", "4E65F648-41A9-4013-85DA-367C442BE50B", 1376256, "file Name", v_FILENAME) ;
			// The temporary workbook path is Temp Path + "/" + file name + ".xlsx", which is where
			// the template copy lands.
			v_EDIANSXLSPAT = IDL.Add(IDL.Add(IDL.Add(new IDVariant(MainFrm.TempPath()),new IDVariant("/")),v_FILENAME),new IDVariant(".xlsx")) ;
			MainFrm.DTTObj.AddAssignNewValue("98F5634A-3C22-4C79-BD58-F01C65F464D9", "5D382ACD-7BEF-409F-8CCE-9782C8024FAF",v_EDIANSXLSPAT) ;

			MainFrm.DTTObj.AddSubProc("4D7DDFFB-2CC2-468A-9FD8-BABA4ACD5F32","Qsurvey Classes.Copy File ","") ;
			MainFrm.DTTObj.AddParameter("4D7DDFFB-2CC2-468A-9FD8-BABA4ACD5F32", "D7BFB84B-7008-47A8-9126-854A8850A505","Source", v_TEMPLATEPATH) ;
			MainFrm.DTTObj.AddParameter("4D7DDFFB-2CC2-468A-9FD8-BABA4ACD5F32", "915C6AFD-1D3A-493D-B5CD-2E23903529BD","Destination", v_EDIANSXLSPAT) ;
			// The template is copied to the temporary path first, so later loading, replacing and
			// zipping work on a copy rather than the file under /docs. The trace records the
			// template path as Source and the temporary path as Destination.
			Glb.CopyFile(v_EDIANSXLSPAT.stringValue(), v_TEMPLATEPATH.stringValue()) ;

			XLSX v_XLSX = null ;
			MainFrm.DTTObj.AddAssign("184165E5-F472-4590-B151-1E3F193708D8", "xlsx := XLSX.create (edition Answers Xlsx Path)", "create a new instance of XLSX  (defined in NesTools) to read the content of file to be filled",v_XLSX) ;
			MainFrm.DTTObj.AddToken("184165E5-F472-4590-B151-1E3F193708D8", "5D382ACD-7BEF-409F-8CCE-9782C8024FAF", 1376256, "edition Answers Xlsx Path", v_EDIANSXLSPAT) ;
			v_XLSX = XLSX.create(v_EDIANSXLSPAT,MainFrm.NESToolboxObject.MainFrm,MainFrm.NESToolboxObject.IMDB) ;
			MainFrm.DTTObj.AddAssignNewValue("184165E5-F472-4590-B151-1E3F193708D8", "DBE9C1BB-7BBF-41C0-9690-00C9BD9E2D6F",v_XLSX) ;

			MainFrm.DTTObj.AddSubProc("FDE0C8FE-9379-46F3-B409-1E709DF05E4F","xlsx.Load Xmlcontent","") ;
			// The XML content must be loaded before replaceCellValues runs, because the
			// replacements are applied to that loaded content. Keep this order.
			v_XLSX.LoadXmlcontent() ;

			IDMap v_REPLACEMENTS = null ;
			MainFrm.DTTObj.AddAssign("1B58AF3B-934C-498E-AC3C-CB5E3E7733F4", "replacements := compute Replacement Map (template Questions)", "compute the replacement map to replace the placeholder present in the resulting file",v_REPLACEMENTS) ;
			MainFrm.DTTObj.AddToken("1B58AF3B-934C-498E-AC3C-CB5E3E7733F4", "00939DB2-DD79-4287-ADA2-4EBF977C1AC7", 1376256, "template Questions", templateQuestions) ;
			// The placeholders in the copied workbook are replaced using a map built from
			// templateQuestions.
			v_REPLACEMENTS = computeReplacementMap(templateQuestions) ;
			MainFrm.DTTObj.AddAssignNewValue("1B58AF3B-934C-498E-AC3C-CB5E3E7733F4", "4EF48991-0D2E-495D-850C-0F92861F9F86",v_REPLACEMENTS) ;

			MainFrm.DTTObj.AddSubProc("93A0AAAE-4216-45FC-BA2E-A53605318475","xlsx.replace Cell Values","replace the data with this edition's informations") ;
			v_XLSX.replaceCellValues(v_REPLACEMENTS) ;

			MainFrm.DTTObj.AddSubProc("FA8ACAC0-4C79-4BFC-BFC1-BDCD5EA667EB","xlsx.Compress","compress and prepare the file to be opened by the user") ;
			// Compress runs only after all cell values are replaced; anything changed after this
			// point would not reach the zipped result.
			v_XLSX.Compress() ;

			IDVariant v_EXTRACTEPATH = null ;
			MainFrm.DTTObj.AddAssign("B16B6EE5-855E-44DB-9E2D-C6DD1F43CD7C", "extractedxlsxfolder Path := Temp Path + \"/\" + xlsx.Myfile.Filename + \"_\"", "",v_EXTRACTEPATH) ;
			MainFrm.DTTObj.AddToken("B16B6EE5-855E-44DB-9E2D-C6DD1F43CD7C", "FB00BAB5-2625-4D50-8574-9902A478F40A", 1114112, "xlsx.Myfile.Filename", v_XLSX.MYFILE.getFILENAME()) ;
			v_EXTRACTEPATH = IDL.Add(IDL.Add(IDL.Add(new IDVariant(MainFrm.TempPath()),new IDVariant("/")),v_XLSX.MYFILE.getFILENAME()),new IDVariant("_")) ;
			MainFrm.DTTObj.AddAssignNewValue("B16B6EE5-855E-44DB-9E2D-C6DD1F43CD7C", "3A8A9927-1786-4A0E-B42F-421CC85C0E97",v_EXTRACTEPATH) ;

			MainFrm.DTTObj.AddSubProc("E1036FBF-BE98-4C5B-B6C4-11B9D5DC95E6","Myfile.Zip Folder","") ;
			// The folder passed here is Temp Path + "/" + the file's Filename + "_". Zipping
			// rebuilds the result from that folder, so the suffix has to stay as written.
			v_XLSX.MYFILE.ZipFolder(v_EXTRACTEPATH) ;
		
			IDVariant v_RESUFILEPATH = null ;
			MainFrm.DTTObj.AddAssign("4551C86E-2BC6-4C7D-9315-08399FCC9EF9", "resulting File Path := xlsx.Myfile.Path", "extract the resulting file path and return it",v_RESUFILEPATH) ;
			if (v_XLSX != null && v_XLSX.MYFILE != null) MainFrm.DTTObj.AddToken("4551C86E-2BC6-4C7D-9315-08399FCC9EF9", "DBE9C1BB-7BBF-41C0-9690-00C9BD9E2D6F", 1376256, "xlsx.Myfile.Path", v_XLSX.MYFILE.getPATH()) ;
			// The returned path is the one held by the XLSX file object after zipping, not the
			// path computed earlier.
			v_RESUFILEPATH = v_XLSX.MYFILE.getPATH() ;
			MainFrm.DTTObj.AddAssignNewValue("4551C86E-2BC6-4C7D-9315-08399FCC9EF9", "05536969-9BB2-4753-AC12-B6CB68883C74",v_RESUFILEPATH) ;

			MainFrm.DTTObj.AddReturn("78E50E85-5146-45CE-B7F1-5DC10D447EE0","RETURN resulting File Path","",v_RESUFILEPATH) ;

			MainFrm.DTTObj.ExitProc("1CF1C2E0-6398-4996-B064-F973CA307DFA", "export To XLSX", "this procedure generates a XLSX containing all the surveys info of the current Edition. \nIt returns the path of the downloadable result", 2, "Survey Edition") ;

			return v_RESUFILEPATH ;
        } catch (Exception ex) {
			MainFrm.DTTObj.AddException("1CF1C2E0-6398-4996-B064-F973CA307DFA", "export To XLSX", "this procedure generates a XLSX containing all the surveys info of the current Edition. \nIt returns the path of the downloadable result", ex);
			MainFrm.ErrObj.ProcError("SurveyEdition","exportToXLSX",ex);
			MainFrm.DTTObj.ExitProc("1CF1C2E0-6398-4996-B064-F973CA307DFA", "export To XLSX", "this procedure generates a XLSX containing all the surveys info of the current Edition. \nIt returns the path of the downloadable result", 2, "Survey Edition");           
            // Every exception is logged and reported through ErrObj, then swallowed. The caller
            // only sees an empty IDVariant.
            return new IDVariant();
        }
    }

	// Edit OnInit event
	public void  OnInit() {
		StringBuffer eventstack = new StringBuffer();
		int           TransCount;
		int           ReturnStatus;
		TransCount = 0;
		ReturnStatus = 0;
		try {
			if (!MainFrm.DTTObj.EnterProc("25991B6D-66D2-41D4-9143-896E4B95A940", "On Init", "", 0, "Survey Edition") ) return ;
			// The global DocHelper hook runs before the local defaults below, so Active and
			// Datetime set here win over anything the helper assigns.
			if (MainFrm.DocHelper != null) MainFrm.DocHelper.OnInit(this);
			else MainFrm.DTTObj.AddMsg(2, "", 998, "Global event", "Global event OnInit not called. Missing DocumentHelper instance");
			MainFrm.DTTObj.AddAssign("AD3F0A5E-5561-45E2-8A54-D41BDD4E7CCD", "Active := true", "",getACTIVE()) ;
			MainFrm.DTTObj.AddToken("AD3F0A5E-5561-45E2-8A54-D41BDD4E7CCD", "78B75DA3-DBDF-11D4-900E-726096000000", 589824, "true", new IDVariant(-1L)) ;
			// -1 is the IDVariant form of true, as the "true" token in the trace shows. Every new
			// edition starts out active.
			setACTIVE(new IDVariant(-1L));
			MainFrm.DTTObj.AddAssignNewValue("AD3F0A5E-5561-45E2-8A54-D41BDD4E7CCD", "31D6773F-7900-4BFD-9D8E-72F20336DC6F",getACTIVE()) ;
			MainFrm.DTTObj.AddAssign("2BE4AF15-AE9C-42A7-A85E-A50C94015759", "Datetime := Now ()", "",getDATETIME()) ;
			// A new edition is stamped with the current date and time.
			setDATETIME(IDL.Now());
			MainFrm.DTTObj.AddAssignNewValue("2BE4AF15-AE9C-42A7-A85E-A50C94015759", "546C256E-58B0-4BAF-9568-705D70133104",getDATETIME()) ;
			MainFrm.DTTObj.ExitProc("25991B6D-66D2-41D4-9143-896E4B95A940", "On Init", "", 0, "Survey Edition");           
        } catch (Exception ex) {
			MainFrm.DTTObj.AddException("25991B6D-66D2-41D4-9143-896E4B95A940", "On Init", "", ex);
			MainFrm.ErrObj.ProcError("SurveyEdition","OnInit",ex);
			MainFrm.DTTObj.ExitProc("25991B6D-66D2-41D4-9143-896E4B95A940", "On Init", "", 0, "Survey Edition");           
        }
    }

	//Event Handler Duplicate Method
	public void OnDuplicate(IDDocument SourceDocument ) {
		StringBuffer eventstack = new StringBuffer();
		int           TransCount;
		int           ReturnStatus;
		TransCount = 0;
		ReturnStatus = 0;
		try {
			if (!MainFrm.DTTObj.EnterProc("40F886C5-9290-4CD9-86FC-2397373B4538", "On Duplicate", "", 0, "Survey Edition") ) return ;
			MainFrm.DTTObj.AddParameter("40F886C5-9290-4CD9-86FC-2397373B4538", "31928FF1-4A21-4D4E-BB2B-A914B97C7A6B","Source Document", SourceDocument) ;
			if (MainFrm.DocHelper != null) MainFrm.DocHelper.OnDuplicate(this,	SourceDocument);
			else MainFrm.DTTObj.AddMsg(2, "", 998, "Global event", "Global event OnDuplicate not called. Missing DocumentHelper instance");
			IDVariant v_DUPLIASCHILD = null ;
			MainFrm.DTTObj.AddAssign("47BF1F47-5695-482B-992D-8F9F7219F927", "duplicated As Child := C! (Source Document)", "",v_DUPLIASCHILD) ;
			MainFrm.DTTObj.AddToken("47BF1F47-5695-482B-992D-8F9F7219F927", "31928FF1-4A21-4D4E-BB2B-A914B97C7A6B", 1376256, "Source Document", (SourceDocument != null)) ;
			// True only when no source document is passed in.
			v_DUPLIASCHILD = new IDVariant((SourceDocument == null)) ;
			MainFrm.DTTObj.AddAssignNewValue("47BF1F47-5695-482B-992D-8F9F7219F927", "27382E2A-5A86-4CBA-B540-A2A482898B36",v_DUPLIASCHILD) ;
			
			MainFrm.DTTObj.AddIf("A89C48DA-A86E-428C-9E2E-48171A099F53", "IF duplicated As Child", "") ;
			MainFrm.DTTObj.AddToken("A89C48DA-A86E-428C-9E2E-48171A099F53", "27382E2A-5A86-4CBA-B540-A2A482898B36", 1376256, "duplicated As Child",v_DUPLIASCHILD.booleanValue()) ;
			// A copy made without a source document is flagged as deleted. A copy made with a
			// source keeps its Deleted state.
			if (v_DUPLIASCHILD.booleanValue())  {
				MainFrm.DTTObj.EnterIf("A89C48DA-A86E-428C-9E2E-48171A099F53", "IF duplicated As Child", "") ;
				MainFrm.DTTObj.AddAssign("9C3FD48E-B921-4F1A-9D86-A7C13D0EDF2C", "Survey Edition.Deleted := true", "",Deleted()) ;
				MainFrm.DTTObj.AddToken("9C3FD48E-B921-4F1A-9D86-A7C13D0EDF2C", "78B75DA3-DBDF-11D4-900E-726096000000", 589824, "true", new IDVariant(-1L).booleanValue()) ;
				set_Deleted(new IDVariant(-1L).booleanValue());
				MainFrm.DTTObj.AddAssignNewValue("9C3FD48E-B921-4F1A-9D86-A7C13D0EDF2C", "FD991098-CEAB-43A7-A6AD-969C94E2C5D6",Deleted()) ;
			 } 
			MainFrm.DTTObj.EndIfBlk("A89C48DA-A86E-428C-9E2E-48171A099F53") ;

			MainFrm.DTTObj.ExitProc("40F886C5-9290-4CD9-86FC-2397373B4538", "On Duplicate", "", 0, "Survey Edition") ;
        } catch (Exception ex) {
			MainFrm.DTTObj.AddException("40F886C5-9290-4CD9-86FC-2397373B4538", "On Duplicate", "", ex);
			MainFrm.ErrObj.ProcError("SurveyEdition","OnDuplicate",ex);
			MainFrm.DTTObj.ExitProc("40F886C5-9290-4CD9-86FC-2397373B4538", "On Duplicate", "", 0, "Survey Edition");           
        }
    }

	//Event Handler Load Method
	public void AfterLoad(IDVariant AlreadyLoaded, IDArray LoadedCollections)  {
		StringBuffer eventstack = new StringBuffer();
		int           TransCount;
		int           ReturnStatus;
		TransCount = 0;
		ReturnStatus = 0;
		try {
			if (!MainFrm.DTTObj.EnterProc("5C15AEEA-0C65-4948-841C-BB53146AC33A", "After Load", "", 0, "Survey Edition") ) return ;
			MainFrm.DTTObj.AddParameter("5C15AEEA-0C65-4948-841C-BB53146AC33A", "42895904-8752-4303-BCD7-E9A93F3DE91C","Already Loaded", AlreadyLoaded) ;
			MainFrm.DTTObj.AddParameter("5C15AEEA-0C65-4948-841C-BB53146AC33A", "7E63BF9B-8D24-4B68-8A89-8F5361D3858D","Loaded Collections", LoadedCollections) ;
			MainFrm.DTTObj.AddSubProc("92B66A07-6851-4A49-8090-E68B68BC6664","Survey Edition.compute Count","") ;
			// Both counts are recomputed on every load, so they reflect the data as loaded and not
			// stored values.
			computeCount();
			MainFrm.DTTObj.AddSubProc("44EB5B97-A9AB-443C-B158-92489E55FD9B","Survey Edition.compute Submitted Count","") ;
			computeSubmittedCount();
			MainFrm.DTTObj.AddAssign("50626AE9-05F2-4FA0-A9CB-30D3AF56019B", "Template := Get Linked Document (false, Surveytemplate.Class Name (??), ??, ??, ??, ??)", "",TEMPLATE) ;
			MainFrm.DTTObj.AddToken("50626AE9-05F2-4FA0-A9CB-30D3AF56019B", "78B75DA4-DBDF-11D4-900E-726096000000", 589824, "false", new IDVariant(0L).booleanValue()) ;
			MainFrm.DTTObj.AddToken("50626AE9-05F2-4FA0-A9CB-30D3AF56019B", "D72E57A4-4D11-4ABD-BD69-065B25A25DD8", 2162688, "Surveytemplate.Class Name (??)", new IDVariant(Surveytemplate.GetClassName(new IDVariant(0L).booleanValue()))) ;
			// The false argument is passed both to GetClassName and to GetLinkedDocument, and the
			// result is cast to Surveytemplate.
			TEMPLATE = (Surveytemplate)GetLinkedDocument(new IDVariant(0L).booleanValue(), new IDVariant(Surveytemplate.GetClassName(new IDVariant(0L).booleanValue())).stringValue()) ;
			
			MainFrm.DTTObj.AddAssignNewValue("50626AE9-05F2-4FA0-A9CB-30D3AF56019B", "6DF7E3A9-0D8D-42E7-B0C0-DD22F027516D",TEMPLATE) ;
			
			MainFrm.DTTObj.AddSubProc("584097D4-5612-472B-B228-82F82EABFB89","Survey Edition.Set Original","") ;
			// SetOriginal runs last, after the counts and TEMPLATE are filled in, so the values
			// set above are part of the state recorded as original.
			SetOriginal();
			MainFrm.DTTObj.ExitProc("5C15AEEA-0C65-4948-841C-BB53146AC33A", "After Load", "", 0, "Survey Edition");           
        } catch (Exception ex) {
			MainFrm.DTTObj.AddException("5C15AEEA-0C65-4948-841C-BB53146AC33A", "After Load", "", ex);
			MainFrm.ErrObj.ProcError("SurveyEdition","AfterLoad",ex);
			MainFrm.DTTObj.ExitProc("5C15AEEA-0C65-4948-841C-BB53146AC33A", "After Load", "", 0, "Survey Edition");           
        }
    }

}
