/*
 * Lets the user type a search term or tap a saved one, keeps search history in the local database
 * through SqlUtils and opens SearchResultAty with the chosen key. History is read by SearchTask,
 * which calls back onPreExecute to show a dialog and onPostExecute to hide it and rebuild the flex
 * chips. Each search deletes any stored row for the key before adding it again, so a key is stored
 * once. Both the search button and every chip share the onClick handler.
 */
package com.zalnevik.agricultural.trade.user.ui.aty.index

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.ants.theantsgo.config.Config
import com.ants.theantsgo.tool.L
import com.ants.theantsgo.tool.ListUtils
import com.google.android.flexbox.FlexboxLayout
import com.zalnevik.agricultural.trade.user.R
import com.zalnevik.agricultural.trade.user.bean.search.SearchHistoryBean
import com.zalnevik.agricultural.trade.user.listener.SearchListener
import com.zalnevik.agricultural.trade.user.ui.base.BaseAty
import com.zalnevik.agricultural.trade.user.utils.db.SqlUtils
import com.zalnevik.agricultural.trade.user.utils.task.SearchTask

class IndexSearchAty : BaseAty(), SearchListener {

    override fun getLayoutResId(): Int = R.layout.activity_index_search

    override fun initialized() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBar(R.id.search_layout)
        findViewById<TextView>(R.id.search_tv).setOnClickListener(this)
    }

    /**
     * 请求本地数据库
     */
    override fun onResume() {
        super.onResume()
        // Reloads history on every resume, so searches made before returning here show up.
        SearchTask(this).execute()
    }

    override fun onPreExecute() {
        showDialog()
    }

    override fun onPostExecute(result: List<SearchHistoryBean>?) {
        removeDialog()
        L.e(Config.setTag("搜索记录"), result.toString())
        setNewTab(result)
    }

    override fun requestData() {
    }

    private fun setNewTab(result: List<SearchHistoryBean>?) {
        //移除全部布局
        findViewById<FlexboxLayout>(R.id.search_history_fbl).removeAllViews()
        if (!ListUtils.isEmpty(result)) {
            for (data in result!!) {
                val view = layoutInflater.inflate(R.layout.item_flex_box_item_layout, null)
                val itemTv = view.findViewById<TextView>(R.id.flex_item_tv)
                itemTv.text = data.searchKey
                // The key is kept in the tag so the shared click handler can read it back.
                itemTv.tag = data.searchKey
                itemTv.setOnClickListener(this)
                findViewById<FlexboxLayout>(R.id.search_history_fbl).addView(view)
            }
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v!!.id) {
            R.id.search_tv -> {
                val searchStr = findViewById<EditText>(R.id.search_et).text.toString()
                // Empty input shows a tip and searches nothing.
                if (TextUtils.isEmpty(searchStr)) {
                    showErrorTip("请输入搜索内容")
                    return
                }
                // Deleting an existing row before addKey leaves one entry per key; searching the
                // same word twice stores it once.
                if (SqlUtils.instance.hasData(searchStr)) {
                    SqlUtils.instance.deleteHistory(searchStr)
                }
                addKey(searchStr)
            }
            R.id.flex_item_tv -> {
                val searchKey = v.tag as String
                // A chip's key came from the stored history, so it is deleted without checking
                // first.
                SqlUtils.instance.deleteHistory(searchKey)
                addKey(searchKey)
            }
        }
    }

    private fun addKey(key: String) {
        SqlUtils.instance.addHistory(key)
        // Reloads the history so the chips match the database when the user comes back.
        SearchTask(this).execute()
        resetBundle()
        bundle.putString("searchKey", key)
        startActivity(SearchResultAty::class.java, bundle)
    }
}
