/*
 * Fetches the family number list of one terminal. doGetFamilyNumber posts the terminal id and
 * access code. Unlike the other models, both handlers notify the completion listener directly and
 * skip it when none was given. Success stores the parsed GetFamilyNumberBean first.
 */
package com.galnotor.model.impl;

import com.galnotor.beans.response.GetFamilyNumberBean;
import com.galnotor.model.interfaces.BaseModel;
import com.galnotor.model.interfaces.IModelComplete;
import com.galnotor.util.http.SoapHttpClient;

import java.util.HashMap;

public class GetFamilyNumberModel extends BaseModel {

    private GetFamilyNumberBean mResponse;

    public GetFamilyNumberModel(IModelComplete complete) {

        super();
        mComplete = complete;
        mHttpClient = new SoapHttpClient(this);
    }

    public void doGetFamilyNumber(String terminalid, String ac) {

        HashMap<String, String> params = new HashMap<String, String>();
        params.put("terminalid", terminalid);
        params.put("ac", ac);
        mHttpClient.post("PhoneList", GetFamilyNumberBean.class, params);
    }

    public GetFamilyNumberBean getResponse() {

        return mResponse;
    }

    @Override
    protected void onResponseSuccess(Object response) {

        // The base handler runs before the result is stored and the listener is notified.
        super.onResponseSuccess(response);
        mResponse = (GetFamilyNumberBean) response;
        if (mComplete != null) {
            mComplete.onCompleted(true);
        }
    }

    @Override
    protected void onResponseFailed(int status, String error) {

        // A failure leaves any earlier list in mResponse.
        if (mComplete != null) {
            mComplete.onCompleted(false);
        }
    }
}
