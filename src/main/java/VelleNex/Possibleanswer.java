/*
 * Represents one selectable answer to a question as a document stored in table
 * QSU_POSSIBLE_ANSWERS, with eight plain properties and one child collection of dependency rows. A
 * static metadata object, built once, maps each property slot to a column, links QuestionID and
 * NextQuestionID to Question documents and registers existence queries. SetMainFrm must run before
 * the properties are used, because it allocates aVars and gives the child collection the
 * application object and in-memory database. The event handlers fill defaults and refuse
 * deactivation of an answer already stored in multiple-choice answers. They also keep sibling
 * Sequence values in order on insert, delete and reorder, and remove dependency rows when the
 * answer is deleted. Most procedures wrap their work in DTTObj trace calls and hand exceptions to
 * ErrObj; BeforeSave rethrows its exceptions instead.
 */
package VelleNex;

import NESToolbox.SH;

import com.progamma.IDCachedRowSet;
import com.progamma.IDConnection;
import com.progamma.IDL;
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

public class Possibleanswer extends IDDocument
{
  /**
   * Entry point stored by the first SetMainFrm call and never replaced afterwards. The small
   * lookup helpers return null while it is unset, but the event handlers and procedures
   * dereference it without any check, so they need a bound document.
   */
  private MyWebEntryPoint MainFrm;
  /**
   * In-memory database handle. SetMainFrm replaces it only with a supplied database whose DBSize()
   * is larger than the one already held, or when none is held yet.
   */
  private IMDBObj IMDB;
  
  // static variables used for the custom factories
  private static String ClassName = null;
  
  /*--Public Constants--*/
   public static int POSSIBLEANSW_ID=1;
   /**
    * Each property constant does two jobs: it is the slot passed to GetPropDirect and
    * ChangePropDirect, and the index given to MD.SetProp for the same property. Changing one
    * numbering without the other makes an accessor read or write a different column.
    * POSSIBLEANSW_ID is slot 1 and the slots run without gaps up to 8.
    */
   public static int POSSIBLEANSW_TEXT=2;
   public static int POSSIBLEANSW_VALUE=3;
   public static int POSSIBLEANSW_SEQUENCE=4;
   public static int POSSIBLEANSW_ACTIVE=5;
   public static int POSSIBLEANSW_QUESTIONID=6;
   public static int POSSIBLEANSW_TEMPLATE=7;
   public static int POSSIBLEANSW_NEXTQUESTIID=8;
   
   /**
    * Index of the only child collection. GetCollByIndex adds BASE_COLLS (0) to it, so collection
    * index 1 returns ANSWEDEPENON.
    */
   public static int POSSIBLEANSW_ANSWEDEPENON=1;
   
   /*--Code Constants--*/
   public static int MAX_VARS=POSSIBLEANSW_NEXTQUESTIID;
   /**
    * With both bases at 0, aVars gets MAX_VARS + BASE_VARS = 8 entries and collection numbering
    * starts at 1.
    */
   public static int BASE_VARS=0;
   public static int BASE_COLLS=0;
   
   /*--Embedded Collections--*/
   public IDCollection ANSWEDEPENON= new IDCollection();
   
   /*--Metadata--*/
  
   private static DOMDObj MDOPossibleanswer; 
   
   /*--Variables Accessor Methods--*/

   
     public  IDVariant getID()
    {
       // Every getter and setter below goes straight to its slot through the matching constant.
       // Nothing here converts or checks the value, so a setter stores whatever IDVariant it is
       // given.
       return  GetPropDirect(POSSIBLEANSW_ID);
    }
    public void setID(IDVariant NewValue)
    {
        ChangePropDirect(POSSIBLEANSW_ID,NewValue,false);
    }
     public  IDVariant getTEXT()
    {
       return  GetPropDirect(POSSIBLEANSW_TEXT);
    }
    public void setTEXT(IDVariant NewValue)
    {
        ChangePropDirect(POSSIBLEANSW_TEXT,NewValue,false);
    }
     public  IDVariant getVALUE()
    {
       return  GetPropDirect(POSSIBLEANSW_VALUE);
    }
    public void setVALUE(IDVariant NewValue)
    {
        ChangePropDirect(POSSIBLEANSW_VALUE,NewValue,false);
    }
     public  IDVariant getSEQUENCE()
    {
       return  GetPropDirect(POSSIBLEANSW_SEQUENCE);
    }
    public void setSEQUENCE(IDVariant NewValue)
    {
        ChangePropDirect(POSSIBLEANSW_SEQUENCE,NewValue,false);
    }
     public  IDVariant getACTIVE()
    {
       return  GetPropDirect(POSSIBLEANSW_ACTIVE);
    }
    public void setACTIVE(IDVariant NewValue)
    {
        ChangePropDirect(POSSIBLEANSW_ACTIVE,NewValue,false);
    }
     public  IDVariant getQUESTIONID()
    {
       return  GetPropDirect(POSSIBLEANSW_QUESTIONID);
    }
    public void setQUESTIONID(IDVariant NewValue)
    {
        ChangePropDirect(POSSIBLEANSW_QUESTIONID,NewValue,false);
    }
     public  IDVariant getTEMPLATE()
    {
       return  GetPropDirect(POSSIBLEANSW_TEMPLATE);
    }
    public void setTEMPLATE(IDVariant NewValue)
    {
        ChangePropDirect(POSSIBLEANSW_TEMPLATE,NewValue,false);
    }
     public  IDVariant getNEXTQUESTIID()
    {
       return  GetPropDirect(POSSIBLEANSW_NEXTQUESTIID);
    }
    public void setNEXTQUESTIID(IDVariant NewValue)
    {
        ChangePropDirect(POSSIBLEANSW_NEXTQUESTIID,NewValue,false);
    }
   
      public static void ImdbInit(IMDBObj IMDB)
   {
   }


    /**
     * Leaves the document unbound. aVars stays null until SetMainFrm runs, so properties should
     * not be touched before that call.
     */
    public Possibleanswer()
    {
    }
    
    /**
     * Binds the document only when an entry point is given. With w null the caller must call
     * SetMainFrm later, for the same reason as with the no-argument constructor.
     */
    public  Possibleanswer(MyWebEntryPoint w,IMDBObj imdb)
    {
     super();
      if (w!=null)
        SetMainFrm(w,imdb);
    }
    
    public void SetMainFrm(Object mainfrm,Object imdb)
    {
      // The database counts as changed only when one is supplied and either none is held or the
      // supplied one reports a larger DBSize(). For example, held size 10 and supplied 12 replaces
      // it, while supplied 8 keeps the old one.
      boolean IMDBChanged = (imdb!=null && (IMDB==null ||((IMDBObj)imdb).DBSize()>IMDB.DBSize()));
      
      // Once MainFrm is set, a repeated call with the same or a smaller database does nothing at
      // all. That includes skipping the collection loop and the base call.
      if (MainFrm==null || IMDBChanged) {
         
        // MainFrm comes only from the first binding. A later call that passes a different entry
        // point but a larger database updates IMDB and rebinds the collections, while MainFrm
        // stays the old one.
        if (MainFrm==null)
           MainFrm=(MyWebEntryPoint)mainfrm;
           
        IMDB=(IMDBObj)imdb;
              
      //Va fatto solo la prima volta!!
        if (aVars==null) {
           aVars=new IDVariant[MAX_VARS+BASE_VARS];
         MyMDOInit.Initialize(this);
        }
        
      // GetMD also runs IOTConnector.InitMetadata with GetMainFrm(), so the metadata is
      // initialised against the entry point just stored above.
      DOMDObj MD=GetMD();
      
      // Goes from 1 to GetNumColl(), which is 1 here. Each child collection is given the same
      // entry point and database as its owner, so the rows it loads later share them.
      for (int i=1; i<=MD.GetNumColl(); i++)
      {
        IDCollection c=GetCollByIndex(i);
        c.set_MainFrm(MainFrm);
              c.set_imdb(imdb);
      }
        
        
           // The base class is bound last, after aVars exists and the collections are wired.
           super.SetMainFrm(mainfrm ,imdb );
      }
    }

    public Object GetMainFrm()
    {
      return MainFrm;
    }

    public IDDocHelper GetDocHelper()
    {
      // This and the following lookups (GetIMDB, GetModifiedList, GetSchemaCache) return null
      // instead of throwing when the document has never been bound.
      if (MainFrm != null)
        return MainFrm.DocHelper;
      else
        return null;
     }

    public Object GetIMDB()
    {
      return IMDB;
    }
    

    public void RefreshUI()
    {
      // Only sets the refresh flag on the entry point. For an unbound document the call does
      // nothing.
      if (MainFrm!=null)
        MainFrm.set_RefreshUI(true);
    }
    
    public LinkedList GetModifiedList()
    {
      if (MainFrm!=null)
        return MainFrm.DOModifiedList;
      return null;
    }
    
    public HashMap GetSchemaCache()
    {
      if ((MainFrm != null))
        return MainFrm.SchemaCache;
      else
        return null;
     }
    
    
    public IDConnection GetDBObj(boolean Open)
    {
   try {
      // Open picks DBO(), otherwise GetDB(), on the CustomQualibusObject. Any exception, including
      // the NullPointerException raised when MainFrm is null, falls back to the base class
      // connection.
      return (Open ? MainFrm.CustomQualibusObject.DBO():MainFrm.CustomQualibusObject.GetDB());
    }
    catch (Exception e)
    {
      return super.GetDBObj(Open);
    }
    }  
    
   /*--Static Metadata*/
    
    public synchronized static DOMDObj  GetDOMD_Possibleanswer()
   {
      // The metadata is built once and cached in a static field shared by every instance. The
      // method is synchronized, so a caller arriving during the first build waits for the finished
      // object instead of starting a second one.
      if (MDOPossibleanswer!=null )
   return MDOPossibleanswer;
      
      MDOPossibleanswer=new DOMDObj();
      DOMDObj MD=MDOPossibleanswer;
      MD.ObjTag="Possibleanswer";
      MD.ObjGUID="1E0933F6-044E-4533-A1DF-C38CDEB47FD6";
      MD.UIName="Possible Answers";
      MD.Services=513;
      MD.BaseProps=BASE_VARS;
      MD.BaseOtherProps=0;
      MD.BaseColls=BASE_COLLS;
      MD.FastResync=true;
      // Table, schema and sequence names used by the framework for rows of this document. Property
      // DBCode values below must name columns of this table.
      MD.DBCode="QSU_POSSIBLE_ANSWERS";
      MD.DBSchema="..";
      MD.SequenceCode="QSU_POSSIBLE_ANSWERS_$F";
      MD.DBType=256;
     
     // Each registered query is a one-row existence check. The ~~ID~~, ~~QuestionID~~ and
     // ~~NextQuestionID~~ markers match property Names set below. The first checks this answer's
     // key and the next two check the referenced Question rows. The last four look for rows in
     // answers, multiple-choice answers and both columns of the depends-on table that point at
     // this ID.
     MD.AddQuery("2B1BE672-1DB0-4EAC-90FA-48EC96F5A776","Possibleanswers_PK","select 1 from QSU_POSSIBLE_ANSWERS where POSSIBLEANID=~~ID~~","", 1);
     MD.AddQuery("5EAC3A7F-C5EB-429F-9EEF-7E9FC070F45A","Possibleanswers_Question","select 1 from QSU_QUESTIONS where QUESTIONID=~~QuestionID~~","Question§",3);
     MD.AddQuery("F9811A19-4A2B-491A-9FF5-8841C71B4091","Possibleanswers_NextQuestion","select 1 from QSU_QUESTIONS where QUESTIONID=~~NextQuestionID~~","Question§",3);
     MD.AddQuery("715576F9-7379-4EFB-91AE-2D58B43E2E26","Answers_Possibleanswer","select 1 from QSU_ANSWERS where ANSWEPOSSIID=~~ID~~","Answer§",4);
     MD.AddQuery("6D1A244F-9395-474E-A175-AA9C7FC82F6F","MultipleChoiceAnswers_Possibleanswer","select 1 from QSU_MULTIPLE_CHOICE_ANSWERS where MULCHOANPOID=~~ID~~","Multiple Choice Answer§",4);
     MD.AddQuery("958F519C-75E9-4F1A-972E-69549B30FB5C","AnswersDependsOn_DependsOnPossibileAnswer","select 1 from QSU_ANSWER_DEPENDS_ON where DEPENDS_ON_POSSIBLE_ANSWER_ID=~~ID~~","Object Name§",4);
     MD.AddQuery("650C5E32-DC38-4C02-B2B8-776FFCB0388F","AnswersDependsOn_PossibleAnswer","select 1 from QSU_ANSWER_DEPENDS_ON where POSSIBLE_ANSWER_ID=~~ID~~","Object Name§",4);
     // Eight plain properties and one collection-typed property. These counts must agree with the
     // SetProp indexes 1..8 and the single SetOtherProp call that follow.
     MD.SetNumProp(MAX_VARS);
     MD.SetNumOtherProp(1);
     DOMDProp MDP;
            MDP=new DOMDProp();
      // Slot 1 maps to column POSSIBLEANID and is the primary key; DocIDIdx at the end points to
      // the same slot.
      MD.SetProp(1,MDP);
      MDP.Index=1;
      MDP.ObjTag="ID";
      MDP.Name="ID";
      MDP.UIName="ID";
      MDP.Description="primary key of table Questions";
      MDP.GUID="3D9FE361-F1DD-48A0-9A3D-E67EBD2FD24F";
      MDP.Visible=true;
      MDP.Concept="DO_ID";
      // ID uses the same DataType and MaxLength 20 as QuestionID and NextQuestionID below, so the
      // key and both references are declared alike.
      MDP.DataType=12;
      MDP.MaxLength=20;
      MDP.vScale=0;
      MDP.DBCode="POSSIBLEANID";
      MDP.PK=true;
      MDP.Nullable=false;


            MDP=new DOMDProp();
      MD.SetProp(2,MDP);
      MDP.Index=2;
      MDP.ObjTag="TEXT";
      MDP.Name="Text";
      MDP.UIName="Text";
      MDP.Description="Answer Text ";
      MDP.GUID="AF0021B5-8D5A-45AF-B5F9-027CC26D3790";
      MDP.Visible=true;
      MDP.DataType=5;
      MDP.MaxLength=200;
      MDP.vScale=0;
      MDP.DBCode="POSSIBLETEXT";
      MDP.Nullable=false;
      // Text is the only property here with DescribeRow set.
      MDP.DescribeRow=true;


            MDP=new DOMDProp();
      MD.SetProp(3,MDP);
      MDP.Index=3;
      MDP.ObjTag="VALUE";
      MDP.Name="Value";
      MDP.UIName="Value";
      MDP.Description="Value ";
      MDP.GUID="26F76E86-D8D3-4A3A-AF5C-BA0DB486F73E";
      MDP.Visible=true;
      MDP.DataType=1;
      MDP.MaxLength=9;
      MDP.vScale=0;
      // Value and Sequence use the same numeric DataType as Active and Template. moveUp, moveDown
      // and BeforeSave do arithmetic on Sequence with IDL.Add and IDL.Sub.
      MDP.DBCode="POSSIBLVALUE";
      MDP.Nullable=false;


            MDP=new DOMDProp();
      MD.SetProp(4,MDP);
      MDP.Index=4;
      MDP.ObjTag="SEQUENCE";
      MDP.Name="Sequence";
      MDP.UIName="Sequence";
      MDP.Description="Sequence";
      MDP.GUID="FEA19124-C772-44F4-B34D-43F98C9F35B6";
      MDP.Visible=true;
      MDP.DataType=1;
      MDP.MaxLength=9;
      MDP.vScale=0;
      MDP.DBCode="POSSIBSEQUEN";
      MDP.Nullable=false;


            MDP=new DOMDProp();
      MD.SetProp(5,MDP);
      MDP.Index=5;
      MDP.ObjTag="ACTIVE";
      MDP.Name="Active";
      MDP.UIName="Active";
      MDP.Description="Active";
      MDP.GUID="ECD0D4CD-9B75-482B-A3A2-4AE22FA6F5DD";
      MDP.Visible=true;
      MDP.Concept="DO_ACTIVE";
      // The domain pairs labels with stored values. The trace tokens in OnInit and OnValidate use
      // -1 for true and 0 for false, and HasDefault matches InitDefaults, which stores -1 here.
      MDP.Domain="\"true\",\"-1\",\"false\",\"0\"";
      MDP.DataType=1;
      MDP.MaxLength=9;
      MDP.vScale=0;
      MDP.DBCode="POSSIBACTIVE";
      MDP.Nullable=false;
      MDP.HasDefault=true;


            MDP=new DOMDProp();
      MD.SetProp(6,MDP);
      MDP.Index=6;
      MDP.ObjTag="QUESTIONID";
      MDP.Name="QuestionID";
      MDP.UIName="ID";
      MDP.Description="primary key of table Questions";
      MDP.GUID="A68F3A0E-5B46-4A7F-AAF4-03336E116BDD";
      MDP.Visible=true;
      MDP.Concept="DO_ID";
      MDP.DataType=12;
      MDP.MaxLength=20;
      MDP.vScale=0;
     // Links QuestionID to a Question document. SetLinkedProp at link position 0 pairs
     // Question.QUESTION_ID with this document's QUESTIONID slot, and FK marks the column as a
     // reference.
     DOMDLinkedDoc DOC=new DOMDLinkedDoc("Question",1);
      MDP.LinkedDoc=DOC;
      DOC.SetName("Question");
      DOC.SetLinkedProp(0,Question.QUESTION_ID,POSSIBLEANSW_QUESTIONID);
      MDP.DBCode="POSSIQUESTID";
      MDP.FK=true;
      MDP.Nullable=false;


            MDP=new DOMDProp();
      MD.SetProp(7,MDP);
      MDP.Index=7;
      MDP.ObjTag="TEMPLATE";
      MDP.Name="Template";
      MDP.UIName="Template";
      MDP.GUID="B5B34854-D97B-40B1-8C25-7D1E87020152";
      MDP.Visible=true;
      MDP.Concept="DO_TEMPLATE";
      // Same true/false domain as Active; InitDefaults stores 0 here.
      MDP.Domain="\"true\",\"-1\",\"false\",\"0\"";
      MDP.DataType=1;
      MDP.MaxLength=9;
      MDP.vScale=0;
      MDP.DBCode="POSSIBTEMPLA";
      MDP.Nullable=false;
      MDP.HasDefault=true;


            MDP=new DOMDProp();
      MD.SetProp(8,MDP);
      MDP.Index=8;
      MDP.ObjTag="NEXTQUESTIID";
      MDP.Name="NextQuestionID";
      MDP.UIName="ID";
      MDP.Description="primary key of table Questions";
      MDP.GUID="2C9A1DB7-359F-4467-86CE-A061B88A8BEA";
      MDP.Visible=true;
      MDP.Concept="DO_ID";
      MDP.DataType=12;
      MDP.MaxLength=20;
      MDP.vScale=0;
       // The DOC variable is reused for a second link to Question. It is named NextQuestion so
       // that it stays separate from the QuestionID link, although both target the same document
       // type and key.
       DOC=new DOMDLinkedDoc("Question",1);
      MDP.LinkedDoc=DOC;
      DOC.SetName("NextQuestion");
      DOC.SetLinkedProp(0,Question.QUESTION_ID,POSSIBLEANSW_NEXTQUESTIID);
      MDP.DBCode="NEXT_QUESTIONID";
      // Unlike the other seven properties, NextQuestionID never sets Nullable=false, so it keeps
      // whatever default DOMDProp has.
      MDP.FK=true;


            MDP=new DOMDProp();
      // Collection-valued property 1. It is read and replaced through GetOtherPropByIndex and
      // SetOtherPropByIndex with the same index.
      MD.SetOtherProp(1,MDP);
      MDP.Index=1;
   
      MDP.ObjTag="ANSWEDEPENON";
      MDP.Name="AnswersDependsOn";
      MDP.UIName="Answers Depends On";
      MDP.GUID="EF878B9A-A747-445A-B46B-35056F7AA60D";
      MDP.Visible=true;
      MDP.DataType=13;
      MDP.DataTypeName="IDCollection";
      MDP.ChildrenName="AnswersDependsOn";
      MDP.MaxLength=9;
      MDP.vScale=0;


      // One child collection. GetCollByIndex(1) returns ANSWEDEPENON, and SetMainFrm loops up to
      // this count.
      MD.SetNumColl(1);
      DOMDColl MDC;
      MDC=new DOMDColl();
      MD.SetColl(1,MDC);
      MDC.Index=1;
    
      MDC.Name="AnswersDependsOn";
      MDC.ChildrenName="AnswersDependsOn";
      MDC.Visible=true;
      // Pairs this document's key ID with the child column DEPONPOSANID. Both lists hold one
      // entry, so the pairing is by position.
      MDC.PKColl.add("ID");
      MDC.FKColl.add("DEPONPOSANID");


      // Slot 1 (ID) is declared as the document identifier.
      MD.DocIDIdx=POSSIBLEANSW_ID;
     
      return MD;
   }
  
        public DOMDObj GetMD()
    {
       // The cached metadata is one shared object, so InitMetadata runs on it at every call. It
       // receives GetMainFrm(), which is null for an unbound document.
       DOMDObj md=GetDOMD_Possibleanswer();
       
       // default initializations
       IOTConnector.InitMetadata(GetMainFrm(),md);  
       
       return md;
    }
    
    public DOMDObj GetMD(String ClassName)
    {
        
    try
    {
         // Any exception is printed to standard error and turned into a null result, so callers
         // must accept null.
         return MyMDOInit.GetMetaData( ClassName);
    }
    catch(Exception e)
    {
           System.err.println("[Possibleanswer.GetMD] Exception while computing MetaData: " + e);
    return null;
    }
    }
    
    public IDDocument CreateDocument(String ClassName)
    {
        try
        {
      // MyMDOInit is asked first; the entry point is tried only when it returns null and MainFrm
      // is set. The new document is bound to this document's MainFrm and IMDB. An exception is
      // printed and gives null.
      IDDocument d = MyMDOInit.CreateDocument(ClassName);
      if ((d == null && MainFrm != null))
           d = MainFrm.CreateDocument(ClassName);
            d.SetMainFrm(MainFrm,IMDB);
            return d;
         
    }
    catch(Exception e)
    {
      System.err.println("[Possibleanswer.CreateDocument] Exception while creating document: " + e);
    }
        
    return null;
    }

    public void InitDefaults()
    {
    // -1 and 0 are the true and false values of the Active and Template domains. These two are set
    // before the base class applies its own defaults.
    setACTIVE( new IDVariant(-1L));
    setTEMPLATE(new IDVariant(0L));
      super.InitDefaults();
    }
    
    public void Init() throws Exception
    {
      // Defaults come first, so MDOInit.Init already sees Active and Template filled.
      InitDefaults();
   MDOInit.Init(this);
    }
    
     public void SetPropByIndex(int Idx,IDVariant NewValue)
   {
      // Sends each slot index 1..8 to its typed setter; any other index goes to the base class
      // unchanged.
      if (Idx==POSSIBLEANSW_ID)
         setID(NewValue);
      else if (Idx==POSSIBLEANSW_TEXT)
         setTEXT(NewValue);
      else if (Idx==POSSIBLEANSW_VALUE)
         setVALUE(NewValue);
      else if (Idx==POSSIBLEANSW_SEQUENCE)
         setSEQUENCE(NewValue);
      else if (Idx==POSSIBLEANSW_ACTIVE)
         setACTIVE(NewValue);
      else if (Idx==POSSIBLEANSW_QUESTIONID)
         setQUESTIONID(NewValue);
      else if (Idx==POSSIBLEANSW_TEMPLATE)
         setTEMPLATE(NewValue);
      else if (Idx==POSSIBLEANSW_NEXTQUESTIID)
         setNEXTQUESTIID(NewValue);
      else
      super.SetPropByIndex(Idx,NewValue);
  }

    
    public Object GetOtherPropByIndex(int Idx)
   {
      // Only index 1, the ANSWEDEPENON collection, is answered here; every other index goes to the
      // base class.
      switch (Idx)
      {
   case 1:
      return ANSWEDEPENON;
      default:
      return   super.GetOtherPropByIndex(Idx);
   }
   }
  
    public void SetOtherPropByIndex(int Idx,Object NewValue)
   {
      switch (Idx)
      {
      case 1:
        // Index 1 replaces the field with the cast value. The call is then forwarded to the base
        // class for index 1 as well as for every other index, so both sides see the new value.
        ANSWEDEPENON=(IDCollection)NewValue;
        break;
   }

   super.SetOtherPropByIndex(Idx,NewValue);
   }
    
     public IDCollection GetCollByIndex(int Idx)
   {
      // 1 + BASE_COLLS (0) = 1, so index 1 gives ANSWEDEPENON and any other index goes to the base
      // class.
      if (Idx==POSSIBLEANSW_ANSWEDEPENON+BASE_COLLS) return ANSWEDEPENON;
   else  return super.GetCollByIndex(Idx);
   }    
    
    public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias, LinkedList ColAssignment)
    {
   }
    
    
     public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc)
    {
        String [] SqlText=new String[6];
        
        if(SqlText[0]==null)
          {
           super.GetValueSource(SQLStmt,ColAssignment,Coll,DummyDoc);
        return;
          }
      
     StringBuffer SQL = new StringBuffer();
     for(int i=0;i<6;i++)
         if( (SqlText[i]!=null) )
         {
         	   SQL.append(SqlText[i]);
      // the where clause block can be extended by the document
      if(i==2)
            {
                IDVariant AddWC=new IDVariant();
               DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()),new IDVariant(2L),AddWC);
         if( (AddWC.stringValue().length()>0) )
         {
            if( (SqlText[i].length()==0) )
            	  SQL.append(" where ");
            else
            	  SQL.append(" and ");
            SQL.append(AddWC);
         }
            }
         }
   SQLStmt.set(new IDVariant(SQL.toString()));  
    }

    /*--Events--*/
    public void InternalValidate(int Reason,IDVariant bError)
   {
         // Validation is left entirely to MDOInit with this document, the reason code and the
         // error flag.
         MDOInit.InternalValidate(this,Reason,bError);
   }
    
    /*--Utility Functions--*/
    public  String GetDBExpr(int PropIdx)
    {
      // Returns an empty expression for every property index.
      return "";
    }
    

  
   // functions for custom containers (ClassFactory)
   public static  Possibleanswer CreatePossibleanswer()
   {
      // Both shorter overloads end in the three-argument factory, passing null for the objects
      // they lack.
      return CreatePossibleanswer(null,null);
   }

   // common usage
   public static  Possibleanswer CreatePossibleanswer(Object mainfrm,Object imdb)
   {
      return CreatePossibleanswer(mainfrm,imdb,null);
   }

  /**
   * Without a ClassName from SetClassName, a plain Possibleanswer is built from mainfrm and imdb.
   * Otherwise the configured class is created through the application: mainfrmCF stands in when
   * mainfrm is null, and when both are null the result is null.
   */
  public static  Possibleanswer CreatePossibleanswer(Object mainfrm,Object imdb,Object mainfrmCF)
   {
      Possibleanswer newobj=null;
      if (ClassName==null)
         newobj=new Possibleanswer((MyWebEntryPoint)mainfrm,(IMDBObj)imdb);
      else
      {
         if (mainfrm==null)
            mainfrm=mainfrmCF;
         if (mainfrm!=null)
         {
            IWebEntryPoint app=((IWebEntryPoint)mainfrm).GetApplication();
            // A name without a dot is created by the application itself. With a dot, the text
            // before the last dot names a component and the rest names the class. For example
            // "Comp.MyAnswer" gives component "Comp" and class "MyAnswer".
            if (ClassName.lastIndexOf('.')==-1)
               newobj=(Possibleanswer)app.CreateDocument(ClassName);
            else
            {
               String CompNameSpace=ClassName.substring(0,ClassName.lastIndexOf('.'));
               WebEntryPoint cmp= app.GetCompFromNameSpace(CompNameSpace);
               if (cmp != null) {
                  // The cast throws ClassCastException if the configured class does not extend
                  // Possibleanswer.
                  newobj=(Possibleanswer)cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.')+1));
               }
               else
               {
                  // A missing component is logged with the full ClassName as a parameter, and the
                  // factory returns null.
                  app.getDTTObj().AddMsg(1,"",191,"CreatePossibleanswer","Can't find component " + CompNameSpace + " while handling Possibleanswer class factory");
                  app.getDTTObj().AddParameter("","","ClassName", ClassName);
               }
            }
         }
      }
      return newobj;
   }
   
   public static synchronized void SetClassName(String cn)
   {
      // The field is static, so this changes which class every later CreatePossibleanswer call
      // produces, for all callers.
      ClassName=cn;
   }
   
   public static void SetPropertyConcept(IDVariant PropIdx,IDVariant Concept)
   {
      // Edits the shared cached metadata, so the new Concept holds for every Possibleanswer
      // instance. PropIdx must be one of the registered indexes 1..8; the lock is taken on that
      // single property object.
      DOMDObj MD=GetDOMD_Possibleanswer();
      DOMDProp MPR=MD.GetProp(PropIdx.intValue());
      synchronized(MPR)
      {
         MPR.Concept=Concept.stringValue();
      }
   }
   
   public WebForm Show(int OpenAs)
   {
      DOMDObj MD=GetMD();
      // FormName comes from the metadata, and OnShow may replace it through the IDVariant. An
      // empty name opens no form and returns null.
      IDVariant _ClassName=new IDVariant(MD.FormName);
      OnShow(_ClassName);
      
      if (_ClassName.stringValue().length()>0) {
         return  WebForm.NewInstance( (WebEntryPoint)GetMainFrm(), (IMDBObj)GetIMDB() ,_ClassName.stringValue(), OpenAs,this);
      }
      else
         return null;
   }
   
   public static boolean IsMyInstance(Object obj) {
      // Uses instanceof, so null gives false; subclasses created by the class factory give true.
      return obj instanceof Possibleanswer;
   }
   
   public static String GetClassName(boolean FullName)
   {
      // When FullName is false and Glb.ClassWithPackage is true, the package and its dot are cut
      // off: "VelleNex.Possibleanswer" becomes "Possibleanswer".
      return (FullName ? Possibleanswer.class.getName() : (Glb.ClassWithPackage(Possibleanswer.class) ? Possibleanswer.class.getName().substring(Possibleanswer.class.getPackage().getName().length()+1) : Possibleanswer.class.getName() ));
   }


  

    /*Generated Code*/
public void OnGetNamedPropertyValue(IDVariant PropertyName,IDVariant PropertyValue)
{
  // Delegates to the shared DocHelper. When there is none, the event is skipped and a message is
  // logged instead. MainFrm is dereferenced without a null check, so the document must be bound.
  if (MainFrm.DocHelper != null)
    MainFrm.DocHelper.OnGetNamedPropertyValue(this,PropertyName,PropertyValue);
  else
     MainFrm.DTTObj.AddMsg(2,"",998,"Global event","Global event OnGetNamedPropertyValue not called. Missing DocumentHelper instance");
}

public void OnInit()
{
  StringBuffer SQL=new StringBuffer();
  int TransCount=0,ReturnStatus=0;

  try
  {

                          
  TransCount=0;
  // EnterProc returning false skips the whole handler, defaults included. Each assignment below is
  // wrapped by AddAssign, carrying the old value, and AddAssignNewValue, carrying the new one, so
  // the trace shows both.
  if (!MainFrm.DTTObj.EnterProc("F71F557E-85F2-4B7F-A9AA-21D5AEB733C4","On Init","",0,"Possibleanswer")) return;
  // The DocHelper runs first, so the four assignments after it override anything it set for
  // Active, Sequence, Value and Text.
  if (MainFrm.DocHelper != null)
    MainFrm.DocHelper.OnInit(this);
  else
     MainFrm.DTTObj.AddMsg(2,"",998,"Global event","Global event OnInit not called. Missing DocumentHelper instance");
  
  MainFrm.DTTObj.AddAssign("BD8F323D-8993-4A51-9DE4-D4121834C8D0","Active := true","",getACTIVE());
  MainFrm.DTTObj.AddToken("BD8F323D-8993-4A51-9DE4-D4121834C8D0","78B75DA3-DBDF-11D4-900E-726096000000",589824,"true",new IDVariant(-1L));
  // A new answer starts active (-1), with Sequence 1 and Value 1. Sequence is recomputed later by
  // OnInserting when the answer sits under a Question.
  setACTIVE(new IDVariant(-1L));
  MainFrm.DTTObj.AddAssignNewValue("BD8F323D-8993-4A51-9DE4-D4121834C8D0","ECD0D4CD-9B75-482B-A3A2-4AE22FA6F5DD",getACTIVE());
  
  //(PROP)  getSEQUENCE 
  MainFrm.DTTObj.AddAssign("A40C982F-5C2C-488C-87E9-B54FE05AF973","Sequence := C1","",getSEQUENCE());
  setSEQUENCE(new IDVariant(1L));
  MainFrm.DTTObj.AddAssignNewValue("A40C982F-5C2C-488C-87E9-B54FE05AF973","FEA19124-C772-44F4-B34D-43F98C9F35B6",getSEQUENCE());
  
  //(PROP)  getVALUE 
  MainFrm.DTTObj.AddAssign("90DD29D3-ACEB-415F-BEC9-26EECFDEA3C9","Value := C1","",getVALUE());
  setVALUE(new IDVariant(1L));
  MainFrm.DTTObj.AddAssignNewValue("90DD29D3-ACEB-415F-BEC9-26EECFDEA3C9","26F76E86-D8D3-4A3A-AF5C-BA0DB486F73E",getVALUE());
  
  //(PROP)  getTEXT 
  MainFrm.DTTObj.AddAssign("B7E3E4AB-A0B7-4517-8DF9-422540549FF3","Text := C\"Nuova risposta\"","",getTEXT());
  // Text gets a fixed non-empty default, which is needed because the Text column is declared not
  // nullable.
  setTEXT(new IDVariant("Nuova risposta"));
  MainFrm.DTTObj.AddAssignNewValue("B7E3E4AB-A0B7-4517-8DF9-422540549FF3","AF0021B5-8D5A-45AF-B5F9-027CC26D3790",getTEXT());
  
  MainFrm.DTTObj.ExitProc("F71F557E-85F2-4B7F-A9AA-21D5AEB733C4","On Init","",0,"Possibleanswer");
  

  }
  catch (Exception _e)
  {
  // Exceptions are traced, reported to ErrObj and then swallowed, so the caller never sees them.
  // ExitProc still runs to close the trace entry opened by EnterProc.
  MainFrm.DTTObj.AddException("F71F557E-85F2-4B7F-A9AA-21D5AEB733C4","On Init","",_e);

  MainFrm.ErrObj.ProcError("Possibleanswer","OnInit",_e);

  MainFrm.DTTObj.ExitProc("F71F557E-85F2-4B7F-A9AA-21D5AEB733C4","On Init","",ReturnStatus,"Possibleanswer");
  }
}

public void OnValidate(IDVariant Reason,IDVariant Error,IDVariant Skip)
{
  StringBuffer SQL=new StringBuffer();
  int TransCount=0,ReturnStatus=0;

  try
  {
                                        
  TransCount=0;
  // Reason, Error and Skip are only traced. The handler reports a problem solely through
  // SetPropError on the Active property.
  if (!MainFrm.DTTObj.EnterProc("3D750678-94D4-40C6-8CD7-3A65166A80F9","On Validate","",0,"Possibleanswer")) return;
  MainFrm.DTTObj.AddParameter("3D750678-94D4-40C6-8CD7-3A65166A80F9","6CEEF7D4-4398-4282-BAF8-39239CF7ABB9","Reason",Reason);
  MainFrm.DTTObj.AddParameter("3D750678-94D4-40C6-8CD7-3A65166A80F9","D3832F64-8820-4C08-85FA-B5F792C9C480","Error",Error);
  MainFrm.DTTObj.AddParameter("3D750678-94D4-40C6-8CD7-3A65166A80F9","6687E820-7BDB-4649-AE11-F1A5EF63C363","Skip",Skip);
  
  //(BLK)  IF Reason == 0 
  MainFrm.DTTObj.AddIf("00D217CB-F596-4900-A137-96A9B87C3F4D","IF Reason == 0","");
  MainFrm.DTTObj.AddToken("00D217CB-F596-4900-A137-96A9B87C3F4D","6CEEF7D4-4398-4282-BAF8-39239CF7ABB9",1376256,"Reason",Reason);
  // Only Reason 0 triggers the Active check; every other reason passes through with nothing done.
  if (Reason.equals(new IDVariant(0L),true))
  {
    MainFrm.DTTObj.EnterIf("00D217CB-F596-4900-A137-96A9B87C3F4D","IF Reason == 0","");
  
    //(BLK)  IF Active == false and is Used In Actual Answer () 
    MainFrm.DTTObj.AddIf("8432A869-B9D4-4AFD-A3AA-4B88B5C1F5D6","IF Active == false and is Used In Actual Answer ()","");
    MainFrm.DTTObj.AddToken("8432A869-B9D4-4AFD-A3AA-4B88B5C1F5D6","ECD0D4CD-9B75-482B-A3A2-4AE22FA6F5DD",1376256,"Active",getACTIVE());
    MainFrm.DTTObj.AddToken("8432A869-B9D4-4AFD-A3AA-4B88B5C1F5D6","78B75DA4-DBDF-11D4-900E-726096000000",589824,"false",new IDVariant(0L));
    // Because && short-circuits, the database count in isUsedInActualAnswer runs only when Active
    // is 0 (false). When that count is above zero, an error is attached to the Active slot through
    // SetPropError.
    if (getACTIVE().equals(new IDVariant(0L),true) && isUsedInActualAnswer())
    {
      MainFrm.DTTObj.EnterIf("8432A869-B9D4-4AFD-A3AA-4B88B5C1F5D6","IF Active == false and is Used In Actual Answer ()","");
    
      //(SUB)  Possibleanswer.Set Property Error 
      MainFrm.DTTObj.AddSubProc("E938373B-271A-4350-92C6-99EBDBA6E2E9","Possibleanswer.Set Property Error","");
      MainFrm.DTTObj.AddParameter("E938373B-271A-4350-92C6-99EBDBA6E2E9","18F89380-7F9A-4981-B477-C0A511602CE3","Error Text",new IDVariant("Questa risposta è stata usata in almneo un questionario e non è possibile disattivarla"));
      MainFrm.DTTObj.AddParameter("E938373B-271A-4350-92C6-99EBDBA6E2E9","80EC803E-CDCE-4823-A207-6834C42B6A68","Property",getACTIVE());
      SetPropError(new IDVariant(POSSIBLEANSW_ACTIVE).intValue(),new IDVariant("Questa risposta è stata usata in almneo un questionario e non è possibile disattivarla").stringValue());
      }
      MainFrm.DTTObj.EndIfBlk("8432A869-B9D4-4AFD-A3AA-4B88B5C1F5D6");
    }
    MainFrm.DTTObj.EndIfBlk("00D217CB-F596-4900-A137-96A9B87C3F4D");
    MainFrm.DTTObj.ExitProc("3D750678-94D4-40C6-8CD7-3A65166A80F9","On Validate","",0,"Possibleanswer");
    

  }
  catch (Exception _e)
  {
  MainFrm.DTTObj.AddException("3D750678-94D4-40C6-8CD7-3A65166A80F9","On Validate","",_e);

  MainFrm.ErrObj.ProcError("Possibleanswer","OnValidate",_e);

  MainFrm.DTTObj.ExitProc("3D750678-94D4-40C6-8CD7-3A65166A80F9","On Validate","",ReturnStatus,"Possibleanswer");
  }
}

public void OnEndTrans()
{
  StringBuffer SQL=new StringBuffer();
  int TransCount=0,ReturnStatus=0;

  try
  {
                                        
  TransCount=0;
  if (!MainFrm.DTTObj.EnterProc("3FDCADFE-BC71-4D51-BE5F-8893D4DABA5E","On End Transaction","",0,"Possibleanswer")) return;
  
  //(BLK)  IF Was Modified (Value) 
  MainFrm.DTTObj.AddIf("A08D3FA8-4CE2-4C10-9B79-DBC7A23270B7","IF Was Modified (Value)","");
  MainFrm.DTTObj.AddToken("A08D3FA8-4CE2-4C10-9B79-DBC7A23270B7","26F76E86-D8D3-4A3A-AF5C-BA0DB486F73E",1376256,"Value",getVALUE());
  // Only a change to Value counts. For example, editing Text alone leaves the tag untouched.
  if (WasModified(new IDVariant(POSSIBLEANSW_VALUE).intValue()))
  {
    MainFrm.DTTObj.EnterIf("A08D3FA8-4CE2-4C10-9B79-DBC7A23270B7","IF Was Modified (Value)","");
  
    //(BLK)  IF Parent 
    MainFrm.DTTObj.AddIf("85D629F7-EF51-4B35-9764-C82AAAC90C87","IF Parent","");
  
    // The parent is checked for null before its type, and only a Question parent leads to the tag.
    if (Parent() != null)
    {
      MainFrm.DTTObj.EnterIf("85D629F7-EF51-4B35-9764-C82AAAC90C87","IF Parent","");
    
      //(BLK)  IF Question.Is My Instance (Parent) 
      MainFrm.DTTObj.AddIf("684EB784-90BF-4FFE-A894-B44816A2E860","IF Question.Is My Instance (Parent)","");
    
      MainFrm.DTTObj.AddToken("684EB784-90BF-4FFE-A894-B44816A2E860","BACFBEA2-DF62-4DB7-8255-B4591FA163F0",2162688,"Question.Is My Instance (Parent)",Question.IsMyInstance(Parent()));
      if (Question.IsMyInstance(Parent()))
      {
        MainFrm.DTTObj.EnterIf("684EB784-90BF-4FFE-A894-B44816A2E860","IF Question.Is My Instance (Parent)","");
      
        //(SUB)  Possibleanswer.Set Tag 
        MainFrm.DTTObj.AddSubProc("555EB084-3660-4388-814D-4E9773C4D90F","Possibleanswer.Set Tag","");
        MainFrm.DTTObj.AddParameter("555EB084-3660-4388-814D-4E9773C4D90F","C37B5D97-56AF-4A66-9A40-1D727B7ACC1F","Tag Name",new IDVariant("askToRecomputeResults"));
        MainFrm.DTTObj.AddParameter("555EB084-3660-4388-814D-4E9773C4D90F","E22953F0-EA76-448C-95BD-25BA83CC8F5A","Tag Value",new IDVariant(-1L));
        // Sets tag askToRecomputeResults to -1 (true) on this answer, so that code reading the tag
        // later can act on it.
        SetTag(new IDVariant("askToRecomputeResults"),new IDVariant(-1L));
        }
        MainFrm.DTTObj.EndIfBlk("684EB784-90BF-4FFE-A894-B44816A2E860");
      }
      MainFrm.DTTObj.EndIfBlk("85D629F7-EF51-4B35-9764-C82AAAC90C87");
    }
    MainFrm.DTTObj.EndIfBlk("A08D3FA8-4CE2-4C10-9B79-DBC7A23270B7");
    MainFrm.DTTObj.ExitProc("3FDCADFE-BC71-4D51-BE5F-8893D4DABA5E","On End Transaction","",0,"Possibleanswer");
    

  }
  catch (Exception _e)
  {
  MainFrm.DTTObj.AddException("3FDCADFE-BC71-4D51-BE5F-8893D4DABA5E","On End Transaction","",_e);

  MainFrm.ErrObj.ProcError("Possibleanswer","OnEndTransaction",_e);

  MainFrm.DTTObj.ExitProc("3FDCADFE-BC71-4D51-BE5F-8893D4DABA5E","On End Transaction","",ReturnStatus,"Possibleanswer");
  }
}
    
public void BeforeSave(IDVariant Skip, IDVariant Cancel, IDVariant Phase)
{
  StringBuffer SQL=new StringBuffer();
  int TransCount=0,ReturnStatus=0;

  try
  {
                                        
  TransCount=0;
  if (!MainFrm.DTTObj.EnterProc("B175D9D2-11C9-4708-82A1-B8E9142DAB2F","Before Save","",0,"Possibleanswer")) return;
  // Skip and Cancel are only traced and never set here. The handler can only affect the save by
  // throwing.
  MainFrm.DTTObj.AddParameter("B175D9D2-11C9-4708-82A1-B8E9142DAB2F","143DA4F0-2622-413F-9312-9A2019E4C4A2","Skip",Skip);
  MainFrm.DTTObj.AddParameter("B175D9D2-11C9-4708-82A1-B8E9142DAB2F","098ACC69-4D01-45AD-919C-9658F1EB69DB","Cancel",Cancel);
  MainFrm.DTTObj.AddParameter("B175D9D2-11C9-4708-82A1-B8E9142DAB2F","0194194F-9FEA-4517-9D1F-5C68976C9385","Phase",Phase);
  
  //(BLK)  IF Phase == Pre Save and Deleted 
  MainFrm.DTTObj.AddIf("80E5583D-4D55-438E-9076-BDE0D98742A0","IF Phase == Pre Save and Deleted","");
  MainFrm.DTTObj.AddToken("80E5583D-4D55-438E-9076-BDE0D98742A0","0194194F-9FEA-4517-9D1F-5C68976C9385",1376256,"Phase",Phase);
  MainFrm.DTTObj.AddToken("80E5583D-4D55-438E-9076-BDE0D98742A0","D7B9D4AA-F827-4462-9B1D-172ACB9DDA7A",589824,"Pre Save",new IDVariant(0L));
  // Runs only in Phase 0, traced as Pre Save, and only for a document marked deleted. Ordinary
  // saves skip both the renumbering and the dependency delete.
  if (Phase.equals(new IDVariant(0L),true) && Deleted())
  {
    MainFrm.DTTObj.EnterIf("80E5583D-4D55-438E-9076-BDE0D98742A0","IF Phase == Pre Save and Deleted","");
  
    //(BLK)  IF Question.Is My Instance (Parent) 
    MainFrm.DTTObj.AddIf("5613D1BD-0B82-48B9-9EE7-544A856EC91E","IF Question.Is My Instance (Parent)","");
  
    MainFrm.DTTObj.AddToken("5613D1BD-0B82-48B9-9EE7-544A856EC91E","BACFBEA2-DF62-4DB7-8255-B4591FA163F0",2162688,"Question.Is My Instance (Parent)",Question.IsMyInstance(Parent()));
    if (Question.IsMyInstance(Parent()))
    {
      MainFrm.DTTObj.EnterIf("5613D1BD-0B82-48B9-9EE7-544A856EC91E","IF Question.Is My Instance (Parent)","");
    
      //(VOBJ)  parent Question 
      Question v_PARENTQUESTI = null;
      MainFrm.DTTObj.AddAssign("203EBB9D-AE19-4508-9F1A-A018819D0D5B","parent Question := Parent","",v_PARENTQUESTI);
      // The cast comes after the IsMyInstance test, so it only runs when the parent is a Question.
      v_PARENTQUESTI=(Question)(Parent());
      MainFrm.DTTObj.AddAssignNewValue("203EBB9D-AE19-4508-9F1A-A018819D0D5B","3D3BFE97-AD3B-4DD7-B38B-E769752EA70D",v_PARENTQUESTI);
      
      //(LOOP)  FOR EACH Possibleanswers ROW 
      int DTT_C4=0;
      MainFrm.DTTObj.AddForEach("BFA4135E-86D9-42E1-B963-510B5C008358","FOR EACH Possibleanswers ROW","");
      // Walks every sibling in the parent's answer collection, this answer included. This answer
      // is never changed, because its own Sequence is not greater than itself.
      ListIterator L4=v_PARENTQUESTI.POSSIBLEANSW.GetLoopCollection().listIterator();
      while (L4.hasNext())
      {
        Possibleanswer C4_POSSIBLEANSW=(Possibleanswer)L4.next(); DTT_C4++;
        if (!MainFrm.DTTObj.CheckLoop("BFA4135E-86D9-42E1-B963-510B5C008358",DTT_C4)) break;
        //(BLK)  IF Possibleanswer possible Answer.Sequence > Sequence and ! (Possibleanswer possible Answer.Deleted) 
        MainFrm.DTTObj.AddIf("BFD09818-233C-4598-A8E3-CF8F516437FC","IF Possibleanswer possible Answer.Sequence > Sequence and ! (Possibleanswer possible Answer.Deleted)","");
        if (C4_POSSIBLEANSW != null)
          MainFrm.DTTObj.AddToken("BFD09818-233C-4598-A8E3-CF8F516437FC","0E5C54EA-8FFD-4902-9035-3D028EF6939D",1376256,"Possibleanswer possible Answer.Sequence",C4_POSSIBLEANSW.getSEQUENCE());
        MainFrm.DTTObj.AddToken("BFD09818-233C-4598-A8E3-CF8F516437FC","FEA19124-C772-44F4-B34D-43F98C9F35B6",1376256,"Sequence",getSEQUENCE());
        if (C4_POSSIBLEANSW != null)
          MainFrm.DTTObj.AddToken("BFD09818-233C-4598-A8E3-CF8F516437FC","0E5C54EA-8FFD-4902-9035-3D028EF6939D",1376256,"Possibleanswer possible Answer.Deleted",C4_POSSIBLEANSW.Deleted());
        // Every sibling that is not deleted and is ranked after this answer moves up one place.
        // Deleting Sequence 2 from 1,2,3,4 turns 3 into 2 and 4 into 3, closing the gap.
        if ((C4_POSSIBLEANSW.getSEQUENCE().compareTo(getSEQUENCE(),true) > 0) && !( C4_POSSIBLEANSW.Deleted() ))
        {
          MainFrm.DTTObj.EnterIf("BFD09818-233C-4598-A8E3-CF8F516437FC","IF Possibleanswer possible Answer.Sequence > Sequence and ! (Possibleanswer possible Answer.Deleted)","");
        
          //(ASGN)  Possibleanswer possible Answer.Sequence := Possibleanswer possible Answer.Sequence - 1 
          MainFrm.DTTObj.AddAssign("D978014E-8140-4016-8A87-383787B8DE6A","Possibleanswer possible Answer.Sequence := Possibleanswer possible Answer.Sequence - 1","",C4_POSSIBLEANSW.getSEQUENCE());
          if (C4_POSSIBLEANSW != null)
            MainFrm.DTTObj.AddToken("D978014E-8140-4016-8A87-383787B8DE6A","0E5C54EA-8FFD-4902-9035-3D028EF6939D",1376256,"Possibleanswer possible Answer.Sequence",C4_POSSIBLEANSW.getSEQUENCE());
          C4_POSSIBLEANSW.setSEQUENCE(IDL.Sub(C4_POSSIBLEANSW.getSEQUENCE(),new IDVariant(1L)));
          MainFrm.DTTObj.AddAssignNewValue("D978014E-8140-4016-8A87-383787B8DE6A","0E5C54EA-8FFD-4902-9035-3D028EF6939D",C4_POSSIBLEANSW.getSEQUENCE());
          
          //(SUB)  possible Answer.Save To DB 
          MainFrm.DTTObj.AddSubProc("9B1209C9-F332-431B-B384-B20335F27337","possible Answer.Save To DB","");
          MainFrm.DTTObj.AddParameter("9B1209C9-F332-431B-B384-B20335F27337","4CABD73C-F80D-4772-8568-02EB3C01F263","Children Level",new IDVariant(0L));
          
          // Each renumbered sibling is written at once with SaveToDB(0), one save per row, while
          // this answer is still in its pre-save phase.
          C4_POSSIBLEANSW.SaveToDB(new IDVariant(0L).intValue());
          }
          MainFrm.DTTObj.EndIfBlk("BFD09818-233C-4598-A8E3-CF8F516437FC");
        }
        MainFrm.DTTObj.EndForEach("BFA4135E-86D9-42E1-B963-510B5C008358","FOR EACH Possibleanswers ROW","",DTT_C4);
      }
      MainFrm.DTTObj.EndIfBlk("5613D1BD-0B82-48B9-9EE7-544A856EC91E");
      
      
      
      SQL=new StringBuffer();
      // Runs after the renumbering and for any parent type. It deletes every dependency row in
      // which this answer is either the dependent answer or the answer depended on, matching the
      // two existence queries registered in the metadata.
      SQL.append("delete from QSU_ANSWER_DEPENDS_ON ");
      SQL.append( "where (DEPENDS_ON_POSSIBLE_ANSWER_ID = " + IDL.CSql(getID(),0,MainFrm.CustomQualibusObject.DBO())+" OR POSSIBLE_ANSWER_ID = " + IDL.CSql(getID(),0,MainFrm.CustomQualibusObject.DBO()) + ") ");
      
      MainFrm.DTTObj.AddQuery("45B0E30A-E257-4482-AF3B-13EBB16C4449","Answers Depends On (Custom Qualibus): Delete","",256,SQL.toString());
      // Runs on the CustomQualibusObject connection; the number of affected rows is added to the
      // trace afterwards.
      MainFrm.CustomQualibusObject.DBO().Execute(SQL);
      MainFrm.DTTObj.EndQuery("45B0E30A-E257-4482-AF3B-13EBB16C4449");
      MainFrm.DTTObj.AddParameter("45B0E30A-E257-4482-AF3B-13EBB16C4449","","Records affected",MainFrm.CustomQualibusObject.DBO().RecordsAffected());
      }
      MainFrm.DTTObj.EndIfBlk("80E5583D-4D55-438E-9076-BDE0D98742A0");
      MainFrm.DTTObj.ExitProc("B175D9D2-11C9-4708-82A1-B8E9142DAB2F","Before Save","",0,"Possibleanswer");
      

  }
  catch (Exception _e)
  {
    MainFrm.DTTObj.AddException("B175D9D2-11C9-4708-82A1-B8E9142DAB2F","Before Save","",_e);

    MainFrm.DTTObj.ExitProc("B175D9D2-11C9-4708-82A1-B8E9142DAB2F","Before Save","",ReturnStatus,"Possibleanswer");
    // Unlike the other handlers, a failure is rethrown wrapped in a RuntimeException, so the save
    // that called this handler receives the error instead of it being swallowed.
    throw new RuntimeException("BeforeSave - " + _e.getMessage(),_e);
  }
}

public void OnInserting()
{
  StringBuffer SQL=new StringBuffer();
  int TransCount=0,ReturnStatus=0;

  try
  {
                                        
  TransCount=0;
  if (!MainFrm.DTTObj.EnterProc("A732E86F-DC5B-4BDF-ACD3-E234E0B704A1","On Inserting","",0,"Possibleanswer")) return;
  
  //(BLK)  IF Question.Is My Instance (Parent) 
  MainFrm.DTTObj.AddIf("011D2608-29F7-48A9-B172-DBD306A64C37","IF Question.Is My Instance (Parent)","");
  MainFrm.DTTObj.AddToken("011D2608-29F7-48A9-B172-DBD306A64C37","BACFBEA2-DF62-4DB7-8255-B4591FA163F0",2162688,"Question.Is My Instance (Parent)",Question.IsMyInstance(Parent()));
  // Only an answer inserted under a Question gets an automatic Sequence; other parents leave it as
  // set by OnInit.
  if (Question.IsMyInstance(Parent()))
  {
    MainFrm.DTTObj.EnterIf("011D2608-29F7-48A9-B172-DBD306A64C37","IF Question.Is My Instance (Parent)","");
  
    //(VOBJ)  question 
    Question v_QUESTION = null;
    MainFrm.DTTObj.AddAssign("7B5A4E93-DCED-4F5E-8DF8-E5F619B7894D","question := Parent","",v_QUESTION);
    v_QUESTION=(Question)(Parent());
    MainFrm.DTTObj.AddAssignNewValue("7B5A4E93-DCED-4F5E-8DF8-E5F619B7894D","0F9246CC-6009-4CC9-835A-2EAA5026279A",v_QUESTION);
    
    //(BLK)  IF Get Tag ("sequenceSet") != true 
    MainFrm.DTTObj.AddIf("7CF72E7D-2C53-4A03-BFAA-E008E79B8AB6","IF Get Tag (\"sequenceSet\") != true","");
    MainFrm.DTTObj.AddToken("7CF72E7D-2C53-4A03-BFAA-E008E79B8AB6","78B75DA3-DBDF-11D4-900E-726096000000",589824,"true",new IDVariant(-1L));
    // The sequenceSet tag stops a second assignment. Once it holds -1, a later OnInserting call on
    // the same document keeps its current Sequence.
    if (GetTag(new IDVariant("sequenceSet")).compareTo(new IDVariant(-1L),true) != 0)
    {
      MainFrm.DTTObj.EnterIf("7CF72E7D-2C53-4A03-BFAA-E008E79B8AB6","IF Get Tag (\"sequenceSet\") != true","");
    
      //(ASGN)  Sequence := question.Possibleanswers.Count () 
      MainFrm.DTTObj.AddAssign("AA6176FE-B39E-4832-825C-62B36C32469E","Sequence := question.Possibleanswers.Count ()","",getSEQUENCE());
      if (v_QUESTION!=null && v_QUESTION.POSSIBLEANSW != null)
        MainFrm.DTTObj.AddToken("AA6176FE-B39E-4832-825C-62B36C32469E","0F9246CC-6009-4CC9-835A-2EAA5026279A",1376256,"question.Possibleanswers.Count ()",new IDVariant(v_QUESTION.POSSIBLEANSW.Count()));
      // Sequence becomes the number of rows in the parent's answer collection. With 3 rows it
      // becomes 3, which places this answer last if it is already one of them.
      setSEQUENCE(new IDVariant(v_QUESTION.POSSIBLEANSW.Count()));
      MainFrm.DTTObj.AddAssignNewValue("AA6176FE-B39E-4832-825C-62B36C32469E","FEA19124-C772-44F4-B34D-43F98C9F35B6",getSEQUENCE());
      
      //(SUB)  Possibleanswer.Set Tag 
      MainFrm.DTTObj.AddSubProc("E8389793-010E-45FA-9471-93DA77C732D2","Possibleanswer.Set Tag","");
      MainFrm.DTTObj.AddParameter("E8389793-010E-45FA-9471-93DA77C732D2","5D4D378D-158B-45DB-8815-D96D02154FAF","Tag Name",new IDVariant("sequenceSet"));
      MainFrm.DTTObj.AddParameter("E8389793-010E-45FA-9471-93DA77C732D2","262BD270-4FDC-4E58-A0A0-A1D3403D0002","Tag Value",new IDVariant(-1L));
      SetTag(new IDVariant("sequenceSet"),new IDVariant(-1L));
      }
      MainFrm.DTTObj.EndIfBlk("7CF72E7D-2C53-4A03-BFAA-E008E79B8AB6");
    }
    MainFrm.DTTObj.EndIfBlk("011D2608-29F7-48A9-B172-DBD306A64C37");
    MainFrm.DTTObj.ExitProc("A732E86F-DC5B-4BDF-ACD3-E234E0B704A1","On Inserting","",0,"Possibleanswer");
    

  }
  catch (Exception _e)
  {
  MainFrm.DTTObj.AddException("A732E86F-DC5B-4BDF-ACD3-E234E0B704A1","On Inserting","",_e);

  MainFrm.ErrObj.ProcError("Possibleanswer","OnInserting",_e);

  MainFrm.DTTObj.ExitProc("A732E86F-DC5B-4BDF-ACD3-E234E0B704A1","On Inserting","",ReturnStatus,"Possibleanswer");
  }
}

public void OnDuplicate(IDDocument SourceDocument)
{
  StringBuffer SQL=new StringBuffer();
  int TransCount=0,ReturnStatus=0;

  try
  {
                                        
  TransCount=0;
  if (!MainFrm.DTTObj.EnterProc("62840422-D66E-40C5-9852-DF6F0F307A73","On Duplicate","",0,"Possibleanswer")) return;
  MainFrm.DTTObj.AddParameter("62840422-D66E-40C5-9852-DF6F0F307A73","07ACE709-5ADA-4F82-9E82-50C6C7B3CED8","Source Document",SourceDocument);
  
  // DocHelper.OnDuplicate runs before the question link and Sequence of the copy are reset below.
  if (MainFrm.DocHelper != null)
    MainFrm.DocHelper.OnDuplicate(this,SourceDocument);
  else
     MainFrm.DTTObj.AddMsg(2,"",998,"Global event","Global event OnDuplicate not called. Missing DocumentHelper instance");
  
  //(BLK)  IF Source Document 
  MainFrm.DTTObj.AddIf("F7B5D3C1-5AC6-41AD-BB70-9D4EF342B370","IF Source Document","");
  MainFrm.DTTObj.AddToken("F7B5D3C1-5AC6-41AD-BB70-9D4EF342B370","07ACE709-5ADA-4F82-9E82-50C6C7B3CED8",1376256,"Source Document",(SourceDocument != null));
  // Without a source document, only the helper event runs and the copy keeps its values.
  if (SourceDocument != null)
  {
    MainFrm.DTTObj.EnterIf("F7B5D3C1-5AC6-41AD-BB70-9D4EF342B370","IF Source Document","");
  
    //(VOBJ)  question 
    Question v_QUESTION = null;
    MainFrm.DTTObj.AddAssign("C5B88A6B-79C3-4292-94F9-E20F39FC3692","question := Parent","",v_QUESTION);
    v_QUESTION=(Question)(Parent());
    MainFrm.DTTObj.AddAssignNewValue("C5B88A6B-79C3-4292-94F9-E20F39FC3692","48C740E7-1AD5-4401-B78F-BEE4891F49A8",v_QUESTION);
    
    //(PROP)  getQUESTIONID 
    MainFrm.DTTObj.AddAssign("473C1E59-5DE8-4BCF-BE32-8EDADA7A75F8","Question ID := question.ID","",getQUESTIONID());
    if (v_QUESTION!=null)
      MainFrm.DTTObj.AddToken("473C1E59-5DE8-4BCF-BE32-8EDADA7A75F8","48C740E7-1AD5-4401-B78F-BEE4891F49A8",1376256,"question.ID",v_QUESTION.getID());
    // The copy is attached to the parent question's ID and placed after that question's current
    // answers by taking their count as Sequence. For example, 4 rows give Sequence 4.
    setQUESTIONID(v_QUESTION.getID());
    MainFrm.DTTObj.AddAssignNewValue("473C1E59-5DE8-4BCF-BE32-8EDADA7A75F8","A68F3A0E-5B46-4A7F-AAF4-03336E116BDD",getQUESTIONID());
    
    //(PROP)  getSEQUENCE 
    MainFrm.DTTObj.AddAssign("E7F736B9-7333-4679-9FA3-E05524DF8531","Sequence := question.Possibleanswers.Count ()","",getSEQUENCE());
    if (v_QUESTION!=null && v_QUESTION.POSSIBLEANSW != null)
      MainFrm.DTTObj.AddToken("E7F736B9-7333-4679-9FA3-E05524DF8531","48C740E7-1AD5-4401-B78F-BEE4891F49A8",1376256,"question.Possibleanswers.Count ()",new IDVariant(v_QUESTION.POSSIBLEANSW.Count()));
    setSEQUENCE(new IDVariant(v_QUESTION.POSSIBLEANSW.Count()));
    MainFrm.DTTObj.AddAssignNewValue("E7F736B9-7333-4679-9FA3-E05524DF8531","FEA19124-C772-44F4-B34D-43F98C9F35B6",getSEQUENCE());
    }
    MainFrm.DTTObj.EndIfBlk("F7B5D3C1-5AC6-41AD-BB70-9D4EF342B370");
    MainFrm.DTTObj.ExitProc("62840422-D66E-40C5-9852-DF6F0F307A73","On Duplicate","",0,"Possibleanswer");
    

  }
  catch (Exception _e)
  {
  MainFrm.DTTObj.AddException("62840422-D66E-40C5-9852-DF6F0F307A73","On Duplicate","",_e);

  MainFrm.ErrObj.ProcError("Possibleanswer","OnDuplicate",_e);

  MainFrm.DTTObj.ExitProc("62840422-D66E-40C5-9852-DF6F0F307A73","On Duplicate","",ReturnStatus,"Possibleanswer");
  }
}
/* Close Generated Code*/
    
    // gets the possible answer text from the guid
public static IDVariant GetText(IDVariant docID,MyWebEntryPoint MainFrm, IMDBObj IMDB)
{
  StringBuffer SQL=new StringBuffer();
  int TransCount=0,ReturnStatus=0;

  try
  {
                                        
  TransCount=0;
  // When EnterProc returns false, the result is an empty IDVariant rather than text.
  if (!MainFrm.DTTObj.EnterProc("3FA78D33-E070-46FB-A9E1-D2E275EFD6A7","Get Text","retrieve possible answer text from GUID",2,"Possibleanswer")) return new IDVariant();
  MainFrm.DTTObj.AddParameter("3FA78D33-E070-46FB-A9E1-D2E275EFD6A7","15F5400A-9293-4D72-9E5A-817C37D119E2","doc ID",docID);
  
  //(VARI)  answer Text 
  IDVariant v_ANSWERTEXT = new IDVariant(0,5);
  MainFrm.DTTObj.AddAssign("F101D505-DF08-4078-9D12-EFE3A230783A","answer Text := \"\"","",v_ANSWERTEXT);
  MainFrm.DTTObj.AddAssignNewValue("F101D505-DF08-4078-9D12-EFE3A230783A","E176370D-BAF8-4366-8642-1FAB3C4C3195",v_ANSWERTEXT);
  
  //(VOBJ)  pa 
  Possibleanswer v_PA = null;
  MainFrm.DTTObj.AddAssign("1F787B86-3F49-436E-BDC2-CCB1C3ABC9B4","pa := new ()","",v_PA);
  // A new document is bound to the supplied MainFrm and IMDB, given the ID and loaded; only its
  // Text is read back.
  v_PA=new Possibleanswer(MainFrm,IMDB);
  MainFrm.DTTObj.AddAssignNewValue("1F787B86-3F49-436E-BDC2-CCB1C3ABC9B4","D06C523A-EFC4-4B2D-ABB3-3D3D067643CD",v_PA);
  
  //(PROP)  getID 
  MainFrm.DTTObj.AddAssign("C2E8DFF3-123D-484A-8482-89B1A7725152","pa.ID := doc ID","",v_PA.getID());
  MainFrm.DTTObj.AddToken("C2E8DFF3-123D-484A-8482-89B1A7725152","15F5400A-9293-4D72-9E5A-817C37D119E2",1376256,"doc ID",new IDVariant(docID));
  v_PA.setID(new IDVariant(docID));
  MainFrm.DTTObj.AddAssignNewValue("C2E8DFF3-123D-484A-8482-89B1A7725152","D06C523A-EFC4-4B2D-ABB3-3D3D067643CD",v_PA.getID());
  
  //(TRY)  try 
  try
  {
				MainFrm.DTTObj.AddSubProc("02AD1DE3-FBB5-4860-AAB7-1CC75A78472F","pa.Load From DB","");
    // A load failure is caught here and gives an empty string. An error elsewhere reaches the
    // outer catch, which reports to ErrObj and returns an empty IDVariant.
    v_PA.LoadFromDB();
    
    //(PROP)  getTEXT 
    MainFrm.DTTObj.AddAssign("603CEFCF-46EB-4569-B5B9-FDC2E6107E0A","answer Text := pa.Text","",v_ANSWERTEXT);
    if (v_PA!=null)
      MainFrm.DTTObj.AddToken("603CEFCF-46EB-4569-B5B9-FDC2E6107E0A","D06C523A-EFC4-4B2D-ABB3-3D3D067643CD",1376256,"pa.Text",v_PA.getTEXT());
    v_ANSWERTEXT=v_PA.getTEXT();
    MainFrm.DTTObj.AddAssignNewValue("603CEFCF-46EB-4569-B5B9-FDC2E6107E0A","E176370D-BAF8-4366-8642-1FAB3C4C3195",v_ANSWERTEXT);
  
	}
	catch(Exception e3)
	{
    MainFrm.DTTObj.AddException("F2A56CAA-995A-4BB9-81DA-125852E9BA23","CATCH","",e3,true);
    
    //(ASGN)  answer Text := C"" 
    MainFrm.DTTObj.AddAssign("A1AFB817-1647-4D13-8D80-5E40E12BA836","answer Text := C\"\"","",v_ANSWERTEXT);
    v_ANSWERTEXT=new IDVariant("");
    MainFrm.DTTObj.AddAssignNewValue("A1AFB817-1647-4D13-8D80-5E40E12BA836","E176370D-BAF8-4366-8642-1FAB3C4C3195",v_ANSWERTEXT);
    } 
  
  MainFrm.DTTObj.AddReturn("EEF943F1-8425-42F9-B028-E871EFEBFE69","RETURN answer Text","",v_ANSWERTEXT);
  MainFrm.DTTObj.ExitProc("3FA78D33-E070-46FB-A9E1-D2E275EFD6A7","Get Text","retrieve possible answer text from GUID",2,"Possibleanswer");
  return v_ANSWERTEXT;

  }
  catch (Exception _e)
  {
    MainFrm.DTTObj.AddException("3FA78D33-E070-46FB-A9E1-D2E275EFD6A7","Get Text","retrieve possible answer text from GUID",_e);

    MainFrm.ErrObj.ProcError("Possibleanswer","GetText",_e);

    MainFrm.DTTObj.ExitProc("3FA78D33-E070-46FB-A9E1-D2E275EFD6A7","Get Text","retrieve possible answer text from GUID",2,"Possibleanswer");
    return new IDVariant();
  }

}
public static Possibleanswer Get(IDVariant docID,MyWebEntryPoint MainFrm, IMDBObj IMDB)
{
  StringBuffer SQL=new StringBuffer();
  int TransCount=0,ReturnStatus=0;

  try
  {
                                        
  TransCount=0;
  // Same steps as GetText, but the loaded document itself is returned. The result is null when
  // EnterProc returns false or an exception reaches the outer catch.
  if (!MainFrm.DTTObj.EnterProc("ECD2C4C5-F21C-40C4-912A-A9400B0FB8EF","Get","retrieve possible answer object from DocID",2,"Possibleanswer")) return null;
  MainFrm.DTTObj.AddParameter("ECD2C4C5-F21C-40C4-912A-A9400B0FB8EF","AA093D25-E390-4AB3-850F-324B5FED7A8C","doc ID",docID);
  
  //(VOBJ)  pa 
  Possibleanswer v_PA = null;
  MainFrm.DTTObj.AddAssign("50AA5699-5D2F-4E35-9797-D385A97E35E6","pa := new ()","",v_PA);
  v_PA=new Possibleanswer(MainFrm,IMDB);
  MainFrm.DTTObj.AddAssignNewValue("50AA5699-5D2F-4E35-9797-D385A97E35E6","9FE7B445-4B49-4671-AB0B-C7CA684DA1B1",v_PA);
  
  //(PROP)  getID 
  MainFrm.DTTObj.AddAssign("19E60E2D-E8E9-4AA7-8E46-D4E6C5C87846","pa.ID := doc ID","",v_PA.getID());
  MainFrm.DTTObj.AddToken("19E60E2D-E8E9-4AA7-8E46-D4E6C5C87846","AA093D25-E390-4AB3-850F-324B5FED7A8C",1376256,"doc ID",new IDVariant(docID));
  v_PA.setID(new IDVariant(docID));
  MainFrm.DTTObj.AddAssignNewValue("19E60E2D-E8E9-4AA7-8E46-D4E6C5C87846","9FE7B445-4B49-4671-AB0B-C7CA684DA1B1",v_PA.getID());
  
  //(TRY)  try 
  try
  {
				MainFrm.DTTObj.AddSubProc("4B36C102-A2DC-47AE-A850-1A53DFC94CD7","pa.Load From DB","");
    v_PA.LoadFromDB();
  
	}
	catch(Exception e3)
	{
    MainFrm.DTTObj.AddException("C571868E-FD73-4EBC-935A-9D133E3127F8","CATCH","",e3,true);
    
    //(ASGN)  pa := null    
    MainFrm.DTTObj.AddAssign("E194F7ED-632C-4A9E-96E7-DCBEF435E0B6","pa := null   ","",v_PA);
    // A failed load yields null rather than a document holding only the ID.
    v_PA=null;
    MainFrm.DTTObj.AddAssignNewValue("E194F7ED-632C-4A9E-96E7-DCBEF435E0B6","9FE7B445-4B49-4671-AB0B-C7CA684DA1B1",v_PA);
    } 
  
  MainFrm.DTTObj.AddReturn("B6FE89DA-4944-4B4C-B56E-8BCC85D65145","RETURN pa","",v_PA);
  MainFrm.DTTObj.ExitProc("ECD2C4C5-F21C-40C4-912A-A9400B0FB8EF","Get","retrieve possible answer object from DocID",2,"Possibleanswer");
  return v_PA;

  }
  catch (Exception _e)
  {
    MainFrm.DTTObj.AddException("ECD2C4C5-F21C-40C4-912A-A9400B0FB8EF","Get","retrieve possible answer object from DocID",_e);

    MainFrm.ErrObj.ProcError("Possibleanswer","Get",_e);

    MainFrm.DTTObj.ExitProc("ECD2C4C5-F21C-40C4-912A-A9400B0FB8EF","Get","retrieve possible answer object from DocID",2,"Possibleanswer");
    return null;
  }

}

public int GetValue()
{
  StringBuffer SQL=new StringBuffer();
  int TransCount=0,ReturnStatus=0;

  try
  {
                                        
  TransCount=0;
  if (!MainFrm.DTTObj.EnterProc("C8FFB381-1D6E-435A-99F3-DED289FDF393","Get Value","",3,"Possibleanswer")) return  0;
  
  MainFrm.DTTObj.ExitProc("C8FFB381-1D6E-435A-99F3-DED289FDF393","Get Value","",3,"Possibleanswer");
  return 0;

  }
  catch (Exception _e)
  {
    MainFrm.DTTObj.AddException("C8FFB381-1D6E-435A-99F3-DED289FDF393","Get Value","",_e);

    MainFrm.ErrObj.ProcError("Possibleanswer","GetValue",_e);

    MainFrm.DTTObj.ExitProc("C8FFB381-1D6E-435A-99F3-DED289FDF393","Get Value","",3,"Possibleanswer");
    return -1;
  }
}

private boolean isUsedInActualAnswer()
{
  StringBuffer SQL=new StringBuffer();
  int TransCount=0,ReturnStatus=0;

  try
  {
                                        
  TransCount=0;
  if (!MainFrm.DTTObj.EnterProc("F8109D73-964C-4FC9-B86B-7FBF76D9005B","is Used In Actual Answer","",2,"Possibleanswer")) return  false;
  
  //(VARI)  v Count 
  IDVariant v_VCOUNT = new IDVariant(0,1);
  MainFrm.DTTObj.AddAssign("F9CB68B6-AC8C-4ED9-BA58-199823FBAB28","v Count := 0","",v_VCOUNT);
  MainFrm.DTTObj.AddAssignNewValue("F9CB68B6-AC8C-4ED9-BA58-199823FBAB28","729729EE-E4FE-4228-960E-ECB314DC012F",v_VCOUNT);
  
  //(SRCE)  Custom Qualibus 
  
  SQL=new StringBuffer();
  SQL.append("select ");
  SQL.append( "  COUNT(*) as COUNT1 ");
  SQL.append( "from ");
  SQL.append( "  QSU_MULTIPLE_CHOICE_ANSWERS A ");
  // Counts rows in QSU_MULTIPLE_CHOICE_ANSWERS whose MULCHOANPOID equals this answer's ID.
  // IDL.CSql formats the ID for the DBO connection before it is put into the SQL text.
  SQL.append( "where (A.MULCHOANPOID = " + IDL.CSql(getID(),0,MainFrm.CustomQualibusObject.DBO())+") ");
  
  MainFrm.DTTObj.AddQuery("2886DF19-6F9E-4F4D-92DF-3C46BEA24D2C","Custom Qualibus (Custom Qualibus): Select into variables","",1280,SQL.toString());
  IDCachedRowSet QV=MainFrm.CustomQualibusObject.DBO().OpenRS(SQL);
  // The cursor is advanced once before reading. If no row is there, v Count keeps its initial 0.
  if (!QV.EOF()) QV.MoveNext();
  MainFrm.DTTObj.EndQuery("2886DF19-6F9E-4F4D-92DF-3C46BEA24D2C");
  MainFrm.DTTObj.AddDBDataSource(QV,SQL);
  
  if (!QV.EOF())
  {
     v_VCOUNT=QV.Get("COUNT1",1);
    MainFrm.DTTObj.AddToken("2886DF19-6F9E-4F4D-92DF-3C46BEA24D2C","729729EE-E4FE-4228-960E-ECB314DC012F",1376256,"v Count",v_VCOUNT);
  
     }
   // The row set is closed once the count has been read, before the comparison.
   QV.Close();
  //(VOBJ)  is Used 
  IDVariant v_ISUSED = null;
  MainFrm.DTTObj.AddAssign("D6312329-66DF-4B2B-A927-8C1F7893D696","is Used := v Count > 0","",v_ISUSED);
  MainFrm.DTTObj.AddToken("D6312329-66DF-4B2B-A927-8C1F7893D696","729729EE-E4FE-4228-960E-ECB314DC012F",1376256,"v Count",v_VCOUNT);
  // Any count above 0 means used: 2 stored answers give true, 0 gives false.
  v_ISUSED=new IDVariant(v_VCOUNT.compareTo(new IDVariant(0L),true) > 0);
  MainFrm.DTTObj.AddAssignNewValue("D6312329-66DF-4B2B-A927-8C1F7893D696","714D0640-513B-43FF-B1FC-60BD7B40EBD8",v_ISUSED);
  
  MainFrm.DTTObj.AddReturn("7F9F1CDA-5579-46F2-ABE9-60295F7F6301","RETURN is Used","",v_ISUSED.booleanValue());
  MainFrm.DTTObj.ExitProc("F8109D73-964C-4FC9-B86B-7FBF76D9005B","is Used In Actual Answer","Describe what this procedure is used for",2,"Possibleanswer");
  return  v_ISUSED.booleanValue();

  }
  catch (Exception _e)
  {
    MainFrm.DTTObj.AddException("F8109D73-964C-4FC9-B86B-7FBF76D9005B","is Used In Actual Answer","",_e);

    MainFrm.ErrObj.ProcError("Possibleanswer","isUsedInActualAnswer",_e);

    MainFrm.DTTObj.ExitProc("F8109D73-964C-4FC9-B86B-7FBF76D9005B","is Used In Actual Answer","",2,"Possibleanswer");
    // A failure returns false, so OnValidate then treats the answer as unused and sets no error.
    return false;
  }
}
  // questa procedura carica tutti gli "Answers Depends On" relativi alla corrente possibile risposta all'interno di una collection
public int loadAnswersDependsOn()
{
  StringBuffer SQL=new StringBuffer();
  int TransCount=0,ReturnStatus=0;

  try
  {
                                        
  TransCount=0;
  if (!MainFrm.DTTObj.EnterProc("E5EE9112-C090-44C1-907E-A92DFD9107F0","load Answers Depends On","this procedure returns the collection of answers Depends On linked to the current Possibile Answer\n",3,"Possibleanswer")) return  0;
  
  //(VARI)  current PAID 
  IDVariant v_CURRENTPAID = null;
  MainFrm.DTTObj.AddAssign("71B07B47-007C-46AC-87CE-FAE6153E5E34","current PAID := ID","",v_CURRENTPAID);
  MainFrm.DTTObj.AddToken("71B07B47-007C-46AC-87CE-FAE6153E5E34","3D9FE361-F1DD-48A0-9A3D-E67EBD2FD24F",1376256,"ID",new IDVariant(getID()));
  // The filter values are taken from ID and QuestionID as they stand at this call.
  v_CURRENTPAID=new IDVariant(getID());
  MainFrm.DTTObj.AddAssignNewValue("71B07B47-007C-46AC-87CE-FAE6153E5E34","57268015-5383-49F1-9286-87D130658A69",v_CURRENTPAID);
  
  //(VARI)  current PAQuestion 
  IDVariant v_CURRENPAQUES = null;
  MainFrm.DTTObj.AddAssign("5B2A7EB4-B44F-495C-8A00-175525032C3E","current PAQuestion := Question ID","",v_CURRENPAQUES);
  MainFrm.DTTObj.AddToken("5B2A7EB4-B44F-495C-8A00-175525032C3E","A68F3A0E-5B46-4A7F-AAF4-03336E116BDD",1376256,"Question ID",new IDVariant(getQUESTIONID()));
  v_CURRENPAQUES=new IDVariant(getQUESTIONID());
  MainFrm.DTTObj.AddAssignNewValue("5B2A7EB4-B44F-495C-8A00-175525032C3E","CB26118C-AB1F-4599-B9E6-303D5ACDA8A5",v_CURRENPAQUES);
  
  //(VCOL)  anwersDepOn 
  IDCollection v_ANWERSDEPON = new IDCollection();
  MainFrm.DTTObj.AddAssign("37A10B47-3FCA-4A1A-9375-63B98431209D","anwersDepOn := null","",v_ANWERSDEPON);
  MainFrm.DTTObj.AddAssignNewValue("37A10B47-3FCA-4A1A-9375-63B98431209D","C3436D35-6BB3-4E15-8BB4-834E64C3E963",v_ANWERSDEPON);
  // Clear and ClearSort on the new collection make the load start with no rows and no sort order.
  v_ANWERSDEPON.Clear();
  v_ANWERSDEPON.ClearSort();
  
  //(MISC)  select into collection 
         AnswersDependsOn _doc = new AnswersDependsOn(MainFrm,IMDB);
         // The filter is a where fragment that must match both POSSIBLE_ANSWER_ID and QUESTION_ID,
         // with values formatted by IDL.CSql. LoadCollectionBE on a separate AnswersDependsOn
         // document fills the new collection.
         String _sql="(POSSIBLE_ANSWER_ID = "+IDL.CSql( v_CURRENTPAID,0,MainFrm.CustomQualibusObject.DBO())+") and (QUESTION_ID = "+IDL.CSql(v_CURRENPAQUES ,0,MainFrm.CustomQualibusObject.DBO())+")";
         
         MainFrm.DTTObj.AddSubProc("4A7482B6-47C7-4811-8CBF-E27FA60EDC14","select into collection","");
         MainFrm.DTTObj.AddParameter("4A7482B6-47C7-4811-8CBF-E27FA60EDC14","C3436D35-6BB3-4E15-8BB4-834E64C3E963","collection",v_ANWERSDEPON);
         _doc. LoadCollectionBE(v_ANWERSDEPON,false,0, _sql);
  
  //(SUB)  Answers Depends On.Clear 
  MainFrm.DTTObj.AddSubProc("9269E42D-68AD-4AB8-A3A4-F851F816ED15","Answers Depends On.Clear","");
  // The old collection is emptied before the field is pointed at the new one. A reference to it
  // obtained earlier, for example through GetCollByIndex, then sees no rows.
  ANSWEDEPENON.Clear();
  
  //(ASGN)  Answers Depends On := anwersDepOn 
  MainFrm.DTTObj.AddAssign("F6CFBB0E-2C73-4D16-8779-04B44805750D","Answers Depends On := anwersDepOn","",ANSWEDEPENON);
  MainFrm.DTTObj.AddToken("F6CFBB0E-2C73-4D16-8779-04B44805750D","C3436D35-6BB3-4E15-8BB4-834E64C3E963",1376256,"anwersDepOn",v_ANWERSDEPON);
  // From here ANSWEDEPENON is the newly loaded object, not the one SetMainFrm wired.
  ANSWEDEPENON=v_ANWERSDEPON;
  MainFrm.DTTObj.AddAssignNewValue("F6CFBB0E-2C73-4D16-8779-04B44805750D","EF878B9A-A747-445A-B46B-35056F7AA60D",ANSWEDEPENON);
  MainFrm.DTTObj.ExitProc("E5EE9112-C090-44C1-907E-A92DFD9107F0","load Answers Depends On","this procedure returns the collection of answers Depends On linked to the current Possibile Answer\n",3,"Possibleanswer");
  return  0;

  }
  catch (Exception _e)
  {
    MainFrm.DTTObj.AddException("E5EE9112-C090-44C1-907E-A92DFD9107F0","load Answers Depends On","this procedure returns the collection of answers Depends On linked to the current Possibile Answer\n",_e);

    MainFrm.ErrObj.ProcError("Possibleanswer","loadAnswersDependsOn",_e);

    MainFrm.DTTObj.ExitProc("E5EE9112-C090-44C1-907E-A92DFD9107F0","load Answers Depends On","this procedure returns the collection of answers Depends On linked to the current Possibile Answer\n",3,"Possibleanswer");
    // Returns 0 on success and -1 after an exception has been reported to ErrObj.
    return -1;
  }
}
  
public IDVariant getDependsOnDescription()
{
  StringBuffer SQL=new StringBuffer();
  int TransCount=0,ReturnStatus=0;

  try
  {
                                        
  TransCount=0;
  if (!MainFrm.DTTObj.EnterProc("954EE024-FC29-425B-AA16-8FA8594841FA","get Depends On Description","",2,"Possibleanswer")) return new IDVariant();
  
  //(VARI)  depends On Description 
  IDVariant v_DEPENONDESCR = null;
  MainFrm.DTTObj.AddAssign("002F16AC-A10D-415D-9C11-EEDF27943A90","depends On Description := C\"@\"","",v_DEPENONDESCR);
  // The one-character "@" start value marks that nothing has been appended yet. While the length
  // is 1 the first item is joined by plain addition; every later item goes through SH.Concat with
  // a comma.
  v_DEPENONDESCR=new IDVariant("@");
  MainFrm.DTTObj.AddAssignNewValue("002F16AC-A10D-415D-9C11-EEDF27943A90","93C21920-04A9-4400-BE96-8724A9F376BC",v_DEPENONDESCR);
  
  //(SUB)  Possibleanswer.load Answers Depends On 
  MainFrm.DTTObj.AddSubProc("1C5B1FC8-9BB8-4F27-A685-674964810257","Possibleanswer.load Answers Depends On","");
  // Reloads ANSWEDEPENON from the database first, so the description reflects stored dependency
  // rows rather than edits held only in memory.
  loadAnswersDependsOn();
  
  //(LOOP)  FOR EACH Answers Depends On ROW 
  int DTT_C2=0;
  MainFrm.DTTObj.AddForEach("A1E02B2E-7BB2-4C62-95FC-AD420DDB055F","FOR EACH Answers Depends On ROW","");
  ListIterator L2=ANSWEDEPENON.GetLoopCollection().listIterator();
  while (L2.hasNext())
  {
    AnswersDependsOn C2_ANSWEDEPENON=(AnswersDependsOn)L2.next(); DTT_C2++;
    if (!MainFrm.DTTObj.CheckLoop("A1E02B2E-7BB2-4C62-95FC-AD420DDB055F",DTT_C2)) break;
    //(VARI)  v Question Sequence 
    IDVariant v_VQUESTISEQUE = new IDVariant(0,1);
    MainFrm.DTTObj.AddAssign("396EC979-AF22-4FF5-8FAC-99E50ED980B2","v Question Sequence := 0","",v_VQUESTISEQUE);
    MainFrm.DTTObj.AddAssignNewValue("396EC979-AF22-4FF5-8FAC-99E50ED980B2","D0CA312F-4C54-4F31-B059-C52B75DC096B",v_VQUESTISEQUE);
    
    //(SRCE)  Custom Qualibus 
    
    SQL=new StringBuffer();
    SQL.append("select ");
    SQL.append( "  A.QUESTISEQUEN as QUESTISEQUEN ");
    SQL.append( "from ");
    SQL.append( "  QSU_QUESTIONS A ");
    // Looks up the Sequence of the question this dependency refers to, through its DEPEONQUESID.
    SQL.append( "where (A.QUESTIONID = " + IDL.CSql(C2_ANSWEDEPENON.getDEPEONQUESID(),0,MainFrm.CustomQualibusObject.DBO())+") ");
    
    MainFrm.DTTObj.AddQuery("301C8678-D512-45BB-ABD1-55506B321458","Custom Qualibus (Custom Qualibus): Select into variables","",1280,SQL.toString());
    IDCachedRowSet QV=MainFrm.CustomQualibusObject.DBO().OpenRS(SQL);
    if (!QV.EOF()) QV.MoveNext();
    MainFrm.DTTObj.EndQuery("301C8678-D512-45BB-ABD1-55506B321458");
    MainFrm.DTTObj.AddDBDataSource(QV,SQL);
    
    if (!QV.EOF())
    {
       v_VQUESTISEQUE=QV.Get("QUESTISEQUEN",1);
      MainFrm.DTTObj.AddToken("301C8678-D512-45BB-ABD1-55506B321458","D0CA312F-4C54-4F31-B059-C52B75DC096B",1376256,"v Question Sequence",v_VQUESTISEQUE);
    
       }
     QV.Close();
    //(VARI)  v Possibleanswer Sequence 
    IDVariant v_VPOSSIBSEQUE = new IDVariant(0,1);
    MainFrm.DTTObj.AddAssign("DFEEA692-CABD-4927-895C-8AFBF2A718DC","v Possibleanswer Sequence := 0","",v_VPOSSIBSEQUE);
    MainFrm.DTTObj.AddAssignNewValue("DFEEA692-CABD-4927-895C-8AFBF2A718DC","7F8818C0-3531-44CB-AC74-43E2EF0F5578",v_VPOSSIBSEQUE);
    
    //(SRCE)  Custom Qualibus 
    
    SQL=new StringBuffer();
    SQL.append("select ");
    SQL.append( "  A.POSSIBSEQUEN as POSSIBSEQUEN ");
    SQL.append( "from ");
    SQL.append( "  QSU_POSSIBLE_ANSWERS A ");
    // Looks up the Sequence of the answer depended on, through its DEPONPOSANID.
    SQL.append( "where (A.POSSIBLEANID = " + IDL.CSql(C2_ANSWEDEPENON.getDEPONPOSANID(),0,MainFrm.CustomQualibusObject.DBO())+") ");
    
    MainFrm.DTTObj.AddQuery("61276127-D6C0-42B7-82AA-6B28511A8578","Custom Qualibus (Custom Qualibus): Select into variables","",1280,SQL.toString());
    QV=MainFrm.CustomQualibusObject.DBO().OpenRS(SQL);
    if (!QV.EOF()) QV.MoveNext();
    MainFrm.DTTObj.EndQuery("61276127-D6C0-42B7-82AA-6B28511A8578");
    MainFrm.DTTObj.AddDBDataSource(QV,SQL);
    
    if (!QV.EOF())
    {
       v_VPOSSIBSEQUE=QV.Get("POSSIBSEQUEN",1);
      MainFrm.DTTObj.AddToken("61276127-D6C0-42B7-82AA-6B28511A8578","7F8818C0-3531-44CB-AC74-43E2EF0F5578",1376256,"v Possibleanswer Sequence",v_VPOSSIBSEQUE);
    
       }
     QV.Close();
    //(VARI)  current Depends On D 
    IDVariant v_CURREDEPEOND = null;
    MainFrm.DTTObj.AddAssign("2CB8180B-3045-4E13-8A65-1C76B975FB84","current Depends On D := Format Message (\"|1.|2\", v Question Sequence, v Possibleanswer Sequence, ??, ??, ??)","",v_CURREDEPEOND);
    MainFrm.DTTObj.AddToken("2CB8180B-3045-4E13-8A65-1C76B975FB84","D0CA312F-4C54-4F31-B059-C52B75DC096B",1376256,"v Question Sequence",v_VQUESTISEQUE);
    MainFrm.DTTObj.AddToken("2CB8180B-3045-4E13-8A65-1C76B975FB84","7F8818C0-3531-44CB-AC74-43E2EF0F5578",1376256,"v Possibleanswer Sequence",v_VPOSSIBSEQUE);
    // FormatMessage fills |1 and |2 with the two sequences, so question 3 with answer 2 gives
    // "3.2".
    v_CURREDEPEOND=IDL.FormatMessage(new IDVariant("|1.|2"),v_VQUESTISEQUE,v_VPOSSIBSEQUE);
    MainFrm.DTTObj.AddAssignNewValue("2CB8180B-3045-4E13-8A65-1C76B975FB84","9D9F084D-9C7A-4579-B112-D44BA39A99AD",v_CURREDEPEOND);
    
    //(ASGN)  depends On Description := If (Length (depends On Description) != 1, SH.Concat (depends On Description, current Depends On D, ","), depends On Description + current Depends On D) 
    MainFrm.DTTObj.AddAssign("EB570C27-245C-438D-B7BE-12A4F1A537F9","depends On Description := If (Length (depends On Description) != 1, SH.Concat (depends On Description, current Depends On D, \",\"), depends On Description + current Depends On D)","",v_DEPENONDESCR);
    MainFrm.DTTObj.AddToken("EB570C27-245C-438D-B7BE-12A4F1A537F9","93C21920-04A9-4400-BE96-8724A9F376BC",1376256,"depends On Description",v_DEPENONDESCR);
    MainFrm.DTTObj.AddToken("EB570C27-245C-438D-B7BE-12A4F1A537F9","9D9F084D-9C7A-4579-B112-D44BA39A99AD",1376256,"current Depends On D",v_CURREDEPEOND);
    // For the first item, length 1 selects IDL.Add of the start value and the item. Every later
    // item, for example a second "4.1", goes through SH.Concat with "," and the NESToolbox entry
    // point and database.
    v_DEPENONDESCR=(IDL.Length(v_DEPENONDESCR).compareTo(new IDVariant(1L),true) != 0 ? SH.Concat(v_DEPENONDESCR,v_CURREDEPEOND,new IDVariant(","),MainFrm.NESToolboxObject.MainFrm, MainFrm.NESToolboxObject.IMDB):IDL.Add(v_DEPENONDESCR,v_CURREDEPEOND));
    MainFrm.DTTObj.AddAssignNewValue("EB570C27-245C-438D-B7BE-12A4F1A537F9","93C21920-04A9-4400-BE96-8724A9F376BC",v_DEPENONDESCR);
    }
    MainFrm.DTTObj.EndForEach("A1E02B2E-7BB2-4C62-95FC-AD420DDB055F","FOR EACH Answers Depends On ROW","",DTT_C2);
    
    //(BLK)  IF Length (depends On Description) == 1 
    MainFrm.DTTObj.AddIf("C2935EA1-8FA8-4832-B354-95BC116F7C28","IF Length (depends On Description) == 1","");
    MainFrm.DTTObj.AddToken("C2935EA1-8FA8-4832-B354-95BC116F7C28","93C21920-04A9-4400-BE96-8724A9F376BC",1376256,"depends On Description",v_DEPENONDESCR);
    // A length still equal to 1 means no dependency rows were found, so the start value is
    // replaced with "-".
    if (IDL.Length(v_DEPENONDESCR).equals(new IDVariant(1L),true))
    {
      MainFrm.DTTObj.EnterIf("C2935EA1-8FA8-4832-B354-95BC116F7C28","IF Length (depends On Description) == 1","");
      
      //(ASGN)  depends On Description := C"-" 
      MainFrm.DTTObj.AddAssign("09A263DB-93EA-4161-BD3F-5C4524624897","depends On Description := C\"-\"","",v_DEPENONDESCR);
      v_DEPENONDESCR=new IDVariant("-");
      MainFrm.DTTObj.AddAssignNewValue("09A263DB-93EA-4161-BD3F-5C4524624897","93C21920-04A9-4400-BE96-8724A9F376BC",v_DEPENONDESCR);
      
      }
      MainFrm.DTTObj.EndIfBlk("C2935EA1-8FA8-4832-B354-95BC116F7C28");
      
      //(SUB)  Answers Depends On.Clear 
      MainFrm.DTTObj.AddSubProc("1F100653-6BD1-4F49-95E7-9BE72753532A","Answers Depends On.Clear","");
      // The loaded collection is emptied before returning. Callers get only the string, and
      // ANSWEDEPENON is left empty after this call.
      ANSWEDEPENON.Clear();
      
      MainFrm.DTTObj.AddReturn("1A5FDCB6-88D2-4123-8270-086BB82C6C5B","RETURN depends On Description","",v_DEPENONDESCR);
      MainFrm.DTTObj.ExitProc("954EE024-FC29-425B-AA16-8FA8594841FA","get Depends On Description","Describe what this procedure is used for",2,"Possibleanswer");
      return  v_DEPENONDESCR;

      }
      catch (Exception _e)
      {
        MainFrm.DTTObj.AddException("954EE024-FC29-425B-AA16-8FA8594841FA","get Depends On Description","",_e);

        MainFrm.ErrObj.ProcError("Possibleanswer","getDependsOnDescription",_e);

        MainFrm.DTTObj.ExitProc("954EE024-FC29-425B-AA16-8FA8594841FA","get Depends On Description","",2,"Possibleanswer");
        return new IDVariant();
      }
  
}


  // verifica se l'answer è coinvolto nella generazione di tutta la lista di answers Depends On
public  boolean IsInvolvedInDependsOn()
{
  StringBuffer SQL=new StringBuffer();
  int TransCount=0,ReturnStatus=0;

  try
  {
                                        
  TransCount=0;
  if (!MainFrm.DTTObj.EnterProc("1531334E-8059-4D73-9E0A-A7F0B60DBF3C","Is Involved In Depends On","",2,"Possibleanswer")) return  false;
  
  //(VARI)  v Count 
  IDVariant v_VCOUNT = new IDVariant(0,1);
  MainFrm.DTTObj.AddAssign("F6065DE3-DBCC-42F5-B500-1A387F8346D0","v Count := 0","",v_VCOUNT);
  MainFrm.DTTObj.AddAssignNewValue("F6065DE3-DBCC-42F5-B500-1A387F8346D0","B257CB14-0AB7-498B-91AD-BBF2720739B5",v_VCOUNT);
  
  //(SRCE)  Custom Qualibus 
  
  SQL=new StringBuffer();
  SQL.append("select ");
  SQL.append( "  COUNT(*) as COUNT1 ");
  SQL.append( "from ");
  SQL.append( "  QSU_ANSWER_DEPENDS_ON A ");
  // Counts dependency rows in which this answer is the depended-on answer within its own question,
  // matching both DEPENDS_ON_POSSIBLE_ANSWER_ID and DEPENDS_ON_QUESTION_ID.
  SQL.append( "where (A.DEPENDS_ON_POSSIBLE_ANSWER_ID = " + IDL.CSql(getID(),0,MainFrm.CustomQualibusObject.DBO())+") ");
  SQL.append( "and   (A.DEPENDS_ON_QUESTION_ID = " + IDL.CSql(getQUESTIONID(),0,MainFrm.CustomQualibusObject.DBO())+") ");
  
  MainFrm.DTTObj.AddQuery("6BDC19FE-090B-4E4B-9ACA-63AEEDD0B5EA","Custom Qualibus (Custom Qualibus): Select into variables","",1280,SQL.toString());
  IDCachedRowSet QV=MainFrm.CustomQualibusObject.DBO().OpenRS(SQL);
  if (!QV.EOF()) QV.MoveNext();
  MainFrm.DTTObj.EndQuery("6BDC19FE-090B-4E4B-9ACA-63AEEDD0B5EA");
  MainFrm.DTTObj.AddDBDataSource(QV,SQL);
  
  if (!QV.EOF())
  {
     v_VCOUNT=QV.Get("COUNT1",1);
    MainFrm.DTTObj.AddToken("6BDC19FE-090B-4E4B-9ACA-63AEEDD0B5EA","B257CB14-0AB7-498B-91AD-BBF2720739B5",1376256,"v Count",v_VCOUNT);
  
     }
   QV.Close();
  MainFrm.DTTObj.AddReturn("DBF19CEE-8617-4620-A57C-547073B4EF48","RETURN v Count > 0","",v_VCOUNT.compareTo(new IDVariant(0L),true) > 0);
  MainFrm.DTTObj.ExitProc("1531334E-8059-4D73-9E0A-A7F0B60DBF3C","Is Involved In Depends On","Describe what this procedure is used for",2,"Possibleanswer");
  // True when at least one row exists. The comparison is evaluated once for the trace and once for
  // the result.
  return  (v_VCOUNT.compareTo(new IDVariant(0L),true) > 0);

  }
  catch (Exception _e)
  {
    MainFrm.DTTObj.AddException("1531334E-8059-4D73-9E0A-A7F0B60DBF3C","Is Involved In Depends On","",_e);

    MainFrm.ErrObj.ProcError("Possibleanswer","IsInvolvedInDependsOn",_e);

    MainFrm.DTTObj.ExitProc("1531334E-8059-4D73-9E0A-A7F0B60DBF3C","Is Involved In Depends On","",2,"Possibleanswer");
    // On any exception, the answer is reported as not involved.
    return  false;
  }
}


// questa procedura diminuisce la posizione della risposta possibile rispetto a quella precedente
public int moveUp(IDCollection allPossAnswers)
{
  StringBuffer SQL=new StringBuffer();
  int TransCount=0,ReturnStatus=0;

  try
  {
                                        
  TransCount=0;
  if (!MainFrm.DTTObj.EnterProc("639BACCD-DB89-4F5E-ADF1-F4EFA7368160","move Up","",3,"Possibleanswer")) return  0;
  MainFrm.DTTObj.AddParameter("639BACCD-DB89-4F5E-ADF1-F4EFA7368160","E53A1D9F-77E7-4817-A089-1917919D5E3E","all Poss Answers",allPossAnswers);
  
  //(BLK)  IF Sequence != 1 
  MainFrm.DTTObj.AddIf("770483B2-057B-49CA-BD47-48E74232865B","IF Sequence != 1","");
  MainFrm.DTTObj.AddToken("770483B2-057B-49CA-BD47-48E74232865B","FEA19124-C772-44F4-B34D-43F98C9F35B6",1376256,"Sequence",getSEQUENCE());
  // An answer already at Sequence 1 is left alone and the collection is not resorted.
  if (getSEQUENCE().compareTo(new IDVariant(1L),true) != 0)
  {
    MainFrm.DTTObj.EnterIf("770483B2-057B-49CA-BD47-48E74232865B","IF Sequence != 1","");
  
    //(ASGN)  Sequence := Sequence - 1 
    MainFrm.DTTObj.AddAssign("B811B596-4DAB-4BFD-9E55-A227D9DFAE1B","Sequence := Sequence - 1","",getSEQUENCE());
    MainFrm.DTTObj.AddToken("B811B596-4DAB-4BFD-9E55-A227D9DFAE1B","FEA19124-C772-44F4-B34D-43F98C9F35B6",1376256,"Sequence",getSEQUENCE());
    // Moves this answer one place up. The sibling holding the new position then takes the old one,
    // so this at 3 and a sibling at 2 become 2 and 3.
    setSEQUENCE(IDL.Sub(getSEQUENCE(),new IDVariant(1L)));
    MainFrm.DTTObj.AddAssignNewValue("B811B596-4DAB-4BFD-9E55-A227D9DFAE1B","FEA19124-C772-44F4-B34D-43F98C9F35B6",getSEQUENCE());
    
    //(VCOL)  possibile Answers 
    IDCollection v_POSSIBANSWER1 = null;
    MainFrm.DTTObj.AddAssign("6E7900F5-55A9-4450-886D-313546A03E43","possibile Answers := all Poss Answers","",v_POSSIBANSWER1);
    MainFrm.DTTObj.AddToken("6E7900F5-55A9-4450-886D-313546A03E43","E53A1D9F-77E7-4817-A089-1917919D5E3E",1376256,"all Poss Answers",allPossAnswers);
    // This is the argument itself, not a copy, so the Sequence changes and the sort below act on
    // the caller's collection.
    v_POSSIBANSWER1=allPossAnswers;
    MainFrm.DTTObj.AddAssignNewValue("6E7900F5-55A9-4450-886D-313546A03E43","56963A8D-8EEB-44A7-9609-F785C4C532D6",v_POSSIBANSWER1);
    
    //(LOOP)  FOR EACH possibile Answers ROW 
    int DTT_C3=0;
    MainFrm.DTTObj.AddForEach("36AC94A4-D678-4523-A8C4-C07992EE838C","FOR EACH possibile Answers ROW","");
    ListIterator L3=v_POSSIBANSWER1.GetLoopCollection().listIterator();
    while (L3.hasNext())
    {
      Possibleanswer C3_POSSIBANSWER=(Possibleanswer)L3.next(); DTT_C3++;
      if (!MainFrm.DTTObj.CheckLoop("36AC94A4-D678-4523-A8C4-C07992EE838C",DTT_C3)) break;
      //(BLK)  IF Possibleanswer p.ID != ID 
      MainFrm.DTTObj.AddIf("90F8D596-206D-4236-87C5-D5160650CF30","IF Possibleanswer p.ID != ID","");
      if (C3_POSSIBANSWER != null)
        MainFrm.DTTObj.AddToken("90F8D596-206D-4236-87C5-D5160650CF30","2D5CA9B2-0E8C-4095-BD5D-7D32F66883F4",1376256,"Possibleanswer p.ID",C3_POSSIBANSWER.getID());
      MainFrm.DTTObj.AddToken("90F8D596-206D-4236-87C5-D5160650CF30","3D9FE361-F1DD-48A0-9A3D-E67EBD2FD24F",1376256,"ID",getID());
      // Skips this answer by ID and stops at the first sibling whose Sequence equals the new
      // value. If two siblings share that value, only the first one met is shifted.
      if (C3_POSSIBANSWER.getID().compareTo(getID(),true) != 0)
      {
        MainFrm.DTTObj.EnterIf("90F8D596-206D-4236-87C5-D5160650CF30","IF Possibleanswer p.ID != ID","");
      
        //(BLK)  IF Possibleanswer p.Sequence == Sequence 
        MainFrm.DTTObj.AddIf("0C60C09D-EFEA-472C-9365-18FBA56EC8C4","IF Possibleanswer p.Sequence == Sequence","");
        if (C3_POSSIBANSWER != null)
          MainFrm.DTTObj.AddToken("0C60C09D-EFEA-472C-9365-18FBA56EC8C4","2D5CA9B2-0E8C-4095-BD5D-7D32F66883F4",1376256,"Possibleanswer p.Sequence",C3_POSSIBANSWER.getSEQUENCE());
        MainFrm.DTTObj.AddToken("0C60C09D-EFEA-472C-9365-18FBA56EC8C4","FEA19124-C772-44F4-B34D-43F98C9F35B6",1376256,"Sequence",getSEQUENCE());
        if (C3_POSSIBANSWER.getSEQUENCE().equals(getSEQUENCE(),true))
        {
          MainFrm.DTTObj.EnterIf("0C60C09D-EFEA-472C-9365-18FBA56EC8C4","IF Possibleanswer p.Sequence == Sequence","");
        
          //(ASGN)  Possibleanswer p.Sequence := Sequence + 1 
          MainFrm.DTTObj.AddAssign("AFF8ECEF-583B-4DAB-9EF5-99E0A5BA4E69","Possibleanswer p.Sequence := Sequence + 1","",C3_POSSIBANSWER.getSEQUENCE());
          MainFrm.DTTObj.AddToken("AFF8ECEF-583B-4DAB-9EF5-99E0A5BA4E69","FEA19124-C772-44F4-B34D-43F98C9F35B6",1376256,"Sequence",getSEQUENCE());
          // The sibling gets the new Sequence + 1, which is this answer's old value, completing
          // the swap.
          C3_POSSIBANSWER.setSEQUENCE(IDL.Add(getSEQUENCE(),new IDVariant(1L)));
          MainFrm.DTTObj.AddAssignNewValue("AFF8ECEF-583B-4DAB-9EF5-99E0A5BA4E69","2D5CA9B2-0E8C-4095-BD5D-7D32F66883F4",C3_POSSIBANSWER.getSEQUENCE());
          
          //(BREK)  BREAK 
          MainFrm.DTTObj.AddBreak("3817F257-5FA7-4CAE-9151-962A3C6F808F","BREAK","");
          break;
          }
          MainFrm.DTTObj.EndIfBlk("0C60C09D-EFEA-472C-9365-18FBA56EC8C4");
        }
        MainFrm.DTTObj.EndIfBlk("90F8D596-206D-4236-87C5-D5160650CF30");
      }
      MainFrm.DTTObj.EndForEach("36AC94A4-D678-4523-A8C4-C07992EE838C","FOR EACH possibile Answers ROW","",DTT_C3);
      
      //(SUB)  possibile Answers.Add Sort Criteria 
      MainFrm.DTTObj.AddSubProc("8BE02C9C-C9B5-4328-879A-460BD5C9841B","possibile Answers.Add Sort Criteria","");
      MainFrm.DTTObj.AddParameter("8BE02C9C-C9B5-4328-879A-460BD5C9841B","F1B30C97-D887-4D6B-A2CC-E22BAC656FD9","Property Index",new IDVariant(POSSIBLEANSW_SEQUENCE));
      // Sorting by the Sequence slot makes the caller's collection order match the swapped values.
      v_POSSIBANSWER1.SortBy(new IDVariant(POSSIBLEANSW_SEQUENCE).intValue());
      
      //(SUB)  possibile Answers.Do Sort 
      MainFrm.DTTObj.AddSubProc("83588A4F-FBB6-4AE8-82AE-CCEA13F5F8FC","possibile Answers.Do Sort","");
      v_POSSIBANSWER1.EnableSort();
      }
      MainFrm.DTTObj.EndIfBlk("770483B2-057B-49CA-BD47-48E74232865B");
      MainFrm.DTTObj.ExitProc("639BACCD-DB89-4F5E-ADF1-F4EFA7368160","move Up","",3,"Possibleanswer");
      return  0;

      }
      catch (Exception _e)
      {
        MainFrm.DTTObj.AddException("639BACCD-DB89-4F5E-ADF1-F4EFA7368160","move Up","",_e);

        MainFrm.ErrObj.ProcError("Possibleanswer","moveUp",_e);

        MainFrm.DTTObj.ExitProc("639BACCD-DB89-4F5E-ADF1-F4EFA7368160","move Up","",3,"Possibleanswer");
        // Returns 0 also when nothing moved; -1 comes only after an exception reported to ErrObj.
        return -1;
      }
    }

// questa procedura aumenta la posizione della risposta possibile rispetto a quella successiva
public int moveDown(IDCollection allPossAnswers)
{
  StringBuffer SQL=new StringBuffer();
  int TransCount=0,ReturnStatus=0;

  try
  {
                                        
  TransCount=0;
  if (!MainFrm.DTTObj.EnterProc("FF00573E-4080-4058-A1CE-0D5965724B7E","move Down","",3,"Possibleanswer")) return  0;
  MainFrm.DTTObj.AddParameter("FF00573E-4080-4058-A1CE-0D5965724B7E","B986CA49-AA7C-4E5F-843E-603E8841ECE9","all Poss Answers",allPossAnswers);
  
  //(VCOL)  possibile Answers 
  IDCollection v_POSSIBANSWER = null;
  MainFrm.DTTObj.AddAssign("5A5E6D2B-733C-4D6B-854E-9D353FA6C943","possibile Answers := all Poss Answers","",v_POSSIBANSWER);
  MainFrm.DTTObj.AddToken("5A5E6D2B-733C-4D6B-854E-9D353FA6C943","B986CA49-AA7C-4E5F-843E-603E8841ECE9",1376256,"all Poss Answers",allPossAnswers);
  // Same object as the argument, so both the swap and the sort below change the caller's
  // collection.
  v_POSSIBANSWER=allPossAnswers;
  MainFrm.DTTObj.AddAssignNewValue("5A5E6D2B-733C-4D6B-854E-9D353FA6C943","18C7F859-0A49-4293-B2C4-E66FBFFB3732",v_POSSIBANSWER);
  
  //(BLK)  IF Sequence != possibile Answers.Count () 
  MainFrm.DTTObj.AddIf("27F9524F-349F-4C13-8F36-DDAE28153537","IF Sequence != possibile Answers.Count ()","");
  MainFrm.DTTObj.AddToken("27F9524F-349F-4C13-8F36-DDAE28153537","FEA19124-C772-44F4-B34D-43F98C9F35B6",1376256,"Sequence",getSEQUENCE());
  if (v_POSSIBANSWER!=null)
    MainFrm.DTTObj.AddToken("27F9524F-349F-4C13-8F36-DDAE28153537","18C7F859-0A49-4293-B2C4-E66FBFFB3732",1376256,"possibile Answers.Count ()",new IDVariant(v_POSSIBANSWER.Count()));
  // Count() is taken as the last position, so with 4 answers the one at Sequence 4 does not move.
  // This relies on sequences running from 1 to Count without gaps.
  if (getSEQUENCE().compareTo(new IDVariant(v_POSSIBANSWER.Count()),true) != 0)
  {
    MainFrm.DTTObj.EnterIf("27F9524F-349F-4C13-8F36-DDAE28153537","IF Sequence != possibile Answers.Count ()","");
  
    //(ASGN)  Sequence := Sequence + 1 
    MainFrm.DTTObj.AddAssign("3E0D5220-3E8C-4A98-890D-D15AA8F52635","Sequence := Sequence + 1","",getSEQUENCE());
    MainFrm.DTTObj.AddToken("3E0D5220-3E8C-4A98-890D-D15AA8F52635","FEA19124-C772-44F4-B34D-43F98C9F35B6",1376256,"Sequence",getSEQUENCE());
    // Mirror of moveUp: this at 2 and a sibling at 3 become 3 and 2.
    setSEQUENCE(IDL.Add(getSEQUENCE(),new IDVariant(1L)));
    MainFrm.DTTObj.AddAssignNewValue("3E0D5220-3E8C-4A98-890D-D15AA8F52635","FEA19124-C772-44F4-B34D-43F98C9F35B6",getSEQUENCE());
    
    //(LOOP)  FOR EACH possibile Answers ROW 
    int DTT_C3=0;
    MainFrm.DTTObj.AddForEach("4FEA3898-0FCA-405B-9074-9F6586189C0F","FOR EACH possibile Answers ROW","");
    ListIterator L3=v_POSSIBANSWER.GetLoopCollection().listIterator();
    while (L3.hasNext())
    {
      Possibleanswer C3_POSSIBANSWER=(Possibleanswer)L3.next(); DTT_C3++;
      if (!MainFrm.DTTObj.CheckLoop("4FEA3898-0FCA-405B-9074-9F6586189C0F",DTT_C3)) break;
      //(BLK)  IF Possibleanswer p.ID != ID 
      MainFrm.DTTObj.AddIf("C644DFCB-3976-4A4D-95AF-654C0CC36363","IF Possibleanswer p.ID != ID","");
      if (C3_POSSIBANSWER != null)
        MainFrm.DTTObj.AddToken("C644DFCB-3976-4A4D-95AF-654C0CC36363","80EF19D1-E7FD-45E4-B443-8306F2FFC5F9",1376256,"Possibleanswer p.ID",C3_POSSIBANSWER.getID());
      MainFrm.DTTObj.AddToken("C644DFCB-3976-4A4D-95AF-654C0CC36363","3D9FE361-F1DD-48A0-9A3D-E67EBD2FD24F",1376256,"ID",getID());
      if (C3_POSSIBANSWER.getID().compareTo(getID(),true) != 0)
      {
        MainFrm.DTTObj.EnterIf("C644DFCB-3976-4A4D-95AF-654C0CC36363","IF Possibleanswer p.ID != ID","");
      
        //(BLK)  IF Possibleanswer p.Sequence == Sequence 
        MainFrm.DTTObj.AddIf("46F1E988-6E3A-4951-8C7D-71EF55BAA753","IF Possibleanswer p.Sequence == Sequence","");
        if (C3_POSSIBANSWER != null)
          MainFrm.DTTObj.AddToken("46F1E988-6E3A-4951-8C7D-71EF55BAA753","80EF19D1-E7FD-45E4-B443-8306F2FFC5F9",1376256,"Possibleanswer p.Sequence",C3_POSSIBANSWER.getSEQUENCE());
        MainFrm.DTTObj.AddToken("46F1E988-6E3A-4951-8C7D-71EF55BAA753","FEA19124-C772-44F4-B34D-43F98C9F35B6",1376256,"Sequence",getSEQUENCE());
        if (C3_POSSIBANSWER.getSEQUENCE().equals(getSEQUENCE(),true))
        {
          MainFrm.DTTObj.EnterIf("46F1E988-6E3A-4951-8C7D-71EF55BAA753","IF Possibleanswer p.Sequence == Sequence","");
        
          //(ASGN)  Possibleanswer p.Sequence := Sequence - 1 
          MainFrm.DTTObj.AddAssign("EA4F8BC0-8813-4630-84E7-F34F90858767","Possibleanswer p.Sequence := Sequence - 1","",C3_POSSIBANSWER.getSEQUENCE());
          MainFrm.DTTObj.AddToken("EA4F8BC0-8813-4630-84E7-F34F90858767","FEA19124-C772-44F4-B34D-43F98C9F35B6",1376256,"Sequence",getSEQUENCE());
          // The sibling gets the new Sequence - 1, which is this answer's old position.
          C3_POSSIBANSWER.setSEQUENCE(IDL.Sub(getSEQUENCE(),new IDVariant(1L)));
          MainFrm.DTTObj.AddAssignNewValue("EA4F8BC0-8813-4630-84E7-F34F90858767","80EF19D1-E7FD-45E4-B443-8306F2FFC5F9",C3_POSSIBANSWER.getSEQUENCE());
          
          //(BREK)  BREAK 
          MainFrm.DTTObj.AddBreak("593F9F73-F0C2-418E-8A43-C64EA0CA48C7","BREAK","");
          break;
          }
          MainFrm.DTTObj.EndIfBlk("46F1E988-6E3A-4951-8C7D-71EF55BAA753");
        }
        MainFrm.DTTObj.EndIfBlk("C644DFCB-3976-4A4D-95AF-654C0CC36363");
      }
      MainFrm.DTTObj.EndForEach("4FEA3898-0FCA-405B-9074-9F6586189C0F","FOR EACH possibile Answers ROW","",DTT_C3);
      
      //(SUB)  possibile Answers.Add Sort Criteria 
      MainFrm.DTTObj.AddSubProc("4C9132DA-552A-4BD5-862A-39B573CED315","possibile Answers.Add Sort Criteria","");
      MainFrm.DTTObj.AddParameter("4C9132DA-552A-4BD5-862A-39B573CED315","CB890294-F67B-454B-A201-31DBEEE9BD48","Property Index",new IDVariant(POSSIBLEANSW_SEQUENCE));
      // Resorting by Sequence keeps the caller's collection in the new order after the swap.
      v_POSSIBANSWER.SortBy(new IDVariant(POSSIBLEANSW_SEQUENCE).intValue());
      
      //(SUB)  possibile Answers.Do Sort 
      MainFrm.DTTObj.AddSubProc("EFCFF0F4-CE8A-426F-90EE-DA4F174C76F2","possibile Answers.Do Sort","");
      v_POSSIBANSWER.EnableSort();
      }
      MainFrm.DTTObj.EndIfBlk("27F9524F-349F-4C13-8F36-DDAE28153537");
      MainFrm.DTTObj.ExitProc("FF00573E-4080-4058-A1CE-0D5965724B7E","move Down","",3,"Possibleanswer");
      // Returns 0 also when the answer was already last; -1 comes only after an exception.
      return  0;

      }
      catch (Exception _e)
      {
        MainFrm.DTTObj.AddException("FF00573E-4080-4058-A1CE-0D5965724B7E","move Down","",_e);

        MainFrm.ErrObj.ProcError("Possibleanswer","moveDown",_e);

        MainFrm.DTTObj.ExitProc("FF00573E-4080-4058-A1CE-0D5965724B7E","move Down","",3,"Possibleanswer");
        return -1;
      }
    }

}
