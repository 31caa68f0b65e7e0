package VelleNex;

import NESToolbox.DH;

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

public class DateAnswer extends Answer
{
    private MyWebEntryPoint MainFrm; // MainFrm references the MyWebEntryPoint object
    private IMDBObj IMDB; // IMDB references the IMDBObj object for this document
    private static String ClassName = null; // Class name to be used in order to create the right sub-class

    // Indices for all properties
    public static int DATEANSWER_DATEANSWER = 8; // F0F8E5CA-039A-4926-AD07-599021F63C2B : DateAnswer

    // Indices for collections
    // (none)

    public static int MAX_VARS = 1; // Number of properties that belong to this class (not counting properties of superclasses)
    public static int BASE_VARS = 7; // Number of properties that belong to the direct superclass
    public static int BASE_COLLS = 0; // Number of collections that belong to the direct superclass

    private static DOMDObj MDODateAnswer; // Meta-data information for this class

    // Property access functions

    public IDVariant getDATEANSWER()
    {
        return (GetPropDirect(DATEANSWER_DATEANSWER));
    }

    public void setDATEANSWER(IDVariant NewValue)
    {
        ChangePropDirect(DATEANSWER_DATEANSWER,NewValue,false);
    }

    // Static class methods

    public static void ImdbInit(
        IMDBObj IMDB)
    {
    }

    public DateAnswer()
    {
        super();
    }

    public DateAnswer( // Constructor for top object only
        MyWebEntryPoint w,
        IMDBObj imdb)
    {
        super();

        // Initialize object before it can be used

        if ( w != null )
        {
            SetMainFrm(w,imdb);
        }
    }

    public void SetMainFrm(
        Object mainfrm, // MainFrm references the MyWebEntryPoint object
        Object imdb) // IMDB references the IMDBObj object for this document
    {
        boolean IMDBChanged; // The IMDB is not set or has grown

        // First handle double initialization

        IMDBChanged = imdb != null && ( IMDB == null || ( (IMDBObj)imdb ).DBSize() > IMDB.DBSize() );
        if ( MainFrm == null || IMDBChanged )
        {
            // Store references for higher speed
            if ( MainFrm == null )
                MainFrm = (MyWebEntryPoint)mainfrm;
            IMDB = (IMDBObj)imdb;

            // The variant array is built once per object: 1 own slot plus 7 inherited gives 8
            // slots, and the own property uses index 8, after the inherited ones.
            if ( aVars == null )
            {
                // Initialize array with variant objects for each variable in the object
                aVars = new IDVariant[MAX_VARS + BASE_VARS];
                MyMDOInit.Initialize(this);
            }

            DOMDObj MD = GetMD();
            IDCollection c;
            // The meta data built in GetDOMD_DateAnswer declares no collections, so with it this
            // loop makes no calls.
            for ( int i = 1; i <= MD.GetNumColl(); i++ )
            {
                c = GetCollByIndex(i);
                c.set_MainFrm(MainFrm);
                c.set_imdb(imdb);
            }
      
            // The superclass is wired last, after this class has stored its references and filled
            // its variants.
            super.SetMainFrm(mainfrm,imdb);
        }
    }

    public Object GetMainFrm()
    {
        return (MainFrm);
    }

    public IDDocHelper GetDocHelper()
    {
        if ( MainFrm != null )
        {
            return MainFrm.DocHelper;
        }
        else
        {
            return null;
        }
    }

    public Object GetIMDB()
    {
        return (IMDB);
    }

    public void RefreshUI()
    {
        if ( MainFrm != null )
        {
            MainFrm.set_RefreshUI(true);
        }
    }

    public LinkedList GetModifiedList()
    {
        if ( MainFrm != null )
        {
            return MainFrm.DOModifiedList;
        }
        else
        {
            return null;
        }
    }

    public HashMap GetSchemaCache()
    {
        if ( MainFrm != null )
        {
            return MainFrm.SchemaCache;
        }
        else
        {
            return null;
        }
    }

    public IDConnection GetDBObj( // Get database connection
        boolean Open) // Open database if it is not open yet
    {
        try
        {
            // Any exception, including a missing MainFrm or CustomQualibusObject, falls back to
            // the superclass connection.
            return Open?MainFrm.CustomQualibusObject.DBO():MainFrm.CustomQualibusObject.GetDB();
        }
        catch ( Exception e )
        {
            return super.GetDBObj(Open);
        }
    }

    // Meta-data property access methods
    // Sets up information for each property of this object

    public static synchronized DOMDObj GetDOMD_DateAnswer()
    {
        DOMDProp MDP;

        // Built once and shared by every DateAnswer; the method is synchronized so two first
        // callers cannot both build it.
        if ( MDODateAnswer != null ) // Quite likely
        {
            return MDODateAnswer;
        }

        // Initialize object meta data
        MDODateAnswer = new DOMDObj(); // Create object meta data
        // Set meta-data object definition
        MDODateAnswer.ObjTag = "DateAnswer";
        MDODateAnswer.ObjGUID = "A7DF1489-726F-450A-831D-4B050CCBF393";
        MDODateAnswer.UIName = "Date Answer";
        MDODateAnswer.Services = 1;
        // Must stay equal to BASE_VARS, the property count of Answer.
        MDODateAnswer.BaseProps = 7;
        MDODateAnswer.BaseOtherProps = 2;
        MDODateAnswer.BaseColls = 0;
        try
        {
            // If the base meta data cannot be found, the error is dropped and BaseMD stays unset.
            MDODateAnswer.BaseMD = MyMDOInit.GetMetaData("Answer");
        }
        catch ( Exception e )
        {
        }
        MDODateAnswer.DBCode = "QSU_DATE_ANSWERS";
        MDODateAnswer.DBSchema = "..";
        MDODateAnswer.SequenceCode = "QSU_DATE_ANSWERS_$F";
        MDODateAnswer.DBType = 256;
        // The inherited ID property is stored in this table's DATEANSWERID column.
        MDODateAnswer.AddFieldConversion(Answer.ANSWER_ID,"DATEANSWERID"); // Field name used for the inherited ID in this table
        MDODateAnswer.SetNumProp(1);
        MDODateAnswer.SetNumOtherProp(0);
        // Set properties
        MDP = new DOMDProp(); // Property number 1
        MDODateAnswer.SetProp(1,MDP);
        // Set meta-data property definition
        MDP.Index = DATEANSWER_DATEANSWER;
        MDP.ObjTag = "DATEANSWER";
        MDP.Name = "DateAnswer";
        MDP.UIName = "Date Answer";
        MDP.GUID = "F0F8E5CA-039A-4926-AD07-599021F63C2B";
        MDP.Visible = true;
        MDP.DataType = 6;
        // Ten characters is the length of the dd/mm/yyyy text that setAnswer parses.
        MDP.MaxLength = 10;
        MDP.vScale = 0;
        MDP.DBCode = "DATEANSWER";
        MDP.Nullable = false;
        MDODateAnswer.SetNumColl(0);

        return (MDODateAnswer);
    }

    public DOMDObj GetMD()
    {
        DOMDObj md = GetDOMD_DateAnswer();
        IOTConnector.InitMetadata(GetMainFrm(),md);
        return md;
    }

    public DOMDObj GetMD(
        String ClassName)
    {
        try
        {
            return MyMDOInit.GetMetaData(ClassName);
        }
        catch ( Exception e )
        {
            System.err.println("[DateAnswer.GetMD] Exception while computing MetaData: " + e);
            return null;
        }
    }

    public IDDocument CreateDocument(
        String ClassName)
    {
        IDDocument d;
        try
        {
            d = MyMDOInit.CreateDocument(ClassName);
            if ( d == null && MainFrm != null )
            {
                d = MainFrm.CreateDocument(ClassName);
            }
            // If neither factory returns a document, this call throws; the catch below logs it and
            // returns null.
            d.SetMainFrm(MainFrm,IMDB);
            return d;
        }
        catch ( Exception e )
        {
            System.err.println("[DateAnswer.CreateDocument] Exception while creating document: " + e);
            return null;
        }
    }

    // Processing directives

    public void InitDefaults()
    {
        super.InitDefaults();
    }

    public void Init() throws Exception
    {
        InitDefaults();
        MDOInit.Init(this);
    }

    public void SetPropByIndex(
        int Idx,
        IDVariant NewValue)
    {
        if ( Idx == DATEANSWER_DATEANSWER ) // 8 : DateAnswer
        {
            setDATEANSWER(NewValue);
        }
        else
        {
            super.SetPropByIndex(Idx,NewValue);
        }
    }

    public Object GetOtherPropByIndex(
        int Idx)
    {
        return super.GetOtherPropByIndex(Idx);
    }

    public void SetOtherPropByIndex(
        int Idx,
        Object NewValue)
    {
        super.SetOtherPropByIndex(Idx,NewValue);
    }

    public IDCollection GetCollByIndex(
        int Idx)
    {
        return super.GetCollByIndex(Idx);
    }

    public void GetMasterQuery(
        String[] SqlText, // (,FROM,[WHERE],[GROUP BY],[HAVING],[ORDER BY])
        IDVariant MasterTableAlias, // Alias name of master table
        LinkedList ColAssignment) // ColAssignment.Item(PropName) : FieldName [or if Dots('.') in Fieldname another MasterCollection]
    {
    }

    public void GetValueSource(
        IDVariant SQLStmt, // ByRef SQL Statement that can be executed to fill the value source
        LinkedList ColAssignment, // ColAssignment.Item(MasterProperty) = MasterField  (MasterField [.number] can point to a master another collection loader)
        IDCollection Coll, // The MasterCollection loading this collection
        IDDocument DummyDoc) // Dummy document (nil Document) to used as task handler
    {
        String[] SqlText = new String[6];
        StringBuffer SQL;
        IDVariant AddWC;
        int i;

        // (,FROM,[WHERE],[GROUP BY],[HAVING],[ORDER BY])
        if ( SqlText[0] == null )
        {
            super.GetValueSource(SQLStmt,ColAssignment,Coll,DummyDoc);
        }
        else
        {
            SQL = new StringBuffer();
            for ( i = 0; i < 6; i++ )
            {
                if ( SqlText[i] != null )
                {
                    SQL.append(SqlText[i]);
                    // Slot 2 holds the WHERE text; the extra condition from OnSQLQuery starts a
                    // new " where " when that text is empty and is joined with " and " otherwise.
                    if ( i == 2 ) // SQLPart_Where
                    {
                        AddWC = new IDVariant();
                        DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()),new IDVariant(2L),AddWC);
                        if ( AddWC.stringValue().length() > 0 )
                        {
                            if ( SqlText[i].length() == 0 )
                            {
                                SQL.append(" where ");
                            }
                            else
                            {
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

    public void InternalValidate(
        int Reason,
        IDVariant bError)
    {
        MDOInit.InternalValidate(this,Reason,bError);
    }

    public String GetDBExpr(
        int PropIdx)
    {
        return "";
    }

    public static DateAnswer CreateDateAnswer(
    ) // Factory method for creating a new DateAnswer object
    {
        return ( CreateDateAnswer(null,null) );
    }

    public static DateAnswer CreateDateAnswer( // Factory method for creating a new DateAnswer object
        Object mainfrm, // MainFrm references the MyWebEntryPoint object
        Object imdb) // IMDB references the IMDBObj object
    {
        return ( CreateDateAnswer(mainfrm,imdb,null) );
    }

    public static DateAnswer CreateDateAnswer(
        Object mainfrm, // MainFrm references the MyWebEntryPoint object
        Object imdb, // IMDB references the IMDBObj object
        Object mainfrmCF) // Fallback MainFrm used when mainfrm is null
    {
        DateAnswer newobj = null;

        // With no class name registered, a plain DateAnswer is built directly; otherwise the
        // application creates the named class, which must be DateAnswer or a subclass for the cast
        // to succeed.
        if ( ClassName == null )
        {
            newobj = new DateAnswer((MyWebEntryPoint)mainfrm,(IMDBObj)imdb);
        }
        else
        {
            if ( mainfrm == null )
            {
                mainfrm = mainfrmCF;
            }
            // With both mainfrm and mainfrmCF null, no object is created and null is returned.
            if ( mainfrm != null )
            {
                IWebEntryPoint app = ((IWebEntryPoint)mainfrm).GetApplication();
                if ( ClassName.lastIndexOf('.') == -1 )
                {
                    newobj = (DateAnswer) app.CreateDocument(ClassName);
                }
                else
                {
                    // A dotted name is split at its last dot: "Comp.MyAnswer" looks up component
                    // "Comp" and creates "MyAnswer" there.
                    String CompNameSpace = ClassName.substring(0,ClassName.lastIndexOf('.'));
                    WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
                    if ( cmp != null )
                        newobj = (DateAnswer)cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.') + 1));
                    else
                    {
                        // An unknown component is only reported; the factory then returns null.
                        app.getDTTObj().AddMsg(1, "",  191, "CreateDateAnswer","Can't find component " + CompNameSpace + " while handling DateAnswer class factory");
                        app.getDTTObj().AddParameter("","","ClassName",ClassName);
                    }
                }
            }
        }
        return newobj;
    }

    public static synchronized void SetClassName( // Set class name to be used for factory method
        String cn)
    {
        // The name applies to every later CreateDateAnswer call in the process.
        ClassName = cn;
    }

    public static void SetPropertyConcept( // Set an alternative meta-data concept for a property
        IDVariant PropIdx,
        IDVariant Concept)
    {
        DOMDObj MD = DateAnswer.GetDOMD_DateAnswer();
        DOMDProp MPR = MD.GetProp(PropIdx.intValue());
        // The concept is written into the shared meta data, so it changes the property for all
        // DateAnswer objects.
        synchronized ( MPR)
        {
            MPR.Concept = Concept.stringValue();
        }
    }

    public WebForm Show( // Show most suited form
        int OpenAs) // Form initialization mode
    {
        DOMDObj MD = GetMD();
        IDVariant ClassName = new IDVariant(MD.FormName);
        // OnShow may replace the form name; an empty result means no form is opened and null is
        // returned.
        OnShow(ClassName);
        if ( ClassName.stringValue().length() > 0 )
        {
            return WebForm.NewInstance((WebEntryPoint)GetMainFrm(),(IMDBObj)GetIMDB(),ClassName.stringValue(),OpenAs,this);
        }
        return null;
    }

    public static boolean IsMyInstance( // Return true if instance of this class or instance of a subclass
        Object obj)
    {
        return (obj instanceof DateAnswer);
    }

    public static String GetClassName( // Get class name
        boolean FullName) // Return full name (not only class name)
    {
        // Without the full name, the package prefix is removed when Glb.ClassWithPackage says
        // there is one: "VelleNex.DateAnswer" gives "DateAnswer".
        return (FullName ? DateAnswer.class.getName()
                         : Glb.ClassWithPackage(DateAnswer.class) ? DateAnswer.class.getName().substring(DateAnswer.class.getPackage().getName().length()+1)
                                                                  : DateAnswer.class.getName());
    }

    // Event methods

    public void OnInit() // Method called to initialize the object
    {
        super.OnInit();
    }

    public void OnDuplicate( // Method called to duplicate the task object
        IDDocument SourceDocument) // Document to create duplicate of
    {
        super.OnDuplicate(SourceDocument);
    }

    public void OnGetNamedPropertyValue( // Get property value
        IDVariant PropertyName, // (IN) Property name of which value should be returned
        IDVariant PropertyValue) // (OUT) Value of property
    {
        super.OnGetNamedPropertyValue(PropertyName,PropertyValue);
    }

    // Method Implementations


    public IDVariant getValue( // get Value
        )
    {
        IDVariant RETURN;
        int TransCount = 0; 
        int ReturnStatus = 0;

        try 
        {
            TransCount = 0;
            // When the trace object declines entry, an empty value is returned and the date is not
            // converted.
            if (!MainFrm.DTTObj.EnterProc("EE71AA25-88DD-48CA-883C-4C0DF7E67A60", "get Value", "", 2, "Date Answer"))
                return new IDVariant();

            IDVariant v_VALUE = null;

            MainFrm.DTTObj.AddAssign("769DE11E-3D95-4E6C-8B25-44EBF5A4A9C6", "value := DH.date To String (Date Answer, ??)", "", v_VALUE);
            MainFrm.DTTObj.AddToken("769DE11E-3D95-4E6C-8B25-44EBF5A4A9C6", "F0F8E5CA-039A-4926-AD07-599021F63C2B", 1376256, "Date Answer", getDATEANSWER() );
            // The date is formatted by the NESToolbox helper with format code 0, using the
            // toolbox's own main form and IMDB.
            v_VALUE = DH.dateToString(this.getDATEANSWER(), new IDVariant(0L), MainFrm.NESToolboxObject.MainFrm, MainFrm.NESToolboxObject.IMDB);
            MainFrm.DTTObj.AddAssignNewValue("769DE11E-3D95-4E6C-8B25-44EBF5A4A9C6", "76F9F0AA-F1E7-4673-88CC-ED731859DBD0", v_VALUE);

            RETURN = v_VALUE;
            MainFrm.DTTObj.AddReturn("2547EEB9-9163-49DE-AB40-D78D016A1140", "RETURN value", "", RETURN);
            MainFrm.DTTObj.ExitProc("EE71AA25-88DD-48CA-883C-4C0DF7E67A60", "get Value", "Describe what this procedure is used for", 2, "Date Answer");

            return RETURN;
        } 
        catch (Exception ProcedureExceptionVar) 
        {
            // Oops.. Something went wrong! Report the problem.
            MainFrm.DTTObj.AddException("EE71AA25-88DD-48CA-883C-4C0DF7E67A60", "get Value", "", ProcedureExceptionVar);
            // Errors are reported and an empty value is returned instead of throwing.
            MainFrm.ErrObj.ProcError("DateAnswer", "getValue", ProcedureExceptionVar);
            // ExitProc is also called on failure so every EnterProc in the trace is matched.
            MainFrm.DTTObj.ExitProc("EE71AA25-88DD-48CA-883C-4C0DF7E67A60", "get Value", "", 2, "Date Answer");
            RETURN = new IDVariant();
            return RETURN;
        }
    }

    public int setAnswer( // set Answer
        IDVariant answer) // Answer text in dd/mm/yyyy format
    {
        int RETURN;
        int TransCount = 0; 
        int ReturnStatus = 0;

        try 
        {
            TransCount = 0;
            // Returns 0 without changing the answer when the trace object declines entry, the same
            // code as a successful set.
            if (!MainFrm.DTTObj.EnterProc("5F209A17-2479-44A4-A173-3282F1F4BA00", "set Answer", "", 3, "Date Answer"))
                return 0;

            // Set the date answer from its text form
            MainFrm.DTTObj.AddParameter("5F209A17-2479-44A4-A173-3282F1F4BA00", "BF4B3F6B-119D-4C14-ABE0-9A640F21FF10", "answer", answer);
            // The trace records the old value here and the new one after the assignment, so this
            // order must be kept.
            MainFrm.DTTObj.AddAssign("EF36DA77-09FB-4F7B-A22C-3051A7F486B9", "Date Answer := DH.string To Date (answer, \"dd/mm/yyyy\")", "", getDATEANSWER());
            MainFrm.DTTObj.AddToken("EF36DA77-09FB-4F7B-A22C-3051A7F486B9", "BF4B3F6B-119D-4C14-ABE0-9A640F21FF10", 1376256, "answer", answer );
            // The text is parsed with the fixed pattern dd/mm/yyyy; text in another layout goes to
            // the helper unchanged.
            this.setDATEANSWER(DH.stringToDate(answer, new IDVariant("dd/mm/yyyy"), MainFrm.NESToolboxObject.MainFrm, MainFrm.NESToolboxObject.IMDB));
            MainFrm.DTTObj.AddAssignNewValue("EF36DA77-09FB-4F7B-A22C-3051A7F486B9", "F0F8E5CA-039A-4926-AD07-599021F63C2B", this.getDATEANSWER());
            MainFrm.DTTObj.ExitProc("5F209A17-2479-44A4-A173-3282F1F4BA00", "set Answer", "", 3, "Date Answer");

            RETURN = 0;

            return RETURN;
        } 
        catch (Exception ProcedureExceptionVar) 
        {
            // Oops.. Something went wrong! Report the problem.
            MainFrm.DTTObj.AddException("5F209A17-2479-44A4-A173-3282F1F4BA00", "set Answer", "", ProcedureExceptionVar);
            MainFrm.ErrObj.ProcError("DateAnswer", "setAnswer", ProcedureExceptionVar);
            MainFrm.DTTObj.ExitProc("5F209A17-2479-44A4-A173-3282F1F4BA00", "set Answer", "", 3, "Date Answer");
            // -1 signals that parsing or storing failed and the error was reported.
            RETURN = -1;
            return RETURN;
        }
    }

}
