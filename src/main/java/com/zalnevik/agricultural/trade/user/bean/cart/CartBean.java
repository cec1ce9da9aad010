/*
 * Represents one row of the cart list, either a shop header or a goods line, carrying the shop id
 * so each goods row can be grouped with its shop.
 */
package com.zalnevik.agricultural.trade.user.bean.cart;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Cart row. itemType 1 shop, 2 goods; listType 1 cart, 2 closed, 3 expired.
 */
public class CartBean implements MultiItemEntity {
    private final int itemType;
    private final int listType;
    public int shopId;
    public boolean isSelected;
    public CartRequestBean.ShopBean cartListBean;
    public CartRequestBean.GoodsBean goodsListBean;

    public CartBean(int itemType, int shopId, int listType) {
        this.itemType = itemType;
        this.shopId = shopId;
        this.listType = listType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * True only for rows built with listType 2, and isExpire only for 3, so a listType-1 row
     * returns false from both.
     */
    public boolean isClosed() {
        return 2 == listType;
    }

    public boolean isExpire() {
        return 3 == listType;
    }
}
