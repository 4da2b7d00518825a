package com.velvelor.ui;

import javax.swing.JTextArea;

/**
 * Shows the cut, copy, paste and select all menu on a right click in a text area.
 */
public class TextAreaMouseListener extends ComponentClickListener {

	public TextAreaMouseListener(JTextArea textArea) {
		super(textArea, new RightClickOnJTextArea(textArea).getPopupMenu());
	}
}
