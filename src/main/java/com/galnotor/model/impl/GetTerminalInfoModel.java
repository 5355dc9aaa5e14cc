/*
 * Fetches the profile of one terminal by its id. doGetTerminalInfo posts the terminal id and
 * access code. The success handler stores the parsed GetTerminalInfoBean and reports true, and a
 * failure reports false without clearing an earlier profile.
 */
package com.galnotor.model.impl;

import com.galnotor.beans.response.GetTerminalInfoBean;
import com.galnotor.model.interfaces.BaseModel;
import com.galnotor.model.interfaces.IModelComplete;
import com.galnotor.util.http.SoapHttpClient;

import java.util.HashMap;

public class GetTerminalInfoModel extends BaseModel {

    private static final String TAG = "GetTerminalInfoModel";
    private GetTerminalInfoBean mTerminal;

    public GetTerminalInfoBean getTerminal() {

        // Null until a successful response has arrived; read it only after a true completion.
        return mTerminal;
    }

    public GetTerminalInfoModel(IModelComplete complete) {

        super();
        mComplete = complete;
        mHttpClient = new SoapHttpClient(this);
    }

    public void doGetTerminalInfo(String terminalid, String ac) {

        HashMap<String, String> params = new HashMap<String, String>();
        params.put("terminalid", terminalid);
        params.put("ac", ac);
        mHttpClient.post("TerminalByterminalID", GetTerminalInfoBean.class, params);
    }

    @Override
    protected void onResponseSuccess(Object response) {

        // The cast assumes the client hands back the class passed to post.
        mTerminal = (GetTerminalInfoBean) response;
        onComplete(true);
    }

    @Override
    protected void onResponseFailed(int status, String error) {

        onComplete(false);
    }
}
