/*
 * Displays two images under a fixed title; their URLs arrive as the "business" and "licence"
 * extras, and each is loaded center-cropped through GlideUtils. Both images are registered for
 * clicks, and onClick tells them apart by comparing the clicked view with each one looked up by
 * id.
 */
package com.zalnevik.agricultural.trade.user.ui.aty.market

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.ants.theantsgo.tool.glide.GlideUtils
import com.zalnevik.agricultural.trade.user.R
import com.zalnevik.agricultural.trade.user.ui.base.BaseAty

class FoodArchivesAty : BaseAty(), View.OnClickListener {
    private var business: String? = null
    private var licence: String? = null

    override fun initialized() {
        business = intent.getStringExtra("business")
        licence = intent.getStringExtra("licence")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        styleTitle2("食品安全档案")
        // Each image is requested at 150 by 120; if the extra was missing, null is passed as the
        // URL.
        GlideUtils.urlCenterCrop(business, 150, 120, findViewById(R.id.iv1))
        GlideUtils.urlCenterCrop(licence, 150, 120, findViewById(R.id.iv2))
        findViewById<ImageView>(R.id.iv1).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv2).setOnClickListener(this)
    }

    override fun requestData() {

    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when {
            v == findViewById<ImageView>(R.id.iv1) -> {
            }
            v == findViewById<ImageView>(R.id.iv2) -> {
            }
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_food_archives
    }
}
