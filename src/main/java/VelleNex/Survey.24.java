package VelleNex;
import com.progamma.IDL;
import com.progamma.IDMap;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.IDDocument;

public class Survey extends IDDocument
{
	/**
	 * Supplies the trace object (DTTObj) and the error reporter (ErrObj) used by every method
	 * here.
	 */
	private MyWebEntryPoint MainFrm; //Link to MainFrm instance
	/**
	 * Passed to Recipient.create so the new recipient can reach the database.
	 */
	private	IMDBObj	IMDB;	//Object to access the DB
 
	/**
	 * Set by createRecipeint only after the recipient has been saved. It stays null otherwise.
	 */
	public Recipient RECIPIENT = null;

	/**
	 * Builds a Recipient from the recipient type, ID and sub ID in a JSON response. It saves the
	 * recipient, links it to this Survey, then saves the Survey. Returns 0 when the work
	 * completes, when a save fails inside the inner try, or when tracing declines entry. Returns
	 * -1 when any other exception reaches the outer handler.
	 */
	public int createRecipeint(IDVariant response) {
		StringBuffer Err = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;

		try
		{
			TransCount = 0;
			// If the trace object refuses entry, the method returns 0 without parsing or saving
			// anything.
			if (!MainFrm.DTTObj.EnterProc("1ECDAFF1-9E5D-4A76-84C7-71D6DF6F697F", "create Recipeint", "create recipient based on recipient type in response",3,"Survey"))
				return 0;
			
			MainFrm.DTTObj.AddParameter("1ECDAFF1-9E5D-4A76-84C7-71D6DF6F697F","F97299AE-71DC-45AC-9A7B-7B0DB868E1C7","response",response);
			
			//Process Block
			IDVariant v_RECIPIENTYPE = null;
			MainFrm.DTTObj.AddAssign("F5FED350-3891-4F3F-8B76-91CCA7DC77A1","recipient Type := get Recipient Type From Response (response)","",v_RECIPIENTYPE);
			
			MainFrm.DTTObj.AddToken("F5FED350-3891-4F3F-8B76-91CCA7DC77A1","F97299AE-71DC-45AC-9A7B-7B0DB868E1C7",1376256,"response",response);
			// The response is parsed three times, once by each getter. Each getter returns an
			// empty IDVariant on a parse or cast failure rather than throwing.
			v_RECIPIENTYPE = getRecipientTypeFromResponse(response);
			MainFrm.DTTObj.AddAssignNewValue("F5FED350-3891-4F3F-8B76-91CCA7DC77A1","F1DE6B29-DC0B-42E4-8272-5EBB5C9660A0",v_RECIPIENTYPE);
			
			//Process Block
			IDVariant v_ID = null;
			MainFrm.DTTObj.AddAssign("A171669C-CEC1-4252-9A82-D1F8084B0CA1","ID := get ID From Response (response)","",v_ID);
			
			MainFrm.DTTObj.AddToken("A171669C-CEC1-4252-9A82-D1F8084B0CA1","F97299AE-71DC-45AC-9A7B-7B0DB868E1C7",1376256,"response",response);
			v_ID = getIDFromResponse(response);
			MainFrm.DTTObj.AddAssignNewValue("A171669C-CEC1-4252-9A82-D1F8084B0CA1","15D1CBE2-D161-4D95-8324-5A738B93B268",v_ID);
			
			//Process Block
			IDVariant v_SUBID = null;
			MainFrm.DTTObj.AddAssign("73C0EE05-EBBF-4A44-A26E-6113E39E1BD2","sub ID := get SubID From Response (response)","",v_SUBID);
			
			MainFrm.DTTObj.AddToken("73C0EE05-EBBF-4A44-A26E-6113E39E1BD2","F97299AE-71DC-45AC-9A7B-7B0DB868E1C7",1376256,"response",response);
			v_SUBID = getSubIDFromResponse(response);
			MainFrm.DTTObj.AddAssignNewValue("73C0EE05-EBBF-4A44-A26E-6113E39E1BD2","E2B3265D-4EB4-40B3-A59C-28A77EE17AB2",v_SUBID);
			
			//Process Block
			Recipient v_RECIPIENT = null;
			MainFrm.DTTObj.AddAssign("D173048C-A113-46BF-813F-201791BAD5EB","recipient := null   ","",v_RECIPIENT);
			v_RECIPIENT = null;
			MainFrm.DTTObj.AddAssignNewValue("D173048C-A113-46BF-813F-201791BAD5EB","2D7606D8-C7FC-416C-8BEB-F62D520C9BD7",v_RECIPIENT);
			
			//Switch
			MainFrm.DTTObj.AddSwitch("C8184635-5438-4C28-9D8D-5245A9455784","SWITCH (recipient Type)","");
			MainFrm.DTTObj.AddToken("C8184635-5438-4C28-9D8D-5245A9455784","F1DE6B29-DC0B-42E4-8272-5EBB5C9660A0",1376256,"recipient Type",v_RECIPIENTYPE);
			// The switch on a constant has only a default arm, so it works as a breakable block.
			// Each matching branch exits with break, so at most one Recipient.create runs. A type
			// matching no branch leaves recipient null.
			switch (1)
			{
				default :
				{
				// "Cittadino" and "Employee" share one branch and are keyed by the top-level ID.
				if (v_RECIPIENTYPE.equals(new IDVariant("Cittadino")) || v_RECIPIENTYPE.equals(new IDVariant("Employee")))
				{
					MainFrm.DTTObj.EnterSwitch("AD1DD138-68FB-47F5-8385-EF132728D177","CASE Employee:","");
					MainFrm.DTTObj.AddToken("AD1DD138-68FB-47F5-8385-EF132728D177","90EFAC5C-D159-4BED-BE5D-1FE8A66475A5",589824,"Cittadino",new IDVariant("Cittadino"));
					MainFrm.DTTObj.AddToken("AD1DD138-68FB-47F5-8385-EF132728D177","275AF5B3-3053-41A8-A7F5-68BB7EE33F0C",589824,"Employee",new IDVariant("Employee"));
					//Process Block
					MainFrm.DTTObj.AddAssign("46BB0C19-792A-4129-B9AF-4D5CAC07CEC2","recipient := Recipient.create (recipient Type, To Integer (ID))","",v_RECIPIENT);
					MainFrm.DTTObj.AddToken("46BB0C19-792A-4129-B9AF-4D5CAC07CEC2","F1DE6B29-DC0B-42E4-8272-5EBB5C9660A0",1376256,"recipient Type",v_RECIPIENTYPE);
					MainFrm.DTTObj.AddToken("46BB0C19-792A-4129-B9AF-4D5CAC07CEC2","15D1CBE2-D161-4D95-8324-5A738B93B268",1376256,"ID",v_ID);
					v_RECIPIENT = Recipient.create(v_RECIPIENTYPE,IDL.ToInteger(v_ID), MainFrm, IMDB);
					MainFrm.DTTObj.AddAssignNewValue("46BB0C19-792A-4129-B9AF-4D5CAC07CEC2","2D7606D8-C7FC-416C-8BEB-F62D520C9BD7",v_RECIPIENT);
					break;
				}
				// A "Contact" recipient is keyed by the sub ID, not the top-level ID.
				if (v_RECIPIENTYPE.equals(new IDVariant("Contact")))
				{
					MainFrm.DTTObj.EnterSwitch("B7FF576F-DEA7-4CAE-ADA7-1C20DBE8F8FD","CASE Contact:","");
					MainFrm.DTTObj.AddToken("B7FF576F-DEA7-4CAE-ADA7-1C20DBE8F8FD","33FF940F-4864-4C48-B821-E812BB081031",589824,"Contact",new IDVariant("Contact"));
					//Process Block
					MainFrm.DTTObj.AddAssign("3FA803D7-D8B2-435B-887B-19E783C34A58","recipient := Recipient.create (recipient Type, To Integer (sub ID))","",v_RECIPIENT);
					MainFrm.DTTObj.AddToken("3FA803D7-D8B2-435B-887B-19E783C34A58","F1DE6B29-DC0B-42E4-8272-5EBB5C9660A0",1376256,"recipient Type",v_RECIPIENTYPE);
					MainFrm.DTTObj.AddToken("3FA803D7-D8B2-435B-887B-19E783C34A58","E2B3265D-4EB4-40B3-A59C-28A77EE17AB2",1376256,"sub ID",v_SUBID);
					v_RECIPIENT = Recipient.create(v_RECIPIENTYPE,IDL.ToInteger(v_SUBID), MainFrm, IMDB);
					MainFrm.DTTObj.AddAssignNewValue("3FA803D7-D8B2-435B-887B-19E783C34A58","2D7606D8-C7FC-416C-8BEB-F62D520C9BD7",v_RECIPIENT);
					break;
				}
				} //end case
			} //end switch
			MainFrm.DTTObj.EndSwitchBlk("C8184635-5438-4C28-9D8D-5245A9455784");
			
			//If Block
			try
			{
				MainFrm.DTTObj.AddIf("C15FD9E4-A57B-4D65-A092-A86CBC97FD3F","IF C! (recipient)","");
				MainFrm.DTTObj.AddToken("C15FD9E4-A57B-4D65-A092-A86CBC97FD3F","2D7606D8-C7FC-416C-8BEB-F62D520C9BD7",1376256,"recipient",v_RECIPIENT != null);
				// A null recipient means no branch matched the type. The message is logged and
				// nothing is saved. The method still returns 0.
				if (v_RECIPIENT == null)
				{
					MainFrm.DTTObj.EnterIf("C15FD9E4-A57B-4D65-A092-A86CBC97FD3F","IF C! (recipient)","");
					// |1, |2 and |3 in the message are filled, in order, with the recipient type,
					// ID and sub ID.
					MainFrm.DTTObj.Add(IDL.FormatMessage(new IDVariant("The recipient was not created for RecipientType: |1, ID: |2, SubID: |3"),v_RECIPIENTYPE,v_ID,v_SUBID).stringValue(),new IDVariant(999L).intValue(),new IDVariant(1L).intValue());
				}
				else
				{
					MainFrm.DTTObj.EnterElse("4E6D98BB-0683-428C-A3A0-922CE59FD949","ELSE","","C15FD9E4-A57B-4D65-A092-A86CBC97FD3F");
					MainFrm.DTTObj.AddSubProc("987EA99C-1748-4C2A-B524-8FACAA7CF0C7","recipient.Save To DB","");
					MainFrm.DTTObj.AddParameter("987EA99C-1748-4C2A-B524-8FACAA7CF0C7","8282CD1E-2B0C-44EE-9969-5E7D93864E3A","Children Level",new IDVariant(0L));
					// The recipient is saved before its ID is read. The Survey therefore stores
					// whatever ID the recipient holds after its own save.
					v_RECIPIENT.SaveToDB(new IDVariant(0L).intValue());
					//Process Block
					MainFrm.DTTObj.AddAssign("C6B7AB86-DB85-47D9-BC6D-B8F2C6C69E8F","Recipient ID := recipient.ID","",getRECIPIENTID());
					if (v_RECIPIENT != null)
					MainFrm.DTTObj.AddToken("C6B7AB86-DB85-47D9-BC6D-B8F2C6C69E8F","2D7606D8-C7FC-416C-8BEB-F62D520C9BD7",1376256,"recipient.ID",v_RECIPIENT.getID());
					setRECIPIENTID(v_RECIPIENT.getID());
					MainFrm.DTTObj.AddAssignNewValue("C6B7AB86-DB85-47D9-BC6D-B8F2C6C69E8F","FEF84DBC-BD6E-4585-A378-DEEDBD95E667",getRECIPIENTID());
					//Process Block
					MainFrm.DTTObj.AddAssign("6B6A70C8-A2A7-4DE5-BB50-44A781C0452A","Recipient := recipient","",RECIPIENT);
					MainFrm.DTTObj.AddToken("6B6A70C8-A2A7-4DE5-BB50-44A781C0452A","2D7606D8-C7FC-416C-8BEB-F62D520C9BD7",1376256,"recipient",v_RECIPIENT);
					// The public RECIPIENT field is assigned only on this path, after the
					// recipient has been saved.
					RECIPIENT = v_RECIPIENT;
					MainFrm.DTTObj.AddAssignNewValue("6B6A70C8-A2A7-4DE5-BB50-44A781C0452A","337E3B71-5B22-4128-9C63-C6B4AC07684F",RECIPIENT);
					//Process Block
					MainFrm.DTTObj.AddSubProc("D78712B4-D94F-4A55-B010-264B72BFAF57","Survey.Save To DB","");
					MainFrm.DTTObj.AddParameter("D78712B4-D94F-4A55-B010-264B72BFAF57","E0EEA9A8-14BA-48A7-98D2-D5A6FB27D3DC","Children Level",new IDVariant(0L));
					// The Survey is saved last, so the stored record carries the recipient ID set
					// just above.
					SaveToDB(new IDVariant(0L).intValue());
				}
				MainFrm.DTTObj.EndIfBlk("C15FD9E4-A57B-4D65-A092-A86CBC97FD3F");
			}
			catch (Exception e9)
			{
			MainFrm.DTTObj.AddException("9027821C-B578-4857-A0AB-E5F858E26443","CATCH","",e9,true);
			MainFrm.DTTObj.Add(IDL.FormatMessage(new IDVariant("Unable to create recipient for RecipientType: |1, ID: |2, SubID: |3"),v_RECIPIENTYPE,v_ID,v_SUBID).stringValue(),new IDVariant(999L).intValue(),new IDVariant(1L).intValue());
			}
			
			
			MainFrm.DTTObj.ExitProc("1ECDAFF1-9E5D-4A76-84C7-71D6DF6F697F", "create Recipeint", "create recipient based on recipient type in response",3,"Survey");
		}
		catch (Exception _e)
		{
			MainFrm.DTTObj.AddException("1ECDAFF1-9E5D-4A76-84C7-71D6DF6F697F", "create Recipeint", "create recipient based on recipient type in response",_e);
			// Exceptions are reported through ErrObj and not rethrown. ExitProc is still called so
			// the trace stays balanced.
			MainFrm.ErrObj.ProcError("Survey","createRecipeint",_e);
			MainFrm.DTTObj.ExitProc("1ECDAFF1-9E5D-4A76-84C7-71D6DF6F697F", "create Recipeint", "create recipient based on recipient type in response",3,"Survey");
			return -1;
		}
			
		return ReturnStatus;
	}
	/**
	 * Parses the response as JSON and reads its "recipientType" entry. The parsed value must be a
	 * JSON object. Anything else fails the IDMap cast and falls through to the catch.
	 */
	private IDVariant getRecipientTypeFromResponse(IDVariant response) {
		StringBuffer Err = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;

		try
		{
			TransCount = 0;
			if (!MainFrm.DTTObj.EnterProc("C4C82709-4E1E-41AE-BDDE-CA83748DC040", "get Recipient Type From Response", "get recipient type in json response received from Qiacer",2,"Survey"))
				return new IDVariant();
			
			MainFrm.DTTObj.AddParameter("C4C82709-4E1E-41AE-BDDE-CA83748DC040","645AB25D-F5F6-4FEE-AE3A-CBF76BA28BA2","response",response);
			
			//Process Block
			Object O = null;
			MainFrm.DTTObj.AddAssign("DF004B5C-A163-4A4E-941E-F350798E823D","o := JSON.Parse (response)","",O);
			
			MainFrm.DTTObj.AddToken("DF004B5C-A163-4A4E-941E-F350798E823D","645AB25D-F5F6-4FEE-AE3A-CBF76BA28BA2",1376256,"response",response);
			O = IDL.JSON_Parse(response.stringValue());
			MainFrm.DTTObj.AddAssignNewValue("DF004B5C-A163-4A4E-941E-F350798E823D","F144937A-E677-419D-907D-BB2B6CAE6C9C",O);
			
			//Process Block
			IDMap v_IDM = null;
			MainFrm.DTTObj.AddAssign("82002B2A-4B29-4901-93BC-7D7ABAA7C6A7","idm := Cast (o)","",v_IDM);
			
			MainFrm.DTTObj.AddToken("82002B2A-4B29-4901-93BC-7D7ABAA7C6A7","F144937A-E677-419D-907D-BB2B6CAE6C9C",1376256,"o",O);
			// A JSON array or scalar makes this cast throw ClassCastException. The catch then
			// yields an empty IDVariant.
			v_IDM = (IDMap) O;
			MainFrm.DTTObj.AddAssignNewValue("82002B2A-4B29-4901-93BC-7D7ABAA7C6A7","7AF0C67C-8AE3-46C0-A26A-D100D398CC0C",v_IDM);
			
			//Process Block
			IDVariant v_RECIPIENTYPE = null;
			MainFrm.DTTObj.AddAssign("B2C38B43-4671-49C0-97B5-962A31945E20","recipient Type := idm.Get Value (\"recipientType\")","",v_RECIPIENTYPE);
			if (v_IDM != null)
				MainFrm.DTTObj.AddToken("B2C38B43-4671-49C0-97B5-962A31945E20","7AF0C67C-8AE3-46C0-A26A-D100D398CC0C",1376256,"idm.Get Value (\"recipientType\")",v_IDM.get_Value(new IDVariant("recipientType")));
			v_RECIPIENTYPE = v_IDM.get_Value(new IDVariant("recipientType"));
			MainFrm.DTTObj.AddAssignNewValue("B2C38B43-4671-49C0-97B5-962A31945E20","F101EEF5-3E68-4620-BEC1-1C056DAB285E",v_RECIPIENTYPE);
			
			MainFrm.DTTObj.AddReturn("314836D2-F92A-44FC-9560-8785A9D102E7","RETURN recipient Type","",v_RECIPIENTYPE);
			MainFrm.DTTObj.ExitProc("C4C82709-4E1E-41AE-BDDE-CA83748DC040", "get Recipient Type From Response", "get recipient type in json response received from Qiacer",2,"Survey");
			return v_RECIPIENTYPE;
		}
		catch (Exception _e)
		{
			MainFrm.DTTObj.AddException("C4C82709-4E1E-41AE-BDDE-CA83748DC040", "get Recipient Type From Response", "get recipient type in json response received from Qiacer",_e);
			MainFrm.ErrObj.ProcError("Survey","getRecipientTypeFromResponse",_e);
			MainFrm.DTTObj.ExitProc("C4C82709-4E1E-41AE-BDDE-CA83748DC040", "get Recipient Type From Response", "get recipient type in json response received from Qiacer",2,"Survey");
		}
			
		// Reached only after an exception. The caller gets an empty IDVariant, not null.
		return new IDVariant();
	}
	/**
	 * Reports the "error" entry of the JSON response as a boolean. Returns false when tracing
	 * declines entry or when parsing, casting or reading throws. A malformed response therefore
	 * reads as "no error".
	 */
	private boolean isErrorInResponse(IDVariant response) {
		StringBuffer Err = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;

		try
		{
			TransCount = 0;
			if (!MainFrm.DTTObj.EnterProc("FFE70A7C-4C02-4F51-B4AA-7E6B094F85E7", "is Error In Response", "check for error = True/False in json response received from Qiacer",2,"Survey"))
				return false;
			
			MainFrm.DTTObj.AddParameter("FFE70A7C-4C02-4F51-B4AA-7E6B094F85E7","B9987D42-E306-44FC-9C15-7B82FB16BAA3","response",response);
			
			//Process Block
			Object O = null;
			MainFrm.DTTObj.AddAssign("7C79AC64-FE3B-413F-8228-EADC1674019A","o := JSON.Parse (response)","",O);
			
			MainFrm.DTTObj.AddToken("7C79AC64-FE3B-413F-8228-EADC1674019A","B9987D42-E306-44FC-9C15-7B82FB16BAA3",1376256,"response",response);
			O = IDL.JSON_Parse(response.stringValue());
			MainFrm.DTTObj.AddAssignNewValue("7C79AC64-FE3B-413F-8228-EADC1674019A","5D79AAB8-00F3-4C59-B3DC-FD9FD8151E3A",O);
			
			//Process Block
			IDMap v_IDM = null;
			MainFrm.DTTObj.AddAssign("C1B21179-9B2E-4589-B616-CFA4E7E1204B","idm := Cast (o)","",v_IDM);
			
			MainFrm.DTTObj.AddToken("C1B21179-9B2E-4589-B616-CFA4E7E1204B","5D79AAB8-00F3-4C59-B3DC-FD9FD8151E3A",1376256,"o",O);
			v_IDM = (IDMap) O;
			MainFrm.DTTObj.AddAssignNewValue("C1B21179-9B2E-4589-B616-CFA4E7E1204B","A7668E1C-7212-4F27-A708-C133AE2F2AAF",v_IDM);
			
			//Process Block
			IDVariant v_ERROR = null;
			MainFrm.DTTObj.AddAssign("27840F3C-BC20-4037-85F5-A6E1A3B74396","error := idm.Get Value (\"error\")","",v_ERROR);
			if (v_IDM != null)
				MainFrm.DTTObj.AddToken("27840F3C-BC20-4037-85F5-A6E1A3B74396","A7668E1C-7212-4F27-A708-C133AE2F2AAF",1376256,"idm.Get Value (\"error\")",v_IDM.get_Value(new IDVariant("error")));
			v_ERROR = v_IDM.get_Value(new IDVariant("error"));
			MainFrm.DTTObj.AddAssignNewValue("27840F3C-BC20-4037-85F5-A6E1A3B74396","224F5A4A-7B0C-454A-8659-8248AA625A4A",v_ERROR);
			
			MainFrm.DTTObj.AddReturn("EE7C3EB0-9EB6-47C5-9422-59B742E32D2B","RETURN error","",v_ERROR.booleanValue());
			MainFrm.DTTObj.ExitProc("FFE70A7C-4C02-4F51-B4AA-7E6B094F85E7", "is Error In Response", "check for error = True/False in json response received from Qiacer",2,"Survey");
			// The value is converted with booleanValue, so the result depends on how IDVariant
			// maps the stored JSON value to a boolean.
			return v_ERROR.booleanValue();
		}
		catch (Exception _e)
		{
			MainFrm.DTTObj.AddException("FFE70A7C-4C02-4F51-B4AA-7E6B094F85E7", "is Error In Response", "check for error = True/False in json response received from Qiacer",_e);
			MainFrm.ErrObj.ProcError("Survey","isErrorInResponse",_e);
			MainFrm.DTTObj.ExitProc("FFE70A7C-4C02-4F51-B4AA-7E6B094F85E7", "is Error In Response", "check for error = True/False in json response received from Qiacer",2,"Survey");
		}
			
		return false;
	}
}
