/*
 * Holds one order under obj.order, typed as the details OrderBean.
 */
package com.zalnevik.agricultural.trade.user.bean.mine.order.details;

public class OrderResponseBean {
    public ObjBean obj;

    public static class ObjBean {
        public OrderBean order;
    }
}
