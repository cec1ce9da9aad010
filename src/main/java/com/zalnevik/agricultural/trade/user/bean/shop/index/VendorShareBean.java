/*
 * Holds one shop's info under obj.vendor_info; VendorResultBean reuses this shape.
 */
package com.zalnevik.agricultural.trade.user.bean.shop.index;

public class VendorShareBean {
    public ObjBean obj;

    public static class ObjBean {
        public VendorInfoBean vendor_info;
    }
}
