/*
 * A single reusable window shows generated script text, read-only, with a Close button.
 * getInstance creates the frame on first use and makes it visible on every call, and callers then
 * pass the text through setScript. Close only disposes the frame, so the stored instance, and its
 * last text, are reused on the next getInstance.
 */
package com.velvelor.ui;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class GeneratedScriptShowingScreen extends JFrame implements ActionListener
{

    private JTextArea pane=null;
    ButtonColorMouseListener buttonColorChangeMouseListener = ButtonColorMouseListener.create();
    private static GeneratedScriptShowingScreen instance=null;

    public static GeneratedScriptShowingScreen getInstance()
    {
    	if(instance==null)
    	{
    		instance = new GeneratedScriptShowingScreen();
    	}
    	// Every call shows the window, including after it has been closed.
    	instance.setVisible(true);
    	return instance;
    }
    
    private GeneratedScriptShowingScreen()
    {
        this.setTitle("Generated Script ");
        this.setIconImage(new ImageIcon(getClass().getResource("/image/PM_app.jpg")).getImage());
        
        try
        {
           pane = new JTextArea();
        }
        catch(Exception exception)
        {
            System.out.println(exception);
           System.exit(0);
        }
       pane.setEditable(false);
       JButton jButtonClose=new JButton("  Close  ");
       jButtonClose.setIcon(new ImageIcon(getClass().getResource("/image/delete_obj.gif")));
       jButtonClose.setSize(79,27);
       jButtonClose.setBackground(ThemeColors.grayColor());
       jButtonClose.setForeground(ThemeColors.tealColor());
       jButtonClose.setBorder(ThemeBorders.thickLineBorder());
       jButtonClose.addActionListener(this);
       jButtonClose.addMouseListener(buttonColorChangeMouseListener);

       JPanel jPanelButtom = new JPanel();
       jPanelButtom.setLayout(new BorderLayout());
       jPanelButtom.add(jButtonClose,BorderLayout.EAST);

       getContentPane().setLayout(new BorderLayout());
       getContentPane().add(jPanelButtom,BorderLayout.SOUTH);
       getContentPane().add(new JScrollPane(pane),BorderLayout.CENTER);

       int dialogWidth=700;
       int dialogHeight=400;

       java.awt.Toolkit kit = java.awt.Toolkit.getDefaultToolkit();
       Dimension screenSize = kit.getScreenSize();
       // The frame is centred on screen: e.g. a 1920x1080 screen gives x=(1920-700)/2=610 and
       // y=(1080-400)/2=340.
       this.setBounds((screenSize.width-dialogWidth)/2,(screenSize.height-dialogHeight)/2,dialogWidth,dialogHeight);
       this.setVisible(true);

    }
    
    /**
     * The whole text area is replaced by the buffer's current contents.
     */
    public void setScript(StringBuffer script)
    {
    	pane.setText(script.toString());

    }

	/**
	 * The Close button is the only registered action source, so any action disposes the window.
	 */
	public void actionPerformed(ActionEvent actionEvent)
	{
		this.dispose();
	}

}
