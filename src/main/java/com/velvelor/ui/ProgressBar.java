/*
 * Horizontal progress bar, usable as an applet or as a plain AWT component, that fills the share
 * of its width given by value over range and can centre a label and a percentage on it. Settings
 * come from the constructors, the setters, or setParameter, which init feeds with the applet's
 * parameters. Each change calls repaint, and paint renders through an offscreen image via
 * paintBar.
 */
package com.velvelor.ui;

import java.applet.Applet;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.util.StringTokenizer;

public class ProgressBar extends Applet {

	/**
	 * Value that counts as a full bar; getPercent and paintBar divide by it.
	 */
	private long range;
	private long value;
	private String label;

	private Color barColor;
	private Color barLabelColor;

	private boolean percentOn;
	private boolean labelOn;
	private boolean frameOn;

	/**
	 * Back buffer for paint, kept while it is at least as large as the component.
	 */
	private Image offscreen;

	public ProgressBar() {
		this(100);
	}

	public ProgressBar(long rangeValue) {
		this(Math.max(0L, rangeValue), 0L);
	}

	/**
	 * A negative range or start value is raised to 0; the label starts off and the percentage on.
	 */
	public ProgressBar(long rangeValue, long initialValue) {
		range = Math.max(0L, rangeValue);
		value = Math.max(0L, initialValue);
		barColor = Color.blue.darker();
		barLabelColor = Color.white;
		frameOn = true;
		percentOn = true;
		setFont(new Font("Dialog", Font.PLAIN, 12));
		setBackground(Color.lightGray);

	}

	public void paint(Graphics g) {
		Dimension size = size();
		// The buffer is rebuilt only when missing or smaller than the component, so shrinking
		// keeps the larger image.
		if (offscreen == null || offscreen.getWidth(this) < size.width || offscreen.getHeight(this) < size.height) {

			offscreen = createImage(size.width, size.height);

		}
		Graphics graphics = g;
		// createImage returns null while the component is not displayable, and drawing then goes
		// straight to g.
		graphics = offscreen == null ? g : offscreen.getGraphics();

		Graphics offgraphics = graphics == null ? g : graphics;

		offgraphics.setColor(getBackground());
		offgraphics.fillRect(0, 0, size.width, size.height);

		paintBar(offgraphics);

		if (offgraphics != g) {

			g.drawImage(offscreen, 0, 0, this);
			offgraphics.dispose();

		}

	}

	/**
	 * Skips the clearing Component.update does before paint; paint fills the whole area itself.
	 */
	public void update(Graphics g) {
		paint(g);
	}

	/**
	 * Reads "#RRGGBB" as three hex pairs, e.g. "#FF8000" gives (255,128,0), ignoring characters
	 * past the seventh; otherwise matches thirteen colour names after trimming and lowercasing.
	 * Null or empty returns null silently; a short or non-hex code or an unknown name prints a
	 * message and returns null.
	 */
	private Color parseColor(String value) {
		if (value == null || value.length() == 0)
			return null;
		if (value.startsWith("#")) {
			try {
				return new Color(Integer.parseInt(value.substring(1, 3), 16), Integer.parseInt(value.substring(3, 5), 16),
						Integer.parseInt(value.substring(5, 7), 16));
			} catch (Exception e) {
				System.out.println(new StringBuffer("Invalid hex color: ").append(value).toString());
			}
		} else {
			value = value.trim().toLowerCase();
			if (value.equals("black"))
				return Color.black;
			if (value.equals("blue")) {

				return Color.blue;
			}
			if (value.equals("cyan"))
				return Color.cyan;
			if (value.equals("darkgray"))
				return Color.darkGray;
			if (value.equals("gray")) {

				return Color.gray;
			}
			if (value.equals("green"))
				return Color.green;
			if (value.equals("lightgray"))
				return Color.lightGray;
			if (value.equals("magenta"))
				return Color.magenta;
			if (value.equals("orange"))
				return Color.orange;
			if (value.equals("pink"))
				return Color.pink;
			if (value.equals("red"))
				return Color.red;
			if (value.equals("white"))
				return Color.white;
			if (value.equals("yellow"))
				return Color.yellow;

			System.out.println(new StringBuffer("Invalid color name: ").append(value).toString());
		}

		return null;

	}

	/**
	 * Stored as given, with no clamp, unlike the constructors.
	 */
	public void setRange(long rangeValue) {
		range = rangeValue;
		repaint();

	}

	public void setLabelOn(boolean onFlag) {
		labelOn = onFlag;
		repaint();
	}

	public boolean isLabelOn() {
		return labelOn;
	}

	public boolean isPercentOn() {
		return percentOn;

	}


	public void setPercentOn(boolean onFlag) {
		percentOn = onFlag;
		repaint();

	}

	public long getRange() {
		return range;
	}

	public Dimension getPreferredSize() {
		return new Dimension(200, 20);
	}

	public boolean isFrameOn() {
		return frameOn;
	}

	/**
	 * An absent applet parameter arrives as null, which leaves range and value unchanged, turns
	 * the label off, resets colours and font to their defaults and keeps frame and percentage on.
	 */
	public void init() {
		setParameter("range", getParameter("range"));
		setParameter("value", getParameter("value"));
		setParameter("label", getParameter("label"));
		setParameter("barColor", getParameter("barColor"));
		setParameter("barLabelColor", getParameter("barLabelColor"));
		setParameter("frameOff", getParameter("frameOff"));
		setParameter("percentOff", getParameter("percentOff"));
		setParameter("labelColor", getParameter("labelColor"));
		setParameter("background", getParameter("background"));
		setParameter("font", getParameter("font"));

	}

	/**
	 * Names match case-insensitively after trimming; an unknown name prints a message, and every
	 * call with a non-null name ends in repaint.
	 */
	public void setParameter(String name, String value) {
		if (name == null) {
			return;
		}
		name = name.trim().toLowerCase();
		if (name.equals("range")) {
			if (value != null && value.trim().length() > 0) {
				try {
					range = Long.parseLong(value.trim());
				} catch (NumberFormatException e) {
					System.out.println(new StringBuffer("Invalid range: ").append(value).toString());
				}
			}

		} else if (name.equals("value")) {
			if (value != null && value.trim().length() > 0) {
				try {
					this.value = Long.parseLong(value.trim());
				} catch (NumberFormatException e) {
					System.out.println(new StringBuffer("Invalid value: ").append(value).toString());
				}
			}
		} else if (name.equals("label")) {
			label = value;
			labelOn = label != null && label.trim().length() > 0;

		} else if (name.equals("percentoff")) {
			// Only the text "true", in any case, turns the percentage off; any other value or null
			// turns it on.
			percentOn = (value == null || !value.trim().toLowerCase().equals("true"));

		} else if (name.equals("frameoff")) {
			frameOn = (value == null || !value.trim().toLowerCase().equals("true"));
		} else if (name.equals("barcolor")) {
			barColor = parseColor(value);
		} else if (name.equals("barlabelcolor")) {
			barLabelColor = parseColor(value);

		} else if (name.equals("labelcolor")) {
			// Foreground is reset to black first, so an invalid colour leaves black rather than
			// the previous colour.
			setForeground(Color.black);
			Color labelColor = parseColor(value);
			if (labelColor != null) {
				setForeground(labelColor);
			}

		} else if (name.equals("background")) {
			setBackground(Color.lightGray);
			Color background = parseColor(value);
			if (background != null) {
				setBackground(background);

			}

		} else if (name.equals("font")) {
			setFont(parseFont(value, "Dialog", Font.PLAIN, 12));
		} else {
			System.out.println(new StringBuffer("Invalid parameter: ").append(name).toString());
		}

		repaint();
	}

	/**
	 * Reads "name,style,size", e.g. "Serif,bold,14" gives Serif bold 14; missing trailing parts
	 * keep the given defaults, a non-numeric size becomes 12, and the name is not trimmed.
	 */
	private Font parseFont(String fontValue, String fontName, int fontStyle, int fontSize) {

		if (fontValue == null) {
			return new Font(fontName, fontStyle, fontSize);
		}

		StringTokenizer fontTokens = new StringTokenizer(fontValue, ",");
		String name = fontName;
		int size = Math.max(0, fontSize);
		int style = fontStyle;

		if (fontTokens.hasMoreTokens()) {
			name = fontTokens.nextToken();
			if (fontTokens.hasMoreTokens()) {
				style = parseFontStyle(fontTokens.nextToken());
				if (fontTokens.hasMoreTokens()) {
					try {
						size = Integer.parseInt(fontTokens.nextToken().trim());

					} catch (NumberFormatException e) {
						size = 12;

					}

				}
			}

		}

		return new Font(name, style, size);

	}

	private int parseFontStyle(String s) {
		int n = Font.PLAIN;
		s = s.toLowerCase().trim();
		if (s.equals("bold"))
			n = Font.BOLD;
		else if (s.equals("italic"))
			n = Font.ITALIC;
		else if (s.equals("bolditalic") || s.equals("italicbold")) {
			n = Font.BOLD | Font.ITALIC;
		}
		return n;
	}

	public void paintBar(Graphics g) {
		Dimension size = size();

		g.setFont(getFont());
		FontMetrics fm = g.getFontMetrics();

		g.setColor(getBackground());
		g.fillRect(0, 0, size.width - 1, size.height - 1);

		if (frameOn) {
			g.draw3DRect(0, 0, size.width - 1, size.height - 1, false);
		}

		// Bar width scales value/range onto the inner width, e.g. width 200, value 30, range 100
		// gives 0.3 × 196 = 58 pixels after truncation, drawn from x = 2.
		int filled = (int) ((value / (double) range) * (size.width - 4));
		g.setColor(barColor == null ? Color.blue.darker() : barColor);

		g.fillRect(2, 2, filled, size.height - 4);

		String s = null;

		if (labelOn && percentOn)
			s = new StringBuffer(String.valueOf(label)).append(" ").append(Math.round(getPercent())).append("%").toString();
		else if (labelOn)
			s = label;
		else if (percentOn) {
			s = new StringBuffer(String.valueOf(Math.round(getPercent()))).append("%").toString();
		}

		if (s != null) {
			int x = (size.width / 2) - (fm.stringWidth(s) / 2);
			int y = (size.height / 2) + (fm.getHeight() / 2) - 1;

			g.setColor(getForeground());
			g.drawString(s, x, y);

			// The text is drawn twice: first whole in the foreground colour, then clipped to the
			// filled part in the bar label colour, so every letter contrasts with what lies under
			// it.
			g.setColor(barLabelColor == null ? Color.white : barLabelColor);

			g.clipRect(0, 0, filled + 2, size.height);

			g.drawString(s, x, y);

		}
	}

	/**
	 * Steps by one only while below range, repainting only on change, and returns the value either
	 * way.
	 */
	public long increment() {
		if (value < range) {
			value++;
			repaint();
		}
		return value;

	}

	public long decrement() {
		if (value > 0) {
			value--;
			repaint();
		}
		return value;

	}

	public void setFrameOn(boolean onFlag) {
		frameOn = onFlag;
		repaint();

	}

	public void setBarColor(Color newColor) {
		this.barColor = newColor;
		repaint();
	}

	public Color getBarColor() {
		return barColor;
	}

	public Dimension preferredSize() {
		return getPreferredSize();
	}

	/**
	 * Clamps to 0–100 and truncates, e.g. range 200 and 37.5 give value 75, while 150 gives the
	 * full 200.
	 */
	public void setPercent(double percentValue) {
		percentValue = Math.min(100.0, Math.max(0.0, percentValue));
		value = (long) (range * (percentValue / 100.0));
		repaint();

	}

	/**
	 * Not clamped, so a value set above range through setValue gives more than 100.
	 */
	public double getPercent() {
		return (double) value / (double) range * 100.0;

	}

	public void setValue(long newValue) {
		this.value = newValue;
		repaint();
	}

	public long getValue() {
		return value;
	}

	public void setLabel(String newLabel) {
		this.label = newLabel;
		repaint();
	}

	public String getLabel() {
		return label;
	}

	public void setBarLabelColor(Color barLabelColor) {
		this.barLabelColor = barLabelColor;
		repaint();
	}

	public Color getBarLabelColor() {
		return barLabelColor;
	}

}
