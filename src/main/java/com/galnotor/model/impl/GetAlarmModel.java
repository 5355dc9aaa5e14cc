/*
 * Fetches the alarms of one terminal. doGetAlarms posts the terminal id and access code. The
 * success handler stores the parsed GetAlarmsBean and reports true, and a failure reports false
 * without clearing an earlier result.
 */
package com.galnotor.model.impl;

import com.galnotor.beans.response.GetAlarmsBean;
import com.galnotor.model.interfaces.BaseModel;
import com.galnotor.model.interfaces.IModelComplete;
import com.galnotor.util.http.SoapHttpClient;

import java.util.HashMap;

public class GetAlarmModel extends BaseModel {
    private GetAlarmsBean mAlarms;

    public GetAlarmModel(IModelComplete complete) {

        super();
        mComplete = complete;
        mHttpClient = new SoapHttpClient(this);
    }

    public void doGetAlarms(String terminalid, String ac) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("terminalid", terminalid);
        params.put("ac", ac);
        mHttpClient.post("GetAlarmById", GetAlarmsBean.class, params);
    }

    public GetAlarmsBean getAlarms() {
        // Null until a successful response has arrived; read it only after a true completion.
        return mAlarms;
    }

    @Override
    protected void onResponseSuccess(Object response) {
        mAlarms = (GetAlarmsBean) response;
        onComplete(true);
    }

    @Override
    protected void onResponseFailed(int status, String error) {
        onComplete(false);
    }
}
