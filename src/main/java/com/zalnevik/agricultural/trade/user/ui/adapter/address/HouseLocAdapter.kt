/*
 * Binds map POI search results into rows showing each item's title and area name. The title of the
 * row whose list index equals selectPos gets the theme color, and every other title gets the
 * normal text color.
 */
package com.zalnevik.agricultural.trade.user.ui.adapter.address

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.amap.api.services.core.PoiItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalnevik.agricultural.trade.user.R

class HouseLocAdapter : BaseQuickAdapter<PoiItem, BaseViewHolder>(R.layout.item_house_loc_layout) {

    /**
     * Starts at 0, so the first result is highlighted until this changes. Rows pick up a new value
     * only when they are rebound.
     */
    var selectPos = 0

    override fun convert(helper: BaseViewHolder, item: PoiItem?) {
        val locPlotNameTv = helper.getView<TextView>(R.id.loc_plot_name_tv)
        val plotAddressTv = helper.getView<TextView>(R.id.plot_address_tv)
        if (data.indexOf(item) == selectPos) {
            locPlotNameTv.setTextColor(ContextCompat.getColor(mContext, R.color.theme_color))
        } else {
            locPlotNameTv.setTextColor(ContextCompat.getColor(mContext, R.color.app_text_color))
        }
        locPlotNameTv.text = item!!.title
        plotAddressTv.text = item.adName
    }

}
