/*
 * Builds the application's menu bar with File, Database, Generate and Help menus. Every item is
 * bound to an Action obtained from the DAOMain given to the constructor, so the item's text, icon
 * and enabled state follow that Action. The constructor only creates empty item objects;
 * createMenuBar then configures and arranges them. The getters hand out those same objects, so
 * other code can reach them after the bar is built. The exit, help and about items are locals and
 * cannot be retrieved.
 */
package com.velvelor.ui;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

import pm.dao.gen.DAOMain;

public class MenuBarBuilder {
    private DAOMain mainApp = null;
    private JMenuItem newProjectItem = null;
    private JMenuItem openProjectItem = null;
    private JMenuItem closeProjectItem = null;
    private JMenuItem saveProjectItem = null;
    private JMenuItem saveAsItem = null;
    private JMenuItem unusedItem = null;
    private JMenuItem connectItem = null;
    private JMenuItem importSchemaItem = null;
    private JMenuItem generateDaoItem = null;
    private JMenuItem generatePojoItem = null;
    private JMenuItem driverManagerItem = null;
    private JMenuItem extraItem = null;
    private JMenuItem aboutItem = null;
    private JMenuItem insertItem = new JMenuItem();
    private JMenuItem deleteItem = new JMenuItem();
    private JMenuItem commitItem = new JMenuItem();
    private JMenuItem rollbackItem = new JMenuItem();
    private JMenuItem updateItem = new JMenuItem();
    private JMenuItem browseItem = new JMenuItem();
    private JMenuItem refreshItem = new JMenuItem();
    /**
     * Static, so one Font is created when the class loads and is shared by every builder; it is
     * applied to the bar itself.
     */
    private static Font menuFont= FontFactory.createDefaultFont();
	
    /**
     * Keeps the application reference for createMenuBar; no Action is looked up until that method
     * runs.
     */
    public MenuBarBuilder(DAOMain mainApp) {
		super();
		this.mainApp = mainApp;
		newProjectItem = new JMenuItem();
		openProjectItem = new JMenuItem();
		closeProjectItem = new JMenuItem();
		saveProjectItem = new JMenuItem();
		saveAsItem = new JMenuItem();
		connectItem = new JMenuItem();
		importSchemaItem = new JMenuItem();
		generateDaoItem = new JMenuItem();
		generatePojoItem = new JMenuItem();
		driverManagerItem = new JMenuItem();
		extraItem = new JMenuItem();
		aboutItem = new JMenuItem();
	}

	/**
	 * Each call builds a new bar but reuses the same item objects. A Swing component sits in only
	 * one container, so a second call moves those items into the new bar.
	 */
	public JMenuBar createMenuBar() {
		JMenuBar mainMenuBar = new JMenuBar();
		mainMenuBar.setFont(menuFont);
		mainMenuBar.setBorder(null);
		JMenu fileMenu = new JMenu("File");
		fileMenu.setMnemonic('F');

		JMenu databaseMenu = new JMenu("Database");
		databaseMenu.setMnemonic('D');

		JMenu daoMenu = new JMenu("Generate");
		daoMenu.setMnemonic('G');

		JMenu helpMenu = new JMenu("Help");
		helpMenu.setMnemonic('H');
		
		mainMenuBar.add(fileMenu);
		mainMenuBar.add(databaseMenu);
		mainMenuBar.add(daoMenu);
		mainMenuBar.add(helpMenu);

		// setAction reconfigures the item from the Action and resets its mnemonic and accelerator
		// to whatever the Action holds. For that reason the mnemonic and accelerator are set after
		// it; in the other order they would be lost whenever the Action has none.
		newProjectItem.setAction(mainApp.getNewAction());
		newProjectItem.setMnemonic('N');
		newProjectItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_N, ActionEvent.CTRL_MASK));
		fileMenu.add(newProjectItem);
		fileMenu.addSeparator();
		
		openProjectItem.setAction(mainApp.getOpenAction());
		openProjectItem.setMnemonic('O');
		openProjectItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_O, ActionEvent.CTRL_MASK));
		fileMenu.add(openProjectItem);
		
		closeProjectItem.setAction(mainApp.getCloseAction());
		closeProjectItem.setMnemonic('C');
		closeProjectItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F4, ActionEvent.CTRL_MASK));
		fileMenu.add(closeProjectItem);
		fileMenu.addSeparator();
		
		saveProjectItem.setAction(mainApp.getSaveAction());
		saveProjectItem.setMnemonic('S');
		saveProjectItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S, ActionEvent.CTRL_MASK));
		fileMenu.add(saveProjectItem);
   
		saveAsItem.setAction(mainApp.getSaveAsAction());
		saveAsItem.setMnemonic('a');
		fileMenu.add(saveAsItem);

		fileMenu.addSeparator();
		// extraItem carries the tool-properties Action. Its mnemonic 'l' repeats the one on
		// aboutItem, which is allowed because the two sit in different menus.
		extraItem.setAction(mainApp.getManageToolPropertiesAction());
		extraItem.setMnemonic('l');
		fileMenu.add(extraItem);

		fileMenu.addSeparator();
		JMenuItem exitItem = new JMenuItem();
		exitItem.setAction(mainApp.getExitAction());
		exitItem.setMnemonic('x');
		fileMenu.add(exitItem);

		driverManagerItem.setAction(mainApp.getDriverManagerAction());
		driverManagerItem.setMnemonic('m');
		databaseMenu.add(driverManagerItem);

		connectItem.setAction(mainApp.getConnectDBAction());
		connectItem.setMnemonic('c');		
		databaseMenu.add(connectItem);
		
		importSchemaItem.setAction(mainApp.getImportSchemaAction());
		importSchemaItem.setMnemonic('i');		 
		databaseMenu.add(importSchemaItem);

		generateDaoItem.setAction(mainApp.getDaoGenAction());
		generateDaoItem.setMnemonic('d');		
		daoMenu.add(generateDaoItem);	

		generatePojoItem.setAction(mainApp.getPojoGenAction());
		generatePojoItem.setMnemonic('p');		
		daoMenu.add(generatePojoItem);	
	
		JMenuItem helpItem = new JMenuItem();
		// The help and about Actions are looked up by name from DAOMain rather than through
		// dedicated getters; F1 with no modifier triggers help.
		helpItem.setAction(mainApp.getAction("help"));
		helpItem.setMnemonic('H');
		helpItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0));
		helpMenu.add(helpItem);
		
		helpMenu.addSeparator();
		JMenuItem aboutHelpItem = new JMenuItem();
		aboutHelpItem.setAction(mainApp.getAction("about"));
		aboutHelpItem.setMnemonic('A');
		helpMenu.add(aboutHelpItem);
		
		// The aboutItem field is bound to the licence Action, while the about Action goes to the
		// local aboutHelpItem above.
		aboutItem.setAction(mainApp.getLicenceAction());
		aboutItem.setMnemonic('l');
		helpMenu.add(aboutItem);			
		
		return mainMenuBar;
	}

	public JMenuItem getCloseProjectItem() {
		return closeProjectItem;
	}

	/**
	 * Replacing an item after createMenuBar leaves the old item in the menu. A replacement is
	 * configured and shown only if it is set before createMenuBar runs.
	 */
	public void setCloseProjectItem(JMenuItem closeProjectItem) {
		this.closeProjectItem = closeProjectItem;
	}

	public JMenuItem getUnusedItem() {
		return unusedItem;
	}

	public void setUnusedItem(JMenuItem unusedItem) {
		this.unusedItem = unusedItem;
	}

	public JMenuItem getNewProjectItem() {
		return newProjectItem;
	}

	public void setNewProjectItem(JMenuItem newProjectItem) {
		this.newProjectItem = newProjectItem;
	}

	public JMenuItem getOpenProjectItem() {
		return openProjectItem;
	}

	public void setOpenProjectItem(JMenuItem openProjectItem) {
		this.openProjectItem = openProjectItem;
	}

	public JMenuItem getSaveProjectItem() {
		return saveProjectItem;
	}

	public void setSaveProjectItem(JMenuItem saveProjectItem) {
		this.saveProjectItem = saveProjectItem;
	}

	public JMenuItem getConnectItem() {
		return connectItem;
	}

	public void setConnectItem(JMenuItem connectItem) {
		this.connectItem = connectItem;
	}

	public JMenuItem getDriverManagerItem() {
		return driverManagerItem;
	}

	public void setDriverManagerItem(JMenuItem driverManagerItem) {
		this.driverManagerItem = driverManagerItem;
	}

	public JMenuItem getGenerateDaoItem() {
		return generateDaoItem;
	}

	public void setGenerateDaoItem(JMenuItem generateDaoItem) {
		this.generateDaoItem = generateDaoItem;
	}

	public JMenuItem getImportSchemaItem() {
		return importSchemaItem;
	}

	public void setImportSchemaItem(JMenuItem importSchemaItem) {
		this.importSchemaItem = importSchemaItem;
	}

	public JMenuItem getSaveAsItem() {
		return saveAsItem;
	}

	public void setSaveAsItem(JMenuItem saveAsItem) {
		this.saveAsItem = saveAsItem;
	}

	public JMenuItem getGeneratePojoItem() {
		return generatePojoItem;
	}

	public void setGeneratePojoItem(JMenuItem generatePojoItem) {
		this.generatePojoItem = generatePojoItem;
	}

	public JMenuItem getInsertItem() {
		return insertItem;
	}

	public JMenuItem getDeleteItem() {
		return deleteItem;
	}

	public JMenuItem getCommitItem() {
		return commitItem;
	}

	public JMenuItem getRollbackItem() {
		return rollbackItem;
	}

	public JMenuItem getUpdateItem() {
		return updateItem;
	}

	public JMenuItem getBrowseItem() {
		return browseItem;
	}

	public JMenuItem getRefreshItem() {
		return refreshItem;
	}

}
