/*
 * Models one survey question as a framework document: eleven column values live in the inherited
 * value array, read and written through the QUESTION_* indexes, and a lazily built static metadata
 * object maps them to the QSU_QUESTIONS table and describes one child collection of possible
 * answers. SetMainFrm, which the two-argument constructor calls when given a frame, wires the
 * frame and database object into the document and its collection, and every traced instance
 * procedure below reads MainFrm, so wiring must come first. Each procedure opens a trace entry
 * with EnterProc, records its steps and closes it with ExitProc. On failure it reports to ErrObj
 * and returns an empty, null, false or -1 result, or simply returns, while BeforeSave rethrows
 * instead. The event handlers keep each question's template ID and sequence in step with its
 * parent Surveytemplate on insert, duplicate and delete, and the move methods swap sequences with
 * a neighbour and re-sort the caller's collection.
 */
package VelleNex;
import com.progamma.IDArray;
import com.progamma.IDCachedRowSet;
import com.progamma.IDConnection;
import com.progamma.IDL;
import com.progamma.IDMap;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.IWebEntryPoint;
import com.progamma.doc.DOMDColl;
import com.progamma.doc.DOMDLinkedDoc;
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

public class Question extends IDDocument {
   /**
    * The procedures dereference this field first and again in their catch blocks, so it must
    * be set before any of them is called. If it is null, the exception raised inside the catch
    * block escapes to the caller.
    * Passed unchanged to every Question built by get(), so loaded questions share this frame and
    * database object.
    */
   private MyWebEntryPoint MainFrm;
   /**
    * Database object passed in through SetMainFrm and handed on to the documents this class
    * creates, such as the probe Answer, the questions built by get and the documents from
    * CreateDocument. Once a frame is held, a later SetMainFrm replaces it only with a non-null
    * object whose DBSize is larger.
    */
   private IMDBObj IMDB;
   /**
    * Factory class name read by CreateQuestion. While it is null, CreateQuestion builds a plain
    * Question itself; once it is set, the application or a component builds the named document,
    * and a dot in the name separates the component namespace from the document name.
    */
   private static String ClassName = null;
   //----------------------- PROPERTIES ------------------------------------
   public static int QUESTION_ID = 1;
   /**
    * Property indexes run from 1 to 11 and must stay aligned with the positions passed to SetProp
    * in GetDOMD_Question, with the branches of SetPropByIndex and with the array size MAX_VARS +
    * BASE_VARS allocated in SetMainFrm. Because they are not constant expressions, SetPropByIndex
    * has to test them with an if chain, since a switch label needs a constant.
    */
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
    * Collection index, numbered separately from the property indexes, so it shares the value 1
    * with QUESTION_ID without conflict; GetCollByIndex adds BASE_COLLS to it before comparing.
    */
   public static int QUESTION_POSSIBLEANSW = 1;
   /**
    * SetMainFrm allocates MAX_VARS + BASE_VARS entries, 11 + 0 = 11, and GetDOMD_Question declares
    * the same 11 properties through SetNumProp; adding a property means raising this value and
    * adding its SetProp entry and setter branch.
    */
   public static int MAX_VARS = 11;
   /**
    * Added to MAX_VARS only when the value array is sized; the accessors pass the QUESTION_*
    * indexes without it.
    */
   public static int BASE_VARS = 0;
   /**
    * With this offset at zero, GetCollByIndex matches index 1 + 0 = 1 to POSSIBLEANSW.
    */
   public static int BASE_COLLS = 0;
   /**
    * Child answers of this question. AfterLoad fills the collection from the database when
    * needed.
    * The contents are replaced each time retrievePANextQuestions runs. Whatever was held before
    * that call is discarded.
    */
   public IDCollection POSSIBLEANSW = new IDCollection(); //IDCollection Possibleanswers

   //----------------------- FUNCTIONS--------------------------------------------------------

   public IDVariant getID()
   {
      // Every getter returns the value stored at its index through GetPropDirect, and every setter
      // writes through ChangePropDirect with false as the last argument; both depend on the value
      // array that SetMainFrm allocates.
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

   /**
    * Holds another question's ID; the metadata links this property to Question.ID, so a question
    * can name the question that follows it.
    */
   public IDVariant getNEXTQUESTIID()
   {
      return GetPropDirect(QUESTION_NEXTQUESTIID);
   }

   public void setNEXTQUESTIID(IDVariant NewValue)
   {
      ChangePropDirect(QUESTION_NEXTQUESTIID, NewValue, false);
   }

   /**
    * Does nothing; the IMDB argument is ignored.
    */
   public static void ImdbInit(IMDBObj IMDB){
   }

   //----------------- CONSTRUCTOR --------------------------------------------------

   public Question()
   {
   }

   /**
    * Only wires the document when a frame is given; with w null the instance keeps a null MainFrm
    * and IMDB, and this class allocates the value array only when SetMainFrm runs.
    */
   public Question(MyWebEntryPoint w, IMDBObj imdb)
   {
      if (w != null) {
         SetMainFrm(w,imdb);
      }
   }

   @Override
   public void SetMainFrm(Object mainfrm, Object imdb) {
      // The new database object counts as a change only when it is non-null and either none is
      // held or it reports a larger DBSize. Example: holding one of DBSize 3, passing one of
      // DBSize 5 rewires the document, while passing another of DBSize 3 does not.
      boolean IMDBChanged = imdb!=null && (IMDB==null || ((IMDBObj) imdb).DBSize()>IMDB.DBSize());
      // Runs on the first call or when the database object grows; any other call does nothing at
      // all, not even the call to the base class.
      if (MainFrm==null || IMDBChanged) {
         // The frame from the first call is kept; later calls can replace only the database
         // object.
         if (MainFrm==null) MainFrm = (MyWebEntryPoint) mainfrm;
         IMDB = (IMDBObj) imdb;
	 // The value array is allocated once and then handed to MyMDOInit.Initialize; a rewire for a
	 // larger database object keeps the property values already set.
	 if (aVars==null) {
	    aVars = new IDVariant[MAX_VARS+BASE_VARS];
	    MyMDOInit.Initialize(this);
	 }
	 // GetMD passes GetMainFrm() to IOTConnector.InitMetadata, so MainFrm has to be assigned above
	 // before this call.
	 DOMDObj MD = GetMD();
	 IDCollection c;
	 // Collection indexes run from 1 to GetNumColl, which the metadata sets to 1, so only
	 // POSSIBLEANSW is rewired; a collection added to the metadata must also be returned by
	 // GetCollByIndex for this loop to reach it.
	 for (int i=1;i<=MD.GetNumColl();i++) {
	    c = GetCollByIndex(i);
	    c.set_MainFrm(MainFrm);
	    c.set_imdb(imdb);
	 }
         // The base class is told last, once the collection already carries the new frame and
         // database object.
         super.SetMainFrm(mainfrm, imdb);
      }
   }

   /**
    * Exposed as Object for the base class; Show casts it to WebEntryPoint and GetMD passes it to
    * IOTConnector.
    */
   public Object GetMainFrm() {
      return MainFrm;
   }

   /**
    * Null without a frame, as are GetModifiedList and GetSchemaCache below, so callers must handle
    * a missing frame.
    */
   public IDDocHelper GetDocHelper() {
      if (MainFrm!=null) return MainFrm.DocHelper;
      return null;
   }

   /**
    * Null until a SetMainFrm call supplies a database object.
    */
   public Object GetIMDB() {
      return IMDB;
   }

   /**
    * Only raises the frame's refresh flag; without a frame the request is dropped without notice.
    */
   public void RefreshUI() {
      if (MainFrm!=null)
         MainFrm.set_RefreshUI(true);
   }

   /**
    * Returns the frame's own list object, so all documents wired to the same frame see one shared
    * list.
    */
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
      // Open chooses between the frame's DBO() and GetDB(). Any exception, including the
      // NullPointerException raised when MainFrm or its CustomQualibusObject is null, falls back
      // to the base class's connection.
      try {
         return Open ? MainFrm.CustomQualibusObject.DBO() : MainFrm.CustomQualibusObject.GetDB();
      }
      catch (Exception e) {
         return super.GetDBObj(Open);
      }
   }

   //----------------------- METADATA ------------------------------------------------------

   private static DOMDObj MDOQuestion;

   /**
    * Built once and cached in MDOQuestion; the method is synchronized, so concurrent first calls
    * cannot build two copies. Every instance shares the returned object, which is why
    * SetPropertyConcept affects all questions at once.
    */
   public static synchronized DOMDObj GetDOMD_Question() {

      // Later calls return the cached object without rebuilding it, so changes made to it after
      // the first call last as long as the class stays loaded.
      if (MDOQuestion!=null) return MDOQuestion;

      MDOQuestion = new DOMDObj();
      MDOQuestion.ObjTag = "Question";
      MDOQuestion.ObjGUID = "BACFBEA2-DF62-4DB7-8255-B4591FA163F0";
      MDOQuestion.UIName = "Questions";
      // The leading zero makes Java read 01001 as an octal literal, as it also does with 0400 for
      // DBType below.
      MDOQuestion.Services = 01001;
      MDOQuestion.BaseProps = 0;
      MDOQuestion.BaseOtherProps = 0;
      MDOQuestion.BaseColls = 0;
      MDOQuestion.FastResync = true;
      // Table and key sequence used for this document's rows; OnGetLKE queries the same table
      // directly by name.
      MDOQuestion.DBCode = "QSU_QUESTIONS";
      MDOQuestion.DBSchema = "..";
      MDOQuestion.SequenceCode = "QSU_QUESTIONS_$F";
      MDOQuestion.DBType = 0400;
      // Each check selects 1 from a table where a column equals a ~~Name~~ placeholder that names
      // a property of this document. The last argument groups them: 1 for the key check, 3 for the
      // two lookups of rows this question refers to, and 4 for the rows that refer to this
      // question.
      MDOQuestion.AddQuery("8FAC3B55-1FAA-4802-967D-7293BD9643FF","Questions_PK","select 1 from QSU_QUESTIONS where QUESTIONID=~~ID~~","",1);
      MDOQuestion.AddQuery("730CBC3D-5571-430C-9931-18CCFC7F0EC1","Questions_Surveytemplate","select 1 from QSU_TEMPLATES where SURVEYTEMPID=~~SurveytemplateID~~","Surveytemplate§",3);
      MDOQuestion.AddQuery("8142BDD5-AA31-412D-815A-F05787B4221E","Questions_Question","select 1 from QSU_QUESTIONS where QUESTIONID=~~NextQuestionID~~","Question§",3);
      // Shares the GUID and name of the entry above but looks the other way: it finds questions
      // whose NEXTQUESTIID holds this question's ID.
      MDOQuestion.AddQuery("8142BDD5-AA31-412D-815A-F05787B4221E","Questions_Question","select 1 from QSU_QUESTIONS where NEXTQUESTIID=~~ID~~","Question§",4);
      MDOQuestion.AddQuery("F9811A19-4A2B-491A-9FF5-8841C71B4091","Possibleanswers_NextQuestion","select 1 from QSU_POSSIBLE_ANSWERS where NEXT_QUESTIONID=~~ID~~","Possibleanswer§",4);
      MDOQuestion.AddQuery("BD29056F-C8B8-4101-9710-531E0518AAEB","Answers_Question","select 1 from QSU_ANSWERS where ANSWEQUESTID=~~ID~~","Answer§",4);
      MDOQuestion.AddQuery("632317FB-0E5C-49AD-8AFA-35747D135ADE","AnswersDependsOn_Question","select 1 from QSU_ANSWER_DEPENDS_ON where QUESTION_ID=~~ID~~","Object Name§",4);
      MDOQuestion.AddQuery("65C51875-5F97-458E-844F-B5B341E513D0","AnswersDependsOn_DependsOnQuestion","select 1 from QSU_ANSWER_DEPENDS_ON where DEPENDS_ON_QUESTION_ID=~~ID~~","Object Name§",4);
      // The counts are set before any SetProp or SetOtherProp call fills positions 1 to MAX_VARS
      // and other position 1.
      MDOQuestion.SetNumProp(MAX_VARS);
      MDOQuestion.SetNumOtherProp(1);
      DOMDProp MDP = new DOMDProp();

      // Each property follows one pattern: register the DOMDProp at its index, fill in its fields,
      // then create a fresh DOMDProp for the next index.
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
      // ID is the primary key, and DocIDIdx at the end of the method points at the same index.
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
      // Ties SurveytemplateID to the Surveytemplate document; the linked pair at position 0 joins
      // Surveytemplate's ID index to this document's SURVEYTEMPID index, and FK below marks the
      // column as a foreign key.
      DOC = new DOMDLinkedDoc("Surveytemplate",1);
      MDP.LinkedDoc = DOC;
      DOC.SetName("Surveytemplate");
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
      // The domain lists label and stored-value pairs as quoted strings; OnInit stores 1, the
      // value paired with the first label, as the starting type.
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
      // In this domain true is stored as -1 and false as 0, which is why InitDefaults, OnInit and
      // the tags in this class write -1 for true.
      MDP.Domain = "\"true\",\"-1\",\"false\",\"0\"";
      MDP.DataType = 1;
      MDP.MaxLength = 9;
      MDP.vScale = 0;
      MDP.DBCode = "QUESTIACTIVE";
      MDP.Nullable = false;
      // HasDefault is set on exactly the four properties that InitDefaults assigns: Active, Owner,
      // Mandatory and Template.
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
      // The only property flagged DescribeRow; OnGetLKE also returns this column, under the alias
      // QUESTIONTEXT, next to the ID.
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
      // Owner holds 1 or 2 by this domain; decideFieldFlag compares against 2, while InitDefaults
      // and OnInit store 1.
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
      // The question links to another row of its own class: the linked pair at position 0 joins
      // the target's QUESTION_ID index to this document's NEXTQUESTIID index.
      DOC = new DOMDLinkedDoc("Question",1);
      MDP.LinkedDoc = DOC;
      DOC.SetName("Question");
      DOC.SetLinkedProp(0,Question.QUESTION_ID, QUESTION_NEXTQUESTIID);
      MDP.DBCode = "NEXTQUESTIID";
      MDP.FK = true;
      MDP = new DOMDProp();

      // Describes the POSSIBLEANSW field as other property 1, the index GetOtherPropByIndex and
      // SetOtherPropByIndex answer to.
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

      // Collection 1 is the only one, matching QUESTION_POSSIBLEANSW and the loop in SetMainFrm.
      MDOQuestion.SetColl(1,MDC);
      MDC.Index = 1;
      MDC.Name = "Possibleanswers";
      MDC.ChildrenName = "Possibleanswer";
      MDC.Visible = true;
      // The key lists pair this document's ID with the child's QUESTIONID; GetValueSource filters
      // the child rows on the same relation through the POSSIQUESTID column.
      MDC.PKColl.add("ID");
      MDC.FKColl.add("QUESTIONID");

      // DocIDIdx marks ID as the property that identifies a question.
      MDOQuestion.DocIDIdx = QUESTION_ID;

      return MDOQuestion;
   }

   @Override
   public DOMDObj GetMD() {
      // Each call returns the shared cached metadata and runs IOTConnector.InitMetadata on it
      // again with the current frame, which may be null.
      DOMDObj md = GetDOMD_Question();
      IOTConnector.InitMetadata(GetMainFrm(),md);
      return md;
   }

   public DOMDObj GetMD(String ClassName) {
      try {
         // Looks up another class's metadata by name; any exception is printed to standard error
         // and the caller gets null.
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
         // MyMDOInit is tried first, and the frame's factory only when that returns null and a
         // frame is set. If both give null, d.SetMainFrm throws and the catch prints the error and
         // returns null, so the caller sees null for either kind of failure.
         if (d==null) {
            if (MainFrm!=null)
               d = MainFrm.CreateDocument(ClassName);
         }
         // The new document is wired to this document's frame and database object before it is
         // returned.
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
      // True is stored as -1 and false as 0, as in the boolean domains; Owner 1 is the first value
      // of its domain.
      setACTIVE(new IDVariant(-1L));
      setOWNER(new IDVariant(1L));
      setMANDATORY(new IDVariant(-1L));
      setTEMPLATE(new IDVariant(0L));
      // The base class's defaults are applied after these four assignments.
      super.InitDefaults();
   }

   //------------------------ INIT ---------------------------------------------

   @Override
   public void Init()  throws Exception {
      // This class's defaults are in place before MDOInit.Init runs.
      InitDefaults();
      MDOInit.Init(this);
   }

   //------------------------ SETPROP --------------------------------------

   @Override
   public void SetPropByIndex(int Idx, IDVariant NewValue) {
      // Routes each index to its typed setter, so a subclass that overrides a setter is honoured
      // here too; any index outside 1 to 11 goes to the base class.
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

	@Override
  public Object GetOtherPropByIndex(int Idx) {
		// Index 1 is the possible-answers collection; any other index is answered by the base
		// class.
		switch (Idx) {
			case 1: return POSSIBLEANSW;
			default: break;
		}
		return super.GetOtherPropByIndex(Idx);
	}

	@Override
  public void SetOtherPropByIndex(int Idx, Object NewValue) {
		// Index 1 replaces the POSSIBLEANSW reference through a cast that throws
		// ClassCastException for anything but an IDCollection; the base class is then called for
		// every index, index 1 included.
		switch (Idx) {
			case 1:
				POSSIBLEANSW = (IDCollection)NewValue;
				break;
			default: break;
		}
		super.SetOtherPropByIndex(Idx, NewValue);
	}

	@Override
  public IDCollection GetCollByIndex(int Idx) {
		// With BASE_COLLS at 0 this matches index 1; SetMainFrm reaches POSSIBLEANSW only through
		// this method.
		if (Idx == QUESTION_POSSIBLEANSW + BASE_COLLS) return POSSIBLEANSW;
		return super.GetCollByIndex(Idx);
	}

  /**
   * Supplies no master query: the arguments are left as passed.
   */
  public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias, LinkedList ColAssignment) {
	}

	@Override
  public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc) {
		// parts: 0 fields, 1 tables, 2 where, 3 and 4 empty, 5 order by
		String[] SqlText = new String[6];

		// Only the possible-answers collection gets a custom query; for any other collection the
		// first part stays null and the base class builds the statement.
		if (Coll == POSSIBLEANSW) {
			StringBuffer SQL = new StringBuffer();
			SQL.append("select ");
			SQL.append("  A.POSSIBLEANID as POSSIBLEANID, ");
			SQL.append("  A.POSSIBLETEXT as POSSIBLETEXT, ");
			SQL.append("  A.POSSIBLVALUE as POSSIBLVALUE, ");
			SQL.append("  A.POSSIBSEQUEN as POSSIBSEQUEN, ");
			SQL.append("  A.POSSIBACTIVE as POSSIBACTIVE, ");
			SQL.append("  A.POSSIQUESTID as POSSIQUESTID, ");
			SQL.append("  A.POSSIBTEMPLA as POSSIBTEMPLA, ");
			SQL.append("  A.NEXT_QUESTIONID as NEXT_QUESTIONID ");
			SqlText[0] = SQL.toString();
			SQL = new StringBuffer();
			SQL.append("from ");
			SQL.append("  QSU_POSSIBLE_ANSWERS A ");
			SqlText[1] = SQL.toString();
			SQL = new StringBuffer();
			// The question ID is formatted for the database by IDL.CSql using the frame's
			// connection, so MainFrm and its CustomQualibusObject must be set when the collection
			// loads.
			SQL.append("where (A.POSSIQUESTID = " + IDL.CSql(this.getID(), 0, this.MainFrm.CustomQualibusObject.DBO()) + ") ");
			SqlText[2] = SQL.toString();
			SQL = new StringBuffer();
			// Parts 3 and 4 are empty strings rather than null, so the assembly loop appends them
			// and they add nothing.
			SqlText[3] = SQL.toString();
			SQL = new StringBuffer();
			SqlText[4] = SQL.toString();
			SQL = new StringBuffer();
			// Ordering by sequence and then by ID keeps answers that share a sequence in a fixed
			// order.
			SQL.append("order by ");
			SQL.append("  A.POSSIBSEQUEN, ");
			SQL.append("  A.POSSIBLEANID ");
			SqlText[5] = SQL.toString();
			// ColAssignment names the target property of each selected column, in select order, so
			// a column added to or moved in the select list needs the matching change here.
			ColAssignment.add(new Integer(Possibleanswer.POSSIBLEANSW_ID));
			ColAssignment.add(new Integer(Possibleanswer.POSSIBLEANSW_TEXT));
			ColAssignment.add(new Integer(Possibleanswer.POSSIBLEANSW_VALUE));
			ColAssignment.add(new Integer(Possibleanswer.POSSIBLEANSW_SEQUENCE));
			ColAssignment.add(new Integer(Possibleanswer.POSSIBLEANSW_ACTIVE));
			ColAssignment.add(new Integer(Possibleanswer.POSSIBLEANSW_QUESTIONID));
			ColAssignment.add(new Integer(Possibleanswer.POSSIBLEANSW_TEMPLATE));
			ColAssignment.add(new Integer(Possibleanswer.POSSIBLEANSW_NEXTQUESTIID));
		}
		// A null first part means no custom query was built for this collection.
		if (SqlText[0] == null) {
			super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);
		} else {
			StringBuffer SQL = new StringBuffer();
			// Parts are joined from 0 to 5 with no separator, so each part carries its own spaces.
			for (int i = 0; i < 6; ++i) {
				if (SqlText[i] != null) {
					SQL.append(SqlText[i]);
					// Right after the where part, DummyDoc.OnSQLQuery receives the SQL built so
					// far and the value 2 and may return an extra condition in AddWC, joined with
					// " where " when the where part is empty and " and " otherwise, so it lands
					// before the order by. Example: "where (A.POSSIQUESTID = x) " plus AddWC
					// "A.POSSIBACTIVE = -1" becomes "where (A.POSSIQUESTID = x)  and
					// A.POSSIBACTIVE = -1". DummyDoc must not be null on this path.
					if (i == 2) {
						IDVariant AddWC = new IDVariant();
						DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()), new IDVariant(2L), AddWC);
						if (AddWC.stringValue().length() > 0) {
							if (SqlText[i].length() == 0) SQL.append(" where ");
							else SQL.append(" and ");
							SQL.append(AddWC);
						}
					}
				}
			}
			// The statement reaches the caller through SQLStmt; the method itself returns nothing.
			SQLStmt.set(new IDVariant(SQL.toString()));
		}
	}

	/**
	 * Validation is handed entirely to MDOInit with this document, the reason and the error flag.
	 */
	public void InternalValidate(int Reason, IDVariant bError) { MDOInit.InternalValidate(this, Reason, bError); }

	/**
	 * Returns an empty expression for every property index.
	 */
	public String GetDBExpr(int PropIdx) { return ""; }

	public static Question CreateQuestion() {
		// Without arguments the factory builds an unwired Question while no class name is set, and
		// returns null once one is set, since no frame is then available.
		return CreateQuestion(null, null);
	}

	public static Question CreateQuestion(Object mainfrm, Object imdb) {
		return CreateQuestion(mainfrm, imdb, null);
	}

	public static Question CreateQuestion(Object mainfrm, Object imdb, Object mainfrmCF) {
		// Starts null, which is also the result when a named class cannot be created.
		Question newobj = null;
		// With no class name registered a Question is built directly; casting null is allowed, so
		// null arguments give an unwired document.
		if (ClassName == null) {
			newobj = new Question((MyWebEntryPoint)mainfrm, (IMDBObj)imdb);
		} else if ((mainfrm == null) && (mainfrmCF == null)) newobj = null;
		else {
			// mainfrmCF is used only when mainfrm is null.
			if (mainfrm == null) mainfrm = mainfrmCF;
			if (mainfrm != null) {
				IWebEntryPoint app = ((IWebEntryPoint)mainfrm).GetApplication();
				// A name without a dot is created by the application; the cast requires the result
				// to be a Question or a subclass, otherwise a ClassCastException reaches the
				// caller, since no catch surrounds it.
				if (ClassName.lastIndexOf('.') == -1) newobj = (Question)app.CreateDocument(ClassName);
				else {
					// The part before the last dot names the component and the part after it the
					// document. Example: "Comp.Sub.Name" asks component "Comp.Sub" for document
					// "Name".
					String CompNameSpace = ClassName.substring(0, ClassName.lastIndexOf('.'));
					WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
					if (cmp != null) newobj = (Question)cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.') + 1));
					else {
						// A missing component is only logged to the trace object; newobj stays
						// null.
						app.getDTTObj().AddMsg(1, "", 191, "CreateQuestion", "Can't find component " + CompNameSpace + " while handling Question class factory");
						app.getDTTObj().AddParameter("", "", "ClassName", ClassName);
					}
				}
			}
		}
		return newobj;
	}

	/**
	 * Changes the class CreateQuestion builds for every caller from then on.
	 */
	public static synchronized void SetClassName(String cn) { ClassName = cn; }

	/**
	 * Writes the concept into the shared metadata, so every Question sees the change; the lock on
	 * the property object serialises concurrent writers. PropIdx uses the same 1-based numbering
	 * as the QUESTION_* indexes.
	 */
	public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept) {
		DOMDObj MD = GetDOMD_Question();
		DOMDProp MPR = MD.GetProp(PropIdx.intValue());
		synchronized (MPR) {
			MPR.Concept = Concept.stringValue();
		}
	}

	public WebForm Show(int OpenAs) {
		DOMDObj MD = GetMD();
		// This local ClassName hides the static field; it starts as the metadata's FormName and
		// OnShow may replace it.
		IDVariant ClassName = new IDVariant(MD.FormName);
		OnShow(ClassName);
		// An empty name after OnShow means no form, so null is returned; otherwise the form is
		// created with this document, the open mode and the current frame and database object.
		if (ClassName.stringValue().length() > 0) return WebForm.NewInstance((WebEntryPoint)GetMainFrm(), (IMDBObj)GetIMDB(), ClassName.stringValue(), OpenAs, this);
		return null;
	}

	public static boolean IsMyInstance(Object obj) {
		// True for Question and for any subclass of it.
		return obj instanceof Question;
	}

	public static String GetClassName(boolean FullName) {
		// The short form drops the package and its dot. For example, "VelleNex.Question"
		// becomes "Question".
		return (FullName ? Question.class.getName() :
			(Glb.ClassWithPackage(Question.class) ? Question.class.getName().substring(Question.class.getPackage().getName().length() + 1) : Question.class.getName())
		);
	}

	/**
	 * Forwards to the document helper; without one it logs a warning and PropertyValue is left as
	 * passed. MainFrm must be set, since both branches read it.
	 */
	public void OnGetNamedPropertyValue(IDVariant PropertyName, IDVariant PropertyValue) {
		// Global event OnGetNamedPropertyValue is defined in the Document Helper
		if (MainFrm.DocHelper != null) MainFrm.DocHelper.OnGetNamedPropertyValue(this, PropertyName, PropertyValue);
		else MainFrm.DTTObj.AddMsg(2, "", 998, "Global event", "Global event OnGetNamedPropertyValue not called. Missing DocumentHelper instance");
	}

	/**
	 * Decides whether any stored answer refers to this question: a probe Answer carrying this
	 * question's ID loads the matching answers into a fresh collection, and the question counts as
	 * found when at least one comes back. Refused entry and outer failures give false, while a
	 * failed load gives true.
	 */
	public boolean ExistsInSurveyAnswer() {
		StringBuffer ReturnErrorText = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;
		try {
			TransCount = 0;
			// The pattern shared by every procedure here: EnterProc can refuse entry, and then the
			// procedure returns its default at once, without doing any work or calling ExitProc.
			if (!MainFrm.DTTObj.EnterProc("7FF830E6-66E6-4AC4-BBEA-1933DFE75C80", "Exists In Survey Answer", "seach in Answer table if any survey created for using this question", 2, "Question"))
				return false;
			/**@MethodVar *** Variable declaration */
					/**@Comment Definiton of variables and objects*/
			//Question Found- Boolean       [in]
			IDVariant v_QUESTIOFOUND = new IDVariant(0, 1);
			// Each assignment is bracketed for the trace: AddAssign gets the value before it
			// changes and AddAssignNewValue the value after, so both calls stay on their own side
			// of the assignment.
			MainFrm.DTTObj.AddAssign("E984F072-DC30-49F9-9D08-48C590C12B27", "question Found := 0", "", v_QUESTIOFOUND);
			MainFrm.DTTObj.AddAssignNewValue("E984F072-DC30-49F9-9D08-48C590C12B27", "9CAE0A64-A8B4-46F3-B69D-7128DBEEAF1F", v_QUESTIOFOUND);
			//answers as new collection [in]
			IDCollection v_ANSWERS = null;
			MainFrm.DTTObj.AddAssign("C06A9D2C-9F3B-4F35-81C6-8A693E2FDC85", "answers := new ()", "", v_ANSWERS);
			v_ANSWERS = new IDCollection();
			MainFrm.DTTObj.AddAssignNewValue("C06A9D2C-9F3B-4F35-81C6-8A693E2FDC85", "3B1B994B-0E3C-467B-BABF-5E47948271FE", v_ANSWERS);
			//answer as new Answer      [in]
			Answer v_ANSWER = null;
			MainFrm.DTTObj.AddAssign("D6242FEE-6DA4-450C-B1CD-902A283A3887", "answer := new ()", "", v_ANSWER);
			// The probe answer shares this question's frame and database object.
			v_ANSWER = new Answer(MainFrm, IMDB);
			MainFrm.DTTObj.AddAssignNewValue("D6242FEE-6DA4-450C-B1CD-902A283A3887", "4CAA16A4-B8FA-4C97-AA2E-361B1ADB6C83", v_ANSWER);
									/**@Action *** Get Document Property */
			//answer.Question ID := ID
			MainFrm.DTTObj.AddAssign("FC9095C6-A889-43C2-B0C8-EE3DFAB31E0F", "answer.Question ID := ID", "", v_ANSWER.getANSWEQUESTID());
			MainFrm.DTTObj.AddToken("FC9095C6-A889-43C2-B0C8-EE3DFAB31E0F", "AF041766-1217-4D14-A196-A06598D67739", 1376256, "ID", new IDVariant(getID()));
			v_ANSWER.setANSWEQUESTID(new IDVariant(getID()));
			MainFrm.DTTObj.AddAssignNewValue("FC9095C6-A889-43C2-B0C8-EE3DFAB31E0F", "4CAA16A4-B8FA-4C97-AA2E-361B1ADB6C83", v_ANSWER.getANSWEQUESTID());
									/**@Action *** Call Document Procedure */
			//call answer.Load Collection By Example [in]
			try {						MainFrm.DTTObj.AddSubProc("C28E7AD1-9CC1-4B54-87D5-205FCFDC7B38", "answer.Load Collection By Example", "");
				/**@InParameter Filled by input collection value  */										MainFrm.DTTObj.AddParameter("C28E7AD1-9CC1-4B54-87D5-205FCFDC7B38", "5F2DDFDD-6B51-4725-8D23-944F807484E0", "Collection", v_ANSWERS);
					MainFrm.DTTObj.AddParameter("C28E7AD1-9CC1-4B54-87D5-205FCFDC7B38", "652B22F6-547B-42CC-8645-419006E3779A", "Use QBE", new IDVariant(-1L).booleanValue());
					// The second argument is the Use QBE flag, here true, so the probe's filled
					// properties, only the question ID, select the rows.
					v_ANSWER.LoadCollectionBE(v_ANSWERS, new IDVariant(-1L).booleanValue());
		/**@Calculation *** Calculate Document property value */
			//question Found := C(answers.Count () > 0) [in]
			MainFrm.DTTObj.AddAssign("700C99E3-B0D7-4423-81B1-A7D5FD595271", "question Found := C(answers.Count () > 0)", "", v_QUESTIOFOUND);
			if (v_ANSWERS != null) MainFrm.DTTObj.AddToken("700C99E3-B0D7-4423-81B1-A7D5FD595271", "3B1B994B-0E3C-467B-BABF-5E47948271FE", 1376256, "answers.Count ()", new IDVariant(v_ANSWERS.Count()));
			// A count above zero gives true. Example: 3 matching answers give 3 > 0, true; none
			// gives false.
			v_QUESTIOFOUND = new IDVariant(new IDVariant(v_ANSWERS.Count()).compareTo(new IDVariant(0L), true) > 0);
			MainFrm.DTTObj.AddAssignNewValue("700C99E3-B0D7-4423-81B1-A7D5FD595271", "9CAE0A64-A8B4-46F3-B69D-7128DBEEAF1F", v_QUESTIOFOUND);
			} catch (Exception _wl_e) {
				// a failed load is reported, and the question counts as used, as hasSurveys counts a template
				MainFrm.ErrObj.ProcError("Question", "ExistsInSurveyAnswer", _wl_e);
				v_QUESTIOFOUND = new IDVariant(-1L);
			}
			/**@Action *** Return value from Method */
			//RETURN question Found
			MainFrm.DTTObj.AddReturn("EB6EA284-D2AB-4974-AD65-CB4715BDDE89", "RETURN question Found", "", v_QUESTIOFOUND.booleanValue());
				MainFrm.DTTObj.ExitProc("7FF830E6-66E6-4AC4-BBEA-1933DFE75C80", "Exists In Survey Answer", "seach in Answer table if any survey created for using this question", 2, "Question");
			// On the normal path the result is the computed boolean.
			return v_QUESTIOFOUND.booleanValue();
		} catch (Exception _e) {
															MainFrm.DTTObj.AddException("7FF830E6-66E6-4AC4-BBEA-1933DFE75C80", "Exists In Survey Answer", "seach in Answer table if any survey created for using this question", _e);
			MainFrm.ErrObj.ProcError("Question", "ExistsInSurveyAnswer", _e);
				MainFrm.DTTObj.ExitProc("7FF830E6-66E6-4AC4-BBEA-1933DFE75C80", "Exists In Survey Answer", "seach in Answer table if any survey created for using this question", 2, "Question");
			// An outer failure answers false, the opposite of a failed load, which answers true.
			return false;
		}
	}


	/**
	 * Starts at 1 and raises the value to the largest Value among active answers in POSSIBLEANSW.
	 * Example: active values 3 and 7 and an inactive 9 give 7; with no active answer above 1, or
	 * no answers at all, the result stays 1.
	 */
	public IDVariant GetPossibleAnswerMaxValue() {
		StringBuffer ReturnErrorText = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;
		try {
			TransCount = 0;
			// Refused entry or a failure returns an empty IDVariant, which callers must tell apart
			// from a real maximum.
			if (!MainFrm.DTTObj.EnterProc("89ECA9B7-6291-48EC-AA6E-4B8FD67244E4", "Get Possible Answer Max Value", "find MAX from all possbile answer of a multi choice question through collection", 2, "Question"))
				return new IDVariant();
			/**@MethodVar *** Variable declaration */
					/**@Comment Definiton of variables and objects*/
			//max Value - Integer         [in]
			IDVariant v_MAXVALUE = null;
			MainFrm.DTTObj.AddAssign("66032E4E-C71D-44FA-8E59-56F9DA364309", "max Value := C1", "", v_MAXVALUE);
			v_MAXVALUE = new IDVariant(1L);
			MainFrm.DTTObj.AddAssignNewValue("66032E4E-C71D-44FA-8E59-56F9DA364309", "31E71B1E-7BFF-4DAE-8B2E-CCB9DF9C74D1", v_MAXVALUE);
			/**@Action *** Cycle from collection */
			//For each possible answer, when active
			int DTT_C2 = 0;
			MainFrm.DTTObj.AddForEach("E0B6EF1C-91A0-4CC1-977E-14C6B9B95ED3", "FOR EACH Possibleanswers ROW", "");
			// Walks the collection as it is in memory; nothing here loads it, so AfterLoad or
			// another load has to have filled it first.
			ListIterator L2 = POSSIBLEANSW.GetLoopCollection().listIterator();
			while (L2.hasNext()) {
				Possibleanswer C2_POSSIBLEANSW =  (Possibleanswer) L2.next();
			  /**@Loop *** Loop Processing*/
				DTT_C2++;
				// CheckLoop can end the loop early, leaving the maximum of the rows seen so far.
				if (!MainFrm.DTTObj.CheckLoop("E0B6EF1C-91A0-4CC1-977E-14C6B9B95ED3", DTT_C2)) break;
		/**@If *** Evaluate IF table*/
				//IF Possibleanswer p.Active
			MainFrm.DTTObj.AddIf("3F53EA2C-B0A5-48D0-84BA-087CFA5EFE2C", "IF Possibleanswer p.Active", "");
			if (C2_POSSIBLEANSW != null) MainFrm.DTTObj.AddToken("3F53EA2C-B0A5-48D0-84BA-087CFA5EFE2C", "55A8C43C-D597-4B04-8D14-85332B8B1D06", 1376256, "Possibleanswer p.Active", C2_POSSIBLEANSW.getACTIVE().booleanValue());
			// Only active answers take part; the stored -1 reads as true.
			if (C2_POSSIBLEANSW.getACTIVE().booleanValue()) {
				MainFrm.DTTObj.EnterIf("3F53EA2C-B0A5-48D0-84BA-087CFA5EFE2C", "IF Possibleanswer p.Active", "");
										/**@If *** Evaluate IF table*/
										//IF Possibleanswer p.Value > max Value
					MainFrm.DTTObj.AddIf("59975F59-5561-4D90-9A6A-2250C7329C54", "IF Possibleanswer p.Value > max Value", "");
					if (C2_POSSIBLEANSW != null) MainFrm.DTTObj.AddToken("59975F59-5561-4D90-9A6A-2250C7329C54", "55A8C43C-D597-4B04-8D14-85332B8B1D06", 1376256, "Possibleanswer p.Value", C2_POSSIBLEANSW.getVALUE());
					MainFrm.DTTObj.AddToken("59975F59-5561-4D90-9A6A-2250C7329C54", "31E71B1E-7BFF-4DAE-8B2E-CCB9DF9C74D1", 1376256, "max Value", v_MAXVALUE);
					// compareTo with true is positive only when the answer's Value is strictly
					// greater, so equal values leave the current maximum in place.
					if (C2_POSSIBLEANSW.getVALUE().compareTo(v_MAXVALUE, true) > 0) {
						MainFrm.DTTObj.EnterIf("59975F59-5561-4D90-9A6A-2250C7329C54", "IF Possibleanswer p.Value > max Value", "");
												/**@Action *** Assign value to property, parameter or local variable */
												//max Value := Possibleanswer p.Value
						MainFrm.DTTObj.AddAssign("E2FDEEB7-19FC-4867-BEDC-C1E46F0AF323", "max Value := Possibleanswer p.Value", "", v_MAXVALUE);
						if (C2_POSSIBLEANSW != null) MainFrm.DTTObj.AddToken("E2FDEEB7-19FC-4867-BEDC-C1E46F0AF323", "55A8C43C-D597-4B04-8D14-85332B8B1D06", 1376256, "Possibleanswer p.Value", C2_POSSIBLEANSW.getVALUE());
						v_MAXVALUE = C2_POSSIBLEANSW.getVALUE();
						MainFrm.DTTObj.AddAssignNewValue("E2FDEEB7-19FC-4867-BEDC-C1E46F0AF323", "31E71B1E-7BFF-4DAE-8B2E-CCB9DF9C74D1", v_MAXVALUE);
					}
					MainFrm.DTTObj.EndIfBlk("59975F59-5561-4D90-9A6A-2250C7329C54");
			}	MainFrm.DTTObj.EndIfBlk("3F53EA2C-B0A5-48D0-84BA-087CFA5EFE2C");
	}
		MainFrm.DTTObj.EndForEach("E0B6EF1C-91A0-4CC1-977E-14C6B9B95ED3", "FOR EACH Possibleanswers ROW", "", DTT_C2);
			/**@Action *** Return value from Method */
			//RETURN max Value
			MainFrm.DTTObj.AddReturn("AE442E7C-5581-4DBD-8B6B-77F94FB168B3", "RETURN max Value", "", v_MAXVALUE);
				MainFrm.DTTObj.ExitProc("89ECA9B7-6291-48EC-AA6E-4B8FD67244E4", "Get Possible Answer Max Value", "find MAX from all possbile answer of a multi choice question through collection", 2, "Question");
			// Never empty on this path, because the value starts at 1.
			return v_MAXVALUE;
		} catch (Exception _e) {
															MainFrm.DTTObj.AddException("89ECA9B7-6291-48EC-AA6E-4B8FD67244E4", "Get Possible Answer Max Value", "find MAX from all possbile answer of a multi choice question through collection", _e);
			MainFrm.ErrObj.ProcError("Question", "GetPossibleAnswerMaxValue", _e);
				MainFrm.DTTObj.ExitProc("89ECA9B7-6291-48EC-AA6E-4B8FD67244E4", "Get Possible Answer Max Value", "find MAX from all possbile answer of a multi choice question through collection", 2, "Question");
			return new IDVariant();
		}
	}


// Smallest value among the active possible answers, or 100000 when no answer is active. When the
// question is not mandatory, any positive result, 100000 included, is returned as 0.
public IDVariant GetPossibleAnswerMinValue(  )
{
final java.lang.StringBuffer _IDSQL = new java.lang.StringBuffer();
int TransCount=0;
int ReturnStatus=0;
try {
TransCount=0;
// Refused entry or a failure returns an empty IDVariant.
if(!MainFrm.DTTObj.EnterProc("CCCC1090-E17B-4B62-8E5C-0C055EB40442","Get Possible Answer Min Value","find MAX from all possbile answer of a multi choice question through collection",2,"Question"))
return (new IDVariant());
IDVariant v_MINVALUE=null;
MainFrm.DTTObj.AddAssign("EF984329-F828-4B1C-A1F6-9F6B3B1A83E2","min Value := C100000","",v_MINVALUE);
v_MINVALUE = new IDVariant((long )100000);
MainFrm.DTTObj.AddAssignNewValue("EF984329-F828-4B1C-A1F6-9F6B3B1A83E2","5D6870EB-45A7-4D79-B0EC-870760EBBE11",v_MINVALUE);
int DTT_C2=0;
MainFrm.DTTObj.AddForEach("8AFA213B-BD71-49D1-B1F3-CAA8F3A73337","FOR EACH Possibleanswers ROW","");
// Same in-memory walk as the maximum, with CheckLoop able to stop it early.
ListIterator L2 = POSSIBLEANSW.GetLoopCollection().listIterator();
while (L2.hasNext()) {
final Possibleanswer C2_POSSIBLEANSW=(Possibleanswer)L2.next();
DTT_C2++;			
if (!MainFrm.DTTObj.CheckLoop("8AFA213B-BD71-49D1-B1F3-CAA8F3A73337",DTT_C2)) break; 
MainFrm.DTTObj.AddIf("3423565B-51C3-47F5-8533-B73C956187B3","IF Possibleanswer p.Active","");
if (C2_POSSIBLEANSW != null)
MainFrm.DTTObj.AddToken("3423565B-51C3-47F5-8533-B73C956187B3","4501CA64-7626-4ED0-9B79-62C481698D5C",1376256,"Possibleanswer p.Active",C2_POSSIBLEANSW.getACTIVE().booleanValue());
if (C2_POSSIBLEANSW.getACTIVE().booleanValue()) {
MainFrm.DTTObj.EnterIf("3423565B-51C3-47F5-8533-B73C956187B3","IF Possibleanswer p.Active","");
MainFrm.DTTObj.AddIf("80B2EBA8-6DC8-4254-938D-6771E0A8BA8E","IF Possibleanswer p.Value < min Value","");
if (C2_POSSIBLEANSW != null)
MainFrm.DTTObj.AddToken("80B2EBA8-6DC8-4254-938D-6771E0A8BA8E","4501CA64-7626-4ED0-9B79-62C481698D5C",1376256,"Possibleanswer p.Value",C2_POSSIBLEANSW.getVALUE());
MainFrm.DTTObj.AddToken("80B2EBA8-6DC8-4254-938D-6771E0A8BA8E","5D6870EB-45A7-4D79-B0EC-870760EBBE11",1376256,"min Value",v_MINVALUE);
// Only a strictly smaller Value replaces the minimum, so among equal values the first one seen
// stays.
if (C2_POSSIBLEANSW.getVALUE().compareTo(v_MINVALUE,true) < 0) {
MainFrm.DTTObj.EnterIf("80B2EBA8-6DC8-4254-938D-6771E0A8BA8E","IF Possibleanswer p.Value < min Value","");
MainFrm.DTTObj.AddAssign("EE246B9B-063C-42B9-A68C-699CBE53A8C2","min Value := Possibleanswer p.Value","",v_MINVALUE);
if (C2_POSSIBLEANSW != null)
MainFrm.DTTObj.AddToken("EE246B9B-063C-42B9-A68C-699CBE53A8C2","4501CA64-7626-4ED0-9B79-62C481698D5C",1376256,"Possibleanswer p.Value",C2_POSSIBLEANSW.getVALUE());
v_MINVALUE = C2_POSSIBLEANSW.getVALUE();
MainFrm.DTTObj.AddAssignNewValue("EE246B9B-063C-42B9-A68C-699CBE53A8C2","5D6870EB-45A7-4D79-B0EC-870760EBBE11",v_MINVALUE);
}
MainFrm.DTTObj.EndIfBlk("80B2EBA8-6DC8-4254-938D-6771E0A8BA8E");
}
MainFrm.DTTObj.EndIfBlk("3423565B-51C3-47F5-8533-B73C956187B3");
}
MainFrm.DTTObj.EndForEach("8AFA213B-BD71-49D1-B1F3-CAA8F3A73337","FOR EACH Possibleanswers ROW","",DTT_C2);
MainFrm.DTTObj.AddIf("F6C16C7C-CA28-428C-BA80-00C752E23922","IF Mandatory == false and min Value > 0","");
MainFrm.DTTObj.AddToken("F6C16C7C-CA28-428C-BA80-00C752E23922","95170A85-FD43-4CF0-92D4-90C80F8DC7E4",1376256,"Mandatory",getMANDATORY());
MainFrm.DTTObj.AddToken("F6C16C7C-CA28-428C-BA80-00C752E23922","78B75DA4-DBDF-11D4-900E-726096000000",589824,"false",new IDVariant((long )0));
MainFrm.DTTObj.AddToken("F6C16C7C-CA28-428C-BA80-00C752E23922","5D6870EB-45A7-4D79-B0EC-870760EBBE11",1376256,"min Value",v_MINVALUE);
// Mandatory must equal 0 exactly and the minimum must be positive. Example: active values 4 and 2
// give 2; with Mandatory 0 the result becomes 0, with Mandatory -1 it stays 2, and a zero or
// negative minimum is kept either way.
if (getMANDATORY().equals(new IDVariant((long )0),true) && v_MINVALUE.compareTo(new IDVariant((long )0),true) > 0) {
MainFrm.DTTObj.EnterIf("F6C16C7C-CA28-428C-BA80-00C752E23922","IF Mandatory == false and min Value > 0","");
MainFrm.DTTObj.AddAssign("10ED3B18-BBC4-4874-86E3-146B03613F1B","min Value := C0","",v_MINVALUE);
v_MINVALUE = new IDVariant((long )0);
MainFrm.DTTObj.AddAssignNewValue("10ED3B18-BBC4-4874-86E3-146B03613F1B","5D6870EB-45A7-4D79-B0EC-870760EBBE11",v_MINVALUE);
}
MainFrm.DTTObj.EndIfBlk("F6C16C7C-CA28-428C-BA80-00C752E23922");
MainFrm.DTTObj.AddReturn("061CBE73-1890-4E82-A59F-9C4F0988AA2D","RETURN min Value","",v_MINVALUE);
MainFrm.DTTObj.ExitProc("CCCC1090-E17B-4B62-8E5C-0C055EB40442","Get Possible Answer Min Value","find MAX from all possbile answer of a multi choice question through collection",2,"Question");
return v_MINVALUE;} catch (Exception _e) {
MainFrm.DTTObj.AddException("CCCC1090-E17B-4B62-8E5C-0C055EB40442","Get Possible Answer Min Value","find MAX from all possbile answer of a multi choice question through collection",_e);
MainFrm.ErrObj.ProcError("Question","GetPossibleAnswerMinValue",_e);
MainFrm.DTTObj.ExitProc("CCCC1090-E17B-4B62-8E5C-0C055EB40442","Get Possible Answer Min Value","find MAX from all possbile answer of a multi choice question through collection",2,"Question");
return (new IDVariant());
}
} /* end of GetPossibleAnswerMinValue method */
public static Question RetrieveQuestion(  IDVariant ID,MyWebEntryPoint  MainFrm, IMDBObj IMDB)
{
final java.lang.StringBuffer _IDSQL = new java.lang.StringBuffer();
int TransCount=0;
int ReturnStatus=0;
try {
TransCount=0;
// Static: MainFrm and IMDB here are the caller's parameters, not instance fields, and the whole
// procedure traces through the given frame.
if(!MainFrm.DTTObj.EnterProc("9A9FFD7E-382A-459B-A810-7319E05C5708","Retrieve Question","",2,"Question"))
return (null);
MainFrm.DTTObj.AddParameter("9A9FFD7E-382A-459B-A810-7319E05C5708","69F49813-8BE9-4B60-97C3-3D9686A60D0E","ID",ID);
Question v_QUESTION=null;
MainFrm.DTTObj.AddAssign("1403CCA9-63A6-48EF-8832-1CE69C1C5377","question := new ()","",v_QUESTION);
// The new question is wired to the given frame and database object before its ID is set and it is
// loaded.
v_QUESTION = new Question(MainFrm,IMDB);
MainFrm.DTTObj.AddAssignNewValue("1403CCA9-63A6-48EF-8832-1CE69C1C5377","21AD073F-B472-423E-815D-C2A560DE1F6D",v_QUESTION);
MainFrm.DTTObj.AddAssign("78A8136F-72D9-405D-BC94-7ED788CB3A96","question.ID := ID","",v_QUESTION.getID());
MainFrm.DTTObj.AddToken("78A8136F-72D9-405D-BC94-7ED788CB3A96","69F49813-8BE9-4B60-97C3-3D9686A60D0E",1376256,"ID",new IDVariant(ID));
v_QUESTION.setID(new IDVariant(ID));
MainFrm.DTTObj.AddAssignNewValue("78A8136F-72D9-405D-BC94-7ED788CB3A96","21AD073F-B472-423E-815D-C2A560DE1F6D",v_QUESTION.getID());
// Loading and the class replacement share one try, so a failure in either traces the exception and
// leaves the result null.
try {
MainFrm.DTTObj.AddSubProc("C68F1958-BFCA-4F58-9BB8-13C31F4274DB","question.Load From DB","");
MainFrm.DTTObj.AddParameter("C68F1958-BFCA-4F58-9BB8-13C31F4274DB","A77B55ED-1737-4D7E-B975-9CE497BE7C5D","Children Level",new IDVariant((long )0));
v_QUESTION.LoadFromDB(new IDVariant((long )0).intValue());
MainFrm.DTTObj.AddAssign("A67E2E81-BF26-4749-9114-AD81C3D2BAC0","question := Question Factory.retrieve Question With Correct Class (question)","",v_QUESTION);
MainFrm.DTTObj.AddToken("A67E2E81-BF26-4749-9114-AD81C3D2BAC0","21AD073F-B472-423E-815D-C2A560DE1F6D",1376256,"question",v_QUESTION);
// QuestionFactory.retrieveQuestionWithCorrectClass receives the loaded question, and whatever it
// returns becomes the result.
v_QUESTION = QuestionFactory.retrieveQuestionWithCorrectClass(  v_QUESTION,MainFrm,IMDB);
MainFrm.DTTObj.AddAssignNewValue("A67E2E81-BF26-4749-9114-AD81C3D2BAC0","21AD073F-B472-423E-815D-C2A560DE1F6D",v_QUESTION);
}
catch (Exception e3)
{
MainFrm.DTTObj.AddException("D44C64DD-BF11-410C-B5C4-224E09129FEC","CATCH","",e3,true);
MainFrm.DTTObj.AddAssign("0FC204B6-086C-4515-ADB7-1B949DBE8274","question := null   ","",v_QUESTION);
v_QUESTION = null;
MainFrm.DTTObj.AddAssignNewValue("0FC204B6-086C-4515-ADB7-1B949DBE8274","21AD073F-B472-423E-815D-C2A560DE1F6D",v_QUESTION);
}
MainFrm.DTTObj.AddReturn("B9346CD5-2436-41C8-B416-455B3C257261","RETURN question","",v_QUESTION);
MainFrm.DTTObj.ExitProc("9A9FFD7E-382A-459B-A810-7319E05C5708","Retrieve Question","Describe what this procedure is used for",2,"Question");
// Success returns whatever the inner block left, a question or null.
return v_QUESTION;} catch (Exception _e) {
MainFrm.DTTObj.AddException("9A9FFD7E-382A-459B-A810-7319E05C5708","Retrieve Question","",_e);
MainFrm.ErrObj.ProcError("Question","RetrieveQuestion",_e);
MainFrm.DTTObj.ExitProc("9A9FFD7E-382A-459B-A810-7319E05C5708","Retrieve Question","",2,"Question");
// Failures outside the inner block are reported to ErrObj and also give null.
return (null);
}
} /* end of RetrieveQuestion method */
public IDVariant GetVisualStyle(  )
{
final java.lang.StringBuffer _IDSQL = new java.lang.StringBuffer();
int TransCount=0;
int ReturnStatus=0;
try {
TransCount=0;
if(!MainFrm.DTTObj.EnterProc("FBB34FB9-E065-4E04-803A-B419DFD64FC8","Get Visual Style","this method should be overridden ",2,"Question"))
return (new IDVariant());
// Always 0 on success unless a subclass overrides the method; refused entry or a failure gives an
// empty IDVariant.
MainFrm.DTTObj.AddReturn("35414497-BB0B-446D-ABE5-90AD9119DF32","RETURN C0","",new IDVariant((long )0));
MainFrm.DTTObj.ExitProc("FBB34FB9-E065-4E04-803A-B419DFD64FC8","Get Visual Style","this method should be overridden ",2,"Question");
return new IDVariant((long )0);} catch (Exception _e) {
MainFrm.DTTObj.AddException("FBB34FB9-E065-4E04-803A-B419DFD64FC8","Get Visual Style","this method should be overridden ",_e);
MainFrm.ErrObj.ProcError("Question","GetVisualStyle",_e);
MainFrm.DTTObj.ExitProc("FBB34FB9-E065-4E04-803A-B419DFD64FC8","Get Visual Style","this method should be overridden ",2,"Question");
return (new IDVariant());
}
} /* end of GetVisualStyle method */

  //--------------------------------------------------------------------------
  // procedure Question.decide Field Flag
  //--------------------------------------------------------------------------
   /* Internal Parameters:
    * "admin View" as Boolean.
    * paramIn
    * Declaration of Local Variables: 
    * "field Flags" as Long.
    * Declaration of Return Variable:
    * Return as Long.*/
  public IDVariant decideFieldFlag(IDVariant adminView)
  {
    // Returns a bit mask chosen from adminView and Owner. The default is 262144 | 2 | 4194304 | 1
    // = 4456451, traced as In Form, Visible, Header Above Form and Enabled. An admin view of a
    // question whose Owner is not 2 drops Enabled, giving 4456450; a non-admin view of a question
    // whose Owner is 2 drops Visible, giving 4456449; the other two cases keep 4456451.
    IDVariant decideFieldFlagRet = new IDVariant();
    StringBuffer LocBuffer = new StringBuffer();
    int TransCount = 0;
    int ReturnStatus = 0;

    try
    {
      TransCount = 0;

      // Refused entry returns the empty IDVariant made above, not a flag value.
      if (!MainFrm.DTTObj.EnterProc("827AB08A-7CFC-4D07-8CB3-4121DA2CC6B7", 
          "decide Field Flag", 
          "compute field's flag \n" + 
          "1.Admin is allowed to answer the question when owner is organization and rest question would be disabled for admin(because already answered   by user) \n" + 
          "2.User is not allowed to see the questions when owner is organiz", 
          2, "Question"))
        return decideFieldFlagRet;

      // Initialize Parameters 
      MainFrm.DTTObj.AddParameter("827AB08A-7CFC-4D07-8CB3-4121DA2CC6B7", 
        "7DB95B9F-9639-43F9-974B-DDFE0E7F583F", 
        "admin View", adminView);

      // Initialize Vars 
      IDVariant v_FIELDFLAGS = null;

      MainFrm.DTTObj.AddAssign("602F145C-81C0-45CB-B189-38EC7048A74F", 
        "field Flags := In Form | Visible | Header Above Form | Enabled", 
        "", v_FIELDFLAGS);

      // generate tags for the expression
      MainFrm.DTTObj.AddToken("602F145C-81C0-45CB-B189-38EC7048A74F", 
        "52CC2AD7-D3A1-4D80-9703-5FA4BDBD4EAD", 589824, "In Form", 
        new IDVariant(262144L));

      MainFrm.DTTObj.AddToken("602F145C-81C0-45CB-B189-38EC7048A74F", 
        "D5F860AF-7CE2-4B12-8AA9-FE78F172FC20", 589824, "Visible", 
        new IDVariant(2L));

      MainFrm.DTTObj.AddToken("602F145C-81C0-45CB-B189-38EC7048A74F", 
        "FAC78A9D-9B70-4E3D-A986-D9EB5E88D6D3", 589824, 
        "Header Above Form", new IDVariant(4194304L));

      MainFrm.DTTObj.AddToken("602F145C-81C0-45CB-B189-38EC7048A74F", 
        "25E76DB8-484E-4311-BF88-1A39B47EBF58", 589824, "Enabled", 
        new IDVariant(1L));

      // The four values share no bits, so the OR chain equals their sum: 262144 + 2 + 4194304 + 1
      // = 4456451.
      v_FIELDFLAGS = new IDVariant(new IDVariant(new IDVariant(
          new IDVariant(262144L).intValue() | new IDVariant(2L).intValue())
          .intValue() | new IDVariant(4194304L).intValue()).intValue() | new 
          IDVariant(1L).intValue());

      MainFrm.DTTObj.AddAssignNewValue("602F145C-81C0-45CB-B189-38EC7048A74F", 
        "0458DF83-0372-482D-9C0E-5A5CDBB985E3", v_FIELDFLAGS);

      // Conditional Code 
      MainFrm.DTTObj.AddIf("0BF5F33A-D8AA-4214-8A24-4E6EEAD5AB84", 
        "IF admin View", "");

      MainFrm.DTTObj.AddToken("0BF5F33A-D8AA-4214-8A24-4E6EEAD5AB84", 
        "7DB95B9F-9639-43F9-974B-DDFE0E7F583F", 1376256, "admin View", 
        adminView.booleanValue());

      if (adminView.booleanValue())
      {
        MainFrm.DTTObj.EnterIf("0BF5F33A-D8AA-4214-8A24-4E6EEAD5AB84", 
          "IF admin View", "");

        // Conditional Code 
        MainFrm.DTTObj.AddIf("C4914878-CB31-4C71-9AE2-CB6031A1CF05", 
          "IF Owner != Organization", 
          "Admin is allowed to answer the question when owner is organization\n" + 
          "and rest question would be disabled for admin(because already answered by user)");

        MainFrm.DTTObj.AddToken("C4914878-CB31-4C71-9AE2-CB6031A1CF05", 
          "5CE8BC8D-5EFD-402B-8EF4-01910DFC72C8", 1376256, "Owner", 
          getOWNER());

        MainFrm.DTTObj.AddToken("C4914878-CB31-4C71-9AE2-CB6031A1CF05", 
          "19F1BF78-FE66-4618-8207-D98B9D5ED0FD", 589824, "Organization", 
          new IDVariant(2L));

        // Any Owner that does not compare equal to 2 counts as not the organization value here.
        if (getOWNER().compareTo(new IDVariant(2L), true) != 0)
        {
          MainFrm.DTTObj.EnterIf("C4914878-CB31-4C71-9AE2-CB6031A1CF05", 
            "IF Owner != Organization", 
            "Admin is allowed to answer the question when owner is organization\n" + 
            "and rest question would be disabled for admin(because already answered by user)");

          MainFrm.DTTObj.AddAssign("19052A66-5E11-49C9-B1ED-21731A081D1D", 
            "field Flags := In Form | Visible | Header Above Form", "", 
            v_FIELDFLAGS);

          MainFrm.DTTObj.AddToken("19052A66-5E11-49C9-B1ED-21731A081D1D", 
            "52CC2AD7-D3A1-4D80-9703-5FA4BDBD4EAD", 589824, "In Form", 
            new IDVariant(262144L));

          MainFrm.DTTObj.AddToken("19052A66-5E11-49C9-B1ED-21731A081D1D", 
            "D5F860AF-7CE2-4B12-8AA9-FE78F172FC20", 589824, "Visible", 
            new IDVariant(2L));

          MainFrm.DTTObj.AddToken("19052A66-5E11-49C9-B1ED-21731A081D1D", 
            "FAC78A9D-9B70-4E3D-A986-D9EB5E88D6D3", 589824, 
            "Header Above Form", new IDVariant(4194304L));

          // Same chain without the 1: 262144 | 2 | 4194304 = 4456450.
          v_FIELDFLAGS = new IDVariant(new IDVariant(
              new IDVariant(262144L).intValue() | new IDVariant(2L).intValue())
              .intValue() | new IDVariant(4194304L).intValue());

          MainFrm.DTTObj.AddAssignNewValue("19052A66-5E11-49C9-B1ED-21731A081D1D", 
            "0458DF83-0372-482D-9C0E-5A5CDBB985E3", v_FIELDFLAGS);
        }

        MainFrm.DTTObj.EndIfBlk("C4914878-CB31-4C71-9AE2-CB6031A1CF05");
      }
      else
      {
        MainFrm.DTTObj.EnterElse("0A2B5547-E581-40AF-80F1-2A935C8901C4", 
          "ELSE", "", "0BF5F33A-D8AA-4214-8A24-4E6EEAD5AB84");

        // Conditional Code 
        MainFrm.DTTObj.AddIf("81DB0FEE-E717-46D2-898B-CA65B36320C4", 
          "IF Owner == Organization", 
          "user is now allowed to see the questions when owner is organization");

        MainFrm.DTTObj.AddToken("81DB0FEE-E717-46D2-898B-CA65B36320C4", 
          "5CE8BC8D-5EFD-402B-8EF4-01910DFC72C8", 1376256, "Owner", 
          getOWNER());

        MainFrm.DTTObj.AddToken("81DB0FEE-E717-46D2-898B-CA65B36320C4", 
          "19F1BF78-FE66-4618-8207-D98B9D5ED0FD", 589824, "Organization", 
          new IDVariant(2L));

        // Only an Owner equal to 2 changes the non-admin mask.
        if (getOWNER().equals(new IDVariant(2L), true))
        {
          MainFrm.DTTObj.EnterIf("81DB0FEE-E717-46D2-898B-CA65B36320C4", 
            "IF Owner == Organization", 
            "user is now allowed to see the questions when owner is organization");

          MainFrm.DTTObj.AddAssign("FFF44FCE-1C82-45AB-B7E7-CE46ECD4794A", 
            "field Flags := In Form | Enabled | Header Above Form", "", 
            v_FIELDFLAGS);

          MainFrm.DTTObj.AddToken("FFF44FCE-1C82-45AB-B7E7-CE46ECD4794A", 
            "52CC2AD7-D3A1-4D80-9703-5FA4BDBD4EAD", 589824, "In Form", 
            new IDVariant(262144L));

          MainFrm.DTTObj.AddToken("FFF44FCE-1C82-45AB-B7E7-CE46ECD4794A", 
            "25E76DB8-484E-4311-BF88-1A39B47EBF58", 589824, "Enabled", 
            new IDVariant(1L));

          MainFrm.DTTObj.AddToken("FFF44FCE-1C82-45AB-B7E7-CE46ECD4794A", 
            "FAC78A9D-9B70-4E3D-A986-D9EB5E88D6D3", 589824, 
            "Header Above Form", new IDVariant(4194304L));

          // Same chain without the 2: 262144 | 1 | 4194304 = 4456449.
          v_FIELDFLAGS = new IDVariant(new IDVariant(
              new IDVariant(262144L).intValue() | new IDVariant(1L).intValue())
              .intValue() | new IDVariant(4194304L).intValue());

          MainFrm.DTTObj.AddAssignNewValue("FFF44FCE-1C82-45AB-B7E7-CE46ECD4794A", 
            "0458DF83-0372-482D-9C0E-5A5CDBB985E3", v_FIELDFLAGS);
        }

        MainFrm.DTTObj.EndIfBlk("81DB0FEE-E717-46D2-898B-CA65B36320C4");
      }

      MainFrm.DTTObj.EndIfBlk("0BF5F33A-D8AA-4214-8A24-4E6EEAD5AB84");

      // Whichever branch ran, v_FIELDFLAGS already holds a mask here.
      decideFieldFlagRet = v_FIELDFLAGS;
      MainFrm.DTTObj.AddReturn("62FE5450-360E-47D5-839A-F7C016DACEA3", 
        "RETURN", "", v_FIELDFLAGS);

      MainFrm.DTTObj.ExitProc("827AB08A-7CFC-4D07-8CB3-4121DA2CC6B7", 
        "decide Field Flag", 
        "compute field's flag \n" + 
        "1.Admin is allowed to answer the question when owner is organization and rest question would be disabled for admin(because already answered   by user) \n" + 
        "2.User is not allowed to see the questions when owner is organiz", 
        2, "Question");
      return decideFieldFlagRet;
    }

    catch (Exception _e)
    {
      MainFrm.DTTObj.AddException("827AB08A-7CFC-4D07-8CB3-4121DA2CC6B7", 
        "decide Field Flag", 
        "compute field's flag \n" + 
        "1.Admin is allowed to answer the question when owner is organization and rest question would be disabled for admin(because already answered   by user) \n" + 
        "2.User is not allowed to see the questions when owner is organiz", 
        _e);
      MainFrm.ErrObj.ProcError("Question", "decideFieldFlag", _e);

      MainFrm.DTTObj.ExitProc("827AB08A-7CFC-4D07-8CB3-4121DA2CC6B7", 
        "decide Field Flag", 
        "compute field's flag \n" + 
        "1.Admin is allowed to answer the question when owner is organization and rest question would be disabled for admin(because already answered   by user) \n" + 
        "2.User is not allowed to see the questions when owner is organiz", 
        2, "Question");
      // A failure returns an empty IDVariant instead of a mask.
      decideFieldFlagRet = new IDVariant();
      return decideFieldFlagRet;
    }
  }

  //--------------------------------------------------------------------------
  // procedure Question.get Field Height
  //--------------------------------------------------------------------------
  public IDVariant getFieldHeight()
  {
    IDVariant getFieldHeightRet = new IDVariant();
    StringBuffer LocBuffer = new StringBuffer();
    int TransCount = 0;
    int ReturnStatus = 0;

    try
    {
      TransCount = 0;

      if (!MainFrm.DTTObj.EnterProc("20C610CD-EE41-44E0-B29A-CF3683BA38CE", 
          "get Field Height", "", 2, "Question"))
        return getFieldHeightRet;

      // Always 250 on success; refused entry or a failure gives an empty IDVariant.
      getFieldHeightRet = new IDVariant(250L);

      MainFrm.DTTObj.AddReturn("EE70D442-ACC1-420B-B6F2-81933001C3F6", 
        "RETURN C250", "", getFieldHeightRet);

      MainFrm.DTTObj.ExitProc("20C610CD-EE41-44E0-B29A-CF3683BA38CE", 
        "get Field Height", "Describe what this procedure is used for", 2, 
        "Question");
      return getFieldHeightRet;
    }

    catch (Exception _e)
    {
      MainFrm.DTTObj.AddException("20C610CD-EE41-44E0-B29A-CF3683BA38CE", 
        "get Field Height", "", _e);
      MainFrm.ErrObj.ProcError("Question", "getFieldHeight", _e);

      MainFrm.DTTObj.ExitProc("20C610CD-EE41-44E0-B29A-CF3683BA38CE", 
        "get Field Height", "", 2, "Question");
      getFieldHeightRet = new IDVariant();
      return getFieldHeightRet;
    }
  }

  //--------------------------------------------------------------------------
  // procedure Question.get Field Type
  //--------------------------------------------------------------------------
  public IDVariant getFieldType()
  {
    IDVariant getFieldTypeRet = new IDVariant();
    StringBuffer LocBuffer = new StringBuffer();
    int TransCount = 0;
    int ReturnStatus = 0;

    try
    {
      TransCount = 0;

      if (!MainFrm.DTTObj.EnterProc("10F8C3F8-6480-4431-8C4C-814359B5C363", 
          "get Field Type", "", 2, "Question"))
        return getFieldTypeRet;

      // Always 5 on success, traced as Character; refused entry or a failure gives an empty
      // IDVariant.
      getFieldTypeRet = new IDVariant(5L);

      MainFrm.DTTObj.AddReturn("CC18BAF5-1841-41F6-8ABA-C64662A0701F", 
        "RETURN Character", "", getFieldTypeRet);

      MainFrm.DTTObj.ExitProc("10F8C3F8-6480-4431-8C4C-814359B5C363", 
        "get Field Type", "Describe what this procedure is used for", 2, 
        "Question");
      return getFieldTypeRet;
    }

    catch (Exception _e)
    {
      MainFrm.DTTObj.AddException("10F8C3F8-6480-4431-8C4C-814359B5C363", 
        "get Field Type", "", _e);
      MainFrm.ErrObj.ProcError("Question", "getFieldType", _e);

      MainFrm.DTTObj.ExitProc("10F8C3F8-6480-4431-8C4C-814359B5C363", 
        "get Field Type", "", 2, "Question");
      getFieldTypeRet = new IDVariant();
      return getFieldTypeRet;
    }
  }

  //--------------------------------------------------------------------------
  // procedure Question.get Mask
  //--------------------------------------------------------------------------
  public IDVariant getMask()
  {
    IDVariant getMaskRet = new IDVariant();
    StringBuffer LocBuffer = new StringBuffer();
    int TransCount = 0;
    int ReturnStatus = 0;

    try
    {
      TransCount = 0;

      if (!MainFrm.DTTObj.EnterProc("16FABD06-F776-465C-AAFF-34839B26F41B", 
          "get Mask", "", 2, "Question"))
        return getMaskRet;

      // Always an empty string on success, which differs from the empty IDVariant returned on
      // refused entry or failure.
      getMaskRet = new IDVariant("");

      MainFrm.DTTObj.AddReturn("9FC3A74E-5F3A-4586-8AA3-DF5ED8D772CF", 
        "RETURN C\"\"", "", getMaskRet);

      MainFrm.DTTObj.ExitProc("16FABD06-F776-465C-AAFF-34839B26F41B", 
        "get Mask", "Describe what this procedure is used for", 2, "Question");
      return getMaskRet;
    }

    catch (Exception _e)
    {
      MainFrm.DTTObj.AddException("16FABD06-F776-465C-AAFF-34839B26F41B", 
        "get Mask", "", _e);
      MainFrm.ErrObj.ProcError("Question", "getMask", _e);

      MainFrm.DTTObj.ExitProc("16FABD06-F776-465C-AAFF-34839B26F41B", 
        "get Mask", "", 2, "Question");
      getMaskRet = new IDVariant();
      return getMaskRet;
    }
  }

  //--------------------------------------------------------------------------
  // procedure Question.compute Info For Chart
  //--------------------------------------------------------------------------
  public IDArray computeInfoForChart(IDVariant forSpecificEdition)
  {
    // The result stays null on every path, success and failure alike.
    IDArray computeInfoForChartRet = null;
    StringBuffer LocBuffer = new StringBuffer();
    int TransCount = 0;
    int ReturnStatus = 0;

    try
    {
      TransCount = 0;

      if (!MainFrm.DTTObj.EnterProc("3CD4FD98-BD10-4F96-84EC-39CA4D1A77D2", 
          "compute Info For Chart", "", 2, "Question"))
        return computeInfoForChartRet;

      // Initialize Parameters 
      MainFrm.DTTObj.AddParameter("3CD4FD98-BD10-4F96-84EC-39CA4D1A77D2", 
        "FDE0E0CA-262F-4AC0-AA0C-80DA0F3375DB", 
        "for Specific Edition", forSpecificEdition);

      // Posts the text ABSTRACT to the trace object with the numbers 999 and 1, the same pair get
      // uses for its load-failure message.
      MainFrm.DTTObj.Add(new IDVariant("ABSTRACT").stringValue(), 
        new IDVariant(999L).intValue(), new IDVariant(1L).intValue());

      MainFrm.DTTObj.AddReturn("9489ABFE-FEFF-4CBC-8F84-F582D1B64C37", 
        "RETURN null   ", "", null);

      MainFrm.DTTObj.ExitProc("3CD4FD98-BD10-4F96-84EC-39CA4D1A77D2", 
        "compute Info For Chart", "Describe what this procedure is used for", 
        2, "Question");
      return computeInfoForChartRet;
    }

    catch (Exception _e)
    {
      MainFrm.DTTObj.AddException("3CD4FD98-BD10-4F96-84EC-39CA4D1A77D2", 
        "compute Info For Chart", "", _e);
      MainFrm.ErrObj.ProcError("Question", "computeInfoForChart", _e);

      MainFrm.DTTObj.ExitProc("3CD4FD98-BD10-4F96-84EC-39CA4D1A77D2", 
        "compute Info For Chart", "", 2, "Question");
      return computeInfoForChartRet;
    }
  }


	/**
	 * Moves this question one place later in parentColle. If Sequence already equals the
	 * collection's count nothing changes; otherwise Sequence rises by one, the other question
	 * holding the new value takes Sequence - 1, this question's old place, and the collection is
	 * re-sorted by Sequence. Example: in a list of 5, moving 2 down makes this question 3 and the
	 * former 3 becomes 2. Sequences are assumed to run from 1 to the count.
	 */
	public int moveDown(IDCollection parentColle)
	{
		StringBuffer sql = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;
		try
		{
			TransCount = 0;
			if (!MainFrm.DTTObj.EnterProc(
					"F3AE66BE-8688-4370-88E9-68B8D86385AD", "move Down",
					"", 3, "Question"))
			{
				// Both refused entry and success return 0, so only -1 tells the caller that
				// something failed.
				return 0;
			}
			MainFrm.DTTObj
					.AddParameter(
							"F3AE66BE-8688-4370-88E9-68B8D86385AD",
							"6260BE7F-5C4E-46D5-B749-4BF3DDA0EFC3",
							"parent Colle", parentColle);
			IDCollection questions = null;
			// questions and parentColle name the same collection object, so the sequence changes
			// and the sort below act on the caller's collection.
			MainFrm.DTTObj
					.AddAssign(
							"084E7209-3940-43FD-A6D4-1FC7E568BAE2",
							"questions := parent Colle", "",
							questions);
			MainFrm.DTTObj
					.AddToken(
							"084E7209-3940-43FD-A6D4-1FC7E568BAE2",
							"6260BE7F-5C4E-46D5-B749-4BF3DDA0EFC3",
							1376256, "parent Colle",
							parentColle);
			// Assign Coll To Coll: questions:=parent Colle
			questions = parentColle;
			MainFrm.DTTObj
					.AddAssignNewValue(
							"084E7209-3940-43FD-A6D4-1FC7E568BAE2",
							"B73D5A6F-4472-4FFB-A747-005BA1A92129",
							questions);
			MainFrm.DTTObj
					.AddIf(
							"43BE59AA-68AB-4A41-8F0C-2F1EE3CB21B9",
							"IF Sequence == questions.Count ()",
							"");
			MainFrm.DTTObj
					.AddToken(
							"43BE59AA-68AB-4A41-8F0C-2F1EE3CB21B9",
							"A883159C-892C-4740-A292-B33A7ACB6EF5",
							1376256, "Sequence",
							getSEQUENCE());
			if (questions != null)
			{
				MainFrm.DTTObj
						.AddToken(
								"43BE59AA-68AB-4A41-8F0C-2F1EE3CB21B9",
								"B73D5A6F-4472-4FFB-A747-005BA1A92129",
								1376256,
								"questions.Count ()",
								new IDVariant(questions.Count()));
			}
			// Already the last question: nothing to move
			if (getSEQUENCE()
					.equals(new IDVariant(questions.Count()), true))
			{
				MainFrm.DTTObj
						.EnterIf(
								"43BE59AA-68AB-4A41-8F0C-2F1EE3CB21B9",
								"IF Sequence == questions.Count ()",
								"");
				MainFrm.DTTObj
						.ExitProc(
								"F3AE66BE-8688-4370-88E9-68B8D86385AD",
								"move Down",
								"Describe what this procedure is used for",
								3, "Question");
				return 0;
			}
			MainFrm.DTTObj
					.EndIfBlk("43BE59AA-68AB-4A41-8F0C-2F1EE3CB21B9");
			MainFrm.DTTObj
					.AddAssign(
							"45D89A52-CEDF-4771-9177-0F94D3EBE912",
							"Sequence := Sequence + 1",
							"",
							getSEQUENCE());
			// This question's own Sequence is raised first, so the loop then looks for the
			// neighbour that still holds the new value.
			MainFrm.DTTObj
					.AddToken(
							"45D89A52-CEDF-4771-9177-0F94D3EBE912",
							"A883159C-892C-4740-A292-B33A7ACB6EF5",
							1376256, "Sequence",
							getSEQUENCE());
			// Assign: Sequence := Sequence + 1
			setSEQUENCE(IDL.Add(getSEQUENCE() , new IDVariant(1L)));
			MainFrm.DTTObj
					.AddAssignNewValue(
							"45D89A52-CEDF-4771-9177-0F94D3EBE912",
							"A883159C-892C-4740-A292-B33A7ACB6EF5",
							getSEQUENCE());
			int loopCounter = 0;
			MainFrm.DTTObj
					.AddForEach(
							"BE32B527-3628-45F1-AB08-5FD47141D563",
							"FOR EACH questions ROW",
							"");
			// FOR-EACH loop in a Collection
			ListIterator loopIterator = questions.GetLoopCollection()
					.listIterator();
			while (loopIterator.hasNext())
			{
				// Questions are told apart by ID, so this question's own entry is skipped even
				// when it is a different object with the same ID.
				Question question = (Question) loopIterator.next();
				loopCounter++;
				if (!MainFrm.DTTObj.CheckLoop(
								"BE32B527-3628-45F1-AB08-5FD47141D563",
								loopCounter))
				{
					break;
				}
				MainFrm.DTTObj
						.AddIf(
								"6B5E5065-7FA5-4AA5-91D6-1568D47F58C3",
								"IF Question q.ID != ID",
								"");
				if (question != null)
				{
					MainFrm.DTTObj
							.AddToken(
									"6B5E5065-7FA5-4AA5-91D6-1568D47F58C3",
									"5AE17A55-C912-419B-A8CD-35C412E3A172",
									1376256,
									"Question q.ID",
									question.getID());
				}
				MainFrm.DTTObj
						.AddToken(
								"6B5E5065-7FA5-4AA5-91D6-1568D47F58C3",
								"AF041766-1217-4D14-A196-A06598D67739",
								1376256, "ID",
								getID());
				// compareTo with true returning non-zero means the IDs differ.
				if (question.getID()
						.compareTo(getID(), true) != 0)
				{
					MainFrm.DTTObj
							.EnterIf(
									"6B5E5065-7FA5-4AA5-91D6-1568D47F58C3",
									"IF Question q.ID != ID",
									"");
					MainFrm.DTTObj
							.AddIf(
									"861683DD-5027-4A9B-B66B-A142B97BE59E",
									"IF Question q.Sequence == Sequence",
									"");
					if (question != null)
					{
						MainFrm.DTTObj
								.AddToken(
										"861683DD-5027-4A9B-B66B-A142B97BE59E",
										"5AE17A55-C912-419B-A8CD-35C412E3A172",
										1376256,
										"Question q.Sequence",
										question.getSEQUENCE());
					}
					MainFrm.DTTObj
							.AddToken(
									"861683DD-5027-4A9B-B66B-A142B97BE59E",
									"A883159C-892C-4740-A292-B33A7ACB6EF5",
									1376256,
									"Sequence",
									getSEQUENCE());
					// Swap with the question that held the new sequence
					if (question.getSEQUENCE().equals(getSEQUENCE(),
							true))
					{
						MainFrm.DTTObj
								.EnterIf(
										"861683DD-5027-4A9B-B66B-A142B97BE59E",
										"IF Question q.Sequence == Sequence",
										"");
						MainFrm.DTTObj
								.AddAssign(
										"094CF8A5-C24E-45BF-9618-A01A2307B830",
										"Question q.Sequence := Sequence - 1",
										"",
										question.getSEQUENCE());
						// The neighbour takes the raised Sequence minus one, which is this
						// question's old value. Example: this question went from 2 to 3, so the
						// neighbour at 3 becomes 2.
						MainFrm.DTTObj
								.AddToken(
										"094CF8A5-C24E-45BF-9618-A01A2307B830",
										"A883159C-892C-4740-A292-B33A7ACB6EF5",
										1376256,
										"Sequence", getSEQUENCE());
						// Assign: Question q.Sequence := Sequence - 1
						question.setSEQUENCE(IDL.Sub(getSEQUENCE() ,
								new IDVariant(1L)));
						MainFrm.DTTObj
								.AddAssignNewValue(
										"094CF8A5-C24E-45BF-9618-A01A2307B830",
										"5AE17A55-C912-419B-A8CD-35C412E3A172",
										question.getSEQUENCE());
						MainFrm.DTTObj
								.AddBreak("099A47D8-E6FF-4F24-AE27-109683CE4714",
										"BREAK", "");
						// Stops at the first match, so only one neighbour moves even if several
						// share the value.
						break;
					}
					MainFrm.DTTObj
							.EndIfBlk("861683DD-5027-4A9B-B66B-A142B97BE59E");
				}
				MainFrm.DTTObj
						.EndIfBlk("6B5E5065-7FA5-4AA5-91D6-1568D47F58C3");
			}
			MainFrm.DTTObj
					.EndForEach(
							"BE32B527-3628-45F1-AB08-5FD47141D563",
							"FOR EACH questions ROW",
							"",
							loopCounter);
			MainFrm.DTTObj
					.AddSubProc(
							"3E95D5C9-1B98-4469-B7FE-DA175F1CCC3B",
							"questions.Add Sort Criteria",
							"");
			MainFrm.DTTObj
					.AddParameter(
							"3E95D5C9-1B98-4469-B7FE-DA175F1CCC3B",
							"0A335F5B-2381-45FB-BC98-17E1CFA80F4B",
							"Property Index",
							new IDVariant(QUESTION_SEQUENCE));
			// SortBy sets Sequence as the sort key and EnableSort applies it, so the collection
			// order follows the swapped numbers; nothing is saved to the database here.
			questions.SortBy(new IDVariant(QUESTION_SEQUENCE).intValue());
			MainFrm.DTTObj.AddSubProc(
					"CBB49147-DD0E-4106-89DD-97CF78EFE2D2",
					"questions.Do Sort", "");
			questions.EnableSort();
			MainFrm.DTTObj
					.ExitProc(
							"F3AE66BE-8688-4370-88E9-68B8D86385AD",
							"move Down",
							"",
							3, "Question");
			return 0;
		}
		catch (Exception _e)
		{
			MainFrm.DTTObj.AddException(
					"F3AE66BE-8688-4370-88E9-68B8D86385AD", "move Down", "",
					_e);
			MainFrm.ErrObj.ProcError("Question", "moveDown", _e);
			MainFrm.DTTObj.ExitProc("F3AE66BE-8688-4370-88E9-68B8D86385AD",
					"move Down", "", 3, "Question");
			// A failure is reported to ErrObj and returns -1; any sequence already changed keeps
			// its new value.
			return -1;
		}
	}

	/**
	 * Mirror of moveDown: at Sequence 1 nothing changes; otherwise Sequence drops by one and the
	 * question holding the new value takes Sequence + 1, this question's old place, before the
	 * collection is re-sorted by Sequence. Example: moving 4 up makes this question 3 and the
	 * former 3 becomes 4. The first-place check needs no collection, so it runs before
	 * parentQuestions is read.
	 */
	public int moveUp(IDCollection parentQuestions)
	{
		StringBuffer sql = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;
		try
		{
			TransCount = 0;
			if (!MainFrm.DTTObj.EnterProc(
					"9C2BE349-F786-43D6-BBCB-32AF0338A415", "move Up", "",
					3, "Question"))
			{
				return 0;
			}
			MainFrm.DTTObj
					.AddParameter(
							"9C2BE349-F786-43D6-BBCB-32AF0338A415",
							"6FAF02D2-4D28-4EEB-96FF-AC8DFEE46AC0",
							"parent Questions", parentQuestions);
			MainFrm.DTTObj.AddIf(
					"D567999E-FF8F-46AE-9BFF-991F319E272B",
					"IF Sequence == 1", "");
			MainFrm.DTTObj
					.AddToken(
							"D567999E-FF8F-46AE-9BFF-991F319E272B",
							"A883159C-892C-4740-A292-B33A7ACB6EF5",
							1376256, "Sequence",
							getSEQUENCE());
			// Already the first question: nothing to move
			if (getSEQUENCE().equals(new IDVariant(1L), true))
			{
				MainFrm.DTTObj
						.EnterIf(
								"D567999E-FF8F-46AE-9BFF-991F319E272B",
								"IF Sequence == 1", "");
				MainFrm.DTTObj
						.ExitProc(
								"9C2BE349-F786-43D6-BBCB-32AF0338A415",
								"move Up",
								"Describe what this procedure is used for",
								3, "Question");
				return 0;
			}
			MainFrm.DTTObj
					.EndIfBlk("D567999E-FF8F-46AE-9BFF-991F319E272B");
			MainFrm.DTTObj
					.AddAssign(
							"1784E29E-2D0E-42B7-8A90-DEFDF2138045",
							"Sequence := Sequence - 1",
							"",
							getSEQUENCE());
			// This question's own Sequence is lowered before the search, as in moveDown but in the
			// other direction.
			MainFrm.DTTObj
					.AddToken(
							"1784E29E-2D0E-42B7-8A90-DEFDF2138045",
							"A883159C-892C-4740-A292-B33A7ACB6EF5",
							1376256, "Sequence",
							getSEQUENCE());
			// Assign: Sequence := Sequence - 1
			setSEQUENCE( IDL.Sub(getSEQUENCE() , new IDVariant(1L)));
			MainFrm.DTTObj
					.AddAssignNewValue(
							"1784E29E-2D0E-42B7-8A90-DEFDF2138045",
							"A883159C-892C-4740-A292-B33A7ACB6EF5",
							getSEQUENCE());
			IDCollection questions = null;
			MainFrm.DTTObj
					.AddAssign(
							"BAC861A1-71AE-4900-9AE5-C7FD38E607D0",
							"questions := parent Questions", "",
							questions);
			// questions then names the caller's collection object, so the changes below act on it.
			MainFrm.DTTObj
					.AddToken(
							"BAC861A1-71AE-4900-9AE5-C7FD38E607D0",
							"6FAF02D2-4D28-4EEB-96FF-AC8DFEE46AC0",
							1376256,
							"parent Questions", parentQuestions);
			// Assign Coll To Coll: questions:=parent Questions
			questions = parentQuestions;
			MainFrm.DTTObj
					.AddAssignNewValue(
							"BAC861A1-71AE-4900-9AE5-C7FD38E607D0",
							"2C714797-56A3-4AC5-B3BC-9FAF077C78D9",
							questions);
			int loopCounter = 0;
			// FOR-EACH loop in a Collection
			MainFrm.DTTObj
					.AddForEach(
							"4B9A9EA5-CB06-4038-BFC5-D73C4AC41781",
							"FOR EACH questions ROW",
							"");
			ListIterator loopIterator = questions.GetLoopCollection()
					.listIterator();
			while (loopIterator.hasNext())
			{
				Question question = (Question) loopIterator.next();
				loopCounter++;
				if (!MainFrm.DTTObj.CheckLoop(
								"4B9A9EA5-CB06-4038-BFC5-D73C4AC41781",
								loopCounter))
				{
					break;
				}
				MainFrm.DTTObj.AddIf(
						"73F796AC-C4C7-4D92-9544-F7BC3336B078",
						"IF Question q.ID != ID", "");
				if (question != null)
				{
					MainFrm.DTTObj
							.AddToken(
									"73F796AC-C4C7-4D92-9544-F7BC3336B078",
									"C995B924-CEC2-496B-AEAB-F9C3EF57678E",
									1376256,
									"Question q.ID",
									question.getID());
				}
				MainFrm.DTTObj
						.AddToken(
								"73F796AC-C4C7-4D92-9544-F7BC3336B078",
								"AF041766-1217-4D14-A196-A06598D67739",
								1376256, "ID",
								getID());
				// This question's own entry, matched by ID, is skipped.
				if (question.getID()
						.compareTo(getID(), true) != 0)
				{
					MainFrm.DTTObj
							.EnterIf(
									"73F796AC-C4C7-4D92-9544-F7BC3336B078",
									"IF Question q.ID != ID", "");
					MainFrm.DTTObj
							.AddIf(
									"44F7D27F-992E-4B67-941D-14055444A32E",
									"IF Question q.Sequence == Sequence",
									"");
					if (question != null)
					{
						MainFrm.DTTObj
								.AddToken(
										"44F7D27F-992E-4B67-941D-14055444A32E",
										"C995B924-CEC2-496B-AEAB-F9C3EF57678E",
										1376256,
										"Question q.Sequence",
										question.getSEQUENCE());
					}
					MainFrm.DTTObj
							.AddToken(
									"44F7D27F-992E-4B67-941D-14055444A32E",
									"A883159C-892C-4740-A292-B33A7ACB6EF5",
									1376256,
									"Sequence",
									getSEQUENCE());
					// Swap with the question that held the new sequence
					if (question.getSEQUENCE()
							.equals(getSEQUENCE(), true))
					{
						MainFrm.DTTObj
								.EnterIf(
										"44F7D27F-992E-4B67-941D-14055444A32E",
										"IF Question q.Sequence == Sequence",
										"");
						MainFrm.DTTObj
								.AddAssign(
										"D2C7DAAD-1C30-4728-A809-30209362A929",
										"Question q.Sequence := Sequence + 1",
										"",
										question.getSEQUENCE());
						// The neighbour takes the lowered Sequence plus one. Example: this
						// question went from 4 to 3, so the neighbour at 3 becomes 4.
						MainFrm.DTTObj
								.AddToken(
										"D2C7DAAD-1C30-4728-A809-30209362A929",
										"A883159C-892C-4740-A292-B33A7ACB6EF5",
										1376256,
										"Sequence", getSEQUENCE());
						// Assign: Question q.Sequence := Sequence + 1
						question.setSEQUENCE(IDL.Add(getSEQUENCE() , new IDVariant(1L)));
						MainFrm.DTTObj
								.AddAssignNewValue(
										"D2C7DAAD-1C30-4728-A809-30209362A929",
										"C995B924-CEC2-496B-AEAB-F9C3EF57678E",
										question.getSEQUENCE());
						MainFrm.DTTObj.AddBreak(
								"90C042EE-4019-4D36-9914-20A7591BA4B0",
								"BREAK", "");
						// Only the first match is moved.
						break;
					}
					MainFrm.DTTObj
							.EndIfBlk("44F7D27F-992E-4B67-941D-14055444A32E");
				}
				MainFrm.DTTObj
						.EndIfBlk("73F796AC-C4C7-4D92-9544-F7BC3336B078");
			}
			MainFrm.DTTObj
					.EndForEach(
							"4B9A9EA5-CB06-4038-BFC5-D73C4AC41781",
							"FOR EACH questions ROW",
							"",
							loopCounter);
			MainFrm.DTTObj
					.AddSubProc(
							"AC41D5D8-329D-4AEB-82DB-0CBD74EF373B",
							"questions.Add Sort Criteria",
							"");
			MainFrm.DTTObj
					.AddParameter(
							"AC41D5D8-329D-4AEB-82DB-0CBD74EF373B",
							"75E3ABCD-F551-45F3-9D70-0BE20F5CBD4E",
							"Property Index",
							new IDVariant(QUESTION_SEQUENCE));
			// Same re-sort as in moveDown; nothing is written to the database.
			questions.SortBy(new IDVariant(QUESTION_SEQUENCE).intValue());
			MainFrm.DTTObj.AddSubProc(
					"77F9CDD5-1702-4257-91BF-3E5DC56C79CB",
					"questions.Do Sort", "");
			questions.EnableSort();
			MainFrm.DTTObj
					.ExitProc(
							"9C2BE349-F786-43D6-BBCB-32AF0338A415",
							"move Up",
							"",
							3, "Question");
			return 0;
		}
		catch (Exception _e)
		{
			MainFrm.DTTObj
					.AddException(
							"9C2BE349-F786-43D6-BBCB-32AF0338A415",
							"move Up",
							"",
							_e);
			MainFrm.ErrObj.ProcError("Question", "moveUp", _e);
			MainFrm.DTTObj.ExitProc("9C2BE349-F786-43D6-BBCB-32AF0338A415",
					"move Up", "", 3, "Question");
			// A failure returns -1 and leaves any sequence already changed as it is.
			return -1;
		}
	}

	/**
	 * Loads a fresh Question by ID, wired to this question's frame and database object, and
	 * returns it. A failed load is traced, a message with the ID in place of |1 is added to the
	 * trace, and null is returned; OnGetLKE relies on that null to skip its lookup.
	 */
	public Question get(IDVariant ID)
	{
		StringBuffer sql = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;
		try
		{
			TransCount = 0;
			if (!MainFrm.DTTObj.EnterProc(
					"E7358649-B6A0-4EBB-A8F4-E7DAF7562B1E", "get", "", 2,
					"Question"))
			{
				return null;
			}
			MainFrm.DTTObj
					.AddParameter(
							"E7358649-B6A0-4EBB-A8F4-E7DAF7562B1E",
							"90AAB22E-5206-489D-BF48-DEF0A5033606",
							"ID", ID);
			Question Q = null;
			// The new question gets this question's frame and database object before the load.
			MainFrm.DTTObj.AddAssign(
					"E2E60B7F-2069-454C-86AB-E3E4AF173752",
					"q := new ()", "", Q);
			// Assign Obj To Obj: q:=new ()
			Q = new Question(MainFrm, IMDB);
			MainFrm.DTTObj
					.AddAssignNewValue(
							"E2E60B7F-2069-454C-86AB-E3E4AF173752",
							"7AEB9BC6-BBF0-4AED-847D-DB3552341BF6", Q);
			MainFrm.DTTObj.AddAssign(
					"D98E5321-3C71-408F-A909-F5402CAFE45D",
					"q.ID := ID", "", Q.getID());
			MainFrm.DTTObj
					.AddToken(
							"D98E5321-3C71-408F-A909-F5402CAFE45D",
							"90AAB22E-5206-489D-BF48-DEF0A5033606",
							1376256, "ID",
							new IDVariant(ID));
			// Assign Var To Obj: q.ID:=ID
			Q.setID(new IDVariant(ID));
			MainFrm.DTTObj
					.AddAssignNewValue(
							"D98E5321-3C71-408F-A909-F5402CAFE45D",
							"7AEB9BC6-BBF0-4AED-847D-DB3552341BF6", Q.getID());
			// Only the load is guarded here, so a failure leaves Q null and the procedure still
			// ends with a normal return and ExitProc.
			try
			{
				MainFrm.DTTObj
						.AddSubProc(
								"2D73DAE8-F3FC-4DCC-B171-C7678E4FF0A8",
								"q.Load From DB", "");
				MainFrm.DTTObj
						.AddParameter(
								"2D73DAE8-F3FC-4DCC-B171-C7678E4FF0A8",
								"753D10B7-338B-4133-972E-53ADEB192455",
								"Children Level", new IDVariant(0L));
				Q.LoadFromDB(new IDVariant(0L).intValue());
			}
			catch (Exception e)
			{
				MainFrm.DTTObj
						.AddException(
								"23A80869-57E1-44AE-B8F8-928BC73399D6",
								"CATCH",
								"",
								e,
								true);
				MainFrm.DTTObj.AddAssign(
						"A4909AF1-0821-4D97-9C9B-90E1AE73FF34",
						"q := null   ", "", Q);
				// Assign Obj To Obj: q := null
				Q = null;
				MainFrm.DTTObj
						.AddAssignNewValue(
								"A4909AF1-0821-4D97-9C9B-90E1AE73FF34",
								"7AEB9BC6-BBF0-4AED-847D-DB3552341BF6", Q);
				// IDL.FormatMessage puts the ID in place of |1. Example: ID 42 gives "Unable to
				// load question for ID: 42".
				MainFrm.DTTObj
						.Add(
								IDL.FormatMessage(
										new IDVariant(
												"Unable to load question for ID: |1"),
										ID).stringValue(),
								new IDVariant(999L).intValue(),
								new IDVariant(1L).intValue());
			}
			MainFrm.DTTObj
					.AddReturn("54E12266-35D5-4515-A1FF-225E5B5C5084",
							"RETURN q", "", Q);
			MainFrm.DTTObj
					.ExitProc(
							"E7358649-B6A0-4EBB-A8F4-E7DAF7562B1E",
							"get",
							"Describe what this procedure is used for",
							2, "Question");
			return Q;
		}
		catch (Exception _e)
		{
			MainFrm.DTTObj.AddException(
					"E7358649-B6A0-4EBB-A8F4-E7DAF7562B1E", "get", "", _e);
			MainFrm.ErrObj.ProcError("Question", "get", _e);
			MainFrm.DTTObj.ExitProc("E7358649-B6A0-4EBB-A8F4-E7DAF7562B1E",
					"get", "", 2, "Question");
			// Failures outside the load are reported to ErrObj and also give null.
			return null;
		}
	}

  //-----------------------------------------------------------------------------
  // Specification for "retrieve PANext Questions"
  //
  // Comments:
  //   this method retrieves the id of the next QUestions properties involved in its possibile answers
  //    The result is an IDMap used as a set: each key is a next-question ID, each value is -1
  //
  // Signature:
  //   IDMap retrievePANextQuestions()
  //-----------------------------------------------------------------------------
  public IDMap retrievePANextQuestions()
  {
    // Declare local variables
    IDMap             result;
    IDVariant         counter;
    Possibleanswer    p;
    StringBuffer      SQL = new StringBuffer();
    int               loopCount;
    int               TransCount  = 0;
    int               ReturnStatus = 0;
    try
    {
      
      TransCount = 0;
      
      // Refused entry returns null, as does any failure below.
      if (!MainFrm.DTTObj.EnterProc("F0F32D4B-52EE-46AB-8DC5-F2CD79FA8251",
                                    "retrieve PANext Questions",
                                    "this method retrieves the id of the next QUestions properties involved in its possibile answers\nThe result is an array with the list of those properties",
                                    2,
                                    "Question"))
        return null;

      result = null;
      MainFrm.DTTObj.AddAssign("91EDB6B9-3626-4CD0-B4B0-DFBD029E5EE9",
                               "result := new ()",
                               "",
                               result);
      // A fresh map is made on every call, so results of earlier calls are not changed.
      result = new IDMap();
      MainFrm.DTTObj.AddAssignNewValue("91EDB6B9-3626-4CD0-B4B0-DFBD029E5EE9",
                                       "BFF7325F-0F00-44C4-BA0E-F7FDF7693B19",
                                       result);
      // counter adds one per answer that has a next question, even when two answers name the same
      // question.
      counter = new IDVariant(0, 1);
      MainFrm.DTTObj.AddAssign("D6290E00-A2AF-4C30-A20E-35815C1A90AB",
                               "counter := 0",
                               "",
                               counter);
      MainFrm.DTTObj.AddAssignNewValue("D6290E00-A2AF-4C30-A20E-35815C1A90AB",
                                       "ED11CD26-55F0-4647-94A3-5D8BAA60E11C",
                                       counter);
      MainFrm.DTTObj.AddIf("3C9E7A07-4083-4C82-BA46-6494F2B04783",
                           "IF C! (Possibleanswers)",
                           "");
      MainFrm.DTTObj.AddToken("3C9E7A07-4083-4C82-BA46-6494F2B04783",
                              "C76B8D65-7666-4498-BFAE-1BBC3676DEC3",
                              1376256,
                              "Possibleanswers",
                              POSSIBLEANSW != null);
      // A null collection is replaced with an empty one first, so the Count and Clear calls below
      // have an object to work on.
      if (POSSIBLEANSW == null)
      {
        MainFrm.DTTObj.EnterIf("3C9E7A07-4083-4C82-BA46-6494F2B04783",
                               "IF C! (Possibleanswers)",
                               "");
        MainFrm.DTTObj.AddAssign("9E1B75FB-3894-4F1E-B833-0FDA0740C42F",
                                 "Possibleanswers := new ()",
                                 "",
                                 POSSIBLEANSW);
        POSSIBLEANSW = new IDCollection();
        MainFrm.DTTObj.AddAssignNewValue("9E1B75FB-3894-4F1E-B833-0FDA0740C42F",
                                         "C76B8D65-7666-4498-BFAE-1BBC3676DEC3",
                                         POSSIBLEANSW);
      }
      MainFrm.DTTObj.EndIfBlk("3C9E7A07-4083-4C82-BA46-6494F2B04783");
      MainFrm.DTTObj.AddIf("0DEED846-1960-4F8E-B1AC-590735B75361",
                           "IF Possibleanswers.Count () != 0",
                           "");
      if (POSSIBLEANSW != null)
        MainFrm.DTTObj.AddToken("0DEED846-1960-4F8E-B1AC-590735B75361",
                                "C76B8D65-7666-4498-BFAE-1BBC3676DEC3",
                                1376256,
                                "Possibleanswers.Count ()",
                                new IDVariant(POSSIBLEANSW.Count()));
      // A non-empty collection is cleared before the load, so the loop sees only what
      // LoadCollectionDirect brings back from the database.
      if (new IDVariant(POSSIBLEANSW.Count()).compareTo(new IDVariant(0L), true) != 0)
      {
        MainFrm.DTTObj.EnterIf("0DEED846-1960-4F8E-B1AC-590735B75361",
                               "IF Possibleanswers.Count () != 0",
                               "");
        MainFrm.DTTObj.AddSubProc("8CB60FFC-822C-498F-8A00-093DE83BEB31",
                                  "Possibleanswers.Clear",
                                  "");
        POSSIBLEANSW.Clear();
      }
      MainFrm.DTTObj.EndIfBlk("0DEED846-1960-4F8E-B1AC-590735B75361");
      MainFrm.DTTObj.AddSubProc("F245F228-51CE-48B6-94FF-34FFF766A42E",
                                "Question.Load Collection From DB",
                                "");
      MainFrm.DTTObj.AddParameter("F245F228-51CE-48B6-94FF-34FFF766A42E",
                                  "EC52337E-4294-459D-A0A9-D694DFE26134",
                                  "Collection",
                                  POSSIBLEANSW);
      // Refills the collection from the database for this question.
      LoadCollectionDirect(POSSIBLEANSW);
      loopCount = 0;
      MainFrm.DTTObj.AddForEach("842D04C3-8637-4308-930A-8F597A3670A1",
                                "FOR EACH Possibleanswers ROW",
                                "");
      
      for (ListIterator iterator = POSSIBLEANSW.GetLoopCollection().listIterator(); iterator.hasNext(); )
      {
        p = (Possibleanswer)iterator.next();
        ++loopCount;
        // CheckLoop can stop the walk early, leaving a partial map.
        if(!MainFrm.DTTObj.CheckLoop("842D04C3-8637-4308-930A-8F597A3670A1", loopCount))
          break;
        MainFrm.DTTObj.AddIf("3D703FC4-D1FC-4F65-8037-AC17863AF3ED",
                             "IF Possibleanswer p.Next Question ID != \"\"",
                             "");
        if (p != null)
          MainFrm.DTTObj.AddToken("3D703FC4-D1FC-4F65-8037-AC17863AF3ED",
                                  "39DE365A-54AD-4F4B-80E7-B620B9F1E72C",
                                  1376256,
                                  "Possibleanswer p.Next Question ID",
                                  p.getNEXTQUESTIID());
        // Answers whose next-question ID compares equal to the empty string are skipped. Repeated
        // IDs fall on one key, so two answers pointing to question 7 give one entry 7 with value
        // -1.
        if (p.getNEXTQUESTIID().compareTo(new IDVariant(""), true) != 0)
        {
          MainFrm.DTTObj.EnterIf("3D703FC4-D1FC-4F65-8037-AC17863AF3ED",
                                 "IF Possibleanswer p.Next Question ID != \"\"",
                                 "");
          MainFrm.DTTObj.AddSubProc("41CD4AFB-0D80-4232-ABA6-8AE311B7D7B5",
                                    "result.Set Value",
                                    "");
          MainFrm.DTTObj.AddParameter("41CD4AFB-0D80-4232-ABA6-8AE311B7D7B5",
                                      "0FF5ACCC-2A9D-4A8A-8EA9-60BFE7134377",
                                      "Key",
                                      p.getNEXTQUESTIID());
          MainFrm.DTTObj.AddParameter("41CD4AFB-0D80-4232-ABA6-8AE311B7D7B5",
                                      "8D8B1041-7114-446C-BDB1-C7FD16E46396",
                                      "Value",
                                      new IDVariant(-1L));
          result.set_Value(p.getNEXTQUESTIID(), new IDVariant(-1L));
          MainFrm.DTTObj.AddAssign("9D06A80F-03DA-48C7-9FE4-376391AE6EEA",
                                   "counter := counter + 1",
                                   "",
                                   counter);
          MainFrm.DTTObj.AddToken("9D06A80F-03DA-48C7-9FE4-376391AE6EEA",
                                  "ED11CD26-55F0-4647-94A3-5D8BAA60E11C",
                                  1376256,
                                  "counter",
                                  counter);
          counter = IDL.Add(counter, new IDVariant(1L));
          MainFrm.DTTObj.AddAssignNewValue("9D06A80F-03DA-48C7-9FE4-376391AE6EEA",
                                           "ED11CD26-55F0-4647-94A3-5D8BAA60E11C",
                                           counter);
        }
        MainFrm.DTTObj.EndIfBlk("3D703FC4-D1FC-4F65-8037-AC17863AF3ED");
      }
      MainFrm.DTTObj.EndForEach("842D04C3-8637-4308-930A-8F597A3670A1",
                                "FOR EACH Possibleanswers ROW",
                                "",
                                loopCount);
      MainFrm.DTTObj.AddReturn("9E173B02-50FE-4428-BC48-B0FD89001B44",
                               "RETURN result",
                               "",
                               result);

      MainFrm.DTTObj.ExitProc("F0F32D4B-52EE-46AB-8DC5-F2CD79FA8251",
                              "retrieve PANext Questions",
                              "this method retrieves the id of the next QUestions properties involved in its possibile answers\nThe result is an array with the list of those properties",
                              2,
                              "Question");
      // An empty map means no answer names a next question.
      return result;
    }
    catch (Exception e)
    {
      MainFrm.DTTObj.AddException("F0F32D4B-52EE-46AB-8DC5-F2CD79FA8251",
                                  "retrieve PANext Questions",
                                  "this method retrieves the id of the next QUestions properties involved in its possibile answers\nThe result is an array with the list of those properties",
                                  e);
      MainFrm.ErrObj.ProcError("Question", "retrievePANextQuestions", e);
      MainFrm.DTTObj.ExitProc("F0F32D4B-52EE-46AB-8DC5-F2CD79FA8251",
                              "retrieve PANext Questions",
                              "this method retrieves the id of the next QUestions properties involved in its possibile answers\nThe result is an array with the list of those properties",
                              2,
                              "Question");
    }
    // Reached only after a failure, which therefore returns null.
    return null;
  } // End of retrievePANextQuestions

  //-----------------------------------------------------------------------------
  // Specification for "retrieve Depends On Involved IDS"
  //
  // Comments:
  //   this method retrieves the IDs of the questions whose answers depend on this question
  //   (rows of QSU_ANSWER_DEPENDS_ON whose DEPENDS_ON_QUESTION_ID is this question's ID)
  //
  // Signature:
  //   IDMap retrieveDependsOnInvolvedIDS()
  //-----------------------------------------------------------------------------
  public IDMap retrieveDependsOnInvolvedIDS()
  {
    // Declare local variables
    IDMap             result;
    StringBuffer      SQL = new StringBuffer();
    IDCachedRowSet       dsAnswersDependsOn;
    int               loopCount;
    int               TransCount  = 0;
    int               ReturnStatus = 0;
    try
    {
      
      TransCount = 0;
      
      if (!MainFrm.DTTObj.EnterProc("6BB201DD-2E2A-45DF-9DE9-080302ECE94B",
                                    "retrieve Depends On Involved IDS",
                                    "this method retrieves the id of the next QUestions involved in the current question's possibile answers Depends ON",
                                    2,
                                    "Question"))
        return null;

      result = null;
      MainFrm.DTTObj.AddAssign("81B0008B-B5B6-46C8-9EB3-E276D31EFAD9",
                               "result := new ()",
                               "",
                               result);
      // A fresh map is made on every call.
      result = new IDMap();
      MainFrm.DTTObj.AddAssignNewValue("81B0008B-B5B6-46C8-9EB3-E276D31EFAD9",
                                       "AACB2B7C-3135-4B50-B23A-6D03B0ED0A18",
                                       result);
      // loopCount counts the rows read, for CheckLoop and the trace.
      loopCount = 0;
      MainFrm.DTTObj.AddForEach("DBFC5506-4270-48B3-85E3-AC07B28C9CBF",
                                "FOR EACH Answers Depends On ROW",
                                "");
      // Column QUESTION_ID is aliased OBJENAMQUEID, the name the loop reads with Get, so the alias
      // and the reads must change together.
      SQL = new StringBuffer();
      SQL.append("select ");
      SQL.append("  A.QUESTION_ID as OBJENAMQUEID ");
      SQL.append("from ");
      SQL.append("  QSU_ANSWER_DEPENDS_ON A ");
      // The ID is formatted into the SQL by IDL.CSql with the frame's connection.
      SQL.append("where (A.DEPENDS_ON_QUESTION_ID = " + IDL.CSql(getID(), 0, MainFrm.CustomQualibusObject.DBO()) + ") ");
      MainFrm.DTTObj.AddToken("DBFC5506-4270-48B3-85E3-AC07B28C9CBF",
                              "DBFC5506-4270-48B3-85E3-AC07B28C9CBF",
                              0,
                              "SQL",
                              SQL.toString());
      dsAnswersDependsOn = MainFrm.CustomQualibusObject.DBO().OpenRS(SQL);
      // The rowset starts before its first row, so this moves the cursor onto the first row. The
      // loop then reads every row; an empty result set skips the loop entirely.
      if (!dsAnswersDependsOn.EOF())
        dsAnswersDependsOn.MoveNext();
      MainFrm.DTTObj.EndQuery("DBFC5506-4270-48B3-85E3-AC07B28C9CBF");
      MainFrm.DTTObj.AddDBDataSource(dsAnswersDependsOn, SQL);

      // Each pass reads the current row and then moves on with MoveNext; EOF ends the loop.
      while (!dsAnswersDependsOn.EOF())
      {
        ++loopCount;
        if(!MainFrm.DTTObj.CheckLoop("DBFC5506-4270-48B3-85E3-AC07B28C9CBF", loopCount))
          break;
        MainFrm.DTTObj.AddSubProc("83279C41-9F49-413B-9141-03E4362E2127",
                                  "result.Set Value",
                                  "");
        MainFrm.DTTObj.AddParameter("83279C41-9F49-413B-9141-03E4362E2127",
                                    "F5201310-AEE0-43B1-AD10-1A9581244C20",
                                    "Key",
                                    dsAnswersDependsOn.Get("OBJENAMQUEID"));
        MainFrm.DTTObj.AddParameter("83279C41-9F49-413B-9141-03E4362E2127",
                                    "4F185AB8-C78E-4701-B5A7-9F0CDBC7D7E9",
                                    "Value",
                                    new IDVariant(-1L));
        // Each dependent question ID becomes a key with value -1, so a question listed on several
        // rows appears once. Example: rows Q5, Q9, Q5 give the keys Q5 and Q9.
        result.set_Value(dsAnswersDependsOn.Get("OBJENAMQUEID"), new IDVariant(-1L));
        dsAnswersDependsOn.MoveNext();
      }
      // The row set is closed once the loop ends, including when CheckLoop stopped it early.
      dsAnswersDependsOn.Close();
      MainFrm.DTTObj.EndForEach("DBFC5506-4270-48B3-85E3-AC07B28C9CBF",
                                "FOR EACH Answers Depends On ROW",
                                "",
                                loopCount);
      MainFrm.DTTObj.AddReturn("41F66ACB-F4EA-4CB3-B31A-EACF6CB529BA",
                               "RETURN result",
                               "",
                               result);

      MainFrm.DTTObj.ExitProc("6BB201DD-2E2A-45DF-9DE9-080302ECE94B",
                              "retrieve Depends On Involved IDS",
                              "this method retrieves the id of the next QUestions involved in the current question's possibile answers Depends ON",
                              2,
                              "Question");
      // An empty map means no stored dependency names this question.
      return result;
    }
    catch (Exception e)
    {
      MainFrm.DTTObj.AddException("6BB201DD-2E2A-45DF-9DE9-080302ECE94B",
                                  "retrieve Depends On Involved IDS",
                                  "this method retrieves the id of the next QUestions involved in the current question's possibile answers Depends ON",
                                  e);
      MainFrm.ErrObj.ProcError("Question", "retrieveDependsOnInvolvedIDS", e);
      MainFrm.DTTObj.ExitProc("6BB201DD-2E2A-45DF-9DE9-080302ECE94B",
                              "retrieve Depends On Involved IDS",
                              "this method retrieves the id of the next QUestions involved in the current question's possibile answers Depends ON",
                              2,
                              "Question");
    }
    return null;
  } // End of retrieveDependsOnInvolvedIDS

  //-----------------------------------------------------------------------------
  // Specification for "On Init"
  //
  // Signature:
  //   void OnInit()
  //-----------------------------------------------------------------------------
  public void OnInit()
  {
    StringBuffer  SQL = new StringBuffer();
    int           TransCount  = 0;
    int           ReturnStatus = 0;
    try
    {
      
      TransCount = 0;
      
      if (!MainFrm.DTTObj.EnterProc("425DDC1F-1DAD-4501-A834-E271B3CEBB99",
                                    "On Init",
                                    "",
                                    0,
                                    "Question"))
        return;

      // The global helper runs first, so the seven assignments below override anything it sets for
      // Sequence, Active, Weightage, Owner, Mandatory, Questiontext and Questiontype.
      if (MainFrm.DocHelper != null)
        MainFrm.DocHelper.OnInit(this);
      else
        MainFrm.DTTObj.AddMsg(2, "",
                              998,
                              "Global event",
                              "Global event OnInit not called. Missing DocumentHelper instance" );

      MainFrm.DTTObj.AddAssign("8C3AB5ED-5157-499D-8B84-83029D5E7FE2",
                               "Sequence := C1",
                               "",
                               getSEQUENCE());
      // Sequence starts at 1; OnInserting later replaces it with the parent template's question
      // count when the parent is a Surveytemplate.
      setSEQUENCE(new IDVariant(1L));
      MainFrm.DTTObj.AddAssignNewValue("8C3AB5ED-5157-499D-8B84-83029D5E7FE2",
                                       "A883159C-892C-4740-A292-B33A7ACB6EF5",
                                       getSEQUENCE());
      MainFrm.DTTObj.AddAssign("DD9A3A25-0B46-49D4-AA87-AB496A58EF21",
                               "Active := true",
                               "",
                               getACTIVE());
      MainFrm.DTTObj.AddToken("DD9A3A25-0B46-49D4-AA87-AB496A58EF21",
                              "78B75DA3-DBDF-11D4-900E-726096000000",
                              589824,
                              "true",
                              new IDVariant(-1L));
      // -1 is the stored form of true.
      setACTIVE(new IDVariant(-1L));
      MainFrm.DTTObj.AddAssignNewValue("DD9A3A25-0B46-49D4-AA87-AB496A58EF21",
                                       "ED4693AA-51CA-4F16-A312-A739251AE037",
                                       getACTIVE());
      MainFrm.DTTObj.AddAssign("7B9F1725-BB1D-4DAC-B0B8-C6ED3A7CBD82",
                               "Weightage := C10",
                               "",
                               getWEIGHTAGE());
      setWEIGHTAGE(new IDVariant(10L));
      MainFrm.DTTObj.AddAssignNewValue("7B9F1725-BB1D-4DAC-B0B8-C6ED3A7CBD82",
                                       "C630F498-6B27-4895-B1E9-69F7298A01B6",
                                       getWEIGHTAGE());
      MainFrm.DTTObj.AddAssign("654503DA-F891-4F4F-B5D0-0591D1F65C3D",
                               "Owner := Recipient",
                               "",
                               getOWNER());
      MainFrm.DTTObj.AddToken("654503DA-F891-4F4F-B5D0-0591D1F65C3D",
                              "8466B8E7-C2B0-44B6-82D9-F851DA8B1A35",
                              589824,
                              "Recipient",
                              new IDVariant(1L));
      // Owner 1, traced as Recipient, is also the value InitDefaults stores.
      setOWNER(new IDVariant(1L));
      MainFrm.DTTObj.AddAssignNewValue("654503DA-F891-4F4F-B5D0-0591D1F65C3D",
                                       "5CE8BC8D-5EFD-402B-8EF4-01910DFC72C8",
                                       getOWNER());
      MainFrm.DTTObj.AddAssign("DBD8B428-6225-4E56-8E0E-34F34DCBE661",
                               "Mandatory := false",
                               "",
                               getMANDATORY());
      MainFrm.DTTObj.AddToken("DBD8B428-6225-4E56-8E0E-34F34DCBE661",
                              "78B75DA4-DBDF-11D4-900E-726096000000",
                              589824,
                              "false",
                              new IDVariant(0L));
      // 0 is the stored form of false, so for a new question GetPossibleAnswerMinValue turns a
      // positive minimum into 0 until Mandatory changes.
      setMANDATORY(new IDVariant(0L));
      MainFrm.DTTObj.AddAssignNewValue("DBD8B428-6225-4E56-8E0E-34F34DCBE661",
                                       "95170A85-FD43-4CF0-92D4-90C80F8DC7E4",
                                       getMANDATORY());
      MainFrm.DTTObj.AddAssign("6BC800B3-4546-44CA-A180-15DD99529B19",
                               "Questiontext := C\"Nuova domanda\"",
                               "",
                               getQUESTIONTEXT());
      // Starting text for a new question, stored as written; the metadata allows up to 8000
      // characters in this column.
      setQUESTIONTEXT(new IDVariant("Nuova domanda"));
      MainFrm.DTTObj.AddAssignNewValue("6BC800B3-4546-44CA-A180-15DD99529B19",
                                       "0B33E91F-24B8-4FB4-A5A4-2881E14C826D",
                                       getQUESTIONTEXT());
      MainFrm.DTTObj.AddAssign("D3DDC2EF-E1AA-42DD-BC31-013FBA0AEC77",
                               "Questiontype := casella di testo",
                               "",
                               getQUESTIONTYPE());
      MainFrm.DTTObj.AddToken("D3DDC2EF-E1AA-42DD-BC31-013FBA0AEC77",
                              "62BE82FD-2DB8-4FE3-86AB-95C735638876",
                              589824,
                              "casella di testo",
                              new IDVariant(1L));
      // 1 is the stored value of the first Questiontype label.
      setQUESTIONTYPE(new IDVariant(1L));
      MainFrm.DTTObj.AddAssignNewValue("D3DDC2EF-E1AA-42DD-BC31-013FBA0AEC77",
                                       "08959AAF-E665-4662-BDB3-B111A83C5BAB",
                                       getQUESTIONTYPE());
      MainFrm.DTTObj.ExitProc("425DDC1F-1DAD-4501-A834-E271B3CEBB99",
                              "On Init",
                              "",
                              0,
                              "Question");
    }
    catch (Exception e)
    {
      MainFrm.DTTObj.AddException("425DDC1F-1DAD-4501-A834-E271B3CEBB99",
                                  "On Init",
                                  "",
                                  e);
      MainFrm.ErrObj.ProcError("Question", "OnInit", e);
      MainFrm.DTTObj.ExitProc("425DDC1F-1DAD-4501-A834-E271B3CEBB99",
                              "On Init",
                              "",
                              0,
                              "Question");
    }
    // After a failure the handler still returns normally, keeping whatever values were set before
    // the error.
    return;
  } // End of OnInit


    @Override
    public void OnInserting() {
        StringBuffer SQL = new StringBuffer();
        int TransCount = 0;
        int ReturnStatus = 0;
        try {
            TransCount = 0;

            if ( ! MainFrm.DTTObj.EnterProc("2EB2BE8E-C7F7-4A00-8C56-1265BB9380E7", "On Inserting", "", 0, "Question")) {
                return;
            }

            MainFrm.DTTObj.AddIf("D3575D3F-85C8-434F-8D8B-F3F650BCB969", "IF Surveytemplate.Is My Instance (Parent)", "");
            MainFrm.DTTObj.AddToken("D3575D3F-85C8-434F-8D8B-F3F650BCB969", "D72E57A4-4D11-4ABD-BD69-065B25A25DD8", 2162688, "Surveytemplate.Is My Instance (Parent)", Surveytemplate.IsMyInstance(Parent()));
            // Only a Surveytemplate parent is handled: its ID is copied into SURVEYTEMPID and, on
            // the first pass only, Sequence becomes the template's current question count. With
            // any other parent nothing changes.
            if (Surveytemplate.IsMyInstance(Parent()))
            {
                MainFrm.DTTObj.EnterIf("D3575D3F-85C8-434F-8D8B-F3F650BCB969", "IF Surveytemplate.Is My Instance (Parent)", "");
                Surveytemplate surveyTemplate = null;
                MainFrm.DTTObj.AddAssign("482A83A5-A85C-431B-87A4-41AE5A5B386E", "st := Parent", "", surveyTemplate);
                // The instance check above ensures this cast succeeds.
                surveyTemplate = (Surveytemplate)Parent();
                MainFrm.DTTObj.AddAssignNewValue("482A83A5-A85C-431B-87A4-41AE5A5B386E", "0BC4627C-8AB3-48FB-941A-B7C41E09A7C3", surveyTemplate);

                MainFrm.DTTObj.AddAssign("3C3310EF-C37E-4895-B0DB-0F68AF05E03F", "Surveytemplate ID := st.ID", "", getSURVEYTEMPID());
                if (surveyTemplate != null) {
                    MainFrm.DTTObj.AddToken("3C3310EF-C37E-4895-B0DB-0F68AF05E03F", "0BC4627C-8AB3-48FB-941A-B7C41E09A7C3", 1376256, "st.ID", surveyTemplate.getID());
                }
                setSURVEYTEMPID(surveyTemplate.getID());
                MainFrm.DTTObj.AddAssignNewValue("3C3310EF-C37E-4895-B0DB-0F68AF05E03F", "66DFCFA1-F122-4913-BEE8-6E70E92346EE", getSURVEYTEMPID());

                MainFrm.DTTObj.AddIf("8D105CEC-D8A1-416B-B309-54AA2DCA4BE3", "IF Get Tag (\"alreadyInserted\") != true", "");
                MainFrm.DTTObj.AddToken("8D105CEC-D8A1-416B-B309-54AA2DCA4BE3", "78B75DA3-DBDF-11D4-900E-726096000000", 589824, "true", new IDVariant(-1L));
                // The alreadyInserted tag makes the sequence step run once per document: the first
                // pass finds the tag not equal to -1, sets Sequence and then stores -1, and later
                // passes skip it. Example: a template whose Questions collection counts 4 gives
                // Sequence 4. The template ID above is copied on every pass.
                if (GetTag(new IDVariant("alreadyInserted")).compareTo(new IDVariant(-1L), true) != 0) {
                    MainFrm.DTTObj.EnterIf("8D105CEC-D8A1-416B-B309-54AA2DCA4BE3", "IF Get Tag (\"alreadyInserted\") != true", "");

                    MainFrm.DTTObj.AddAssign("F5953D58-C823-4EAF-850B-C7B9D0F505EF", "Sequence := st.Questions.Count ()", "", getSEQUENCE());
                    if (surveyTemplate != null) {
                        if (surveyTemplate.QUESTIONS != null) {
                            MainFrm.DTTObj.AddToken("F5953D58-C823-4EAF-850B-C7B9D0F505EF", "0BC4627C-8AB3-48FB-941A-B7C41E09A7C3", 1376256, "st.Questions.Count ()", new IDVariant(surveyTemplate.QUESTIONS.Count()));
                        }
                    }
                    // Count reads the template's collection as it is held in memory.
                    setSEQUENCE(new IDVariant(surveyTemplate.QUESTIONS.Count()));
                    MainFrm.DTTObj.AddAssignNewValue("F5953D58-C823-4EAF-850B-C7B9D0F505EF", "A883159C-892C-4740-A292-B33A7ACB6EF5", getSEQUENCE());

                    MainFrm.DTTObj.AddSubProc("7D2D95AE-F1F9-4F84-BACF-99C3C2CB4928", "Question.Set Tag", "");
                    MainFrm.DTTObj.AddParameter("7D2D95AE-F1F9-4F84-BACF-99C3C2CB4928", "FA3DFD90-3A64-4B28-B0B0-96FA94EF3F7C", "Tag Name", new IDVariant("alreadyInserted"));
                    MainFrm.DTTObj.AddParameter("7D2D95AE-F1F9-4F84-BACF-99C3C2CB4928", "074259CB-F9F7-47E4-A1EE-BC6B8516B66B", "Tag Value", new IDVariant(-1L));
                    SetTag(new IDVariant("alreadyInserted"), new IDVariant(-1L));
                }
                MainFrm.DTTObj.EndIfBlk("8D105CEC-D8A1-416B-B309-54AA2DCA4BE3");
            }
            MainFrm.DTTObj.EndIfBlk("D3575D3F-85C8-434F-8D8B-F3F650BCB969");

            MainFrm.DTTObj.ExitProc("2EB2BE8E-C7F7-4A00-8C56-1265BB9380E7", "On Inserting", "", 0, "Question");
        }
        catch (Exception ex) {
            MainFrm.DTTObj.AddException("2EB2BE8E-C7F7-4A00-8C56-1265BB9380E7", "On Inserting", "", ex);
            MainFrm.ErrObj.ProcError("Question", "OnInserting", ex);
            MainFrm.DTTObj.ExitProc("2EB2BE8E-C7F7-4A00-8C56-1265BB9380E7", "On Inserting", "", 0, "Question");
        }
    }

    public void AfterLoad(IDVariant AlreadyLoaded, IDArray LoadedCollections) {
        StringBuffer SQL = new StringBuffer();
        int TransCount = 0;
        int ReturnStatus = 0;

        try {
            TransCount = 0;

            if ( ! MainFrm.DTTObj.EnterProc("B229AFEA-D941-42D7-A0D8-808D19B30892", "After Load", "", 0, "Question")) {
                return;
            }
            // AlreadyLoaded and LoadedCollections are only recorded for the trace; the decision
            // below does not read them.
            MainFrm.DTTObj.AddParameter("B229AFEA-D941-42D7-A0D8-808D19B30892", "ECEBF598-A264-4193-9624-D42AA82E1705", "Already Loaded", AlreadyLoaded);
            MainFrm.DTTObj.AddParameter("B229AFEA-D941-42D7-A0D8-808D19B30892", "1983C623-9D60-4A35-92E7-0496F440294C", "Loaded Collections", LoadedCollections);

            MainFrm.DTTObj.AddIf("56BF72DB-9EA6-4716-9045-4A235287E663", "IF C! (Possibleanswers.Loaded)", "");
            if (POSSIBLEANSW != null) {
                MainFrm.DTTObj.AddToken("56BF72DB-9EA6-4716-9045-4A235287E663", "C76B8D65-7666-4498-BFAE-1BBC3676DEC3", 1376256, "Possibleanswers.Loaded", POSSIBLEANSW.Loaded());
            }
            // The answers are loaded only when the collection is not yet marked loaded, so a
            // document whose answers are already present keeps them.
            if ( ! POSSIBLEANSW.Loaded()) {
                MainFrm.DTTObj.EnterIf("56BF72DB-9EA6-4716-9045-4A235287E663", "IF C! (Possibleanswers.Loaded)", "");
                MainFrm.DTTObj.AddSubProc("092783C2-613A-4F8E-BAA8-AFAA96866763", "Question.Load Collection From DB", "");
                MainFrm.DTTObj.AddParameter("092783C2-613A-4F8E-BAA8-AFAA96866763", "019EB135-6B8A-4D15-B32F-5B6B24C1EF98", "Collection", POSSIBLEANSW);
                // Loads the possible answers of this question into the existing collection object.
                LoadCollectionDirect(POSSIBLEANSW);
            }
            MainFrm.DTTObj.EndIfBlk("56BF72DB-9EA6-4716-9045-4A235287E663");
            MainFrm.DTTObj.ExitProc("B229AFEA-D941-42D7-A0D8-808D19B30892", "After Load", "", 0, "Question");
        }
        catch (Exception ex)
        {
            MainFrm.DTTObj.AddException("B229AFEA-D941-42D7-A0D8-808D19B30892", "After Load", "", ex);
            MainFrm.ErrObj.ProcError("Question", "AfterLoad", ex);
            MainFrm.DTTObj.ExitProc("B229AFEA-D941-42D7-A0D8-808D19B30892", "After Load", "", 0, "Question");
        }
    }

    public void OnEndTrans() {
        StringBuffer SQL = new StringBuffer();
        int TransCount = 0;
        int ReturnStatus = 0;
        try {
            TransCount = 0;

            if ( ! MainFrm.DTTObj.EnterProc("2D93A22B-281E-41FB-985E-70AE3EC28C05", "On End Transaction", "", 0, "Question")) {
                return;
            }
            MainFrm.DTTObj.AddIf("808E8CCF-0627-4AC3-9305-F03D02885B36", "IF Was Modified (Weightage) or Was Modified (Active)", "");
            MainFrm.DTTObj.AddToken("808E8CCF-0627-4AC3-9305-F03D02885B36", "C630F498-6B27-4895-B1E9-69F7298A01B6", 1376256, "Weightage", getWEIGHTAGE());
            MainFrm.DTTObj.AddToken("808E8CCF-0627-4AC3-9305-F03D02885B36", "ED4693AA-51CA-4F16-A312-A739251AE037", 1376256, "Active", getACTIVE());
            // When Weightage or Active changed and the parent is a Surveytemplate, the question is
            // tagged askToRecomputeResults with -1. This class only sets the tag; nothing in it
            // reads or clears the tag.
            if (WasModified(new IDVariant(QUESTION_WEIGHTAGE).intValue()) ||
                WasModified(new IDVariant(QUESTION_ACTIVE).intValue())){
                MainFrm.DTTObj.EnterIf("808E8CCF-0627-4AC3-9305-F03D02885B36", "IF Was Modified (Weightage) or Was Modified (Active)", "");
                MainFrm.DTTObj.AddIf("978F3A83-87A1-4B59-A3D8-7A89D60E3ABD", "IF Parent", "");
                // A missing parent skips the tag.
                if (Parent() != null) {
                    MainFrm.DTTObj.EnterIf("978F3A83-87A1-4B59-A3D8-7A89D60E3ABD", "IF Parent", "");
                    MainFrm.DTTObj.AddIf("B684841E-9827-49BE-B15D-D354C5F09758", "IF Surveytemplate.Is My Instance (Parent)", "");
                    MainFrm.DTTObj.AddToken("B684841E-9827-49BE-B15D-D354C5F09758", "D72E57A4-4D11-4ABD-BD69-065B25A25DD8", 2162688, "Surveytemplate.Is My Instance (Parent)", Surveytemplate.IsMyInstance(Parent()));
                    if (Surveytemplate.IsMyInstance(Parent()))
                    {
                        MainFrm.DTTObj.EnterIf("B684841E-9827-49BE-B15D-D354C5F09758", "IF Surveytemplate.Is My Instance (Parent)", "");
                        MainFrm.DTTObj.AddSubProc("33609860-F514-4050-9848-A5857EA597B8", "Question.Set Tag", "");
                        MainFrm.DTTObj.AddParameter("33609860-F514-4050-9848-A5857EA597B8", "02C81D15-8C3A-43A0-80EB-8C16FAFC9170", "Tag Name", new IDVariant("askToRecomputeResults"));
                        MainFrm.DTTObj.AddParameter("33609860-F514-4050-9848-A5857EA597B8", "519FBD13-528F-4E3E-ABAF-DEEE0F657660", "Tag Value", new IDVariant(-1L));
                        SetTag(new IDVariant("askToRecomputeResults"), new IDVariant(-1L));
                    }
                    MainFrm.DTTObj.EndIfBlk("B684841E-9827-49BE-B15D-D354C5F09758");
                }
                MainFrm.DTTObj.EndIfBlk("978F3A83-87A1-4B59-A3D8-7A89D60E3ABD");
            }
            MainFrm.DTTObj.EndIfBlk("808E8CCF-0627-4AC3-9305-F03D02885B36");

            MainFrm.DTTObj.ExitProc("2D93A22B-281E-41FB-985E-70AE3EC28C05", "On End Transaction", "", 0, "Question");
        }
        catch (Exception ex) {
            MainFrm.DTTObj.AddException("2D93A22B-281E-41FB-985E-70AE3EC28C05", "On End Transaction", "", ex);
            MainFrm.ErrObj.ProcError("Question", "OnEndTransaction", ex);
            MainFrm.DTTObj.ExitProc("2D93A22B-281E-41FB-985E-70AE3EC28C05", "On End Transaction", "", 0, "Question");
        }
    }

    public void OnGetLKE(IDCachedRowSet RecordSet, IDVariant Level, IDVariant NullValue, IDVariant Skip, IDVariant Cancel, IDDocument CallerDocument) {
        StringBuffer SQL = new StringBuffer();
        int TransCount = 0;
        int ReturnStatus = 0;
        try {
            TransCount = 0;
            if ( ! MainFrm.DTTObj.EnterProc("3C49E8F6-0F08-4FC6-9BDD-A2BED41EFEB2", "On Get Smart Lookup", "", 0, "Question")) {
                return;
            }
            MainFrm.DTTObj.AddParameter("3C49E8F6-0F08-4FC6-9BDD-A2BED41EFEB2", "9A678A80-29D0-466B-AD3B-82CE00A0A57F", "Record Set", RecordSet);
            MainFrm.DTTObj.AddParameter("3C49E8F6-0F08-4FC6-9BDD-A2BED41EFEB2", "E57EBE13-0491-423B-B773-1052A5B65B06", "Level", Level);
            MainFrm.DTTObj.AddParameter("3C49E8F6-0F08-4FC6-9BDD-A2BED41EFEB2", "2F9F16CE-369E-4940-A21A-403DAC04EDAC", "Null Value", NullValue);
            MainFrm.DTTObj.AddParameter("3C49E8F6-0F08-4FC6-9BDD-A2BED41EFEB2", "336D0399-58FB-459B-9CC4-AFC4F55B0325", "Skip", Skip);
            MainFrm.DTTObj.AddParameter("3C49E8F6-0F08-4FC6-9BDD-A2BED41EFEB2", "1E18846F-D08D-4C00-BC4C-F28E85759567", "Cancel", Cancel);
            MainFrm.DTTObj.AddParameter("3C49E8F6-0F08-4FC6-9BDD-A2BED41EFEB2", "DD7C22C5-190D-4F9C-B213-71D664E7447C", "Caller Document", CallerDocument);
            MainFrm.DTTObj.AddIf("E4352F4F-B740-4D06-B05E-E8B35A8D393E", "IF Possibleanswer.Is My Instance (Caller Document)", "in possbile answers , show questions onlu which are greater in sequence from parent");

            MainFrm.DTTObj.AddToken("E4352F4F-B740-4D06-B05E-E8B35A8D393E", "1E0933F6-044E-4533-A1DF-C38CDEB47FD6", 2162688, "Possibleanswer.Is My Instance (Caller Document)", Possibleanswer.IsMyInstance(CallerDocument));
            MainFrm.DTTObj.AddToken("E4352F4F-B740-4D06-B05E-E8B35A8D393E", "DD7C22C5-190D-4F9C-B213-71D664E7447C", 1376256, "Caller Document", CallerDocument);
            // From a possible answer, offer only the questions that follow its own question in the same template
            if (Possibleanswer.IsMyInstance(CallerDocument)) {
                MainFrm.DTTObj.EnterIf("E4352F4F-B740-4D06-B05E-E8B35A8D393E", "IF Possibleanswer.Is My Instance (Caller Document)", "in possbile answers , show questions onlu which are greater in sequence from parent");
                Possibleanswer possibleAnswer = null;
                MainFrm.DTTObj.AddAssign("A374D25B-77B5-42FE-8CF0-3BB57C7B5F2B", "p := Caller Document", "", possibleAnswer);
                MainFrm.DTTObj.AddToken("A374D25B-77B5-42FE-8CF0-3BB57C7B5F2B", "DD7C22C5-190D-4F9C-B213-71D664E7447C", 1376256, "Caller Document", CallerDocument);
                // The instance check above ensures this cast succeeds.
                possibleAnswer = (Possibleanswer)CallerDocument;
                MainFrm.DTTObj.AddAssignNewValue("A374D25B-77B5-42FE-8CF0-3BB57C7B5F2B", "72C9554E-BED7-45C4-B5D0-F7FD6FA921A7", possibleAnswer);
                Question parentQuestion = null;
                MainFrm.DTTObj.AddAssign("7C3EB0DC-9DF1-4CC6-9690-103FB783ABA3", "parent Question := Question.get (p.Question ID)", "", parentQuestion);
                if (possibleAnswer != null) {
                    MainFrm.DTTObj.AddToken("7C3EB0DC-9DF1-4CC6-9690-103FB783ABA3", "72C9554E-BED7-45C4-B5D0-F7FD6FA921A7", 1376256, "p.Question ID", possibleAnswer.getQUESTIONID());
                }
                // get loads the parent question afresh from the database by the answer's
                // QUESTIONID, so the lookup uses stored Sequence and template values rather than
                // in-memory edits.
                parentQuestion = get(possibleAnswer.getQUESTIONID());
                MainFrm.DTTObj.AddAssignNewValue("7C3EB0DC-9DF1-4CC6-9690-103FB783ABA3", "4802569C-EBFF-49D7-89E4-24EF5E16D295", parentQuestion);
                MainFrm.DTTObj.AddIf("561FB282-07B1-447A-9776-4AA5B21729F5", "IF parent Question", "");

                MainFrm.DTTObj.AddToken("561FB282-07B1-447A-9776-4AA5B21729F5", "4802569C-EBFF-49D7-89E4-24EF5E16D295", 1376256, "parent Question", parentQuestion != null);
                // A null from get leaves RecordSet untouched.
                if (parentQuestion != null) {
                    MainFrm.DTTObj.EnterIf("561FB282-07B1-447A-9776-4AA5B21729F5", "IF parent Question", "");

                    // This empty row set is replaced by the one OpenRS returns.
                    IDCachedRowSet output = new IDCachedRowSet();
                    MainFrm.DTTObj.AddAssign("C8B12664-36EF-424C-8819-52DBC0D96F80", "output := null", "", output);
                    MainFrm.DTTObj.AddAssignNewValue("C8B12664-36EF-424C-8819-52DBC0D96F80", "0B81629A-F1A1-41E1-A2A4-5E37437CD84B", output);

                    SQL = new StringBuffer();
                    SQL.append("select ");
                    SQL.append("  A.QUESTIQUESTI as QUESTIONTEXT, ");
                    SQL.append("  A.QUESTIONID as ID ");
                    SQL.append("from ");
                    SQL.append("  QSU_QUESTIONS A ");
                    SQL.append("where (A.QUESTSURVEID = " + IDL.CSql(parentQuestion.getSURVEYTEMPID(), 0, MainFrm.CustomQualibusObject.DBO()) + ") ");
                    // The sequence test is strict, so the parent and earlier questions are left
                    // out. Example: a parent at sequence 3 in template T offers the questions of T
                    // with sequence 4 and up, ordered by sequence, as QUESTIONTEXT and ID columns.
                    SQL.append("and   (A.QUESTISEQUEN > " + IDL.CSql(parentQuestion.getSEQUENCE(), 1, MainFrm.CustomQualibusObject.DBO()) + ") ");
                    SQL.append("order by ");
                    SQL.append("  A.QUESTISEQUEN ");

                    MainFrm.DTTObj.AddQuery("75EE1E72-7C25-4D78-A046-F3791BD4F7C1", "Custom Qualibus (Custom Qualibus): Select into recordset", "", 1536, SQL.toString());
                    output = MainFrm.CustomQualibusObject.DBO().OpenRS(SQL);
                    // Moves the cursor onto the first row before the copy, as
                    // retrieveDependsOnInvolvedIDS also does.
                    if ( ! output.EOF()){
                        output.MoveNext();
                    }
                    MainFrm.DTTObj.EndQuery("75EE1E72-7C25-4D78-A046-F3791BD4F7C1");
                    MainFrm.DTTObj.AddDBDataSource(output, SQL);

                    MainFrm.DTTObj.AddSubProc("A9B80738-8EC2-4A51-8178-6CA7F5BF5FB8", "Record Set.Copy From", "");
                    MainFrm.DTTObj.AddParameter("A9B80738-8EC2-4A51-8178-6CA7F5BF5FB8", "D69E8D0B-6BC0-4D75-A11D-AAA1A17F1968", "Source RS", output);
                    // RecordSet is filled only on this path; for any other caller document it
                    // keeps the rows the framework passed in.
                    RecordSet.CopyFrom(output);
                }
                MainFrm.DTTObj.EndIfBlk("561FB282-07B1-447A-9776-4AA5B21729F5");
            }
            MainFrm.DTTObj.EndIfBlk("E4352F4F-B740-4D06-B05E-E8B35A8D393E");
            MainFrm.DTTObj.ExitProc("3C49E8F6-0F08-4FC6-9BDD-A2BED41EFEB2", "On Get Smart Lookup", "", 0, "Question");
        }
        catch (Exception ex) {
            MainFrm.DTTObj.AddException("3C49E8F6-0F08-4FC6-9BDD-A2BED41EFEB2", "On Get Smart Lookup", "", ex);
            MainFrm.ErrObj.ProcError("Question", "OnGetSmartLookup", ex);
            MainFrm.DTTObj.ExitProc("3C49E8F6-0F08-4FC6-9BDD-A2BED41EFEB2", "On Get Smart Lookup", "", 0, "Question");
        }
    }


    public void BeforeSave(IDVariant Skip, IDVariant Cancel, IDVariant Phase) {
        StringBuffer SQL = new StringBuffer();
        int TransCount = 0;
        int ReturnStatus = 0;
        try {
            TransCount = 0;
            if (!MainFrm.DTTObj.EnterProc("D3BFB381-48F5-4F9E-88A4-AA8AB34EB018", "Before Save", "", 0, "Question")) {
                return;
            }
            MainFrm.DTTObj.AddParameter("D3BFB381-48F5-4F9E-88A4-AA8AB34EB018", "A0C049FA-64FE-4E63-929B-2D9D933A3A25", "Skip", Skip);
            MainFrm.DTTObj.AddParameter("D3BFB381-48F5-4F9E-88A4-AA8AB34EB018", "64379DFA-EE0B-4CE1-B46D-382E09B5013E", "Cancel", Cancel);
            MainFrm.DTTObj.AddParameter("D3BFB381-48F5-4F9E-88A4-AA8AB34EB018", "192839DD-F946-4FDA-BAF4-7DD3C32A55C3", "Phase", Phase);
            MainFrm.DTTObj.AddIf("6205ECF6-6152-4EE8-B2B2-CA4E00F92FA6", "IF Phase == Pre Save and Deleted", "");
            MainFrm.DTTObj.AddToken("6205ECF6-6152-4EE8-B2B2-CA4E00F92FA6", "192839DD-F946-4FDA-BAF4-7DD3C32A55C3", 1376256, "Phase", Phase);
            MainFrm.DTTObj.AddToken("6205ECF6-6152-4EE8-B2B2-CA4E00F92FA6", "D7B9D4AA-F827-4462-9B1D-172ACB9DDA7A", 589824, "Pre Save", new IDVariant(0L));
            // Only phase 0, traced as Pre Save, of a document marked deleted does any work; every
            // other save passes through untouched.
            if ((Phase.equals(new IDVariant(0L), true)) && Deleted()) {
                MainFrm.DTTObj.EnterIf("6205ECF6-6152-4EE8-B2B2-CA4E00F92FA6", "IF Phase == Pre Save and Deleted", "");
                Surveytemplate v_PARENTTEMPLA = null;
                MainFrm.DTTObj.AddAssign("97EF34B4-840A-484B-8C61-30F7DF373A37", "parent Template := Parent", "", v_PARENTTEMPLA);
                // The cast expects a Surveytemplate parent; any other parent type throws
                // ClassCastException, which the catch rethrows.
                v_PARENTTEMPLA = (Surveytemplate) Parent();
                MainFrm.DTTObj.AddAssignNewValue("97EF34B4-840A-484B-8C61-30F7DF373A37", "AD5693E5-1C9D-4F4B-AD37-A2E47C8633AC", v_PARENTTEMPLA);
                MainFrm.DTTObj.AddIf("E0C14DA7-00C7-4E7E-BB2E-C7602A8C1F85", "IF parent Template", "");
                MainFrm.DTTObj.AddToken("E0C14DA7-00C7-4E7E-BB2E-C7602A8C1F85", "AD5693E5-1C9D-4F4B-AD37-A2E47C8633AC", 1376256, "parent Template", (v_PARENTTEMPLA != null));
                // With no parent the shift is skipped, but the answers below are still deleted and
                // references still cleared.
                if (v_PARENTTEMPLA != null) {
                    MainFrm.DTTObj.EnterIf("E0C14DA7-00C7-4E7E-BB2E-C7602A8C1F85", "IF parent Template", "");
                    // Shift the following questions one position up
                    int DTT_C4 = 0;
                    MainFrm.DTTObj.AddForEach("E29DDB98-08C9-451E-8004-BE9B9C0D6AF6", "FOR EACH Questions ROW", "");
                    // Later questions not marked deleted move up one place and are saved at once.
                    // Example: deleting sequence 2 of 5 turns 3, 4 and 5 into 2, 3 and 4.
                    ListIterator L4 = v_PARENTTEMPLA.QUESTIONS.GetLoopCollection().listIterator();
                    while (L4.hasNext()) {
                        Question C4_QUESTIONS = (Question) L4.next();
                        DTT_C4++;
                        if (!MainFrm.DTTObj.CheckLoop("E29DDB98-08C9-451E-8004-BE9B9C0D6AF6", DTT_C4)) {
                            break;
                        }
                        MainFrm.DTTObj.AddIf("50D1ADC5-AF8F-409A-9B13-E13705FC1128", "IF question.Sequence > Sequence and question.Deleted == false", "");
                        if (C4_QUESTIONS != null) {
                            MainFrm.DTTObj.AddToken("50D1ADC5-AF8F-409A-9B13-E13705FC1128", "818FA322-188F-49FE-9222-1363FDCAAA96", 1376256, "question.Sequence", C4_QUESTIONS.getSEQUENCE());
                        }
                        MainFrm.DTTObj.AddToken("50D1ADC5-AF8F-409A-9B13-E13705FC1128", "A883159C-892C-4740-A292-B33A7ACB6EF5", 1376256, "Sequence", getSEQUENCE());
                        if (C4_QUESTIONS != null) {
                            MainFrm.DTTObj.AddToken("50D1ADC5-AF8F-409A-9B13-E13705FC1128", "818FA322-188F-49FE-9222-1363FDCAAA96", 1376256, "question.Deleted", new IDVariant(C4_QUESTIONS.Deleted()));
                        }
                        MainFrm.DTTObj.AddToken("50D1ADC5-AF8F-409A-9B13-E13705FC1128", "78B75DA4-DBDF-11D4-900E-726096000000", 589824, "false", new IDVariant(0L));
                        // Strictly greater, so questions before the deleted one and any question
                        // at the same sequence stay put.
                        if ((C4_QUESTIONS.getSEQUENCE().compareTo(getSEQUENCE(), true) > 0) && (new IDVariant(C4_QUESTIONS.Deleted())).equals(new IDVariant(0L), true)) {
                            MainFrm.DTTObj.EnterIf("50D1ADC5-AF8F-409A-9B13-E13705FC1128", "IF question.Sequence > Sequence and question.Deleted == false", "");
                            MainFrm.DTTObj.AddAssign("3A832719-16A6-4259-A690-4B96EDED7BE4", "question.Sequence := question.Sequence - 1", "", C4_QUESTIONS.getSEQUENCE());
                            if (C4_QUESTIONS != null) {
                                MainFrm.DTTObj.AddToken("3A832719-16A6-4259-A690-4B96EDED7BE4", "818FA322-188F-49FE-9222-1363FDCAAA96", 1376256, "question.Sequence", C4_QUESTIONS.getSEQUENCE());
                            }
                            C4_QUESTIONS.setSEQUENCE(IDL.Sub(C4_QUESTIONS.getSEQUENCE(), new IDVariant(1L)));
                            MainFrm.DTTObj.AddAssignNewValue("3A832719-16A6-4259-A690-4B96EDED7BE4", "818FA322-188F-49FE-9222-1363FDCAAA96", C4_QUESTIONS.getSEQUENCE());
                            MainFrm.DTTObj.AddSubProc("4F990F37-AAAA-429C-ACC1-49F5ED05BED0", "question.Save To DB", "");
                            MainFrm.DTTObj.AddParameter("4F990F37-AAAA-429C-ACC1-49F5ED05BED0", "AF5011BA-E906-4B1E-AD83-285F751E2AA7", "Children Level", new IDVariant(0L));
                            // Each shifted question is saved on its own, with children level 0,
                            // inside this handler.
                            C4_QUESTIONS.SaveToDB((new IDVariant(0L).intValue()));
                        }
                        MainFrm.DTTObj.EndIfBlk("50D1ADC5-AF8F-409A-9B13-E13705FC1128"); //end current IF
                    }
                    MainFrm.DTTObj.EndForEach("E29DDB98-08C9-451E-8004-BE9B9C0D6AF6", "FOR EACH Questions ROW", "", DTT_C4); //end FOR EACH
                }
                MainFrm.DTTObj.EndIfBlk("E0C14DA7-00C7-4E7E-BB2E-C7602A8C1F85"); //end current IF
                MainFrm.DTTObj.AddIf("A1AA64A7-3C06-4973-BDC2-A70B89405545", "IF C! (Possibleanswers)", "");
                MainFrm.DTTObj.AddToken("A1AA64A7-3C06-4973-BDC2-A70B89405545", "C76B8D65-7666-4498-BFAE-1BBC3676DEC3", 1376256, "Possibleanswers", (POSSIBLEANSW != null));
                // A null collection is replaced so Clear and the load have an object to work on.
                if (POSSIBLEANSW == null) {
                    MainFrm.DTTObj.EnterIf("A1AA64A7-3C06-4973-BDC2-A70B89405545", "IF C! (Possibleanswers)", "");
                    MainFrm.DTTObj.AddAssign("96912EE8-7563-47B5-9EBC-378CC2BF25D1", "Possibleanswers := new ()", "", POSSIBLEANSW);
                    POSSIBLEANSW = new IDCollection();
                    MainFrm.DTTObj.AddAssignNewValue("96912EE8-7563-47B5-9EBC-378CC2BF25D1", "C76B8D65-7666-4498-BFAE-1BBC3676DEC3", POSSIBLEANSW);
                }
                MainFrm.DTTObj.EndIfBlk("A1AA64A7-3C06-4973-BDC2-A70B89405545"); //end current IF
                MainFrm.DTTObj.AddSubProc("FAF1CF55-2594-44C6-9D26-395D5C6FA8AD", "Possibleanswers.Clear", "");
                // The list is cleared and reloaded from the database so that each stored answer of
                // this question is marked deleted and saved one by one.
                POSSIBLEANSW.Clear();
                MainFrm.DTTObj.AddSubProc("A6B1CE8C-8B10-4C8D-9BBC-C7EA10D88002", "Question.Load Collection From DB", "");
                MainFrm.DTTObj.AddParameter("A6B1CE8C-8B10-4C8D-9BBC-C7EA10D88002", "AD7F5A26-1407-48F0-8D2C-F233FB424F73", "Collection", POSSIBLEANSW);
                LoadCollectionDirect(POSSIBLEANSW);
                int DTT_C7 = 0;
                MainFrm.DTTObj.AddForEach("FA348A9A-1E02-4163-87E7-83077692AE17", "FOR EACH Possibleanswers ROW", "");
                ListIterator L7 = POSSIBLEANSW.GetLoopCollection().listIterator();
                while (L7.hasNext()) {
                    Possibleanswer C7_POSSIBLEANSW = (Possibleanswer) L7.next();
                    DTT_C7++;
                    if (!MainFrm.DTTObj.CheckLoop("FA348A9A-1E02-4163-87E7-83077692AE17", DTT_C7)) {
                        break;
                    }
                    //Delete Possible Answers ()
                    MainFrm.DTTObj.AddAssign("3831C96B-CB1B-4D12-97D2-B42518E36B3C", "Possibleanswer p.Deleted := true", "", C7_POSSIBLEANSW.Deleted());
                    MainFrm.DTTObj.AddToken("3831C96B-CB1B-4D12-97D2-B42518E36B3C", "78B75DA3-DBDF-11D4-900E-726096000000", 589824, "true", new IDVariant(-1L).booleanValue());
                    // -1 as a boolean is true, marking the answer deleted before its own save.
                    C7_POSSIBLEANSW.set_Deleted(new IDVariant(-1L).booleanValue());
                    MainFrm.DTTObj.AddAssignNewValue("3831C96B-CB1B-4D12-97D2-B42518E36B3C", "B6638759-98F9-4611-9453-BB93F4BBF73D", C7_POSSIBLEANSW.Deleted());
                    MainFrm.DTTObj.AddSubProc("207308FD-5092-43C2-A4E9-262950385F47", "p.Save To DB", "");
                    C7_POSSIBLEANSW.SaveToDB();
                }
                MainFrm.DTTObj.EndForEach("FA348A9A-1E02-4163-87E7-83077692AE17", "FOR EACH Possibleanswers ROW", "", DTT_C7); //end FOR EACH
                // Clear references to this question from other answers
                SQL = new StringBuffer();
                // Every possible answer, of any question, that named this question as its next one
                // has NEXT_QUESTIONID set to NULL; convert gives the NULL a varchar type.
                SQL.append("update QSU_POSSIBLE_ANSWERS set ");
                SQL.append("  NEXT_QUESTIONID = convert(varchar,NULL) ");
                SQL.append("where (NEXT_QUESTIONID = " + IDL.CSql(getID(), 0, MainFrm.CustomQualibusObject.DBO()) + ") ");
                MainFrm.DTTObj.AddQuery("8FB88AD8-F064-41E3-98C3-4B133AD722BF", "Possibleanswers (Custom Qualibus): Update", "check where is referenced", 512, SQL.toString());
                // Runs on the frame's connection; the affected-row count is only traced.
                MainFrm.CustomQualibusObject.DBO().Execute(SQL); //Execute query
                MainFrm.DTTObj.EndQuery("8FB88AD8-F064-41E3-98C3-4B133AD722BF");
                MainFrm.DTTObj.AddParameter("8FB88AD8-F064-41E3-98C3-4B133AD722BF", "", "Records affected", MainFrm.CustomQualibusObject.DBO().RecordsAffected());
            }
            MainFrm.DTTObj.EndIfBlk("6205ECF6-6152-4EE8-B2B2-CA4E00F92FA6"); //end current IF
            MainFrm.DTTObj.ExitProc("D3BFB381-48F5-4F9E-88A4-AA8AB34EB018", "Before Save", "", 0, "Question");
        } catch (Exception e) {
            MainFrm.DTTObj.AddException("D3BFB381-48F5-4F9E-88A4-AA8AB34EB018", "Before Save", "", e);
            MainFrm.DTTObj.ExitProc("D3BFB381-48F5-4F9E-88A4-AA8AB34EB018", "Before Save", "", 0, "Question");
            // Failures are not sent to ErrObj; the exception is rethrown as a RuntimeException
            // with the original as its cause, so it reaches whatever called BeforeSave.
            throw new RuntimeException("BeforeSave - " + e.getMessage(), e);
        }
    }

    public void OnDuplicate(IDDocument SourceDocument) {
        StringBuffer SQL = new StringBuffer();
        int TransCount = 0;
        int ReturnStatus = 0;
        try {
            TransCount = 0;
            if (!MainFrm.DTTObj.EnterProc("F9217191-F1C0-483F-92A4-29ED04AF09FC", "On Duplicate", "", 0, "Question")) {
                return;
            }
            MainFrm.DTTObj.AddParameter("F9217191-F1C0-483F-92A4-29ED04AF09FC", "07EAD843-E176-4C7D-AEFF-BDD88DEC297C", "Source Document", SourceDocument);
            // The global helper runs before the template-specific steps.
            if (MainFrm.DocHelper != null) {
                MainFrm.DocHelper.OnDuplicate(this, SourceDocument); //Call Global DT function
            } else {
                MainFrm.DTTObj.AddMsg(2, "", 998, "Global event", "Global event OnDuplicate not called. Missing DocumentHelper instance");
            }
            MainFrm.DTTObj.AddIf("6CA6844F-310A-4CD3-B6C7-CF276E56AB78", "IF Source Document", "");
            MainFrm.DTTObj.AddToken("6CA6844F-310A-4CD3-B6C7-CF276E56AB78", "07EAD843-E176-4C7D-AEFF-BDD88DEC297C", 1376256, "Source Document", (SourceDocument != null));
            if (SourceDocument != null) {
                MainFrm.DTTObj.EnterIf("6CA6844F-310A-4CD3-B6C7-CF276E56AB78", "IF Source Document", "");
                MainFrm.DTTObj.AddIf("04C090D1-F39A-42AE-AD33-5D1F73AAE78F", "IF Surveytemplate.Is My Instance (Parent)", "");
                MainFrm.DTTObj.AddToken("04C090D1-F39A-42AE-AD33-5D1F73AAE78F", "D72E57A4-4D11-4ABD-BD69-065B25A25DD8", 2162688, "Surveytemplate.Is My Instance (Parent)", Surveytemplate.IsMyInstance(Parent()));
                // For a copy inside a Surveytemplate, the template's ID and its current question
                // count become this document's SURVEYTEMPID and Sequence, as OnInserting does on a
                // first insert. Without a source document, or under another parent, nothing
                // changes here.
                if (Surveytemplate.IsMyInstance(Parent())) {
                    MainFrm.DTTObj.EnterIf("04C090D1-F39A-42AE-AD33-5D1F73AAE78F", "IF Surveytemplate.Is My Instance (Parent)", "");
                    Surveytemplate v_ST = null;
                    MainFrm.DTTObj.AddAssign("32F29BF4-29CC-4F12-95EA-89D18F1157CC", "st := Parent", "", v_ST);
                    v_ST = (Surveytemplate) Parent();
                    MainFrm.DTTObj.AddAssignNewValue("32F29BF4-29CC-4F12-95EA-89D18F1157CC", "64EF0CC5-3810-4A11-8C47-55072256A2BD", v_ST);
                    MainFrm.DTTObj.AddAssign("D7950DEA-0546-4664-A79C-1816583F5189", "Surveytemplate ID := st.ID", "", getSURVEYTEMPID());
                    if (v_ST != null) {
                        MainFrm.DTTObj.AddToken("D7950DEA-0546-4664-A79C-1816583F5189", "64EF0CC5-3810-4A11-8C47-55072256A2BD", 1376256, "st.ID", v_ST.getID());
                    }
                    setSURVEYTEMPID(v_ST.getID());
                    MainFrm.DTTObj.AddAssignNewValue("D7950DEA-0546-4664-A79C-1816583F5189", "66DFCFA1-F122-4913-BEE8-6E70E92346EE", getSURVEYTEMPID());
                    MainFrm.DTTObj.AddAssign("3D9E1F57-1556-4C50-90D0-F764B3A50E0E", "Sequence := st.Questions.Count ()", "", getSEQUENCE());
                    if ((v_ST != null) && (v_ST.QUESTIONS != null)) {
                        MainFrm.DTTObj.AddToken("3D9E1F57-1556-4C50-90D0-F764B3A50E0E", "64EF0CC5-3810-4A11-8C47-55072256A2BD", 1376256, "st.Questions.Count ()", new IDVariant(v_ST.QUESTIONS.Count()));
                    }
                    // Example: a template whose Questions collection counts 6 gives the copy
                    // Sequence 6.
                    setSEQUENCE(new IDVariant(v_ST.QUESTIONS.Count()));
                    MainFrm.DTTObj.AddAssignNewValue("3D9E1F57-1556-4C50-90D0-F764B3A50E0E", "A883159C-892C-4740-A292-B33A7ACB6EF5", getSEQUENCE());
                }
                MainFrm.DTTObj.EndIfBlk("04C090D1-F39A-42AE-AD33-5D1F73AAE78F"); //end current IF
            }
            MainFrm.DTTObj.EndIfBlk("6CA6844F-310A-4CD3-B6C7-CF276E56AB78"); //end current IF
            MainFrm.DTTObj.ExitProc("F9217191-F1C0-483F-92A4-29ED04AF09FC", "On Duplicate", "", 0, "Question");
        } catch (Exception e) {
            MainFrm.DTTObj.AddException("F9217191-F1C0-483F-92A4-29ED04AF09FC", "On Duplicate", "", e);
            // After a failure the handler reports it and returns normally.
            MainFrm.ErrObj.ProcError("Question", "OnDuplicate", e);
            MainFrm.DTTObj.ExitProc("F9217191-F1C0-483F-92A4-29ED04AF09FC", "On Duplicate", "", 0, "Question");
        }
    }

}
