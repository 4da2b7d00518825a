package com.velvelor.action;

import com.velvelor.ui.ImageIcons;
import com.velvelor.ui.MessageBox;

import java.awt.Color;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import pm.dao.gen.DAOMain;

 /**
   * Licence menu item Callback Class.
   */
 
 
public class LicenceAction extends AbstractAction{

	private DAOMain dbComp;
	
    private static String evaluationNotice = 
    		"               It appears that you are using the evaluation edition.\n"+
			"               Some features are disabled as these are valid only   \n"+
			"               for use in the commercial edition.\n"+
			"               Visit http://www.ordering.example for ordering information";
	
	/**
	 * Constructs LicenceAction
	 * @param dbComp Frame for which Action to be perfomed 
	 */
	public LicenceAction(DAOMain dbComp){
		super("License",ImageIcons.lockIcon );
		this.dbComp = dbComp;
	}
	
	/**
	 * Performs LicenceAction when it is clicked.
	 */
	public void actionPerformed(ActionEvent eve){
		
		MessageBox msgBox = new MessageBox( dbComp, evaluationNotice,
				"Licence Information",Color.BLACK );
		msgBox.setVisible( true );
		
	}
}
