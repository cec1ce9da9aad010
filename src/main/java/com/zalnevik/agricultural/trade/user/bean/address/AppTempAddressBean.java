package com.zalnevik.agricultural.trade.user.bean.address;

/**
 * 临时选择的地址坐标, sent as the common lon/lat instead of the located position.
 */
public class AppTempAddressBean {
    public String lon;
    public String lat;

    public AppTempAddressBean(String lon, String lat) {
        this.lon = lon;
        this.lat = lat;
    }
}
