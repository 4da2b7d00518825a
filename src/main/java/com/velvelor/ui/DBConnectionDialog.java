/*
 * A modal "Login" dialog owned by the main window. Its body is the panel from
 * InputPanelLeft.createInstance, given both the main window and this dialog, with a Close button
 * at the bottom. The constructor calls buildDialog, which ends in setVisible(true); because the
 * dialog is modal, construction does not return until it is closed. Any exception while building
 * is logged and shown through MessageConsole instead of propagating to the caller.
 */
package com.velvelor.ui;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

import pm.dao.gen.DAOMain;

public class DBConnectionDialog extends JDialog implements ActionListener
{

	private DAOMain daoMainUI = null;

	private JButton closeButton = null;

	private int width = 500;

	private int height = 275;

	private Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();

	/**
	 * Example: a 1366x768 screen gives (1366 - 500) / 2 = 433 and (768 - 275) / 2 = 246 with
	 * integer division.
	 */
	private int centerX = ( (screen.width - width) / 2);

	private int centerY = ( (screen.height - height) / 2);

	private ButtonColorMouseListener buttonColorChangeMouseListener = ButtonColorMouseListener.create();

	public DBConnectionDialog(DAOMain daoMainUI)
	{

		super(daoMainUI, "Login", true);
		this.daoMainUI = daoMainUI;
		buildDialog();

	}

	public void buildDialog()
	{
		try
		{
			getContentPane().setLayout(new BorderLayout());

			closeButton = new JButton("Close");
			closeButton.setIcon(ImageIcons.deleteIcon);
			closeButton.setBackground(ThemeColors.grayColor());
			closeButton.setForeground(ThemeColors.tealColor());
			closeButton.addActionListener(this);
			closeButton.setToolTipText("<html>Close dialog</html>");
			closeButton.setBorder(ThemeBorders.thickLineBorder());
			closeButton.addMouseListener(this.buttonColorChangeMouseListener);

			getContentPane().add(InputPanelLeft.createInstance(this.daoMainUI, this), BorderLayout.CENTER);
			JPanel pan = new JPanel(new BorderLayout());
			pan.add(closeButton, BorderLayout.EAST);
			this.getContentPane().add(pan, BorderLayout.SOUTH);
			// Bounds and resizability are set before setVisible, because that call blocks for a
			// modal dialog.
			setBounds(centerX, centerY, width, height);
			setResizable(false);
			setVisible(true);

		} catch (Exception exc)
		{
			// The stack trace is logged first, then the message is shown, both against the main
			// window.
			MessageConsole.getInstance().logStackTrace(daoMainUI, exc.getStackTrace());
			MessageConsole.getInstance().showMessage(daoMainUI, exc.getMessage());
		}

	}

	public void actionPerformed(ActionEvent evt)
	{
		// Hides and then disposes, releasing the dialog's window resources.
		if (evt.getSource() == closeButton)
		{
			setVisible(false);
			dispose();
		}
	}

}
