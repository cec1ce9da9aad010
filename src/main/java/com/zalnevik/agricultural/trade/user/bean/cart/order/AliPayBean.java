package com.zalnevik.agricultural.trade.user.bean.cart.order;

/**
 * msg is the out_trade_no, info the signed order string.
 */
public class AliPayBean {
    public String msg;
    public String info;
}
