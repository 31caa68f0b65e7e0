package VelleNex;

import com.progamma.IDArray;
import com.progamma.IDVariant;
import com.progamma.doc.IDDocument;

//------------------------------------------------------------------------------
// Document class Question
//------------------------------------------------------------------------------

public class Question extends IDDocument
{
  /**
   * Every method dereferences this field first and again in its catch block, so it must be set
   * before any call. If it is null, the exception raised inside the catch block escapes to the
   * caller.
   */
  private MyWebEntryPoint MainFrm;

  //--------------------------------------------------------------------------
  // procedure Question.decide Field Flag
  //--------------------------------------------------------------------------
   /* Internal Parameters:
    * "admin View" as Boolean.
    * paramIn
    * Declaration of Local Variables: 
    * "field Flags" as Long.
    * Declaration of Return Variable:
    * Return as Long.*/
  public IDVariant decideFieldFlag(IDVariant adminView)
  {
    IDVariant decideFieldFlagRet = new IDVariant();
    StringBuffer LocBuffer = new StringBuffer();
    int TransCount = 0;
    int ReturnStatus = 0;

    try
    {
      TransCount = 0;

      // When EnterProc returns false, the method returns the empty IDVariant created above and
      // computes no flags. Callers must therefore accept an empty result as well as a number.
      if (!MainFrm.DTTObj.EnterProc("827AB08A-7CFC-4D07-8CB3-4121DA2CC6B7", 
          "decide Field Flag", 
          "compute field's flag \n" + 
          "1.Admin is allowed to answer the question when owner is organization and rest question would be disabled for admin(because already answered   by user) \n" + 
          "2.User is not allowed to see the questions when owner is organiz", 
          2, "Question"))
        return decideFieldFlagRet;

      // Initialize Parameters 
      MainFrm.DTTObj.AddParameter("827AB08A-7CFC-4D07-8CB3-4121DA2CC6B7", 
        "7DB95B9F-9639-43F9-974B-DDFE0E7F583F", 
        "admin View", adminView);

      // Initialize Vars 
      IDVariant v_FIELDFLAGS = null;

      // This is logged before the assignment, so the trace records v_FIELDFLAGS while it is still
      // null. The new value is reported by AddAssignNewValue after the OR.
      MainFrm.DTTObj.AddAssign("602F145C-81C0-45CB-B189-38EC7048A74F", 
        "field Flags := In Form | Visible | Header Above Form | Enabled", 
        "", v_FIELDFLAGS);

      // generate tags for the expression
      MainFrm.DTTObj.AddToken("602F145C-81C0-45CB-B189-38EC7048A74F", 
        "52CC2AD7-D3A1-4D80-9703-5FA4BDBD4EAD", 589824, "In Form", 
        new IDVariant(262144L));

      // Each AddToken in this group matches one operand of the OR assignment below. Keep the two
      // in step when editing, or the trace will show operands that differ from the computed value.
      MainFrm.DTTObj.AddToken("602F145C-81C0-45CB-B189-38EC7048A74F", 
        "D5F860AF-7CE2-4B12-8AA9-FE78F172FC20", 589824, "Visible", 
        new IDVariant(2L));

      MainFrm.DTTObj.AddToken("602F145C-81C0-45CB-B189-38EC7048A74F", 
        "FAC78A9D-9B70-4E3D-A986-D9EB5E88D6D3", 589824, 
        "Header Above Form", new IDVariant(4194304L));

      MainFrm.DTTObj.AddToken("602F145C-81C0-45CB-B189-38EC7048A74F", 
        "25E76DB8-484E-4311-BF88-1A39B47EBF58", 589824, "Enabled", 
        new IDVariant(1L));

      // Default flags for every case the two IF tests below leave alone: 262144 | 2 | 4194304 | 1
      // = 4456451. The four bits do not overlap, so the OR equals their sum and stays well inside
      // int range.
      v_FIELDFLAGS = new IDVariant(new IDVariant(new IDVariant(
          new IDVariant(262144L).intValue() | new IDVariant(2L).intValue())
          .intValue() | new IDVariant(4194304L).intValue()).intValue() | new 
          IDVariant(1L).intValue());

      MainFrm.DTTObj.AddAssignNewValue("602F145C-81C0-45CB-B189-38EC7048A74F", 
        "0458DF83-0372-482D-9C0E-5A5CDBB985E3", v_FIELDFLAGS);

      // Conditional Code 
      MainFrm.DTTObj.AddIf("0BF5F33A-D8AA-4214-8A24-4E6EEAD5AB84", 
        "IF admin View", "");

      // A null adminView throws here, before any flag is chosen. The catch block then reports it
      // and returns an empty IDVariant.
      MainFrm.DTTObj.AddToken("0BF5F33A-D8AA-4214-8A24-4E6EEAD5AB84", 
        "7DB95B9F-9639-43F9-974B-DDFE0E7F583F", 1376256, "admin View", 
        adminView.booleanValue());

      if (adminView.booleanValue())
      {
        MainFrm.DTTObj.EnterIf("0BF5F33A-D8AA-4214-8A24-4E6EEAD5AB84", 
          "IF admin View", "");

        // Conditional Code 
        MainFrm.DTTObj.AddIf("C4914878-CB31-4C71-9AE2-CB6031A1CF05", 
          "IF Owner != Organization", 
          "Admin is allowed to answer the question when owner is organization\n" + 
          "and rest question would be disabled for admin(because already answered by user)");

        MainFrm.DTTObj.AddToken("C4914878-CB31-4C71-9AE2-CB6031A1CF05", 
          "5CE8BC8D-5EFD-402B-8EF4-01910DFC72C8", 1376256, "Owner", 
          getOWNER());

        MainFrm.DTTObj.AddToken("C4914878-CB31-4C71-9AE2-CB6031A1CF05", 
          "19F1BF78-FE66-4618-8207-D98B9D5ED0FD", 589824, "Organization", 
          new IDVariant(2L));

        // Admin view with Owner other than 2 ("Organization") drops only the Enabled bit, so
        // 4456451 becomes 4456450. Admin view with Owner 2 keeps the enabled default.
        if (getOWNER().compareTo(new IDVariant(2L), true) != 0)
        {
          MainFrm.DTTObj.EnterIf("C4914878-CB31-4C71-9AE2-CB6031A1CF05", 
            "IF Owner != Organization", 
            "Admin is allowed to answer the question when owner is organization\n" + 
            "and rest question would be disabled for admin(because already answered by user)");

          MainFrm.DTTObj.AddAssign("19052A66-5E11-49C9-B1ED-21731A081D1D", 
            "field Flags := In Form | Visible | Header Above Form", "", 
            v_FIELDFLAGS);

          MainFrm.DTTObj.AddToken("19052A66-5E11-49C9-B1ED-21731A081D1D", 
            "52CC2AD7-D3A1-4D80-9703-5FA4BDBD4EAD", 589824, "In Form", 
            new IDVariant(262144L));

          MainFrm.DTTObj.AddToken("19052A66-5E11-49C9-B1ED-21731A081D1D", 
            "D5F860AF-7CE2-4B12-8AA9-FE78F172FC20", 589824, "Visible", 
            new IDVariant(2L));

          MainFrm.DTTObj.AddToken("19052A66-5E11-49C9-B1ED-21731A081D1D", 
            "FAC78A9D-9B70-4E3D-A986-D9EB5E88D6D3", 589824, 
            "Header Above Form", new IDVariant(4194304L));

          v_FIELDFLAGS = new IDVariant(new IDVariant(
              new IDVariant(262144L).intValue() | new IDVariant(2L).intValue())
              .intValue() | new IDVariant(4194304L).intValue());

          MainFrm.DTTObj.AddAssignNewValue("19052A66-5E11-49C9-B1ED-21731A081D1D", 
            "0458DF83-0372-482D-9C0E-5A5CDBB985E3", v_FIELDFLAGS);
        }

        // Closes the inner IF trace block whether or not the branch was entered, which keeps
        // EnterIf/EndIfBlk pairs balanced.
        MainFrm.DTTObj.EndIfBlk("C4914878-CB31-4C71-9AE2-CB6031A1CF05");
      }
      else
      {
        MainFrm.DTTObj.EnterElse("0A2B5547-E581-40AF-80F1-2A935C8901C4", 
          "ELSE", "", "0BF5F33A-D8AA-4214-8A24-4E6EEAD5AB84");

        // Conditional Code 
        MainFrm.DTTObj.AddIf("81DB0FEE-E717-46D2-898B-CA65B36320C4", 
          "IF Owner == Organization", 
          "user is now allowed to see the questions when owner is organization");

        MainFrm.DTTObj.AddToken("81DB0FEE-E717-46D2-898B-CA65B36320C4", 
          "5CE8BC8D-5EFD-402B-8EF4-01910DFC72C8", 1376256, "Owner", 
          getOWNER());

        MainFrm.DTTObj.AddToken("81DB0FEE-E717-46D2-898B-CA65B36320C4", 
          "19F1BF78-FE66-4618-8207-D98B9D5ED0FD", 589824, "Organization", 
          new IDVariant(2L));

        // Non-admin view with Owner 2 drops only the Visible bit, so 4456451 becomes 4456449. Any
        // other Owner keeps the visible, enabled default.
        if (getOWNER().equals(new IDVariant(2L), true))
        {
          MainFrm.DTTObj.EnterIf("81DB0FEE-E717-46D2-898B-CA65B36320C4", 
            "IF Owner == Organization", 
            "user is now allowed to see the questions when owner is organization");

          MainFrm.DTTObj.AddAssign("FFF44FCE-1C82-45AB-B7E7-CE46ECD4794A", 
            "field Flags := In Form | Enabled | Header Above Form", "", 
            v_FIELDFLAGS);

          MainFrm.DTTObj.AddToken("FFF44FCE-1C82-45AB-B7E7-CE46ECD4794A", 
            "52CC2AD7-D3A1-4D80-9703-5FA4BDBD4EAD", 589824, "In Form", 
            new IDVariant(262144L));

          MainFrm.DTTObj.AddToken("FFF44FCE-1C82-45AB-B7E7-CE46ECD4794A", 
            "25E76DB8-484E-4311-BF88-1A39B47EBF58", 589824, "Enabled", 
            new IDVariant(1L));

          MainFrm.DTTObj.AddToken("FFF44FCE-1C82-45AB-B7E7-CE46ECD4794A", 
            "FAC78A9D-9B70-4E3D-A986-D9EB5E88D6D3", 589824, 
            "Header Above Form", new IDVariant(4194304L));

          v_FIELDFLAGS = new IDVariant(new IDVariant(
              new IDVariant(262144L).intValue() | new IDVariant(1L).intValue())
              .intValue() | new IDVariant(4194304L).intValue());

          MainFrm.DTTObj.AddAssignNewValue("FFF44FCE-1C82-45AB-B7E7-CE46ECD4794A", 
            "0458DF83-0372-482D-9C0E-5A5CDBB985E3", v_FIELDFLAGS);
        }

        MainFrm.DTTObj.EndIfBlk("81DB0FEE-E717-46D2-898B-CA65B36320C4");
      }

      // Closes the outer IF/ELSE trace block opened on the admin View test. Both branches reach
      // this point.
      MainFrm.DTTObj.EndIfBlk("0BF5F33A-D8AA-4214-8A24-4E6EEAD5AB84");

      // Never null here, because the default OR assignment runs before either branch can change
      // it.
      decideFieldFlagRet = v_FIELDFLAGS;
      MainFrm.DTTObj.AddReturn("62FE5450-360E-47D5-839A-F7C016DACEA3", 
        "RETURN", "", v_FIELDFLAGS);

      MainFrm.DTTObj.ExitProc("827AB08A-7CFC-4D07-8CB3-4121DA2CC6B7", 
        "decide Field Flag", 
        "compute field's flag \n" + 
        "1.Admin is allowed to answer the question when owner is organization and rest question would be disabled for admin(because already answered   by user) \n" + 
        "2.User is not allowed to see the questions when owner is organiz", 
        2, "Question");
      return decideFieldFlagRet;
    }

    catch (Exception _e)
    {
      MainFrm.DTTObj.AddException("827AB08A-7CFC-4D07-8CB3-4121DA2CC6B7", 
        "decide Field Flag", 
        "compute field's flag \n" + 
        "1.Admin is allowed to answer the question when owner is organization and rest question would be disabled for admin(because already answered   by user) \n" + 
        "2.User is not allowed to see the questions when owner is organiz", 
        _e);
      // After reporting, ExitProc still runs so the trace's enter/exit pairing stays balanced. The
      // caller gets an empty IDVariant, the same result as when EnterProc refuses entry, so the
      // two cases cannot be told apart by the return value.
      MainFrm.ErrObj.ProcError("Question", "decideFieldFlag", _e);

      MainFrm.DTTObj.ExitProc("827AB08A-7CFC-4D07-8CB3-4121DA2CC6B7", 
        "decide Field Flag", 
        "compute field's flag \n" + 
        "1.Admin is allowed to answer the question when owner is organization and rest question would be disabled for admin(because already answered   by user) \n" + 
        "2.User is not allowed to see the questions when owner is organiz", 
        2, "Question");
      decideFieldFlagRet = new IDVariant();
      return decideFieldFlagRet;
    }
  }

  //--------------------------------------------------------------------------
  // procedure Question.get Field Height
  //--------------------------------------------------------------------------
  public IDVariant getFieldHeight()
  {
    IDVariant getFieldHeightRet = new IDVariant();
    StringBuffer LocBuffer = new StringBuffer();
    int TransCount = 0;
    int ReturnStatus = 0;

    try
    {
      TransCount = 0;

      if (!MainFrm.DTTObj.EnterProc("20C610CD-EE41-44E0-B29A-CF3683BA38CE", 
          "get Field Height", "", 2, "Question"))
        return getFieldHeightRet;

      // Fixed height of 250 on every successful path, independent of the document's data.
      getFieldHeightRet = new IDVariant(250L);

      MainFrm.DTTObj.AddReturn("EE70D442-ACC1-420B-B6F2-81933001C3F6", 
        "RETURN C250", "", getFieldHeightRet);

      MainFrm.DTTObj.ExitProc("20C610CD-EE41-44E0-B29A-CF3683BA38CE", 
        "get Field Height", "Describe what this procedure is used for", 2, 
        "Question");
      return getFieldHeightRet;
    }

    catch (Exception _e)
    {
      MainFrm.DTTObj.AddException("20C610CD-EE41-44E0-B29A-CF3683BA38CE", 
        "get Field Height", "", _e);
      MainFrm.ErrObj.ProcError("Question", "getFieldHeight", _e);

      MainFrm.DTTObj.ExitProc("20C610CD-EE41-44E0-B29A-CF3683BA38CE", 
        "get Field Height", "", 2, "Question");
      getFieldHeightRet = new IDVariant();
      return getFieldHeightRet;
    }
  }

  //--------------------------------------------------------------------------
  // procedure Question.get Field Type
  //--------------------------------------------------------------------------
  public IDVariant getFieldType()
  {
    IDVariant getFieldTypeRet = new IDVariant();
    StringBuffer LocBuffer = new StringBuffer();
    int TransCount = 0;
    int ReturnStatus = 0;

    try
    {
      TransCount = 0;

      if (!MainFrm.DTTObj.EnterProc("10F8C3F8-6480-4431-8C4C-814359B5C363", 
          "get Field Type", "", 2, "Question"))
        return getFieldTypeRet;

      // Always 5 on success, which the trace labels "Character". A failure returns an empty
      // IDVariant instead.
      getFieldTypeRet = new IDVariant(5L);

      MainFrm.DTTObj.AddReturn("CC18BAF5-1841-41F6-8ABA-C64662A0701F", 
        "RETURN Character", "", getFieldTypeRet);

      MainFrm.DTTObj.ExitProc("10F8C3F8-6480-4431-8C4C-814359B5C363", 
        "get Field Type", "Describe what this procedure is used for", 2, 
        "Question");
      return getFieldTypeRet;
    }

    catch (Exception _e)
    {
      MainFrm.DTTObj.AddException("10F8C3F8-6480-4431-8C4C-814359B5C363", 
        "get Field Type", "", _e);
      MainFrm.ErrObj.ProcError("Question", "getFieldType", _e);

      MainFrm.DTTObj.ExitProc("10F8C3F8-6480-4431-8C4C-814359B5C363", 
        "get Field Type", "", 2, "Question");
      getFieldTypeRet = new IDVariant();
      return getFieldTypeRet;
    }
  }

  //--------------------------------------------------------------------------
  // procedure Question.get Mask
  //--------------------------------------------------------------------------
  public IDVariant getMask()
  {
    IDVariant getMaskRet = new IDVariant();
    StringBuffer LocBuffer = new StringBuffer();
    int TransCount = 0;
    int ReturnStatus = 0;

    try
    {
      TransCount = 0;

      if (!MainFrm.DTTObj.EnterProc("16FABD06-F776-465C-AAFF-34839B26F41B", 
          "get Mask", "", 2, "Question"))
        return getMaskRet;

      // Returns an empty string on success. On failure the caller gets an uninitialised IDVariant
      // instead, which is not the same value.
      getMaskRet = new IDVariant("");

      MainFrm.DTTObj.AddReturn("9FC3A74E-5F3A-4586-8AA3-DF5ED8D772CF", 
        "RETURN C\"\"", "", getMaskRet);

      MainFrm.DTTObj.ExitProc("16FABD06-F776-465C-AAFF-34839B26F41B", 
        "get Mask", "Describe what this procedure is used for", 2, "Question");
      return getMaskRet;
    }

    catch (Exception _e)
    {
      MainFrm.DTTObj.AddException("16FABD06-F776-465C-AAFF-34839B26F41B", 
        "get Mask", "", _e);
      MainFrm.ErrObj.ProcError("Question", "getMask", _e);

      MainFrm.DTTObj.ExitProc("16FABD06-F776-465C-AAFF-34839B26F41B", 
        "get Mask", "", 2, "Question");
      getMaskRet = new IDVariant();
      return getMaskRet;
    }
  }

  //--------------------------------------------------------------------------
  // procedure Question.compute Info For Chart
  //--------------------------------------------------------------------------
  public IDArray computeInfoForChart(IDVariant forSpecificEdition)
  {
    // Stays null on every path, including refused entry and failure, so callers must handle a null
    // array. forSpecificEdition is only recorded in the trace and does not affect the result.
    IDArray computeInfoForChartRet = null;
    StringBuffer LocBuffer = new StringBuffer();
    int TransCount = 0;
    int ReturnStatus = 0;

    try
    {
      TransCount = 0;

      if (!MainFrm.DTTObj.EnterProc("3CD4FD98-BD10-4F96-84EC-39CA4D1A77D2", 
          "compute Info For Chart", "", 2, "Question"))
        return computeInfoForChartRet;

      // Initialize Parameters 
      MainFrm.DTTObj.AddParameter("3CD4FD98-BD10-4F96-84EC-39CA4D1A77D2", 
        "FDE0E0CA-262F-4AC0-AA0C-80DA0F3375DB", 
        "for Specific Edition", forSpecificEdition);

      MainFrm.DTTObj.Add(new IDVariant("ABSTRACT").stringValue(), 
        new IDVariant(999L).intValue(), new IDVariant(1L).intValue());

      MainFrm.DTTObj.AddReturn("9489ABFE-FEFF-4CBC-8F84-F582D1B64C37", 
        "RETURN null   ", "", null);

      MainFrm.DTTObj.ExitProc("3CD4FD98-BD10-4F96-84EC-39CA4D1A77D2", 
        "compute Info For Chart", "Describe what this procedure is used for", 
        2, "Question");
      return computeInfoForChartRet;
    }

    catch (Exception _e)
    {
      MainFrm.DTTObj.AddException("3CD4FD98-BD10-4F96-84EC-39CA4D1A77D2", 
        "compute Info For Chart", "", _e);
      MainFrm.ErrObj.ProcError("Question", "computeInfoForChart", _e);

      MainFrm.DTTObj.ExitProc("3CD4FD98-BD10-4F96-84EC-39CA4D1A77D2", 
        "compute Info For Chart", "", 2, "Question");
      return computeInfoForChartRet;
    }
  }

}; // end of Question
