/*
 * Callbacks reporting whether the set-guadian request succeeded or failed.
 */
package com.galnotor.view.interfaces;

public interface ISetGuadianView {
	public void onSetGuadianSuccess();
	public void onSetGuadianFailed();
}
