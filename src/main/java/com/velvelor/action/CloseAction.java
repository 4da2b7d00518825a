/*
 * Closes the open project and returns the main window to its empty state. It first checks the
 * shared SaveStatus flag and, when it is set, shows a save prompt before closing. It then closes
 * the project in ProjectDataStore, drops any live database connection, and resets the layout, the
 * title and the window. Any exception is reported to the message console and the log, and the
 * window is put back with restoreMainWindow.
 */
package com.velvelor.action;

import com.velvelor.importer.ConnectionManager;
import com.velvelor.ui.AppStarter;
import com.velvelor.ui.ImageIcons;
import com.velvelor.ui.InputPanelLeft;
import com.velvelor.ui.MessageConsole;
import com.velvelor.ui.Note;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;

import pm.dao.gen.DAOMain;

import vo.dao.com.ProjectDataStore;
import vo.dao.com.SaveStatus;
import vo.dao.com.log.AppLogger;

/**
 * Close Project menu item Class.
 */
public class CloseAction extends AbstractAction{
	
	/**
	 * Set only by the DAOMain constructor; the text-and-icon constructor leaves it null.
	 */
	private DAOMain velveLorMain;
	private AppLogger loger = AppLogger.getLogger(getClass().getName());
	
	public CloseAction(String text , ImageIcon icon)
	{
		super(text,icon);
	}
	
	/**
	 * Constructs a Close Project Action.
	 * @param velveLorMain the DAOMain From which  Close Project  Action is to be performed.
	 */
	public CloseAction(final DAOMain velveLorMain)
	{
		super("Close Project", ImageIcons.deleteIcon);
		this.velveLorMain = velveLorMain;
	}
	
	/**
	 * ActionListener to the Closed Project option.
	 */
	public void actionPerformed(ActionEvent e) {
		try {
				SaveStatus saveStatus = SaveStatus.getInstance();
				if(saveStatus.isDirty())
				{
					new Note(DAOMain.getInstance(),"Save changes to project?",DAOMain.NEWFILE).setVisible(true);
					ProjectDataStore.getInstance().closeProject();
				}
				ProjectDataStore.getInstance().closeProject();
				ConnectionManager connectionManager = ConnectionManager.getInstance();
				// Closing the connection and clearing the lower panel and left input panel happen
				// only when a connection is open.
				if(connectionManager.isConnected())
				{
					connectionManager.closeConnection();
					velveLorMain.getDownPanel().clear();
					if(InputPanelLeft.getInstance()!=null)
						InputPanelLeft.getInstance().setDisconnectedState();	
				}
				velveLorMain.resetLayout();
				velveLorMain.setTitle("DAO-Generator ");
				AppStarter.resetMainWindow(velveLorMain);
			}
			catch (Exception ex) {
				MessageConsole.getInstance().logStackTrace(velveLorMain,ex.getStackTrace());
				AppStarter.restoreMainWindow(velveLorMain);
				loger.error("",ex);
			}
	}
}
