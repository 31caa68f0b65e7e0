package VelleNex;

import com.progamma.doc.DOMDColl;
import com.progamma.doc.DOMDLinkedDoc;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.DOMDProp;
import com.progamma.doc.IDDocument;

/**
 * Describes the Survey document. The static fields give the slots of its three linked-document
 * properties, and GetDOMD_Survey builds and caches the whole description.
 */
public class Survey extends IDDocument {
  /**
   * Equal to the slot of the SurveytemplateID property (SetProp(2, ...)) and passed to
   * SetLinkedProp for that link. If that property is renumbered without changing this value, the
   * template key is paired with whatever property then sits at slot 2.
   */
  public static int SURVEY_SURVEYTEMPID
     = 2;
  
  /**
   * Equal to the slot of SurveyEditionID (SetProp(8, ...)) and handed to SetLinkedProp for the
   * SurveyEdition link, so the two numbers must move together.
   */
  public static int SURVEY_SURVEEDITIID
     = 8;
  
  /**
   * Equal to the slot of RecipientID (SetProp(9, ...)) and handed to SetLinkedProp for the
   * Recipient link. Keep it in step with that slot.
   */
  public static int SURVEY_RECIPIENTID
     = 9;
  
  /**
   * Cache for the description, null until the first call to GetDOMD_Survey. It is assigned only
   * inside that method and never cleared in this class.
   */
  private static DOMDObj
     MDOSurvey = null;
  /**
   * Builds the description of the Survey document once and caches it: table QSU_SURVEYS, 166
   * properties, 7 other properties and 3 collections. The method is synchronized, so a second
   * caller blocks until the first has filled the object and then gets that same instance.
   */
  public static synchronized DOMDObj GetDOMD_Survey()
  { 
    // Every later call returns this one shared instance, so a change any caller makes to it is
    // seen by all other callers.
    if (MDOSurvey != null)
      return (MDOSurvey);
    // The field is set before the object is filled. Readers still never see it half built, because
    // the only path to it is this synchronized method, which holds the lock until the return.
    MDOSurvey = new DOMDObj(); 
    MDOSurvey.ObjTag = "Survey";
    MDOSurvey.ObjGUID= "BF416DDC-0CCF-4405-AA7C-0C6106B6E1ED";
    MDOSurvey.UIName = "Questionario";
    MDOSurvey.Services = 1;
    MDOSurvey.BaseProps = 0;
    MDOSurvey.BaseOtherProps = 0;
    MDOSurvey.BaseColls = 0;
    // The same table is read by the Surveys_PK query below, so renaming it means changing both
    // places.
    MDOSurvey.DBCode = "QSU_SURVEYS";
    MDOSurvey.DBSchema= "..";
    MDOSurvey.SequenceCode="QSU_SURVEYS_$F";
    MDOSurvey.DBType= 256;
    // ~~ID~~ is spelled as the Name of prop 1, "ID". The placeholders in these four queries follow
    // property Names, not ObjTags or DBCodes.
    MDOSurvey.AddQuery("E8991382-95AA-4071-86E3-A67FF221C0F8",
    		"Surveys_PK",
        "select 1 from QSU_SURVEYS where SURVEYID=~~ID~~",
        "",1);
    // ~~SurveytemplateID~~ is spelled as the Name of prop 2. The WHERE side names the column of
    // QSU_TEMPLATES, which differs from this table's own column SURVESURVEID.
    MDOSurvey.AddQuery("3C86A486-F2B5-45DB-8992-09405DD090EC",
  		"Surveys_Surveytemplate", 
     "select 1 from QSU_TEMPLATES where SURVEYTEMPID=~~SurveytemplateID~~",
        "Surveytemplate\u00a7",3);
    // ~~SurveyEditionID~~ is spelled as the Name of prop 8. Keep the placeholder and that Name
    // identical when renaming either.
    MDOSurvey.AddQuery("F67ADCDF-CA50-48E7-9D95-6B070167A407",
  		"Surveys_SurveyEdition", 
  		"select 1 from QSU_EDITIONS where SURVEEDITIID=~~SurveyEditionID~~",
        "Survey Edition\u00a7",3);
    // ~~RecipientID~~ is spelled as the Name of prop 9. Keep the two spellings identical.
    MDOSurvey.AddQuery("D78EFFFF-1DEF-40FD-AB82-821169A0E3FB",
        "Surveys_Recipient", 
        "select 1 from QSU_RECIPIENTS where RECIPIENTID=~~RecipientID~~",
        "Recipient\u00a7",3);
    // The count equals the highest SetProp slot used below (166, FormToBeRedrawn). Adding a
    // property means raising it and giving the new one slot 167.
    MDOSurvey.SetNumProp(166);
    // Other properties are numbered on their own, 1 to 7, apart from the 166 properties, and this
    // count equals the highest SetOtherProp slot.
    MDOSurvey.SetNumOtherProp(7);
    //prop 1=ID
    DOMDProp MDP = new DOMDProp();
    MDOSurvey.SetProp(1,MDP);
    // Index repeats the slot passed to SetProp on the line above, and every block in this method
    // keeps the two equal.
    MDP.Index = 1;
    MDP.ObjTag = "ID";
    MDP.Name = "ID";
    MDP.UIName = "ID";
    MDP.Description= "primary key of table Questions";
    // Every property and query here has its own GUID, and no two repeat. A block copied to add a
    // property needs a fresh one.
    MDP.GUID = "B66D830D-735D-4185-A7BC-DEDFD8B5E3D6";
    MDP.Visible = true;
    MDP.Concept = "DO_ID";
    MDP.DataType = 12;
    MDP.MaxLength = 20;
    MDP.vScale = 0;
    MDP.DBCode = "SURVEYID";
    MDP.PK = true;
    MDP.Nullable = false;
    //prop 2 relations
    MDP = new DOMDProp();
    MDOSurvey.SetProp(2,MDP);
    MDP.Index = 2;
    MDP.ObjTag = "SURVEYTEMPID";
    MDP.Name = "SurveytemplateID";
    MDP.UIName = "ID";
    MDP.Description= "primary key of Survey Templates";
    MDP.GUID = "E4BDFA4F-8A80-44D4-AF09-EF32523ABB86";
    MDP.Visible = true;
    MDP.Concept = "DO_ID";
    MDP.DataType = 12;
    MDP.MaxLength = 20;
    MDP.vScale = 0;
    // The linked document is named "Surveytemplate" here, in SetName below, and in the label of
    // the Surveys_Surveytemplate query. Keep the three spellings in step.
    DOMDLinkedDoc DOC = new DOMDLinkedDoc("Surveytemplate",
        1);
    MDP.LinkedDoc = DOC;
    DOC.SetName ("Surveytemplate");
    // Pairs key slot 0 of the linked Surveytemplate document, given by
    // Surveytemplate.SURVEYTEMPLA_ID, with this document's property at SURVEY_SURVEYTEMPID (2).
    // Only slot 0 is filled here.
    DOC.SetLinkedProp(0,Surveytemplate.SURVEYTEMPLA_ID,SURVEY_SURVEYTEMPID);
    // The column in QSU_SURVEYS is SURVESURVEID, not SURVEYTEMPID. The latter is only the
    // template-side column read by the Surveys_Surveytemplate query.
    MDP.DBCode = "SURVESURVEID";
    MDP.FK = true;
    // ID, SurveytemplateID and Datetime are the only properties in this class set to Nullable =
    // false.
    MDP.Nullable = false;
    //prop 3=Datetime
    MDP = new DOMDProp();
    MDOSurvey.SetProp(3,
       MDP);
    MDP.Index = 3;
    MDP.ObjTag = "DATETIME";
    MDP.Name = "Datetime";
    MDP.UIName = "datetime"; 
    MDP.Description= "date time of survey creation";
    MDP.GUID = "DC2A9D26-75CC-40FE-AA98-9155A8D7C7D6";
    MDP.Visible = true;
    MDP.DataType = 8; 
    MDP.MaxLength = 16;
    MDP.vScale = 0;
    MDP.DBCode = "SURVEYDATETI";
    MDP.Nullable = false;
    //prop 4=RecipientidOLD
    MDP = new DOMDProp();
    MDOSurvey.SetProp(4, 
      MDP);
    MDP.Index = 4;
    MDP.ObjTag = "RECIPIENTOLD";
    MDP.Name = "RecipientidOLD";
    MDP.UIName = "Recipientid";
    MDP.Description= "RecipientID related to ID_CONTO or ID_DIPENDENTE";
    MDP.GUID = "28798E30-F8A4-4460-B1A9-78F711C37A5E";
    MDP.Visible = true; 
    MDP.DataType = 1;
    MDP.MaxLength = 9;
    MDP.vScale = 0;
    MDP.DBCode = "SURVERECIOLD";
    //prop 5
    MDP = new DOMDProp();
    MDOSurvey.SetProp(5,MDP);
    MDP.Index = 5;
    MDP.ObjTag = "SUBMITDATETI";
    MDP.Name = "Submitdatetime";
    MDP.UIName = "datetime"; 
    MDP.Description= "date time of survey submission";
    MDP.GUID = "7B330512-7D2B-4F2D-8E07-E52734C4B7CF";
    MDP.Visible = true;
    MDP.DataType = 8; 
    MDP.MaxLength = 16;
    MDP.vScale = 0;
    // Unlike Datetime, Submitdatetime does not set Nullable = false, though both share the same
    // DataType and MaxLength 16.
    MDP.DBCode = "SURVEYSUBMIT";
    //prop 6
//  define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(6, MDP);
    MDP.Index = 6;
    MDP.ObjTag = "RESULT";
    MDP.Name = "Result";
    MDP.UIName = "Survey Result";
    MDP.GUID = "DC333ACF-E9C6-4EC4-9270-50BF0CA0E437";
    MDP.Visible = true;
    MDP.DataType = 1;
    MDP.MaxLength = 9;
    MDP.vScale = 0;
    MDP.DBCode = "SURVEYRESULT";
    //prop 7=Notes
    MDP = new DOMDProp();
    MDOSurvey.SetProp(7, MDP);
    MDP.Index = 7;
    MDP.ObjTag = "NOTES";
    MDP.Name = "Notes";
    MDP.UIName = "Note";
    MDP.Description= "Notes";
    MDP.GUID = "FCD0E31C-3FA8-46AC-A283-0A76AB2B9AD0";
    MDP.Visible = true; 
    MDP.DataType = 5;
    // At 5000, Notes has the largest MaxLength in this class; the VALUE properties allow 1000.
    MDP.MaxLength = 5000;
    MDP.vScale = 0;
    MDP.DBCode = "SURVEYNOTES";
    //prop 8 relations
    MDP = new DOMDProp();
    MDOSurvey.SetProp(8,MDP);
    MDP.Index = 8;
    MDP.ObjTag = "SURVEEDITIID";
    MDP.Name = "SurveyEditionID";
    MDP.UIName = "ID";
    MDP.Description= "primary key of Survey Templates";
    MDP.GUID = "0358FCE0-F920-4BBB-864A-6221ABA8DCFA";
    MDP.Visible = true;
    MDP.Concept = "DO_ID";
    MDP.DataType = 12;
    MDP.MaxLength = 20;
    MDP.vScale = 0;
    DOC = new DOMDLinkedDoc("SurveyEdition",
        1);
    MDP.LinkedDoc = DOC;
    DOC.SetName ("SurveyEdition");
    // Same pairing for SurveyEdition: its SURVEYEDITIO_ID key goes to this document's slot
    // SURVEY_SURVEEDITIID (8).
    DOC.SetLinkedProp(0,SurveyEdition.SURVEYEDITIO_ID,SURVEY_SURVEEDITIID);
    // Here the survey's own column has the same name, SURVEEDITIID, as the column the
    // Surveys_SurveyEdition query reads on QSU_EDITIONS. Props 2 and 9 use names that differ from
    // their lookup columns.
    MDP.DBCode = "SURVEEDITIID";
    MDP.FK = true;
    //prop 9 relations
    MDP = new DOMDProp();
    MDOSurvey.SetProp(9,MDP);
    MDP.Index = 9;
    MDP.ObjTag = "RECIPIENTID";
    MDP.Name = "RecipientID";
    MDP.UIName = "ID";
    MDP.Description= "primary key of Survey Templates";
    MDP.GUID = "FEF84DBC-BD6E-4585-A378-DEEDBD95E667";
    MDP.Visible = true;
    MDP.Concept = "DO_ID";
    MDP.DataType = 12;
    MDP.MaxLength = 20;
    MDP.vScale = 0;
    DOC = new DOMDLinkedDoc("Recipient",
        1);
    MDP.LinkedDoc = DOC;
    DOC.SetName ("Recipient");
    // Same pairing for Recipient: Recipient.RECIPIENT_ID goes to this document's slot
    // SURVEY_RECIPIENTID (9).
    DOC.SetLinkedProp(0,Recipient.RECIPIENT_ID,SURVEY_RECIPIENTID);
    // The survey's column is SURVERECIPID, while the Surveys_Recipient query reads RECIPIENTID on
    // QSU_RECIPIENTS.
    MDP.DBCode = "SURVERECIPID";
    MDP.FK = true;
    //prop 10
    MDP = new DOMDProp();
    MDOSurvey.SetProp(10,
       MDP);
    MDP.Index = 10;
    // Every ObjTag and DBCode in this class is at most 12 characters long, e.g. LASTREMAINDE and
    // SURVLASTREMA. Keep new tags and column codes within that length.
    MDP.ObjTag = "LASTREMAINDE";
    MDP.Name = "LastRemainder";
    MDP.UIName = "Ultimo Sollecito"; 
    MDP.Description= "Last Remainder";
    MDP.GUID = "F59F8D15-B61A-4BBD-910D-94EAB788473C";
    MDP.Visible = true;
    MDP.DataType = 6;
    MDP.MaxLength = 10;
    MDP.vScale = 0;
    MDP.DBCode = "SURVLASTREMA";
    //allprops 1=Answers
    MDP = new DOMDProp();
    MDOSurvey.SetOtherProp(1,
        MDP);
    // Slot 1 of the other-property list, not to be confused with prop 1 (ID). Index restarts at 1
    // for this second list.
    MDP.Index = 1;
    MDP.ObjTag = "ANSWERS";
    MDP.Name  = "Answers";
    MDP.UIName= "Answers";
    MDP.GUID  = "4C833A0C-B93C-494B-8EB2-F44004339C70"; 
    // Transient here matches Transient on collection 1 (Answers) below. Both describe the same
    // child list and carry the same flag.
    MDP.Transient     = true;
    MDP.Visible       = true;
    MDP.DataType      = 13;
    MDP.DataTypeName  = "IDCollection";
    MDP.ChildrenName  = "Answer"; 
    MDP.MaxLength     = 9;
    MDP.vScale        = 0;
    MDP = new DOMDProp();
    MDOSurvey.SetOtherProp(2, MDP);
    MDP.Index = 2;
    MDP.ObjTag = "SURVEYTEMPLA";
    MDP.Name = "SurveyTemplate";
    MDP.UIName = "Survey Template";
    MDP.GUID = "D1799C2F-692E-4792-A2B2-A282B0864F3B";
    // DataTypeName "Surveytemplate" is the same name as the document linked from prop 2.
    MDP.DataType = 13;
    MDP.DataTypeName = "Surveytemplate";
    MDP.MaxLength = 10;
    MDP.vScale = 0;
    // Prop 11 is set in the middle of the other-property list. The slot passed to SetProp decides
    // where it sits, not the order of the calls, so this placement leaves it at 11.
    MDP = new DOMDProp();
    MDOSurvey.SetProp(11, MDP);
    MDP.Index = 11;
    MDP.ObjTag = "SUBMITTED";
    MDP.Name = "Submitted";
    MDP.UIName = "Submitted";
    MDP.GUID = "83733B83-1AC8-417A-A0B7-13AD87B0AFE4";
    // Submitted and FormToBeRedrawn (slot 166) share this DataType and MaxLength 9.
    MDP.DataType = 11;
    MDP.MaxLength = 9;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(12, MDP);
    MDP.Index = 12;
    MDP.ObjTag = "RECIPIDESCRI";
    MDP.Name = "RecipientDescription";
    MDP.UIName = "Recipient";
    MDP.GUID = "676212E1-C23E-4119-A0D5-34D23B624723";
    MDP.DataType = 5;
    MDP.MaxLength = 200;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(13, MDP);
    MDP.Index = 13;
    MDP.ObjTag = "RESULTDESCRI";
    MDP.Name = "ResultDescription";
    MDP.UIName = "Result";
    MDP.GUID = "3D8C9E06-14C8-401B-BF01-D8FFCD334875";
    MDP.DataType = 5;
    MDP.MaxLength = 100;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(14, MDP);
    MDP.Index = 14;
    MDP.ObjTag = "COLOR";
    MDP.Name = "Color";
    MDP.UIName = "Color";
    MDP.GUID = "AE721785-5387-4830-8963-3E74DBC1496C";
    // The list alternates label and stored value and is not in value order. Red stores "0", Light
    // green stores "5", Brown stores "10", and the 11 pairs use each value from 0 to 10 once. A
    // new colour needs a label and a value not yet taken.
    MDP.Domain ="\"Light green\",\"5\",\"Red\",\"0\",\"Orange\",\"1\",\"Green\",\"2\",\"Yellow\",\"3\",\"Pink\",\"4\",\"Blue\",\"6\",\"Light blue\",\"7\",\"White\",\"8\",\"Black\",\"9\",\"Brown\",\"10\"";
    MDP.DataType = 1;
    MDP.MaxLength = 9;
    MDP.vScale = 0;
    //allprops 3=MatchedResultCriteria
    MDP = new DOMDProp();
    MDOSurvey.SetOtherProp(3,
        MDP);
    MDP.Index = 3;
    MDP.ObjTag = "MATCRESUCRIT";
    MDP.Name  = "MatchedResultCriteria";
    MDP.UIName= "Matched Result Criteria";
    MDP.GUID  = "1A612CB0-CBBA-4867-8304-1AE903891A40"; 
    MDP.DataType      = 13;
    MDP.DataTypeName  = "Resultcriteria"; 
    MDP.MaxLength     = 10;
    MDP.vScale        = 0;
    // MatchedResultCriteria is the only property in this class marked Private.
    MDP.Private   = true;
    MDP = new DOMDProp();
    MDOSurvey.SetOtherProp(4,
        MDP);
    MDP.Index = 4;
    MDP.ObjTag = "SURVDECILINK";
    MDP.Name  = "SurveyDecisionLinks";
    MDP.UIName= "Survey Decision Links";
    MDP.GUID  = "F65F57E9-D86B-4D6D-AB4D-B772DE0A11CB"; 
    // Other prop 4 carries the same Name and ChildrenName as collection 2.
    MDP.Visible       = true;
    MDP.DataType      = 13;
    MDP.DataTypeName  = "IDCollection";
    MDP.ChildrenName  = "SurveyDecisionLink"; 
    MDP.MaxLength     = 9;
    MDP.vScale        = 0;
    MDP = new DOMDProp();
    MDOSurvey.SetOtherProp(5,
        MDP);
    MDP.Index = 5;
    MDP.ObjTag = "DECISIONS";
    MDP.Name  = "Decisions";
    MDP.UIName= "Decisions";
    MDP.GUID  = "70E9F2D6-7C2A-4381-8E5B-338B50BC2DC1"; 
    // Other prop 5 carries the same Name and ChildrenName as collection 3.
    MDP.Visible       = true;
    MDP.DataType      = 13;
    MDP.DataTypeName  = "IDCollection";
    MDP.ChildrenName  = "Decision"; 
    MDP.MaxLength     = 9;
    MDP.vScale        = 0;
    MDP = new DOMDProp();
    MDOSurvey.SetOtherProp(6,
        MDP);
    MDP.Index = 6;
    MDP.ObjTag = "RECIPIENT";
    MDP.Name  = "Recipient";
    MDP.UIName= "Recipient";
    MDP.GUID  = "337E3B71-5B22-4128-9C63-C6B4AC07684F"; 
    // DataTypeName "Recipient" is the same name as the document linked from prop 9.
    MDP.DataType      = 13;
    MDP.DataTypeName  = "Recipient"; 
    MDP.MaxLength     = 9;
    MDP.vScale        = 0;
    MDP = new DOMDProp();
    MDOSurvey.SetOtherProp(7,
        MDP);
    MDP.Index = 7;
    MDP.ObjTag = "EDITION";
    MDP.Name  = "Edition";
    MDP.UIName= "Edition";
    MDP.GUID  = "515685AE-C498-465B-BB97-D279EB0678C2"; 
    // DataTypeName "SurveyEdition" is the same name as the document linked from prop 8.
    MDP.DataType      = 13;
    MDP.DataTypeName  = "SurveyEdition"; 
    MDP.MaxLength     = 10;
    MDP.vScale        = 0;
    //define the properties
    MDP = new DOMDProp();
    // Slots 15 to 164 hold 150 text properties, VALUE1 to VALUE150, each at slot n + 14: VALUE1 at
    // 15 and VALUE150 at 164. All of them share the group below, the same DataType and MaxLength
    // 1000.
    MDOSurvey.SetProp(15, MDP);
    MDP.Index = 15;
    MDP.ObjTag = "VALUE1";
    MDP.Name = "VALUE1";
    MDP.UIName = "VALUE1";
    MDP.GUID = "DC3E4BE4-9E86-4354-9E63-2C7816F19FCE";
    // Group "Runtime Properties" is set only on the VALUE properties and gathers them apart from
    // the fields above.
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(16, MDP);
    MDP.Index = 16;
    MDP.ObjTag = "VALUE2";
    MDP.Name = "VALUE2";
    MDP.UIName = "VALUE2";
    MDP.GUID = "8192A1EC-5F03-405A-B76F-3BB7A9342A02";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(17, MDP);
    MDP.Index = 17;
    MDP.ObjTag = "VALUE3";
    MDP.Name = "VALUE3";
    MDP.UIName = "VALUE3";
    MDP.GUID = "3DE7ACC1-8D3D-438B-B399-A140F9EA5966";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(18, MDP);
    MDP.Index = 18;
    MDP.ObjTag = "VALUE4";
    MDP.Name = "VALUE4";
    MDP.UIName = "VALUE4";
    MDP.GUID = "12A7C312-2CA3-477B-8EA1-E053E98F9523";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(19, MDP);
    MDP.Index = 19;
    MDP.ObjTag = "VALUE5";
    MDP.Name = "VALUE5";
    MDP.UIName = "VALUE5";
    MDP.GUID = "78FA8881-88A1-41CE-B6FC-DBC9384EA8DD";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(20, MDP);
    MDP.Index = 20;
    MDP.ObjTag = "VALUE6";
    MDP.Name = "VALUE6";
    MDP.UIName = "VALUE6";
    MDP.GUID = "91C5C0E9-E674-4C08-A00A-FBE63C60B157";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(21, MDP);
    MDP.Index = 21;
    MDP.ObjTag = "VALUE7";
    MDP.Name = "VALUE7";
    MDP.UIName = "VALUE7";
    MDP.GUID = "EFF20D32-4787-49D3-8662-65A80DDB04D1";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(22, MDP);
    MDP.Index = 22;
    MDP.ObjTag = "VALUE8";
    MDP.Name = "VALUE8";
    MDP.UIName = "VALUE8";
    MDP.GUID = "03033AE7-F409-4FEF-88CD-DB7E4C56BC4D";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(23, MDP);
    MDP.Index = 23;
    MDP.ObjTag = "VALUE9";
    MDP.Name = "VALUE9";
    MDP.UIName = "VALUE9";
    MDP.GUID = "F29BA008-828C-43AA-A0FB-A7595919FE05";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(24, MDP);
    MDP.Index = 24;
    MDP.ObjTag = "VALUE10";
    MDP.Name = "VALUE10";
    MDP.UIName = "VALUE10";
    MDP.GUID = "688F6655-4963-4A63-AF8B-C4FD343C6D47";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(25, MDP);
    MDP.Index = 25;
    MDP.ObjTag = "VALUE11";
    MDP.Name = "VALUE11";
    MDP.UIName = "VALUE11";
    MDP.GUID = "76F10442-70F9-4346-9A13-C209D7B3A465";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(26, MDP);
    MDP.Index = 26;
    MDP.ObjTag = "VALUE12";
    MDP.Name = "VALUE12";
    MDP.UIName = "VALUE12";
    MDP.GUID = "7D28C123-356F-4685-B140-DB35A9C440F3";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(27, MDP);
    MDP.Index = 27;
    MDP.ObjTag = "VALUE13";
    MDP.Name = "VALUE13";
    MDP.UIName = "VALUE13";
    MDP.GUID = "46822A07-FC64-437C-9B26-DAEA2D3AD646";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(28, MDP);
    MDP.Index = 28;
    MDP.ObjTag = "VALUE14";
    MDP.Name = "VALUE14";
    MDP.UIName = "VALUE14";
    MDP.GUID = "C25BA502-CAAD-4497-A94A-27F789C39C03";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(29, MDP);
    MDP.Index = 29;
    MDP.ObjTag = "VALUE15";
    MDP.Name = "VALUE15";
    MDP.UIName = "VALUE15";
    MDP.GUID = "961D5033-E304-41E3-8F71-73E270F5EB51";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(30, MDP);
    MDP.Index = 30;
    MDP.ObjTag = "VALUE16";
    MDP.Name = "VALUE16";
    MDP.UIName = "VALUE16";
    MDP.GUID = "5F42DA82-4D4F-4E7A-8CE5-4819521BC8A3";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(31, MDP);
    MDP.Index = 31;
    MDP.ObjTag = "VALUE17";
    MDP.Name = "VALUE17";
    MDP.UIName = "VALUE17";
    MDP.GUID = "288D3308-0BCB-4D47-A2A2-8D3FF24C60F8";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(32, MDP);
    MDP.Index = 32;
    MDP.ObjTag = "VALUE18";
    MDP.Name = "VALUE18";
    MDP.UIName = "VALUE18";
    MDP.GUID = "8708C025-51AE-42D3-A779-0430503F894D";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(33, MDP);
    MDP.Index = 33;
    MDP.ObjTag = "VALUE19";
    MDP.Name = "VALUE19";
    MDP.UIName = "VALUE19";
    MDP.GUID = "DA8A9C92-1EAB-4A90-A259-C84D0A44B2F9";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    // From VALUE20 on, UIName carries a space ("VALUE 20") while Name and ObjTag stay "VALUE20".
    // VALUE1 to VALUE19 have no space in either.
    MDOSurvey.SetProp(34, MDP);
    MDP.Index = 34;
    MDP.ObjTag = "VALUE20";
    MDP.Name = "VALUE20";
    MDP.UIName = "VALUE 20";
    MDP.GUID = "4D296C87-CAB3-4A23-BDC6-C0F9C41F58D4";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(35, MDP);
    MDP.Index = 35;
    MDP.ObjTag = "VALUE21";
    MDP.Name = "VALUE21";
    MDP.UIName = "VALUE 21";
    MDP.GUID = "5175472F-9A00-44E3-B250-47033AF78365";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(36, MDP);
    MDP.Index = 36;
    MDP.ObjTag = "VALUE22";
    MDP.Name = "VALUE22";
    MDP.UIName = "VALUE 22";
    MDP.GUID = "DF140E54-60B4-4AA1-A282-E176C77B2F75";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(37, MDP);
    MDP.Index = 37;
    MDP.ObjTag = "VALUE23";
    MDP.Name = "VALUE23";
    MDP.UIName = "VALUE 23";
    MDP.GUID = "6F1D1D12-F7A3-4EDC-A48F-C398E5A03FF8";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(38, MDP);
    MDP.Index = 38;
    MDP.ObjTag = "VALUE24";
    MDP.Name = "VALUE24";
    MDP.UIName = "VALUE 24";
    MDP.GUID = "318E9C2C-9568-4948-B20B-7E3E8A1260D5";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    // VALUE25 sits at slot 39 (25 + 14).
    MDOSurvey.SetProp(39, MDP);
    MDP.Index = 39;
    MDP.ObjTag = "VALUE25";
    MDP.Name = "VALUE25";
    MDP.UIName = "VALUE 25";
    MDP.GUID = "70998047-07D1-444C-9E8F-C32E3FA6263E";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(40, MDP);
    MDP.Index = 40;
    MDP.ObjTag = "VALUE26";
    MDP.Name = "VALUE26";
    MDP.UIName = "VALUE 26";
    MDP.GUID = "AC36B955-8F0F-4B28-8C24-1732300F645B";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(41, MDP);
    MDP.Index = 41;
    MDP.ObjTag = "VALUE27";
    MDP.Name = "VALUE27";
    MDP.UIName = "VALUE 27";
    MDP.GUID = "BB0014CA-CB45-4790-A910-8037D3DA43A4";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(42, MDP);
    MDP.Index = 42;
    MDP.ObjTag = "VALUE28";
    MDP.Name = "VALUE28";
    MDP.UIName = "VALUE 28";
    MDP.GUID = "5DAEBB6C-9CEC-4773-A05E-36FC923E6A54";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(43, MDP);
    MDP.Index = 43;
    MDP.ObjTag = "VALUE29";
    MDP.Name = "VALUE29";
    MDP.UIName = "VALUE 29";
    MDP.GUID = "22C1D0EE-F98B-4A95-B0BA-829B891DEE59";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(44, MDP);
    MDP.Index = 44;
    MDP.ObjTag = "VALUE30";
    MDP.Name = "VALUE30";
    MDP.UIName = "VALUE 30";
    MDP.GUID = "BC6AFD97-101A-41F2-AD6A-C90125356178";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(45, MDP);
    MDP.Index = 45;
    MDP.ObjTag = "VALUE31";
    MDP.Name = "VALUE31";
    MDP.UIName = "VALUE 31";
    MDP.GUID = "6A9CF8B4-53B6-4CA7-85D0-D60B663A5FFA";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(46, MDP);
    MDP.Index = 46;
    MDP.ObjTag = "VALUE32";
    MDP.Name = "VALUE32";
    MDP.UIName = "VALUE 32";
    MDP.GUID = "B2EE6C33-3B7F-4910-A769-092BB7593617";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(47, MDP);
    MDP.Index = 47;
    MDP.ObjTag = "VALUE33";
    MDP.Name = "VALUE33";
    MDP.UIName = "VALUE 33";
    MDP.GUID = "C2FA803C-3117-41B4-90C4-FE87A02CFAD2";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(48, MDP);
    MDP.Index = 48;
    MDP.ObjTag = "VALUE34";
    MDP.Name = "VALUE34";
    MDP.UIName = "VALUE 34";
    MDP.GUID = "17A51664-A984-4A4A-B30D-3586396F6FCB";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(49, MDP);
    MDP.Index = 49;
    MDP.ObjTag = "VALUE35";
    MDP.Name = "VALUE35";
    MDP.UIName = "VALUE 35";
    MDP.GUID = "A862E4C8-D9BB-4188-A60E-936344DB9FD1";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(50, MDP);
    MDP.Index = 50;
    MDP.ObjTag = "VALUE36";
    MDP.Name = "VALUE36";
    MDP.UIName = "VALUE 36";
    MDP.GUID = "ECC2EFE3-F0D8-4369-8770-4447FD25A298";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(51, MDP);
    MDP.Index = 51;
    MDP.ObjTag = "VALUE37";
    MDP.Name = "VALUE37";
    MDP.UIName = "VALUE 37";
    MDP.GUID = "DCFEC662-1BF2-41EB-B7DE-734007AD8075";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(52, MDP);
    MDP.Index = 52;
    MDP.ObjTag = "VALUE38";
    MDP.Name = "VALUE38";
    MDP.UIName = "VALUE 38";
    MDP.GUID = "E346FE4E-ABC1-41B3-A3E0-2B35CE7E92DF";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(53, MDP);
    MDP.Index = 53;
    MDP.ObjTag = "VALUE39";
    MDP.Name = "VALUE39";
    MDP.UIName = "VALUE 39";
    MDP.GUID = "1F15E09C-5F8F-46FA-8073-5EAED42E2A50";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(54, MDP);
    MDP.Index = 54;
    MDP.ObjTag = "VALUE40";
    MDP.Name = "VALUE40";
    MDP.UIName = "VALUE 40";
    MDP.GUID = "63E01C30-A1A8-44C7-9FFD-E580E33642C5";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(55, MDP);
    MDP.Index = 55;
    MDP.ObjTag = "VALUE41";
    MDP.Name = "VALUE41";
    MDP.UIName = "VALUE 41";
    MDP.GUID = "D463CA0B-A7F0-49E8-A166-2142F8D2BAE3";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(56, MDP);
    MDP.Index = 56;
    MDP.ObjTag = "VALUE42";
    MDP.Name = "VALUE42";
    MDP.UIName = "VALUE 42";
    MDP.GUID = "859E7718-BC12-4B45-BAE8-245E1A121E1F";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(57, MDP);
    MDP.Index = 57;
    MDP.ObjTag = "VALUE43";
    MDP.Name = "VALUE43";
    MDP.UIName = "VALUE 43";
    MDP.GUID = "8EF4EBEC-FC28-4401-A2F3-2DA7619D2D0D";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(58, MDP);
    MDP.Index = 58;
    MDP.ObjTag = "VALUE44";
    MDP.Name = "VALUE44";
    MDP.UIName = "VALUE 44";
    MDP.GUID = "011685D0-8F17-4D5B-9E31-038A9F74F225";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(59, MDP);
    MDP.Index = 59;
    MDP.ObjTag = "VALUE45";
    MDP.Name = "VALUE45";
    MDP.UIName = "VALUE 45";
    MDP.GUID = "A07F2CBA-97B7-4D15-9E89-A86EA7EDE82F";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(60, MDP);
    MDP.Index = 60;
    MDP.ObjTag = "VALUE46";
    MDP.Name = "VALUE46";
    MDP.UIName = "VALUE 46";
    MDP.GUID = "8889599D-CA47-4291-B348-055736BC8322";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(61, MDP);
    MDP.Index = 61;
    MDP.ObjTag = "VALUE47";
    MDP.Name = "VALUE47";
    MDP.UIName = "VALUE 47";
    MDP.GUID = "7B22E9CE-E66C-4B2F-8DB0-EEB4664DFE02";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(62, MDP);
    MDP.Index = 62;
    MDP.ObjTag = "VALUE48";
    MDP.Name = "VALUE48";
    MDP.UIName = "VALUE 48";
    MDP.GUID = "C14A3ED2-C435-49C3-980D-08A0AF5B8FFC";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(63, MDP);
    MDP.Index = 63;
    MDP.ObjTag = "VALUE49";
    MDP.Name = "VALUE49";
    MDP.UIName = "VALUE 49";
    MDP.GUID = "B9B56C08-5CAB-463E-93D1-F35F5A4613D9";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    // VALUE50 sits at slot 64 (50 + 14).
    MDOSurvey.SetProp(64, MDP);
    MDP.Index = 64;
    MDP.ObjTag = "VALUE50";
    MDP.Name = "VALUE50";
    MDP.UIName = "VALUE 50";
    MDP.GUID = "72CF6071-45B1-48A3-B630-D7883A1EB6DE";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(65, MDP);
    MDP.Index = 65;
    MDP.ObjTag = "VALUE51";
    MDP.Name = "VALUE51";
    MDP.UIName = "VALUE 51";
    MDP.GUID = "D104BB19-18A7-44FC-808A-0E9032CD0A2B";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(66, MDP);
    MDP.Index = 66;
    MDP.ObjTag = "VALUE52";
    MDP.Name = "VALUE52";
    MDP.UIName = "VALUE 52";
    MDP.GUID = "77C8801B-7FF3-46D2-B512-890F57AD980C";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(67, MDP);
    MDP.Index = 67;
    MDP.ObjTag = "VALUE53";
    MDP.Name = "VALUE53";
    MDP.UIName = "VALUE 53";
    MDP.GUID = "369215C9-A3EA-40D5-939D-DBD4F20B5F13";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(68, MDP);
    MDP.Index = 68;
    MDP.ObjTag = "VALUE54";
    MDP.Name = "VALUE54";
    MDP.UIName = "VALUE 54";
    MDP.GUID = "6E4F20C9-8900-4B83-A2F9-C16F382B94CC";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(69, MDP);
    MDP.Index = 69;
    MDP.ObjTag = "VALUE55";
    MDP.Name = "VALUE55";
    MDP.UIName = "VALUE 55";
    MDP.GUID = "A7CAED19-52DD-4C1F-86E3-8902003D4B7B";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(70, MDP);
    MDP.Index = 70;
    MDP.ObjTag = "VALUE56";
    MDP.Name = "VALUE56";
    MDP.UIName = "VALUE 56";
    MDP.GUID = "9C21CD73-C2EB-4D35-A492-CDB299745A4A";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(71, MDP);
    MDP.Index = 71;
    MDP.ObjTag = "VALUE57";
    MDP.Name = "VALUE57";
    MDP.UIName = "VALUE 57";
    MDP.GUID = "F50E9C89-EF96-400A-8E96-8DA5AC9572A4";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(72, MDP);
    MDP.Index = 72;
    MDP.ObjTag = "VALUE58";
    MDP.Name = "VALUE58";
    MDP.UIName = "VALUE 58";
    MDP.GUID = "31B9F33A-7254-4820-9876-CEEFEBA7BA5E";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(73, MDP);
    MDP.Index = 73;
    MDP.ObjTag = "VALUE59";
    MDP.Name = "VALUE59";
    MDP.UIName = "VALUE 59";
    MDP.GUID = "665DAF61-497F-40A4-ABD1-B2303265ED58";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(74, MDP);
    MDP.Index = 74;
    MDP.ObjTag = "VALUE60";
    MDP.Name = "VALUE60";
    MDP.UIName = "VALUE 60";
    MDP.GUID = "45D01069-122C-4FB3-AA65-D053A274E7C7";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(75, MDP);
    MDP.Index = 75;
    MDP.ObjTag = "VALUE61";
    MDP.Name = "VALUE61";
    MDP.UIName = "VALUE 61";
    MDP.GUID = "4D23B626-408C-4DAC-87BE-B405DDB5287E";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(76, MDP);
    MDP.Index = 76;
    MDP.ObjTag = "VALUE62";
    MDP.Name = "VALUE62";
    MDP.UIName = "VALUE 62";
    MDP.GUID = "C4808452-0483-4A61-8ACC-142EE3C7B96E";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(77, MDP);
    MDP.Index = 77;
    MDP.ObjTag = "VALUE63";
    MDP.Name = "VALUE63";
    MDP.UIName = "VALUE 63";
    MDP.GUID = "CDED6AAE-319E-45C7-A91C-D12242ED6023";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(78, MDP);
    MDP.Index = 78;
    MDP.ObjTag = "VALUE64";
    MDP.Name = "VALUE64";
    MDP.UIName = "VALUE 64";
    MDP.GUID = "CA9669F6-C787-41FA-9C8C-91CBDB75B81F";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(79, MDP);
    MDP.Index = 79;
    MDP.ObjTag = "VALUE65";
    MDP.Name = "VALUE65";
    MDP.UIName = "VALUE 65";
    MDP.GUID = "2F8497AD-B154-4EEB-ABD0-1AEE8E7F54A6";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(80, MDP);
    MDP.Index = 80;
    MDP.ObjTag = "VALUE66";
    MDP.Name = "VALUE66";
    MDP.UIName = "VALUE 66";
    MDP.GUID = "5185E112-793E-4CB0-B304-4E749333B03E";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(81, MDP);
    MDP.Index = 81;
    MDP.ObjTag = "VALUE67";
    MDP.Name = "VALUE67";
    MDP.UIName = "VALUE 67";
    MDP.GUID = "DD9D01E4-69DA-4CEC-AB49-5F4DB4AE608C";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(82, MDP);
    MDP.Index = 82;
    MDP.ObjTag = "VALUE68";
    MDP.Name = "VALUE68";
    MDP.UIName = "VALUE 68";
    MDP.GUID = "4846B048-A0D2-429D-A725-01F7A3DF9FB0";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(83, MDP);
    MDP.Index = 83;
    MDP.ObjTag = "VALUE69";
    MDP.Name = "VALUE69";
    MDP.UIName = "VALUE 69";
    MDP.GUID = "AE175BBD-8CEA-4F61-B51F-8C0B72498E81";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(84, MDP);
    MDP.Index = 84;
    MDP.ObjTag = "VALUE70";
    MDP.Name = "VALUE70";
    MDP.UIName = "VALUE 70";
    MDP.GUID = "817E98E7-6D64-4D04-BD76-A19B528B35F3";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(85, MDP);
    MDP.Index = 85;
    MDP.ObjTag = "VALUE71";
    MDP.Name = "VALUE71";
    MDP.UIName = "VALUE 71";
    MDP.GUID = "8126A7F6-433A-4B66-9755-E7DCC29264F1";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(86, MDP);
    MDP.Index = 86; 
    MDP.ObjTag = "VALUE72";
    MDP.Name = "VALUE72";
    MDP.UIName = "VALUE 72";
    MDP.GUID = "6E879FD5-E5AD-4BA6-A56E-C7CE86272AF8";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(87, MDP);
    MDP.Index = 87;
    MDP.ObjTag = "VALUE73";
    MDP.Name = "VALUE73";
    MDP.UIName = "VALUE 73";
    MDP.GUID = "FE05F47C-F1C2-42A0-A800-F533A9153732";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(88, MDP);
    MDP.Index = 88;
    MDP.ObjTag = "VALUE74";
    MDP.Name = "VALUE74";
    MDP.UIName = "VALUE 74";
    MDP.GUID = "93B4AB9A-866A-4E4D-AE7A-0637841DE64D";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    // VALUE75 sits at slot 89 (75 + 14).
    MDOSurvey.SetProp(89, MDP);
    MDP.Index = 89;
    MDP.ObjTag = "VALUE75";
    MDP.Name = "VALUE75";
    MDP.UIName = "VALUE 75";
    MDP.GUID = "460B023B-40E9-49E0-B367-7F120A85B622";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(90, MDP);
    MDP.Index = 90;
    MDP.ObjTag = "VALUE76";
    MDP.Name = "VALUE76";
    MDP.UIName = "VALUE 76";
    MDP.GUID = "3AD66A11-91A8-4E73-922D-B7E60D736AC8";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(91, MDP);
    MDP.Index = 91;
    MDP.ObjTag = "VALUE77";
    MDP.Name = "VALUE77";
    MDP.UIName = "VALUE 77";
    MDP.GUID = "2F0FE849-ECD0-45AF-80DB-BFAA21B12688";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(92, MDP);
    MDP.Index = 92;
    MDP.ObjTag = "VALUE78";
    MDP.Name = "VALUE78";
    MDP.UIName = "VALUE 78";
    MDP.GUID = "D527DA04-34D1-4BF3-9449-EA1D8EB5A81E";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(93, MDP);
    MDP.Index = 93;
    MDP.ObjTag = "VALUE79";
    MDP.Name = "VALUE79";
    MDP.UIName = "VALUE 79";
    MDP.GUID = "63C6F5D2-596A-4D00-A345-0BCD5D6D8D94";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(94, MDP);
    MDP.Index = 94;
    MDP.ObjTag = "VALUE80";
    MDP.Name = "VALUE80";
    MDP.UIName = "VALUE 80";
    MDP.GUID = "65B0BD23-57FB-49C6-906E-D66DEAE630B3";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(95, MDP);
    MDP.Index = 95;
    MDP.ObjTag = "VALUE81";
    MDP.Name = "VALUE81";
    MDP.UIName = "VALUE 81";
    MDP.GUID = "61FBDE3C-5F11-4B9D-83A1-6DC45AE57B00";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(96, MDP);
    MDP.Index = 96;
    MDP.ObjTag = "VALUE82";
    MDP.Name = "VALUE82";
    MDP.UIName = "VALUE 82";
    MDP.GUID = "A4FD6D8F-558C-470D-90BC-BE4C105984C8";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(97, MDP);
    MDP.Index = 97;
    MDP.ObjTag = "VALUE83";
    MDP.Name = "VALUE83";
    MDP.UIName = "VALUE 83";
    MDP.GUID = "E808CF0E-C019-4B1F-8683-7FF606065910";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(98, MDP);
    MDP.Index = 98;
    MDP.ObjTag = "VALUE84";
    MDP.Name = "VALUE84";
    MDP.UIName = "VALUE 84";
    MDP.GUID = "15A1A618-5D53-4EA7-8FC9-970AF22A9265";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(99, MDP);
    MDP.Index = 99;
    MDP.ObjTag = "VALUE85";
    MDP.Name = "VALUE85";
    MDP.UIName = "VALUE 85";
    MDP.GUID = "2E7EE47B-242E-467F-B154-296934A25CC8";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(100, MDP);
    MDP.Index = 100;
    MDP.ObjTag = "VALUE86";
    MDP.Name = "VALUE86";
    MDP.UIName = "VALUE 86";
    MDP.GUID = "A2C694E1-C0B4-4CFB-B5F4-14062DA72054";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(101, MDP);
    MDP.Index = 101;
    MDP.ObjTag = "VALUE87";
    MDP.Name = "VALUE87";
    MDP.UIName = "VALUE 87";
    MDP.GUID = "A513B7F0-8CB9-4077-A788-B6612E7EEC85";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(102, MDP);
    MDP.Index = 102;
    MDP.ObjTag = "VALUE88";
    MDP.Name = "VALUE88";
    MDP.UIName = "VALUE 88";
    MDP.GUID = "5165EC18-BB8B-4EE5-8DB7-A3103DC0E861";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(103, MDP);
    MDP.Index = 103;
    MDP.ObjTag = "VALUE89";
    MDP.Name = "VALUE89";
    MDP.UIName = "VALUE 89";
    MDP.GUID = "BAC6B477-8263-4DB1-B912-03ABD27A2165";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(104, MDP);
    MDP.Index = 104;
    MDP.ObjTag = "VALUE90";
    MDP.Name = "VALUE90";
    MDP.UIName = "VALUE 90";
    MDP.GUID = "1C0C6FFD-4616-4428-94A0-52C9B070029F";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(105, MDP);
    MDP.Index = 105;
    MDP.ObjTag = "VALUE91";
    MDP.Name = "VALUE91";
    MDP.UIName = "VALUE 91";
    MDP.GUID = "91890E94-A5D8-4AE9-8BF9-C73440E999B8";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(106, MDP);
    MDP.Index = 106;
    MDP.ObjTag = "VALUE92";
    MDP.Name = "VALUE92";
    MDP.UIName = "VALUE 92";
    MDP.GUID = "DA71924D-A0BA-4C68-A8CE-9C85F84DD64B";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(107, MDP);
    MDP.Index = 107;
    MDP.ObjTag = "VALUE93";
    MDP.Name = "VALUE93";
    MDP.UIName = "VALUE 93";
    MDP.GUID = "F47DCDE9-C3F1-4803-A94B-16B7C720335D";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(108, MDP);
    MDP.Index = 108;
    MDP.ObjTag = "VALUE94";
    MDP.Name = "VALUE94";
    MDP.UIName = "VALUE 94";
    MDP.GUID = "5850A649-F635-4E8D-86E9-21CE6CF5845F";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(109, MDP);
    MDP.Index = 109;
    MDP.ObjTag = "VALUE95";
    MDP.Name = "VALUE95";
    MDP.UIName = "VALUE 95";
    MDP.GUID = "325A102A-F4FF-4025-9D6B-915ADAE39C51";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(110, MDP);
    MDP.Index = 110;
    MDP.ObjTag = "VALUE96";
    MDP.Name = "VALUE96";
    MDP.UIName = "VALUE 96";
    MDP.GUID = "065B75DE-759C-4F1D-876D-0C387B77C8C4";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(111, MDP);
    MDP.Index = 111;
    MDP.ObjTag = "VALUE97";
    MDP.Name = "VALUE97";
    MDP.UIName = "VALUE 97";
    MDP.GUID = "3042D9AE-7AA6-4392-93F7-5D9A13450216";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(112, MDP);
    MDP.Index = 112;
    MDP.ObjTag = "VALUE98";
    MDP.Name = "VALUE98";
    MDP.UIName = "VALUE 98";
    MDP.GUID = "975F0C4F-859B-4F97-AB14-48C673753ACF";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(113, MDP);
    MDP.Index = 113;
    MDP.ObjTag = "VALUE99";
    MDP.Name = "VALUE99";
    MDP.UIName = "VALUE 99";
    MDP.GUID = "B473132F-4F00-462C-9CA8-8AB8D2B95D95";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    // VALUE100 sits at slot 114 (100 + 14).
    MDOSurvey.SetProp(114, MDP);
    MDP.Index = 114;
    MDP.ObjTag = "VALUE100";
    MDP.Name = "VALUE100";
    MDP.UIName = "VALUE 100";
    MDP.GUID = "1CDBB5CA-42FD-4772-8BF7-9234C05AC1D5";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(115, MDP);
    MDP.Index = 115;
    MDP.ObjTag = "VALUE101";
    MDP.Name = "VALUE101";
    MDP.UIName = "VALUE 101";
    MDP.GUID = "EB28620C-B5E2-4939-B2A0-976199F95B83";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(116, MDP);
    MDP.Index = 116;
    MDP.ObjTag = "VALUE102";
    MDP.Name = "VALUE102";
    MDP.UIName = "VALUE 102";
    MDP.GUID = "47451DD5-2AD2-4002-8404-01262E35DED2";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(117, MDP);
    MDP.Index = 117;
    MDP.ObjTag = "VALUE103";
    MDP.Name = "VALUE103";
    MDP.UIName = "VALUE 103";
    MDP.GUID = "E9FC501B-9D22-4EA6-A6B9-4D8519F6E34E";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(118, MDP);
    MDP.Index = 118;
    MDP.ObjTag = "VALUE104";
    MDP.Name = "VALUE104";
    MDP.UIName = "VALUE 104";
    MDP.GUID = "03E92BC7-0CD4-442A-984F-2FC2DB24963A";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(119, MDP);
    MDP.Index = 119;
    MDP.ObjTag = "VALUE105";
    MDP.Name = "VALUE105";
    MDP.UIName = "VALUE 105";
    MDP.GUID = "CBC2702D-F6AC-4CF1-A274-13CA9C3F75E6";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(120, MDP);
    MDP.Index = 120;
    MDP.ObjTag = "VALUE106";
    MDP.Name = "VALUE106";
    MDP.UIName = "VALUE 106";
    MDP.GUID = "540D65CC-1909-476F-BAB3-D0BB8E3F89E9";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(121, MDP);
    MDP.Index = 121;
    MDP.ObjTag = "VALUE107";
    MDP.Name = "VALUE107";
    MDP.UIName = "VALUE 107";
    MDP.GUID = "4A7AE083-C1CB-49AB-8941-DC0BE5FBCF87";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(122, MDP);
    MDP.Index = 122;
    MDP.ObjTag = "VALUE108";
    MDP.Name = "VALUE108";
    MDP.UIName = "VALUE 108";
    MDP.GUID = "D239D497-9BEB-4B65-A376-4E77B44B494B";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(123, MDP);
    MDP.Index = 123;
    MDP.ObjTag = "VALUE109";
    MDP.Name = "VALUE109";
    MDP.UIName = "VALUE 109";
    MDP.GUID = "2800732E-033A-423B-9A74-474B5244C71D";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(124, MDP);
    MDP.Index = 124;
    MDP.ObjTag = "VALUE110";
    MDP.Name = "VALUE110";
    MDP.UIName = "VALUE 110";
    MDP.GUID = "C8F46BA8-1A7D-4DDF-87A9-831DF9E783C7";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(125, MDP);
    MDP.Index = 125;
    MDP.ObjTag = "VALUE111";
    MDP.Name = "VALUE111";
    MDP.UIName = "VALUE 111";
    MDP.GUID = "B8AEE8EC-A444-4DAC-A348-D63685C38696";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(126, MDP);
    MDP.Index = 126;
    MDP.ObjTag = "VALUE112";
    MDP.Name = "VALUE112";
    MDP.UIName = "VALUE 112";
    MDP.GUID = "6B697E1D-70FD-49E0-B0F3-758BEB172500";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(127, MDP);
    MDP.Index = 127;
    MDP.ObjTag = "VALUE113";
    MDP.Name = "VALUE113";
    MDP.UIName = "VALUE 113";
    MDP.GUID = "B9A8D783-2AD2-425D-A9FC-069F879906F1";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(128, MDP);
    MDP.Index = 128;
    MDP.ObjTag = "VALUE114";
    MDP.Name = "VALUE114";
    MDP.UIName = "VALUE 114";
    MDP.GUID = "B5DA16CD-D5AD-41AA-9369-1653A16E7017";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(129, MDP);
    MDP.Index = 129;
    MDP.ObjTag = "VALUE115";
    MDP.Name = "VALUE115";
    MDP.UIName = "VALUE 115";
    MDP.GUID = "22C5F463-2AA3-4CD3-A197-DDD9B253B19E";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(130, MDP);
    MDP.Index = 130;
    MDP.ObjTag = "VALUE116";
    MDP.Name = "VALUE116";
    MDP.UIName = "VALUE 116";
    MDP.GUID = "B34B449D-0A60-434F-999D-238D963BF9AA";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(131, MDP);
    MDP.Index = 131;
    MDP.ObjTag = "VALUE117";
    MDP.Name = "VALUE117";
    MDP.UIName = "VALUE 117";
    MDP.GUID = "24DBCDB4-1DBC-49B7-AF3D-44E35993288D";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(132, MDP);
    MDP.Index = 132;
    MDP.ObjTag = "VALUE118";
    MDP.Name = "VALUE118";
    MDP.UIName = "VALUE 118";
    MDP.GUID = "84EE916B-A19E-4F4A-AA9C-6562D2789D9B";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(133, MDP);
    MDP.Index = 133;
    MDP.ObjTag = "VALUE119";
    MDP.Name = "VALUE119";
    MDP.UIName = "VALUE 119";
    MDP.GUID = "CD1C139B-242C-442D-BF7E-C78E538AD498";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(134, MDP);
    MDP.Index = 134;
    MDP.ObjTag = "VALUE120";
    MDP.Name = "VALUE120";
    MDP.UIName = "VALUE 120";
    MDP.GUID = "EEC54109-1623-4D42-BDD2-9497D4C77D92";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(135, MDP);
    MDP.Index = 135;
    MDP.ObjTag = "VALUE121";
    MDP.Name = "VALUE121";
    MDP.UIName = "VALUE 121";
    MDP.GUID = "3314BA49-EB0A-4D48-BFD3-7EF089786816";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(136, MDP);
    MDP.Index = 136;
    MDP.ObjTag = "VALUE122";
    MDP.Name = "VALUE122";
    MDP.UIName = "VALUE 122";
    MDP.GUID = "5718A742-9405-4E32-9239-D95C33107AE2";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(137, MDP);
    MDP.Index = 137;
    MDP.ObjTag = "VALUE123";
    MDP.Name = "VALUE123";
    MDP.UIName = "VALUE 123";
    MDP.GUID = "041CC06A-64A6-47D7-9647-DF1E5C4DB902";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(138, MDP);
    MDP.Index = 138;
    MDP.ObjTag = "VALUE124";
    MDP.Name = "VALUE124";
    MDP.UIName = "VALUE 124";
    MDP.GUID = "1B9BEBEC-2C57-4424-9C48-1938F46BB602";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    // VALUE125 sits at slot 139 (125 + 14).
    MDOSurvey.SetProp(139, MDP);
    MDP.Index = 139;
    MDP.ObjTag = "VALUE125";
    MDP.Name = "VALUE125";
    MDP.UIName = "VALUE 125";
    MDP.GUID = "4EB94112-FCA3-4770-AB67-E5549A712E9B";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(140, MDP);
    MDP.Index = 140;
    MDP.ObjTag = "VALUE126";
    MDP.Name = "VALUE126";
    MDP.UIName = "VALUE 126";
    MDP.GUID = "52E819B3-66E2-4366-95FD-52E5D76E32C3";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(141, MDP);
    MDP.Index = 141;
    MDP.ObjTag = "VALUE127";
    MDP.Name = "VALUE127";
    MDP.UIName = "VALUE 127";
    MDP.GUID = "E1F0E1C4-4517-41B1-B521-92A452097684";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(142, MDP);
    MDP.Index = 142;
    MDP.ObjTag = "VALUE128";
    MDP.Name = "VALUE128";
    MDP.UIName = "VALUE 128";
    MDP.GUID = "B0EABB83-4A01-47E3-AB4C-5E42FC0F665C";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(143, MDP);
    MDP.Index = 143;
    MDP.ObjTag = "VALUE129";
    MDP.Name = "VALUE129";
    MDP.UIName = "VALUE 129";
    MDP.GUID = "9D09FA48-BF1F-4C2C-851C-A8301079B1C2";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(144, MDP);
    MDP.Index = 144;
    MDP.ObjTag = "VALUE130";
    MDP.Name = "VALUE130";
    MDP.UIName = "VALUE 130";
    MDP.GUID = "DCFD38FB-66FE-4942-A4DF-3E3B020FD96D";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(145, MDP);
    MDP.Index = 145;
    MDP.ObjTag = "VALUE131";
    MDP.Name = "VALUE131";
    MDP.UIName = "VALUE 131";
    MDP.GUID = "D410CB24-7914-4F4B-AD74-3966E0D55409";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(146, MDP);
    MDP.Index = 146;
    MDP.ObjTag = "VALUE132";
    MDP.Name = "VALUE132";
    MDP.UIName = "VALUE 132";
    MDP.GUID = "FF38D142-E5CF-459A-A236-1C8CBF67CEC5";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(147, MDP);
    MDP.Index = 147;
    MDP.ObjTag = "VALUE133";
    MDP.Name = "VALUE133";
    MDP.UIName = "VALUE 133";
    MDP.GUID = "A1EEC374-F46C-483F-BC29-F8133D89BD73";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(148, MDP);
    MDP.Index = 148;
    MDP.ObjTag = "VALUE134";
    MDP.Name = "VALUE134";
    MDP.UIName = "VALUE 134";
    MDP.GUID = "6EB78FDA-4EFB-40E9-B467-AC73CFFC7527";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(149, MDP);
    MDP.Index = 149;
    MDP.ObjTag = "VALUE135";
    MDP.Name = "VALUE135";
    MDP.UIName = "VALUE 135";
    MDP.GUID = "FEE13663-5B1E-447C-95D5-60884DF74139";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(150, MDP);
    MDP.Index = 150;
    MDP.ObjTag = "VALUE136";
    MDP.Name = "VALUE136";
    MDP.UIName = "VALUE 136";
    MDP.GUID = "DC6DA57A-5CE5-46A1-8785-5673ED1A18CC";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(151, MDP);
    MDP.Index = 151;
    MDP.ObjTag = "VALUE137";
    MDP.Name = "VALUE137";
    MDP.UIName = "VALUE 137";
    MDP.GUID = "FCEB88DD-C4EC-4C54-A10A-D248746D2DF4";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(152, MDP);
    MDP.Index = 152;
    MDP.ObjTag = "VALUE138";
    MDP.Name = "VALUE138";
    MDP.UIName = "VALUE 138";
    MDP.GUID = "8187C169-FA58-4D80-BDC6-98C600AA7342";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(153, MDP);
    MDP.Index = 153;
    MDP.ObjTag = "VALUE139";
    MDP.Name = "VALUE139";
    MDP.UIName = "VALUE 139";
    MDP.GUID = "0DFC618C-61CC-4A52-9CA5-2FB45204AF3B";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(154, MDP);
    MDP.Index = 154;
    MDP.ObjTag = "VALUE140";
    MDP.Name = "VALUE140";
    MDP.UIName = "VALUE 140";
    MDP.GUID = "D416EE5C-BF29-485D-845A-73BE24DBB6C3";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(155, MDP);
    MDP.Index = 155;
    MDP.ObjTag = "VALUE141";
    MDP.Name = "VALUE141";
    MDP.UIName = "VALUE 141";
    MDP.GUID = "A38651AC-2E0A-43EF-83EC-DA832E806DBA";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(156, MDP);
    MDP.Index = 156;
    MDP.ObjTag = "VALUE142";
    MDP.Name = "VALUE142";
    MDP.UIName = "VALUE 142";
    MDP.GUID = "A9372BC4-9C78-4534-816C-FE5F103F5CF7";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(157, MDP);
    MDP.Index = 157;
    MDP.ObjTag = "VALUE143";
    MDP.Name = "VALUE143";
    MDP.UIName = "VALUE 143";
    MDP.GUID = "E7D4B7A0-83AE-465A-AD6F-84E3E72E0637";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(158, MDP);
    MDP.Index = 158;
    MDP.ObjTag = "VALUE144";
    MDP.Name = "VALUE144";
    MDP.UIName = "VALUE 144";
    MDP.GUID = "4E2747E4-0DB7-4E10-8046-3223BCD82608";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(159, MDP);
    MDP.Index = 159;
    MDP.ObjTag = "VALUE145";
    MDP.Name = "VALUE145";
    MDP.UIName = "VALUE 145";
    MDP.GUID = "04DE08D1-53D6-40F0-AF93-052BC2EC8F28";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(160, MDP);
    MDP.Index = 160;
    MDP.ObjTag = "VALUE146";
    MDP.Name = "VALUE146";
    MDP.UIName = "VALUE 146";
    MDP.GUID = "2B0FDC41-3092-4F4B-872D-E8162EAC44BB";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(161, MDP);
    MDP.Index = 161;
    MDP.ObjTag = "VALUE147";
    MDP.Name = "VALUE147";
    MDP.UIName = "VALUE 147";
    MDP.GUID = "0307813C-BF1B-4C50-9DA2-FFFA75768A95";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(162, MDP);
    MDP.Index = 162;
    MDP.ObjTag = "VALUE148";
    MDP.Name = "VALUE148";
    MDP.UIName = "VALUE 148";
    MDP.GUID = "226D3BE1-BFD0-4F04-87EE-B79DAA3BE7E0";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(163, MDP);
    MDP.Index = 163;
    MDP.ObjTag = "VALUE149";
    MDP.Name = "VALUE149";
    MDP.UIName = "VALUE 149";
    MDP.GUID = "C084C6DF-9F69-4B0E-95AA-A5409FB4F3D2";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    // Last of the run: VALUE150 at slot 164 (150 + 14). A VALUE151 would need a slot above 166 and
    // a larger SetNumProp.
    MDOSurvey.SetProp(164, MDP);
    MDP.Index = 164;
    MDP.ObjTag = "VALUE150";
    MDP.Name = "VALUE150";
    MDP.UIName = "VALUE 150";
    MDP.GUID = "B2391771-19A0-44C3-ACC0-2D540EF08C1B";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    // Slot 165 follows the VALUE run. Like props 11 to 164 it sets no DBCode, while props 1 to 10
    // each name a column.
    MDOSurvey.SetProp(165, MDP);
    MDP.Index = 165;
    MDP.ObjTag = "RECICOMPDESC";
    MDP.Name = "RecipientCompanyDescription";
    MDP.UIName = "Company";
    MDP.GUID = "79737B6E-4055-4FF1-AF4A-12E57B18CA67";
    MDP.DataType = 5;
    MDP.MaxLength = 200;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(166, MDP);
    // Slot 166 is the highest slot used, which is why SetNumProp above is given 166.
    MDP.Index = 166;
    MDP.ObjTag = "FORMTOBEREDR";
    MDP.Name = "FormToBeRedrawn";
    MDP.UIName = "Form To Be Redrawn";
    MDP.GUID = "D6F17AB0-8614-4A35-A554-7CE09E40909F";
    MDP.DataType = 11;
    MDP.MaxLength = 9;
    MDP.vScale = 0;
    
    // Three collections. Their Name and ChildrenName repeat those of other properties 1 (Answers),
    // 4 (SurveyDecisionLinks) and 5 (Decisions), so renaming one side means renaming the other.
    MDOSurvey.SetNumColl(3);
    DOMDColl MDC = new DOMDColl();
    MDOSurvey.SetColl(1,
        MDC);
    // Index repeats the SetColl slot, as it does for properties.
    MDC.Index = 1;
    MDC.Name = "Answers";
    MDC.ChildrenName = "Answer";
    // Transient, matching other prop 1. SurveyDecisionLinks and Decisions are not marked
    // Transient.
    MDC.Transient= true;
    MDC.Visible = true;
    // Child rows are keyed by their own ID column and tied back through SURVEYID, the DBCode of
    // prop 1.
    MDC.PKColl.add("ID");
    MDC.FKColl.add("SURVEYID");
    MDC = new DOMDColl();
    MDOSurvey.SetColl(2,
        MDC);
    MDC.Index = 2;
    MDC.Name = "SurveyDecisionLinks";
    MDC.ChildrenName = "SurveyDecisionLink";
    MDC.Visible = true;
    MDC.PKColl.add("ID");
    // Same keying as Answers: ID for the child row, SURVEYID back to this survey.
    MDC.FKColl.add("SURVEYID");
    MDC = new DOMDColl();
    MDOSurvey.SetColl(3,
        MDC);
    MDC.Index = 3;
    MDC.Name = "Decisions";
    MDC.ChildrenName = "Decision";
    MDC.Visible = true;
    // DocIDIdx 1 points at prop 1, the only property marked PK. Its column SURVEYID is also the
    // FKColl of the Answers and SurveyDecisionLinks collections, so if prop 1 moves, this index,
    // the ~~ID~~ placeholder and those FKColl entries must all follow it.
    MDOSurvey.DocIDIdx = 1;
    return (MDOSurvey);
  }
}
