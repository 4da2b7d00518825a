/*
 * A text field that refuses typed spaces and, when given a limit, blocks further non-blank keys
 * once the trimmed text reaches it. Only the two constructors that take a limit attach
 * CharacterLimitKeyListener. The text-only constructor attaches none, so that field accepts any
 * key. NoOpKeyListener does nothing in keyTyped and none of these constructors attaches it.
 */
package com.velvelor.ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JTextField;

public class CharacterJTextField extends JTextField
{
	/**
	 * The -1 default remains only with the text-only constructor, which adds no listener that
	 * reads it.
	 */
	private int limit = -1;

	/**
	 * Constructor for CharacterJTextField.
	 */
	public CharacterJTextField(int limit)
	{
		super();
		this.limit = limit;
		addKeyListener(new CharacterLimitKeyListener(this));
	}

	public CharacterJTextField(int limit, String text)
	{
		super();
		this.limit = limit;
		setText(text);
		addKeyListener(new CharacterLimitKeyListener(this));
	}

	public CharacterJTextField(String text)
	{
		super();
		setText(text);
	}

	static class NoOpKeyListener extends KeyAdapter
	{
		final CharacterJTextField textField;

		NoOpKeyListener(CharacterJTextField textField)
		{
			this.textField = textField;
		}

		public void keyTyped(KeyEvent e)
		{
			return;
		}
	}

	static class CharacterLimitKeyListener extends KeyAdapter
	{
		final CharacterJTextField textField;

		CharacterLimitKeyListener(CharacterJTextField textField)
		{
			this.textField = textField;
		}

		public void keyTyped(KeyEvent e)
		{

			Character c = new Character(e.getKeyChar());

			String s = c.toString();
			// Example: limit 5 with "abcde" present consumes "f"; the count uses trimmed text, so
			// edge spaces are ignored.
			if ( ( (e.getKeyCode() != KeyEvent.VK_DELETE) && (s.trim().length() != 0))
					&& (textField.getText().trim().length() >= textField.limit) )
			{
				e.consume();
			}

			// A space is consumed whatever the limit; text set through setText is not filtered.
			if (c.toString().equalsIgnoreCase(" "))
			{
				e.consume();
			}

		}
	}

}
