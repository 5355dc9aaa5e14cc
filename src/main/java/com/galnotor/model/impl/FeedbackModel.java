/*
 * Sends a feedback message for a user. doFeedback posts the user id and message with the access
 * code. The success handler keeps the base response and reports true, and a failure reports false,
 * leaving any earlier response readable.
 */
package com.galnotor.model.impl;

import com.galnotor.beans.response.ResponseBaseBean;
import com.galnotor.model.interfaces.BaseModel;
import com.galnotor.model.interfaces.IModelComplete;
import com.galnotor.util.http.SoapHttpClient;

import java.util.HashMap;

public class FeedbackModel extends BaseModel {

    private ResponseBaseBean mResponse;

    public ResponseBaseBean getResponse() {

        // Null until a successful response has arrived.
        return mResponse;
    }

    public FeedbackModel(IModelComplete complete) {

        super();
        mComplete = complete;
        mHttpClient = new SoapHttpClient(this);
    }

    public void doFeedback(String userid, String msg, String contact) {

        HashMap<String, String> params = new HashMap<String, String>();
        params.put("userid", userid);
        params.put("msg", msg);
        params.put("ac", "YOUR_ACCESS_CODE");
        mHttpClient.post("InsertMsg", ResponseBaseBean.class, params);
    }

    @Override
    protected void onResponseSuccess(Object response) {

        // The cast assumes the client hands back the class passed to post.
        mResponse = (ResponseBaseBean) response;
        onComplete(true);
    }

    @Override
    protected void onResponseFailed(int status, String error) {

        onComplete(false);
    }
}
