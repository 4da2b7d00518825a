package com.velvelor.ui;

import javax.swing.JComponent;

/**
 * Shows the context menu on a right click in a panel.
 */
public class PanelMouseListener extends ComponentClickListener {

	public PanelMouseListener(JComponent component) {
		super(component, new ContextMenu(component).getMenu());
	}
}
