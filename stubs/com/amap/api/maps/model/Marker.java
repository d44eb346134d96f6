// Stand-in for AMap's map SDK class com.amap.api.maps.model.Marker (not served): a marker on the
// map, drawn by the MapView stand-in at its position, or at fixed screen pixels once
// setPositionByPixels is called, with an info window above it.
package com.amap.api.maps.model;

import android.graphics.Point;

public final class Marker {
    /** The map that draws this marker; the stand-in's MapView implements it. */
    public interface Host {
        Point toScreen(LatLng position);

        void showInfoWindow(Marker marker);

        void invalidateMarkers();

        void removeMarker(Marker marker);
    }

    private final Host host;
    private final MarkerOptions options;
    private LatLng position;
    private Point pixels;

    public Marker(Host host, MarkerOptions options) {
        this.host = host;
        this.options = options;
        this.position = options.position;
    }

    public MarkerOptions getOptions() {
        return options;
    }

    public LatLng getPosition() {
        return position;
    }

    /** Keeps the marker at these screen pixels of the map, whatever the camera does. */
    public void setPositionByPixels(int x, int y) {
        pixels = new Point(x, y);
        host.invalidateMarkers();
    }

    /** Where the marker is drawn, in the map view's pixels. */
    public Point getScreenPoint() {
        return pixels != null ? new Point(pixels) : host.toScreen(position);
    }

    public void showInfoWindow() {
        host.showInfoWindow(this);
    }

    /** Takes the marker, and its info window if shown, off the map. */
    public void remove() {
        host.removeMarker(this);
    }
}
