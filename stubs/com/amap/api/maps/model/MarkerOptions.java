// Stand-in for AMap's map SDK class com.amap.api.maps.model.MarkerOptions (not served): the icon,
// position and draggability of a marker to add.
package com.amap.api.maps.model;

public final class MarkerOptions {
    BitmapDescriptor icon;
    LatLng position;
    /**
     * The stub only stores this flag, and its MapView never lets a marker be dragged, whereas in
     * AMap a draggable marker can be moved by long-pressing and dragging it.
     */
    boolean draggable;

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions draggable(boolean draggable) {
        this.draggable = draggable;
        return this;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public LatLng getPosition() {
        return position;
    }

    public boolean isDraggable() {
        return draggable;
    }
}
