/*
 * Product category entry in the home list, with item type 0 and span size 1.
 */
package com.zalnevik.agricultural.trade.user.bean.index

class ProductTypeBean(val id: Int, val rank: Int, val name: String?, val image_path: String?) :
    HomePageRvBaseBean {
    override fun getItemType(): Int {
        return 0
    }

    override fun getSpanSize(): Int {
        return HomePageRvBaseBean.SPAN_SIZE_1
    }
}
