/*
 * Holds the coupon list under obj; IndexCouponsBean reuses this shape.
 */
package com.zalnevik.agricultural.trade.user.bean.cart.order;

import com.zalnevik.agricultural.trade.user.bean.mine.coupons.CouponsItemBean;

import java.util.List;

public class OrderCouponsBean {
    public List<CouponsItemBean> obj;
}
