/*
 * Handles the main window's close request. It shuts down the database connection, closes the
 * project after a save prompt when there are unsaved changes, writes the JDBC driver connection
 * details, and ends the JVM with status 0. A failed connection close or a failed details write is
 * logged and does not stop the exit.
 */
package com.velvelor.ui;

import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.FileNotFoundException;
import java.sql.SQLException;

import com.velvelor.importer.ConnectionManager;

import pm.dao.gen.DAOMain;

import vo.dao.com.JDBCDriverConnectionDetailStore;
import vo.dao.com.ProjectDataStore;
import vo.dao.com.SaveStatus;
import vo.dao.com.log.AppLogger;

public class CloseWindowListener implements WindowListener {

	private DAOMain mainApp;
	private AppLogger logger = AppLogger.getLogger(getClass().getName());

	public CloseWindowListener(DAOMain app) {
		super();
		this.mainApp = app;
	}

	public void windowClosing(WindowEvent e) {
		try {
			// Runs first so the connection is released on both paths; an SQLException here is only
			// logged.
			ConnectionManager.getInstance().closeConnection();
		} catch (SQLException e1) {
			logger.error("",e1);
		}
		if(SaveStatus.isDirty()) {
				// Both branches save the driver details and call System.exit(0); this branch first
				// adds the prompt and the project close.
				new Note(mainApp,"Save changes to project", DAOMain.NEWFILE).setVisible(true);
				ProjectDataStore.getInstance().closeProject();
				try {
					JDBCDriverConnectionDetailStore.getInstance().saveJDBCDriverConnectionDetail();
				} catch (FileNotFoundException e1) {
					MessageConsole.getInstance().logStackTrace(mainApp,e1.getStackTrace());
					logger.error("",e1);
				}
				System.exit(0);
		}
		else {
			try {
				JDBCDriverConnectionDetailStore.getInstance().saveJDBCDriverConnectionDetail();
			} catch (FileNotFoundException e1) {
				MessageConsole.getInstance().logStackTrace(mainApp,e1.getStackTrace());
				logger.error("",e1);
			}   
			System.exit(0);
		}
	}

	public void windowActivated(WindowEvent arg0) {
	}

	public void windowClosed(WindowEvent arg0) {
	}

	public void windowDeactivated(WindowEvent arg0) {
	}

	public void windowDeiconified(WindowEvent arg0) {
	}

	public void windowIconified(WindowEvent arg0) {
	}

	public void windowOpened(WindowEvent e) {
	}

}
