/*
 * Builds and shows a modal Properties dialog for choosing the look and feel. Each invocation
 * creates a fresh ToolProperties panel and dialog. The Ok button is wired to
 * DialogOkWithSaveSettingsAction, which reads the selected option from that panel and applies it
 * to the frame. The Cancel button is wired to DialogOkAction, which only hides the dialog.
 */
package com.velvelor.action;

import com.velvelor.ui.ImageIcons;
import com.velvelor.ui.ToolProperties;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

import pm.dao.gen.DAOMain;

import vo.dao.com.log.AppLogger;

/**
 * Manage Tool Properties menu item Callback Class.
 */
 
 
 public  class ManageToolPropertiesAction  extends  AbstractAction {
  private   DAOMain  frame;
  private   int width=430;
  private   int height=150;
  private 	Dimension screen=Toolkit.getDefaultToolkit().getScreenSize();
  /**
   * Centred once at construction; on a 1280x1024 screen, x = (1280 - 430) / 2 = 425 and y = (1024
   * - 150) / 2 = 437.
   */
  private 	int x = (screen.width - width) / 2;
  private 	int y = (screen.height - height) / 2;
  private	AppLogger loger = AppLogger.getLogger(getClass().getName());
  
  /**
    * Constructs a ManageToolPropertiesAction  Action
    * @param Frame the DAOMain from which Manage Properties Action is to be performed 
    */
  public ManageToolPropertiesAction(DAOMain Frame,String text , ImageIcon icon)
  {
   super(text,icon);
   frame=Frame;
  }
  
  /**
   * The text argument is not used; the name and icon are always the fixed look-and-feel ones.
   */
  public ManageToolPropertiesAction(DAOMain Frame,String text)
  {
   super("change look and feel",ImageIcons.lookAndFeelIcon);
   frame=Frame;
  }


  /**
    * ActionListener   to the Manage Tool Properties  option. 
    */
  public void actionPerformed(ActionEvent e) { 
  		final JDialog toolPropertiesDialog=new JDialog(frame,"Properties",true);
  		final ToolProperties toolProperties=new ToolProperties();
		
        toolPropertiesDialog.getContentPane().add(toolProperties,BorderLayout.CENTER);
		
		JPanel buttomPanel=new JPanel(new BorderLayout());
		JButton b1=new JButton("Ok");
		JButton b2=new JButton("Cancel");
		b1.addActionListener(new DialogOkWithSaveSettingsAction(frame,toolPropertiesDialog,toolProperties));
		b2.addActionListener(new DialogOkAction(toolPropertiesDialog));	
		buttomPanel.add(b1,BorderLayout.EAST);
		buttomPanel.add(b2,BorderLayout.WEST);
		
		
		toolPropertiesDialog.getContentPane().add(buttomPanel,BorderLayout.SOUTH);
		toolPropertiesDialog.setBounds(x,y,width,height);
		// Because the dialog is modal, this blocks until the Ok or Cancel action hides it.
		toolPropertiesDialog.show();
		
  }
}
