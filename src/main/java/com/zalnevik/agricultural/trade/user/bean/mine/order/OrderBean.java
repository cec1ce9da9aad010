/*
 * Holds the order list two levels deep, under obj.orders.data.
 */
package com.zalnevik.agricultural.trade.user.bean.mine.order;

import java.util.List;

public class OrderBean {
    public ObjBean obj;

    public static class ObjBean {
        public OrdersBean orders;
    }

    public static class OrdersBean {
        public List<OrderItemBean> data;
    }
}
