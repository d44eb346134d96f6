// Stand-in for AMap's map SDK class com.amap.api.maps.model.LatLng (the real map SDK is not served
// and renders natively): a latitude/longitude pair in degrees.
package com.amap.api.maps.model;

/**
 * This stub defines no equals or hashCode, so two LatLng values with the same coordinates are
 * unequal and work as separate map keys, unlike AMap's LatLng, which compares them by value.
 */
public final class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = Math.max(-85, Math.min(85, latitude));
        this.longitude = longitude >= -180 && longitude <= 180 ? longitude
                : ((longitude + 180) % 360 + 360) % 360 - 180;
    }

    @Override
    public String toString() {
        return "lat/lng: (" + latitude + "," + longitude + ")";
    }
}
