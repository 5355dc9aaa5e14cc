/*
 * Response holding the list of safe areas in ds, together with the base status and message.
 */
package com.galnotor.beans.response;

import com.galnotor.beans.SafeArea;

import java.util.ArrayList;

public class GetAreaListBean extends ResponseBaseBean {

    private ArrayList<SafeArea> ds;

    public ArrayList<SafeArea> getDs() {
        return ds;
    }
}
