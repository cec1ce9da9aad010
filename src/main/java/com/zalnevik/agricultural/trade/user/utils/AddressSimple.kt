/*
 * Keeps the current market, temporary address and location in one shared, lazily created instance
 * read by AppDataUtils.
 */
package com.zalnevik.agricultural.trade.user.utils

import com.zalnevik.agricultural.trade.user.bean.address.AppTempAddressBean
import com.zalnevik.agricultural.trade.user.bean.address.index.MarketListBean
import com.zalnevik.agricultural.trade.user.bean.location.LocationBean

/**
 *单例持有地址信息
 */
class AddressSimple {
    var markerBean: MarketListBean? = null
    var appTempAddressBean: AppTempAddressBean? = null
    var locationBean: LocationBean? = null

    companion object {
        /**
         * SYNCHRONIZED lazy ensures concurrent first calls build a single instance.
         */
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AddressSimple() }
    }

}
