package vo.dao.com;

import java.io.Serializable;

/**
 * A saved database connection. The password is not written to the settings file: the connection
 * dialog asks for it each time.
 */
public class ConnectionDetail implements Serializable {

	private String connectionName;
	private String userID;
	private String URL;
	private transient String password;
	private String driverClass;

	public String getConnectionName() {
		return connectionName;
	}

	public void setConnectionName(String connectionName) {
		this.connectionName = connectionName;
	}

	public String getUserID() {
		return userID;
	}

	public void setUserID(String userID) {
		this.userID = userID;
	}

	public String getURL() {
		return URL;
	}

	public void setURL(String URL) {
		this.URL = URL;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getDriverClass() {
		return driverClass;
	}

	public void setDriverClass(String driverClass) {
		this.driverClass = driverClass;
	}
}
