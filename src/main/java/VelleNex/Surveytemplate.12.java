package VelleNex;
import com.progamma.IDL;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.IDCollection;
import com.progamma.doc.IDDocument;

/**
 * Document for a survey template that holds its survey editions and revisions. Each procedure
 * traces its steps through MainFrm.DTTObj and reports failures through MainFrm.ErrObj.
 */
public class Surveytemplate extends IDDocument
{
    private MyWebEntryPoint MainFrm;
    private IMDBObj IMDB;

	public IDCollection SURVEYEDITIO = new IDCollection (); // Survey Editions
	public IDCollection REVISIONS = new IDCollection (); // Revisions

	//--END OF PUBLIC DECLARATIONS------------------------------------------------------------
	   public int loadRevisions() {
	
	     int TransCount = 0;
	
	     try
	     {
	      TransCount = 0;
	      // If EnterProc returns false, the method returns 0 at once and REVISIONS keeps its
	      // previous contents.
	      if(!MainFrm.DTTObj.EnterProc("640F9846-FD87-471C-8CC9-15C6545F57FA","load Revisions","this procedure loads and sets the revisions of the current SurveyTemplate in the Revision Collection",3,"Surveytemplate")) return 0;
		 MainFrm.DTTObj.AddAssign("A02465B6-A8E3-4CCB-AE8A-143FF92D39AD","Revisions := new ()", "",REVISIONS);
		 // REVISIONS is reset before the query, so if loading throws, the caller sees an empty
		 // collection and a -1 result instead of stale revisions.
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
			 // Only revisions whose REVISSURVEID equals this template's ID are selected. The value
			 // is rendered as SQL through IDL.CSql for the current database.
			 String wClause = "" 
+ "(REVISSURVEID = "+  IDL.CSql(v_IDSURVETEMPL ,0,MainFrm.CustomQualibusObject.DBO()) + ")";
		 MainFrm.DTTObj.AddSubProc("46F511B2-AF38-4F83-BEC6-B7F37FFB1A24", "select into collection", "");
		 MainFrm.DTTObj.AddParameter("46F511B2-AF38-4F83-BEC6-B7F37FFB1A24","99B5E220-DC5A-465E-B6BE-EEB9236725D7","collection",v_COLLREVISION);
		 revisionDoc.LoadCollectionBE(v_COLLREVISION , false, 0, wClause);
		 MainFrm.DTTObj.AddAssign("166636EB-F6E6-4C1C-89AD-0B54881D1B67","Revisions := collRevisions", "",REVISIONS);
		 MainFrm.DTTObj.AddToken("166636EB-F6E6-4C1C-89AD-0B54881D1B67","99B5E220-DC5A-465E-B6BE-EEB9236725D7",1376256,"collRevisions",v_COLLREVISION);
		 // REVISIONS now refers to the loaded collection itself. Every earlier reference,
		 // including anything added by newRevision, is dropped.
		 REVISIONS = v_COLLREVISION;
		 MainFrm.DTTObj.AddAssignNewValue("166636EB-F6E6-4C1C-89AD-0B54881D1B67","235464EC-6F60-4C92-AE6E-0946271BF40C",REVISIONS);
		 // Both the normal path and the catch block call ExitProc, so each entered procedure is
		 // exited exactly once.
		 MainFrm.DTTObj.ExitProc("640F9846-FD87-471C-8CC9-15C6545F57FA","load Revisions","this procedure loads and sets the revisions of the current SurveyTemplate in the Revision Collection",3,"Surveytemplate");

       }  //try
       catch (Exception e)
       {
          MainFrm.DTTObj.AddException("640F9846-FD87-471C-8CC9-15C6545F57FA","load Revisions","this procedure loads and sets the revisions of the current SurveyTemplate in the Revision Collection",e);
          MainFrm.ErrObj.ProcError("Surveytemplate",
          "loadRevisions",e);
          MainFrm.DTTObj.ExitProc("640F9846-FD87-471C-8CC9-15C6545F57FA","load Revisions","this procedure loads and sets the revisions of the current SurveyTemplate in the Revision Collection",3,"Surveytemplate");
          // A result of 0 means success or a skipped procedure, and -1 means an error that has
          // already been reported.
          return -1 ;
     }

	     return 0;
}
//--------------------------------------------------------------------------------------------

	   public int newRevision() {
	
	     int TransCount = 0;
	
	     try
	     {
	      TransCount = 0;
	      if(!MainFrm.DTTObj.EnterProc("FEE2A744-85C1-424F-8578-72CCC2F3DCF7","new Revision","",3,"Surveytemplate")) return 0;
		 Revision  v_NEWREVISION = null;
		 MainFrm.DTTObj.AddAssign("76083A08-05AC-44D8-91E7-AF83A9A9A1E6","new Revision := Revision.create (Surveytemplate)", "",v_NEWREVISION);
		 MainFrm.DTTObj.AddToken("76083A08-05AC-44D8-91E7-AF83A9A9A1E6","D72E57A4-4D11-4ABD-BD69-065B25A25DD8",2162688,"Surveytemplate",this);
		 // The new revision is linked to this template and appended to the current REVISIONS. A
		 // later loadRevisions replaces that collection.
		 v_NEWREVISION = Revision.create(this,MainFrm,IMDB);
		 MainFrm.DTTObj.AddAssignNewValue("76083A08-05AC-44D8-91E7-AF83A9A9A1E6","1216535F-BFC5-4266-A16B-A6F5477BF49D",v_NEWREVISION);
		 MainFrm.DTTObj.AddSubProc("9D1D27CA-C88F-418A-963A-9638A8248B24", "Revisions.Add", "");
		 MainFrm.DTTObj.AddParameter("9D1D27CA-C88F-418A-963A-9638A8248B24","3D99D625-BC55-4B53-9F59-9B1502C60773","New Document",v_NEWREVISION);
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
	
	     int TransCount = 0;
	
	     try
	     {
	      TransCount = 0;
	      if(!MainFrm.DTTObj.EnterProc("074BD956-C4E8-4954-89B6-2C5199829836","can Be Anonymous","",2,"Surveytemplate")) return false;
		 IDVariant  v_CANBEANONIMO = null;
		 MainFrm.DTTObj.AddAssign("2D9DE9BA-63C3-450E-904E-C5E1FBEE3A83","can Be Anonimous := Survey Editions.Count () == 0", "",v_CANBEANONIMO);
		 if (SURVEYEDITIO != null) MainFrm.DTTObj.AddToken("2D9DE9BA-63C3-450E-904E-C5E1FBEE3A83","255279B9-3900-4DA5-B05B-2E2C4A85D883",1376256,"Survey Editions.Count ()",new IDVariant(SURVEYEDITIO.Count()));
		 // The template can be anonymous only while it has no survey editions. If SURVEYEDITIO is
		 // null, Count throws here and the catch block returns false.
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
}
