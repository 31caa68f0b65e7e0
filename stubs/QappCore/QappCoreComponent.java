// Stand-in for the application's QappCore component object (the type of
// MyWebEntryPoint.QappCoreObject): the component's frame and in-memory database.
package QappCore;

import com.progamma.IMDBObj;
import java.util.Properties;

public class QappCoreComponent
{
	public QappCoreFrame MainFrm;
	public IMDBObj IMDB;

	// The component over the application's settings, storing its tables in the database at this JDBC URL
	public QappCoreComponent(Properties settings, String dbUrl)
	{
		MainFrm = new QappCoreFrame(settings, dbUrl);
		IMDB = MainFrm.IMDB;
	}
}
