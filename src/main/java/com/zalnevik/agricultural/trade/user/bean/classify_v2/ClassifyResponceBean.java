/*
 * Holds the category list, each with its vendors, under obj.product_type_list.
 */
package com.zalnevik.agricultural.trade.user.bean.classify_v2;

import java.util.List;

public class ClassifyResponceBean {
    public ObjBean obj;

    public static class ObjBean {
        public List<ProductTypeListBean> product_type_list;
    }
}
