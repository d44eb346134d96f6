// Stand-in for AMap's search SDK class com.amap.api.services.core.PoiItem (not served): one place
// found by the POI search stand-in, read from the places data file.
package com.amap.api.services.core;

public class PoiItem {
    private final String poiId;
    private final LatLonPoint latLonPoint;
    private final String title;
    private final String snippet;
    String typeCode;
    String adCode;
    String adName;

    public PoiItem(String poiId, LatLonPoint latLonPoint, String title, String snippet) {
        this.poiId = poiId;
        this.latLonPoint = latLonPoint;
        this.title = title;
        this.snippet = snippet;
    }

    public String getPoiId() {
        return poiId;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }

    public String getTitle() {
        return title;
    }

    /** The street address. */
    public String getSnippet() {
        return snippet;
    }

    public String getTypeCode() {
        return typeCode;
    }

    /** The district's adcode, e.g. 110101. */
    public String getAdCode() {
        return adCode;
    }

    /** The district's name, e.g. 东城区. */
    public String getAdName() {
        return adName;
    }
}
