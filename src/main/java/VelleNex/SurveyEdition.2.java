package VelleNex;

import com.progamma.IDCachedRowSet;
import com.progamma.IDL;
import com.progamma.IDMap;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.DOMDProp;
import com.progamma.doc.IDDocument;
import com.progamma.is.Glb;
import com.progamma.is.WebEntryPoint;
import com.progamma.is.WebForm;

public class SurveyEdition  extends IDDocument 
{
	private MyWebEntryPoint  MainFrm;

public Surveytemplate TEMPLATE =null ;

/**
 * The property descriptor comes from a static lookup and is shared by every instance, so the write
 * is locked on the descriptor itself.
 */
static public void SetPropertyConcept(IDVariant PropIdx,IDVariant Concept)
{DOMDObj MD;
 DOMDProp MPR;
 MD = GetDOMD_SurveyEdition();
 MPR = MD.GetProp(PropIdx.intValue());
 synchronized(MPR){
 MPR.Concept=Concept.stringValue();
 }
}//SetPropertyConcept

public WebForm Show(int OpenAs)
{DOMDObj MD=GetMD();
 IDVariant ClassName=new IDVariant(MD.FormName);
 OnShow(ClassName);
 if(ClassName.stringValue().length()>0)
 {
  return WebForm.NewInstance((WebEntryPoint)GetMainFrm(),(IMDBObj)GetIMDB(),ClassName.stringValue(),OpenAs,this);
 }
 return null;
}//Show

static public boolean IsMyInstance(Object OnObj)
{
 return OnObj instanceof SurveyEdition;
}//IsMyInstance

static public String GetClassName(boolean FullClass)
{if(FullClass){
  return SurveyEdition.class.getName();
 }
 else if(Glb.ClassWithPackage(SurveyEdition.class))
 {
  // This cuts off the package name and the dot. For example, "VelleNex.SurveyEdition" loses
  // its first 14+1 characters and becomes "SurveyEdition".
  return SurveyEdition.class.getName().substring(SurveyEdition.class.getPackage().getName().length()+1);
 }
 else return SurveyEdition.class.getName();
}//GetClassName

public void OnGetNamedPropertyValue(IDVariant PropertyName,IDVariant Prop)
{
     // Without a DocHelper, Prop is left untouched and only a trace message is recorded.
     if (MainFrm.DocHelper!=null)
     {
       MainFrm.DocHelper.OnGetNamedPropertyValue(this,PropertyName,Prop);
     }
     else
     {
       MainFrm.DTTObj.AddMsg(2,"",998,"Global event","Global event OnGetNamedPropertyValue not called. Missing DocumentHelper instance");
     }
}//OnGetNamedPropertyValue

static public SurveyEdition create(Surveytemplate template, MyWebEntryPoint MainFrm, IMDBObj IMDB)
{
      StringBuffer v__qSQL=new StringBuffer();
      int _t=0,_e=0;
try{
// If tracing refuses entry, null is returned before any edition is built.
_t=0;if(MainFrm.DTTObj.EnterProc("3E57BEEB-6E8B-430B-BB5A-DD39E4C2CC44","create","",2,"Survey Edition")==false)return null;
		 MainFrm.DTTObj.AddParameter("3E57BEEB-6E8B-430B-BB5A-DD39E4C2CC44","AB61C678-1789-4D64-BC46-FAA89D8EF419","template",template);
SurveyEdition v_SE=null;
MainFrm.DTTObj.AddAssign("EBBB92F3-6147-4568-9858-17BDA0B95A49","se := new ()","",v_SE);
v_SE = new SurveyEdition(MainFrm,IMDB);
        MainFrm.DTTObj.AddAssignNewValue("EBBB92F3-6147-4568-9858-17BDA0B95A49","1B1DCA36-8B09-46FD-BE5D-EFC79DA95062",v_SE);
MainFrm.DTTObj.AddSubProc("BAB37E0E-202F-4B9B-B68A-B2F5ACB1469F","se.Init","");
// Init runs before the fields are set, so the assignments below are not overwritten by defaults.
v_SE.Init();
// Each DTTObj call records the statement that follows it for the debug trace. The GUIDs tie each
// AddAssign to its AddAssignNewValue.
MainFrm.DTTObj.AddAssign("37FB57B4-310F-4E6A-8A50-067E42019CC8","se.Title := template.Title + \" - \" + To String (Year (Today ()))","",v_SE.getTITLE());
if(template!=null) {MainFrm.DTTObj.AddToken("37FB57B4-310F-4E6A-8A50-067E42019CC8","AB61C678-1789-4D64-BC46-FAA89D8EF419",1376256,"template.Title",template.getTITLE()); }
// This builds the title as "<template title> - <current year>". The null check above guards only
// the trace. A null template fails here, and the catch returns null.
v_SE.setTITLE(IDL.Add(IDL.Add(template.getTITLE(),new IDVariant(" - ")),IDL.ToString(IDL.Year(IDL.Today()))));
        MainFrm.DTTObj.AddAssignNewValue("37FB57B4-310F-4E6A-8A50-067E42019CC8","1B1DCA36-8B09-46FD-BE5D-EFC79DA95062",v_SE.getTITLE());
MainFrm.DTTObj.AddAssign("BBB832A2-8273-44D0-8C3A-C25B7B5F6E1B","se.Template := template","",v_SE.TEMPLATE);
MainFrm.DTTObj.AddToken("BBB832A2-8273-44D0-8C3A-C25B7B5F6E1B","AB61C678-1789-4D64-BC46-FAA89D8EF419",1376256,"template",template);
v_SE.TEMPLATE=template;
        MainFrm.DTTObj.AddAssignNewValue("BBB832A2-8273-44D0-8C3A-C25B7B5F6E1B","1B1DCA36-8B09-46FD-BE5D-EFC79DA95062",v_SE.TEMPLATE);
MainFrm.DTTObj.AddAssign("7419535E-CE8C-427A-B646-B22D1C8A0645","se.Surveytemplate ID := template.ID","",v_SE.getSURVEYTEMPID());
if(template!=null) {MainFrm.DTTObj.AddToken("7419535E-CE8C-427A-B646-B22D1C8A0645","AB61C678-1789-4D64-BC46-FAA89D8EF419",1376256,"template.ID",template.getID()); }
v_SE.setSURVEYTEMPID(template.getID());
        MainFrm.DTTObj.AddAssignNewValue("7419535E-CE8C-427A-B646-B22D1C8A0645","1B1DCA36-8B09-46FD-BE5D-EFC79DA95062",v_SE.getSURVEYTEMPID());
MainFrm.DTTObj.AddSubProc("57B27509-582F-40C5-B8B2-3768F5F807ED","Survey Editions.Add","");
MainFrm.DTTObj.AddParameter("57B27509-582F-40C5-B8B2-3768F5F807ED","CFDE698B-BE4E-421E-8031-9F3C5170AB5A","New Document",v_SE);
// The edition is added to the template's collection last, so it joins the collection already
// linked and titled.
template.SURVEYEDITIO.Add(v_SE);
MainFrm.DTTObj.AddReturn("C6D8F130-48AF-46F1-8193-9C1ACF2E0F42","RETURN se","",v_SE);
MainFrm.DTTObj.ExitProc("3E57BEEB-6E8B-430B-BB5A-DD39E4C2CC44","create","Describe what this procedure is used for",2,"Survey Edition");
return v_SE; }
catch(Exception e1){ MainFrm.DTTObj.AddException("3E57BEEB-6E8B-430B-BB5A-DD39E4C2CC44","create","",e1);
MainFrm.ErrObj.ProcError("SurveyEdition","create",e1);
MainFrm.DTTObj.ExitProc("3E57BEEB-6E8B-430B-BB5A-DD39E4C2CC44","create","",2,"Survey Edition"); }
return null;
}//create



public IDMap getStatusMap()
{
      StringBuffer v__qSQL=new StringBuffer();
      int _t=0,_e=0;
try{
_t=0;if(MainFrm.DTTObj.EnterProc("F3416D8B-0E08-4A11-A235-6561437D639B","get Status Map","Returns a map containing the number of Surveys that are submitted/not submitted by recipients",2,"Survey Edition")==false)return null;
IDMap v_STATUSESMAP=null;
MainFrm.DTTObj.AddAssign("5F0811F4-C7B9-41BB-9559-0ABE95EF1BF6","statuses Map := new ()","",v_STATUSESMAP);
v_STATUSESMAP = new IDMap();
        MainFrm.DTTObj.AddAssignNewValue("5F0811F4-C7B9-41BB-9559-0ABE95EF1BF6","65513AA2-F5A5-4C5C-9BA0-DD7FC94735E8",v_STATUSESMAP);
// Both counts default to 0 and keep that value when a query returns no row.
IDVariant v_SURVEYSUBMIT=new IDVariant(0,2);
MainFrm.DTTObj.AddAssign("F34212DF-C8FD-4772-8CAD-168389EF1185","surveySubmittedCount := 0","",v_SURVEYSUBMIT);
        MainFrm.DTTObj.AddAssignNewValue("F34212DF-C8FD-4772-8CAD-168389EF1185","14B6FE34-2D81-477B-A37A-5092E7CA66D2",v_SURVEYSUBMIT);
IDVariant v_SURVEYTOTALC=new IDVariant(0,2);
MainFrm.DTTObj.AddAssign("BE39B998-2B94-487F-A6DC-C00D15C1DB4C","surveyTotalCount := 0","",v_SURVEYTOTALC);
        MainFrm.DTTObj.AddAssignNewValue("BE39B998-2B94-487F-A6DC-C00D15C1DB4C","9BEA476A-01D3-400F-9417-2D4D06F60898",v_SURVEYTOTALC);
v__qSQL=new StringBuffer();
 v__qSQL.append("select ");
 v__qSQL.append("  COUNT(*) as COUNT1 ");
 v__qSQL.append("from ");
 v__qSQL.append("  QSU_SURVEYS A ");
 v__qSQL.append("where (A.SURVEEDITIID = "+IDL.CSql(getID(),0,MainFrm.CustomQualibusObject.DBO())+") ");
MainFrm.DTTObj.AddQuery("3415487E-14B0-495D-8921-6B60DE5E24EE","Custom Qualibus (Custom Qualibus): Select into variables","",1280,v__qSQL.toString());
 IDCachedRowSet   QV = MainFrm.CustomQualibusObject.DBO().OpenRS(v__qSQL);
 // The rowset is advanced once before it is read, and the EOF check below guards the Get.
 if(QV.EOF()==false){QV.MoveNext();}
MainFrm.DTTObj.EndQuery("3415487E-14B0-495D-8921-6B60DE5E24EE");
MainFrm.DTTObj.AddDBDataSource(QV,v__qSQL);
if(QV.EOF()==false){
v_SURVEYTOTALC=QV.Get("COUNT1",2);
 MainFrm.DTTObj.AddToken("3415487E-14B0-495D-8921-6B60DE5E24EE","9BEA476A-01D3-400F-9417-2D4D06F60898",1376256,"surveyTotalCount",v_SURVEYTOTALC);
 }
 QV.Close();
v__qSQL=new StringBuffer();
 v__qSQL.append("select ");
 v__qSQL.append("  COUNT(*) as COUNT1 ");
 v__qSQL.append("from ");
 v__qSQL.append("  QSU_SURVEYS A ");
 // A survey counts as submitted when SURVEYSUBMIT is not null.
 v__qSQL.append("where (NOT ((A.SURVEYSUBMIT IS NULL))) ");
 v__qSQL.append("and   (A.SURVEEDITIID = "+IDL.CSql(getID(),0,MainFrm.CustomQualibusObject.DBO())+") ");
MainFrm.DTTObj.AddQuery("C3C77DB7-DD97-489B-A310-676270C713E0","Custom Qualibus (Custom Qualibus): Select into variables","",1280,v__qSQL.toString());
 QV = MainFrm.CustomQualibusObject.DBO().OpenRS(v__qSQL);
 if(QV.EOF()==false){QV.MoveNext();}
MainFrm.DTTObj.EndQuery("C3C77DB7-DD97-489B-A310-676270C713E0");
MainFrm.DTTObj.AddDBDataSource(QV,v__qSQL);
if(QV.EOF()==false){
v_SURVEYSUBMIT=QV.Get("COUNT1",2);
 MainFrm.DTTObj.AddToken("C3C77DB7-DD97-489B-A310-676270C713E0","14B6FE34-2D81-477B-A37A-5092E7CA66D2",1376256,"surveySubmittedCount",v_SURVEYSUBMIT);
 }
 QV.Close();
IDVariant v_SUBMITPERCEN=null;
MainFrm.DTTObj.AddAssign("1F6483A8-4E28-4053-9660-FA7D9E9EE8CB","submitted Percentage := Round ((surveySubmittedCount / surveyTotalCount) * 100,0, 1)","",v_SUBMITPERCEN);
 MainFrm.DTTObj.AddToken("1F6483A8-4E28-4053-9660-FA7D9E9EE8CB","14B6FE34-2D81-477B-A37A-5092E7CA66D2",1376256,"surveySubmittedCount",v_SURVEYSUBMIT); 
 MainFrm.DTTObj.AddToken("1F6483A8-4E28-4053-9660-FA7D9E9EE8CB","9BEA476A-01D3-400F-9417-2D4D06F60898",1376256,"surveyTotalCount",v_SURVEYTOTALC);
// The percentage is submitted over total, times 100, then rounded. For example, 3 of 8 gives 37.5.
v_SUBMITPERCEN = IDL.Round(IDL.Mul(IDL.Div(v_SURVEYSUBMIT,v_SURVEYTOTALC),new IDVariant(100.0)),new IDVariant(1L));
        MainFrm.DTTObj.AddAssignNewValue("1F6483A8-4E28-4053-9660-FA7D9E9EE8CB","BFC212E2-B588-46C4-A75E-49A974C0F818",v_SUBMITPERCEN);
MainFrm.DTTObj.AddSubProc("38B47527-8501-445E-8C44-79835E872884","statuses Map.Set Value","");
// The key expression always resolves to "Non Compilato", the label for not submitted.
MainFrm.DTTObj.AddParameter("38B47527-8501-445E-8C44-79835E872884","27B69159-5140-4FEA-8D20-58256B9D4415","Key",new IDVariant("NotSubmitted").equals(new IDVariant("Submitted")) ? new IDVariant("Compilato") : new IDVariant("NotSubmitted").equals(new IDVariant("NotSubmitted")) ? new IDVariant("Non Compilato") : new IDVariant());
MainFrm.DTTObj.AddParameter("38B47527-8501-445E-8C44-79835E872884","07E0C97D-2811-4C0A-8DAE-CC0578EC75F4","Value",IDL.Sub(new IDVariant(100.0),v_SUBMITPERCEN));
// The not-submitted share is 100 minus the submitted percentage. With 37.5 submitted, this stores
// 62.5. The map holds percentages, not counts.
v_STATUSESMAP.set_Value(new IDVariant("NotSubmitted").equals(new IDVariant("Submitted")) ? new IDVariant("Compilato") : new IDVariant("NotSubmitted").equals(new IDVariant("NotSubmitted")) ? new IDVariant("Non Compilato") : new IDVariant(),IDL.Sub(new IDVariant(100.0),v_SUBMITPERCEN));
MainFrm.DTTObj.AddSubProc("42F93A14-520C-46DF-B38D-ED98077695DE","statuses Map.Set Value","");
MainFrm.DTTObj.AddParameter("42F93A14-520C-46DF-B38D-ED98077695DE","88194559-3096-42CB-A0D7-F4FE94862CBE","Key",new IDVariant("Submitted").equals(new IDVariant("Submitted")) ? new IDVariant("Compilato") : new IDVariant("Submitted").equals(new IDVariant("NotSubmitted")) ? new IDVariant("Non Compilato") : new IDVariant());
MainFrm.DTTObj.AddParameter("42F93A14-520C-46DF-B38D-ED98077695DE","EE04E15A-E292-413B-AF51-E47DFE78723E","Value",v_SUBMITPERCEN);
// The key always resolves to "Compilato", the label for submitted.
v_STATUSESMAP.set_Value(new IDVariant("Submitted").equals(new IDVariant("Submitted")) ? new IDVariant("Compilato") : new IDVariant("Submitted").equals(new IDVariant("NotSubmitted")) ? new IDVariant("Non Compilato") : new IDVariant(),v_SUBMITPERCEN);
MainFrm.DTTObj.AddReturn("E53EC0CE-5B8B-459E-9E46-0EECA2510256","RETURN statuses Map","",v_STATUSESMAP);
MainFrm.DTTObj.ExitProc("F3416D8B-0E08-4A11-A235-6561437D639B","get Status Map","Returns a map containing the number of Surveys that are submitted/not submitted by recipients",2,"Survey Edition");
return v_STATUSESMAP; }
catch(Exception e1){ MainFrm.DTTObj.AddException("F3416D8B-0E08-4A11-A235-6561437D639B","get Status Map","Returns a map containing the number of Surveys that are submitted/not submitted by recipients",e1);
MainFrm.ErrObj.ProcError("SurveyEdition","getStatusMap",e1);
MainFrm.DTTObj.ExitProc("F3416D8B-0E08-4A11-A235-6561437D639B","get Status Map","Returns a map containing the number of Surveys that are submitted/not submitted by recipients",2,"Survey Edition"); }
return null;
}//getStatusMap

}
