/*
 * Fetches the current location of one terminal. doGetTerminalLocation posts the id and access
 * code. The success handler stores the parsed GetTerminalLocationBean and reports true, and a
 * failure reports false, so a location from an earlier call can still be read.
 */
package com.galnotor.model.impl;

import com.galnotor.beans.GetTerminalLocationBean;
import com.galnotor.model.interfaces.BaseModel;
import com.galnotor.model.interfaces.IModelComplete;
import com.galnotor.util.http.SoapHttpClient;

import java.util.HashMap;

public class GetTerminalLocationModel extends BaseModel {

    private static final String TAG = "GetTerminalLocationModel";
    private GetTerminalLocationBean mTerminalLocation;

    public GetTerminalLocationModel(IModelComplete complete) {

        super();
        mComplete = complete;
        mHttpClient = new SoapHttpClient(this);
    }

    public void doGetTerminalLocation(String id, String ac) {

        HashMap<String, String> params = new HashMap<String, String>();
        params.put("id", id);
        params.put("ac", ac);
        mHttpClient.post("GetTerminalLocation", GetTerminalLocationBean.class, params);
    }

    @Override
    protected void onResponseSuccess(Object response) {

        // The cast assumes the client hands back the class passed to post.
        mTerminalLocation = (GetTerminalLocationBean) response;
        onComplete(true);
    }

    @Override
    protected void onResponseFailed(int status, String error) {

        onComplete(false);
    }

    public GetTerminalLocationBean getTerminalLocation() {
        // Null until a successful response has arrived; read it only after a true completion.
        return this.mTerminalLocation;
    }
}
