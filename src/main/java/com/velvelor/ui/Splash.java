/*
 * Shows an HTML splash page in a borderless window centred on the screen, holds the calling thread
 * for the given number of milliseconds, then disposes of the window.
 */
package com.velvelor.ui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.io.IOException;

import javax.swing.BorderFactory;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JWindow;

import vo.dao.com.log.AppLogger;

public class Splash extends JFrame {
	private static int width = 365;
	private static int height = 385;
	private static Dimension screenSize = Toolkit.getDefaultToolkit()
			.getScreenSize();
	/**
	 * Computed once at class load from the screen size; on a 1920 by 1080 screen, x is (1920 -
	 * 365) / 2 = 777 and y is (1080 - 385) / 2 = 347, because integer division drops the halves.
	 */
	private static int x = (screenSize.width - width) / 2;
	private static int y = (screenSize.height - height) / 2;

	public static void showSplash(int millisecs) {
		Splash.displaySplash(millisecs);
	}

	// Display the Splash Screen for the given number of milliseconds
	private static void displaySplash(int millisecs) {
		AppLogger log = AppLogger.getLogger("Splash");
		JWindow window = new JWindow();
		JPanel p1 = (JPanel) window.getContentPane();
		JEditorPane editor = null;
		JPanel p2 = new JPanel();
		p2.setLayout(new BorderLayout());

		// load the splash page
		try {
			editor = new JEditorPane();
			editor.setPage(ResourceLoader.getHtmlScreenUrl("DAOGenerator.html"));
			editor.setBackground(Color.darkGray);
		} catch (IOException ioe) {
			log.error("", ioe);
			// After the error is reported the method carries on, since editor was created before
			// setPage threw.
			new MessageBox(new JFrame(), ioe.toString()).setVisible(true);
		}
		editor.setEditable(false);
		editor.setBorder(BorderFactory.createLineBorder(Color.darkGray, 5));

		// add to panel
		p2.add(editor, BorderLayout.CENTER);

		// place the panel
		window.setBounds(x, y, width, height);
		JPanel content = new JPanel(new BorderLayout());
		content.setLayout(new BorderLayout());

		// add to content pane
		content.add(p2, BorderLayout.CENTER);
		p1.add(content, BorderLayout.CENTER);

		// display the window
		window.setVisible(true);
		// A negative delay makes sleep throw IllegalArgumentException, which is caught and logged
		// like an interruption, and dispose still runs.
		try {
			Thread.sleep(millisecs);
		} catch (Exception ie) {
			// catch exception in sleep
			log.error("", ie);
		}
		window.dispose();
	}
}
