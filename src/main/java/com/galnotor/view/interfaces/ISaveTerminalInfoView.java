/*
 * Callbacks reporting whether saving terminal info succeeded or failed.
 */
package com.galnotor.view.interfaces;

public interface ISaveTerminalInfoView {
	public void saveTerminalInfoSuccess();
	public void saveTerminalInfoFailed();
}
