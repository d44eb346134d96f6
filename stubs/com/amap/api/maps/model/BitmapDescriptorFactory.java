// Stand-in for AMap's map SDK class com.amap.api.maps.model.BitmapDescriptorFactory (not served).
package com.amap.api.maps.model;

public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
