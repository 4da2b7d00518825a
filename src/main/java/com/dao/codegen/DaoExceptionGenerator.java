/*
 * Writes the Java source of a checked exception class for one class description, at a path and
 * under a class name taken from the CodeNaming singleton's record-count exception naming. The
 * emitted class extends Exception and has two constructors: one takes a message and one takes a
 * cause, and each passes its argument to super. A failure to open the file, or any exception
 * thrown while writing, reaches the caller as a DAOException.
 */
package com.dao.codegen;

import com.dao.exception.DAOException;
import com.dao.CodeGenTemplates;
import com.dao.CodeNaming;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.PrintWriter;

import vo.dao.com.ClassProperty;

public class DaoExceptionGenerator implements Generator {

	
	public DaoExceptionGenerator() {
		
		}

	public void generate(ClassProperty className) throws DAOException {
		String name=className.getNewClassName();
		CodeNaming namer=CodeNaming.getInstance();
		String path=namer.recordCountExceptionSourcePath(name);
		String counterClassName=namer.recordCountExceptionClassName(name);
	    PrintWriter writer=null;
	     try {
			  // Opening the stream creates or truncates the target file. This writer has no
			  // autoflush, so output reaches the file only at the flush below.
			  writer=new PrintWriter(new FileOutputStream(new File(path)));
		} catch (FileNotFoundException e) {
			   throw new DAOException(e);
		}
		
		// PrintWriter methods do not throw IOException, so this catch only sees runtime
		// exceptions, for example from the template helpers.
		try{
            CodeGenTemplates.writeHeader(writer);
            writer.println();
            CodeGenTemplates.writePackage(writer,namer.exceptionQualifiedName());
            writer.println();
            writer.println("public class "+counterClassName+" extends "+" Exception {");
           
            writer.println();
            CodeGenTemplates.writeIndent(writer);
            writer.println("public "+counterClassName+"(String message) {");
            CodeGenTemplates.writeIndent(writer);
            CodeGenTemplates.writeIndent(writer);
            writer.println("super(message);");
            CodeGenTemplates.writeIndent(writer);
            writer.println("}");
            CodeGenTemplates.writeIndent(writer);
            writer.println("public "+counterClassName+"(Throwable cause){");
            CodeGenTemplates.writeIndent(writer);
            CodeGenTemplates.writeIndent(writer);
            writer.println("super(cause);");
            CodeGenTemplates.writeIndent(writer);
            writer.println("}");
            writer.println("}");
            writer.flush();
            writer.close();
          }catch (Exception e) {
              throw new DAOException(e);
          }
  }

};
