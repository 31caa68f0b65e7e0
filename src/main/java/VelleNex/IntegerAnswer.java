/*
 * Defines a document type that holds one integer answer on top of the Answer base, with metadata
 * that maps it to its own database table and column. An instance is bound to a main frame and an
 * in-memory database through SetMainFrm, which also allocates property storage on first binding.
 * getValue and setAnswer trace each step through the main frame's debug object, so they need that
 * binding. Metadata is built once into a static cache shared by all instances, and GetMD attaches
 * the current main frame to it on each call. A static factory can redirect creation to another
 * class named through SetClassName.
 */
package VelleNex;

import com.progamma.IDConnection;
import com.progamma.IDL;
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

public class IntegerAnswer  extends Answer {
	private MyWebEntryPoint MainFrm;
	private IMDBObj IMDB;
	/**
	 * When set through SetClassName, CreateIntegerAnswer builds this named class instead of
	 * IntegerAnswer; null means direct construction.
	 */
	private static String ClassName = null;

	public static int INTEGEANSWER_INTEGEANSWER = 8;	
	
	/**
	 * Property storage is sized MAX_VARS + BASE_VARS, so 1 + 7 = 8 slots: seven inherited
	 * properties plus this class's one.
	 */
	public static int MAX_VARS = 1;
	public static int BASE_VARS = 7;
	public static int BASE_COLLS = 0;

 	// Properties
	public IDVariant getINTEGEANSWER()	{
		return GetPropDirect(INTEGEANSWER_INTEGEANSWER);
	}

	public void setINTEGEANSWER(IDVariant NewValue)	{
		ChangePropDirect(INTEGEANSWER_INTEGEANSWER, NewValue, false);
	}

	public static void ImdbInit( IMDBObj Imdb )	{
	}

	// Constructors
	public IntegerAnswer()	{
		super();
	}
	
	public IntegerAnswer(MyWebEntryPoint w, IMDBObj imdb)	{
		super();
		if (w != null) SetMainFrm(w, imdb);
	}


	public void SetMainFrm(Object mainfrm, Object imdb) {
		// Rebinding happens only for a non-null database that is either the first one or larger
		// than the one held, judged by DBSize: a held size of 3 against a new one of 5 rebinds,
		// while a new size of 3 does not.
		boolean IMDBChanged = (imdb != null && (IMDB == null || ((IMDBObj) imdb).DBSize() > IMDB.DBSize())); 
		IDCollection c;
		if (MainFrm == null || IMDBChanged) {
			// The main frame is kept from the first binding; later rebinds replace only the
			// database.
			if (MainFrm == null)	MainFrm = (MyWebEntryPoint)mainfrm;
			IMDB = (IMDBObj)imdb;
			if (aVars == null) {
				aVars = new IDVariant[MAX_VARS + BASE_VARS];
				MyMDOInit.Initialize(this);
			}
			DOMDObj MD = GetMD();
			// Each collection is pushed the same frame and database so child documents resolve
			// them like their owner does.
			for (int i = 1; i <= MD.GetNumColl(); i++) {
				c = GetCollByIndex(i);
				c.set_MainFrm (this.MainFrm);
				c.set_imdb (imdb);
			}
			super.SetMainFrm(mainfrm, imdb);
		}
	}

	public Object GetMainFrm()	{
		return MainFrm;
	}

	public IDDocHelper GetDocHelper() {
	   return (MainFrm != null) ? MainFrm.DocHelper : null;
	}
	
	public Object GetIMDB()	{
		return IMDB;
	}

	public void RefreshUI()	{
		if (MainFrm != null) MainFrm.set_RefreshUI(true);
	}
	
	public LinkedList GetModifiedList() {
		return (MainFrm != null) ? MainFrm.DOModifiedList : null;
	}
		
    public HashMap GetSchemaCache() {
       return (MainFrm != null) ? MainFrm.SchemaCache : null;
    }

    public IDConnection GetDBObj(boolean Open) {
      try {
        // Any exception, including one from an unbound main frame, falls back to the base class
        // connection.
        return Open ? MainFrm.CustomQualibusObject.DBO() : MainFrm.CustomQualibusObject.GetDB();
      } catch (Exception e) {
         return super.GetDBObj(Open);
      }
    }


	private static DOMDObj MDOIntegerAnswer = null;
	/**
	 * Builds the metadata lazily on first call and returns the cached object afterwards;
	 * synchronization keeps concurrent first calls from building two copies.
	 */
	public static synchronized DOMDObj GetDOMD_IntegerAnswer() {
		if (MDOIntegerAnswer != null) return MDOIntegerAnswer;
		DOMDProp MDP;
		MDOIntegerAnswer = new DOMDObj();
		MDOIntegerAnswer.ObjTag = "IntegerAnswer";
		MDOIntegerAnswer.ObjGUID = "96EC4010-72B9-4FD9-84F1-46AAAB2E05AE";
		MDOIntegerAnswer.UIName = "Integer Answer";
		MDOIntegerAnswer.Services = 1;
		MDOIntegerAnswer.BaseProps = 7;
		MDOIntegerAnswer.BaseOtherProps = 2;
		MDOIntegerAnswer.BaseColls = 0;
		// If the base Answer metadata cannot be loaded, the exception is ignored and BaseMD stays
		// unset.
		try { MDOIntegerAnswer.BaseMD = MyMDOInit.GetMetaData("Answer"); } catch (Exception _e_) {}
		MDOIntegerAnswer.DBCode = "QSU_INTEGER_ANSWERS";
		MDOIntegerAnswer.DBSchema = "..";
		MDOIntegerAnswer.SequenceCode = "QSU_INTEGER_ANSWERS_$F";
		MDOIntegerAnswer.DBType = 256;
		// The inherited ANSWER_ID property is stored in this table under the column INTEGANSWEID.
		MDOIntegerAnswer.AddFieldConversion(ANSWER_ID, "INTEGANSWEID");

		MDOIntegerAnswer.SetNumProp(1);
		MDOIntegerAnswer.SetNumOtherProp(0);

		// Property:IntegerAnswer
		MDP = new DOMDProp();
		// The single own property sits at metadata position 1, while its value index is
		// INTEGEANSWER_INTEGEANSWER (8), the one used by the getter, the setter and
		// SetPropByIndex.
		MDOIntegerAnswer.SetProp(1, MDP);
		MDP.Index = INTEGEANSWER_INTEGEANSWER;
		MDP.ObjTag = "INTEGEANSWER";
		MDP.Name = "IntegerAnswer";
		MDP.UIName = "Integer Answer";
		MDP.GUID = "DCA2741B-854C-4D1A-8A68-F9C1AA34742C";
		MDP.Visible = true;
		MDP.DataType = 1;
		MDP.MaxLength = 9;
		MDP.vScale = 0;
		MDP.DBCode = "INTEGEANSWER";
		// Declared non-nullable with MaxLength 9 and scale 0.
		MDP.Nullable = false;

		MDOIntegerAnswer.SetNumColl(0);
		
		return MDOIntegerAnswer;
	}

	public DOMDObj GetMD()	{
		DOMDObj md = GetDOMD_IntegerAnswer(); 
		// The shared metadata is passed through IOTConnector.InitMetadata with this instance's
		// main frame on every call, not only when it is built.
		IOTConnector.InitMetadata(GetMainFrm(), md);
		return md;
	}

	public DOMDObj GetMD( String ClassName )	{
		try { return MyMDOInit.GetMetaData(ClassName); } catch (Exception _e_) {
			System.err.println("[IntegerAnswer.GetMD] Exception while computing MetaData: " + _e_);
		}
		return null;
	}

	/**
	 * Tries the metadata initializer first, then the main frame; the result is bound to this
	 * document's frame and database, and on an exception the error is printed and null returned.
	 */
	public IDDocument CreateDocument( String ClassName )	{
		IDDocument d = null;
		try {
			d = MyMDOInit.CreateDocument(ClassName);
			if (d == null && MainFrm != null) d = MainFrm.CreateDocument(ClassName);
			d.SetMainFrm(MainFrm, IMDB);
			return d;
		} catch (Exception _e_) {
			System.err.println("[IntegerAnswer.CreateDocument] Exception while creating document: " + _e_);
		}
		return null;
	}

	public void InitDefaults()	{
		super.InitDefaults();
	}

	/**
	 * Defaults are applied before MDOInit.Init runs.
	 */
	public void Init() throws Exception {
		InitDefaults();
		MDOInit.Init( this );
	}

	public void SetPropByIndex(int Idx, IDVariant NewValue)	{
	    // Only this class's own property is handled here; every other index goes to Answer.
	    if (Idx == INTEGEANSWER_INTEGEANSWER)	{
			this.setINTEGEANSWER(NewValue);
			return;
		}
		super.SetPropByIndex( Idx, NewValue );
	}

	public Object GetOtherPropByIndex(int Idx)	{
		return super.GetOtherPropByIndex( Idx );
	}
	
	public void SetOtherPropByIndex(int Idx, Object NewValue)	{
		super.SetOtherPropByIndex( Idx, NewValue );
	}

	public IDCollection GetCollByIndex(int Idx)	{
		return super.GetCollByIndex( Idx );
	}

	public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias, LinkedList ColAssignment)	{
	}

	public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc)	{
		String[] SqlText = new String[6];
		if (SqlText[0] == null) {
			super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);
			return;
		}
		StringBuffer SQL = new StringBuffer();

		for (int i = 0; i < 6; i++)	{
			if (SqlText[i] != null)	{
				SQL.append(SqlText[i]);
				if (i == 2)	{
					IDVariant AddWC = new IDVariant();
					DummyDoc.OnSQLQuery(new IDVariant (SQL.toString()), new IDVariant (2L), AddWC);
					if (AddWC.stringValue().length() > 0)	{
						if (SqlText[i].length() == 0)
							SQL.append(" where ");
						else
							SQL.append(" and ");
						SQL.append(AddWC);
					}
				}
			}
		}
		SQLStmt.set (new IDVariant(SQL.toString()));
	}

	public void InternalValidate(int Reason, IDVariant bError)	{
		MDOInit.InternalValidate( this, Reason, bError );
	}

	public String GetDBExpr(int PropIdx) {
		return "";
	}

	
	public static IntegerAnswer CreateIntegerAnswer() {
		return CreateIntegerAnswer(null, null);
	}
	
	public static IntegerAnswer CreateIntegerAnswer(Object mainfrm, Object imdb) {
		return CreateIntegerAnswer(mainfrm, imdb, null);
	}
		
	/**
	 * With a class name set, mainfrmCF stands in for a null mainfrm, and with neither the result
	 * is null. A name without a dot is created by the application; otherwise it splits at the last
	 * dot, so "Comp.Sub.MyAnswer" asks component "Comp.Sub" for "MyAnswer". The created object
	 * must be an IntegerAnswer or the cast throws.
	 */
	public static IntegerAnswer CreateIntegerAnswer(Object mainfrm, Object imdb, Object mainfrmCF) {
		IntegerAnswer newobj = null;
		if (ClassName == null) newobj = new IntegerAnswer((MyWebEntryPoint)mainfrm, (IMDBObj)imdb);
		else {
			if (mainfrm == null) mainfrm = mainfrmCF;
			if (mainfrm != null) {
				IWebEntryPoint app = ((IWebEntryPoint)mainfrm).GetApplication();
				if (ClassName.lastIndexOf('.') == -1) newobj = (IntegerAnswer)app.CreateDocument(ClassName);
				else {
					String CompNameSpace = ClassName.substring(0, ClassName.lastIndexOf('.'));
					WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
					if (cmp != null) newobj = (IntegerAnswer)cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.') + 1));
					else {
						// When the component is missing, a message with the class name is logged
						// to the debug object and null is returned.
						app.getDTTObj().AddMsg(1, "", 191, "CreateIntegerAnswer", "Can't find component " + CompNameSpace + " while handling IntegerAnswer class factory");
						app.getDTTObj().AddParameter("", "", "ClassName", ClassName);
					}
				}
			}
		}
		return newobj;
	}

	public static synchronized void SetClassName(String cn) {
		ClassName = cn; 
	}


	/**
	 * Changes the concept on the shared metadata, so it affects every instance; the lock on the
	 * property object serializes concurrent writers.
	 */
	public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept)	{
		DOMDObj MD = GetDOMD_IntegerAnswer(); 
		DOMDProp MPR = MD.GetProp(PropIdx.intValue());
		synchronized (MPR) {
			MPR.Concept = Concept.stringValue();
		}
	}

	public WebForm Show(int OpenAs) {
		DOMDObj MD = GetMD();
		IDVariant ClassName = new IDVariant(MD.FormName);
		// OnShow receives the metadata form name as a mutable variant and may replace it; an empty
		// name ends with null and no form is opened.
		OnShow(ClassName);
		return ClassName.stringValue().length() > 0 ? WebForm.NewInstance((WebEntryPoint)GetMainFrm(), (IMDBObj)GetIMDB(), ClassName.stringValue(), OpenAs, this) : null;
	}
	
	public static boolean IsMyInstance(Object obj) {
		return obj instanceof IntegerAnswer;
	}

	public static String GetClassName(boolean FullName) {
		// For the short name the package prefix and its dot are removed when Glb.ClassWithPackage
		// reports one, so "VelleNex.IntegerAnswer" becomes "IntegerAnswer".
		return FullName ? IntegerAnswer.class.getName() : 
			(Glb.ClassWithPackage(IntegerAnswer.class) ? IntegerAnswer.class.getName().substring(IntegerAnswer.class.getPackage().getName().length() + 1) : IntegerAnswer.class.getName());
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


	//! get Value accesses integerAnswer member variable
	public IDVariant getValue() {
		// Starts as an empty variant, which is what the caller gets if tracing declines entry or
		// an exception occurs.
		IDVariant _result  =  new IDVariant();
		int TransCount = 0;
		int ReturnStatus = 0; // SUCCESSFUL

		try {
			TransCount = 0;
		
            // If the debug object refuses entry, the method returns an empty variant without
            // reading the property.
            if (!MainFrm.DTTObj.EnterProc("E35DDE2D-7FE1-4B69-9B82-56EB3A62B123" , 
                "get Value", "", 2, "Integer Answer")) return new IDVariant();
			IDVariant v_VALUE = null;
			this.MainFrm.DTTObj.AddAssign("AE2AC715-D9E5-4287-A48B-E1937CD99D07" , 
				"value := To String (Integer Answer)", "", v_VALUE);
			this.MainFrm.DTTObj.AddToken("AE2AC715-D9E5-4287-A48B-E1937CD99D07", "DCA2741B-854C-4D1A-8A68-F9C1AA34742C", 
				1376256, "Integer Answer", this.getINTEGEANSWER());
			// The stored integer is converted to text with IDL.ToString, so a stored 42 is
			// returned as "42".
			v_VALUE = IDL.ToString(this.getINTEGEANSWER());
			MainFrm.DTTObj.AddAssignNewValue("AE2AC715-D9E5-4287-A48B-E1937CD99D07" , "96579F5A-CA96-4053-933F-C2276BB999C5", v_VALUE);
			MainFrm.DTTObj.AddReturn("65811E3C-0B0F-4F68-985D-3259BE844F2F" , "RETURN value",
				"", v_VALUE);
			MainFrm.DTTObj.ExitProc("E35DDE2D-7FE1-4B69-9B82-56EB3A62B123" , "get Value", 
				"Describe what this procedure is used for", 2, "Integer Answer");

			_result = v_VALUE;			
		} catch(Exception _e) {
			// Errors are recorded in the debug trace, reported through the error object, and the
			// traced procedure is closed so entry and exit stay paired.
			this.MainFrm.DTTObj.AddException("E35DDE2D-7FE1-4B69-9B82-56EB3A62B123", "get Value", "", _e);
			this.MainFrm.ErrObj.ProcError("IntegerAnswer" , "getValue", _e);
            MainFrm.DTTObj.ExitProc("E35DDE2D-7FE1-4B69-9B82-56EB3A62B123" , "get Value", 
                "", 2, "Integer Answer");
			ReturnStatus = -1;
		}

		return _result;
	}

	//! set Answer
	public int setAnswer(IDVariant answer) {
		int TransCount = 0;
		int ReturnStatus = 0; // SUCCESSFUL

		try {
			TransCount = 0;
		
            if (!MainFrm.DTTObj.EnterProc("E25FF3CE-1D0B-4CDF-AB83-11AB118DD673" , 
                "set Answer", "", 3, "Integer Answer")) return 0;
			this.MainFrm.DTTObj.AddParameter("E25FF3CE-1D0B-4CDF-AB83-11AB118DD673" , "4BB67B8A-D9B6-4387-9D98-F96F0F7A9451", 
				"answer", answer);
			this.MainFrm.DTTObj.AddAssign("2F6C2ACA-A26B-44FA-8FCC-22FA98B252C7" , 
				"Integer Answer := To Integer (answer)", "", this.getINTEGEANSWER());
			this.MainFrm.DTTObj.AddToken("2F6C2ACA-A26B-44FA-8FCC-22FA98B252C7", "4BB67B8A-D9B6-4387-9D98-F96F0F7A9451", 
				1376256, "answer", answer);
			this.setINTEGEANSWER(IDL.ToInteger(answer));
			MainFrm.DTTObj.AddAssignNewValue("2F6C2ACA-A26B-44FA-8FCC-22FA98B252C7" , "DCA2741B-854C-4D1A-8A68-F9C1AA34742C", this.getINTEGEANSWER());
			MainFrm.DTTObj.ExitProc("E25FF3CE-1D0B-4CDF-AB83-11AB118DD673" , "set Answer", 
				"", 3, "Integer Answer");

		} catch(Exception _e) {
			this.MainFrm.DTTObj.AddException("E25FF3CE-1D0B-4CDF-AB83-11AB118DD673", "set Answer", "", _e);
			this.MainFrm.ErrObj.ProcError("IntegerAnswer" , "setAnswer", _e);
            MainFrm.DTTObj.ExitProc("E25FF3CE-1D0B-4CDF-AB83-11AB118DD673" , "set Answer", 
                "", 3, "Integer Answer");
			// The failure status set here is what the method returns.
			ReturnStatus = -1;
		}

		return ReturnStatus;
	}


}
