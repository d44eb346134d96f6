// Stand-in for AMap's map SDK view com.amap.api.maps.MapView (the real map SDK is not served and
// renders natively): a plain map surface that keeps the camera of its AMap, is panned by dragging,
// draws the markers at their screen positions with the info window above, and follows the
// activity's lifecycle (locating only while resumed, the camera kept across a saved state).
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

import java.util.HashMap;
import java.util.Map;

public class MapView extends FrameLayout implements Marker.Host {
    private static final String STATE_CAMERA = "com.amap.api.maps.MapView.camera";

    private AMap map;
    private final Map<Marker, ImageView> markerViews = new HashMap<>();
    private Marker infoWindowMarker;
    private View infoWindow;
    private boolean created;
    private boolean loadPosted;
    private float lastX, lastY;
    private boolean dragging;

    public MapView(Context context) {
        super(context);
        init();
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setBackgroundColor(Color.rgb(0xF5, 0xF3, 0xEF));
        setClickable(true);
    }

    public AMap getMap() {
        if (map == null) {
            map = new AMap(this);
        }
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
        created = true;
        if (savedInstanceState != null) {
            double[] saved = savedInstanceState.getDoubleArray(STATE_CAMERA);
            if (saved != null) {
                getMap().setCamera(new CameraPosition(new LatLng(saved[0], saved[1]), (float) saved[2], 0, 0));
            }
        }
        if (isLaidOut()) {
            postLoaded();
        }
    }

    public void onResume() {
        if (map != null && map.isMyLocationEnabled()) {
            map.startLocating();
        }
    }

    public void onPause() {
        if (map != null) {
            map.stopLocating();
        }
    }

    public void onDestroy() {
        if (map != null) {
            map.stopLocating();
        }
        removeAllViews();
        markerViews.clear();
        infoWindow = null;
        created = false;
    }

    public void onSaveInstanceState(Bundle outState) {
        if (map != null) {
            CameraPosition camera = map.getCameraPosition();
            outState.putDoubleArray(STATE_CAMERA, new double[]{camera.target.latitude, camera.target.longitude, camera.zoom});
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        placeOverlays();
        if (created) {
            postLoaded();
        }
    }

    /** The map has loaded once it has been laid out after onCreate. */
    private void postLoaded() {
        if (!loadPosted) {
            loadPosted = true;
            post(() -> getMap().onLoaded());
        }
    }

    /** Dragging pans the map: the camera follows the finger, and stops when it is lifted. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only single-finger drags move the map here, so pinch and double-tap do not zoom it,
        // unlike AMap's MapView, which handles those gestures.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - lastX;
                float dy = event.getY() - lastY;
                if (dx != 0 || dy != 0) {
                    AMap amap = getMap();
                    LatLng target = amap.getProjection().fromScreenLocation(
                            new Point(Math.round(getWidth() / 2f - dx), Math.round(getHeight() / 2f - dy)));
                    CameraPosition camera = amap.getCameraPosition();
                    amap.setCamera(new CameraPosition(target, camera.zoom, camera.tilt, camera.bearing));
                    dragging = true;
                }
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    getMap().cameraStopped();
                    dragging = false;
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    void addMarkerView(Marker marker) {
        ImageView icon = new ImageView(getContext());
        // Without an icon, the marker shows an empty image here, whereas AMap draws its default
        // marker pin.
        if (marker.getOptions().getIcon() != null) {
            icon.setImageResource(marker.getOptions().getIcon().getResourceId());
        }
        markerViews.put(marker, icon);
        addView(icon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        placeOverlays();
    }

    @Override
    public Point toScreen(LatLng position) {
        return getMap().getProjection().toScreenLocation(position);
    }

    /** Asks the adapter for the window (else its contents) and shows it above the marker. */
    @Override
    public void showInfoWindow(Marker marker) {
        AMap.InfoWindowAdapter adapter = getMap().infoWindowAdapter;
        View window = null;
        if (adapter != null) {
            window = adapter.getInfoWindow(marker);
            if (window == null) {
                // Whatever getInfoContents returns is shown as it is, with no frame around it,
                // whereas AMap puts the contents inside its default info window frame.
                window = adapter.getInfoContents(marker);
            }
        }
        if (infoWindow != null && infoWindow != window) {
            removeView(infoWindow);
        }
        infoWindowMarker = marker;
        infoWindow = window;
        if (window != null && window.getParent() != this) {
            if (window.getParent() instanceof android.view.ViewGroup) {
                ((android.view.ViewGroup) window.getParent()).removeView(window);
            }
            addView(window, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        placeOverlays();
    }

    @Override
    public void removeMarker(Marker marker) {
        getMap().markers.remove(marker);
        removeView(markerViews.remove(marker));
        if (infoWindowMarker == marker) {
            removeView(infoWindow);
            infoWindow = null;
            infoWindowMarker = null;
        }
    }

    @Override
    public void invalidateMarkers() {
        placeOverlays();
    }

    /** Puts each marker's icon with its bottom centre on its point, and the info window above. */
    private void placeOverlays() {
        for (Map.Entry<Marker, ImageView> entry : markerViews.entrySet()) {
            Point p = entry.getKey().getScreenPoint();
            ImageView icon = entry.getValue();
            icon.setTranslationX(p.x - icon.getMeasuredWidth() / 2f);
            icon.setTranslationY(p.y - icon.getMeasuredHeight());
        }
        if (infoWindow != null && infoWindowMarker != null) {
            Point p = infoWindowMarker.getScreenPoint();
            ImageView icon = markerViews.get(infoWindowMarker);
            int iconHeight = icon != null ? icon.getMeasuredHeight() : 0;
            infoWindow.setTranslationX(p.x - infoWindow.getMeasuredWidth() / 2f);
            infoWindow.setTranslationY(p.y - iconHeight - infoWindow.getMeasuredHeight());
        }
    }
}
