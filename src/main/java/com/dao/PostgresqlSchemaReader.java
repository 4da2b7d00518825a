/*
 * Reads table definitions through a JDBC connection's metadata and extends MetaDataReader. Table
 * listing here spans every schema of the current catalog, and foreign keys come from
 * getImportedKeys. readAllTables gets the user name from the driver, lists the tables, then calls
 * getTable once per name. getTable builds the columns from a zero-row select, flags the
 * auto-increment column, and attaches the primary keys and imported keys. SQL failures reach
 * callers as DAOException.
 */
package com.dao;

import com.dao.exception.DAOException;
import com.dao.exception.TypeMappingException;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Vector;

public class PostgresqlSchemaReader extends MetaDataReader {

  
  /**
   * The user argument is not used: the schema pattern passed to getTables is null, so tables from
   * every schema of the connection's catalog are listed, in the order the driver returns them.
   */
  public Vector listTables(Connection conn, String user) throws DAOException
  {
    Vector vTables = null;
    ResultSet rs = null;
    DatabaseMetaData dmd = null;
    String[] tableTypes = {"TABLE"};

    try{
      //get a DatabaseMetaData object via the connection
      dmd = conn.getMetaData();
      vTables = new Vector();

      //get a ResultSet of all tables
      rs = dmd.getTables(conn.getCatalog(), null, null, tableTypes);

      //Populate a vector of table names
      while (rs.next()){
        vTables.add(rs.getString("TABLE_NAME"));
      }
      rs.close();
    }
    catch(SQLException sqle){
      throw new DAOException(sqle);
    }
    catch(Exception e){
      // Other runtime failures are also wrapped in DAOException, such as the NullPointerException
      // from a null connection.
      throw new DAOException(e);
    }

    return vTables;
  }

  
  public TableInfo getTable(Connection conn, String user, String type,
                            String tableName) throws DAOException,
      TypeMappingException {
    ResultSet rs = null;
    DatabaseMetaData dmd = null;
    TableInfo newTable = null;
    ColumnInfo[] cols = null;
    String keyName = "";
    ColumnInfo[] primaryKeys = null;
    ForeignKeyInfo[] fKeys = null;

    // Returns null without querying unless user and tableName are non-empty and type is exactly
    // "Table"; a null user, type or tableName throws NullPointerException.
    if (!user.equals("") && type.equals("Table") && !tableName.equals("")) {
      try {
        //Create the database meta data object
        dmd = conn.getMetaData();

        //Retreive all columns into the result set
        rs = dmd.getColumns(conn.getCatalog(), null, tableName, null);
        rs.close();

        // Names and types come from the result-set metadata of "select * from <table> where 1=0",
        // so tableName is placed into the SQL text as given.
        cols = this.getColumns(tableName, conn);

        keyName = getAutoIncrementColumn(conn, tableName);
        // getAutoIncrementColumn returns its empty literal when no column is auto-increment, so
        // columns are marked only when one was found.
        if (keyName != "") {
          this.markKeyColumns(cols, keyName);
        }

        // Each primary-key entry copies its type details from the entry in cols with the same
        // name, so cols must be built before this call.
        primaryKeys = readPrimaryKeys(dmd.getPrimaryKeys(conn.getCatalog(),
            null,
            tableName),
                                      cols);

        // Imported keys describe this table's own foreign-key columns, each with the primary-key
        // table and column it refers to.
        fKeys = readForeignKeys(dmd.getImportedKeys(conn.getCatalog(),
            null,
            tableName));

        //Instantiate a new table
        newTable = new TableInfo();

        //Populate the table attributes
        newTable.setName(tableName);
        newTable.setColumns(cols);
        newTable.setPrimaryKeys(primaryKeys);
        newTable.setForeignKeys(fKeys);

      }
      catch (SQLException sqle) {
        throw new DAOException(sqle);
      }
    }

    return newTable;
  }

  
  public TableInfo[] readAllTables(Connection conn) throws DAOException,
      TypeMappingException {

    Vector vTables = null;
    DatabaseMetaData dmd = null;
    Collection colTables = new ArrayList();
    TableInfo[] arTables = null;
    String currentUser = "";

    //Get a list of the tables for this schema via the connection
    try {
      dmd = conn.getMetaData();
      currentUser = dmd.getUserName();
    }
    catch (SQLException sqle) {
      throw new DAOException(sqle);
    }
    // Example: if getUserName returns "", every getTable call returns null, so the array holds one
    // null for each listed table.
    vTables = this.listTables(conn, currentUser);

    //Loop through the tables list and build the table object representing each
    try {
      for (int a = 0; a < vTables.size(); a++) {
        colTables.add(getTable(conn, currentUser, "Table",
                               vTables.elementAt(a).toString()));
      }

      //Copy the collection of tables to an array
      arTables = new TableInfo[colTables.size()];
      // The array already has the exact size, so toArray fills it in listTables order; no tables
      // gives an empty array.
      colTables.toArray(arTables);
    }
    catch (DAOException dbe) {
      throw dbe;
    }

    return arTables;
  }
  

}
