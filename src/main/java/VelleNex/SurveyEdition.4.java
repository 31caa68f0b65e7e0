package VelleNex;

import com.progamma.IDCachedRowSet;
import com.progamma.IDL;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.IDCollection;
import com.progamma.doc.IDDocument;
import java.util.ListIterator;

/**
 * Document for one survey edition. It holds the edition's surveys in SURVEYS and the shared
 * TEMPLATE that every survey loaded here is linked to.
 */
public class SurveyEdition extends IDDocument
{
  private MyWebEntryPoint MainFrm;
  private IMDBObj IMDB;
  public IDCollection SURVEYS = new IDCollection();
  public Surveytemplate TEMPLATE = null;

/**
 * Returns 0 on success or when EnterProc declines entry, and -1 after an exception has been
 * reported to ErrObj. A light value of -1 selects lean loading; any other value, 0 included, loads
 * each survey's additional properties.
 */
public int loadSurveys (IDVariant light) 
{
  StringBuffer SQL = new StringBuffer();
  int OK = 0;
  int TransCount = 0;

  try 
  {
       TransCount = 0;
       OK = 0;
       // When EnterProc returns false nothing is loaded and no ExitProc is issued, so callers get
       // 0 just as on success.
       if (!MainFrm.DTTObj.EnterProc ("97D4FF3C-7104-4B3E-A364-14761CF5419D", "load Surveys", "", 3, "Survey Edition")) return 0;
       MainFrm.DTTObj.AddParameter ("97D4FF3C-7104-4B3E-A364-14761CF5419D", "0259F677-72CA-457F-8CB6-6C2A3FB1AE8A", "light", light);
       MainFrm.DTTObj.AddIf ("0AC2363A-F843-4826-84C0-B28E88ACE4A2", "IF C! (Surveys.Loaded)", "");
       if (SURVEYS != null)
           MainFrm.DTTObj.AddToken ("0AC2363A-F843-4826-84C0-B28E88ACE4A2", "73C17040-D70D-4EC4-86BD-163468667206", 1376256, "Surveys.Loaded", SURVEYS.Loaded());
       // An already loaded collection is not re-read, but the loop below still runs over it, so
       // template, edition and detail loading are repeated on every call.
       if (!SURVEYS.Loaded())
       {
       MainFrm.DTTObj.EnterIf ("0AC2363A-F843-4826-84C0-B28E88ACE4A2", "IF C! (Surveys.Loaded)", "");
       // Load the collection only if it was not already loaded
       MainFrm.DTTObj.AddSubProc ("5E0FA7B1-CE32-4B64-BB34-DCB63A628692", "Survey Edition.Load Collection From DB", "");
       MainFrm.DTTObj.AddParameter ("5E0FA7B1-CE32-4B64-BB34-DCB63A628692", "D651EE7E-4940-4EDC-9702-AFF4C473E0BF", "Collection", SURVEYS);
       LoadCollectionDirect (SURVEYS);
       }
       MainFrm.DTTObj.EndIfBlk ("0AC2363A-F843-4826-84C0-B28E88ACE4A2");
       
        MainFrm.DTTObj.AddSubProc ("A5AFC56E-9D4B-44E0-99FC-371F04106DF1", "Template.load Additional Properties", "");
        // In this code -1 is the true value, as the "true" token at the light test shows.
        TEMPLATE.loadAdditionalProperties (new IDVariant(-1L));
  
        int Inext0 = 0;
        MainFrm.DTTObj.AddForEach ("FA195747-3539-4462-8069-95C9925107B3", "FOR EACH Surveys ROW", "");
        ListIterator li$ = SURVEYS.GetLoopCollection().listIterator();
        while (li$.hasNext())
 	       {
         Survey s = (Survey) li$.next();
         Inext0++;
         // CheckLoop can end the loop early, and any surveys after that point get neither the
         // template nor the edition link.
         if (!MainFrm.DTTObj.CheckLoop("FA195747-3539-4462-8069-95C9925107B3",Inext0))
           break;  

         MainFrm.DTTObj.AddAssign ("C838C2C0-3D7B-44C2-950F-7A65E2B0043F", "Survey s.Survey Template := Template", "", s.SURVEYTEMPLA);
         MainFrm.DTTObj.AddToken ("C838C2C0-3D7B-44C2-950F-7A65E2B0043F", "6DF7E3A9-0D8D-42E7-B0C0-DD22F027516D", 1376256, "Template", TEMPLATE);
         // Every survey points to the same TEMPLATE instance, not to a copy.
         s.SURVEYTEMPLA = TEMPLATE;
         MainFrm.DTTObj.AddAssignNewValue  ("C838C2C0-3D7B-44C2-950F-7A65E2B0043F", "6B3857FE-FBCF-42EA-B45B-72B204FC9CDF", s.SURVEYTEMPLA);
         
         MainFrm.DTTObj.AddAssign ("DED425A6-E348-4B6E-B61D-9E66F524A2B0", "Survey s.Edition := Survey Edition", "", s.EDITION);
        MainFrm.DTTObj.AddToken ("DED425A6-E348-4B6E-B61D-9E66F524A2B0", "FD991098-CEAB-43A7-A6AD-969C94E2C5D6", 2162688, "Survey Edition", this);
        s.EDITION = this;
        MainFrm.DTTObj.AddAssignNewValue  ("DED425A6-E348-4B6E-B61D-9E66F524A2B0", "6B3857FE-FBCF-42EA-B45B-72B204FC9CDF", s.EDITION);

        MainFrm.DTTObj.AddIf ("F4662773-4F81-43F3-B619-CD16C99FE23B", "IF light == true", "");
        MainFrm.DTTObj.AddToken ("F4662773-4F81-43F3-B619-CD16C99FE23B", "0259F677-72CA-457F-8CB6-6C2A3FB1AE8A", 1376256, "light", light);
        MainFrm.DTTObj.AddToken ("F4662773-4F81-43F3-B619-CD16C99FE23B", "78B75DA3-DBDF-11D4-900E-726096000000", 589824, "true", new IDVariant(-1L));
        // The comparison is against -1 (true), so only an exact true takes the lean path.
        if (light.equals(new IDVariant(-1L), true)) 
        {
        MainFrm.DTTObj.EnterIf ("F4662773-4F81-43F3-B619-CD16C99FE23B", "IF light == true", "");
        // This is a LEAN loading: the survey loads only the result description and
        // it DOES NOT load all the details!
        MainFrm.DTTObj.AddSubProc ("3EB82F16-021D-43B8-B4B7-D740EB3FD603", "s.load Result Description", "");
        s.loadResultDescription();
        
        // In case the survey is anonymous then we DO NOT load the name and company name of the
        // recipient
        MainFrm.DTTObj.AddIf ("908F45BA-6B05-4938-BE81-D93A8770EE23", "IF Survey s.is Anonymous ()", "");
        if (s.isAnonymous())
        {
        MainFrm.DTTObj.EnterIf ("908F45BA-6B05-4938-BE81-D93A8770EE23", "IF Survey s.is Anonymous ()", "");
  MainFrm.DTTObj.AddAssign ("7ABB7B36-9F3C-4ECB-9B33-8EC2232FBC30", "Survey s.Recipient Description := Anonymous", "", 
   s.getRECIPIDESCRI());
  MainFrm.DTTObj.AddToken ("7ABB7B36-9F3C-4ECB-9B33-8EC2232FBC30", "BCBE6854-330B-491A-8370-2A3172973F24", 589824, "Anonymous", new IDVariant("*Anonimo*"));
 // The placeholder replaces any recipient text, and loadRecipient is never called for anonymous
 // surveys, so no real name or company is read in lean mode.
 s.setRECIPIDESCRI(new IDVariant("*Anonimo*"));
  MainFrm.DTTObj.AddAssignNewValue  ("7ABB7B36-9F3C-4ECB-9B33-8EC2232FBC30", "6B3857FE-FBCF-42EA-B45B-72B204FC9CDF", 
   s.getRECIPIDESCRI());

  MainFrm.DTTObj.AddAssign ("A3956F13-4645-4068-A72C-A0AE30321397", "Survey s.Recipient Company Description := Anonymous", "", 
   s.getRECICOMPDESC());
  MainFrm.DTTObj.AddToken ("A3956F13-4645-4068-A72C-A0AE30321397", "BCBE6854-330B-491A-8370-2A3172973F24", 589824, "Anonymous", new IDVariant("*Anonimo*"));
 s.setRECICOMPDESC(new IDVariant("*Anonimo*"));
  MainFrm.DTTObj.AddAssignNewValue  ("A3956F13-4645-4068-A72C-A0AE30321397", "6B3857FE-FBCF-42EA-B45B-72B204FC9CDF", 
   s.getRECICOMPDESC());
        }
        else 
        {
        MainFrm.DTTObj.EnterElse ("566BAEEC-0EDD-46EC-B565-FA37952167D3", "ELSE", "", "908F45BA-6B05-4938-BE81-D93A8770EE23");
  MainFrm.DTTObj.AddSubProc ("811489E0-B554-4F89-964D-4BF2FE9449DA", "s.load Recipient", "");
 s.loadRecipient();
        }
        MainFrm.DTTObj.EndIfBlk ("908F45BA-6B05-4938-BE81-D93A8770EE23");
        }
        else 
        {
        MainFrm.DTTObj.EnterElse ("B8C8DD97-CCF2-44D9-AA47-2425E7A65F5C", "ELSE", "", "F4662773-4F81-43F3-B619-CD16C99FE23B");
 MainFrm.DTTObj.AddSubProc ("580BD173-1681-41A5-8285-7ADB136C3F4C", "s.Load Additional Properties", "");
 s.LoadAdditionalProperties();
        }
        MainFrm.DTTObj.EndIfBlk ("F4662773-4F81-43F3-B619-CD16C99FE23B");
     } // matches: while (li$.hasNext())
       MainFrm.DTTObj.EndForEach ("FA195747-3539-4462-8069-95C9925107B3", "FOR EACH Surveys ROW", "", Inext0);
       
       MainFrm.DTTObj.ExitProc ("97D4FF3C-7104-4B3E-A364-14761CF5419D", "load Surveys", "", 3, "Survey Edition");
   // OK is never changed after it is set to 0, so the normal path always returns 0.
   return OK;
 }
 catch (Exception e) 
 {
   MainFrm.DTTObj.AddException ("97D4FF3C-7104-4B3E-A364-14761CF5419D", "load Surveys", "", e);
   MainFrm.ErrObj.ProcError ("SurveyEdition", "loadSurveys", e);
 }
  // Reached only from the catch block, which keeps EnterProc and ExitProc paired even after a
  // failure.
  MainFrm.DTTObj.ExitProc ("97D4FF3C-7104-4B3E-A364-14761CF5419D", "load Surveys", "", 3, "Survey Edition");
  return -1;
 }


/**
 * Creates a survey for the recipient, saves it and sends it. Returns 0 on success, when Create
 * yields null, or when EnterProc declines entry, and -1 after an exception.
 */
public int startSurvey(Recipient recipient) 
{
  StringBuffer SQL = new StringBuffer();
  int OK = 0;
  int TransCount = 0;

  try 
  {
       TransCount = 0;
       OK = 0;
       if (!MainFrm.DTTObj.EnterProc ("3DC8E153-FF11-42BB-9797-907EFE73A7EE", "start Survey", "method to create Survey and send email", 3, "Survey Edition")) return 0;
    
       MainFrm.DTTObj.AddParameter ("3DC8E153-FF11-42BB-9797-907EFE73A7EE", "6F473A28-4EA9-4204-AE50-5FAFC40D3694", "recipient", recipient);
   
       Survey v_SURVEY = null;
       MainFrm.DTTObj.AddAssign ("CC1E2D9B-75BB-481F-BF48-9843FEFDF888", "survey := Survey.Create (Survey Edition, recipient)", "", v_SURVEY);
       MainFrm.DTTObj.AddToken ("CC1E2D9B-75BB-481F-BF48-9843FEFDF888", "FD991098-CEAB-43A7-A6AD-969C94E2C5D6", 2162688, "Survey Edition", this);
       MainFrm.DTTObj.AddToken ("CC1E2D9B-75BB-481F-BF48-9843FEFDF888", "6F473A28-4EA9-4204-AE50-5FAFC40D3694", 
         1376256, "recipient", recipient);
       v_SURVEY = Survey.Create(this, recipient, MainFrm, IMDB);
       MainFrm.DTTObj.AddAssignNewValue  ("CC1E2D9B-75BB-481F-BF48-9843FEFDF888", "6A1DE54B-A84E-4D66-86D8-53AF6B0DED5E", v_SURVEY);

       MainFrm.DTTObj.AddIf ("45679BDC-DB8D-4C1D-A273-D8D0F82B3B44", "IF survey", "");
       MainFrm.DTTObj.AddToken ("45679BDC-DB8D-4C1D-A273-D8D0F82B3B44", "6A1DE54B-A84E-4D66-86D8-53AF6B0DED5E", 1376256, "survey", v_SURVEY != null);
       // If Create returns null, nothing is saved, sent or added, and the method still returns 0.
       if (v_SURVEY != null) 
       {
        MainFrm.DTTObj.EnterIf ("45679BDC-DB8D-4C1D-A273-D8D0F82B3B44", "IF survey", "");
      IDVariant v_OK = null;
  MainFrm.DTTObj.AddAssign ("2DA785CA-E11E-4E91-B30D-E967EC006A7F", "ok := survey.Save To DB (??, ??)", "", v_OK);
  v_OK = new IDVariant(v_SURVEY.SaveToDB());
  MainFrm.DTTObj.AddAssignNewValue  ("2DA785CA-E11E-4E91-B30D-E967EC006A7F", "10A3DF39-92CF-4130-A664-65804CA36999", v_OK);

  MainFrm.DTTObj.AddIf ("ED125572-90EB-43DC-AF14-0040DDD1A428", "IF ok", "");
  MainFrm.DTTObj.AddToken ("ED125572-90EB-43DC-AF14-0040DDD1A428", "10A3DF39-92CF-4130-A664-65804CA36999", 1376256, "ok", v_OK.booleanValue());
  // Sending and recipient loading happen only after a successful save.
  if (v_OK.booleanValue()) 
{
        MainFrm.DTTObj.EnterIf ("ED125572-90EB-43DC-AF14-0040DDD1A428", "IF ok", "");
 MainFrm.DTTObj.AddSubProc ("45B26FAB-7EB7-4859-AC4F-7B18FDC178CF", "survey.Send", "");
 v_SURVEY.Send(new IDVariant(0L));

  MainFrm.DTTObj.AddIf ("37CDFC3A-05F0-45AC-BE8B-1D1B788C4BE2", "IF survey.is Anonymous () == false", "");
  MainFrm.DTTObj.AddToken ("37CDFC3A-05F0-45AC-BE8B-1D1B788C4BE2", "78B75DA4-DBDF-11D4-900E-726096000000", 589824, "false", new IDVariant(0L));
  // The same convention applies here: 0 is false, so the recipient is loaded only for surveys that
  // are not anonymous, and only after Send.
  if (new IDVariant(v_SURVEY.isAnonymous()).equals(new IDVariant(0L), true)) 
{
        MainFrm.DTTObj.EnterIf ("37CDFC3A-05F0-45AC-BE8B-1D1B788C4BE2", "IF survey.is Anonymous () == false", "");
 MainFrm.DTTObj.AddSubProc ("4C46C4C2-C81A-4EA1-BB55-DE013CC88DA5", "survey.load Recipient", "");
 v_SURVEY.loadRecipient();
} // matches if (...)   
  MainFrm.DTTObj.EndIfBlk ("37CDFC3A-05F0-45AC-BE8B-1D1B788C4BE2");
       } // matches if (...)   
  MainFrm.DTTObj.EndIfBlk ("ED125572-90EB-43DC-AF14-0040DDD1A428");

      MainFrm.DTTObj.AddSubProc ("A0497094-5334-4B8D-A401-0893798984A4", "Surveys.Add", "");
 MainFrm.DTTObj.AddParameter ("A0497094-5334-4B8D-A401-0893798984A4", "C2AB269C-74FF-4505-8638-ABE47554F141", "New Document", v_SURVEY);
 // This sits outside the save check, so a survey whose save failed is still added to SURVEYS.
 SURVEYS.Add(v_SURVEY);
       } // matches if (...)   
       MainFrm.DTTObj.EndIfBlk ("45679BDC-DB8D-4C1D-A273-D8D0F82B3B44");
 MainFrm.DTTObj.ExitProc ("3DC8E153-FF11-42BB-9797-907EFE73A7EE", "start Survey", "method to create Survey and send email", 3, "Survey Edition");
   return OK;
 }
 catch (Exception e) 
 {
   MainFrm.DTTObj.AddException ("3DC8E153-FF11-42BB-9797-907EFE73A7EE", "start Survey", "method to create Survey and send email", e);
   MainFrm.ErrObj.ProcError ("SurveyEdition", "startSurvey", e);
 }
 MainFrm.DTTObj.ExitProc ("3DC8E153-FF11-42BB-9797-907EFE73A7EE", "start Survey", "method to create Survey and send email", 3, "Survey Edition");
   return -1;
 }

/**
 * Sets NUMBER to the count of QSU_SURVEYS rows whose SURVEEDITIID equals this edition's ID.
 * Returns 0 on success and -1 after an exception.
 */
public int computeCount() 
 {
  StringBuffer SQL = new StringBuffer();
  int OK = 0;
  int TransCount = 0;

  try 
  {
       TransCount = 0;
       OK = 0;
       if (!MainFrm.DTTObj.EnterProc ("3295FF43-6949-4C79-B678-E9EB8A8DF431", "compute Count", "Computes how many Surveys belong to the Edition\nWe perform a query to avoid loading the (possibly) laee number of surveys in the collection", 3, "Survey Edition")) return 0;
       //Computes how many Surveys belong to the Edition
       //We perform a query to avoid loading the (possibly) large number of surveys in the collection
       // Queries to Custom Qualibus
       IDVariant v_VCOUNT = new IDVariant (0, 1);
       // The 0 start value is what NUMBER receives when the query yields no readable row.
       MainFrm.DTTObj.AddAssign ("3579F906-BE6E-4455-8C02-C1AFE23642C5", "v Count := 0", "", v_VCOUNT);
       MainFrm.DTTObj.AddAssignNewValue  ("3579F906-BE6E-4455-8C02-C1AFE23642C5", "F61143E3-F36E-4CD7-8FF2-4363A0CE977D", v_VCOUNT);
    	 SQL = new StringBuffer();
         SQL.append ("select ");
		     SQL.append ("  COUNT(*) as COUNT1 ");
		     SQL.append ("from ");
		     SQL.append ("  QSU_SURVEYS A ");
		     // CSql renders the ID as a literal for the Custom Qualibus connection, because the ID
		     // is concatenated into the statement text.
		     SQL.append ("where (A.SURVEEDITIID = "+ IDL.CSql (getID(), 0, MainFrm.CustomQualibusObject.DBO())+") ");

  MainFrm.DTTObj.AddQuery ("821D77FE-B5C5-41D3-890E-20F80D8E81BE", "Custom Qualibus (Custom Qualibus): Select into variables", "", 1280, SQL.toString());
       IDCachedRowSet QV =  MainFrm.CustomQualibusObject.DBO().OpenRS(SQL);
       // The cursor is moved before any field is read, and the second EOF test decides whether
       // COUNT1 is taken at all.
       if  ( !QV.EOF()) QV.MoveNext();
       MainFrm.DTTObj.EndQuery ("821D77FE-B5C5-41D3-890E-20F80D8E81BE");
       MainFrm.DTTObj.AddDBDataSource (QV, SQL);
       if  ( !QV.EOF())
       {
			   v_VCOUNT = QV.Get ("COUNT1", 1);
            // Field Select Into: Variable
         MainFrm.DTTObj.AddToken ("821D77FE-B5C5-41D3-890E-20F80D8E81BE", "F61143E3-F36E-4CD7-8FF2-4363A0CE977D", 1376256, "v Count", v_VCOUNT);
		   }
       QV.Close();
       MainFrm.DTTObj.AddAssign ("86252693-4D50-4139-9C39-50E2FF6A9FE1", "Number := v Count", "", getNUMBER());
       MainFrm.DTTObj.AddToken ("86252693-4D50-4139-9C39-50E2FF6A9FE1", "F61143E3-F36E-4CD7-8FF2-4363A0CE977D", 
         1376256, "v Count", new IDVariant (v_VCOUNT));
       // NUMBER receives a new IDVariant built from v_VCOUNT, not the variable itself.
       setNUMBER (new IDVariant (v_VCOUNT));
       MainFrm.DTTObj.AddAssignNewValue  ("86252693-4D50-4139-9C39-50E2FF6A9FE1", "8FF6B6DA-A222-4193-B934-30E145EE2099", getNUMBER());

 MainFrm.DTTObj.ExitProc ("3295FF43-6949-4C79-B678-E9EB8A8DF431", "compute Count", "Computes how many Surveys belong to the Edition\nWe perform a query to avoid loading the (possibly) laee number of surveys in the collection", 3, "Survey Edition");
   return OK;
 }
   catch (Exception e) 
    {
    MainFrm.DTTObj.AddException ("3295FF43-6949-4C79-B678-E9EB8A8DF431", "compute Count", "Computes how many Surveys belong to the Edition\nWe perform a query to avoid loading the (possibly) laee number of surveys in the collection", e);
    MainFrm.ErrObj.ProcError ("SurveyEdition", "computeCount", e);
  }
  MainFrm.DTTObj.ExitProc ("3295FF43-6949-4C79-B678-E9EB8A8DF431", "compute Count", "Computes how many Surveys belong to the Edition\nWe perform a query to avoid loading the (possibly) laee number of surveys in the collection", 3, "Survey Edition");
  return -1;
 }
}
