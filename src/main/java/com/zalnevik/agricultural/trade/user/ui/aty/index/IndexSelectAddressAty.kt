/*
 * Lets the user pick a saved delivery address or a nearby market, starting from a saved or freshly
 * obtained location. onCreate reuses a stored location and sends it to indexPst.position; without
 * one it asks for location permission, and the getLocation override starts the location client.
 * That client's fix arrives in onLocationChanged, which stores it and sends the same request.
 * onComplete turns the position reply into a flat list of title rows (type 1), saved addresses
 * (type 2) and markets (type 3). Tapping an address re-queries around its coordinates, while
 * tapping a market stores it, posts an AllThingsEvent and closes the screen; lat, lon and
 * operationPos are the state later requests and rebuilds read.
 */
package com.zalnevik.agricultural.trade.user.ui.aty.index

import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationListener
import com.ants.theantsgo.config.Config
import com.ants.theantsgo.recycler.RecyclerViewUtils
import com.ants.theantsgo.tool.GsonUtil
import com.ants.theantsgo.tool.ListUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zalnevik.agricultural.trade.user.R
import com.zalnevik.agricultural.trade.user.bean.address.AppTempAddressBean
import com.zalnevik.agricultural.trade.user.bean.address.index.AddressBean
import com.zalnevik.agricultural.trade.user.bean.address.index.IndexAddress
import com.zalnevik.agricultural.trade.user.bean.address.index.MarketListBean
import com.zalnevik.agricultural.trade.user.bean.address.index.SelectedAddressBean
import com.zalnevik.agricultural.trade.user.bean.event.AllThingsEvent
import com.zalnevik.agricultural.trade.user.bean.location.LocationBean
import com.zalnevik.agricultural.trade.user.http.IndexPst
import com.zalnevik.agricultural.trade.user.ui.adapter.index.SelectAddressAdapter
import com.zalnevik.agricultural.trade.user.ui.aty.address.MyAddressAty
import com.zalnevik.agricultural.trade.user.ui.aty.login.LoginAty
import com.zalnevik.agricultural.trade.user.ui.base.BaseAty
import com.zalnevik.agricultural.trade.user.utils.AddressSimple
import com.zalnevik.agricultural.trade.user.utils.AppDataUtils
import com.zalnevik.agricultural.trade.user.utils.LocationUtils

import org.greenrobot.eventbus.EventBus

/**
 * 手动定位地址 或 手动选择已有地址
 */
class IndexSelectAddressAty : BaseAty(), AMapLocationListener, BaseQuickAdapter.OnItemClickListener {

    private val selectAddressAdapter: SelectAddressAdapter = SelectAddressAdapter()
    private lateinit var indexPst: IndexPst
    /**
     * Built in initialized with this activity, which implements AMapLocationListener, so fixes
     * come back to onLocationChanged.
     */
    private lateinit var locationUtils: LocationUtils
    //定位
    private var lat: Double = 0.0
    /**
     * Both stay 0.0 until a stored location, a successful fix or a tapped address sets them;
     * allThingsEvent re-queries with whatever they hold at that moment.
     */
    private var lon: Double = 0.0
    //选取地址
    private var operationPos: Int = -1
    /**
     * Header views showing the current POI name and address, filled from the stored location or a
     * fresh fix.
     */
    private lateinit var addressTopTv: TextView
    private lateinit var addressInfoTv: TextView

    /**
     * onCreate reads indexPst and addressTopTv right after super.onCreate, so both must already be
     * assigned here.
     */
    override fun initialized() {
        indexPst = IndexPst(this)
        locationUtils = LocationUtils(this, this)
        //添加header
        var headerView = getLayoutView(R.layout.app_select_address_layout)
        headerView.findViewById<FrameLayout>(R.id.item_text_layout)
            .setBackgroundColor(ContextCompat.getColor(this, R.color.app_bg_color))
        val textNameTv = headerView.findViewById<TextView>(R.id.text_name_tv)
        textNameTv.text = "当前位置"
        textNameTv.gravity = Gravity.START
        addressTopTv = headerView.findViewById(R.id.address_top_tv)
        addressInfoTv = headerView.findViewById(R.id.address_info_tv)
        val marketDistanceTv = headerView.findViewById<TextView>(R.id.market_distance_iv)
        val reGetLocTv = headerView.findViewById<TextView>(R.id.re_get_loc_tv)
        marketDistanceTv.visibility = View.GONE
        reGetLocTv.visibility = View.VISIBLE
        // The header's re-locate text is routed to onClick, which restarts location like the title
        // buttons do.
        reGetLocTv.setOnClickListener(this)
        // The header stays above every row, so it survives each setNewData in onComplete.
        selectAddressAdapter.setHeaderView(headerView)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        styleTitle2("选择菜场", "管理", "重新定位")
        findViewById<TextView>(R.id.address_page_city_tv).text = "定位中..."
        findViewById<TextView>(R.id.address_page_city_tv).setOnClickListener(this)
        // A location saved by an earlier successful fix; reusing it skips waiting for a new one.
        var userLocation = AppDataUtils.getLocation(this)
        if (userLocation == null) {
            // No saved fix: the permission flow leads to getLocation, then startLocation.
            getLocPermissions()
        } else {
            findViewById<TextView>(R.id.address_page_city_tv).text = userLocation.city
            lon = userLocation.longitude
            lat = userLocation.latitude
            //网络请求
            indexPst.position(lon, lat, 0)
            //当前位置
            addressTopTv.text = userLocation.poiName
            addressInfoTv.text = userLocation.address
        }
        //adapter
        RecyclerViewUtils.setLinearLayoutManager(
            findViewById<RecyclerView>(R.id.market_list_rv), selectAddressAdapter, true
        )
        // Clicks are handled in onItemClick by itemType; title rows (type 1) do nothing.
        selectAddressAdapter.onItemClickListener = this
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        // v!! throws on a null view, so only real view clicks are expected.
        when (v!!.id) {
            // Three different views all trigger the same relocation.
            R.id.style2_end_2_tv,
            R.id.re_get_loc_tv,
            R.id.address_page_city_tv -> {
                //重新定位
                getLocPermissions()
            }
            R.id.style2_end_1_tv -> {
                //管理
                if (Config.isLogin()) {
                    startActivity(MyAddressAty::class.java)
                } else {
                    startActivity(LoginAty::class.java)
                }
            }
        }
    }

    override fun getLocation() {
        super.getLocation()
        // The location client starts only after the base class has done its own work.
        startLocation()
    }

    private fun startLocation() {
        //开始定位
        showDialog()
        locationUtils.startLoc()
    }

    override fun onComplete(requestUrl: String?, jsonStr: String?) {
        super.onComplete(requestUrl, jsonStr)
        // requestUrl!! throws on null; only the position reply is handled here, any other URL gets
        // just the base handling.
        if (requestUrl!!.contains("https://www.agri-trade.example/user/position")) {
            //网络定位 获取地址
            var indexAddress: IndexAddress = GsonUtil.gSonToBean(jsonStr, IndexAddress::class.java)
            // Rebuilt from scratch on every reply, so rows from an earlier reply never remain.
            var nativeAddressBeanList = ArrayList<SelectedAddressBean>()
            //我的地址
            if (!ListUtils.isEmpty(indexAddress.obj.address)) {
                //显示item
                var userAddressItemBean = SelectedAddressBean(1)
                userAddressItemBean.title = "我的收货地址"
                nativeAddressBeanList.add(userAddressItemBean)
                for (addressBean: AddressBean in indexAddress.obj.address) {
                    var userAddressBeanVo = SelectedAddressBean(2)
                    // Example: with two addresses the title is index 0 and the addresses go to 1
                    // and 2; if operationPos is 2, the second one is marked selected.
                    if (nativeAddressBeanList.size == operationPos) {
                        //选中
                        addressBean.addressSelected = true
                    }
                    userAddressBeanVo.addressBean = addressBean
                    nativeAddressBeanList.add(userAddressBeanVo)
                }
            }
            //附近菜场
            var nearMarketTitleBean = SelectedAddressBean(1)
            nearMarketTitleBean.title = "附近菜场地址"
            nativeAddressBeanList.add(nearMarketTitleBean)
            for (markerBean: MarketListBean in indexAddress.obj.market_list) {
                var marketBeanVo = SelectedAddressBean(3)
                marketBeanVo.marketListBean = markerBean
                nativeAddressBeanList.add(marketBeanVo)
            }
            // Replaces all rows at once; the header view is kept.
            selectAddressAdapter.setNewData(nativeAddressBeanList)
        }
    }

    override fun onLocationChanged(location: AMapLocation?) {
        location?.run {
            // An errorCode of 0 is a successful fix. Any other code, or a null location, only
            // shows the failure text, closes the loading dialog and leaves lat and lon unchanged.
            if (this.errorCode == 0) {
                // A successful fix replaces the "定位中..." text with the city name.
                findViewById<TextView>(R.id.address_page_city_tv).text = this.city
                //save data
                var locationBean = LocationBean(
                    this.longitude, this.latitude, this.country, this.province, this.city, this.cityCode,
                    this.district, this.address, this.poiName, this.adCode
                )
                // Saved so the next opening of this screen can skip locating.
                AppDataUtils.setLocation(locationBean, this@IndexSelectAddressAty)
                Log.e(Config.setTag("定位城市"), this.city)
                //网络定位 获取地址
                lon = this.longitude
                lat = this.latitude
                // The same request as in onCreate, now with the fresh coordinates.
                indexPst.position(lon, lat, 0)
                //当前位置
                addressTopTv.text = this.poiName
                addressInfoTv.text = this.address
            } else {
                findViewById<TextView>(R.id.address_page_city_tv).text = "定位失败"
                removeDialog()
            }
        } ?: run {
            findViewById<TextView>(R.id.address_page_city_tv).text = "定位失败"
            removeDialog()
        }
        // Stopped after every callback, success or failure, so each startLoc yields one fix.
        locationUtils.stopLocation()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the location client when the activity is destroyed.
        locationUtils.destroyLocation()
    }

    override fun allThingsEvent(allThingsEvent: AllThingsEvent) {
        super.allThingsEvent(allThingsEvent)
        // When an address has been saved elsewhere, the list is reloaded around the current lat
        // and lon.
        if (allThingsEvent.saveAddress) {
            //重新请求地址
            indexPst.position(lon, lat, 0)
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_index_select_address
    }

    /**
     * Left empty: data here comes from indexPst.position calls instead.
     */
    override fun requestData() {

    }

    /**
     * itemClick
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        if (adapter is SelectAddressAdapter) {
            var selectedAddressBean: SelectedAddressBean? = selectAddressAdapter.getItem(position)
            selectedAddressBean?.run {
                // Type 2 is a saved address, type 3 a market, type 1 a title row with no action.
                when (this.itemType) {
                    2 -> {
                        //地址
                        lon = this.addressBean.lon.toDouble()
                        lat = this.addressBean.lat.toDouble()
                        // Remembered so the list rebuilt from the coming position reply keeps this
                        // address marked.
                        operationPos = position
                        this.addressBean.addressSelected = true
                        selectAddressAdapter.notifyItemChanged(position)
                        // Unlike the other calls, passes the address id instead of 0.
                        indexPst.position(lon, lat, this.addressBean.id)
                        //选中返回
                        var appTempAddressBean = AppTempAddressBean(lon.toString(), lat.toString())
                        // Tapped coordinates are kept as strings in the AddressSimple instance;
                        // the screen stays open.
                        AddressSimple.instance.appTempAddressBean = appTempAddressBean
                    }
                    3 -> {
                        //菜场
                        AppDataUtils.setMarketId(this.marketListBean.id, this@IndexSelectAddressAty)
                        AddressSimple.instance.markerBean = this.marketListBean
                        //保存token
                        AppDataUtils.addToken(this@IndexSelectAddressAty)
                        //更新
                        var sendAllTings = AllThingsEvent()
                        sendAllTings.selectMarket = true
                        // Receivers of selectMarket learn that a market was chosen before this
                        // screen closes.
                        EventBus.getDefault().post(sendAllTings)
                        finish()
                    }
                }
            }
        }
    }
}
