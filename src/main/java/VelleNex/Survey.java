package VelleNex;
import NESToolbox.AppTools;
import NESToolbox.ButtonContent;
import NESToolbox.DH;
import NESToolbox.DevTools;
import NESToolbox.EmailMessage;
import NESToolbox.EmailTools;
import NESToolbox.SH;
import NESToolbox.TextContent;
import NESToolbox.TitleContent;
import QappCore.QappData;
import QappCore.QappWeb;
import com.progamma.GUID;
import com.progamma.IDArray;
import com.progamma.IDCachedRowSet;
import com.progamma.IDConnection;
import com.progamma.IDL;
import com.progamma.IDMap;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.IWebEntryPoint;
import com.progamma.doc.DOMDColl;
import com.progamma.doc.DOMDLinkedDoc;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.DOMDProp;
import com.progamma.doc.IDCollection;
import com.progamma.doc.IDDocHelper;
import com.progamma.doc.IDDocument;
import com.progamma.doc.IOTConnector;
import com.progamma.doc.MDOInit;
import com.progamma.is.Glb;
import com.progamma.is.WebEntryPoint;
import com.progamma.is.WebForm;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.ListIterator;

/**
 * Survey document; its properties are read and written by their index.
 */
public class Survey extends IDDocument
{
	// ============ class specific private data ============
        /**
         * Passed on to every document created through CreateDocument. It is also used there as the
         * fallback source when MyMDOInit cannot create the class.
         *
         * Frame used for the trace calls (DTTObj) and for error reporting (ErrObj) in every method.
         *
         * Supplies the trace (DTTObj), error reporting (ErrObj), the Qapp core objects and the
         * Qualibus database used by SaveSubmissionQappData.
         *
         * MainFrm and IMDB are passed on to every Answer this survey creates.
         *
         * Every traced instance method of this class dereferences this at once, so it must be set
         * before any of them runs. SetMainFrm and the accessors after it cope with null.
         */
        private MyWebEntryPoint       MainFrm;
        /**
         * Handed to created documents together with MainFrm.
         *
         * Holds the settings table that getEmailAddressFromSurveyResponse reads the e-mail question
         * text from.
         *
         * Passed to Recipient.create so the new recipient can reach the database.
         */
        private IMDBObj    IMDB;
        /**
         * This is static and starts as null, so every Survey instance shares one value.
         */
        private static String ClassName = null;

	// ============ predefined id values ============
        /**
         * Scalar property indices used by SetPropByIndex. The fields are public static and not final,
         * so reassigning one anywhere changes which setter an index reaches.
         */
        public static int SURVEY_ID = 1;
        /**
         * Property ids run consecutively from 1 through 10. Each one is the slot index that its
         * getter and setter pass to GetPropDirect and ChangePropDirect.
         *
         * Equal to the slot of the SurveytemplateID property (SetProp(2, ...)) and passed to
         * SetLinkedProp for that link. If that property is renumbered without changing this value, the
         * template key is paired with whatever property then sits at slot 2.
         */
        public static int SURVEY_SURVEYTEMPID = 2;
        public static int SURVEY_DATETIME = 3;
        public static int SURVEY_RECIPIENTOLD = 4;
        public static int SURVEY_SUBMITDATETI = 5;
        public static int SURVEY_RESULT = 6;
        public static int SURVEY_NOTES = 7;
        /**
         * Equal to the slot of SurveyEditionID (SetProp(8, ...)) and handed to SetLinkedProp for the
         * SurveyEdition link, so the two numbers must move together.
         */
        public static int SURVEY_SURVEEDITIID = 8;
        /**
         * Equal to the slot of RecipientID (SetProp(9, ...)) and handed to SetLinkedProp for the
         * Recipient link. Keep it in step with that slot.
         */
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
         *
         * SetMainFrm allocates the property array with MAX_VARS + BASE_VARS slots.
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
         * new Survey. Of the linked documents below, SURVEYTEMPLA, MATCRESUCRIT and RECIPIENT become
         * new empty documents as soon as a main frame is set (see SetMainFrm); EDITION stays null
         * until something assigns it.
         *
         * getAnswer scans this collection in order, so when two answers share a question ID only the
         * first is ever returned.
         *
         * Holds Answer objects (the loop casts each one). sortAnswersBySequence rewrites their
         * SEQUENCE values and reorders the collection in place.
         */
        public IDCollection ANSWERS              = new IDCollection();
        /**
         * A new empty Surveytemplate once a main frame is set; Get loads the survey's template into
         * it, and Create replaces it with the template passed in. setSurveyAnswer returns early while
         * it is null.
         *
         * Must be set before LoadAdditionalProperties runs; its Anonymous flag decides whether the
         * recipient is loaded, and a null template makes that method return -1.
         *
         * Every lookup in getNextQuestion reads this template's Questions collection. When it is null,
         * the method ends through the catch with a null result.
         */
        public Surveytemplate SURVEYTEMPLA = null;
        /**
         * Unlike the other linked documents, this field is private, so only code in this class can
         * read or set it.
         *
         * A new empty Resultcriteria once a main frame is set; replaced by the matching criteria
         * when a submitted survey is saved or its result description is loaded. While it is null,
         * InsertResultBasedSurveyDecision does nothing.
         *
         * Holds the result criteria matched on the last submitted save. It is reassigned on each such
         * save and is null when the template had no match.
         */
        private Resultcriteria MATCRESUCRIT = null;
        /**
         * Holds the collection that SURVEY_SURVDECILINK (2) numbers in the collection sequence.
         *
         * Filled from the database by LoadAdditionalProperties only when not already loaded;
         * GetSurveyDecisionFromCollection searches it.
         *
         * Filled by AddSurveyDecisionInCollection with links whose Survey ID is this document's ID.
         */
        public IDCollection SURVDECILINK = new IDCollection();
        /**
         * Holds the collection that SURVEY_DECISIONS (3) numbers in the collection sequence.
         */
        public IDCollection DECISIONS = new IDCollection();
        /**
         * Must be set before SaveSubmissionQappData runs, because its ID, type and Qualibus ID are
         * read there.
         *
         * A new empty Recipient once a main frame is set; replaced by loadRecipient. The anonymous
         * path of endSurveyEmail never reads it.
         *
         * RECIPIENT is public, so a caller can replace or clear it. retrieveRagioneSociale checks it
         * for null and then returns an empty string.
         *
         * While it is null, retrieveRecipientDescription returns its preset value instead of a
         * description.
         *
         * Replaced by createRecipeint only after the new recipient has been saved; otherwise it keeps
         * its previous value.
         */
        public Recipient RECIPIENT = null;
        /**
         * Must be set before saving; its title becomes the Qapp Data detail.
         */
        public SurveyEdition EDITION = null;
        /**
         * This field is static, so one object is shared by every Survey instance and is not set
         * per document.
         *
         * Cache for the description, null until the first call to GetDOMD_Survey. It is assigned only
         * inside that method and never cleared in this class.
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
        public void setVALUE41(IDVariant NewValue)       { ChangePropDirect(SURVEY_VALUE41,NewValue,false); }
        public IDVariant getVALUE42()                    { return (IDVariant)GetPropDirect(SURVEY_VALUE42); }
        public void setVALUE42(IDVariant NewValue)       { ChangePropDirect(SURVEY_VALUE42,NewValue,false); }
        public IDVariant getVALUE43()                    { return (IDVariant)GetPropDirect(SURVEY_VALUE43); }
        public void setVALUE43(IDVariant NewValue)       { ChangePropDirect(SURVEY_VALUE43,NewValue,false); }
        public IDVariant getVALUE44()                    { return (IDVariant)GetPropDirect(SURVEY_VALUE44); }
        public void setVALUE44(IDVariant NewValue)       { ChangePropDirect(SURVEY_VALUE44,NewValue,false); }
        public IDVariant getVALUE45()                    { return (IDVariant)GetPropDirect(SURVEY_VALUE45); }
        public void setVALUE45(IDVariant NewValue)       { ChangePropDirect(SURVEY_VALUE45,NewValue,false); }
        public IDVariant getVALUE46()                    { return (IDVariant)GetPropDirect(SURVEY_VALUE46); }
        public void setVALUE46(IDVariant NewValue)       { ChangePropDirect(SURVEY_VALUE46,NewValue,false); }
        public IDVariant getVALUE47()                    { return (IDVariant)GetPropDirect(SURVEY_VALUE47); }
        public void setVALUE47(IDVariant NewValue)       { ChangePropDirect(SURVEY_VALUE47,NewValue,false); }
        public IDVariant getVALUE48()                    { return (IDVariant)GetPropDirect(SURVEY_VALUE48); }
        public void setVALUE48(IDVariant NewValue)       { ChangePropDirect(SURVEY_VALUE48,NewValue,false); }
        public IDVariant getVALUE49()                    { return (IDVariant)GetPropDirect(SURVEY_VALUE49); }
        public void setVALUE49(IDVariant NewValue)       { ChangePropDirect(SURVEY_VALUE49,NewValue,false); }
        public IDVariant getVALUE50()                    { return (IDVariant)GetPropDirect(SURVEY_VALUE50); }
        public void setVALUE50(IDVariant NewValue)       { ChangePropDirect(SURVEY_VALUE50,NewValue,false); }
        public IDVariant getVALUE51()                    { return (IDVariant)GetPropDirect(SURVEY_VALUE51); }
        public void setVALUE51(IDVariant NewValue)       { ChangePropDirect(SURVEY_VALUE51,NewValue,false); }
        public IDVariant getVALUE52()                    { return (IDVariant)GetPropDirect(SURVEY_VALUE52); }
        public void setVALUE52(IDVariant NewValue)       { ChangePropDirect(SURVEY_VALUE52,NewValue,false); }
        public IDVariant getVALUE53()                    { return (IDVariant)GetPropDirect(SURVEY_VALUE53); }
        public void setVALUE53(IDVariant NewValue)       { ChangePropDirect(SURVEY_VALUE53,NewValue,false); }
        public IDVariant getVALUE54()                    { return (IDVariant)GetPropDirect(SURVEY_VALUE54); }
        public void setVALUE54(IDVariant NewValue)       { ChangePropDirect(SURVEY_VALUE54,NewValue,false); }
        public IDVariant getVALUE55()                    { return (IDVariant)GetPropDirect(SURVEY_VALUE55); }
        public void setVALUE55(IDVariant NewValue)       { ChangePropDirect(SURVEY_VALUE55,NewValue,false); }
        public IDVariant getVALUE56()                    { return (IDVariant)GetPropDirect(SURVEY_VALUE56); }
        public void setVALUE56(IDVariant NewValue)       { ChangePropDirect(SURVEY_VALUE56,NewValue,false); }
        public IDVariant getVALUE57()                    { return (IDVariant)GetPropDirect(SURVEY_VALUE57); }
        public void setVALUE57(IDVariant NewValue)       { ChangePropDirect(SURVEY_VALUE57,NewValue,false); }
        public IDVariant getVALUE58()                    { return (IDVariant)GetPropDirect(SURVEY_VALUE58); }
        public void setVALUE58(IDVariant NewValue)       { ChangePropDirect(SURVEY_VALUE58,NewValue,false); }
        public IDVariant getVALUE59()                    { return (IDVariant)GetPropDirect(SURVEY_VALUE59); }
        public void setVALUE59(IDVariant NewValue)       { ChangePropDirect(SURVEY_VALUE59,NewValue,false); }
        public IDVariant getVALUE60()                    { return (IDVariant)GetPropDirect(SURVEY_VALUE60); }
        public void setVALUE60(IDVariant NewValue)       { ChangePropDirect(SURVEY_VALUE60,NewValue,false); }
        public IDVariant getVALUE61()                    { return (IDVariant)GetPropDirect(SURVEY_VALUE61); }
        public void setVALUE61(IDVariant NewValue)       { ChangePropDirect(SURVEY_VALUE61,NewValue,false); }
        public IDVariant getVALUE62()                    { return (IDVariant)GetPropDirect(SURVEY_VALUE62); }
        public void setVALUE62(IDVariant NewValue)       { ChangePropDirect(SURVEY_VALUE62,NewValue,false); }
        public IDVariant getVALUE63()                    { return (IDVariant)GetPropDirect(SURVEY_VALUE63); }
        public void setVALUE63(IDVariant NewValue)       { ChangePropDirect(SURVEY_VALUE63,NewValue,false); }
        public IDVariant getVALUE64()                    { return (IDVariant)GetPropDirect(SURVEY_VALUE64); }
        public void setVALUE64(IDVariant NewValue)       { ChangePropDirect(SURVEY_VALUE64,NewValue,false); }
        public IDVariant getVALUE65()                    { return (IDVariant)GetPropDirect(SURVEY_VALUE65); }
        public void setVALUE65(IDVariant NewValue)       { ChangePropDirect(SURVEY_VALUE65,NewValue,false); }
        public IDVariant getVALUE66()                    { return (IDVariant)GetPropDirect(SURVEY_VALUE66); }
        public void setVALUE66(IDVariant NewValue)       { ChangePropDirect(SURVEY_VALUE66,NewValue,false); }
        public IDVariant getVALUE67()                    { return (IDVariant)GetPropDirect(SURVEY_VALUE67); }
        public void setVALUE67(IDVariant NewValue)       { ChangePropDirect(SURVEY_VALUE67,NewValue,false); }
        public IDVariant getVALUE68()                    { return (IDVariant)GetPropDirect(SURVEY_VALUE68); }
        public void setVALUE68(IDVariant NewValue)       { ChangePropDirect(SURVEY_VALUE68,NewValue,false); }
        public IDVariant getVALUE69()                    { return (IDVariant)GetPropDirect(SURVEY_VALUE69); }
        public void setVALUE69(IDVariant NewValue)       { ChangePropDirect(SURVEY_VALUE69,NewValue,false); }
        public IDVariant getVALUE70()                    { return (IDVariant)GetPropDirect(SURVEY_VALUE70); }
        public void setVALUE70(IDVariant NewValue)       { ChangePropDirect(SURVEY_VALUE70,NewValue,false); }
        public IDVariant getVALUE71()                    { return (IDVariant)GetPropDirect(SURVEY_VALUE71); }
        public void setVALUE71(IDVariant NewValue)       { ChangePropDirect(SURVEY_VALUE71,NewValue,false); }
        public IDVariant getVALUE72()                    { return (IDVariant)GetPropDirect(SURVEY_VALUE72); }
        public void setVALUE72(IDVariant NewValue)       { ChangePropDirect(SURVEY_VALUE72,NewValue,false); }
        public IDVariant getVALUE73()                    { return (IDVariant)GetPropDirect(SURVEY_VALUE73); }
        public void setVALUE73(IDVariant NewValue)       { ChangePropDirect(SURVEY_VALUE73,NewValue,false); }
        public IDVariant getVALUE74()                    { return (IDVariant)GetPropDirect(SURVEY_VALUE74); }
        public void setVALUE74(IDVariant NewValue)       { ChangePropDirect(SURVEY_VALUE74,NewValue,false); }
        public IDVariant getVALUE75()                    { return (IDVariant)GetPropDirect(SURVEY_VALUE75); }
        public void setVALUE75(IDVariant NewValue)       { ChangePropDirect(SURVEY_VALUE75,NewValue,false); }
        public IDVariant getVALUE76()                    { return (IDVariant)GetPropDirect(SURVEY_VALUE76); }
        public void setVALUE76(IDVariant NewValue)       { ChangePropDirect(SURVEY_VALUE76,NewValue,false); }
        public IDVariant getVALUE77()                    { return (IDVariant)GetPropDirect(SURVEY_VALUE77); }
        public void setVALUE77(IDVariant NewValue)       { ChangePropDirect(SURVEY_VALUE77,NewValue,false); }
        public IDVariant getVALUE78()                    { return (IDVariant)GetPropDirect(SURVEY_VALUE78); }
        public void setVALUE78(IDVariant NewValue)       { ChangePropDirect(SURVEY_VALUE78,NewValue,false); }
        public IDVariant getVALUE79()                    { return (IDVariant)GetPropDirect(SURVEY_VALUE79); }
        public void setVALUE79(IDVariant NewValue)       { ChangePropDirect(SURVEY_VALUE79,NewValue,false); }
        public IDVariant getVALUE80()                    { return (IDVariant)GetPropDirect(SURVEY_VALUE80); }
        public void setVALUE80(IDVariant NewValue)       { ChangePropDirect(SURVEY_VALUE80,NewValue,false); }
        public IDVariant getVALUE81()                    { return (IDVariant)GetPropDirect(SURVEY_VALUE81); }
        public void setVALUE81(IDVariant NewValue)       { ChangePropDirect(SURVEY_VALUE81,NewValue,false); }
        public IDVariant getVALUE82()                    { return (IDVariant)GetPropDirect(SURVEY_VALUE82); }
        public void setVALUE82(IDVariant NewValue)       { ChangePropDirect(SURVEY_VALUE82,NewValue,false); }
        public IDVariant getVALUE83()                    { return (IDVariant)GetPropDirect(SURVEY_VALUE83); }
        public void setVALUE83(IDVariant NewValue)       { ChangePropDirect(SURVEY_VALUE83,NewValue,false); }
        public IDVariant getVALUE84()                    { return (IDVariant)GetPropDirect(SURVEY_VALUE84); }
        public void setVALUE84(IDVariant NewValue)       { ChangePropDirect(SURVEY_VALUE84,NewValue,false); }
        public IDVariant getVALUE85()                    { return (IDVariant)GetPropDirect(SURVEY_VALUE85); }
        public void setVALUE85(IDVariant NewValue)       { ChangePropDirect(SURVEY_VALUE85,NewValue,false); }
        public IDVariant getVALUE86()                    { return (IDVariant)GetPropDirect(SURVEY_VALUE86); }
        public void setVALUE86(IDVariant NewValue)       { ChangePropDirect(SURVEY_VALUE86,NewValue,false); }
        public IDVariant getVALUE87()                    { return (IDVariant)GetPropDirect(SURVEY_VALUE87); }
        public void setVALUE87(IDVariant NewValue)       { ChangePropDirect(SURVEY_VALUE87,NewValue,false); }
        public IDVariant getVALUE88()                    { return (IDVariant)GetPropDirect(SURVEY_VALUE88); }
        public void setVALUE88(IDVariant NewValue)       { ChangePropDirect(SURVEY_VALUE88,NewValue,false); }
        public IDVariant getVALUE89()                    { return (IDVariant)GetPropDirect(SURVEY_VALUE89); }
        public void setVALUE89(IDVariant NewValue)       { ChangePropDirect(SURVEY_VALUE89,NewValue,false); }
        public IDVariant getVALUE90()                    { return (IDVariant)GetPropDirect(SURVEY_VALUE90); }
        public void setVALUE90(IDVariant NewValue)       { ChangePropDirect(SURVEY_VALUE90,NewValue,false); }
        public IDVariant getVALUE91()                    { return (IDVariant)GetPropDirect(SURVEY_VALUE91); }
        public void setVALUE91(IDVariant NewValue)       { ChangePropDirect(SURVEY_VALUE91,NewValue,false); }
        public IDVariant getVALUE92()                    { return (IDVariant)GetPropDirect(SURVEY_VALUE92); }
        public void setVALUE92(IDVariant NewValue)       { ChangePropDirect(SURVEY_VALUE92,NewValue,false); }
        public IDVariant getVALUE93()                    { return (IDVariant)GetPropDirect(SURVEY_VALUE93); }
        public void setVALUE93(IDVariant NewValue)       { ChangePropDirect(SURVEY_VALUE93,NewValue,false); }
        public IDVariant getVALUE94()                    { return (IDVariant)GetPropDirect(SURVEY_VALUE94); }
        public void setVALUE94(IDVariant NewValue)       { ChangePropDirect(SURVEY_VALUE94,NewValue,false); }
        public IDVariant getVALUE95()                    { return (IDVariant)GetPropDirect(SURVEY_VALUE95); }
        public void setVALUE95(IDVariant NewValue)       { ChangePropDirect(SURVEY_VALUE95,NewValue,false); }
        public IDVariant getVALUE96()                    { return (IDVariant)GetPropDirect(SURVEY_VALUE96); }
        public void setVALUE96(IDVariant NewValue)       { ChangePropDirect(SURVEY_VALUE96,NewValue,false); }
        public IDVariant getVALUE97()                    { return (IDVariant)GetPropDirect(SURVEY_VALUE97); }
        public void setVALUE97(IDVariant NewValue)       { ChangePropDirect(SURVEY_VALUE97,NewValue,false); }
        public IDVariant getVALUE98()                    { return (IDVariant)GetPropDirect(SURVEY_VALUE98); }
        public void setVALUE98(IDVariant NewValue)       { ChangePropDirect(SURVEY_VALUE98,NewValue,false); }
        public IDVariant getVALUE99()                    { return (IDVariant)GetPropDirect(SURVEY_VALUE99); }
        public void setVALUE99(IDVariant NewValue)       { ChangePropDirect(SURVEY_VALUE99,NewValue,false); }
        public IDVariant getVALUE100()                    { return (IDVariant)GetPropDirect(SURVEY_VALUE100); }
        public void setVALUE100(IDVariant NewValue)       { ChangePropDirect(SURVEY_VALUE100,NewValue,false); }
        public IDVariant getVALUE101()                    { return (IDVariant)GetPropDirect(SURVEY_VALUE101); }
        public void setVALUE101(IDVariant NewValue)       { ChangePropDirect(SURVEY_VALUE101,NewValue,false); }
        public IDVariant getVALUE102()                    { return (IDVariant)GetPropDirect(SURVEY_VALUE102); }
        public void setVALUE102(IDVariant NewValue)       { ChangePropDirect(SURVEY_VALUE102,NewValue,false); }
        public IDVariant getVALUE103()                    { return (IDVariant)GetPropDirect(SURVEY_VALUE103); }
        public void setVALUE103(IDVariant NewValue)       { ChangePropDirect(SURVEY_VALUE103,NewValue,false); }
        public IDVariant getVALUE104()                    { return (IDVariant)GetPropDirect(SURVEY_VALUE104); }
        public void setVALUE104(IDVariant NewValue)       { ChangePropDirect(SURVEY_VALUE104,NewValue,false); }
        public IDVariant getVALUE105()                    { return (IDVariant)GetPropDirect(SURVEY_VALUE105); }
        public void setVALUE105(IDVariant NewValue)       { ChangePropDirect(SURVEY_VALUE105,NewValue,false); }
        public IDVariant getVALUE106()                    { return (IDVariant)GetPropDirect(SURVEY_VALUE106); }
        public void setVALUE106(IDVariant NewValue)       { ChangePropDirect(SURVEY_VALUE106,NewValue,false); }
        public IDVariant getVALUE107()                    { return (IDVariant)GetPropDirect(SURVEY_VALUE107); }
        public void setVALUE107(IDVariant NewValue)       { ChangePropDirect(SURVEY_VALUE107,NewValue,false); }
        public IDVariant getVALUE108()                    { return (IDVariant)GetPropDirect(SURVEY_VALUE108); }
        public void setVALUE108(IDVariant NewValue)       { ChangePropDirect(SURVEY_VALUE108,NewValue,false); }
        public IDVariant getVALUE109()                    { return (IDVariant)GetPropDirect(SURVEY_VALUE109); }
        public void setVALUE109(IDVariant NewValue)       { ChangePropDirect(SURVEY_VALUE109,NewValue,false); }
        public IDVariant getVALUE110()                    { return (IDVariant)GetPropDirect(SURVEY_VALUE110); }
        public void setVALUE110(IDVariant NewValue)       { ChangePropDirect(SURVEY_VALUE110,NewValue,false); }
        public IDVariant getVALUE111()                    { return (IDVariant)GetPropDirect(SURVEY_VALUE111); }
        public void setVALUE111(IDVariant NewValue)       { ChangePropDirect(SURVEY_VALUE111,NewValue,false); }
        public IDVariant getVALUE112()                    { return (IDVariant)GetPropDirect(SURVEY_VALUE112); }
        public void setVALUE112(IDVariant NewValue)       { ChangePropDirect(SURVEY_VALUE112,NewValue,false); }
        public IDVariant getVALUE113()                    { return (IDVariant)GetPropDirect(SURVEY_VALUE113); }
        public void setVALUE113(IDVariant NewValue)       { ChangePropDirect(SURVEY_VALUE113,NewValue,false); }
        public IDVariant getVALUE114()                    { return (IDVariant)GetPropDirect(SURVEY_VALUE114); }
        public void setVALUE114(IDVariant NewValue)       { ChangePropDirect(SURVEY_VALUE114,NewValue,false); }
        public IDVariant getVALUE115()                    { return (IDVariant)GetPropDirect(SURVEY_VALUE115); }
        public void setVALUE115(IDVariant NewValue)       { ChangePropDirect(SURVEY_VALUE115,NewValue,false); }
        public IDVariant getVALUE116()                    { return (IDVariant)GetPropDirect(SURVEY_VALUE116); }
        public void setVALUE116(IDVariant NewValue)       { ChangePropDirect(SURVEY_VALUE116,NewValue,false); }
        public IDVariant getVALUE117()                    { return (IDVariant)GetPropDirect(SURVEY_VALUE117); }
        public void setVALUE117(IDVariant NewValue)       { ChangePropDirect(SURVEY_VALUE117,NewValue,false); }
        public IDVariant getVALUE118()                    { return (IDVariant)GetPropDirect(SURVEY_VALUE118); }
        public void setVALUE118(IDVariant NewValue)       { ChangePropDirect(SURVEY_VALUE118,NewValue,false); }
        public IDVariant getVALUE119()                    { return (IDVariant)GetPropDirect(SURVEY_VALUE119); }
        public void setVALUE119(IDVariant NewValue)       { ChangePropDirect(SURVEY_VALUE119,NewValue,false); }

  // properties

  public IDVariant getVALUE120()								{ return (GetPropDirect(SURVEY_VALUE120)); }
  public void	   setVALUE120( IDVariant NewValue )			{ ChangePropDirect(SURVEY_VALUE120, NewValue, false); }

  public IDVariant getVALUE121()								{ return (GetPropDirect(SURVEY_VALUE121)); }
  public void	   setVALUE121( IDVariant NewValue )			{ ChangePropDirect(SURVEY_VALUE121, NewValue, false); }

  public IDVariant getVALUE122()								{ return (GetPropDirect(SURVEY_VALUE122)); }
  public void	   setVALUE122( IDVariant NewValue )			{ ChangePropDirect(SURVEY_VALUE122, NewValue, false); }

  public IDVariant getVALUE123()								{ return (GetPropDirect(SURVEY_VALUE123)); }
  public void	   setVALUE123( IDVariant NewValue )			{ ChangePropDirect(SURVEY_VALUE123, NewValue, false); }

  public IDVariant getVALUE124()								{ return (GetPropDirect(SURVEY_VALUE124)); }
  public void	   setVALUE124( IDVariant NewValue )			{ ChangePropDirect(SURVEY_VALUE124, NewValue, false); }

  public IDVariant getVALUE125()								{ return (GetPropDirect(SURVEY_VALUE125)); }
  public void	   setVALUE125( IDVariant NewValue )			{ ChangePropDirect(SURVEY_VALUE125, NewValue, false); }

  public IDVariant getVALUE126()								{ return (GetPropDirect(SURVEY_VALUE126)); }
  public void	   setVALUE126( IDVariant NewValue )			{ ChangePropDirect(SURVEY_VALUE126, NewValue, false); }

  public IDVariant getVALUE127()								{ return (GetPropDirect(SURVEY_VALUE127)); }
  public void	   setVALUE127( IDVariant NewValue )			{ ChangePropDirect(SURVEY_VALUE127, NewValue, false); }

  public IDVariant getVALUE128()								{ return (GetPropDirect(SURVEY_VALUE128)); }
  public void	   setVALUE128( IDVariant NewValue )			{ ChangePropDirect(SURVEY_VALUE128, NewValue, false); }

  public IDVariant getVALUE129()								{ return (GetPropDirect(SURVEY_VALUE129)); }
  public void	   setVALUE129( IDVariant NewValue )			{ ChangePropDirect(SURVEY_VALUE129, NewValue, false); }

  public IDVariant getVALUE130()								{ return (GetPropDirect(SURVEY_VALUE130)); }
  public void	   setVALUE130( IDVariant NewValue )			{ ChangePropDirect(SURVEY_VALUE130, NewValue, false); }

  public IDVariant getVALUE131()								{ return (GetPropDirect(SURVEY_VALUE131)); }
  public void	   setVALUE131( IDVariant NewValue )			{ ChangePropDirect(SURVEY_VALUE131, NewValue, false); }

  public IDVariant getVALUE132()								{ return (GetPropDirect(SURVEY_VALUE132)); }
  public void	   setVALUE132( IDVariant NewValue )			{ ChangePropDirect(SURVEY_VALUE132, NewValue, false); }

  public IDVariant getVALUE133()								{ return (GetPropDirect(SURVEY_VALUE133)); }
  public void	   setVALUE133( IDVariant NewValue )			{ ChangePropDirect(SURVEY_VALUE133, NewValue, false); }

  public IDVariant getVALUE134()								{ return (GetPropDirect(SURVEY_VALUE134)); }
  public void	   setVALUE134( IDVariant NewValue )			{ ChangePropDirect(SURVEY_VALUE134, NewValue, false); }

  public IDVariant getVALUE135()								{ return (GetPropDirect(SURVEY_VALUE135)); }
  public void	   setVALUE135( IDVariant NewValue )			{ ChangePropDirect(SURVEY_VALUE135, NewValue, false); }

  public IDVariant getVALUE136()								{ return (GetPropDirect(SURVEY_VALUE136)); }
  public void	   setVALUE136( IDVariant NewValue )			{ ChangePropDirect(SURVEY_VALUE136, NewValue, false); }

  public IDVariant getVALUE137()								{ return (GetPropDirect(SURVEY_VALUE137)); }
  public void	   setVALUE137( IDVariant NewValue )			{ ChangePropDirect(SURVEY_VALUE137, NewValue, false); }

  public IDVariant getVALUE138()								{ return (GetPropDirect(SURVEY_VALUE138)); }
  public void	   setVALUE138( IDVariant NewValue )			{ ChangePropDirect(SURVEY_VALUE138, NewValue, false); }

  public IDVariant getVALUE139()								{ return (GetPropDirect(SURVEY_VALUE139)); }
  public void	   setVALUE139( IDVariant NewValue )			{ ChangePropDirect(SURVEY_VALUE139, NewValue, false); }

  public IDVariant getVALUE140()								{ return (GetPropDirect(SURVEY_VALUE140)); }
  public void	   setVALUE140( IDVariant NewValue )			{ ChangePropDirect(SURVEY_VALUE140, NewValue, false); }

  public IDVariant getVALUE141()								{ return (GetPropDirect(SURVEY_VALUE141)); }
  public void	   setVALUE141( IDVariant NewValue )			{ ChangePropDirect(SURVEY_VALUE141, NewValue, false); }

  public IDVariant getVALUE142()								{ return (GetPropDirect(SURVEY_VALUE142)); }
  public void	   setVALUE142( IDVariant NewValue )			{ ChangePropDirect(SURVEY_VALUE142, NewValue, false); }

  public IDVariant getVALUE143()								{ return (GetPropDirect(SURVEY_VALUE143)); }
  public void	   setVALUE143( IDVariant NewValue )			{ ChangePropDirect(SURVEY_VALUE143, NewValue, false); }

  public IDVariant getVALUE144()								{ return (GetPropDirect(SURVEY_VALUE144)); }
  public void	   setVALUE144( IDVariant NewValue )			{ ChangePropDirect(SURVEY_VALUE144, NewValue, false); }

  public IDVariant getVALUE145()								{ return (GetPropDirect(SURVEY_VALUE145)); }
  public void	   setVALUE145( IDVariant NewValue )			{ ChangePropDirect(SURVEY_VALUE145, NewValue, false); }

  public IDVariant getVALUE146()								{ return (GetPropDirect(SURVEY_VALUE146)); }
  public void	   setVALUE146( IDVariant NewValue )			{ ChangePropDirect(SURVEY_VALUE146, NewValue, false); }

  public IDVariant getVALUE147()								{ return (GetPropDirect(SURVEY_VALUE147)); }
  public void	   setVALUE147( IDVariant NewValue )			{ ChangePropDirect(SURVEY_VALUE147, NewValue, false); }

  public IDVariant getVALUE148()								{ return (GetPropDirect(SURVEY_VALUE148)); }
  public void	   setVALUE148( IDVariant NewValue )			{ ChangePropDirect(SURVEY_VALUE148, NewValue, false); }

  public IDVariant getVALUE149()								{ return (GetPropDirect(SURVEY_VALUE149)); }
  public void	   setVALUE149( IDVariant NewValue )			{ ChangePropDirect(SURVEY_VALUE149, NewValue, false); }

  public IDVariant getVALUE150()								{ return (GetPropDirect(SURVEY_VALUE150)); }
  public void	   setVALUE150( IDVariant NewValue )			{ ChangePropDirect(SURVEY_VALUE150, NewValue, false); }

  public IDVariant getRECICOMPDESC()							{ return (GetPropDirect(SURVEY_RECICOMPDESC)); }
  public void	   setRECICOMPDESC( IDVariant NewValue )		{ ChangePropDirect(SURVEY_RECICOMPDESC, NewValue, false); }

  public IDVariant getFORMTOBEREDR()							{ return (GetPropDirect(SURVEY_FORMTOBEREDR)); }
  public void	   setFORMTOBEREDR( IDVariant NewValue )		{ ChangePropDirect(SURVEY_FORMTOBEREDR, NewValue, false); }


  // Survey

  public static void ImdbInit( IMDBObj imdb )
  {
  }

  /**
   * Leaves the main frame, store and property array unset. SetMainFrm must run before any property
   * getter or setter is used.
   */
  public Survey ()
  {
  }

  /**
   * With a null main frame nothing is set up, and the property array stays unallocated until
   * SetMainFrm is called with one.
   */
  public Survey( MyWebEntryPoint w, IMDBObj imdb )
  {
    if (w!=null) {
      SetMainFrm( w, imdb );
    }
  }
  @Override
  public void SetMainFrm( Object mainfrm, Object imdb )
  {
    // True only when a non-null store is passed and either none is held yet or the new one reports
    // a larger DBSize. A store of smaller or equal size is ignored once one is held.
    boolean IMDBChanged = (imdb!=null) && ((this.IMDB==null) || (((IMDBObj)imdb).DBSize() > this.IMDB.DBSize()));
    // Setup runs on the first call that supplies a main frame, and again each time the store
    // grows. Every other call does nothing, so repeating a call with the same arguments has no
    // effect.
    if ((this.MainFrm==null) || IMDBChanged) {
      // The first main frame is kept for the life of the document. Later passes only replace the
      // store.
      if (this.MainFrm==null)
        this.MainFrm = (MyWebEntryPoint)mainfrm;
      this.IMDB = (IMDBObj)imdb;

      // The property array and metadata initialisation happen only once, so property values
      // already set survive a later store change.
      if (aVars==null) {
        aVars = new IDVariant[MAX_VARS + BASE_VARS];
        MyMDOInit.Initialize( this );
      }

      // Child documents are rebuilt on every pass. A reference taken from these fields before the
      // store grew still points at the old instance.
      SURVEYTEMPLA = new Surveytemplate( this.MainFrm, this.IMDB );
      MATCRESUCRIT = new Resultcriteria( this.MainFrm, this.IMDB );
      RECIPIENT    = new Recipient( this.MainFrm, this.IMDB );

      // set up collections associated with this document
      DOMDObj MD = GetMD();
      // Collection indexes are 1-based and the upper bound is inclusive.
      for (int i = 1; i <= MD.GetNumColl(); i++) {
        IDCollection c = GetCollByIndex(i);
        c.set_MainFrm(this.MainFrm);
        // This passes the raw argument. It equals this.IMDB here because that field was just
        // assigned from it.
        c.set_imdb(imdb);
      }

      // Children get the main frame again after construction. The base class is told last, after
      // children and collections are wired.
      SURVEYTEMPLA.SetMainFrm( this.MainFrm, this.IMDB );
      MATCRESUCRIT.SetMainFrm( this.MainFrm, this.IMDB );
      RECIPIENT.SetMainFrm( this.MainFrm, this.IMDB );
      super.SetMainFrm( mainfrm, imdb );
    }
  }
  public Object GetMainFrm() {
    return MainFrm;
  }
  /**
   * This and the other frame-based accessors below return null until a main frame is set.
   */
  public IDDocHelper GetDocHelper() {
    return (MainFrm!=null) ? MainFrm.DocHelper : null;
  }
  public Object GetIMDB() {
    return IMDB;
  }
  public void RefreshUI() {
    if (MainFrm!=null)
      MainFrm.set_RefreshUI( true );
  }
  public LinkedList GetModifiedList() {
    return (MainFrm!=null) ? MainFrm.DOModifiedList : null;
  }
  public HashMap GetSchemaCache() {
    return (MainFrm!=null) ? MainFrm.SchemaCache : null;
  }
  /**
   * Any failure from the custom connection object falls back to the base class connection. That
   * includes the exception thrown when no main frame is set.
   */
  @Override
  public IDConnection GetDBObj( boolean Open ) {
    try {
      return Open ? MainFrm.CustomQualibusObject.DBO() : MainFrm.CustomQualibusObject.GetDB();
    } catch (Exception e) {
      return super.GetDBObj(Open);
    }
  }

  /*
   * Describes the Survey document. The static fields give the slots of its three linked-document
   * properties, and GetDOMD_Survey builds and caches the whole description.
   */
  /**
   * Builds the description of the Survey document once and caches it: table QSU_SURVEYS, 166
   * properties, 7 other properties and 3 collections. The method is synchronized, so a second
   * caller blocks until the first has filled the object and then gets that same instance.
   */
  public static synchronized DOMDObj GetDOMD_Survey()
  { 
    // Every later call returns this one shared instance, so a change any caller makes to it is
    // seen by all other callers.
    if (MDOSurvey != null)
      return (MDOSurvey);
    // The field is set before the object is filled. Readers still never see it half built, because
    // the only path to it is this synchronized method, which holds the lock until the return.
    MDOSurvey = new DOMDObj(); 
    MDOSurvey.ObjTag = "Survey";
    MDOSurvey.ObjGUID= "BF416DDC-0CCF-4405-AA7C-0C6106B6E1ED";
    MDOSurvey.UIName = "Questionario";
    MDOSurvey.Services = 1;
    MDOSurvey.BaseProps = 0;
    MDOSurvey.BaseOtherProps = 0;
    MDOSurvey.BaseColls = 0;
    // The same table is read by the Surveys_PK query below, so renaming it means changing both
    // places.
    MDOSurvey.DBCode = "QSU_SURVEYS";
    MDOSurvey.DBSchema= "..";
    MDOSurvey.SequenceCode="QSU_SURVEYS_$F";
    MDOSurvey.DBType= 256;
    // ~~ID~~ is spelled as the Name of prop 1, "ID". The placeholders in these four queries follow
    // property Names, not ObjTags or DBCodes.
    MDOSurvey.AddQuery("E8991382-95AA-4071-86E3-A67FF221C0F8",
    		"Surveys_PK",
        "select 1 from QSU_SURVEYS where SURVEYID=~~ID~~",
        "",1);
    // ~~SurveytemplateID~~ is spelled as the Name of prop 2. The WHERE side names the column of
    // QSU_TEMPLATES, which differs from this table's own column SURVESURVEID.
    MDOSurvey.AddQuery("3C86A486-F2B5-45DB-8992-09405DD090EC",
  		"Surveys_Surveytemplate", 
     "select 1 from QSU_TEMPLATES where SURVEYTEMPID=~~SurveytemplateID~~",
        "Surveytemplate\u00a7",3);
    // ~~SurveyEditionID~~ is spelled as the Name of prop 8. Keep the placeholder and that Name
    // identical when renaming either.
    MDOSurvey.AddQuery("F67ADCDF-CA50-48E7-9D95-6B070167A407",
  		"Surveys_SurveyEdition", 
  		"select 1 from QSU_EDITIONS where SURVEEDITIID=~~SurveyEditionID~~",
        "Survey Edition\u00a7",3);
    // ~~RecipientID~~ is spelled as the Name of prop 9. Keep the two spellings identical.
    MDOSurvey.AddQuery("D78EFFFF-1DEF-40FD-AB82-821169A0E3FB",
        "Surveys_Recipient", 
        "select 1 from QSU_RECIPIENTS where RECIPIENTID=~~RecipientID~~",
        "Recipient\u00a7",3);
    // The count equals the highest SetProp slot used below (166, FormToBeRedrawn). Adding a
    // property means raising it and giving the new one slot 167.
    MDOSurvey.SetNumProp(MAX_VARS);
    // Other properties are numbered on their own, 1 to 7, apart from the 166 properties, and this
    // count equals the highest SetOtherProp slot.
    MDOSurvey.SetNumOtherProp(7);
    //prop 1=ID
    DOMDProp MDP = new DOMDProp();
    MDOSurvey.SetProp(1,MDP);
    // Index repeats the slot passed to SetProp on the line above, and every block in this method
    // keeps the two equal.
    MDP.Index = 1;
    MDP.ObjTag = "ID";
    MDP.Name = "ID";
    MDP.UIName = "ID";
    MDP.Description= "primary key of table Questions";
    // Every property and query here has its own GUID, and no two repeat. A block copied to add a
    // property needs a fresh one.
    MDP.GUID = "B66D830D-735D-4185-A7BC-DEDFD8B5E3D6";
    MDP.Visible = true;
    MDP.Concept = "DO_ID";
    MDP.DataType = 12;
    MDP.MaxLength = 20;
    MDP.vScale = 0;
    MDP.DBCode = "SURVEYID";
    MDP.PK = true;
    MDP.Nullable = false;
    //prop 2 relations
    MDP = new DOMDProp();
    MDOSurvey.SetProp(2,MDP);
    MDP.Index = 2;
    MDP.ObjTag = "SURVEYTEMPID";
    MDP.Name = "SurveytemplateID";
    MDP.UIName = "ID";
    MDP.Description= "primary key of Survey Templates";
    MDP.GUID = "E4BDFA4F-8A80-44D4-AF09-EF32523ABB86";
    MDP.Visible = true;
    MDP.Concept = "DO_ID";
    MDP.DataType = 12;
    MDP.MaxLength = 20;
    MDP.vScale = 0;
    // The linked document is named "Surveytemplate" here, in SetName below, and in the label of
    // the Surveys_Surveytemplate query. Keep the three spellings in step.
    DOMDLinkedDoc DOC = new DOMDLinkedDoc("Surveytemplate",
        1);
    MDP.LinkedDoc = DOC;
    DOC.SetName ("Surveytemplate");
    // Pairs key slot 0 of the linked Surveytemplate document, given by
    // Surveytemplate.SURVEYTEMPLA_ID, with this document's property at SURVEY_SURVEYTEMPID (2).
    // Only slot 0 is filled here.
    DOC.SetLinkedProp(0,Surveytemplate.SURVEYTEMPLA_ID,SURVEY_SURVEYTEMPID);
    // The column in QSU_SURVEYS is SURVESURVEID, not SURVEYTEMPID. The latter is only the
    // template-side column read by the Surveys_Surveytemplate query.
    MDP.DBCode = "SURVESURVEID";
    MDP.FK = true;
    // ID, SurveytemplateID and Datetime are the only properties in this class set to Nullable =
    // false.
    MDP.Nullable = false;
    //prop 3=Datetime
    MDP = new DOMDProp();
    MDOSurvey.SetProp(3,
       MDP);
    MDP.Index = 3;
    MDP.ObjTag = "DATETIME";
    MDP.Name = "Datetime";
    MDP.UIName = "datetime"; 
    MDP.Description= "date time of survey creation";
    MDP.GUID = "DC2A9D26-75CC-40FE-AA98-9155A8D7C7D6";
    MDP.Visible = true;
    MDP.DataType = 8; 
    MDP.MaxLength = 16;
    MDP.vScale = 0;
    MDP.DBCode = "SURVEYDATETI";
    MDP.Nullable = false;
    //prop 4=RecipientidOLD
    MDP = new DOMDProp();
    MDOSurvey.SetProp(4, 
      MDP);
    MDP.Index = 4;
    MDP.ObjTag = "RECIPIENTOLD";
    MDP.Name = "RecipientidOLD";
    MDP.UIName = "Recipientid";
    MDP.Description= "RecipientID related to ID_CONTO or ID_DIPENDENTE";
    MDP.GUID = "28798E30-F8A4-4460-B1A9-78F711C37A5E";
    MDP.Visible = true; 
    MDP.DataType = 1;
    MDP.MaxLength = 9;
    MDP.vScale = 0;
    MDP.DBCode = "SURVERECIOLD";
    //prop 5
    MDP = new DOMDProp();
    MDOSurvey.SetProp(5,MDP);
    MDP.Index = 5;
    MDP.ObjTag = "SUBMITDATETI";
    MDP.Name = "Submitdatetime";
    MDP.UIName = "datetime"; 
    MDP.Description= "date time of survey submission";
    MDP.GUID = "7B330512-7D2B-4F2D-8E07-E52734C4B7CF";
    MDP.Visible = true;
    MDP.DataType = 8; 
    MDP.MaxLength = 16;
    MDP.vScale = 0;
    // Unlike Datetime, Submitdatetime does not set Nullable = false, though both share the same
    // DataType and MaxLength 16.
    MDP.DBCode = "SURVEYSUBMIT";
    //prop 6
//  define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(6, MDP);
    MDP.Index = 6;
    MDP.ObjTag = "RESULT";
    MDP.Name = "Result";
    MDP.UIName = "Survey Result";
    MDP.GUID = "DC333ACF-E9C6-4EC4-9270-50BF0CA0E437";
    MDP.Visible = true;
    MDP.DataType = 1;
    MDP.MaxLength = 9;
    MDP.vScale = 0;
    MDP.DBCode = "SURVEYRESULT";
    //prop 7=Notes
    MDP = new DOMDProp();
    MDOSurvey.SetProp(7, MDP);
    MDP.Index = 7;
    MDP.ObjTag = "NOTES";
    MDP.Name = "Notes";
    MDP.UIName = "Note";
    MDP.Description= "Notes";
    MDP.GUID = "FCD0E31C-3FA8-46AC-A283-0A76AB2B9AD0";
    MDP.Visible = true; 
    MDP.DataType = 5;
    // At 5000, Notes has the largest MaxLength in this class; the VALUE properties allow 1000.
    MDP.MaxLength = 5000;
    MDP.vScale = 0;
    MDP.DBCode = "SURVEYNOTES";
    //prop 8 relations
    MDP = new DOMDProp();
    MDOSurvey.SetProp(8,MDP);
    MDP.Index = 8;
    MDP.ObjTag = "SURVEEDITIID";
    MDP.Name = "SurveyEditionID";
    MDP.UIName = "ID";
    MDP.Description= "primary key of Survey Templates";
    MDP.GUID = "0358FCE0-F920-4BBB-864A-6221ABA8DCFA";
    MDP.Visible = true;
    MDP.Concept = "DO_ID";
    MDP.DataType = 12;
    MDP.MaxLength = 20;
    MDP.vScale = 0;
    DOC = new DOMDLinkedDoc("SurveyEdition",
        1);
    MDP.LinkedDoc = DOC;
    DOC.SetName ("SurveyEdition");
    // Same pairing for SurveyEdition: its SURVEYEDITIO_ID key goes to this document's slot
    // SURVEY_SURVEEDITIID (8).
    DOC.SetLinkedProp(0,SurveyEdition.SURVEYEDITIO_ID,SURVEY_SURVEEDITIID);
    // Here the survey's own column has the same name, SURVEEDITIID, as the column the
    // Surveys_SurveyEdition query reads on QSU_EDITIONS. Props 2 and 9 use names that differ from
    // their lookup columns.
    MDP.DBCode = "SURVEEDITIID";
    MDP.FK = true;
    //prop 9 relations
    MDP = new DOMDProp();
    MDOSurvey.SetProp(9,MDP);
    MDP.Index = 9;
    MDP.ObjTag = "RECIPIENTID";
    MDP.Name = "RecipientID";
    MDP.UIName = "ID";
    MDP.Description= "primary key of Survey Templates";
    MDP.GUID = "FEF84DBC-BD6E-4585-A378-DEEDBD95E667";
    MDP.Visible = true;
    MDP.Concept = "DO_ID";
    MDP.DataType = 12;
    MDP.MaxLength = 20;
    MDP.vScale = 0;
    DOC = new DOMDLinkedDoc("Recipient",
        1);
    MDP.LinkedDoc = DOC;
    DOC.SetName ("Recipient");
    // Same pairing for Recipient: Recipient.RECIPIENT_ID goes to this document's slot
    // SURVEY_RECIPIENTID (9).
    DOC.SetLinkedProp(0,Recipient.RECIPIENT_ID,SURVEY_RECIPIENTID);
    // The survey's column is SURVERECIPID, while the Surveys_Recipient query reads RECIPIENTID on
    // QSU_RECIPIENTS.
    MDP.DBCode = "SURVERECIPID";
    MDP.FK = true;
    //prop 10
    MDP = new DOMDProp();
    MDOSurvey.SetProp(10,
       MDP);
    MDP.Index = 10;
    // Every ObjTag and DBCode in this class is at most 12 characters long, e.g. LASTREMAINDE and
    // SURVLASTREMA. Keep new tags and column codes within that length.
    MDP.ObjTag = "LASTREMAINDE";
    MDP.Name = "LastRemainder";
    MDP.UIName = "Ultimo Sollecito"; 
    MDP.Description= "Last Remainder";
    MDP.GUID = "F59F8D15-B61A-4BBD-910D-94EAB788473C";
    MDP.Visible = true;
    MDP.DataType = 6;
    MDP.MaxLength = 10;
    MDP.vScale = 0;
    MDP.DBCode = "SURVLASTREMA";
    //allprops 1=Answers
    MDP = new DOMDProp();
    MDOSurvey.SetOtherProp(1,
        MDP);
    // Slot 1 of the other-property list, not to be confused with prop 1 (ID). Index restarts at 1
    // for this second list.
    MDP.Index = 1;
    MDP.ObjTag = "ANSWERS";
    MDP.Name  = "Answers";
    MDP.UIName= "Answers";
    MDP.GUID  = "4C833A0C-B93C-494B-8EB2-F44004339C70"; 
    // Transient here matches Transient on collection 1 (Answers) below. Both describe the same
    // child list and carry the same flag.
    MDP.Transient     = true;
    MDP.Visible       = true;
    MDP.DataType      = 13;
    MDP.DataTypeName  = "IDCollection";
    MDP.ChildrenName  = "Answer"; 
    MDP.MaxLength     = 9;
    MDP.vScale        = 0;
    MDP = new DOMDProp();
    MDOSurvey.SetOtherProp(2, MDP);
    MDP.Index = 2;
    MDP.ObjTag = "SURVEYTEMPLA";
    MDP.Name = "SurveyTemplate";
    MDP.UIName = "Survey Template";
    MDP.GUID = "D1799C2F-692E-4792-A2B2-A282B0864F3B";
    // DataTypeName "Surveytemplate" is the same name as the document linked from prop 2.
    MDP.DataType = 13;
    MDP.DataTypeName = "Surveytemplate";
    MDP.MaxLength = 10;
    MDP.vScale = 0;
    // Prop 11 is set in the middle of the other-property list. The slot passed to SetProp decides
    // where it sits, not the order of the calls, so this placement leaves it at 11.
    MDP = new DOMDProp();
    MDOSurvey.SetProp(11, MDP);
    MDP.Index = 11;
    MDP.ObjTag = "SUBMITTED";
    MDP.Name = "Submitted";
    MDP.UIName = "Submitted";
    MDP.GUID = "83733B83-1AC8-417A-A0B7-13AD87B0AFE4";
    // Submitted and FormToBeRedrawn (slot 166) share this DataType and MaxLength 9.
    MDP.DataType = 11;
    MDP.MaxLength = 9;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(12, MDP);
    MDP.Index = 12;
    MDP.ObjTag = "RECIPIDESCRI";
    MDP.Name = "RecipientDescription";
    MDP.UIName = "Recipient";
    MDP.GUID = "676212E1-C23E-4119-A0D5-34D23B624723";
    MDP.DataType = 5;
    MDP.MaxLength = 200;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(13, MDP);
    MDP.Index = 13;
    MDP.ObjTag = "RESULTDESCRI";
    MDP.Name = "ResultDescription";
    MDP.UIName = "Result";
    MDP.GUID = "3D8C9E06-14C8-401B-BF01-D8FFCD334875";
    MDP.DataType = 5;
    MDP.MaxLength = 100;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(14, MDP);
    MDP.Index = 14;
    MDP.ObjTag = "COLOR";
    MDP.Name = "Color";
    MDP.UIName = "Color";
    MDP.GUID = "AE721785-5387-4830-8963-3E74DBC1496C";
    // The list alternates label and stored value and is not in value order. Red stores "0", Light
    // green stores "5", Brown stores "10", and the 11 pairs use each value from 0 to 10 once. A
    // new colour needs a label and a value not yet taken.
    MDP.Domain ="\"Light green\",\"5\",\"Red\",\"0\",\"Orange\",\"1\",\"Green\",\"2\",\"Yellow\",\"3\",\"Pink\",\"4\",\"Blue\",\"6\",\"Light blue\",\"7\",\"White\",\"8\",\"Black\",\"9\",\"Brown\",\"10\"";
    MDP.DataType = 1;
    MDP.MaxLength = 9;
    MDP.vScale = 0;
    //allprops 3=MatchedResultCriteria
    MDP = new DOMDProp();
    MDOSurvey.SetOtherProp(3,
        MDP);
    MDP.Index = 3;
    MDP.ObjTag = "MATCRESUCRIT";
    MDP.Name  = "MatchedResultCriteria";
    MDP.UIName= "Matched Result Criteria";
    MDP.GUID  = "1A612CB0-CBBA-4867-8304-1AE903891A40"; 
    MDP.DataType      = 13;
    MDP.DataTypeName  = "Resultcriteria"; 
    MDP.MaxLength     = 10;
    MDP.vScale        = 0;
    // MatchedResultCriteria is the only property in this class marked Private.
    MDP.Private   = true;
    MDP = new DOMDProp();
    MDOSurvey.SetOtherProp(4,
        MDP);
    MDP.Index = 4;
    MDP.ObjTag = "SURVDECILINK";
    MDP.Name  = "SurveyDecisionLinks";
    MDP.UIName= "Survey Decision Links";
    MDP.GUID  = "F65F57E9-D86B-4D6D-AB4D-B772DE0A11CB"; 
    // Other prop 4 carries the same Name and ChildrenName as collection 2.
    MDP.Visible       = true;
    MDP.DataType      = 13;
    MDP.DataTypeName  = "IDCollection";
    MDP.ChildrenName  = "SurveyDecisionLink"; 
    MDP.MaxLength     = 9;
    MDP.vScale        = 0;
    MDP = new DOMDProp();
    MDOSurvey.SetOtherProp(5,
        MDP);
    MDP.Index = 5;
    MDP.ObjTag = "DECISIONS";
    MDP.Name  = "Decisions";
    MDP.UIName= "Decisions";
    MDP.GUID  = "70E9F2D6-7C2A-4381-8E5B-338B50BC2DC1"; 
    // Other prop 5 carries the same Name and ChildrenName as collection 3.
    MDP.Visible       = true;
    MDP.DataType      = 13;
    MDP.DataTypeName  = "IDCollection";
    MDP.ChildrenName  = "Decision"; 
    MDP.MaxLength     = 9;
    MDP.vScale        = 0;
    MDP = new DOMDProp();
    MDOSurvey.SetOtherProp(6,
        MDP);
    MDP.Index = 6;
    MDP.ObjTag = "RECIPIENT";
    MDP.Name  = "Recipient";
    MDP.UIName= "Recipient";
    MDP.GUID  = "337E3B71-5B22-4128-9C63-C6B4AC07684F"; 
    // DataTypeName "Recipient" is the same name as the document linked from prop 9.
    MDP.DataType      = 13;
    MDP.DataTypeName  = "Recipient"; 
    MDP.MaxLength     = 9;
    MDP.vScale        = 0;
    MDP = new DOMDProp();
    MDOSurvey.SetOtherProp(7,
        MDP);
    MDP.Index = 7;
    MDP.ObjTag = "EDITION";
    MDP.Name  = "Edition";
    MDP.UIName= "Edition";
    MDP.GUID  = "515685AE-C498-465B-BB97-D279EB0678C2"; 
    // DataTypeName "SurveyEdition" is the same name as the document linked from prop 8.
    MDP.DataType      = 13;
    MDP.DataTypeName  = "SurveyEdition"; 
    MDP.MaxLength     = 10;
    MDP.vScale        = 0;
    //define the properties
    MDP = new DOMDProp();
    // Slots 15 to 164 hold 150 text properties, VALUE1 to VALUE150, each at slot n + 14: VALUE1 at
    // 15 and VALUE150 at 164. All of them share the group below, the same DataType and MaxLength
    // 1000.
    MDOSurvey.SetProp(15, MDP);
    MDP.Index = 15;
    MDP.ObjTag = "VALUE1";
    MDP.Name = "VALUE1";
    MDP.UIName = "VALUE1";
    MDP.GUID = "DC3E4BE4-9E86-4354-9E63-2C7816F19FCE";
    // Group "Runtime Properties" is set only on the VALUE properties and gathers them apart from
    // the fields above.
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(16, MDP);
    MDP.Index = 16;
    MDP.ObjTag = "VALUE2";
    MDP.Name = "VALUE2";
    MDP.UIName = "VALUE2";
    MDP.GUID = "8192A1EC-5F03-405A-B76F-3BB7A9342A02";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(17, MDP);
    MDP.Index = 17;
    MDP.ObjTag = "VALUE3";
    MDP.Name = "VALUE3";
    MDP.UIName = "VALUE3";
    MDP.GUID = "3DE7ACC1-8D3D-438B-B399-A140F9EA5966";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(18, MDP);
    MDP.Index = 18;
    MDP.ObjTag = "VALUE4";
    MDP.Name = "VALUE4";
    MDP.UIName = "VALUE4";
    MDP.GUID = "12A7C312-2CA3-477B-8EA1-E053E98F9523";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(19, MDP);
    MDP.Index = 19;
    MDP.ObjTag = "VALUE5";
    MDP.Name = "VALUE5";
    MDP.UIName = "VALUE5";
    MDP.GUID = "78FA8881-88A1-41CE-B6FC-DBC9384EA8DD";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(20, MDP);
    MDP.Index = 20;
    MDP.ObjTag = "VALUE6";
    MDP.Name = "VALUE6";
    MDP.UIName = "VALUE6";
    MDP.GUID = "91C5C0E9-E674-4C08-A00A-FBE63C60B157";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(21, MDP);
    MDP.Index = 21;
    MDP.ObjTag = "VALUE7";
    MDP.Name = "VALUE7";
    MDP.UIName = "VALUE7";
    MDP.GUID = "EFF20D32-4787-49D3-8662-65A80DDB04D1";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(22, MDP);
    MDP.Index = 22;
    MDP.ObjTag = "VALUE8";
    MDP.Name = "VALUE8";
    MDP.UIName = "VALUE8";
    MDP.GUID = "03033AE7-F409-4FEF-88CD-DB7E4C56BC4D";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(23, MDP);
    MDP.Index = 23;
    MDP.ObjTag = "VALUE9";
    MDP.Name = "VALUE9";
    MDP.UIName = "VALUE9";
    MDP.GUID = "F29BA008-828C-43AA-A0FB-A7595919FE05";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(24, MDP);
    MDP.Index = 24;
    MDP.ObjTag = "VALUE10";
    MDP.Name = "VALUE10";
    MDP.UIName = "VALUE10";
    MDP.GUID = "688F6655-4963-4A63-AF8B-C4FD343C6D47";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(25, MDP);
    MDP.Index = 25;
    MDP.ObjTag = "VALUE11";
    MDP.Name = "VALUE11";
    MDP.UIName = "VALUE11";
    MDP.GUID = "76F10442-70F9-4346-9A13-C209D7B3A465";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(26, MDP);
    MDP.Index = 26;
    MDP.ObjTag = "VALUE12";
    MDP.Name = "VALUE12";
    MDP.UIName = "VALUE12";
    MDP.GUID = "7D28C123-356F-4685-B140-DB35A9C440F3";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(27, MDP);
    MDP.Index = 27;
    MDP.ObjTag = "VALUE13";
    MDP.Name = "VALUE13";
    MDP.UIName = "VALUE13";
    MDP.GUID = "46822A07-FC64-437C-9B26-DAEA2D3AD646";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(28, MDP);
    MDP.Index = 28;
    MDP.ObjTag = "VALUE14";
    MDP.Name = "VALUE14";
    MDP.UIName = "VALUE14";
    MDP.GUID = "C25BA502-CAAD-4497-A94A-27F789C39C03";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(29, MDP);
    MDP.Index = 29;
    MDP.ObjTag = "VALUE15";
    MDP.Name = "VALUE15";
    MDP.UIName = "VALUE15";
    MDP.GUID = "961D5033-E304-41E3-8F71-73E270F5EB51";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(30, MDP);
    MDP.Index = 30;
    MDP.ObjTag = "VALUE16";
    MDP.Name = "VALUE16";
    MDP.UIName = "VALUE16";
    MDP.GUID = "5F42DA82-4D4F-4E7A-8CE5-4819521BC8A3";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(31, MDP);
    MDP.Index = 31;
    MDP.ObjTag = "VALUE17";
    MDP.Name = "VALUE17";
    MDP.UIName = "VALUE17";
    MDP.GUID = "288D3308-0BCB-4D47-A2A2-8D3FF24C60F8";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(32, MDP);
    MDP.Index = 32;
    MDP.ObjTag = "VALUE18";
    MDP.Name = "VALUE18";
    MDP.UIName = "VALUE18";
    MDP.GUID = "8708C025-51AE-42D3-A779-0430503F894D";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(33, MDP);
    MDP.Index = 33;
    MDP.ObjTag = "VALUE19";
    MDP.Name = "VALUE19";
    MDP.UIName = "VALUE19";
    MDP.GUID = "DA8A9C92-1EAB-4A90-A259-C84D0A44B2F9";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    // From VALUE20 on, UIName carries a space ("VALUE 20") while Name and ObjTag stay "VALUE20".
    // VALUE1 to VALUE19 have no space in either.
    MDOSurvey.SetProp(34, MDP);
    MDP.Index = 34;
    MDP.ObjTag = "VALUE20";
    MDP.Name = "VALUE20";
    MDP.UIName = "VALUE 20";
    MDP.GUID = "4D296C87-CAB3-4A23-BDC6-C0F9C41F58D4";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(35, MDP);
    MDP.Index = 35;
    MDP.ObjTag = "VALUE21";
    MDP.Name = "VALUE21";
    MDP.UIName = "VALUE 21";
    MDP.GUID = "5175472F-9A00-44E3-B250-47033AF78365";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(36, MDP);
    MDP.Index = 36;
    MDP.ObjTag = "VALUE22";
    MDP.Name = "VALUE22";
    MDP.UIName = "VALUE 22";
    MDP.GUID = "DF140E54-60B4-4AA1-A282-E176C77B2F75";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(37, MDP);
    MDP.Index = 37;
    MDP.ObjTag = "VALUE23";
    MDP.Name = "VALUE23";
    MDP.UIName = "VALUE 23";
    MDP.GUID = "6F1D1D12-F7A3-4EDC-A48F-C398E5A03FF8";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(38, MDP);
    MDP.Index = 38;
    MDP.ObjTag = "VALUE24";
    MDP.Name = "VALUE24";
    MDP.UIName = "VALUE 24";
    MDP.GUID = "318E9C2C-9568-4948-B20B-7E3E8A1260D5";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    // VALUE25 sits at slot 39 (25 + 14).
    MDOSurvey.SetProp(39, MDP);
    MDP.Index = 39;
    MDP.ObjTag = "VALUE25";
    MDP.Name = "VALUE25";
    MDP.UIName = "VALUE 25";
    MDP.GUID = "70998047-07D1-444C-9E8F-C32E3FA6263E";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(40, MDP);
    MDP.Index = 40;
    MDP.ObjTag = "VALUE26";
    MDP.Name = "VALUE26";
    MDP.UIName = "VALUE 26";
    MDP.GUID = "AC36B955-8F0F-4B28-8C24-1732300F645B";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(41, MDP);
    MDP.Index = 41;
    MDP.ObjTag = "VALUE27";
    MDP.Name = "VALUE27";
    MDP.UIName = "VALUE 27";
    MDP.GUID = "BB0014CA-CB45-4790-A910-8037D3DA43A4";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(42, MDP);
    MDP.Index = 42;
    MDP.ObjTag = "VALUE28";
    MDP.Name = "VALUE28";
    MDP.UIName = "VALUE 28";
    MDP.GUID = "5DAEBB6C-9CEC-4773-A05E-36FC923E6A54";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(43, MDP);
    MDP.Index = 43;
    MDP.ObjTag = "VALUE29";
    MDP.Name = "VALUE29";
    MDP.UIName = "VALUE 29";
    MDP.GUID = "22C1D0EE-F98B-4A95-B0BA-829B891DEE59";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(44, MDP);
    MDP.Index = 44;
    MDP.ObjTag = "VALUE30";
    MDP.Name = "VALUE30";
    MDP.UIName = "VALUE 30";
    MDP.GUID = "BC6AFD97-101A-41F2-AD6A-C90125356178";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(45, MDP);
    MDP.Index = 45;
    MDP.ObjTag = "VALUE31";
    MDP.Name = "VALUE31";
    MDP.UIName = "VALUE 31";
    MDP.GUID = "6A9CF8B4-53B6-4CA7-85D0-D60B663A5FFA";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(46, MDP);
    MDP.Index = 46;
    MDP.ObjTag = "VALUE32";
    MDP.Name = "VALUE32";
    MDP.UIName = "VALUE 32";
    MDP.GUID = "B2EE6C33-3B7F-4910-A769-092BB7593617";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(47, MDP);
    MDP.Index = 47;
    MDP.ObjTag = "VALUE33";
    MDP.Name = "VALUE33";
    MDP.UIName = "VALUE 33";
    MDP.GUID = "C2FA803C-3117-41B4-90C4-FE87A02CFAD2";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(48, MDP);
    MDP.Index = 48;
    MDP.ObjTag = "VALUE34";
    MDP.Name = "VALUE34";
    MDP.UIName = "VALUE 34";
    MDP.GUID = "17A51664-A984-4A4A-B30D-3586396F6FCB";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(49, MDP);
    MDP.Index = 49;
    MDP.ObjTag = "VALUE35";
    MDP.Name = "VALUE35";
    MDP.UIName = "VALUE 35";
    MDP.GUID = "A862E4C8-D9BB-4188-A60E-936344DB9FD1";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(50, MDP);
    MDP.Index = 50;
    MDP.ObjTag = "VALUE36";
    MDP.Name = "VALUE36";
    MDP.UIName = "VALUE 36";
    MDP.GUID = "ECC2EFE3-F0D8-4369-8770-4447FD25A298";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(51, MDP);
    MDP.Index = 51;
    MDP.ObjTag = "VALUE37";
    MDP.Name = "VALUE37";
    MDP.UIName = "VALUE 37";
    MDP.GUID = "DCFEC662-1BF2-41EB-B7DE-734007AD8075";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(52, MDP);
    MDP.Index = 52;
    MDP.ObjTag = "VALUE38";
    MDP.Name = "VALUE38";
    MDP.UIName = "VALUE 38";
    MDP.GUID = "E346FE4E-ABC1-41B3-A3E0-2B35CE7E92DF";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(53, MDP);
    MDP.Index = 53;
    MDP.ObjTag = "VALUE39";
    MDP.Name = "VALUE39";
    MDP.UIName = "VALUE 39";
    MDP.GUID = "1F15E09C-5F8F-46FA-8073-5EAED42E2A50";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(54, MDP);
    MDP.Index = 54;
    MDP.ObjTag = "VALUE40";
    MDP.Name = "VALUE40";
    MDP.UIName = "VALUE 40";
    MDP.GUID = "63E01C30-A1A8-44C7-9FFD-E580E33642C5";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(55, MDP);
    MDP.Index = 55;
    MDP.ObjTag = "VALUE41";
    MDP.Name = "VALUE41";
    MDP.UIName = "VALUE 41";
    MDP.GUID = "D463CA0B-A7F0-49E8-A166-2142F8D2BAE3";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(56, MDP);
    MDP.Index = 56;
    MDP.ObjTag = "VALUE42";
    MDP.Name = "VALUE42";
    MDP.UIName = "VALUE 42";
    MDP.GUID = "859E7718-BC12-4B45-BAE8-245E1A121E1F";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(57, MDP);
    MDP.Index = 57;
    MDP.ObjTag = "VALUE43";
    MDP.Name = "VALUE43";
    MDP.UIName = "VALUE 43";
    MDP.GUID = "8EF4EBEC-FC28-4401-A2F3-2DA7619D2D0D";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(58, MDP);
    MDP.Index = 58;
    MDP.ObjTag = "VALUE44";
    MDP.Name = "VALUE44";
    MDP.UIName = "VALUE 44";
    MDP.GUID = "011685D0-8F17-4D5B-9E31-038A9F74F225";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(59, MDP);
    MDP.Index = 59;
    MDP.ObjTag = "VALUE45";
    MDP.Name = "VALUE45";
    MDP.UIName = "VALUE 45";
    MDP.GUID = "A07F2CBA-97B7-4D15-9E89-A86EA7EDE82F";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(60, MDP);
    MDP.Index = 60;
    MDP.ObjTag = "VALUE46";
    MDP.Name = "VALUE46";
    MDP.UIName = "VALUE 46";
    MDP.GUID = "8889599D-CA47-4291-B348-055736BC8322";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(61, MDP);
    MDP.Index = 61;
    MDP.ObjTag = "VALUE47";
    MDP.Name = "VALUE47";
    MDP.UIName = "VALUE 47";
    MDP.GUID = "7B22E9CE-E66C-4B2F-8DB0-EEB4664DFE02";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(62, MDP);
    MDP.Index = 62;
    MDP.ObjTag = "VALUE48";
    MDP.Name = "VALUE48";
    MDP.UIName = "VALUE 48";
    MDP.GUID = "C14A3ED2-C435-49C3-980D-08A0AF5B8FFC";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(63, MDP);
    MDP.Index = 63;
    MDP.ObjTag = "VALUE49";
    MDP.Name = "VALUE49";
    MDP.UIName = "VALUE 49";
    MDP.GUID = "B9B56C08-5CAB-463E-93D1-F35F5A4613D9";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    // VALUE50 sits at slot 64 (50 + 14).
    MDOSurvey.SetProp(64, MDP);
    MDP.Index = 64;
    MDP.ObjTag = "VALUE50";
    MDP.Name = "VALUE50";
    MDP.UIName = "VALUE 50";
    MDP.GUID = "72CF6071-45B1-48A3-B630-D7883A1EB6DE";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(65, MDP);
    MDP.Index = 65;
    MDP.ObjTag = "VALUE51";
    MDP.Name = "VALUE51";
    MDP.UIName = "VALUE 51";
    MDP.GUID = "D104BB19-18A7-44FC-808A-0E9032CD0A2B";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(66, MDP);
    MDP.Index = 66;
    MDP.ObjTag = "VALUE52";
    MDP.Name = "VALUE52";
    MDP.UIName = "VALUE 52";
    MDP.GUID = "77C8801B-7FF3-46D2-B512-890F57AD980C";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(67, MDP);
    MDP.Index = 67;
    MDP.ObjTag = "VALUE53";
    MDP.Name = "VALUE53";
    MDP.UIName = "VALUE 53";
    MDP.GUID = "369215C9-A3EA-40D5-939D-DBD4F20B5F13";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(68, MDP);
    MDP.Index = 68;
    MDP.ObjTag = "VALUE54";
    MDP.Name = "VALUE54";
    MDP.UIName = "VALUE 54";
    MDP.GUID = "6E4F20C9-8900-4B83-A2F9-C16F382B94CC";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(69, MDP);
    MDP.Index = 69;
    MDP.ObjTag = "VALUE55";
    MDP.Name = "VALUE55";
    MDP.UIName = "VALUE 55";
    MDP.GUID = "A7CAED19-52DD-4C1F-86E3-8902003D4B7B";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(70, MDP);
    MDP.Index = 70;
    MDP.ObjTag = "VALUE56";
    MDP.Name = "VALUE56";
    MDP.UIName = "VALUE 56";
    MDP.GUID = "9C21CD73-C2EB-4D35-A492-CDB299745A4A";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(71, MDP);
    MDP.Index = 71;
    MDP.ObjTag = "VALUE57";
    MDP.Name = "VALUE57";
    MDP.UIName = "VALUE 57";
    MDP.GUID = "F50E9C89-EF96-400A-8E96-8DA5AC9572A4";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(72, MDP);
    MDP.Index = 72;
    MDP.ObjTag = "VALUE58";
    MDP.Name = "VALUE58";
    MDP.UIName = "VALUE 58";
    MDP.GUID = "31B9F33A-7254-4820-9876-CEEFEBA7BA5E";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(73, MDP);
    MDP.Index = 73;
    MDP.ObjTag = "VALUE59";
    MDP.Name = "VALUE59";
    MDP.UIName = "VALUE 59";
    MDP.GUID = "665DAF61-497F-40A4-ABD1-B2303265ED58";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(74, MDP);
    MDP.Index = 74;
    MDP.ObjTag = "VALUE60";
    MDP.Name = "VALUE60";
    MDP.UIName = "VALUE 60";
    MDP.GUID = "45D01069-122C-4FB3-AA65-D053A274E7C7";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(75, MDP);
    MDP.Index = 75;
    MDP.ObjTag = "VALUE61";
    MDP.Name = "VALUE61";
    MDP.UIName = "VALUE 61";
    MDP.GUID = "4D23B626-408C-4DAC-87BE-B405DDB5287E";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(76, MDP);
    MDP.Index = 76;
    MDP.ObjTag = "VALUE62";
    MDP.Name = "VALUE62";
    MDP.UIName = "VALUE 62";
    MDP.GUID = "C4808452-0483-4A61-8ACC-142EE3C7B96E";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(77, MDP);
    MDP.Index = 77;
    MDP.ObjTag = "VALUE63";
    MDP.Name = "VALUE63";
    MDP.UIName = "VALUE 63";
    MDP.GUID = "CDED6AAE-319E-45C7-A91C-D12242ED6023";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(78, MDP);
    MDP.Index = 78;
    MDP.ObjTag = "VALUE64";
    MDP.Name = "VALUE64";
    MDP.UIName = "VALUE 64";
    MDP.GUID = "CA9669F6-C787-41FA-9C8C-91CBDB75B81F";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(79, MDP);
    MDP.Index = 79;
    MDP.ObjTag = "VALUE65";
    MDP.Name = "VALUE65";
    MDP.UIName = "VALUE 65";
    MDP.GUID = "2F8497AD-B154-4EEB-ABD0-1AEE8E7F54A6";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(80, MDP);
    MDP.Index = 80;
    MDP.ObjTag = "VALUE66";
    MDP.Name = "VALUE66";
    MDP.UIName = "VALUE 66";
    MDP.GUID = "5185E112-793E-4CB0-B304-4E749333B03E";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(81, MDP);
    MDP.Index = 81;
    MDP.ObjTag = "VALUE67";
    MDP.Name = "VALUE67";
    MDP.UIName = "VALUE 67";
    MDP.GUID = "DD9D01E4-69DA-4CEC-AB49-5F4DB4AE608C";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(82, MDP);
    MDP.Index = 82;
    MDP.ObjTag = "VALUE68";
    MDP.Name = "VALUE68";
    MDP.UIName = "VALUE 68";
    MDP.GUID = "4846B048-A0D2-429D-A725-01F7A3DF9FB0";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(83, MDP);
    MDP.Index = 83;
    MDP.ObjTag = "VALUE69";
    MDP.Name = "VALUE69";
    MDP.UIName = "VALUE 69";
    MDP.GUID = "AE175BBD-8CEA-4F61-B51F-8C0B72498E81";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(84, MDP);
    MDP.Index = 84;
    MDP.ObjTag = "VALUE70";
    MDP.Name = "VALUE70";
    MDP.UIName = "VALUE 70";
    MDP.GUID = "817E98E7-6D64-4D04-BD76-A19B528B35F3";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(85, MDP);
    MDP.Index = 85;
    MDP.ObjTag = "VALUE71";
    MDP.Name = "VALUE71";
    MDP.UIName = "VALUE 71";
    MDP.GUID = "8126A7F6-433A-4B66-9755-E7DCC29264F1";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(86, MDP);
    MDP.Index = 86; 
    MDP.ObjTag = "VALUE72";
    MDP.Name = "VALUE72";
    MDP.UIName = "VALUE 72";
    MDP.GUID = "6E879FD5-E5AD-4BA6-A56E-C7CE86272AF8";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(87, MDP);
    MDP.Index = 87;
    MDP.ObjTag = "VALUE73";
    MDP.Name = "VALUE73";
    MDP.UIName = "VALUE 73";
    MDP.GUID = "FE05F47C-F1C2-42A0-A800-F533A9153732";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(88, MDP);
    MDP.Index = 88;
    MDP.ObjTag = "VALUE74";
    MDP.Name = "VALUE74";
    MDP.UIName = "VALUE 74";
    MDP.GUID = "93B4AB9A-866A-4E4D-AE7A-0637841DE64D";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    // VALUE75 sits at slot 89 (75 + 14).
    MDOSurvey.SetProp(89, MDP);
    MDP.Index = 89;
    MDP.ObjTag = "VALUE75";
    MDP.Name = "VALUE75";
    MDP.UIName = "VALUE 75";
    MDP.GUID = "460B023B-40E9-49E0-B367-7F120A85B622";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(90, MDP);
    MDP.Index = 90;
    MDP.ObjTag = "VALUE76";
    MDP.Name = "VALUE76";
    MDP.UIName = "VALUE 76";
    MDP.GUID = "3AD66A11-91A8-4E73-922D-B7E60D736AC8";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(91, MDP);
    MDP.Index = 91;
    MDP.ObjTag = "VALUE77";
    MDP.Name = "VALUE77";
    MDP.UIName = "VALUE 77";
    MDP.GUID = "2F0FE849-ECD0-45AF-80DB-BFAA21B12688";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(92, MDP);
    MDP.Index = 92;
    MDP.ObjTag = "VALUE78";
    MDP.Name = "VALUE78";
    MDP.UIName = "VALUE 78";
    MDP.GUID = "D527DA04-34D1-4BF3-9449-EA1D8EB5A81E";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(93, MDP);
    MDP.Index = 93;
    MDP.ObjTag = "VALUE79";
    MDP.Name = "VALUE79";
    MDP.UIName = "VALUE 79";
    MDP.GUID = "63C6F5D2-596A-4D00-A345-0BCD5D6D8D94";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(94, MDP);
    MDP.Index = 94;
    MDP.ObjTag = "VALUE80";
    MDP.Name = "VALUE80";
    MDP.UIName = "VALUE 80";
    MDP.GUID = "65B0BD23-57FB-49C6-906E-D66DEAE630B3";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(95, MDP);
    MDP.Index = 95;
    MDP.ObjTag = "VALUE81";
    MDP.Name = "VALUE81";
    MDP.UIName = "VALUE 81";
    MDP.GUID = "61FBDE3C-5F11-4B9D-83A1-6DC45AE57B00";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(96, MDP);
    MDP.Index = 96;
    MDP.ObjTag = "VALUE82";
    MDP.Name = "VALUE82";
    MDP.UIName = "VALUE 82";
    MDP.GUID = "A4FD6D8F-558C-470D-90BC-BE4C105984C8";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(97, MDP);
    MDP.Index = 97;
    MDP.ObjTag = "VALUE83";
    MDP.Name = "VALUE83";
    MDP.UIName = "VALUE 83";
    MDP.GUID = "E808CF0E-C019-4B1F-8683-7FF606065910";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(98, MDP);
    MDP.Index = 98;
    MDP.ObjTag = "VALUE84";
    MDP.Name = "VALUE84";
    MDP.UIName = "VALUE 84";
    MDP.GUID = "15A1A618-5D53-4EA7-8FC9-970AF22A9265";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(99, MDP);
    MDP.Index = 99;
    MDP.ObjTag = "VALUE85";
    MDP.Name = "VALUE85";
    MDP.UIName = "VALUE 85";
    MDP.GUID = "2E7EE47B-242E-467F-B154-296934A25CC8";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(100, MDP);
    MDP.Index = 100;
    MDP.ObjTag = "VALUE86";
    MDP.Name = "VALUE86";
    MDP.UIName = "VALUE 86";
    MDP.GUID = "A2C694E1-C0B4-4CFB-B5F4-14062DA72054";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(101, MDP);
    MDP.Index = 101;
    MDP.ObjTag = "VALUE87";
    MDP.Name = "VALUE87";
    MDP.UIName = "VALUE 87";
    MDP.GUID = "A513B7F0-8CB9-4077-A788-B6612E7EEC85";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(102, MDP);
    MDP.Index = 102;
    MDP.ObjTag = "VALUE88";
    MDP.Name = "VALUE88";
    MDP.UIName = "VALUE 88";
    MDP.GUID = "5165EC18-BB8B-4EE5-8DB7-A3103DC0E861";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(103, MDP);
    MDP.Index = 103;
    MDP.ObjTag = "VALUE89";
    MDP.Name = "VALUE89";
    MDP.UIName = "VALUE 89";
    MDP.GUID = "BAC6B477-8263-4DB1-B912-03ABD27A2165";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(104, MDP);
    MDP.Index = 104;
    MDP.ObjTag = "VALUE90";
    MDP.Name = "VALUE90";
    MDP.UIName = "VALUE 90";
    MDP.GUID = "1C0C6FFD-4616-4428-94A0-52C9B070029F";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(105, MDP);
    MDP.Index = 105;
    MDP.ObjTag = "VALUE91";
    MDP.Name = "VALUE91";
    MDP.UIName = "VALUE 91";
    MDP.GUID = "91890E94-A5D8-4AE9-8BF9-C73440E999B8";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(106, MDP);
    MDP.Index = 106;
    MDP.ObjTag = "VALUE92";
    MDP.Name = "VALUE92";
    MDP.UIName = "VALUE 92";
    MDP.GUID = "DA71924D-A0BA-4C68-A8CE-9C85F84DD64B";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(107, MDP);
    MDP.Index = 107;
    MDP.ObjTag = "VALUE93";
    MDP.Name = "VALUE93";
    MDP.UIName = "VALUE 93";
    MDP.GUID = "F47DCDE9-C3F1-4803-A94B-16B7C720335D";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(108, MDP);
    MDP.Index = 108;
    MDP.ObjTag = "VALUE94";
    MDP.Name = "VALUE94";
    MDP.UIName = "VALUE 94";
    MDP.GUID = "5850A649-F635-4E8D-86E9-21CE6CF5845F";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(109, MDP);
    MDP.Index = 109;
    MDP.ObjTag = "VALUE95";
    MDP.Name = "VALUE95";
    MDP.UIName = "VALUE 95";
    MDP.GUID = "325A102A-F4FF-4025-9D6B-915ADAE39C51";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(110, MDP);
    MDP.Index = 110;
    MDP.ObjTag = "VALUE96";
    MDP.Name = "VALUE96";
    MDP.UIName = "VALUE 96";
    MDP.GUID = "065B75DE-759C-4F1D-876D-0C387B77C8C4";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(111, MDP);
    MDP.Index = 111;
    MDP.ObjTag = "VALUE97";
    MDP.Name = "VALUE97";
    MDP.UIName = "VALUE 97";
    MDP.GUID = "3042D9AE-7AA6-4392-93F7-5D9A13450216";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(112, MDP);
    MDP.Index = 112;
    MDP.ObjTag = "VALUE98";
    MDP.Name = "VALUE98";
    MDP.UIName = "VALUE 98";
    MDP.GUID = "975F0C4F-859B-4F97-AB14-48C673753ACF";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(113, MDP);
    MDP.Index = 113;
    MDP.ObjTag = "VALUE99";
    MDP.Name = "VALUE99";
    MDP.UIName = "VALUE 99";
    MDP.GUID = "B473132F-4F00-462C-9CA8-8AB8D2B95D95";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    // VALUE100 sits at slot 114 (100 + 14).
    MDOSurvey.SetProp(114, MDP);
    MDP.Index = 114;
    MDP.ObjTag = "VALUE100";
    MDP.Name = "VALUE100";
    MDP.UIName = "VALUE 100";
    MDP.GUID = "1CDBB5CA-42FD-4772-8BF7-9234C05AC1D5";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(115, MDP);
    MDP.Index = 115;
    MDP.ObjTag = "VALUE101";
    MDP.Name = "VALUE101";
    MDP.UIName = "VALUE 101";
    MDP.GUID = "EB28620C-B5E2-4939-B2A0-976199F95B83";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(116, MDP);
    MDP.Index = 116;
    MDP.ObjTag = "VALUE102";
    MDP.Name = "VALUE102";
    MDP.UIName = "VALUE 102";
    MDP.GUID = "47451DD5-2AD2-4002-8404-01262E35DED2";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(117, MDP);
    MDP.Index = 117;
    MDP.ObjTag = "VALUE103";
    MDP.Name = "VALUE103";
    MDP.UIName = "VALUE 103";
    MDP.GUID = "E9FC501B-9D22-4EA6-A6B9-4D8519F6E34E";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(118, MDP);
    MDP.Index = 118;
    MDP.ObjTag = "VALUE104";
    MDP.Name = "VALUE104";
    MDP.UIName = "VALUE 104";
    MDP.GUID = "03E92BC7-0CD4-442A-984F-2FC2DB24963A";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(119, MDP);
    MDP.Index = 119;
    MDP.ObjTag = "VALUE105";
    MDP.Name = "VALUE105";
    MDP.UIName = "VALUE 105";
    MDP.GUID = "CBC2702D-F6AC-4CF1-A274-13CA9C3F75E6";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(120, MDP);
    MDP.Index = 120;
    MDP.ObjTag = "VALUE106";
    MDP.Name = "VALUE106";
    MDP.UIName = "VALUE 106";
    MDP.GUID = "540D65CC-1909-476F-BAB3-D0BB8E3F89E9";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(121, MDP);
    MDP.Index = 121;
    MDP.ObjTag = "VALUE107";
    MDP.Name = "VALUE107";
    MDP.UIName = "VALUE 107";
    MDP.GUID = "4A7AE083-C1CB-49AB-8941-DC0BE5FBCF87";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(122, MDP);
    MDP.Index = 122;
    MDP.ObjTag = "VALUE108";
    MDP.Name = "VALUE108";
    MDP.UIName = "VALUE 108";
    MDP.GUID = "D239D497-9BEB-4B65-A376-4E77B44B494B";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(123, MDP);
    MDP.Index = 123;
    MDP.ObjTag = "VALUE109";
    MDP.Name = "VALUE109";
    MDP.UIName = "VALUE 109";
    MDP.GUID = "2800732E-033A-423B-9A74-474B5244C71D";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(124, MDP);
    MDP.Index = 124;
    MDP.ObjTag = "VALUE110";
    MDP.Name = "VALUE110";
    MDP.UIName = "VALUE 110";
    MDP.GUID = "C8F46BA8-1A7D-4DDF-87A9-831DF9E783C7";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(125, MDP);
    MDP.Index = 125;
    MDP.ObjTag = "VALUE111";
    MDP.Name = "VALUE111";
    MDP.UIName = "VALUE 111";
    MDP.GUID = "B8AEE8EC-A444-4DAC-A348-D63685C38696";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(126, MDP);
    MDP.Index = 126;
    MDP.ObjTag = "VALUE112";
    MDP.Name = "VALUE112";
    MDP.UIName = "VALUE 112";
    MDP.GUID = "6B697E1D-70FD-49E0-B0F3-758BEB172500";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(127, MDP);
    MDP.Index = 127;
    MDP.ObjTag = "VALUE113";
    MDP.Name = "VALUE113";
    MDP.UIName = "VALUE 113";
    MDP.GUID = "B9A8D783-2AD2-425D-A9FC-069F879906F1";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(128, MDP);
    MDP.Index = 128;
    MDP.ObjTag = "VALUE114";
    MDP.Name = "VALUE114";
    MDP.UIName = "VALUE 114";
    MDP.GUID = "B5DA16CD-D5AD-41AA-9369-1653A16E7017";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(129, MDP);
    MDP.Index = 129;
    MDP.ObjTag = "VALUE115";
    MDP.Name = "VALUE115";
    MDP.UIName = "VALUE 115";
    MDP.GUID = "22C5F463-2AA3-4CD3-A197-DDD9B253B19E";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(130, MDP);
    MDP.Index = 130;
    MDP.ObjTag = "VALUE116";
    MDP.Name = "VALUE116";
    MDP.UIName = "VALUE 116";
    MDP.GUID = "B34B449D-0A60-434F-999D-238D963BF9AA";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(131, MDP);
    MDP.Index = 131;
    MDP.ObjTag = "VALUE117";
    MDP.Name = "VALUE117";
    MDP.UIName = "VALUE 117";
    MDP.GUID = "24DBCDB4-1DBC-49B7-AF3D-44E35993288D";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(132, MDP);
    MDP.Index = 132;
    MDP.ObjTag = "VALUE118";
    MDP.Name = "VALUE118";
    MDP.UIName = "VALUE 118";
    MDP.GUID = "84EE916B-A19E-4F4A-AA9C-6562D2789D9B";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(133, MDP);
    MDP.Index = 133;
    MDP.ObjTag = "VALUE119";
    MDP.Name = "VALUE119";
    MDP.UIName = "VALUE 119";
    MDP.GUID = "CD1C139B-242C-442D-BF7E-C78E538AD498";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(134, MDP);
    MDP.Index = 134;
    MDP.ObjTag = "VALUE120";
    MDP.Name = "VALUE120";
    MDP.UIName = "VALUE 120";
    MDP.GUID = "EEC54109-1623-4D42-BDD2-9497D4C77D92";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(135, MDP);
    MDP.Index = 135;
    MDP.ObjTag = "VALUE121";
    MDP.Name = "VALUE121";
    MDP.UIName = "VALUE 121";
    MDP.GUID = "3314BA49-EB0A-4D48-BFD3-7EF089786816";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(136, MDP);
    MDP.Index = 136;
    MDP.ObjTag = "VALUE122";
    MDP.Name = "VALUE122";
    MDP.UIName = "VALUE 122";
    MDP.GUID = "5718A742-9405-4E32-9239-D95C33107AE2";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(137, MDP);
    MDP.Index = 137;
    MDP.ObjTag = "VALUE123";
    MDP.Name = "VALUE123";
    MDP.UIName = "VALUE 123";
    MDP.GUID = "041CC06A-64A6-47D7-9647-DF1E5C4DB902";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(138, MDP);
    MDP.Index = 138;
    MDP.ObjTag = "VALUE124";
    MDP.Name = "VALUE124";
    MDP.UIName = "VALUE 124";
    MDP.GUID = "1B9BEBEC-2C57-4424-9C48-1938F46BB602";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    // VALUE125 sits at slot 139 (125 + 14).
    MDOSurvey.SetProp(139, MDP);
    MDP.Index = 139;
    MDP.ObjTag = "VALUE125";
    MDP.Name = "VALUE125";
    MDP.UIName = "VALUE 125";
    MDP.GUID = "4EB94112-FCA3-4770-AB67-E5549A712E9B";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(140, MDP);
    MDP.Index = 140;
    MDP.ObjTag = "VALUE126";
    MDP.Name = "VALUE126";
    MDP.UIName = "VALUE 126";
    MDP.GUID = "52E819B3-66E2-4366-95FD-52E5D76E32C3";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(141, MDP);
    MDP.Index = 141;
    MDP.ObjTag = "VALUE127";
    MDP.Name = "VALUE127";
    MDP.UIName = "VALUE 127";
    MDP.GUID = "E1F0E1C4-4517-41B1-B521-92A452097684";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(142, MDP);
    MDP.Index = 142;
    MDP.ObjTag = "VALUE128";
    MDP.Name = "VALUE128";
    MDP.UIName = "VALUE 128";
    MDP.GUID = "B0EABB83-4A01-47E3-AB4C-5E42FC0F665C";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(143, MDP);
    MDP.Index = 143;
    MDP.ObjTag = "VALUE129";
    MDP.Name = "VALUE129";
    MDP.UIName = "VALUE 129";
    MDP.GUID = "9D09FA48-BF1F-4C2C-851C-A8301079B1C2";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(144, MDP);
    MDP.Index = 144;
    MDP.ObjTag = "VALUE130";
    MDP.Name = "VALUE130";
    MDP.UIName = "VALUE 130";
    MDP.GUID = "DCFD38FB-66FE-4942-A4DF-3E3B020FD96D";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(145, MDP);
    MDP.Index = 145;
    MDP.ObjTag = "VALUE131";
    MDP.Name = "VALUE131";
    MDP.UIName = "VALUE 131";
    MDP.GUID = "D410CB24-7914-4F4B-AD74-3966E0D55409";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(146, MDP);
    MDP.Index = 146;
    MDP.ObjTag = "VALUE132";
    MDP.Name = "VALUE132";
    MDP.UIName = "VALUE 132";
    MDP.GUID = "FF38D142-E5CF-459A-A236-1C8CBF67CEC5";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(147, MDP);
    MDP.Index = 147;
    MDP.ObjTag = "VALUE133";
    MDP.Name = "VALUE133";
    MDP.UIName = "VALUE 133";
    MDP.GUID = "A1EEC374-F46C-483F-BC29-F8133D89BD73";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(148, MDP);
    MDP.Index = 148;
    MDP.ObjTag = "VALUE134";
    MDP.Name = "VALUE134";
    MDP.UIName = "VALUE 134";
    MDP.GUID = "6EB78FDA-4EFB-40E9-B467-AC73CFFC7527";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(149, MDP);
    MDP.Index = 149;
    MDP.ObjTag = "VALUE135";
    MDP.Name = "VALUE135";
    MDP.UIName = "VALUE 135";
    MDP.GUID = "FEE13663-5B1E-447C-95D5-60884DF74139";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(150, MDP);
    MDP.Index = 150;
    MDP.ObjTag = "VALUE136";
    MDP.Name = "VALUE136";
    MDP.UIName = "VALUE 136";
    MDP.GUID = "DC6DA57A-5CE5-46A1-8785-5673ED1A18CC";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(151, MDP);
    MDP.Index = 151;
    MDP.ObjTag = "VALUE137";
    MDP.Name = "VALUE137";
    MDP.UIName = "VALUE 137";
    MDP.GUID = "FCEB88DD-C4EC-4C54-A10A-D248746D2DF4";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(152, MDP);
    MDP.Index = 152;
    MDP.ObjTag = "VALUE138";
    MDP.Name = "VALUE138";
    MDP.UIName = "VALUE 138";
    MDP.GUID = "8187C169-FA58-4D80-BDC6-98C600AA7342";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(153, MDP);
    MDP.Index = 153;
    MDP.ObjTag = "VALUE139";
    MDP.Name = "VALUE139";
    MDP.UIName = "VALUE 139";
    MDP.GUID = "0DFC618C-61CC-4A52-9CA5-2FB45204AF3B";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(154, MDP);
    MDP.Index = 154;
    MDP.ObjTag = "VALUE140";
    MDP.Name = "VALUE140";
    MDP.UIName = "VALUE 140";
    MDP.GUID = "D416EE5C-BF29-485D-845A-73BE24DBB6C3";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(155, MDP);
    MDP.Index = 155;
    MDP.ObjTag = "VALUE141";
    MDP.Name = "VALUE141";
    MDP.UIName = "VALUE 141";
    MDP.GUID = "A38651AC-2E0A-43EF-83EC-DA832E806DBA";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(156, MDP);
    MDP.Index = 156;
    MDP.ObjTag = "VALUE142";
    MDP.Name = "VALUE142";
    MDP.UIName = "VALUE 142";
    MDP.GUID = "A9372BC4-9C78-4534-816C-FE5F103F5CF7";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(157, MDP);
    MDP.Index = 157;
    MDP.ObjTag = "VALUE143";
    MDP.Name = "VALUE143";
    MDP.UIName = "VALUE 143";
    MDP.GUID = "E7D4B7A0-83AE-465A-AD6F-84E3E72E0637";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(158, MDP);
    MDP.Index = 158;
    MDP.ObjTag = "VALUE144";
    MDP.Name = "VALUE144";
    MDP.UIName = "VALUE 144";
    MDP.GUID = "4E2747E4-0DB7-4E10-8046-3223BCD82608";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(159, MDP);
    MDP.Index = 159;
    MDP.ObjTag = "VALUE145";
    MDP.Name = "VALUE145";
    MDP.UIName = "VALUE 145";
    MDP.GUID = "04DE08D1-53D6-40F0-AF93-052BC2EC8F28";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(160, MDP);
    MDP.Index = 160;
    MDP.ObjTag = "VALUE146";
    MDP.Name = "VALUE146";
    MDP.UIName = "VALUE 146";
    MDP.GUID = "2B0FDC41-3092-4F4B-872D-E8162EAC44BB";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(161, MDP);
    MDP.Index = 161;
    MDP.ObjTag = "VALUE147";
    MDP.Name = "VALUE147";
    MDP.UIName = "VALUE 147";
    MDP.GUID = "0307813C-BF1B-4C50-9DA2-FFFA75768A95";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(162, MDP);
    MDP.Index = 162;
    MDP.ObjTag = "VALUE148";
    MDP.Name = "VALUE148";
    MDP.UIName = "VALUE 148";
    MDP.GUID = "226D3BE1-BFD0-4F04-87EE-B79DAA3BE7E0";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(163, MDP);
    MDP.Index = 163;
    MDP.ObjTag = "VALUE149";
    MDP.Name = "VALUE149";
    MDP.UIName = "VALUE 149";
    MDP.GUID = "C084C6DF-9F69-4B0E-95AA-A5409FB4F3D2";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    // Last of the run: VALUE150 at slot 164 (150 + 14). A VALUE151 would need a slot above 166 and
    // a larger SetNumProp.
    MDOSurvey.SetProp(164, MDP);
    MDP.Index = 164;
    MDP.ObjTag = "VALUE150";
    MDP.Name = "VALUE150";
    MDP.UIName = "VALUE 150";
    MDP.GUID = "B2391771-19A0-44C3-ACC0-2D540EF08C1B";
    MDP.Group = "Runtime Properties"; 
    MDP.DataType = 5;
    MDP.MaxLength = 1000;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    // Slot 165 follows the VALUE run. Like props 11 to 164 it sets no DBCode, while props 1 to 10
    // each name a column.
    MDOSurvey.SetProp(165, MDP);
    MDP.Index = 165;
    MDP.ObjTag = "RECICOMPDESC";
    MDP.Name = "RecipientCompanyDescription";
    MDP.UIName = "Company";
    MDP.GUID = "79737B6E-4055-4FF1-AF4A-12E57B18CA67";
    MDP.DataType = 5;
    MDP.MaxLength = 200;
    MDP.vScale = 0;
    //define the properties
    MDP = new DOMDProp();
    MDOSurvey.SetProp(166, MDP);
    // Slot 166 is the highest slot used, which is why SetNumProp above is given 166.
    MDP.Index = 166;
    MDP.ObjTag = "FORMTOBEREDR";
    MDP.Name = "FormToBeRedrawn";
    MDP.UIName = "Form To Be Redrawn";
    MDP.GUID = "D6F17AB0-8614-4A35-A554-7CE09E40909F";
    MDP.DataType = 11;
    MDP.MaxLength = 9;
    MDP.vScale = 0;
    
    // Three collections. Their Name and ChildrenName repeat those of other properties 1 (Answers),
    // 4 (SurveyDecisionLinks) and 5 (Decisions), so renaming one side means renaming the other.
    MDOSurvey.SetNumColl(3);
    DOMDColl MDC = new DOMDColl();
    MDOSurvey.SetColl(1,
        MDC);
    // Index repeats the SetColl slot, as it does for properties.
    MDC.Index = 1;
    MDC.Name = "Answers";
    MDC.ChildrenName = "Answer";
    // Transient, matching other prop 1. SurveyDecisionLinks and Decisions are not marked
    // Transient.
    MDC.Transient= true;
    MDC.Visible = true;
    // Child rows are keyed by their own ID column and tied back through SURVEYID, the DBCode of
    // prop 1.
    MDC.PKColl.add("ID");
    MDC.FKColl.add("SURVEYID");
    MDC = new DOMDColl();
    MDOSurvey.SetColl(2,
        MDC);
    MDC.Index = 2;
    MDC.Name = "SurveyDecisionLinks";
    MDC.ChildrenName = "SurveyDecisionLink";
    MDC.Visible = true;
    MDC.PKColl.add("ID");
    // Same keying as Answers: ID for the child row, SURVEYID back to this survey.
    MDC.FKColl.add("SURVEYID");
    MDC = new DOMDColl();
    MDOSurvey.SetColl(3,
        MDC);
    MDC.Index = 3;
    MDC.Name = "Decisions";
    MDC.ChildrenName = "Decision";
    MDC.Visible = true;
    // DocIDIdx 1 points at prop 1, the only property marked PK. Its column SURVEYID is also the
    // FKColl of the Answers and SurveyDecisionLinks collections, so if prop 1 moves, this index,
    // the ~~ID~~ placeholder and those FKColl entries must all follow it.
    MDOSurvey.DocIDIdx = SURVEY_ID;
    return (MDOSurvey);
  }

		
    /**
     * This survey's own copy of the metadata, made on first use: readSurveyAnswers and
     * CleanUpStructure set the VALUE properties' labels, tags and nullability for this survey's
     * template alone.
     */
    private DOMDObj MDStructure = null;
    /**
     * Builds the metadata for Survey itself and initialises it against the main frame before
     * handing it out. Callers therefore receive metadata that is ready to use.
     */
    public DOMDObj GetMD()
    {
		if (MDStructure == null)
			MDStructure = GetDOMD_Survey().Copy();
		IOTConnector.InitMetadata(GetMainFrm(), MDStructure);
		return MDStructure;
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

  
  public IDCollection GetCollByIndex(int Idx)
  {
  	if(Idx == 1 + BASE_COLLS){ return ANSWERS;}
  	else if(Idx == 2 + BASE_COLLS){ return SURVDECILINK;}
  	else if(Idx == 3 + BASE_COLLS){ return DECISIONS;}
  	else return super.GetCollByIndex(Idx);
  }
  
  public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias, LinkedList ColAssignment)
  {
  }
	  
  public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc)
  {
  	// Slots 0 to 5 hold the query parts in order; slot 2 is the where part. A slot left null is
  	// skipped when the statement is assembled.
  	String[] SqlText = new String[6];
  	// Only DECISIONS gets its own value source here. For any other collection slot 0 stays null,
  	// so the base class handles it.
  	if(Coll == DECISIONS)
  	{
  		StringBuffer SQL = new StringBuffer();
        SQL.append("select ");
        SQL.append("  A.DECISIONID as DECISIONID, ");
        SQL.append("  A.DECISIDESCRI as DECISIDESCRI, ");
        SQL.append("  A.DECISISEQUEN as DECISISEQUEN, ");
        SQL.append("  A.DECISIACTIVE as DECISIACTIVE, ");
        SQL.append("  A.DECISITEMPLA as DECISITEMPLA ");
        SqlText[0] = SQL.toString();
        SQL = new StringBuffer();
        SQL.append("from ");
        SQL.append("  QSU_DECISIONS A ");
        SqlText[1] = SQL.toString();
        SQL = new StringBuffer();
        SqlText[2] = SQL.toString();
        SQL = new StringBuffer();
        SqlText[3] = SQL.toString();
        SQL = new StringBuffer();
        SqlText[4] = SQL.toString();
        SQL = new StringBuffer();
        SqlText[5] = SQL.toString();
        // These column indexes must follow the order of the select list above, because the fetched
        // columns are matched to properties by position.
        ColAssignment.add(new Integer(Decision.DECISION_ID));
        ColAssignment.add(new Integer(Decision.DECISION_DESCRIPTION));
        ColAssignment.add(new Integer(Decision.DECISION_SEQUENCE));
        ColAssignment.add(new Integer(Decision.DECISION_ACTIVE));
        ColAssignment.add(new Integer(Decision.DECISION_TEMPLATE));
  	}
  	// A null first slot means this document built no query for the collection.
  	if(SqlText[0] == null)
  	{
      super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);
      return;
    }
    StringBuffer SQL = new StringBuffer();
    for(int i=0; i<6; i++)
    {
      if(SqlText[i] != null)
      {
        SQL.append(SqlText[i]);
        // after the where part, let the document add its own filter clause
        if(i == 2)
        {
          IDVariant AddWC = new IDVariant();
          DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()), new IDVariant(2L), AddWC);
          if(AddWC.stringValue().length() > 0)
          {
            if(SqlText[i].length() == 0) {
              SQL.append(" where ");
            }
            else {
              SQL.append(" and ");
            }
            SQL.append(AddWC);
          }
        }
      }
    }
    SQLStmt.set(new IDVariant(SQL.toString()));
  }
  
  public void InternalValidate(int Reason, IDVariant bError)
  {
  	MDOInit.InternalValidate(this, Reason, bError);
  }

  public String GetDBExpr(int PropIdx)
  {
    return "";
  }
  
  /**
   * Both shorter overloads end in the three-argument factory, with the missing arguments passed as
   * null.
   */
  public static Survey CreateSurvey()
  {
    return CreateSurvey(null, null);
  }
  
  public static Survey CreateSurvey(Object mainfrm, Object imdb)
  {
    return CreateSurvey(mainfrm, imdb, null);
  }
  
  public static Survey CreateSurvey(Object mainfrm, Object imdb, Object mainfrmCF)
  {
    // With no class name registered, a plain Survey is built directly. Otherwise the application
    // builds the registered class, and it must be a Survey or a subclass to pass the cast.
    Survey newobj = null;
    if(ClassName == null) {
      newobj = new Survey((MyWebEntryPoint) mainfrm, (IMDBObj) imdb);
    } else {
      // If both frame arguments are null while a class name is set, nothing is created and null is
      // returned.
      if(mainfrm == null) {
        mainfrm = mainfrmCF;
      }
      if(mainfrm != null)
      {
        IWebEntryPoint app = ((IWebEntryPoint) mainfrm).GetApplication();
        // A dotted name is split at its last dot into a component namespace and a document name.
        // For example, "Comp.MySurvey" asks component "Comp" for "MySurvey".
        if(ClassName.lastIndexOf('.') == -1) {
          newobj = (Survey) app.CreateDocument(ClassName);
        }
        else
        {
          String CompNameSpace = ClassName.substring(0, ClassName.lastIndexOf('.'));
          WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
          if(cmp != null) {
            newobj = (Survey) cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.') + 1));
          }
          else {
            // An unknown component is only logged. The method then returns null, so callers must
            // check the result.
            app.getDTTObj().AddMsg(1, "", 191,
              "CreateSurvey","Can't find component " + CompNameSpace
              + " while handling Survey class factory");
            app.getDTTObj().AddParameter("", "", "ClassName", ClassName);
          }
        }
      }
    }
    return newobj;
  }
  
  public synchronized static void SetClassName(String cn)
  {
  	ClassName = cn;
  }
  
  /**
   * This changes the shared class metadata, so the new concept applies to every Survey instance
   * that copies it afterwards (see GetMD). The lock guards the single property being changed.
   */
  public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept)
  {
    DOMDObj MD = GetDOMD_Survey();
    DOMDProp MPR = MD.GetProp(PropIdx.intValue());
    synchronized(MPR) {
      MPR.Concept = Concept.stringValue();
    }
  }
  
  public WebForm Show(int OpenAs)
  {
    DOMDObj MD = GetMD();
    IDVariant ClassName = new IDVariant(MD.FormName);
    // OnShow may change or clear the form name. An empty name means no form is opened and null is
    // returned.
    OnShow(ClassName);
    if(ClassName.stringValue().length() > 0)
    {
      return WebForm.NewInstance((WebEntryPoint) GetMainFrm(), (IMDBObj) GetIMDB(), ClassName.stringValue(), OpenAs, this);
    }
    return null;
  }
  
  public static boolean IsMyInstance(Object obj)
  {
    return obj instanceof Survey;
  }
  
  /**
   * The short form drops the package and its dot, so "VelleNex.Survey" becomes "Survey". It
   * is only shortened when Glb.ClassWithPackage reports a package.
   */
  public static String GetClassName(boolean FullName)
  {
    return FullName ? Survey.class.getName() 
    : (Glb.ClassWithPackage(Survey.class) ? Survey.class.getName().substring(Survey.class.getPackage().getName().length()+1) : Survey.class.getName());  
  }
  
  /**
   * The event is forwarded to the shared document helper. Without one, only a message is logged
   * and the event does nothing.
   */
  public void OnDuplicate(IDDocument SourceDocument){
   if (MainFrm.DocHelper != null)
     MainFrm.DocHelper.OnDuplicate(this,SourceDocument);
   else 
     MainFrm.DTTObj.AddMsg( 2, "", 998, "Global event",
                            "Global event OnDuplicate not called. Missing DocumentHelper instance");
  }

  public void OnGetNamedPropertyValue(IDVariant PropertyName, IDVariant PropertyValue){
   if (MainFrm.DocHelper != null)
     MainFrm.DocHelper.OnGetNamedPropertyValue(this,PropertyName, PropertyValue);
   else 
     MainFrm.DTTObj.AddMsg( 2, "", 998, "Global event",
                            "Global event OnGetNamedPropertyValue not called. Missing DocumentHelper instance");
  }

  /**
   * Builds an unsaved survey linked to the edition, its template and, unless the template is
   * anonymous, the recipient. Any exception is sent to ErrObj and the method returns null.
   */
  public static Survey Create(SurveyEdition edition_arg, Recipient recipient_arg, MyWebEntryPoint MainFrm, IMDBObj IMDB)
  {
    StringBuffer SQL = new StringBuffer();
    int TransCount = 0;
    int ReturnStatus = 0;
    try {

          TransCount = 0;
          // When EnterProc refuses entry, the method returns null before creating anything.
          if(!MainFrm.DTTObj.EnterProc("64E8353A-2E15-4D20-BDD4-0305F3AE5F85","Create","create survey using survey template passed and return to caller", 2, "Survey"))
            return null;
          MainFrm.DTTObj.AddParameter("64E8353A-2E15-4D20-BDD4-0305F3AE5F85","5FA4FD1C-D2A4-4412-903A-2EBC552C1FF3","edition", edition_arg);
          MainFrm.DTTObj.AddParameter("64E8353A-2E15-4D20-BDD4-0305F3AE5F85","F1A68556-9ECC-4BF3-9383-8F8F99A3F13C","recipient", recipient_arg);

          // Each step is traced in a fixed pattern: the old value before the assignment and the
          // new value after it.
          Survey survey = null;
          MainFrm.DTTObj.AddAssign("8124E9B9-76A8-4FAC-96B7-B114167D2A43","survey := new ()","",survey);
          survey = new Survey(MainFrm, IMDB);
          MainFrm.DTTObj.AddAssignNewValue("8124E9B9-76A8-4FAC-96B7-B114167D2A43","3954A2C4-4481-489E-97E4-10DC7318C2FD",survey);

          MainFrm.DTTObj.AddSubProc("BE692F69-8A3E-474E-9FE6-3CB572CC191F","survey.Init","");
          // Init runs before the fields are set, so the values assigned below are not overwritten
          // by defaults.
          survey.Init();
          Surveytemplate template = null;
          MainFrm.DTTObj.AddAssign("69C4DA75-6327-456E-AFED-3D8200476CFC","template := edition.Template","",template);
          // The null checks only guard the trace tokens. The edition and its template must be
          // non-null, or the assignment below throws and the catch path returns null.
          if(edition_arg != null)
           MainFrm.DTTObj.AddToken("69C4DA75-6327-456E-AFED-3D8200476CFC","5FA4FD1C-D2A4-4412-903A-2EBC552C1FF3",1376256,"edition.Template", edition_arg.TEMPLATE);
          template = edition_arg.TEMPLATE;
          MainFrm.DTTObj.AddAssignNewValue("69C4DA75-6327-456E-AFED-3D8200476CFC","9FCBC898-A82B-41EA-9AFF-FE19BFB078E8",template);

          MainFrm.DTTObj.AddAssign("3F6C34F5-B122-42FC-9350-AE3AAA1B39F7","survey.Survey Edition ID := edition.ID","",survey.getSURVEEDITIID());
          if(edition_arg != null)
           MainFrm.DTTObj.AddToken("3F6C34F5-B122-42FC-9350-AE3AAA1B39F7","5FA4FD1C-D2A4-4412-903A-2EBC552C1FF3",1376256,"edition.ID", edition_arg.getID());
          survey.setSURVEEDITIID(edition_arg.getID());
          MainFrm.DTTObj.AddAssignNewValue("3F6C34F5-B122-42FC-9350-AE3AAA1B39F7","3954A2C4-4481-489E-97E4-10DC7318C2FD",survey.getSURVEEDITIID());

          MainFrm.DTTObj.AddAssign("9C2360D7-4759-4139-8E9B-A87EEF7BCF12","survey.Surveytemplate ID := template.ID","",survey.getSURVEYTEMPID());
          if(template != null)
           MainFrm.DTTObj.AddToken("9C2360D7-4759-4139-8E9B-A87EEF7BCF12","9FCBC898-A82B-41EA-9AFF-FE19BFB078E8",1376256,"template.ID", template.getID());
          survey.setSURVEYTEMPID(template.getID());
          MainFrm.DTTObj.AddAssignNewValue("9C2360D7-4759-4139-8E9B-A87EEF7BCF12","3954A2C4-4481-489E-97E4-10DC7318C2FD",survey.getSURVEYTEMPID());

          MainFrm.DTTObj.AddAssign("BC3FF29E-08C5-40FB-92EF-BB39C4C7E320","survey.Survey Template := template","",survey.SURVEYTEMPLA);
          MainFrm.DTTObj.AddToken("BC3FF29E-08C5-40FB-92EF-BB39C4C7E320", "9FCBC898-A82B-41EA-9AFF-FE19BFB078E8",1376256,"template", template);
          survey.SURVEYTEMPLA = template;
          MainFrm.DTTObj.AddAssignNewValue("BC3FF29E-08C5-40FB-92EF-BB39C4C7E320","3954A2C4-4481-489E-97E4-10DC7318C2FD",survey.SURVEYTEMPLA);

          MainFrm.DTTObj.AddAssign("E9B006F3-96F1-4EF8-8588-2B8E0BFC446B","survey.Edition := edition","",survey.EDITION);
          MainFrm.DTTObj.AddToken("E9B006F3-96F1-4EF8-8588-2B8E0BFC446B", "5FA4FD1C-D2A4-4412-903A-2EBC552C1FF3",1376256,"edition", edition_arg);
          survey.EDITION = edition_arg;
          MainFrm.DTTObj.AddAssignNewValue("E9B006F3-96F1-4EF8-8588-2B8E0BFC446B","3954A2C4-4481-489E-97E4-10DC7318C2FD",survey.EDITION);

          MainFrm.DTTObj.AddIf("18077D59-E3A1-48EC-A344-8F9B8E3AC4EC","IF C! (template.Anonymous) and recipient != null   ","do not assign recipient ID if anonymous");
          if(template != null)
           MainFrm.DTTObj.AddToken("18077D59-E3A1-48EC-A344-8F9B8E3AC4EC","9FCBC898-A82B-41EA-9AFF-FE19BFB078E8",1376256,"template.Anonymous", template.getANONYMOUS().booleanValue());
          MainFrm.DTTObj.AddToken("18077D59-E3A1-48EC-A344-8F9B8E3AC4EC","F1A68556-9ECC-4BF3-9383-8F8F99A3F13C",1376256,"recipient", recipient_arg);
           // Anonymous templates never store the recipient's ID or description.
           if(!template.getANONYMOUS().booleanValue()
            && recipient_arg != null)
            {
              MainFrm.DTTObj.EnterIf("18077D59-E3A1-48EC-A344-8F9B8E3AC4EC","IF C! (template.Anonymous) and recipient != null   ","do not assign recipient ID if anonymous");
              MainFrm.DTTObj.AddAssign("70ACCF1D-1B6D-4FEA-ADDA-9AB8071B5E1E","survey.Recipient ID := recipient.ID","",survey.getRECIPIENTID());
              if(recipient_arg != null)
               MainFrm.DTTObj.AddToken("70ACCF1D-1B6D-4FEA-ADDA-9AB8071B5E1E","F1A68556-9ECC-4BF3-9383-8F8F99A3F13C",1376256,"recipient.ID", recipient_arg.getID());
              survey.setRECIPIENTID(recipient_arg.getID());
              MainFrm.DTTObj.AddAssignNewValue("70ACCF1D-1B6D-4FEA-ADDA-9AB8071B5E1E","3954A2C4-4481-489E-97E4-10DC7318C2FD",survey.getRECIPIENTID());

              MainFrm.DTTObj.AddAssign("7A35E627-DB49-4A50-9F51-40CA54348465","survey.Recipient Description := recipient.Description","",survey.getRECIPIDESCRI());
              if(recipient_arg != null)
               MainFrm.DTTObj.AddToken("7A35E627-DB49-4A50-9F51-40CA54348465","F1A68556-9ECC-4BF3-9383-8F8F99A3F13C",1376256,"recipient.Description", recipient_arg.getDESCRIPTION());
              survey.setRECIPIDESCRI(recipient_arg.getDESCRIPTION());
              MainFrm.DTTObj.AddAssignNewValue("7A35E627-DB49-4A50-9F51-40CA54348465","3954A2C4-4481-489E-97E4-10DC7318C2FD",survey.getRECIPIDESCRI());
            }
          MainFrm.DTTObj.EndIfBlk("18077D59-E3A1-48EC-A344-8F9B8E3AC4EC");

          MainFrm.DTTObj.AddAssign("BD2EF4AB-5B6D-4C12-B783-CF64CF452896","survey.Recipient := recipient","",survey.RECIPIENT);
          MainFrm.DTTObj.AddToken("BD2EF4AB-5B6D-4C12-B783-CF64CF452896", "F1A68556-9ECC-4BF3-9383-8F8F99A3F13C",1376256,"recipient", recipient_arg);
          // The recipient object is linked even when the template is anonymous. Only the ID and
          // description are withheld.
          survey.RECIPIENT = recipient_arg;
          MainFrm.DTTObj.AddAssignNewValue("BD2EF4AB-5B6D-4C12-B783-CF64CF452896","3954A2C4-4481-489E-97E4-10DC7318C2FD",survey.RECIPIENT);

          MainFrm.DTTObj.AddReturn("3E69B62D-0D83-4AAF-A826-1113E55E0C68","RETURN survey","",survey);
          MainFrm.DTTObj.ExitProc("64E8353A-2E15-4D20-BDD4-0305F3AE5F85","Create","create survey using survey template passed and return to caller", 2, "Survey");
          return survey;

    }
    catch(Exception _e) {
      MainFrm.DTTObj.AddException("64E8353A-2E15-4D20-BDD4-0305F3AE5F85","Create","create survey using survey template passed and return to caller", _e);
      MainFrm.ErrObj.ProcError("Survey", "Create", _e);
      // ExitProc also runs on the error path, so every EnterProc is matched by an exit.
      MainFrm.DTTObj.ExitProc("64E8353A-2E15-4D20-BDD4-0305F3AE5F85","Create","create survey using survey template passed and return to caller", 2, "Survey");
      return null;
    }
  }

	/*
	 * Survey document that owns its template and edition; Get fills both, and setSurveyAnswer reads
	 * the template's questions.
	 */
	
/**
 * Returns null in three cases: tracing refuses entry, any step of the load chain throws, or an
 * error escapes to the outer catch. Callers cannot tell these apart, so they must treat null as
 * "not loaded".
 */
public static Survey Get  (IDVariant surveyID,MyWebEntryPoint MainFrm,IMDBObj IMDB)
{
	StringBuffer LocErrText = new StringBuffer();
	int TransCount = 0;
	int ReturnStatus = 0;
	try
	{

		TransCount = 0;
		// When entry is refused, nothing is loaded and ExitProc is not called. Every return after
		// a successful EnterProc must be matched by ExitProc.
		if (!MainFrm.DTTObj.EnterProc("8E0233A5-7A52-4E41-A70E-C22AABDE6A07","Get","load survey for given surveyID and return to caller ",2,"Survey"))
		{
			return null;
		}
		MainFrm.DTTObj.AddParameter("8E0233A5-7A52-4E41-A70E-C22AABDE6A07","71F5B593-34DF-487B-B987-2E4EA27B3189","survey ID",surveyID);
		Survey survey=null;
		MainFrm.DTTObj.AddAssign("DD0124BE-B669-40E1-8918-CF5EDBCEA0F7","survey := new ()","",survey); survey= new Survey(MainFrm,IMDB); 
		MainFrm.DTTObj.AddAssignNewValue("DD0124BE-B669-40E1-8918-CF5EDBCEA0F7","CF81F0FB-46C6-4065-934B-A0E123C0765F",survey);
		MainFrm.DTTObj.AddAssign("10C93136-B5B5-4DB1-ADE0-EE2D879E7595","survey.ID := survey ID","",survey.getID());
		MainFrm.DTTObj.AddToken("10C93136-B5B5-4DB1-ADE0-EE2D879E7595","71F5B593-34DF-487B-B987-2E4EA27B3189",1376256,"survey ID",new IDVariant(surveyID)); survey.setID(new IDVariant(surveyID));
		MainFrm.DTTObj.AddAssignNewValue("10C93136-B5B5-4DB1-ADE0-EE2D879E7595","CF81F0FB-46C6-4065-934B-A0E123C0765F",survey.getID());
		try 
		{
			MainFrm.DTTObj.AddSubProc("F7049405-E377-4CA3-BA00-1A1BE3E5C682","survey.Load From DB",""); 
			MainFrm.DTTObj.AddParameter("F7049405-E377-4CA3-BA00-1A1BE3E5C682","E40E61F8-9331-4759-9824-47F834A07C9D","Children Level",new IDVariant(1L));
			// The survey loads with children level 1, while the template and edition below load
			// with level 0.
			survey.LoadFromDB(new IDVariant(1L).intValue());


			// This dereferences SURVEYTEMPLA, so the template must exist after LoadFromDB. If it
			// does not, the exception lands in the inner catch and Get returns null.
			MainFrm.DTTObj.AddAssign("CE4CAD4E-43FA-4450-ACB4-C3ACF23EAA74","survey.Survey Template.ID := survey.Surveytemplate ID","",survey.SURVEYTEMPLA.getID());
			if (survey != null ){MainFrm.DTTObj.AddToken("CE4CAD4E-43FA-4450-ACB4-C3ACF23EAA74","CF81F0FB-46C6-4065-934B-A0E123C0765F",1376256,"survey.Surveytemplate ID",survey.getSURVEYTEMPID());}
			// The template ID comes from the survey's own template-ID column, so this must run
			// after the survey row is loaded.
			survey.SURVEYTEMPLA.setID(survey.getSURVEYTEMPID()); 
			MainFrm.DTTObj.AddAssignNewValue("CE4CAD4E-43FA-4450-ACB4-C3ACF23EAA74","BDF1E240-D3C5-48FC-98C6-FCEABA483369",survey.SURVEYTEMPLA.getID());
			MainFrm.DTTObj.AddSubProc("AEB0211D-B615-4340-8E90-B93A9EEE68EE","Survey Template.Load From DB",""); 
			MainFrm.DTTObj.AddParameter("AEB0211D-B615-4340-8E90-B93A9EEE68EE","92E7B712-B3C9-4E8E-8D4C-5CCE2D186E64","Children Level",new IDVariant(0L));
			survey.SURVEYTEMPLA.LoadFromDB(new IDVariant(0L).intValue());
			MainFrm.DTTObj.AddSubProc("D93DAA00-85F2-44C5-9BE7-51255E01B4F6","Survey Template.load Additional Properties",""); 


			// Runs after the template's own load. -1 is the value the trace labels as true.
			survey.SURVEYTEMPLA.loadAdditionalProperties(new IDVariant(-1L));
	

					// A new edition object is created here, and its ID is taken from the survey's
					// edition-ID column.
					MainFrm.DTTObj.AddAssign("96F04083-EA07-4E8C-A881-3B0B0C4701E9","survey.Edition := new ()","",survey.EDITION); survey.EDITION= new SurveyEdition(MainFrm,IMDB); 
					MainFrm.DTTObj.AddAssignNewValue("96F04083-EA07-4E8C-A881-3B0B0C4701E9","CF81F0FB-46C6-4065-934B-A0E123C0765F",survey.EDITION);
					MainFrm.DTTObj.AddAssign("9783D2DB-142D-45E5-AD00-0B40BB9C8331","survey.Edition.ID := survey.Survey Edition ID","",survey.EDITION.getID());
					if (survey != null ){MainFrm.DTTObj.AddToken("9783D2DB-142D-45E5-AD00-0B40BB9C8331","CF81F0FB-46C6-4065-934B-A0E123C0765F",1376256,"survey.Survey Edition ID",survey.getSURVEEDITIID());}
					survey.EDITION.setID(survey.getSURVEEDITIID()); 
					MainFrm.DTTObj.AddAssignNewValue("9783D2DB-142D-45E5-AD00-0B40BB9C8331","B119A589-CEFE-4EA7-8F62-1126F79BFE09",survey.EDITION.getID());
					MainFrm.DTTObj.AddSubProc("0262898C-C1BB-46A6-81AD-AD065B773367","Edition.Load From DB",""); 
					MainFrm.DTTObj.AddParameter("0262898C-C1BB-46A6-81AD-AD065B773367","581AAEDC-6CEF-4DD2-AC20-647E81A38AE3","Children Level",new IDVariant(0L));
					survey.EDITION.LoadFromDB(new IDVariant(0L).intValue());
		} 
		catch (Exception e3)
		{
			// This catch covers the whole load chain. Failures are traced but not passed to
			// ProcError; the half-loaded survey is dropped and null reaches the return below.
			MainFrm.DTTObj.AddException("310D7614-B178-4DB7-87A5-07118D06E8AC","CATCH","",e3,true);

			MainFrm.DTTObj.AddAssign("E78CBF37-3B64-44D8-BBC3-2BA788A7CF92","survey := null   ","",survey); survey= null ;
			MainFrm.DTTObj.AddAssignNewValue("E78CBF37-3B64-44D8-BBC3-2BA788A7CF92","CF81F0FB-46C6-4065-934B-A0E123C0765F",survey);
		} 
	
		MainFrm.DTTObj.AddReturn("E2621610-FB4F-49C6-A20C-4D98FA6A81BC","RETURN survey","",survey); MainFrm.DTTObj.ExitProc("8E0233A5-7A52-4E41-A70E-C22AABDE6A07","Get","load survey for given surveyID and return to caller ",2,"Survey"); return survey;

	} 
	catch (Exception _e)
	{
		MainFrm.DTTObj.AddException("8E0233A5-7A52-4E41-A70E-C22AABDE6A07","Get","load survey for given surveyID and return to caller ",_e);
		MainFrm.ErrObj.ProcError("Survey","Get", _e);
		MainFrm.DTTObj.ExitProc("8E0233A5-7A52-4E41-A70E-C22AABDE6A07","Get","load survey for given surveyID and return to caller ",2,"Survey");
		return null ;
	}
}

/**
 * Stores the value of the form property at propertyIndex as the answer to the matching active
 * question. Returns 0 when done or skipped, and -1 when an error is caught.
 */
private int setSurveyAnswer (IDVariant propertyIndex)
{
	StringBuffer LocErrText = new StringBuffer();
	int TransCount = 0;
	int ReturnStatus = 0;
	try
	{

		TransCount = 0;
		if (!MainFrm.DTTObj.EnterProc("69D8AC1C-716E-4FE9-A39B-692ED94003D3","set Survey Answer","Add/edit answer in answers collection of Survey",3,"Survey"))
		{
			return 0;
		}
		MainFrm.DTTObj.AddParameter("69D8AC1C-716E-4FE9-A39B-692ED94003D3","81F57174-FDD0-483D-ACA1-45BD011967CB","property Index",propertyIndex);
		MainFrm.DTTObj.AddSubProc("0C958B8D-9779-4B9D-B15B-6A3E066AFA69","Dev Tools.Refactoring Opportunity","");
		DevTools.RefactoringOpportunity
			(new IDVariant("To support more questionTypes we need to have a new abstractClass for AnswerValue extended by concrete TextAnswerValue, RadioAnswerValue")
			,MainFrm.NESToolboxObject.MainFrm,MainFrm.NESToolboxObject.IMDB); 
		IDVariant propertyName = new IDVariant(0,5);
		MainFrm.DTTObj.AddAssign("1B3A3C39-6AE8-47D9-B8D9-EA4EA721DB54","property Name := \"\"","",propertyName);
		MainFrm.DTTObj.AddAssignNewValue("1B3A3C39-6AE8-47D9-B8D9-EA4EA721DB54","520BD26F-331F-40B7-9D43-969755186502",propertyName);
		IDVariant propertyValue = new IDVariant(0,5);
		MainFrm.DTTObj.AddAssign("A8D6BBF3-152C-4154-9B13-B41F972A2C50","property Value := \"\"","",propertyValue);
		MainFrm.DTTObj.AddAssignNewValue("A8D6BBF3-152C-4154-9B13-B41F972A2C50","E0DE1781-7D35-49FE-8DC6-889BEF70A627",propertyValue);
		// Without a template there are no questions to match, so the method exits with 0 and
		// changes nothing.
		MainFrm.DTTObj.AddIf("BBF0DDB5-FC1D-4E58-BFF1-1D36E6794A6B","IF C! (Survey Template)","");
		MainFrm.DTTObj.AddToken("BBF0DDB5-FC1D-4E58-BFF1-1D36E6794A6B","D1799C2F-692E-4792-A2B2-A282B0864F3B",1376256,"Survey Template",(SURVEYTEMPLA != null));if (SURVEYTEMPLA == null){
			MainFrm.DTTObj.EnterIf("BBF0DDB5-FC1D-4E58-BFF1-1D36E6794A6B","IF C! (Survey Template)","");
			MainFrm.DTTObj.ExitProc("69D8AC1C-716E-4FE9-A39B-692ED94003D3","set Survey Answer","Add/edit answer in answers collection of Survey",3,"Survey");
			return 0;
		}
		MainFrm.DTTObj.EndIfBlk("BBF0DDB5-FC1D-4E58-BFF1-1D36E6794A6B");

		IDVariant fieldCount = null;
		MainFrm.DTTObj.AddAssign("CF099547-85D0-4E6C-9DCE-1F439121D1B8","loop := C0","",fieldCount); fieldCount= new IDVariant(0L); 
		MainFrm.DTTObj.AddAssignNewValue("CF099547-85D0-4E6C-9DCE-1F439121D1B8","9C09B931-02CB-4006-B546-E512F7232715",fieldCount);
		int count =0;
		MainFrm.DTTObj.AddForEach("33BD11A3-2590-41F0-B112-E59B998F7655","FOR EACH Questions ROW","");
		// CheckLoop can end the iteration early, in which case the remaining questions are not
		// examined.
		for (ListIterator iterator = SURVEYTEMPLA.QUESTIONS.GetLoopCollection().listIterator() ; iterator.hasNext();) {
				Question question = (Question) iterator.next();
				if (!MainFrm.DTTObj.CheckLoop("33BD11A3-2590-41F0-B112-E59B998F7655",++count)){break;}

			MainFrm.DTTObj.AddIf("5B85C3BE-C634-43AC-A19F-C84C75C6F46E","IF Question q.Active","");
			if (question != null ){MainFrm.DTTObj.AddToken("5B85C3BE-C634-43AC-A19F-C84C75C6F46E","F726233A-EB08-44C7-8FCD-B5C7E46AF2BA",1376256,"Question q.Active",question.getACTIVE().booleanValue());}
			// Only active questions advance the counter, so property names are numbered by
			// position among active questions. For example, with questions active, inactive,
			// active, the first gets VALUE1 and the third gets VALUE2.
			if (question.getACTIVE().booleanValue()){
			MainFrm.DTTObj.EnterIf("5B85C3BE-C634-43AC-A19F-C84C75C6F46E","IF Question q.Active","");
	
			MainFrm.DTTObj.AddAssign("A027C4B6-B186-432D-A068-06F6DE864DD4","loop := loop + 1","",fieldCount);
			MainFrm.DTTObj.AddToken("A027C4B6-B186-432D-A068-06F6DE864DD4","9C09B931-02CB-4006-B546-E512F7232715",1376256,"loop",fieldCount); fieldCount = com.progamma.IDL.Add(fieldCount, new IDVariant(1L));
			MainFrm.DTTObj.AddAssignNewValue("A027C4B6-B186-432D-A068-06F6DE864DD4","9C09B931-02CB-4006-B546-E512F7232715",fieldCount);
			MainFrm.DTTObj.AddAssign("7A93791B-D9C0-42A8-B2E9-1665ACD86200","property Name := C\"VALUE\" + To String (loop)","",propertyName);
			// Builds the property name "VALUE" followed by the counter, e.g. VALUE2.
			MainFrm.DTTObj.AddToken("7A93791B-D9C0-42A8-B2E9-1665ACD86200","9C09B931-02CB-4006-B546-E512F7232715",1376256,"loop",fieldCount); propertyName = com.progamma.IDL.Add(new IDVariant("VALUE"), com.progamma.IDL.ToString(fieldCount));
			MainFrm.DTTObj.AddAssignNewValue("7A93791B-D9C0-42A8-B2E9-1665ACD86200","520BD26F-331F-40B7-9D43-969755186502",propertyName);

			IDVariant _i = null;
			MainFrm.DTTObj.AddAssign("9F7E3321-D40A-4208-9833-FD438E955B9C","i := Get Property Index (property Name, true, false, false, true)","",_i);
			MainFrm.DTTObj.AddToken("9F7E3321-D40A-4208-9833-FD438E955B9C","520BD26F-331F-40B7-9D43-969755186502",1376256,"property Name",propertyName);
			MainFrm.DTTObj.AddToken("9F7E3321-D40A-4208-9833-FD438E955B9C","78B75DA3-DBDF-11D4-900E-726096000000",589824,"true",(new IDVariant(-1L)).booleanValue());
			// In these flags, -1 is the value the trace labels as true and 0 as false.
			MainFrm.DTTObj.AddToken("9F7E3321-D40A-4208-9833-FD438E955B9C","78B75DA4-DBDF-11D4-900E-726096000000",589824,"false",(new IDVariant(0L)).booleanValue()); _i= new IDVariant(GetPropertyIndex(propertyName.stringValue(), (new IDVariant(-1L)).booleanValue(), (new IDVariant(0L)).booleanValue(), (new IDVariant(0L)).booleanValue(), (new IDVariant(-1L)).booleanValue())); 
			MainFrm.DTTObj.AddAssignNewValue("9F7E3321-D40A-4208-9833-FD438E955B9C","53AA9E5B-DB41-46B5-931E-BEB57DB83F7A",_i);
			MainFrm.DTTObj.AddIf("8812AF01-99B3-45E7-99C9-0A36A2BC806E","IF i == property Index","");
			MainFrm.DTTObj.AddToken("8812AF01-99B3-45E7-99C9-0A36A2BC806E","53AA9E5B-DB41-46B5-931E-BEB57DB83F7A",1376256,"i",_i);
			// Only the question whose property has the given index is updated. If no active
			// question matches, the loop ends without any change.
			MainFrm.DTTObj.AddToken("8812AF01-99B3-45E7-99C9-0A36A2BC806E","81F57174-FDD0-483D-ACA1-45BD011967CB",1376256,"property Index",propertyIndex);if (_i.equals(propertyIndex, true)){
				MainFrm.DTTObj.EnterIf("8812AF01-99B3-45E7-99C9-0A36A2BC806E","IF i == property Index","");

				MainFrm.DTTObj.AddAssign("C2F0AA1F-C7E9-44F2-B8FC-9AB7D74B97E4","property Value := Get Property (i)","",propertyValue);
				MainFrm.DTTObj.AddToken("C2F0AA1F-C7E9-44F2-B8FC-9AB7D74B97E4","53AA9E5B-DB41-46B5-931E-BEB57DB83F7A",1376256,"i",_i); propertyValue = GetPropByIndex(_i.intValue());
				MainFrm.DTTObj.AddAssignNewValue("C2F0AA1F-C7E9-44F2-B8FC-9AB7D74B97E4","E0DE1781-7D35-49FE-8DC6-889BEF70A627",propertyValue);
				MainFrm.DTTObj.AddSubProc("66A3582C-25CB-4D82-9ED7-41822BA2B363","Survey.set Answer","");
			    // The answer passes the raw property value. The last argument is the value the
			    // trace labels as false.
			    setAnswer(question,propertyValue,(new IDVariant(0L)));	
				MainFrm.DTTObj.AddIf("CDB34480-9B51-4910-98C5-6644DD95A6F5","IF has Next Question (Question q)","");
				// The redraw flag is set only when another question follows; otherwise it keeps
				// its current value.
				MainFrm.DTTObj.AddToken("CDB34480-9B51-4910-98C5-6644DD95A6F5","F726233A-EB08-44C7-8FCD-B5C7E46AF2BA",1376256,"Question q",question);if (hasNextQuestion(question)){
					MainFrm.DTTObj.EnterIf("CDB34480-9B51-4910-98C5-6644DD95A6F5","IF has Next Question (Question q)","");
					MainFrm.DTTObj.AddAssign("8B9FB150-A3B1-49B3-837F-90C118C40167","Form To Be Redrawn := true","",getFORMTOBEREDR());
					MainFrm.DTTObj.AddToken("8B9FB150-A3B1-49B3-837F-90C118C40167","78B75DA3-DBDF-11D4-900E-726096000000",589824,"true",(new IDVariant(-1L))); setFORMTOBEREDR( (new IDVariant(-1L)));
					MainFrm.DTTObj.AddAssignNewValue("8B9FB150-A3B1-49B3-837F-90C118C40167","D6F17AB0-8614-4A35-A554-7CE09E40909F",getFORMTOBEREDR());

				}  // END IF . IF has Next Question (Question q)
				MainFrm.DTTObj.EndIfBlk("CDB34480-9B51-4910-98C5-6644DD95A6F5");

				// Stops at the first match, so setAnswer runs at most once per call.
				MainFrm.DTTObj.AddBreak("055409C7-6D14-423C-8D41-FCDD00BA3E21","BREAK","");break; // for


			}  // END IF . IF i == property Index  . 
			MainFrm.DTTObj.EndIfBlk("8812AF01-99B3-45E7-99C9-0A36A2BC806E");

}  // END IF . IF Question q.Active  . 
			MainFrm.DTTObj.EndIfBlk("5B85C3BE-C634-43AC-A19F-C84C75C6F46E");

		}
		MainFrm.DTTObj.EndForEach("33BD11A3-2590-41F0-B112-E59B998F7655","FOR EACH Questions ROW","",count);

		// Returns 0 both when an answer was stored and when nothing matched.
		MainFrm.DTTObj.ExitProc("69D8AC1C-716E-4FE9-A39B-692ED94003D3","set Survey Answer","Add/edit answer in answers collection of Survey",3,"Survey"); return 0;

	} 
	catch (Exception _e)
	{
		MainFrm.DTTObj.AddException("69D8AC1C-716E-4FE9-A39B-692ED94003D3","set Survey Answer","Add/edit answer in answers collection of Survey",_e);
		MainFrm.ErrObj.ProcError("Survey","setSurveyAnswer", _e);
		MainFrm.DTTObj.ExitProc("69D8AC1C-716E-4FE9-A39B-692ED94003D3","set Survey Answer","Add/edit answer in answers collection of Survey",3,"Survey");
		return -1 ;
	}
}

	 /**
	  * Copies the answers of every active question in SURVEYTEMPLA into the runtime properties
	  * VALUE1, VALUE2, … and labels each one from its question, then empties the VALUE slots after
	  * the last one filled. Returns 0 on success, and also when EnterProc returns false and the
	  * body is skipped; returns -1 after an exception.
	  */
	 private int readSurveyAnswers() {
	  int TransCount = 0;
	  int ReturnStatus = 0;
	  try
	  {
	   TransCount = 0;
	   if (MainFrm.DTTObj.EnterProc("EDC1EFEF-FE65-4D33-AFEB-28D1B4E61D94", "read Survey Answers", "Read all answers of survey", 3, "Survey"))
	   {
	   
	   DOMDObj v_IDDS = null;
	   
	   
	   // Each step is bracketed by trace calls: AddAssign logs the old value before the
	   // assignment, AddAssignNewValue logs the result after it. Keep that order when editing a
	   // step.
	   MainFrm.DTTObj.AddAssign("969C6D9B-49E9-4EA7-B2D8-9DB86331CD9A","idds := Get Structure ()" ,"" , v_IDDS);
	   
	   
	   v_IDDS = this.GetMD();
	   
	   
	   MainFrm.DTTObj.AddAssignNewValue("969C6D9B-49E9-4EA7-B2D8-9DB86331CD9A","A0911AFF-7A59-41AF-B6F4-AEE926384B6E",v_IDDS);
	   
	   
	   IDVariant v_PROPERTYNAME = new IDVariant(0,5);

	   
	   MainFrm.DTTObj.AddAssign("F6505CC2-5F97-4878-8F27-482E9CE5E283","property Name := \"\"" ,"" , v_PROPERTYNAME);
	   
	   MainFrm.DTTObj.AddAssignNewValue("F6505CC2-5F97-4878-8F27-482E9CE5E283","8905DA2F-BF1C-49E2-A2A7-0AC007FFA16E",v_PROPERTYNAME);
	   
	   IDVariant v_PROPERTVALUE = new IDVariant(0,5);

	   
	   MainFrm.DTTObj.AddAssign("75D44D22-2D82-4124-A709-277FF042BD2A","property Value := \"\"" ,"" , v_PROPERTVALUE);
	   
	   MainFrm.DTTObj.AddAssignNewValue("75D44D22-2D82-4124-A709-277FF042BD2A","92EADEFA-B77C-48AF-AEF8-99A00FBE2D22",v_PROPERTVALUE);
	   
	   IDVariant v_FIELDCOUNT = new IDVariant(0,1);

	   
	   MainFrm.DTTObj.AddAssign("214BAA22-2514-43E2-AC93-6341F69E41C9","field Count := 0" ,"" , v_FIELDCOUNT);
	   
	   MainFrm.DTTObj.AddAssignNewValue("214BAA22-2514-43E2-AC93-6341F69E41C9","2903CF54-7FD4-4E69-9252-01ED67379166",v_FIELDCOUNT);
	   
	   
	   
	   MainFrm.DTTObj.AddSubProc("7CB37E56-D86F-487D-940A-B21051620877","Survey.Clean Up Structure" ,"");
	   
	   this.CleanUpStructure();
	   
	   
	   
	   MainFrm.DTTObj.AddAssign("A217D052-D7E6-45A5-88ED-52A0E02E950A","Qsurvey Classes.DTT Max Loop Cycles := C1000000" ,"" , MainFrm.DTTObj.MaxLoopCycles);
	      // The limit is set before both loops, and both loops stop as soon as CheckLoop returns
	      // false.
	      MainFrm.DTTObj.MaxLoopCycles = new IDVariant(1000000L).intValue();
	   
	   MainFrm.DTTObj.AddAssignNewValue("A217D052-D7E6-45A5-88ED-52A0E02E950A","1F568A1D-AF2B-4DE9-B6F1-37AC853D35EF",MainFrm.DTTObj.MaxLoopCycles);
	   
	   
	    int DTT_C2=0;
	   
	   MainFrm.DTTObj.AddForEach("FB8E8D37-1429-4696-820D-1E8017727214","FOR EACH Questions ROW" ,"");
	   
	    ListIterator L2 = SURVEYTEMPLA.QUESTIONS.GetLoopCollection().listIterator(); 
	    while (L2.hasNext())
	        {
	        Question C2_QUESTIONS= (Question) L2.next();
	        DTT_C2++;
	        // If CheckLoop refuses this cycle, the remaining questions are left unprocessed.
	        if (!MainFrm.DTTObj.CheckLoop("FB8E8D37-1429-4696-820D-1E8017727214",DTT_C2)) break;
	        
	   
	   MainFrm.DTTObj.AddIf("A7733BF7-4E3F-4DBA-A874-9BE004DAA38B","IF Question q.Active" ,"");
	   
	  if (C2_QUESTIONS!= null) MainFrm.DTTObj.AddToken("A7733BF7-4E3F-4DBA-A874-9BE004DAA38B","C4201B63-5962-425A-89D5-3E8C94055FB0",1376256,"Question q.Active",C2_QUESTIONS.getACTIVE().booleanValue());     
	      
	  // Only active questions take a VALUE slot, and inactive ones do not advance field Count, so
	  // slots are numbered without gaps. For example, questions active, inactive, active fill
	  // VALUE1 and VALUE2.
	  if (C2_QUESTIONS.getACTIVE().booleanValue())
	  
	    {
	    MainFrm.DTTObj.EnterIf("A7733BF7-4E3F-4DBA-A874-9BE004DAA38B","IF Question q.Active" ,"");
	    
	     
	   
	   MainFrm.DTTObj.AddAssign("6A001910-48B9-44B9-9E65-B21514E97218","field Count := field Count + 1" ,"" , v_FIELDCOUNT);
	   
	  MainFrm.DTTObj.AddToken("6A001910-48B9-44B9-9E65-B21514E97218","2903CF54-7FD4-4E69-9252-01ED67379166",1376256,"field Count",v_FIELDCOUNT);
	      // field Count starts at 0, so the first active question gets slot 1.
	      v_FIELDCOUNT = IDL.Add(v_FIELDCOUNT,new IDVariant(1L));
	   
	   MainFrm.DTTObj.AddAssignNewValue("6A001910-48B9-44B9-9E65-B21514E97218","2903CF54-7FD4-4E69-9252-01ED67379166",v_FIELDCOUNT);
	   
	   
	   
	   MainFrm.DTTObj.AddAssign("7A594778-AB68-4F92-9C35-529B4DD3F0D6","property Name := C\"VALUE\" + To String (field Count)" ,"" , v_PROPERTYNAME);
	   
	  MainFrm.DTTObj.AddToken("7A594778-AB68-4F92-9C35-529B4DD3F0D6","2903CF54-7FD4-4E69-9252-01ED67379166",1376256,"field Count",v_FIELDCOUNT);
	      // With field Count 3, this gives "VALUE3".
	      v_PROPERTYNAME = IDL.Add(new IDVariant("VALUE"),IDL.ToString(v_FIELDCOUNT));
	   
	   MainFrm.DTTObj.AddAssignNewValue("7A594778-AB68-4F92-9C35-529B4DD3F0D6","8905DA2F-BF1C-49E2-A2A7-0AC007FFA16E",v_PROPERTYNAME);
	   
	   
	   
	   
	   // Declared inside the loop, so every question starts with no answer.
	   Answer v_ANSWER = null;

	   
	   MainFrm.DTTObj.AddAssign("C6028736-54BE-4E79-9BA5-E97BB2AF1C12","answer := get Answer (Question q)" ,"" , v_ANSWER);
	      
	  MainFrm.DTTObj.AddToken("C6028736-54BE-4E79-9BA5-E97BB2AF1C12","C4201B63-5962-425A-89D5-3E8C94055FB0",1376256,"Question q",C2_QUESTIONS);
	      v_ANSWER = this.getAnswer(C2_QUESTIONS);
	   
	   MainFrm.DTTObj.AddAssignNewValue("C6028736-54BE-4E79-9BA5-E97BB2AF1C12","0BDF2DDB-F2F5-40A2-90EC-97B63879E0B6",v_ANSWER);
	   
	   
	    
	   
	   MainFrm.DTTObj.AddIf("7FEFAAAE-7D4D-4F4A-8197-0338332D0EAE","IF answer" ,"");
	   
	   MainFrm.DTTObj.AddToken("7FEFAAAE-7D4D-4F4A-8197-0338332D0EAE","0BDF2DDB-F2F5-40A2-90EC-97B63879E0B6",1376256,"answer", (v_ANSWER != null));     
	      
	   // A question with no answer still gets its slot, set to an empty string rather than keeping
	   // an earlier value.
	   if ((v_ANSWER != null))
	  
	    {
	    MainFrm.DTTObj.EnterIf("7FEFAAAE-7D4D-4F4A-8197-0338332D0EAE","IF answer" ,"");
	   
	    
	    
	   
	   MainFrm.DTTObj.AddAssign("55FC7E8B-A6B1-43DC-BD12-56AF712B08D3","property Value := answer.get Value ()" ,"" , v_PROPERTVALUE);
	   
	   v_PROPERTVALUE = v_ANSWER.getValue();
	   
	   MainFrm.DTTObj.AddAssignNewValue("55FC7E8B-A6B1-43DC-BD12-56AF712B08D3","92EADEFA-B77C-48AF-AEF8-99A00FBE2D22",v_PROPERTVALUE);

	      }
	      
	   else
	  
	    {
	    MainFrm.DTTObj.EnterElse("66ACCDF7-4DB3-45F7-81E9-2D672455397F","ELSE" ,"","7FEFAAAE-7D4D-4F4A-8197-0338332D0EAE");
	      
	    

	   
	   MainFrm.DTTObj.AddAssign("222585D5-B2BD-4885-9BD8-4500E4986799","property Value := C\"\"" ,"" , v_PROPERTVALUE);
	      v_PROPERTVALUE = new IDVariant("");
	   
	   MainFrm.DTTObj.AddAssignNewValue("222585D5-B2BD-4885-9BD8-4500E4986799","92EADEFA-B77C-48AF-AEF8-99A00FBE2D22",v_PROPERTVALUE);

	       
	  
	      }
	      
	              
	   

	   MainFrm.DTTObj.EndIfBlk("7FEFAAAE-7D4D-4F4A-8197-0338332D0EAE") ;
	   
	   
	   
	   IDVariant I = null;
	   MainFrm.DTTObj.AddAssign("588E9DA1-254D-4F70-89B8-9DE67C58A720","i := Get Property Index (property Name, true, false, false, true)" ,"" , I);
	   
	  MainFrm.DTTObj.AddToken("588E9DA1-254D-4F70-89B8-9DE67C58A720","8905DA2F-BF1C-49E2-A2A7-0AC007FFA16E",1376256,"property Name", v_PROPERTYNAME);
	  MainFrm.DTTObj.AddToken("588E9DA1-254D-4F70-89B8-9DE67C58A720","78B75DA3-DBDF-11D4-900E-726096000000",589824,"true" ,new IDVariant(-1L).booleanValue() );
	  MainFrm.DTTObj.AddToken("588E9DA1-254D-4F70-89B8-9DE67C58A720","78B75DA4-DBDF-11D4-900E-726096000000",589824,"false",new IDVariant(0L).booleanValue() );
	      // The same index is used to write the value and to fetch the property definition below,
	      // so both refer to the same VALUE slot.
	      I = new IDVariant(GetPropertyIndex(v_PROPERTYNAME.stringValue(), new IDVariant(-1L).booleanValue(), new IDVariant(0L).booleanValue(), new IDVariant(0L).booleanValue(), new IDVariant(-1L).booleanValue()));
	   
	   MainFrm.DTTObj.AddAssignNewValue("588E9DA1-254D-4F70-89B8-9DE67C58A720","D73DD848-2936-4530-82FE-25714E3E2765",I);
	   
	   MainFrm.DTTObj.AddSubProc("FEAC1339-7E64-451A-A905-2FF65E533F3A","Survey.Set Property" ,"");
	   
	   MainFrm.DTTObj.AddParameter("FEAC1339-7E64-451A-A905-2FF65E533F3A","BA39B1F4-79DF-481E-9BEB-71F7CD14C53E", "Index", I);
	   MainFrm.DTTObj.AddParameter("FEAC1339-7E64-451A-A905-2FF65E533F3A","4FD3366F-26B0-414E-B9D1-E13A47BFE1FE", "New Value", v_PROPERTVALUE);
	   
	   this.SetPropByIndex(I.intValue(),v_PROPERTVALUE);
	   
	   
	   
	   
	   DOMDProp v_IDPD = null;

	   
	   MainFrm.DTTObj.AddAssign("1F096E42-D3FE-4217-854A-4D81104D1940","idpd := idds.Get Property Definition (i)" ,"" , v_IDPD);
	      
	  if (v_IDDS!= null) MainFrm.DTTObj.AddToken("1F096E42-D3FE-4217-854A-4D81104D1940","A0911AFF-7A59-41AF-B6F4-AEE926384B6E",1376256,"idds.Get Property Definition (i)", v_IDDS.GetProp(I.intValue()));
	  MainFrm.DTTObj.AddToken("1F096E42-D3FE-4217-854A-4D81104D1940","D73DD848-2936-4530-82FE-25714E3E2765",1376256,"i",I);
	      v_IDPD = v_IDDS.GetProp(I.intValue());
	   
	   MainFrm.DTTObj.AddAssignNewValue("1F096E42-D3FE-4217-854A-4D81104D1940","7B86971E-F5EB-4223-931C-B62D430DA751",v_IDPD);
	   
	   
	   
	   MainFrm.DTTObj.AddAssign("14F9BA25-A80B-43A4-9674-7BAD469926A0","idpd.UI Name := Question q.Questiontext" ,"" , v_IDPD.UIName);
	   
	  if (C2_QUESTIONS!= null) MainFrm.DTTObj.AddToken("14F9BA25-A80B-43A4-9674-7BAD469926A0","C4201B63-5962-425A-89D5-3E8C94055FB0",1376256,"Question q.Questiontext",C2_QUESTIONS.getQUESTIONTEXT());     
	      // The question text must be set before the mandatory marker is appended, or the marker
	      // would be overwritten. For example, "Age" on a mandatory question ends as "Age*".
	      v_IDPD.UIName = C2_QUESTIONS.getQUESTIONTEXT().stringValue();
	   
	   MainFrm.DTTObj.AddAssignNewValue("14F9BA25-A80B-43A4-9674-7BAD469926A0","7B86971E-F5EB-4223-931C-B62D430DA751",v_IDPD.UIName);
	   
	   
	   
	   MainFrm.DTTObj.AddAssign("A1EDC3AF-F715-4917-BB12-8EAE24765486","idpd.Tag := Question q.ID" ,"" , v_IDPD.ObjTag);
	   
	  if (C2_QUESTIONS!= null) MainFrm.DTTObj.AddToken("A1EDC3AF-F715-4917-BB12-8EAE24765486","C4201B63-5962-425A-89D5-3E8C94055FB0",1376256,"Question q.ID",C2_QUESTIONS.getID());     
	      // The tag stores the question ID as a string, linking the property back to its question.
	      v_IDPD.ObjTag = C2_QUESTIONS.getID().stringValue();
	   
	   MainFrm.DTTObj.AddAssignNewValue("A1EDC3AF-F715-4917-BB12-8EAE24765486","7B86971E-F5EB-4223-931C-B62D430DA751",v_IDPD.ObjTag);
	   
	   
	    
	   
	   MainFrm.DTTObj.AddIf("CE35CD17-7482-4200-B3EB-E4239B463694","IF Question q.Mandatory" ,"");
	   
	  if (C2_QUESTIONS!= null) MainFrm.DTTObj.AddToken("CE35CD17-7482-4200-B3EB-E4239B463694","C4201B63-5962-425A-89D5-3E8C94055FB0",1376256,"Question q.Mandatory",C2_QUESTIONS.getMANDATORY().booleanValue());     
	      
	  if (C2_QUESTIONS.getMANDATORY().booleanValue())
	  
	    {
	    MainFrm.DTTObj.EnterIf("CE35CD17-7482-4200-B3EB-E4239B463694","IF Question q.Mandatory" ,"");
	    
	    

	   
	   MainFrm.DTTObj.AddAssign("B196C65F-12C3-470E-B9A5-351CC3DD2398","idpd.UI Name := idpd.UI Name + \"*\"" ,"" , v_IDPD.UIName);
	   
	  if (v_IDPD!= null) MainFrm.DTTObj.AddToken("B196C65F-12C3-470E-B9A5-351CC3DD2398","7B86971E-F5EB-4223-931C-B62D430DA751",1376256,"idpd.UI Name",   new IDVariant(v_IDPD.UIName));
	      v_IDPD.UIName = IDL.Add(new IDVariant(v_IDPD.UIName),new IDVariant("*")).stringValue();
	   
	   MainFrm.DTTObj.AddAssignNewValue("B196C65F-12C3-470E-B9A5-351CC3DD2398","7B86971E-F5EB-4223-931C-B62D430DA751",v_IDPD.UIName);

	      }
	      
	              
	   

	   MainFrm.DTTObj.EndIfBlk("CE35CD17-7482-4200-B3EB-E4239B463694") ;
	   
	   
	   
	   MainFrm.DTTObj.AddAssign("010CF583-88F3-42A0-B000-166B470CA64C","idpd.Nullable := C! (Question q.Mandatory) or Question q.Owner == Organization" ,"" , v_IDPD.Nullable);
	   
	  if (C2_QUESTIONS!= null) MainFrm.DTTObj.AddToken("010CF583-88F3-42A0-B000-166B470CA64C","C4201B63-5962-425A-89D5-3E8C94055FB0",1376256,"Question q.Mandatory", C2_QUESTIONS.getMANDATORY().booleanValue());     
	  if (C2_QUESTIONS!= null) MainFrm.DTTObj.AddToken("010CF583-88F3-42A0-B000-166B470CA64C","C4201B63-5962-425A-89D5-3E8C94055FB0",1376256,"Question q.Owner",C2_QUESTIONS.getOWNER());     
	  MainFrm.DTTObj.AddToken("010CF583-88F3-42A0-B000-166B470CA64C","19F1BF78-FE66-4618-8207-D98B9D5ED0FD",589824,"Organization",new IDVariant(2L));
	      // A mandatory question is still nullable when its owner equals 2, the value traced as
	      // Organization. Mandatory with owner 2 gives true; mandatory with any other owner gives
	      // false; a non-mandatory question always gives true.
	      v_IDPD.Nullable = !C2_QUESTIONS.getMANDATORY().booleanValue() || C2_QUESTIONS.getOWNER().equals(new IDVariant(2L),true);
	   
	   MainFrm.DTTObj.AddAssignNewValue("010CF583-88F3-42A0-B000-166B470CA64C","7B86971E-F5EB-4223-931C-B62D430DA751",v_IDPD.Nullable);
	      
	              
	   

	      }
	      
	      MainFrm.DTTObj.EndIfBlk("A7733BF7-4E3F-4DBA-A874-9BE004DAA38B") ;
	   
	   }
	   
	   MainFrm.DTTObj.EndForEach("FB8E8D37-1429-4696-820D-1E8017727214","FOR EACH Questions ROW" ,"",DTT_C2);
	   
	   
	    
	   
	    int DTT_C7=0;
	   
	   // J is seeded from field Count, so this loop continues from the first slot after the last
	   // active question.
	   MainFrm.DTTObj.AddForI("0D0B44DC-261A-430B-8D9E-5673CC9283CA","FOR (j := field Count + 1; j < 150; j := j + 1)" ,"");
	    IDVariant J = new IDVariant(0,1);
	    // The start, test and step of this loop are computed by the readSurveyAnswers_FI7 helpers.
	    for (J = readSurveyAnswers_FI7_f1(J, v_FIELDCOUNT); readSurveyAnswers_FI7_f2(J); J = readSurveyAnswers_FI7_f3(J))
	     {	   
	     DTT_C7++;
	     if (!MainFrm.DTTObj.CheckLoop("0D0B44DC-261A-430B-8D9E-5673CC9283CA",DTT_C7)) break;
	   
	   IDVariant v_UNUSPROPNAME = null;

	   
	   MainFrm.DTTObj.AddAssign("57517FF8-01C8-4A13-B48E-B506A62809E2","unused Property Name := C\"VALUE\" + To String (j)" ,"" , v_UNUSPROPNAME);
	   
	  MainFrm.DTTObj.AddToken("57517FF8-01C8-4A13-B48E-B506A62809E2","9477D760-22F6-461F-AF43-2250F105A07C",1376256,"j",J);
	      // With j equal to 4, this gives "VALUE4".
	      v_UNUSPROPNAME = IDL.Add(new IDVariant("VALUE"),IDL.ToString(J));
	   
	   MainFrm.DTTObj.AddAssignNewValue("57517FF8-01C8-4A13-B48E-B506A62809E2","B8083AE2-16EE-4B35-9E4D-EE779EA82260",v_UNUSPROPNAME);
	   
	   
	   
	   IDVariant v_UNURUNPROIND = null;

	   
	   MainFrm.DTTObj.AddAssign("D6501469-5ED8-45FB-AB5A-91D046220C96","unused Runtime Property Index := Get Property Index (unused Property Name, true, false, false, true)" ,"" , v_UNURUNPROIND);
	   
	  MainFrm.DTTObj.AddToken("D6501469-5ED8-45FB-AB5A-91D046220C96","B8083AE2-16EE-4B35-9E4D-EE779EA82260",1376256,"unused Property Name", v_UNUSPROPNAME);
	  MainFrm.DTTObj.AddToken("D6501469-5ED8-45FB-AB5A-91D046220C96","78B75DA3-DBDF-11D4-900E-726096000000",589824,"true" ,new IDVariant(-1L).booleanValue() );
	  MainFrm.DTTObj.AddToken("D6501469-5ED8-45FB-AB5A-91D046220C96","78B75DA4-DBDF-11D4-900E-726096000000",589824,"false",new IDVariant(0L).booleanValue() );
	      v_UNURUNPROIND = new IDVariant(GetPropertyIndex(v_UNUSPROPNAME.stringValue(), new IDVariant(-1L).booleanValue(), new IDVariant(0L).booleanValue(), new IDVariant(0L).booleanValue(), new IDVariant(-1L).booleanValue()));
	   
	   MainFrm.DTTObj.AddAssignNewValue("D6501469-5ED8-45FB-AB5A-91D046220C96","98A7EBDC-614B-42F2-AC6D-1318550A4CBA",v_UNURUNPROIND);
	   
	   
	   DOMDProp v_IDPD = null;

	   
	   MainFrm.DTTObj.AddAssign("B7A763A3-369C-47B6-8541-B9AE85EEEA38","idpd := idds.Get Property Definition (unused Runtime Property Index)" ,"" , v_IDPD);
	      
	  if (v_IDDS!= null) MainFrm.DTTObj.AddToken("B7A763A3-369C-47B6-8541-B9AE85EEEA38","A0911AFF-7A59-41AF-B6F4-AEE926384B6E",1376256,"idds.Get Property Definition (unused Runtime Property Index)", v_IDDS.GetProp(v_UNURUNPROIND.intValue()));
	  MainFrm.DTTObj.AddToken("B7A763A3-369C-47B6-8541-B9AE85EEEA38","98A7EBDC-614B-42F2-AC6D-1318550A4CBA",1376256,"unused Runtime Property Index",v_UNURUNPROIND);
	      v_IDPD = v_IDDS.GetProp(v_UNURUNPROIND.intValue());
	   
	   MainFrm.DTTObj.AddAssignNewValue("B7A763A3-369C-47B6-8541-B9AE85EEEA38","7ADCA5FC-4D59-47AD-A280-FBE614E404E8",v_IDPD);
	   
	   MainFrm.DTTObj.AddAssign("54211884-BF38-4B88-9CC9-20B2EEE54F7B","idpd.Nullable := true" ,"" , v_IDPD.Nullable);
	   
	  MainFrm.DTTObj.AddToken("54211884-BF38-4B88-9CC9-20B2EEE54F7B","78B75DA3-DBDF-11D4-900E-726096000000",589824,"true",new IDVariant(-1L).booleanValue());
	      // Every slot that no question uses is always made nullable, whatever it was set to
	      // before.
	      v_IDPD.Nullable = new IDVariant(-1L).booleanValue();
	   
	   MainFrm.DTTObj.AddAssignNewValue("54211884-BF38-4B88-9CC9-20B2EEE54F7B","7ADCA5FC-4D59-47AD-A280-FBE614E404E8",v_IDPD.Nullable);
	   
	   
	   
	   MainFrm.DTTObj.AddSubProc("FA800581-0D3A-4A7E-A9C3-9E47973603BF","Survey.Set Property" ,"");
	   
	   MainFrm.DTTObj.AddParameter("FA800581-0D3A-4A7E-A9C3-9E47973603BF","E0DF222A-DA8B-46B1-80B3-0756F4432997", "Index", v_UNURUNPROIND);
	   MainFrm.DTTObj.AddParameter("FA800581-0D3A-4A7E-A9C3-9E47973603BF","E650DCE4-1987-4543-8EA8-A0D20B060873", "New Value",new IDVariant());
	   
	   // The slot is given an empty IDVariant rather than an empty string, unlike an unanswered
	   // question above.
	   this.SetPropByIndex(v_UNURUNPROIND.intValue(),new IDVariant());
	   
	   }
	   
	   MainFrm.DTTObj.EndForI("0D0B44DC-261A-430B-8D9E-5673CC9283CA","FOR (j := field Count + 1; j < 150; j := j + 1)" ,"",DTT_C7);
	   
	   
	   
	   MainFrm.DTTObj.ExitProc("EDC1EFEF-FE65-4D33-AFEB-28D1B4E61D94", "read Survey Answers", "Read all answers of survey", 3, "Survey");
	   }
	   
	   // This path is also reached when EnterProc returns false, in which case no property has
	   // been touched.
	   return 0;
	  } catch (Exception e) {
	   // The exception is first recorded in the trace and reported through ErrObj. ExitProc is
	   // then called so the trace's enter and exit stay paired.
	   MainFrm.DTTObj.AddException("EDC1EFEF-FE65-4D33-AFEB-28D1B4E61D94", "read Survey Answers", "Read all answers of survey", e);
	   
	   MainFrm.ErrObj.ProcError("Survey", "readSurveyAnswers", e);
	   
	   MainFrm.DTTObj.ExitProc("EDC1EFEF-FE65-4D33-AFEB-28D1B4E61D94", "read Survey Answers", "Read all answers of survey", 3, "Survey");
	   
	   // Callers can tell failure only by -1. Properties already set before the exception keep
	   // their new values.
	   return -1;
	  }
	 }

	/*
	 * Survey document; CalculateSumOfAllQuestionWeightage below sums the weightage over the questions
	 * of SURVEYTEMPLA, which must be set before it runs.
	 */
	
	// Loop helpers for readSurveyAnswers: initialise, test and step the counter j
	private IDVariant readSurveyAnswers_FI7_f1(IDVariant J, IDVariant v_FIELDCOUNT) throws Exception
	{
		MainFrm.DTTObj.AddAssign("330A5CE6-7E65-47B2-A364-0C859D09FC01", "j := field Count + 1","",J);
		MainFrm.DTTObj.AddToken("330A5CE6-7E65-47B2-A364-0C859D09FC01", "2903CF54-7FD4-4E69-9252-01ED67379166", 0x150000, "field Count",v_FIELDCOUNT);
		// The counter starts one past the field count, e.g. field count 5 gives j = 6, so with the
		// bound of 150 the loop covers 6 to 150.
		J = IDL.Add(v_FIELDCOUNT,new IDVariant (1L));
		MainFrm.DTTObj.AddAssignNewValue("330A5CE6-7E65-47B2-A364-0C859D09FC01", "9477D760-22F6-461F-AF43-2250F105A07C",J);
		return J;
	}
	private boolean readSurveyAnswers_FI7_f2(IDVariant J) throws Exception
	{
		MainFrm.DTTObj.AddToken("0D0B44DC-261A-430B-8D9E-5673CC9283CA", "9477D760-22F6-461F-AF43-2250F105A07C",0x150000,"j",J);
		// The upper bound is inclusive, so VALUE150 is cleared too; a field count of 150 gives no iterations.
		return J.compareTo(new IDVariant (150L),true) <= 0;
	}
	private IDVariant readSurveyAnswers_FI7_f3(IDVariant J) throws Exception
	{
		MainFrm.DTTObj.AddAssign("C68C34AB-BF42-4D8B-B2D4-4F01FDDD56CD", "j := j + 1","",J);
		MainFrm.DTTObj.AddToken("C68C34AB-BF42-4D8B-B2D4-4F01FDDD56CD", "9477D760-22F6-461F-AF43-2250F105A07C",0x150000,"j",J);
		J = IDL.Add(J,new IDVariant (1L));
		MainFrm.DTTObj.AddAssignNewValue("C68C34AB-BF42-4D8B-B2D4-4F01FDDD56CD", "9477D760-22F6-461F-AF43-2250F105A07C",J);
		return J;
	}

	/**
	 * Returns the weightage sum of active multiple-choice questions, or 0 when none match.
	 */
	public IDVariant CalculateSumOfAllQuestionWeightage()
	{
		int TransCount = 0;
		int ReturnStatus = 0;
		try
		{
			TransCount = 0;
			// When EnterProc refuses entry, an empty IDVariant is returned and nothing is summed.
			if (!MainFrm.DTTObj.EnterProc("CBCAAA0C-CB07-4849-B082-E9F1CA8CE0B9", "Calculate Sum Of All Question Weightage", "method calculate sum of all question's weightage", 2, "Survey"))
				return new IDVariant();
			// VARIABLES:
			IDVariant v_SUM = new IDVariant(0,1);
			MainFrm.DTTObj.AddAssign("15F96D59-5D04-40EB-B89B-471BCADC8CFA", "sum := 0","",v_SUM);
			MainFrm.DTTObj.AddAssignNewValue("15F96D59-5D04-40EB-B89B-471BCADC8CFA", "17C52088-5B5F-43C3-832A-1067DC27E3EE",v_SUM);
			//Calculate the sum of Weightage of all active questions for which answer is type scelta multipla
			int DTT_C2 = 0;
			MainFrm.DTTObj.AddForEach("10F9DB18-27C0-4136-B88B-3642AF9F45F3", "FOR EACH Questions ROW","");
			for (ListIterator L2 = SURVEYTEMPLA.QUESTIONS.GetLoopCollection().listIterator(); L2.hasNext();)
			{
				Question C2_QUESTIONS = (Question)L2.next();
				DTT_C2++;
				// A false CheckLoop ends the loop early, so the sum holds only the rows seen so
				// far.
				if (!MainFrm.DTTObj.CheckLoop("10F9DB18-27C0-4136-B88B-3642AF9F45F3", DTT_C2))
					break;
				MainFrm.DTTObj.AddIf("DAD758E0-5C6E-4128-997D-AA211E0B8D0A", "IF Question q.Active == true and Question q.Questiontype == scelta multipla","");
							if (C2_QUESTIONS != null)
								MainFrm.DTTObj.AddToken("DAD758E0-5C6E-4128-997D-AA211E0B8D0A", "24DBA991-8C53-452B-94F2-D1FF30906ACD", 0x150000, "Question q.Active", C2_QUESTIONS.getACTIVE());
							MainFrm.DTTObj.AddToken("DAD758E0-5C6E-4128-997D-AA211E0B8D0A", "78B75DA3-DBDF-11D4-900E-726096000000", 0x90000, "true", new IDVariant(-1L));
							if (C2_QUESTIONS != null)
								MainFrm.DTTObj.AddToken("DAD758E0-5C6E-4128-997D-AA211E0B8D0A", "24DBA991-8C53-452B-94F2-D1FF30906ACD", 0x150000, "Question q.Questiontype", C2_QUESTIONS.getQUESTIONTYPE());
							MainFrm.DTTObj.AddToken("DAD758E0-5C6E-4128-997D-AA211E0B8D0A", "3E230185-3D53-4F1E-AD67-9E6B9E6146F4", 0x90000, "scelta multipla", new IDVariant(2L));
							// -1 is the value used for true and 2 for scelta multipla, matching
							// the tokens traced just above.
							if(C2_QUESTIONS.getACTIVE().equals(new IDVariant(-1L),true) && C2_QUESTIONS.getQUESTIONTYPE().equals(new IDVariant(2L),true) )
							{
							MainFrm.DTTObj.EnterIf("DAD758E0-5C6E-4128-997D-AA211E0B8D0A", "IF Question q.Active == true and Question q.Questiontype == scelta multipla","");
								MainFrm.DTTObj.AddAssign("A233B30E-1D9A-4E78-A33D-D06E51C025BE", "sum := sum + Question q.Weightage","",v_SUM);
								MainFrm.DTTObj.AddToken("A233B30E-1D9A-4E78-A33D-D06E51C025BE", "17C52088-5B5F-43C3-832A-1067DC27E3EE", 0x150000, "sum", v_SUM );
							if (C2_QUESTIONS != null)
								MainFrm.DTTObj.AddToken("A233B30E-1D9A-4E78-A33D-D06E51C025BE", "24DBA991-8C53-452B-94F2-D1FF30906ACD", 0x150000, "Question q.Weightage", C2_QUESTIONS.getWEIGHTAGE());
							v_SUM = IDL.Add(v_SUM,C2_QUESTIONS.getWEIGHTAGE());
							MainFrm.DTTObj.AddAssignNewValue("A233B30E-1D9A-4E78-A33D-D06E51C025BE", "17C52088-5B5F-43C3-832A-1067DC27E3EE", v_SUM);
							}
						// The if block is closed for every row, whether or not its body ran.
						MainFrm.DTTObj.EndIfBlk("DAD758E0-5C6E-4128-997D-AA211E0B8D0A");
			}
			MainFrm.DTTObj.EndForEach("10F9DB18-27C0-4136-B88B-3642AF9F45F3", "FOR EACH Questions ROW","", DTT_C2);
			MainFrm.DTTObj.AddReturn("954ED361-87BE-481B-A384-A30A2892A2EF", "RETURN sum","",v_SUM);
			MainFrm.DTTObj.ExitProc("CBCAAA0C-CB07-4849-B082-E9F1CA8CE0B9", "Calculate Sum Of All Question Weightage", "method calculate sum of all question's weightage", 2, "Survey");
			return v_SUM;
		}
		catch (Exception _e)
		{
			MainFrm.DTTObj.AddException("CBCAAA0C-CB07-4849-B082-E9F1CA8CE0B9", "Calculate Sum Of All Question Weightage", "method calculate sum of all question's weightage",_e);
			MainFrm.ErrObj.ProcError("Survey", "CalculateSumOfAllQuestionWeightage", _e);
			MainFrm.DTTObj.ExitProc("CBCAAA0C-CB07-4849-B082-E9F1CA8CE0B9", "Calculate Sum Of All Question Weightage", "method calculate sum of all question's weightage", 2, "Survey");
		}
		// After an error an empty IDVariant is returned, not the partial sum.
		return new IDVariant();
	}

    /*
     * A survey document whose score is computed from the answers given to the questions of
     * SURVEYTEMPLA and stored in RESULT.
     */
    /**
     * Scores a submitted survey as a whole-number percentage in RESULT. Only active
     * multiple-choice questions count. Each one adds its highest possible answer value times its
     * weightage to the maximum, its lowest to the minimum, and its chosen value times its
     * weightage to the current score. Example: q1 has weight 10 and values 1..5 and is answered 3;
     * q3 has weight 20 and values 1..3 and is answered 3. The maximum is 5*10+3*20 = 110, the
     * minimum 1*10+1*20 = 30 and the current score 3*10+3*20 = 90. That gives (90-30)/(110-30) =
     * 0.75, so RESULT becomes 75. Returns 0 when it finishes or the survey is not submitted, and
     * -1 when an exception was caught.
     */
    public int computeResult()
	{
		int retVal = 0;
		Question q = null;

		IDVariant maximumResult = null;
		IDVariant minimumResult = null;
		IDVariant currentResult = null;
		IDVariant normalizedPoints = null;
		Answer answer = null;

try {
retVal = 0;
if( !MainFrm.DTTObj.EnterProc("AE4562B3-C931-4DB7-97DB-E4D128DA1A55", "compute Result", "compute result based on the answer's weightage and algorithm \neg.\nwe have a template with 4 questions\n- q1 multiple choice weight 10  with values (1,2,3,4,5) maxValue = 5\n- q2 text weight 20\n- q3 multiple choice weight 20  (1,2,3) maxv", 3, "Survey") )
	return retVal;

MainFrm.DTTObj.AddIf("975AC7A9-6BAC-4CF3-A879-AB198F3720E8", "IF C! (Submitted)", "");
MainFrm.DTTObj.AddToken("975AC7A9-6BAC-4CF3-A879-AB198F3720E8", "83733B83-1AC8-417A-A0B7-13AD87B0AFE4", 1376256, "Submitted",  getSUBMITTED().booleanValue() );

// An unsubmitted survey has no score, so RESULT is cleared to an empty variant rather than 0 and
// nothing else is computed.
if( !getSUBMITTED().booleanValue() )
    {
MainFrm.DTTObj.EnterIf("975AC7A9-6BAC-4CF3-A879-AB198F3720E8", "IF C! (Submitted)", "");
MainFrm.DTTObj.AddAssign("B96BB3F3-B67A-4385-85B8-4716F299F81D", "Result := null", "", getRESULT());
setRESULT(new IDVariant());
MainFrm.DTTObj.AddAssignNewValue("B96BB3F3-B67A-4385-85B8-4716F299F81D", "DC333ACF-E9C6-4EC4-9270-50BF0CA0E437", getRESULT());
MainFrm.DTTObj.ExitProc("AE4562B3-C931-4DB7-97DB-E4D128DA1A55", "compute Result", "compute result based on the answer's weightage and algorithm \neg.\nwe have a template with 4 questions\n- q1 multiple choice weight 10  with values (1,2,3,4,5) maxValue = 5\n- q2 text weight 20\n- q3 multiple choice weight 20  (1,2,3) maxv", 3, "Survey");
return retVal;
    }
MainFrm.DTTObj.EndIfBlk("975AC7A9-6BAC-4CF3-A879-AB198F3720E8");

// All three sums start at 0, so a template with no counted question gives max - min = 0 and ends
// with a result of 0 below.
maximumResult = new IDVariant(0, 1);
MainFrm.DTTObj.AddAssign("E96468A2-9288-435B-BED9-2CCE29E2E523", "maximum Result := 0", "", maximumResult);
MainFrm.DTTObj.AddAssignNewValue("E96468A2-9288-435B-BED9-2CCE29E2E523", "40A231FA-FFEE-4F5A-8051-CFE46693426D", maximumResult);
minimumResult = new IDVariant(0, 1);
MainFrm.DTTObj.AddAssign("FCA95D1A-B3AC-41B7-8036-4C2D0DB027D3", "minimum Result := 0", "", minimumResult);
MainFrm.DTTObj.AddAssignNewValue("FCA95D1A-B3AC-41B7-8036-4C2D0DB027D3", "A704918F-4578-49E6-8D0A-BCDCC40EEA43", minimumResult);
currentResult = new IDVariant(0, 1);
MainFrm.DTTObj.AddAssign("F515205E-597B-472B-A6B9-47C605BB8C09", "current Result := 0", "", currentResult);
MainFrm.DTTObj.AddAssignNewValue("F515205E-597B-472B-A6B9-47C605BB8C09", "2A951C3E-0100-44F2-ABBD-DBED9B325080", currentResult);

int nSel;

nSel = 0;
MainFrm.DTTObj.AddForEach("21F68EB7-66F8-4AC5-913C-C83FD0E1FCFF", "FOR EACH Questions ROW", "");
// SURVEYTEMPLA must be assigned before this call. If it is null, the call throws, the catch block
// reports it and the method returns -1.
ListIterator tmpQUESTIONSIterator = SURVEYTEMPLA.QUESTIONS.GetLoopCollection().listIterator();

while( tmpQUESTIONSIterator.hasNext() )
	{
		q = ( Question ) tmpQUESTIONSIterator.next();
		nSel++;
		// The loop stops early, keeping the sums gathered so far, as soon as CheckLoop returns
		// false for the running row count.
		if( !MainFrm.DTTObj.CheckLoop("21F68EB7-66F8-4AC5-913C-C83FD0E1FCFF", nSel) )
			break;

		//skip answers on not active questions
MainFrm.DTTObj.AddIf("CE9BF652-9062-4915-85FD-AAD53F4D6D8B", "IF Question q.Questiontype == scelta multipla and Question q.Active == true", "");
if( q != null )MainFrm.DTTObj.AddToken("CE9BF652-9062-4915-85FD-AAD53F4D6D8B", "96610954-D5B1-4C2D-AC3D-2A09F583E454", 1376256, "Question q.Questiontype", q.getQUESTIONTYPE());
MainFrm.DTTObj.AddToken("CE9BF652-9062-4915-85FD-AAD53F4D6D8B", "3E230185-3D53-4F1E-AD67-9E6B9E6146F4", 589824, "scelta multipla", new IDVariant(2L) );
if( q != null )MainFrm.DTTObj.AddToken("CE9BF652-9062-4915-85FD-AAD53F4D6D8B", "96610954-D5B1-4C2D-AC3D-2A09F583E454", 1376256, "Question q.Active", q.getACTIVE());
MainFrm.DTTObj.AddToken("CE9BF652-9062-4915-85FD-AAD53F4D6D8B", "78B75DA3-DBDF-11D4-900E-726096000000", 589824, "true",  new IDVariant(-1L) );

		// Type 2 is the multiple-choice type and -1 is the variant form of true, matching the
		// labels passed to AddToken above. Questions of any other type add nothing to any sum.
		if ( q.getQUESTIONTYPE().equals(new IDVariant(2L), true) && q.getACTIVE().equals(new IDVariant(-1L), true) )
		{
MainFrm.DTTObj.EnterIf("CE9BF652-9062-4915-85FD-AAD53F4D6D8B", "IF Question q.Questiontype == scelta multipla and Question q.Active == true", "");
			//add question weight to sum of maximum
MainFrm.DTTObj.AddAssign("0A3923AE-E416-4E04-8FAD-C658FA66E0E3", "maximum Result := maximum Result + Question q.Get Possible Answer Max Value () * Question q.Weightage", "", maximumResult);
MainFrm.DTTObj.AddToken("0A3923AE-E416-4E04-8FAD-C658FA66E0E3", "40A231FA-FFEE-4F5A-8051-CFE46693426D", 1376256, "maximum Result", maximumResult);
if( q != null )MainFrm.DTTObj.AddToken("0A3923AE-E416-4E04-8FAD-C658FA66E0E3", "96610954-D5B1-4C2D-AC3D-2A09F583E454", 1376256, "Question q.Weightage", q.getWEIGHTAGE());
			// Maximum and minimum are added before the answer is read. An active question with no
			// usable answer therefore still widens the range while adding nothing to the current
			// score.
			maximumResult = IDL.Add(maximumResult, IDL.Mul(q.GetPossibleAnswerMaxValue(),q.getWEIGHTAGE()) );
MainFrm.DTTObj.AddAssignNewValue("0A3923AE-E416-4E04-8FAD-C658FA66E0E3", "40A231FA-FFEE-4F5A-8051-CFE46693426D", maximumResult);

MainFrm.DTTObj.AddAssign("690779EE-4F54-4DED-A8F8-538ECEC19B3D", "minimum Result := minimum Result + Question q.Get Possible Answer Min Value () * Question q.Weightage", "", minimumResult);
MainFrm.DTTObj.AddToken("690779EE-4F54-4DED-A8F8-538ECEC19B3D", "A704918F-4578-49E6-8D0A-BCDCC40EEA43", 1376256, "minimum Result", minimumResult);
if( q != null )MainFrm.DTTObj.AddToken("690779EE-4F54-4DED-A8F8-538ECEC19B3D", "96610954-D5B1-4C2D-AC3D-2A09F583E454", 1376256, "Question q.Weightage", q.getWEIGHTAGE());
			minimumResult = IDL.Add( minimumResult, IDL.Mul(q.GetPossibleAnswerMinValue(),q.getWEIGHTAGE()) );
MainFrm.DTTObj.AddAssignNewValue("690779EE-4F54-4DED-A8F8-538ECEC19B3D", "A704918F-4578-49E6-8D0A-BCDCC40EEA43", minimumResult);

answer = null;
MainFrm.DTTObj.AddAssign("E35B6795-4150-4EAA-9D1F-03BA6D0333BA", "answer := get Answer (Question q)", "", answer);
MainFrm.DTTObj.AddToken("E35B6795-4150-4EAA-9D1F-03BA6D0333BA", "96610954-D5B1-4C2D-AC3D-2A09F583E454", 1376256, "Question q", q);
answer = getAnswer(q);
MainFrm.DTTObj.AddAssignNewValue("E35B6795-4150-4EAA-9D1F-03BA6D0333BA", "B4D2368F-AF13-4524-8093-57345CF0911B", answer);
MainFrm.DTTObj.AddIf("77D296A9-1AB3-4644-9687-BC41B5F69207", "IF answer and ! (answer.Possibleanswer)", "sometimes PossibileAnswer of Answer is not computed at this line. \nWith this workaround AnswerFactory recomputes the Answer and the related PossibileAnswer property");
MainFrm.DTTObj.AddToken("77D296A9-1AB3-4644-9687-BC41B5F69207", "B4D2368F-AF13-4524-8093-57345CF0911B", 1376256, "answer",  (answer !=null) );
if( answer !=null )MainFrm.DTTObj.AddToken("77D296A9-1AB3-4644-9687-BC41B5F69207", "B4D2368F-AF13-4524-8093-57345CF0911B", 1376256, "answer.Possibleanswer",  (answer.POSSIBLEANSW != null) );

				// An answer whose POSSIBLEANSW is missing is reloaded through AnswerFactory. If it
				// is still null after that, the question adds nothing to the current score.
				if ( answer !=null && answer.POSSIBLEANSW == null )
					{
MainFrm.DTTObj.EnterIf("77D296A9-1AB3-4644-9687-BC41B5F69207", "IF answer and ! (answer.Possibleanswer)", "sometimes PossibileAnswer of Answer is not computed at this line. \nWith this workaround AnswerFactory recomputes the Answer and the related PossibileAnswer property");
MainFrm.DTTObj.AddAssign("F7BD729B-33FE-45F3-B31C-41335E5BB928", "answer := Answer Factory.retrieve Answer With Correct Class (answer)", "", answer);
MainFrm.DTTObj.AddToken("F7BD729B-33FE-45F3-B31C-41335E5BB928", "B4D2368F-AF13-4524-8093-57345CF0911B", 1376256, "answer", answer);
					answer = AnswerFactory.retrieveAnswerWithCorrectClass(answer,MainFrm,IMDB);
MainFrm.DTTObj.AddAssignNewValue("F7BD729B-33FE-45F3-B31C-41335E5BB928", "B4D2368F-AF13-4524-8093-57345CF0911B", answer);
					}
MainFrm.DTTObj.EndIfBlk("77D296A9-1AB3-4644-9687-BC41B5F69207");

MainFrm.DTTObj.AddIf("92331680-FECA-428E-9E93-B4894738617E", "IF answer and answer.Possibleanswer", "");
MainFrm.DTTObj.AddToken("92331680-FECA-428E-9E93-B4894738617E", "B4D2368F-AF13-4524-8093-57345CF0911B", 1376256, "answer",  (answer !=null) );
if( answer !=null )MainFrm.DTTObj.AddToken("92331680-FECA-428E-9E93-B4894738617E", "B4D2368F-AF13-4524-8093-57345CF0911B", 1376256, "answer.Possibleanswer",  (answer.POSSIBLEANSW != null) );

			
			if ( answer !=null && answer.POSSIBLEANSW != null )
			{
MainFrm.DTTObj.EnterIf("92331680-FECA-428E-9E93-B4894738617E", "IF answer and answer.Possibleanswer", "");

//currentResult += Question q.Weightage  * answer.Possibileanswer.Value
MainFrm.DTTObj.AddAssign("AE4668D8-F58F-427E-85E0-D78FB47FB9DC", "current Result := answer.Possibleanswer.Value * Question q.Weightage + current Result", "", currentResult);
if( answer !=null && answer.POSSIBLEANSW != null )MainFrm.DTTObj.AddToken("AE4668D8-F58F-427E-85E0-D78FB47FB9DC", "B4D2368F-AF13-4524-8093-57345CF0911B", 1376256, "answer.Possibleanswer.Value", answer.POSSIBLEANSW.getVALUE());
if( q != null )MainFrm.DTTObj.AddToken("AE4668D8-F58F-427E-85E0-D78FB47FB9DC", "96610954-D5B1-4C2D-AC3D-2A09F583E454", 1376256, "Question q.Weightage", q.getWEIGHTAGE());
MainFrm.DTTObj.AddToken("AE4668D8-F58F-427E-85E0-D78FB47FB9DC", "2A951C3E-0100-44F2-ABBD-DBED9B325080", 1376256, "current Result", currentResult);
				currentResult = IDL.Add(IDL.Mul(answer.POSSIBLEANSW.getVALUE(),q.getWEIGHTAGE()), currentResult );
MainFrm.DTTObj.AddAssignNewValue("AE4668D8-F58F-427E-85E0-D78FB47FB9DC", "2A951C3E-0100-44F2-ABBD-DBED9B325080", currentResult);
			}
MainFrm.DTTObj.EndIfBlk("92331680-FECA-428E-9E93-B4894738617E");

		}
MainFrm.DTTObj.EndIfBlk("CE9BF652-9062-4915-85FD-AAD53F4D6D8B");
	}
MainFrm.DTTObj.EndForEach("21F68EB7-66F8-4AC5-913C-C83FD0E1FCFF", "FOR EACH Questions ROW", "", nSel);

normalizedPoints = new IDVariant(0, 2);
MainFrm.DTTObj.AddAssign("9629B7E7-4AFC-482A-917C-6E32AEE49BDF", "normalized Points := C??", "", normalizedPoints);
MainFrm.DTTObj.AddAssignNewValue("9629B7E7-4AFC-482A-917C-6E32AEE49BDF", "6E6397CB-72B8-435E-97E4-399B3B80C9C2", normalizedPoints);

//now compute result
MainFrm.DTTObj.AddIf("AB28855E-91D6-47FF-84AB-0ED18A50F377", "IF maximum Result - minimum Result > 0", "");
MainFrm.DTTObj.AddToken("AB28855E-91D6-47FF-84AB-0ED18A50F377", "40A231FA-FFEE-4F5A-8051-CFE46693426D", 1376256, "maximum Result", maximumResult);
MainFrm.DTTObj.AddToken("AB28855E-91D6-47FF-84AB-0ED18A50F377", "A704918F-4578-49E6-8D0A-BCDCC40EEA43", 1376256, "minimum Result", minimumResult);
// The division happens only when the range is positive, which keeps the divisor non-zero. When max
// equals min or is below it, normalizedPoints stays 0 and RESULT becomes 0.
if( IDL.Sub(maximumResult, minimumResult).compareTo(new IDVariant(0L),true) > 0)
{
MainFrm.DTTObj.EnterIf("AB28855E-91D6-47FF-84AB-0ED18A50F377", "IF maximum Result - minimum Result > 0", "");
MainFrm.DTTObj.AddAssign("93B782FA-0567-4666-B6BC-984DFA860A1D", "normalized Points := To Float ((current Result - minimum Result)) / To Float ((maximum Result - minimum Result))", "", normalizedPoints);
MainFrm.DTTObj.AddToken("93B782FA-0567-4666-B6BC-984DFA860A1D", "2A951C3E-0100-44F2-ABBD-DBED9B325080", 1376256, "current Result", currentResult);
MainFrm.DTTObj.AddToken("93B782FA-0567-4666-B6BC-984DFA860A1D", "A704918F-4578-49E6-8D0A-BCDCC40EEA43", 1376256, "minimum Result", minimumResult);
MainFrm.DTTObj.AddToken("93B782FA-0567-4666-B6BC-984DFA860A1D", "40A231FA-FFEE-4F5A-8051-CFE46693426D", 1376256, "maximum Result", maximumResult);
		// Both differences are converted to float before dividing, so the ratio keeps its
		// fraction; for example, 60 / 80 gives 0.75.
		normalizedPoints = IDL.Div( IDL.ToFloat(IDL.Sub(currentResult, minimumResult)) , IDL.ToFloat(IDL.Sub(maximumResult, minimumResult)) );    
MainFrm.DTTObj.AddAssignNewValue("93B782FA-0567-4666-B6BC-984DFA860A1D", "6E6397CB-72B8-435E-97E4-399B3B80C9C2", normalizedPoints);
}
MainFrm.DTTObj.EndIfBlk("AB28855E-91D6-47FF-84AB-0ED18A50F377");

// get percentage value
MainFrm.DTTObj.AddAssign("23299408-C743-4D43-8FBF-A3CF59922353", "Result := Round (normalized Points, 2) * 100", "get percentage value", getRESULT());
MainFrm.DTTObj.AddToken("23299408-C743-4D43-8FBF-A3CF59922353", "6E6397CB-72B8-435E-97E4-399B3B80C9C2", 1376256, "normalized Points", normalizedPoints);

// Rounding to two decimals before multiplying by 100 yields whole percentage points; for example,
// 0.8333 becomes 0.83 and RESULT becomes 83.
setRESULT(new IDVariant( IDL.Mul(IDL.Round(normalizedPoints,new IDVariant(2L)), new IDVariant(100L) ),1 ));
MainFrm.DTTObj.AddAssignNewValue("23299408-C743-4D43-8FBF-A3CF59922353", "DC333ACF-E9C6-4EC4-9270-50BF0CA0E437", getRESULT());
MainFrm.DTTObj.ExitProc("AE4562B3-C931-4DB7-97DB-E4D128DA1A55", "compute Result", "compute result based on the answer's weightage and algorithm \neg.\nwe have a template with 4 questions\n- q1 multiple choice weight 10  with values (1,2,3,4,5) maxValue = 5\n- q2 text weight 20\n- q3 multiple choice weight 20  (1,2,3) maxv", 3, "Survey");
return retVal;
} catch (Exception e) {MainFrm.DTTObj.AddException("AE4562B3-C931-4DB7-97DB-E4D128DA1A55", "compute Result", "compute result based on the answer's weightage and algorithm \neg.\nwe have a template with 4 questions\n- q1 multiple choice weight 10  with values (1,2,3,4,5) maxValue = 5\n- q2 text weight 20\n- q3 multiple choice weight 20  (1,2,3) maxv", e);
 MainFrm.ErrObj.ProcError("Survey", "computeResult", e);
	MainFrm.DTTObj.ExitProc("AE4562B3-C931-4DB7-97DB-E4D128DA1A55", "compute Result", "compute result based on the answer's weightage and algorithm \neg.\nwe have a template with 4 questions\n- q1 multiple choice weight 10  with values (1,2,3,4,5) maxValue = 5\n- q2 text weight 20\n- q3 multiple choice weight 20  (1,2,3) maxv", 3, "Survey");
	return -1;
       }
}

	/*
	 * Survey document holding its answers, its template and its decision links; lookups over these
	 * collections return the first matching row.
	 */
	/**
	 * Returns the first answer whose question ID equals the question's ID, or null when none
	 * matches, when the trace refuses entry, or on any exception. A null question fails at the ID
	 * comparison, so the result is null.
	 */
	public Answer getAnswer(Question question)
	  {
	    int tDBStatus = 0;
	    int ReturnStatus = 0;
	    try {
	      tDBStatus = 0;
	      // When the trace refuses entry the method returns null without searching, which callers
	      // cannot tell apart from "no answer".
	      if (!(MainFrm.DTTObj.EnterProc("484E88CB-D7BF-465E-A3CC-BD60598FF8A9","get Answer","get answer object from collection for given question",2,"Survey"))) {
	        return null;
	      }
	      MainFrm.DTTObj.AddParameter("484E88CB-D7BF-465E-A3CC-BD60598FF8A9","F291DB0D-CED2-4278-AAF9-BF93FCE71162","question",question);
	      Answer v_ANSWER = null;
	      MainFrm.DTTObj.AddAssign("30026D42-8FC6-4A37-8309-BFE842FA6FB5","answer := C??","",v_ANSWER);
	      MainFrm.DTTObj.AddAssignNewValue("30026D42-8FC6-4A37-8309-BFE842FA6FB5","96569587-8EC5-4E92-95B3-C484388524B6",v_ANSWER);
	      int DTT_C2 = 0;
	      MainFrm.DTTObj.AddForEach("76B995E2-C1D2-436B-B8E3-FD7AFEECF6A4","FOR EACH Answers ROW","");
	      ListIterator L2 = ANSWERS.GetLoopCollection().listIterator();
	      while (L2.hasNext()) {
	        Answer C2_ANSWERS = (Answer)L2.next();
	        DTT_C2++;
	        // If the trace stops the loop early, the result is whatever was matched so far,
	        // usually null.
	        if (!(MainFrm.DTTObj.CheckLoop("76B995E2-C1D2-436B-B8E3-FD7AFEECF6A4",DTT_C2))) {
	          break;
	        }
	        MainFrm.DTTObj.AddIf("6B53AB95-A163-4082-92A5-280B55F6AD01","IF question.ID == Answer a.Question ID","");
	        // These null checks guard only the trace tokens; the comparison below still
	        // dereferences both sides, and a null row ends in the catch block.
	        if (question != null) {
	          MainFrm.DTTObj.AddToken("6B53AB95-A163-4082-92A5-280B55F6AD01","F291DB0D-CED2-4278-AAF9-BF93FCE71162",1376256,"question.ID",question.getID());
	        }
	        if (C2_ANSWERS != null) {
	          MainFrm.DTTObj.AddToken("6B53AB95-A163-4082-92A5-280B55F6AD01","29500513-7315-4605-898B-6DF98BC750F3",1376256,"Answer a.Question ID",C2_ANSWERS.getANSWEQUESTID());
	        }
	        if (question.getID().equals(C2_ANSWERS.getANSWEQUESTID(),true)) {
	          MainFrm.DTTObj.EnterIf("6B53AB95-A163-4082-92A5-280B55F6AD01","IF question.ID == Answer a.Question ID","");
	          MainFrm.DTTObj.AddAssign("BB3B565B-4B8C-4EC4-BC9D-B74A1797932A","answer := Answer a","",v_ANSWER);
	          MainFrm.DTTObj.AddToken("BB3B565B-4B8C-4EC4-BC9D-B74A1797932A","29500513-7315-4605-898B-6DF98BC750F3",1376256,"Answer a",C2_ANSWERS);
	          // The answer returned is the same object held in ANSWERS, not a copy, so the
	          // possible-answer link set below is visible through the collection too.
	          v_ANSWER = C2_ANSWERS;
	          MainFrm.DTTObj.AddAssignNewValue("BB3B565B-4B8C-4EC4-BC9D-B74A1797932A","96569587-8EC5-4E92-95B3-C484388524B6",v_ANSWER);
	          MainFrm.DTTObj.AddIf("F4299348-007A-4376-94C1-234F869F3275","IF Multiple Choice Answer.Is My Instance (Answer a)","");
	          MainFrm.DTTObj.AddToken("F4299348-007A-4376-94C1-234F869F3275","3D15BFE5-5039-48C0-BB9E-9164A85DF695",2162688,"Multiple Choice Answer.Is My Instance (Answer a)",MultipleChoiceAnswer.IsMyInstance(C2_ANSWERS));
	          MainFrm.DTTObj.AddToken("F4299348-007A-4376-94C1-234F869F3275","29500513-7315-4605-898B-6DF98BC750F3",1376256,"Answer a",C2_ANSWERS);
	          // Only multiple choice answers get their possible answer resolved; other answer
	          // kinds are returned as found.
	          if (MultipleChoiceAnswer.IsMyInstance(C2_ANSWERS)) {
	            MainFrm.DTTObj.EnterIf("F4299348-007A-4376-94C1-234F869F3275","IF Multiple Choice Answer.Is My Instance (Answer a)","");
	            MultipleChoiceAnswer v_MCA = null;
	            MainFrm.DTTObj.AddAssign("10BAD874-C26B-45CA-A0C9-26A4AEDE922B","mca := Answer a","",v_MCA);
	            MainFrm.DTTObj.AddToken("10BAD874-C26B-45CA-A0C9-26A4AEDE922B","29500513-7315-4605-898B-6DF98BC750F3",1376256,"Answer a",C2_ANSWERS);
	            v_MCA = (MultipleChoiceAnswer)(C2_ANSWERS);
	            MainFrm.DTTObj.AddAssignNewValue("10BAD874-C26B-45CA-A0C9-26A4AEDE922B","5307CED3-21E7-4372-97B8-5C3B41E85080",v_MCA);
	            int DTT_C5 = 0;
	            MainFrm.DTTObj.AddForEach("5BBC9E94-CF83-4D6C-84E5-96B801DA94EF","FOR EACH Possibleanswers ROW","");
	            ListIterator L5 = question.POSSIBLEANSW.GetLoopCollection().listIterator();
	            while (L5.hasNext()) {
	              Possibleanswer C5_POSSIBLEANSW = (Possibleanswer)L5.next();
	              DTT_C5++;
	              if (!(MainFrm.DTTObj.CheckLoop("5BBC9E94-CF83-4D6C-84E5-96B801DA94EF",DTT_C5))) {
	                break;
	              }
	              MainFrm.DTTObj.AddIf("E9C868D7-4803-4B5F-A3C9-9A9DF05EAEE0","IF Possibleanswer p.ID == mca.Possibleanswer ID","");
	              if (C5_POSSIBLEANSW != null) {
	                MainFrm.DTTObj.AddToken("E9C868D7-4803-4B5F-A3C9-9A9DF05EAEE0","9DBB240F-A2BF-4582-A819-21AD380916ED",1376256,"Possibleanswer p.ID",C5_POSSIBLEANSW.getID());
	              }
	              if (v_MCA != null) {
	                MainFrm.DTTObj.AddToken("E9C868D7-4803-4B5F-A3C9-9A9DF05EAEE0","5307CED3-21E7-4372-97B8-5C3B41E85080",1376256,"mca.Possibleanswer ID",v_MCA.getPOSSIBLEANI1());
	              }
	              // If no possible answer of the question matches, mca.POSSIBLEANSW keeps its
	              // previous value and the answer is still returned.
	              if (C5_POSSIBLEANSW.getID().equals(v_MCA.getPOSSIBLEANI1(),true)) {
	                MainFrm.DTTObj.EnterIf("E9C868D7-4803-4B5F-A3C9-9A9DF05EAEE0","IF Possibleanswer p.ID == mca.Possibleanswer ID","");
	                MainFrm.DTTObj.AddAssign("1B3A5102-AB7E-4276-A276-57FC83714A56","mca.Possibleanswer := Possibleanswer p","",v_MCA.POSSIBLEANSW);
	                MainFrm.DTTObj.AddToken("1B3A5102-AB7E-4276-A276-57FC83714A56","9DBB240F-A2BF-4582-A819-21AD380916ED",1376256,"Possibleanswer p",C5_POSSIBLEANSW);
	                v_MCA.POSSIBLEANSW = C5_POSSIBLEANSW;
	                MainFrm.DTTObj.AddAssignNewValue("1B3A5102-AB7E-4276-A276-57FC83714A56","5307CED3-21E7-4372-97B8-5C3B41E85080",v_MCA.POSSIBLEANSW);
	                MainFrm.DTTObj.AddAssign("76F50D71-08D6-446C-90C6-A2A46CFC1706","answer := mca","",v_ANSWER);
	                MainFrm.DTTObj.AddToken("76F50D71-08D6-446C-90C6-A2A46CFC1706","5307CED3-21E7-4372-97B8-5C3B41E85080",1376256,"mca",v_MCA);
	                v_ANSWER = v_MCA;
	                MainFrm.DTTObj.AddAssignNewValue("76F50D71-08D6-446C-90C6-A2A46CFC1706","96569587-8EC5-4E92-95B3-C484388524B6",v_ANSWER);
	                MainFrm.DTTObj.AddBreak("1A04F7A2-C365-42DA-B11E-C7FAECD82C38","BREAK","");
	                break;
	              }
	              MainFrm.DTTObj.EndIfBlk("E9C868D7-4803-4B5F-A3C9-9A9DF05EAEE0");
	            }
	            MainFrm.DTTObj.EndForEach("5BBC9E94-CF83-4D6C-84E5-96B801DA94EF","FOR EACH Possibleanswers ROW","",DTT_C5);
	          }
	          MainFrm.DTTObj.EndIfBlk("F4299348-007A-4376-94C1-234F869F3275");
	          MainFrm.DTTObj.AddBreak("5FB7E489-3879-4624-A94F-BB3163BC3461","BREAK","");
	          // Leaves the outer loop after the first question match, whether or not a possible
	          // answer was found.
	          break;
	        }
	        MainFrm.DTTObj.EndIfBlk("6B53AB95-A163-4082-92A5-280B55F6AD01");
	      }
	      MainFrm.DTTObj.EndForEach("76B995E2-C1D2-436B-B8E3-FD7AFEECF6A4","FOR EACH Answers ROW","",DTT_C2);
	      MainFrm.DTTObj.AddReturn("10DCF57D-87E2-4213-9D7D-097E7F4E4492","RETURN answer","",v_ANSWER);
	      MainFrm.DTTObj.ExitProc("484E88CB-D7BF-465E-A3CC-BD60598FF8A9","get Answer","get answer object from collection for given question",2,"Survey");
	      return v_ANSWER;
	    } catch(Exception e_e) {
	      MainFrm.DTTObj.AddException("484E88CB-D7BF-465E-A3CC-BD60598FF8A9","get Answer","get answer object from collection for given question",e_e);
	      MainFrm.ErrObj.ProcError("Survey","getAnswer",e_e);
	      MainFrm.DTTObj.ExitProc("484E88CB-D7BF-465E-A3CC-BD60598FF8A9","get Answer","get answer object from collection for given question",2,"Survey");
	      return null;
	    }
	  }

  /**
   * Loads the related data in a fixed order and returns 0 on success, or when the trace refuses
   * entry, and -1 on any exception. Steps that finished before an exception stay loaded.
   */
  public int LoadAdditionalProperties(){
    int tDBStatus = 0;
    int ReturnStatus = 0;
    try {
      tDBStatus = 0;
      if (!(MainFrm.DTTObj.EnterProc("0B528020-A7D0-4374-95DC-31BEDC61E972","Load Additional Properties","",3,"Survey"))) {
        return 0;
      }
      MainFrm.DTTObj.AddSubProc("BF2052ED-3883-4181-B7FF-9E61F2ABADF0","Survey.load Answers","load answers");
      // Answers are loaded first because readSurveyAnswers, further down, runs after them.
      this.loadAnswers();
      MainFrm.DTTObj.AddIf("8D89D391-5732-473A-9AC7-19A308E2936C","IF C! (Survey Decision Links.Loaded)","load survey decisions");
      if (SURVDECILINK != null) {
        MainFrm.DTTObj.AddToken("8D89D391-5732-473A-9AC7-19A308E2936C","F65F57E9-D86B-4D6D-AB4D-B772DE0A11CB",1376256,"Survey Decision Links.Loaded",SURVDECILINK.Loaded());
      }
      // Skips the database read when the links are already loaded, so calling this method twice
      // does not reload them.
      if (!(SURVDECILINK.Loaded())) {
        MainFrm.DTTObj.EnterIf("8D89D391-5732-473A-9AC7-19A308E2936C","IF C! (Survey Decision Links.Loaded)","load survey decisions");
        MainFrm.DTTObj.AddSubProc("0D3DE9EE-DE83-41FF-AD4E-63CC884CA1FA","Survey.Load Collection From DB","");
        MainFrm.DTTObj.AddParameter("0D3DE9EE-DE83-41FF-AD4E-63CC884CA1FA","D6E95294-5F57-4E5B-A7CD-02F03E11C7B1","Collection",SURVDECILINK);
        this.LoadCollectionDirect(SURVDECILINK);
      }
      MainFrm.DTTObj.EndIfBlk("8D89D391-5732-473A-9AC7-19A308E2936C");
      MainFrm.DTTObj.AddSubProc("96715D8D-F2B5-4ABE-A457-34FA80354120","Survey.Load Decisions And Select Used Ones","load decisions collection and select/unselect the decision based of Surveydecision");
      // Runs only after the decision links are loaded, because it selects decisions based on those
      // links.
      this.LoadDecisionsAndSelectUsedOnes();
      MainFrm.DTTObj.AddSubProc("FC7C95D2-5C8A-427D-AF26-A510C7880AA8","Survey.read Survey Answers","load addtional properties");
      this.readSurveyAnswers();
      MainFrm.DTTObj.AddIf("5185843D-6975-4F2B-AC25-A6255BB7C1BA","IF C! (Survey Template.Anonymous)","");
      if (SURVEYTEMPLA != null) {
        MainFrm.DTTObj.AddToken("5185843D-6975-4F2B-AC25-A6255BB7C1BA","D1799C2F-692E-4792-A2B2-A282B0864F3B",1376256,"Survey Template.Anonymous",SURVEYTEMPLA.getANONYMOUS().booleanValue());
      }
      // A null template throws here and the method returns -1 without loading the result
      // description.
      if (!(SURVEYTEMPLA.getANONYMOUS().booleanValue())) {
        MainFrm.DTTObj.EnterIf("5185843D-6975-4F2B-AC25-A6255BB7C1BA","IF C! (Survey Template.Anonymous)","");
        MainFrm.DTTObj.AddSubProc("F00ACACD-2414-4147-844B-E78952D957C4","Survey.load Recipient","");
        this.loadRecipient();
      }
      MainFrm.DTTObj.EndIfBlk("5185843D-6975-4F2B-AC25-A6255BB7C1BA");
      MainFrm.DTTObj.AddSubProc("86FA71BF-9E84-4C16-B320-5B66668A8283","Survey.load Result Description","");
      // Runs last and whether or not the recipient was loaded.
      this.loadResultDescription();
      MainFrm.DTTObj.ExitProc("0B528020-A7D0-4374-95DC-31BEDC61E972","Load Additional Properties","",3,"Survey");
      return 0;
    } catch(Exception e_e) {
      MainFrm.DTTObj.AddException("0B528020-A7D0-4374-95DC-31BEDC61E972","Load Additional Properties","",e_e);
      MainFrm.ErrObj.ProcError("Survey","LoadAdditionalProperties",e_e);
      MainFrm.DTTObj.ExitProc("0B528020-A7D0-4374-95DC-31BEDC61E972","Load Additional Properties","",3,"Survey");
      return -1;
    }
  }

  /**
   * Returns the first link whose decision ID equals pDecisionID, or null when none matches, when
   * the trace refuses entry, or on an exception. It searches only what is already in SURVDECILINK
   * and never loads it.
   */
  private SurveyDecisionLink GetSurveyDecisionFromCollection(IDVariant pDecisionID)
	  {
	    int tDBStatus = 0;
	    int ReturnStatus = 0;
	    try {
	      tDBStatus = 0;
	      if (!(MainFrm.DTTObj.EnterProc("2F662F0A-BAD7-4EB9-8F35-AD831EB28EF7","Get Survey Decision From Collection","method to check if SurveyDecision Exists with given DecisionID in collection",2,"Survey"))) {
	        return null;
	      }
	      MainFrm.DTTObj.AddParameter("2F662F0A-BAD7-4EB9-8F35-AD831EB28EF7","9BD8991D-2D0B-4AF4-8322-62F53557A751","decision ID",pDecisionID);
	      SurveyDecisionLink v_SURVEYDECISI = null;
	      MainFrm.DTTObj.AddAssign("E51F36AD-1E79-42EA-8278-FC57743ACE5E","survey Decision := null   ","",v_SURVEYDECISI);
	      v_SURVEYDECISI = null;
	      MainFrm.DTTObj.AddAssignNewValue("E51F36AD-1E79-42EA-8278-FC57743ACE5E","D355A4D6-6ADD-475F-BD40-2F2C510F907D",v_SURVEYDECISI);
	      int DTT_C2 = 0;
	      MainFrm.DTTObj.AddForEach("CFF7457F-31D6-489D-9A86-98C5CF3AAF4E","FOR EACH Survey Decision Links ROW","");
	      // The collection is not checked for being loaded here; an unloaded collection simply
	      // yields null.
	      ListIterator L2 = SURVDECILINK.GetLoopCollection().listIterator();
	      while (L2.hasNext()) {
	        SurveyDecisionLink C2_SURVDECILINK = (SurveyDecisionLink)L2.next();
	        DTT_C2++;
	        if (!(MainFrm.DTTObj.CheckLoop("CFF7457F-31D6-489D-9A86-98C5CF3AAF4E",DTT_C2))) {
	          break;
	        }
	        MainFrm.DTTObj.AddIf("F6E08B4F-1CD7-4BA6-804B-702D1BCF43F7","IF Survey Decision sd.Decision ID == decision ID","");
	        if (C2_SURVDECILINK != null) {
	          MainFrm.DTTObj.AddToken("F6E08B4F-1CD7-4BA6-804B-702D1BCF43F7","B1CCA53F-9E09-4CF1-8AD9-C482E3B060C8",1376256,"Survey Decision sd.Decision ID",C2_SURVDECILINK.getDECISIONID());
	        }
	        MainFrm.DTTObj.AddToken("F6E08B4F-1CD7-4BA6-804B-702D1BCF43F7","9BD8991D-2D0B-4AF4-8322-62F53557A751",1376256,"decision ID",pDecisionID);
	        // A null row in the collection throws here, and the method returns null as if no link
	        // matched.
	        if (C2_SURVDECILINK.getDECISIONID().equals(pDecisionID,true)) {
	          MainFrm.DTTObj.EnterIf("F6E08B4F-1CD7-4BA6-804B-702D1BCF43F7","IF Survey Decision sd.Decision ID == decision ID","");
	          MainFrm.DTTObj.AddAssign("E7C046D0-B34F-4E75-B6CA-0D73B855C6EB","survey Decision := Survey Decision sd","",v_SURVEYDECISI);
	          MainFrm.DTTObj.AddToken("E7C046D0-B34F-4E75-B6CA-0D73B855C6EB","B1CCA53F-9E09-4CF1-8AD9-C482E3B060C8",1376256,"Survey Decision sd",C2_SURVDECILINK);
	          v_SURVEYDECISI = C2_SURVDECILINK;
	          MainFrm.DTTObj.AddAssignNewValue("E7C046D0-B34F-4E75-B6CA-0D73B855C6EB","D355A4D6-6ADD-475F-BD40-2F2C510F907D",v_SURVEYDECISI);
	          MainFrm.DTTObj.AddBreak("D1672BB0-E69B-4EC0-A25D-3107DE4B7615","BREAK","");
	          break;
	        }
	        MainFrm.DTTObj.EndIfBlk("F6E08B4F-1CD7-4BA6-804B-702D1BCF43F7");
	      }
	      MainFrm.DTTObj.EndForEach("CFF7457F-31D6-489D-9A86-98C5CF3AAF4E","FOR EACH Survey Decision Links ROW","",DTT_C2);
	      MainFrm.DTTObj.AddReturn("D013B7D8-63EC-4EF8-B8CB-F818F18C69A5","RETURN survey Decision","",v_SURVEYDECISI);
	      MainFrm.DTTObj.ExitProc("2F662F0A-BAD7-4EB9-8F35-AD831EB28EF7","Get Survey Decision From Collection","method to check if SurveyDecision Exists with given DecisionID in collection",2,"Survey");
	      return v_SURVEYDECISI;
	    } catch(Exception e_e) {
	      MainFrm.DTTObj.AddException("2F662F0A-BAD7-4EB9-8F35-AD831EB28EF7","Get Survey Decision From Collection","method to check if SurveyDecision Exists with given DecisionID in collection",e_e);
	      MainFrm.ErrObj.ProcError("Survey","GetSurveyDecisionFromCollection",e_e);
	      MainFrm.DTTObj.ExitProc("2F662F0A-BAD7-4EB9-8F35-AD831EB28EF7","Get Survey Decision From Collection","method to check if SurveyDecision Exists with given DecisionID in collection",2,"Survey");
	      return null;
	    }
	  }

	/*
	 * Document for one survey; holds the matching result criteria and the collection of
	 * survey-decision links built from it.
	 */
	/**
	 * Builds a link from this survey to decisionID and appends it to SURVDECILINK. Returns 0 on
	 * success and -1 after reporting an exception.
	 */
	private int AddSurveyDecisionInCollection(IDVariant decisionID) {
		int TransCount = 0;
		int ReturnStatus = 0;
		try {
			TransCount = 0;
			if (!MainFrm.DTTObj.EnterProc("BB46A6E0-BB42-412E-B89A-20A3EF49B739", "Add Survey Decision In Collection",
					"method to add record in SurveyDecision collection  for given DecisionID\n", 3, "Survey"))
				return 0;
			MainFrm.DTTObj.AddParameter("BB46A6E0-BB42-412E-B89A-20A3EF49B739", "04429929-47B2-4119-BDFA-ABA2D10B2520",
					"decision ID", decisionID);
			SurveyDecisionLink v_SD = null;
			// The trace records the value before the assignment and AddAssignNewValue records it
			// after, so this pair must wrap the assignment in this order.
			MainFrm.DTTObj.AddAssign("59140F27-5289-43DC-82CA-8A105D33CAEF", "sd := new ()", "", v_SD);
			v_SD = new SurveyDecisionLink(MainFrm, IMDB);
			MainFrm.DTTObj.AddAssignNewValue("59140F27-5289-43DC-82CA-8A105D33CAEF",
					"005283DE-328D-4309-9664-2E5EFF96A2B2", v_SD);
			MainFrm.DTTObj.AddSubProc("D7123B3E-CFB5-43BA-97DC-B1E4578E2E61", "sd.Init", "");
			v_SD.Init();
			MainFrm.DTTObj.AddAssign("4D5015BB-E8DE-43BF-B325-F07491B43634", "sd.Survey ID := ID", "",
					v_SD.getSURVEYID());
			MainFrm.DTTObj.AddToken("4D5015BB-E8DE-43BF-B325-F07491B43634", "B66D830D-735D-4185-A7BC-DEDFD8B5E3D6",
					1376256, "ID", new IDVariant(getID()));
			v_SD.setSURVEYID(new IDVariant(getID()));
			MainFrm.DTTObj.AddAssignNewValue("4D5015BB-E8DE-43BF-B325-F07491B43634",
					"005283DE-328D-4309-9664-2E5EFF96A2B2", v_SD.getSURVEYID());
			MainFrm.DTTObj.AddAssign("5309020F-CDA8-470A-8802-4024356A21E8", "sd.Decision ID := decision ID", "",
					v_SD.getDECISIONID());
			MainFrm.DTTObj.AddToken("5309020F-CDA8-470A-8802-4024356A21E8", "04429929-47B2-4119-BDFA-ABA2D10B2520",
					1376256, "decision ID", new IDVariant(decisionID));
			v_SD.setDECISIONID(new IDVariant(decisionID));
			MainFrm.DTTObj.AddAssignNewValue("5309020F-CDA8-470A-8802-4024356A21E8",
					"005283DE-328D-4309-9664-2E5EFF96A2B2", v_SD.getDECISIONID());
			MainFrm.DTTObj.AddSubProc("0DE89E73-ED50-4CF5-B390-0AD351AACFDE", "Survey Decision Links.Add", "");
			MainFrm.DTTObj.AddParameter("0DE89E73-ED50-4CF5-B390-0AD351AACFDE", "D24F9A2E-6F55-4FE8-AD49-A7CB3D3EEC3D",
					"New Document", v_SD);
			// No duplicate check: calling twice with the same decisionID appends two links.
			SURVDECILINK.Add(v_SD);
			MainFrm.DTTObj.ExitProc("BB46A6E0-BB42-412E-B89A-20A3EF49B739", "Add Survey Decision In Collection",
					"method to add record in SurveyDecision collection  for given DecisionID\n", 3, "Survey");
			return 0;
		} catch (Exception _e) {
			MainFrm.DTTObj.AddException("BB46A6E0-BB42-412E-B89A-20A3EF49B739", "Add Survey Decision In Collection",
					"method to add record in SurveyDecision collection  for given DecisionID\n", _e);
			MainFrm.ErrObj.ProcError("Survey", "AddSurveyDecisionInCollection", _e);
			MainFrm.DTTObj.ExitProc("BB46A6E0-BB42-412E-B89A-20A3EF49B739", "Add Survey Decision In Collection",
					"method to add record in SurveyDecision collection  for given DecisionID\n", 3, "Survey");
			return -1;
		}
	}

	/**
	 * Writes a survey-decision row only when the survey is submitted, matching criteria are loaded
	 * and their Decision ID is not empty. Returns 0 whether or not a row is written, and -1 after
	 * reporting an exception.
	 */
	public int InsertResultBasedSurveyDecision() {
		int TransCount = 0;
		int ReturnStatus = 0;
		try {
			TransCount = 0;
			if (!MainFrm.DTTObj.EnterProc("583815F2-BD4B-4B33-A682-11DBC997110A", "Insert Result Based Survey Decision",
					"insert survey decision based on the result\nImportant pre-requsite Condition to call this method\n1. Survey is Submited\n2. result is already calculated\n3. matching result criteria is aleady loaded\n4. not inserted for same survey and same",
					3, "Survey"))
				return 0;
			MainFrm.DTTObj.Add(new IDVariant(Inserted()).stringValue(), new IDVariant(916L).intValue(),
					new IDVariant(2L).intValue());
			MainFrm.DTTObj.AddIf("75190D34-DB4D-4269-B2DA-4F8668FEE753", "IF Submitted", "");
			MainFrm.DTTObj.AddToken("75190D34-DB4D-4269-B2DA-4F8668FEE753", "83733B83-1AC8-417A-A0B7-13AD87B0AFE4",
					1376256, "Submitted", getSUBMITTED().booleanValue());
			if (getSUBMITTED().booleanValue()) {
				MainFrm.DTTObj.EnterIf("75190D34-DB4D-4269-B2DA-4F8668FEE753", "IF Submitted", "");
				MainFrm.DTTObj.AddIf("6475CE70-205F-4096-99FC-6C29C15E3580", "IF Matched Result Criteria", "");
				MainFrm.DTTObj.AddToken("6475CE70-205F-4096-99FC-6C29C15E3580", "1A612CB0-CBBA-4867-8304-1AE903891A40",
						1376256, "Matched Result Criteria", (MATCRESUCRIT != null));
				if (MATCRESUCRIT != null) {
					MainFrm.DTTObj.EnterIf("6475CE70-205F-4096-99FC-6C29C15E3580", "IF Matched Result Criteria", "");
					MainFrm.DTTObj.AddIf("06AB7774-9E12-4FF1-A7EB-88C61DDEF14D",
							"IF Matched Result Criteria.Decision ID != \"\"", "");
					if (MATCRESUCRIT != null)
						MainFrm.DTTObj.AddToken("06AB7774-9E12-4FF1-A7EB-88C61DDEF14D",
								"1A612CB0-CBBA-4867-8304-1AE903891A40", 1376256, "Matched Result Criteria.Decision ID",
								MATCRESUCRIT.getRESULDECISID());
					// MATCRESUCRIT is known to be non-null here from the enclosing check. An empty
					// Decision ID means the criteria carry no decision, so nothing is written.
					if (MATCRESUCRIT.getRESULDECISID().compareTo(new IDVariant(""), true) != 0) {
						MainFrm.DTTObj.EnterIf("06AB7774-9E12-4FF1-A7EB-88C61DDEF14D",
								"IF Matched Result Criteria.Decision ID != \"\"", "");
						SurveyDecisionLink v_SURVEYDECISI = null;
						MainFrm.DTTObj.AddAssign("01FD4C40-5705-421C-8996-C836096B9F91", "survey Decision := new ()", "",
								v_SURVEYDECISI);
						v_SURVEYDECISI = new SurveyDecisionLink(MainFrm, IMDB);
						MainFrm.DTTObj.AddAssignNewValue("01FD4C40-5705-421C-8996-C836096B9F91",
								"4AA7FE82-AD26-43B6-AE0E-E1F411A3576C", v_SURVEYDECISI);
						MainFrm.DTTObj.AddAssign("6FC02CB7-5586-471A-BB2E-A811810AE8F6", "survey Decision.Survey ID := ID", "",
								v_SURVEYDECISI.getSURVEYID());
						MainFrm.DTTObj.AddToken("6FC02CB7-5586-471A-BB2E-A811810AE8F6",
								"B66D830D-735D-4185-A7BC-DEDFD8B5E3D6", 1376256, "ID", new IDVariant(getID()));
						v_SURVEYDECISI.setSURVEYID(new IDVariant(getID()));
						MainFrm.DTTObj.AddAssignNewValue("6FC02CB7-5586-471A-BB2E-A811810AE8F6",
								"4AA7FE82-AD26-43B6-AE0E-E1F411A3576C", v_SURVEYDECISI.getSURVEYID());
						MainFrm.DTTObj.AddAssign("8D1FE2C7-757A-4F6A-AC2F-76CB3068C287",
								"survey Decision.Decision ID := Matched Result Criteria.Decision ID", "",
								v_SURVEYDECISI.getDECISIONID());
						if (MATCRESUCRIT != null)
							MainFrm.DTTObj.AddToken("8D1FE2C7-757A-4F6A-AC2F-76CB3068C287",
									"1A612CB0-CBBA-4867-8304-1AE903891A40", 1376256, "Matched Result Criteria.Decision ID",
									MATCRESUCRIT.getRESULDECISID());
						v_SURVEYDECISI.setDECISIONID(MATCRESUCRIT.getRESULDECISID());
						MainFrm.DTTObj.AddAssignNewValue("8D1FE2C7-757A-4F6A-AC2F-76CB3068C287",
								"4AA7FE82-AD26-43B6-AE0E-E1F411A3576C", v_SURVEYDECISI.getDECISIONID());
						// The save runs only when LoadFromDB throws. A successful load leaves the
						// row untouched and writes nothing.
						try {
							MainFrm.DTTObj.AddSubProc("EFD2894D-8AF1-4D89-BC2B-841CA9B07DFA",
									"survey Decision.Load From DB", "");
							v_SURVEYDECISI.LoadFromDB();
						} catch (Exception e6) {
							MainFrm.DTTObj.AddException("B5402FF4-181E-4CC9-BFB6-53B3E9A2A9AE", "CATCH", "", e6, true);
							MainFrm.DTTObj.AddSubProc("66EFBD4A-7C77-483E-9FC4-B664FEB0C93F", "survey Decision.Init", "");
							v_SURVEYDECISI.Init();
							MainFrm.DTTObj.AddSubProc("204D990E-6DD8-4579-8FFB-9D5298BD3E7F",
									"survey Decision.Save To DB", "");
							MainFrm.DTTObj.AddParameter("204D990E-6DD8-4579-8FFB-9D5298BD3E7F",
									"4B1AA144-E639-45BE-9AA8-C06C671F6E5D", "Children Level", new IDVariant(0L));
							// Children level 0, as labelled in the trace.
							v_SURVEYDECISI.SaveToDB(new IDVariant(0L).intValue());
						}
					}
					// Each EndIfBlk closes the trace block opened by its AddIf, so it sits outside
					// the branch and runs whether or not the branch was taken.
					MainFrm.DTTObj.EndIfBlk("06AB7774-9E12-4FF1-A7EB-88C61DDEF14D");
				}
				MainFrm.DTTObj.EndIfBlk("6475CE70-205F-4096-99FC-6C29C15E3580");
			}
			MainFrm.DTTObj.EndIfBlk("75190D34-DB4D-4269-B2DA-4F8668FEE753");
			MainFrm.DTTObj.ExitProc("583815F2-BD4B-4B33-A682-11DBC997110A", "Insert Result Based Survey Decision",
					"insert survey decision based on the result\nImportant pre-requsite Condition to call this method\n1. Survey is Submited\n2. result is already calculated\n3. matching result criteria is aleady loaded\n4. not inserted for same survey and same",
					3, "Survey");
			return 0;
		} catch (Exception _e) {
			MainFrm.DTTObj.AddException("583815F2-BD4B-4B33-A682-11DBC997110A", "Insert Result Based Survey Decision",
					"insert survey decision based on the result\nImportant pre-requsite Condition to call this method\n1. Survey is Submited\n2. result is already calculated\n3. matching result criteria is aleady loaded\n4. not inserted for same survey and same",
					_e);
			MainFrm.ErrObj.ProcError("Survey", "InsertResultBasedSurveyDecision", _e);
			MainFrm.DTTObj.ExitProc("583815F2-BD4B-4B33-A682-11DBC997110A", "Insert Result Based Survey Decision",
					"insert survey decision based on the result\nImportant pre-requsite Condition to call this method\n1. Survey is Submited\n2. result is already calculated\n3. matching result criteria is aleady loaded\n4. not inserted for same survey and same",
					3, "Survey");
			return -1;
		}
	}

	/*
	 * Holds a survey's decision links and the list of decisions they are chosen from. Each step is
	 * wrapped in MainFrm.DTTObj trace calls, and EnterProc or CheckLoop returning false ends the
	 * procedure or loop early.
	 */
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

	/*
	 * Survey document that builds and sends the invitation email from the linked template, edition and
	 * recipient. Send reads all three public references, declared above, so each must be set before
	 * it is called.
	 */
	// Sends the survey invitation (a reminder when solicit is true) to the recipient.
	// Returns the recipient address, or an empty string when the template needs no emails.
	public IDVariant Send (IDVariant solicit) {
		StringBuffer SQL = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;

		try {
			TransCount = 0;
			// When the trace refuses entry, the method returns the no-argument IDVariant without
			// calling ExitProc, so this path leaves no exit record.
			if (!MainFrm.DTTObj.EnterProc ("9417F175-8D6B-4CB6-B1C4-7F1C9E825CAF", "Send", "Sends the email to the correct recipient", 2, "Survey")) {
				return new IDVariant();
			}
			MainFrm.DTTObj.AddParameter ("9417F175-8D6B-4CB6-B1C4-7F1C9E825CAF", "11A84A1E-A815-42EB-9922-1150B102F5F8", "solicit", solicit);
			MainFrm.DTTObj.AddSubProc ("EAF1B845-404B-478B-A2A3-EE0ACBA74188", "Dev Tools.Refactoring Opportunity", "");
			DevTools.RefactoringOpportunity(new IDVariant("instead of a boolean for soliciting we can use a value list to make it more readable"),
                MainFrm.NESToolboxObject.MainFrm,   MainFrm.NESToolboxObject.IMDB);
			//Assign "requires Email" = Survey Template.needs To Send Emails()
			IDVariant v_REQUIREEMAIL = null;
			// Each AddAssign records a step before its value is computed, and the matching
			// AddAssignNewValue records the result. Both share the same step ID, so keep the two
			// calls paired around the assignment.
			MainFrm.DTTObj.AddAssign ("48A0C4FD-5E1D-4839-9738-F6CA81B8AFB0", "requires Email := Survey Template.needs To Send Emails ()", "", v_REQUIREEMAIL);
			// SURVEYTEMPLA is dereferenced here with no null check. If it is null, the catch block
			// handles the exception and the caller gets the no-argument IDVariant rather than an
			// empty string.
			v_REQUIREEMAIL = new IDVariant (SURVEYTEMPLA.needsToSendEmails());
			MainFrm.DTTObj.AddAssignNewValue ("48A0C4FD-5E1D-4839-9738-F6CA81B8AFB0", "53784C72-C63B-4600-8FC1-DDC90365F5EF", v_REQUIREEMAIL);
			//POSTCONDITION: requires Email==true
			MainFrm.DTTObj.AddIf ("316843E0-38A4-41A0-B949-3BAAB2E6F5DC", "IF C! (requires Email)", "");
			MainFrm.DTTObj.AddToken ("316843E0-38A4-41A0-B949-3BAAB2E6F5DC", "53784C72-C63B-4600-8FC1-DDC90365F5EF", 1376256, "requires Email", v_REQUIREEMAIL.booleanValue());
			// This is the only path that returns an empty string. Every failure returns the
			// no-argument IDVariant instead, so callers can tell "nothing to send" apart from an
			// error.
			if (!v_REQUIREEMAIL.booleanValue()) {
				MainFrm.DTTObj.EnterIf ("316843E0-38A4-41A0-B949-3BAAB2E6F5DC", "IF C! (requires Email)", "");
				MainFrm.DTTObj.AddReturn ("410536B5-C9F1-4071-9603-D74DBF4AED6D", "RETURN C\"\"", "", new IDVariant(""));
				MainFrm.DTTObj.ExitProc ("9417F175-8D6B-4CB6-B1C4-7F1C9E825CAF", "Send", "Sends the email to the correct recipient", 2, "Survey");
				return new IDVariant("");
			}
			MainFrm.DTTObj.EndIfBlk ("316843E0-38A4-41A0-B949-3BAAB2E6F5DC");
			//Assign "survey Title" = Edition.Title
			IDVariant v_SURVEYTITLE = null;
			MainFrm.DTTObj.AddAssign ("D022D19C-B8EF-45B2-A53B-55ED24D7269E", "survey Title := Edition.Title", "", v_SURVEYTITLE);
			// This null check only guards the trace token. The next assignment dereferences
			// EDITION anyway, so a null edition ends in the catch block.
			if (EDITION != null) {
				MainFrm.DTTObj.AddToken ("D022D19C-B8EF-45B2-A53B-55ED24D7269E", "515685AE-C498-465B-BB97-D279EB0678C2", 1376256, "Edition.Title", EDITION.getTITLE());
			}
			v_SURVEYTITLE = EDITION.getTITLE();
			MainFrm.DTTObj.AddAssignNewValue ("D022D19C-B8EF-45B2-A53B-55ED24D7269E", "CC67077B-7D6A-47EA-BA39-3BE7F5B397ED", v_SURVEYTITLE);
			//Assign "recipient Address" = Recipient.Email
			IDVariant v_RECIPIADDRES = null;
			MainFrm.DTTObj.AddAssign ("FB20A402-D58E-4566-BC13-03E10889F163", "recipient Address := Recipient.Email", "", v_RECIPIADDRES);
			// This null check only guards the trace token. A null RECIPIENT fails on the following
			// line and is handled by the catch block.
			if (RECIPIENT != null) {
				MainFrm.DTTObj.AddToken ("FB20A402-D58E-4566-BC13-03E10889F163", "337E3B71-5B22-4128-9C63-C6B4AC07684F", 1376256, "Recipient.Email", RECIPIENT.getEMAIL());
			}
			v_RECIPIADDRES = RECIPIENT.getEMAIL();
			MainFrm.DTTObj.AddAssignNewValue ("FB20A402-D58E-4566-BC13-03E10889F163", "43B47BE0-B50D-466B-A300-B8D5D72BC9F3", v_RECIPIADDRES);
			MainFrm.DTTObj.AddSubProc ("1B02E0DF-FB74-498B-8C32-5F4F694A2DF5", "Dev Tools.Refactoring Opportunity", "");
			DevTools.RefactoringOpportunity(new IDVariant("Move the code to create the message to a different method"),
                MainFrm.NESToolboxObject.MainFrm,   MainFrm.NESToolboxObject.IMDB);
			//Assign "subject" = Format Message(C"Invito alla compilazione del questionario |1", survey Title, ??, ??, ??, ??)
			IDVariant v_SUBJECT = null;
			MainFrm.DTTObj.AddAssign ("BA0248F7-F260-4226-BADD-EE17AA05E107", "subject := Format Message (\"Invito alla compilazione del questionario |1\", survey Title, ??, ??, ??, ??)", "", v_SUBJECT);
			MainFrm.DTTObj.AddToken ("BA0248F7-F260-4226-BADD-EE17AA05E107", "CC67077B-7D6A-47EA-BA39-3BE7F5B397ED", 1376256, "survey Title", v_SURVEYTITLE);
			// The |1 placeholder takes the edition title, which is formatted before the reminder
			// prefix is added. A reminder and a first invitation therefore carry the same title
			// text.
			v_SUBJECT = IDL.FormatMessage(new IDVariant("Invito alla compilazione del questionario |1"), v_SURVEYTITLE);
			MainFrm.DTTObj.AddAssignNewValue ("BA0248F7-F260-4226-BADD-EE17AA05E107", "4B3483B6-65E2-4341-B2A2-4A322AA223FA", v_SUBJECT);
			MainFrm.DTTObj.AddIf ("E2801639-72E8-4EFA-877A-FBF8139A4F2F", "IF solicit == true", "");
			MainFrm.DTTObj.AddToken ("E2801639-72E8-4EFA-877A-FBF8139A4F2F", "11A84A1E-A815-42EB-9922-1150B102F5F8", 1376256, "solicit", solicit);
			MainFrm.DTTObj.AddToken ("E2801639-72E8-4EFA-877A-FBF8139A4F2F", "78B75DA3-DBDF-11D4-900E-726096000000", 589824, "true", new IDVariant(-1L));
			// Only a solicit value equal to -1 adds the reminder prefix; the trace token above
			// records that value as "true". Any other value sends a plain invitation.
			if (solicit.equals(new IDVariant(-1L),true)) {
				MainFrm.DTTObj.EnterIf ("E2801639-72E8-4EFA-877A-FBF8139A4F2F", "IF solicit == true", "");
				//Assign "subject" = SH.Concat(C"SOLLECITO", subject, C" - ")
				MainFrm.DTTObj.AddAssign ("5CD312F3-2119-400B-A2F2-ADA60D4D237C", "subject := SH.Concat (\"SOLLECITO\", subject, \" - \")", "", v_SUBJECT);
				MainFrm.DTTObj.AddToken ("5CD312F3-2119-400B-A2F2-ADA60D4D237C", "4B3483B6-65E2-4341-B2A2-4A322AA223FA", 1376256, "subject", v_SUBJECT);
				v_SUBJECT = SH.Concat(new IDVariant("SOLLECITO"), v_SUBJECT, new IDVariant(" - "),   MainFrm.NESToolboxObject.MainFrm, MainFrm.NESToolboxObject.IMDB);
				MainFrm.DTTObj.AddAssignNewValue ("5CD312F3-2119-400B-A2F2-ADA60D4D237C", "4B3483B6-65E2-4341-B2A2-4A322AA223FA", v_SUBJECT);
			}
			MainFrm.DTTObj.EndIfBlk ("E2801639-72E8-4EFA-877A-FBF8139A4F2F");
			//Assign "descr Ditta" = ""
			IDVariant v_DESCRDITTA = new IDVariant(0, 5);
			MainFrm.DTTObj.AddAssign ("E1C5D6FD-55CE-46A3-AB44-B6DFB06051D7", "descr Ditta := \"\"", "", v_DESCRDITTA);
			MainFrm.DTTObj.AddAssignNewValue ("E1C5D6FD-55CE-46A3-AB44-B6DFB06051D7", "06EAA1FD-FCDF-4B92-B752-A7821D9648A3", v_DESCRDITTA);
			SQL = new StringBuffer();
			SQL.append("select ");
			SQL.append("  A.DESCR_DITTA_1 as TABPARDESDI1 ");
			SQL.append("from ");
			SQL.append("  TAB_PARAMETRI_1 A ");
			MainFrm.DTTObj.AddQuery ("6506C668-1B2D-4679-83EB-D56E7728A558", "Qualibus DB (Qualibus DB): Select into variables", "", 1280, SQL.toString());
			// At most one row is consulted. Any further rows in TAB_PARAMETRI_1 are ignored.
			IDCachedRowSet QV = MainFrm.QualibusDBObject.DBO().OpenRS(SQL);
			if (!QV.EOF()) {
				QV.MoveNext();
			}
			MainFrm.DTTObj.EndQuery ("6506C668-1B2D-4679-83EB-D56E7728A558");
			MainFrm.DTTObj.AddDBDataSource (QV, SQL);
			// The column is copied only when a row is available. Otherwise descr Ditta keeps its
			// initial value, and the email still gets its thanks2 section.
			if (!QV.EOF()) {
				//Set descr Ditta==TAB PARAMETRI 1.Descr Ditta 1
				v_DESCRDITTA =  QV.Get("TABPARDESDI1", 5);
				MainFrm.DTTObj.AddToken ("6506C668-1B2D-4679-83EB-D56E7728A558", "06EAA1FD-FCDF-4B92-B752-A7821D9648A3", 1376256, "descr Ditta", v_DESCRDITTA);
			}
			// The row set is closed before the message is built, so nothing below may read from
			// QV.
			QV.Close();
			//Assign "greeting" = Format Message(C"Gentile |1,", Recipient.Description, ??, ??, ??, ??)
			IDVariant v_GREETING = null;
			MainFrm.DTTObj.AddAssign ("F35C696E-622E-45C6-8E0C-1CFAC63D7ACE", "greeting := Format Message (\"Gentile |1,\", Recipient.Description, ??, ??, ??, ??)", "", v_GREETING);
			if (RECIPIENT != null) {
				MainFrm.DTTObj.AddToken ("F35C696E-622E-45C6-8E0C-1CFAC63D7ACE", "337E3B71-5B22-4128-9C63-C6B4AC07684F", 1376256, "Recipient.Description", RECIPIENT.getDESCRIPTION());
			}
			// RECIPIENT.getDESCRIPTION() is the name shown after "Gentile". A null RECIPIENT would
			// already have failed at the address step.
			v_GREETING = IDL.FormatMessage(new IDVariant("Gentile |1,"), RECIPIENT.getDESCRIPTION());
			MainFrm.DTTObj.AddAssignNewValue ("F35C696E-622E-45C6-8E0C-1CFAC63D7ACE", "B39A5CB1-29A2-48AC-856F-FCDB4FDB9FA6", v_GREETING);
			//Assign "text" = C"Per compilare il questionario cliccare sul pulsante "Partecipa" qui sotto."
			IDVariant v_TEXT = null;
			MainFrm.DTTObj.AddAssign ("3B2CA6C5-C716-40C0-8F3F-0E68D80D49BB", "text := C\"Per compilare il questionario cliccare sul pulsante \"Partecipa\" qui sotto.\"", "", v_TEXT);
			v_TEXT = new IDVariant("Per compilare il questionario cliccare sul pulsante \"Partecipa\" qui sotto.");
			MainFrm.DTTObj.AddAssignNewValue ("3B2CA6C5-C716-40C0-8F3F-0E68D80D49BB", "8C74DD8F-A201-42A2-AA68-64620EF0DC74", v_TEXT);
			//Assign "anonymous" = Format Message(C"Il questionario è anonimo, le sue risposte non sono associate in nessun modo alla sua identità", ??, ??, ??, ??, ??)
			IDVariant v_ANONYMOUS = null;
			MainFrm.DTTObj.AddAssign ("6A685CFC-14AB-4371-9F37-105CBE978918", "anonymous := Format Message (\"Il questionario è anonimo, le sue risposte non sono associate in nessun modo alla sua identità\", ??, ??, ??, ??, ??)", "", v_ANONYMOUS);
			v_ANONYMOUS = IDL.FormatMessage(new IDVariant("Il questionario è anonimo, le sue risposte non sono associate in nessun modo alla sua identità"));
			MainFrm.DTTObj.AddAssignNewValue ("6A685CFC-14AB-4371-9F37-105CBE978918", "A1CC5FF8-F4ED-4B85-AF24-67D64F626B44", v_ANONYMOUS);
			//Assign "thanks" = C"Grazie per la collaborazione,"
			IDVariant v_THANKS = null;
			MainFrm.DTTObj.AddAssign ("2F785DC7-DCF2-4E64-A055-F8F3DFA76BF1", "thanks := C\"Grazie per la collaborazione,\"", "", v_THANKS);
			v_THANKS = new IDVariant("Grazie per la collaborazione,");
			MainFrm.DTTObj.AddAssignNewValue ("2F785DC7-DCF2-4E64-A055-F8F3DFA76BF1", "780501D9-8624-435B-9BF7-74AA31818B10", v_THANKS);
			//Assign "thanks2" = descr Ditta
			IDVariant v_THANKS2 = null;
			MainFrm.DTTObj.AddAssign ("157919A4-ABFB-4D62-8182-030173582196", "thanks2 := descr Ditta", "", v_THANKS2);
			MainFrm.DTTObj.AddToken ("157919A4-ABFB-4D62-8182-030173582196", "06EAA1FD-FCDF-4B92-B752-A7821D9648A3", 1376256, "descr Ditta", new IDVariant(v_DESCRDITTA));
			v_THANKS2 = new IDVariant(v_DESCRDITTA);
			MainFrm.DTTObj.AddAssignNewValue ("157919A4-ABFB-4D62-8182-030173582196", "61951F4D-D023-422C-9178-1C22E1FD0112", v_THANKS2);
			//Assign "survey Language" = C??
			IDVariant v_SURVEYLANGUA = new IDVariant(0, 5);
			MainFrm.DTTObj.AddAssign ("2FCCBF82-8766-4A61-A6FE-CFCEEFA66293", "survey Language := C??", "", v_SURVEYLANGUA);
			MainFrm.DTTObj.AddAssignNewValue ("2FCCBF82-8766-4A61-A6FE-CFCEEFA66293", "2CF8C39E-212B-41B4-8CFB-787447B63709", v_SURVEYLANGUA);
			//Assign "surveylink" = Qsurvey Login Token.create Link("takeSurvey", Doc ID To Guid(ID), survey Language, ??)
			IDVariant v_SURVEYLINK = null;
			MainFrm.DTTObj.AddAssign ("0A3EA4DD-97EA-43B8-A897-C3F1419485EE", "surveylink := Qsurvey Login Token.create Link (takeSurvey, Doc ID To Guid (ID), survey Language, ??)", "", v_SURVEYLINK);
			MainFrm.DTTObj.AddToken ("0A3EA4DD-97EA-43B8-A897-C3F1419485EE", "F0E39433-9639-44B3-AAC4-5C125D68D8C7", 589824, "takeSurvey", new IDVariant("takeSurvey"));
			MainFrm.DTTObj.AddToken ("0A3EA4DD-97EA-43B8-A897-C3F1419485EE", "B66D830D-735D-4185-A7BC-DEDFD8B5E3D6", 1376256, "ID", getID());
			MainFrm.DTTObj.AddToken ("0A3EA4DD-97EA-43B8-A897-C3F1419485EE", "2CF8C39E-212B-41B4-8CFB-787447B63709", 1376256, "survey Language", v_SURVEYLANGUA);
			// The link carries this document's ID converted to a GUID, so the button opens this
			// particular survey.
			v_SURVEYLINK = QsurveyLoginToken.createLink(new IDVariant("takeSurvey"), new IDVariant(GUID.DocID2GUID(getID().stringValue())), v_SURVEYLANGUA, new IDVariant(0L), MainFrm, IMDB);
			MainFrm.DTTObj.AddAssignNewValue ("0A3EA4DD-97EA-43B8-A897-C3F1419485EE", "08A16B9B-0DA6-4318-B67B-691FE863B306", v_SURVEYLINK);
			//Assign "em" = Qsurvey Classes Email Message Factory.create Email Message(subject, recipient Address)
			EmailMessage v_EM = null;
			MainFrm.DTTObj.AddAssign ("5BA9133C-D2FE-424C-ADF5-A9969DB28DC0", "em := Qsurvey Classes Email Message Factory.create Email Message (subject, recipient Address)", "", v_EM);
			MainFrm.DTTObj.AddToken ("5BA9133C-D2FE-424C-ADF5-A9969DB28DC0", "4B3483B6-65E2-4341-B2A2-4A322AA223FA", 1376256, "subject", v_SUBJECT);
			MainFrm.DTTObj.AddToken ("5BA9133C-D2FE-424C-ADF5-A9969DB28DC0", "43B47BE0-B50D-466B-A300-B8D5D72BC9F3", 1376256, "recipient Address", v_RECIPIADDRES);
			// The subject passed here already includes the reminder prefix when solicit is -1.
			v_EM = MainFrm.EMAIMESSFACT.createEmailMessage(v_SUBJECT, v_RECIPIADDRES);
			MainFrm.DTTObj.AddAssignNewValue ("5BA9133C-D2FE-424C-ADF5-A9969DB28DC0", "9D4CDFB4-878D-4675-B98A-368B3458B7A4", v_EM);
			//Assign "tc" = Title Content.create(survey Title)
			TitleContent v_TC = null;
			MainFrm.DTTObj.AddAssign ("860EFFF4-C4C2-43A5-890E-DBBDD00938B0", "tc := Title Content.create (survey Title)", "", v_TC);
			MainFrm.DTTObj.AddToken ("860EFFF4-C4C2-43A5-890E-DBBDD00938B0", "CC67077B-7D6A-47EA-BA39-3BE7F5B397ED", 1376256, "survey Title", v_SURVEYTITLE);
			v_TC = TitleContent.create(v_SURVEYTITLE, MainFrm.NESToolboxObject.MainFrm, MainFrm.NESToolboxObject.IMDB);
			MainFrm.DTTObj.AddAssignNewValue ("860EFFF4-C4C2-43A5-890E-DBBDD00938B0", "4CF8429C-C8A1-4F1E-96DE-C199602FFF1F", v_TC);
			//Assign "greet Content" = Text Content.create(greeting)
			TextContent v_GREETCONTENT = null;
			MainFrm.DTTObj.AddAssign ("1BEFE3D7-8791-4245-B5CC-B6A98F769AA4", "greet Content := Text Content.create (greeting)", "", v_GREETCONTENT);
			MainFrm.DTTObj.AddToken ("1BEFE3D7-8791-4245-B5CC-B6A98F769AA4", "B39A5CB1-29A2-48AC-856F-FCDB4FDB9FA6", 1376256, "greeting", v_GREETING);
			v_GREETCONTENT = TextContent.create(v_GREETING, MainFrm.NESToolboxObject.MainFrm, MainFrm.NESToolboxObject.IMDB);
			MainFrm.DTTObj.AddAssignNewValue ("1BEFE3D7-8791-4245-B5CC-B6A98F769AA4", "1091887E-2AD7-4C5E-9943-AA923B0F5EBB", v_GREETCONTENT);
			//Assign "welcome Message Content" = Text Content.create(Survey Template.Welcomemessage)
			TextContent v_WELCMESSCONT = null;
			MainFrm.DTTObj.AddAssign ("1CC7F0DE-33DD-419C-A323-0865854E9163", "welcome Message Content := Text Content.create (Survey Template.Welcomemessage)", "", v_WELCMESSCONT);
			if (SURVEYTEMPLA != null) {
				MainFrm.DTTObj.AddToken ("1CC7F0DE-33DD-419C-A323-0865854E9163", "D1799C2F-692E-4792-A2B2-A282B0864F3B", 1376256, "Survey Template.Welcomemessage", SURVEYTEMPLA.getWELCOMEMESSA());
			}
			v_WELCMESSCONT = TextContent.create(SURVEYTEMPLA.getWELCOMEMESSA(), MainFrm.NESToolboxObject.MainFrm, MainFrm.NESToolboxObject.IMDB);
			MainFrm.DTTObj.AddAssignNewValue ("1CC7F0DE-33DD-419C-A323-0865854E9163", "58577097-236F-4E67-B69C-AE7F2E9051A2", v_WELCMESSCONT);
			//Assign "text Content" = Text Content.create(text)
			TextContent v_TEXTCONTENT = null;
			MainFrm.DTTObj.AddAssign ("5FA8FEEE-04D1-4E07-8BB5-5EDEED6C875A", "text Content := Text Content.create (text)", "", v_TEXTCONTENT);
			MainFrm.DTTObj.AddToken ("5FA8FEEE-04D1-4E07-8BB5-5EDEED6C875A", "8C74DD8F-A201-42A2-AA68-64620EF0DC74", 1376256, "text", v_TEXT);
			v_TEXTCONTENT = TextContent.create(v_TEXT, MainFrm.NESToolboxObject.MainFrm, MainFrm.NESToolboxObject.IMDB);
			MainFrm.DTTObj.AddAssignNewValue ("5FA8FEEE-04D1-4E07-8BB5-5EDEED6C875A", "109C2657-391C-4E74-91B7-790E6AD712CF", v_TEXTCONTENT);
			//Assign "anonymous Content" = Text Content.create(anonymous)
			TextContent v_ANONYMCONTEN = null;
			MainFrm.DTTObj.AddAssign ("1BE899F5-44B1-4CD2-BB8F-65D593EACBE2", "anonymous Content := Text Content.create (anonymous)", "", v_ANONYMCONTEN);
			MainFrm.DTTObj.AddToken ("1BE899F5-44B1-4CD2-BB8F-65D593EACBE2", "A1CC5FF8-F4ED-4B85-AF24-67D64F626B44", 1376256, "anonymous", v_ANONYMOUS);
			// The anonymous section is built on every call but added to the email only when the
			// template is anonymous.
			v_ANONYMCONTEN = TextContent.create(v_ANONYMOUS, MainFrm.NESToolboxObject.MainFrm, MainFrm.NESToolboxObject.IMDB);
			MainFrm.DTTObj.AddAssignNewValue ("1BE899F5-44B1-4CD2-BB8F-65D593EACBE2", "CB7EC01D-6345-4A88-A8B1-8432642D5236", v_ANONYMCONTEN);
			//Assign "thanks Content" = Text Content.create(thanks)
			TextContent v_THANKSCON1 = null;
			MainFrm.DTTObj.AddAssign ("14740FDB-D3DA-4E11-ACE0-303615F684F7", "thanks Content := Text Content.create (thanks)", "", v_THANKSCON1);
			MainFrm.DTTObj.AddToken ("14740FDB-D3DA-4E11-ACE0-303615F684F7", "780501D9-8624-435B-9BF7-74AA31818B10", 1376256, "thanks", v_THANKS);
			v_THANKSCON1 = TextContent.create(v_THANKS, MainFrm.NESToolboxObject.MainFrm, MainFrm.NESToolboxObject.IMDB);
			MainFrm.DTTObj.AddAssignNewValue ("14740FDB-D3DA-4E11-ACE0-303615F684F7", "8F16741F-D8F6-4DC0-8356-6DD7B0EF154B", v_THANKSCON1);
			//Assign "thanks Content2" = Text Content.create(thanks2)
			TextContent v_THANKSCONTEN = null;
			MainFrm.DTTObj.AddAssign ("087E4CD9-2FA2-4E53-AD28-675EA9A0EE32", "thanks Content2 := Text Content.create (thanks2)", "", v_THANKSCONTEN);
			MainFrm.DTTObj.AddToken ("087E4CD9-2FA2-4E53-AD28-675EA9A0EE32", "61951F4D-D023-422C-9178-1C22E1FD0112", 1376256, "thanks2", v_THANKS2);
			v_THANKSCONTEN = TextContent.create(v_THANKS2, MainFrm.NESToolboxObject.MainFrm, MainFrm.NESToolboxObject.IMDB);
			MainFrm.DTTObj.AddAssignNewValue ("087E4CD9-2FA2-4E53-AD28-675EA9A0EE32", "34834674-8AB5-45EB-BA68-E9080259B109", v_THANKSCONTEN);
			//Assign "bc" = Button Content.create(C"Partecipa!", surveylink)
			ButtonContent v_BC = null;
			MainFrm.DTTObj.AddAssign ("76310FFE-8E28-4891-B4A4-28A77CB8B382", "bc := Button Content.create (\"Partecipa!\", surveylink)", "", v_BC);
			MainFrm.DTTObj.AddToken ("76310FFE-8E28-4891-B4A4-28A77CB8B382", "08A16B9B-0DA6-4318-B67B-691FE863B306", 1376256, "surveylink", v_SURVEYLINK);
			v_BC = ButtonContent.create(new IDVariant("Partecipa!"), v_SURVEYLINK, MainFrm.NESToolboxObject.MainFrm, MainFrm.NESToolboxObject.IMDB);
			MainFrm.DTTObj.AddAssignNewValue ("76310FFE-8E28-4891-B4A4-28A77CB8B382", "E9233FA1-0567-4518-8723-38D2931B1684", v_BC);
			//SubProc em.add Content
			MainFrm.DTTObj.AddSubProc ("858AAE31-2E68-49B9-9F03-F057FB871824", "em.add Content", "");
			// Sections are added in this sequence: title, greeting, welcome message, instructions,
			// optional anonymity note, thanks, the descr Ditta line, then the button. Moving a
			// call changes where that section sits in the message.
			v_EM.addContent(v_TC);
			//SubProc em.add Content
			MainFrm.DTTObj.AddSubProc ("87B1A147-E8C5-4BF4-8B2A-DEE5B67E1E99", "em.add Content", "");
			v_EM.addContent(v_GREETCONTENT);
			//SubProc em.add Content
			MainFrm.DTTObj.AddSubProc ("F0701585-F66A-4E6D-BC4D-512529B89D4B", "em.add Content", "");
			v_EM.addContent(v_WELCMESSCONT);
			//SubProc em.add Content
			MainFrm.DTTObj.AddSubProc ("8093577D-8B42-484A-A175-5E7DF6978C1A", "em.add Content", "");
			v_EM.addContent(v_TEXTCONTENT);
			MainFrm.DTTObj.AddIf ("29AD791A-06A9-429A-B8B0-ECADAA3C7C59", "IF Survey Template.Anonymous", "");
			if (SURVEYTEMPLA != null) {
				MainFrm.DTTObj.AddToken ("29AD791A-06A9-429A-B8B0-ECADAA3C7C59", "D1799C2F-692E-4792-A2B2-A282B0864F3B", 1376256, "Survey Template.Anonymous", SURVEYTEMPLA.getANONYMOUS().booleanValue());
			}
			// SURVEYTEMPLA is read again without a guard, but a null template would already have
			// failed at the requires Email step.
			if (SURVEYTEMPLA.getANONYMOUS().booleanValue()) {
				MainFrm.DTTObj.EnterIf ("29AD791A-06A9-429A-B8B0-ECADAA3C7C59", "IF Survey Template.Anonymous", "");
				//SubProc em.add Content
				MainFrm.DTTObj.AddSubProc ("DC78B859-E555-4ACA-9D93-1237223329FA", "em.add Content", "");
				v_EM.addContent(v_ANONYMCONTEN);
			}
			MainFrm.DTTObj.EndIfBlk ("29AD791A-06A9-429A-B8B0-ECADAA3C7C59");
			//SubProc em.add Content
			MainFrm.DTTObj.AddSubProc ("E72C8577-E03C-4FDE-9F26-DF38AA5A203C", "em.add Content", "");
			v_EM.addContent(v_THANKSCON1);
			//SubProc em.add Content
			MainFrm.DTTObj.AddSubProc ("D5ADD742-7EA7-4284-B672-6A6125C03C42", "em.add Content", "");
			v_EM.addContent(v_THANKSCONTEN);
			//SubProc em.add Content
			MainFrm.DTTObj.AddSubProc ("FF7416D0-E275-4E0A-8393-12A0E71D1CFC", "em.add Content", "");
			v_EM.addContent(v_BC);
			//SubProc em.Send
			MainFrm.DTTObj.AddSubProc ("7329530C-7488-4576-B44A-F4FC98743DE2", "em.Send", "");
			// Sending happens before the return. If Send throws, the address is not returned and
			// the caller gets the no-argument IDVariant.
			v_EM.Send();
			//Return (recipient Address)
			MainFrm.DTTObj.AddReturn ("C387485F-95B5-4F65-8669-632E296B3DC2", "RETURN recipient Address", "", v_RECIPIADDRES);
			MainFrm.DTTObj.ExitProc ("9417F175-8D6B-4CB6-B1C4-7F1C9E825CAF", "Send", "Sends the email to the correct recipient", 2, "Survey");
			// The caller gets the address the message was sent to, taken from
			// RECIPIENT.getEMAIL().
			return v_RECIPIADDRES;
		}
		catch (Exception e) {
			MainFrm.DTTObj.AddException ("9417F175-8D6B-4CB6-B1C4-7F1C9E825CAF", "Send", "Sends the email to the correct recipient", e);
			MainFrm.ErrObj.ProcError ("Survey", "Send", e);

		}
		MainFrm.DTTObj.ExitProc ("9417F175-8D6B-4CB6-B1C4-7F1C9E825CAF", "Send", "Sends the email to the correct recipient", 2, "Survey");
		return new IDVariant();
	}

	/*
	 * Survey document: it loads its recipient, submits itself, rebuilds its linked QappData and can be
	 * found again from a QappData GUID. Every procedure except CleanUpStructure writes entry,
	 * assignments and exit to MainFrm.DTTObj; outer errors go to ErrObj.ProcError and produce -1, or
	 * null for the static loader.
	 */
	
	//////////////////// RECIPIENT RELATED METHODS ///////////////////
	
	public int loadRecipient()
	    {
	    // step 0: local variables declaration
        int returnStatus = 0;
	    
	    try
	        {
	       
	        // step 1: data trace procedure entry
	        
	        if(! MainFrm.DTTObj.EnterProc("4D497595-78C0-4FFB-82EC-17053515C472",
                "load Recipient",
                "" ,
                3,
                "Survey"))
            {
            // When tracing refuses entry, nothing is loaded and 0 is returned, the same as
            // success.
            return returnStatus;
            }
	        
	        // step 1: Set this.Recipient to a new Recipient.
	        
	        MainFrm.DTTObj.AddAssign("2AC33111-623F-42DE-9A09-9DE53F46A7B1",
                "Recipient := new ()",
                "",
                RECIPIENT);
	        
	        // A fresh Recipient replaces any previous one on every call, even when the load below
	        // then fails.
	        RECIPIENT = new Recipient(this.MainFrm,this.IMDB);
	        
	        MainFrm.DTTObj.AddAssignNewValue("2AC33111-623F-42DE-9A09-9DE53F46A7B1",
                "337E3B71-5B22-4128-9C63-C6B4AC07684F",
                RECIPIENT);
	        
	        // step 2: Set this.Recipient's ID to Survey's RecipientID.
	        
	        MainFrm.DTTObj.AddAssign("6A59764D-3807-404B-929D-AF52FF751E7F",
                "Recipient.ID := Recipient ID",
                "",
                RECIPIENT.getID());
	        
	        MainFrm.DTTObj.AddToken("6A59764D-3807-404B-929D-AF52FF751E7F",
                "FEF84DBC-BD6E-4585-A378-DEEDBD95E667",
                1376256,
                "Recipient ID",
                new IDVariant(this.getRECIPIENTID()));
	        
	        RECIPIENT.setID(new IDVariant(this.getRECIPIENTID()));
	        
	        MainFrm.DTTObj.AddAssignNewValue("6A59764D-3807-404B-929D-AF52FF751E7F",
                "337E3B71-5B22-4128-9C63-C6B4AC07684F",
                RECIPIENT.getID());
	        
	        // Failures in the load and in copying the descriptions are handled by the inner catch.
	        // That catch only traces them, and the method still reaches its normal exit and
	        // returns 0.
	        try
	            {
	            // step 3: Load the recipient and its additional info 
	            
	            MainFrm.DTTObj.AddSubProc("5A17F5F1-8AA6-4313-B9BB-8C2537B89F9B",
                    "Recipient.Load From DB",
                    "");
	            
	            RECIPIENT.LoadFromDB();
	            
	            MainFrm.DTTObj.AddSubProc("C49FAEFD-F943-4B72-B7E8-3B9597F7BFB6",
                    "Recipient.load Additional Properties",
                    "");
	            
	            RECIPIENT.loadAdditionalProperties();
	            
	            MainFrm.DTTObj.AddAssign("08448917-2C18-4B15-AB8F-B945F11D4EE6",
                    "Recipient Description := Recipient.Description",
                    "",
                    getRECIPIDESCRI());
	            
	            if (RECIPIENT != null)
                    {
                    MainFrm.DTTObj.AddToken("08448917-2C18-4B15-AB8F-B945F11D4EE6",
                        "337E3B71-5B22-4128-9C63-C6B4AC07684F",
                        1376256,
                        "Recipient.Description",
                        RECIPIENT.getDESCRIPTION());
                    }
	            
	            this.setRECIPIDESCRI(RECIPIENT.getDESCRIPTION());
	            
	            MainFrm.DTTObj.AddAssignNewValue("08448917-2C18-4B15-AB8F-B945F11D4EE6",
                    "676212E1-C23E-4119-A0D5-34D23B624723",
                    this.getRECIPIDESCRI());
	            
	            MainFrm.DTTObj.AddAssign("408CA768-A8D4-4363-A9F2-2D8D9E60480D",
                    "Recipient Company Description := Recipient.Company Description",
                    "",
                    this.getRECICOMPDESC());
	            
	            if (RECIPIENT != null)
                    {
                    MainFrm.DTTObj.AddToken("408CA768-A8D4-4363-A9F2-2D8D9E60480D",
                        "337E3B71-5B22-4128-9C63-C6B4AC07684F",
                        1376256,
                        "Recipient.Company Description",
                        RECIPIENT.getCOMPANDESCRI());
                    }
	            
	            this.setRECICOMPDESC(RECIPIENT.getCOMPANDESCRI());
	            
	            MainFrm.DTTObj.AddAssignNewValue("408CA768-A8D4-4363-A9F2-2D8D9E60480D",
                    "79737B6E-4055-4FF1-AF4A-12E57B18CA67",
                    this.getRECICOMPDESC());
	            
	            } // end of try
	            
	            catch (Exception ex) // catch errors
	                {
                    MainFrm.DTTObj.AddException("32C7C117-5179-483F-8748-D857CF56F3A5",
                        "CATCH",
                        "",
                        ex,
                        true);
	                // After this, RECIPIENT is the new object holding only the ID, and the two
	                // description fields keep whatever they held before. Callers cannot tell from
	                // the return value that the load failed.
	                MainFrm.DTTObj.Add(new IDVariant("Cannot load the recipient, probably because the survey is Anon").stringValue(),
                        new IDVariant(999L).intValue(),
                        new IDVariant(2L).intValue());
	                }   // end of catch 

	    // step 5: data trace procedure exit
        MainFrm.DTTObj.ExitProc("4D497595-78C0-4FFB-82EC-17053515C472",
            "load Recipient", "", 3, "Survey");
            return returnStatus;


	        } // end of try
	    
	    // step x: error handling
	    
	    catch (Exception ex) // all other errors
	        {
	        MainFrm.DTTObj.AddException("4D497595-78C0-4FFB-82EC-17053515C472",
                "load Recipient", "", ex);
	        MainFrm.ErrObj.ProcError("Survey","loadRecipient",ex); 
	        MainFrm.DTTObj.ExitProc("4D497595-78C0-4FFB-82EC-17053515C472",
                "load Recipient", "", 3, "Survey");
            return -1;
	        } // end of catch 
	    
	    } // end of load Recipient()
	
	
	/**
	 * Walks every property of this document's metadata and, for each tag beginning with "VALUE",
	 * clears the UI name and makes it nullable. It writes no data trace and returns 0, or -1 after
	 * reporting an exception, for example a null descriptor.
	 */
	public int CleanUpStructure()
    {
    
    try
    {
    
    DOMDObj descriptor = null;
    
    descriptor = this.GetMD();
    
    // The counter runs from 0 to GetNumProp() - 1, and the count is read again on each pass. With
    // 4 properties it visits 0, 1, 2 and 3.
    for (IDVariant i = new IDVariant(0,1);i.compareTo(new IDVariant(descriptor.GetNumProp()),true) < 0;i=IDL.Add(i,new IDVariant(1L)))
        {
        
        DOMDProp prop = null;
        
        prop = descriptor.GetProp(i.intValue());
        
        // properties whose tag starts with "VALUE" lose their UI name and become nullable
        if (prop != null && IDL.SubStr(new IDVariant(prop.ObjTag),new IDVariant(1L),new IDVariant(5L)).equals(new IDVariant("VALUE"),true))
            {
            prop.UIName = new IDVariant("").stringValue();
            
            // -1 stands for true, as in Submit, so the property becomes nullable.
            prop.Nullable = new IDVariant(-1L).booleanValue();
            
            } // end "if (prop != null...)"
        
        } // end for (IDVariant i...)
    
    } // end of try
    
    // step x: error handling
    
    catch (Exception ex) // all other errors
    	{
    	MainFrm.ErrObj.ProcError("Survey","CleanUpStructure",ex); 
        return -1;
        } // end of catch 
    
    return 0;
    
    } // end of CleanUpStructure()

	
	///////////////////////////////// SUBMIT ///////////////////////////////////////
	
	
	
	public int Submit()
	    {
	    // step 0: local variables declaration
        int returnStatus = 0;
	    
	    try
	        {
	       
	        // step 1: data trace procedure entry
	        
	        if(! MainFrm.DTTObj.EnterProc("FD43A975-6DD6-49EC-8C24-9B7C603B79CD",
                "Submit",
                "Fired by User to submit the Survey after compilation is done" ,
                3,
                "Survey"))
            {
            // When tracing refuses entry, nothing is submitted and 0 is returned, the same as
            // success.
            return returnStatus;
            }
	        
	        // step 1: Set the current systemDate and systemTime as the submitDateTime property of the survey
	        
	        MainFrm.DTTObj.AddAssign("D619B7C9-E20D-4817-B1E3-E4E18AEAF9A9",
                "Submitdatetime := Now ()",
                "",
                this.getSUBMITDATETI());
	        
	        // The submission time and the Submitted flag are set first, so computeResult and the
	        // save already see the survey as submitted.
	        this.setSUBMITDATETI(IDL.Now());
	        
	        MainFrm.DTTObj.AddAssignNewValue("D619B7C9-E20D-4817-B1E3-E4E18AEAF9A9",
                "7B330512-7D2B-4F2D-8E07-E52734C4B7CF",
                this.getSUBMITDATETI());
	        
	        // step 2: Set the 'submitted' property to true.
	        
	        MainFrm.DTTObj.AddAssign("D438FBEB-5B8D-4CEE-862E-6FC0168B148C",
                "Submitted := true",
                "",
                this.getSUBMITTED());
	        
	        MainFrm.DTTObj.AddToken("D438FBEB-5B8D-4CEE-862E-6FC0168B148C",
                "78B75DA3-DBDF-11D4-900E-726096000000",
                589824,
                "true",
                new IDVariant(-1L));
	        
	        // -1 is the value used for true, matching the "true" token traced just above.
	        this.setSUBMITTED(new IDVariant(-1L));
	        
	        MainFrm.DTTObj.AddAssignNewValue("D438FBEB-5B8D-4CEE-862E-6FC0168B148C",
                "83733B83-1AC8-417A-A0B7-13AD87B0AFE4",
                this.getSUBMITTED());
	        
	        
	        // step 3: call the procedure that Computes the Result
	        
	        MainFrm.DTTObj.AddSubProc("17C30EFD-891C-42BA-AAFF-AF34CA7671AC",
                "Survey.compute Result",
                "");
	        
	        // The result is computed before SaveToDB so that it goes out in the same save. The
	        // decision insert, webhook, QappData save and email run only after the save has
	        // succeeded.
	        this.computeResult();
	        
	       	        
	        // step 5: save the survey to DB
	        
	        MainFrm.DTTObj.AddSubProc("5C0D6BF0-36D3-4CE9-AF67-69229D7A98C4",
                "Survey.Save To DB",
                "");
	        
	        MainFrm.DTTObj.AddParameter("5C0D6BF0-36D3-4CE9-AF67-69229D7A98C4",
                "20D9C760-BF99-4504-A4BD-BEE5756DFA1E",
                "Children Level",
                new IDVariant(1L));
	        
	        MainFrm.DTTObj.AddParameter("5C0D6BF0-36D3-4CE9-AF67-69229D7A98C4",
                "68C58A3B-AA77-470D-8614-C361AE009EB6",
                "Revalidate",
                new IDVariant(0L).booleanValue());
	        
	        // Children level 1 and no revalidation, as in the traced parameters. A refused save
	        // stops the steps that follow; its errors stay on the survey for the form to show.
	        if (!this.SaveToDB(new IDVariant(1L).intValue(),new IDVariant(0L).booleanValue()))
	            throw new Exception(this.GetErrors());
	        
	        // step 6: insert the result based survey decision
	        
	        MainFrm.DTTObj.AddSubProc("D506BF30-4338-4486-8C87-7936DBAF995D",
                "Survey.Insert Result Based Survey Decision",
                "");
	        
	        this.InsertResultBasedSurveyDecision();
	        
	        // step 6 bis: submitWebhookData
	        
	        MainFrm.DTTObj.AddSubProc("16F8172E-3A1A-47FF-834C-03443CC276D7",
                "Survey.submit Webhook Data",
                "");
	        
	        this.submitWebhookData();
	        
	        // step 6 ter: saveSubmissionQappData
	        
	        MainFrm.DTTObj.AddSubProc("E7976DD8-808C-40A0-943C-659357F995C0",
                "Survey.Save Submission Qapp Data",
                "");
	        
	        // null is passed here, while recomputeRelatedQAppData passes an already prepared
	        // QappData to the same method.
	        this.SaveSubmissionQappData(null);
	        
	        // step 7: end of survey email
	        
	        MainFrm.DTTObj.AddSubProc("CA8011F0-54B3-49D2-9027-3B8FA27F7EE8",
                "Survey.end Survey Email",
                "");
	        
	        this.endSurveyEmail(new IDVariant(0L));
	        
	        // step 8: data trace procedure exit
	        
	        MainFrm.DTTObj.ExitProc("FD43A975-6DD6-49EC-8C24-9B7C603B79CD",
                "Submit", "Fired by User to submit the Survey after compilation is done",
                3, "Survey");
	        return returnStatus;



	        } // end of try
	    
	    // step x: error handling
	    
	    catch (Exception ex) // all other errors
	        {
	        MainFrm.DTTObj.AddException("FD43A975-6DD6-49EC-8C24-9B7C603B79CD",
                "Submit", "Fired by User to submit the Survey after compilation is done",
                ex);
	        MainFrm.ErrObj.ProcError("Survey","Submit",ex); 
	        MainFrm.DTTObj.ExitProc("FD43A975-6DD6-49EC-8C24-9B7C603B79CD",
                "Submit", "Fired by User to submit the Survey after compilation is done",
                3, "Survey");
            // Steps finished before the exception, including the save, are not undone here; the
            // method only reports -1.
            return -1;
	        } // end of catch 
	    
	    } // end of Submit()
	
	
	public int recomputeRelatedQAppData()
        {
        // step 0: local variables declaration
        int returnStatus = 0;
        
        try
            {
           
            // step 1: data trace procedure entry
            
            if(! MainFrm.DTTObj.EnterProc("0A5B093F-A3A8-4DB6-BBAF-6436FB52F179",
                "recompute Related QApp Data",
                "this procedure loads the QAppData related to the current Survey and it creates again the QappData updated\n" ,
                3,
                "Survey"))
                return returnStatus;
            
            
            // step 2: crea il QAppData associato a questo survey
            
            QappData surveyQappData = null;
            
            MainFrm.DTTObj.AddAssign("2BD821F5-5627-493E-B58A-34D5DCD885BB",
                "survey QApp Data := new ()",
                "",
                surveyQappData);
            
            // Built with the QappCore module's MainFrm and IMDB rather than this survey's.
            surveyQappData = new QappData(MainFrm.QappCoreObject.MainFrm,MainFrm.QappCoreObject.IMDB);
            
            MainFrm.DTTObj.AddAssignNewValue("2BD821F5-5627-493E-B58A-34D5DCD885BB",
                "8E2E2E99-9460-4BCF-8C84-AADB956ADEA6",
                surveyQappData);
            
            // step 3: il QappData deve avere la proprieta' STYLE ID assegnata pari a SUBMITTED
            // e la proprieta' PRIVATE DATA assegnata in questo modo: 
            //
            //format message ("SurveyID:|1", doc ID to GUID (ID))
            
            MainFrm.DTTObj.AddAssign("2459186C-96A2-4160-99FD-5D6B8D3EDC1B",
                "survey QApp Data.STYLE ID := SUBMITTED",
                "",
                surveyQappData.getSTYLEID());
            
            MainFrm.DTTObj.AddToken("2459186C-96A2-4160-99FD-5D6B8D3EDC1B",
                "30184A4E-162F-4165-9FB0-46CEA8B348EC",
                589824,
                "SUBMITTED",
                new IDVariant("QsurveySubmitted"));
            
            surveyQappData.setSTYLEID(new IDVariant("QsurveySubmitted")); // QsurveySubmitted
            
            MainFrm.DTTObj.AddAssignNewValue("2459186C-96A2-4160-99FD-5D6B8D3EDC1B",
                "8E2E2E99-9460-4BCF-8C84-AADB956ADEA6",
                surveyQappData.getSTYLEID());
            
            MainFrm.DTTObj.AddAssign("848F2459-0191-4ACD-91A5-E8846E6DFFE4",
                "survey QApp Data.PRIVATE DATA := Format Message (\"SurveyID:|1\", Doc ID To Guid (ID), ??, ??, ??, ??)",
                "",
                surveyQappData.getPRIVATEDATA());
            
            MainFrm.DTTObj.AddToken("848F2459-0191-4ACD-91A5-E8846E6DFFE4",
                "B66D830D-735D-4185-A7BC-DEDFD8B5E3D6",
                1376256,
                "ID",
                this.getID());
            
            // |1 is replaced by the GUID of this survey's document ID, giving "SurveyID:" followed
            // by that GUID. loadFromQappDataGUID splits this text at ':' to find the survey again,
            // so both places must keep the same layout.
            surveyQappData.setPRIVATEDATA(IDL.FormatMessage(new IDVariant("SurveyID:|1"),new IDVariant(GUID.DocID2GUID(this.getID().stringValue()))));
            
            MainFrm.DTTObj.AddAssignNewValue("848F2459-0191-4ACD-91A5-E8846E6DFFE4",
                "8E2E2E99-9460-4BCF-8C84-AADB956ADEA6",
                surveyQappData.getPRIVATEDATA());
            
            try
                {
                MainFrm.DTTObj.AddSubProc("71B1B375-0B6A-46C5-AB56-26F2A35AE6AC",
                    "survey QApp Data.Load From DB",
                    "");
                
                // STYLE ID and PRIVATE DATA are set before this load, which finds the row that
                // Submit saved. Without one (a survey not yet submitted) nothing is saved below.
                surveyQappData.LoadFromDB();
                } // end of try
            catch(Exception ex)
                {
                // load errors are ignored
                }

            
            // step 4: save the submission QappData again
            
            MainFrm.DTTObj.AddSubProc("F74EE0FF-4DEF-4527-9DF3-A4B991827DF5",
                "Survey.Save Submission Qapp Data",
                "2 redo save Submission QappData");
        
            if (surveyQappData.Loaded())
            this.SaveSubmissionQappData(surveyQappData);

            // step 5: data trace procedure exit
            
            MainFrm.DTTObj.ExitProc("0A5B093F-A3A8-4DB6-BBAF-6436FB52F179",
                "recompute Related QApp Data",
                "this procedure loads the QAppData related to the current Survey and it creates again the QappData updated\n",
                3, "Survey");
            return returnStatus;

            } // end of try
        
        // step x: error handling
        
        catch (Exception ex) // all other errors
            {
            MainFrm.DTTObj.AddException("0A5B093F-A3A8-4DB6-BBAF-6436FB52F179",
                "recompute Related QApp Data",
                "this procedure loads the QAppData related to the current Survey and it creates again the QappData updated\n",
                ex);
            MainFrm.ErrObj.ProcError("Survey","recomputeRelatedQAppData",ex); 
            MainFrm.DTTObj.ExitProc("0A5B093F-A3A8-4DB6-BBAF-6436FB52F179",
                "recompute Related QApp Data",
                "this procedure loads the QAppData related to the current Survey and it creates again the QappData updated\n",
                3, "Survey");
            return -1;
            } // end of catch 
        
        } // end of recompute Related QApp Data()
	
	
	/**
	 * Static loader. It returns null when tracing refuses entry or an outer error occurs, and null
	 * or a partly loaded survey when the inner steps fail.
	 */
	public static Survey loadFromQappDataGUID(IDVariant QappDataGUID, MyWebEntryPoint MainFrm, IMDBObj IMDB)
        {
        
        try
            {
           
            // step 1: data trace procedure entry
            
            if(! MainFrm.DTTObj.EnterProc("9CD239D8-0B00-4E0B-A9FE-B560C2F074D4",
                "load From Qapp Data GUID",
                "Loads a Survey given the GUID of the QappData stored in Qualibus" ,
                2,
                "Survey"))
                return null;
            
            
            MainFrm.DTTObj.AddParameter("9CD239D8-0B00-4E0B-A9FE-B560C2F074D4",
                "E8AF1CEB-3D55-4ED5-A478-EA7BE9E1DEAD",
                "Qapp Data GUID",
                QappDataGUID);
            
            // step 1: predisponi il valore di ritorno nel caso di malfunzionamenti.
            
            Survey survey = null;
            
            MainFrm.DTTObj.AddAssign("4B05FF03-7296-4C32-8718-569CD7AF116F",
                "s1 := null",
                "",
                survey);
            
            MainFrm.DTTObj.AddAssignNewValue("4B05FF03-7296-4C32-8718-569CD7AF116F",
                "FDB67C8B-0925-4B5C-A901-DCE23ABCCAB7",
                survey);
            
            // step2: localizza il QAppData tramite GUID
            
            QappData qd = null;
            
            MainFrm.DTTObj.AddAssign("C281A5FE-B70F-462D-8512-D47E920B6A4E",
                "qd := new ()",
                "",
                qd);
            
            // The QappData is built with the QappCore module's own MainFrm and IMDB, while Get
            // below uses the caller's.
            qd = new QappData(MainFrm.QappCoreObject.MainFrm,MainFrm.QappCoreObject.IMDB);
            
            MainFrm.DTTObj.AddAssignNewValue("C281A5FE-B70F-462D-8512-D47E920B6A4E",
                "8DDD18AC-945D-45D4-B4E0-978DAF91A413",
                qd);
            
            MainFrm.DTTObj.AddAssign("FF4B6835-DD4E-4B1E-81E9-F60D3135782B",
                "qd.GUID := Qapp Data GUID",
                "",
                qd.getGUID());
            
            MainFrm.DTTObj.AddToken("FF4B6835-DD4E-4B1E-81E9-F60D3135782B",
                "E8AF1CEB-3D55-4ED5-A478-EA7BE9E1DEAD",
                1376256,
                "Qapp Data GUID",
                new IDVariant(QappDataGUID));
            
            qd.setGUID(new IDVariant(QappDataGUID));
            
            MainFrm.DTTObj.AddAssignNewValue("FF4B6835-DD4E-4B1E-81E9-F60D3135782B",
                "8DDD18AC-945D-45D4-B4E0-978DAF91A413",
                qd.getGUID());
            
            // Every failure from here on is swallowed, including a missing QappData, a PRIVATE
            // DATA without a usable GUID, or a null from Get that makes the next call throw. The
            // caller then gets null or a partly loaded survey, never an error report.
            try
                {
                MainFrm.DTTObj.AddSubProc("2EFE02CE-465B-445A-B08B-E9CBCBE16B6D",
                    "qd.Load From DB",
                    "");
                
                MainFrm.DTTObj.AddParameter("2EFE02CE-465B-445A-B08B-E9CBCBE16B6D",
                    "118B98C7-DFD1-4701-943D-FD52B4AACAF3",
                    "Children Level",
                    new IDVariant(0L));
                
                qd.LoadFromDB(new IDVariant(0L).intValue());
                
                
                // step 3: localizza il survey GUID a partire dal QAppdata
                
                
                IDVariant surveyId = null;
                
                MainFrm.DTTObj.AddAssign("C497FF5B-D291-4B5B-B1A6-69FACC1C8E16",
                    "survey ID := SH.right Up To Delimiter (qd.PRIVATE DATA, \":\", ??)",
                    "",
                    surveyId);
                
                if (qd != null)
                    {
                    MainFrm.DTTObj.AddToken("C497FF5B-D291-4B5B-B1A6-69FACC1C8E16",
                        "8DDD18AC-945D-45D4-B4E0-978DAF91A413",
                        1376256,
                        "qd.PRIVATE DATA",
                        qd.getPRIVATEDATA());
                    }
                
                // PRIVATE DATA is split here at the ':' delimiter. recomputeRelatedQAppData writes
                // it as "SurveyID:" followed by the survey GUID, and that GUID is what GUID2DocID
                // must receive below, so changing the layout on either side breaks this lookup.
                surveyId = SH.rightUpToDelimiter(qd.getPRIVATEDATA(),new IDVariant(":"),new IDVariant(1L),MainFrm.NESToolboxObject.MainFrm,MainFrm.NESToolboxObject.IMDB);
                
                MainFrm.DTTObj.AddAssignNewValue("C497FF5B-D291-4B5B-B1A6-69FACC1C8E16",
                    "F37852F1-26A3-472A-A0AF-652E6E97E228",
                    surveyId);
                
                // step 4: ora che sappiamo il GUID, possiamo scaricare il survey interessato come DocID
                
                MainFrm.DTTObj.AddAssign("323DC1EA-1B62-4FBD-BFAA-4417CAB95D55",
                    "s1 := Survey.Get (Guid To Doc ID (survey ID))",
                    "",
                    survey);
                
                MainFrm.DTTObj.AddToken("323DC1EA-1B62-4FBD-BFAA-4417CAB95D55",
                    "F37852F1-26A3-472A-A0AF-652E6E97E228",
                    1376256,
                    "survey ID",
                    surveyId);
                
                survey = Get(new IDVariant(GUID.GUID2DocID(surveyId.stringValue())),MainFrm,IMDB);
                
                MainFrm.DTTObj.AddAssignNewValue("323DC1EA-1B62-4FBD-BFAA-4417CAB95D55",
                    "FDB67C8B-0925-4B5C-A901-DCE23ABCCAB7",
                    survey);
                
                MainFrm.DTTObj.AddSubProc("BCBE49E6-B632-417E-97CB-719031A4F549",
                    "s1.Load Additional Properties",
                    "");
                
                // survey is assigned before this call, so if loading the additional properties throws,
                // the survey is still returned instead of null.
                survey.LoadAdditionalProperties();
                                         
                
                } // end of try
            catch(Exception ex)
                {
                }
            // step 5: data trace return value and procedure exit
            
            MainFrm.DTTObj.AddReturn("5F5C330D-8DB2-4D02-BDCA-CC3992D153BA",
                "RETURN s1",
                "",
                survey);
            
            MainFrm.DTTObj.ExitProc("9CD239D8-0B00-4E0B-A9FE-B560C2F074D4",
                "load From Qapp Data GUID",
                "Loads a Survey given the GUID of the QappData stored in Qualibus",
                2, "Survey");
            return survey;


            } // end of try
        
        // step x: error handling
        
        catch (Exception ex) // all other errors
            {
            MainFrm.DTTObj.AddException("9CD239D8-0B00-4E0B-A9FE-B560C2F074D4",
                "load From Qapp Data GUID",
                "Loads a Survey given the GUID of the QappData stored in Qualibus",
                ex);
            MainFrm.ErrObj.ProcError("Survey","loadFromQappDataGUID",ex); 
            MainFrm.DTTObj.ExitProc("9CD239D8-0B00-4E0B-A9FE-B560C2F074D4",
                "load From Qapp Data GUID",
                "Loads a Survey given the GUID of the QappData stored in Qualibus",
                2, "Survey");
            return null;
            } // end of catch 
        
        } // end of load From Qapp Data GUID()

    /**
     * Saves the Qapp Data that records the submission of this survey.
     */
    private int SaveSubmissionQappData( QappData existingQappData ) {

        StringBuffer SQL = new StringBuffer();
        int TransCount = 0;
        int ReturnStatus = 0;
        try {

            TransCount = 0;
            // If tracing refuses entry, the method returns 0 without saving anything. Every other
            // exit calls ExitProc first to keep the trace balanced. The result is 0 after a save
            // or a skip, and -1 only when an exception is caught.
            if ( !MainFrm.DTTObj.EnterProc( "DE596739-470C-4113-B869-048795197171", "Save Submission Qapp Data", "Save Qapp Data for survey submission", 3, "Survey" ) )
                return 0;
            MainFrm.DTTObj.AddParameter( "DE596739-470C-4113-B869-048795197171", "571CF6CC-3BA5-4DFA-A600-135C29CA483C", "existing Qapp Data", existingQappData );


            IDVariant v_HASALIQAPDAT = null;
            MainFrm.DTTObj.AddAssign( "420AF128-E5DA-4E39-BCAD-EC7933BE0BD5", "has ALinked QApp Data := has Recipient ID ()", "", v_HASALIQAPDAT );
            // <has ALinked QApp Data>has ALinked QApp Data := has Recipient ID ()
            v_HASALIQAPDAT = new com.progamma.IDVariant( this.hasRecipientID() );
            MainFrm.DTTObj.AddAssignNewValue( "420AF128-E5DA-4E39-BCAD-EC7933BE0BD5", "A1E30210-6114-4B1C-A0E5-F55F1C368BFA", v_HASALIQAPDAT );
            MainFrm.DTTObj.AddIf( "0B7C89B2-23E3-4CCF-BFD3-F95B25C69608", "IF C! (has ALinked QApp Data)", "" );
            MainFrm.DTTObj.AddToken( "0B7C89B2-23E3-4CCF-BFD3-F95B25C69608", "A1E30210-6114-4B1C-A0E5-F55F1C368BFA", 1376256, "has ALinked QApp Data", v_HASALIQAPDAT.booleanValue() );
            // A survey with no recipient ID produces no Qapp Data. ExitProc runs before this
            // return so the trace entered above is closed.
            if ( !v_HASALIQAPDAT.booleanValue() ) {
                MainFrm.DTTObj.EnterIf( "0B7C89B2-23E3-4CCF-BFD3-F95B25C69608", "IF C! (has ALinked QApp Data)", "" );

                // <Exit>Exit
                MainFrm.DTTObj.Add( new IDVariant( "QUA QUA QUA" ).stringValue(), new IDVariant( 999L ).intValue(), new IDVariant( 2L ).intValue() );
                MainFrm.DTTObj.ExitProc( "DE596739-470C-4113-B869-048795197171", "Save Submission Qapp Data", "Save Qapp Data for survey submission", 3, "Survey" );
                return 0;
            }
            else {
                MainFrm.DTTObj.EndIfBlk( "0B7C89B2-23E3-4CCF-BFD3-F95B25C69608" );

            }

            QappWeb v_QW = null;
            MainFrm.DTTObj.AddAssign( "D17DE1CB-C10E-4281-8600-66028B5910EA", "qw := Qapp Web.get Qapp Web (Qapp Core Qapp Web.Name)", "", v_QW );
            if ( MainFrm.QappCoreObject.MainFrm.QAPPWEB == null ) {}
                            else {
                                MainFrm.DTTObj.AddToken( "D17DE1CB-C10E-4281-8600-66028B5910EA", "B8097CE9-5E20-489B-83B6-111EC54FA2CF", 1376256, "Qapp Core Qapp Web.Name", MainFrm.QappCoreObject.MainFrm.QAPPWEB.getNAME() );
                            }
            // QAPPWEB must be non-null here. The `QAPPWEB == null` check above only skips the trace
            // token, and a null throws into the catch block.
            v_QW = QappWeb.getQappWeb( MainFrm.QappCoreObject.MainFrm.QAPPWEB.getNAME(), MainFrm.QappCoreObject.MainFrm, MainFrm.QappCoreObject.IMDB );
            MainFrm.DTTObj.AddAssignNewValue( "D17DE1CB-C10E-4281-8600-66028B5910EA", "C70EC367-2BB7-4957-97B3-FBF5AFFE82E6", v_QW );

            QappData v_QD = null;
            MainFrm.DTTObj.AddAssign( "EB1816DA-8A3F-42C3-8A65-1F80E970B0B0", "qd := new ()", "", v_QD );
            v_QD = new QappData( MainFrm.QappCoreObject.MainFrm, MainFrm.QappCoreObject.IMDB );
            MainFrm.DTTObj.AddAssignNewValue( "EB1816DA-8A3F-42C3-8A65-1F80E970B0B0", "4A8F915E-D5A3-4553-AF52-FFF100C86F3F", v_QD );
            MainFrm.DTTObj.AddIf( "F1E671D3-5272-4CE1-841D-DAC75307C2B4", "IF existing Qapp Data and existing Qapp Data.ID QAPP DATA > 0", "" );
            MainFrm.DTTObj.AddToken( "F1E671D3-5272-4CE1-841D-DAC75307C2B4", "571CF6CC-3BA5-4DFA-A600-135C29CA483C", 1376256, "existing Qapp Data", existingQappData != null );
            if ( existingQappData == null ) {}
            else {
                MainFrm.DTTObj.AddToken( "F1E671D3-5272-4CE1-841D-DAC75307C2B4", "571CF6CC-3BA5-4DFA-A600-135C29CA483C", 1376256, "existing Qapp Data.ID QAPP DATA", existingQappData.getIDQAPPDATA() );
            }
            // An existing record is reused only when it is non-null and its ID is above 0; in that
            // case the QappData created above is discarded. Otherwise the fresh object is
            // initialised, so a record with ID 0 or less is never updated in place.
            if ( existingQappData != null && existingQappData.getIDQAPPDATA().compareTo( new IDVariant( 0L ), true ) > 0 ) {
                MainFrm.DTTObj.EnterIf( "F1E671D3-5272-4CE1-841D-DAC75307C2B4", "IF existing Qapp Data and existing Qapp Data.ID QAPP DATA > 0", "" );

                // <Build from existing> qd := existing Qapp Data
                MainFrm.DTTObj.AddAssign( "673DDA01-E5ED-4977-A5EC-F18EAA7D5F40", "qd := existing Qapp Data", "", v_QD );
                MainFrm.DTTObj.AddToken( "673DDA01-E5ED-4977-A5EC-F18EAA7D5F40", "571CF6CC-3BA5-4DFA-A600-135C29CA483C", 1376256, "existing Qapp Data", existingQappData );
                v_QD = existingQappData;
                MainFrm.DTTObj.AddAssignNewValue( "673DDA01-E5ED-4977-A5EC-F18EAA7D5F40", "4A8F915E-D5A3-4553-AF52-FFF100C86F3F", v_QD );
            }
            else {
                MainFrm.DTTObj.EnterElse( "9D8CCD6C-B8FB-46B9-8306-A90680A6BCBB", "ELSE", "", "F1E671D3-5272-4CE1-841D-DAC75307C2B4" );
                // <Create New> qd.Init
                MainFrm.DTTObj.AddSubProc( "3B7E0676-3B6A-4F54-8BD9-3FD35A88EB9E", "qd.Init", "" );
                v_QD.Init();
            }
            MainFrm.DTTObj.EndIfBlk( "F1E671D3-5272-4CE1-841D-DAC75307C2B4" );

            MainFrm.DTTObj.AddAssign( "7E9913F2-3950-4F3E-90C3-860312EB3E39", "qd.STYLE ID := SUBMITTED", "", v_QD.getSTYLEID() );
            MainFrm.DTTObj.AddToken( "7E9913F2-3950-4F3E-90C3-860312EB3E39", "30184A4E-162F-4165-9FB0-46CEA8B348EC", 589824, "SUBMITTED", new com.progamma.IDVariant( "QsurveySubmitted" ) );
            // Every submission record gets this style, whether it is new or reused.
            v_QD.setSTYLEID( new com.progamma.IDVariant( "QsurveySubmitted" ) );
            MainFrm.DTTObj.AddAssignNewValue( "7E9913F2-3950-4F3E-90C3-860312EB3E39", "4A8F915E-D5A3-4553-AF52-FFF100C86F3F", v_QD.getSTYLEID() );
            MainFrm.DTTObj.AddAssign( "37A31625-B018-4213-AED5-D7CD8B802E58", "qd.MAIN ID := Recipient.Qualibus ID", "", v_QD.getMAINID() );
            if ( RECIPIENT == null ) {}
            else {
                MainFrm.DTTObj.AddToken( "37A31625-B018-4213-AED5-D7CD8B802E58", "337E3B71-5B22-4128-9C63-C6B4AC07684F", 1376256, "Recipient.Qualibus ID", RECIPIENT.getQUALIBUSID() );
            }
            // The null checks above only guard the trace tokens. RECIPIENT is dereferenced here
            // unguarded, so a null recipient throws, is reported through ErrObj, and the method
            // returns -1.
            v_QD.setMAINID( RECIPIENT.getQUALIBUSID() );
            MainFrm.DTTObj.AddAssignNewValue( "37A31625-B018-4213-AED5-D7CD8B802E58", "4A8F915E-D5A3-4553-AF52-FFF100C86F3F", v_QD.getMAINID() );
            MainFrm.DTTObj.AddIf( "E3252F3B-338D-41AE-B0FB-C9A9816DAA51", "IF Recipient.Type = Contact", "" );
            if ( RECIPIENT == null ) {}
            else {
                MainFrm.DTTObj.AddToken( "E3252F3B-338D-41AE-B0FB-C9A9816DAA51", "337E3B71-5B22-4128-9C63-C6B4AC07684F", 1376256, "Recipient.Type", RECIPIENT.getTYPE() );
            }
            MainFrm.DTTObj.AddToken( "E3252F3B-338D-41AE-B0FB-C9A9816DAA51", "33FF940F-4864-4C48-B821-E812BB081031", 589824, "Contact", new com.progamma.IDVariant( "Contact" ) );
            // For contacts, MAIN ID is replaced by the account (ID_CONTO) that owns the contact in
            // GCF_CONTATTI. The Qualibus ID set just above remains only for other recipient types.
            if ( RECIPIENT.getTYPE().equals( new IDVariant( "Contact" ), true ) ) {
                MainFrm.DTTObj.EnterIf( "E3252F3B-338D-41AE-B0FB-C9A9816DAA51", "IF Recipient.Type = Contact", "" );

                // Defaults to 0, so a contact with no matching row is saved with MAIN ID 0.
                IDVariant v_VGCFCONIDCON = new IDVariant( 0, 1 );
                MainFrm.DTTObj.AddAssign( "9F5EFBA8-8A64-47AB-B5C9-98922975CC08", "v GCF CONTATTI ID CONTO := 0", "", v_VGCFCONIDCON );
                MainFrm.DTTObj.AddAssignNewValue( "9F5EFBA8-8A64-47AB-B5C9-98922975CC08", "49234006-B334-4978-8F94-EC5EA75BA904", v_VGCFCONIDCON );
                SQL = new StringBuffer();

                SQL.append( "select " );
                SQL.append( "  A.ID_CONTO as GCFCONTIDCON " );
                SQL.append( "from " );
                SQL.append( "  GCF_CONTATTI A " );
                // CSql renders the Qualibus ID as a literal for this connection's database rather
                // than concatenating the raw value.
                SQL.append( "where (A.ID_CONTATTO = " + IDL.CSql( RECIPIENT.getQUALIBUSID(), 1 , MainFrm.QualibusDBObject.DBO()) + ") " );
                MainFrm.DTTObj.AddQuery( "58A78486-4EC2-4984-A018-851A80FDC0E7", "Qualibus DB (Qualibus DB): Select into variables", "", 1280, SQL.toString() );
                IDCachedRowSet QV = MainFrm.QualibusDBObject.DBO().OpenRS( SQL );
                if ( !QV.EOF() ) {
                    QV.MoveNext();
                }
                MainFrm.DTTObj.EndQuery( "58A78486-4EC2-4984-A018-851A80FDC0E7" );
                MainFrm.DTTObj.AddDBDataSource( QV, SQL );
                // The account is read only if the cursor is still on a row after the step above;
                // otherwise the default of 0 stands.
                if ( !QV.EOF() ) {
                    v_VGCFCONIDCON = QV.Get( "GCFCONTIDCON", 1 );
                    MainFrm.DTTObj.AddToken( "58A78486-4EC2-4984-A018-851A80FDC0E7", "49234006-B334-4978-8F94-EC5EA75BA904", 1376256, "v GCF CONTATTI ID CONTO", v_VGCFCONIDCON );
                }
                // Closed before the remaining fields are set; QV is not used again.
                QV.Close();

                MainFrm.DTTObj.AddAssign( "978276B4-E280-43D9-9AF4-57C139FE97E6", "qd.MAIN ID := v GCF CONTATTI ID CONTO", "", v_QD.getMAINID() );
                MainFrm.DTTObj.AddToken( "978276B4-E280-43D9-9AF4-57C139FE97E6", "49234006-B334-4978-8F94-EC5EA75BA904", 1376256, "v GCF CONTATTI ID CONTO", new IDVariant( v_VGCFCONIDCON ) );
                v_QD.setMAINID( new IDVariant( v_VGCFCONIDCON ) );
                MainFrm.DTTObj.AddAssignNewValue( "978276B4-E280-43D9-9AF4-57C139FE97E6", "4A8F915E-D5A3-4553-AF52-FFF100C86F3F", v_QD.getMAINID() );
            }
            MainFrm.DTTObj.EndIfBlk( "E3252F3B-338D-41AE-B0FB-C9A9816DAA51" );

            MainFrm.DTTObj.AddAssign( "DB9E0E50-A41E-4C49-A6BA-B0F1E5808C5E", "qd.ID APPLICAZIONE := qw.ID", "", v_QD.getIDAPPLICAZIO() );
            if ( v_QW == null ) {}
                            else {
                                MainFrm.DTTObj.AddToken( "DB9E0E50-A41E-4C49-A6BA-B0F1E5808C5E", "C70EC367-2BB7-4957-97B3-FBF5AFFE82E6", 1376256, "qw.ID", v_QW.getID() );
                            }
            // v_QW is dereferenced without a check, so a null result from getQappWeb ends in the
            // catch block with -1.
            v_QD.setIDAPPLICAZIO( v_QW.getID() );
            MainFrm.DTTObj.AddAssignNewValue( "DB9E0E50-A41E-4C49-A6BA-B0F1E5808C5E", "4A8F915E-D5A3-4553-AF52-FFF100C86F3F", v_QD.getIDAPPLICAZIO() );
            MainFrm.DTTObj.AddAssign( "01458E57-EF9E-4138-BA37-BCECEF68CE8F", "qd.DATE := Datetime", "", v_QD.getDATE() );
            MainFrm.DTTObj.AddToken( "01458E57-EF9E-4138-BA37-BCECEF68CE8F", "DC2A9D26-75CC-40FE-AA98-9155A8D7C7D6", 1376256, "Datetime", new com.progamma.IDVariant( getDATETIME() ) );
            // Stamped with the survey's creation date (Datetime), which overwrites any date on a
            // reused record.
            v_QD.setDATE( new com.progamma.IDVariant( getDATETIME() ) );
            MainFrm.DTTObj.AddAssignNewValue( "01458E57-EF9E-4138-BA37-BCECEF68CE8F", "4A8F915E-D5A3-4553-AF52-FFF100C86F3F", v_QD.getDATE() );
            MainFrm.DTTObj.AddSwitch( "D70DC022-1124-40FF-96C8-E0D872E47991", "SWITCH (Recipient.Type)", "" );
            if ( RECIPIENT == null ) {}
            else {
                MainFrm.DTTObj.AddToken( "D70DC022-1124-40FF-96C8-E0D872E47991", "337E3B71-5B22-4128-9C63-C6B4AC07684F", 1376256, "Recipient.Type", RECIPIENT.getTYPE() );
            }
            // The switch on a constant always enters default. The CASE branches are the if chain
            // below, and the statements after it run for every recipient type.
            switch (1) {
                default:

                    // Each known recipient type sets KORD ID to the constant named in the trace.
                    // Any other type leaves KORD ID as it came from the existing record or from
                    // Init.
                    if ( RECIPIENT.getTYPE().equals( new IDVariant( "Employee" ) ) ) {
                        MainFrm.DTTObj.EnterSwitch( "ACAF7C0B-1917-4AE6-8355-505E3CCEA174", "CASE Employee:", "" );
                        MainFrm.DTTObj.AddToken( "ACAF7C0B-1917-4AE6-8355-505E3CCEA174", "275AF5B3-3053-41A8-A7F5-68BB7EE33F0C", 589824, "Employee", new com.progamma.IDVariant( "Employee" ) );
                        MainFrm.DTTObj.AddAssign( "ECCB5B6F-6FEF-42BC-B720-687A252D2CCE", "qd.KORD ID := Personale", "", v_QD.getKORDID() );
                        MainFrm.DTTObj.AddToken( "ECCB5B6F-6FEF-42BC-B720-687A252D2CCE", "CCD7A7C7-186D-4481-9A23-3B8AD7EC7011", 589824, "Personale", new com.progamma.IDVariant( 7L ) );
                        v_QD.setKORDID( new com.progamma.IDVariant( 7L ) );
                        MainFrm.DTTObj.AddAssignNewValue( "ECCB5B6F-6FEF-42BC-B720-687A252D2CCE", "4A8F915E-D5A3-4553-AF52-FFF100C86F3F", v_QD.getKORDID() );
                    }
                    else if ( RECIPIENT.getTYPE().equals( new IDVariant( "Contact" ) ) ) {
                        MainFrm.DTTObj.EnterSwitch( "EF73FB81-B445-417F-B914-627FD2CBB4DB", "CASE Contact:", "" );
                        MainFrm.DTTObj.AddToken( "EF73FB81-B445-417F-B914-627FD2CBB4DB", "33FF940F-4864-4C48-B821-E812BB081031", 589824, "Contact", new com.progamma.IDVariant( "Contact" ) );
                        MainFrm.DTTObj.AddAssign( "E4B2D2A7-69A6-447B-AE01-465F6177D380", "qd.KORD ID := Clienti Fornitori", "", v_QD.getKORDID() );
                        MainFrm.DTTObj.AddToken( "E4B2D2A7-69A6-447B-AE01-465F6177D380", "034EAABD-5CD2-49AC-BA44-FEFE36E58B61", 589824, "Clienti Fornitori", new com.progamma.IDVariant( 5L ) );
                        v_QD.setKORDID( new com.progamma.IDVariant( 5L ) );
                        MainFrm.DTTObj.AddAssignNewValue( "E4B2D2A7-69A6-447B-AE01-465F6177D380", "4A8F915E-D5A3-4553-AF52-FFF100C86F3F", v_QD.getKORDID() );
                    }
                    else if ( RECIPIENT.getTYPE().equals( new IDVariant( "Cittadino" ) ) ) {
                        MainFrm.DTTObj.EnterSwitch( "A70C5A5C-187B-4BF0-8F3D-DE1FD298BBA9", "CASE Cittadino:", "" );
                        MainFrm.DTTObj.AddToken( "A70C5A5C-187B-4BF0-8F3D-DE1FD298BBA9", "90EFAC5C-D159-4BED-BE5D-1FE8A66475A5", 589824, "Cittadino", new com.progamma.IDVariant( "Cittadino" ) );
                        MainFrm.DTTObj.AddAssign( "2CC69E57-0466-4007-8AF1-8C8EC540097B", "qd.KORD ID := Privati", "", v_QD.getKORDID() );
                        MainFrm.DTTObj.AddToken( "2CC69E57-0466-4007-8AF1-8C8EC540097B", "3FA89C06-A78B-4D0C-ABC8-3812F8550A39", 589824, "Privati", new com.progamma.IDVariant( 46L ) );
                        v_QD.setKORDID( new com.progamma.IDVariant( 46L ) );
                        MainFrm.DTTObj.AddAssignNewValue( "2CC69E57-0466-4007-8AF1-8C8EC540097B", "4A8F915E-D5A3-4553-AF52-FFF100C86F3F", v_QD.getKORDID() );
                    }
                    MainFrm.DTTObj.EndSwitchBlk( "D70DC022-1124-40FF-96C8-E0D872E47991" );

                    MainFrm.DTTObj.AddAssign( "F83EB1C6-BE72-4E40-910A-AD4379B1025D", "qd.ACTIVE := Yes", "", v_QD.getACTIVE() );
                    MainFrm.DTTObj.AddToken( "F83EB1C6-BE72-4E40-910A-AD4379B1025D", "ADCCA5C9-8D56-4752-9EEB-EBA8C2147BBE", 589824, "Yes", new com.progamma.IDVariant( "Y" ) );
                    v_QD.setACTIVE( new com.progamma.IDVariant( "Y" ) );
                    MainFrm.DTTObj.AddAssignNewValue( "F83EB1C6-BE72-4E40-910A-AD4379B1025D", "4A8F915E-D5A3-4553-AF52-FFF100C86F3F", v_QD.getACTIVE() );
                    MainFrm.DTTObj.AddAssign( "DC8A620B-FE0B-4F91-9ED7-AEB6F36D6EF3", "qd.DESCRIPTION := get Description For QApp Data ()", "", v_QD.getDESCRIPTION() );
                    v_QD.setDESCRIPTION( getDescriptionForQAppData() );
                    MainFrm.DTTObj.AddAssignNewValue( "DC8A620B-FE0B-4F91-9ED7-AEB6F36D6EF3", "4A8F915E-D5A3-4553-AF52-FFF100C86F3F", v_QD.getDESCRIPTION() );
                    MainFrm.DTTObj.AddAssign( "4C016F69-F015-4EDF-9A33-BAE169A1D9E1", "qd.DETAIL := Edition.Title", "", v_QD.getDETAIL() );
                    if ( EDITION == null ) {}
                            else {
                                MainFrm.DTTObj.AddToken( "4C016F69-F015-4EDF-9A33-BAE169A1D9E1", "515685AE-C498-465B-BB97-D279EB0678C2", 1376256, "Edition.Title", EDITION.getTITLE() );
                            }
                    // EDITION is dereferenced without a check; a null edition ends in the catch
                    // block with -1.
                    v_QD.setDETAIL( EDITION.getTITLE() );
                    MainFrm.DTTObj.AddAssignNewValue( "4C016F69-F015-4EDF-9A33-BAE169A1D9E1", "4A8F915E-D5A3-4553-AF52-FFF100C86F3F", v_QD.getDETAIL() );
                    MainFrm.DTTObj.AddAssign( "2D9B4340-224A-4141-A0B9-DC2E19D14535", "qd.PRIVATE DATA := Format Message (\"SurveyID:|1\", Doc ID To Guid (ID), ??, ??, ??, ??)", "", v_QD.getPRIVATEDATA() );
                    MainFrm.DTTObj.AddToken( "2D9B4340-224A-4141-A0B9-DC2E19D14535", "B66D830D-735D-4185-A7BC-DEDFD8B5E3D6", 1376256, "ID", getID() );
                    // |1 is replaced by the document ID converted to a GUID. For a GUID g the
                    // stored text is "SurveyID:g".
                    v_QD.setPRIVATEDATA( IDL.FormatMessage( new com.progamma.IDVariant( "SurveyID:|1" ), new com.progamma.IDVariant( GUID.DocID2GUID( getID().stringValue() ) ) ) );
                    MainFrm.DTTObj.AddAssignNewValue( "2D9B4340-224A-4141-A0B9-DC2E19D14535", "4A8F915E-D5A3-4553-AF52-FFF100C86F3F", v_QD.getPRIVATEDATA() );
                    MainFrm.DTTObj.AddSubProc( "922C3800-7B20-42AB-A1EB-112F52E91FDA", "qd.Save To DB", "" );
                    // Saved only after every field is set. An exception before this point leaves
                    // the database untouched by this method.
                    v_QD.SaveToDB();
                    MainFrm.DTTObj.ExitProc( "DE596739-470C-4113-B869-048795197171", "Save Submission Qapp Data", "Save Qapp Data for survey submission", 3, "Survey" );

                    // This is the normal successful exit. The caller cannot tell it from the skips
                    // above, which also return 0.
                    return 0;
            }
        }
        catch ( Exception _e ) {
            MainFrm.DTTObj.AddException( "DE596739-470C-4113-B869-048795197171", "Save Submission Qapp Data", "Save Qapp Data for survey submission", _e );
            // Errors are reported here and not rethrown, so callers only see -1.
            MainFrm.ErrObj.ProcError( "Survey", "SaveSubmissionQappData", _e );
            MainFrm.DTTObj.ExitProc( "DE596739-470C-4113-B869-048795197171", "Save Submission Qapp Data", "Save Qapp Data for survey submission", 3, "Survey" );
            return -1;
        }

    }

	/*
	 * A survey document that keeps its answers in ANSWERS and may link a Recipient. Its methods build
	 * a description from the recipient type and store one answer per question.
	 */
	public IDVariant getDescriptionForQAppData() {
		int TransCount = 0;
		int ReturnStatus = 0;

		try {
			TransCount = 0;
			// When EnterProc returns false, the procedure returns an empty IDVariant at once
			// without computing anything.
			if (!MainFrm.DTTObj.EnterProc("39EE8B95-1C29-4F16-B801-51317E210D2B", "get Description For QApp Data", "this procedure computes the Description String for QappData \ndepending the type of the recipient\n", 2, "Survey")) {
				return new IDVariant();
			}

			IDVariant v_DESCRIPTION = null;
			MainFrm.DTTObj.AddAssign("294532C0-924D-4273-8ACA-A890BCF9E9DD", "description := C\"\"", "", v_DESCRIPTION);
			v_DESCRIPTION = new IDVariant("");
			MainFrm.DTTObj.AddAssignNewValue("294532C0-924D-4273-8ACA-A890BCF9E9DD", "AF82C445-85DC-481E-B9D4-A1B030D2017A", v_DESCRIPTION);

			MainFrm.DTTObj.AddSwitch("FEF9CAB4-870C-4A95-B7E8-3B44094FEA35", "SWITCH (Recipient.Type)", "");
			if (RECIPIENT != null) {
				MainFrm.DTTObj.AddToken("FEF9CAB4-870C-4A95-B7E8-3B44094FEA35", "337E3B71-5B22-4128-9C63-C6B4AC07684F", 1376256, "Recipient.Type", RECIPIENT.getTYPE());
			}


			// switch (1) with only a default label runs its body exactly once. It gives the type
			// tests one block that always reaches the return below.
			switch (1) {
			default:
			
				// Only the types Contact, Employee and Cittadino set a text. Any other type leaves
				// description as the empty string assigned above.
				if (RECIPIENT.getTYPE().equals(new IDVariant("Contact"))) {
					MainFrm.DTTObj.EnterSwitch("BDB7A821-40D4-4660-AC01-4DB2B954DF82", "CASE Contact:", "");
					MainFrm.DTTObj.AddToken("BDB7A821-40D4-4660-AC01-4DB2B954DF82", "33FF940F-4864-4C48-B821-E812BB081031", 589824, "Contact", new IDVariant("Contact"));

					MainFrm.DTTObj.AddIf("000FB307-BE5C-4F71-8AB7-2842DB7CB55C", "IF Null Value (Recipient.Description, \"\") == \"\"", "");
					if (RECIPIENT != null) {
						MainFrm.DTTObj.AddToken("000FB307-BE5C-4F71-8AB7-2842DB7CB55C", "337E3B71-5B22-4128-9C63-C6B4AC07684F", 1376256, "Recipient.Description", RECIPIENT.getDESCRIPTION());
					}
					// A null description and an empty one are handled the same way. In both cases
					// the recipient loads its additional properties first, so the message below
					// can include its description.
					if (IDL.NullValue(RECIPIENT.getDESCRIPTION(), new IDVariant("")).equals(new IDVariant(""), true)) {
						MainFrm.DTTObj.EnterIf("000FB307-BE5C-4F71-8AB7-2842DB7CB55C", "IF Null Value (Recipient.Description, \"\") == \"\"", "");
						MainFrm.DTTObj.AddSubProc("97E5470E-7E0A-4D4D-A98D-AEE1C1919D6E", "Recipient.load Additional Properties", "");
						RECIPIENT.loadAdditionalProperties();
					}
					MainFrm.DTTObj.EndIfBlk("000FB307-BE5C-4F71-8AB7-2842DB7CB55C");

					MainFrm.DTTObj.AddAssign("5214CC9C-5637-416B-B25F-7D162D8B6DB9", "description := Format Message (\"Risultato: |2 Valore: |3 - Contatto: |4\", Datetime, Result Description, Result, Recipient.Description, ??)", "", v_DESCRIPTION);

					MainFrm.DTTObj.AddToken("5214CC9C-5637-416B-B25F-7D162D8B6DB9", "DC2A9D26-75CC-40FE-AA98-9155A8D7C7D6", 1376256, "Datetime", getDATETIME());
					MainFrm.DTTObj.AddToken("5214CC9C-5637-416B-B25F-7D162D8B6DB9", "3D8C9E06-14C8-401B-BF01-D8FFCD334875", 1376256, "Result Description", getRESULTDESCRI());
					MainFrm.DTTObj.AddToken("5214CC9C-5637-416B-B25F-7D162D8B6DB9", "DC333ACF-E9C6-4EC4-9270-50BF0CA0E437", 1376256, "Result", getRESULT());
					if (RECIPIENT != null) {
						MainFrm.DTTObj.AddToken("5214CC9C-5637-416B-B25F-7D162D8B6DB9", "337E3B71-5B22-4128-9C63-C6B4AC07684F", 1376256, "Recipient.Description", RECIPIENT.getDESCRIPTION());
					}

					// The arguments follow the order Datetime, result description, result,
					// recipient description, matching the |n markers by position. The template
					// uses only |2 to |4. For example, "Done", 3 and "Front desk" give "Risultato:
					// Done Valore: 3 - Contatto: Front desk".
					v_DESCRIPTION = IDL.FormatMessage(new IDVariant("Risultato: |2 Valore: |3 - Contatto: |4"), getDATETIME(), getRESULTDESCRI(), getRESULT(), RECIPIENT.getDESCRIPTION());
					MainFrm.DTTObj.AddAssignNewValue("5214CC9C-5637-416B-B25F-7D162D8B6DB9", "AF82C445-85DC-481E-B9D4-A1B030D2017A", v_DESCRIPTION);
				}
				else if (RECIPIENT.getTYPE().equals(new IDVariant("Employee"))) {
					MainFrm.DTTObj.EnterSwitch("829D5C54-DA0D-4392-9D0A-BECA0A1DA3B9", "CASE Employee:", "");
					MainFrm.DTTObj.AddToken("829D5C54-DA0D-4392-9D0A-BECA0A1DA3B9", "275AF5B3-3053-41A8-A7F5-68BB7EE33F0C", 589824, "Employee", new IDVariant("Employee"));

					MainFrm.DTTObj.AddAssign("2712BFFB-B0B8-4DD8-8C51-85DA2A81586C", "description := Format Message (\"Risultato: |2 Valore: |3\", Datetime, Result Description, Result, ??, ??)", "", v_DESCRIPTION);

					MainFrm.DTTObj.AddToken("2712BFFB-B0B8-4DD8-8C51-85DA2A81586C", "DC2A9D26-75CC-40FE-AA98-9155A8D7C7D6", 1376256, "Datetime", getDATETIME());
					MainFrm.DTTObj.AddToken("2712BFFB-B0B8-4DD8-8C51-85DA2A81586C", "3D8C9E06-14C8-401B-BF01-D8FFCD334875", 1376256, "Result Description", getRESULTDESCRI());
					MainFrm.DTTObj.AddToken("2712BFFB-B0B8-4DD8-8C51-85DA2A81586C", "DC333ACF-E9C6-4EC4-9270-50BF0CA0E437", 1376256, "Result", getRESULT());

					// Employee and Cittadino share this text, which has no contact part.
					v_DESCRIPTION = IDL.FormatMessage(new IDVariant("Risultato: |2 Valore: |3"), getDATETIME(), getRESULTDESCRI(), getRESULT());
					MainFrm.DTTObj.AddAssignNewValue("2712BFFB-B0B8-4DD8-8C51-85DA2A81586C", "AF82C445-85DC-481E-B9D4-A1B030D2017A", v_DESCRIPTION);
				}
				else if (RECIPIENT.getTYPE().equals(new IDVariant("Cittadino"))) {
						MainFrm.DTTObj.EnterSwitch("4E456166-74B2-45D6-BDA3-8FD8222B5551", "CASE Cittadino:", "");
						MainFrm.DTTObj.AddToken("4E456166-74B2-45D6-BDA3-8FD8222B5551", "90EFAC5C-D159-4BED-BE5D-1FE8A66475A5", 589824, "Cittadino", new IDVariant("Cittadino"));

						MainFrm.DTTObj.AddAssign("14433CD2-BB2F-426E-90E3-29270273F4F8", "description := Format Message (\"Risultato: |2 Valore: |3\", Datetime, Result Description, Result, ??, ??)", "", v_DESCRIPTION);
						MainFrm.DTTObj.AddToken("14433CD2-BB2F-426E-90E3-29270273F4F8", "DC2A9D26-75CC-40FE-AA98-9155A8D7C7D6", 1376256, "Datetime", getDATETIME());
						MainFrm.DTTObj.AddToken("14433CD2-BB2F-426E-90E3-29270273F4F8", "3D8C9E06-14C8-401B-BF01-D8FFCD334875", 1376256, "Result Description", getRESULTDESCRI());
						MainFrm.DTTObj.AddToken("14433CD2-BB2F-426E-90E3-29270273F4F8", "DC333ACF-E9C6-4EC4-9270-50BF0CA0E437", 1376256, "Result", getRESULT());

						v_DESCRIPTION = IDL.FormatMessage(new IDVariant("Risultato: |2 Valore: |3"), getDATETIME(), getRESULTDESCRI(), getRESULT());
						MainFrm.DTTObj.AddAssignNewValue("14433CD2-BB2F-426E-90E3-29270273F4F8", "AF82C445-85DC-481E-B9D4-A1B030D2017A", v_DESCRIPTION);
				}

				MainFrm.DTTObj.EndSwitchBlk("FEF9CAB4-870C-4A95-B7E8-3B44094FEA35");

				MainFrm.DTTObj.AddReturn("8580C342-949C-44AD-8CC5-A398B0E95925", "RETURN description", "", v_DESCRIPTION);
				MainFrm.DTTObj.ExitProc("39EE8B95-1C29-4F16-B801-51317E210D2B", "get Description For QApp Data", "this procedure computes the Description String for QappData \ndepending the type of the recipient\n", 2, "Survey");
				return v_DESCRIPTION;
			}
		} catch (Exception _e) {
			// Any exception is reported through ErrObj and yields an empty IDVariant instead of
			// propagating to the caller.
			MainFrm.DTTObj.AddException("39EE8B95-1C29-4F16-B801-51317E210D2B", "get Description For QApp Data", "this procedure computes the Description String for QappData \ndepending the type of the recipient\n", _e);
			MainFrm.ErrObj.ProcError("Survey", "getDescriptionForQAppData", _e);
			MainFrm.DTTObj.ExitProc("39EE8B95-1C29-4F16-B801-51317E210D2B", "get Description For QApp Data", "this procedure computes the Description String for QappData \ndepending the type of the recipient\n", 2, "Survey");
			return new IDVariant();
		}
	}

	public boolean hasRecipientID() {
		int TransCount = 0;
		int ReturnStatus = 0;

		try {
			TransCount = 0;
			if (!MainFrm.DTTObj.EnterProc("1F703AEA-5076-453F-8E83-968B9F559997", "has Recipient ID", "if the survey has a recipient ID it has a linked QAppData, \nelse dont", 2, "Survey")) {
				return false;
			}

			IDVariant v_THSUHAALQADA = null;
			MainFrm.DTTObj.AddAssign("AAC2119B-0B55-473B-A0C0-89403E754DB5", "this Survey Has ALinked QApp Data := Recipient ID != \"\" or Recipient ID != \"\"", "", v_THSUHAALQADA);
			MainFrm.DTTObj.AddToken("AAC2119B-0B55-473B-A0C0-89403E754DB5", "FEF84DBC-BD6E-4585-A378-DEEDBD95E667", 1376256, "Recipient ID", getRECIPIENTID());

			// The result is true only when the ID is neither the empty string nor an empty
			// IDVariant.
			v_THSUHAALQADA = new IDVariant(getRECIPIENTID().compareTo(new IDVariant(""), true) != 0 && getRECIPIENTID().compareTo(new IDVariant(), true) != 0);
			MainFrm.DTTObj.AddAssignNewValue("AAC2119B-0B55-473B-A0C0-89403E754DB5", "A19F1411-84B9-4E34-A430-605DF235B388", v_THSUHAALQADA);

			MainFrm.DTTObj.AddReturn("A2A8F691-E67D-4865-A05A-56DF74129CED", "RETURN this Survey Has ALinked QApp Data", "", v_THSUHAALQADA.booleanValue());
			MainFrm.DTTObj.ExitProc("1F703AEA-5076-453F-8E83-968B9F559997", "has Recipient ID", "if the survey has a recipient ID it has a linked QAppData, \nelse dont", 2, "Survey");
			return v_THSUHAALQADA.booleanValue();
		} catch (Exception _e) {
			MainFrm.DTTObj.AddException("1F703AEA-5076-453F-8E83-968B9F559997", "has Recipient ID", "if the survey has a recipient ID it has a linked QAppData, \nelse dont", _e);
			// On an exception the answer is false, the same as for a survey without a recipient
			// ID.
			MainFrm.ErrObj.ProcError("Survey", "hasRecipientID", _e);
			MainFrm.DTTObj.ExitProc("1F703AEA-5076-453F-8E83-968B9F559997", "has Recipient ID", "if the survey has a recipient ID it has a linked QAppData, \nelse dont", 2, "Survey");
			return false;
		}
	}

	public int setAnswer(Question question, IDVariant answer, IDVariant writeDocumentProperty) {
		int TransCount = 0;
		int ReturnStatus = 0;

		try {
			TransCount = 0;
			if (!MainFrm.DTTObj.EnterProc("BB89F03A-D943-4D25-9A84-8FE4F14B2FCB", "set Answer", "", 3, "Survey")) {
				return 0;
			}
			MainFrm.DTTObj.AddParameter("BB89F03A-D943-4D25-9A84-8FE4F14B2FCB", "D9DF3583-2813-41CF-9434-D74A828B830E", "question", question);
			MainFrm.DTTObj.AddParameter("BB89F03A-D943-4D25-9A84-8FE4F14B2FCB", "69815395-3265-4FAB-8360-4DFFF225754B", "answer", answer);
			MainFrm.DTTObj.AddParameter("BB89F03A-D943-4D25-9A84-8FE4F14B2FCB", "5B04708E-724E-43D8-8C13-5C82F641CF93", "write Document Property", writeDocumentProperty);

			Answer v_ANS = null;
			MainFrm.DTTObj.AddAssign("C526FE19-BB77-4F28-B33A-C0D59F780670", "ans := get Answer (question)", "", v_ANS);
			MainFrm.DTTObj.AddToken("C526FE19-BB77-4F28-B33A-C0D59F780670", "D9DF3583-2813-41CF-9434-D74A828B830E", 1376256, "question", question);
			// An existing answer is updated in place. Only when none is found is a new one created
			// and added to ANSWERS, so each call adds at most one entry.
			v_ANS = getAnswer(question);
			MainFrm.DTTObj.AddAssignNewValue("C526FE19-BB77-4F28-B33A-C0D59F780670", "D8F28788-D10B-4942-91BA-B5AC9BF24671", v_ANS);

			MainFrm.DTTObj.AddIf("63C24FE1-5E37-492B-8CE3-E59266995137", "IF C! (ans)", "");
			MainFrm.DTTObj.AddToken("63C24FE1-5E37-492B-8CE3-E59266995137", "D8F28788-D10B-4942-91BA-B5AC9BF24671", 1376256, "ans", v_ANS != null);
			if (v_ANS == null) {
				MainFrm.DTTObj.EnterIf("63C24FE1-5E37-492B-8CE3-E59266995137", "IF C! (ans)", "");
				MainFrm.DTTObj.AddAssign("2C8F721D-AD91-455D-A14B-D551951E4C42", "ans := Answer.create (Survey, question)", "", v_ANS);
				MainFrm.DTTObj.AddToken("2C8F721D-AD91-455D-A14B-D551951E4C42", "BF416DDC-0CCF-4405-AA7C-0C6106B6E1ED", 2162688, "Survey", this);
				MainFrm.DTTObj.AddToken("2C8F721D-AD91-455D-A14B-D551951E4C42", "D9DF3583-2813-41CF-9434-D74A828B830E", 1376256, "question", question);
				v_ANS = Answer.create(this, question, MainFrm, IMDB);
				MainFrm.DTTObj.AddAssignNewValue("2C8F721D-AD91-455D-A14B-D551951E4C42", "D8F28788-D10B-4942-91BA-B5AC9BF24671", v_ANS);

				MainFrm.DTTObj.AddSubProc("71F6721B-AAD6-40FB-83D9-6A7A559767FB", "Answers.Add", "");
				MainFrm.DTTObj.AddParameter("71F6721B-AAD6-40FB-83D9-6A7A559767FB", "EB4A5714-DB11-4C6A-876A-6D3A5A36BD06", "New Document", v_ANS);

				ANSWERS.Add(v_ANS);
			}
			MainFrm.DTTObj.EndIfBlk("63C24FE1-5E37-492B-8CE3-E59266995137");

			MainFrm.DTTObj.AddSubProc("0B3DA1DC-E48B-4EED-BB06-40654EF41727", "ans.set Answer", "");
			// The answer object changes before the document property is written. An exception in
			// the property loop therefore returns -1 with this change already made.
			v_ANS.setAnswer(answer);

			MainFrm.DTTObj.AddIf("D592EA52-B04D-4E1A-9C45-45C7752149B5", "IF write Document Property", "");
			// writeDocumentProperty is read here without a null check, so a null argument ends in
			// the catch block and the call returns -1.
			MainFrm.DTTObj.AddToken("D592EA52-B04D-4E1A-9C45-45C7752149B5", "5B04708E-724E-43D8-8C13-5C82F641CF93", 1376256, "write Document Property", writeDocumentProperty.booleanValue());
			if (writeDocumentProperty.booleanValue()) {
				MainFrm.DTTObj.EnterIf("D592EA52-B04D-4E1A-9C45-45C7752149B5", "IF write Document Property", "");
				DOMDObj v_IDDS = null;
				MainFrm.DTTObj.AddAssign("20FEA031-04FB-41E8-B4E9-31ABB5A028F4", "idds := Get Structure ()", "", v_IDDS);
				v_IDDS = GetMD();
				MainFrm.DTTObj.AddAssignNewValue("20FEA031-04FB-41E8-B4E9-31ABB5A028F4", "D3E5D99F-E1A0-4652-8839-54152B4597D8", v_IDDS);

				int DTT_C4 = 0;
				MainFrm.DTTObj.AddForI("E5E68704-3410-49ED-B8FF-A69CE9A1A942", "FOR (i := C1; i <= idds.Get Property Count (); i := i + 1)", "");
				IDVariant I = new IDVariant(0, 1);
				// Per its trace text, i runs from 1 up to the property count, so the indexes
				// passed to GetProp and SetPropByIndex are 1-based.
				I = setAnswer_FI4_f1(I);
while(setAnswer_FI4_f2(I, v_IDDS)) {

					DTT_C4++;
					// CheckLoop can end the loop before every property has been checked.
					if (!MainFrm.DTTObj.CheckLoop("E5E68704-3410-49ED-B8FF-A69CE9A1A942", DTT_C4)) {
						break;
					}

					DOMDProp v_IDPD = null;
					MainFrm.DTTObj.AddAssign("4D6E3D7C-5209-4F42-8C87-56879FA35B6F", "idpd := idds.Get Property Definition (i)", "", v_IDPD);
					if (v_IDDS != null) {
						MainFrm.DTTObj.AddToken("4D6E3D7C-5209-4F42-8C87-56879FA35B6F", "D3E5D99F-E1A0-4652-8839-54152B4597D8", 1376256, "idds.Get Property Definition (i)",v_IDDS.GetProp(I.intValue()));
					}
					MainFrm.DTTObj.AddToken("4D6E3D7C-5209-4F42-8C87-56879FA35B6F", "9D0E8EBF-AD1C-4327-ABCF-07842F76DC41", 1376256, "i", I);

					v_IDPD = v_IDDS.GetProp(I.intValue());
					MainFrm.DTTObj.AddAssignNewValue("4D6E3D7C-5209-4F42-8C87-56879FA35B6F", "473EA47F-E7DC-4259-9ACB-A00D41A55241", v_IDPD);

					MainFrm.DTTObj.AddIf("3DE33EC3-E1A3-48B0-99E9-E45BAEAB6DFE", "IF idpd.Tag == question.ID", "");
					if (v_IDPD != null) {
						MainFrm.DTTObj.AddToken("3DE33EC3-E1A3-48B0-99E9-E45BAEAB6DFE", "473EA47F-E7DC-4259-9ACB-A00D41A55241", 1376256, "idpd.Tag", new IDVariant(v_IDPD.ObjTag));
					}
					if (question != null) {
						MainFrm.DTTObj.AddToken("3DE33EC3-E1A3-48B0-99E9-E45BAEAB6DFE", "D9DF3583-2813-41CF-9434-D74A828B830E", 1376256, "question.ID", question.getID());
					}
// Properties are matched by tag against the question ID. Only the first match is written. If none
// matches, no property is set and the call still returns 0.
if(new IDVariant(v_IDPD.ObjTag).equals(question.getID(), true)) {
						MainFrm.DTTObj.EnterIf("3DE33EC3-E1A3-48B0-99E9-E45BAEAB6DFE", "IF idpd.Tag == question.ID", "");
						MainFrm.DTTObj.AddSubProc("CC247440-8A18-4178-8E96-FF9BF3157C69", "Survey.Set Property", "");
						MainFrm.DTTObj.AddParameter("CC247440-8A18-4178-8E96-FF9BF3157C69", "FBAD9760-2ADE-49B9-AB0A-572FC1574D9D", "Index", I);
						MainFrm.DTTObj.AddParameter("CC247440-8A18-4178-8E96-FF9BF3157C69", "3B54C466-2987-4F58-B0E9-D9BE82BF99B7", "New Value", answer);
						SetPropByIndex(I.intValue(),answer);

						MainFrm.DTTObj.AddBreak("B578439F-64E4-45D6-AA62-706FBC29EAFA", "BREAK", "");
						break;
}

					MainFrm.DTTObj.EndIfBlk("3DE33EC3-E1A3-48B0-99E9-E45BAEAB6DFE");
I = setAnswer_FI4_f3(I);
}
				MainFrm.DTTObj.EndForI("E5E68704-3410-49ED-B8FF-A69CE9A1A942", "FOR (i := C1; i <= idds.Get Property Count (); i := i + 1)", "", DTT_C4);


}
			MainFrm.DTTObj.EndIfBlk("D592EA52-B04D-4E1A-9C45-45C7752149B5");
			MainFrm.DTTObj.ExitProc("BB89F03A-D943-4D25-9A84-8FE4F14B2FCB", "set Answer", "", 3, "Survey");
			// 0 means the call completed, and -1 means an exception that has already been reported
			// through ErrObj.
			return 0;
		} catch (Exception _e) {
			MainFrm.DTTObj.AddException("BB89F03A-D943-4D25-9A84-8FE4F14B2FCB", "set Answer", "", _e);
			MainFrm.ErrObj.ProcError("Survey", "setAnswer", _e);
			MainFrm.DTTObj.ExitProc("BB89F03A-D943-4D25-9A84-8FE4F14B2FCB", "set Answer", "", 3, "Survey");
			return -1;
		}
	}

	/*
	 * Survey document. Its procedures record every step through the trace object of MainFrm and report
	 * failures through its error object instead of throwing.
	 */
	/**
	 * Loop start for the answer loop. It returns the new index (1). Reassigning the parameter does
	 * not reach the caller, so the caller must use the returned value.
	 */
	private IDVariant setAnswer_FI4_f1(IDVariant index) throws Exception
	{
		MainFrm.DTTObj.AddAssign("AC9D7A54-E8FC-4B2C-8DB1-21A8EBD3B3BD", "i := C1", "", index);
		index = new IDVariant((long) (1));
		MainFrm.DTTObj.AddAssignNewValue("AC9D7A54-E8FC-4B2C-8DB1-21A8EBD3B3BD",
				"9D0E8EBF-AD1C-4327-ABCF-07842F76DC41", index);
		return index;
	}

	/**
	 * Loop condition for the answer loop. The token calls only record the values being compared
	 * for the trace.
	 */
	private boolean setAnswer_FI4_f2(IDVariant index, DOMDObj v_IDDS) throws Exception
	{
		MainFrm.DTTObj.AddToken("E5E68704-3410-49ED-B8FF-A69CE9A1A942", "9D0E8EBF-AD1C-4327-ABCF-07842F76DC41",
				1376256, "i", index);
		if (v_IDDS != null)
		{
			MainFrm.DTTObj.AddToken("E5E68704-3410-49ED-B8FF-A69CE9A1A942", "D3E5D99F-E1A0-4652-8839-54152B4597D8",
					1376256, "idds.Get Property Count ()", new IDVariant(v_IDDS.GetNumProp()));
		}
		// The loop test is inclusive and indices start at 1. With 3 properties, i = 1, 2 and 3
		// pass and i = 4 stops the loop. With 0 properties, the first test (1 <= 0) fails and the
		// body never runs.
		return index.compareTo(new IDVariant(v_IDDS.GetNumProp()), true) <= 0;
	}

	/**
	 * Loop step. It returns index + 1, for example 3 becomes 4, and the caller must keep the
	 * returned value.
	 */
	private IDVariant setAnswer_FI4_f3(IDVariant index) throws Exception
	{
		MainFrm.DTTObj.AddAssign("8092680B-414C-4FD1-A9A2-B5F9969E028E", "i := i + 1", "", index);
		MainFrm.DTTObj.AddToken("8092680B-414C-4FD1-A9A2-B5F9969E028E", "9D0E8EBF-AD1C-4327-ABCF-07842F76DC41",
				1376256, "i", index);
		index = IDL.Add(index, new IDVariant((long) (1)));
		MainFrm.DTTObj.AddAssignNewValue("8092680B-414C-4FD1-A9A2-B5F9969E028E",
				"9D0E8EBF-AD1C-4327-ABCF-07842F76DC41", index);
		return index;
	}

	/**
	 * Sets the last reminder date to today without checking how many requests were sent; when to
	 * call it is up to the caller. Returns 0 on success, or when EnterProc refuses entry, and -1
	 * after an exception has been reported.
	 */
	public int computeLastRemainder()
	{
		int TransCount = 0;
		int ReturnStatus = 0;
		try
		{
			TransCount = 0;
			if (!MainFrm.DTTObj.EnterProc("4E3434E4-FD99-451E-9D83-DC2773AF4A8B", "compute Last Remainder",
					"this procedure should compute last remainder only if a user sends the survey request twice or more times.",
					3, "Survey"))
			{
				return 0;
			}
			MainFrm.DTTObj.AddAssign("0427ACAF-EE7A-461D-8D60-AD167FD76F6E", "Last Remainder := Today ()", "",
					getLASTREMAINDE());
			// The old value is traced just before this line and the new one just after, so this
			// assignment must stay between those two calls.
			setLASTREMAINDE(IDL.Today());
			MainFrm.DTTObj.AddAssignNewValue("0427ACAF-EE7A-461D-8D60-AD167FD76F6E",
					"F59F8D15-B61A-4BBD-910D-94EAB788473C", getLASTREMAINDE());
			MainFrm.DTTObj.ExitProc("4E3434E4-FD99-451E-9D83-DC2773AF4A8B", "compute Last Remainder",
					"this procedure should compute last remainder only if a user sends the survey request twice or more times.",
					3, "Survey");
			return 0;
		} catch (Exception _e)
		{
			MainFrm.DTTObj.AddException("4E3434E4-FD99-451E-9D83-DC2773AF4A8B", "compute Last Remainder",
					"this procedure should compute last remainder only if a user sends the survey request twice or more times.",
					_e);
			// ProcError is called before ExitProc so that the trace records the exception inside
			// this procedure before it closes.
			MainFrm.ErrObj.ProcError("Survey", "computeLastRemainder", _e);
			MainFrm.DTTObj.ExitProc("4E3434E4-FD99-451E-9D83-DC2773AF4A8B", "compute Last Remainder",
					"this procedure should compute last remainder only if a user sends the survey request twice or more times.",
					3, "Survey");
			return -1;
		}
	}

	/**
	 * Builds and sends the end-of-survey email. The result goes back through sent, which is set in
	 * place rather than returned. Returns 0 on normal completion, including when nothing is sent,
	 * and -1 after reporting an exception. If EnterProc refuses entry, it returns 0 and sent is
	 * left untouched.
	 */
	public int endSurveyEmail(IDVariant sent)
	{
		int TransCount = 0;
		int ReturnStatus = 0;
		try
		{
			TransCount = 0;
			if (!MainFrm.DTTObj.EnterProc("ED5119DE-3CE6-456F-9FD5-ECB7F30D9BED", "end Survey Email",
					"this procedure computes the Email that the recipient should receive when it just submit the Survey (only in case of not Anon survey)"
							+ "\n" + "At this time the Result must be computed." + "\n" + "\n"
							+ "This procedure modifies a boolean \"sent\" passed as reference:",
					3, "Survey"))
			{
				return 0;
			}
			MainFrm.DTTObj.AddParameter("ED5119DE-3CE6-456F-9FD5-ECB7F30D9BED", "11FC744E-1306-4229-8CFC-3A02443402AE",
					"sent", sent);
			IDVariant v_SUTEALTOSEEM = null;
			// Each AddAssign is traced with the old value and each AddAssignNewValue with the new
			// one, so a traced assignment must stay between its two calls.
			MainFrm.DTTObj.AddAssign("0D9F2DA6-1901-4D1E-9373-BEB312D0FB79",
					"survey Template Allows To Send Email := check Template Allow To Send End Survey Email ()", "",
					v_SUTEALTOSEEM);
			v_SUTEALTOSEEM = new IDVariant(checkTemplateAllowToSendEndSurveyEmail());
			MainFrm.DTTObj.AddAssignNewValue("0D9F2DA6-1901-4D1E-9373-BEB312D0FB79",
					"71D28E74-BF56-429F-B57D-6F40269DFD39", v_SUTEALTOSEEM);
			MainFrm.DTTObj.AddIf("40641F1B-4F90-457D-8511-DA219929E770", "IF survey Template Allows To Send Email", "");
			MainFrm.DTTObj.AddToken("40641F1B-4F90-457D-8511-DA219929E770", "71D28E74-BF56-429F-B57D-6F40269DFD39",
					1376256, "survey Template Allows To Send Email", v_SUTEALTOSEEM.booleanValue());
			if (v_SUTEALTOSEEM.booleanValue())
			{
				MainFrm.DTTObj.EnterIf("40641F1B-4F90-457D-8511-DA219929E770", "IF survey Template Allows To Send Email",
						"");
				// Sent is reset to false before any lookup, so every exit from this branch leaves
				// it false unless the email was actually sent. False is stored as the long 0.
				MainFrm.DTTObj.AddAssign("C13230B9-F13B-4F2F-8F4B-DA3582ABC756", "sent := false", "init sent", sent);
				MainFrm.DTTObj.AddToken("C13230B9-F13B-4F2F-8F4B-DA3582ABC756", "78B75DA4-DBDF-11D4-900E-726096000000",
						589824, "false", new IDVariant((long) (0)));
				sent.set(new IDVariant((long) (0)));
				MainFrm.DTTObj.AddAssignNewValue("C13230B9-F13B-4F2F-8F4B-DA3582ABC756",
						"11FC744E-1306-4229-8CFC-3A02443402AE", sent);
				IDVariant v_EMAILADDRESS = new IDVariant(0, 5);
				MainFrm.DTTObj.AddAssign("3DA132D0-D3FC-4BCD-8669-7082FD0FD7F5", "email Address := \"\"", "",
						v_EMAILADDRESS);
				MainFrm.DTTObj.AddAssignNewValue("3DA132D0-D3FC-4BCD-8669-7082FD0FD7F5",
						"4CF1E999-DEB5-4917-83F7-402D3F71E85B", v_EMAILADDRESS);
				IDVariant v_EMAILBODY = new IDVariant(0, 5);
				MainFrm.DTTObj.AddAssign("9807D0A4-4165-407C-86C5-265F4D5D997F", "email Body := \"\"", "", v_EMAILBODY);
				MainFrm.DTTObj.AddAssignNewValue("9807D0A4-4165-407C-86C5-265F4D5D997F",
						"E8CA9C1A-7A5E-47E8-94B1-D682393FAA09", v_EMAILBODY);
				IDVariant v_BUSINESSNAME = new IDVariant(0, 5);
				MainFrm.DTTObj.AddAssign("38403B60-5913-4C06-AD18-21D6B2707475", "business Name := \"\"", "",
						v_BUSINESSNAME);
				MainFrm.DTTObj.AddAssignNewValue("38403B60-5913-4C06-AD18-21D6B2707475",
						"362BF9C4-D5A3-46D3-B25B-41EDDB62A6AE", v_BUSINESSNAME);
				IDVariant v_NAMESURNRECI = new IDVariant(0, 5);
				MainFrm.DTTObj.AddAssign("8C970902-98F4-4BEA-A599-146A30D32614", "name Surname Recipient := \"\"", "",
						v_NAMESURNRECI);
				MainFrm.DTTObj.AddAssignNewValue("8C970902-98F4-4BEA-A599-146A30D32614",
						"C84662B3-3CB4-4DE9-BEFB-614EC65202D8", v_NAMESURNRECI);
				MainFrm.DTTObj.AddIf("85F86E95-E929-4F64-9212-DA42308626D0", "IF Recipient ID != \"\"",
						"if the Survey is not Anon");
				MainFrm.DTTObj.AddToken("85F86E95-E929-4F64-9212-DA42308626D0", "FEF84DBC-BD6E-4585-A378-DEEDBD95E667",
						1376256, "Recipient ID", getRECIPIENTID());
				// A non-empty recipient ID takes the named-recipient path. An empty or null ID means
				// an anonymous survey: the address then comes from the survey response, while
				// business name and recipient name keep their empty initial values.
				if (IDL.NullValue(getRECIPIENTID(), new IDVariant("")).compareTo(new IDVariant(""), true) != 0)
				{
					MainFrm.DTTObj.EnterIf("85F86E95-E929-4F64-9212-DA42308626D0", "IF Recipient ID != \"\"",
							"if the Survey is not Anon");
					MainFrm.DTTObj.AddSubProc("66951833-C9DC-4587-B97C-EDE7AC0AB7CF", "Survey.load Recipient",
							"prepare recipient property");
					// This loads the recipient that is read through RECIPIENT a few lines below,
					// so it has to come before those reads.
					loadRecipient();
					MainFrm.DTTObj.AddAssign("6937C1AE-AF81-42B8-94CE-0C32A54A89E1",
							"name Surname Recipient := retrieve Recipient Description ()",
							"retrieve Recipient's description", v_NAMESURNRECI);
					v_NAMESURNRECI = retrieveRecipientDescription();
					MainFrm.DTTObj.AddAssignNewValue("6937C1AE-AF81-42B8-94CE-0C32A54A89E1",
							"C84662B3-3CB4-4DE9-BEFB-614EC65202D8", v_NAMESURNRECI);
					MainFrm.DTTObj.AddAssign("8CA778C4-125E-404E-B239-DDBD8A3E22BE",
							"business Name := retrieve Ragione Sociale ()",
							"retrieve the BusinessName of the Customer", v_BUSINESSNAME);
					v_BUSINESSNAME = retrieveRagioneSociale();
					MainFrm.DTTObj.AddAssignNewValue("8CA778C4-125E-404E-B239-DDBD8A3E22BE",
							"362BF9C4-D5A3-46D3-B25B-41EDDB62A6AE", v_BUSINESSNAME);
					MainFrm.DTTObj.AddAssign("236C5586-4306-4E0E-A556-493557A65F7C", "email Address := Recipient.Email",
							"", v_EMAILADDRESS);
					if (RECIPIENT != null)
					{
						MainFrm.DTTObj.AddToken("236C5586-4306-4E0E-A556-493557A65F7C",
								"337E3B71-5B22-4128-9C63-C6B4AC07684F", 1376256, "Recipient.Email", RECIPIENT.getEMAIL());
					}
					v_EMAILADDRESS = RECIPIENT.getEMAIL();
					MainFrm.DTTObj.AddAssignNewValue("236C5586-4306-4E0E-A556-493557A65F7C",
							"4CF1E999-DEB5-4917-83F7-402D3F71E85B", v_EMAILADDRESS);
				} else
				{
					MainFrm.DTTObj.EnterElse("16BF817B-B9FA-4650-9C41-DB828EAD24EB", "ELSE", "",
							"85F86E95-E929-4F64-9212-DA42308626D0");
					MainFrm.DTTObj.AddAssign("B9916B02-746C-483E-81E0-49F62EDC3DFC",
							"email Address := get Email Address From Survey Response ()", "", v_EMAILADDRESS);
					v_EMAILADDRESS = getEmailAddressFromSurveyResponse();
					MainFrm.DTTObj.AddAssignNewValue("B9916B02-746C-483E-81E0-49F62EDC3DFC",
							"4CF1E999-DEB5-4917-83F7-402D3F71E85B", v_EMAILADDRESS);
				}
				MainFrm.DTTObj.EndIfBlk("85F86E95-E929-4F64-9212-DA42308626D0");
				IDVariant v_ISVALIEMAADD = null;
				MainFrm.DTTObj.AddAssign("AD6893A4-DD3C-48D8-A670-044D65255AEB",
						"is Valid Email Address := Email Tools.Check Email Is Valid (email Address)", "",
						v_ISVALIEMAADD);
				MainFrm.DTTObj.AddToken("AD6893A4-DD3C-48D8-A670-044D65255AEB", "4CF1E999-DEB5-4917-83F7-402D3F71E85B",
						1376256, "email Address", v_EMAILADDRESS);
				v_ISVALIEMAADD = new IDVariant(EmailTools.CheckEmailIsValid(v_EMAILADDRESS, MainFrm.NESToolboxObject.MainFrm,
						MainFrm.NESToolboxObject.IMDB));
				MainFrm.DTTObj.AddAssignNewValue("AD6893A4-DD3C-48D8-A670-044D65255AEB",
						"37BF10A1-4C16-43DE-B267-3AF5F535A9C2", v_ISVALIEMAADD);
				MainFrm.DTTObj.AddIf("09FBEC94-CC23-4002-8C93-FF3C5350DAB7", "IF is Valid Email Address", "");
				MainFrm.DTTObj.AddToken("09FBEC94-CC23-4002-8C93-FF3C5350DAB7", "37BF10A1-4C16-43DE-B267-3AF5F535A9C2",
						1376256, "is Valid Email Address", v_ISVALIEMAADD.booleanValue());
				// Nothing is built or sent for an invalid or empty address, and sent stays false.
				if (v_ISVALIEMAADD.booleanValue())
				{
					MainFrm.DTTObj.EnterIf("09FBEC94-CC23-4002-8C93-FF3C5350DAB7", "IF is Valid Email Address", "");
					IDVariant v_EMAIBODYTEMP = null;
					MainFrm.DTTObj.AddAssign("D7AC41A7-4512-4AC4-B322-9C7FB42176E4",
							"email Body Template := retrieve Email Body Template ()", "retrieve the body of the email",
							v_EMAIBODYTEMP);
					v_EMAIBODYTEMP = retrieveEmailBodyTemplate();
					MainFrm.DTTObj.AddAssignNewValue("D7AC41A7-4512-4AC4-B322-9C7FB42176E4",
							"D35CAAAD-D52B-4778-B2C2-43175EE09822", v_EMAIBODYTEMP);
					IDVariant v_RESULT = null;
					MainFrm.DTTObj.AddAssign("DB370F70-4B3A-492A-87AA-CB3903039F16", "result := retrieve Result ()",
							"prepare Result", v_RESULT);
					// Result, evaluation and date are all fetched before the template
					// substitution, which needs every value at once.
					v_RESULT = retrieveResult();
					MainFrm.DTTObj.AddAssignNewValue("DB370F70-4B3A-492A-87AA-CB3903039F16",
							"F1A8B006-D46C-4658-902E-8CAB5FB38ABB", v_RESULT);
					IDVariant v_EVALUATION = null;
					MainFrm.DTTObj.AddAssign("1D237CC8-9F8E-4C95-88CA-DFEE203436C7",
							"evaluation := retrieve Evaluation ()", "prepare Evaluation", v_EVALUATION);
					v_EVALUATION = retrieveEvaluation();
					MainFrm.DTTObj.AddAssignNewValue("1D237CC8-9F8E-4C95-88CA-DFEE203436C7",
							"5520C404-34A5-4FE5-94F2-B4B2C321E9DF", v_EVALUATION);
					IDVariant v_DATE = null;
					MainFrm.DTTObj.AddAssign("8036B463-FE59-4DC0-9151-C029B0BACADC", "date := retrieve Date ()",
							"prepare string Data", v_DATE);
					v_DATE = retrieveDate();
					MainFrm.DTTObj.AddAssignNewValue("8036B463-FE59-4DC0-9151-C029B0BACADC",
							"3E3B9113-175D-43BB-BE0A-541F964D698A", v_DATE);
					MainFrm.DTTObj.AddAssign("5A863E3A-79D3-46CD-A507-85C80A0D1085",
							"email Body := replace Custom Email Body End Survey (email Body Template, business Name, name Surname Recipient, evaluation, result, date)",
							"replace strings", v_EMAILBODY);
					MainFrm.DTTObj.AddToken("5A863E3A-79D3-46CD-A507-85C80A0D1085",
							"D35CAAAD-D52B-4778-B2C2-43175EE09822", 1376256, "email Body Template", v_EMAIBODYTEMP);
					MainFrm.DTTObj.AddToken("5A863E3A-79D3-46CD-A507-85C80A0D1085",
							"362BF9C4-D5A3-46D3-B25B-41EDDB62A6AE", 1376256, "business Name", v_BUSINESSNAME);
					MainFrm.DTTObj.AddToken("5A863E3A-79D3-46CD-A507-85C80A0D1085",
							"C84662B3-3CB4-4DE9-BEFB-614EC65202D8", 1376256, "name Surname Recipient", v_NAMESURNRECI);
					MainFrm.DTTObj.AddToken("5A863E3A-79D3-46CD-A507-85C80A0D1085",
							"5520C404-34A5-4FE5-94F2-B4B2C321E9DF", 1376256, "evaluation", v_EVALUATION);
					MainFrm.DTTObj.AddToken("5A863E3A-79D3-46CD-A507-85C80A0D1085",
							"F1A8B006-D46C-4658-902E-8CAB5FB38ABB", 1376256, "result", v_RESULT);
					MainFrm.DTTObj.AddToken("5A863E3A-79D3-46CD-A507-85C80A0D1085",
							"3E3B9113-175D-43BB-BE0A-541F964D698A", 1376256, "date", v_DATE);
					// Arguments follow the order template, business name, recipient name,
					// evaluation, result, date. The traced expression above lists them in the same
					// order, so the two must change together.
					v_EMAILBODY = replaceCustomEmailBodyEndSurvey(v_EMAIBODYTEMP, v_BUSINESSNAME, v_NAMESURNRECI,
							v_EVALUATION, v_RESULT, v_DATE);
					MainFrm.DTTObj.AddAssignNewValue("5A863E3A-79D3-46CD-A507-85C80A0D1085",
							"E8CA9C1A-7A5E-47E8-94B1-D682393FAA09", v_EMAILBODY);
					EmailMessage v_ENDSURVEEMAI = null;
					MainFrm.DTTObj.AddAssign("4C586044-9CB5-4521-97BC-1243CB2E7227",
							"end Survey Email := compute Email Message End Survey (email Address, email Body)",
							"prepare email", v_ENDSURVEEMAI);
					MainFrm.DTTObj.AddToken("4C586044-9CB5-4521-97BC-1243CB2E7227",
							"4CF1E999-DEB5-4917-83F7-402D3F71E85B", 1376256, "email Address", v_EMAILADDRESS);
					MainFrm.DTTObj.AddToken("4C586044-9CB5-4521-97BC-1243CB2E7227",
							"E8CA9C1A-7A5E-47E8-94B1-D682393FAA09", 1376256, "email Body", v_EMAILBODY);
					v_ENDSURVEEMAI = computeEmailMessageEndSurvey(v_EMAILADDRESS, v_EMAILBODY);
					MainFrm.DTTObj.AddAssignNewValue("4C586044-9CB5-4521-97BC-1243CB2E7227",
							"82AD914C-1F7B-419A-8BE2-20341A9F5F27", v_ENDSURVEEMAI);
					MainFrm.DTTObj.AddSubProc("E03FEB69-5E24-45C3-A69D-83AA1CC1F207", "end Survey Email.Send", "");
					v_ENDSURVEEMAI.Send();
					MainFrm.DTTObj.AddAssign("F9561056-C6F4-44EE-85C3-F4B4EA47B4E8", "sent := true", "", sent);
					MainFrm.DTTObj.AddToken("F9561056-C6F4-44EE-85C3-F4B4EA47B4E8",
							"78B75DA3-DBDF-11D4-900E-726096000000", 589824, "true", new IDVariant((long) (-1)));
					// The true value is stored as -1, not 1, matching the "true" token traced just
					// above. Sent becomes true only after Send() returns; if Send throws, the
					// catch path returns -1 with sent still false from the earlier reset.
					sent.set(new IDVariant((long) (-1)));
					MainFrm.DTTObj.AddAssignNewValue("F9561056-C6F4-44EE-85C3-F4B4EA47B4E8",
							"11FC744E-1306-4229-8CFC-3A02443402AE", sent);
				}
				MainFrm.DTTObj.EndIfBlk("09FBEC94-CC23-4002-8C93-FF3C5350DAB7");
			} else
			{
				MainFrm.DTTObj.EnterElse("B06B0CD1-96FA-4E42-A6E9-875526229383", "ELSE", "",
						"40641F1B-4F90-457D-8511-DA219929E770");
				MainFrm.DTTObj.AddAssign("C7674821-F499-462E-A2F1-6F71733C3032", "sent := false", "", sent);
				MainFrm.DTTObj.AddToken("C7674821-F499-462E-A2F1-6F71733C3032", "78B75DA4-DBDF-11D4-900E-726096000000",
						589824, "false", new IDVariant((long) (0)));
				// When the template does not allow the email, sent is still set to false, so
				// callers always receive a defined value on this path.
				sent.set(new IDVariant((long) (0)));
				MainFrm.DTTObj.AddAssignNewValue("C7674821-F499-462E-A2F1-6F71733C3032",
						"11FC744E-1306-4229-8CFC-3A02443402AE", sent);
			}
			MainFrm.DTTObj.EndIfBlk("40641F1B-4F90-457D-8511-DA219929E770");
			MainFrm.DTTObj.ExitProc("ED5119DE-3CE6-456F-9FD5-ECB7F30D9BED", "end Survey Email",
					"this procedure computes the Email that the recipient should receive when it just submit the Survey (only in case of not Anon survey)"
							+ "\n" + "At this time the Result must be computed." + "\n" + "\n"
							+ "This procedure modifies a boolean \"sent\" passed as reference:",
					3, "Survey");
			return 0;
		} catch (Exception _e)
		{
			MainFrm.DTTObj.AddException("ED5119DE-3CE6-456F-9FD5-ECB7F30D9BED", "end Survey Email",
					"this procedure computes the Email that the recipient should receive when it just submit the Survey (only in case of not Anon survey)"
							+ "\n" + "At this time the Result must be computed." + "\n" + "\n"
							+ "This procedure modifies a boolean \"sent\" passed as reference:",
					_e);
			MainFrm.ErrObj.ProcError("Survey", "endSurveyEmail", _e);
			MainFrm.DTTObj.ExitProc("ED5119DE-3CE6-456F-9FD5-ECB7F30D9BED", "end Survey Email",
					"this procedure computes the Email that the recipient should receive when it just submit the Survey (only in case of not Anon survey)"
							+ "\n" + "At this time the Result must be computed." + "\n" + "\n"
							+ "This procedure modifies a boolean \"sent\" passed as reference:",
					3, "Survey");
			return -1;
		}
	}

	/*
	 * Survey document whose private procedures build text for survey mail: the translated body
	 * template, the recipient's company description, the result and its evaluation. Each procedure
	 * returns a null IDVariant on error.
	 */
	

	// automation "retrieve Email Body Template"
	// this procedure retrieves the emailBody from the SurveyTemplate linked to the current Survey
	//
	// this procedure uses the TranslatorEngine to retrieve the proper translation of the EmailBodyTemplate
	//
	private IDVariant retrieveEmailBodyTemplate() {
		int TransCount = 0;
		int ReturnStatus = 0;
		try {  
			TransCount = 0;
			// retrieve Email Body Template (8A02EA90-5CC9-4693-94E9-B6673DDA9557) 
			if (!MainFrm.DTTObj.EnterProc("8A02EA90-5CC9-4693-94E9-B6673DDA9557", "retrieve Email Body Template", "this procedure retrieves the emailBody from the SurveyTemplate linked to the current Survey\n\nthis procedure uses the TranslatorEngine to retrieve the proper translation of the EmailBodyTemplate\n", 2,  "Survey")) {
				return new IDVariant(); // return a null value
			}
			Surveytemplate v_ST = null;
			// The trace records the old value before the assignment and the new value after it.
			// Keep the assignment between AddAssign and AddAssignNewValue, or the trace shows the
			// wrong values.
			MainFrm.DTTObj.AddAssign("C616A3C1-B88B-4B18-B3A2-B0E813FE4022", "st := new ()", "", v_ST);
			v_ST = new Surveytemplate(MainFrm, IMDB);
			MainFrm.DTTObj.AddAssignNewValue("C616A3C1-B88B-4B18-B3A2-B0E813FE4022", "740C5735-A87D-41DC-8DB7-6CF440EAEEBB", v_ST);
			MainFrm.DTTObj.AddAssign("314DA093-F690-4AB7-A92E-1C8439FC2770", "st.ID := Surveytemplate ID", "", v_ST.getID());
			MainFrm.DTTObj.AddToken("314DA093-F690-4AB7-A92E-1C8439FC2770", "E4BDFA4F-8A80-44D4-AF09-EF32523ABB86", 1376256, "Surveytemplate ID", new IDVariant(getSURVEYTEMPID()));
			// The template ID must be set before LoadFromDB so the load fetches the template
			// linked to this survey. Children level 0 is passed to the load.
			v_ST.setID(new IDVariant(getSURVEYTEMPID()));
			MainFrm.DTTObj.AddAssignNewValue("314DA093-F690-4AB7-A92E-1C8439FC2770", "740C5735-A87D-41DC-8DB7-6CF440EAEEBB", v_ST.getID());
			// EXCEPTION SPOT 143625EE-83A4-491B-B3AC-0B1DF3E92A8B
			try {
				// st.Load From DB (729A9F6F-C242-48B7-B44F-7BC02336ABB4) 
				MainFrm.DTTObj.AddSubProc("729A9F6F-C242-48B7-B44F-7BC02336ABB4", "st.Load From DB", "");
				MainFrm.DTTObj.AddParameter("729A9F6F-C242-48B7-B44F-7BC02336ABB4", "B9BDC580-0C72-469E-80F6-73E4AE3EA430", "Children Level", new IDVariant((long)0));
				v_ST.LoadFromDB(new IDVariant((long)0).intValue()); // fetching the document from the database
			} catch (Exception loadException ) {
				// A failed load is only recorded in the trace and execution goes on, so
				// GetTranslation below can receive a template that never loaded.
				MainFrm.DTTObj.AddException("143625EE-83A4-491B-B3AC-0B1DF3E92A8B", "CATCH", "", loadException, true);
			}
			IDVariant v_TRANBODYTEMP = null;
			MainFrm.DTTObj.AddAssign("BBB976C9-DA03-49A9-912F-951051173E80", "translated Body Template := Translator Engine.Get Translation (st, Survey Template Email Custom Body)", "", v_TRANBODYTEMP);
			MainFrm.DTTObj.AddToken("BBB976C9-DA03-49A9-912F-951051173E80", "740C5735-A87D-41DC-8DB7-6CF440EAEEBB", 1376256, "st", v_ST);
			MainFrm.DTTObj.AddToken("BBB976C9-DA03-49A9-912F-951051173E80", "E77D84D5-94AD-4BF5-B0DA-B21CDD943CD9", 589824, "Survey Template Email Custom Body", new IDVariant("ST_EMAIL_CM_BODY"));
			// The result of the lookup for key ST_EMAIL_CM_BODY is returned as is, with no
			// fallback when no translation comes back.
			v_TRANBODYTEMP = TranslatorEngine.GetTranslation(v_ST, new IDVariant("ST_EMAIL_CM_BODY"), MainFrm, IMDB);
			MainFrm.DTTObj.AddAssignNewValue("BBB976C9-DA03-49A9-912F-951051173E80", "19245EFD-BF84-400C-AEDD-004301428425", v_TRANBODYTEMP);
			MainFrm.DTTObj.AddReturn("26767214-30C1-4A58-8DB6-BB1EE13F2EFC", "RETURN translated Body Template", "", v_TRANBODYTEMP);
			MainFrm.DTTObj.ExitProc("8A02EA90-5CC9-4693-94E9-B6673DDA9557", "retrieve Email Body Template", "this procedure retrieves the emailBody from the SurveyTemplate linked to the current Survey\n\nthis procedure uses the TranslatorEngine to retrieve the proper translation of the EmailBodyTemplate\n", 2,  "Survey"); // Exit of the procedure "retrieve Email Body Template"
			return v_TRANBODYTEMP;
		} catch (Exception exception ) {
			// Any exception is traced, reported through ErrObj.ProcError and the trace closed,
			// then a null IDVariant is returned instead of rethrowing.
			MainFrm.DTTObj.AddException("8A02EA90-5CC9-4693-94E9-B6673DDA9557", "retrieve Email Body Template", "this procedure retrieves the emailBody from the SurveyTemplate linked to the current Survey\n\nthis procedure uses the TranslatorEngine to retrieve the proper translation of the EmailBodyTemplate\n", exception);
			MainFrm.ErrObj.ProcError("Survey", "retrieveEmailBodyTemplate", exception);
			MainFrm.DTTObj.ExitProc("8A02EA90-5CC9-4693-94E9-B6673DDA9557", "retrieve Email Body Template", "this procedure retrieves the emailBody from the SurveyTemplate linked to the current Survey\n\nthis procedure uses the TranslatorEngine to retrieve the proper translation of the EmailBodyTemplate\n", 2,  "Survey"); // Exit of the procedure "retrieve Email Body Template"
			return new IDVariant(); // return a null value
		}
	}

	// automation "retrieve Ragione Sociale"
	// this procedure retrieves the BusinessName from the Customer linked to the recipient
	//
	private IDVariant retrieveRagioneSociale() {
		int TransCount = 0;
		int ReturnStatus = 0;
		try {  
			TransCount = 0;
			// retrieve Ragione Sociale (81D54733-64E2-4934-8456-193B6C13BA43) 
			if (!MainFrm.DTTObj.EnterProc("81D54733-64E2-4934-8456-193B6C13BA43", "retrieve Ragione Sociale", "this procedure retrieves the BusinessName from the Customer linked to the recipient\n", 2,  "Survey")) {
				return new IDVariant(); // return a null value
			}
			// This initial value is what the method returns when RECIPIENT is null.
			IDVariant v_RAGIONSOCIAL = new IDVariant(0, 5);
			MainFrm.DTTObj.AddAssign("2B3CF609-4712-4C59-9456-4C79A88E4DBF", "Ragione Sociale := \"\"", "", v_RAGIONSOCIAL);
			MainFrm.DTTObj.AddAssignNewValue("2B3CF609-4712-4C59-9456-4C79A88E4DBF", "9FFCD224-5AAE-4E6D-AFFE-156E4BB49ABC", v_RAGIONSOCIAL);
			MainFrm.DTTObj.AddIf("195303F2-6044-4F30-B81A-30C62BCCEA0E", "IF Recipient", "");
			MainFrm.DTTObj.AddToken("195303F2-6044-4F30-B81A-30C62BCCEA0E", "337E3B71-5B22-4128-9C63-C6B4AC07684F", 1376256, "Recipient", (RECIPIENT != null));
			if (RECIPIENT != null) {
				MainFrm.DTTObj.EnterIf("195303F2-6044-4F30-B81A-30C62BCCEA0E", "IF Recipient", "");
				MainFrm.DTTObj.AddAssign("415658FC-2CB4-4D06-BF21-EBCD635D82C5", "Ragione Sociale := Recipient.Company Description", "", v_RAGIONSOCIAL);
				// This repeated null test only guards the trace token. The outer if already
				// ensures RECIPIENT is set.
				if (RECIPIENT != null) {
					MainFrm.DTTObj.AddToken("415658FC-2CB4-4D06-BF21-EBCD635D82C5", "337E3B71-5B22-4128-9C63-C6B4AC07684F", 1376256, "Recipient.Company Description", RECIPIENT.getCOMPANDESCRI());
				}
				// The company description is returned unchanged, with no trimming or fallback when
				// it is empty.
				v_RAGIONSOCIAL = RECIPIENT.getCOMPANDESCRI();
				MainFrm.DTTObj.AddAssignNewValue("415658FC-2CB4-4D06-BF21-EBCD635D82C5", "9FFCD224-5AAE-4E6D-AFFE-156E4BB49ABC", v_RAGIONSOCIAL);
			}
			MainFrm.DTTObj.EndIfBlk("195303F2-6044-4F30-B81A-30C62BCCEA0E");
			MainFrm.DTTObj.AddReturn("A02F08A9-9FAC-4663-81E5-FCB68D088D34", "RETURN Ragione Sociale", "", v_RAGIONSOCIAL);
			MainFrm.DTTObj.ExitProc("81D54733-64E2-4934-8456-193B6C13BA43", "retrieve Ragione Sociale", "this procedure retrieves the BusinessName from the Customer linked to the recipient\n", 2,  "Survey"); // Exit of the procedure "retrieve Ragione Sociale"
			return v_RAGIONSOCIAL;
		} catch (Exception exception ) {
			MainFrm.DTTObj.AddException("81D54733-64E2-4934-8456-193B6C13BA43", "retrieve Ragione Sociale", "this procedure retrieves the BusinessName from the Customer linked to the recipient\n", exception);
			MainFrm.ErrObj.ProcError("Survey", "retrieveRagioneSociale", exception);
			MainFrm.DTTObj.ExitProc("81D54733-64E2-4934-8456-193B6C13BA43", "retrieve Ragione Sociale", "this procedure retrieves the BusinessName from the Customer linked to the recipient\n", 2,  "Survey"); // Exit of the procedure "retrieve Ragione Sociale"
			return new IDVariant(); // return a null value
		}
	}

	// automation "retrieve Result"
	// this procedure retrieves the result of the Survey and returns its value as string
	//
	private IDVariant retrieveResult() {
		int TransCount = 0;
		int ReturnStatus = 0;
		try {  
			TransCount = 0;
			// retrieve Result (BED503C1-9B8C-4DF8-B266-7E9A38306F70) 
			if (!MainFrm.DTTObj.EnterProc("BED503C1-9B8C-4DF8-B266-7E9A38306F70", "retrieve Result", "this procedure retrieves the result of the Survey and returns its value as string\n\n", 2,  "Survey")) {
				return new IDVariant(); // return a null value
			}
			IDVariant v_RESULTSTRING = null;
			MainFrm.DTTObj.AddAssign("823AC676-63A0-48B1-BC28-F2DADB010919", "result String := C\"\"", "", v_RESULTSTRING);
			v_RESULTSTRING = new IDVariant("");
			MainFrm.DTTObj.AddAssignNewValue("823AC676-63A0-48B1-BC28-F2DADB010919", "329F675E-6159-455C-9E20-E3E6A061CCFE", v_RESULTSTRING);
			MainFrm.DTTObj.AddIf("246AB27A-BDEF-49AF-9D75-4151BDD911D9", "IF Result > 0", "");
			MainFrm.DTTObj.AddToken("246AB27A-BDEF-49AF-9D75-4151BDD911D9", "DC333ACF-E9C6-4EC4-9270-50BF0CA0E437", 1376256, "Result", getRESULT());
			// Only a result strictly greater than zero is converted. For example, RESULT 7 gives
			// "7", while RESULT 0 or a negative value leaves the empty string.
			if(getRESULT().compareTo(new IDVariant((long)0), true) > 0) {
				MainFrm.DTTObj.EnterIf("246AB27A-BDEF-49AF-9D75-4151BDD911D9", "IF Result > 0", "");
				MainFrm.DTTObj.AddAssign("9656B2B2-46A2-4352-980E-20935D12E248", "result String := To String (Result)", "", v_RESULTSTRING);
				MainFrm.DTTObj.AddToken("9656B2B2-46A2-4352-980E-20935D12E248", "DC333ACF-E9C6-4EC4-9270-50BF0CA0E437", 1376256, "Result", getRESULT());
				v_RESULTSTRING = IDL.ToString(getRESULT());
				MainFrm.DTTObj.AddAssignNewValue("9656B2B2-46A2-4352-980E-20935D12E248", "329F675E-6159-455C-9E20-E3E6A061CCFE", v_RESULTSTRING);
			}
			MainFrm.DTTObj.EndIfBlk("246AB27A-BDEF-49AF-9D75-4151BDD911D9");
			MainFrm.DTTObj.AddReturn("CF482295-7AA5-40A4-9D56-BC5C2200CC94", "RETURN result String", "", v_RESULTSTRING);
			MainFrm.DTTObj.ExitProc("BED503C1-9B8C-4DF8-B266-7E9A38306F70", "retrieve Result", "this procedure retrieves the result of the Survey and returns its value as string\n\n", 2,  "Survey"); // Exit of the procedure "retrieve Result"
			return v_RESULTSTRING;
		} catch (Exception exception ) {
			MainFrm.DTTObj.AddException("BED503C1-9B8C-4DF8-B266-7E9A38306F70", "retrieve Result", "this procedure retrieves the result of the Survey and returns its value as string\n\n", exception);
			MainFrm.ErrObj.ProcError("Survey", "retrieveResult", exception);
			MainFrm.DTTObj.ExitProc("BED503C1-9B8C-4DF8-B266-7E9A38306F70", "retrieve Result", "this procedure retrieves the result of the Survey and returns its value as string\n\n", 2,  "Survey"); // Exit of the procedure "retrieve Result"
			return new IDVariant(); // return a null value
		}
	}

	// automation "retrieve Evaluation"
	// this procedure computes the evaluation of the Survey and returns its value
	//
	private IDVariant retrieveEvaluation() {
		int TransCount = 0;
		int ReturnStatus = 0;
		try {  
			TransCount = 0;
			// retrieve Evaluation (08492F26-ECDB-40A9-88BB-7E438A3E4B5F) 
			if (!MainFrm.DTTObj.EnterProc("08492F26-ECDB-40A9-88BB-7E438A3E4B5F", "retrieve Evaluation", "this procedure computes the evaluation of the Survey and returns its value\n", 2,  "Survey")) {
				return new IDVariant(); // return a null value
			}
			IDVariant v_EVALUATION = null;
			MainFrm.DTTObj.AddAssign("ECBE008B-1C00-405D-80FC-8AA1EEFB8150", "evaluation := C\"\"", "", v_EVALUATION);
			v_EVALUATION = new IDVariant("");
			MainFrm.DTTObj.AddAssignNewValue("ECBE008B-1C00-405D-80FC-8AA1EEFB8150", "1CAF6938-1405-4816-ACA9-B9205B1DDB7F", v_EVALUATION);
			Surveytemplate v_ST = null;
			MainFrm.DTTObj.AddAssign("C560C559-0A5E-4F44-A28E-03DDD760E0C4", "st := new ()", "", v_ST);
			v_ST = new Surveytemplate(MainFrm, IMDB);
			MainFrm.DTTObj.AddAssignNewValue("C560C559-0A5E-4F44-A28E-03DDD760E0C4", "89E69982-05CB-462E-863E-793750B0EAC1", v_ST);
			MainFrm.DTTObj.AddAssign("007134B8-2D2A-44BB-AF73-B8640389F449", "st.ID := Surveytemplate ID", "", v_ST.getID());
			MainFrm.DTTObj.AddToken("007134B8-2D2A-44BB-AF73-B8640389F449", "E4BDFA4F-8A80-44D4-AF09-EF32523ABB86", 1376256, "Surveytemplate ID", new IDVariant(getSURVEYTEMPID()));
			v_ST.setID(new IDVariant(getSURVEYTEMPID()));
			MainFrm.DTTObj.AddAssignNewValue("007134B8-2D2A-44BB-AF73-B8640389F449", "89E69982-05CB-462E-863E-793750B0EAC1", v_ST.getID());
			// EXCEPTION SPOT 95926A4F-CC85-431D-A1B7-BAD83973977D
			try {
				// st.Load From DB (BE0D5B54-14A0-4273-920F-D02FE0F7E69A) 
				MainFrm.DTTObj.AddSubProc("BE0D5B54-14A0-4273-920F-D02FE0F7E69A", "st.Load From DB", "");
				MainFrm.DTTObj.AddParameter("BE0D5B54-14A0-4273-920F-D02FE0F7E69A", "5D100A6B-E063-48DE-BDED-A93AEBE72571", "Children Level", new IDVariant((long)0));
				v_ST.LoadFromDB(new IDVariant((long)0).intValue()); // fetching the document from the database
			} catch (Exception loadException ) {
				MainFrm.DTTObj.AddException("95926A4F-CC85-431D-A1B7-BAD83973977D", "CATCH", "", loadException, true);
				// Besides tracing, a failed load adds a message in which |1 is replaced by the
				// template ID. The code then continues, and the Loaded check below decides what
				// happens next.
				MainFrm.DTTObj.Add(IDL.FormatMessage(new IDVariant("Cannot load Survey template with ID |1"), getSURVEYTEMPID()).stringValue(), new IDVariant((long)999).intValue(), new IDVariant((long)2).intValue());
			}
			MainFrm.DTTObj.AddIf("8A9F4E0A-67F0-4B66-9378-B791D17D69D6", "IF st.Loaded", "");
			// The null test only protects the trace token. v_ST was created with new above, so the
			// branch decision rests on Loaded alone.
			if (v_ST != null) {
				MainFrm.DTTObj.AddToken("8A9F4E0A-67F0-4B66-9378-B791D17D69D6", "89E69982-05CB-462E-863E-793750B0EAC1", 1376256, "st.Loaded", v_ST.Loaded());
			}
			// This guards against a failed load. When the template is not loaded, result criteria
			// are never read and the empty evaluation set above is returned.
			if (v_ST.Loaded()) {
				MainFrm.DTTObj.EnterIf("8A9F4E0A-67F0-4B66-9378-B791D17D69D6", "IF st.Loaded", "");
				MainFrm.DTTObj.AddSubProc("34DFC596-9EC3-4949-B80A-47A5B60AF298", "st.load Result Criteria", "");
				// Criteria must be loaded before getMatchingCriteria is called, which is why this
				// call comes first.
				v_ST.loadResultCriteria();
				Resultcriteria v_RC = null;
				MainFrm.DTTObj.AddAssign("D135007A-1B88-4726-9AD1-F13BFA3D49CF", "rc := st.get Matching Criteria (Result)", "", v_RC);
				MainFrm.DTTObj.AddToken("D135007A-1B88-4726-9AD1-F13BFA3D49CF", "DC333ACF-E9C6-4EC4-9270-50BF0CA0E437", 1376256, "Result", getRESULT());
				// The matching criteria may be null when no criterion matches the result. The
				// check below then keeps the evaluation as the empty string.
				v_RC = v_ST.getMatchingCriteria(getRESULT());
				MainFrm.DTTObj.AddAssignNewValue("D135007A-1B88-4726-9AD1-F13BFA3D49CF", "EF63E54F-BC3B-4365-8882-987EBFADB8A5", v_RC);
				MainFrm.DTTObj.AddIf("AFE42C0C-87A7-4380-97B0-BD7181C26BCC", "IF rc", "");
				MainFrm.DTTObj.AddToken("AFE42C0C-87A7-4380-97B0-BD7181C26BCC", "EF63E54F-BC3B-4365-8882-987EBFADB8A5", 1376256, "rc", (v_RC != null));
				if (v_RC != null) {
					MainFrm.DTTObj.EnterIf("AFE42C0C-87A7-4380-97B0-BD7181C26BCC", "IF rc", "");
					MainFrm.DTTObj.AddAssign("EFD407EA-2A1A-4084-915D-39F88D5A612F", "evaluation := rc.Description", "", v_EVALUATION);
					if (v_RC != null) {
						MainFrm.DTTObj.AddToken("EFD407EA-2A1A-4084-915D-39F88D5A612F", "EF63E54F-BC3B-4365-8882-987EBFADB8A5", 1376256, "rc.Description", v_RC.getDESCRIPTION());
					}
					v_EVALUATION = v_RC.getDESCRIPTION();
					MainFrm.DTTObj.AddAssignNewValue("EFD407EA-2A1A-4084-915D-39F88D5A612F", "1CAF6938-1405-4816-ACA9-B9205B1DDB7F", v_EVALUATION);
				}
				MainFrm.DTTObj.EndIfBlk("AFE42C0C-87A7-4380-97B0-BD7181C26BCC");
			}
			MainFrm.DTTObj.EndIfBlk("8A9F4E0A-67F0-4B66-9378-B791D17D69D6");
			MainFrm.DTTObj.AddReturn("0BC80BA7-9AB3-431F-8181-CDB23DC841D8", "RETURN evaluation", "", v_EVALUATION);
			MainFrm.DTTObj.ExitProc("08492F26-ECDB-40A9-88BB-7E438A3E4B5F", "retrieve Evaluation", "this procedure computes the evaluation of the Survey and returns its value\n", 2,  "Survey"); // Exit of the procedure "retrieve Evaluation"
			return v_EVALUATION;
		} catch (Exception exception ) {
			MainFrm.DTTObj.AddException("08492F26-ECDB-40A9-88BB-7E438A3E4B5F", "retrieve Evaluation", "this procedure computes the evaluation of the Survey and returns its value\n", exception);
			MainFrm.ErrObj.ProcError("Survey", "retrieveEvaluation", exception);
			MainFrm.DTTObj.ExitProc("08492F26-ECDB-40A9-88BB-7E438A3E4B5F", "retrieve Evaluation", "this procedure computes the evaluation of the Survey and returns its value\n", 2,  "Survey"); // Exit of the procedure "retrieve Evaluation"
			return new IDVariant(); // return a null value
		}
	}

	/*
	 * Document for one survey. Every procedure below reports each step to MainFrm.DTTObj and routes
	 * failures to MainFrm.ErrObj, returning an empty result rather than throwing.
	 */
	/* methods */
	private IDVariant retrieveRecipientDescription() {
		// Returns RECIPIENT's description, or the preset value when no recipient is set.
		// ProcedureID must stay identical across EnterProc, ExitProc and AddException so the trace
		// entries pair up.
		String ProcedureID = "F0B43014-42D4-4637-AE4A-695BAAC0CE98";
		int TransCount = 0;
		int ReturnStatus = 0;

		try {
			TransCount = 0;
			// When EnterProc returns false the body is skipped and an empty IDVariant is returned,
			// which callers cannot tell apart from a failure.
			if (!MainFrm.DTTObj.EnterProc(ProcedureID, "retrieve Recipient Description",
					"this procedure computes the Recipient Description (like name and surname) and it returns its value\n",
					2, "Survey")) {
				return new IDVariant();
			}

			// ----------- Code Start -----------
			// Declare Local Variables
			IDVariant v_DESCRIRECIPT = new IDVariant(0, 5);
			// The AddAssign call comes before the real assignment and AddAssignNewValue after it,
			// both under the same step ID. Keep them in step with the statement if it changes.
			MainFrm.DTTObj.AddAssign("1412471E-45C4-4F78-8038-C079E502E59C", "descrizione Reciptient := \"\"", "",
					v_DESCRIRECIPT);
			MainFrm.DTTObj.AddAssignNewValue("1412471E-45C4-4F78-8038-C079E502E59C",
					"34141B3E-9865-4844-B80D-65B1B7CD9D27", v_DESCRIRECIPT);

			MainFrm.DTTObj.AddIf("F384A0EC-7A42-465B-A90D-61628905C038", "IF Recipient", "");
			MainFrm.DTTObj.AddToken("F384A0EC-7A42-465B-A90D-61628905C038", "337E3B71-5B22-4128-9C63-C6B4AC07684F",
					1376256, "Recipient", RECIPIENT != null);
			if (RECIPIENT != null) {
				MainFrm.DTTObj.EnterIf("F384A0EC-7A42-465B-A90D-61628905C038", "IF Recipient", "");

				MainFrm.DTTObj.AddAssign("7CCEBDC4-18C5-4B80-8E3F-549B037F1ABD",
						"descrizione Reciptient := Recipient.Description", "", v_DESCRIRECIPT);
				if (RECIPIENT != null)
					MainFrm.DTTObj.AddToken("7CCEBDC4-18C5-4B80-8E3F-549B037F1ABD",
							"337E3B71-5B22-4128-9C63-C6B4AC07684F", 1376256, "Recipient.Description",
							RECIPIENT.getDESCRIPTION());
				// Replaces the preset value only when a recipient exists.
				v_DESCRIRECIPT = RECIPIENT.getDESCRIPTION();
				MainFrm.DTTObj.AddAssignNewValue("7CCEBDC4-18C5-4B80-8E3F-549B037F1ABD",
						"34141B3E-9865-4844-B80D-65B1B7CD9D27", v_DESCRIRECIPT);
			}
			MainFrm.DTTObj.EndIfBlk("F384A0EC-7A42-465B-A90D-61628905C038");

			MainFrm.DTTObj.AddReturn("B01C5F9E-9AC9-4CAD-B8B5-967645002481", "RETURN descrizione Reciptient", "",
					v_DESCRIRECIPT);

			MainFrm.DTTObj.ExitProc(ProcedureID, "retrieve Recipient Description",
					"this procedure computes the Recipient Description (like name and surname) and it returns its value\n",
					2, "Survey");

			// returns the variable and terminates procedure succesfully
			return v_DESCRIRECIPT;
		} catch (Exception e) {
			// The exception is traced, reported to ErrObj and the trace is closed with ExitProc,
			// so errors never reach the caller; the caller gets an empty IDVariant.
			MainFrm.DTTObj.AddException(ProcedureID, "retrieve Recipient Description",
					"this procedure computes the Recipient Description (like name and surname) and it returns its value\n",
					e);
			MainFrm.ErrObj.ProcError("Survey", "retrieveRecipientDescription", e);
			MainFrm.DTTObj.ExitProc(ProcedureID, "retrieve Recipient Description",
					"this procedure computes the Recipient Description (like name and surname) and it returns its value\n",
					2, "Survey");
			return new IDVariant();
		}
	}

	/**
	 * Formats getDATETIME() through DH, passing the NESToolboxObject's frame and database rather
	 * than this document's own.
	 */
	private IDVariant retrieveDate() {
		String ProcedureID = "F6043766-EA6E-4E4D-8FAC-81E1F6D4E5F7";
		int TransCount = 0;
		int ReturnStatus = 0;

		try {
			TransCount = 0;
			if (!MainFrm.DTTObj.EnterProc(ProcedureID, "retrieve Date",
					"this procedure returns the date of the Survey as string\n", 2, "Survey")) {
				return new IDVariant();
			}

			// ----------- Code Start -----------
			// Declare Local Variables
			IDVariant v_DATE = null;
			MainFrm.DTTObj.AddAssign("344B9809-5549-47D0-9F85-35A96B1B42AF", "date := DH.date To String (Datetime, ??)",
					"", v_DATE);
			MainFrm.DTTObj.AddToken("344B9809-5549-47D0-9F85-35A96B1B42AF", "DC2A9D26-75CC-40FE-AA98-9155A8D7C7D6",
					1376256, "Datetime", getDATETIME());
			v_DATE = DH.dateToString(getDATETIME(), new IDVariant(0L), MainFrm.NESToolboxObject.MainFrm,
					MainFrm.NESToolboxObject.IMDB);
			MainFrm.DTTObj.AddAssignNewValue("344B9809-5549-47D0-9F85-35A96B1B42AF",
					"3EB7A026-5DA1-4746-89BC-B0372C6BCCC0", v_DATE);

			MainFrm.DTTObj.AddReturn("DF954CF1-59AE-46BF-90A0-06C3A745E83C", "RETURN date", "", v_DATE);

			MainFrm.DTTObj.ExitProc(ProcedureID, "retrieve Date",
					"this procedure returns the date of the Survey as string\n", 2, "Survey");

			// returns the variable and terminates procedure succesfully
			return v_DATE;
		} catch (Exception e) {
			MainFrm.DTTObj.AddException(ProcedureID, "retrieve Date",
					"this procedure returns the date of the Survey as string\n", e);
			MainFrm.ErrObj.ProcError("Survey", "retrieveDate", e);
			MainFrm.DTTObj.ExitProc(ProcedureID, "retrieve Date",
					"this procedure returns the date of the Survey as string\n", 2, "Survey");
			return new IDVariant();
		}
	}

	/**
	 * Builds the end-of-survey email: the subject comes from the edition title, followed by a
	 * title block and the caller's body text. Returns null when EnterProc returns false or any
	 * step throws, so callers must check for null.
	 */
	private EmailMessage computeEmailMessageEndSurvey(IDVariant emailAddress, IDVariant customEmailBody) {
		String ProcedureID = "38B72390-E484-4DC0-9951-FE596A5968A5";
		int TransCount = 0;
		int ReturnStatus = 0;

		try {
			TransCount = 0;
			if (!MainFrm.DTTObj.EnterProc(ProcedureID, "compute Email Message End Survey",
					"this procedure computes the email that the recipient should receive when it has just submitted the Survey",
					2, "Survey")) {
				return null;
			}

			// ----------- Parameters Declaration -----------
			MainFrm.DTTObj.AddParameter(ProcedureID, "DC65791B-90AE-4FA8-BF69-16657F7ABCFD", "email Address",
					emailAddress);
			MainFrm.DTTObj.AddParameter(ProcedureID, "FE7EA394-F110-47BC-A2B2-D0302DCE1970", "custom Email Body",
					customEmailBody);
			// ----------------------------------------------

			// ----------- Code Start -----------
			// Declare Local Variables
			IDVariant v_SURVEYTITLE = null;
			MainFrm.DTTObj.AddAssign("FD772CD1-C1C9-4367-A97D-B296C3D381B7",
					"survey Title := retrieve Edition Title ()", "", v_SURVEYTITLE);
			// If the title lookup fails it returns an empty IDVariant; the subject and title block
			// are still built from that empty value.
			v_SURVEYTITLE = retrieveEditionTitle();
			MainFrm.DTTObj.AddAssignNewValue("FD772CD1-C1C9-4367-A97D-B296C3D381B7",
					"9BD8D89B-0234-48AB-A079-E0F2AA59F019", v_SURVEYTITLE);
			IDVariant v_SUBJECT = null;

			MainFrm.DTTObj.AddAssign("93564B44-BC6D-43B1-900A-9B03CBBBB0F2",
					"subject := Format Message (\"Resoconto compilazione del questionario |1\", survey Title, ??, ??, ??, ??)",
					"", v_SUBJECT);
			MainFrm.DTTObj.AddToken("93564B44-BC6D-43B1-900A-9B03CBBBB0F2", "9BD8D89B-0234-48AB-A079-E0F2AA59F019",
					1376256, "survey Title", v_SURVEYTITLE);
			// "|1" is replaced by the first argument, so a title "Spring" gives "Resoconto
			// compilazione del questionario Spring".
			v_SUBJECT = IDL.FormatMessage(new IDVariant("Resoconto compilazione del questionario |1"), v_SURVEYTITLE);
			MainFrm.DTTObj.AddAssignNewValue("93564B44-BC6D-43B1-900A-9B03CBBBB0F2",
					"332004A2-0538-4775-804F-C4BD2FA733C6", v_SUBJECT);

			EmailMessage v_EMAILMESSAGE = null;
			MainFrm.DTTObj.AddAssign("8E3389A4-8FBE-4B6C-A075-E5CB6771B19C",
					"email Message := Qsurvey Classes Email Message Factory.create Email Message (subject, email Address)",
					"", v_EMAILMESSAGE);
			MainFrm.DTTObj.AddToken("8E3389A4-8FBE-4B6C-A075-E5CB6771B19C", "332004A2-0538-4775-804F-C4BD2FA733C6",
					1376256, "subject", v_SUBJECT);
			MainFrm.DTTObj.AddToken("8E3389A4-8FBE-4B6C-A075-E5CB6771B19C", "DC65791B-90AE-4FA8-BF69-16657F7ABCFD",
					1376256, "email Address", emailAddress);
			// If this returns null, the later addContent call throws, and the catch turns that
			// into a null return.
			v_EMAILMESSAGE = MainFrm.EMAIMESSFACT.createEmailMessage(v_SUBJECT, emailAddress);
			MainFrm.DTTObj.AddAssignNewValue("8E3389A4-8FBE-4B6C-A075-E5CB6771B19C",
					"AFD9DCE2-FCF5-481D-8452-645C2C4B37D4", v_EMAILMESSAGE);

			TitleContent v_TITLE = null;
			MainFrm.DTTObj.AddAssign("F0B48146-B6A8-4949-B279-F2DD097940CC",
					"title := Title Content.create (survey Title)", "", v_TITLE);
			MainFrm.DTTObj.AddToken("F0B48146-B6A8-4949-B279-F2DD097940CC", "9BD8D89B-0234-48AB-A079-E0F2AA59F019",
					1376256, "survey Title", v_SURVEYTITLE);
			v_TITLE = TitleContent.create(v_SURVEYTITLE, MainFrm.NESToolboxObject.MainFrm,
					MainFrm.NESToolboxObject.IMDB);
			MainFrm.DTTObj.AddAssignNewValue("F0B48146-B6A8-4949-B279-F2DD097940CC",
					"731D04E8-54E9-4332-A5BD-44BB00D8F19E", v_TITLE);

			TextContent v_TEXT = null;
			MainFrm.DTTObj.AddAssign("C4F5FED5-684B-4D48-ABFE-D41A77D3DAE5",
					"text := Text Content.create (custom Email Body)", "", v_TEXT);
			MainFrm.DTTObj.AddToken("C4F5FED5-684B-4D48-ABFE-D41A77D3DAE5", "FE7EA394-F110-47BC-A2B2-D0302DCE1970",
					1376256, "custom Email Body", customEmailBody);
			v_TEXT = TextContent.create(customEmailBody, MainFrm.NESToolboxObject.MainFrm,
					MainFrm.NESToolboxObject.IMDB);
			MainFrm.DTTObj.AddAssignNewValue("C4F5FED5-684B-4D48-ABFE-D41A77D3DAE5",
					"A6E84FC4-AB14-4CA4-88DB-04D8F6D257BA", v_TEXT);

			// Content is added in this order, title first and body text second.
			MainFrm.DTTObj.AddSubProc("124E03CE-2001-4FF8-862E-B7032FE69704", "email Message.add Content", "");
			v_EMAILMESSAGE.addContent(v_TITLE);

			MainFrm.DTTObj.AddSubProc("2C4C95D7-4C43-4A09-9A97-4ED56620CEB0", "email Message.add Content", "");
			v_EMAILMESSAGE.addContent(v_TEXT);

			MainFrm.DTTObj.AddReturn("0060A2F0-7085-4B24-B8F2-581F687FA99B", "RETURN email Message", "", v_EMAILMESSAGE);

			MainFrm.DTTObj.ExitProc(ProcedureID, "compute Email Message End Survey",
					"this procedure computes the email that the recipient should receive when it has just submitted the Survey",
					2, "Survey");

			// returns the variable and terminates procedure succesfully
			return v_EMAILMESSAGE;
		} catch (Exception e) {
			MainFrm.DTTObj.AddException(ProcedureID, "compute Email Message End Survey",
					"this procedure computes the email that the recipient should receive when it has just submitted the Survey",
					e);
			MainFrm.ErrObj.ProcError("Survey", "computeEmailMessageEndSurvey", e);
			MainFrm.DTTObj.ExitProc(ProcedureID, "compute Email Message End Survey",
					"this procedure computes the email that the recipient should receive when it has just submitted the Survey",
					2, "Survey");
			return null;
		}
	}

	/**
	 * Loads the SurveyEdition for getSURVEEDITIID() with this document's frame and database and
	 * returns its translated title. Returns an empty IDVariant when EnterProc returns false or a
	 * step throws.
	 */
	private IDVariant retrieveEditionTitle() {
		String ProcedureID = "5FB3DB6E-6B76-4767-B6F7-6C7DD273128D";
		int TransCount = 0;
		int ReturnStatus = 0;

		try {
			TransCount = 0;
			if (!MainFrm.DTTObj.EnterProc(ProcedureID, "retrieve Edition Title",
					"this procedure retrieves the title of the SE linked to the current Survey", 2, "Survey")) {
				return new IDVariant();
			}

			// ----------- Code Start -----------
			// Declare Local Variables
			SurveyEdition v_SE = null;
			MainFrm.DTTObj.AddAssign("C25D9A8F-C5D1-4CF4-8E01-B69FA527F67A",
					"se := Survey Edition.get (Survey Edition ID)", "", v_SE);
			MainFrm.DTTObj.AddToken("C25D9A8F-C5D1-4CF4-8E01-B69FA527F67A", "0358FCE0-F920-4BBB-864A-6221ABA8DCFA",
					1376256, "Survey Edition ID", getSURVEEDITIID());
			v_SE = SurveyEdition.get(getSURVEEDITIID(), this.MainFrm, this.IMDB);
			MainFrm.DTTObj.AddAssignNewValue("C25D9A8F-C5D1-4CF4-8E01-B69FA527F67A",
					"3D08B2F0-DBCC-4B82-A1B0-9BC48FCABFE5", v_SE);

			IDVariant v_EDITIONTITLE = null;
			MainFrm.DTTObj.AddAssign("006D870C-3954-4C73-9E9C-742AB28329F3", "edition Title := Translator Engine.Get Translation (se, ??)",
					"", v_EDITIONTITLE);
			MainFrm.DTTObj.AddToken("006D870C-3954-4C73-9E9C-742AB28329F3", "3D08B2F0-DBCC-4B82-A1B0-9BC48FCABFE5",
					1376256, "se", v_SE);
			v_EDITIONTITLE = TranslatorEngine.GetTranslation(v_SE, new IDVariant(""), this.MainFrm, this.IMDB);
			MainFrm.DTTObj.AddAssignNewValue("006D870C-3954-4C73-9E9C-742AB28329F3",
					"80F88971-BB69-4DBE-94EC-54A1A4CF1B1E", v_EDITIONTITLE);
			MainFrm.DTTObj.AddReturn("698962EA-4C06-4533-BFD2-D3724AC8BDED", "RETURN edition Title", "",
					v_EDITIONTITLE);
			MainFrm.DTTObj.ExitProc(ProcedureID, "retrieve Edition Title",
					"this procedure retrieves the title of the SE linked to the current Survey", 2, "Survey");

			// returns the variable and terminates procedure succesfully
			return v_EDITIONTITLE;
		} catch (Exception e) {
			MainFrm.DTTObj.AddException(ProcedureID, "retrieve Edition Title",
					"this procedure retrieves the title of the SE linked to the current Survey", e);
			MainFrm.ErrObj.ProcError("Survey", "retrieveEditionTitle", e);
			MainFrm.DTTObj.ExitProc(ProcedureID, "retrieve Edition Title",
					"this procedure retrieves the title of the SE linked to the current Survey", 2, "Survey");
			return new IDVariant();
		}
	}

	/*
	 * Survey document whose methods log every step through MainFrm.DTTObj and report failures through
	 * MainFrm.ErrObj.
	 */
	
	// Replaces the placeholders of the template with the given values and returns the result
	public IDVariant replaceCustomEmailBodyEndSurvey( IDVariant template , IDVariant businessName , IDVariant nameAndSurname , IDVariant evaluation , IDVariant result , IDVariant date ) {
		StringBuffer SQL = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;
		try {
			TransCount = 0;
			// If EnterProc refuses entry, the caller gets an empty IDVariant, the same value the
			// failure path returns, so an empty result does not show which one happened.
			if (!MainFrm.DTTObj.EnterProc("9A9F1081-C097-43A6-AB03-D3F26BB125A8", "replace Custom Email Body End Survey", "this procedure replaces in the Template string all the occurrences of businessName...date \nit returns the resulting string\n\nIt is public only to test it", 2, "Survey"))	return new IDVariant();
			MainFrm.DTTObj.AddParameter("9A9F1081-C097-43A6-AB03-D3F26BB125A8", "6C2ED52A-1CCE-4A16-BD1C-9A779B262F19", "template", template);
			MainFrm.DTTObj.AddParameter("9A9F1081-C097-43A6-AB03-D3F26BB125A8", "9EBDA60E-615E-4D9F-9EFA-288F2F336869", "business Name", businessName);
			MainFrm.DTTObj.AddParameter("9A9F1081-C097-43A6-AB03-D3F26BB125A8", "32D36B00-EDB6-432B-90C1-E8671B94DB44", "name And Surname", nameAndSurname);
			MainFrm.DTTObj.AddParameter("9A9F1081-C097-43A6-AB03-D3F26BB125A8", "A5CEDCED-71CC-4A1A-BD37-3458186A34A9", "evaluation", evaluation);
			MainFrm.DTTObj.AddParameter("9A9F1081-C097-43A6-AB03-D3F26BB125A8", "ECA4B934-9C6F-4BF4-B9AF-DAEFAC381505", "result", result);
			MainFrm.DTTObj.AddParameter("9A9F1081-C097-43A6-AB03-D3F26BB125A8", "EEC9132A-F358-4F54-81CF-0E5D1188B8EA", "date", date);

			IDVariant V_CUSTOMEMAILBODY1 = null;
			// Each assignment is logged before it runs (AddAssign) and again with its new value
			// (AddAssignNewValue), using the same step id.
			MainFrm.DTTObj.AddAssign("EE04F663-4EEF-48F2-B758-00A3514192F8", "custom Email Body 1 := template", "replace strings", V_CUSTOMEMAILBODY1);
			MainFrm.DTTObj.AddToken("EE04F663-4EEF-48F2-B758-00A3514192F8", "6C2ED52A-1CCE-4A16-BD1C-9A779B262F19", 1376256, "template", new IDVariant(template));

			V_CUSTOMEMAILBODY1 = new IDVariant(template);
			MainFrm.DTTObj.AddAssignNewValue("EE04F663-4EEF-48F2-B758-00A3514192F8", "05035781-8141-467A-87EA-62FD90534764", V_CUSTOMEMAILBODY1);
			MainFrm.DTTObj.AddAssign("4A53763F-BAAF-4E0A-BEB6-2A4554E3E048", "custom Email Body 1 := Replace (custom Email Body 1, RAGIONE SOCIALE, business Name)", "", V_CUSTOMEMAILBODY1);
			MainFrm.DTTObj.AddToken("4A53763F-BAAF-4E0A-BEB6-2A4554E3E048", "05035781-8141-467A-87EA-62FD90534764", 1376256, "custom Email Body 1", V_CUSTOMEMAILBODY1);
			MainFrm.DTTObj.AddToken("4A53763F-BAAF-4E0A-BEB6-2A4554E3E048", "05AA070E-2E30-471A-8B3D-D0A244CAEE1F", 589824, "RAGIONE SOCIALE", new IDVariant("[RAGIONESOCIALE]"));
			MainFrm.DTTObj.AddToken("4A53763F-BAAF-4E0A-BEB6-2A4554E3E048", "9EBDA60E-615E-4D9F-9EFA-288F2F336869", 1376256, "business Name", businessName);

			// Each Replace runs on the output of the previous one, so a value that itself contains
			// a later placeholder (say a businessName holding "[DATA]") gets replaced again by a
			// later step. Changing the order changes the result for such values.
			V_CUSTOMEMAILBODY1 = IDL.Replace(V_CUSTOMEMAILBODY1, new IDVariant("[RAGIONESOCIALE]"), businessName);
			MainFrm.DTTObj.AddAssignNewValue("4A53763F-BAAF-4E0A-BEB6-2A4554E3E048", "05035781-8141-467A-87EA-62FD90534764", V_CUSTOMEMAILBODY1);
			MainFrm.DTTObj.AddAssign("48820264-CE17-43A5-863D-63F2B5FE2947", "custom Email Body 1 := Replace (custom Email Body 1, NOMECOGNOME, name And Surname)", "", V_CUSTOMEMAILBODY1);
			MainFrm.DTTObj.AddToken("48820264-CE17-43A5-863D-63F2B5FE2947", "05035781-8141-467A-87EA-62FD90534764", 1376256, "custom Email Body 1", V_CUSTOMEMAILBODY1);
			MainFrm.DTTObj.AddToken("48820264-CE17-43A5-863D-63F2B5FE2947", "234CF4F1-9110-438F-8E96-18EAFE03B7AE", 589824, "NOMECOGNOME", new IDVariant("[NOMECOGNOME]"));
			MainFrm.DTTObj.AddToken("48820264-CE17-43A5-863D-63F2B5FE2947", "32D36B00-EDB6-432B-90C1-E8671B94DB44", 1376256, "name And Surname", nameAndSurname);

			V_CUSTOMEMAILBODY1 = IDL.Replace(V_CUSTOMEMAILBODY1, new IDVariant("[NOMECOGNOME]"), nameAndSurname);
			MainFrm.DTTObj.AddAssignNewValue("48820264-CE17-43A5-863D-63F2B5FE2947", "05035781-8141-467A-87EA-62FD90534764", V_CUSTOMEMAILBODY1);
			MainFrm.DTTObj.AddAssign("1A659161-084A-452F-AA2B-2C4485F8D15F", "custom Email Body 1 := Replace (custom Email Body 1, PUNTEGGIO, result)", "", V_CUSTOMEMAILBODY1);
			MainFrm.DTTObj.AddToken("1A659161-084A-452F-AA2B-2C4485F8D15F", "05035781-8141-467A-87EA-62FD90534764", 1376256, "custom Email Body 1", V_CUSTOMEMAILBODY1);
			MainFrm.DTTObj.AddToken("1A659161-084A-452F-AA2B-2C4485F8D15F", "424E3D9B-75AE-4B2C-8046-AD87EB1C496E", 589824, "PUNTEGGIO", new IDVariant("[PUNTEGGIO]"));
			MainFrm.DTTObj.AddToken("1A659161-084A-452F-AA2B-2C4485F8D15F", "ECA4B934-9C6F-4BF4-B9AF-DAEFAC381505", 1376256, "result", result);

			V_CUSTOMEMAILBODY1 = IDL.Replace(V_CUSTOMEMAILBODY1, new IDVariant("[PUNTEGGIO]"), result);
			MainFrm.DTTObj.AddAssignNewValue("1A659161-084A-452F-AA2B-2C4485F8D15F", "05035781-8141-467A-87EA-62FD90534764", V_CUSTOMEMAILBODY1);
			MainFrm.DTTObj.AddAssign("5D0E1434-1ACB-42DC-93C5-12A429C50165", "custom Email Body 1 := Replace (custom Email Body 1, RISULTATO, evaluation)", "", V_CUSTOMEMAILBODY1);
			MainFrm.DTTObj.AddToken("5D0E1434-1ACB-42DC-93C5-12A429C50165", "05035781-8141-467A-87EA-62FD90534764", 1376256, "custom Email Body 1", V_CUSTOMEMAILBODY1);
			MainFrm.DTTObj.AddToken("5D0E1434-1ACB-42DC-93C5-12A429C50165", "DEB72915-2E1E-415D-BDBF-97CE26E6D933", 589824, "RISULTATO", new IDVariant("[RISULTATO]"));
			MainFrm.DTTObj.AddToken("5D0E1434-1ACB-42DC-93C5-12A429C50165", "A5CEDCED-71CC-4A1A-BD37-3458186A34A9", 1376256, "evaluation", evaluation);

			// The result argument fills [PUNTEGGIO] above, while evaluation fills [RISULTATO]
			// here.
			V_CUSTOMEMAILBODY1 = IDL.Replace(V_CUSTOMEMAILBODY1, new IDVariant("[RISULTATO]"), evaluation);
			MainFrm.DTTObj.AddAssignNewValue("5D0E1434-1ACB-42DC-93C5-12A429C50165", "05035781-8141-467A-87EA-62FD90534764", V_CUSTOMEMAILBODY1);
			MainFrm.DTTObj.AddAssign("7293BEEC-6BB3-444B-B3F2-D2CC276B5341", "custom Email Body 1 := Replace (custom Email Body 1, DATA, date)", "", V_CUSTOMEMAILBODY1);
			MainFrm.DTTObj.AddToken("7293BEEC-6BB3-444B-B3F2-D2CC276B5341", "05035781-8141-467A-87EA-62FD90534764", 1376256, "custom Email Body 1", V_CUSTOMEMAILBODY1);
			MainFrm.DTTObj.AddToken("7293BEEC-6BB3-444B-B3F2-D2CC276B5341", "E7EA6092-8E20-4B81-A568-CE410A51DE6A", 589824, "DATA", new IDVariant("[DATA]"));
			MainFrm.DTTObj.AddToken("7293BEEC-6BB3-444B-B3F2-D2CC276B5341", "EEC9132A-F358-4F54-81CF-0E5D1188B8EA", 1376256, "date", date);

			V_CUSTOMEMAILBODY1 = IDL.Replace(V_CUSTOMEMAILBODY1, new IDVariant("[DATA]"), date);
			MainFrm.DTTObj.AddAssignNewValue("7293BEEC-6BB3-444B-B3F2-D2CC276B5341", "05035781-8141-467A-87EA-62FD90534764", V_CUSTOMEMAILBODY1);
			MainFrm.DTTObj.AddReturn("C76799BE-96DE-4C13-9F86-9B69E2C87C9F", "RETURN custom Email Body 1", "", V_CUSTOMEMAILBODY1);

			MainFrm.DTTObj.ExitProc("9A9F1081-C097-43A6-AB03-D3F26BB125A8", "replace Custom Email Body End Survey", "this procedure replaces in the Template string all the occurrences of businessName...date \nit returns the resulting string\n\nIt is public only to test it", 2, "Survey");
			
			return V_CUSTOMEMAILBODY1;
		}
		catch(Exception e) {
			MainFrm.DTTObj.AddException("9A9F1081-C097-43A6-AB03-D3F26BB125A8", "replace Custom Email Body End Survey", "this procedure replaces in the Template string all the occurrences of businessName...date \nit returns the resulting string\n\nIt is public only to test it", e);
			// The error goes to ErrObj and an empty IDVariant is returned instead of the exception
			// being rethrown.
			MainFrm.ErrObj.ProcError("Survey", "replaceCustomEmailBodyEndSurvey", e);
			MainFrm.DTTObj.ExitProc("9A9F1081-C097-43A6-AB03-D3F26BB125A8", "replace Custom Email Body End Survey", "this procedure replaces in the Template string all the occurrences of businessName...date \nit returns the resulting string\n\nIt is public only to test it", 2, "Survey");
			return new IDVariant();
		}
	}
	
	/**
	 * Returns the ENDSURVEYEMAIL flag of the QSU_TEMPLATES row whose SURVEYTEMPID matches this
	 * survey. It is false when no such row exists or when the query fails.
	 */
	public boolean checkTemplateAllowToSendEndSurveyEmail() {
		StringBuffer SQL = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;
		try {
			TransCount = 0;
			if (!MainFrm.DTTObj.EnterProc("AE40DBB8-558D-48AC-9655-0AF1D8B62A84", "check Template Allow To Send End Survey Email", "", 2, "Survey"))	return false;

			// This starts at 0, so if no template matches, the method returns false.
			IDVariant V_SURVEYTEMPLATESENDENDSURVEYEMAIL = new IDVariant(0,1);
			MainFrm.DTTObj.AddAssign("936833B1-2B08-47EE-8A5D-1C0714301781", "v Surveytemplate Send End Survey Email := 0", "", V_SURVEYTEMPLATESENDENDSURVEYEMAIL);
			MainFrm.DTTObj.AddAssignNewValue("936833B1-2B08-47EE-8A5D-1C0714301781", "3BD19A0A-EA5D-4E76-8E12-227338BD23E1", V_SURVEYTEMPLATESENDENDSURVEYEMAIL);
			SQL = new StringBuffer();
			SQL.append("select ");
			SQL.append("  A.ENDSURVEYEMAIL as SURSENENSUEM ");
			SQL.append("from ");
			SQL.append("  QSU_TEMPLATES A ");
			// The template id goes through IDL.CSql with the same DBO that runs the query.
			SQL.append("where (A.SURVEYTEMPID = "+IDL.CSql(getSURVEYTEMPID(),0,MainFrm.CustomQualibusObject.DBO())+") ");
			MainFrm.DTTObj.AddQuery("47133B40-C854-436E-9BF0-3BA9FD08B136", "Custom Qualibus (Custom Qualibus): Select into variables", "", 1280, SQL.toString());
			IDCachedRowSet QV = MainFrm.CustomQualibusObject.DBO().OpenRS(SQL);
			// The value is read only if a row remains after this move. If there is more than one
			// row, only the one reached here is used.
			if (!QV.EOF()) QV.MoveNext();
			MainFrm.DTTObj.EndQuery("47133B40-C854-436E-9BF0-3BA9FD08B136");
			MainFrm.DTTObj.AddDBDataSource(QV,SQL);
			if (!QV.EOF()) {
				V_SURVEYTEMPLATESENDENDSURVEYEMAIL = QV.Get("SURSENENSUEM",1);
				MainFrm.DTTObj.AddToken("47133B40-C854-436E-9BF0-3BA9FD08B136", "3BD19A0A-EA5D-4E76-8E12-227338BD23E1", 1376256, "v Surveytemplate Send End Survey Email", V_SURVEYTEMPLATESENDENDSURVEYEMAIL);
			}
			// The rowset is closed before the return value is logged and returned. On the
			// exception path it is not closed here.
			QV.Close();
			MainFrm.DTTObj.AddReturn("96CE0E73-BF1E-4165-AA5A-271B19D541C7", "RETURN v Surveytemplate Send End Survey Email", "", V_SURVEYTEMPLATESENDENDSURVEYEMAIL.booleanValue());

			MainFrm.DTTObj.ExitProc("AE40DBB8-558D-48AC-9655-0AF1D8B62A84", "check Template Allow To Send End Survey Email", "Describe what this procedure is used for", 2, "Survey");
			
			return V_SURVEYTEMPLATESENDENDSURVEYEMAIL.booleanValue();
		}
		catch(Exception e) {
			MainFrm.DTTObj.AddException("AE40DBB8-558D-48AC-9655-0AF1D8B62A84", "check Template Allow To Send End Survey Email", "", e);
			MainFrm.ErrObj.ProcError("Survey", "checkTemplateAllowToSendEndSurveyEmail", e);
			MainFrm.DTTObj.ExitProc("AE40DBB8-558D-48AC-9655-0AF1D8B62A84", "check Template Allow To Send End Survey Email", "", 2, "Survey");
			// A failing query reads as "not allowed" to the caller, the same answer as a template
			// with the flag off.
			return false;
		}
	}

      
    /**
     * this procedure returns the answer of the given question from Survey
     * as the moment of modifying  this  method , it is used to get the answer value by passing email question
     */
    private IDVariant getAnswerFromSurveyQuestionText(IDVariant questionText)
    { 
        int TransCount = 0;
        int ReturnStatus = 0;
       
        try
        {
            TransCount = 0;
            // If the tracer refuses entry, an empty variant is returned without any answer being
            // read.
            if( !(MainFrm.DTTObj.EnterProc("B1DDA992-2685-4F44-9B8E-F0DA58AE6BFC", "get Answer From Survey Question Text", "this procedure returns the answer of the given question from Survey\nas the moment of modifying  this  method , it is used to get the answer value by passing email question", 2, "Survey")) ) return new IDVariant(); 

           MainFrm.DTTObj.AddParameter("B1DDA992-2685-4F44-9B8E-F0DA58AE6BFC", "FB109AD3-E5DC-4B8B-90F2-17AA00956CF7", "question Text", questionText);

           /**
            * Holds the ANSWER.
            */
           IDVariant v_ANSWER = new IDVariant(0, 5);
           
           // Each assignment is traced in two steps: AddAssign before the statement runs and
           // AddAssignNewValue with the result after it. Keep that order when adding assignments.
           MainFrm.DTTObj.AddAssign("B0DB33BD-5861-4466-BF75-5CC0F223D833", "answer := \"\"", "", v_ANSWER);

           MainFrm.DTTObj.AddAssignNewValue("B0DB33BD-5861-4466-BF75-5CC0F223D833", "7547CC76-DBAE-4096-8209-A81A8B334D92", v_ANSWER);

           MainFrm.DTTObj.AddForEach("98CAD573-CCAC-438C-B496-8457FB3D746B", "FOR EACH Answers ROW", "");

           int DTT_C1 = 0;
           ListIterator L1 = ANSWERS.GetLoopCollection().listIterator();

           while (L1.hasNext())
           {
        	   Answer C1_ANSWERS = (Answer) L1.next();
        	  
               DTT_C1 += 1;
               // CheckLoop can end the loop early. The running count is passed so the tracer knows
               // how many rows have run.
               if(!MainFrm.DTTObj.CheckLoop("98CAD573-CCAC-438C-B496-8457FB3D746B", DTT_C1)) break;

               /**
                * Holds the FOUNQUESTEXT.
                */
               IDVariant v_FOUNQUESTEXT = new IDVariant(0, 5);
                
               MainFrm.DTTObj.AddAssign("B0A2DCEE-E774-4D11-A1DF-E8F32265410A", "found Question Text := \"\"", "", v_FOUNQUESTEXT);

               MainFrm.DTTObj.AddAssignNewValue("B0A2DCEE-E774-4D11-A1DF-E8F32265410A", "7077DD0B-4B57-4D7B-8D81-72656FC36898", v_FOUNQUESTEXT);

               /**
                * Holds the MATCHFOUND.
                * The first match is used.
                */
               IDVariant v_MATCHFOUND = new IDVariant(0, 1);
               // The flag is reset for every answer, so only a match on the current answer stops
               // the outer loop.
               MainFrm.DTTObj.AddAssign("C1DC830E-2C71-4369-84E0-824D02863BCF", "match Found := 0", "", v_MATCHFOUND);

               MainFrm.DTTObj.AddAssignNewValue("C1DC830E-2C71-4369-84E0-824D02863BCF", "E543532A-1C66-4812-A322-414A5120C3D1", v_MATCHFOUND);

               int DTT_C2 = 0;
               MainFrm.DTTObj.AddForEach("5C732671-6963-4B43-AD45-2B823458DC77", "FOR EACH Questions ROW", "");
               // The questions come from SURVEYTEMPLA, so it must be set before this runs. The
               // whole list is scanned again for each answer.
               ListIterator L2 = SURVEYTEMPLA.QUESTIONS.GetLoopCollection().listIterator();

               while (L2.hasNext())
               {
            	   //iterate the question of Survey till the question of the answer is found
            	   Question C2_QUESTIONS = (Question) L2.next();

	                   DTT_C2 += 1;
	                   if(!MainFrm.DTTObj.CheckLoop("5C732671-6963-4B43-AD45-2B823458DC77", DTT_C2)) break;
	
	                   MainFrm.DTTObj.AddIf("DC1043C7-6287-4D8B-B121-92F7D87AB6D1", "IF Question q.ID == Answer a.Question ID", "");
	                   if (C2_QUESTIONS != null)
	                       MainFrm.DTTObj.AddToken("DC1043C7-6287-4D8B-B121-92F7D87AB6D1", "2B698643-30B5-4D08-8D33-16A57BDB2DF0", 1376256, "Question q.ID", C2_QUESTIONS.getID());
	
	                   if (C1_ANSWERS != null)
	                       MainFrm.DTTObj.AddToken("DC1043C7-6287-4D8B-B121-92F7D87AB6D1", "95000094-281D-4B78-8F4C-378612A37C92", 1376256, "Answer a.Question ID", C1_ANSWERS.getANSWEQUESTID());
	
	                   // Only the question whose ID equals this answer's question ID is examined.
	                   // The break at the end of this block ends the scan on that ID match,
	                   // whether or not the question text also matches.
	                   if (C2_QUESTIONS.getID().equals(C1_ANSWERS.getANSWEQUESTID(), true))
	                   { 
	                       MainFrm.DTTObj.EnterIf("DC1043C7-6287-4D8B-B121-92F7D87AB6D1", "IF Question q.ID == Answer a.Question ID", "");
	                       MainFrm.DTTObj.AddAssign("DB8A3578-E0F1-4EFC-A2D5-F6066790B0F7", "found Question Text := Question q.Questiontext", "", v_FOUNQUESTEXT);
	                       if (C2_QUESTIONS != null)
	                           MainFrm.DTTObj.AddToken("DB8A3578-E0F1-4EFC-A2D5-F6066790B0F7", "2B698643-30B5-4D08-8D33-16A57BDB2DF0", 1376256, "Question q.Questiontext", C2_QUESTIONS.getQUESTIONTEXT());
	
	                       v_FOUNQUESTEXT = C2_QUESTIONS.getQUESTIONTEXT();
	
	                       MainFrm.DTTObj.AddAssignNewValue("DB8A3578-E0F1-4EFC-A2D5-F6066790B0F7", "7077DD0B-4B57-4D7B-8D81-72656FC36898", v_FOUNQUESTEXT);
	
	                       MainFrm.DTTObj.AddIf("89663DC6-9691-45C1-B8F8-220A87A14160", "IF Lower (found Question Text) == Lower (question Text)", "");
                        MainFrm.DTTObj.AddToken("89663DC6-9691-45C1-B8F8-220A87A14160", "7077DD0B-4B57-4D7B-8D81-72656FC36898", 1376256, "found Question Text", v_FOUNQUESTEXT);
                        MainFrm.DTTObj.AddToken("89663DC6-9691-45C1-B8F8-220A87A14160", "FB109AD3-E5DC-4B8B-90F2-17AA00956CF7", 1376256, "question Text", questionText);

 	                       // Both sides are lowered first, so the comparison ignores case; a
 	                       // question "Email" matches a requested "EMAIL".
 	                       if (IDL.Lower( v_FOUNQUESTEXT).equals(IDL.Lower(questionText), true))
 	                       {
 	                           MainFrm.DTTObj.EnterIf("89663DC6-9691-45C1-B8F8-220A87A14160", "IF Lower (found Question Text) == Lower (question Text)", "");
 	                           MainFrm.DTTObj.AddAssign("C8718B4C-5CC5-44C0-BE87-16A88F19BE01", "answer := Answer a.get Value ()", "", v_ANSWER);
	
	                           v_ANSWER = C1_ANSWERS.getValue();
	
	                           MainFrm.DTTObj.AddAssignNewValue("C8718B4C-5CC5-44C0-BE87-16A88F19BE01", "7547CC76-DBAE-4096-8209-A81A8B334D92", v_ANSWER);
	
	                           MainFrm.DTTObj.AddAssign("4CF931B4-4292-4C43-A5AA-6084B5247063", "match Found := true", "", v_MATCHFOUND);
	                        MainFrm.DTTObj.AddToken("4CF931B4-4292-4C43-A5AA-6084B5247063", "78B75DA3-DBDF-11D4-900E-726096000000", 589824, "true", new IDVariant(-1L));

	                           // The trace labels -1 as true; its booleanValue is what triggers
	                           // the outer break below.
	                           v_MATCHFOUND = new IDVariant(-1L);
	
	                           MainFrm.DTTObj.AddAssignNewValue("4CF931B4-4292-4C43-A5AA-6084B5247063", "E543532A-1C66-4812-A322-414A5120C3D1", v_MATCHFOUND);
  	                       }

                           MainFrm.DTTObj.EndIfBlk("89663DC6-9691-45C1-B8F8-220A87A14160");

 	                       //question of the answer found, stop iterating
 	                       MainFrm.DTTObj.AddBreak("8E20BE2C-E698-429C-A308-72E3017095CF", "BREAK", "");
                            break; 
	                   }
	
	                  MainFrm.DTTObj.EndIfBlk("DC1043C7-6287-4D8B-B121-92F7D87AB6D1");
               }

               MainFrm.DTTObj.EndForEach("5C732671-6963-4B43-AD45-2B823458DC77", "FOR EACH Questions ROW", "", DTT_C2);

               MainFrm.DTTObj.AddIf("6EC74C38-B099-42F3-B246-AC9D760CF356", "IF match Found", "");
               MainFrm.DTTObj.AddToken("6EC74C38-B099-42F3-B246-AC9D760CF356", "E543532A-1C66-4812-A322-414A5120C3D1", 1376256, "match Found", v_MATCHFOUND.booleanValue());

               if (v_MATCHFOUND.booleanValue())
               { 
                   MainFrm.DTTObj.EnterIf("6EC74C38-B099-42F3-B246-AC9D760CF356", "IF match Found", "");
                  
                   MainFrm.DTTObj.AddBreak("53975FAF-384D-4F2C-B9E8-8AC4C6BB91AC", "BREAK", "");

                   // The first answer whose question text matches wins. Later answers are not
                   // read, so if two answers match, the earlier value is returned.
                   break;
               }

               MainFrm.DTTObj.EndIfBlk("6EC74C38-B099-42F3-B246-AC9D760CF356");

           }

           MainFrm.DTTObj.EndForEach("98CAD573-CCAC-438C-B496-8457FB3D746B", "FOR EACH Answers ROW", "", DTT_C1);
          
           MainFrm.DTTObj.AddReturn("C0323ED3-3525-440A-A75B-BDFF4EB10FCE", "RETURN answer", "", v_ANSWER);

           // ExitProc mirrors the EnterProc above on every path, which is why the catch block
           // calls it too.
           MainFrm.DTTObj.ExitProc("B1DDA992-2685-4F44-9B8E-F0DA58AE6BFC", "get Answer From Survey Question Text", "this procedure returns the answer of the given question from Survey\nas the moment of modifying  this  method , it is used to get the answer value by passing email question", 2, "Survey");
           
           // When no answer matches, this still holds the value set before the loop, which the
           // trace records as an empty string.
           return v_ANSWER;
        }
        catch(Exception _e)
        {
            MainFrm.DTTObj.AddException("B1DDA992-2685-4F44-9B8E-F0DA58AE6BFC", "get Answer From Survey Question Text", "this procedure returns the answer of the given question from Survey\nas the moment of modifying  this  method , it is used to get the answer value by passing email question", _e);

            MainFrm.ErrObj.ProcError("Survey", "getAnswerFromSurveyQuestionText", _e);
            MainFrm.DTTObj.ExitProc("B1DDA992-2685-4F44-9B8E-F0DA58AE6BFC", "get Answer From Survey Question Text", "this procedure returns the answer of the given question from Survey\nas the moment of modifying  this  method , it is used to get the answer value by passing email question", 2, "Survey");
        }
        // This is reached only after an exception. The error goes to ErrObj and the caller gets an
        // empty variant.
        return new IDVariant();
    }
   
    /**
     * Returns the e-mail address given in this survey response, using the
     * e-mail question text configured in the settings; empty when none is configured.
     */
    public IDVariant getEmailAddressFromSurveyResponse()
    {
        int TransCount = 0;
        int ReturnStatus = 0;
       
        try
        {
            TransCount = 0;
            if( !(MainFrm.DTTObj.EnterProc("47A8D3AF-96B5-4E55-BA2D-E412B49C081E", "get Email Address From Survey Response", "", 2, "Survey")) ) return new IDVariant();   
	   
           /**
            * Holds the EMAILADDRESS.
            */
           IDVariant v_EMAILADDRESS = new IDVariant(0, 5);
               
           MainFrm.DTTObj.AddAssign("64679819-F307-48FC-8B5F-BC35C785E46D", "email Address := C??", "", v_EMAILADDRESS);

           MainFrm.DTTObj.AddAssignNewValue("64679819-F307-48FC-8B5F-BC35C785E46D", "65D224B3-99C3-4045-85CC-610D73D008B5", v_EMAILADDRESS);

           /**
            * Holds the QUESTINSETTI.
            */
           IDVariant v_QUESTINSETTI = null;
           MainFrm.DTTObj.AddAssign("1D2C0CBC-216E-4192-A24A-34416B7A8B11", "question In Setting := Setting Value Email Question Expected Text", "", v_QUESTINSETTI);

           MainFrm.DTTObj.AddToken("1D2C0CBC-216E-4192-A24A-34416B7A8B11", "F494DA27-05A0-4928-B868-DC66FA21BD5A", 327680, "Email Question Expected Text", IMDB.Value(IMDBDef1.TBL_SETTINGS, IMDBDef1.FLD_SETTINGS_SEVAEMQUEXTE, 0));

           // Reads row 0 of the settings table. The same value is read once for the trace token
           // above and again here for use.
           v_QUESTINSETTI = IMDB.Value(IMDBDef1.TBL_SETTINGS, IMDBDef1.FLD_SETTINGS_SEVAEMQUEXTE, 0);

           MainFrm.DTTObj.AddAssignNewValue("1D2C0CBC-216E-4192-A24A-34416B7A8B11", "B58D8594-40EE-4EF5-ACFB-969C68681A91", v_QUESTINSETTI);

           /**
            * Holds the QUESEMAIFOUN.
            * The question has to be non empty.
            */
           IDVariant v_QUESEMAIFOUN=null;
           MainFrm.DTTObj.AddAssign("1D87E730-131E-4B30-8BC8-478C3E3647F1", "question Email Found := question In Setting != \"\" and question In Setting != \"\"", "", v_QUESEMAIFOUN);

           MainFrm.DTTObj.AddToken("1D87E730-131E-4B30-8BC8-478C3E3647F1", "B58D8594-40EE-4EF5-ACFB-969C68681A91", 1376256, "question In Setting", v_QUESTINSETTI);

           // The question counts as configured only when the setting is neither an empty string
           // nor an empty variant; otherwise the lookup is skipped.
           v_QUESEMAIFOUN = new IDVariant(((((v_QUESTINSETTI.compareTo( new IDVariant(""), true)!=0)) && (v_QUESTINSETTI.compareTo( new IDVariant(), true)!=0))));

           MainFrm.DTTObj.AddAssignNewValue("1D87E730-131E-4B30-8BC8-478C3E3647F1", "28628AA9-FD9C-4349-9A78-EFE3AE2DD1B5", v_QUESEMAIFOUN);

           MainFrm.DTTObj.AddIf("72D3EB81-12E9-491B-89F2-429A27046E82", "IF question Email Found", "");

           MainFrm.DTTObj.AddToken("72D3EB81-12E9-491B-89F2-429A27046E82", "28628AA9-FD9C-4349-9A78-EFE3AE2DD1B5", 1376256, "question Email Found", v_QUESEMAIFOUN.booleanValue());

           if (v_QUESEMAIFOUN.booleanValue())
           { 
               MainFrm.DTTObj.EnterIf("72D3EB81-12E9-491B-89F2-429A27046E82", "IF question Email Found", "");
                
               MainFrm.DTTObj.AddAssign("3AA8568E-B96C-4034-8D60-04F21FEFE774", "email Address := get Answer From Survey Question Text (question In Setting)", "", v_EMAILADDRESS);

               MainFrm.DTTObj.AddToken("3AA8568E-B96C-4034-8D60-04F21FEFE774", "B58D8594-40EE-4EF5-ACFB-969C68681A91", 1376256, "question In Setting", v_QUESTINSETTI);

               // The result is empty both when no answer matches this text and when the lookup
               // fails, so callers cannot tell those cases apart from the value alone.
               v_EMAILADDRESS = getAnswerFromSurveyQuestionText(v_QUESTINSETTI);

               MainFrm.DTTObj.AddAssignNewValue("3AA8568E-B96C-4034-8D60-04F21FEFE774", "65D224B3-99C3-4045-85CC-610D73D008B5", v_EMAILADDRESS);
           }
           else
           { 
               MainFrm.DTTObj.EnterElse("554CFF60-C1C2-4886-B560-191DB734A0DC", "ELSE", "", "72D3EB81-12E9-491B-89F2-429A27046E82");
               MainFrm.DTTObj.AddAssign("8C8E8237-38CF-4C97-A758-93AFD0173B51", "email Address := C\"\"", "", v_EMAILADDRESS);

               // With no configured question the result is an empty string, and a message is added
               // to the trace.
               v_EMAILADDRESS = new IDVariant("");

               MainFrm.DTTObj.AddAssignNewValue("8C8E8237-38CF-4C97-A758-93AFD0173B51", "65D224B3-99C3-4045-85CC-610D73D008B5", v_EMAILADDRESS);

               MainFrm.DTTObj.Add( new IDVariant("Email address not found for in survey response").stringValue(), new IDVariant(999L).intValue(), new IDVariant(1L).intValue());
           }

           MainFrm.DTTObj.EndIfBlk("72D3EB81-12E9-491B-89F2-429A27046E82");
          
           MainFrm.DTTObj.AddReturn("165BEA27-09B9-4670-8970-3D9F993E7133", "RETURN email Address", "", v_EMAILADDRESS);

           MainFrm.DTTObj.ExitProc("47A8D3AF-96B5-4E55-BA2D-E412B49C081E", "get Email Address From Survey Response", "Describe what this procedure is used for", 2, "Survey");
           
           return v_EMAILADDRESS;
        }
        catch(Exception _e)
        {
            MainFrm.DTTObj.AddException("47A8D3AF-96B5-4E55-BA2D-E412B49C081E", "get Email Address From Survey Response", "", _e);

            MainFrm.ErrObj.ProcError("Survey", "getEmailAddressFromSurveyResponse", _e);
            MainFrm.DTTObj.ExitProc("47A8D3AF-96B5-4E55-BA2D-E412B49C081E", "get Email Address From Survey Response", "", 2, "Survey");
        }
        // This is reached only after an exception; the caller gets an empty variant and the error
        // is reported through ErrObj.
        return new IDVariant();
    }

    /*
     * A survey document that holds its answers as typed Answer objects and the survey template they
     * were loaded against.
     */
    /**
     * Rebuilds ANSWERS from the QSU_ANSWERS rows whose survey id equals this document's ID.
     * Returns 0 on success, and also when the tracer declines entry. Returns -1 after the error
     * has been reported through ErrObj.
     */
    public int loadAnswers() {

        //Local declarations
        StringBuffer SQL = new StringBuffer();
        int TransCount = 0;
        int ReturnStatus = 0;

        try {

          //enter procedure
          TransCount = 0;
          // When EnterProc returns false, the method returns 0 at once, so ANSWERS is neither
          // cleared nor reloaded.
          if (MainFrm.DTTObj.EnterProc("9095927D-CE44-4FF5-A97A-69ACE6B0FA83","load Answers","",3,"Survey") == false)
          return 0;

      MainFrm.DTTObj.AddSubProc("5EBC5FB4-6F55-419F-A559-715490AC470A","Answers.Clear","");
      // Clearing first makes repeated calls replace the collection rather than append to it. If a
      // later step throws, ANSWERS keeps only the rows added before the failure.
      ANSWERS.Clear();

          IDVariant v_SURVEYID = null;
      MainFrm.DTTObj.AddAssign("F99AE2BA-1723-453E-B5B2-0B1E31B8CCC4","survey ID := ID","",v_SURVEYID);
      MainFrm.DTTObj.AddToken("F99AE2BA-1723-453E-B5B2-0B1E31B8CCC4","B66D830D-735D-4185-A7BC-DEDFD8B5E3D6",1376256,"ID",new IDVariant(getID()));
          v_SURVEYID = new IDVariant(getID());
          MainFrm.DTTObj.AddAssignNewValue("F99AE2BA-1723-453E-B5B2-0B1E31B8CCC4","B6EF79C7-5B46-4A3E-A269-691F7CC36B2C",v_SURVEYID);

          IDCachedRowSet ROWS;
          int loopCount = 0;
      MainFrm.DTTObj.AddForEach("791E8290-CCAA-4719-81DE-31027DCA28D1","FOR EACH Answers ROW","");
          //Get all Entries
          SQL = new StringBuffer();
          SQL.append("select ");
          SQL.append("  A.ANSWERID as ANSWERID, ");
          SQL.append("  A.ANSWEQUESTID as ANSWEQUESTID ");
          SQL.append("from ");
          SQL.append("  QSU_ANSWERS A ");
          // The survey id goes in through IDL.CSql for the current connection's DBO rather than as
          // raw text.
          SQL.append("where (A.ANSWESURVEID = " + IDL.CSql(v_SURVEYID, 0, MainFrm.CustomQualibusObject.DBO()) + ") ");

      MainFrm.DTTObj.AddToken("791E8290-CCAA-4719-81DE-31027DCA28D1","791E8290-CCAA-4719-81DE-31027DCA28D1",0,"SQL",SQL.toString());

          ROWS = MainFrm.CustomQualibusObject.DBO().OpenRS(SQL);
          // This moves onto the first row. Each pass of the loop reads the current row and then
          // calls MoveNext at its end.
          if( ! ROWS.EOF()) ROWS.MoveNext();
          MainFrm.DTTObj.EndQuery("791E8290-CCAA-4719-81DE-31027DCA28D1");
          MainFrm.DTTObj.AddDBDataSource(ROWS,SQL);

          while( ROWS.EOF() == false) {
             loopCount++;
             // When the tracer's loop check fails, the loop stops early. The rows read so far stay
             // in ANSWERS, and the row set is still closed below.
             if( MainFrm.DTTObj.CheckLoop("791E8290-CCAA-4719-81DE-31027DCA28D1",loopCount) == false)
             break;

            //lets get the rigth class for the answer
          Answer answer = null;
      MainFrm.DTTObj.AddAssign("53EA3530-9CAF-4532-8473-8316D30DCAEE","a := new ()","",answer);
          answer = new Answer(MainFrm, IMDB );
          MainFrm.DTTObj.AddAssignNewValue("53EA3530-9CAF-4532-8473-8316D30DCAEE","E0B8FC4A-0EE1-44C7-84EC-345078A379BA",answer);

      MainFrm.DTTObj.AddAssign("F00C52A0-9BFA-44D5-BB9C-1BB05F400385","a.ID := Answer ID","",answer.getID());
      MainFrm.DTTObj.AddToken("F00C52A0-9BFA-44D5-BB9C-1BB05F400385","40A0F399-7708-4AAC-A094-17576C8D5CDC",1376256,"Answer ID",new IDVariant(ROWS.Get("ANSWERID")));
            answer.setID(new IDVariant(ROWS.Get("ANSWERID")));
      MainFrm.DTTObj.AddAssignNewValue("F00C52A0-9BFA-44D5-BB9C-1BB05F400385","E0B8FC4A-0EE1-44C7-84EC-345078A379BA",answer.getID());

      MainFrm.DTTObj.AddAssign("41D12C34-55F8-43A4-9083-3A64647CF669","a.Question ID := Answer Question ID","",answer.getANSWEQUESTID());
      MainFrm.DTTObj.AddToken("41D12C34-55F8-43A4-9083-3A64647CF669","3DEAC132-B087-48E9-94E4-778FACD3BEA0",1376256,"Answer Question ID",new IDVariant(ROWS.Get("ANSWEQUESTID")));
            answer.setANSWEQUESTID(new IDVariant(ROWS.Get("ANSWEQUESTID")));
      MainFrm.DTTObj.AddAssignNewValue("41D12C34-55F8-43A4-9083-3A64647CF669","E0B8FC4A-0EE1-44C7-84EC-345078A379BA",answer.getANSWEQUESTID());

          Answer v_RESULTANSWER = null;
      MainFrm.DTTObj.AddAssign("A5309116-18E9-4581-8C4F-4EA7BF8EE3E3","resulting Answer := Answer Factory.retrieve Answer With Correct Class (a)","",v_RESULTANSWER);
      MainFrm.DTTObj.AddToken("A5309116-18E9-4581-8C4F-4EA7BF8EE3E3","E0B8FC4A-0EE1-44C7-84EC-345078A379BA",1376256,"a",answer);
          // The bare answer carries only its ID and question ID. The factory returns an answer of
          // the matching class, or null.
          v_RESULTANSWER = AnswerFactory.retrieveAnswerWithCorrectClass(answer,MainFrm,IMDB);
          MainFrm.DTTObj.AddAssignNewValue("A5309116-18E9-4581-8C4F-4EA7BF8EE3E3","95ED58B1-D7C4-464D-8592-1A1487E52CB2",v_RESULTANSWER);

      MainFrm.DTTObj.AddIf("E858AA3A-DF47-4B6F-9B8F-396A1E54A6E3","IF resulting Answer","");
      MainFrm.DTTObj.AddToken("E858AA3A-DF47-4B6F-9B8F-396A1E54A6E3","95ED58B1-D7C4-464D-8592-1A1487E52CB2",1376256,"resulting Answer",v_RESULTANSWER != null);
          // A null result leaves that row out of ANSWERS, so the collection can hold fewer entries
          // than the query returned.
          if(v_RESULTANSWER != null) {
      MainFrm.DTTObj.EnterIf("E858AA3A-DF47-4B6F-9B8F-396A1E54A6E3","IF resulting Answer","");
      MainFrm.DTTObj.AddSubProc("1992311D-D1BC-4A10-A058-BBD733A6A04A","Answers.Add","");
      MainFrm.DTTObj.AddParameter("1992311D-D1BC-4A10-A058-BBD733A6A04A","7A6E8617-F003-47F1-976B-B83B2B50092D","New Document",v_RESULTANSWER);
      ANSWERS.Add(v_RESULTANSWER);
          }
      MainFrm.DTTObj.EndIfBlk("E858AA3A-DF47-4B6F-9B8F-396A1E54A6E3");
            //move pointer
            ROWS.MoveNext();
         }

         ROWS.Close();

      MainFrm.DTTObj.EndForEach("791E8290-CCAA-4719-81DE-31027DCA28D1","FOR EACH Answers ROW","",loopCount);

          MainFrm.DTTObj.ExitProc("9095927D-CE44-4FF5-A97A-69ACE6B0FA83","load Answers","",3,"Survey");
          return 0;
        } catch (Exception error) {
           MainFrm.DTTObj.AddException("9095927D-CE44-4FF5-A97A-69ACE6B0FA83","load Answers","",error);
           MainFrm.ErrObj.ProcError("Survey","loadAnswers",error);

           MainFrm.DTTObj.ExitProc("9095927D-CE44-4FF5-A97A-69ACE6B0FA83","load Answers","",3,"Survey");
           return-1;
        }
    }

    /**
     * When the template's submit webhook address is non-empty, this posts the JSON from
     * prepareWebhookJsonData to that address. A recipient is created from the response only if the
     * response holds no error. Returns 0 in that case and after a send failure that was logged.
     * Returns -1 only for errors outside the inner try.
     */
    private int submitWebhookData() {

        //Local declarations
        StringBuffer SQL = new StringBuffer();
        int TransCount = 0;
        int ReturnStatus = 0;

        try {

          //enter procedure
          TransCount = 0;
          if (MainFrm.DTTObj.EnterProc("3BE428A6-E4A8-4FEA-960D-3E4561ADAE02","submit Webhook Data","submit webhook data to webhook addess in json format(Some fixed information and all questions and its answers)",3,"Survey") == false)
          return 0;

      MainFrm.DTTObj.AddIf("EC4F7FE6-8C7A-4ED1-8E50-1B33E63BB791","IF Survey Template.Submit Webhook Address != \"\"","");
            if(SURVEYTEMPLA != null) {
      MainFrm.DTTObj.AddToken("EC4F7FE6-8C7A-4ED1-8E50-1B33E63BB791","D1799C2F-692E-4792-A2B2-A282B0864F3B",1376256,"Survey Template.Submit Webhook Address",SURVEYTEMPLA.getSUBMWEBHADDR());
            }
          // An empty address skips the whole send, and the method returns 0.
          if(SURVEYTEMPLA.getSUBMWEBHADDR().compareTo(new IDVariant(""),true) != 0) {
      MainFrm.DTTObj.EnterIf("EC4F7FE6-8C7A-4ED1-8E50-1B33E63BB791","IF Survey Template.Submit Webhook Address != \"\"","");
          IDVariant v_JSONBODY = null;
      MainFrm.DTTObj.AddAssign("21613A5E-AF1D-4CED-A0F1-8B6501C27C1F","json Body := prepare Webhook Json Data ()","",v_JSONBODY);
          v_JSONBODY = prepareWebhookJsonData();
          MainFrm.DTTObj.AddAssignNewValue("21613A5E-AF1D-4CED-A0F1-8B6501C27C1F","B59CAFC5-A17E-40F2-A3E5-116E2A7B43EB",v_JSONBODY);

          IDMap v_POSTDATA = null;
      MainFrm.DTTObj.AddAssign("CA8401BC-366E-4B44-BCDA-6AEF23623EAF","postdata := new ()","",v_POSTDATA);
          v_POSTDATA = new IDMap();
          MainFrm.DTTObj.AddAssignNewValue("CA8401BC-366E-4B44-BCDA-6AEF23623EAF","33802ED4-CCA6-49A3-B950-167D02AEFBB3",v_POSTDATA);

      MainFrm.DTTObj.AddSubProc("C2C4713E-7743-4FB9-A63C-0819B7094A94","postdata.Set Value","");
      MainFrm.DTTObj.AddParameter("C2C4713E-7743-4FB9-A63C-0819B7094A94","0DE9FB29-4088-429B-A03C-5FFF960AD811","Key",new IDVariant("ID_TYPE"));
      MainFrm.DTTObj.AddParameter("C2C4713E-7743-4FB9-A63C-0819B7094A94","C6E9F391-3BA8-47B6-8CB5-4D072A13FF98","Value",new IDVariant("POST"));
          // These three entries set the request method, the body and its content type for the
          // IDL.HttpRequest call below.
          v_POSTDATA.set_Value(new IDVariant("ID_TYPE"),new IDVariant("POST"));

      MainFrm.DTTObj.AddSubProc("C672C4FD-3126-4B3D-A2E3-5B878153E91E","postdata.Set Value","");
      MainFrm.DTTObj.AddParameter("C672C4FD-3126-4B3D-A2E3-5B878153E91E","19DD6F6F-7C55-4F33-B33A-1E4CD6C5517C","Key",new IDVariant("ID_BODY"));
      MainFrm.DTTObj.AddParameter("C672C4FD-3126-4B3D-A2E3-5B878153E91E","7ACD4A8D-E679-4DBB-8820-FD397A3C665E","Value",v_JSONBODY);
          v_POSTDATA.set_Value(new IDVariant("ID_BODY"),v_JSONBODY);

      MainFrm.DTTObj.AddSubProc("407802BC-DB83-4072-8C19-75EF18620A43","postdata.Set Value","");
      MainFrm.DTTObj.AddParameter("407802BC-DB83-4072-8C19-75EF18620A43","A03B7726-A17F-4408-BF82-84AB51ED140C","Key",new IDVariant("ID_BODYTYPE"));
      MainFrm.DTTObj.AddParameter("407802BC-DB83-4072-8C19-75EF18620A43","3B4EC59B-8BAD-49A7-BD19-4361DA72D08D","Value",new IDVariant("application/json"));
          v_POSTDATA.set_Value(new IDVariant("ID_BODYTYPE"), new IDVariant("application/json") );
          // Failures during the send or while handling the response are caught here. They are
          // logged with the address and the body, and they do not reach the outer catch, so the
          // method still returns 0.
          try {
            IDVariant v_JSONRESPONSE = null;
      MainFrm.DTTObj.AddAssign("3AB3CCB6-AEE1-4539-9CBE-62D32404745E","json Response := Get HTTP (Survey Template.Submit Webhook Address, postdata, ??, ??)","",v_JSONRESPONSE);
            if(SURVEYTEMPLA != null) {
      MainFrm.DTTObj.AddToken("3AB3CCB6-AEE1-4539-9CBE-62D32404745E","D1799C2F-692E-4792-A2B2-A282B0864F3B",1376256,"Survey Template.Submit Webhook Address",SURVEYTEMPLA.getSUBMWEBHADDR());
            }
      MainFrm.DTTObj.AddToken("3AB3CCB6-AEE1-4539-9CBE-62D32404745E","33802ED4-CCA6-49A3-B950-167D02AEFBB3",1376256,"postdata",v_POSTDATA);
            // POST the JSON body to the template's webhook address
            v_JSONRESPONSE = IDL.HttpRequest(MainFrm, SURVEYTEMPLA.getSUBMWEBHADDR(), v_POSTDATA);
            MainFrm.DTTObj.AddAssignNewValue("3AB3CCB6-AEE1-4539-9CBE-62D32404745E","B918001F-7453-4AEE-9B31-DD6F23885939",v_JSONRESPONSE);
      // The raw response text is written to the trace before it is checked for an error.
      MainFrm.DTTObj.Add(v_JSONRESPONSE.stringValue(),new IDVariant(999L).intValue(),new IDVariant(2L).intValue());
      MainFrm.DTTObj.AddIf("37819D41-DA47-4C13-9EFC-952478A7D7DD","IF C! (is Error In Response (json Response))","");
      MainFrm.DTTObj.AddToken("37819D41-DA47-4C13-9EFC-952478A7D7DD","B918001F-7453-4AEE-9B31-DD6F23885939",1376256,"json Response",v_JSONRESPONSE);
            // createRecipeint runs only for a response without an error, so a rejected submission
            // creates no recipient.
            if( isErrorInResponse(v_JSONRESPONSE) == false ) {
      MainFrm.DTTObj.EnterIf("37819D41-DA47-4C13-9EFC-952478A7D7DD","IF C! (is Error In Response (json Response))","");
      MainFrm.DTTObj.AddSubProc("32ED65A3-F972-49D8-A5C9-8059001177E3","Survey.create Recipeint","");
                     createRecipeint(v_JSONRESPONSE);

            }
      MainFrm.DTTObj.EndIfBlk("37819D41-DA47-4C13-9EFC-952478A7D7DD");
          } catch(Exception sendError) {
      MainFrm.DTTObj.AddException("E2636E4B-94F3-4B35-947E-0A40A8841619","CATCH","",sendError,true);
      // The message names both the target address and the full JSON body, so the failed payload
      // can be found in the log.
      MainFrm.DTTObj.Add(IDL.FormatMessage(new IDVariant("The Survey app is unable to sumbit webhookdata at \"|1\", data: |2"),SURVEYTEMPLA.getSUBMWEBHADDR(),v_JSONBODY).stringValue(),new IDVariant(999L).intValue(),new IDVariant(1L).intValue());
          }
          }
      MainFrm.DTTObj.EndIfBlk("EC4F7FE6-8C7A-4ED1-8E50-1B33E63BB791");

          MainFrm.DTTObj.ExitProc("3BE428A6-E4A8-4FEA-960D-3E4561ADAE02","submit Webhook Data","submit webhook data to webhook addess in json format(Some fixed information and all questions and its answers)",3,"Survey");
          return 0;
        } catch (Exception error) {
           MainFrm.DTTObj.AddException("3BE428A6-E4A8-4FEA-960D-3E4561ADAE02","submit Webhook Data","submit webhook data to webhook addess in json format(Some fixed information and all questions and its answers)",error);
           MainFrm.ErrObj.ProcError("Survey","submitWebhookData",error);

           MainFrm.DTTObj.ExitProc("3BE428A6-E4A8-4FEA-960D-3E4561ADAE02","submit Webhook Data","submit webhook data to webhook addess in json format(Some fixed information and all questions and its answers)",3,"Survey");
           return-1;
        }
    }

	/*
	 * Survey document that holds one edition and the answers given to it, and turns them into a
	 * webhook JSON payload.
	 */
	
	
	// Construit les données JSON du webhook : en-tête du sondage et liste des réponses
	public IDVariant prepareWebhookJsonData() { 

		int							TransCount= 0;
		int							ReturnStatus= 0;

		// Returns the JSON text of the webhook body, or an empty IDVariant when EnterProc refuses
		// entry or any step throws, so callers must handle both results.
		try {
	
			TransCount= 0;

			if (!MainFrm.DTTObj.EnterProc("4453B26A-5CB0-4C4D-9DCB-AC131A552190", "prepare Webhook Json Data", "", 2, "Survey")) {
				return new IDVariant();
			}
	
			IDVariant v_JSONDATA= new IDVariant(0, 5);
			MainFrm.DTTObj.AddAssign("9474A788-A79C-4E9E-80AA-4285AC4CFD8F", "json Data := \"\"","", v_JSONDATA);
			MainFrm.DTTObj.AddAssignNewValue("9474A788-A79C-4E9E-80AA-4285AC4CFD8F", "723CDA36-F221-4FA8-BDAE-DBC15E445BEB", v_JSONDATA);
	
			IDMap v_DATA= null; 
			MainFrm.DTTObj.AddAssign("E3ECD32F-916E-449E-9B9F-C09CFD64254A", "data := new ()","", v_DATA);
			v_DATA= new IDMap();
			MainFrm.DTTObj.AddAssignNewValue("E3ECD32F-916E-449E-9B9F-C09CFD64254A", "C0827C9E-3923-4AA1-B42F-578D2B3E609A", v_DATA);
	
			// Each DTTObj group mirrors the next step for the trace only; the map itself is
			// changed by the set_Value line that follows.
			MainFrm.DTTObj.AddSubProc("4B75034A-89A0-4BF1-B551-3AD5C9935068", "data.Set Value","");
			MainFrm.DTTObj.AddParameter("4B75034A-89A0-4BF1-B551-3AD5C9935068", "D7D2B61B-9473-4493-8C53-617841BDD088", "Key", new IDVariant("submitted_on"));
			MainFrm.DTTObj.AddParameter("4B75034A-89A0-4BF1-B551-3AD5C9935068", "94783F20-87EF-4581-A424-1788BDA525E6", "Value", IDL.Now());
			v_DATA.set_Value(new IDVariant("submitted_on"), IDL.Now());
	
			MainFrm.DTTObj.AddSubProc("8FF89FB1-205F-45DE-9900-FA56897AC6B5", "data.Set Value","");
			MainFrm.DTTObj.AddParameter("8FF89FB1-205F-45DE-9900-FA56897AC6B5", "B7EB3F9B-107F-4CE7-85DE-1189EE42F310", "Key", new IDVariant("edition"));
			// EDITION is null until assigned; if it is still null here, the exception is caught
			// below and the method returns an empty IDVariant.
			MainFrm.DTTObj.AddParameter("8FF89FB1-205F-45DE-9900-FA56897AC6B5", "EFC3EF46-13D6-4947-A048-B02856748402", "Value", EDITION.getTITLE());
			v_DATA.set_Value(new IDVariant("edition"), EDITION.getTITLE());
	
			MainFrm.DTTObj.AddSubProc("C8380569-41EF-446E-B392-D027B3921DEF", "data.Set Value","");
			MainFrm.DTTObj.AddParameter("C8380569-41EF-446E-B392-D027B3921DEF", "2500E21D-9994-4F1A-97D2-3CC392C2F20A", "Key", new IDVariant("result"));
			MainFrm.DTTObj.AddParameter("C8380569-41EF-446E-B392-D027B3921DEF", "1FFAAFF4-AB5D-407E-9D50-7ED3A1983268", "Value", getRESULT());
			v_DATA.set_Value(new IDVariant("result"), getRESULT());
	
			MainFrm.DTTObj.AddSubProc("A05ADA0A-A28D-433D-BD8A-57BDA042AC03", "data.Set Value","");
			MainFrm.DTTObj.AddParameter("A05ADA0A-A28D-433D-BD8A-57BDA042AC03", "7E3C7A10-722F-40A7-9C75-E2FF825015D4", "Key", new IDVariant("result_description"));
			MainFrm.DTTObj.AddParameter("A05ADA0A-A28D-433D-BD8A-57BDA042AC03", "9796224C-9C8F-4E65-8532-EDC4241F7D48", "Value", getRESULTDESCRI());
			v_DATA.set_Value(new IDVariant("result_description"), getRESULTDESCRI());
	
			MainFrm.DTTObj.AddSubProc("CD1FF605-6E57-4B6D-93BE-678F9914F9E3", "data.Set Value","");
			MainFrm.DTTObj.AddParameter("CD1FF605-6E57-4B6D-93BE-678F9914F9E3", "DA075758-8066-415B-8797-C8A66C4A9256", "Key", new IDVariant("recipient"));
			MainFrm.DTTObj.AddParameter("CD1FF605-6E57-4B6D-93BE-678F9914F9E3", "8412BCDE-C2C9-480A-8B8F-39E992F7044D", "Value", getRECIPIDESCRI());
			v_DATA.set_Value(new IDVariant("recipient"), getRECIPIDESCRI());
	
			MainFrm.DTTObj.AddSubProc("F8167F55-E609-4958-A935-47389C88C4B9", "data.Set Value","");
			MainFrm.DTTObj.AddParameter("F8167F55-E609-4958-A935-47389C88C4B9", "3353694A-581A-4520-BF34-0C8FCC853FCB", "Key", new IDVariant("ipaddress"));
			// The public IP lookup runs once per call; if it throws, the whole payload is lost and
			// the empty result is returned.
			v_DATA.set_Value(new IDVariant("ipaddress"), AppTools.getPublicIPAddress(MainFrm.NESToolboxObject.MainFrm, MainFrm.NESToolboxObject.IMDB));
	
			IDArray v_ANSWERS= null; 
			MainFrm.DTTObj.AddAssign("58FE8E4E-EA85-4F63-9F56-4E82F714A0D5", "answers := new ()","", v_ANSWERS);
			v_ANSWERS= new IDArray();
			MainFrm.DTTObj.AddAssignNewValue("58FE8E4E-EA85-4F63-9F56-4E82F714A0D5", "B92C648F-8403-4FD4-B1A1-AF80A12E7E38", v_ANSWERS);
	
			int DTT_C2= 0;
			MainFrm.DTTObj.AddForEach("0B4C537A-1160-4836-8657-FA16D10A11C0", "FOR EACH Answers ROW", "");
	
			// Rows are read in collection order, so the JSON array keeps that order. An empty
			// ANSWERS still yields an "answers" key holding an empty array.
			ListIterator answerIter= ANSWERS.GetLoopCollection().listIterator();
			while (answerIter.hasNext()) {
				Answer answerRow= (Answer)(answerIter.next());
	
				DTT_C2++;
				// When CheckLoop returns false the loop stops early; the rows already built are
				// still sent, and the rest are left out.
				if (!MainFrm.DTTObj.CheckLoop("0B4C537A-1160-4836-8657-FA16D10A11C0", DTT_C2)) {
					break;
				}
	
				IDMap v_ANSWER= null; 
				MainFrm.DTTObj.AddAssign("E2E4512C-6B1D-45CF-A9ED-B5DCA709EE55",
					"answer := new ()","", v_ANSWER);
				v_ANSWER= new IDMap();
				MainFrm.DTTObj.AddAssignNewValue("E2E4512C-6B1D-45CF-A9ED-B5DCA709EE55",
					"DD04F44D-F6C1-4F6E-AEBD-55AC0ADD5075", v_ANSWER);
	
				MainFrm.DTTObj.AddSubProc("B57A1B8B-2F88-403D-92CC-7AA9FFB2E9CA", "answer.Set Value","");
				MainFrm.DTTObj.AddParameter("B57A1B8B-2F88-403D-92CC-7AA9FFB2E9CA", "1C2A53CF-6763-4524-BF6F-867FDF95A6F8",
					"Key", new IDVariant("question"));
				MainFrm.DTTObj.AddParameter("B57A1B8B-2F88-403D-92CC-7AA9FFB2E9CA", "F20E6DCA-60FC-43E9-86CD-B3B72F692399",
					"Value", answerRow.QUESTION.getQUESTIONTEXT());
				// Every row must have a non-null QUESTION; a null one throws here, and the caller
				// gets the empty result instead of partial JSON.
				v_ANSWER.set_Value(new IDVariant("question"), answerRow.QUESTION.getQUESTIONTEXT());
	
				MainFrm.DTTObj.AddSubProc("B8E9BC63-103E-4AC9-9E39-722335607BAA", "answer.Set Value","");
				MainFrm.DTTObj.AddParameter("B8E9BC63-103E-4AC9-9E39-722335607BAA", "0119536F-7677-46D1-9676-CF5E6B9E701B",
					"Key", new IDVariant("weightage"));
				MainFrm.DTTObj.AddParameter("B8E9BC63-103E-4AC9-9E39-722335607BAA", "E67A45E1-5276-441C-B217-3DB4F144BCA1",
					"Value", answerRow.QUESTION.getWEIGHTAGE());
				v_ANSWER.set_Value(new IDVariant("weightage"), answerRow.QUESTION.getWEIGHTAGE());
	
				MainFrm.DTTObj.AddSubProc("1808F74F-0596-40AE-96E2-2BBD64029B37", "answer.Set Value","");
				MainFrm.DTTObj.AddParameter("1808F74F-0596-40AE-96E2-2BBD64029B37", "84C4D918-315E-47A3-955B-199693578A9D",
					"Key", new IDVariant("sequence"));
				MainFrm.DTTObj.AddParameter("1808F74F-0596-40AE-96E2-2BBD64029B37", "96EDDF96-AE22-4D14-802A-FC849D0BDCEB",
					"Value", answerRow.QUESTION.getSEQUENCE());
				v_ANSWER.set_Value(new IDVariant("sequence"), answerRow.QUESTION.getSEQUENCE());
	
				MainFrm.DTTObj.AddSubProc("B5508A96-77E1-4A78-A624-F3933CB1CA5D", "answer.Set Value","");
				MainFrm.DTTObj.AddParameter("B5508A96-77E1-4A78-A624-F3933CB1CA5D", "D946114A-7B6F-4F3E-9E7E-300C60A1F069",
					"Key", new IDVariant("type"));
				MainFrm.DTTObj.AddParameter("B5508A96-77E1-4A78-A624-F3933CB1CA5D", "C8C9E645-BBEF-4D56-BE6F-8C5EDC90CC5F",
					"Value", answerRow.QUESTION.getQUESTIONTYPE().equals(new IDVariant(1L)) ? new IDVariant("Casella di testo"): answerRow.QUESTION.getQUESTIONTYPE().equals(new IDVariant(2L)) ? new IDVariant("Scelta multipla"): answerRow.QUESTION.getQUESTIONTYPE().equals(new IDVariant(3L)) ? new IDVariant("Data"): answerRow.QUESTION.getQUESTIONTYPE().equals(new IDVariant(4L)) ? new IDVariant("Numero intero") : new IDVariant());

				// Maps the question type code to a label: 1, 2, 3 and 4 each get their own text,
				// and any other code stores an empty value. The same expression is traced just
				// above, so change both together.
				v_ANSWER.set_Value(new IDVariant("type"), answerRow.QUESTION.getQUESTIONTYPE().equals(new IDVariant(1L)) ? new IDVariant("Casella di testo"): answerRow.QUESTION.getQUESTIONTYPE().equals(new IDVariant(2L)) ? new IDVariant("Scelta multipla"): answerRow.QUESTION.getQUESTIONTYPE().equals(new IDVariant(3L)) ? new IDVariant("Data"): answerRow.QUESTION.getQUESTIONTYPE().equals(new IDVariant(4L)) ? new IDVariant("Numero intero") : new IDVariant());
			
				MainFrm.DTTObj.AddIf("4478B2BB-2BDF-46A3-B29B-DF739229255A", "IF Answer a.Question.Questiontype == scelta multipla","");
				if (answerRow!=null && answerRow.QUESTION!=null) {
					MainFrm.DTTObj.AddToken("4478B2BB-2BDF-46A3-B29B-DF739229255A", "FAAAF38A-5411-4580-A056-D07369A3923E", 1376256,"Answer a.Question.Questiontype",answerRow.QUESTION.getQUESTIONTYPE());
				}
				MainFrm.DTTObj.AddToken("4478B2BB-2BDF-46A3-B29B-DF739229255A", "3E230185-3D53-4F1E-AD67-9E6B9E6146F4", 589824,"scelta multipla",new IDVariant(2L));
				// Type 2 stores the text and value of the chosen option instead of the raw answer.
				if (answerRow.QUESTION.getQUESTIONTYPE().equals(new IDVariant(2L), true)) {
					MainFrm.DTTObj.EnterIf("4478B2BB-2BDF-46A3-B29B-DF739229255A", "IF Answer a.Question.Questiontype == scelta multipla","");
					Possibleanswer v_PA= null; 
					MainFrm.DTTObj.AddAssign("1DE35BBC-5487-4371-AFA3-331157E69B5D",
						"pa := Possibleanswer.Get (Answer a.get Value ())","", v_PA);
					// The stored answer value is used as the key to look up the option.
					v_PA= Possibleanswer.Get(answerRow.getValue(), MainFrm, IMDB);
					MainFrm.DTTObj.AddAssignNewValue("1DE35BBC-5487-4371-AFA3-331157E69B5D",
						"B9232CA7-B936-4467-B7C1-B90DD06CA2DD", v_PA);
	
					MainFrm.DTTObj.AddIf("ED73962C-00EC-4F21-9462-6FAA802D97A5", "IF pa","");
					MainFrm.DTTObj.AddToken("ED73962C-00EC-4F21-9462-6FAA802D97A5", "B9232CA7-B936-4467-B7C1-B90DD06CA2DD", 1376256,"pa",v_PA!=null);
					// When no option matches, this row gets neither an "answer" nor a "value" key.
					if (v_PA!=null) {
						MainFrm.DTTObj.EnterIf("ED73962C-00EC-4F21-9462-6FAA802D97A5", "IF pa","");
						MainFrm.DTTObj.AddSubProc("0991167B-43DE-4609-87BA-CD3441E56EFC", "answer.Set Value","");
						MainFrm.DTTObj.AddParameter("0991167B-43DE-4609-87BA-CD3441E56EFC", "33302A25-D716-4799-BDF4-F26BF3E05568",
							"Key", new IDVariant("answer"));
						MainFrm.DTTObj.AddParameter("0991167B-43DE-4609-87BA-CD3441E56EFC", "3A5A1F1D-9DC2-4499-903F-EE0DE17346C2",
							"Value", v_PA.getTEXT());
						v_ANSWER.set_Value(new IDVariant("answer"), v_PA.getTEXT());
	
						MainFrm.DTTObj.AddSubProc("DEFB1094-BF0C-4D91-99F2-2ABC41C6494E", "answer.Set Value","");
						MainFrm.DTTObj.AddParameter("DEFB1094-BF0C-4D91-99F2-2ABC41C6494E", "C99AD75B-A1EC-4060-BC3C-A6A0468C136F",
							"Key", new IDVariant("value"));
						MainFrm.DTTObj.AddParameter("DEFB1094-BF0C-4D91-99F2-2ABC41C6494E", "E8183585-B115-4610-8FC5-EF1DD1474500",
							"Value", v_PA.getVALUE());
						v_ANSWER.set_Value(new IDVariant("value"), v_PA.getVALUE());
					}
					
					MainFrm.DTTObj.EndIfBlk("ED73962C-00EC-4F21-9462-6FAA802D97A5");
				} else {
					MainFrm.DTTObj.AddIf("35571C8A-745A-498A-B048-77680FA5C6C4", "ELSE IF New Formula","");
					if (answerRow!=null && answerRow.QUESTION!=null) {
						MainFrm.DTTObj.AddToken("35571C8A-745A-498A-B048-77680FA5C6C4", "FAAAF38A-5411-4580-A056-D07369A3923E", 1376256,"Answer a.Question.Questiontype",answerRow.QUESTION.getQUESTIONTYPE());
					}
					MainFrm.DTTObj.AddToken("35571C8A-745A-498A-B048-77680FA5C6C4", "026F6A9A-682D-4D5B-B8C2-280C1F0803F8", 589824,"data",new IDVariant(3L));
					// Type 3 sends the date as four-digit year, month and day joined by hyphens.
					if (answerRow.QUESTION.getQUESTIONTYPE().equals(new IDVariant(3L), true)) {
						MainFrm.DTTObj.EnterIf("35571C8A-745A-498A-B048-77680FA5C6C4", "ELSE IF New Formula","");
						IDVariant dateValue= null; 
						MainFrm.DTTObj.AddAssign("20224422-FA79-49FE-AECF-939994E86F11",
							"d := Convert (Answer a.get Value ())","", dateValue);
						dateValue= answerRow.getValue();
						MainFrm.DTTObj.AddAssignNewValue("20224422-FA79-49FE-AECF-939994E86F11",
							"6FAA9CCD-299A-4A2A-A1C5-1DE1336EABCF", dateValue);
	
						MainFrm.DTTObj.AddSubProc("181BF19F-619C-4AF5-846A-B0864110FA48", "answer.Set Value","");
						MainFrm.DTTObj.AddParameter("181BF19F-619C-4AF5-846A-B0864110FA48", "405CAEB9-5962-4D29-B09F-75FB5DB9FD58",
							"Key", new IDVariant("answer"));
						MainFrm.DTTObj.AddParameter("181BF19F-619C-4AF5-846A-B0864110FA48", "AD9F98C7-6489-4ACF-8C77-A6983C43C4DF",
							"Value", IDL.Format(dateValue, new IDVariant("yyyy-MM-dd"), MainFrm));
						v_ANSWER.set_Value(new IDVariant("answer"), IDL.Format(dateValue, new IDVariant("yyyy-MM-dd"), MainFrm));
					} else {
						MainFrm.DTTObj.EnterElse("82529EA5-43A5-4059-A689-3BB968C9AA43", "ELSE", "","35571C8A-745A-498A-B048-77680FA5C6C4");
						MainFrm.DTTObj.AddSubProc("8F92A757-F6EC-48C2-BD78-63F97D2C7FC1", "answer.Set Value","");
						MainFrm.DTTObj.AddParameter("8F92A757-F6EC-48C2-BD78-63F97D2C7FC1", "B99A47BE-3AE8-4B4E-A7AA-9D9F0CEB6414",
							"Key", new IDVariant("answer"));
						// Any other type, including 1, 4 and unknown codes, sends the stored value
						// unchanged.
						v_ANSWER.set_Value(new IDVariant("answer"), answerRow.getValue());
					}
					MainFrm.DTTObj.EndIfBlk("35571C8A-745A-498A-B048-77680FA5C6C4");
				}
				MainFrm.DTTObj.EndIfBlk("4478B2BB-2BDF-46A3-B29B-DF739229255A");
	
				MainFrm.DTTObj.AddSubProc("059F7254-5812-4CF2-B081-AD2C4E11A4AB", "answers.Add Object","");
				MainFrm.DTTObj.AddParameter("059F7254-5812-4CF2-B081-AD2C4E11A4AB", "3F793CE7-96A1-423D-873D-42A9013A7D6C",
					"Object", v_ANSWER);
				// The row map is added only after all its keys are set, so each array item is
				// complete.
				v_ANSWERS.add_Object(v_ANSWER);
			
			}
	
			MainFrm.DTTObj.EndForEach("0B4C537A-1160-4836-8657-FA16D10A11C0",
				"FOR EACH Answers ROW", "", DTT_C2);
	
			MainFrm.DTTObj.AddSubProc("7ED9723F-E774-4A74-AD8C-B3012EC00233", "data.Set Object","");
			MainFrm.DTTObj.AddParameter("7ED9723F-E774-4A74-AD8C-B3012EC00233", "8CE03DD4-FEBF-4EAA-91FD-A207DE78DFC6",
				"Key", new IDVariant("answers"));
			MainFrm.DTTObj.AddParameter("7ED9723F-E774-4A74-AD8C-B3012EC00233", "09F4EDA3-7EB2-41E2-B02D-4AFDB22CF742",
				"Object", v_ANSWERS);
			// Set after the loop so the key holds every row built; set_Object nests the array
			// instead of storing a scalar.
			v_DATA.set_Object(new IDVariant("answers"), v_ANSWERS);
	
			MainFrm.DTTObj.AddAssign("5A08AAA4-41FA-431E-A010-578BCCF46E24",
				"json Data := JSON.Stringify (data)","", v_JSONDATA);
			MainFrm.DTTObj.AddToken("5A08AAA4-41FA-431E-A010-578BCCF46E24", "C0827C9E-3923-4AA1-B42F-578D2B3E609A", 1376256,"data",v_DATA);
			// The JSON holds the keys submitted_on, edition, result, result_description,
			// recipient, ipaddress and answers.
			v_JSONDATA= new IDVariant(IDL.JSON_Stringify(v_DATA));
			MainFrm.DTTObj.AddAssignNewValue("5A08AAA4-41FA-431E-A010-578BCCF46E24",
				"723CDA36-F221-4FA8-BDAE-DBC15E445BEB", v_JSONDATA);
	
			MainFrm.DTTObj.AddReturn("36E7245B-319C-4DAF-A497-8DEDCE7514C2",
				"RETURN json Data","", v_JSONDATA);
			MainFrm.DTTObj.ExitProc("4453B26A-5CB0-4C4D-9DCB-AC131A552190",
				"prepare Webhook Json Data","Describe what this procedure is used for", 2, "Survey");
	
			return v_JSONDATA;
	
		} catch (Exception err) {
			MainFrm.DTTObj.AddException("4453B26A-5CB0-4C4D-9DCB-AC131A552190",
				"prepare Webhook Json Data","", err);
			// Errors are reported through ErrObj rather than rethrown, and ExitProc below still
			// closes the trace opened by EnterProc.
			MainFrm.ErrObj.ProcError("Survey", "prepareWebhookJsonData", err);
			MainFrm.DTTObj.ExitProc("4453B26A-5CB0-4C4D-9DCB-AC131A552190",
				"prepare Webhook Json Data","", 2, "Survey");
			return new IDVariant();
		}

	}

	/**
	 * Builds a Recipient from the recipient type, ID and sub ID in a JSON response. It saves the
	 * recipient, links it to this Survey, then saves the Survey. Returns 0 when the work
	 * completes, when a save fails inside the inner try, or when tracing declines entry. Returns
	 * -1 when any other exception reaches the outer handler.
	 */
	public int createRecipeint(IDVariant response) {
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

    /*
     * Document for one survey instance. SURVEYTEMPLA must be assigned before loadResultDescription or
     * getQuestionFromCollection is called, because both read through it without a null check on the
     * used path.
     */
    // <method name="get ID From Response">
    private IDVariant getIDFromResponse(IDVariant response)
    {
        try {
            if (!MainFrm.DTTObj.EnterProc("8F24C14D-B714-449E-A34A-A7EF27E50ED7", "get ID From Response", "get ID(IdConto,IdDipendente,IdCittadino) in json response received from Qiacer", 2, "Survey"))
                return new IDVariant();
            MainFrm.DTTObj.AddParameter("8F24C14D-B714-449E-A34A-A7EF27E50ED7", "BC56FF2A-29E0-4AF9-A6E1-604AF5A91CA6", "response", response);
	

            Object o = null;
            MainFrm.DTTObj.AddAssign("0396C2DD-BACF-416D-882C-3E88B88C204B", "o := JSON.Parse (response)", "", o);
            MainFrm.DTTObj.AddToken("0396C2DD-BACF-416D-882C-3E88B88C204B", "BC56FF2A-29E0-4AF9-A6E1-604AF5A91CA6", 1376256, "response", response);
            o = IDL.JSON_Parse(response.stringValue());
            MainFrm.DTTObj.AddAssignNewValue("0396C2DD-BACF-416D-882C-3E88B88C204B", "1A30331B-8A40-4106-828B-968365EA664B", o);
	

            IDMap idm = null;
            MainFrm.DTTObj.AddAssign("C2113317-8F3B-4E23-8DAC-756D342D7D17", "idm := Cast (o)", "", idm);
            MainFrm.DTTObj.AddToken("C2113317-8F3B-4E23-8DAC-756D342D7D17", "1A30331B-8A40-4106-828B-968365EA664B", 1376256, "o", o);
            // If the parsed JSON is not a map, this cast throws ClassCastException. The catch
            // reports it through ErrObj and the caller gets an empty IDVariant, the same result as
            // a response with no usable ID.
            idm = (IDMap) o;
            MainFrm.DTTObj.AddAssignNewValue("C2113317-8F3B-4E23-8DAC-756D342D7D17", "043F3172-6B13-4238-A0A3-98CFAC2FF9F4", idm);
	

            IDVariant id = null;
            MainFrm.DTTObj.AddAssign("D2882628-2ECE-46F3-9967-B4C0EE86D644", "recipient Type := idm.Get Value (\"ID\")", "", id);
            // This guard only covers the trace call. The read below is unguarded, so a null idm
            // throws there, lands in the catch and the method returns an empty IDVariant.
            if(idm != null)
            	MainFrm.DTTObj.AddToken("D2882628-2ECE-46F3-9967-B4C0EE86D644", "043F3172-6B13-4238-A0A3-98CFAC2FF9F4", 1376256, "idm.Get Value (\"ID\")" , idm.get_Value(new IDVariant("ID")));
            id = idm.get_Value(new IDVariant("ID"));
            MainFrm.DTTObj.AddAssignNewValue("D2882628-2ECE-46F3-9967-B4C0EE86D644", "2AC165C5-C468-47E1-82D8-62F3B9701474", id);
	

            MainFrm.DTTObj.AddReturn("E33C5FB2-AB0A-4655-9465-00CE629A48D4", "RETURN recipient Type", "", id);
            MainFrm.DTTObj.ExitProc("8F24C14D-B714-449E-A34A-A7EF27E50ED7", "get ID From Response", "get ID(IdConto,IdDipendente,IdCittadino) in json response received from Qiacer", 2, "Survey");
            return id;
        }
        catch (Exception e)
        {
            MainFrm.DTTObj.AddException("8F24C14D-B714-449E-A34A-A7EF27E50ED7", "get ID From Response", "get ID(IdConto,IdDipendente,IdCittadino) in json response received from Qiacer", e);
            MainFrm.ErrObj.ProcError("Survey", "getIDFromResponse", e);
        }
        // This is reached only after the catch, so the exit trace is still recorded when parsing
        // or the lookup fails.
        MainFrm.DTTObj.ExitProc("8F24C14D-B714-449E-A34A-A7EF27E50ED7", "get ID From Response", "get ID(IdConto,IdDipendente,IdCittadino) in json response received from Qiacer", 2, "Survey");
        return new IDVariant();
    }

    // <method name="get SubID From Response">
    private IDVariant getSubIDFromResponse(IDVariant response)
    {
        try {
            if (!MainFrm.DTTObj.EnterProc("9BBFA052-18A3-4AE1-B673-F8E7FD08EC82", "get SubID From Response", "get SubID(IdContatto) in json response received from Qiacer", 2, "Survey"))
                return new IDVariant();
            MainFrm.DTTObj.AddParameter("9BBFA052-18A3-4AE1-B673-F8E7FD08EC82", "1C1E6C5F-9196-4A9A-B983-5CDB18284B7C", "response", response);
	

            Object o = null;
            MainFrm.DTTObj.AddAssign("7CA1DBFE-A1A1-4151-BED5-7531D1E79CE4", "o := JSON.Parse (response)", "", o);
            MainFrm.DTTObj.AddToken("7CA1DBFE-A1A1-4151-BED5-7531D1E79CE4", "1C1E6C5F-9196-4A9A-B983-5CDB18284B7C", 1376256, "response", response);
            o = IDL.JSON_Parse(response.stringValue());
            MainFrm.DTTObj.AddAssignNewValue("7CA1DBFE-A1A1-4151-BED5-7531D1E79CE4", "20158373-1780-460F-8943-B5170FA2F091", o);
	

            IDMap idm = null;
            MainFrm.DTTObj.AddAssign("D1C3A0FE-5346-4A26-B66F-31B1D9FA82CA", "idm := Cast (o)", "", idm);
            MainFrm.DTTObj.AddToken("D1C3A0FE-5346-4A26-B66F-31B1D9FA82CA", "20158373-1780-460F-8943-B5170FA2F091", 1376256, "o", o);
            idm = (IDMap) o;
            MainFrm.DTTObj.AddAssignNewValue("D1C3A0FE-5346-4A26-B66F-31B1D9FA82CA", "BDA81C5F-9B23-4CF0-AB52-1CB50103B7EF", idm);
	

            IDVariant subId = null;
            MainFrm.DTTObj.AddAssign("1C14845B-1A13-4F43-BB31-27EA8C850108", "recipient Type := idm.Get Value (\"SubID\")", "", subId);
            if(idm != null)
            	MainFrm.DTTObj.AddToken("1C14845B-1A13-4F43-BB31-27EA8C850108", "BDA81C5F-9B23-4CF0-AB52-1CB50103B7EF", 1376256, "idm.Get Value (\"SubID\")" , idm.get_Value(new IDVariant("SubID")));
            // This read is unguarded in the same way as in getIDFromResponse. A null idm ends in
            // the catch.
            subId = idm.get_Value(new IDVariant("SubID"));
            MainFrm.DTTObj.AddAssignNewValue("1C14845B-1A13-4F43-BB31-27EA8C850108", "74A33EF7-0E09-4A4E-A3A6-E9271BDE9548", subId);
	

            MainFrm.DTTObj.AddReturn("A2BCE87E-BE0C-4865-B00B-23107CF24C3E", "RETURN recipient Type", "", subId);
            MainFrm.DTTObj.ExitProc("9BBFA052-18A3-4AE1-B673-F8E7FD08EC82", "get SubID From Response", "get SubID(IdContatto) in json response received from Qiacer", 2, "Survey");
            return subId;
        }
        catch (Exception e)
        {
            MainFrm.DTTObj.AddException("9BBFA052-18A3-4AE1-B673-F8E7FD08EC82", "get SubID From Response", "get SubID(IdContatto) in json response received from Qiacer", e);
            MainFrm.ErrObj.ProcError("Survey", "getSubIDFromResponse", e);
        }
        MainFrm.DTTObj.ExitProc("9BBFA052-18A3-4AE1-B673-F8E7FD08EC82", "get SubID From Response", "get SubID(IdContatto) in json response received from Qiacer", 2, "Survey");
        return new IDVariant();
    }

    // <method name="load Result Description">
    public int loadResultDescription()
    {
        try {
            if (!MainFrm.DTTObj.EnterProc("26905AFE-B5E3-4964-B469-DC754922609E", "load Result Description", "", 3, "Survey"))
                return 0;
            MainFrm.DTTObj.AddAssign("D919C57C-8441-46F0-9027-C438B78FD542", "Submitted := C! (Is Null (Submitdatetime))", "", getSUBMITTED());
            MainFrm.DTTObj.AddToken("D919C57C-8441-46F0-9027-C438B78FD542", "7B330512-7D2B-4F2D-8E07-E52734C4B7CF", 1376256, "Submitdatetime", getSUBMITDATETI());
            // Submitted is derived, not stored independently: it is true exactly when
            // Submitdatetime is non-null. Any code that sets Submitdatetime should call this
            // method again to keep the two consistent.
            setSUBMITTED(new IDVariant(!IDL.IsNull(getSUBMITDATETI())));
            MainFrm.DTTObj.AddAssignNewValue("D919C57C-8441-46F0-9027-C438B78FD542", "83733B83-1AC8-417A-A0B7-13AD87B0AFE4", getSUBMITTED());
	

            MainFrm.DTTObj.AddIf("A7060545-5AAF-4B3E-81EA-083E1CF3AF61", "IF Submitted", "");
            MainFrm.DTTObj.AddToken("A7060545-5AAF-4B3E-81EA-083E1CF3AF61", "83733B83-1AC8-417A-A0B7-13AD87B0AFE4", 1376256, "Submitted", getSUBMITTED().booleanValue());
            if (getSUBMITTED().booleanValue()) {
                MainFrm.DTTObj.EnterIf("A7060545-5AAF-4B3E-81EA-083E1CF3AF61", "IF Submitted", "");
                MainFrm.DTTObj.AddAssign("7ED68936-E875-4FF3-8A77-A68749E62A37", "Matched Result Criteria := Survey Template.get Matching Criteria (Result)", "", MATCRESUCRIT);
                MainFrm.DTTObj.AddToken("7ED68936-E875-4FF3-8A77-A68749E62A37", "DC333ACF-E9C6-4EC4-9270-50BF0CA0E437", 1376256, "Result", getRESULT());
                // MATCRESUCRIT is a field, so the matched criterion outlives this call. When the
                // survey is not submitted it is not reassigned and keeps the value from an earlier
                // call. A null SURVEYTEMPLA throws here and the method returns -1.
                MATCRESUCRIT = SURVEYTEMPLA.getMatchingCriteria(getRESULT());
                MainFrm.DTTObj.AddAssignNewValue("7ED68936-E875-4FF3-8A77-A68749E62A37", "1A612CB0-CBBA-4867-8304-1AE903891A40", MATCRESUCRIT);
		

                MainFrm.DTTObj.AddIf("5D8B8898-226F-4A39-AA9E-D156AB625EAA", "IF Matched Result Criteria", "");
                MainFrm.DTTObj.AddToken("5D8B8898-226F-4A39-AA9E-D156AB625EAA", "1A612CB0-CBBA-4867-8304-1AE903891A40", 1376256, "Matched Result Criteria", MATCRESUCRIT != null);
                // A Result that matches no criterion gives an empty description rather than
                // leaving the old one.
                if (MATCRESUCRIT != null) {
                    MainFrm.DTTObj.EnterIf("5D8B8898-226F-4A39-AA9E-D156AB625EAA", "IF Matched Result Criteria", "");
                    MainFrm.DTTObj.AddAssign("729CBDED-2BB9-4521-A326-68833C7F522F", "Result Description := Matched Result Criteria.Description", "", getRESULTDESCRI());
                    if(MATCRESUCRIT != null)
                    	MainFrm.DTTObj.AddToken("729CBDED-2BB9-4521-A326-68833C7F522F", "1A612CB0-CBBA-4867-8304-1AE903891A40", 1376256, "Matched Result Criteria.Description" , MATCRESUCRIT.getDESCRIPTION());
                    setRESULTDESCRI(MATCRESUCRIT.getDESCRIPTION());
                    MainFrm.DTTObj.AddAssignNewValue("729CBDED-2BB9-4521-A326-68833C7F522F", "3D8C9E06-14C8-401B-BF01-D8FFCD334875", getRESULTDESCRI());
		    

                    MainFrm.DTTObj.AddAssign("228E2AAB-82A4-4ED2-831B-93C900F4955C", "Color := Matched Result Criteria.Color", "", getCOLOR());
                    if(MATCRESUCRIT != null)
                    	MainFrm.DTTObj.AddToken("228E2AAB-82A4-4ED2-831B-93C900F4955C", "1A612CB0-CBBA-4867-8304-1AE903891A40", 1376256, "Matched Result Criteria.Color" , MATCRESUCRIT.getCOLOR());
                    // Color is set only when a criterion matches. The no-match and not-submitted
                    // branches clear Result Description but leave Color holding whatever it held
                    // before.
                    setCOLOR(MATCRESUCRIT.getCOLOR());
                    MainFrm.DTTObj.AddAssignNewValue("228E2AAB-82A4-4ED2-831B-93C900F4955C", "AE721785-5387-4830-8963-3E74DBC1496C", getCOLOR());
		    

                }
                else {
                	MainFrm.DTTObj.EnterElse("F4816548-5331-4396-A2C2-B7FC6D89E711", "ELSE", "", "5D8B8898-226F-4A39-AA9E-D156AB625EAA");
                	MainFrm.DTTObj.AddAssign("EA6BB772-F151-412B-84FD-3C401027433F", "Result Description := C\"\"", "", getRESULTDESCRI());
                    setRESULTDESCRI(new IDVariant(""));
                    MainFrm.DTTObj.AddAssignNewValue("EA6BB772-F151-412B-84FD-3C401027433F", "3D8C9E06-14C8-401B-BF01-D8FFCD334875", getRESULTDESCRI());
		    

                }
                MainFrm.DTTObj.EndIfBlk("5D8B8898-226F-4A39-AA9E-D156AB625EAA");
            }
            else {
            	MainFrm.DTTObj.EnterElse("3651BCC0-8D59-4D9C-8D2D-AE3A0C38360B", "ELSE", "", "A7060545-5AAF-4B3E-81EA-083E1CF3AF61");
            	MainFrm.DTTObj.AddAssign("A00F28B4-E21D-419B-93EC-3FE2F30854FC", "Result Description := C\"\"", "", getRESULTDESCRI());
                // An unsubmitted survey always ends with an empty description, whatever Result
                // holds.
                setRESULTDESCRI(new IDVariant(""));
                MainFrm.DTTObj.AddAssignNewValue("A00F28B4-E21D-419B-93EC-3FE2F30854FC", "3D8C9E06-14C8-401B-BF01-D8FFCD334875", getRESULTDESCRI());
		

            }
            MainFrm.DTTObj.EndIfBlk("A7060545-5AAF-4B3E-81EA-083E1CF3AF61");
            MainFrm.DTTObj.ExitProc("26905AFE-B5E3-4964-B469-DC754922609E", "load Result Description", "", 3, "Survey");
            return 0;
        }
        catch (Exception e)
        {
            MainFrm.DTTObj.AddException("26905AFE-B5E3-4964-B469-DC754922609E", "load Result Description", "", e);
            MainFrm.ErrObj.ProcError("Survey", "loadResultDescription", e);
        }
        MainFrm.DTTObj.ExitProc("26905AFE-B5E3-4964-B469-DC754922609E", "load Result Description", "", 3, "Survey");
        // The result is 0 on success or when EnterProc declines, and -1 only when an exception was
        // caught and reported.
        return -1;
    }

    // <method name="is Anonymous">
    public boolean isAnonymous()
    {
        try {
            if (!MainFrm.DTTObj.EnterProc("0407C88C-3D84-48DA-9E65-8C6B14399319", "is Anonymous", "", 2, "Survey"))
                return false;
            MainFrm.DTTObj.AddReturn("DE847F94-BDCD-40E5-A161-8F7FAC85BA1F", "RETURN Recipient ID == \"\" or Recipient ID == \"\"", "", getRECIPIENTID().equals(new IDVariant(),true) || getRECIPIENTID().equals(new IDVariant(""), true));
            MainFrm.DTTObj.ExitProc("0407C88C-3D84-48DA-9E65-8C6B14399319", "is Anonymous", "Describe what this procedure is used for", 2, "Survey");

            // Anonymous means Recipient ID is either an empty IDVariant or the empty string, so
            // both an unset and a blank recipient count. The expression is evaluated twice, once
            // for the trace above and once here.
            return getRECIPIENTID().equals(new IDVariant(),true) || getRECIPIENTID().equals(new IDVariant(""), true);
        }
        catch (Exception e)
        {
            MainFrm.DTTObj.AddException("0407C88C-3D84-48DA-9E65-8C6B14399319", "is Anonymous", "", e);
            MainFrm.ErrObj.ProcError("Survey", "isAnonymous", e);
        }
        MainFrm.DTTObj.ExitProc("0407C88C-3D84-48DA-9E65-8C6B14399319", "is Anonymous", "", 2, "Survey");
        // Any exception makes the survey report as not anonymous.
        return false;
    }

    // <method name="get Question From Collection">
    private Question getQuestionFromCollection(IDVariant ID)
    {
        try {
            if (!MainFrm.DTTObj.EnterProc("FD7DDD97-5EEE-4B85-BB52-29A4D24E6A50", "get Question From Collection", "get question from survey.surveyTemplate.question based on ID", 2, "Survey"))
                return null;
            MainFrm.DTTObj.AddParameter("FD7DDD97-5EEE-4B85-BB52-29A4D24E6A50", "BBF0F21F-F11C-46A3-8731-0B16437CE06A", "ID", ID);
	

            Question question = null;
            // Starting at null is what makes a full scan without a match return null.
            MainFrm.DTTObj.AddAssign("347BE4AE-C21C-46DF-833E-4A8CA23C4431", "question := null", "", question);
            MainFrm.DTTObj.AddAssignNewValue("347BE4AE-C21C-46DF-833E-4A8CA23C4431", "7B68AE0A-78DC-40E4-A450-37B6C06966A6", question);
	

            IDCollection questions = null;
            MainFrm.DTTObj.AddAssign("0B15C08C-969D-41FB-91EB-AEF1253D5A9C", "questions := Survey Template.Questions", "", questions);
            if(SURVEYTEMPLA != null)
            	MainFrm.DTTObj.AddToken("0B15C08C-969D-41FB-91EB-AEF1253D5A9C", "D1799C2F-692E-4792-A2B2-A282B0864F3B", 1376256, "Survey Template.Questions" , SURVEYTEMPLA.QUESTIONS);
            // A null SURVEYTEMPLA throws here. Through the catch, this gives the same null result
            // as an ID that matches no question.
            questions = SURVEYTEMPLA.QUESTIONS;
            MainFrm.DTTObj.AddAssignNewValue("0B15C08C-969D-41FB-91EB-AEF1253D5A9C", "8D79E030-2DA0-4CD7-AD25-5F9247ACF73F", questions);
	

            int questionCount = 0;
            MainFrm.DTTObj.AddForEach("88AA2D87-01CB-4861-ADA9-BC9E92FC9EE5", "FOR EACH questions ROW", "");
            Question q = null;
            ListIterator questionIter = questions.GetLoopCollection().listIterator();
            while (questionIter.hasNext() == true) {
                q = (Question) questionIter.next();
                questionCount++;
                // When CheckLoop returns false, the scan stops before visiting the remaining
                // questions. A match further down is then missed and null is returned.
                if (!MainFrm.DTTObj.CheckLoop("88AA2D87-01CB-4861-ADA9-BC9E92FC9EE5", questionCount))
                    break;
        

                MainFrm.DTTObj.AddIf("71C5EF80-61B5-4341-A7FB-38F4EF143A85", "IF Question q.ID == ID", "");
                if(q != null)
                	MainFrm.DTTObj.AddToken("71C5EF80-61B5-4341-A7FB-38F4EF143A85", "0CD16771-3254-450E-B0FA-A152A7E48194", 1376256, "Question q.ID" , q.getID());
                MainFrm.DTTObj.AddToken("71C5EF80-61B5-4341-A7FB-38F4EF143A85", "BBF0F21F-F11C-46A3-8731-0B16437CE06A", 1376256, "ID", ID);
                // A null element in the collection throws here, because only the trace call above
                // is guarded. The catch then returns null, the same as "not found".
                if (q.getID().equals(ID, true)) {
                    MainFrm.DTTObj.EnterIf("71C5EF80-61B5-4341-A7FB-38F4EF143A85", "IF Question q.ID == ID", "");
                    MainFrm.DTTObj.AddAssign("DDA61510-91E1-44EC-B17E-629C426B5AAA", "question := Question q", "", question);
                    MainFrm.DTTObj.AddToken("DDA61510-91E1-44EC-B17E-629C426B5AAA", "0CD16771-3254-450E-B0FA-A152A7E48194", 1376256, "Question q", q);
                    question = q;
                    MainFrm.DTTObj.AddAssignNewValue("DDA61510-91E1-44EC-B17E-629C426B5AAA", "7B68AE0A-78DC-40E4-A450-37B6C06966A6", question);
	    

                    MainFrm.DTTObj.AddBreak("0071EE2E-5D3F-412F-A5EF-9FBCFDF3C960", "BREAK", "");
                    // The first question whose ID equals the argument wins. Later duplicates with
                    // the same ID are never returned.
                    break;
                }
                MainFrm.DTTObj.EndIfBlk("71C5EF80-61B5-4341-A7FB-38F4EF143A85");
            }
            MainFrm.DTTObj.EndForEach("88AA2D87-01CB-4861-ADA9-BC9E92FC9EE5", "FOR EACH questions ROW", "", questionCount);
            MainFrm.DTTObj.AddReturn("0C554EBE-431C-47D6-9FD1-D32DCD1FC0FB", "RETURN question", "", question);
            MainFrm.DTTObj.ExitProc("FD7DDD97-5EEE-4B85-BB52-29A4D24E6A50", "get Question From Collection", "get question from survey.surveyTemplate.question based on ID", 2, "Survey");
            return question;
        }
        catch (Exception e)
        {
            MainFrm.DTTObj.AddException("FD7DDD97-5EEE-4B85-BB52-29A4D24E6A50", "get Question From Collection", "get question from survey.surveyTemplate.question based on ID", e);
            MainFrm.ErrObj.ProcError("Survey", "getQuestionFromCollection", e);
        }
        MainFrm.DTTObj.ExitProc("FD7DDD97-5EEE-4B85-BB52-29A4D24E6A50", "get Question From Collection", "get question from survey.surveyTemplate.question based on ID", 2, "Survey");
        return null;
    }

	/**
	 * Returns the question to show after p_question. When p_question is null it returns the
	 * template's first active question. It returns null when tracing declines entry, when no
	 * question qualifies, and on any exception, so callers cannot tell these cases apart.
	 */
	public Question getNextQuestion(Question p_question)
	{
		StringBuffer SQL = new StringBuffer();
		int TransCount = 0;
		int ReturnStatus = 0;
		try
		{

			TransCount = 0;
			// If the trace object declines entry, the method returns null before any survey logic
			// runs and without calling ExitProc.
			if (!MainFrm.DTTObj.EnterProc("41513BC1-171D-4A41-B3AE-57076123C4ED", "get Next Question", "", 2, "Survey"))
			{
				return null;
			}
			MainFrm.DTTObj.AddParameter("41513BC1-171D-4A41-B3AE-57076123C4ED", "77B5EB7C-033E-415E-804B-3A3C69456D1C", "question", p_question);

			// procedure variable declarations 

			Question v_NEXTQUESTION = null;
			MainFrm.DTTObj.AddAssign("9C25BBEA-D760-4DF3-BC2D-CB271E928951", "next Question := null", "", v_NEXTQUESTION);
			MainFrm.DTTObj.AddAssignNewValue("9C25BBEA-D760-4DF3-BC2D-CB271E928951", "319AB240-D02E-4B81-AF30-2087290A9CDB",
					v_NEXTQUESTION);
			IDCollection v_QUESTIONS47 = null;
			MainFrm.DTTObj.AddAssign("7D192AE5-7E1F-4C84-88E1-D438341A0079", "questions := Survey Template.Questions", "",
					v_QUESTIONS47);
			//Reference Get on Table reference
			if (SURVEYTEMPLA != null)
			{
				MainFrm.DTTObj.AddToken("7D192AE5-7E1F-4C84-88E1-D438341A0079", "D1799C2F-692E-4792-A2B2-A282B0864F3B",
						1376256, "Survey Template.Questions", SURVEYTEMPLA.QUESTIONS);
			}
			{
				v_QUESTIONS47 = SURVEYTEMPLA.QUESTIONS;
				MainFrm.DTTObj.AddAssignNewValue("7D192AE5-7E1F-4C84-88E1-D438341A0079", "DAD1BE33-581F-45C7-B535-AC127EFF6A77",
						v_QUESTIONS47);

			}
			MainFrm.DTTObj.AddIf("C4133018-6ADD-4C5B-B460-E0FA1FC5E5D4", "IF question == null", "");
			MainFrm.DTTObj.AddToken("C4133018-6ADD-4C5B-B460-E0FA1FC5E5D4", "77B5EB7C-033E-415E-804B-3A3C69456D1C",
					1376256, "question", p_question);
			if (p_question == null)
			{
				MainFrm.DTTObj.EnterIf("C4133018-6ADD-4C5B-B460-E0FA1FC5E5D4", "IF question == null", "");
				MainFrm.DTTObj.AddAssign("F9929B63-7420-41DD-9CCE-807925A1954D",
						"next Question := Survey Template.get First Active Question ()", "", v_NEXTQUESTION);
				// With no current question, links and the sequence rule are not consulted. The
				// template alone chooses the starting question.
				v_NEXTQUESTION = SURVEYTEMPLA.getFirstActiveQuestion();
				MainFrm.DTTObj.AddAssignNewValue("F9929B63-7420-41DD-9CCE-807925A1954D", "319AB240-D02E-4B81-AF30-2087290A9CDB",
						v_NEXTQUESTION);
			}
			else
			{
				MainFrm.DTTObj.EnterElse("7A421F3B-36DC-451E-BB27-51E8F5C6BC55", "ELSE", "",
						"C4133018-6ADD-4C5B-B460-E0FA1FC5E5D4");
				IDVariant v_CONEQUBAONSE = null;
				MainFrm.DTTObj.AddAssign("FFF9C913-051D-4671-89FF-BA0BF26857E6",
						"compute Next Question Based On Sequence := true", "", v_CONEQUBAONSE);
				MainFrm.DTTObj.AddToken("FFF9C913-051D-4671-89FF-BA0BF26857E6", "78B75DA3-DBDF-11D4-900E-726096000000",
						589824, "true", new IDVariant(-1L));
				// This flag decides whether the sequence rule runs at the end. IDVariant -1 stands
				// for true and 0 for false, as the trace tokens label them. Defaulting to true
				// means any question without a usable link falls back to sequence order.
				v_CONEQUBAONSE = new IDVariant(-1L);
				MainFrm.DTTObj.AddAssignNewValue("FFF9C913-051D-4671-89FF-BA0BF26857E6", "887748D6-4146-40D9-AC55-3C06B55F362A",
						v_CONEQUBAONSE);
				MainFrm.DTTObj.AddIf("40E9A781-9851-47AA-B3E6-C408A7D07DA0", "IF question.Questiontype == scelta multipla", "");
				if (p_question != null)
				{
					MainFrm.DTTObj.AddToken("40E9A781-9851-47AA-B3E6-C408A7D07DA0", "77B5EB7C-033E-415E-804B-3A3C69456D1C",
							1376256, "question.Questiontype", p_question.getQUESTIONTYPE());
				}
				MainFrm.DTTObj.AddToken("40E9A781-9851-47AA-B3E6-C408A7D07DA0", "3E230185-3D53-4F1E-AD67-9E6B9E6146F4",
						589824, "scelta multipla", new IDVariant(2L));
				// Type 2 is the value the trace labels "scelta multipla". Every other type goes to
				// the Next Question ID branch.
				if (p_question.getQUESTIONTYPE().equals(new IDVariant(2L), true))
				{
					MainFrm.DTTObj.EnterIf("40E9A781-9851-47AA-B3E6-C408A7D07DA0", "IF question.Questiontype == scelta multipla", "");
					MultipleChoiceAnswer v_PREMULCHOANS = null;
					MainFrm.DTTObj.AddAssign("326E990C-6B17-4141-99AC-380F12ABFDC7",
							"previous Multiple Choice Answer := new ()",
							"Check if currentQuestion is linked to a Question with a Depends on. So check if the user aswered it before proceeding redering the next Question.",
							v_PREMULCHOANS);
					v_PREMULCHOANS = new MultipleChoiceAnswer(MainFrm, IMDB);
					MainFrm.DTTObj.AddAssignNewValue("326E990C-6B17-4141-99AC-380F12ABFDC7", "696949A4-90E7-4EE1-92B9-8592DE866469",
							v_PREMULCHOANS);
					IDVariant v_BELOTODEPEON = null;
					MainFrm.DTTObj.AddAssign("28975BD8-F231-4BAA-88A2-03C00F413095",
							"belongs To Depends On := Answers Depends On.involved In Depends On (question)", "", v_BELOTODEPEON);
					MainFrm.DTTObj.AddToken("28975BD8-F231-4BAA-88A2-03C00F413095", "77B5EB7C-033E-415E-804B-3A3C69456D1C",
							1376256, "question", p_question);
					// A true result means this question's answer affects another question. Only
					// then is the stored answer checked before moving on.
					v_BELOTODEPEON = new IDVariant(AnswersDependsOn.involvedInDependsOn(p_question, MainFrm, IMDB));
					MainFrm.DTTObj.AddAssignNewValue("28975BD8-F231-4BAA-88A2-03C00F413095", "16D2520A-7209-4BB4-9D3C-87CE6F5BED96",
							v_BELOTODEPEON);
					MainFrm.DTTObj.AddIf("9C8CAE5D-5A92-43D3-B98E-EE6AF2BF78FD", "IF belongs To Depends On == true", "");
					MainFrm.DTTObj.AddToken("9C8CAE5D-5A92-43D3-B98E-EE6AF2BF78FD", "16D2520A-7209-4BB4-9D3C-87CE6F5BED96",
							1376256, "belongs To Depends On", v_BELOTODEPEON);
					MainFrm.DTTObj.AddToken("9C8CAE5D-5A92-43D3-B98E-EE6AF2BF78FD", "78B75DA3-DBDF-11D4-900E-726096000000",
							589824, "true", new IDVariant(-1L));
					if (v_BELOTODEPEON.equals(new IDVariant(-1L), true))
					{
						MainFrm.DTTObj.EnterIf("9C8CAE5D-5A92-43D3-B98E-EE6AF2BF78FD", "IF belongs To Depends On == true", "");
						MainFrm.DTTObj.AddAssign("80C5DE5D-4A32-486F-823A-FC33F8E3B3AF",
								"previous Multiple Choice Answer := Cast (get Answer (question))", "", v_PREMULCHOANS);
						MainFrm.DTTObj.AddToken("80C5DE5D-4A32-486F-823A-FC33F8E3B3AF", "77B5EB7C-033E-415E-804B-3A3C69456D1C",
								1376256, "question", p_question);
						// The cast assumes getAnswer returns a MultipleChoiceAnswer for a
						// multiple-choice question. Any other type raises ClassCastException, and
						// the method returns null through the catch.
						v_PREMULCHOANS = (MultipleChoiceAnswer) getAnswer(p_question);
						MainFrm.DTTObj.AddAssignNewValue("80C5DE5D-4A32-486F-823A-FC33F8E3B3AF", "696949A4-90E7-4EE1-92B9-8592DE866469",
								v_PREMULCHOANS);
						MainFrm.DTTObj.AddIf("F858AA50-B569-4219-B1CF-92F5E2402450", "IF previous Multiple Choice Answer", "");
						MainFrm.DTTObj.AddToken("F858AA50-B569-4219-B1CF-92F5E2402450", "696949A4-90E7-4EE1-92B9-8592DE866469",
								1376256, "previous Multiple Choice Answer",
								v_PREMULCHOANS != null);
						if (v_PREMULCHOANS != null)
						{
							MainFrm.DTTObj.EnterIf("F858AA50-B569-4219-B1CF-92F5E2402450", "IF previous Multiple Choice Answer", "");

							MainFrm.DTTObj.AddAssign("952495F3-C0F8-412C-9F36-7049AF0884D7",
									"compute Next Question Based On Sequence := true", "", v_CONEQUBAONSE);
							MainFrm.DTTObj.AddToken("952495F3-C0F8-412C-9F36-7049AF0884D7", "78B75DA3-DBDF-11D4-900E-726096000000",
									589824, "true", new IDVariant(-1L));
							v_CONEQUBAONSE = new IDVariant(-1L);
							MainFrm.DTTObj.AddAssignNewValue("952495F3-C0F8-412C-9F36-7049AF0884D7",
									"887748D6-4146-40D9-AC55-3C06B55F362A", v_CONEQUBAONSE);
						}
						else
						{
							MainFrm.DTTObj.EnterElse("48E53E8C-5C7A-45E4-91FB-762C0714C108", "ELSE", "",
									"F858AA50-B569-4219-B1CF-92F5E2402450");
							// A multiple-choice question that takes part in a Depends On but has
							// no stored answer switches off the sequence fallback. Unless a link
							// below picks a question, the result is null.
							MainFrm.DTTObj.AddAssign("32162A6A-649B-4131-A4F9-B61E59717EFB",
									"compute Next Question Based On Sequence := false", "", v_CONEQUBAONSE);
							MainFrm.DTTObj.AddToken("32162A6A-649B-4131-A4F9-B61E59717EFB", "78B75DA4-DBDF-11D4-900E-726096000000",
									589824, "false", new IDVariant(0L));
							v_CONEQUBAONSE = new IDVariant(0L);
							MainFrm.DTTObj.AddAssignNewValue("32162A6A-649B-4131-A4F9-B61E59717EFB",
									"887748D6-4146-40D9-AC55-3C06B55F362A", v_CONEQUBAONSE);
						}
						MainFrm.DTTObj.EndIfBlk("F858AA50-B569-4219-B1CF-92F5E2402450");
					}
					MainFrm.DTTObj.EndIfBlk("9C8CAE5D-5A92-43D3-B98E-EE6AF2BF78FD");
					IDCollection v_POSSANSWERS = null;
					MainFrm.DTTObj.AddAssign("AF571A72-F09E-4780-A492-C151408B4B1D",
							"poss Answers := get Possible Answers (question)", "Check if the current Question has", v_POSSANSWERS);
					MainFrm.DTTObj.AddToken("AF571A72-F09E-4780-A492-C151408B4B1D", "77B5EB7C-033E-415E-804B-3A3C69456D1C",
							1376256, "question", p_question);
					v_POSSANSWERS = getPossibleAnswers(p_question);
					MainFrm.DTTObj.AddAssignNewValue("AF571A72-F09E-4780-A492-C151408B4B1D", "B074F7D1-4929-4DCE-ADE8-575C129DD9E7",
							v_POSSANSWERS);
					MainFrm.DTTObj.AddSubProc("D2A1C8DE-0DBF-42A1-AD4B-7CB529D4A314", "poss Answers.Move First", "");
					v_POSSANSWERS.MoveFirst();
					Possibleanswer v_FIRSTANSWER = null;
					MainFrm.DTTObj.AddAssign("740B1C5E-7747-46BF-B894-EB481B523B6F", "first Answer := poss Answers.Get At ()", "",
							v_FIRSTANSWER);
					if (v_POSSANSWERS != null)
					{
						MainFrm.DTTObj.AddToken("740B1C5E-7747-46BF-B894-EB481B523B6F", "B074F7D1-4929-4DCE-ADE8-575C129DD9E7",
								1376256, "poss Answers.Get At ()", v_POSSANSWERS.GetAt());
					}
					v_FIRSTANSWER = (Possibleanswer) v_POSSANSWERS.GetAt();
					MainFrm.DTTObj.AddAssignNewValue("740B1C5E-7747-46BF-B894-EB481B523B6F", "E98A042C-5E11-4887-BFE4-BBFF7D65A5D0",
							v_FIRSTANSWER);
					MainFrm.DTTObj.AddIf("78189B44-8A5A-4328-B072-206A3C42CA58", "IF first Answer", "");
					MainFrm.DTTObj.AddToken("78189B44-8A5A-4328-B072-206A3C42CA58", "E98A042C-5E11-4887-BFE4-BBFF7D65A5D0",
							1376256, "first Answer", v_FIRSTANSWER != null);
					// When there is no first possible answer, no links are followed, and the flag
					// set above decides whether the sequence rule runs.
					if (v_FIRSTANSWER != null)
					{
						MainFrm.DTTObj.EnterIf("78189B44-8A5A-4328-B072-206A3C42CA58", "IF first Answer", "");
						MainFrm.DTTObj
								.AddIf("F27B0100-AF98-461C-B7CD-DEFBE91064A2", "IF C! (Is Null (first Answer.Next Question ID))",
										"it is enought to check only the first Possibile Answer to be sure all the PossibileAnswer have a nextQuestion set");
						if (v_FIRSTANSWER != null)
						{
							MainFrm.DTTObj.AddToken("F27B0100-AF98-461C-B7CD-DEFBE91064A2", "E98A042C-5E11-4887-BFE4-BBFF7D65A5D0",
									1376256, "first Answer.Next Question ID", v_FIRSTANSWER.getNEXTQUESTIID());
						}
						// Only the first possible answer's Next Question ID decides whether links
						// are followed. Questions where some answers have a link and others do not
						// are treated like the first one.
						if (!IDL.IsNull(v_FIRSTANSWER.getNEXTQUESTIID()))
						{
							MainFrm.DTTObj.EnterIf("F27B0100-AF98-461C-B7CD-DEFBE91064A2",
									"IF C! (Is Null (first Answer.Next Question ID))",
									"it is enought to check only the first Possibile Answer to be sure all the PossibileAnswer have a nextQuestion set");
							MainFrm.DTTObj.AddAssign("3F587048-B174-43DD-B0F6-FC38F42186CC",
									"previous Multiple Choice Answer := Cast (get Answer (question))", "", v_PREMULCHOANS);
							MainFrm.DTTObj.AddToken("3F587048-B174-43DD-B0F6-FC38F42186CC", "77B5EB7C-033E-415E-804B-3A3C69456D1C",
									1376256, "question", p_question);
							v_PREMULCHOANS = (MultipleChoiceAnswer) getAnswer(p_question);
							MainFrm.DTTObj.AddAssignNewValue("3F587048-B174-43DD-B0F6-FC38F42186CC", "696949A4-90E7-4EE1-92B9-8592DE866469",
									v_PREMULCHOANS);
							// Once the first possible answer carries a link, the sequence fallback
							// is switched off before the search starts. So a missing stored
							// answer, or a linked ID that matches no question, ends with a null
							// result rather than the next question by sequence.
							MainFrm.DTTObj.AddAssign("DFBB19FC-883E-4B45-AB07-710EC69E5850",
									"compute Next Question Based On Sequence := false", "", v_CONEQUBAONSE);
							MainFrm.DTTObj.AddToken("DFBB19FC-883E-4B45-AB07-710EC69E5850", "78B75DA4-DBDF-11D4-900E-726096000000",
									589824, "false", new IDVariant(0L));
							v_CONEQUBAONSE = new IDVariant(0L);
							MainFrm.DTTObj.AddAssignNewValue("DFBB19FC-883E-4B45-AB07-710EC69E5850",
									"887748D6-4146-40D9-AC55-3C06B55F362A", v_CONEQUBAONSE);
							MainFrm.DTTObj.AddIf("68D726B3-7C3D-43FB-AF67-1A1D87DB18DE", "IF previous Multiple Choice Answer", "");
							MainFrm.DTTObj.AddToken("68D726B3-7C3D-43FB-AF67-1A1D87DB18DE", "696949A4-90E7-4EE1-92B9-8592DE866469",
									1376256, "previous Multiple Choice Answer",
									v_PREMULCHOANS != null);
							if (v_PREMULCHOANS != null)
							{
								MainFrm.DTTObj.EnterIf("68D726B3-7C3D-43FB-AF67-1A1D87DB18DE", "IF previous Multiple Choice Answer",
										"");
								int DTT_C11 = 0;
								MainFrm.DTTObj.AddForEach("4A3AFEA2-6A9D-49A9-A872-BFD84721B3C5", "FOR EACH questions ROW", "");
								ListIterator L11 = v_QUESTIONS47.GetLoopCollection().listIterator();
								while (L11.hasNext())
								{
									Question C11_QUESTIONS46 = (Question) L11.next();
									DTT_C11++;
									// CheckLoop can stop any of the three loops early. The result
									// is then whatever was found before stopping, or null.
									if (!MainFrm.DTTObj.CheckLoop("4A3AFEA2-6A9D-49A9-A872-BFD84721B3C5", DTT_C11))
									{
										break;
									}
									IDVariant v_VNEXTID = new IDVariant(0, 5);
									MainFrm.DTTObj.AddAssign("515C80D4-EECD-43A2-AD4D-26D16D9054FB", "vNextID := \"\"", "",
											v_VNEXTID);
									MainFrm.DTTObj.AddAssignNewValue("515C80D4-EECD-43A2-AD4D-26D16D9054FB",
											"C17F904B-7E8D-4B9B-B05D-EFC7EE6B8FB8", v_VNEXTID);
									SQL = new StringBuffer();
									SQL.append("select ");
									SQL.append("  A.NEXT_QUESTIONID as POSSNEXQUEID ");
									SQL.append("from ");
									SQL.append("  QSU_POSSIBLE_ANSWERS A ");
									// The query depends only on the stored answer, not on the loop
									// row, so every pass reads the same Next Question ID. The
									// answer's POSSIBLEANI1 value is embedded as a literal through
									// IDL.CSql for the Custom Qualibus connection.
									SQL.append(
											"where (A.POSSIBLEANID = " + IDL.CSql(v_PREMULCHOANS.getPOSSIBLEANI1(),
													0, MainFrm.CustomQualibusObject.DBO()) + ") ");
									MainFrm.DTTObj.AddQuery("FD53467E-3624-44D7-821F-8047D342BC5E",
											"Custom Qualibus (Custom Qualibus): Select into variables", "", 1280,
											SQL.toString());
									IDCachedRowSet QV = MainFrm.CustomQualibusObject.DBO().OpenRS(SQL);
									// The row is read only after this MoveNext. When no row
									// matches, vNextID keeps the empty value it was given at the
									// top of the loop, and the ID comparison below fails for every
									// question.
									if (!QV.EOF())
										QV.MoveNext();
									MainFrm.DTTObj.EndQuery("FD53467E-3624-44D7-821F-8047D342BC5E");
									MainFrm.DTTObj.AddDBDataSource(QV, SQL);
									if (!QV.EOF())
									{
										v_VNEXTID = QV.Get("POSSNEXQUEID", 5);
										MainFrm.DTTObj.AddToken("FD53467E-3624-44D7-821F-8047D342BC5E",
												"C17F904B-7E8D-4B9B-B05D-EFC7EE6B8FB8", 1376256, "vNextID",
												v_VNEXTID);
									}
									QV.Close();
									MainFrm.DTTObj.AddIf("E9E309FE-E45A-4EC9-A8CA-06B0C3650084", "IF Question q.ID == vNextID", "");
									if (C11_QUESTIONS46 != null)
									{
										MainFrm.DTTObj.AddToken("E9E309FE-E45A-4EC9-A8CA-06B0C3650084",
												"14504147-2483-4D34-8580-5A39AC9DEE8B", 1376256, "Question q.ID",
												C11_QUESTIONS46.getID());
									}
									MainFrm.DTTObj.AddToken("E9E309FE-E45A-4EC9-A8CA-06B0C3650084",
											"C17F904B-7E8D-4B9B-B05D-EFC7EE6B8FB8", 1376256, "vNextID", v_VNEXTID);
									if (!C11_QUESTIONS46.getID().equals(v_VNEXTID, true))
									{
										// The trace block is closed before continue so that every
										// AddIf is matched by an EndIfBlk, even on rows that do
										// not match.
										MainFrm.DTTObj.EndIfBlk("E9E309FE-E45A-4EC9-A8CA-06B0C3650084");
										continue;
									}

									MainFrm.DTTObj.EnterIf("E9E309FE-E45A-4EC9-A8CA-06B0C3650084", "IF Question q.ID == vNextID",
											"");

									MainFrm.DTTObj.AddAssign("DCF52309-EB5D-4726-B6B1-43E7C9FC711C", "next Question := Question q",
											"", v_NEXTQUESTION);
									MainFrm.DTTObj.AddToken("DCF52309-EB5D-4726-B6B1-43E7C9FC711C", "14504147-2483-4D34-8580-5A39AC9DEE8B",
											1376256, "Question q", C11_QUESTIONS46);
									v_NEXTQUESTION = C11_QUESTIONS46;
									MainFrm.DTTObj.AddAssignNewValue("DCF52309-EB5D-4726-B6B1-43E7C9FC711C",
											"319AB240-D02E-4B81-AF30-2087290A9CDB", v_NEXTQUESTION);
									MainFrm.DTTObj.Add(
											new IDVariant("next question is computed based on links between question and chosen answer")
													.stringValue(),
											new IDVariant(999L).intValue(), new IDVariant(3L).intValue());
									MainFrm.DTTObj.AddBreak("6358328C-365C-4191-B6D7-5DA9815E0A4D", "BREAK", "");
									// The loop stops at the first matching ID, so if IDs repeat,
									// the earlier question in the collection wins.
									break;

								}
								MainFrm.DTTObj.EndForEach("4A3AFEA2-6A9D-49A9-A872-BFD84721B3C5", "FOR EACH questions ROW", "",
										DTT_C11);
							}
							MainFrm.DTTObj.EndIfBlk("68D726B3-7C3D-43FB-AF67-1A1D87DB18DE");
						}
						else
						{
							MainFrm.DTTObj.EnterElse("59C1F11C-030C-4B29-930C-D772C78D1F0F", "ELSE", "",
									"F27B0100-AF98-461C-B7CD-DEFBE91064A2");
							MainFrm.DTTObj
									.Add(new IDVariant("Next Question not found, so go to next Question normally").stringValue(),
											new IDVariant(999L).intValue(), new IDVariant(3L).intValue());
						}
						MainFrm.DTTObj.EndIfBlk("F27B0100-AF98-461C-B7CD-DEFBE91064A2");
					}
					MainFrm.DTTObj.EndIfBlk("78189B44-8A5A-4328-B072-206A3C42CA58");
				}
				else
				{
					MainFrm.DTTObj.EnterElse("E0959351-7DFA-48B8-92ED-70B2F254A295", "ELSE", "",
							"40E9A781-9851-47AA-B3E6-C408A7D07DA0");
					MainFrm.DTTObj.AddIf("DB58387B-7F7F-4DC0-8771-9C6D69904161", "IF Null Value (question.Next Question ID, \"\") != \"\"", "");
					if (p_question != null)
					{
						MainFrm.DTTObj.AddToken("DB58387B-7F7F-4DC0-8771-9C6D69904161", "77B5EB7C-033E-415E-804B-3A3C69456D1C",
								1376256, "question.Next Question ID", p_question.getNEXTQUESTIID());
					}
					// A null Next Question ID is turned into "", so null and empty both mean "no
					// link" for questions that are not multiple choice.
					if (IDL.NullValue(p_question.getNEXTQUESTIID(), new IDVariant("")).compareTo(new IDVariant(""), true) != 0)
					{
						MainFrm.DTTObj.EnterIf("DB58387B-7F7F-4DC0-8771-9C6D69904161", "IF Null Value (question.Next Question ID, \"\") != \"\"","");
						int DTT_C17 = 0;
						MainFrm.DTTObj.AddForEach("9371A8D1-4A58-49A6-81AF-3063BB440FDD", "FOR EACH questions ROW", "");
						ListIterator L17 = v_QUESTIONS47.GetLoopCollection().listIterator();
						while (L17.hasNext())
						{
							Question C17_QUESTIONS17 = (Question) L17.next();
							DTT_C17++;
							if (!MainFrm.DTTObj.CheckLoop("9371A8D1-4A58-49A6-81AF-3063BB440FDD", DTT_C17))
							{
								break;
							}
							MainFrm.DTTObj.AddIf("E21C4493-650F-416D-8AE6-6B1F80125707", "IF Question q.ID == question.Next Question ID", "");
							if (C17_QUESTIONS17 != null)
							{
								MainFrm.DTTObj.AddToken("E21C4493-650F-416D-8AE6-6B1F80125707", "C4660493-7C0C-4B2F-BBC4-62CDA8F414C1",
										1376256, "Question q.ID", C17_QUESTIONS17.getID());
							}
							if (p_question != null)
							{
								MainFrm.DTTObj.AddToken("E21C4493-650F-416D-8AE6-6B1F80125707", "77B5EB7C-033E-415E-804B-3A3C69456D1C",
										1376256, "question.Next Question ID", p_question.getNEXTQUESTIID());
							}
							if (!C17_QUESTIONS17.getID().equals(p_question.getNEXTQUESTIID(), true))
							{
								MainFrm.DTTObj.EndIfBlk("E21C4493-650F-416D-8AE6-6B1F80125707");
								continue;
							}

							MainFrm.DTTObj.EnterIf("E21C4493-650F-416D-8AE6-6B1F80125707",
									"IF Question q.ID == question.Next Question ID", "");
							// Here the fallback is switched off only when the linked question is
							// actually found. An ID that matches no question leaves the flag true,
							// and the sequence rule still applies. This differs from the
							// multiple-choice branch.
							MainFrm.DTTObj.AddAssign("00B8DA59-4C2D-4D31-9AF4-624A266B1761",
									"compute Next Question Based On Sequence := false", "", v_CONEQUBAONSE);
							MainFrm.DTTObj.AddToken("00B8DA59-4C2D-4D31-9AF4-624A266B1761", "78B75DA4-DBDF-11D4-900E-726096000000",
									589824, "false", new IDVariant(0L));
							v_CONEQUBAONSE = new IDVariant(0L);
							MainFrm.DTTObj.AddAssignNewValue("00B8DA59-4C2D-4D31-9AF4-624A266B1761",
									"887748D6-4146-40D9-AC55-3C06B55F362A", v_CONEQUBAONSE);
							MainFrm.DTTObj.AddAssign("33CDC2FF-6943-4988-A5A1-2B46F77CCF3F", "next Question := Question q", "", v_NEXTQUESTION);
							MainFrm.DTTObj.AddToken("33CDC2FF-6943-4988-A5A1-2B46F77CCF3F", "C4660493-7C0C-4B2F-BBC4-62CDA8F414C1",
									1376256, "Question q", C17_QUESTIONS17);
							v_NEXTQUESTION = C17_QUESTIONS17;
							MainFrm.DTTObj.AddAssignNewValue("33CDC2FF-6943-4988-A5A1-2B46F77CCF3F", "319AB240-D02E-4B81-AF30-2087290A9CDB",
									v_NEXTQUESTION);
							MainFrm.DTTObj.AddBreak("7A578893-3AE2-4D1A-A9AE-5A91EE8B839E", "BREAK", "");
							// The first question whose ID equals question.Next Question ID wins.
							// Later rows with the same ID are never looked at.
							break;

						}
						MainFrm.DTTObj.EndForEach("9371A8D1-4A58-49A6-81AF-3063BB440FDD", "FOR EACH questions ROW", "", DTT_C17);
					}
					MainFrm.DTTObj.EndIfBlk("DB58387B-7F7F-4DC0-8771-9C6D69904161");
				}
				MainFrm.DTTObj.EndIfBlk("40E9A781-9851-47AA-B3E6-C408A7D07DA0");
				MainFrm.DTTObj.AddIf("39E4ED5F-FF7F-44BD-93F4-E2BCEF68B1F1", "IF compute Next Question Based On Sequence", "");
				MainFrm.DTTObj.AddToken("39E4ED5F-FF7F-44BD-93F4-E2BCEF68B1F1", "887748D6-4146-40D9-AC55-3C06B55F362A", 1376256,
						"compute Next Question Based On Sequence", v_CONEQUBAONSE.booleanValue());
				// This is the sequence fallback. It takes the first question, in collection order,
				// that is active and has a Sequence of at least question.Sequence + 1. That is the
				// next question by sequence only if the collection is ordered by Sequence.
				// Example: current Sequence 3, rows 1 to 6 in order, 4 inactive, gives the
				// question with Sequence 5. A row with Sequence 3.5 would never qualify.
				if (v_CONEQUBAONSE.booleanValue())
				{
					MainFrm.DTTObj.EnterIf("39E4ED5F-FF7F-44BD-93F4-E2BCEF68B1F1", "IF compute Next Question Based On Sequence", "");
					int DTT_C21 = 0;
					MainFrm.DTTObj.AddForEach("F2FDAA3C-5EE5-4BE7-8DF3-9FE59674903F", "FOR EACH questions ROW", "");
					ListIterator L21 = v_QUESTIONS47.GetLoopCollection().listIterator();
					while (L21.hasNext())
					{
						Question C21_QUESTIONS46 = (Question) L21.next();
						DTT_C21++;
						if (!MainFrm.DTTObj.CheckLoop("F2FDAA3C-5EE5-4BE7-8DF3-9FE59674903F", DTT_C21))
						{
							break;
						}
						MainFrm.DTTObj.AddIf("F8FF1F1E-A4D2-4A6E-9E31-2E88EA1F0072",
								"IF Question q1.Sequence >= question.Sequence + 1 and Question q1.Active", "");
						if (C21_QUESTIONS46 != null)
						{
							MainFrm.DTTObj.AddToken("F8FF1F1E-A4D2-4A6E-9E31-2E88EA1F0072", "F367184D-6F51-40CB-AABD-C390C05765E4",
									1376256, "Question q1.Sequence", C21_QUESTIONS46.getSEQUENCE());
						}
						if (p_question != null)
						{
							MainFrm.DTTObj.AddToken("F8FF1F1E-A4D2-4A6E-9E31-2E88EA1F0072", "77B5EB7C-033E-415E-804B-3A3C69456D1C",
									1376256, "question.Sequence", p_question.getSEQUENCE());
						}
						if (C21_QUESTIONS46 != null)
						{
							MainFrm.DTTObj.AddToken("F8FF1F1E-A4D2-4A6E-9E31-2E88EA1F0072", "F367184D-6F51-40CB-AABD-C390C05765E4",
									1376256, "Question q1.Active", C21_QUESTIONS46.getACTIVE().booleanValue());
						}
						if ((C21_QUESTIONS46.getSEQUENCE().compareTo(IDL.Add(p_question.getSEQUENCE(), new IDVariant(1L)), true) >= 0)
								&& C21_QUESTIONS46.getACTIVE().booleanValue())
						{

							MainFrm.DTTObj.EnterIf("F8FF1F1E-A4D2-4A6E-9E31-2E88EA1F0072",
									"IF Question q1.Sequence >= question.Sequence + 1 and Question q1.Active",
									"");

							MainFrm.DTTObj.AddAssign("458E5454-C5EF-4FAC-869F-847ABE56B87B", "next Question := Question q1", "",
									v_NEXTQUESTION);
							MainFrm.DTTObj.AddToken("458E5454-C5EF-4FAC-869F-847ABE56B87B", "F367184D-6F51-40CB-AABD-C390C05765E4",
									1376256, "Question q1", C21_QUESTIONS46);
							v_NEXTQUESTION = C21_QUESTIONS46;
							MainFrm.DTTObj.AddAssignNewValue("458E5454-C5EF-4FAC-869F-847ABE56B87B",
									"319AB240-D02E-4B81-AF30-2087290A9CDB", v_NEXTQUESTION);
							MainFrm.DTTObj.AddBreak("BA81B621-E85B-43E1-8BC1-146450401E36", "BREAK", "");
							break;

						}
						MainFrm.DTTObj.EndIfBlk("F8FF1F1E-A4D2-4A6E-9E31-2E88EA1F0072");
					}
					MainFrm.DTTObj.EndForEach("F2FDAA3C-5EE5-4BE7-8DF3-9FE59674903F", "FOR EACH questions ROW", "", DTT_C21);
				}
				MainFrm.DTTObj.EndIfBlk("39E4ED5F-FF7F-44BD-93F4-E2BCEF68B1F1");
			}
			MainFrm.DTTObj.EndIfBlk("C4133018-6ADD-4C5B-B460-E0FA1FC5E5D4");
			MainFrm.DTTObj.AddReturn("0C55E7C1-3507-4E49-AEA5-ABA9B09F6D01", "RETURN", "", v_NEXTQUESTION);
			MainFrm.DTTObj.ExitProc("41513BC1-171D-4A41-B3AE-57076123C4ED", "get Next Question",
					"Describe what this procedure is used for", 2, "Survey");
			return v_NEXTQUESTION;
		}
		catch (Exception _e)
		{

			MainFrm.DTTObj.AddException("41513BC1-171D-4A41-B3AE-57076123C4ED", "get Next Question", "", _e);
			// The exception is reported and not rethrown. ExitProc is still called, so entry and
			// exit stay paired in the trace.
			MainFrm.ErrObj.ProcError("Survey", "getNextQuestion", _e);
			MainFrm.DTTObj.ExitProc("41513BC1-171D-4A41-B3AE-57076123C4ED", "get Next Question", "", 2, "Survey");
			return null;

		}

	}

  /*
   * Survey document. Every procedure brackets its work with DTTObj.EnterProc and ExitProc, and logs
   * each assignment, condition and loop to DTTObj next to the real statement. Each logged statement
   * shares an id with its trace record, so moving logic without its trace calls leaves the trace out
   * of step with what runs.
   */
  
    /**
     * Decides which interface the survey uses by loading its linked template. Returns
     * "multiple_pages" when the template cannot be loaded or its type is 4. Otherwise it returns
     * the template's own type of interface. Returns an empty IDVariant when EnterProc refuses
     * entry or any step throws.
     */
    public IDVariant getTypeOfInterfaceToUse()
	{
        int TransCount, ReturnStatus;

        TransCount = ReturnStatus = 0;
        try
        {
            TransCount = 0;
            // When EnterProc returns false the body is skipped entirely and no ExitProc is
            // recorded.
            if (!MainFrm.DTTObj.EnterProc("8A611B1A-F70B-444E-B76D-F9496A455609", "get Type Of Interface To Use", "", 2, "Survey"))
			{
                return new IDVariant();
            }
            IDVariant v_VSURTYPOFINT;
            v_VSURTYPOFINT = new IDVariant(0, 5);
            // AddAssign records the value before an assignment and AddAssignNewValue the value
            // after, so each pair wraps its statement in this order.
            MainFrm.DTTObj.AddAssign("8FC83FBC-E092-4DC1-AA4D-994B036523C5", "v Surveytemplate Type Of Interface := \"\"", "", v_VSURTYPOFINT);
            MainFrm.DTTObj.AddAssignNewValue("8FC83FBC-E092-4DC1-AA4D-994B036523C5", "A8AFA0D7-6390-47B1-B3F4-5B918FF2CFD5" ,v_VSURTYPOFINT);
            Surveytemplate v_TEMPLATE;
            v_TEMPLATE = null;
            MainFrm.DTTObj.AddAssign("FE881AA4-F20A-44C2-BB1D-740EFE17D17E", "template := new ()", "", v_TEMPLATE);
            v_TEMPLATE = new Surveytemplate(MainFrm, IMDB);
            MainFrm.DTTObj.AddAssignNewValue("FE881AA4-F20A-44C2-BB1D-740EFE17D17E", "E616F337-F7DF-4093-97A3-054A28EEB5A5" ,v_TEMPLATE);
            MainFrm.DTTObj.AddAssign("71673385-8247-44C0-89F9-22D08033E1F9", "template.ID := Surveytemplate ID", "", v_TEMPLATE.getID());
MainFrm.DTTObj.AddToken("71673385-8247-44C0-89F9-22D08033E1F9", "E4BDFA4F-8A80-44D4-AF09-EF32523ABB86", 1376256, "Surveytemplate ID", new IDVariant(getSURVEYTEMPID()));
// The template is found only through this survey's SURVEYTEMPID; the object built here is separate
// from the SURVEYTEMPLA field.
v_TEMPLATE.setID(new IDVariant(getSURVEYTEMPID()));
            MainFrm.DTTObj.AddAssignNewValue("71673385-8247-44C0-89F9-22D08033E1F9", "E616F337-F7DF-4093-97A3-054A28EEB5A5" ,v_TEMPLATE.getID());
            // A failed load is caught here and only logged with code 999. The method carries on,
            // and the Loaded check below sends it to the multiple_pages default instead of the
            // outer catch.
            try
            {
                MainFrm.DTTObj.AddSubProc("681236F2-62B2-4F0C-8322-EFD427DDC9DA", "template.Load From DB", "");
                MainFrm.DTTObj.AddParameter("681236F2-62B2-4F0C-8322-EFD427DDC9DA", "97674806-C563-444C-8702-8A3A1CB08753", "Children Level", new IDVariant(0L));
v_TEMPLATE.LoadFromDB(new IDVariant(0L).intValue());
            }
            catch (Exception loadException)
            {
                MainFrm.DTTObj.AddException("104A8B6B-F666-426C-922D-1412FFCFED41", "CATCH", "", loadException, true);
                MainFrm.DTTObj.Add((new IDVariant("Cannot load the linked Survey Template")).stringValue(), (new IDVariant(999L)).intValue(), (new IDVariant(2L)).intValue());
            }
            MainFrm.DTTObj.AddIf("26C2E59F-108E-4925-AEDE-25F820C2195A", "IF template.Loaded", "");
if (v_TEMPLATE != null) MainFrm.DTTObj.AddToken("26C2E59F-108E-4925-AEDE-25F820C2195A", "E616F337-F7DF-4093-97A3-054A28EEB5A5", 1376256, "template.Loaded", v_TEMPLATE.Loaded());
            // Also reached after a load failure, with Loaded() false.
            if (v_TEMPLATE.Loaded())
			{
                MainFrm.DTTObj.EnterIf("26C2E59F-108E-4925-AEDE-25F820C2195A", "IF template.Loaded", "");
                MainFrm.DTTObj.AddIf("72E444D2-B3A1-4945-974F-80B1B68225BE", "IF template.Type == Kiosk", "");
if (v_TEMPLATE != null) MainFrm.DTTObj.AddToken("72E444D2-B3A1-4945-974F-80B1B68225BE", "E616F337-F7DF-4093-97A3-054A28EEB5A5", 1376256, "template.Type", v_TEMPLATE.getTYPE());
MainFrm.DTTObj.AddToken("72E444D2-B3A1-4945-974F-80B1B68225BE", "57E6DEBD-368B-47BD-937F-6F84B327605D", 589824, "Kiosk", new IDVariant(4L));
// Type 4, labelled Kiosk in the trace, always gets multiple_pages, whatever interface the template
// stores.
if (v_TEMPLATE.getTYPE().equals( new IDVariant(4L),true))
				{
                    MainFrm.DTTObj.EnterIf("72E444D2-B3A1-4945-974F-80B1B68225BE", "IF template.Type == Kiosk", "");
                    MainFrm.DTTObj.AddAssign("2C595FC0-248F-49C3-9024-A5FDAFD97231", "v Surveytemplate Type Of Interface := Multiple Pages", "", v_VSURTYPOFINT);
MainFrm.DTTObj.AddToken("2C595FC0-248F-49C3-9024-A5FDAFD97231", "0988FF3D-3F7C-4345-BA42-7E04F8A78779", 589824, "Multiple Pages", new IDVariant("multiple_pages"));
v_VSURTYPOFINT = new IDVariant("multiple_pages");
                    MainFrm.DTTObj.AddAssignNewValue("2C595FC0-248F-49C3-9024-A5FDAFD97231", "A8AFA0D7-6390-47B1-B3F4-5B918FF2CFD5" ,v_VSURTYPOFINT);
                }
				else
				{
                    MainFrm.DTTObj.EnterElse("B4943862-2B1E-4796-83B5-5018E1873AE4", "ELSE", "", "72E444D2-B3A1-4945-974F-80B1B68225BE");
                    MainFrm.DTTObj.AddAssign("5156B22C-932A-449D-8629-95F8FA609A33", "v Surveytemplate Type Of Interface := template.Type Of Interface", "", v_VSURTYPOFINT);
if (v_TEMPLATE != null) MainFrm.DTTObj.AddToken("5156B22C-932A-449D-8629-95F8FA609A33", "E616F337-F7DF-4093-97A3-054A28EEB5A5", 1376256, "template.Type Of Interface", v_TEMPLATE.getTYPEOFINTERF());
// The template's stored value is returned as it is, including an empty value.
v_VSURTYPOFINT = v_TEMPLATE.getTYPEOFINTERF();
                    MainFrm.DTTObj.AddAssignNewValue("5156B22C-932A-449D-8629-95F8FA609A33", "A8AFA0D7-6390-47B1-B3F4-5B918FF2CFD5" ,v_VSURTYPOFINT);
                }
                MainFrm.DTTObj.EndIfBlk("72E444D2-B3A1-4945-974F-80B1B68225BE");
            }
			else
			{
                MainFrm.DTTObj.EnterElse("83A5E8C0-2E76-4137-A0FB-A24315C23A38", "ELSE", "", "26C2E59F-108E-4925-AEDE-25F820C2195A");
                MainFrm.DTTObj.AddAssign("CB3A1C1D-725B-4A17-A98E-78FCF08807AE", "v Surveytemplate Type Of Interface := Multiple Pages", "", v_VSURTYPOFINT);
MainFrm.DTTObj.AddToken("CB3A1C1D-725B-4A17-A98E-78FCF08807AE", "0988FF3D-3F7C-4345-BA42-7E04F8A78779", 589824, "Multiple Pages", new IDVariant("multiple_pages"));
v_VSURTYPOFINT = new IDVariant("multiple_pages");
                MainFrm.DTTObj.AddAssignNewValue("CB3A1C1D-725B-4A17-A98E-78FCF08807AE", "A8AFA0D7-6390-47B1-B3F4-5B918FF2CFD5" ,v_VSURTYPOFINT);
            }
            MainFrm.DTTObj.EndIfBlk("26C2E59F-108E-4925-AEDE-25F820C2195A");
            MainFrm.DTTObj.AddReturn("20F9DBF9-EC8D-4898-AD22-EA9CBEC317D7", "RETURN v Surveytemplate Type Of Interface", "", v_VSURTYPOFINT);
			// ExitProc must run on every exit that follows a successful EnterProc; the catch below
			// repeats it for the failure path.
			MainFrm.DTTObj.ExitProc("8A611B1A-F70B-444E-B76D-F9496A455609", "get Type Of Interface To Use", "Describe what this procedure is used for", 2, "Survey");
            return v_VSURTYPOFINT;
        }
        catch (Exception ex)
        {
            MainFrm.DTTObj.AddException("8A611B1A-F70B-444E-B76D-F9496A455609", "get Type Of Interface To Use", "", ex);
            MainFrm.ErrObj.ProcError("Survey", "getTypeOfInterfaceToUse", ex);
            MainFrm.DTTObj.ExitProc("8A611B1A-F70B-444E-B76D-F9496A455609", "get Type Of Interface To Use", "", 2, "Survey");
            return new IDVariant();
        }
    }
    
	    /**
	     * Checks that every question that is both active and mandatory has a non-empty answer.
	     * Adds one document error when any are missing and returns whether none are. Returns false
	     * when EnterProc refuses entry or anything throws, including a null SURVEYTEMPLA or a null
	     * question in the collection.
	     */
	    public boolean validateSurveyForSubmission()
		{
        int TransCount, ReturnStatus;

        TransCount = ReturnStatus = 0;
        try
        {
            TransCount = 0;
            if (!MainFrm.DTTObj.EnterProc("A2DE8A7A-B9CF-41E6-9C34-7F49B8535EF0", "validate Survey For Submission", "Checks if all mandatory active questions ahve been answered and the survey can be submitted", 2, "Survey"))
			{
                return false;
            }
            IDCollection v_QUESTIONS2;
            v_QUESTIONS2 = null;
            MainFrm.DTTObj.AddAssign("8E8834A1-70A9-43A8-BE7D-42B7420C11C3", "questions := Survey Template.Questions", "", v_QUESTIONS2);
if (SURVEYTEMPLA != null) MainFrm.DTTObj.AddToken("8E8834A1-70A9-43A8-BE7D-42B7420C11C3", "D1799C2F-692E-4792-A2B2-A282B0864F3B", 1376256, "Survey Template.Questions", SURVEYTEMPLA.QUESTIONS);
// SURVEYTEMPLA must be set before calling. A null here throws and ends in the catch, which returns
// false and reports through ErrObj rather than as a document error.
v_QUESTIONS2 = SURVEYTEMPLA.QUESTIONS;
            MainFrm.DTTObj.AddAssignNewValue("8E8834A1-70A9-43A8-BE7D-42B7420C11C3", "3B16B6CB-5849-440A-9BBE-7B252306A9B7" ,v_QUESTIONS2);
            IDVariant v_QUESTIONTEXT;
            v_QUESTIONTEXT = new IDVariant(0, 5);
            MainFrm.DTTObj.AddAssign("EAB944E9-E9D9-4FE9-88DB-187F961A2D15", "questiontext := \"\"", "", v_QUESTIONTEXT);
            MainFrm.DTTObj.AddAssignNewValue("EAB944E9-E9D9-4FE9-88DB-187F961A2D15", "B930F35C-14C9-430B-AF59-417F79BE8F38" ,v_QUESTIONTEXT);
            IDVariant v_MISSINANSWER;
            v_MISSINANSWER = new IDVariant(0, 1);
            MainFrm.DTTObj.AddAssign("2F367DB1-B0D8-4761-A84C-DCA63FEA5EBC", "missing Answers := 0", "", v_MISSINANSWER);
            MainFrm.DTTObj.AddAssignNewValue("2F367DB1-B0D8-4761-A84C-DCA63FEA5EBC", "08172F66-3E13-4738-9280-11C4A18DD4DF" ,v_MISSINANSWER);
            IDVariant v_VALIDFORSUBM;
            v_VALIDFORSUBM = null;
            MainFrm.DTTObj.AddAssign("226A4970-A710-43C2-B40E-F171B3D5E410", "valid For Submission := true", "", v_VALIDFORSUBM);
MainFrm.DTTObj.AddToken("226A4970-A710-43C2-B40E-F171B3D5E410", "78B75DA3-DBDF-11D4-900E-726096000000", 589824, "true", new IDVariant(-1L));
// The trace labels -1 as true; this starting value is always overwritten after the loop.
v_VALIDFORSUBM = new IDVariant(-1L);
            MainFrm.DTTObj.AddAssignNewValue("226A4970-A710-43C2-B40E-F171B3D5E410", "97A8AECB-1B54-4C01-89E8-A37BD533B597" ,v_VALIDFORSUBM);
            int DTT_C2 = 0;
            MainFrm.DTTObj.AddForEach("D2E134C3-3CB6-4B24-941F-2D7805AC9EB7", "FOR EACH questions ROW", "");
			ListIterator L2 = v_QUESTIONS2.GetLoopCollection().listIterator();
            while(L2.hasNext())
			{
                Question question = (Question)L2.next();
                DTT_C2++;
                // CheckLoop can stop the loop early, and then only the questions seen so far are
                // counted.
                if (!MainFrm.DTTObj.CheckLoop("D2E134C3-3CB6-4B24-941F-2D7805AC9EB7", DTT_C2))
                    break;
                MainFrm.DTTObj.AddIf("9072AC04-DF3D-4844-80E4-E6BD9C07375A", "IF Question q.Active and Question q.Mandatory", "");
if (question != null) MainFrm.DTTObj.AddToken("9072AC04-DF3D-4844-80E4-E6BD9C07375A", "9828CAD1-3101-4A87-829C-E521582A7A68", 1376256, "Question q.Active", question.getACTIVE().booleanValue() );
if (question != null) MainFrm.DTTObj.AddToken("9072AC04-DF3D-4844-80E4-E6BD9C07375A", "9828CAD1-3101-4A87-829C-E521582A7A68", 1376256, "Question q.Mandatory", question.getMANDATORY().booleanValue() );
// Inactive or optional questions are skipped even when unanswered.
if (question.getACTIVE().booleanValue() && question.getMANDATORY().booleanValue())
				{
                    MainFrm.DTTObj.EnterIf("9072AC04-DF3D-4844-80E4-E6BD9C07375A", "IF Question q.Active and Question q.Mandatory", "");
                    Answer A;
                    A = null;
                    MainFrm.DTTObj.AddAssign("8DE17501-BD56-4B6F-977A-2C33FD031E3A", "a := get Answer (Question q)", "", A);
MainFrm.DTTObj.AddToken("8DE17501-BD56-4B6F-977A-2C33FD031E3A", "9828CAD1-3101-4A87-829C-E521582A7A68", 1376256, "Question q", question);
A = getAnswer(question);
                    MainFrm.DTTObj.AddAssignNewValue("8DE17501-BD56-4B6F-977A-2C33FD031E3A", "A07ACB71-C593-4F2A-B59B-59B7875175ED" ,A);
                    MainFrm.DTTObj.AddIf("1A36CCCC-A748-4EB4-B086-DA440011EC13", "IF C! (a) or Null Value (a.get Value (), \"\") == \"\"", "");
MainFrm.DTTObj.AddToken("1A36CCCC-A748-4EB4-B086-DA440011EC13", "A07ACB71-C593-4F2A-B59B-59B7875175ED", 1376256, "a", A != null );
// A missing answer and an answer whose value is null or equal to the empty string both count as
// missing.
if (A == null || IDL.NullValue( A.getValue(), new IDVariant("")).equals( new IDVariant(""),true))
					{
                        MainFrm.DTTObj.EnterIf("1A36CCCC-A748-4EB4-B086-DA440011EC13", "IF C! (a) or Null Value (a.get Value (), \"\") == \"\"", "");
                        MainFrm.DTTObj.AddAssign("D7A11F77-29DD-468D-84EA-E5C2113D4073", "missing Answers := missing Answers + 1", "", v_MISSINANSWER);
MainFrm.DTTObj.AddToken("D7A11F77-29DD-468D-84EA-E5C2113D4073", "08172F66-3E13-4738-9280-11C4A18DD4DF", 1376256, "missing Answers", v_MISSINANSWER);
v_MISSINANSWER = IDL.Add(v_MISSINANSWER,new IDVariant(1L));
                        MainFrm.DTTObj.AddAssignNewValue("D7A11F77-29DD-468D-84EA-E5C2113D4073", "08172F66-3E13-4738-9280-11C4A18DD4DF" ,v_MISSINANSWER);
                        MainFrm.DTTObj.AddAssign("54065127-9908-4B33-8C2B-10F61F798266", "questiontext := Question q.Questiontext", "", v_QUESTIONTEXT);
if (question != null) MainFrm.DTTObj.AddToken("54065127-9908-4B33-8C2B-10F61F798266", "9828CAD1-3101-4A87-829C-E521582A7A68", 1376256, "Question q.Questiontext", question.getQUESTIONTEXT());
// Holds the text of the last missing question. It is shown only when exactly one is missing, so in
// that case it is that question's text.
v_QUESTIONTEXT = question.getQUESTIONTEXT();
                        MainFrm.DTTObj.AddAssignNewValue("54065127-9908-4B33-8C2B-10F61F798266", "B930F35C-14C9-430B-AF59-417F79BE8F38" ,v_QUESTIONTEXT);
                    }
                    MainFrm.DTTObj.EndIfBlk("1A36CCCC-A748-4EB4-B086-DA440011EC13");
                }
                MainFrm.DTTObj.EndIfBlk("9072AC04-DF3D-4844-80E4-E6BD9C07375A");
            }
            MainFrm.DTTObj.EndForEach("D2E134C3-3CB6-4B24-941F-2D7805AC9EB7", "FOR EACH questions ROW", "", DTT_C2);
            MainFrm.DTTObj.AddAssign("773F7046-0D48-4D2F-AB56-BD1BD725616F", "valid For Submission := missing Answers == 0", "", v_VALIDFORSUBM);
MainFrm.DTTObj.AddToken("773F7046-0D48-4D2F-AB56-BD1BD725616F", "08172F66-3E13-4738-9280-11C4A18DD4DF", 1376256, "missing Answers", v_MISSINANSWER);
// An empty question collection leaves the count at zero, so the survey counts as valid.
v_VALIDFORSUBM = new IDVariant(v_MISSINANSWER.equals( new IDVariant(0L),true));
            MainFrm.DTTObj.AddAssignNewValue("773F7046-0D48-4D2F-AB56-BD1BD725616F", "97A8AECB-1B54-4C01-89E8-A37BD533B597" ,v_VALIDFORSUBM);
            MainFrm.DTTObj.AddIf("AD463A12-23DF-481B-A6FB-D23299C949B8", "IF C! (valid For Submission)", "");
MainFrm.DTTObj.AddToken("AD463A12-23DF-481B-A6FB-D23299C949B8", "97A8AECB-1B54-4C01-89E8-A37BD533B597", 1376256, "valid For Submission", v_VALIDFORSUBM.booleanValue());
if (!v_VALIDFORSUBM.booleanValue())
			{
                MainFrm.DTTObj.EnterIf("AD463A12-23DF-481B-A6FB-D23299C949B8", "IF C! (valid For Submission)", "");
                MainFrm.DTTObj.AddIf("BD51C2C9-371A-42E7-9294-6E3C648BCB86", "IF missing Answers == 1", "");
MainFrm.DTTObj.AddToken("BD51C2C9-371A-42E7-9294-6E3C648BCB86", "08172F66-3E13-4738-9280-11C4A18DD4DF", 1376256, "missing Answers", v_MISSINANSWER);
// Exactly one missing answer names the question in the message, while two or more give one generic
// message without names. With three missing, only the generic error is added.
if (v_MISSINANSWER.equals( new IDVariant(1L),true))
				{
                    MainFrm.DTTObj.EnterIf("BD51C2C9-371A-42E7-9294-6E3C648BCB86", "IF missing Answers == 1", "");
                    MainFrm.DTTObj.AddSubProc("B0CEC1CF-0CBB-45F9-95EC-5C9E02B97355", "Survey.Add Document Error", "");
                    MainFrm.DTTObj.AddParameter("B0CEC1CF-0CBB-45F9-95EC-5C9E02B97355", "05F4A68E-9E53-436B-B379-D8B4CD4DCFDB", "Error Text", IDL.FormatMessage(new IDVariant("La domanda (\"|1\") non ha ricevuto una risposta."), v_QUESTIONTEXT));
// FormatMessage puts v_QUESTIONTEXT at the |1 marker.
AddDocError(IDL.FormatMessage(new IDVariant("La domanda (\"|1\") non ha ricevuto una risposta."), v_QUESTIONTEXT).stringValue());
                }
				else
				{
                    MainFrm.DTTObj.EnterElse("FB8EB730-097F-4C9F-A2EF-865DDFD486E3", "ELSE", "", "BD51C2C9-371A-42E7-9294-6E3C648BCB86");
                    MainFrm.DTTObj.AddSubProc("798FD96E-99CF-4F31-90EE-9F23750F1142", "Survey.Add Document Error", "");
                    MainFrm.DTTObj.AddParameter("798FD96E-99CF-4F31-90EE-9F23750F1142", "18E0A5B7-6A67-4948-A098-460BDA3ACC2A", "Error Text", new IDVariant("Più di una domanda obbligatoria non ha ricevuto una risposta."));
AddDocError((new IDVariant("Più di una domanda obbligatoria non ha ricevuto una risposta.")).stringValue());
                }
                MainFrm.DTTObj.EndIfBlk("BD51C2C9-371A-42E7-9294-6E3C648BCB86");
            }
            MainFrm.DTTObj.EndIfBlk("AD463A12-23DF-481B-A6FB-D23299C949B8");
            MainFrm.DTTObj.AddReturn("347E5439-B4A8-47D7-93E9-DBF0F337CAAD", "RETURN valid For Submission", "", v_VALIDFORSUBM.booleanValue());
			MainFrm.DTTObj.ExitProc("A2DE8A7A-B9CF-41E6-9C34-7F49B8535EF0", "validate Survey For Submission", "Checks if all mandatory active questions ahve been answered and the survey can be submitted", 2, "Survey");
            return v_VALIDFORSUBM.booleanValue();
        }
        catch (Exception ex)
        {
            MainFrm.DTTObj.AddException("A2DE8A7A-B9CF-41E6-9C34-7F49B8535EF0", "validate Survey For Submission", "Checks if all mandatory active questions ahve been answered and the survey can be submitted", ex);
            MainFrm.ErrObj.ProcError("Survey", "validateSurveyForSubmission", ex);
            MainFrm.DTTObj.ExitProc("A2DE8A7A-B9CF-41E6-9C34-7F49B8535EF0", "validate Survey For Submission", "Checks if all mandatory active questions ahve been answered and the survey can be submitted", 2, "Survey");
            return false;
        }
    }

  /*
   * Document class for a survey. getPossibleAnswers evaluates the answers already given in it to
   * decide which possible answers of a question stay offered.
   */
  
  /**
   * Returns the active possible answers of question, ordered by sequence. The result is empty when
   * question is null or its Questiontype is not above 0. For Questiontype 2 it also removes
   * answers whose dependencies are not met. It returns null when EnterProc refuses entry or when
   * any exception is thrown, so callers must handle null.
   */
  public IDCollection getPossibleAnswers(Question question)
  {
    int TransCount = 0;
    int ReturnStatus = 0;
    try
    {
      TransCount = 0;
      // A false result from EnterProc ends the call before any work, returning null rather than an
      // empty collection.
      if (!MainFrm.DTTObj.EnterProc("4B2B2A13-0DD0-4FBE-AA0F-5F3679F00E3A", "get Possible Answers", "this procedure retrieves all the possibile Answers of a given Question \nIt evaluates the PA considering the feature \"Depends On\"", 2, "Survey")) {
        return null;
      }
      MainFrm.DTTObj.AddParameter("4B2B2A13-0DD0-4FBE-AA0F-5F3679F00E3A", "CEB9F5D2-1519-4AC6-AE25-9FDF7DF8144B", "question", question);
      


      IDCollection v_VALIPOSSANSW2 = null;
      // Each trace assignment is logged twice: AddAssign before the assignment with the old value,
      // and AddAssignNewValue after it with the new one. Keep that order when editing.
      MainFrm.DTTObj.AddAssign("D7F608B0-367C-4F9D-A860-4EE40DCC5195", "valid Possibile Answers := new ()", "", v_VALIPOSSANSW2);
      v_VALIPOSSANSW2 = new IDCollection();
      MainFrm.DTTObj.AddAssignNewValue("D7F608B0-367C-4F9D-A860-4EE40DCC5195", "7B41B5A0-7463-473E-9E5C-7BD02085CA80", v_VALIPOSSANSW2);
      MainFrm.DTTObj.AddIf("6D6430DE-D993-42E4-AB3D-3D442BA40239", "IF question and question.Questiontype > 0", "");
      MainFrm.DTTObj.AddToken("6D6430DE-D993-42E4-AB3D-3D442BA40239", "CEB9F5D2-1519-4AC6-AE25-9FDF7DF8144B", 1376256, "question", question != null);
      if (question != null) {
        MainFrm.DTTObj.AddToken("6D6430DE-D993-42E4-AB3D-3D442BA40239", "CEB9F5D2-1519-4AC6-AE25-9FDF7DF8144B", 1376256, "question.Questiontype", question.getQUESTIONTYPE());
      }
      // A null question short-circuits here, so the empty collection made above is returned.
      if ((question != null) && (question.getQUESTIONTYPE().compareTo(new IDVariant(0L), true) > 0))
      {
        MainFrm.DTTObj.EnterIf("6D6430DE-D993-42E4-AB3D-3D442BA40239", "IF question and question.Questiontype > 0", "");
        v_VALIPOSSANSW2.Clear();
        v_VALIPOSSANSW2.ClearSort();
        Possibleanswer possibleAnswerDoc = new Possibleanswer(MainFrm, IMDB);
        
        // Only active rows (POSSIBACTIVE = -1, the value this code uses for true) belonging to
        // this question are loaded. The ID goes through IDL.CSql with the database object of
        // MainFrm.CustomQualibusObject.
        String sql = "(POSSIBACTIVE = -1) and (POSSIQUESTID = " + IDL.CSql(question.getID(), 0, MainFrm.CustomQualibusObject.DBO()) + ")";
        
        // The sort key is set before loading, so the rows come back ordered by
        // POSSIBLEANSW_SEQUENCE.
        v_VALIPOSSANSW2.SortBy(Possibleanswer.POSSIBLEANSW_SEQUENCE);
        MainFrm.DTTObj.AddSubProc("E2C7DEC9-E35B-4AB5-B28A-930168320B88", "select into collection", "");
        MainFrm.DTTObj.AddParameter("E2C7DEC9-E35B-4AB5-B28A-930168320B88", "7B41B5A0-7463-473E-9E5C-7BD02085CA80", "collection", v_VALIPOSSANSW2);
        possibleAnswerDoc.LoadCollectionBE(v_VALIPOSSANSW2, false, 0, sql);
        MainFrm.DTTObj.AddIf("8C93C971-87D0-468E-952E-1BEE050DD3EE", "IF question.Questiontype == scelta multipla", "");
        if (question != null) {
          MainFrm.DTTObj.AddToken("8C93C971-87D0-468E-952E-1BEE050DD3EE", "CEB9F5D2-1519-4AC6-AE25-9FDF7DF8144B", 1376256, "question.Questiontype", question.getQUESTIONTYPE());
        }
        MainFrm.DTTObj.AddToken("8C93C971-87D0-468E-952E-1BEE050DD3EE", "3E230185-3D53-4F1E-AD67-9E6B9E6146F4", 589824, "scelta multipla", new IDVariant(2L));
        // Only Questiontype 2, the multiple choice type named in the trace, gets dependency
        // filtering. Other positive types return every active answer.
        if (question.getQUESTIONTYPE().equals(new IDVariant(2L), true))
        {
          MainFrm.DTTObj.EnterIf("8C93C971-87D0-468E-952E-1BEE050DD3EE", "IF question.Questiontype == scelta multipla", "");
          
          int answerCount = 0;MainFrm.DTTObj.AddForEach("44559B8C-98A8-43E2-A96F-0B8E4CAFC3AF", "FOR EACH valid Possibile Answers ROW", "");
          ListIterator answerIter = v_VALIPOSSANSW2.GetLoopCollection().listIterator();
          while (answerIter.hasNext())
          {
            Possibleanswer originalPossibileAnswer = (Possibleanswer)answerIter.next();
            answerCount++;
            // CheckLoop can stop the iteration from the trace side. A false result ends the loop
            // early and leaves the remaining rows unfiltered.
            if (!MainFrm.DTTObj.CheckLoop("44559B8C-98A8-43E2-A96F-0B8E4CAFC3AF", answerCount)) {
              break;
            }
            MainFrm.DTTObj.AddSubProc("414BA758-69D2-4051-8207-C3F6CCAACB35", "original Possibile Answer.load Answers Depends On", "");
            originalPossibileAnswer.loadAnswersDependsOn();
            // There Is One Match starts at 0 (false). It becomes -1 (true) as soon as one
            // dependency is satisfied.
            IDVariant v_THERISONEMAT = new IDVariant(0, 1);
            MainFrm.DTTObj.AddAssign("C0BBFAF8-4BBD-45EC-8457-936B67E8E17E", "there Is One Match := 0", "", v_THERISONEMAT);
            MainFrm.DTTObj.AddAssignNewValue("C0BBFAF8-4BBD-45EC-8457-936B67E8E17E", "4E019C2E-4D7D-4CA8-9F91-6CFED7083740", v_THERISONEMAT);
            
            int dependsOnCount = 0;MainFrm.DTTObj.AddForEach("49C2A54D-EC4B-4BE6-91C8-7C39A5A64EB2", "FOR EACH Answers Depends On ROW", "verify there is one or more matches");
            ListIterator dependsOnIter = originalPossibileAnswer.ANSWEDEPENON.GetLoopCollection().listIterator();
            while (dependsOnIter.hasNext())
            {
              AnswersDependsOn answerDependsOn = (AnswersDependsOn)dependsOnIter.next();
              dependsOnCount++;
              if (!MainFrm.DTTObj.CheckLoop("49C2A54D-EC4B-4BE6-91C8-7C39A5A64EB2", dependsOnCount)) {
                break;
              }
              MultipleChoiceQuestion v_MULTCHOIQUES = null;
              MainFrm.DTTObj.AddAssign("7EBCE6EB-000F-4A11-BC5B-33AC03E80681", "multi Choice Question := Cast (Question Factory.retrieve Multiple Choice Question (answer Depends On.Depends On Question ID))", "", v_MULTCHOIQUES);
              if (answerDependsOn != null) {
                MainFrm.DTTObj.AddToken("7EBCE6EB-000F-4A11-BC5B-33AC03E80681", "BB8FCCEB-D68A-48E2-9434-0F23F63B29CD", 1376256, "answer Depends On.Depends On Question ID", answerDependsOn.getDEPEONQUESID());
              }
              v_MULTCHOIQUES = QuestionFactory.retrieveMultipleChoiceQuestion(answerDependsOn.getDEPEONQUESID(), MainFrm, IMDB);
              MainFrm.DTTObj.AddAssignNewValue("7EBCE6EB-000F-4A11-BC5B-33AC03E80681", "08F13553-37C5-470A-8187-4E116B81B051", v_MULTCHOIQUES);
              MultipleChoiceAnswer v_MULTCHOIANSW = null;
              MainFrm.DTTObj.AddAssign("B201B934-3BDF-4AB8-8B24-559F07A250F8", "multi Choice Answer := Cast (get Answer (multi Choice Question))", "", v_MULTCHOIANSW);
              MainFrm.DTTObj.AddToken("B201B934-3BDF-4AB8-8B24-559F07A250F8", "08F13553-37C5-470A-8187-4E116B81B051", 1376256, "multi Choice Question", v_MULTCHOIQUES);
              // The cast throws if getAnswer returns another type. The catch below then makes the
              // whole call return null.
              v_MULTCHOIANSW = (MultipleChoiceAnswer)getAnswer(v_MULTCHOIQUES);
              MainFrm.DTTObj.AddAssignNewValue("B201B934-3BDF-4AB8-8B24-559F07A250F8", "945B6C9C-63D1-4040-ABCE-D1D207109B1A", v_MULTCHOIANSW);
              
              MainFrm.DTTObj.AddIf("341B02EE-93A5-4F35-8035-7970E3AE8524", "IF multi Choice Answer and multi Choice Answer.ID != \"\"", "");
              MainFrm.DTTObj.AddToken("341B02EE-93A5-4F35-8035-7970E3AE8524", "945B6C9C-63D1-4040-ABCE-D1D207109B1A", 1376256, "multi Choice Answer", v_MULTCHOIANSW != null);
              if (v_MULTCHOIANSW != null) {
                MainFrm.DTTObj.AddToken("341B02EE-93A5-4F35-8035-7970E3AE8524", "945B6C9C-63D1-4040-ABCE-D1D207109B1A", 1376256, "multi Choice Answer.ID", v_MULTCHOIANSW.getID());
              }
              // A null answer or an empty ID counts as not yet answered, so this dependency cannot
              // match.
              if ((v_MULTCHOIANSW != null) && 
                (v_MULTCHOIANSW.getID().compareTo(new IDVariant(""), true) != 0))
              {
                MainFrm.DTTObj.EnterIf("341B02EE-93A5-4F35-8035-7970E3AE8524", "IF multi Choice Answer and multi Choice Answer.ID != \"\"", "");
                MainFrm.DTTObj.AddIf("D872722E-B812-4BFB-8937-CBE9BD5F3476", "IF multi Choice Answer.Possibleanswer != null and multi Choice Answer.Possibleanswer.ID == answer Depends On.Depends On Possibile Answer ID and multi Choice Answer.Question ID == answer Depends On.Depends On Question ID", "");
                if (v_MULTCHOIANSW != null) {
                  MainFrm.DTTObj.AddToken("D872722E-B812-4BFB-8937-CBE9BD5F3476", "945B6C9C-63D1-4040-ABCE-D1D207109B1A", 1376256, "multi Choice Answer.Possibleanswer", v_MULTCHOIANSW.POSSIBLEANSW);
                }
                if ((v_MULTCHOIANSW != null) && (v_MULTCHOIANSW.POSSIBLEANSW != null)) {
                  MainFrm.DTTObj.AddToken("D872722E-B812-4BFB-8937-CBE9BD5F3476", "945B6C9C-63D1-4040-ABCE-D1D207109B1A", 1376256, "multi Choice Answer.Possibleanswer.ID", v_MULTCHOIANSW.POSSIBLEANSW.getID());
                }
                if (answerDependsOn != null) {
                  MainFrm.DTTObj.AddToken("D872722E-B812-4BFB-8937-CBE9BD5F3476", "BB8FCCEB-D68A-48E2-9434-0F23F63B29CD", 1376256, "answer Depends On.Depends On Possibile Answer ID", answerDependsOn.getDEPONPOSANID());
                }
                if (v_MULTCHOIANSW != null) {
                  MainFrm.DTTObj.AddToken("D872722E-B812-4BFB-8937-CBE9BD5F3476", "945B6C9C-63D1-4040-ABCE-D1D207109B1A", 1376256, "multi Choice Answer.Question ID", v_MULTCHOIANSW.getANSWEQUESTID());
                }
                if (answerDependsOn != null) {
                  MainFrm.DTTObj.AddToken("D872722E-B812-4BFB-8937-CBE9BD5F3476", "BB8FCCEB-D68A-48E2-9434-0F23F63B29CD", 1376256, "answer Depends On.Depends On Question ID", answerDependsOn.getDEPEONQUESID());
                }
                // A dependency matches only when the chosen possible answer and its question both
                // equal the dependency's IDs. One match is enough, so the inner loop stops at the
                // first.
                if ((v_MULTCHOIANSW.POSSIBLEANSW != null) && (v_MULTCHOIANSW.POSSIBLEANSW.getID().equals(answerDependsOn.getDEPONPOSANID(), true)) && (v_MULTCHOIANSW.getANSWEQUESTID().equals(answerDependsOn.getDEPEONQUESID(), true)))
                {
                  MainFrm.DTTObj.EnterIf("D872722E-B812-4BFB-8937-CBE9BD5F3476", "IF multi Choice Answer.Possibleanswer != null and multi Choice Answer.Possibleanswer.ID == answer Depends On.Depends On Possibile Answer ID and multi Choice Answer.Question ID == answer Depends On.Depends On Question ID", "");
                  MainFrm.DTTObj.AddAssign("E99CE870-7C06-448D-9BDF-288C59517461", "there Is One Match := true", "", v_THERISONEMAT);
                  MainFrm.DTTObj.AddToken("E99CE870-7C06-448D-9BDF-288C59517461", "78B75DA3-DBDF-11D4-900E-726096000000", 589824, "true", new IDVariant(-1L));
                  v_THERISONEMAT = new IDVariant(-1L);
                  MainFrm.DTTObj.AddAssignNewValue("E99CE870-7C06-448D-9BDF-288C59517461", "4E019C2E-4D7D-4CA8-9F91-6CFED7083740", v_THERISONEMAT);
                  MainFrm.DTTObj.AddBreak("9445BC4B-9DD3-4C39-9F15-0BE21915577F", "BREAK", "");
                  break;
                }
                MainFrm.DTTObj.EndIfBlk("D872722E-B812-4BFB-8937-CBE9BD5F3476");
              }
              MainFrm.DTTObj.EndIfBlk("341B02EE-93A5-4F35-8035-7970E3AE8524");
            }
            MainFrm.DTTObj.EndForEach("49C2A54D-EC4B-4BE6-91C8-7C39A5A64EB2", "FOR EACH Answers Depends On ROW", "verify there is one or more matches", dependsOnCount);
            MainFrm.DTTObj.AddIf("35BAE740-42DE-46D9-8468-C84FC4BA98A7", "IF there Is One Match == false and Possibleanswer original Possibile Answer.Answers Depends On.Count () != 0", "");
            MainFrm.DTTObj.AddToken("35BAE740-42DE-46D9-8468-C84FC4BA98A7", "4E019C2E-4D7D-4CA8-9F91-6CFED7083740", 1376256, "there Is One Match", v_THERISONEMAT);
            MainFrm.DTTObj.AddToken("35BAE740-42DE-46D9-8468-C84FC4BA98A7", "78B75DA4-DBDF-11D4-900E-726096000000", 589824, "false", new IDVariant(0L));
            if ((originalPossibileAnswer != null) && (originalPossibileAnswer.ANSWEDEPENON != null)) {
              MainFrm.DTTObj.AddToken("35BAE740-42DE-46D9-8468-C84FC4BA98A7", "D0C627BF-4162-42C3-BED6-01FB5B617BED", 1376256, "Possibleanswer original Possibile Answer.Answers Depends On.Count ()", new IDVariant(originalPossibileAnswer.ANSWEDEPENON.Count()));
            }
            // An answer with no dependency rows is always kept. With dependencies it is kept if
            // any one matches. For example, with dependencies on A1 and B2, choosing A3 and B2
            // keeps it, while choosing A3 and B1 drops it.
            if ((v_THERISONEMAT.equals(new IDVariant(0L), true)) && (new IDVariant(originalPossibileAnswer.ANSWEDEPENON.Count()).compareTo(new IDVariant(0L), true) != 0))
            {
              MainFrm.DTTObj.EnterIf("35BAE740-42DE-46D9-8468-C84FC4BA98A7", "IF there Is One Match == false and Possibleanswer original Possibile Answer.Answers Depends On.Count () != 0", "");
              
              MainFrm.DTTObj.AddAssign("8DB67787-C29F-4A22-8030-D388B626DE7E", "Possibleanswer original Possibile Answer.Deleted := true", "", originalPossibileAnswer.Deleted());
              MainFrm.DTTObj.AddToken("8DB67787-C29F-4A22-8030-D388B626DE7E", "78B75DA3-DBDF-11D4-900E-726096000000", 589824, "true", new IDVariant(-1L).booleanValue());
              // The row is only flagged here. It leaves the collection in PurgeDeleted after both
              // loops have finished.
              originalPossibileAnswer.set_Deleted(new IDVariant(-1L).booleanValue());
              MainFrm.DTTObj.AddAssignNewValue("8DB67787-C29F-4A22-8030-D388B626DE7E", "D0C627BF-4162-42C3-BED6-01FB5B617BED", originalPossibileAnswer.Deleted());
            }
            MainFrm.DTTObj.EndIfBlk("35BAE740-42DE-46D9-8468-C84FC4BA98A7");
          }
          MainFrm.DTTObj.EndForEach("44559B8C-98A8-43E2-A96F-0B8E4CAFC3AF", "FOR EACH valid Possibile Answers ROW", "", answerCount);
          



          MainFrm.DTTObj.AddSubProc("1FEFEBAE-B706-415E-B51C-E28BEA5B0DC6", "valid Possibile Answers.Remove Deleted", "");
          // Removes every row flagged above before the collection is returned.
          v_VALIPOSSANSW2.PurgeDeleted();
        }
        MainFrm.DTTObj.EndIfBlk("8C93C971-87D0-468E-952E-1BEE050DD3EE");
      }
      MainFrm.DTTObj.EndIfBlk("6D6430DE-D993-42E4-AB3D-3D442BA40239");
      // The trace records the return and the procedure exit before the actual return.
      MainFrm.DTTObj.AddReturn("CEFCAC3A-DF4F-4B44-9482-765863B670AB", "RETURN valid Possibile Answers", "", v_VALIPOSSANSW2);
      MainFrm.DTTObj.ExitProc("4B2B2A13-0DD0-4FBE-AA0F-5F3679F00E3A", "get Possible Answers", "this procedure retrieves all the possibile Answers of a given Question \nIt evaluates the PA considering the feature \"Depends On\"", 2, "Survey");
      return v_VALIPOSSANSW2;
    }
    catch (Exception e)
    {
      // The error is traced and passed to ErrObj.ProcError. ExitProc still runs so the trace stays
      // balanced, and then the method falls through to return null.
      MainFrm.DTTObj.AddException("4B2B2A13-0DD0-4FBE-AA0F-5F3679F00E3A", "get Possible Answers", "this procedure retrieves all the possibile Answers of a given Question \nIt evaluates the PA considering the feature \"Depends On\"", e);
      MainFrm.ErrObj.ProcError("Survey", "getPossibleAnswers", e);
      MainFrm.DTTObj.ExitProc("4B2B2A13-0DD0-4FBE-AA0F-5F3679F00E3A", "get Possible Answers", "this procedure retrieves all the possibile Answers of a given Question \nIt evaluates the PA considering the feature \"Depends On\"", 2, "Survey"); }
    return null;
  }

    /**
     * Description/Task:
     * Tells whether a multiple choice question leads to a defined next question,
     * either because its first possible answer has a next question ID or because
     * the question is involved in an answer dependency.
     */
    public boolean hasNextQuestion(Question question) {
        StringBuffer SQL = new StringBuffer();
        int TransCount = 0;
        int ReturnStatus = 0;
        try {
            IDVariant next_Question_Defined;
            TransCount = 0;
            // If tracing refuses entry, the method returns false without evaluating anything.
            if (!MainFrm.DTTObj.EnterProc("304CB0E4-BEDB-4DA2-BE0C-A35F5FCD808E",
                    "has Next Question", "", 2, "Survey")) {
                return false;
            }
            MainFrm.DTTObj.AddParameter("304CB0E4-BEDB-4DA2-BE0C-A35F5FCD808E",
                    "D28DCE14-3165-4FE2-86A1-1F8C1E3D7C00", "question", question);
            // Starts as false, so any question type other than 2 returns false.
            next_Question_Defined = new IDVariant(0, 1);
            // Each AddAssign/AddAssignNewValue pair records a traced assignment's old and new
            // values around the actual Java assignment.
            MainFrm.DTTObj.AddAssign("049F8ADF-0FC2-44FC-85C3-2AF5492ABB08",
                    "next Question Defined := 0", "",
                    next_Question_Defined);
            MainFrm.DTTObj.AddAssignNewValue(
                    "049F8ADF-0FC2-44FC-85C3-2AF5492ABB08",
                    "C9F89CFA-0734-4870-8E73-02FE79E6D287",
                    next_Question_Defined);
            MainFrm.DTTObj.AddIf("B734C705-BF19-441D-AED0-AC24E6F4DC65",
                    "IF question.Questiontype == scelta multipla",
                    "");
            if (question != null) {
                MainFrm.DTTObj.AddToken(
                        "B734C705-BF19-441D-AED0-AC24E6F4DC65",
                        "D28DCE14-3165-4FE2-86A1-1F8C1E3D7C00",
                        1376256,
                        "question.Questiontype", question.getQUESTIONTYPE());
            }
            MainFrm.DTTObj.AddToken("B734C705-BF19-441D-AED0-AC24E6F4DC65",
                    "3E230185-3D53-4F1E-AD67-9E6B9E6146F4",
                    589824,
                    "scelta multipla", new IDVariant(2L));
            // Type 2 is the only type checked here (traced as multiple choice); every other type
            // skips the block and the method returns false. A null question fails on this line and
            // ends in the catch block, which also returns false.
            if (question.getQUESTIONTYPE().equals(new IDVariant(2L), true)) {
                MainFrm.DTTObj.EnterIf(
                        "B734C705-BF19-441D-AED0-AC24E6F4DC65",
                        "IF question.Questiontype == scelta multipla",
                        "");
                IDCollection possible_Answers = null;
                MainFrm.DTTObj.AddAssign(
                        "056AB0E2-0D6F-4283-B496-440D226BC0BC",
                        "poss Answers := get Possible Answers (question)",
                        "",
                        possible_Answers);
                MainFrm.DTTObj.AddToken(
                        "056AB0E2-0D6F-4283-B496-440D226BC0BC",
                        "D28DCE14-3165-4FE2-86A1-1F8C1E3D7C00",
                        1376256,
                        "question", question);
                possible_Answers = getPossibleAnswers(question);
                MainFrm.DTTObj.AddAssignNewValue(
                        "056AB0E2-0D6F-4283-B496-440D226BC0BC",
                        "DE30A55B-C54D-4E19-A24D-682E1B3D3B66",
                        possible_Answers);
                MainFrm.DTTObj.AddSubProc(
                        "D758661D-B3D0-417A-923B-26446F5E1E1A",
                        "poss Answers.Move First", "");
                // Rewinds the collection so that GetAt returns its first element. Only that first
                // possible answer's next question ID is examined, never the others.
                possible_Answers.MoveFirst();
                Possibleanswer first_Answer = null;
                MainFrm.DTTObj.AddAssign(
                        "32BA9D54-2E78-4559-A9A4-2C7010408496",
                        "first Answer := poss Answers.Get At ()",
                        "",
                        first_Answer);
                if (possible_Answers != null) {
                    MainFrm.DTTObj.AddToken(
                            "32BA9D54-2E78-4559-A9A4-2C7010408496",
                            "DE30A55B-C54D-4E19-A24D-682E1B3D3B66",
                            1376256,
                            "poss Answers.Get At ()",
                            possible_Answers.GetAt());
                }
                first_Answer = (Possibleanswer) possible_Answers.GetAt();
                MainFrm.DTTObj.AddAssignNewValue(
                        "32BA9D54-2E78-4559-A9A4-2C7010408496",
                        "212305E0-0A88-41BA-9E17-4C48739A1F82",
                        first_Answer);
                MainFrm.DTTObj.AddAssign(
                        "BE808F93-00C8-4AC1-B687-D9B72E9CB732",
                        "next Question Defined := C! (Is Null (first Answer.Next Question ID))",
                        "",
                        next_Question_Defined);
                if (first_Answer != null) {
                    MainFrm.DTTObj.AddToken(
                            "BE808F93-00C8-4AC1-B687-D9B72E9CB732",
                            "212305E0-0A88-41BA-9E17-4C48739A1F82",
                            1376256,
                            "first Answer.Next Question ID",
                            first_Answer.getNEXTQUESTIID());
                }
                // True exactly when the first answer's next question ID is not null. An empty
                // answer set is not guarded, so it ends in the catch block and returns false.
                next_Question_Defined = new IDVariant(
                        !IDL.IsNull(
                        first_Answer.getNEXTQUESTIID()));
                MainFrm.DTTObj.AddAssignNewValue(
                        "BE808F93-00C8-4AC1-B687-D9B72E9CB732",
                        "C9F89CFA-0734-4870-8E73-02FE79E6D287",
                        next_Question_Defined);
                MainFrm.DTTObj
                        .AddAssign(
                        "30A69AEF-DBD1-48F0-905F-E3CD46BA7258",
                        "next Question Defined := next Question Defined or Answers Depends On.involved In Depends On (question)",
                        "",
                        next_Question_Defined);
                MainFrm.DTTObj.AddToken(
                        "30A69AEF-DBD1-48F0-905F-E3CD46BA7258",
                        "C9F89CFA-0734-4870-8E73-02FE79E6D287",
                        1376256,
                        "next Question Defined", next_Question_Defined.booleanValue());
                MainFrm.DTTObj.AddToken("30A69AEF-DBD1-48F0-905F-E3CD46BA7258",
                        "D28DCE14-3165-4FE2-86A1-1F8C1E3D7C00",
                        1376256,
                        "question", question);
                // Java's || short-circuits, so involvedInDependsOn is queried only when the first
                // answer has no next question ID.
                next_Question_Defined = new IDVariant(
                        next_Question_Defined.booleanValue() || AnswersDependsOn.involvedInDependsOn(question, MainFrm, IMDB));
                MainFrm.DTTObj.AddAssignNewValue(
                        "30A69AEF-DBD1-48F0-905F-E3CD46BA7258",
                        "C9F89CFA-0734-4870-8E73-02FE79E6D287",
                        next_Question_Defined);
            }
            // Closes the traced IF on both paths, so the trace stays balanced whether or not the
            // block ran.
            MainFrm.DTTObj.EndIfBlk("B734C705-BF19-441D-AED0-AC24E6F4DC65");
            MainFrm.DTTObj.AddReturn("5AB5ADB8-0FA8-43FE-83C7-4F06AE45BE24",
                    "RETURN next Question Defined", "",
                    next_Question_Defined.booleanValue());
            MainFrm.DTTObj.ExitProc("304CB0E4-BEDB-4DA2-BE0C-A35F5FCD808E",
                    "has Next Question",
                    "Describe what this procedure is used for", 2, "Survey");
            return next_Question_Defined.booleanValue();
        } catch (Exception e) {
            MainFrm.DTTObj.AddException(
                    "304CB0E4-BEDB-4DA2-BE0C-A35F5FCD808E", "has Next Question",
                    "", e);
            MainFrm.ErrObj.ProcError("Survey",
                    "hasNextQuestion", e);
            MainFrm.DTTObj.ExitProc("304CB0E4-BEDB-4DA2-BE0C-A35F5FCD808E",
                    "has Next Question", "", 2, "Survey");
            return false;
        }
    } // End Method: hasNextQuestion

    /**
     * Copies each answer's question sequence from QSU_QUESTIONS into the answer's SEQUENCE, then
     * sorts ANSWERS on that property. Returns 0 on success or when tracing declines entry, and -1
     * after any exception.
     */
    public int sortAnswersBySequence() {
        StringBuffer SQL = new StringBuffer();
        int TransCount = 0;
        int ReturnStatus = 0;
        try {
            TransCount = 0;
            if (!MainFrm.DTTObj.EnterProc("137C3131-A2F9-4BDE-9B5E-7EC5F36909F3",
                    "sort Answers By Sequence", "", 3,
                    "Survey")) {
                // Returns early before anything is changed or sorted.
                return 0;
            }
            /* Copy each answer's question sequence into the answer */
            MainFrm.DTTObj
                    .AddIf("99D4BBE0-1BB4-4EA4-ACED-B8AD20653EBF",
                    "IF Answers and Answers.Count () > 0", "");
            MainFrm.DTTObj.AddToken("99D4BBE0-1BB4-4EA4-ACED-B8AD20653EBF",
                    "4C833A0C-B93C-494B-8EB2-F44004339C70",
                    1376256,
                    "Answers", !(ANSWERS == null));
            if (ANSWERS != null) {
                MainFrm.DTTObj.AddToken("99D4BBE0-1BB4-4EA4-ACED-B8AD20653EBF",
                        "4C833A0C-B93C-494B-8EB2-F44004339C70",
                        1376256,
                        "Answers.Count ()", new IDVariant(ANSWERS.Count()));
            }
            // A null or empty collection skips the copy loop. The sort criteria below are still
            // applied.
            if (!(ANSWERS == null)
                    && new IDVariant(ANSWERS.Count()).compareTo(new IDVariant(0L), true) > 0) {
                MainFrm.DTTObj.EnterIf(
                        "99D4BBE0-1BB4-4EA4-ACED-B8AD20653EBF",
                        "IF Answers and Answers.Count () > 0",
                        "");
                int __LoopNum1__ = 0;
                MainFrm.DTTObj.AddForEach("5F62C3FB-B9C3-46A5-AA81-1F6D740986F7",
                        "FOR EACH Answers ROW", "");
                for (ListIterator __LoopItems1__ = ANSWERS.GetLoopCollection().listIterator();
                        __LoopItems1__.hasNext();) {
                    Answer answer = (Answer) __LoopItems1__.next();
                    __LoopNum1__++;
                    // When CheckLoop returns false the loop stops early. The answers not yet
                    // visited keep their previous SEQUENCE, yet all answers are still sorted.
                    if (!MainFrm.DTTObj.CheckLoop(
                            "5F62C3FB-B9C3-46A5-AA81-1F6D740986F7",
                            __LoopNum1__)) {
                        break;
                    }

                    // Get sequence number
                    IDVariant v_question_sequence = new IDVariant(0, 1);
                    MainFrm.DTTObj.AddAssign(
                            "E2EAD6DE-8114-44DC-932C-1B6E846467A9",
                            "v Question Sequence := 0", "",
                            v_question_sequence);
                    MainFrm.DTTObj
                            .AddAssignNewValue(
                            "E2EAD6DE-8114-44DC-932C-1B6E846467A9",
                            "BD4BF455-771F-4FB2-B87D-8856B06D2396",
                            v_question_sequence);
                    SQL = new StringBuffer();
                    SQL.append("select ");
                    SQL.append("  A.QUESTISEQUEN as QUESTISEQUEN ");
                    SQL.append("from ");
                    SQL.append("  QSU_QUESTIONS A ");
                    // The question ID is rendered by CSql for this database object. One query runs
                    // per answer.
                    SQL.append("where (A.QUESTIONID = "
                            + IDL.CSql(
                            answer.getANSWEQUESTID(), 0,
                            MainFrm.CustomQualibusObject.DBO()) + ") ");
                    
                    MainFrm.DTTObj
                            .AddQuery(
                            "A87ADC63-C9DF-4069-82A8-F0EFC681ABA6",
                            "Custom Qualibus (Custom Qualibus): Select into variables",
                            "",
                            1280,
                            SQL.toString());
                    IDCachedRowSet rs = MainFrm.CustomQualibusObject
                            .DBO().OpenRS(SQL);
                    // Positions the row set before reading. The value is read only if the row set
                    // is still not at EOF after this step, so an empty result leaves the sequence
                    // at 0.
                    if (!rs.EOF()) {
                        rs.MoveNext();
                    }
                    MainFrm.DTTObj.EndQuery("A87ADC63-C9DF-4069-82A8-F0EFC681ABA6");
                    MainFrm.DTTObj.AddDBDataSource(rs, SQL);
                    if (!rs.EOF()) {
                        v_question_sequence = rs.Get("QUESTISEQUEN", 1);
                        MainFrm.DTTObj
                                .AddToken(
                                "A87ADC63-C9DF-4069-82A8-F0EFC681ABA6",
                                "BD4BF455-771F-4FB2-B87D-8856B06D2396",
                                1376256,
                                "v Question Sequence",
                                v_question_sequence);
                    }
                    // Closed on each iteration, because a new row set is opened for every answer.
                    rs.Close();
                    MainFrm.DTTObj
                            .AddAssign(
                            "8AA85751-D7E0-40F9-AAC2-EEF4D93DDD88",
                            "Answer a.Sequence := v Question Sequence",
                            "",
                            answer.getSEQUENCE());
                    MainFrm.DTTObj
                            .AddToken(
                            "8AA85751-D7E0-40F9-AAC2-EEF4D93DDD88",
                            "BD4BF455-771F-4FB2-B87D-8856B06D2396",
                            1376256,
                            "v Question Sequence",
                            new IDVariant(
                            v_question_sequence));
                    answer.setSEQUENCE(new IDVariant(v_question_sequence));

                    MainFrm.DTTObj
                            .AddAssignNewValue(
                            "8AA85751-D7E0-40F9-AAC2-EEF4D93DDD88",
                            "5CD62AC3-5281-4C04-9D2B-D6746A3549BD",
                            answer.getSEQUENCE());
                    
                }
                MainFrm.DTTObj.EndForEach("5F62C3FB-B9C3-46A5-AA81-1F6D740986F7",
                        "FOR EACH Answers ROW", "", __LoopNum1__);

            }
            MainFrm.DTTObj.EndIfBlk("99D4BBE0-1BB4-4EA4-ACED-B8AD20653EBF");
            Answer answerProbe = null;
            MainFrm.DTTObj.AddAssign("818DB0A1-54E8-40E1-B334-C8FCA68BD7D7",
                    "a1 := new ()", "",
                    answerProbe);
            // This instance is used only to look up the property index of SEQUENCE. It is never
            // added to ANSWERS.
            answerProbe = new Answer(MainFrm, IMDB);
            MainFrm.DTTObj.AddAssignNewValue(
                    "818DB0A1-54E8-40E1-B334-C8FCA68BD7D7",
                    "AF132F6F-6F44-4D9F-88D9-5688C1AB3B1F",
                    answerProbe);
            IDVariant question_Sequence_PI = null;
            MainFrm.DTTObj
                    .AddAssign(
                    "BE63FEED-5D48-49E9-91D1-1296030A5220",
                    "question Sequence PI := a1.Get Property Index (\"SEQUENCE\", true, true, true, true)",
                    "",
                    question_Sequence_PI);
            if (answerProbe != null) {
                MainFrm.DTTObj
                        .AddToken(
                        "BE63FEED-5D48-49E9-91D1-1296030A5220",
                        "AF132F6F-6F44-4D9F-88D9-5688C1AB3B1F",
                        1376256,
                        "a1.Get Property Index (\"SEQUENCE\", true, true, true, true)",
                        new IDVariant(answerProbe.GetPropertyIndex(new IDVariant(
                        "SEQUENCE").stringValue(), new IDVariant(-1L).booleanValue(),
                        new IDVariant(-1L).booleanValue(), new IDVariant(-1L).booleanValue(),
                        new IDVariant(-1L).booleanValue())));
            }
            MainFrm.DTTObj
                    .AddToken(
                    "BE63FEED-5D48-49E9-91D1-1296030A5220",
                    "78B75DA3-DBDF-11D4-900E-726096000000",
                    589824,
                    "true", new IDVariant(-1L).booleanValue());
            // Each IDVariant(-1L).booleanValue() is passed as true, matching the traced call text
            // with four true flags.
            question_Sequence_PI = new IDVariant(answerProbe.GetPropertyIndex(new IDVariant(
                    "SEQUENCE").stringValue(), new IDVariant(-1L).booleanValue(),
                    new IDVariant(-1L).booleanValue(), new IDVariant(-1L).booleanValue(),
                    new IDVariant(-1L).booleanValue()));
            MainFrm.DTTObj.AddAssignNewValue(
                    "BE63FEED-5D48-49E9-91D1-1296030A5220",
                    "CB46B2C3-0EE2-4D75-B0FC-A03E75932E81",
                    question_Sequence_PI);
            // Sort the answers by their SEQUENCE property
            MainFrm.DTTObj.AddSubProc("577376F7-DFB5-42F1-AF25-14BA00AE2BF6",
                    "Answers.Add Sort Criteria", "");
            MainFrm.DTTObj.AddParameter(
                    "577376F7-DFB5-42F1-AF25-14BA00AE2BF6",
                    "75803AE6-6060-4E3E-BA4E-5D1C482554D7",
                    "Property Index", question_Sequence_PI);
            // The criterion is set first and the sort runs at EnableSort, so these two calls must
            // stay in this order.
            ANSWERS.SortBy(question_Sequence_PI.intValue());
            
            // Settings are applied, perform the sort
            MainFrm.DTTObj.AddSubProc("3765CBAB-4F38-4DCF-AD15-3505B1908FBE",
                    "Answers.Do Sort", "");
            ANSWERS.EnableSort();
            MainFrm.DTTObj.ExitProc("137C3131-A2F9-4BDE-9B5E-7EC5F36909F3",
                    "sort Answers By Sequence", "",
                    3, "Survey");
            // 0 also covers the case where the loop was skipped or cut short by CheckLoop.
            return 0;
        } catch (Exception e) {
            MainFrm.DTTObj.AddException(
                    "137C3131-A2F9-4BDE-9B5E-7EC5F36909F3",
                    "sort Answers By Sequence", "", e);
            MainFrm.ErrObj.ProcError("Survey",
                    "sortAnswersBySequence", e);
            MainFrm.DTTObj.ExitProc(
                    "137C3131-A2F9-4BDE-9B5E-7EC5F36909F3",
                    "sort Answers By Sequence", "",
                    3, "Survey");
            // -1 tells callers the sort did not complete. Some answers may already have had their
            // SEQUENCE rewritten.
            return -1;
        }
    } // End Method: sortAnswersBySequence

/**
 * Builds an array of this survey's answers indexed by answer sequence, with a 0 at the sequence of
 * each template question that has no answer. Returns null if entry is refused or any error is
 * raised, so callers must handle null.
 */
public IDArray getAnswers()
	{
	StringBuffer SQL = new StringBuffer();
	int TransCount = 0;
	int ReturnStatus = 0;
	try {
		TransCount=0;
		// When EnterProc refuses entry the method returns null at once, before building anything.
		if (!MainFrm.DTTObj.EnterProc ("CA0C7D6F-B769-4525-AC36-DBD893CF7A3B","get Answers","",2,"Survey")) return null;
		IDArray answers = null;
		MainFrm.DTTObj.AddAssign ("AAE30E0B-B4C0-4895-9ABD-300A8160EF06","answers := new ()","",answers);
		answers = new IDArray ();
		MainFrm.DTTObj.AddAssignNewValue ("AAE30E0B-B4C0-4895-9ABD-300A8160EF06","E81E6DA9-6F80-4637-A0C7-A4B6C045945D",answers);
		// Holds the question IDs that have at least one answer. Only the keys matter; the -1 value
		// is just a placeholder.
		IDMap questionAnswered = null;
		MainFrm.DTTObj.AddAssign ("61AC9AF7-EB3B-406D-B16C-9EDE3A07E53F","questions Answered := new ()","",questionAnswered);
		questionAnswered = new IDMap ();
		MainFrm.DTTObj.AddAssignNewValue ("61AC9AF7-EB3B-406D-B16C-9EDE3A07E53F","80B5DD76-41C8-4E06-8CF3-9EBD5FBE1BE0",questionAnswered);
		int answerCount = 0;
		MainFrm.DTTObj.AddForEach ("992FC6CE-7FF2-487B-8C35-D513A04B4DD0","FOR EACH Answers ROW","");
		ListIterator CollIter = ANSWERS.GetLoopCollection().listIterator(); // COLLECTION
		while (CollIter.hasNext()) { // COLLECTION
			Answer answer = (Answer)CollIter.next(); // COLLECTION
			answerCount++;
			// A false CheckLoop ends the loop early, so later answers are neither placed nor
			// recorded as answered.
			if (!MainFrm.DTTObj.CheckLoop("992FC6CE-7FF2-487B-8C35-D513A04B4DD0",answerCount)) break;
		
			MainFrm.DTTObj.AddSubProc ("C8F2DF53-E693-4B5A-912F-D888899F8F7C","answers.Set Object","");
				MainFrm.DTTObj.AddParameter ("C8F2DF53-E693-4B5A-912F-D888899F8F7C","0205BA7B-478E-40FC-B063-4B4C437DADD8","Index",answer.getSEQUENCE());
				MainFrm.DTTObj.AddParameter ("C8F2DF53-E693-4B5A-912F-D888899F8F7C","C5A506CA-E78E-40BE-BA98-9636C274A554","Object",answer);
			// Answers sharing a SEQUENCE overwrite each other, and the last one iterated stays in
			// the slot.
			answers.set_Object(answer.getSEQUENCE(),answer);
		
			MainFrm.DTTObj.AddSubProc ("0189E478-DD92-46A8-B60D-5BAAE95B11C4","questions Answered.Set Value","");
				MainFrm.DTTObj.AddParameter ("0189E478-DD92-46A8-B60D-5BAAE95B11C4","910902FF-242B-40F2-9176-B07A4E38BDAF","Key",answer.getANSWEQUESTID());
				MainFrm.DTTObj.AddParameter ("0189E478-DD92-46A8-B60D-5BAAE95B11C4","8AC7E9A4-E6FB-47EF-B931-85AC668B633F","Value",new IDVariant(-1L));
			// Several answers to the same question just set the same key again, so the question is
			// still marked once.
			questionAnswered.set_Value(answer.getANSWEQUESTID(),new IDVariant(-1L));

		} //NEXT
		MainFrm.DTTObj.EndForEach ("992FC6CE-7FF2-487B-8C35-D513A04B4DD0","FOR EACH Answers ROW","",answerCount);
	
		int questionCount = 0;
		MainFrm.DTTObj.AddForEach ("875E5BFB-8FD3-46CD-A707-E6A7856463EE","FOR EACH Questions ROW","");
		// SQL Block Begin
		SQL = new StringBuffer();
		SQL.append("select " );
		SQL.append("  A.QUESTISEQUEN as QUESTISEQUEN, " );
		SQL.append("  A.QUESTIONID as QUESTIONID " );
		SQL.append("from " );
		SQL.append("  QSU_QUESTIONS A " );
		// The template ID goes through IDL.CSql for this DBO, not into the SQL as raw text.
		SQL.append("where (A.QUESTSURVEID = " + IDL.CSql(getSURVEYTEMPID(),0,MainFrm.CustomQualibusObject.DBO()) + ") " );
		// SQL Block End
		MainFrm.DTTObj.AddToken ("875E5BFB-8FD3-46CD-A707-E6A7856463EE","875E5BFB-8FD3-46CD-A707-E6A7856463EE",0,"SQL",SQL.toString());	
	
		IDCachedRowSet questions = MainFrm.CustomQualibusObject.DBO().OpenRS(SQL);
		// The row set is advanced once before the loop so that the first row is current. An empty
		// result leaves it at EOF and the loop never runs.
		if (!questions.EOF()) questions.MoveNext();
		MainFrm.DTTObj.EndQuery ("875E5BFB-8FD3-46CD-A707-E6A7856463EE");
		MainFrm.DTTObj.AddDBDataSource(questions,SQL);
		while ( ! questions.EOF() ) {
			questionCount++;
			if (!MainFrm.DTTObj.CheckLoop("875E5BFB-8FD3-46CD-A707-E6A7856463EE",questionCount)) break;
		
			MainFrm.DTTObj.AddIf ("BE31BB62-1D1B-42E1-BD05-890FC5DA2361","IF C! (questions Answered.Contains Key (Question ID))","");
				MainFrm.DTTObj.AddToken ("BE31BB62-1D1B-42E1-BD05-890FC5DA2361","A70BC4DC-8736-4989-B7D6-86F4ED0D1E6E",1376256,"Question ID",questions.Get("QUESTIONID"));
			// The gap filler is placed at the question's own QUESTISEQUEN, not at an answer
			// sequence. A question with no answer gets 0, and a slot already holding an answer at
			// that index is replaced.
			if( ! questionAnswered.ContainsKey(questions.Get("QUESTIONID")) ) {
				MainFrm.DTTObj.EnterIf ("BE31BB62-1D1B-42E1-BD05-890FC5DA2361","IF C! (questions Answered.Contains Key (Question ID))","");
			
				MainFrm.DTTObj.AddSubProc ("059F7460-5C14-4F65-B440-C46A225F70ED","answers.Set Value","");
					MainFrm.DTTObj.AddParameter ("059F7460-5C14-4F65-B440-C46A225F70ED","F8E69D4F-0FE5-4B34-85F2-5CAA71DF8BA4","Index",questions.Get("QUESTISEQUEN"));
					MainFrm.DTTObj.AddParameter ("059F7460-5C14-4F65-B440-C46A225F70ED","474D2BA8-FF21-411F-8849-6517B66AE907","Value",new IDVariant(0L));
				answers.set_Value(questions.Get("QUESTISEQUEN"),new IDVariant(0L));
			}
			MainFrm.DTTObj.EndIfBlk ("BE31BB62-1D1B-42E1-BD05-890FC5DA2361");
			questions.MoveNext();
		}
		questions.Close();
		MainFrm.DTTObj.EndForEach ("875E5BFB-8FD3-46CD-A707-E6A7856463EE","FOR EACH Questions ROW","",questionCount);
	
		MainFrm.DTTObj.AddReturn ("B099F935-392C-4D60-8A30-85DE765600A5","RETURN answers","",answers);
		MainFrm.DTTObj.ExitProc ("CA0C7D6F-B769-4525-AC36-DBD893CF7A3B","get Answers","Describe what this procedure is used for",2,"Survey");
		return answers;
	} catch (Exception __err__) {
		MainFrm.DTTObj.AddException ("CA0C7D6F-B769-4525-AC36-DBD893CF7A3B","get Answers","",__err__);
		MainFrm.ErrObj.ProcError("Survey","getAnswers",__err__);
		MainFrm.DTTObj.ExitProc ("CA0C7D6F-B769-4525-AC36-DBD893CF7A3B","get Answers","",2,"Survey");
		return null;
	}
}
/**
 * Deletes the rows tied to this survey in a fixed order: recipients, answers, linked QappData,
 * then decision links. The sub-step results are not checked, so a -1 from one step does not stop
 * the ones after it. The method returns 0 whenever it reaches the end.
 */
private int handleDeletions()
	{
	StringBuffer SQL = new StringBuffer();
	int TransCount = 0;
	int ReturnStatus = 0;
	try {
		TransCount=0;
		if (!MainFrm.DTTObj.EnterProc ("F6EE6EB9-6E7D-4E89-837C-9EF6FAAC21EF","handle Deletions","",3,"Survey")) return 0;
	

		MainFrm.DTTObj.AddSubProc ("E7F38BED-8057-4452-A433-3EBB9E2071B5","Survey.delete Recipient","");
		deleteRecipient();
	
		MainFrm.DTTObj.AddSubProc ("325D0BD7-FFF7-40B4-943B-4B232F666504","Survey.delete Answers","");
		deleteAnswers();
	
		MainFrm.DTTObj.AddSubProc ("E0850DD3-317E-4589-BB64-B485D12440E9","Survey.delete Linked Qapp Data","");
		deleteLinkedQappData();
	
		MainFrm.DTTObj.AddSubProc ("F0545C49-7F0D-499C-AFC8-115FD83F4041","Survey.delete Survey Decision LInks","");
		deleteSurveyDecisionLInks();
	
		MainFrm.DTTObj.ExitProc ("F6EE6EB9-6E7D-4E89-837C-9EF6FAAC21EF","handle Deletions","",3,"Survey");
		return 0;
	} catch (Exception __err__) {
		MainFrm.DTTObj.AddException ("F6EE6EB9-6E7D-4E89-837C-9EF6FAAC21EF","handle Deletions","",__err__);
		MainFrm.ErrObj.ProcError("Survey","handleDeletions",__err__);
		MainFrm.DTTObj.ExitProc ("F6EE6EB9-6E7D-4E89-837C-9EF6FAAC21EF","handle Deletions","",3,"Survey");
		return -1;
	}
}
private int deleteSurveyDecisionLInks()
	{
	StringBuffer SQL = new StringBuffer();
	int TransCount = 0;
	int ReturnStatus = 0;
	try {
		TransCount=0;
		if (!MainFrm.DTTObj.EnterProc ("4CF38432-852C-4B51-AC8A-1E7A06860E70","delete Survey Decision LInks","",3,"Survey")) return 0;
		// A failed delete is logged as a message here and does not reach ProcError, so the method
		// still returns 0.
		try {
			// SQL Block Begin
			SQL = new StringBuffer();
			SQL.append("delete from QSU_DECISION_LINKS " );
			SQL.append("where (SURDECLISUID = " + IDL.CSql(getID(),0,MainFrm.CustomQualibusObject.DBO()) + ") " );
			// SQL Block End
			MainFrm.DTTObj.AddQuery ("C6D269E8-72F2-4B5A-9398-C04E62F06A71","Survey Decision Links (Custom Qualibus): Delete","",256,SQL.toString());	
		
			MainFrm.CustomQualibusObject.DBO().Execute(SQL);
		
			MainFrm.DTTObj.EndQuery ("C6D269E8-72F2-4B5A-9398-C04E62F06A71");
			MainFrm.DTTObj.AddParameter ("C6D269E8-72F2-4B5A-9398-C04E62F06A71","","Records affected",MainFrm.CustomQualibusObject.DBO().RecordsAffected());
		} catch (Exception __err__) {
			MainFrm.DTTObj.AddException ("D0F40789-619F-4ABB-BD2B-26C687921162","CATCH","",__err__,true);
			MainFrm.DTTObj.Add(new IDVariant("Cannot delete Decision Links").stringValue(),new IDVariant(999L).intValue(), new IDVariant(2L).intValue());
		}
		MainFrm.DTTObj.ExitProc ("4CF38432-852C-4B51-AC8A-1E7A06860E70","delete Survey Decision LInks","",3,"Survey");
		return 0;
	} catch (Exception __err__) {
		MainFrm.DTTObj.AddException ("4CF38432-852C-4B51-AC8A-1E7A06860E70","delete Survey Decision LInks","",__err__);
		MainFrm.ErrObj.ProcError("Survey","deleteSurveyDecisionLInks",__err__);
		MainFrm.DTTObj.ExitProc ("4CF38432-852C-4B51-AC8A-1E7A06860E70","delete Survey Decision LInks","",3,"Survey");
		return -1;
	}
}
/**
 * Returns 0 both when the linked QappData is deleted and when none is found. A failed save is only
 * logged as a message.
 */
public int deleteLinkedQappData()
	{
	StringBuffer SQL = new StringBuffer();
	int TransCount = 0;
	int ReturnStatus = 0;
	try {
		TransCount=0;
		if (!MainFrm.DTTObj.EnterProc ("50AB3405-C8C6-4420-AD07-8114AFC32F0F","delete Linked Qapp Data","this procedure deletes the QappData linked to the current survey if it exists",3,"Survey")) return 0;
		QappData surveyQApp = null;
		MainFrm.DTTObj.AddAssign ("018E6959-C69B-477E-9D2C-5790C59CA187","survey QApp Data := new ()","",surveyQApp);
		surveyQApp = new QappData (MainFrm.QappCoreObject.MainFrm, MainFrm.QappCoreObject.IMDB);
		MainFrm.DTTObj.AddAssignNewValue ("018E6959-C69B-477E-9D2C-5790C59CA187","914253C2-09DD-4257-8D23-750A733471BA",surveyQApp);
	
		MainFrm.DTTObj.AddAssign ("B4A983CA-F7E0-4397-B999-6E108C0869D6","survey QApp Data.STYLE ID := SUBMITTED","",surveyQApp.getSTYLEID());
		MainFrm.DTTObj.AddToken ("B4A983CA-F7E0-4397-B999-6E108C0869D6","30184A4E-162F-4165-9FB0-46CEA8B348EC",589824,"SUBMITTED",new IDVariant("QsurveySubmitted"));
		// STYLEID and PRIVATEDATA together form the lookup key that LoadFromDB uses to find the
		// record linked to this survey.
		surveyQApp.setSTYLEID(new IDVariant("QsurveySubmitted"));
		MainFrm.DTTObj.AddAssignNewValue ("B4A983CA-F7E0-4397-B999-6E108C0869D6","914253C2-09DD-4257-8D23-750A733471BA",surveyQApp.getSTYLEID());
	
		MainFrm.DTTObj.AddAssign ("E845EBF0-F717-4528-8E80-A8947ED6E7A6","survey QApp Data.PRIVATE DATA := Format Message (\"SurveyID:|1\", Doc ID To Guid (ID), ??, ??, ??, ??)","",surveyQApp.getPRIVATEDATA());
		MainFrm.DTTObj.AddToken ("E845EBF0-F717-4528-8E80-A8947ED6E7A6","B66D830D-735D-4185-A7BC-DEDFD8B5E3D6",1376256,"ID",getID());
		// |1 is replaced by the GUID form of this document's ID, giving "SurveyID:" followed by
		// that GUID.
		surveyQApp.setPRIVATEDATA(IDL.FormatMessage(new IDVariant("SurveyID:|1"),new IDVariant(GUID.DocID2GUID(getID().stringValue()))));
		MainFrm.DTTObj.AddAssignNewValue ("E845EBF0-F717-4528-8E80-A8947ED6E7A6","914253C2-09DD-4257-8D23-750A733471BA",surveyQApp.getPRIVATEDATA());
	
		try {
			MainFrm.DTTObj.AddSubProc ("B0DF3C0F-7154-49A7-A52A-9E4431B9F057","survey QApp Data.Load From DB","");
			// Any load error is swallowed. Loaded() then stays false and nothing is deleted.
			surveyQApp.LoadFromDB();
		} catch (Exception __err__) {
		}
		MainFrm.DTTObj.AddIf ("61FAA44C-3B28-4DF1-8D7C-4EC4B0FB16AE","IF survey QApp Data.Loaded","");
		if( surveyQApp != null ) MainFrm.DTTObj.AddToken ("61FAA44C-3B28-4DF1-8D7C-4EC4B0FB16AE","914253C2-09DD-4257-8D23-750A733471BA",1376256,"survey QApp Data.Loaded",surveyQApp.Loaded());
		if( surveyQApp.Loaded() ) {
			MainFrm.DTTObj.EnterIf ("61FAA44C-3B28-4DF1-8D7C-4EC4B0FB16AE","IF survey QApp Data.Loaded","");
			try {
				MainFrm.DTTObj.AddAssign ("56B9315D-5943-4E38-97D7-17CE2682B523","survey QApp Data.Deleted := true","",surveyQApp.Deleted());
				MainFrm.DTTObj.AddToken ("56B9315D-5943-4E38-97D7-17CE2682B523","78B75DA3-DBDF-11D4-900E-726096000000",589824,"true",new IDVariant( -1L ).booleanValue());
				// The document is marked deleted first, so the next SaveToDB writes a removal
				// instead of an update.
				surveyQApp.set_Deleted(new IDVariant( -1L ).booleanValue());
				MainFrm.DTTObj.AddAssignNewValue ("56B9315D-5943-4E38-97D7-17CE2682B523","914253C2-09DD-4257-8D23-750A733471BA",surveyQApp.Deleted());
			
				MainFrm.DTTObj.AddSubProc ("93BD374D-6EE2-479B-BDA4-A8F2B7CA6375","survey QApp Data.Save To DB","");
				surveyQApp.SaveToDB();
			} catch (Exception __err__) {
				MainFrm.DTTObj.AddException ("DCD7A2C7-DA1E-4B46-9092-12BCEEB107DB","CATCH","",__err__,true);
				MainFrm.DTTObj.Add(new IDVariant("Cannot delete QappData").stringValue(),new IDVariant(999L).intValue(), new IDVariant(2L).intValue());
			}
		}
		MainFrm.DTTObj.EndIfBlk ("61FAA44C-3B28-4DF1-8D7C-4EC4B0FB16AE");
	
		MainFrm.DTTObj.ExitProc ("50AB3405-C8C6-4420-AD07-8114AFC32F0F","delete Linked Qapp Data","this procedure deletes the QappData linked to the current survey if it exists",3,"Survey");
		return 0;
	} catch (Exception __err__) {
		MainFrm.DTTObj.AddException ("50AB3405-C8C6-4420-AD07-8114AFC32F0F","delete Linked Qapp Data","this procedure deletes the QappData linked to the current survey if it exists",__err__);
		MainFrm.ErrObj.ProcError("Survey","deleteLinkedQappData",__err__);
		MainFrm.DTTObj.ExitProc ("50AB3405-C8C6-4420-AD07-8114AFC32F0F","delete Linked Qapp Data","this procedure deletes the QappData linked to the current survey if it exists",3,"Survey");
		return -1;
	}
}

    /*
     * Survey document that keeps its loaded answers in ANSWERS and its recipient in RECIPIENT. Each
     * procedure reports its steps through MainFrm.DTTObj and turns an exception into a logged error
     * instead of rethrowing it.
     */
    
    /**
     * Removes every answer row whose ANSWESURVEID equals this survey's ID, together with that
     * answer's rows in the typed tables. Returns 0 on success and -1 after an exception.
     * Statements run one at a time, so a failure partway leaves the answers already handled
     * deleted.
     */
    private int deleteAnswers() 
    {   
        
        /***********************************************************************
         * this procedure deletes all the answers linked to the Survey
         * It is necessary because sometimes users change the Question Type for 
         * the Questions of different edition. This has an effect on the tables
         * where the answers are going to be saved. 
         ***********************************************************************/
        StringBuffer SQL=new StringBuffer ();

        
        int TransCount=0;
        int ReturnStatus=0;
        
        try
        {
                
            TransCount=0;    
            
            // When EnterProc refuses entry, nothing is deleted and the result is 0, the same value
            // as success.
            if (!MainFrm.DTTObj.EnterProc("A51F7C59-DD82-409A-8D88-FCC219AF0A36","delete Answers","this procedure deletes all the answers linked to the Survey\nIt is necessary because sometimes users change the Question Type for the Questions of different edition. This has an effect on the tables where the answers are going to be saved. ",3,"Survey")) return 0;
                
            IDCollection allAnswersLinkedToTheSurvey=new IDCollection();
            MainFrm.DTTObj.AddAssign("F730C67D-0D6D-4EF3-AE19-6EC9A0467B64","allAnswersLinkedToTheSurvey := null","",allAnswersLinkedToTheSurvey);
            MainFrm.DTTObj.AddAssignNewValue("F730C67D-0D6D-4EF3-AE19-6EC9A0467B64","B32C99C2-53FB-4B45-BD9E-7AFDC4CDC6DC",allAnswersLinkedToTheSurvey);
            
            
            allAnswersLinkedToTheSurvey.Clear(); // Clear the Loop Collection 
            // Reset the collection's sort
            allAnswersLinkedToTheSurvey.ClearSort();
            
            // This instance only drives LoadCollectionBE; inside the loop the variable is rebound
            // to each loaded row.
            Answer ANSWER=new Answer(MainFrm, IMDB); 
                
            // setup the required Where condition for the Answer Document
            String Where ="(ANSWESURVEID = "+IDL.CSql(getID() , 0, MainFrm.CustomQualibusObject.DBO())+")";  
            
            MainFrm.DTTObj.AddSubProc("63E1F1C4-6F03-43C4-AC92-6860C92EA9C4","select into collection","");
            MainFrm.DTTObj.AddParameter("63E1F1C4-6F03-43C4-AC92-6860C92EA9C4","B32C99C2-53FB-4B45-BD9E-7AFDC4CDC6DC","collection",allAnswersLinkedToTheSurvey);                        
            
            
            // load the selected Answers into the Collection in memory 
            ANSWER.LoadCollectionBE(allAnswersLinkedToTheSurvey,false,0,Where);
                
            
            MainFrm.DTTObj.AddSubProc("F857686C-B59F-4FB7-85A0-8DF473ECBDF3","Answers.Clear","");
            // The in-memory list is emptied and replaced before any delete runs, so it stays empty
            // even if a delete below fails.
            ANSWERS.Clear();
            
            // first reset the answers linked to this instance of the Survey....
            MainFrm.DTTObj.AddAssign("5DD0019D-2F37-4340-8484-05C57DA1475F","Answers := new ()","",ANSWERS);
            ANSWERS= new IDCollection();
            MainFrm.DTTObj.AddAssignNewValue("5DD0019D-2F37-4340-8484-05C57DA1475F","4C833A0C-B93C-494B-8EB2-F44004339C70",ANSWERS);

            
            int loopCount=0;
            
            MainFrm.DTTObj.AddForEach("59140D04-4062-4C01-A9F9-416FB13E000A","FOR EACH allAnswersLinkedToTheSurvey ROW","");
            // LOOP through all of the Rows in the Loop Collection 
            
            ListIterator It=allAnswersLinkedToTheSurvey.GetLoopCollection().listIterator();
            // Only rows present when the collection was loaded are visited; rows inserted
            // afterwards are not touched.
            while(It.hasNext())
            {
                
                // Get the next available Row into the document
                ANSWER=(Answer)It.next();
                
                
                //Check Loop infinitive 
                loopCount+=1;
                // When CheckLoop returns false the loop stops, and the remaining answers stay in
                // the database while the method still returns 0.
                if (!MainFrm.DTTObj.CheckLoop("59140D04-4062-4C01-A9F9-416FB13E000A",loopCount)) break; 
                {                
                        
                    SQL=new StringBuffer ();
        
                    // All four typed tables are cleared for every answer, whatever its current
                    // question type, so rows written under an earlier type are removed too.
                    SQL.append("delete from QSU_TEXT_ANSWERS ");                
                    SQL.append("where (TEXTANSWERID = "+IDL.CSql(ANSWER.getID() , 0, MainFrm.CustomQualibusObject.DBO())+") ");
                    
                    MainFrm.DTTObj.AddQuery("49356A3A-CF73-4D8C-9CFD-01C960EF3353","Text Answers (Custom Qualibus): Delete","",256,SQL.toString());

                    MainFrm.CustomQualibusObject.DBO().Execute(SQL);
                    
                    MainFrm.DTTObj.EndQuery("49356A3A-CF73-4D8C-9CFD-01C960EF3353");
                    
                    // RecordsAffected is read after EndQuery, so no other statement may run on the
                    // same DBO between Execute and this call.
                    MainFrm.DTTObj.AddParameter("49356A3A-CF73-4D8C-9CFD-01C960EF3353","","Records affected",MainFrm.CustomQualibusObject.DBO().RecordsAffected());                    
                    
                    SQL=new StringBuffer ();
        
                    SQL.append("delete from QSU_MULTIPLE_CHOICE_ANSWERS ");                
                    SQL.append("where (MULTCHOANSID = "+IDL.CSql(ANSWER.getID() , 0, MainFrm.CustomQualibusObject.DBO())+") ");
                    
                    MainFrm.DTTObj.AddQuery("7F521F98-5AC8-4D34-AB31-B5F99658608F","Multiple Choice Answers (Custom Qualibus): Delete","",256,SQL.toString());

                    MainFrm.CustomQualibusObject.DBO().Execute(SQL);
                    
                    MainFrm.DTTObj.EndQuery("7F521F98-5AC8-4D34-AB31-B5F99658608F");
                    
                    MainFrm.DTTObj.AddParameter("7F521F98-5AC8-4D34-AB31-B5F99658608F","","Records affected",MainFrm.CustomQualibusObject.DBO().RecordsAffected());                    
                                        

                    SQL=new StringBuffer ();
        
                    SQL.append("delete from QSU_DATE_ANSWERS ");                
                    SQL.append("where (DATEANSWERID = "+IDL.CSql(ANSWER.getID() , 0, MainFrm.CustomQualibusObject.DBO())+") ");
                    
                    MainFrm.DTTObj.AddQuery("2F1AD03A-1B55-439B-9317-2EA08B7A838A","Date Answers (Custom Qualibus): Delete","",256,SQL.toString());

                    MainFrm.CustomQualibusObject.DBO().Execute(SQL);
                    
                    MainFrm.DTTObj.EndQuery("2F1AD03A-1B55-439B-9317-2EA08B7A838A");
                    
                    MainFrm.DTTObj.AddParameter("2F1AD03A-1B55-439B-9317-2EA08B7A838A","","Records affected",MainFrm.CustomQualibusObject.DBO().RecordsAffected());                    
                    
                    SQL=new StringBuffer ();
        
                    SQL.append("delete from QSU_INTEGER_ANSWERS ");                
                    SQL.append("where (INTEGANSWEID = "+IDL.CSql(ANSWER.getID() , 0, MainFrm.CustomQualibusObject.DBO())+") ");
                    
                    MainFrm.DTTObj.AddQuery("6E98999D-E4E9-4121-B07F-CAF43C528FA0","Integer Answers (Custom Qualibus): Delete","",256,SQL.toString());

                    MainFrm.CustomQualibusObject.DBO().Execute(SQL);
                    
                    MainFrm.DTTObj.EndQuery("6E98999D-E4E9-4121-B07F-CAF43C528FA0");
                    
                    MainFrm.DTTObj.AddParameter("6E98999D-E4E9-4121-B07F-CAF43C528FA0","","Records affected",MainFrm.CustomQualibusObject.DBO().RecordsAffected());                    
                    
                    SQL=new StringBuffer ();
        
                    // The QSU_ANSWERS row is deleted last, after every typed row that shares its
                    // ID.
                    SQL.append("delete from QSU_ANSWERS ");                
                    SQL.append("where (ANSWERID = "+IDL.CSql(ANSWER.getID() , 0, MainFrm.CustomQualibusObject.DBO())+") ");
                    
                    MainFrm.DTTObj.AddQuery("872ECBD7-F594-407C-8D51-886270E9024A","Answers (Custom Qualibus): Delete","",256,SQL.toString());

                    MainFrm.CustomQualibusObject.DBO().Execute(SQL);
                    
                    MainFrm.DTTObj.EndQuery("872ECBD7-F594-407C-8D51-886270E9024A");
                    
                    MainFrm.DTTObj.AddParameter("872ECBD7-F594-407C-8D51-886270E9024A","","Records affected",MainFrm.CustomQualibusObject.DBO().RecordsAffected());                    
                                                            
                }// END LOOP

            }
            
            MainFrm.DTTObj.EndForEach("59140D04-4062-4C01-A9F9-416FB13E000A","FOR EACH allAnswersLinkedToTheSurvey ROW","",loopCount);
            MainFrm.DTTObj.ExitProc("A51F7C59-DD82-409A-8D88-FCC219AF0A36","delete Answers","this procedure deletes all the answers linked to the Survey\nIt is necessary because sometimes users change the Question Type for the Questions of different edition. This has an effect on the tables where the answers are going to be saved. ",3,"Survey");
            return ReturnStatus;
        }
        catch(Exception e)
        {
                MainFrm.DTTObj.AddException("A51F7C59-DD82-409A-8D88-FCC219AF0A36","delete Answers","this procedure deletes all the answers linked to the Survey\nIt is necessary because sometimes users change the Question Type for the Questions of different edition. This has an effect on the tables where the answers are going to be saved. ",e);
                MainFrm.ErrObj.ProcError("Survey","deleteAnswers", e);
                MainFrm.DTTObj.ExitProc("A51F7C59-DD82-409A-8D88-FCC219AF0A36","delete Answers","this procedure deletes all the answers linked to the Survey\nIt is necessary because sometimes users change the Question Type for the Questions of different edition. This has an effect on the tables where the answers are going to be saved. ",3,"Survey");
                return -1;
        }
    }
    

    
    /**
     * Marks the linked recipient as deleted and saves it, but only when RECIPIENTID is set.
     * RECIPIENT must be loaded whenever RECIPIENTID is not null; otherwise the outer catch reports
     * the error and returns -1.
     */
    private int deleteRecipient() 
    {   
        
        StringBuffer SQL=new StringBuffer ();

        
        int TransCount=0;
        int ReturnStatus=0;
        
        try
        {
                
            TransCount=0;    
            
            if (!MainFrm.DTTObj.EnterProc("67288289-7DC2-4676-990B-8AE04B8A8D5D","delete Recipient","",3,"Survey")) return 0;
                
            MainFrm.DTTObj.AddIf("9E8434AE-9BD2-46A8-8BAC-9FE3F47CDF88","IF Recipient ID != null","");
            MainFrm.DTTObj.AddToken("9E8434AE-9BD2-46A8-8BAC-9FE3F47CDF88","FEF84DBC-BD6E-4585-A378-DEEDBD95E667",1376256,"Recipient ID",getRECIPIENTID());                        
            
            // Comparing with an empty IDVariant means the branch runs only when RECIPIENTID is not
            // null.
            if (getRECIPIENTID().compareTo(new IDVariant (),true) != 0  )
            {
                
                MainFrm.DTTObj.EnterIf("9E8434AE-9BD2-46A8-8BAC-9FE3F47CDF88","IF Recipient ID != null","");
                
                
                MainFrm.DTTObj.AddAssign("66D216B3-ECD1-41E5-9ED5-3F73091F6EC6","Recipient.Deleted := true","",RECIPIENT.Deleted());
                // This marks the Recipient document assigned to the Survey as deleted
                // and then saves it
                
                MainFrm.DTTObj.AddToken("66D216B3-ECD1-41E5-9ED5-3F73091F6EC6","78B75DA3-DBDF-11D4-900E-726096000000",589824,"true",new IDVariant(-1L).booleanValue());
                // -1 converted through IDVariant gives the true value that the trace line above
                // labels "true".
                RECIPIENT.set_Deleted(new IDVariant(-1L).booleanValue());
                MainFrm.DTTObj.AddAssignNewValue("66D216B3-ECD1-41E5-9ED5-3F73091F6EC6","337E3B71-5B22-4128-9C63-C6B4AC07684F",RECIPIENT.Deleted());
            
                try 
                {
                    MainFrm.DTTObj.AddSubProc("D82316B0-FA1D-4BA0-AA4D-AE9E77DAF8B4","Recipient.Save To DB","");
                    // A save failure is handled here and not by the outer catch. A message naming
                    // the recipient is added, and the method still returns 0.
                    RECIPIENT.SaveToDB();
                } 
                catch (Exception e) 
                {
                    MainFrm.DTTObj.AddException("A248FE98-33E8-4DBA-B5A3-3EF529AE681B","CATCH","",e,true);
                    
                    // "|1" in the text is replaced by the recipient's description.
                    MainFrm.DTTObj.Add(IDL.FormatMessage(new IDVariant( "Cannot delete Recipient |1"),RECIPIENT.getDESCRIPTION()).stringValue(),new IDVariant( 999L).intValue(),new IDVariant( 2L).intValue());                    
                    
                } // End Try
                
            }
            MainFrm.DTTObj.EndIfBlk("9E8434AE-9BD2-46A8-8BAC-9FE3F47CDF88");
            
            
            MainFrm.DTTObj.ExitProc("67288289-7DC2-4676-990B-8AE04B8A8D5D","delete Recipient","",3,"Survey");
            return ReturnStatus;
        }
        catch(Exception e)
        {
                MainFrm.DTTObj.AddException("67288289-7DC2-4676-990B-8AE04B8A8D5D","delete Recipient","",e);
                MainFrm.ErrObj.ProcError("Survey","deleteRecipient", e);
                MainFrm.DTTObj.ExitProc("67288289-7DC2-4676-990B-8AE04B8A8D5D","delete Recipient","",3,"Survey");
                return -1;
        }
    }
    

    /**
     * Runs when the document's transaction ends. It first sets the answer for each modified
     * property, then saves an unsubmitted survey created from a template, and finally recomputes
     * question-application data when Result changed. Errors are logged and swallowed, so callers
     * never see a failure.
     */
    public void OnEndTrans()
    {
        
        
        StringBuffer SQL=new StringBuffer (); 
        
        int TransCount=0;
        int ReturnStatus=0;
        
        try
        {
                
            TransCount=0;    
            
            if (!MainFrm.DTTObj.EnterProc("991CB92B-0C91-4002-9000-FFDA42F29C3A","On End Transaction","",0,"Survey")) return;
                
            
            DOMDObj idds = null;
            
            MainFrm.DTTObj.AddAssign("5EC55BD8-E404-4DA8-A892-A782F6E0E996","idds := Get Structure ()","",idds);
            // GetMD must not return null. The loop condition calls idds.GetNumProp() whatever the
            // trace check in ONENDTRANSACTION_FI2_f2 finds.
            idds = GetMD();
            MainFrm.DTTObj.AddAssignNewValue("5EC55BD8-E404-4DA8-A892-A782F6E0E996","F6691AA2-167C-4F85-BDE0-4E5265491C5F",idds);

                        
            // loop through all of the properties of the Survey structure
            IDVariant i=new IDVariant(0, 1);
            int loopCount=0;
            
            MainFrm.DTTObj.AddForI("EFEAADFE-3CBC-4AA7-9449-32C76599B9AC","FOR (i := 0; i < idds.Get Property Count (); i := i + 1)","");
            // Visits property indexes 0 to count-1. For example, with 8 properties,
            // setSurveyAnswer is called for each modified index from 0 to 7.
            for (i=ONENDTRANSACTION_FI2_f1(i); ONENDTRANSACTION_FI2_f2(i,idds); i=ONENDTRANSACTION_FI2_f3(i)) 
            {
                
                //Check Loop infinitive 
                loopCount+=1;
                // When CheckLoop returns false the remaining properties are skipped, but the save
                // and recompute below still run.
                if (!MainFrm.DTTObj.CheckLoop("EFEAADFE-3CBC-4AA7-9449-32C76599B9AC",loopCount)) break; 
                {
                    // check which properties have been modified 
                    MainFrm.DTTObj.AddIf("85626E5C-EF3B-45B4-A0C2-084CC5254C9B","IF Was Modified (i)","");
                    MainFrm.DTTObj.AddToken("85626E5C-EF3B-45B4-A0C2-084CC5254C9B","B0F7E7E8-0E18-4728-AE63-EF2B2930E6B3",1376256,"i",i);                    
                    
                    if (WasModified(i.intValue())) 
                    {
                        MainFrm.DTTObj.EnterIf("85626E5C-EF3B-45B4-A0C2-084CC5254C9B","IF Was Modified (i)","");
                        
                        // a property of the Survey has been modified, so its answer is set
                        MainFrm.DTTObj.AddSubProc("DC9D1E60-89F1-4C1A-8262-6E1207FDC887","Survey.set Survey Answer","");
                        setSurveyAnswer(i);

                    } // END IF
                    
                    MainFrm.DTTObj.EndIfBlk("85626E5C-EF3B-45B4-A0C2-084CC5254C9B");
                    
                }// END LOOP
            }// END LOOP
            MainFrm.DTTObj.EndForI("EFEAADFE-3CBC-4AA7-9449-32C76599B9AC","FOR (i := 0; i < idds.Get Property Count (); i := i + 1)","",loopCount);
                
            // when the Survey comes from a Survey Template and has not been
            // submitted yet, it is saved to the DB
            MainFrm.DTTObj.AddIf("9AA3BBE9-E4D1-4826-8373-7EFC6FDAF754","IF Surveytemplate ID != \"\"","");
            MainFrm.DTTObj.AddToken("9AA3BBE9-E4D1-4826-8373-7EFC6FDAF754","E4BDFA4F-8A80-44D4-AF09-EF32523ABB86",1376256,"Surveytemplate ID",getSURVEYTEMPID());                        
            
            
            // Only a survey whose template ID differs from the empty string is considered for
            // saving here.
            if (getSURVEYTEMPID().compareTo(new IDVariant(""),true) != 0  )
            {
                MainFrm.DTTObj.EnterIf("9AA3BBE9-E4D1-4826-8373-7EFC6FDAF754","IF Surveytemplate ID != \"\"","");
                
                MainFrm.DTTObj.AddIf("54F36181-C51D-4129-9524-CFAC5D28582E","IF Is Null (Submitdatetime)","");
                MainFrm.DTTObj.AddToken("54F36181-C51D-4129-9524-CFAC5D28582E","7B330512-7D2B-4F2D-8E07-E52734C4B7CF",1376256,"Submitdatetime",getSUBMITDATETI());                        
                
                
                // A survey that already has a Submitdatetime is not saved again here.
                if (IDL.IsNull(getSUBMITDATETI())) 
                {
                    
                    MainFrm.DTTObj.EnterIf("54F36181-C51D-4129-9524-CFAC5D28582E","IF Is Null (Submitdatetime)","");
                    
                    
                    MainFrm.DTTObj.AddSubProc("48CA5117-C66D-4E4A-86FE-29BA06E3EC53","Survey.Save To DB","");
                    MainFrm.DTTObj.AddParameter("48CA5117-C66D-4E4A-86FE-29BA06E3EC53","25511D74-7D54-4E9D-B61B-6D181301C3C1","Children Level",new IDVariant(  1L));                        
                    MainFrm.DTTObj.AddParameter("48CA5117-C66D-4E4A-86FE-29BA06E3EC53","AAFD4928-C2B2-48D5-8C46-E56EFA81BDF8","Revalidate",new IDVariant(  0L).booleanValue());                        
                    // save with one level of children and without revalidation
                    SaveToDB(new IDVariant(  1L).intValue() , new IDVariant(  0L).booleanValue()) ;
                    
                    
                }
                MainFrm.DTTObj.EndIfBlk("54F36181-C51D-4129-9524-CFAC5D28582E");
                
            }
            MainFrm.DTTObj.EndIfBlk("9AA3BBE9-E4D1-4826-8373-7EFC6FDAF754");
            
            // when the Result has been modified, the data related to the
            // Question Application is recomputed
            
            MainFrm.DTTObj.AddIf("42AB51B2-0D83-4DE9-8D26-C0700B9F7815","IF Was Modified (Result)","");
            MainFrm.DTTObj.AddToken("42AB51B2-0D83-4DE9-8D26-C0700B9F7815","DC333ACF-E9C6-4EC4-9270-50BF0CA0E437",1376256,"Result",getRESULT());                        
            
            // SURVEY_RESULT is a public, non-final static. It must stay equal to Result's property
            // index, or this check watches a different property. The flag is read after the save
            // above.
            if (WasModified(  SURVEY_RESULT )) 
            {
                MainFrm.DTTObj.EnterIf("42AB51B2-0D83-4DE9-8D26-C0700B9F7815","IF Was Modified (Result)","");
                
                MainFrm.DTTObj.AddSubProc("D225D6B3-DED0-4253-83CB-2F13DCFC55DB","Survey.recompute Related QApp Data","recomputeQAppData");
                recomputeRelatedQAppData();
                
            }
            MainFrm.DTTObj.EndIfBlk("42AB51B2-0D83-4DE9-8D26-C0700B9F7815");
            
            MainFrm.DTTObj.ExitProc("991CB92B-0C91-4002-9000-FFDA42F29C3A","On End Transaction","",0,"Survey");
            return;
        }
        catch(Exception e)
        {
                MainFrm.DTTObj.AddException("991CB92B-0C91-4002-9000-FFDA42F29C3A","On End Transaction","",e);
                MainFrm.ErrObj.ProcError("Survey","OnEndTransaction", e);
                MainFrm.DTTObj.ExitProc("991CB92B-0C91-4002-9000-FFDA42F29C3A","On End Transaction","",0,"Survey");
                return;
        }
    }

    
    /**
     * Returns i unchanged, so the loop starts from the value i was constructed with where it is
     * declared, not from anything set here.
     */
    private IDVariant ONENDTRANSACTION_FI2_f1(IDVariant i) throws Exception
    {
            
        MainFrm.DTTObj.AddAssign("62B4D917-16D6-4169-9562-8502DEEE79FD","i := 0","",i); 
        MainFrm.DTTObj.AddAssignNewValue("62B4D917-16D6-4169-9562-8502DEEE79FD","B0F7E7E8-0E18-4728-AE63-EF2B2930E6B3",i);
            
        return(i);
    }
    

    /**
     * Loop condition is i < idds.GetNumProp(). The null check only guards the trace token; the
     * comparison itself still dereferences idds.
     */
    private boolean ONENDTRANSACTION_FI2_f2(IDVariant i,DOMDObj idds) throws Exception 
    {
        MainFrm.DTTObj.AddToken("EFEAADFE-3CBC-4AA7-9449-32C76599B9AC","B0F7E7E8-0E18-4728-AE63-EF2B2930E6B3",1376256,"i",i);                        
        if (idds!=null) 
        {
            MainFrm.DTTObj.AddToken("EFEAADFE-3CBC-4AA7-9449-32C76599B9AC","F6691AA2-167C-4F85-BDE0-4E5265491C5F",1376256,"idds.Get Property Count ()",new IDVariant(  idds.GetNumProp()));                        
            
        }
        return  i.compareTo(new IDVariant(  idds.GetNumProp()),true)<0  ;
    }
    

    private IDVariant ONENDTRANSACTION_FI2_f3(IDVariant i) throws Exception
    {    
        
        MainFrm.DTTObj.AddAssign("BECE9C5F-FB53-499F-ABDF-36963BC2A9D2","i := i + 1","",i); 
        MainFrm.DTTObj.AddToken("BECE9C5F-FB53-499F-ABDF-36963BC2A9D2","B0F7E7E8-0E18-4728-AE63-EF2B2930E6B3",1376256,"i",i);                        
        
        // IDL.Add yields a new value, and the for statement stores it back into i.
        i=IDL.Add(i,new IDVariant(  1L));
        MainFrm.DTTObj.AddAssignNewValue("BECE9C5F-FB53-499F-ABDF-36963BC2A9D2","B0F7E7E8-0E18-4728-AE63-EF2B2930E6B3",i);
        
        return(i);
    }    

    /*
     * Document hooks for a survey. Every hook reports its steps to MainFrm.DTTObj, and if EnterProc
     * returns false the hook returns at once without running its body. OnValidate and OnInit report
     * exceptions through ErrObj and return normally, while BeforeSave and AfterSave rethrow them so
     * the save fails.
     */
    /**
     * Error is cleared first, so only the submission check can flag an error. For any Reason other
     * than 2, validation is skipped by setting Skip to true.
     */
    public void OnValidate(IDVariant Reason,IDVariant Error,IDVariant Skip) {
        int TransCount, ReturnStatus;
        TransCount = 0;
        ReturnStatus = 0;

        try {

          TransCount = 0;
          if (!MainFrm.DTTObj.EnterProc("F7E2C204-264B-4F43-92A8-39A9C9BE71FB", "On Validate", "", TransCount, "Survey"))  return;
          MainFrm.DTTObj.AddParameter("F7E2C204-264B-4F43-92A8-39A9C9BE71FB","827C7EA4-1280-4F58-B6CC-8E930B2ACA92","Reason",Reason);
          MainFrm.DTTObj.AddParameter("F7E2C204-264B-4F43-92A8-39A9C9BE71FB","5F72C454-ACDD-4E30-9419-870CD84B80B2","Error",Error);
          MainFrm.DTTObj.AddParameter("F7E2C204-264B-4F43-92A8-39A9C9BE71FB","7B962E90-2956-481B-8A7F-6343EEE518EC","Skip",Skip);

          MainFrm.DTTObj.AddAssign("172FE239-7796-4DEF-A707-CACAA1275E09","Error := false","",Error);
          MainFrm.DTTObj.AddToken("172FE239-7796-4DEF-A707-CACAA1275E09","78B75DA4-DBDF-11D4-900E-726096000000",589824,"false",new IDVariant(0L));
          Error.set(new IDVariant(0L));
          MainFrm.DTTObj.AddAssignNewValue("172FE239-7796-4DEF-A707-CACAA1275E09","5F72C454-ACDD-4E30-9419-870CD84B80B2",Error);

          /* IF */

          MainFrm.DTTObj.AddIf("63E994CD-58F3-4312-AFCE-05E3DE767CF5","IF Reason == 2","");
          MainFrm.DTTObj.AddToken("63E994CD-58F3-4312-AFCE-05E3DE767CF5","827C7EA4-1280-4F58-B6CC-8E930B2ACA92",1376256,"Reason",Reason);

          if (Reason.equals(new IDVariant(2L), true)) {
              MainFrm.DTTObj.EnterIf("63E994CD-58F3-4312-AFCE-05E3DE767CF5","IF Reason == 2","");

              /* Assign */

              IDVariant v_VALIDFORSUBM = null;
              // The variable is still null here because this trace call runs before the value is
              // computed.
              MainFrm.DTTObj.AddAssign("76C32F9A-F05F-4267-A0FD-FAD7DF2E6BD9","valid For Submission := Survey.validate Survey For Submission ()","",v_VALIDFORSUBM);
              v_VALIDFORSUBM = new IDVariant(validateSurveyForSubmission());
              MainFrm.DTTObj.AddAssignNewValue("76C32F9A-F05F-4267-A0FD-FAD7DF2E6BD9","FC9DC564-08C5-437A-B7FD-2983791E2184",v_VALIDFORSUBM);

              /* Assign */

              MainFrm.DTTObj.AddAssign("5E673F6C-F796-4576-8A12-C390E4DF1A86","Error := C! (valid For Submission)","",Error);
              MainFrm.DTTObj.AddToken("5E673F6C-F796-4576-8A12-C390E4DF1A86","FC9DC564-08C5-437A-B7FD-2983791E2184",1376256,"valid For Submission",v_VALIDFORSUBM.booleanValue());
              // Error is the negation of the check, so a survey that fails
              // validateSurveyForSubmission is rejected only when Reason is 2.
              Error.set(new IDVariant(!v_VALIDFORSUBM.booleanValue()));
              MainFrm.DTTObj.AddAssignNewValue("5E673F6C-F796-4576-8A12-C390E4DF1A86","5F72C454-ACDD-4E30-9419-870CD84B80B2",Error);
          } else {
              MainFrm.DTTObj.EnterElse("6932F635-A8A4-4D0F-84B1-A7CF1A7D340A","ELSE","","63E994CD-58F3-4312-AFCE-05E3DE767CF5");

              /* Assign */

              MainFrm.DTTObj.AddAssign("34B3C900-6CD5-4CF8-928C-AF19FA75C282","Skip := true","",Skip);
              MainFrm.DTTObj.AddToken("34B3C900-6CD5-4CF8-928C-AF19FA75C282","78B75DA3-DBDF-11D4-900E-726096000000",589824,"true",new IDVariant(-1L));
              // -1 is the value this code uses for true, matching the "true" token traced just
              // above.
              Skip.set(new IDVariant(-1L));
              MainFrm.DTTObj.AddAssignNewValue("34B3C900-6CD5-4CF8-928C-AF19FA75C282","7B962E90-2956-481B-8A7F-6343EEE518EC",Skip);
          }
          MainFrm.DTTObj.EndIfBlk("63E994CD-58F3-4312-AFCE-05E3DE767CF5");

          /* Exit */

          MainFrm.DTTObj.ExitProc("F7E2C204-264B-4F43-92A8-39A9C9BE71FB", "On Validate", "", TransCount, "Survey");
          return;
        } catch (Exception _e) {

            /* Exception */

            MainFrm.DTTObj.AddException("F7E2C204-264B-4F43-92A8-39A9C9BE71FB", "On Validate", "", _e);
            MainFrm.ErrObj.ProcError("Survey","OnValidate", _e);

          /* Exit */

          MainFrm.DTTObj.ExitProc("F7E2C204-264B-4F43-92A8-39A9C9BE71FB", "On Validate", "", TransCount, "Survey");
          return;
        }
    }

    /**
     * Runs the global OnInit before the survey-specific setup. Without a DocHelper it only logs a
     * message and goes on, so the survey still gets its date and cleanup.
     */
    public void OnInit() {
        int TransCount, ReturnStatus;
        TransCount = 0;
        ReturnStatus = 0;

        try {

          TransCount = 0;
          if (!MainFrm.DTTObj.EnterProc("397D3379-F62C-44A8-BE4F-7CADE34A089D", "On Init", "", TransCount, "Survey"))  return;

          /* Global OnInit event through the document helper */

          if (MainFrm.DocHelper != null) {
            MainFrm.DocHelper.OnInit(this);
          } else {
            MainFrm.DTTObj.AddMsg(2, "", 998, "Global event", "Global event OnInit not called. Missing DocumentHelper instance");
          }

          /* Assign */

          MainFrm.DTTObj.AddAssign("F010A9A6-303D-4B41-9A67-6EE5DDDC7461","Datetime := Today ()","",getDATETIME());
          // Only the day is stored, as given by IDL.Today().
          setDATETIME(IDL.Today());
          MainFrm.DTTObj.AddAssignNewValue("F010A9A6-303D-4B41-9A67-6EE5DDDC7461","DC2A9D26-75CC-40FE-AA98-9155A8D7C7D6",getDATETIME());

          /* SubProcedure */

          MainFrm.DTTObj.AddSubProc("89E28175-17B0-4A8A-A5B5-81D308668D10","Survey.Clean Up Structure","");
          CleanUpStructure();
          MainFrm.DTTObj.ExitProc("397D3379-F62C-44A8-BE4F-7CADE34A089D", "On Init", "", TransCount, "Survey");
          return;
        } catch (Exception _e) {

            /* Exception */

            MainFrm.DTTObj.AddException("397D3379-F62C-44A8-BE4F-7CADE34A089D", "On Init", "", _e);
            MainFrm.ErrObj.ProcError("Survey","OnInit", _e);

          /* Exit */

          MainFrm.DTTObj.ExitProc("397D3379-F62C-44A8-BE4F-7CADE34A089D", "On Init", "", TransCount, "Survey");
          return;
        }
    }

    /**
     * Runs only when the saved row was not an insert. A failure here is rethrown with an
     * "AfterSave - " prefix and the original exception as its cause.
     */
    public void AfterSave(IDVariant Cancel) {
        int TransCount, ReturnStatus;
        TransCount = 0;
        ReturnStatus = 0;
        try {
          TransCount = 0;
          if (!MainFrm.DTTObj.EnterProc("0F1598FF-948D-48A1-A55A-DA8796B3BCA9", "After Save", "", TransCount, "Survey"))  return;
          MainFrm.DTTObj.AddParameter("0F1598FF-948D-48A1-A55A-DA8796B3BCA9","055588D7-5AC8-40FA-93C4-C5959B4D5F19","Cancel",Cancel);

          /* IF */

          MainFrm.DTTObj.AddIf("B27E2BCB-7E09-46C9-A95A-2BAB1B8B5A42","IF C! (Inserted)","");

          if (!Inserted()) {
              MainFrm.DTTObj.EnterIf("B27E2BCB-7E09-46C9-A95A-2BAB1B8B5A42","IF C! (Inserted)","");

              /* Assign */

              MainFrm.DTTObj.AddAssign("ADB748BC-6BBE-485C-BFF4-1843CC29812C","Submitted := C! (Is Null (Submitdatetime))","",getSUBMITTED());
              MainFrm.DTTObj.AddToken("ADB748BC-6BBE-485C-BFF4-1843CC29812C","7B330512-7D2B-4F2D-8E07-E52734C4B7CF",1376256,"Submitdatetime",getSUBMITDATETI());
              // Submitted is derived, not edited: it is true exactly when Submitdatetime is
              // non-null.
              setSUBMITTED(new IDVariant(!IDL.IsNull(getSUBMITDATETI())));
              MainFrm.DTTObj.AddAssignNewValue("ADB748BC-6BBE-485C-BFF4-1843CC29812C","83733B83-1AC8-417A-A0B7-13AD87B0AFE4",getSUBMITTED());

              /* IF */

              MainFrm.DTTObj.AddIf("62305BB7-6B62-4802-BB4C-A6C8C91C930E","IF Submitted","");
              MainFrm.DTTObj.AddToken("62305BB7-6B62-4802-BB4C-A6C8C91C930E","83733B83-1AC8-417A-A0B7-13AD87B0AFE4",1376256,"Submitted",getSUBMITTED().booleanValue());

              if (getSUBMITTED().booleanValue()) {
                  MainFrm.DTTObj.EnterIf("62305BB7-6B62-4802-BB4C-A6C8C91C930E","IF Submitted","");

                  /* Assign */

                  MainFrm.DTTObj.AddAssign("C23EB275-40F7-4104-9B61-518DF5B94DD0","Matched Result Criteria := Survey Template.get Matching Criteria (Result)","",MATCRESUCRIT);
                  MainFrm.DTTObj.AddToken("C23EB275-40F7-4104-9B61-518DF5B94DD0","DC333ACF-E9C6-4EC4-9270-50BF0CA0E437",1376256,"Result",getRESULT());
                  // SURVEYTEMPLA must be set here, because it is dereferenced without a check.
                  MATCRESUCRIT = SURVEYTEMPLA.getMatchingCriteria(getRESULT());
                  MainFrm.DTTObj.AddAssignNewValue("C23EB275-40F7-4104-9B61-518DF5B94DD0","1A612CB0-CBBA-4867-8304-1AE903891A40",MATCRESUCRIT);

                  /* IF */

                  MainFrm.DTTObj.AddIf("D73E27DC-FA6B-460C-883F-EB98971AA01F","IF Matched Result Criteria","");
                  MainFrm.DTTObj.AddToken("D73E27DC-FA6B-460C-883F-EB98971AA01F","1A612CB0-CBBA-4867-8304-1AE903891A40",1376256,"Matched Result Criteria",MATCRESUCRIT != null);

                  // When no criteria match the result, the existing description and color are left
                  // unchanged.
                  if (MATCRESUCRIT != null) {
                      MainFrm.DTTObj.EnterIf("D73E27DC-FA6B-460C-883F-EB98971AA01F","IF Matched Result Criteria","");

                      /* Assign */

                      MainFrm.DTTObj.AddAssign("D96447F2-851F-4B63-A186-2A98B9B2965E","Result Description := Matched Result Criteria.Description","",getRESULTDESCRI());
                      // This check guards only the trace token. The assignment below is already
                      // inside the non-null block.
                      if(MATCRESUCRIT != null)
                      MainFrm.DTTObj.AddToken("D96447F2-851F-4B63-A186-2A98B9B2965E","1A612CB0-CBBA-4867-8304-1AE903891A40",1376256,"Matched Result Criteria.Description",MATCRESUCRIT.getDESCRIPTION());
                      setRESULTDESCRI(MATCRESUCRIT.getDESCRIPTION());
                  MainFrm.DTTObj.AddAssignNewValue("D96447F2-851F-4B63-A186-2A98B9B2965E","3D8C9E06-14C8-401B-BF01-D8FFCD334875",getRESULTDESCRI());

                      /* Assign */

                      MainFrm.DTTObj.AddAssign("AA6649B4-91D9-4969-B0EF-3ED49F522662","Color := Matched Result Criteria.Color","",getCOLOR());
                      if(MATCRESUCRIT != null)
                      MainFrm.DTTObj.AddToken("AA6649B4-91D9-4969-B0EF-3ED49F522662","1A612CB0-CBBA-4867-8304-1AE903891A40",1376256,"Matched Result Criteria.Color",MATCRESUCRIT.getCOLOR());
                      setCOLOR(MATCRESUCRIT.getCOLOR());
                  MainFrm.DTTObj.AddAssignNewValue("AA6649B4-91D9-4969-B0EF-3ED49F522662","AE721785-5387-4830-8963-3E74DBC1496C",getCOLOR());
                  }
                  MainFrm.DTTObj.EndIfBlk("D73E27DC-FA6B-460C-883F-EB98971AA01F");
              }
              MainFrm.DTTObj.EndIfBlk("62305BB7-6B62-4802-BB4C-A6C8C91C930E");

              /* SubProcedure */

              MainFrm.DTTObj.AddSubProc("0E8395FD-A115-43B3-A2E0-D5A789112748","Survey.Save Survey Decisions","save SurveyDecisions collection based on the selection in decision collection");
              // Decisions are saved before the links collection is reloaded, so the reload below
              // reads the rows just written.
              SaveSurveyDecisions();

              /* Assign */

              MainFrm.DTTObj.AddAssign("79295FDA-1226-44DB-B722-D6DDD4D307C8","Survey Decision Links.Loaded := false","reload surveydecisions collection ",SURVDECILINK.Loaded());
              MainFrm.DTTObj.AddToken("79295FDA-1226-44DB-B722-D6DDD4D307C8","78B75DA4-DBDF-11D4-900E-726096000000",589824,"false",new IDVariant(0L).booleanValue());
              // Marks the links collection as not loaded so it is filled again from the database
              // instead of keeping the in-memory copy.
              SURVDECILINK.set_Loaded(new IDVariant(0L).booleanValue());
              MainFrm.DTTObj.AddAssignNewValue("79295FDA-1226-44DB-B722-D6DDD4D307C8","F65F57E9-D86B-4D6D-AB4D-B772DE0A11CB",SURVDECILINK.Loaded());

              /* SubProcedure */

              MainFrm.DTTObj.AddSubProc("7A6990F3-CC22-4213-9CCF-7AB0BC769B16","Survey.Load Collection From DB","");
              MainFrm.DTTObj.AddParameter("7A6990F3-CC22-4213-9CCF-7AB0BC769B16","7A027A48-723D-4407-B8C8-9FAAB7A3D558","Collection",SURVDECILINK);
              LoadCollectionDirect(SURVDECILINK);

              /* SubProcedure */

              MainFrm.DTTObj.AddSubProc("799E9D84-C006-4EA2-865C-0B473EDDA9EC","Survey.Load Decisions And Select Used Ones","load decisions collection and select/unselect the decision based of Surveydecisions collection");
              // Must follow the reload, because the decision selection is based on the reloaded
              // Survey Decision Links.
              LoadDecisionsAndSelectUsedOnes();
          }
          MainFrm.DTTObj.EndIfBlk("B27E2BCB-7E09-46C9-A95A-2BAB1B8B5A42");

          /* Exit */

          MainFrm.DTTObj.ExitProc("0F1598FF-948D-48A1-A55A-DA8796B3BCA9", "After Save", "", TransCount, "Survey");
          return;

        } catch (Exception _e) {
            /* Exception */

          MainFrm.DTTObj.AddException("0F1598FF-948D-48A1-A55A-DA8796B3BCA9", "After Save", "", _e);

          /* Exit */

          MainFrm.DTTObj.ExitProc("0F1598FF-948D-48A1-A55A-DA8796B3BCA9", "After Save", "", TransCount, "Survey");

          throw new RuntimeException("AfterSave - " + _e.getMessage(), _e);
        }
    }

    /**
     * All work happens in the pre-save phase (Phase 0). Other phases only trace entry and exit.
     * Failures are rethrown with a "BeforeSave - " prefix, which aborts the save.
     */
    public void BeforeSave(IDVariant Skip,IDVariant Cancel,IDVariant Phase) {
        int TransCount, ReturnStatus;
        TransCount = 0;
        ReturnStatus = 0;
        try {
          TransCount = 0;
          if (!MainFrm.DTTObj.EnterProc("974779D6-7A48-4105-AFD8-F5A533C30A26", "Before Save", "", TransCount, "Survey"))  return;
          MainFrm.DTTObj.AddParameter("974779D6-7A48-4105-AFD8-F5A533C30A26","B622D91B-DC01-48B0-9C22-5AFB57B78FEF","Skip",Skip);
          MainFrm.DTTObj.AddParameter("974779D6-7A48-4105-AFD8-F5A533C30A26","05244FA4-402F-4BC6-B9BD-CEC117B1DDB1","Cancel",Cancel);
          MainFrm.DTTObj.AddParameter("974779D6-7A48-4105-AFD8-F5A533C30A26","CA03427A-064F-4A68-ABC3-8D66E5AA05B8","Phase",Phase);

          /* IF */

          MainFrm.DTTObj.AddIf("020E3FD9-E601-43B2-87CB-47C3A2C12916","IF Phase == Pre Save","");
          MainFrm.DTTObj.AddToken("020E3FD9-E601-43B2-87CB-47C3A2C12916","CA03427A-064F-4A68-ABC3-8D66E5AA05B8",1376256,"Phase",Phase);
          MainFrm.DTTObj.AddToken("020E3FD9-E601-43B2-87CB-47C3A2C12916","C876D8D4-1505-4C87-9D4A-D7B17C2F08D7",589824,"Pre Save",new IDVariant(0L));

          if (Phase.equals(new IDVariant(0L), true)) {
              MainFrm.DTTObj.EnterIf("020E3FD9-E601-43B2-87CB-47C3A2C12916","IF Phase == Pre Save","");

              /* IF */

              MainFrm.DTTObj.AddIf("E488A31C-2186-46FC-8B01-58C1365A6E71","IF Survey Template.Anonymous","");
              // This check guards only the trace token. The condition below dereferences
              // SURVEYTEMPLA unconditionally, so the template must be set before the pre-save
              // phase.
              if(SURVEYTEMPLA != null)
              MainFrm.DTTObj.AddToken("E488A31C-2186-46FC-8B01-58C1365A6E71","D1799C2F-692E-4792-A2B2-A282B0864F3B",1376256,"Survey Template.Anonymous",SURVEYTEMPLA.getANONYMOUS().booleanValue());

              if (SURVEYTEMPLA.getANONYMOUS().booleanValue()) {
                  MainFrm.DTTObj.EnterIf("E488A31C-2186-46FC-8B01-58C1365A6E71","IF Survey Template.Anonymous","");

                  /* Assign */

                  MainFrm.DTTObj.AddAssign("2CAF78A7-8841-436C-98B2-5CBE48D2DA7D","Recipient ID := C\"\"","",getRECIPIENTID());
                  // Anonymous surveys keep no recipient link. The ID is replaced by an empty
                  // IDVariant on every save, whether the row is an insert, an update or a delete.
                  setRECIPIENTID(new IDVariant());
                  MainFrm.DTTObj.AddAssignNewValue("2CAF78A7-8841-436C-98B2-5CBE48D2DA7D","FEF84DBC-BD6E-4585-A378-DEEDBD95E667",getRECIPIENTID());
              }
              MainFrm.DTTObj.EndIfBlk("E488A31C-2186-46FC-8B01-58C1365A6E71");

              /* IF */

              MainFrm.DTTObj.AddIf("E1A4141D-7097-4B96-9D43-9F39135049F7","IF Inserted","");

              if (Inserted()) {
                  MainFrm.DTTObj.EnterIf("E1A4141D-7097-4B96-9D43-9F39135049F7","IF Inserted","");

                  /* IF */

                  MainFrm.DTTObj.AddIf("0076B93A-F039-4005-B237-0D9F51BB72A1","IF Recipient","");
                  MainFrm.DTTObj.AddToken("0076B93A-F039-4005-B237-0D9F51BB72A1","337E3B71-5B22-4128-9C63-C6B4AC07684F",1376256,"Recipient",RECIPIENT != null);

                  // The recipient is written in the pre-save phase, before this survey row itself
                  // is inserted. Inserts without a RECIPIENT object skip this step.
                  if (RECIPIENT != null) {
                      MainFrm.DTTObj.EnterIf("0076B93A-F039-4005-B237-0D9F51BB72A1","IF Recipient","");

                      /* SubProcedure */

                      MainFrm.DTTObj.AddSubProc("D941F725-2505-4CC7-92E8-0DF2597F7CB5","Recipient.Save To DB","");
                      MainFrm.DTTObj.AddParameter("D941F725-2505-4CC7-92E8-0DF2597F7CB5","495AF811-CD59-4CCD-B265-08FDD0353E8D","Children Level",new IDVariant(0L));
                      // Children Level is passed as 0.
                      RECIPIENT.SaveToDB(new IDVariant(0L).intValue());
                  }
                  MainFrm.DTTObj.EndIfBlk("0076B93A-F039-4005-B237-0D9F51BB72A1");
              } else {
                  /* ELSE IF */

              MainFrm.DTTObj.AddIf("6707D141-0DB0-49DC-B55C-1770CFD0209D","ELSE IF Deleted","");

                  // Deletion handling also runs before the row is removed, while its data is still
                  // available to handleDeletions.
                  if (Deleted()) {
                      MainFrm.DTTObj.EnterIf("6707D141-0DB0-49DC-B55C-1770CFD0209D","ELSE IF Deleted","");

                  /* SubProcedure */

                  MainFrm.DTTObj.AddSubProc("77ED2F2D-1F12-4AED-B6AC-B4E38D6142CD","Survey.handle Deletions","");
                  handleDeletions();
                  }
                  MainFrm.DTTObj.EndIfBlk("6707D141-0DB0-49DC-B55C-1770CFD0209D");
              }
                  MainFrm.DTTObj.EndIfBlk("E1A4141D-7097-4B96-9D43-9F39135049F7");
          }
          MainFrm.DTTObj.EndIfBlk("020E3FD9-E601-43B2-87CB-47C3A2C12916");

          /* Exit */

          MainFrm.DTTObj.ExitProc("974779D6-7A48-4105-AFD8-F5A533C30A26", "Before Save", "", TransCount, "Survey");
          return;
        } catch (Exception _e) {

            /* Exception */

          MainFrm.DTTObj.AddException("974779D6-7A48-4105-AFD8-F5A533C30A26", "Before Save", "", _e);

          /* Exit */

          MainFrm.DTTObj.ExitProc("974779D6-7A48-4105-AFD8-F5A533C30A26", "Before Save", "", TransCount, "Survey");

          throw new RuntimeException("BeforeSave - " + _e.getMessage(), _e);
        }
    }
}
