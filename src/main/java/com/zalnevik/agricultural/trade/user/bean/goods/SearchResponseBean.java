/*
 * Holds the goods found by a search under obj.product_list, reusing the shop's GoodsDataBean rows.
 */
package com.zalnevik.agricultural.trade.user.bean.goods;

import com.zalnevik.agricultural.trade.user.bean.shop.index.GoodsDataBean;

import java.util.List;

public class SearchResponseBean {
    public ObjBean obj;

    public static class ObjBean {
        public List<GoodsDataBean> product_list;
    }
}
