/*
 * Lists the user's delivery addresses and, depending on the dataType extra, either lets them be
 * edited or returns a chosen one to the caller. SmartRefreshHelper drives loading: each refresh
 * calls IndexPst.addressIndex, and onComplete, OnError and onException all stop the refresh
 * indicator. The title's right button and each row's selected_item_iv open NewOrEditAddressAty,
 * for adding or editing. When that screen posts an AllThingsEvent with saveAddress, allThingsEvent
 * here reloads the list. In selection mode a row tap posts the chosen AddressListBean in an
 * AllThingsEvent and finishes.
 */
package com.zalnevik.agricultural.trade.user.ui.aty.address

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.ants.theantsgo.callback.SmartLayoutListener
import com.ants.theantsgo.tool.GsonUtil
import com.ants.theantsgo.tool.SmartRefreshHelper
import com.ants.theantsgo.tool.toJson
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lzy.okgo.model.Response
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.zalnevik.agricultural.trade.user.R
import com.zalnevik.agricultural.trade.user.bean.address.mine.AddressListBean
import com.zalnevik.agricultural.trade.user.bean.address.mine.AllMyAddressBean
import com.zalnevik.agricultural.trade.user.bean.event.AllThingsEvent
import com.zalnevik.agricultural.trade.user.http.IndexPst
import com.zalnevik.agricultural.trade.user.ui.adapter.address.AddressAdapter
import com.zalnevik.agricultural.trade.user.ui.base.BaseAty

import kotlinx.android.synthetic.main.activity_my_address.*

import org.greenrobot.eventbus.EventBus

/**=======================================================================================
 **  我的地址列表
 ** =======================================================================================*/
class MyAddressAty : BaseAty(), SmartLayoutListener, BaseQuickAdapter.OnItemChildClickListener,
    BaseQuickAdapter.OnItemClickListener {
    /** =======================================================================================
     **  自定义组件
     ** =======================================================================================*/
    private val smartUtils = SmartRefreshHelper<AddressListBean>()

    /**
     * Created in initialized; onRefresh uses it, so a refresh must not start before that.
     */
    private lateinit var indexPst: IndexPst //业务逻辑

    private val myAddressAdapter = AddressAdapter()

    /**
     * Also passed to addressIndex on every refresh, and any value other than 0 turns row taps into
     * selection.
     */
    private var dataType = 0 //0我的地址列表 1是指选择地址

    override fun getLayoutResId(): Int  = R.layout.activity_my_address

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        styleTitle2("我的收货地址", "新增地址")

        smartUtils.setViews(smart_layout, smart_rv, myAddressAdapter, this)
        // With load-more off, every refresh returns the whole list, and onLoading is left empty.
        smartUtils.enableLoadMore = false

        myAddressAdapter.onItemChildClickListener = this
        myAddressAdapter.onItemClickListener = this
    }

    override fun initialized() {
        // A caller that leaves out the extra gets 0, the plain list in which a row tap does
        // nothing.
        dataType = intent.getIntExtra("dataType", 0)  //0我的地址列表 1是指选择地址

        val layoutView = getLayoutView(R.layout.app_no_data_layout)
        val noDataTipsIv: ImageView = layoutView.findViewById(R.id.no_data_tips_iv)
        val noDataTipsTv: TextView = layoutView.findViewById(R.id.no_data_tips_tv)
        noDataTipsIv.setImageResource(R.drawable.ic_page_no_data)
        noDataTipsTv.text = "暂无地址，快去点添加吧"
        myAddressAdapter.emptyView = layoutView

        smartUtils.autoRefresh = true
        smartUtils.setDivider = true

        indexPst = IndexPst(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        // style2_end_1_tv is the right-hand title text set by styleTitle2. Sending edit=false and
        // no "item" makes the editor take its add-address path.
        if (v!!.id == R.id.style2_end_1_tv) { //标题栏右侧：新增地址
            resetBundle()
            bundle.putBoolean("edit", false)
            startActivity(NewOrEditAddressAty::class.java, bundle)
        }
    }

    /** =======================================================================================
     **  请求网络
     ** =======================================================================================*/
    override fun onRefresh(refreshLayout: RefreshLayout) = indexPst.addressIndex(dataType)
    /**
     * Left empty because load-more is turned off in onCreate.
     */
    override fun onLoading(refreshLayout: RefreshLayout) = Unit
    override fun onOffset(value: Int) = Unit
    /**
     * Loading is left to the refresh helper instead of requestData.
     */
    override fun requestData() = Unit

    /** =======================================================================================
     **  网络回调
     ** =======================================================================================*/
    override fun onComplete(requestUrl: String?, jsonStr: String?) {
        super.onComplete(requestUrl, jsonStr)
        // Only the address index response is handled here; it is matched by a substring of the
        // request URL.
        if (requestUrl!!.contains("https://www.agri-trade.example/user/address/index")) {
            val mAllAddressBean: AllMyAddressBean =
                GsonUtil.gSonToBean(jsonStr, AllMyAddressBean::class.java)
            mAllAddressBean.run {
                val addressList = mutableListOf<AddressListBean>()
                // In-range addresses come first, then each out-of-range one is given tipsStr and
                // appended. For example, 3 in range and 2 out give 5 rows, and only the last 2
                // carry the label.
                addressList.addAll(obj.address_list)
                //追加超范围内的宝宝们
                obj.address_list_out.apply {
                    forEach {
                        it.tipsStr = "超出配送范围"
                        addressList.add(it)
                    }
                }
                myAddressAdapter.setNewData(addressList)

                // The indicator is stopped here and in both failure callbacks, so the refresh
                // animation ends on success, error or exception alike.
                smartUtils.stopRefreshAndLoadingMore()
            }
        }
    }

    override fun OnError(requestUrl: String?, error: MutableMap<String, String>?) {
        super.OnError(requestUrl, error)
        smartUtils.stopRefreshAndLoadingMore()
    }

    override fun onException(requestUrl: String?, response: Response<*>?) {
        super.onException(requestUrl, response)
        smartUtils.stopRefreshAndLoadingMore()
    }

    /** =======================================================================================
     **  点击 回调
     ** =======================================================================================*/
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        if (adapter is AddressAdapter) {
            val item = adapter.getItem(position)
            item?.run {
                when (view!!.id) {
                    R.id.selected_item_iv -> {  //修改收货地址
                        resetBundle()
                        // The bean is passed as JSON under "item". NewOrEditAddressAty parses it
                        // back and, because edit=true, fills its inputs and labels its delete
                        // button.
                        bundle.putString("item", item.toJson())
                        bundle.putBoolean("edit", true)
                        startActivity(NewOrEditAddressAty::class.java, bundle)
                    }
                }
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // In list mode (0) a row tap is ignored, and only the edit icon acts.
        if (dataType != 0) { //其他地方请求过来的指选择收货地址
            if (adapter is AddressAdapter) {
                val item = adapter.getItem(position)
                item?.run {
                    val allThingsEvent = AllThingsEvent().apply {
                        selectAddress = true  //选择了地址
                        addressListBean = item
                    }

                    // The caller receives the address through this event. finish follows, so the
                    // list closes as soon as a choice is made.
                    EventBus.getDefault().post(allThingsEvent)

                    finish()
                }
            }
        }

    }

    /** =======================================================================================
     **  事件总线
     ** =======================================================================================*/
    override fun allThingsEvent(allThingsEvent: AllThingsEvent) {
        super.allThingsEvent(allThingsEvent)

        // NewOrEditAddressAty posts saveAddress after both a save and a delete, so either change
        // reloads this list.
        if (allThingsEvent.saveAddress) {//保存刷新列表
            smartUtils.refreshData()
        }
    }
    /** =======================================================================================
     **  登陆回调
     ** =======================================================================================*/
    override fun loginSuccess() {
        super.loginSuccess()
        // Reloads the list once login succeeds.
        smartUtils.refreshData()
    }

}
