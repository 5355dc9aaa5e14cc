/*
 * Shared base for request models: subclasses set mHttpClient and mComplete, and report each HTTP
 * outcome to the listener through onComplete.
 */
package com.galnotor.model.interfaces;

import com.galnotor.util.http.IHttpClient;
import com.galnotor.util.http.MyHttpResponse;

/**
 * 基类
 *
 */
public abstract class BaseModel extends MyHttpResponse {

    protected IHttpClient mHttpClient;
    protected IModelComplete mComplete;
    private static final String TAG = "BaseModel";

    protected void onComplete(boolean isSuccessful) {
        // With no listener set, the result is dropped without notice.
        if (mComplete != null) {
            mComplete.onCompleted(isSuccessful);
        }
    }

}
