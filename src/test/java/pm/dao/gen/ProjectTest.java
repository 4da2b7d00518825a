/*
 * End-to-end tests of the project lifecycle in the running main window: creating a project through
 * the New Project dialog, saving, closing, reopening, Save As, a save that fails, and opening a
 * file that is not a project. Each test starts from TestSupport.mainWindow, which brings the
 * shared window back to no project. Modal dialogs are driven by queuing the action that opens them
 * with invokeLater, then polling for the dialog or file chooser from the test thread. Results are
 * checked through the ProjectDataStore and SaveStatus singletons, the enabled actions, the title
 * and the console text.
 */
package pm.dao.gen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.velvelor.importer.ConnectionManager;
import com.velvelor.ui.NewProject;
import com.velvelor.ui.TreePanel;
import com.velvelor.ui.TreeSplitPanelHolder;
import com.velvelor.ui.UpperBeginingPanel;

import java.io.File;
import java.io.FileWriter;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

import vo.dao.com.ClassProperty;
import vo.dao.com.ProjectDataStore;
import vo.dao.com.SaveStatus;

public class ProjectTest {

	/**
	 * Builds a path under the user's home with a nanoTime suffix, so each call gives a folder that
	 * no earlier run or test has used; nothing is created on disk.
	 */
	static File folder(String name) {
		return new File(System.getProperty("user.home"), "projects/" + name + "-" + System.nanoTime());
	}

	/**
	 * The text of the first label found depth first, which for the message and confirm dialogs
	 * used here is the shown message.
	 */
	static String label(JDialog dialog) {
		return TestSupport.find(dialog, JLabel.class).get(0).getText();
	}

	/** Imports the PostgreSQL test schema and renames the class and a field of customer */
	static void importAndEdit(DAOMain main) throws Exception {
		// Recreates the four test tables before the import, so the customer columns match the
		// index-based edits below.
		TestSupport.createSchema(TestSupport.connectPostgresql(), true);
		TestSupport.importSchema(main);
		TestSupport.selectTable("customer");
		// Text fields in TableDetail order: index 0 is the class name and index 3 is the field
		// name of the name column, since 1 and 2 belong to id.
		final List<JTextField> fields = TestSupport.find(ProjectDataStore.getInstance().getTableDetail(), JTextField.class);
		// The edits run on the event thread; type also sends a key release, which is what marks
		// the project dirty, as checked just below.
		TestSupport.onEdt(() -> {
			TestSupport.type(fields.get(0), "Client");
			TestSupport.type(fields.get(3), "fullName");
		});
		assertTrue(SaveStatus.isDirty());
	}

	/** Clicks OK in New Project, closes the message it shows, and checks that no project was opened */
	static void assertRefused(NewProject dialog, String message) throws Exception {
		// clickButton queues the click, because a refusal opens a modal message box that would
		// otherwise block the test thread.
		TestSupport.clickButton(dialog, "OK");
		final JDialog box = TestSupport.dialog("Message");
		assertEquals(message, label(box));
		// Disposing the box ends its modal loop, so New Project can take the next attempt.
		TestSupport.onEdt(() -> box.dispose());
		assertTrue(dialog.isShowing());
		assertNull(ProjectDataStore.getInstance().getProjectDetails());
	}

	@Test
	public void newProjectRefusesAnEmptyNameOrAFolderThatCannotBeCreatedThenCreatesTheFolder() throws Exception {
		final DAOMain main = TestSupport.mainWindow();
		final File folder = folder("new");
		// New Project is modal, so its action is queued and showing polls until the dialog
		// appears.
		SwingUtilities.invokeLater(() -> main.getNewAction().actionPerformed(null));
		final NewProject dialog = TestSupport.showing(NewProject.class);
		// Index 0 is the project name and index 1 the project folder.
		final List<JTextField> fields = TestSupport.find(dialog, JTextField.class);
		TestSupport.onEdt(() -> fields.get(1).setText(folder.getPath()));
		// The folder is set but the name is left empty, which gives the first refusal.
		assertRefused(dialog, "Please enter the project name");

		// blocker becomes a plain file, so no folder can be created inside it; this gives the
		// second refusal even though the name is valid.
		final File blocker = folder("blocker");
		blocker.getParentFile().mkdirs();
		new FileWriter(blocker).close();
		TestSupport.onEdt(() -> {
			fields.get(0).setText("demo");
			fields.get(1).setText(new File(blocker, "sub").getPath());
		});
		assertRefused(dialog, "The project folder cannot be created");

		TestSupport.onEdt(() -> fields.get(1).setText(folder.getPath()));
		TestSupport.clickButton(dialog, "OK");
		// The Save, Close and Connect actions turning on shows that the project was opened after
		// the dialog closed.
		TestSupport.waitFor(() -> main.getSaveAction().isEnabled() && main.getCloseAction().isEnabled() && main.getConnectDBAction().isEnabled());
		assertFalse(dialog.isShowing());
		assertTrue(folder.isDirectory());
		assertEquals("DAO-Generator demo", main.getTitle());
	}

	@Test
	public void savedProjectOpensAgainWithItsEdits() throws Exception {
		final DAOMain main = TestSupport.mainWindow();
		File folder = folder("saved");
		TestSupport.newProject(main, "saved", folder);
		importAndEdit(main);
		// Save writes the project name plus .project into the project folder and clears the dirty
		// flag.
		TestSupport.onEdt(() -> main.getSaveAction().actionPerformed(null));
		File file = new File(folder, "saved.project");
		assertTrue(file.isFile());
		assertFalse(SaveStatus.isDirty());
		assertTrue(TestSupport.console(main, "Project is saved successfully."));

		TestSupport.onEdt(() -> main.getCloseAction().actionPerformed(null));
		// Lets the updates queued by Close run before the store and the layout are checked.
		TestSupport.flush();
		assertNull(ProjectDataStore.getInstance().getSchema());
		assertTrue(main.getSplitPane().getTopComponent() instanceof UpperBeginingPanel);
		assertFalse(ConnectionManager.getInstance().isConnected());
		assertFalse(main.getSaveAction().isEnabled() || main.getDaoGenAction().isEnabled());

		// Open shows a modal file chooser, so it is queued and chooseFile picks the saved file
		// from the test thread.
		SwingUtilities.invokeLater(() -> main.getOpenAction().actionPerformed(null));
		TestSupport.chooseFile(file);
		TestSupport.waitFor(() -> main.getDaoGenAction().isEnabled());
		assertEquals("DAO-Generator saved", main.getTitle());
		TreePanel tree = (TreePanel) TreeSplitPanelHolder.getInstance().getTreePanel();
		// The first child of the tree root names the database the schema was imported from.
		assertEquals("DB : POSTGRESQL", tree.getTree().getModel().getChild(tree.getTree().getModel().getRoot(), 0).toString());
		ClassProperty customer = ProjectDataStore.getInstance().getClassProperty("customer");
		assertEquals("Client", customer.getNewClassName());
		// Index 1 is the name column, after id, which is where the rename was made.
		assertEquals("fullName", customer.getFields()[1].getFieldName());
		// Four tables, as createSchema creates them.
		assertEquals(4, ProjectDataStore.getInstance().getSchema().length);

		// A new project opened over a loaded one must drop the old schema and turn the generate
		// actions off.
		SwingUtilities.invokeLater(() -> main.getNewAction().actionPerformed(null));
		final NewProject dialog = TestSupport.showing(NewProject.class);
		final List<JTextField> fields = TestSupport.find(dialog, JTextField.class);
		TestSupport.onEdt(() -> {
			fields.get(0).setText("fresh");
			fields.get(1).setText(folder("fresh").getPath());
		});
		TestSupport.clickButton(dialog, "OK");
		// New Project queues its update of the actions after it sets the title
		TestSupport.waitFor(() -> main.getTitle().endsWith("fresh") && !main.getDaoGenAction().isEnabled());
		TestSupport.flush();
		assertNull(ProjectDataStore.getInstance().getSchema());
		assertFalse(main.getDaoGenAction().isEnabled() || main.getPojoGenAction().isEnabled());
	}

	@Test
	public void saveAsWritesUnderTheChosenNameAndFolder() throws Exception {
		final DAOMain main = TestSupport.mainWindow();
		TestSupport.newProject(main, "first", folder("first"));
		File other = folder("other");
		other.mkdirs();
		SwingUtilities.invokeLater(() -> main.getSaveAsAction().actionPerformed(null));
		// The chosen name has no extension; the checks below show that .project is added and that
		// the parent becomes the project folder.
		TestSupport.chooseFile(new File(other, "second"));
		TestSupport.waitFor(() -> main.getTitle().endsWith("second"));
		assertTrue(new File(other, "second.project").isFile());
		assertEquals("second", ProjectDataStore.getInstance().getProjectDetails().getProjectName());
		assertEquals(other.getPath(), ProjectDataStore.getInstance().getProjectDetails().getProjectFolder());

		// Removes the file, so the cancelled Save As below can be shown to write nothing.
		assertTrue(new File(other, "second.project").delete());
		SwingUtilities.invokeLater(() -> main.getSaveAsAction().actionPerformed(null));
		// A null choice cancels the chooser, and flush lets the cancel be handled before the
		// check.
		TestSupport.chooseFile(null);
		TestSupport.flush();
		assertFalse(new File(other, "second.project").exists());
	}

	@Test
	public void closingADirtyProjectAsksAndYesSaves() throws Exception {
		final DAOMain main = TestSupport.mainWindow();
		File folder = folder("asked");
		TestSupport.newProject(main, "asked", folder);
		importAndEdit(main);
		File away = new File(folder.getPath() + "-away");
		// Moving the project folder away makes the save below fail while the edits are still
		// pending.
		assertTrue(folder.renameTo(away));
		TestSupport.onEdt(() -> main.accept(DAOMain.SAVE));
		assertTrue(SaveStatus.isDirty());
		assertTrue(TestSupport.console(main, "Project is not saved"));
		// Restores the folder, so the save chosen when closing can succeed.
		assertTrue(away.renameTo(folder));
		// Close asks first because the project is dirty; the prompt is modal, so the action is
		// queued.
		SwingUtilities.invokeLater(() -> main.getCloseAction().actionPerformed(null));
		JDialog note = TestSupport.dialog("DAO-Generator");
		assertTrue(label(note).contains("Save changes to project?"));
		TestSupport.clickButton(note, "Yes");
		// Close turning off shows that the save finished and the project closed.
		TestSupport.waitFor(() -> !main.getCloseAction().isEnabled());
		assertNull(ProjectDataStore.getInstance().getProjectDetails());
		assertTrue(main.getSplitPane().getTopComponent() instanceof UpperBeginingPanel);

		// Reads the saved file straight through the store, to prove that the Yes answer wrote the
		// rename.
		ProjectDataStore.getInstance().openProject(new File(folder, "asked.project").getPath());
		assertEquals("Client", ProjectDataStore.getInstance().getClassProperty("customer").getNewClassName());
	}

	@Test
	public void openingAFileThatIsNoProjectReportsItAndKeepsTheOpenProject() throws Exception {
		final DAOMain main = TestSupport.mainWindow();
		File folder = folder("kept");
		TestSupport.newProject(main, "kept", folder);
		File bad = new File(folder, "bad.project");
		// A file with the .project ending whose content is plain text.
		FileWriter writer = new FileWriter(bad);
		writer.write("not a project");
		writer.close();
		SwingUtilities.invokeLater(() -> main.getOpenAction().actionPerformed(null));
		TestSupport.chooseFile(bad);
		// The failure is reported on the console, so the test polls the console rather than
		// waiting for a dialog.
		TestSupport.waitFor(() -> TestSupport.console(main, "is not a DAO-Generator project"));
		TestSupport.flush();
		// The project that was open before stays loaded, and its actions stay on.
		assertEquals("kept", ProjectDataStore.getInstance().getProjectDetails().getProjectName());
		assertTrue(main.getSaveAction().isEnabled() && main.getOpenAction().isEnabled());
	}
}
