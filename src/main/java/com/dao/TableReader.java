/*
 * Contract the vendor-specific readers fulfil: list the table names in a schema, and read every
 * table into a TableInfo array.
 */
package com.dao;

import com.dao.exception.DAOException;
import com.dao.exception.TypeMappingException;

import java.sql.Connection;
import java.util.Vector;

public interface TableReader {

    public Vector listTables(Connection conn, String schema) throws DAOException;

    public TableInfo[] readAllTables(Connection conn) throws DAOException, TypeMappingException;

}
