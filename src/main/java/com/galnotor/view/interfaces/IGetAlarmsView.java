/*
 * Callbacks that receive the fetched alarm list, or report that fetching failed.
 */
package com.galnotor.view.interfaces;

import com.galnotor.beans.AlarmBean;

import java.util.ArrayList;

public interface IGetAlarmsView {
	public void updateList(ArrayList<AlarmBean> alarms);
	public void getAlarmsFailed();
}
