/*
 * Defines a text-answer document that extends Answer with one text property at index 8, read
 * through getTEXTANSWER1 and written through setTEXTANSWER1. Its metadata is built once into a
 * shared static DOMDObj, mapping that property to column TEXTANSWTEXT of table QSU_TEXT_ANSWERS
 * and the inherited ANSWER_ID to TEXTANSWERID. SetMainFrm binds the entry point and in-memory
 * database and allocates property storage on the first binding; several accessors return null
 * until that happens. CreateTextAnswer builds instances either directly or, when a class name has
 * been set, through the application or a named component. getValue and setAnswer read and write
 * the text property, reporting each step through MainFrm.DTTObj.
 */
package VelleNex;

import com.progamma.IDConnection;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.IWebEntryPoint;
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

public class TextAnswer extends Answer 
{
    /**
     * Set by the first SetMainFrm call that passes a frame and never replaced afterwards; later
     * rebinding only swaps IMDB.
     */
    private MyWebEntryPoint MainFrm;
    /**
     * Replaced only by a non-null database whose DBSize is larger than the current one's, or by
     * any non-null one while this is still null.
     */
    private IMDBObj IMDB;
    /**
     * Shared by all instances; while null the factory builds a plain TextAnswer, otherwise it
     * creates the named class through the application.
     */
    private static String ClassName = null;

   
    /**
     * Comes right after the BASE_VARS inherited properties; aVars is sized MAX_VARS+BASE_VARS,
     * which is 8 slots.
     */
    public static int TEXTANSWER_TEXTANSWER1 = 8;

    public static int MAX_VARS = 1;
    public static int BASE_VARS = 7;
    public static int BASE_COLLS = 0;

    /**
     * Built lazily by GetDOMD_TextAnswer and shared by every instance, so changes made to it reach
     * all text answers.
     */
    private static DOMDObj MDOTextAnswer;
    
    public IDVariant getTEXTANSWER1(){return GetPropDirect(TEXTANSWER_TEXTANSWER1);}
    public void setTEXTANSWER1(IDVariant NewValue){ChangePropDirect(TEXTANSWER_TEXTANSWER1,NewValue,false);}
    
    public static void ImdbInit(IMDBObj IMDB){ 
    }

    public TextAnswer() { 
    }
    /**
     * A null frame leaves the object unbound, so SetMainFrm must be called before frame-dependent
     * methods are used.
     */
    public TextAnswer(MyWebEntryPoint w, IMDBObj imdb) {
        if (w!=null) {SetMainFrm(w, imdb); }
    }
    
     public void SetMainFrm(Object mainfrm, Object imdb) {
        // Example: with an IMDB of DBSize 3 bound, passing one of size 5 rebinds; passing size 3,
        // or null, changes nothing once MainFrm is set.
        boolean IMDBChanged = (imdb != null && (IMDB == null || ((IMDBObj)imdb).DBSize() > IMDB.DBSize()));
        if (MainFrm == null || IMDBChanged) {
            if (MainFrm == null) { MainFrm = (MyWebEntryPoint)mainfrm; }
            IMDB = (IMDBObj)imdb;
            // Storage is allocated and initialized only once, so rebinding to a larger database
            // keeps the property values already held.
            if(aVars==null) {
               aVars = new IDVariant[MAX_VARS+BASE_VARS];
               MyMDOInit.Initialize(this);
            }
            // Pushes the new frame and database into every collection the metadata declares, so
            // child documents share this binding.
            DOMDObj MD = GetMD();
            for(int i = 1; i <= MD.GetNumColl(); i++ ) {
                IDCollection c = GetCollByIndex(i);
                c.set_MainFrm(MainFrm);
                c.set_imdb(imdb);
            }
            // The base class is bound only after local storage and collections are ready.
            super.SetMainFrm(mainfrm, imdb);
        }
    }
    public Object GetMainFrm() {
        return MainFrm;
    }
    public IDDocHelper GetDocHelper() {
        if (MainFrm!=null) {return MainFrm.DocHelper;}
        return null;
    }
    public Object GetIMDB() {
        return IMDB;
    }
    public void RefreshUI() {
        if (MainFrm!=null) {MainFrm.set_RefreshUI(true);}
    }
    public LinkedList GetModifiedList() {
        if (MainFrm!=null) {return MainFrm.DOModifiedList;}
        return null;
    }
    public HashMap GetSchemaCache() {
        if (MainFrm!=null) {return MainFrm.SchemaCache;}
        return null;
    }
    /**
     * If the custom object call throws, including when MainFrm is still null, the base class
     * connection is used instead.
     */
    public IDConnection GetDBObj(boolean Open) {
        try { 
            return Open ? MainFrm.CustomQualibusObject.DBO() : MainFrm.CustomQualibusObject.GetDB(); 
        } catch (Exception e) {   return super.GetDBObj(Open); }
    }
    /**
     * The first call builds and caches the metadata; synchronization keeps concurrent first calls
     * from building it twice.
     */
    public static synchronized DOMDObj GetDOMD_TextAnswer() {
        if (MDOTextAnswer != null) return MDOTextAnswer;
        MDOTextAnswer = new DOMDObj();
        MDOTextAnswer.ObjTag = "TextAnswer";
        MDOTextAnswer.ObjGUID = "47CEABB4-265F-4B63-B039-89879EDE535A";
        MDOTextAnswer.UIName = "Text Answer";
        MDOTextAnswer.Services = 1;
        MDOTextAnswer.BaseProps = 7;
        MDOTextAnswer.BaseOtherProps = 2;
        MDOTextAnswer.BaseColls = 0;
        // A failure to load the base Answer metadata is swallowed, leaving BaseMD unset.
        try { MDOTextAnswer.BaseMD = MyMDOInit.GetMetaData("Answer"); } catch (Exception e) { }
        MDOTextAnswer.DBCode = "QSU_TEXT_ANSWERS";
        MDOTextAnswer.DBSchema = "..";
        MDOTextAnswer.SequenceCode = "QSU_TEXT_ANSWERS_$F";
        MDOTextAnswer.DBType = 256;       
           // set property conversions
        MDOTextAnswer.AddFieldConversion(ANSWER_ID,"TEXTANSWERID");
        // Exactly one own property is declared and stored in metadata slot 1, while its document
        // index stays TEXTANSWER_TEXTANSWER1.
        MDOTextAnswer.SetNumProp(1);
        MDOTextAnswer.SetNumOtherProp(0);
        DOMDProp MDP = new DOMDProp();
        MDOTextAnswer.SetProp(1, MDP);
        MDP.Index = TEXTANSWER_TEXTANSWER1;
        MDP.ObjTag = "TEXTANSWER1";
        MDP.Name = "Textanswer";
        MDP.UIName = "Textanswer";
        MDP.Description = "Text answer for questions in template";
        MDP.GUID = "0F56E063-A46D-4608-9A1B-BBC50F95D63E";
        MDP.Visible = true;
        MDP.DataType = 5;
        MDP.MaxLength = 1000;
        MDP.vScale = 0;
        MDP.DBCode = "TEXTANSWTEXT";
        // No collections are declared for this class.
        MDOTextAnswer.SetNumColl(0);       
        return MDOTextAnswer;
    }
    public DOMDObj GetMD() {  
        DOMDObj md = GetDOMD_TextAnswer();
        // Runs InitMetadata with the current frame on every call, which is null before the
        // document is bound.
        IOTConnector.InitMetadata(GetMainFrm(), md);
        return md;
    }
    public DOMDObj GetMD(String ClassName) { 
        try { 
            return MyMDOInit.GetMetaData(ClassName);
        } catch (Exception e) {
            System.err.println("[TextAnswer.GetMD] Exception while computing MetaData: " + e);
            return null;
        }
    }
    /**
     * Tries MyMDOInit first and falls back to the frame; the new document is bound to this
     * document's frame and database.
     */
    public IDDocument CreateDocument(String ClassName) { 
        try { 
            IDDocument d = MyMDOInit.CreateDocument(ClassName);
            if (d==null && MainFrm != null) {
                d = MainFrm.CreateDocument(ClassName);
            }
            d.SetMainFrm(MainFrm, IMDB);
            return d;
        } catch (Exception e) {
            System.err.println("[TextAnswer.CreateDocument] Exception while creating document: " + e);
            return null;
        }
    }
    public void InitDefaults() {
        super.InitDefaults();
    }
    /**
     * Defaults are applied before MDOInit.Init so initialization starts from them.
     */
    public void Init() throws Exception {
          InitDefaults();
          MDOInit.Init(this);
    }
    /**
     * Only the text property is handled here; every other index goes to Answer.
     */
    public void SetPropByIndex(int Idx, IDVariant NewValue) {
        if (Idx == TEXTANSWER_TEXTANSWER1) {  setTEXTANSWER1(NewValue);           } else
        super.SetPropByIndex(Idx,NewValue);
    }
    public Object GetOtherPropByIndex(int Idx) {
        return super.GetOtherPropByIndex(Idx);
    }
    public void SetOtherPropByIndex(int Idx, Object NewValue) {
          super.SetOtherPropByIndex(Idx,NewValue);
    }
    public IDCollection GetCollByIndex(int Idx) { return super.GetCollByIndex(Idx); }
    
      public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias, LinkedList ColAssignment) {               
    }
      public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc ) {  
        String[] SqlText = new String[6];
        if (SqlText[0] == null) {
            super.GetValueSource(SQLStmt,ColAssignment,Coll,DummyDoc);
            return;
        }
        StringBuffer SQL = new StringBuffer();
        for (int i=0; i<6; i++) {
            if(SqlText[i] == null) {
                continue;
            }            
            SQL.append(SqlText[i]);
            // Allow modification for SQL Builders
            if (i == 2) {
                IDVariant AddWC = new IDVariant();
                DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()), new IDVariant(2L),AddWC);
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
        SQLStmt.set(new IDVariant(SQL.toString()));
    }
    public void InternalValidate(int Reason, IDVariant bError) { 
        MDOInit.InternalValidate(this, Reason, bError); 
    }
    public String GetDBExpr(int PropIdx) {
        return "";
    }
    public static TextAnswer CreateTextAnswer() {
        return CreateTextAnswer(null,null);
    }
    public static TextAnswer CreateTextAnswer(Object mainfrm, Object imdb) {
        return CreateTextAnswer(mainfrm,imdb,null);
    }
    /**
     * Example: ClassName "Comp.MyAnswer" makes "MyAnswer" through component "Comp"; "MyAnswer"
     * alone is made by the application; with no frame from either argument the result is null, and
     * a document of another class makes the cast throw.
     */
    public static TextAnswer CreateTextAnswer(Object mainfrm, Object imdb, Object mainfrmCF) {
        TextAnswer newobj = null;
        WebEntryPoint cmp;
        if (ClassName == null) {
            newobj = new TextAnswer((MyWebEntryPoint)mainfrm, (IMDBObj)imdb);
        } else {
            if (mainfrm == null) {
                mainfrm = mainfrmCF;
            }
            if (mainfrm != null) {
                IWebEntryPoint app = ((IWebEntryPoint) mainfrm).GetApplication();
                if (ClassName.lastIndexOf('.') == -1) { 
                    newobj = (TextAnswer)app.CreateDocument(ClassName);
                } else {
                    String CompNameSpace = ClassName.substring(0,ClassName.lastIndexOf('.'));
                    cmp = app.GetCompFromNameSpace(CompNameSpace);
                    if (cmp != null) {
                        newobj = (TextAnswer)cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.') + 1));
                    } else {
                        // When the component namespace is unknown, a message with the class name
                        // is recorded and null is returned.
                        app.getDTTObj().AddMsg(1,
                           "",
                           191,
                           "CreateTextAnswer",
                           "Can\'t find component " + CompNameSpace +
                           " while handling TextAnswer class factory");
                        app.getDTTObj().AddParameter("", "", "ClassName",
                                                    ClassName);
                    }
                }
            }
        }
        return newobj;
    }
    /**
     * Affects every later factory call in the process, not just one instance.
     */
    public static synchronized void SetClassName(String cn) {
        ClassName = cn;
    }
    /**
     * Writes the concept into the shared metadata, so it applies to all instances; the lock is
     * taken on that property object.
     */
    public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept) {
        DOMDObj MD = GetDOMD_TextAnswer();
        DOMDProp MPR = MD.GetProp(PropIdx.intValue());
        synchronized(MPR) {
            MPR.Concept = Concept.stringValue();
        }
    }
    /**
     * OnShow may replace the form name; if it ends up empty, no form is opened and null is
     * returned.
     */
    public WebForm Show(int OpenAs) {
        DOMDObj MD = GetMD();
        IDVariant ClassName = new IDVariant(MD.FormName);
        OnShow(ClassName);  
        if (ClassName.stringValue().length() > 0) {
            return WebForm.NewInstance((WebEntryPoint)GetMainFrm(),  (IMDBObj)GetIMDB(), ClassName.stringValue(), OpenAs, this);
        }
        return null;
    }

    public static boolean IsMyInstance(Object obj) {
        return (obj instanceof TextAnswer);
    }
    public static String GetClassName(boolean FullName) {
        // When Glb.ClassWithPackage reports a package, the short name drops it, so
        // "VelleNex.TextAnswer" becomes "TextAnswer".
        return (FullName?TextAnswer.class.getName():
           (Glb.ClassWithPackage(TextAnswer.class)?
           TextAnswer.class.getName().substring(TextAnswer.class.getPackage().getName().length() + 1):
           TextAnswer.class.getName()));
    }
  public void OnInit() {
      super.OnInit();
  }
  public void OnDuplicate(IDDocument SourceDocument) {
      super.OnDuplicate(SourceDocument);
  }
  public void OnGetNamedPropertyValue(IDVariant PropertyName, IDVariant PropertyValue) {
      super.OnGetNamedPropertyValue(PropertyName, PropertyValue);
  }
public IDVariant getValue()
{
	StringBuffer desc = new StringBuffer();
	int token = 0, tokencount = 0, status = 0;
	try {
		tokencount = 0;
		// When EnterProc returns false, an empty IDVariant is returned without reading the
		// property.
		if (!MainFrm.DTTObj.EnterProc("3CFBEA9F-2E83-4859-96F9-0EFA8F419064", "get Value", "", 2,  "Text Answer")){ return new IDVariant();}
		IDVariant v_ANSWERVALUE = null;
		MainFrm.DTTObj.AddAssign("DF4D90CB-3F9A-4577-A85F-13A825C6DB45", "answer Value := Textanswer", "", v_ANSWERVALUE);
		MainFrm.DTTObj.AddToken("DF4D90CB-3F9A-4577-A85F-13A825C6DB45", "0F56E063-A46D-4608-9A1B-BBC50F95D63E", 1376256, "Textanswer", new IDVariant(getTEXTANSWER1()));
		v_ANSWERVALUE = new IDVariant(getTEXTANSWER1());
		MainFrm.DTTObj.AddAssignNewValue("DF4D90CB-3F9A-4577-A85F-13A825C6DB45", "3F979E05-2B36-455F-8BEC-2F3DFD81A202", v_ANSWERVALUE);
		MainFrm.DTTObj.AddReturn("4956DD6B-74FB-48F3-8D5A-0FF0A44E6A00", "RETURN answer Value", "", v_ANSWERVALUE);
		MainFrm.DTTObj.ExitProc("3CFBEA9F-2E83-4859-96F9-0EFA8F419064", "get Value", "Describe what this procedure is used for", 2,  "Text Answer");
		return v_ANSWERVALUE;
	} catch(Exception _e) {
		MainFrm.DTTObj.AddException("3CFBEA9F-2E83-4859-96F9-0EFA8F419064", "get Value", "", _e);
		MainFrm.ErrObj.ProcError("TextAnswer", "getValue", _e);
		MainFrm.DTTObj.ExitProc("3CFBEA9F-2E83-4859-96F9-0EFA8F419064", "get Value", "", 2,  "Text Answer");
		return new IDVariant();
	}
}

public int setAnswer(IDVariant answer)
{
	StringBuffer desc = new StringBuffer();
	int token = 0, tokencount = 0, status = 0;
	try {
		tokencount = 0;
		// When EnterProc returns false, the property is left unchanged and 0 is returned, the same
		// value as success.
		if (!MainFrm.DTTObj.EnterProc("1F47F127-C31A-4BCA-9421-CF9477CA008C", "set Answer", "", 3,  "Text Answer")){ return 0;}
		MainFrm.DTTObj.AddParameter("1F47F127-C31A-4BCA-9421-CF9477CA008C", "4E309967-D0BA-43DC-B859-5D68AC2807FA", "answer", answer);
		MainFrm.DTTObj.AddAssign("6FA4AD52-0ABF-4D47-A250-1066DCA27FF6", "Textanswer := answer", "", getTEXTANSWER1());
		MainFrm.DTTObj.AddToken("6FA4AD52-0ABF-4D47-A250-1066DCA27FF6", "4E309967-D0BA-43DC-B859-5D68AC2807FA", 1376256, "answer", new IDVariant(answer));
		// Stored through ChangePropDirect with its flag set to false, the same path setTEXTANSWER1
		// always uses.
		setTEXTANSWER1(new IDVariant(answer));
		MainFrm.DTTObj.AddAssignNewValue("6FA4AD52-0ABF-4D47-A250-1066DCA27FF6", "0F56E063-A46D-4608-9A1B-BBC50F95D63E", getTEXTANSWER1());
		MainFrm.DTTObj.ExitProc("1F47F127-C31A-4BCA-9421-CF9477CA008C", "set Answer", "", 3,  "Text Answer");
		return 0;
	} catch(Exception _e) {
		MainFrm.DTTObj.AddException("1F47F127-C31A-4BCA-9421-CF9477CA008C", "set Answer", "", _e);
		MainFrm.ErrObj.ProcError("TextAnswer", "setAnswer", _e);
		MainFrm.DTTObj.ExitProc("1F47F127-C31A-4BCA-9421-CF9477CA008C", "set Answer", "", 3,  "Text Answer");
		// -1 tells the caller the assignment failed after the error was reported.
		return -1;
	}
}

}
