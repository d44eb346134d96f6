/*
 * Plain holder for one located place: each field has a getter and setter that store and return
 * values unchanged, and nothing here checks or derives anything.
 */
package com.chat.dukou.data;

/**
 * The located place: region ids from the area assets, city code and name, coordinates.
 */
public class LocationInfo {

    /**
     * provinceId and cityId are boxed, so they can be null when unset, while districtId and
     * cityCode read 0 until assigned.
     */
    public Integer provinceId;
    public Integer cityId;
    public int districtId;
    public int cityCode;
    public String cityName;
    /**
     * Latitude and longitude read 0.0 until set, so an unset place looks the same as the point
     * 0,0.
     */
    public double latitude;
    public double longitude;

    public Integer getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(Integer provinceId) {
        this.provinceId = provinceId;
    }

    public Integer getCityId() {
        return cityId;
    }

    public void setCityId(Integer cityId) {
        this.cityId = cityId;
    }

    public int getDistrictId() {
        return districtId;
    }

    public void setDistrictId(int districtId) {
        this.districtId = districtId;
    }

    public int getCityCode() {
        return cityCode;
    }

    public void setCityCode(int cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
