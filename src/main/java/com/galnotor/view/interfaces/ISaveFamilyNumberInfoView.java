/*
 * Callbacks reporting whether saving family number info succeeded or failed.
 */
package com.galnotor.view.interfaces;

public interface ISaveFamilyNumberInfoView {
	public void onSaveFamilyNumberInfoSuccess();
	public void onSaveFamilyNumberInfoFailed();
}
