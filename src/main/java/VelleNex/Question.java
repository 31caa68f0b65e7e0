package VelleNex;
import com.progamma.IDConnection;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.DOMDColl;
import com.progamma.doc.DOMDLinkedDoc;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.DOMDProp;
import com.progamma.doc.IDCollection;
import com.progamma.doc.IDDocHelper;
import com.progamma.doc.IDDocument;
import com.progamma.doc.IOTConnector;
import com.progamma.doc.MDOInit;

import java.util.HashMap;
import java.util.LinkedList;

public class Question extends IDDocument {
   private MyWebEntryPoint MainFrm;
   private IMDBObj IMDB;
   private static String ClassName = null;
   //----------------------- PROPERTIES ------------------------------------
   public static int QUESTION_ID = 1;
   public static int QUESTION_SURVEYTEMPID = 2;
   public static int QUESTION_QUESTIONTYPE = 3;
   public static int QUESTION_SEQUENCE = 4;
   public static int QUESTION_ACTIVE = 5;
   public static int QUESTION_QUESTIONTEXT = 6;
   public static int QUESTION_WEIGHTAGE = 7;
   public static int QUESTION_OWNER = 8;
   public static int QUESTION_MANDATORY = 9;
   public static int QUESTION_TEMPLATE = 10;
   public static int QUESTION_NEXTQUESTIID = 11;
   /**
    * Indexes the collection list, which is numbered separately from properties, so sharing the
    * value 1 with QUESTION_ID does not clash.
    */
   public static int QUESTION_POSSIBLEANSW = 1;
   /**
    * Equals the number of properties declared in the metadata (11); sizes the property array
    * together with BASE_VARS.
    */
   public static int MAX_VARS = 11;
   public static int BASE_VARS = 0;
   public static int BASE_COLLS = 0;
   public IDCollection POSSIBLEANSW = new IDCollection();

   //----------------------- FUNCTIONS--------------------------------------------------------

   public IDVariant getID()
   {
      return GetPropDirect(QUESTION_ID);
   }

   public void setID(IDVariant NewValue)
   {
      ChangePropDirect(QUESTION_ID, NewValue, false);
   }

   public IDVariant getSURVEYTEMPID()
   {
      return GetPropDirect(QUESTION_SURVEYTEMPID);
   }

   public void setSURVEYTEMPID(IDVariant NewValue)
   {
      ChangePropDirect(QUESTION_SURVEYTEMPID, NewValue, false);
   }

   public IDVariant getQUESTIONTYPE()
   {
      return GetPropDirect(QUESTION_QUESTIONTYPE);
   }

   public void setQUESTIONTYPE(IDVariant NewValue)
   {
      ChangePropDirect(QUESTION_QUESTIONTYPE, NewValue, false);
   }

   public IDVariant getSEQUENCE()
   {
      return GetPropDirect(QUESTION_SEQUENCE);
   }

   public void setSEQUENCE(IDVariant NewValue)
   {
      ChangePropDirect(QUESTION_SEQUENCE, NewValue, false);
   }

   public IDVariant getACTIVE()
   {
      return GetPropDirect(QUESTION_ACTIVE);
   }

   public void setACTIVE(IDVariant NewValue)
   {
      ChangePropDirect(QUESTION_ACTIVE, NewValue, false);
   }

   public IDVariant getQUESTIONTEXT()
   {
      return GetPropDirect(QUESTION_QUESTIONTEXT);
   }

   public void setQUESTIONTEXT(IDVariant NewValue)
   {
      ChangePropDirect(QUESTION_QUESTIONTEXT, NewValue, false);
   }

   public IDVariant getWEIGHTAGE()
   {
      return GetPropDirect(QUESTION_WEIGHTAGE);
   }

   public void setWEIGHTAGE(IDVariant NewValue)
   {
      ChangePropDirect(QUESTION_WEIGHTAGE, NewValue, false);
   }

   public IDVariant getOWNER()
   {
      return GetPropDirect(QUESTION_OWNER);
   }

   public void setOWNER(IDVariant NewValue)
   {
      ChangePropDirect(QUESTION_OWNER, NewValue, false);
   }

   public IDVariant getMANDATORY()
   {
      return GetPropDirect(QUESTION_MANDATORY);
   }

   public void setMANDATORY(IDVariant NewValue)
   {
      ChangePropDirect(QUESTION_MANDATORY, NewValue, false);
   }

   public IDVariant getTEMPLATE()
   {
      return GetPropDirect(QUESTION_TEMPLATE);
   }

   public void setTEMPLATE(IDVariant NewValue)
   {
      ChangePropDirect(QUESTION_TEMPLATE, NewValue, false);
   }

   public IDVariant getNEXTQUESTIID()
   {
      return GetPropDirect(QUESTION_NEXTQUESTIID);
   }

   public void setNEXTQUESTIID(IDVariant NewValue)
   {
      ChangePropDirect(QUESTION_NEXTQUESTIID, NewValue, false);
   }

   public static void ImdbInit(IMDBObj IMDB){
   }

   //----------------- CONSTRUCTOR --------------------------------------------------

   public Question()
   {
   }

   public Question(MyWebEntryPoint w, IMDBObj imdb)
   {
      // Without a main frame no setup happens, and the property array stays unallocated until
      // SetMainFrm is called.
      if (w != null) {
         SetMainFrm(w,imdb);
      }
   }

   @Override
   public void SetMainFrm(Object mainfrm, Object imdb) {
      // The in-memory database is replaced only when none is held yet or the new one reports a
      // larger DBSize; a smaller or equal one passed later is ignored. The main frame is kept from
      // the first non-null call and is never overwritten.
      boolean IMDBChanged = imdb!=null && (IMDB==null || ((IMDBObj) imdb).DBSize()>IMDB.DBSize());
      if (MainFrm==null || IMDBChanged) {
         if (MainFrm==null) MainFrm = (MyWebEntryPoint) mainfrm;
         IMDB = (IMDBObj) imdb;
	 // The property array and the MyMDOInit setup run once per instance, on the first accepted
	 // call, so later calls keep the values already stored.
	 if (aVars==null) {
	    aVars = new IDVariant[MAX_VARS+BASE_VARS];
	    MyMDOInit.Initialize(this);
	 }
	 DOMDObj MD = GetMD();
	 IDCollection c;
	 // Collections are numbered from 1 to GetNumColl inclusive. Each one gets the main frame that
	 // is kept here, but the imdb argument exactly as passed.
	 for (int i=1;i<=MD.GetNumColl();i++) {
	    c = GetCollByIndex(i);
	    c.set_MainFrm(MainFrm);
	    c.set_imdb(imdb);
	 }
         super.SetMainFrm(mainfrm, imdb);
      }
   }

   public Object GetMainFrm() {
      return MainFrm;
   }

   public IDDocHelper GetDocHelper() {
      // Returns null until a main frame is set, as do GetModifiedList and GetSchemaCache.
      if (MainFrm!=null) return MainFrm.DocHelper;
      return null;
   }

   public Object GetIMDB() {
      return IMDB;
   }

   public void RefreshUI() {
      if (MainFrm!=null)
         MainFrm.set_RefreshUI(true);
   }

   public LinkedList GetModifiedList() {
      if (MainFrm!=null)
         return MainFrm.DOModifiedList;
      return null;
   }

   public HashMap GetSchemaCache() {
      if (MainFrm!=null)
         return MainFrm.SchemaCache;
      return null;
   }


   //------------------- GetDBObj/GetConnector METHODS ---------------------------------------

   @Override
   public IDConnection GetDBObj(boolean Open) {
      try {
         // Any exception from the custom object, including a missing main frame, falls back to the
         // base connection.
         return Open ? MainFrm.CustomQualibusObject.DBO() : MainFrm.CustomQualibusObject.GetDB();
      }
      catch (Exception e) {
         return super.GetDBObj(Open);
      }
   }

   //----------------------- METADATA ------------------------------------------------------

   private static DOMDObj MDOQuestion;

   /**
    * The metadata is built once and shared by every Question. The lock makes concurrent first
    * callers build it only once.
    */
   public static synchronized DOMDObj GetDOMD_Question() {

      if (MDOQuestion!=null) return MDOQuestion;

      MDOQuestion = new DOMDObj();
      MDOQuestion.ObjTag = "Question";
      MDOQuestion.ObjGUID = "BACFBEA2-DF62-4DB7-8255-B4591FA163F0";
      MDOQuestion.UIName = "Questions";
      // These are Java octal literals: 01001 is 513 and 0400 (on DBType) is 256 in decimal.
      MDOQuestion.Services = 01001;
      MDOQuestion.BaseProps = 0;
      MDOQuestion.BaseOtherProps = 0;
      MDOQuestion.BaseColls = 0;
      MDOQuestion.FastResync = true;
      MDOQuestion.DBCode = "QSU_QUESTIONS";
      MDOQuestion.DBSchema = "..";
      MDOQuestion.SequenceCode = "QSU_QUESTIONS_$F";
      MDOQuestion.DBType = 0400;
      // The ~~Name~~ placeholders use property Names, not ObjTags. SurveytemplateID and
      // NextQuestionID match properties 2 and 11, so renaming a property means updating these
      // queries too. Queries ending in 3 look up rows this question points to; those ending in 4
      // look up rows that point at this question's ID.
      MDOQuestion.AddQuery("8FAC3B55-1FAA-4802-967D-7293BD9643FF","Questions_PK","select 1 from QSU_QUESTIONS where QUESTIONID=~~ID~~","",1);
      MDOQuestion.AddQuery("730CBC3D-5571-430C-9931-18CCFC7F0EC1","Questions_Surveytemplate","select 1 from QSU_TEMPLATES where SURVEYTEMPID=~~SurveytemplateID~~","Surveytemplate§",3);
      MDOQuestion.AddQuery("8142BDD5-AA31-412D-815A-F05787B4221E","Questions_Question","select 1 from QSU_QUESTIONS where QUESTIONID=~~NextQuestionID~~","Question§",3);
      MDOQuestion.AddQuery("8142BDD5-AA31-412D-815A-F05787B4221E","Questions_Question","select 1 from QSU_QUESTIONS where NEXTQUESTIID=~~ID~~","Question§",4);
      MDOQuestion.AddQuery("F9811A19-4A2B-491A-9FF5-8841C71B4091","Possibleanswers_NextQuestion","select 1 from QSU_POSSIBLE_ANSWERS where NEXT_QUESTIONID=~~ID~~","Possibleanswer§",4);
      MDOQuestion.AddQuery("BD29056F-C8B8-4101-9710-531E0518AAEB","Answers_Question","select 1 from QSU_ANSWERS where ANSWEQUESTID=~~ID~~","Answer§",4);
      MDOQuestion.AddQuery("632317FB-0E5C-49AD-8AFA-35747D135ADE","AnswersDependsOn_Question","select 1 from QSU_ANSWER_DEPENDS_ON where QUESTION_ID=~~ID~~","Object Name§",4);
      MDOQuestion.AddQuery("65C51875-5F97-458E-844F-B5B341E513D0","AnswersDependsOn_DependsOnQuestion","select 1 from QSU_ANSWER_DEPENDS_ON where DEPENDS_ON_QUESTION_ID=~~ID~~","Object Name§",4);
      MDOQuestion.SetNumProp(11);
      MDOQuestion.SetNumOtherProp(1);
      DOMDProp MDP = new DOMDProp();

      MDOQuestion.SetProp(1,MDP);
      MDP.Index = 1;
      MDP.ObjTag = "ID";
      MDP.Name = "ID";
      MDP.UIName = "ID";
      MDP.Description = "primary key of table Questions";
      MDP.GUID = "AF041766-1217-4D14-A196-A06598D67739";
      MDP.Visible = true;
      MDP.Concept = "DO_ID";
      MDP.DataType = 12;
      MDP.MaxLength = 20;
      MDP.vScale = 0;
      MDP.DBCode = "QUESTIONID";
      MDP.PK = true;
      MDP.Nullable = false;
      MDP = new DOMDProp();

      MDOQuestion.SetProp(2,MDP);
      MDP.Index = 2;
      MDP.ObjTag = "SURVEYTEMPID";
      MDP.Name = "SurveytemplateID";
      MDP.UIName = "Surveytemplate ID";
      MDP.Description = "primary key of Survey Templates";
      MDP.GUID = "66DFCFA1-F122-4913-BEE8-6E70E92346EE";
      MDP.Visible = true;
      MDP.Concept = "DO_ID";
      MDP.DataType = 12;
      MDP.MaxLength = 20;
      MDP.vScale = 0;
      DOMDLinkedDoc DOC;
      DOC = new DOMDLinkedDoc("Surveytemplate",1);
      MDP.LinkedDoc = DOC;
      DOC.SetName("Surveytemplate");
      // Links this property to the ID of Surveytemplate, which matches the
      // Questions_Surveytemplate query.
      DOC.SetLinkedProp(0,Surveytemplate.SURVEYTEMPLA_ID, QUESTION_SURVEYTEMPID);
      MDP.DBCode = "QUESTSURVEID";
      MDP.FK = true;
      MDP.Nullable = false;
      MDP = new DOMDProp();

      MDOQuestion.SetProp(3,MDP);
      MDP.Index = 3;
      MDP.ObjTag = "QUESTIONTYPE";
      MDP.Name = "Questiontype";
      MDP.UIName = "Question type";
      MDP.Description = "Question type";
      MDP.GUID = "08959AAF-E665-4662-BDB3-B111A83C5BAB";
      MDP.Visible = true;
      // Domain lists label/value pairs, so the stored question types are "1" to "4".
      MDP.Domain = "\"Casella di testo\",\"1\",\"Scelta multipla\",\"2\",\"Data\",\"3\",\"Numero intero\",\"4\"";
      MDP.DataType = 1;
      MDP.MaxLength = 50;
      MDP.vScale = 0;
      MDP.DBCode = "QUESTIQUEST1";
      MDP.Nullable = false;
      MDP = new DOMDProp();

      MDOQuestion.SetProp(4,MDP);
      MDP.Index = 4;
      MDP.ObjTag = "SEQUENCE";
      MDP.Name = "Sequence";
      MDP.UIName = "Sequence";
      MDP.Description = "Sequence";
      MDP.GUID = "A883159C-892C-4740-A292-B33A7ACB6EF5";
      MDP.Visible = true;
      MDP.DataType = 1;
      MDP.MaxLength = 9;
      MDP.vScale = 0;
      MDP.DBCode = "QUESTISEQUEN";
      MDP.Nullable = false;
      MDP = new DOMDProp();

      MDOQuestion.SetProp(5,MDP);
      MDP.Index = 5;
      MDP.ObjTag = "ACTIVE";
      MDP.Name = "Active";
      MDP.UIName = "Active";
      MDP.Description = "Active";
      MDP.GUID = "ED4693AA-51CA-4F16-A312-A739251AE037";
      MDP.Visible = true;
      MDP.Concept = "DO_ACTIVE";
      // Booleans are stored as -1 for true and 0 for false, which InitDefaults relies on.
      MDP.Domain = "\"true\",\"-1\",\"false\",\"0\"";
      MDP.DataType = 1;
      MDP.MaxLength = 9;
      MDP.vScale = 0;
      MDP.DBCode = "QUESTIACTIVE";
      MDP.Nullable = false;
      MDP.HasDefault = true;
      MDP = new DOMDProp();

      MDOQuestion.SetProp(6,MDP);
      MDP.Index = 6;
      MDP.ObjTag = "QUESTIONTEXT";
      MDP.Name = "Questiontext";
      MDP.UIName = "Question text ";
      MDP.Description = "Question Text ";
      MDP.GUID = "0B33E91F-24B8-4FB4-A5A4-2881E14C826D";
      MDP.Visible = true;
      MDP.DataType = 9;
      MDP.MaxLength = 8000;
      MDP.vScale = 0;
      MDP.DBCode = "QUESTIQUESTI";
      MDP.Nullable = false;
      MDP.DescribeRow = true;
      MDP = new DOMDProp();

      MDOQuestion.SetProp(7,MDP);
      MDP.Index = 7;
      MDP.ObjTag = "WEIGHTAGE";
      MDP.Name = "Weightage";
      MDP.UIName = "Weightage";
      MDP.Description = "Weightage of question";
      MDP.GUID = "C630F498-6B27-4895-B1E9-69F7298A01B6";
      MDP.Visible = true;
      MDP.DataType = 1;
      MDP.MaxLength = 9;
      MDP.vScale = 0;
      MDP.DBCode = "QUESTIWEIGHT";
      MDP.Nullable = false;
      MDP = new DOMDProp();

      MDOQuestion.SetProp(8,MDP);
      MDP.Index = 8;
      MDP.ObjTag = "OWNER";
      MDP.Name = "Owner";
      MDP.UIName = "Owner";
      MDP.GUID = "5CE8BC8D-5EFD-402B-8EF4-01910DFC72C8";
      MDP.Visible = true;
      MDP.Domain = "\"Parte interessata\",\"1\",\"Organizzazione\",\"2\"";
      MDP.DataType = 1;
      MDP.MaxLength = 9;
      MDP.vScale = 0;
      MDP.DBCode = "QUESTIOOWNER";
      MDP.Nullable = false;
      MDP.HasDefault = true;
      MDP = new DOMDProp();

      MDOQuestion.SetProp(9,MDP);
      MDP.Index = 9;
      MDP.ObjTag = "MANDATORY";
      MDP.Name = "Mandatory";
      MDP.UIName = "Obbligatoria";
      MDP.Description = "Mandatory";
      MDP.GUID = "95170A85-FD43-4CF0-92D4-90C80F8DC7E4";
      MDP.Visible = true;
      MDP.Concept = "BOOLDEFATRUE";
      MDP.Domain = "\"true\",\"-1\",\"false\",\"0\"";
      MDP.DataType = 1;
      MDP.MaxLength = 9;
      MDP.vScale = 0;
      MDP.DBCode = "QUESTIMANDAT";
      MDP.Nullable = false;
      MDP.HasDefault = true;
      MDP = new DOMDProp();

      MDOQuestion.SetProp(10,MDP);
      MDP.Index = 10;
      MDP.ObjTag = "TEMPLATE";
      MDP.Name = "Template";
      MDP.UIName = "Template";
      MDP.GUID = "4C314998-A917-4BDF-AC2E-003AB5BDA059";
      MDP.Visible = true;
      MDP.Concept = "DO_TEMPLATE";
      MDP.Domain = "\"true\",\"-1\",\"false\",\"0\"";
      MDP.DataType = 1;
      MDP.MaxLength = 9;
      MDP.vScale = 0;
      MDP.DBCode = "QUESTITEMPLA";
      MDP.Nullable = false;
      MDP.HasDefault = true;
      MDP = new DOMDProp();

      MDOQuestion.SetProp(11,MDP);
      MDP.Index = 11;
      MDP.ObjTag = "NEXTQUESTIID";
      MDP.Name = "NextQuestionID";
      MDP.UIName = "ID";
      MDP.Description = "primary key of table Questions";
      MDP.GUID = "92B868DD-A47B-4283-9135-AA206FCC40D4";
      MDP.Visible = true;
      MDP.Concept = "DO_ID";
      MDP.DataType = 12;
      MDP.MaxLength = 20;
      MDP.vScale = 0;
      DOC = new DOMDLinkedDoc("Question",1);
      MDP.LinkedDoc = DOC;
      DOC.SetName("Question");
      // Self-link: the next question is another Question, matched on its ID.
      DOC.SetLinkedProp(0,Question.QUESTION_ID, QUESTION_NEXTQUESTIID);
      MDP.DBCode = "NEXTQUESTIID";
      // Unlike the other properties, Nullable is not set to false here.
      MDP.FK = true;
      MDP = new DOMDProp();

      MDOQuestion.SetOtherProp(1,MDP);
      MDP.Index = 1;
      MDP.ObjTag = "POSSIBLEANSW";
      MDP.Name = "Possibleanswers";
      MDP.UIName = "Possibleanswers";
      MDP.GUID = "C76B8D65-7666-4498-BFAE-1BBC3676DEC3";
      MDP.Visible = true;
      MDP.DataType = 13;
      MDP.DataTypeName = "IDCollection";
      MDP.ChildrenName = "Possibleanswer";
      MDP.MaxLength = 9;
      MDP.vScale = 0;
      MDOQuestion.SetNumColl(1);
      DOMDColl MDC;
      MDC = new DOMDColl();

      MDOQuestion.SetColl(1,MDC);
      MDC.Index = 1;
      MDC.Name = "Possibleanswers";
      MDC.ChildrenName = "Possibleanswer";
      MDC.Visible = true;
      // Child rows are keyed by their ID and tied back to this question through QUESTIONID.
      MDC.PKColl.add("ID");
      MDC.FKColl.add("QUESTIONID");

      // Property 1 (ID) identifies the document.
      MDOQuestion.DocIDIdx = 1;

      return MDOQuestion;
   }

   @Override
   public DOMDObj GetMD() {
      DOMDObj md = GetDOMD_Question();
      // Metadata is re-initialised against the current main frame on every call, while the object
      // itself stays shared.
      IOTConnector.InitMetadata(GetMainFrm(),md);
      return md;
   }

   public DOMDObj GetMD(String ClassName) {
      try {
         // Unknown names or lookup errors are logged and yield null.
         return MyMDOInit.GetMetaData(ClassName);
      }
      catch (Exception e) {
         System.err.println("[Question.GetMD] Exception while computing MetaData: " + e);
         return null;
      }
   }

   public IDDocument CreateDocument(String ClassName) {
      try {
         IDDocument d = MyMDOInit.CreateDocument(ClassName);
         if (d==null) {
            if (MainFrm!=null)
               d = MainFrm.CreateDocument(ClassName);
         }
         // If neither factory returns a document, this call throws and the catch below returns
         // null.
         d.SetMainFrm(MainFrm, IMDB);
         return d;
      }
      catch (Exception e) {
         System.err.println("[Question.CreateDocument] Exception while creating document: " + e);
         return null;
      }
   }


   //------------------------ INITDEFAULTS ----------------------------------------------------
   @Override
   public void InitDefaults()
   {
      // With the domains above, a new question starts active (-1), owned by "Parte interessata"
      // (1), mandatory (-1) and not a template (0). These are set before the base defaults run.
      setACTIVE(new IDVariant(-1L));
      setOWNER(new IDVariant(1L));
      setMANDATORY(new IDVariant(-1L));
      setTEMPLATE(new IDVariant(0L));
      super.InitDefaults();
   }

   //------------------------ INIT ---------------------------------------------

   @Override
   public void Init()  throws Exception {
      // Defaults are in place before MDOInit.Init runs.
      InitDefaults();
      MDOInit.Init(this);
   }

   //------------------------ SETPROP --------------------------------------

   @Override
   public void SetPropByIndex(int Idx, IDVariant NewValue) {
      // Indexes outside 1 to 11 go to the base class.
      if (Idx == QUESTION_ID)
         setID(NewValue);
      else if (Idx == QUESTION_SURVEYTEMPID)
         setSURVEYTEMPID(NewValue);
      else if (Idx == QUESTION_QUESTIONTYPE)
         setQUESTIONTYPE(NewValue);
      else if (Idx == QUESTION_SEQUENCE)
         setSEQUENCE(NewValue);
      else if (Idx == QUESTION_ACTIVE)
         setACTIVE(NewValue);
      else if (Idx == QUESTION_QUESTIONTEXT)
         setQUESTIONTEXT(NewValue);
      else if (Idx == QUESTION_WEIGHTAGE)
         setWEIGHTAGE(NewValue);
      else if (Idx == QUESTION_OWNER)
         setOWNER(NewValue);
      else if (Idx == QUESTION_MANDATORY)
         setMANDATORY(NewValue);
      else if (Idx == QUESTION_TEMPLATE)
         setTEMPLATE(NewValue);
      else if (Idx == QUESTION_NEXTQUESTIID)
         setNEXTQUESTIID(NewValue);
      else
         super.SetPropByIndex(Idx, NewValue);
   }

}
