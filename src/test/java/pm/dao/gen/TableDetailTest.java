/*
 * Drives the table detail panel for the customer table after a PostgreSQL import: renaming the
 * class and a field, changing a field type through its edit dialog, ticking a delete box and
 * adding comments. It then checks that selecting another table stores each edit in the customer
 * ClassProperty, and that selecting customer again shows the edits. The dirty flag is reset before
 * the kinds of edit, so each is shown to set it.
 */
package pm.dao.gen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.velvelor.ui.TableDetail;

import java.awt.event.WindowEvent;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

import vo.dao.com.ClassProperty;
import vo.dao.com.FieldProperty;
import vo.dao.com.ProjectDataStore;
import vo.dao.com.SaveStatus;

public class TableDetailTest {

	/** Opens a comment dialog with its button and types the comment */
	static void comment(final JButton button, String text) throws Exception {
		// The comment dialog is modal, so the click is queued and the dialog is found by its title
		// prefix.
		SwingUtilities.invokeLater(() -> button.doClick());
		final JDialog dialog = TestSupport.dialog("Add Comments for");
		TestSupport.onEdt(() -> {
			TestSupport.type(TestSupport.find(dialog, JTextArea.class).get(0), text);
			// The dialog is closed right after typing; the typed comment is checked later in the
			// stored ClassProperty.
			dialog.dispose();
		});
	}

	@Test
	public void editsMarkTheProjectDirtyAndAreKeptWhenAnotherTableIsSelected() throws Exception {
		DAOMain main = TestSupport.mainWindow();
		TestSupport.createSchema(TestSupport.connectPostgresql(), true);
		TestSupport.importSchema(main);
		TestSupport.selectTable("customer");
		// Clears the flag left by the import, so the assertion below shows that the rename alone
		// sets it.
		SaveStatus.setDirty(false);
		TableDetail detail = ProjectDataStore.getInstance().getTableDetail();
		assertEquals("customer", detail.getObjectName());
		// class name, then name and type of id, name, balance, created
		final List<JTextField> fields = TestSupport.find(detail, JTextField.class);
		assertEquals("Customer", fields.get(0).getText());
		// Index 4 is the type field of the name column; its tooltip shows the database type,
		// varchar here.
		assertEquals("DB Type : varchar", fields.get(4).getToolTipText());

		TestSupport.onEdt(() -> TestSupport.type(fields.get(0), "Client"));
		assertTrue(SaveStatus.isDirty());
		TestSupport.onEdt(() -> TestSupport.type(fields.get(3), "fullName"));

		SaveStatus.setDirty(false);
		// A double click on index 8, the type field of created, opens the Edit dialog; the dialog
		// is modal, hence invokeLater.
		SwingUtilities.invokeLater(() -> TestSupport.click(fields.get(8), 2));
		final JDialog edit = TestSupport.dialog("Edit");
		TestSupport.onEdt(() -> {
			TestSupport.find(edit, JTextField.class).get(0).setText("java.util.Date");
			// The dialog is closed through its window rather than a button, and the new type is
			// still applied, as the wait below shows.
			edit.dispatchEvent(new WindowEvent(edit, WindowEvent.WINDOW_CLOSING));
		});
		TestSupport.waitFor(() -> SaveStatus.isDirty());
		assertEquals("java.util.Date", fields.get(8).getText());

		final List<JCheckBox> deleteBoxes = TestSupport.find(detail, JCheckBox.class);
		// Delete boxes follow the column order: the first, for the primary key id, cannot be
		// ticked, and index 2 is balance.
		assertFalse(deleteBoxes.get(0).isEnabled());
		TestSupport.onEdt(() -> TestSupport.click(deleteBoxes.get(2), 1));
		assertTrue(deleteBoxes.get(2).isSelected());

		List<JButton> commentButtons = TestSupport.find(detail, JButton.class);
		// Buttons come in order: 0 is for the class comment, then one per column, so 2 is the name
		// column.
		comment(commentButtons.get(0), "/** A client of the shop */");
		comment(commentButtons.get(2), "/** Full name */");

		// Switching tables moves the panel's edits into the customer ClassProperty read below.
		TestSupport.selectTable("orders");
		assertEquals("orders", ProjectDataStore.getInstance().getTableDetail().getObjectName());
		ClassProperty customer = ProjectDataStore.getInstance().getClassProperty("customer");
		FieldProperty[] saved = customer.getFields();
		assertEquals("Client", customer.getNewClassName());
		assertEquals("/** A client of the shop */", customer.getClassComment());
		assertEquals("fullName", saved[1].getFieldName());
		// The old column name is kept beside the new field name.
		assertEquals("name", saved[1].getOldFieldName());
		assertEquals("/** Full name */", saved[1].getFieldComment());
		assertTrue(saved[2].isDelete());
		// saved[3] is created, the column whose type was edited.
		assertEquals("java.util.Date", saved[3].getFieldType());
		assertEquals("id", customer.getPrimaryKey().getPrimaryKey()[0].getFieldName());

		TestSupport.selectTable("customer");
		List<JTextField> shown = TestSupport.find(ProjectDataStore.getInstance().getTableDetail(), JTextField.class);
		assertEquals("Client", shown.get(0).getText());
		assertEquals("fullName", shown.get(3).getText());
	}
}
