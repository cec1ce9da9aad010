/*
 * Brackets a search-history query: onPreExecute before it runs, and onPostExecute with the result
 * list, which may be null.
 */
package com.zalnevik.agricultural.trade.user.listener

import com.zalnevik.agricultural.trade.user.bean.search.SearchHistoryBean

/**
 * @Description: 搜索查询
 */
interface SearchListener {

    fun onPreExecute()

    fun onPostExecute(result: List<SearchHistoryBean>?)

}
