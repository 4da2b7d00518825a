/*
 * MigrationException subtype for mapping failures, built from a message, a cause or both.
 */
package com.dao.exception;

public class MappingException extends MigrationException{
	
	public MappingException(String str,Throwable tw){
		super(str,tw);
	}
	
	public MappingException(Throwable tw){
		super(tw);
	}
	
	public MappingException(String str){
		super(str);
	}

}
