/*
 * Holds the user's collected vendor rows under obj.collect_list.
 */
package com.zalnevik.agricultural.trade.user.bean.mine.collection;

import java.util.List;

public class CollectionBean {
    public ObjBean obj;

    public static class ObjBean {
        public List<CollectListBean> collect_list;
    }
}
