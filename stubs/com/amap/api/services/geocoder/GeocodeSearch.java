// Stand-in for AMap's search SDK class com.amap.api.services.geocoder.GeocodeSearch (the real SDK
// is not served and asks AMap's online service): reverse geocoding over the districts and places
// of the stand-ins' data file (com/amap/api/places.json). The answer comes on the main thread with
// code 1000 (AMap's success code).
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlaceData;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class GeocodeSearch {
    /** Coordinates in AMap's system (GCJ-02). */
    public static final String AMAP = "autonavi";
    /** Coordinates from GPS (WGS-84); the stand-in's data is close enough to use them as they are. */
    public static final String GPS = "gps";

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private static final int CODE_SUCCESS = 1000;
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "amap-geocode");
        t.setDaemon(true);
        return t;
    });

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    /** Looks the point up off the main thread and answers the listener on the main thread. */
    public void getFromLocationAsyn(RegeocodeQuery query) {
        EXECUTOR.execute(() -> {
            RegeocodeResult result = new RegeocodeResult(query, getFromLocation(query));
            mainHandler.post(() -> {
                if (listener != null) {
                    // rCode is always 1000 here, even when the point lies outside the data and the
                    // address has no fields; the real SDK passes its error codes in rCode when a
                    // search fails.
                    listener.onRegeocodeSearched(result, CODE_SUCCESS);
                }
            });
        });
    }

    /**
     * The nearest district of the data gives province, city and district; the nearest place in
     * it gives the street: its address when it lies within the query's radius, else "near" it.
     * A point outside the data gets an address without fields.
     */
    public RegeocodeAddress getFromLocation(RegeocodeQuery query) {
        // The real call throws AMapException when the search fails; this one declares no exception
        // and never fails.
        RegeocodeAddress address = new RegeocodeAddress();
        LatLonPoint point = query.getPoint();
        PlaceData.Region region = PlaceData.nearestRegion(point.getLatitude(), point.getLongitude());
        if (region == null) {
            return address;
        }
        address.province = region.province;
        address.city = region.city;
        address.cityCode = region.citycode;
        address.district = region.district;
        address.adCode = region.adcode;
        StringBuilder format = new StringBuilder(region.province);
        if (!region.city.equals(region.province)) {
            format.append(region.city);
        }
        format.append(region.district);
        PlaceData.Place place = PlaceData.nearestPlace(region, point.getLatitude(), point.getLongitude());
        if (place != null) {
            LatLonPoint p = place.item.getLatLonPoint();
            double d = PlaceData.distance(point.getLatitude(), point.getLongitude(), p.getLatitude(), p.getLongitude());
            if (d <= query.getRadius()) {
                format.append(place.item.getSnippet()).append(place.item.getTitle());
            } else {
                format.append(place.item.getTitle()).append("附近");
            }
        }
        address.formatAddress = format.toString();
        return address;
    }
}
