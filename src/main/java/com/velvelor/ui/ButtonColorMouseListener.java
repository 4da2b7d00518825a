/*
 * Hover listener that swaps a component's teal and gray background and foreground on entry and
 * restores them on exit; it keeps no state, so the one shared instance can serve any number of
 * buttons.
 */
package com.velvelor.ui;

import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Swaps the colours of a dialog button while the mouse is over it.
 */
public class ButtonColorMouseListener extends MouseAdapter {

	private static ButtonColorMouseListener instance = new ButtonColorMouseListener();

	public static ButtonColorMouseListener getInstance() {
		return instance;
	}

	public static ButtonColorMouseListener create() {
		return new ButtonColorMouseListener();
	}

	/**
	 * These colours invert the resting gray background and teal text that Note gives its buttons.
	 */
	public void mouseEntered(MouseEvent e) {
		Component button = e.getComponent();
		button.setBackground(ThemeColors.tealColor());
		button.setForeground(ThemeColors.grayColor());
	}

	public void mouseExited(MouseEvent e) {
		Component button = e.getComponent();
		button.setBackground(ThemeColors.grayColor());
		button.setForeground(ThemeColors.tealColor());
	}
}
