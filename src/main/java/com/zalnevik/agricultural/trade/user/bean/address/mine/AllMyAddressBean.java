/*
 * Holds two lists of delivery addresses under obj, address_list and address_list_out, both made of
 * AddressListBean rows.
 */
package com.zalnevik.agricultural.trade.user.bean.address.mine;

import java.util.List;

public class AllMyAddressBean {
    public ObjBean obj;

    public static class ObjBean {
        public List<AddressListBean> address_list;
        public List<AddressListBean> address_list_out;
    }
}
