/*
 * Stores one location fix, using doubles for the coordinates and text fields for the
 * administrative parts, address, point of interest and codes.
 */
package com.zalnevik.agricultural.trade.user.bean.location;

/**
 * Last location fix, kept in memory and as JSON in the preferences.
 */
public class LocationBean {
    public double longitude;
    public double latitude;
    public String country;
    public String province;
    public String city;
    public String cityCode;
    public String district;
    public String address;
    public String poiName;
    public String adCode;

    /**
     * Takes all ten values by position, with longitude before latitude, so swapping the first two
     * arguments silently moves the point.
     */
    public LocationBean(double longitude, double latitude, String country, String province, String city,
                        String cityCode, String district, String address, String poiName, String adCode) {
        this.longitude = longitude;
        this.latitude = latitude;
        this.country = country;
        this.province = province;
        this.city = city;
        this.cityCode = cityCode;
        this.district = district;
        this.address = address;
        this.poiName = poiName;
        this.adCode = adCode;
    }
}
