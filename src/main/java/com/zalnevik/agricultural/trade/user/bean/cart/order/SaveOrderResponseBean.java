/*
 * Describes the order confirmation data under obj: vendor groups, the delivery address, the money
 * figures and the ship_times choices.
 */
package com.zalnevik.agricultural.trade.user.bean.cart.order;

import java.util.List;

public class SaveOrderResponseBean {
    public ObjBean obj;

    public static class ObjBean {
        public List<ProductsBean> products;
        public AddressBean address;
        public OrderInfoBean order_info;
        public List<String> ship_times;
    }

    public static class AddressBean {
        public int id;
        public String address;
        public String doorplate;
        public String name;
        public String gender;
        public String tel;
    }

    /**
     * Collects the order's money figures as doubles; coupon_ids and ship_coupon_id refer to
     * coupons by id.
     */
    public static class OrderInfoBean {
        public List<Integer> coupon_ids;
        public double total_price;
        public double shipping_fee;
        public long ship_coupon_id;
        public double ship_coupon_price;
        public double account_balance;
    }
}
