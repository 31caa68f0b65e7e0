package VelleNex;

import NESToolbox.SH;
import com.progamma.IDL;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.IDCollection;
import com.progamma.doc.IDDocument;
import java.util.ListIterator;

/**
 * Document for a survey template. It holds questions and result criteria, and every operation
 * reports its steps to the DTTObj tracer.
 */
public class Surveytemplate extends IDDocument {
    
    private MyWebEntryPoint MainFrm;
    
    /**
     * Sets Inserted on this template, on every question, on each question's possible answers and
     * on every result criterion, calling setTemplateProperty on each. Returns 0 on success and -1
     * after an exception. Objects marked before the failure stay marked.
     */
    public int makeInserted() {
        StringBuffer MethodCode = new StringBuffer();
        int TransCount, ReturnStatus;
        TransCount = ReturnStatus = 0;
        
        try {
            TransCount = 0;
            // If tracing refuses entry, nothing is marked and the caller gets the same 0 as on
            // success.
            if (!MainFrm.DTTObj.EnterProc("690ADD6D-049C-45D7-8261-DAC2338D7B00",
                                          "make Inserted", "the current object and subobjects considered in " +
                                          "the import process are marked as inserted", 3,
                                          "Surveytemplate"))
                        return 0;
            
            // AddAssign must come before the assignment so the trace records the value as it was.
            // AddAssignNewValue after it records the result. The same order repeats for every
            // marked object.
            MainFrm.DTTObj.AddAssign("26F6F26E-06F3-4833-9718-768FCE625CFF",
                                     "Surveytemplate.Inserted := true", "",
                                     this.Inserted());
            MainFrm.DTTObj.AddToken("26F6F26E-06F3-4833-9718-768FCE625CFF",
                                    "78B75DA3-DBDF-11D4-900E-726096000000",
                                    589824, "true", true);
            this.set_Inserted(true);
            MainFrm.DTTObj.AddAssignNewValue("26F6F26E-06F3-4833-9718-768FCE625CFF",
                                             "D72E57A4-4D11-4ABD-BD69-065B25A25DD8",
                                             this.Inserted());
            MainFrm.DTTObj.AddSubProc("06C9C9B4-D8AA-4027-8485-0E024FA927BC", 
                                      "Qsurvey Doc Helper.set Template Property", "");
            // Called after Inserted is set, for the template and for every child marked below.
            MainFrm.QSURVDOCHELP.setTemplateProperty(this);
            
            // para processare i POSSIBLE ANSWER dei possiblesanswers dei questions
            // occorre iterare sui questions
            // per ogni question iterare sui POSSIBLEANSW (i figli del Question)
            
            int iLoopDepth4 = 0;
            MainFrm.DTTObj.AddForEach("3D8DC421-7F67-4C59-8789-C3F126727509",
                                      "FOR EACH Questions ROW", "");
            ListIterator it5 = this.QUESTIONS.GetLoopCollection().listIterator();
            while (it5.hasNext()) {
                // Each question's possible answers are marked before the question itself. A break
                // in the inner loop leaves only that question's answers unfinished, and the
                // question is still marked.
                Question q = (Question)it5.next();
                        iLoopDepth4++;
                        // A refused CheckLoop ends the question loop, and the remaining questions
                        // and their answers stay unmarked. The result criteria loop below still
                        // runs.
                        if (!MainFrm.DTTObj.CheckLoop("3D8DC421-7F67-4C59-8789-C3F126727509",
                                                      iLoopDepth4))
                                    break;
                        
                        // PER OGNI QUESTION -> POSSIBLE ANSWER
                        int iLoopDepth6 = 0;
                        MainFrm.DTTObj.AddForEach("83EC7180-8FB0-4AC2-9CA3-BCD947498EC4",
                                                  "FOR EACH Possibleanswers ROW", "");
                        ListIterator it7 = q.POSSIBLEANSW.GetLoopCollection().listIterator();
                        while (it7.hasNext()) {
                            Possibleanswer p = (Possibleanswer)it7.next();
                                    iLoopDepth6++;
                                    if (!MainFrm.DTTObj.CheckLoop("83EC7180-8FB0-4AC2-9CA3-BCD947498EC4",
                                                                  iLoopDepth6))
                                                break;
                                    
                                    MainFrm.DTTObj.AddAssign("2F80C6C6-98DA-4BE9-97DF-CEFD3F8F6AB5",
                                                             "Possibleanswer p.Inserted := true", "",
                                                             p.Inserted());
                                    MainFrm.DTTObj.AddToken("2F80C6C6-98DA-4BE9-97DF-CEFD3F8F6AB5",
                                                            "78B75DA3-DBDF-11D4-900E-726096000000",
                                                            589824, "true", true);
                                    p.set_Inserted(true);
                                    MainFrm.DTTObj.AddAssignNewValue("2F80C6C6-98DA-4BE9-97DF-CEFD3F8F6AB5",
                                                                     "6C411C93-F393-4A2F-9796-F17AC63FC701",
                                                                     p.Inserted());
                                    MainFrm.DTTObj.AddSubProc("FD222EEA-F709-4DAE-AC9E-99015B9CAE9C", 
                                                              "Qsurvey Doc Helper.set Template Property", "");
                                    MainFrm.QSURVDOCHELP.setTemplateProperty(p);
                        }
                        MainFrm.DTTObj.EndForEach("83EC7180-8FB0-4AC2-9CA3-BCD947498EC4",
                                                  "FOR EACH Possibleanswers ROW", "", iLoopDepth6);
                        
                        MainFrm.DTTObj.AddAssign("01AA8E63-2DC3-4DB4-8230-F476F4AEA05B",
                                                 "Question q.Inserted := true", "", q.Inserted());
                        MainFrm.DTTObj.AddToken("01AA8E63-2DC3-4DB4-8230-F476F4AEA05B",
                                                "78B75DA3-DBDF-11D4-900E-726096000000",
                                                589824, "true", true);
                        q.set_Inserted(true);
                        MainFrm.DTTObj.AddAssignNewValue("01AA8E63-2DC3-4DB4-8230-F476F4AEA05B",
                                                         "1ABD56CC-C4CF-472F-8643-B96456C56C6D",
                                                         q.Inserted());
                        MainFrm.DTTObj.AddSubProc("D2BB991E-BC38-45D2-8539-CEB084F33450", 
                                                  "Qsurvey Doc Helper.set Template Property", "");
                        MainFrm.QSURVDOCHELP.setTemplateProperty(q);
            }
            // EndForEach receives the number of passes counted above, including a pass cut short
            // by CheckLoop.
            MainFrm.DTTObj.EndForEach("3D8DC421-7F67-4C59-8789-C3F126727509",
                                      "FOR EACH Questions ROW", "", iLoopDepth4);
            
            int iLoopDepth8 = 0;
            MainFrm.DTTObj.AddForEach("1146C0B9-5991-4EDA-A938-8C2B3676F1D1",
                                      "FOR EACH Resultcriteria ROW", "");
            ListIterator it9 = this.RESULTCRITER.GetLoopCollection().listIterator();
            while (it9.hasNext()) {
                Resultcriteria r = (Resultcriteria)it9.next();
                        iLoopDepth8++;
                        if (!MainFrm.DTTObj.CheckLoop("1146C0B9-5991-4EDA-A938-8C2B3676F1D1",
                                                      iLoopDepth8))
                                    break;
                        MainFrm.DTTObj.AddAssign("A135907C-70AE-400A-BA8D-624C6C21C96B",
                                                 "r.Inserted := true", "", r.Inserted());
                        MainFrm.DTTObj.AddToken("A135907C-70AE-400A-BA8D-624C6C21C96B",
                                                "78B75DA3-DBDF-11D4-900E-726096000000",
                                                589824, "true", true);
                        r.set_Inserted(true);
                        MainFrm.DTTObj.AddAssignNewValue("A135907C-70AE-400A-BA8D-624C6C21C96B",
                                                         "B13AC83E-1726-4AA8-8FB2-3AE502DF4AB9",
                                                         r.Inserted());
                        MainFrm.DTTObj.AddSubProc("490903B4-B49E-45CE-9ADC-69540749F79D", "Qsurvey Doc Helper.set Template Property", "");
                        MainFrm.QSURVDOCHELP.setTemplateProperty(r);
            }
            MainFrm.DTTObj.EndForEach("1146C0B9-5991-4EDA-A938-8C2B3676F1D1",
                                      "FOR EACH Resultcriteria ROW", "", iLoopDepth8);
            
            MainFrm.DTTObj.ExitProc("690ADD6D-049C-45D7-8261-DAC2338D7B00",
                                    "make Inserted", "the current object and subobjects considered in " +
                                    "the import process are marked as inserted", 3,
                                    "Surveytemplate");
            // ExitProc is called on both the normal and the exception path, so every EnterProc
            // that succeeded gets its matching exit.
            return 0;	
            
        } catch (Exception e) {
            MainFrm.DTTObj.AddException("690ADD6D-049C-45D7-8261-DAC2338D7B00",
                                        "make Inserted", "the current object and subobjects considered in " +
                                        "the import process are marked as inserted", e);
            MainFrm.ErrObj.ProcError("Surveytemplate", "makeInserted", e);
            MainFrm.DTTObj.ExitProc("690ADD6D-049C-45D7-8261-DAC2338D7B00",
                                    "make Inserted", "the current object and subobjects considered in " +
                                    "the import process are marked as inserted", 3,
                                    "Surveytemplate");
            return -1;
        }
    }
    
    /**
     * Builds the file name offered for download from the internal name. Returns an empty IDVariant
     * on failure.
     */
    public IDVariant getDownloadFileName() {
        StringBuffer MethodCode = new StringBuffer();
        int TransCount, ReturnStatus;
        TransCount = ReturnStatus = 0;
        
        try {
            TransCount = 0;
            if (!MainFrm.DTTObj.EnterProc("6B9F247F-3B63-4DBD-A925-B36989B9CCBA",
                                          "get Download File Name", "", 2,
                                          "Surveytemplate"))
                        return new IDVariant();
            
            IDVariant filename = null;
            
            MainFrm.DTTObj.AddAssign("DAC69D6C-83FC-4A61-9931-E9905636AA86",
                                     "filename := Format Message (\"modelloSondaggio_|1.xml\", " +
                                     "Internal Name, ??, ??, ??, ??)", "", filename);
            MainFrm.DTTObj.AddToken("DAC69D6C-83FC-4A61-9931-E9905636AA86",
                                    "2B0A371B-E72C-47BC-B6FC-37B1E90AD206",
                                    1376256, "Internal Name", this.getINTERNALNAME());
            // The |1 placeholder takes the internal name, so an internal name of "survey1" gives
            // "modelloSondaggio_survey1.xml".
            filename = IDL.FormatMessage (new IDVariant ("modelloSondaggio_|1.xml"),
                                          this.getINTERNALNAME());
            MainFrm.DTTObj.AddAssignNewValue("DAC69D6C-83FC-4A61-9931-E9905636AA86",
                                             "7EBDFD0D-1D81-45DA-9A06-E664421DF291",
                                             filename);
            
            // cancella bad chars dal file name
            
            MainFrm.DTTObj.AddAssign("09DCFD59-85F9-4E1B-915E-7DD30C64D98C", "filename := " +
                                     "SH.Remove Bad File Name Chars (filename)", "", filename);
            MainFrm.DTTObj.AddToken("09DCFD59-85F9-4E1B-915E-7DD30C64D98C",
                                    "7EBDFD0D-1D81-45DA-9A06-E664421DF291", 1376256, "filename", filename);
            // The clean-up runs on the whole formatted name, so any bad characters in the internal
            // name are removed too.
            filename = SH.RemoveBadFileNameChars (filename, MainFrm.NESToolboxObject.MainFrm, MainFrm.NESToolboxObject.IMDB);
            MainFrm.DTTObj.AddAssignNewValue("09DCFD59-85F9-4E1B-915E-7DD30C64D98C",
                                             "7EBDFD0D-1D81-45DA-9A06-E664421DF291", filename);
            
            MainFrm.DTTObj.AddReturn("F657E2E3-43FF-4253-87E3-8AF70A22D32C",
                                     "RETURN filename", "", filename);
            MainFrm.DTTObj.ExitProc("6B9F247F-3B63-4DBD-A925-B36989B9CCBA",
                                    "get Download File Name", "Describe what this procedure is used for",
                                    2, "Surveytemplate");
            return filename;
            
        } catch (Exception e) {
            MainFrm.DTTObj.AddException("6B9F247F-3B63-4DBD-A925-B36989B9CCBA",
                                        "get Download File Name", "", e);
            MainFrm.ErrObj.ProcError("Surveytemplate", "getDownloadFileName", e);
            MainFrm.DTTObj.ExitProc("6B9F247F-3B63-4DBD-A925-B36989B9CCBA",
                                    "get Download File Name", "", 2,
                                    "Surveytemplate");
            return new IDVariant();
        }
    }
    
    /**
     * Copies every property of template into destination, matched by position in the destination's
     * structure. Returns 0 when done or when tracing refuses entry, and -1 after any exception,
     * which is reported through ErrObj.
     */
    private static int setPropertiesFromTemplate(IDDocument destination, IDDocument template,
                                                 MyWebEntryPoint MainFrm, IMDBObj IMDB) {
        StringBuffer MethodCode = new StringBuffer();
        int TransCount, ReturnStatus;
        TransCount = ReturnStatus = 0;
        
        try {
            TransCount = 0;
            if (!MainFrm.DTTObj.EnterProc("4981F9F6-362A-4BC5-8186-7193C711EDB2",
                                          "set Properties From Template", "static (because it operates only " +
                                          "on the objects passed as parameters) method used as helper. " +
                                          "given a template it copies all he properties to the destination " +
                                          "method", 3, "Surveytemplate"))
                        return 0;
            
            MainFrm.DTTObj.AddParameter("4981F9F6-362A-4BC5-8186-7193C711EDB2",
                                        "49E71EE5-1B0B-4705-89CB-F849BFB24F5C", "destination", destination);
            MainFrm.DTTObj.AddParameter("4981F9F6-362A-4BC5-8186-7193C711EDB2",
                                        "AE9E418D-D040-43E5-B436-B7F2CCA9DF8E", "template", template);
            
            // copia tutte le proprietà da template a destination
            
            DOMDObj idds	= null;
                        
            MainFrm.DTTObj.AddAssign("8ADFC62A-9E66-436F-9436-D168C0F4F851",
                                     "idds := destination.Get Structure ()", "", idds);
            if (destination != null)
                        MainFrm.DTTObj.AddToken("8ADFC62A-9E66-436F-9436-D168C0F4F851",
                                                "49E71EE5-1B0B-4705-89CB-F849BFB24F5C", 1376256,
                                                "destination.Get Structure ()", destination.GetMD());
            // The null check above only guards the trace token. A null destination throws here,
            // which leads to the catch and a return of -1.
            idds =  destination.GetMD();
            MainFrm.DTTObj.AddAssignNewValue("8ADFC62A-9E66-436F-9436-D168C0F4F851",
                                             "98A3AC99-825F-4D77-9A9A-AD749DD876DA",	idds);
            
            int iLoopDepth1 = 0;
            
            MainFrm.DTTObj.AddForI("B201764F-E3D0-4155-956E-8EF112A3355B",
                                   "FOR (idx := C1; idx <= idds.Get Property Count (); idx := idx + 1)", "");
            
            // for all properties of destination object
            IDVariant idx = new IDVariant(0, 1);
            // Indexes are 1-based and inclusive, so a destination with 5 properties copies idx 1,
            // 2, 3, 4, 5. The starting value of idx above is replaced by the init step, and the
            // count is reread on every test. With zero properties the body never runs and the
            // result is 0, even when template is null.
            for(idx = setPropertiesFromTemplate_FI2_f1(idx, MainFrm, IMDB);
            setPropertiesFromTemplate_FI2_f2(idx, idds, MainFrm, IMDB);
            idx = setPropertiesFromTemplate_FI2_f3(idx, MainFrm, IMDB) ) {
                        iLoopDepth1++;
                        // When CheckLoop refuses, the loop stops early and the remaining
                        // properties keep their old values, yet the method still returns 0.
                        if (!MainFrm.DTTObj.CheckLoop("B201764F-E3D0-4155-956E-8EF112A3355B", 
                                                      iLoopDepth1))
                                    break;
                        
                        IDVariant	importedProperty	= null;
                        
                        MainFrm.DTTObj.AddAssign("B6A33A00-1466-4D25-A0B8-267459E7557D",
                                                 "imported Property := Convert (template.Get Property (idx))", "",
                                                 importedProperty);
                        if (template != null)
                                    MainFrm.DTTObj.AddToken("B6A33A00-1466-4D25-A0B8-267459E7557D",
                                                            "AE9E418D-D040-43E5-B436-B7F2CCA9DF8E", 1376256,
                                                            "template.Get Property (idx)",
                                                            template.GetPropByIndex((int) idx.intValue()));
                        MainFrm.DTTObj.AddToken("B6A33A00-1466-4D25-A0B8-267459E7557D",
                                                "15D7B96B-1383-4750-B559-27F6F5CF7522", 1376256, "idx", idx);
                        
                        // The template is read at the same index as the destination, so the
                        // template must hold at least the destination's property count, with
                        // matching meanings per index. A shorter template makes GetPropByIndex
                        // fail, and the method then returns -1 with only the earlier indexes
                        // copied.
                        importedProperty = template.GetPropByIndex((int) idx.intValue());
                        MainFrm.DTTObj.AddAssignNewValue("B6A33A00-1466-4D25-A0B8-267459E7557D",
                                                         "C99742A1-7C86-430B-B279-1752621CB987",
                                                         importedProperty);
                        
                        MainFrm.DTTObj.AddSubProc("93A97A7E-DC88-4673-91C1-507AD01689A0",
                                                  "destination.Set Property", "");
                        MainFrm.DTTObj.AddParameter("93A97A7E-DC88-4673-91C1-507AD01689A0",
                                                    "1EF6C1A3-391C-4175-891D-575921EACE83",
                                                    "Index", idx);
                        MainFrm.DTTObj.AddParameter("93A97A7E-DC88-4673-91C1-507AD01689A0",
                                                    "B8D9D27C-C14F-4E12-A536-D5352356FF04", "New Value",
                                                    importedProperty);
                        destination.SetPropByIndex((int) idx.intValue(), importedProperty);
            }
            MainFrm.DTTObj.EndForI("B201764F-E3D0-4155-956E-8EF112A3355B",
                                   "FOR (idx := C1; idx <= idds.Get Property Count (); idx := idx + 1)",
                                   "", iLoopDepth1);
            
            MainFrm.DTTObj.ExitProc("4981F9F6-362A-4BC5-8186-7193C711EDB2",
                                    "set Properties From Template", "static (because it operates only " +
                                    "on the objects passed as parameters) method used as helper. " +
                                    "given a template it copies all he properties to the destination " +
                                    "method", 3, "Surveytemplate");
            return 0;
            
        } catch (Exception e) {
            MainFrm.DTTObj.AddException("4981F9F6-362A-4BC5-8186-7193C711EDB2",
                                        "set Properties From Template", "static (because it operates only " +
                                        "on the objects passed as parameters) method used as helper. " +
                                        "given a template it copies all he properties to the destination " +
                                        "method", e);
            MainFrm.ErrObj.ProcError("Surveytemplate", "setPropertiesFromTemplate", e);
            MainFrm.DTTObj.ExitProc("4981F9F6-362A-4BC5-8186-7193C711EDB2",
                                    "set Properties From Template", "static (because it operates only " +
                                    "on the objects passed as parameters) method used as helper. " +
                                    "given a template it copies all he properties to the destination " +
                                    "method", 3, "Surveytemplate");
            return -1;
        }
    }
    
    // loop init: idx := 1
    private static IDVariant setPropertiesFromTemplate_FI2_f1(IDVariant idx, MyWebEntryPoint MainFrm, IMDBObj IMDB)
            throws Exception {
        MainFrm.DTTObj.AddAssign("BD53A6ED-283F-498D-8842-E1BCF5D17B29", "idx := C1", "", idx);
        // Starts at 1 because property indexes here are 1-based.
        idx = new IDVariant(1L);
        MainFrm.DTTObj.AddAssignNewValue("BD53A6ED-283F-498D-8842-E1BCF5D17B29",
                                         "15D7B96B-1383-4750-B559-27F6F5CF7522", idx);
        return idx;
    }
    
    // loop condition: idx <= property count of idds
    private static boolean setPropertiesFromTemplate_FI2_f2(IDVariant idx, DOMDObj idds, MyWebEntryPoint MainFrm,
            IMDBObj IMDB) throws Exception {
        MainFrm.DTTObj.AddToken("B201764F-E3D0-4155-956E-8EF112A3355B",
                                "15D7B96B-1383-4750-B559-27F6F5CF7522", 1376256, "idx", idx);
        if (idds != null)
                    MainFrm.DTTObj.AddToken("B201764F-E3D0-4155-956E-8EF112A3355B",
                                            "98A3AC99-825F-4D77-9A9A-AD749DD876DA", 1376256,
                                            "idds.Get Property Count ()", new IDVariant(idds.GetNumProp()));
        // Only the trace token is guarded against a null idds. The comparison itself still calls
        // GetNumProp on it.
        return idx.compareTo(new IDVariant(idds.GetNumProp()), true) <= 0;
    }
    
    // loop step: idx := idx + 1
    private static IDVariant setPropertiesFromTemplate_FI2_f3(IDVariant idx, MyWebEntryPoint MainFrm, IMDBObj IMDB)
            throws Exception {
        MainFrm.DTTObj.AddAssign("7E09B747-E974-4EE9-A1A7-259BF7C5AAE2", "idx := idx + 1", "", idx);
        MainFrm.DTTObj.AddToken("7E09B747-E974-4EE9-A1A7-259BF7C5AAE2",
                                "15D7B96B-1383-4750-B559-27F6F5CF7522", 1376256, "idx", idx);
        // IDL.Add produces a new IDVariant that is returned. The caller's variable is replaced by
        // the for-loop update, not changed in place.
        idx = IDL.Add(idx, new IDVariant(1L));
        MainFrm.DTTObj.AddAssignNewValue("7E09B747-E974-4EE9-A1A7-259BF7C5AAE2",
                                         "15D7B96B-1383-4750-B559-27F6F5CF7522", idx);
        return idx;
    }
    
    /**
     * Both collections start empty, so without rows the loops in makeInserted do nothing.
     */
    public IDCollection QUESTIONS = new IDCollection();
    public IDCollection RESULTCRITER = new IDCollection();
    
}
