/*
 * Modal dialog that reports the user's answer to its owner frame through ValueListener.accept. The
 * constructor styles both buttons, places the question beside an info icon, centres the dialog
 * over the owner and registers itself as the buttons' action listener. A click on either button
 * ends up in actionPerformed.
 */
package com.velvelor.ui;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

import pm.dao.gen.DAOMain;

/**
 * Asks a Yes/No question such as "Save changes to project?". Yes hands DAOMain.SAVE to the owner,
 * then both answers hand it the action that follows the question.
 */
public class Note extends JDialog implements ActionListener {

	private ValueListener owner;
	private int nextAction;
	private JButton yesButton = new JButton("  Yes  ");
	private JButton noButton = new JButton("  No  ");

	public Note(Frame owner, String question, int nextAction) {
		super(owner, "DAO-Generator", true);
		// The owner frame must implement ValueListener, or this cast throws ClassCastException.
		this.owner = (ValueListener) owner;
		this.nextAction = nextAction;
		JPanel buttonPanel = new JPanel();
		JButton[] buttons = {yesButton, noButton};
		for (int i = 0; i < buttons.length; i++) {
			buttons[i].setBackground(ThemeColors.grayColor());
			buttons[i].setForeground(ThemeColors.tealColor());
			// Both buttons share one hover listener, which swaps the colours set just above.
			buttons[i].addMouseListener(ButtonColorMouseListener.getInstance());
			buttons[i].addActionListener(this);
			buttonPanel.add(buttons[i]);
		}
		getContentPane().add(new JLabel("   " + question, ImageIcons.alertInfoIcon, JLabel.LEFT), BorderLayout.CENTER);
		getContentPane().add(buttonPanel, BorderLayout.SOUTH);
		setSize(320, 120);
		setLocationRelativeTo(owner);
	}

	public void actionPerformed(ActionEvent e) {
		// The dialog is disposed before the owner is told anything, so it is already closed when
		// accept runs.
		dispose();
		if (e.getSource() == yesButton) {
			owner.accept(DAOMain.SAVE);
		}
		owner.accept(nextAction);
	}
}
