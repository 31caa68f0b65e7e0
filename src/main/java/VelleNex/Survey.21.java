package VelleNex;
import com.progamma.IDL;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.IDCollection;
import com.progamma.doc.IDDocument;
import java.util.ListIterator;

/**
 * Class survey
 */
public class Survey extends IDDocument {

    // Attributes 
    private MyWebEntryPoint MainFrm;
    /**
     * Holds the settings table that getEmailAddressFromSurveyResponse reads the e-mail question
     * text from.
     */
    private IMDBObj IMDB;
    // Associations 
    // Associated objects

    public IDCollection ANSWERS = new IDCollection();
    /**
     * Hold a reference to the Surveytemplate class
     */
    public Surveytemplate SURVEYTEMPLA = null;   
      
    /**
     * this procedure returns the answer of the given question from Survey
     * as the moment of modifying  this  method , it is used to get the answer value by passing email question
     */
    private IDVariant getAnswerFromSurveyQuestionText(IDVariant questionText)
    { 
        StringBuffer LogEntry = new StringBuffer();
        int TransCount = 0;
        int ReturnStatus = 0;
       
        try
        {
            TransCount = 0;
            // If the tracer refuses entry, an empty variant is returned without any answer being
            // read.
            if( !(MainFrm.DTTObj.EnterProc("B1DDA992-2685-4F44-9B8E-F0DA58AE6BFC", "get Answer From Survey Question Text", "this procedure returns the answer of the given question from Survey\nas the moment of modifying  this  method , it is used to get the answer value by passing email question", 2, "Survey")) ) return new IDVariant(); 

           MainFrm.DTTObj.AddParameter("B1DDA992-2685-4F44-9B8E-F0DA58AE6BFC", "FB109AD3-E5DC-4B8B-90F2-17AA00956CF7", "question Text", questionText);

           /**
            * Holds the ANSWER.
            */
           IDVariant v_ANSWER = new IDVariant(0, 5);
           
           // Each assignment is traced in two steps: AddAssign before the statement runs and
           // AddAssignNewValue with the result after it. Keep that order when adding assignments.
           MainFrm.DTTObj.AddAssign("B0DB33BD-5861-4466-BF75-5CC0F223D833", "answer := \"\"", "", v_ANSWER);

           MainFrm.DTTObj.AddAssignNewValue("B0DB33BD-5861-4466-BF75-5CC0F223D833", "7547CC76-DBAE-4096-8209-A81A8B334D92", v_ANSWER);

           MainFrm.DTTObj.AddForEach("98CAD573-CCAC-438C-B496-8457FB3D746B", "FOR EACH Answers ROW", "");

           int DTT_C1 = 0;
           ListIterator L1 = ANSWERS.GetLoopCollection().listIterator();

           while (L1.hasNext())
           {
        	   Answer C1_ANSWERS = (Answer) L1.next();
        	  
               DTT_C1 += 1;
               // CheckLoop can end the loop early. The running count is passed so the tracer knows
               // how many rows have run.
               if(!MainFrm.DTTObj.CheckLoop("98CAD573-CCAC-438C-B496-8457FB3D746B", DTT_C1)) break;

               /**
                * Holds the FOUNQUESTEXT.
                */
               IDVariant v_FOUNQUESTEXT = new IDVariant(0, 5);
                
               MainFrm.DTTObj.AddAssign("B0A2DCEE-E774-4D11-A1DF-E8F32265410A", "found Question Text := \"\"", "", v_FOUNQUESTEXT);

               MainFrm.DTTObj.AddAssignNewValue("B0A2DCEE-E774-4D11-A1DF-E8F32265410A", "7077DD0B-4B57-4D7B-8D81-72656FC36898", v_FOUNQUESTEXT);

               /**
                * Holds the MATCHFOUND.
                * The first match is used.
                */
               IDVariant v_MATCHFOUND = new IDVariant(0, 1);
               // The flag is reset for every answer, so only a match on the current answer stops
               // the outer loop.
               MainFrm.DTTObj.AddAssign("C1DC830E-2C71-4369-84E0-824D02863BCF", "match Found := 0", "", v_MATCHFOUND);

               MainFrm.DTTObj.AddAssignNewValue("C1DC830E-2C71-4369-84E0-824D02863BCF", "E543532A-1C66-4812-A322-414A5120C3D1", v_MATCHFOUND);

               int DTT_C2 = 0;
               MainFrm.DTTObj.AddForEach("5C732671-6963-4B43-AD45-2B823458DC77", "FOR EACH Questions ROW", "");
               // The questions come from SURVEYTEMPLA, so it must be set before this runs. The
               // whole list is scanned again for each answer.
               ListIterator L2 = SURVEYTEMPLA.QUESTIONS.GetLoopCollection().listIterator();

               while (L2.hasNext())
               {
            	   //iterate the question of Survey till the question of the answer is found
            	   Question C2_QUESTIONS = (Question) L2.next();

	                   DTT_C2 += 1;
	                   if(!MainFrm.DTTObj.CheckLoop("5C732671-6963-4B43-AD45-2B823458DC77", DTT_C2)) break;
	
	                   MainFrm.DTTObj.AddIf("DC1043C7-6287-4D8B-B121-92F7D87AB6D1", "IF Question q.ID == Answer a.Question ID", "");
	                   if (C2_QUESTIONS != null)
	                       MainFrm.DTTObj.AddToken("DC1043C7-6287-4D8B-B121-92F7D87AB6D1", "2B698643-30B5-4D08-8D33-16A57BDB2DF0", 1376256, "Question q.ID", C2_QUESTIONS.getID());
	
	                   if (C1_ANSWERS != null)
	                       MainFrm.DTTObj.AddToken("DC1043C7-6287-4D8B-B121-92F7D87AB6D1", "95000094-281D-4B78-8F4C-378612A37C92", 1376256, "Answer a.Question ID", C1_ANSWERS.getANSWEQUESTID());
	
	                   // Only the question whose ID equals this answer's question ID is examined.
	                   // The break at the end of this block ends the scan on that ID match,
	                   // whether or not the question text also matches.
	                   if (C2_QUESTIONS.getID().equals(C1_ANSWERS.getANSWEQUESTID(), true))
	                   { 
	                       MainFrm.DTTObj.EnterIf("DC1043C7-6287-4D8B-B121-92F7D87AB6D1", "IF Question q.ID == Answer a.Question ID", "");
	                       MainFrm.DTTObj.AddAssign("DB8A3578-E0F1-4EFC-A2D5-F6066790B0F7", "found Question Text := Question q.Questiontext", "", v_FOUNQUESTEXT);
	                       if (C2_QUESTIONS != null)
	                           MainFrm.DTTObj.AddToken("DB8A3578-E0F1-4EFC-A2D5-F6066790B0F7", "2B698643-30B5-4D08-8D33-16A57BDB2DF0", 1376256, "Question q.Questiontext", C2_QUESTIONS.getQUESTIONTEXT());
	
	                       v_FOUNQUESTEXT = C2_QUESTIONS.getQUESTIONTEXT();
	
	                       MainFrm.DTTObj.AddAssignNewValue("DB8A3578-E0F1-4EFC-A2D5-F6066790B0F7", "7077DD0B-4B57-4D7B-8D81-72656FC36898", v_FOUNQUESTEXT);
	
	                       MainFrm.DTTObj.AddIf("89663DC6-9691-45C1-B8F8-220A87A14160", "IF Lower (found Question Text) == Lower (question Text)", "");
                        MainFrm.DTTObj.AddToken("89663DC6-9691-45C1-B8F8-220A87A14160", "7077DD0B-4B57-4D7B-8D81-72656FC36898", 1376256, "found Question Text", v_FOUNQUESTEXT);
                        MainFrm.DTTObj.AddToken("89663DC6-9691-45C1-B8F8-220A87A14160", "FB109AD3-E5DC-4B8B-90F2-17AA00956CF7", 1376256, "question Text", questionText);

 	                       // Both sides are lowered first, so the comparison ignores case; a
 	                       // question "Email" matches a requested "EMAIL".
 	                       if (IDL.Lower( v_FOUNQUESTEXT).equals(IDL.Lower(questionText), true))
 	                       {
 	                           MainFrm.DTTObj.EnterIf("89663DC6-9691-45C1-B8F8-220A87A14160", "IF Lower (found Question Text) == Lower (question Text)", "");
 	                           MainFrm.DTTObj.AddAssign("C8718B4C-5CC5-44C0-BE87-16A88F19BE01", "answer := Answer a.get Value ()", "", v_ANSWER);
	
	                           v_ANSWER = C1_ANSWERS.getValue();
	
	                           MainFrm.DTTObj.AddAssignNewValue("C8718B4C-5CC5-44C0-BE87-16A88F19BE01", "7547CC76-DBAE-4096-8209-A81A8B334D92", v_ANSWER);
	
	                           MainFrm.DTTObj.AddAssign("4CF931B4-4292-4C43-A5AA-6084B5247063", "match Found := true", "", v_MATCHFOUND);
	                        MainFrm.DTTObj.AddToken("4CF931B4-4292-4C43-A5AA-6084B5247063", "78B75DA3-DBDF-11D4-900E-726096000000", 589824, "true", new IDVariant(-1L));

	                           // The trace labels -1 as true; its booleanValue is what triggers
	                           // the outer break below.
	                           v_MATCHFOUND = new IDVariant(-1L);
	
	                           MainFrm.DTTObj.AddAssignNewValue("4CF931B4-4292-4C43-A5AA-6084B5247063", "E543532A-1C66-4812-A322-414A5120C3D1", v_MATCHFOUND);
  	                       }

                           MainFrm.DTTObj.EndIfBlk("89663DC6-9691-45C1-B8F8-220A87A14160");

 	                       //question of the answer found, stop iterating
 	                       MainFrm.DTTObj.AddBreak("8E20BE2C-E698-429C-A308-72E3017095CF", "BREAK", "");
                            break; 
	                   }
	
	                  MainFrm.DTTObj.EndIfBlk("DC1043C7-6287-4D8B-B121-92F7D87AB6D1");
               }

               MainFrm.DTTObj.EndForEach("5C732671-6963-4B43-AD45-2B823458DC77", "FOR EACH Questions ROW", "", DTT_C2);

               MainFrm.DTTObj.AddIf("6EC74C38-B099-42F3-B246-AC9D760CF356", "IF match Found", "");
               MainFrm.DTTObj.AddToken("6EC74C38-B099-42F3-B246-AC9D760CF356", "E543532A-1C66-4812-A322-414A5120C3D1", 1376256, "match Found", v_MATCHFOUND.booleanValue());

               if (v_MATCHFOUND.booleanValue())
               { 
                   MainFrm.DTTObj.EnterIf("6EC74C38-B099-42F3-B246-AC9D760CF356", "IF match Found", "");
                  
                   MainFrm.DTTObj.AddBreak("53975FAF-384D-4F2C-B9E8-8AC4C6BB91AC", "BREAK", "");

                   // The first answer whose question text matches wins. Later answers are not
                   // read, so if two answers match, the earlier value is returned.
                   break;
               }

               MainFrm.DTTObj.EndIfBlk("6EC74C38-B099-42F3-B246-AC9D760CF356");

           }

           MainFrm.DTTObj.EndForEach("98CAD573-CCAC-438C-B496-8457FB3D746B", "FOR EACH Answers ROW", "", DTT_C1);
          
           MainFrm.DTTObj.AddReturn("C0323ED3-3525-440A-A75B-BDFF4EB10FCE", "RETURN answer", "", v_ANSWER);

           // ExitProc mirrors the EnterProc above on every path, which is why the catch block
           // calls it too.
           MainFrm.DTTObj.ExitProc("B1DDA992-2685-4F44-9B8E-F0DA58AE6BFC", "get Answer From Survey Question Text", "this procedure returns the answer of the given question from Survey\nas the moment of modifying  this  method , it is used to get the answer value by passing email question", 2, "Survey");
           
           // When no answer matches, this still holds the value set before the loop, which the
           // trace records as an empty string.
           return v_ANSWER;
        }
        catch(Exception _e)
        {
            MainFrm.DTTObj.AddException("B1DDA992-2685-4F44-9B8E-F0DA58AE6BFC", "get Answer From Survey Question Text", "this procedure returns the answer of the given question from Survey\nas the moment of modifying  this  method , it is used to get the answer value by passing email question", _e);

            MainFrm.ErrObj.ProcError("Survey", "getAnswerFromSurveyQuestionText", _e);
            MainFrm.DTTObj.ExitProc("B1DDA992-2685-4F44-9B8E-F0DA58AE6BFC", "get Answer From Survey Question Text", "this procedure returns the answer of the given question from Survey\nas the moment of modifying  this  method , it is used to get the answer value by passing email question", 2, "Survey");
        }
        // This is reached only after an exception. The error goes to ErrObj and the caller gets an
        // empty variant.
        return new IDVariant();
    }
   
    /**
     * Returns the e-mail address given in this survey response, using the
     * e-mail question text configured in the settings; empty when none is configured.
     */
    public IDVariant getEmailAddressFromSurveyResponse()
    {
        StringBuffer LogEntry = new StringBuffer();
        int TransCount = 0;
        int ReturnStatus = 0;
       
        try
        {
            TransCount = 0;
            if( !(MainFrm.DTTObj.EnterProc("47A8D3AF-96B5-4E55-BA2D-E412B49C081E", "get Email Address From Survey Response", "", 2, "Survey")) ) return new IDVariant();   
	   
           /**
            * Holds the EMAILADDRESS.
            */
           IDVariant v_EMAILADDRESS = new IDVariant(0, 5);
               
           MainFrm.DTTObj.AddAssign("64679819-F307-48FC-8B5F-BC35C785E46D", "email Address := C??", "", v_EMAILADDRESS);

           MainFrm.DTTObj.AddAssignNewValue("64679819-F307-48FC-8B5F-BC35C785E46D", "65D224B3-99C3-4045-85CC-610D73D008B5", v_EMAILADDRESS);

           /**
            * Holds the QUESTINSETTI.
            */
           IDVariant v_QUESTINSETTI = null;
           MainFrm.DTTObj.AddAssign("1D2C0CBC-216E-4192-A24A-34416B7A8B11", "question In Setting := Setting Value Email Question Expected Text", "", v_QUESTINSETTI);

           MainFrm.DTTObj.AddToken("1D2C0CBC-216E-4192-A24A-34416B7A8B11", "F494DA27-05A0-4928-B868-DC66FA21BD5A", 327680, "Email Question Expected Text", IMDB.Value(IMDBDef1.TBL_SETTINGS, IMDBDef1.FLD_SETTINGS_SEVAEMQUEXTE, 0));

           // Reads row 0 of the settings table. The same value is read once for the trace token
           // above and again here for use.
           v_QUESTINSETTI = IMDB.Value(IMDBDef1.TBL_SETTINGS, IMDBDef1.FLD_SETTINGS_SEVAEMQUEXTE, 0);

           MainFrm.DTTObj.AddAssignNewValue("1D2C0CBC-216E-4192-A24A-34416B7A8B11", "B58D8594-40EE-4EF5-ACFB-969C68681A91", v_QUESTINSETTI);

           /**
            * Holds the QUESEMAIFOUN.
            * The question has to be non empty.
            */
           IDVariant v_QUESEMAIFOUN=null;
           MainFrm.DTTObj.AddAssign("1D87E730-131E-4B30-8BC8-478C3E3647F1", "question Email Found := question In Setting != \"\" and question In Setting != \"\"", "", v_QUESEMAIFOUN);

           MainFrm.DTTObj.AddToken("1D87E730-131E-4B30-8BC8-478C3E3647F1", "B58D8594-40EE-4EF5-ACFB-969C68681A91", 1376256, "question In Setting", v_QUESTINSETTI);

           // The question counts as configured only when the setting is neither an empty string
           // nor an empty variant; otherwise the lookup is skipped.
           v_QUESEMAIFOUN = new IDVariant(((((v_QUESTINSETTI.compareTo( new IDVariant(""), true)!=0)) && (v_QUESTINSETTI.compareTo( new IDVariant(), true)!=0))));

           MainFrm.DTTObj.AddAssignNewValue("1D87E730-131E-4B30-8BC8-478C3E3647F1", "28628AA9-FD9C-4349-9A78-EFE3AE2DD1B5", v_QUESEMAIFOUN);

           MainFrm.DTTObj.AddIf("72D3EB81-12E9-491B-89F2-429A27046E82", "IF question Email Found", "");

           MainFrm.DTTObj.AddToken("72D3EB81-12E9-491B-89F2-429A27046E82", "28628AA9-FD9C-4349-9A78-EFE3AE2DD1B5", 1376256, "question Email Found", v_QUESEMAIFOUN.booleanValue());

           if (v_QUESEMAIFOUN.booleanValue())
           { 
               MainFrm.DTTObj.EnterIf("72D3EB81-12E9-491B-89F2-429A27046E82", "IF question Email Found", "");
                
               MainFrm.DTTObj.AddAssign("3AA8568E-B96C-4034-8D60-04F21FEFE774", "email Address := get Answer From Survey Question Text (question In Setting)", "", v_EMAILADDRESS);

               MainFrm.DTTObj.AddToken("3AA8568E-B96C-4034-8D60-04F21FEFE774", "B58D8594-40EE-4EF5-ACFB-969C68681A91", 1376256, "question In Setting", v_QUESTINSETTI);

               // The result is empty both when no answer matches this text and when the lookup
               // fails, so callers cannot tell those cases apart from the value alone.
               v_EMAILADDRESS = getAnswerFromSurveyQuestionText(v_QUESTINSETTI);

               MainFrm.DTTObj.AddAssignNewValue("3AA8568E-B96C-4034-8D60-04F21FEFE774", "65D224B3-99C3-4045-85CC-610D73D008B5", v_EMAILADDRESS);
           }
           else
           { 
               MainFrm.DTTObj.EnterElse("554CFF60-C1C2-4886-B560-191DB734A0DC", "ELSE", "", "72D3EB81-12E9-491B-89F2-429A27046E82");
               MainFrm.DTTObj.AddAssign("8C8E8237-38CF-4C97-A758-93AFD0173B51", "email Address := C\"\"", "", v_EMAILADDRESS);

               // With no configured question the result is an empty string, and a message is added
               // to the trace.
               v_EMAILADDRESS = new IDVariant("");

               MainFrm.DTTObj.AddAssignNewValue("8C8E8237-38CF-4C97-A758-93AFD0173B51", "65D224B3-99C3-4045-85CC-610D73D008B5", v_EMAILADDRESS);

               MainFrm.DTTObj.Add( new IDVariant("Email address not found for in survey response").stringValue(), new IDVariant(999L).intValue(), new IDVariant(1L).intValue());
           }

           MainFrm.DTTObj.EndIfBlk("72D3EB81-12E9-491B-89F2-429A27046E82");
          
           MainFrm.DTTObj.AddReturn("165BEA27-09B9-4670-8970-3D9F993E7133", "RETURN email Address", "", v_EMAILADDRESS);

           MainFrm.DTTObj.ExitProc("47A8D3AF-96B5-4E55-BA2D-E412B49C081E", "get Email Address From Survey Response", "Describe what this procedure is used for", 2, "Survey");
           
           return v_EMAILADDRESS;
        }
        catch(Exception _e)
        {
            MainFrm.DTTObj.AddException("47A8D3AF-96B5-4E55-BA2D-E412B49C081E", "get Email Address From Survey Response", "", _e);

            MainFrm.ErrObj.ProcError("Survey", "getEmailAddressFromSurveyResponse", _e);
            MainFrm.DTTObj.ExitProc("47A8D3AF-96B5-4E55-BA2D-E412B49C081E", "get Email Address From Survey Response", "", 2, "Survey");
        }
        // This is reached only after an exception; the caller gets an empty variant and the error
        // is reported through ErrObj.
        return new IDVariant();
    }
}
