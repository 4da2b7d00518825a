/*
 * Writes the source of a small creator class whose getFactry method returns a new instance of the
 * DAO factory implementation, typed as the factory interface. Every class and file name comes from
 * the CodeNaming singleton.
 */
package com.dao.codegen;

import com.dao.exception.DAOException;
import com.dao.CodeGenTemplates;
import com.dao.CodeNaming;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.PrintWriter;

public class FactoryClassWriter {

	/**
	 * Static, so all instances share this writer, and writeFactory reopens it on each call.
	 */
	static PrintWriter writer=null;
	public void writeFactory()throws DAOException{
		CodeNaming namer=CodeNaming.getInstance();
		String path=namer.daoFactoryCreaterSourcePath();
        String fileName=namer.daoFactoryCreaterClassName();
		try {
			
			writer=new PrintWriter(new FileOutputStream(path),true);
			CodeGenTemplates.writeHeader(writer);
			CodeGenTemplates.writePackage(writer,namer.factoryQualifiedName());
			writer.println("public class "+fileName);
			writer.println("{");
			writer.println("\tpublic "+namer.daoFactoryClassName()+" getFactry(){");
			writer.println("\t\treturn new "+namer.daoFactoryImplClassName()+"();");
			writer.println("\t}");
			writer.println("}");
			writer.close();
			
		} catch (FileNotFoundException e) {
			throw new DAOException(e);
		}
		catch (Exception e) {
				throw new DAOException(e);
		}
	}
	
}
