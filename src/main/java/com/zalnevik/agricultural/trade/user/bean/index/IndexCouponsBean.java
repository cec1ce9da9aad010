package com.zalnevik.agricultural.trade.user.bean.index;

import com.zalnevik.agricultural.trade.user.bean.cart.order.OrderCouponsBean;

/**
 * Same reply as OrderCouponsBean: obj is the coupon list.
 */
public class IndexCouponsBean extends OrderCouponsBean {
}
