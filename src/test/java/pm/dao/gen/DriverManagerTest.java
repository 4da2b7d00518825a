/*
 * Drives the driver manager dialog end to end, then checks what the driver store reads back from
 * disk. The settings file in the user's home is deleted and the store reloaded first, so saved
 * drivers from earlier runs do not carry in. The test then browses a jar for PostgreSQL, adds a
 * MariaDB driver through the add dialog, deletes the Mckoi entry and confirms with OK. Reopening
 * the store afterwards shows which of these edits were written out.
 */
package pm.dao.gen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.velvelor.ui.AddDriverDialog;
import com.velvelor.ui.DriverDialog;

import java.io.File;
import java.util.List;

import javax.swing.JList;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

import vo.dao.com.JDBCDriverConnectionDetailStore;

public class DriverManagerTest {

	@Test
	public void driverManagerKeepsTheBrowsedJarAndTheAddedDriverAfterARestart() throws Exception {
		final DAOMain main = TestSupport.mainWindow();
		final JDBCDriverConnectionDetailStore store = JDBCDriverConnectionDetailStore.getInstance();
		new File(System.getProperty("user.home"), "DAO-Generator.settings").delete();
		store.openJDBCDriverConnectionDetail();

		// The action is queued on the event thread rather than run here, so the test thread is
		// free to wait for the dialog and work it.
		SwingUtilities.invokeLater(() -> main.getDriverManagerAction().actionPerformed(null));
		DriverDialog dialog = TestSupport.showing(DriverDialog.class);
		final JList list = TestSupport.find(dialog, JList.class).get(0);
		final List<JTextField> fields = TestSupport.find(dialog, JTextField.class);
		final JTextArea jars = TestSupport.find(dialog, JTextArea.class).get(0);
		// The text fields are found by order: as the asserts show, index 1 holds the driver class
		// and index 2 the URL template.
		TestSupport.onEdt(() -> list.setSelectedValue("PostgreSQL", true));
		assertEquals("org.postgresql.Driver", fields.get(1).getText());
		assertEquals("jdbc:postgresql://(host):(port)/(database)", fields.get(2).getText());
		assertEquals("", jars.getText());

		final String pgJar = TestSupport.driverJar("postgresql");
		TestSupport.clickButton(dialog, "Browse");
		TestSupport.chooseFile(new File(pgJar));
		// The jar path shows up in the text area asynchronously after the chooser closes, so the
		// test waits for it instead of asserting at once.
		TestSupport.waitFor(() -> pgJar.equals(jars.getText()));

		TestSupport.clickButton(dialog, "Add");
		final AddDriverDialog add = TestSupport.showing(AddDriverDialog.class);
		final String mariadbJar = TestSupport.driverJar("mariadb-java-client");
		TestSupport.onEdt(() -> {
			List<JTextField> addFields = TestSupport.find(add, JTextField.class);
			addFields.get(0).setText("MariaDB");
			addFields.get(1).setText("org.mariadb.jdbc.Driver");
			addFields.get(2).setText("jdbc:mariadb://(host):(port)/(database)");
			TestSupport.find(add, JTextArea.class).get(0).setText(mariadbJar);
		});
		TestSupport.clickButton(add, "OK");
		// A successful OK in the add dialog leaves the new entry selected in the list, and its jar
		// appears in the main dialog's text area.
		TestSupport.waitFor(() -> "MariaDB".equals(list.getSelectedValue()));
		assertEquals(mariadbJar, jars.getText());
		TestSupport.onEdt(() -> list.setSelectedValue("Mckoi", true));
		TestSupport.clickButton(dialog, "Delete");
		// An emptied first field marks that Delete has been carried out before the dialog is
		// confirmed.
		TestSupport.waitFor(() -> fields.get(0).getText().isEmpty());
		TestSupport.clickButton(dialog, "OK");
		TestSupport.waitFor(() -> !dialog.isShowing());

		// Reading the store again after the dialog closed checks what was saved, not what the
		// dialog holds in memory.
		store.openJDBCDriverConnectionDetail();
		assertEquals(pgJar, store.getJARFilePath("org.postgresql.Driver"));
		assertEquals(mariadbJar, store.getJARFilePath("org.mariadb.jdbc.Driver"));
		assertEquals(11, store.getAllDriverDetails().size());
		assertEquals("", store.getJARFilePath("com.mckoi.JDBCDriver"));
		assertFalse(java.util.Arrays.asList(store.getAllURL()).contains(""));
	}
}
