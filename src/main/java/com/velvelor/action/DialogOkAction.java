package com.velvelor.action;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JDialog;

/**
 * Dialog Ok action Callback class.
 */
 
 public class DialogOkAction extends AbstractAction {


   JDialog dialog;
 
   /**
    * Constructs DialogOkAction
    * @param dialog the JDialog to hide when the action is performed.
    */
   protected DialogOkAction(JDialog dialog) {
    super("OkAction");
    this.dialog = dialog;
  }

  public void actionPerformed(ActionEvent e) {

    dialog.setVisible(false);
  }
}
