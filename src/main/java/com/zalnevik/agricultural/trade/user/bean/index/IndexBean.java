/*
 * Gathers the home page data under obj: product types, banners, vendor rows and the current
 * market's info.
 */
package com.zalnevik.agricultural.trade.user.bean.index;

import com.zalnevik.agricultural.trade.user.bean.address.index.MarketListBean;

import java.util.List;

public class IndexBean {
    public ObjBean obj;

    public static class ObjBean {
        public List<ProductTypeBean> product_type;
        public List<IndexBannerBean> banner_list;
        public List<VendorListsBean> vendor_lists;
        public MarketListBean market_info;
    }
}
