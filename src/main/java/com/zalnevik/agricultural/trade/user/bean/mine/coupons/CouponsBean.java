/*
 * Holds the user's coupon rows under obj.data.
 */
package com.zalnevik.agricultural.trade.user.bean.mine.coupons;

import java.util.List;

public class CouponsBean {
    public ObjBean obj;

    public static class ObjBean {
        public List<CouponsItemBean> data;
    }
}
