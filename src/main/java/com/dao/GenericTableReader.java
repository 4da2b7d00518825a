/*
 * Reads table metadata through JDBC DatabaseMetaData, narrowing every lookup to the given schema.
 * readAllTables uses the connection's user name as that schema and lists its tables with
 * listTables. It then builds one TableInfo per name with readTable, which gathers columns, primary
 * keys and foreign keys using helpers inherited from MetaDataReader.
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

public class GenericTableReader extends MetaDataReader {
    public Vector listTables(Connection conn, String schema) throws DAOException {
        DatabaseMetaData dbmd = null;
        Vector tables = null;
        ResultSet tabs = null;
        String[] args = {"TABLE"};
        try {
            dbmd = conn.getMetaData();
            tables = new Vector();
            // Lists only objects of type TABLE in the connection's current catalog that match the
            // given schema pattern, so views are excluded.
            tabs = dbmd.getTables(conn.getCatalog(), schema, null, args);
            while (tabs.next()) {
                tables.add(tabs.getString("TABLE_NAME"));
            }
            tabs.close();
        } catch (SQLException e) {
            throw new DAOException(e);
        } catch (Exception e) {
            throw new DAOException(e);
        }
        return tables;
    }

    public TableInfo readTable(Connection conn, String schema, String oType, String tname) throws DAOException, TypeMappingException {
        DatabaseMetaData dbmd = null;
        TableInfo table = null;
        // An empty schema, an empty name, or any type other than the exact string "Table" returns
        // null rather than a table; a null schema or name throws NullPointerException.
        if (((schema.equals("")) || (!oType.equals("Table")) || (tname.equals("")))) {
            return null;
        }
        try {
            dbmd = conn.getMetaData();
            ResultSet colsExt = dbmd.getColumns(conn.getCatalog(), schema, tname, null);
            colsExt.close();
            // Columns are read first because readPrimaryKeys takes them along with the key rows.
            ColumnInfo[] columns = getColumns(tname, conn);
            ColumnInfo[] primaryKeys = readPrimaryKeys(dbmd.getPrimaryKeys(conn.getCatalog(), schema, tname), columns);
            ForeignKeyInfo[] fks = readForeignKeys(dbmd.getImportedKeys(conn.getCatalog(), schema, tname));
            table = new TableInfo();
            table.setName(tname);
            table.setColumns(columns);
            table.setPrimaryKeys(primaryKeys);
            table.setForeignKeys(fks);
        } catch (SQLException e) {
            throw new DAOException(e);
        }

        return table;
    }

    public TableInfo[] readAllTables(Connection conn) throws DAOException, TypeMappingException {
        Collection tables = new ArrayList();
        String userName = null;
        try {
            DatabaseMetaData dbmd = conn.getMetaData();
            userName = dbmd.getUserName();
        } catch (SQLException e) {
            throw new DAOException(e);
        }
        // The user name serves as the schema; if it is empty, every readTable call returns null,
        // so the array holds one null per listed table.
        Vector vecTableNames = listTables(conn, userName);
        int ltsize = vecTableNames.size();
        try {
            for (int i = 0; i < ltsize; i++) {
                tables.add(readTable(conn, userName, "Table", vecTableNames.elementAt(i).toString()));
            }
            TableInfo[] tis = new TableInfo[tables.size()];
            tables.toArray(tis);
            return tis;
        } catch (DAOException e) {
            throw e;
        }
    }
}
