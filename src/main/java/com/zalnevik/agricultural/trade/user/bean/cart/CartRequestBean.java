/*
 * Describes the cart as three shop lists under obj, for open, closed and expired shops; each
 * ShopBean carries its vendor and goods lines, and GoodsBean adds cart and product ids and a count
 * to the order-detail fields.
 */
package com.zalnevik.agricultural.trade.user.bean.cart;

import com.zalnevik.agricultural.trade.user.bean.mine.order.details.OrderDetailBean;

import java.util.List;

public class CartRequestBean {
    public ObjBean obj;

    public static class ObjBean {
        public List<ShopBean> cart_list;
        public List<ShopBean> close_list;//已关店
        public List<ShopBean> expire_list;//已失效
    }

    public static class ShopBean {
        public int vendor_id;
        public String vendor_name;
        public String market_name;
        public int product_count;
        public List<GoodsBean> order_detail;
    }

    public static class GoodsBean extends OrderDetailBean {
        public int cart_id;
        public int product_id;
        public int product_count;
    }
}
