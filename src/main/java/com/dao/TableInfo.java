package com.dao;

public class TableInfo {

    private String name;
    private ColumnInfo[] columns;
    private ColumnInfo[] primaryKeys;
    private ForeignKeyInfo[] foreignKeys;


    public TableInfo() {
    }


    public TableInfo(String name, ColumnInfo[] columns, ColumnInfo[] primaryKeys, ForeignKeyInfo[] foreignKeys) {
        this.name = name;
        this.columns = columns;
        this.primaryKeys = primaryKeys;
        this.foreignKeys = foreignKeys;
    }


    public String getName() {
        return name;
    }

    public ColumnInfo[] getColumns() {
        return columns;
    }


    public void setName(String name) {
        this.name = name;
    }


    public void setColumns(ColumnInfo[] columns) {
        this.columns = columns;
    }


    public ColumnInfo[] getPrimaryKeys() {
        return primaryKeys;
    }

    public void setPrimaryKeys(ColumnInfo[] primaryKeys) {
        this.primaryKeys = primaryKeys;
    }


    public ForeignKeyInfo[] getForeignKeys() {
        return foreignKeys;
    }

    public void setForeignKeys(ForeignKeyInfo[] foreignKeys) {
        this.foreignKeys = foreignKeys;
    }
}
