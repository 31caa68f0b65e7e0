// Stand-in for the Devextreme pie chart controller (Devextreme.PieChartDataController): it holds
// the slices and the title it is given and gives them as JSON for the chart in the browser:
// getDataSourceJson() [{"argument":label,"value":n},...] and getOptionsJson().
package Devextreme;

import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import org.json.JSONArray;
import org.json.JSONObject;

public class PieChartDataController
{
	private final JSONArray slices = new JSONArray();
	private String title = "";

	public static PieChartDataController create(MyWebEntryPoint MF, IMDBObj IMDB)
	{
		return new PieChartDataController();
	}

	/** One slice: its label and its value. */
	public void addData(IDVariant label, IDVariant value)
	{
		slices.put(new JSONObject().put("argument", label.stringValue()).put("value", value.isNumber() ? value.toObject() : value.doubleValue()));
	}

	/** The title, as HTML text. */
	public void setTitle(IDVariant html) { title = html.stringValue(); }

	public String getDataSourceJson()
	{
		return slices.toString();
	}

	public String getOptionsJson()
	{
		return new JSONObject().put("title", title).put("series", new JSONObject().put("argumentField", "argument").put("valueField", "value")).toString();
	}
}
