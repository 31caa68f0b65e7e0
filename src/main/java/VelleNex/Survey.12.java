package VelleNex;

import com.progamma.IDCachedRowSet;
import com.progamma.IDL;
import com.progamma.IDVariant;
import com.progamma.doc.IDCollection;
import com.progamma.doc.IDDocument;
import java.util.ListIterator;

/**
 * Holds a survey's decision links and the list of decisions they are chosen from. Each step is
 * wrapped in MainFrm.DTTObj trace calls, and EnterProc or CheckLoop returning false ends the
 * procedure or loop early.
 */
public class Survey extends IDDocument{

	//VARIABLE DECLARATIONS
	private MyWebEntryPoint MainFrm;
	public IDCollection SURVDECILINK = new IDCollection();
	public IDCollection DECISIONS = new IDCollection();

	/**
	 * Keeps in DECISIONS only the decisions linked exactly once to this survey's template, then
	 * sets Selected on those that have a link in SURVDECILINK. Returns 0 on success or when
	 * EnterProc declines, and -1 after ErrObj reports an exception.
	 */
	private int LoadDecisionsAndSelectUsedOnes(){
		StringBuffer SQL = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;

		try {
			TransCount = 0;
			if (!MainFrm.DTTObj.EnterProc("23540165-E99C-422B-9439-6053C2ADBF81","Load Decisions And Select Used Ones", "Load all Decision and mark selected if any decision is belong to SurveyDecision", 3,"Survey") ) return 0;
			{
				MainFrm.DTTObj.AddIf("95D61080-8640-4FE7-BCBF-7F837E9DC48C","IF C! (Decisions.Loaded)", "");
				if (DECISIONS!=null) MainFrm.DTTObj.AddToken("95D61080-8640-4FE7-BCBF-7F837E9DC48C", "70E9F2D6-7C2A-4381-8E5B-338B50BC2DC1" ,1376256, "Decisions.Loaded", DECISIONS.Loaded());
				// Loads from the database only the first time. A collection that is already loaded
				// is reused as it is, which is why the loop below clears Selected.
				if (!DECISIONS.Loaded()){
					MainFrm.DTTObj.EnterIf("95D61080-8640-4FE7-BCBF-7F837E9DC48C","IF C! (Decisions.Loaded)", "");
					{
						MainFrm.DTTObj.AddSubProc("7E01EC35-66F4-4A53-B1D0-2138D61DAE07","Survey.Load Collection From DB", "");
						MainFrm.DTTObj.AddParameter("7E01EC35-66F4-4A53-B1D0-2138D61DAE07","0BA97619-4BB3-4253-BC3E-5D97E20575D3","Collection",DECISIONS);
						LoadCollectionDirect( DECISIONS);
					}
				}
				MainFrm.DTTObj.EndIfBlk("95D61080-8640-4FE7-BCBF-7F837E9DC48C");

				int DTT_C3=0;
				MainFrm.DTTObj.AddForEach("17EC452C-EEBC-452D-9DA2-238D4691B38D","FOR EACH Decisions ROW", "make sure no any decision is selected");
				ListIterator L3 = DECISIONS.GetLoopCollection().listIterator();
				while (L3.hasNext()){
					Decision C3_DECISIONS = (Decision)L3.next();DTT_C3++;
					if (!MainFrm.DTTObj.CheckLoop("17EC452C-EEBC-452D-9DA2-238D4691B38D", DTT_C3)) break;
					// Clears Selected first so that a selection left over from an earlier call
					// does not survive. Only the link loop below may set it again.
					MainFrm.DTTObj.AddAssign("B6BE1A32-C382-4B85-9502-320CF1803193","Decision d.Selected := false", "", C3_DECISIONS.Selected());MainFrm.DTTObj.AddToken("B6BE1A32-C382-4B85-9502-320CF1803193","78B75DA4-DBDF-11D4-900E-726096000000" ,589824, "false", new IDVariant(0L).booleanValue());C3_DECISIONS.set_Selected(new IDVariant(0L).booleanValue());MainFrm.DTTObj.AddAssignNewValue("B6BE1A32-C382-4B85-9502-320CF1803193","C1C02905-F57E-4F4E-92BB-9F92AD67BE9E" ,C3_DECISIONS.Selected());
					// Stays 0 when the query returns no row, so a decision with no template link
					// is removed below.
					IDVariant v_VCOUNT=new IDVariant(0,1);
					MainFrm.DTTObj.AddAssign("16CDB458-579B-440F-BB1D-9AF9FCA2FDE6","v Count := 0", "", v_VCOUNT);MainFrm.DTTObj.AddAssignNewValue("16CDB458-579B-440F-BB1D-9AF9FCA2FDE6","3331FAF4-CEB6-4472-A698-880D58D69DC7" ,v_VCOUNT);
					{
						SQL=new StringBuffer();
						SQL.append( "select ");
						SQL.append( "  COUNT(*) as COUNT1 ");
						SQL.append( "from ");
						SQL.append( "  QSU_TEMPLATE_DECISION_LINKS A ");
						// Counts the links between this decision and the current survey template
						// (getSURVEYTEMPID).
						SQL.append( "where (A.SUTEDELIDEID = "+IDL.CSql(C3_DECISIONS.getID(),0,MainFrm.CustomQualibusObject.DBO())+") ");
						SQL.append( "and   (A.SUTEDELISUID = "+IDL.CSql(getSURVEYTEMPID(),0,MainFrm.CustomQualibusObject.DBO())+") ");
						MainFrm.DTTObj.AddQuery("64206B75-EA38-41CA-91E7-72A3EA04353C","Custom Qualibus (Custom Qualibus): Select into variables", "", 1280, SQL.toString());
						IDCachedRowSet QV = MainFrm.CustomQualibusObject.DBO().OpenRS(SQL);    //EXECUTABLE SQL
						if (!QV.EOF()){
							QV.MoveNext();
						}
						MainFrm.DTTObj.EndQuery("64206B75-EA38-41CA-91E7-72A3EA04353C");
						MainFrm.DTTObj.AddDBDataSource(QV, SQL);
						if (!QV.EOF()){
							v_VCOUNT = QV.Get("COUNT1", 1);
							MainFrm.DTTObj.AddToken("64206B75-EA38-41CA-91E7-72A3EA04353C", "3331FAF4-CEB6-4472-A698-880D58D69DC7" ,1376256, "v Count", v_VCOUNT);
						}
						QV.Close();
					}
					MainFrm.DTTObj.AddIf("6E821146-A150-4D00-B523-83FA44AE98BC","IF v Count != 1", "");
					MainFrm.DTTObj.AddToken("6E821146-A150-4D00-B523-83FA44AE98BC", "3331FAF4-CEB6-4472-A698-880D58D69DC7" ,1376256, "v Count", v_VCOUNT);
					// Any count other than 1 marks the decision for removal. A count of 0 means it
					// is not in the template, and a count of 2 or more also drops it.
					if (!(v_VCOUNT.compareTo(new IDVariant(1L), true)==0)){
						MainFrm.DTTObj.EnterIf("6E821146-A150-4D00-B523-83FA44AE98BC","IF v Count != 1", "");
						MainFrm.DTTObj.AddAssign("D6BFA57D-2177-4443-A97D-5B0F0CA1AD6B","Decision d.Deleted := true", "", C3_DECISIONS.Deleted());MainFrm.DTTObj.AddToken("D6BFA57D-2177-4443-A97D-5B0F0CA1AD6B","78B75DA3-DBDF-11D4-900E-726096000000" ,589824, "true", new IDVariant(-1L).booleanValue());C3_DECISIONS.set_Deleted(new IDVariant(-1L).booleanValue());MainFrm.DTTObj.AddAssignNewValue("D6BFA57D-2177-4443-A97D-5B0F0CA1AD6B","C1C02905-F57E-4F4E-92BB-9F92AD67BE9E" ,C3_DECISIONS.Deleted());
					}
					MainFrm.DTTObj.EndIfBlk("6E821146-A150-4D00-B523-83FA44AE98BC");
				}
				MainFrm.DTTObj.EndForEach("17EC452C-EEBC-452D-9DA2-238D4691B38D","FOR EACH Decisions ROW", "make sure no any decision is selected", DTT_C3);
				MainFrm.DTTObj.AddSubProc("259B65D8-19A3-46A6-AADE-292518A59BFE","Decisions.Remove Deleted", "");
				// Purges before selecting, so the link loop and SaveSurveyDecisions see only the
				// decisions that passed the count check.
				DECISIONS.PurgeDeleted();
				int DTT_C5=0;
				MainFrm.DTTObj.AddForEach("11157ED1-B025-4AA5-8F52-FA6E709B1131","FOR EACH Survey Decision Links ROW", "now select Decisions based on SurveyDecisions collection");
				// Nested scan over links times decisions. A link whose decision was purged matches
				// nothing and leaves no decision selected.
				ListIterator L5 = SURVDECILINK.GetLoopCollection().listIterator();
				while (L5.hasNext()){
					SurveyDecisionLink C5_SURVDECILINK = (SurveyDecisionLink)L5.next();DTT_C5++;
					if (!MainFrm.DTTObj.CheckLoop("11157ED1-B025-4AA5-8F52-FA6E709B1131", DTT_C5)) break;
					int DTT_C6=0;
					MainFrm.DTTObj.AddForEach("F3C8A790-4155-4206-AB52-B49BD013F292","FOR EACH Decisions ROW", "");
					ListIterator L6 = DECISIONS.GetLoopCollection().listIterator();
					while (L6.hasNext()){
						Decision C6_DECISIONS = (Decision)L6.next();DTT_C6++;
						if (!MainFrm.DTTObj.CheckLoop("F3C8A790-4155-4206-AB52-B49BD013F292", DTT_C6)) break;
						MainFrm.DTTObj.AddIf("9D1C6AFD-7360-4BDA-B8B4-77A87AAD83B4","IF Survey Decision sd.Decision ID == Decision d.ID", "");
						if (C5_SURVDECILINK!=null) MainFrm.DTTObj.AddToken("9D1C6AFD-7360-4BDA-B8B4-77A87AAD83B4", "8A8A50FA-44CF-4A2C-AB91-1FFBDC68CAFE" ,1376256, "Survey Decision sd.Decision ID", C5_SURVDECILINK.getDECISIONID());
						if (C6_DECISIONS!=null) MainFrm.DTTObj.AddToken("9D1C6AFD-7360-4BDA-B8B4-77A87AAD83B4", "A9A5DC6D-9F7C-4E0C-8A31-49AF8AC3DD09" ,1376256, "Decision d.ID", C6_DECISIONS.getID());
						// Several links with the same decision ID simply select the same decision
						// again.
						if ((C5_SURVDECILINK.getDECISIONID()).equals(C6_DECISIONS.getID(),true)){
							MainFrm.DTTObj.EnterIf("9D1C6AFD-7360-4BDA-B8B4-77A87AAD83B4","IF Survey Decision sd.Decision ID == Decision d.ID", "");
							MainFrm.DTTObj.AddAssign("E61B72EF-4AC3-4560-98B8-71E8E2F8546D","Decision d.Selected := true", "", C6_DECISIONS.Selected());MainFrm.DTTObj.AddToken("E61B72EF-4AC3-4560-98B8-71E8E2F8546D","78B75DA3-DBDF-11D4-900E-726096000000" ,589824, "true", new IDVariant(-1L).booleanValue());C6_DECISIONS.set_Selected(new IDVariant(-1L).booleanValue());MainFrm.DTTObj.AddAssignNewValue("E61B72EF-4AC3-4560-98B8-71E8E2F8546D","A9A5DC6D-9F7C-4E0C-8A31-49AF8AC3DD09" ,C6_DECISIONS.Selected());
						}
						MainFrm.DTTObj.EndIfBlk("9D1C6AFD-7360-4BDA-B8B4-77A87AAD83B4");
					}
					MainFrm.DTTObj.EndForEach("F3C8A790-4155-4206-AB52-B49BD013F292","FOR EACH Decisions ROW", "", DTT_C6);
				}
				MainFrm.DTTObj.EndForEach("11157ED1-B025-4AA5-8F52-FA6E709B1131","FOR EACH Survey Decision Links ROW", "now select Decisions based on SurveyDecisions collection", DTT_C5);
			}
			MainFrm.DTTObj.ExitProc("23540165-E99C-422B-9439-6053C2ADBF81","Load Decisions And Select Used Ones", "Load all Decision and mark selected if any decision is belong to SurveyDecision", 3, "Survey");
			return 0;
		}
		catch(Exception _e){
			MainFrm.DTTObj.AddException("23540165-E99C-422B-9439-6053C2ADBF81","Load Decisions And Select Used Ones", "Load all Decision and mark selected if any decision is belong to SurveyDecision", _e);
			MainFrm.ErrObj.ProcError("Survey", "LoadDecisionsAndSelectUsedOnes",_e);
			MainFrm.DTTObj.ExitProc("23540165-E99C-422B-9439-6053C2ADBF81","Load Decisions And Select Used Ones", "Load all Decision and mark selected if any decision is belong to SurveyDecision", 3, "Survey");
			return -1;
		}
	}

	/**
	 * Makes SURVDECILINK follow the Selected flags in DECISIONS, then writes it to the database.
	 * Relies on DECISIONS as prepared by LoadDecisionsAndSelectUsedOnes. Links whose decision is
	 * not in DECISIONS are left unchanged. Returns 0 or -1 as above.
	 */
	public int SaveSurveyDecisions(){
		StringBuffer SQL = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;

		try {
			TransCount = 0;
			if (!MainFrm.DTTObj.EnterProc("6EBF5ACA-F813-44B2-8199-D7958073DB37","Save Survey Decisions", "Save survey decisions based on the selected records in Decision collection", 3,"Survey") ) return 0;
			{
				int DTT_C2=0;
				MainFrm.DTTObj.AddForEach("B151B59E-BD01-4685-BBFF-FE3552AAD107","FOR EACH Decisions ROW", "");
				ListIterator L2 = DECISIONS.GetLoopCollection().listIterator();
				while (L2.hasNext()){
					Decision C2_DECISIONS = (Decision)L2.next();DTT_C2++;
					if (!MainFrm.DTTObj.CheckLoop("B151B59E-BD01-4685-BBFF-FE3552AAD107", DTT_C2)) break;
					SurveyDecisionLink v_SURVEYDECISI=null;
					// Looks up the existing link for this decision, or null when there is none.
					// Both branches below depend on this lookup.
					MainFrm.DTTObj.AddAssign("3B0DE749-B4DE-4F87-931B-5A61EBB24228","survey Decision := Get Survey Decision From Collection (Decision d.ID)", "", v_SURVEYDECISI);if (C2_DECISIONS!=null) MainFrm.DTTObj.AddToken("3B0DE749-B4DE-4F87-931B-5A61EBB24228", "1A52A41B-AA5D-47E2-9A2D-BAA0535FAE66" ,1376256, "Decision d.ID", C2_DECISIONS.getID());v_SURVEYDECISI=GetSurveyDecisionFromCollection(C2_DECISIONS.getID());MainFrm.DTTObj.AddAssignNewValue("3B0DE749-B4DE-4F87-931B-5A61EBB24228","096AEA39-0BC7-4DE3-85CA-5FE8F961726E" ,v_SURVEYDECISI);
					MainFrm.DTTObj.AddIf("AA87BDBC-10F1-496D-AD59-2FC8F533555F","IF Decision d.Selected", "");
					if (C2_DECISIONS!=null) MainFrm.DTTObj.AddToken("AA87BDBC-10F1-496D-AD59-2FC8F533555F", "1A52A41B-AA5D-47E2-9A2D-BAA0535FAE66" ,1376256, "Decision d.Selected", C2_DECISIONS.Selected());
					if (C2_DECISIONS.Selected()){
						MainFrm.DTTObj.EnterIf("AA87BDBC-10F1-496D-AD59-2FC8F533555F","IF Decision d.Selected", "");
						MainFrm.DTTObj.AddIf("22E0911D-0EAE-4F5A-80CC-960C805C2EED","IF C! (survey Decision)", "add in collection if it is not there already");
						MainFrm.DTTObj.AddToken("22E0911D-0EAE-4F5A-80CC-960C805C2EED", "096AEA39-0BC7-4DE3-85CA-5FE8F961726E" ,1376256, "survey Decision", v_SURVEYDECISI!=null);
						// Adds a link only when none exists, so saving twice does not create
						// duplicates.
						if (v_SURVEYDECISI==null){
							MainFrm.DTTObj.EnterIf("22E0911D-0EAE-4F5A-80CC-960C805C2EED","IF C! (survey Decision)", "add in collection if it is not there already");
							{
								MainFrm.DTTObj.AddSubProc("9FD1A03A-689F-4D59-BE35-51DCDFE2ED42","Survey.Add Survey Decision In Collection", "");
								AddSurveyDecisionInCollection(  C2_DECISIONS.getID());
							}
						}
						MainFrm.DTTObj.EndIfBlk("22E0911D-0EAE-4F5A-80CC-960C805C2EED");
					}
					else{
						MainFrm.DTTObj.EnterElse("D922B2DF-B2FB-46BA-9CB2-495354FABBA0","ELSE", "","AA87BDBC-10F1-496D-AD59-2FC8F533555F");
						{
							MainFrm.DTTObj.AddIf("A7F56D36-AD70-4531-BEA6-C87E5317ABCB","IF survey Decision", "delete from collection it is in the collection");
							MainFrm.DTTObj.AddToken("A7F56D36-AD70-4531-BEA6-C87E5317ABCB", "096AEA39-0BC7-4DE3-85CA-5FE8F961726E" ,1376256, "survey Decision", v_SURVEYDECISI!=null);
							// An unselected decision with an existing link only has that link
							// flagged Deleted here. The link stays in the collection until
							// SaveToDB below.
							if (v_SURVEYDECISI!=null){
								MainFrm.DTTObj.EnterIf("A7F56D36-AD70-4531-BEA6-C87E5317ABCB","IF survey Decision", "delete from collection it is in the collection");
								MainFrm.DTTObj.AddAssign("E934C9DA-CF34-4CD9-81A5-BE2933A8511D","survey Decision.Deleted := true", "", v_SURVEYDECISI.Deleted());MainFrm.DTTObj.AddToken("E934C9DA-CF34-4CD9-81A5-BE2933A8511D","78B75DA3-DBDF-11D4-900E-726096000000" ,589824, "true", new IDVariant(-1L).booleanValue());v_SURVEYDECISI.set_Deleted(new IDVariant(-1L).booleanValue());MainFrm.DTTObj.AddAssignNewValue("E934C9DA-CF34-4CD9-81A5-BE2933A8511D","096AEA39-0BC7-4DE3-85CA-5FE8F961726E" ,v_SURVEYDECISI.Deleted());
							}
							MainFrm.DTTObj.EndIfBlk("A7F56D36-AD70-4531-BEA6-C87E5317ABCB");
						}
					}
					MainFrm.DTTObj.EndIfBlk("AA87BDBC-10F1-496D-AD59-2FC8F533555F");
				}
				MainFrm.DTTObj.EndForEach("B151B59E-BD01-4685-BBFF-FE3552AAD107","FOR EACH Decisions ROW", "", DTT_C2);
				MainFrm.DTTObj.AddSubProc("F905A22C-6F7F-4938-8C52-F870056B9B6E","Survey Decision Links.Save To DB", "");
				// Saves once after the loop, so all additions and deletions are written together.
				// If the loop throws, the catch runs and nothing is saved.
				SURVDECILINK.SaveToDB();
			}
			MainFrm.DTTObj.ExitProc("6EBF5ACA-F813-44B2-8199-D7958073DB37","Save Survey Decisions", "Save survey decisions based on the selected records in Decision collection", 3, "Survey");
			return 0;
		}
		catch(Exception _e){
			MainFrm.DTTObj.AddException("6EBF5ACA-F813-44B2-8199-D7958073DB37","Save Survey Decisions", "Save survey decisions based on the selected records in Decision collection", _e);
			MainFrm.ErrObj.ProcError("Survey", "SaveSurveyDecisions",_e);
			MainFrm.DTTObj.ExitProc("6EBF5ACA-F813-44B2-8199-D7958073DB37","Save Survey Decisions", "Save survey decisions based on the selected records in Decision collection", 3, "Survey");
			return -1;
		}
	}

}
