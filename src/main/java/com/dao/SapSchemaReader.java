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

public class SapSchemaReader extends MetaDataReader
{

    /**
     *  Gets the names of all tables of the schema in the connection's catalog
     *
     * @param	conn	JDBC connection
     * @param	schema	schema
     * @return	vector with all table names available
     */
    public Vector listTables(Connection conn, String schema) throws DAOException
    {

        String tableNamePattern = null;
        String types[] =
        {
            "TABLE"
        };

        try
        {
            DatabaseMetaData meta = conn.getMetaData();
            Vector vt = new Vector();
            ResultSet tables = meta.getTables(conn.getCatalog(), schema, tableNamePattern, types);

            while(tables.next())
            {
                vt.add(tables.getString("TABLE_NAME"));
            }
            tables.close();
            return vt;

        }
        catch(SQLException e)
        {
            throw new DAOException(e);
        }
        catch(Exception e)
        {
            throw new DAOException(e);
        }

    }


    /**
     * loads a single table and it's attributes
     *
     * @param	conn		JDBC connection
     * @param	schema		schema
     * @param	tableType	type of table(Table/View)
     * @param	tableName	table name
     * @return	TableInfo
     * @throws DAOException
     * @throws TypeMappingException
     */
    public TableInfo getTable(Connection conn, String schema, String tableType, String tableName) throws DAOException, TypeMappingException
    {
        DatabaseMetaData meta = null;
        ResultSet columnResults = null;
        ResultSet primaryKeys = null;
        ResultSet foreignKeys = null;
        TableInfo info = null;
        ColumnInfo[] columns = null;
        ColumnInfo[] primaryKeyInfo = null;
        ForeignKeyInfo[] foreignKeyInfo = null;
        String comment = "";

        if (schema.equals("") || !(tableType.equals("Table")) || tableName.equals(""))
        {
            return info;
        }

        try
        {
            meta = conn.getMetaData();

            columnResults = meta.getColumns(conn.getCatalog(), schema, tableName.replace("_", meta.getSearchStringEscape() + "_"),  null);

            // columns in the table
            columns = readColumns(columnResults);
            comment = getTableComment(conn, tableName);

            if(comment != "")
                applyComment(columns,comment);

            // primary key of the table
            primaryKeys = meta.getPrimaryKeys(conn.getCatalog(), schema, tableName);
            primaryKeyInfo = readPrimaryKeys(primaryKeys, columns);

            // foreign key references
            foreignKeys = meta.getImportedKeys(conn.getCatalog(), schema, tableName);
            foreignKeyInfo = readForeignKeys(foreignKeys);

            info = new TableInfo();
            info.setName(tableName);
            info.setColumns(columns);
            info.setPrimaryKeys(primaryKeyInfo);
            info.setForeignKeys(foreignKeyInfo);


        }
        catch(SQLException e)
        {

            throw new DAOException(e);

        }

        return info;
    }

    /**
     * loads all tables and their attributes
     *
     * @param conn JDBC connection
     * @return	array of TableInfo
     * @throws DAOException
     * @throws TypeMappingException
     */
    public TableInfo[] readAllTables(Connection conn) throws DAOException, TypeMappingException
    {
        int i = 0;
        Collection tables = new ArrayList();
        TableInfo[] result = null;
        String schema = "";
        DatabaseMetaData meta = null;
       
        try
        {
            meta = conn.getMetaData();
            schema = meta.getUserName();
        }
        catch (SQLException ev)
        {
            throw new DAOException(ev);
        }

        // get table names
        Vector vt = listTables(conn, schema);

        try
        {
            for(i = 0; i < vt.size(); i++)
            {
                TableInfo tab = getTable(conn, schema, "Table", vt.elementAt(i).toString());
                tables.add(tab);
            }

            result = new TableInfo[tables.size()];
            tables.toArray(result);
            return result;
        }
        catch(DAOException vv)
        {
            throw vv;
        }

    }
}
