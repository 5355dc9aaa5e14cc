/*
 * Response holding the alarm list in ds, together with the status and message from the base class.
 */
package com.galnotor.beans.response;

import com.galnotor.beans.AlarmBean;

import java.util.ArrayList;

public class GetAlarmsBean extends ResponseBaseBean {

    private ArrayList<AlarmBean> ds;

    public ArrayList<AlarmBean> getDs() {
        return ds;
    }
}
