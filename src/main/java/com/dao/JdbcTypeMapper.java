/*
 * Maps JDBC type codes to the simple Java type names used in generated code. resolveJavaType
 * defers to a JdbcTypeRegistry. sqlShortToJavaType and sqlTypeToJavaType share one if-else chain,
 * for short and int codes, in which a length argument picks between whole-number and fractional
 * types for some numeric codes. resolveColumnTypes runs every column of the given tables through
 * the short version.
 */
package com.dao;

import com.dao.exception.TypeMappingException;

import java.sql.Types;

public class JdbcTypeMapper {
    /**
     * Builds a new JdbcTypeRegistry on each call and returns whatever its getMapping gives for the
     * code; any TypeMappingException it throws reaches the caller.
     */
    public static String resolveJavaType(int sqlType) throws TypeMappingException {
        String javaType = new String();
        JdbcTypeRegistry registry = new JdbcTypeRegistry();
        javaType = registry.getMapping(sqlType);
        return javaType;
    }

    /**
     * Branches are tested top to bottom and the first match wins. For DECIMAL, BIGINT and NUMERIC,
     * a positive length selects a fractional or big type and zero or less selects long: DECIMAL
     * with length 5 gives "double", NUMERIC with length 10 gives "BigDecimal", and NUMERIC with
     * length 0 gives "long". Returned names carry no package, e.g. "Timestamp" or "BigDecimal".
     */
    public static String sqlShortToJavaType(short sqlType, int length) {
        String javaType = null;
        if (sqlType == Types.TIMESTAMP)
            javaType = "Timestamp";
        else if (sqlType == Types.DECIMAL && length > 0)
            javaType = "double";
        else if (sqlType == Types.DECIMAL && length <= 0)
            javaType = "long";
        else if (sqlType == Types.VARCHAR)
            javaType = "String";
        else if (sqlType == Types.INTEGER)
            javaType = "int";
        else if (sqlType == Types.BIGINT && length <= 0)
            javaType = "long";
        else if (sqlType == Types.BIGINT && length > 0)
            javaType = "BigDecimal";
        else if (sqlType == Types.REAL)
            javaType = "float";
        else if (sqlType == Types.DOUBLE)
            javaType = "double";
        else if (sqlType == Types.FLOAT)
            javaType = "float";
        else if (sqlType == Types.DATE)
            javaType = "Date";
        else if (sqlType == Types.TIME)
            javaType = "Time";
        else if (sqlType == Types.TIMESTAMP)
            javaType = "Timestamp";
        else if (sqlType == Types.NUMERIC && length <= 0)
            javaType = "long";
        else if (sqlType == Types.NUMERIC && length > 0)
            javaType = "BigDecimal";
        else if (sqlType == Types.CHAR)
            javaType = "String";
        else if (sqlType == Types.OTHER)
            javaType = "null";
        else if (sqlType == Types.LONGVARCHAR)
            javaType = "String";
        else if (sqlType == Types.DECIMAL)
            javaType = "BigDecimal";
        else if (sqlType == Types.BIT)
            javaType = "boolean";
        else if (sqlType == Types.BOOLEAN)
            javaType = "boolean";
        else if (sqlType == Types.TINYINT)
            javaType = "short";
        else if (sqlType == Types.SMALLINT)
            javaType = "short";
        else if (sqlType == Types.BINARY)
            javaType = "byte[]";
        else if (sqlType == Types.VARBINARY)
            javaType = "byte[]";
        else if (sqlType == Types.LONGVARBINARY)
            javaType = "byte[]";
        else if (sqlType == Types.CLOB)
            javaType = "Object";
        else if (sqlType == Types.BLOB)
            javaType = "Object";
        else if (sqlType == Types.ARRAY)
            javaType = "Object";
        else if (sqlType == Types.REF)
            javaType = "Object";
        else if (sqlType == Types.STRUCT)
            javaType = "Object";
        else if (sqlType == Types.JAVA_OBJECT)
            javaType = "Object";
        else if (sqlType == Types.DATALINK)
            javaType = "URL";
        else if (sqlType == Types.DISTINCT)
            javaType = "Object";
        // Types.OTHER yields the four-letter string "null", while a code no branch lists, such as
        // Types.NULL or Types.NVARCHAR, leaves a real null reference.
        return javaType;
    }

    /**
     * Gives the same result as sqlShortToJavaType for the same code and length, but takes the code
     * as an int, which is how java.sql.Types declares its constants.
     */
    public static String sqlTypeToJavaType(int sqlType, int length) {
        String javaType = null;
        if (sqlType == Types.TIMESTAMP)
            javaType = "Timestamp";
        else if (sqlType == Types.DECIMAL && length > 0)
            javaType = "double";
        else if (sqlType == Types.DECIMAL && length <= 0)
            javaType = "long";
        else if (sqlType == Types.VARCHAR)
            javaType = "String";
        else if (sqlType == Types.INTEGER)
            javaType = "int";
        else if (sqlType == Types.BIGINT && length <= 0)
            javaType = "long";
        else if (sqlType == Types.BIGINT && length > 0)
            javaType = "BigDecimal";
        else if (sqlType == Types.REAL)
            javaType = "float";
        else if (sqlType == Types.DOUBLE)
            javaType = "double";
        else if (sqlType == Types.FLOAT)
            javaType = "float";
        else if (sqlType == Types.DATE)
            javaType = "Date";
        else if (sqlType == Types.TIME)
            javaType = "Time";
        else if (sqlType == Types.TIMESTAMP)
            javaType = "Timestamp";
        else if (sqlType == Types.NUMERIC && length <= 0)
            javaType = "long";
        else if (sqlType == Types.NUMERIC && length > 0)
            javaType = "BigDecimal";
        else if (sqlType == Types.CHAR)
            javaType = "String";
        else if (sqlType == Types.OTHER)
            javaType = "null";
        else if (sqlType == Types.LONGVARCHAR)
            javaType = "String";
        else if (sqlType == Types.DECIMAL)
            javaType = "BigDecimal";
        else if (sqlType == Types.BIT)
            javaType = "boolean";
        else if (sqlType == Types.BOOLEAN)
            javaType = "boolean";
        else if (sqlType == Types.TINYINT)
            javaType = "short";
        else if (sqlType == Types.SMALLINT)
            javaType = "short";
        else if (sqlType == Types.BINARY)
            javaType = "byte[]";
        else if (sqlType == Types.VARBINARY)
            javaType = "byte[]";
        else if (sqlType == Types.LONGVARBINARY)
            javaType = "byte[]";
        else if (sqlType == Types.CLOB)
            javaType = "Object";
        else if (sqlType == Types.BLOB)
            javaType = "Object";
        else if (sqlType == Types.ARRAY)
            javaType = "Object";
        else if (sqlType == Types.REF)
            javaType = "Object";
        else if (sqlType == Types.STRUCT)
            javaType = "Object";
        else if (sqlType == Types.JAVA_OBJECT)
            javaType = "Object";
        else if (sqlType == Types.DATALINK)
            javaType = "URL";
        else if (sqlType == Types.DISTINCT)
            javaType = "Object";
        return javaType;
    }

    /**
     * Walks every column of every table; a table whose column array is null throws
     * NullPointerException. The same array is returned.
     */
    public static TableInfo[] resolveColumnTypes(TableInfo[] tables) {
        int dyn = tables.length;
        for (int i = 0; i < dyn; i++) {
            int colLgth = tables[i].getColumns().length;

            for (int j = 0; j < colLgth; j++) {

                short colInt = tables[i].getColumns()[j].getDataType();
                // Precision serves as the length, so a NUMERIC column of precision 10 maps to
                // "BigDecimal" and one of precision 0 maps to "long".
                int prec = tables[i].getColumns()[j].getPrecision();
                String jType = sqlShortToJavaType(colInt, prec);
            }
        }
        return tables;
    }
}
