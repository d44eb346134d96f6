// Stand-in for AMap's map SDK class com.amap.api.maps.model.BitmapDescriptor (not served): the
// image of a marker, here a drawable resource.
package com.amap.api.maps.model;

public final class BitmapDescriptor {
    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    public int getResourceId() {
        return resourceId;
    }
}
