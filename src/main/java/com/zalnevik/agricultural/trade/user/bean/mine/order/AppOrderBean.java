package com.zalnevik.agricultural.trade.user.bean.mine.order;

import android.os.Parcel;

import com.zalnevik.agricultural.trade.user.bean.mine.order.details.OrderVendorBean;

/**
 * The order_vendor row a refund is asked for, plus the whole order's coupon.
 */
public class AppOrderBean extends OrderVendorBean {
    public String coupon_price;

    protected AppOrderBean(Parcel in) {
        super(in);
    }
}
