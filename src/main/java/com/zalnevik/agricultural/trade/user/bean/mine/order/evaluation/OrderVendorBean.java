package com.zalnevik.agricultural.trade.user.bean.mine.order.evaluation;

/**
 * A vendor of the order to rate; rating is the user's stars (client side).
 */
public class OrderVendorBean {
    public int vendor_id;
    public String vendor_logo;
    public String vendor_name;
    public String market_name;
    public float rating;
}
