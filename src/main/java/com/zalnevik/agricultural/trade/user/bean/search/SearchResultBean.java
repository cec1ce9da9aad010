/*
 * Holds the vendors found by a search under obj.vendor_list.
 */
package com.zalnevik.agricultural.trade.user.bean.search;

import java.util.List;

public class SearchResultBean {
    public ObjBean obj;

    public static class ObjBean {
        public List<VendorListBean> vendor_list;
    }
}
