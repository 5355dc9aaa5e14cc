/*
 * Resolves a simple class name inside the beans package by reflection and parses the JSON content
 * into it; for example, "TerminalInfoBean" loads com.galnotor.beans.TerminalInfoBean, and an
 * unknown name yields null.
 */
package com.galnotor.model;

import com.galnotor.util.ParserUtils;

public class ResultParser {
    private static final String TAG = "ResultParser";

    public synchronized static <T> T getObject(String method, String content) {
        Class<?> clazz = null;
        try {
            clazz = Class.forName("com.galnotor.beans." + method);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        return (clazz == null) ? null : (T) ParserUtils.parseJson(content, clazz);
    }
}
