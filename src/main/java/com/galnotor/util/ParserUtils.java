/*
 * Parses a JSON string into an object of a given class, logging the error and returning null when
 * parsing fails.
 */
package com.galnotor.util;

import com.google.gson.Gson;

public class ParserUtils {
    private static final String TAG = "ParserUtils";

    /**
     * One Gson instance is shared by all calls.
     */
    private static final Gson sGson = new Gson();

    /**
     * JSON转换为对象，失败时返回null
     */
    public static <T> T parseJson(String json, Class<T> clazz) {
        try {
            return sGson.fromJson(json, clazz);
        } catch (Exception e) {
            UtilLog.log(TAG, "parseJson: " + e.getMessage());
            return null;
        }
    }
}
