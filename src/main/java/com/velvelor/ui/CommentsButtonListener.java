/*
 * An action listener that opens a modal dialog for editing a given text area, titled "Add Comments
 * for " plus name. The constructor wraps the caller's text area in a scroll pane once. Each action
 * builds a new dialog owned by DAOMain.getInstance() and adds that same scroll pane, so typed text
 * goes straight into the caller's area and remains between openings. windowClosing disposes the
 * most recently built dialog.
 */
package com.velvelor.ui;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.JDialog;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import pm.dao.gen.DAOMain;

public class CommentsButtonListener extends JDialog implements ActionListener, WindowListener
{
	JTextArea textArea = null;

	String name = null;

	private JDialog dialog = null;

	private int width = 550;

	private int height = 200;

	private Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();

	/**
	 * Centres the 550x200 comments dialog; computed once when the object is created.
	 */
	private int x = ( (screen.width - width) / 2);

	private int y = ( (screen.height - height) / 2);

	private JScrollPane jScrollPane = null;

	public CommentsButtonListener(JTextArea textArea, String name)
	{
		this.textArea = textArea;
		this.name = name;
		// A Swing component has one parent, so wrapping the area in a new scroll pane moves it out
		// of any container it was already in.
		textArea.addMouseListener(new TextAreaMouseListener(textArea));

		jScrollPane = new JScrollPane(textArea);
		jScrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
		jScrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

	}

	public void actionPerformed(ActionEvent e)
	{
		// The dialog is modal, so setVisible below blocks until the user closes it.
		dialog = new JDialog(DAOMain.getInstance(), new StringBuffer("Add Comments for ").append(name).toString(), true);
		dialog.getContentPane().add(jScrollPane);

		dialog.setBounds(x, y, width, height);
		dialog.setResizable(false);
		dialog.setVisible(true);
	}

	public void windowClosing(WindowEvent w)
	{
		dialog.dispose();
	}

	public void windowActivated(WindowEvent w)
	{
	}

	public void windowDeactivated(WindowEvent w)
	{
	}

	public void windowIconified(WindowEvent w)
	{
	}

	public void windowDeiconified(WindowEvent w)
	{
	}

	public void windowOpened(WindowEvent w)
	{
	}

	public void windowClosed(WindowEvent w)
	{
	}
}
