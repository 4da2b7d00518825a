/*
 * Shows a message in a modal dialog titled Message, with a single OK button carrying an icon
 * loaded from the /image/ok2.gif classpath resource. The message sits in a plain JLabel in the
 * content pane's Center region, and the button sits in the South region. The window is centred on
 * the screen and disposed on OK or on close.
 */
package com.velvelor.ui;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class MessageBoxOld extends JDialog implements WindowListener, ActionListener
{
   JButton whatever;
   ButtonColorMouseListener  buttonColorChangeMouseListener=ButtonColorMouseListener.getInstance();

    /**
     * Frame-owned variant, 450 by 100. The width does not depend on the message length, and the
     * label is not placed in a scroll pane.
     */
    public MessageBoxOld(Frame jdl, String message) {
        super(jdl,"Message",true);
        JPanel jp0 = new JPanel();
        jp0.add(new JLabel(message));
        // Uses the string-constraint form of add; with the content pane's default BorderLayout,
        // "Center" and "South" name the regions.
        getContentPane().add("Center",jp0);
        JPanel jp1 = new JPanel();
        whatever = new JButton("   OK     ");
        whatever.setIcon(new ImageIcon(getClass().getResource("/image/ok2.gif")));
        whatever.setBackground(ThemeColors.grayColor());
        whatever.setForeground(ThemeColors.tealColor());
        whatever.setBorder(ThemeBorders.thickLineBorder());
        whatever.setSize(79, 27);
        whatever.addMouseListener(buttonColorChangeMouseListener);
        whatever.addActionListener(this);
        jp1.add(whatever);
        getContentPane().add("South",jp1);
        int width = 450;
        int height = 100;
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        setBounds((screenSize.width - width ) / 2,
    (screenSize.height - height) / 2, width,
    height);
    addWindowListener(this);
    }
   /**
    * Same dialog owned by another dialog, and 400 wide instead of 450.
    */
   public MessageBoxOld(JDialog jdl, String message) {
    super(jdl,"Message",true);

    JPanel jp0 = new JPanel();
    jp0.add(new JLabel(message));
    getContentPane().add("Center",jp0);
    JPanel jp1 = new JPanel();
    whatever = new JButton("   OK     ");
    whatever.setIcon(new ImageIcon(getClass().getResource("/image/ok2.gif")));
    whatever.setBackground(ThemeColors.grayColor());
    whatever.setForeground(ThemeColors.tealColor());
    whatever.setBorder(ThemeBorders.thickLineBorder());
    whatever.setSize(79, 27);
    whatever.addActionListener(this);
    whatever.addMouseListener(buttonColorChangeMouseListener);
    jp1.add(whatever);
    getContentPane().add("South",jp1);
    int width = 400;
    int height = 100;
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    setBounds((screenSize.width - width ) / 2,
  (screenSize.height - height) / 2, width,
  height);
    addWindowListener(this);
  }

  public void actionPerformed(ActionEvent ae)
  {
    dispose();
  }

  public void windowDeiconified(WindowEvent we)
  {}

  public void windowIconified(WindowEvent we)
  {}

  public void windowActivated(WindowEvent we)
  {}

  public void windowDeactivated(WindowEvent we)
  {}

  public void windowOpened(WindowEvent we)
  {}

  /**
   * Disposes on the close box, the only window event acted on; OK does the same through
   * actionPerformed.
   */
  public void windowClosing(WindowEvent we)
  {
    dispose();
  }

  public void windowClosed(WindowEvent we)
  {}
}
