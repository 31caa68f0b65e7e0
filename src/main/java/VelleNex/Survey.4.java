package VelleNex;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.IDCollection;
import com.progamma.doc.IDDocument;
import com.progamma.doc.IOTConnector;
import com.progamma.doc.MDOInit;

public class Survey extends IDDocument
{
	/**
	 * Passed on to every document created through CreateDocument. It is also used there as the
	 * fallback source when MyMDOInit cannot create the class.
	 */
	private MyWebEntryPoint MainFrm;	
	/**
	 * Handed to created documents together with MainFrm.
	 */
	private IMDBObj IMDB;

	/**
	 * Scalar property indices used by SetPropByIndex. The fields are public static and not final,
	 * so reassigning one anywhere changes which setter an index reaches.
	 */
	public static int SURVEY_ID = 1;
	public static int SURVEY_SURVEYTEMPID = 2;
	public static int SURVEY_DATETIME = 3;
	public static int SURVEY_RECIPIENTOLD = 4;
	public static int SURVEY_SUBMITDATETI = 5;
	public static int SURVEY_RESULT = 6;
	public static int SURVEY_NOTES = 7;
	public static int SURVEY_SURVEEDITIID = 8;
	public static int SURVEY_RECIPIENTID = 9;
	public static int SURVEY_LASTREMAINDE = 10;
	public static int SURVEY_SUBMITTED = 11;
	public static int SURVEY_RECIPIDESCRI = 12;
	public static int SURVEY_RESULTDESCRI = 13;
	public static int SURVEY_COLOR = 14;
	/**
	 * From here on, VALUEn maps to index n + 14. For example, VALUE1 is 15, VALUE10 is 24 and
	 * VALUE78 is 92.
	 */
	public static int SURVEY_VALUE1 = 15;
	public static int SURVEY_VALUE2 = 16;
	public static int SURVEY_VALUE3 = 17;
	public static int SURVEY_VALUE4 = 18;
	public static int SURVEY_VALUE5 = 19;
	public static int SURVEY_VALUE6 = 20;
	public static int SURVEY_VALUE7 = 21;
	public static int SURVEY_VALUE8 = 22;
	public static int SURVEY_VALUE9 = 23;
	public static int SURVEY_VALUE10 = 24;
	public static int SURVEY_VALUE11 = 25;
	public static int SURVEY_VALUE12 = 26;
	public static int SURVEY_VALUE13 = 27;
	public static int SURVEY_VALUE14 = 28;
	public static int SURVEY_VALUE15 = 29;
	public static int SURVEY_VALUE16 = 30;
	public static int SURVEY_VALUE17 = 31;
	public static int SURVEY_VALUE18 = 32;
	public static int SURVEY_VALUE19 = 33;
	public static int SURVEY_VALUE20 = 34;
	public static int SURVEY_VALUE21 = 35;
	public static int SURVEY_VALUE22 = 36;
	public static int SURVEY_VALUE23 = 37;
	public static int SURVEY_VALUE24 = 38;
	public static int SURVEY_VALUE25 = 39;
	public static int SURVEY_VALUE26 = 40;
	public static int SURVEY_VALUE27 = 41;
	public static int SURVEY_VALUE28 = 42;
	public static int SURVEY_VALUE29 = 43;
	public static int SURVEY_VALUE30 = 44;
	public static int SURVEY_VALUE31 = 45;
	public static int SURVEY_VALUE32 = 46;
	public static int SURVEY_VALUE33 = 47;
	public static int SURVEY_VALUE34 = 48;
	public static int SURVEY_VALUE35 = 49;
	public static int SURVEY_VALUE36 = 50;
	public static int SURVEY_VALUE37 = 51;
	public static int SURVEY_VALUE38 = 52;
	public static int SURVEY_VALUE39 = 53;
	public static int SURVEY_VALUE40 = 54;
	public static int SURVEY_VALUE41 = 55;
	public static int SURVEY_VALUE42 = 56;
	public static int SURVEY_VALUE43 = 57;
	public static int SURVEY_VALUE44 = 58;
	public static int SURVEY_VALUE45 = 59;
	public static int SURVEY_VALUE46 = 60;
	public static int SURVEY_VALUE47 = 61;
	public static int SURVEY_VALUE48 = 62;
	public static int SURVEY_VALUE49 = 63;
	public static int SURVEY_VALUE50 = 64;
	public static int SURVEY_VALUE51 = 65;
	public static int SURVEY_VALUE52 = 66;
	public static int SURVEY_VALUE53 = 67;
	public static int SURVEY_VALUE54 = 68;
	public static int SURVEY_VALUE55 = 69;
	public static int SURVEY_VALUE56 = 70;
	public static int SURVEY_VALUE57 = 71;
	public static int SURVEY_VALUE58 = 72;
	public static int SURVEY_VALUE59 = 73;
	public static int SURVEY_VALUE60 = 74;
	public static int SURVEY_VALUE61 = 75;
	public static int SURVEY_VALUE62 = 76;
	public static int SURVEY_VALUE63 = 77;
	public static int SURVEY_VALUE64 = 78;
	public static int SURVEY_VALUE65 = 79;
	public static int SURVEY_VALUE66 = 80;
	public static int SURVEY_VALUE67 = 81;
	public static int SURVEY_VALUE68 = 82;
	public static int SURVEY_VALUE69 = 83;
	public static int SURVEY_VALUE70 = 84;
	public static int SURVEY_VALUE71 = 85;
	public static int SURVEY_VALUE72 = 86;
	public static int SURVEY_VALUE73 = 87;
	public static int SURVEY_VALUE74 = 88;
	public static int SURVEY_VALUE75 = 89;
	public static int SURVEY_VALUE76 = 90;
	public static int SURVEY_VALUE77 = 91;
	public static int SURVEY_VALUE78 = 92;

		
    /**
     * Builds the metadata for Survey itself and initialises it against the main frame before
     * handing it out. Callers therefore receive metadata that is ready to use.
     */
    public DOMDObj GetMD()
    {
		DOMDObj md = GetDOMD_Survey();	
		IOTConnector.InitMetadata(GetMainFrm(), md);
		return md;
    }
	
    /**
     * Resolves metadata for an arbitrary class name. Failures are not propagated: the error goes
     * to stderr and null comes back, so callers must check for null.
     */
    public DOMDObj GetMD(String ClassName)
	{
		try
		{
			return MyMDOInit.GetMetaData(ClassName);
		}
		catch (Exception e)
		{
			// The exception is only printed here. The null return below is the sole signal the
			// caller gets.
			System.err.println("[Survey.GetMD] Exception while computing MetaData: " + e);
			return null;
		}
	}
    
    /**
     * Looks up the document class through MyMDOInit first and asks MainFrm only if that lookup
     * returned null and MainFrm is set. Any exception during lookup or binding is logged, and null
     * is returned instead of being thrown.
     */
    public IDDocument CreateDocument(String ClassName)
    {
		try
		{
	    	IDDocument d = MyMDOInit.CreateDocument(ClassName);
	    	if (d==null){
	    		if (MainFrm != null){
	    			//try CreateDocument in mainFrm...
	    			d = MainFrm.CreateDocument(ClassName);
	    		}
	    	}
			// The new document is bound to the same main frame and database object as this one, so
			// it works in the same context.
			d.SetMainFrm(MainFrm, IMDB);
	    		    	
	   		return d;
		}
		catch (Exception e)
		{
			System.err.println("[Survey.CreateDocument] Exception while creating document: " + e);
			return null;
		}    	
    }


	/**
	 * Defers entirely to the base class. Survey-specific defaults would go here so that Init picks
	 * them up.
	 */
	public void InitDefaults()
	{
		super.InitDefaults();		
	}

	/**
	 * Defaults are applied before MDOInit.Init runs on this document, so Init works on an object
	 * whose defaults are already in place.
	 */
	public void Init() throws Exception
	{
		InitDefaults();
		MDOInit.Init(this);
	}
	
	/**
	 * Compares Idx against each SURVEY_ index in turn and calls the matching setter. The first
	 * match wins, so two constants holding the same value would make the later branch unreachable.
	 * Any index that matches nothing goes to the base class.
	 */
	public void SetPropByIndex(int Idx, IDVariant NewValue)
	{
		if (Idx == SURVEY_ID)
		{
			setID(NewValue);
		}
		else if (Idx == SURVEY_SURVEYTEMPID)
		{
			setSURVEYTEMPID(NewValue);
		}
		else if (Idx == SURVEY_DATETIME)
		{
			setDATETIME(NewValue);
		}
		else if (Idx == SURVEY_RECIPIENTOLD)
		{
			setRECIPIENTOLD(NewValue);
		}
		else if (Idx == SURVEY_SUBMITDATETI)
		{
			setSUBMITDATETI(NewValue);
		}
		else if (Idx == SURVEY_RESULT)
		{
			setRESULT(NewValue);
		}
		else if (Idx == SURVEY_NOTES)
		{
			setNOTES(NewValue);
		}
		else if (Idx == SURVEY_SURVEEDITIID)
		{
			setSURVEEDITIID(NewValue);
		}
		else if (Idx == SURVEY_RECIPIENTID)
		{
			setRECIPIENTID(NewValue);
		}
		else if (Idx == SURVEY_LASTREMAINDE)
		{
			setLASTREMAINDE(NewValue);
		}
		else if (Idx == SURVEY_SUBMITTED)
		{
			setSUBMITTED(NewValue);
		}
		else if (Idx == SURVEY_RECIPIDESCRI)
		{
			setRECIPIDESCRI(NewValue);
		}
		else if (Idx == SURVEY_RESULTDESCRI)
		{
			setRESULTDESCRI(NewValue);
		}
		else if (Idx == SURVEY_COLOR)
		{
			setCOLOR(NewValue);
		}
		else if (Idx == SURVEY_VALUE1)
		{
			setVALUE1(NewValue);
		}
		else if (Idx == SURVEY_VALUE2)
		{
			setVALUE2(NewValue);
		}
		else if (Idx == SURVEY_VALUE3)
		{
			setVALUE3(NewValue);
		}
		else if (Idx == SURVEY_VALUE4)
		{
			setVALUE4(NewValue);
		}
		else if (Idx == SURVEY_VALUE5)
		{
			setVALUE5(NewValue);
		}
		else if (Idx == SURVEY_VALUE6)
		{
			setVALUE6(NewValue);
		}
		else if (Idx == SURVEY_VALUE7)
		{
			setVALUE7(NewValue);
		}
		else if (Idx == SURVEY_VALUE8)
		{
			setVALUE8(NewValue);
		}
		else if (Idx == SURVEY_VALUE9)
		{
			setVALUE9(NewValue);
		}
		else if (Idx == SURVEY_VALUE10)
		{
			setVALUE10(NewValue);
		}
		else if (Idx == SURVEY_VALUE11)
		{
			setVALUE11(NewValue);
		}
		else if (Idx == SURVEY_VALUE12)
		{
			setVALUE12(NewValue);
		}
		else if (Idx == SURVEY_VALUE13)
		{
			setVALUE13(NewValue);
		}
		else if (Idx == SURVEY_VALUE14)
		{
			setVALUE14(NewValue);
		}
		else if (Idx == SURVEY_VALUE15)
		{
			setVALUE15(NewValue);
		}
		else if (Idx == SURVEY_VALUE16)
		{
			setVALUE16(NewValue);
		}
		else if (Idx == SURVEY_VALUE17)
		{
			setVALUE17(NewValue);
		}
		else if (Idx == SURVEY_VALUE18)
		{
			setVALUE18(NewValue);
		}
		else if (Idx == SURVEY_VALUE19)
		{
			setVALUE19(NewValue);
		}
		else if (Idx == SURVEY_VALUE20)
		{
			setVALUE20(NewValue);
		}
		else if (Idx == SURVEY_VALUE21)
		{
			setVALUE21(NewValue);
		}
		else if (Idx == SURVEY_VALUE22)
		{
			setVALUE22(NewValue);
		}
		else if (Idx == SURVEY_VALUE23)
		{
			setVALUE23(NewValue);
		}
		else if (Idx == SURVEY_VALUE24)
		{
			setVALUE24(NewValue);
		}
		else if (Idx == SURVEY_VALUE25)
		{
			setVALUE25(NewValue);
		}
		else if (Idx == SURVEY_VALUE26)
		{
			setVALUE26(NewValue);
		}
		else if (Idx == SURVEY_VALUE27)
		{
			setVALUE27(NewValue);
		}
		else if (Idx == SURVEY_VALUE28)
		{
			setVALUE28(NewValue);
		}
		else if (Idx == SURVEY_VALUE29)
		{
			setVALUE29(NewValue);
		}
		else if (Idx == SURVEY_VALUE30)
		{
			setVALUE30(NewValue);
		}
		else if (Idx == SURVEY_VALUE31)
		{
			setVALUE31(NewValue);
		}
		else if (Idx == SURVEY_VALUE32)
		{
			setVALUE32(NewValue);
		}
		else if (Idx == SURVEY_VALUE33)
		{
			setVALUE33(NewValue);
		}
		else if (Idx == SURVEY_VALUE34)
		{
			setVALUE34(NewValue);
		}
		else if (Idx == SURVEY_VALUE35)
		{
			setVALUE35(NewValue);
		}
		else if (Idx == SURVEY_VALUE36)
		{
			setVALUE36(NewValue);
		}
		else if (Idx == SURVEY_VALUE37)
		{
			setVALUE37(NewValue);
		}
		else if (Idx == SURVEY_VALUE38)
		{
			setVALUE38(NewValue);
		}
		else if (Idx == SURVEY_VALUE39)
		{
			setVALUE39(NewValue);
		}
		else if (Idx == SURVEY_VALUE40)
		{
			setVALUE40(NewValue);
		}
		else if (Idx == SURVEY_VALUE41)
		{
			setVALUE41(NewValue);
		}
		else if (Idx == SURVEY_VALUE42)
		{
			setVALUE42(NewValue);
		}
		else if (Idx == SURVEY_VALUE43)
		{
			setVALUE43(NewValue);
		}
		else if (Idx == SURVEY_VALUE44)
		{
			setVALUE44(NewValue);
		}
		else if (Idx == SURVEY_VALUE45)
		{
			setVALUE45(NewValue);
		}
		else if (Idx == SURVEY_VALUE46)
		{
			setVALUE46(NewValue);
		}
		else if (Idx == SURVEY_VALUE47)
		{
			setVALUE47(NewValue);
		}
		else if (Idx == SURVEY_VALUE48)
		{
			setVALUE48(NewValue);
		}
		else if (Idx == SURVEY_VALUE49)
		{
			setVALUE49(NewValue);
		}
		else if (Idx == SURVEY_VALUE50)
		{
			setVALUE50(NewValue);
		}
		else if (Idx == SURVEY_VALUE51)
		{
			setVALUE51(NewValue);
		}
		else if (Idx == SURVEY_VALUE52)
		{
			setVALUE52(NewValue);
		}
		else if (Idx == SURVEY_VALUE53)
		{
			setVALUE53(NewValue);
		}
		else if (Idx == SURVEY_VALUE54)
		{
			setVALUE54(NewValue);
		}
		else if (Idx == SURVEY_VALUE55)
		{
			setVALUE55(NewValue);
		}
		else if (Idx == SURVEY_VALUE56)
		{
			setVALUE56(NewValue);
		}
		else if (Idx == SURVEY_VALUE57)
		{
			setVALUE57(NewValue);
		}
		else if (Idx == SURVEY_VALUE58)
		{
			setVALUE58(NewValue);
		}
		else if (Idx == SURVEY_VALUE59)
		{
			setVALUE59(NewValue);
		}
		else if (Idx == SURVEY_VALUE60)
		{
			setVALUE60(NewValue);
		}
		else if (Idx == SURVEY_VALUE61)
		{
			setVALUE61(NewValue);
		}
		else if (Idx == SURVEY_VALUE62)
		{
			setVALUE62(NewValue);
		}
		else if (Idx == SURVEY_VALUE63)
		{
			setVALUE63(NewValue);
		}
		else if (Idx == SURVEY_VALUE64)
		{
			setVALUE64(NewValue);
		}
		else if (Idx == SURVEY_VALUE65)
		{
			setVALUE65(NewValue);
		}
		else if (Idx == SURVEY_VALUE66)
		{
			setVALUE66(NewValue);
		}
		else if (Idx == SURVEY_VALUE67)
		{
			setVALUE67(NewValue);
		}
		else if (Idx == SURVEY_VALUE68)
		{
			setVALUE68(NewValue);
		}
		else if (Idx == SURVEY_VALUE69)
		{
			setVALUE69(NewValue);
		}
		else if (Idx == SURVEY_VALUE70)
		{
			setVALUE70(NewValue);
		}
		else if (Idx == SURVEY_VALUE71)
		{
			setVALUE71(NewValue);
		}
		else if (Idx == SURVEY_VALUE72)
		{
			setVALUE72(NewValue);
		}
		else if (Idx == SURVEY_VALUE73)
		{
			setVALUE73(NewValue);
		}
		else if (Idx == SURVEY_VALUE74)
		{
			setVALUE74(NewValue);
		}
		else if (Idx == SURVEY_VALUE75)
		{
			setVALUE75(NewValue);
		}
		else if (Idx == SURVEY_VALUE76)
		{
			setVALUE76(NewValue);
		}
		else if (Idx == SURVEY_VALUE77)
		{
			setVALUE77(NewValue);
		}
		else if (Idx == SURVEY_VALUE78)
		{
			setVALUE78(NewValue);
		}
		else if (Idx == SURVEY_VALUE79)
		{
			setVALUE79(NewValue);
		}
		else if (Idx == SURVEY_VALUE80)
		{
			setVALUE80(NewValue);
		}
		else if (Idx == SURVEY_VALUE81)
		{
			setVALUE81(NewValue);
		}
		else if (Idx == SURVEY_VALUE82)
		{
			setVALUE82(NewValue);
		}
		else if (Idx == SURVEY_VALUE83)
		{
			setVALUE83(NewValue);
		}
		else if (Idx == SURVEY_VALUE84)
		{
			setVALUE84(NewValue);
		}
		else if (Idx == SURVEY_VALUE85)
		{
			setVALUE85(NewValue);
		}
		else if (Idx == SURVEY_VALUE86)
		{
			setVALUE86(NewValue);
		}
		else if (Idx == SURVEY_VALUE87)
		{
			setVALUE87(NewValue);
		}
		else if (Idx == SURVEY_VALUE88)
		{
			setVALUE88(NewValue);
		}
		else if (Idx == SURVEY_VALUE89)
		{
			setVALUE89(NewValue);
		}
		else if (Idx == SURVEY_VALUE90)
		{
			setVALUE90(NewValue);
		}
		else if (Idx == SURVEY_VALUE91)
		{
			setVALUE91(NewValue);
		}
		else if (Idx == SURVEY_VALUE92)
		{
			setVALUE92(NewValue);
		}
		else if (Idx == SURVEY_VALUE93)
		{
			setVALUE93(NewValue);
		}
		else if (Idx == SURVEY_VALUE94)
		{
			setVALUE94(NewValue);
		}
		else if (Idx == SURVEY_VALUE95)
		{
			setVALUE95(NewValue);
		}
		else if (Idx == SURVEY_VALUE96)
		{
			setVALUE96(NewValue);
		}
		else if (Idx == SURVEY_VALUE97)
		{
			setVALUE97(NewValue);
		}
		else if (Idx == SURVEY_VALUE98)
		{
			setVALUE98(NewValue);
		}
		else if (Idx == SURVEY_VALUE99)
		{
			setVALUE99(NewValue);
		}
		else if (Idx == SURVEY_VALUE100)
		{
			setVALUE100(NewValue);
		}
		else if (Idx == SURVEY_VALUE101)
		{
			setVALUE101(NewValue);
		}
		else if (Idx == SURVEY_VALUE102)
		{
			setVALUE102(NewValue);
		}
		else if (Idx == SURVEY_VALUE103)
		{
			setVALUE103(NewValue);
		}
		else if (Idx == SURVEY_VALUE104)
		{
			setVALUE104(NewValue);
		}
		else if (Idx == SURVEY_VALUE105)
		{
			setVALUE105(NewValue);
		}
		else if (Idx == SURVEY_VALUE106)
		{
			setVALUE106(NewValue);
		}
		else if (Idx == SURVEY_VALUE107)
		{
			setVALUE107(NewValue);
		}
		else if (Idx == SURVEY_VALUE108)
		{
			setVALUE108(NewValue);
		}
		else if (Idx == SURVEY_VALUE109)
		{
			setVALUE109(NewValue);
		}
		else if (Idx == SURVEY_VALUE110)
		{
			setVALUE110(NewValue);
		}
		else if (Idx == SURVEY_VALUE111)
		{
			setVALUE111(NewValue);
		}
		else if (Idx == SURVEY_VALUE112)
		{
			setVALUE112(NewValue);
		}
		else if (Idx == SURVEY_VALUE113)
		{
			setVALUE113(NewValue);
		}
		else if (Idx == SURVEY_VALUE114)
		{
			setVALUE114(NewValue);
		}
		else if (Idx == SURVEY_VALUE115)
		{
			setVALUE115(NewValue);
		}
		else if (Idx == SURVEY_VALUE116)
		{
			setVALUE116(NewValue);
		}
		else if (Idx == SURVEY_VALUE117)
		{
			setVALUE117(NewValue);
		}
		else if (Idx == SURVEY_VALUE118)
		{
			setVALUE118(NewValue);
		}
		else if (Idx == SURVEY_VALUE119)
		{
			setVALUE119(NewValue);
		}
		else if (Idx == SURVEY_VALUE120)
		{
			setVALUE120(NewValue);
		}
		else if (Idx == SURVEY_VALUE121)
		{
			setVALUE121(NewValue);
		}
		else if (Idx == SURVEY_VALUE122)
		{
			setVALUE122(NewValue);
		}
		else if (Idx == SURVEY_VALUE123)
		{
			setVALUE123(NewValue);
		}
		else if (Idx == SURVEY_VALUE124)
		{
			setVALUE124(NewValue);
		}
		else if (Idx == SURVEY_VALUE125)
		{
			setVALUE125(NewValue);
		}
		else if (Idx == SURVEY_VALUE126)
		{
			setVALUE126(NewValue);
		}
		else if (Idx == SURVEY_VALUE127)
		{
			setVALUE127(NewValue);
		}
		else if (Idx == SURVEY_VALUE128)
		{
			setVALUE128(NewValue);
		}
		else if (Idx == SURVEY_VALUE129)
		{
			setVALUE129(NewValue);
		}
		else if (Idx == SURVEY_VALUE130)
		{
			setVALUE130(NewValue);
		}
		else if (Idx == SURVEY_VALUE131)
		{
			setVALUE131(NewValue);
		}
		else if (Idx == SURVEY_VALUE132)
		{
			setVALUE132(NewValue);
		}
		else if (Idx == SURVEY_VALUE133)
		{
			setVALUE133(NewValue);
		}
		else if (Idx == SURVEY_VALUE134)
		{
			setVALUE134(NewValue);
		}
		else if (Idx == SURVEY_VALUE135)
		{
			setVALUE135(NewValue);
		}
		else if (Idx == SURVEY_VALUE136)
		{
			setVALUE136(NewValue);
		}
		else if (Idx == SURVEY_VALUE137)
		{
			setVALUE137(NewValue);
		}
		else if (Idx == SURVEY_VALUE138)
		{
			setVALUE138(NewValue);
		}
		else if (Idx == SURVEY_VALUE139)
		{
			setVALUE139(NewValue);
		}
		else if (Idx == SURVEY_VALUE140)
		{
			setVALUE140(NewValue);
		}
		else if (Idx == SURVEY_VALUE141)
		{
			setVALUE141(NewValue);
		}
		else if (Idx == SURVEY_VALUE142)
		{
			setVALUE142(NewValue);
		}
		else if (Idx == SURVEY_VALUE143)
		{
			setVALUE143(NewValue);
		}
		else if (Idx == SURVEY_VALUE144)
		{
			setVALUE144(NewValue);
		}
		else if (Idx == SURVEY_VALUE145)
		{
			setVALUE145(NewValue);
		}
		else if (Idx == SURVEY_VALUE146)
		{
			setVALUE146(NewValue);
		}
		else if (Idx == SURVEY_VALUE147)
		{
			setVALUE147(NewValue);
		}
		else if (Idx == SURVEY_VALUE148)
		{
			setVALUE148(NewValue);
		}
		else if (Idx == SURVEY_VALUE149)
		{
			setVALUE149(NewValue);
		}
		else if (Idx == SURVEY_VALUE150)
		{
			setVALUE150(NewValue);
		}
		else if (Idx == SURVEY_RECICOMPDESC)
		{
			setRECICOMPDESC(NewValue);
		}
		else if (Idx == SURVEY_FORMTOBEREDR)
		{
			setFORMTOBEREDR(NewValue);
		}
		else
			super.SetPropByIndex(Idx, NewValue);
	}

	/**
	 * Related objects and collections use their own numbering, starting again at 1. Index 1 here
	 * is ANSWERS, not the ID scalar, so SURVEY_ constants must not be used with this method.
	 * Indices outside 1 to 7 are resolved by the base class.
	 */
	public Object GetOtherPropByIndex(int Idx)
	{
		switch (Idx)
		{
			case 1 : return ANSWERS;
			case 2 : return SURVEYTEMPLA;
			case 3 : return MATCRESUCRIT;
			case 4 : return SURVDECILINK;
			case 5 : return DECISIONS;
			case 6 : return RECIPIENT;
			case 7 : return EDITION;
			default: return super.GetOtherPropByIndex(Idx);
		}
	}

	/**
	 * Stores the value in the local field for indices 1 to 7, then always forwards to the base
	 * class as well, for known and unknown indices alike.
	 */
	public void SetOtherPropByIndex(int Idx, Object NewValue)
	{
		switch (Idx)
		{
			case 1 : 
				// The cast throws ClassCastException if the value has the wrong type. A null
				// passes the cast and clears the field.
				ANSWERS = (IDCollection)NewValue;
				break;
			case 2 : 
				SURVEYTEMPLA = (Surveytemplate)NewValue;
				break;
			case 3 : 
				MATCRESUCRIT = (Resultcriteria)NewValue;
				break;
			case 4 : 
				SURVDECILINK = (IDCollection)NewValue;
				break;
			case 5 : 
				DECISIONS = (IDCollection)NewValue;
				break;
			case 6 : 
				RECIPIENT = (Recipient)NewValue;
				break;
			case 7 : 
				EDITION = (SurveyEdition)NewValue;
				break;
		}
		super.SetOtherPropByIndex(Idx,NewValue);
	}

}
