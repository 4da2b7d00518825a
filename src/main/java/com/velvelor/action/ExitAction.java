/*
 * Shuts down the application from the Exit menu item. When SaveStatus reports unsaved changes, it
 * shows the save prompt, closes the project and closes any open connection. On every path it then
 * writes the JDBC driver connection details, closes the connection if one is still open, and ends
 * the JVM with status 0.
 */
package com.velvelor.action;

import com.velvelor.importer.ConnectionManager;
import com.velvelor.ui.ImageIcons;
import com.velvelor.ui.MessageConsole;
import com.velvelor.ui.Note;

import java.awt.event.ActionEvent;
import java.io.FileNotFoundException;
import java.sql.SQLException;

import javax.swing.AbstractAction;

import pm.dao.gen.DAOMain;

import vo.dao.com.JDBCDriverConnectionDetailStore;
import vo.dao.com.ProjectDataStore;
import vo.dao.com.SaveStatus;
import vo.dao.com.log.AppLogger;

/**
 * Exit menu item Callback Class.
 */

public class ExitAction extends AbstractAction {
 private DAOMain frame;
 private AppLogger loger = AppLogger.getLogger(getClass().getName());
 
  /**
   * Constructs a ExitAction Action.
   * @param Frame the DAOMain from which the Exit Action is to be performed.
   */
  public ExitAction(DAOMain Frame) {
    super("Exit",ImageIcons.exitIcon);
    frame=Frame;
  }

  /**
    * ActionListener to exit option .
    */
  public void actionPerformed(ActionEvent e) {
  
    SaveStatus saveStatus = SaveStatus.getInstance();
   	if(saveStatus.isDirty())
   	{
   	   new Note(frame,"Save changes to project?",DAOMain.NEWFILE).setVisible(true);
       ProjectDataStore.getInstance().closeProject();
       ConnectionManager connectionManager = ConnectionManager.getInstance();
	   if(connectionManager.isConnected())
	   {
		try {
			connectionManager.closeConnection();
		} catch (SQLException ex) {
			loger.error("",ex);
		}
	   }
  	}
  	// A FileNotFoundException while writing the driver details is reported, but it does not stop
  	// the exit.
  	try {
		 JDBCDriverConnectionDetailStore.getInstance().saveJDBCDriverConnectionDetail();
	} catch (FileNotFoundException ex1) {
			MessageConsole.getInstance().logStackTrace(frame,ex1.getStackTrace());
			loger.error("",ex1);
	}
	
  	ConnectionManager connectionManager = ConnectionManager.getInstance();
  	  
  	if(connectionManager.isConnected())
  	{
   			try {
   					connectionManager.closeConnection();
   			} catch (SQLException ex) {
   					loger.error("",ex);
   			}
  	}
  	
  	// Reached once the steps above complete; their SQL and file errors are caught, so they do not
  	// prevent termination.
  	System.exit(0);

    		
  }

 }
