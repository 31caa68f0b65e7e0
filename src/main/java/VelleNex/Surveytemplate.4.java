package VelleNex;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.IWebEntryPoint;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.DOMDProp;
import com.progamma.doc.IDCollection;
import com.progamma.doc.IDDocument;
import com.progamma.is.Glb;
import com.progamma.is.WebEntryPoint;
import com.progamma.is.WebForm;
import java.util.ListIterator;

public class Surveytemplate extends IDDocument
{
	private MyWebEntryPoint MainFrm;
	private IMDBObj IMDB;
	private static String ClassName = null;
	public IDCollection QUESTIONS = new IDCollection();
	/**
	 * Class factory: while no class name has been set, the plain Surveytemplate is built directly;
	 * otherwise the document named by SetClassName is created through the application, so it must
	 * be a Surveytemplate subclass or the cast fails.
	 */
	public static Surveytemplate CreateSurveytemplate(Object mainfrm, Object imdb, Object mainfrmCF)
	{
		Surveytemplate newobj = null;
		if(ClassName == null)
			newobj = new Surveytemplate((MyWebEntryPoint) mainfrm, (IMDBObj) imdb);
		else {
			// The factory path needs an entry point; when neither argument is given, null is
			// returned.
			if (mainfrm == null)
				mainfrm = mainfrmCF;
			if (mainfrm != null) {
				IWebEntryPoint app = ((IWebEntryPoint) mainfrm).GetApplication();
				if (ClassName.lastIndexOf('.') == -1) {
					newobj = (Surveytemplate) app.CreateDocument(ClassName);
				} else {
					// A dotted class name is split at its last dot: "a.b.Doc" gives component
					// namespace "a.b" and document name "Doc"; a name without a dot is created by
					// the application itself.
					String CompNameSpace = ClassName.substring(0, ClassName.lastIndexOf('.'));
					WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
					if (cmp != null)
						newobj = (Surveytemplate) cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.') + 1));
					else {
						// An unknown component is only logged, and the caller receives null.
						app.getDTTObj().AddMsg(1, "", 191, "CreateSurveytemplate", "Can't find component " + CompNameSpace + " while handling Surveytemplate class factory");
						app.getDTTObj().AddParameter("", "", "ClassName", ClassName);
					}
				}
			}
		}
		return newobj;
	}	
	/**
	 * Set this before the first CreateSurveytemplate call so every later instance comes from the
	 * named class.
	 */
	public static synchronized void SetClassName(String cn){ ClassName = cn;}
	/**
	 * The metadata is reached through a static getter, so the new concept applies to every
	 * instance, and the lock covers just this one property.
	 */
	public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept)
	{
		DOMDObj MD = GetDOMD_Surveytemplate();
		DOMDProp MPR = MD.GetProp(PropIdx.intValue());
		synchronized(MPR)
		{
			MPR.Concept = Concept.stringValue();
		}
	}
	public WebForm Show(int OpenAs)
	{
		DOMDObj MD = GetMD();
		IDVariant ClassName = new IDVariant(MD.FormName);
		// OnShow may change the form name; an empty name makes Show return null and open no form.
		OnShow(ClassName);
		if(ClassName.stringValue().length() > 0)
			return WebForm.NewInstance((WebEntryPoint) GetMainFrm(), (IMDBObj) GetIMDB(), ClassName.stringValue(), OpenAs, this);
		else
			return null;
	}
	public static boolean IsMyInstance(Object obj){ return obj instanceof Surveytemplate;}	
	/**
	 * The short name drops the package and its dot: "VelleNex.Surveytemplate" loses 14 + 1
	 * characters and becomes "Surveytemplate".
	 */
	public static String GetClassName(boolean FullName){ return FullName ? Surveytemplate.class.getName() : (Glb.ClassWithPackage(Surveytemplate.class) ? Surveytemplate.class.getName().substring((Surveytemplate.class.getPackage().getName().length()+1)) : Surveytemplate.class.getName());}
	
	/**
	 * Replaces a non-positive restart interval with 10 and a non-positive idle interval with 30;
	 * positive values are kept. Returns 0 even when tracing refuses entry, and -1 only after an
	 * exception.
	 */
	private int initializeKioskTimeIntervals() 
	{
		StringBuffer ErrTxt = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;
		try
		{
			TransCount = 0;
			if(!MainFrm.DTTObj.EnterProc("03692F41-83E2-4131-B370-675AD8AAB935", "initialize Kiosk Time Intervals", "sets the default values in the properties associated with timers", 3, "Surveytemplate"))
				return 0;
			MainFrm.DTTObj.AddIf("0D323110-BF97-4409-B2FD-9F7D6D7D3DCA", "IF Kiosk Restart Interval <= 0", "");
			MainFrm.DTTObj.AddToken("0D323110-BF97-4409-B2FD-9F7D6D7D3DCA", "F50E0BD5-9008-4627-B79C-E372BC9A7F57", 1376256, "Kiosk Restart Interval", getKIOSRESTINTE());
			if(getKIOSRESTINTE().compareTo(new IDVariant(0L), true)<=0)
			{
				MainFrm.DTTObj.EnterIf("0D323110-BF97-4409-B2FD-9F7D6D7D3DCA", "IF Kiosk Restart Interval <= 0", "");
				// The trace records the old value before the assignment and the new value after
				// it, so the three calls must stay in this order.
				MainFrm.DTTObj.AddAssign("D2D2FB6B-11A2-41B7-AB6C-96AE00A1AA40", "Kiosk Restart Interval := C10", "", getKIOSRESTINTE());
				setKIOSRESTINTE(new IDVariant(10L));
				MainFrm.DTTObj.AddAssignNewValue("D2D2FB6B-11A2-41B7-AB6C-96AE00A1AA40", "F50E0BD5-9008-4627-B79C-E372BC9A7F57", getKIOSRESTINTE());
			}
			MainFrm.DTTObj.EndIfBlk("0D323110-BF97-4409-B2FD-9F7D6D7D3DCA");
			MainFrm.DTTObj.AddIf("86D5D325-0A1B-4105-B508-05A011FDD4CB", "IF Kiosk Idle Interval <= 0", "");
			MainFrm.DTTObj.AddToken("86D5D325-0A1B-4105-B508-05A011FDD4CB", "7F6E38A9-46FF-4D93-8B2D-8E0235FBE95A", 1376256, "Kiosk Idle Interval", getKIOSIDLEINTE());
			if(getKIOSIDLEINTE().compareTo(new IDVariant(0L), true)<=0)
			{
				MainFrm.DTTObj.EnterIf("86D5D325-0A1B-4105-B508-05A011FDD4CB", "IF Kiosk Idle Interval <= 0", "");
				MainFrm.DTTObj.AddAssign("E7F2D393-4B7E-4AA2-ADD5-F5C1EEE75643", "Kiosk Idle Interval := C30", "", getKIOSIDLEINTE());
				setKIOSIDLEINTE(new IDVariant(30L));
				MainFrm.DTTObj.AddAssignNewValue("E7F2D393-4B7E-4AA2-ADD5-F5C1EEE75643", "7F6E38A9-46FF-4D93-8B2D-8E0235FBE95A", getKIOSIDLEINTE());
			}
			MainFrm.DTTObj.EndIfBlk("86D5D325-0A1B-4105-B508-05A011FDD4CB");
			MainFrm.DTTObj.ExitProc("03692F41-83E2-4131-B370-675AD8AAB935", "initialize Kiosk Time Intervals", "sets the default values in the properties associated with timers", 3, "Surveytemplate");
			return 0;
		}
		catch (java.lang.Exception _e)
		{
			MainFrm.DTTObj.AddException("03692F41-83E2-4131-B370-675AD8AAB935", "initialize Kiosk Time Intervals", "sets the default values in the properties associated with timers", _e);
			MainFrm.ErrObj.ProcError("Surveytemplate", "initializeKioskTimeIntervals", _e);
			MainFrm.DTTObj.ExitProc("03692F41-83E2-4131-B370-675AD8AAB935", "initialize Kiosk Time Intervals", "sets the default values in the properties associated with timers", 3, "Surveytemplate");
			return -1;
		}
	}
	/**
	 * Builds a Survey whose template ID is this document's ID and loads all matching rows by
	 * example; the result is true when at least one row is found.
	 */
	public boolean hasSurveys() /**
	 seach in Survey table if any survey created for using this template
 **/
	{
		StringBuffer ErrTxt = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;
		try
		{
			TransCount = 0;
			if(!MainFrm.DTTObj.EnterProc("AA9B4590-F2F0-4E15-AEE3-EC2DC4314924", "has Surveys", "seach in Survey table if any survey created for using this template", 2, "Surveytemplate"))
				return false;
			IDVariant v_ANYSURVEFOUN = new IDVariant(0, 1);
			MainFrm.DTTObj.AddAssign("4AC09528-5D00-4FAD-BE78-71000D19C4D9", "any Survey Found := 0", "", v_ANYSURVEFOUN);
			MainFrm.DTTObj.AddAssignNewValue("4AC09528-5D00-4FAD-BE78-71000D19C4D9", "A731E7C9-0605-4B3A-8A92-3B1BB7B5C2C6", v_ANYSURVEFOUN);
			IDCollection v_SURVEYS = null;
			MainFrm.DTTObj.AddAssign("1DAF99D5-93B8-491F-A7AC-50825BD0D58C", "surveys := new ()", "", v_SURVEYS);
			v_SURVEYS = new IDCollection();
			MainFrm.DTTObj.AddAssignNewValue("1DAF99D5-93B8-491F-A7AC-50825BD0D58C", "1799F316-A424-4615-B4D8-6C3596A6A8A3", v_SURVEYS);
			Survey v_SURVEY = null;
			MainFrm.DTTObj.AddAssign("CAB610C7-FC39-46F4-954C-EB2C96C3BC3A", "survey := new ()", "", v_SURVEY);
			v_SURVEY = new Survey(MainFrm, IMDB);
			MainFrm.DTTObj.AddAssignNewValue("CAB610C7-FC39-46F4-954C-EB2C96C3BC3A", "96D24F68-B1C8-4A03-BFBF-F5FD535CEEA7", v_SURVEY);
			MainFrm.DTTObj.AddAssign("720FAE3B-AAB7-4912-BC84-1C9E9F2A1BB4", "survey.Surveytemplate ID := ID", "", v_SURVEY.getSURVEYTEMPID());
			MainFrm.DTTObj.AddToken("720FAE3B-AAB7-4912-BC84-1C9E9F2A1BB4", "336E6179-FD69-4ABB-9698-49EAD77CB8AB", 1376256, "ID", new IDVariant(getID()));
			// This field is the only filter, so the query matches every survey that uses this
			// template.
			v_SURVEY.setSURVEYTEMPID(new IDVariant(getID()));
			MainFrm.DTTObj.AddAssignNewValue("720FAE3B-AAB7-4912-BC84-1C9E9F2A1BB4", "96D24F68-B1C8-4A03-BFBF-F5FD535CEEA7", v_SURVEY.getSURVEYTEMPID());
			try
			{
				MainFrm.DTTObj.AddSubProc("010484B2-1AD0-4F12-BF0A-CA55485CFA9D", "survey.Load Collection By Example", ""); MainFrm.DTTObj.AddParameter("010484B2-1AD0-4F12-BF0A-CA55485CFA9D", "56CF22EE-B23B-4E92-85A7-A4D965F49F5F", "Collection", v_SURVEYS); MainFrm.DTTObj.AddParameter("010484B2-1AD0-4F12-BF0A-CA55485CFA9D", "29B89844-9C21-4287-ADFD-3B244F7ADDAA", "Use QBE", new IDVariant(-1L).booleanValue()); MainFrm.DTTObj.AddParameter("010484B2-1AD0-4F12-BF0A-CA55485CFA9D", "60E62AAB-1B3F-4408-B869-D6F0D56C1B9E", "Children Level", new IDVariant(0L));
				// -1 is this variant's true, so query-by-example is on; children level 0 loads no
				// child collections.
				v_SURVEY.LoadCollectionBE(v_SURVEYS, new IDVariant(-1L).booleanValue(), new IDVariant(0L).intValue());
				MainFrm.DTTObj.AddAssign("0242AA5F-46F1-41EF-9A49-AEA77CD4E2A8", "any Survey Found := C(surveys.Count () > 0)", "", v_ANYSURVEFOUN); 
				if(v_SURVEYS!=null) 
					MainFrm.DTTObj.AddToken("0242AA5F-46F1-41EF-9A49-AEA77CD4E2A8", "1799F316-A424-4615-B4D8-6C3596A6A8A3", 1376256, "surveys.Count ()", new IDVariant(v_SURVEYS.Count())); 
				v_ANYSURVEFOUN = new IDVariant((new IDVariant(v_SURVEYS.Count()).compareTo(new IDVariant(0L), true)>0));
				MainFrm.DTTObj.AddAssignNewValue("0242AA5F-46F1-41EF-9A49-AEA77CD4E2A8", "A731E7C9-0605-4B3A-8A92-3B1BB7B5C2C6", v_ANYSURVEFOUN);
			}
			catch(java.lang.Exception _e) {}
			MainFrm.DTTObj.AddReturn("115A85EC-2BEF-42A7-A412-172DEAE52374", "RETURN any Survey Found", "", v_ANYSURVEFOUN.booleanValue());
			MainFrm.DTTObj.ExitProc("AA9B4590-F2F0-4E15-AEE3-EC2DC4314924", "has Surveys", "seach in Survey table if any survey created for using this template", 2, "Surveytemplate");
			return v_ANYSURVEFOUN.booleanValue();
		}
		catch (java.lang.Exception _e)
		{
			MainFrm.DTTObj.AddException("AA9B4590-F2F0-4E15-AEE3-EC2DC4314924", "has Surveys", "seach in Survey table if any survey created for using this template", _e);
			MainFrm.ErrObj.ProcError("Surveytemplate", "hasSurveys", _e);
			MainFrm.DTTObj.ExitProc("AA9B4590-F2F0-4E15-AEE3-EC2DC4314924", "has Surveys", "seach in Survey table if any survey created for using this template", 2, "Surveytemplate");
			return false;
		}
	}
	/**
	 * Returns true as soon as one question has owner 1, which the trace labels Recipient; with no
	 * questions, or no such question, it returns false.
	 */
	public boolean needsToSendEmails() /**
	 Determines if an Email is necessary for the recipient
 **/
	{
		StringBuffer ErrTxt = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;
		try
		{
			TransCount = 0;
			if(!MainFrm.DTTObj.EnterProc("305730D0-6A73-4E74-80F8-56E0081C9655", "needs To Send Emails", "Determines if an Email is necessary for the recipient", 2, "Surveytemplate"))
				return false;
			MainFrm.DTTObj.AddIf("667911E7-9803-4A02-8CE9-66258EAF3601", "IF C! (Questions.Loaded)", "");
			if(QUESTIONS!=null)
				MainFrm.DTTObj.AddToken("667911E7-9803-4A02-8CE9-66258EAF3601", "FC3D8824-4799-4396-941A-489374476501", 1376256, "Questions.Loaded", QUESTIONS.Loaded());
			// Questions are loaded on first use, so the loop never runs over an unloaded
			// collection.
			if(!QUESTIONS.Loaded())
			{
				MainFrm.DTTObj.EnterIf("667911E7-9803-4A02-8CE9-66258EAF3601", "IF C! (Questions.Loaded)", "");
				MainFrm.DTTObj.AddSubProc("A97753D0-9906-4BDC-BB52-D9D6129A72FE", "Surveytemplate.load Questions", "");
				loadQuestions();
			}
			MainFrm.DTTObj.EndIfBlk("667911E7-9803-4A02-8CE9-66258EAF3601");
			IDVariant v_REQUIREEMAIL = new IDVariant(0, 1);
			MainFrm.DTTObj.AddAssign("53003094-1EE3-487E-877F-2E67FCE51698", "requires Email := 0", "", v_REQUIREEMAIL);
			MainFrm.DTTObj.AddAssignNewValue("53003094-1EE3-487E-877F-2E67FCE51698", "49742860-736F-415F-BA54-DA5C03CD04E2", v_REQUIREEMAIL);
			int DTT_C3 = 0;
			MainFrm.DTTObj.AddForEach("C0DAE393-8C0E-49D4-8435-45193DCBA6E0", "FOR EACH Questions ROW", "");
			for (ListIterator L3 = QUESTIONS.GetLoopCollection().listIterator(); L3.hasNext(); )
			{
				Question C3_QUESTIONS = (Question)L3.next();
				DTT_C3++;
				// Trace loop checking can stop the scan early, in which case any later Recipient
				// question is not seen.
				if(!MainFrm.DTTObj.CheckLoop("C0DAE393-8C0E-49D4-8435-45193DCBA6E0", DTT_C3))
					break;
				MainFrm.DTTObj.AddIf("CCBE4650-9CDA-4D10-8ED3-D9F809797434", "IF Question q.Owner == Recipient", "");
				if(C3_QUESTIONS!=null)
					MainFrm.DTTObj.AddToken("CCBE4650-9CDA-4D10-8ED3-D9F809797434", "8797B610-180D-4084-B51D-4183CC307546", 1376256, "Question q.Owner", C3_QUESTIONS.getOWNER());
				MainFrm.DTTObj.AddToken("CCBE4650-9CDA-4D10-8ED3-D9F809797434", "8466B8E7-C2B0-44B6-82D9-F851DA8B1A35", 589824, "Recipient", new IDVariant(1L));
				if(C3_QUESTIONS.getOWNER().equals(new IDVariant(1L), true))
				{
					MainFrm.DTTObj.EnterIf("CCBE4650-9CDA-4D10-8ED3-D9F809797434", "IF Question q.Owner == Recipient", "");
					MainFrm.DTTObj.AddAssign("B54514C3-7E1A-4B37-A4C2-6479354B48FC", "requires Email := true", "", v_REQUIREEMAIL);
					MainFrm.DTTObj.AddToken("B54514C3-7E1A-4B37-A4C2-6479354B48FC", "78B75DA3-DBDF-11D4-900E-726096000000", 589824, "true", new IDVariant(-1L));
					v_REQUIREEMAIL = new IDVariant(-1L);
					MainFrm.DTTObj.AddAssignNewValue("B54514C3-7E1A-4B37-A4C2-6479354B48FC", "49742860-736F-415F-BA54-DA5C03CD04E2", v_REQUIREEMAIL);
					MainFrm.DTTObj.AddBreak("76AE2B13-490E-4F89-93B7-DA9DD3531EC2", "BREAK", "");
					// The first match decides the result, so the remaining questions are skipped.
					break;
				}
				MainFrm.DTTObj.EndIfBlk("CCBE4650-9CDA-4D10-8ED3-D9F809797434");
			}
			MainFrm.DTTObj.EndForEach("C0DAE393-8C0E-49D4-8435-45193DCBA6E0", "FOR EACH Questions ROW", "", DTT_C3);
			MainFrm.DTTObj.AddReturn("EEA40199-C346-48E5-A82E-7189C05B0C09", "RETURN requires Email", "", v_REQUIREEMAIL.booleanValue());
			MainFrm.DTTObj.ExitProc("305730D0-6A73-4E74-80F8-56E0081C9655", "needs To Send Emails", "Determines if an Email is necessary for the recipient", 2, "Surveytemplate");
			return v_REQUIREEMAIL.booleanValue();
		}
		catch (java.lang.Exception _e)
		{
			MainFrm.DTTObj.AddException("305730D0-6A73-4E74-80F8-56E0081C9655", "needs To Send Emails", "Determines if an Email is necessary for the recipient", _e);
			MainFrm.ErrObj.ProcError("Surveytemplate", "needsToSendEmails", _e);
			MainFrm.DTTObj.ExitProc("305730D0-6A73-4E74-80F8-56E0081C9655", "needs To Send Emails", "Determines if an Email is necessary for the recipient", 2, "Surveytemplate");
			return false;
		}
	}
	
}
