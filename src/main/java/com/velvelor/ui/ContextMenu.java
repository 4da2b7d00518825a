/*
 * Builds a popup menu whose only item is "What is this?", with no action or icon, and keeps it
 * beside its owner component so callers can show it through getMenu.
 */
package com.velvelor.ui;

import java.awt.Component;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

/**
 * Context menu for right mouse button
 */
public class ContextMenu{

  Component owner;
  private JPopupMenu menu;

  public ContextMenu(Component owner) {

    this.owner = owner;
    menu = new JPopupMenu("PopupMenu");
    JMenuItem help = new JMenuItem();
    help.setAction(null);
    help.setText("What is this?");
    help.setIcon(null);
    menu.add(help);

    menu.pack();
  }

  public JPopupMenu getMenu(){
    return menu;
  }

}
