/*
 * Starts a schema import from the Import Schema menu item. It prepares the main window through
 * AppStarter, then runs a SchemaImporter against that window. A DAOGenException and any other
 * exception both end with the message shown in the console and logged.
 */
package com.velvelor.action;

import com.dao.exception.DAOGenException;
import com.velvelor.importer.SchemaImporter;
import com.velvelor.ui.AppStarter;
import com.velvelor.ui.ImageIcons;
import com.velvelor.ui.MessageConsole;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JFrame;

import pm.dao.gen.DAOMain;

import vo.dao.com.log.AppLogger;

/**
 * Import Schema menu item action class.
 */
 
 
public class ImportSchemaAction extends AbstractAction {

	private DAOMain velveLorMain ;
	private AppLogger loger = AppLogger.getLogger(getClass().getName());
	
	public ImportSchemaAction(JFrame Frame) {
		super("Import Schema", ImageIcons.tableSelectionSmallIcon);
		// The frame is cast to DAOMain, so the caller must pass a DAOMain or a ClassCastException
		// is thrown.
		velveLorMain = (DAOMain) Frame;
	}

	/**
	 * ActionListener attached to Import Schema menu item.
	 */
	public void actionPerformed(ActionEvent evt){
		try {
			AppStarter.prepareImport(velveLorMain);
			new SchemaImporter(velveLorMain).startImport();
		} catch (DAOGenException ddlEx) {
			MessageConsole.getInstance().showMessage(velveLorMain,ddlEx.getMessage() + "\n");
			loger.error("",ddlEx);
		}
		catch (Exception ex) {
			MessageConsole.getInstance().showMessage(velveLorMain, ex.getMessage() + "\n");
			loger.error("",ex);
		}
	}
}
