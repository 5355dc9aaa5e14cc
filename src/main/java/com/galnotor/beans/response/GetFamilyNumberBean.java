/*
 * Response holding a terminal's family number entries in ds, together with the base status and
 * message.
 */
package com.galnotor.beans.response;

import com.galnotor.beans.FamilyNumberBean;

import java.util.ArrayList;

public class GetFamilyNumberBean extends ResponseBaseBean {

    private ArrayList<FamilyNumberBean> ds;

    public ArrayList<FamilyNumberBean> getDs() {
        return ds;
    }
}
