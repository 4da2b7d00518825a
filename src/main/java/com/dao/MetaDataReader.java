/*
 * Builds TableInfo descriptions of database tables from JDBC metadata as a TableReader.
 * readAllTables gets the user name, lists that schema's tables and calls getTable for each name.
 * getTable combines getColumns, getAutoIncrementColumn with markKeyColumns, readPrimaryKeys, and
 * readForeignKeys over the imported keys. The read and fill helpers turn metadata result rows into
 * ColumnInfo and ForeignKeyInfo objects, and subclasses reuse them while overriding listTables and
 * getTable. Metadata SQLExceptions are wrapped in DAOException, while getColumns and
 * getAutoIncrementColumn pass theirs on unchanged.
 */
package com.dao;

import com.dao.exception.DAOException;
import com.dao.exception.TypeMappingException;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Vector;

public class MetaDataReader implements TableReader {

  /**
   * Column labels of the result sets from DatabaseMetaData getColumns,
   * getImportedKeys/getExportedKeys and getTables, read by the fill helpers and listTables.
   */
  protected final String columnNameKey = "COLUMN_NAME";
  protected final String columnSizeKey = "COLUMN_SIZE";
  protected final String decimalDigitsKey = "DECIMAL_DIGITS";
  protected final String dataTypeKey = "DATA_TYPE";
  protected final String nullableKey = "NULLABLE";
  protected final String fkColumnNameKey = "FKCOLUMN_NAME";
  protected final String pkTableNameKey = "PKTABLE_NAME";
  protected final String pkColumnNameKey = "PKCOLUMN_NAME";
  protected final String tableNameKey = "TABLE_NAME";
  /**
   * Together these form "select * from <table> where 1=0", which returns no rows but still exposes
   * result-set metadata for every column of the table.
   */
  protected final String selectPrefix = "select * from ";
  protected final String whereSuffix = " where 1=0";

  /**
   * Used to count the number of rows in a result set.
   * @param rs ResultSet
   * @return int
   * @throws DAOException
   */
  public int countRows(ResultSet rs) throws DAOException {
    // Consumes the result set: afterwards the cursor is past the last row, so a forward-only
    // result set cannot be read again.
    int rows = 0;
    try {
      while (rs.next()) {
        rows++;
      }
    }
    catch (SQLException sqle) {
      throw new DAOException(sqle);
    }

    return rows;
  }

  /**
   * Flags the columns whose name matches the given column name.
   * @param columns ColumnInfo[]
   * @param columnName String
   */
  protected void markKeyColumns(ColumnInfo[] columns, String columnName) {
    // Names match ignoring case, and every matching column is flagged with setNullable(true); a
    // null array throws NullPointerException.
    int size = columns.length;
    for (int a = 0; a < size; a++) {
      if (columns[a].getName().equalsIgnoreCase(columnName)) {
        columns[a].setNullable(true);
      }
    }
  }

  /**
   * Returns the name of the auto-increment column of a table, or an empty
   * string if there is none.
   * @param conn Connection
   * @param tableName String
   * @return String
   * @throws SQLException
   */
  protected String getAutoIncrementColumn(final Connection conn,
                                          final String tableName) throws
      SQLException {
    ResultSet rs = null;
    ResultSetMetaData rsmd = null;
    Statement stmtDelme = null;
    int columns = 0;
    int keyIndex = -1;
    String columnName = "";
    // tableName is concatenated into the SQL as given, so it must be usable in a FROM clause
    // without further quoting.
    String sql = selectPrefix + tableName
        + whereSuffix;

    try {
      stmtDelme = conn.createStatement();
      rs = stmtDelme.executeQuery(sql);
      try {
        rsmd = rs.getMetaData();
        columns = rsmd.getColumnCount();

        // Result-set columns are numbered from 1; if several are auto-increment the last one wins,
        // so auto-increment columns 1 and 3 give keyIndex 3.
        for (int a = 1; columns >= a; a++) {
          if (rsmd.isAutoIncrement(a)) {
            keyIndex = a;
          }
        }
        // keyIndex stays -1 when no column is auto-increment, and the empty string is returned.
        if (keyIndex > 0) {
          columnName = rsmd.getColumnName(keyIndex);
        }

      }
      catch (SQLException sqle) {
        throw sqle;
      }
    }
    catch (SQLException sqle) {
      throw sqle;
    }
    finally {
      if (stmtDelme != null) {
        stmtDelme.close();
      }
    }

    return columnName;
  }

  /**
   * Loads up the ColumnInfo object with the result set information.
   * @param column ColumnInfo
   * @param rs ResultSet
   * @throws SQLException
   */
  protected void fillColumn(final ColumnInfo column, final ResultSet rs) throws
      SQLException,
      TypeMappingException {
    String colName = rs.getString(this.columnNameKey);
    String colType = null;
    int colSize = rs.getInt(this.columnSizeKey);
    int colScale = rs.getInt(this.decimalDigitsKey);
    short colSqlType = rs.getShort(this.dataTypeKey);
    int isNullable = rs.getInt(this.nullableKey);
    // DECIMAL_DIGITS is handed to the type mapper as the scale; getInt yields 0 when that value is
    // SQL NULL.
    colType = JdbcTypeMapper.sqlShortToJavaType(colSqlType, colScale);

    column.setName(colName);
    column.setTypeName(colType);
    column.setScale(colSize);
    column.setSize(colScale);
    column.setDataType(colSqlType);
    // A NULLABLE value of DatabaseMetaData.columnNoNulls sets the primary-key flag; columnNullable
    // and columnNullableUnknown clear it.
    if (isNullable == DatabaseMetaData.columnNoNulls) {
      column.setPrimaryKey(true);
    }
    else {
      column.setPrimaryKey(false);
    }
  }

  /**
   * Loads up the ForeignKeyInfo object with the result set information.
   * @param fKey ForeignKeyInfo
   * @param rs ResultSet
   * @throws SQLException
   */
  protected void fillForeignKey(final ForeignKeyInfo fKey, final ResultSet rs) throws
      SQLException,
      TypeMappingException {
    // Reads only the current row; the caller advances the cursor.
    String fkCol = rs.getString(this.fkColumnNameKey);
    String pkTable = rs.getString(this.pkTableNameKey);
    String pkCol = rs.getString(this.pkColumnNameKey);

    fKey.setName(fkCol);
    fKey.setPkTable(pkTable);
    fKey.setPkColumn(pkCol);
  }

  /**
   * Loads up the ColumnInfo object with the result set information and the
   * details of the matching column in the list.
   * @param column ColumnInfo
   * @param rs ResultSet
   * @param list ColumnInfo[]
   * @throws SQLException
   */
  protected void fillColumnWithKeyInfo(final ColumnInfo column,
                                       final ResultSet rs,
                                       final ColumnInfo[] list) throws
      SQLException {
    // Only the name comes from the key row; the other details are copied from the list entry whose
    // name matches ignoring case, the last match winning, and stay unset when nothing matches.
    String colName = rs.getString(this.columnNameKey);

    column.setName(colName);
    for (int a = 0; a < list.length; a++) {
      if ( (list[a].getName()).equalsIgnoreCase(colName)) {
        column.setTypeName(list[a].getTypeName());
        column.setScale(list[a].getScale());
        column.setSize(list[a].getSize());
        column.setPrecision(list[a].getPrecision());
        column.setDataType(list[a].getDataType());
      }
    }
  }

  /**
   * Creates an array for all the foreign keys of a table.
   * @param rs ResultSet
   * @throws DAOException
   * @return ForeignKeyInfo[]
   */
  protected ForeignKeyInfo[] readForeignKeys(ResultSet rs) throws DAOException {
    ForeignKeyInfo[] foreignKeys = null;
    ForeignKeyInfo foreignKey = null;
    Collection listOfKeys = new ArrayList();

    try {
      // Each row becomes one ForeignKeyInfo, so a two-column composite key yields two entries; no
      // rows gives an empty array, never null.
      while (rs.next()) {
        foreignKey = new ForeignKeyInfo();
        this.fillForeignKey(foreignKey, rs);
        listOfKeys.add(foreignKey);
      }
      rs.close();

      //Copy the collection to an array
      foreignKeys = new ForeignKeyInfo[listOfKeys.size()];
      listOfKeys.toArray(foreignKeys);
    }
    catch (SQLException sqle) {
      throw new DAOException(sqle);
    }

    return foreignKeys;
  }

  /**
   * Creates an array for all the columns of a table.
   * @param rs ResultSet
   * @throws DAOException
   * @throws TypeMappingException
   * @return ColumnInfo[]
   */
  protected ColumnInfo[] readColumns(ResultSet rs) throws DAOException,
      TypeMappingException {
    ColumnInfo column = null;
    ColumnInfo[] columns = null;
    Collection listOfColumns = new ArrayList();

    try {
      // Entries keep the driver's row order, and the result set is consumed.
      while (rs.next()) {
        column = new ColumnInfo();
        this.fillColumn(column, rs);
        listOfColumns.add(column);
      }
      rs.close();

      //Copy the collection to an array
      columns = new ColumnInfo[listOfColumns.size()];
      listOfColumns.toArray(columns);
    }
    catch (SQLException sqle) {
      throw new DAOException(sqle);
    }

    return columns;
  }

  /**
   * Creates an array for all the primary keys of a table.
   * @param rs ResultSet
   * @param list ColumnInfo[]
   * @throws DAOException
   * @return ColumnInfo[]
   */
  protected ColumnInfo[] readPrimaryKeys(ResultSet rs, ColumnInfo[] list) throws
      DAOException {
    ColumnInfo[] keys = null;
    ColumnInfo column = null;
    Collection listOfColumns = new ArrayList();

    try {
      // Every key row becomes a new ColumnInfo enriched from list, so list should already hold the
      // table's columns.
      while (rs.next()) {
        column = new ColumnInfo();
        this.fillColumnWithKeyInfo(column, rs, list);
        listOfColumns.add(column);
      }
      rs.close();

      //Copy the collection to an array
      keys = new ColumnInfo[listOfColumns.size()];
      listOfColumns.toArray(keys);
    }
    catch (SQLException sqle) {
      throw new DAOException(sqle);
    }

    return keys;
  }

  /**
   * The user name is upper-cased and used as the schema pattern, so "scott" becomes "SCOTT"; a
   * null user throws NullPointerException inside the try, and that is wrapped in DAOException.
   */
  public Vector listTables(Connection conn, String user) throws DAOException {
    Vector vTables = null;
    ResultSet rs = null;
    DatabaseMetaData dmd = null;
    String[] tableTypes = {
        "TABLE"};

    try {
      //get a DatabaseMetaData object via the connection
      dmd = conn.getMetaData();
      vTables = new Vector();

      //get a ResultSet of all tables for this schema
      rs = dmd.getTables(conn.getCatalog(), user.toUpperCase(), null,
                         tableTypes);

      //Populate a vector of table names
      while (rs.next()) {
        vTables.add(rs.getString("TABLE_NAME"));
      }
      rs.close();
    }
    catch (SQLException sqle) {
      throw new DAOException(sqle);
    }
    catch (Exception e) {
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
    String uid = "";

    uid = user;

    // Returns null unless user and tableName are non-empty and type equals "Table"; null arguments
    // throw NullPointerException.
    if (!uid.equals("") && type.equals("Table") && !tableName.equals("")) {
      ColumnInfo[] cols = null;
      String keyName = "";
      ColumnInfo[] primaryKeys = null;
      ForeignKeyInfo[] fKeys = null;
      try {
        //Create the database meta data object
        dmd = conn.getMetaData();

        //Retreive all columns into the result set
        rs = dmd.getColumns(conn.getCatalog(), null, tableName, null);
        rs.close();

        // Columns come from the metadata of a zero-row select on the table.
        cols = this.getColumns(tableName, conn);

        keyName = getAutoIncrementColumn(conn, tableName);
        // Marking runs only when an auto-increment column was found; otherwise
        // getAutoIncrementColumn returns its empty literal.
        if (keyName != "") {
          this.markKeyColumns(cols, keyName);
        }

        primaryKeys = readPrimaryKeys(dmd.getPrimaryKeys(conn.getCatalog(),
            null,
            tableName),
                                      cols);

        // Imported keys are this table's own foreign-key columns, each with the primary-key table
        // and column it refers to.
        fKeys = readForeignKeys(dmd.getImportedKeys(conn.getCatalog(), null,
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
    // listTables and getTable are called through this, so a subclass's overrides are the ones used
    // here.
    vTables = this.listTables(conn, currentUser);

    //Loop through the tables list and build the table object representing each
    try {
      for (int a = 0; a < vTables.size(); a++) {
        // A null from getTable, as when the user name is empty, is added as is, so the array may
        // contain nulls.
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

  /**
   * Returns the comment (REMARKS) the database keeps for a table, or "" when it has none.
   * @param conn Connection
   * @param tableName String
   * @return String
   * @throws SQLException
   */
  protected String getTableComment(Connection conn, String tableName) throws
      SQLException {
    String comment = "";
    ResultSet rs = conn.getMetaData().getTables(conn.getCatalog(), null, tableName,
                                                null);
    if (rs.next() && rs.getString("REMARKS") != null &&
        rs.getString("REMARKS").trim().length() > 0) {
      comment = rs.getString("REMARKS");
    }
    rs.close();
    return comment;
  }

  /**
   * Gives the table comment to the columns that have no remarks; remarks that are set, such as
   * the database type name, are kept.
   * @param columns ColumnInfo[]
   * @param comment String
   */
  protected void applyComment(ColumnInfo[] columns, String comment) {
    for (int a = 0; a < columns.length; a++) {
      if (columns[a].getRemarks() == null) {
        columns[a].setRemarks(comment);
      }
    }
  }

  /**
   * returns an array of columns given a table name.
   *
   * @param tableName String
   * @param conn Connection
   * @return ColumnInfo[]
   */
  public ColumnInfo[] getColumns(String tableName, Connection conn) throws
      java.sql.SQLException {
    Statement stmtGetCols = null;
    ResultSet rsCols = null;
    ResultSetMetaData rsmdCols = null;
    ColumnInfo[] cols = null;
    ColumnInfo col = null;
    ArrayList listOfCols = new ArrayList();
    String sql = this.selectPrefix + tableName
        + this.whereSuffix;

    try {
      stmtGetCols = conn.createStatement();
      rsCols = stmtGetCols.executeQuery(sql);
      try {
        rsmdCols = rsCols.getMetaData();

        int columns = rsmdCols.getColumnCount();

        for (int a = 1; a <= columns; a++) {
          col = new ColumnInfo();
          // The type comes from getColumnType and getScale, the database type name is stored as
          // remarks, and size is set from the scale.
          col.setName(rsmdCols.getColumnName(a));
          col.setTypeName(JdbcTypeMapper.sqlTypeToJavaType(rsmdCols.
              getColumnType(a), rsmdCols.getScale(a)));
          col.setRemarks(rsmdCols.getColumnTypeName(a));
          col.setSize(rsmdCols.getScale(a));

          // Columns reported as columnNoNulls get the primary-key flag; nullable and unknown
          // columns do not.
          if (rsmdCols.isNullable(a) == rsmdCols.columnNoNulls) {
            col.setPrimaryKey(true);
          }
          else {
            col.setPrimaryKey(false);
          }
          listOfCols.add(col);
        }

        //Convert arraylist to array
        cols = (ColumnInfo[])
            listOfCols.toArray(new ColumnInfo[listOfCols.size()]);

      }
      catch (java.sql.SQLException sqle) {
        throw sqle;
      }
    }
    catch (java.sql.SQLException sqle) {
      throw sqle;
    }
    finally {
      if (stmtGetCols != null) {
        stmtGetCols.close();
      }
    }

    return cols;
  }
}
