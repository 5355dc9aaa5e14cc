/*
 * Callbacks that receive the terminal info bean, or report that fetching it failed.
 */
package com.galnotor.view.interfaces;

import com.galnotor.beans.TerminalInfoBean;

public interface IGetTerminalInfoView {
	public void onGetTerminalInfoSuccess(TerminalInfoBean terminalBean);
	public void onGetTerminalInfoFailed();
}
