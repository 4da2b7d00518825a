/*
 * Supplies bold 10-point Arial; both methods return a new, identical Font.
 */
package com.velvelor.ui;

import java.awt.Font;

public class FontFactory {

	public static Font createDefaultFont() {
		return new Font("Arial", Font.BOLD, 10);
	}

	public static Font createBoldFont() {
		return new Font("Arial", Font.BOLD, 10);
	}	
}
