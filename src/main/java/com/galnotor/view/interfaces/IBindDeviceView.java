/*
 * Callbacks reporting whether binding a device succeeded or failed.
 */
package com.galnotor.view.interfaces;

public interface IBindDeviceView {
	public void onBindSuccess();
	public void onBindFailed();
}
