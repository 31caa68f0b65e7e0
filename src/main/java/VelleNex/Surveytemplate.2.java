package VelleNex;
import com.progamma.doc.DOMDColl;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.DOMDProp;
import com.progamma.doc.IDDocument;

// Document class for survey templates. The descriptor object with its properties, other properties,
// queries, collections and document id index is built once and cached on first use.
public class Surveytemplate extends IDDocument
{
	/**
	 * Holds the shared descriptor. It stays null until the first call to GetDOMD_Surveytemplate
	 * and is never reset in this class.
	 */
	private static DOMDObj MDOSurveytemplate = null;
	/**
	 * Synchronized so that two threads making the first call cannot both see null and build two
	 * descriptors. Every caller then gets the one shared instance, so any change made to the
	 * returned object is seen by all later callers.
	 */
	public static synchronized DOMDObj GetDOMD_Surveytemplate()
	{
		if (MDOSurveytemplate==null) 
		{
			// The field is assigned before it is filled. Because it is private and only read
			// inside this synchronized method, no other thread can reach it before the whole block
			// has run.
			MDOSurveytemplate = new DOMDObj();
			
			// DBCode QSU_TEMPLATES, set below, is the same table the Surveytemplates_PK query
			// reads. The property DBCodes name columns of that table.
			MDOSurveytemplate.ObjTag = "Surveytemplate";	
			MDOSurveytemplate.ObjGUID = "D72E57A4-4D11-4ABD-BD69-065B25A25DD8";	
			MDOSurveytemplate.UIName = "Modelli:";	
			MDOSurveytemplate.Services = 545;	
			MDOSurveytemplate.BaseProps = 0;	
			MDOSurveytemplate.BaseOtherProps = 0;	
			MDOSurveytemplate.BaseColls = 0;	
			MDOSurveytemplate.FastResync = true;	
			MDOSurveytemplate.DBCode = "QSU_TEMPLATES";	
			MDOSurveytemplate.DBSchema = "..";			
			MDOSurveytemplate.SequenceCode = "QSU_TEMPLATES_$F";	
			MDOSurveytemplate.DBType = 256;	

			// Each query selects a constant from a table where one column equals the ~~ID~~
			// marker, so a result tells only whether matching rows exist. This one tests the
			// template's own table; the three that follow test the survey, plan and revision
			// tables on their own columns.
			MDOSurveytemplate.AddQuery("2912E030-F3C0-4282-BB18-6F3B1D240F52", "Surveytemplates_PK",
					"select 1 from QSU_TEMPLATES where SURVEYTEMPID=~~ID~~", "", 1);

			MDOSurveytemplate.AddQuery("3C86A486-F2B5-45DB-8992-09405DD090EC", "Surveys_Surveytemplate",
					"select 1 from QSU_SURVEYS where SURVESURVEID=~~ID~~", "Survey\u00a7", 4);

			MDOSurveytemplate.AddQuery("99C607F2-375D-4F1C-B7D2-97E896EC57FC", "Plans_Surveytemplate",
					"select 1 from QSU_PLANS where PLANSURVEYID=~~ID~~", "Plan\u00a7", 4);

			MDOSurveytemplate.AddQuery("98E2F1EE-A2C6-41E4-B316-A41C1329E36C", "Revisions_Surveytemplate",
					"select 1 from QSU_REVISIONS where REVISSURVEID=~~ID~~", "Revision\u00a7", 4);

			// This count must cover every index passed to SetProp below. Slots 1 to 29 are filled
			// next, and 30 and 31 only after the other properties. Adding a property means raising
			// this count and giving it the next free index.
			MDOSurveytemplate.SetNumProp(31);
			// Covers other properties 1 to 6. The sixth, Revisions, is set after properties 30 and
			// 31, so the calls do not run in index order.
			MDOSurveytemplate.SetNumOtherProp(6);
			
			DOMDProp	MDP = new DOMDProp();
			MDOSurveytemplate.SetProp(1,MDP);
			// Index repeats the slot given to SetProp. Every property and collection below keeps
			// the two equal.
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
			// The domain alternates display text and stored value, so "Clienti" is kept as 1 and
			// "Kiosk" as 4.
			MDP.Domain = "\"Clienti\",\"1\",\"Fornitori\",\"2\",\"Personale\",\"3\",\"Kiosk\",\"4\"";	
			MDP.DataType = 1;	
			MDP.MaxLength = 9;	
			MDP.vScale = 0;	
			MDP.DBCode = "SURVEYTETYPE";	
			MDP.Nullable = false;		
			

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
			// Title is the only property here with DescribeRow set.
			MDP.DescribeRow = true;

			MDP = new DOMDProp();	
			MDOSurveytemplate.SetProp(4,MDP);
			MDP.Index = 4;
			MDP.ObjTag = "ACTIVE";	
			MDP.Name = "Active";	
			MDP.UIName = "Active";	
			MDP.GUID = "E36200F0-BDD7-4530-8177-9E8CA7394BAE";	
			MDP.Visible = true;	
			MDP.Concept = "DO_ACTIVE";	
			// Same pair layout as the Type domain: true is stored as -1 and false as 0. Every
			// yes/no property below reuses this exact string.
			MDP.Domain = "\"true\",\"-1\",\"false\",\"0\"";			
			MDP.DataType = 1;	
			MDP.MaxLength = 9;	
			MDP.vScale = 0;	
			MDP.DBCode = "SURVEYACTIVE";	
			MDP.Nullable = false;
			// HasDefault appears in this class only together with Nullable false, and every yes/no
			// property carries both.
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
			// No DBCode is set here, nor on CreationInfo and LastChangeInfo. These three are the
			// only properties that name no column in QSU_TEMPLATES.
			MDP.ObjTag = "REVISIONINFO";	
			MDP.Name = "RevisionInfo";	
			MDP.UIName = "Revision Info";	
			MDP.GUID = "E15C8029-E122-4615-8454-F135302543F7";	
			MDP.Visible = true;	
			MDP.DataType = 5;	
			MDP.MaxLength = 1000;	
			MDP.vScale = 0;	
			
			
			MDP = new DOMDProp();
			MDOSurveytemplate.SetProp(19,MDP);
			MDP.Index = 19;
			MDP.ObjTag = "KIOSRESTINTE";	
			MDP.Name = "KioskRestartInterval";	
			MDP.UIName = "Intervallo ripartenza (s)";	
			// The interval is counted in seconds, as the description and the "(s)" in the label
			// state. It is required but, unlike the kiosk switches, has no default set.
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
			
			
			MDP = new DOMDProp();	
			MDOSurveytemplate.SetProp(28,MDP);
			MDP.Index = 28;
			MDP.ObjTag = "TYPEOFINTERF";	
			MDP.Name = "TypeOfInterface";	
			MDP.UIName = "Tipo di interfaccia";	
			MDP.GUID = "D64B4734-86F8-4C72-AF6D-12B064973729";	
			MDP.Visible = true;	
			// Stored values are single_page and multiple_pages, the second item of each pair, both
			// within MaxLength 50.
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
			// Marked Transient, and so is collection 4 further down; both flags describe the same
			// SurveyTemplateDecisionLinks set.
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

			MDP = new DOMDProp();	
			// Properties 30 and 31 are set here, after the first five other properties. SetProp
			// takes the slot explicitly, so the order of calls does not follow the indexes.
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

			
			// Each collection repeats the Name and ChildrenName of one other property, in the same
			// order 1 to 6. Rename or add both together, and keep the Transient flag of collection
			// 4 in step with other property 4.
			MDOSurveytemplate.SetNumColl(6);
			DOMDColl	MDC = new DOMDColl();
			MDOSurveytemplate.SetColl(1,MDC);
			MDC.Index = 1;
			MDC.Name = "Questions";	
			MDC.ChildrenName = "Question";	
			MDC.Visible = true;	
			// The child's SURVEYTEMPID column is tied to this document's ID. Questions,
			// Resultcriteria, SurveyEditions and Revisions use this same single pair, while
			// collections 4 and 5 set no key columns at all.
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

			MDC = new DOMDColl();
			MDOSurveytemplate.SetColl(4,MDC);
			MDC.Index = 4;
			MDC.Name = "SurveyTemplateDecisionLinks";	
			MDC.ChildrenName = "SurveyTemplateDecisionLink";	
			// Collections 4 and 5 add no PKColl or FKColl entries, unlike the other four.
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
			
			


			// Points at property 1, the only one marked PK. Its column SURVEYTEMPID is also the
			// one the Surveytemplates_PK query tests. Moving the ID property to another slot means
			// changing this index too.
			MDOSurveytemplate.DocIDIdx = 1;
		}	
		// After the first call this returns the cached instance without rebuilding it.
		return MDOSurveytemplate;
	}
	
	

	
}
