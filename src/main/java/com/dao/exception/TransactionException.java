/*
 * DAOException subtype built from a message, optionally with the Exception that caused it.
 */
package com.dao.exception;

public class TransactionException extends DAOException {

	public TransactionException(String message){
		super(message);
	}

	public TransactionException(String message,Exception e){
		super(message,e);
	}

}
