package com.velvelor.action;

import com.velvelor.ui.AppHelp;
import com.velvelor.ui.ImageIcons;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import vo.dao.com.log.AppLogger;

/**
 * Help Topics menu item Callback Class.
 */
 
  public class HelpTopicAction extends AbstractAction {
   
    private AppLogger loger = AppLogger.getLogger(getClass().getName());
    /**
      * Constructs a HelpTopicAction
      */
    public HelpTopicAction() {
        super("Help Topics ",ImageIcons.image013Icon);
    }

    /**
      * ActionListener to the Help Topic option
      * @param e ActionEvent
      */
    public void actionPerformed(ActionEvent e) {
       try {
            AppHelp help=AppHelp.getInstance();
            help.setVisible(true);
         } 
         catch (Exception ex) {
		    loger.error("",ex);
        }
      
    }
 }
