package com.zalnevik.agricultural.trade.user.bean.shop.index;

/**
 * 规格 (sku) of a goods.
 */
public class Specifications {
    public int id;
    public String price;
}
