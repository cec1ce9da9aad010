/*
 * Holds the order to pay under obj.order: its id, number, third_pay_price, an is_full_balance flag
 * and a countdown.
 */
package com.zalnevik.agricultural.trade.user.bean.cart.pay;

public class PayPageBean {
    public ObjBean obj;

    public static class ObjBean {
        public OrderBean order;
    }

    public static class OrderBean {
        public int id;
        public String order_no;
        public double third_pay_price;
        public int is_full_balance;
        public long countdown;
    }
}
