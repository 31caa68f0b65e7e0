/*
 * Represents a date-type survey question as a document that inherits its data properties from
 * Question and adds date-specific behavior. SetMainFrm wires an instance to its web entry point
 * and IMDB and passes both down to its collections; static metadata is built once and shared by
 * every instance. Factory methods honor an optional class-name override that routes creation
 * through the application or a component. OnInit and the five methods after it run between
 * EnterProc and ExitProc calls on MainFrm.DTTObj. computeInfoForChart reads this question's date
 * answers from the database and returns one map per answer row for charting.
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

/**
 * Holds no data fields of its own beyond the frame and IMDB references; every data property and
 * collection comes from the Question base described by the cached metadata.
 */
public class DateQuestion extends Question
{

    /**
     * Does nothing for this class, so no IMDB setup is added on top of the base class.
     */
    public static void ImdbInit(IMDBObj IMDB)
    {
    }


    /**
     * Leaves MainFrm and IMDB null. SetMainFrm must run before OnInit or the other traced methods,
     * because they dereference MainFrm.DTTObj without a null check.
     */
    public DateQuestion()
    {
    }

    /**
     * A null entry point skips wiring entirely, giving the same state as the no-argument
     * constructor.
     */
    public DateQuestion(MyWebEntryPoint w, IMDBObj imdb)
    {
        if (w != null) {
            SetMainFrm(w, imdb);
        }
    }

    /**
     * Rewires only on first use or when a larger IMDB arrives; the frame itself is captured once
     * and never replaced by later calls.
     */
    public void SetMainFrm(Object mainfrm, Object imdb)
    {
        // A new IMDB counts as a change only if none is held yet or its DBSize is larger. For
        // example, with a current size of 10, an IMDB of size 12 is adopted and one of size 8 is
        // ignored.
        boolean IMDBChanged = (imdb != null && (IMDB == null || ((IMDBObj) imdb).DBSize() > IMDB.DBSize()));

        // When neither condition holds, the whole call is a no-op, including the call to
        // super.SetMainFrm.
        if (MainFrm == null || IMDBChanged) {
            // Keeps the first frame, so a later call that only brings a bigger IMDB updates IMDB
            // without switching frames.
            if (MainFrm == null) {
                this.MainFrm = (MyWebEntryPoint) mainfrm;
            }
            this.IMDB = (IMDBObj) imdb;

            // Property storage is allocated and initialized once per instance, sized MAX_VARS +
            // BASE_VARS (0 + 11 = 11 slots). Rewiring later keeps the values already stored.
            if (aVars == null) {
                aVars = new IDVariant[MAX_VARS + BASE_VARS];
                MyMDOInit.Initialize(this);
            }

            DOMDObj MD = GetMD();

            int i;
            IDCollection c;
            // Collections are indexed from 1 through GetNumColl inclusive. Each one receives the
            // frame and the IMDB argument so that child documents resolve the same context.
            for (i = 1; i <= MD.GetNumColl(); i++) {
                c = GetCollByIndex(i);
                c.set_MainFrm(MainFrm);
                c.set_imdb(imdb);
            }

            // Passes the raw mainfrm argument to the base class, not the this.MainFrm field
            // captured above.
            super.SetMainFrm(mainfrm, imdb);
        }
    }

    public Object GetMainFrm()
    {
        return MainFrm;
    }

    /**
     * Returns null while unwired. This also applies to GetModifiedList and GetSchemaCache below,
     * which read shared state held on the frame rather than on this document.
     */
    public IDDocHelper GetDocHelper()
    {
        if (MainFrm != null) {
            return MainFrm.DocHelper;
        }
        return null;
    }

    public Object GetIMDB()
    {
        return IMDB;
    }

    /**
     * Only sets a flag on the frame; it has no effect before SetMainFrm has run.
     */
    public void RefreshUI()
    {
        if (MainFrm != null) {
            MainFrm.set_RefreshUI(true);
        }
    }

    public LinkedList GetModifiedList()
    {
        if (MainFrm != null) {
            return MainFrm.DOModifiedList;
        }
        return null;
    }

    public HashMap GetSchemaCache()
    {
        if (MainFrm != null) {
            return MainFrm.SchemaCache;
        }
        return null;
    }

    public IDConnection GetDBObj(boolean Open)
    {
        return super.GetDBObj(Open);
    }

    /**
     * Synchronized so that concurrent first callers build the metadata only once. Every later call
     * returns the same object, shared by all instances.
     */
    public static synchronized DOMDObj GetDOMD_DateQuestion()
    {
        // Metadata is built once and then cached
        if (MDODateQuestion != null) {
            return MDODateQuestion;
        }

        MDODateQuestion = new DOMDObj();
        MDODateQuestion.ObjTag = "DateQuestion";
        MDODateQuestion.ObjGUID = "9BADF88F-73D9-4B79-A8B6-77323DED8C55";
        MDODateQuestion.UIName = "Date Question";
        MDODateQuestion.Services = 0x1;
        // The base counts come from the static fields (11 properties, 1 collection), and BaseMD
        // links to Question's metadata. Because the own counts below are all zero, every property
        // and collection comes from the base.
        MDODateQuestion.BaseProps = BASE_VARS;
        MDODateQuestion.BaseOtherProps = 1;
        MDODateQuestion.BaseColls = BASE_COLLS;

        try {
            MDODateQuestion.BaseMD = MyMDOInit.GetMetaData("Question");
        }
        catch (Exception e) {
        }
        MDODateQuestion.SetNumProp(0);
        MDODateQuestion.SetNumOtherProp(0);
        MDODateQuestion.SetNumColl(0);

        return MDODateQuestion;
    }

    /**
     * Returns the shared cached object, passing it through IOTConnector.InitMetadata with the
     * current frame on every call. The frame may still be null at that point.
     */
    public DOMDObj GetMD()
    {
        DOMDObj md = GetDOMD_DateQuestion();
        IOTConnector.InitMetadata(GetMainFrm(), md);
        return md;
    }

    /**
     * Looks up any class's metadata by name. On failure it logs to standard error and returns null
     * instead of throwing.
     */
    public DOMDObj GetMD(String ClassName)
    {
        try {
            return MyMDOInit.GetMetaData(ClassName);
        }
        catch (Exception e) {
            System.err.println("[DateQuestion.GetMD] Exception while computing MetaData: "
                    + e);
        }
        return null;
    }

    /**
     * Tries MyMDOInit first and falls back to the frame's factory only when that yields null and a
     * frame exists. The new document shares this document's frame and IMDB. Any exception is
     * logged and turned into a null return, so the caller gets null whenever no document could be
     * built.
     */
    public IDDocument CreateDocument(String ClassName)
    {
        try {
            IDDocument d = MyMDOInit.CreateDocument(ClassName);
            if (d == null && MainFrm != null) {
                d = MainFrm.CreateDocument(ClassName);
            }
            d.SetMainFrm(MainFrm, IMDB);
            return d;
        }
        catch (Exception e) {
            System.err.println("[DateQuestion.CreateDocument] Exception while creating document: "
                    + e);
        }
        return null;
    }

    public void InitDefaults()
    {
        super.InitDefaults();
    }

    /**
     * Defaults must be set before MDOInit.Init builds the instance collections, so the collections
     * start from initialized properties.
     */
    public void Init() throws Exception
    {
// First Call Default Init
        InitDefaults();

// Init instance collections
        MDOInit.Init(this);
    }

    /**
     * This override and those up to GetMasterQuery pass straight through to Question and add no
     * behavior.
     */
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

    public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias,
            LinkedList ColAssignment)
    {
        super.GetMasterQuery(SqlText, MasterTableAlias, ColAssignment);
    }

    public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment, IDCollection Coll,
            IDDocument DummyDoc)
    {
        String[] SqlText = new String[6];
        // If not meta data provided SQL, call default (i.e. set base values to the properties declared here with the Master=true attribute.
        if (SqlText[0] == null) {
            super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);
            return;
        }

        StringBuffer SQL = new StringBuffer();

        for (int i = 0; i < 6; i++) {
            if (SqlText[i] != null) {
                SQL.append(SqlText[i]);
                if (i == 2) {
                    IDVariant AddWC = new IDVariant();
                    DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()), new IDVariant(2L),
                            AddWC);
                    if (AddWC.stringValue().length() > 0) {
                        // add the WHERE clause + what we got from the DummyDoc
                        if (SqlText[i].length() == 0) {
                            SQL.append(" where ");
                        }
                        else {
                            SQL.append(" and ");
                        }
                        SQL.append(AddWC);
                    }
                }
            }
        }
        SQLStmt.set(new IDVariant(SQL.toString()));
    }

    /**
     * Delegates to MDOInit with the validation reason. bError is an in/out variant that the callee
     * can set to report an error.
     */
    public void InternalValidate(int Reason, IDVariant bError)
    {
        MDOInit.InternalValidate(this, Reason, bError);
    }

    public String GetDBExpr(int PropIdx)
    {
        return super.GetDBExpr(PropIdx);
    }

    /**
     * Both shorter overloads funnel into the three-argument factory with null arguments. With no
     * class-name override, this yields an unwired instance.
     */
    public static DateQuestion CreateDateQuestion()
    {
        return CreateDateQuestion(null, null);
    }

    public static DateQuestion CreateDateQuestion(Object mainfrm, Object imdb)
    {
        return CreateDateQuestion(mainfrm, imdb, null);
    }

    /**
     * Without an override, the result is a plain DateQuestion wired to mainfrm. With an override,
     * creation goes through the application, and null is returned if neither mainfrm nor mainfrmCF
     * is available.
     */
    public static DateQuestion CreateDateQuestion(Object mainfrm, Object imdb, Object mainfrmCF)
    {
        DateQuestion newobj = null;

        if (ClassName == null) {
            newobj = new DateQuestion((MyWebEntryPoint) mainfrm, (IMDBObj) imdb);
        }
        else {
            // mainfrmCF is used only as a fallback when no primary frame is given.
            if (mainfrm == null) {
                mainfrm = mainfrmCF;
            }

            if (mainfrm != null) {
                IWebEntryPoint app = ((IWebEntryPoint) mainfrm).GetApplication();

                // An undotted name is created by the application itself. The result is cast to
                // DateQuestion, so the override class must be DateQuestion or a subclass, or a
                // ClassCastException follows.
                if (ClassName.lastIndexOf('.') == -1) {
                    newobj = (DateQuestion) app.CreateDocument(ClassName);
                }
                else {
                    // A dotted name splits at its last dot. For example, "Comp.MyDate" gives the
                    // component namespace "Comp" and the class name "MyDate", which that component
                    // then creates.
                    String CompNameSpace = ClassName.substring(0, ClassName.lastIndexOf('.'));

                    WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
                    if (cmp != null) {
                        newobj = (DateQuestion) cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.')
                                + 1));
                    }
                    else {
                        // An unknown component is reported through the DTT object together with
                        // the offending ClassName, and the method goes on to return null.
                        app.getDTTObj().AddMsg(1,
                                "",
                                191,
                                "CreateDateQuestion",
                                "Can't find component " + CompNameSpace + " while handling DateQuestion class factory");
                        app.getDTTObj().AddParameter("",
                                "",
                                "ClassName",
                                ClassName);
                    }
                }
            }
        }

        return newobj;
    }

    /**
     * Changes creation for every later factory call across the application; setting null restores
     * direct construction.
     */
    public static synchronized void SetClassName(String cn)
    {
        ClassName = cn;
    }

    /**
     * Writes into the shared cached metadata, so the new concept is seen by every DateQuestion
     * instance. It locks on the single property object being changed.
     */
    public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept)
    {
        DOMDObj MD = GetDOMD_DateQuestion();
        DOMDProp MPR = MD.GetProp(PropIdx.intValue());
        synchronized (MPR) {
            MPR.Concept = Concept.stringValue();
        }
    }

    /**
     * OnShow receives the metadata form name in a variant it may overwrite. An empty result after
     * the hook means no form is opened and null is returned.
     */
    public WebForm Show(int OpenAs)
    {
        DOMDObj MD = GetMD();

        IDVariant ClassName = new IDVariant(MD.FormName);
        OnShow(ClassName);
        if (ClassName.stringValue().length() > 0) {
            return WebForm.NewInstance((WebEntryPoint) GetMainFrm(), (IMDBObj) GetIMDB(),
                ClassName.stringValue(), OpenAs, this);
        }

        return null;
    }

    /**
     * Also true for subclass instances, such as documents created through a SetClassName override.
     */
    public static boolean IsMyInstance(Object obj)
    {
        return (obj instanceof DateQuestion);
    }

    /**
     * FullName true gives the package-qualified name. Otherwise, the short form is used only when
     * Glb.ClassWithPackage reports a package, and the full name is returned unchanged when it
     * doesn't.
     */
    public static String GetClassName(boolean FullName)
    {
        // The short name drops the package prefix and its dot. "VelleNex.DateQuestion" is
        // cut after 8 + 1 = 9 characters, leaving "DateQuestion".
        return (FullName ? DateQuestion.class.getName()
                : Glb.ClassWithPackage(DateQuestion.class)
                        ? DateQuestion.class
                                .getName()
                                .substring(DateQuestion.class.getPackage().getName().length() + 1)
                        : DateQuestion.class.getName());
    }

/*
 * The methods below may be redefined in this object or in the presentation layer
 * for any sort of customization.
 */

    public void OnDuplicate(IDDocument SourceDocument)
    {
        // Pass-through customization hook; Question's behavior applies unchanged.
        super.OnDuplicate(SourceDocument);
    }

    public void OnGetNamedPropertyValue(IDVariant PropertyName, IDVariant PropertyValue)
    {
        super.OnGetNamedPropertyValue(PropertyName, PropertyValue);
    }

// OnInit - Date Question
    public void OnInit()
    {
        StringBuffer SQL = new StringBuffer();
        int TransCount = 0;

        int     ReturnStatus = 0;


        try {
            TransCount = 0;

            // A false result from EnterProc ends the method at once, so neither super.OnInit nor
            // the type assignment runs.
            if (!MainFrm.DTTObj.EnterProc("A3B21E2B-DC12-4EE1-A611-D42AAA644C06",
                    "On Init",
                    "",
                    0,
                    "Date Question")) {
                return;
            }

            // The sub-procedure entry is recorded before super.OnInit runs, so the trace shows the
            // base call nested inside this one.
            MainFrm.DTTObj.AddSubProc("085D0F48-1393-4DCE-993E-F0C34A105B71",
                    "Question.On Init",
                    "");

            // The base initialization runs first and the question type is set afterwards. Whatever
            // the base assigned, the value 3 is what remains.
            super.OnInit();
            // The assignment is traced in three steps: the old value via AddAssign, the literal
            // via AddToken, and the new value via AddAssignNewValue after the setter runs.
            MainFrm.DTTObj.AddAssign("09032B01-C982-40EA-8D15-F9456EF90518",
                    "Questiontype := data",
                    "",
                    getQUESTIONTYPE());
            MainFrm.DTTObj.AddToken("09032B01-C982-40EA-8D15-F9456EF90518",
                    "026F6A9A-682D-4D5B-B8C2-280C1F0803F8",
                    589824,
                    "data",
                    new IDVariant(3L));
            setQUESTIONTYPE(new IDVariant(3L));

            MainFrm.DTTObj.AddAssignNewValue("09032B01-C982-40EA-8D15-F9456EF90518",
                    "08959AAF-E665-4662-BDB3-B111A83C5BAB",
                    getQUESTIONTYPE());

            MainFrm.DTTObj.ExitProc("A3B21E2B-DC12-4EE1-A611-D42AAA644C06",
                    "On Init",
                    "",
                    0,
                    "Date Question");
            return;
        }
        catch (Exception _e) {
            MainFrm.DTTObj.AddException("A3B21E2B-DC12-4EE1-A611-D42AAA644C06",
                    "On Init",
                    "",
                    _e);
            MainFrm.ErrObj.ProcError("DateQuestion", "OnInit", _e);
            MainFrm.DTTObj.ExitProc("A3B21E2B-DC12-4EE1-A611-D42AAA644C06",
                    "On Init",
                    "",
                    0,
                    "Date Question");
            return;
        }
    }

// Get Visual Style - Date Question
    public IDVariant GetVisualStyle()
    {
        StringBuffer SQL = new StringBuffer();
        int TransCount = 0;

        int     ReturnStatus = 0;


        try {
            TransCount = 0;

            // A declined EnterProc returns an empty variant rather than the style, as does any
            // exception below.
            if (!MainFrm.DTTObj.EnterProc("55A11AD6-EFF3-4F89-A05D-7B89245F9DFC",
                    "Get Visual Style",
                    "",
                    2,
                    "Date Question")) {
                return new IDVariant();
            }

            // The traced return value and the actual return value are built separately from
            // MyGlb.VIS_CUSTDATASTYL with the same second argument, so both show the same value.
            MainFrm.DTTObj.AddReturn("56D07D11-22B6-4E05-9738-323F70ACBAA4",
                    "RETURN Custom Data Style",
                    "",
                    new IDVariant(new IDVariant(MyGlb.VIS_CUSTDATASTYL),
                    1));

            MainFrm.DTTObj.ExitProc("55A11AD6-EFF3-4F89-A05D-7B89245F9DFC",
                    "Get Visual Style",
                    "Describe what this procedure is used for",
                    2,
                    "Date Question");
            return new IDVariant(new IDVariant(MyGlb.VIS_CUSTDATASTYL),
                    1);
        }
        catch (Exception _e) {
            MainFrm.DTTObj.AddException("55A11AD6-EFF3-4F89-A05D-7B89245F9DFC",
                    "Get Visual Style",
                    "",
                    _e);
            MainFrm.ErrObj.ProcError("DateQuestion", "GetVisualStyle", _e);
            MainFrm.DTTObj.ExitProc("55A11AD6-EFF3-4F89-A05D-7B89245F9DFC",
                    "Get Visual Style",
                    "",
                    2,
                    "Date Question");
            return new IDVariant();
        }
    }

// get Field Height - Date Question
    public IDVariant getFieldHeight()
    {
        StringBuffer SQL = new StringBuffer();
        int TransCount = 0;

        int     ReturnStatus = 0;


        try {
            TransCount = 0;

            // Follows the same traced pattern as GetVisualStyle: a constant 20 on success, and an
            // empty variant if EnterProc declines or an exception occurs.
            if (!MainFrm.DTTObj.EnterProc("A86143FD-9627-40CE-A502-586E7C5BC0BD",
                    "get Field Height",
                    "",
                    2,
                    "Date Question")) {
                return new IDVariant();
            }

            MainFrm.DTTObj.AddReturn("BB3BE91F-7609-4A18-A5CE-5B66AAEDC251",
                    "RETURN C20",
                    "",
                    new IDVariant(20L));

            MainFrm.DTTObj.ExitProc("A86143FD-9627-40CE-A502-586E7C5BC0BD",
                    "get Field Height",
                    "Describe what this procedure is used for",
                    2,
                    "Date Question");
            return new IDVariant(20L);
        }
        catch (Exception _e) {
            MainFrm.DTTObj.AddException("A86143FD-9627-40CE-A502-586E7C5BC0BD",
                    "get Field Height",
                    "",
                    _e);
            MainFrm.ErrObj.ProcError("DateQuestion", "getFieldHeight", _e);
            MainFrm.DTTObj.ExitProc("A86143FD-9627-40CE-A502-586E7C5BC0BD",
                    "get Field Height",
                    "",
                    2,
                    "Date Question");
            return new IDVariant();
        }
    }

// get Field Type - Date Question
    public IDVariant getFieldType()
    {
        StringBuffer SQL = new StringBuffer();
        int TransCount = 0;

        int     ReturnStatus = 0;


        try {
            TransCount = 0;

            // Returns the constant 6 through the same traced pattern, and an empty variant when
            // tracing declines or an exception is thrown.
            if (!MainFrm.DTTObj.EnterProc("177E5F47-7F1D-4BA9-89EC-8CFFC4B052D5",
                    "get Field Type",
                    "",
                    2,
                    "Date Question")) {
                return new IDVariant();
            }

            MainFrm.DTTObj.AddReturn("22702F94-ECAB-4D20-8B04-3AF6AABF4CB1",
                    "RETURN Date",
                    "",
                    new IDVariant(6L));

            MainFrm.DTTObj.ExitProc("177E5F47-7F1D-4BA9-89EC-8CFFC4B052D5",
                    "get Field Type",
                    "Describe what this procedure is used for",
                    2,
                    "Date Question");
            return new IDVariant(6L);
        }
        catch (Exception _e) {
            MainFrm.DTTObj.AddException("177E5F47-7F1D-4BA9-89EC-8CFFC4B052D5",
                    "get Field Type",
                    "",
                    _e);
            MainFrm.ErrObj.ProcError("DateQuestion", "getFieldType", _e);
            MainFrm.DTTObj.ExitProc("177E5F47-7F1D-4BA9-89EC-8CFFC4B052D5",
                    "get Field Type",
                    "",
                    2,
                    "Date Question");
            return new IDVariant();
        }
    }

// get Mask - Date Question
    public IDVariant getMask()
    {
        StringBuffer SQL = new StringBuffer();
        int TransCount = 0;

        int     ReturnStatus = 0;


        try {
            TransCount = 0;

            // Returns the fixed mask "dd/mm/yyyy" (two-digit day, two-digit month, four-digit
            // year) through the same traced pattern, and an empty variant on a declined EnterProc
            // or an exception.
            if (!MainFrm.DTTObj.EnterProc("13FF0597-3577-415E-B04B-CF7524420E79",
                    "get Mask",
                    "",
                    2,
                    "Date Question")) {
                return new IDVariant();
            }

            MainFrm.DTTObj.AddReturn("50DA9CC8-F5CB-46F1-9125-1B027DEF7CF8",
                    "RETURN C\"dd/mm/yyyy\"",
                    "",
                    new IDVariant("dd/mm/yyyy"));

            MainFrm.DTTObj.ExitProc("13FF0597-3577-415E-B04B-CF7524420E79",
                    "get Mask",
                    "Describe what this procedure is used for",
                    2,
                    "Date Question");
            return new IDVariant("dd/mm/yyyy");
        }
        catch (Exception _e) {
            MainFrm.DTTObj.AddException("13FF0597-3577-415E-B04B-CF7524420E79",
                    "get Mask",
                    "",
                    _e);
            MainFrm.ErrObj.ProcError("DateQuestion", "getMask", _e);
            MainFrm.DTTObj.ExitProc("13FF0597-3577-415E-B04B-CF7524420E79",
                    "get Mask",
                    "",
                    2,
                    "Date Question");
            return new IDVariant();
        }
    }

// compute Info For Chart - Date Question
    public IDArray computeInfoForChart(IDVariant forSpecificEdition)
    {
        StringBuffer SQL = new StringBuffer();
        int TransCount = 0;

        int     ReturnStatus = 0;


        try {
            TransCount = 0;

            if (!MainFrm.DTTObj.EnterProc("188EC3F4-BF5E-4C49-9FA2-BD7909FEBACB",
                    "compute Info For Chart",
                    "",
                    2,
                    "Date Question")) {
                return null;
            }

            // forSpecificEdition selects a single edition by its SURVEEDITIID; an empty value asks
            // for all editions.
            MainFrm.DTTObj.AddParameter("188EC3F4-BF5E-4C49-9FA2-BD7909FEBACB",
                    "C24C4D6D-A32C-45CD-9404-243035D67BBA",
                    "for Specific Edition",
                    forSpecificEdition);
            IDArray v_IDA = null;
            MainFrm.DTTObj.AddAssign("F6F8E692-A899-4402-831F-CD2282329015",
                    "ida := new ()",
                    "",
                    v_IDA);
            // The result array is filled at indices 0, 1, 2, and so on from counter, in query
            // order.
            v_IDA = new IDArray();
            MainFrm.DTTObj.AddAssignNewValue("F6F8E692-A899-4402-831F-CD2282329015",
                    "37E0BBCE-0C2F-451B-99FD-F2071A4771F3",
                    v_IDA);

            IDMap v_EDITIOANALYZ = null;
            MainFrm.DTTObj.AddAssign("3C86BF7B-E4E6-4328-BE2B-658948365DE8",
                    "editions Analyzed := new ()",
                    " sort editions",
                    v_EDITIOANALYZ);
            // Used only as a set of edition IDs already seen. The -1 stored for each key is a
            // placeholder that is never read.
            v_EDITIOANALYZ = new IDMap();
            MainFrm.DTTObj.AddAssignNewValue("3C86BF7B-E4E6-4328-BE2B-658948365DE8",
                    "2E4D981B-77E9-4E63-98B9-EADD080C8720",
                    v_EDITIOANALYZ);

            // Counts distinct editions seen so far. It is incremented before labeling, so the
            // first edition is numbered 1.
            IDVariant v_EDITIOCOUNTE = new IDVariant(0, 1);
            MainFrm.DTTObj.AddAssign("564C8D8E-0E79-48DE-829B-3E447FB6B2B6",
                    "edition Counter := 0",
                    "",
                    v_EDITIOCOUNTE);
            MainFrm.DTTObj.AddAssignNewValue("564C8D8E-0E79-48DE-829B-3E447FB6B2B6",
                    "F5222479-DBD8-4B7B-A27C-8281C577C2C8",
                    v_EDITIOCOUNTE);

            // The next free index in the result array; it ends equal to the number of rows added.
            IDVariant v_COUNTER = new IDVariant(0, 1);
            MainFrm.DTTObj.AddAssign("E6813418-7DA6-4D7C-B0AE-8D09D1BBDA35",
                    "counter := 0",
                    "",
                    v_COUNTER);
            MainFrm.DTTObj.AddAssignNewValue("E6813418-7DA6-4D7C-B0AE-8D09D1BBDA35",
                    "9134F939-5830-4508-9D48-6DA3040B4696",
                    v_COUNTER);

            // Counts loop iterations for CheckLoop and for the final EndForEach trace.
            int DTT_C2 = 0;
            MainFrm.DTTObj.AddForEach("7C0786D5-366F-43AD-8A89-CF641902AAE1",
                    "FOR EACH Answers ROW",
                    "");
            SQL = new StringBuffer();
            // Joins answers to their date answers by ANSWERID = DATEANSWERID, answers to surveys,
            // and surveys to editions. Only answers to this question's ID are kept, sorted by
            // edition date so that edition numbers follow ascending SURVEDITDATE.
            SQL.append("select ");
            SQL.append("  C.SURVEDITTITL as SURVEDITTITL, ");
            SQL.append("  C.SURVEEDITIID as SURVEEDITIID, ");
            SQL.append("  B.DATEANSWER as DATEANSWER, ");
            SQL.append("  D.SURVEYID as SURVEYID ");
            SQL.append("from ");
            SQL.append("  QSU_ANSWERS A, ");
            SQL.append("  QSU_DATE_ANSWERS B, ");
            SQL.append("  QSU_EDITIONS C, ");
            SQL.append("  QSU_SURVEYS D ");
            SQL.append("where A.ANSWERID = B.DATEANSWERID ");
            SQL.append("and   C.SURVEEDITIID = D.SURVEEDITIID ");
            SQL.append("and   D.SURVEYID = A.ANSWESURVEID ");
            // The edition parameter is rendered through IDL.CSql for the DBO's dialect three
            // times. When it renders as an empty string, the first arm lets all editions through;
            // otherwise the last arm keeps only rows whose SURVEEDITIID equals it.
            SQL.append("and   ((" + IDL.CSql(forSpecificEdition, 0, MainFrm.CustomQualibusObject.DBO())
                    + " = '' OR " + IDL.CSql(forSpecificEdition, 0, MainFrm.CustomQualibusObject.DBO())
                    + " = convert(varchar,NULL)) OR (" + IDL.CSql(forSpecificEdition, 0, MainFrm.CustomQualibusObject.DBO())
                    + " = C.SURVEEDITIID)) ");
            SQL.append("and   (A.ANSWEQUESTID = "
                    + IDL.CSql(super.getID(), 0, MainFrm.CustomQualibusObject.DBO())  + ") ");
            SQL.append("order by ");
            SQL.append("  C.SURVEDITDATE ");
            MainFrm.DTTObj.AddToken("7C0786D5-366F-43AD-8A89-CF641902AAE1",
                    "7C0786D5-366F-43AD-8A89-CF641902AAE1",
                    0,
                    "SQL",
                    SQL.toString());
            // An empty result leaves the row set at EOF, so the loop body never runs and an empty
            // array is returned.
            IDCachedRowSet C2 = MainFrm.CustomQualibusObject.DBO().OpenRS(SQL);
            if (!C2.EOF()) {
                C2.MoveNext();
            }
            MainFrm.DTTObj.EndQuery("7C0786D5-366F-43AD-8A89-CF641902AAE1");
            MainFrm.DTTObj.AddDBDataSource(C2, SQL);
            while ( !C2.EOF()){
                DTT_C2++;
                // When CheckLoop returns false, the loop stops early. The row set is still closed
                // and the rows gathered so far are returned.
                if (!MainFrm.DTTObj.CheckLoop("7C0786D5-366F-43AD-8A89-CF641902AAE1", DTT_C2)) {
                    break;
                }

                MainFrm.DTTObj.AddIf("478FC62D-5367-43FE-B180-80158D866235",
                        "IF C! (editions Analyzed.Contains Key (" + "Answer Survey Edition ID))",
                        "");
                MainFrm.DTTObj.AddToken("478FC62D-5367-43FE-B180-80158D866235",
                        "915820BA-967B-4924-9F41-BFDF25220283",
                        1376256,
                        "Survey Edition ID",
                        C2.Get("SURVEEDITIID"));

                // Only the first row of each edition marks it as seen and advances the edition
                // counter. For example, rows from editions A, A, B get labels 1, 1 and 2.
                if (!v_EDITIOANALYZ.ContainsKey(C2.Get("SURVEEDITIID"))) {
                    MainFrm.DTTObj.EnterIf("478FC62D-5367-43FE-B180-80158D866235",
                            "IF C! (editions Analyzed.Contains Key (" + "Answer Survey Edition ID))",
                            "");
                    MainFrm.DTTObj.AddSubProc("B67FAD9B-6F88-43B1-80C9-DB224C2D3863",
                            "editions Analyzed.Set Value",
                            "");
                    MainFrm.DTTObj.AddParameter("B67FAD9B-6F88-43B1-80C9-DB224C2D3863",
                            "12AC8CF7-645D-4CE6-9710-1F11304A08DC",
                            "Key",
                            C2.Get("SURVEEDITIID"));
                    MainFrm.DTTObj.AddParameter("B67FAD9B-6F88-43B1-80C9-DB224C2D3863",
                            "3643A610-146A-4B0C-816F-606B18C37088",
                            "Value",
                            new IDVariant(-1L));
                    v_EDITIOANALYZ.set_Value(C2.Get("SURVEEDITIID"),
                            new IDVariant(-1L));
                    MainFrm.DTTObj.AddAssign("F30D5623-F49A-4C72-A010-665013639C3B",
                            "edition Counter := edition Counter + 1",
                            "",
                            v_EDITIOCOUNTE);
                    MainFrm.DTTObj.AddToken("F30D5623-F49A-4C72-A010-665013639C3B",
                            "F5222479-DBD8-4B7B-A27C-8281C577C2C8",
                            1376256,
                            "edition Counter",
                            v_EDITIOCOUNTE);
                    v_EDITIOCOUNTE = IDL.Add(v_EDITIOCOUNTE, new IDVariant(1L));
                    MainFrm.DTTObj.AddAssignNewValue("F30D5623-F49A-4C72-A010-665013639C3B",
                            "F5222479-DBD8-4B7B-A27C-8281C577C2C8",
                            v_EDITIOCOUNTE);
                }
                MainFrm.DTTObj.EndIfBlk("478FC62D-5367-43FE-B180-80158D866235");

                IDVariant v_COMPEDITTEXT = null;
                MainFrm.DTTObj.AddAssign("0FB09C7F-30D0-4A8D-88B8-C622B4166D8B",
                        "computed Edition Text := Format Message (\"|1. |2\", edition Counter, Answer Survey Edition Title, ??, ??, ??)",
                        "",
                        v_COMPEDITTEXT);
                MainFrm.DTTObj.AddToken("0FB09C7F-30D0-4A8D-88B8-C622B4166D8B",
                        "F5222479-DBD8-4B7B-A27C-8281C577C2C8",
                        1376256,
                        "edition Counter",
                        v_EDITIOCOUNTE);
                MainFrm.DTTObj.AddToken("0FB09C7F-30D0-4A8D-88B8-C622B4166D8B",
                        "965E9714-6592-4688-AAAD-25498D8C8E3E",
                        1376256,
                        "Survey Edition Title",
                        C2.Get("SURVEDITTITL"));
                // The placeholders take the arguments in order: |1 gets the edition counter and |2
                // the edition title. For example, 2 and "Spring" give "2. Spring".
                v_COMPEDITTEXT = IDL.FormatMessage(new IDVariant("|1. |2"),
                        v_EDITIOCOUNTE,
                        C2.Get("SURVEDITTITL"));
                MainFrm.DTTObj.AddAssignNewValue("0FB09C7F-30D0-4A8D-88B8-C622B4166D8B",
                        "749F748D-BC26-400B-AE44-6B6DC6BAE89E",
                        v_COMPEDITTEXT);

                IDMap v_DATA = null;
                MainFrm.DTTObj.AddAssign("D4CBEEEA-68FA-4066-8CC4-FFEED398A1D5",
                        "data := new ()",
                        "",
                        v_DATA);
                // A fresh map per row keeps each array slot independent; reusing one map would
                // make every slot point at the last row's data.
                v_DATA = new IDMap();
                MainFrm.DTTObj.AddAssignNewValue("D4CBEEEA-68FA-4066-8CC4-FFEED398A1D5",
                        "173B308A-2609-456C-9CD5-F781FF6D4960",
                        v_DATA);

                MainFrm.DTTObj.AddSubProc("A175C84E-0EB4-4448-9576-DAF6D1F32821",
                        "data.Set Value",
                        "");
                MainFrm.DTTObj.AddParameter("A175C84E-0EB4-4448-9576-DAF6D1F32821",
                        "124354B7-89B0-4804-A6AB-CB7C3BD472A2",
                        "Key",
                        new IDVariant("question"));
                MainFrm.DTTObj.AddParameter("A175C84E-0EB4-4448-9576-DAF6D1F32821",
                        "850D8754-04B3-4106-A5E7-2ADE60EFDF94",
                        "Value",
                        super.getQUESTIONTEXT());
                // The keys below ("question", "Answer", "Edition", "EditionID", "Sequence",
                // "Risposte", "surveyID") are what consumers of the array read, so they must be
                // matched exactly as written.
                v_DATA.set_Value(new IDVariant("question"),
                        super.getQUESTIONTEXT());

                MainFrm.DTTObj.AddSubProc("797B03E4-1382-452C-B2E1-CC4806DF3881",
                        "data.Set Value",
                        "");
                MainFrm.DTTObj.AddParameter("797B03E4-1382-452C-B2E1-CC4806DF3881",
                        "8A057863-4AA1-4109-BC56-55B648F23953",
                        "Key",
                        new IDVariant("Answer"));
                MainFrm.DTTObj.AddParameter("797B03E4-1382-452C-B2E1-CC4806DF3881",
                        "5C35B1E3-5F12-484C-9DC8-8C85F09298B5",
                        "Value",
                        C2.Get("DATEANSWER"));
                v_DATA.set_Value(new IDVariant("Answer"),
                        C2.Get("DATEANSWER"));

                MainFrm.DTTObj.AddSubProc("709B0685-5EA6-4995-96AC-21634D621A10",
                        "data.Set Value",
                        "");
                MainFrm.DTTObj.AddParameter("709B0685-5EA6-4995-96AC-21634D621A10",
                        "8686BA9E-13AB-45F9-8A53-146CBAABD0F2",
                        "Key",
                        new IDVariant("Edition"));
                MainFrm.DTTObj.AddParameter("709B0685-5EA6-4995-96AC-21634D621A10",
                        "C5E8E347-0294-4171-B7F1-FAC4DE4C699D",
                        "Value",
                        v_COMPEDITTEXT);
                v_DATA.set_Value(new IDVariant("Edition"),
                        v_COMPEDITTEXT);

                MainFrm.DTTObj.AddSubProc("611E2F3C-AEAD-4CA0-A119-0E44CFAB6E6E",
                        "data.Set Value",
                        "");
                MainFrm.DTTObj.AddParameter("611E2F3C-AEAD-4CA0-A119-0E44CFAB6E6E",
                        "3BA4FFED-DA6E-4B46-A79B-EEA4C4490AC0",
                        "Key",
                        new IDVariant("EditionID"));
                MainFrm.DTTObj.AddParameter("611E2F3C-AEAD-4CA0-A119-0E44CFAB6E6E",
                        "401A6098-2BD2-4F2E-A6FD-7935890C0DA3",
                        "Value",
                        C2.Get("SURVEEDITIID"));
                v_DATA.set_Value(new IDVariant("EditionID"),
                        C2.Get("SURVEEDITIID"));

                MainFrm.DTTObj.AddSubProc("4ADDCFB8-45F1-4597-A21C-BFADD11ADB99",
                        "data.Set Value",
                        "");
                MainFrm.DTTObj.AddParameter("4ADDCFB8-45F1-4597-A21C-BFADD11ADB99",
                        "774A7FDA-5328-433E-8C61-048C6B030A5B",
                        "Key",
                        new IDVariant("Sequence"));
                MainFrm.DTTObj.AddParameter("4ADDCFB8-45F1-4597-A21C-BFADD11ADB99",
                        "C61411CE-6267-481B-9DA5-0842F00F8B7F",
                        "Value",
                        new IDVariant(1L));
                // Sequence and Risposte are always 1 for date answers, so each row contributes a
                // count of one.
                v_DATA.set_Value(new IDVariant("Sequence"),
                        new IDVariant(1L));

                MainFrm.DTTObj.AddSubProc("5B57A17A-798B-4BFB-84DD-E7DCBFC7ADBC",
                        "data.Set Value",
                        "");
                MainFrm.DTTObj.AddParameter("5B57A17A-798B-4BFB-84DD-E7DCBFC7ADBC",
                        "E3F37961-8545-482E-B011-FF596FB784F4",
                        "Key",
                        new IDVariant("Risposte"));
                MainFrm.DTTObj.AddParameter("5B57A17A-798B-4BFB-84DD-E7DCBFC7ADBC",
                        "C2BA195A-9CFE-42BB-B630-B03111B0490A",
                        "Value",
                        new IDVariant(1L));
                v_DATA.set_Value(new IDVariant("Risposte"),
                        new IDVariant(1L));

                MainFrm.DTTObj.AddSubProc("BDE48054-917E-45C3-A166-94C4B308AC09",
                        "data.Set Value",
                        "");
                MainFrm.DTTObj.AddParameter("BDE48054-917E-45C3-A166-94C4B308AC09",
                        "7FC735BB-CF18-4085-8506-D82B8D7C5C8C",
                        "Key",
                        new IDVariant("surveyID"));
                MainFrm.DTTObj.AddParameter("BDE48054-917E-45C3-A166-94C4B308AC09",
                        "DB23847C-7B34-4F9B-BC8C-E4D84F46E5CE",
                        "Value",
                        C2.Get("SURVEYID"));
                v_DATA.set_Value(new IDVariant("surveyID"),
                        C2.Get("SURVEYID"));

                MainFrm.DTTObj.AddSubProc("A9595EF7-9CCE-472F-9209-8B0BA723D9F7",
                        "ida.Set Object",
                        "");
                MainFrm.DTTObj.AddParameter("A9595EF7-9CCE-472F-9209-8B0BA723D9F7",
                        "F5351FDD-7323-41C7-A5A1-A27A27BF05EC",
                        "Index",
                        v_COUNTER);
                MainFrm.DTTObj.AddParameter("A9595EF7-9CCE-472F-9209-8B0BA723D9F7",
                        "74D2F18A-0D30-4333-AE6C-06E7494A1FE8",
                        "Object",
                        v_DATA);
                // The map is stored at the current counter index, and counter is incremented right
                // after, so the slots stay contiguous with no gaps.
                v_IDA.set_Object(v_COUNTER, v_DATA);


                MainFrm.DTTObj.AddAssign("D4DF57DC-902E-4856-8C05-6C56F780D30A",
                        "counter := counter + 1",
                        "",
                        v_COUNTER);
                MainFrm.DTTObj.AddToken("D4DF57DC-902E-4856-8C05-6C56F780D30A",
                        "9134F939-5830-4508-9D48-6DA3040B4696",
                        1376256,
                        "counter",
                        v_COUNTER);
                v_COUNTER = IDL.Add(v_COUNTER, new IDVariant(1L));
                MainFrm.DTTObj.AddAssignNewValue("D4DF57DC-902E-4856-8C05-6C56F780D30A",
                        "9134F939-5830-4508-9D48-6DA3040B4696",
                        v_COUNTER);
                C2.MoveNext();
            }
            // Closes the row set after both normal completion and a CheckLoop break.
            C2.Close();
            MainFrm.DTTObj.EndForEach("7C0786D5-366F-43AD-8A89-CF641902AAE1",
                    "FOR EACH Answers ROW",
                    "",
                    DTT_C2);

            MainFrm.DTTObj.AddReturn("D386A76B-C530-460F-8D19-34A4AC98109D",
                    "RETURN ida",
                    "",
                    v_IDA);

            MainFrm.DTTObj.ExitProc("188EC3F4-BF5E-4C49-9FA2-BD7909FEBACB",
                    "compute Info For Chart",
                    "Describe what this procedure is used for",
                    2,
                    "Date Question");
            // An empty array means no matching answers, while null (from a declined EnterProc or
            // the catch below) means no result was computed.
            return v_IDA;
        }
        catch (Exception _e) {
            MainFrm.DTTObj.AddException("188EC3F4-BF5E-4C49-9FA2-BD7909FEBACB",
                    "compute Info For Chart",
                    "",
                    _e);
            MainFrm.ErrObj.ProcError("DateQuestion", "computeInfoForChart", _e);
            MainFrm.DTTObj.ExitProc("188EC3F4-BF5E-4C49-9FA2-BD7909FEBACB",
                    "compute Info For Chart",
                    "",
                    2,
                    "Date Question");
            return null;
        }
    }

    // Attributes
    private MyWebEntryPoint MainFrm;
    /**
     * Replaced by SetMainFrm whenever a larger IMDB arrives, and passed on to documents created by
     * CreateDocument.
     */
    private IMDBObj IMDB;

    /**
     * When non-null, the factory creates this named class, optionally prefixed with a component
     * namespace, instead of constructing DateQuestion directly. It is shared by all callers.
     */
    private static String ClassName = null;

    /**
     * Together with BASE_VARS, this sizes each instance's property array on first wiring: 0 + 11 =
     * 11 slots.
     */
    public static int MAX_VARS = 0;
    /**
     * Also copied into the cached metadata as BaseProps. Because that metadata is built only once,
     * changing this value after the first GetDOMD_DateQuestion call does not alter it.
     */
    public static int BASE_VARS = 11;
    /**
     * Copied into the cached metadata as BaseColls when it is first built.
     */
    public static int BASE_COLLS = 1;

    // Cached Metadata
    private static DOMDObj MDODateQuestion;
}
