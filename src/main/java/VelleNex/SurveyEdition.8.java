package VelleNex;
import com.progamma.IDArray;
import com.progamma.IDCachedRowSet;
import com.progamma.IDL;
import com.progamma.IDMap;
import com.progamma.IDVariant;
import com.progamma.doc.IDCollection;
import com.progamma.doc.IDDocument;
import java.util.ListIterator;

/**
 * Document holding the SURVEYS collection. Its method turns each survey's recipient and answers
 * into numbered placeholder keys with the text to put in their place.
 */
public class SurveyEdition extends IDDocument{
 private MyWebEntryPoint MainFrm;

 /**
  * Iteration order matters: a survey's position here, counted from 1, is the number used in its
  * placeholder keys.
  */
 public IDCollection SURVEYS=new IDCollection();

/**
 * Fills replacements with one recipient key and one key per answer for every survey. It then sets
 * to "" the numbered keys below 200 that were not used. It returns 0 on success, and also returns
 * 0 when EnterProc refuses entry, leaving the map untouched. It returns -1 after reporting through
 * ErrObj, in which case the map may already be partly filled.
 */
private int computeReplacementsForAnswers (IDMap replacements)
{

  StringBuffer SQL = new StringBuffer();
  int TransCount = 0;

  int ReturnStatus=0;
  try
   {
   TransCount = 0;
   if(!(MainFrm.DTTObj.EnterProc("6D65F6F6-C73A-486F-A36D-697F96FD77C6","compute Replacements For Answers","",3,"Survey Edition")))
    {
    return ReturnStatus;
    }
    MainFrm.DTTObj.AddParameter("6D65F6F6-C73A-486F-A36D-697F96FD77C6","1EF25F65-E2E6-4123-904A-AEDDC96A74F1","replacements",replacements);
   //* replace the placeholders for recipient & questions answers if found
    IDVariant  v_SURVEYCOUNTE=null;

MainFrm.DTTObj.AddAssign("4FFC5158-2066-40EC-B70E-82EC1C835C02","survey Counter := C1","",v_SURVEYCOUNTE);

    // The survey counter starts at 1 and is only incremented at the end of each survey, so inside
    // the loop it is the current survey's 1-based position.
    v_SURVEYCOUNTE=new IDVariant(1L);
MainFrm.DTTObj.AddAssignNewValue("4FFC5158-2066-40EC-B70E-82EC1C835C02","85F2CAF5-A29B-4E18-9F7E-E80C41DBC9EC",v_SURVEYCOUNTE);    //* create some custom placeholders for Recipient and Answers
int DTT_C3=0;
MainFrm.DTTObj.AddForEach("749ADD49-890F-4227-BC7D-7A2AEF01548A","FOR EACH Surveys ROW","");
    //* add values to placeholders
    ListIterator L3 = SURVEYS.GetLoopCollection().listIterator();
    while(L3.hasNext()){
    Survey C3_SURVEYS=(Survey)L3.next();

     DTT_C3++;
    // A false CheckLoop stops the survey loop early. The clearing loop after it still runs,
    // starting from whatever counter was reached.
    if(!MainFrm.DTTObj.CheckLoop("749ADD49-890F-4227-BC7D-7A2AEF01548A",DTT_C3)) break;
    // Reset for every survey so a previous recipient never leaks into the next one.
    IDVariant  v_RECIPIENINFO=new IDVariant(0,5);

MainFrm.DTTObj.AddAssign("44BEBD7B-0329-4CB9-8EDF-159745696915","recipient Info := \"\"","",v_RECIPIENINFO);

MainFrm.DTTObj.AddAssignNewValue("44BEBD7B-0329-4CB9-8EDF-159745696915","7E00896E-BC6F-48E5-AE0E-5730CCEDEE71",v_RECIPIENINFO);
MainFrm.DTTObj.AddIf("BBFF81CD-729D-4518-9D2E-736C48075C7A","IF survey.Recipient ID != \"\"","");
    if(C3_SURVEYS!=null) {MainFrm.DTTObj.AddToken("BBFF81CD-729D-4518-9D2E-736C48075C7A","764D5C53-D4D6-448C-AD0D-5E21A4B39277",1376256,"survey.Recipient ID",C3_SURVEYS.getRECIPIENTID());}
    // A survey with an empty recipient ID gets "*Anonimo*" instead of a description.
    if(C3_SURVEYS.getRECIPIENTID().compareTo(new IDVariant(""),true)!=0)
    {
MainFrm.DTTObj.EnterIf("BBFF81CD-729D-4518-9D2E-736C48075C7A","IF survey.Recipient ID != \"\"","");
MainFrm.DTTObj.AddAssign("5D81C68C-FB49-480B-905B-C7465F65C1A1","recipient Info := survey.Recipient Description","",v_RECIPIENINFO);
    if(C3_SURVEYS!=null) {MainFrm.DTTObj.AddToken("5D81C68C-FB49-480B-905B-C7465F65C1A1","764D5C53-D4D6-448C-AD0D-5E21A4B39277",1376256,"survey.Recipient Description",C3_SURVEYS.getRECIPIDESCRI());}
    v_RECIPIENINFO = C3_SURVEYS.getRECIPIDESCRI();
MainFrm.DTTObj.AddAssignNewValue("5D81C68C-FB49-480B-905B-C7465F65C1A1","7E00896E-BC6F-48E5-AE0E-5730CCEDEE71",v_RECIPIENINFO);    }
    else
    {
MainFrm.DTTObj.EnterElse("0A0DBDD2-05A5-4B7F-ADB0-CBEDC9888820","ELSE","","BBFF81CD-729D-4518-9D2E-736C48075C7A");
MainFrm.DTTObj.AddAssign("F7A9708B-DAB7-4CB3-87D7-157B9CAF51F7","recipient Info := C\"*Anonimo*\"","",v_RECIPIENINFO);
    v_RECIPIENINFO = new IDVariant("*Anonimo*");
MainFrm.DTTObj.AddAssignNewValue("F7A9708B-DAB7-4CB3-87D7-157B9CAF51F7","7E00896E-BC6F-48E5-AE0E-5730CCEDEE71",v_RECIPIENINFO);    }
MainFrm.DTTObj.EndIfBlk("BBFF81CD-729D-4518-9D2E-736C48075C7A");
    IDVariant  v_PLACEFORRECI=null;

MainFrm.DTTObj.AddAssign("A8455C3D-CDED-49E0-AA6F-0CA189A396B6","placeholder For Recipient := Format Message (\"[@M|1]\", survey Counter, ??, ??, ??, ??)","",v_PLACEFORRECI);
    MainFrm.DTTObj.AddToken("A8455C3D-CDED-49E0-AA6F-0CA189A396B6","85F2CAF5-A29B-4E18-9F7E-E80C41DBC9EC",1376256,"survey Counter",v_SURVEYCOUNTE);

    // The recipient key depends only on the survey counter, so the first survey always gets the
    // same key whatever its recipient is.
    v_PLACEFORRECI=IDL.FormatMessage(new IDVariant("[@M|1]"),v_SURVEYCOUNTE);
MainFrm.DTTObj.AddAssignNewValue("A8455C3D-CDED-49E0-AA6F-0CA189A396B6","BC66234A-CB01-4476-9E8C-9FE822805A87",v_PLACEFORRECI);
MainFrm.DTTObj.AddSubProc("F8708D6B-19CB-45B3-8EFD-2462CEDC201E","replacements.Set Value","");
    MainFrm.DTTObj.AddParameter("F8708D6B-19CB-45B3-8EFD-2462CEDC201E","8B2B77A8-67C1-4F4B-9E00-09D751168F13","Key",v_PLACEFORRECI);
    MainFrm.DTTObj.AddParameter("F8708D6B-19CB-45B3-8EFD-2462CEDC201E","DE236752-8078-4D46-93ED-173906765305","Value",v_RECIPIENINFO);
    replacements.set_Value(v_PLACEFORRECI,v_RECIPIENINFO);

    IDVariant  v_ANSWERPH=new IDVariant(0,5);

MainFrm.DTTObj.AddAssign("770BB39C-B4F3-40DB-9E73-6A6D86F2D49C","answer Ph := \"\"","",v_ANSWERPH);

MainFrm.DTTObj.AddAssignNewValue("770BB39C-B4F3-40DB-9E73-6A6D86F2D49C","7882E01D-0C38-4EED-9659-F6BA2B782618",v_ANSWERPH);
MainFrm.DTTObj.AddIf("9215347D-8441-4C0F-9AB7-BF9E44E9C032","IF survey Counter < 10","");
    MainFrm.DTTObj.AddToken("9215347D-8441-4C0F-9AB7-BF9E44E9C032","85F2CAF5-A29B-4E18-9F7E-E80C41DBC9EC",1376256,"survey Counter",v_SURVEYCOUNTE);
    // The number of leading zeros shrinks as the counter gains digits. This keeps the survey part
    // of the answer key the same width up to 999; from 1000 on it grows by one character per
    // digit.
    if(v_SURVEYCOUNTE.compareTo(new IDVariant(10L),true)<0)
    {
MainFrm.DTTObj.EnterIf("9215347D-8441-4C0F-9AB7-BF9E44E9C032","IF survey Counter < 10","");
MainFrm.DTTObj.AddAssign("9A67E02B-2715-4783-BB2B-CBCA888ECB4E","answer Ph := Format Message (\"000|1]\", survey Counter, ??, ??, ??, ??)","",v_ANSWERPH);
    MainFrm.DTTObj.AddToken("9A67E02B-2715-4783-BB2B-CBCA888ECB4E","85F2CAF5-A29B-4E18-9F7E-E80C41DBC9EC",1376256,"survey Counter",v_SURVEYCOUNTE);

    v_ANSWERPH=IDL.FormatMessage(new IDVariant("000|1]"),v_SURVEYCOUNTE);
MainFrm.DTTObj.AddAssignNewValue("9A67E02B-2715-4783-BB2B-CBCA888ECB4E","7882E01D-0C38-4EED-9659-F6BA2B782618",v_ANSWERPH);    }
    else
    {
MainFrm.DTTObj.AddIf("2A355DF0-FBD1-4315-826A-29B39624B831","ELSE IF survey Counter < 100 and survey Counter >= 10","");
    MainFrm.DTTObj.AddToken("2A355DF0-FBD1-4315-826A-29B39624B831","85F2CAF5-A29B-4E18-9F7E-E80C41DBC9EC",1376256,"survey Counter",v_SURVEYCOUNTE);
    if((v_SURVEYCOUNTE.compareTo(new IDVariant(100L),true)<0 &&v_SURVEYCOUNTE.compareTo(new IDVariant(10L),true)>=0))    {
MainFrm.DTTObj.EnterIf("2A355DF0-FBD1-4315-826A-29B39624B831","ELSE IF survey Counter < 100 and survey Counter >= 10","");
MainFrm.DTTObj.AddAssign("34CF1D7E-512F-4FEC-AA28-9F3E1B45711B","answer Ph := Format Message (\"00|1]\", survey Counter, ??, ??, ??, ??)","",v_ANSWERPH);
    MainFrm.DTTObj.AddToken("34CF1D7E-512F-4FEC-AA28-9F3E1B45711B","85F2CAF5-A29B-4E18-9F7E-E80C41DBC9EC",1376256,"survey Counter",v_SURVEYCOUNTE);

    v_ANSWERPH=IDL.FormatMessage(new IDVariant("00|1]"),v_SURVEYCOUNTE);
MainFrm.DTTObj.AddAssignNewValue("34CF1D7E-512F-4FEC-AA28-9F3E1B45711B","7882E01D-0C38-4EED-9659-F6BA2B782618",v_ANSWERPH);    }
    else
    {
MainFrm.DTTObj.EnterElse("AD11AEBE-8227-4979-B928-47ED12471FC3","ELSE","","2A355DF0-FBD1-4315-826A-29B39624B831");
MainFrm.DTTObj.AddAssign("68417210-78F9-40FC-9FB7-406E0F000CC8","answer Ph := Format Message (\"0|1]\", survey Counter, ??, ??, ??, ??)","",v_ANSWERPH);
    MainFrm.DTTObj.AddToken("68417210-78F9-40FC-9FB7-406E0F000CC8","85F2CAF5-A29B-4E18-9F7E-E80C41DBC9EC",1376256,"survey Counter",v_SURVEYCOUNTE);

    v_ANSWERPH=IDL.FormatMessage(new IDVariant("0|1]"),v_SURVEYCOUNTE);
MainFrm.DTTObj.AddAssignNewValue("68417210-78F9-40FC-9FB7-406E0F000CC8","7882E01D-0C38-4EED-9659-F6BA2B782618",v_ANSWERPH);    }
MainFrm.DTTObj.EndIfBlk("2A355DF0-FBD1-4315-826A-29B39624B831");    }
MainFrm.DTTObj.EndIfBlk("9215347D-8441-4C0F-9AB7-BF9E44E9C032");
    IDVariant  v_ANSWERCOUNTE=null;

MainFrm.DTTObj.AddAssign("589615FA-AF9D-4474-9D13-917DB5084C90","answers Counter := C1","",v_ANSWERCOUNTE);

    // The answer numbering restarts at 1 for each survey.
    v_ANSWERCOUNTE=new IDVariant(1L);
MainFrm.DTTObj.AddAssignNewValue("589615FA-AF9D-4474-9D13-917DB5084C90","FB542D54-8B90-42AE-A5D6-41BED2E0044D",v_ANSWERCOUNTE);
MainFrm.DTTObj.AddAssign("0702F354-C8F3-4DA1-8DA9-EBB7F29831F3","answer Ph := C\"[@|1\" + answer Ph","",v_ANSWERPH);
    MainFrm.DTTObj.AddToken("0702F354-C8F3-4DA1-8DA9-EBB7F29831F3","7882E01D-0C38-4EED-9659-F6BA2B782618",1376256,"answer Ph",v_ANSWERPH);

    // The prefix is added only after the survey counter has been formatted in. This way the "|1"
    // it carries is still free for the answer counter below; adding it earlier would let the
    // survey counter fill that slot too.
    v_ANSWERPH=IDL.Add(new IDVariant("[@|1"),v_ANSWERPH);
MainFrm.DTTObj.AddAssignNewValue("0702F354-C8F3-4DA1-8DA9-EBB7F29831F3","7882E01D-0C38-4EED-9659-F6BA2B782618",v_ANSWERPH);
MainFrm.DTTObj.AddSubProc("66FA5DCB-2A9C-4417-AA58-9D3A36E0F334","survey.sort Answers By Sequence","sort the answers basing on Question Sequence");
    // Sorting must happen before getAnswers so that answer numbers follow question sequence rather
    // than storage order.
    C3_SURVEYS.sortAnswersBySequence();
    IDArray  v_ANSWEASIDMAP=null;

MainFrm.DTTObj.AddAssign("649EE6BD-2A34-4F06-8C89-03B23A2C85FA","answers As Idmap := survey.get Answers ()","",v_ANSWEASIDMAP);

    v_ANSWEASIDMAP = C3_SURVEYS.getAnswers();
MainFrm.DTTObj.AddAssignNewValue("649EE6BD-2A34-4F06-8C89-03B23A2C85FA","CDCFCD1B-8F05-49A8-A7F4-1D956590D2E0",v_ANSWEASIDMAP);
int DTT_C10=0;
MainFrm.DTTObj.AddForI("8FEFF8BC-8646-4984-969F-0D67612A5756","FOR (k := C1; k <= answers As Idmap.Length (); k := k + 1)","");
    IDVariant K=new IDVariant(0,1);
    for(K = computeReplacementsForAnswers_FI10_f1(K);computeReplacementsForAnswers_FI10_f2(K,v_ANSWEASIDMAP);K = computeReplacementsForAnswers_FI10_f3(K))
    {
     DTT_C10++;
    if(!MainFrm.DTTObj.CheckLoop("8FEFF8BC-8646-4984-969F-0D67612A5756",DTT_C10)) break;
    IDVariant  v_PLACEFORANSW=null;

MainFrm.DTTObj.AddAssign("2CE604ED-3911-4340-A840-5D03EE91AE41","placeholder For Answer := Format Message (answer Ph, answers Counter, ??, ??, ??, ??)","",v_PLACEFORANSW);
    MainFrm.DTTObj.AddToken("2CE604ED-3911-4340-A840-5D03EE91AE41","7882E01D-0C38-4EED-9659-F6BA2B782618",1376256,"answer Ph",v_ANSWERPH);
    MainFrm.DTTObj.AddToken("2CE604ED-3911-4340-A840-5D03EE91AE41","FB542D54-8B90-42AE-A5D6-41BED2E0044D",1376256,"answers Counter",v_ANSWERCOUNTE);

    // The answer counter, not the loop index k, fills the pattern, so answer numbers stay
    // consecutive from 1.
    v_PLACEFORANSW=IDL.FormatMessage(v_ANSWERPH,v_ANSWERCOUNTE);
MainFrm.DTTObj.AddAssignNewValue("2CE604ED-3911-4340-A840-5D03EE91AE41","988C4B39-2C7A-4575-A1D5-0D02385015BC",v_PLACEFORANSW);    IDVariant  v_ANSWERVALUE=new IDVariant(0,5);

MainFrm.DTTObj.AddAssign("B358FEF0-A46F-4F83-9773-2CAD32B22E62","answer Value := \"\"","",v_ANSWERVALUE);

MainFrm.DTTObj.AddAssignNewValue("B358FEF0-A46F-4F83-9773-2CAD32B22E62","144EAFDF-DA06-4D0C-A533-59AAB972309F",v_ANSWERVALUE);    try
    {
    Object  v_CL=null;

MainFrm.DTTObj.AddAssign("85040678-1371-47E8-BCC1-5F5D9F34BE57","cl := answers As Idmap.Get Object (k)","",v_CL);
    MainFrm.DTTObj.AddToken("85040678-1371-47E8-BCC1-5F5D9F34BE57","B39D807E-EE38-4BBC-845F-470A3E6CB0DB",1376256,"k",K);

    v_CL=v_ANSWEASIDMAP.get_Object(K);
MainFrm.DTTObj.AddAssignNewValue("85040678-1371-47E8-BCC1-5F5D9F34BE57","60CABDF1-CF96-49E5-B142-C895A84AE1BF",v_CL);
MainFrm.DTTObj.AddIf("7C714411-1AE6-4469-AE8A-9E4C236D1011","IF Multiple Choice Answer.Is My Instance (cl)","");
    MainFrm.DTTObj.AddToken("7C714411-1AE6-4469-AE8A-9E4C236D1011","3D15BFE5-5039-48C0-BB9E-9164A85DF695",2162688,"Multiple Choice Answer.Is My Instance (cl)",MultipleChoiceAnswer.IsMyInstance(v_CL));
    MainFrm.DTTObj.AddToken("7C714411-1AE6-4469-AE8A-9E4C236D1011","60CABDF1-CF96-49E5-B142-C895A84AE1BF",1376256,"cl",v_CL);
    // A multiple choice answer is not read through getValue. Its chosen possible answer id is
    // looked up to get the display text.
    if(MultipleChoiceAnswer.IsMyInstance(v_CL))    {
MainFrm.DTTObj.EnterIf("7C714411-1AE6-4469-AE8A-9E4C236D1011","IF Multiple Choice Answer.Is My Instance (cl)","");
    MultipleChoiceAnswer  v_MCA=null;

MainFrm.DTTObj.AddAssign("750FED68-2FF6-4429-81EB-7D0279834F30","mca := Cast (cl)","",v_MCA);
    MainFrm.DTTObj.AddToken("750FED68-2FF6-4429-81EB-7D0279834F30","60CABDF1-CF96-49E5-B142-C895A84AE1BF",1376256,"cl",v_CL);

    v_MCA=(MultipleChoiceAnswer)v_CL;
MainFrm.DTTObj.AddAssignNewValue("750FED68-2FF6-4429-81EB-7D0279834F30","572A7365-A6AB-469C-BD6A-F4582454B28E",v_MCA);    IDVariant  v_VPOSSIBLTEXT=new IDVariant(0,5);

MainFrm.DTTObj.AddAssign("8E947B29-99FA-4161-B4C8-8A978E81E3C2","v Possibleanswer Text := \"\"","",v_VPOSSIBLTEXT);

MainFrm.DTTObj.AddAssignNewValue("8E947B29-99FA-4161-B4C8-8A978E81E3C2","03B09646-355C-49DD-A090-0CE3E93669F6",v_VPOSSIBLTEXT);
    //* Multiple Choice Answer: get the possible answer text from database
    SQL = new StringBuffer();
    SQL.append("select ");
    SQL.append("  A.POSSIBLETEXT as POSSIBLETEXT ");
    SQL.append("from ");
    SQL.append("  QSU_POSSIBLE_ANSWERS A ");
    SQL.append("where (A.POSSIBLEANID = "+IDL.CSql(v_MCA.getPOSSIBLEANI1(),0,MainFrm.CustomQualibusObject.DBO())+") ");
MainFrm.DTTObj.AddQuery("C6645888-437C-447C-AFD7-17DB736697E7","Custom Qualibus (Custom Qualibus): Select into variables","",1280,SQL.toString());
    IDCachedRowSet QV=MainFrm.CustomQualibusObject.DBO().OpenRS(SQL);
    if (!QV.EOF())
    QV.MoveNext();
MainFrm.DTTObj.EndQuery("C6645888-437C-447C-AFD7-17DB736697E7");
    MainFrm.DTTObj.AddDBDataSource(QV,SQL);
    // At most one row's text is taken. If no row is found, the text stays "" and so does the
    // answer value.
    if (!QV.EOF()) {
WHILE_1:	for(;;){
    v_VPOSSIBLTEXT = QV.Get("POSSIBLETEXT",5);
    MainFrm.DTTObj.AddToken("C6645888-437C-447C-AFD7-17DB736697E7","03B09646-355C-49DD-A090-0CE3E93669F6",1376256,"v Possibleanswer Text",v_VPOSSIBLTEXT);
    break WHILE_1;
}/*WHILE_1*/
}
    // Closed on the normal path only. If OpenRS or Get throws, the catch below runs without
    // closing.
    QV.Close();
MainFrm.DTTObj.AddAssign("F0E51478-0ECE-4DF6-A2BE-6167A7D3FACA","answer Value := v Possibleanswer Text","",v_ANSWERVALUE);
    MainFrm.DTTObj.AddToken("F0E51478-0ECE-4DF6-A2BE-6167A7D3FACA","03B09646-355C-49DD-A090-0CE3E93669F6",1376256,"v Possibleanswer Text",new IDVariant(v_VPOSSIBLTEXT));

    v_ANSWERVALUE=new IDVariant(v_VPOSSIBLTEXT);
MainFrm.DTTObj.AddAssignNewValue("F0E51478-0ECE-4DF6-A2BE-6167A7D3FACA","144EAFDF-DA06-4D0C-A533-59AAB972309F",v_ANSWERVALUE);    }
    else
    {
MainFrm.DTTObj.EnterElse("276002A6-3D6B-4E51-B07D-5C0BF7BB2AB9","ELSE","","7C714411-1AE6-4469-AE8A-9E4C236D1011");
    Answer  A=null;

MainFrm.DTTObj.AddAssign("ECD7488C-AEAB-40B5-A824-7D173B7E68AB","a := Cast (cl)","",A);
    MainFrm.DTTObj.AddToken("ECD7488C-AEAB-40B5-A824-7D173B7E68AB","60CABDF1-CF96-49E5-B142-C895A84AE1BF",1376256,"cl",v_CL);

    // A non-null object that is not an Answer throws ClassCastException here. The catch below
    // turns that into an empty answer.
    A=(Answer)v_CL;
MainFrm.DTTObj.AddAssignNewValue("ECD7488C-AEAB-40B5-A824-7D173B7E68AB","C90613B7-6030-4514-B087-F5BCF553908E",A);
MainFrm.DTTObj.AddAssign("5720BDD5-B85B-4382-9800-EE35B13BE650","answer Value := a.get Value ()","",v_ANSWERVALUE);
    v_ANSWERVALUE = A.getValue();
MainFrm.DTTObj.AddAssignNewValue("5720BDD5-B85B-4382-9800-EE35B13BE650","144EAFDF-DA06-4D0C-A533-59AAB972309F",v_ANSWERVALUE);    }
MainFrm.DTTObj.EndIfBlk("7C714411-1AE6-4469-AE8A-9E4C236D1011");    }
    catch(Exception e14)
    {
    //* not an answer object: treat it as a missing answer
MainFrm.DTTObj.AddException("EB213041-A268-415C-8DE7-353C2AE4C038","CATCH","",e14,true);
MainFrm.DTTObj.AddAssign("3DE675A4-0C44-4D57-9D7A-E5CE6FF1DD89","answer Value := C\"\"","is not an object, so missing answer",v_ANSWERVALUE);

    v_ANSWERVALUE = new IDVariant("");
MainFrm.DTTObj.AddAssignNewValue("3DE675A4-0C44-4D57-9D7A-E5CE6FF1DD89","144EAFDF-DA06-4D0C-A533-59AAB972309F",v_ANSWERVALUE);    }

MainFrm.DTTObj.AddSubProc("A8DFD176-F71D-4B57-B8EE-117C1CC13DBC","replacements.Set Value","");
    MainFrm.DTTObj.AddParameter("A8DFD176-F71D-4B57-B8EE-117C1CC13DBC","C9251550-8220-4A9D-BAA8-B52C8FAD5803","Key",v_PLACEFORANSW);
    MainFrm.DTTObj.AddParameter("A8DFD176-F71D-4B57-B8EE-117C1CC13DBC","EBFA42D8-533D-41FA-B1D8-A30AE31657DB","Value",v_ANSWERVALUE);
    // The key is written even when the value is empty, so a placeholder for a missing answer is
    // replaced by nothing rather than left in the text.
    replacements.set_Value(v_PLACEFORANSW,v_ANSWERVALUE);
MainFrm.DTTObj.AddAssign("81D957D8-A5C0-46E8-996D-364F2FA7094D","answers Counter := answers Counter + 1","",v_ANSWERCOUNTE);
    MainFrm.DTTObj.AddToken("81D957D8-A5C0-46E8-996D-364F2FA7094D","FB542D54-8B90-42AE-A5D6-41BED2E0044D",1376256,"answers Counter",v_ANSWERCOUNTE);

    // Incremented for every element, answered or not. After the loop it is one past the last key
    // used, e.g. 5 answers leave it at 6.
    v_ANSWERCOUNTE=IDL.Add(v_ANSWERCOUNTE,new IDVariant(1L));
MainFrm.DTTObj.AddAssignNewValue("81D957D8-A5C0-46E8-996D-364F2FA7094D","FB542D54-8B90-42AE-A5D6-41BED2E0044D",v_ANSWERCOUNTE);
    }
MainFrm.DTTObj.EndForI("8FEFF8BC-8646-4984-969F-0D67612A5756","FOR (k := C1; k <= answers As Idmap.Length (); k := k + 1)","",DTT_C10);
int DTT_C15=0;
MainFrm.DTTObj.AddForI("8B1EA43F-2208-4AC6-A193-251E6EB66231","FOR (i := answers Counter; i < 200; i := i + 1)","clean the other placeholders for answers");
    IDVariant I=new IDVariant(0,1);
    // Starting from the answer counter, this blanks the unused answer keys of this survey. Per its
    // trace label it stops before 200, e.g. 5 answers clear numbers 6 to 199. Keys numbered 200 or
    // above are never cleared.
    for(I = computeReplacementsForAnswers_FI15_f1(I,v_ANSWERCOUNTE);computeReplacementsForAnswers_FI15_f2(I);I = computeReplacementsForAnswers_FI15_f3(I))
    {
     DTT_C15++;
    if(!MainFrm.DTTObj.CheckLoop("8B1EA43F-2208-4AC6-A193-251E6EB66231",DTT_C15)) break;
    IDVariant  v_PLACTOBECLEA=null;

MainFrm.DTTObj.AddAssign("F08A2B97-41E2-4D00-9471-9FA94BB239C4","placeholder To Be Cleaned := Format Message (answer Ph, i, ??, ??, ??, ??)","",v_PLACTOBECLEA);
    MainFrm.DTTObj.AddToken("F08A2B97-41E2-4D00-9471-9FA94BB239C4","7882E01D-0C38-4EED-9659-F6BA2B782618",1376256,"answer Ph",v_ANSWERPH);
    MainFrm.DTTObj.AddToken("F08A2B97-41E2-4D00-9471-9FA94BB239C4","329D7ACB-0C0B-4B55-A612-F9E92709EC19",1376256,"i",I);

    v_PLACTOBECLEA=IDL.FormatMessage(v_ANSWERPH,I);
MainFrm.DTTObj.AddAssignNewValue("F08A2B97-41E2-4D00-9471-9FA94BB239C4","C8E80784-FD85-46A2-A622-666900A07017",v_PLACTOBECLEA);
MainFrm.DTTObj.AddSubProc("446CB0CB-76A3-4021-A844-67BFB9C71C7E","replacements.Set Value","");
    MainFrm.DTTObj.AddParameter("446CB0CB-76A3-4021-A844-67BFB9C71C7E","94097F76-6EF8-4284-8328-13A0CDDEAAD1","Key",v_PLACTOBECLEA);
    MainFrm.DTTObj.AddParameter("446CB0CB-76A3-4021-A844-67BFB9C71C7E","9E57E2AF-7DEA-4F01-872B-DBB08B1F6060","Value",new IDVariant(""));
    replacements.set_Value(v_PLACTOBECLEA, new IDVariant(""));
    }
MainFrm.DTTObj.EndForI("8B1EA43F-2208-4AC6-A193-251E6EB66231","FOR (i := answers Counter; i < 200; i := i + 1)","clean the other placeholders for answers",DTT_C15);

MainFrm.DTTObj.AddAssign("EB1C4ECE-CA68-4054-89DC-0529528B3E49","survey Counter := survey Counter + 1","",v_SURVEYCOUNTE);
    MainFrm.DTTObj.AddToken("EB1C4ECE-CA68-4054-89DC-0529528B3E49","85F2CAF5-A29B-4E18-9F7E-E80C41DBC9EC",1376256,"survey Counter",v_SURVEYCOUNTE);

    // After the loop this is one past the number of surveys processed, e.g. 3 surveys leave it at
    // 4.
    v_SURVEYCOUNTE=IDL.Add(v_SURVEYCOUNTE,new IDVariant(1L));
MainFrm.DTTObj.AddAssignNewValue("EB1C4ECE-CA68-4054-89DC-0529528B3E49","85F2CAF5-A29B-4E18-9F7E-E80C41DBC9EC",v_SURVEYCOUNTE);    }
MainFrm.DTTObj.EndForEach("749ADD49-890F-4227-BC7D-7A2AEF01548A","FOR EACH Surveys ROW","",DTT_C3);
int DTT_C16=0;
MainFrm.DTTObj.AddForI("8E528B58-B4CF-4A18-82F9-83440D3A374E","FOR (j := survey Counter; j < 200; j := j + 1)","");
    IDVariant J=new IDVariant(0,1);
    // Blanks the recipient keys for survey numbers with no survey, from the survey counter up to
    // the same 200 limit. Answer keys for those numbers get no entry here.
    for(J = computeReplacementsForAnswers_FI16_f1(J,v_SURVEYCOUNTE);computeReplacementsForAnswers_FI16_f2(J);J = computeReplacementsForAnswers_FI16_f3(J))
    {
     DTT_C16++;
    if(!MainFrm.DTTObj.CheckLoop("8E528B58-B4CF-4A18-82F9-83440D3A374E",DTT_C16)) break;
    IDVariant  v_RECIPIENTPH=null;

MainFrm.DTTObj.AddAssign("F510E8EB-A02B-401A-8D4D-A967BF2E4D7C","recipient Ph := Format Message (\"[@M|1]\", j, ??, ??, ??, ??)","",v_RECIPIENTPH);
    MainFrm.DTTObj.AddToken("F510E8EB-A02B-401A-8D4D-A967BF2E4D7C","9A0941D6-4EB2-4F99-B273-16E0F886808F",1376256,"j",J);

    v_RECIPIENTPH=IDL.FormatMessage(new IDVariant("[@M|1]"),J);
MainFrm.DTTObj.AddAssignNewValue("F510E8EB-A02B-401A-8D4D-A967BF2E4D7C","76C1985C-BC3C-4B54-A348-CBBFD8EEA02B",v_RECIPIENTPH);
MainFrm.DTTObj.AddSubProc("4B8853B4-FF93-48B8-A479-228F67FECFC8","replacements.Set Value","");
    MainFrm.DTTObj.AddParameter("4B8853B4-FF93-48B8-A479-228F67FECFC8","EAC3ACB1-05D8-426F-BFA1-C3B272045AC4","Key",v_RECIPIENTPH);
    MainFrm.DTTObj.AddParameter("4B8853B4-FF93-48B8-A479-228F67FECFC8","C3A21609-E789-41AB-B387-BF8B6AACA14C","Value",new IDVariant(""));
    replacements.set_Value(v_RECIPIENTPH, new IDVariant(""));
    }
MainFrm.DTTObj.EndForI("8E528B58-B4CF-4A18-82F9-83440D3A374E","FOR (j := survey Counter; j < 200; j := j + 1)","",DTT_C16);
MainFrm.DTTObj.ExitProc("6D65F6F6-C73A-486F-A36D-697F96FD77C6","compute Replacements For Answers","",3,"Survey Edition");
    // This point is reached only when no exception escaped. Errors inside a single answer were
    // already absorbed above.
    return 0;
  }
  catch( Exception _e)
  {
    MainFrm.DTTObj.AddException("6D65F6F6-C73A-486F-A36D-697F96FD77C6","compute Replacements For Answers","",_e);
    // The error is reported through ErrObj, not rethrown; callers see only the -1.
    MainFrm.ErrObj.ProcError("SurveyEdition","computeReplacementsForAnswers",_e);
    MainFrm.DTTObj.ExitProc("6D65F6F6-C73A-486F-A36D-697F96FD77C6","compute Replacements For Answers","",3,"Survey Edition");
    return -1;
  }
 }
}
