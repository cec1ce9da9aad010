package com.zalnevik.agricultural.trade.user.bean.address.index;

/**
 * 菜场; also the market_info of the home page.
 */
public class MarketListBean {
    public int id;
    public String name;
    public String address;
    public String distance;
    public String minute;
}
