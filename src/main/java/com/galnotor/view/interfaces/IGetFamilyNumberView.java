/*
 * Callbacks that receive the fetched family numbers as a list, or report that fetching them
 * failed.
 */
package com.galnotor.view.interfaces;

import com.galnotor.beans.FamilyNumberBean;

import java.util.ArrayList;

public interface IGetFamilyNumberView {
	public void onGetFamilyNumberSuccess(ArrayList<FamilyNumberBean> familyNumberBeans);
	public void onGetFamilyNumberFailed();
}
