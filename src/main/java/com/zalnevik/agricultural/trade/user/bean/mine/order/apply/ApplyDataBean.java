package com.zalnevik.agricultural.trade.user.bean.mine.order.apply;

/**
 * 售后申请 row; status 0 待处理, 1 已退款, other 拒绝.
 */
public class ApplyDataBean {
    public int order_vendor_id;
    public int status;
    public String vendor_name;
    public String product_name;
    public int product_count;
    public String created_at;
    public String real_amount;
}
