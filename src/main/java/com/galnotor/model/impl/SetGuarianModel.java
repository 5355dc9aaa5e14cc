/*
 * Marks one family number, chosen by phone id, through the PhoneUpdateOne call. doSet posts the id
 * with the access code. The success handler keeps the base response and reports true, and a
 * failure reports false without clearing an earlier response.
 */
package com.galnotor.model.impl;

import com.galnotor.beans.response.ResponseBaseBean;
import com.galnotor.model.interfaces.BaseModel;
import com.galnotor.model.interfaces.IModelComplete;
import com.galnotor.util.http.SoapHttpClient;

import java.util.HashMap;

public class SetGuarianModel extends BaseModel {

    private ResponseBaseBean mResponse;

    public ResponseBaseBean getResponse() {

        // Null until a successful response has arrived.
        return mResponse;
    }

    public SetGuarianModel(IModelComplete complete) {

        super();
        mComplete = complete;
        mHttpClient = new SoapHttpClient(this);
    }

    public void doSet(String phoneId) {

        HashMap<String, String> params = new HashMap<String, String>();
        params.put("phoneid", phoneId);
        params.put("ac", "YOUR_ACCESS_CODE");
        mHttpClient.post("PhoneUpdateOne", ResponseBaseBean.class, params);
    }

    @Override
    protected void onResponseSuccess(Object response) {

        mResponse = (ResponseBaseBean) response;
        onComplete(true);
    }

    @Override
    protected void onResponseFailed(int status, String error) {

        onComplete(false);
    }

}
