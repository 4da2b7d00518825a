/*
 * Checks the main window as the program first shows it, with no project open: the title prefix,
 * the order of the four menus, the start panel above the console panel, and which menu items are
 * on or off.
 */
package pm.dao.gen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.velvelor.ui.UpperBeginingPanel;

import org.junit.Test;

public class StartTest {

	@Test
	public void mainWindowOpensWithOnlyTheActionsThatNeedNoProject() throws Exception {
		DAOMain main = TestSupport.mainWindow();
		assertTrue(main.isVisible());
		assertTrue(main.getTitle().startsWith("DAO-Generator"));
		// The menu bar must hold exactly these menus, in this order.
		String[] menus = {"File", "Database", "Generate", "Help"};
		assertEquals(menus.length, main.getJMenuBar().getMenuCount());
		for (int i = 0; i < menus.length; i++) {
			assertEquals(menus[i], main.getJMenuBar().getMenu(i).getText());
		}
		assertTrue(main.getSplitPane().getTopComponent() instanceof UpperBeginingPanel);
		assertSame(main.getDownPanel(), main.getSplitPane().getBottomComponent());
		assertTrue(main.getToolBar().getOpenButton().isEnabled());

		// Items that work without a project; menuItem matches trimmed item text within the named
		// menu and fails the test if the item is missing.
		String[][] enabled = {{"File", "New Project"}, {"File", "Open Project"}, {"File", "Exit"},
				{"Database", "Driver Manager"}, {"Help", "Help Topics"}, {"Help", "About DAO-Generator"}, {"Help", "License"}};
		String[][] disabled = {{"File", "Close Project"}, {"File", "Save Project"}, {"File", "Save Project As"},
				{"Database", "Connect/Disconnect Database"}, {"Database", "Import Schema"},
				{"Generate", "Generate DAO"}, {"Generate", "Generate POJO"}};
		// One loop walks both tables by the same index, so disabled must have at least as many
		// entries as enabled; each holds seven now.
		for (int i = 0; i < enabled.length; i++) {
			assertTrue(enabled[i][1], TestSupport.menuItem(main, enabled[i][0], enabled[i][1]).isEnabled());
			assertTrue(disabled[i][1], !TestSupport.menuItem(main, disabled[i][0], disabled[i][1]).isEnabled());
		}
	}
}
