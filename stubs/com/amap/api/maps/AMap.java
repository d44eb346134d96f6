// Stand-in for AMap's map SDK class com.amap.api.maps.AMap (the real map SDK is not served and
// renders natively): the map's camera, markers with their info window, the device's location
// (from the location stand-in) and the listeners. Camera changes are reported on the main thread
// once the map has loaded; onCameraChangeFinish comes when a camera update is done or a drag ends.
package com.amap.api.maps;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

public class AMap {

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    private static final float MIN_ZOOM = 3;
    private static final float MAX_ZOOM = 20;

    private final MapView view;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    final List<Marker> markers = new ArrayList<>();
    InfoWindowAdapter infoWindowAdapter;
    /** The map opens on Tiananmen, Beijing, at zoom 10, as AMap does. */
    private CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10, 0, 0);
    private OnCameraChangeListener cameraChangeListener;
    private OnMapLoadedListener mapLoadedListener;
    private MyLocationStyle myLocationStyle = new MyLocationStyle();
    private boolean myLocationEnabled;
    private AMapLocationClient locationClient;
    private boolean loaded;
    private boolean finishPending;

    AMap(MapView view) {
        this.view = view;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public Projection getProjection() {
        return new Projection(camera, view.getWidth(), view.getHeight());
    }

    public void moveCamera(CameraUpdate update) {
        setCamera(update.change.apply(camera));
        cameraStopped();
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(view, options);
        markers.add(marker);
        view.addMarkerView(marker);
        return marker;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        this.infoWindowAdapter = adapter;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        this.myLocationStyle = style;
    }

    /** On, the map locates the device (once for LOCATION_TYPE_LOCATE) and moves the camera there. */
    public void setMyLocationEnabled(boolean enabled) {
        // Turning location on here only moves the camera to each fix and adds nothing to the map,
        // whereas AMap also draws a marker at the device's position.
        myLocationEnabled = enabled;
        if (enabled) {
            startLocating();
        } else {
            stopLocating();
        }
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        this.cameraChangeListener = listener;
    }

    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        this.mapLoadedListener = listener;
    }

    void setCamera(CameraPosition position) {
        float zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, position.zoom));
        camera = new CameraPosition(position.target, zoom, position.tilt, position.bearing);
        view.invalidateMarkers();
        CameraPosition now = camera;
        if (loaded) {
            mainHandler.post(() -> {
                if (cameraChangeListener != null) {
                    cameraChangeListener.onCameraChange(now);
                }
            });
        }
    }

    /** The camera came to rest: reported now when loaded, else once the map has loaded. */
    void cameraStopped() {
        if (!loaded) {
            finishPending = true;
            return;
        }
        CameraPosition now = camera;
        mainHandler.post(() -> {
            if (cameraChangeListener != null) {
                cameraChangeListener.onCameraChangeFinish(now);
            }
        });
    }

    void onLoaded() {
        if (loaded) {
            return;
        }
        loaded = true;
        if (mapLoadedListener != null) {
            mapLoadedListener.onMapLoaded();
        }
        if (finishPending) {
            finishPending = false;
            cameraStopped();
        }
    }

    void startLocating() {
        if (!myLocationEnabled || locationClient != null) {
            return;
        }
        locationClient = new AMapLocationClient(view.getContext());
        AMapLocationClientOption option = new AMapLocationClientOption();
        boolean once = myLocationStyle.getMyLocationType() == MyLocationStyle.LOCATION_TYPE_LOCATE;
        option.setOnceLocation(once);
        option.setInterval(myLocationStyle.getInterval());
        locationClient.setLocationOption(option);
        locationClient.setLocationListener(location -> {
            if (location.getErrorCode() == 0) {
                setCamera(new CameraPosition(new LatLng(location.getLatitude(), location.getLongitude()),
                        camera.zoom, camera.tilt, camera.bearing));
                cameraStopped();
            }
        });
        locationClient.startLocation();
    }

    void stopLocating() {
        if (locationClient != null) {
            locationClient.onDestroy();
            locationClient = null;
        }
    }

    boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }
}
