/*
 * Writes the Java source of a DAO implementation class for one table described by a ClassProperty,
 * sending text through a PrintWriter opened on the path CodeNaming derives from the new class
 * name. generate opens the file, writes the header, package, imports and class doc through
 * CodeGenTemplates, then calls the write* methods in a fixed order so the class body holds delete,
 * update, insert, two findByPrimaryKey overloads, one findBy method per kept field, findAll, two
 * caller-supplied query finders and the helpers fetchSingleResult, populateVO and
 * fetchMultiResults. The static build* helpers assemble SQL text from field metadata: fields
 * flagged isDelete are left out of column lists, fields flagged isPrimaryKey form the where
 * clauses, and auto-increment fields are left out of inserts. The generated methods call one
 * another by name (finders call fetchSingleResult or fetchMultiResults, which call populateVO), so
 * they only compile when all are written into the same class.
 */
package com.dao.codegen;

import com.dao.CodeGenTemplates;
import com.dao.CodeNaming;
import com.dao.TableInfo;
import com.dao.exception.DAOException;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.util.ArrayList;

import vo.dao.com.ClassProperty;
import vo.dao.com.FieldProperty;

/**
 * Implements Generator; the instance holds only a naming reference, while every writer and SQL
 * builder is static and reads the ClassProperty it is handed.
 */
public class DaoSourceGenerator implements Generator{

	/**
	 * Set once by the constructor; generate and the static writers call CodeNaming.getInstance()
	 * themselves instead of reading this field.
	 */
	CodeNaming context = null;

	public DaoSourceGenerator()

	{
		context = CodeNaming.getInstance();
	}
	
	/**
	 * Entry point for generating the source of the DAO implementation class.
	 * @param p_classProperty
	 * @throws DAOException
	 */

	public void generate(ClassProperty p_classProperty)throws DAOException{

		CodeNaming naming = CodeNaming.getInstance();

		// getNewClassName is the Java-side name used for files, classes and getters, while
		// getClassName, used by the SQL builders, is the table name written into the statements.
		String className = p_classProperty.getNewClassName();
		String DaoImplsourceFileName =  naming.daoImplSourcePath(className);
		String DaoImplClassName = naming.daoImplClassName(className);
		String DaoClassName = naming.daoClassName(className);


		// FileOutputStream replaces any existing file at this path; a path that cannot be opened
		// raises FileNotFoundException, which is rethrown as DAOException so callers handle one
		// exception type.
		File file = new File(DaoImplsourceFileName);
		PrintWriter pw = null;
		try{
			// The second argument turns on auto-flush, so each println pushes text to the file;
			// output from plain print calls waits for the next println or for close.
			pw = new PrintWriter(new FileOutputStream(file),true);
		}catch(FileNotFoundException fe){
			throw new DAOException(fe);
		}

		CodeGenTemplates.writeHeader( pw );
		CodeGenTemplates.writeNewline( pw );
		CodeGenTemplates.writePackage(pw, naming.daoImplQualifiedName() );
		CodeGenTemplates.writeUtilImports(pw);
		CodeGenTemplates.writeNewline( pw );
		CodeGenTemplates.writeDaoImplDoc(pw, className);
		CodeGenTemplates.writeNewline( pw );
		// The generated class implements the interface named by daoClassName, so the method
		// signatures written below have to match the ones declared there.
		pw.println("public class " + DaoImplClassName + " implements " + DaoClassName ) ;
		pw.println("{");

		// This order only fixes where each method appears in the output file; Java lets a method
		// call one declared later, so the helpers written last can still be called by the finders
		// written before them.
		writeDeleteMethod(pw,p_classProperty);
		writeUpdateMethod(pw,p_classProperty);
		writeInsertMethod(pw,p_classProperty);
		writeFindByPrimaryKeyExplicit(pw,p_classProperty);
		writeFindByPrimaryKey(pw,p_classProperty);
		writeFindByFieldMethods(pw,p_classProperty);
		writeFindAllMethod(pw,className,p_classProperty);
		writeFindBySqlMethod(pw,className,p_classProperty);
		writeFindByWhereMethod(pw,className,p_classProperty);
		writeFetchSingleResult(pw,p_classProperty);
		writePopulateVO(pw,p_classProperty);
		writeFetchMultiResults(pw,className);

		// Closing the writer flushes whatever print output is still buffered and releases the
		// file.
		pw.println("}");
		pw.close();

	}





	// Return the primary keys  ( one or more) for this table.
	private static FieldProperty[] getPrimaryKeyFields( ClassProperty p_classProperty  )
	{
		// Filters getFields() by isPrimaryKey and keeps declaration order, so fields [ID(key),
		// NAME, LINE(key)] give [ID, LINE]; with no key field the result is an empty array, and
		// callers that read index 0 therefore need at least one key field.
		FieldProperty[] primaryKeyFieldsArray = null;

		ArrayList arrayList = new ArrayList();
		FieldProperty[] fields = p_classProperty.getFields();
		for (int i=0; i<fields.length; i++)
		{
			if ((fields[i]).isPrimaryKey())
			{
				arrayList.add(fields[i]);
			}
		}
		// Passing a presized array makes toArray fill and return that same array; the cast is
		// needed because the list is a raw ArrayList.
		primaryKeyFieldsArray = new FieldProperty[arrayList.size() ];
		primaryKeyFieldsArray = (FieldProperty[]) arrayList.toArray(primaryKeyFieldsArray);
		return primaryKeyFieldsArray;
	}

	/**
	 * Complement of getPrimaryKeyFields: together they split every field into key and non-key
	 * sets, and this one still includes fields flagged isDelete, which callers filter themselves.
	 */
	private static FieldProperty[] getNonPrimaryKeyFields( ClassProperty p_classProperty )
	{
		FieldProperty[] nonPrimaryKeyFieldsArray = null;

		ArrayList arrayList = new ArrayList();
		FieldProperty[] fields = p_classProperty.getFields();
		for (int i=0; i<fields.length; i++)
		{
			if (fields[i].isPrimaryKey() == false)
			{
				arrayList.add(fields[i]);
			}
		}
		nonPrimaryKeyFieldsArray = new FieldProperty[arrayList.size() ];
		nonPrimaryKeyFieldsArray = (FieldProperty[]) arrayList.toArray(nonPrimaryKeyFieldsArray);
		return nonPrimaryKeyFieldsArray;
	}


	/**
	 * Produces "delete from  TABLE where K1 = ? AND K2 = ?" with the table upper-cased and key
	 * columns as returned by getOldFieldName, e.g. keys ORDER_ID and LINE_NO on orders give
	 * "delete from  ORDERS where ORDER_ID = ? AND LINE_NO = ?". The first key comes from
	 * getPrimaryKeyFields but the loop bound is the length of getPrimaryKey().getPrimaryKey(), so
	 * both must list the same number of keys, and at least one.
	 */
	private static String buildDeleteStatement( ClassProperty p_classProperty )
	{
		FieldProperty[] primaryKeyFieldsArray = getPrimaryKeyFields(p_classProperty);
		String sqlstr = "delete from  " + p_classProperty.getClassName().toUpperCase() + " where ";
		sqlstr += primaryKeyFieldsArray[0].getOldFieldName() + " = ?";
		for (int i=1; i< p_classProperty.getPrimaryKey().getPrimaryKey().length; i++)
		{
			sqlstr += " AND ";
			sqlstr += primaryKeyFieldsArray[i].getOldFieldName() + " = ?";
		}

		return sqlstr;
	}


	/**
	 * Emits delete(pk, con), returning the row count from executeUpdate. Each key is bound as
	 * ps.set<Type>(n, pk.get<Name>()), taking Type and Name from getPrimaryKey().getPrimaryKey(),
	 * so that list must be in the same order as the where clause from buildDeleteStatement or
	 * values land on the wrong columns.
	 */
	public static void writeDeleteMethod( PrintWriter pw, ClassProperty p_classProperty)
	{
		CodeNaming naming = CodeNaming.getInstance();
		String classname = p_classProperty.getNewClassName();
		String tablename = p_classProperty.getClassName();

		String pkClassname = naming.pkClassName( classname );

		pw.println("");
		pw.println("");
		pw.println("/**");
		pw.println( "* Method deletes a record from table " + tablename.toUpperCase() );
		pw.println( "* @param " + pkClassname + " " + pkClassname.toLowerCase() );
		pw.println( "* @param  Connection  con" );
		pw.println( "* @return  int" );
		pw.println ("*");
		pw.println ("*/");
		pw.println ("");
		pw.println ("");
		pw.println( "\tpublic int delete(" + pkClassname + " " + pkClassname.toLowerCase()
					+ " , Connection con)throws " + naming.exceptionClassName(classname) + "{" );
		pw.println("\t\tPreparedStatement ps = null;");
		pw.println( "\t\ttry {");
		pw.println( "\t\t\tps = con.prepareStatement(\"" + buildDeleteStatement(p_classProperty) + "\");" );
		// i + 1 turns the array index into JDBC's 1-based parameter index, matching the n-th "?"
		// of the where clause.
		for (int i=0; i< p_classProperty.getPrimaryKey().getPrimaryKey().length; i++)
		{
			pw.println( "\t\t\tps.set" + CodeNaming.capitalize(p_classProperty.getPrimaryKey().getPrimaryKey()[i].getFieldType()) + "(" + (i+1) + ", "
						+ naming.pkClassName( classname ).toLowerCase() + ".get"
						+ CodeNaming.capitalize(p_classProperty.getPrimaryKey().getPrimaryKey()[i].getFieldName())
					    + "());" );
		}
		pw.println("\t\t\treturn(ps.executeUpdate());");
		// The generated method wraps SQLException and any other exception in the class-specific
		// exception, and its finally block closes the statement while ignoring a failure to close,
		// so the original exception is the one that propagates.
		pw.println("\t\t}catch(SQLException sqle) {throw new " + naming.exceptionClassName(classname) + "(sqle);}");
		pw.println("\t\tcatch(Exception e) {throw new " + naming.exceptionClassName(classname) + "(e);}");
		pw.println("\t\tfinally{ try{ if(ps!=null) ps.close(); }catch(SQLException e){} }");
		pw.println("\t}");
		pw.println("");

	}



	private ArrayList collectColumns( TableInfo p_tableinfo  )
	{
		ArrayList columnsArrayList = new ArrayList();
		for( int i = 0; i<p_tableinfo.getColumns().length; i++ )
		{
			for( int h = 0; h < p_tableinfo.getPrimaryKeys().length; h++ )
			{
			}
		}


		return columnsArrayList;
	}

	// Return number of non-primary key fields that are updatable
	private static int countUpdatableFields( ClassProperty p_classProperty)
	{
		// Counts non-key fields not flagged isDelete, i.e. the columns an update can set; with
		// non-key fields NAME, SALARY (deleted) and DEPT the result is 2. A result of 0 means
		// there is no SET clause, and writeUpdateMethod then emits a body that just returns 0.
		int result = 0;

		FieldProperty[] nonPKFieldsArray = getNonPrimaryKeyFields(p_classProperty);
		for (int i=0; i < nonPKFieldsArray.length; i++)
		{
			if (  !nonPKFieldsArray[i].isDelete())
			{
				result++;
			}
		}
		return result;
	}



	/**
	 * With an updatable column present, builds "update EMP set NAME = ? , DEPT = ?  where ID = ?"
	 * for fields ID (key), NAME and DEPT; SET column names are upper-cased, where-clause names are
	 * used as given. With no updatable field only "update EMP" is returned, and the caller does
	 * not use it in that case.
	 */
	private static String buildUpdateStatement( ClassProperty p_classProperty)
	{
		String sqlstr = "update ";

		sqlstr += p_classProperty.getClassName().toUpperCase();
		if (countUpdatableFields(p_classProperty) > 0)
		{
			sqlstr += " set ";

			FieldProperty[] primaryKeyArray = getPrimaryKeyFields(p_classProperty);
			FieldProperty[] nonPKFieldsArray = getNonPrimaryKeyFields(p_classProperty);

			// Place first non pk colmun in sqlstr
			int firstNonPKIndex = 0;
			// Writing the first kept column without a comma and resuming one past it keeps the
			// list comma-separated; because countUpdatableFields was positive, this loop finds
			// such a column.
			for (int i=0; i < nonPKFieldsArray.length; i++)
			{
				if (  !nonPKFieldsArray[i].isDelete())
				{
					sqlstr += nonPKFieldsArray[i].getOldFieldName().toUpperCase() + " = ? ";
					firstNonPKIndex = i + 1; // place in array for next col
					break;
				}
			}
			for (int i=firstNonPKIndex; i < nonPKFieldsArray.length; i++)
			{
				if (  !nonPKFieldsArray[i].isDelete())
				{
					sqlstr += ", " + nonPKFieldsArray[i].getOldFieldName().toUpperCase() + " = ? ";
				}
			}

			sqlstr += " where ";
			// Keys are joined with AND; the number and order of these placeholders must match the
			// key binds that writeUpdateMethod emits after the SET binds.
			for (int i=0; i < primaryKeyArray.length; i++)
			{
				sqlstr += primaryKeyArray[i].getOldFieldName() + " = ?";
				if (i != primaryKeyArray.length - 1)
				{
					sqlstr += " AND ";
				}
			}
		}
		return sqlstr;
	}


	/**
	 * Compares by getOldFieldName with case-sensitive equals and rebuilds the key list on every
	 * call, so a full pass over n fields scans the fields n extra times.
	 */
	private static boolean isPrimaryKeyField( String p_fieldName , ClassProperty p_classProperty)
	{
		FieldProperty[] primaryKeyArray = getPrimaryKeyFields(p_classProperty);
		boolean found = false;
		for (int i=0; i < primaryKeyArray.length; i++)
		{
			if (p_fieldName.equals(primaryKeyArray[i].getOldFieldName()))
				found = true;
		}
		return found;
	}



	/**
	 * Emits update(pk, vo, con). Placeholders are bound in the order buildUpdateStatement writes
	 * them: first each non-key, non-deleted field in declaration order, then each key; for fields
	 * ID (key), NAME and DEPT, parameter 1 is NAME, 2 is DEPT and 3 is ID.
	 */
	public static void writeUpdateMethod(PrintWriter pw, ClassProperty p_classProperty) throws DAOException{

		CodeNaming naming = CodeNaming.getInstance();
		String classname = p_classProperty.getNewClassName();
		String tablename = p_classProperty.getClassName();
		// Counts all fields, including key and deleted ones; the loop below filters them.
		int maxcols = p_classProperty.getFields().length;

		pw.println("");
		pw.println("");
		pw.println( "/**" );
		pw.println( "* This method updates a record in table " + tablename.toUpperCase() );
		pw.println( "* @param " + naming.pkClassName(classname) );
		pw.println( "* @param " + naming.voClassName(classname) );
		pw.println( "* @param  Connection con" );
		pw.println( "* @return   int" );
		pw.println ("*/");
		pw.println("");
		pw.print("\tpublic int update(");
		String delim = ", ";
		{
			pw.print( naming.pkClassName(classname) + " " + naming.pkClassName(classname).toLowerCase() + delim
				+ naming.voClassName(classname) + " " + naming.voClassName(classname).toLowerCase() );
		}
		pw.print( ", Connection con");
		pw.print( ")throws " + naming.exceptionClassName(classname) + "{\n");

		// With nothing to set, the generated method skips the statement entirely and returns 0
		// without using the connection.
		if (countUpdatableFields(p_classProperty) > 0)
		{
			pw.println("\t\tPreparedStatement ps = null;");
			pw.println("\t\ttry");
			pw.println("\t\t{");

			pw.println("\t\t\tps = con.prepareStatement(" + "\"" + buildUpdateStatement(p_classProperty) + "\");");

			int parameterIndex = 1;
			// parameterIndex advances only for fields that pass the filter, so it stays aligned
			// with the SET placeholders even when key or deleted fields sit between them.
			for (int i=0; i<maxcols; i++ )
			{
				try
				{
					if (isPrimaryKeyField( p_classProperty.getFields()[i].getOldFieldName() , p_classProperty ) == false &&
							p_classProperty.getFields()[i].isDelete() == false )
					{
						// The BigDecimal test ignores case but appends the type text as written,
						// which gives setBigDecimal for the usual spelling.
						if( p_classProperty.getFields()[i].getFieldType().equalsIgnoreCase("BigDecimal") )
						{
							pw.println( "\t\t\t\tps.set" + p_classProperty.getFields()[i].getFieldType() +
										 "(" + parameterIndex + "," +p_classProperty.getNewClassName().toLowerCase() + "."+ "get" +
										 CodeNaming.capitalize(p_classProperty.getFields()[i].getFieldName()) + "());" );
							parameterIndex++;
						}
						else if( p_classProperty.getFields()[i].getFieldType().equalsIgnoreCase("Byte[]") )
						{
							// A Byte[] type cannot form a setter name, so byte arrays are bound
							// with setBytes.
							pw.println( "\t\t\t\tps.setBytes" +
											 "(" + parameterIndex + "," +p_classProperty.getNewClassName().toLowerCase() + "."+ "get" +
											 CodeNaming.capitalize(p_classProperty.getFields()[i].getFieldName()) + "());" );
							parameterIndex++;
						}
						else
						{
							pw.println( "\t\t\t\tps.set" + CodeNaming.capitalize(p_classProperty.getFields()[i].getFieldType()) +
										 "(" + parameterIndex + "," +p_classProperty.getNewClassName().toLowerCase() + "."+ "get" +
										 CodeNaming.capitalize(p_classProperty.getFields()[i].getFieldName()) + "());" );
							parameterIndex++;
						}
					}
				}
				catch(Exception e)
				{
					// Any failure while reading field metadata becomes a DAOException whose
					// message has the class name appended.
					throw new DAOException( e.getMessage() + " " + classname );
				}
			}


			// Key binds continue the same parameterIndex after the SET values, matching the where
			// clause that follows them; this list must hold the keys in the order
			// getPrimaryKeyFields returns them, which buildUpdateStatement uses.
			for( int k=0; k<p_classProperty.getPrimaryKey().getPrimaryKey().length; k++ )
			{
				// Key fields other than Byte[] take the capitalized type as setter suffix; unlike
				// the SET fields, BigDecimal gets no separate branch here.
				if( p_classProperty.getPrimaryKey().getPrimaryKey()[k].getFieldType().equalsIgnoreCase("Byte[]") == false )
					pw.println( "\t\t\t\tps.set" + 	CodeNaming.capitalize(p_classProperty.getPrimaryKey().getPrimaryKey()[k].getFieldType())   +
								 "(" + parameterIndex + "," +naming.pkClassName( classname ).toLowerCase() + "."+ "get" +
								 CodeNaming.capitalize(p_classProperty.getPrimaryKey().getPrimaryKey()[k].getFieldName()) + "());" );

				else
					pw.println( "\t\t\t\tps.setBytes" +
								"(" + parameterIndex + "," +naming.pkClassName( classname ).toLowerCase() + "."+ "get" +
								 CodeNaming.capitalize(p_classProperty.getPrimaryKey().getPrimaryKey()[k].getFieldName()) + "());" );

				parameterIndex++;
			}

			pw.println( "" );
			pw.println("\t\t\t\treturn(ps.executeUpdate());");
			pw.println("\t\t}catch(SQLException sqle){throw new " + naming.exceptionClassName(classname) + "(sqle);}");
			pw.println("\t\tcatch(Exception e){throw new " + naming.exceptionClassName(classname) + "(e);}");
			pw.println("\t\tfinally{ try{ if(ps!=null) ps.close(); }catch(SQLException e){} }");
		}
		else pw.println("\t\treturn 0;");
		pw.println("\t}");

	}


	/**
	 * Emits insert(vo, con), returning the executeUpdate count. Deleted and auto-increment fields
	 * are left out of both the column list and the binds: fields ID (auto), NAME and DEPT on table
	 * emp give "insert into EMP( NAME, DEPT) values (?, ?)" with NAME bound to 1 and DEPT to 2.
	 */
	public static void writeInsertMethod( PrintWriter pw , ClassProperty p_classProperty) throws DAOException
	{
		CodeNaming naming = CodeNaming.getInstance();
		String classname = p_classProperty.getNewClassName();
		String tablename = p_classProperty.getClassName();
		int maxcols = p_classProperty.getFields().length;
		pw.println( "" );
		pw.println( "/**" );
		pw.println( "* This method inserts data in table " + tablename.toUpperCase() );
		pw.println( "*" );
		pw.println( "* @param " + naming.voClassName(classname) + " " + naming.voClassName(classname).toLowerCase() );
		pw.println( "* @param   Connection con" );
		pw.println( "* @return  " + naming.pkClassName( classname ) );
		pw.println( "*/" );
		pw.println( "" );
		pw.print("\tpublic int insert(");
		String delim = ", ";
		pw.print( naming.voClassName(classname) + " " +  naming.voClassName(classname).toLowerCase() );
		pw.print( " ,Connection con" );
		pw.print( ")throws " + naming.exceptionClassName(classname) + " {\n" );
		pw.println( "" );
		pw.println("\t\tPreparedStatement ps = null;");
		pw.println("\t\ttry");
		pw.println("\t\t{" );
		pw.print( "\t\t\tps = con.prepareStatement(\"" + "insert into "+ tablename.toUpperCase() + "( ");
		// Holds one index, the last auto-increment field; some loops below compare against this
		// index while others test isAutoIncrement per field, and with a single auto-increment
		// field both tests leave out the same column.
		int indexOfAutoIncrement = findAutoIncrementIndex(p_classProperty);
		int i=0;
		// Writes the first included column without a leading delimiter and records its index in i,
		// so the next loop starts after it; if no field qualifies, i stays 0 and the next loop
		// starts at 1.
		for (int k=0; k<maxcols; k++)
		{
			if (!p_classProperty.getFields()[k].isDelete() && !p_classProperty.getFields()[k].isAutoIncrement() )
			{
				pw.print( (p_classProperty.getFields()[k]).getOldFieldName().toUpperCase() );
				i = k;
				break;
			}
		}
		for (int j=i+1; j<maxcols; j++)
		{
			try
			{
				if (!p_classProperty.getFields()[j].isDelete() && j != indexOfAutoIncrement )
				{
					pw.print(  delim + (p_classProperty.getFields()[j]).getOldFieldName().toUpperCase() );
				}
			}
			catch(Exception e)
			{
				throw new DAOException( e.getMessage() );
			}
		}


		pw.print( ") values (");
		int j = 0;
		// Placeholders are counted independently of the columns; j ends one past the first
		// included field so the following loop adds ", ?" for each later one.
		for (int k=0; k<maxcols; k++)
		{
			if (!p_classProperty.getFields()[k].isDelete() && k != indexOfAutoIncrement )
			{
				pw.print( "?" );
				j = k + 1;
				break;
			}
		}
		for (int k=j; k<maxcols; k++)
		{
			if (!p_classProperty.getFields()[k].isDelete() && !p_classProperty.getFields()[k].isAutoIncrement() )
				pw.print(  delim + "?");
		}
		pw.print( ")" );
		// Closes the SQL string literal and the prepareStatement call in the generated code; print
		// is used, so the following println ends that generated line.
		pw.print( "\");" );

		pw.println( "" );
		int parameterIndex = 1;
		// Reuses i from the column loop as the bind index; parameterIndex increases only for
		// fields that are written, keeping each bind on the placeholder of its column.
		for (i=0; i<maxcols; i++ )
		{
			try
			{
				if( p_classProperty.getFields()[i].getFieldType().equalsIgnoreCase("BigDecimal") )
				{
					if( !p_classProperty.getFields()[i].isAutoIncrement() && !p_classProperty.getFields()[i].isDelete() )
					{
						pw.println( "\t\t\t\tps.set" + p_classProperty.getFields()[i].getFieldType() +
										 "(" + parameterIndex  + "," +p_classProperty.getNewClassName().toLowerCase() + "."+ "get" +
										 CodeNaming.capitalize(p_classProperty.getFields()[i].getFieldName())  + "());" );
						parameterIndex++;
					}
				}
				else if( p_classProperty.getFields()[i].getFieldType().equalsIgnoreCase("Byte[]") )
				{
					if( !p_classProperty.getFields()[i].isAutoIncrement() && !p_classProperty.getFields()[i].isDelete() )
					{
						pw.println( "\t\t\t\tps.setBytes" +
										 "(" + parameterIndex  + "," +p_classProperty.getNewClassName().toLowerCase() + "."+ "get" +
										 CodeNaming.capitalize(p_classProperty.getFields()[i].getFieldName())  + "());" );
						parameterIndex++;
					}
				}
				else if( !p_classProperty.getFields()[i].isAutoIncrement() && !p_classProperty.getFields()[i].isDelete() )
				{
					pw.println( "\t\t\t\tps.set" + CodeNaming.capitalize(p_classProperty.getFields()[i].getFieldType()) +
									 "(" + parameterIndex  + "," +p_classProperty.getNewClassName().toLowerCase() + "."+ "get" +
									 CodeNaming.capitalize(p_classProperty.getFields()[i].getFieldName())  + "());" );
					parameterIndex++;
				}
			}
			catch(Exception e)
			{
				throw new DAOException( e.getMessage() );
			}
		}



		pw.println( "" );
		pw.println("\t\t\t\treturn(ps.executeUpdate());");
		String getLine = "";

		getLine += naming.voClassName(classname).toLowerCase() + ".get" +
								   CodeNaming.capitalize(p_classProperty.getPrimaryKey().getPrimaryKey()[0].getFieldName()) +
									"()";
		for( int m=1; m<p_classProperty.getPrimaryKey().getPrimaryKey().length; m++ )
		{
			getLine += delim + naming.voClassName(classname).toLowerCase() + ".get" +
							   CodeNaming.capitalize(p_classProperty.getPrimaryKey().getPrimaryKey()[m].getFieldName()) +
								"()" ;
		}

		pw.println("\t\t}catch(SQLException sqle){throw new " + naming.exceptionClassName(classname) + "(sqle);}");
		pw.println("\t\tcatch(Exception e){throw new " + naming.exceptionClassName(classname) + "(e);}");
		pw.println("\t\tfinally{ try{ if(ps!=null) ps.close(); }catch(SQLException e){} }");
		pw.println("\t}");

	}



	/**
	 * Later matches overwrite earlier ones, so this returns the index of the last auto-increment
	 * field, or -1 when there is none; -1 never equals a field index, so nothing is excluded by
	 * it.
	 */
	private static int findAutoIncrementIndex( ClassProperty p_classProperty)
	{
		int result = -1;
		for (int i=0; i< p_classProperty.getFields().length; i++)
		{
			if ( p_classProperty.getFields()[i].isAutoIncrement()	)
			{
				result = i;
			}
		}
		return result;
	}




//	 ** MethodName fetchMultiResults***
		public static void writeFetchMultiResults(PrintWriter pw, String className)
		{

		// Emits fetchMultiResults(rs), which walks the result set, fills a new value object per
		// row through populateVO and copies them into an array sized to the row count; an empty
		// result set yields a zero-length array, not null.
		pw.println();
		pw.println("/**");
		pw.println("* ");
		pw.println("* Returns an array of Value Objects by fetching data from resultSet");
		pw.println("* ");
		pw.println("* @param   ResultSet rs" );
		pw.println("* @return  " +  CodeNaming.capitalize(className) + "[]" );
		pw.println("*/");
		pw.println();
		// Generated as protected and throwing SQLException; the public finders that call it wrap
		// that exception in the class-specific one.
		pw.println("\tprotected " + CodeNaming.capitalize(className) + "[]"+"  fetchMultiResults(ResultSet rs) throws SQLException" );
		pw.println( "\t{" );
		pw.println( "\t\tCollection resultList = new ArrayList();" );
		pw.println( "\t\twhile (rs.next()) {" );
		pw.println( "\t\t\t" + CodeNaming.capitalize(className) + " dto = new " + CodeNaming.capitalize(className) + "();" );
		pw.println( "\t\t\tpopulateVO( dto, rs);" );
		pw.println( "\t\t\tresultList.add(dto);" );
		pw.println( "\t\t}" );
		// toArray into the presized array fills it in place, which is why the generated code
		// ignores the value toArray returns.
		pw.println( "\t\t" + CodeNaming.capitalize(className) + " ret[] = new " + CodeNaming.capitalize(className) + "[ resultList.size() ];" );
		pw.println( "\t\tresultList.toArray( ret );" );
		pw.println( "\t\treturn ret;" );
		pw.println( "\t}" );
	}
	//  *** MethodName fetchMultiResults****


	// writes the logic to fetch the a single result from resultset and
	// put those values in VO.
	public static void writePopulateVO( PrintWriter pw, ClassProperty p_classPropert )
	{
		// Emits populateVO(dto, rs) with one setter call per non-deleted field, reading the column
		// by its old field name. The select lists from buildSelectColumnsSql and
		// buildSelectByPrimaryKeySql skip the same deleted fields, so every column read here is
		// present in their queries; a caller-written select passed to findExecutingUserSelect has
		// to return these columns too.
		pw.println();
		pw.println("/**");
		pw.println("* ");
		pw.println("* Populates a Data Transfer Object by fetching data from  ResultSet");
		pw.println("* ");
		pw.println("* @param "+ CodeNaming.capitalize( p_classPropert.getNewClassName() )  + " dto");
		pw.println("* @param   ResultSet rs");
		pw.println("* @return  void");
		pw.println("*/");
		pw.println();
		pw.println("\tprotected void populateVO(" + CodeNaming.capitalize( p_classPropert.getNewClassName() ) + " dto, ResultSet rs) throws SQLException");
		pw.println("\t{");

		for( int i=0; i < p_classPropert.getFields().length; i++ )
		{
			if( p_classPropert.getFields()[i].isDelete() == false )
			{
				if( p_classPropert.getFields()[i].getFieldType().equalsIgnoreCase("BigDecimal") )
				{
					// As in the update writer, BigDecimal keeps the type text as written, so the
					// getter is rs.getBigDecimal for the usual spelling.
					pw.println("\t\t dto.set" +  CodeNaming.capitalize(p_classPropert.getFields()[i].getFieldName())  + "(rs" + ".get" + p_classPropert.getFields()[i].getFieldType() + "(\"" + p_classPropert.getFields()[i].getOldFieldName()  +  "\"));" );
				}
				else if( p_classPropert.getFields()[i].getFieldType().equalsIgnoreCase("Byte[]") )
				{
					// Byte[] values are read with rs.getBytes, matching the setBytes binding used
					// on write.
					pw.println("\t\t dto.set" +  CodeNaming.capitalize(p_classPropert.getFields()[i].getFieldName())  + "(rs" + ".getBytes" + "(\"" + p_classPropert.getFields()[i].getOldFieldName()  +  "\"));" );
				}
				else
				{
					pw.println("\t\t dto.set" + CodeNaming.capitalize(p_classPropert.getFields()[i].getFieldName())+"(rs" + ".get" + CodeNaming.capitalize(p_classPropert.getFields()[i].getFieldType()) + "(\"" + p_classPropert.getFields()[i].getOldFieldName()  + "\"));" );
				}
			}
		}
		pw.println("\t}");
	}


	/**
	 * Builds the column list of non-deleted fields followed by a where clause on all keys, e.g.
	 * "Select ID, NAME, DEPT from emp where ID = ?". Unlike the delete, update and insert
	 * builders, the table name is not upper-cased here.
	 */
	private static String buildSelectByPrimaryKeySql( ClassProperty p_classProperty )
	{
		String sqlstr = "Select ";
		int i = 0;
		// i is declared outside the loop so the second loop can resume just after the first column
		// written, which was added without a comma.
		for( ;i <p_classProperty.getFields().length; i++)
		{
			if (!p_classProperty.getFields()[i].isDelete())
			{
				sqlstr += p_classProperty.getFields()[i].getOldFieldName();
				break;
			}
		}
		for( int j=i+1; j < p_classProperty.getFields().length; j++)
		{
			if (!p_classProperty.getFields()[j].isDelete() )
			{
				sqlstr += ", " + p_classProperty.getFields()[j].getOldFieldName();
			}
		}
		sqlstr += " from " + p_classProperty.getClassName();
		sqlstr += " where ";

		// Keys are taken in getPrimaryKeyFields order, the same order
		// writeFindByPrimaryKeyExplicit uses for its parameters and binds.
		FieldProperty[] primaryKeyFields = getPrimaryKeyFields( p_classProperty );
		sqlstr += primaryKeyFields[0].getOldFieldName() + " = ?";
		for( int j=1; j < primaryKeyFields.length; j++ )
		{
			sqlstr += " AND " + primaryKeyFields[j].getOldFieldName()+ " = ?";
		}

		return sqlstr;
	}


	/**
	 * Emits findByPrimaryKey with one parameter per key, typed by the field type and named by the
	 * lower-cased field name; keys int orderId and int lineNo give findByPrimaryKey(int orderid,
	 * int lineno, Connection con). It binds them as parameters 1..n, runs the query and returns
	 * fetchSingleResult, which is null when no row matches.
	 */
	public static void writeFindByPrimaryKeyExplicit(PrintWriter pw, ClassProperty p_classProperty)
	{
		CodeNaming naming = CodeNaming.getInstance();
		String className = p_classProperty.getNewClassName();

		CodeGenTemplates.writeFindByPkDoc(pw,p_classProperty.getNewClassName());

		// primary key fields
		FieldProperty[] primaryKeyFields = getPrimaryKeyFields( p_classProperty );

		String argsString = "";
		argsString += primaryKeyFields[0].getFieldType() + " " + primaryKeyFields[0].getFieldName().toLowerCase();
		for (int i=1; i<primaryKeyFields.length; i++)
		{
			argsString += ", ";
			argsString += primaryKeyFields[i].getFieldType() + " " + primaryKeyFields[i].getFieldName().toLowerCase();
		}
		pw.println( "\tpublic " + CodeNaming.capitalize(className) + " findByPrimaryKey(" + argsString
					+ ", Connection con) throws " + naming.exceptionClassName(className) + "{" );

		pw.println( "\t\tPreparedStatement stmt = null;" );
		pw.println( "\t\tResultSet rs = null;" );
		pw.println( "\t\ttry {" );
		// The SQL is built now, at generation time, and embedded as a string constant in the
		// generated method.
		pw.println( "\t  \t\tfinal String SQLSTATEMENT = " + "\"" +  buildSelectByPrimaryKeySql( p_classProperty ) + "\";" );
		pw.println( "\t  \t\tstmt=con.prepareStatement(SQLSTATEMENT);" );
		for( int i=0; i < primaryKeyFields.length; i++ )
		{
			pw.println( "\t  \t\tstmt.set" + CodeNaming.capitalize(primaryKeyFields[i].getFieldType())+ "(" + (i+1) + ", " + primaryKeyFields[i].getFieldName().toLowerCase() + ");" );
		}
		pw.println( "\t  \t\trs = stmt.executeQuery();" );
		pw.println( "\t  \t\treturn fetchSingleResult(rs);" );
		pw.println( "\t  \t}" );
		pw.println( "\t  \tcatch (SQLException sqle) {" );
		pw.println( "\t  \t\tthrow new " + naming.exceptionClassName(className) + "(sqle);" );
		pw.println( "\t  \t}" );
		pw.println( "\t    catch(Exception e){throw new " + naming.exceptionClassName(className) + "(e);}" );
		// Only the statement is closed; under JDBC, closing a statement also closes its current
		// result set.
		pw.println( "\t  \t finally { try{ if(stmt!=null) stmt.close(); }catch(SQLException e){} }" );
		pw.println( "\t}" );
	}


	/**
	 * Emits the overload that takes the key object and forwards to the per-key overload, reading
	 * each key through its getter in getPrimaryKeyFields order so both overloads run the same
	 * query.
	 */
	public static void writeFindByPrimaryKey(PrintWriter pw, ClassProperty p_classProperty)
	{
		CodeNaming naming =  CodeNaming.getInstance();
		FieldProperty[] primaryKeyFields = getPrimaryKeyFields( p_classProperty );
		String className = p_classProperty.getNewClassName();
		pw.println(  );
		pw.println("/**");
		pw.println("* ");
		pw.println("* Returns a row from the " + className + " table for the primary key object passed as parameter.");
		pw.println("* ");
		pw.println("* @param  " +  naming.pkClassName(className)  + " " + naming.pkClassName(className).toLowerCase()  );
		pw.println("* @param Connection con");
		pw.println("* @return  " + CodeNaming.capitalize(className) );
		pw.println("*/");
		pw.println(  );
		pw.println("\tpublic " + CodeNaming.capitalize(className) + " findByPrimaryKey(" +
			naming.pkClassName(className) + " " +  naming.pkClassName(className).toLowerCase() + ", Connection con) throws " + naming.exceptionClassName(className) + "{" );
		String argsString = "";
		// With keys orderId and lineNo this builds "pk.getOrderId(), pk.getLineNo()", where pk is
		// the lower-cased key class name also used as the parameter name above.
		argsString  += naming.pkClassName(className).toLowerCase() + ".get" + CodeNaming.capitalize(primaryKeyFields[0].getFieldName()) + "()";
		for (int i=1; i<primaryKeyFields.length; i++ )
		{
			argsString += ", ";
			argsString  += naming.pkClassName(className).toLowerCase() + ".get" + CodeNaming.capitalize(primaryKeyFields[i].getFieldName()) + "()";
		}
		pw.println( "\t\treturn findByPrimaryKey(" + argsString  +  ", con);" );
		pw.println("\t}");
	}




	// *** MethodName fetchSingleResult***
	public static void writeFetchSingleResult( PrintWriter pw, ClassProperty p_classProperty)
	{
		// Emits fetchSingleResult(rs), which maps only the first row through populateVO, ignores
		// any further rows and returns null when the result set is empty.
		String className = p_classProperty.getNewClassName();
		pw.println(  );
		pw.println("/**");
		pw.println("*");
		pw.println("* Populates a Data Transfer Object by fetching single record from resultSet ");
		pw.println("*");
		pw.println("* @param ResultSet rs");
		pw.println("* @return  " +  CodeNaming.capitalize(className) );
		pw.println("*");
		pw.println("*/");
		pw.println(  );
		pw.println("\tprotected " + CodeNaming.capitalize(className) + " fetchSingleResult(ResultSet rs) throws SQLException");
		pw.println( "\t{" );
		pw.println( "\t\t\tif (rs.next()) {" );
		pw.println( "\t\t\t\t\t" + CodeNaming.capitalize(className) + " dto = new " + CodeNaming.capitalize(className) + "();" );
		pw.println( "\t\t\t\t\tpopulateVO( dto, rs);" );
		pw.println( "\t\t\t\treturn dto;" );
		pw.println( "\t\t\t} else {" );
		pw.println( "\t\t\t\treturn null;" );
		pw.println( "\t\t\t}" );
		pw.println( "\t}" );
	}
	//*** MethodName fetchSingleResult**


	public static void writeFindByFieldMethods( PrintWriter pw,  ClassProperty p_classProperty)
	{

		// Writes one finder per non-deleted field, key fields included; each method name is findBy
		// plus the capitalized field name.
		for( int i=0; i < p_classProperty.getFields().length; i++ )
		{
			if( p_classProperty.getFields()[i].isDelete() == false )
			{
				String fldname = p_classProperty.getFields()[i].getFieldName();
				String oldFldname = p_classProperty.getFields()[i].getOldFieldName();
				String fldtype = p_classProperty.getFields()[i].getFieldType();
				writeFindByFieldMethod( pw, p_classProperty.getNewClassName(), p_classProperty.getClassName(), fldname, oldFldname, fldtype, p_classProperty );
			}
		}

	}


	/**
	 * Emits a finder whose query is buildSelectColumnsSql plus " where COL = ? order by COL"; a
	 * field dept with old name DEPT_NO on emp gives "Select ID, NAME, DEPT_NO from emp where
	 * DEPT_NO = ? order by DEPT_NO". The single value is bound as parameter 1 and rows come back
	 * through fetchMultiResults.
	 */
	public static void writeFindByFieldMethod( PrintWriter pw,
											   String className,
											   String tableName,
											   String fld,
											   String oldFld,
											   String fldtype,
											   ClassProperty classPropert )
	{
		CodeNaming naming = CodeNaming.getInstance();
		pw.println();
		pw.println("/**");
		pw.println("*");
		pw.println("* Returns all rows from " + tableName + " table where " +  oldFld.toUpperCase() +"= "+oldFld.toLowerCase());
		pw.println("*");
		pw.println("* @param   " + fldtype + "  " + oldFld.toLowerCase() );
		pw.println("* @param   Connection con");
		pw.println("* @return  " + CodeNaming.capitalize(className) + "[]");
		pw.println("*/");
		pw.println();
		pw.println("\tpublic " + CodeNaming.capitalize(className)  + "[] findBy" + CodeNaming.capitalize(fld) +"(" + fldtype +" " + fld.toLowerCase()+ ", Connection con) throws " + naming.exceptionClassName(className) + "{");

		pw.println("\t\t\tPreparedStatement stmt = null;");
		pw.println("\t\t\tResultSet rs = null;");
		// The where and order-by use the column name from oldFld, while the Java parameter is the
		// new field name lower-cased, matching the parameter declared in the signature.
		pw.println("\t\t\tString SQL_STATEMENT =\"" + buildSelectColumnsSql(classPropert) + " where " + oldFld + " = ? order by " + oldFld +"\";" );
		pw.println("\t\t\ttry {");
		pw.println("\t\t\t\t\tstmt = con.prepareStatement(SQL_STATEMENT);");

		// Setter choice follows the same three cases as the update writer: BigDecimal as written,
		// Byte[] through setBytes, otherwise the capitalized type.
		if( fldtype.equalsIgnoreCase("BigDecimal") )
			pw.println("\t\t\t\t\tstmt.set" + fldtype+"( 1" + ", " + fld.toLowerCase()+ " );" );
		else if( fldtype.equalsIgnoreCase("Byte[]") )
			pw.println("\t\t\t\t\tstmt.setBytes( 1" + ", " + fld.toLowerCase()+ " );" );
		else
			pw.println("\t\t\t\t\tstmt.set" + CodeNaming.capitalize(fldtype)+"( 1" + ", " + fld.toLowerCase()+ " );" );
		pw.println("\t\t\t\t\trs = stmt.executeQuery();");
		pw.println("\t\t\t\t\treturn fetchMultiResults(rs);");
		pw.println("\t\t\t}catch(SQLException sqle){");
		pw.println("\t\t\t\t\tthrow new " + naming.exceptionClassName(className) + "(sqle);");
		pw.println("\t\t\t}");
		pw.println("\t\t\tcatch(Exception e){");
		pw.println("\t\t\t\t\tthrow new " + naming.exceptionClassName(className) + "(e);");
		pw.println("\t\t\t}");
		pw.println("\t\t\tfinally{ try{ if(stmt!=null) stmt.close(); }catch(SQLException e){} }");
		pw.println("\t}");

	}


	/**
	 * Emits findAll(con), running the plain column select with no where or order-by, so row order
	 * is whatever the database returns; an empty table gives a zero-length array.
	 */
	public static void writeFindAllMethod( PrintWriter pw, String className, ClassProperty p_classProperty )
	{
		CodeNaming naming = CodeNaming.getInstance();

		pw.println();
		pw.println("/**");
		pw.println("* Returns all rows from " + className + " table ");
		pw.println("*");
		pw.println("* @param Connection con");
		pw.println("* @return  " + CodeNaming.capitalize(className) + "[]");
		pw.println("*");
		pw.println("*/");
		pw.println();
		pw.println("\tpublic " + CodeNaming.capitalize(className)  + "[] findAll" +"( Connection con) throws " + naming.exceptionClassName(className) + "{");

		pw.println("\t\t\tPreparedStatement stmt = null;");
		pw.println("\t\t\tResultSet rs = null;");
		pw.println("\t\t\tString SQL_STATEMENT =\"" + buildSelectColumnsSql(p_classProperty )+ "\";" );
		pw.println("\t\t\ttry {");
		pw.println("\t\t\t\t\tstmt = con.prepareStatement(SQL_STATEMENT);");
		pw.println("\t\t\t\t\trs = stmt.executeQuery();");
		pw.println("\t\t\t\t\treturn fetchMultiResults(rs);");
		pw.println("\t\t\t}catch(SQLException sqle){");
		pw.println("\t\t\t\t\tthrow new " + naming.exceptionClassName(className) + "(sqle);");
		pw.println("\t\t\t}");
		pw.println("\t\t\tcatch(Exception e){");
		pw.println("\t\t\t\t\tthrow new " + naming.exceptionClassName(className) + "(e);");
		pw.println("\t\t\t}");
		pw.println("\t\t\tfinally{ try{ if(stmt!=null) stmt.close(); }catch(SQLException e){} }");
		pw.println("\t}");

	}

	/**
	 * Public, shared by findAll, the findBy writers and findExecutingUserWhere; it returns "Select
	 * C1, C2 from TABLE" over the non-deleted fields, with no trailing clause, so callers append
	 * their own where text.
	 */
	public static String buildSelectColumnsSql( ClassProperty p_classProperty )
	{
		String sqlstr = "Select ";
		int i = 0;
		for(; i<p_classProperty.getFields().length; i++)
		{
			if (!p_classProperty.getFields()[i].isDelete() )
			{
				sqlstr += p_classProperty.getFields()[i].getOldFieldName();
				break;
			}
		}
		for( int j=i+1; j < p_classProperty.getFields().length; j++ )
		{
			if (!p_classProperty.getFields()[j].isDelete() )
			{
				sqlstr += ", " + p_classProperty.getFields()[j].getOldFieldName();
			}
		}
		sqlstr += " from " + p_classProperty.getClassName();
		return sqlstr;
	}




	/**
	 * Emits findExecutingUserSelect, which prepares the caller's full select text, binds
	 * sqlParams[i] to parameter i + 1 with setObject and maps rows through populateVO. The
	 * generated loop reads sqlParams.length, so callers pass an empty array rather than null when
	 * there are no parameters.
	 */
	public static void writeFindBySqlMethod(PrintWriter pw, String className, ClassProperty p_classProperty)
	{
		CodeNaming naming = CodeNaming.getInstance();

		pw.println();
		pw.println("/**");
		pw.println("* Returns rows from " + className + " table by executing the passed sql statement" );
		pw.println("* after setting the passed values in Object[]");
		pw.println("*");
		pw.println("* @param String selectStatement");
		pw.println("* @param Object[] sqlParams");
		pw.println("* @param Connection con");
		pw.println("* @return  " + CodeNaming.capitalize(className) + "[]");
		pw.println("*");
		pw.println("*/");
		pw.println();
		pw.println("\tpublic " + CodeNaming.capitalize(className)  + "[] findExecutingUserSelect" +"(String selectStatement, Object[] sqlParams, Connection con) throws " + naming.exceptionClassName(className) + "{");

		pw.println("\t\t\tPreparedStatement stmt = null;");
		pw.println("\t\t\tResultSet rs = null;");
		pw.println("\t\t\tfinal String SQL_STATEMENT = selectStatement;" );
		pw.println("\t\t\ttry {");
		pw.println("\t\t\t\t\tstmt = con.prepareStatement(SQL_STATEMENT);");
		pw.println("\t\t\t\t\tfor (int i=0; i<sqlParams.length; i++ ) {");
		pw.println("\t\t\t\t\t\t\tstmt.setObject( i+1, sqlParams[i] );" );
		pw.println("\t\t\t\t\t}");
		pw.println("\t\t\t\t\trs = stmt.executeQuery();");
		pw.println("\t\t\t\t\treturn fetchMultiResults(rs);");
		pw.println("\t\t\t}catch(SQLException sqle){");
		pw.println("\t\t\t\t\tthrow new " + naming.exceptionClassName(className) + "(sqle);");
		pw.println("\t\t\t}");
		pw.println("\t\t\tcatch(Exception e){");
		pw.println("\t\t\t\t\tthrow new " + naming.exceptionClassName(className) + "(e);");
		pw.println("\t\t\t}");
		pw.println("\t\t\tfinally{ try{ if(stmt!=null) stmt.close(); }catch(SQLException e){} }");
		pw.println("\t}");

	}



	/**
	 * Emits findExecutingUserWhere, which appends " where " and the caller's clause to the fixed
	 * column select and binds sqlParams in order; the clause "DEPT_NO = ? AND NAME like ?" with
	 * {10, "A%"} binds 10 to 1 and "A%" to 2.
	 */
	public static void writeFindByWhereMethod(PrintWriter pw, String className, ClassProperty p_classProperty)
	{
		CodeNaming naming = CodeNaming.getInstance();

		pw.println();
		pw.println("/**");
		pw.println("* Returns rows from " + className + " table by executing the select all fields statement" );
		pw.println("* after setting the passed where clause and values in Object[]");
		pw.println("*");
		pw.println("* @param String whereClause");
		pw.println("* @param Object[] sqlParams");
		pw.println("* @param Connection con");
		pw.println("* @return  " + CodeNaming.capitalize(className) + "[]");
		pw.println("*");
		pw.println("*/");
		pw.println();
		pw.println("\tpublic " + CodeNaming.capitalize(className)  + "[] findExecutingUserWhere" + "(String whereClause, Object[] sqlParams, Connection con) throws " + naming.exceptionClassName(className) + "{");

		pw.println("\t\t\tPreparedStatement stmt = null;");
		pw.println("\t\t\tResultSet rs = null;");
		pw.println("\t\t\tString SQL_SELECT =\"" + buildSelectColumnsSql(p_classProperty) + "\";" );
		// SQL_SELECT is generated as a literal, while the where clause is joined at run time in
		// the generated method, because only the caller knows it.
		pw.println("\t\t\tfinal String SQL_STATEMENT =SQL_SELECT + \" where \" + whereClause;" );
		pw.println("\t\t\ttry {");
		pw.println("\t\t\t\t\tstmt = con.prepareStatement(SQL_STATEMENT);");
		pw.println("\t\t\t\t\tfor (int i=0; i<sqlParams.length; i++ ) {");
		pw.println("\t\t\t\t\t\t\tstmt.setObject( i+1, sqlParams[i] );" );
		pw.println("\t\t\t\t\t}");
		pw.println("\t\t\t\t\trs = stmt.executeQuery();");
		pw.println("\t\t\t\t\treturn fetchMultiResults(rs);");
		pw.println("\t\t\t}catch(SQLException sqle){");
		pw.println("\t\t\t\t\tthrow new " + naming.exceptionClassName(className) + "(sqle);");
		pw.println("\t\t\t}");
		pw.println("\t\t\tcatch(Exception e){");
		pw.println("\t\t\t\t\tthrow new " + naming.exceptionClassName(className) + "(e);");
		pw.println("\t\t\t}");
		pw.println("\t\t\tfinally{ try{ if(stmt!=null) stmt.close(); }catch(SQLException e){} }");
		pw.println("\t}");

	}


}
