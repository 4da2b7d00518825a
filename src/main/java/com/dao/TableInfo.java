package com.dao;

public class TableInfo {

    private String name;
    private ColumnInfo[] columns;
    private ColumnInfo[] primaryKeys;
    private ForeignKeyInfo[] foreignKeys;

    /**
     *
     * name of table
     * The catalog for table
     * The schema for table
     * Table type (Table/View)
     * remarks, a description of the table
     * comment on the table
     */
    private String catalog = null;
    private String schema = null;
    private String type = null;
    private String remarks = null;
    private String comment = null;
    private String extra = null;


    public TableInfo() {
    }


    public TableInfo(String name, ColumnInfo[] columns, ColumnInfo[] primaryKeys, ForeignKeyInfo[] foreignKeys) {
        this.name = name;
        this.columns = columns;
        this.primaryKeys = primaryKeys;
        this.foreignKeys = foreignKeys;
    }


    /**
     *
     * @return table name
     */
    public String getName() {
        return name;
    }

    public ColumnInfo[] getColumns() {
        return columns;
    }


    /**
     *
     * @param name sets table name
     */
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


    /**
     *
     * @return description for table
     */
    public String getRemarks() {
        return remarks;
    }

    /**
     *
     * @return comment on table
     */
    public String getComment() {
        return comment;
    }

    /**
     *
     * @return table schema
     */
    public String getSchema() {
        return schema;
    }

    /**
     *
     * @return table catalog
     */
    public String getCatalog() {
        return catalog;
    }

    /**
     *
     * @return Table type (Table/View)
     */
    public String getType() {
        return type;
    }

    /**
     *
     * @param remarks sets description for table
     */
    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    /**
     *
     * @param comment sets comment on table
     */
    public void setComment(String comment) {
        this.comment = comment;
    }

    /**
     *
     * @param schema sets table schema
     */
    public void setSchema(String schema) {
        this.schema = schema;
    }

    /**
     *
     * @param catalog sets table catalog
     */
    public void setCatalog(String catalog) {
        this.catalog = catalog;
    }

    /**
     *
     * @param type sets Table type (Table/View)
     */
    public void setType(String type) {
        this.type = type;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
