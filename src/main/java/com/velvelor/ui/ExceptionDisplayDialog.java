/*
 * Shows a modal dialog with read-only text in a scrolling styled text pane, an OK button that
 * disposes the dialog and a checkbox that records a "don't show again" choice. The checkbox state
 * goes to a static flag, so every instance and caller in the session sees the same value through
 * getDontShowAgain. Callers add text with appendText once the dialog is built.
 */
package com.velvelor.ui;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.JViewport;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.JTextComponent;
import javax.swing.text.StyleContext;

public class ExceptionDisplayDialog extends JDialog implements ActionListener{
		
	private JPanel jPanelMain = new JPanel( new BorderLayout() );
	private JPanel jPanelButton = new JPanel(new BorderLayout());
	private JButton jButtonOK     = new JButton("  OK  ");
	
	/**
	 * Static, so each new dialog replaces it. appendText and getTextComponent on any instance then
	 * reach the most recently built pane.
	 */
	private static JTextComponent textComponent;
	
	private ButtonColorMouseListener buttonColorChangeMouseListener = ButtonColorMouseListener.create();
	private JFrame parent;
	private JScrollPane scrollpane = new JScrollPane();
	private JViewport viewPort;
	
	/**
	 * Shared by all instances for the life of the class. It starts false and is changed only by
	 * the checkbox or setDontShowAgain.
	 */
	private static boolean dontShowAgain=false;
	private JCheckBox displayThisCheckBox = new JCheckBox("Don't show this dialog again, in this session",false);
	
	private static ExceptionDisplayDialog instance=null;
	
	public ExceptionDisplayDialog(JFrame parent) 
	{
		super(parent,"Exception Display",true);
		// Must run before the lines below, which make the pane read-only and place it in the
		// scroll pane's viewport.
		ExceptionDisplayDialog.textComponent=createTextPane();
				
		viewPort=scrollpane.getViewport();
		textComponent.setEditable(false);
		viewPort.add(textComponent);
		jPanelMain.add(scrollpane);
		
		jButtonOK.setBackground(ThemeColors.grayColor());
		jButtonOK.setForeground(ThemeColors.tealColor());
		jButtonOK.addMouseListener(buttonColorChangeMouseListener);
		jButtonOK.addActionListener(this);
		jPanelButton.add(jButtonOK,"East");		
		jPanelButton.add(displayThisCheckBox,"West");		

		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(jPanelButton,"South");
		getContentPane().add(jPanelMain,"Center");
		
		
		displayThisCheckBox.addActionListener(this);
	}
	
	/**
	 * Both checks run, and the dialog serves as listener for the button and the checkbox, so the
	 * event source decides the action.
	 */
	public void actionPerformed(ActionEvent ae)
	{
		if(ae.getSource()==jButtonOK)
		{
			this.dispose();
		}
		if(ae.getSource()==displayThisCheckBox)
		{
			dontShowAgain=displayThisCheckBox.isSelected();
		}
	}
	
	public boolean getDontShowAgain() {
		return ExceptionDisplayDialog.dontShowAgain;
	}

	public void setDontShowAgain(boolean showAgain) 
	{
		ExceptionDisplayDialog.dontShowAgain = showAgain;
	}

	public void appendText(String text)
	{ 		
		// Reads the whole current text and writes it back with the addition, so each call replaces
		// the full content.
		ExceptionDisplayDialog.textComponent.setText(ExceptionDisplayDialog.textComponent.getText()+text); 
	}
		
	public JTextComponent getTextComponent() 
	{
		return ExceptionDisplayDialog.textComponent;
	}
	
	protected JTextPane createTextPane() 
	{
        StyleContext sc = new StyleContext();
        DefaultStyledDocument doc = new DefaultStyledDocument(sc);
        JTextPane pane = new JTextPane(doc);
        pane.setDragEnabled(true);
        return pane;
    }		
}
