package com.dao;

/**
 *
 *  ColumnInfo2 stores attributes of table column which includes name, type, size,
 *  defaultValue, nullable, remarks - a basic description of the column.
 */
public class ColumnInfo2 {
    /**
     * name of the column.
     * type of the column. Data type as identified by JDBC drivers.
     * size, the column size.
     * nullable, YES if NULL are allowed.
     * remarks, description of the column.
     * defaultValue, default value for the column, which should be interpreted as a string when the value is enclosed in single quotes (may be null).
     *
     */
    private String name = null;
    private String type = null;
    private String size = null;
    private String nullable = null;
    private String remarks = null;
    private String defaultValue = null;

    public ColumnInfo2() {

    }

    /**
     *
     * @param name	column name
     * @param type	data type of column as defined by JDBC
     * @param size	size of column
     * @param nullable	is null allowed
     * @param remarks	description of column
     * @param defaultValue	default value of column
     */
    public ColumnInfo2(String name, String type, String size, String nullable, String remarks, String defaultValue) {
        this.name = name;
        this.type = type;
        this.size = size;
        this.defaultValue = defaultValue;
        this.nullable = nullable;
        this.remarks = remarks;

    }

    /**
     *
     * @return	name of column
     */
    public String getName() {
        return name;
    }

    /**
     *
     * @return	data type of column as defined by JDBC
     */
    public String getType() {
        return type;
    }

    /**
     *
     * @return	size of column
     */
    public String getSize() {
        return size;
    }

    /**
     *
     * @return	default value of column
     */
    public String getDefaultValue() {
        return defaultValue;
    }

    /**
     *
     * @return	is null allowed
     */
    public String getNullable() {
        return nullable;
    }

    /**
     *
     * @return description of column
     */
    public String getRemarks() {
        return remarks;
    }

    /**
     *
     * @param name sets name of column
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     *
     * @param type sets data type of column as defined by JDBC
     */
    public void setType(String type) {
        this.type = type;
    }

    /**
     *
     * @param size sets size of column
     */
    public void setSize(String size) {
        this.size = size;
    }

    /**
     *
     * @param defaultValue	sets default value of column
     */
    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    /**
     *
     * @param nullable sets is null allowed
     */
    public void setNullable(String nullable) {
        this.nullable = nullable;
    }

    /**
     *
     * @param remarks sets description of column
     */
    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

}
