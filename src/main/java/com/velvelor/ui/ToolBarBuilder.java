/*
 * Builds the main tool bar as a row of icon-only buttons. Each button is bound to an Action from
 * the DAOMain passed to buildToolBar, so its icon, enabled state and behaviour come from that
 * Action. Every button is styled alike, with no painted border or fill, a zero margin, an explicit
 * tooltip and one shared hover listener. The buttons are created with the builder and held in
 * fields, so the getters return the same objects that end up in the tool bar.
 */
package com.velvelor.ui;

import java.awt.Dimension;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JToolBar;

import pm.dao.gen.DAOMain;

public class ToolBarBuilder {

	private JButton openButton = new JButton();
	private JButton closeButton = new JButton();
	private JButton saveButton = new JButton();
	private JButton driverManagerButton = new JButton();
	private JButton connectButton = new JButton();
	private JButton importButton = new JButton();
	private JButton daoButton = new JButton();
	private JButton pojoButton = new JButton();
	private JButton helpButton = new JButton();
	private JButton insertButton = new JButton();
	private JButton deleteButton = new JButton();
	private JButton commitButton = new JButton();
	private JButton updateButton = new JButton();
	private JButton rollbackButton = new JButton();
	private ButtonHoverListener buttonListener = new ButtonHoverListener();
	private Insets buttonMargin = new Insets(0, 0, 0, 0);

	public ToolBarBuilder() {
	}

	/**
	 * Call this once per builder. A second call registers buttonListener again on each button, so
	 * its handlers run twice per event, and it moves the buttons into the new tool bar because a
	 * component has only one parent.
	 */
	public JToolBar buildToolBar(DAOMain mainApp) {
		JToolBar toolBar = new JToolBar();

		// setAction copies the Action's name and short description onto the button, so the text is
		// cleared and the tooltip set after it; in the other order the Action would overwrite
		// them.
		openButton.setAction(mainApp.getOpenAction());
		openButton.setBorderPainted(false);
		openButton.setText("");
		openButton.addMouseListener(buttonListener);
		openButton.setMargin(buttonMargin);
		openButton.setToolTipText("Open Project");
		// Only the open button has its background cleared; the others keep the default.
		openButton.setBackground(null);
		openButton.setContentAreaFilled(false);
		toolBar.add(openButton);

		closeButton.setAction(mainApp.getCloseAction());
		closeButton.setBorderPainted(false);
		closeButton.setText("");
		closeButton.addMouseListener(buttonListener);
		closeButton.setMargin(buttonMargin);
		closeButton.setToolTipText("Close Project");
		closeButton.setContentAreaFilled(false);
		toolBar.add(closeButton);

		saveButton.setAction(mainApp.getSaveAction());
		saveButton.setBorderPainted(false);
		saveButton.setText("");
		saveButton.addMouseListener(buttonListener);
		saveButton.setMargin(buttonMargin);
		saveButton.setToolTipText("Save Project");
		saveButton.setContentAreaFilled(false);
		toolBar.add(saveButton);

		driverManagerButton.setAction(mainApp.getDriverManagerAction());
		driverManagerButton.setBorderPainted(false);
		driverManagerButton.setText("");
		driverManagerButton.addMouseListener(buttonListener);
		driverManagerButton.setMargin(buttonMargin);
		driverManagerButton.setToolTipText("Driver Manager");
		driverManagerButton.setContentAreaFilled(false);
		toolBar.add(driverManagerButton);

		connectButton.setAction(mainApp.getConnectDBAction());
		connectButton.setBorderPainted(false);
		connectButton.setText("");
		connectButton.addMouseListener(buttonListener);
		connectButton.setMargin(buttonMargin);
		connectButton.setToolTipText("Connect/Disconnect Database");
		connectButton.setContentAreaFilled(false);
		toolBar.add(connectButton);

		importButton.setAction(mainApp.getImportSchemaAction());
		importButton.setBorderPainted(false);
		importButton.setText("");
		importButton.addMouseListener(buttonListener);
		importButton.setMargin(buttonMargin);
		importButton.setToolTipText("Import Schema");
		importButton.setContentAreaFilled(false);
		toolBar.add(importButton);

		daoButton.setAction(mainApp.getDaoGenAction());
		daoButton.setBorderPainted(false);
		daoButton.setText("");
		daoButton.addMouseListener(buttonListener);
		daoButton.setMargin(buttonMargin);
		daoButton.setToolTipText("Generate DAO");
		daoButton.setContentAreaFilled(false);
		toolBar.add(daoButton);

		pojoButton.setAction(mainApp.getPojoGenAction());
		pojoButton.setBorderPainted(false);
		pojoButton.setText("");
		pojoButton.addMouseListener(buttonListener);
		pojoButton.setMargin(buttonMargin);
		pojoButton.setToolTipText("Generate POJO");
		pojoButton.setContentAreaFilled(false);
		toolBar.add(pojoButton);

		// A 100-pixel-wide separator leaves a gap that sets the help button apart from the
		// project, database and generation buttons.
		toolBar.addSeparator(new Dimension(100, 0));

		// Help is bound through getHelpTopicAction and is the last button added.
		helpButton.setAction(mainApp.getHelpTopicAction());
		helpButton.setBorderPainted(false);
		helpButton.setText("");
		helpButton.addMouseListener(buttonListener);
		helpButton.setMargin(buttonMargin);
		helpButton.setToolTipText("Help Topics ");
		helpButton.setContentAreaFilled(false);
		toolBar.add(helpButton);
		return toolBar;
	}

	public JButton getCloseButton() {
		return closeButton;
	}

	/**
	 * Setting a button after buildToolBar leaves the old button in the built tool bar. Set before
	 * it, the replacement is the one that gets configured and added.
	 */
	public void setCloseButton(JButton closeButton) {
		this.closeButton = closeButton;
	}

	public JButton getConnectButton() {
		return connectButton;
	}

	public void setConnectButton(JButton connectButton) {
		this.connectButton = connectButton;
	}

	public JButton getDriverManagerButton() {
		return driverManagerButton;
	}

	public void setDriverManagerButton(JButton driverManagerButton) {
		this.driverManagerButton = driverManagerButton;
	}

	public JButton getDaoButton() {
		return daoButton;
	}

	public void setDaoButton(JButton daoButton) {
		this.daoButton = daoButton;
	}

	public JButton getHelpButton() {
		return helpButton;
	}

	public void setHelpButton(JButton helpButton) {
		this.helpButton = helpButton;
	}

	public JButton getImportButton() {
		return importButton;
	}

	public void setImportButton(JButton importButton) {
		this.importButton = importButton;
	}

	public JButton getOpenButton() {
		return openButton;
	}

	public void setOpenButton(JButton openButton) {
		this.openButton = openButton;
	}

	public JButton getSaveButton() {
		return saveButton;
	}

	public void setSaveButton(JButton saveButton) {
		this.saveButton = saveButton;
	}

	public JButton getPojoButton() {
		return pojoButton;
	}

	public void setPojoButton(JButton pojoButton) {
		this.pojoButton = pojoButton;
	}

	public JButton getInsertButton() {
		return insertButton;
	}

	public JButton getDeleteButton() {
		return deleteButton;
	}

	public JButton getCommitButton() {
		return commitButton;
	}

	public JButton getUpdateButton() {
		return updateButton;
	}

	public JButton getRollbackButton() {
		return rollbackButton;
	}
}
