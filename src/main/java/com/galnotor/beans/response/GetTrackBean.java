/*
 * Response holding the track points in ds, together with the base status and message.
 */
package com.galnotor.beans.response;

import com.galnotor.beans.TrackBean;

import java.util.ArrayList;

public class GetTrackBean extends ResponseBaseBean {

    private ArrayList<TrackBean> ds;

    public ArrayList<TrackBean> getDs() {
        return ds;
    }
}
