package VelleNex;
import com.progamma.IDCachedRowSet;
import com.progamma.IDL;
import com.progamma.IDVariant;
import com.progamma.doc.IDCollection;
import com.progamma.doc.IDDocument;
import java.util.ListIterator;

/**
 * Document for a survey edition. It holds the edition's surveys and its template, and it derives
 * the submitted count and the average result of those surveys.
 */
public class SurveyEdition extends IDDocument {
  private MyWebEntryPoint MainFrm;
  // Surveys belonging to this Edition
  public IDCollection SURVEYS = new IDCollection();
  // Template used to create Surveys related to this Edition
  public Surveytemplate TEMPLATE = null;

  // Sets the Survey Template
  public int setTemplate(Surveytemplate template)
  {
    int TransCount;
    int ReturnStatus;
    StringBuffer SQL = new StringBuffer();
    TransCount = 0;
    ReturnStatus = 0;
    try
    {
      if (!MainFrm.DTTObj.EnterProc("3585789E-921C-4E11-ACBE-66A60B66429F", "set Template", "Sets the Survey Template", 3, "Survey Edition"))
        return 0;
      MainFrm.DTTObj.AddParameter("3585789E-921C-4E11-ACBE-66A60B66429F", "97A6F868-B692-433C-97F4-536554A83A23", "template", template);
      MainFrm.DTTObj.AddAssign("9AC0C6B9-2D33-4194-8127-91A901C67C4D", "Template := template", "", TEMPLATE);
      MainFrm.DTTObj.AddToken("9AC0C6B9-2D33-4194-8127-91A901C67C4D", "97A6F868-B692-433C-97F4-536554A83A23", 1376256, "template", template);
      // TEMPLATE and SURVEYTEMPID are assigned one after the other so that the object reference
      // and the stored template ID agree.
      TEMPLATE = template;
      MainFrm.DTTObj.AddAssignNewValue("9AC0C6B9-2D33-4194-8127-91A901C67C4D", "6DF7E3A9-0D8D-42E7-B0C0-DD22F027516D", TEMPLATE);
      MainFrm.DTTObj.AddAssign("AC9F863A-CC55-4F51-8E50-133D4C1322B3", "Surveytemplate ID := template.ID", "", getSURVEYTEMPID());
      if (template  != null) MainFrm.DTTObj.AddToken("AC9F863A-CC55-4F51-8E50-133D4C1322B3", "97A6F868-B692-433C-97F4-536554A83A23", 1376256, "template.ID", template.getID());
      setSURVEYTEMPID(template.getID());
      MainFrm.DTTObj.AddAssignNewValue("AC9F863A-CC55-4F51-8E50-133D4C1322B3", "E4388800-80E8-4058-B6E6-2AD2863F294A", getSURVEYTEMPID());
      MainFrm.DTTObj.ExitProc("3585789E-921C-4E11-ACBE-66A60B66429F", "set Template", "Sets the Survey Template", 3, "Survey Edition");
      // 0 means the template and its ID were both set. -1 means an exception was reported through
      // ErrObj.
      return 0;
    }
    catch (Exception _e) 
    {
      MainFrm.DTTObj.AddException("3585789E-921C-4E11-ACBE-66A60B66429F", "set Template", "Sets the Survey Template", _e);
      MainFrm.ErrObj.ProcError("SurveyEdition", "setTemplate", _e);
      MainFrm.DTTObj.ExitProc("3585789E-921C-4E11-ACBE-66A60B66429F", "set Template", "Sets the Survey Template", 3, "Survey Edition");
    }
    return -1;
  }

  // Computes how many Surveys belonging to the Edition were submitted.
  // A query is used to avoid loading a possibly large number of surveys in the collection.
  public int computeSubmittedCount()
  {
    IDCachedRowSet QV;
    int TransCount;
    int ReturnStatus;
    StringBuffer SQL = new StringBuffer();
    TransCount = 0;
    ReturnStatus = 0;
    try
    {
      if (!MainFrm.DTTObj.EnterProc("1048DD7E-BF3A-477E-843B-B58727D199D1", "compute Submitted Count", "Computes how many Surveys belonging to the Edition where submitted\nWe perform a query to avoid loading the (possibly) laee number of surveys in the collection", 3, "Survey Edition"))
        return 0;
      IDVariant v_VCOUNT;
      v_VCOUNT = new IDVariant(0, 1);
      MainFrm.DTTObj.AddAssign("E2DF07BF-6937-4670-9AC8-F06B51896EB9", "v Count := 0", "", v_VCOUNT);
      MainFrm.DTTObj.AddAssignNewValue("E2DF07BF-6937-4670-9AC8-F06B51896EB9", "70AED6F2-D5F9-4712-B175-EBF6AAAC336E", v_VCOUNT);
      SQL = new StringBuffer();
      SQL.append("select ");
      SQL.append("  COUNT(*) as COUNT1 ");
      SQL.append("from ");
      SQL.append("  QSU_SURVEYS A ");
      // A survey counts as submitted when its SURVEYSUBMIT column is set. Rows with a null value
      // are excluded, so the count can be 0 even when the edition has surveys.
      SQL.append("where (NOT ((A.SURVEYSUBMIT IS NULL))) ");      
      // The edition ID is written into the SQL text as a literal formatted by IDL.CSql for the
      // database of CustomQualibusObject.
      SQL.append("and   (A.SURVEEDITIID = " + IDL.CSql(getID(), 0, MainFrm.CustomQualibusObject.DBO()) + ") ");
      MainFrm.DTTObj.AddQuery("2292B04E-2DF4-4F36-99FD-044FFCBB38B3", "Custom Qualibus (Custom Qualibus): Select into variables", "", 1280, SQL.toString());
      QV = MainFrm.CustomQualibusObject.DBO().OpenRS(SQL);
      // we take the first available value
      if(!QV.EOF()){
      	QV.MoveNext();
      }
      MainFrm.DTTObj.EndQuery("2292B04E-2DF4-4F36-99FD-044FFCBB38B3");
      MainFrm.DTTObj.AddDBDataSource(QV, SQL);
      // With no row the count keeps its initial 0, so NUMBERSUBMIT is set to 0 rather than left
      // unchanged.
      if(!QV.EOF()){
        v_VCOUNT = QV.Get("COUNT1",1);
        MainFrm.DTTObj.AddToken("2292B04E-2DF4-4F36-99FD-044FFCBB38B3", "70AED6F2-D5F9-4712-B175-EBF6AAAC336E", 1376256, "v Count", v_VCOUNT);
      }
      // The rowset is closed before NUMBERSUBMIT is set. An exception thrown before this line
      // skips the close.
      QV.Close();
      MainFrm.DTTObj.AddAssign("4FEE1DC9-F177-4D7D-86E3-CCE46660BD47", "Number Submitted := v Count", "", getNUMBERSUBMIT());
      MainFrm.DTTObj.AddToken("4FEE1DC9-F177-4D7D-86E3-CCE46660BD47", "70AED6F2-D5F9-4712-B175-EBF6AAAC336E", 1376256, "v Count", new IDVariant(v_VCOUNT));
      // NUMBERSUBMIT is stored on the document, so callers read the result through getNUMBERSUBMIT
      // rather than from the return value.
      setNUMBERSUBMIT(new IDVariant(v_VCOUNT));
      MainFrm.DTTObj.AddAssignNewValue("4FEE1DC9-F177-4D7D-86E3-CCE46660BD47", "E9D129D8-EC0F-46B9-B177-41A998D81899", getNUMBERSUBMIT());
      MainFrm.DTTObj.ExitProc("1048DD7E-BF3A-477E-843B-B58727D199D1", "compute Submitted Count", "Computes how many Surveys belonging to the Edition where submitted\nWe perform a query to avoid loading the (possibly) laee number of surveys in the collection", 3, "Survey Edition");
      // 0 means success. -1 is returned only after the error has been reported through
      // ErrObj.ProcError.
      return 0;
    }
    catch (Exception _e) 
    {
      MainFrm.DTTObj.AddException("1048DD7E-BF3A-477E-843B-B58727D199D1", "compute Submitted Count", "Computes how many Surveys belonging to the Edition where submitted\nWe perform a query to avoid loading the (possibly) laee number of surveys in the collection", _e);
      MainFrm.ErrObj.ProcError("SurveyEdition", "computeSubmittedCount", _e);
      MainFrm.DTTObj.ExitProc("1048DD7E-BF3A-477E-843B-B58727D199D1", "compute Submitted Count", "Computes how many Surveys belonging to the Edition where submitted\nWe perform a query to avoid loading the (possibly) laee number of surveys in the collection", 3, "Survey Edition");
    }
    return -1;
  }

  // Loads the surveys if needed, then reloads recipient and QApp data of each one
  public int UpdateQappDataForEachSurvey()
  {
    int TransCount;
    int ReturnStatus;
    StringBuffer SQL = new StringBuffer();
    TransCount = 0;
    ReturnStatus = 0;
    try
    {
      if (!MainFrm.DTTObj.EnterProc("DE8C99D0-79E1-452F-AC93-7A2374182EA7", "Update Qapp Data For Each Survey", "", 3, "Survey Edition"))
        return 0;
      MainFrm.DTTObj.AddIf("A9E0F857-31CC-4CE0-9A92-332EC31D1CC2", "IF Surveys.Count () == 0", "");
      if (SURVEYS  != null) MainFrm.DTTObj.AddToken("A9E0F857-31CC-4CE0-9A92-332EC31D1CC2", "73C17040-D70D-4EC4-86BD-163468667206", 1376256, "Surveys.Count ()", new IDVariant(SURVEYS.Count()));
      // Surveys are loaded only when the collection is empty. Surveys already in memory are used
      // as they are, so rows added in the database after that load are not seen. An edition with
      // no surveys runs the load again on every call.
      if (new IDVariant(SURVEYS.Count()).equals(new IDVariant(0L), true))
      {
        MainFrm.DTTObj.EnterIf("A9E0F857-31CC-4CE0-9A92-332EC31D1CC2", "IF Surveys.Count () == 0", "");
        MainFrm.DTTObj.AddSubProc("130A5833-4E0B-46E6-84FD-F2DD078C43DC", "Survey Edition.load Surveys", "");
        loadSurveys(new IDVariant(0L));
      }
      MainFrm.DTTObj.EndIfBlk("A9E0F857-31CC-4CE0-9A92-332EC31D1CC2");
      int DTT_C3 = 0;
      MainFrm.DTTObj.AddForEach("5E2E8FFF-56B5-44F9-97C8-F11C40C5A9E9", "FOR EACH Surveys ROW", "");
      for (ListIterator L3 = SURVEYS.GetLoopCollection().listIterator(); L3.hasNext();)
      {
        Survey C3_SURVEYS = (Survey)(L3.next());
        DTT_C3++;
        // When CheckLoop returns false the loop stops early and the remaining surveys are not
        // refreshed, yet the method still returns 0.
        if (!MainFrm.DTTObj.CheckLoop("5E2E8FFF-56B5-44F9-97C8-F11C40C5A9E9", DTT_C3))
          break;
        MainFrm.DTTObj.AddAssign("36E4B3F6-5CAB-4B6A-A47F-6FBAFA970AFA", "Survey s.Edition := Survey Edition", "", C3_SURVEYS.EDITION);
        MainFrm.DTTObj.AddToken("36E4B3F6-5CAB-4B6A-A47F-6FBAFA970AFA", "FD991098-CEAB-43A7-A6AD-969C94E2C5D6", 2162688, "Survey Edition", this);
        // The back reference is set before loadRecipient and recomputeRelatedQAppData, so each
        // survey points to this edition when those calls run.
        C3_SURVEYS.EDITION = this;
        MainFrm.DTTObj.AddAssignNewValue("36E4B3F6-5CAB-4B6A-A47F-6FBAFA970AFA", "F81E917B-5F06-41FB-8ABE-7FB1E6340033", C3_SURVEYS.EDITION);
        MainFrm.DTTObj.AddSubProc("2A37AA8C-94D3-4145-92C9-BEA54233E43A", "s.load Recipient", "");
        C3_SURVEYS.loadRecipient();
        MainFrm.DTTObj.AddSubProc("34B8AC43-6ECC-41C2-AC21-51BCB80C5627", "s.recompute Related QApp Data", "");
        C3_SURVEYS.recomputeRelatedQAppData();
      }
      MainFrm.DTTObj.EndForEach("5E2E8FFF-56B5-44F9-97C8-F11C40C5A9E9", "FOR EACH Surveys ROW", "", DTT_C3);
      MainFrm.DTTObj.ExitProc("DE8C99D0-79E1-452F-AC93-7A2374182EA7", "Update Qapp Data For Each Survey", "", 3, "Survey Edition");
      return 0;
    }
    catch (Exception _e) 
    {
      MainFrm.DTTObj.AddException("DE8C99D0-79E1-452F-AC93-7A2374182EA7", "Update Qapp Data For Each Survey", "", _e);
      MainFrm.ErrObj.ProcError("SurveyEdition", "UpdateQappDataForEachSurvey", _e);
      MainFrm.DTTObj.ExitProc("DE8C99D0-79E1-452F-AC93-7A2374182EA7", "Update Qapp Data For Each Survey", "", 3, "Survey Edition");
    }
    // -1 means an exception was reported. Surveys refreshed before the failure keep their new
    // data.
    return -1;
  }

  // Average result of the submitted surveys; null when there is no survey
  public IDVariant getAverage()
  {
    int TransCount;
    int ReturnStatus;
    StringBuffer SQL = new StringBuffer();
    TransCount = 0;
    ReturnStatus = 0;
    try
    {
      if (!MainFrm.DTTObj.EnterProc("AFACC45B-2E51-429E-8751-56C20F1B6ECE", "get Average", "", 2, "Survey Edition"))
        return new IDVariant();
      IDVariant v_AVERAGE;
      v_AVERAGE = null;
      MainFrm.DTTObj.AddAssign("E29FDA5E-DB8E-4DD1-937A-0669CDE7C078", "average := null", "", v_AVERAGE);
      // The empty variant is the value returned when the collection holds no surveys.
      v_AVERAGE = new IDVariant();
      MainFrm.DTTObj.AddAssignNewValue("E29FDA5E-DB8E-4DD1-937A-0669CDE7C078", "9D77009E-AE43-4802-A7A6-FF4C82B996CF", v_AVERAGE);
      IDVariant v_COUNT;
      v_COUNT = new IDVariant(0, 1);
      MainFrm.DTTObj.AddAssign("13D2EEC3-1B11-49EC-8F44-9893069A8711", "count := 0", "", v_COUNT);
      MainFrm.DTTObj.AddAssignNewValue("13D2EEC3-1B11-49EC-8F44-9893069A8711", "0C4B8541-3A8A-4BD5-9AE0-3743B7D6A54D", v_COUNT);
      MainFrm.DTTObj.AddIf("E01E3D80-FCDA-4ED5-97D0-9E3DE3289863", "IF Surveys.Count () > 0", "");
      if (SURVEYS  != null) MainFrm.DTTObj.AddToken("E01E3D80-FCDA-4ED5-97D0-9E3DE3289863", "73C17040-D70D-4EC4-86BD-163468667206", 1376256, "Surveys.Count ()", new IDVariant(SURVEYS.Count()));
      // Only the surveys currently in the collection are considered, and nothing is loaded here.
      // If the collection has not been loaded, the result is the empty variant.
      if (new IDVariant(SURVEYS.Count()).compareTo(new IDVariant(0L), true) > 0)
      {
        MainFrm.DTTObj.EnterIf("E01E3D80-FCDA-4ED5-97D0-9E3DE3289863", "IF Surveys.Count () > 0", "");
        MainFrm.DTTObj.AddAssign("40A5237D-0BEF-49A2-B663-DE010799CA27", "average := C0", "", v_AVERAGE);
        // The sum starts at zero only here, so an edition with no surveys in the collection keeps
        // the empty variant set above.
        v_AVERAGE = new IDVariant(0, 2);
        MainFrm.DTTObj.AddAssignNewValue("40A5237D-0BEF-49A2-B663-DE010799CA27", "9D77009E-AE43-4802-A7A6-FF4C82B996CF", v_AVERAGE);
        int DTT_C3 = 0;
        MainFrm.DTTObj.AddForEach("63B10939-E880-49BE-84DA-F49564678B29", "FOR EACH Surveys ROW", "");
        for (ListIterator L3 = SURVEYS.GetLoopCollection().listIterator(); L3.hasNext();)
        {
          Survey C3_SURVEYS = (Survey)(L3.next());
          DTT_C3++;
          if (!MainFrm.DTTObj.CheckLoop("63B10939-E880-49BE-84DA-F49564678B29", DTT_C3))
            break;
          MainFrm.DTTObj.AddIf("816BF3A1-4E47-4338-A179-95BDB43FB6D6", "IF Survey s.Submitted", "");
          if (C3_SURVEYS  != null) MainFrm.DTTObj.AddToken("816BF3A1-4E47-4338-A179-95BDB43FB6D6", "34A67AE4-FAFD-4BFD-AA2C-4850E8AB823F", 1376256, "Survey s.Submitted", C3_SURVEYS.getSUBMITTED().booleanValue());
          // Surveys that are not submitted add nothing to the sum or the count. For results 4, 5
          // and 9 submitted and one survey not submitted, the sum is 18, the count is 3 and the
          // average is 6.
          if (C3_SURVEYS.getSUBMITTED().booleanValue())
          {
            MainFrm.DTTObj.EnterIf("816BF3A1-4E47-4338-A179-95BDB43FB6D6", "IF Survey s.Submitted", "");
            IDVariant v_CURRENTVALUE;
            v_CURRENTVALUE = null;
            MainFrm.DTTObj.AddAssign("DC1976D2-E679-476D-B559-81F490DA631A", "current Value := Survey s.Result", "", v_CURRENTVALUE);
            if (C3_SURVEYS  != null) MainFrm.DTTObj.AddToken("DC1976D2-E679-476D-B559-81F490DA631A", "34A67AE4-FAFD-4BFD-AA2C-4850E8AB823F", 1376256, "Survey s.Result", C3_SURVEYS.getRESULT());
            v_CURRENTVALUE = new IDVariant(C3_SURVEYS.getRESULT(), 2);
            MainFrm.DTTObj.AddAssignNewValue("DC1976D2-E679-476D-B559-81F490DA631A", "5B0858F8-B01B-447D-90C2-6E8CE1333960", v_CURRENTVALUE);
            MainFrm.DTTObj.AddAssign("0600BFF5-ACC8-46A7-BFDA-BEB557353B05", "average := average + current Value", "", v_AVERAGE);
            MainFrm.DTTObj.AddToken("0600BFF5-ACC8-46A7-BFDA-BEB557353B05", "9D77009E-AE43-4802-A7A6-FF4C82B996CF", 1376256, "average", v_AVERAGE);
            MainFrm.DTTObj.AddToken("0600BFF5-ACC8-46A7-BFDA-BEB557353B05", "5B0858F8-B01B-447D-90C2-6E8CE1333960", 1376256, "current Value", v_CURRENTVALUE);
            v_AVERAGE = IDL.Add(v_AVERAGE, v_CURRENTVALUE);
            MainFrm.DTTObj.AddAssignNewValue("0600BFF5-ACC8-46A7-BFDA-BEB557353B05", "9D77009E-AE43-4802-A7A6-FF4C82B996CF", v_AVERAGE);
            // count only submitted surveys
            MainFrm.DTTObj.AddAssign("839D8F28-BDE1-4AF1-8554-471EB5D51091", "count := count + 1", "", v_COUNT);
            MainFrm.DTTObj.AddToken("839D8F28-BDE1-4AF1-8554-471EB5D51091", "0C4B8541-3A8A-4BD5-9AE0-3743B7D6A54D", 1376256, "count", v_COUNT);
            // The count is kept separate from the collection size so the divisor covers submitted
            // surveys only.
            v_COUNT = IDL.Add(v_COUNT, new IDVariant(1L));
            MainFrm.DTTObj.AddAssignNewValue("839D8F28-BDE1-4AF1-8554-471EB5D51091", "0C4B8541-3A8A-4BD5-9AE0-3743B7D6A54D", v_COUNT);
          }
          MainFrm.DTTObj.EndIfBlk("816BF3A1-4E47-4338-A179-95BDB43FB6D6");
        }
        MainFrm.DTTObj.EndForEach("63B10939-E880-49BE-84DA-F49564678B29", "FOR EACH Surveys ROW", "", DTT_C3);
        MainFrm.DTTObj.AddIf("9FC35450-B547-429E-9396-F2EB98497F53", "IF count > 0", "");
        MainFrm.DTTObj.AddToken("9FC35450-B547-429E-9396-F2EB98497F53", "0C4B8541-3A8A-4BD5-9AE0-3743B7D6A54D", 1376256, "count", v_COUNT);
        // When surveys exist but none is submitted, count stays 0 and the method returns the zero
        // sum rather than the empty variant. The division never runs with a zero divisor.
        if (v_COUNT.compareTo(new IDVariant(0L), true) > 0)
        {
          MainFrm.DTTObj.EnterIf("9FC35450-B547-429E-9396-F2EB98497F53", "IF count > 0", "");
          MainFrm.DTTObj.AddAssign("E2979A3F-FBFC-442B-BE75-1C3C8B2F52E9", "average := average / count", "", v_AVERAGE);
          MainFrm.DTTObj.AddToken("E2979A3F-FBFC-442B-BE75-1C3C8B2F52E9", "9D77009E-AE43-4802-A7A6-FF4C82B996CF", 1376256, "average", v_AVERAGE);
          MainFrm.DTTObj.AddToken("E2979A3F-FBFC-442B-BE75-1C3C8B2F52E9", "0C4B8541-3A8A-4BD5-9AE0-3743B7D6A54D", 1376256, "count", v_COUNT);
          v_AVERAGE = IDL.Div(v_AVERAGE, v_COUNT);
          MainFrm.DTTObj.AddAssignNewValue("E2979A3F-FBFC-442B-BE75-1C3C8B2F52E9", "9D77009E-AE43-4802-A7A6-FF4C82B996CF", v_AVERAGE);
        }
        MainFrm.DTTObj.EndIfBlk("9FC35450-B547-429E-9396-F2EB98497F53");
      }
      MainFrm.DTTObj.EndIfBlk("E01E3D80-FCDA-4ED5-97D0-9E3DE3289863");
      MainFrm.DTTObj.AddReturn("A858D7AD-95EF-4C66-81D9-EC6710442EB7", "RETURN average", "", v_AVERAGE);
      MainFrm.DTTObj.ExitProc("AFACC45B-2E51-429E-8751-56C20F1B6ECE", "get Average", "Describe what this procedure is used for", 2, "Survey Edition");
      return v_AVERAGE;
    }
    catch (Exception _e) 
    {
      MainFrm.DTTObj.AddException("AFACC45B-2E51-429E-8751-56C20F1B6ECE", "get Average", "", _e);
      MainFrm.ErrObj.ProcError("SurveyEdition", "getAverage", _e);
      MainFrm.DTTObj.ExitProc("AFACC45B-2E51-429E-8751-56C20F1B6ECE", "get Average", "", 2, "Survey Edition");
    }
    // After an exception the caller gets the empty variant. It cannot be told apart from the
    // no-survey result.
    return new IDVariant();
  }
}
