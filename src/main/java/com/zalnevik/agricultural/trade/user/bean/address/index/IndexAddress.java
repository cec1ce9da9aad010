/*
 * Pairs the user's saved addresses with a list of markets, both nested under obj.
 */
package com.zalnevik.agricultural.trade.user.bean.address.index;

import java.util.List;

public class IndexAddress {
    public ObjBean obj;

    public static class ObjBean {
        public List<AddressBean> address;
        public List<MarketListBean> market_list;
    }
}
