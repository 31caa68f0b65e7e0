package VelleNex;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.IDCollection;
import com.progamma.doc.IDDocument;

/**
 * Survey document; its properties are read and written by their index.
 */
public class Survey extends IDDocument
{
	// ============ class specific private data ============
        private MyWebEntryPoint       MainFrm;
        private IMDBObj    IMDB;
        /**
         * This is static and starts as null, so every Survey instance shares one value.
         */
        private static String ClassName = null;

	// ============ predefined id values ============
        public static int SURVEY_ID = 1;
        /**
         * Property ids run consecutively from 1 through 10. Each one is the slot index that its
         * getter and setter pass to GetPropDirect and ChangePropDirect.
         */
        public static int SURVEY_SURVEYTEMPID = 2;
        public static int SURVEY_DATETIME = 3;
        public static int SURVEY_RECIPIENTOLD = 4;
        public static int SURVEY_SUBMITDATETI = 5;
        public static int SURVEY_RESULT = 6;
        public static int SURVEY_NOTES = 7;
        public static int SURVEY_SURVEEDITIID = 8;
        public static int SURVEY_RECIPIENTID = 9;
        public static int SURVEY_LASTREMAINDE = 10;
        /**
         * Collection ids form their own sequence, 1 to 3, so SURVEY_ANSWERS has the same value as
         * SURVEY_ID. Passing it to GetPropDirect would read the ID property, not the answers
         * collection.
         */
        public static int SURVEY_ANSWERS = 1;
        /**
         * Property numbering picks up again at 11, right after SURVEY_LASTREMAINDE, because the
         * collection ids in between do not take property slots.
         */
        public static int SURVEY_SUBMITTED = 11;
        public static int SURVEY_RECIPIDESCRI = 12;
        public static int SURVEY_RESULTDESCRI = 13;
        public static int SURVEY_COLOR = 14;
        /**
         * Second collection id. It equals SURVEY_SURVEYTEMPID, so it must not be used as a
         * property index.
         */
        public static int SURVEY_SURVDECILINK = 2;
        /**
         * Third collection id. It equals SURVEY_DATETIME, so it must not be used as a property
         * index.
         */
        public static int SURVEY_DECISIONS = 3;
        /**
         * The value slots follow the rule id = n + 14. For example, VALUE1 is 15, VALUE100 is 114
         * and VALUE150 is 164, which leaves no gaps through id 164.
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
        public static int SURVEY_VALUE79 = 93;
        public static int SURVEY_VALUE80 = 94;
        public static int SURVEY_VALUE81 = 95;
        public static int SURVEY_VALUE82 = 96;
        public static int SURVEY_VALUE83 = 97;
        public static int SURVEY_VALUE84 = 98;
        public static int SURVEY_VALUE85 = 99;
        public static int SURVEY_VALUE86 = 100;
        public static int SURVEY_VALUE87 = 101;
        public static int SURVEY_VALUE88 = 102;
        public static int SURVEY_VALUE89 = 103;
        public static int SURVEY_VALUE90 = 104;
        public static int SURVEY_VALUE91 = 105;
        public static int SURVEY_VALUE92 = 106;
        public static int SURVEY_VALUE93 = 107;
        public static int SURVEY_VALUE94 = 108;
        public static int SURVEY_VALUE95 = 109;
        public static int SURVEY_VALUE96 = 110;
        public static int SURVEY_VALUE97 = 111;
        public static int SURVEY_VALUE98 = 112;
        public static int SURVEY_VALUE99 = 113;
        public static int SURVEY_VALUE100 = 114;
        public static int SURVEY_VALUE101 = 115;
        public static int SURVEY_VALUE102 = 116;
        public static int SURVEY_VALUE103 = 117;
        public static int SURVEY_VALUE104 = 118;
        public static int SURVEY_VALUE105 = 119;
        public static int SURVEY_VALUE106 = 120;
        public static int SURVEY_VALUE107 = 121;
        public static int SURVEY_VALUE108 = 122;
        public static int SURVEY_VALUE109 = 123;
        public static int SURVEY_VALUE110 = 124;
        public static int SURVEY_VALUE111 = 125;
        public static int SURVEY_VALUE112 = 126;
        public static int SURVEY_VALUE113 = 127;
        public static int SURVEY_VALUE114 = 128;
        public static int SURVEY_VALUE115 = 129;
        public static int SURVEY_VALUE116 = 130;
        public static int SURVEY_VALUE117 = 131;
        public static int SURVEY_VALUE118 = 132;
        public static int SURVEY_VALUE119 = 133;
        public static int SURVEY_VALUE120 = 134;
        public static int SURVEY_VALUE121 = 135;
        public static int SURVEY_VALUE122 = 136;
        public static int SURVEY_VALUE123 = 137;
        public static int SURVEY_VALUE124 = 138;
        public static int SURVEY_VALUE125 = 139;
        public static int SURVEY_VALUE126 = 140;
        public static int SURVEY_VALUE127 = 141;
        public static int SURVEY_VALUE128 = 142;
        public static int SURVEY_VALUE129 = 143;
        public static int SURVEY_VALUE130 = 144;
        public static int SURVEY_VALUE131 = 145;
        public static int SURVEY_VALUE132 = 146;
        public static int SURVEY_VALUE133 = 147;
        public static int SURVEY_VALUE134 = 148;
        public static int SURVEY_VALUE135 = 149;
        public static int SURVEY_VALUE136 = 150;
        public static int SURVEY_VALUE137 = 151;
        public static int SURVEY_VALUE138 = 152;
        public static int SURVEY_VALUE139 = 153;
        public static int SURVEY_VALUE140 = 154;
        public static int SURVEY_VALUE141 = 155;
        public static int SURVEY_VALUE142 = 156;
        public static int SURVEY_VALUE143 = 157;
        public static int SURVEY_VALUE144 = 158;
        public static int SURVEY_VALUE145 = 159;
        public static int SURVEY_VALUE146 = 160;
        public static int SURVEY_VALUE147 = 161;
        public static int SURVEY_VALUE148 = 162;
        public static int SURVEY_VALUE149 = 163;
        public static int SURVEY_VALUE150 = 164;
        /**
         * These ids come right after the last value slot (164), so this property takes 165.
         */
        public static int SURVEY_RECICOMPDESC = 165;
        public static int SURVEY_FORMTOBEREDR = 166;
        /**
         * This is equal to the highest property id, 166. Ids start at 1, so that is also the
         * number of property slots. A new property with id 167 would sit above this bound unless
         * the bound is raised with it.
         */
        public static int MAX_VARS                   = 166;
        /**
         * Both bases are 0 here, so the ids above are used as they stand.
         */
        public static int BASE_VARS = 0;
        public static int BASE_COLLS = 0;

	// ============ variable (and collection) definitions ============
        public IDVariant getID()                    { return (IDVariant)GetPropDirect(SURVEY_ID); }
        /**
         * Each setter writes to the same id its getter reads. A pair that named different
         * constants would put the value in another property's slot. Every setter passes false as
         * the third argument.
         */
        public void setID(IDVariant NewValue)       { ChangePropDirect(SURVEY_ID,NewValue,false); }
        public IDVariant getSURVEYTEMPID()                    { return (IDVariant)GetPropDirect(SURVEY_SURVEYTEMPID); }
        public void setSURVEYTEMPID(IDVariant NewValue)       { ChangePropDirect(SURVEY_SURVEYTEMPID,NewValue,false); }
        public IDVariant getDATETIME()                    { return (IDVariant)GetPropDirect(SURVEY_DATETIME); }
        public void setDATETIME(IDVariant NewValue)       { ChangePropDirect(SURVEY_DATETIME,NewValue,false); }
        public IDVariant getRECIPIENTOLD()                    { return (IDVariant)GetPropDirect(SURVEY_RECIPIENTOLD); }
        public void setRECIPIENTOLD(IDVariant NewValue)       { ChangePropDirect(SURVEY_RECIPIENTOLD,NewValue,false); }
        public IDVariant getSUBMITDATETI()                    { return (IDVariant)GetPropDirect(SURVEY_SUBMITDATETI); }
        public void setSUBMITDATETI(IDVariant NewValue)       { ChangePropDirect(SURVEY_SUBMITDATETI,NewValue,false); }
        public IDVariant getRESULT()                    { return (IDVariant)GetPropDirect(SURVEY_RESULT); }
        public void setRESULT(IDVariant NewValue)       { ChangePropDirect(SURVEY_RESULT,NewValue,false); }
        public IDVariant getNOTES()                    { return (IDVariant)GetPropDirect(SURVEY_NOTES); }
        public void setNOTES(IDVariant NewValue)       { ChangePropDirect(SURVEY_NOTES,NewValue,false); }
        public IDVariant getSURVEEDITIID()                    { return (IDVariant)GetPropDirect(SURVEY_SURVEEDITIID); }
        public void setSURVEEDITIID(IDVariant NewValue)       { ChangePropDirect(SURVEY_SURVEEDITIID,NewValue,false); }
        public IDVariant getRECIPIENTID()                    { return (IDVariant)GetPropDirect(SURVEY_RECIPIENTID); }
        public void setRECIPIENTID(IDVariant NewValue)       { ChangePropDirect(SURVEY_RECIPIENTID,NewValue,false); }
        public IDVariant getLASTREMAINDE()                    { return (IDVariant)GetPropDirect(SURVEY_LASTREMAINDE); }
        public void setLASTREMAINDE(IDVariant NewValue)       { ChangePropDirect(SURVEY_LASTREMAINDE,NewValue,false); }
        /**
         * The collections are created with the object, so they start empty and are never null on a
         * new Survey. The linked documents below start as null until something assigns them.
         */
        public IDCollection ANSWERS              = new IDCollection();
        public Surveytemplate SURVEYTEMPLA = null;
        /**
         * Unlike the other linked documents, this field is private, so only code in this class can
         * read or set it.
         */
        private Resultcriteria MATCRESUCRIT = null;
        /**
         * Holds the collection that SURVEY_SURVDECILINK (2) numbers in the collection sequence.
         */
        public IDCollection SURVDECILINK = new IDCollection();
        /**
         * Holds the collection that SURVEY_DECISIONS (3) numbers in the collection sequence.
         */
        public IDCollection DECISIONS = new IDCollection();
        public Recipient RECIPIENT = null;
        public SurveyEdition EDITION = null;
        /**
         * This field is static, so one object is shared by every Survey instance and is not set
         * per document.
         */
        private static DOMDObj MDOSurvey;
        /**
         * This is declared after the collection fields, but it still maps to property id 11. Only
         * the constant decides the slot, not where the accessor appears in the file.
         */
        public IDVariant getSUBMITTED()                    { return (IDVariant)GetPropDirect(SURVEY_SUBMITTED); }
        public void setSUBMITTED(IDVariant NewValue)       { ChangePropDirect(SURVEY_SUBMITTED,NewValue,false); }
        public IDVariant getRECIPIDESCRI()                    { return (IDVariant)GetPropDirect(SURVEY_RECIPIDESCRI); }
        public void setRECIPIDESCRI(IDVariant NewValue)       { ChangePropDirect(SURVEY_RECIPIDESCRI,NewValue,false); }
        public IDVariant getRESULTDESCRI()                    { return (IDVariant)GetPropDirect(SURVEY_RESULTDESCRI); }
        public void setRESULTDESCRI(IDVariant NewValue)       { ChangePropDirect(SURVEY_RESULTDESCRI,NewValue,false); }
        public IDVariant getCOLOR()                    { return (IDVariant)GetPropDirect(SURVEY_COLOR); }
        public void setCOLOR(IDVariant NewValue)       { ChangePropDirect(SURVEY_COLOR,NewValue,false); }
        /**
         * VALUE1 is stored at property id 15, not 1. Going by the n + 14 rule, VALUE2 uses 16, and
         * so on.
         */
        public IDVariant getVALUE1()                    { return (IDVariant)GetPropDirect(SURVEY_VALUE1); }
        public void setVALUE1(IDVariant NewValue)       { ChangePropDirect(SURVEY_VALUE1,NewValue,false); }
        public IDVariant getVALUE2()                    { return (IDVariant)GetPropDirect(SURVEY_VALUE2); }
        public void setVALUE2(IDVariant NewValue)       { ChangePropDirect(SURVEY_VALUE2,NewValue,false); }
        public IDVariant getVALUE3()                    { return (IDVariant)GetPropDirect(SURVEY_VALUE3); }
        public void setVALUE3(IDVariant NewValue)       { ChangePropDirect(SURVEY_VALUE3,NewValue,false); }
        public IDVariant getVALUE4()                    { return (IDVariant)GetPropDirect(SURVEY_VALUE4); }
        public void setVALUE4(IDVariant NewValue)       { ChangePropDirect(SURVEY_VALUE4,NewValue,false); }
        public IDVariant getVALUE5()                    { return (IDVariant)GetPropDirect(SURVEY_VALUE5); }
        public void setVALUE5(IDVariant NewValue)       { ChangePropDirect(SURVEY_VALUE5,NewValue,false); }
        public IDVariant getVALUE6()                    { return (IDVariant)GetPropDirect(SURVEY_VALUE6); }
        public void setVALUE6(IDVariant NewValue)       { ChangePropDirect(SURVEY_VALUE6,NewValue,false); }
        public IDVariant getVALUE7()                    { return (IDVariant)GetPropDirect(SURVEY_VALUE7); }
        public void setVALUE7(IDVariant NewValue)       { ChangePropDirect(SURVEY_VALUE7,NewValue,false); }
        public IDVariant getVALUE8()                    { return (IDVariant)GetPropDirect(SURVEY_VALUE8); }
        public void setVALUE8(IDVariant NewValue)       { ChangePropDirect(SURVEY_VALUE8,NewValue,false); }
        public IDVariant getVALUE9()                    { return (IDVariant)GetPropDirect(SURVEY_VALUE9); }
        public void setVALUE9(IDVariant NewValue)       { ChangePropDirect(SURVEY_VALUE9,NewValue,false); }
        public IDVariant getVALUE10()                    { return (IDVariant)GetPropDirect(SURVEY_VALUE10); }
        public void setVALUE10(IDVariant NewValue)       { ChangePropDirect(SURVEY_VALUE10,NewValue,false); }
        public IDVariant getVALUE11()                    { return (IDVariant)GetPropDirect(SURVEY_VALUE11); }
        public void setVALUE11(IDVariant NewValue)       { ChangePropDirect(SURVEY_VALUE11,NewValue,false); }
        public IDVariant getVALUE12()                    { return (IDVariant)GetPropDirect(SURVEY_VALUE12); }
        public void setVALUE12(IDVariant NewValue)       { ChangePropDirect(SURVEY_VALUE12,NewValue,false); }
        public IDVariant getVALUE13()                    { return (IDVariant)GetPropDirect(SURVEY_VALUE13); }
        public void setVALUE13(IDVariant NewValue)       { ChangePropDirect(SURVEY_VALUE13,NewValue,false); }
        public IDVariant getVALUE14()                    { return (IDVariant)GetPropDirect(SURVEY_VALUE14); }
        public void setVALUE14(IDVariant NewValue)       { ChangePropDirect(SURVEY_VALUE14,NewValue,false); }
        public IDVariant getVALUE15()                    { return (IDVariant)GetPropDirect(SURVEY_VALUE15); }
        public void setVALUE15(IDVariant NewValue)       { ChangePropDirect(SURVEY_VALUE15,NewValue,false); }
        public IDVariant getVALUE16()                    { return (IDVariant)GetPropDirect(SURVEY_VALUE16); }
        public void setVALUE16(IDVariant NewValue)       { ChangePropDirect(SURVEY_VALUE16,NewValue,false); }
        public IDVariant getVALUE17()                    { return (IDVariant)GetPropDirect(SURVEY_VALUE17); }
        public void setVALUE17(IDVariant NewValue)       { ChangePropDirect(SURVEY_VALUE17,NewValue,false); }
        public IDVariant getVALUE18()                    { return (IDVariant)GetPropDirect(SURVEY_VALUE18); }
        public void setVALUE18(IDVariant NewValue)       { ChangePropDirect(SURVEY_VALUE18,NewValue,false); }
        public IDVariant getVALUE19()                    { return (IDVariant)GetPropDirect(SURVEY_VALUE19); }
        public void setVALUE19(IDVariant NewValue)       { ChangePropDirect(SURVEY_VALUE19,NewValue,false); }
        public IDVariant getVALUE20()                    { return (IDVariant)GetPropDirect(SURVEY_VALUE20); }
        public void setVALUE20(IDVariant NewValue)       { ChangePropDirect(SURVEY_VALUE20,NewValue,false); }
        public IDVariant getVALUE21()                    { return (IDVariant)GetPropDirect(SURVEY_VALUE21); }
        public void setVALUE21(IDVariant NewValue)       { ChangePropDirect(SURVEY_VALUE21,NewValue,false); }
        public IDVariant getVALUE22()                    { return (IDVariant)GetPropDirect(SURVEY_VALUE22); }
        public void setVALUE22(IDVariant NewValue)       { ChangePropDirect(SURVEY_VALUE22,NewValue,false); }
        public IDVariant getVALUE23()                    { return (IDVariant)GetPropDirect(SURVEY_VALUE23); }
        public void setVALUE23(IDVariant NewValue)       { ChangePropDirect(SURVEY_VALUE23,NewValue,false); }
        public IDVariant getVALUE24()                    { return (IDVariant)GetPropDirect(SURVEY_VALUE24); }
        public void setVALUE24(IDVariant NewValue)       { ChangePropDirect(SURVEY_VALUE24,NewValue,false); }
        public IDVariant getVALUE25()                    { return (IDVariant)GetPropDirect(SURVEY_VALUE25); }
        public void setVALUE25(IDVariant NewValue)       { ChangePropDirect(SURVEY_VALUE25,NewValue,false); }
        public IDVariant getVALUE26()                    { return (IDVariant)GetPropDirect(SURVEY_VALUE26); }
        public void setVALUE26(IDVariant NewValue)       { ChangePropDirect(SURVEY_VALUE26,NewValue,false); }
        public IDVariant getVALUE27()                    { return (IDVariant)GetPropDirect(SURVEY_VALUE27); }
        public void setVALUE27(IDVariant NewValue)       { ChangePropDirect(SURVEY_VALUE27,NewValue,false); }
        public IDVariant getVALUE28()                    { return (IDVariant)GetPropDirect(SURVEY_VALUE28); }
        public void setVALUE28(IDVariant NewValue)       { ChangePropDirect(SURVEY_VALUE28,NewValue,false); }
        public IDVariant getVALUE29()                    { return (IDVariant)GetPropDirect(SURVEY_VALUE29); }
        public void setVALUE29(IDVariant NewValue)       { ChangePropDirect(SURVEY_VALUE29,NewValue,false); }
        public IDVariant getVALUE30()                    { return (IDVariant)GetPropDirect(SURVEY_VALUE30); }
        public void setVALUE30(IDVariant NewValue)       { ChangePropDirect(SURVEY_VALUE30,NewValue,false); }
        public IDVariant getVALUE31()                    { return (IDVariant)GetPropDirect(SURVEY_VALUE31); }
        public void setVALUE31(IDVariant NewValue)       { ChangePropDirect(SURVEY_VALUE31,NewValue,false); }
        public IDVariant getVALUE32()                    { return (IDVariant)GetPropDirect(SURVEY_VALUE32); }
        public void setVALUE32(IDVariant NewValue)       { ChangePropDirect(SURVEY_VALUE32,NewValue,false); }
        public IDVariant getVALUE33()                    { return (IDVariant)GetPropDirect(SURVEY_VALUE33); }
        public void setVALUE33(IDVariant NewValue)       { ChangePropDirect(SURVEY_VALUE33,NewValue,false); }
        public IDVariant getVALUE34()                    { return (IDVariant)GetPropDirect(SURVEY_VALUE34); }
        public void setVALUE34(IDVariant NewValue)       { ChangePropDirect(SURVEY_VALUE34,NewValue,false); }
        public IDVariant getVALUE35()                    { return (IDVariant)GetPropDirect(SURVEY_VALUE35); }
        public void setVALUE35(IDVariant NewValue)       { ChangePropDirect(SURVEY_VALUE35,NewValue,false); }
        public IDVariant getVALUE36()                    { return (IDVariant)GetPropDirect(SURVEY_VALUE36); }
        public void setVALUE36(IDVariant NewValue)       { ChangePropDirect(SURVEY_VALUE36,NewValue,false); }
        public IDVariant getVALUE37()                    { return (IDVariant)GetPropDirect(SURVEY_VALUE37); }
        public void setVALUE37(IDVariant NewValue)       { ChangePropDirect(SURVEY_VALUE37,NewValue,false); }
        public IDVariant getVALUE38()                    { return (IDVariant)GetPropDirect(SURVEY_VALUE38); }
        public void setVALUE38(IDVariant NewValue)       { ChangePropDirect(SURVEY_VALUE38,NewValue,false); }
        public IDVariant getVALUE39()                    { return (IDVariant)GetPropDirect(SURVEY_VALUE39); }
        public void setVALUE39(IDVariant NewValue)       { ChangePropDirect(SURVEY_VALUE39,NewValue,false); }
        public IDVariant getVALUE40()                    { return (IDVariant)GetPropDirect(SURVEY_VALUE40); }
        public void setVALUE40(IDVariant NewValue)       { ChangePropDirect(SURVEY_VALUE40,NewValue,false); }
        public IDVariant getVALUE41()                    { return (IDVariant)GetPropDirect(SURVEY_VALUE41); }
}
