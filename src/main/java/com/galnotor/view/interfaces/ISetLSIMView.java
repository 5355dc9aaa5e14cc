/*
 * Callbacks reporting whether setting the SIM succeeded or failed.
 */
package com.galnotor.view.interfaces;

public interface ISetLSIMView {
	public void onSetSIMSuccess();
	public void onSetSIMFailed();
}
