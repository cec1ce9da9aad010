/*
 * Wraps a list of city items, each carrying only a name, under obj.
 */
package com.zalnevik.agricultural.trade.user.bean.address;

import com.zalnevik.agricultural.trade.user.bean.address.mine.CityItemBean;

import java.util.List;

public class AllCityBean {
    public List<CityItemBean> obj;
}
