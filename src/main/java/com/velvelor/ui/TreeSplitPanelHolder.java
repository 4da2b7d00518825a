/*
 * Builds one panel holding a horizontal split pane with a TreePanel on the left, keeping all of it
 * in static fields so every caller sees the same components.
 */
package com.velvelor.ui;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.JPanel;
import javax.swing.JSplitPane;

public class TreeSplitPanelHolder {

	private static JSplitPane splitPane = null;
	private static JPanel panel = null;
	private static TreePanel treePanel = null;
	private static TreeSplitPanelHolder instance = null;

	private TreeSplitPanelHolder() {

	}

	public static TreeSplitPanelHolder getInstance() {

		if (instance == null) {
			instance = new TreeSplitPanelHolder();
		}
		return instance;
	}

	/**
	 * Each call builds new components and replaces all three static fields; the getters return
	 * null before the first call and after reset.
	 */
	public static JPanel create() {
		panel = new javax.swing.JPanel();
		panel.setBackground(Color.WHITE);
		panel.setLayout(new BorderLayout());
		treePanel = new TreePanel();
		treePanel.setBackground(Color.WHITE);
		// The split pane starts with no right component.
		splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, false, treePanel,
				null);
		panel.add(splitPane);
		treePanel.setVisible(true);
		treePanel.initTree();
		return panel;
	}

	public JPanel getPanel() {
		return panel;
	}
	/**
	 * The setters write through this to static fields, so they change the components seen by every
	 * holder.
	 */
	public void setPanel(JPanel panel) {
		this.panel = panel;
	}
	public JSplitPane getSplitPane() {
		return splitPane;
	}
	public void setSplitPane(JSplitPane splitPane) {
		this.splitPane = splitPane;
	}
	public JPanel getTreePanel() {
		return treePanel;
	}
	public void setTreePanel(TreePanel treePanel) {
		this.treePanel = treePanel;
	}

	protected void finalize() {

		splitPane = null;
		panel = null;
		treePanel = null;
	}

	/**
	 * Clears the same three fields as finalize.
	 */
	public static void reset() {
		splitPane = null;
		panel = null;
		treePanel = null;
	}
}
