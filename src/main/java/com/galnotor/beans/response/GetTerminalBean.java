/*
 * Response holding the list of terminals in ds, together with the base status and message.
 */
package com.galnotor.beans.response;

import com.galnotor.beans.TerminalBean;

import java.util.ArrayList;

public class GetTerminalBean extends ResponseBaseBean {

    private ArrayList<TerminalBean> ds;

    public ArrayList<TerminalBean> getDs() {
        return ds;
    }
}
