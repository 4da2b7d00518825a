/*
 * Keeps its own TypeMapper from JDBC type codes to type names, seeded with Types.OTHER as
 * "double"; registerType and getMapping both delegate to it.
 */
package com.dao;

import com.dao.exception.TypeMappingException;

import java.sql.Types;

public class CustomTypeMap extends JdbcTypeRegistry {

	private TypeMapper typeRegistry = new TypeMapper();
	
	public CustomTypeMap(){
		super();
		registerType(Types.OTHER, "double");
	}
	
	public void registerType(int jdbcType, String datatype){
		typeRegistry.addMapping(jdbcType, datatype);		
	}
	
	public String getMapping(int jdbcType) throws TypeMappingException{
		return typeRegistry.getMapping(jdbcType);
	}
}
