/*
 * Callbacks that receive the terminal location bean, or report a failed lookup.
 */
package com.galnotor.view.interfaces;

import com.galnotor.beans.GetTerminalLocationBean;

public interface IGetTerminalLocationView {
	public void onLocationSuccess(GetTerminalLocationBean getTerminalLocationBean);
	public void onLocationFailed();
}
