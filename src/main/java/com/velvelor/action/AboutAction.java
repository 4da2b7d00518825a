package com.velvelor.action;

import com.velvelor.ui.AboutDialog;
import com.velvelor.ui.ImageIcons;
import com.velvelor.ui.MessageConsole;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JFrame;

import pm.dao.gen.DAOMain;

import vo.dao.com.log.AppLogger;

/**
* About Us  menu item CallBack Class.
*/

 public class AboutAction extends AbstractAction {

    private DAOMain frame=null;
	private AppLogger loger = AppLogger.getLogger(getClass().getName());
	
    /**
      * Constructs a AboutAction
      * @param Frame the DAOMain into which the About Us dialog is to be displayed
      */
    public AboutAction(JFrame Frame) {
        super("About DAO-Generator",ImageIcons.about3Icon);
        frame=(DAOMain)Frame;
    }

    /**
      * ActionListener to the About Us option
      */
    public void actionPerformed(ActionEvent e) {
     try{
        new AboutDialog(frame);
        }catch(Exception ex){
              MessageConsole.getInstance().logStackTrace(frame,ex.getStackTrace());
			  loger.error("",ex);
        }
    }
 }
