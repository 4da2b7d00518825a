package com.velvelor.action;

import com.velvelor.ui.Appearance;
import com.velvelor.ui.LookAndFeelSetter;
import com.velvelor.ui.ToolProperties;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.ButtonModel;
import javax.swing.JDialog;

import pm.dao.gen.DAOMain;

 /**
   * Dialog Ok action callback class.
   */
public class DialogOkWithSaveSettingsAction extends AbstractAction {


  JDialog dialog;
  ToolProperties  toolProperties;
  DAOMain frame;
  Appearance appearance;
  /** Constructs Dialog Ok With Save Settings Action
    * @param frame the DAOMain From which  Save Settings Action is to be performed.
    * @param dialog the JDialog to hide when the action is performed.
    * @param toolProperties the panel from which the selected settings are read.
    */
  protected DialogOkWithSaveSettingsAction(DAOMain frame,JDialog dialog,ToolProperties toolProperties) {
    super("OkAction");
    this.dialog = dialog;
    this.toolProperties=toolProperties;
    this.frame=frame;
    
  }

  /**
    * ActionListener to the Ok Button. 
    */  
  public void actionPerformed(ActionEvent e) {

       appearance=toolProperties.getAppearance();
       ButtonModel selection=appearance.getButtonGroup().getSelection();
  	   dialog.setVisible(false);
       new LookAndFeelSetter(frame,selection.getActionCommand());
	   
    
  }



}
