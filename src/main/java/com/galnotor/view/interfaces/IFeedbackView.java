/*
 * Callbacks reporting whether sending feedback succeeded or failed.
 */
package com.galnotor.view.interfaces;

public interface IFeedbackView {
	public void onFeedbackSuccess();
	public void onFeedbackFailed();
}
