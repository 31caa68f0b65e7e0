package VelleNex;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.IWebEntryPoint;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.DOMDProp;
import com.progamma.doc.IDCollection;
import com.progamma.doc.IDDocument;
import com.progamma.doc.MDOInit;
import com.progamma.is.Glb;
import com.progamma.is.WebEntryPoint;
import com.progamma.is.WebForm;
import java.util.LinkedList;

public class Survey extends IDDocument
{
  private MyWebEntryPoint MainFrm;
  private static String ClassName = null;
  public static int BASE_COLLS = 0;
  public IDCollection ANSWERS = new IDCollection();
  public Surveytemplate SURVEYTEMPLA = null;
  public IDCollection SURVDECILINK = new IDCollection();
  public IDCollection DECISIONS = new IDCollection();
  public Recipient RECIPIENT = null;
  public SurveyEdition EDITION = null;
  
  public IDCollection GetCollByIndex(int Idx)
  {
  	if(Idx == 1 + BASE_COLLS){ return ANSWERS;}
  	else if(Idx == 2 + BASE_COLLS){ return SURVDECILINK;}
  	else if(Idx == 3 + BASE_COLLS){ return DECISIONS;}
  	else return super.GetCollByIndex(Idx);
  }
  
  public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias, LinkedList ColAssignment)
  {
  }
	  
  public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc)
  {
  	// Slots 0 to 5 hold the query parts in order; slot 2 is the where part. A slot left null is
  	// skipped when the statement is assembled.
  	String[] SqlText = new String[6];
  	// Only DECISIONS gets its own value source here. For any other collection slot 0 stays null,
  	// so the base class handles it.
  	if(Coll == DECISIONS)
  	{
  		StringBuffer SQL = new StringBuffer();
        SQL.append("select ");
        SQL.append("  A.DECISIONID as DECISIONID, ");
        SQL.append("  A.DECISIDESCRI as DECISIDESCRI, ");
        SQL.append("  A.DECISISEQUEN as DECISISEQUEN, ");
        SQL.append("  A.DECISIACTIVE as DECISIACTIVE, ");
        SQL.append("  A.DECISITEMPLA as DECISITEMPLA ");
        SqlText[0] = SQL.toString();
        SQL = new StringBuffer();
        SQL.append("from ");
        SQL.append("  QSU_DECISIONS A ");
        SqlText[1] = SQL.toString();
        SQL = new StringBuffer();
        SqlText[2] = SQL.toString();
        SQL = new StringBuffer();
        SqlText[3] = SQL.toString();
        SQL = new StringBuffer();
        SqlText[4] = SQL.toString();
        SQL = new StringBuffer();
        SqlText[5] = SQL.toString();
        // These column indexes must follow the order of the select list above, because the fetched
        // columns are matched to properties by position.
        ColAssignment.add(new Integer(Decision.DECISION_ID));
        ColAssignment.add(new Integer(Decision.DECISION_DESCRIPTION));
        ColAssignment.add(new Integer(Decision.DECISION_SEQUENCE));
        ColAssignment.add(new Integer(Decision.DECISION_ACTIVE));
        ColAssignment.add(new Integer(Decision.DECISION_TEMPLATE));
  	}
  	// A null first slot means this document built no query for the collection.
  	if(SqlText[0] == null)
  	{
      super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);
      return;
    }
    StringBuffer SQL = new StringBuffer();
    for(int i=0; i<6; i++)
    {
      if(SqlText[i] != null)
      {
        SQL.append(SqlText[i]);
        // after the where part, let the document add its own filter clause
        if(i == 2)
        {
          IDVariant AddWC = new IDVariant();
          DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()), new IDVariant(2L), AddWC);
          if(AddWC.stringValue().length() > 0)
          {
            if(SqlText[i].length() == 0) {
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
  
  public void InternalValidate(int Reason, IDVariant bError)
  {
  	MDOInit.InternalValidate(this, Reason, bError);
  }

  public String GetDBExpr(int PropIdx)
  {
    return "";
  }
  
  /**
   * Both shorter overloads end in the three-argument factory, with the missing arguments passed as
   * null.
   */
  public static Survey CreateSurvey()
  {
    return CreateSurvey(null, null);
  }
  
  public static Survey CreateSurvey(Object mainfrm, Object imdb)
  {
    return CreateSurvey(mainfrm, imdb, null);
  }
  
  public static Survey CreateSurvey(Object mainfrm, Object imdb, Object mainfrmCF)
  {
    // With no class name registered, a plain Survey is built directly. Otherwise the application
    // builds the registered class, and it must be a Survey or a subclass to pass the cast.
    Survey newobj = null;
    if(ClassName == null) {
      newobj = new Survey((MyWebEntryPoint) mainfrm, (IMDBObj) imdb);
    } else {
      // If both frame arguments are null while a class name is set, nothing is created and null is
      // returned.
      if(mainfrm == null) {
        mainfrm = mainfrmCF;
      }
      if(mainfrm != null)
      {
        IWebEntryPoint app = ((IWebEntryPoint) mainfrm).GetApplication();
        // A dotted name is split at its last dot into a component namespace and a document name.
        // For example, "Comp.MySurvey" asks component "Comp" for "MySurvey".
        if(ClassName.lastIndexOf('.') == -1) {
          newobj = (Survey) app.CreateDocument(ClassName);
        }
        else
        {
          String CompNameSpace = ClassName.substring(0, ClassName.lastIndexOf('.'));
          WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
          if(cmp != null) {
            newobj = (Survey) cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.') + 1));
          }
          else {
            // An unknown component is only logged. The method then returns null, so callers must
            // check the result.
            app.getDTTObj().AddMsg(1, "", 191,
              "CreateSurvey","Can't find component " + CompNameSpace
              + " while handling Survey class factory");
            app.getDTTObj().AddParameter("", "", "ClassName", ClassName);
          }
        }
      }
    }
    return newobj;
  }
  
  public synchronized static void SetClassName(String cn)
  {
  	ClassName = cn;
  }
  
  /**
   * This changes the shared class metadata, so the new concept applies to every Survey instance.
   * The lock guards the single property being changed.
   */
  public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept)
  {
    DOMDObj MD = GetDOMD_Survey();
    DOMDProp MPR = MD.GetProp(PropIdx.intValue());
    synchronized(MPR) {
      MPR.Concept = Concept.stringValue();
    }
  }
  
  public WebForm Show(int OpenAs)
  {
    DOMDObj MD = GetMD();
    IDVariant ClassName = new IDVariant(MD.FormName);
    // OnShow may change or clear the form name. An empty name means no form is opened and null is
    // returned.
    OnShow(ClassName);
    if(ClassName.stringValue().length() > 0)
    {
      return WebForm.NewInstance((WebEntryPoint) GetMainFrm(), (IMDBObj) GetIMDB(), ClassName.stringValue(), OpenAs, this);
    }
    return null;
  }
  
  public static boolean IsMyInstance(Object obj)
  {
    return obj instanceof Survey;
  }
  
  /**
   * The short form drops the package and its dot, so "VelleNex.Survey" becomes "Survey". It
   * is only shortened when Glb.ClassWithPackage reports a package.
   */
  public static String GetClassName(boolean FullName)
  {
    return FullName ? Survey.class.getName() 
    : (Glb.ClassWithPackage(Survey.class) ? Survey.class.getName().substring(Survey.class.getPackage().getName().length()+1) : Survey.class.getName());  
  }
  
  /**
   * The event is forwarded to the shared document helper. Without one, only a message is logged
   * and the event does nothing.
   */
  public void OnDuplicate(IDDocument SourceDocument){
   if (MainFrm.DocHelper != null)
     MainFrm.DocHelper.OnDuplicate(this,SourceDocument);
   else 
     MainFrm.DTTObj.AddMsg( 2, "", 998, "Global event",
                            "Global event OnDuplicate not called. Missing DocumentHelper instance");
  }

  public void OnGetNamedPropertyValue(IDVariant PropertyName, IDVariant PropertyValue){
   if (MainFrm.DocHelper != null)
     MainFrm.DocHelper.OnGetNamedPropertyValue(this,PropertyName, PropertyValue);
   else 
     MainFrm.DTTObj.AddMsg( 2, "", 998, "Global event",
                            "Global event OnGetNamedPropertyValue not called. Missing DocumentHelper instance");
  }

  /**
   * Builds an unsaved survey linked to the edition, its template and, unless the template is
   * anonymous, the recipient. Any exception is sent to ErrObj and the method returns null.
   */
  public static Survey Create(SurveyEdition edition_arg, Recipient recipient_arg, MyWebEntryPoint MainFrm, IMDBObj IMDB)
  {
    StringBuffer SQL = new StringBuffer();
    int TransCount = 0;
    int ReturnStatus = 0;
    try {

          TransCount = 0;
          // When EnterProc refuses entry, the method returns null before creating anything.
          if(!MainFrm.DTTObj.EnterProc("64E8353A-2E15-4D20-BDD4-0305F3AE5F85","Create","create survey using survey template passed and return to caller", 2, "Survey"))
            return null;
          MainFrm.DTTObj.AddParameter("64E8353A-2E15-4D20-BDD4-0305F3AE5F85","5FA4FD1C-D2A4-4412-903A-2EBC552C1FF3","edition", edition_arg);
          MainFrm.DTTObj.AddParameter("64E8353A-2E15-4D20-BDD4-0305F3AE5F85","F1A68556-9ECC-4BF3-9383-8F8F99A3F13C","recipient", recipient_arg);

          // Each step is traced in a fixed pattern: the old value before the assignment and the
          // new value after it.
          Survey survey = null;
          MainFrm.DTTObj.AddAssign("8124E9B9-76A8-4FAC-96B7-B114167D2A43","survey := new ()","",survey);
          survey = new Survey(MainFrm, IMDB);
          MainFrm.DTTObj.AddAssignNewValue("8124E9B9-76A8-4FAC-96B7-B114167D2A43","3954A2C4-4481-489E-97E4-10DC7318C2FD",survey);

          MainFrm.DTTObj.AddSubProc("BE692F69-8A3E-474E-9FE6-3CB572CC191F","survey.Init","");
          // Init runs before the fields are set, so the values assigned below are not overwritten
          // by defaults.
          survey.Init();
          Surveytemplate template = null;
          MainFrm.DTTObj.AddAssign("69C4DA75-6327-456E-AFED-3D8200476CFC","template := edition.Template","",template);
          // The null checks only guard the trace tokens. The edition and its template must be
          // non-null, or the assignment below throws and the catch path returns null.
          if(edition_arg != null)
           MainFrm.DTTObj.AddToken("69C4DA75-6327-456E-AFED-3D8200476CFC","5FA4FD1C-D2A4-4412-903A-2EBC552C1FF3",1376256,"edition.Template", edition_arg.TEMPLATE);
          template = edition_arg.TEMPLATE;
          MainFrm.DTTObj.AddAssignNewValue("69C4DA75-6327-456E-AFED-3D8200476CFC","9FCBC898-A82B-41EA-9AFF-FE19BFB078E8",template);

          MainFrm.DTTObj.AddAssign("3F6C34F5-B122-42FC-9350-AE3AAA1B39F7","survey.Survey Edition ID := edition.ID","",survey.getSURVEEDITIID());
          if(edition_arg != null)
           MainFrm.DTTObj.AddToken("3F6C34F5-B122-42FC-9350-AE3AAA1B39F7","5FA4FD1C-D2A4-4412-903A-2EBC552C1FF3",1376256,"edition.ID", edition_arg.getID());
          survey.setSURVEEDITIID(edition_arg.getID());
          MainFrm.DTTObj.AddAssignNewValue("3F6C34F5-B122-42FC-9350-AE3AAA1B39F7","3954A2C4-4481-489E-97E4-10DC7318C2FD",survey.getSURVEEDITIID());

          MainFrm.DTTObj.AddAssign("9C2360D7-4759-4139-8E9B-A87EEF7BCF12","survey.Surveytemplate ID := template.ID","",survey.getSURVEYTEMPID());
          if(template != null)
           MainFrm.DTTObj.AddToken("9C2360D7-4759-4139-8E9B-A87EEF7BCF12","9FCBC898-A82B-41EA-9AFF-FE19BFB078E8",1376256,"template.ID", template.getID());
          survey.setSURVEYTEMPID(template.getID());
          MainFrm.DTTObj.AddAssignNewValue("9C2360D7-4759-4139-8E9B-A87EEF7BCF12","3954A2C4-4481-489E-97E4-10DC7318C2FD",survey.getSURVEYTEMPID());

          MainFrm.DTTObj.AddAssign("BC3FF29E-08C5-40FB-92EF-BB39C4C7E320","survey.Survey Template := template","",survey.SURVEYTEMPLA);
          MainFrm.DTTObj.AddToken("BC3FF29E-08C5-40FB-92EF-BB39C4C7E320", "9FCBC898-A82B-41EA-9AFF-FE19BFB078E8",1376256,"template", template);
          survey.SURVEYTEMPLA = template;
          MainFrm.DTTObj.AddAssignNewValue("BC3FF29E-08C5-40FB-92EF-BB39C4C7E320","3954A2C4-4481-489E-97E4-10DC7318C2FD",survey.SURVEYTEMPLA);

          MainFrm.DTTObj.AddAssign("E9B006F3-96F1-4EF8-8588-2B8E0BFC446B","survey.Edition := edition","",survey.EDITION);
          MainFrm.DTTObj.AddToken("E9B006F3-96F1-4EF8-8588-2B8E0BFC446B", "5FA4FD1C-D2A4-4412-903A-2EBC552C1FF3",1376256,"edition", edition_arg);
          survey.EDITION = edition_arg;
          MainFrm.DTTObj.AddAssignNewValue("E9B006F3-96F1-4EF8-8588-2B8E0BFC446B","3954A2C4-4481-489E-97E4-10DC7318C2FD",survey.EDITION);

          MainFrm.DTTObj.AddIf("18077D59-E3A1-48EC-A344-8F9B8E3AC4EC","IF C! (template.Anonymous) and recipient != null   ","do not assign recipient ID if anonymous");
          if(template != null)
           MainFrm.DTTObj.AddToken("18077D59-E3A1-48EC-A344-8F9B8E3AC4EC","9FCBC898-A82B-41EA-9AFF-FE19BFB078E8",1376256,"template.Anonymous", template.getANONYMOUS().booleanValue());
          MainFrm.DTTObj.AddToken("18077D59-E3A1-48EC-A344-8F9B8E3AC4EC","F1A68556-9ECC-4BF3-9383-8F8F99A3F13C",1376256,"recipient", recipient_arg);
           // Anonymous templates never store the recipient's ID or description.
           if(!template.getANONYMOUS().booleanValue()
            && recipient_arg != null)
            {
              MainFrm.DTTObj.EnterIf("18077D59-E3A1-48EC-A344-8F9B8E3AC4EC","IF C! (template.Anonymous) and recipient != null   ","do not assign recipient ID if anonymous");
              MainFrm.DTTObj.AddAssign("70ACCF1D-1B6D-4FEA-ADDA-9AB8071B5E1E","survey.Recipient ID := recipient.ID","",survey.getRECIPIENTID());
              if(recipient_arg != null)
               MainFrm.DTTObj.AddToken("70ACCF1D-1B6D-4FEA-ADDA-9AB8071B5E1E","F1A68556-9ECC-4BF3-9383-8F8F99A3F13C",1376256,"recipient.ID", recipient_arg.getID());
              survey.setRECIPIENTID(recipient_arg.getID());
              MainFrm.DTTObj.AddAssignNewValue("70ACCF1D-1B6D-4FEA-ADDA-9AB8071B5E1E","3954A2C4-4481-489E-97E4-10DC7318C2FD",survey.getRECIPIENTID());

              MainFrm.DTTObj.AddAssign("7A35E627-DB49-4A50-9F51-40CA54348465","survey.Recipient Description := recipient.Description","",survey.getRECIPIDESCRI());
              if(recipient_arg != null)
               MainFrm.DTTObj.AddToken("7A35E627-DB49-4A50-9F51-40CA54348465","F1A68556-9ECC-4BF3-9383-8F8F99A3F13C",1376256,"recipient.Description", recipient_arg.getDESCRIPTION());
              survey.setRECIPIDESCRI(recipient_arg.getDESCRIPTION());
              MainFrm.DTTObj.AddAssignNewValue("7A35E627-DB49-4A50-9F51-40CA54348465","3954A2C4-4481-489E-97E4-10DC7318C2FD",survey.getRECIPIDESCRI());
            }
          MainFrm.DTTObj.EndIfBlk("18077D59-E3A1-48EC-A344-8F9B8E3AC4EC");

          MainFrm.DTTObj.AddAssign("BD2EF4AB-5B6D-4C12-B783-CF64CF452896","survey.Recipient := recipient","",survey.RECIPIENT);
          MainFrm.DTTObj.AddToken("BD2EF4AB-5B6D-4C12-B783-CF64CF452896", "F1A68556-9ECC-4BF3-9383-8F8F99A3F13C",1376256,"recipient", recipient_arg);
          // The recipient object is linked even when the template is anonymous. Only the ID and
          // description are withheld.
          survey.RECIPIENT = recipient_arg;
          MainFrm.DTTObj.AddAssignNewValue("BD2EF4AB-5B6D-4C12-B783-CF64CF452896","3954A2C4-4481-489E-97E4-10DC7318C2FD",survey.RECIPIENT);

          MainFrm.DTTObj.AddReturn("3E69B62D-0D83-4AAF-A826-1113E55E0C68","RETURN survey","",survey);
          MainFrm.DTTObj.ExitProc("64E8353A-2E15-4D20-BDD4-0305F3AE5F85","Create","create survey using survey template passed and return to caller", 2, "Survey");
          return survey;

    }
    catch(Exception _e) {
      MainFrm.DTTObj.AddException("64E8353A-2E15-4D20-BDD4-0305F3AE5F85","Create","create survey using survey template passed and return to caller", _e);
      MainFrm.ErrObj.ProcError("Survey", "Create", _e);
      // ExitProc also runs on the error path, so every EnterProc is matched by an exit.
      MainFrm.DTTObj.ExitProc("64E8353A-2E15-4D20-BDD4-0305F3AE5F85","Create","create survey using survey template passed and return to caller", 2, "Survey");
      return null;
    }
  }
  

}
