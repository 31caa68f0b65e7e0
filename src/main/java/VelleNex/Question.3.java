package VelleNex;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.IDCollection;
import com.progamma.doc.IDDocument;
import java.util.ListIterator;

/**
 * A question document whose possible answers are held in POSSIBLEANSW; the methods below write
 * trace entries through MainFrm.DTTObj alongside their logic.
 */
public class Question extends IDDocument
{
private MyWebEntryPoint MainFrm;
public IDCollection POSSIBLEANSW = new IDCollection();
// Smallest value among the active possible answers; 0 when the question is not mandatory
public IDVariant GetPossibleAnswerMinValue(  )
{
final java.lang.StringBuffer _IDSQL = new java.lang.StringBuffer();
int TransCount=0;
int ReturnStatus=0;
try {
TransCount=0;
if(!MainFrm.DTTObj.EnterProc("CCCC1090-E17B-4B62-8E5C-0C055EB40442","Get Possible Answer Min Value","find MAX from all possbile answer of a multi choice question through collection",2,"Question"))
return (new IDVariant());
IDVariant v_MINVALUE=null;
MainFrm.DTTObj.AddAssign("EF984329-F828-4B1C-A1F6-9F6B3B1A83E2","min Value := C100000","",v_MINVALUE);
// The starting value 100000 is returned unchanged when no active answer has a lower value,
// including when POSSIBLEANSW is empty; only values below it can replace it.
v_MINVALUE = new IDVariant((long )100000);
MainFrm.DTTObj.AddAssignNewValue("EF984329-F828-4B1C-A1F6-9F6B3B1A83E2","5D6870EB-45A7-4D79-B0EC-870760EBBE11",v_MINVALUE);
int DTT_C2=0;
MainFrm.DTTObj.AddForEach("8AFA213B-BD71-49D1-B1F3-CAA8F3A73337","FOR EACH Possibleanswers ROW","");
ListIterator L2 = POSSIBLEANSW.GetLoopCollection().listIterator();
while (L2.hasNext()) {
final Possibleanswer C2_POSSIBLEANSW=(Possibleanswer)L2.next();
DTT_C2++;			
// When CheckLoop refuses, the loop stops early and the minimum covers only the rows visited so
// far.
if (!MainFrm.DTTObj.CheckLoop("8AFA213B-BD71-49D1-B1F3-CAA8F3A73337",DTT_C2)) break; 
MainFrm.DTTObj.AddIf("3423565B-51C3-47F5-8533-B73C956187B3","IF Possibleanswer p.Active","");
if (C2_POSSIBLEANSW != null)
MainFrm.DTTObj.AddToken("3423565B-51C3-47F5-8533-B73C956187B3","4501CA64-7626-4ED0-9B79-62C481698D5C",1376256,"Possibleanswer p.Active",C2_POSSIBLEANSW.getACTIVE().booleanValue());
// Inactive answers are skipped, so an inactive answer with value 1 does not lower a minimum of 3.
if (C2_POSSIBLEANSW.getACTIVE().booleanValue()) {
MainFrm.DTTObj.EnterIf("3423565B-51C3-47F5-8533-B73C956187B3","IF Possibleanswer p.Active","");
MainFrm.DTTObj.AddIf("80B2EBA8-6DC8-4254-938D-6771E0A8BA8E","IF Possibleanswer p.Value < min Value","");
if (C2_POSSIBLEANSW != null)
MainFrm.DTTObj.AddToken("80B2EBA8-6DC8-4254-938D-6771E0A8BA8E","4501CA64-7626-4ED0-9B79-62C481698D5C",1376256,"Possibleanswer p.Value",C2_POSSIBLEANSW.getVALUE());
MainFrm.DTTObj.AddToken("80B2EBA8-6DC8-4254-938D-6771E0A8BA8E","5D6870EB-45A7-4D79-B0EC-870760EBBE11",1376256,"min Value",v_MINVALUE);
if (C2_POSSIBLEANSW.getVALUE().compareTo(v_MINVALUE,true) < 0) {
MainFrm.DTTObj.EnterIf("80B2EBA8-6DC8-4254-938D-6771E0A8BA8E","IF Possibleanswer p.Value < min Value","");
MainFrm.DTTObj.AddAssign("EE246B9B-063C-42B9-A68C-699CBE53A8C2","min Value := Possibleanswer p.Value","",v_MINVALUE);
if (C2_POSSIBLEANSW != null)
MainFrm.DTTObj.AddToken("EE246B9B-063C-42B9-A68C-699CBE53A8C2","4501CA64-7626-4ED0-9B79-62C481698D5C",1376256,"Possibleanswer p.Value",C2_POSSIBLEANSW.getVALUE());
v_MINVALUE = C2_POSSIBLEANSW.getVALUE();
MainFrm.DTTObj.AddAssignNewValue("EE246B9B-063C-42B9-A68C-699CBE53A8C2","5D6870EB-45A7-4D79-B0EC-870760EBBE11",v_MINVALUE);
}
MainFrm.DTTObj.EndIfBlk("80B2EBA8-6DC8-4254-938D-6771E0A8BA8E");
}
MainFrm.DTTObj.EndIfBlk("3423565B-51C3-47F5-8533-B73C956187B3");
}
MainFrm.DTTObj.EndForEach("8AFA213B-BD71-49D1-B1F3-CAA8F3A73337","FOR EACH Possibleanswers ROW","",DTT_C2);
MainFrm.DTTObj.AddIf("F6C16C7C-CA28-428C-BA80-00C752E23922","IF Mandatory == false and min Value > 0","");
MainFrm.DTTObj.AddToken("F6C16C7C-CA28-428C-BA80-00C752E23922","95170A85-FD43-4CF0-92D4-90C80F8DC7E4",1376256,"Mandatory",getMANDATORY());
MainFrm.DTTObj.AddToken("F6C16C7C-CA28-428C-BA80-00C752E23922","78B75DA4-DBDF-11D4-900E-726096000000",589824,"false",new IDVariant((long )0));
MainFrm.DTTObj.AddToken("F6C16C7C-CA28-428C-BA80-00C752E23922","5D6870EB-45A7-4D79-B0EC-870760EBBE11",1376256,"min Value",v_MINVALUE);
// Mandatory is compared with 0 as false. A non-mandatory question with a positive minimum reports
// 0, while a zero or negative minimum is kept. For example, active values 3 and 5 give 3, or 0 if
// not mandatory; values -2 and 4 give -2 either way.
if (getMANDATORY().equals(new IDVariant((long )0),true) && v_MINVALUE.compareTo(new IDVariant((long )0),true) > 0) {
MainFrm.DTTObj.EnterIf("F6C16C7C-CA28-428C-BA80-00C752E23922","IF Mandatory == false and min Value > 0","");
MainFrm.DTTObj.AddAssign("10ED3B18-BBC4-4874-86E3-146B03613F1B","min Value := C0","",v_MINVALUE);
v_MINVALUE = new IDVariant((long )0);
MainFrm.DTTObj.AddAssignNewValue("10ED3B18-BBC4-4874-86E3-146B03613F1B","5D6870EB-45A7-4D79-B0EC-870760EBBE11",v_MINVALUE);
}
MainFrm.DTTObj.EndIfBlk("F6C16C7C-CA28-428C-BA80-00C752E23922");
MainFrm.DTTObj.AddReturn("061CBE73-1890-4E82-A59F-9C4F0988AA2D","RETURN min Value","",v_MINVALUE);
MainFrm.DTTObj.ExitProc("CCCC1090-E17B-4B62-8E5C-0C055EB40442","Get Possible Answer Min Value","find MAX from all possbile answer of a multi choice question through collection",2,"Question");
// On any exception the error goes to ErrObj and an empty variant is returned instead of a number.
return v_MINVALUE;} catch (Exception _e) {
MainFrm.DTTObj.AddException("CCCC1090-E17B-4B62-8E5C-0C055EB40442","Get Possible Answer Min Value","find MAX from all possbile answer of a multi choice question through collection",_e);
MainFrm.ErrObj.ProcError("Question","GetPossibleAnswerMinValue",_e);
MainFrm.DTTObj.ExitProc("CCCC1090-E17B-4B62-8E5C-0C055EB40442","Get Possible Answer Min Value","find MAX from all possbile answer of a multi choice question through collection",2,"Question");
return (new IDVariant());
}
} /* end of GetPossibleAnswerMinValue method */
/**
 * Returns null if the trace refuses entry, if loading or class resolution throws, or on any other
 * exception; callers must check for null.
 */
public static Question RetrieveQuestion(  IDVariant ID,MyWebEntryPoint  MainFrm, IMDBObj IMDB)
{
final java.lang.StringBuffer _IDSQL = new java.lang.StringBuffer();
int TransCount=0;
int ReturnStatus=0;
try {
TransCount=0;
if(!MainFrm.DTTObj.EnterProc("9A9FFD7E-382A-459B-A810-7319E05C5708","Retrieve Question","",2,"Question"))
return (null);
MainFrm.DTTObj.AddParameter("9A9FFD7E-382A-459B-A810-7319E05C5708","69F49813-8BE9-4B60-97C3-3D9686A60D0E","ID",ID);
Question v_QUESTION=null;
MainFrm.DTTObj.AddAssign("1403CCA9-63A6-48EF-8832-1CE69C1C5377","question := new ()","",v_QUESTION);
v_QUESTION = new Question(MainFrm,IMDB);
MainFrm.DTTObj.AddAssignNewValue("1403CCA9-63A6-48EF-8832-1CE69C1C5377","21AD073F-B472-423E-815D-C2A560DE1F6D",v_QUESTION);
MainFrm.DTTObj.AddAssign("78A8136F-72D9-405D-BC94-7ED788CB3A96","question.ID := ID","",v_QUESTION.getID());
MainFrm.DTTObj.AddToken("78A8136F-72D9-405D-BC94-7ED788CB3A96","69F49813-8BE9-4B60-97C3-3D9686A60D0E",1376256,"ID",new IDVariant(ID));
// The ID must be set before LoadFromDB, which loads the row for this question.
v_QUESTION.setID(new IDVariant(ID));
MainFrm.DTTObj.AddAssignNewValue("78A8136F-72D9-405D-BC94-7ED788CB3A96","21AD073F-B472-423E-815D-C2A560DE1F6D",v_QUESTION.getID());
try {
MainFrm.DTTObj.AddSubProc("C68F1958-BFCA-4F58-9BB8-13C31F4274DB","question.Load From DB","");
MainFrm.DTTObj.AddParameter("C68F1958-BFCA-4F58-9BB8-13C31F4274DB","A77B55ED-1737-4D7E-B975-9CE497BE7C5D","Children Level",new IDVariant((long )0));
// Passes 0 as the children level.
v_QUESTION.LoadFromDB(new IDVariant((long )0).intValue());
MainFrm.DTTObj.AddAssign("A67E2E81-BF26-4749-9114-AD81C3D2BAC0","question := Question Factory.retrieve Question With Correct Class (question)","",v_QUESTION);
MainFrm.DTTObj.AddToken("A67E2E81-BF26-4749-9114-AD81C3D2BAC0","21AD073F-B472-423E-815D-C2A560DE1F6D",1376256,"question",v_QUESTION);
// The loaded generic instance goes to the factory and is replaced by whatever object it returns,
// so loading must come first.
v_QUESTION = QuestionFactory.retrieveQuestionWithCorrectClass(  v_QUESTION,MainFrm,IMDB);
MainFrm.DTTObj.AddAssignNewValue("A67E2E81-BF26-4749-9114-AD81C3D2BAC0","21AD073F-B472-423E-815D-C2A560DE1F6D",v_QUESTION);
}
catch (Exception e3)
{
MainFrm.DTTObj.AddException("D44C64DD-BF11-410C-B5C4-224E09129FEC","CATCH","",e3,true);
MainFrm.DTTObj.AddAssign("0FC204B6-086C-4515-ADB7-1B949DBE8274","question := null   ","",v_QUESTION);
// A failed load or factory call yields null rather than a partly loaded question.
v_QUESTION = null;
MainFrm.DTTObj.AddAssignNewValue("0FC204B6-086C-4515-ADB7-1B949DBE8274","21AD073F-B472-423E-815D-C2A560DE1F6D",v_QUESTION);
}
MainFrm.DTTObj.AddReturn("B9346CD5-2436-41C8-B416-455B3C257261","RETURN question","",v_QUESTION);
MainFrm.DTTObj.ExitProc("9A9FFD7E-382A-459B-A810-7319E05C5708","Retrieve Question","Describe what this procedure is used for",2,"Question");
return v_QUESTION;} catch (Exception _e) {
MainFrm.DTTObj.AddException("9A9FFD7E-382A-459B-A810-7319E05C5708","Retrieve Question","",_e);
MainFrm.ErrObj.ProcError("Question","RetrieveQuestion",_e);
MainFrm.DTTObj.ExitProc("9A9FFD7E-382A-459B-A810-7319E05C5708","Retrieve Question","",2,"Question");
return (null);
}
} /* end of RetrieveQuestion method */
/**
 * Base version returns 0 as the default style; an empty variant comes back only when the trace
 * refuses entry or an exception occurs.
 */
public IDVariant GetVisualStyle(  )
{
final java.lang.StringBuffer _IDSQL = new java.lang.StringBuffer();
int TransCount=0;
int ReturnStatus=0;
try {
TransCount=0;
if(!MainFrm.DTTObj.EnterProc("FBB34FB9-E065-4E04-803A-B419DFD64FC8","Get Visual Style","this method should be overridden ",2,"Question"))
return (new IDVariant());
MainFrm.DTTObj.AddReturn("35414497-BB0B-446D-ABE5-90AD9119DF32","RETURN C0","",new IDVariant((long )0));
MainFrm.DTTObj.ExitProc("FBB34FB9-E065-4E04-803A-B419DFD64FC8","Get Visual Style","this method should be overridden ",2,"Question");
return new IDVariant((long )0);} catch (Exception _e) {
MainFrm.DTTObj.AddException("FBB34FB9-E065-4E04-803A-B419DFD64FC8","Get Visual Style","this method should be overridden ",_e);
MainFrm.ErrObj.ProcError("Question","GetVisualStyle",_e);
MainFrm.DTTObj.ExitProc("FBB34FB9-E065-4E04-803A-B419DFD64FC8","Get Visual Style","this method should be overridden ",2,"Question");
return (new IDVariant());
}
} /* end of GetVisualStyle method */
} /* end of Question class */
