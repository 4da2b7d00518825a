/*
 * Gives one text field a right-click popup menu and a double-click editor. The popup check runs on
 * both press and release because platforms differ in which of the two events reports
 * isPopupTrigger.
 */
package com.velvelor.ui;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JTextField;

public class TextFieldMouseListener implements MouseListener{

	private JTextField textField;
	private RightClickOnJTextField popupMenu;
	
	public TextFieldMouseListener(JTextField textField) {
		this.textField=textField;
		this.popupMenu=new RightClickOnJTextField(textField);
	}
	
	public TextFieldMouseListener() {
		this.popupMenu=new RightClickOnJTextField(textField);
	}


	public void mouseClicked(MouseEvent e) {
		
	}


	public void mousePressed(MouseEvent e) {
	
		if(e.isPopupTrigger()) {
			popupMenu.getPopupMenu().show(textField,e.getX(),e.getY());
		}
	}


	public void mouseReleased(MouseEvent e) {
		
		if(e.isPopupTrigger()) {
			popupMenu.getPopupMenu().show(textField,e.getX(),e.getY());
		}
		// Only a click count of exactly 2 opens EditDialog; a third quick click reports 3 and
		// opens nothing.
		if(e.getClickCount()==2) {
			new EditDialog(textField);
		}
		
	}


	public void mouseExited(MouseEvent e) {
		
		
	}


	public void mouseEntered(MouseEvent e) {
		
		
	}

}
