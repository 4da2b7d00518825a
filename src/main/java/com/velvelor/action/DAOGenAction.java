package com.velvelor.action;

import com.velvelor.ui.GenerateDAO;
import com.velvelor.ui.ImageIcons;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import pm.dao.gen.DAOMain;

import vo.dao.com.log.AppLogger;

/**
 *Generate DAO menu item Callback Class.
 */

public class DAOGenAction   extends AbstractAction  {
 private DAOMain dbComp;
 private   int width=580;
 private   int height=370;
 private	Dimension screen=Toolkit.getDefaultToolkit().getScreenSize();
 private	int x = (screen.width - width) / 2;
 private 	int y = (screen.height - height) / 2;
 private	AppLogger loger = AppLogger.getLogger(getClass().getName());
 
  /**
   * Constructs a DAOGenAction
   * @param dbComp the DAOMain From Which DAO Generator Dialog  is to Displayed. 
   */
  public DAOGenAction(DAOMain dbComp) {
    super("Generate DAO",ImageIcons.sqlSelectIcon);
    this.dbComp=dbComp;
  }

 /**
   * ActionListener to the Generate DAO option .
   */
  public void actionPerformed(ActionEvent e){
  try {
		GenerateDAO genDAO=new GenerateDAO(dbComp,"Generate DAO",true);
		genDAO.setBounds(x,y,width,height);
		genDAO.setVisible(true);
      }catch(Exception ex) {
	  loger.error("",ex);
    }
  }
}
