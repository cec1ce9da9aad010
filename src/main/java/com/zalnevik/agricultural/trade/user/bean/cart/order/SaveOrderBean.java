/*
 * Wraps one row of the order page list; itemType is fixed at construction and decides whether
 * productsBean or saveOrderGoodsBean carries the row's data. Both payload fields start null.
 */
package com.zalnevik.agricultural.trade.user.bean.cart.order;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zalnevik.agricultural.trade.user.bean.mine.order.details.OrderDetailBean;

/**
 * Row of the order page: 1 shop, 2 goods, 3 subtotal.
 */
public class SaveOrderBean implements MultiItemEntity {
    private final int itemType;
    public ProductsBean productsBean;
    public OrderDetailBean saveOrderGoodsBean;

    public SaveOrderBean(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
