/*
 * Serializable picker entry whose shown text is its time string, empty by default.
 */
package com.zalnevik.agricultural.trade.user.bean.cart

import top.defaults.view.PickerView

class DeliveryTimeListBean(private val time: String = "") : PickerView.PickerItem, java.io.Serializable {

    override fun getText(): String {
        return time
    }
}
