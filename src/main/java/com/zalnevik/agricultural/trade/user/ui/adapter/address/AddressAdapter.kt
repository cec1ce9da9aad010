package com.zalnevik.agricultural.trade.user.ui.adapter.address

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalnevik.agricultural.trade.user.R
import com.zalnevik.agricultural.trade.user.bean.address.mine.AddressListBean
import com.zalnevik.agricultural.trade.user.utils.TextStyle

class AddressAdapter :
    BaseQuickAdapter<AddressListBean, BaseViewHolder>(R.layout.item_index_address_layout) {

    /**
     * Tip of the row above the one being bound, read from the list so the order rows are bound in
     * does not matter.
     */
    private var lastStr = ""

    override fun convert(helper: BaseViewHolder, item: AddressListBean?) {
        val myAddressTipsTv = helper.getView<TextView>(R.id.my_address_tips_tv)
        val addressTopTv = helper.getView<TextView>(R.id.address_top_tv)
        val addressInfoTv = helper.getView<TextView>(R.id.address_info_tv)
        val selectedItemIv = helper.getView<ImageView>(R.id.selected_item_iv)

        // Reset each bind because recycled holders keep the visibility a previous item set.
        myAddressTipsTv.visibility = View.GONE
        // A null tip, or no row above, is taken as "", so the comparison never sees null.
        lastStr = getItem(helper.adapterPosition - headerLayoutCount - 1)?.tipsStr ?: ""
        // Show the tip header only when it is set and differs from the previous item's tip
        if (!TextUtils.isEmpty(item!!.tipsStr) && !TextUtils.equals(item.tipsStr,lastStr)) {
            myAddressTipsTv.text = item.tipsStr
            myAddressTipsTv.visibility =View.VISIBLE
        }

        addressTopTv.text = item.address + "  " + item.doorplate
        if (1 == item.is_default) {
            TextStyle.setTags(addressTopTv, "默认", R.color.theme_color, R.color.white)
        }
        // Only 1 gives the 先生 suffix; every other value, including 0, gives 女士.
        if (1 == item.sex) {
            addressInfoTv.text = item.name + " (先生)   " + item.tel
        } else {
            addressInfoTv.text = item.name + " (女士)   " + item.tel
        }
        addressInfoTv.setTextColor(ContextCompat.getColor(mContext, R.color.app_hint_color))

        selectedItemIv.visibility = View.VISIBLE
        selectedItemIv.setImageResource(R.drawable.ic_edit_address)
        // Taps on the edit icon go to the adapter's child-click listener.
        helper.addOnClickListener(R.id.selected_item_iv)
    }

}
