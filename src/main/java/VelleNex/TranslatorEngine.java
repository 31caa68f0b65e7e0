package VelleNex;

import com.progamma.IDCachedRowSet;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.IDDocument;

// Texts of documents in the session's language
public class TranslatorEngine
{
	// The text of the document's specific property (its title when the code is empty) in the
	// session's language, from QSU_TRANSLATION; the document's own text when there is no translation
	public static IDVariant GetTranslation(IDDocument doc, IDVariant specificPropertyCode, MyWebEntryPoint MainFrm, IMDBObj IMDB)
	{
		try
		{
			// The document's ID property, or its key when its metadata names none (a Qapp data row),
			// as text like the stored IDs
			IDVariant docId = new IDVariant(doc.GetPropByIndex(doc.KeyIndex()).stringValue());
			IDCachedRowSet rs = MainFrm.CustomQualibusObject.DBO().Query("select TRANSLATION1 from QSU_TRANSLATION where TRANORISTRID = ? and TRANSLLANGUA = ? and coalesce(TRANSPECPROP, '') = ?", docId, MainFrm.Language, specificPropertyCode);
			if (!rs.EOF() && !rs.Get("TRANSLATION1").isNull())
				return rs.Get("TRANSLATION1");
			if (specificPropertyCode.stringValue().isEmpty())
				return doc.GetPropByIndex(doc.GetPropertyIndex("TITLE", true, false, false, true));
			if (doc instanceof Configuration)
				return ((Configuration)doc).getSpecPropertyValue(specificPropertyCode);
			return ((Surveytemplate)doc).getSpecificPropertyOriginalValue(specificPropertyCode);
		}
		catch (Exception e)
		{
			MainFrm.ErrObj.ProcError("TranslatorEngine", "GetTranslation", e);
			return new IDVariant();
		}
	}
}
