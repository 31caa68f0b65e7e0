package VelleNex;

import com.progamma.IDArray;
import com.progamma.IDL;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.IDDocument;

public class SurveyEdition extends IDDocument {
  private MyWebEntryPoint MainFrm;
  
  /**
   * Loop test: true while i is below the array size. With an empty array it is false at once.
   */
  private boolean computeInfoForChart_FI8_f2(IDVariant I, IDArray v_CURRQUESINFO)  // i < CURRQUESINFO.Size()
      throws Exception {
    MainFrm.DTTObj.AddToken("B13EBD20-9070-4C1D-8422-65C314DCA2B6", "4F5251C2-C399-4FAC-87C6-0DFAD37C9691", 1376256, "i", 
        I);
    
    return I.compareTo(new IDVariant(v_CURRQUESINFO.Size()), true) < 0;
  }
  
  private IDVariant computeInfoForChart_FI8_f1(IDVariant I)     // 0
      throws Exception {
    MainFrm.DTTObj.AddAssign("87012661-BFF7-4F97-A3CE-8C65A172833B", "i := 0", "", I);
    MainFrm.DTTObj.AddAssignNewValue("87012661-BFF7-4F97-A3CE-8C65A172833B", "4F5251C2-C399-4FAC-87C6-0DFAD37C9691", 
        I);
    
    return I;
  }
  
  private IDVariant computeInfoForChart_FI8_f3(IDVariant I)     // i + 1
      throws Exception {
    MainFrm.DTTObj.AddAssign("52D84C53-F637-42DD-8FF2-5C6AD417764E", "i := i + 1", "", I);
    MainFrm.DTTObj.AddToken("52D84C53-F637-42DD-8FF2-5C6AD417764E", "4F5251C2-C399-4FAC-87C6-0DFAD37C9691", 1376256, "i", 
        I);
    
    // Returns the incremented value; the caller must use the result, e.g. 2 gives 3.
    I = IDL.Add(I, new IDVariant(1L));
    MainFrm.DTTObj.AddAssignNewValue("52D84C53-F637-42DD-8FF2-5C6AD417764E", "4F5251C2-C399-4FAC-87C6-0DFAD37C9691", 
        I);
    
    return I;
  }
  
  public static SurveyEdition get(IDVariant ID, MyWebEntryPoint MainFrm, IMDBObj IMDB)
   {
    new StringBuffer();
    int TransCount = 0;
    int ReturnStatus = 0;
    try  // catch
     {
      TransCount = 0;
      // Returns null without loading when tracing refuses entry, so callers cannot tell this apart
      // from a failed load.
      if (!(MainFrm.DTTObj.EnterProc("56D177AE-46FE-4A00-A89A-C757D96CEE47", "get", "get survey edition for given ID", 
          2, "Survey Edition"))) {
        return null;}
      MainFrm.DTTObj.AddParameter("56D177AE-46FE-4A00-A89A-C757D96CEE47", "8FE683EF-BAB2-43D1-A994-C005E0ACC62C", "ID", 
          ID);
      
      SurveyEdition v_SE = null;     // new ()
      MainFrm.DTTObj.AddAssign("19D9557C-C23A-4D54-8CC5-A80D5C2953D5", "se := new ()", "", v_SE);
      v_SE = new SurveyEdition(MainFrm, IMDB);
      MainFrm.DTTObj.AddAssignNewValue("19D9557C-C23A-4D54-8CC5-A80D5C2953D5", "A57535E7-342B-4915-B5FE-1DF6E2C77E86", 
          v_SE);
      // se.ID := ID
      MainFrm.DTTObj.AddAssign("CE776B5F-B169-4124-926C-E92B68419C11", "se.ID := ID", "", v_SE.getID());
      {
        MainFrm.DTTObj.AddToken("CE776B5F-B169-4124-926C-E92B68419C11", "8FE683EF-BAB2-43D1-A994-C005E0ACC62C", 1376256, 
            "ID", new IDVariant(ID));
        
        v_SE.setID(new IDVariant(ID));
      }
      MainFrm.DTTObj.AddAssignNewValue("CE776B5F-B169-4124-926C-E92B68419C11", "A57535E7-342B-4915-B5FE-1DF6E2C77E86", 
          v_SE.getID());
      try  // catch
       {
        // se.Load From DB( Children Level: 0 )
        MainFrm.DTTObj.AddSubProc("AD79CD22-8D0B-40DB-A16F-DE13649975EE", "se.Load From DB", "");
        {
          MainFrm.DTTObj.AddParameter("AD79CD22-8D0B-40DB-A16F-DE13649975EE", "6167D502-1A62-4EA5-8970-32077142A25B", 
              "Children Level", new IDVariant(0L));
          
          v_SE.LoadFromDB(new IDVariant(0L).intValue());
        }
      } catch(Exception e3) {
        MainFrm.DTTObj.AddException("4329ED2F-0E31-4E7A-9CCE-C7A3DB2BE027", "CATCH", "", e3, true);
        
        {
          MainFrm.DTTObj.AddAssign("D9514FE8-9B0A-453F-A795-8A18132A105F", "se := null   ", "", v_SE);
          
          // Clearing the edition means a failed load returns null rather than a partly loaded
          // object, so callers must check for null.
          v_SE = null;
          MainFrm.DTTObj.AddAssignNewValue("D9514FE8-9B0A-453F-A795-8A18132A105F", "A57535E7-342B-4915-B5FE-1DF6E2C77E86", 
              v_SE);
          // Message
          {
            // The message text is Italian and puts the requested ID at |1, so the user sees which
            // edition failed.
            MainFrm.DTTObj.Add(IDL.FormatMessage(new IDVariant("Impossibile caricare l'edizione del sondaggio per l'ID specificato: |1"), 
                ID).stringValue(), new IDVariant(999L).intValue(), new IDVariant(1L).intValue());
          }
        }
      }
      MainFrm.DTTObj.AddReturn("F5571203-06AD-4D05-B377-0A5671EFD4AB", "RETURN se", "", v_SE);
      // ExitProc has to pair with the EnterProc above on every path that returns after entering,
      // so the error path repeats it.
      MainFrm.DTTObj.ExitProc("56D177AE-46FE-4A00-A89A-C757D96CEE47", "get", "get survey edition for given ID", 2, "Survey Edition");
      
      return v_SE;
    } catch(Exception _e) {
      MainFrm.DTTObj.AddException("56D177AE-46FE-4A00-A89A-C757D96CEE47", "get", "get survey edition for given ID", _e);
      
      // ProcError(Proc name: "get", Class name: "SurveyEdition", Exception object: _e)
      {
        // Any other failure is passed to the error handler, and the method then returns null
        // instead of throwing.
        MainFrm.ErrObj.ProcError("SurveyEdition", "get", _e);
      }
      MainFrm.DTTObj.ExitProc("56D177AE-46FE-4A00-A89A-C757D96CEE47", "get", "get survey edition for given ID", 2, "Survey Edition");
      
      return null;
    }
  }
}
