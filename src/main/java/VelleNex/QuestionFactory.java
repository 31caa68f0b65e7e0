/*
 * Builds new survey questions, or reloads stored ones, as one of four concrete kinds:
 * TextQuestion, MultipleChoiceQuestion, DateQuestion or IntegerQuestion, chosen by an integer type
 * code from 1 to 4. create takes a code and a Surveytemplate and returns a fresh, initialised
 * question tied to that template's ID. retrieveQuestionWithCorrectClass takes a generic Question,
 * reads its type code and ID, and reloads the same record as the matching subclass. Each
 * dispatcher hands off to one helper per kind. Every create and retrieve method brackets its work
 * with MainFrm.DTTObj calls from EnterProc to ExitProc, reports each parameter, assignment and
 * branch, and returns null when its outer catch runs.
 */
package VelleNex;

import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.IDObject;

/**
 * Extends IDObject so an instance can receive the main frame and IMDB through SetMainFrm like
 * other IDObject instances. The factory methods are static and take MainFrm and IMDB as arguments,
 * so callers need no instance to use them.
 */
public class QuestionFactory extends IDObject {
    /**
     * Typed reference cast from the first argument of SetMainFrm; the two-argument constructor
     * assigns it by calling SetMainFrm.
     */
    private MyWebEntryPoint MainFrm;
    /**
     * Typed reference cast from the second argument of SetMainFrm; like MainFrm, it is assigned
     * only through that method.
     */
    private IMDBObj IMDB;

    public static void ImdbInit(IMDBObj IMDB) {
    }

    /**
     * Unlike the two-argument constructor, this one does not call SetMainFrm, so neither field is
     * assigned here.
     */
    public QuestionFactory() {
        super();
    }

    /**
     * Delegates to SetMainFrm. The arguments must be a MyWebEntryPoint and an IMDBObj, or the
     * casts there throw ClassCastException out of this constructor. A null argument passes the
     * cast and leaves the field null.
     */
    public QuestionFactory(Object w, Object imdb) {
        SetMainFrm(w, imdb);
    }

    /**
     * Keeps typed references to both arguments, then hands the untyped objects on to the IDObject
     * version.
     */
    @Override
    public void SetMainFrm(Object mainfrm, Object imdb) {
        MainFrm = (MyWebEntryPoint) mainfrm;
        IMDB = (IMDBObj) imdb;
        // The base call comes after both casts, so a wrongly typed argument fails before
        // IDObject's version runs.
        super.SetMainFrm(mainfrm, imdb);
    }

    /**
     * Returns a new question of the kind named by questionType, or null. Codes 1 to 4 map to text,
     * multiple-choice, date and integer questions. Any other code matches no case and leaves
     * question null, so questionType 5 returns null without an error. A null questionType throws
     * at intValue and reaches the catch, which also returns null. A helper that fails returns
     * null, and create passes that null on.
     */
    public static Question create(Surveytemplate surveyTemplate, IDVariant questionType, MyWebEntryPoint MainFrm, IMDBObj IMDB) {
        StringBuffer StackBuffer = new StringBuffer();
        final int TransCount = 0;
        int ReturnStatus = 0;
        try {
            // When EnterProc returns false the method returns null at once, before it reports a
            // parameter or builds a question. The matching ExitProc is then not called either.
            if (!MainFrm.DTTObj.EnterProc("8ED38A06-C737-4423-8CDC-3D0D3CE41614",
                                          "create", "", 2, "Question Factory"))
                return null;
            // Both parameters are reported under this procedure's identifier before the switch
            // chooses a branch.
            MainFrm.DTTObj.AddParameter("8ED38A06-C737-4423-8CDC-3D0D3CE41614",
                                        "A71DC27F-B974-4217-890A-7E59CE6D7F8B",
                                        "survey Template", surveyTemplate);
            MainFrm.DTTObj.AddParameter("8ED38A06-C737-4423-8CDC-3D0D3CE41614",
                                        "4FA111FA-10E7-4E65-BB54-E276E12087BA",
                                        "question Type", questionType);
            // Starts as null so that an unmatched type code falls through the switch and null is
            // the value returned.
            Question question = null;
            // Every AddAssign and AddAssignNewValue pair in this class follows one order.
            // AddAssign receives the variable before the Java assignment and AddAssignNewValue
            // receives it after, both under the same statement identifier. Here both values are
            // null.
            MainFrm.DTTObj.AddAssign("34C4F6EC-D48E-46F3-88DB-68D102EA64AF",
                                     "question := null", "", question);
            MainFrm.DTTObj.AddAssignNewValue("34C4F6EC-D48E-46F3-88DB-68D102EA64AF",
                                             "B3A2E0B2-FDC0-4723-962C-3C767F98C35B",
                                             question);
            // Enter SWITCH block.
            MainFrm.DTTObj.AddSwitch("3AF35F25-08B9-41CD-8DBA-13C6A8D4E14F",
                                     "SWITCH (question Type)", "");
            //Add the
            //switch
            //variable
            MainFrm.DTTObj.AddToken("3AF35F25-08B9-41CD-8DBA-13C6A8D4E14F",
                                    "4FA111FA-10E7-4E65-BB54-E276E12087BA",
                                    1376256, "question Type",
                                    questionType);

            // Switches on the variant's integer value. retrieveQuestionWithCorrectClass uses the
            // same four codes, so a new kind needs a case in both switches plus a matching create
            // helper and retrieve helper.
            switch (questionType.intValue()) {
            // Code 1 builds a TextQuestion.
            case 1:
                // Case CASE casella di testo:
                MainFrm.DTTObj.EnterSwitch("2906A779-46A3-4916-B779-EBCD548FD043",
                                           "CASE casella di testo:", "");
                MainFrm.DTTObj.AddAssign("3F2BB5BE-AFBF-4A32-9DA0-5570683E71A2",
                                         "question := create Text Question (survey Template)",
                                         "", question);
                MainFrm.DTTObj.AddToken("3F2BB5BE-AFBF-4A32-9DA0-5570683E71A2",
                                        "A71DC27F-B974-4217-890A-7E59CE6D7F8B",
                                        1376256, "survey Template",
                                        surveyTemplate);
                // The helper catches its own exceptions and returns null on failure. A null from
                // here therefore becomes create's result without create's own catch running.
                question = QuestionFactory.createTextQuestion(surveyTemplate,
                                                              MainFrm,
                                                              IMDB);
                MainFrm.DTTObj.AddAssignNewValue("3F2BB5BE-AFBF-4A32-9DA0-5570683E71A2",
                                                 "B3A2E0B2-FDC0-4723-962C-3C767F98C35B",
                                                 question);

                // Without this break, code 1 would fall into case 2, overwrite question, and
                // return a MultipleChoiceQuestion.
                break;
            // Code 2 builds a MultipleChoiceQuestion.
            case 2:
                // Case CASE scelta multipla:
                MainFrm.DTTObj.EnterSwitch("754DFB18-5DBA-48FC-83F2-50B53D3562C1",
                                           "CASE scelta multipla:", "");
                MainFrm.DTTObj.AddAssign("68A700FA-3C9F-41A2-A793-EBCC956ECB74",
                                         "question := create Multiple Choice Question (survey Template)",
                                         "", question);
                MainFrm.DTTObj.AddToken("68A700FA-3C9F-41A2-A793-EBCC956ECB74",
                                        "A71DC27F-B974-4217-890A-7E59CE6D7F8B",
                                        1376256, "survey Template",
                                        surveyTemplate);
                // Like the other create helpers, this one links the new object to the template by
                // copying surveyTemplate's ID.
                question = QuestionFactory.createMultipleChoiceQuestion(surveyTemplate,
                                                                        MainFrm,
                                                                        IMDB);
                MainFrm.DTTObj.AddAssignNewValue("68A700FA-3C9F-41A2-A793-EBCC956ECB74",
                                                 "B3A2E0B2-FDC0-4723-962C-3C767F98C35B",
                                                 question);

                // Ends case 2 so that case 3 does not replace the multiple-choice question with a
                // date question.
                break;
            // Code 3 builds a DateQuestion.
            case 3:
                // Case CASE data:
                MainFrm.DTTObj.EnterSwitch("76F5F3C9-F449-4936-96E9-06ABEE191CDD",
                                           "CASE data:", "");
                MainFrm.DTTObj.AddAssign("233EEF49-9E79-4F45-8082-02D941A985E9",
                                         "question := create Data Question (survey Template)",
                                         "", question);
                MainFrm.DTTObj.AddToken("233EEF49-9E79-4F45-8082-02D941A985E9",
                                        "A71DC27F-B974-4217-890A-7E59CE6D7F8B",
                                        1376256, "survey Template",
                                        surveyTemplate);
                // A null surveyTemplate makes the helper throw inside its own try, so create
                // receives null here and returns it.
                question = QuestionFactory.createDateQuestion(surveyTemplate,
                                                              MainFrm,
                                                              IMDB);
                MainFrm.DTTObj.AddAssignNewValue("233EEF49-9E79-4F45-8082-02D941A985E9",
                                                 "B3A2E0B2-FDC0-4723-962C-3C767F98C35B",
                                                 question);
                break;

            // Code 4 builds an IntegerQuestion. It is the last case, so any code other than 1 to 4
            // skips all four.
            case 4:
                // Case CASE numero intero:
                MainFrm.DTTObj.EnterSwitch("FCFB3483-88E6-4265-A8EB-BE4182DD3A86",
                                           "CASE numero intero:", "");
                MainFrm.DTTObj.AddAssign("1A628A62-2B4B-4854-B485-3202A5FD21EF",
                                         "question := create Integer Question (survey Template)",
                                         "", question);
                MainFrm.DTTObj.AddToken("1A628A62-2B4B-4854-B485-3202A5FD21EF",
                                        "A71DC27F-B974-4217-890A-7E59CE6D7F8B",
                                        1376256, "survey Template",
                                        surveyTemplate);
                question = QuestionFactory.createIntegerQuestion(surveyTemplate,
                                                                 MainFrm,
                                                                 IMDB);
                MainFrm.DTTObj.AddAssignNewValue("1A628A62-2B4B-4854-B485-3202A5FD21EF",
                                                 "B3A2E0B2-FDC0-4723-962C-3C767F98C35B",
                                                 question);

                break;
            }

            //Exit SWITCH block
            MainFrm.DTTObj.EndSwitchBlk("3AF35F25-08B9-41CD-8DBA-13C6A8D4E14F");
            // The reported return value may be null, either for an unmatched code or for a helper
            // that failed.
            MainFrm.DTTObj.AddReturn("790077F9-1814-4462-AC55-6D85A5592252",
                                     "RETURN question", "", question);
            // The normal path passes a description string to ExitProc and the catch path passes an
            // empty one. Both use the same procedure identifier as EnterProc.
            MainFrm.DTTObj.ExitProc("8ED38A06-C737-4423-8CDC-3D0D3CE41614",
                                    "create",
                                    "Describe what this procedure is used for", 2,
                                    "Question Factory");
            return question;
        } catch (Exception e) {
            // Any exception from the dispatch, such as one from a null questionType, is reported
            // to DTTObj here.
            MainFrm.DTTObj.AddException("8ED38A06-C737-4423-8CDC-3D0D3CE41614",
                                        "create",
                                        "",
                                        e);
            // Passes the exception to ErrObj with the class name and method name, then ExitProc
            // closes the procedure before null is returned.
            MainFrm.ErrObj.ProcError("QuestionFactory", "create",
                                     e);
            MainFrm.DTTObj.ExitProc("8ED38A06-C737-4423-8CDC-3D0D3CE41614",
                                    "create",
                                    "", 2, "Question Factory");
            return null;
        }
    }


    /**
     * Reloads a question that was loaded as the base Question type as its concrete subclass,
     * chosen by getQUESTIONTYPE and looked up by getID. Unlike create, the result starts as the
     * input itself, so an unknown code returns the original object unchanged. For example, type 9
     * returns the same instance, while type 3 returns a new DateQuestion loaded from the database,
     * or null if that load throws.
     */
    public static Question retrieveQuestionWithCorrectClass(Question question, MyWebEntryPoint MainFrm, IMDBObj IMDB) {
        StringBuffer StackBuffer = new StringBuffer();
        final int TransCount = 0;
        int ReturnStatus = 0;
        try {
            // A false result from EnterProc returns null before the input question is read.
            if (!MainFrm.DTTObj.EnterProc("0F9D5276-C4F0-4A1B-B79C-D971DAC03B95",
                                          "retrieve Question With Correct Class",
                                          "", 2, "Question Factory"))
                return null;
            MainFrm.DTTObj.AddParameter("0F9D5276-C4F0-4A1B-B79C-D971DAC03B95",
                                        "21BA77EC-B1A7-4E85-94A6-9A8085E39C06",
                                        "question", question);
            // Declared null and reported before the assignment below, following the same
            // before-and-after pattern as create.
            Question questionWithCorrectClass = null;
            MainFrm.DTTObj.AddAssign("BEF74738-7AB4-40AD-9925-24AFB8CBED5E",
                                     "question With Correct Class := question",
                                     "", questionWithCorrectClass);
            MainFrm.DTTObj.AddToken("BEF74738-7AB4-40AD-9925-24AFB8CBED5E",
                                    "21BA77EC-B1A7-4E85-94A6-9A8085E39C06",
                                    1376256, "question", question);

            // Seeding the result with the input is what makes an unmatched type code return the
            // caller's object instead of null.
            questionWithCorrectClass = question;
            MainFrm.DTTObj.AddAssignNewValue("BEF74738-7AB4-40AD-9925-24AFB8CBED5E",
                                             "80A61C17-BEE5-42E4-B08B-4A51CC1EE235",
                                             questionWithCorrectClass);
            // Enter SWITCH block.
            MainFrm.DTTObj.AddSwitch("9CDF7E06-70A2-4908-B1C3-64E49A9CC873",
                                     "SWITCH (question.Questiontype)", "");
            //Add the
            //switch
            //variable
            if (question != null)
                MainFrm.DTTObj.AddToken("9CDF7E06-70A2-4908-B1C3-64E49A9CC873",
                                        "21BA77EC-B1A7-4E85-94A6-9A8085E39C06",
                                        1376256, "question.Questiontype",
                                        question.getQUESTIONTYPE());

            // Only the reporting calls are guarded against a null question; this line reads it
            // without a check. A null input, or a null type code, throws here, and the outer catch
            // returns null.
            switch (question.getQUESTIONTYPE().intValue()) {
            // Code 1 reloads the record as a TextQuestion.
            case 1:
                // Case CASE casella di testo:
                MainFrm.DTTObj.EnterSwitch("0567972D-F7D9-4173-AD49-5D0FEB167B92",
                                           "CASE casella di testo:", "");
                MainFrm.DTTObj.AddAssign("8225B30C-CBF6-497A-A2B8-D31639FD410D",
                                         "question With Correct Class := retrieve Text Question (question.ID)",
                                         "", questionWithCorrectClass);
                // This null check only protects the reporting call; question is known to be
                // non-null here because the switch line already read it.
                if (question != null)
                    MainFrm.DTTObj.AddToken("8225B30C-CBF6-497A-A2B8-D31639FD410D",
                                            "21BA77EC-B1A7-4E85-94A6-9A8085E39C06",
                                            1376256, "question.ID",
                                            question.getID());
                // The retrieve helpers build a fresh object from the ID alone. No field of the
                // incoming question except its ID carries over to the result.
                questionWithCorrectClass = QuestionFactory.retrieveTextQuestion(question.getID(),MainFrm,IMDB);
                MainFrm.DTTObj.AddAssignNewValue("8225B30C-CBF6-497A-A2B8-D31639FD410D",
                                                 "80A61C17-BEE5-42E4-B08B-4A51CC1EE235",
                                                 questionWithCorrectClass);

                // Ends case 1 so that case 2 does not reload the record a second time as a
                // multiple-choice question.
                break;
            // Code 2 reloads the record as a MultipleChoiceQuestion.
            case 2:
                // Case CASE scelta multipla:
                MainFrm.DTTObj.EnterSwitch("B7210556-6240-468A-A3C3-1F23BF2367ED",
                                           "CASE scelta multipla:", "");
                MainFrm.DTTObj.AddAssign("F3EFE17D-06C9-48D0-9DDE-77824A7A031E",
                                         "question With Correct Class := retrieve Multiple Choice Question (question.ID)",
                                         "", questionWithCorrectClass);
                if (question != null)
                    MainFrm.DTTObj.AddToken("F3EFE17D-06C9-48D0-9DDE-77824A7A031E",
                                            "21BA77EC-B1A7-4E85-94A6-9A8085E39C06",
                                            1376256, "question.ID",
                                            question.getID());
                // Calls the public retrieveMultipleChoiceQuestion. It returns null when LoadFromDB
                // throws, which replaces the input question in the result.
                questionWithCorrectClass = QuestionFactory.retrieveMultipleChoiceQuestion(question.getID(), MainFrm, IMDB);
                MainFrm.DTTObj.AddAssignNewValue("F3EFE17D-06C9-48D0-9DDE-77824A7A031E",
                                                 "80A61C17-BEE5-42E4-B08B-4A51CC1EE235",
                                                 questionWithCorrectClass);

                break;
            // Code 3 reloads the record as a DateQuestion.
            case 3:
                // Case CASE data:
                MainFrm.DTTObj.EnterSwitch("5FA19B01-D8A5-4959-82C0-5186F43830E1",
                                           "CASE data:", "");
                MainFrm.DTTObj.AddAssign("17D86116-6F30-4224-B08E-466F97FD6D9D",
                                         "question With Correct Class := retrieve Date Question (question.ID)",
                                         "", questionWithCorrectClass);
                if (question != null)
                    MainFrm.DTTObj.AddToken("17D86116-6F30-4224-B08E-466F97FD6D9D",
                                            "21BA77EC-B1A7-4E85-94A6-9A8085E39C06",
                                            1376256, "question.ID",
                                            question.getID());
                // A failed load yields null here rather than the original question, because this
                // assignment overwrites the seeded value.
                questionWithCorrectClass = QuestionFactory.retrieveDateQuestion(question.getID(), MainFrm, IMDB);
                MainFrm.DTTObj.AddAssignNewValue("17D86116-6F30-4224-B08E-466F97FD6D9D",
                                                 "80A61C17-BEE5-42E4-B08B-4A51CC1EE235",
                                                 questionWithCorrectClass);

                break;
            // Code 4 reloads the record as an IntegerQuestion.
            case 4:
                // Case CASE numero intero:
                MainFrm.DTTObj.EnterSwitch("0ECC2352-148A-494F-94CB-FDE63C5DEC96",
                                           "CASE numero intero:", "");
                MainFrm.DTTObj.AddAssign("489333C0-2186-46BA-BFED-D9D150047C1D",
                                         "question With Correct Class := retrieve Integer Question (question.ID)",
                                         "", questionWithCorrectClass);
                if (question != null)
                    MainFrm.DTTObj.AddToken("489333C0-2186-46BA-BFED-D9D150047C1D",
                                            "21BA77EC-B1A7-4E85-94A6-9A8085E39C06",
                                            1376256, "question.ID",
                                            question.getID());
                // Same pattern as the other cases: construct, set the ID, then load, with null
                // returned if loading throws.
                questionWithCorrectClass = QuestionFactory.retrieveIntegerQuestion(question.getID(), MainFrm, IMDB);
                MainFrm.DTTObj.AddAssignNewValue("489333C0-2186-46BA-BFED-D9D150047C1D",
                                                 "80A61C17-BEE5-42E4-B08B-4A51CC1EE235",
                                                 questionWithCorrectClass);

                break;
            }

            //Exit SWITCH block
            MainFrm.DTTObj.EndSwitchBlk(
                "9CDF7E06-70A2-4908-B1C3-64E49A9CC873");
            // Reports and returns one of three results: the subclass instance, the unchanged input
            // for an unmatched code, or null when the chosen helper could not load the record.
            MainFrm.DTTObj.AddReturn("E275CA46-2573-470F-B55D-A772455F8D97",
                                     "RETURN question With Correct Class",
                                     "", questionWithCorrectClass);
            MainFrm.DTTObj.ExitProc("0F9D5276-C4F0-4A1B-B79C-D971DAC03B95",
                                    "retrieve Question With Correct Class",
                                    "Describe what this procedure is used for",
                                    2, "Question Factory");
            return questionWithCorrectClass;
        } catch (Exception e) {
            // Reached by a null input, a null type code, or any exception outside the helpers' own
            // handling. The exception is reported, passed to ErrObj, and followed by ExitProc
            // before null is returned.
            MainFrm.DTTObj.AddException("0F9D5276-C4F0-4A1B-B79C-D971DAC03B95",
                                        "retrieve Question With Correct Class",
                                        "",
                                        e);
            MainFrm.ErrObj.ProcError("QuestionFactory",
                                     "retrieveQuestionWithCorrectClass",
                                     e);
            MainFrm.DTTObj.ExitProc("0F9D5276-C4F0-4A1B-B79C-D971DAC03B95",
                                    "retrieve Question With Correct Class",
                                    "", 2, "Question Factory");
            return null;
        }
    }


    /**
     * Builds a TextQuestion bound to MainFrm and IMDB, runs its Init, then links it to the
     * template by copying surveyTemplate.getID() into its survey template ID. A null
     * surveyTemplate skips the guarded reporting call but throws at setSURVEYTEMPID. The catch
     * then reports the exception to ErrObj and returns null, which create returns as well.
     */
    private static TextQuestion createTextQuestion(Surveytemplate surveyTemplate, MyWebEntryPoint MainFrm, IMDBObj IMDB) {
        StringBuffer StackBuffer = new StringBuffer();
        final int TransCount = 0;
        int ReturnStatus = 0;
        try {
            // The helper opens its own DTTObj procedure, separate from create's, so its reports
            // appear nested inside the calling branch.
            if (!MainFrm.DTTObj.EnterProc("BC725471-0B34-417A-ADB0-9761DDA573E8",
                                          "create Text Question", "", 2,
                                          "Question Factory"))
                return null;
            MainFrm.DTTObj.AddParameter("BC725471-0B34-417A-ADB0-9761DDA573E8",
                                        "140D4A86-5FF5-4059-BBC9-880A6F3EC9B0",
                                        "survey Template", surveyTemplate);
                                        
            // Stays null if the constructor throws, and the catch then returns null.
            TextQuestion textQuestion = null;
            MainFrm.DTTObj.AddAssign("C02756C0-7C55-43F9-8230-502E1FC832AD",
                                     "tq := new ()", "", textQuestion);
            // A new instance is made on each call, and the factory keeps no reference to it once
            // it is returned.
            textQuestion = new TextQuestion(MainFrm,IMDB);
            MainFrm.DTTObj.AddAssignNewValue("C02756C0-7C55-43F9-8230-502E1FC832AD",
                                             "216759BD-573A-43E8-8209-338D490BA5C2",
                                             textQuestion);
            MainFrm.DTTObj.AddSubProc("49423271-6E47-4B09-BAB8-A9207D05EEEE",
                                      "tq.Init", "");
            // Init runs before the template ID is set. The assignment below is therefore the last
            // write to that field in this method, and its value is what the returned object
            // carries.
            textQuestion.Init();
            // AddAssign receives the field's value as Init left it, before it is overwritten.
            MainFrm.DTTObj.AddAssign("4DDA9DE4-D487-49E1-99CE-C93D042F95EF",
                                     "tq.Surveytemplate ID := survey Template.ID",
                                     "", textQuestion.getSURVEYTEMPID());
            // The null check protects only this reporting call; the assignment below reads
            // surveyTemplate without a check.
            if (surveyTemplate != null)
                MainFrm.DTTObj.AddToken("4DDA9DE4-D487-49E1-99CE-C93D042F95EF",
                                        "140D4A86-5FF5-4059-BBC9-880A6F3EC9B0",
                                        1376256, "survey Template.ID",
                                        surveyTemplate.getID());

            // Links the question to its template by ID only; the template object itself is not
            // stored on the question.
            textQuestion.setSURVEYTEMPID(surveyTemplate.getID());

            // Reports the field as read back after the set, not the template object.
            MainFrm.DTTObj.AddAssignNewValue("4DDA9DE4-D487-49E1-99CE-C93D042F95EF",
                                             "216759BD-573A-43E8-8209-338D490BA5C2",
                                             textQuestion.getSURVEYTEMPID());
            MainFrm.DTTObj.AddReturn("274D4AEF-9FE8-4457-AD5F-4B8F1FE299D9",
                                     "RETURN tq", "", textQuestion);
            MainFrm.DTTObj.ExitProc("BC725471-0B34-417A-ADB0-9761DDA573E8",
                                    "create Text Question",
                                    "Describe what this procedure is used for",
                                    2, "Question Factory");
            // The question comes back initialised and linked to the template; this method does
            // nothing further with it.
            return textQuestion;
        } catch (Exception e) {
            // Reports the failure under this helper's name, not create's, and ErrObj receives the
            // method name createTextQuestion.
            MainFrm.DTTObj.AddException("BC725471-0B34-417A-ADB0-9761DDA573E8",
                                        "create Text Question", "", e);
            MainFrm.ErrObj.ProcError("QuestionFactory",
                                     "createTextQuestion", e);
            MainFrm.DTTObj.ExitProc("BC725471-0B34-417A-ADB0-9761DDA573E8",
                                    "create Text Question", "", 2,
                                    "Question Factory");
            return null;
        }
    }

    /**
     * Same sequence as createTextQuestion, for a MultipleChoiceQuestion: construct with MainFrm
     * and IMDB, call Init, then set the survey template ID from surveyTemplate. If any step
     * throws, the method returns null.
     */
    private static MultipleChoiceQuestion createMultipleChoiceQuestion(Surveytemplate surveyTemplate, MyWebEntryPoint MainFrm,
                                                                       IMDBObj IMDB) {
        StringBuffer StackBuffer = new StringBuffer();
        final int TransCount = 0;
        int ReturnStatus = 0;
        try {
            if (!MainFrm.DTTObj.EnterProc("0E94A034-417C-4697-BE13-2FA550CA71CC",
                                          "create Multiple Choice Question",
                                          "", 2, "Question Factory"))
                return null;
            MainFrm.DTTObj.AddParameter("0E94A034-417C-4697-BE13-2FA550CA71CC",
                                        "AEE2756B-2690-467E-8605-5897A437AD31",
                                        "survey Template", surveyTemplate);
                                        
            MultipleChoiceQuestion multipleChoiceQuestion = null;
            MainFrm.DTTObj.AddAssign("EC3D8E92-FE02-40A5-9A25-AF0D036BFB4F",
                                     "mcq := new ()", "", multipleChoiceQuestion);
            // Constructed with the same MainFrm and IMDB that the caller passed to create.
            multipleChoiceQuestion = new MultipleChoiceQuestion(MainFrm,IMDB);
            MainFrm.DTTObj.AddAssignNewValue("EC3D8E92-FE02-40A5-9A25-AF0D036BFB4F",
                                             "62D60162-DF80-4450-B581-3DA1A6FBA93B",
                                             multipleChoiceQuestion);
            MainFrm.DTTObj.AddSubProc("4DDBD064-BC1D-465D-A0EA-97B50A5FDF70",
                                      "mcq.Init", "");
            // Called before the template ID is assigned, matching the order in the other create
            // helpers.
            multipleChoiceQuestion.Init();

            MainFrm.DTTObj.AddAssign("558897E9-DA8F-41C1-ADB7-FC0DE2A386DA",
                                     "mcq.Surveytemplate ID := survey Template.ID",
                                     "", multipleChoiceQuestion.getSURVEYTEMPID());
            if (surveyTemplate != null)
                MainFrm.DTTObj.AddToken("558897E9-DA8F-41C1-ADB7-FC0DE2A386DA",
                                        "AEE2756B-2690-467E-8605-5897A437AD31",
                                        1376256, "survey Template.ID",
                                        surveyTemplate.getID());

            // Throws on a null surveyTemplate and sends control to the catch below.
            multipleChoiceQuestion.setSURVEYTEMPID(surveyTemplate.getID());

            MainFrm.DTTObj.AddAssignNewValue("558897E9-DA8F-41C1-ADB7-FC0DE2A386DA",
                                             "62D60162-DF80-4450-B581-3DA1A6FBA93B",
                                             multipleChoiceQuestion.getSURVEYTEMPID());
            MainFrm.DTTObj.AddReturn("C230C1D5-F20F-4FF8-84E2-40FA221ABE6B",
                                     "RETURN mcq", "",
                                     multipleChoiceQuestion);
            MainFrm.DTTObj.ExitProc("0E94A034-417C-4697-BE13-2FA550CA71CC",
                                    "create Multiple Choice Question",
                                    "Describe what this procedure is used for",
                                    2, "Question Factory");
            // Returned to create, which passes it on unchanged.
            return multipleChoiceQuestion;
        } catch (Exception e) {
            // A failure in the constructor, Init or the ID assignment ends here, is passed to
            // ErrObj, and produces a null result.
            MainFrm.DTTObj.AddException("0E94A034-417C-4697-BE13-2FA550CA71CC",
                                        "create Multiple Choice Question", "",
                                        e);
            MainFrm.ErrObj.ProcError("QuestionFactory",
                                     "createMultipleChoiceQuestion", e);
            MainFrm.DTTObj.ExitProc("0E94A034-417C-4697-BE13-2FA550CA71CC",
                                    "create Multiple Choice Question", "", 2,
                                    "Question Factory");
            return null;
        }
    }

    /**
     * Same sequence as the other create helpers, for a DateQuestion. The names it gives to DTTObj
     * and ErrObj are "create Data Question" and "createDataQuestion", so its reports appear under
     * those strings.
     */
    private static DateQuestion createDateQuestion(Surveytemplate surveyTemplate, MyWebEntryPoint MainFrm, IMDBObj IMDB) {
        StringBuffer StackBuffer = new StringBuffer();
        final int TransCount = 0;
        int ReturnStatus = 0;
        try {
            if (!MainFrm.DTTObj.EnterProc("1D20A3DC-C45C-488B-B5AB-EF815D2E4FA9",
                                          "create Data Question", "", 2,
                                          "Question Factory"))
                return null;
            MainFrm.DTTObj.AddParameter("1D20A3DC-C45C-488B-B5AB-EF815D2E4FA9",
                                        "670A130B-8DD1-4EB2-BCBA-E08611C7D2AA",
                                        "survey Template", surveyTemplate);
                                        
            DateQuestion dateQuestion = null;
            MainFrm.DTTObj.AddAssign("34DD23B9-5711-4BAD-8EE5-3F9A7726EFAD",
                                     "dq := new ()", "", dateQuestion);
            // Constructed with the caller's MainFrm and IMDB, like every other question this class
            // builds.
            dateQuestion = new DateQuestion(MainFrm,IMDB);
            MainFrm.DTTObj.AddAssignNewValue("34DD23B9-5711-4BAD-8EE5-3F9A7726EFAD",
                                             "F7CA6AE9-ED69-4350-B58E-AE0BBD2E11FE",
                                             dateQuestion);
            MainFrm.DTTObj.AddSubProc("EE2940B1-7C51-4080-A8DB-ED91BA0A5F82",
                                      "dq.Init", "");
            // Init comes first, so the template ID set afterwards is the value the returned object
            // carries.
            dateQuestion.Init();

            MainFrm.DTTObj.AddAssign("426A0C82-4EBE-413A-98D1-A4AF733D6BDB",
                                     "dq.Surveytemplate ID := survey Template.ID",
                                     "", dateQuestion.getSURVEYTEMPID());
            if (surveyTemplate != null)
                MainFrm.DTTObj.AddToken("426A0C82-4EBE-413A-98D1-A4AF733D6BDB",
                                        "670A130B-8DD1-4EB2-BCBA-E08611C7D2AA",
                                        1376256, "survey Template.ID",
                                        surveyTemplate.getID());

            // The only line that reads surveyTemplate without a guard; a null template fails here.
            dateQuestion.setSURVEYTEMPID(surveyTemplate.getID());

            MainFrm.DTTObj.AddAssignNewValue("426A0C82-4EBE-413A-98D1-A4AF733D6BDB",
                                             "F7CA6AE9-ED69-4350-B58E-AE0BBD2E11FE",
                                             dateQuestion.getSURVEYTEMPID());
            MainFrm.DTTObj.AddReturn("8BF6509F-5431-4EC4-9C09-0D1A30FF60CC",
                                     "RETURN dq", "", dateQuestion);
            MainFrm.DTTObj.ExitProc("1D20A3DC-C45C-488B-B5AB-EF815D2E4FA9",
                                    "create Data Question",
                                    "Describe what this procedure is used for",
                                    2, "Question Factory");
            return dateQuestion;
        } catch (Exception e) {
            // Reports under "create Data Question" and then passes the exception to ErrObj.
            MainFrm.DTTObj.AddException("1D20A3DC-C45C-488B-B5AB-EF815D2E4FA9",
                                        "create Data Question", "", e);
            MainFrm.ErrObj.ProcError("QuestionFactory", "createDataQuestion",
                                     e);
            MainFrm.DTTObj.ExitProc("1D20A3DC-C45C-488B-B5AB-EF815D2E4FA9",
                                    "create Data Question", "", 2,
                                    "Question Factory");
            return null;
        }
    }

    /**
     * Same sequence as the other create helpers, for an IntegerQuestion: construct, call Init, set
     * the survey template ID, and return null on any exception.
     */
    private static IntegerQuestion createIntegerQuestion(Surveytemplate surveyTemplate, MyWebEntryPoint MainFrm,
                                                         IMDBObj IMDB) {
        StringBuffer StackBuffer = new StringBuffer();
        final int TransCount = 0;
        int ReturnStatus = 0;
        try {
            if (!MainFrm.DTTObj.EnterProc("E4D9EF41-B60A-4421-9DFE-4F88376E9CB6",
                                          "create Integer Question", "", 2,
                                          "Question Factory"))
                return null;
            MainFrm.DTTObj.AddParameter("E4D9EF41-B60A-4421-9DFE-4F88376E9CB6",
                                        "528E6A14-FC7C-4213-BA24-3AE9C0306BEF",
                                        "survey Template", surveyTemplate);
            IntegerQuestion integerQuestion = null;
            MainFrm.DTTObj.AddAssign("3C47C21F-0EC0-412F-842A-231A4B4DA215",
                                     "iq := new ()", "", integerQuestion);
            // A fresh IntegerQuestion bound to the caller's MainFrm and IMDB.
            integerQuestion = new IntegerQuestion(MainFrm,IMDB);
            MainFrm.DTTObj.AddAssignNewValue("3C47C21F-0EC0-412F-842A-231A4B4DA215",
                                             "6C47C9A9-A9BC-400C-BA41-50AD0689BA7B",
                                             integerQuestion);
            MainFrm.DTTObj.AddSubProc("924835C5-8139-4303-94DE-1B1F4ED2B44A",
                                      "iq.Init", "");
            // Runs before the template link is made, as in the other three create helpers.
            integerQuestion.Init();
            MainFrm.DTTObj.AddAssign("A1302661-D2F7-4693-9AA2-CA3BB8702E28",
                                     "iq.Surveytemplate ID := survey Template.ID",
                                     "", integerQuestion.getSURVEYTEMPID());
            if (surveyTemplate != null)
                MainFrm.DTTObj.AddToken("A1302661-D2F7-4693-9AA2-CA3BB8702E28",
                                        "528E6A14-FC7C-4213-BA24-3AE9C0306BEF",
                                        1376256, "survey Template.ID",
                                        surveyTemplate.getID());
            // Copies the template's ID onto the question; a null surveyTemplate throws here.
            integerQuestion.setSURVEYTEMPID(surveyTemplate.getID());
            MainFrm.DTTObj.AddAssignNewValue("A1302661-D2F7-4693-9AA2-CA3BB8702E28",
                                             "6C47C9A9-A9BC-400C-BA41-50AD0689BA7B",
                                             integerQuestion.getSURVEYTEMPID());
            MainFrm.DTTObj.AddReturn("E094FB97-3FE1-4215-8689-7A0728D57544",
                                     "RETURN iq", "", integerQuestion);
            MainFrm.DTTObj.ExitProc("E4D9EF41-B60A-4421-9DFE-4F88376E9CB6",
                                    "create Integer Question",
                                    "Describe what this procedure is used for",
                                    2, "Question Factory");
            // Returned to create's code 4 branch.
            return integerQuestion;
        } catch (Exception e) {
            // Any exception after EnterProc ends here, and the method returns null after reporting
            // it and calling ExitProc.
            MainFrm.DTTObj.AddException("E4D9EF41-B60A-4421-9DFE-4F88376E9CB6",
                                        "create Integer Question", "", e);
            MainFrm.ErrObj.ProcError("QuestionFactory",
                                     "createIntegerQuestion", e);
            MainFrm.DTTObj.ExitProc("E4D9EF41-B60A-4421-9DFE-4F88376E9CB6",
                                    "create Integer Question", "", 2,
                                    "Question Factory");
            return null;
        }
    }


/**
 * Public, unlike the other retrieve helpers, so code outside this class can load a multiple-choice
 * question directly by ID. It builds an empty MultipleChoiceQuestion, sets its ID to a new
 * IDVariant built from ID, and calls LoadFromDB. Two failure paths give null. An exception from
 * LoadFromDB is caught by the inner try, reported to DTTObj with an extra true argument, and not
 * passed to ErrObj. An exception anywhere else reaches the outer catch, which does call
 * ErrObj.ProcError.
 */
public static MultipleChoiceQuestion retrieveMultipleChoiceQuestion(IDVariant ID,MyWebEntryPoint MainFrm,IMDBObj IMDB) {
    StringBuffer StackBuffer=new StringBuffer();
    final int TransCount=0;
    int ReturnStatus=0;
    try {
      // A false result from EnterProc returns null before anything is built or loaded.
      if (!MainFrm.DTTObj.EnterProc("7C23B1BC-CEC7-4B4D-9912-88BFE720EFF6",
                                  "retrieve Multiple Choice Question","",
                                  2,"Question Factory")) return null;
      MainFrm.DTTObj.AddParameter("7C23B1BC-CEC7-4B4D-9912-88BFE720EFF6",
               "D9D0C116-1218-49FE-AD1F-378094EA6BD4","ID",
               ID);
      MultipleChoiceQuestion multipleChoiceQuestion=null;
      MainFrm.DTTObj.AddAssign("1299AFAF-AB6E-482A-82A3-A334264CC8F6","mcq := new ()","",
                multipleChoiceQuestion);
      // Starts empty; the only value this method sets on it before loading is the ID.
      multipleChoiceQuestion=new MultipleChoiceQuestion(MainFrm,IMDB);
      MainFrm.DTTObj.AddAssignNewValue("1299AFAF-AB6E-482A-82A3-A334264CC8F6",
                   "A299FEB7-F263-42F1-B2C9-84FF7DF07AEE",multipleChoiceQuestion);
      // AddAssign receives the ID the new object holds before it is overwritten.
      MainFrm.DTTObj.AddAssign("F23FD2F8-0C2B-4434-BE5D-5E7A9A030D0E","mcq.ID := ID","",
                multipleChoiceQuestion.getID());
      MainFrm.DTTObj.AddToken("F23FD2F8-0C2B-4434-BE5D-5E7A9A030D0E",
                        "D9D0C116-1218-49FE-AD1F-378094EA6BD4",
                        1376256,"ID",new IDVariant(ID));
      // The ID is set on this object before LoadFromDB is called on it, so the object already
      // carries the requested ID when it loads.
      multipleChoiceQuestion.setID(new IDVariant(ID));
      MainFrm.DTTObj.AddAssignNewValue("F23FD2F8-0C2B-4434-BE5D-5E7A9A030D0E",
                   "A299FEB7-F263-42F1-B2C9-84FF7DF07AEE",multipleChoiceQuestion.getID());
      // This try covers only LoadFromDB. A failed load becomes a null result, and the method still
      // reports the return and calls ExitProc on the normal path.
      try {
        MainFrm.DTTObj.AddSubProc("ACBB7783-ADB6-4F4C-AC45-9F15360350BB",
                              "mcq.Load From DB","");
        multipleChoiceQuestion.LoadFromDB();
      } catch(Exception e) {
        // The extra true argument separates this inner catch's report from the outer catch's,
        // which omits it.
        MainFrm.DTTObj.AddException("FACAF9A3-9AA7-4DC8-BC76-18AA8E587B4D","CATCH",
                   "",e,true);
        MainFrm.DTTObj.AddAssign("F34AD359-5797-4F6E-8E9C-1C2F2B07970B","mcq := null   ","",
                  multipleChoiceQuestion);
        // Dropping the object means callers see null rather than an instance that carries only the
        // requested ID.
        multipleChoiceQuestion=null;
        MainFrm.DTTObj.AddAssignNewValue("F34AD359-5797-4F6E-8E9C-1C2F2B07970B",
                     "A299FEB7-F263-42F1-B2C9-84FF7DF07AEE",
                     multipleChoiceQuestion);
      }
      // Reports either the loaded object or null from a failed load.
      MainFrm.DTTObj.AddReturn("E6C597F3-B316-4B41-A47F-5CA21A219F48",
                "RETURN mcq","",multipleChoiceQuestion);
      MainFrm.DTTObj.ExitProc("7C23B1BC-CEC7-4B4D-9912-88BFE720EFF6",
                               "retrieve Multiple Choice Question",
                               "Describe what this procedure is used for",
                               2,"Question Factory");
      // retrieveQuestionWithCorrectClass uses this value, null included, as its result for code 2.
      return multipleChoiceQuestion;
    } catch(Exception e) {
      // Reached only by exceptions outside LoadFromDB, for example from the constructor or the ID
      // assignment; these are passed to ErrObj.
      MainFrm.DTTObj.AddException("7C23B1BC-CEC7-4B4D-9912-88BFE720EFF6",
               "retrieve Multiple Choice Question",
               "",e);
      MainFrm.ErrObj.ProcError("QuestionFactory","retrieveMultipleChoiceQuestion",e);
      MainFrm.DTTObj.ExitProc("7C23B1BC-CEC7-4B4D-9912-88BFE720EFF6",
                              "retrieve Multiple Choice Question","",2,
                              "Question Factory");
      return null;
    }
  }


    /**
     * Loads a TextQuestion by ID using the same steps as retrieveMultipleChoiceQuestion. A failed
     * LoadFromDB gives null without involving ErrObj, while any other exception gives null after
     * ErrObj.ProcError.
     */
    private static TextQuestion retrieveTextQuestion(IDVariant ID, MyWebEntryPoint MainFrm, IMDBObj IMDB) {
        StringBuffer StackBuffer = new StringBuffer();
        final int TransCount = 0;
        int ReturnStatus = 0;
        try {
            // A false result from EnterProc returns null before the question is built.
            if (!MainFrm.DTTObj.EnterProc("C4C509EC-B0D7-409B-A5FE-AB57E6D3CE51",
                                          "retrieve Text Question", "", 2,
                                          "Question Factory"))
                return null;
            MainFrm.DTTObj.AddParameter("C4C509EC-B0D7-409B-A5FE-AB57E6D3CE51",
                                        "0F703846-3B9F-449E-B69B-5E51D5076796",
                                        "ID", ID);
            TextQuestion textQuestion = null;
            MainFrm.DTTObj.AddAssign("6DF3F2DA-0844-44F7-8B96-2FCF2976A820",
                                     "tq := new ()", "", textQuestion);
            // An empty TextQuestion bound to the caller's MainFrm and IMDB, filled in by
            // LoadFromDB below.
            textQuestion = new TextQuestion(MainFrm,IMDB);
            MainFrm.DTTObj.AddAssignNewValue("6DF3F2DA-0844-44F7-8B96-2FCF2976A820",
                                             "7ABBE387-8404-4AAC-BBDC-B3B2216A3744",
                                             textQuestion);
            MainFrm.DTTObj.AddAssign("05D5C84F-75D5-4A53-BDD9-1FA37271A222",
                                     "tq.ID := ID", "", textQuestion.getID());
            MainFrm.DTTObj.AddToken("05D5C84F-75D5-4A53-BDD9-1FA37271A222",
                                    "0F703846-3B9F-449E-B69B-5E51D5076796",
                                    1376256, "ID", new IDVariant(ID));
            // Must come before LoadFromDB, the next call on this object.
            textQuestion.setID(new IDVariant(ID));
            MainFrm.DTTObj.AddAssignNewValue("05D5C84F-75D5-4A53-BDD9-1FA37271A222",
                                             "7ABBE387-8404-4AAC-BBDC-B3B2216A3744",
                                             textQuestion.getID());
            // The inner try keeps a load failure out of the outer catch, so ErrObj is not called
            // for it.
            try {
                MainFrm.DTTObj.AddSubProc("928AEBA3-9117-41F0-8578-BB79377D6035",
                                          "tq.Load From DB", "");
                // On success the loaded object is returned; this method does not inspect its
                // fields.
                textQuestion.LoadFromDB();
            } catch (Exception e) {
                // Reported with the extra true argument, like the other inner load catches.
                MainFrm.DTTObj.AddException("D888F75C-4A58-41EB-9CDC-A11241C51146",
                                            "CATCH", "", e, true);
                MainFrm.DTTObj.AddAssign("217D38B5-2261-432D-B668-1E58BF47703C",
                                         "tq := null   ", "", textQuestion);
                // Clears the result so that a failed load returns null instead of a half-filled
                // object.
                textQuestion = null;
                MainFrm.DTTObj.AddAssignNewValue("217D38B5-2261-432D-B668-1E58BF47703C",
                                                 "7ABBE387-8404-4AAC-BBDC-B3B2216A3744",
                                                 textQuestion);
            }
            MainFrm.DTTObj.AddReturn("C7969C3E-936D-4F0E-BA97-17123E5250B1",
                                     "RETURN tq", "", textQuestion);
            MainFrm.DTTObj.ExitProc("C4C509EC-B0D7-409B-A5FE-AB57E6D3CE51",
                                    "retrieve Text Question",
                                    "Describe what this procedure is used for",
                                    2, "Question Factory");
            // Returned to retrieveQuestionWithCorrectClass for code 1.
            return textQuestion;
        } catch (Exception e) {
            // Covers exceptions before or after the load, such as one from the constructor or from
            // setID.
            MainFrm.DTTObj.AddException("C4C509EC-B0D7-409B-A5FE-AB57E6D3CE51",
                                        "retrieve Text Question", "", e);
            MainFrm.ErrObj.ProcError("QuestionFactory", "retrieveTextQuestion",
                                     e);
            MainFrm.DTTObj.ExitProc("C4C509EC-B0D7-409B-A5FE-AB57E6D3CE51",
                                    "retrieve Text Question", "", 2,
                                    "Question Factory");
            return null;
        }
    }

    /**
     * Loads a DateQuestion by ID: construct, set the ID, then LoadFromDB. A load failure returns
     * null through the inner catch, and any other exception returns null through the outer catch
     * after ErrObj.ProcError.
     */
    private static DateQuestion retrieveDateQuestion(IDVariant ID, MyWebEntryPoint MainFrm, IMDBObj IMDB) {
        StringBuffer StackBuffer = new StringBuffer();
        final int TransCount = 0;
        int ReturnStatus = 0;
        try {
            // A false result from EnterProc returns null before the question is built.
            if (!MainFrm.DTTObj.EnterProc("C648B32A-E02D-46EC-B80E-262D6EE1082E",
                                          "retrieve Date Question", "", 2,
                                          "Question Factory"))
                return null;
            MainFrm.DTTObj.AddParameter("C648B32A-E02D-46EC-B80E-262D6EE1082E",
                                        "329607C6-64B1-44E3-8E6C-C9D1A98C3A2E",
                                        "ID", ID);
            DateQuestion dateQuestion = null;
            MainFrm.DTTObj.AddAssign("69E5B902-6E7D-41B8-916E-545322D4DA55",
                                     "dq := new ()", "", dateQuestion);
            // An empty DateQuestion; its fields come from LoadFromDB below.
            dateQuestion = new DateQuestion(MainFrm,IMDB);
            MainFrm.DTTObj.AddAssignNewValue("69E5B902-6E7D-41B8-916E-545322D4DA55",
                                             "8EF48813-0613-4170-AA8B-F201FA34BD25",
                                             dateQuestion);
            MainFrm.DTTObj.AddAssign("3CA3CFFC-508C-4551-A363-7DC19A7701B5",
                                     "dq.ID := ID", "", dateQuestion.getID());
            MainFrm.DTTObj.AddToken("3CA3CFFC-508C-4551-A363-7DC19A7701B5",
                                    "329607C6-64B1-44E3-8E6C-C9D1A98C3A2E",
                                    1376256, "ID", new IDVariant(ID));
            // The ID is set before the load, as in every retrieve helper.
            dateQuestion.setID(new IDVariant(ID));
            MainFrm.DTTObj.AddAssignNewValue("3CA3CFFC-508C-4551-A363-7DC19A7701B5",
                                             "8EF48813-0613-4170-AA8B-F201FA34BD25",
                                             dateQuestion.getID());
            // Separates load failures from other errors so that only the latter reach ErrObj.
            try {
                MainFrm.DTTObj.AddSubProc("7E3E9447-71A4-49DB-A77A-402CF17F8C76",
                                          "dq.Load From DB", "");
                // An exception here sends control to the inner catch, not the outer one.
                dateQuestion.LoadFromDB();
            } catch (Exception e) {
                // Reported with the extra true argument, the same as the other inner catches.
                MainFrm.DTTObj.AddException("CDBABA4C-7D47-4118-B4B6-9EA0AA82CA0C",
                                            "CATCH", "", e, true);
                MainFrm.DTTObj.AddAssign("2792D165-82CF-4B6F-9CFF-3540D94390E1",
                                         "dq := null   ", "", dateQuestion);
              // Clears the result so that callers receive null rather than an object that was not
              // loaded.
              dateQuestion = null;
              MainFrm.DTTObj.AddAssignNewValue("2792D165-82CF-4B6F-9CFF-3540D94390E1",
                                               "8EF48813-0613-4170-AA8B-F201FA34BD25",
                                               dateQuestion);
            }
            MainFrm.DTTObj.AddReturn("C15A7D96-E610-4644-8A04-5ABEB01D10E8",
                                     "RETURN dq", "", dateQuestion);
            MainFrm.DTTObj.ExitProc("C648B32A-E02D-46EC-B80E-262D6EE1082E",
                                    "retrieve Date Question",
                                    "Describe what this procedure is used for",
                                    2, "Question Factory");
            // Returned to retrieveQuestionWithCorrectClass for code 3.
            return dateQuestion;
        } catch (Exception e) {
            // Reached only by exceptions outside LoadFromDB, which are reported and passed to
            // ErrObj before null is returned.
            MainFrm.DTTObj.AddException("C648B32A-E02D-46EC-B80E-262D6EE1082E",
                                        "retrieve Date Question", "", e);
            MainFrm.ErrObj.ProcError("QuestionFactory", "retrieveDateQuestion",
                                     e);
            MainFrm.DTTObj.ExitProc("C648B32A-E02D-46EC-B80E-262D6EE1082E",
                                    "retrieve Date Question", "", 2,
                                    "Question Factory");
            return null;
        }

    }

    /**
     * Loads an IntegerQuestion by ID with the same construct, set-ID and load steps as the other
     * retrieve helpers. The statement text it passes to DTTObj names the variable "dq", so its
     * reports read like the date helper's while using their own identifiers.
     */
    private static IntegerQuestion retrieveIntegerQuestion(IDVariant ID, MyWebEntryPoint MainFrm,
                                                           IMDBObj IMDB) {
        StringBuffer StackBuffer = new StringBuffer();
        final int TransCount = 0;
        int ReturnStatus = 0;
        try {
            // A false result from EnterProc returns null before the question is built.
            if (!MainFrm.DTTObj.EnterProc("7060EB0C-392A-4557-871E-95A375D7E413",
                                          "retrieve Integer Question", "", 2,
                                          "Question Factory"))
                return null;
            MainFrm.DTTObj.AddParameter("7060EB0C-392A-4557-871E-95A375D7E413",
                                        "8099701C-9CD5-4056-B9F3-E90228EA8428",
                                        "ID", ID);
            IntegerQuestion integerQuestion = null;
            MainFrm.DTTObj.AddAssign("046B52ED-18BE-487A-A7E7-8C95A9EB79D4",
                                     "dq := new ()", "", integerQuestion);
            // An empty IntegerQuestion bound to the caller's MainFrm and IMDB.
            integerQuestion = new IntegerQuestion(MainFrm,IMDB);
            MainFrm.DTTObj.AddAssignNewValue("046B52ED-18BE-487A-A7E7-8C95A9EB79D4",
                                             "57CCC3C6-ADB7-48F4-B030-3205C3DF02CE",
                                             integerQuestion);
            MainFrm.DTTObj.AddAssign("460050C4-DF4C-4164-BA84-5D472019CE74",
                                     "dq.ID := ID", "", integerQuestion.getID());
            MainFrm.DTTObj.AddToken("460050C4-DF4C-4164-BA84-5D472019CE74",
                                    "8099701C-9CD5-4056-B9F3-E90228EA8428",
                                    1376256, "ID", new IDVariant(ID));
            // Set before LoadFromDB so that the object carries the requested ID when it loads.
            integerQuestion.setID(new IDVariant(ID));
            MainFrm.DTTObj.AddAssignNewValue("460050C4-DF4C-4164-BA84-5D472019CE74",
                                             "57CCC3C6-ADB7-48F4-B030-3205C3DF02CE",
                                             integerQuestion.getID());
            // Only LoadFromDB is inside this try; a failure here yields null without ErrObj being
            // called.
            try {
                MainFrm.DTTObj.AddSubProc("0D2754A2-87FD-4691-A327-7F8581446F5E",
                                          "dq.Load From DB", "");
                // On success the loaded object becomes the result returned below.
                integerQuestion.LoadFromDB();
            } catch (Exception e) {
                // Reported with the extra true argument, as in the other inner load catches.
                MainFrm.DTTObj.AddException("1B93EBFF-5D77-4360-A8A9-BC7778D20EF0",
                                            "CATCH", "", e, true);
                MainFrm.DTTObj.AddAssign("9EDE3250-8560-4CCE-9452-27267D4208F5",
                                         "dq := null   ", "", integerQuestion);
                // Clears the result so that a failed load returns null to
                // retrieveQuestionWithCorrectClass.
                integerQuestion = null;
                MainFrm.DTTObj.AddAssignNewValue("9EDE3250-8560-4CCE-9452-27267D4208F5",
                                                 "57CCC3C6-ADB7-48F4-B030-3205C3DF02CE",
                                                 integerQuestion);
            }
            MainFrm.DTTObj.AddReturn("AE8E00B7-A778-42B7-9392-10D741D693BF",
                                     "RETURN dq", "", integerQuestion);
            MainFrm.DTTObj.ExitProc("7060EB0C-392A-4557-871E-95A375D7E413",
                                    "retrieve Integer Question",
                                    "Describe what this procedure is used for",
                                    2, "Question Factory");
            // Returned to retrieveQuestionWithCorrectClass for code 4.
            return integerQuestion;
        } catch (Exception e) {
            // Any exception outside the load is reported, passed to ErrObj, and followed by
            // ExitProc before null is returned.
            MainFrm.DTTObj.AddException("7060EB0C-392A-4557-871E-95A375D7E413",
                                        "retrieve Integer Question", "", e);
            MainFrm.ErrObj.ProcError("QuestionFactory",
                                     "retrieveIntegerQuestion", e);
            MainFrm.DTTObj.ExitProc("7060EB0C-392A-4557-871E-95A375D7E413",
                                    "retrieve Integer Question", "", 2,
                                    "Question Factory");
            return null;
        }
    }

}
