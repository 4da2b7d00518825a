/*
 * A modal message dialog with a single OK button, built in one of two forms by parent type. With a
 * Frame parent, the text goes in a read-only, scrollable text area in a 550x250 window, so long or
 * multi-line text fits. With a JDialog parent, it is a one-line JLabel in a 400x100 window. Both
 * are centred on the screen. The OK button or the window's close box disposes the dialog; other
 * window events are ignored. The constructors do not show the dialog, so the caller calls
 * setVisible.
 */
package com.velvelor.ui;

import java.awt.BorderLayout;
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
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JViewport;

public class BigMessageBox extends JDialog implements WindowListener, ActionListener
{
	JButton whatever;

	ButtonColorMouseListener buttonColorChangeMouseListener = ButtonColorMouseListener.create();

	public BigMessageBox(Frame parent, String caption)
	{
		super(parent, "Message", true);
		getContentPane().setLayout(new BorderLayout());
		JPanel p1 = new JPanel();
		JScrollPane scrollPane = new JScrollPane();

		scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
		scrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		JViewport jScrollPanePort = scrollPane.getViewport();

		JTextArea textArea = new JTextArea();
		textArea.setEditable(false);
		textArea.setText(caption);

		p1.add(textArea);
		// The viewport becomes the text area's parent, so the scroll pane is what displays the
		// text.
		jScrollPanePort.add(textArea);
		jScrollPanePort.setVisible(true);

		getContentPane().add(scrollPane, BorderLayout.CENTER);
		JPanel p2 = new JPanel();
		whatever = new JButton("   OK    ");
		whatever.setIcon(new ImageIcon(getClass().getResource("/image/ok2.gif")));
		whatever.setBackground(ThemeColors.grayColor());
		whatever.setForeground(ThemeColors.tealColor());
		whatever.setBorder(ThemeBorders.thickLineBorder());
		whatever.setSize(79, 27);

		whatever.addMouseListener(this.buttonColorChangeMouseListener);
		whatever.addActionListener(this);
		p2.add(whatever);
		getContentPane().add(p2, BorderLayout.SOUTH);
		int width = 550;
		int height = 250;
		Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
		// Centres on screen. Example: 1920x1080 gives x = (1920 - 550) / 2 = 685 and y = (1080 -
		// 250) / 2 = 415.
		setBounds( ( (screen.width - width) / 2), ( (screen.height - height) / 2), width, height);
		addWindowListener(this);
	}

	public BigMessageBox(final JDialog parent, String caption)
	{
		super(parent, "Message", true);
		JPanel p1 = new JPanel();
		p1.add(new JLabel(caption));
		// "Center" and "South" are the string forms of the BorderLayout constraints; the content
		// pane already uses BorderLayout, so no setLayout is needed here.
		getContentPane().add("Center", p1);
		JPanel p2 = new JPanel();
		whatever = new JButton("   OK    ");
		whatever.setIcon(new ImageIcon(getClass().getResource("/image/ok2.gif")));
		whatever.setBackground(ThemeColors.grayColor());
		whatever.setForeground(ThemeColors.tealColor());
		whatever.setBorder(ThemeBorders.thickLineBorder());
		whatever.setSize(79, 27);

		whatever.addMouseListener(this.buttonColorChangeMouseListener);
		whatever.addActionListener(this);
		p2.add(whatever);
		getContentPane().add("South", p2);
		int width = 400;
		int height = 100;
		Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
		setBounds( ( (screen.width - width) / 2), ( (screen.height - height) / 2), width, height);
		addWindowListener(this);
	}

	public void actionPerformed(ActionEvent ae)
	{
		dispose();
	}

	public void windowDeiconified(WindowEvent w)
	{
	}

	public void windowIconified(WindowEvent w)
	{
	}

	public void windowActivated(WindowEvent w)
	{
	}

	public void windowDeactivated(WindowEvent w)
	{
	}

	public void windowOpened(WindowEvent w)
	{
	}

	/**
	 * A JDialog only hides by default on close, so disposing here also releases it when the close
	 * box is used.
	 */
	public void windowClosing(WindowEvent w)
	{
		dispose();
	}

	public void windowClosed(WindowEvent w)
	{
	}
}
