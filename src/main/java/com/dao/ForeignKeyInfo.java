/*
 * Column metadata extended with the table and column that a foreign key refers to.
 */
package com.dao;

public class ForeignKeyInfo extends ColumnInfo {

    private String pkTable, pkColumn;

    public String getPkTable() {
        return pkTable;
    }

    public void setPkTable(String pkTable) {
        this.pkTable = pkTable;
    }

    public String getPkColumn() {
        return pkColumn;
    }

    public void setPkColumn(String pkColumn) {
        this.pkColumn = pkColumn;
    }
}
