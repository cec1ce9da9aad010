/*
 * A bottom dialog that shows a shareable card. Callers fill in text, logo, QR code and shop info,
 * then captureBitmap renders the central layout into a bitmap for sharing, and bitmapRecycle frees
 * it. Close and both share targets report to one listener.
 */
package com.zalnevik.agricultural.trade.user.ui.dialog

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.ants.theantsgo.tool.glide.GlideUtils
import com.zalnevik.agricultural.trade.user.R
import com.zalnevik.agricultural.trade.user.ui.base.BaseDialog
import com.zalnevik.agricultural.trade.user.utils.TextStyle

/**
 * 分享图片的样式的dialog
 */
class ShareDialog(context: Context, private val listener: View.OnClickListener) :
    BaseDialog(context) {

    /**
     * Holds the most recent capture so bitmapRecycle can release it; each capture overwrites it.
     */
    private var bmp: Bitmap? = null

    override fun onCreate() {
        super.onCreate()
        gravity = Gravity.BOTTOM
    }

    override fun viewAddListener() {

        // The price is hidden by default and only shown by setText when a non-empty price is
        // given.
        findViewById<TextView>(R.id.goods_price_tv).visibility = View.GONE

        findViewById<ImageView>(R.id.close_dialog_tv).setOnClickListener(listener)
        findViewById<TextView>(R.id.we_chat_friend_tv).setOnClickListener(listener)
        findViewById<TextView>(R.id.friend_circle_tv).setOnClickListener(listener)
    }

    fun qrCode(qrCode: String) {
        GlideUtils.urlCenterCrop(qrCode, 64, 64, findViewById<ImageView>(R.id.qr_code_iv))
    }

    fun setVendorLogo(vLog: String) {
        GlideUtils.urlCenterCrop(vLog, 180, 180, findViewById<ImageView>(R.id.goods_main_pic_iv))
    }

    fun setText(top: String, price: String) {
        findViewById<TextView>(R.id.top_tv).text = top
        if (!TextUtils.isEmpty(price)) {
            findViewById<TextView>(R.id.goods_price_tv).visibility = View.VISIBLE
            findViewById<TextView>(R.id.goods_price_tv).text = price
            // Applies relative-size styling keyed on the "/" character at scale 0.6 with the hint
            // colour.
            TextStyle.setTextRelativeSize(
                findViewById<TextView>(R.id.goods_price_tv),
                "/",
                0.6f,
                R.color.app_hint_color
            )
        }
    }

    fun setTips(tips: String) {
        // A fixed two-line suffix is appended after the caller's tips.
        findViewById<TextView>(R.id.share_dialog_tips_tv).text = tips + ",再忙也要买好菜\n长按扫码，立刻下载"
    }

    fun setShopInfo(saleNum: Int, star: String) {
        findViewById<TextView>(R.id.goods_info_tv).visibility = View.VISIBLE
        // For example, star "4.8" and saleNum 120 give "4.8    月销120".
        findViewById<TextView>(R.id.goods_info_tv).text = "$star    月销${saleNum}"

    }

    /**
     * The layout must already be laid out, because a zero width or height makes createBitmap
     * throw. The canvas is filled white first so transparent areas render white in the shared
     * image.
     */
    fun captureBitmap(): Bitmap {
        bmp = Bitmap.createBitmap(
            findViewById<LinearLayout>(R.id.share_center_layout).width,
            findViewById<LinearLayout>(R.id.share_center_layout).height,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bmp!!)
        canvas.drawColor(Color.WHITE)
        findViewById<LinearLayout>(R.id.share_center_layout).draw(canvas)
        return bmp!!
    }

    fun bitmapRecycle() {
        // The check is true only when a bitmap exists and is not yet recycled, so repeated calls
        // or a call before any capture do nothing.
        if (bmp?.isRecycled == false) {
            bmp?.recycle()
        }
    }

    override fun getDialogLayoutId(): Int = R.layout.dialog_shape_layout
}
