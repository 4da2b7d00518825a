/*
 * Opens a saved project file and rebuilds the main window around it. chooseProjectFile returns a
 * path from a file chooser filtered on the PROJECT extension, or null when the chooser is
 * cancelled. actionPerformed then loads the project into the shared ProjectDataStore, puts the
 * project name in the title, installs a fresh tree panel as the split pane's top component, and
 * reports success through AppStarter. Any failure is shown in the message console and logged, and
 * AppStarter is told the load failed.
 */
package com.velvelor.action;

import com.velvelor.ui.AppStarter;
import com.velvelor.ui.ExtensionFileFilter;
import com.velvelor.ui.ImageIcons;
import com.velvelor.ui.MessageConsole;
import com.velvelor.ui.TreeSplitPanelHolder;

import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JPanel;

import pm.dao.gen.DAOMain;

import vo.dao.com.ProjectDataStore;
import vo.dao.com.log.AppLogger;

/**
 *Open Project Menu item Callback Class 
 */
public class OpenAction extends AbstractAction {
	
	/**
	 * Null when the action is built through the text-and-icon constructor.
	 */
	private DAOMain daoMainUI;
	private AppLogger loger = AppLogger.getLogger(getClass().getName());
	
	public OpenAction(String text , ImageIcon icon)
	{
		super(text,icon);
	}
	
	/**
	 * Constructs OpenAction 
	 * @param daoMainUI DAOMain Frame to which open action is performed.
	 */
	public OpenAction(DAOMain daoMainUI)
	{
		super("Open Project", ImageIcons.folderIcon);
		this.daoMainUI = daoMainUI;
	}
	
	/**
	 * ActionListener to the Open Project option.
	 */
	public void actionPerformed(ActionEvent evt) {
		String fName = chooseProjectFile();
		if(fName!= null){
			try {
				// The project must be loaded before the title is set, since the name is read back
				// from ProjectDataStore.
				ProjectDataStore.getInstance().openProject(fName);
				daoMainUI.setTitle("DAO-Generator " + ProjectDataStore.getInstance().getProjectDetails().getProjectName());
				daoMainUI.getSplitPane().setAutoscrolls(true);
				TreeSplitPanelHolder treeSplitPanelHolder = TreeSplitPanelHolder.getInstance();
				JPanel treeInputSplitPanel = TreeSplitPanelHolder.create();
				daoMainUI.getSplitPane().setTopComponent(treeInputSplitPanel);
				treeSplitPanelHolder.getPanel().setVisible(true);
				// Puts the divider 350 pixels from the top, giving the tree panel that height.
				daoMainUI.getSplitPane().setDividerLocation(350);
				AppStarter.showProjectLoaded(daoMainUI);
			}
			catch (Exception ex) {
				MessageConsole.getInstance().logStackTrace(daoMainUI, ex.getStackTrace());
				MessageConsole.getInstance().showMessage(daoMainUI,ex.getMessage());
				AppStarter.showProjectLoadFailed(daoMainUI);
				loger.error("",ex);
			}
		}
		else return;
	}

	/**
	 * This method returns the path of the project file selected in a JFileChooser.
	 * @return path of the selected file, or null if the dialog was cancelled.
	 */
	public String chooseProjectFile()    {
		JFileChooser    chooser = new JFileChooser();
		String pathName = null;
		if (chooser == null) {
			chooser = new JFileChooser();
			chooser.addChoosableFileFilter(new ExtensionFileFilter("PROJECT"));
		}
		chooser.addChoosableFileFilter(new ExtensionFileFilter("PROJECT"));
		int            retval    = chooser.showDialog(this.daoMainUI, "Open Project");
		File           result    = chooser.getSelectedFile();
		// Only an approved choice sets the path; a cancel, or any other return value, leaves it
		// null.
		if (retval == JFileChooser.APPROVE_OPTION) {
			pathName = chooser.getSelectedFile().getPath();
			}
		else if (retval == JFileChooser.CANCEL_OPTION) {
			return null;
			}
		if (result == null)     {
			return null;
			}
		return pathName;
		}
}
