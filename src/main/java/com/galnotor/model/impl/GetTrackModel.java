package com.galnotor.model.impl;

import com.galnotor.beans.response.GetTrackBean;
import com.galnotor.model.interfaces.BaseModel;
import com.galnotor.model.interfaces.IModelComplete;
import com.galnotor.util.http.SoapHttpClient;

import java.util.HashMap;

/**
 * Fetches the track of one terminal between two dates. doGetTrack posts the id, both date strings
 * exactly as given and the access code. The success handler stores the parsed GetTrackBean and
 * reports true, and a failure reports false without clearing an earlier track.
 */
public class GetTrackModel extends BaseModel {

    private GetTrackBean mGetTrackBean;

    public GetTrackModel(IModelComplete complete) {

        super();
        mComplete = complete;
        mHttpClient = new SoapHttpClient(this);
    }

    public void doGetTrack(String id, String startDate, String endDate, String ac) {

        HashMap<String, String> params = new HashMap<String, String>();
        params.put("id", id);
        params.put("startDate", startDate);
        params.put("endDate", endDate);
        params.put("ac", ac);
        mHttpClient.post("GetTerminalTrackById", GetTrackBean.class, params);
    }

    public GetTrackBean getTrackBean() {

        // Null until a successful response has arrived; read it only after a true completion.
        return mGetTrackBean;
    }

    @Override
    protected void onResponseSuccess(Object response) {
        mGetTrackBean = (GetTrackBean) response;
        onComplete(true);
    }

    @Override
    protected void onResponseFailed(int status, String error) {

        onComplete(false);
    }

}
