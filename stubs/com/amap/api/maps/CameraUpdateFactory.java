// Stand-in for AMap's map SDK class com.amap.api.maps.CameraUpdateFactory (not served).
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    /** Zooms in (positive) or out (negative) by this many levels, around the same target. */
    public static CameraUpdate zoomBy(float amount) {
        return new CameraUpdate(from -> new CameraPosition(from.target, from.zoom + amount, from.tilt, from.bearing));
    }

    /** Moves the camera to the given position; an unset target keeps the current one. */
    public static CameraUpdate newCameraPosition(CameraPosition position) {
        return new CameraUpdate(from -> new CameraPosition(position.target != null ? position.target : from.target,
                position.zoom, position.tilt, position.bearing));
    }
}
