/*
 * Checks the connect dialog against a PostgreSQL server by driving the real Swing window: opening,
 * filling, connecting, failing and disconnecting. It also checks that MariaDB connects through
 * driver jars that are not on the class path, and that the settings file keeps drivers and
 * connections through a save and a reload. The helpers open the dialog through the main window's
 * action, fill the input panel on the event thread and check the status labels.
 */
package pm.dao.gen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.velvelor.importer.ConnectionManager;
import com.velvelor.ui.DBConnectionDialog;
import com.velvelor.ui.InputPanelLeft;

import java.sql.Connection;

import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.Test;

import vo.dao.com.ConnectionDetail;
import vo.dao.com.JDBCDriverConnectionDetailStore;

public class ConnectionTest {

	static InputPanelLeft openDialog(final DAOMain main, final String name, final String password) throws Exception {
		// invokeLater runs the action on the event thread without blocking the test thread, which
		// then looks up the shown dialog.
		SwingUtilities.invokeLater(() -> main.getConnectDBAction().actionPerformed(null));
		TestSupport.showing(DBConnectionDialog.class);
		final InputPanelLeft panel = InputPanelLeft.getInstance();
		// Swing components are changed and clicked only on the event thread.
		TestSupport.onEdt(() -> {
			panel.getConnectionNameCombo().setSelectedItem(name);
			panel.getDriverClassNameText().setText("org.postgresql.Driver");
			panel.getURLText().setText(TestSupport.pgUrl());
			panel.getUserIdText().setText(TestSupport.setting("pg.user", "daotest"));
			panel.getPasswordText().setText(password);
			panel.getConnectButton().doClick();
		});
		return panel;
	}

	static void closeDialog() throws Exception {
		TestSupport.clickButton(TestSupport.showing(DBConnectionDialog.class), "Close");
		TestSupport.flush();
	}

	static boolean statusShows(DAOMain main, String text) {
		// Looks for a label in the down panel whose text equals the given text exactly.
		for (JLabel label : TestSupport.find(main.getDownPanel(), JLabel.class)) {
			if (text.equals(label.getText())) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void connectDialogConnectsWithTheRegisteredJarThenDisconnects() throws Exception {
		final DAOMain main = TestSupport.mainWindow();
		TestSupport.registerJar("org.postgresql.Driver", TestSupport.driverJar("postgresql"));
		final InputPanelLeft panel = openDialog(main, "pg-test", TestSupport.setting("pg.password", "daotest"));
		// The test waits for both the enabled Disconnect button and the enabled import action
		// before checking that the connection is up.
		TestSupport.waitFor(() -> panel.getDisconnectButton().isEnabled() && main.getImportSchemaAction().isEnabled());
		assertTrue(ConnectionManager.getInstance().isConnected());
		assertTrue(statusShows(main, "Connected to pg-test"));
		// The connection is stored under the name typed into the combo, with the URL that was
		// entered.
		assertEquals(TestSupport.pgUrl(), JDBCDriverConnectionDetailStore.getInstance().getConnectionDetail("pg-test").getURL());

		// Disconnecting must close the connection, reset the status text and disable importing
		// again.
		TestSupport.onEdt(() -> panel.getDisconnectButton().doClick());
		TestSupport.flush();
		assertFalse(ConnectionManager.getInstance().isConnected());
		assertTrue(statusShows(main, "Not connected to any database."));
		assertFalse(main.getImportSchemaAction().isEnabled());
		closeDialog();
	}

	@Test
	public void wrongPasswordOrEmptyFieldsAreReportedAndTheDialogStaysUsable() throws Exception {
		final DAOMain main = TestSupport.mainWindow();
		TestSupport.registerJar("org.postgresql.Driver", TestSupport.driverJar("postgresql"));
		final InputPanelLeft panel = openDialog(main, "pg-wrong", "not-the-password");
		// The server's authentication error is expected to show in the console text.
		TestSupport.waitFor(() -> main.getDownPanel().getTextComponent().getText().contains("password authentication failed"));
		// After the failure the dialog must be usable again: Connect and the password field
		// enabled, Disconnect disabled.
		TestSupport.waitFor(() -> panel.getConnectButton().isEnabled());
		assertFalse(ConnectionManager.getInstance().isConnected());
		assertTrue(panel.getPasswordText().isEnabled());
		assertFalse(panel.getDisconnectButton().isEnabled());

		TestSupport.onEdt(() -> {
			// Clearing the connection name and the console lets the empty-field check be tested on
			// its own.
			panel.getConnectionNameCombo().setSelectedItem(null);
			main.getDownPanel().getTextComponent().setText("");
		});
		TestSupport.clickButton(panel, "Connect");
		// The empty-field check opens a "Message" dialog that must be closed before the console is
		// checked.
		TestSupport.clickButton(TestSupport.dialog("Message"), "Ok");
		TestSupport.flush();
		TestSupport.flush();
		assertTrue(TestSupport.console(main, "Enter all values to connect."));
		// The empty fields must be reported as a message only, with no exception text in the
		// console.
		assertFalse(TestSupport.console(main, "Exception"));
		closeDialog();
	}

	@Test
	public void mariadbConnectsThroughTheJarOfEitherDriverOnly() throws Exception {
		TestSupport.mainWindow();
		try {
			// If this class loads, the driver is on the class path, so the jar loading would not
			// be tested and the test fails.
			Class.forName("org.mariadb.jdbc.Driver");
			throw new AssertionError("drivers must not be on the class path");
		} catch (ClassNotFoundException expected) {
		}
		// Both connections go to the same server, once through the MariaDB driver jar and once
		// through the MySQL driver jar, and each reports its own product name.
		Connection connection = TestSupport.connect("org.mariadb.jdbc.Driver", TestSupport.driverJar("mariadb-java-client"),
				TestSupport.mariadbUrl("mariadb"), "mariadb");
		assertEquals("MariaDB", connection.getMetaData().getDatabaseProductName());
		connection = TestSupport.connect("com.mysql.cj.jdbc.Driver", TestSupport.driverJar("mysql-connector-j"),
				TestSupport.mariadbUrl("mysql"), "mariadb");
		assertEquals("MySQL", connection.getMetaData().getDatabaseProductName());
		// Closes the connection this test opened.
		ConnectionManager.getInstance().closeConnection();
	}

	@Test
	public void driversAndConnectionsSurviveASaveAndReloadOfTheSettingsFile() throws Exception {
		JDBCDriverConnectionDetailStore store = JDBCDriverConnectionDetailStore.getInstance();
		// Two jar paths separated by ";" must come back as one unchanged string.
		TestSupport.registerJar("org.postgresql.Driver", "/drivers/a.jar;/drivers/b.jar");
		ConnectionDetail saved = new ConnectionDetail();
		saved.setConnectionName("saved");
		saved.setURL("jdbc:postgresql://localhost:5432/saved");
		saved.setDriverClass("org.postgresql.Driver");
		saved.setUserID("someone");
		store.addConnectionDetail("saved", saved);
		// The settings file now holds this state, and the reload below is checked against it.
		store.saveJDBCDriverConnectionDetail();

		// These changes are made only in memory after the save.
		store.addConnectionDetail("unsaved", new ConnectionDetail());
		TestSupport.registerJar("org.postgresql.Driver", "/drivers/changed.jar");
		// Reloading replaces the maps in memory, so the two changes above are lost.
		store.openJDBCDriverConnectionDetail();
		assertEquals("/drivers/a.jar;/drivers/b.jar", store.getJARFilePath("org.postgresql.Driver"));
		assertEquals("someone", store.getConnectionDetail("saved").getUserID());
		assertEquals("jdbc:postgresql://localhost:5432/saved", store.getConnectionDetail("saved").getURL());
		// A connection that was added after the save is not found after the reload.
		assertNull(store.getConnectionDetail("unsaved"));
		// An unknown driver class gives "", not null.
		assertEquals("", store.getJARFilePath("no.such.Driver"));
	}
}
