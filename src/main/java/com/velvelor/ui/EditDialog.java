/*
 * Opens a modal dialog, owned by the DAOMain instance, in which the text of a given JTextField is
 * edited in a wider field and copied back when the window is closed.
 */
package com.velvelor.ui;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.JDialog;
import javax.swing.JTextField;

import pm.dao.gen.DAOMain;

public class EditDialog implements WindowListener  {

	private JDialog dialog = null;
	private JTextField sourceField;
	private JTextField editField;
	private int dialogWidth = 500;
	private int dialogHeight = 50;
	private Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
	/**
	 * Field initializers run in textual order, so screenSize is already set here; on a 1920x1080
	 * screen x = (1920 - 500) / 2 = 710 and y = (1080 - 50) / 2 = 515.
	 */
	private int dialogX = (screenSize.width - dialogWidth) / 2;
	private int dialogY = (screenSize.height - dialogHeight) / 2;

	public EditDialog(JTextField textField) {
		dialog = new JDialog(DAOMain.getInstance(), "Edit", true);
		
		sourceField = textField;

		editField = new JTextField();
		editField.setText(textField.getText());
		editField.addMouseListener(new TextFieldMouseListener(editField));
		dialog.getContentPane().add(editField, BorderLayout.CENTER);
		dialog.addWindowListener(this);
		dialog.setBounds(dialogX, dialogY, dialogWidth, dialogHeight);
		// setVisible(true) on a modal dialog blocks until it closes, so the constructor returns
		// only after editing is done.
		dialog.setVisible(true);
		dialog.setEnabled(false);
	}

	public void windowOpened(WindowEvent windowEvent) {

	}
	public void windowClosing(WindowEvent windowEvent) {
		dialog.dispose();
		// Every close through the window copies the edited text back; there is no cancel path.
		sourceField.setText(editField.getText());
	}
	public void windowActivated(WindowEvent windowEvent) {

	}
	public void windowClosed(WindowEvent windowEvent) {

	}
	public void windowDeactivated(WindowEvent windowEvent) {

	}
	public void windowDeiconified(WindowEvent windowEvent) {

	}
	public void windowIconified(WindowEvent windowEvent) {

	}}
