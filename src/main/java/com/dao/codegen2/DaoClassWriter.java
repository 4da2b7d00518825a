/*
 * Writes the Java source of a JDBC data-access implementation class for one table, described by a
 * ClassProperty and its FieldProperty array. generate opens the target file, writes header,
 * package and imports through CodeGenTemplates, then calls the static write methods in a fixed
 * order; each appends one generated method to the shared PrintWriter before the closing brace is
 * printed. The SQL text inside those methods is built at generation time by the build helpers from
 * each field's primary-key, delete and auto-increment flags. Generated bind positions must follow
 * placeholder order, so builders and writers walk the fields in the same order.
 */
package com.dao.codegen2;

import com.dao.CodeGenTemplates;
import com.dao.CodeNaming;
import com.dao.TableInfo;
import com.dao.codegen.Generator;
import com.dao.exception.DAOException;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.util.ArrayList;

import vo.dao.com.ClassProperty;
import vo.dao.com.FieldProperty;

/**
 * Generator implementation whose generate call produces one complete implementation source file
 * per ClassProperty; the write and build helpers are static and share no state, so each can also
 * be called on its own with any PrintWriter.
 */
public class DaoClassWriter implements Generator {
    /**
     * Holds the instance returned by CodeNaming.getInstance(); generate declares a local of the
     * same name, so inside generate the local is the one used.
     */
    CodeNaming codeUtil = null;
    public DaoClassWriter() {
        codeUtil = CodeNaming.getInstance();
    }
    /**
     * Derives the output path, implementation class name and interface name from the new class
     * name, then streams the whole class in one pass; a missing or unwritable path surfaces as a
     * DAOException wrapping the FileNotFoundException.
     */
    public void generate(ClassProperty classProperty ) throws DAOException {
        PrintWriter daoFile = null;
        CodeNaming codeUtil = CodeNaming.getInstance();
        String fileName = null;
        String newClass = null;
        String className = null;
        newClass = classProperty.getNewClassName();
        fileName = codeUtil.daoImplSourcePath( newClass );
        className = codeUtil.daoImplClassName( newClass );
        String daoInterface = codeUtil.daoClassName( newClass );
        // The file path comes from daoImplSourcePath, so the directory it names must already exist
        // for FileOutputStream to open it.
        File f = new File(fileName);
        try {
            // Autoflush is on, so every println is pushed to the file as it is written.
            daoFile = new PrintWriter(new FileOutputStream(f), true);
        } catch (FileNotFoundException ex) {
            throw new DAOException(ex);
        }
        // Header, package and imports must come before the class declaration, since Java requires
        // package and imports at the top of a source file.
        CodeGenTemplates.writeHeader(daoFile);
        CodeGenTemplates.writeNewline(daoFile);
        CodeGenTemplates.writePackage(daoFile,codeUtil.daoImplQualifiedName());
        CodeGenTemplates.writeUtilImports(daoFile);
        CodeGenTemplates.writeNewline(daoFile);
        CodeGenTemplates.writeDaoImplDoc(daoFile,newClass);
        CodeGenTemplates.writeNewline(daoFile);
        // The generated class declares that it implements the interface named by daoClassName, so
        // every method it must supply has to be written below.
        daoFile.println("public class " + className + " implements " + daoInterface);
        daoFile.println("{");
        // The generated methods are written in this order; Java allows members in any order, so
        // fetchMultiResults and populateVO can be written after the finders that call them.
        writeDeleteMethod( daoFile, classProperty );
        writeUpdateMethod( daoFile, classProperty );
        writeInsertMethod( daoFile, classProperty );
        writeFindByPrimaryKeyParams(  daoFile, classProperty );
        writeFindByPrimaryKeyObject(  daoFile, classProperty );
        writeFindByFields(   daoFile, classProperty );
        // These three writers take the new class name separately and use it both in Javadoc text
        // and as the capitalized value-object type in generated signatures.
        writeFindAll(   daoFile, newClass, classProperty  );
        writeFindBySelectStatement(   daoFile, newClass, classProperty  );
        writeFindByWhereClause(   daoFile, newClass,  classProperty  );
        // fetchSingleResult, populateVO and fetchMultiResults are protected helpers that the
        // public finders written above call in the generated class.
        writeFetchSingleResult( daoFile, classProperty );
        writePopulateVO( daoFile, classProperty );
        writeFetchMultiResults( daoFile, newClass );
        // Closes the generated class body; closing the writer afterwards also closes the
        // underlying FileOutputStream.
        daoFile.println("}");
        daoFile.close();
    }

   /**
    * Collects the fields flagged as primary key, keeping their order in getFields(); with no
    * flagged fields it returns an empty array.
    */
   private static FieldProperty[] getPrimaryKeyFields(ClassProperty classProperty) {
       FieldProperty primaryKeys[] = null;
       ArrayList pkList = new ArrayList();
       FieldProperty[] fieldProperty = classProperty.getFields();
       // Tests the primary-key flag on each field rather than matching names, so the result
       // depends only on isPrimaryKey().
       for( int i=0; i<fieldProperty.length; i++ ) {
           if( fieldProperty[i].isPrimaryKey() ) {
               pkList.add( fieldProperty[i] );
           }
       }
       // Passing a typed array of the exact size makes toArray fill and return a FieldProperty[]
       // so the cast succeeds on the raw list.
       primaryKeys = (FieldProperty[] ) pkList.toArray( new FieldProperty[pkList.size()] );
       return primaryKeys;
    }
    /**
     * Complement of getPrimaryKeyFields: fields not flagged as primary key, in field order, empty
     * when every field is a key.
     */
    private static FieldProperty[] getNonKeyFields(ClassProperty classProperty) {
       FieldProperty nonPrimaryKeys[] = null;
       ArrayList pkList = new ArrayList();
       FieldProperty[] fieldProperty = classProperty.getFields();
       for( int i=0; i<fieldProperty.length; i++ ) {
           if( !fieldProperty[i].isPrimaryKey() ) {
               pkList.add( fieldProperty[i] );
           }
       }
       nonPrimaryKeys = (FieldProperty[] ) pkList.toArray( new FieldProperty[pkList.size()] );
       return nonPrimaryKeys;
    }

    /**
     * Builds the parameterised delete statement; for table orders with keys ID and SEQ it yields
     * "delete from  ORDERS where ID = ? AND SEQ = ?", the table name upper-cased and the column
     * names kept as stored.
     */
    private static String buildDeleteSql(ClassProperty classProperty) {
        FieldProperty[] primaryKeys = getPrimaryKeyFields( classProperty );
        // Reads primaryKeys[0] unconditionally, so a table with no primary-key fields throws
        // ArrayIndexOutOfBoundsException here.
        String dSQL = "delete from  " + classProperty.getClassName().toUpperCase() + " where ";
        dSQL += primaryKeys[0].getOldFieldName() + " = ?";
        // The loop bound comes from the primary-key object while the indexes run over the flagged
        // field list, so both must hold the same number of keys in the same order for the
        // placeholders to line up with the binds written in writeDeleteMethod.
        for( int i=1; i<classProperty.getPrimaryKey().getPrimaryKey().length; i++ ){
            dSQL += " AND ";
            dSQL += primaryKeys[i].getOldFieldName() + " = ?";
        }
        return dSQL;
    }

    /**
     * Emits delete(pk, Connection), which binds each key value from the primary-key object and
     * returns the row count from executeUpdate.
     */
    public static void writeDeleteMethod(PrintWriter daoFile,ClassProperty classProperty)
    {
        CodeNaming codeUtil = CodeNaming.getInstance();
         String className = classProperty.getNewClassName();
         String daoClass = classProperty.getClassName();
         // The parameter variable in the generated method is the primary-key class name
         // lower-cased, and the bind lines below must use exactly this spelling.
         String pk = codeUtil.pkClassName(className);
         daoFile.println("");
         daoFile.println("");
         daoFile.println("/**");
         daoFile.println("* Method deletes a record from table " +  daoClass.toUpperCase() );
         daoFile.println("* @param " + pk + " " + pk.toLowerCase() );
         daoFile.println("* @param  Connection  con" );
         daoFile.println("* @return  int"  );
         daoFile.println("*" );
         daoFile.println("*/" );
         daoFile.println("");
         daoFile.println("");
         // SQLException and any other exception are both rethrown in the generated code as the
         // table-specific exception type named by exceptionClassName.
         daoFile.println("\tpublic int delete("+ pk + " " +  pk.toLowerCase()  + " , " + "Connection con)throws " +  codeUtil.exceptionClassName(className)+"{");
         daoFile.println("\t\tPreparedStatement ps = null;" );
         daoFile.println("\t\ttry {" );
         // The SQL is embedded as a Java string literal, so it must contain no double quotes or
         // backslashes, which buildDeleteSql never adds itself.
         daoFile.println("\t\t\tps = con.prepareStatement(\"" + buildDeleteSql( classProperty ) + "\");" );
         // JDBC parameter indexes are 1-based, hence i+1; the setter name is "set" plus the
         // capitalized field type, such as setInt for type int.
         for( int i=0; i<classProperty.getPrimaryKey().getPrimaryKey().length; i++ ) {
             daoFile.println("\t\t\tps.set" + CodeNaming.capitalize(classProperty.getPrimaryKey().getPrimaryKey()[i].getFieldType()) + "("+ (i+1) + ", " + codeUtil.pkClassName(className).toLowerCase()  + ".get" + CodeNaming.capitalize(classProperty.getPrimaryKey().getPrimaryKey()[i].getFieldName()) + "());");
         }
         // The generated method returns the number of rows the driver reports as deleted.
         daoFile.println("\t\t\treturn(ps.executeUpdate());" );
         daoFile.println("\t\t}catch(SQLException sqle) {throw new " + codeUtil.exceptionClassName(className)+"(sqle);}" );
         daoFile.println("\t\tcatch(Exception e) {throw new " + codeUtil.exceptionClassName(className)+"(e);}" );
         // The generated finally block closes the statement and ignores any SQLException from
         // close, so the original exception from the try block still propagates.
         daoFile.println("\t\tfinally{ try{ if(ps!=null) ps.close(); }catch(SQLException e){} }");
         daoFile.println("\t}");
         daoFile.println("");
     }

    private ArrayList buildList( TableInfo tableInfo ) {
        ArrayList updatableList = new ArrayList();
        int i, j;
        for (i = 0; i < tableInfo.getColumns().length; i++) {
            for (j = 0; j < tableInfo.getPrimaryKeys().length;
                 j++) {
            }
        }
        return updatableList;
    }
   /**
    * Counts non-key fields not flagged delete, which are exactly the columns buildUpdateSql puts
    * in the set clause; a result of 0 makes both buildUpdateSql and writeUpdateMethod take their
    * no-update paths.
    */
   private static int countUpdatableFields(ClassProperty classProperty) {
       FieldProperty[] nonPrimaryKeys = getNonKeyFields( classProperty );
       int count = 0;
       int j;
       for( j=0; j<nonPrimaryKeys.length; j++ ){
           // Fields flagged delete are never written to, so they are not counted.
           if( !nonPrimaryKeys[j].isDelete() ) {
               count++;
           }
       }
       return count;
   }

    /**
     * Builds "update TABLE set ... where ...". With key ID and non-key fields NAME, AGE (flagged
     * delete) and CITY on table t, it yields "update T set NAME = ? , CITY = ?  where ID = ?".
     */
    private static String buildUpdateSql(ClassProperty classProperty) {
        String updateSql = "update " + classProperty.getClassName().toUpperCase();
        //if there are any updatable fields at all
        if( countUpdatableFields( classProperty ) > 0 ) {
            // Set-clause columns are upper-cased, while the key columns in the where clause are
            // kept as stored.
            updateSql += " set ";

            // Both arrays keep field order, which is the order writeUpdateMethod walks when it
            // binds the set values and then the key values.
            FieldProperty[] primaryKeys = getPrimaryKeyFields( classProperty );
            FieldProperty[] nonPrimaryKeys = getNonKeyFields( classProperty );
            // i is the index after the first updatable field, where the comma-prefixed loop
            // starts; the count check above guarantees the first loop finds one.
            int i=0,j;
            // The first updatable column is written without a leading comma so the list never
            // starts with ", ".
            for( j=0; j<nonPrimaryKeys.length; j++ ){
                //if the field is an updatable field, add it to the update sql
                if( !nonPrimaryKeys[j].isDelete() ) {
                    updateSql += nonPrimaryKeys[j].getOldFieldName().toUpperCase() + " = ? " ;
                    // In the example NAME sits at index 0, so i becomes 1 and the next loop
                    // resumes at AGE.
                    i=j+1;
                    break;
                }
            }
            // Each further updatable column gets a ", " prefix; AGE is skipped as deleted and CITY
            // adds ", CITY = ? ".
            for(j=i; j<nonPrimaryKeys.length; j++ ){
                //if the field is an updatable field, add it to the update sql
                if( !nonPrimaryKeys[j].isDelete() ) {
                    updateSql += ", ";
                    updateSql += nonPrimaryKeys[j].getOldFieldName().toUpperCase() + " = ? ";
                }
            }
            // The leading space in " where " combines with the trailing space after the last "?"
            // to give two spaces before where.
            updateSql += " where ";
            // Every key column becomes "col = ?", joined by " AND "; a table with no key fields
            // would end the string with a bare " where ".
            for( j=0; j<primaryKeys.length; j++ ){
                updateSql +=  primaryKeys[j].getOldFieldName() + " = ?";
                // No " AND " follows the last key, so two keys give "ID = ? AND SEQ = ?".
                if( j != primaryKeys.length-1  ){
                    updateSql += " AND ";
                }
            }
            return updateSql;
        }
        //no updatable fields, so only the bare "update TABLE" part is returned
        else {
            return updateSql;
        }
    }
   /**
    * Matches by stored column name with a case-sensitive equals, not by the primary-key flag, and
    * returns true if any key field's getOldFieldName() equals fieldName.
    */
   private static boolean isPrimaryKeyField( String fieldName, ClassProperty classProperty ) {
       FieldProperty primaryKeys[] = getPrimaryKeyFields( classProperty );
       boolean found = false;
       for( int i=0; i<primaryKeys.length; i++ ) {
           // The loop keeps scanning after a match, which does not change the result.
           if(fieldName.equals(primaryKeys[i].getOldFieldName()) ) {
               found=true;
           }
       }
       return found;
    }
    /**
     * Emits update(pk, vo, Connection); the value object supplies the set values and the
     * primary-key object supplies the where values, in that order.
     */
    public static void writeUpdateMethod(PrintWriter daoFile,ClassProperty classProperty)throws DAOException
    {
         CodeNaming codeUtil = CodeNaming.getInstance();
         String className = classProperty.getNewClassName();
         String daoClass = classProperty.getClassName();
         // columnLength counts every field, including keys and deleted ones, since the bind loop
         // filters them itself.
         int columnLength=classProperty.getFields().length;
         daoFile.println("");
         daoFile.println("");
         daoFile.println("/**");
         daoFile.println("* This method updates a record in table " +  daoClass.toUpperCase() );
         daoFile.println("* @param " + codeUtil.pkClassName(className) );
         daoFile.println("* @param " + codeUtil.voClassName( className ) );
         daoFile.println("* @param  Connection con" );
         daoFile.println("* @return   int" );
         daoFile.println("*/" );
         daoFile.println("");
         // The signature is printed in pieces with print and ends with an explicit "\n" after the
         // opening brace.
         daoFile.print("\tpublic int update(" );
         String delimiter=", ";
         daoFile.print(codeUtil.pkClassName(className)+ " " + codeUtil.pkClassName(className).toLowerCase() + delimiter+ codeUtil.voClassName( className ) + " " + codeUtil.voClassName( className ).toLowerCase() );
         daoFile.print(", Connection con" );
         daoFile.print(")throws " +codeUtil.exceptionClassName(className)+"{\n");
         // When no field is updatable the generated body is only "return 0;", matching the bare
         // statement buildUpdateSql returns in that case.
         if( countUpdatableFields( classProperty ) > 0 ) {
             daoFile.println("\t\tPreparedStatement ps = null;" );
             daoFile.println("\t\ttry" );
             daoFile.println("\t\t{" );
             daoFile.println("\t\t\tps = con.prepareStatement(\""+buildUpdateSql(classProperty)+"\");");
             // lineCount is the next JDBC parameter index and advances only when a bind line is
             // written, so deleted and key fields take no position.
             int lineCount=1;
             for(int i=0;i<columnLength;i++){
                 try{
                     // Key fields are skipped here because their values are bound after the set
                     // values, matching the where clause that follows the set clause in the SQL.
                     if( !isPrimaryKeyField( classProperty.getFields()[i].getOldFieldName(), classProperty ) ) {
                         // Fields flagged delete were left out of the set clause, so they get no
                         // bind line.
                         if( classProperty.getFields()[i].isDelete() ) {
                         }
                         else if(classProperty.getFields()[i].getFieldType().equalsIgnoreCase("BigDecimal")) {
                             // BigDecimal is used as written to form setBigDecimal rather than
                             // going through capitalize.
                             daoFile.println("\t\t\t\tps.set"+ classProperty.getFields()[i].getFieldType()+"("+(lineCount)+","+classProperty.getNewClassName().toLowerCase()+ ".get"+ CodeNaming.capitalize(classProperty.getFields()[i].getFieldName())+"());");
                             lineCount++;
                         }
                         else if(classProperty.getFields()[i].getFieldType().equalsIgnoreCase("Byte[]")) {
                             // A Byte[] field type maps to setBytes because no setter is named
                             // after the array type.
                             daoFile.println("\t\t\t\tps.setBytes("+(lineCount)+","+classProperty.getNewClassName().toLowerCase()+ ".get"+ CodeNaming.capitalize(classProperty.getFields()[i].getFieldName())+"());");
                             lineCount++;
                         }
                         else {
                             // Any other type is capitalized to form the setter, so type String
                             // becomes setString.
                             daoFile.println("\t\t\t\tps.set"+ CodeNaming.capitalize(classProperty.getFields()[i].getFieldType())+"("+(lineCount)+","+classProperty.getNewClassName().toLowerCase()+ ".get"+ CodeNaming.capitalize(classProperty.getFields()[i].getFieldName())+"());");
                             lineCount++;
                         }
                     }
                 }
                 catch(Exception e){
                     // Any exception while writing a bind line is rethrown as a DAOException whose
                     // message is followed by the class name.
                     throw new DAOException(e.getMessage()+" "+className);
                 }
            }
            // Key parameters continue from the current lineCount; in the example NAME and CITY
            // take 1 and 2, so ID takes 3.
            for(int i=0;i<classProperty.getPrimaryKey().getPrimaryKey().length;i++){

                // Key values are read from the primary-key object through getters named after each
                // key field.
                if(!classProperty.getPrimaryKey().getPrimaryKey()[i].getFieldType().equalsIgnoreCase("Byte[]") )
                {
                    daoFile.println("\t\t\t\tps.set"+ CodeNaming.capitalize(classProperty.getPrimaryKey().getPrimaryKey()[i].getFieldType())+"("+(lineCount)+","+codeUtil.pkClassName(className).toLowerCase()+ ".get"+ CodeNaming.capitalize(classProperty.getPrimaryKey().getPrimaryKey()[i].getFieldName())+"());");
                }
                else
                {
                    daoFile.println("\t\t\t\tps.setBytes("+(lineCount)+","+codeUtil.pkClassName(className).toLowerCase()+ ".get"+ CodeNaming.capitalize(classProperty.getPrimaryKey().getPrimaryKey()[i].getFieldName())+"());");
                }

               // The index advances after each key whichever setter branch was taken.
               lineCount++;
            }
            daoFile.println("");
            // The generated method returns the affected row count from executeUpdate.
            daoFile.println("\t\t\t\treturn(ps.executeUpdate());");
            daoFile.println("\t\t}catch(SQLException sqle){throw new " + codeUtil.exceptionClassName(className)+"(sqle);}");
            daoFile.println("\t\tcatch(Exception e){throw new " + codeUtil.exceptionClassName(className)+"(e);}" );
            daoFile.println("\t\tfinally{ try{ if(ps!=null) ps.close(); }catch(SQLException e){} }");
         }
         else daoFile.println("\t\treturn 0;");
         daoFile.println("\t}");
     }
    /**
     * Emits insert(vo, Connection), which lists every column that is neither flagged delete nor
     * auto-increment, with one placeholder per column, and binds the value-object getters in field
     * order.
     */
    public static void writeInsertMethod(PrintWriter daoFile,ClassProperty classProperty)throws DAOException
    {
        CodeNaming codeUtil = CodeNaming.getInstance();
        String className = classProperty.getNewClassName();
        String daoClass = classProperty.getClassName();
        int columnLength=classProperty.getFields().length;
        daoFile.println("");
        daoFile.println("/**");
        daoFile.println("* This method inserts data in table " +  daoClass.toUpperCase() );
        daoFile.println("*" );
        daoFile.println("* @param "+ codeUtil.voClassName(className) + " " + codeUtil.voClassName(className).toLowerCase() );
        daoFile.println("* @param   Connection con" );
        daoFile.println("* @return  "+ codeUtil.pkClassName(className) );
        daoFile.println("*/" );
        daoFile.println("");
        // The generated method is declared to return int, the count from executeUpdate.
        daoFile.print("\tpublic int insert(");
        String delimiter=", ";
        daoFile.print(codeUtil.voClassName(className) + " " + codeUtil.voClassName(className).toLowerCase()  );
        daoFile.print(" ,Connection con" );
        daoFile.print(")throws " +codeUtil.exceptionClassName(className)+" {\n" );
        daoFile.println("" );
        daoFile.println("\t\tPreparedStatement ps = null;");
        daoFile.println("\t\ttry" );
        daoFile.println("\t\t{" );
        // The statement text is printed piece by piece; the column list, placeholders and closing
        // quote are appended by the loops below.
        daoFile.print("\t\t\tps = con.prepareStatement(\"insert into " + daoClass.toUpperCase()+ "( ");
        int autoincrementIndex = -1;
        // Holds the last field flagged auto-increment, or -1; the second column loop and the first
        // placeholder loop skip by this index.
        autoincrementIndex = findAutoIncrementIndex( classProperty );
        int i = 0;
        // index of the first column written without a leading delimiter
        int firstColumn = 0;
        // Finds the first field that is neither deleted nor auto-increment and prints it without a
        // delimiter; if none exists, firstColumn stays 0 and nothing is printed.
        for(i=0;i<columnLength;i++){
            if( classProperty.getFields()[i].isDelete() ) {

            }
            else if( classProperty.getFields()[i].isAutoIncrement() ) {
            }

            else {
                // Example: with ID (auto-increment), NAME, NOTE (delete) and CITY, the loop skips
                // ID and prints NAME, leaving firstColumn at 1.
                daoFile.print(classProperty.getFields()[i].getOldFieldName().toUpperCase());
                firstColumn = i;
                break;
            }
        }
        // Later columns get a ", " prefix; in the example NOTE is skipped as deleted and CITY is
        // added, giving "( NAME, CITY".
        for(i=firstColumn+1;i<columnLength;i++){
            try{

                if( classProperty.getFields()[i].isDelete() ) {

                }
                else if( i == autoincrementIndex ) {

                }
                else {
                    // The delimiter is printed only for a column that is actually written, so
                    // skipped fields leave no stray comma.
                    daoFile.print(delimiter);
                    daoFile.print( classProperty.getFields()[i].getOldFieldName().toUpperCase());
                }
            }
            catch(Exception e){
                throw new DAOException(e.getMessage());
            }
        }
        // Closes the column list; the placeholders must match the columns one for one.
        daoFile.print(") values (");
        // index where the placeholders after the first one start
        int nextValue = 0;
        // Places the first "?" at the first field that is neither deleted nor at
        // autoincrementIndex; in the example ID is index 0 and skipped, NAME gets the "?" and
        // nextValue becomes 2.
        for(i=0;i<columnLength;i++){
            if( classProperty.getFields()[i].isDelete() ) {
            }
            else if( i == autoincrementIndex ) {
            }
            else {
                // The first placeholder has no delimiter, mirroring the first column above.
                daoFile.print( "?" );
                nextValue = i+1;
                break;
            }
        }

        // Remaining placeholders follow the same skips as the column loop; in the example NOTE is
        // skipped and CITY adds ", ?", closing as "values (?, ?)".
        for(i=nextValue;i<columnLength;i++){
            if( classProperty.getFields()[i].isDelete() ) {

            }
            else if( classProperty.getFields()[i].isAutoIncrement() ) {

            }
            else {
                daoFile.print(delimiter);
                daoFile.print("?");
            }
        }
        // Ends the SQL literal, the prepareStatement call and the statement on one line.
        daoFile.print(")\");");
        daoFile.println("");
        // Bind positions start at 1 and advance only for written columns, so in the example NAME
        // binds to 1 and CITY to 2.
        int lineCount =1;
        // Each type branch below skips auto-increment and deleted fields, the same fields left out
        // of the column list.
        for(i=0;i<columnLength;i++){
            try{
                // BigDecimal keeps its spelling to form setBigDecimal, Byte[] maps to setBytes,
                // and other types are capitalized into the setter name.
                if(classProperty.getFields()[i].getFieldType().equalsIgnoreCase("BigDecimal"))
                {
                    if( classProperty.getFields()[i].isAutoIncrement() ) {

                    }
                    else if( classProperty.getFields()[i].isDelete() ) {

                    }
                    else {
                        daoFile.println("\t\t\t\tps.set"+ classProperty.getFields()[i].getFieldType()+"("+lineCount+","+classProperty.getNewClassName().toLowerCase()+ ".get"+ CodeNaming.capitalize(classProperty.getFields()[i].getFieldName())+"());");
                        lineCount++;
                    }
                }
                else if(classProperty.getFields()[i].getFieldType().equalsIgnoreCase("Byte[]")) {
                    if( classProperty.getFields()[i].isAutoIncrement() ) {

                    }
                    else if( classProperty.getFields()[i].isDelete() ) {

                    }
                    else {
                        // Binary columns are bound with setBytes from the matching value-object
                        // getter.
                        daoFile.println("\t\t\t\tps.setBytes("+lineCount+","+classProperty.getNewClassName().toLowerCase()+ ".get"+ CodeNaming.capitalize(classProperty.getFields()[i].getFieldName())+"());");
                        lineCount++;
                    }
                }
                else {
                    if( classProperty.getFields()[i].isAutoIncrement() ) {

                    }
                    else if( classProperty.getFields()[i].isDelete() ) {

                    }
                    else {
                        // The getter name is "get" plus the capitalized Java field name, so field
                        // city reads through getCity().
                        daoFile.println("\t\t\t\tps.set"+ CodeNaming.capitalize(classProperty.getFields()[i].getFieldType())+"("+lineCount+","+classProperty.getNewClassName().toLowerCase()+ ".get"+ CodeNaming.capitalize(classProperty.getFields()[i].getFieldName())+"());");
                        lineCount++;
                    }
                }
            }
            catch(Exception e){
                throw new DAOException(e.getMessage());
            }
        }
        daoFile.println("");
        // The generated method returns executeUpdate's row count inside the try block.
        daoFile.println("\t\t\t\treturn(ps.executeUpdate());" );
        String returnStatement = "" ;
        returnStatement += codeUtil.voClassName(className).toLowerCase() + ".get" + CodeNaming.capitalize( classProperty.getPrimaryKey().getPrimaryKey()[0].getFieldName() ) + "()" ;
        for( i=1; i<classProperty.getPrimaryKey().getPrimaryKey().length; i++) {
            returnStatement += ", ";
            returnStatement += codeUtil.voClassName(className).toLowerCase() + ".get" + CodeNaming.capitalize( classProperty.getPrimaryKey().getPrimaryKey()[i].getFieldName() ) + "()" ;
        }
        daoFile.println("\t\t}catch(SQLException sqle){throw new " + codeUtil.exceptionClassName(className)+"(sqle);}");
        daoFile.println("\t\tcatch(Exception e){throw new " + codeUtil.exceptionClassName(className)+"(e);}" );
        daoFile.println("\t\tfinally{ try{ if(ps!=null) ps.close(); }catch(SQLException e){} }");
        daoFile.println("\t}");
    }
    /**
     * Returns the index of the last field flagged auto-increment, or -1 when none is flagged; the
     * loop keeps scanning, so a later flag replaces an earlier one.
     */
    private static int findAutoIncrementIndex( ClassProperty classProperty ) {
        int autoincrementIndex = -1;
        for( int i=0; i<classProperty.getFields().length; i++ ) {
            if( classProperty.getFields()[i].isAutoIncrement() ) {
                autoincrementIndex = i;
            }
        }
        return autoincrementIndex;
    }

    /**
     * Emits fetchMultiResults, which the list-returning finders call to turn every row of a
     * ResultSet into a value object.
     */
    public static void writeFetchMultiResults( PrintWriter daoFile, String className ) {
        daoFile.println();
        daoFile.println("/**");
        daoFile.println("* ");
        daoFile.println("* Returns an array of Value Objects by fetching data from resultSet");
        daoFile.println("* ");
        daoFile.println("* @param   ResultSet rs");
        daoFile.println("* @return  "+ CodeNaming.capitalize( className ) + "[]");
        daoFile.println("*/" );
        daoFile.println();
        // The returned array type is the capitalized new class name, the same type the finders
        // declare.
        daoFile.println("\tprotected " + CodeNaming.capitalize(className) + "[]  fetchMultiResults(ResultSet rs) throws SQLException");
        daoFile.println("\t{");
        // Rows are gathered in a Collection first because the row count is not known until the
        // ResultSet is exhausted.
        daoFile.println("\t\tCollection resultList = new ArrayList();" );
        daoFile.println("\t\twhile (rs.next()) {");
        daoFile.println("\t\t\t" + CodeNaming.capitalize(className) + " dto = new " +  CodeNaming.capitalize(className) + "();"  );
        daoFile.println("\t\t\tpopulateVO( dto, rs);");
        daoFile.println("\t\t\tresultList.add(dto);" );
        daoFile.println("\t\t}" );
        // Sizing the array to the collection lets toArray fill it in place; an empty ResultSet
        // yields a zero-length array, not null.
        daoFile.println("\t\t"+ CodeNaming.capitalize(className) + " ret[] = new "+ CodeNaming.capitalize(className) +"[ resultList.size() ];" );
        daoFile.println("\t\tresultList.toArray( ret );" );
        daoFile.println("\t\treturn ret;" );
        daoFile.println("\t}");
    }
    /**
     * Emits populateVO, which copies each non-deleted column of the current row into the matching
     * setter on the value object.
     */
    public static void writePopulateVO( PrintWriter daoFile, ClassProperty classProperty ) {
        daoFile.println();
        daoFile.println("/**");
        daoFile.println("* ");
        daoFile.println("* Populates a Data Transfer Object by fetching data from  ResultSet");
        daoFile.println("* ");
        daoFile.println("* @param " + CodeNaming.capitalize(classProperty.getNewClassName()) + " dto" );
        daoFile.println("* @param   ResultSet rs" );
        daoFile.println("* @return  void" );
        daoFile.println("*/" );
        daoFile.println();
        // populateVO reads only the current row and never moves the cursor; fetchSingleResult and
        // fetchMultiResults call rs.next() before it.
        daoFile.println("\tprotected void populateVO(" + CodeNaming.capitalize( classProperty.getNewClassName() ) + " dto, ResultSet rs) throws SQLException");
        daoFile.println("\t{");
        // Fields flagged delete are skipped, which matches the select lists built by
        // buildSelectSql and buildSelectByPkSql.
        for( int i=0; i<classProperty.getFields().length; i++ ) {
            if( classProperty.getFields()[i].isDelete() ) {

            }
            else if( classProperty.getFields()[i].getFieldType().equalsIgnoreCase("BigDecimal") ) {
                // Columns are read by stored column name; for BigDecimal the type name forms
                // getBigDecimal.
                daoFile.println("\t\t dto.set"+CodeNaming.capitalize( classProperty.getFields()[i].getFieldName() )+ "(rs.get"+ classProperty.getFields()[i].getFieldType()+ "(\"" + classProperty.getFields()[i].getOldFieldName() + "\"));");
            }
            else if( classProperty.getFields()[i].getFieldType().equalsIgnoreCase("Byte[]") ) {
                // Byte[] fields read through getBytes, the ResultSet counterpart of setBytes.
                daoFile.println("\t\t dto.set"+CodeNaming.capitalize( classProperty.getFields()[i].getFieldName() )+ "(rs.getBytes" + "(\"" + classProperty.getFields()[i].getOldFieldName() + "\"));");
            }
            else {
                // Other types are capitalized into the getter, so type int reads with getInt.
                daoFile.println("\t\t dto.set"+CodeNaming.capitalize( classProperty.getFields()[i].getFieldName() )+ "(rs.get"+ CodeNaming.capitalize(classProperty.getFields()[i].getFieldType())+"(\"" + classProperty.getFields()[i].getOldFieldName() + "\"));");
            }
        }
        daoFile.println("\t}");
    }

    /**
     * Builds the select used by findByPrimaryKey: the non-deleted columns, the table name as
     * stored, and a where clause with one "= ?" per key field joined by " AND ".
     */
    private static String buildSelectByPkSql(ClassProperty classProperty) {
        String selectSql = "Select ";
        int i = 0;

        // Writes the first non-deleted column without a comma and stops; i is then its index, or
        // the field count if all are deleted.
        for( i=0; i<classProperty.getFields().length; i++ ) {
            if( !classProperty.getFields()[i].isDelete() ) {
                selectSql += classProperty.getFields()[i].getOldFieldName();
                break;
            }
        }
        // Remaining non-deleted columns get a ", " prefix; if every field is deleted the list
        // stays empty.
        for(int j=i+1; j<classProperty.getFields().length; j++ ) {
            if( !classProperty.getFields()[j].isDelete() ) {
                selectSql += ", ";
                selectSql += classProperty.getFields()[j].getOldFieldName();
            }
        }

        // Table and column names are used as stored here, unlike delete and update, which
        // upper-case the table name.
        selectSql += " from "+ classProperty.getClassName();
        selectSql += " where ";
        // Needs at least one primary-key field, since primaryKeys[0] is read directly.
        FieldProperty[] primaryKeys = getPrimaryKeyFields( classProperty );
        // Key order here must match the bind order in writeFindByPrimaryKeyParams, which uses the
        // same getPrimaryKeyFields array.
        selectSql += primaryKeys[0].getOldFieldName() + " = ?";
        for( i=1; i<primaryKeys.length; i++ ){
            selectSql += " AND ";
            selectSql += primaryKeys[i].getOldFieldName() + " = ?";
        }
        return selectSql;
    }

    /**
     * Emits findByPrimaryKey with one typed parameter per key field, which runs the key select and
     * returns the single matching row or null.
     */
    public static void writeFindByPrimaryKeyParams(PrintWriter daoFile,ClassProperty classProperty)
    {
        CodeNaming codeUtil = CodeNaming.getInstance();
        String className=classProperty.getNewClassName();
        CodeGenTemplates.writeFindByPkDoc(daoFile,classProperty.getNewClassName());
        // Both the parameter list and the bind lines come from this one array, so names and
        // positions stay aligned.
        FieldProperty[] primaryKeys = getPrimaryKeyFields( classProperty );
        String pkParam = "";
        // Parameter names are the lower-cased field names; two key fields differing only by case
        // would produce duplicate parameter names.
        pkParam += primaryKeys[0].getFieldType() + " " + primaryKeys[0].getFieldName().toLowerCase();
        int i;
        for( i=1; i<primaryKeys.length; i++) {
            pkParam += ", ";
            pkParam += primaryKeys[i].getFieldType() + " " + primaryKeys[i].getFieldName().toLowerCase() ;
        }
        // Signature example: keys int id and String code give findByPrimaryKey(int id, String
        // code, Connection con).
        daoFile.println("\tpublic "+ CodeNaming.capitalize(className) + " findByPrimaryKey("+pkParam+", Connection con) throws " + codeUtil.exceptionClassName(className)+"{");
        daoFile.println("\t\tPreparedStatement stmt = null;");
        daoFile.println("\t\tResultSet rs = null;");
        daoFile.println("\t\ttry {" );
        // The SQL is a local constant in the generated method, built once at generation time from
        // the current field flags.
        daoFile.println("\t  \t\tfinal String SQLSTATEMENT = \"" + buildSelectByPkSql( classProperty ) + "\";" );
        daoFile.println("\t  \t\tstmt=con.prepareStatement(SQLSTATEMENT);" );

        // Each key is bound at position i+1 with "set" plus its capitalized type; this loop has no
        // BigDecimal or Byte[] branches.
        for( i=0; i<primaryKeys.length; i++) {
            daoFile.println("\t  \t\tstmt.set" + CodeNaming.capitalize(primaryKeys[i].getFieldType())+"("+(i+1)+", " + primaryKeys[i].getFieldName().toLowerCase() + ");");
        }
        daoFile.println("\t  \t\trs = stmt.executeQuery();" );
        // Delegates row handling to fetchSingleResult, which yields null when no row matches.
        daoFile.println("\t  \t\treturn fetchSingleResult(rs);" );
        daoFile.println("\t  \t}" );
        daoFile.println("\t  \tcatch (SQLException sqle) {" );
        daoFile.println("\t  \t\tthrow new " + codeUtil.exceptionClassName(className)+ "(sqle);" );
        daoFile.println("\t  \t}" );
        daoFile.println("\t    catch(Exception e){throw new "+ codeUtil.exceptionClassName(className)+"(e);}");
        daoFile.println("\t  \t finally { try{ if(stmt!=null) stmt.close(); }catch(SQLException e){} }");
        daoFile.println("\t}");
    }

    /**
     * Emits a findByPrimaryKey overload taking the primary-key object, which unpacks its getters
     * and calls the typed overload above.
     */
    public static void writeFindByPrimaryKeyObject(PrintWriter daoFile,ClassProperty classProperty)
     {
        CodeNaming codeUtil = CodeNaming.getInstance();
        FieldProperty[] primaryKeys = getPrimaryKeyFields( classProperty );
        String className=classProperty.getNewClassName();
        daoFile.println();
        daoFile.println("/**");
        daoFile.println("* ");
        daoFile.println("* Returns a row from the "+ className +" table for the primary key object passed as parameter.");
        daoFile.println("* ");
        daoFile.println("* @param  " + codeUtil.pkClassName(className) + " " + codeUtil.pkClassName(className).toLowerCase());
        daoFile.println("* @param Connection con");
        daoFile.println("* @return  "+ CodeNaming.capitalize(className));
        daoFile.println("*/" );
        daoFile.println();
        // Java resolves the two overloads by their parameter types, so the generated class can
        // hold both.
        daoFile.println("\tpublic "+ CodeNaming.capitalize(className) + " findByPrimaryKey("+ codeUtil.pkClassName(className) + " " + codeUtil.pkClassName(className).toLowerCase() +", Connection con) throws " + codeUtil.exceptionClassName(className)+"{");
        String returnStatement = "" ;
        int i;
        // Builds the argument list "pk.getId(), pk.getCode()" in getPrimaryKeyFields order,
        // matching the parameter order of the typed overload.
        returnStatement += codeUtil.pkClassName(className).toLowerCase() + ".get" + CodeNaming.capitalize( primaryKeys[0].getFieldName() ) + "()" ;
        for( i=1; i<primaryKeys.length; i++) {
            returnStatement += ", ";
            returnStatement += codeUtil.pkClassName(className).toLowerCase() + ".get" + CodeNaming.capitalize( primaryKeys[i].getFieldName() ) + "()" ;
        }

        // The connection is passed through unchanged, and the typed overload does the query and
        // the exception wrapping.
        daoFile.println("\t\treturn findByPrimaryKey("+ returnStatement + ", con);");
        daoFile.println("\t}");

    }

   /**
    * Emits fetchSingleResult, which maps only the first row of a ResultSet and returns null when
    * the set is empty.
    */
   public static void writeFetchSingleResult(PrintWriter daoFile,ClassProperty classProperty)
     {
        String className=classProperty.getNewClassName();
        daoFile.println();
        daoFile.println("/**");
        daoFile.println("*");
        daoFile.println("* Populates a Data Transfer Object by fetching single record from resultSet ");
        daoFile.println("*" );
        daoFile.println("* @param ResultSet rs");
        daoFile.println("* @return  "+ CodeNaming.capitalize( className ) );
        daoFile.println("*" );
        daoFile.println("*/" );
        daoFile.println();
        // It declares SQLException, which the public finders catch and wrap in the table's
        // exception type.
        daoFile.println("\tprotected "+ CodeNaming.capitalize(className ) +" fetchSingleResult(ResultSet rs) throws SQLException");
        daoFile.println("\t{");
        // Only one rs.next() is made, so any further rows are ignored.
        daoFile.println("\t\t\tif (rs.next()) {");
        daoFile.println("\t\t\t\t\t" +  CodeNaming.capitalize(className) + " dto = new " + CodeNaming.capitalize(className) + "();" );
        daoFile.println("\t\t\t\t\tpopulateVO( dto, rs);" );
        daoFile.println("\t\t\t\treturn dto;" );
        daoFile.println("\t\t\t} else {" );
        // An empty result returns null, so callers of findByPrimaryKey must check for null rather
        // than an empty array.
        daoFile.println("\t\t\t\treturn null;" );
        daoFile.println("\t\t\t}" );
        daoFile.println("\t}");
    }

    /**
     * Writes one findBy method per non-deleted field, key fields included, each returning all rows
     * whose column equals the argument.
     */
    public static void writeFindByFields( PrintWriter daoFile, ClassProperty classProperty ) {
        for( int i=0; i<classProperty.getFields().length; i++ ) {
            // Deleted fields get no finder, matching their absence from the select list.
            if( !classProperty.getFields()[i].isDelete() ) {
                String fieldName = classProperty.getFields()[i].getFieldName();
                String oldFieldName = classProperty.getFields()[i].getOldFieldName();
                String fieldType = classProperty.getFields()[i].getFieldType();
                // Passes both names: the Java field name for the method and parameter, the stored
                // column name for the SQL.
                writeFindByField( daoFile, classProperty.getNewClassName(), classProperty.getClassName(), fieldName,  oldFieldName,  fieldType, classProperty );
            }
        }
    }
    /**
     * Emits findBy<Field>(value, Connection), which selects rows where the column equals the
     * value, sorted by that same column.
     */
    public static void writeFindByField(PrintWriter daoFile,String className,String daoClassName,String fieldName,String oldFieldName,String fieldType,ClassProperty classProperty)
     {
        CodeNaming codeUtil = CodeNaming.getInstance();
        daoFile.println();
        daoFile.println("/**");
        daoFile.println("*");
        daoFile.println("* Returns all rows from "+ daoClassName +" table where " +  oldFieldName.toUpperCase() + "= " + oldFieldName.toLowerCase() );
        daoFile.println("*"  );
        daoFile.println("* @param   "+ fieldType +"  " + oldFieldName.toLowerCase());
        daoFile.println("* @param   Connection con" );
        daoFile.println("* @return  "+ CodeNaming.capitalize(className) + "[]");
        daoFile.println("*/" );
        daoFile.println();
        // The method name is "findBy" plus the capitalized field name, so field city gives
        // findByCity; two fields equal after capitalizing would clash.
        daoFile.println("\tpublic "+ CodeNaming.capitalize(className) + "[] findBy" + CodeNaming.capitalize(fieldName)+ "(" + fieldType+" "+fieldName.toLowerCase() + ", Connection con) throws " + codeUtil.exceptionClassName(className)+"{");
        daoFile.println("\t\t\tPreparedStatement stmt = null;");
        daoFile.println("\t\t\tResultSet rs = null;" );
        // Example: field city on table t with columns ID, CITY gives "Select ID, CITY from t where
        // CITY = ? order by CITY".
        daoFile.println("\t\t\tString SQL_STATEMENT ="+ "\"" + buildSelectSql( classProperty ) +" where " + oldFieldName + " = ? order by "+ oldFieldName + "\";" );
        daoFile.println("\t\t\ttry {" );
        daoFile.println("\t\t\t\t\tstmt = con.prepareStatement(SQL_STATEMENT);"  );
        // Setter choice follows populateVO: setBigDecimal keeps its spelling, Byte[] maps to
        // setBytes, and other types are capitalized.
        if( fieldType.equalsIgnoreCase("BigDecimal") ) {
            daoFile.println("\t\t\t\t\tstmt.set"+fieldType+"( 1, "+fieldName.toLowerCase()+" );"  );
        }
        else if( fieldType.equalsIgnoreCase("Byte[]") ) {
            daoFile.println("\t\t\t\t\tstmt.setBytes( 1, "+fieldName.toLowerCase()+" );"  );
        }
        else {
            daoFile.println("\t\t\t\t\tstmt.set"+CodeNaming.capitalize(fieldType)+"( 1, "+fieldName.toLowerCase()+" );" );
        }
        daoFile.println("\t\t\t\t\trs = stmt.executeQuery();" );
        daoFile.println("\t\t\t\t\treturn fetchMultiResults(rs);" );
        daoFile.println("\t\t\t}catch(SQLException sqle){" );
        daoFile.println("\t\t\t\t\tthrow new "+ codeUtil.exceptionClassName(className)+"(sqle);");
        daoFile.println("\t\t\t}" );
        daoFile.println("\t\t\tcatch(Exception e){"  );
        daoFile.println("\t\t\t\t\tthrow new "+  codeUtil.exceptionClassName(className)+"(e);");
        daoFile.println("\t\t\t}" );
        daoFile.println("\t\t\tfinally{ try{ if(stmt!=null) stmt.close(); }catch(SQLException e){} }");
        daoFile.println("\t}");
    }

    /**
     * Emits findAll(Connection), which runs the plain select over all non-deleted columns and
     * returns every row as an array.
     */
    public static void writeFindAll( PrintWriter daoFile, String className, ClassProperty classProperty ) {
        CodeNaming codeUtil = CodeNaming.getInstance();
        daoFile.println();
        daoFile.println("/**");
        daoFile.println("* Returns all rows from " + className + " table ");
        daoFile.println("*"  );
        daoFile.println("* @param Connection con" );
        daoFile.println("* @return  "+ CodeNaming.capitalize(className) + "[]");
        daoFile.println("*" );
        daoFile.println("*/" );
        daoFile.println();
        // No where clause is added, so an empty table gives a zero-length array through
        // fetchMultiResults.
        daoFile.println("\tpublic "+ CodeNaming.capitalize(className) + "[] findAll" + "( Connection con) throws " + codeUtil.exceptionClassName(className)+"{");
        daoFile.println("\t\t\tPreparedStatement stmt = null;");
        daoFile.println("\t\t\tResultSet rs = null;" );
        // The select text is fixed at generation time, so a column added later appears only after
        // the class is regenerated.
        daoFile.println("\t\t\tString SQL_STATEMENT ="+ "\"" + buildSelectSql( classProperty ) + "\";" );
        daoFile.println("\t\t\ttry {" );
        daoFile.println("\t\t\t\t\tstmt = con.prepareStatement(SQL_STATEMENT);"  );
        daoFile.println("\t\t\t\t\trs = stmt.executeQuery();" );
        daoFile.println("\t\t\t\t\treturn fetchMultiResults(rs);" );
        daoFile.println("\t\t\t}catch(SQLException sqle){" );
        daoFile.println("\t\t\t\t\tthrow new "+ codeUtil.exceptionClassName(className)+"(sqle);");
        daoFile.println("\t\t\t}" );
        daoFile.println("\t\t\tcatch(Exception e){"  );
        daoFile.println("\t\t\t\t\tthrow new "+  codeUtil.exceptionClassName(className)+"(e);");
        daoFile.println("\t\t\t}" );
        daoFile.println("\t\t\tfinally{ try{ if(stmt!=null) stmt.close(); }catch(SQLException e){} }");
        daoFile.println("\t}");
    }

    /**
     * Builds "Select col1, col2 from TABLE" over non-deleted fields in field order; findAll,
     * findBy<Field> and findExecutingUserWhere embed it and add their own clauses.
     */
    public static String buildSelectSql( ClassProperty classProperty ) {
        String selectSql = "Select ";
        int i = 0;

        // Same first-column scan as buildSelectByPkSql: the first non-deleted column is written
        // without a comma and i is left at its index.
        for( i=0; i<classProperty.getFields().length; i++ ) {
            if( !classProperty.getFields()[i].isDelete() ) {
                selectSql += classProperty.getFields()[i].getOldFieldName();
                break;
            }
        }
        // If every field is deleted, i ends at the field count, this loop does not run and the
        // result is "Select  from TABLE".
        for(int j=i+1; j<classProperty.getFields().length; j++ ) {
            if( !classProperty.getFields()[j].isDelete() ) {
                selectSql += ", ";
                selectSql += classProperty.getFields()[j].getOldFieldName();
            }
        }
        // The table name is kept as stored, while update and delete upper-case it.
        selectSql += " from "+ classProperty.getClassName();
        return selectSql;
    }

    /**
     * Emits findExecutingUserSelect, which runs a caller-supplied select and binds the caller's
     * parameter array in order.
     */
    public static void writeFindBySelectStatement( PrintWriter daoFile, String className, ClassProperty classProperty ) {
        CodeNaming codeUtil = CodeNaming.getInstance();
        daoFile.println();
        daoFile.println("/**");
        daoFile.println("* Returns rows from "+ className +" table by executing the passed sql statement" );
        daoFile.println("* after setting the passed values in Object[]" );
        daoFile.println("*" );
        daoFile.println("* @param String selectStatement" );
        daoFile.println("* @param Object[] sqlParams"  );
        daoFile.println("* @param Connection con" );
        daoFile.println("* @return  "+ CodeNaming.capitalize(className) + "[]" );
        daoFile.println("*" );
        daoFile.println("*/" );
        daoFile.println();
        // Rows are still mapped by populateVO, so the caller's select must return every
        // non-deleted column under its stored name.
        daoFile.println("\tpublic "+ CodeNaming.capitalize(className) + "[] findExecutingUserSelect(String selectStatement, Object[] sqlParams, Connection con) throws " + codeUtil.exceptionClassName(className)+"{");
        daoFile.println("\t\t\tPreparedStatement stmt = null;");
        daoFile.println("\t\t\tResultSet rs = null;" );
        // The statement is taken from the argument at run time, not built at generation time like
        // the other finders.
        daoFile.println("\t\t\tfinal String SQL_STATEMENT = selectStatement;" );
        daoFile.println("\t\t\ttry {" );
        daoFile.println("\t\t\t\t\tstmt = con.prepareStatement(SQL_STATEMENT);"  );
        // Each array element is bound with setObject at 1-based position i+1, so the array order
        // must match the "?" order; a null array throws inside the try and is rethrown as the
        // table exception.
        daoFile.println("\t\t\t\t\tfor (int i=0; i<sqlParams.length; i++ ) {" );
        daoFile.println("\t\t\t\t\t\t\tstmt.setObject( i+1, sqlParams[i] );"  );
        daoFile.println("\t\t\t\t\t}" );
        daoFile.println("\t\t\t\t\trs = stmt.executeQuery();" );
        daoFile.println("\t\t\t\t\treturn fetchMultiResults(rs);" );
        daoFile.println("\t\t\t}catch(SQLException sqle){" );
        daoFile.println("\t\t\t\t\tthrow new "+ codeUtil.exceptionClassName(className)+"(sqle);");
        daoFile.println("\t\t\t}" );
        daoFile.println("\t\t\tcatch(Exception e){"  );
        daoFile.println("\t\t\t\t\tthrow new "+  codeUtil.exceptionClassName(className)+"(e);");
        daoFile.println("\t\t\t}" );
        daoFile.println("\t\t\tfinally{ try{ if(stmt!=null) stmt.close(); }catch(SQLException e){} }");
        daoFile.println("\t}");
    }

    /**
     * Emits findExecutingUserWhere, which appends a caller-supplied where clause to the standard
     * select and binds the parameter array in order.
     */
    public static void writeFindByWhereClause( PrintWriter daoFile, String className, ClassProperty classProperty ) {
        CodeNaming codeUtil = CodeNaming.getInstance();
        daoFile.println();
        daoFile.println("/**");
        daoFile.println("* Returns rows from "+ className +" table by executing the select all fields statement" );
        daoFile.println("* after setting the passed where clause and values in Object[]" );
        daoFile.println("*" );
        daoFile.println("* @param String whereClause" );
        daoFile.println("* @param Object[] sqlParams"  );
        daoFile.println("* @param Connection con" );
        daoFile.println("* @return  "+ CodeNaming.capitalize(className) + "[]" );
        daoFile.println("*" );
        daoFile.println("*/" );
        daoFile.println();
        daoFile.println("\tpublic "+ CodeNaming.capitalize(className) + "[] findExecutingUserWhere(String whereClause, Object[] sqlParams, Connection con) throws " + codeUtil.exceptionClassName(className)+"{");
        daoFile.println("\t\t\tPreparedStatement stmt = null;");
        daoFile.println("\t\t\tResultSet rs = null;" );
        // The column part is fixed at generation time, and only the where clause varies per call.
        daoFile.println("\t\t\tString SQL_SELECT =\"" + buildSelectSql( classProperty ) + "\";");
        // The generated code adds " where " itself, so the caller passes only the condition, such
        // as "CITY = ? AND AGE > ?".
        daoFile.println("\t\t\tfinal String SQL_STATEMENT =SQL_SELECT + \" where \" + whereClause;" );
        daoFile.println("\t\t\ttry {" );
        daoFile.println("\t\t\t\t\tstmt = con.prepareStatement(SQL_STATEMENT);"  );
        daoFile.println("\t\t\t\t\tfor (int i=0; i<sqlParams.length; i++ ) {" );
        daoFile.println("\t\t\t\t\t\t\tstmt.setObject( i+1, sqlParams[i] );"  );
        daoFile.println("\t\t\t\t\t}" );
        daoFile.println("\t\t\t\t\trs = stmt.executeQuery();" );
        daoFile.println("\t\t\t\t\treturn fetchMultiResults(rs);" );
        daoFile.println("\t\t\t}catch(SQLException sqle){" );
        daoFile.println("\t\t\t\t\tthrow new "+ codeUtil.exceptionClassName(className)+"(sqle);");
        daoFile.println("\t\t\t}" );
        daoFile.println("\t\t\tcatch(Exception e){"  );
        daoFile.println("\t\t\t\t\tthrow new "+  codeUtil.exceptionClassName(className)+"(e);");
        daoFile.println("\t\t\t}" );
        daoFile.println("\t\t\tfinally{ try{ if(stmt!=null) stmt.close(); }catch(SQLException e){} }");
        daoFile.println("\t}");
    }

}
