/*
 * Reads table definitions whose columns come from the rows of DatabaseMetaData.getColumns rather
 * than from a query's result-set metadata, and whose foreign keys come from getImportedKeys.
 * listTables covers every schema of the current catalog. readAllTables calls getTable for each
 * listed name. Each entry combines the column rows, the auto-increment flag from a zero-row
 * select, primary keys matched against those columns, and imported keys.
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

public class AccessSchemaReader extends MetaDataReader {

  
/**
 * The user argument is ignored; a null schema pattern lists the tables from all schemas of the
 * catalog.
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

    // No user is checked, so an empty user name from readAllTables still builds every table; a
    // type other than "Table" or an empty name returns null.
    if (type.equals("Table") && !tableName.equals("")) {
      try {
        //Create the database meta data object
        dmd = conn.getMetaData();

        // The table name is used as a pattern, so its "_" is escaped to match itself alone.
        rs = dmd.getColumns(conn.getCatalog(), null, tableName.replace("_", dmd.getSearchStringEscape() + "_"), null);

        // fillColumn turns each row into a ColumnInfo and gives columns with NULLABLE 0 the
        // primary-key flag.
        cols = this.readColumns(rs);

        keyName = getAutoIncrementColumn(conn, tableName);
        if (keyName != "") {
          this.markKeyColumns(cols, keyName);
        }

        // The key entries take their type details from cols by case-insensitive name match, so
        // cols must be read first.
        primaryKeys = readPrimaryKeys(dmd.getPrimaryKeys(conn.getCatalog(),
            null,
            tableName),
                                      cols);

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
    // Example: with tables A and B listed, the result is two TableInfo objects in that order, each
    // carrying its imported keys.
    vTables = this.listTables(conn, currentUser);

    //Loop through the tables list and build the table object representing each
    try {
      for (int a = 0; a < vTables.size(); a++) {
        colTables.add(getTable(conn, currentUser, "Table",
                               vTables.elementAt(a).toString()));
      }

      //Copy the collection of tables to an array
      arTables = new TableInfo[colTables.size()];
      colTables.toArray(arTables);
    }
    catch (DAOException dbe) {
      throw dbe;
    }

    return arTables;
  }
  

}
