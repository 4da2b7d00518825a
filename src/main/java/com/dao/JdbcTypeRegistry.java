package com.dao;

import com.dao.exception.TypeMappingException;

import java.sql.Types;

public class JdbcTypeRegistry {
	private TypeMapper mapper = new TypeMapper();
	public JdbcTypeRegistry(){
		registerDefaults();
	}
	
	/**
	 * 
	 * Adds a type mapping
	 * @param jdbcType
	 * 			jdbcType as obtained from java.sql.Types
	 * @param javaType
	 * 			the java type to be mapped to
	 */
	public void addMapping(int jdbcType, String javaType)
	{
		mapper.addMapping(jdbcType, javaType);
	}
	
	/**
	 * Registers default types
	 *
	 */
	public void registerDefaults()
	{
		addMapping(Types.VARCHAR, "String");
		addMapping(Types.TIMESTAMP, "ava.sql.Timestamp");
		addMapping(Types.TIME, "java.sql.Time");		
		addMapping(Types.CHAR, "String");
		addMapping(Types.LONGVARCHAR, "String");
		addMapping(Types.NUMERIC, "java.math.BigDecimal");
		addMapping(Types.DECIMAL, "java.math.BigDecimal");
		addMapping(Types.BIT, "boolean");
		addMapping(Types.BOOLEAN, "boolean");
		addMapping(Types.TINYINT, "byte");
		addMapping(Types.SMALLINT, "short");
		addMapping(Types.INTEGER, "int");
		addMapping(Types.BIGINT, "long");
		addMapping(Types.REAL, "float");
		addMapping(Types.FLOAT, "double");
		addMapping(Types.DOUBLE, "double");
		addMapping(Types.BINARY, "byte[]");
		addMapping(Types.VARBINARY, "byte[]");
		addMapping(Types.LONGVARBINARY, "byte[]");
		addMapping(Types.DATE, "java.sql.Date");
		addMapping(Types.TIME, "java.sql.Time");
		addMapping(Types.TIMESTAMP, "java.sql.Timestamp");
		addMapping(Types.CLOB, "Clob");
		addMapping(Types.BLOB, "Blob");
		addMapping(Types.ARRAY, "Array");
		addMapping(Types.DISTINCT, "mapping of underlying type");
		addMapping(Types.STRUCT, "Struct");
		addMapping(Types.REF, "Ref");
		addMapping(Types.DATALINK, "java.net.URL");
		addMapping(Types.JAVA_OBJECT, "underlying Java class");


	}

	/**
	 * Gets mapping of a JDBC Type
	 * @param jdbcType
	 * @return the java type mapped to the JDBC type
	 * @throws TypeMappingException
	 */
	public String  getMapping(int jdbcType) throws TypeMappingException
	{
		return mapper.getMapping(jdbcType);
	}
}
