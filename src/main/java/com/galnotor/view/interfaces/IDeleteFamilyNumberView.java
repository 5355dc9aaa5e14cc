/*
 * Callbacks reporting whether deleting a family number succeeded or failed.
 */
package com.galnotor.view.interfaces;

public interface IDeleteFamilyNumberView {
	public void onDeleteFamilyNumberSuccess();
	public void onDeleteFamilyNumberFailed();
}
