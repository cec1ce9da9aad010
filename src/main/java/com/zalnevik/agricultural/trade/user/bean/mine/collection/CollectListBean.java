/*
 * Extends a vendor row with the minute and distance text for collected shops.
 */
package com.zalnevik.agricultural.trade.user.bean.mine.collection;

import com.zalnevik.agricultural.trade.user.bean.index.VendorListsBean;

public class CollectListBean extends VendorListsBean {
    public String minute;
    public String distance;
}
