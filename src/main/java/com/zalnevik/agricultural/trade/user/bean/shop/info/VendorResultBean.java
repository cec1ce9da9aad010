package com.zalnevik.agricultural.trade.user.bean.shop.info;

import com.zalnevik.agricultural.trade.user.bean.shop.index.VendorShareBean;

/**
 * Same reply shape as VendorShareBean: obj.vendor_info.
 */
public class VendorResultBean extends VendorShareBean {
}
