/*
 * Response to an image upload carrying the stored image's url, together with the base status and
 * message.
 */
package com.galnotor.beans.response;

public class UploadImageBean extends ResponseBaseBean {

    private String url;

    public String getUrl() {
        return url;
    }
}
