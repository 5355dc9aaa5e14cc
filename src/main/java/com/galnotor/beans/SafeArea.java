/*
 * Describes one safe-area fence of a terminal: id, name, radius and center coordinates, all kept
 * as strings and read-only, so callers parse the numbers themselves.
 */
package com.galnotor.beans;

import java.io.Serializable;

public class SafeArea implements Serializable {

    private String TerminalID;
    private String FenceID;
    private String FenceName;
    private String Radius;
    private String CenterLatitude;
    private String CenterLongitude;

    public String getFenceID() {
        return FenceID;
    }

    public String getFenceName() {
        return FenceName;
    }

    public String getRadius() {
        return Radius;
    }

    public String getCenterLatitude() {
        return CenterLatitude;
    }

    public String getCenterLongitude() {
        return CenterLongitude;
    }

    public String getTerminalID() {
        return TerminalID;
    }
}
