/*
 * Latest reported position of a terminal: latitude and longitude as strings, a location
 * description and the report date. Every field has a getter and setter.
 */
package com.galnotor.beans;

import java.io.Serializable;

public class GetTerminalLocationBean implements Serializable {

    private String Lat;
    private String Lng;
    private String Location;
    /**
     * This String field shares its name with java.util.Date, which is not imported here.
     */
    private String Date;

    public String getLat() {
        return Lat;
    }

    public void setLat(String value) {
        Lat = value;
    }

    public String getLng() {
        return Lng;
    }

    public void setLng(String value) {
        Lng = value;
    }

    public String getLocation() {
        return Location;
    }

    public void setLocation(String value) {
        Location = value;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String value) {
        Date = value;
    }
}
