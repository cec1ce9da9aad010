/*
 * Home list item contract: a multi-item type plus a span size, either 1 or 5.
 */
package com.zalnevik.agricultural.trade.user.bean.index

import com.chad.library.adapter.base.entity.MultiItemEntity

interface HomePageRvBaseBean : MultiItemEntity {

    fun getSpanSize(): Int

    companion object {
        const val SPAN_SIZE_1 = 1
        const val SPAN_SIZE_5 = 5
    }
}
