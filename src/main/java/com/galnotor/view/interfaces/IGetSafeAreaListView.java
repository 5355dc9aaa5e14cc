/*
 * Callbacks that receive the fetched safe areas, or report a failed fetch.
 */
package com.galnotor.view.interfaces;

import com.galnotor.beans.SafeArea;

import java.util.ArrayList;

public interface IGetSafeAreaListView {
	public void updateList(ArrayList<SafeArea> safeAreas);
	public void getAreasFailed();
}
