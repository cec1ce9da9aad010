/*
 * Home-page list adapter with two row kinds: type 0 shows a category icon, loaded at 45 by 45, and
 * its name, and type 1 fills a Banner carousel with pictures. The layout for a row comes from its
 * item type, matched to the ids registered in init, while convert picks the binding by the item's
 * class, so the two must agree or the views looked up in convert are missing. The banner click
 * listener is read at bind time, so only banners bound after setBannerClickListener get it.
 */
package com.zalnevik.agricultural.trade.user.ui.adapter.index

import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import com.ants.theantsgo.tool.glide.GlideUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.youth.banner.Banner
import com.youth.banner.listener.OnBannerListener
import com.youth.banner.loader.ImageLoader
import com.zalnevik.agricultural.trade.user.R
import com.zalnevik.agricultural.trade.user.bean.index.HomePageBannerBean
import com.zalnevik.agricultural.trade.user.bean.index.HomePageRvBaseBean
import com.zalnevik.agricultural.trade.user.bean.index.ProductTypeBean

/**
 * 首页分类：type 0 分类图标 (ProductTypeBean)，type 1 轮播图 (HomePageBannerBean)
 */
class IndexPageRvAdapter : BaseMultiItemQuickAdapter<HomePageRvBaseBean, BaseViewHolder>(ArrayList()) {
    /**
     * Stays null until set; a banner bound before then gets a null listener.
     */
    private var bannerListener: OnBannerListener? = null

    init {
        addItemType(0, R.layout.item_index_classify_layout)
        addItemType(1, R.layout.item_index_banner_layout)
    }

    fun setBannerClickListener(listener: OnBannerListener) {
        bannerListener = listener
    }

    override fun convert(helper: BaseViewHolder, item: HomePageRvBaseBean?) {
        // A null item, or a bean of any other class, binds nothing and leaves the row as it was.
        when (item) {
            is ProductTypeBean -> {
                GlideUtils.urlCenterCrop(item.image_path, 45, 45, helper.getView(R.id.classify_logo_iv))
                helper.getView<TextView>(R.id.classify_name_tv).text = item.name
            }
            is HomePageBannerBean -> {
                val banner = helper.getView<Banner>(R.id.banner_home_page)
                // A null beanList gives an empty image list, not a crash; each entry contributes
                // its pic.
                banner.setImages(item.beanList.orEmpty().map { it.pic })
                // 3000 ms between slides.
                banner.setDelayTime(3000)
                banner.setImageLoader(object : ImageLoader() {
                    override fun displayImage(context: Context?, path: Any?, imageView: ImageView?) {
                        imageView?.let { Glide.with(it).load(path).centerCrop().into(it) }
                    }
                })
                banner.setOnBannerListener(bannerListener)
                // start runs on every bind, so a recycled banner row restarts with the newly set
                // images.
                banner.start()
            }
        }
    }
}
