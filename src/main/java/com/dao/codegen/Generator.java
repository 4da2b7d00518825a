/*
 * Contract for writing one kind of generated source for a class description.
 */
package com.dao.codegen;

import com.dao.exception.DAOException;

import vo.dao.com.ClassProperty;

public interface Generator {

	public void generate(ClassProperty className) throws DAOException;
	
};
