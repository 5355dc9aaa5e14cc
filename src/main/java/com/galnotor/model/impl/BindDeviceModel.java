/*
 * Looks up a terminal by IMEI and access code through the SOAP client. doGetTerminal posts the
 * request. On success the parsed GetTerminalBean is stored before the completion callback receives
 * true; on failure the callback receives false.
 */
package com.galnotor.model.impl;

import com.galnotor.beans.response.GetTerminalBean;
import com.galnotor.model.interfaces.BaseModel;
import com.galnotor.model.interfaces.IModelComplete;
import com.galnotor.util.http.SoapHttpClient;

import java.util.HashMap;

public class BindDeviceModel extends BaseModel {

    private static final String TAG = "BindDeviceModel";
    private GetTerminalBean mTerminal;

    public GetTerminalBean getTerminal() {

        return mTerminal;
    }

    public BindDeviceModel(IModelComplete complete) {

        super();
        mComplete = complete;
        mHttpClient = new SoapHttpClient(this);
    }

    public void doGetTerminal(String imei, String ac) {

        HashMap<String, String> params = new HashMap<String, String>();
        params.put("imei", imei);
        params.put("ac", ac);
        mHttpClient.post("GetTerminalByIMEI", GetTerminalBean.class, params);
    }

    @Override
    protected void onResponseSuccess(Object response) {

        mTerminal = (GetTerminalBean) response;
        onComplete(true);
    }

    /**
     * Leaves any earlier terminal in place, so read getTerminal only after a true completion.
     */
    @Override
    protected void onResponseFailed(int status, String error) {
        onComplete(false);
    }
}
