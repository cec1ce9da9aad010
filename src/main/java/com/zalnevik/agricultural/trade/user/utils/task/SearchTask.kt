/*
 * Loads the current user's search history off the UI thread through SqlUtils and passes it to the
 * listener. The listener's onPreExecute and onPostExecute run on the UI thread before and after
 * the query.
 */
package com.zalnevik.agricultural.trade.user.utils.task

import android.os.AsyncTask
import com.zalnevik.agricultural.trade.user.bean.search.SearchHistoryBean
import com.zalnevik.agricultural.trade.user.listener.SearchListener
import com.zalnevik.agricultural.trade.user.utils.db.SqlUtils

/**
 * 说明：异步任务
 */
class SearchTask(var listener: SearchListener) :
    AsyncTask<Void, Void, List<SearchHistoryBean>>() {
    override fun onPostExecute(result: List<SearchHistoryBean>?) {
        super.onPostExecute(result)
        listener.onPostExecute(result)
    }

    override fun doInBackground(vararg params: Void): List<SearchHistoryBean> {
        return SqlUtils.instance.selectAllHistory()
    }

    override fun onPreExecute() {
        super.onPreExecute()
        listener.onPreExecute()
    }
}
