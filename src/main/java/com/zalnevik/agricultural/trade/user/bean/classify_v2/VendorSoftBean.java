/*
 * Holds a plain list of vendor rows under obj.
 */
package com.zalnevik.agricultural.trade.user.bean.classify_v2;

import com.zalnevik.agricultural.trade.user.bean.index.VendorListsBean;

import java.util.List;

public class VendorSoftBean {
    public List<VendorListsBean> obj;
}
