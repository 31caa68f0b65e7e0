package VelleNex;
import com.progamma.IDCachedRowSet;
import com.progamma.IDL;
import com.progamma.IDMap;
import com.progamma.IDVariant;
import com.progamma.doc.IDCollection;
import com.progamma.doc.IDDocument;
import java.util.ListIterator;

//Class name: Question

public class Question extends IDDocument
{
  /**
   * Every method dereferences this frame for tracing, error reporting and database access. It has
   * to be set before any of them is called.
   */
  private MyWebEntryPoint MainFrm;
  /**
   * The contents are replaced each time retrievePANextQuestions runs. Whatever was held before
   * that call is discarded.
   */
  public IDCollection POSSIBLEANSW = new IDCollection();

  //-----------------------------------------------------------------------------
  // Specification for "retrieve PANext Questions"
  //
  // Comments:
  //   this method retrieves the id of the next QUestions properties involved in its possibile answers
  //    The result is an array with the list of those properties
  //
  // Signature:
  //   IDMap retrievePANextQuestions()
  //-----------------------------------------------------------------------------
  public IDMap retrievePANextQuestions()
  {
    // Declare local variables
    IDMap             result;
    IDVariant         counter;
    Possibleanswer    p;
    StringBuffer      SQL = new StringBuffer();
    int               loopCount;
    int               TransCount  = 0;
    int               ReturnStatus = 0;
    try
    {
      
      TransCount = 0;
      
      // When EnterProc returns false, the body is skipped and null is returned. The caller sees
      // the same null as on the error path.
      if (!MainFrm.DTTObj.EnterProc("F0F32D4B-52EE-46AB-8DC5-F2CD79FA8251",
                                    "retrieve PANext Questions",
                                    "this method retrieves the id of the next QUestions properties involved in its possibile answers\nThe result is an array with the list of those properties",
                                    2,
                                    "Question"))
        return null;

      result = null;
      // Each assignment is traced in two steps. AddAssign records the value before the change and
      // AddAssignNewValue the value after it. Both calls must stay around the real assignment so
      // the trace shows old and new values in that order.
      MainFrm.DTTObj.AddAssign("91EDB6B9-3626-4CD0-B4B0-DFBD029E5EE9",
                               "result := new ()",
                               "",
                               result);
      result = new IDMap();
      MainFrm.DTTObj.AddAssignNewValue("91EDB6B9-3626-4CD0-B4B0-DFBD029E5EE9",
                                       "BFF7325F-0F00-44C4-BA0E-F7FDF7693B19",
                                       result);
      counter = new IDVariant(0, 1);
      MainFrm.DTTObj.AddAssign("D6290E00-A2AF-4C30-A20E-35815C1A90AB",
                               "counter := 0",
                               "",
                               counter);
      MainFrm.DTTObj.AddAssignNewValue("D6290E00-A2AF-4C30-A20E-35815C1A90AB",
                                       "ED11CD26-55F0-4647-94A3-5D8BAA60E11C",
                                       counter);
      MainFrm.DTTObj.AddIf("3C9E7A07-4083-4C82-BA46-6494F2B04783",
                           "IF C! (Possibleanswers)",
                           "");
      MainFrm.DTTObj.AddToken("3C9E7A07-4083-4C82-BA46-6494F2B04783",
                              "C76B8D65-7666-4498-BFAE-1BBC3676DEC3",
                              1376256,
                              "Possibleanswers",
                              POSSIBLEANSW != null);
      // The field is public, so it can have been set to null from outside. It is recreated here so
      // that Count, Clear and the load below have a collection to work on.
      if (POSSIBLEANSW == null)
      {
        MainFrm.DTTObj.EnterIf("3C9E7A07-4083-4C82-BA46-6494F2B04783",
                               "IF C! (Possibleanswers)",
                               "");
        MainFrm.DTTObj.AddAssign("9E1B75FB-3894-4F1E-B833-0FDA0740C42F",
                                 "Possibleanswers := new ()",
                                 "",
                                 POSSIBLEANSW);
        POSSIBLEANSW = new IDCollection();
        MainFrm.DTTObj.AddAssignNewValue("9E1B75FB-3894-4F1E-B833-0FDA0740C42F",
                                         "C76B8D65-7666-4498-BFAE-1BBC3676DEC3",
                                         POSSIBLEANSW);
      }
      MainFrm.DTTObj.EndIfBlk("3C9E7A07-4083-4C82-BA46-6494F2B04783");
      MainFrm.DTTObj.AddIf("0DEED846-1960-4F8E-B1AC-590735B75361",
                           "IF Possibleanswers.Count () != 0",
                           "");
      if (POSSIBLEANSW != null)
        MainFrm.DTTObj.AddToken("0DEED846-1960-4F8E-B1AC-590735B75361",
                                "C76B8D65-7666-4498-BFAE-1BBC3676DEC3",
                                1376256,
                                "Possibleanswers.Count ()",
                                new IDVariant(POSSIBLEANSW.Count()));
      // Clearing before the reload keeps answers left from an earlier call out of the result.
      // Without it, LoadCollectionDirect would work on a collection that still holds the old rows.
      if (new IDVariant(POSSIBLEANSW.Count()).compareTo(new IDVariant(0L), true) != 0)
      {
        MainFrm.DTTObj.EnterIf("0DEED846-1960-4F8E-B1AC-590735B75361",
                               "IF Possibleanswers.Count () != 0",
                               "");
        MainFrm.DTTObj.AddSubProc("8CB60FFC-822C-498F-8A00-093DE83BEB31",
                                  "Possibleanswers.Clear",
                                  "");
        POSSIBLEANSW.Clear();
      }
      MainFrm.DTTObj.EndIfBlk("0DEED846-1960-4F8E-B1AC-590735B75361");
      MainFrm.DTTObj.AddSubProc("F245F228-51CE-48B6-94FF-34FFF766A42E",
                                "Question.Load Collection From DB",
                                "");
      MainFrm.DTTObj.AddParameter("F245F228-51CE-48B6-94FF-34FFF766A42E",
                                  "EC52337E-4294-459D-A0A9-D694DFE26134",
                                  "Collection",
                                  POSSIBLEANSW);
      LoadCollectionDirect(POSSIBLEANSW);
      loopCount = 0;
      MainFrm.DTTObj.AddForEach("842D04C3-8637-4308-930A-8F597A3670A1",
                                "FOR EACH Possibleanswers ROW",
                                "");
      
      // Answers are read from the collection returned by GetLoopCollection, after
      // LoadCollectionDirect has filled POSSIBLEANSW.
      for (ListIterator iterator = POSSIBLEANSW.GetLoopCollection().listIterator(); iterator.hasNext(); )
      {
        p = (Possibleanswer)iterator.next();
        ++loopCount;
        // When CheckLoop returns false, the loop stops early. The result then holds only the ids
        // gathered from the rows already visited.
        if(!MainFrm.DTTObj.CheckLoop("842D04C3-8637-4308-930A-8F597A3670A1", loopCount))
          break;
        MainFrm.DTTObj.AddIf("3D703FC4-D1FC-4F65-8037-AC17863AF3ED",
                             "IF Possibleanswer p.Next Question ID != \"\"",
                             "");
        if (p != null)
          MainFrm.DTTObj.AddToken("3D703FC4-D1FC-4F65-8037-AC17863AF3ED",
                                  "39DE365A-54AD-4F4B-80E7-B620B9F1E72C",
                                  1376256,
                                  "Possibleanswer p.Next Question ID",
                                  p.getNEXTQUESTIID());
        // An empty next-question id means the answer leads nowhere. Such answers add nothing to
        // the result and do not raise the counter.
        if (p.getNEXTQUESTIID().compareTo(new IDVariant(""), true) != 0)
        {
          MainFrm.DTTObj.EnterIf("3D703FC4-D1FC-4F65-8037-AC17863AF3ED",
                                 "IF Possibleanswer p.Next Question ID != \"\"",
                                 "");
          MainFrm.DTTObj.AddSubProc("41CD4AFB-0D80-4232-ABA6-8AE311B7D7B5",
                                    "result.Set Value",
                                    "");
          MainFrm.DTTObj.AddParameter("41CD4AFB-0D80-4232-ABA6-8AE311B7D7B5",
                                      "0FF5ACCC-2A9D-4A8A-8EA9-60BFE7134377",
                                      "Key",
                                      p.getNEXTQUESTIID());
          MainFrm.DTTObj.AddParameter("41CD4AFB-0D80-4232-ABA6-8AE311B7D7B5",
                                      "8D8B1041-7114-446C-BDB1-C7FD16E46396",
                                      "Value",
                                      new IDVariant(-1L));
          // The map is used as a set keyed by next-question id. The value -1 is the same constant
          // OnInit assigns for "true".
          result.set_Value(p.getNEXTQUESTIID(), new IDVariant(-1L));
          MainFrm.DTTObj.AddAssign("9D06A80F-03DA-48C7-9FE4-376391AE6EEA",
                                   "counter := counter + 1",
                                   "",
                                   counter);
          MainFrm.DTTObj.AddToken("9D06A80F-03DA-48C7-9FE4-376391AE6EEA",
                                  "ED11CD26-55F0-4647-94A3-5D8BAA60E11C",
                                  1376256,
                                  "counter",
                                  counter);
          // The counter rises once per answer with a next id, duplicates included. With three
          // answers pointing at two distinct questions, it ends at 3.
          counter = IDL.Add(counter, new IDVariant(1L));
          MainFrm.DTTObj.AddAssignNewValue("9D06A80F-03DA-48C7-9FE4-376391AE6EEA",
                                           "ED11CD26-55F0-4647-94A3-5D8BAA60E11C",
                                           counter);
        }
        MainFrm.DTTObj.EndIfBlk("3D703FC4-D1FC-4F65-8037-AC17863AF3ED");
      }
      MainFrm.DTTObj.EndForEach("842D04C3-8637-4308-930A-8F597A3670A1",
                                "FOR EACH Possibleanswers ROW",
                                "",
                                loopCount);
      MainFrm.DTTObj.AddReturn("9E173B02-50FE-4428-BC48-B0FD89001B44",
                               "RETURN result",
                               "",
                               result);

      MainFrm.DTTObj.ExitProc("F0F32D4B-52EE-46AB-8DC5-F2CD79FA8251",
                              "retrieve PANext Questions",
                              "this method retrieves the id of the next QUestions properties involved in its possibile answers\nThe result is an array with the list of those properties",
                              2,
                              "Question");
      return result;
    }
    catch (Exception e)
    {
      MainFrm.DTTObj.AddException("F0F32D4B-52EE-46AB-8DC5-F2CD79FA8251",
                                  "retrieve PANext Questions",
                                  "this method retrieves the id of the next QUestions properties involved in its possibile answers\nThe result is an array with the list of those properties",
                                  e);
      MainFrm.ErrObj.ProcError("Question", "retrievePANextQuestions", e);
      MainFrm.DTTObj.ExitProc("F0F32D4B-52EE-46AB-8DC5-F2CD79FA8251",
                              "retrieve PANext Questions",
                              "this method retrieves the id of the next QUestions properties involved in its possibile answers\nThe result is an array with the list of those properties",
                              2,
                              "Question");
    }
    // This is reached only after an exception has been traced and passed to ProcError. Callers get
    // null instead of an empty map.
    return null;
  } // End of retrievePANextQuestions

  //-----------------------------------------------------------------------------
  // Specification for "retrieve Depends On Involved IDS"
  //
  // Comments:
  //   this method retrieves the id of the next QUestions involved in the current question's possibile answers Depends ON
  //
  // Signature:
  //   IDMap retrieveDependsOnInvolvedIDS()
  //-----------------------------------------------------------------------------
  public IDMap retrieveDependsOnInvolvedIDS()
  {
    // Declare local variables
    IDMap             result;
    StringBuffer      SQL = new StringBuffer();
    IDCachedRowSet       dsAnswersDependsOn;
    int               loopCount;
    int               TransCount  = 0;
    int               ReturnStatus = 0;
    try
    {
      
      TransCount = 0;
      
      if (!MainFrm.DTTObj.EnterProc("6BB201DD-2E2A-45DF-9DE9-080302ECE94B",
                                    "retrieve Depends On Involved IDS",
                                    "this method retrieves the id of the next QUestions involved in the current question's possibile answers Depends ON",
                                    2,
                                    "Question"))
        return null;

      result = null;
      MainFrm.DTTObj.AddAssign("81B0008B-B5B6-46C8-9EB3-E276D31EFAD9",
                               "result := new ()",
                               "",
                               result);
      result = new IDMap();
      MainFrm.DTTObj.AddAssignNewValue("81B0008B-B5B6-46C8-9EB3-E276D31EFAD9",
                                       "AACB2B7C-3135-4B50-B23A-6D03B0ED0A18",
                                       result);
      loopCount = 0;
      MainFrm.DTTObj.AddForEach("DBFC5506-4270-48B3-85E3-AC07B28C9CBF",
                                "FOR EACH Answers Depends On ROW",
                                "");
      SQL = new StringBuffer();
      SQL.append("select ");
      // The alias OBJENAMQUEID is the column name read back in the loop below. Renaming it here
      // means changing the Get calls too.
      SQL.append("  A.QUESTION_ID as OBJENAMQUEID ");
      SQL.append("from ");
      SQL.append("  QSU_ANSWER_DEPENDS_ON A ");
      // The filter matches this question's id against DEPENDS_ON_QUESTION_ID. The rows are the
      // questions whose answers depend on this one. The id is formatted by IDL.CSql for the
      // connection returned by DBO().
      SQL.append("where (A.DEPENDS_ON_QUESTION_ID = " + IDL.CSql(getID(), 0, MainFrm.CustomQualibusObject.DBO()) + ") ");
      MainFrm.DTTObj.AddToken("DBFC5506-4270-48B3-85E3-AC07B28C9CBF",
                              "DBFC5506-4270-48B3-85E3-AC07B28C9CBF",
                              0,
                              "SQL",
                              SQL.toString());
      dsAnswersDependsOn = MainFrm.CustomQualibusObject.DBO().OpenRS(SQL);
      // Only the first row is moved past before the loop starts. Rows from the cursor's position
      // onward are the ones added to the result.
      if (!dsAnswersDependsOn.EOF())
        dsAnswersDependsOn.MoveNext();
      MainFrm.DTTObj.EndQuery("DBFC5506-4270-48B3-85E3-AC07B28C9CBF");
      MainFrm.DTTObj.AddDBDataSource(dsAnswersDependsOn, SQL);

      while (!dsAnswersDependsOn.EOF())
      {
        ++loopCount;
        // When CheckLoop returns false, the loop ends. The rowset is still closed below, because
        // the break leaves only the while.
        if(!MainFrm.DTTObj.CheckLoop("DBFC5506-4270-48B3-85E3-AC07B28C9CBF", loopCount))
          break;
        MainFrm.DTTObj.AddSubProc("83279C41-9F49-413B-9141-03E4362E2127",
                                  "result.Set Value",
                                  "");
        MainFrm.DTTObj.AddParameter("83279C41-9F49-413B-9141-03E4362E2127",
                                    "F5201310-AEE0-43B1-AD10-1A9581244C20",
                                    "Key",
                                    dsAnswersDependsOn.Get("OBJENAMQUEID"));
        MainFrm.DTTObj.AddParameter("83279C41-9F49-413B-9141-03E4362E2127",
                                    "4F185AB8-C78E-4701-B5A7-9F0CDBC7D7E9",
                                    "Value",
                                    new IDVariant(-1L));
        // Each question id becomes a key with value -1. A question reached through several
        // dependency rows is keyed by the same id.
        result.set_Value(dsAnswersDependsOn.Get("OBJENAMQUEID"), new IDVariant(-1L));
        dsAnswersDependsOn.MoveNext();
      }
      // The rowset is closed after both normal completion and a CheckLoop break.
      dsAnswersDependsOn.Close();
      MainFrm.DTTObj.EndForEach("DBFC5506-4270-48B3-85E3-AC07B28C9CBF",
                                "FOR EACH Answers Depends On ROW",
                                "",
                                loopCount);
      MainFrm.DTTObj.AddReturn("41F66ACB-F4EA-4CB3-B31A-EACF6CB529BA",
                               "RETURN result",
                               "",
                               result);

      MainFrm.DTTObj.ExitProc("6BB201DD-2E2A-45DF-9DE9-080302ECE94B",
                              "retrieve Depends On Involved IDS",
                              "this method retrieves the id of the next QUestions involved in the current question's possibile answers Depends ON",
                              2,
                              "Question");
      return result;
    }
    catch (Exception e)
    {
      MainFrm.DTTObj.AddException("6BB201DD-2E2A-45DF-9DE9-080302ECE94B",
                                  "retrieve Depends On Involved IDS",
                                  "this method retrieves the id of the next QUestions involved in the current question's possibile answers Depends ON",
                                  e);
      MainFrm.ErrObj.ProcError("Question", "retrieveDependsOnInvolvedIDS", e);
      MainFrm.DTTObj.ExitProc("6BB201DD-2E2A-45DF-9DE9-080302ECE94B",
                              "retrieve Depends On Involved IDS",
                              "this method retrieves the id of the next QUestions involved in the current question's possibile answers Depends ON",
                              2,
                              "Question");
    }
    // This is reached only after an exception. Null here is distinct from an empty map, which
    // means no dependent questions were found.
    return null;
  } // End of retrieveDependsOnInvolvedIDS

  //-----------------------------------------------------------------------------
  // Specification for "On Init"
  //
  // Signature:
  //   void OnInit()
  //-----------------------------------------------------------------------------
  public void OnInit()
  {
    StringBuffer  SQL = new StringBuffer();
    int           TransCount  = 0;
    int           ReturnStatus = 0;
    try
    {
      
      TransCount = 0;
      
      if (!MainFrm.DTTObj.EnterProc("425DDC1F-1DAD-4501-A834-E271B3CEBB99",
                                    "On Init",
                                    "",
                                    0,
                                    "Question"))
        return;

      // The global OnInit hook runs before the defaults below. Any value it gives to these seven
      // fields is overwritten. If the helper is absent, only a trace message is logged and the
      // defaults are still applied.
      if (MainFrm.DocHelper != null)
        MainFrm.DocHelper.OnInit(this);
      else
        MainFrm.DTTObj.AddMsg(2, "",
                              998,
                              "Global event",
                              "Global event OnInit not called. Missing DocumentHelper instance" );

      MainFrm.DTTObj.AddAssign("8C3AB5ED-5157-499D-8B84-83029D5E7FE2",
                               "Sequence := C1",
                               "",
                               getSEQUENCE());
      // New questions start at sequence 1.
      setSEQUENCE(new IDVariant(1L));
      MainFrm.DTTObj.AddAssignNewValue("8C3AB5ED-5157-499D-8B84-83029D5E7FE2",
                                       "A883159C-892C-4740-A292-B33A7ACB6EF5",
                                       getSEQUENCE());
      MainFrm.DTTObj.AddAssign("DD9A3A25-0B46-49D4-AA87-AB496A58EF21",
                               "Active := true",
                               "",
                               getACTIVE());
      MainFrm.DTTObj.AddToken("DD9A3A25-0B46-49D4-AA87-AB496A58EF21",
                              "78B75DA3-DBDF-11D4-900E-726096000000",
                              589824,
                              "true",
                              new IDVariant(-1L));
      // Booleans in this class are stored as -1 for true and 0 for false, as the trace tokens on
      // these assignments show.
      setACTIVE(new IDVariant(-1L));
      MainFrm.DTTObj.AddAssignNewValue("DD9A3A25-0B46-49D4-AA87-AB496A58EF21",
                                       "ED4693AA-51CA-4F16-A312-A739251AE037",
                                       getACTIVE());
      MainFrm.DTTObj.AddAssign("7B9F1725-BB1D-4DAC-B0B8-C6ED3A7CBD82",
                               "Weightage := C10",
                               "",
                               getWEIGHTAGE());
      // The default weightage is 10.
      setWEIGHTAGE(new IDVariant(10L));
      MainFrm.DTTObj.AddAssignNewValue("7B9F1725-BB1D-4DAC-B0B8-C6ED3A7CBD82",
                                       "C630F498-6B27-4895-B1E9-69F7298A01B6",
                                       getWEIGHTAGE());
      MainFrm.DTTObj.AddAssign("654503DA-F891-4F4F-B5D0-0591D1F65C3D",
                               "Owner := Recipient",
                               "",
                               getOWNER());
      MainFrm.DTTObj.AddToken("654503DA-F891-4F4F-B5D0-0591D1F65C3D",
                              "8466B8E7-C2B0-44B6-82D9-F851DA8B1A35",
                              589824,
                              "Recipient",
                              new IDVariant(1L));
      // The value 1 is the one traced as Recipient.
      setOWNER(new IDVariant(1L));
      MainFrm.DTTObj.AddAssignNewValue("654503DA-F891-4F4F-B5D0-0591D1F65C3D",
                                       "5CE8BC8D-5EFD-402B-8EF4-01910DFC72C8",
                                       getOWNER());
      MainFrm.DTTObj.AddAssign("DBD8B428-6225-4E56-8E0E-34F34DCBE661",
                               "Mandatory := false",
                               "",
                               getMANDATORY());
      MainFrm.DTTObj.AddToken("DBD8B428-6225-4E56-8E0E-34F34DCBE661",
                              "78B75DA4-DBDF-11D4-900E-726096000000",
                              589824,
                              "false",
                              new IDVariant(0L));
      // A new question is not mandatory. 0 is the false constant.
      setMANDATORY(new IDVariant(0L));
      MainFrm.DTTObj.AddAssignNewValue("DBD8B428-6225-4E56-8E0E-34F34DCBE661",
                                       "95170A85-FD43-4CF0-92D4-90C80F8DC7E4",
                                       getMANDATORY());
      MainFrm.DTTObj.AddAssign("6BC800B3-4546-44CA-A180-15DD99529B19",
                               "Questiontext := C\"Nuova domanda\"",
                               "",
                               getQUESTIONTEXT());
      // This default text is the Italian for "new question".
      setQUESTIONTEXT(new IDVariant("Nuova domanda"));
      MainFrm.DTTObj.AddAssignNewValue("6BC800B3-4546-44CA-A180-15DD99529B19",
                                       "0B33E91F-24B8-4FB4-A5A4-2881E14C826D",
                                       getQUESTIONTEXT());
      MainFrm.DTTObj.AddAssign("D3DDC2EF-E1AA-42DD-BC31-013FBA0AEC77",
                               "Questiontype := casella di testo",
                               "",
                               getQUESTIONTYPE());
      MainFrm.DTTObj.AddToken("D3DDC2EF-E1AA-42DD-BC31-013FBA0AEC77",
                              "62BE82FD-2DB8-4FE3-86AB-95C735638876",
                              589824,
                              "casella di testo",
                              new IDVariant(1L));
      // The value 1 is the one traced as "casella di testo", Italian for text box.
      setQUESTIONTYPE(new IDVariant(1L));
      MainFrm.DTTObj.AddAssignNewValue("D3DDC2EF-E1AA-42DD-BC31-013FBA0AEC77",
                                       "08959AAF-E665-4662-BDB3-B111A83C5BAB",
                                       getQUESTIONTYPE());
      MainFrm.DTTObj.ExitProc("425DDC1F-1DAD-4501-A834-E271B3CEBB99",
                              "On Init",
                              "",
                              0,
                              "Question");
    }
    catch (Exception e)
    {
      MainFrm.DTTObj.AddException("425DDC1F-1DAD-4501-A834-E271B3CEBB99",
                                  "On Init",
                                  "",
                                  e);
      // Errors are reported through ProcError and not rethrown. Any defaults set before the
      // failure stay in place, and later fields keep their previous values.
      MainFrm.ErrObj.ProcError("Question", "OnInit", e);
      MainFrm.DTTObj.ExitProc("425DDC1F-1DAD-4501-A834-E271B3CEBB99",
                              "On Init",
                              "",
                              0,
                              "Question");
    }
    return;
  } // End of OnInit

}
