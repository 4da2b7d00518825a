/*
 * Holds the metadata of one table column: its name, SQL type, size figures, nullability,
 * primary-key flag and remarks. It is filled either all at once through the full constructor or
 * field by field through the setters.
 */
package com.dao;

public class ColumnInfo {
    private String name;
    private String typeName;
    private int scale;
    private int size;
    /**
     * Passed by JdbcTypeMapper.resolveColumnTypes as the length that decides between whole-number
     * and fractional Java types for DECIMAL, BIGINT and NUMERIC columns.
     */
    private int precision;
    /**
     * Compared against java.sql.Types codes by JdbcTypeMapper.sqlShortToJavaType; being a short,
     * it fits that overload directly.
     */
    private short dataType;
    private boolean nullable;
    private boolean primaryKey;
    private String remarks;

    public ColumnInfo(String name, String typeName, int scale, int size, int precision, short dataType,
                      boolean nullable, boolean primaryKey, String remarks) {
        super();
        this.name = name;
        this.typeName = typeName;
        this.scale = scale;
        this.size = size;
        this.precision = precision;
        this.dataType = dataType;
        this.nullable = nullable;
        this.primaryKey = primaryKey;
        this.remarks = remarks;
    }

    /**
     * Leaves every field at its Java default: null strings, zero numbers and false flags.
     */
    public ColumnInfo() {

    }

    public int getSize() {
        return size;
    }

    public String getName() {
        return name;
    }

    public int getPrecision() {
        return precision;
    }

    public int getScale() {
        return scale;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrecision(int precision) {
        this.precision = precision;
    }

    public void setScale(int scale) {
        this.scale = scale;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public short getDataType() {
        return dataType;
    }

    public void setDataType(short dataType) {
        this.dataType = dataType;
    }

    public boolean isNullable() {
        return nullable;
    }

    public void setNullable(boolean nullable) {
        this.nullable = nullable;
    }

    public boolean isPrimaryKey() {
        return primaryKey;
    }

    public void setPrimaryKey(boolean primaryKey) {
        this.primaryKey = primaryKey;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
