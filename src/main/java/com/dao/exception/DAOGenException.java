/*
 * Checked exception the DAO generator code throws, carrying either a message or a wrapped cause.
 */
package com.dao.exception;

public class DAOGenException extends Exception{
	
	public DAOGenException(String message){
		super(message);
	}
	
	public DAOGenException(Throwable tw){
		super(tw);
	}
	
	public DAOGenException(Exception e){
		super(e);
	}

}
