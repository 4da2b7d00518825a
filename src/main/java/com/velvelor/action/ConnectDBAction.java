package com.velvelor.action;

import com.velvelor.ui.DBConnectionDialog;
import com.velvelor.ui.ImageIcons;
import com.velvelor.ui.MessageConsole;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import pm.dao.gen.DAOMain;

import vo.dao.com.log.AppLogger;

/**
 * Database Connection menu item Callback Class.
 */

 public class ConnectDBAction extends AbstractAction {

    private DAOMain frame;
	private AppLogger loger = AppLogger.getLogger(getClass().getName());
	
    /**
      * Constructs a ConnectDBAction
      * @param Frame the DAOMain From which  Database Connnection Dialog is to be Displayed.
      */
     public ConnectDBAction(DAOMain Frame) {
        super("Connect/Disconnect Database",ImageIcons.connectDbSmallIcon);
        frame=Frame;
    }

    /**
      * ActionListener to the Database Connection option.
      */
    public void actionPerformed(ActionEvent e) {
        try{
            new DBConnectionDialog(frame);
            }catch(Exception ex){
            MessageConsole.getInstance().logStackTrace(frame,ex.getStackTrace());
			loger.error("",ex);
        }
    }

 }
