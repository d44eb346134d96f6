/*
 * One map search result, kept as plain fields with getters and setters; nothing is parsed or
 * checked here.
 */
package com.chat.dukou.data;

/**
 * A place found by the map search.
 */
public class SearchPositionInfo {

    public String name;
    /**
     * adcode, poiID and typeCode stay strings exactly as received, so no numeric conversion
     * happens in this class.
     */
    public String adcode;
    public String address;
    public String district;
    /**
     * The getters and setters keep the m prefix, as getmLat and setmLat, so code must call them by
     * those names.
     */
    public double mLat;
    public double mLon;
    public String poiID;
    public String typeCode;
    public String keyWord;
    /**
     * select is a flag the caller toggles, not part of the place; it is false until set.
     */
    public boolean select;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAdcode() {
        return adcode;
    }

    public void setAdcode(String adcode) {
        this.adcode = adcode;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public double getmLat() {
        return mLat;
    }

    public void setmLat(double mLat) {
        this.mLat = mLat;
    }

    public double getmLon() {
        return mLon;
    }

    public void setmLon(double mLon) {
        this.mLon = mLon;
    }

    public String getPoiID() {
        return poiID;
    }

    public void setPoiID(String poiID) {
        this.poiID = poiID;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
