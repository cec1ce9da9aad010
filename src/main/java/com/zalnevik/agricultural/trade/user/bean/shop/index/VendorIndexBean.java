/*
 * Describes a shop's page under obj: its info, its category tree of goods, and cart_info totals.
 */
package com.zalnevik.agricultural.trade.user.bean.shop.index;

import java.util.List;

public class VendorIndexBean {
    public ObjBean obj;

    public static class ObjBean {
        public VendorInfoBean vendor_info;
        public List<CategoryBean> category;
        public CartInfoBean cart_info;
    }

    public static class CartInfoBean {
        public int total_number;
        public String total_price;
    }
}
