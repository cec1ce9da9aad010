/*
 * A one-line text list that shows the name of a product type, category, city or product type list
 * item, and marks one row as selected by background color. The selection lives in selectedPos and
 * is compared with each holder's adapter position during binding. After changing it, the caller
 * must refresh the affected rows for the colors to move.
 */
package com.zalnevik.agricultural.trade.user.ui.adapter

import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalnevik.agricultural.trade.user.R
import com.zalnevik.agricultural.trade.user.bean.address.mine.CityItemBean
import com.zalnevik.agricultural.trade.user.bean.index.ProductTypeBean
import com.zalnevik.agricultural.trade.user.bean.classify_v2.ProductTypeListBean
import com.zalnevik.agricultural.trade.user.bean.shop.index.CategoryBean

class TextAdapter : BaseQuickAdapter<Any?, BaseViewHolder>(R.layout.item_text_layout) {
    /**
     * -1 selects no row, since a holder with a real position is never -1 in the comparison below.
     */
    var selectedPos = -1 // 默认未选中

    override fun convert(helper: BaseViewHolder, item: Any?) {
        val frameLayout = helper.getView<FrameLayout>(R.id.item_text_layout)
        val textView = helper.getView<TextView>(R.id.text_name_tv)

        // adapterPosition is -1 (RecyclerView.NO_POSITION) when the holder has no current
        // position; such rows fall back to white.
        if (-1 != helper.adapterPosition) {
            // e.g. with selectedPos 2, the third row gets app_bg_color and every other bound row
            // gets white.
            if (selectedPos == helper.adapterPosition) {
                frameLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.app_bg_color))
            } else {
                frameLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white))
            }
        } else {
            frameLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white))
        }

        // An item of any other type leaves the text untouched.
        if (item is ProductTypeBean) {
            textView.text = item.name
        } else if (item is CategoryBean) {
            textView.text = item.name
        } else if (item is CityItemBean) {
            textView.text = item.name
            // Only city rows set gravity here; the other branches leave it as it is.
            textView.gravity = Gravity.START // 左
        } else if (item is ProductTypeListBean) {
            textView.text = item.name
        }
    }

}
