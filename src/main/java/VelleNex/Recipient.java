/*
 * Defines a document with six indexed properties stored in the inherited aVars array, described by
 * one static DOMDObj that is built once and maps the document to table QSU_RECIPIENTS. An instance
 * is usable only after SetMainFrm has given it a MyWebEntryPoint and an IMDBObj, which the
 * constructor does when passed a non-null main frame. From then on the main frame supplies the
 * database connections, the document helper, ErrObj and the DTTObj that every procedure reports
 * its steps to. New recipients come from create, or from createFromDistributionList, which picks
 * Employee or Contact from a RigaListaDistribuzione row and then calls create.
 * loadAdditionalProperties reads TYPE and QUALIBUSID, queries the Qualibus connection for the
 * matching row and writes DESCRIPTION, COMPANDESCRI and EMAIL back into the document.
 */
package VelleNex;

import QappCore.RigaListaDistribuzione;

import com.progamma.IDCachedRowSet;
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

public class Recipient extends IDDocument
{
   private MyWebEntryPoint MainFrm;                                             //Reference to the application main frame
   private IMDBObj IMDB;                                                        //Reference to current in memory database
   private static String ClassName = null;                                      //Class name used by the class factory, null for this class
   /**
    * Property indexes are 1-based and match the Index given to each DOMDProp in GetDOMD_Recipient
    * and the branches of SetPropByIndex. MAX_VARS equals the highest index and, added to
    * BASE_VARS, sizes aVars in SetMainFrm: 6 + 0 = 6 slots.
    */
   public static int RECIPIENT_ID = 1;
   public static int RECIPIENT_TYPE = 2;
   public static int RECIPIENT_QUALIBUSID = 3;
   public static int RECIPIENT_DESCRIPTION = 4;
   public static int RECIPIENT_COMPANDESCRI = 5;
   public static int RECIPIENT_EMAIL = 6;
   public static int MAX_VARS = 6;

   /**
    * Offsets for inherited properties and collections. Both are zero here, matching BaseProps and
    * BaseColls in the metadata.
    */
   public static int BASE_VARS = 0;
   public static int BASE_COLLS = 0;

   
  /**
   * There are no collections of other documents.
   */

   public IDVariant getID() {                
      // Each getter reads its slot through the inherited GetPropDirect using its RECIPIENT_ index.
      // Call the getters only after SetMainFrm has allocated aVars.
      return GetPropDirect(RECIPIENT_ID);
   }
   public void setID(IDVariant NewValue) {
      // Each setter writes through ChangePropDirect with the same index as its getter, and every
      // setter passes false as the third argument.
      ChangePropDirect(RECIPIENT_ID, NewValue, false);
   }
   public IDVariant getTYPE() {                
      return GetPropDirect(RECIPIENT_TYPE);
   }
   public void setTYPE(IDVariant NewValue) {
      ChangePropDirect(RECIPIENT_TYPE, NewValue, false);
   }
   public IDVariant getQUALIBUSID() {                
      return GetPropDirect(RECIPIENT_QUALIBUSID);
   }
   public void setQUALIBUSID(IDVariant NewValue) {
      ChangePropDirect(RECIPIENT_QUALIBUSID, NewValue, false);
   }
   public IDVariant getDESCRIPTION() {                
      return GetPropDirect(RECIPIENT_DESCRIPTION);
   }
   public void setDESCRIPTION(IDVariant NewValue) {
      ChangePropDirect(RECIPIENT_DESCRIPTION, NewValue, false);
   }
   public IDVariant getCOMPANDESCRI() {                
      return GetPropDirect(RECIPIENT_COMPANDESCRI);
   }
   public void setCOMPANDESCRI(IDVariant NewValue) {
      ChangePropDirect(RECIPIENT_COMPANDESCRI, NewValue, false);
   }
   public IDVariant getEMAIL() {                
      return GetPropDirect(RECIPIENT_EMAIL);
   }
   public void setEMAIL(IDVariant NewValue) {
      ChangePropDirect(RECIPIENT_EMAIL, NewValue, false);
   }
   public static void ImdbInit(IMDBObj IMDB) {
      //No metadata to initialize
   }

   /**
    * Leaves MainFrm, IMDB and aVars unset, so the caller must call SetMainFrm before using the
    * property accessors.
    */
   public Recipient()
   {
   }
   
   /**
    * Constructor that sets main and imdb objects
    * @param w
    * Reference to MainFrm. This is necessary for the generated classes to access all the data we need.
    * @param imdb
    * The in memory database.
    */   
   public Recipient(MyWebEntryPoint w, IMDBObj imdb)
   {
      if (w != null)                                                            //We could create an instance without passing which would be null anyway
         SetMainFrm(w, imdb);                                                   //Setup the instance
   }                                                                            //After that we can use the property read accessors
   
   /**
    * Runs its body only on the first call or when a larger IMDB arrives. For example, with an IMDB
    * of DBSize 10 already stored, a new one of size 12 triggers setup, while one of size 8, or a
    * null, is ignored once MainFrm is set. Inside the body, MainFrm is taken at most once, IMDB is
    * replaced, and aVars plus MyMDOInit.Initialize run only the first time. Then each collection
    * gets the frame and IMDB before super repeats the setup.
    */
   @Override
   public void SetMainFrm(Object mainfrm, Object imdb)
   {                                                                            //Setup main frm and initialize the aVars array
      boolean IMDBChanged = ( (imdb != null) &&                                 //We know IMDB is new if one of the following is true:
                              (IMDB == null || ((IMDBObj)imdb).DBSize() > IMDB.DBSize()));
                                                                                //  1) The new one is instantiated and the old is still NULL
                                                                                //  2) The new one is bigger then the old
      if (MainFrm == null || IMDBChanged)                                       //Setup IMDB if changed or MainFrm if not already set
      {
         // Once set, MainFrm is never replaced by later calls, even when a different main frame is
         // passed.
         if (MainFrm == null) 
            MainFrm = (MyWebEntryPoint)mainfrm;

         IMDB = (IMDBObj)imdb;                                                  //Always copy the pointer
         
         if (aVars == null)                                                     //A document can be selected multiple times without being
         {                                                                      //instantiated again. aVars member is only null one time
            aVars = new IDVariant[MAX_VARS + BASE_VARS];                        //Allocate the property values
            // Runs only together with the allocation, so this specific initialization happens once
            // per instance.
            MyMDOInit.Initialize(this);                                         //Call our own specific initialization
         }

         // GetMD is used here, so IOTConnector's metadata completion also runs during setup. The
         // metadata built in this class declares zero collections.
         DOMDObj MD = GetMD();                                                  //Setup my collection docs too if defined
         for (int i = 1; i <= MD.GetNumColl(); i++)                             //Array is 1 based as aVars
         {
            IDCollection c = GetCollByIndex(i);                                 //Force instantiation of the collection
            c.set_MainFrm(MainFrm);
            c.set_imdb(imdb);
         }

         super.SetMainFrm(mainfrm, imdb);                                       //Call super to do the same
      }
   }
   
   /**
    * Method to abstract mainfrm
    * @return
    * The value of the MainFrm internal member
    */
   public Object GetMainFrm()                                                   //Accessor to mainfrm reference
   {
      return MainFrm;                                                           //Return internal value
   }

   public IDDocHelper GetDocHelper()
   {
      // GetDocHelper, GetModifiedList and GetSchemaCache return null, and RefreshUI does nothing,
      // when no main frame has been set, rather than failing.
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
      if (MainFrm != null)
         MainFrm.set_RefreshUI(true);
   }
   public LinkedList GetModifiedList()
   {
      if (MainFrm != null)
         return MainFrm.DOModifiedList;
      else
         return null;
   }
   public HashMap GetSchemaCache()
   {
      if (MainFrm != null)
         return MainFrm.SchemaCache;
      else
         return null;
   }
   /**
    * Prefers the main frame's CustomQualibusObject connection: DBO() when Open is true, GetDB()
    * otherwise. Any exception falls back to the superclass connection, including the
    * NullPointerException raised when MainFrm is not set.
    */
   @Override
   public IDConnection GetDBObj(boolean Open)
   {
      try
      {
         return (Open? MainFrm.CustomQualibusObject.DBO() : MainFrm.CustomQualibusObject.GetDB());
      }
      catch(Exception e)
      {
         return super.GetDBObj(Open);
      }
   }


   //----------------------------------------------------------------------------------------------
   private static DOMDObj MDORecipient;

   /**
    * Builds the class metadata lazily and caches it in MDORecipient. Because the method is
    * synchronized, concurrent first calls build it once, and every later call from any instance
    * gets the same object. Changes made to it, such as those from SetPropertyConcept, are
    * therefore seen by all Recipients.
    */
   static synchronized public DOMDObj GetDOMD_Recipient()
   {
      if( MDORecipient != null ) return MDORecipient;

      // The field is assigned before its properties are filled. Readers reach it only through this
      // synchronized method, so they see it after the fill has finished.
      MDORecipient = new DOMDObj();
      
      // Meta data of class Recipient
      MDORecipient.ObjTag = "Recipient";
      MDORecipient.ObjGUID = "9089D739-3794-429D-AA8E-71E81841A4AF";
      MDORecipient.UIName = "Recipient";
      MDORecipient.Services = 1;
      MDORecipient.BaseProps = 0;
      MDORecipient.BaseOtherProps = 0;
      MDORecipient.BaseColls =  0;
      // DBCode ties the document to table QSU_RECIPIENTS. Its RECIPIENTID column is also named in
      // the query below and as the DBCode of the ID property.
      MDORecipient.DBCode = "QSU_RECIPIENTS";
      MDORecipient.DBSchema = "..";
      MDORecipient.SequenceCode = "QSU_RECIPIENTS_$F";
      MDORecipient.DBType = 256;
      // Registers a query named Recipients_PK that selects from QSU_RECIPIENTS by RECIPIENTID. The
      // text ~~ID~~ is kept literally in the statement string.
      MDORecipient.AddQuery( "EB587154-7D05-4E56-87D5-1A4F7B3AFDBD",
         "Recipients_PK",
         "select 1 from QSU_RECIPIENTS where RECIPIENTID=~~ID~~",
         "",
         1 );

      // Metadata for properties
      MDORecipient.SetNumProp(6);
      MDORecipient.SetNumOtherProp( 0 );

      // Creates one DOMDProp per property, in index order 1 to 6. Each Index must equal its
      // RECIPIENT_ constant and the slot passed to SetProp. The MDP variable is reused for the
      // next property after each SetProp.
      DOMDProp MDP = new DOMDProp();
      MDORecipient.SetProp( 1, MDP );
      MDP.Index = 1;
      MDP.ObjTag = "ID";
      MDP.Name = "ID";
      MDP.UIName = "ID";
      MDP.Description = "primary key of Survey Templates";
      MDP.GUID = "12372582-9FED-438C-AF89-95D34FEC507A";
      MDP.Visible = true;
      MDP.Concept = "DO_ID";
      MDP.DataType = 12;
      MDP.MaxLength = 20;
      MDP.vScale = 0;
      MDP.DBCode = "RECIPIENTID";
      // ID is the only property flagged PK. It is marked non-nullable, as are TYPE and QUALIBUSID,
      // and DocIDIdx below points to this same index.
      MDP.PK = true;
      MDP.Nullable = false;
      MDP = new DOMDProp();
      MDORecipient.SetProp( 2, MDP );
      MDP.Index = 2;
      MDP.ObjTag = "TYPE";
      MDP.Name = "Type";
      MDP.UIName = "Type";
      MDP.GUID = "DEE6AE91-11F3-45BB-9007-D9D0A51DBFF9";
      MDP.Visible = true;
      // Domain lists Employee, Contact and Cittadino, each quoted twice. These are the three
      // strings loadAdditionalProperties compares TYPE against.
      MDP.Domain = "\"Employee\",\"Employee\",\"Contact\",\"Contact\",\"Cittadino\",\"Cittadino\"";
      MDP.DataType = 5;
      MDP.MaxLength = 50;
      MDP.vScale = 0;
      MDP.DBCode = "RECIPIENTYPE";
      MDP.Nullable = false;
      MDP = new DOMDProp();
      MDORecipient.SetProp( 3, MDP );
      MDP.Index = 3;
      MDP.ObjTag = "QUALIBUSID";
      MDP.Name = "QualibusID";
      MDP.UIName = "Qualibus ID";
      MDP.GUID = "CEB508F0-430B-42D0-AA04-8060B655D2A3";
      MDP.Visible = true;
      MDP.DataType = 1;
      MDP.MaxLength = 9;
      MDP.vScale = 0;
      // QUALIBUSID maps to column RECIPQUALIID and holds the key that loadAdditionalProperties
      // looks up in the Qualibus tables.
      MDP.DBCode = "RECIPQUALIID";
      MDP.Nullable = false;
      MDP = new DOMDProp();
      MDORecipient.SetProp( 4, MDP );
      MDP.Index = 4;
      MDP.ObjTag = "DESCRIPTION";
      MDP.Name = "Description";
      MDP.UIName = "Description";
      MDP.GUID = "9EF0EAC2-FF2F-4422-B74A-643077F285EF";
      // DESCRIPTION, COMPANDESCRI and EMAIL set no DBCode, Visible or Nullable here. They are the
      // three properties written by loadAdditionalProperties.
      MDP.DataType = 5;
      MDP.MaxLength = 100;
      MDP.vScale = 0;
      MDP = new DOMDProp();
      MDORecipient.SetProp( 5, MDP );
      MDP.Index = 5;
      MDP.ObjTag = "COMPANDESCRI";
      MDP.Name = "CompanyDescription";
      MDP.UIName = "Company Description";
      MDP.GUID = "B1F86549-9ACC-4408-B43D-8168FCB5C5F1";
      MDP.DataType = 5;
      MDP.MaxLength = 100;
      MDP.vScale = 0;
      MDP = new DOMDProp();
      MDORecipient.SetProp( 6, MDP );
      MDP.Index = 6;
      MDP.ObjTag = "EMAIL";
      MDP.Name = "Email";
      MDP.UIName = "Email";
      MDP.GUID = "A8772BFB-8A5A-4F6F-A084-E44CDFF1B019";
      MDP.DataType = 5;
      MDP.MaxLength = 100;
      MDP.vScale = 0;
      // End of property list
      
      // Metadata of collections
      MDORecipient.SetNumColl( 0 );

      // Must stay 1 to match RECIPIENT_ID and the property flagged PK.
      MDORecipient.DocIDIdx = 1;                                                //Tells you the ID position of the obj

      return( MDORecipient);
   }


   /**
    * Returns the metadata of the document that can be used in properties and sql
    * @return
    * The metadata of this document
    */
   @Override
   public DOMDObj GetMD()
   {
      // Fetches the shared metadata and lets IOTConnector complete it on every call. GetMainFrm
      // may still be null here if no main frame has been set.
      DOMDObj md = GetDOMD_Recipient();
      IOTConnector.InitMetadata(GetMainFrm(), md);                              //Let the connector complete the metadata
      return md;              
   }

   /**
    * Returns the partial metadata for the document passed
    * @param ClassName
    * The ClassName of the document needed to access functions and validations
    * @return
    * The metadata of the document needed
    */ 
   public DOMDObj GetMD(String ClassName)
   {
      // Any exception from MyMDOInit is printed to System.err and turned into a null result, so
      // callers must check for null.
      try
      {
         return MyMDOInit.GetMetaData(ClassName);                               //Call Misc code to return MD
      }
      catch(Exception e)
      {
         System.err.println("[Recipient.GetMD] Exception while computing MetaData: "+e);
         return null;
      }
   }

   /**
    * Can be used to create an instance of another document
    * @param ClassName
    * The ClassName of the document needed to access functions and validations
    * @return
    * The ref to the document created, with mainfrm and imdb set, or null on failure
    */
   public IDDocument CreateDocument(String ClassName)
   {
      try
      {
         // MyMDOInit is tried first, and the main frame's factory is used only when that returns
         // null and a main frame exists. The new document gets this instance's MainFrm and IMDB.
         // When neither source yields a document, the call on d throws and the catch returns null.
         IDDocument d = MyMDOInit.CreateDocument(ClassName);
         if( (d == null) && (MainFrm != null) )
            d = MainFrm.CreateDocument(ClassName);
         d.SetMainFrm(MainFrm, IMDB);
         return d;
      }
      catch(Exception e)
      {
         System.err.println("[Recipient.CreateDocument] Exception while creating document: "+e);
         return null;
      }
   }

   @Override
   public void InitDefaults() {
      super.InitDefaults();

   }

   @Override
   public void Init() throws Exception {
      // Defaults are applied first so that MDOInit.Init works on a document that already holds
      // them. create relies on Init running before it sets TYPE and QUALIBUSID.
      InitDefaults();

      // Initialize new doc with metadata initialization code
      MDOInit.Init(this);
   }
   @Override
   public void SetPropByIndex(int Idx, IDVariant NewValue)
   {
      // Dispatches indices 1 to 6 to the typed setters. Any other index, such as 0 or 7, goes to
      // the superclass.
      if( Idx == RECIPIENT_ID )
         setID(NewValue);
      else if( Idx == RECIPIENT_TYPE )
         setTYPE(NewValue);
      else if( Idx == RECIPIENT_QUALIBUSID )
         setQUALIBUSID(NewValue);
      else if( Idx == RECIPIENT_DESCRIPTION )
         setDESCRIPTION(NewValue);
      else if( Idx == RECIPIENT_COMPANDESCRI )
         setCOMPANDESCRI(NewValue);
      else if( Idx == RECIPIENT_EMAIL )
         setEMAIL(NewValue);
      else {
         super.SetPropByIndex(Idx, NewValue);
      }
   }
   /**
    * This document defines no other properties and no collections (both counts are zero in its
    * metadata), so these three overrides simply delegate.
    */
   @Override
   public Object GetOtherPropByIndex(int Idx)
   {
      return super.GetOtherPropByIndex(Idx);
   }

   @Override
   public void SetOtherPropByIndex(int Idx,  Object NewValue)
   {
      super.SetOtherPropByIndex(Idx, NewValue);
   }
   @Override
   public IDCollection GetCollByIndex(int Idx)
   {
         return super.GetCollByIndex(Idx);
    }

   /**
    * Generate the SQL statement for this document's master table.
    * This document does not define one.
    * @param SqlText
    * The parts of the SQL statement for reading this document's master table.
    * @param MasterTableAlias
    * The alias to use for MasterTable
    * @param ColAssignment
    * The column assignment list of the document
    */
   public void GetMasterQuery(String SqlText[], IDVariant MasterTableAlias, LinkedList ColAssignment)
   {
   }

   /**
    * Returns the SQL statement to be executed for loading the document.
    * When no statement parts are defined the framework's default is used.
    * @param SQLStmt
    * Receives the SQL statement for reading this document's master table.
    * @param ColAssignment
    * The column assignment list of the document
    * @param Coll
    * The collection for the property on which the value source is calculated
    * @param DummyDoc
    * Allow to call to user event in context
    */
   @Override
   public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc)
   {
      String SqlText[] = new String[6];
      if( SqlText[0] == null ) {
          super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);
          return;
      }

      StringBuffer SQL = new StringBuffer();
      for( int i = 0; i < 6; i++ )
         if( SqlText[i] != null ) {
            SQL.append(SqlText[i]);
            if( i == 2 ) {
               IDVariant AddWC = new IDVariant();
               DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()), new IDVariant(2L), AddWC);
               if( AddWC.stringValue().length() > 0 ) {
                  if( SqlText[i].length() == 0 )
                     SQL.append(" where ");
                  else
                     SQL.append(" and ");
                  SQL.append(AddWC);
               }
            }
         }
      SQLStmt.set(new IDVariant(SQL.toString()));
   }

   public void InternalValidate(int Reason, IDVariant bError)
   {
       // Passes this document, Reason and bError unchanged to MDOInit.InternalValidate.
       MDOInit.InternalValidate(this, Reason, bError);
   }

   /**
    * Allows the definition of SQL expression to be used inside queries when referencing the field.
    * @param PropIdx The index of the property for which we need the db expression
    * @return The DB expression to use instead of property code. By default it returns empty string.
    */
   public String GetDBExpr(int PropIdx) {
      return "";
   }

 //------- Dynamic creation section ----------------------------------
    public static Recipient CreateRecipient()
    {
      // The shorter overloads pass null for the missing arguments. With no class name set, a null
      // mainfrm yields a Recipient without a main frame, which needs SetMainFrm before use.
      return CreateRecipient(null, null);
    }
    public static Recipient CreateRecipient(Object mainfrm, Object imdb)
    {
      return CreateRecipient(mainfrm, imdb, null);
    }
    public static Recipient CreateRecipient(Object mainfrm, Object imdb, Object mainfrmCF)
    {
       Recipient newobj = null;
       // With no name set by SetClassName, the plain constructor is used. Otherwise the named
       // class is built through the application's factory and cast to Recipient.
       if( ClassName == null )
          newobj = new Recipient((MyWebEntryPoint)mainfrm, (IMDBObj)imdb);
       else {
         // Create the instance of the class set by SetClassName
         if( mainfrm == null )
            mainfrm = mainfrmCF;
         // If mainfrm and mainfrmCF are both null while a class name is set, nothing is created
         // and null is returned.
         if( mainfrm != null ) {
             IWebEntryPoint app = ((IWebEntryPoint)mainfrm).GetApplication();
             // A name without a dot is created by the application itself. Otherwise the text
             // before the last dot picks the component and the rest names the class:
             // "Pkg.Sub.Custom" looks up component "Pkg.Sub" and asks it to create "Custom".
             if( ClassName.lastIndexOf('.') == -1 )
                newobj = (Recipient) app.CreateDocument(ClassName);
             else {
                String CompNameSpace = ClassName.substring(0, ClassName.lastIndexOf('.'));
                WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
                if( cmp != null )
                   newobj = (Recipient) cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.')+1));
                else {
                   // When the component is not found, a message and the ClassName parameter are
                   // added to the application's DTTObj, and newobj stays null.
                   app.getDTTObj().AddMsg(1, "", 191, 
                   "CreateRecipient", "Can't find component "+CompNameSpace+" while handling Recipient class factory");
                   app.getDTTObj().AddParameter("", "", "ClassName", ClassName);
                }
             }
         }
      }
      return newobj;
    }

   // Sets the fully qualified class name used by CreateRecipient
   public static synchronized void SetClassName(String cn){ ClassName = cn; }
   
   /**
    * Changes the Concept of one property in the shared metadata, so every Recipient sees the
    * change. PropIdx uses the 1-based RECIPIENT_ indexes, and the lock is held on that property
    * object only.
    */
   public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept)
   {
      DOMDObj MD = Recipient.GetDOMD_Recipient();
      DOMDProp MPR = MD.GetProp( PropIdx.intValue() );
      synchronized(MPR)
      {
         MPR.Concept = Concept.stringValue();
      }
   }

   /** Shows this document using the form named in its metadata, as changed by OnShow.
    * @param OpenAs The opening mode
    * @return WebForm instance of the form if a form name is set, else NULL is returned
    */
   public com.progamma.is.WebForm Show(int OpenAs)
   {
      //Get the MetaData so we can check which the form is
      DOMDObj MD = GetMD();
      // OnShow receives this variant and can change the form name in place before the length test
      // decides whether a form is opened.
      IDVariant ClassName = new IDVariant(MD.FormName);
      OnShow(ClassName);
      if (ClassName.stringValue().length() > 0)
         return WebForm.NewInstance((com.progamma.is.WebEntryPoint)GetMainFrm(), (IMDBObj)GetIMDB(), ClassName.stringValue(), OpenAs, this);
      else
         return null;
   }

   /**
    * Also true for instances of subclasses, since instanceof is used.
    */
   public static boolean IsMyInstance(Object obj)
   {
      return (obj instanceof Recipient);
   }
   
  /**
   * Get the name of the class
   * @param FullName
   * Specifies whether the full path name must be returned
   * @return
   * String representation of the class name identifying the document in the current deployment
   */     
   public static String GetClassName(boolean FullName)
   {
      // With FullName false, the package is stripped when Glb.ClassWithPackage reports one:
      // "VelleNex.Recipient" becomes "Recipient".
      return (FullName ? 
             Recipient.class.getName() : 
             (Glb.ClassWithPackage(Recipient.class) ? 
                Recipient.class.getName().substring(Recipient.class.getPackage().getName().length()+1) :
                Recipient.class.getName()));
   }

   /**
    * OnInit, OnDuplicate and OnGetNamedPropertyValue read MainFrm without a null check, so they
    * need a main frame. When that frame has no DocHelper, they add a message to DTTObj instead of
    * running the event.
    */
   public void OnInit()
   {
      // Forward to the document helper if there is one
      if (MainFrm.DocHelper != null)
         MainFrm.DocHelper.OnInit(this);
      else
         MainFrm.DTTObj.AddMsg(2, "", 998, 
         "Global event", "Global event OnInit not called. Missing DocumentHelper instance");
   }
   public void OnDuplicate(IDDocument SourceDocument)
   {
      // Forward to the document helper if there is one
      if (MainFrm.DocHelper != null)
         MainFrm.DocHelper.OnDuplicate(this, SourceDocument);
      else
         MainFrm.DTTObj.AddMsg(2, "", 998, 
         "Global event", "Global event OnDuplicate not called. Missing DocumentHelper instance");
   }
   public void OnGetNamedPropertyValue(IDVariant PropertyName, IDVariant PropertyValue)
   {
      // Forward to the document helper if there is one
      if (MainFrm.DocHelper != null)
         MainFrm.DocHelper.OnGetNamedPropertyValue(this, PropertyName, PropertyValue);
      else
         MainFrm.DTTObj.AddMsg(2, "", 998,
            "Global event", "Global event OnGetNamedPropertyValue not called. Missing DocumentHelper instance");
   }


   /**
    * Loads description, company description and email from the Qualibus DB
    * according to the recipient type.
    * @return 0 on success, -1 on error
    */
   public int loadAdditionalProperties(){
      StringBuffer SQL = new StringBuffer(); 
      int TransCount=0;
      int ReturnStatus=0;

         try 
         {
               TransCount = 0;
            // When EnterProc returns false, the method returns 0 at once and no property is
            // changed. Otherwise every exit passes through ExitProc: at the end on success, or in
            // the catch block.
            if (MainFrm.DTTObj.EnterProc("899E5DF9-D6DF-422C-AD53-BC091E546435", "load Additional Properties", "", 3, "Recipient")==false)
               return 0;
               // The three results start as new variants and are copied into the properties only
               // at the end. Any value a branch does not set, such as COMPANDESCRI for Cittadino,
               // is still written back with its start value.
               IDVariant v_DESCRIPTION = new IDVariant(0, 5); 
               MainFrm.DTTObj.AddAssign("647CC137-4F53-488D-B822-B730504CADA2", "description := C??", "", v_DESCRIPTION); 
               MainFrm.DTTObj.AddAssignNewValue("647CC137-4F53-488D-B822-B730504CADA2", "CA347D43-B3C5-4E3E-A08B-91B46FF0B9A5", v_DESCRIPTION); 
               IDVariant v_COMPANDESCRI = new IDVariant(0, 5); 
               MainFrm.DTTObj.AddAssign("6046A2CB-06E9-43DC-9ABE-C85E43BB2983", "company Description := \"\"", "", v_COMPANDESCRI); 
               MainFrm.DTTObj.AddAssignNewValue("6046A2CB-06E9-43DC-9ABE-C85E43BB2983", "DBCD1D66-5C1C-41D6-874D-E919BC623341", v_COMPANDESCRI); 
               IDVariant v_EMAIL = new IDVariant(0, 5); 
               MainFrm.DTTObj.AddAssign("CEDBF85C-D3B3-4A85-82AE-AE81B04CC880", "email := \"\"", "", v_EMAIL); 
               MainFrm.DTTObj.AddAssignNewValue("CEDBF85C-D3B3-4A85-82AE-AE81B04CC880", "380CC97A-1749-4F36-8478-9F035544A06C", v_EMAIL); 
               // These AddSwitch and AddToken calls record the test and the current TYPE with
               // DTTObj; they do not choose the branch.
               MainFrm.DTTObj.AddSwitch("5DA8F8DC-3A91-4718-99CB-1627B1C01A82", "SWITCH (Type)", ""); 
               MainFrm.DTTObj.AddToken("5DA8F8DC-3A91-4718-99CB-1627B1C01A82", "DEE6AE91-11F3-45BB-9007-D9D0A51DBFF9", 1376256, "Type", this.getTYPE()); 
               // switch (1) has only a default label, so its block runs exactly once and
               // EndSwitchBlk is reached after whichever branch ran. A TYPE other than Employee,
               // Contact or Cittadino runs no branch and leaves all three results at their start
               // values.
               switch (1) { 
                  default:
                  // Compares TYPE with a new variant built from the same string as the Domain
                  // entry. A TYPE not equal to any of the three strings matches no branch.
                  if (this.getTYPE().equals(new IDVariant("Employee")))
                  {
                     // Case begin 
                     MainFrm.DTTObj.EnterSwitch("477F0992-B8A4-45E3-9914-14BAF31BE9EF", "CASE Employee:", ""); 
                     MainFrm.DTTObj.AddToken("477F0992-B8A4-45E3-9914-14BAF31BE9EF", "275AF5B3-3053-41A8-A7F5-68BB7EE33F0C", 589824, "Employee", new IDVariant("Employee")); 
                        IDVariant v_VCOGNOME = new IDVariant(0, 5); 
                        MainFrm.DTTObj.AddAssign("18ACC00C-EED3-4669-A1FC-BDA149E22FF7", "vCOGNOME := \"\"", "", v_VCOGNOME); 
                        MainFrm.DTTObj.AddAssignNewValue("18ACC00C-EED3-4669-A1FC-BDA149E22FF7", "2837C16A-F7ED-49E2-B7F1-68442FDAC5D9", v_VCOGNOME); 
                        IDVariant v_VNOME = new IDVariant(0, 5); 
                        MainFrm.DTTObj.AddAssign("35206932-5F0D-4D78-BA41-8359B5592DAA", "vNOME := \"\"", "", v_VNOME); 
                        MainFrm.DTTObj.AddAssignNewValue("35206932-5F0D-4D78-BA41-8359B5592DAA", "6CE49DB8-2B3E-4710-AC36-75C27A15B5D1", v_VNOME); 
                        SQL = new StringBuffer();
                        SQL.append("select ");
                        SQL.append("  A.COGNOME as EMPLOYCOGNOM, ");
                        SQL.append("  A.NOME as EMPLOYEENOME, ");
                        SQL.append("  A.E_MAIL as EMPLOYEEMAIL ");
                        SQL.append("from ");
                        SQL.append("  PER_ANAGRAFICA A ");
                        // The employee row is found by ID_DIPENDENTE equal to QUALIBUSID, which
                        // IDL.CSql inserts into the statement text using the Qualibus connection.
                        SQL.append("where (A.ID_DIPENDENTE = "+IDL.CSql(this.getQUALIBUSID(), 1, MainFrm.QualibusDBObject.DBO())+") ");
                        MainFrm.DTTObj.AddQuery("2FF98B1C-7556-4C62-86AF-AA1EDA9022E3", "Qualibus DB (Qualibus DB): Select into variables", "", 1280, SQL.toString()); 
                        // The rowset is advanced once when not at EOF, and read only if it is
                        // still not at EOF afterwards. A missing employee therefore leaves
                        // vCOGNOME, vNOME and email at their start values. Every lookup in this
                        // method follows the same pattern.
                        IDCachedRowSet QV=MainFrm.QualibusDBObject.DBO().OpenRS(SQL); 
                        if ( !(QV.EOF()))
                              QV.MoveNext(); 
                        MainFrm.DTTObj.EndQuery("2FF98B1C-7556-4C62-86AF-AA1EDA9022E3"); 
                           MainFrm.DTTObj.AddDBDataSource(QV, SQL); 
                        if ( !(QV.EOF())) {
                           v_VCOGNOME = QV.Get("EMPLOYCOGNOM", 5); 
                           MainFrm.DTTObj.AddToken("2FF98B1C-7556-4C62-86AF-AA1EDA9022E3", "2837C16A-F7ED-49E2-B7F1-68442FDAC5D9", 1376256, "vCOGNOME", v_VCOGNOME);
                           v_VNOME = QV.Get("EMPLOYEENOME", 5); 
                           MainFrm.DTTObj.AddToken("2FF98B1C-7556-4C62-86AF-AA1EDA9022E3", "6CE49DB8-2B3E-4710-AC36-75C27A15B5D1", 1376256, "vNOME", v_VNOME);
                           v_EMAIL = QV.Get("EMPLOYEEMAIL", 5); 
                           MainFrm.DTTObj.AddToken("2FF98B1C-7556-4C62-86AF-AA1EDA9022E3", "380CC97A-1749-4F36-8478-9F035544A06C", 1376256, "email", v_EMAIL);
                        }
                        // The rowset is closed before QV is reused for the next query.
                        QV.Close(); 
                        MainFrm.DTTObj.AddAssign("546C788B-CC43-4D18-A3A3-DE1721D15ADA", "description := Format Message (\"|1 |2\", vCOGNOME, vNOME, ??, ??, ??)", "", v_DESCRIPTION); 
                        MainFrm.DTTObj.AddToken("546C788B-CC43-4D18-A3A3-DE1721D15ADA", "2837C16A-F7ED-49E2-B7F1-68442FDAC5D9", 1376256, "vCOGNOME", v_VCOGNOME);
                        MainFrm.DTTObj.AddToken("546C788B-CC43-4D18-A3A3-DE1721D15ADA", "6CE49DB8-2B3E-4710-AC36-75C27A15B5D1", 1376256, "vNOME", v_VNOME);
                        // Fills the template "|1 |2" with vCOGNOME then vNOME, giving the first
                        // value, a space and the second. It runs even when no row was found.
                        v_DESCRIPTION = IDL.FormatMessage(new IDVariant("|1 |2"), v_VCOGNOME, v_VNOME); 
                        MainFrm.DTTObj.AddAssignNewValue("546C788B-CC43-4D18-A3A3-DE1721D15ADA", "CA347D43-B3C5-4E3E-A08B-91B46FF0B9A5", v_DESCRIPTION); 
                        // This query has no where clause, so the company description comes from
                        // the first row TAB_PARAMETRI_1 returns and is the same for every
                        // employee.
                        SQL = new StringBuffer();
                        SQL.append("select ");
                        SQL.append("  A.DESCR_DITTA_1 as TABPARDESDI1 ");
                        SQL.append("from ");
                        SQL.append("  TAB_PARAMETRI_1 A ");
                        MainFrm.DTTObj.AddQuery("49A27317-FFD1-449F-9FFA-0938CCDF4285", "Qualibus DB (Qualibus DB): Select into variables", "", 1280, SQL.toString()); 
                        QV=MainFrm.QualibusDBObject.DBO().OpenRS(SQL); 
                        if ( !(QV.EOF()))
                              QV.MoveNext(); 
                        MainFrm.DTTObj.EndQuery("49A27317-FFD1-449F-9FFA-0938CCDF4285"); 
                           MainFrm.DTTObj.AddDBDataSource(QV, SQL); 
                        if ( !(QV.EOF())) {
                           v_COMPANDESCRI = QV.Get("TABPARDESDI1", 5); 
                           MainFrm.DTTObj.AddToken("49A27317-FFD1-449F-9FFA-0938CCDF4285", "DBCD1D66-5C1C-41D6-874D-E919BC623341", 1376256, "company Description", v_COMPANDESCRI);
                        }
                        QV.Close(); 
                  }
                  else  if (this.getTYPE().equals(new IDVariant("Contact")))
                  {
                     // Case begin 
                     MainFrm.DTTObj.EnterSwitch("EF03B2F1-BE12-4A2D-A992-9F3CEF5AF45B", "CASE Contact:", ""); 
                     MainFrm.DTTObj.AddToken("EF03B2F1-BE12-4A2D-A992-9F3CEF5AF45B", "33FF940F-4864-4C48-B821-E812BB081031", 589824, "Contact", new IDVariant("Contact")); 
                        IDVariant v_VCOGNOME = new IDVariant(0, 5); 
                        MainFrm.DTTObj.AddAssign("DDA00BB2-E144-463E-BB92-8CAAEC402411", "vCOGNOME := \"\"", "", v_VCOGNOME); 
                        MainFrm.DTTObj.AddAssignNewValue("DDA00BB2-E144-463E-BB92-8CAAEC402411", "70FF6BEA-7D53-4051-A290-D3343A60743F", v_VCOGNOME); 
                        IDVariant v_VNOME = new IDVariant(0, 5); 
                        MainFrm.DTTObj.AddAssign("FC7F2421-7236-41F2-8EEF-9F1BE50E9567", "vNOME := \"\"", "", v_VNOME); 
                        MainFrm.DTTObj.AddAssignNewValue("FC7F2421-7236-41F2-8EEF-9F1BE50E9567", "9B9B5D80-69F7-4C58-9B76-14BDAD3F67CD", v_VNOME); 
                        IDVariant v_VRUOLO = new IDVariant(0, 5); 
                        MainFrm.DTTObj.AddAssign("BFF25811-E8D4-4C50-8AC0-CA2A1E011592", "vRUOLO := \"\"", "", v_VRUOLO); 
                        MainFrm.DTTObj.AddAssignNewValue("BFF25811-E8D4-4C50-8AC0-CA2A1E011592", "B0EDF6E2-6951-4BB6-9ACD-1CB38A92409F", v_VRUOLO); 
                        // vIDCONTO carries the contact's ID_CONTO from the first query into the
                        // second. If the contact is not found, it keeps its start value and that
                        // value is used in the GCF_ANAGRAFICA lookup.
                        IDVariant v_VIDCONTO = new IDVariant(0, 1); 
                        MainFrm.DTTObj.AddAssign("A2FA37E0-0E18-4EB6-8D7D-E6561C5CCCFE", "vIDCONTO := 0", "", v_VIDCONTO); 
                        MainFrm.DTTObj.AddAssignNewValue("A2FA37E0-0E18-4EB6-8D7D-E6561C5CCCFE", "1B89CC9E-B914-4584-84CA-8E7E817D9562", v_VIDCONTO); 
                        SQL = new StringBuffer();
                        SQL.append("select ");
                        SQL.append("  A.COGNOME as GCFCONTACOGN, ");
                        SQL.append("  A.NOME as GCFCONTANOME, ");
                        SQL.append("  A.RUOLO as GCFCONTARUOL, ");
                        SQL.append("  A.ID_CONTO as GCFCONTIDCON, ");
                        SQL.append("  A.E_MAIL as GCFCONTEMAIL ");
                        SQL.append("from ");
                        SQL.append("  GCF_CONTATTI A ");
                        // Contacts are looked up in GCF_CONTATTI by ID_CONTATTO, again equal to
                        // QUALIBUSID.
                        SQL.append("where (A.ID_CONTATTO = "+IDL.CSql(this.getQUALIBUSID(), 1, MainFrm.QualibusDBObject.DBO())+") ");
                        MainFrm.DTTObj.AddQuery("EBACBB38-F1F2-465B-AAC7-CA9F56BFA606", "Qualibus DB (Qualibus DB): Select into variables", "", 1280, SQL.toString()); 
                        IDCachedRowSet QV=MainFrm.QualibusDBObject.DBO().OpenRS(SQL); 
                        if ( !(QV.EOF()))
                              QV.MoveNext(); 
                        MainFrm.DTTObj.EndQuery("EBACBB38-F1F2-465B-AAC7-CA9F56BFA606"); 
                           MainFrm.DTTObj.AddDBDataSource(QV, SQL); 
                        if ( !(QV.EOF())) {
                           v_VCOGNOME = QV.Get("GCFCONTACOGN", 5); 
                           MainFrm.DTTObj.AddToken("EBACBB38-F1F2-465B-AAC7-CA9F56BFA606", "70FF6BEA-7D53-4051-A290-D3343A60743F", 1376256, "vCOGNOME", v_VCOGNOME);
                           v_VNOME = QV.Get("GCFCONTANOME", 5); 
                           MainFrm.DTTObj.AddToken("EBACBB38-F1F2-465B-AAC7-CA9F56BFA606", "9B9B5D80-69F7-4C58-9B76-14BDAD3F67CD", 1376256, "vNOME", v_VNOME);
                           v_VRUOLO = QV.Get("GCFCONTARUOL", 5); 
                           MainFrm.DTTObj.AddToken("EBACBB38-F1F2-465B-AAC7-CA9F56BFA606", "B0EDF6E2-6951-4BB6-9ACD-1CB38A92409F", 1376256, "vRUOLO", v_VRUOLO);
                           // ID_CONTO is read with the same type argument, 1, that vIDCONTO was
                           // created with; the text columns use 5.
                           v_VIDCONTO = QV.Get("GCFCONTIDCON", 1); 
                           MainFrm.DTTObj.AddToken("EBACBB38-F1F2-465B-AAC7-CA9F56BFA606", "1B89CC9E-B914-4584-84CA-8E7E817D9562", 1376256, "vIDCONTO", v_VIDCONTO);
                           v_EMAIL = QV.Get("GCFCONTEMAIL", 5); 
                           MainFrm.DTTObj.AddToken("EBACBB38-F1F2-465B-AAC7-CA9F56BFA606", "380CC97A-1749-4F36-8478-9F035544A06C", 1376256, "email", v_EMAIL);
                        }
                        QV.Close(); 
                        MainFrm.DTTObj.AddAssign("4DF87EDB-6912-4293-A385-A0CB81057B11", "description := Format Message (\"|1 |2 (|3)\", vCOGNOME, vNOME, vRUOLO, ??, ??)", "", v_DESCRIPTION); 
                        MainFrm.DTTObj.AddToken("4DF87EDB-6912-4293-A385-A0CB81057B11", "70FF6BEA-7D53-4051-A290-D3343A60743F", 1376256, "vCOGNOME", v_VCOGNOME);
                        MainFrm.DTTObj.AddToken("4DF87EDB-6912-4293-A385-A0CB81057B11", "9B9B5D80-69F7-4C58-9B76-14BDAD3F67CD", 1376256, "vNOME", v_VNOME);
                        MainFrm.DTTObj.AddToken("4DF87EDB-6912-4293-A385-A0CB81057B11", "B0EDF6E2-6951-4BB6-9ACD-1CB38A92409F", 1376256, "vRUOLO", v_VRUOLO);
                        // The Contact template "|1 |2 (|3)" adds vRUOLO in parentheses after the
                        // two name parts.
                        v_DESCRIPTION = IDL.FormatMessage(new IDVariant("|1 |2 (|3)"), v_VCOGNOME, v_VNOME, v_VRUOLO); 
                        MainFrm.DTTObj.AddAssignNewValue("4DF87EDB-6912-4293-A385-A0CB81057B11", "CA347D43-B3C5-4E3E-A08B-91B46FF0B9A5", v_DESCRIPTION); 
                        SQL = new StringBuffer();
                        SQL.append("select ");
                        SQL.append("  A.RAGIONE_SOCIALE as GCFANARAGSOC ");
                        SQL.append("from ");
                        SQL.append("  GCF_ANAGRAFICA A ");
                        // A contact's company description is RAGIONE_SOCIALE from the
                        // GCF_ANAGRAFICA row whose ID_CONTO equals vIDCONTO.
                        SQL.append("where (A.ID_CONTO = "+IDL.CSql(v_VIDCONTO, 1, MainFrm.QualibusDBObject.DBO())+") ");
                        MainFrm.DTTObj.AddQuery("BCA6C25A-DCF4-4E49-81B8-5BC9AB9D44B7", "Qualibus DB (Qualibus DB): Select into variables", "", 1280, SQL.toString()); 
                        QV=MainFrm.QualibusDBObject.DBO().OpenRS(SQL); 
                        if ( !(QV.EOF()))
                              QV.MoveNext(); 
                        MainFrm.DTTObj.EndQuery("BCA6C25A-DCF4-4E49-81B8-5BC9AB9D44B7"); 
                           MainFrm.DTTObj.AddDBDataSource(QV, SQL); 
                        if ( !(QV.EOF())) {
                           v_COMPANDESCRI = QV.Get("GCFANARAGSOC", 5); 
                           MainFrm.DTTObj.AddToken("BCA6C25A-DCF4-4E49-81B8-5BC9AB9D44B7", "DBCD1D66-5C1C-41D6-874D-E919BC623341", 1376256, "company Description", v_COMPANDESCRI);
                        }
                        QV.Close(); 
                  }
                  else  if (this.getTYPE().equals(new IDVariant("Cittadino")))
                  {
                     // Case begin 
                     MainFrm.DTTObj.EnterSwitch("C926711C-5FA2-4357-B5A8-72D78B9D2149", "CASE Cittadino:", ""); 
                     MainFrm.DTTObj.AddToken("C926711C-5FA2-4357-B5A8-72D78B9D2149", "90EFAC5C-D159-4BED-BE5D-1FE8A66475A5", 589824, "Cittadino", new IDVariant("Cittadino")); 
                        IDVariant v_VCOGNOME = new IDVariant(0, 5); 
                        MainFrm.DTTObj.AddAssign("19A6F585-6BCF-4AE4-9B2B-7C4BFEC70051", "vCOGNOME := \"\"", "", v_VCOGNOME); 
                        MainFrm.DTTObj.AddAssignNewValue("19A6F585-6BCF-4AE4-9B2B-7C4BFEC70051", "FD99D708-7884-4B89-91B8-7306FD6364E0", v_VCOGNOME); 
                        IDVariant v_VNOME = new IDVariant(0, 5); 
                        MainFrm.DTTObj.AddAssign("74FF2682-7F75-418E-905D-06609DE0D83F", "vNOME := \"\"", "", v_VNOME); 
                        MainFrm.DTTObj.AddAssignNewValue("74FF2682-7F75-418E-905D-06609DE0D83F", "AC8115FE-05D6-446B-9361-76474E9BD758", v_VNOME); 
                        IDVariant v_VEMAIL = new IDVariant(0, 5); 
                        MainFrm.DTTObj.AddAssign("680B21A6-6816-4C99-B7F8-AB5E1134943A", "v email := \"\"", "", v_VEMAIL); 
                        MainFrm.DTTObj.AddAssignNewValue("680B21A6-6816-4C99-B7F8-AB5E1134943A", "1FAE71C1-3AED-4446-AADC-7E6B224A4CB9", v_VEMAIL); 
                        SQL = new StringBuffer();
                        SQL.append("select ");
                        SQL.append("  A.COGNOME as CITANAGRCOGN, ");
                        SQL.append("  A.NOME as CITANAGRNOME, ");
                        SQL.append("  A.E_MAIL as CITANAGEMAIL ");
                        SQL.append("from ");
                        SQL.append("  CIT_ANAGRAFICA A ");
                        // Cittadino rows come from CIT_ANAGRAFICA by ID_CITTADINO. This branch
                        // runs a single query and never sets the company description.
                        SQL.append("where (A.ID_CITTADINO = "+IDL.CSql(this.getQUALIBUSID(), 1, MainFrm.QualibusDBObject.DBO())+") ");
                        MainFrm.DTTObj.AddQuery("F0EA5FAE-31EE-4748-BC75-FD28B0EA1F8B", "Qualibus DB (Qualibus DB): Select into variables", "", 1280, SQL.toString()); 
                        IDCachedRowSet QV=MainFrm.QualibusDBObject.DBO().OpenRS(SQL); 
                        if ( !(QV.EOF()))
                              QV.MoveNext(); 
                        MainFrm.DTTObj.EndQuery("F0EA5FAE-31EE-4748-BC75-FD28B0EA1F8B"); 
                           MainFrm.DTTObj.AddDBDataSource(QV, SQL); 
                        if ( !(QV.EOF())) {
                           v_VCOGNOME = QV.Get("CITANAGRCOGN", 5); 
                           MainFrm.DTTObj.AddToken("F0EA5FAE-31EE-4748-BC75-FD28B0EA1F8B", "FD99D708-7884-4B89-91B8-7306FD6364E0", 1376256, "vCOGNOME", v_VCOGNOME);
                           v_VNOME = QV.Get("CITANAGRNOME", 5); 
                           MainFrm.DTTObj.AddToken("F0EA5FAE-31EE-4748-BC75-FD28B0EA1F8B", "AC8115FE-05D6-446B-9361-76474E9BD758", 1376256, "vNOME", v_VNOME);
                           v_VEMAIL = QV.Get("CITANAGEMAIL", 5); 
                           MainFrm.DTTObj.AddToken("F0EA5FAE-31EE-4748-BC75-FD28B0EA1F8B", "1FAE71C1-3AED-4446-AADC-7E6B224A4CB9", 1376256, "v email", v_VEMAIL);
                        }
                        QV.Close(); 
                        // After this assignment, v_EMAIL refers to the same IDVariant object as
                        // v_VEMAIL, so the value read from CITANAGEMAIL becomes the email result.
                        v_EMAIL = v_VEMAIL; 
                        MainFrm.DTTObj.AddAssign("73123136-9ADA-4EA8-BA0A-388AF6814320", "description := Format Message (\"|1 |2\", vCOGNOME, vNOME, ??, ??, ??)", "", v_DESCRIPTION); 
                        MainFrm.DTTObj.AddToken("73123136-9ADA-4EA8-BA0A-388AF6814320", "FD99D708-7884-4B89-91B8-7306FD6364E0", 1376256, "vCOGNOME", v_VCOGNOME);
                        MainFrm.DTTObj.AddToken("73123136-9ADA-4EA8-BA0A-388AF6814320", "AC8115FE-05D6-446B-9361-76474E9BD758", 1376256, "vNOME", v_VNOME);
                        v_DESCRIPTION = IDL.FormatMessage(new IDVariant("|1 |2"), v_VCOGNOME, v_VNOME); 
                        MainFrm.DTTObj.AddAssignNewValue("73123136-9ADA-4EA8-BA0A-388AF6814320", "CA347D43-B3C5-4E3E-A08B-91B46FF0B9A5", v_DESCRIPTION); 
                  }
                  // Case end 
                  MainFrm.DTTObj.EndSwitchBlk("5DA8F8DC-3A91-4718-99CB-1627B1C01A82");
               } 
               // After the switch, the three results are written into DESCRIPTION, COMPANDESCRI
               // and EMAIL through their setters, each wrapped in a new IDVariant built from the
               // local.
               MainFrm.DTTObj.AddAssign("A29F73C7-3B26-417D-8A1A-F4A0FC7F64EF", "Description := description", "", this.getDESCRIPTION()); 
               MainFrm.DTTObj.AddToken("A29F73C7-3B26-417D-8A1A-F4A0FC7F64EF", "CA347D43-B3C5-4E3E-A08B-91B46FF0B9A5", 1376256, "description", new IDVariant(v_DESCRIPTION));
               this.setDESCRIPTION(new IDVariant(v_DESCRIPTION)); 
               MainFrm.DTTObj.AddAssignNewValue("A29F73C7-3B26-417D-8A1A-F4A0FC7F64EF", "9EF0EAC2-FF2F-4422-B74A-643077F285EF", this.getDESCRIPTION()); 
               MainFrm.DTTObj.AddAssign("08F0E483-97C1-4F11-8CB7-BF9ECEB98A1C", "Company Description := company Description", "", this.getCOMPANDESCRI()); 
               MainFrm.DTTObj.AddToken("08F0E483-97C1-4F11-8CB7-BF9ECEB98A1C", "DBCD1D66-5C1C-41D6-874D-E919BC623341", 1376256, "company Description", new IDVariant(v_COMPANDESCRI));
               this.setCOMPANDESCRI(new IDVariant(v_COMPANDESCRI)); 
               MainFrm.DTTObj.AddAssignNewValue("08F0E483-97C1-4F11-8CB7-BF9ECEB98A1C", "B1F86549-9ACC-4408-B43D-8168FCB5C5F1", this.getCOMPANDESCRI()); 
               MainFrm.DTTObj.AddAssign("789A59D2-EA4C-472B-806B-A9A271A7FE75", "Email := email", "", this.getEMAIL()); 
               MainFrm.DTTObj.AddToken("789A59D2-EA4C-472B-806B-A9A271A7FE75", "380CC97A-1749-4F36-8478-9F035544A06C", 1376256, "email", new IDVariant(v_EMAIL));
               this.setEMAIL(new IDVariant(v_EMAIL)); 
               MainFrm.DTTObj.AddAssignNewValue("789A59D2-EA4C-472B-806B-A9A271A7FE75", "A8772BFB-8A5A-4F6F-A084-E44CDFF1B019", this.getEMAIL()); 
            MainFrm.DTTObj.ExitProc("899E5DF9-D6DF-422C-AD53-BC091E546435", "load Additional Properties", "", 3, "Recipient");
         } catch( Exception _e ) {
            // Because the properties are written only after the switch, a failure in any query
            // leaves DESCRIPTION, COMPANDESCRI and EMAIL unchanged. The exception is reported to
            // DTTObj and ErrObj, ExitProc is still called, and -1 is returned.
            MainFrm.DTTObj.AddException("899E5DF9-D6DF-422C-AD53-BC091E546435", "load Additional Properties", "", _e);
            MainFrm.ErrObj.ProcError("Recipient", "loadAdditionalProperties", _e );
            MainFrm.DTTObj.ExitProc("899E5DF9-D6DF-422C-AD53-BC091E546435", "load Additional Properties", "", 3, "Recipient");
            return -1;            
         }
           return 0;
   }
   
   
   /**
    * Creates a recipient from a distribution list row: an employee if the row
    * has an employee ID greater than zero, otherwise a contact.
    */
   public static Recipient createFromDistributionList(RigaListaDistribuzione rigaLista, MyWebEntryPoint MainFrm, IMDBObj IMDB){
      StringBuffer SQL = new StringBuffer(); 
      int TransCount=0;
      int ReturnStatus=0;

         try 
         {
               TransCount = 0;
            // Returns null without creating anything when EnterProc returns false. The same null
            // also signals an exception, so callers cannot tell the two cases apart from the
            // result.
            if (MainFrm.DTTObj.EnterProc("AE6E0BCE-DF91-4532-874B-DD5CC281550C", "create From Distribution List", "", 2, "Recipient")==false)
               return null;
               
               MainFrm.DTTObj.AddParameter("AE6E0BCE-DF91-4532-874B-DD5CC281550C", "2EA65BFD-2594-4292-8C85-B9A6BADD5E29", "riga Lista", rigaLista);
               IDVariant v_QUALIBUSID = null; 
               MainFrm.DTTObj.AddAssign("AC0ACED2-815B-4063-A24F-2225BAA9060E", "qualibus ID := If (riga Lista.ID DIPENDENTE > 0, riga Lista.ID DIPENDENTE, riga Lista.ID CONTATTO)", "", v_QUALIBUSID); 
                  // These guarded calls only record the row's IDs with DTTObj. The assignment
                  // below reads the row without such a check, so a null rigaLista throws there and
                  // the catch returns null.
                  if (rigaLista!=null){
                     MainFrm.DTTObj.AddToken("AC0ACED2-815B-4063-A24F-2225BAA9060E", "2EA65BFD-2594-4292-8C85-B9A6BADD5E29", 1376256, "riga Lista.ID DIPENDENTE", rigaLista.getIDDIPENDENTE());}
                  if (rigaLista!=null){
                     MainFrm.DTTObj.AddToken("AC0ACED2-815B-4063-A24F-2225BAA9060E", "2EA65BFD-2594-4292-8C85-B9A6BADD5E29", 1376256, "riga Lista.ID DIPENDENTE", rigaLista.getIDDIPENDENTE());}
                  if (rigaLista!=null){
                     MainFrm.DTTObj.AddToken("AC0ACED2-815B-4063-A24F-2225BAA9060E", "2EA65BFD-2594-4292-8C85-B9A6BADD5E29", 1376256, "riga Lista.ID CONTATTO", rigaLista.getIDCONTATTO());}
               // Chooses the employee ID when it compares greater than 0, and the contact ID
               // otherwise. A row with IDDIPENDENTE 42 and IDCONTATTO 7 gives 42; one with
               // IDDIPENDENTE 0 and IDCONTATTO 7 gives 7.
               v_QUALIBUSID = rigaLista.getIDDIPENDENTE().compareTo(new IDVariant(0L), true) > 0 ? rigaLista.getIDDIPENDENTE() : rigaLista.getIDCONTATTO(); 
               MainFrm.DTTObj.AddAssignNewValue("AC0ACED2-815B-4063-A24F-2225BAA9060E", "9A91B7AA-937E-4214-8BAF-4591529B0EE7", v_QUALIBUSID); 
               IDVariant v_TYPE = null; 
               MainFrm.DTTObj.AddAssign("30AAE7D6-C2E6-45EB-9B66-CB47EF705A06", "type := If (riga Lista.ID DIPENDENTE > 0, Employee, Contact)", "", v_TYPE); 
                  if (rigaLista!=null){
                     MainFrm.DTTObj.AddToken("30AAE7D6-C2E6-45EB-9B66-CB47EF705A06", "2EA65BFD-2594-4292-8C85-B9A6BADD5E29", 1376256, "riga Lista.ID DIPENDENTE", rigaLista.getIDDIPENDENTE());}
                  MainFrm.DTTObj.AddToken("30AAE7D6-C2E6-45EB-9B66-CB47EF705A06", "275AF5B3-3053-41A8-A7F5-68BB7EE33F0C", 589824, "Employee", new IDVariant("Employee")); 
                  MainFrm.DTTObj.AddToken("30AAE7D6-C2E6-45EB-9B66-CB47EF705A06", "33FF940F-4864-4C48-B821-E812BB081031", 589824, "Contact", new IDVariant("Contact")); 
               // Uses the same test as QUALIBUSID, so type and ID agree: 42 gives Employee and 0
               // gives Contact. Cittadino is never chosen here.
               v_TYPE = rigaLista.getIDDIPENDENTE().compareTo(new IDVariant(0L), true) > 0 ? new IDVariant("Employee") : new IDVariant("Contact"); 
               MainFrm.DTTObj.AddAssignNewValue("30AAE7D6-C2E6-45EB-9B66-CB47EF705A06", "DC4337AD-BEE7-4754-B473-5DD1C2963FF2", v_TYPE); 
               Recipient R = null; 
               MainFrm.DTTObj.AddAssign("C3DC2426-1F1B-49F9-B3F5-C860407EEAEC", "r := create (type, qualibus ID)", "", R); 
               MainFrm.DTTObj.AddToken("C3DC2426-1F1B-49F9-B3F5-C860407EEAEC", "DC4337AD-BEE7-4754-B473-5DD1C2963FF2", 1376256, "type", v_TYPE);
               MainFrm.DTTObj.AddToken("C3DC2426-1F1B-49F9-B3F5-C860407EEAEC", "9A91B7AA-937E-4214-8BAF-4591529B0EE7", 1376256, "qualibus ID", v_QUALIBUSID);
               // create sets only TYPE and QUALIBUSID. Call loadAdditionalProperties on the result
               // to fill description, company description and email.
               R = Recipient.create(v_TYPE, v_QUALIBUSID, MainFrm, IMDB); 
               MainFrm.DTTObj.AddAssignNewValue("C3DC2426-1F1B-49F9-B3F5-C860407EEAEC", "ED0B1BD9-39D3-4CBC-8D7A-5EF747929D7F", R); 
               MainFrm.DTTObj.AddReturn("61DB460A-24D0-4F0C-BB71-3D54839DC610", "RETURN r", "", R); 
            MainFrm.DTTObj.ExitProc("AE6E0BCE-DF91-4532-874B-DD5CC281550C", "create From Distribution List", "Describe what this procedure is used for", 2, "Recipient");
           return R;
         } catch( Exception _e ) {
            // The error is reported to DTTObj and ErrObj, ExitProc is called so that EnterProc
            // stays paired, and null is returned.
            MainFrm.DTTObj.AddException("AE6E0BCE-DF91-4532-874B-DD5CC281550C", "create From Distribution List", "", _e);
            MainFrm.ErrObj.ProcError("Recipient", "createFromDistributionList", _e );
            MainFrm.DTTObj.ExitProc("AE6E0BCE-DF91-4532-874B-DD5CC281550C", "create From Distribution List", "", 2, "Recipient");
            return null;            
         }
   }
   
   /**
    * Creates and initializes a new recipient of the given type and Qualibus ID.
    */
   public static Recipient create(IDVariant recipientType, IDVariant qualibusID, MyWebEntryPoint MainFrm, IMDBObj IMDB){
      StringBuffer SQL = new StringBuffer(); 
      int TransCount=0;
      int ReturnStatus=0;

         try 
         {
               TransCount = 0;
            // MainFrm must be non-null, since DTTObj is read from it before anything else.
            if (MainFrm.DTTObj.EnterProc("70D9DB34-BB3A-4598-B021-516F4758769E", "create", "", 2, "Recipient")==false)
               return null;
               
               MainFrm.DTTObj.AddParameter("70D9DB34-BB3A-4598-B021-516F4758769E", "6D12CF75-1159-4F01-BC56-D0B7BF680586", "recipient Type", recipientType);
               MainFrm.DTTObj.AddParameter("70D9DB34-BB3A-4598-B021-516F4758769E", "C613FF1A-D944-49C5-BB0F-F8DCA18DEE11", "qualibus ID", qualibusID);
               Recipient R = null; 
               MainFrm.DTTObj.AddAssign("544B684B-6D6B-473B-8656-90CFF143FAD3", "r := new ()", "", R); 
               // The constructor calls SetMainFrm with the passed MainFrm and IMDB, so aVars
               // exists before Init and the setters run.
               R = new Recipient(MainFrm, IMDB); 
               MainFrm.DTTObj.AddAssignNewValue("544B684B-6D6B-473B-8656-90CFF143FAD3", "DBF1FA96-1A05-41CB-9868-38A775A8EB25", R); 
               MainFrm.DTTObj.AddSubProc("E500D0C7-B5E1-4328-88E0-48DC5AA0F481", "r.Init", "");
               // Init runs before TYPE and QUALIBUSID are assigned, so whatever defaults it
               // applies, the two passed values are the ones left on the document.
               R.Init(); 
               MainFrm.DTTObj.AddAssign("66A6567B-1141-4F97-97EC-82CEAF578060", "r.Type := recipient Type", "", R.getTYPE()); 
               MainFrm.DTTObj.AddToken("66A6567B-1141-4F97-97EC-82CEAF578060", "6D12CF75-1159-4F01-BC56-D0B7BF680586", 1376256, "recipient Type", new IDVariant(recipientType));
               // Both parameters are wrapped in new IDVariant objects before being stored.
               R.setTYPE(new IDVariant(recipientType)); 
               MainFrm.DTTObj.AddAssignNewValue("66A6567B-1141-4F97-97EC-82CEAF578060", "DBF1FA96-1A05-41CB-9868-38A775A8EB25", R.getTYPE()); 
               MainFrm.DTTObj.AddAssign("C50E2A86-31F0-40D6-A372-621DFDFBA4B0", "r.Qualibus ID := qualibus ID", "", R.getQUALIBUSID()); 
               MainFrm.DTTObj.AddToken("C50E2A86-31F0-40D6-A372-621DFDFBA4B0", "C613FF1A-D944-49C5-BB0F-F8DCA18DEE11", 1376256, "qualibus ID", new IDVariant(qualibusID));
               R.setQUALIBUSID(new IDVariant(qualibusID)); 
               MainFrm.DTTObj.AddAssignNewValue("C50E2A86-31F0-40D6-A372-621DFDFBA4B0", "DBF1FA96-1A05-41CB-9868-38A775A8EB25", R.getQUALIBUSID()); 
               MainFrm.DTTObj.AddReturn("683FBDBE-F5AD-4A02-9434-A072703D726A", "RETURN r", "", R); 
            MainFrm.DTTObj.ExitProc("70D9DB34-BB3A-4598-B021-516F4758769E", "create", "Describe what this procedure is used for", 2, "Recipient");
           return R;
         } catch( Exception _e ) {
            // Any exception, including one thrown by Init, is reported, ExitProc is called, and
            // null is returned instead of a partly set Recipient.
            MainFrm.DTTObj.AddException("70D9DB34-BB3A-4598-B021-516F4758769E", "create", "", _e);
            MainFrm.ErrObj.ProcError("Recipient", "create", _e );
            MainFrm.DTTObj.ExitProc("70D9DB34-BB3A-4598-B021-516F4758769E", "create", "", 2, "Recipient");
            return null;            
         }
   }

}
