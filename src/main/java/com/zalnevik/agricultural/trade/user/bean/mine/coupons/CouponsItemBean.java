package com.zalnevik.agricultural.trade.user.bean.mine.coupons;

public class CouponsItemBean {
    public int coupon_id;//用户优惠券id
    public String coupon_type_name;
    public double price;
    public double condition_price;
    public long etime;//unix s
    public int status;//0 未使用 1 已使用 2 失效
}
