/*
 * A single no-argument callback, onSingleTapUp, for a tap on the list.
 */
package com.galnotor.view.views.slidelistview;

public interface ListViewonSingleTapUpListenner {

	public void onSingleTapUp();

}
