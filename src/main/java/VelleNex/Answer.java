/*
 * Maps one row of the QSU_ANSWERS table to a document with seven indexed properties and two
 * object-valued links, a Possibleanswer and a Question. Property values live in the aVars array
 * and are read and written by index through GetPropDirect and ChangePropDirect. Column names, keys
 * and foreign-key links come from one metadata object that GetDOMD_Answer builds once and all
 * instances share. Each instance must be wired to an entry point and in-memory database, through
 * the constructor or SetMainFrm, before the event handlers and procedure methods run, because
 * those use MainFrm without a null check. A static class-factory name lets CreateAnswer build a
 * named subclass instead, and the procedure methods record each step on MainFrm.DTTObj before
 * returning.
 */
package VelleNex;

import com.progamma.IDCachedRowSet;
import com.progamma.IDConnection;
import com.progamma.IDL;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.IWebEntryPoint;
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

 public class Answer extends IDDocument
{
  /**
   * Entry point shared with child documents and the QUESTION link. It is set only by the first
   * SetMainFrm call that finds it null and is never replaced after that.
   */
  private MyWebEntryPoint MainFrm;
  /**
   * In-memory database handle. SetMainFrm replaces it whenever a non-null one reports a larger
   * DBSize than the current one.
   */
  private IMDBObj IMDB;
    /**
     * Class-factory override shared by every caller of CreateAnswer and set through SetClassName;
     * while it is null, the factory builds plain Answer objects.
     */
    private static String ClassName = null;
    /**
     * Property indexes are 1-based. Each must equal the index passed to MD.SetProp for the same
     * property in GetDOMD_Answer, because the getters, the setters and SetPropByIndex all address
     * values by these numbers.
     */
    public static int ANSWER_ID=1;
    public static int ANSWER_SURVEYID=2;
    public static int ANSWER_ANSWEQUESTID=3;
    public static int ANSWER_TEXTANSWEDEP=4;
    public static int ANSWER_POSSIBLIDDEP=5;
    public static int ANSWER_NORMANSWVALU=6;
    public static int ANSWER_SEQUENCE=7;
    /**
     * Length of the aVars value array, equal to the highest property index. BASE_VARS is a zero
     * offset added to it when the array is allocated.
     */
    public static int MAX_VARS=7;
    public static int BASE_VARS=0;
    public static int BASE_COLLS=0;
    /**
     * Object-valued properties, reached as indexes 1 and 2 through GetOtherPropByIndex and
     * SetOtherPropByIndex. QUESTION is rebuilt each time SetMainFrm gets past its guard.
     */
    public Possibleanswer POSSIBLEANSW = null;
    public Question QUESTION = null;

    /**
     * Every getter and setter below uses the same pattern: the index constant selects the slot,
     * and each setter passes false as the last argument of ChangePropDirect.
     */
    public IDVariant getID()
    {
       return GetPropDirect(ANSWER_ID);
    }

    public void setID(IDVariant NewValue)
    {
       ChangePropDirect(ANSWER_ID,NewValue,false);
    }

    public IDVariant getSURVEYID()
    {
       return GetPropDirect(ANSWER_SURVEYID);
    }

    public void setSURVEYID(IDVariant NewValue)
    {
       ChangePropDirect(ANSWER_SURVEYID,NewValue,false);
    }

    public IDVariant getANSWEQUESTID()
    {
       return GetPropDirect(ANSWER_ANSWEQUESTID);
    }

    public void setANSWEQUESTID(IDVariant NewValue)
    {
       ChangePropDirect(ANSWER_ANSWEQUESTID,NewValue,false);
    }

    public IDVariant getTEXTANSWEDEP()
    {
       return GetPropDirect(ANSWER_TEXTANSWEDEP);
    }

    public void setTEXTANSWEDEP(IDVariant NewValue)
    {
       ChangePropDirect(ANSWER_TEXTANSWEDEP,NewValue,false);
    }

    public IDVariant getPOSSIBLIDDEP()
    {
       return GetPropDirect(ANSWER_POSSIBLIDDEP);
    }

    public void setPOSSIBLIDDEP(IDVariant NewValue)
    {
       ChangePropDirect(ANSWER_POSSIBLIDDEP,NewValue,false);
    }

    public IDVariant getNORMANSWVALU()
    {
       return GetPropDirect(ANSWER_NORMANSWVALU);
    }

    public void setNORMANSWVALU(IDVariant NewValue)
    {
       ChangePropDirect(ANSWER_NORMANSWVALU,NewValue,false);
    }

    public IDVariant getSEQUENCE()
    {
       return GetPropDirect(ANSWER_SEQUENCE);
    }

    public void setSEQUENCE(IDVariant NewValue)
    {
       ChangePropDirect(ANSWER_SEQUENCE,NewValue,false);
    }





     /**
      * Empty hook; nothing is registered in the in-memory database for this class.
      */
     public static void ImdbInit(IMDBObj IMDB)
     {    
     }

     /**
      * Leaves MainFrm and IMDB null; aVars is allocated only inside SetMainFrm.
      */
     public Answer()
	   { 
		}

     /**
      * A null entry point skips wiring, which leaves the object in the same unwired state as the
      * no-argument constructor.
      */
     public Answer(MyWebEntryPoint w,IMDBObj imdb) 
	  {
	   if(w!=null) 
            {
		     SetMainFrm(w,imdb);
            }
     }


	/**
	 * The body runs only on the first call, or when a non-null imdb reports a larger DBSize than
	 * the current IMDB. Example: a first call with a size-5 database wires everything; a second
	 * call with size 5 does nothing; a third call with size 8 swaps IMDB and rebuilds QUESTION but
	 * keeps the original MainFrm.
	 */
	public void SetMainFrm(Object mainfrm,Object imdb)
	{
      // A null imdb never counts as a change, so it cannot clear an IMDB that is already set.
      boolean IMDBChanged = (imdb!=null && (IMDB==null || ((IMDBObj)imdb).DBSize()>IMDB.DBSize()));
	  if(MainFrm==null || IMDBChanged)
	  {
       if(MainFrm==null)
         MainFrm = (MyWebEntryPoint)mainfrm;
       IMDB = (IMDBObj)imdb;
       // The value array and its initialisation by MyMDOInit happen once per instance, so property
       // values survive later rewiring.
       if(aVars==null)
       {
        aVars = new IDVariant[MAX_VARS+BASE_VARS];
        MyMDOInit.Initialize(this);
       }
       // A new Question replaces any earlier one each time this block runs, so a Question loaded
       // before rewiring is dropped.
       QUESTION = new Question(MainFrm,IMDB);
       DOMDObj MD = GetMD();
       // Collection indexes run from 1 to the count in the metadata. Each collection gets the same
       // entry point and database as its parent.
       for(int i=1;i<=MD.GetNumColl();i++)
       {
        IDCollection c = GetCollByIndex(i);
        c.set_MainFrm(MainFrm);
        c.set_imdb(imdb);
       }
       QUESTION.SetMainFrm(MainFrm,IMDB);
	   // The superclass is wired last, after the fields, the question and the collections.
	   super.SetMainFrm(mainfrm,imdb);
	  }
    }
    public Object GetMainFrm()            
    { 
	  return MainFrm;
    }

    /**
     * Returns null instead of throwing when no entry point is set; GetModifiedList and
     * GetSchemaCache follow the same rule.
     */
    public IDDocHelper GetDocHelper()
    {
      if(MainFrm!=null)
        return MainFrm.DocHelper;
      else 
        return null;
    }

  public Object GetIMDB()               
    { 
	  return IMDB;
    }

    /**
     * Has no effect when no entry point is set.
     */
    public void RefreshUI()
    { 
	  if(MainFrm!=null)
		MainFrm.set_RefreshUI(true);
    }
    
    public LinkedList GetModifiedList()               
    { 
	  if(MainFrm!=null)
	   return MainFrm.DOModifiedList;
	  else
	   return null;
    }

    public HashMap GetSchemaCache()
    {
      if(MainFrm!=null)
		  return MainFrm.SchemaCache;
	  else
		  return null;
    }

  /**
   * Open chooses DBO() over GetDB() on the application's database object. Any exception, including
   * the NullPointerException raised while MainFrm is still null, falls back to the superclass
   * connection.
   */
  public IDConnection GetDBObj(boolean Open)
  {
    try
    {
      return Open ? MainFrm.CustomQualibusObject.DBO() : MainFrm.CustomQualibusObject.GetDB(); 
    }
    catch(Exception e)
    {
     return super.GetDBObj(Open); 
    }
  }
  
   /**
    * Metadata shared by all Answer instances and built at most once. Changes made through it, for
    * example by SetPropertyConcept, reach every instance.
    */
   private static DOMDObj MDOAnswer = null;
   /**
    * Synchronized so that concurrent first calls cannot build two copies; later calls return the
    * cached object straight away.
    */
   public static synchronized DOMDObj GetDOMD_Answer()
   {
    if(MDOAnswer != null) return MDOAnswer;
    MDOAnswer =  new DOMDObj();
    DOMDObj MD = MDOAnswer;
    MD.ObjTag="Answer";
    MD.ObjGUID="5AEEEC5B-7090-42E1-BC4C-5FA2298CDE82";
    MD.UIName="Answers";
    MD.Services = 1;
    MD.BaseProps = 0;
    MD.BaseOtherProps = 0;
    MD.BaseColls = 0;
    MD.DBCode="QSU_ANSWERS";
    MD.DBSchema="..";
    MD.SequenceCode="QSU_ANSWERS_$F";
    MD.DBType=256;
    // Each query pairs an id and a name with SQL text. The ~~Name~~ placeholder in that text names
    // a property defined below by its Name field: ~~ID~~, ~~SurveyID~~, ~~PossibleanswerIDDEP~~ or
    // ~~QuestionID~~.
    MD.AddQuery("6D024373-3BE6-467A-A72E-A2A682178892","Answers_PK","select 1 from QSU_ANSWERS where ANSWERID=~~ID~~","",1);
    MD.AddQuery("A5433666-4B8E-4E85-BE02-EFCC46B52F26","Answers_Survey","select 1 from QSU_SURVEYS where SURVEYID=~~SurveyID~~","Survey\u00a7",3);
    MD.AddQuery("715576F9-7379-4EFB-91AE-2D58B43E2E26","Answers_Possibleanswer","select 1 from QSU_POSSIBLE_ANSWERS where POSSIBLEANID=~~PossibleanswerIDDEP~~","Possibleanswer\u00a7",3);
    MD.AddQuery("BD29056F-C8B8-4101-9710-531E0518AAEB","Answers_Question","select 1 from QSU_QUESTIONS where QUESTIONID=~~QuestionID~~","Question\u00a7",3);
    MD.AddQuery("846C7E24-109F-4E47-837F-41E79B45C36D","DateAnswers_Answer","select 1 from QSU_DATE_ANSWERS where DATEANSWERID=~~ID~~","Date Answer\u00a7",4);
    MD.AddQuery("35C527C7-67AB-44DB-B0AD-C4CE4E5714AC","IntegerAnswers_Answer","select 1 from QSU_INTEGER_ANSWERS where INTEGANSWEID=~~ID~~","Integer Answer\u00a7",4);
    MD.AddQuery("FC036B64-85BF-45E4-AA37-B813101DE6FE","TextAnswers_Answer","select 1 from QSU_TEXT_ANSWERS where TEXTANSWERID=~~ID~~","Text Answer\u00a7",4);
    MD.AddQuery("A75D9F80-135E-4ECE-A60C-42D603DB673E","MultipleChoiceAnswers_Answer","select 1 from QSU_MULTIPLE_CHOICE_ANSWERS where MULTCHOANSID=~~ID~~","Multiple Choice Answer\u00a7",4);
    // These counts agree with the SetProp and SetOtherProp calls below: seven indexed properties
    // and two object properties.
    MD.SetNumProp(7);
    MD.SetNumOtherProp(2);
    DOMDProp MDP = new DOMDProp();
     // Each DOMDProp is registered before it is filled in. MDP keeps the same reference, so the
     // assignments that follow still reach the registered object.
     MD.SetProp(1,MDP);
     MDP.Index=1;
     MDP.ObjTag="ID";
     MDP.Name="ID";
     MDP.UIName="ID";
     MDP.Description="primary key of table Questions";
     MDP.GUID="469D6345-C6F6-4DDC-B99C-0DFD207B9A8D";
     MDP.Visible=true;
     MDP.Concept="DO_ID";
     MDP.DataType=12;
     MDP.MaxLength=20;
     MDP.vScale=0;
     MDP.DBCode="ANSWERID";
     
     // ANSWERID is the key column, and DocIDIdx at the end of the method also points to this
     // index.
     MDP.PK=true;
     MDP.Nullable=false;
     MDP = new DOMDProp();
     MD.SetProp(2,MDP);
     MDP.Index=2;
     MDP.ObjTag="SURVEYID";
     MDP.Name="SurveyID";
     MDP.UIName="ID";
     MDP.Description="primary key of table Questions";
     MDP.GUID="51BBCADB-E3D4-4085-B8EA-CF3BE057C836";
     MDP.Visible=true;
     MDP.Concept="DO_ID";
     MDP.DataType=12;
     MDP.MaxLength=20;
     MDP.vScale=0;
     // Links the Survey document's ID property to SURVEYID. Together with FK and Nullable false,
     // this makes the column a required foreign key.
     DOMDLinkedDoc DOC = new DOMDLinkedDoc("Survey",1);             
     MDP.LinkedDoc = DOC;
     DOC.SetName("Survey");
     DOC.SetLinkedProp(0,Survey.SURVEY_ID,ANSWER_SURVEYID);
     MDP.DBCode="ANSWESURVEID";
     MDP.FK=true;
     MDP.Nullable=false;
     MDP = new DOMDProp();
     MD.SetProp(3,MDP);
     MDP.Index=3;
     MDP.ObjTag="ANSWEQUESTID";
     MDP.Name="QuestionID";
     MDP.UIName="ID";
     MDP.Description="primary key of table Questions";
     MDP.GUID="A371DEA5-138F-4246-8E56-61C550279205";
     MDP.Visible=true;
     MDP.Concept="DO_ID";
     MDP.DataType=12;
     MDP.MaxLength=20;
     MDP.vScale=0;
     // Same pattern as the survey link, tying Question.QUESTION_ID to ANSWEQUESTID as a required
     // foreign key.
     DOC = new DOMDLinkedDoc("Question",1);             
     MDP.LinkedDoc = DOC;
     DOC.SetName("Question");
     DOC.SetLinkedProp(0,Question.QUESTION_ID,ANSWER_ANSWEQUESTID);
     MDP.DBCode="ANSWEQUESTID";
     MDP.FK=true;
     MDP.Nullable=false;
     MDP = new DOMDProp();
     MD.SetProp(4,MDP);
     MDP.Index=4;
     MDP.ObjTag="TEXTANSWEDEP";
     MDP.Name="TextanswerDEP";
     MDP.UIName="Textanswer DEP";
     MDP.Description="Text answer for questions in template";
     MDP.GUID="04A224EE-5728-4BFA-8044-463704279D7C";
     MDP.Visible=true;
     // Text value with a MaxLength of 1000, stored in column ANSWERTEXTAN.
     MDP.DataType=5;
     MDP.MaxLength=1000;
     MDP.vScale=0;
     MDP.DBCode="ANSWERTEXTAN";
     
     MDP = new DOMDProp();
     MD.SetProp(5,MDP);
     MDP.Index=5;
     MDP.ObjTag="POSSIBLIDDEP";
     MDP.Name="PossibleanswerIDDEP";
     MDP.UIName="ID";
     MDP.Description="primary key of table Questions";
     MDP.GUID="4DBBEBC2-D7D8-4681-93AF-991D4B4F0B8A";
     MDP.Visible=true;
     MDP.Concept="DO_ID";
     MDP.DataType=12;
     MDP.MaxLength=20;
     MDP.vScale=0;
     // Foreign key to Possibleanswer. Unlike the survey and question keys, Nullable is not set
     // here.
     DOC = new DOMDLinkedDoc("Possibleanswer",1);             
     MDP.LinkedDoc = DOC;
     DOC.SetName("Possibleanswer");
     DOC.SetLinkedProp(0,Possibleanswer.POSSIBLEANSW_ID,ANSWER_POSSIBLIDDEP);
     MDP.DBCode="ANSWEPOSSIID";
     MDP.FK=true;
     
     MDP = new DOMDProp();
     MD.SetProp(6,MDP);
     // No DBCode is set for this property or for SEQUENCE, unlike the five properties before them.
     MDP.Index=6;
     MDP.ObjTag="NORMANSWVALU";
     MDP.Name="NormalizedAnswerValue";
     MDP.UIName="Normalized Answer Value";
     MDP.GUID="3B3EE806-E591-4718-B14E-01C67ECCE8B6";
     MDP.DataType=2;
     MDP.MaxLength=9;
     MDP.vScale=0;
     
     
     // Object properties have their own index range starting again at 1, matching the cases in
     // GetOtherPropByIndex and SetOtherPropByIndex.
     MDP = new DOMDProp();
     MD.SetOtherProp(1,MDP);
     MDP.Index=1;
     MDP.ObjTag="POSSIBLEANSW";
     MDP.Name="Possibleanswer";
     MDP.UIName="Possibleanswer";
     MDP.GUID="DCD41B98-D7C3-43D5-9B92-EDCD2040A50F";
     MDP.Visible=true;
     MDP.DataType=13;
     MDP.DataTypeName="Possibleanswer";
     MDP.MaxLength=9;
     MDP.vScale=0;
     MDP = new DOMDProp();
     MD.SetOtherProp(2,MDP);
     MDP.Index=2;
     MDP.ObjTag="QUESTION";
     MDP.Name="Question";
     MDP.UIName="Question";
     MDP.GUID="8C04A5EE-BE68-4B3C-B3E1-D3735AAC7FD6";
     MDP.DataType=13;
     MDP.DataTypeName="Question";
     MDP.MaxLength=10;
     MDP.vScale=0;
     // Placed by its explicit index 7, even though it is registered after the object properties.
     MDP = new DOMDProp();
     MD.SetProp(7,MDP);
     MDP.Index=7;
     MDP.ObjTag="SEQUENCE";
     MDP.Name="Sequence";
     MDP.UIName="Sequence";
     MDP.GUID="58315690-EFE0-47AF-880C-8277D22EE36F";
     MDP.Visible=true;
     MDP.DataType=1;
     MDP.MaxLength=9;
     MDP.vScale=0;
     // No child collections are declared, so the collection loop in SetMainFrm runs zero times
     // with the metadata built here.
     MD.SetNumColl(0);
     MD.DocIDIdx=1;
    return MD;
   }

   /**
    * Each call passes the shared metadata through IOTConnector.InitMetadata with the current entry
    * point before returning it.
    */
   public DOMDObj GetMD()
   {
	  DOMDObj md = GetDOMD_Answer();
      IOTConnector.InitMetadata(GetMainFrm(),md);
	  return md;
   }

   /**
    * Looks up metadata for another class by name. Failures are printed to standard error and give
    * null.
    */
   public DOMDObj GetMD(String ClassName)
   {
    try
    { 
     return MyMDOInit.GetMetaData(ClassName);
    }
    catch(Exception e)
    {
     System.err.println("[Answer.GetMD] Exception while computing MetaData: "+e);
     return null; 
    }
   }

   /**
    * Tries MyMDOInit first and the entry point second, then wires the new document to this
    * document's MainFrm and IMDB. Any exception is printed and turned into a null result.
    */
   public IDDocument CreateDocument(String ClassName)
   {
     try
     { 
      IDDocument d = MyMDOInit.CreateDocument(ClassName);
      if(d==null && MainFrm!=null)
        d = MainFrm.CreateDocument(ClassName);
      d.SetMainFrm(MainFrm,IMDB);
      return d;
     }
     catch(Exception e)
     {
      System.err.println("[Answer.CreateDocument] Exception while creating document: "+e);
      return null; 
     }
   }
   
   public void InitDefaults()
   {
	   super.InitDefaults();
   }
   
   /**
    * Defaults are applied first and MDOInit.Init runs second; an exception from either propagates
    * to the caller.
    */
   public void Init() throws Exception 
   { 
	   InitDefaults();
	   MDOInit.Init(this);
   }

   /**
    * Dispatches through the typed setters for indexes 1 to 7, so every write takes the same path
    * as a direct setter call. Any other index goes to the superclass unchanged.
    */
   public void SetPropByIndex(int Idx,IDVariant NewValue)
   {
	  if(Idx==ANSWER_ID)
		setID(NewValue);
      else
	  if(Idx==ANSWER_SURVEYID)
		setSURVEYID(NewValue);
      else
	  if(Idx==ANSWER_ANSWEQUESTID)
		setANSWEQUESTID(NewValue);
      else
	  if(Idx==ANSWER_TEXTANSWEDEP)
		setTEXTANSWEDEP(NewValue);
      else
	  if(Idx==ANSWER_POSSIBLIDDEP)
		setPOSSIBLIDDEP(NewValue);
      else
	  if(Idx==ANSWER_NORMANSWVALU)
		setNORMANSWVALU(NewValue);
      else
	  if(Idx==ANSWER_SEQUENCE)
		setSEQUENCE(NewValue);
      else
		super.SetPropByIndex(Idx,NewValue);
   } 

  /**
   * Index 1 gives POSSIBLEANSW and index 2 gives QUESTION, matching the SetOtherProp indexes in
   * the metadata.
   */
  public Object GetOtherPropByIndex(int Idx)
  {
	 switch(Idx)
    {	
		case 1: return POSSIBLEANSW;
		case 2: return QUESTION;
     default: return super.GetOtherPropByIndex(Idx);
    }
  } 
  /**
   * A value of the wrong class for index 1 or 2 throws ClassCastException before the superclass is
   * reached. Otherwise the superclass call follows every index, including 1 and 2.
   */
  public void SetOtherPropByIndex(int Idx,Object NewValue)
  {
    switch(Idx)
    {	
		case 1:POSSIBLEANSW = (Possibleanswer)NewValue; break;
		case 2:QUESTION = (Question)NewValue; break;
    }
    super.SetOtherPropByIndex(Idx,NewValue);
  }

   public IDCollection GetCollByIndex(int Idx)
   {
	   return super.GetCollByIndex(Idx);
   }    
    
 /**
  * Adds no master query text.
  */
 public void GetMasterQuery(String SqlText[],IDVariant MasterTableAlias,LinkedList ColAssignment)
 {
 }
    
 public void GetValueSource(IDVariant SQLStmt,LinkedList ColAssignment,IDCollection Coll,IDDocument DummyDoc)
 {
  String[] SqlText = new String[6];
  // A newly allocated array holds only nulls, so this test succeeds and the superclass supplies
  // the value source.
  if (SqlText[0]==null)
  {
    super.GetValueSource(SQLStmt,ColAssignment,Coll,DummyDoc); 
    return;
  }
  StringBuffer SQL = new StringBuffer();
  for (int i=0;i<6;i++)
    if (SqlText[i]!=null)
    {
      SQL.append(SqlText[i]);
      if (i==2)
      {
        IDVariant AddWC=new IDVariant();
        DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()),new IDVariant(2L),AddWC);
        if (AddWC.stringValue().length()>0)
        {
          if (SqlText[i].length()==0)
            SQL.append(" where ");
          else
            SQL.append(" and ");
          SQL.append(AddWC);

        }
      }
    }
    SQLStmt.set(new IDVariant(SQL.toString())); 
  
 }
      
 /**
  * Validation is handed to MDOInit along with the reason code and the error flag variant.
  */
 public void InternalValidate(int Reason,IDVariant bError)
 {
     MDOInit.InternalValidate(this,Reason,bError);
 }

 /**
  * Returns an empty expression for every property index.
  */
 public String GetDBExpr(int PropIdx)
 {
    return "";
 }



 /**
  * The shorter overloads pass nulls down to the three-argument factory.
  */
 public static Answer CreateAnswer() { return CreateAnswer(null,null); }
 public static Answer CreateAnswer(Object mainfrm,Object imdb) { return CreateAnswer(mainfrm,imdb,null); }
 /**
  * With no ClassName set, builds a plain Answer. Otherwise the override name is resolved through
  * the application, using mainfrmCF when mainfrm is null; if both are null, the result is null.
  */
 public static Answer CreateAnswer(Object mainfrm,Object imdb,Object mainfrmCF)
 {
  Answer newobj=null;
  if(ClassName==null) 
    newobj = new Answer((MyWebEntryPoint)mainfrm,(IMDBObj)imdb);
  else
  {
    if(mainfrm==null)
      mainfrm = mainfrmCF;
    if (mainfrm!=null)
    {
      IWebEntryPoint app = ((IWebEntryPoint)mainfrm).GetApplication();  
      // A name without a dot is created by the application itself. A dotted name splits at the
      // last dot: "Comp.Sub.MyAnswer" looks up component "Comp.Sub" and asks it for "MyAnswer".
      if(ClassName.lastIndexOf('.')==-1)
        newobj = (Answer)app.CreateDocument(ClassName);
      else
      {
        String CompNameSpace = ClassName.substring(0,ClassName.lastIndexOf('.'));
        WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
        if(cmp!=null)
          newobj = (Answer)cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.')+1));
        else
        {
          // A missing component is reported to the trace object with its name, and null is
          // returned.
          app.getDTTObj().AddMsg(1,"",191,"CreateAnswer","Can't find component "+CompNameSpace+" while handling Answer class factory");
          app.getDTTObj().AddParameter("","","ClassName",ClassName);
        }
      }
    }
  }
  return newobj;
 }

 /**
  * Static synchronized methods lock the class, so this write never overlaps the metadata build in
  * GetDOMD_Answer.
  */
 public synchronized static void SetClassName(String cn)
 {
     ClassName=cn;
 }

 /**
  * Changes the Concept of one property in the shared metadata, so every Answer instance sees the
  * change. PropIdx is 1-based, like the ANSWER_ constants.
  */
 public static void SetPropertyConcept(IDVariant PropIdx,IDVariant Concept)
 {
  DOMDObj MD = Answer.GetDOMD_Answer();
  DOMDProp MPR = MD.GetProp(PropIdx.intValue());
  // Locks on the property object rather than on the class, so this does not wait for
  // GetDOMD_Answer.
  synchronized(MPR)
  {
    MPR.Concept=Concept.stringValue();
  }
 }

    /**
     * OnShow may replace the form name held in the variant. If the name is empty after the event,
     * no form is opened and null is returned.
     */
    public WebForm Show(int OpenAs)
    {
     DOMDObj MD = GetMD();
     IDVariant ClassName = new IDVariant(MD.FormName);
     OnShow(ClassName);
     if(ClassName.stringValue().length()>0)
	   return WebForm.NewInstance((WebEntryPoint)GetMainFrm(),(IMDBObj)GetIMDB(),ClassName.stringValue(),OpenAs,this);
     else
       return null;
    }
    
    /**
     * Also true for subclasses, such as those the class factory can build.
     */
    public static boolean IsMyInstance(Object obj)
    {
        return obj instanceof Answer;
    }
    
    /**
     * The short form strips the package and its dot: "VelleNex.Answer" loses the
     * package name plus its dot, which leaves "Answer".
     */
    public static String GetClassName(boolean FullName)
    {
        // When Glb.ClassWithPackage is false, the short form falls back to the getName result
        // unchanged.
        return FullName ? Answer.class.getName() : 
                          (Glb.ClassWithPackage(Answer.class) ? 
                             Answer.class.getName().substring(Answer.class.getPackage().getName().length()+1) :
                              Answer.class.getName()); 
    }
    
    //Global events, forwarded to the document helper
    public void OnInit()
	{       
        // Uses MainFrm without a check, so the document must be wired first. Without a DocHelper
        // the event is only logged as a message.
        if(MainFrm.DocHelper!=null)
          MainFrm.DocHelper.OnInit(this);
        else
          MainFrm.DTTObj.AddMsg(2,"",998,"Global event","Global event OnInit not called. Missing DocumentHelper instance");        
	}    
    
    public void OnDuplicate(IDDocument SourceDocument)
	{       
        // Same forwarding rule as OnInit, passing along the document being duplicated from.
        if(MainFrm.DocHelper!=null)
          MainFrm.DocHelper.OnDuplicate(this,SourceDocument);
        else
          MainFrm.DTTObj.AddMsg(2,"",998,"Global event","Global event OnDuplicate not called. Missing DocumentHelper instance");        
	}
 
  public void OnGetNamedPropertyValue(IDVariant PropertyName,IDVariant PropertyValue)
	{       
        // Same forwarding rule as OnInit; the helper receives the property name and the variant
        // that holds its value.
        if(MainFrm.DocHelper!=null)
          MainFrm.DocHelper.OnGetNamedPropertyValue(this,PropertyName,PropertyValue);
        else
          MainFrm.DTTObj.AddMsg(2,"",998,"Global event","Global event OnGetNamedPropertyValue not called. Missing DocumentHelper instance");        
	}
    
    
    //Procedures
    public IDVariant getValue()
    {
        // The constant pairs label trace entries by id and text; they do not affect the result.
        final String CONST_0A0E3FA8FF1D4C76BA6812F6181E1A77 = "0A0E3FA8-FF1D-4C76-BA68-12F6181E1A77";
        final String PROCNAME_0A0E3FA8FF1D4C76BA6812F6181E1A77 = "get Value";
        final String CONST_73043A5AED8F4FAFB381005C9137B8D7 = "73043A5A-ED8F-4FAF-B381-005C9137B8D7";
        final String VARNAME_73043A5AED8F4FAFB381005C9137B8D7 = "value := \"\"";
        final String CONST_914DDFD432674FF18F7EFA37A006B4A8 = "914DDFD4-3267-41FF-8F7E-FA37A006B4A8";
        final String VARNAME_914DDFD432674FF18F7EFA37A006B4A8 = "RETURN value";
        
        StringBuffer SQL = new StringBuffer();
        int TransCount = 0;
        int ReturnStatus = 0;
        try
        {
            TransCount = 0;
            
            // When the trace object refuses entry, an empty IDVariant is returned and nothing else
            // runs.
            if (! MainFrm.DTTObj.EnterProc(CONST_0A0E3FA8FF1D4C76BA6812F6181E1A77, PROCNAME_0A0E3FA8FF1D4C76BA6812F6181E1A77, "", 2, "Answer"))
                return new IDVariant();
            
            MainFrm.DTTObj.Add( new IDVariant("ABSTRACT").stringValue(),new IDVariant(999L).intValue(), new IDVariant(1L).intValue());
            
            // On the normal path this newly built variant is the result; no property of the
            // document is read.
            IDVariant v_VALUE = new IDVariant( 0 , 5 );
            MainFrm.DTTObj.AddAssign( CONST_73043A5AED8F4FAFB381005C9137B8D7, VARNAME_73043A5AED8F4FAFB381005C9137B8D7, "", v_VALUE );
            MainFrm.DTTObj.AddAssignNewValue( CONST_73043A5AED8F4FAFB381005C9137B8D7, "2D119630-72F5-4AB5-96CA-52CCB5FD1F7A", v_VALUE );
            MainFrm.DTTObj.AddReturn( CONST_914DDFD432674FF18F7EFA37A006B4A8, VARNAME_914DDFD432674FF18F7EFA37A006B4A8, "", v_VALUE );
            
            MainFrm.DTTObj.ExitProc(CONST_0A0E3FA8FF1D4C76BA6812F6181E1A77, PROCNAME_0A0E3FA8FF1D4C76BA6812F6181E1A77, "Describe what this procedure is used for",  2, "Answer");
            return v_VALUE;
        }
        catch(Exception _e)
        {
            
            // An error is traced and passed to ErrObj.ProcError, and the procedure exit is still
            // recorded before an empty variant is returned.
            MainFrm.DTTObj.AddException(CONST_0A0E3FA8FF1D4C76BA6812F6181E1A77, PROCNAME_0A0E3FA8FF1D4C76BA6812F6181E1A77, "", _e);
            MainFrm.ErrObj.ProcError("Answer", "getValue", _e);
            MainFrm.DTTObj.ExitProc(CONST_0A0E3FA8FF1D4C76BA6812F6181E1A77, PROCNAME_0A0E3FA8FF1D4C76BA6812F6181E1A77, "", 2, "Answer");
            return new IDVariant();
        }
    }
    
    /**
     * Static, so it takes the entry point and database as arguments; MainFrm in this method is the
     * parameter, not the field.
     */
    public static Answer create(Survey survey, Question question, MyWebEntryPoint MainFrm, IMDBObj IMDB)
    {
        final String CONST_8BB7EC030FCA4235ABF5D1F01C294F48 = "8BB7EC03-0FCA-4235-ABF5-D1F01C294F48";
        final String PROCNAME_8BB7EC030FCA4235ABF5D1F01C294F48 = "create";
        
        StringBuffer SQL = new StringBuffer();
        int TransCount = 0;
        int ReturnStatus = 0;
        try
        {
            TransCount = 0;
            
            if (! MainFrm.DTTObj.EnterProc(CONST_8BB7EC030FCA4235ABF5D1F01C294F48, PROCNAME_8BB7EC030FCA4235ABF5D1F01C294F48, "", 2, "Answer"))
                return null;
            
            MainFrm.DTTObj.AddParameter( "8BB7EC03-0FCA-4235-ABF5-D1F01C294F48", "6678BC53-F819-46FA-A3E8-D6CB519B8F57", "survey", survey);
            MainFrm.DTTObj.AddParameter( "8BB7EC03-0FCA-4235-ABF5-D1F01C294F48", "5F600B0D-B284-4096-BCFB-2B9B379235BC", "question", question);
            MainFrm.DTTObj.AddReturn( "096F05C2-579E-4990-A861-FA04B9EA8AB2", "RETURN Answer Factory.create Answer (survey, question)", "", "");
            
            // The exit is traced before AnswerFactory.createAnswer runs. If that call throws, the
            // catch block records the exception and returns null.
            MainFrm.DTTObj.ExitProc(CONST_8BB7EC030FCA4235ABF5D1F01C294F48, PROCNAME_8BB7EC030FCA4235ABF5D1F01C294F48, "Describe what this procedure is used for",  2, "Answer");
            return AnswerFactory.createAnswer(survey, question, MainFrm, IMDB);
        }
        catch(Exception _e)
        {
            
            MainFrm.DTTObj.AddException(CONST_8BB7EC030FCA4235ABF5D1F01C294F48, PROCNAME_8BB7EC030FCA4235ABF5D1F01C294F48, "", _e);
            MainFrm.ErrObj.ProcError("Answer", "create", _e);
            MainFrm.DTTObj.ExitProc(CONST_8BB7EC030FCA4235ABF5D1F01C294F48, PROCNAME_8BB7EC030FCA4235ABF5D1F01C294F48, "", 2, "Answer");
            return null;
        }
    }
    
    /**
     * Returns 0 when the trace object refuses entry or when the body completes, and -1 only after
     * an exception. The body traces the argument and an ABSTRACT marker but stores nothing in the
     * document.
     */
    public int setAnswer(IDVariant answer)
    {
        final String CONST_BD06F44B59334FD57B119EC7424F096C = "BD06F44B-5933-42D7-9B11-9EC7424F096C";
        final String PROCNAME_BD06F44B59334FD57B119EC7424F096C = "set Answer";
        final String CONST_C6E128854FF110285B3942FF8F08CDC1731E6FA8 = "C6E12885-B391-42FF-808C-08DEC0C15CDB";
        final String VARNAME_C6E128854FF110285B3942FF8F08CDC1731E6FA8 = "answer";
        
        StringBuffer SQL = new StringBuffer();
        int TransCount = 0;
        int ReturnStatus = 0;
        try
        {
            TransCount = 0;
            
            if (! MainFrm.DTTObj.EnterProc(CONST_BD06F44B59334FD57B119EC7424F096C, PROCNAME_BD06F44B59334FD57B119EC7424F096C, "", 3, "Answer"))
                return 0;
            
            MainFrm.DTTObj.AddParameter( CONST_BD06F44B59334FD57B119EC7424F096C, CONST_C6E128854FF110285B3942FF8F08CDC1731E6FA8, VARNAME_C6E128854FF110285B3942FF8F08CDC1731E6FA8, answer);
            MainFrm.DTTObj.Add( new IDVariant("ABSTRACT").stringValue(),new IDVariant(999L).intValue(), new IDVariant(1L).intValue());
            
            
            MainFrm.DTTObj.ExitProc(CONST_BD06F44B59334FD57B119EC7424F096C, PROCNAME_BD06F44B59334FD57B119EC7424F096C, "",  3, "Answer");
            return 0;
        }
        catch(Exception _e)
        {
            
            MainFrm.DTTObj.AddException(CONST_BD06F44B59334FD57B119EC7424F096C, PROCNAME_BD06F44B59334FD57B119EC7424F096C, "", _e);
            MainFrm.ErrObj.ProcError("Answer", "setAnswer", _e);
            MainFrm.DTTObj.ExitProc(CONST_BD06F44B59334FD57B119EC7424F096C, PROCNAME_BD06F44B59334FD57B119EC7424F096C, "", 3, "Answer");
            return -1;
        }
    }
    
    /**
     * Only enters and exits the trace. Returns 0 on both paths that avoid an exception and -1
     * after one.
     */
    public int get()
    {
        final String CONST_A06833E171BB4476868C81986B204A49 = "A06833E1-71BB-4476-868C-81986B204A49";
        final String PROCNAME_A06833E171BB4476868C81986B204A49 = "get";
        
        StringBuffer SQL = new StringBuffer();
        int TransCount = 0;
        int ReturnStatus = 0;
        try
        {
            TransCount = 0;
            
            if (! MainFrm.DTTObj.EnterProc(CONST_A06833E171BB4476868C81986B204A49, PROCNAME_A06833E171BB4476868C81986B204A49, "", 3, "Answer"))
                return 0;
            
            
            
            MainFrm.DTTObj.ExitProc(CONST_A06833E171BB4476868C81986B204A49, PROCNAME_A06833E171BB4476868C81986B204A49, "",  3, "Answer");
            return 0;
        }
        catch(Exception _e)
        {
            
            MainFrm.DTTObj.AddException(CONST_A06833E171BB4476868C81986B204A49, PROCNAME_A06833E171BB4476868C81986B204A49, "", _e);
            MainFrm.ErrObj.ProcError("Answer", "get", _e);
            MainFrm.DTTObj.ExitProc(CONST_A06833E171BB4476868C81986B204A49, PROCNAME_A06833E171BB4476868C81986B204A49, "", 3, "Answer");
            return -1;
        }
    }
    
    /**
     * Uses the loaded QUESTION when there is one; otherwise it reads the type from QSU_QUESTIONS
     * by ANSWEQUESTID. Example: with QUESTION null, ANSWEQUESTID "42" and a matching row whose
     * QUESTIQUEST1 is 3, the result is 3; with no usable row it is 0.
     */
    private IDVariant getTypeUnused()
    {
        final String CONST_C6E4D912ECF64BB3BC16CCEEA06DFAA8 = "C6E4D912-ECF6-4BB3-BC16-CCEEA06DFAA8";
        final String PROCNAME_C6E4D912ECF64BB3BC16CCEEA06DFAA8 = "get Type Unused";
        final String CONST_F29468BBA39B4EAB866233C94E791661 = "F29468BB-A39B-4EAB-8662-33C94E791661";
        final String VARNAME_F29468BBA39B4EAB866233C94E791661 = "answer Type := 0";
        final String CONST_CCE0474D8A604B6F82548D20F3C2BE8A = "CCE0474D-8A60-4B6F-8254-8D20F3C2BE8A";
        
        final String CONST_C40478F485774C72A97A633EAAF95C82 = "C40478F4-8577-4C72-A97A-633EAAF95C82";
        final String VARNAME_C40478F485774C72A97A633EAAF95C82 = "Custom Qualibus (Custom Qualibus): Select into variables";
        final String CONST_03C475C70E9744BBBEE8A68E8ACC19B2 = "03C475C7-0E97-44BB-BEE8-A68E8ACC19B2";
        final String VARNAME_03C475C70E9744BBBEE8A68E8ACC19B2 = "answer Type := Question.Questiontype";
        final String CONST_021A4715A5A24898A451339886D48167 = "021A4715-A5A2-4898-A451-339886D48167";
        final String VARNAME_021A4715A5A24898A451339886D48167 = "IF Question";
        final String CONST_D894BC5CA47E41F7B36F60EF094BAEBD = "D894BC5C-A47E-41F7-B36F-60EF094BAEBD";
        final String VARNAME_D894BC5CA47E41F7B36F60EF094BAEBD = "answer Type := v Question Questiontype";
        final String CONST_8DB45679E05E42ACA620FED485970D28 = "8DB45679-E05E-42AC-A620-FED485970D28";
        final String VARNAME_8DB45679E05E42ACA620FED485970D28 = "ELSE";
        final String CONST_B87FC2F2F73B455E8EB3B49E032D96F4 = "B87FC2F2-F73B-455E-8EB3-B49E032D96F4";
        final String VARNAME_B87FC2F2F73B455E8EB3B49E032D96F4 = "v Question Questiontype := 0";
        final String CONST_843FC826A9A54A55A48F2E1C146AD6C7 = "843FC826-A9A5-4A55-A48F-2E1C146AD6C7";
        final String VARNAME_843FC826A9A54A55A48F2E1C146AD6C7 = "RETURN answer Type";
        
        StringBuffer SQL = new StringBuffer();
        int TransCount = 0;
        int ReturnStatus = 0;
        try
        {
            TransCount = 0;
            
            if (! MainFrm.DTTObj.EnterProc(CONST_C6E4D912ECF64BB3BC16CCEEA06DFAA8, PROCNAME_C6E4D912ECF64BB3BC16CCEEA06DFAA8, "", 2, "Answer"))
                return new IDVariant();
            
            // Starts at 0, which stays the result if neither branch replaces it.
            IDVariant v_ANSWERTYPE = new IDVariant( 0 , 1 );
            MainFrm.DTTObj.AddAssign( CONST_F29468BBA39B4EAB866233C94E791661, VARNAME_F29468BBA39B4EAB866233C94E791661, "", v_ANSWERTYPE );
            MainFrm.DTTObj.AddAssignNewValue( CONST_F29468BBA39B4EAB866233C94E791661, CONST_CCE0474D8A604B6F82548D20F3C2BE8A, v_ANSWERTYPE );
            MainFrm.DTTObj.AddIf(CONST_021A4715A5A24898A451339886D48167,VARNAME_021A4715A5A24898A451339886D48167,"");
            // Records in the trace whether QUESTION is set before the branch is taken.
            MainFrm.DTTObj.AddToken(CONST_021A4715A5A24898A451339886D48167,"8C04A5EE-BE68-4B3C-B3E1-D3735AAC7FD6",1376256,"Question",QUESTION!=null);
            
            //IF
            if (!(QUESTION==null))
            {  
                MainFrm.DTTObj.EnterIf(CONST_021A4715A5A24898A451339886D48167,VARNAME_021A4715A5A24898A451339886D48167,"");
                
                MainFrm.DTTObj.AddAssign( CONST_03C475C70E9744BBBEE8A68E8ACC19B2, VARNAME_03C475C70E9744BBBEE8A68E8ACC19B2, "", v_ANSWERTYPE );
                if (QUESTION!=null)
                    MainFrm.DTTObj.AddToken(CONST_03C475C70E9744BBBEE8A68E8ACC19B2,"8C04A5EE-BE68-4B3C-B3E1-D3735AAC7FD6",1376256,"Question.Questiontype",QUESTION.getQUESTIONTYPE());
                v_ANSWERTYPE = QUESTION.getQUESTIONTYPE() ;
                MainFrm.DTTObj.AddAssignNewValue( CONST_03C475C70E9744BBBEE8A68E8ACC19B2, CONST_CCE0474D8A604B6F82548D20F3C2BE8A, v_ANSWERTYPE );
            }
            else
            {
                //ELSE
                 
                MainFrm.DTTObj.EnterElse(CONST_8DB45679E05E42ACA620FED485970D28, VARNAME_8DB45679E05E42ACA620FED485970D28, "",CONST_021A4715A5A24898A451339886D48167);
                
                IDVariant v_VQUESTIQUEST = new IDVariant( 0 , 1 );
                MainFrm.DTTObj.AddAssign( CONST_B87FC2F2F73B455E8EB3B49E032D96F4, VARNAME_B87FC2F2F73B455E8EB3B49E032D96F4, "", v_VQUESTIQUEST );
                MainFrm.DTTObj.AddAssignNewValue( CONST_B87FC2F2F73B455E8EB3B49E032D96F4, "773A51C1-7931-4873-BE21-EAE4440603BC", v_VQUESTIQUEST );
                
                //From Clause: CustomQualibus
                SQL = new StringBuffer();
                 
                    SQL.append("select ");
                     
                        SQL.append("  A.QUESTIQUEST1 as QUESTIQUESTI "); 
                     
                    SQL.append("from ");
                     
                        SQL.append("  QSU_QUESTIONS A "); 
                     
                    // IDL.CSql converts ANSWEQUESTID for inclusion in the SQL text, given the
                    // connection from DBO(). The alias QUESTIQUESTI is the name read back below.
                    SQL.append("where (A.QUESTIONID = " + IDL.CSql(getANSWEQUESTID(),0,MainFrm.CustomQualibusObject.DBO()) + ") ");
                
                
                MainFrm.DTTObj.AddQuery(CONST_C40478F485774C72A97A633EAAF95C82,VARNAME_C40478F485774C72A97A633EAAF95C82,"",1280,SQL.toString());
                IDCachedRowSet QV = MainFrm.CustomQualibusObject.DBO().OpenRS(SQL);
                // The row set is advanced once if it is not at EOF. If it reports EOF after that
                // step, v_VQUESTIQUEST keeps 0.
                if (! QV.EOF())
                {
                    QV.MoveNext();
                }
                MainFrm.DTTObj.EndQuery(CONST_C40478F485774C72A97A633EAAF95C82);
                MainFrm.DTTObj.AddDBDataSource(QV, SQL);
                if (! QV.EOF())
                {
                    // The column is read by its alias, with 1 as the second argument of Get.
                    v_VQUESTIQUEST = QV.Get("QUESTIQUESTI", 1);
                    MainFrm.DTTObj.AddToken(CONST_C40478F485774C72A97A633EAAF95C82,"773A51C1-7931-4873-BE21-EAE4440603BC", 1376256 ,"v Question Questiontype", v_VQUESTIQUEST);
                }
                QV.Close();
                
                MainFrm.DTTObj.AddAssign( CONST_D894BC5CA47E41F7B36F60EF094BAEBD, VARNAME_D894BC5CA47E41F7B36F60EF094BAEBD, "", v_ANSWERTYPE );
                MainFrm.DTTObj.AddToken(CONST_D894BC5CA47E41F7B36F60EF094BAEBD,"773A51C1-7931-4873-BE21-EAE4440603BC",1376256,"v Question Questiontype",new IDVariant(v_VQUESTIQUEST));
                // A new variant built from the queried value becomes the result, so later changes
                // to v_VQUESTIQUEST would not affect it.
                v_ANSWERTYPE = new IDVariant(v_VQUESTIQUEST) ;
                MainFrm.DTTObj.AddAssignNewValue( CONST_D894BC5CA47E41F7B36F60EF094BAEBD, CONST_CCE0474D8A604B6F82548D20F3C2BE8A, v_ANSWERTYPE );
            }
            MainFrm.DTTObj.EndIfBlk(CONST_021A4715A5A24898A451339886D48167);
            //ENDIF
            MainFrm.DTTObj.AddReturn( CONST_843FC826A9A54A55A48F2E1C146AD6C7, VARNAME_843FC826A9A54A55A48F2E1C146AD6C7, "", v_ANSWERTYPE );
            
            MainFrm.DTTObj.ExitProc(CONST_C6E4D912ECF64BB3BC16CCEEA06DFAA8, PROCNAME_C6E4D912ECF64BB3BC16CCEEA06DFAA8, "Describe what this procedure is used for",  2, "Answer");
            return v_ANSWERTYPE;
        }
        catch(Exception _e)
        {
            
            MainFrm.DTTObj.AddException(CONST_C6E4D912ECF64BB3BC16CCEEA06DFAA8, PROCNAME_C6E4D912ECF64BB3BC16CCEEA06DFAA8, "", _e);
            MainFrm.ErrObj.ProcError("Answer", "getTypeUnused", _e);
            MainFrm.DTTObj.ExitProc(CONST_C6E4D912ECF64BB3BC16CCEEA06DFAA8, PROCNAME_C6E4D912ECF64BB3BC16CCEEA06DFAA8, "", 2, "Answer");
            return new IDVariant();
        }
    }

   }
