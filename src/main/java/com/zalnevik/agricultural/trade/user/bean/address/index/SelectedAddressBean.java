/*
 * Wraps one row of a multi-type list; the itemType fixed at construction decides which of title,
 * addressBean or marketListBean the row fills, and getItemType hands that type to the adapter.
 */
package com.zalnevik.agricultural.trade.user.bean.address.index;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Row of the market picker: 1 title, 2 address, 3 market.
 */
public class SelectedAddressBean implements MultiItemEntity {
    private final int itemType;
    public String title;
    public AddressBean addressBean;
    public MarketListBean marketListBean;

    public SelectedAddressBean(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
