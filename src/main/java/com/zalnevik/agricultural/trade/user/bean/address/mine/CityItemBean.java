/*
 * A city entry holding only its name, as listed in AllCityBean.
 */
package com.zalnevik.agricultural.trade.user.bean.address.mine;

public class CityItemBean {
    public String name;
}
