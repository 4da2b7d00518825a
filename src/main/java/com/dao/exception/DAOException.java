/*
 * Checked exception holding a message, a wrapped cause, or both.
 */
package com.dao.exception;

public class DAOException extends Exception{

	public DAOException(String message){
		super(message);
	}

	public DAOException(Throwable tw){
		super(tw);
	}

	public DAOException(String message,Throwable tw){
		super(message,tw);
	}

}
