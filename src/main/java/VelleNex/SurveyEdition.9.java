package VelleNex;

import com.progamma.IDArray;
import com.progamma.IDL;
import com.progamma.IDMap;
import com.progamma.IDVariant;
import com.progamma.doc.IDCollection;
import com.progamma.doc.IDDocument;
import java.util.ListIterator;

/**
 * Survey edition document. It builds the key-to-text map used to fill placeholders in the
 * generated XLSX file.
 */
public class SurveyEdition extends IDDocument 
{
/**
 * Every method logs through DTTObj and reports errors through ErrObj, so this field must be set
 * before any method is called. If it is null, even the catch blocks fail.
 */
private MyWebEntryPoint MainFrm;

// Loop helpers: initializer, condition and step of the k loop over the answers map
private IDVariant computeReplacementsForAnswers_FI10_f1(IDVariant k) throws Exception
{
MainFrm.DTTObj.AddAssign ("FF6FB487-F4C3-4003-AAB7-2385D03B62C1"
    ,"k := C1"
    ,""
    , k);
k=new IDVariant(1L);
MainFrm.DTTObj.AddAssignNewValue ("FF6FB487-F4C3-4003-AAB7-2385D03B62C1"
    ,"B39D807E-EE38-4BBC-845F-470A3E6CB0DB"
    , k);
return k;
}
private boolean computeReplacementsForAnswers_FI10_f2(IDVariant k
    ,IDArray v_ANSWEASIDMAP
    ) throws Exception
{
MainFrm.DTTObj.AddToken ("8FEFF8BC-8646-4984-969F-0D67612A5756"
    ,"B39D807E-EE38-4BBC-845F-470A3E6CB0DB"
    ,1376256
    ,"k", k);
// The bound is inclusive and k starts at 1, so k visits every position from 1 to Size. With an
// empty map, 1 <= 0 is false and the loop body never runs.
return k.compareTo(new IDVariant(v_ANSWEASIDMAP.Size()),true)<=0;
}
private IDVariant computeReplacementsForAnswers_FI10_f3(IDVariant k) throws Exception
{
MainFrm.DTTObj.AddAssign ("B056556C-CF74-496E-8EF9-76BC3B6186E1"
    ,"k := k + 1"
    ,""
    , k);
MainFrm.DTTObj.AddToken ("B056556C-CF74-496E-8EF9-76BC3B6186E1"
    ,"B39D807E-EE38-4BBC-845F-470A3E6CB0DB"
    ,1376256
    ,"k", k);
 k=IDL.Add(k,new IDVariant(1L));
MainFrm.DTTObj.AddAssignNewValue ("B056556C-CF74-496E-8EF9-76BC3B6186E1"
    ,"B39D807E-EE38-4BBC-845F-470A3E6CB0DB"
    , k);
return k;
}
// Loop helpers: i runs from the answers counter up to 200
private IDVariant computeReplacementsForAnswers_FI15_f1(IDVariant i
    ,IDVariant v_ANSWERCOUNTE
    ) throws Exception
{
MainFrm.DTTObj.AddAssign ("D1543F6F-66D7-4C29-9E6E-09BB36F49F40"
    ,"i := answers Counter"
    ,""
    , i);
MainFrm.DTTObj.AddToken ("D1543F6F-66D7-4C29-9E6E-09BB36F49F40"
    ,"FB542D54-8B90-42AE-A5D6-41BED2E0044D"
    ,1376256
    ,"answers Counter", new IDVariant(v_ANSWERCOUNTE));
// A fresh copy is made so that incrementing i never alters the caller's counter.
i=new IDVariant(v_ANSWERCOUNTE);
MainFrm.DTTObj.AddAssignNewValue ("D1543F6F-66D7-4C29-9E6E-09BB36F49F40"
    ,"329D7ACB-0C0B-4B55-A612-F9E92709EC19"
    , i);
return i;
}
private boolean computeReplacementsForAnswers_FI15_f2(IDVariant i) throws Exception
{
MainFrm.DTTObj.AddToken ("8B1EA43F-2208-4AC6-A193-251E6EB66231"
    ,"329D7ACB-0C0B-4B55-A612-F9E92709EC19"
    ,1376256
    ,"i", i);
// The bound is exclusive, so the last index handled is 199. If the answers counter already starts
// at 200 or more, nothing is touched.
return i.compareTo(new IDVariant(200L),true)<0;
}
private IDVariant computeReplacementsForAnswers_FI15_f3(IDVariant i) throws Exception
{
MainFrm.DTTObj.AddAssign ("591F901E-2151-4FD5-954E-8F13F4707FF0"
    ,"i := i + 1"
    ,""
    , i);
MainFrm.DTTObj.AddToken ("591F901E-2151-4FD5-954E-8F13F4707FF0"
    ,"329D7ACB-0C0B-4B55-A612-F9E92709EC19"
    ,1376256
    ,"i", i);
 i=IDL.Add(i,new IDVariant(1L));
MainFrm.DTTObj.AddAssignNewValue ("591F901E-2151-4FD5-954E-8F13F4707FF0"
    ,"329D7ACB-0C0B-4B55-A612-F9E92709EC19"
    , i);
return i;
}
// Loop helpers: j runs from the survey counter up to 200
private IDVariant computeReplacementsForAnswers_FI16_f1(IDVariant j
    ,IDVariant v_SURVEYCOUNTE
    ) throws Exception
{
MainFrm.DTTObj.AddAssign ("BA299CCD-B82B-4AD9-88E6-60803A9F5407"
    ,"j := survey Counter"
    ,""
    , j);
MainFrm.DTTObj.AddToken ("BA299CCD-B82B-4AD9-88E6-60803A9F5407"
    ,"85F2CAF5-A29B-4E18-9F7E-E80C41DBC9EC"
    ,1376256
    ,"survey Counter", new IDVariant(v_SURVEYCOUNTE));
// A fresh copy keeps the survey counter unchanged while j advances.
j=new IDVariant(v_SURVEYCOUNTE);
MainFrm.DTTObj.AddAssignNewValue ("BA299CCD-B82B-4AD9-88E6-60803A9F5407"
    ,"9A0941D6-4EB2-4F99-B273-16E0F886808F"
    , j);
return j;
}
private boolean computeReplacementsForAnswers_FI16_f2(IDVariant j) throws Exception
{
MainFrm.DTTObj.AddToken ("8E528B58-B4CF-4A18-82F9-83440D3A374E"
    ,"9A0941D6-4EB2-4F99-B273-16E0F886808F"
    ,1376256
    ,"j", j);
// Same exclusive bound of 200 as the other cleanup loops. A survey counter at or above 200 skips
// the loop entirely.
return j.compareTo(new IDVariant(200L),true)<0;
}
private IDVariant computeReplacementsForAnswers_FI16_f3(IDVariant j) throws Exception
{
MainFrm.DTTObj.AddAssign ("277451AD-E60D-4451-A452-7919E5B5BA36"
    ,"j := j + 1"
    ,""
    , j);
MainFrm.DTTObj.AddToken ("277451AD-E60D-4451-A452-7919E5B5BA36"
    ,"9A0941D6-4EB2-4F99-B273-16E0F886808F"
    ,1376256
    ,"j", j);
 j=IDL.Add(j,new IDVariant(1L));
MainFrm.DTTObj.AddAssignNewValue ("277451AD-E60D-4451-A452-7919E5B5BA36"
    ,"9A0941D6-4EB2-4F99-B273-16E0F886808F"
    , j);
return j;
}
// Fills one placeholder per template question, then blanks the remaining ones up to 200
private int computeReplacementsForQuestions(IDMap replacements
    ,IDCollection templateQuestions
    ) 
{
new StringBuffer();
int TransCount=0;
int ReturnStatus=0;
try{
TransCount=0;
// When EnterProc returns false, the method returns 0 without touching the map. Callers cannot tell
// this case apart from a successful run.
if (!MainFrm.DTTObj.EnterProc ("49B39D39-3878-4D3D-9299-CA4B67D07151"
	,"compute Replacements For Questions"
	,""
	,3,"Survey Edition")) return 0;
MainFrm.DTTObj.AddParameter ("49B39D39-3878-4D3D-9299-CA4B67D07151"
	,"67873F61-2FD7-40B0-AE72-E351BAF38D7A"
	,"replacements", replacements);
MainFrm.DTTObj.AddParameter ("49B39D39-3878-4D3D-9299-CA4B67D07151"
	,"75F53056-3B19-4EDE-8490-0A4511076941"
	,"template Questions", templateQuestions);
IDVariant v_QUESTICOUNTE=null;
MainFrm.DTTObj.AddAssign ("E1A41A90-D932-4E83-A4F5-5698B0340BC9"
    ,"question Counter := C1"
    ,""
    ,v_QUESTICOUNTE);
// Placeholder numbering is 1-based.
v_QUESTICOUNTE=new IDVariant(1L);
MainFrm.DTTObj.AddAssignNewValue ("E1A41A90-D932-4E83-A4F5-5698B0340BC9"
    ,"D99EBCD1-277D-445E-B77C-A36FBEEAC4A6"
    , v_QUESTICOUNTE);
int DTT_C2=0;
MainFrm.DTTObj.AddForEach ("009D60BA-C11D-43D3-832A-E49B8F9A2BBF"
    ,"FOR EACH template Questions ROW"
    ,"compute Question part of the replacements");
ListIterator questionIter=templateQuestions.GetLoopCollection().listIterator();
while( questionIter.hasNext()){
// Every element must be a Question. Anything else throws a cast exception, which the catch below
// turns into a -1 result.
Question templateQuestion=(Question)questionIter.next();
DTT_C2++;
// A false result from CheckLoop ends the loop early, so later questions get no entry and the
// cleanup starts from the lower counter.
if (!MainFrm.DTTObj.CheckLoop ("009D60BA-C11D-43D3-832A-E49B8F9A2BBF",DTT_C2) ) break;
IDVariant v_CURQUEPLAHOL=null;
MainFrm.DTTObj.AddAssign ("665FC17A-68BC-4594-94BE-F0E3A863FA48"
    ,"current Question Place Holder := Format Message (\"[@D|1]\", question Counter, ??, ??, ??, ??)"
    ,""
    ,v_CURQUEPLAHOL);
MainFrm.DTTObj.AddToken ("665FC17A-68BC-4594-94BE-F0E3A863FA48"
    ,"D99EBCD1-277D-445E-B77C-A36FBEEAC4A6"
    ,1376256
    ,"question Counter", v_QUESTICOUNTE);
// One key per question, numbered in the order the collection is iterated.
v_CURQUEPLAHOL=IDL.FormatMessage(new IDVariant("[@D|1]"), v_QUESTICOUNTE);
MainFrm.DTTObj.AddAssignNewValue ("665FC17A-68BC-4594-94BE-F0E3A863FA48"
    ,"23CC6C79-684B-4EF0-B05A-3E95E3D2E7B9"
    , v_CURQUEPLAHOL);
MainFrm.DTTObj.AddSubProc ("0E81085E-1F14-4FC0-95AF-80568CC7B4D3"
    ,"replacements.Set Value"
    ,"");
MainFrm.DTTObj.AddParameter ("0E81085E-1F14-4FC0-95AF-80568CC7B4D3"
    ,"2A8111DC-EB1E-449C-9B99-DF4F4B36C275"
    ,"Key", v_CURQUEPLAHOL);
MainFrm.DTTObj.AddParameter ("0E81085E-1F14-4FC0-95AF-80568CC7B4D3"
    ,"A3A4BCE3-78AC-4ABE-9564-6B93B0373827"
    ,"Value", templateQuestion.getQUESTIONTEXT());
replacements.set_Value(v_CURQUEPLAHOL,templateQuestion.getQUESTIONTEXT());
MainFrm.DTTObj.AddAssign ("330D5120-7F5A-4FF4-8E62-78EEE4C80CA0"
    ,"question Counter := question Counter + 1"
    ,""
    ,v_QUESTICOUNTE);
MainFrm.DTTObj.AddToken ("330D5120-7F5A-4FF4-8E62-78EEE4C80CA0"
    ,"D99EBCD1-277D-445E-B77C-A36FBEEAC4A6"
    ,1376256
    ,"question Counter", v_QUESTICOUNTE);
// The counter grows only after its key is set, so after the loop it equals the number of questions
// plus one. The cleanup loop relies on that value.
v_QUESTICOUNTE=IDL.Add(v_QUESTICOUNTE,new IDVariant(1L));
MainFrm.DTTObj.AddAssignNewValue ("330D5120-7F5A-4FF4-8E62-78EEE4C80CA0"
    ,"D99EBCD1-277D-445E-B77C-A36FBEEAC4A6"
    , v_QUESTICOUNTE);
}
MainFrm.DTTObj.EndForEach ("009D60BA-C11D-43D3-832A-E49B8F9A2BBF"
    ,"FOR EACH template Questions ROW"
    ,"compute Question part of the replacements"
    ,DTT_C2);
int DTT_C3=0;
MainFrm.DTTObj.AddForI ("DB1510D0-3922-4838-9765-A3B0181B621A"
    ,"FOR (i := question Counter; i < 200; i := i + 1)"
    ,"clean the other placeholders for the Questions");
// This starting value is replaced at once by the loop initializer.
IDVariant i=new IDVariant(0,1);
// Blanking starts at the counter left by the first loop, so filled keys are never overwritten. For
// example, 3 questions fill indexes 1 to 3, and this loop then blanks indexes 4 to 199, which is
// 196 keys.
for (i=computeReplacementsForQuestions_FI3_f1(i, v_QUESTICOUNTE); computeReplacementsForQuestions_FI3_f2(i); i=computeReplacementsForQuestions_FI3_f3(i)){
DTT_C3++;
if (!MainFrm.DTTObj.CheckLoop ("DB1510D0-3922-4838-9765-A3B0181B621A",DTT_C3) ) break;
IDVariant v_CLEPLAHOLQUE=null;
MainFrm.DTTObj.AddAssign ("DDF49CFD-27B9-4A83-8017-B7F797FFB45C"
    ,"clean Place Holder Questions := Format Message (\"[@D|1]\", i, ??, ??, ??, ??)"
    ,""
    ,v_CLEPLAHOLQUE);
MainFrm.DTTObj.AddToken ("DDF49CFD-27B9-4A83-8017-B7F797FFB45C"
    ,"EFA0293E-5417-40FD-9DBC-1EE5ED54E3D9"
    ,1376256
    ,"i", i);
// This key must use the same pattern as the filling loop so that both loops address the same set
// of placeholders.
v_CLEPLAHOLQUE=IDL.FormatMessage(new IDVariant("[@D|1]"), i);
MainFrm.DTTObj.AddAssignNewValue ("DDF49CFD-27B9-4A83-8017-B7F797FFB45C"
    ,"042D33F6-4459-4878-8BDB-8C415EB55A06"
    , v_CLEPLAHOLQUE);
MainFrm.DTTObj.AddSubProc ("9A6BF55F-4340-4A25-B7FF-6746F8F1D78C"
    ,"replacements.Set Value"
    ,"");
MainFrm.DTTObj.AddParameter ("9A6BF55F-4340-4A25-B7FF-6746F8F1D78C"
    ,"A2EEDB51-63DD-4837-AEF2-AAEC2A98DE55"
    ,"Key", v_CLEPLAHOLQUE);
MainFrm.DTTObj.AddParameter ("9A6BF55F-4340-4A25-B7FF-6746F8F1D78C"
    ,"715BBF3B-BD5F-486F-98F1-EBB48084557A"
    ,"Value", new IDVariant(""));
// Unused placeholders are mapped to the empty string, so they are blanked rather than left as they
// are.
replacements.set_Value(v_CLEPLAHOLQUE,new IDVariant(""));
}
MainFrm.DTTObj.EndForI ("DB1510D0-3922-4838-9765-A3B0181B621A"
    ,"FOR (i := question Counter; i < 200; i := i + 1)"
    ,"clean the other placeholders for the Questions"
    ,DTT_C3);
MainFrm.DTTObj.ExitProc ("49B39D39-3878-4D3D-9299-CA4B67D07151"
	,"compute Replacements For Questions"
	,""
	,3,"Survey Edition");
return 0;
}
catch(Exception _e){
 MainFrm.DTTObj.AddException("49B39D39-3878-4D3D-9299-CA4B67D07151"
	,"compute Replacements For Questions","",_e);
 MainFrm.ErrObj.ProcError("SurveyEdition","computeReplacementsForQuestions",_e);
 MainFrm.DTTObj.ExitProc ("49B39D39-3878-4D3D-9299-CA4B67D07151"
	,"compute Replacements For Questions"
	,""
	,3,"Survey Edition");
 // -1 signals failure after the error is reported. 0 is returned in every other case.
 return -1;
 }
}
// Loop helpers: i runs from the question counter up to 200
private IDVariant computeReplacementsForQuestions_FI3_f1(IDVariant i
    ,IDVariant v_QUESTICOUNTE
    ) throws Exception
{
MainFrm.DTTObj.AddAssign ("FA667269-13DB-439F-9EA7-6EA5C77AD9FC"
    ,"i := question Counter"
    ,""
    , i);
MainFrm.DTTObj.AddToken ("FA667269-13DB-439F-9EA7-6EA5C77AD9FC"
    ,"D99EBCD1-277D-445E-B77C-A36FBEEAC4A6"
    ,1376256
    ,"question Counter", new IDVariant(v_QUESTICOUNTE));
// A copy keeps the question counter unchanged while i advances.
i=new IDVariant(v_QUESTICOUNTE);
MainFrm.DTTObj.AddAssignNewValue ("FA667269-13DB-439F-9EA7-6EA5C77AD9FC"
    ,"EFA0293E-5417-40FD-9DBC-1EE5ED54E3D9"
    , i);
return i;
}
private boolean computeReplacementsForQuestions_FI3_f2(IDVariant i) throws Exception
{
MainFrm.DTTObj.AddToken ("DB1510D0-3922-4838-9765-A3B0181B621A"
    ,"EFA0293E-5417-40FD-9DBC-1EE5ED54E3D9"
    ,1376256
    ,"i", i);
// The exclusive bound stops at 199. With 199 or more template questions, the counter starts at 200
// or higher and no placeholder is blanked.
return i.compareTo(new IDVariant(200L),true)<0;
}
private IDVariant computeReplacementsForQuestions_FI3_f3(IDVariant i) throws Exception
{
MainFrm.DTTObj.AddAssign ("888E06FF-5337-4FCF-A14F-28AE4B84E087"
    ,"i := i + 1"
    ,""
    , i);
MainFrm.DTTObj.AddToken ("888E06FF-5337-4FCF-A14F-28AE4B84E087"
    ,"EFA0293E-5417-40FD-9DBC-1EE5ED54E3D9"
    ,1376256
    ,"i", i);
 i=IDL.Add(i,new IDVariant(1L));
MainFrm.DTTObj.AddAssignNewValue ("888E06FF-5337-4FCF-A14F-28AE4B84E087"
    ,"EFA0293E-5417-40FD-9DBC-1EE5ED54E3D9"
    , i);
return i;
}
// Builds the map of words to substitute in the resulting XLSX file
private IDMap computeReplacementMap(IDCollection templateQuestions) 
{
new StringBuffer();
int TransCount=0;
int ReturnStatus=0;
try{
TransCount=0;
// When EnterProc refuses, the result is null, the same as on failure, so callers must check for
// null before using the map.
if (!MainFrm.DTTObj.EnterProc ("C306615E-F444-47F2-92CA-7737E59BD0A5"
	,"compute Replacement Map"
	,"This procedure computes the replacement map that contains all the words that should be substituted in the XLSX resulting File"
	,2,"Survey Edition")) return null;
MainFrm.DTTObj.AddParameter ("C306615E-F444-47F2-92CA-7737E59BD0A5"
	,"403C36AF-F6BB-490A-A8EE-274CA1FF1DA5"
	,"template Questions", templateQuestions);
IDMap v_REPLACEMENTS=null;
MainFrm.DTTObj.AddAssign ("F24EB0AC-55F1-4E35-9DD8-0A42BCB0F6E0"
    ,"replacements := new ()"
    ,""
    ,v_REPLACEMENTS);
v_REPLACEMENTS=new IDMap();
MainFrm.DTTObj.AddAssignNewValue ("F24EB0AC-55F1-4E35-9DD8-0A42BCB0F6E0"
    ,"BE7EA1C4-E152-4CC1-94DF-C917C7191725"
    , v_REPLACEMENTS);
IDVariant v_EDITIONTITLE=null;
MainFrm.DTTObj.AddAssign ("ED2E2849-8488-4892-BE0C-3CFF4762FF5E"
    ,"Edition Title := Format Message (\"Edizione: |1\", Title, ??, ??, ??, ??)"
    ,"prepare the title"
    ,v_EDITIONTITLE);
MainFrm.DTTObj.AddToken ("ED2E2849-8488-4892-BE0C-3CFF4762FF5E"
    ,"33256647-B695-4A03-B709-64F8B341E86B"
    ,1376256
    ,"Title", getTITLE());
// The title is inserted into the fixed label pattern at the |1 position.
v_EDITIONTITLE=IDL.FormatMessage(new IDVariant("Edizione: |1"), getTITLE());
MainFrm.DTTObj.AddAssignNewValue ("ED2E2849-8488-4892-BE0C-3CFF4762FF5E"
    ,"FB3CFD7E-FA5F-4BBD-BED1-CD44D12BB16B"
    , v_EDITIONTITLE);
MainFrm.DTTObj.AddSubProc ("C2669AE2-7302-48B2-B659-281E973ADB2A"
    ,"replacements.Set Value"
    ,"");
MainFrm.DTTObj.AddParameter ("C2669AE2-7302-48B2-B659-281E973ADB2A"
    ,"2EEBF544-131C-4A90-AF52-33653C4410DA"
    ,"Key", new IDVariant("[@EDIZIONE]"));
MainFrm.DTTObj.AddParameter ("C2669AE2-7302-48B2-B659-281E973ADB2A"
    ,"1E5ACD84-ABE7-497D-BDC2-8C71612A9E17"
    ,"Value", v_EDITIONTITLE);
// The title entry goes in first, before the per-question and per-answer entries are added.
v_REPLACEMENTS.set_Value(new IDVariant("[@EDIZIONE]"),v_EDITIONTITLE);
MainFrm.DTTObj.AddSubProc ("5AF64D97-79EC-44FE-9241-8F94DBC6A26F"
    ,"Survey Edition.compute Replacements For Questions"
    ,"compute replacements for each question");
// The int status of this call and of the next one is not examined. A failing step still lets this
// method return the map with whatever entries were set.
computeReplacementsForQuestions(v_REPLACEMENTS, templateQuestions);
MainFrm.DTTObj.AddSubProc ("4F5A750C-9219-47A3-85D9-0FDE7B0D86AF"
    ,"Survey Edition.compute Replacements For Answers"
    ,"compute Recipient and Answers");
computeReplacementsForAnswers(v_REPLACEMENTS);
MainFrm.DTTObj.AddReturn ("4455BA8B-7B42-402D-8950-06F15CC38515"
    ,"RETURN replacements"
    ,""
    , v_REPLACEMENTS);
MainFrm.DTTObj.ExitProc ("C306615E-F444-47F2-92CA-7737E59BD0A5"
	,"compute Replacement Map"
	,"This procedure computes the replacement map that contains all the words that should be substituted in the XLSX resulting File"
	,2,"Survey Edition");
return v_REPLACEMENTS;
}
catch(Exception _e){
 MainFrm.DTTObj.AddException("C306615E-F444-47F2-92CA-7737E59BD0A5"
	,"compute Replacement Map"
	,"This procedure computes the replacement map that contains all the words that should be substituted in the XLSX resulting File"
	,_e);
 MainFrm.ErrObj.ProcError("SurveyEdition","computeReplacementMap",_e);
 MainFrm.DTTObj.ExitProc ("C306615E-F444-47F2-92CA-7737E59BD0A5"
	,"compute Replacement Map"
	,"This procedure computes the replacement map that contains all the words that should be substituted in the XLSX resulting File"
	,2,"Survey Edition");
 // The error has already been reported through ErrObj, so callers only see null.
 return null;
 }
}
}
