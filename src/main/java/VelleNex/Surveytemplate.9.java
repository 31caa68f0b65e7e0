package VelleNex;

import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.IDCollection;
import com.progamma.doc.IDDocument;
import java.util.ListIterator;

/**
 * Survey template document holding questions and result criteria, with an import merge that brings
 * another template's rows into this one.
 */
public class Surveytemplate extends IDDocument {
   private MyWebEntryPoint MainFrm;
   private IMDBObj IMDB;
   public IDCollection QUESTIONS = new IDCollection();
   public IDCollection RESULTCRITER = new IDCollection();

   /**
    * Merges source into this template and returns 0 when done, or -1 if an exception was raised.
    * Rows are matched by ID. Matched rows get their properties overwritten from the source.
    * Unmatched source rows are flagged Inserted and appended. Result criteria with no source
    * counterpart are flagged Deleted, not removed. Work already done before an exception stays
    * applied. The DTTObj calls only trace each step; the merge itself is in the plain Java
    * statements between them.
    */
   public int overwriteData(Surveytemplate source) {
      StringBuffer L_ERRBUF = new StringBuffer();
      int TransCount = 0;
      int ReturnStatus = 0;

      Possibleanswer v_FOUNPOSSANSW;
      Possibleanswer C18_POSSIBLEANSW;
      ListIterator L18;
      int DTT_C18;
      Possibleanswer C19_POSSIBLEANSW;
      ListIterator L19;
      int DTT_C19;
      Possibleanswer C25_POSSIBLEANSW;
      ListIterator L25;
      int DTT_C25;
      Question v_FOUNDQUESTIO;
      Question C13_QUESTIONS;
      ListIterator L13;
      int DTT_C13;
      Question C14_QUESTIONS;
      ListIterator L14;
      int DTT_C14;
      IDVariant v_CURECRHABEIM;
      Resultcriteria C8_RESULTCRITER;
      ListIterator L8;
      int DTT_C8;
      Resultcriteria C9_RESULTCRITER;
      ListIterator L9;
      int DTT_C9;
      Resultcriteria v_FOUNDRESULT;
      Resultcriteria C2_RESULTCRITER;
      ListIterator L2;
      int DTT_C2;
      Resultcriteria C3_RESULTCRITER;
      ListIterator L3;
      int DTT_C3;

      try {
         boolean DTT_bSetProperty = true;

         TransCount = 0;
         // If the tracer declines entry, the method returns 0 without touching anything, which is
         // the same code as a full success.
         DTT_bSetProperty = MainFrm.DTTObj.EnterProc("1CCAC245-796F-4815-AA09-0F3622C14C2B", "overwrite Data", "given a surveytemplate, the data from the source is copied/applied to the object as per the import process requirements", 3, "Surveytemplate");
         if (!DTT_bSetProperty) {
            return 0;
         }

         MainFrm.DTTObj.AddParameter("1CCAC245-796F-4815-AA09-0F3622C14C2B", "92C13D74-0300-46D4-ACCC-D98C12A28EB2", "source", source);
         MainFrm.DTTObj.AddSubProc("2C7E5AB6-4BB9-4BF8-A8FE-79F842E36CC5", "Surveytemplate.set Properties From Template", "");
         // Template-level properties are copied first, before any child collection is merged.
         VelleNex.Surveytemplate.setPropertiesFromTemplate(this, source, MainFrm, IMDB);

         // First result criteria pass: update matching rows in place, or adopt new ones.
         DTT_C2 = 0;
         MainFrm.DTTObj.AddForEach("E8465AFA-76F8-4E8E-9776-200AA0532BDB", "FOR EACH Resultcriteria ROW", "");
         L2 = source.RESULTCRITER.GetLoopCollection().listIterator();
         while (L2.hasNext()) {
            C2_RESULTCRITER = (Resultcriteria)L2.next();
            DTT_C2++;
            // A false CheckLoop ends this loop early, and the merge goes on with whatever rows
            // were handled so far. Every loop below follows the same rule.
            DTT_bSetProperty = MainFrm.DTTObj.CheckLoop("E8465AFA-76F8-4E8E-9776-200AA0532BDB", DTT_C2);
            if (!DTT_bSetProperty) {
               break;
            }

            // Must be reset for every source row; otherwise a match from the previous row would be
            // updated again.
            v_FOUNDRESULT = null;
            MainFrm.DTTObj.AddAssign("3892296B-A011-4F36-8A47-81A4DF1A4C67", "found Result := null", "", v_FOUNDRESULT);
            MainFrm.DTTObj.AddAssignNewValue("3892296B-A011-4F36-8A47-81A4DF1A4C67", "CD9C6A94-DC0B-4844-B007-5A619CF6C2F1", v_FOUNDRESULT);

            DTT_C3 = 0;
            MainFrm.DTTObj.AddForEach("C00634BF-C660-421F-9737-9E3E799F361A", "FOR EACH Resultcriteria ROW", "");
            L3 = this.RESULTCRITER.GetLoopCollection().listIterator();
            while (L3.hasNext()) {
               C3_RESULTCRITER = (Resultcriteria)L3.next();
               DTT_C3++;
               DTT_bSetProperty = MainFrm.DTTObj.CheckLoop("C00634BF-C660-421F-9737-9E3E799F361A", DTT_C3);
               if (!DTT_bSetProperty) {
                  break;
               }

               MainFrm.DTTObj.AddIf("2C96D45E-3277-467B-9BDF-7651A40274AE", "IF exsisting Result.ID == imported Result.ID", "");
               if (C3_RESULTCRITER != null) {
                  MainFrm.DTTObj.AddToken("2C96D45E-3277-467B-9BDF-7651A40274AE", "A2623040-BD3C-438B-8EAD-222D2FE3E271", 1376256, "exsisting Result.ID", C3_RESULTCRITER.getID());
               }

               if (C2_RESULTCRITER != null) {
                  MainFrm.DTTObj.AddToken("2C96D45E-3277-467B-9BDF-7651A40274AE", "A8357A36-BDCE-4345-8556-CFBE1C82A8DD", 1376256, "imported Result.ID", C2_RESULTCRITER.getID());
               }

               // IDs are compared with the IDVariant equals overload taking true. Nothing else
               // about the rows takes part in matching.
               if (!C3_RESULTCRITER.getID().equals(C2_RESULTCRITER.getID(), true)) {
                  MainFrm.DTTObj.EndIfBlk("2C96D45E-3277-467B-9BDF-7651A40274AE");
                  continue;
               }
               MainFrm.DTTObj.EnterIf("2C96D45E-3277-467B-9BDF-7651A40274AE", "IF exsisting Result.ID == imported Result.ID", "");

               MainFrm.DTTObj.AddAssign("DDD666DA-5460-47AE-AAEB-565BE5D4643A", "found Result := exsisting Result", "", v_FOUNDRESULT);
               MainFrm.DTTObj.AddToken("DDD666DA-5460-47AE-AAEB-565BE5D4643A", "A2623040-BD3C-438B-8EAD-222D2FE3E271", 1376256, "exsisting Result", C3_RESULTCRITER);
               v_FOUNDRESULT = C3_RESULTCRITER;
               MainFrm.DTTObj.AddAssignNewValue("DDD666DA-5460-47AE-AAEB-565BE5D4643A", "CD9C6A94-DC0B-4844-B007-5A619CF6C2F1", v_FOUNDRESULT);

               MainFrm.DTTObj.AddBreak("BAAB86FD-47C0-4230-9AF3-1FAE7506B957", "BREAK", "");
               // Only the first existing row with this ID is taken. Later duplicates in this
               // template are never updated from this source row.
               break;
            }
            MainFrm.DTTObj.EndForEach("C00634BF-C660-421F-9737-9E3E799F361A", "FOR EACH Resultcriteria ROW", "", DTT_C3);

            MainFrm.DTTObj.AddIf("B448CCF9-A367-412D-961A-E26D0623DB48", "IF found Result", "");
            MainFrm.DTTObj.AddToken("B448CCF9-A367-412D-961A-E26D0623DB48", "CD9C6A94-DC0B-4844-B007-5A619CF6C2F1", 1376256, "found Result", v_FOUNDRESULT != null);
            if (v_FOUNDRESULT != null) {
               MainFrm.DTTObj.EnterIf("B448CCF9-A367-412D-961A-E26D0623DB48", "IF found Result", "");

               MainFrm.DTTObj.AddSubProc("0EA5FD1F-A67E-44E2-89C0-CD4751A861EC", "Surveytemplate.set Properties From Template", "");
               // If source holds two rows with the same ID, both hit the same existing row and the
               // later one's properties win.
               VelleNex.Surveytemplate.setPropertiesFromTemplate(v_FOUNDRESULT, C2_RESULTCRITER, MainFrm, IMDB);
            } else {
               MainFrm.DTTObj.EnterElse("76C5CFB4-FC01-4503-ADAB-0D490F0896F2", "ELSE", "", "B448CCF9-A367-412D-961A-E26D0623DB48");

               // The source row itself is flagged Inserted and handed to Add, so the row object
               // now in this template is the one from source.
               MainFrm.DTTObj.AddAssign("CEE4A94D-587B-45FB-BF1E-89B2384A4C9D", "imported Result.Inserted := true", "", C2_RESULTCRITER.Inserted());
               MainFrm.DTTObj.AddToken("CEE4A94D-587B-45FB-BF1E-89B2384A4C9D", "78B75DA3-DBDF-11D4-900E-726096000000", 589824, "true", new IDVariant(-1L).booleanValue());
               // The label "true" shows -1 being used for true. The same form is used for every
               // Inserted and Deleted flag below.
               C2_RESULTCRITER.set_Inserted(new IDVariant(-1L).booleanValue());
               MainFrm.DTTObj.AddAssignNewValue("CEE4A94D-587B-45FB-BF1E-89B2384A4C9D", "A8357A36-BDCE-4345-8556-CFBE1C82A8DD", C2_RESULTCRITER.Inserted());

               MainFrm.DTTObj.AddSubProc("18527D00-8484-43DE-B02A-C6D94AAC938A", "Resultcriteria.Add", "");
               MainFrm.DTTObj.AddParameter("18527D00-8484-43DE-B02A-C6D94AAC938A", "E3022094-7595-4921-A2A2-D146F40EC7ED", "New Document", C2_RESULTCRITER);
               this.RESULTCRITER.Add(C2_RESULTCRITER);
            }
            MainFrm.DTTObj.EndIfBlk("B448CCF9-A367-412D-961A-E26D0623DB48");
         }
         MainFrm.DTTObj.EndForEach("E8465AFA-76F8-4E8E-9776-200AA0532BDB", "FOR EACH Resultcriteria ROW", "", DTT_C2);

         // Second pass, which must run after the first. Rows just adopted from source find their
         // own ID there and so are never flagged Deleted. Swapping the passes would leave them
         // unchecked but would not change the outcome for them. Skipping this pass would leave
         // rows that are gone from the import unflagged.
         DTT_C8 = 0;
         MainFrm.DTTObj.AddForEach("1C684A94-AA6B-4592-9556-2339133C1F73", "FOR EACH Resultcriteria ROW", "");
         // This walks this template's collection, including the rows added above.
         L8 = this.RESULTCRITER.GetLoopCollection().listIterator();
         while (L8.hasNext()) {
            C8_RESULTCRITER = (Resultcriteria)L8.next();
            DTT_C8++;
            DTT_bSetProperty = MainFrm.DTTObj.CheckLoop("1C684A94-AA6B-4592-9556-2339133C1F73", DTT_C8);
            if (!DTT_bSetProperty) {
               break;
            }

            // Starts each existing row as not imported. The trace label records the start value as
            // 0.
            v_CURECRHABEIM = new IDVariant(0, 1);
            MainFrm.DTTObj.AddAssign("F988720B-DCD1-44FD-9A14-FBD7332B0CB7", "current Result Criteria Has Been Imported := 0", "", v_CURECRHABEIM);
            MainFrm.DTTObj.AddAssignNewValue("F988720B-DCD1-44FD-9A14-FBD7332B0CB7", "E71F85EA-457C-49C5-AB68-E1DDF23A7C1E", v_CURECRHABEIM);

            DTT_C9 = 0;
            MainFrm.DTTObj.AddForEach("D364DED6-2301-40EF-84DD-279080268144", "FOR EACH Resultcriteria ROW", "");
            L9 = source.RESULTCRITER.GetLoopCollection().listIterator();
            while (L9.hasNext()) {
               C9_RESULTCRITER = (Resultcriteria)L9.next();
               DTT_C9++;
               DTT_bSetProperty = MainFrm.DTTObj.CheckLoop("D364DED6-2301-40EF-84DD-279080268144", DTT_C9);
               if (!DTT_bSetProperty) {
                  break;
               }

               MainFrm.DTTObj.AddIf("2107620C-2858-4C23-B519-A35E7A92A18F", "IF r.ID == imported Result Criterion.ID", "");
               if (C8_RESULTCRITER != null) {
                  MainFrm.DTTObj.AddToken("2107620C-2858-4C23-B519-A35E7A92A18F", "5211F6FF-5561-4090-9074-80A6604DD5A1", 1376256, "r.ID", C8_RESULTCRITER.getID());
               }

               if (C9_RESULTCRITER != null) {
                  MainFrm.DTTObj.AddToken("2107620C-2858-4C23-B519-A35E7A92A18F", "9B2F90D0-7918-4627-B1B1-D5048662061A", 1376256, "imported Result Criterion.ID", C9_RESULTCRITER.getID());
               }

               // Same ID rule as the first pass. One match is enough to keep the row, and the
               // break stops the search.
               if (!C8_RESULTCRITER.getID().equals(C9_RESULTCRITER.getID(), true)) {
                  MainFrm.DTTObj.EndIfBlk("2107620C-2858-4C23-B519-A35E7A92A18F");
                  continue;
               }
               MainFrm.DTTObj.EnterIf("2107620C-2858-4C23-B519-A35E7A92A18F", "IF r.ID == imported Result Criterion.ID", "");

               MainFrm.DTTObj.AddAssign("E47343A3-9126-47F9-9F87-0EFD9A58B471", "current Result Criteria Has Been Imported := true", "", v_CURECRHABEIM);
               MainFrm.DTTObj.AddToken("E47343A3-9126-47F9-9F87-0EFD9A58B471", "78B75DA3-DBDF-11D4-900E-726096000000", 589824, "true", new IDVariant(-1L));
               v_CURECRHABEIM = new IDVariant(-1L);
               MainFrm.DTTObj.AddAssignNewValue("E47343A3-9126-47F9-9F87-0EFD9A58B471", "E71F85EA-457C-49C5-AB68-E1DDF23A7C1E", v_CURECRHABEIM);
               MainFrm.DTTObj.AddBreak("AA9EA2D7-A901-4BC0-A000-EEE94B8DF537", "BREAK", "");
               break;
            }
            MainFrm.DTTObj.EndForEach("D364DED6-2301-40EF-84DD-279080268144", "FOR EACH Resultcriteria ROW", "", DTT_C9);

            MainFrm.DTTObj.AddIf("63ECFB0B-63A2-4A8A-BB08-7C11DD78FFBE", "IF C! (current Result Criteria Has Been Imported)", "");
            MainFrm.DTTObj.AddToken("63ECFB0B-63A2-4A8A-BB08-7C11DD78FFBE", "E71F85EA-457C-49C5-AB68-E1DDF23A7C1E", 1376256, "current Result Criteria Has Been Imported", v_CURECRHABEIM.booleanValue());
            // Rows absent from source are only flagged Deleted and stay in the collection. This
            // keeps the iterator over this collection untouched while the loop runs.
            if (!v_CURECRHABEIM.booleanValue()) {
               MainFrm.DTTObj.EnterIf("63ECFB0B-63A2-4A8A-BB08-7C11DD78FFBE", "IF C! (current Result Criteria Has Been Imported)", "");

               MainFrm.DTTObj.AddAssign("D881F0E3-CE37-4D7A-9753-009AF0AFAAAA", "r.Deleted := true", "", C8_RESULTCRITER.Deleted());
               MainFrm.DTTObj.AddToken("D881F0E3-CE37-4D7A-9753-009AF0AFAAAA", "78B75DA3-DBDF-11D4-900E-726096000000", 589824, "true", new IDVariant(-1L).booleanValue());
               C8_RESULTCRITER.set_Deleted(new IDVariant(-1L).booleanValue());
               MainFrm.DTTObj.AddAssignNewValue("D881F0E3-CE37-4D7A-9753-009AF0AFAAAA", "5211F6FF-5561-4090-9074-80A6604DD5A1", C8_RESULTCRITER.Deleted());
            }
            MainFrm.DTTObj.EndIfBlk("63ECFB0B-63A2-4A8A-BB08-7C11DD78FFBE");
         }
         MainFrm.DTTObj.EndForEach("1C684A94-AA6B-4592-9556-2339133C1F73", "FOR EACH Resultcriteria ROW", "", DTT_C8);

         // Questions get insert and update only. An existing question that is absent from source
         // is left as it is, and so are its answers.
         DTT_C13 = 0;
         MainFrm.DTTObj.AddForEach("903CEA57-95D7-4DA5-97BF-75E5FEF63C38", "FOR EACH Questions ROW", "");
         L13 = source.QUESTIONS.GetLoopCollection().listIterator();
         while (L13.hasNext()) {
            C13_QUESTIONS = (Question)L13.next();
            DTT_C13++;
            DTT_bSetProperty = MainFrm.DTTObj.CheckLoop("903CEA57-95D7-4DA5-97BF-75E5FEF63C38", DTT_C13);
            if (!DTT_bSetProperty) {
               break;
            }

            // Reset for every imported question, for the same reason as the found result above.
            v_FOUNDQUESTIO = null;
            MainFrm.DTTObj.AddAssign("8FDA5ECE-DFCE-400E-8E29-6A19D972AA8F", "found Question := null", "", v_FOUNDQUESTIO);
            MainFrm.DTTObj.AddAssignNewValue("8FDA5ECE-DFCE-400E-8E29-6A19D972AA8F", "3D519DD3-6B95-463D-AB3F-EF72B63D7FEC", v_FOUNDQUESTIO);

            DTT_C14 = 0;
            MainFrm.DTTObj.AddForEach("2CD96D73-B0E7-42E4-B1D5-0449D6089D31", "FOR EACH Questions ROW", "");
            L14 = this.QUESTIONS.GetLoopCollection().listIterator();
            while (L14.hasNext()) {
               C14_QUESTIONS = (Question)L14.next();
               DTT_C14++;
               DTT_bSetProperty = MainFrm.DTTObj.CheckLoop("2CD96D73-B0E7-42E4-B1D5-0449D6089D31", DTT_C14);
               if (!DTT_bSetProperty) {
                  break;
               }

               MainFrm.DTTObj.AddIf("7384032D-BFE6-48E1-8374-F00C6FCD01F5", "IF existing Question.ID == imported Question.ID", "");
               if (C14_QUESTIONS != null) {
                  MainFrm.DTTObj.AddToken("7384032D-BFE6-48E1-8374-F00C6FCD01F5", "2E58B39A-FA14-49D4-87E2-F0698747BF88", 1376256, "existing Question.ID", C14_QUESTIONS.getID());
               }

               if (C13_QUESTIONS != null) {
                  MainFrm.DTTObj.AddToken("7384032D-BFE6-48E1-8374-F00C6FCD01F5", "6FAD4D33-C7A4-4A22-BD91-BA77722D1D3D", 1376256, "imported Question.ID", C13_QUESTIONS.getID());
               }

               // A question with an ID appearing twice in this template only has its first copy
               // merged.
               if (!C14_QUESTIONS.getID().equals(C13_QUESTIONS.getID(), true)) {
                  MainFrm.DTTObj.EndIfBlk("7384032D-BFE6-48E1-8374-F00C6FCD01F5");
                  continue;
               }
               MainFrm.DTTObj.EnterIf("7384032D-BFE6-48E1-8374-F00C6FCD01F5", "IF existing Question.ID == imported Question.ID", "");

               MainFrm.DTTObj.AddAssign("98C514A2-9E1F-4628-8F8E-6C4575336072", "found Question := existing Question", "", v_FOUNDQUESTIO);
               MainFrm.DTTObj.AddToken("98C514A2-9E1F-4628-8F8E-6C4575336072", "2E58B39A-FA14-49D4-87E2-F0698747BF88", 1376256, "existing Question", C14_QUESTIONS);
               v_FOUNDQUESTIO = C14_QUESTIONS;
               MainFrm.DTTObj.AddAssignNewValue("98C514A2-9E1F-4628-8F8E-6C4575336072", "3D519DD3-6B95-463D-AB3F-EF72B63D7FEC", v_FOUNDQUESTIO);

               MainFrm.DTTObj.AddBreak("45A278EB-8537-46B2-B199-FE464EA0A2BF", "BREAK", "");
               break;
            }
            MainFrm.DTTObj.EndForEach("2CD96D73-B0E7-42E4-B1D5-0449D6089D31", "FOR EACH Questions ROW", "", DTT_C14);

            MainFrm.DTTObj.AddIf("DF32642C-11C4-4208-B0FA-A2839527D752", "IF found Question", "");
            MainFrm.DTTObj.AddToken("DF32642C-11C4-4208-B0FA-A2839527D752", "3D519DD3-6B95-463D-AB3F-EF72B63D7FEC", 1376256, "found Question", v_FOUNDQUESTIO != null);
            if (v_FOUNDQUESTIO != null) {
               MainFrm.DTTObj.EnterIf("DF32642C-11C4-4208-B0FA-A2839527D752", "IF found Question", "");

               MainFrm.DTTObj.AddSubProc("4EB0571C-CBF2-4C57-9677-9F4DF7753071", "Surveytemplate.set Properties From Template", "");
               // Question properties are copied before its answers are merged. The answers are
               // then matched only within this one question.
               VelleNex.Surveytemplate.setPropertiesFromTemplate(v_FOUNDQUESTIO, C13_QUESTIONS, MainFrm, IMDB);

               // Answers come from the imported question, and each is looked up among the existing
               // question's answers.
               DTT_C18 = 0;
               MainFrm.DTTObj.AddForEach("63711213-F2AF-45A7-88AE-905F0F58E0BF", "FOR EACH Possibleanswers ROW", "");
               L18 = C13_QUESTIONS.POSSIBLEANSW.GetLoopCollection().listIterator();
               while (L18.hasNext()) {
                  C18_POSSIBLEANSW = (Possibleanswer)L18.next();
                  DTT_C18++;
                  DTT_bSetProperty = MainFrm.DTTObj.CheckLoop("63711213-F2AF-45A7-88AE-905F0F58E0BF", DTT_C18);
                  if (!DTT_bSetProperty) {
                     break;
                  }

                  // Reset per answer so an earlier match is never reused.
                  v_FOUNPOSSANSW = null;
                  MainFrm.DTTObj.AddAssign("6F68E2E4-358B-4572-91D3-86A070A32F82", "found Possible Answer := null", "", v_FOUNPOSSANSW);
                  MainFrm.DTTObj.AddAssignNewValue("6F68E2E4-358B-4572-91D3-86A070A32F82", "9B6EA0A6-479E-49C4-9818-42DB72E77341", v_FOUNPOSSANSW);

                  DTT_C19 = 0;
                  MainFrm.DTTObj.AddForEach("78DE3C6E-A44E-4FEA-BF1D-C4A4D1A1B0FE", "FOR EACH Possibleanswers ROW", "");
                  // The existing question's answers are searched again for every imported answer.
                  // The cost grows with the product of the two answer counts.
                  L19 = v_FOUNDQUESTIO.POSSIBLEANSW.GetLoopCollection().listIterator();
                  while (L19.hasNext()) {
                     C19_POSSIBLEANSW = (Possibleanswer)L19.next();
                     DTT_C19++;
                     DTT_bSetProperty = MainFrm.DTTObj.CheckLoop("78DE3C6E-A44E-4FEA-BF1D-C4A4D1A1B0FE", DTT_C19);
                     if (!DTT_bSetProperty) {
                        break;
                     }

                     MainFrm.DTTObj.AddIf("D2C434AC-6C4A-462A-A2E4-1EBF015280F7", "IF Possibleanswer existing Possible Answer.ID == Possibleanswer imported Possible Answer.ID", "");
                     if (C19_POSSIBLEANSW != null) {
                        MainFrm.DTTObj.AddToken("D2C434AC-6C4A-462A-A2E4-1EBF015280F7", "98ED31FC-3AF3-4A72-B66E-CFB449662924", 1376256, "Possibleanswer existing Possible Answer.ID", C19_POSSIBLEANSW.getID());
                     }

                     if (C18_POSSIBLEANSW != null) {
                        MainFrm.DTTObj.AddToken("D2C434AC-6C4A-462A-A2E4-1EBF015280F7", "58F63E04-C915-45D2-8AA4-2BA5094D3229", 1376256, "Possibleanswer imported Possible Answer.ID", C18_POSSIBLEANSW.getID());
                     }

                     // Answers are matched by ID only within their own question. Equal IDs under
                     // different questions never meet here.
                     if (!C19_POSSIBLEANSW.getID().equals(C18_POSSIBLEANSW.getID(), true)) {
                        MainFrm.DTTObj.EndIfBlk("D2C434AC-6C4A-462A-A2E4-1EBF015280F7");
                        continue;
                     }
                     MainFrm.DTTObj.EnterIf("D2C434AC-6C4A-462A-A2E4-1EBF015280F7", "IF Possibleanswer existing Possible Answer.ID == Possibleanswer imported Possible Answer.ID", "");

                     MainFrm.DTTObj.AddAssign("B461F0E3-55C9-4BFC-A5E0-3E9E104B5948", "found Possible Answer := Possibleanswer existing Possible Answer", "", v_FOUNPOSSANSW);
                     MainFrm.DTTObj.AddToken("B461F0E3-55C9-4BFC-A5E0-3E9E104B5948", "98ED31FC-3AF3-4A72-B66E-CFB449662924", 1376256, "Possibleanswer existing Possible Answer", C19_POSSIBLEANSW);
                     v_FOUNPOSSANSW = C19_POSSIBLEANSW;
                     MainFrm.DTTObj.AddAssignNewValue("B461F0E3-55C9-4BFC-A5E0-3E9E104B5948", "9B6EA0A6-479E-49C4-9818-42DB72E77341", v_FOUNPOSSANSW);

                     MainFrm.DTTObj.AddBreak("3E5951BF-8EA8-4B2F-A484-E12F018F362A", "BREAK", "");
                     break;
                  }
                  MainFrm.DTTObj.EndForEach("78DE3C6E-A44E-4FEA-BF1D-C4A4D1A1B0FE", "FOR EACH Possibleanswers ROW", "", DTT_C19);

                  MainFrm.DTTObj.AddIf("2F9A2BBD-C352-483A-95AD-E73CF9FD5BF3", "IF found Possible Answer", "");
                  MainFrm.DTTObj.AddToken("2F9A2BBD-C352-483A-95AD-E73CF9FD5BF3", "9B6EA0A6-479E-49C4-9818-42DB72E77341", 1376256, "found Possible Answer", v_FOUNPOSSANSW != null);
                  if (v_FOUNPOSSANSW != null) {
                     MainFrm.DTTObj.EnterIf("2F9A2BBD-C352-483A-95AD-E73CF9FD5BF3", "IF found Possible Answer", "");

                     MainFrm.DTTObj.AddSubProc("2BA95EBE-E94A-4974-A9AB-81C36AE34E0D", "Surveytemplate.set Properties From Template", "");
                     // Existing answers that are absent from the import keep their values and are
                     // not flagged.
                     VelleNex.Surveytemplate.setPropertiesFromTemplate(v_FOUNPOSSANSW, C18_POSSIBLEANSW, MainFrm, IMDB);
                  } else {
                     MainFrm.DTTObj.EnterElse("9B21F9F2-7C65-4912-8621-B5448F3A50AB", "ELSE", "", "2F9A2BBD-C352-483A-95AD-E73CF9FD5BF3");

                     MainFrm.DTTObj.AddAssign("44B59DE6-D2AE-4DBA-A900-4F8CE142E632", "Possibleanswer imported Possible Answer.Inserted := true", "", C18_POSSIBLEANSW.Inserted());
                     MainFrm.DTTObj.AddToken("44B59DE6-D2AE-4DBA-A900-4F8CE142E632", "78B75DA3-DBDF-11D4-900E-726096000000", 589824, "true", new IDVariant(-1L).booleanValue());
                     // The imported answer is flagged Inserted before it is added to the existing
                     // question, just like result criteria.
                     C18_POSSIBLEANSW.set_Inserted(new IDVariant(-1L).booleanValue());
                     MainFrm.DTTObj.AddAssignNewValue("44B59DE6-D2AE-4DBA-A900-4F8CE142E632", "58F63E04-C915-45D2-8AA4-2BA5094D3229", C18_POSSIBLEANSW.Inserted());

                     MainFrm.DTTObj.AddSubProc("EA2697B4-B9F8-4242-A372-BA9826C9D306", "Possibleanswers.Add", "");
                     MainFrm.DTTObj.AddParameter("EA2697B4-B9F8-4242-A372-BA9826C9D306", "1C86001E-ABAA-470A-ACAA-D4F9D1033727", "New Document", C18_POSSIBLEANSW);
                     // Adding here is safe for the search loop above, because that iterator is
                     // already finished. The outer loop walks the imported question's answers, not
                     // this list.
                     v_FOUNDQUESTIO.POSSIBLEANSW.Add(C18_POSSIBLEANSW);
                  }
                  MainFrm.DTTObj.EndIfBlk("2F9A2BBD-C352-483A-95AD-E73CF9FD5BF3");
               }
               MainFrm.DTTObj.EndForEach("63711213-F2AF-45A7-88AE-905F0F58E0BF", "FOR EACH Possibleanswers ROW", "", DTT_C18);
            } else {
               MainFrm.DTTObj.EnterElse("47113204-DB5D-4C75-985A-968CB424BF5B", "ELSE", "", "DF32642C-11C4-4208-B0FA-A2839527D752");

               // An unmatched question is adopted whole. It is flagged Inserted and added along
               // with its answer collection.
               MainFrm.DTTObj.AddAssign("8F00AD63-DFAA-4263-81E8-8C885D9E9164", "imported Question.Inserted := true", "", C13_QUESTIONS.Inserted());
               MainFrm.DTTObj.AddToken("8F00AD63-DFAA-4263-81E8-8C885D9E9164", "78B75DA3-DBDF-11D4-900E-726096000000", 589824, "true", new IDVariant(-1L).booleanValue());
               C13_QUESTIONS.set_Inserted(new IDVariant(-1L).booleanValue());
               MainFrm.DTTObj.AddAssignNewValue("8F00AD63-DFAA-4263-81E8-8C885D9E9164", "6FAD4D33-C7A4-4A22-BD91-BA77722D1D3D", C13_QUESTIONS.Inserted());

               MainFrm.DTTObj.AddSubProc("17D0D4D1-FFDB-4A99-8543-D3B44414633D", "Questions.Add", "");
               MainFrm.DTTObj.AddParameter("17D0D4D1-FFDB-4A99-8543-D3B44414633D", "BDB9A903-E5DF-480B-82A8-E5F96209BE04", "New Document", C13_QUESTIONS);
               // The imported question object is what gets added, so its answers come with it
               // without any per-answer matching.
               this.QUESTIONS.Add(C13_QUESTIONS);

               // Every answer of an adopted question is flagged Inserted as well. Without this,
               // only the question row would be marked new.
               DTT_C25 = 0;
               MainFrm.DTTObj.AddForEach("516409DA-6048-4999-9BD0-B068DC98907F", "FOR EACH Possibleanswers ROW", "");
               L25 = C13_QUESTIONS.POSSIBLEANSW.GetLoopCollection().listIterator();
               while (L25.hasNext()) {
                  C25_POSSIBLEANSW = (Possibleanswer)L25.next();
                  DTT_C25++;
                  DTT_bSetProperty = MainFrm.DTTObj.CheckLoop("516409DA-6048-4999-9BD0-B068DC98907F", DTT_C25);
                  if (!DTT_bSetProperty) {
                     break;
                  }

                  // There is no ID lookup here. None of these answers can already belong to an
                  // existing question in this template.
                  MainFrm.DTTObj.AddAssign("4F059F23-AB56-43A4-96CA-439091A86441", "Possibleanswer p.Inserted := true", "", C25_POSSIBLEANSW.Inserted());
                  MainFrm.DTTObj.AddToken("4F059F23-AB56-43A4-96CA-439091A86441", "78B75DA3-DBDF-11D4-900E-726096000000", 589824, "true", new IDVariant(-1L).booleanValue());
                  C25_POSSIBLEANSW.set_Inserted(new IDVariant(-1L).booleanValue());
                  MainFrm.DTTObj.AddAssignNewValue("4F059F23-AB56-43A4-96CA-439091A86441", "A04FDB3E-B4EE-4640-B5AF-96A5998826E6", C25_POSSIBLEANSW.Inserted());
               }
               MainFrm.DTTObj.EndForEach("516409DA-6048-4999-9BD0-B068DC98907F", "FOR EACH Possibleanswers ROW", "", DTT_C25);
            }
            MainFrm.DTTObj.EndIfBlk("DF32642C-11C4-4208-B0FA-A2839527D752");
         }
         MainFrm.DTTObj.EndForEach("903CEA57-95D7-4DA5-97BF-75E5FEF63C38", "FOR EACH Questions ROW", "", DTT_C13);

         MainFrm.DTTObj.ExitProc("1CCAC245-796F-4815-AA09-0F3622C14C2B", "overwrite Data", "given a surveytemplate, the data from the source is copied/applied to the object as per the import process requirements", 3, "Surveytemplate");
         // 0 is the success code. Callers cannot tell a full merge apart from an early stop caused
         // by the tracer.
         return 0;
      } catch(Exception e) {
         MainFrm.DTTObj.AddException("1CCAC245-796F-4815-AA09-0F3622C14C2B", "overwrite Data", "given a surveytemplate, the data from the source is copied/applied to the object as per the import process requirements", e);
         MainFrm.ErrObj.ProcError("Surveytemplate", "overwriteData", e);

         // The trace exit is still recorded, so tracing stays balanced on the error path too.
         MainFrm.DTTObj.ExitProc("1CCAC245-796F-4815-AA09-0F3622C14C2B", "overwrite Data", "given a surveytemplate, the data from the source is copied/applied to the object as per the import process requirements", 3, "Surveytemplate");
         return -1;
      }
   }
}
