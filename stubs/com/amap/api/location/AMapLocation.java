// Stand-in for AMap's location SDK class com.amap.api.location.AMapLocation (the real SDK is not
// served and locates through AMap's online service): a device location with the address the
// geocoder stand-in finds for it, or an error code.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    int errorCode;
    String errorInfo = "success";
    String province;
    String city;
    String cityCode;
    String district;
    String adCode;
    String address;

    public AMapLocation(String provider) {
        super(provider);
    }

    public AMapLocation(Location location) {
        super(location);
    }

    /** 0 on success; 12 without location permission; 13 when no provider can locate; 6 when the point has no address. */
    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    /** The city's telephone area code, e.g. 010 for Beijing, as AMap gives it. */
    public String getCityCode() {
        return cityCode;
    }

    public String getDistrict() {
        return district;
    }

    /** The district's adcode, e.g. 110101. */
    public String getAdCode() {
        return adCode;
    }

    public String getAddress() {
        return address;
    }
}
