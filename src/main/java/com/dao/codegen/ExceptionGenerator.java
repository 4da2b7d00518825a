/*
 * Writes the source of a checked exception class that extends Exception, named and placed by
 * CodeNaming from the class property's new class name. The class gets two constructors, one taking
 * a message and one taking a cause, each forwarding to super. CodeGenTemplates supplies the
 * header, package and indentation, and the class lines are printed in between. Only a failure to
 * open the file is turned into DAOException.
 */
package com.dao.codegen;

import com.dao.CodeGenTemplates;
import com.dao.CodeNaming;
import com.dao.exception.DAOException;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.PrintWriter;

import vo.dao.com.ClassProperty;

public class ExceptionGenerator implements Generator
{

    public void generate(ClassProperty obj) throws DAOException
    {
        CodeNaming naming = CodeNaming.getInstance();
        String tabName = obj.getNewClassName();
        String exceptionName = naming.exceptionClassName(tabName);
        String exceptionSource = naming.exceptionSourcePath(tabName);
        PrintWriter writer = null;
        try
        {
            // This writer has no autoflush, so output stays buffered until the explicit flush and
            // close at the end.
            writer = new PrintWriter(new FileOutputStream(new File(exceptionSource)));
        }
        catch(FileNotFoundException e)
        {
            throw new DAOException(e);
        }
        CodeGenTemplates.writeHeader(writer);
         writer.println();
        CodeGenTemplates.writePackage(writer,naming.exceptionQualifiedName());
         writer.println();
         writer.println("public class "+exceptionName+" extends Exception{");
         writer.println();
        // writeIndent is called once before each member line and twice before each body line to
        // produce the nesting depth.
        CodeGenTemplates.writeIndent(writer);
        writer.println("public "+exceptionName+"(String message) {");
        CodeGenTemplates.writeIndent(writer);
        CodeGenTemplates.writeIndent(writer);
        writer.println("super(message);");
        CodeGenTemplates.writeIndent(writer);
        writer.println("}");
        CodeGenTemplates.writeIndent(writer);
        writer.println("public "+exceptionName+"(Throwable cause){");
        CodeGenTemplates.writeIndent(writer);
        CodeGenTemplates.writeIndent(writer);
        writer.println("super(cause);");
        CodeGenTemplates.writeIndent(writer);
        writer.println("}");

        writer.println("}");
        writer.flush();
        writer.close();
    }
}
