package com.velvelor.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.JPopupMenu;
import javax.swing.text.JTextComponent;

/**
 * Shows a popup menu on a right click in a component: the cut, copy, paste and select all menu
 * for a text component.
 */
public class ComponentClickListener extends MouseAdapter {

	private JComponent component;
	private JPopupMenu popupMenu;

	public ComponentClickListener(JTextComponent textComponent) {
		this(textComponent, new RightClickOnConsole(textComponent).getPopupMenu());
	}

	protected ComponentClickListener(JComponent component, JPopupMenu popupMenu) {
		this.component = component;
		this.popupMenu = popupMenu;
	}

	// the popup trigger comes with the press on some systems and with the release on others
	public void mousePressed(MouseEvent e) {
		showPopup(e);
	}

	public void mouseReleased(MouseEvent e) {
		showPopup(e);
	}

	private void showPopup(MouseEvent e) {
		if (e.isPopupTrigger()) {
			popupMenu.show(component, e.getX(), e.getY());
		}
	}
}
