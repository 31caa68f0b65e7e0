// Stand-in for the NESToolbox temporal expression factory (NESToolbox.TEFactory): it rebuilds an
// expression from the JSON its toJson gave.
package NESToolbox;

import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import org.json.JSONObject;

public class TEFactory
{
	public static TemporalExpression createFromJson(IDVariant json, MyWebEntryPoint MF, IMDBObj IMDB)
	{
		JSONObject j = new JSONObject(json.stringValue());
		String type = j.optString("type", "recurrence");
		if (type.equals("recurrence"))
			return RecurrenceTE.fromJson(j);
		throw new IllegalArgumentException("Unknown temporal expression type \"" + type + "\"");
	}
}
