package pm.dao.gen;

import com.velvelor.importer.ConnectionManager;
import com.velvelor.ui.AppStarter;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import javax.swing.JDialog;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import vo.dao.com.ConnectionDetail;
import vo.dao.com.JDBCDriverConnectionDetailStore;
import vo.dao.com.JDBCDriverDetail;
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

	/** A test setting: system property, else environment variable (PG_HOST for pg.host), else the default */
	public static String setting(String name, String defaultValue) {
		String value = System.getProperty(name, System.getenv(name.toUpperCase().replace('.', '_')));
		return value == null ? defaultValue : value;
	}

	public static String pgUrl() {
		return "jdbc:postgresql://" + setting("pg.host", "localhost") + ":" + setting("pg.port", "5432") + "/" + setting("pg.database", "daotest");
	}

	public static String mariadbUrl(String scheme) {
		return "jdbc:" + scheme + "://" + setting("mariadb.host", "localhost") + ":" + setting("mariadb.port", "3306") + "/"
				+ setting("mariadb.database", "daotest");
	}

	/** The jar of a test driver, as Maven copied it */
	public static String driverJar(String name) {
		return new File(System.getProperty("drivers.dir", "target/drivers"), name + ".jar").getAbsolutePath();
	}

	/** Registers the jar of the driver with the given class, as a user does in the Driver Manager */
	public static void registerJar(String driverClass, String jar) {
		JDBCDriverConnectionDetailStore store = JDBCDriverConnectionDetailStore.getInstance();
		Hashtable drivers = new Hashtable();
		JDBCDriverDetail added = new JDBCDriverDetail();
		added.setDriverName(driverClass);
		added.setDriverClassName(driverClass);
		added.setURLFormat("");
		for (Iterator i = store.getAllDriverDetails().iterator(); i.hasNext();) {
			JDBCDriverDetail driver = (JDBCDriverDetail) i.next();
			if (driver.getDriverClassName().equals(driverClass)) {
				added = driver;
			}
			drivers.put(driver.getDriverName(), driver);
		}
		added.setDriverJarFile(jar);
		drivers.put(added.getDriverName(), added);
		store.setAllDriverDetails(drivers);
	}

	/** Connects through ConnectionManager with the driver loaded from the registered jar */
	public static Connection connect(String driverClass, String jar, String url, String prefix) throws Exception {
		registerJar(driverClass, jar);
		ConnectionDetail detail = new ConnectionDetail();
		detail.setConnectionName(prefix);
		detail.setDriverClass(driverClass);
		detail.setURL(url);
		detail.setUserID(setting(prefix + ".user", "daotest"));
		detail.setPassword(setting(prefix + ".password", "daotest"));
		ConnectionManager manager = ConnectionManager.getInstance();
		manager.closeConnection();
		manager.setConnectionDetail(detail);
		return manager.getConnection();
	}

	public static Connection connectPostgresql() throws Exception {
		return connect("org.postgresql.Driver", driverJar("postgresql"), pgUrl(), "pg");
	}

	/** Polls until the condition gives a value other than null or false */
	public static <T> T waitFor(Callable<T> condition) throws Exception {
		for (int i = 0; i < 300; i++) {
			T value = condition.call();
			if (value != null && !Boolean.FALSE.equals(value)) {
				return value;
			}
			Thread.sleep(100);
		}
		throw new AssertionError("timed out");
	}

	/** Waits until a window of the given class shows, as a modal dialog opened by invokeLater does */
	public static <T extends Window> T showing(final Class<T> type) throws Exception {
		return waitFor(() -> {
			for (Window window : Window.getWindows()) {
				if (type.isInstance(window) && window.isShowing()) {
					return type.cast(window);
				}
			}
			return null;
		});
	}

	/** The components of a type inside a container, in the order they were added */
	public static <T extends Component> List<T> find(Container container, Class<T> type) {
		List<T> found = new ArrayList<T>();
		for (Component child : container.getComponents()) {
			if (type.isInstance(child)) {
				found.add(type.cast(child));
			}
			if (child instanceof Container) {
				found.addAll(find((Container) child, type));
			}
		}
		return found;
	}

	public static void onEdt(Runnable task) throws Exception {
		SwingUtilities.invokeAndWait(task);
	}

	/**
	 * The test schema: customer (auto-increment key), orders (foreign key to customer, a date column), order_item
	 * (composite key of two foreign keys, no other column) and audit_log (no primary key).
	 */
	public static void createSchema(Connection connection, boolean postgresql) throws Exception {
		String serial = postgresql ? "serial" : "int auto_increment";
		String[] ddl = {
			"drop table if exists order_item, orders, customer, audit_log",
			"create table customer (id " + serial + " primary key, name varchar(50) not null, balance numeric(10,2), created timestamp null)",
			"create table orders (id " + serial + " primary key, customer_id int not null, total numeric(10,2), note varchar(100), shipped date,"
					+ " foreign key (customer_id) references customer(id))",
			"create table order_item (order_id int not null, customer_id int not null, primary key (order_id, customer_id),"
					+ " foreign key (order_id) references orders(id), foreign key (customer_id) references customer(id))",
			"create table audit_log (message varchar(100), logged timestamp null)"};
		java.sql.Statement statement = connection.createStatement();
		for (String sql : ddl) {
			statement.execute(sql);
		}
		statement.close();
	}

	/** Runs Import Schema as the menu does and waits for the tree */
	public static void importSchema(final DAOMain main) throws Exception {
		ProjectDataStore.getInstance().setSchema(null);
		AppStarter.update(main);
		flush();
		onEdt(() -> main.getImportSchemaAction().actionPerformed(null));
		waitFor(() -> main.getDaoGenAction().isEnabled() && ProjectDataStore.getInstance().getTableDetail() != null);
		flush();
	}

	/** A user's click: press, release and click, with the given click count */
	public static void click(Component component, int count) {
		for (int id : new int[] {MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED, MouseEvent.MOUSE_CLICKED}) {
			component.dispatchEvent(new MouseEvent(component, id, System.currentTimeMillis(), 0, 2, 2, count, false, MouseEvent.BUTTON1));
		}
	}

	/** A user's typing: the new text and the release of the last key */
	public static void type(javax.swing.text.JTextComponent component, String text) {
		component.setText(text);
		component.dispatchEvent(new KeyEvent(component, KeyEvent.KEY_RELEASED, System.currentTimeMillis(), 0, KeyEvent.VK_A, 'a'));
	}

	/** Waits for a showing dialog whose title starts with the given text */
	public static JDialog dialog(final String title) throws Exception {
		return waitFor(() -> {
			for (Window window : Window.getWindows()) {
				if (window instanceof JDialog && window.isShowing() && ((JDialog) window).getTitle().startsWith(title)) {
					return (JDialog) window;
				}
			}
			return null;
		});
	}

	/** Selects a table in the tree, as a click on it does */
	public static void selectTable(final String table) throws Exception {
		onEdt(() -> {
			javax.swing.JTree tree = ((com.velvelor.ui.TreePanel) com.velvelor.ui.TreeSplitPanelHolder.getInstance().getTreePanel()).getTree();
			for (int row = 0; row < tree.getRowCount(); row++) {
				if (tree.getPathForRow(row).getLastPathComponent().toString().equals(table)) {
					tree.setSelectionRow(row);
				}
			}
		});
	}

	/** Picks a file in the file chooser the program shows, as a user does; null cancels it */
	public static void chooseFile(final File file) throws Exception {
		final javax.swing.JFileChooser chooser = waitFor(() -> {
			for (Window window : Window.getWindows()) {
				if (window instanceof JDialog && window.isShowing() && !find((JDialog) window, javax.swing.JFileChooser.class).isEmpty()) {
					return find((JDialog) window, javax.swing.JFileChooser.class).get(0);
				}
			}
			return null;
		});
		onEdt(() -> {
			if (file == null) {
				chooser.cancelSelection();
				return;
			}
			chooser.setSelectedFile(file);
			chooser.approveSelection();
		});
	}

	/** Clicks the button with the given text later on the event thread, as it may open a modal dialog */
	public static void clickButton(Container container, String text) {
		final javax.swing.AbstractButton button = button(container, text);
		SwingUtilities.invokeLater(() -> button.doClick());
	}

	/** The button with the given text */
	public static javax.swing.AbstractButton button(Container container, String text) {
		for (javax.swing.AbstractButton button : find(container, javax.swing.AbstractButton.class)) {
			if (button.getText() != null && button.getText().trim().equals(text)) {
				return button;
			}
		}
		throw new AssertionError(text);
	}

	/** Opens a project named name in folder, as New Project does */
	public static void newProject(DAOMain main, String name, File folder) throws Exception {
		folder.mkdirs();
		vo.dao.com.ProjectDetails details = new vo.dao.com.ProjectDetails();
		details.setProjectName(name);
		details.setProjectFolder(folder.getPath());
		ProjectDataStore.getInstance().setProjectDetails(details);
		AppStarter.launch(main);
		flush();
	}

	public static boolean console(DAOMain main, String text) {
		return main.getDownPanel().getTextComponent().getText().contains(text);
	}
}
