package com.velvelor.action;

import com.velvelor.ui.ImageIcons;
import com.velvelor.ui.MessageBox;
import com.velvelor.ui.MessageConsole;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JFrame;

import pm.dao.gen.DAOMain;

import vo.dao.com.ProjectDataStore;
import vo.dao.com.SaveStatus;
import vo.dao.com.log.AppLogger;

/**
 * Save menu item Callback Class.
 */
public class SaveAction   extends AbstractAction  {
   private DAOMain frame;
   private AppLogger loger = AppLogger.getLogger(getClass().getName());
   
   /**
    * Constructs the Save Action
    * @param Frame the Frame from which the Save Action is to be Performed.
    */
   public SaveAction(JFrame Frame)
   {
     super("Save Project",ImageIcons.image002Icon);
     frame=(DAOMain)Frame;
   }

   /**
     * ActionListener to the Save Project option.
     */
   public void actionPerformed(ActionEvent e){
       try{
        ProjectDataStore.getInstance().saveProject();
		SaveStatus.setDirty(false);
        MessageConsole.getInstance().showMessage(frame,"001Project is saved successfully.\n");
  		}
        catch(Exception ex){
         MessageConsole.getInstance().showMessage(frame,"Project is not saved because of some internal problems.\n");
		 loger.error("Project is not saved because of some internal problems.\n",ex);
	     new MessageBox(frame,"Project is not saved because of some internal problems.").setVisible(true);
        }
  }

}
