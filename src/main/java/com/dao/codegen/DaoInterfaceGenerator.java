/*
 * Writes the Java source of a DAO interface for one class description, using CodeNaming to derive
 * the file path, the package and the VO, primary-key and exception type names. Every emitted
 * method takes a Connection and declares the derived exception. Insert, update and delete return
 * int, and the finders return one VO or an array. One findBy method is emitted per kept field. The
 * file is opened with autoflush, so each println reaches the file as it is written.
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

public class DaoInterfaceGenerator implements Generator {

	/**
	 *Generates Regular Dao Interface for a className
	 *
	 */
	public DaoInterfaceGenerator() {

	}

	public void generate(ClassProperty className ) throws DAOException {

		String qualifiedName=className.getNewClassName();
		CodeNaming namer = CodeNaming.getInstance();
		String pkClassName = namer.pkClassName(qualifiedName);
		String path = namer.daoSourcePath(qualifiedName);
		String daoClassname = namer.daoClassName(qualifiedName);
		String voClassName = namer.voClassName(qualifiedName);
		String exceptionName = namer.exceptionClassName(qualifiedName);
		File file = new File(path);
		PrintWriter writer = null;
		try {
			writer = new PrintWriter(new FileOutputStream(file), true);
		} catch (FileNotFoundException everything) {
			throw new DAOException(everything);
		}
		CodeGenTemplates.writeHeader(writer);
		CodeGenTemplates.writePackage(writer, namer.daoQualifiedName());
		CodeGenTemplates.writeDaoImports(writer);

		// Parameter names in the signatures below are the lowercased type names, so a VO type
		// named OrderVo becomes the parameter ordervo.
		writer.println("public interface " + daoClassname);
		writer.println("{");

		//insert
		writer.println("\tpublic int insert(" + voClassName + " " + voClassName.toLowerCase() + ", Connection con ) throws " + exceptionName
				+ ";");

		//update
		writer.println("\tpublic int update(" + pkClassName + " " + pkClassName.toLowerCase() + ", " + voClassName + " " + voClassName.toLowerCase() + ", Connection con) throws "
				+ exceptionName + ";");

		//delete
		writer.println("\tpublic int delete(" + pkClassName + " " + pkClassName.toLowerCase() + ", Connection con) throws " + exceptionName + ";");

		//findByPrimaryKey
		writer.println("\tpublic " + voClassName + " findByPrimaryKey(" + pkClassName + " " + pkClassName.toLowerCase() + " , Connection con) throws " + exceptionName
				+ ";");

		//findAll
		writer.println("\tpublic " + voClassName + "[] findAll(Connection con) throws " + exceptionName + ";");

		//findByDynamic method
		for (int i = 0; i < className.getFields().length; i++) {
			// Fields flagged for deletion get no finder. Only the parameter name is lowercased, so
			// a field orderId gives the parameter orderid, while the method name uses the
			// capitalized field name.
			if(!className.getFields()[i].isDelete()){
				writer.println("\tpublic " + voClassName + "[]" + " findBy"
					+ CodeNaming.capitalize(className.getFields()[i].getFieldName()) + "("
					+ className.getFields()[i].getFieldType() + " "
					+ className.getFields()[i].getFieldName().toLowerCase()+",Connection con)"
					+ " throws " + exceptionName + ";");
			}
				}
		
		//find Using custom complete statement
		writer.println("\tpublic "+CodeNaming.capitalize(qualifiedName)+"[] findExecutingUserSelect"+"(String selectStatement, Object[] sqlParams, Connection con) " + 
		                         "throws " + namer.exceptionClassName(qualifiedName) + ";");
		//find using custom where clause
		writer.println("\tpublic "+CodeNaming.capitalize(qualifiedName)+"[] findExecutingUserWhere"+"(String whereClause, Object[] sqlParams, Connection con) " +
		         "throws " + namer.exceptionClassName(qualifiedName) + ";");
		// The two user-query finders above take either a full statement or a where clause, plus
		// positional parameters, and return arrays of the capitalized qualified name.
		writer.println("}");
		writer.close();

	}

	

};
