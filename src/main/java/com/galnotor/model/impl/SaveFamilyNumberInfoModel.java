/*
 * Inserts or updates a family number entry from a FamilyNumberBean. doSave builds the parameter
 * map and chooses the service call from isUpdate. The success handler keeps the base response and
 * reports true, and a failure reports false, leaving any earlier response in place.
 */
package com.galnotor.model.impl;

import com.galnotor.beans.FamilyNumberBean;
import com.galnotor.beans.response.ResponseBaseBean;
import com.galnotor.model.interfaces.BaseModel;
import com.galnotor.model.interfaces.IModelComplete;
import com.galnotor.util.Util;
import com.galnotor.util.http.SoapHttpClient;

import java.util.HashMap;

public class SaveFamilyNumberInfoModel extends BaseModel {

    private ResponseBaseBean mResponse;

    public ResponseBaseBean getResponse() {

        return mResponse;
    }

    public SaveFamilyNumberInfoModel(IModelComplete complete) {

        super();
        mComplete = complete;
        mHttpClient = new SoapHttpClient(this);
    }

    /**
     * A null familyNumber throws NullPointerException at the first getter, before any request is
     * sent.
     */
    public void doSave(FamilyNumberBean familyNumber, boolean isUpdate) {

        HashMap<String, String> params = new HashMap<String, String>();
        // The image URL is sent only when non-empty, so an entry without a picture omits the key
        // entirely.
        if (! Util.isStringEmpty(familyNumber.getImageURL())) {
            params.put("imageURL", familyNumber.getImageURL());
        }
        params.put("phoneRelationship", familyNumber.getPhoneRelationship());
        params.put("phoneNumber", familyNumber.getPhoneNumber());
        params.put("terminalid", familyNumber.getTerminalID());
        params.put("typeID", familyNumber.getTypeID());
        // The phone id is needed only to name the entry being updated. With isUpdate false, the
        // map goes to PhoneInsert without it; with true, it goes to PhoneUpdate including it.
        if (isUpdate) {
            params.put("phoneid", familyNumber.getPhoneID());
        }
        params.put("ac", "YOUR_ACCESS_CODE");

        if (isUpdate) {
            mHttpClient.post("PhoneUpdate", ResponseBaseBean.class, params);
        } else {
            mHttpClient.post("PhoneInsert", ResponseBaseBean.class, params);
        }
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
