/*
 * Builds TableInfo descriptions from JDBC metadata as a MetaDataReader subclass. It lists tables
 * across all schemas of the current catalog and reads foreign keys with getImportedKeys.
 * readAllTables fetches the user name, lists the tables and calls getTable for each one. getTable
 * gathers columns from a zero-row select, flags the auto-increment column, and adds primary keys
 * and imported keys. Every SQL failure reaches the caller wrapped in DAOException.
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

public class IngresSchemaReader extends MetaDataReader {

  
  /**
   * The user parameter is ignored; passing null as the schema pattern makes getTables return
   * tables of every schema in the connection's catalog, in driver order.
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
      // Runtime failures such as a NullPointerException from a null connection are wrapped in
      // DAOException as well.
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

    // No query runs and null is returned unless user and tableName are non-empty and type equals
    // "Table"; null arguments throw NullPointerException.
    if (!user.equals("") && type.equals("Table") && !tableName.equals("")) {
      try {
        //Create the database meta data object
        dmd = conn.getMetaData();

        //Retreive all columns into the result set
        rs = dmd.getColumns(conn.getCatalog(), null, tableName, null);
        rs.close();

        // Columns come from the result-set metadata of a "select * from <table> where 1=0" query
        // built by concatenating tableName.
        cols = this.getColumns(tableName, conn);

        keyName = getAutoIncrementColumn(conn, tableName);
        // The empty literal from getAutoIncrementColumn means no auto-increment column, so marking
        // is skipped in that case.
        if (keyName != "") {
          this.markKeyColumns(cols, keyName);
        }

        // Primary-key entries are filled from the matching names in cols, so cols has to exist
        // before this call.
        primaryKeys = readPrimaryKeys(dmd.getPrimaryKeys(conn.getCatalog(),
            null,
            tableName),
                                      cols);

        // Imported keys list this table's foreign-key columns together with the primary-key table
        // and column each one refers to.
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
    // Example: an empty user name from getUserName makes every getTable call return null, giving
    // one null entry for each table.
    vTables = this.listTables(conn, currentUser);

    //Loop through the tables list and build the table object representing each
    try {
      for (int a = 0; a < vTables.size(); a++) {
        colTables.add(getTable(conn, currentUser, "Table",
                               vTables.elementAt(a).toString()));
      }

      //Copy the collection of tables to an array
      arTables = new TableInfo[colTables.size()];
      // Because the array is sized exactly, toArray fills it in place in listing order; an empty
      // table list yields an empty array.
      colTables.toArray(arTables);
    }
    catch (DAOException dbe) {
      throw dbe;
    }

    return arTables;
  }
  

}
