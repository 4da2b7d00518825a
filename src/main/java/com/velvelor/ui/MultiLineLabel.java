package com.velvelor.ui;

import javax.swing.JLabel;
import javax.swing.plaf.LabelUI;

/**
 * A label that shows each line of its text on a line of its own.
 */
public class MultiLineLabel extends JLabel {

	public void updateUI() {
		setUI((LabelUI) MultiLineLabelUI.createUI(this));
	}
}
