/*
 * Holds a shop's overall vendor_star text and its review list under obj.
 */
package com.zalnevik.agricultural.trade.user.bean.shop.appraise;

import java.util.List;

public class VendorAppraiseBean {
    public ObjBean obj;

    public static class ObjBean {
        public String vendor_star;
        public List<AppraiseListBean> appraise_list;
    }
}
