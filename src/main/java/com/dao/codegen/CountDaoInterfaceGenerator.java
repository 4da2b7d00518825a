/*
 * Writes the source of a record-count DAO interface, with names, package and file path taken from
 * CodeNaming applied to the class property's new class name. The interface declares a single
 * getRecordCount(Connection) method that returns the record-count value object and throws the
 * record-count exception. A failure to open the file, or an exception while writing, is rethrown
 * as DAOException.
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

public class CountDaoInterfaceGenerator implements Generator{
    public CountDaoInterfaceGenerator() {
    }


    public void generate(ClassProperty obj) throws DAOException{
       String tabName = obj.getNewClassName();

        CodeNaming naming = CodeNaming.getInstance();
        String recordCountExceptionClassName = naming.recordCountExceptionClassName(tabName);
        String recordCountClassName = naming.recordCountClassName(tabName);
        String recordCountDaoClassName = naming.recordCountDaoClassName(tabName);
        String recordCountDaoSourcePath = naming.recordCountDaoSourcePath(tabName);

        File daoClassFile = new File(recordCountDaoSourcePath);
        PrintWriter writer = null;

        try
        {
            // With autoflush on, each println is pushed to the file as soon as it is written.
            writer = new PrintWriter(new FileOutputStream(daoClassFile), true);
        }
        catch (FileNotFoundException e)
        {
            throw new DAOException(e);
        }
        try{
            CodeGenTemplates.writeHeader(writer);
            CodeGenTemplates.writePackage(writer,naming.daoQualifiedName());
            // The Connection imports let the generated getRecordCount signature resolve its
            // Connection parameter type.
            CodeGenTemplates.writeConnectionImports(writer);
           writer.println("public interface " + recordCountDaoClassName);
           writer.println("{");
           writer.println("\tpublic " + recordCountClassName+ " getRecordCount(Connection con) throws " + recordCountExceptionClassName  +";");
           writer.println("}");
           writer.close();
        }catch(Exception e){
            throw new DAOException(e);
        }
   }
   }
