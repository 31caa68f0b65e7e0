/*
 * Implements a multiple-choice survey question as a document that extends Question and works
 * inside the web entry point and in-memory database. All instances share one metadata object,
 * which is built lazily and takes its properties from Question's metadata. The static factory
 * either constructs the class directly or, when a class-name override is set, asks the application
 * or a named component to create it. SetMainFrm must bind an entry point before the procedure
 * methods run, because each of them writes to MainFrm's tracer (DTTObj) and error object (ErrObj)
 * and reads the database object through it. OnInit fixes the question type, OnValidate runs
 * validators that check the possible answers and can store default depends-on links, and
 * computeInfoForChart turns stored answers into one map per row for charting.
 */
package VelleNex;

import NESToolbox.SH;

import com.progamma.IDArray;
import com.progamma.IDCachedRowSet;
import com.progamma.IDConnection;
import com.progamma.IDL;
import com.progamma.IDMap;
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
import java.util.ListIterator;

/**
 * Adds no stored properties or collections of its own; it reuses Question's data and changes only
 * behaviour, initialisation and validation.
 */
public class MultipleChoiceQuestion extends Question 
{
    /**
     * Entry point bound by SetMainFrm; every traced procedure below dereferences it for DTTObj,
     * ErrObj and CustomQualibusObject, so it has to be set before any of them is called.
     */
    private MyWebEntryPoint MainFrm;
    /**
     * In-memory database this document is bound to; SetMainFrm replaces it only when a larger one
     * arrives, and it is handed on to every document created from here.
     */
    private IMDBObj IMDB;

    /**
     * Class-name override for the factory: when null, CreateMultipleChoiceQuestion constructs this
     * class directly; otherwise creation goes through the application. It is static, so one value
     * applies to all callers.
     */
    private static String ClassName = null;

    /**
     * Added to BASE_VARS to size the property array, so with 0 here the array gets 11 slots.
     */
    public static int MAX_VARS = 0;

    /**
     * Base counts copied into the metadata; they mark where properties and collections of this
     * class would start after Question's.
     */
    public static int BASE_VARS = 11;
    public static int BASE_COLLS = 1;

    public static void ImdbInit(IMDBObj IMDB)
    {
    }
    

    public MultipleChoiceQuestion ()
    {
    }

    /**
     * Binds at once only when an entry point is given; with a null one the document stays unbound
     * until SetMainFrm is called later.
     */
    public MultipleChoiceQuestion (MyWebEntryPoint w, IMDBObj imdb)
    {
        super();
        if (w != null){
            SetMainFrm(w, imdb);
        }
        
    }

    /**
     * Binds the document to an entry point and database, and rebinds when a bigger database shows
     * up. Example: bound to a database of size 10, a call with one of size 12 rebinds everything;
     * a call with size 10 or 8 does nothing once MainFrm is set.
     */
    public void SetMainFrm (Object mainfrm, Object imdb)
    {
        // if IMDB is a new instance then redefine the document and its collections
        boolean IMDBChanged = imdb != null && (IMDB == null || ((IMDBObj) imdb).DBSize() > IMDB.DBSize());

        if (MainFrm == null || IMDBChanged){
            // MainFrm is taken only on the first binding; later calls can swap the database but
            // keep the original entry point.
            if (MainFrm == null) MainFrm = (MyWebEntryPoint) mainfrm;
            IMDB = (IMDBObj) imdb;

            // Property storage and metadata defaults are created once, on first binding, so a
            // later rebinding keeps the values already set.
            if (aVars == null){
                aVars = new IDVariant[MAX_VARS + BASE_VARS];
                MyMDOInit.Initialize(this);
            }
            DOMDObj MD = GetMD();
            
            // Collections are numbered from 1, so the loop runs up to GetNumColl inclusive; each
            // collection is pointed at the same entry point and database so its members share
            // them.
            for (int i = 1; i <= MD.GetNumColl(); i++){
                IDCollection c = GetCollByIndex(i);
                c.set_MainFrm(MainFrm);
                c.set_imdb(imdb);
            }
        
            // The base class binds last, after this class's fields and collections are ready.
            super.SetMainFrm(mainfrm, imdb);
        }
    }
    
    public Object GetMainFrm (){
        return MainFrm;
    }
    
    /**
     * Returns the entry point's document helper, or null while no entry point is bound.
     */
    public IDDocHelper GetDocHelper ()
    {
        if (MainFrm != null)
            return MainFrm.DocHelper;
        else
            return null;
    }

    public Object GetIMDB ()
    {
        return IMDB;
    }
    
    
    /**
     * Asks the entry point to refresh the UI; does nothing while unbound.
     */
    public void RefreshUI (){
        if (MainFrm != null)
            MainFrm.set_RefreshUI(true);
    }
    

    /**
     * Returns the entry point's list of modified documents, which all documents bound to it share;
     * null while unbound.
     */
    public LinkedList GetModifiedList(){
        if (MainFrm != null)
            return MainFrm.DOModifiedList;
        else
            return null;
    }

    /**
     * Returns the entry point's shared schema cache, or null while unbound.
     */
    public HashMap GetSchemaCache (){
        if (MainFrm != null)
            return MainFrm.SchemaCache;
        else
            return null;
    }
    
    public IDConnection GetDBObj (boolean Open)
    {
        return super.GetDBObj(Open);
    }

    /**
     * Metadata shared by every instance: it is built on the first request and then returned
     * unchanged.
     */
    private static DOMDObj MDOMultipleChoiceQuestion = null;
    /**
     * Synchronized so that two first calls cannot build two objects; once the field is set, each
     * call returns it before any other work.
     */
    public static synchronized DOMDObj GetDOMD_MultipleChoiceQuestion()
    {
        if (MDOMultipleChoiceQuestion != null) return MDOMultipleChoiceQuestion;

        MDOMultipleChoiceQuestion = new DOMDObj();
        MDOMultipleChoiceQuestion.ObjTag = "MultipleChoiceQuestion";
        MDOMultipleChoiceQuestion.ObjGUID = "7C9A1CE4-30EE-4E82-8064-EA2515E8B8AD";
        MDOMultipleChoiceQuestion.UIName = "Multiple Choice Question";
        MDOMultipleChoiceQuestion.Services = 1;
        // The base counts say how many members Question already contributes; the own counts set to
        // 0 below mean this class adds no properties, other properties or collections.
        MDOMultipleChoiceQuestion.BaseProps = BASE_VARS;
        MDOMultipleChoiceQuestion.BaseOtherProps = 1;
        MDOMultipleChoiceQuestion.BaseColls = BASE_COLLS;
        try{
            // Links Question's metadata as the base; if the lookup throws, the exception is
            // swallowed and BaseMD is left unset.
            MDOMultipleChoiceQuestion.BaseMD = MyMDOInit.GetMetaData("Question");
        } catch (Exception e){
        }
        MDOMultipleChoiceQuestion.SetNumProp(0);
        MDOMultipleChoiceQuestion.SetNumOtherProp(0);
        MDOMultipleChoiceQuestion.SetNumColl(0);
        
        return MDOMultipleChoiceQuestion;
    }


    /**
     * Returns the shared metadata after IOTConnector initialises it against the current entry
     * point, which happens on every call.
     */
    public DOMDObj GetMD()
    {
        DOMDObj md = GetDOMD_MultipleChoiceQuestion();
        IOTConnector.InitMetadata(GetMainFrm(), md);
        
        return md;
    }


    /**
     * Looks up another class's metadata by name; any failure is printed to standard error and
     * yields null.
     */
    public DOMDObj GetMD(String ClassName)
    {
        try{
            return MyMDOInit.GetMetaData(ClassName);
        } catch (Exception e){
           System.err.println("[MultipleChoiceQuestion.GetMD] Exception while computing MetaData: " + e);
           return null;
        }
    }


    /**
     * Creates a document by class name, first through the local initialiser and then through the
     * entry point, and binds the result to this document's entry point and database. Any exception
     * is printed to standard error and null is returned.
     */
    public IDDocument CreateDocument(String ClassName)
    {
        try{
            IDDocument d = MyMDOInit.CreateDocument(ClassName);
            
            if (d == null && MainFrm != null)
                d = MainFrm.CreateDocument(ClassName);
            d.SetMainFrm(MainFrm, IMDB);
            return d;
        } catch (Exception e){
           System.err.println("[MultipleChoiceQuestion.CreateDocument] Exception while creating document: " + e);
           return null;
        }
    }
    
    public void InitDefaults ()
    {
        super.InitDefaults();
    }
    
    /**
     * Defaults are applied before MDOInit.Init runs, so the initialisation starts from them.
     */
    public void Init () throws Exception
    {
        InitDefaults();
        MDOInit.Init(this);
    }

    
    public void SetPropByIndex(int Idx, IDVariant NewValue)
    {
        super.SetPropByIndex(Idx, NewValue);
    }


    public Object GetOtherPropByIndex(int Idx)
    {
        return super.GetOtherPropByIndex(Idx);
    }


    public void SetOtherPropByIndex(int Idx, Object NewValue)
    {
        super.SetOtherPropByIndex(Idx, NewValue);
    }


    public IDCollection GetCollByIndex(int Idx)
    {
        return super.GetCollByIndex(Idx);
    }


    public void GetMasterQuery (String[] SqlText, IDVariant MasterTableAlias, LinkedList ColAssignment)
    {
        super.GetMasterQuery(SqlText, MasterTableAlias, ColAssignment);
    }
    
    
    /**
     * Writes the SQL for a value list into SQLStmt; here Question's builder supplies the
     * statement.
     */
    public void GetValueSource (IDVariant SQLStmt, LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc)
    {
        String[] SqlText = new String[6];
        
        if (SqlText[0] == null)
          super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);
        else{
          StringBuffer SQL = new StringBuffer();
          for (int i = 0; i < 6; i++)
            if (SqlText[i] != null){
              SQL.append(SqlText[i]);
              if (i == 2){   // add only to WhereClause
                IDVariant AddWC = new IDVariant();
                DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()), new IDVariant(2L),  AddWC);

                if (AddWC.stringValue().length() > 0){
                  if (SqlText[i].length() == 0)
                    SQL.append(" where ");
                  else
                    SQL.append(" and ");

                  SQL.append(AddWC);
                }
              }
            }
          
          SQLStmt.set(new IDVariant(SQL.toString()));
        }
    }
    


    /**
     * Validation is dispatched through MDOInit, which receives the Reason code and can set bError.
     */
    public void InternalValidate(int Reason, IDVariant bError)
    {
        MDOInit.InternalValidate(this, Reason, bError);
    }


    public String GetDBExpr (int PropIdx){
        return super.GetDBExpr(PropIdx);
    }
    
    
    /**
     * Shortcut that builds an unbound instance, or one created by the application when ClassName
     * is set.
     */
    public static MultipleChoiceQuestion CreateMultipleChoiceQuestion ()
    {
         return CreateMultipleChoiceQuestion(null, null);
    }

    
    public static MultipleChoiceQuestion CreateMultipleChoiceQuestion (Object mainfrm, Object imdb)
    {
        return CreateMultipleChoiceQuestion(mainfrm, imdb, null);
    }
    
    
    /**
     * Factory honouring the ClassName override. Without an override it constructs this class with
     * the given entry point and database; with one, the document must be created by the
     * application or by a component, and the result is cast to this class.
     */
    public static MultipleChoiceQuestion CreateMultipleChoiceQuestion (Object mainfrm, Object imdb, Object mainfrmCF)
    {
        MultipleChoiceQuestion newobj = null;

        if (ClassName == null){
           newobj = new MultipleChoiceQuestion((MyWebEntryPoint) mainfrm, (IMDBObj) imdb);
        } 
        else {
            // The CF entry point is used only when mainfrm is null; if both are null under an
            // override, null is returned.
            if (mainfrm == null) 
                mainfrm = mainfrmCF;

            if (mainfrm != null){
                IWebEntryPoint app = ((IWebEntryPoint) mainfrm).GetApplication();
                // A name without a dot is created by the application itself.
                if (ClassName.lastIndexOf('.') == -1)
                    newobj = (MultipleChoiceQuestion) app.CreateDocument(ClassName);
                else {
                    // Splits at the last dot. Example: "Comp.Sub.MCQ" gives the namespace
                    // "Comp.Sub" and the class name "MCQ".
                    String CompNameSpace = ClassName.substring(0, ClassName.lastIndexOf('.'));
                    WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
                    if (cmp != null){
                        newobj = (MultipleChoiceQuestion) cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.')+1));
                    }else{
                        // When no component matches the namespace, a message and the class name
                        // are added to the trace and null is returned.
                        app.getDTTObj().AddMsg(1, "", 191, "CreateMultipleChoiceQuestion", "Can't find component " + CompNameSpace + " while handling MultipleChoiceQuestion class factory");
                        app.getDTTObj().AddParameter("", "", "ClassName", ClassName);
                    }
                }
            }        
        }
            
        return newobj;
    }
    
    
    /**
     * Synchronized on the class, like the metadata builder; the new name affects every later
     * factory call.
     */
    public synchronized static void SetClassName (String cn)
    {
        ClassName = cn;
    }
            
    
    /**
     * Sets the Concept of one property in the shared metadata, so every instance sees the change;
     * PropIdx is the index passed to GetProp. Locking the property object keeps concurrent writers
     * to it from interleaving.
     */
    public static void SetPropertyConcept (IDVariant PropIdx, IDVariant Concept)
    {
        DOMDObj MD = GetDOMD_MultipleChoiceQuestion();
        DOMDProp MPR = MD.GetProp(PropIdx.intValue());
        synchronized (MPR){
            MPR.Concept = Concept.stringValue();
        }
    }


    /**
     * Opens the form named in the metadata for this document. OnShow may replace the name first,
     * and an empty name means no form is opened and null is returned.
     */
    public WebForm Show(int OpenAs)
    {
        DOMDObj MD = GetMD();

        // get the class name
        IDVariant ClassName = new IDVariant(MD.FormName);

        // gives a chance to change it
        OnShow(ClassName);

        // open the form if defined
        if (ClassName.stringValue().length() > 0)
            return WebForm.NewInstance((WebEntryPoint) GetMainFrm(), (IMDBObj) GetIMDB(), ClassName.stringValue(), OpenAs, this);
        else
            return null;
    }



    /**
     * Uses instanceof, so it is also true for subclasses.
     */
    public static boolean IsMyInstance(Object obj)
    {
        return obj instanceof MultipleChoiceQuestion ;
    }


    /**
     * With FullName the package-qualified name is returned. Otherwise the package prefix and its
     * dot are stripped when Glb.ClassWithPackage says the class has one. Example:
     * "VelleNex.MultipleChoiceQuestion" becomes "MultipleChoiceQuestion".
     */
    public static String GetClassName (boolean FullName)
    {
        return (FullName) ? MultipleChoiceQuestion.class.getName() : 
        (Glb.ClassWithPackage(MultipleChoiceQuestion.class)) ? 
        MultipleChoiceQuestion.class.getName().substring(MultipleChoiceQuestion.class.getPackage().getName().length()+1) :
        MultipleChoiceQuestion.class.getName();
    }
    
    
    
    public void OnDuplicate (IDDocument SourceDocument)
    {
        super.OnDuplicate(SourceDocument);
    }

    
    public void OnGetNamedPropertyValue(IDVariant PropertyName, IDVariant PropertyValue)
    { 
        super.OnGetNamedPropertyValue(PropertyName, PropertyValue);
    }


    /**
     * Returns a constant visual style. Like every procedure below, it opens a trace frame with
     * EnterProc, returns an empty value without doing any work when EnterProc refuses, and closes
     * the frame with ExitProc. The trace calls mirror each step without changing the result. On an
     * exception, the error is traced and reported through ErrObj.ProcError, the frame is closed,
     * and an empty IDVariant is returned.
     */
    public IDVariant GetVisualStyle() 
    {
        StringBuffer SQL = new StringBuffer();
        int TransCount = 0;
        int ReturnStatus = 0;
        try {
            TransCount = 0;
            if (!MainFrm.DTTObj.EnterProc("DCD0C213-66F3-449C-91F5-60AC05E5B109",
                                 "Get Visual Style",
                                 "", 2, "Multiple Choice Question"))
                    return new IDVariant(); 
            MainFrm.DTTObj.AddReturn("23572E0C-B8DA-4457-95CC-C96E04FCC447",
                                 "RETURN Radio Style",
                                 "", 
                                 new IDVariant(new IDVariant(MyGlb.VIS_RADIOSTYLE2), 1));
            MainFrm.DTTObj.ExitProc("DCD0C213-66F3-449C-91F5-60AC05E5B109",
                                 "Get Visual Style",
                                 "Describe what this procedure is used for", 2, "Multiple Choice Question");
            // The second constructor argument is the value's type code; AddReturn above gets the
            // same pair.
            return new IDVariant(new IDVariant(MyGlb.VIS_RADIOSTYLE2), 1);
        } catch (Exception _e) {
                MainFrm.DTTObj.AddException("DCD0C213-66F3-449C-91F5-60AC05E5B109",
                                    "Get Visual Style",
                                    "", _e);
                MainFrm.ErrObj.ProcError("MultipleChoiceQuestion", "GetVisualStyle", _e);
                MainFrm.DTTObj.ExitProc("DCD0C213-66F3-449C-91F5-60AC05E5B109",
                                 "Get Visual Style",
                                 "", 2, "Multiple Choice Question");
            return new IDVariant();
        }
  
    }


    /**
     * Returns the field height, which grows with the number of possible answers held in memory.
     */
    public IDVariant getFieldHeight() 
    {
        StringBuffer SQL = new StringBuffer();
        int TransCount = 0;
        int ReturnStatus = 0;
        try {
            TransCount = 0;
            if (!MainFrm.DTTObj.EnterProc("8D1C68BE-1B74-48E5-9B27-F6D0AAD50379",
                                 "get Field Height",
                                 "", 2, "Multiple Choice Question"))
                    return new IDVariant(); 

            IDVariant v_HEIGHT = null;
            MainFrm.DTTObj.AddAssign("5F306573-34A6-4EAC-9227-3E8CDE4D6881", "height := C120 + (Possibleanswers.Count () * 30)", "", v_HEIGHT);
            // The trace token is added only when the collection exists.
            if (super.POSSIBLEANSW != null)
                MainFrm.DTTObj.AddToken("5F306573-34A6-4EAC-9227-3E8CDE4D6881", "C76B8D65-7666-4498-BFAE-1BBC3676DEC3", 1376256, "Possibleanswers.Count ()", new IDVariant(super.POSSIBLEANSW.Count()));
            // Computes 120 plus 30 per possible answer. Example: 4 answers give 120 + 4 * 30 =
            // 240; 0 answers give 120.
            v_HEIGHT = IDL.Add(new IDVariant(120L), IDL.Mul(new IDVariant(super.POSSIBLEANSW.Count()), new IDVariant(30L)));
            MainFrm.DTTObj.AddAssignNewValue("5F306573-34A6-4EAC-9227-3E8CDE4D6881", "16254E3E-E63E-4286-AE67-C5459AC414C7", v_HEIGHT);
            MainFrm.DTTObj.AddReturn("FFDF38D5-661D-4E82-8018-F58E1583F063",
                                 "RETURN height",
                                 "", 
                                 v_HEIGHT);
            MainFrm.DTTObj.ExitProc("8D1C68BE-1B74-48E5-9B27-F6D0AAD50379",
                                 "get Field Height",
                                 "Describe what this procedure is used for", 2, "Multiple Choice Question");
            return v_HEIGHT;
        } catch (Exception _e) {
                MainFrm.DTTObj.AddException("8D1C68BE-1B74-48E5-9B27-F6D0AAD50379",
                                    "get Field Height",
                                    "", _e);
                MainFrm.ErrObj.ProcError("MultipleChoiceQuestion", "getFieldHeight", _e);
                MainFrm.DTTObj.ExitProc("8D1C68BE-1B74-48E5-9B27-F6D0AAD50379",
                                 "get Field Height",
                                 "", 2, "Multiple Choice Question");
            return new IDVariant();
        }
  
    }


    /**
     * Returns the fixed field type 5, which the trace labels Character.
     */
    public IDVariant getFieldType() 
    {
        StringBuffer SQL = new StringBuffer();
        int TransCount = 0;
        int ReturnStatus = 0;
        try {
            TransCount = 0;
            if (!MainFrm.DTTObj.EnterProc("08C2B707-1CF7-4CDA-A088-0B2775DD5A37",
                                 "get Field Type",
                                 "", 2, "Multiple Choice Question"))
                    return new IDVariant(); 
            MainFrm.DTTObj.AddReturn("F8EBC754-688A-48D0-B60E-A20EA4BEDE61",
                                 "RETURN Character",
                                 "", 
                                 new IDVariant(5L));
            MainFrm.DTTObj.ExitProc("08C2B707-1CF7-4CDA-A088-0B2775DD5A37",
                                 "get Field Type",
                                 "Describe what this procedure is used for", 2, "Multiple Choice Question");
            return new IDVariant(5L);
        } catch (Exception _e) {
                MainFrm.DTTObj.AddException("08C2B707-1CF7-4CDA-A088-0B2775DD5A37",
                                    "get Field Type",
                                    "", _e);
                MainFrm.ErrObj.ProcError("MultipleChoiceQuestion", "getFieldType", _e);
                MainFrm.DTTObj.ExitProc("08C2B707-1CF7-4CDA-A088-0B2775DD5A37",
                                 "get Field Type",
                                 "", 2, "Multiple Choice Question");
            return new IDVariant();
        }
  
    }


    /**
     * Returns an empty string as the input mask.
     */
    public IDVariant getMask() 
    {
        StringBuffer SQL = new StringBuffer();
        int TransCount = 0;
        int ReturnStatus = 0;
        try {
            TransCount = 0;
            if (!MainFrm.DTTObj.EnterProc("F5D8D279-A2ED-40EA-BA7B-43AC88315EBC",
                                 "get Mask",
                                 "", 2, "Multiple Choice Question"))
                    return new IDVariant(); 
            MainFrm.DTTObj.AddReturn("6A24C043-2077-4DF7-9197-1627EC333CE4",
                                 "RETURN C\"\"",
                                 "", 
                                 new IDVariant(""));
            MainFrm.DTTObj.ExitProc("F5D8D279-A2ED-40EA-BA7B-43AC88315EBC",
                                 "get Mask",
                                 "Describe what this procedure is used for", 2, "Multiple Choice Question");
            return new IDVariant("");
        } catch (Exception _e) {
                MainFrm.DTTObj.AddException("F5D8D279-A2ED-40EA-BA7B-43AC88315EBC",
                                    "get Mask",
                                    "", _e);
                MainFrm.ErrObj.ProcError("MultipleChoiceQuestion", "getMask", _e);
                MainFrm.DTTObj.ExitProc("F5D8D279-A2ED-40EA-BA7B-43AC88315EBC",
                                 "get Mask",
                                 "", 2, "Multiple Choice Question");
            return new IDVariant();
        }
  
    }


    /**
     * Builds chart data for this question from stored answers. It reads each chosen possible
     * answer together with its survey edition and returns one map per database row, in
     * answer-sequence then edition-date order. An empty or null forSpecificEdition covers all
     * editions. On an exception it returns null rather than an empty array.
     */
    public IDArray computeInfoForChart(IDVariant forSpecificEdition) 
    {
        StringBuffer SQL = new StringBuffer();
        int TransCount = 0;
        int ReturnStatus = 0;
        try {
            TransCount = 0;
            if (!MainFrm.DTTObj.EnterProc("4837F581-9E6F-43E3-94B7-2481F2BEA963",
                                 "compute Info For Chart",
                                 "", 2, "Multiple Choice Question"))
                    return null; 
            MainFrm.DTTObj.AddParameter("4837F581-9E6F-43E3-94B7-2481F2BEA963", "12A4F6E1-CEB1-4B46-8D85-F60028618664", "for Specific Edition", forSpecificEdition);

            IDArray v_IDA = null;
            MainFrm.DTTObj.AddAssign("CA584544-3A15-41C0-B2AB-2245E48726A3", "ida := new ()", "", v_IDA);
            // Result array; rows are stored at indexes counted from 0 by v_COUNTER.
            v_IDA = new IDArray();
            MainFrm.DTTObj.AddAssignNewValue("CA584544-3A15-41C0-B2AB-2245E48726A3", "6590BCF4-2B57-44CF-8BE5-F5A178CC08C4", v_IDA);
            IDMap v_ANSWERANALYZ = null;
            MainFrm.DTTObj.AddAssign("CD94787F-231C-4431-97F5-CB1B6C8A0B10", "answer Analyzed := new ()", " sort answers", v_ANSWERANALYZ);
            // Marks answer IDs already seen; its values are only -1 markers, used through
            // ContainsKey.
            v_ANSWERANALYZ = new IDMap();
            MainFrm.DTTObj.AddAssignNewValue("CD94787F-231C-4431-97F5-CB1B6C8A0B10", "830D9C87-DCBC-450F-88EC-A0537FE8D44E", v_ANSWERANALYZ);
            IDVariant v_ANSWERCOUNTE = new IDVariant(0, 1);
            MainFrm.DTTObj.AddAssign("54034179-382C-4268-812D-FAC23218DDBF", "answer Counter := 0", "", v_ANSWERCOUNTE);
            MainFrm.DTTObj.AddAssignNewValue("54034179-382C-4268-812D-FAC23218DDBF", "E30C93CE-DC83-4695-BB85-5C5BCF76E54D", v_ANSWERCOUNTE);
            IDMap v_EDITIOANALYZ = null;
            MainFrm.DTTObj.AddAssign("BFB1BCBF-6CD6-41E7-A9E9-C0325A15F449", "editions Analyzed := new ()", " sort editions", v_EDITIOANALYZ);
            // Maps each edition ID to the display number it got on its first row.
            v_EDITIOANALYZ = new IDMap();
            MainFrm.DTTObj.AddAssignNewValue("BFB1BCBF-6CD6-41E7-A9E9-C0325A15F449", "CA1CCDAE-72D8-4627-B446-D4454EEB1496", v_EDITIOANALYZ);
            IDVariant v_EDITIOCOUNTE = new IDVariant(0, 1);
            MainFrm.DTTObj.AddAssign("67A011B4-2FC3-4F83-838A-A9A6E41AC839", "edition Counter := 0", "", v_EDITIOCOUNTE);
            MainFrm.DTTObj.AddAssignNewValue("67A011B4-2FC3-4F83-838A-A9A6E41AC839", "7AF9E721-4054-4CE9-9D5D-2DD8B7BAD318", v_EDITIOCOUNTE);
            IDVariant v_COUNTER = new IDVariant(0, 1);
            MainFrm.DTTObj.AddAssign("CBBBEE4F-B7FF-460F-9E22-841059C3FBCA", "counter := 0", "", v_COUNTER);
            MainFrm.DTTObj.AddAssignNewValue("CBBBEE4F-B7FF-460F-9E22-841059C3FBCA", "B38FF00E-D98C-4B29-A3F9-896236FEA543", v_COUNTER);
            int DTT_C2 = 0;
            MainFrm.DTTObj.AddForEach("5B3E0042-96B9-4100-8C05-5E48E3E9FAD4", "FOR EACH Answers ROW", "");
            // Joins each answer to its multiple-choice selection, the chosen possible answer, the
            // survey and the survey's edition, keeping only answers to this question.
            SQL = new StringBuffer();
            SQL.append("select ");
            SQL.append("  D.SURVEDITTITL as SURVEDITTITL, ");
            SQL.append("  D.SURVEEDITIID as SURVEEDITIID, ");
            SQL.append("  C.POSSIBLETEXT as POSSIBLETEXT, ");
            SQL.append("  C.POSSIBLEANID as POSSIBLEANID, ");
            SQL.append("  C.POSSIBSEQUEN as POSSIBSEQUEN, ");
            SQL.append("  C.POSSIBLVALUE as POSSIBLVALUE, ");
            SQL.append("  E.SURVEYID as SURVEYID ");
            SQL.append("from ");
            SQL.append("  QSU_ANSWERS A, ");
            SQL.append("  QSU_MULTIPLE_CHOICE_ANSWERS B, ");
            SQL.append("  QSU_POSSIBLE_ANSWERS C, ");
            SQL.append("  QSU_EDITIONS D, ");
            SQL.append("  QSU_SURVEYS E ");
            SQL.append("where A.ANSWERID = B.MULTCHOANSID ");
            SQL.append("and   C.POSSIBLEANID = B.MULCHOANPOID "); 
            SQL.append("and   D.SURVEEDITIID = E.SURVEEDITIID ");
            SQL.append("and   E.SURVEYID = A.ANSWESURVEID ");
            // This question's ID is turned into an SQL literal by IDL.CSql for the Custom Qualibus
            // database object.
            SQL.append("and   (A.ANSWEQUESTID = " + IDL.CSql(super .getID (),0,MainFrm.CustomQualibusObject.DBO()) + ") ");
            // The parameter is inlined three times. If it is empty, or equal to
            // convert(varchar,NULL), every edition passes; otherwise only rows whose SURVEEDITIID
            // equals it pass. Example: passing edition ID X keeps only rows of edition X.
            SQL.append("and   ((" + IDL.CSql(forSpecificEdition,0,MainFrm.CustomQualibusObject.DBO()) + " = '' OR " + IDL.CSql(forSpecificEdition,0,MainFrm.CustomQualibusObject.DBO()) + " = convert(varchar,NULL)) OR (" + IDL.CSql(forSpecificEdition,0,MainFrm.CustomQualibusObject.DBO()) + " = D.SURVEEDITIID)) ");
            // This ordering fixes the numbering of both counters: answers in sequence order, then
            // editions by date within each answer.
            SQL.append("order by ");
            SQL.append("  C.POSSIBSEQUEN, ");
            SQL.append("  D.SURVEDITDATE ");
            MainFrm.DTTObj.AddToken("5B3E0042-96B9-4100-8C05-5E48E3E9FAD4", "5B3E0042-96B9-4100-8C05-5E48E3E9FAD4", 0, "SQL", SQL.toString());
            // The row set is moved forward once before the loop so that Get reads the first row;
            // an empty result leaves EOF true and the method returns an empty array.
            IDCachedRowSet C2 = MainFrm.CustomQualibusObject.DBO().OpenRS(SQL);
            if (!C2.EOF())
               C2.MoveNext();
            MainFrm.DTTObj.EndQuery("5B3E0042-96B9-4100-8C05-5E48E3E9FAD4");
            MainFrm.DTTObj.AddDBDataSource(C2, SQL);
            while (!C2.EOF()){
                DTT_C2++;
                // The tracer can stop the loop through CheckLoop; the array then holds only the
                // rows read so far.
                if (!MainFrm.DTTObj.CheckLoop("5B3E0042-96B9-4100-8C05-5E48E3E9FAD4", DTT_C2))
                   break;
                MainFrm.DTTObj.AddIf("B962B497-CDE7-49B7-A8E2-87F1E3008CB9", "IF C! (answer Analyzed.Contains Key (Answer Possibleanswer ID))", "");
                MainFrm.DTTObj.AddToken("B962B497-CDE7-49B7-A8E2-87F1E3008CB9", "28C67D1F-FD07-467A-88E3-0A6CC0AE5FE7", 1376256, "Possibleanswer ID", C2.Get("POSSIBLEANID"));
                // The answer counter advances only on the first row of each possible-answer ID.
                // Rows of one answer share its number when they are contiguous, which the sort by
                // sequence gives when sequence values differ.
                if (!v_ANSWERANALYZ.ContainsKey(C2.Get("POSSIBLEANID"))){
                   MainFrm.DTTObj.EnterIf("B962B497-CDE7-49B7-A8E2-87F1E3008CB9", "IF C! (answer Analyzed.Contains Key (Answer Possibleanswer ID))", "");
                   MainFrm.DTTObj.AddSubProc("C2DF7BD2-AA50-4859-9CB0-B3A98CCF204E", "answer Analyzed.Set Value", "");
                   MainFrm.DTTObj.AddParameter("C2DF7BD2-AA50-4859-9CB0-B3A98CCF204E", "DA0C685D-684E-48BA-99E6-83162A3867B9", "Key", C2.Get("POSSIBLEANID"));
                   MainFrm.DTTObj.AddParameter("C2DF7BD2-AA50-4859-9CB0-B3A98CCF204E", "121A6C83-467A-45C3-96D8-0245FC9B6ED8", "Value", new IDVariant(-1L));
                   v_ANSWERANALYZ.set_Value(C2.Get("POSSIBLEANID"), new IDVariant(-1L));
                   MainFrm.DTTObj.AddAssign("A3B0B520-AE3D-4501-AF6B-BE5196408BBE", "answer Counter := answer Counter + 1", "", v_ANSWERCOUNTE);
                   MainFrm.DTTObj.AddToken("A3B0B520-AE3D-4501-AF6B-BE5196408BBE", "E30C93CE-DC83-4695-BB85-5C5BCF76E54D", 1376256, "answer Counter", v_ANSWERCOUNTE);
                   v_ANSWERCOUNTE = IDL.Add(v_ANSWERCOUNTE, new IDVariant(1L));
                   MainFrm.DTTObj.AddAssignNewValue("A3B0B520-AE3D-4501-AF6B-BE5196408BBE", "E30C93CE-DC83-4695-BB85-5C5BCF76E54D", v_ANSWERCOUNTE);
                }
                MainFrm.DTTObj.EndIfBlk("B962B497-CDE7-49B7-A8E2-87F1E3008CB9");
                MainFrm.DTTObj.AddIf("56A89551-642A-45A5-B18D-28C7372F50EB", "IF C! (editions Analyzed.Contains Key (Answer Survey Edition ID))", "");
                MainFrm.DTTObj.AddToken("56A89551-642A-45A5-B18D-28C7372F50EB", "941A62EF-ED82-413F-BB6D-70B2A2FB1D5C", 1376256, "Survey Edition ID", C2.Get("SURVEEDITIID"));
                // Edition numbers also go by first appearance, but rows are sorted by answer
                // sequence first and edition date second. Example: if the first answer has rows
                // only for edition E2, and the second answer has rows for E1 (older) and E2, then
                // E2 becomes "1." and E1 becomes "2.". Editions are numbered in date order only
                // within the first answer that has them. The map keeps each edition's number for
                // its later rows.
                if (!v_EDITIOANALYZ.ContainsKey(C2.Get("SURVEEDITIID"))){
                   MainFrm.DTTObj.EnterIf("56A89551-642A-45A5-B18D-28C7372F50EB", "IF C! (editions Analyzed.Contains Key (Answer Survey Edition ID))", "");
                   MainFrm.DTTObj.AddSubProc("12A55597-8659-4125-A4B2-F4A2AB8A56A3", "editions Analyzed.Set Value", "");
                   MainFrm.DTTObj.AddParameter("12A55597-8659-4125-A4B2-F4A2AB8A56A3", "097074F2-6BF9-4E6B-92FB-E459E8C11BD7", "Key", C2.Get("SURVEEDITIID"));
                   MainFrm.DTTObj.AddParameter("12A55597-8659-4125-A4B2-F4A2AB8A56A3", "502F2D34-E99A-4F40-B19C-192F8FDBD3E6", "Value", new IDVariant(-1L));
                   // The number stored is the counter plus one, taken before the counter itself is
                   // incremented, so the first new edition gets 1, the next 2, and so on.
                   v_EDITIOANALYZ.set_Value(C2.Get("SURVEEDITIID"), IDL.Add(v_EDITIOCOUNTE, new IDVariant(1L)));
                   MainFrm.DTTObj.AddAssign("738FFB23-F4AD-460F-A24B-9A41054B2F19", "edition Counter := edition Counter + 1", "", v_EDITIOCOUNTE);
                   MainFrm.DTTObj.AddToken("738FFB23-F4AD-460F-A24B-9A41054B2F19", "7AF9E721-4054-4CE9-9D5D-2DD8B7BAD318", 1376256, "edition Counter", v_EDITIOCOUNTE);
                   v_EDITIOCOUNTE = IDL.Add(v_EDITIOCOUNTE, new IDVariant(1L));
                   MainFrm.DTTObj.AddAssignNewValue("738FFB23-F4AD-460F-A24B-9A41054B2F19", "7AF9E721-4054-4CE9-9D5D-2DD8B7BAD318", v_EDITIOCOUNTE);
                }
                MainFrm.DTTObj.EndIfBlk("56A89551-642A-45A5-B18D-28C7372F50EB");
                IDVariant v_COMPANSWTEXT = null;
                MainFrm.DTTObj.AddAssign("79E0C396-AE93-4F20-98EB-6C69A63AA232", "computed Answer Text := Format Message (\"|1. |2 |3\", answer Counter, Answer Possibleanswer Text, If (Answer Possibleanswer Value >= 0, \"[\" + To String (Answer Possibleanswer Value) + \"]\", \"\"), ??, ??)", "", v_COMPANSWTEXT);
                MainFrm.DTTObj.AddToken("79E0C396-AE93-4F20-98EB-6C69A63AA232", "E30C93CE-DC83-4695-BB85-5C5BCF76E54D", 1376256, "answer Counter", v_ANSWERCOUNTE);
                MainFrm.DTTObj.AddToken("79E0C396-AE93-4F20-98EB-6C69A63AA232", "F4FA0401-3150-4A3F-8D71-9CD1DEB8A51C", 1376256, "Possibleanswer Text", C2.Get("POSSIBLETEXT"));
                MainFrm.DTTObj.AddToken("79E0C396-AE93-4F20-98EB-6C69A63AA232", "7794C29F-B0EA-4D48-B1A6-8B6D7B7BC334", 1376256, "Possibleanswer Value", C2.Get("POSSIBLVALUE"));
                // Text is counter, answer text and the value in brackets when the value is 0 or
                // more. Example: counter 2, text "Maybe", value 3 gives "2. Maybe [3]"; value -1
                // gives "2. Maybe " with no bracket.
                v_COMPANSWTEXT = IDL.FormatMessage(new IDVariant("|1. |2 |3"), v_ANSWERCOUNTE, C2.Get("POSSIBLETEXT"), C2.Get("POSSIBLVALUE").compareTo(new IDVariant(0L),true) >= 0 ? IDL.Add(IDL.Add(new IDVariant("["), IDL.ToString(C2.Get("POSSIBLVALUE"))), new IDVariant("]")) : new IDVariant(""));
                MainFrm.DTTObj.AddAssignNewValue("79E0C396-AE93-4F20-98EB-6C69A63AA232", "F7EA62B7-9297-4D1B-99D6-8B44D008CAFE", v_COMPANSWTEXT);
                IDVariant v_COMPEDITTEXT = null;
                MainFrm.DTTObj.AddAssign("C42FF8D6-4BFF-4E2B-9A23-992CC592817C", "computed Edition Text := Format Message (\"|1. |2\", edition Counter, Answer Survey Edition Title, ??, ??, ??)", "", v_COMPEDITTEXT);
                MainFrm.DTTObj.AddToken("C42FF8D6-4BFF-4E2B-9A23-992CC592817C", "7AF9E721-4054-4CE9-9D5D-2DD8B7BAD318", 1376256, "edition Counter", v_EDITIOCOUNTE);
                MainFrm.DTTObj.AddToken("C42FF8D6-4BFF-4E2B-9A23-992CC592817C", "910DB822-A0F4-46E9-96E2-32C4B649BC1F", 1376256, "Survey Edition Title", C2.Get("SURVEDITTITL"));
                // The number comes from the edition map rather than the counter, so an edition
                // keeps the number it got on its first row. Example: edition number 1 with title
                // "Spring" gives "1. Spring".
                v_COMPEDITTEXT = IDL.FormatMessage(new IDVariant("|1. |2"), v_EDITIOANALYZ.get_Value(C2.Get("SURVEEDITIID")), C2.Get("SURVEDITTITL"));
                MainFrm.DTTObj.AddAssignNewValue("C42FF8D6-4BFF-4E2B-9A23-992CC592817C", "BA7897E0-AEB7-4EC1-B699-E5E99D3826AA", v_COMPEDITTEXT);
                IDMap v_DATA = null;
                MainFrm.DTTObj.AddAssign("504CB1FF-A11A-4A47-9488-ACA1A09482FD", "data := new ()", "", v_DATA);
                // A new map for every row, so the array has one element per row read, not per
                // distinct answer.
                v_DATA = new IDMap();
                MainFrm.DTTObj.AddAssignNewValue("504CB1FF-A11A-4A47-9488-ACA1A09482FD", "80C9F034-5A95-4842-A0E6-75E2B4041620", v_DATA);
                MainFrm.DTTObj.AddSubProc("158FF03F-B3B4-497D-A9FD-103C46D52A87", "data.Set Value", "");
                MainFrm.DTTObj.AddParameter("158FF03F-B3B4-497D-A9FD-103C46D52A87", "1A474C11-6BAC-4982-91BF-9962453121D6", "Key", new IDVariant("question"));
                MainFrm.DTTObj.AddParameter("158FF03F-B3B4-497D-A9FD-103C46D52A87", "3A64513F-7388-45DD-AB93-ACFD95AC1C91", "Value", super .getQUESTIONTEXT ());
                v_DATA.set_Value(new IDVariant("question"), super .getQUESTIONTEXT ());
                MainFrm.DTTObj.AddSubProc("919CE783-CE26-4407-B571-3B969ACAE7B3", "data.Set Value", "");
                MainFrm.DTTObj.AddParameter("919CE783-CE26-4407-B571-3B969ACAE7B3", "F67AD6F9-B749-4FB5-A1D5-55943B2DE603", "Key", new IDVariant("Answer"));
                MainFrm.DTTObj.AddParameter("919CE783-CE26-4407-B571-3B969ACAE7B3", "BE2EF55C-AD45-4E9C-859D-64AA245412DA", "Value", v_COMPANSWTEXT);
                v_DATA.set_Value(new IDVariant("Answer"), v_COMPANSWTEXT);
                MainFrm.DTTObj.AddSubProc("97037CC3-430F-47B1-A3C1-512FEE314607", "data.Set Value", "");
                MainFrm.DTTObj.AddParameter("97037CC3-430F-47B1-A3C1-512FEE314607", "02EAD4FB-B8C6-47D8-8159-268B81A08942", "Key", new IDVariant("Edition"));
                MainFrm.DTTObj.AddParameter("97037CC3-430F-47B1-A3C1-512FEE314607", "83CC9BFE-795B-4392-81BD-6D80D69B249F", "Value", v_COMPEDITTEXT);
                v_DATA.set_Value(new IDVariant("Edition"), v_COMPEDITTEXT);
                MainFrm.DTTObj.AddSubProc("1E771168-674C-4AB2-B500-3699B733D3B6", "data.Set Value", "");
                MainFrm.DTTObj.AddParameter("1E771168-674C-4AB2-B500-3699B733D3B6", "7F733AD3-4395-4A33-B4A2-66AE4739CC27", "Key", new IDVariant("EditionID"));
                MainFrm.DTTObj.AddParameter("1E771168-674C-4AB2-B500-3699B733D3B6", "563D9986-1054-4366-853D-77521866515B", "Value", C2.Get("SURVEEDITIID"));
                v_DATA.set_Value(new IDVariant("EditionID"), C2.Get("SURVEEDITIID"));
                MainFrm.DTTObj.AddSubProc("5DB92581-408D-4CFC-B670-2F89586CEEC5", "data.Set Value", "");
                MainFrm.DTTObj.AddParameter("5DB92581-408D-4CFC-B670-2F89586CEEC5", "7C81E4EE-42E9-43C3-9602-F8BD1B927535", "Key", new IDVariant("Sequence"));
                MainFrm.DTTObj.AddParameter("5DB92581-408D-4CFC-B670-2F89586CEEC5", "E67CB064-D89B-46CF-A129-50B83E91135C", "Value", C2.Get("POSSIBSEQUEN"));
                v_DATA.set_Value(new IDVariant("Sequence"), C2.Get("POSSIBSEQUEN"));
                MainFrm.DTTObj.AddSubProc("89DA2D43-443D-456D-97F6-DC8C6A011058", "data.Set Value", "");
                MainFrm.DTTObj.AddParameter("89DA2D43-443D-456D-97F6-DC8C6A011058", "83EF920B-DB6F-4F4D-9E35-68743D065ACB", "Key", new IDVariant("Risposte"));
                MainFrm.DTTObj.AddParameter("89DA2D43-443D-456D-97F6-DC8C6A011058", "1DCD2F80-4408-459C-8A33-66A93135C25E", "Value", new IDVariant(1L));
                // Each entry carries a count of 1 under Risposte, together with the survey ID and
                // the raw edition ID and sequence.
                v_DATA.set_Value(new IDVariant("Risposte"), new IDVariant(1L));
                MainFrm.DTTObj.AddSubProc("2238B715-9A0E-463F-9D8D-717CB90D471D", "data.Set Value", "");
                MainFrm.DTTObj.AddParameter("2238B715-9A0E-463F-9D8D-717CB90D471D", "8DD09ABD-9CC7-4C22-838C-62AA0ACFC82A", "Key", new IDVariant("surveyID"));
                MainFrm.DTTObj.AddParameter("2238B715-9A0E-463F-9D8D-717CB90D471D", "00B33767-F26E-4256-A38D-5572FD765229", "Value", C2.Get("SURVEYID"));
                v_DATA.set_Value(new IDVariant("surveyID"), C2.Get("SURVEYID"));
                MainFrm.DTTObj.AddSubProc("4403EE9B-A00A-4507-954A-B309E5D0F0D1", "ida.Set Object", "");
                MainFrm.DTTObj.AddParameter("4403EE9B-A00A-4507-954A-B309E5D0F0D1", "E66ECB26-C3CC-4384-AD65-E1F26FB6F26D", "Index", v_COUNTER);
                MainFrm.DTTObj.AddParameter("4403EE9B-A00A-4507-954A-B309E5D0F0D1", "62173738-AA7E-499E-995A-3F3A5673A45B", "Object", v_DATA);
                // The counter starts at 0 and rises by one per row, so entries fill positions 0,
                // 1, 2 and so on in row order.
                v_IDA.set_Object(v_COUNTER, v_DATA);
                MainFrm.DTTObj.AddAssign("EBCC2A55-EDDB-4820-A278-6EDC5CF85555", "counter := counter + 1", "", v_COUNTER);
                MainFrm.DTTObj.AddToken("EBCC2A55-EDDB-4820-A278-6EDC5CF85555", "B38FF00E-D98C-4B29-A3F9-896236FEA543", 1376256, "counter", v_COUNTER);
                v_COUNTER = IDL.Add(v_COUNTER, new IDVariant(1L));
                MainFrm.DTTObj.AddAssignNewValue("EBCC2A55-EDDB-4820-A278-6EDC5CF85555", "B38FF00E-D98C-4B29-A3F9-896236FEA543", v_COUNTER);
                C2.MoveNext();
            }
            // The row set is closed only on this path; an exception inside the loop skips it.
            C2.Close();
            MainFrm.DTTObj.EndForEach("5B3E0042-96B9-4100-8C05-5E48E3E9FAD4", "FOR EACH Answers ROW", "", DTT_C2);
            MainFrm.DTTObj.AddReturn("0C5387AA-8FD3-45AD-9389-3FEDA25CD884",
                                 "RETURN ida",
                                 "", 
                                 v_IDA);
            MainFrm.DTTObj.ExitProc("4837F581-9E6F-43E3-94B7-2481F2BEA963",
                                 "compute Info For Chart",
                                 "Describe what this procedure is used for", 2, "Multiple Choice Question");
            return v_IDA;
        } catch (Exception _e) {
                MainFrm.DTTObj.AddException("4837F581-9E6F-43E3-94B7-2481F2BEA963",
                                    "compute Info For Chart",
                                    "", _e);
                MainFrm.ErrObj.ProcError("MultipleChoiceQuestion", "computeInfoForChart", _e);
                MainFrm.DTTObj.ExitProc("4837F581-9E6F-43E3-94B7-2481F2BEA963",
                                 "compute Info For Chart",
                                 "", 2, "Multiple Choice Question");
            return null;
        }
  
    }


    /**
     * Runs the answer checks in order. The count check always runs; the next-question and
     * depends-on checks run only when the in-memory collection exists and holds at least one
     * answer. Each check can only set Error to -1 (true) and none resets it, so one failing check
     * is enough; their return codes are not examined.
     */
    private int validateAnswers(IDVariant Error) 
    {
        StringBuffer SQL = new StringBuffer();
        int ReturnStatus = 0;
        int TransCount = 0;
        try {
            TransCount = 0;
            if (!MainFrm.DTTObj.EnterProc("0668E179-6BC6-47F4-BE18-49DEB0C50DB9",
                                 "validate Answers",
                                 "", 3, "Multiple Choice Question"))
                    return ReturnStatus; 
            MainFrm.DTTObj.AddParameter("0668E179-6BC6-47F4-BE18-49DEB0C50DB9", "B5888990-E991-4BDE-BA37-77EABD52ECC0", "Error", Error);
            MainFrm.DTTObj.AddSubProc("900FDAD1-D6D9-42E0-830B-0928908BAC7C", "Multiple Choice Question.validate Count Possibile Answers", "");
            validateCountPossibileAnswers(Error);
            MainFrm.DTTObj.AddIf("936FA973-F41B-46F6-8A4D-399D9E26BFEB", "IF Possibleanswers and Possibleanswers.Count () > 0", "");
            MainFrm.DTTObj.AddToken("936FA973-F41B-46F6-8A4D-399D9E26BFEB", "C76B8D65-7666-4498-BFAE-1BBC3676DEC3", 1376256, "Possibleanswers", super.POSSIBLEANSW != null);
            if (super.POSSIBLEANSW != null)
               MainFrm.DTTObj.AddToken("936FA973-F41B-46F6-8A4D-399D9E26BFEB", "C76B8D65-7666-4498-BFAE-1BBC3676DEC3", 1376256, "Possibleanswers.Count ()", new IDVariant(super.POSSIBLEANSW.Count()));
            if (super.POSSIBLEANSW != null && new IDVariant(super.POSSIBLEANSW.Count()).compareTo(new IDVariant(0L),true) > 0){
               MainFrm.DTTObj.EnterIf("936FA973-F41B-46F6-8A4D-399D9E26BFEB", "IF Possibleanswers and Possibleanswers.Count () > 0", "");
               MainFrm.DTTObj.AddSubProc("DE4D8ED9-BF83-4378-9BF8-587EA7A34BAE", "Multiple Choice Question.validate Next Question Properties", "");
               validateNextQuestionProperties(Error);
               MainFrm.DTTObj.AddSubProc("2FFD78BD-09C0-411D-8435-2B046E5DEBE9", "Multiple Choice Question.validate Answer Depends On", "");
               validateAnswerDependsOn(Error);
            }
            MainFrm.DTTObj.EndIfBlk("936FA973-F41B-46F6-8A4D-399D9E26BFEB");
            MainFrm.DTTObj.ExitProc("0668E179-6BC6-47F4-BE18-49DEB0C50DB9",
                                 "validate Answers",
                                 "", 3, "Multiple Choice Question");
            return ReturnStatus;
        } catch (Exception _e) {
                MainFrm.DTTObj.AddException("0668E179-6BC6-47F4-BE18-49DEB0C50DB9",
                                    "validate Answers",
                                    "", _e);
                MainFrm.ErrObj.ProcError("MultipleChoiceQuestion", "validateAnswers", _e);
                MainFrm.DTTObj.ExitProc("0668E179-6BC6-47F4-BE18-49DEB0C50DB9",
                                 "validate Answers",
                                 "", 3, "Multiple Choice Question");
            // -1 reports an exception; 0 is returned otherwise, including when EnterProc refuses.
            return -1;
        }
  
    }


    /**
     * Checks that the question has at least one possible answer, using memory first and the
     * database as a fallback. It sets or clears the "No Possibile Answers" tag, and on failure
     * sets Error to -1 and records an error text on the parent template.
     */
    private int validateCountPossibileAnswers(IDVariant Error) 
    {
        StringBuffer SQL = new StringBuffer();
        int ReturnStatus = 0;
        int TransCount = 0;
        try {
            TransCount = 0;
            if (!MainFrm.DTTObj.EnterProc("C7CE672C-9FB2-403A-820D-5B198AECD590",
                                 "validate Count Possibile Answers",
                                 "", 3, "Multiple Choice Question"))
                    return ReturnStatus; 
            MainFrm.DTTObj.AddParameter("C7CE672C-9FB2-403A-820D-5B198AECD590", "64782C4F-6CBA-470F-8EF7-27B96CFF814E", "Error", Error);
            Surveytemplate v_TEMPLATE = null;
            MainFrm.DTTObj.AddAssign("A63B23C2-0DE7-4321-8B79-706976A3A803", "template := Parent", "", v_TEMPLATE);
            // The parent document must be a Surveytemplate; the property error is reported on it.
            v_TEMPLATE = (Surveytemplate) Parent();
            MainFrm.DTTObj.AddAssignNewValue("A63B23C2-0DE7-4321-8B79-706976A3A803", "1B875452-C9FD-4FAC-AB99-80BABA1915BF", v_TEMPLATE);
            IDVariant v_NUMBOFPOSANS = new IDVariant(0, 1);
            MainFrm.DTTObj.AddAssign("B18AE0A4-5449-4A88-9E67-281A23CE5B68", "number Of Possibile Answers := 0", "", v_NUMBOFPOSANS);
            MainFrm.DTTObj.AddAssignNewValue("B18AE0A4-5449-4A88-9E67-281A23CE5B68", "37720FA4-0545-483A-9609-08E3E16FC1AB", v_NUMBOFPOSANS);
            IDVariant v_VCOUNT = new IDVariant(0, 1);
            MainFrm.DTTObj.AddAssign("AAAD5ED2-51FB-426D-974A-AED849376A9E", "v Count := 0", "", v_VCOUNT);
            MainFrm.DTTObj.AddAssignNewValue("AAAD5ED2-51FB-426D-974A-AED849376A9E", "14D4A9FF-A10D-4A93-8A5C-C2EAE85ECFA5", v_VCOUNT);
            MainFrm.DTTObj.AddIf("83997D74-6029-467D-A8A2-52EBDDA42344", "IF Possibleanswers.Count () == 0", "");
            if (super.POSSIBLEANSW != null)
                MainFrm.DTTObj.AddToken("83997D74-6029-467D-A8A2-52EBDDA42344", "C76B8D65-7666-4498-BFAE-1BBC3676DEC3", 1376256, "Possibleanswers.Count ()", new IDVariant(super.POSSIBLEANSW.Count()));
            // When no answers are loaded in memory, the count comes from the database instead, so
            // a question whose answers are stored but not loaded still passes.
            if (new IDVariant(super.POSSIBLEANSW.Count()).equals(new IDVariant(0L),true)){
                MainFrm.DTTObj.EnterIf("83997D74-6029-467D-A8A2-52EBDDA42344", "IF Possibleanswers.Count () == 0", "");
                SQL = new StringBuffer();
                SQL.append("select ");
                SQL.append("  COUNT(*) as COUNT1 ");
                SQL.append("from ");
                SQL.append("  QSU_POSSIBLE_ANSWERS A ");
                // Counts rows of QSU_POSSIBLE_ANSWERS that belong to this question's ID.
                SQL.append("where (A.POSSIQUESTID = " + IDL.CSql(super .getID (),0,MainFrm.CustomQualibusObject.DBO()) + ") ");
                MainFrm.DTTObj.AddQuery("E1D606A4-0BBC-4C1F-983E-F57A048A8DE8", "Custom Qualibus (Custom Qualibus): Select into variables", "", 1280, SQL.toString());
                IDCachedRowSet QV = MainFrm.CustomQualibusObject.DBO().OpenRS(SQL);
                if (!QV.EOF())
                   QV.MoveNext();
                MainFrm.DTTObj.EndQuery("E1D606A4-0BBC-4C1F-983E-F57A048A8DE8");
                MainFrm.DTTObj.AddDBDataSource(QV, SQL);
                // If the query returns no row, v_VCOUNT stays 0 and the question counts as having
                // no answers.
                if (!QV.EOF()){
                   v_VCOUNT = QV.Get("COUNT1",1);
                   MainFrm.DTTObj.AddToken("E1D606A4-0BBC-4C1F-983E-F57A048A8DE8", "14D4A9FF-A10D-4A93-8A5C-C2EAE85ECFA5", 1376256, "v Count", v_VCOUNT);
                }
                QV.Close();
                MainFrm.DTTObj.AddAssign("0EFEC87E-1790-498E-BA59-DF4BCFB79EF8", "number Of Possibile Answers := v Count", "", v_NUMBOFPOSANS);
                MainFrm.DTTObj.AddToken("0EFEC87E-1790-498E-BA59-DF4BCFB79EF8", "14D4A9FF-A10D-4A93-8A5C-C2EAE85ECFA5", 1376256, "v Count", new IDVariant(v_VCOUNT));
                v_NUMBOFPOSANS = new IDVariant(v_VCOUNT);
                MainFrm.DTTObj.AddAssignNewValue("0EFEC87E-1790-498E-BA59-DF4BCFB79EF8", "37720FA4-0545-483A-9609-08E3E16FC1AB", v_NUMBOFPOSANS);
            }else{
                MainFrm.DTTObj.EnterElse("4B299602-BDB5-441D-9718-B5CC3053869E", "ELSE", "", "83997D74-6029-467D-A8A2-52EBDDA42344");
                MainFrm.DTTObj.AddAssign("A2F41C39-544E-4A90-B5B4-62DB12CB75DE", "number Of Possibile Answers := Possibleanswers.Count ()", "", v_NUMBOFPOSANS);
                if (super.POSSIBLEANSW != null)
                    MainFrm.DTTObj.AddToken("A2F41C39-544E-4A90-B5B4-62DB12CB75DE", "C76B8D65-7666-4498-BFAE-1BBC3676DEC3", 1376256, "Possibleanswers.Count ()", new IDVariant(super.POSSIBLEANSW.Count()));
                v_NUMBOFPOSANS = new IDVariant(super.POSSIBLEANSW.Count());
                MainFrm.DTTObj.AddAssignNewValue("A2F41C39-544E-4A90-B5B4-62DB12CB75DE", "37720FA4-0545-483A-9609-08E3E16FC1AB", v_NUMBOFPOSANS);
            }
            MainFrm.DTTObj.EndIfBlk("83997D74-6029-467D-A8A2-52EBDDA42344");
            MainFrm.DTTObj.AddIf("EA395E40-E6CC-4C06-98CC-72398F44AEA4", "IF number Of Possibile Answers == 0", "");
            MainFrm.DTTObj.AddToken("EA395E40-E6CC-4C06-98CC-72398F44AEA4", "37720FA4-0545-483A-9609-08E3E16FC1AB", 1376256, "number Of Possibile Answers", v_NUMBOFPOSANS);
            // Zero answers: Error becomes -1 (true, as the trace token labels it), the tag is set
            // to -1, and the template gets an error text naming the question.
            if (v_NUMBOFPOSANS.equals(new IDVariant(0L),true)){
                MainFrm.DTTObj.EnterIf("EA395E40-E6CC-4C06-98CC-72398F44AEA4", "IF number Of Possibile Answers == 0", "");
                MainFrm.DTTObj.AddAssign("9B454D2C-F6D5-4874-87DA-6D54D3C54562", "Error := true", "", Error);
                MainFrm.DTTObj.AddToken("9B454D2C-F6D5-4874-87DA-6D54D3C54562", "78B75DA3-DBDF-11D4-900E-726096000000", 589824, "true", new IDVariant(-1L));
                Error.set(new IDVariant(-1L));
                MainFrm.DTTObj.AddAssignNewValue("9B454D2C-F6D5-4874-87DA-6D54D3C54562", "64782C4F-6CBA-470F-8EF7-27B96CFF814E", Error);
                MainFrm.DTTObj.AddSubProc("85F284FB-4DA9-4186-BCE6-32004D1CB341", "Multiple Choice Question.Set Tag", "");
                MainFrm.DTTObj.AddParameter("85F284FB-4DA9-4186-BCE6-32004D1CB341", "5D0AE551-E5F0-4F16-B154-DE4E56DEC8BD", "Tag Name", new IDVariant("No Possibile Answers"));
                MainFrm.DTTObj.AddParameter("85F284FB-4DA9-4186-BCE6-32004D1CB341", "38C1788A-19ED-4A61-B8A4-F41646B062B6", "Tag Value", new IDVariant(-1L));
                SetTag(new IDVariant("No Possibile Answers"), new IDVariant(-1L));
                MainFrm.DTTObj.AddSubProc("C50D4D13-7512-49AA-ACD6-F78784F896D6", "template.Set Property Error", "");
                MainFrm.DTTObj.AddParameter("C50D4D13-7512-49AA-ACD6-F78784F896D6", "5E5133AA-EA95-4EFB-A305-7468C443BD3E", "Error Text", IDL.FormatMessage(new IDVariant("la domanda |1 a <b>scelta multipla</b> non ha riposte possibili"), super .getQUESTIONTEXT ()));
                MainFrm.DTTObj.AddParameter("C50D4D13-7512-49AA-ACD6-F78784F896D6", "4824C3E3-98BA-46B5-A9E6-F717B6900DC4", "Property", IDL.FormatMessage(new IDVariant("Domanda |1"), super .getQUESTIONTEXT ()));
                v_TEMPLATE.SetPropError(IDL.FormatMessage(new IDVariant("Domanda |1"), super .getQUESTIONTEXT ()).intValue(), IDL.FormatMessage(new IDVariant("la domanda |1 a <b>scelta multipla</b> non ha riposte possibili"), super .getQUESTIONTEXT ()).stringValue());
            }else{
                MainFrm.DTTObj.EnterElse("277950D0-2988-4C89-901F-1BF350154541", "ELSE", "", "EA395E40-E6CC-4C06-98CC-72398F44AEA4");
                MainFrm.DTTObj.AddSubProc("17E2D65D-8D14-49F7-A824-BE4A8D44D26A", "Multiple Choice Question.Set Tag", "");
                MainFrm.DTTObj.AddParameter("17E2D65D-8D14-49F7-A824-BE4A8D44D26A", "1A7D7CD1-8DD7-4960-A1B6-566F9E35877A", "Tag Name", new IDVariant("No Possibile Answers"));
                MainFrm.DTTObj.AddParameter("17E2D65D-8D14-49F7-A824-BE4A8D44D26A", "592D20EF-2441-4769-9785-A971FF2C16ED", "Tag Value", new IDVariant());
                // Otherwise the tag is reset to an empty value, so a question that now has answers
                // loses any flag left by an earlier validation.
                SetTag(new IDVariant("No Possibile Answers"), new IDVariant());
            }
            MainFrm.DTTObj.EndIfBlk("EA395E40-E6CC-4C06-98CC-72398F44AEA4");
            MainFrm.DTTObj.ExitProc("C7CE672C-9FB2-403A-820D-5B198AECD590",
                                 "validate Count Possibile Answers",
                                 "", 3, "Multiple Choice Question");
            return ReturnStatus;
        } catch (Exception _e) {
                MainFrm.DTTObj.AddException("C7CE672C-9FB2-403A-820D-5B198AECD590",
                                    "validate Count Possibile Answers",
                                    "", _e);
                MainFrm.ErrObj.ProcError("MultipleChoiceQuestion", "validateCountPossibileAnswers", _e);
                MainFrm.DTTObj.ExitProc("C7CE672C-9FB2-403A-820D-5B198AECD590",
                                 "validate Count Possibile Answers",
                                 "", 3, "Multiple Choice Question");
            return -1;
        }
  
    }


    /**
     * Requires the possible answers to agree on navigation: either every answer names a next
     * question, or none does. Two flags record whether each case occurred, and the texts of
     * answers without a next question are gathered for the "PA without NextQ" tag.
     */
    private int validateNextQuestionProperties(IDVariant Error) 
    {
        StringBuffer SQL = new StringBuffer();
        int ReturnStatus = 0;
        int TransCount = 0;
        try {
            TransCount = 0;
            if (!MainFrm.DTTObj.EnterProc("9A716405-EE80-43D6-B145-2145B8BF60DA",
                                 "validate Next Question Properties",
                                 "validate NextQuestion of possibile Answer", 3, "Multiple Choice Question"))
                    return ReturnStatus; 
            MainFrm.DTTObj.AddParameter("9A716405-EE80-43D6-B145-2145B8BF60DA", "5089D3BE-3395-48C7-8763-24E6FC20F06E", "Error", Error);
            IDVariant v_ATLEAONPA1 = new IDVariant(0, 1);
            MainFrm.DTTObj.AddAssign("87EFD16D-2AB1-4FFF-874E-780A23463D2D", "at Least One PAHas Next Q := 0", "", v_ATLEAONPA1);
            MainFrm.DTTObj.AddAssignNewValue("87EFD16D-2AB1-4FFF-874E-780A23463D2D", "CB5CA9D7-020A-4434-B8C3-087DD8D51A7F", v_ATLEAONPA1);
            IDVariant v_ATLEAONPANEQ = new IDVariant(0, 1);
            MainFrm.DTTObj.AddAssign("549B5320-0D9C-4091-8753-6503C9CE5B4C", "at Least One PAHasnt Next Q := 0", "", v_ATLEAONPANEQ);
            MainFrm.DTTObj.AddAssignNewValue("549B5320-0D9C-4091-8753-6503C9CE5B4C", "1D5110BC-E5D9-487D-BC2B-DAD83D99ED92", v_ATLEAONPANEQ);
            IDVariant v_LIOFPOATNHNQ = new IDVariant(0, 5);
            MainFrm.DTTObj.AddAssign("D3FCC1D0-5720-437A-8223-D27C0C295619", "list Of Possibile Answers That Not Have Next Question := \"\"", "", v_LIOFPOATNHNQ);
            MainFrm.DTTObj.AddAssignNewValue("D3FCC1D0-5720-437A-8223-D27C0C295619", "D3621E0D-B8F8-4FBE-8CBD-146BC7E1EFCD", v_LIOFPOATNHNQ);
            int DTT_C2 = 0;
            MainFrm.DTTObj.AddForEach("41FCA34C-8A46-4E70-96F6-3CAAFBF6A968", "FOR EACH Possibleanswers ROW", "");
            // Walks only the in-memory collection; answers stored but not loaded are not checked.
            ListIterator L2 = POSSIBLEANSW.GetLoopCollection().listIterator();
            while (L2.hasNext()){
                Possibleanswer C2_POSSIBLEANSW = (Possibleanswer) L2.next();
                DTT_C2++;
                if (!MainFrm.DTTObj.CheckLoop("41FCA34C-8A46-4E70-96F6-3CAAFBF6A968", DTT_C2))
                   break;
                MainFrm.DTTObj.AddIf("7EACACAE-9F6C-4147-893C-F1B17A3B27C7", "IF Possibleanswer p.Next Question ID != \"\"", "");
                if (C2_POSSIBLEANSW != null)
                    MainFrm.DTTObj.AddToken("7EACACAE-9F6C-4147-893C-F1B17A3B27C7", "756C66C0-2344-4DD7-9DFE-D778A36B6841", 1376256, "Possibleanswer p.Next Question ID", C2_POSSIBLEANSW.getNEXTQUESTIID());
                // An empty string or null counts as "no next question". Any other value, whatever
                // it is, counts as having one.
                if (IDL.NullValue(C2_POSSIBLEANSW.getNEXTQUESTIID(), new IDVariant("")).compareTo(new IDVariant(""),true) != 0){
                   MainFrm.DTTObj.EnterIf("7EACACAE-9F6C-4147-893C-F1B17A3B27C7", "IF Possibleanswer p.Next Question ID != \"\"", "");
                   MainFrm.DTTObj.AddAssign("D371470E-5726-413C-A7CE-F9BC7FDAE66D", "at Least One PAHas Next Q := true", "", v_ATLEAONPA1);
                   MainFrm.DTTObj.AddToken("D371470E-5726-413C-A7CE-F9BC7FDAE66D", "78B75DA3-DBDF-11D4-900E-726096000000", 589824, "true", new IDVariant(-1L));
                   v_ATLEAONPA1 = new IDVariant(-1L);
                   MainFrm.DTTObj.AddAssignNewValue("D371470E-5726-413C-A7CE-F9BC7FDAE66D", "CB5CA9D7-020A-4434-B8C3-087DD8D51A7F", v_ATLEAONPA1);
                }else{
                   MainFrm.DTTObj.EnterElse("8FA1AA94-388F-4C45-A421-909A662E65AD", "ELSE", "", "7EACACAE-9F6C-4147-893C-F1B17A3B27C7");
                   MainFrm.DTTObj.AddAssign("FE377434-BA5D-449D-85A0-CCB50C296685", "at Least One PAHasnt Next Q := true", "", v_ATLEAONPANEQ);
                   MainFrm.DTTObj.AddToken("FE377434-BA5D-449D-85A0-CCB50C296685", "78B75DA3-DBDF-11D4-900E-726096000000", 589824, "true", new IDVariant(-1L));
                   v_ATLEAONPANEQ = new IDVariant(-1L);
                   MainFrm.DTTObj.AddAssignNewValue("FE377434-BA5D-449D-85A0-CCB50C296685", "1D5110BC-E5D9-487D-BC2B-DAD83D99ED92", v_ATLEAONPANEQ);
                   IDVariant v_CUSPOSANSTEX = null;
                   MainFrm.DTTObj.AddAssign("6ADD0F83-6F15-41CA-BAC4-87069D39373A", "customized Possibile Answer Text := Format Message (\"<b><font color=red>|1</font></b>\", Possibleanswer p.Text, ??, ??, ??, ??)", "", v_CUSPOSANSTEX);
                   if (C2_POSSIBLEANSW != null)
                       MainFrm.DTTObj.AddToken("6ADD0F83-6F15-41CA-BAC4-87069D39373A", "756C66C0-2344-4DD7-9DFE-D778A36B6841", 1376256, "Possibleanswer p.Text", C2_POSSIBLEANSW.getTEXT());
                   v_CUSPOSANSTEX = IDL.FormatMessage(new IDVariant("<b><font color=red>|1</font></b>"), C2_POSSIBLEANSW.getTEXT());
                   MainFrm.DTTObj.AddAssignNewValue("6ADD0F83-6F15-41CA-BAC4-87069D39373A", "57EB0429-15BA-4201-A0B9-E31817D42A32", v_CUSPOSANSTEX);
                   MainFrm.DTTObj.AddAssign("62A3CEB4-0C89-466D-9CDC-7EDF04C97AC7", "list Of Possibile Answers That Not Have Next Question := SH.Concat (list Of Possibile Answers That Not Have Next Question, customized Possibile Answer Text, \", \")", "", v_LIOFPOATNHNQ);
                   MainFrm.DTTObj.AddToken("62A3CEB4-0C89-466D-9CDC-7EDF04C97AC7", "D3621E0D-B8F8-4FBE-8CBD-146BC7E1EFCD", 1376256, "list Of Possibile Answers That Not Have Next Question", v_LIOFPOATNHNQ);
                   MainFrm.DTTObj.AddToken("62A3CEB4-0C89-466D-9CDC-7EDF04C97AC7", "57EB0429-15BA-4201-A0B9-E31817D42A32", 1376256, "customized Possibile Answer Text", v_CUSPOSANSTEX);
                   // Each offending answer's text is wrapped in bold red markup and appended to
                   // the list through SH.Concat with a ", " separator, using the NESToolbox entry
                   // point and database.
                   v_LIOFPOATNHNQ = SH.Concat(v_LIOFPOATNHNQ, v_CUSPOSANSTEX, new IDVariant(", "), MainFrm.NESToolboxObject.MainFrm, MainFrm.NESToolboxObject.IMDB);
                   MainFrm.DTTObj.AddAssignNewValue("62A3CEB4-0C89-466D-9CDC-7EDF04C97AC7", "D3621E0D-B8F8-4FBE-8CBD-146BC7E1EFCD", v_LIOFPOATNHNQ);
                }
                MainFrm.DTTObj.EndIfBlk("7EACACAE-9F6C-4147-893C-F1B17A3B27C7");
            }
            MainFrm.DTTObj.EndForEach("41FCA34C-8A46-4E70-96F6-3CAAFBF6A968", "FOR EACH Possibleanswers ROW", "", DTT_C2);
            MainFrm.DTTObj.AddIf("BC574788-D4A6-49D6-AD1A-30C40AE0803C", "IF at Least One PAHas Next Q and at Least One PAHasnt Next Q", "");
            MainFrm.DTTObj.AddToken("BC574788-D4A6-49D6-AD1A-30C40AE0803C", "CB5CA9D7-020A-4434-B8C3-087DD8D51A7F", 1376256, "at Least One PAHas Next Q", v_ATLEAONPA1.booleanValue());
            MainFrm.DTTObj.AddToken("BC574788-D4A6-49D6-AD1A-30C40AE0803C", "1D5110BC-E5D9-487D-BC2B-DAD83D99ED92", 1376256, "at Least One PAHasnt Next Q", v_ATLEAONPANEQ.booleanValue());
            // Error is set only for a mix. Example: answer A has a next question and B and C do
            // not, so Error becomes -1 and the tag holds B and C; if all three had one, or none
            // did, the check passes.
            if (v_ATLEAONPA1.booleanValue() && v_ATLEAONPANEQ.booleanValue()){
               MainFrm.DTTObj.EnterIf("BC574788-D4A6-49D6-AD1A-30C40AE0803C", "IF at Least One PAHas Next Q and at Least One PAHasnt Next Q", "");
               MainFrm.DTTObj.AddAssign("6319EF6F-E863-4C5C-B952-22D9791F2750", "Error := true", "", Error);
               MainFrm.DTTObj.AddToken("6319EF6F-E863-4C5C-B952-22D9791F2750", "78B75DA3-DBDF-11D4-900E-726096000000", 589824, "true", new IDVariant(-1L));
               Error.set(new IDVariant(-1L));
               MainFrm.DTTObj.AddAssignNewValue("6319EF6F-E863-4C5C-B952-22D9791F2750", "5089D3BE-3395-48C7-8763-24E6FC20F06E", Error);
               MainFrm.DTTObj.AddSubProc("7FA456C2-95B4-43FB-A8F4-DD52BD05FF56", "Multiple Choice Question.Set Tag", "");
               MainFrm.DTTObj.AddParameter("7FA456C2-95B4-43FB-A8F4-DD52BD05FF56", "16C12CB5-0F7F-47F6-B6D5-347E126E2254", "Tag Name", new IDVariant("PA without NextQ"));
               MainFrm.DTTObj.AddParameter("7FA456C2-95B4-43FB-A8F4-DD52BD05FF56", "A2419C3C-63F3-4F12-A7AA-56203ACA0FC1", "Tag Value", v_LIOFPOATNHNQ);
               SetTag(new IDVariant("PA without NextQ"), v_LIOFPOATNHNQ);
            }else{
               MainFrm.DTTObj.EnterElse("EE317DAF-AB1A-4BC8-BBC2-26D8A78B241F", "ELSE", "", "BC574788-D4A6-49D6-AD1A-30C40AE0803C");
               MainFrm.DTTObj.AddSubProc("146170A9-41E8-43CA-8E85-5667314B92FD", "Multiple Choice Question.Set Tag", "");
               MainFrm.DTTObj.AddParameter("146170A9-41E8-43CA-8E85-5667314B92FD", "876D978A-923C-4889-B6B8-89DC6C26843B", "Tag Name", new IDVariant("PA without NextQ"));
               MainFrm.DTTObj.AddParameter("146170A9-41E8-43CA-8E85-5667314B92FD", "4DDCF279-B0E0-4EFC-8F1A-42771186BD7D", "Tag Value", new IDVariant());
               // A passing check clears the tag so that no stale list remains from an earlier
               // validation.
               SetTag(new IDVariant("PA without NextQ"), new IDVariant());
            }
            MainFrm.DTTObj.EndIfBlk("BC574788-D4A6-49D6-AD1A-30C40AE0803C");
            MainFrm.DTTObj.ExitProc("9A716405-EE80-43D6-B145-2145B8BF60DA",
                                 "validate Next Question Properties",
                                 "validate NextQuestion of possibile Answer", 3, "Multiple Choice Question");
            return ReturnStatus;
        } catch (Exception _e) {
                MainFrm.DTTObj.AddException("9A716405-EE80-43D6-B145-2145B8BF60DA",
                                    "validate Next Question Properties",
                                    "validate NextQuestion of possibile Answer", _e);
                MainFrm.ErrObj.ProcError("MultipleChoiceQuestion", "validateNextQuestionProperties", _e);
                MainFrm.DTTObj.ExitProc("9A716405-EE80-43D6-B145-2145B8BF60DA",
                                 "validate Next Question Properties",
                                 "validate NextQuestion of possibile Answer", 3, "Multiple Choice Question");
            return -1;
        }
  
    }


    /**
     * Requires the possible answers to agree on depends-on rules: either all take part in one or
     * none does. On a mix it sets Error, lists the answers left out in the "Answers Without
     * Depends On" tag, and calls generateDefaultValuesOfPossibileAnswers to give those answers
     * default links modelled on an involved answer.
     */
    private int validateAnswerDependsOn(IDVariant Error) 
    {
        StringBuffer SQL = new StringBuffer();
        int ReturnStatus = 0;
        int TransCount = 0;
        try {
            TransCount = 0;
            if (!MainFrm.DTTObj.EnterProc("86DFA6FA-2B6A-4F81-9BFB-9557E2DDB556",
                                 "validate Answer Depends On",
                                 "", 3, "Multiple Choice Question"))
                    return ReturnStatus; 
            MainFrm.DTTObj.AddParameter("86DFA6FA-2B6A-4F81-9BFB-9557E2DDB556", "1E5040D1-F464-4B1B-B795-C81E1E0891E4", "Error", Error);
            IDVariant v_ATLEOPAIIIDO = new IDVariant(0, 1);
            MainFrm.DTTObj.AddAssign("E2D19ED3-E24F-48D7-8116-7F3B93BEDE11", "at Least One Possibile Answer Is Involved In Depends On := 0", "", v_ATLEOPAIIIDO);
            MainFrm.DTTObj.AddAssignNewValue("E2D19ED3-E24F-48D7-8116-7F3B93BEDE11", "AD688341-8500-488C-AB54-220D5AE2273A", v_ATLEOPAIIIDO);
            IDVariant v_ATLOPAINIIDO = new IDVariant(0, 1);
            MainFrm.DTTObj.AddAssign("A8050147-6CE0-45C6-8E59-29F71E0D91B6", "at Least One Possibile Answer Is Not Involved In Depends On := 0", "", v_ATLOPAINIIDO);
            MainFrm.DTTObj.AddAssignNewValue("A8050147-6CE0-45C6-8E59-29F71E0D91B6", "784FED77-662A-4562-832D-FFF766FE4408", v_ATLOPAINIIDO);
            IDVariant v_LIOFANNOIIDO = new IDVariant(0, 5);
            MainFrm.DTTObj.AddAssign("41C6419F-2532-4F57-A7AC-8D1F4AB291A4", "list Of Answers Not Involved In Depends On := \"\"", "", v_LIOFANNOIIDO);
            MainFrm.DTTObj.AddAssignNewValue("41C6419F-2532-4F57-A7AC-8D1F4AB291A4", "59DB0053-2FE5-481F-81BC-7CA95095D539", v_LIOFANNOIIDO);
            Possibleanswer v_POANTOTATDDO = null;
            MainFrm.DTTObj.AddAssign("8535C8A3-E1ED-4947-9724-EF9FA72759E3", "possibile Answer To Take The Default Depends On := new ()", "", v_POANTOTATDDO);
            // Starts as a new, unbound answer and is replaced by an involved answer whenever one
            // is found; it is used as the template only in the mixed case.
            v_POANTOTATDDO = new Possibleanswer(MainFrm, IMDB);
            MainFrm.DTTObj.AddAssignNewValue("8535C8A3-E1ED-4947-9724-EF9FA72759E3", "53E9EDEF-350E-4FC3-9265-44D50BF9BEB6", v_POANTOTATDDO);
            IDCollection v_POSANSWIDEON = null;
            MainFrm.DTTObj.AddAssign("F131784B-BCD8-4B6C-817A-61EDC9BEF6CB", "possibile Answers WIthout Depends ON := new ()", "", v_POSANSWIDEON);
            // Holds the uninvolved answers themselves, which are the ones that get default links.
            v_POSANSWIDEON = new IDCollection();
            MainFrm.DTTObj.AddAssignNewValue("F131784B-BCD8-4B6C-817A-61EDC9BEF6CB", "58F44FFE-15E5-4881-9EA0-55039BD83CE2", v_POSANSWIDEON);
            int DTT_C2 = 0;
            MainFrm.DTTObj.AddForEach("11A6AD46-2FE5-4E04-BA22-D9728F7ADB71", "FOR EACH Possibleanswers ROW", "");
            ListIterator L2 = POSSIBLEANSW.GetLoopCollection().listIterator();
            while (L2.hasNext()){
                Possibleanswer C2_POSSIBLEANSW = (Possibleanswer) L2.next();
                DTT_C2++;
                if (!MainFrm.DTTObj.CheckLoop("11A6AD46-2FE5-4E04-BA22-D9728F7ADB71", DTT_C2))
                   break;
                MainFrm.DTTObj.AddIf("D15F6C4F-746A-46DC-A27A-78ED55D0EF88", "IF Possibleanswer current PA.Is Involved In Depends On ()", "");
                if (C2_POSSIBLEANSW.IsInvolvedInDependsOn()){
                   MainFrm.DTTObj.EnterIf("D15F6C4F-746A-46DC-A27A-78ED55D0EF88", "IF Possibleanswer current PA.Is Involved In Depends On ()", "");
                   MainFrm.DTTObj.AddAssign("443F2654-FCD5-47A5-B530-AF29D2BE6DA9", "possibile Answer To Take The Default Depends On := Possibleanswer current PA", "", v_POANTOTATDDO);
                   MainFrm.DTTObj.AddToken("443F2654-FCD5-47A5-B530-AF29D2BE6DA9", "AA776C57-8DC3-40E5-9C38-D142DFEEBB13", 1376256, "Possibleanswer current PA", C2_POSSIBLEANSW);
                   // Each involved answer overwrites the template, so the last involved answer in
                   // collection order is the one used.
                   v_POANTOTATDDO = C2_POSSIBLEANSW;
                   MainFrm.DTTObj.AddAssignNewValue("443F2654-FCD5-47A5-B530-AF29D2BE6DA9", "53E9EDEF-350E-4FC3-9265-44D50BF9BEB6", v_POANTOTATDDO);
                   MainFrm.DTTObj.AddAssign("1C74BEE9-E678-47AD-9918-0F739A937D9E", "at Least One Possibile Answer Is Involved In Depends On := true", "", v_ATLEOPAIIIDO);
                   MainFrm.DTTObj.AddToken("1C74BEE9-E678-47AD-9918-0F739A937D9E", "78B75DA3-DBDF-11D4-900E-726096000000", 589824, "true", new IDVariant(-1L));
                   v_ATLEOPAIIIDO = new IDVariant(-1L);
                   MainFrm.DTTObj.AddAssignNewValue("1C74BEE9-E678-47AD-9918-0F739A937D9E", "AD688341-8500-488C-AB54-220D5AE2273A", v_ATLEOPAIIIDO);
                }else{
                   MainFrm.DTTObj.EnterElse("0998D829-BBF4-4840-BAAE-884B08001E48", "ELSE", "", "D15F6C4F-746A-46DC-A27A-78ED55D0EF88");
                   IDVariant v_CUSPOSANSTEX = null;
                   MainFrm.DTTObj.AddAssign("E8A39552-30F8-40EF-BBAC-813124B3D801", "customized Possibile Answer Text := Format Message (\"<b><font color=red>|1</font></b>\", Possibleanswer current PA.Text, ??, ??, ??, ??)", "", v_CUSPOSANSTEX);
                   if (C2_POSSIBLEANSW != null)
                       MainFrm.DTTObj.AddToken("E8A39552-30F8-40EF-BBAC-813124B3D801", "AA776C57-8DC3-40E5-9C38-D142DFEEBB13", 1376256, "Possibleanswer current PA.Text", C2_POSSIBLEANSW.getTEXT());
                   v_CUSPOSANSTEX = IDL.FormatMessage(new IDVariant("<b><font color=red>|1</font></b>"), C2_POSSIBLEANSW.getTEXT());
                   MainFrm.DTTObj.AddAssignNewValue("E8A39552-30F8-40EF-BBAC-813124B3D801", "F2842DF4-59D4-49B4-BA19-AE3D355C5C30", v_CUSPOSANSTEX);
                   MainFrm.DTTObj.AddAssign("DBAD7824-79E5-4BC5-8DF7-137CF931ABDE", "list Of Answers Not Involved In Depends On := SH.Concat (list Of Answers Not Involved In Depends On, customized Possibile Answer Text, \", \")", "", v_LIOFANNOIIDO);
                   MainFrm.DTTObj.AddToken("DBAD7824-79E5-4BC5-8DF7-137CF931ABDE", "59DB0053-2FE5-481F-81BC-7CA95095D539", 1376256, "list Of Answers Not Involved In Depends On", v_LIOFANNOIIDO);
                   MainFrm.DTTObj.AddToken("DBAD7824-79E5-4BC5-8DF7-137CF931ABDE", "F2842DF4-59D4-49B4-BA19-AE3D355C5C30", 1376256, "customized Possibile Answer Text", v_CUSPOSANSTEX);
                   v_LIOFANNOIIDO = SH.Concat(v_LIOFANNOIIDO, v_CUSPOSANSTEX, new IDVariant(", "), MainFrm.NESToolboxObject.MainFrm, MainFrm.NESToolboxObject.IMDB);
                   MainFrm.DTTObj.AddAssignNewValue("DBAD7824-79E5-4BC5-8DF7-137CF931ABDE", "59DB0053-2FE5-481F-81BC-7CA95095D539", v_LIOFANNOIIDO);
                   MainFrm.DTTObj.AddAssign("5A94F83C-D82D-4240-A009-01352CDF36D5", "at Least One Possibile Answer Is Not Involved In Depends On := true", "", v_ATLOPAINIIDO);
                   MainFrm.DTTObj.AddToken("5A94F83C-D82D-4240-A009-01352CDF36D5", "78B75DA3-DBDF-11D4-900E-726096000000", 589824, "true", new IDVariant(-1L));
                   v_ATLOPAINIIDO = new IDVariant(-1L);
                   MainFrm.DTTObj.AddAssignNewValue("5A94F83C-D82D-4240-A009-01352CDF36D5", "784FED77-662A-4562-832D-FFF766FE4408", v_ATLOPAINIIDO);
                   MainFrm.DTTObj.AddSubProc("2D66CCE6-738A-4036-8C78-6D642AD91A80", "possibile Answers WIthout Depends ON.Add Ref", "");
                   MainFrm.DTTObj.AddParameter("2D66CCE6-738A-4036-8C78-6D642AD91A80", "A38B023D-2521-4FC1-80A9-CFF76EFF41DE", "New Document", C2_POSSIBLEANSW);
                   // Added as a reference, as the trace step names it, so the same answer objects
                   // are later saved by the default generation.
                   v_POSANSWIDEON.Add(C2_POSSIBLEANSW, null, true, false);
                }
                MainFrm.DTTObj.EndIfBlk("D15F6C4F-746A-46DC-A27A-78ED55D0EF88");
            }
            MainFrm.DTTObj.EndForEach("11A6AD46-2FE5-4E04-BA22-D9728F7ADB71", "FOR EACH Possibleanswers ROW", "", DTT_C2);
            MainFrm.DTTObj.AddIf("B3792BCE-FEE4-460E-9E5E-41953DFA51F8", "IF at Least One Possibile Answer Is Involved In Depends On = true and at Least One Possibile Answer Is Not Involved In Depends On = true", "");
            MainFrm.DTTObj.AddToken("B3792BCE-FEE4-460E-9E5E-41953DFA51F8", "AD688341-8500-488C-AB54-220D5AE2273A", 1376256, "at Least One Possibile Answer Is Involved In Depends On", v_ATLEOPAIIIDO);
            MainFrm.DTTObj.AddToken("B3792BCE-FEE4-460E-9E5E-41953DFA51F8", "78B75DA3-DBDF-11D4-900E-726096000000", 589824, "true", new IDVariant(-1L));
            MainFrm.DTTObj.AddToken("B3792BCE-FEE4-460E-9E5E-41953DFA51F8", "784FED77-662A-4562-832D-FFF766FE4408", 1376256, "at Least One Possibile Answer Is Not Involved In Depends On", v_ATLOPAINIIDO);
            // Both flags must equal -1 (true). Example: A is involved and B and C are not, so A
            // becomes the template and B and C are repaired; with all involved, or none involved,
            // only the tag is cleared.
            if (v_ATLEOPAIIIDO.equals(new IDVariant(-1L),true) && v_ATLOPAINIIDO.equals(new IDVariant(-1L),true)){
               MainFrm.DTTObj.EnterIf("B3792BCE-FEE4-460E-9E5E-41953DFA51F8", "IF at Least One Possibile Answer Is Involved In Depends On = true and at Least One Possibile Answer Is Not Involved In Depends On = true", "");
               MainFrm.DTTObj.AddAssign("4F7338D8-C0FA-45A8-B018-39966C621805", "Error := true", "", Error);
               MainFrm.DTTObj.AddToken("4F7338D8-C0FA-45A8-B018-39966C621805", "78B75DA3-DBDF-11D4-900E-726096000000", 589824, "true", new IDVariant(-1L));
               Error.set(new IDVariant(-1L));
               MainFrm.DTTObj.AddAssignNewValue("4F7338D8-C0FA-45A8-B018-39966C621805", "1E5040D1-F464-4B1B-B795-C81E1E0891E4", Error);
               MainFrm.DTTObj.AddSubProc("9F80451C-9309-42E6-B873-EC0EDCEB6DE1", "Multiple Choice Question.generate Default Values Of Possibile Answers", "");
               generateDefaultValuesOfPossibileAnswers(v_POANTOTATDDO, v_POSANSWIDEON);
               MainFrm.DTTObj.AddSubProc("7B0E78A5-778D-490E-A927-90A7461D31D1", "Multiple Choice Question.Set Tag", "");
               MainFrm.DTTObj.AddParameter("7B0E78A5-778D-490E-A927-90A7461D31D1", "5234EE6E-9DAC-41FB-91A3-5B7974F745B9", "Tag Name", new IDVariant("Answers Without Depends On"));
               MainFrm.DTTObj.AddParameter("7B0E78A5-778D-490E-A927-90A7461D31D1", "0A9FDF1B-30C3-426C-B52B-3A4B33203D6E", "Tag Value", v_LIOFANNOIIDO);
               SetTag(new IDVariant("Answers Without Depends On"), v_LIOFANNOIIDO);
            }else{
               MainFrm.DTTObj.EnterElse("B5F0A24C-B9E4-4870-AD66-2665047EE57F", "ELSE", "", "B3792BCE-FEE4-460E-9E5E-41953DFA51F8");
               MainFrm.DTTObj.AddSubProc("0599AFEE-1D94-49CD-96CB-B88E1C8B5043", "Multiple Choice Question.Set Tag", "");
               MainFrm.DTTObj.AddParameter("0599AFEE-1D94-49CD-96CB-B88E1C8B5043", "93CE5A49-9932-44C9-BE3C-A2D6F6739444", "Tag Name", new IDVariant("Answers Without Depends On"));
               MainFrm.DTTObj.AddParameter("0599AFEE-1D94-49CD-96CB-B88E1C8B5043", "15E9600F-5A9B-4C19-8AED-C4B2AD6E5F32", "Tag Value", new IDVariant());
               SetTag(new IDVariant("Answers Without Depends On"), new IDVariant());
            }
            MainFrm.DTTObj.EndIfBlk("B3792BCE-FEE4-460E-9E5E-41953DFA51F8");
            MainFrm.DTTObj.ExitProc("86DFA6FA-2B6A-4F81-9BFB-9557E2DDB556",
                                 "validate Answer Depends On",
                                 "", 3, "Multiple Choice Question");
            return ReturnStatus;
        } catch (Exception _e) {
                MainFrm.DTTObj.AddException("86DFA6FA-2B6A-4F81-9BFB-9557E2DDB556",
                                    "validate Answer Depends On",
                                    "", _e);
                MainFrm.ErrObj.ProcError("MultipleChoiceQuestion", "validateAnswerDependsOn", _e);
                MainFrm.DTTObj.ExitProc("86DFA6FA-2B6A-4F81-9BFB-9557E2DDB556",
                                 "validate Answer Depends On",
                                 "", 3, "Multiple Choice Question");
            return -1;
        }
  
    }


    /**
     * Gives each answer in possibileAnswerToBeFixed default depends-on links copied from the
     * template answer's rule. It loads one depends-on record for the template answer, then loads
     * the question that record refers to, and links every answer to fix with every possible answer
     * of that question. The "Default depends On Question" tag is set to that question's text, or
     * cleared when no record is found.
     */
    private int generateDefaultValuesOfPossibileAnswers(Possibleanswer possibileAnswerTemplate, IDCollection possibileAnswerToBeFixed) 
    {
        StringBuffer SQL = new StringBuffer();
        int ReturnStatus = 0;
        int TransCount = 0;
        try {
            TransCount = 0;
            if (!MainFrm.DTTObj.EnterProc("FCFA6FB7-271F-4D69-92F4-3D09ACF74639",
                                 "generate Default Values Of Possibile Answers",
                                 "", 3, "Multiple Choice Question"))
                    return ReturnStatus; 
            MainFrm.DTTObj.AddParameter("FCFA6FB7-271F-4D69-92F4-3D09ACF74639", "CB6B2F28-E3A5-4F92-A99C-197712AC7A3C", "possibile Answer Template", possibileAnswerTemplate);
            MainFrm.DTTObj.AddParameter("FCFA6FB7-271F-4D69-92F4-3D09ACF74639", "50BAFF81-112D-4E23-A201-B5895C030EA2", "possibile Answer To Be Fixed", possibileAnswerToBeFixed);
            AnswersDependsOn v_TEMPLDEPENON = null;
            MainFrm.DTTObj.AddAssign("2D80B6F5-5BD0-48A6-AEF9-6C73EAF4EFFE", "template Depends On := new ()", "", v_TEMPLDEPENON);
            v_TEMPLDEPENON = new AnswersDependsOn(MainFrm, IMDB);
            MainFrm.DTTObj.AddAssignNewValue("2D80B6F5-5BD0-48A6-AEF9-6C73EAF4EFFE", "B891CF9F-FE19-46F4-9FB1-2A87D5DDF9EE", v_TEMPLDEPENON);
            MainFrm.DTTObj.AddAssign("F55E209F-6282-46C5-BC4D-6B401799E3DB", "template Depends On.Depends On Possibile Answer ID := possibile Answer Template.ID", "", v_TEMPLDEPENON.getDEPONPOSANID());
            if (possibileAnswerTemplate != null)
                MainFrm.DTTObj.AddToken("F55E209F-6282-46C5-BC4D-6B401799E3DB", "CB6B2F28-E3A5-4F92-A99C-197712AC7A3C", 1376256, "possibile Answer Template.ID", possibileAnswerTemplate.getID());
            // The lookup key is the template answer's ID together with its question ID.
            v_TEMPLDEPENON.setDEPONPOSANID(possibileAnswerTemplate.getID());
            MainFrm.DTTObj.AddAssignNewValue("F55E209F-6282-46C5-BC4D-6B401799E3DB", "B891CF9F-FE19-46F4-9FB1-2A87D5DDF9EE", v_TEMPLDEPENON.getDEPONPOSANID());
            MainFrm.DTTObj.AddAssign("2206AFDF-3CBB-4CF7-A01D-62EF5B4FF4B8", "template Depends On.Depends On Question ID := possibile Answer Template.Question ID", "", v_TEMPLDEPENON.getDEPEONQUESID());
            if (possibileAnswerTemplate != null)
                MainFrm.DTTObj.AddToken("2206AFDF-3CBB-4CF7-A01D-62EF5B4FF4B8", "CB6B2F28-E3A5-4F92-A99C-197712AC7A3C", 1376256, "possibile Answer Template.Question ID", possibileAnswerTemplate.getQUESTIONID());
            v_TEMPLDEPENON.setDEPEONQUESID(possibileAnswerTemplate.getQUESTIONID());
            MainFrm.DTTObj.AddAssignNewValue("2206AFDF-3CBB-4CF7-A01D-62EF5B4FF4B8", "B891CF9F-FE19-46F4-9FB1-2A87D5DDF9EE", v_TEMPLDEPENON.getDEPEONQUESID());
            // Keeps the current row limit of the shared connection so that the finally block can
            // restore it.
            int v_MAXROWS = MainFrm.CustomQualibusObject.DB.MaxRows;
            try{
                MainFrm.DTTObj.AddAssign("36DD5878-3E61-42F9-844F-FEADE8F3BCA9", "Custom Qualibus (Custom Qualibus).Max Rows := C1", "", MainFrm.CustomQualibusObject.DB.MaxRows);
                // MaxRows is set to 1 before loading, so the lookup reads at most one depends-on
                // record; the shared connection gets its limit back after the load.
                MainFrm.CustomQualibusObject.DB.MaxRows = new IDVariant(1L).intValue();
                MainFrm.DTTObj.AddAssignNewValue("36DD5878-3E61-42F9-844F-FEADE8F3BCA9", "F67096E9-6E2E-4C42-AC9D-CA99BE976DA7", MainFrm.CustomQualibusObject.DB.MaxRows);
                MainFrm.DTTObj.AddSubProc("36A8404E-1ACD-4337-9D2E-7D5E054D5D1F", "template Depends On.Load From DB", "");
                MainFrm.DTTObj.AddParameter("36A8404E-1ACD-4337-9D2E-7D5E054D5D1F", "F3B9292C-F9C5-4732-BE01-AE5B35E47C73", "Children Level", new IDVariant(0L));
                v_TEMPLDEPENON.LoadFromDB(new IDVariant(0L).intValue());
            }catch (Exception e3){
                MainFrm.DTTObj.AddException("C108DCBF-D6CC-4686-AE5F-4491C1A10571", "CATCH", "", e3, true);
                MainFrm.DTTObj.Add(new IDVariant("Error While loading the Answer Depends On").stringValue(), new IDVariant(999L).intValue(), new IDVariant(2L).intValue());
            }finally{
                // Runs whether or not the load worked, so later queries on the shared connection
                // keep their own limit.
                MainFrm.CustomQualibusObject.DB.MaxRows = v_MAXROWS;
            }
            MainFrm.DTTObj.AddIf("032BB514-41CD-43DF-8AAD-825CC58D8B35", "IF template Depends On.Loaded", "");
            if (v_TEMPLDEPENON != null)
                MainFrm.DTTObj.AddToken("032BB514-41CD-43DF-8AAD-825CC58D8B35", "B891CF9F-FE19-46F4-9FB1-2A87D5DDF9EE", 1376256, "template Depends On.Loaded", v_TEMPLDEPENON.Loaded());
            // Only a found record leads to repair; otherwise the tag is cleared and nothing is
            // saved.
            if (v_TEMPLDEPENON.Loaded()){
               MainFrm.DTTObj.EnterIf("032BB514-41CD-43DF-8AAD-825CC58D8B35", "IF template Depends On.Loaded", "");
               Question v_QUESUSEASDEF = null;
               MainFrm.DTTObj.AddAssign("A2C2EE2E-953A-474D-946A-DF1ECDB90D34", "question Used As Default := new ()", "", v_QUESUSEASDEF);
               v_QUESUSEASDEF = new Question(MainFrm, IMDB);
               MainFrm.DTTObj.AddAssignNewValue("A2C2EE2E-953A-474D-946A-DF1ECDB90D34", "4801F0B1-941F-44BE-8211-6E70CFFA6742", v_QUESUSEASDEF);
               MainFrm.DTTObj.AddAssign("BF7D02E3-EA4D-42F0-88CE-18930941DC42", "question Used As Default.ID := template Depends On.Question ID", "", v_QUESUSEASDEF.getID());
               if (v_TEMPLDEPENON != null)
                   MainFrm.DTTObj.AddToken("BF7D02E3-EA4D-42F0-88CE-18930941DC42", "B891CF9F-FE19-46F4-9FB1-2A87D5DDF9EE", 1376256, "template Depends On.Question ID", v_TEMPLDEPENON.getQUESTIONID());
               // The question to load is the one identified by the found record's QUESTIONID.
               v_QUESUSEASDEF.setID(v_TEMPLDEPENON.getQUESTIONID());
               MainFrm.DTTObj.AddAssignNewValue("BF7D02E3-EA4D-42F0-88CE-18930941DC42", "4801F0B1-941F-44BE-8211-6E70CFFA6742", v_QUESUSEASDEF.getID());
               try{
                   MainFrm.DTTObj.AddSubProc("E84DA5B6-0E22-43A7-992B-A812162512C8", "question Used As Default.Load From DB", "");
                   MainFrm.DTTObj.AddParameter("E84DA5B6-0E22-43A7-992B-A812162512C8", "D3D1CF6E-739E-4443-A61D-0E55A7DE33D4", "Children Level", new IDVariant(0L));
                   v_QUESUSEASDEF.LoadFromDB(new IDVariant(0L).intValue());
               }catch (Exception e6){
                   MainFrm.DTTObj.AddException("EFCB5991-A569-4E76-894C-064C34B63551", "CATCH", "", e6, true);
                   MainFrm.DTTObj.Add(new IDVariant("Cannot load the question").stringValue(), new IDVariant(999L).intValue(), new IDVariant(2L).intValue());
               }
               MainFrm.DTTObj.AddIf("F102474A-E67B-4612-A947-826BF6E9060A", "IF question Used As Default.Loaded", "");
               if (v_QUESUSEASDEF != null)
                   MainFrm.DTTObj.AddToken("F102474A-E67B-4612-A947-826BF6E9060A", "4801F0B1-941F-44BE-8211-6E70CFFA6742", 1376256, "question Used As Default.Loaded", v_QUESUSEASDEF.Loaded());
               // If that question cannot be loaded, nothing is created and the tag is left as it
               // was.
               if (v_QUESUSEASDEF.Loaded()){
                  MainFrm.DTTObj.EnterIf("F102474A-E67B-4612-A947-826BF6E9060A", "IF question Used As Default.Loaded", "");
                  int DTT_C8 = 0;
                  MainFrm.DTTObj.AddForEach("0F23382E-DD4B-4F66-B923-17BC92A40243", "FOR EACH possibile Answer To Be Fixed ROW", "");
                  ListIterator L8 = possibileAnswerToBeFixed.GetLoopCollection().listIterator();
                  // Cross product: every answer to fix is linked to every possible answer of the
                  // loaded question. Example: 2 answers to fix and a question with 3 answers give
                  // 6 new links.
                  while (L8.hasNext()){
                      Possibleanswer C8_POSANSTOBEFI = (Possibleanswer) L8.next();
                      DTT_C8++;
                      if (!MainFrm.DTTObj.CheckLoop("0F23382E-DD4B-4F66-B923-17BC92A40243", DTT_C8))
                          break;
                      int DTT_C9 = 0;
                      MainFrm.DTTObj.AddForEach("26EE0E3D-7B1C-4AF1-B043-DA5FA4AE0DCF", "FOR EACH Possibleanswers ROW", "");
                      ListIterator L9 = v_QUESUSEASDEF.POSSIBLEANSW.GetLoopCollection().listIterator();
                      while (L9.hasNext()){
                          Possibleanswer C9_POSSIBLEANSW = (Possibleanswer) L9.next();
                          DTT_C9++;
                          if (!MainFrm.DTTObj.CheckLoop("26EE0E3D-7B1C-4AF1-B043-DA5FA4AE0DCF", DTT_C9))
                              break;
                          AnswersDependsOn v_ADO = null;
                          MainFrm.DTTObj.AddAssign("6ACDC6B2-847A-4CB0-BD45-B7090756B42D", "ado := Answers Depends On.create (question Used As Default, Multiple Choice Question, Possibleanswer current Question Possibile Answer, Possibleanswer template Possibile Answer)", "", v_ADO);
                          MainFrm.DTTObj.AddToken("6ACDC6B2-847A-4CB0-BD45-B7090756B42D", "4801F0B1-941F-44BE-8211-6E70CFFA6742", 1376256, "question Used As Default", v_QUESUSEASDEF);
                          MainFrm.DTTObj.AddToken("6ACDC6B2-847A-4CB0-BD45-B7090756B42D", "7C9A1CE4-30EE-4E82-8064-EA2515E8B8AD", 2162688, "Multiple Choice Question", this);
                          MainFrm.DTTObj.AddToken("6ACDC6B2-847A-4CB0-BD45-B7090756B42D", "F552EFB9-EB4C-48E0-973C-3E0E1BA93858", 1376256, "Possibleanswer current Question Possibile Answer", C8_POSANSTOBEFI);
                          MainFrm.DTTObj.AddToken("6ACDC6B2-847A-4CB0-BD45-B7090756B42D", "17999C7C-C69C-423F-BE98-660E10945462", 1376256, "Possibleanswer template Possibile Answer", C9_POSSIBLEANSW);
                          // One link is built from the loaded question, this question, the answer
                          // being fixed and one answer of the loaded question.
                          v_ADO = AnswersDependsOn.create(v_QUESUSEASDEF, this, C8_POSANSTOBEFI, C9_POSSIBLEANSW, MainFrm, IMDB);
                          MainFrm.DTTObj.AddAssignNewValue("6ACDC6B2-847A-4CB0-BD45-B7090756B42D", "FF102434-29A7-4E4D-BA7A-819EF86C3246", v_ADO);
                          MainFrm.DTTObj.AddSubProc("00F060EC-08C1-40AB-BBB7-4D2DED33E44C", "current Question Possibile Answer.Save To DB", "we need to save the currentPossibileAnswer before ado, because if it is just inserted ado could not be saved (fk error)");
                          // The answer is saved before the link, as the trace note says, so that a
                          // newly inserted answer exists when the link referring to it is written;
                          // it is saved again on each inner pass.
                          C8_POSANSTOBEFI.SaveToDB();
                          MainFrm.DTTObj.AddSubProc("7EE48B5F-E11B-4693-883C-D416720ED70C", "ado.Save To DB", "");
                          v_ADO.SaveToDB();
                      }
                      MainFrm.DTTObj.EndForEach("26EE0E3D-7B1C-4AF1-B043-DA5FA4AE0DCF", "FOR EACH Possibleanswers ROW", "", DTT_C9);
                  }
                  MainFrm.DTTObj.EndForEach("0F23382E-DD4B-4F66-B923-17BC92A40243", "FOR EACH possibile Answer To Be Fixed ROW", "", DTT_C8);
                  MainFrm.DTTObj.AddSubProc("35C68024-958A-4647-9D6F-BACD775C14D8", "Multiple Choice Question.Set Tag", "");
                  MainFrm.DTTObj.AddParameter("35C68024-958A-4647-9D6F-BACD775C14D8", "C89F116C-818A-4852-A35C-B6480B1C1077", "Tag Name", new IDVariant("Default depends On Question"));
                  MainFrm.DTTObj.AddParameter("35C68024-958A-4647-9D6F-BACD775C14D8", "EF9A55A7-1714-4462-A700-E7D4873CFFA3", "Tag Value", v_QUESUSEASDEF.getQUESTIONTEXT ());
                  // The tag records which question supplied the defaults, using its question text.
                  SetTag(new IDVariant("Default depends On Question"), v_QUESUSEASDEF.getQUESTIONTEXT ());
               }
               MainFrm.DTTObj.EndIfBlk("F102474A-E67B-4612-A947-826BF6E9060A");
            }else{
               MainFrm.DTTObj.EnterElse("F394F930-DF5C-4599-828F-F1E35AD2F633", "ELSE", "", "032BB514-41CD-43DF-8AAD-825CC58D8B35");
               MainFrm.DTTObj.AddSubProc("4B9576CD-40C1-4617-85EC-03D2F241D2DE", "Multiple Choice Question.Set Tag", "");
               MainFrm.DTTObj.AddParameter("4B9576CD-40C1-4617-85EC-03D2F241D2DE", "755EE49A-F23B-42A0-8122-4E6B1E0FD7DE", "Tag Name", new IDVariant("Default depends On Question"));
               MainFrm.DTTObj.AddParameter("4B9576CD-40C1-4617-85EC-03D2F241D2DE", "2F8E743E-A3EB-44E7-A2CD-8987BC9F539C", "Tag Value", new IDVariant());
               SetTag(new IDVariant("Default depends On Question"), new IDVariant());
            }
            MainFrm.DTTObj.EndIfBlk("032BB514-41CD-43DF-8AAD-825CC58D8B35");
            MainFrm.DTTObj.ExitProc("FCFA6FB7-271F-4D69-92F4-3D09ACF74639",
                                 "generate Default Values Of Possibile Answers",
                                 "", 3, "Multiple Choice Question");
            return ReturnStatus;
        } catch (Exception _e) {
                MainFrm.DTTObj.AddException("FCFA6FB7-271F-4D69-92F4-3D09ACF74639",
                                    "generate Default Values Of Possibile Answers",
                                    "", _e);
                MainFrm.ErrObj.ProcError("MultipleChoiceQuestion", "generateDefaultValuesOfPossibileAnswers", _e);
                MainFrm.DTTObj.ExitProc("FCFA6FB7-271F-4D69-92F4-3D09ACF74639",
                                 "generate Default Values Of Possibile Answers",
                                 "", 3, "Multiple Choice Question");
            return -1;
        }
  
    }


    /**
     * Runs Question's initialisation first and then sets QUESTIONTYPE to 2, which the trace labels
     * scelta multipla. Because it is set after super.OnInit, 2 is the value left when OnInit
     * returns. Errors are traced and reported, and nothing is returned.
     */
    public void OnInit() 
    {
        StringBuffer SQL = new StringBuffer();
        int TransCount = 0;
        int ReturnStatus = 0;
        try {
            TransCount = 0;
            if (!MainFrm.DTTObj.EnterProc("322A9F67-86C1-428B-8626-00B6F96C7C5A",
                                 "On Init",
                                 "", 0, "Multiple Choice Question"))
                    return ; 
            MainFrm.DTTObj.AddSubProc("B45AAA1E-B10F-450F-88E2-04DBE30DF5C9", "Question.On Init", "");
            super.OnInit();
            MainFrm.DTTObj.AddAssign("57D57D8C-2811-4CC2-AD9C-2F0E4607E7A5", "Questiontype := scelta multipla", "", getQUESTIONTYPE());
            MainFrm.DTTObj.AddToken("57D57D8C-2811-4CC2-AD9C-2F0E4607E7A5", "3E230185-3D53-4F1E-AD67-9E6B9E6146F4", 589824, "scelta multipla", new IDVariant(2L));
            setQUESTIONTYPE(new IDVariant(2L));
            MainFrm.DTTObj.AddAssignNewValue("57D57D8C-2811-4CC2-AD9C-2F0E4607E7A5", "08959AAF-E665-4662-BDB3-B111A83C5BAB", getQUESTIONTYPE());
            MainFrm.DTTObj.ExitProc("322A9F67-86C1-428B-8626-00B6F96C7C5A",
                                 "On Init",
                                 "", 0, "Multiple Choice Question");
        } catch (Exception _e) {
                MainFrm.DTTObj.AddException("322A9F67-86C1-428B-8626-00B6F96C7C5A",
                                    "On Init",
                                    "", _e);
                MainFrm.ErrObj.ProcError("MultipleChoiceQuestion", "OnInit", _e);
                MainFrm.DTTObj.ExitProc("322A9F67-86C1-428B-8626-00B6F96C7C5A",
                                 "On Init",
                                 "", 0, "Multiple Choice Question");
        }
  
    }


    /**
     * Reason and Skip are only traced. Every call runs validateAnswers, which can set Error to -1;
     * when the answers mix depends-on rules, it can also write new links to the database during
     * validation.
     */
    public void OnValidate(IDVariant Reason, IDVariant Error, IDVariant Skip) 
    {
        StringBuffer SQL = new StringBuffer();
        int TransCount = 0;
        int ReturnStatus = 0;
        try {
            TransCount = 0;
            if (!MainFrm.DTTObj.EnterProc("3153AB49-9635-4186-B385-BBC49118DBD7",
                                 "On Validate",
                                 "", 0, "Multiple Choice Question"))
                    return ; 
            MainFrm.DTTObj.AddParameter("3153AB49-9635-4186-B385-BBC49118DBD7", "E2069EF8-FA42-4063-96BE-03223139E07E", "Reason", Reason);
            MainFrm.DTTObj.AddParameter("3153AB49-9635-4186-B385-BBC49118DBD7", "8BAAEEFC-8C5E-49B1-86B4-EC30BD6108EF", "Error", Error);
            MainFrm.DTTObj.AddParameter("3153AB49-9635-4186-B385-BBC49118DBD7", "5046EF38-A82C-45B7-98F5-71E1AFE05254", "Skip", Skip);
            MainFrm.DTTObj.AddSubProc("697D773F-DA46-4F27-80CC-C2E7D5814647", "Multiple Choice Question.validate Answers", "");
            validateAnswers(Error);
            MainFrm.DTTObj.ExitProc("3153AB49-9635-4186-B385-BBC49118DBD7",
                                 "On Validate",
                                 "", 0, "Multiple Choice Question");
        } catch (Exception _e) {
                MainFrm.DTTObj.AddException("3153AB49-9635-4186-B385-BBC49118DBD7",
                                    "On Validate",
                                    "", _e);
                MainFrm.ErrObj.ProcError("MultipleChoiceQuestion", "OnValidate", _e);
                MainFrm.DTTObj.ExitProc("3153AB49-9635-4186-B385-BBC49118DBD7",
                                 "On Validate",
                                 "", 0, "Multiple Choice Question");
        }
  
    }
}
