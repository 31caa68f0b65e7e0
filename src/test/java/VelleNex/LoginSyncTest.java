/*
 * Checks what the login done by Program.start sets up for synchronisation, namely the sync
 * settings, the sync timer and the stamp of the sync run, and how server mode changes the timer
 * and new decisions.
 */
package VelleNex;

import static org.junit.jupiter.api.Assertions.*;

import com.progamma.IDCachedRowSet;
import com.progamma.IDVariant;
import host.Host;
import org.junit.jupiter.api.Test;

class LoginSyncTest
{
	@Test
	void loginLoadsSyncSettingsAndTheTimerStampsTheSync() throws Exception
	{
		Host h = Program.start();
		MyWebEntryPoint app = h.App;
		assertEquals(1, app.UserRole().intValue());
		assertNotNull(app.SYNCSETTING);
		assertTrue(app.TimerObj.Enabled(MyGlb.TIM_SYNCFROMTEMP));
		// One sync has already run by the time the start returns, and it stamped the settings row
		// checked below.
		assertEquals(1, app.SyncObject.Syncs);
		IDCachedRowSet rs = app.CustomQualibusObject.DBO().OpenRS(new StringBuffer("select * from QSU_SYNC_SETTINGS"));
		rs.MoveNext();
		assertEquals(1, rs.RowCount());
		assertEquals(0, rs.Get("SYNCSETTINSERVERMODE").intValue());
		assertEquals(app.SYNCSETTING.getSYNCSERVEURL().stringValue(), app.SyncObject.ServerURL);
		assertFalse(rs.Get("SYNCSETTILASTSYNCEON").isNull());
		h.Stop();
	}

	@Test
	void inServerModeTheTimerIsOffAndNewSyncedDocumentsAreMarkedAsTemplates() throws Exception
	{
		Host h = Program.start();
		MyWebEntryPoint app = h.App;
		Decision d = new Decision(app, app.IMDB);
		d.Init();
		assertEquals(0, d.getTEMPLATE().intValue());
		// The new server mode is saved and then read by a second Login, after which the timer is
		// off and new decisions get TEMPLATE -1.
		app.SYNCSETTING.setSERVERMODE(new IDVariant(-1L));
		assertTrue(app.SYNCSETTING.SaveToDB());
		assertTrue(app.Login(new IDVariant(1)));
		assertFalse(app.TimerObj.Enabled(MyGlb.TIM_SYNCFROMTEMP));
		d = new Decision(app, app.IMDB);
		d.Init();
		assertEquals(-1, d.getTEMPLATE().intValue());
		h.Stop();
	}
}
