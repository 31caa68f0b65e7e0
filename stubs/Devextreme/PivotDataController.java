// Stand-in for the Devextreme pivot chart controller (Devextreme.PivotDataController): it holds
// the data rows, the pivot fields and the chart options it is given, and gives them as JSON for
// the chart in the browser: getDataSourceJson() {"fields":[...],"store":[rows]} and getOptionsJson().
package Devextreme;

import com.progamma.IDL;
import com.progamma.IDMap;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;

public class PivotDataController
{
	public final List<IDMap> Rows = new ArrayList<>();
	public final List<JSONObject> Fields = new ArrayList<>();
	private String chartType = "", palette = "", paletteExtensionMode = "";
	private IDMap title, argumentAxis, legend;

	public static PivotDataController create(MyWebEntryPoint MF, IMDBObj IMDB)
	{
		return new PivotDataController();
	}

	public void addData(IDMap row)
	{
		Rows.add(row);
	}

	/**
	 * One pivot field. The application passes "" for groupName and groupInterval and true (-1)
	 * for visible; the names of those three are this stand-in's.
	 */
	public void addField(IDVariant caption, IDVariant width, IDVariant dataField, IDVariant area, IDVariant sortBy, IDVariant dataType, IDVariant groupName, IDVariant groupInterval, IDVariant visible, IDVariant summaryType, IDVariant format)
	{
		JSONObject f = new JSONObject();
		f.put("caption", caption.stringValue());
		if (width.intValue() > 0) f.put("width", width.intValue());
		f.put("dataField", dataField.stringValue());
		f.put("area", area.stringValue());
		if (!sortBy.stringValue().isEmpty()) f.put("sortBy", sortBy.stringValue());
		if (!dataType.stringValue().isEmpty()) f.put("dataType", dataType.stringValue());
		if (!groupName.stringValue().isEmpty()) f.put("groupName", groupName.stringValue());
		if (!groupInterval.stringValue().isEmpty()) f.put("groupInterval", groupInterval.stringValue());
		f.put("visible", visible.booleanValue());
		if (!summaryType.stringValue().isEmpty()) f.put("summaryType", summaryType.stringValue());
		if (!format.stringValue().isEmpty()) f.put("format", format.stringValue());
		Fields.add(f);
	}

	public void setChartType(IDVariant type) { chartType = type.stringValue(); }
	public void setTitle(IDMap t) { title = t; }
	public void setArgumentAxis(IDMap a) { argumentAxis = a; }
	public void setPalette(IDVariant name, IDVariant extensionMode) { palette = name.stringValue(); paletteExtensionMode = extensionMode.stringValue(); }
	public void setLegend(IDMap l) { legend = l; }

	public String getDataSourceJson()
	{
		JSONArray store = new JSONArray();
		for (IDMap r : Rows)
			store.put(new JSONObject(IDL.JSON_Stringify(r)));
		return new JSONObject().put("fields", new JSONArray(Fields)).put("store", store).toString();
	}

	public String getOptionsJson()
	{
		JSONObject o = new JSONObject();
		if (!chartType.isEmpty()) o.put("commonSeriesSettings", new JSONObject().put("type", chartType));
		if (title != null) o.put("title", new JSONObject(IDL.JSON_Stringify(title)));
		if (argumentAxis != null) o.put("argumentAxis", new JSONObject(IDL.JSON_Stringify(argumentAxis)));
		if (!palette.isEmpty()) o.put("palette", palette);
		if (!paletteExtensionMode.isEmpty()) o.put("paletteExtensionMode", paletteExtensionMode);
		if (legend != null) o.put("legend", new JSONObject(IDL.JSON_Stringify(legend)));
		return o.toString();
	}
}
