/*
 * Callback that reports an integer choice through valueSelected.
 */
package com.pelsania.speedpassplus.adapters;

public interface DialogSpinnerCallback {
	public void valueSelected(int value);
}
