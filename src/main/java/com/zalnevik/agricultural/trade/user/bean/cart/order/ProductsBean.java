/*
 * Holds a vendor name, a product_price amount and that vendor's order_detail goods lines.
 */
package com.zalnevik.agricultural.trade.user.bean.cart.order;

import com.zalnevik.agricultural.trade.user.bean.mine.order.details.OrderDetailBean;

import java.util.List;

/**
 * 提交订单页的一个商家.
 */
public class ProductsBean {
    public String vendor_name;
    public double product_price;
    public List<OrderDetailBean> order_detail;
}
