/*
 * Asks the user to choose between Proceed and Don't proceed in a modal dialog and records the
 * answer in a boolean. The constructor lays out a red MultiLineLabel message, an info icon and the
 * two buttons, then sizes and centres the window. actionPerformed sets proceed from whichever
 * button fired and then disposes. Because the dialog is modal, a caller that shows it gets control
 * back only after disposal and can then read isProceed.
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
import javax.swing.JViewport;

public class MessageBoxConfirm extends JDialog implements WindowListener, ActionListener
{

    private JButton dontproceedButton;
    private JButton proceedButton;
    private ButtonColorMouseListener buttonColorChangeMouseListener = ButtonColorMouseListener.getInstance();
    /**
     * Starts false, so closing the window without pressing a button leaves the answer as Don't
     * proceed unless setProceed changed it earlier.
     */
    private boolean proceed = false;

    public boolean isProceed() {
        return proceed;
    }

    public void setProceed(boolean proceed) {
        this.proceed = proceed;
    }

    public MessageBoxConfirm(JFrame jdl, String message) {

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
        dontproceedButton = new JButton("  Don't proceed  ");
        dontproceedButton.addActionListener(this);
        dontproceedButton.setBackground(ThemeColors.grayColor());
        dontproceedButton.setForeground(ThemeColors.tealColor());
        dontproceedButton.addMouseListener(buttonColorChangeMouseListener);

        jp1.add(dontproceedButton);

        proceedButton = new JButton("  Proceed  ");
        proceedButton.addActionListener(this);
        proceedButton.setBackground(ThemeColors.grayColor());
        proceedButton.setForeground(ThemeColors.tealColor());
        proceedButton.addMouseListener(buttonColorChangeMouseListener);

        jp1.add(proceedButton);
        getContentPane().add(jp1, BorderLayout.SOUTH);

        // width grows with the message length, capped at 500
        int j = message.length();
        // The 300-pixel base leaves room for the two buttons. A 20-character message gives 20 * 8
        // + 300 = 460, and any message of 25 characters or more reaches 500 and is capped.
        int width = j * 8 + 300;
        if (width > 500) {
            width = 500;
        }
        int height = 100;
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        setBounds((screenSize.width - width) / 2,
                (screenSize.height - height) / 2, width, height);
        addWindowListener(this);

    }

    public void actionPerformed(ActionEvent event) {


        // Compares by reference against the stored proceedButton; the only other registered source
        // is dontproceedButton, which counts as a refusal.
        if (event.getSource() == proceedButton) {
            proceed = true;
            dispose();

        } else {
            proceed = false;
            dispose();
        }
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
     * Disposes without touching proceed, so closing the window keeps whatever value proceed
     * already had.
     */
    public void windowClosing(WindowEvent event) {
        dispose();
    }

    public void windowClosed(WindowEvent event) {
    }
}
