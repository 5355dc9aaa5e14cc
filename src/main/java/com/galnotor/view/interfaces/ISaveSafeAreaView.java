/*
 * Callbacks reporting whether saving a safe area succeeded or failed.
 */
package com.galnotor.view.interfaces;

public interface ISaveSafeAreaView {
	public void saveAreaSuccess();
	public void saveAreaFailed();
}
