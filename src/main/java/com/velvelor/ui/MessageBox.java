/*
 * Builds alert dialogs that show a message beside an info icon with a single Ok button beneath it,
 * centred on the screen. Every constructor repeats the same assembly: a message component inside a
 * scroll pane in the centre, the icon panel to the west, the button panel to the south, and then
 * the bounds and the window listener. They differ in owner, title, text colour, border and size.
 * The (JFrame, String, Color, String) constructor shows the message in a JTextArea, while the rest
 * use a MultiLineLabel. Pressing Ok or closing the window disposes the dialog.
 */
package com.velvelor.ui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JViewport;

/**
 * Acts as its own button and window listener, so both the Ok press and the close box route back
 * into this instance.
 */
public class MessageBox extends JDialog implements WindowListener, ActionListener

{

    /**
     * Hold the title and colour handed to the (JFrame, String, Color, String) constructor; every
     * other constructor leaves these defaults untouched.
     */
    String title = "message";
    Color color = Color.RED;
    JButton whatever;
    /**
     * Created for every instance, but only the (JFrame, String, Color, String) constructor fills
     * it and places it on screen; getMessage and setMessageTooltip work on this component.
     */
    JTextArea jta = new JTextArea();
    /**
     * Obtained once per dialog from ButtonColorMouseListener.getInstance() and added to the Ok
     * button as its mouse listener.
     */
    ButtonColorMouseListener buttonColorChangeMouseListener = ButtonColorMouseListener.getInstance();

    /**
     * Takes owner, message, text colour and title. The true passed to super makes the dialog
     * modal, so showing it blocks input to the frame until it is disposed. Size is fixed at 500 by
     * 250 whatever the message length.
     */
    public MessageBox(JFrame frame, String message, Color c, String t) {
        super(frame, t, true);
        color = c;
        title = t;
        getContentPane().setLayout(new BorderLayout());

        JPanel jp0 = new JPanel();
        jp0.setLayout(new BorderLayout());
        JScrollPane jsp = new JScrollPane();
        JViewport newJViewPort = jsp.getViewport();
        // The text area goes straight into the viewport, so the scroll pane shows bars when the
        // message does not fit the 500 by 250 window.
        newJViewPort.add(jta);
        newJViewPort.setVisible(true);
        jp0.add(jsp, BorderLayout.CENTER);
        jta.setText(message);
        jta.setForeground(c);
        getContentPane().add(jp0, BorderLayout.CENTER);

        JPanel jp3 = new JPanel(new BorderLayout());
        jp3.add(new JLabel(ImageIcons.alertInfoIcon));
        getContentPane().add(jp3, BorderLayout.WEST);

        JPanel jp1 = new JPanel();
        whatever = new JButton("  Ok  ");
        // The dialog itself is the listener, so a click lands in actionPerformed, which disposes
        // the window.
        whatever.addActionListener(this);
         whatever.setBackground(ThemeColors.grayColor());
        whatever.setForeground(ThemeColors.tealColor());
         whatever.addMouseListener(buttonColorChangeMouseListener);

        jp1.add(whatever);
        getContentPane().add(jp1, BorderLayout.SOUTH);

        int width = 500;
        int height = 250;
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // Centres the window: on a 1920 by 1080 screen this gives x = (1920 - 500) / 2 = 710 and y
        // = (1080 - 250) / 2 = 415.
        setBounds((screenSize.width - width) / 2,
                (screenSize.height - height) / 2, width,
                height);
        // Registered so that windowClosing can dispose the dialog; a JDialog on its own only hides
        // on close by default.
        addWindowListener(this);
    }

    /**
     * Owned by a dialog rather than a frame, titled Message and modal, with red bold text in a
     * borderless MultiLineLabel. The message must not be null, because its length sizes the
     * window.
     */
    public MessageBox(JDialog jdl, String message) {

        super(jdl, "Message", true);
        getContentPane().setLayout(new BorderLayout());

        JPanel jp0 = new JPanel();
        jp0.setLayout(new BorderLayout());

        MultiLineLabel label = new MultiLineLabel();
        JScrollPane jsp = new JScrollPane();
        JViewport newJViewPort = jsp.getViewport();
        newJViewPort.add(label);
        newJViewPort.setVisible(true);
        jp0.add(jsp, BorderLayout.CENTER);

        label.setText(message);
        label.setForeground(Color.RED);
        // Matching the panel background and removing both borders below makes the message read as
        // plain text rather than a framed field.
        label.setBackground(jp0.getBackground());
        label.setFont(new Font("Arial", Font.BOLD, 12));
        label.setBorder(javax.swing.BorderFactory.createEmptyBorder());
        jsp.setBorder(javax.swing.BorderFactory.createEmptyBorder());

        getContentPane().add(jp0, BorderLayout.CENTER);

        JPanel jp2 = new JPanel(new BorderLayout());

        jp2.add(new JLabel(ImageIcons.alertInfoIcon));

        getContentPane().add(jp2, BorderLayout.WEST);

        JPanel jp1 = new JPanel();
        whatever = new JButton("  Ok  ");
        whatever.addActionListener(this);
        whatever.setBackground(ThemeColors.grayColor());
        whatever.setForeground(ThemeColors.tealColor());
        whatever.addMouseListener(buttonColorChangeMouseListener);

        jp1.add(whatever);
        getContentPane().add(jp1, BorderLayout.SOUTH);

        // width grows with the message length, capped at 500
        int j = message.length();
        // At eight pixels per character, a 30-character message gets width 240, while a
        // 70-character message computes 560 and is cut back to 500; the height stays 100 whatever
        // the length.
        int width = j * 8;
        if (width > 500) {
            width = 500;
        }
        int height = 100;
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        setBounds((screenSize.width - width) / 2,
                (screenSize.height - height) / 2, width, height);
        addWindowListener(this);

    }

    /**
     * There is no super call, so the implicit JDialog() runs: the dialog has no owner and an empty
     * title, and unlike the other constructors it is not modal. Otherwise it is built and sized
     * exactly like the dialog-owned variant.
     */
    public MessageBox(String message) {
        getContentPane().setLayout(new BorderLayout());

        JPanel jp0 = new JPanel();
        jp0.setLayout(new BorderLayout());

        MultiLineLabel label = new MultiLineLabel();
        JScrollPane jsp = new JScrollPane();
        JViewport newJViewPort = jsp.getViewport();
        newJViewPort.add(label);
        newJViewPort.setVisible(true);
        jp0.add(jsp, BorderLayout.CENTER);

        label.setText(message);
        label.setForeground(Color.RED);
        label.setBackground(jp0.getBackground());
        label.setFont(new Font("Arial", Font.BOLD, 12));
        label.setBorder(javax.swing.BorderFactory.createEmptyBorder());
        jsp.setBorder(javax.swing.BorderFactory.createEmptyBorder());

        getContentPane().add(jp0, BorderLayout.CENTER);

        JPanel jp2 = new JPanel(new BorderLayout());

        jp2.add(new JLabel(ImageIcons.alertInfoIcon));

        getContentPane().add(jp2, BorderLayout.WEST);

        JPanel jp1 = new JPanel();
        whatever = new JButton("  Ok  ");
        whatever.addActionListener(this);
        whatever.setBackground(ThemeColors.grayColor());
        whatever.setForeground(ThemeColors.tealColor());
        whatever.addMouseListener(buttonColorChangeMouseListener);

        jp1.add(whatever);
        getContentPane().add(jp1, BorderLayout.SOUTH);

        int j = message.length();
        int width = j * 8;
        if (width > 500) {
            width = 500;
        }
        int height = 100;
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        setBounds((screenSize.width - width) / 2,
                (screenSize.height - height) / 2, width, height);
        addWindowListener(this);

    }

    /**
     * Same layout, red text and length-based width as the dialog-owned constructor, but owned by a
     * frame.
     */
    public MessageBox(JFrame jdl, String message) {

        super(jdl, "Message", true);
        getContentPane().setLayout(new BorderLayout());

        JPanel jp0 = new JPanel();
        jp0.setLayout(new BorderLayout());

        MultiLineLabel label = new MultiLineLabel();
        JScrollPane jsp = new JScrollPane();
        JViewport newJViewPort = jsp.getViewport();
        newJViewPort.add(label);
        newJViewPort.setVisible(true);
        jp0.add(jsp, BorderLayout.CENTER);

        label.setText(message);
        label.setForeground(Color.RED);
        label.setBackground(jp0.getBackground());
        label.setFont(new Font("Arial", Font.BOLD, 12));
        label.setBorder(javax.swing.BorderFactory.createEmptyBorder());
        jsp.setBorder(javax.swing.BorderFactory.createEmptyBorder());

        getContentPane().add(jp0, BorderLayout.CENTER);

        JPanel jp2 = new JPanel(new BorderLayout());

        jp2.add(new JLabel(ImageIcons.alertInfoIcon));

        getContentPane().add(jp2, BorderLayout.WEST);

        JPanel jp1 = new JPanel();
        whatever = new JButton("  Ok  ");
        whatever.addActionListener(this);
        whatever.setBackground(ThemeColors.grayColor());
        whatever.setForeground(ThemeColors.tealColor());
        whatever.addMouseListener(buttonColorChangeMouseListener);

        jp1.add(whatever);
        getContentPane().add(jp1, BorderLayout.SOUTH);

        int j = message.length();
        int width = j * 8;
        if (width > 500) {
            width = 500;
        }
        int height = 100;
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        setBounds((screenSize.width - width) / 2,
                (screenSize.height - height) / 2, width, height);
        addWindowListener(this);

    }

    /**
     * Lets the caller choose the text colour. Width is fixed at 500 and height at 150 instead of
     * following the message length.
     */
    public MessageBox(JFrame jdl, String message, Color color) {
        super(jdl, "Message", true);
        getContentPane().setLayout(new BorderLayout());

        JPanel jp0 = new JPanel();
        jp0.setLayout(new BorderLayout());

        MultiLineLabel label = new MultiLineLabel();
        JScrollPane jsp = new JScrollPane();
        JViewport newJViewPort = jsp.getViewport();
        newJViewPort.add(label);
        newJViewPort.setVisible(true);
        jp0.add(jsp, BorderLayout.CENTER);

        label.setText(message);
        label.setForeground(color);
        label.setBackground(jp0.getBackground());
        label.setFont(new Font("Arial", Font.BOLD, 12));
        label.setBorder(javax.swing.BorderFactory.createEmptyBorder());
        jsp.setBorder(javax.swing.BorderFactory.createEmptyBorder());

        getContentPane().add(jp0, BorderLayout.CENTER);

        JPanel jp2 = new JPanel(new BorderLayout());

        jp2.add(new JLabel(ImageIcons.alertInfoIcon));

        getContentPane().add(jp2, BorderLayout.WEST);

        JPanel jp1 = new JPanel();
        whatever = new JButton("  Ok  ");
        whatever.addActionListener(this);
        whatever.setBackground(ThemeColors.grayColor());
        whatever.setForeground(ThemeColors.tealColor());
        whatever.addMouseListener(buttonColorChangeMouseListener);

        jp1.add(whatever);
        getContentPane().add(jp1, BorderLayout.SOUTH);

        int width = 500;
        int height = 150;
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        setBounds((screenSize.width - width) / 2,
                (screenSize.height - height) / 2, width, height);
        addWindowListener(this);

    }

    /**
     * The only label-based variant that takes a custom title as well as a colour. It is also the
     * only one whose scroll pane gets ThemeBorders.thickLineBorder() instead of an empty border.
     * Size is fixed at 500 by 150.
     */
    public MessageBox(JFrame jdl, String message, String title, Color color) {
        super(jdl, title, true);
        getContentPane().setLayout(new BorderLayout());

        JPanel jp0 = new JPanel();
        jp0.setLayout(new BorderLayout());

        MultiLineLabel label = new MultiLineLabel();
        JScrollPane jsp = new JScrollPane();
        JViewport newJViewPort = jsp.getViewport();
        newJViewPort.add(label);
        newJViewPort.setVisible(true);
        jp0.add(jsp, BorderLayout.CENTER);

        label.setText(message);
        label.setForeground(color);
        label.setBackground(jp0.getBackground());
        label.setFont(new Font("Arial", Font.BOLD, 12));
        label.setBorder(javax.swing.BorderFactory.createEmptyBorder());
        jsp.setBorder(ThemeBorders.thickLineBorder());

        getContentPane().add(jp0, BorderLayout.CENTER);

        JPanel jp2 = new JPanel(new BorderLayout());

        jp2.add(new JLabel(ImageIcons.alertInfoIcon));

        getContentPane().add(jp2, BorderLayout.WEST);

        JPanel jp1 = new JPanel();
        whatever = new JButton("  Ok  ");
        whatever.addActionListener(this);
        whatever.setBackground(ThemeColors.grayColor());
        whatever.setForeground(ThemeColors.tealColor());
        whatever.addMouseListener(buttonColorChangeMouseListener);

        jp1.add(whatever);
        getContentPane().add(jp1, BorderLayout.SOUTH);

        int width = 500;
        int height = 150;
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        setBounds((screenSize.width - width) / 2,
                (screenSize.height - height) / 2, width, height);
        addWindowListener(this);

    }

    /**
     * Custom title with red text; the fixed 520-pixel width is wider than the 500 cap the
     * length-based constructors use.
     */
    public MessageBox(JFrame jdl, String message, String title) {
        super(jdl, title, true);

        getContentPane().setLayout(new BorderLayout());

        JPanel jp0 = new JPanel();
        jp0.setLayout(new BorderLayout());

        MultiLineLabel label = new MultiLineLabel();
        JScrollPane jsp = new JScrollPane();
        JViewport newJViewPort = jsp.getViewport();
        newJViewPort.add(label);
        newJViewPort.setVisible(true);
        jp0.add(jsp, BorderLayout.CENTER);

        label.setText(message);
        label.setForeground(Color.RED);
        label.setBackground(jp0.getBackground());
        label.setFont(new Font("Arial", Font.BOLD, 12));
        label.setBorder(javax.swing.BorderFactory.createEmptyBorder());
        jsp.setBorder(javax.swing.BorderFactory.createEmptyBorder());

        getContentPane().add(jp0, BorderLayout.CENTER);

        JPanel jp2 = new JPanel(new BorderLayout());

        jp2.add(new JLabel(ImageIcons.alertInfoIcon));

        getContentPane().add(jp2, BorderLayout.WEST);

        JPanel jp1 = new JPanel();
        whatever = new JButton("  Ok  ");
        whatever.addActionListener(this);
        whatever.setBackground(ThemeColors.grayColor());
        whatever.setForeground(ThemeColors.tealColor());
        whatever.addMouseListener(buttonColorChangeMouseListener);

        jp1.add(whatever);
        getContentPane().add(jp1, BorderLayout.SOUTH);

        int width = 520;
        int height = 100;
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        setBounds((screenSize.width - width) / 2,
                (screenSize.height - height) / 2, width, height);
        addWindowListener(this);

    }

    /**
     * Only the Ok button registers this listener, so any action event means the user acknowledged
     * the message and the dialog is released.
     */
    public void actionPerformed(ActionEvent event) {
        dispose();
    }

    public void windowDeiconified(WindowEvent event) {
    }

    public void windowIconified(WindowEvent event) {
    }

    public void windowActivated(WindowEvent event) {
    }

    public void windowDeactivated(WindowEvent event) {
    }

    public void windowOpened(WindowEvent event) {
    }

    /**
     * Disposing here, rather than relying on the default hide, frees the window's native resources
     * when the close box is used. The other listener methods stay empty because no other window
     * event needs handling.
     */
    public void windowClosing(WindowEvent event) {
        dispose();
    }

    public void windowClosed(WindowEvent event) {
    }

    /**
     * Returns the text area's contents, which hold the message only when the (JFrame, String,
     * Color, String) constructor built the dialog; the label-based constructors never write to it.
     */
    public String getMessage() {
        return jta.getText();
    }

    /**
     *
     * This method is used to set the tooltip text.
     *
     * @param toolTipText Tool tip text.
     */
    public void setMessageTooltip(String toolTipText) {
        // Sets the tooltip on the text area, so it shows only on dialogs that actually display
        // that text area.
        jta.setToolTipText(toolTipText);
    }
}
