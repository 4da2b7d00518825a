/*
 * Shows a modal, fixed-size About window that renders an HTML page in a scroll pane above a single
 * Ok button. The constructor builds and displays the dialog in one step. Because the dialog is
 * modal, the constructor does not return until the window is disposed, either by the Ok button
 * through actionPerformed or by the close box through windowClosing. Screen-centred bounds are
 * worked out from the screen size when the object is created.
 */
package com.velvelor.ui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.IOException;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import pm.dao.gen.DAOMain;

import vo.dao.com.log.AppLogger;

/**
 * Acts as its own listener, so the Ok button's action and the dialog's window events both arrive
 * here.
 */
public class AboutDialog  implements ActionListener, WindowListener {
	private JDialog aboutDialog;
	private DAOMain mainApp;
	private JEditorPane helpPane = null;
	private JPanel contentPanel;
	private JPanel buttonPanel = new JPanel();
	private int dialogWidth = 360;
	private int dialogHeight = 410;
	private Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
	/**
	 * Centres the dialog: on a 1920 by 1080 screen, x is (1920 - 360) / 2 = 780 and y is (1080 -
	 * 410) / 2 = 335.
	 */
	private int dialogX = (screenSize.width - dialogWidth)/2;
	private int dialogY = (screenSize.height - dialogHeight)/2;

	private ButtonColorMouseListener mouseHandler = ButtonColorMouseListener.getInstance();

	AppLogger logger = AppLogger.getLogger(this.getClass().getName());

	public AboutDialog(JFrame parentFrame) {
		super();
		// The parent must be a DAOMain; otherwise this cast throws ClassCastException before any
		// window is made.
		mainApp = (DAOMain)parentFrame;
		aboutDialog = new JDialog(parentFrame,"About DAO-Generator",true);
		buildDialog();
	}

	private void buildDialog() {
		buttonPanel.setLayout(new BorderLayout());
		JButton ok = new JButton("    Ok   ");
		ok.setIcon(ImageIcons.okIcon);
		ok.setBackground(ThemeColors.grayColor());
		ok.setForeground(ThemeColors.tealColor());
		ok.setBorder(ThemeBorders.thickLineBorder());
		ok.addActionListener(this);
		ok.addMouseListener(mouseHandler);
		
		buttonPanel.add(ok,"East");
		contentPanel = new JPanel();
		contentPanel.setBorder(BorderFactory.createLineBorder(Color.BLACK, 2));
		contentPanel.setLayout(new BorderLayout());

		try {
			// The pane is created before setPage, so if loading the page throws, helpPane is still
			// non-null and the steps after the catch can configure and show an empty pane.
			helpPane = new JEditorPane();
			helpPane.setPage(ResourceLoader.getHtmlScreenUrl("DAOGenerator.html"));
			helpPane.setBackground(Color.BLACK);
		}
		catch (IOException e) {
			logger.error("",e);
			MessageConsole.getInstance().logStackTrace(mainApp,e.getStackTrace());
		}
		helpPane.setEditable(false);
		helpPane.setBorder(BorderFactory.createLineBorder(Color.BLACK, 2));

		JScrollPane htmlScrollPane = new JScrollPane(helpPane);
		contentPanel.add(htmlScrollPane,"Center");
		aboutDialog.getContentPane().add(contentPanel,"Center");
		aboutDialog.getContentPane().add(buttonPanel,"South");
		aboutDialog.addWindowListener(this);

		aboutDialog.setBounds(dialogX, dialogY, dialogWidth, dialogHeight);
		aboutDialog.setResizable(false);
		aboutDialog.setVisible(true);	
		aboutDialog.setEnabled(false);
	}

	public void actionPerformed(ActionEvent arg0) {
		aboutDialog.dispose();
	}

	public void windowActivated(WindowEvent arg0) {
	}

	public void windowClosed(WindowEvent arg0) {
	}

	public void windowClosing(WindowEvent arg0) {
		aboutDialog.dispose();
	}

	public void windowDeactivated(WindowEvent arg0) {
	}

	public void windowDeiconified(WindowEvent arg0) {
	}

	public void windowIconified(WindowEvent arg0) {
	}

	public void windowOpened(WindowEvent arg0) {
	}
}
