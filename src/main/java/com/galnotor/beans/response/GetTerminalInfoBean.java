/*
 * Response holding terminal profiles in ds, together with the base status and message.
 */
package com.galnotor.beans.response;

import com.galnotor.beans.TerminalInfoBean;

import java.util.ArrayList;

public class GetTerminalInfoBean extends ResponseBaseBean {

    private ArrayList<TerminalInfoBean> ds;

    public ArrayList<TerminalInfoBean> getDs() {
        return ds;
    }
}
