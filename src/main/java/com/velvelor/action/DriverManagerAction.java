/*
 * Opens the modal Driver Manager dialog, centred on the screen. The dialog size is fixed, and its
 * position is worked out once, when the action is built. The content is built before the dialog is
 * sized and shown, and failures there go to the message console and the log.
 */
package com.velvelor.action;

import com.velvelor.ui.DriverDialog;
import com.velvelor.ui.ImageIcons;
import com.velvelor.ui.MessageConsole;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JFrame;

import vo.dao.com.log.AppLogger;

/**
 * Driver Manager menu item Callback Class.
 */

public class DriverManagerAction    extends AbstractAction     {
 private  JFrame dbComp;
 private  int  width=510;
 private  int  height=360;
 private  Dimension screen=Toolkit.getDefaultToolkit().getScreenSize();
 /**
  * Centres the dialog: on a 1920-wide screen, (1920 - 510) / 2 = 705. The screen size is read once
  * at construction, so a later change of resolution is not seen.
  */
 private  int  dialogX = (screen.width - width) / 2;
 private  int  y = (screen.height - height) / 2;
 private  AppLogger loger = AppLogger.getLogger(getClass().getName());
 
  /**
   * Constructs a Driver Manager Action.
   * @param dbComp the Parent of JDialog. 
   */
  public DriverManagerAction(JFrame dbComp) {
    super("Driver Manager",  ImageIcons.driverIcon );
    this.dbComp=dbComp;
  }

  /**
    * ActionListener to the Driver Manager option .
    */
  public void actionPerformed(ActionEvent e) {
  	  
          DriverDialog newDriverDialog=new DriverDialog(dbComp,"Driver Manager",true);
          try {
      		  newDriverDialog.buildContent();
         	  newDriverDialog.setBounds(dialogX,y,width,height);
  	          newDriverDialog.setVisible(true);
		  } catch (Exception ex) {
				MessageConsole.getInstance().logStackTrace(dbComp,ex.getStackTrace());
				loger.error("",ex);
		  }	
   }
}
