// Stand-in for AMap's map SDK class com.amap.api.maps.Projection (not served): converts between
// coordinates and the map view's pixels with the Web Mercator projection of the current camera
// (256-pixel tiles, zoom as the power of two).
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public class Projection {
    private final CameraPosition camera;
    private final int width;
    private final int height;

    Projection(CameraPosition camera, int width, int height) {
        this.camera = camera;
        this.width = width;
        this.height = height;
    }

    public Point toScreenLocation(LatLng latLng) {
        double scale = worldSize(camera.zoom);
        double x = (mercatorX(latLng.longitude) - mercatorX(camera.target.longitude)) * scale;
        double y = (mercatorY(latLng.latitude) - mercatorY(camera.target.latitude)) * scale;
        return new Point((int) Math.round(width / 2.0 + x), (int) Math.round(height / 2.0 + y));
    }

    public LatLng fromScreenLocation(Point point) {
        double scale = worldSize(camera.zoom);
        double mx = mercatorX(camera.target.longitude) + (point.x - width / 2.0) / scale;
        double my = mercatorY(camera.target.latitude) + (point.y - height / 2.0) / scale;
        double longitude = mx * 360 - 180;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * my))));
        return new LatLng(latitude, longitude);
    }

    private static double worldSize(float zoom) {
        return 256 * Math.pow(2, zoom);
    }

    /** 0 at longitude -180, 1 at 180. */
    private static double mercatorX(double longitude) {
        return (longitude + 180) / 360;
    }

    /** 0 at the top of the world, 1 at the bottom. */
    private static double mercatorY(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }
}
