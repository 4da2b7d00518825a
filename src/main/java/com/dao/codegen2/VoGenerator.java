/*
 * Writes the source of a Serializable value object class for one class property. The source
 * contains the class comment or a generated entity doc, a private field per field not flagged as
 * deleted, a no-arg constructor and an all-fields constructor, a getter and setter per field, and
 * a toString. Foreign-key fields are typed by the related class name, which getForeignKeyClassName
 * looks up in the class property's foreign key list. Field and parameter names are the field names
 * lower-cased throughout.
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
import vo.dao.com.FieldProperty;
import vo.dao.com.ForeignKey;

public class VoGenerator implements Generator
{   /**
     * writes the value object source for the given class
     * @param obj vo.dao.com.ClassProperty vo class object
     * @throws DAOException
     */
    public void generate(ClassProperty obj) throws DAOException{
       CodeNaming naming = CodeNaming.getInstance();
       String newTable = obj.getNewClassName();
       String oldTable = obj.getClassName();
       String voSourcePath = naming.voSourcePath(newTable);
       String voClassName = naming.voClassName(newTable);
       obj.getForeignKey();

       File voFile = new File(voSourcePath);
       PrintWriter writer = null;
   try
      {
       writer = new PrintWriter(new FileOutputStream(voFile), true);
      }catch (FileNotFoundException e)
     {
       throw new DAOException(e);
      }

       //write header and imports.
         CodeGenTemplates.writeHeader(writer);
         CodeGenTemplates.writePackage(writer,naming.modelQualifiedName());
         CodeGenTemplates.writeImports(writer);
         // write entity docs
         if(obj.getClassComment()==null){
              CodeGenTemplates.writeEntityDoc(writer,oldTable);
         }else if(obj.getClassComment().trim().length()==0){
             CodeGenTemplates.writeEntityDoc(writer,oldTable);
         }else{
             writer.println(obj.getClassComment());
             writer.println("\n");
         }

         writer.println("public class " + voClassName + " implements " + "Serializable");
         writer.println("{");
          //write the field declarations.
          for (int i=0; i<obj.getFields().length; i++)
           {
                if(obj.getFields()[i].isDelete()==true){
                continue;
                }
                // A non-blank field comment is printed verbatim. Each println("\n") around it
                // emits two line breaks.
                if((obj.getFields()[i].getFieldComment()!=null)&&((obj.getFields()[i].getFieldComment().trim().length()!=0))){
                    writer.println("\n");
                    writer.println(obj.getFields()[i].getFieldComment());
                    writer.println("\n");
                }
              // For a foreign-key field, the declared type is replaced by the related class name,
              // so the value object holds a reference to the related object.
              if(obj.getFields()[i].isForeignkey())
              {
                writer.println("\tprivate " + getForeignKeyClassName(obj,obj.getFields()[i]) + " "+  obj.getFields()[i].getFieldName().toLowerCase() + ";");
              }else{
               writer.println("\tprivate " + obj.getFields()[i].getFieldType()+ " "+  obj.getFields()[i].getFieldName().toLowerCase() + ";");
               }
           }
           writer.println("\n");
           //constructors
           writer.println("\tpublic "+voClassName +"(){}");
           // The constructor parameter list is built in two passes. The first loop prints the
           // first non-deleted field with no separator, stores the next index in x, and breaks.
           // The second loop prints " ," before each remaining non-deleted field. For example,
           // fields id (int), a deleted one, and name (String) give (int id ,String name).
           writer.print("\tpublic "+voClassName+"(");
           int x=0;
           String n = new String(" ,");
            //write the arguments.
            for (int i=x;i<obj.getFields().length; i++)
            {
                if(obj.getFields()[i].isDelete()==true){
                    continue;
                }
             if(!obj.getFields()[i].isForeignkey()){
              writer.print(obj.getFields()[i].getFieldType() + " " + obj.getFields()[i].getFieldName().toLowerCase());
             }else{
               writer.print(getForeignKeyClassName(obj,obj.getFields()[i]) + " " + obj.getFields()[i].getFieldName().toLowerCase());
              }
              x=i+1;
              break;
              }
              for (int i=x;i<obj.getFields().length; i++)
              {
             // Any exception from reading a field or resolving a foreign-key class name in this
             // loop is wrapped as DAOException.
             try {
                 if(obj.getFields()[i].isDelete()==true){
                     continue;
                    }
                if(!obj.getFields()[i].isForeignkey()){
               writer.print(n);
                writer.print(obj.getFields()[i].getFieldType() + " " + obj.getFields()[i].getFieldName().toLowerCase());
               }else{
                  writer.print(n);
                  writer.print(getForeignKeyClassName(obj,obj.getFields()[i]) + " " + obj.getFields()[i].getFieldName().toLowerCase());
                 }
                }catch (Exception e){
                 throw new DAOException(e);
                }
              }
             //close the constructor arguments
             writer.print("){");
             writer.println("");
             //write the constructor body
             for(int i=0; i<obj.getFields().length; i++)
             {
                if(obj.getFields()[i].isDelete()==true){
                continue;
                }

               // Both branches emit the same assignment, because the parameter and the field share
               // the lower-cased name whatever the field's type.
               if(!(obj.getFields()[i].isForeignkey()))
                {
                    writer.println("\t\tthis." + obj.getFields()[i].getFieldName().toLowerCase() + " = " + obj.getFields()[i].getFieldName().toLowerCase() +";");
                }else
                {
                 writer.println("\t\tthis." + obj.getFields()[i].getFieldName().toLowerCase() + " = " + obj.getFields()[i].getFieldName().toLowerCase() +";");
                 }
               }
              writer.println("\t}");
              writer.println("");
             //write the getters,setters
               for(int i=0; i<obj.getFields().length; i++)
               {
                if(obj.getFields()[i].isDelete()==true){
                continue;
               }
                 if(!obj.getFields()[i].isForeignkey()){
                   // The accessor names come from CodeNaming.capitalize of the raw field name,
                   // while the parameter and field use the lower-cased name.
                   writer.println("\tpublic void set" +    CodeNaming.capitalize(obj.getFields()[i].getFieldName()) + "("+ obj.getFields()[i].getFieldType() + " " + obj.getFields()[i].getFieldName().toLowerCase() + " )" +
                                  "{\n\t\t this." + obj.getFields()[i].getFieldName().toLowerCase()+" =" + obj.getFields()[i].getFieldName().toLowerCase()+";\n\t}");
                   writer.println("\tpublic " + obj.getFields()[i].getFieldType() + " get" + CodeNaming.capitalize(obj.getFields()[i].getFieldName()) + "()" + "{\n\t\t return(" + obj.getFields()[i].getFieldName().toLowerCase()+");\n\t}");
               }else
               {
                   writer.println("\tpublic void set" +  CodeNaming.capitalize(obj.getFields()[i].getFieldName()) + "("+ getForeignKeyClassName(obj,obj.getFields()[i]) + " " + obj.getFields()[i].getFieldName().toLowerCase() + " )" +
                                                 "{\n\t\t this." + obj.getFields()[i].getFieldName().toLowerCase()+" =" + obj.getFields()[i].getFieldName().toLowerCase()+";\n\t}");
                   writer.println("\tpublic " + getForeignKeyClassName(obj,obj.getFields()[i]) + " get" +  CodeNaming.capitalize(obj.getFields()[i].getFieldName()) + "()" + "{\n\t\t return(" + obj.getFields()[i].getFieldName().toLowerCase()+");\n\t}");
               }

               }
            writer.println("\tpublic String toString(){");
            writer.println("\t\tStringBuffer ret = new StringBuffer();");
            // toString output begins with the fully qualified value object name followed by " :".
            writer.println("\t\tret.append(\"" + naming.modelQualifiedName()+ "."+ voClassName + " :\");");
            // toString follows the same two-pass pattern as the constructor. y marks the index
            // after the first non-deleted field, and later fields are prefixed with ", ".
            // Foreign-key fields append the result of calling toString() on their value.
            int y=0;
            for (int i=y; i<obj.getFields().length; i++)
            {
            if(obj.getFields()[i].isDelete()==true){
                continue;
            }
               if(!obj.getFields()[i].isForeignkey()){
               writer.println("\t\tret.append(\"" + obj.getFields()[i].getFieldName().toLowerCase()+ "='\"+" + obj.getFields()[i].getFieldName().toLowerCase()+ "+\"'\");");
              }else{
                writer.println("\t\tret.append(\", " + obj.getFields()[i].getFieldName().toLowerCase()+ "='\"+" + obj.getFields()[i].getFieldName().toLowerCase() + ".toString()" + "+\"'\");");
                }
                y=i+1;
                break;
            }

            for (int j=y; j<obj.getFields().length; j++) {
                if(obj.getFields()[j].isDelete()==true){
                    continue;
                    }
                if(!obj.getFields()[j].isForeignkey()){
              writer.println("\t\tret.append(\", " + obj.getFields()[j].getFieldName().toLowerCase()+ "='\"+" + obj.getFields()[j].getFieldName().toLowerCase()+ "+\"'\");");
               }else{
               writer.println("\t\tret.append(\", " + obj.getFields()[j].getFieldName().toLowerCase()+ "='\"+" + obj.getFields()[j].getFieldName().toLowerCase()+ ".toString()" + "+\"'\");");
             }
            }
           writer.println("\t\treturn ret.toString();");
           writer.println("\t}");
           writer.println("}");
           writer.close();

   }

   /**
    * Scans every ForeignKey's field list for an entry whose old field name equals fp's, ignoring
    * case, and skips lists that are null. The break leaves only the inner loop, so if several
    * foreign keys match, the last one wins. With no match, capitalize receives an empty string. A
    * null foreign key array throws NullPointerException.
    */
   private String getForeignKeyClassName(ClassProperty obj,FieldProperty fp){
     ForeignKey[] list =  obj.getForeignKey();
     int size = list.length;
        String className = "";
         for (int i = 0; i < size; i++) {
             FieldProperty[] fpr   =  list[i].getForeignKey();
             if(fpr!= null)
             {
                 int newSize = fpr.length;
                 for(int k=0;k<newSize;k++)
                 {
                    if(fpr[k].getOldFieldName().equalsIgnoreCase(fp.getOldFieldName())){
                         className = list[i].getRelatedClassName();
                         break;
                    }
                 }
             }
           }
         return(CodeNaming.capitalize(className));
 }
}
