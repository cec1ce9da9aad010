package com.zalnevik.agricultural.trade.user.bean.cart.order;

/**
 * msg is the out_trade_no, info the app-pay parameters handed to WxHelper.pay.
 */
public class WxPayBean {
    public String msg;
    public Object info;
}
