/*
 * Writes the source of a Serializable value class for one class description, covering only the
 * fields not flagged for deletion. It emits the class comment, one private field per kept field
 * with that field's own comment, a no-argument constructor, a constructor over all kept fields, a
 * setter and getter per field, and a toString. Field and parameter names are the lowercased field
 * names, and accessors use the capitalized field name.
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

public class VoGenerator implements Generator {

	/**
	 *Generates value object for a ClassName
	 * 
	 */
	public VoGenerator() {

	}

	public void generate(ClassProperty className) throws DAOException {
		CodeNaming namer = CodeNaming.getInstance();
		String qualifiedName = className.getNewClassName();
		String UnqualifiedName = className.getClassName();
		String name = namer.voClassName(qualifiedName);
		String path = namer.voSourcePath(qualifiedName);
		File file = new File(path);
		PrintWriter writer = null;
		try {
			writer = new PrintWriter(new FileOutputStream(file), true);
		} catch (FileNotFoundException everything) {
			throw new DAOException(everything);
		}
		CodeGenTemplates.writeHeader(writer);
		CodeGenTemplates.writePackage(writer, namer.modelQualifiedName());
		CodeGenTemplates.writeImports(writer);
		// A null or blank class comment falls back to the standard entity doc for the plain class
		// name. Any other comment is printed verbatim, so it must already be valid Java comment
		// text.
		if(className.getClassComment()==null)
		{	
			CodeGenTemplates.writeEntityDoc(writer, UnqualifiedName);
		}
		else if(className.getClassComment().trim().length()==0)
				CodeGenTemplates.writeEntityDoc(writer, UnqualifiedName);
			else{
				writer.println(className.getClassComment());
				writer.println("\n");
			}
		writer.println("public class " + name + " implements Serializable");
		writer.println("{");
		// Variable definitions goes here
		for (int i = 0; i < className.getFields().length; i++) {
			if(!className.getFields()[i].isDelete()){
				// A field comment is printed verbatim only when it is non-null and not blank, with
				// blank lines around it.
				if(!(className.getFields()[i].getFieldComment()==null)){
					if(className.getFields()[i].getFieldComment().trim().length()!=0){
						writer.println("\n");
						writer.println(className.getFields()[i].getFieldComment());
						writer.println("\n");
					}
				}
				writer.println("\tprivate " + className.getFields()[i].getFieldType() + " " + className.getFields()[i].getFieldName().toLowerCase()
						+ ";");
			}
		}
		writer.println("\n");

		//constructor.
		writer.println("\tpublic " + name + "(){}");

		//constructor with parameters
		String s = new String(" ,");
		writer.print("\tpublic " + name + "(");

		int i;
		// This loop prints the first kept field without a separator. The i++ before break is
		// needed because break skips the loop increment; without it, the next loop would print the
		// same field again.
		for (i = 0; i < className.getFields().length; i++) {
			if(!className.getFields()[i].isDelete()){
				writer.print(className.getFields()[i].getFieldType() + " "
					+ className.getFields()[i].getFieldName().toLowerCase());
				i++;
				break;
				}
		}

		// Continues from the field after the first kept one, prefixing each later kept field with
		// the separator, so fields a (deleted), b and c give type b ,type c. If every field is
		// deleted, i already equals the length and both loops print nothing.
		for (; i < className.getFields().length; i++) {
			try {
				if(!className.getFields()[i].isDelete()){
					writer.print(s);
				writer.print(className.getFields()[i].getFieldType() + " "
						+ className.getFields()[i].getFieldName().toLowerCase());
				}
			} catch (Exception e) {
				throw new DAOException(e);  
			}
		}

		writer.print("){");
		writer.println("");
		for (i = 0; i < className.getFields().length; i++) {
			if(!className.getFields()[i].isDelete())
			writer.println("\t\tthis." + className.getFields()[i].getFieldName().toLowerCase() + " = "
					+ className.getFields()[i].getFieldName().toLowerCase() + ";");
		}
		writer.println("\t}");

		//		body: getters setters
		writer.println("");

		for (i = 0; i < className.getFields().length; i++) {
			if(!className.getFields()[i].isDelete()){
			//public void setIky(int iky) {}
			writer.println("\tpublic void set"
					+ CodeNaming.capitalize(className.getFields()[i].getFieldName()) + "("
					+ className.getFields()[i].getFieldType() + " "
					+ className.getFields()[i].getFieldName().toLowerCase() + " )"
					+ "{\n\t\t this."
					+ className.getFields()[i].getFieldName().toLowerCase() + " ="
					+ className.getFields()[i].getFieldName().toLowerCase()
					+ ";\n\t}");

			// public int getIky() {return (iky);}
			writer.println("\tpublic "+className.getFields()[i].getFieldType() + " get"
					+ CodeNaming.capitalize(className.getFields()[i].getFieldName()) + "()"
					+ "{\n\t\t return(" + className.getFields()[i].getFieldName().toLowerCase()
					+ ");\n\t}");
			}
		}

		//body: toString

		writer.println("\tpublic String toString(){");
		writer.println("\t\tStringBuffer ret = new StringBuffer();");
		writer.println("\t\tret.append(\"" + namer.modelQualifiedName() + "."
				+ name + " :\");");
		// Same split as in the constructor: the first kept field is appended without a leading
		// comma, and the loop below prefixes the rest with one. Kept fields b and c therefore give
		// b='…', c='…' after the class label.
		for (i = 0; i < className.getFields().length; i++) {
			if(!className.getFields()[i].isDelete()){
				writer.println("\t\tret.append(\"" + className.getFields()[i].getFieldName().toLowerCase() + "="
				+ "'\"+" + className.getFields()[i].getFieldName().toLowerCase()
				+ "+\"'\");");
				i++;
				break;
			}
		}

		for (; i < className.getFields().length; i++) {
			if(!className.getFields()[i].isDelete())
			writer.println("\t\tret.append(\", " + className.getFields()[i].getFieldName().toLowerCase()
					+ "=" + "'\"+" + className.getFields()[i].getFieldName().toLowerCase()
					+ "+\"'\");");
		}
		writer.println("\t\treturn ret.toString();");
		writer.println("\t}");

		writer.println("}");
		writer.close();
	}

	
};
