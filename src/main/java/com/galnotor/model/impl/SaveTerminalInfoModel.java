/*
 * Pushes a terminal's edited profile to the server. doSave copies the image, nickname, birthday,
 * sex, height, weight, terminal id and relation from a TerminalInfoBean into the map, adds the
 * access code and posts TerminalUpdate. The success handler keeps the base response and reports
 * true, and a failure reports false.
 */
package com.galnotor.model.impl;

import com.galnotor.beans.TerminalInfoBean;
import com.galnotor.beans.response.ResponseBaseBean;
import com.galnotor.model.interfaces.BaseModel;
import com.galnotor.model.interfaces.IModelComplete;
import com.galnotor.util.http.SoapHttpClient;

import java.util.HashMap;

public class SaveTerminalInfoModel extends BaseModel {

    private ResponseBaseBean mResponse;

    public ResponseBaseBean getResponse() {

        return mResponse;
    }

    public SaveTerminalInfoModel(IModelComplete complete) {

        super();
        mComplete = complete;
        mHttpClient = new SoapHttpClient(this);
    }

    public void doSave(TerminalInfoBean terminal) {

        // Values are put as the getters return them, with no empty check, so every field of the
        // bean must be filled before saving; a null terminal throws NullPointerException here.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("userimage", terminal.getUserImage());
        params.put("nickname", terminal.getNickName());
        params.put("userbirthday", terminal.getUserBirthday());
        params.put("usersex", terminal.getUserSex());
        params.put("userheight", terminal.getUserHeight());
        params.put("userweight", terminal.getUserWeight());
        params.put("terminalid", terminal.getTerminalID());
        params.put("userrelation", terminal.getUserRelation());
        params.put("ac", "YOUR_ACCESS_CODE");
        mHttpClient.post("TerminalUpdate", ResponseBaseBean.class, params);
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
