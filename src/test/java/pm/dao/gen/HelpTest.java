/*
 * Covers the Help menu pages, the About and License notices, the look and feel choice and the
 * right-click and double-click behaviour of text fields. The popup helper opens a context menu by
 * dispatching a right-button press and reads the menu from the default MenuSelectionManager's
 * selected path; choose reads that same path, so it must run while a menu opened by popup is still
 * showing, and it closes the menu afterwards. The look and feel test always returns to Metal in a
 * finally block, so later tests keep the default look.
 */
package pm.dao.gen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.velvelor.ui.AddDriverDialog;
import com.velvelor.ui.AppHelp;
import com.velvelor.ui.DBConnectionDialog;
import com.velvelor.ui.InputPanelLeft;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.MenuElement;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.text.JTextComponent;

import org.junit.Test;

import vo.dao.com.JDBCDriverConnectionDetailStore;

public class HelpTest {

	static String page(JEditorPane pane) {
		// Before a page has loaded getPage is null; returning "" makes the endsWith checks fail
		// quietly so the waits retry.
		return pane.getPage() == null ? "" : pane.getPage().toString();
	}

	/** Right-clicks the component and returns the texts of the popup menu that shows */
	static List<String> popup(final Component component) throws Exception {
		// The press carries popupTrigger true with button 3 at (5, 5), which is how the component
		// is asked to show its context menu.
		TestSupport.onEdt(() -> component.dispatchEvent(new MouseEvent(component, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(),
				0, 5, 5, 1, true, MouseEvent.BUTTON3)));
		MenuElement[] path = MenuSelectionManager.defaultManager().getSelectedPath();
		// The popup must be the first element of the selected path and visible, otherwise the
		// texts read below would not come from this right-click.
		assertTrue(path.length > 0 && path[0] instanceof JPopupMenu && ((JPopupMenu) path[0]).isVisible());
		List<String> items = new ArrayList<String>();
		for (Component item : ((JPopupMenu) path[0]).getComponents()) {
			items.add(((JMenuItem) item).getText());
		}
		return items;
	}

	/**
	 * Clicks each item of the open popup whose text matches, then clears the selected path so no
	 * menu stays open for the next step.
	 */
	static void choose(String item) throws Exception {
		JPopupMenu menu = (JPopupMenu) MenuSelectionManager.defaultManager().getSelectedPath()[0];
		for (Component component : menu.getComponents()) {
			final JMenuItem menuItem = (JMenuItem) component;
			if (menuItem.getText().equals(item)) {
				TestSupport.onEdt(() -> menuItem.doClick());
			}
		}
		TestSupport.onEdt(() -> MenuSelectionManager.defaultManager().clearSelectedPath());
	}

	@Test
	public void helpTopicsShowTheContentsAndItsLinksOpenTheirPages() throws Exception {
		final DAOMain main = TestSupport.mainWindow();
		TestSupport.onEdt(() -> TestSupport.menuItem(main, "Help", "Help Topics").doClick());
		final AppHelp help = TestSupport.showing(AppHelp.class);
		final List<JEditorPane> panes = TestSupport.find(help, JEditorPane.class);
		// The first pane shows the table of contents and the second the topic page; both must
		// finish loading before the test goes on.
		TestSupport.waitFor(() -> page(panes.get(0)).endsWith("/DAO-GeneratorManual/TableOfContents.html")
				&& page(panes.get(1)).endsWith("/DAO-GeneratorManual/DAO-GeneratorAbout.htm"));
		TestSupport.onEdt(() -> {
			try {
				// Loading the contents page into the topic pane gives the next wait a different
				// page to move away from.
				panes.get(1).setPage(panes.get(0).getPage());
			} catch (java.io.IOException e) {
				throw new RuntimeException(e);
			}
		});
		TestSupport.waitFor(() -> page(panes.get(1)).endsWith("TableOfContents.html"));

		TestSupport.onEdt(() -> {
			try {
				JEditorPane contents = panes.get(0);
				String text = contents.getDocument().getText(0, contents.getDocument().getLength());
				// Two characters into the link text lies inside the link; modelToView2D gives its
				// box, and the events go to x + 1 and the vertical middle of that box.
				Rectangle link = contents.modelToView2D(text.indexOf("About DAO-Generator") + 2).getBounds();
				// Press, release and click are sent in that order, as a real click would deliver
				// them.
				for (int id : new int[] {MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED, MouseEvent.MOUSE_CLICKED}) {
					contents.dispatchEvent(new MouseEvent(contents, id, System.currentTimeMillis(), 0, link.x + 1, link.y + link.height / 2, 1, false,
							MouseEvent.BUTTON1));
				}
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
		// The link in the contents pane must open its page in the topic pane.
		TestSupport.waitFor(() -> page(panes.get(1)).endsWith("DAO-GeneratorAbout.htm"));
		TestSupport.onEdt(() -> help.dispose());
	}

	@Test
	public void aboutShowsTheProgramsPage() throws Exception {
		final DAOMain main = TestSupport.mainWindow();
		SwingUtilities.invokeLater(() -> TestSupport.menuItem(main, "Help", "About DAO-Generator").doClick());
		final JDialog about = TestSupport.dialog("About DAO-Generator");
		TestSupport.waitFor(() -> page(TestSupport.find(about, JEditorPane.class).get(0)).endsWith("/htmlScreen/DAOGenerator.html"));
		TestSupport.clickButton(about, "Ok");
		TestSupport.waitFor(() -> !about.isShowing());
	}

	@Test
	public void licenseShowsTheEvaluationNotice() throws Exception {
		final DAOMain main = TestSupport.mainWindow();
		SwingUtilities.invokeLater(() -> TestSupport.menuItem(main, "Help", "License").doClick());
		// The dialog is found by its title exactly as spelled, "Licence".
		final JDialog notice = TestSupport.dialog("Licence Information");
		assertTrue(TestSupport.find(notice, JLabel.class).get(0).getText().contains("It appears that you are using the evaluation edition."));
		TestSupport.clickButton(notice, "Ok");
		TestSupport.waitFor(() -> !notice.isShowing());
	}

	/** Chooses a look and feel in the Properties dialog opened from the File menu */
	static void chooseLookAndFeel(final DAOMain main, String name) throws Exception {
		// The menu click is queued because the Properties dialog holds its caller until closed;
		// the test thread then finds the dialog by title.
		SwingUtilities.invokeLater(() -> TestSupport.menuItem(main, "File", "change look and feel").doClick());
		final JDialog properties = TestSupport.dialog("Properties");
		for (final JRadioButton button : TestSupport.find(properties, JRadioButton.class)) {
			if (button.getText().equals(name)) {
				TestSupport.onEdt(() -> button.setSelected(true));
			}
		}
		TestSupport.clickButton(properties, "Ok");
		TestSupport.waitFor(() -> !properties.isShowing());
		TestSupport.flush();
	}

	@Test
	public void lookAndFeelAppliesMotifAndIgnoresWindows() throws Exception {
		DAOMain main = TestSupport.mainWindow();
		try {
			chooseLookAndFeel(main, "Motif");
			assertEquals("Motif", UIManager.getLookAndFeel().getID());
			// The menu bar's UI class shows the running window was redrawn under Motif, not only
			// that the UIManager setting changed.
			assertEquals("com.sun.java.swing.plaf.motif.MotifMenuBarUI", main.getJMenuBar().getUI().getClass().getName());
			chooseLookAndFeel(main, "Windows");
			// Picking Windows leaves Motif in place, and the stored setting stays "motif".
			assertEquals("Motif", UIManager.getLookAndFeel().getID());
			assertEquals("motif", JDBCDriverConnectionDetailStore.getInstance().getLookAndFeel());
		} finally {
			// Metal is restored even when an assertion fails, so later tests do not run under
			// Motif.
			chooseLookAndFeel(main, "Metal");
		}
		assertEquals("Metal", UIManager.getLookAndFeel().getID());
	}

	@Test
	public void textPopupsOfferTheirMenusAndDoubleClickEditsAField() throws Exception {
		final DAOMain main = TestSupport.mainWindow();
		final JTextComponent console = main.getDownPanel().getTextComponent();
		TestSupport.onEdt(() -> console.setText("started"));
		assertEquals(List.of("Cut", "Copy", "Paste", "Select All"), popup(console));
		choose("Select All");
		assertEquals("started", console.getSelectedText());
		// choose cleared the menu, so popup is called again before Copy.
		popup(console);
		choose("Copy");
		assertEquals("started", Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor));

		TestSupport.newProject(main, "popups", ProjectTest.folder("popups"));
		SwingUtilities.invokeLater(() -> main.getConnectDBAction().actionPerformed(null));
		TestSupport.showing(DBConnectionDialog.class);
		final javax.swing.JTextField url = InputPanelLeft.getInstance().getURLText();
		TestSupport.onEdt(() -> url.setText("jdbc:postgresql://localhost/x"));
		assertEquals(List.of("Cut", "Copy", "Paste", "Select All"), popup(url));
		// The popup is closed before the double click so it cannot catch the clicks.
		TestSupport.onEdt(() -> MenuSelectionManager.defaultManager().clearSelectedPath());
		// Two clicks on the URL field open an Edit dialog holding the field's current text.
		SwingUtilities.invokeLater(() -> TestSupport.click(url, 2));
		final JDialog edit = TestSupport.dialog("Edit");
		assertEquals("jdbc:postgresql://localhost/x", TestSupport.find(edit, javax.swing.JTextField.class).get(0).getText());
		// A WINDOW_CLOSING event closes the Edit dialog the same way the window's close button
		// would.
		TestSupport.onEdt(() -> edit.dispatchEvent(new java.awt.event.WindowEvent(edit, java.awt.event.WindowEvent.WINDOW_CLOSING)));
		ConnectionTest.closeDialog();

		// The add dialog is built and shown directly here; setVisible is queued so the test thread
		// is not held while it is open.
		final AddDriverDialog add = new AddDriverDialog(null, "Add New Driver", true);
		add.setBounds(100, 100, 450, 250);
		SwingUtilities.invokeLater(() -> add.setVisible(true));
		TestSupport.showing(AddDriverDialog.class);
		assertEquals(List.of("Cut", "Copy", "Paste", "Select All"), popup(TestSupport.find(add, JTextArea.class).get(0)));
		TestSupport.onEdt(() -> {
			MenuSelectionManager.defaultManager().clearSelectedPath();
			add.dispose();
		});
	}
}
