/*
 * Writes the source of a Serializable primary-key value class for one class description, built
 * from the fields in its primary-key definition. The emitted class holds one private field per key
 * field, a no-argument constructor, a constructor taking all key fields in order, a setter and
 * getter per field, and a toString. Field and parameter names are the lowercased field names,
 * while accessor names use the capitalized field name.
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

public class PrimaryKeyVoGenerator implements Generator {

	/**
	 *Generates Primary Key value object for a classes on which there is a primary key defined
	 *
	 */
	public PrimaryKeyVoGenerator() {

	}

	public void generate(ClassProperty className) throws DAOException {
		CodeNaming namer = CodeNaming.getInstance();
		// The new class name drives the file path and the class name, while the plain class name
		// only feeds the generated doc comment.
		String qualifiedName=className.getNewClassName();
		String UnqualifiedName=className.getClassName();
		String name = namer.pkClassName(qualifiedName);
		String path = namer.pkSourcePath(qualifiedName);
		File file = new File(path);
		PrintWriter writer = null;
		try {
			// Autoflush is on, so each println reaches the file at once. A path that cannot be
			// opened surfaces as a DAOException.
			writer = new PrintWriter(new FileOutputStream(file), true);
		} catch (FileNotFoundException everything) {
			throw new DAOException(everything);
		}
		CodeGenTemplates.writeHeader(writer);
		CodeGenTemplates.writePackage(writer, namer.modelQualifiedName());
		CodeGenTemplates.writeImports(writer);
		CodeGenTemplates.writePrimaryKeyDoc(writer, UnqualifiedName);
		writer.println("public class " + name + " implements Serializable");
		writer.println("{");
		// Variable definitions goes here
		for (int i = 0; i < className.getPrimaryKey().getPrimaryKey().length; i++) {
			
			writer.println("\tprivate " + className.getPrimaryKey().getPrimaryKey()[i].getFieldType() + " "
					+ className.getPrimaryKey().getPrimaryKey()[i].getFieldName().toLowerCase() + ";");
		}
		writer.println("\n");

		//constructor.
		writer.println("\tpublic " + name + "(){}");

		//constructor with parameters
		String s = new String(" ,");
		writer.print("\tpublic " + name + "(");

		int i;

		// Key field 0 is read directly, so the primary key must list at least one field. It is
		// printed without a separator, and the loop below prefixes each later field with one, so
		// keys int id and String code give the list int id ,String code.
		writer.print(className.getPrimaryKey().getPrimaryKey()[0].getFieldType() + " "
				+ className.getPrimaryKey().getPrimaryKey()[0].getFieldName().toLowerCase());
		i = 1;
		for (; i < className.getPrimaryKey().getPrimaryKey().length; i++) {
			try {
				writer.print(s);
				writer.print(className.getPrimaryKey().getPrimaryKey()[i].getFieldType() + " "
						+ className.getPrimaryKey().getPrimaryKey()[i].getFieldName().toLowerCase());
			} catch (Exception e) {
				throw new DAOException(e);
			}
		}

		writer.print("){");
		writer.println("");
		for (i = 0; i < className.getPrimaryKey().getPrimaryKey().length; i++) {

			writer.println("\t\tthis." + className.getPrimaryKey().getPrimaryKey()[i].getFieldName().toLowerCase() + " = "
					+ className.getPrimaryKey().getPrimaryKey()[i].getFieldName().toLowerCase() + ";");
		}
		writer.println("\t}");

		//		body: getters setters
		writer.println("");

		// For a key field orderId of type int, this emits a setter taking int orderid that assigns
		// this.orderid, and an int getter returning orderid, both named from the capitalized field
		// name.
		for (i = 0; i < className.getPrimaryKey().getPrimaryKey().length; i++) {
			//public void setIky(int iky) {}
			writer.println("\tpublic void set"
					+ CodeNaming.capitalize(className.getPrimaryKey().getPrimaryKey()[i].getFieldName()) + "("
					+ className.getPrimaryKey().getPrimaryKey()[i].getFieldType() + " "
					+ className.getPrimaryKey().getPrimaryKey()[i].getFieldName().toLowerCase() + " )"
					+ "{\n\t\t this."
					+ className.getPrimaryKey().getPrimaryKey()[i].getFieldName().toLowerCase() + " ="
					+ className.getPrimaryKey().getPrimaryKey()[i].getFieldName().toLowerCase()
					+ ";\n\t}");

			// public int getIky() {return (iky);}
			writer.println("\tpublic "+className.getPrimaryKey().getPrimaryKey()[i].getFieldType() + " get"
					+ CodeNaming.capitalize(className.getPrimaryKey().getPrimaryKey()[i].getFieldName()) + "()"
					+ "{\n\t\t return(" + className.getPrimaryKey().getPrimaryKey()[i].getFieldName().toLowerCase()
					+ ");\n\t}");

		}

		//body: toString

		writer.println("\tpublic String toString(){");
		writer.println("\t\tStringBuffer ret = new StringBuffer();");
		writer.println("\t\tret.append(\"" + namer.modelQualifiedName() + "."
				+ name + " :\");");
		// The first pair has no leading comma and later pairs start with one, so keys id and code
		// give the class label followed by id='1', code='x'.
		writer.println("\t\tret.append(\"" + className.getPrimaryKey().getPrimaryKey()[0].getFieldName().toLowerCase() + "="
				+ "'\"+" + className.getPrimaryKey().getPrimaryKey()[0].getFieldName().toLowerCase()
				+ "+\"'\");");

		for (i = 1; i < className.getPrimaryKey().getPrimaryKey().length; i++) {
			writer.println("\t\tret.append(\", " + className.getPrimaryKey().getPrimaryKey()[i].getFieldName().toLowerCase()
					+ "=" + "'\"+" + className.getPrimaryKey().getPrimaryKey()[i].getFieldName().toLowerCase()
					+ "+\"'\");");
		}
		writer.println("\t\treturn ret.toString();");
		writer.println("\t}");

		writer.println("}");
		writer.close();
	}

	
};
