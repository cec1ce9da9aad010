/*
 * Holds matching orders directly in obj.orders, one level shallower than OrderBean.
 */
package com.zalnevik.agricultural.trade.user.bean.mine.order;

import java.util.List;

public class OrderSearchBean {
    public ObjBean obj;

    public static class ObjBean {
        public List<OrderItemBean> orders;
    }
}
