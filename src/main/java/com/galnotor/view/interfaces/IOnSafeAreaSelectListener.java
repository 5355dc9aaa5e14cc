/*
 * A single callback that hands over the SafeArea the user selected.
 */
package com.galnotor.view.interfaces;

import com.galnotor.beans.SafeArea;

public interface IOnSafeAreaSelectListener {
	public void onArea(SafeArea area);
}
