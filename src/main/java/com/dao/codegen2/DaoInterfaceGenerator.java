/*
 * Writes the source of a DAO interface for one value object class, with names from CodeNaming
 * applied to the class property's new class name. It declares insert, update and delete,
 * findByPrimaryKey and findAll. It then adds one findBy finder per field not flagged as deleted,
 * plus two finders that take caller-supplied SQL text with parameter arrays. Only a failure to
 * open the file is wrapped as DAOException.
 */
package com.dao.codegen2;

import com.dao.CodeGenTemplates;
import com.dao.CodeNaming;
import com.dao.codegen.Generator;
import com.dao.exception.DAOException;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.PrintWriter;

import vo.dao.com.ClassProperty;

public class DaoInterfaceGenerator implements Generator
{
    /**
     * writes the DAO interface source for the given class
     * @param obj vo.dao.com.ClassProperty vo class object
     * @throws DAOException
     */

    public void generate(ClassProperty obj) throws DAOException{
       String tabName = obj.getNewClassName();
       CodeNaming naming = CodeNaming.getInstance();
       String pkClassName = naming.pkClassName(tabName);
       String daoClassSource = naming.daoSourcePath(tabName);
       String daoClassName = naming.daoClassName(tabName);
       String voClassName = naming.voClassName(tabName);
       String exceptionClassName =naming.exceptionClassName(tabName);
       File daoFile = new File(daoClassSource);
       PrintWriter writer = null;
      try{
               writer  = new PrintWriter(new FileOutputStream(daoFile), true);
           }catch (FileNotFoundException e){
                 throw new DAOException(e);
          }

          CodeGenTemplates.writeHeader(writer);
          CodeGenTemplates.writePackage(writer,naming.daoQualifiedName());
          CodeGenTemplates.writeDaoImports(writer);

          writer.println("public interface " + daoClassName);
          writer.println("{");
          // Each parameter name is the value object class name lower-cased; for example,
          // "Customer" becomes "customer".
          writer.println("\tpublic int insert("+ voClassName +" "+ voClassName.toLowerCase() +") throws " + exceptionClassName+";");
          writer.println("\tpublic int update("+ voClassName +" "+ voClassName.toLowerCase() +") throws " + exceptionClassName+";");
          writer.println("\tpublic int delete("+ voClassName +" "+ voClassName.toLowerCase() +") throws " + exceptionClassName+";");
          writer.println("\tpublic "+ voClassName +" findByPrimaryKey("+ pkClassName +" "+ pkClassName.toLowerCase() +") throws " + exceptionClassName+";");
          writer.println("\tpublic "+ voClassName +"[] findAll() throws " + exceptionClassName+";");
         // Fields flagged isDelete get no finder. Each finder takes the field's declared type, and
         // its parameter is named after the field name lower-cased.
         for (int i=0; i<obj.getFields().length; i++) {
            if(obj.getFields()[i].isDelete()==true){
                continue;
            }
          writer.println("\tpublic "+ voClassName +"[]"+ " findBy" + CodeNaming.capitalize(obj.getFields()[i].getFieldName()) + "(" + obj.getFields()[i].getFieldType()+ " " + obj.getFields()[i].getFieldName().toLowerCase()+") throws " + exceptionClassName+";");
      }

      // These two finders take their return type from CodeNaming.capitalize(tabName) rather than
      // from voClassName.
      writer.println("\tpublic "+  CodeNaming.capitalize(tabName) +"[] findExecutingUserSelect"+"(String selectStatement, Object[] sqlParams) throws "
                      +naming.exceptionClassName(tabName)+";");
      writer.println("\tpublic "+  CodeNaming.capitalize(tabName) +"[] findExecutingUserWhere"+"(String whereClause, Object[] sqlParams) throws "
                      +naming.exceptionClassName(tabName)+";");

      writer.println("}");
      writer.close();
}
 }
