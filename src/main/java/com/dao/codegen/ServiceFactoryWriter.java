/*
 * Writes the DAO factory implementation class, which implements the factory interface and
 * Serializable and has one create method for each class description that CodeNaming.generate
 * accepts. The call order matches the factory interface writer: writeHeader opens the file into
 * the static writer and emits the class opening, writeCreateMethod appends once per class, and
 * generate closes the class and the file.
 */
package com.dao.codegen;

import com.dao.exception.DAOException;
import com.dao.CodeGenTemplates;
import com.dao.CodeNaming;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.PrintWriter;

import vo.dao.com.ClassProperty;

public class ServiceFactoryWriter {

	static PrintWriter writer=null;
	public ServiceFactoryWriter() throws DAOException{
		
	}
	private void writeHeader() throws DAOException{
		CodeNaming namer=CodeNaming.getInstance();
		String path=namer.daoFactoryImplSourcePath();
        String fileName=namer.daoFactoryImplClassName();
        String factoryClass=namer.daoFactoryClassName();
		try {
			
			writer=new PrintWriter(new FileOutputStream(path),true);
			CodeGenTemplates.writeHeader(writer);
			CodeGenTemplates.writePackage(writer,namer.factoryQualifiedName());
			CodeGenTemplates.writeImportsWithPackages(writer);
			writer.println("public class "+fileName+" implements Serializable,"+factoryClass);
			writer.println("{");
			
		} catch (FileNotFoundException e) {
			throw new DAOException(e);
		}
		catch (Exception e) {
				throw new DAOException(e);
		}
	}
	
	public void generate(ClassProperty[] className) throws DAOException
	{
		try
		{
			writeHeader();
			
			for(int i=0;i<className.length;i++){
				if(!CodeNaming.generate(className[i]))
					 continue;
				writeCreateMethod(className[i].getNewClassName());
				
			}
			
			
		}
		catch (DAOException e) {
			// Rethrown unchanged, so the general catch below does not wrap it again.
			throw e;
		}	
		catch (Exception e) {
		    throw new DAOException(e);
        }
		writer.println("}");
		writer.close();
	}

	
	
	
	
	
	public static void writeCreateMethod(String className) throws DAOException
	{
		CodeNaming namer=CodeNaming.getInstance();
		try
		{
			// Each DAO gets one private static final implementation instance, named by the
			// lowercased implementation class name. Its create method returns that instance, so
			// every call hands back the same object.
			writer.println("\tprivate static final "+namer.daoImplClassName(className)+"  "+namer.daoImplClassName(className).toLowerCase()+" = new "+namer.daoImplClassName(className)+"();");
			writer.println("\tpublic "+namer.daoClassName(className)+" create"+namer.daoClassName(className)+"()");
			writer.println("\t{");
			writer.println("\t\treturn "+namer.daoImplClassName(className).toLowerCase()+";");
			writer.println("\t}");
			writer.println("");
			
			
		}
		catch(Exception e)
		{
			throw new DAOException(e);
			
		}
		
	}
}
