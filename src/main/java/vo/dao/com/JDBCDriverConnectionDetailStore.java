/*
 * Keeps the JDBC drivers, the saved connections and the look and feel in a single shared instance,
 * backed by a serialized file in the user's home folder. The first call to getInstance creates the
 * instance and loads it from that file. A save writes the driver table, the connection map and the
 * look and feel in that order, and a load reads them back in the same order. Without a readable
 * file, the built-in driver list is used with empty jar paths. Every public instance method is
 * synchronized on the instance.
 */
package vo.dao.com;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedHashMap;

import vo.dao.com.log.AppLogger;

/**
 * The JDBC drivers, the saved connections and the look and feel, kept in the settings file
 * DAO-Generator.settings in the user's home folder.
 */
public class JDBCDriverConnectionDetailStore {

	/**
	 * Created once, under the class lock held by getInstance.
	 */
	private static JDBCDriverConnectionDetailStore instance = null;

	/** The drivers the tool supports; the user browses for each driver's jar */
	private static final String[][] defaultDrivers = {
		{"Oracle", "oracle.jdbc.OracleDriver", "jdbc:oracle:thin:@(host):(port):(sid)"},
		{"SQL Server", "com.microsoft.sqlserver.jdbc.SQLServerDriver", "jdbc:sqlserver://(host):(port);databaseName=(database)"},
		{"PostgreSQL", "org.postgresql.Driver", "jdbc:postgresql://(host):(port)/(database)"},
		{"MySQL", "com.mysql.cj.jdbc.Driver", "jdbc:mysql://(host):(port)/(database)"},
		{"DB2", "com.ibm.db2.jcc.DB2Driver", "jdbc:db2://(host):(port)/(database)"},
		{"Ingres", "com.ingres.jdbc.IngresDriver", "jdbc:ingres://(host):(port)/(database)"},
		{"Mimer", "com.mimer.jdbc.Driver", "jdbc:mimer://(host):(port)/(database)"},
		{"SAP DB", "com.sap.dbtech.jdbc.DriverSapDB", "jdbc:sapdb://(host)/(database)"},
		{"Mckoi", "com.mckoi.JDBCDriver", "jdbc:mckoi://(host):(port)/"},
		{"Informix", "com.informix.jdbc.IfxDriver", "jdbc:informix-sqli://(host):(port)/(database):INFORMIXSERVER=(server)"},
		{"Access", "net.ucanaccess.jdbc.UcanaccessDriver", "jdbc:ucanaccess://(file)"}};

	/** driver name - JDBCDriverDetail */
	private Hashtable drivers = new Hashtable();

	/** connection name - ConnectionDetail, in the order they were added */
	private LinkedHashMap connections = new LinkedHashMap();

	/**
	 * Used until a settings file is read. A load does not reset it, so a failed read keeps the
	 * value that was there before.
	 */
	private String lookAndFeel = "metal";

	private AppLogger logger = AppLogger.getLogger(getClass().getName());

	private JDBCDriverConnectionDetailStore() {
	}

	public static synchronized JDBCDriverConnectionDetailStore getInstance() {
		if (instance == null) {
			instance = new JDBCDriverConnectionDetailStore();
			// Loads before returning, so even the first caller sees the saved drivers and
			// connections.
			instance.openJDBCDriverConnectionDetail();
		}
		return instance;
	}

	private static File settingsFile() {
		return new File(System.getProperty("user.home"), "DAO-Generator.settings");
	}

	/** Reads the settings file; without one the default drivers are used */
	public synchronized void openJDBCDriverConnectionDetail() {
		// Fresh collections are set first. If reading stops after the driver table has been read,
		// the defaults below are put into that table, replacing the entries that have the same
		// name.
		drivers = new Hashtable();
		connections = new LinkedHashMap();
		if (settingsFile().exists()) {
			try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(settingsFile()))) {
				// The casts and the order must match what saveJDBCDriverConnectionDetail writes.
				drivers = (Hashtable) in.readObject();
				connections = (LinkedHashMap) in.readObject();
				lookAndFeel = (String) in.readObject();
				// Returning here skips the defaults, so a saved driver list fully replaces the
				// built-in one.
				return;
			} catch (Exception e) {
				logger.error("Settings file " + settingsFile() + " could not be read", e);
			}
		}
		// Each row gives the driver name, the class name and the URL format. The jar path starts
		// as "" until the user chooses one.
		for (int i = 0; i < defaultDrivers.length; i++) {
			JDBCDriverDetail driver = new JDBCDriverDetail();
			driver.setDriverName(defaultDrivers[i][0]);
			driver.setDriverClassName(defaultDrivers[i][1]);
			driver.setURLFormat(defaultDrivers[i][2]);
			driver.setDriverJarFile("");
			// Drivers are keyed by name, so a later entry with the same name replaces an earlier
			// one.
			drivers.put(driver.getDriverName(), driver);
		}
	}

	public synchronized void saveJDBCDriverConnectionDetail() throws FileNotFoundException {
		// The stream is opened outside the try, so a file that cannot be created throws
		// FileNotFoundException to the caller. Later write errors are only logged.
		FileOutputStream file = new FileOutputStream(settingsFile());
		try (file; ObjectOutputStream out = new ObjectOutputStream(file)) {
			out.writeObject(drivers);
			// ConnectionDetail.password is transient, so saved connections come back with a null
			// password.
			out.writeObject(connections);
			out.writeObject(lookAndFeel);
		} catch (IOException e) {
			logger.error("Settings file " + settingsFile() + " could not be written", e);
		}
	}

	public synchronized Collection getAllDriverDetails() {
		// Returns a new list, so callers cannot change the table through it. Hashtable gives no
		// set order.
		return new ArrayList(drivers.values());
	}

	public synchronized void setAllDriverDetails(Hashtable driverDetails) {
		// Copies the given table, but the driver objects in it are shared, not copied.
		drivers = new Hashtable(driverDetails);
	}

	public synchronized String[] getAllDriverClassNames() {
		ArrayList names = new ArrayList();
		for (Iterator i = drivers.values().iterator(); i.hasNext();) {
			names.add(((JDBCDriverDetail) i.next()).getDriverClassName());
		}
		return (String[]) names.toArray(new String[names.size()]);
	}

	public synchronized String[] getAllURL() {
		ArrayList urls = new ArrayList();
		for (Iterator i = drivers.values().iterator(); i.hasNext();) {
			urls.add(((JDBCDriverDetail) i.next()).getURLFormat());
		}
		return (String[]) urls.toArray(new String[urls.size()]);
	}

	/** Returns the jar path(s) of the driver with the given class, or "" */
	public synchronized String getJARFilePath(String driverClass) {
		// Returns the first driver whose class name matches. driverClass must not be null, because
		// equals is called on it.
		for (Iterator i = drivers.values().iterator(); i.hasNext();) {
			JDBCDriverDetail driver = (JDBCDriverDetail) i.next();
			if (driverClass.equals(driver.getDriverClassName())) {
				return driver.getDriverJarFile();
			}
		}
		// An unknown class gives "", the same value a default driver without a chosen jar holds.
		return "";
	}

	public synchronized void addConnectionDetail(String connectionName, ConnectionDetail connectionDetail) {
		// A name that already exists is replaced, and the LinkedHashMap keeps its original
		// position.
		connections.put(connectionName, connectionDetail);
	}

	public synchronized ConnectionDetail getConnectionDetail(String connectionName) {
		return (ConnectionDetail) connections.get(connectionName);
	}

	public synchronized ConnectionDetail[] getAllConnectionDetail() {
		// The array follows the order in which the connections were first added.
		return (ConnectionDetail[]) connections.values().toArray(new ConnectionDetail[connections.size()]);
	}

	public synchronized String getLookAndFeel() {
		return lookAndFeel;
	}

	public synchronized void setLookAndFeel(String lookAndFeel) {
		this.lookAndFeel = lookAndFeel;
	}
}
