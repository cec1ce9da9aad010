/*
 * Binds a mixed list of section titles, saved user addresses and nearby markets, choosing the
 * layout and the binding by each bean's itemType. The init block registers all three types before
 * any data arrives. Types 2 and 3 share the address_top_tv and address_info_tv ids but fill them
 * from addressBean and marketListBean respectively.
 */
package com.zalnevik.agricultural.trade.user.ui.adapter.index

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalnevik.agricultural.trade.user.R
import com.zalnevik.agricultural.trade.user.bean.address.index.SelectedAddressBean
import com.zalnevik.agricultural.trade.user.utils.TextStyle

class SelectAddressAdapter : BaseMultiItemQuickAdapter<SelectedAddressBean, BaseViewHolder>(emptyList()) {

    init {
        // These numbers must match the itemType values the beans report, and the when in convert
        // branches on the same three.
        addItemType(1, R.layout.item_text_layout)
        addItemType(2, R.layout.item_index_address_layout)
        addItemType(3, R.layout.item_index_address_market_layout)
    }

    override fun convert(helper: BaseViewHolder, item: SelectedAddressBean?) {
        // An itemType other than 1, 2 or 3 falls through the when and binds nothing.
        when (item!!.itemType) {
            1 -> {
                val layout = helper.getView<FrameLayout>(R.id.item_text_layout)
                val titleTv = helper.getView<TextView>(R.id.text_name_tv)
                layout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.app_bg_color))
                titleTv.text = item.title
                titleTv.gravity = Gravity.START
            }
            2 -> {
                val topTv = helper.getView<TextView>(R.id.address_top_tv)
                val infoTv = helper.getView<TextView>(R.id.address_info_tv)
                val selectedIv = helper.getView<ImageView>(R.id.selected_item_iv)
                topTv.text = item.addressBean.address
                // This gives two lines, e.g. "<doorplate>\n<name> <tel>"; the newline is the split
                // point passed to TextStyle.setTextOtherColor along with the hint color.
                infoTv.text = item.addressBean.doorplate + "\n" + item.addressBean.name + " " + item.addressBean.tel
                TextStyle.setTextOtherColor(infoTv, "\n", R.color.app_hint_color)
                // The check mark is reset to GONE and shown only when this address is marked
                // selected, so recycled rows never keep a stale mark.
                selectedIv.visibility = View.GONE
                if (item.addressBean.isAddressSelected)
                    selectedIv.visibility = View.VISIBLE
            }
            3 -> {
                val topTv = helper.getView<TextView>(R.id.address_top_tv)
                val infoTv = helper.getView<TextView>(R.id.address_info_tv)
                val distanceTv = helper.getView<TextView>(R.id.market_distance_iv)

                topTv.text = item.marketListBean.name
                infoTv.text = item.marketListBean.address
                // The distance string is shown exactly as the bean holds it, with no formatting or
                // units added here.
                distanceTv.text = item.marketListBean.distance
            }
        }
    }
}
