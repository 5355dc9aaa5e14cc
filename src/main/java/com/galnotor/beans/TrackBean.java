package com.galnotor.beans;

import java.io.Serializable;

/**
 * One point of a terminal's track, holding latitude, longitude, location text and GPS time as
 * strings, all read-only.
 */
public class TrackBean implements Serializable {

    private String TrackLatitude;
    private String TrackLongitude;
    private String TrackLocation;
    private String TrackGPSDate;

    public String getTrackLatitude() {
        return TrackLatitude;
    }

    public String getTrackLongitude() {
        return TrackLongitude;
    }

    public String getTrackLocation() {
        return TrackLocation;
    }

    public String getTrackGPSDate() {
        return TrackGPSDate;
    }
}
