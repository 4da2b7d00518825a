/*
 * MigrationException subtype with the same three constructors: a message, a cause, or a message
 * with its cause.
 */
package com.dao.exception;

public class MigrationTypeNotFoundException extends MigrationException{
	
	public MigrationTypeNotFoundException(String str,Throwable tw){
		super(str,tw);
	}
	
	public MigrationTypeNotFoundException(Throwable tw){
		super(tw);
	}
	
	public MigrationTypeNotFoundException(String str){
		super(str);
	}

}
