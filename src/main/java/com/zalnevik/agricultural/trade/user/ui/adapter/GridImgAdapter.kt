/*
 * An image-picker grid that appends one trailing add tile after the chosen images until maxNum is
 * reached. The add tile shows an upload icon and reports clicks on item_add_pic. Image tiles load
 * an ImageItem path or a String URL, cropped to size, and report clicks on delete_iv. A tile's
 * type is decided by its index, so data must hold only real images.
 */
package com.zalnevik.agricultural.trade.user.ui.adapter

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lzy.imagepicker.bean.ImageItem
import com.zalnevik.agricultural.trade.user.R

class GridImgAdapter(private val size: Int) : BaseQuickAdapter<Any?, BaseViewHolder>(R.layout.item_grid_image_layout) {

    var maxNum = 9 // 最大数量9

    override fun getItemCount(): Int {
        // Example: with maxNum 9, four images give a count of 5, and the fifth row is the add
        // tile; nine images give a count of 9 and no add tile.
        return if (data.size < maxNum) data.size + 1 else data.size
    }

    // 1 = 添加图片项, 2 = 图片项
    override fun getItemViewType(position: Int): Int {
        return if (isShowAddItem(position)) 1 else 2
    }

    private fun isShowAddItem(position: Int): Boolean {
        // The add tile sits exactly at data.size. -1 is accepted too because convert asks by
        // data.indexOf(item), which yields -1 when the bound item is not in data.
        return position == data.size || -1 == position
    }

    override fun convert(helper: BaseViewHolder, item: Any?) {
        val item_add_iv = helper.getView<ImageView>(R.id.item_add_pic)
        val delete_iv = helper.getView<ImageView>(R.id.delete_iv)

        // The type comes from the item's index, not the holder position; for duplicate entries
        // indexOf returns the first one, which is still below data.size, so it renders as an image
        // tile.
        if (1 == getItemViewType(data.indexOf(item))) {
            item_add_iv.setImageResource(R.drawable.ic_upload_pic)
            delete_iv.visibility = View.GONE
            helper.addOnClickListener(R.id.item_add_pic)
        } else {
            delete_iv.visibility = View.VISIBLE
            helper.addOnClickListener(R.id.delete_iv)
            val options = RequestOptions()
                .centerCrop()
                .placeholder(R.color.theme_color)
                .override(size)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)// 缓存效果

            if (item is ImageItem) {
                Glide.with(mContext).load(item.path).apply(options).into(item_add_iv)
            } else if (item is String) {
                Glide.with(mContext).load(item).apply(options).into(item_add_iv)
            }
        }

    }
}
