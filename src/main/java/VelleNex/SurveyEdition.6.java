package VelleNex;

import com.progamma.IDArray;
import com.progamma.IDCachedRowSet;
import com.progamma.IDL;
import com.progamma.IDMap;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.IDDocument;

/**
 * Survey edition document. computeInfoForChart flattens the chart entries of every question on
 * this edition's template into one array for a pivot table. It adds the question ID, the answer as
 * a string and a recipient label to each entry.
 */
public class SurveyEdition extends IDDocument {
	private MyWebEntryPoint MainFrm;
	private IMDBObj IMDB;

/**
	Get the data from the database and return the Array for the pivot table.
**/
public IDArray computeInfoForChart()
{
		StringBuffer SQL = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;
		try
	{
		TransCount = 0;
	    // If the tracer refuses entry, the method returns null before any query runs, the same
	    // value it returns after an exception.
	    if (! MainFrm.DTTObj.EnterProc("37D36B10-42CB-4D24-8FF9-97FF420012BE", "compute Info For Chart", "", 2, "Survey Edition")) { return null; }
			// Add Assign for resulting Array For Pivot
			IDArray v_RESARRFORPIV = null;
			
			MainFrm.DTTObj.AddAssign("C806304D-9446-4A63-96A0-69CE6A2C2F47", "resulting Array For Pivot := new ()", "", v_RESARRFORPIV);
			
			v_RESARRFORPIV = new IDArray();
			
			MainFrm.DTTObj.AddAssignNewValue("C806304D-9446-4A63-96A0-69CE6A2C2F47", "218224CF-9061-4871-B329-906CD36B0EFA", v_RESARRFORPIV);
			
			// Add Assign for current Survey Edition
			IDVariant v_CURRSURVEDIT = null;
			
			MainFrm.DTTObj.AddAssign("72CCF387-1C48-470E-AAA7-ABAD27E094E2", "current Survey Edition := ID", "", v_CURRSURVEDIT);
			
			MainFrm.DTTObj.AddToken("72CCF387-1C48-470E-AAA7-ABAD27E094E2", "15C7A99C-7A6E-4119-961C-2F76E05AD378", 1376256, "ID", new IDVariant(getID()));
			
			// The edition ID is captured once and passed to every question's computeInfoForChart.
			v_CURRSURVEDIT = new IDVariant(getID());
			
			MainFrm.DTTObj.AddAssignNewValue("72CCF387-1C48-470E-AAA7-ABAD27E094E2", "02093020-F376-44D0-AD66-21EC11B5A617", v_CURRSURVEDIT);
			
			// Add Assign for v Question ID
			IDVariant v_VQUESTIONID = new IDVariant(0, 5);
			
			MainFrm.DTTObj.AddAssign("12B7B392-0B7C-42B2-9A90-5E98ACD3128F", "v Question ID := \"\"", "", v_VQUESTIONID);
			
			MainFrm.DTTObj.AddAssignNewValue("12B7B392-0B7C-42B2-9A90-5E98ACD3128F", "B7831218-93D2-4FD9-B8A8-C98284EEC723", v_VQUESTIONID);
			
			// Add Assign for v Question Questiontype
			IDVariant v_VQUESTIQUEST = new IDVariant(0, 1);
			
			MainFrm.DTTObj.AddAssign("A62440CB-AE7D-40C5-8A9B-BBAA2F703722", "v Question Questiontype := 0", "", v_VQUESTIQUEST);
			
			MainFrm.DTTObj.AddAssignNewValue("A62440CB-AE7D-40C5-8A9B-BBAA2F703722", "601BD3F5-8F73-4C94-9CBF-A5997A1B2CA4", v_VQUESTIQUEST);
			
			// Add Assign for counter
			IDVariant v_COUNTER = null;
			
			MainFrm.DTTObj.AddAssign("44ECFE04-4E61-4386-AFB3-983FEC14868A", "counter := C1", "", v_COUNTER);
			
			// Starts at 1 and is never reset per question. It is raised only after an entry has
			// been stored, so it always holds the next free index of the result array.
			v_COUNTER = new IDVariant(1L);
			
			MainFrm.DTTObj.AddAssignNewValue("44ECFE04-4E61-4386-AFB3-983FEC14868A", "A7EE13DE-4E46-4871-ACAC-7D78E287A8D1", v_COUNTER);
			
			// Add For Each for Questions
			int DTT_C2 = 0;
			
			MainFrm.DTTObj.AddForEach("E419CEC0-5B93-4BB0-95A0-C7079D495B1E", "FOR EACH Questions ROW", "");
			
			SQL = new StringBuffer();
			
			SQL.append("select ");
			SQL.append("  A.QUESTIONID as QUESTIONID, ");
			SQL.append("  A.QUESTIQUEST1 as QUESTIQUESTI ");
			SQL.append("from ");
			SQL.append("  QSU_QUESTIONS A, ");
			SQL.append("  QSU_TEMPLATES B ");
			SQL.append("where B.SURVEYTEMPID = A.QUESTSURVEID ");
			// Only questions of this edition's template are read, ordered by their sequence, which
			// sets the order of entries in the result.
			SQL.append("and   (" + IDL.CSql(getSURVEYTEMPID(), 0, MainFrm.CustomQualibusObject.DBO()) + " = B.SURVEYTEMPID) ");
			SQL.append("order by ");
			SQL.append("  A.QUESTISEQUEN ");
			
			MainFrm.DTTObj.AddToken("E419CEC0-5B93-4BB0-95A0-C7079D495B1E", "E419CEC0-5B93-4BB0-95A0-C7079D495B1E", 0, "SQL", SQL.toString());
			
			IDCachedRowSet C2 = MainFrm.CustomQualibusObject.DBO().OpenRS(SQL);
			// The rowset is advanced once before the loop, which reads the current row and moves
			// on only at the end of each pass. An empty result leaves EOF set, and the loop never
			// runs.
			if (! C2.EOF()) { C2.MoveNext(); }
			MainFrm.DTTObj.EndQuery("E419CEC0-5B93-4BB0-95A0-C7079D495B1E");
			MainFrm.DTTObj.AddDBDataSource(C2, SQL);
			while (! C2.EOF())
			{
				DTT_C2++;
				// When the tracer stops the loop, the rows already processed stay in the result,
				// and the method still closes the rowset and returns the partial array normally.
				if (! MainFrm.DTTObj.CheckLoop("E419CEC0-5B93-4BB0-95A0-C7079D495B1E", DTT_C2)) { break; }
				
				// Add Assign for current Question Info
				IDArray v_CURRQUESINFO = null;
				
				MainFrm.DTTObj.AddAssign("6ACC1597-EBF2-4D3B-B3E8-C5EFDFF8863F", "current Question Info := new ()", "", v_CURRQUESINFO);
				
				// A fresh empty array per question means a question type outside cases 1 to 4 adds
				// no entries, instead of repeating the previous question's data.
				v_CURRQUESINFO = new IDArray();
				
				MainFrm.DTTObj.AddAssignNewValue("6ACC1597-EBF2-4D3B-B3E8-C5EFDFF8863F", "046F3C7C-4EA9-4650-B6E9-1C4C2FC5AAEB", v_CURRQUESINFO);
				
				// Add Switch for Question Questiontype
				MainFrm.DTTObj.AddSwitch("080060B5-7054-4440-969A-D43A4F60AB6B", "SWITCH (Question Questiontype)", "");
				MainFrm.DTTObj.AddToken("080060B5-7054-4440-969A-D43A4F60AB6B", "1936E0D4-64FB-4C51-AD14-E8D39EBF61F2", 1376256, "Question Questiontype", C2.Get("QUESTIQUESTI"));
				
				// For types 1 to 4, a question object is created, loaded by the row's ID and asked
				// for its chart entries for the current edition. Any other type falls to the
				// default and adds nothing.
				switch (C2.Get("QUESTIQUESTI").intValue())
				{
				// CASE CASELLA DI TESTO
				case 1:
					MainFrm.DTTObj.EnterSwitch("E6FBA07E-7222-4999-ABA9-D45A3CDA0D25", "CASE casella di testo:", "");
					
					// Add Assign for mca
					TextQuestion v_MCA = null;
					
					MainFrm.DTTObj.AddAssign("0E9906B2-D4DE-445A-8C87-69657CDEEDCC", "mca := new ()", "", v_MCA);
					
					v_MCA = new TextQuestion(MainFrm, IMDB);
					
					MainFrm.DTTObj.AddAssignNewValue("0E9906B2-D4DE-445A-8C87-69657CDEEDCC", "232C717C-8F12-47CF-B39D-1591C58863BF", v_MCA);
					
					// Add Assign for mca ID
					MainFrm.DTTObj.AddAssign("BD90B741-5BE5-425A-8023-5469909D0F51", "mca.ID := Question ID", "", v_MCA.getID());
					
					MainFrm.DTTObj.AddToken("BD90B741-5BE5-425A-8023-5469909D0F51", "D833C35D-28B7-46F3-8CBF-0F1113488AC8", 1376256, "Question ID", new IDVariant(C2.Get("QUESTIONID")));
					
					v_MCA.setID(new IDVariant(C2.Get("QUESTIONID")));
					
					MainFrm.DTTObj.AddAssignNewValue("BD90B741-5BE5-425A-8023-5469909D0F51", "232C717C-8F12-47CF-B39D-1591C58863BF", v_MCA.getID());
					
					// Add Sub-Procedure for mca.Load From DB
					MainFrm.DTTObj.AddSubProc("A449A47E-DBE9-4AF8-A689-49DCDF6A768C", "mca.Load From DB", "");
					
					v_MCA.LoadFromDB(); 
					
					// Add Assign for current Question Info
					MainFrm.DTTObj.AddAssign("F90282E6-E8E6-4B90-B980-A75DCFA0D702", "current Question Info := mca.compute Info For Chart (current Survey Edition)", "", v_CURRQUESINFO);
					
					MainFrm.DTTObj.AddToken("F90282E6-E8E6-4B90-B980-A75DCFA0D702", "02093020-F376-44D0-AD66-21EC11B5A617", 1376256, "current Survey Edition", v_CURRSURVEDIT);
					
					v_CURRQUESINFO = v_MCA.computeInfoForChart(v_CURRSURVEDIT); 
					
					MainFrm.DTTObj.AddAssignNewValue("F90282E6-E8E6-4B90-B980-A75DCFA0D702", "046F3C7C-4EA9-4650-B6E9-1C4C2FC5AAEB", v_CURRQUESINFO);
					
					break;
					
				// CASE SCELTA MULTIPLA
				case 2:
					MainFrm.DTTObj.EnterSwitch("73FEB406-188C-4825-B2E2-67E0892727AB", "CASE scelta multipla:", "");
					
					// Add Assign for mca
					MultipleChoiceQuestion v_MCA1 = null;
					
					MainFrm.DTTObj.AddAssign("A742CB22-15F2-4CDF-92AC-DCC62C9D40CB", "mca := new ()", "", v_MCA1);
					
					v_MCA1 = new MultipleChoiceQuestion(MainFrm, IMDB);
					
					MainFrm.DTTObj.AddAssignNewValue("A742CB22-15F2-4CDF-92AC-DCC62C9D40CB", "9B24885D-7D2B-48FD-A8D3-D94D61174D88", v_MCA1);
					
					// Add Assign for mca ID
					MainFrm.DTTObj.AddAssign("3F74ECE8-633C-457E-8043-AD071DCA13B6", "mca.ID := Question ID", "", v_MCA1.getID());
					
					MainFrm.DTTObj.AddToken("3F74ECE8-633C-457E-8043-AD071DCA13B6", "D833C35D-28B7-46F3-8CBF-0F1113488AC8", 1376256, "Question ID", new IDVariant(C2.Get("QUESTIONID")));
					
					v_MCA1.setID(new IDVariant(C2.Get("QUESTIONID")));
					
					MainFrm.DTTObj.AddAssignNewValue("3F74ECE8-633C-457E-8043-AD071DCA13B6", "9B24885D-7D2B-48FD-A8D3-D94D61174D88", v_MCA1.getID());
					
					// Add Sub-Procedure for mca.Load From DB
					MainFrm.DTTObj.AddSubProc("2C88C2FF-8ADA-4B39-8521-2F35F66B73D3", "mca.Load From DB", "");
					
					v_MCA1.LoadFromDB(); 
					
					// Add Assign for current Question Info
					MainFrm.DTTObj.AddAssign("E130114A-9E85-4F8D-B5F0-450F9A2F3C54", "current Question Info := mca.compute Info For Chart (current Survey Edition)", "", v_CURRQUESINFO);
					
					MainFrm.DTTObj.AddToken("E130114A-9E85-4F8D-B5F0-450F9A2F3C54", "02093020-F376-44D0-AD66-21EC11B5A617", 1376256, "current Survey Edition", v_CURRSURVEDIT);
					
					v_CURRQUESINFO = v_MCA1.computeInfoForChart(v_CURRSURVEDIT); 
					
					MainFrm.DTTObj.AddAssignNewValue("E130114A-9E85-4F8D-B5F0-450F9A2F3C54", "046F3C7C-4EA9-4650-B6E9-1C4C2FC5AAEB", v_CURRQUESINFO);
					
					break;
					
				// CASE DATA
				case 3:
					MainFrm.DTTObj.EnterSwitch("62517E18-061E-47C2-B56A-CEBAE5857152", "CASE data:", "");
					
					// Add Assign for mca
					DateQuestion v_MCA2 = null;
					
					MainFrm.DTTObj.AddAssign("300030DD-6DF1-44E5-A181-88AB1F80D816", "mca := new ()", "", v_MCA2);
					
					v_MCA2 = new DateQuestion(MainFrm, IMDB);
					
					MainFrm.DTTObj.AddAssignNewValue("300030DD-6DF1-44E5-A181-88AB1F80D816", "4149BDE0-4262-431E-88F8-6A838D1FB9E8", v_MCA2);
					
					// Add Assign for mca ID
					MainFrm.DTTObj.AddAssign("91577712-34ED-47E1-B778-7FED3DFB3208", "mca.ID := Question ID", "", v_MCA2.getID());
					
					MainFrm.DTTObj.AddToken("91577712-34ED-47E1-B778-7FED3DFB3208", "D833C35D-28B7-46F3-8CBF-0F1113488AC8", 1376256, "Question ID", new IDVariant(C2.Get("QUESTIONID")));
					
					v_MCA2.setID(new IDVariant(C2.Get("QUESTIONID")));
					
					MainFrm.DTTObj.AddAssignNewValue("91577712-34ED-47E1-B778-7FED3DFB3208", "4149BDE0-4262-431E-88F8-6A838D1FB9E8", v_MCA2.getID());
					
					// Add Sub-Procedure for mca.Load From DB
					MainFrm.DTTObj.AddSubProc("BA2C395D-8CD2-4C17-9289-C517335C2C26", "mca.Load From DB", "");
					
					v_MCA2.LoadFromDB(); 
					
					// Add Assign for current Question Info
					MainFrm.DTTObj.AddAssign("A2A14AB0-9DE1-4003-8E65-E47B095B364D", "current Question Info := mca.compute Info For Chart (current Survey Edition)", "", v_CURRQUESINFO);
					
					MainFrm.DTTObj.AddToken("A2A14AB0-9DE1-4003-8E65-E47B095B364D", "02093020-F376-44D0-AD66-21EC11B5A617", 1376256, "current Survey Edition", v_CURRSURVEDIT);
					
					v_CURRQUESINFO = v_MCA2.computeInfoForChart(v_CURRSURVEDIT); 
					
					MainFrm.DTTObj.AddAssignNewValue("A2A14AB0-9DE1-4003-8E65-E47B095B364D", "046F3C7C-4EA9-4650-B6E9-1C4C2FC5AAEB", v_CURRQUESINFO);
					
					break;
					
				// CASE NUMERO INTERO
				case 4:
					MainFrm.DTTObj.EnterSwitch("3940701E-7DD4-429A-8C4F-5176A1DB2982", "CASE numero intero:", "");
					
					// Add Assign for mca
					IntegerQuestion v_MCA3 = null;
					
					MainFrm.DTTObj.AddAssign("45FF3F06-C560-431A-82C4-8D3DE15E5F50", "mca := new ()", "", v_MCA3);
					
					v_MCA3 = new IntegerQuestion(MainFrm, IMDB);
					
					MainFrm.DTTObj.AddAssignNewValue("45FF3F06-C560-431A-82C4-8D3DE15E5F50", "B4B020A1-CA7C-408D-8AB6-54486D28055D", v_MCA3);
					
					// Add Assign for mca ID
					MainFrm.DTTObj.AddAssign("8B082D4C-182D-4E97-BFB9-FF7645048ED2", "mca.ID := Question ID", "", v_MCA3.getID());
					
					MainFrm.DTTObj.AddToken("8B082D4C-182D-4E97-BFB9-FF7645048ED2", "D833C35D-28B7-46F3-8CBF-0F1113488AC8", 1376256, "Question ID", new IDVariant(C2.Get("QUESTIONID")));
					
					v_MCA3.setID(new IDVariant(C2.Get("QUESTIONID")));
					
					MainFrm.DTTObj.AddAssignNewValue("8B082D4C-182D-4E97-BFB9-FF7645048ED2", "B4B020A1-CA7C-408D-8AB6-54486D28055D", v_MCA3.getID());
					
					// Add Sub-Procedure for mca.Load From DB
					MainFrm.DTTObj.AddSubProc("6BCC610F-58AE-4D0D-885A-29BAB18B4304", "mca.Load From DB", "");
					
					v_MCA3.LoadFromDB(); 
					
					// Add Assign for current Question Info
					MainFrm.DTTObj.AddAssign("9E2009FB-35FD-49A8-B6F7-768938799E5C", "current Question Info := mca.compute Info For Chart (current Survey Edition)", "", v_CURRQUESINFO);
					
					MainFrm.DTTObj.AddToken("9E2009FB-35FD-49A8-B6F7-768938799E5C", "02093020-F376-44D0-AD66-21EC11B5A617", 1376256, "current Survey Edition", v_CURRSURVEDIT);
					
					v_CURRQUESINFO = v_MCA3.computeInfoForChart(v_CURRSURVEDIT); 
					
					MainFrm.DTTObj.AddAssignNewValue("9E2009FB-35FD-49A8-B6F7-768938799E5C", "046F3C7C-4EA9-4650-B6E9-1C4C2FC5AAEB", v_CURRQUESINFO);
					
					break;
					
				default:
					
					break;
				}
				MainFrm.DTTObj.EndSwitchBlk("080060B5-7054-4440-969A-D43A4F60AB6B");
				
				// Add For I for current Question Info.Length ()
				int DTT_C8 = 0;
				
				MainFrm.DTTObj.AddForI("B13EBD20-9070-4C1D-8422-65C314DCA2B6", "FOR (i := 0; i < current Question Info.Length (); i := i + 1)", "");
				
				IDVariant I = new IDVariant(0, 1);
				
				for (I = computeInfoForChart_FI8_f1(I); computeInfoForChart_FI8_f2(I, v_CURRQUESINFO); I = computeInfoForChart_FI8_f3(I))
				{
					DTT_C8++;
					if (! MainFrm.DTTObj.CheckLoop("B13EBD20-9070-4C1D-8422-65C314DCA2B6", DTT_C8)) { break; }
					
					// Add Assign for data
					IDMap v_DATA = null;
					
					MainFrm.DTTObj.AddAssign("7347077E-E3EE-40BA-B4DC-96ADC9A1F90A", "data := current Question Info.Get Object (i)", "", v_DATA);
					
					MainFrm.DTTObj.AddToken("7347077E-E3EE-40BA-B4DC-96ADC9A1F90A", "4F5251C2-C399-4FAC-87C6-0DFAD37C9691", 1376256, "i", I);
					
					// Each element must be an IDMap. A null element reaches get_Value below and
					// throws, and the outer handler then returns null for the whole call.
					v_DATA = (IDMap)(v_CURRQUESINFO.get_Object(I));
					
					MainFrm.DTTObj.AddAssignNewValue("7347077E-E3EE-40BA-B4DC-96ADC9A1F90A", "5662805D-EC77-4DBC-8F9E-62A2F3539CE0", v_DATA);
					
					// Add Assign for converted Answer
					IDVariant v_CONVERANSWER = null;
					
					MainFrm.DTTObj.AddAssign("D9453FBD-5B3A-4269-BC02-CD73EC643656", "converted Answer := To String (data.Get Value (\"Answer\"))", "convert the answer", v_CONVERANSWER);
					
					if (v_DATA != null) { MainFrm.DTTObj.AddToken("D9453FBD-5B3A-4269-BC02-CD73EC643656", "5662805D-EC77-4DBC-8F9E-62A2F3539CE0", 1376256, "data.Get Value (\"Answer\")", v_DATA.get_Value(new IDVariant("Answer"))); }
					
					// The answer is replaced in the same map by its string form. The maps returned
					// by the question objects are therefore changed in place and stored in the
					// result array as they are.
					v_CONVERANSWER = IDL.ToString(v_DATA.get_Value(new IDVariant("Answer")));
					
					MainFrm.DTTObj.AddAssignNewValue("D9453FBD-5B3A-4269-BC02-CD73EC643656", "3A12C7A0-0A85-46CF-AB28-042EB49F8C5A", v_CONVERANSWER);
					
					// Add Sub-Procedure for data.Set Value
					MainFrm.DTTObj.AddSubProc("FADD7447-75E0-4906-AD38-4431FB4BF17C", "data.Set Value", "");
					
					MainFrm.DTTObj.AddParameter("FADD7447-75E0-4906-AD38-4431FB4BF17C", "6690883D-256C-4A81-B83A-9A95A1DE4AE7", "Key", new IDVariant("Answer"));
					MainFrm.DTTObj.AddParameter("FADD7447-75E0-4906-AD38-4431FB4BF17C", "49C0D727-3C0A-4386-8D56-902F3AD02ACF", "Value", v_CONVERANSWER);
					
					v_DATA.set_Value(new IDVariant("Answer"), v_CONVERANSWER);
					
					
					// Add Sub-Procedure for data.Set Value
					MainFrm.DTTObj.AddSubProc("B78CDB46-3314-4F32-892A-EE5D220BD0FA", "data.Set Value", "");
					
					MainFrm.DTTObj.AddParameter("B78CDB46-3314-4F32-892A-EE5D220BD0FA", "9038F7C2-65A8-4FF1-9881-5B346DD9991A", "Key", new IDVariant("questionID"));
					MainFrm.DTTObj.AddParameter("B78CDB46-3314-4F32-892A-EE5D220BD0FA", "E2C2960B-E77F-4225-BF84-4DD103487D97", "Value", C2.Get("QUESTIONID"));
					
					// questionID comes from the outer question row and tags every entry of this
					// question with its source question.
					v_DATA.set_Value(new IDVariant("questionID"), C2.Get("QUESTIONID"));
					
					IDVariant v_SURVEYID = null;
					
					MainFrm.DTTObj.AddAssign("0815AD4F-A312-428A-BA31-6D8A903125C3", "survey ID := data.Get Value (\"surveyID\")", "", v_SURVEYID);
					if (v_DATA != null) { MainFrm.DTTObj.AddToken("0815AD4F-A312-428A-BA31-6D8A903125C3", "5662805D-EC77-4DBC-8F9E-62A2F3539CE0", 1376256, "data.Get Value (\"surveyID\")", v_DATA.get_Value(new IDVariant("surveyID"))); }
					
					// surveyID is read from the entry itself and is the key used to find the
					// survey row that names the recipient.
					v_SURVEYID = v_DATA.get_Value(new IDVariant("surveyID"));
					MainFrm.DTTObj.AddAssignNewValue("0815AD4F-A312-428A-BA31-6D8A903125C3", "AFC3FC57-2BFD-401D-B4C4-594B4FFF401E", v_SURVEYID);
					
					// Add Assign for v Survey Recipient ID
					IDVariant v_VSURVERECIID = new IDVariant(0, 5);
					
					MainFrm.DTTObj.AddAssign("A0C1EBD2-21A6-4636-9262-A6B872D2DAD0", "v Survey Recipient ID := \"\"", "", v_VSURVERECIID);
					
					MainFrm.DTTObj.AddAssignNewValue("A0C1EBD2-21A6-4636-9262-A6B872D2DAD0", "F18FE421-DEB5-43ED-8504-BD75523BBBE5", v_VSURVERECIID);
					
					
					SQL = new StringBuffer();
					
					SQL.append("select ");
					SQL.append("  A.SURVERECIPID as SURVERECIPID ");
					SQL.append("from ");
					SQL.append("  QSU_SURVEYS A ");
					SQL.append("where (A.SURVEYID = " + IDL.CSql(v_SURVEYID, 0, MainFrm.CustomQualibusObject.DBO()) + ") ");
					MainFrm.DTTObj.AddQuery("3FCCDB85-AA1B-48D6-B9B3-F61E506DBD6D", "Custom Qualibus (Custom Qualibus): Select into variables", "", 1280, SQL.toString());
					// One lookup runs per answer entry, so the number of queries grows with the
					// total number of entries across all questions.
					IDCachedRowSet QV = MainFrm.CustomQualibusObject.DBO().OpenRS(SQL);
					if (! QV.EOF()) { QV.MoveNext(); }
					MainFrm.DTTObj.EndQuery("3FCCDB85-AA1B-48D6-B9B3-F61E506DBD6D");
					MainFrm.DTTObj.AddDBDataSource(QV, SQL);
					
					// When no survey row matches surveyID, the recipient ID keeps its initial
					// value, and the Recipient below is loaded with that ID.
					if (! QV.EOF())
					{
						v_VSURVERECIID = QV.Get("SURVERECIPID", 5);
						MainFrm.DTTObj.AddToken("3FCCDB85-AA1B-48D6-B9B3-F61E506DBD6D", "F18FE421-DEB5-43ED-8504-BD75523BBBE5", 1376256, "v Survey Recipient ID", v_VSURVERECIID);
					}
					QV.Close();
					
					// Add Assign for r
					Recipient R = null;
					
					MainFrm.DTTObj.AddAssign("5385F6F3-9ABD-421E-9393-D2BC5FC1DEBF", "r := new ()", "", R);
					
					R = new Recipient(MainFrm, IMDB);
					
					MainFrm.DTTObj.AddAssignNewValue("5385F6F3-9ABD-421E-9393-D2BC5FC1DEBF", "28BED358-C9CF-4A02-A11B-BE98B7082BDE", R);
					
					// Add Assign for r ID
					MainFrm.DTTObj.AddAssign("54620CF2-97F1-41E4-A826-D1FF1A249AAD", "r.ID := v Survey Recipient ID", "", R.getID());
					
					MainFrm.DTTObj.AddToken("54620CF2-97F1-41E4-A826-D1FF1A249AAD", "F18FE421-DEB5-43ED-8504-BD75523BBBE5", 1376256, "v Survey Recipient ID", new IDVariant(v_VSURVERECIID));
					
					R.setID(new IDVariant(v_VSURVERECIID));
					
					MainFrm.DTTObj.AddAssignNewValue("54620CF2-97F1-41E4-A826-D1FF1A249AAD", "28BED358-C9CF-4A02-A11B-BE98B7082BDE", R.getID());
					
					// Add Sub-Procedure for r.Load From DB
					try
					{
						MainFrm.DTTObj.AddSubProc("3136B943-D85E-413A-BCEE-E20EBA34D85B", "r.Load From DB", "");
						
						// Any exception from loading the recipient is swallowed here, so a failed
						// load does not abort the chart data. It falls through to the Loaded
						// check, and the entry is labelled as anonymous.
						R.LoadFromDB();
						
					} catch (Exception e) { }
					
					// Add If for Loaded
					MainFrm.DTTObj.AddIf("68CBA514-A6D9-471C-8687-F6C3D7D48897", "IF r.Loaded", "");
					
					if (R != null) { MainFrm.DTTObj.AddToken("68CBA514-A6D9-471C-8687-F6C3D7D48897", "28BED358-C9CF-4A02-A11B-BE98B7082BDE", 1376256, "r.Loaded", R.Loaded()); }
					
					// Every entry gets a "recipient" key: the recipient description when the
					// recipient loaded, otherwise the literal "ANONIMO".
					if (R.Loaded())
					{
						MainFrm.DTTObj.EnterIf("68CBA514-A6D9-471C-8687-F6C3D7D48897", "IF r.Loaded", "");
						
						// Add Sub-Procedure for r.load Additional Properties
						MainFrm.DTTObj.AddSubProc("17ED90E8-16F1-4B19-B564-73A3146C9B8A", "r.load Additional Properties", "");
						
						R.loadAdditionalProperties();
						
						
						
						// Add Sub-Procedure for data.Set Value
						MainFrm.DTTObj.AddSubProc("6B283D30-19BA-4359-9811-1E9356576034", "data.Set Value", "");
						
						MainFrm.DTTObj.AddParameter("6B283D30-19BA-4359-9811-1E9356576034", "E59956A1-B716-4D2D-B39A-9EDE640F07A8", "Key", new IDVariant("recipient"));
						MainFrm.DTTObj.AddParameter("6B283D30-19BA-4359-9811-1E9356576034", "9E243870-A264-4C62-BE4D-0DDBB0D184A3", "Value", R.getDESCRIPTION());
						
						v_DATA.set_Value(new IDVariant("recipient"), R.getDESCRIPTION());
						
					}
					else
					{
						MainFrm.DTTObj.EnterElse("D626E03E-031C-4815-B6CD-93F0A1B03289", "ELSE", "", "68CBA514-A6D9-471C-8687-F6C3D7D48897");
						
						// Add Sub-Procedure for data.Set Value
						MainFrm.DTTObj.AddSubProc("60932603-11A6-4715-9C9D-F6E2F66E65E0", "data.Set Value", "");
						
						MainFrm.DTTObj.AddParameter("60932603-11A6-4715-9C9D-F6E2F66E65E0", "6BEA10EF-B53E-43B9-B3F7-EA67102A3203", "Key", new IDVariant("recipient"));
						MainFrm.DTTObj.AddParameter("60932603-11A6-4715-9C9D-F6E2F66E65E0", "1D7C661A-0422-45CA-A0A4-799B006BAD0D", "Value", new IDVariant("ANONIMO"));
						
						v_DATA.set_Value(new IDVariant("recipient"), new IDVariant("ANONIMO"));
						
					}
					MainFrm.DTTObj.EndIfBlk("68CBA514-A6D9-471C-8687-F6C3D7D48897");
					
					// Add Sub-Procedure for resulting Array For Pivot.Set Object
					MainFrm.DTTObj.AddSubProc("3CC492E1-9170-45A2-843B-E84AB0842FC3", "resulting Array For Pivot.Set Object", "");
					
					MainFrm.DTTObj.AddParameter("3CC492E1-9170-45A2-843B-E84AB0842FC3", "0924A5CC-1863-439C-86AF-DB839090B06C", "Index", v_COUNTER);
					MainFrm.DTTObj.AddParameter("3CC492E1-9170-45A2-843B-E84AB0842FC3", "BAAF961C-A7E8-42C8-928A-03FB9E94160B", "Object", v_DATA);
					
					// The result array is indexed by the running counter, not by i, so entries
					// from all questions land in one consecutive run starting at 1. For example,
					// two questions returning 3 and 2 entries fill indexes 1 to 5, in question
					// sequence order.
					v_RESARRFORPIV.set_Object(v_COUNTER, v_DATA);
					
					// Add Assign for counter
					MainFrm.DTTObj.AddAssign("3E6C02A4-1B63-4104-A0B5-C88E37AEB241", "counter := counter + 1", "", v_COUNTER);
					
					MainFrm.DTTObj.AddToken("3E6C02A4-1B63-4104-A0B5-C88E37AEB241", "A7EE13DE-4E46-4871-ACAC-7D78E287A8D1", 1376256, "counter", v_COUNTER);
					
					v_COUNTER = IDL.Add(v_COUNTER, new IDVariant(1L));
					
					MainFrm.DTTObj.AddAssignNewValue("3E6C02A4-1B63-4104-A0B5-C88E37AEB241", "A7EE13DE-4E46-4871-ACAC-7D78E287A8D1", v_COUNTER);
					
				}
				MainFrm.DTTObj.EndForI("B13EBD20-9070-4C1D-8422-65C314DCA2B6", "FOR (i := 0; i < current Question Info.Length (); i := i + 1)", "", DTT_C8);
				
				C2.MoveNext();
			}
			C2.Close();
			
			MainFrm.DTTObj.EndForEach("E419CEC0-5B93-4BB0-95A0-C7079D495B1E", "FOR EACH Questions ROW", "", DTT_C2);
			
			MainFrm.DTTObj.AddReturn("44D6CFEC-FD91-4456-AE4B-AF6D3DBA7783", "RETURN resulting Array For Pivot", "", v_RESARRFORPIV);
			
	    	// ExitProc runs here and again in the catch block, so the EnterProc is closed on both
	    	// the normal and the exception path. Keep that pairing when adding another exit.
	    	MainFrm.DTTObj.ExitProc("37D36B10-42CB-4D24-8FF9-97FF420012BE", "compute Info For Chart", "Describe what this procedure is used for", 2, "Survey Edition");
			return v_RESARRFORPIV;
	} catch (Exception _e)
	{
		// Any exception, including one from a question's load or chart computation, is reported
		// through ErrObj and ends the call with null, discarding the entries gathered so far.
		// Callers must handle null.
		MainFrm.DTTObj.AddException("37D36B10-42CB-4D24-8FF9-97FF420012BE", "compute Info For Chart", "", _e);MainFrm.ErrObj.ProcError("SurveyEdition", "computeInfoForChart", _e); MainFrm.DTTObj.ExitProc("37D36B10-42CB-4D24-8FF9-97FF420012BE", "compute Info For Chart", "", 2, "Survey Edition"); return null;
	}
}

}
