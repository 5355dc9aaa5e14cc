/*
 * Holds one alarm record as strings: content, latitude, longitude, location text and GPS time. It
 * is Serializable so an adapter can pass it to the map screen in an Intent extra. It has no
 * setters, so its values arrive only by reflection, as Gson does.
 */
package com.galnotor.beans;

import java.io.Serializable;

public class AlarmBean implements Serializable {

    private String AlarmContent;
    private String AlarmLatitude;
    private String AlarmLongitude;
    private String AlarmLocation;
    private String AlarmGPSDate;

    public String getAlarmContent() {
        return AlarmContent;
    }

    public String getAlarmLatitude() {
        return AlarmLatitude;
    }

    public String getAlarmLongitude() {
        return AlarmLongitude;
    }

    public String getAlarmLocation() {
        return AlarmLocation;
    }

    public String getAlarmGPSDate() {
        return AlarmGPSDate;
    }
}
