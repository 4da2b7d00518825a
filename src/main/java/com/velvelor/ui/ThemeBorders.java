/*
 * Supplies the theme's Swing borders as static factory methods, each returning a border built by
 * BorderFactory. Several names return the same kind of border, for example the raised bevel border
 * under four names.
 */
package com.velvelor.ui;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.border.Border;

public class ThemeBorders {

	public static Border raisedBevelBorder() {
		return BorderFactory.createRaisedBevelBorder();
	}

	public static Border etchedBorder() {
		return BorderFactory.createEtchedBorder(3,
				Color.darkGray, Color.white);
	}

	public static Border thickLineBorder() {
		// thickLineBorder and thickLineBorderAlt give the same 2-pixel line in the RGB that
		// ThemeColors.hoverColor uses, and wideLineBorder widens it to 4 pixels.
		return BorderFactory
				.createLineBorder(new Color(231,232,237), 2);
	}

	public static Border thickLineBorderAlt() {
		return BorderFactory
				.createLineBorder(new Color(231,232,237), 2);
	}

	public static Border bottomLineBorder() {
		// Insets of top 0, left 0, bottom 1 and right 0 draw only a one-pixel black line under the
		// component.
		return BorderFactory.createMatteBorder(0, 0, 1, 0, Color.BLACK);
	}

	public static Border wideLineBorder() {
		return BorderFactory
				.createLineBorder(new Color(231,232,237), 4);
	}

	public static Border raisedBevelBorderAlt() {
		return BorderFactory.createRaisedBevelBorder();
	}

	public static Border raisedBevelBorderAlt2() {
		return BorderFactory.createRaisedBevelBorder();
	}

	public static Border lightGrayLineBorder() {
		return BorderFactory.createLineBorder(Color.lightGray, 2);
	}

	public static Border raisedBevelBorderAlt3() {
		return BorderFactory.createRaisedBevelBorder();
	}

}
