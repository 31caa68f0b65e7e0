package VelleNex;

import com.progamma.IDCachedRowSet;
import com.progamma.IDL;
import com.progamma.IDMap;
import com.progamma.IDVariant;
import com.progamma.doc.IDCollection;
import com.progamma.doc.IDDocument;
import java.util.ListIterator;

/**
 * Document for one survey edition; its methods build statistics over the surveys of this edition
 * that have been submitted.
 */
public class SurveyEdition extends IDDocument {

  private MyWebEntryPoint MainFrm;

   /**
    * Starts out null and must be set before either map method is called; a null template throws
    * inside the try, so the method returns null.
    */
   public Surveytemplate                                TEMPLATE = null;

    /**
     *   Returns a map with the numer of surveys whose result correspond to each 
     *    result criterion
     */

   public IDMap getResultMap() 
    { 
        StringBuffer SQL = new StringBuffer();                           
        int 	     TransCount = 0;                                         
        int          ReturnStatus = 0;
        try 
        {                       
            TransCount = 0;
            // When the tracer refuses entry, the method returns null before any work, so callers
            // must handle null here as well as after an error.
            if (MainFrm.DTTObj.EnterProc("218C3011-C347-4180-8888-D218627C2A76", "get Result Map", "Returns a map with the numer of surveys whose result correspond to each ", 2, "Survey Edition") == false) return null;
            IDMap result_results = null;
            MainFrm.DTTObj.AddAssign("71F4A54A-53DE-4CDD-9814-E18C20EB3616", "results := new ()", "", result_results);
        {
            result_results = new IDMap();
            MainFrm.DTTObj.AddAssignNewValue("71F4A54A-53DE-4CDD-9814-E18C20EB3616", "3C3FAA7F-1AAA-4B24-A31F-90510914F819", result_results);
        }
            //declare the total number of surveys        
            IDVariant result_submittedCount = new IDVariant(0, 2);
            MainFrm.DTTObj.AddAssign("FB08240A-4E4C-4431-BBBE-FD46DD7FBC17", "submittedCount := 0", "", result_submittedCount);
        {
            MainFrm.DTTObj.AddAssignNewValue("FB08240A-4E4C-4431-BBBE-FD46DD7FBC17", "A0907421-0433-4A9C-8B82-86F0706E1D16", result_submittedCount);
        }
            MainFrm.DTTObj.AddSubProc("398D45E3-7437-4FBE-9379-EDF0868B70EF", "Template.Load Collection From DB", "");
            MainFrm.DTTObj.AddParameter("398D45E3-7437-4FBE-9379-EDF0868B70EF", "24A91E17-971F-4106-BE4F-B92EC2EA6E80", "Collection", TEMPLATE.RESULTCRITER);
            // The result criteria are loaded from the database before they are read, so the loop
            // below sees the stored criteria rather than whatever the collection held before.
            TEMPLATE.LoadCollectionDirect(TEMPLATE.RESULTCRITER);
            IDCollection result_criteria = null;
            MainFrm.DTTObj.AddAssign("AD503223-917F-4679-8005-F15E4C1BE293", "criteria := Template.Resultcriteria", "", result_criteria);
        {
            // This null check guards only the trace token; the template has already been
            // dereferenced above.
            if ((TEMPLATE) != null) MainFrm.DTTObj.AddToken("AD503223-917F-4679-8005-F15E4C1BE293", "6DF7E3A9-0D8D-42E7-B0C0-DD22F027516D", 1376256, "Template.Resultcriteria", TEMPLATE.RESULTCRITER);
            result_criteria = TEMPLATE.RESULTCRITER;
            MainFrm.DTTObj.AddAssignNewValue("AD503223-917F-4679-8005-F15E4C1BE293", "DD4B6FD8-DE97-4D36-BD6E-EAF3AF94272E", result_criteria);
        }
            //Here we fill the total number of surveys        
            SQL = new StringBuffer();
        {
            SQL.append("select ");
            SQL.append("  COUNT(*) as COUNT1 ");
            SQL.append("from ");
            SQL.append("  QSU_SURVEYS A ");
            SQL.append("where (A.SURVEEDITIID = " + IDL.CSql(getID(), 0, MainFrm.CustomQualibusObject.DBO()) + ") ");
            // Only submitted surveys are counted. The per-criterion query below uses the same
            // filters, so each percentage is a share of this same population.
            SQL.append("and   (NOT ((A.SURVEYSUBMIT IS NULL))) ");
        }
            MainFrm.DTTObj.AddQuery("97FA4429-12D0-487E-A3D0-3DE65255B209", "Custom Qualibus (Custom Qualibus): Select into variables", "", 1280, SQL.toString());
            IDCachedRowSet myRS = MainFrm.CustomQualibusObject.DBO().OpenRS(SQL);
            // Advance onto the single row the count returns, if there is one; without a row,
            // submittedCount keeps its initial 0.
            if (myRS.EOF() == false) myRS.MoveNext();
            MainFrm.DTTObj.EndQuery("97FA4429-12D0-487E-A3D0-3DE65255B209");
            MainFrm.DTTObj.AddDBDataSource(myRS, SQL);
        {
            if (myRS.EOF() == false)
            {
                result_submittedCount = myRS.Get( "COUNT1", 2 );
                MainFrm.DTTObj.AddToken("97FA4429-12D0-487E-A3D0-3DE65255B209", "A0907421-0433-4A9C-8B82-86F0706E1D16", 1376256, "submittedCount", result_submittedCount);
            }
        }
            myRS.Close();
            int myIndex = 0;
            MainFrm.DTTObj.AddForEach("20704B8A-C438-4DAE-8076-BFB520AEE5C9", "FOR EACH criteria ROW", "");
            IDVariant result_v_Count = null;
            Resultcriteria result_r = null;
            for (ListIterator __iter__ = (result_criteria).GetLoopCollection().listIterator(); __iter__.hasNext();)
            {
                result_r = (Resultcriteria) (__iter__.next());
                myIndex++;
                // When the tracer stops the loop, the map holds only the criteria processed so
                // far.
                if (MainFrm.DTTObj.CheckLoop("20704B8A-C438-4DAE-8076-BFB520AEE5C9", myIndex) == false) break;
                    // Reset for each criterion, so a query that returns no row gives 0 rather than
                    // the previous criterion's count.
                    result_v_Count = new IDVariant(0, 1);
                    MainFrm.DTTObj.AddAssign("56578299-10A7-4155-8444-8F63576A1BEA", "v Count := 0", "", result_v_Count);
                {
                    MainFrm.DTTObj.AddAssignNewValue("56578299-10A7-4155-8444-8F63576A1BEA", "895D116D-A7D5-4BAA-A4DC-4800AAA3BCE2", result_v_Count);
                }
                    SQL = new StringBuffer();
                {
                    SQL.append("select ");
                    SQL.append("  COUNT(*) as COUNT1 ");
                    SQL.append("from ");
                    SQL.append("  QSU_SURVEYS A ");
                    SQL.append("where (A.SURVEEDITIID = " + IDL.CSql(getID(), 0, MainFrm.CustomQualibusObject.DBO()) + ") ");
                    SQL.append("and   (NOT ((A.SURVEYSUBMIT IS NULL))) ");
                    // Both bounds are inclusive. A result equal to a bound shared by two criteria
                    // is counted in both, so the percentages can add up to more than 100.
                    SQL.append("and   (((A.SURVEYRESULT >= " + IDL.CSql(result_r.getMIN(), 1, MainFrm.CustomQualibusObject.DBO()) + ") AND (A.SURVEYRESULT <= " + IDL.CSql(result_r.getMAX(), 1, MainFrm.CustomQualibusObject.DBO()) + "))) ");
                }
                    MainFrm.DTTObj.AddQuery("1C7FB298-C81B-4B84-B8DA-86E4FBD4D68E", "Custom Qualibus (Custom Qualibus): Select into variables", "", 1280, SQL.toString());
                    myRS = MainFrm.CustomQualibusObject.DBO().OpenRS(SQL);
                    if (myRS.EOF() == false) myRS.MoveNext();
                    MainFrm.DTTObj.EndQuery("1C7FB298-C81B-4B84-B8DA-86E4FBD4D68E");
                    MainFrm.DTTObj.AddDBDataSource(myRS, SQL);
                {
                    if (myRS.EOF() == false)
                    {
                        result_v_Count = myRS.Get( "COUNT1", 1 );
                        MainFrm.DTTObj.AddToken("1C7FB298-C81B-4B84-B8DA-86E4FBD4D68E", "895D116D-A7D5-4BAA-A4DC-4800AAA3BCE2", 1376256, "v Count", result_v_Count);
                    }
                }
                    myRS.Close();
                    IDVariant result_percentage = null;
                    MainFrm.DTTObj.AddAssign("BA27877E-D37F-40B1-9EC3-52EF3494C62B", "percentage := Round (To Float (v Count) / submittedCount * 100,0, 1)", "", result_percentage);
                {
                    MainFrm.DTTObj.AddToken("BA27877E-D37F-40B1-9EC3-52EF3494C62B", "895D116D-A7D5-4BAA-A4DC-4800AAA3BCE2", 1376256, "v Count", result_v_Count);
                    MainFrm.DTTObj.AddToken("BA27877E-D37F-40B1-9EC3-52EF3494C62B", "A0907421-0433-4A9C-8B82-86F0706E1D16", 1376256, "submittedCount", result_submittedCount);
                    // ToFloat keeps the division from truncating: 3 of 8 submitted surveys gives
                    // 0.375 * 100 = 37.5 before rounding, not 0. submittedCount is 0 when no
                    // survey of this edition is submitted.
                    result_percentage = IDL.Round(IDL.Mul(IDL.Div(IDL.ToFloat(result_v_Count), result_submittedCount), new IDVariant(100.0)), new IDVariant(1L));
                    MainFrm.DTTObj.AddAssignNewValue("BA27877E-D37F-40B1-9EC3-52EF3494C62B", "4EE74D45-75D8-4200-B0F5-ADE4A2D9C94A", result_percentage);
                }
                    IDVariant result_output_Description = null;
                    MainFrm.DTTObj.AddAssign("E1F50EDF-33B7-48BA-B27E-1F60395158C6", "output Description := Resultcriteria r.get Description For Graph Legenda ()", "", result_output_Description);
                {
                    // The legend description is the map key, so criteria that share a description
                    // share one entry and only one percentage remains.
                    result_output_Description = result_r.getDescriptionForGraphLegenda();
                    MainFrm.DTTObj.AddAssignNewValue("E1F50EDF-33B7-48BA-B27E-1F60395158C6", "9B1C07A3-B32D-4A38-A921-F0AB0CC423D4", result_output_Description);
                }
                    MainFrm.DTTObj.AddSubProc("0D295F3B-E1D0-45C0-B290-924BE3A83CFB", "results.Set Value", "");
                    MainFrm.DTTObj.AddParameter("0D295F3B-E1D0-45C0-B290-924BE3A83CFB", "6B60A6B3-9240-42BE-B21A-8A83628DFCFD", "Key", result_output_Description);
                    MainFrm.DTTObj.AddParameter("0D295F3B-E1D0-45C0-B290-924BE3A83CFB", "92DF904A-4B17-4112-A276-B57C60F5EF7E", "Value", result_percentage);
                    result_results.set_Value(result_output_Description, result_percentage);
            }
            MainFrm.DTTObj.EndForEach("20704B8A-C438-4DAE-8076-BFB520AEE5C9", "FOR EACH criteria ROW", "", myIndex);
            MainFrm.DTTObj.AddReturn("E6FC2404-2EA3-42E3-A966-C2B79A95033A", "RETURN results", "", result_results);
            MainFrm.DTTObj.ExitProc("218C3011-C347-4180-8888-D218627C2A76", "get Result Map", "Returns a map with the numer of surveys whose result correspond to each ", 2, "Survey Edition");
            return result_results;
         }
        catch (Exception e) 
        {         
            MainFrm.DTTObj.AddException("218C3011-C347-4180-8888-D218627C2A76", "get Result Map", "Returns a map with the numer of surveys whose result correspond to each ", e);
            MainFrm.ErrObj.ProcError("SurveyEdition", "getResultMap",e);                                           
        }                 
            // Reached only after an exception. The trace exit is still recorded, and null is
            // returned in place of a partial map.
            MainFrm.DTTObj.ExitProc("218C3011-C347-4180-8888-D218627C2A76", "get Result Map", "Returns a map with the numer of surveys whose result correspond to each ", 2, "Survey Edition");
            return null;
    }

   /**
     *   Returns a map containing the average result for each question
     */

   public IDMap getAveragesMap() 
    { 
        StringBuffer SQL = new StringBuffer();                           
        int 	     TransCount = 0;                                         
        int          ReturnStatus = 0;
        try 
        {                       
            TransCount = 0;
            if (MainFrm.DTTObj.EnterProc("CE771818-E65D-44E8-B8AC-04D86456E867", "get Averages Map", "Returns a map containing the average result for each question", 2, "Survey Edition") == false) return null;
            IDMap result_averages = null;
            MainFrm.DTTObj.AddAssign("8F0D8CCD-2FE3-4444-93BD-9A4116248BE5", "averages := new ()", "", result_averages);
        {
            result_averages = new IDMap();
            MainFrm.DTTObj.AddAssignNewValue("8F0D8CCD-2FE3-4444-93BD-9A4116248BE5", "4D04FEFB-D730-4971-BCFD-DF1A636C64B0", result_averages);
        }
            int myIndex = 0;
            MainFrm.DTTObj.AddForEach("5831A191-D4F3-473E-B7CE-275C906751BC", "FOR EACH Questions ROW", "");
            IDVariant result_v_Average = null;
            Question result_r = null;
            // Iterates the questions the template already holds. Unlike the criteria in
            // getResultMap, nothing loads them here, so the caller must load them first.
            for (ListIterator __iter__ = (TEMPLATE.QUESTIONS).GetLoopCollection().listIterator(); __iter__.hasNext();)
            {
                result_r = (Question) (__iter__.next());
                myIndex++;
                if (MainFrm.DTTObj.CheckLoop("5831A191-D4F3-473E-B7CE-275C906751BC", myIndex) == false) break;
                    // Reset for each question. In SQL, AVG over no matching rows still returns one
                    // row holding NULL, so this 0 survives only if no row comes back at all.
                    result_v_Average = new IDVariant(0, 1);
                    MainFrm.DTTObj.AddAssign("B794D6F1-2B75-41DD-B2BB-00D27BD331AD", "v Average := ", "", result_v_Average);
                {
                    MainFrm.DTTObj.AddAssignNewValue("B794D6F1-2B75-41DD-B2BB-00D27BD331AD", "2DACB38F-F4AD-4E60-93A4-AF9589900BEC", result_v_Average);
                }
                    SQL = new StringBuffer();
                {
                    SQL.append("select ");
                    SQL.append("  AVG(C.POSSIBLVALUE) as AVERPOSSVALU ");
                    SQL.append("from ");
                    SQL.append("  QSU_SURVEYS A, ");
                    SQL.append("  QSU_ANSWERS B, ");
                    SQL.append("  QSU_POSSIBLE_ANSWERS C ");
                    SQL.append("where A.SURVEYID = B.ANSWESURVEID ");
                    // Unsubmitted surveys are left out of the average, matching the population
                    // used in getResultMap.
                    SQL.append("and   (NOT ((A.SURVEYSUBMIT IS NULL))) ");
                    SQL.append("and   (B.ANSWEQUESTID = " + IDL.CSql(result_r.getID(), 0, MainFrm.CustomQualibusObject.DBO()) + ") ");
                    SQL.append("and   (A.SURVEEDITIID = " + IDL.CSql(getID(), 0, MainFrm.CustomQualibusObject.DBO()) + ") ");
                }
                    MainFrm.DTTObj.AddQuery("67B5CFC7-B004-413A-B30E-4F04A42DC9D0", "Custom Qualibus (Custom Qualibus): Select into variables", "", 1280, SQL.toString());
                    IDCachedRowSet myRS = MainFrm.CustomQualibusObject.DBO().OpenRS(SQL);
                    if (myRS.EOF() == false) myRS.MoveNext();
                    MainFrm.DTTObj.EndQuery("67B5CFC7-B004-413A-B30E-4F04A42DC9D0");
                    MainFrm.DTTObj.AddDBDataSource(myRS, SQL);
                {
                    if (myRS.EOF() == false)
                    {
                        result_v_Average = myRS.Get( "AVERPOSSVALU", 1 );
                        MainFrm.DTTObj.AddToken("67B5CFC7-B004-413A-B30E-4F04A42DC9D0", "2DACB38F-F4AD-4E60-93A4-AF9589900BEC", 1376256, "v Average", result_v_Average);
                    }
                }
                    myRS.Close();
                    MainFrm.DTTObj.AddSubProc("3536715A-A5A7-4A51-9718-F1E9E3F6900D", "averages.Set Value", "");
                    MainFrm.DTTObj.AddParameter("3536715A-A5A7-4A51-9718-F1E9E3F6900D", "76914AD2-9B89-4F67-882C-09AAA3B5948F", "Key", result_r.getID());
                    MainFrm.DTTObj.AddParameter("3536715A-A5A7-4A51-9718-F1E9E3F6900D", "34099A07-DB37-4DCE-8086-E03E5D3B066E", "Value", result_v_Average);
                    // A later question with the same ID replaces an earlier entry.
                    result_averages.set_Value(result_r.getID(), result_v_Average);
            }
            MainFrm.DTTObj.EndForEach("5831A191-D4F3-473E-B7CE-275C906751BC", "FOR EACH Questions ROW", "", myIndex);
            MainFrm.DTTObj.AddReturn("F9C6EF46-DE9D-4361-ACBC-63DE6647418B", "RETURN averages", "", result_averages);
            MainFrm.DTTObj.ExitProc("CE771818-E65D-44E8-B8AC-04D86456E867", "get Averages Map", "Returns a map containing the average result for each question", 2, "Survey Edition");
            return result_averages;
         }
        catch (Exception e) 
        {         
            MainFrm.DTTObj.AddException("CE771818-E65D-44E8-B8AC-04D86456E867", "get Averages Map", "Returns a map containing the average result for each question", e);
            MainFrm.ErrObj.ProcError("SurveyEdition", "getAveragesMap",e);                                           
        }                 
            // Reached only after an exception. The trace exit is still recorded, and null is
            // returned.
            MainFrm.DTTObj.ExitProc("CE771818-E65D-44E8-B8AC-04D86456E867", "get Averages Map", "Returns a map containing the average result for each question", 2, "Survey Edition");
            return null;
    }
}
