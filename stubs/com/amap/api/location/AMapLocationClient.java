// Stand-in for AMap's location SDK class com.amap.api.location.AMapLocationClient (the real SDK
// is not served and locates through AMap's online service): takes the device's location from
// Android's LocationManager (the last known fix, else the next update of an enabled provider) and
// its address from the geocoder stand-in. Answers come on the main thread.
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;

import java.util.List;

public class AMapLocationClient {
    private static final int ERROR_CODE_FAILURE_LOCATION = 6;
    private static final int ERROR_CODE_FAILURE_LOCATION_PERMISSION = 12;
    private static final int ERROR_CODE_FAILURE_NOWIFIANDAP = 13;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private LocationListener updates;
    private boolean started;

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        stopLocation();
        started = true;
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            postError(ERROR_CODE_FAILURE_LOCATION_PERMISSION, "缺少定位权限");
            started = false;
            return;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        List<String> providers = manager.getProviders(true);
        Location last = null;
        for (String provider : providers) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null && (last == null || location.getTime() > last.getTime())) {
                last = location;
            }
        }
        if (last != null) {
            Location fix = last;
            mainHandler.post(() -> deliver(fix));
            if (option.onceLocation) {
                return;
            }
        }
        if (providers.isEmpty()) {
            if (last == null) {
                postError(ERROR_CODE_FAILURE_NOWIFIANDAP, "定位失败，没有可用的定位来源");
            }
            return;
        }
        updates = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                deliver(location);
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        };
        for (String provider : providers) {
            // Of the option, only interval and onceLocation are used; settings such as the
            // location mode are ignored, unlike AMap's client, which applies them.
            manager.requestLocationUpdates(provider, option.interval, 0, updates, Looper.getMainLooper());
        }
    }

    public void stopLocation() {
        started = false;
        if (updates != null) {
            ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).removeUpdates(updates);
            updates = null;
        }
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void deliver(Location location) {
        if (!started || listener == null) {
            return;
        }
        if (option.onceLocation) {
            stopLocation();
        }
        AMapLocation result = new AMapLocation(location);
        RegeocodeAddress address = new GeocodeSearch(context).getFromLocation(new RegeocodeQuery(
                new LatLonPoint(location.getLatitude(), location.getLongitude()), 200, GeocodeSearch.GPS));
        if (address.getAdCode() == null) {
            result.errorCode = ERROR_CODE_FAILURE_LOCATION;
            result.errorInfo = "定位失败，该位置没有地址";
        } else {
            result.province = address.getProvince();
            result.city = address.getCity();
            result.cityCode = address.getCityCode();
            result.district = address.getDistrict();
            result.adCode = address.getAdCode();
            result.address = address.getFormatAddress();
        }
        listener.onLocationChanged(result);
    }

    private void postError(int code, String info) {
        mainHandler.post(() -> {
            if (listener != null) {
                AMapLocation result = new AMapLocation("");
                result.errorCode = code;
                result.errorInfo = info;
                listener.onLocationChanged(result);
            }
        });
    }
}
