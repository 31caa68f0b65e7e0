/*
 * Models one row of QSU_ANSWER_DEPENDS_ON as a framework document with five properties: its own
 * ID, a question, the question it depends on, the possible answer it depends on, and a possible
 * answer. One static metadata object, built lazily on first request, maps those property indices
 * to columns, foreign-key links and check queries, and each instance reaches it through GetMD. An
 * instance must be bound to a main frame and an in-memory database through SetMainFrm before its
 * events, database access or Show are used; the two-argument constructor does this. Static
 * factories build instances directly or through a class name set with SetClassName, and create
 * fills a new row from four linked documents. Two static procedures query the table to see whether
 * a question's possible answers appear in dependency rows, one from the depended-on side and one
 * from the dependent side.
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
import java.util.ListIterator;

public class AnswersDependsOn extends IDDocument {
   /**
    * Main frame this document is bound to; SetMainFrm assigns it only while it is still null, so
    * later calls cannot replace it.
    */
   private MyWebEntryPoint MainFrm;
   /**
    * In-memory database handle; SetMainFrm may replace it when a larger one arrives.
    */
   private IMDBObj IMDB;
   /**
    * Class name used by CreateAnswersDependsOn; while null the factory constructs this class
    * directly, otherwise it asks the application or a component to build the named class.
    */
   private static String ClassName = null;
   /**
    * Property indices 1 to 5 are the same numbers passed to SetProp in GetDOMD_AnswersDependsOn
    * and matched in SetPropByIndex, so they must stay in step with the metadata.
    */
   public static int ANSWEDEPENON_ID = 1;
   public static int ANSWEDEPENON_QUESTIONID = 2;
   public static int ANSWEDEPENON_DEPEONQUESID = 3;
   public static int ANSWEDEPENON_DEPONPOSANID = 4;
   public static int ANSWEDEPENON_POSSIANSWEID = 5;
   /**
    * MAX_VARS plus BASE_VARS sizes the aVars array allocated in SetMainFrm, giving five slots for
    * the five properties.
    */
   public static int MAX_VARS = 5;
   public static int BASE_VARS = 0;
   public static int BASE_COLLS = 0;
   /**
    * Shared metadata for every instance, created once by GetDOMD_AnswersDependsOn and then
    * returned as is.
    */
   private static DOMDObj MDOAnswersDependsOn;
   
   /**
    * Each getter and setter reads or writes one property slot by its index constant; the setters
    * pass false as the third argument of ChangePropDirect.
    */
   public IDVariant getID() {
      return this.GetPropDirect(ANSWEDEPENON_ID);
   }
   
   public void setID(IDVariant NewValue) {
      this.ChangePropDirect(ANSWEDEPENON_ID, NewValue, false);
   }
   
   public IDVariant getQUESTIONID() {
      return this.GetPropDirect(ANSWEDEPENON_QUESTIONID);
   }
   
   public void setQUESTIONID(IDVariant NewValue) {
      this.ChangePropDirect(ANSWEDEPENON_QUESTIONID, NewValue, false);
   }
   
   public IDVariant getDEPEONQUESID() {
      return this.GetPropDirect(ANSWEDEPENON_DEPEONQUESID);
   }
   
   public void setDEPEONQUESID(IDVariant NewValue) {
      this.ChangePropDirect(ANSWEDEPENON_DEPEONQUESID, NewValue, false);
   }
   
   public IDVariant getDEPONPOSANID() {
      return this.GetPropDirect(ANSWEDEPENON_DEPONPOSANID);
   }
   
   public void setDEPONPOSANID(IDVariant NewValue) {
      this.ChangePropDirect(ANSWEDEPENON_DEPONPOSANID, NewValue, false);
   }
   
   public IDVariant getPOSSIANSWEID() {
      return this.GetPropDirect(ANSWEDEPENON_POSSIANSWEID);
   }
   
   public void setPOSSIANSWEID(IDVariant NewValue) {
      this.ChangePropDirect(ANSWEDEPENON_POSSIANSWEID, NewValue, false);
   }
   
   /**
    * Accepts the in-memory database but performs no setup for this class.
    */
   public static void ImdbInit(IMDBObj IMDB) {
   
   }
   
   /**
    * Leaves the document unbound; SetMainFrm must be called before members that dereference
    * MainFrm.
    */
   public AnswersDependsOn() {
   
   }
   
   /**
    * A null main frame skips binding entirely, so the imdb argument is then ignored as well.
    */
   public AnswersDependsOn(MyWebEntryPoint w, IMDBObj imdb) {
      if (w != null) {
         this.SetMainFrm(w, imdb);
      }
   
   }
   
   /**
    * Rebinds only when no main frame is set yet or when a non-null imdb is larger than the current
    * one by DBSize. Example: current DBSize 3 and new DBSize 5 rebinds; new DBSize 3 with a main
    * frame already set does nothing. The main frame itself is assigned only the first time, while
    * the database handle follows every accepted call.
    */
   public void SetMainFrm(Object mainfrm, Object imdb) {
      boolean IMDBChanged = imdb != null && (this.IMDB == null || ((IMDBObj) imdb).DBSize() > this.IMDB.DBSize());
      if (this.MainFrm == null || IMDBChanged) {
         if (this.MainFrm == null) {
            this.MainFrm = (MyWebEntryPoint) mainfrm;
         }
      
         this.IMDB = (IMDBObj) imdb;
         // Allocates the property slots and runs initialization only once, on the first accepted
         // call, so later rebinds keep existing values.
         if (this.aVars == null) {
            this.aVars = new IDVariant[MAX_VARS + BASE_VARS];
            MyMDOInit.Initialize(this);
         }
      
         DOMDObj MD = this.GetMD();
      
         // Pushes the same main frame and database into each collection; the metadata built here
         // sets the collection count to 0.
         for (int i = 1; i <= MD.GetNumColl(); ++i) {
            IDCollection c = this.GetCollByIndex(i);
            c.set_MainFrm(this.MainFrm);
            c.set_imdb(imdb);
         }
      
         // The base class is updated last, after this class has stored its own fields and bound
         // its collections.
         super.SetMainFrm(mainfrm, imdb);
      }
   
   }
   
   public Object GetMainFrm() {
      return this.MainFrm;
   }
   
   /**
    * Each of these accessors returns null while the document is unbound instead of failing.
    */
   public IDDocHelper GetDocHelper() {
      return this.MainFrm != null ? this.MainFrm.DocHelper : null;
   }
   
   public Object GetIMDB() {
      return this.IMDB;
   }
   
   public void RefreshUI() {
      if (this.MainFrm != null) {
         this.MainFrm.set_RefreshUI(true);
      }
   
   }
   
   public LinkedList GetModifiedList() {
      return this.MainFrm != null ? this.MainFrm.DOModifiedList : null;
   }
   
   public HashMap GetSchemaCache() {
      return this.MainFrm != null ? this.MainFrm.SchemaCache : null;
   }
   
   /**
    * Open selects DBO() and otherwise GetDB(); any exception, including a missing main frame,
    * falls back to the base implementation.
    */
   public IDConnection GetDBObj(boolean Open) {
      try {
         return Open ? this.MainFrm.CustomQualibusObject.DBO() : this.MainFrm.CustomQualibusObject.GetDB();
      } catch (Exception e) {
         return super.GetDBObj(Open);
      }
   }
   
   /**
    * Synchronized so concurrent first calls build the metadata only once; afterwards the cached
    * object is returned without rebuilding.
    */
   public static synchronized DOMDObj GetDOMD_AnswersDependsOn() {
      if (MDOAnswersDependsOn != null) {
         return MDOAnswersDependsOn;
      } else {
         MDOAnswersDependsOn = new DOMDObj();
         MDOAnswersDependsOn.ObjTag = "AnswersDependsOn";
         MDOAnswersDependsOn.ObjGUID = "8998B6A6-1FBE-479D-9B99-4630466FFAB8";
         MDOAnswersDependsOn.UIName = "Answers Depends On";
         MDOAnswersDependsOn.Services = 1;
         MDOAnswersDependsOn.BaseProps = 0;
         MDOAnswersDependsOn.BaseOtherProps = 0;
         MDOAnswersDependsOn.BaseColls = 0;
         MDOAnswersDependsOn.DBCode = "QSU_ANSWER_DEPENDS_ON";
         MDOAnswersDependsOn.DBSchema = "..";
         MDOAnswersDependsOn.SequenceCode = "QSU_ANSWER_DEPENDS_ON_$F";
         MDOAnswersDependsOn.DBType = 256;
         // The first query checks the primary key; the others check that each foreign key exists
         // in its parent table, with ~~Name~~ placeholders naming the property whose value is
         // substituted.
         MDOAnswersDependsOn.AddQuery("1DACE58D-461C-4CB0-8EBE-D3F817A10A9B", "AnswersDependsOn_PK", "select 1 from QSU_ANSWER_DEPENDS_ON where ID=~~ID~~", "", 1);
         MDOAnswersDependsOn.AddQuery("632317FB-0E5C-49AD-8AFA-35747D135ADE", "AnswersDependsOn_Question", "select 1 from QSU_QUESTIONS where QUESTIONID=~~QuestionID~~", "Question\u00a7", 3);
         MDOAnswersDependsOn.AddQuery("65C51875-5F97-458E-844F-B5B341E513D0", "AnswersDependsOn_DependsOnQuestion", "select 1 from QSU_QUESTIONS where QUESTIONID=~~DependsOnQuestionID~~", "Question\u00a7", 3);
         MDOAnswersDependsOn.AddQuery("958F519C-75E9-4F1A-972E-69549B30FB5C", "AnswersDependsOn_DependsOnPossibileAnswer", "select 1 from QSU_POSSIBLE_ANSWERS where POSSIBLEANID=~~DependsOnPossibileAnswerID~~", "Possibleanswer\u00a7", 3);
         MDOAnswersDependsOn.AddQuery("650C5E32-DC38-4C02-B2B8-776FFCB0388F", "AnswersDependsOn_PossibleAnswer", "select 1 from QSU_POSSIBLE_ANSWERS where POSSIBLEANID=~~PossibleAnswerID~~", "Possibleanswer\u00a7", 3);
         // Five properties and no other properties; the indices given to SetProp below match the
         // ANSWEDEPENON constants.
         MDOAnswersDependsOn.SetNumProp(5);
         MDOAnswersDependsOn.SetNumOtherProp(0);
         DOMDProp MDP = new DOMDProp();
         MDOAnswersDependsOn.SetProp(1, MDP);
         MDP.Index = 1;
         MDP.ObjTag = "ID";
         MDP.Name = "ID";
         MDP.UIName = "ID";
         MDP.Description = "primary key of table Questions";
         MDP.GUID = "3DF3EA6A-3CEE-4B2B-820A-DF3BDE09F4BD";
         MDP.Visible = true;
         MDP.Concept = "DO_ID";
         MDP.DataType = 12;
         MDP.MaxLength = 20;
         MDP.vScale = 0;
         MDP.DBCode = "ID";
         MDP.PK = true;
         MDP.Nullable = false;
         MDP = new DOMDProp();
         MDOAnswersDependsOn.SetProp(2, MDP);
         MDP.Index = 2;
         MDP.ObjTag = "QUESTIONID";
         MDP.Name = "QuestionID";
         MDP.UIName = "ID";
         MDP.Description = "primary key of table Questions";
         MDP.GUID = "41BFC2E3-85EA-4D66-A02F-1A5D8501C05D";
         MDP.Visible = true;
         MDP.Concept = "DO_ID";
         MDP.DataType = 12;
         MDP.MaxLength = 20;
         MDP.vScale = 0;
         // Each foreign-key property gets a linked-document descriptor that pairs the parent's key
         // property with this document's property index.
         DOMDLinkedDoc DOC = new DOMDLinkedDoc("Question", 1);
         MDP.LinkedDoc = DOC;
         DOC.SetName("Question");
         DOC.SetLinkedProp(0, Question.QUESTION_ID, ANSWEDEPENON_QUESTIONID);
         MDP.DBCode = "QUESTION_ID";
         MDP.FK = true;
         MDP.Nullable = false;
         MDP = new DOMDProp();
         MDOAnswersDependsOn.SetProp(3, MDP);
         MDP.Index = 3;
         MDP.ObjTag = "DEPEONQUESID";
         MDP.Name = "DependsOnQuestionID";
         MDP.UIName = "ID";
         MDP.Description = "primary key of table Questions";
         MDP.GUID = "E11F5A8F-A90F-4B5F-875C-CC744DC63B04";
         MDP.Visible = true;
         MDP.Concept = "DO_ID";
         MDP.DataType = 12;
         MDP.MaxLength = 20;
         MDP.vScale = 0;
         DOC = new DOMDLinkedDoc("Question", 1);
         MDP.LinkedDoc = DOC;
         DOC.SetName("DependsOnQuestion");
         DOC.SetLinkedProp(0, Question.QUESTION_ID, ANSWEDEPENON_DEPEONQUESID);
         MDP.DBCode = "DEPENDS_ON_QUESTION_ID";
         MDP.FK = true;
         MDP.Nullable = false;
         MDP = new DOMDProp();
         MDOAnswersDependsOn.SetProp(4, MDP);
         MDP.Index = 4;
         MDP.ObjTag = "DEPONPOSANID";
         MDP.Name = "DependsOnPossibileAnswerID";
         MDP.UIName = "ID";
         MDP.Description = "primary key of table Questions";
         MDP.GUID = "4491BD85-84D9-48EB-B5C6-0E6F43A1D7FC";
         MDP.Visible = true;
         MDP.Concept = "DO_ID";
         MDP.DataType = 12;
         MDP.MaxLength = 20;
         MDP.vScale = 0;
         DOC = new DOMDLinkedDoc("Possibleanswer", 1);
         MDP.LinkedDoc = DOC;
         DOC.SetName("DependsOnPossibileAnswer");
         DOC.SetLinkedProp(0, Possibleanswer.POSSIBLEANSW_ID, ANSWEDEPENON_DEPONPOSANID);
         MDP.DBCode = "DEPENDS_ON_POSSIBLE_ANSWER_ID";
         MDP.FK = true;
         MDP.Nullable = false;
         MDP = new DOMDProp();
         MDOAnswersDependsOn.SetProp(5, MDP);
         MDP.Index = 5;
         MDP.ObjTag = "POSSIANSWEID";
         MDP.Name = "PossibleAnswerID";
         MDP.UIName = "ID";
         MDP.Description = "primary key of table Questions";
         MDP.GUID = "AB75CA9A-DE35-4C9F-A87B-4FEAFAE0455A";
         MDP.Visible = true;
         MDP.Concept = "DO_ID";
         MDP.DataType = 12;
         MDP.MaxLength = 20;
         MDP.vScale = 0;
         DOC = new DOMDLinkedDoc("Possibleanswer", 1);
         MDP.LinkedDoc = DOC;
         DOC.SetName("PossibleAnswer");
         DOC.SetLinkedProp(0, Possibleanswer.POSSIBLEANSW_ID, ANSWEDEPENON_POSSIANSWEID);
         MDP.DBCode = "POSSIBLE_ANSWER_ID";
         MDP.FK = true;
         MDP.Nullable = false;
         // No collections are declared, and DocIDIdx 1 marks the ID property as the document's
         // identifier.
         MDOAnswersDependsOn.SetNumColl(0);
         MDOAnswersDependsOn.DocIDIdx = 1;
         return MDOAnswersDependsOn;
      }
   }
   
   /**
    * Every call also passes the shared metadata through IOTConnector.InitMetadata with this
    * document's main frame.
    */
   public DOMDObj GetMD() {
      DOMDObj md = GetDOMD_AnswersDependsOn();
      IOTConnector.InitMetadata(this.GetMainFrm(), md);
      return md;
   }
   
   /**
    * Looks up metadata by class name; on any exception it prints a message to standard error and
    * returns null.
    */
   public DOMDObj GetMD(String ClassName) {
      try {
         return MyMDOInit.GetMetaData(ClassName);
      } catch (Exception e) {
         System.err.println("[AnswersDependsOn.GetMD] Exception while computing MetaData: " + e);
         return null;
      }
   }
   
   /**
    * Tries MyMDOInit first and falls back to the main frame's factory when that yields null, then
    * binds the new document to this one's main frame and database. If neither source produces a
    * document, the SetMainFrm call throws, and the catch prints the error and returns null.
    */
   public IDDocument CreateDocument(String ClassName) {
      try {
         IDDocument d = MyMDOInit.CreateDocument(ClassName);
         if (d == null && this.MainFrm != null) {
            d = this.MainFrm.CreateDocument(ClassName);
         }
      
         d.SetMainFrm(this.MainFrm, this.IMDB);
         return d;
      } catch (Exception e) {
         System.err.println("[AnswersDependsOn.CreateDocument] Exception while creating document: " + e);
         return null;
      }
   }
   
   public void InitDefaults() {
      super.InitDefaults();
   }
   
   /**
    * Defaults are applied before MDOInit.Init runs on this document.
    */
   public void Init() throws Exception {
      this.InitDefaults();
      MDOInit.Init(this);
   }
   
   /**
    * Indices 1 to 5 go through the typed setters; any other index is handed to the base class.
    */
   public void SetPropByIndex(int Idx, IDVariant NewValue) {
      if (Idx == ANSWEDEPENON_ID) {
         this.setID(NewValue);
      } else if (Idx == ANSWEDEPENON_QUESTIONID) {
         this.setQUESTIONID(NewValue);
      } else if (Idx == ANSWEDEPENON_DEPEONQUESID) {
         this.setDEPEONQUESID(NewValue);
      } else if (Idx == ANSWEDEPENON_DEPONPOSANID) {
         this.setDEPONPOSANID(NewValue);
      } else if (Idx == ANSWEDEPENON_POSSIANSWEID) {
         this.setPOSSIANSWEID(NewValue);
      } else {
         super.SetPropByIndex(Idx, NewValue);
      }
   
   }
   
   public Object GetOtherPropByIndex(int Idx) {
      return super.GetOtherPropByIndex(Idx);
   }
   
   public void SetOtherPropByIndex(int Idx, Object NewValue) {
      super.SetOtherPropByIndex(Idx, NewValue);
   }
   
   public IDCollection GetCollByIndex(int Idx) {
      return super.GetCollByIndex(Idx);
   }
   
   public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias, LinkedList ColAssignment) {
   
   }
   
   public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc) {
      String[] SqlText = new String[6];
      if (SqlText[0] == null) {
         super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);
      } else {
         StringBuffer SQL = new StringBuffer();
      
         for (int i = 0; i < 6; ++i) {
            if (SqlText[i] != null) {
               SQL.append(SqlText[i]);
               if (i == 2) {
                  IDVariant AddWC = new IDVariant();
                  DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()), new IDVariant(2L), AddWC);
                  if (AddWC.stringValue().length() > 0) {
                     if (SqlText[i].length() == 0) {
                        SQL.append(" where ");
                     } else {
                        SQL.append(" and ");
                     }
                  
                     SQL.append(AddWC);
                  }
               }
            }
         }
      
         SQLStmt.set(new IDVariant(SQL.toString()));
      }
   }
   
   /**
    * Validation is delegated to MDOInit with the reason code and the error flag variant.
    */
   public void InternalValidate(int Reason, IDVariant bError) {
      MDOInit.InternalValidate(this, Reason, bError);
   }
   
   public String GetDBExpr(int PropIdx) {
      return "";
   }
   
   /**
    * Both shorter overloads pass nulls for the missing arguments to the three-argument factory.
    */
   public static AnswersDependsOn CreateAnswersDependsOn() {
      return CreateAnswersDependsOn(null, null);
   }
   
   public static AnswersDependsOn CreateAnswersDependsOn(Object mainfrm, Object imdb) {
      return CreateAnswersDependsOn(mainfrm, imdb, null);
   }
   
   /**
    * With a class name set, mainfrmCF stands in for a null mainfrm; if both are null the method
    * returns null. A name without a dot is built by the application, while a dotted name is split
    * at its last dot, so "Pkg.Sub.MyDoc" looks up component "Pkg.Sub" and asks it for "MyDoc". A
    * missing component logs message 191 with the class name as a parameter and yields null. The
    * cast requires the built document to be an AnswersDependsOn.
    */
   public static AnswersDependsOn CreateAnswersDependsOn(Object mainfrm, Object imdb, Object mainfrmCF) {
      AnswersDependsOn newobj = null;
      if (ClassName == null) {
         newobj = new AnswersDependsOn((MyWebEntryPoint) mainfrm, (IMDBObj) imdb);
      } else {
         if (mainfrm == null) {
            mainfrm = mainfrmCF;
         }
      
         if (mainfrm != null) {
            IWebEntryPoint app = null;
            app = ((IWebEntryPoint) mainfrm).GetApplication();
            if (ClassName.lastIndexOf('.') == -1) {
               newobj = (AnswersDependsOn) app.CreateDocument(ClassName);
            } else {
               String CompNameSpace = ClassName.substring(0, ClassName.lastIndexOf('.'));
               WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
               if (cmp != null) {
                  newobj = (AnswersDependsOn) cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.') + 1));
               } else {
                  app.getDTTObj().AddMsg(1, "", 191, "CreateAnswersDependsOn", "Can't find component " + CompNameSpace + " while handling AnswersDependsOn class factory");
                  app.getDTTObj().AddParameter("", "", "ClassName", ClassName);
               }
            }
         }
      }
   
      return newobj;
   }
   
   /**
    * Synchronized setter for the factory's class-name override; null restores direct construction.
    */
   public static synchronized void SetClassName(String cn) {
      ClassName = cn;
   }
   
   /**
    * Changes the concept on the shared metadata, so the new concept applies to every instance.
    * PropIdx should be one of the property indices 1 to 5.
    */
   public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept) {
      DOMDObj MD = GetDOMD_AnswersDependsOn();
      DOMDProp MPR = MD.GetProp(PropIdx.intValue());
      synchronized (MPR) {
         MPR.Concept = Concept.stringValue();
      }
   }
   
   /**
    * OnShow receives the metadata form name and may replace it; if the resulting name has zero
    * length no form is created and null is returned.
    */
   public WebForm Show(int OpenAs) {
      DOMDObj MD = this.GetMD();
      IDVariant ClassName = new IDVariant(MD.FormName);
      this.OnShow(ClassName);
      return ClassName.stringValue().length() > 0 ? WebForm.NewInstance((WebEntryPoint) this.GetMainFrm(), (IMDBObj) this.GetIMDB(), ClassName.stringValue(), OpenAs, this) : null;
   }
   
   /**
    * Also true for instances of subclasses, such as those the factory may build from a configured
    * class name.
    */
   public static boolean IsMyInstance(Object obj) {
      return obj instanceof AnswersDependsOn;
   }
   
   /**
    * With FullName false and a packaged class, the package prefix and its dot are cut. For
    * example, "VelleNex.AnswersDependsOn" becomes "AnswersDependsOn".
    */
   public static String GetClassName(boolean FullName) {
      return FullName ? AnswersDependsOn.class.getName() : (Glb.ClassWithPackage(AnswersDependsOn.class) ? AnswersDependsOn.class.getName().substring(AnswersDependsOn.class.getPackage().getName().length() + 1) : AnswersDependsOn.class.getName());
   }
   
   /**
    * These three event handlers forward to the main frame's DocHelper; when none is set they add
    * message 998 instead. They dereference MainFrm, so the document must be bound first.
    */
   public void OnInit() {
      if (this.MainFrm.DocHelper != null) {
         this.MainFrm.DocHelper.OnInit(this);
      } else {
         this.MainFrm.DTTObj.AddMsg(2, "", 998, "Global event", "Global event OnInit not called. Missing DocumentHelper instance");
      }
   
   }
   
   public void OnDuplicate(IDDocument SourceDocument) {
      if (this.MainFrm.DocHelper != null) {
         this.MainFrm.DocHelper.OnDuplicate(this, SourceDocument);
      } else {
         this.MainFrm.DTTObj.AddMsg(2, "", 998, "Global event", "Global event OnDuplicate not called. Missing DocumentHelper instance");
      }
   
   }
   
   public void OnGetNamedPropertyValue(IDVariant PropertyName, IDVariant PropertyValue) {
      if (this.MainFrm.DocHelper != null) {
         this.MainFrm.DocHelper.OnGetNamedPropertyValue(this, PropertyName, PropertyValue);
      } else {
         this.MainFrm.DTTObj.AddMsg(2, "", 998, "Global event", "Global event OnGetNamedPropertyValue not called. Missing DocumentHelper instance");
      }
   
   }
   
   /**
    * Builds and initializes a new document, then copies the ID of each of the four arguments into
    * the matching foreign-key property. The null checks only guard the logging of tokens; a null
    * argument makes its getID call throw, and the catch reports the error and returns null. A
    * false result from EnterProc returns null before anything is built.
    */
   public static AnswersDependsOn create(Question question, Question dependsOnQuestion, Possibleanswer dependsOnPossibileAnswer, Possibleanswer possibileAnswer, MyWebEntryPoint MainFrm, IMDBObj IMDB) {
      StringBuffer SQL = new StringBuffer();
      int TransCount = 0;
      int ReturnStatus = 0;
   
      try {
         TransCount = 0;
         if (!MainFrm.DTTObj.EnterProc("3A78D4F1-7543-45AF-9A80-4AB5EA655BA4", "create", "", 2, "Answers Depends On")) {
            return null;
         }
      
         MainFrm.DTTObj.AddParameter("3A78D4F1-7543-45AF-9A80-4AB5EA655BA4", "E6D73A4E-2E8A-46BE-81EA-48DD39E8C2AE", "question", question);
         MainFrm.DTTObj.AddParameter("3A78D4F1-7543-45AF-9A80-4AB5EA655BA4", "F4272467-8546-47E9-B11D-4D35FAEF13B4", "depends On Question", dependsOnQuestion);
         MainFrm.DTTObj.AddParameter("3A78D4F1-7543-45AF-9A80-4AB5EA655BA4", "E275CB7E-8861-48CD-9E0F-6FCB171DDAEA", "depends On Possibile Answer", dependsOnPossibileAnswer);
         MainFrm.DTTObj.AddParameter("3A78D4F1-7543-45AF-9A80-4AB5EA655BA4", "42684E43-661C-408A-9C8D-B5E78B1DAE2B", "possibile Answer", possibileAnswer);
         AnswersDependsOn v_ADO = null;
         // The DTTObj calls in this procedure log each step, its parameters and assigned values
         // alongside the real work.
         MainFrm.DTTObj.AddAssign("E0420529-6B9E-4499-89E8-72DF42511535", "ado := new ()", "", v_ADO);
         v_ADO = new AnswersDependsOn(MainFrm, IMDB);
         MainFrm.DTTObj.AddAssignNewValue("E0420529-6B9E-4499-89E8-72DF42511535", "0F87C871-2C68-4677-B49E-6A53E188803B", v_ADO);
         MainFrm.DTTObj.AddSubProc("77E7282F-88C1-49F8-89FE-0ABAAB6233EE", "ado.Init", "");
         // Init must run before the foreign keys are assigned, since it applies the defaults.
         v_ADO.Init();
         MainFrm.DTTObj.AddAssign("F74D8004-380F-44CA-AEDD-CD2415EF7232", "ado.Question ID := question.ID", "", v_ADO.getQUESTIONID());
         if (question != null) {
            MainFrm.DTTObj.AddToken("F74D8004-380F-44CA-AEDD-CD2415EF7232", "E6D73A4E-2E8A-46BE-81EA-48DD39E8C2AE", 1376256, "question.ID", question.getID());
         }
      
         v_ADO.setQUESTIONID(question.getID());
         MainFrm.DTTObj.AddAssignNewValue("F74D8004-380F-44CA-AEDD-CD2415EF7232", "0F87C871-2C68-4677-B49E-6A53E188803B", v_ADO.getQUESTIONID());
         MainFrm.DTTObj.AddAssign("48AA6C1B-D05A-4AE5-B204-ADFE6EC96BD9", "ado.Depends On Question ID := depends On Question.ID", "", v_ADO.getDEPEONQUESID());
         if (dependsOnQuestion != null) {
            MainFrm.DTTObj.AddToken("48AA6C1B-D05A-4AE5-B204-ADFE6EC96BD9", "F4272467-8546-47E9-B11D-4D35FAEF13B4", 1376256, "depends On Question.ID", dependsOnQuestion.getID());
         }
      
         v_ADO.setDEPEONQUESID(dependsOnQuestion.getID());
         MainFrm.DTTObj.AddAssignNewValue("48AA6C1B-D05A-4AE5-B204-ADFE6EC96BD9", "0F87C871-2C68-4677-B49E-6A53E188803B", v_ADO.getDEPEONQUESID());
         MainFrm.DTTObj.AddAssign("F3246FF7-FB96-4196-AB46-BC5ABC3035AC", "ado.Depends On Possibile Answer ID := depends On Possibile Answer.ID", "", v_ADO.getDEPONPOSANID());
         if (dependsOnPossibileAnswer != null) {
            MainFrm.DTTObj.AddToken("F3246FF7-FB96-4196-AB46-BC5ABC3035AC", "E275CB7E-8861-48CD-9E0F-6FCB171DDAEA", 1376256, "depends On Possibile Answer.ID", dependsOnPossibileAnswer.getID());
         }
      
         v_ADO.setDEPONPOSANID(dependsOnPossibileAnswer.getID());
         MainFrm.DTTObj.AddAssignNewValue("F3246FF7-FB96-4196-AB46-BC5ABC3035AC", "0F87C871-2C68-4677-B49E-6A53E188803B", v_ADO.getDEPONPOSANID());
         MainFrm.DTTObj.AddAssign("0E792C12-91CA-41EB-9E68-EDF14DB0A099", "ado.Possible Answer ID := possibile Answer.ID", "", v_ADO.getPOSSIANSWEID());
         if (possibileAnswer != null) {
            MainFrm.DTTObj.AddToken("0E792C12-91CA-41EB-9E68-EDF14DB0A099", "42684E43-661C-408A-9C8D-B5E78B1DAE2B", 1376256, "possibile Answer.ID", possibileAnswer.getID());
         }
      
         v_ADO.setPOSSIANSWEID(possibileAnswer.getID());
         MainFrm.DTTObj.AddAssignNewValue("0E792C12-91CA-41EB-9E68-EDF14DB0A099", "0F87C871-2C68-4677-B49E-6A53E188803B", v_ADO.getPOSSIANSWEID());
         MainFrm.DTTObj.AddReturn("9A04D0A7-CC33-4C93-8CBE-38C0097D20CB", "RETURN ado", "", v_ADO);
         MainFrm.DTTObj.ExitProc("3A78D4F1-7543-45AF-9A80-4AB5EA655BA4", "create", "Describe what this procedure is used for", 2, "Answers Depends On");
         return v_ADO;
      } catch (Exception e) {
         MainFrm.DTTObj.AddException("3A78D4F1-7543-45AF-9A80-4AB5EA655BA4", "create", "", e);
         MainFrm.ErrObj.ProcError("AnswersDependsOn", "create", e);
         MainFrm.DTTObj.ExitProc("3A78D4F1-7543-45AF-9A80-4AB5EA655BA4", "create", "", 2, "Answers Depends On");
         return null;
      }
   }
   
   /**
    * Walks the question's possible answers and, for each one, counts dependency rows whose
    * depended-on answer and depended-on question match that answer's ID and QUESTIONID. The loop
    * stops at the first non-zero count, so the result is true if any answer is referenced; with no
    * answers the result keeps its initial value. A false from EnterProc returns false, as does any
    * exception.
    */
   public static boolean involvedInDependsOn(Question question, MyWebEntryPoint MainFrm, IMDBObj IMDB) {
      StringBuffer SQL = new StringBuffer();
      int TransCount = 0;
      int ReturnStatus = 0;
   
      try {
         TransCount = 0;
         if (!MainFrm.DTTObj.EnterProc("F7854FC1-A90B-4CFF-A56B-B75200E3A792", "involved In Depends On", "this procedure verify if there are AnswersDependsOn linked to the Question passed as arg\nit returns true if it found at least one occurrence\nelse false", 2, "Answers Depends On")) {
            return false;
         }
      
         MainFrm.DTTObj.AddParameter("F7854FC1-A90B-4CFF-A56B-B75200E3A792", "0FD8A62A-1D1C-4277-861F-9C08FCC898FD", "question", question);
         IDVariant v_RESULT = new IDVariant(0, 1);
         MainFrm.DTTObj.AddAssign("551E986E-8360-46BD-A02A-FEDD3BC7C67B", "result := 0", "", v_RESULT);
         MainFrm.DTTObj.AddAssignNewValue("551E986E-8360-46BD-A02A-FEDD3BC7C67B", "8E27F3E3-92B8-4B59-8A2F-E3A6B1AF0B05", v_RESULT);
         int DTT_C2 = 0;
         MainFrm.DTTObj.AddForEach("2E74D1F8-5E3D-4A08-986C-F8A193A1E4E6", "FOR EACH Possibleanswers ROW", "");
         // Iterates the question's POSSIBLEANSW collection, so its rows are the ones checked; a
         // null question throws here and is caught.
         ListIterator L2 = question.POSSIBLEANSW.GetLoopCollection().listIterator();
      
         while(L2.hasNext()) {
            Possibleanswer C2_POSSIBLEANSW = (Possibleanswer)L2.next();
            ++DTT_C2;
            // CheckLoop receives the running iteration count and can end the loop early, leaving
            // the result from the last completed iteration.
            if (!MainFrm.DTTObj.CheckLoop("2E74D1F8-5E3D-4A08-986C-F8A193A1E4E6", DTT_C2)) {
               break;
            }
         
            // Reset to zero for every answer, so a count from an earlier answer never carries into
            // this one.
            IDVariant v_VCOUNT = new IDVariant(0, 1);
            MainFrm.DTTObj.AddAssign("48F38ED5-E408-4BC7-8AC5-224D864310DF", "v Count := 0", "", v_VCOUNT);
            MainFrm.DTTObj.AddAssignNewValue("48F38ED5-E408-4BC7-8AC5-224D864310DF", "828AB036-9975-4F25-A2B1-AAF934ADDDE1", v_VCOUNT);
            SQL = new StringBuffer();
            SQL.append("select ");
            SQL.append("  COUNT(*) as COUNT1 ");
            SQL.append("from ");
            SQL.append("  QSU_ANSWER_DEPENDS_ON A ");
            // Values are inserted through IDL.CSql with the connection from DBO(), rather than
            // appended raw.
            SQL.append("where (A.DEPENDS_ON_POSSIBLE_ANSWER_ID = " + IDL.CSql(C2_POSSIBLEANSW.getID(), 0, MainFrm.CustomQualibusObject.DBO()) + ") ");
            SQL.append("and   (A.DEPENDS_ON_QUESTION_ID = " + IDL.CSql(C2_POSSIBLEANSW.getQUESTIONID(), 0, MainFrm.CustomQualibusObject.DBO()) + ") ");
            MainFrm.DTTObj.AddQuery("83407CB7-A743-4B42-B43B-F20E28716BF5", "Custom Qualibus (Custom Qualibus): Select into variables", "", 1280, SQL.toString());
            IDCachedRowSet QV = MainFrm.CustomQualibusObject.DBO().OpenRS(SQL);
            // The cursor is advanced once, and COUNT1 is read only if it is not then at the end;
            // otherwise the count keeps its zero value.
            if (!QV.EOF()) {
               QV.MoveNext();
            }
         
            MainFrm.DTTObj.EndQuery("83407CB7-A743-4B42-B43B-F20E28716BF5");
            MainFrm.DTTObj.AddDBDataSource(QV, SQL);
            if (!QV.EOF()) {
               v_VCOUNT = QV.Get("COUNT1", 1);
               MainFrm.DTTObj.AddToken("83407CB7-A743-4B42-B43B-F20E28716BF5", "828AB036-9975-4F25-A2B1-AAF934ADDDE1", 1376256, "v Count", v_VCOUNT);
            }
         
            // The row set is closed before the result is evaluated, for each answer in turn.
            QV.Close();
            MainFrm.DTTObj.AddAssign("1E04B2DA-3542-440D-90CD-158296B38DCE", "result := v Count != 0", "", v_RESULT);
            MainFrm.DTTObj.AddToken("1E04B2DA-3542-440D-90CD-158296B38DCE", "828AB036-9975-4F25-A2B1-AAF934ADDDE1", 1376256, "v Count", v_VCOUNT);
            // Result becomes true exactly when the count differs from zero. Example: a count of 2
            // gives true and breaks out of the loop; a count of 0 gives false and the loop moves
            // to the next answer.
            v_RESULT = new IDVariant(v_VCOUNT.compareTo(new IDVariant(0L), true) != 0);
            MainFrm.DTTObj.AddAssignNewValue("1E04B2DA-3542-440D-90CD-158296B38DCE", "8E27F3E3-92B8-4B59-8A2F-E3A6B1AF0B05", v_RESULT);
            MainFrm.DTTObj.AddIf("4F2C1EA2-034F-4E58-8109-742946505D8C", "IF result", "");
            MainFrm.DTTObj.AddToken("4F2C1EA2-034F-4E58-8109-742946505D8C", "8E27F3E3-92B8-4B59-8A2F-E3A6B1AF0B05", 1376256, "result", v_RESULT.booleanValue());
            if (v_RESULT.booleanValue()) {
               MainFrm.DTTObj.EnterIf("4F2C1EA2-034F-4E58-8109-742946505D8C", "IF result", "");
               MainFrm.DTTObj.AddBreak("CB7953B5-81E1-4FC6-BFF8-2BFB6D3D3415", "BREAK", "");
               break;
            }

            MainFrm.DTTObj.EndIfBlk("4F2C1EA2-034F-4E58-8109-742946505D8C");
         }
      
         MainFrm.DTTObj.EndForEach("2E74D1F8-5E3D-4A08-986C-F8A193A1E4E6", "FOR EACH Possibleanswers ROW", "", DTT_C2);
         MainFrm.DTTObj.AddReturn("2FA2CB28-8B28-4297-8963-26502F162C2F", "RETURN result", "", v_RESULT.booleanValue());
         MainFrm.DTTObj.ExitProc("F7854FC1-A90B-4CFF-A56B-B75200E3A792", "involved In Depends On", "this procedure verify if there are AnswersDependsOn linked to the Question passed as arg\nit returns true if it found at least one occurrence\nelse false", 2, "Answers Depends On");
         return v_RESULT.booleanValue();
      } catch (Exception e) {
         MainFrm.DTTObj.AddException("F7854FC1-A90B-4CFF-A56B-B75200E3A792", "involved In Depends On", "this procedure verify if there are AnswersDependsOn linked to the Question passed as arg\nit returns true if it found at least one occurrence\nelse false", e);
         MainFrm.ErrObj.ProcError("AnswersDependsOn", "involvedInDependsOn", e);
         MainFrm.DTTObj.ExitProc("F7854FC1-A90B-4CFF-A56B-B75200E3A792", "involved In Depends On", "this procedure verify if there are AnswersDependsOn linked to the Question passed as arg\nit returns true if it found at least one occurrence\nelse false", 2, "Answers Depends On");
         return false;
      }
   }
   
   /**
    * Same loop as involvedInDependsOn but from the dependent side: it counts rows whose
    * POSSIBLE_ANSWER_ID is the answer's ID and whose QUESTION_ID is the passed question's ID. It
    * returns true at the first answer with a non-zero count, and false when EnterProc refuses or
    * an exception is caught.
    */
   public static boolean haveADependsOn(Question question, MyWebEntryPoint MainFrm, IMDBObj IMDB) {
      StringBuffer SQL = new StringBuffer();
      int TransCount = 0;
      int ReturnStatus = 0;
   
      try {
         TransCount = 0;
         if (!MainFrm.DTTObj.EnterProc("9EB1AC7F-DD64-48C1-8B71-E323A3125C67", "have ADepends On", "this procedure verify if there are AnswersDependsOn linked to the Question passed as arg\nit returns true if it found at least one occurrence\nelse false", 2, "Answers Depends On")) {
            return false;
         }
      
         MainFrm.DTTObj.AddParameter("9EB1AC7F-DD64-48C1-8B71-E323A3125C67", "5C8AB768-ED28-45FB-84B6-A28E0194A5EA", "question", question);
         IDVariant v_RESULT = new IDVariant(0, 1);
         MainFrm.DTTObj.AddAssign("568E679F-ABD0-439B-A7B6-281C98372097", "result := 0", "", v_RESULT);
         MainFrm.DTTObj.AddAssignNewValue("568E679F-ABD0-439B-A7B6-281C98372097", "B0BBF3C9-F34B-40FC-B63D-692B5DCD0B47", v_RESULT);
         int DTT_C2 = 0;
         MainFrm.DTTObj.AddForEach("D442100E-B271-47BC-AD9D-E18D8A6E80CA", "FOR EACH Possibleanswers ROW", "");
         ListIterator L2 = question.POSSIBLEANSW.GetLoopCollection().listIterator();
      
         while(L2.hasNext()) {
            Possibleanswer C2_POSSIBLEANSW = (Possibleanswer)L2.next();
            ++DTT_C2;
            if (!MainFrm.DTTObj.CheckLoop("D442100E-B271-47BC-AD9D-E18D8A6E80CA", DTT_C2)) {
               break;
            }
         
            IDVariant v_VCOUNT = new IDVariant(0, 1);
            MainFrm.DTTObj.AddAssign("CFCE740A-FDE0-4B50-B289-A02D8C6FFCA8", "v Count := 0", "", v_VCOUNT);
            MainFrm.DTTObj.AddAssignNewValue("CFCE740A-FDE0-4B50-B289-A02D8C6FFCA8", "64884FE9-89BC-46FE-AC02-5919540F89E7", v_VCOUNT);
            SQL = new StringBuffer();
            SQL.append("select ");
            SQL.append("  COUNT(*) as COUNT1 ");
            SQL.append("from ");
            SQL.append("  QSU_ANSWER_DEPENDS_ON A ");
            SQL.append("where (A.POSSIBLE_ANSWER_ID = " + IDL.CSql(C2_POSSIBLEANSW.getID(), 0, MainFrm.CustomQualibusObject.DBO()) + ") ");
            // Unlike involvedInDependsOn, the question key comes from the passed question, not
            // from the answer's QUESTIONID.
            SQL.append("and   (A.QUESTION_ID = " + IDL.CSql(question.getID(), 0, MainFrm.CustomQualibusObject.DBO()) + ") ");
            MainFrm.DTTObj.AddQuery("A6F88216-FDDB-4802-807C-C73CEC3E1A7A", "Custom Qualibus (Custom Qualibus): Select into variables", "", 1280, SQL.toString());
            IDCachedRowSet QV = MainFrm.CustomQualibusObject.DBO().OpenRS(SQL);
            if (!QV.EOF()) {
               QV.MoveNext();
            }
         
            MainFrm.DTTObj.EndQuery("A6F88216-FDDB-4802-807C-C73CEC3E1A7A");
            MainFrm.DTTObj.AddDBDataSource(QV, SQL);
            if (!QV.EOF()) {
               v_VCOUNT = QV.Get("COUNT1", 1);
               MainFrm.DTTObj.AddToken("A6F88216-FDDB-4802-807C-C73CEC3E1A7A", "64884FE9-89BC-46FE-AC02-5919540F89E7", 1376256, "v Count", v_VCOUNT);
            }
         
            QV.Close();
            MainFrm.DTTObj.AddAssign("FDF057FF-43F6-410C-A42E-1618F33E77C5", "result := v Count != 0", "", v_RESULT);
            MainFrm.DTTObj.AddToken("FDF057FF-43F6-410C-A42E-1618F33E77C5", "64884FE9-89BC-46FE-AC02-5919540F89E7", 1376256, "v Count", v_VCOUNT);
            // A non-zero count for any answer sets the result to true and ends the loop through
            // the break below.
            v_RESULT = new IDVariant(v_VCOUNT.compareTo(new IDVariant(0L), true) != 0);
            MainFrm.DTTObj.AddAssignNewValue("FDF057FF-43F6-410C-A42E-1618F33E77C5", "B0BBF3C9-F34B-40FC-B63D-692B5DCD0B47", v_RESULT);
            MainFrm.DTTObj.AddIf("3B7E632E-0979-473D-B235-6A337583C880", "IF result", "");
            MainFrm.DTTObj.AddToken("3B7E632E-0979-473D-B235-6A337583C880", "B0BBF3C9-F34B-40FC-B63D-692B5DCD0B47", 1376256, "result", v_RESULT.booleanValue());
            if (v_RESULT.booleanValue()) {
               MainFrm.DTTObj.EnterIf("3B7E632E-0979-473D-B235-6A337583C880", "IF result", "");
               MainFrm.DTTObj.AddBreak("72DE7E9B-4A7E-460A-B482-A81BE263FEA6", "BREAK", "");
               break;
            }

            MainFrm.DTTObj.EndIfBlk("3B7E632E-0979-473D-B235-6A337583C880");
         }
      
         MainFrm.DTTObj.EndForEach("D442100E-B271-47BC-AD9D-E18D8A6E80CA", "FOR EACH Possibleanswers ROW", "", DTT_C2);
         MainFrm.DTTObj.AddReturn("79424D22-4CD7-476B-A89F-BABD0C972727", "RETURN result", "", v_RESULT.booleanValue());
         MainFrm.DTTObj.ExitProc("9EB1AC7F-DD64-48C1-8B71-E323A3125C67", "have ADepends On", "this procedure verify if there are AnswersDependsOn linked to the Question passed as arg\nit returns true if it found at least one occurrence\nelse false", 2, "Answers Depends On");
         return v_RESULT.booleanValue();
      } catch (Exception e) {
         MainFrm.DTTObj.AddException("9EB1AC7F-DD64-48C1-8B71-E323A3125C67", "have ADepends On", "this procedure verify if there are AnswersDependsOn linked to the Question passed as arg\nit returns true if it found at least one occurrence\nelse false", e);
         MainFrm.ErrObj.ProcError("AnswersDependsOn", "haveADependsOn", e);
         MainFrm.DTTObj.ExitProc("9EB1AC7F-DD64-48C1-8B71-E323A3125C67", "have ADepends On", "this procedure verify if there are AnswersDependsOn linked to the Question passed as arg\nit returns true if it found at least one occurrence\nelse false", 2, "Answers Depends On");
         return false;
      }
   }
}
