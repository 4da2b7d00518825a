/*
 * Shows a dialog listing every URL from JDBCDriverConnectionDetailStore and records the one the
 * user picks. Pressing OK or double-clicking in the list stores the selected entry's text in
 * selectedvalue and disposes the dialog. Cancel disposes it without storing anything. Callers read
 * getSelectedValue after the dialog closes; it stays null, or whatever setSelectedValue set, when
 * nothing was chosen.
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

/** Class to Provide A dialog for selecting a URL */
public class URLLookup extends JDialog implements ActionListener, MouseListener {

	/** JPanel */
	private JPanel jPanelMain = new JPanel(new BorderLayout());

	/** JList */
	private JList jListDriverClasses = new JList();

	/** JButton */
	private JButton jButtonOK = new JButton("  OK  ");

	/** JButton */
	private JButton jButtonCancel = new JButton("Cancel");

	// for jscrollpane.
	
	/** JScrollPane */
	private JScrollPane listScrollPane = new JScrollPane();
	/** JViewport */
	private JViewport listScrollPanePort;

	/** JPanel */
	private JPanel jPanelButton = new JPanel(new BorderLayout());

	/** String, Selected Value */
	private String selectedvalue = null;

	/** ButtonColorMouseListener */
	private ButtonColorMouseListener buttonColorChangeMouseListener = ButtonColorMouseListener
			.getInstance();

	/**
	 * URLLookup Constructor
	 * @param pa JFrame
	 * @param s String
	 * @param plag boolean
	 */
	public URLLookup(JFrame pa, String s, boolean plag) {
		// pa is the owner frame, s the title and plag the JDialog modal flag; with plag true,
		// showing the dialog blocks the caller until one of the dispose calls below.
		super(pa, s, plag);
		initLayout();
	}

	/**
	 * Initializes the Layout
	 */
	private void initLayout() {
		// adding icon to the buttons.
		jButtonOK.setIcon(ImageIcons.okIcon);
		jButtonCancel.setIcon(ImageIcons.cancelIcon);
		// setting colors for buttons.
		jButtonCancel.setBackground(ThemeColors.grayColor());
		jButtonCancel.setForeground(ThemeColors.tealColor());

		jButtonOK.setBackground(ThemeColors.grayColor());
		jButtonOK.setForeground(ThemeColors.tealColor());

		// adding listeners.
		jButtonCancel.addMouseListener(buttonColorChangeMouseListener);
		jButtonCancel.addActionListener(this);
		jButtonOK.addMouseListener(buttonColorChangeMouseListener);
		jButtonOK.addActionListener(this);

		// adding buttons to JPanel.
		jPanelButton.add(jButtonOK, BorderLayout.EAST);
		jPanelButton.add(jButtonCancel, BorderLayout.WEST);
		jButtonCancel.addMouseListener(buttonColorChangeMouseListener);

		listScrollPanePort = listScrollPane.getViewport();
		// Putting the list in the scroll pane's viewport lets a long list of URLs scroll.
		listScrollPanePort.add(jListDriverClasses);

		// adding jList to jPanel.
		jPanelMain.add(listScrollPane, BorderLayout.CENTER);

		// adding buttons to JPanel.
		jPanelMain.add(jPanelButton, BorderLayout.SOUTH);
		getContentPane().add(jPanelMain);

		// The list is filled once, here, from getUrls.
		jListDriverClasses.setListData(getUrls());
		// The dialog listens to its own list so that mouseReleased can treat a double click like
		// OK.
		jListDriverClasses.addMouseListener(this);
	}

	/**
	 * Handles ActionEvent
	 * @param ae ActionEvent
	 */
	public void actionPerformed(ActionEvent ae) {
		if (ae.getSource() == jButtonCancel) {
			// Cancel only closes; an event comes from one button, so at most one of these two
			// checks matches.
			this.dispose();
		}
		if (ae.getSource() == jButtonOK) {
			// With no row selected, OK still closes the dialog and leaves selectedvalue as it was.
			if (jListDriverClasses.getSelectedValue() != null) {
				selectedvalue = jListDriverClasses.getSelectedValue().toString();
			} // end of if.
			this.dispose();
		} // end of if.
	} // end of actionPerformed(ActionEvent ae).

	/**
	 * Collects All the URLs from the JDBCDriverConnectionDetailStore
	 * @return String[]
	 */
	private String[] getUrls() {
		return JDBCDriverConnectionDetailStore.getInstance().getAllURL();
	} // end of getUrls().

	/**
	 * Returns The Selected Value
	 * @return String
	 */
	public String getSelectedValue() {
		return this.selectedvalue;
	}

	/**
	 * @param selectedvalue The selectedvalue to set.
	 */
	public void setSelectedValue(String selectedvalue) {
		this.selectedvalue = selectedvalue;
	} // end of setSelectedValue(String selectedvalue).

	/** @param mouseevent MouseEvent */
	public void mouseClicked(MouseEvent mouseevent) {
	}

	/** @param mouseevent MouseEvent */
	public void mousePressed(MouseEvent mouseevent) {
	}

	/** @param mouseevent MouseEvent */
	public void mouseReleased(MouseEvent mouseevent) {
		// getClickCount reaches 2 on the second click of a double click, so a single click only
		// selects a row, while the second release stores the value and closes, as OK does.
		if (mouseevent.getClickCount() == 2) { // select the URL only if
			// double clicked.
			if (jListDriverClasses.getSelectedValue() != null) {
				selectedvalue = jListDriverClasses.getSelectedValue().toString();
			} // end of if.
			// The dialog closes on a double click even when no row is selected, keeping the
			// previous value.
			this.dispose();
		}
	}

	/** @param mouseevent MouseEvent */
	public void mouseExited(MouseEvent mouseevent) {
	}
	/** @param mouseevent MouseEvent */
	public void mouseEntered(MouseEvent mouseevent) {
	}
}
