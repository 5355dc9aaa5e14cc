/*
 * Shared base of the response beans: an int status and a message, inherited by each list or upload
 * response.
 */
package com.galnotor.beans.response;

import java.io.Serializable;

/**
 * 接口返回的基本结构
 */
public class ResponseBaseBean implements Serializable {

    /**
     * Defaults to 0 when the parsed JSON has no key named exactly "statue".
     */
    private int statue;
    private String msg;

    public int getStatue() {
        return statue;
    }

    public String getMsg() {
        return msg;
    }
}
