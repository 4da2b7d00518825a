/*
 * Builds a single shared Swing panel where the user enters the output folder and six package names
 * for generated code, and returns those values packed into a TableInfo. The constructor lays out
 * labels, text fields and a folder-browse button in a fixed grid, and registers the panel itself
 * as the button's action listener. A click on that button goes through actionPerformed to
 * chooseFolder, which writes the chosen directory into the folder field. collectPackageNames then
 * reads every field into one TableInfo held by the panel, so callers should call it after the user
 * has finished editing.
 */
package com.velvelor.ui;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import com.dao.TableInfo;

public class GenerationPathEntryPanel extends JPanel implements ActionListener{
	/**
	 * Holds the one panel built by getInstance; it stays null until the first call.
	 */
	private static GenerationPathEntryPanel instance=null;
	
	/**
	 * Reused by every call to collectPackageNames, so each call overwrites this same object rather
	 * than creating a new one, and earlier results change with it.
	 */
	private TableInfo packageNames=new TableInfo();
	

	private JPanel internalPanel=null;
	private JPanel pathPanel=null;//panel which keeps the paths and packages

	private JComboBox targetDBCombo=null;
	private JTextField targetDatabaseNameTextField=null;
	private JCheckBox addSemicolonCB=null;
	
	
	private JLabel folderLabel=new JLabel("Target Folder :");
	private JTextField forlderPathtextField=new JTextField("d:/DAOgen/");
	
	private JLabel mainPackageName=new JLabel("Main Package :");
	private JTextField mainPackagetextField=new JTextField("com.example");
	
	private JPanel browseButtonPanel=new JPanel(new GridLayout(1,2));
	private JButton browseButton=new JButton(ImageIcons.folderIcon);
	
	private JLabel daoPackageName=new JLabel("DAO Package :");
	private JTextField daoPackagetextField=new JTextField("dao");
	
	private JLabel voPackageName=new JLabel("VO Package :");
	private JTextField voPackagetextField=new JTextField("vo");
	
	private JLabel exceptionPackageName=new JLabel("Exception Package :");
	private JTextField exceptionPackagetextField=new JTextField("exception");
	
	private JLabel implementationPackageName=new JLabel("Implementation Package :");
	private JTextField implementationPackagtextField=new JTextField("impl");
	
	
	private JLabel factoryPackageName=new JLabel("Factory Package :");
	private JTextField factoryPackagetextField=new JTextField("factory");


	private ButtonColorMouseListener buttonColorChangeMouseListener = ButtonColorMouseListener.getInstance();

	
	/**
	 * Creates the panel on the first call and returns that same object on all later calls; nothing
	 * resets it.
	 */
	public static GenerationPathEntryPanel getInstance() {
		if(instance == null) {
			instance = new GenerationPathEntryPanel();
		}
		return instance;
	}
	
	private GenerationPathEntryPanel() {
		internalPanel=new JPanel();
		internalPanel.setLayout(new BorderLayout());
		
		setLayout(new BorderLayout());
		
		// Eight rows of three cells: one blank spacer row followed by seven label, field, filler
		// rows, so the 3 + 7 × 3 = 24 adds below fill it exactly.
		pathPanel=new JPanel(new GridLayout(8,3,2,2));
		
		browseButton.setBackground(ThemeColors.grayColor());
		browseButton.setForeground(ThemeColors.tealColor());
		browseButton.setBorder(ThemeBorders.thickLineBorder());
		
		
        browseButton.addMouseListener(buttonColorChangeMouseListener);

        
		// The empty second cell keeps the icon button to half the width of its grid cell instead
		// of stretching across it.
		browseButtonPanel.add(browseButton);
		browseButtonPanel.add(new JPanel());
		
		forlderPathtextField.setBorder(ThemeBorders.etchedBorder());
		mainPackagetextField.setBorder(ThemeBorders.etchedBorder());
		daoPackagetextField.setBorder(ThemeBorders.etchedBorder());
		voPackagetextField.setBorder(ThemeBorders.etchedBorder());
		exceptionPackagetextField.setBorder(ThemeBorders.etchedBorder());
		implementationPackagtextField.setBorder(ThemeBorders.etchedBorder());
		factoryPackagetextField.setBorder(ThemeBorders.etchedBorder());
		
		forlderPathtextField.setToolTipText("Target folder to keep generated code");
		mainPackagetextField.setToolTipText("Main package");
		daoPackagetextField.setToolTipText("DAO interface package");
		voPackagetextField.setToolTipText("Value object package ");
		exceptionPackagetextField.setToolTipText("Exception package");
		implementationPackagtextField.setToolTipText("DAO implementation package");
		factoryPackagetextField.setToolTipText("Factory package");
		
		
		// GridLayout places children in add order, left to right and then row by row, so these
		// three empty panels form the top spacer row and every later triple must stay in label,
		// field, filler order.
		pathPanel.add(new JPanel());
		pathPanel.add(new JPanel());
		pathPanel.add(new JPanel());
		
		//row 1
		pathPanel.add(folderLabel);
		pathPanel.add(forlderPathtextField);
		pathPanel.add(browseButtonPanel);
		
		//row 2
		pathPanel.add(mainPackageName);
		pathPanel.add(mainPackagetextField);
		pathPanel.add(new JPanel());
		
		//row 3
		pathPanel.add(daoPackageName);
		pathPanel.add(daoPackagetextField);
		pathPanel.add(new JPanel());
		
		//row 4
		pathPanel.add(voPackageName);
		pathPanel.add(voPackagetextField);
		pathPanel.add(new JPanel());
		
		//row 5
		pathPanel.add(exceptionPackageName);
		pathPanel.add(exceptionPackagetextField);
		pathPanel.add(new JPanel());
		
		//row 6
		pathPanel.add(implementationPackageName);
		pathPanel.add(implementationPackagtextField);
		pathPanel.add(new JPanel());
		
		//row 7
		pathPanel.add(factoryPackageName);
		pathPanel.add(factoryPackagetextField);
		pathPanel.add(new JPanel());
		
		// NORTH keeps the grid at its preferred height at the top, and the empty EAST and WEST
		// panels add side margins.
		this.add(pathPanel, BorderLayout.NORTH);
		this.add(new JPanel(), BorderLayout.EAST);
		this.add(new JPanel(), BorderLayout.WEST);
		
		
		// The browse button is the only source registered on this listener, which is the case
		// actionPerformed checks for.
		browseButton.addActionListener(this);
		
		
	}
	
	private void chooseFolder(){
		String filePath = null;

		javax.swing.JFileChooser fc =null;
			if (fc==null)
		fc = new javax.swing.JFileChooser();
		fc.setFileSelectionMode(fc.DIRECTORIES_ONLY);
		       
		// Blocks until the user closes the chooser; the approve button is labelled OK.
		int returnVal = fc.showDialog(this, "OK");
		File file=fc.getSelectedFile();

		// Only an approved choice touches the folder field; cancel or an error leaves the previous
		// text, such as the default path, in place.
		if (returnVal == JFileChooser.APPROVE_OPTION) {
			filePath= fc.getSelectedFile().getPath();
			forlderPathtextField.setText(filePath);
		}
		else if (returnVal== JFileChooser.CANCEL_OPTION){
			return;
		}
		if (file==null){
			return;
		}
	}
	
	/**
	 * Handle user action	 
	 */
	public void actionPerformed(ActionEvent e) {

		if (e.getSource().equals(browseButton)) {
			this.chooseFolder();
		}
		
	}
	
	/**
	 * Copies each field's current text into the shared TableInfo with a fixed mapping: folder to
	 * catalog, DAO to name, exception to remarks, factory to extra, implementation to comment,
	 * main package to schema and VO to type. Code reading the result must use the same mapping.
	 * Text is copied as typed, so a cleared field arrives as an empty string.
	 */
	public TableInfo collectPackageNames() {
		packageNames.setCatalog(forlderPathtextField.getText());
		packageNames.setName(daoPackagetextField.getText());
		packageNames.setRemarks(exceptionPackagetextField.getText());
		packageNames.setExtra(factoryPackagetextField.getText());
		packageNames.setComment(implementationPackagtextField.getText());
		packageNames.setSchema(mainPackagetextField.getText());
		packageNames.setType(voPackagetextField.getText());
		return packageNames;
	}

	
}
