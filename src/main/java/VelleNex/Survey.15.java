package VelleNex;

import QappCore.QappData;
import QappCore.QappWeb;

import com.progamma.GUID;
import com.progamma.IDCachedRowSet;
import com.progamma.IDL;
import com.progamma.IDVariant;
import com.progamma.doc.IDDocument;

public class Survey extends IDDocument {
    /**
     * Supplies the trace (DTTObj), error reporting (ErrObj), the Qapp core objects and the
     * Qualibus database used by the save below.
     */
    private MyWebEntryPoint MainFrm;

    /**
     * Must be set before SaveSubmissionQappData runs, because its ID, type and Qualibus ID are
     * read there.
     */
    public Recipient RECIPIENT = null;
    /**
     * Must be set before saving; its title becomes the Qapp Data detail.
     */
    public SurveyEdition EDITION = null;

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
            // QAPPWEB must be non-null here. The check at line 57 only skips the trace token, and
            // a null throws into the catch block.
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
            // case the object built at line 66 is discarded. Otherwise the fresh object is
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
            // Stamped with the time of submission, which overwrites any date on a reused record.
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
}
