// Stand-in for AMap's map SDK class com.amap.api.maps.model.MyLocationStyle (not served): how the
// map shows and follows the device's location.
package com.amap.api.maps.model;

public class MyLocationStyle {
    /** Locate once and move the camera to the device's location. */
    public static final int LOCATION_TYPE_LOCATE = 1;

    /**
     * This stub defaults to LOCATION_TYPE_LOCATE, which locates once, whereas AMap's
     * MyLocationStyle defaults to a type that keeps locating and rotating.
     */
    private int myLocationType = LOCATION_TYPE_LOCATE;
    private long interval = 1000;

    public MyLocationStyle myLocationType(int type) {
        this.myLocationType = type;
        return this;
    }

    public MyLocationStyle interval(long interval) {
        this.interval = interval;
        return this;
    }

    public int getMyLocationType() {
        return myLocationType;
    }

    public long getInterval() {
        return interval;
    }
}
