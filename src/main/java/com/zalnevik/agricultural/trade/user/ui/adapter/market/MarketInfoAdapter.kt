/*
 * Inflates item_market_full_reduction_layout for each String in the list; convert binds nothing,
 * so every row shows the layout as inflated.
 */
package com.zalnevik.agricultural.trade.user.ui.adapter.market

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalnevik.agricultural.trade.user.R

/**
 *    desc   : 商家详细
 */
class MarketInfoAdapter :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_market_full_reduction_layout) {

    override fun convert(helper: BaseViewHolder, item: String?) {
    }
}
