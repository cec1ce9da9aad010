/*
 * Wraps the greenDAO search-history table in one lazily created instance. New entries are stored
 * under the current user's phone and listed newest-id-first for that phone. Entries are removed by
 * search key or all at once. The DAO is taken from the application's DaoSession when the instance
 * is first used, so the application object must be a UserApp by then.
 */
package com.zalnevik.agricultural.trade.user.utils.db

import com.ants.theantsgo.config.Config
import com.ants.theantsgo.tool.L
import com.ants.theantsgo.tool.ListUtils
import com.zalnevik.agricultural.trade.user.UserApp
import com.zalnevik.agricultural.trade.user.bean.search.SearchHistoryBean
import com.zalnevik.agricultural.trade.user.greendao.gen.DaoSession
import com.zalnevik.agricultural.trade.user.greendao.gen.SearchHistoryBeanDao

class SqlUtils {

    companion object {
        /**
         * Synchronized lazy initialization makes concurrent first callers share a single instance.
         */
        val instance: SqlUtils by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            SqlUtils()
        }
    }

    /**
     * The cast throws ClassCastException if the application context is not a UserApp.
     */
    private var daoSession: DaoSession = (UserApp.context as UserApp).getDaoSession() //daoSession是应用管理类里面的值
    private val searchHistoryDao =daoSession.searchHistoryBeanDao //SearchHistoryBeanDao是编译时生成的类


    /**
     * 增加一条数据
     *
     * @param key
     */

    fun addHistory(key: String) {
        var bean = SearchHistoryBean()
        bean.searchKey = key
        bean.userPhone = Config.getMobile2()
        addHistory(bean)
    }

    private fun addHistory(bean: SearchHistoryBean) {
        // insert returns the new row's key, which is only logged here.
        var l: Long = searchHistoryDao.insert(bean)
        L.e(Config.setTag("编号"), l.toString())
    }


    /**
     * 删除该key对应的数据
     *
     * @param key
     * */
    fun deleteHistory(key: String) {
        // The lookup matches on the key alone, so rows stored under any phone number with that key
        // are deleted one at a time.
        if (hasData(key)) {
            for (bean in getDataByKey(key)) {
                deleteHistory(bean)
            }
        }
    }

    private fun deleteHistory(bean: SearchHistoryBean) {
        searchHistoryDao.delete(bean)
    }

    /**
     * 修改一条数据
     *
     * @param bean
     */
    fun updateHistory(bean: SearchHistoryBean) {
        searchHistoryDao.update(bean)
    }

    /**
     * 查询所有数据
     *
     * */
    fun selectAllHistory(): List<SearchHistoryBean> {
        // detachAll drops the DAO's cached entities, so the query builds fresh objects from the
        // table rather than reusing cached ones.
        searchHistoryDao.detachAll()
        // Rows are limited to the current phone and sorted by descending Id, so the highest id
        // comes first.
        return searchHistoryDao.queryBuilder()
            .where(SearchHistoryBeanDao.Properties.UserPhone.eq(Config.getMobile2()))
            .orderDesc(
                SearchHistoryBeanDao.Properties.Id
            ).build()
            .list()
    }

    /**
     * 通过key查询是否包含数据
     *
     * */
    fun hasData(key: String): Boolean {
        L.e(Config.setTag("包含数据"), getDataByKey(key).toString())
        // The key is queried twice here, once for the log and once for the result; an empty list
        // gives false.
        return !ListUtils.isEmpty(getDataByKey(key))
    }

    /**
     * 通过key查询数据
     *
     * */
    fun getDataByKey(key: String): List<SearchHistoryBean> {
        // There is no phone filter, unlike selectAllHistory.
        return searchHistoryDao.queryBuilder()
            .where(SearchHistoryBeanDao.Properties.SearchKey.eq(key))
            .build()
            .list()
    }


    /**
     * 删除所有数据
     *
     */

    fun deleteAllHistory() {
        // Empties the whole table for every phone, not just the current user.
        searchHistoryDao.deleteAll()
    }


}
