package VelleNex;

import com.progamma.IDL;
import com.progamma.IDVariant;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.DOMDProp;
import com.progamma.doc.IDDocument;
import java.util.ListIterator;

public class Survey extends IDDocument { 

	 private MyWebEntryPoint MainFrm;
	 public Surveytemplate SURVEYTEMPLA = null;


	 /**
	  * Copies the answers of every active question in SURVEYTEMPLA into the runtime properties
	  * VALUE1, VALUE2, … and labels each one from its question, then empties the VALUE slots after
	  * the last one filled. Returns 0 on success, and also when EnterProc returns false and the
	  * body is skipped; returns -1 after an exception.
	  */
	 private int readSurveyAnswers() {
	  new StringBuffer();
	  int TransCount = 0;
	  int ReturnStatus = 0;
	  try
	  {
	   TransCount = 0;
	   if (MainFrm.DTTObj.EnterProc("EDC1EFEF-FE65-4D33-AFEB-28D1B4E61D94", "read Survey Answers", "Read all answers of survey", 3, "Survey"))
	   {
	   
	   DOMDObj v_IDDS = null;
	   
	   
	   // Each step is bracketed by trace calls: AddAssign logs the old value before the
	   // assignment, AddAssignNewValue logs the result after it. Keep that order when editing a
	   // step.
	   MainFrm.DTTObj.AddAssign("969C6D9B-49E9-4EA7-B2D8-9DB86331CD9A","idds := Get Structure ()" ,"" , v_IDDS);
	   
	   
	   v_IDDS = this.GetMD();
	   
	   
	   MainFrm.DTTObj.AddAssignNewValue("969C6D9B-49E9-4EA7-B2D8-9DB86331CD9A","A0911AFF-7A59-41AF-B6F4-AEE926384B6E",v_IDDS);
	   
	   
	   IDVariant v_PROPERTYNAME = new IDVariant(0,5);

	   
	   MainFrm.DTTObj.AddAssign("F6505CC2-5F97-4878-8F27-482E9CE5E283","property Name := \"\"" ,"" , v_PROPERTYNAME);
	   
	   MainFrm.DTTObj.AddAssignNewValue("F6505CC2-5F97-4878-8F27-482E9CE5E283","8905DA2F-BF1C-49E2-A2A7-0AC007FFA16E",v_PROPERTYNAME);
	   
	   IDVariant v_PROPERTVALUE = new IDVariant(0,5);

	   
	   MainFrm.DTTObj.AddAssign("75D44D22-2D82-4124-A709-277FF042BD2A","property Value := \"\"" ,"" , v_PROPERTVALUE);
	   
	   MainFrm.DTTObj.AddAssignNewValue("75D44D22-2D82-4124-A709-277FF042BD2A","92EADEFA-B77C-48AF-AEF8-99A00FBE2D22",v_PROPERTVALUE);
	   
	   IDVariant v_FIELDCOUNT = new IDVariant(0,1);

	   
	   MainFrm.DTTObj.AddAssign("214BAA22-2514-43E2-AC93-6341F69E41C9","field Count := 0" ,"" , v_FIELDCOUNT);
	   
	   MainFrm.DTTObj.AddAssignNewValue("214BAA22-2514-43E2-AC93-6341F69E41C9","2903CF54-7FD4-4E69-9252-01ED67379166",v_FIELDCOUNT);
	   
	   
	   
	   MainFrm.DTTObj.AddSubProc("7CB37E56-D86F-487D-940A-B21051620877","Survey.Clean Up Structure" ,"");
	   
	   this.CleanUpStructure();
	   
	   
	   
	   MainFrm.DTTObj.AddAssign("A217D052-D7E6-45A5-88ED-52A0E02E950A","Qsurvey Classes.DTT Max Loop Cycles := C1000000" ,"" , MainFrm.DTTObj.MaxLoopCycles);
	      // The limit is set before both loops, and both loops stop as soon as CheckLoop returns
	      // false.
	      MainFrm.DTTObj.MaxLoopCycles = new IDVariant(1000000L).intValue();
	   
	   MainFrm.DTTObj.AddAssignNewValue("A217D052-D7E6-45A5-88ED-52A0E02E950A","1F568A1D-AF2B-4DE9-B6F1-37AC853D35EF",MainFrm.DTTObj.MaxLoopCycles);
	   
	   
	    int DTT_C2=0;
	   
	   MainFrm.DTTObj.AddForEach("FB8E8D37-1429-4696-820D-1E8017727214","FOR EACH Questions ROW" ,"");
	   
	    ListIterator L2 = SURVEYTEMPLA.QUESTIONS.GetLoopCollection().listIterator(); 
	    while (L2.hasNext())
	        {
	        Question C2_QUESTIONS= (Question) L2.next();
	        DTT_C2++;
	        // If CheckLoop refuses this cycle, the remaining questions are left unprocessed.
	        if (!MainFrm.DTTObj.CheckLoop("FB8E8D37-1429-4696-820D-1E8017727214",DTT_C2)) break;
	        
	   
	   MainFrm.DTTObj.AddIf("A7733BF7-4E3F-4DBA-A874-9BE004DAA38B","IF Question q.Active" ,"");
	   
	  if (C2_QUESTIONS!= null) MainFrm.DTTObj.AddToken("A7733BF7-4E3F-4DBA-A874-9BE004DAA38B","C4201B63-5962-425A-89D5-3E8C94055FB0",1376256,"Question q.Active",C2_QUESTIONS.getACTIVE().booleanValue());     
	      
	  // Only active questions take a VALUE slot, and inactive ones do not advance field Count, so
	  // slots are numbered without gaps. For example, questions active, inactive, active fill
	  // VALUE1 and VALUE2.
	  if (C2_QUESTIONS.getACTIVE().booleanValue())
	  
	    {
	    MainFrm.DTTObj.EnterIf("A7733BF7-4E3F-4DBA-A874-9BE004DAA38B","IF Question q.Active" ,"");
	    
	     
	   
	   MainFrm.DTTObj.AddAssign("6A001910-48B9-44B9-9E65-B21514E97218","field Count := field Count + 1" ,"" , v_FIELDCOUNT);
	   
	  MainFrm.DTTObj.AddToken("6A001910-48B9-44B9-9E65-B21514E97218","2903CF54-7FD4-4E69-9252-01ED67379166",1376256,"field Count",v_FIELDCOUNT);
	      // field Count starts at 0, so the first active question gets slot 1.
	      v_FIELDCOUNT = IDL.Add(v_FIELDCOUNT,new IDVariant(1L));
	   
	   MainFrm.DTTObj.AddAssignNewValue("6A001910-48B9-44B9-9E65-B21514E97218","2903CF54-7FD4-4E69-9252-01ED67379166",v_FIELDCOUNT);
	   
	   
	   
	   MainFrm.DTTObj.AddAssign("7A594778-AB68-4F92-9C35-529B4DD3F0D6","property Name := C\"VALUE\" + To String (field Count)" ,"" , v_PROPERTYNAME);
	   
	  MainFrm.DTTObj.AddToken("7A594778-AB68-4F92-9C35-529B4DD3F0D6","2903CF54-7FD4-4E69-9252-01ED67379166",1376256,"field Count",v_FIELDCOUNT);
	      // With field Count 3, this gives "VALUE3".
	      v_PROPERTYNAME = IDL.Add(new IDVariant("VALUE"),IDL.ToString(v_FIELDCOUNT));
	   
	   MainFrm.DTTObj.AddAssignNewValue("7A594778-AB68-4F92-9C35-529B4DD3F0D6","8905DA2F-BF1C-49E2-A2A7-0AC007FFA16E",v_PROPERTYNAME);
	   
	   
	   
	   
	   // Declared inside the loop, so every question starts with no answer.
	   Answer v_ANSWER = null;

	   
	   MainFrm.DTTObj.AddAssign("C6028736-54BE-4E79-9BA5-E97BB2AF1C12","answer := get Answer (Question q)" ,"" , v_ANSWER);
	      
	  MainFrm.DTTObj.AddToken("C6028736-54BE-4E79-9BA5-E97BB2AF1C12","C4201B63-5962-425A-89D5-3E8C94055FB0",1376256,"Question q",C2_QUESTIONS);
	      v_ANSWER = this.getAnswer(C2_QUESTIONS);
	   
	   MainFrm.DTTObj.AddAssignNewValue("C6028736-54BE-4E79-9BA5-E97BB2AF1C12","0BDF2DDB-F2F5-40A2-90EC-97B63879E0B6",v_ANSWER);
	   
	   
	    
	   
	   MainFrm.DTTObj.AddIf("7FEFAAAE-7D4D-4F4A-8197-0338332D0EAE","IF answer" ,"");
	   
	   MainFrm.DTTObj.AddToken("7FEFAAAE-7D4D-4F4A-8197-0338332D0EAE","0BDF2DDB-F2F5-40A2-90EC-97B63879E0B6",1376256,"answer", (v_ANSWER != null));     
	      
	   // A question with no answer still gets its slot, set to an empty string rather than keeping
	   // an earlier value.
	   if ((v_ANSWER != null))
	  
	    {
	    MainFrm.DTTObj.EnterIf("7FEFAAAE-7D4D-4F4A-8197-0338332D0EAE","IF answer" ,"");
	   
	    
	    
	   
	   MainFrm.DTTObj.AddAssign("55FC7E8B-A6B1-43DC-BD12-56AF712B08D3","property Value := answer.get Value ()" ,"" , v_PROPERTVALUE);
	   
	   v_PROPERTVALUE = v_ANSWER.getValue();
	   
	   MainFrm.DTTObj.AddAssignNewValue("55FC7E8B-A6B1-43DC-BD12-56AF712B08D3","92EADEFA-B77C-48AF-AEF8-99A00FBE2D22",v_PROPERTVALUE);

	      }
	      
	   else
	  
	    {
	    MainFrm.DTTObj.EnterElse("66ACCDF7-4DB3-45F7-81E9-2D672455397F","ELSE" ,"","7FEFAAAE-7D4D-4F4A-8197-0338332D0EAE");
	      
	    

	   
	   MainFrm.DTTObj.AddAssign("222585D5-B2BD-4885-9BD8-4500E4986799","property Value := C\"\"" ,"" , v_PROPERTVALUE);
	      v_PROPERTVALUE = new IDVariant("");
	   
	   MainFrm.DTTObj.AddAssignNewValue("222585D5-B2BD-4885-9BD8-4500E4986799","92EADEFA-B77C-48AF-AEF8-99A00FBE2D22",v_PROPERTVALUE);

	       
	  
	      }
	      
	              
	   

	   MainFrm.DTTObj.EndIfBlk("7FEFAAAE-7D4D-4F4A-8197-0338332D0EAE") ;
	   
	   
	   
	   IDVariant I = null;
	   MainFrm.DTTObj.AddAssign("588E9DA1-254D-4F70-89B8-9DE67C58A720","i := Get Property Index (property Name, true, false, false, true)" ,"" , I);
	   
	  MainFrm.DTTObj.AddToken("588E9DA1-254D-4F70-89B8-9DE67C58A720","8905DA2F-BF1C-49E2-A2A7-0AC007FFA16E",1376256,"property Name", v_PROPERTYNAME);
	  MainFrm.DTTObj.AddToken("588E9DA1-254D-4F70-89B8-9DE67C58A720","78B75DA3-DBDF-11D4-900E-726096000000",589824,"true" ,new IDVariant(-1L).booleanValue() );
	  MainFrm.DTTObj.AddToken("588E9DA1-254D-4F70-89B8-9DE67C58A720","78B75DA4-DBDF-11D4-900E-726096000000",589824,"false",new IDVariant(0L).booleanValue() );
	      // The same index is used to write the value and to fetch the property definition below,
	      // so both refer to the same VALUE slot.
	      I = new IDVariant(GetPropertyIndex(v_PROPERTYNAME.stringValue(), new IDVariant(-1L).booleanValue(), new IDVariant(0L).booleanValue(), new IDVariant(0L).booleanValue(), new IDVariant(-1L).booleanValue()));
	   
	   MainFrm.DTTObj.AddAssignNewValue("588E9DA1-254D-4F70-89B8-9DE67C58A720","D73DD848-2936-4530-82FE-25714E3E2765",I);
	   
	   MainFrm.DTTObj.AddSubProc("FEAC1339-7E64-451A-A905-2FF65E533F3A","Survey.Set Property" ,"");
	   
	   MainFrm.DTTObj.AddParameter("FEAC1339-7E64-451A-A905-2FF65E533F3A","BA39B1F4-79DF-481E-9BEB-71F7CD14C53E", "Index", I);
	   MainFrm.DTTObj.AddParameter("FEAC1339-7E64-451A-A905-2FF65E533F3A","4FD3366F-26B0-414E-B9D1-E13A47BFE1FE", "New Value", v_PROPERTVALUE);
	   
	   this.SetPropByIndex(I.intValue(),v_PROPERTVALUE);
	   
	   
	   
	   
	   DOMDProp v_IDPD = null;

	   
	   MainFrm.DTTObj.AddAssign("1F096E42-D3FE-4217-854A-4D81104D1940","idpd := idds.Get Property Definition (i)" ,"" , v_IDPD);
	      
	  if (v_IDDS!= null) MainFrm.DTTObj.AddToken("1F096E42-D3FE-4217-854A-4D81104D1940","A0911AFF-7A59-41AF-B6F4-AEE926384B6E",1376256,"idds.Get Property Definition (i)", v_IDDS.GetProp(I.intValue()));
	  MainFrm.DTTObj.AddToken("1F096E42-D3FE-4217-854A-4D81104D1940","D73DD848-2936-4530-82FE-25714E3E2765",1376256,"i",I);
	      v_IDPD = v_IDDS.GetProp(I.intValue());
	   
	   MainFrm.DTTObj.AddAssignNewValue("1F096E42-D3FE-4217-854A-4D81104D1940","7B86971E-F5EB-4223-931C-B62D430DA751",v_IDPD);
	   
	   
	   
	   MainFrm.DTTObj.AddAssign("14F9BA25-A80B-43A4-9674-7BAD469926A0","idpd.UI Name := Question q.Questiontext" ,"" , v_IDPD.UIName);
	   
	  if (C2_QUESTIONS!= null) MainFrm.DTTObj.AddToken("14F9BA25-A80B-43A4-9674-7BAD469926A0","C4201B63-5962-425A-89D5-3E8C94055FB0",1376256,"Question q.Questiontext",C2_QUESTIONS.getQUESTIONTEXT());     
	      // The question text must be set before the mandatory marker is appended, or the marker
	      // would be overwritten. For example, "Age" on a mandatory question ends as "Age*".
	      v_IDPD.UIName = C2_QUESTIONS.getQUESTIONTEXT().stringValue();
	   
	   MainFrm.DTTObj.AddAssignNewValue("14F9BA25-A80B-43A4-9674-7BAD469926A0","7B86971E-F5EB-4223-931C-B62D430DA751",v_IDPD.UIName);
	   
	   
	   
	   MainFrm.DTTObj.AddAssign("A1EDC3AF-F715-4917-BB12-8EAE24765486","idpd.Tag := Question q.ID" ,"" , v_IDPD.ObjTag);
	   
	  if (C2_QUESTIONS!= null) MainFrm.DTTObj.AddToken("A1EDC3AF-F715-4917-BB12-8EAE24765486","C4201B63-5962-425A-89D5-3E8C94055FB0",1376256,"Question q.ID",C2_QUESTIONS.getID());     
	      // The tag stores the question ID as a string, linking the property back to its question.
	      v_IDPD.ObjTag = C2_QUESTIONS.getID().stringValue();
	   
	   MainFrm.DTTObj.AddAssignNewValue("A1EDC3AF-F715-4917-BB12-8EAE24765486","7B86971E-F5EB-4223-931C-B62D430DA751",v_IDPD.ObjTag);
	   
	   
	    
	   
	   MainFrm.DTTObj.AddIf("CE35CD17-7482-4200-B3EB-E4239B463694","IF Question q.Mandatory" ,"");
	   
	  if (C2_QUESTIONS!= null) MainFrm.DTTObj.AddToken("CE35CD17-7482-4200-B3EB-E4239B463694","C4201B63-5962-425A-89D5-3E8C94055FB0",1376256,"Question q.Mandatory",C2_QUESTIONS.getMANDATORY().booleanValue());     
	      
	  if (C2_QUESTIONS.getMANDATORY().booleanValue())
	  
	    {
	    MainFrm.DTTObj.EnterIf("CE35CD17-7482-4200-B3EB-E4239B463694","IF Question q.Mandatory" ,"");
	    
	    

	   
	   MainFrm.DTTObj.AddAssign("B196C65F-12C3-470E-B9A5-351CC3DD2398","idpd.UI Name := idpd.UI Name + \"*\"" ,"" , v_IDPD.UIName);
	   
	  if (v_IDPD!= null) MainFrm.DTTObj.AddToken("B196C65F-12C3-470E-B9A5-351CC3DD2398","7B86971E-F5EB-4223-931C-B62D430DA751",1376256,"idpd.UI Name",   new IDVariant(v_IDPD.UIName));
	      v_IDPD.UIName = IDL.Add(new IDVariant(v_IDPD.UIName),new IDVariant("*")).stringValue();
	   
	   MainFrm.DTTObj.AddAssignNewValue("B196C65F-12C3-470E-B9A5-351CC3DD2398","7B86971E-F5EB-4223-931C-B62D430DA751",v_IDPD.UIName);

	      }
	      
	              
	   

	   MainFrm.DTTObj.EndIfBlk("CE35CD17-7482-4200-B3EB-E4239B463694") ;
	   
	   
	   
	   MainFrm.DTTObj.AddAssign("010CF583-88F3-42A0-B000-166B470CA64C","idpd.Nullable := C! (Question q.Mandatory) or Question q.Owner == Organization" ,"" , v_IDPD.Nullable);
	   
	  if (C2_QUESTIONS!= null) MainFrm.DTTObj.AddToken("010CF583-88F3-42A0-B000-166B470CA64C","C4201B63-5962-425A-89D5-3E8C94055FB0",1376256,"Question q.Mandatory", C2_QUESTIONS.getMANDATORY().booleanValue());     
	  if (C2_QUESTIONS!= null) MainFrm.DTTObj.AddToken("010CF583-88F3-42A0-B000-166B470CA64C","C4201B63-5962-425A-89D5-3E8C94055FB0",1376256,"Question q.Owner",C2_QUESTIONS.getOWNER());     
	  MainFrm.DTTObj.AddToken("010CF583-88F3-42A0-B000-166B470CA64C","19F1BF78-FE66-4618-8207-D98B9D5ED0FD",589824,"Organization",new IDVariant(2L));
	      // A mandatory question is still nullable when its owner equals 2, the value traced as
	      // Organization. Mandatory with owner 2 gives true; mandatory with any other owner gives
	      // false; a non-mandatory question always gives true.
	      v_IDPD.Nullable = !C2_QUESTIONS.getMANDATORY().booleanValue() || C2_QUESTIONS.getOWNER().equals(new IDVariant(2L),true);
	   
	   MainFrm.DTTObj.AddAssignNewValue("010CF583-88F3-42A0-B000-166B470CA64C","7B86971E-F5EB-4223-931C-B62D430DA751",v_IDPD.Nullable);
	      
	              
	   

	      }
	      
	      MainFrm.DTTObj.EndIfBlk("A7733BF7-4E3F-4DBA-A874-9BE004DAA38B") ;
	   
	   }
	   
	   MainFrm.DTTObj.EndForEach("FB8E8D37-1429-4696-820D-1E8017727214","FOR EACH Questions ROW" ,"",DTT_C2);
	   
	   
	    
	   
	    int DTT_C7=0;
	   
	   // J is seeded from field Count, so this loop continues from the first slot after the last
	   // active question.
	   MainFrm.DTTObj.AddForI("0D0B44DC-261A-430B-8D9E-5673CC9283CA","FOR (j := field Count + 1; j < 150; j := j + 1)" ,"");
	    IDVariant J = new IDVariant(0,1);
	    // The start, test and step of this loop are computed by the readSurveyAnswers_FI7 helpers.
	    for (J = readSurveyAnswers_FI7_f1(J, v_FIELDCOUNT); readSurveyAnswers_FI7_f2(J); J = readSurveyAnswers_FI7_f3(J))
	     {	   
	     DTT_C7++;
	     if (!MainFrm.DTTObj.CheckLoop("0D0B44DC-261A-430B-8D9E-5673CC9283CA",DTT_C7)) break;
	   
	   IDVariant v_UNUSPROPNAME = null;

	   
	   MainFrm.DTTObj.AddAssign("57517FF8-01C8-4A13-B48E-B506A62809E2","unused Property Name := C\"VALUE\" + To String (j)" ,"" , v_UNUSPROPNAME);
	   
	  MainFrm.DTTObj.AddToken("57517FF8-01C8-4A13-B48E-B506A62809E2","9477D760-22F6-461F-AF43-2250F105A07C",1376256,"j",J);
	      // With j equal to 4, this gives "VALUE4".
	      v_UNUSPROPNAME = IDL.Add(new IDVariant("VALUE"),IDL.ToString(J));
	   
	   MainFrm.DTTObj.AddAssignNewValue("57517FF8-01C8-4A13-B48E-B506A62809E2","B8083AE2-16EE-4B35-9E4D-EE779EA82260",v_UNUSPROPNAME);
	   
	   
	   
	   IDVariant v_UNURUNPROIND = null;

	   
	   MainFrm.DTTObj.AddAssign("D6501469-5ED8-45FB-AB5A-91D046220C96","unused Runtime Property Index := Get Property Index (unused Property Name, true, false, false, true)" ,"" , v_UNURUNPROIND);
	   
	  MainFrm.DTTObj.AddToken("D6501469-5ED8-45FB-AB5A-91D046220C96","B8083AE2-16EE-4B35-9E4D-EE779EA82260",1376256,"unused Property Name", v_UNUSPROPNAME);
	  MainFrm.DTTObj.AddToken("D6501469-5ED8-45FB-AB5A-91D046220C96","78B75DA3-DBDF-11D4-900E-726096000000",589824,"true" ,new IDVariant(-1L).booleanValue() );
	  MainFrm.DTTObj.AddToken("D6501469-5ED8-45FB-AB5A-91D046220C96","78B75DA4-DBDF-11D4-900E-726096000000",589824,"false",new IDVariant(0L).booleanValue() );
	      v_UNURUNPROIND = new IDVariant(GetPropertyIndex(v_UNUSPROPNAME.stringValue(), new IDVariant(-1L).booleanValue(), new IDVariant(0L).booleanValue(), new IDVariant(0L).booleanValue(), new IDVariant(-1L).booleanValue()));
	   
	   MainFrm.DTTObj.AddAssignNewValue("D6501469-5ED8-45FB-AB5A-91D046220C96","98A7EBDC-614B-42F2-AC6D-1318550A4CBA",v_UNURUNPROIND);
	   
	   
	   DOMDProp v_IDPD = null;

	   
	   MainFrm.DTTObj.AddAssign("B7A763A3-369C-47B6-8541-B9AE85EEEA38","idpd := idds.Get Property Definition (unused Runtime Property Index)" ,"" , v_IDPD);
	      
	  if (v_IDDS!= null) MainFrm.DTTObj.AddToken("B7A763A3-369C-47B6-8541-B9AE85EEEA38","A0911AFF-7A59-41AF-B6F4-AEE926384B6E",1376256,"idds.Get Property Definition (unused Runtime Property Index)", v_IDDS.GetProp(v_UNURUNPROIND.intValue()));
	  MainFrm.DTTObj.AddToken("B7A763A3-369C-47B6-8541-B9AE85EEEA38","98A7EBDC-614B-42F2-AC6D-1318550A4CBA",1376256,"unused Runtime Property Index",v_UNURUNPROIND);
	      v_IDPD = v_IDDS.GetProp(v_UNURUNPROIND.intValue());
	   
	   MainFrm.DTTObj.AddAssignNewValue("B7A763A3-369C-47B6-8541-B9AE85EEEA38","7ADCA5FC-4D59-47AD-A280-FBE614E404E8",v_IDPD);
	   
	   MainFrm.DTTObj.AddAssign("54211884-BF38-4B88-9CC9-20B2EEE54F7B","idpd.Nullable := true" ,"" , v_IDPD.Nullable);
	   
	  MainFrm.DTTObj.AddToken("54211884-BF38-4B88-9CC9-20B2EEE54F7B","78B75DA3-DBDF-11D4-900E-726096000000",589824,"true",new IDVariant(-1L).booleanValue());
	      // Every slot that no question uses is always made nullable, whatever it was set to
	      // before.
	      v_IDPD.Nullable = new IDVariant(-1L).booleanValue();
	   
	   MainFrm.DTTObj.AddAssignNewValue("54211884-BF38-4B88-9CC9-20B2EEE54F7B","7ADCA5FC-4D59-47AD-A280-FBE614E404E8",v_IDPD.Nullable);
	   
	   
	   
	   MainFrm.DTTObj.AddSubProc("FA800581-0D3A-4A7E-A9C3-9E47973603BF","Survey.Set Property" ,"");
	   
	   MainFrm.DTTObj.AddParameter("FA800581-0D3A-4A7E-A9C3-9E47973603BF","E0DF222A-DA8B-46B1-80B3-0756F4432997", "Index", v_UNURUNPROIND);
	   MainFrm.DTTObj.AddParameter("FA800581-0D3A-4A7E-A9C3-9E47973603BF","E650DCE4-1987-4543-8EA8-A0D20B060873", "New Value",new IDVariant());
	   
	   // The slot is given an empty IDVariant rather than an empty string, unlike an unanswered
	   // question above.
	   this.SetPropByIndex(v_UNURUNPROIND.intValue(),new IDVariant());
	   
	   }
	   
	   MainFrm.DTTObj.EndForI("0D0B44DC-261A-430B-8D9E-5673CC9283CA","FOR (j := field Count + 1; j < 150; j := j + 1)" ,"",DTT_C7);
	   
	   
	   
	   MainFrm.DTTObj.ExitProc("EDC1EFEF-FE65-4D33-AFEB-28D1B4E61D94", "read Survey Answers", "Read all answers of survey", 3, "Survey");
	   }
	   
	   // This path is also reached when EnterProc returns false, in which case no property has
	   // been touched.
	   return 0;
	  } catch (Exception e) {
	   // The exception is first recorded in the trace and reported through ErrObj. ExitProc is
	   // then called so the trace's enter and exit stay paired.
	   MainFrm.DTTObj.AddException("EDC1EFEF-FE65-4D33-AFEB-28D1B4E61D94", "read Survey Answers", "Read all answers of survey", e);
	   
	   MainFrm.ErrObj.ProcError("Survey", "readSurveyAnswers", e);
	   
	   MainFrm.DTTObj.ExitProc("EDC1EFEF-FE65-4D33-AFEB-28D1B4E61D94", "read Survey Answers", "Read all answers of survey", 3, "Survey");
	   
	   // Callers can tell failure only by -1. Properties already set before the exception keep
	   // their new values.
	   return -1;
	  }
	 }


}
