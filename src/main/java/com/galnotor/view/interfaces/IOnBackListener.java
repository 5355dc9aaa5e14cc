/*
 * A single no-argument callback, onBack, for a back action.
 */
package com.galnotor.view.interfaces;

public interface IOnBackListener {
	public void onBack();
}
