/*
 * Shows a read-only, non-focusable editor pane loaded with BeginingPage.html from ResourceLoader,
 * filling the panel.
 */
package com.velvelor.ui;

import java.awt.BorderLayout;
import java.io.IOException;

import javax.swing.JEditorPane;
import javax.swing.JPanel;

import vo.dao.com.log.AppLogger;

/**
 * Upper Begining Panel, showing the start page in an editor pane.
 */
public class UpperBeginingPanel extends JPanel {
	/** JEditorPane */
	private JEditorPane pane = null;

	/** AppLogger */
	private AppLogger loger = AppLogger.getLogger(getClass().getName());

	/** UpperBeginingPanel Constructor */
	public UpperBeginingPanel() {
		initPane();
	}

	/** Initializes the JEditorPane with the start page */
	public void initPane() {

		pane = new JEditorPane();
		pane.setEditable(false);
		// The pane cannot take keyboard focus from the rest of the window.
		pane.setFocusable(false);

		try {
			pane.setPage(ResourceLoader.getHtmlScreenUrl("BeginingPage.html"));

		}
		catch (IOException ex) {
			// A failed load is only logged; the pane is still added, without the page.
			loger.error("", ex);
		}
		pane.setBorder(ThemeBorders.raisedBevelBorder());
		setLayout(new BorderLayout());
		add(pane, BorderLayout.CENTER);
	}
}
