package VelleNex;

// Indexes of the in-memory database tables and fields
public class IMDBDef1
{
	// Table "Settings"
	public static final int TBL_SETTINGS = 1;
	// Field "Setting Value Email Question Expected Text": the text of the question whose answer is
	// the e-mail address of an anonymous survey
	public static final int FLD_SETTINGS_SEVAEMQUEXTE = 1;
}
