package com.dao;

import com.dao.exception.TypeMappingException;

import java.util.HashMap;

public class TypeMapper {
	private HashMap mappings = new HashMap();
	
	
	/**
	 * 
	 * Adds a mapping 
	 * @param jdbcType
	 * 			the jdbcType to be mapped 
	 * @param javaType
	 * 			the java type to be mapped to
	 * 		
	 */
	public void addMapping(int jdbcType, String javaType)
	{
		
		mappings.put(new Integer(jdbcType), javaType);
	}
	public String  getMapping(int jdbcType) throws TypeMappingException
	{
		String t = (String)mappings.get(new Integer(jdbcType));
		if (t==null) throw new TypeMappingException("No type mapping for JDBC type: " + jdbcType);
		return t;
	}
}
