/*
 * Shows a list of cities loaded from the district endpoint and hands the tapped city back to any
 * EventBus subscriber. onCreate binds textAdapter to all_city_rv, initialized creates the MinePst
 * that requestData uses to send the district request, and onComplete fills the adapter when that
 * response arrives. A tap on a CityItemBean row posts an AllThingsEvent carrying that city and
 * closes the screen.
 */
package com.zalnevik.agricultural.trade.user.ui.aty.address

import android.os.Bundle
import android.view.View

import com.ants.theantsgo.recycler.RecyclerViewUtils
import com.ants.theantsgo.tool.GsonUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zalnevik.agricultural.trade.user.R
import com.zalnevik.agricultural.trade.user.bean.address.AllCityBean
import com.zalnevik.agricultural.trade.user.bean.address.mine.CityItemBean
import com.zalnevik.agricultural.trade.user.bean.event.AllThingsEvent
import com.zalnevik.agricultural.trade.user.http.MinePst
import com.zalnevik.agricultural.trade.user.ui.adapter.TextAdapter
import com.zalnevik.agricultural.trade.user.ui.base.BaseAty

import kotlinx.android.synthetic.main.activity_all_city.*

import org.greenrobot.eventbus.EventBus

class AllCityAty : BaseAty(), BaseQuickAdapter.OnItemClickListener {

    /** =======================================================================================
     **  自定义
     ** =======================================================================================*/
    private val textAdapter = TextAdapter()
    /**
     * Assigned in initialized, so requestData must not run before it, or reading this lateinit
     * property throws.
     */
    private lateinit var minePst: MinePst //业务逻辑
    /** =======================================================================================
     **  系统
     ** =======================================================================================*/
    override fun getLayoutResId(): Int = R.layout.activity_all_city

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        styleTitle2("城市选择")

        RecyclerViewUtils.setLinearLayoutManager(all_city_rv, textAdapter, true)
        textAdapter.onItemClickListener = this
    }

    override fun initialized() {
        minePst = MinePst(this)
    }

    override fun requestData() {
        minePst.district()
    }

    override fun onComplete(requestUrl: String?, jsonStr: String?) {
        super.onComplete(requestUrl, jsonStr)
        // Responses are matched by whether the URL contains the district endpoint, and any other
        // response is ignored here.
        if (requestUrl!!.contains("https://www.agri-trade.example/user/position/district")) {
            val mAllCityBean: AllCityBean = GsonUtil.gSonToBean(jsonStr, AllCityBean::class.java)
            mAllCityBean.run {
                // The items are copied into a List<Any>, so the adapter may hold rows of other
                // types; onItemClick acts only on CityItemBean rows.
                val dataList = mutableListOf<Any>()
                dataList.addAll(obj)
                textAdapter.setNewData(dataList)
            }
        }
    }
    /** =======================================================================================
     **  点击回调
     ** =======================================================================================*/
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val item = textAdapter.getItem(position)
        // A null item does nothing, and so does a row that is not a CityItemBean: no event is
        // posted and the screen stays open.
        item?.run {
            if (item is CityItemBean) {
                val allThingsEvent = AllThingsEvent().apply {
                    cityItemBean = item
                }
                EventBus.getDefault().post(allThingsEvent)
                finish()
            }
        }
    }

}
