/*
 * Callbacks reporting whether setting the location mode succeeded or failed.
 */
package com.galnotor.view.interfaces;

public interface ISetLocationModelView {
	public void onSetLocationModeSuccess();
	public void onSetLocationModeFailed();
}
