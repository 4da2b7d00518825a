/*
 * Checked exception for migration failures, built from a message, a cause or both.
 */
package com.dao.exception;

public class MigrationException extends Exception{

	public MigrationException(Throwable tw){
		super(tw);
	}
	
	public MigrationException(String str,Throwable tw){
		super(str,tw);
	}
	
	public MigrationException(String str){
		super(str);
	}

}
