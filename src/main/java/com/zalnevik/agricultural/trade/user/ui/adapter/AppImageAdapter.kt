/*
 * A grid adapter that loads each String item as an image URL, center-cropped to 120 by 120 through
 * GlideUtils. Items of any other type leave the ImageView unbound.
 */
package com.zalnevik.agricultural.trade.user.ui.adapter

import android.widget.ImageView
import com.ants.theantsgo.tool.glide.GlideUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalnevik.agricultural.trade.user.R

class AppImageAdapter : BaseQuickAdapter<Any?, BaseViewHolder>(R.layout.item_app_image_layout) {

    override fun convert(helper: BaseViewHolder, item: Any?) {
        val imageView = helper.getView<ImageView>(R.id.app_image_layout)

        if (item is String) {
            GlideUtils.urlCenterCrop(item, 120, 120, imageView)
        }
    }
}
