/*
 * Adds weight text to an order goods line for refund details.
 */
package com.zalnevik.agricultural.trade.user.bean.mine.order.apply.details;

import com.zalnevik.agricultural.trade.user.bean.mine.order.details.OrderDetailBean;

public class ApplyOrderDetailsBean extends OrderDetailBean {
    public String weight;
}
