/*
 * Reads table structures from JDBC metadata by extending MetaDataReader. Table listing covers all
 * schemas of the current catalog, and foreign keys come from getImportedKeys. readAllTables
 * obtains the user name, lists the tables and builds each one through getTable. getTable combines
 * columns from a zero-row select, the auto-increment flag, the primary keys and the imported keys.
 * SQLExceptions from these steps are turned into DAOException.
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

public class MimerSchemaReader extends MetaDataReader {

  
/**
 * The user argument plays no part: getTables receives a null schema pattern, so every schema of
 * the current catalog is searched and names come back in driver order.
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
      // Anything else thrown here, such as a NullPointerException from a null connection, is also
      // rethrown as DAOException.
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

    // Unless user and tableName are non-empty and type is "Table", nothing is read and null is
    // returned; a null in any of them throws NullPointerException.
    if (!user.equals("") && type.equals("Table") && !tableName.equals("")) {
      try {
        //Create the database meta data object
        dmd = conn.getMetaData();

        //Retreive all columns into the result set
        rs = dmd.getColumns(conn.getCatalog(), null, tableName, null);
        rs.close();

        // Columns come from the metadata of a zero-row "select * from <table> where 1=0" query,
        // with tableName inserted into the SQL unchanged.
        cols = this.getColumns(tableName, conn);

        keyName = getAutoIncrementColumn(conn, tableName);
        // getAutoIncrementColumn gives back its empty literal when it finds no auto-increment
        // column, so markKeyColumns runs only after a match.
        if (keyName != "") {
          this.markKeyColumns(cols, keyName);
        }

        // The primary keys take their type, scale, size, precision and data type from same-named
        // entries in cols, which must already be filled.
        primaryKeys = readPrimaryKeys(dmd.getPrimaryKeys(conn.getCatalog(),
            null,
            tableName),
                                      cols);

        // Imported keys are this table's foreign-key columns, each paired with the referenced
        // primary-key table and column.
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
    // Example: when getUserName returns "", getTable returns null for every name, so the result
    // holds only nulls, one for each table.
    vTables = this.listTables(conn, currentUser);

    //Loop through the tables list and build the table object representing each
    try {
      for (int a = 0; a < vTables.size(); a++) {
        colTables.add(getTable(conn, currentUser, "Table",
                               vTables.elementAt(a).toString()));
      }

      //Copy the collection of tables to an array
      arTables = new TableInfo[colTables.size()];
      // The exactly sized array is filled in place by toArray in listing order; zero tables
      // produce an empty array.
      colTables.toArray(arTables);
    }
    catch (DAOException dbe) {
      throw dbe;
    }

    return arTables;
  }
}
