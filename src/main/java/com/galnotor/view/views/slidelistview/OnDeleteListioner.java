/*
 * Asks whether a position may be deleted, deletes by index, and handles back.
 */
package com.galnotor.view.views.slidelistview;

public interface OnDeleteListioner {
	boolean isCanDelete(int pos);
	void onDelete(int ind);
	void onBack();
}
