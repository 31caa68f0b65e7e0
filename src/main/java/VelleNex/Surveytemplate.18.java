package VelleNex;

import com.progamma.IDL;
import com.progamma.IDVariant;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.DOMDProp;
import com.progamma.doc.IDCollection;
import com.progamma.doc.IDDocument;
import java.util.ListIterator;

/**
 * Document for a survey template. OnValidate checks the kiosk settings and then each contained
 * question.
 */
public class Surveytemplate extends IDDocument{
	private MyWebEntryPoint MainFrm;
	
	/**
	 * These are property indexes of this document. OnValidate uses them to read property
	 * definitions from the structure and to attach errors with SetPropError, so they must stay
	 * aligned with the property order of that structure.
	 */
	public static int SURVEYTEMPLA_KIOSRESTINTE = 19;
	public static int SURVEYTEMPLA_KIOSIDLEINTE =20;
	public static int SURVEYTEMPLA_KIOSENABREST = 21;
	public static int SURVEYTEMPLA_KIOENAIDLDET = 22;



		/**
		 * Question rows of the template, which OnValidate walks through GetLoopCollection.
		 */
		public IDCollection QUESTIONS=new IDCollection();

	
	public void OnValidate( IDVariant Reason , IDVariant  Error , IDVariant  Skip ) 
	{
		StringBuffer          SQLString= new StringBuffer();
		int        TransCount;
		int        ReturnStatus;
		Question q;
		int         loopIndex89=0;
		
		try
		{
			TransCount=0;
			// When the trace refuses entry, the method returns at once: no kiosk or question check
			// runs and no property error is set.
			if (!MainFrm.DTTObj.EnterProc("9F157982-7B3F-4D2E-8646-6B4880A1320E","On Validate","",0,"Surveytemplate"))
			{
				return;
			}
			MainFrm.DTTObj.AddParameter("9F157982-7B3F-4D2E-8646-6B4880A1320E","CAF4D01E-3C22-4C5F-9D96-962D0300F315","Reason",Reason); 
			MainFrm.DTTObj.AddParameter("9F157982-7B3F-4D2E-8646-6B4880A1320E","3FC3C7BA-955C-4DBD-86C2-8438A30BEAC4","Error",Error); 
			MainFrm.DTTObj.AddParameter("9F157982-7B3F-4D2E-8646-6B4880A1320E","527CCA2E-C4D6-4038-BFA1-41BDCD2924B4","Skip",Skip); 
			MainFrm.DTTObj.AddIf("1A81E5BD-43E9-4AEF-8A3B-06EEF1A431EA","IF Type == Kiosk","");
							MainFrm.DTTObj.AddToken("1A81E5BD-43E9-4AEF-8A3B-06EEF1A431EA","7CEE9EE2-C99C-485A-900C-889F56157B58",1376256,"Type",getTYPE()); 
							MainFrm.DTTObj.AddToken("1A81E5BD-43E9-4AEF-8A3B-06EEF1A431EA","57E6DEBD-368B-47BD-937F-6F84B327605D",589824,"Kiosk",new IDVariant(4L)); 
			// Kiosk checks apply only when Type equals 4, the value the trace labels Kiosk. Other
			// types go straight to the question loop.
			if (this.getTYPE().equals(new IDVariant(4L), true)) 
			{
				MainFrm.DTTObj.EnterIf("1A81E5BD-43E9-4AEF-8A3B-06EEF1A431EA","IF Type == Kiosk","");
				
				

				
				// Starts as an empty string and is later replaced by the UI name from the property
				// definition, so the message names the field as it is labelled.
				IDVariant v_KIENIDDEUINA = new IDVariant(0, 5);
				MainFrm.DTTObj.AddAssign("D679A1A4-93AB-44F9-9EAA-CE09ABDE5DF8","kiosk Enable Idle Detection Ui Name := \"\"","",v_KIENIDDEUINA);				
				MainFrm.DTTObj.AddAssignNewValue("D679A1A4-93AB-44F9-9EAA-CE09ABDE5DF8","BFFD2211-87C4-4A2C-B3FB-B44FB8F9F19D",v_KIENIDDEUINA);

				
				IDVariant v_KIOENAREUINA = new IDVariant(0, 5);
				MainFrm.DTTObj.AddAssign("17524338-39E2-400A-9E1F-2308E5666DF0","kiosk Enable Restart Ui Name := \"\"","",v_KIOENAREUINA);				
				MainFrm.DTTObj.AddAssignNewValue("17524338-39E2-400A-9E1F-2308E5666DF0","448C3C3A-2FD2-40F0-921A-7A81C5C02C4E",v_KIOENAREUINA);
				
				
				
				DOMDObj v_IDDS = null;           
				MainFrm.DTTObj.AddAssign("77EA69EC-3BC9-4291-BF0C-EDCB87C4A78E","idds := Get Structure ()","",v_IDDS); 
				// The structure returned here supplies the property definitions whose UI names are
				// read below.
				v_IDDS = GetMD(); 
				MainFrm.DTTObj.AddAssignNewValue("77EA69EC-3BC9-4291-BF0C-EDCB87C4A78E","EC2C7AB8-2024-4E66-A70C-A4E704406BA1",v_IDDS); 


				IDVariant v_IDX = null;           
				MainFrm.DTTObj.AddAssign("A290F58E-A282-4B50-A6B8-C519864BD2BC","idx := To Property Index (Kiosk Enable Idle Detection)","",v_IDX); 
							MainFrm.DTTObj.AddToken("A290F58E-A282-4B50-A6B8-C519864BD2BC","2EB47D75-9085-49AB-A898-520DE548B221",1376256,"Kiosk Enable Idle Detection",getKIOENAIDLDET()); 
				// The index comes from the constant, not from the property value. The getter call
				// in the trace token above only records the current value.
				v_IDX = new IDVariant(SURVEYTEMPLA_KIOENAIDLDET); 
				MainFrm.DTTObj.AddAssignNewValue("A290F58E-A282-4B50-A6B8-C519864BD2BC","70E804CE-18BB-4343-BD5C-AAFEDA7987E5",v_IDX); 


				DOMDProp v_IDPD = null;           
				MainFrm.DTTObj.AddAssign("905B4E14-0415-4334-839F-650DF4D98DF5","idpd := idds.Get Property Definition (idx)","",v_IDPD); 
                if(v_IDDS!=null)
                    MainFrm.DTTObj.AddToken("905B4E14-0415-4334-839F-650DF4D98DF5","EC2C7AB8-2024-4E66-A70C-A4E704406BA1",1376256,"idds.Get Property Definition (idx)",v_IDDS.GetProp(v_IDX.intValue())); 
							MainFrm.DTTObj.AddToken("905B4E14-0415-4334-839F-650DF4D98DF5","70E804CE-18BB-4343-BD5C-AAFEDA7987E5",1376256,"idx",v_IDX); 
				v_IDPD = v_IDDS.GetProp(v_IDX.intValue());
				MainFrm.DTTObj.AddAssignNewValue("905B4E14-0415-4334-839F-650DF4D98DF5","C9AEEC5C-6989-42A9-9738-DE3EF236F199",v_IDPD); 


				MainFrm.DTTObj.AddAssign("CA46C5ED-013D-415D-85E0-C93CC5CC6A4F","kiosk Enable Idle Detection Ui Name := idpd.UI Name","",v_KIENIDDEUINA); 
                if(v_IDPD!=null)
                	MainFrm.DTTObj.AddToken("CA46C5ED-013D-415D-85E0-C93CC5CC6A4F","C9AEEC5C-6989-42A9-9738-DE3EF236F199",1376256,"idpd.UI Name",new IDVariant(v_IDPD.UIName)); 
				v_KIENIDDEUINA = new IDVariant(v_IDPD.UIName); 
				MainFrm.DTTObj.AddAssignNewValue("CA46C5ED-013D-415D-85E0-C93CC5CC6A4F","BFFD2211-87C4-4A2C-B3FB-B44FB8F9F19D",v_KIENIDDEUINA); 

			
				
				MainFrm.DTTObj.AddAssign("416C3A67-B23A-4296-96E2-11871680C7CE","idx := To Property Index (Kiosk Enable Restart)","",v_IDX); 
				MainFrm.DTTObj.AddToken("416C3A67-B23A-4296-96E2-11871680C7CE","1933F7A4-BDD6-4257-8166-36D956A88E6D",1376256,"Kiosk Enable Restart",getKIOSENABREST()); 
				v_IDX = new IDVariant(SURVEYTEMPLA_KIOSENABREST); 
				MainFrm.DTTObj.AddAssignNewValue("416C3A67-B23A-4296-96E2-11871680C7CE","70E804CE-18BB-4343-BD5C-AAFEDA7987E5",v_IDX); 
				
				
				MainFrm.DTTObj.AddAssign("6CEBBCB7-1BDE-4C59-8451-5352213FCFDC","idpd := idds.Get Property Definition (idx)","",v_IDPD); 
                if(v_IDDS!=null)
                    MainFrm.DTTObj.AddToken("6CEBBCB7-1BDE-4C59-8451-5352213FCFDC","EC2C7AB8-2024-4E66-A70C-A4E704406BA1",1376256,"idds.Get Property Definition (idx)",v_IDDS.GetProp(v_IDX.intValue())); 
							MainFrm.DTTObj.AddToken("6CEBBCB7-1BDE-4C59-8451-5352213FCFDC","70E804CE-18BB-4343-BD5C-AAFEDA7987E5",1376256,"idx",v_IDX); 
				v_IDPD = v_IDDS.GetProp(v_IDX.intValue());
				MainFrm.DTTObj.AddAssignNewValue("6CEBBCB7-1BDE-4C59-8451-5352213FCFDC","C9AEEC5C-6989-42A9-9738-DE3EF236F199",v_IDPD); 


				MainFrm.DTTObj.AddAssign("C7BBF711-7FF7-4AA8-B010-FD93099469BB","kiosk Enable Restart Ui Name := idpd.UI Name","",v_KIOENAREUINA); 
                if(v_IDPD!=null)
                	MainFrm.DTTObj.AddToken("C7BBF711-7FF7-4AA8-B010-FD93099469BB","C9AEEC5C-6989-42A9-9738-DE3EF236F199",1376256,"idpd.UI Name",new IDVariant(v_IDPD.UIName)); 
				v_KIOENAREUINA = new IDVariant(v_IDPD.UIName); 
				MainFrm.DTTObj.AddAssignNewValue("C7BBF711-7FF7-4AA8-B010-FD93099469BB","448C3C3A-2FD2-40F0-921A-7A81C5C02C4E",v_KIOENAREUINA); 

				
				


				// Each trace AddIf is closed by its EndIfBlk whether or not the branch ran, so add
				// or remove them together with the if they describe.
				MainFrm.DTTObj.AddIf("92E5731E-DC67-4BCE-81F3-6C9B72D807F4","IF Kiosk Enable Idle Detection","");
							MainFrm.DTTObj.AddToken("92E5731E-DC67-4BCE-81F3-6C9B72D807F4","2EB47D75-9085-49AB-A898-520DE548B221",1376256,"Kiosk Enable Idle Detection",getKIOENAIDLDET().booleanValue()); 
				if(getKIOENAIDLDET().booleanValue())
				{
					MainFrm.DTTObj.EnterIf("92E5731E-DC67-4BCE-81F3-6C9B72D807F4","IF Kiosk Enable Idle Detection","");
					
					MainFrm.DTTObj.AddIf("40D6D5D6-2D26-422B-9468-E80E754E51BF","IF Kiosk Idle Interval < 10","");
							MainFrm.DTTObj.AddToken("40D6D5D6-2D26-422B-9468-E80E754E51BF","7F6E38A9-46FF-4D93-8B2D-8E0235FBE95A",1376256,"Kiosk Idle Interval",getKIOSIDLEINTE()); 
					// Intervals below 10 are flagged and 10 itself passes. For example, 9 sets an
					// error on Kiosk Idle Interval and 10 does not.
					if (getKIOSIDLEINTE().compareTo(new IDVariant(10L), true)<0) 
					{
						MainFrm.DTTObj.EnterIf("40D6D5D6-2D26-422B-9468-E80E754E51BF","IF Kiosk Idle Interval < 10","");
						IDVariant v_ERRORMESSAGE = null;           
						MainFrm.DTTObj.AddAssign("F2928D8F-9993-4AF0-972E-AA1B354645DD","error Message := Format Message (\"deve valere almeno 10 secondi, se si abilita <em>|1<em/>\", kiosk Enable Idle Detection Ui Name, ??, ??, ??, ??)","",v_ERRORMESSAGE); 
						MainFrm.DTTObj.AddToken("F2928D8F-9993-4AF0-972E-AA1B354645DD","BFFD2211-87C4-4A2C-B3FB-B44FB8F9F19D",1376256,"kiosk Enable Idle Detection Ui Name",v_KIENIDDEUINA ); 
						// The |1 marker in the text is filled with the second argument, here the
						// idle-detection UI name.
						v_ERRORMESSAGE = IDL.FormatMessage(new IDVariant("deve valere almeno 10 secondi, se si abilita <em>|1<em/>" ),v_KIENIDDEUINA );
							MainFrm.DTTObj.AddAssignNewValue("F2928D8F-9993-4AF0-972E-AA1B354645DD","13218AE6-B0A9-44E0-91E2-488A1DF01817",v_ERRORMESSAGE); 
						MainFrm.DTTObj.AddSubProc("D8D6C3F1-97AE-447E-B19F-C12BA1539D8A","Surveytemplate.Set Property Error","");
						MainFrm.DTTObj.AddParameter("D8D6C3F1-97AE-447E-B19F-C12BA1539D8A","06F0DF27-3D34-4A5E-897C-D3710ECE3FFD","Error Text",v_ERRORMESSAGE); 
						MainFrm.DTTObj.AddParameter("D8D6C3F1-97AE-447E-B19F-C12BA1539D8A","03F7BD5B-5132-42BF-9C51-6515D0220117","Property",getKIOSIDLEINTE()); 
						// The message is recorded against the property and validation carries on,
						// so one pass can report several fields.
						this.SetPropError(new IDVariant(SURVEYTEMPLA_KIOSIDLEINTE).intValue(),v_ERRORMESSAGE.stringValue());
					}
					MainFrm.DTTObj.EndIfBlk("40D6D5D6-2D26-422B-9468-E80E754E51BF");
					MainFrm.DTTObj.AddIf("27EA5574-DB1F-4BEE-A90D-FA0281F5585C","IF C! (Kiosk Enable Restart)","");
							MainFrm.DTTObj.AddToken("27EA5574-DB1F-4BEE-A90D-FA0281F5585C","1933F7A4-BDD6-4257-8166-36D956A88E6D",1376256,"Kiosk Enable Restart",getKIOSENABREST().booleanValue()); 
					// Enabling idle detection requires restart to be enabled too. The error is
					// attached to the restart flag, not to idle detection.
					if (!getKIOSENABREST().booleanValue()) 
					{
						MainFrm.DTTObj.EnterIf("27EA5574-DB1F-4BEE-A90D-FA0281F5585C","IF C! (Kiosk Enable Restart)","");
						IDVariant v_ERRORMESSAGE = null;           
						MainFrm.DTTObj.AddAssign("B75413A7-2386-46CB-A54C-A15BB2AEC4EF","error Message := Format Message (\"deve essere settato, se si abilita anche <em>|1<em/>\", kiosk Enable Restart Ui Name, ??, ??, ??, ??)","",v_ERRORMESSAGE); 
						MainFrm.DTTObj.AddToken("B75413A7-2386-46CB-A54C-A15BB2AEC4EF","448C3C3A-2FD2-40F0-921A-7A81C5C02C4E",1376256,"kiosk Enable Restart Ui Name",v_KIOENAREUINA ); 
						v_ERRORMESSAGE = IDL.FormatMessage(new IDVariant("deve essere settato, se si abilita anche <em>|1<em/>" ),v_KIOENAREUINA );
							MainFrm.DTTObj.AddAssignNewValue("B75413A7-2386-46CB-A54C-A15BB2AEC4EF","38D333EB-6547-4FAA-A814-DEB537550C9C",v_ERRORMESSAGE); 
						MainFrm.DTTObj.AddSubProc("A2FF064B-9084-42CD-9D63-3BEBA6505E14","Surveytemplate.Set Property Error","");
						MainFrm.DTTObj.AddParameter("A2FF064B-9084-42CD-9D63-3BEBA6505E14","F493804E-EA05-4E36-A222-3BDEE13C6B58","Error Text",v_ERRORMESSAGE); 
						MainFrm.DTTObj.AddParameter("A2FF064B-9084-42CD-9D63-3BEBA6505E14","BA6A5BE8-7763-4842-8DC1-FBC9ED11EBA2","Property",getKIOSENABREST()); 
						this.SetPropError(new IDVariant(SURVEYTEMPLA_KIOSENABREST).intValue(),v_ERRORMESSAGE.stringValue());
					}
						MainFrm.DTTObj.EndIfBlk("27EA5574-DB1F-4BEE-A90D-FA0281F5585C");
					
				}
				MainFrm.DTTObj.EndIfBlk("92E5731E-DC67-4BCE-81F3-6C9B72D807F4");
				

				MainFrm.DTTObj.AddIf("DB2EE634-FF03-4919-A353-757F7CC761C4","IF Kiosk Enable Restart","");
							MainFrm.DTTObj.AddToken("DB2EE634-FF03-4919-A353-757F7CC761C4","1933F7A4-BDD6-4257-8166-36D956A88E6D",1376256,"Kiosk Enable Restart",getKIOSENABREST().booleanValue()); 
				if(getKIOSENABREST().booleanValue())
				{
					MainFrm.DTTObj.EnterIf("DB2EE634-FF03-4919-A353-757F7CC761C4","IF Kiosk Enable Restart","");
					
					
					MainFrm.DTTObj.AddIf("ECA7931B-F425-4F58-A8C7-D81628417DFC","IF Kiosk Restart Interval < 10","");
							MainFrm.DTTObj.AddToken("ECA7931B-F425-4F58-A8C7-D81628417DFC","F50E0BD5-9008-4627-B79C-E372BC9A7F57",1376256,"Kiosk Restart Interval",getKIOSRESTINTE()); 
					// This uses the same threshold as the idle interval: 9 is rejected and 10 is
					// accepted. It runs whenever restart is enabled, whether or not idle detection
					// is on.
					if (getKIOSRESTINTE().compareTo(new IDVariant(10L), true)<0) 
					{
						MainFrm.DTTObj.EnterIf("ECA7931B-F425-4F58-A8C7-D81628417DFC","IF Kiosk Restart Interval < 10","");
						IDVariant v_ERRORMESSAGE = null;           
						MainFrm.DTTObj.AddAssign("6290AED0-FED4-4C5E-A48E-43DF73316D27","error Message := Format Message (\"deve essere maggiore di 10 secondi, se si abilita <em>|1<em/>\", kiosk Enable Restart Ui Name, ??, ??, ??, ??)","",v_ERRORMESSAGE); 
						MainFrm.DTTObj.AddToken("6290AED0-FED4-4C5E-A48E-43DF73316D27","448C3C3A-2FD2-40F0-921A-7A81C5C02C4E",1376256,"kiosk Enable Restart Ui Name",v_KIOENAREUINA ); 
						v_ERRORMESSAGE = IDL.FormatMessage(new IDVariant("deve essere maggiore di 10 secondi, se si abilita <em>|1<em/>" ),v_KIOENAREUINA );
							MainFrm.DTTObj.AddAssignNewValue("6290AED0-FED4-4C5E-A48E-43DF73316D27","8925CB34-6196-40B2-8374-7D6DCD7AF7F2",v_ERRORMESSAGE); 
						MainFrm.DTTObj.AddSubProc("9CD40157-FA0E-49AC-B62A-AFB5C2914E11","Surveytemplate.Set Property Error","");
						MainFrm.DTTObj.AddParameter("9CD40157-FA0E-49AC-B62A-AFB5C2914E11","CF86817B-3702-42AB-9E90-E6844113ED39","Error Text",v_ERRORMESSAGE); 
						MainFrm.DTTObj.AddParameter("9CD40157-FA0E-49AC-B62A-AFB5C2914E11","7136AEE1-4843-4BF6-9747-CD60B4D1B986","Property",getKIOSRESTINTE()); 
						this.SetPropError(new IDVariant(SURVEYTEMPLA_KIOSRESTINTE).intValue(),v_ERRORMESSAGE.stringValue());
					}
					MainFrm.DTTObj.EndIfBlk("ECA7931B-F425-4F58-A8C7-D81628417DFC");
					
				}
				MainFrm.DTTObj.EndIfBlk("DB2EE634-FF03-4919-A353-757F7CC761C4");
				
			}   
			MainFrm.DTTObj.EndIfBlk("1A81E5BD-43E9-4AEF-8A3B-06EEF1A431EA");
			
			
			
			// Counts iterations for CheckLoop and for the count passed to EndForEach.
			loopIndex89=0;
			MainFrm.DTTObj.AddForEach("5EA8968D-9D44-4983-BEED-D651AD890A2C","FOR EACH Questions ROW","");
			// Every question is validated, not only up to the first failure. Only CheckLoop can
			// end the loop early.
			for(Object Object5EA8968D = QUESTIONS.GetLoopCollection().listIterator();((ListIterator)Object5EA8968D).hasNext(); )

			{
				q=(Question)((ListIterator)Object5EA8968D).next();
				loopIndex89++;
				// Leaves the loop when the trace rejects this iteration count.
				if(!MainFrm.DTTObj.CheckLoop("5EA8968D-9D44-4983-BEED-D651AD890A2C",loopIndex89))
					break;
				IDVariant  v_QUESTIVALIDA = null;           
				MainFrm.DTTObj.AddAssign("990A819F-C290-4512-98B0-526D8E0A6C80","question Validated := Question q.Validate (??, ??)","",v_QUESTIVALIDA); 
							v_QUESTIVALIDA = new IDVariant(q.Validate()); 
				MainFrm.DTTObj.AddAssignNewValue("990A819F-C290-4512-98B0-526D8E0A6C80","EA4E7298-9E24-4334-8878-14874BC5BE05",v_QUESTIVALIDA); 

				
				MainFrm.DTTObj.AddIf("EE792CBA-E672-4A72-9BEB-C770608915C7","IF question Validated == false","");
							MainFrm.DTTObj.AddToken("EE792CBA-E672-4A72-9BEB-C770608915C7","EA4E7298-9E24-4334-8878-14874BC5BE05",1376256,"question Validated",v_QUESTIVALIDA); 
							MainFrm.DTTObj.AddToken("EE792CBA-E672-4A72-9BEB-C770608915C7","78B75DA4-DBDF-11D4-900E-726096000000",589824,"false",new IDVariant(0L)); 
				// The result of Validate is wrapped in an IDVariant and compared to 0, which the
				// trace labels false.
				if (v_QUESTIVALIDA.equals(new IDVariant(0L), true)) 
				{
					MainFrm.DTTObj.EnterIf("EE792CBA-E672-4A72-9BEB-C770608915C7","IF question Validated == false","");
					IDVariant v_ERRORMESSAGE = null;
					MainFrm.DTTObj.AddAssign("6C6BC2BF-82E6-45CF-AB4C-36A8104CCBA9","error Message := Format Message (\"La domanda |1 non è corretta\", Question q.Sequence, ??, ??, ??, ??)","",v_ERRORMESSAGE); 
					if(q!=null)
												MainFrm.DTTObj.AddToken("6C6BC2BF-82E6-45CF-AB4C-36A8104CCBA9","BAAB8276-6583-428D-A8C8-8880510C16A6",1376256,"Question q.Sequence",q.getSEQUENCE());
													// The question's Sequence goes into the text because
													// the error is not attached to the question itself.
													v_ERRORMESSAGE = IDL.FormatMessage(new IDVariant("La domanda |1 non è corretta"),q.getSEQUENCE());
				                      MainFrm.DTTObj.AddAssignNewValue("6C6BC2BF-82E6-45CF-AB4C-36A8104CCBA9","9A2A0E8F-ABBA-45D4-88CA-527BFEC08502",v_ERRORMESSAGE); 
					MainFrm.DTTObj.AddSubProc("DEBCF8EA-2159-42EA-890B-7F7214B88FB2","Surveytemplate.Set Property Error","");
					MainFrm.DTTObj.AddParameter("DEBCF8EA-2159-42EA-890B-7F7214B88FB2","CB4B18FF-E651-41A1-A0B9-0EF986858DE4","Error Text",v_ERRORMESSAGE); 
					MainFrm.DTTObj.AddParameter("DEBCF8EA-2159-42EA-890B-7F7214B88FB2","F265FE98-2240-4B45-90D6-1CEC807C983C","Property",new IDVariant(GetPropertyIndex(new IDVariant("QUESTIONS").stringValue(),new IDVariant(-1L).booleanValue(),new IDVariant(-1L).booleanValue(),new IDVariant(-1L).booleanValue(),new IDVariant(-1L).booleanValue()))); 
					// A failing question is reported on the QUESTIONS collection property, looked
					// up by name, so every failing question targets the same property.
					this.SetPropError(new IDVariant(GetPropertyIndex(new IDVariant("QUESTIONS").stringValue(),new IDVariant(-1L).booleanValue(),new IDVariant(-1L).booleanValue(),new IDVariant(-1L).booleanValue(),new IDVariant(-1L).booleanValue())).intValue(),v_ERRORMESSAGE.stringValue());
				}		
				MainFrm.DTTObj.EndIfBlk("EE792CBA-E672-4A72-9BEB-C770608915C7");
			}
			MainFrm.DTTObj.EndForEach("5EA8968D-9D44-4983-BEED-D651AD890A2C","FOR EACH Questions ROW","",loopIndex89);
			MainFrm.DTTObj.ExitProc("9F157982-7B3F-4D2E-8646-6B4880A1320E","On Validate","",0,"Surveytemplate");
		}
		catch(Exception e)
		{
			// Exceptions are traced and passed to ErrObj.ProcError, not rethrown, so the caller
			// sees a normal return. The ExitProc below closes the trace entry that EnterProc
			// opened.
			MainFrm.DTTObj.AddException("9F157982-7B3F-4D2E-8646-6B4880A1320E","On Validate","",e);
			MainFrm.ErrObj.ProcError("Surveytemplate","OnValidate",e ); 
			MainFrm.DTTObj.ExitProc("9F157982-7B3F-4D2E-8646-6B4880A1320E","On Validate","",0,"Surveytemplate");
		}
	}


	
}
