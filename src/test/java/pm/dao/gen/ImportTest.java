/*
 * Imports a four-table test schema (customer, orders, order_item, audit_log) from PostgreSQL and
 * from MariaDB through two different drivers, then checks the model in ProjectDataStore and the
 * tree shown in the main window. Shared assertion helpers look tables and fields up by name
 * without regard to case, since each database reports names in its own case. A proxy wrapper,
 * track, records every statement and metadata result set a reader opens and forgets it once
 * closed, so tests can require that nothing is left open. Other tests cover importing with no
 * connection and reading columns of a table whose name has an underscore.
 */
package pm.dao.gen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dao.TableInfo;
import com.dao.TableInfoLoader;
import com.velvelor.ui.TreePanel;
import com.velvelor.ui.TreeSplitPanelHolder;
import com.velvelor.ui.UpperBeginingPanel;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JTree;
import javax.swing.tree.TreeModel;

import org.junit.Test;

import vo.dao.com.ClassProperty;
import vo.dao.com.FieldProperty;
import vo.dao.com.ForeignKey;
import vo.dao.com.ProjectDataStore;

public class ImportTest {

	static List<String> names(FieldProperty[] fields) {
		List<String> names = new ArrayList<String>();
		for (FieldProperty field : fields) {
			// Names are lowercased so lists compare the same whatever case the database reports.
			names.add(field.getFieldName().toLowerCase());
		}
		return names;
	}

	static FieldProperty field(ClassProperty table, String name) {
		for (FieldProperty field : table.getFields()) {
			if (field.getFieldName().equalsIgnoreCase(name)) {
				return field;
			}
		}
		// The AssertionError carries the name that was not found.
		throw new AssertionError(name);
	}

	static ClassProperty table(String name) {
		for (ClassProperty table : ProjectDataStore.getInstance().getSchema()) {
			if (table.getClassName().equalsIgnoreCase(name)) {
				return table;
			}
		}
		throw new AssertionError(name);
	}

	static String related(ForeignKey foreignKey) {
		// List.toString supplies the brackets: a key to customer on customer_id gives
		// "customer[customer_id]".
		return foreignKey.getRelatedClassName().toLowerCase() + names(foreignKey.getForeignKey());
	}

	/** Checks the imported test schema; decimalType is the Java type the reader gives numeric(10,2) */
	static void assertTestSchema(String vendor, String decimalType, boolean identity) {
		assertEquals(vendor, ProjectDataStore.getInstance().getRdbmsVendor());
		assertEquals(4, ProjectDataStore.getInstance().getSchema().length);

		ClassProperty customer = table("customer");
		assertEquals(List.of("id", "name", "balance", "created"), names(customer.getFields()));
		assertEquals(List.of("id"), names(customer.getPrimaryKey().getPrimaryKey()));
		assertEquals("int", field(customer, "id").getFieldType());
		assertEquals("String", field(customer, "name").getFieldType());
		assertEquals("varchar", field(customer, "name").getDBFieldType().toLowerCase());
		assertEquals(decimalType, field(customer, "balance").getFieldType());
		assertEquals("Timestamp", field(customer, "created").getFieldType());
		assertTrue(field(customer, "id").isPrimaryKey());
		assertEquals(identity, field(customer, "id").isAutoIncrement());
		assertFalse(field(customer, "name").isPrimaryKey());
		assertEquals(0, customer.getForeignKey().length);

		ClassProperty orders = table("orders");
		assertEquals(1, orders.getForeignKey().length);
		assertEquals("customer[customer_id]", related(orders.getForeignKey()[0]));
		assertTrue(field(orders, "customer_id").isForeignkey());
		assertFalse(field(orders, "note").isForeignkey());

		ClassProperty item = table("order_item");
		assertEquals(List.of("order_id", "customer_id"), names(item.getFields()));
		List<String> keys = names(item.getPrimaryKey().getPrimaryKey());
		// The composite key is compared as a set of two names, so the order the reader returns
		// them in does not matter.
		assertTrue(keys.containsAll(List.of("order_id", "customer_id")) && keys.size() == 2);
		List<String> foreignKeys = new ArrayList<String>();
		for (ForeignKey foreignKey : item.getForeignKey()) {
			foreignKeys.add(related(foreignKey));
		}
		// The list is given as the failure message, so a failed assertion shows the keys actually
		// read.
		assertTrue(foreignKeys.toString(), foreignKeys.containsAll(List.of("orders[order_id]", "customer[customer_id]")) && foreignKeys.size() == 2);
		assertTrue(field(item, "order_id").isPrimaryKey() && field(item, "order_id").isForeignkey());
		assertTrue(field(item, "customer_id").isPrimaryKey() && field(item, "customer_id").isForeignkey());

		ClassProperty log = table("audit_log");
		// A table with no primary key has null here, not an empty key.
		assertNull(log.getPrimaryKey());
		assertFalse(field(log, "message").isPrimaryKey() || field(log, "message").isForeignkey());
	}

	/** The tree under "DB : vendor" > "Tables" and the detail of the first table */
	static void assertTree(DAOMain main, String vendor) {
		// After an import the split pane's top holds the tree panel instead of the beginning
		// panel.
		assertSame(TreeSplitPanelHolder.getInstance().getPanel(), main.getSplitPane().getTopComponent());
		JTree tree = ((TreePanel) TreeSplitPanelHolder.getInstance().getTreePanel()).getTree();
		TreeModel model = tree.getModel();
		// The tree path is root, then "DB : vendor", then "Tables", and the Tables node must have
		// one child per imported table.
		Object db = model.getChild(model.getRoot(), 0);
		assertEquals("DB : " + vendor, db.toString());
		Object tables = model.getChild(db, 0);
		assertEquals("Tables", tables.toString());
		assertEquals(4, model.getChildCount(tables));
		// Whatever the store holds as its table detail must be exactly the component shown at the
		// right of the tree.
		assertSame(ProjectDataStore.getInstance().getTableDetail(), TreeSplitPanelHolder.getInstance().getSplitPane().getRightComponent());
		assertTrue(main.getDaoGenAction().isEnabled() && main.getPojoGenAction().isEnabled() && main.getImportSchemaAction().isEnabled());
	}

	@Test
	public void importsPostgresqlThroughItsReader() throws Exception {
		DAOMain main = TestSupport.mainWindow();
		TestSupport.createSchema(TestSupport.connectPostgresql(), true);
		TestSupport.importSchema(main);
		assertTestSchema("POSTGRESQL", "BigDecimal", true);
		assertTree(main, "POSTGRESQL");
	}

	@Test
	public void importsMariadbThroughTheMariadbDriverWithTheGenericReader() throws Exception {
		DAOMain main = TestSupport.mainWindow();
		TestSupport.createSchema(TestSupport.connect("org.mariadb.jdbc.Driver", TestSupport.driverJar("mariadb-java-client"),
				TestSupport.mariadbUrl("mariadb"), "mariadb"), false);
		TestSupport.importSchema(main);
		// Through the MariaDB driver the vendor is not recognised, so the generic reader runs and
		// reports "UNKNOWN".
		assertTestSchema("UNKNOWN", "double", true);
		assertTree(main, "UNKNOWN");
	}

	@Test
	public void importsMariadbThroughTheMysqlDriverWithTheMysqlReader() throws Exception {
		DAOMain main = TestSupport.mainWindow();
		TestSupport.createSchema(TestSupport.connect("com.mysql.cj.jdbc.Driver", TestSupport.driverJar("mysql-connector-j"),
				TestSupport.mariadbUrl("mysql"), "mariadb"), false);
		TestSupport.importSchema(main);
		// The MySQL reader gives false where the other readers give true for customer.id's
		// auto-increment flag.
		assertTestSchema("MYSQL", "double", false);
		assertTree(main, "MYSQL");
	}

	@Test
	public void importWithoutAConnectionSaysSoAndLeavesTheWindowUsable() throws Exception {
		final DAOMain main = TestSupport.mainWindow();
		TestSupport.onEdt(() -> main.getImportSchemaAction().actionPerformed(null));
		TestSupport.flush();
		// Without a connection the import only writes a message: no schema is stored, the
		// beginning panel stays, and New, Open and the driver manager remain enabled.
		assertTrue(main.getDownPanel().getTextComponent().getText().contains("It's not connected to any database"));
		assertNull(ProjectDataStore.getInstance().getSchema());
		assertTrue(main.getSplitPane().getTopComponent() instanceof UpperBeginingPanel);
		assertTrue(main.getNewAction().isEnabled() && main.getOpenAction().isEnabled() && main.getDriverManagerAction().isEnabled());
	}

	/** Wraps a JDBC object; the statements it creates and the metadata result sets it returns stay in open until closed */
	static Object track(final Object target, final Class<?> type, final List<Object> open) {
		// Each proxy implements only the given interface and forwards every call, Object methods
		// included, to the wrapped target.
		Object proxy = Proxy.newProxyInstance(ImportTest.class.getClassLoader(), new Class<?>[] {type}, (self, method, args) -> {
			if (method.getName().equals("close")) {
				// Removal goes by identity with the proxy itself, since equals on a proxy would be
				// forwarded to the wrapped object.
				open.removeIf(o -> o == self);
			}
			try {
				Object value = method.invoke(target, args);
				if (method.getName().equals("getMetaData") && value instanceof DatabaseMetaData) {
					// Database metadata is wrapped so the result sets it returns can be tracked,
					// but it is not added to open as it is not expected to be closed.
					return track(value, DatabaseMetaData.class, open);
				}
				if (method.getName().equals("createStatement") || method.getName().equals("prepareStatement")) {
					// Wrapping with the method's return type keeps a PreparedStatement usable as
					// one.
					return track(value, method.getReturnType(), open);
				}
				// Only result sets returned by metadata calls are tracked; other values, query
				// results included, pass through unwrapped.
				return target instanceof DatabaseMetaData && value instanceof ResultSet ? track(value, ResultSet.class, open) : value;
			}
			catch (InvocationTargetException e) {
				// The driver's own exception is rethrown instead of the reflection wrapper, so
				// callers see the SQLException.
				throw e.getCause();
			}
		});
		// Connections and metadata are left out of open, so only statements and metadata result
		// sets must end up closed.
		if (type != Connection.class && type != DatabaseMetaData.class) {
			open.add(proxy);
		}
		return proxy;
	}

	@Test
	public void readingTheSchemaClosesEveryStatementAndMetadataCursor() throws Exception {
		Connection[] connections = {TestSupport.connectPostgresql(), null};
		TestSupport.createSchema(connections[0], true);
		List<Object> open = new ArrayList<Object>();
		// The four tables must load and every statement and metadata cursor the reader opened must
		// be closed by the time it returns.
		assertEquals(4, TableInfoLoader.loadTables("POSTGRESQL", (Connection) track(connections[0], Connection.class, open)).length);
		assertEquals(0, open.size());
		connections[1] = TestSupport.connect("com.mysql.cj.jdbc.Driver", TestSupport.driverJar("mysql-connector-j"), TestSupport.mariadbUrl("mysql"), "mariadb");
		TestSupport.createSchema(connections[1], false);
		assertEquals(4, TableInfoLoader.loadTables("MYSQL", (Connection) track(connections[1], Connection.class, open)).length);
		assertEquals(0, open.size());
	}

	@Test
	public void readersThatTakeColumnRowsReadOnlyTheTablesOwnColumnsWhenItsNameHasAnUnderscore() throws Exception {
		Connection connection = TestSupport.connectPostgresql();
		TestSupport.createSchema(connection, true);
		Statement statement = connection.createStatement();
		// In JDBC metadata patterns "_" matches any single character, so order_item used as a
		// pattern also matches order1item; its stray column must not appear among order_item's
		// columns.
		statement.execute("create table order1item (stray int)");
		try {
			// The ACCESS and SQL SERVER readers are run here against the PostgreSQL connection.
			for (String vendor : new String[] {"ACCESS", "SQL SERVER"}) {
				List<String> columns = new ArrayList<String>();
				for (TableInfo table : TableInfoLoader.loadTables(vendor, connection)) {
					if (table.getName().equals("order_item")) {
						for (com.dao.ColumnInfo column : table.getColumns()) {
							columns.add(column.getName());
						}
					}
				}
				// The vendor is the failure message, so a failure names the reader that read the
				// stray column.
				assertEquals(vendor, List.of("order_id", "customer_id"), columns);
			}
		}
		finally {
			// The extra table is dropped even when an assertion fails, so later tests see only the
			// four-table schema.
			statement.execute("drop table order1item");
			statement.close();
		}
	}
}
