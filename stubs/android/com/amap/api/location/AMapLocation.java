// Stand-in for the location SDK's AMapLocation: an Android Location plus error code and place names ("" when unknown).
package com.amap.api.location;

import android.location.Location;

/**
 * Unlike the SDK class, which has public constructors and setters, only code in this package can
 * build one or fill its fields.
 */
public class AMapLocation extends Location {
    int errorCode;
    String errorInfo = "success";
    String country = "", province = "", city = "", cityCode = "", district = "", adCode = "", address = "", poiName = "";

    AMapLocation(Location fix) {
        super(fix);
    }

    AMapLocation(int errorCode, String errorInfo) {
        super("lbs");
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getCountry() {
        return country;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getDistrict() {
        return district;
    }

    public String getAdCode() {
        return adCode;
    }

    public String getAddress() {
        return address;
    }

    public String getPoiName() {
        return poiName;
    }
}
