/*
 * Keeps one JDBC connection for the whole application in static fields, reached through a lazily
 * created singleton. Callers first store a ConnectionDetail with setConnectionDetail;
 * getConnection then opens the connection on first use through openConnection. openConnection
 * looks up the driver's JAR paths in JDBCDriverConnectionDetailStore, loads the driver class with
 * a URLClassLoader over those JARs, registers it wrapped in DriverWrapper and connects with the
 * stored URL, user and password. The cached connection is reused until closeConnection clears it
 * or setConnection replaces it, and openConnection wraps exceptions and NoClassDefFoundError in
 * DAOGenException.
 */
package com.velvelor.importer;

import com.dao.exception.DAOGenException;
import com.velvelor.ui.MessageConsole;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.ArrayList;
import java.util.Properties;
import java.util.StringTokenizer;

import vo.dao.com.ConnectionDetail;
import vo.dao.com.JDBCDriverConnectionDetailStore;
import vo.dao.com.log.AppLogger;

public class ConnectionManager {

  /**
   * Static, so every caller shares it; it must be set before the first getConnection, because
   * openConnection reads the driver class, URL, user and password from it.
   */
  private static ConnectionDetail connectionDetail=null;	
  /**
   * Null means not connected; isConnected, getConnectionDescription and getConnection all decide
   * on this field alone.
   */
  private static Connection connection=null;
  private static ConnectionManager instance=null;
  private AppLogger logger=AppLogger.getLogger(this.getClass().getName());
  
  private ConnectionManager() { 
  }

  public static ConnectionManager getInstance(){
  	if(instance==null){
  		instance=new ConnectionManager();
  	}
  	return instance;
  }
  
  /**
   * Opens a connection only while none is cached. A failed open leaves the field null, so the next
   * call tries again.
   */
  public Connection getConnection()throws DAOGenException,Exception{
    try{
    	if(connection==null) connection=openConnection();
    }catch(DAOGenException e){
    	logger.error("",e);
    	throw e;
    }catch(Exception e){
    	logger.error("",e);
    	throw e;
    }
	return connection;
  }
  
  /**
   * Only checks that a Connection object is cached, not whether it is still open on the database
   * side.
   */
  public boolean isConnected(){
  	boolean connected=true;
  	if(connection==null) connected=false;
  	return connected;
  }	
  
  /**
   * Registers a JDBC driver class that is available on the class path.
   */
  private void registerDriver(String driverClass)throws DAOGenException{
	  try {
	      // The class is loaded through this class's own loader, so it must already be on the
	      // application class path, unlike openConnection, which loads from JAR files.
	      DriverManager.registerDriver((Driver) Class.forName(driverClass).newInstance());
	    } catch(SQLException e){
	    	logger.error("",e);
	       throw new DAOGenException(e);	      
	    } catch(IllegalAccessException e){
	    	logger.error("",e);
	      throw new DAOGenException(e);
	    } catch(ClassNotFoundException e){
	    	logger.error("",e);
	      throw new DAOGenException(e);
	    } catch(InstantiationException e){
	    	logger.error("",e);
	      throw new DAOGenException(e);
	    } 
  }
  
  /**
   * Registers the driver first, so DriverManager can pick it for the URL, then stores the new
   * connection directly in the static field.
   */
  private void connectWithDriver(String driverClass)throws DAOGenException, SQLException{
	  try{
		registerDriver(driverClass);    
	    // URL, user ID and password are trimmed before use, so surrounding blanks in the stored
	    // detail are ignored.
	    connection=DriverManager.getConnection(connectionDetail.getURL().trim(),connectionDetail.getUserID().trim(),connectionDetail.getPassword().trim());
	    }catch(DAOGenException e){
	    	logger.error("",e);
	    	throw e;
	    }catch(SQLException e){
	    	logger.error("",e);   
	    	throw e;
	    }		  	  
  }
  
  /**
   * Removes only the ' ' character; tabs and newlines stay. For example "a b  c" gives "abc": out
   * is sized to the input, and outc counts the kept characters.
   */
  public static String stripSpaces(String sql){
    String res;
    char[] in=sql.toCharArray();
    char[] out=new char[sql.length()];
    int outc=0;
    for(int i=0;i<sql.length();i++){
      if(in[i]!=' '){
        out[outc++]=in[i];
      }
    }
    res=new String(out,0,outc);
    return res;
  }
  
  /**
   * Scans the whole string without stopping at the first match; an empty string gives false.
   */
  public static boolean hasSpace(String sql){
    boolean res=false;
    char[] in=sql.toCharArray();
    for(int i=0;i<sql.length();i++){
      if(in[i]==' ') res=true;
    }
    return res;
  }  

  /**
   * Replaces the cached connection without closing the previous one.
   */
  public void setConnection(Connection connection) {
  	this.connection=connection;
  }
  
  public ConnectionDetail getConnectionDetail(){
  	return connectionDetail;
  } 
  
  public void setConnectionDetail(ConnectionDetail conDetail){
   	connectionDetail=conDetail;
  }
  
  public void closeConnection()throws SQLException{

    // Clearing the field after close makes the next getConnection open a new connection; if close
    // throws, the field keeps the old object.
    if(connection!=null){
	     connection.close();
	     connection=null;
    }
  }
  
  /**
   * Register all JDBC drivers specified in the "drivers" property from the
   * property list.
   */
  private void registerDrivers(Properties props){
    // The "drivers" property holds class names separated by whitespace; a failure on one name is
    // shown and logged, and the loop goes on with the next.
    String drivers=props.getProperty("drivers");
    StringTokenizer st=new StringTokenizer(drivers);
    while(st.hasMoreElements()){
      String dvr=st.nextToken().trim();
      try 
      {
        DriverManager.registerDriver((Driver) Class.forName(dvr).newInstance());
        MessageConsole.getInstance().appendMessage("Registered JDBC driver "+dvr);
        logger.info("Registered JDBC driver "+dvr);
      }catch(Exception e){
        MessageConsole.getInstance().appendMessage("Can't register JDBC driver: "+dvr);
        logger.error("Can't register JDBC driver: "+dvr,e);
      }
	}// while nextElement 
  }// register Drivers
	
  
  /**
   * Loads the configured driver from its JAR files and opens a connection with it.
   * @return a JDBC connection
   */
  public Connection openConnection()throws DAOGenException{
    // Local variable shadows the static field: this method only returns the connection, and
    // getConnection is what caches it.
    Connection connection=null;
    try{
	      String driverClass=connectionDetail.getDriverClass().trim();
	      // The stored value may list several JAR files separated by ';'.
	      String jarPath=getJarPath(driverClass);
	      // Backslashes become '/' before splitting, e.g. "C:\lib\a.jar;C:\lib\b.jar" gives
	      // "C:/lib/a.jar" and "C:/lib/b.jar".
	      jarPath=toForwardSlashes(jarPath);
	      String[] jarPaths=splitJarPaths(jarPath);
	      ArrayList uRLs=new ArrayList();
	      for(int i=0;i<jarPaths.length;i++){
  	          // A jar: URL ending in "!/" points at the root inside each JAR, which the
  	          // URLClassLoader searches for classes.
  	          URL url=new URL("jar:"+new File(jarPaths[i].trim()).toURI()+"!/");
	          uRLs.add(url);	          	      	      
	      }
	      URL[] sURLs=(URL[])uRLs.toArray(new URL[uRLs.size()]);	     
		  // Each call builds a new URLClassLoader over the JAR URLs; initialize is true, so the
		  // driver's static setup runs before newInstance.
		  Driver driver= (Driver)Class.forName(driverClass,true,new URLClassLoader(
     			 (URL[])uRLs.toArray(sURLs))).newInstance();     
	      // DriverManager only accepts drivers from its own class loader, so the driver is wrapped
	      DriverWrapper wrapper=new DriverWrapper(driver); 
	      DriverManager.registerDriver(wrapper);
	     
	      // DriverManager chooses, among the registered drivers, one whose acceptsURL matches this
	      // URL.
	      connection=DriverManager.getConnection(connectionDetail.getURL().trim(),connectionDetail.getUserID().trim(),connectionDetail.getPassword().trim());      
    }catch(MalformedURLException me){
    	logger.error("",me);
    	throw new DAOGenException(me);
    }catch(ClassNotFoundException cfe){
    	logger.error("",cfe);
    	throw new DAOGenException(cfe);
    }catch(InstantiationException ie){
    	logger.error("",ie);
    	throw new DAOGenException(ie);
    }catch(IllegalAccessException ile){
    	logger.error("",ile);
    	throw new DAOGenException(ile);
    }catch(SQLException se){
    	logger.error("",se);
    	throw new DAOGenException(se);
     }catch(NoClassDefFoundError ne){
     	// An Error such as a class missing from the driver JARs is wrapped as well, so callers
     	// only need to handle DAOGenException.
     	throw new DAOGenException(ne);
     }catch(Exception e){
     	logger.error("",e);
     	throw new DAOGenException(e);
     }
    return connection;
  }// init Connection  
  
  private String getJarPath(String driverClass){
     String jarPath="";
     jarPath=JDBCDriverConnectionDetailStore.getInstance().getJARFilePath(driverClass);       
     return jarPath;
  }
  
  private String toForwardSlashes(String inp){
	 char[] arg=inp.toCharArray();
	 for(int i=0;i<arg.length;i++){
		if(arg[i]=='\\') 
		  arg[i]='/'; 
	 }
	 return new String(arg);
  }
 
  /**
   * StringTokenizer skips empty tokens, so "a.jar;;b.jar" gives two paths, and an empty string
   * gives an empty array with no URLs.
   */
  private String[] splitJarPaths(String forwardSlashedJarPaths){
	  String[] jarPaths=null;
	  ArrayList tempList=new ArrayList();	  
	  StringTokenizer tokenizer=new StringTokenizer(forwardSlashedJarPaths,";");
      while(tokenizer.hasMoreElements()){
      	tempList.add(tokenizer.nextElement());
 	  }
      jarPaths=(String[])tempList.toArray(new String[tempList.size()]);
	  return jarPaths;	  
  }

  /**
   * Shows the connection name and user only while a connection is cached; otherwise both places
   * are left blank.
   */
  public String getConnectionDescription(){
	 String pref="";
     String descr="";
     if(connection!=null)
       descr=pref+"Connected to "+connectionDetail.getConnectionName()+", by user "+connectionDetail.getUserID(); 
     else
       descr=pref+"Connected to "+" "+", by user "+" ";
    return descr;
  } 
 
  /**
   * Every Driver method delegates to the wrapped driver; the wrapper class itself comes from the
   * application's loader, which is what DriverManager checks.
   */
  class DriverWrapper implements Driver{
	  private Driver driver;
	  
	  DriverWrapper(Driver driver){
		  this.driver=driver;
	  }
	  /*
	   * @see java.sql.Driver#acceptsURL(java.lang.String)
	   */
	  public boolean acceptsURL(String url) throws SQLException {
		 return driver.acceptsURL(url);
	  }
	
	  /*
	   * @see java.sql.Driver#connect(java.lang.String, java.util.Properties)
	   */
	  public Connection connect(String url, Properties info)
		  throws SQLException {
		return driver.connect(url,info);
	  }
	
	  /*
	   * @see java.sql.Driver#getMajorVersion()
	   */
	  public int getMajorVersion() {
		return driver.getMajorVersion();
	  }
	
	  /*
	   * @see java.sql.Driver#getMinorVersion()
	   */
	  public int getMinorVersion() {
		return driver.getMinorVersion();
	  }
	
	  /*
	   * @see java.sql.Driver#getPropertyInfo(java.lang.String, java.util.Properties)
	   */
	  public DriverPropertyInfo[] getPropertyInfo(String url, Properties info)
		  throws SQLException {
		return driver.getPropertyInfo(url, info);
	  }
	
	  /*
	   * @see java.sql.Driver#jdbcCompliant()
	   */
	  public boolean jdbcCompliant() {
		return driver.jdbcCompliant() ;	
	  }

	  public java.util.logging.Logger getParentLogger() throws SQLFeatureNotSupportedException {
		return driver.getParentLogger();
	  }
  }
}// ConnectionManager
