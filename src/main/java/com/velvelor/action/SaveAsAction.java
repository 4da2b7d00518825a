/*
 * Saves the project under a new name chosen in a file chooser. chooseSaveFile records the
 * directory and file name in fields, and it sets notCancelled only when the choice is approved.
 * actionPerformed reads those fields, so it must call chooseSaveFile first. On success, the store
 * saves to the new location, the title shows the project name and the console reports the save; a
 * DAOException is logged and shown instead.
 */
package com.velvelor.action;

import com.dao.exception.DAOException;
import com.velvelor.ui.ExtensionFileFilter;
import com.velvelor.ui.ImageIcons;
import com.velvelor.ui.MessageConsole;

import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.AbstractAction;
import javax.swing.JFileChooser;

import pm.dao.gen.DAOMain;

import vo.dao.com.ProjectDataStore;
import vo.dao.com.log.AppLogger;

/**
 *
 * Save As menu item Callback Class.
 */
public class SaveAsAction extends AbstractAction {
    private  DAOMain frame;
    /**
     * directory and fileName keep the last approved choice between invocations; they are only read
     * when notCancelled is true.
     */
    private  String directory=null;
    private  String fileName=null;
    private  boolean notCancelled=false;
	private AppLogger loger = AppLogger.getLogger(getClass().getName());
	
    /**
      * Construct a SaveAsAction
      * @param Frame Parent Frame of SaveAsAction Action.
      */
    public SaveAsAction(DAOMain Frame) {
        super("Save Project As ",ImageIcons.image002Icon);
        frame = Frame;
       }

    /**
     * ActionListener to the Save Project As option.
     */
    public void actionPerformed(ActionEvent evt) {
        chooseSaveFile();
        if(notCancelled)
        {
        	try
			{
					ProjectDataStore.getInstance().saveProjectAs(directory, fileName);
					frame.setTitle("DAO-Generator  " + ProjectDataStore.getInstance().getProjectDetails().getProjectName());
					MessageConsole.getInstance().showMessage(frame,"001Project is saved successfully.\n");
			}
			catch (DAOException e) 
			{
				loger.error("Project is not saved because of some internal problems.\n",e);
				MessageConsole.getInstance().showMessage(frame,"Project is not saved because of some internal problems.\n");
			}
        }
     }

    /**
      * Lets the user choose the directory and file name the project is saved to.
      */
    private void chooseSaveFile() {
         // Reset first, so an earlier approved choice does not cause a save after this dialog is
         // cancelled.
         notCancelled=false;
         JFileChooser chooser = new JFileChooser();
         if (chooser == null) {
            chooser = new JFileChooser();
            chooser.addChoosableFileFilter(new ExtensionFileFilter("PROJECT"));
         }
         chooser.addChoosableFileFilter(new ExtensionFileFilter("PROJECT"));
         chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
         chooser.setApproveButtonText("ok");
         int            retval    = chooser.showDialog(frame, "Save");
         File           result    = chooser.getSelectedFile();
         if (retval == JFileChooser.APPROVE_OPTION) {
            // Splits the selected file into its name and parent directory; for example,
            // /work/app.PROJECT gives fileName app.PROJECT and directory /work.
            fileName = chooser.getSelectedFile().getName();
            directory = chooser.getSelectedFile().getParent();
            notCancelled=true;
         }
         else if (retval == JFileChooser.CANCEL_OPTION) {
            return  ;
         }
         if (result == null) {
            return   ;
         }
    }
 }
