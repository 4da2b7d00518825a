/*
 * A password field that can cap how many characters are typed. The two constructors that take a
 * limit attach LimitKeyListener, which consumes a non-blank typed key once the trimmed text
 * already has limit characters or more. The text-only constructor adds no listener, so that field
 * has no cap. TrimKeyListener is attached by none of these constructors.
 */
package com.velvelor.ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JPasswordField;

public class AppJPassword extends JPasswordField
{
	private int limit;

	/**
	 * Constructor for AppJPassword.
	 */
	public AppJPassword(int limit)
	{
		super();
		this.limit = limit;
		addKeyListener(new LimitKeyListener(this));
	}

	public AppJPassword(int limit, String text)
	{
		super();
		this.limit = limit;
		// setText does not pass through key listeners, so initial text longer than the limit is
		// kept; the listener is added afterwards anyway.
		setText(text);
		addKeyListener(new LimitKeyListener(this));
	}

	public AppJPassword(String text)
	{
		super();
		setText(text);
	}

	static class TrimKeyListener extends KeyAdapter
	{
		final AppJPassword passwordField;

		TrimKeyListener(AppJPassword passwordField)
		{
			this.passwordField = passwordField;
		}

		public void keyTyped(KeyEvent e)
		{
			passwordField.setText(passwordField.getText().trim());

			return;
		}
	}

	static class LimitKeyListener extends KeyAdapter
	{
		final AppJPassword passwordField;

		LimitKeyListener(AppJPassword passwordField)
		{
			this.passwordField = passwordField;
		}

		public void keyTyped(KeyEvent e)
		{
			Character c = new Character(e.getKeyChar());
			String s = c.toString();

			// Blank keys such as space pass even at the limit. Example: limit 8 with 8 characters
			// already present means a ninth letter is consumed.
			if (((s.trim().length() != 0) && (e.getKeyCode() != KeyEvent.VK_DELETE))
					&& (passwordField.getText().trim().length() >= passwordField.limit))
			{
				e.consume();
			}

			return;
		}
	}

}
