package com.zalnevik.agricultural.trade.user.bean.search;

import com.zalnevik.agricultural.trade.user.bean.index.VendorListsBean;

import java.util.List;

/**
 * A vendor found by a search, keyed by vid, with its matching goods.
 */
public class VendorListBean extends VendorListsBean {
    public int vid;
    public List<ProductsBean> products;
}
