package com.zalnevik.agricultural.trade.user.bean.mine.order;

/**
 * One refund line sent as JSON: order_detail id and count.
 */
public class ApplyDrawbackBean {
    public int id;
    public int num;

    public ApplyDrawbackBean(int id, int num) {
        this.id = id;
        this.num = num;
    }
}
