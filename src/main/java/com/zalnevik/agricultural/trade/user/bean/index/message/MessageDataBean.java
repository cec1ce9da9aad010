/*
 * One message row; order_id and order_refund_id link it to an order or a refund record.
 */
package com.zalnevik.agricultural.trade.user.bean.index.message;

public class MessageDataBean {
    public int id;
    public int type;
    public String title;
    public String content;
    public String icon;
    public String msg_time;
    public int is_read;
    public int order_id;
    public int order_refund_id;
}
