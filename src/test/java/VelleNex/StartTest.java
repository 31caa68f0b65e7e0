/*
 * Checks that a started host answers on its root URL and that kiosk themes are found under the
 * real path, set, and sent to the client as scripts to load.
 */
package VelleNex;

import static org.junit.jupiter.api.Assertions.*;

import com.progamma.IDVariant;
import com.progamma.is.IDPanel;
import host.Host;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import org.junit.jupiter.api.Test;

class StartTest
{
	@Test
	void theStartedProgramAnswersOnLocalhost() throws Exception
	{
		Host h = Program.start();
		HttpResponse<String> r = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(h.App.AppUrl)).build(), HttpResponse.BodyHandlers.ofString());
		assertEquals(200, r.statusCode());
		assertTrue(r.body().startsWith("Survey module running"));
		h.Stop();
	}

	@Test
	void kioskThemesAreFoundSetAndSentToTheClient() throws Exception
	{
		Host h = Program.start();
		// Themes are read from kioskcss/themes under the app's RealPath, so the test writes its
		// two CSS files there.
		Path themes = Paths.get(h.App.RealPath, "kioskcss", "themes");
		Files.createDirectories(themes);
		Files.writeString(themes.resolve("blue.css"), "body{}");
		Files.writeString(themes.resolve("green.css"), "body{}");
		CustomThemeManager m = new CustomThemeManager(h.App, h.App.IMDB);
		IDPanel panel = new IDPanel();
		assertEquals(0, m.findAvailableThemes(panel, new IDVariant(3)));
		// Each CSS file gives a name=value entry, with the file name without its extension on both
		// sides, in value list 3 of the panel.
		assertEquals(java.util.List.of("blue=blue", "green=green"), panel.ValueLists.get(3));
		assertEquals(0, m.findAvailableThemes(null, new IDVariant(0)));	// a new scan without a panel refills the earlier one
		assertEquals(java.util.List.of("blue=blue", "green=green"), panel.ValueLists.get(3));
		assertEquals(0, m.SetTheme(new IDVariant("blue")));
		assertEquals(0, m.loadKioskCss());
		// The base kiosk CSS is queued before the chosen theme's file.
		assertEquals(java.util.List.of("*RD3_Glb.LoadJsCssFile('kioskcss/kiosk.css');", "*RD3_Glb.LoadJsCssFile('kioskcss/themes/blue.css');"), h.App.ClientScripts);
		h.Stop();
	}
}
