/*
 * Names the theme colors as static methods. Several names return the same color, and the RGB ones
 * build a new Color on each call.
 */
package com.velvelor.ui;

import java.awt.Color;

public class ThemeColors {

	public static Color grayColor() {
		return Color.gray;
	}

	public static Color tealColor() {
		return new Color(58, 186, 197);
	}

	public static Color blackColor() {
		return Color.black;
	}

	public static Color lightGrayColor() {
		return Color.lightGray;
	}

	public static Color dimGrayColor() {
		return Color.gray;
	}

	public static Color paleGrayColor() {
		return Color.lightGray;
	}

	public static Color grayColorAlt() {
		return Color.gray;
	}

	public static Color whiteColor() {
		return Color.white;
	}

	public static Color blueColor() {
		return Color.blue;
	}

	public static Color whiteBackgroundColor() {
		return Color.white;
	}

	public static Color whiteForegroundColor() {
		return Color.white;
	}

	public static Color blackTextColor() {
		return Color.BLACK;
	}

	public static Color redColor() {
		return Color.red;
	}

	/**
	 * Same RGB as the line borders in ThemeBorders; ButtonHoverListener paints it on hover and
	 * switches to panelGrayColor when the pointer leaves.
	 */
	public static Color hoverColor() {
		return new Color(231,232,237);
	}

	public static Color panelGrayColor() {
		return new Color(204, 204, 204);
	}

	public static Color panelGrayColorAlt() {
		return new Color(204, 204, 204);
	}

}
