/*
 * Maps a database type name to a schema reader by case-insensitive comparison with a fixed list of
 * vendor names.
 */
package com.dao;

public class VendorReaderFactory implements ReaderFactory
{
	
	/**
	 * A null type throws NullPointerException at the first comparison.
	 */
	public TableReader createReader(String type){
		MetaDataReader reader ;
		if(type.equalsIgnoreCase("ORACLE")){
			reader = new GenericTableReader();
		}
		else if(type.equalsIgnoreCase("POSTGRESQL")){
			reader = new PostgresqlSchemaReader();
		}
		else if(type.equalsIgnoreCase("SQL SERVER")){
			// Matching needs the space, so "SQLSERVER" falls through to the default reader.
			reader = new NullSchemaTableReader();
		}
		else if(type.equalsIgnoreCase("MYSQL")){
			reader = new UpperSchemaTableReader();
		}
		else if(type.equalsIgnoreCase("DB2")){
			reader = new Db2SchemaReader();
		}
		else if(type.equalsIgnoreCase("INGRES")){
			reader = new IngresSchemaReader();
		}
	
		else if(type.equalsIgnoreCase("MIMER")){
			reader = new MimerSchemaReader();
		}
		else if(type.equalsIgnoreCase("SAP")){
			reader = new SapSchemaReader();
		}
		else if(type.equalsIgnoreCase("MCKOI")){
			reader = new MckoiSchemaReader();
		}
		else if(type.equalsIgnoreCase("INFORMIX")){
			reader = new InformixSchemaReader();
		}
		else if(type.equalsIgnoreCase("ACCESS")){
			reader = new AccessSchemaReader();
		}
		else{
			// Any unlisted name, such as "H2", returns here without reaching the shared return
			// below.
			return new GenericSchemaReader();
		}
		return reader;
		
	}
	
	
}
