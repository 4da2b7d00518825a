/*
 * Serializable bean for one driver in the settings file's driver table, which is keyed by
 * driverName. URLFormat holds a template with placeholders such as "(host)" and "(port)".
 */
package vo.dao.com;

import java.io.Serializable;

/**
 * A JDBC driver the user can connect with; driverJarFile holds the ";"-separated jar paths.
 */
public class JDBCDriverDetail implements Serializable {

	private String driverName;
	private String driverClassName;
	/**
	 * One or more jar paths separated by ";", for example "/drivers/a.jar;/drivers/b.jar". It is
	 * "" for a built-in driver the user has not set up yet.
	 */
	private String driverJarFile;
	private String URLFormat;

	public String getDriverName() {
		return driverName;
	}

	public void setDriverName(String driverName) {
		this.driverName = driverName;
	}

	public String getDriverClassName() {
		return driverClassName;
	}

	public void setDriverClassName(String driverClassName) {
		this.driverClassName = driverClassName;
	}

	public String getDriverJarFile() {
		return driverJarFile;
	}

	public void setDriverJarFile(String driverJarFile) {
		this.driverJarFile = driverJarFile;
	}

	public String getURLFormat() {
		return URLFormat;
	}

	public void setURLFormat(String URLFormat) {
		this.URLFormat = URLFormat;
	}
}
