/*
 * Represents one row of the QSU_DECISIONS table as a document with five properties (ID,
 * description, sequence, active flag, template flag), each read and written through GetPropDirect
 * and ChangePropDirect by a fixed index. The metadata object is built on first request and kept in
 * a static field shared by every instance, so a change made through SetPropertyConcept is seen by
 * all of them. SetMainFrm links an instance to an application frame and an in-memory database and
 * allocates property storage on first call; most other methods then take helpers, connections and
 * the DTTObj trace from that frame. OnInit, OnSelecting and OnDuplicate set values and log each
 * step to DTTObj, while CreateDecision and SetClassName let a configured class name send creation
 * to another component.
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

public class Decision extends IDDocument
{
   /**
    * Application frame this document works through; SetMainFrm assigns it only while it is still
    * null, and the event methods dereference it without a null check.
    */
   private MyWebEntryPoint MainFrm;
   /**
    * In-memory database handed to collections and to documents made by CreateDocument; SetMainFrm
    * replaces it only with a larger one.
    */
   private IMDBObj IMDB;
   /**
    * Class name used by CreateDecision; while null, CreateDecision builds a plain Decision instead
    * of asking the application or a component.
    */
   private static String ClassName=null;
   /**
    * Property indices 1 to 5 must match the indices passed to DMO.SetProp in GetDOMD_Decision,
    * because SetPropByIndex and the getters address storage by these numbers.
    */
   public static int DECISION_ID = 1 ;
   public static int DECISION_DESCRIPTION = 2 ;
   public static int DECISION_SEQUENCE = 3 ;
   public static int DECISION_ACTIVE = 4 ;
   public static int DECISION_TEMPLATE = 5 ;
   /**
    * Size of the aVars array allocated in SetMainFrm, one slot for each of the five properties
    * plus BASE_VARS.
    */
   public static int MAX_VARS=5;
   public static int BASE_VARS=0;
   public static int BASE_COLLS=0;
   /**
    * Cached metadata, filled once by GetDOMD_Decision and then returned to every caller and
    * instance.
    */
   private static DOMDObj MDODecision;


   public IDVariant getID()
   {
      return GetPropDirect(DECISION_ID) ;
   }
   public void setID( IDVariant NewValue)
   {
      ChangePropDirect(DECISION_ID,NewValue,false);
   }

   public IDVariant getDESCRIPTION()
   {
      return GetPropDirect(DECISION_DESCRIPTION) ;
   }
   public void setDESCRIPTION( IDVariant NewValue)
   {
      ChangePropDirect(DECISION_DESCRIPTION,NewValue,false);
   }

   public IDVariant getSEQUENCE()
   {
      return GetPropDirect(DECISION_SEQUENCE) ;
   }
   public void setSEQUENCE( IDVariant NewValue)
   {
      ChangePropDirect(DECISION_SEQUENCE,NewValue,false);
   }

   public IDVariant getACTIVE()
   {
      return GetPropDirect(DECISION_ACTIVE) ;
   }
   public void setACTIVE( IDVariant NewValue)
   {
      ChangePropDirect(DECISION_ACTIVE,NewValue,false);
   }

   public IDVariant getTEMPLATE()
   {
      return GetPropDirect(DECISION_TEMPLATE) ;
   }
   public void setTEMPLATE( IDVariant NewValue)
   {
      ChangePropDirect(DECISION_TEMPLATE,NewValue,false);
   }


   public static void ImdbInit ( IMDBObj IMDB)
   {
   }

   public Decision(){
      super();
   }

   /**
    * A null frame leaves the document unlinked, with aVars not yet allocated, until SetMainFrm is
    * called later.
    */
   public Decision( MyWebEntryPoint w, IMDBObj imdb)
   {
	   super();
	   
      if (w!=null)
      {
        SetMainFrm(w,imdb);
      }
   }

   /**
    * The IMDB is swapped only when the new one is non-null and either none is held or its DBSize
    * is larger. For example, a held DBSize of 10 is replaced by one of 12 but kept against one of
    * 8, in which case nothing below runs once a frame is set.
    */
   public void SetMainFrm (Object mainfrm, Object imdb)
   {
       boolean IMDBChanged = (imdb != null && (IMDB == null || ((IMDBObj) imdb).DBSize() > IMDB.DBSize()));
       if (MainFrm == null || IMDBChanged ) {
           // Keeps the first frame; later calls can change the IMDB but never the frame.
           if (MainFrm == null) { MainFrm = (MyWebEntryPoint) mainfrm; }
           IMDB = (IMDBObj) imdb;
           // Storage is allocated and initialised just once, so later calls that only swap the
           // IMDB keep the current property values.
           if (aVars == null) {
               aVars = new IDVariant[MAX_VARS+BASE_VARS];
               MyMDOInit.Initialize(this);
           }

          // detect the associated collection variables
          DOMDObj MD = GetMD();
          // Pushes the frame and IMDB down to each collection, indexed from 1; the metadata below
          // declares zero collections, so the loop body is skipped for this class.
          for (int i=1; i<=MD.GetNumColl(); i++) {
             IDCollection c = GetCollByIndex(i);
             c.set_MainFrm(MainFrm);
             c.set_imdb(imdb);
          }

         super.SetMainFrm(mainfrm,imdb);
      }
   }

   public Object GetMainFrm()
   {
      return MainFrm;
   }


   /**
    * Returns the frame's document helper, or null when no frame is linked yet.
    */
   public IDDocHelper GetDocHelper()
   {
       if (MainFrm != null){
		return MainFrm.DocHelper;
	   }
	   else {
	   	return null;
	   }
   }

   public Object GetIMDB()
   {
     return IMDB;
   }

    /**
     * Does nothing when no frame is linked.
     */
    public void RefreshUI()
    {
        if (MainFrm != null)
            MainFrm.set_RefreshUI(true);
    }

    /**
     * The modified-documents list belongs to the frame and is shared with everything using it;
     * null without a frame.
     */
    public LinkedList GetModifiedList()
    {
	   if (MainFrm != null){
		return MainFrm.DOModifiedList;
	   }  else{
	   	return null;
       }
    }

    public HashMap GetSchemaCache()
    {
	   if (MainFrm != null){
		return MainFrm.SchemaCache;
	   }  else{
	   	return null;
       }
    }



    /**
     * Open true asks the frame's CustomQualibusObject for DBO(), false for GetDB(). Any exception,
     * including the NullPointerException thrown when MainFrm is null, falls back to the base class
     * connection.
     */
    public IDConnection GetDBObj(boolean Open)
    {
        try {
   	        if(Open) {
       	        return MainFrm.CustomQualibusObject.DBO();
            }
            else {
                return MainFrm.CustomQualibusObject.GetDB();
            }
        }
        catch (Exception getDbError) {
        	// Exception While getting the custom DBobject, Open the default
            return super.GetDBObj(Open);
        }
    }




    /**
     * Synchronized so only one thread builds the metadata; other callers block until the field is
     * complete and then get the same cached object.
     */
    static synchronized public DOMDObj GetDOMD_Decision()

    {

      if ((MDODecision)!=null)
      {
         return MDODecision;
      }

      DOMDObj DMO;
      // The static field is assigned before its contents are filled, which is harmless only
      // because every reader goes through this synchronized method.
      Decision.MDODecision = new DOMDObj();
      DMO = MDODecision;

      DOMDProp MDP;
      DMO.ObjTag = "Decision";
      DMO.ObjGUID = "9EE9D84F-C429-4B0A-B95E-35564A2CECBB";
      DMO.UIName  ="Decisions";
      DMO.Services = 513;
      DMO.BaseProps = 0;
      DMO.BaseOtherProps = 0;
      DMO.BaseColls = 0;
      DMO.FastResync = true;
      DMO.DBCode = "QSU_DECISIONS";
      DMO.DBSchema= "..";
      DMO.SequenceCode = "QSU_DECISIONS_$F";
      DMO.DBType = 256;
      // The first query looks up this decision's own primary key; the other three count rows in
      // other tables whose column equals this decision's ID, with ~~ID~~ standing for the ID
      // value.
      DMO.AddQuery("37ABB948-4534-4D45-AA10-DBEF537922E7", "Decisions_PK", "select 1 from QSU_DECISIONS where DECISIONID=~~ID~~", "",1);
      DMO.AddQuery("78339B30-C030-4C5F-AE63-6DE10E3247C6", "Resultcriteria_Decision", "select 1 from QSU_RESULT_CRITERIA where RESULDECISID=~~ID~~", "Resultcriteria§",4);
      DMO.AddQuery("F5A3D418-9B1D-4E07-B96C-BF39D55DAEC7", "SurveyDecisionLinks_Decision", "select 1 from QSU_DECISION_LINKS where SURDECLIDEID=~~ID~~", "Survey Decision Link§",4);
      DMO.AddQuery("4DE2B1BB-85C0-45A9-AF86-413E3006A923", "SurveyTemplateDecisionLinks_Decision", "select 1 from QSU_TEMPLATE_DECISION_LINKS where SUTEDELIDEID=~~ID~~", "Survey Template Decision Link§",4);
      // Must equal the number of SetProp calls below (5) and agree with the DECISION_* indices.
      DMO.SetNumProp(5);
      DMO.SetNumOtherProp(0);
      MDP = new DOMDProp();
      DMO.SetProp(1, MDP);
      MDP.Index = 1;
      MDP.ObjTag = "ID";
      MDP.Name = "ID";
      MDP.UIName  ="ID";
      MDP.Description = "primary key of table Questions";
      MDP.GUID = "F853B4B6-E95C-4CB3-ABCA-45AEB84B9B6D";
      MDP.Visible = true;
      MDP.Concept = "DO_ID";
      MDP.DataType = 12;
      MDP.MaxLength = 20;
      MDP.vScale = 0;
      MDP.DBCode = "DECISIONID";
      MDP.PK = true;
      MDP.Nullable = false;
      MDP = new DOMDProp();
      DMO.SetProp(2, MDP);
      MDP.Index = 2;
      MDP.ObjTag = "DESCRIPTION";
      MDP.Name = "Description";
      MDP.UIName  ="Description";
      MDP.Description = "Description  of criteria";
      MDP.GUID = "D4BC33E9-7BF5-4A93-B166-44B1F7498DD2";
      MDP.Visible = true;
      MDP.DataType = 5;
      MDP.MaxLength = 100;
      MDP.vScale = 0;
      MDP.DBCode = "DECISIDESCRI";
      MDP.Nullable = false;
      MDP.DescribeRow = true;
      MDP = new DOMDProp();
      DMO.SetProp(3, MDP);
      MDP.Index = 3;
      MDP.ObjTag = "SEQUENCE";
      MDP.Name = "Sequence";
      MDP.UIName  ="Sequence";
      MDP.Description = "Sequence";
      MDP.GUID = "6F1C99FF-4C69-4A83-9E78-B38C790F831E";
      MDP.Visible = true;
      MDP.DataType = 1;
      MDP.MaxLength = 9;
      MDP.vScale = 0;
      MDP.DBCode = "DECISISEQUEN";
      MDP.Nullable = false;
      MDP = new DOMDProp();
      DMO.SetProp(4, MDP);
      MDP.Index = 4;
      MDP.ObjTag = "ACTIVE";
      MDP.Name = "Active";
      MDP.UIName  ="Active";
      MDP.Description = "Active";
      MDP.GUID = "553314D5-ECA3-4365-A0E3-70C906014262";
      MDP.Visible = true;
      MDP.Concept = "DO_ACTIVE";
      // Domain lists the accepted values in pairs, so -1 corresponds to "true" and 0 to "false";
      // InitDefaults and OnInit use -1 and 0 for these flags.
      MDP.Domain = "\"true\",\"-1\",\"false\",\"0\"";
      MDP.DataType = 1;
      MDP.MaxLength = 9;
      MDP.vScale = 0;
      MDP.DBCode = "DECISIACTIVE";
      MDP.Nullable = false;
      MDP.HasDefault = true;
      MDP = new DOMDProp();
      DMO.SetProp(5, MDP);
      MDP.Index = 5;
      MDP.ObjTag = "TEMPLATE";
      MDP.Name = "Template";
      MDP.UIName  ="Template";
      MDP.GUID = "05CF85F9-E03D-457C-96C2-CC5F53B3F66E";
      MDP.Visible = true;
      MDP.Concept = "DO_TEMPLATE";
      MDP.Domain = "\"true\",\"-1\",\"false\",\"0\"";
      MDP.DataType = 1;
      MDP.MaxLength = 9;
      MDP.vScale = 0;
      MDP.DBCode = "DECISITEMPLA";
      MDP.Nullable = false;
      MDP.HasDefault = true;
      DMO.SetNumColl(0);
      // Marks property 1, the ID, as the document identifier.
      DMO.DocIDIdx=1;
      return MDODecision;

    }

    /**
     * Returns the shared static metadata, first passing it and the current frame to
     * IOTConnector.InitMetadata on every call.
     */
    public DOMDObj GetMD()
    {
        DOMDObj md = GetDOMD_Decision();
        IOTConnector.InitMetadata(GetMainFrm(), md);
        return md;
    }

    /**
     * Returns null after printing to standard error if MyMDOInit cannot build the metadata for the
     * given class name.
     */
    public DOMDObj GetMD(String ClassName)
    {
	   try {
	   	    return MyMDOInit.GetMetaData(ClassName);
	   }
	   catch (Exception e){
	   System.err.println("[Decision.GetMD] Exception while computing MetaData: " + e);
	   return null;
	   }
    }

    /**
     * Tries MyMDOInit first and the frame second. If both give null, calling SetMainFrm on null
     * throws, the catch prints the error and the method returns null.
     */
    public IDDocument CreateDocument (String ClassName){
	try {
		IDDocument d=MyMDOInit.CreateDocument (ClassName);
		if (d==null && MainFrm!=null) d=MainFrm.CreateDocument(ClassName);
		d.SetMainFrm(MainFrm, IMDB);
		return d;
	}
	catch(Exception e){
      System.err.println("[Decision.CreateDocument] Exception while creating document: " + e);
	   return null;
	}
   }

   /**
    * Active starts as -1, the "true" value of its domain, and Template as 0, "false"; base
    * defaults are applied afterwards.
    */
   public void InitDefaults()
   {
     setACTIVE(new IDVariant(-1L));
     setTEMPLATE(new IDVariant(0L));
      super.InitDefaults();
   }
   public void Init()   throws Exception
   {
      // Defaults are written before MDOInit.Init runs on this document.
      InitDefaults();
      MDOInit.Init(this);
   }

   /**
    * Routes each known index to its setter; any other index goes to the base class.
    */
   public void SetPropByIndex(int Idx,  IDVariant NewValue)
   {
      if (Idx==DECISION_ID)
      {
         setID(NewValue);
      }
      else if (Idx==DECISION_DESCRIPTION)
      {
         setDESCRIPTION(NewValue);
      }
      else if (Idx==DECISION_SEQUENCE)
      {
         setSEQUENCE(NewValue);
      }
      else if (Idx==DECISION_ACTIVE)
      {
         setACTIVE(NewValue);
      }
      else if (Idx==DECISION_TEMPLATE)
      {
         setTEMPLATE(NewValue);
      }
      else
      {
         super.SetPropByIndex(Idx, NewValue);
      }
   }


    public Object GetOtherPropByIndex(int Idx)

    {

              return super.GetOtherPropByIndex(Idx);

    }
   public void SetOtherPropByIndex(int Idx, Object NewValue)
   {
      super.SetOtherPropByIndex(Idx, NewValue);
   }

    public IDCollection GetCollByIndex( int Idx)
    {
      return super.GetCollByIndex(Idx);
    }


   public void  GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias, LinkedList ColAssignment)
   {
   }



   /**
    * SQLStmt is an output parameter: the method writes the finished statement into it instead of
    * returning it.
    */
   public  void   GetValueSource( IDVariant SQLStmt, LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc  )
   {
      IDVariant AddWC;

      String[] SqlText = new String[6];
      if (SqlText[0]==null)
      {
         super.GetValueSource( SQLStmt, ColAssignment, Coll, DummyDoc  );
         return;
      }


      StringBuffer SQL = new StringBuffer();
      for (int i=0; i<6 ; i++)
      {
          if (SqlText[i]!=null)
          {
            SQL.append( SqlText[i]);
            if (i==2)
            {
                AddWC=new IDVariant();
                DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()), new IDVariant(2L), AddWC);       //2 = Get Addition Where clause
                if (AddWC.stringValue().length()>0)
                {
                   if (SqlText[i].length()==0)
                   {
                      SQL.append( " where ");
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

   /**
    * Hands validation to MDOInit; bError is an output flag set by that call, and Reason is passed
    * through unchanged.
    */
   public void InternalValidate( int Reason, IDVariant bError)  {

      MDOInit.InternalValidate(this, Reason, bError);
   }

   public String GetDBExpr( int PropIdx)
   {
      return "";
   }

   /**
    * Creates a Decision with no frame or IMDB, so the result still needs SetMainFrm before use.
    */
   public static Decision CreateDecision()
   {
        return CreateDecision(null, null);
   }

   public static Decision CreateDecision(Object mainfrm, Object imdb)
   {
        return CreateDecision(mainfrm, imdb, null);
   }

   /**
    * mainfrmCF is used only when mainfrm is null and a class name is set. If both are null with a
    * class name set, no document is made and null is returned.
    */
   public static Decision CreateDecision(Object mainfrm, Object imdb,Object mainfrmCF)
   {
      Decision newobj = null;
      if (ClassName==null)
        newobj = new Decision((MyWebEntryPoint) mainfrm, (IMDBObj) imdb);
      else {
        if (mainfrm==null)
          mainfrm=mainfrmCF;
        if (mainfrm!=null)
        {
            WebEntryPoint cmp;

            com.progamma.IWebEntryPoint app = ((com.progamma.IWebEntryPoint)mainfrm).GetApplication();
            // A name without a dot is created by the application itself.
            if (ClassName.lastIndexOf('.')==-1)
            newobj = (Decision) app.CreateDocument(ClassName);
            else
            {
                // Splits at the last dot: for "Comp.Sub.Decision" the component namespace is
                // "Comp.Sub" and the class created is "Decision".
                String CompNameSpace = ClassName.substring(0, ClassName.lastIndexOf('.'));
                cmp = app.GetCompFromNameSpace(CompNameSpace);
                if (cmp != null) {
                    newobj = (Decision) cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.') + 1));
                } else {
                    // If no component matches, a message and the class name are logged and newobj
                    // stays null.
                    app.getDTTObj().AddMsg(1, "", 191, "CreateDecision", "Can't find component " + CompNameSpace + " while handling Decision class factory");
                    app.getDTTObj().AddParameter("", "", "ClassName", ClassName);
                }
            }
        }
      }
      return newobj;
   }

    /**
     * Static and synchronized: the name affects every later CreateDecision call in the process.
     */
    static synchronized public void SetClassName(String cn)
    {
        ClassName = cn;
    }


    /**
     * Changes the Concept of one property in the shared metadata, so all instances see the new
     * value; the lock covers only that property object.
     */
    public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept) {
      DOMDProp MPR;
      DOMDObj MD = Decision.GetDOMD_Decision();
      MPR = MD.GetProp(PropIdx.intValue());
      synchronized (MPR) {
          MPR.Concept= Concept.stringValue();
      }
    }

   /**
    * OnShow receives the form name from the metadata and may change it; an empty result means no
    * form is opened and null is returned.
    */
   public WebForm  Show(int OpenAs){

    DOMDObj MD = GetMD();
    IDVariant ClassName = new IDVariant(MD.FormName);
    OnShow(ClassName);
    if(ClassName.stringValue().length() > 0){
    return(WebForm.NewInstance((WebEntryPoint) GetMainFrm(), (IMDBObj) GetIMDB(), ClassName.stringValue(), OpenAs, this));
    }else {
    return null;
    }

   }

   public static boolean IsMyInstance(Object obj)
   {
      return (obj instanceof Decision);
   }

   /**
    * FullName true always yields "VelleNex.Decision"; FullName false yields the same full name
    * whenever ClassWithPackage returns false.
    */
   public static String GetClassName(boolean FullName)
   {
        // With FullName false and ClassWithPackage true, the package prefix and its dot are
        // removed. For example, "VelleNex.Decision" becomes "Decision".
        return FullName ? Decision.class.getName() : Glb.ClassWithPackage(Decision.class) ? Decision.class.getName().substring( Decision.class.getPackage().getName().length()+1) : Decision.class.getName();
   }
   /**
    * Needs a linked frame: MainFrm is dereferenced without a check. Without a DocHelper only a
    * warning message is logged and PropertyValue is left untouched.
    */
   public void OnGetNamedPropertyValue( IDVariant PropertyName,  IDVariant PropertyValue)
   {
      if (MainFrm.DocHelper!=null) {
         MainFrm.DocHelper.OnGetNamedPropertyValue( this,  PropertyName, PropertyValue);
      }
      else {
         MainFrm.DTTObj.AddMsg( 2, "", 998, "Global event", "Global event OnGetNamedPropertyValue not called. Missing DocumentHelper instance");
      }
   }

   /**
    * When EnterProc returns false the method returns at once and skips every step below, including
    * ExitProc. Otherwise the helper's OnInit runs first, then Sequence is set to 1 and Active to
    * -1, each assignment logged to the trace before and after.
    */
   public void OnInit()
   {
      int TransCount=0;
      int ReturnStatus=0;
      try {
      TransCount=0;
      if  (!MainFrm.DTTObj.EnterProc("4FDD35B1-D9D7-4DB4-8E68-E48E7B00B48F", "On Init", "", TransCount, "Decision"))
      {
         return ;
      }

      if (MainFrm.DocHelper!=null) {
         MainFrm.DocHelper.OnInit( this);
      }
      else {
         MainFrm.DTTObj.AddMsg( 2, "", 998, "Global event", "Global event OnInit not called. Missing DocumentHelper instance");
      }
      MainFrm.DTTObj.AddAssign("34067998-22F4-46A6-B896-F2E792C6E448", "Sequence := C1", "", getSEQUENCE());
      setSEQUENCE(new IDVariant(1L));
      MainFrm.DTTObj.AddAssignNewValue("34067998-22F4-46A6-B896-F2E792C6E448", "6F1C99FF-4C69-4A83-9E78-B38C790F831E",getSEQUENCE());
      MainFrm.DTTObj.AddAssign("066BEE6C-A0A2-4681-BC42-A5AEF747EAAB", "Active := true", "", getACTIVE());
      MainFrm.DTTObj.AddToken("066BEE6C-A0A2-4681-BC42-A5AEF747EAAB","78B75DA3-DBDF-11D4-900E-726096000000",589824,"true",new IDVariant(-1L));
      setACTIVE(new IDVariant(-1L));
      MainFrm.DTTObj.AddAssignNewValue("066BEE6C-A0A2-4681-BC42-A5AEF747EAAB", "553314D5-ECA3-4365-A0E3-70C906014262",getACTIVE());
      MainFrm.DTTObj.ExitProc("4FDD35B1-D9D7-4DB4-8E68-E48E7B00B48F", "On Init", "", TransCount, "Decision");
      }
      catch (Exception e)
      {
         // On an exception the error is logged and reported, and ExitProc is still called so the
         // trace entry opened by EnterProc is closed.
         MainFrm.DTTObj.AddException("4FDD35B1-D9D7-4DB4-8E68-E48E7B00B48F", "On Init", "", e);
         MainFrm.ErrObj.ProcError("Decision","OnInit",e);
         MainFrm.DTTObj.ExitProc("4FDD35B1-D9D7-4DB4-8E68-E48E7B00B48F", "On Init", "", TransCount, "Decision");

      }
   }

   /**
    * When the parent document is a Surveytemplate, sets its Updated flag, which the trace records
    * as "true"; with no parent or another parent type only the trace blocks are logged.
    */
   public void OnSelecting()
   {
      int TransCount=0;
      int ReturnStatus=0;
      try {
      TransCount=0;
      if  (!MainFrm.DTTObj.EnterProc("5BC3966E-8E95-41B0-8FEC-2CFBABDF6330", "On Selecting", "", TransCount, "Decision"))
      {
         return ;
      }

      MainFrm.DTTObj.AddIf("91433CA4-E518-4139-9305-E15C22734386", "IF Parent", "");
      if (Parent()!=null)
      {
        MainFrm.DTTObj.EnterIf("91433CA4-E518-4139-9305-E15C22734386", "IF Parent", "");
        MainFrm.DTTObj.AddIf("8B72BC41-1388-47C4-8837-A2B82C2E0E7F", "IF Surveytemplate.Is My Instance (Parent)", "");
        MainFrm.DTTObj.AddToken("8B72BC41-1388-47C4-8837-A2B82C2E0E7F","D72E57A4-4D11-4ABD-BD69-065B25A25DD8",2162688,"Surveytemplate.Is My Instance (Parent)",Surveytemplate.IsMyInstance(Parent()));
        if (  Surveytemplate.IsMyInstance(Parent())  )
        {
          MainFrm.DTTObj.EnterIf("8B72BC41-1388-47C4-8837-A2B82C2E0E7F", "IF Surveytemplate.Is My Instance (Parent)", "");
          Surveytemplate v_ST=null;
        MainFrm.DTTObj.AddAssign("55913DB9-1354-4628-817D-501E90689FF2", "st := Parent", "", v_ST);
        // The cast is safe here because IsMyInstance has just confirmed the parent's type.
        v_ST = (Surveytemplate) Parent();
        MainFrm.DTTObj.AddAssignNewValue("55913DB9-1354-4628-817D-501E90689FF2", "191AC11D-28F5-458A-992D-F1B9ACBF72DC",v_ST);
        MainFrm.DTTObj.AddAssign("8777114F-9949-4085-AEC9-CF797C4CC09D", "st.Updated := true", "", v_ST.Updated());
        MainFrm.DTTObj.AddToken("8777114F-9949-4085-AEC9-CF797C4CC09D","78B75DA3-DBDF-11D4-900E-726096000000",589824,"true",new IDVariant(-1L).booleanValue());
        v_ST.set_Updated(new IDVariant(-1L).booleanValue());
        MainFrm.DTTObj.AddAssignNewValue("8777114F-9949-4085-AEC9-CF797C4CC09D", "191AC11D-28F5-458A-992D-F1B9ACBF72DC",v_ST.Updated());
        }

        MainFrm.DTTObj.EndIfBlk("8B72BC41-1388-47C4-8837-A2B82C2E0E7F");
      }

      MainFrm.DTTObj.EndIfBlk("91433CA4-E518-4139-9305-E15C22734386");
      MainFrm.DTTObj.ExitProc("5BC3966E-8E95-41B0-8FEC-2CFBABDF6330", "On Selecting", "", TransCount, "Decision");
      }
      catch (Exception e)
      {
         MainFrm.DTTObj.AddException("5BC3966E-8E95-41B0-8FEC-2CFBABDF6330", "On Selecting", "", e);
         MainFrm.ErrObj.ProcError("Decision","OnSelecting",e);
         MainFrm.DTTObj.ExitProc("5BC3966E-8E95-41B0-8FEC-2CFBABDF6330", "On Selecting", "", TransCount, "Decision");

      }
   }

   /**
    * The helper's OnDuplicate runs before the local rule. The local flag is true when
    * SourceDocument is null, and in that case this document is marked Deleted; with a source
    * document nothing more is changed.
    */
   public void OnDuplicate( IDDocument SourceDocument)
   {
      int TransCount=0;
      int ReturnStatus=0;
      try {
      TransCount=0;
      if  (!MainFrm.DTTObj.EnterProc("D26D2155-E150-4E69-86AE-7105CEA90587", "On Duplicate", "", TransCount, "Decision"))
      {
         return ;
      }

      MainFrm.DTTObj.AddParameter("D26D2155-E150-4E69-86AE-7105CEA90587","BFEAD5C1-B87A-4928-84B4-E2375F438452","Source Document",SourceDocument);
      if (MainFrm.DocHelper!=null) {
         MainFrm.DocHelper.OnDuplicate( this,  SourceDocument);
      }
      else {
         MainFrm.DTTObj.AddMsg( 2, "", 998, "Global event", "Global event OnDuplicate not called. Missing DocumentHelper instance");
      }
      IDVariant v_DUPLIASCHILD= null;
      MainFrm.DTTObj.AddAssign("5C9B6846-C648-488B-96CE-215E0F689923", "duplicated As Child := C! (Source Document)", "", v_DUPLIASCHILD);
      MainFrm.DTTObj.AddToken("5C9B6846-C648-488B-96CE-215E0F689923","BFEAD5C1-B87A-4928-84B4-E2375F438452",1376256,"Source Document",(SourceDocument!=null));
      v_DUPLIASCHILD = new IDVariant((SourceDocument==null));
      MainFrm.DTTObj.AddAssignNewValue("5C9B6846-C648-488B-96CE-215E0F689923", "07B55933-DD62-481D-B80E-5EF7CE575A2E",v_DUPLIASCHILD);
      MainFrm.DTTObj.AddIf("220265A3-73DB-4995-A844-E31F9D6936DD", "IF duplicated As Child", "");
      MainFrm.DTTObj.AddToken("220265A3-73DB-4995-A844-E31F9D6936DD","07B55933-DD62-481D-B80E-5EF7CE575A2E",1376256,"duplicated As Child",(v_DUPLIASCHILD.booleanValue()));
      if ((v_DUPLIASCHILD.booleanValue()))
      {
        MainFrm.DTTObj.EnterIf("220265A3-73DB-4995-A844-E31F9D6936DD", "IF duplicated As Child", "");
        MainFrm.DTTObj.AddAssign("49CABF90-48BF-4AFF-BF19-7637D57F64AA", "Decision.Deleted := true", "", Deleted());
        MainFrm.DTTObj.AddToken("49CABF90-48BF-4AFF-BF19-7637D57F64AA","78B75DA3-DBDF-11D4-900E-726096000000",589824,"true",new IDVariant(-1L).booleanValue());
        set_Deleted(new IDVariant(-1L).booleanValue());
        MainFrm.DTTObj.AddAssignNewValue("49CABF90-48BF-4AFF-BF19-7637D57F64AA", "9EE9D84F-C429-4B0A-B95E-35564A2CECBB",Deleted());
      }

      MainFrm.DTTObj.EndIfBlk("220265A3-73DB-4995-A844-E31F9D6936DD");
      MainFrm.DTTObj.ExitProc("D26D2155-E150-4E69-86AE-7105CEA90587", "On Duplicate", "", TransCount, "Decision");
      }
      catch (Exception e)
      {
         // As in OnInit, ExitProc runs in the catch as well, so an exception still closes the
         // trace entry.
         MainFrm.DTTObj.AddException("D26D2155-E150-4E69-86AE-7105CEA90587", "On Duplicate", "", e);
         MainFrm.ErrObj.ProcError("Decision","OnDuplicate",e);
         MainFrm.DTTObj.ExitProc("D26D2155-E150-4E69-86AE-7105CEA90587", "On Duplicate", "", TransCount, "Decision");

      }
   }

}
