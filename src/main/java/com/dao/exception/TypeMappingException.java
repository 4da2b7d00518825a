/*
 * DAOException subtype whose sole constructor takes a message string.
 */
package com.dao.exception;

public class TypeMappingException extends DAOException{

	public TypeMappingException(String message){
		super(message);
	}
}
