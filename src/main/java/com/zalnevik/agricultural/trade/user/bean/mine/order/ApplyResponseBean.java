/*
 * Holds one AppOrderBean, the vendor order row, directly in obj.
 */
package com.zalnevik.agricultural.trade.user.bean.mine.order;

public class ApplyResponseBean {
    public AppOrderBean obj;
}
