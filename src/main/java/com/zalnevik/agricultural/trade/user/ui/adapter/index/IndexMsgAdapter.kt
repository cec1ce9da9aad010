/*
 * Binds message rows that show an icon, title, time and content, plus an unread marker driven by
 * the is_read flag.
 */
package com.zalnevik.agricultural.trade.user.ui.adapter.index

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.ants.theantsgo.tool.glide.GlideUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalnevik.agricultural.trade.user.R
import com.zalnevik.agricultural.trade.user.bean.index.message.MessageDataBean

class IndexMsgAdapter : BaseQuickAdapter<MessageDataBean, BaseViewHolder>(R.layout.item_index_msg_layout) {

    override fun convert(helper: BaseViewHolder, item: MessageDataBean?) {
        // A null item returns before any view is touched, so the row keeps whatever its recycled
        // holder last showed.
        if (null == item) return
        val iconIv = helper.getView<ImageView>(R.id.msg_iv)
        val titleTv = helper.getView<TextView>(R.id.msg_title_tv)
        val timeTv = helper.getView<TextView>(R.id.msg_time_tv)
        val contentTv = helper.getView<TextView>(R.id.msg_content_tv)
        val unReadView = helper.getView<View>(R.id.msg_un_read_view)
        GlideUtils.urlCenterCrop(item.icon, 120, 80, iconIv)
        titleTv.text = item.title
        timeTv.text = item.msg_time
        contentTv.text = item.content
        // Only an is_read of 0 shows the marker, and any other value hides it. Both branches set
        // visibility, so recycled rows never keep a stale marker.
        if (item.is_read == 0)
            unReadView.visibility = View.VISIBLE
        else
            unReadView.visibility = View.GONE
    }
}
