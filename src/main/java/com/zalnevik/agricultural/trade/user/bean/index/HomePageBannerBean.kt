/*
 * Home list item of type 1 that holds banner entries and has span size 5.
 */
package com.zalnevik.agricultural.trade.user.bean.index

class HomePageBannerBean(val beanList: List<IndexBannerBean>?) : HomePageRvBaseBean {
    override fun getItemType(): Int {
        return 1
    }

    override fun getSpanSize(): Int {
        return HomePageRvBaseBean.SPAN_SIZE_5
    }
}
