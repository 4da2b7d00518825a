/*
 * Hosts a DriverPanel under an HTML help strip listing the steps for registering a driver.
 * buildContent must run after construction and before the dialog is shown, since the constructor
 * only sets the layout.
 */
package com.velvelor.ui;

import java.awt.BorderLayout;

import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JFrame;

public class DriverDialog extends JDialog
{
  private DriverPanel  driverPanel = null;
  private JEditorPane  pane = null;

  public DriverDialog( JFrame parent, String title, boolean modal )
  {
    super( parent, title, modal );
    getContentPane().setLayout( new BorderLayout() );
  }

  /*
   * (buildContent) builds the contents or layout of the dialog.
   */
  public void  buildContent() throws Exception
  {
    try
    {
      // The panel receives this dialog so its buttons can dispose it; failures in layoutComponents
      // propagate to the caller.
      driverPanel = new DriverPanel(this);
      driverPanel.layoutComponents();

      pane = new JEditorPane();
      pane.setEditable(false);
      pane.setContentType("text/html");
      pane.setBorder(ThemeBorders.raisedBevelBorder());

      setHelpText();

      getContentPane().add( pane , BorderLayout.NORTH );
      getContentPane().add( driverPanel, BorderLayout.CENTER );
      // The size is fixed because DriverPanel places its children at absolute coordinates.
      setResizable( false );
    }
    catch ( Exception ex )
    {
      throw ex;
    }

  }

  private void setHelpText()
  {
    pane.setText("<html><HEAD></head>" +
    "<body bgcolor=#E6F2FF>" +
    "<FONT SIZE=2 FACE=verdna>" +
    "1. Select a driver name from the driver list" +
    "<br>" +
    "2. Click on the 'Browse' botton and select driver's zip/jar file" +
    "<br>" +
    "3. Click on 'OK' button" +
    "</font></body></html>");
  }

}
//ends DriverDialog
