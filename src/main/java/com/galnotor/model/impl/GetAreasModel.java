/*
 * Fetches the safe area list of one terminal. doGetAreas posts the terminal id and access code.
 * The success handler stores the parsed GetAreaListBean and reports true, and a failure reports
 * false without clearing an earlier list.
 */
package com.galnotor.model.impl;

import com.galnotor.beans.response.GetAreaListBean;
import com.galnotor.model.interfaces.BaseModel;
import com.galnotor.model.interfaces.IModelComplete;
import com.galnotor.util.http.SoapHttpClient;

import java.util.HashMap;

public class GetAreasModel extends BaseModel {

    private GetAreaListBean mGetArea;

    public GetAreasModel(IModelComplete complete) {
        super();
        mComplete = complete;
        mHttpClient = new SoapHttpClient(this);
    }

    public void doGetAreas(String terminalid, String ac) {

        HashMap<String, String> params = new HashMap<String, String>();
        params.put("terminalid", terminalid);
        params.put("ac", ac);
        mHttpClient.post("AreaList", GetAreaListBean.class, params);
    }

    public GetAreaListBean getGetArea() {
        // Null until a successful response has arrived; read it only after a true completion.
        return mGetArea;
    }

    @Override
    protected void onResponseSuccess(Object response) {
        mGetArea = (GetAreaListBean) response;
        onComplete(true);
    }

    @Override
    protected void onResponseFailed(int status, String error) {
        onComplete(false);
    }

}
