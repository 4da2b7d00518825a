package pm.dao.gen;

import com.velvelor.importer.ConnectionManager;
import com.velvelor.ui.AppStarter;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import vo.dao.com.ProjectDataStore;

/** Starts the program once for all tests and brings it back to "no project" */
public class TestSupport {

	private static boolean started = false;

	public static synchronized DAOMain mainWindow() throws Exception {
		if (!started) {
			DAOMain.main(new String[0]);
			started = true;
		} else {
			ProjectDataStore.getInstance().closeProject();
			ConnectionManager.getInstance().closeConnection();
			DAOMain.getInstance().resetLayout();
			AppStarter.start(DAOMain.getInstance());
		}
		flush();
		return DAOMain.getInstance();
	}

	/** Waits until the event thread has run what is queued */
	public static void flush() throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
			}
		});
	}

	public static JMenuItem menuItem(DAOMain main, String menu, String item) {
		for (int i = 0; i < main.getJMenuBar().getMenuCount(); i++) {
			JMenu m = main.getJMenuBar().getMenu(i);
			for (int j = 0; m.getText().equals(menu) && j < m.getItemCount(); j++) {
				if (m.getItem(j) != null && m.getItem(j).getText().trim().equals(item)) {
					return m.getItem(j);
				}
			}
		}
		throw new AssertionError(menu + " > " + item + " not found");
	}
}
