package com.velvelor.action;

import com.velvelor.ui.ImageIcons;
import com.velvelor.ui.NewProject;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;

import pm.dao.gen.DAOMain;

import vo.dao.com.log.AppLogger;

/**
 *New Project menu item Callback Class.
 */

public class NewAction extends AbstractAction{
 private DAOMain frame;
 private AppLogger loger = AppLogger.getLogger(getClass().getName());
 
 public NewAction(String text , ImageIcon icon)
  {
   super(text,icon);
  }

 /**
  * Constructs a NewAction
  * @param Frame the Parent Frame.
  */
 public NewAction(DAOMain Frame) {
    super("New Project",ImageIcons.projectIcon);
    frame=Frame;
 }

 /**
   * ActionListener to the New Project Option.
   */
 public void actionPerformed(ActionEvent evt) {
	NewProject newProject=new NewProject(frame,"New Project",true);
    newProject.showCentered();
    frame.setNewProject(newProject);
	 
  }


}
