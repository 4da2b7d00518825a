/*
 * DAOException subtype that can only be built from a message string.
 */
package com.dao.exception;

public class NoPKDefinedException extends DAOException{

	public NoPKDefinedException(String message){
		super(message);
	}
}
