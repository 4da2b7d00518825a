/*
 * Picks a table reader for a vendor label through VendorReaderFactory and reads all tables over
 * the given connection. A DAOException passes through unchanged, and any other exception,
 * TypeMappingException included, is wrapped in a DAOException.
 */
package com.dao;

import com.dao.exception.DAOException;

import java.sql.Connection;

public class TableInfoLoader {
    public static TableInfo[] loadTables(String vendor, Connection conn) throws DAOException {
        TableInfo[] tis = null;
        TableReader reader = null;
        reader = new VendorReaderFactory().createReader(vendor);
        try {
            tis = reader.readAllTables(conn);
        } catch (DAOException e) {
            throw e;
        } catch (Exception e) {
            throw new DAOException(e);
        }
        return tis;
    }
}
