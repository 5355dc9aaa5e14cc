/*
 * Inserts or updates a circular safe area for a terminal. doSaveArea sends the name, radius,
 * coordinates and terminal id as strings. A null fence id selects insert, and any other value
 * selects update. The success handler keeps the base response and reports true, and a failure
 * reports false.
 */
package com.galnotor.model.impl;

import com.galnotor.beans.response.ResponseBaseBean;
import com.galnotor.model.interfaces.BaseModel;
import com.galnotor.model.interfaces.IModelComplete;
import com.galnotor.util.http.SoapHttpClient;

import java.util.HashMap;

public class SaveSafeAreaModel extends BaseModel {
    private static final String TAG = "SaveSafeAreaModel";
    private ResponseBaseBean mResponse;

    public ResponseBaseBean getResponse() {

        return mResponse;
    }

    /**
     * Lets callers replace or clear the stored response; the next successful request overwrites it
     * again.
     */
    public void setResponse(ResponseBaseBean mResponse) {

        this.mResponse = mResponse;
    }

    public SaveSafeAreaModel(IModelComplete complete) {

        super();
        mComplete = complete;
        mHttpClient = new SoapHttpClient(this);
    }

    public void doSaveArea(String areaname, String radius, String lng, String lat, String terminalid,
            String fenceid) {

        HashMap<String, String> params = new HashMap<String, String>();
        params.put("areaname", areaname);
        params.put("radius", radius);
        params.put("lng", lng);
        params.put("lat", lat);
        params.put("terminalid", terminalid);
        // For example, fenceid null posts AreaInsert without a fenceid key, while fenceid "7"
        // posts AreaUpdate carrying "7".
        if (fenceid != null) {
            params.put("fenceid", fenceid);
        }
        params.put("ac", "YOUR_ACCESS_CODE");
        if (fenceid == null) {
            mHttpClient.post("AreaInsert", ResponseBaseBean.class, params);
        } else {
            mHttpClient.post("AreaUpdate", ResponseBaseBean.class, params);
        }
    }

    @Override
    protected void onResponseSuccess(Object response) {
        // The cast assumes the client hands back the class passed to post.
        mResponse = (ResponseBaseBean) response;
        onComplete(true);
    }

    @Override
    protected void onResponseFailed(int statusCode, String errMessage) {
        onComplete(false);
    }
}
