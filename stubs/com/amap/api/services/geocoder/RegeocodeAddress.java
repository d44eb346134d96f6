// Stand-in for AMap's search SDK class com.amap.api.services.geocoder.RegeocodeAddress (not
// served): the address found for a point, with the region codes of the places data file (real
// adcodes, and AMap's city codes, which are telephone area codes such as 010).
package com.amap.api.services.geocoder;

public class RegeocodeAddress {
    String formatAddress;
    String province;
    String city;
    String cityCode;
    String district;
    String adCode;

    /** Province, city, district and street in one string; null when the point has no address. */
    public String getFormatAddress() {
        return formatAddress;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    /** The city's telephone area code, e.g. 010 for Beijing. */
    public String getCityCode() {
        return cityCode;
    }

    public String getDistrict() {
        return district;
    }

    public String getAdCode() {
        return adCode;
    }
}
