/*
 * Response model for paged account history: code and message wrap one page of entries, each
 * recording old and new balance.
 */
package com.zalnevik.agricultural.trade.user.bean.mine

class AccountDetailBean(val code: Int, val msg: String?, val obj: ObjBean?) {
    class ObjBean(val current_page: Int, val data: MutableList<DataBean>?) {

        class DataBean(
            val id: Long,
            val type: Int,
            val title: String?,
            val balance_old: Double,
            val balance_new: Double,
            val created_at: String?
        )

    }
}
