/*
 * Writes the Java source of a record-count DAO implementation to a path that CodeNaming builds
 * from the class property's new class name. The class property's other class name, upper-cased, is
 * used only as the table in the generated SQL. The generated class has an empty constructor and
 * two getRecordCount overloads. Each runs SELECT COUNT(*) and returns the count inside a
 * record-count value object. CodeGenTemplates writes the header, package, imports and class doc,
 * and the class body is printed line by line. A failure to open the file, or any exception while
 * writing, is rethrown as DAOException.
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

public class CountDaoImplGenerator implements Generator
{

       /**
        * Every generated type name comes from tabName (getNewClassName), while objTabName
        * (getClassName) appears only in the SQL text. For example, a class name of "orders" gives
        * SELECT COUNT(*) FROM ORDERS in the output.
        */
       public void generate(ClassProperty obj) throws DAOException{
        String tabName = obj.getNewClassName();
        String objTabName = obj.getClassName();

        String recordCountDaoImplClassName;
        String recordCountDaoImplSourcePath;
        CodeNaming naming = CodeNaming.getInstance();
        recordCountDaoImplClassName = naming.recordCountDaoImplClassName(tabName);
        recordCountDaoImplSourcePath = naming.recordCountDaoImplSourcePath(tabName);
        String recordCountDaoClassName = naming.recordCountDaoClassName(tabName);
        String recordCountExceptionClassName = naming.recordCountExceptionClassName(tabName);
        String recordCountVoClassName = naming.recordCountClassName(tabName);
        File daoImplFile = new File(recordCountDaoImplSourcePath);
        PrintWriter writer = null;
        try
        {
            // FileOutputStream creates or truncates the target file. A path whose parent directory
            // does not exist throws FileNotFoundException, which is wrapped in DAOException before
            // anything is written.
            writer = new PrintWriter(new FileOutputStream(daoImplFile), true);
        }
        catch (FileNotFoundException e)
        {
            throw new DAOException(e);
        }
        try
        {
                CodeGenTemplates.writeHeader(writer);
                CodeGenTemplates.writeNewline(writer);
                // The package comes from daoImplQualifiedName, not from tabName, so every
                // generated count implementation lands in the same package.
                CodeGenTemplates.writePackage(writer,naming.daoImplQualifiedName());
                CodeGenTemplates.writeUtilImports(writer);
                CodeGenTemplates.writeNewline(writer);
                CodeGenTemplates.writeImplDoc(writer, tabName, recordCountDaoClassName);
                CodeGenTemplates.writeNewline(writer);
               // The implemented interface name is the same recordCountDaoClassName that
               // CountDaoInterfaceGenerator declares, so the two generated files refer to each
               // other by that shared name.
               writer.println("public class " + recordCountDaoImplClassName + " implements " + recordCountDaoClassName);
               writer.println("{");
               writer.println("\tpublic " + recordCountDaoImplClassName + "()");
               writer.println("\t{");
               writer.println("\t}");
               // This physical line also prints the opening brace of the method body. The
               // generated code calls rs.next() once without checking its result and reads column
               // 1 as an int, because COUNT(*) yields a single row.
               writer.println("\tpublic " + recordCountVoClassName + " getRecordCount(Connection con) throws " + recordCountExceptionClassName);               writer.println("\t{");
               writer.println("\t\tPreparedStatement stmt = null;");
               writer.println("\t\tResultSet rs = null;");
               writer.println("\t\ttry {");
               // The upper-cased table name is embedded inside escaped quotes, so the output
               // contains a Java string literal holding the whole query.
               writer.println("\t\t\tstmt = con.prepareStatement(\"SELECT COUNT(*) FROM " + objTabName.toUpperCase() + "\");");
               writer.println("\t\t\trs = stmt.executeQuery();");
               writer.println("\t\t\trs.next();");
               writer.println(" \t\t\t" + recordCountVoClassName +" vo = new " + recordCountVoClassName + "();");
               writer.println("\t\t\tvo.setCount(rs.getInt(1));");
               writer.println("\t\t\treturn vo;");
               // In the generated code, SQLException is caught before the general Exception, and
               // both are wrapped in the record-count exception type. The finally block closes
               // only the statement and ignores errors from close.
               writer.println("\t\t}catch (SQLException sqle) {");
               writer.println("\t\t\tthrow new " + recordCountExceptionClassName + "(sqle);");
               writer.println("\t\t}");
               writer.println("\t\tcatch (Exception e) {");
               writer.println("\t\t\tthrow new " + recordCountExceptionClassName + "(e);");
               writer.println("\t\t}");
               writer.println("\t\tfinally{ try{ if(stmt!=null) stmt.close(); }catch(SQLException e){} }");
               writer.println("\t}");
               writer.println("\n\n");
               // In the second overload, the caller's whereClause is appended after the table name
               // and two spaces. For example, "WHERE STATUS = 1" yields SELECT COUNT(*) FROM
               // ORDERS  WHERE STATUS = 1 at run time.
               writer.println("\tpublic " + recordCountVoClassName + " getRecordCount(Connection con, String whereClause) throws " + recordCountExceptionClassName);               writer.println("\t{");
               writer.println("\t\tPreparedStatement stmt = null;");
               writer.println("\t\tResultSet rs = null;");
               writer.println("\t\ttry {");
               writer.println("\t\t\tstmt = con.prepareStatement(\"SELECT COUNT(*) FROM " + objTabName.toUpperCase() + "  \"" + " + whereClause);");
               writer.println("\t\t\trs = stmt.executeQuery();");
               writer.println("\t\t\trs.next();");
               writer.println(" \t\t\t" + recordCountVoClassName +" vo = new " + recordCountVoClassName + "();");
               writer.println("\t\t\tvo.setCount(rs.getInt(1));");
               writer.println("\t\t\treturn vo;");
               writer.println("\t\t}catch (SQLException sqle) {");
               writer.println("\t\t\tthrow new " + recordCountExceptionClassName + "(sqle);");
               writer.println("\t\t}");
               writer.println("\t\tcatch (Exception e) {");
               writer.println("\t\t\tthrow new " + recordCountExceptionClassName + "(e);");
               writer.println("\t\t}");
               writer.println("\t\tfinally{ try{ if(stmt!=null) stmt.close(); }catch(SQLException e){} }");
               writer.println("\t}");
            // close() flushes the stream and releases the output file once the generated class is
            // complete.
            writer.println("}");
            writer.close();
        }
        catch(Exception e)
        {
            // Runtime failures while writing end up here, such as a NullPointerException from a
            // null class name reaching toUpperCase.
            throw new DAOException(e);
        }

}
}
