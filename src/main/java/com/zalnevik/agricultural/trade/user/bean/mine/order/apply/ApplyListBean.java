/*
 * Holds after-sale requests under obj.orders.data as ApplyDataBean rows.
 */
package com.zalnevik.agricultural.trade.user.bean.mine.order.apply;

import java.util.List;

public class ApplyListBean {
    public ObjBean obj;

    public static class ObjBean {
        public OrdersBean orders;
    }

    public static class OrdersBean {
        public List<ApplyDataBean> data;
    }
}
