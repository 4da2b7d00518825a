/*
 * Shows a dialog listing the driver class names held by JDBCDriverConnectionDetailStore and
 * records the one the user picks. Pressing OK or double-clicking the list copies the selected
 * entry's text into selectedvalue and disposes the dialog, while Cancel disposes it without
 * changing the value. Callers read getSelectedDriverClass after the dialog closes and get null
 * when nothing was chosen or preset.
 */
package com.velvelor.ui;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JViewport;

import vo.dao.com.JDBCDriverConnectionDetailStore;

/**
* This class is used to select a driver class from a JList component.
*/

public class DriverClassLookup extends JDialog implements ActionListener, MouseListener
{
  //panel components
  private JPanel        jPanelMain = new JPanel( new BorderLayout() );
  private JList         jListDriverClasses = new JList();
  private JButton       jButtonOK = new JButton( "  OK  " );
  private JButton       jButtonCancel = new JButton("Cancel");
  private JScrollPane   listScrollPane = new JScrollPane();
  private JViewport     listScrollPanePort;
  private JPanel        jPanelButton = new JPanel( new BorderLayout() );

  /**
   * Null until OK or a double click finds a selection, or until setSelectedDriverClass presets it.
   * Cancel leaves whatever is here, so presetting "x" and then pressing Cancel still returns "x".
   */
  private String selectedvalue=null;

  //mouse listener
  private ButtonColorMouseListener buttonColorChangeMouseListener= ButtonColorMouseListener.getInstance();

  public DriverClassLookup( JFrame parent, String title, boolean modal )
  {
    super(parent, title, modal);
    layoutDialog();
  }

  /**
  * This method places components on the frame.
  */

  private void layoutDialog()
  {
    jButtonOK.setIcon(ImageIcons.okIcon);
    jButtonCancel.setIcon(ImageIcons.cancelIcon);
    jButtonCancel.setBackground(ThemeColors.grayColor());
    jButtonCancel.setForeground(ThemeColors.tealColor());
    jButtonOK.setBackground(ThemeColors.grayColor());
    jButtonOK.setForeground(ThemeColors.tealColor());
    jButtonCancel.addMouseListener(buttonColorChangeMouseListener);
    jButtonCancel.addActionListener(this);
    jButtonOK.addMouseListener(buttonColorChangeMouseListener);
    jButtonOK.addActionListener(this);
    jPanelButton.add(jButtonOK,BorderLayout.EAST);
    jPanelButton.add(jButtonCancel, BorderLayout.WEST);
    jButtonCancel.addMouseListener(buttonColorChangeMouseListener);

    listScrollPanePort = listScrollPane.getViewport();
    listScrollPanePort.add(jListDriverClasses);
    jPanelMain.add(listScrollPane, BorderLayout.CENTER);
    jPanelMain.add(jPanelButton, BorderLayout.SOUTH);


    this.getContentPane().add(jPanelMain);
    // The names are read from the store once, at construction, so later changes to the store do
    // not reach a dialog that is already built.
    jListDriverClasses.setListData(loadDriverClassNames());
    jListDriverClasses.addMouseListener(this);
  }


  /**
  * This method implements the behaviours required of ActionListener.
  *
  */
  public void actionPerformed(ActionEvent e)
  {
    if (e.getSource() == jButtonCancel)
    {
      dispose();
    }
    if( e.getSource() == jButtonOK)
    {
      // OK with nothing selected still closes the dialog and keeps the previous value.
      if(jListDriverClasses.getSelectedValue()!=null)
      selectedvalue = jListDriverClasses.getSelectedValue().toString();
      dispose();
    }
  }

  /**
  * This method loads the available driver class names from the JDBCDriverConnectionDetailStore
  *
  */
  private String[] loadDriverClassNames()
  {
    return JDBCDriverConnectionDetailStore.getInstance().getAllDriverClassNames();
  }

  /**
  * This method returns the value selected form the JList
  *
  */

  public String getSelectedDriverClass()
  {
    return selectedvalue;
  }

  public void setSelectedDriverClass(String selectedValue)
  {
   this.selectedvalue=selectedValue;
  }

    public void mouseClicked(MouseEvent e)
  {
  }

  public void mousePressed(MouseEvent e)
  {
  }

  public void mouseReleased(MouseEvent e)
  {
    // Only a click count of exactly 2 closes the dialog; a third rapid click reports 3 and does
    // nothing. With no selection the dialog still closes and the value is unchanged.
    if(e.getClickCount()==2)
    {
      if(jListDriverClasses.getSelectedValue()!=null)
      selectedvalue = jListDriverClasses.getSelectedValue().toString();
      dispose();
    }
  }

  public void mouseExited(MouseEvent e)
  {
  }

  public void mouseEntered(MouseEvent e)
  {
  }
}
