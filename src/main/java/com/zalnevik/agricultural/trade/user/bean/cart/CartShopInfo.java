package com.zalnevik.agricultural.trade.user.bean.cart;

/**
 * Per shop: header row position, all selected, goods count and selected count.
 */
public class CartShopInfo {
    public int pos;
    public boolean isSelected;
    public int shopId;
    public int goodsNum;
    public int selectNum;

    public CartShopInfo(int pos, boolean isSelected, int shopId, int goodsNum, int selectNum) {
        this.pos = pos;
        this.isSelected = isSelected;
        this.shopId = shopId;
        this.goodsNum = goodsNum;
        this.selectNum = selectNum;
    }
}
