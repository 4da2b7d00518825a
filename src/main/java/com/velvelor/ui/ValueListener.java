package com.velvelor.ui;

/**
 * Callback that receives an int value.
 */
public interface ValueListener {
	public void accept(int value);
}
