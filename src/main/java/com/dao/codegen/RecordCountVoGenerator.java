/*
 * Writes the source of a Serializable value class holding a single int count for one class
 * description. The class has a no-argument constructor, a getter, a setter and a toString. Path
 * and class name come from CodeNaming's record-count naming, and the new class name is used both
 * for those and for the generated doc comment.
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

public class RecordCountVoGenerator implements Generator {



	/**
	 *Generates count  value object for a className 
	 *
	 */
	public RecordCountVoGenerator() {

	}

	

	public void generate(ClassProperty className) throws DAOException {
		String recName=className.getNewClassName();
			PrintWriter writer;
		CodeNaming namer = CodeNaming.getInstance();
		String path = namer.recordCountSourcePath(recName);
		String name = namer.recordCountClassName(recName);
		File file = new File(path);
		writer = null;
		try {
			// Autoflush is on, so output reaches the file line by line. A path that cannot be
			// opened is rethrown as a DAOException.
			writer = new PrintWriter(new FileOutputStream(file), true);
		} catch (FileNotFoundException everything) {
			throw new DAOException(everything);
		}
		CodeGenTemplates.writeHeader(writer);

		CodeGenTemplates.writePackage(writer, namer.modelQualifiedName());

		CodeGenTemplates.writeUtilImportsPlain(writer);
		CodeGenTemplates.writeRowCountDoc(writer, recName);
		writer.println("public class " + name + " implements Serializable");
		writer.println("{");
		writer.println("\tprivate int count;");
		//constructor.
		writer.println("\tpublic  " + name + "(){");
		writer.println("\t}");
		//setter,getter
		writer.println("\tpublic int getCount()");
		writer.println("\t{");
		writer.println("\t\treturn count;");
		writer.println("\t}");
		writer.println("\tpublic void setCount(int count)");
		writer.println("\t{");
		writer.println("\t\tthis.count = count;");
		writer.println("\t}");
		//toString
		writer.println("\tpublic String toString(){");
		writer.println("\t\tStringBuffer ret = new StringBuffer();");
		writer.println("\t\tret.append(\"" + namer.modelQualifiedName() + "."
				+ name + " :\");");
		// With count 5, the generated toString yields the package-qualified class label followed
		// by count ='5'.
		writer.println("\t\tret.append(\"count ='\"+ count +\"'\");");
		writer.println("\t\treturn ret.toString();");
		writer.println("\t}");

		writer.println("}");
		writer.close();
	}
}
