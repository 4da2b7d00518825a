/*
 * Switches the main window's menu items and toolbar buttons between modes. Each static method
 * takes the DAOMain and sets the enabled flag, and for some menu items the focusable flag. The
 * methods hold no state and set only the items they name, so anything a method leaves out keeps
 * what the last call set, and the final state depends on the order of calls. Every method that
 * enables an editing action also disables Open and Refresh, and every method that enables Open
 * turns off Insert, Delete, Save, Commit and Rollback. dm must be non-null with its menu and
 * toolbar built, since every line goes through them.
 */
package com.velvelor.ui;

import com.velvelor.importer.ConnectionManager;

import javax.swing.Action;
import javax.swing.SwingUtilities;

import pm.dao.gen.DAOMain;

import vo.dao.com.ProjectDataStore;

/** Enables and disables the menu items and toolbar buttons for the application modes */
public class AppStarter {

	/**
	 * Enables DAOMain's shared actions, which their menu items, toolbar buttons and shortcuts
	 * follow: New, Open, Driver Manager, Help, About, License and Exit always; Close, Save,
	 * Save As and Connect with a project; Import with a connection; Generate DAO and Generate
	 * POJO with a schema. It runs on the event thread, as callers may be worker threads.
	 */
	public static void update(final DAOMain dm) {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				boolean project = ProjectDataStore.getInstance().getProjectDetails() != null;
				boolean schema = ProjectDataStore.getInstance().getSchema() != null;
				enable(true, new Action[] {dm.getNewAction(), dm.getOpenAction(), dm.getDriverManagerAction(),
						dm.getHelpTopicAction(), dm.getAboutAction(), dm.getLicenceAction(), dm.getExitAction()});
				enable(project, new Action[] {dm.getCloseAction(), dm.getSaveAction(), dm.getSaveAsAction(), dm.getConnectDBAction()});
				enable(ConnectionManager.getInstance().isConnected(), new Action[] {dm.getImportSchemaAction()});
				enable(schema, new Action[] {dm.getDaoGenAction(), dm.getPojoGenAction()});
			}
		});
	}

	private static void enable(boolean enabled, Action[] actions) {
		for (int i = 0; i < actions.length; i++) {
			actions[i].setEnabled(enabled);
		}
	}

	/** The window has just opened: no project yet */
	public static void start(DAOMain dm) {
		update(dm);
	}

	/** A new project was created */
	public static void launch(DAOMain dm) {
		update(dm);
	}

	public static void showProjectLoaded(DAOMain dm) {
		update(dm);
	}

	/** The project that was open before stays */
	public static void showProjectLoadFailed(DAOMain dm) {
		update(dm);
	}

	/** The project was closed */
	public static void resetMainWindow(DAOMain dm) {
		update(dm);
	}

	/** Closing the project failed */
	public static void restoreMainWindow(DAOMain dm) {
		update(dm);
	}

	public static void onConnecting(DAOMain dm) {
		update(dm);
	}

	public static void onConnected(DAOMain dm) {
		update(dm);
	}

	public static void onConnectionFailed(DAOMain dm) {
		update(dm);
	}

	public static void onConnectionError(DAOMain dm) {
		update(dm);
	}

	public static void onDisconnected(DAOMain dm) {
		update(dm);
	}

	/**
	 * Locks Import and Generate while an import runs; update unlocks them when it ends. Without a
	 * connection no import starts, so nothing is locked.
	 */
	public static void prepareImport(final DAOMain dm) {
		if (ConnectionManager.getInstance().isConnected()) {
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					enable(false, new Action[] {dm.getImportSchemaAction(), dm.getDaoGenAction(), dm.getPojoGenAction()});
				}
			});
		}
	}

	/**
	 * To Disable the row menu items and toolbar buttons
	 * @param dm DAOMain 
	 */
	public static void disableAllActions(DAOMain dm) {
		// Open and Refresh are not touched here, so they stay as the previous mode left them; the
		// listed menu items also lose focusability.
		dm.getAppMenu().getSaveProjectItem().setFocusable(false);
		dm.getAppMenu().getSaveProjectItem().setEnabled(false);
		dm.getAppMenu().getInsertItem().setEnabled(false);
		dm.getAppMenu().getInsertItem().setFocusable(false);
		dm.getAppMenu().getDeleteItem().setEnabled(false);
		dm.getAppMenu().getDeleteItem().setFocusable(false);
		dm.getAppMenu().getCommitItem().setEnabled(false);
		dm.getAppMenu().getCommitItem().setFocusable(false);
		dm.getAppMenu().getRollbackItem().setEnabled(false);
		dm.getAppMenu().getRollbackItem().setFocusable(false);
		dm.getAppMenu().getUpdateItem().setEnabled(false);
		dm.getAppMenu().getUpdateItem().setFocusable(false);
		dm.getAppMenu().getBrowseItem().setEnabled(false);
		dm.getAppMenu().getBrowseItem().setFocusable(false);

		// The toolbar Open button is likewise left as it was.
		dm.getToolBar().getInsertButton().setEnabled(false);
		dm.getToolBar().getDeleteButton().setEnabled(false);
		dm.getToolBar().getSaveButton().setEnabled(false);
		dm.getToolBar().getCommitButton().setEnabled(false);
		dm.getToolBar().getUpdateButton().setEnabled(false);
		dm.getToolBar().getRollbackButton().setEnabled(false);
	}
	/**
	 * Enables in TableMode
	 * @param dm DAOMain  
	 */
	public static void enableTableMode(DAOMain dm) {
		// In table mode only Open, Refresh and the toolbar Open button are enabled.
		dm.getAppMenu().getOpenProjectItem().setEnabled(true);
		dm.getAppMenu().getRefreshItem().setEnabled(true);
		// Insert, Delete and Save keep their focusable flag, while Commit, Rollback, Update and
		// Browse are also made unfocusable.
		dm.getAppMenu().getInsertItem().setEnabled(false);
		dm.getAppMenu().getDeleteItem().setEnabled(false);
		dm.getAppMenu().getSaveProjectItem().setEnabled(false);
		dm.getAppMenu().getCommitItem().setEnabled(false);
		dm.getAppMenu().getCommitItem().setFocusable(false);
		dm.getAppMenu().getRollbackItem().setEnabled(false);
		dm.getAppMenu().getRollbackItem().setFocusable(false);
		dm.getAppMenu().getUpdateItem().setEnabled(false);
		dm.getAppMenu().getUpdateItem().setFocusable(false);
		dm.getAppMenu().getBrowseItem().setEnabled(false);
		dm.getAppMenu().getBrowseItem().setFocusable(false);

		dm.getToolBar().getOpenButton().setEnabled(true);

		dm.getToolBar().getInsertButton().setEnabled(false);
		dm.getToolBar().getDeleteButton().setEnabled(false);
		dm.getToolBar().getSaveButton().setEnabled(false);
		dm.getToolBar().getCommitButton().setEnabled(false);
		dm.getToolBar().getUpdateButton().setEnabled(false);
		dm.getToolBar().getRollbackButton().setEnabled(false);
	}
	
	
	
	
	/**
	 * Enable The Column Mode
	 * @param dm DAOMain 
	 */
	public static void enableColumnMode(DAOMain dm) {
		
		// Column mode is the reverse of table mode: Open and Refresh are off, and every editing
		// item and button is on.
		dm.getAppMenu().getOpenProjectItem().setEnabled(false);
		dm.getAppMenu().getRefreshItem().setEnabled(false);
		
		dm.getAppMenu().getInsertItem().setEnabled(true);
		dm.getAppMenu().getDeleteItem().setEnabled(true);
		dm.getAppMenu().getSaveProjectItem().setEnabled(true);
		dm.getAppMenu().getCommitItem().setEnabled(true);
		// Focusability is restored only for Commit, Rollback, Update and Browse. Insert, Delete
		// and Save keep their flag, so after disableAllActions they are enabled but still
		// unfocusable.
		dm.getAppMenu().getCommitItem().setFocusable(true);
		dm.getAppMenu().getRollbackItem().setEnabled(true);
		dm.getAppMenu().getRollbackItem().setFocusable(true);
		dm.getAppMenu().getUpdateItem().setEnabled(true);
		dm.getAppMenu().getUpdateItem().setFocusable(true);
		dm.getAppMenu().getBrowseItem().setEnabled(true);
		dm.getAppMenu().getBrowseItem().setFocusable(true);

		
		dm.getToolBar().getOpenButton().setEnabled(false);
		
		dm.getToolBar().getInsertButton().setEnabled(true);
		dm.getToolBar().getDeleteButton().setEnabled(true);
		dm.getToolBar().getSaveButton().setEnabled(true);
		dm.getToolBar().getCommitButton().setEnabled(true);
		dm.getToolBar().getUpdateButton().setEnabled(true);
		dm.getToolBar().getRollbackButton().setEnabled(true);

	}

	/**
	 * Disables all menu items and toolbar buttons
	 * @param dm DAOMain 
	 */
	public static void disableEditing(DAOMain dm) {
		// Leaves every menu item and toolbar button disabled, the same end state as
		// disableAllButtons. Unlike disableAllActions it also turns off Open and Refresh, and only
		// Save loses focusability.
		dm.getAppMenu().getOpenProjectItem().setEnabled(false);
		dm.getAppMenu().getRefreshItem().setEnabled(false);
		dm.getAppMenu().getInsertItem().setEnabled(false);
		dm.getAppMenu().getDeleteItem().setEnabled(false);
		dm.getAppMenu().getSaveProjectItem().setFocusable(false);
		dm.getAppMenu().getSaveProjectItem().setEnabled(false);
		dm.getAppMenu().getBrowseItem().setEnabled(false);
		dm.getAppMenu().getUpdateItem().setEnabled(false);
		dm.getAppMenu().getCommitItem().setEnabled(false);
		dm.getAppMenu().getRollbackItem().setEnabled(false);
		
		dm.getToolBar().getOpenButton().setEnabled(false);
		dm.getToolBar().getInsertButton().setEnabled(false);
		dm.getToolBar().getDeleteButton().setEnabled(false);
		dm.getToolBar().getSaveButton().setEnabled(false);
		dm.getToolBar().getCommitButton().setEnabled(false);
		dm.getToolBar().getUpdateButton().setEnabled(false);
		dm.getToolBar().getRollbackButton().setEnabled(false);

	}
	/**
	 * Enables in Delete Mode
	 * @param dm DAOMain 
	 */
	public static void enableDeleteMode(DAOMain dm) {
		// Delete mode enables everything except Open and Refresh, Update included; the result
		// matches enableFullAccess.
		dm.getAppMenu().getOpenProjectItem().setEnabled(false);
		dm.getAppMenu().getRefreshItem().setEnabled(false);
		dm.getAppMenu().getInsertItem().setEnabled(true);
		dm.getAppMenu().getDeleteItem().setEnabled(true);
		// Save is the only item whose focusability is restored here; the others keep their flag.
		dm.getAppMenu().getSaveProjectItem().setFocusable(true);
		dm.getAppMenu().getSaveProjectItem().setEnabled(true);
		dm.getAppMenu().getBrowseItem().setEnabled(true);
		dm.getAppMenu().getUpdateItem().setEnabled(true);
		dm.getAppMenu().getCommitItem().setEnabled(true);
		dm.getAppMenu().getRollbackItem().setEnabled(true);

		dm.getToolBar().getOpenButton().setEnabled(false);
		dm.getToolBar().getInsertButton().setEnabled(true);
		dm.getToolBar().getDeleteButton().setEnabled(true);
		dm.getToolBar().getSaveButton().setEnabled(true);
		dm.getToolBar().getCommitButton().setEnabled(true);
		dm.getToolBar().getUpdateButton().setEnabled(true);
		dm.getToolBar().getRollbackButton().setEnabled(true);

	}
	/**
	 * Enables in Browse Mode
	 * @param dm DAOMain 
	 */
	public static void enableBrowseMode(DAOMain dm) {
		// Browse mode never touches the Update menu item or Update button, so they keep the
		// previous mode's state; otherwise it sets the same items as enableInsertMode.
		dm.getAppMenu().getOpenProjectItem().setEnabled(false);
		dm.getAppMenu().getRefreshItem().setEnabled(false);
		dm.getAppMenu().getInsertItem().setEnabled(true);
		dm.getAppMenu().getDeleteItem().setEnabled(true);
		// Insert, Delete, Save, Commit, Rollback and Browse are made focusable again, undoing the
		// focus changes from disableAllActions or read-only mode for those items.
		dm.getAppMenu().getInsertItem().setFocusable(true);
		dm.getAppMenu().getDeleteItem().setFocusable(true);
		dm.getAppMenu().getSaveProjectItem().setFocusable(true);
		dm.getAppMenu().getSaveProjectItem().setEnabled(true);
		dm.getAppMenu().getCommitItem().setEnabled(true);
		dm.getAppMenu().getCommitItem().setFocusable(true);
		dm.getAppMenu().getRollbackItem().setEnabled(true);
		dm.getAppMenu().getRollbackItem().setFocusable(true);
		dm.getAppMenu().getBrowseItem().setEnabled(true);
		dm.getAppMenu().getBrowseItem().setFocusable(true);

		dm.getToolBar().getOpenButton().setEnabled(false);
		dm.getToolBar().getInsertButton().setEnabled(true);
		dm.getToolBar().getDeleteButton().setEnabled(true);
		dm.getToolBar().getSaveButton().setEnabled(true);
		dm.getToolBar().getCommitButton().setEnabled(true);
		dm.getToolBar().getRollbackButton().setEnabled(true);

	}

	/**
	 * Enables in Insert Mode
	 * @param dm DAOMain 
	 */
	public static void enableInsertMode(DAOMain dm) {
		// Insert mode sets exactly the same items as enableBrowseMode, with Update again left
		// untouched.
		dm.getAppMenu().getOpenProjectItem().setEnabled(false);
		dm.getAppMenu().getRefreshItem().setEnabled(false);
		dm.getAppMenu().getInsertItem().setEnabled(true);
		dm.getAppMenu().getInsertItem().setFocusable(true);
		dm.getAppMenu().getDeleteItem().setEnabled(true);
		dm.getAppMenu().getDeleteItem().setFocusable(true);
		dm.getAppMenu().getSaveProjectItem().setFocusable(true);
		dm.getAppMenu().getSaveProjectItem().setEnabled(true);
		dm.getAppMenu().getCommitItem().setEnabled(true);
		dm.getAppMenu().getCommitItem().setFocusable(true);
		dm.getAppMenu().getRollbackItem().setEnabled(true);
		dm.getAppMenu().getRollbackItem().setFocusable(true);
		dm.getAppMenu().getBrowseItem().setEnabled(true);
		dm.getAppMenu().getBrowseItem().setFocusable(true);

		dm.getToolBar().getOpenButton().setEnabled(false);
		dm.getToolBar().getInsertButton().setEnabled(true);
		dm.getToolBar().getDeleteButton().setEnabled(true);
		dm.getToolBar().getSaveButton().setEnabled(true);
		dm.getToolBar().getCommitButton().setEnabled(true);
		dm.getToolBar().getRollbackButton().setEnabled(true);

	}
	/**
	 * Enables in Read Only Mode
	 * @param dm DAOMain 
	 */
	public static void enableReadOnlyMode(DAOMain dm) {
		// Read-only mode enables only Open and Refresh, and disables and unfocuses the other
		// listed items, Update included.
		dm.getAppMenu().getOpenProjectItem().setEnabled(true);
		dm.getAppMenu().getRefreshItem().setEnabled(true);
		dm.getAppMenu().getInsertItem().setEnabled(false);
		dm.getAppMenu().getInsertItem().setFocusable(false);
		dm.getAppMenu().getDeleteItem().setEnabled(false);
		dm.getAppMenu().getDeleteItem().setFocusable(false);
		dm.getAppMenu().getSaveProjectItem().setFocusable(false);
		dm.getAppMenu().getSaveProjectItem().setEnabled(false);
		dm.getAppMenu().getCommitItem().setEnabled(false);
		dm.getAppMenu().getCommitItem().setFocusable(false);
		dm.getAppMenu().getRollbackItem().setEnabled(false);
		dm.getAppMenu().getRollbackItem().setFocusable(false);
		dm.getAppMenu().getBrowseItem().setEnabled(false);
		dm.getAppMenu().getBrowseItem().setFocusable(false);
		dm.getAppMenu().getUpdateItem().setEnabled(false);
		dm.getAppMenu().getUpdateItem().setFocusable(false);

		dm.getToolBar().getOpenButton().setEnabled(true);
		dm.getToolBar().getUpdateButton().setEnabled(false);
		dm.getToolBar().getInsertButton().setEnabled(false);
		dm.getToolBar().getDeleteButton().setEnabled(false);
		dm.getToolBar().getSaveButton().setEnabled(false);
		dm.getToolBar().getCommitButton().setEnabled(false);
		dm.getToolBar().getRollbackButton().setEnabled(false);

	}
	
	
	/**
	 * Enables in Update Mode
	 * @param dm DAOMain 
	 */
	public static void enableUpdateMode(DAOMain dm) {
		// Update mode enables everything except Open, Refresh and Update itself, on the menu and
		// the toolbar alike; enableSaveMode and enableCommitMode set the same state.
		dm.getAppMenu().getOpenProjectItem().setEnabled(false);
		dm.getAppMenu().getRefreshItem().setEnabled(false);
		dm.getAppMenu().getInsertItem().setEnabled(true);
		dm.getAppMenu().getDeleteItem().setEnabled(true);
		dm.getAppMenu().getSaveProjectItem().setFocusable(true);
		dm.getAppMenu().getSaveProjectItem().setEnabled(true);
		dm.getAppMenu().getBrowseItem().setEnabled(true);
		// Switching Update off while the other editing items stay on is the only difference from
		// enableFullAccess.
		dm.getAppMenu().getUpdateItem().setEnabled(false);
		dm.getAppMenu().getCommitItem().setEnabled(true);
		dm.getAppMenu().getRollbackItem().setEnabled(true);

		dm.getToolBar().getOpenButton().setEnabled(false);
		dm.getToolBar().getInsertButton().setEnabled(true);
		dm.getToolBar().getDeleteButton().setEnabled(true);
		dm.getToolBar().getSaveButton().setEnabled(true);
		dm.getToolBar().getCommitButton().setEnabled(true);
		dm.getToolBar().getUpdateButton().setEnabled(false);
		dm.getToolBar().getRollbackButton().setEnabled(true);
	}
	/**
	 * Enables in Full Mode
	 * @param dm DAOMain 
	 */
	public static void enableFullAccess(DAOMain dm) {
		// Full access enables every editing item and button, Update included, with Open and
		// Refresh off.
		dm.getAppMenu().getOpenProjectItem().setEnabled(false);
		dm.getAppMenu().getRefreshItem().setEnabled(false);
		dm.getAppMenu().getInsertItem().setEnabled(true);
		dm.getAppMenu().getDeleteItem().setEnabled(true);
		dm.getAppMenu().getSaveProjectItem().setFocusable(true);
		dm.getAppMenu().getSaveProjectItem().setEnabled(true);
		dm.getAppMenu().getBrowseItem().setEnabled(true);
		dm.getAppMenu().getUpdateItem().setEnabled(true);
		dm.getAppMenu().getCommitItem().setEnabled(true);
		dm.getAppMenu().getRollbackItem().setEnabled(true);

		dm.getToolBar().getOpenButton().setEnabled(false);
		dm.getToolBar().getInsertButton().setEnabled(true);
		dm.getToolBar().getDeleteButton().setEnabled(true);
		dm.getToolBar().getSaveButton().setEnabled(true);
		dm.getToolBar().getCommitButton().setEnabled(true);
		dm.getToolBar().getUpdateButton().setEnabled(true);
		dm.getToolBar().getRollbackButton().setEnabled(true);
	}

	/**
	 * Enables in Save Mode
	 * @param dm DAOMain 
	 */
	public static void enableSaveMode(DAOMain dm){
		// Same settings as enableUpdateMode: all editing actions on except Update.
		dm.getAppMenu().getOpenProjectItem().setEnabled(false);
		dm.getAppMenu().getRefreshItem().setEnabled(false);
		dm.getAppMenu().getInsertItem().setEnabled(true);
		dm.getAppMenu().getDeleteItem().setEnabled(true);
		dm.getAppMenu().getSaveProjectItem().setFocusable(true);
		dm.getAppMenu().getSaveProjectItem().setEnabled(true);
		dm.getAppMenu().getBrowseItem().setEnabled(true);
		dm.getAppMenu().getUpdateItem().setEnabled(false);
		dm.getAppMenu().getCommitItem().setEnabled(true);
		dm.getAppMenu().getRollbackItem().setEnabled(true);

		dm.getToolBar().getOpenButton().setEnabled(false);
		dm.getToolBar().getInsertButton().setEnabled(true);
		dm.getToolBar().getDeleteButton().setEnabled(true);
		dm.getToolBar().getSaveButton().setEnabled(true);
		dm.getToolBar().getCommitButton().setEnabled(true);
		dm.getToolBar().getUpdateButton().setEnabled(false);
		dm.getToolBar().getRollbackButton().setEnabled(true);
	}
	
	

	/**
	 * Enables in Commit Mode
	 * @param dm DAOMain 
	 */
	public static void enableCommitMode(DAOMain dm) {
		// Same settings as enableUpdateMode and enableSaveMode.
		dm.getAppMenu().getOpenProjectItem().setEnabled(false);
		dm.getAppMenu().getRefreshItem().setEnabled(false);
		
		dm.getAppMenu().getInsertItem().setEnabled(true);
		dm.getAppMenu().getDeleteItem().setEnabled(true);
		dm.getAppMenu().getSaveProjectItem().setFocusable(true);
		dm.getAppMenu().getSaveProjectItem().setEnabled(true);
		dm.getAppMenu().getBrowseItem().setEnabled(true);
		dm.getAppMenu().getUpdateItem().setEnabled(false);
		dm.getAppMenu().getCommitItem().setEnabled(true);
		dm.getAppMenu().getRollbackItem().setEnabled(true);

		dm.getToolBar().getOpenButton().setEnabled(false);
		dm.getToolBar().getInsertButton().setEnabled(true);
		dm.getToolBar().getDeleteButton().setEnabled(true);
		dm.getToolBar().getSaveButton().setEnabled(true);
		dm.getToolBar().getCommitButton().setEnabled(true);
		dm.getToolBar().getUpdateButton().setEnabled(false);
		dm.getToolBar().getRollbackButton().setEnabled(true);
	}


	/**
	 * Disables all the Buttons
	 * @param dm DAOMain 
	 */
	public static void disableAllButtons(DAOMain dm) {
		// Turns every listed item off, matching disableEditing; only Save has its focusability
		// cleared.
		dm.getAppMenu().getOpenProjectItem().setEnabled(false);
		dm.getAppMenu().getRefreshItem().setEnabled(false);
		dm.getAppMenu().getInsertItem().setEnabled(false);
		dm.getAppMenu().getDeleteItem().setEnabled(false);
		dm.getAppMenu().getSaveProjectItem().setFocusable(false);
		dm.getAppMenu().getSaveProjectItem().setEnabled(false);
		dm.getAppMenu().getBrowseItem().setEnabled(false);
		dm.getAppMenu().getUpdateItem().setEnabled(false);
		dm.getAppMenu().getCommitItem().setEnabled(false);
		dm.getAppMenu().getRollbackItem().setEnabled(false);

		dm.getToolBar().getOpenButton().setEnabled(false);
		dm.getToolBar().getInsertButton().setEnabled(false);
		dm.getToolBar().getDeleteButton().setEnabled(false);
		dm.getToolBar().getSaveButton().setEnabled(false);
		dm.getToolBar().getCommitButton().setEnabled(false);
		dm.getToolBar().getUpdateButton().setEnabled(false);
		dm.getToolBar().getRollbackButton().setEnabled(false);

	}

}
