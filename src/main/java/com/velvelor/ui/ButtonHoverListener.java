/*
 * Gives enabled JButtons a hover look: entering paints a raised bevel border over the hover color,
 * and leaving hides the border and sets the panel gray. Disabled buttons keep their state.
 */
package com.velvelor.ui;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;

public class ButtonHoverListener implements MouseListener {

	public ButtonHoverListener() {

	}

	public void mouseClicked(MouseEvent e) {

	}

	public void mousePressed(MouseEvent e) {

	}

	public void mouseReleased(MouseEvent e) {

	}

	public void mouseExited(MouseEvent e) {
		// The event source must be a JButton, or this cast throws ClassCastException.
		JButton button = (JButton) e.getSource();
		if (button.isEnabled()) {
			button.setBorderPainted(false);
			button.setBackground(ThemeColors.panelGrayColor());
		}

	}

	public void mouseEntered(MouseEvent e) {
		JButton button = (JButton) e.getSource();
		if (button.isEnabled()) {
			button.setBorderPainted(true);
			button.setBorder(BorderFactory.createRaisedBevelBorder());
			button.setBackground(ThemeColors.hoverColor());
		}
	}
}
