package com.zalnevik.agricultural.trade.user.bean.address.index;

import com.zalnevik.agricultural.trade.user.bean.address.mine.AddressListBean;

/**
 * A user's address on the market picker. The flag is written as the field and read as
 * isAddressSelected().
 */
public class AddressBean extends AddressListBean {
    public boolean addressSelected;

    public boolean isAddressSelected() {
        return addressSelected;
    }
}
