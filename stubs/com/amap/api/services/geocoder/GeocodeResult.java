// Stand-in for AMap's search SDK class com.amap.api.services.geocoder.GeocodeResult (not served).
// The app only receives it in a callback it leaves empty; the stand-in never sends one.
package com.amap.api.services.geocoder;

/**
 * Empty here; the real class carries the query and the addresses found.
 */
public class GeocodeResult {
}
