/*
 * Builds a right-click menu of Cut, Copy, Paste and Select All for one text component. Each item
 * is driven by a static nested AbstractAction that keeps a reference to this owner and, when
 * fired, calls the matching JTextComponent method on the owner's textComponent. Callers fetch the
 * menu with getPopupMenu and show it themselves.
 */
package com.velvelor.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.text.JTextComponent;

public class RightClickOnConsole {

	private JPopupMenu popupMenu;
	/**
	 * Field initializers run before the constructor body, so these actions exist when the items
	 * are built; they read textComponent only when fired, by which time it is set.
	 */
	private CutAction cutAction = new CutAction(this);
	private CopyAction copyAction = new CopyAction(this);
	private PasteAction pasteAction = new PasteAction(this);
	private SelectAllAction selectAllAction = new SelectAllAction(this);
	JTextComponent textComponent;

	public RightClickOnConsole(JTextComponent textPane) {
		this.textComponent = textPane;
		popupMenu = new JPopupMenu("PopupMenu");
		JMenuItem menuItem = new JMenuItem();
		menuItem.setAction(cutAction);
		// setText and setIcon after setAction replace the name and icon the action supplied, so
		// the item shows Cut with the cut icon rather than the padded action name.
		menuItem.setText("Cut");
		menuItem.setIcon(ImageIcons.cutIcon);
		popupMenu.add(menuItem);
		JMenuItem menuItem2 = new JMenuItem();
		menuItem2.setAction(copyAction);
		menuItem2.setText("Copy");
		menuItem2.setIcon(ImageIcons.copyIcon);
		popupMenu.add(menuItem2);
		JMenuItem menuItem4 = new JMenuItem();
		menuItem4.setAction(pasteAction);
		menuItem4.setText("Paste");
		menuItem4.setIcon(ImageIcons.pasteIcon);
		popupMenu.add(menuItem4);
		JMenuItem menuItem6 = new JMenuItem();

		menuItem6.setAction(selectAllAction);
		menuItem6.setText("Select All");
		menuItem6.setIcon(ImageIcons.emptyIcon);
		popupMenu.add(menuItem6);
		popupMenu.pack();
	}

	public JPopupMenu getPopupMenu() {
		return popupMenu;
	}

	/**
	 * Reaches the text through the owner rather than holding the component itself, so all four
	 * actions act on the same textComponent.
	 */
	static class CutAction extends AbstractAction {
		final RightClickOnConsole owner;

		public CutAction(RightClickOnConsole right) {
			super("       Cut ", new ImageIcon(""));
			this.owner = right;
		}

		public void actionPerformed(ActionEvent e) {
			owner.textComponent.cut();
		}
	}

	static class CopyAction extends AbstractAction {
		final RightClickOnConsole owner;

		public CopyAction(RightClickOnConsole right) {
			super("       Copy ", new ImageIcon(""));
			this.owner = right;
		}

		public void actionPerformed(ActionEvent e) {
			owner.textComponent.copy();
		}
	}

	static class PasteAction extends AbstractAction {

		final RightClickOnConsole owner;

		public PasteAction(RightClickOnConsole right) {
			super("       Paste ", new ImageIcon(""));
			this.owner = right;
		}

		public void actionPerformed(ActionEvent e) {
			// Inserts the clipboard contents at the caret, replacing any selection.
			owner.textComponent.paste();
		}
	}

	static class SelectAllAction extends AbstractAction {
		final RightClickOnConsole owner;

		public SelectAllAction(RightClickOnConsole right) {
			super("       Select All ", new ImageIcon(""));
			this.owner = right;
		}

		public void actionPerformed(ActionEvent e) {
			owner.textComponent.selectAll();
		}
	}
}
