package VelleNex;
import com.progamma.IDL;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.IDCollection;
import com.progamma.doc.IDDocument;
import java.util.ListIterator;

/**
 * Document for one survey template, holding its decision links (SURTEMDECLIN) and the full list of
 * decisions (DECISIONS), whose Selected flags are derived from those links.
 */
public class Surveytemplate extends IDDocument
{	
	private MyWebEntryPoint MainFrm;
	private IMDBObj IMDB;
	/**
	 * initDecisions assigns a new instance to DECISIONS, so any reference to the old collection
	 * taken earlier no longer follows this field.
	 */
	public IDCollection SURTEMDECLIN = new IDCollection();
	public IDCollection DECISIONS = new IDCollection();

	/**
	 * Marks as Selected exactly those decisions whose ID appears in a link. Returns 0 on success
	 * or when tracing declines entry, and -1 after reporting an exception.
	 */
	private int selectDecisions()
	{
		StringBuffer _id = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;;
		try
		{
		TransCount = 0;
			 // When EnterProc refuses, this returns 0 without touching any Selected flag, so
			 // callers cannot tell it apart from a completed run.
			 if (!MainFrm.DTTObj.EnterProc("341C4CD4-496B-4226-92B2-DD014CA3CC5D", "select Decisions","method to select Decisions based on SurveyTemplateDecisions collection", 3, "Surveytemplate")) { return ReturnStatus; }
                  // FOR EACH Decisions ROW [095CFD46-47FD-4C16-8F3B-F5240FD74DAF]
                  //     d.Selected := false [34969FA0-94B7-4DF4-92A7-77F7721BE9B6]
                  // END Decisions  [095CFD46-47FD-4C16-8F3B-F5240FD74DAF]
                  int DTT_C2 = 0;
		// Clearing must come first because the second pass only ever sets flags to true. Without
		// it, a decision whose link was removed would stay selected.
		MainFrm.DTTObj.AddForEach("095CFD46-47FD-4C16-8F3B-F5240FD74DAF", "FOR EACH Decisions ROW","make sure no any decision is selected");
		ListIterator L2 = DECISIONS.GetLoopCollection().listIterator();
		while (L2.hasNext())
		{
			Decision C2_DECISIONS = (Decision)L2.next();
			DTT_C2++;
			// A false CheckLoop ends the pass early, and the remaining rows keep their previous
			// flag.
			if (!MainFrm.DTTObj.CheckLoop("095CFD46-47FD-4C16-8F3B-F5240FD74DAF", DTT_C2)) { break; }
			MainFrm.DTTObj.AddAssign("34969FA0-94B7-4DF4-92A7-77F7721BE9B6", "Decision d.Selected := false", "", C2_DECISIONS.Selected());
			// The 0L variant is the "false" of the pseudocode above, and the -1L variant further
			// down is its "true".
			MainFrm.DTTObj.AddToken ("34969FA0-94B7-4DF4-92A7-77F7721BE9B6", "78B75DA4-DBDF-11D4-900E-726096000000", 589824, "false", new IDVariant(0L).booleanValue());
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
                  MainFrm.DTTObj.AddForEach("E17247B3-7751-488A-92B6-DA0DBC96923D", "FOR EACH Survey Template Decision Links ROW","now select Decisions based on SurveyTemplateDecisions collection");
                  ListIterator L3 = SURTEMDECLIN.GetLoopCollection().listIterator();
                  // Cost is links × decisions, so 20 links against 50 decisions means 1000
                  // comparisons. There is no break after a match, so every decision sharing the ID
                  // is selected. A duplicate link only sets the same flag again, and an empty link
                  // collection leaves every decision deselected.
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
        			// These null checks guard only the trace tokens, not the comparison below.
        			if (C3_SURTEMDECLIN != null )
        			{
        				MainFrm.DTTObj.AddToken ("A3380DC4-5114-4B29-8978-52107CE5CEC3", "30804569-C1EB-46EA-A961-BFD04DE9EE5E", 1376256, "Survey Template Decision std.Decision ID", C3_SURTEMDECLIN.getDECISIONID());
        			}
        			if (C4_DECISIONS != null )
        			{
        				MainFrm.DTTObj.AddToken ("A3380DC4-5114-4B29-8978-52107CE5CEC3", "DCEE357B-8957-4D94-87F5-A9CA7DBCA990", 1376256, "Decision d.ID", C4_DECISIONS.getID());
        			}       		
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
	 * Loads DECISIONS from the database only when it is not yet loaded, so repeated calls do not
	 * reload or refresh rows. Use initDecisions to get fresh rows.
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
                  // A collection that is already loaded is kept as it is, including any Selected
                  // flags set on it.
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
	 * Builds a freshly loaded decisions collection and only then makes it the DECISIONS field.
	 * Returns 0, or -1 after reporting an exception.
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
			// The load goes into a local collection, so if it throws, DECISIONS still refers to
			// the previous collection.
			IDCollection v_DECISIONS = new IDCollection();
			MainFrm.DTTObj.AddAssign("32B1A9B1-72B8-4C2D-8BC1-22904FA26DB5", "decisions := null", "",v_DECISIONS);
			MainFrm.DTTObj.AddAssignNewValue ("32B1A9B1-72B8-4C2D-8BC1-22904FA26DB5", "FEBEE197-871C-41DE-A494-A75D95B98E64", v_DECISIONS);
			v_DECISIONS.Clear();
			v_DECISIONS.ClearSort();

			Decision _doc = new Decision(MainFrm, IMDB);
			String _sql = "";
			MainFrm.DTTObj.AddSubProc("8C83F6D0-E3DF-4DE0-BD79-CCA4E5424DDB", "select into collection", "");
			MainFrm.DTTObj.AddParameter("8C83F6D0-E3DF-4DE0-BD79-CCA4E5424DDB", "FEBEE197-871C-41DE-A494-A75D95B98E64", "collection", v_DECISIONS);
			_doc.LoadCollectionBE(v_DECISIONS, 	false,  0,  _sql); 

			MainFrm.DTTObj.AddAssign("77838641-78A8-4529-9AE9-C29DE4B36D8A", "Decisions := decisions", "", DECISIONS);
			MainFrm.DTTObj.AddToken ("77838641-78A8-4529-9AE9-C29DE4B36D8A", 
                                                                      "FEBEE197-871C-41DE-A494-A75D95B98E64", 1376256, "decisions", v_DECISIONS);
			// From here the field points at the newly loaded rows, and the previous collection's
			// Selected flags are no longer reachable through it. Run selectDecisions again if
			// selection is needed.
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
	 * Static helper that returns either the bare file name or the temp path joined to it. With
	 * TempPath() "/tmp/app" and chosenfilename "s.xml", a true fullPath gives "/tmp/app/s.xml" and
	 * a false one gives "s.xml". It returns an empty IDVariant when tracing refuses entry or an
	 * exception occurs.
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
			// The result is a new IDVariant built from chosenfilename rather than the argument
			// object itself.
			v_FILENAMEONLY = new IDVariant(chosenfilename);
			MainFrm.DTTObj.AddAssignNewValue ("6A973F9C-0536-443A-B3C5-BE05BE53C318", "CCD25485-C02C-4875-AFE1-242A151841E6", v_FILENAMEONLY);

			IDVariant v_FULLPATH = null;
			MainFrm.DTTObj.AddAssign("651550F4-148C-4A3A-91C9-5F2779F51D8E", "full Path := Temp Path + \"/\" + chosenfilename", "", v_FULLPATH);
			MainFrm.DTTObj.AddToken ("651550F4-148C-4A3A-91C9-5F2779F51D8E", "13EC2628-2FA0-4CB9-BCD1-096F1F5077EE", 1376256, "chosenfilename", chosenfilename);
			// "/" is always inserted between the two parts, whatever TempPath() ends with. This is
			// computed even when the bare name is returned.
			v_FULLPATH = IDL.Add( IDL.Add(new IDVariant(MainFrm.TempPath()), new IDVariant ("/")), chosenfilename);
			MainFrm.DTTObj.AddAssignNewValue ("651550F4-148C-4A3A-91C9-5F2779F51D8E", "E2F4A3BC-CC9D-4439-B8A8-8BB5DA12141A", v_FULLPATH);

			IDVariant v_RESULT = null;
			MainFrm.DTTObj.AddAssign("B49FC8A6-4C25-49A3-8251-7DDB10B09294", "result := If (full Path, full Path, filename Only)", "", v_RESULT);
			MainFrm.DTTObj.AddToken ("B49FC8A6-4C25-49A3-8251-7DDB10B09294", "8C32BFB5-7089-46B2-929E-B232D1B71814", 1376256, "full Path", fullPath.booleanValue());
			MainFrm.DTTObj.AddToken ("B49FC8A6-4C25-49A3-8251-7DDB10B09294", "E2F4A3BC-CC9D-4439-B8A8-8BB5DA12141A", 1376256, "full Path", v_FULLPATH);
			MainFrm.DTTObj.AddToken ("B49FC8A6-4C25-49A3-8251-7DDB10B09294", "CCD25485-C02C-4875-AFE1-242A151841E6", 1376256, "filename Only", v_FILENAMEONLY);
			// fullPath is used only for its boolean value, to choose between the two forms.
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
} //end class
