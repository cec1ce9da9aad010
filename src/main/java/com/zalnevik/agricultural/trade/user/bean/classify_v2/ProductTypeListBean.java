package com.zalnevik.agricultural.trade.user.bean.classify_v2;

import com.zalnevik.agricultural.trade.user.bean.classify.CategoryCommonBean;
import com.zalnevik.agricultural.trade.user.bean.index.VendorListsBean;

import java.util.List;

/**
 * 分类 with its vendors; its id is the common category id, so the home page jump can find it.
 */
public class ProductTypeListBean extends CategoryCommonBean {
    public String name;
    public List<VendorListsBean> category;
}
