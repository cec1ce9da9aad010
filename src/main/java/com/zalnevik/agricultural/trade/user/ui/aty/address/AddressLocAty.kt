/*
 * Lets the user pick a location on a map from a POI list. AddressLocPst drives the map, location
 * client and keyword search, filling houseLocAdapter and calling back through AddressLocListener.
 * The activity forwards MapView lifecycle calls and toggles the presenter's map-follow flag on
 * resume and pause. A tapped row becomes operationPos. The title's end button posts that item in
 * an AllThingsEvent and closes. A city picked in AllCityAty comes back as a bus event and changes
 * the city used for later searches.
 */
package com.zalnevik.agricultural.trade.user.ui.aty.address

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zalnevik.agricultural.trade.user.R
import com.zalnevik.agricultural.trade.user.bean.event.AllThingsEvent
import com.zalnevik.agricultural.trade.user.http.AddressLocPst
import com.zalnevik.agricultural.trade.user.listener.AddressLocListener
import com.zalnevik.agricultural.trade.user.ui.adapter.address.HouseLocAdapter
import com.zalnevik.agricultural.trade.user.ui.base.BaseAty
import kotlinx.android.synthetic.main.activity_address_loc.*
import org.greenrobot.eventbus.EventBus

class AddressLocAty : BaseAty(), BaseQuickAdapter.OnItemClickListener, AddressLocListener {

    override fun getLayoutResId(): Int {
        return R.layout.activity_address_loc
    }

    override fun initialized() {
        // Must run before onCreate's initMap, or the lateinit access throws; the presenter fills
        // the shared adapter and reports back through this listener.
        addressLocPst = AddressLocPst(this, houseLocAdapter, this)
    }

    override fun requestData() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        styleTitle2("当前位置", "选择")
        // MapView must get onCreate with the saved state before its map is used; the other
        // lifecycle methods below forward the matching calls.
        plot_a_map_view.onCreate(savedInstanceState)
        val aMap = plot_a_map_view.map
        addressLocPst.initMap(aMap)
        this_city_tv.setOnClickListener(this)
        city_poi_search_tv.setOnClickListener(this)
        initBottomSheet()
    }

    private fun initBottomSheet() {
        var bottomSheetBehavior = BottomSheetBehavior.from(bottom_sheet)
        // Collapsed height in pixels; not hideable, so the result list can't be swiped away.
        bottomSheetBehavior.peekHeight = 360
        bottomSheetBehavior.isHideable = false
        bottomSheetBehavior.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }

        })
        // The presenter takes the refresh layout and list.
        addressLocPst.setSmartView(smart_layout, smart_rv)
        houseLocAdapter.setOnItemClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v!!.id) {
            R.id.style2_end_1_tv -> {
                // operationPos starts at 0, so without a tap the first result is sent; an empty
                // list returns and leaves the screen open.
                val poiItem = houseLocAdapter.getItem(operationPos) ?: return
                val allThingsEvent = AllThingsEvent().apply {
                    // Flag marks the event as a location pick; the chosen POI travels in item.
                    houseLoc = true
                    item = poiItem
                }
                EventBus.getDefault().post(allThingsEvent)
                finish()
            }
            R.id.this_city_tv -> {
                startActivity(AllCityAty::class.java)
            }
            R.id.city_poi_search_tv -> {
                var poiName = search_key.text.toString()
                // A blank keyword shows a tip and aborts; otherwise the search runs in the current
                // locCity.
                if (TextUtils.isEmpty(poiName)) {
                    showErrorTip("请输入关键词")
                    return
                }
                this.poiName = poiName
                setNewCityAndSearchPoi()
            }
        }
    }

    override fun allThingsEvent(allThingsEvent: AllThingsEvent) {
        super.allThingsEvent(allThingsEvent)
        // Only events carrying cityItemBean change the city; no search is run until the next
        // search or location callback.
        allThingsEvent.cityItemBean?.let {
            locCity = it.name
            this_city_tv.text = locCity
        }
    }

    override fun getLocationPermissions() {
        getLocPermissions()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // selectPos drives the row highlight; a full refresh redraws both the old and new selected
        // rows.
        operationPos = position
        houseLocAdapter.selectPos = position
        houseLocAdapter.notifyDataSetChanged()
    }

    override fun onResume() {
        super.onResume()
        plot_a_map_view.onResume()
        // True only between onResume and onPause, matching the reset below.
        addressLocPst.useMoveToLocationWithMapMode = true
    }

    override fun onPause() {
        super.onPause()
        plot_a_map_view.onPause()
        // Stops the presenter's location updates while the screen is paused.
        addressLocPst.deactivate()
        addressLocPst.useMoveToLocationWithMapMode = false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        plot_a_map_view.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        super.onDestroy()
        plot_a_map_view.onDestroy()
        addressLocPst.destroyLocationClick()
    }

    override fun errorTips(tips: String) {
        showErrorTip(tips)
    }

    override fun dismissDialog() {
        removeDialog()
    }

    /**
     * 定位
     */
    private val houseLocAdapter = HouseLocAdapter()

    private lateinit var addressLocPst: AddressLocPst
    /**
     * Empty until a location callback or a city pick fills it, and the search uses it as given.
     */
    private var locCity = ""
    private var poiName = ""
    /**
     * Index into houseLocAdapter of the last tapped row.
     */
    private var operationPos: Int = 0

    /**
     * Presenter callback with the located city and a POI name; it starts a search there at once.
     */
    override fun getLocation(city: String, poiName: String) {
        locCity = city
        this.poiName = poiName
        setNewCityAndSearchPoi()
    }

    override fun getLocation() {
        super.getLocation()
        // After the base handling, the presenter configures and starts the location client, whose
        // result returns through getLocation(city, poiName).
        addressLocPst.setAndStartLocationOption()
    }

    /**
     * Shared by the search button and the location callback: updates the city label, then asks the
     * presenter for POIs matching poiName within locCity.
     */
    private fun setNewCityAndSearchPoi() {
        this_city_tv.text = locCity
        addressLocPst.doSearchQuery(poiName, locCity)
    }
}
