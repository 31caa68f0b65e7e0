package VelleNex;

import com.progamma.IDVariant;
import com.progamma.doc.IDCollection;
import com.progamma.doc.IDDocument;
import java.util.ListIterator;

/**
 * Survey document holding its answers, its template and its decision links; lookups over these
 * collections return the first matching row.
 */
public class Survey extends IDDocument {
  private MyWebEntryPoint MainFrm;
  /**
   * getAnswer scans this collection in order, so when two answers share a question ID only the
   * first is ever returned.
   */
  public IDCollection ANSWERS = new IDCollection();
	/**
	 * Must be set before LoadAdditionalProperties runs; its Anonymous flag decides whether the
	 * recipient is loaded, and a null template makes that method return -1.
	 */
	public Surveytemplate SURVEYTEMPLA = null;
	/**
	 * Filled from the database by LoadAdditionalProperties only when not already loaded;
	 * GetSurveyDecisionFromCollection searches it.
	 */
	public IDCollection SURVDECILINK = new IDCollection();

	/**
	 * Returns the first answer whose question ID equals the question's ID, or null when none
	 * matches, when the trace refuses entry, or on any exception. A null question fails at the ID
	 * comparison, so the result is null.
	 */
	public Answer getAnswer(Question question)
	  {
	    new StringBuffer();
	    int tDBStatus = 0;
	    int ReturnStatus = 0;
	    try {
	      tDBStatus = 0;
	      // When the trace refuses entry the method returns null without searching, which callers
	      // cannot tell apart from "no answer".
	      if (!(MainFrm.DTTObj.EnterProc("484E88CB-D7BF-465E-A3CC-BD60598FF8A9","get Answer","get answer object from collection for given question",2,"Survey"))) {
	        return null;
	      }
	      MainFrm.DTTObj.AddParameter("484E88CB-D7BF-465E-A3CC-BD60598FF8A9","F291DB0D-CED2-4278-AAF9-BF93FCE71162","question",question);
	      Answer v_ANSWER = (Answer)null;
	      MainFrm.DTTObj.AddAssign("30026D42-8FC6-4A37-8309-BFE842FA6FB5","answer := C??","",v_ANSWER);
	      MainFrm.DTTObj.AddAssignNewValue("30026D42-8FC6-4A37-8309-BFE842FA6FB5","96569587-8EC5-4E92-95B3-C484388524B6",v_ANSWER);
	      int DTT_C2 = 0;
	      MainFrm.DTTObj.AddForEach("76B995E2-C1D2-436B-B8E3-FD7AFEECF6A4","FOR EACH Answers ROW","");
	      ListIterator L2 = ANSWERS.GetLoopCollection().listIterator();
	      while (L2.hasNext()) {
	        Answer C2_ANSWERS = (Answer)L2.next();
	        DTT_C2++;
	        // If the trace stops the loop early, the result is whatever was matched so far,
	        // usually null.
	        if (!(MainFrm.DTTObj.CheckLoop("76B995E2-C1D2-436B-B8E3-FD7AFEECF6A4",DTT_C2))) {
	          break;
	        }
	        MainFrm.DTTObj.AddIf("6B53AB95-A163-4082-92A5-280B55F6AD01","IF question.ID == Answer a.Question ID","");
	        // These null checks guard only the trace tokens; the comparison below still
	        // dereferences both sides, and a null row ends in the catch block.
	        if (question != null) {
	          MainFrm.DTTObj.AddToken("6B53AB95-A163-4082-92A5-280B55F6AD01","F291DB0D-CED2-4278-AAF9-BF93FCE71162",1376256,"question.ID",question.getID());
	        }
	        if (C2_ANSWERS != null) {
	          MainFrm.DTTObj.AddToken("6B53AB95-A163-4082-92A5-280B55F6AD01","29500513-7315-4605-898B-6DF98BC750F3",1376256,"Answer a.Question ID",C2_ANSWERS.getANSWEQUESTID());
	        }
	        if (question.getID().equals(C2_ANSWERS.getANSWEQUESTID(),true)) {
	          MainFrm.DTTObj.EnterIf("6B53AB95-A163-4082-92A5-280B55F6AD01","IF question.ID == Answer a.Question ID","");
	          MainFrm.DTTObj.AddAssign("BB3B565B-4B8C-4EC4-BC9D-B74A1797932A","answer := Answer a","",v_ANSWER);
	          MainFrm.DTTObj.AddToken("BB3B565B-4B8C-4EC4-BC9D-B74A1797932A","29500513-7315-4605-898B-6DF98BC750F3",1376256,"Answer a",C2_ANSWERS);
	          // The answer returned is the same object held in ANSWERS, not a copy, so the
	          // possible-answer link set below is visible through the collection too.
	          v_ANSWER = (Answer)(C2_ANSWERS);
	          MainFrm.DTTObj.AddAssignNewValue("BB3B565B-4B8C-4EC4-BC9D-B74A1797932A","96569587-8EC5-4E92-95B3-C484388524B6",v_ANSWER);
	          MainFrm.DTTObj.AddIf("F4299348-007A-4376-94C1-234F869F3275","IF Multiple Choice Answer.Is My Instance (Answer a)","");
	          MainFrm.DTTObj.AddToken("F4299348-007A-4376-94C1-234F869F3275","3D15BFE5-5039-48C0-BB9E-9164A85DF695",2162688,"Multiple Choice Answer.Is My Instance (Answer a)",MultipleChoiceAnswer.IsMyInstance(C2_ANSWERS));
	          MainFrm.DTTObj.AddToken("F4299348-007A-4376-94C1-234F869F3275","29500513-7315-4605-898B-6DF98BC750F3",1376256,"Answer a",C2_ANSWERS);
	          // Only multiple choice answers get their possible answer resolved; other answer
	          // kinds are returned as found.
	          if (MultipleChoiceAnswer.IsMyInstance(C2_ANSWERS)) {
	            MainFrm.DTTObj.EnterIf("F4299348-007A-4376-94C1-234F869F3275","IF Multiple Choice Answer.Is My Instance (Answer a)","");
	            MultipleChoiceAnswer v_MCA = (MultipleChoiceAnswer)null;
	            MainFrm.DTTObj.AddAssign("10BAD874-C26B-45CA-A0C9-26A4AEDE922B","mca := Answer a","",v_MCA);
	            MainFrm.DTTObj.AddToken("10BAD874-C26B-45CA-A0C9-26A4AEDE922B","29500513-7315-4605-898B-6DF98BC750F3",1376256,"Answer a",C2_ANSWERS);
	            v_MCA = (MultipleChoiceAnswer)(C2_ANSWERS);
	            MainFrm.DTTObj.AddAssignNewValue("10BAD874-C26B-45CA-A0C9-26A4AEDE922B","5307CED3-21E7-4372-97B8-5C3B41E85080",v_MCA);
	            int DTT_C5 = 0;
	            MainFrm.DTTObj.AddForEach("5BBC9E94-CF83-4D6C-84E5-96B801DA94EF","FOR EACH Possibleanswers ROW","");
	            ListIterator L5 = question.POSSIBLEANSW.GetLoopCollection().listIterator();
	            while (L5.hasNext()) {
	              Possibleanswer C5_POSSIBLEANSW = (Possibleanswer)L5.next();
	              DTT_C5++;
	              if (!(MainFrm.DTTObj.CheckLoop("5BBC9E94-CF83-4D6C-84E5-96B801DA94EF",DTT_C5))) {
	                break;
	              }
	              MainFrm.DTTObj.AddIf("E9C868D7-4803-4B5F-A3C9-9A9DF05EAEE0","IF Possibleanswer p.ID == mca.Possibleanswer ID","");
	              if (C5_POSSIBLEANSW != null) {
	                MainFrm.DTTObj.AddToken("E9C868D7-4803-4B5F-A3C9-9A9DF05EAEE0","9DBB240F-A2BF-4582-A819-21AD380916ED",1376256,"Possibleanswer p.ID",C5_POSSIBLEANSW.getID());
	              }
	              if (v_MCA != null) {
	                MainFrm.DTTObj.AddToken("E9C868D7-4803-4B5F-A3C9-9A9DF05EAEE0","5307CED3-21E7-4372-97B8-5C3B41E85080",1376256,"mca.Possibleanswer ID",v_MCA.getPOSSIBLEANI1());
	              }
	              // If no possible answer of the question matches, mca.POSSIBLEANSW keeps its
	              // previous value and the answer is still returned.
	              if (C5_POSSIBLEANSW.getID().equals(v_MCA.getPOSSIBLEANI1(),true)) {
	                MainFrm.DTTObj.EnterIf("E9C868D7-4803-4B5F-A3C9-9A9DF05EAEE0","IF Possibleanswer p.ID == mca.Possibleanswer ID","");
	                MainFrm.DTTObj.AddAssign("1B3A5102-AB7E-4276-A276-57FC83714A56","mca.Possibleanswer := Possibleanswer p","",v_MCA.POSSIBLEANSW);
	                MainFrm.DTTObj.AddToken("1B3A5102-AB7E-4276-A276-57FC83714A56","9DBB240F-A2BF-4582-A819-21AD380916ED",1376256,"Possibleanswer p",C5_POSSIBLEANSW);
	                v_MCA.POSSIBLEANSW = (Possibleanswer)(C5_POSSIBLEANSW);
	                MainFrm.DTTObj.AddAssignNewValue("1B3A5102-AB7E-4276-A276-57FC83714A56","5307CED3-21E7-4372-97B8-5C3B41E85080",v_MCA.POSSIBLEANSW);
	                MainFrm.DTTObj.AddAssign("76F50D71-08D6-446C-90C6-A2A46CFC1706","answer := mca","",v_ANSWER);
	                MainFrm.DTTObj.AddToken("76F50D71-08D6-446C-90C6-A2A46CFC1706","5307CED3-21E7-4372-97B8-5C3B41E85080",1376256,"mca",v_MCA);
	                v_ANSWER = (Answer)(v_MCA);
	                MainFrm.DTTObj.AddAssignNewValue("76F50D71-08D6-446C-90C6-A2A46CFC1706","96569587-8EC5-4E92-95B3-C484388524B6",v_ANSWER);
	                MainFrm.DTTObj.AddBreak("1A04F7A2-C365-42DA-B11E-C7FAECD82C38","BREAK","");
	                break;
	              }
	              MainFrm.DTTObj.EndIfBlk("E9C868D7-4803-4B5F-A3C9-9A9DF05EAEE0");
	            }
	            MainFrm.DTTObj.EndForEach("5BBC9E94-CF83-4D6C-84E5-96B801DA94EF","FOR EACH Possibleanswers ROW","",DTT_C5);
	          }
	          MainFrm.DTTObj.EndIfBlk("F4299348-007A-4376-94C1-234F869F3275");
	          MainFrm.DTTObj.AddBreak("5FB7E489-3879-4624-A94F-BB3163BC3461","BREAK","");
	          // Leaves the outer loop after the first question match, whether or not a possible
	          // answer was found.
	          break;
	        }
	        MainFrm.DTTObj.EndIfBlk("6B53AB95-A163-4082-92A5-280B55F6AD01");
	      }
	      MainFrm.DTTObj.EndForEach("76B995E2-C1D2-436B-B8E3-FD7AFEECF6A4","FOR EACH Answers ROW","",DTT_C2);
	      MainFrm.DTTObj.AddReturn("10DCF57D-87E2-4213-9D7D-097E7F4E4492","RETURN answer","",v_ANSWER);
	      MainFrm.DTTObj.ExitProc("484E88CB-D7BF-465E-A3CC-BD60598FF8A9","get Answer","get answer object from collection for given question",2,"Survey");
	      return v_ANSWER;
	    } catch(Exception e_e) {
	      MainFrm.DTTObj.AddException("484E88CB-D7BF-465E-A3CC-BD60598FF8A9","get Answer","get answer object from collection for given question",e_e);
	      MainFrm.ErrObj.ProcError("Survey","getAnswer",e_e);
	      MainFrm.DTTObj.ExitProc("484E88CB-D7BF-465E-A3CC-BD60598FF8A9","get Answer","get answer object from collection for given question",2,"Survey");
	      return null;
	    }
	  }

  /**
   * Loads the related data in a fixed order and returns 0 on success, or when the trace refuses
   * entry, and -1 on any exception. Steps that finished before an exception stay loaded.
   */
  public int LoadAdditionalProperties(){
    new StringBuffer();
    int tDBStatus = 0;
    int ReturnStatus = 0;
    try {
      tDBStatus = 0;
      if (!(MainFrm.DTTObj.EnterProc("0B528020-A7D0-4374-95DC-31BEDC61E972","Load Additional Properties","",3,"Survey"))) {
        return 0;
      }
      MainFrm.DTTObj.AddSubProc("BF2052ED-3883-4181-B7FF-9E61F2ABADF0","Survey.load Answers","load answers");
      // Answers are loaded first because readSurveyAnswers, further down, runs after them.
      this.loadAnswers();
      MainFrm.DTTObj.AddIf("8D89D391-5732-473A-9AC7-19A308E2936C","IF C! (Survey Decision Links.Loaded)","load survey decisions");
      if (SURVDECILINK != null) {
        MainFrm.DTTObj.AddToken("8D89D391-5732-473A-9AC7-19A308E2936C","F65F57E9-D86B-4D6D-AB4D-B772DE0A11CB",1376256,"Survey Decision Links.Loaded",SURVDECILINK.Loaded());
      }
      // Skips the database read when the links are already loaded, so calling this method twice
      // does not reload them.
      if (!(SURVDECILINK.Loaded())) {
        MainFrm.DTTObj.EnterIf("8D89D391-5732-473A-9AC7-19A308E2936C","IF C! (Survey Decision Links.Loaded)","load survey decisions");
        MainFrm.DTTObj.AddSubProc("0D3DE9EE-DE83-41FF-AD4E-63CC884CA1FA","Survey.Load Collection From DB","");
        MainFrm.DTTObj.AddParameter("0D3DE9EE-DE83-41FF-AD4E-63CC884CA1FA","D6E95294-5F57-4E5B-A7CD-02F03E11C7B1","Collection",SURVDECILINK);
        this.LoadCollectionDirect(SURVDECILINK);
      }
      MainFrm.DTTObj.EndIfBlk("8D89D391-5732-473A-9AC7-19A308E2936C");
      MainFrm.DTTObj.AddSubProc("96715D8D-F2B5-4ABE-A457-34FA80354120","Survey.Load Decisions And Select Used Ones","load decisions collection and select/unselect the decision based of Surveydecision");
      // Runs only after the decision links are loaded, because it selects decisions based on those
      // links.
      this.LoadDecisionsAndSelectUsedOnes();
      MainFrm.DTTObj.AddSubProc("FC7C95D2-5C8A-427D-AF26-A510C7880AA8","Survey.read Survey Answers","load addtional properties");
      this.readSurveyAnswers();
      MainFrm.DTTObj.AddIf("5185843D-6975-4F2B-AC25-A6255BB7C1BA","IF C! (Survey Template.Anonymous)","");
      if (SURVEYTEMPLA != null) {
        MainFrm.DTTObj.AddToken("5185843D-6975-4F2B-AC25-A6255BB7C1BA","D1799C2F-692E-4792-A2B2-A282B0864F3B",1376256,"Survey Template.Anonymous",SURVEYTEMPLA.getANONYMOUS().booleanValue());
      }
      // A null template throws here and the method returns -1 without loading the result
      // description.
      if (!(SURVEYTEMPLA.getANONYMOUS().booleanValue())) {
        MainFrm.DTTObj.EnterIf("5185843D-6975-4F2B-AC25-A6255BB7C1BA","IF C! (Survey Template.Anonymous)","");
        MainFrm.DTTObj.AddSubProc("F00ACACD-2414-4147-844B-E78952D957C4","Survey.load Recipient","");
        this.loadRecipient();
      }
      MainFrm.DTTObj.EndIfBlk("5185843D-6975-4F2B-AC25-A6255BB7C1BA");
      MainFrm.DTTObj.AddSubProc("86FA71BF-9E84-4C16-B320-5B66668A8283","Survey.load Result Description","");
      // Runs last and whether or not the recipient was loaded.
      this.loadResultDescription();
      MainFrm.DTTObj.ExitProc("0B528020-A7D0-4374-95DC-31BEDC61E972","Load Additional Properties","",3,"Survey");
      return 0;
    } catch(Exception e_e) {
      MainFrm.DTTObj.AddException("0B528020-A7D0-4374-95DC-31BEDC61E972","Load Additional Properties","",e_e);
      MainFrm.ErrObj.ProcError("Survey","LoadAdditionalProperties",e_e);
      MainFrm.DTTObj.ExitProc("0B528020-A7D0-4374-95DC-31BEDC61E972","Load Additional Properties","",3,"Survey");
      return -1;
    }
  }

  /**
   * Returns the first link whose decision ID equals pDecisionID, or null when none matches, when
   * the trace refuses entry, or on an exception. It searches only what is already in SURVDECILINK
   * and never loads it.
   */
  private SurveyDecisionLink GetSurveyDecisionFromCollection(IDVariant pDecisionID)
	  {
	    new StringBuffer();
	    int tDBStatus = 0;
	    int ReturnStatus = 0;
	    try {
	      tDBStatus = 0;
	      if (!(MainFrm.DTTObj.EnterProc("2F662F0A-BAD7-4EB9-8F35-AD831EB28EF7","Get Survey Decision From Collection","method to check if SurveyDecision Exists with given DecisionID in collection",2,"Survey"))) {
	        return null;
	      }
	      MainFrm.DTTObj.AddParameter("2F662F0A-BAD7-4EB9-8F35-AD831EB28EF7","9BD8991D-2D0B-4AF4-8322-62F53557A751","decision ID",pDecisionID);
	      SurveyDecisionLink v_SURVEYDECISI = (SurveyDecisionLink)null;
	      MainFrm.DTTObj.AddAssign("E51F36AD-1E79-42EA-8278-FC57743ACE5E","survey Decision := null   ","",v_SURVEYDECISI);
	      v_SURVEYDECISI = (SurveyDecisionLink)(null);
	      MainFrm.DTTObj.AddAssignNewValue("E51F36AD-1E79-42EA-8278-FC57743ACE5E","D355A4D6-6ADD-475F-BD40-2F2C510F907D",v_SURVEYDECISI);
	      int DTT_C2 = 0;
	      MainFrm.DTTObj.AddForEach("CFF7457F-31D6-489D-9A86-98C5CF3AAF4E","FOR EACH Survey Decision Links ROW","");
	      // The collection is not checked for being loaded here; an unloaded collection simply
	      // yields null.
	      ListIterator L2 = SURVDECILINK.GetLoopCollection().listIterator();
	      while (L2.hasNext()) {
	        SurveyDecisionLink C2_SURVDECILINK = (SurveyDecisionLink)L2.next();
	        DTT_C2++;
	        if (!(MainFrm.DTTObj.CheckLoop("CFF7457F-31D6-489D-9A86-98C5CF3AAF4E",DTT_C2))) {
	          break;
	        }
	        MainFrm.DTTObj.AddIf("F6E08B4F-1CD7-4BA6-804B-702D1BCF43F7","IF Survey Decision sd.Decision ID == decision ID","");
	        if (C2_SURVDECILINK != null) {
	          MainFrm.DTTObj.AddToken("F6E08B4F-1CD7-4BA6-804B-702D1BCF43F7","B1CCA53F-9E09-4CF1-8AD9-C482E3B060C8",1376256,"Survey Decision sd.Decision ID",C2_SURVDECILINK.getDECISIONID());
	        }
	        MainFrm.DTTObj.AddToken("F6E08B4F-1CD7-4BA6-804B-702D1BCF43F7","9BD8991D-2D0B-4AF4-8322-62F53557A751",1376256,"decision ID",pDecisionID);
	        // A null row in the collection throws here, and the method returns null as if no link
	        // matched.
	        if (C2_SURVDECILINK.getDECISIONID().equals(pDecisionID,true)) {
	          MainFrm.DTTObj.EnterIf("F6E08B4F-1CD7-4BA6-804B-702D1BCF43F7","IF Survey Decision sd.Decision ID == decision ID","");
	          MainFrm.DTTObj.AddAssign("E7C046D0-B34F-4E75-B6CA-0D73B855C6EB","survey Decision := Survey Decision sd","",v_SURVEYDECISI);
	          MainFrm.DTTObj.AddToken("E7C046D0-B34F-4E75-B6CA-0D73B855C6EB","B1CCA53F-9E09-4CF1-8AD9-C482E3B060C8",1376256,"Survey Decision sd",C2_SURVDECILINK);
	          v_SURVEYDECISI = (SurveyDecisionLink)(C2_SURVDECILINK);
	          MainFrm.DTTObj.AddAssignNewValue("E7C046D0-B34F-4E75-B6CA-0D73B855C6EB","D355A4D6-6ADD-475F-BD40-2F2C510F907D",v_SURVEYDECISI);
	          MainFrm.DTTObj.AddBreak("D1672BB0-E69B-4EC0-A25D-3107DE4B7615","BREAK","");
	          break;
	        }
	        MainFrm.DTTObj.EndIfBlk("F6E08B4F-1CD7-4BA6-804B-702D1BCF43F7");
	      }
	      MainFrm.DTTObj.EndForEach("CFF7457F-31D6-489D-9A86-98C5CF3AAF4E","FOR EACH Survey Decision Links ROW","",DTT_C2);
	      MainFrm.DTTObj.AddReturn("D013B7D8-63EC-4EF8-B8CB-F818F18C69A5","RETURN survey Decision","",v_SURVEYDECISI);
	      MainFrm.DTTObj.ExitProc("2F662F0A-BAD7-4EB9-8F35-AD831EB28EF7","Get Survey Decision From Collection","method to check if SurveyDecision Exists with given DecisionID in collection",2,"Survey");
	      return v_SURVEYDECISI;
	    } catch(Exception e_e) {
	      MainFrm.DTTObj.AddException("2F662F0A-BAD7-4EB9-8F35-AD831EB28EF7","Get Survey Decision From Collection","method to check if SurveyDecision Exists with given DecisionID in collection",e_e);
	      MainFrm.ErrObj.ProcError("Survey","GetSurveyDecisionFromCollection",e_e);
	      MainFrm.DTTObj.ExitProc("2F662F0A-BAD7-4EB9-8F35-AD831EB28EF7","Get Survey Decision From Collection","method to check if SurveyDecision Exists with given DecisionID in collection",2,"Survey");
	      return null;
	    }
	  }
}
