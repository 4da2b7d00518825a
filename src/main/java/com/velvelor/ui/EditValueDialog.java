/*
 * Lets the user edit a text field's value in a modal dialog owned by the DAOMain instance. The
 * constructor returns only after the window is closed, and by then the closing handler has
 * disposed the dialog and copied the text back.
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

/**
 * This class provides functionality for editing a value of text field.
 * The edited value is written back to the text field when the dialog is closed.
 */
public class EditValueDialog implements WindowListener {

	JDialog dialog=new JDialog(DAOMain.getInstance(),"Edit Value",true);
	
	JTextField sourceField;
	JTextField editField;
	
	public EditValueDialog(JTextField sourceField) {
		this.sourceField=sourceField;
		
		JTextField editField=null;
		editField=new JTextField();
		editField.setText(sourceField.getText());
		this.editField=editField;
		
		dialog.getContentPane().add(this.editField,BorderLayout.CENTER);
		// Added before setVisible because the modal call blocks, so a listener registered later
		// would miss the closing event.
		dialog.addWindowListener(this);
	
		int width=250;
		int height=50;
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		// Centres the dialog: on a 1920x1080 screen, x = (1920-250)/2 = 835 and y = (1080-50)/2 =
		// 515.
		int x = (screenSize.width  - width)  / 2;
		int y = (screenSize.height - height) / 2;
		dialog.setBounds(x, y, width, height);
		dialog.setVisible(true);
		// Runs only once the modal dialog has been closed and disposed.
		dialog.setEnabled(false);
		
		
	}
	
	public void windowClosing(WindowEvent e) {
		dialog.dispose();
		sourceField.setText(editField.getText());
	}
	
	public void windowActivated(WindowEvent e) {}
	public void windowDeactivated(WindowEvent e) {}
	public void windowIconified(WindowEvent e) {}
	public void windowDeiconified(WindowEvent e) {}
	public void windowOpened(WindowEvent e) {}
	public void windowClosed(WindowEvent e) {}
}
