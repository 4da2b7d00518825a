package com.velvelor.action;

import com.velvelor.ui.GeneratePOJO;
import com.velvelor.ui.ImageIcons;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import pm.dao.gen.DAOMain;

import vo.dao.com.log.AppLogger;

 /**
   * Generate POJO  menu item Callback  Class.
   */
public class POJOGenAction   extends AbstractAction  {
	
	private DAOMain dbComp;
	private   int width=580;
	private   int height=370;
	private	Dimension screen=Toolkit.getDefaultToolkit().getScreenSize();
	private	int x = (screen.width - width) / 2;
	private int y = (screen.height - height) / 2;
	private	AppLogger loger = AppLogger.getLogger(getClass().getName());
	
	 /**
	  * Constructs POJO Generator Action
	  * @param dbComp The Parent Frame of POJO Generator Dialog.
	  */
	public POJOGenAction(DAOMain dbComp) {
		super("Generate POJO",ImageIcons.scriptIcon);
		this.dbComp=dbComp;
	}

	/**
	  * ActionListener to the Generate POJO option.
	  */
	public void actionPerformed(ActionEvent e){
	try {
			GeneratePOJO genPOJO=new GeneratePOJO(dbComp,"Generate POJO",true);
			genPOJO.setBounds(x,y,width,height);
			genPOJO.setVisible(true);
	      }catch(Exception ex) {
		 loger.error("",ex);
	    }
  }
 
}
