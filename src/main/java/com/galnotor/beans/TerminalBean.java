/*
 * Carries only a terminal id, as listed in a terminal list response.
 */
package com.galnotor.beans;

import java.io.Serializable;

public class TerminalBean implements Serializable {

    private String TerminalID;

    public String getTerminalID() {
        return TerminalID;
    }
}
