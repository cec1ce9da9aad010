package com.zalnevik.agricultural.trade.user.bean.mine.order.details;

/**
 * 订单中的一种商品. appSelectNum is the count picked for a refund (client side).
 */
public class OrderDetailBean {
    public int id;
    public String pic;
    public String name;
    public String price;
    public String sku_name;
    public int num;
    public String tprice;
    public int appSelectNum;

    public boolean applySelected() {
        return appSelectNum > 0;
    }
}
