/*
 * Callbacks reporting whether deleting a safe area succeeded or failed.
 */
package com.galnotor.view.interfaces;

public interface IDeleteSafeAreaView {
	public void onDeleteSafeAreaSuccess();
	public void onDeleteSafeAreaFailed();
}
