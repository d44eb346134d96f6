package com.chat.dukou.data;

import java.io.Serializable;

/**
 * Picked location with every part kept as a string. It is Serializable so it can be passed between
 * screens as an extra.
 */
public class MapInfo implements Serializable {


    public String mProvice;
    public String mCity;
    public String mDistrict;
    public String mAdCode;
    public String mCityCode;
    public String mAddress;
    public String mLat;
    /**
     * Lat and lon are strings, not numbers.
     */
    public String mLon;

    public String getAdCode() {
        return mAdCode;
    }

    public String getAddress() {
        return mAddress;
    }

    public String getCity() {
        return mCity;
    }

    public String getCityCode() {
        return mCityCode;
    }

    public String getDistrict() {
        return mDistrict;
    }

    public String getLat() {
        return mLat;
    }

    public String getLon() {
        return mLon;
    }

    public String getProvice() {
        return mProvice;
    }

    public void setAdCode(String mAdCode) {
        this.mAdCode = mAdCode;
    }

    public void setAddress(String mAddress) {
        this.mAddress = mAddress;
    }

    public void setCity(String mCity) {
        this.mCity = mCity;
    }

    public void setCityCode(String mCityCode) {
        this.mCityCode = mCityCode;
    }

    public void setDistrict(String mDistrict) {
        this.mDistrict = mDistrict;
    }

    public void setLat(String mLat) {
        this.mLat = mLat;
    }

    public void setLon(String mLon) {
        this.mLon = mLon;
    }

    public void setProvice(String mProvice) {
        this.mProvice = mProvice;
    }
}
