package VelleNex;
import com.progamma.IDL;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.IDCollection;
import com.progamma.doc.IDDocument;
import java.util.ListIterator;

/**
 * Document class for a survey. getPossibleAnswers evaluates the answers already given in it to
 * decide which possible answers of a question stay offered.
 */
public class Survey extends IDDocument
{
  private MyWebEntryPoint MainFrm;
  private IMDBObj IMDB;
  
  /**
   * Returns the active possible answers of question, ordered by sequence. The result is empty when
   * question is null or its Questiontype is not above 0. For Questiontype 2 it also removes
   * answers whose dependencies are not met. It returns null when EnterProc refuses entry or when
   * any exception is thrown, so callers must handle null.
   */
  public IDCollection getPossibleAnswers(Question question)
  {
    new StringBuffer();
    int TransCount = 0;
    int ReturnStatus = 0;
    try
    {
      TransCount = 0;
      // A false result from EnterProc ends the call before any work, returning null rather than an
      // empty collection.
      if (!MainFrm.DTTObj.EnterProc("4B2B2A13-0DD0-4FBE-AA0F-5F3679F00E3A", "get Possible Answers", "this procedure retrieves all the possibile Answers of a given Question \nIt evaluates the PA considering the feature \"Depends On\"", 2, "Survey")) {
        return null;
      }
      MainFrm.DTTObj.AddParameter("4B2B2A13-0DD0-4FBE-AA0F-5F3679F00E3A", "CEB9F5D2-1519-4AC6-AE25-9FDF7DF8144B", "question", question);
      


      IDCollection v_VALIPOSSANSW2 = null;
      // Each trace assignment is logged twice: AddAssign before the assignment with the old value,
      // and AddAssignNewValue after it with the new one. Keep that order when editing.
      MainFrm.DTTObj.AddAssign("D7F608B0-367C-4F9D-A860-4EE40DCC5195", "valid Possibile Answers := new ()", "", v_VALIPOSSANSW2);
      v_VALIPOSSANSW2 = new IDCollection();
      MainFrm.DTTObj.AddAssignNewValue("D7F608B0-367C-4F9D-A860-4EE40DCC5195", "7B41B5A0-7463-473E-9E5C-7BD02085CA80", v_VALIPOSSANSW2);
      MainFrm.DTTObj.AddIf("6D6430DE-D993-42E4-AB3D-3D442BA40239", "IF question and question.Questiontype > 0", "");
      MainFrm.DTTObj.AddToken("6D6430DE-D993-42E4-AB3D-3D442BA40239", "CEB9F5D2-1519-4AC6-AE25-9FDF7DF8144B", 1376256, "question", question != null);
      if (question != null) {
        MainFrm.DTTObj.AddToken("6D6430DE-D993-42E4-AB3D-3D442BA40239", "CEB9F5D2-1519-4AC6-AE25-9FDF7DF8144B", 1376256, "question.Questiontype", question.getQUESTIONTYPE());
      }
      // A null question short-circuits here, so the empty collection made above is returned.
      if ((question != null) && (question.getQUESTIONTYPE().compareTo(new IDVariant(0L), true) > 0))
      {
        MainFrm.DTTObj.EnterIf("6D6430DE-D993-42E4-AB3D-3D442BA40239", "IF question and question.Questiontype > 0", "");
        v_VALIPOSSANSW2.Clear();
        v_VALIPOSSANSW2.ClearSort();
        Possibleanswer possibleAnswerDoc = new Possibleanswer(MainFrm, IMDB);
        
        // Only active rows (POSSIBACTIVE = -1, the value this code uses for true) belonging to
        // this question are loaded. The ID goes through IDL.CSql with the database object of
        // MainFrm.CustomQualibusObject.
        String sql = "(POSSIBACTIVE = -1) and (POSSIQUESTID = " + IDL.CSql(question.getID(), 0, MainFrm.CustomQualibusObject.DBO()) + ")";
        
        // The sort key is set before loading, so the rows come back ordered by
        // POSSIBLEANSW_SEQUENCE.
        v_VALIPOSSANSW2.SortBy(Possibleanswer.POSSIBLEANSW_SEQUENCE);
        MainFrm.DTTObj.AddSubProc("E2C7DEC9-E35B-4AB5-B28A-930168320B88", "select into collection", "");
        MainFrm.DTTObj.AddParameter("E2C7DEC9-E35B-4AB5-B28A-930168320B88", "7B41B5A0-7463-473E-9E5C-7BD02085CA80", "collection", v_VALIPOSSANSW2);
        possibleAnswerDoc.LoadCollectionBE(v_VALIPOSSANSW2, false, 0, sql);
        MainFrm.DTTObj.AddIf("8C93C971-87D0-468E-952E-1BEE050DD3EE", "IF question.Questiontype == scelta multipla", "");
        if (question != null) {
          MainFrm.DTTObj.AddToken("8C93C971-87D0-468E-952E-1BEE050DD3EE", "CEB9F5D2-1519-4AC6-AE25-9FDF7DF8144B", 1376256, "question.Questiontype", question.getQUESTIONTYPE());
        }
        MainFrm.DTTObj.AddToken("8C93C971-87D0-468E-952E-1BEE050DD3EE", "3E230185-3D53-4F1E-AD67-9E6B9E6146F4", 589824, "scelta multipla", new IDVariant(2L));
        // Only Questiontype 2, the multiple choice type named in the trace, gets dependency
        // filtering. Other positive types return every active answer.
        if (question.getQUESTIONTYPE().equals(new IDVariant(2L), true))
        {
          MainFrm.DTTObj.EnterIf("8C93C971-87D0-468E-952E-1BEE050DD3EE", "IF question.Questiontype == scelta multipla", "");
          
          int iterator2 = 0;MainFrm.DTTObj.AddForEach("44559B8C-98A8-43E2-A96F-0B8E4CAFC3AF", "FOR EACH valid Possibile Answers ROW", "");
          ListIterator iterator2_p = v_VALIPOSSANSW2.GetLoopCollection().listIterator();
          while (iterator2_p.hasNext())
          {
            Possibleanswer originalPossibileAnswer = (Possibleanswer)iterator2_p.next();
            iterator2++;
            // CheckLoop can stop the iteration from the trace side. A false result ends the loop
            // early and leaves the remaining rows unfiltered.
            if (!MainFrm.DTTObj.CheckLoop("44559B8C-98A8-43E2-A96F-0B8E4CAFC3AF", iterator2)) {
              break;
            }
            MainFrm.DTTObj.AddSubProc("414BA758-69D2-4051-8207-C3F6CCAACB35", "original Possibile Answer.load Answers Depends On", "");
            originalPossibileAnswer.loadAnswersDependsOn();
            // There Is One Match starts at 0 (false). It becomes -1 (true) as soon as one
            // dependency is satisfied.
            IDVariant v_THERISONEMAT = new IDVariant(0, 1);
            MainFrm.DTTObj.AddAssign("C0BBFAF8-4BBD-45EC-8457-936B67E8E17E", "there Is One Match := 0", "", v_THERISONEMAT);
            MainFrm.DTTObj.AddAssignNewValue("C0BBFAF8-4BBD-45EC-8457-936B67E8E17E", "4E019C2E-4D7D-4CA8-9F91-6CFED7083740", v_THERISONEMAT);
            
            int iterator1 = 0;MainFrm.DTTObj.AddForEach("49C2A54D-EC4B-4BE6-91C8-7C39A5A64EB2", "FOR EACH Answers Depends On ROW", "verify there is one or more matches");
            ListIterator iterator1_p = originalPossibileAnswer.ANSWEDEPENON.GetLoopCollection().listIterator();
            while (iterator1_p.hasNext())
            {
              AnswersDependsOn answerDependsOn = (AnswersDependsOn)iterator1_p.next();
              iterator1++;
              if (!MainFrm.DTTObj.CheckLoop("49C2A54D-EC4B-4BE6-91C8-7C39A5A64EB2", iterator1)) {
                break;
              }
              MultipleChoiceQuestion v_MULTCHOIQUES = null;
              MainFrm.DTTObj.AddAssign("7EBCE6EB-000F-4A11-BC5B-33AC03E80681", "multi Choice Question := Cast (Question Factory.retrieve Multiple Choice Question (answer Depends On.Depends On Question ID))", "", v_MULTCHOIQUES);
              if (answerDependsOn != null) {
                MainFrm.DTTObj.AddToken("7EBCE6EB-000F-4A11-BC5B-33AC03E80681", "BB8FCCEB-D68A-48E2-9434-0F23F63B29CD", 1376256, "answer Depends On.Depends On Question ID", answerDependsOn.getDEPEONQUESID());
              }
              v_MULTCHOIQUES = QuestionFactory.retrieveMultipleChoiceQuestion(answerDependsOn.getDEPEONQUESID(), MainFrm, IMDB);
              MainFrm.DTTObj.AddAssignNewValue("7EBCE6EB-000F-4A11-BC5B-33AC03E80681", "08F13553-37C5-470A-8187-4E116B81B051", v_MULTCHOIQUES);
              MultipleChoiceAnswer v_MULTCHOIANSW = null;
              MainFrm.DTTObj.AddAssign("B201B934-3BDF-4AB8-8B24-559F07A250F8", "multi Choice Answer := Cast (get Answer (multi Choice Question))", "", v_MULTCHOIANSW);
              MainFrm.DTTObj.AddToken("B201B934-3BDF-4AB8-8B24-559F07A250F8", "08F13553-37C5-470A-8187-4E116B81B051", 1376256, "multi Choice Question", v_MULTCHOIQUES);
              // The cast throws if getAnswer returns another type. The catch below then makes the
              // whole call return null.
              v_MULTCHOIANSW = (MultipleChoiceAnswer)getAnswer(v_MULTCHOIQUES);
              MainFrm.DTTObj.AddAssignNewValue("B201B934-3BDF-4AB8-8B24-559F07A250F8", "945B6C9C-63D1-4040-ABCE-D1D207109B1A", v_MULTCHOIANSW);
              
              MainFrm.DTTObj.AddIf("341B02EE-93A5-4F35-8035-7970E3AE8524", "IF multi Choice Answer and multi Choice Answer.ID != \"\"", "");
              MainFrm.DTTObj.AddToken("341B02EE-93A5-4F35-8035-7970E3AE8524", "945B6C9C-63D1-4040-ABCE-D1D207109B1A", 1376256, "multi Choice Answer", v_MULTCHOIANSW != null);
              if (v_MULTCHOIANSW != null) {
                MainFrm.DTTObj.AddToken("341B02EE-93A5-4F35-8035-7970E3AE8524", "945B6C9C-63D1-4040-ABCE-D1D207109B1A", 1376256, "multi Choice Answer.ID", v_MULTCHOIANSW.getID());
              }
              // A null answer or an empty ID counts as not yet answered, so this dependency cannot
              // match.
              if ((v_MULTCHOIANSW != null) && 
                (v_MULTCHOIANSW.getID().compareTo(new IDVariant(""), true) != 0))
              {
                MainFrm.DTTObj.EnterIf("341B02EE-93A5-4F35-8035-7970E3AE8524", "IF multi Choice Answer and multi Choice Answer.ID != \"\"", "");
                MainFrm.DTTObj.AddIf("D872722E-B812-4BFB-8937-CBE9BD5F3476", "IF multi Choice Answer.Possibleanswer != null and multi Choice Answer.Possibleanswer.ID == answer Depends On.Depends On Possibile Answer ID and multi Choice Answer.Question ID == answer Depends On.Depends On Question ID", "");
                if (v_MULTCHOIANSW != null) {
                  MainFrm.DTTObj.AddToken("D872722E-B812-4BFB-8937-CBE9BD5F3476", "945B6C9C-63D1-4040-ABCE-D1D207109B1A", 1376256, "multi Choice Answer.Possibleanswer", v_MULTCHOIANSW.POSSIBLEANSW);
                }
                if ((v_MULTCHOIANSW != null) && (v_MULTCHOIANSW.POSSIBLEANSW != null)) {
                  MainFrm.DTTObj.AddToken("D872722E-B812-4BFB-8937-CBE9BD5F3476", "945B6C9C-63D1-4040-ABCE-D1D207109B1A", 1376256, "multi Choice Answer.Possibleanswer.ID", v_MULTCHOIANSW.POSSIBLEANSW.getID());
                }
                if (answerDependsOn != null) {
                  MainFrm.DTTObj.AddToken("D872722E-B812-4BFB-8937-CBE9BD5F3476", "BB8FCCEB-D68A-48E2-9434-0F23F63B29CD", 1376256, "answer Depends On.Depends On Possibile Answer ID", answerDependsOn.getDEPONPOSANID());
                }
                if (v_MULTCHOIANSW != null) {
                  MainFrm.DTTObj.AddToken("D872722E-B812-4BFB-8937-CBE9BD5F3476", "945B6C9C-63D1-4040-ABCE-D1D207109B1A", 1376256, "multi Choice Answer.Question ID", v_MULTCHOIANSW.getANSWEQUESTID());
                }
                if (answerDependsOn != null) {
                  MainFrm.DTTObj.AddToken("D872722E-B812-4BFB-8937-CBE9BD5F3476", "BB8FCCEB-D68A-48E2-9434-0F23F63B29CD", 1376256, "answer Depends On.Depends On Question ID", answerDependsOn.getDEPEONQUESID());
                }
                // A dependency matches only when the chosen possible answer and its question both
                // equal the dependency's IDs. One match is enough, so the inner loop stops at the
                // first.
                if ((v_MULTCHOIANSW.POSSIBLEANSW != null) && (v_MULTCHOIANSW.POSSIBLEANSW.getID().equals(answerDependsOn.getDEPONPOSANID(), true)) && (v_MULTCHOIANSW.getANSWEQUESTID().equals(answerDependsOn.getDEPEONQUESID(), true)))
                {
                  MainFrm.DTTObj.EnterIf("D872722E-B812-4BFB-8937-CBE9BD5F3476", "IF multi Choice Answer.Possibleanswer != null and multi Choice Answer.Possibleanswer.ID == answer Depends On.Depends On Possibile Answer ID and multi Choice Answer.Question ID == answer Depends On.Depends On Question ID", "");
                  MainFrm.DTTObj.AddAssign("E99CE870-7C06-448D-9BDF-288C59517461", "there Is One Match := true", "", v_THERISONEMAT);
                  MainFrm.DTTObj.AddToken("E99CE870-7C06-448D-9BDF-288C59517461", "78B75DA3-DBDF-11D4-900E-726096000000", 589824, "true", new IDVariant(-1L));
                  v_THERISONEMAT = new IDVariant(-1L);
                  MainFrm.DTTObj.AddAssignNewValue("E99CE870-7C06-448D-9BDF-288C59517461", "4E019C2E-4D7D-4CA8-9F91-6CFED7083740", v_THERISONEMAT);
                  MainFrm.DTTObj.AddBreak("9445BC4B-9DD3-4C39-9F15-0BE21915577F", "BREAK", "");
                  break;
                }
                MainFrm.DTTObj.EndIfBlk("D872722E-B812-4BFB-8937-CBE9BD5F3476");
              }
              MainFrm.DTTObj.EndIfBlk("341B02EE-93A5-4F35-8035-7970E3AE8524");
            }
            MainFrm.DTTObj.EndForEach("49C2A54D-EC4B-4BE6-91C8-7C39A5A64EB2", "FOR EACH Answers Depends On ROW", "verify there is one or more matches", iterator1);
            MainFrm.DTTObj.AddIf("35BAE740-42DE-46D9-8468-C84FC4BA98A7", "IF there Is One Match == false and Possibleanswer original Possibile Answer.Answers Depends On.Count () != 0", "");
            MainFrm.DTTObj.AddToken("35BAE740-42DE-46D9-8468-C84FC4BA98A7", "4E019C2E-4D7D-4CA8-9F91-6CFED7083740", 1376256, "there Is One Match", v_THERISONEMAT);
            MainFrm.DTTObj.AddToken("35BAE740-42DE-46D9-8468-C84FC4BA98A7", "78B75DA4-DBDF-11D4-900E-726096000000", 589824, "false", new IDVariant(0L));
            if ((originalPossibileAnswer != null) && (originalPossibileAnswer.ANSWEDEPENON != null)) {
              MainFrm.DTTObj.AddToken("35BAE740-42DE-46D9-8468-C84FC4BA98A7", "D0C627BF-4162-42C3-BED6-01FB5B617BED", 1376256, "Possibleanswer original Possibile Answer.Answers Depends On.Count ()", new IDVariant(originalPossibileAnswer.ANSWEDEPENON.Count()));
            }
            // An answer with no dependency rows is always kept. With dependencies it is kept if
            // any one matches. For example, with dependencies on A1 and B2, choosing A3 and B2
            // keeps it, while choosing A3 and B1 drops it.
            if ((v_THERISONEMAT.equals(new IDVariant(0L), true)) && (new IDVariant(originalPossibileAnswer.ANSWEDEPENON.Count()).compareTo(new IDVariant(0L), true) != 0))
            {
              MainFrm.DTTObj.EnterIf("35BAE740-42DE-46D9-8468-C84FC4BA98A7", "IF there Is One Match == false and Possibleanswer original Possibile Answer.Answers Depends On.Count () != 0", "");
              
              MainFrm.DTTObj.AddAssign("8DB67787-C29F-4A22-8030-D388B626DE7E", "Possibleanswer original Possibile Answer.Deleted := true", "", originalPossibileAnswer.Deleted());
              MainFrm.DTTObj.AddToken("8DB67787-C29F-4A22-8030-D388B626DE7E", "78B75DA3-DBDF-11D4-900E-726096000000", 589824, "true", new IDVariant(-1L).booleanValue());
              // The row is only flagged here. It leaves the collection in PurgeDeleted after both
              // loops have finished.
              originalPossibileAnswer.set_Deleted(new IDVariant(-1L).booleanValue());
              MainFrm.DTTObj.AddAssignNewValue("8DB67787-C29F-4A22-8030-D388B626DE7E", "D0C627BF-4162-42C3-BED6-01FB5B617BED", originalPossibileAnswer.Deleted());
            }
            MainFrm.DTTObj.EndIfBlk("35BAE740-42DE-46D9-8468-C84FC4BA98A7");
          }
          MainFrm.DTTObj.EndForEach("44559B8C-98A8-43E2-A96F-0B8E4CAFC3AF", "FOR EACH valid Possibile Answers ROW", "", iterator2);
          



          MainFrm.DTTObj.AddSubProc("1FEFEBAE-B706-415E-B51C-E28BEA5B0DC6", "valid Possibile Answers.Remove Deleted", "");
          // Removes every row flagged above before the collection is returned.
          v_VALIPOSSANSW2.PurgeDeleted();
        }
        MainFrm.DTTObj.EndIfBlk("8C93C971-87D0-468E-952E-1BEE050DD3EE");
      }
      MainFrm.DTTObj.EndIfBlk("6D6430DE-D993-42E4-AB3D-3D442BA40239");
      // The trace records the return and the procedure exit before the actual return.
      MainFrm.DTTObj.AddReturn("CEFCAC3A-DF4F-4B44-9482-765863B670AB", "RETURN valid Possibile Answers", "", v_VALIPOSSANSW2);
      MainFrm.DTTObj.ExitProc("4B2B2A13-0DD0-4FBE-AA0F-5F3679F00E3A", "get Possible Answers", "this procedure retrieves all the possibile Answers of a given Question \nIt evaluates the PA considering the feature \"Depends On\"", 2, "Survey");
      return v_VALIPOSSANSW2;
    }
    catch (Exception e)
    {
      // The error is traced and passed to ErrObj.ProcError. ExitProc still runs so the trace stays
      // balanced, and then the method falls through to return null.
      MainFrm.DTTObj.AddException("4B2B2A13-0DD0-4FBE-AA0F-5F3679F00E3A", "get Possible Answers", "this procedure retrieves all the possibile Answers of a given Question \nIt evaluates the PA considering the feature \"Depends On\"", e);
      MainFrm.ErrObj.ProcError("Survey", "getPossibleAnswers", e);
      MainFrm.DTTObj.ExitProc("4B2B2A13-0DD0-4FBE-AA0F-5F3679F00E3A", "get Possible Answers", "this procedure retrieves all the possibile Answers of a given Question \nIt evaluates the PA considering the feature \"Depends On\"", 2, "Survey"); }
    return null;
  }
}
