/*
 * Reads database metadata into ClassProperty objects that describe each table as a class with
 * fields, foreign keys and a primary key, then publishes them to the project and the UI.
 * startImport takes the connection already cached in ConnectionManager and runs ImportTask on a
 * new thread. The task calls readSchema, then linkForeignKeys and linkPrimaryKeys to flag key
 * fields, stores the schema and vendor in ProjectDataStore, and rebuilds the tree pane on the
 * Swing event thread. The schema, rdbmsVendor and imported fields are written by that worker
 * thread, and progress and errors go to MessageConsole.
 */
package com.velvelor.importer;

import com.dao.CodeNaming;
import com.dao.ColumnInfo;
import com.dao.ForeignKeyInfo;
import com.dao.TableInfo;
import com.dao.TableInfoLoader;
import com.dao.exception.DAOGenException;
import com.velvelor.ui.AppStarter;
import com.velvelor.ui.MessageConsole;
import com.velvelor.ui.TreeSplitPanelHolder;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;

import javax.swing.JSplitPane;
import javax.swing.SwingUtilities;

import pm.dao.gen.DAOMain;

import vo.dao.com.ClassProperty;
import vo.dao.com.FieldProperty;
import vo.dao.com.ForeignKey;
import vo.dao.com.IdentityProperty;
import vo.dao.com.PrimaryKey;
import vo.dao.com.ProjectDataStore;
import vo.dao.com.log.AppLogger;

public class SchemaImporter{
	private TableInfo[] tables=null; 
	private Thread importThread=null;
	/**
	 * Set to true when the task ends, after success and after failure alike.
	 */
	private boolean imported=false;
	private DAOMain mainWindow=null;
  private ClassProperty[] schema=null;
  /**
   * Filled by readSchema from CodeNaming.detectDatabaseType; if detection throws, it keeps its
   * earlier value.
   */
  private String rdbmsVendor=null;
  
  private AppLogger logger=AppLogger.getLogger(this.getClass().getName());
  
	public SchemaImporter(DAOMain main) {
		this.mainWindow=main;
	}
	
	public boolean isImported(){
		return imported;
	}
	
	/**
	 * Never opens a connection itself: it imports only when ConnectionManager already caches one,
	 * and it returns as soon as the worker thread starts, before the schema is read.
	 */
	public void startImport()throws DAOGenException {
		try{
			MessageConsole.getInstance().showMessage(mainWindow,"001Started importing schema.\n");
  		Connection connection=ConnectionManager.getInstance().isConnected()?ConnectionManager.getInstance().getConnection():null;
      if(connection!=null){
  		  ImportTask task=new ImportTask(connection);
  		  importThread=new Thread(task);
  		  importThread.start();
  		}else{
  		  MessageConsole.getInstance().showMessage(mainWindow,"It's not connected to any database.Metadata importing require a connection to a database.\n");			
  		}		
		}catch(DAOGenException e){
	    	MessageConsole.getInstance().showMessage(mainWindow,e+"\n");			
			// Wrapped again, so the thrown exception carries the original as its cause.
			throw new DAOGenException(e);
		}
		catch(Exception e){
	    	MessageConsole.getInstance().showMessage(mainWindow,e+"\n");			
			throw new DAOGenException(e);
		}
	}
	
    /*
	 * Reads tables, columns and keys from the connection's metadata into class properties.
	 */ 
    public ClassProperty[] readSchema(Connection connection)throws DAOGenException{
         TableInfo[] tables=null;
         ClassProperty[] schema=null;
         try{
			  // Detection failures are only logged, and reading then goes on with whatever vendor
			  // value is left.
			  rdbmsVendor=CodeNaming.detectDatabaseType(connection);
			}catch(SQLException e){
			  logger.error("",e);		
			}catch(Exception e){
				logger.error("",e);
			}
		 try{
 		   if(rdbmsVendor=="")
			  return schema;
 		   // A null result from loadTables makes this method return a null schema.
 		   tables=TableInfoLoader.loadTables(rdbmsVendor,connection);
 		   if(tables!=null){
 			 ArrayList tableList=new ArrayList();  
 			 for(int i=0;i<tables.length;i++){
			   // The class starts with the table name as both its current and its new name.
			   ClassProperty classProp=new ClassProperty();
		   	   classProp.setClassName(tables[i].getName());
			   classProp.setNewClassName(tables[i].getName());
		       ArrayList fieldList=new ArrayList();
		       ArrayList pkFieldList=new ArrayList();
		       ColumnInfo[] columns=tables[i].getColumns();
		       ForeignKeyInfo[] fkInfo=tables[i].getForeignKeys();
		       ColumnInfo[] primaryKeyInfo=tables[i].getPrimaryKeys();
		       for(int j=0;j<columns.length;j++){
		    	  // Each column becomes a field with the table as its class and old class name,
		    	  // and with its name and type name kept as both current and old values; the
		    	  // foreign key and primary key flags start false and are set later by
		    	  // linkForeignKeys and linkPrimaryKeys.
		    	  FieldProperty field=new FieldProperty();
		    	  field.setClassName(tables[i].getName());
		    	  field.setOldClassName(tables[i].getName());
		    	  field.setDBFieldType(columns[j].getRemarks());
		    	  field.setDBPrecision("");
		    	  field.setDBSize("");
		    	  field.setDefaultValue("");
		    	  field.setDelete(false);
		    	  field.setDesimalLength(columns[j].getSize());
		    	  field.setFieldName(columns[j].getName());		    	  
		    	  field.setFieldType(columns[j].getTypeName());
		    	  field.setForeignkey(false);
		    	  if(columns[j].isNullable()==true){
                    IdentityProperty iProp=new IdentityProperty();
                    field.setIdentity(iProp);
		    	  }
                  field.setAutoIncrement(columns[j].isNullable());
                  field.setOldFieldName(columns[j].getName());
                  field.setOldFieldType(columns[j].getTypeName());
                  field.setNotNull(columns[j].isPrimaryKey());
                  field.setPreDesimalLength(0);
                  field.setPrimaryKey(false);
                  field.setSize(0);
		          fieldList.add(field);
               }
		       classProp.setFields((FieldProperty[])fieldList.toArray(new FieldProperty[fieldList.size()]));
		       // Foreign key columns are grouped by referenced table, and accountedTablesBuffer
		       // records the tables already grouped. For example, columns a→T1, b→T2, c→T1 give
		       // two ForeignKeys: T1 with [a, c] and T2 with [b].
		       ArrayList newFkList=new ArrayList();
		       ArrayList accountedTablesBuffer=new ArrayList();
		       for(int k=0;k<fkInfo.length;k++){
		    	  String tableName=fkInfo[k].getPkTable();                       
		    	  if(!accountedTablesBuffer.contains(tableName)){
		    		  accountedTablesBuffer.add(tableName);
		    	      ArrayList newFkFieldList=new ArrayList();
		    	      ForeignKey foreignKey=new ForeignKey();
		    	      foreignKey.setClassName(tables[i].getName());
		    	      // Foreign key names are left empty; only the referenced class and the
		    	      // columns are kept.
		    	      foreignKey.setForeignKeyName("");
		    	      foreignKey.setRelatedClassName(fkInfo[k].getPkTable());
	                  FieldProperty fKey=new FieldProperty();
  		              fillForeignKeyField(fKey, fkInfo[k]);
	                  newFkFieldList.add(fKey);
	                  // collect the remaining key columns that refer to the same table
	                  for(int t=k+1;t<fkInfo.length;t++){
	                      if(tableName.equalsIgnoreCase(fkInfo[t].getPkTable())){
    		              	FieldProperty fKey1=new FieldProperty();
	                    	fillForeignKeyField(fKey1, fkInfo[t]);
	                        newFkFieldList.add(fKey1);	                    	
	                    }
	                  }
		    	      FieldProperty[] newFkFields=(FieldProperty[])newFkFieldList.toArray(new FieldProperty[newFkFieldList.size()]);
			    	  foreignKey.setForeignKey(newFkFields);
			    	  newFkList.add(foreignKey);
		    	  }
		       }
		       classProp.setForeignKey((ForeignKey[])newFkList.toArray(new ForeignKey[newFkList.size()]));
		       // A PrimaryKey is only built when the table reports key columns; otherwise
		       // setPrimaryKey is not called for this class.
		       if(primaryKeyInfo.length>0){
		          PrimaryKey pKey=new PrimaryKey();
  		          for(int t=0;t<primaryKeyInfo.length;t++){
		        	  FieldProperty pkField=new FieldProperty();
		        	  pkField.setClassName(tables[i].getName());
		        	  pkField.setDelete(false);
		        	  pkField.setDesimalLength(primaryKeyInfo[t].getSize());
		        	  pkField.setFieldName(primaryKeyInfo[t].getName());
		        	  pkField.setOldFieldName(new String(primaryKeyInfo[t].getName()));
		        	  pkField.setFieldType(primaryKeyInfo[t].getTypeName());
		        	  pkFieldList.add(pkField);  		        	  
		          }
		          FieldProperty[] newPkFields=(FieldProperty[])pkFieldList.toArray(new FieldProperty[pkFieldList.size()]);
	        	  pKey.setPrimaryKey(newPkFields);	
	        	  classProp.setPrimaryKey(pKey);
		       }	        
               tableList.add(classProp);
 			 }
 			 // The result is assigned only after every table is converted, so any exception thrown
 			 // earlier leaves the method returning null.
 			 schema=new ClassProperty[tableList.size()];
 			 schema=(ClassProperty[])tableList.toArray(schema);
 		   }
 		 }catch(Exception e){
 			// Any failure while loading or converting is shown in the console and logged instead
 			// of being thrown.
 			MessageConsole.getInstance().logStackTrace(mainWindow,e.getStackTrace());
	    	logger.error("",e);
 		 }	 	 	 
         return schema;
    }	
	
	/*
	 * Imports the schema in the background and shows it in the main window.
	 */
	class ImportTask implements Runnable{
        
		Connection connection;
		
		public ImportTask(Connection connection){
			this.connection=connection;
		}
		/* (non-Javadoc)
		 * @see java.lang.Runnable#run()
		 */
		public void run(){
			try{
			  // Started before reading, because the metadata calls below can take a while.
			  mainWindow.getDownPanel().startProgressBar();
			  mainWindow.getDownPanel().updateUI();	
	          schema=readSchema(connection);
	          // Must follow readSchema: both link steps match key column names against the fields
	          // that readSchema built.
	          schema=linkForeignKeys(schema);
	          schema=linkPrimaryKeys(schema);
	          imported=true;
	          mainWindow.getDownPanel().stopProgressBar();
	          // The schema and vendor are stored even when readSchema returned null.
	          ProjectDataStore.getInstance().setSchema(schema);
	          ProjectDataStore.getInstance().setRdbmsVendor(rdbmsVendor);
              // invokeAndWait runs the tree rebuild on the event thread and blocks the worker
              // until it finishes; an exception there reaches the catch blocks below as
              // InvocationTargetException.
              SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
              JSplitPane pane=mainWindow.getSplitPane();
              TreeSplitPanelHolder.reset();
              pane.setTopComponent(TreeSplitPanelHolder.create());
              if(mainWindow.getSplitPane().getDividerLocation()==350)
                   mainWindow.getSplitPane().setDividerLocation(mainWindow.getSplitPane().getDividerLocation());
              else
       	         mainWindow.getSplitPane().setDividerLocation(350);                
                }
              });
	          // Stores back the same connection that startImport took from ConnectionManager.
	          ConnectionManager.getInstance().setConnection(connection);
	    	  // The completion message names the database product reported by the connection's
	    	  // metadata.
	    	  MessageConsole.getInstance().showMessage(mainWindow,new StringBuffer("001Completed importing schema from ").append(connection.getMetaData().getDatabaseProductName()).append("\n").toString());
	          mainWindow.getDownPanel().stopProgressBar();
	          mainWindow.getDownPanel().updateUI();
	          mainWindow.getSplitPane().setVisible(true);
			}catch(DAOGenException e){
				// A failure still marks the import as finished and stops the progress bar, so the
				// UI does not stay in its busy state.
				imported=true;
				mainWindow.getDownPanel().stopProgressBar();
				mainWindow.getDownPanel().updateUI();
		    	MessageConsole.getInstance().showMessage(mainWindow,e.getMessage());			  
		    	MessageConsole.getInstance().logStackTrace(mainWindow,e.getStackTrace());			  
		    	logger.error("",e);
			}
			catch(Exception e){
				imported=true;
				mainWindow.getDownPanel().stopProgressBar();
				mainWindow.getDownPanel().updateUI();
		    	MessageConsole.getInstance().showMessage(mainWindow,e.getMessage());			  				
		    	MessageConsole.getInstance().logStackTrace(mainWindow,e.getStackTrace());			  
		    	logger.error("",e);
			}	
	        finally{
				// Runs after success and after failure alike.
				AppStarter.update(mainWindow);
	        }
		}
		
	}
	
	
	/**
	 * Copies name, type and size from the metadata key column; the name is also kept as the old
	 * name.
	 */
	private void fillForeignKeyField(FieldProperty key, ForeignKeyInfo sKey){
        key.setDelete(false);
        key.setDesimalLength(sKey.getSize());
        key.setFieldName(sKey.getName());
        key.setOldFieldName(sKey.getName());
        key.setFieldType(sKey.getTypeName());		    	      
	}
	
    // Marks every field that is part of a foreign key of its class.
    public ClassProperty[] linkForeignKeys(ClassProperty[] metaData){
	   // A null array is returned unchanged. Names match case-insensitively, so key column
	   // "DEPT_ID" flags field "dept_id". The field objects are changed in place, and the same
	   // array comes back.
	   if(metaData!=null){
        
	    for(int i=0;i<metaData.length;i++){
	    	ForeignKey[] fks=metaData[i].getForeignKey();
	    	if(fks!=null){
	         for(int j=0;j<fks.length;j++){
	    		 FieldProperty[] flds=fks[j].getForeignKey();
	    		 if(flds!=null){
	    		  for(int k=0;k<flds.length;k++){
	    			 String fkFieldName=flds[k].getFieldName();	 
	    			 FieldProperty[] tabFields=metaData[i].getFields();
	    			 for(int l=0;l<tabFields.length;l++){
	    				 if(tabFields[l].getFieldName().equalsIgnoreCase(fkFieldName)){
	    					tabFields[l].setForeignkey(true);
	    				 }
	    			 }
 	    			 metaData[i].setFields(tabFields);
	    		  } 		 
	    	   }
             }        		
	    	}
	     }
	   }else
		   return metaData;
	   return metaData;
    }

    // Marks every field that is part of the primary key of its class.
    public ClassProperty[] linkPrimaryKeys(ClassProperty[] metaData){
    	// A null array is returned unchanged. Fields are flagged in place by case-insensitive name
    	// match against the PrimaryKey's fields, and classes with no PrimaryKey are skipped.
    	if(metaData!=null){
	 	for(int i=0;i<metaData.length;i++){
	    	PrimaryKey pks=metaData[i].getPrimaryKey();
	    	if(pks!=null){
	    	 FieldProperty[] fields=metaData[i].getFields();
    		 FieldProperty[] primaryKeyFields=pks.getPrimaryKey();
    		 if(primaryKeyFields!=null){
    		  for(int k=0;k<primaryKeyFields.length;k++){
                for(int l=0;l<fields.length;l++){
    			 if(fields[l].getFieldName().equalsIgnoreCase(primaryKeyFields[k].getFieldName()))
    				fields[l].setPrimaryKey(true);	
    			}
    		  }
    	     }	     
    	  }
        }// For all of the classes in the meta data.     	
    	}else
		   return metaData;
        return metaData;   	
    }   
}
