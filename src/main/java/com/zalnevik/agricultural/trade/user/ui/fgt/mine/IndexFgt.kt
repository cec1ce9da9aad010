/*
 * Drives the home screen: a header grid of banners and product categories sits above a
 * pull-to-refresh list of markets. When the activity is created, views are wired and location
 * permission is requested. An AMap location result is saved and triggers a refresh, and the
 * refresh callback onRefresh asks indexPst for the mall index sorted by the current type. Replies
 * come back through onComplete and are told apart by request URL. The mall index reply fills the
 * cached category and banner lists, which syncData merges into listData for the header grid, and
 * its vendor list feeds marketAdapter. The header views set in initialized are used by
 * onActivityCreated and setLevelStyle, so initialized must run first.
 */
package com.zalnevik.agricultural.trade.user.ui.fgt.mine

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationListener
import com.ants.theantsgo.callback.SmartLayoutListener
import com.ants.theantsgo.config.Config
import com.ants.theantsgo.recycler.RecyclerViewUtils
import com.ants.theantsgo.tool.isNotNullOrEmpty
import com.ants.theantsgo.tool.GsonUtil
import com.ants.theantsgo.tool.L
import com.ants.theantsgo.tool.PermissionPageUtils
import com.ants.theantsgo.tool.SmartRefreshHelper
import com.ants.theantsgo.ui.WebActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lzy.okgo.model.Response
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.zalnevik.agricultural.trade.user.R
import com.zalnevik.agricultural.trade.user.bean.address.index.MarketListBean
import com.zalnevik.agricultural.trade.user.bean.event.AllThingsEvent
import com.zalnevik.agricultural.trade.user.bean.index.HomePageBannerBean
import com.zalnevik.agricultural.trade.user.bean.index.HomePageRvBaseBean
import com.zalnevik.agricultural.trade.user.bean.index.IndexBannerBean
import com.zalnevik.agricultural.trade.user.bean.index.IndexBean
import com.zalnevik.agricultural.trade.user.bean.index.IndexCouponsBean
import com.zalnevik.agricultural.trade.user.bean.index.ProductTypeBean
import com.zalnevik.agricultural.trade.user.bean.index.VendorListsBean
import com.zalnevik.agricultural.trade.user.bean.index.message.MessageIsReadBean
import com.zalnevik.agricultural.trade.user.bean.location.LocationBean
import com.zalnevik.agricultural.trade.user.http.IndexPst
import com.zalnevik.agricultural.trade.user.ui.adapter.index.IndexPageRvAdapter
import com.zalnevik.agricultural.trade.user.ui.adapter.index.MarketAdapter
import com.zalnevik.agricultural.trade.user.ui.aty.index.IndexMessageAty
import com.zalnevik.agricultural.trade.user.ui.aty.index.IndexSearchAty
import com.zalnevik.agricultural.trade.user.ui.aty.index.IndexSelectAddressAty
import com.zalnevik.agricultural.trade.user.ui.aty.login.LoginAty
import com.zalnevik.agricultural.trade.user.ui.aty.market.MarketIndexAty
import com.zalnevik.agricultural.trade.user.ui.base.BaseFgt
import com.zalnevik.agricultural.trade.user.ui.dialog.CouponsDialog
import com.zalnevik.agricultural.trade.user.ui.layout.FullyGridLayoutManager
import com.zalnevik.agricultural.trade.user.utils.AddressSimple
import com.zalnevik.agricultural.trade.user.utils.AppDataUtils
import com.zalnevik.agricultural.trade.user.utils.LocationUtils
import com.youth.banner.listener.OnBannerListener

import org.greenrobot.eventbus.EventBus

/**
 * 首页
 */
class IndexFgt : BaseFgt(),
    SmartLayoutListener,
    BaseQuickAdapter.OnItemClickListener, AMapLocationListener, OnBannerListener {

    /**
     * Header grid adapter fed only by syncData with listData, which holds one banner entry
     * followed by category items.
     */
    private val indexPageRvAdapter: IndexPageRvAdapter = IndexPageRvAdapter()
    /**
     * Market list adapter; it also owns the header view with the category grid and the empty view
     * shown when no markets come back.
     */
    private val marketAdapter = MarketAdapter()
    /**
     * Binds the refresh layout to marketAdapter; load-more is turned off, so data only changes
     * through full refreshes.
     */
    private val smartUtils = SmartRefreshHelper<VendorListsBean>()
    /**
     * Backing list for indexPageRvAdapter; the span size lookup reads it by adapter position, so
     * it must stay in step with what syncData last handed to the adapter.
     */
    private val listData = ArrayList<HomePageRvBaseBean>()
    private lateinit var permissionPageUtils: PermissionPageUtils
    private lateinit var couponsDialog: CouponsDialog
    private lateinit var indexPst: IndexPst
    private lateinit var indexTimeTv: TextView
    private lateinit var indexDistanceTv: TextView
    /**
     * Categories from the last mall index reply, kept so syncData can rebuild the grid with both
     * lists.
     */
    private var indexClassifyList: List<HomePageRvBaseBean>? = null
    /**
     * Banners from the last mall index reply; OnBannerClick also resolves a click position against
     * this list.
     */
    private var bannerInfoList: List<IndexBannerBean>? = null
    private lateinit var locationUtils: LocationUtils
    /**
     * Passed to mallIndex on every refresh and switched by the two sort buttons; setLevelStyle
     * highlights the star button when it is 1 and the sales button for any other value.
     */
    private var type = 1//1 星级优先 2 销量优先

    private lateinit var saleLevelTv: TextView
    private lateinit var starLevelTv: TextView

    companion object {

        fun newInstance(): IndexFgt {
            return IndexFgt()
        }
    }

    override fun getLayoutResId(): Int = R.layout.fragment_index

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showStatusBar(R.id.index_title_layout)
    }

    /**
     * Creates the helpers, then builds the header and empty views off-screen so both can be
     * attached to marketAdapter before the list is bound.
     */
    override fun initialized() {
        permissionPageUtils = PermissionPageUtils(context)
        couponsDialog = CouponsDialog(context, this)
        indexPst = IndexPst(this)
        locationUtils = LocationUtils(this, context)
        val headerView = getLayoutView(R.layout.index_fgt_header_layout)
        val indexClassifyRv = headerView.findViewById<RecyclerView>(R.id.index_classify_rv)
        // Five columns; each grid item's width in columns comes from the span size lookup set in
        // onActivityCreated.
        val fullyGridLayoutManager = FullyGridLayoutManager(context, 5)
        indexTimeTv = headerView.findViewById(R.id.index_time_tv)
        indexDistanceTv = headerView.findViewById(R.id.index_distance_tv)
        starLevelTv = headerView.findViewById(R.id.star_level_tv)
        saleLevelTv = headerView.findViewById(R.id.sale_level_tv)
        val emptyView = getLayoutView(R.layout.app_no_data_layout)
        val noDataTipsIv = emptyView.findViewById<ImageView>(R.id.no_data_tips_iv)
        val noDataTipsTv = emptyView.findViewById<TextView>(R.id.no_data_tips_tv)
        // The empty view tells the user there is no market nearby yet, since an empty market list
        // is the only case where it appears.
        noDataTipsTv.text = "附近暂无菜场，努力开拓中"
        noDataTipsIv.setImageResource(R.drawable.ic_no_market)
        RecyclerViewUtils.setRecyclerView(
            fullyGridLayoutManager,
            indexClassifyRv,
            indexPageRvAdapter,
            false
        )

        marketAdapter.setHeaderView(headerView)
        marketAdapter.setEmptyView(emptyView)
        // Keeps the header, with its sort buttons and categories, on screen together with the
        // empty view.
        marketAdapter.setHeaderAndEmpty(true)
        // Refreshes are started explicitly instead: on resume, on a location fix, on a sort click
        // and on a market-selection event.
        smartUtils.setAutoRefresh(false)
    }

    /**
     * Coupons are fetched only for a logged-in user, while the unread-message check runs in every
     * case.
     */
    override fun requestData() {
        if (Config.isLogin()) {
            indexPst.indexCouponsList()//获取优惠劵
        }
        indexPst.getUnreadMessage()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        //SmartRefreshLayout
        val smartLayout = view!!.findViewById<SmartRefreshLayout>(R.id.smart_layout)
        val smartRv = view!!.findViewById<RecyclerView>(R.id.smart_rv)
        smartUtils.setViews(smartLayout, smartRv, marketAdapter, this)
        smartUtils.setEnableLoadMore(false)
        //定位地址
        val locTv = view!!.findViewById<TextView>(R.id.loc_address_tv)
        locTv.setOnClickListener(this)
        view!!.findViewById<ImageView>(R.id.index_msg_iv)
            .setOnClickListener(this)
        view!!.findViewById<TextView>(R.id.search_tv)
            .setOnClickListener(this)
        starLevelTv.setOnClickListener(this)
        saleLevelTv.setOnClickListener(this)
        indexPageRvAdapter.setBannerClickListener(this)
        // Placeholder text until a location fix or a mall index reply with market info replaces
        // it.
        view!!.findViewById<TextView>(R.id.loc_address_tv).text = "定位中..."
        view!!.findViewById<TextView>(R.id.loc_address_tv).isSelected = true
        getLocPermissions()
        marketAdapter.onItemClickListener = this
        indexPageRvAdapter.onItemClickListener = this
        // Each listData entry reports its own span out of the five grid columns, so the banner
        // entry and the category items can take different widths.
        indexPageRvAdapter.setSpanSizeLookup { _, pos ->
            listData[pos].getSpanSize()
        }
        setLevelStyle()
    }

    /**
     * Adds the location start to the base behaviour; the loading dialog shown by startLocation is
     * removed in onLocationChanged.
     */
    override fun getLocation() {
        super.getLocation()
        startLocation()
    }

    /**
     * 定位
     */
    private fun startLocation() {
        showDialog()
        locationUtils.startLoc()
    }

    /**
     * A grid click posts an AllThingsEvent flagged classify, with typeId set only when the item is
     * a ProductTypeBean; a market click opens that market's page by id.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        if (adapter is IndexPageRvAdapter) {
            val post = AllThingsEvent()
            (adapter.data[position] as? ProductTypeBean)?.let {
                post.typeId = it.id.toLong()
            }
            post.classify = true
            EventBus.getDefault().post(post)
        } else if (adapter is MarketAdapter) {
            val item = adapter.getItem(position)
            item?.let {
                // Clears the shared bundle so keys from an earlier navigation are not carried into
                // this launch.
                resetBundle()
                bundle.putInt("id", item.id)
                startActivity(MarketIndexAty::class.java, bundle)
            }
        }
    }

    /**
     * Each sort button stores its type, restyles both buttons and refreshes, so the list is
     * requested again in the new order.
     */
    override fun onClick(v: View?) {
        super.onClick(v)
        when (v!!.id) {
            R.id.index_msg_iv -> startActivity(IndexMessageAty::class.java)
            R.id.loc_address_tv -> startActivity(IndexSelectAddressAty::class.java)
            R.id.get_coupons_tv -> {
                // Closes the coupon dialog only if it is open, then confirms that the coupons were
                // collected.
                if (couponsDialog.isShowing) couponsDialog.dismiss()
                showRightTips("优惠券已收录")
            }
            R.id.search_tv -> startActivity(IndexSearchAty::class.java)
            R.id.star_level_tv -> {
                type = 1
                setLevelStyle()
                smartUtils.refreshData()
            }
            R.id.sale_level_tv -> {
                type = 2
                setLevelStyle()
                smartUtils.refreshData()
            }
        }
    }

    /**
     * 星级销量与通用样式
     */
    private fun setLevelStyle() {
        // Both buttons are reset to the normal text colour first, so exactly one ends up in the
        // theme colour.
        starLevelTv.setTextColor(ContextCompat.getColor(context, R.color.app_text_color))
        saleLevelTv.setTextColor(ContextCompat.getColor(context, R.color.app_text_color))
        if (1 == type) starLevelTv.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.theme_color
            )
        )
        else saleLevelTv.setTextColor(ContextCompat.getColor(context, R.color.theme_color))
    }

    /**
     * Every refresh requests the mall index with whatever sort type is current at that moment.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        indexPst.mallIndex(type)
    }

    override fun onLoading(refreshLayout: RefreshLayout) {

    }

    override fun onResume() {
        super.onResume()
        // Refreshing on each resume picks up a market or location chosen on another screen.
        smartUtils.refreshData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the location client held by locationUtils when the fragment is destroyed.
        locationUtils.destroyLocation()
    }

    /**
     * Handles a single fix: the dialog is removed and location is stopped whatever the result.
     * Error code 12 shows a tip and opens the permission settings page. Code 0 stores the
     * location, shows the address and refreshes the market list.
     */
    override fun onLocationChanged(aMapLocation: AMapLocation?) {
        removeDialog()
        if (null != aMapLocation) {
            L.e(Config.setTag("定位错误码"), aMapLocation.errorCode.toString())
            if (12 == aMapLocation.errorCode) {
                //缺少权限
                showErrorTip("缺少定位授权，请检查")
                permissionPageUtils.jumpPermissionPage()
            }
            if (aMapLocation.errorCode == 0) {
                val locationBean = LocationBean(
                    aMapLocation.longitude,
                    aMapLocation.latitude,
                    aMapLocation.country,
                    aMapLocation.province,
                    aMapLocation.city,
                    aMapLocation.cityCode,
                    aMapLocation.district,
                    aMapLocation.address,
                    aMapLocation.poiName,
                    aMapLocation.adCode
                )
                view!!.findViewById<TextView>(R.id.loc_address_tv).text =
                    aMapLocation.address
                // Stored before the refresh below, so the location is already saved when the mall
                // index request is made.
                AppDataUtils.setLocation(locationBean, context)
                smartUtils.refreshData()
            }
        }
        locationUtils.stopLocation()
    }

    override fun onOffset(value: Int) {

    }

    override fun onComplete(requestUrl: String?, jsonStr: String?) {
        super.onComplete(requestUrl, jsonStr)
        // Replies are matched by a substring of the request URL; this branch handles the mall
        // index.
        if (requestUrl.orEmpty().contains("https://www.agri-trade.example/user/mall/index")) {
            val bean = GsonUtil.gSonToBean(jsonStr.orEmpty(), IndexBean::class.java)
            bean?.let {
                indexClassifyList = it.obj?.product_type
                bannerInfoList = it.obj?.banner_list
                // Runs after both cached lists are assigned, so the rebuilt grid holds the new
                // banners and categories together.
                syncData()
                // A null vendor list leaves the adapter empty, which brings up the empty view
                // under the header.
                marketAdapter.setNewData(it.obj?.vendor_lists)
                // Market info overrides the address text with the market name and records that
                // market as current in AddressSimple and AppDataUtils.
                it.obj?.market_info?.let { market ->
                    view!!.findViewById<TextView>(R.id.loc_address_tv).text = market.name
                    indexTimeTv.text = market.minute
                    indexDistanceTv.text = market.distance
                    //保存数据
                    val markerBean = MarketListBean()
                    markerBean.id = market.id
                    markerBean.name = market.name
                    markerBean.distance = market.distance
                    AddressSimple.instance.markerBean = markerBean
                    AppDataUtils.setMarketId(market.id, context)
                }
            }
            // Stopped even when the reply does not parse, so the spinner always ends.
            smartUtils.stopRefreshAndLoadingMore()
        } else if (requestUrl.orEmpty()
                .contains("https://www.agri-trade.example/user/coupon/list")
        ) {
            //查询用户可领取的优惠券
            val cBean = GsonUtil.gSonToBean(
                jsonStr.orEmpty(),
                IndexCouponsBean::class.java
            )
            // The dialog opens only when at least one coupon can be claimed; an empty or
            // unparsable reply shows nothing.
            if (cBean?.obj.isNotNullOrEmpty()) {
                //显示并处理领取
                couponsDialog.show()
                couponsDialog.setNewData(cBean!!.obj)
            }
        } else if (requestUrl.orEmpty()
                .contains("https://www.agri-trade.example/user/message/is_read")
        ) {
            //判断未读消息
            val bean = GsonUtil.gSonToBean(
                jsonStr.orEmpty(),
                MessageIsReadBean::class.java
            )
            // Only is_read equal to 1 gives the plain icon; any other value, or a reply that fails
            // to parse, gives the unread-message icon.
            if (null != bean && null != bean.obj && 1 == bean.obj?.is_read) {
                view!!.findViewById<ImageView>(R.id.index_msg_iv)
                    .setImageResource(R.drawable.ic_index_msg)
            } else {
                view!!.findViewById<ImageView>(R.id.index_msg_iv)
                    .setImageResource(R.drawable.ic_index_has_msg)
            }
        }
    }

    /**
     * A failed request of any kind also ends the refresh animation.
     */
    override fun OnError(requestUrl: String?, error: MutableMap<String, String>?) {
        super.OnError(requestUrl, error)
        smartUtils.stopRefreshAndLoadingMore()
    }

    /**
     * Ends the refresh animation when a request throws, in the same way as OnError.
     */
    override fun onException(requestUrl: String?, response: Response<*>?) {
        super.onException(requestUrl, response)
        smartUtils.stopRefreshAndLoadingMore()
    }

    override fun allThingsEvent(allThingsEvent: AllThingsEvent) {
        super.allThingsEvent(allThingsEvent)
        // Choosing a market reloads the list; a read-message event checks the unread state again
        // instead.
        if (allThingsEvent.selectMarket) {
            smartUtils.refreshData()
        }
        //消息已读
        else if (allThingsEvent.isReadMsg) {
            indexPst.getUnreadMessage()
        }
    }

    override fun loginSuccess() {
        super.loginSuccess()
        // After login, fetches the coupons and the unread state that requestData skips or shows
        // differently for guests.
        if (Config.isLogin()) requestData()
    }

    /**
     * The position indexes bannerInfoList. Guests are sent to login, and for a logged-in user a
     * banner with an empty url does nothing. Otherwise the url opens in WebActivity under the
     * agreement_url key.
     */
    override fun OnBannerClick(position: Int) {
        bannerInfoList?.get(position)?.let {
            if (Config.isLogin()) {
                resetBundle()
                if (it.url.isNotNullOrEmpty()) {
                    bundle.putString("agreement_url", it.url)
                    startActivity(WebActivity::class.java, bundle)
                }
            } else {
                showErrorTip("请先登录")
                startActivity(LoginAty::class.java)
            }
        }
    }

    @Synchronized
    private fun syncData() {
        listData.clear()
        bannerInfoList?.let {
            listData.add(HomePageBannerBean(it))
        }
        indexClassifyList?.let {
            listData.addAll(it)
        }
        indexPageRvAdapter.setNewData(listData)
    }
}
