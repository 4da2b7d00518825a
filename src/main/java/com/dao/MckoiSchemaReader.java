/*
 * Produces TableInfo descriptions from JDBC metadata as a MetaDataReader subclass. It lists tables
 * of every schema in the current catalog and takes foreign keys from getImportedKeys.
 * readAllTables reads the user name, lists the tables and passes each name to getTable. getTable
 * builds columns from a zero-row select, flags the auto-increment column, and attaches primary
 * keys and imported keys. SQL errors along the way are rethrown as DAOException.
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

public class MckoiSchemaReader extends MetaDataReader {

  
  /**
   * user is never read; getTables gets a null schema pattern and so returns tables from every
   * schema of the connection's catalog, in the driver's order.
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
      // Other exceptions, such as a NullPointerException from a null connection, are wrapped in
      // DAOException too.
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

    // Null is returned with no database access unless user and tableName are non-empty and type is
    // "Table"; a null argument throws NullPointerException.
    if (!user.equals("") && type.equals("Table") && !tableName.equals("")) {
      try {
        //Create the database meta data object
        dmd = conn.getMetaData();

        //Retreive all columns into the result set
        rs = dmd.getColumns(conn.getCatalog(), null, tableName, null);
        rs.close();

        // The column list is taken from the metadata of "select * from <table> where 1=0", with
        // tableName concatenated into the query as given.
        cols = this.getColumns(tableName, conn);

        keyName = getAutoIncrementColumn(conn, tableName);
        // An empty literal from getAutoIncrementColumn signals no auto-increment column, so
        // columns are marked only after a hit.
        if (keyName != "") {
          this.markKeyColumns(cols, keyName);
        }

        // Primary-key entries copy their details from same-named columns in cols, so the columns
        // must be read before this call.
        primaryKeys = readPrimaryKeys(dmd.getPrimaryKeys(conn.getCatalog(),
            null,
            tableName),
                                      cols);

        // Imported keys give this table's own foreign-key columns and, for each, the referenced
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
    // Example: with getUserName returning "", getTable returns null for each name, so the result
    // is an array of nulls as long as the table list.
    vTables = this.listTables(conn, currentUser);

    //Loop through the tables list and build the table object representing each
    try {
      for (int a = 0; a < vTables.size(); a++) {
        colTables.add(getTable(conn, currentUser, "Table",
                               vTables.elementAt(a).toString()));
      }

      //Copy the collection of tables to an array
      arTables = new TableInfo[colTables.size()];
      // toArray fills the exactly sized array in place, keeping listing order; an empty list gives
      // an empty array.
      colTables.toArray(arTables);
    }
    catch (DAOException dbe) {
      throw dbe;
    }

    return arTables;
  }
}
