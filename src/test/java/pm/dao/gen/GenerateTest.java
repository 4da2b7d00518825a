/*
 * Runs the DAO and POJO generators through their dialogs on an imported PostgreSQL schema, then
 * checks the written file set, compiles it with the system compiler and, for DAOs, loads the
 * result and runs it against the database. Each run writes into its own fresh folder, the dialogs
 * are stepped through their table page before OK, and completion is detected through a message in
 * the main window's console. Generated classes are driven purely by reflection, by method name and
 * argument count, since they are not on the test's compile path.
 */
package pm.dao.gen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.velvelor.importer.ConnectionManager;
import com.velvelor.ui.GenerateDAO;
import com.velvelor.ui.GeneratePOJO;
import com.velvelor.ui.ImageIcons;
import com.velvelor.ui.PlaceholderUtil;

import java.io.File;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.tools.ToolProvider;

import org.junit.Test;

import vo.dao.com.ProjectDataStore;

public class GenerateTest {

	static File folder(String name) {
		// The System.nanoTime suffix keeps each call's folder distinct, so the two DAO runs in one
		// test, and repeated test runs, never write into the same place.
		return new File(System.getProperty("user.home"), "generated/" + name + "-" + System.nanoTime());
	}

	/** Picks the tables in the dialog; none when pick is false */
	static void pickTables(JDialog dialog, boolean pick) throws Exception {
		final JList left = TestSupport.find(dialog, JList.class).get(0);
		if (pick) {
			// Selecting the interval 0 to size minus 1 selects every table in the left list before
			// ">>" moves them across.
			TestSupport.onEdt(() -> left.setSelectionInterval(0, left.getModel().getSize() - 1));
			TestSupport.clickButton(dialog, ">>");
		}
		TestSupport.clickButton(dialog, "Next");
		TestSupport.flush();
	}

	static Set<String> files(File folder) throws Exception {
		try (Stream<Path> paths = Files.walk(folder.toPath())) {
			// Paths are made relative to the folder and kept in a TreeSet, so
			// folder/com/example/vo/Client.java becomes com/example/vo/Client.java and set
			// comparisons ignore walk order.
			return paths.filter(Files::isRegularFile).map(p -> folder.toPath().relativize(p).toString()).collect(Collectors.toCollection(TreeSet::new));
		}
	}

	/** Compiles all sources of the folder together into folder/classes */
	static File compile(File folder) throws Exception {
		File classes = new File(folder, "classes");
		// List.of gives an immutable list, so it is copied into an ArrayList before the source
		// paths are appended.
		List<String> args = new ArrayList<String>(List.of("-d", classes.getPath()));
		for (String file : files(folder)) {
			args.add(new File(folder, file).getPath());
		}
		// With null streams the compiler uses the standard ones; it returns 0 only when every
		// source compiled, so any error in generated code fails here.
		assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, args.toArray(new String[0])));
		return classes;
	}

	/** Runs Generate DAO on all tables into the folder, typed or picked with Browse */
	static void generateDao(final DAOMain main, final String folder, boolean browse) throws Exception {
		SwingUtilities.invokeLater(() -> main.getDaoGenAction().actionPerformed(null));
		final GenerateDAO dialog = TestSupport.showing(GenerateDAO.class);
		pickTables(dialog, true);
		final JTextField folderField = TestSupport.find(dialog, JTextField.class).get(0);
		if (browse) {
			for (final JButton button : TestSupport.find(dialog, JButton.class)) {
				// The browse button is found by identity with the shared folder icon, as it
				// carries no text to search for.
				if (button.getIcon() == ImageIcons.folderIcon) {
					// The click is queued rather than made on this thread, so the test thread
					// stays free to answer the file chooser.
					SwingUtilities.invokeLater(() -> button.doClick());
				}
			}
			TestSupport.chooseFile(new File(folder));
			TestSupport.waitFor(() -> folderField.getText().equals(folder));
		} else {
			TestSupport.onEdt(() -> folderField.setText(folder));
		}
		// Clearing the console first means the wait below can only match the message from this
		// run, not from an earlier generateDao call.
		TestSupport.onEdt(() -> main.getDownPanel().getTextComponent().setText(""));
		TestSupport.clickButton(dialog, "OK");
		// Four tables are imported, but audit_log has no primary key, so DAO code is made for 3
		// and the console says why the fourth was left out.
		TestSupport.waitFor(() -> TestSupport.console(main, "Code generated for 3 tables."));
		assertTrue(TestSupport.console(main, "Entity audit_log does not have a primary key"));
	}

	/**
	 * Takes the first public method with that name and argument count whose parameter types accept
	 * the arguments; invoke throws IllegalArgumentException on a type mismatch, so the loop moves
	 * on to the next overload, and an AssertionError with the name is thrown if none fits.
	 */
	static Object call(Object target, String name, Object... args) throws Exception {
		for (Method method : target.getClass().getMethods()) {
			if (method.getName().equals(name) && method.getParameterCount() == args.length) {
				try {
					return method.invoke(target, args);
				} catch (IllegalArgumentException overloadWithOtherTypes) {
				}
			}
		}
		throw new AssertionError(name);
	}

	@Test
	public void generatedDaoCompilesAfterRenamesAndWorksAgainstPostgresql() throws Exception {
		DAOMain main = TestSupport.mainWindow();
		TestSupport.newProject(main, "generated", folder("project"));
		ProjectTest.importAndEdit(main);
		TestSupport.selectTable("orders");

		File browsed = folder("browsed");
		browsed.mkdirs();
		generateDao(main, browsed.getPath(), true);
		File typed = folder("typed");
		// The trailing separator on the typed path checks that it yields the same files as the
		// browsed one.
		generateDao(main, typed.getPath() + File.separator, false);
		Set<String> expected = new TreeSet<String>();
		for (String name : List.of("Client", "Orders", "Order_item")) {
			// Nine files per table for three tables plus three factory classes make 30 expected
			// paths; "impl/%DAOImpl" for Client becomes com/example/impl/ClientDAOImpl.java.
			for (String file : List.of("dao/%DAO", "dao/%RecordCountDAO", "impl/%DAOImpl", "impl/%RecordCountDAOImpl", "exception/%Exception",
					"exception/%RecordCountException", "vo/%", "vo/%PK", "vo/%RecordCount")) {
				expected.add("com/example/" + file.replace("%", name) + ".java");
			}
		}
		for (String file : List.of("DAOFactory", "DAOFactoryImpl", "DAOFactoryCreater")) {
			expected.add("com/example/factory/" + file + ".java");
		}
		assertEquals(expected, files(browsed));
		assertEquals(expected, files(typed));

		URLClassLoader loader = new URLClassLoader(new URL[] {compile(browsed).toURI().toURL()}, getClass().getClassLoader());
		List<Object> open = new ArrayList<Object>();
		// The connection is wrapped by track, so every statement the generated DAO creates is
		// recorded in open until it is closed; the final assertion needs that list empty.
		Connection con = (Connection) ImportTest.track(ConnectionManager.getInstance().getConnection(), Connection.class, open);
		Object factory = call(loader.loadClass("com.example.factory.DAOFactoryCreater").getConstructor().newInstance(), "getFactry");
		Object dao = call(factory, "createClientDAO");
		Object counter = loader.loadClass("com.example.impl.ClientRecordCountDAOImpl").getConstructor().newInstance();
		Class<?> vo = loader.loadClass("com.example.vo.Client");
		Object client = vo.getConstructor().newInstance();
		call(client, "setFullname", "Ada");
		call(client, "setBalance", new BigDecimal("12.50"));
		call(client, "setCreated", new Timestamp(0));
		// call returns Object, so assertEquals compares boxed values: insert must return an
		// Integer equal to 1.
		assertEquals(1, call(dao, "insert", client, con));
		assertEquals(1, call(call(counter, "getRecordCount", con), "getCount"));

		Object[] found = (Object[]) call(dao, "findByFullname", "Ada", con);
		assertEquals(1, found.length);
		Object key = loader.loadClass("com.example.vo.ClientPK").getConstructor(int.class).newInstance(call(found[0], "getId"));
		Object row = call(dao, "findByPrimaryKey", key, con);
		call(row, "setBalance", new BigDecimal("99.00"));
		assertEquals(1, call(dao, "update", key, row, con));
		// BigDecimal.equals also compares scale, so the value must come back as 99.00 with scale
		// 2, not 99.0 or 99.
		assertEquals(new BigDecimal("99.00"), call(call(dao, "findByPrimaryKey", key, con), "getBalance"));
		assertEquals(1, call(dao, "delete", key, con));
		assertEquals(0, call(call(counter, "getRecordCount", con), "getCount"));
		assertEquals(0, open.size());
	}

	@Test
	public void generatedPojosTypeForeignKeysAsTheRelatedClassAndCompile() throws Exception {
		final DAOMain main = TestSupport.mainWindow();
		TestSupport.newProject(main, "pojo", folder("project"));
		TestSupport.createSchema(TestSupport.connectPostgresql(), true);
		TestSupport.importSchema(main);

		SwingUtilities.invokeLater(() -> main.getPojoGenAction().actionPerformed(null));
		GeneratePOJO dialog = TestSupport.showing(GeneratePOJO.class);
		// Moving on with no tables picked must leave OK disabled; going Back and picking every
		// table enables it.
		pickTables(dialog, false);
		assertFalse(TestSupport.button(dialog, "OK").isEnabled());
		TestSupport.clickButton(dialog, "Back");
		pickTables(dialog, true);
		assertTrue(TestSupport.button(dialog, "OK").isEnabled());

		File folder = folder("pojo");
		final JTextField folderField = TestSupport.find(dialog, JTextField.class).get(0);
		TestSupport.onEdt(() -> folderField.setText(folder.getPath()));
		TestSupport.clickButton(dialog, "OK");
		// POJO generation covers all 4 tables, audit_log included, unlike the DAO run.
		TestSupport.waitFor(() -> TestSupport.console(main, "Code generated for 4 tables."));
		assertEquals(new TreeSet<String>(List.of("com/example/vo/Audit_log.java", "com/example/vo/Customer.java", "com/example/vo/Order_item.java",
				"com/example/vo/Orders.java")), files(folder));
		String orders = Files.readString(new File(folder, "com/example/vo/Orders.java").toPath());
		// The foreign key column is typed with the related class rather than with the key's own
		// type.
		assertTrue(orders.contains("private Customer customer_id;"));
		compile(folder);
		assertEquals(4, ProjectDataStore.getInstance().getSchema().length);
		// the console line for each table names it as it is, "$" included
		assertEquals("Started generating of code for PRICE$LIST", PlaceholderUtil.fillPlaceholder("Started generating of code for #", "PRICE$LIST"));
	}
}
