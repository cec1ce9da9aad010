/*
 * Runs an address-picking screen that shows the device's location on an AMap map and lists POI
 * search results page by page. When the map enables its location layer it calls activate, which
 * asks the listener for permissions. setAndStartLocationOption then gets a single fix, which
 * places or moves a marker and reports the city and POI name to the listener. doSearchQuery starts
 * page 0 of a keyword search, and onPoiSearched fills the adapter and the map overlay. Pulling up
 * to load more calls nextButton, which re-runs the same PoiSearch for the next page, with
 * currentPage as the shared page cursor. initMap must run before any location or search callback
 * arrives, because aMap is lateinit.
 */
package com.zalnevik.agricultural.trade.user.http

import android.content.Context
import android.graphics.Point
import android.util.Log

import androidx.recyclerview.widget.RecyclerView

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.LocationSource
import com.amap.api.maps.Projection
import com.amap.api.maps.UiSettings
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CustomMapStyleOptions
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.services.core.PoiItem
import com.amap.api.services.core.SuggestionCity
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.ants.theantsgo.callback.SmartLayoutListener
import com.ants.theantsgo.tool.SmartRefreshHelper
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.zalnevik.agricultural.trade.user.R
import com.zalnevik.agricultural.trade.user.listener.AddressLocListener
import com.zalnevik.agricultural.trade.user.overlay.PoiOverlay
import com.zalnevik.agricultural.trade.user.ui.adapter.address.HouseLocAdapter

/**
 * Acts at once as the list's refresh listener, the map's location source, the location client's
 * listener and the POI search listener, so every callback arrives here.
 */
class AddressLocPst(private val context: Context, private val houseLocAdapter: HouseLocAdapter,
                    private val listener: AddressLocListener): SmartLayoutListener,
        LocationSource, AMapLocationListener,
         PoiSearch.OnPoiSearchListener{
  /**
   * Drives the paged list UI; the init block turns auto-refresh off, so nothing loads until
   * doSearchQuery runs.
   */
  private var smartUtils = SmartRefreshHelper<PoiItem>()
  private var mLocationClient: AMapLocationClient? = null
  private var mLocationOption: AMapLocationClientOption? = null
  private var query: PoiSearch.Query? = null
  private var poiResult: PoiResult? = null
  /**
   * Zero-based page of the current search: 0 makes results replace the list rows, while any higher
   * page appends to them.
   */
  private var currentPage = 0// 当前页面，从0开始计数
  private var poiSearch: PoiSearch? = null // POI搜索
  /**
   * Set only by initMap; a location or search callback arriving earlier would throw
   * UninitializedPropertyAccessException.
   */
  private lateinit var aMap : AMap
  private var locationMarker: Marker? = null
  private val mapStyleOptions: CustomMapStyleOptions = CustomMapStyleOptions()
  private var mListener: LocationSource.OnLocationChangedListener? = null
  private var projection: Projection? = null
  /**
   * Chooses how fixes after the first move the marker: true animates the camera with it, false
   * moves only the marker.
   */
  var useMoveToLocationWithMapMode = true
  /**
   * One instance is reused, and each animation overwrites its target.
   */
  private var myCancelCallback: MyCancelCallback = MyCancelCallback()
  init {
    smartUtils.setSetDivider(true)
    smartUtils.isAutoRefresh = false
  }

  /**
   * Passing this as the listener is what routes the layout's refresh and load-more events to
   * onRefresh and onLoading.
   */
  fun setSmartView(smartRefreshLayout: SmartRefreshLayout, recyclerView: RecyclerView) {
    smartUtils.setViews(smartRefreshLayout,recyclerView,houseLocAdapter,this)
  }
  fun initMap(aMap:AMap) {
    this.aMap = aMap
    aMap.mapType = AMap.MAP_TYPE_NORMAL
    mapStyleOptions.isEnable = true
    aMap.setCustomMapStyle(mapStyleOptions)
    // Makes the map call activate and deactivate on this object.
    aMap.setLocationSource(this)// 设置定位监听
    val mUiSettings: UiSettings = aMap.uiSettings// 实例化UiSettings类
    mUiSettings.isMyLocationButtonEnabled = true// 显示定位按钮
    aMap.isMyLocationEnabled = true// 可触发定位并显示定位层
  }


  /**
   * 下拉列表刷新数据
   */
  override fun onRefresh(refreshLayout: RefreshLayout) {}

  /**
   * 上拉列表加载数据
   */
  override fun onLoading(refreshLayout: RefreshLayout) {
      // Load-more only asks for the next page of the current search; it does nothing before a
      // search has returned.
      nextButton()
  }

  override fun deactivate() {
    // Clearing mListener makes any fix that is still pending get ignored in onLocationChanged.
    mListener = null
    destroyLocationClick()
  }

  override fun activate(onLocationChangedListener: LocationSource.OnLocationChangedListener?) {
      // Locating does not start here; this only keeps the map's listener and asks for permissions.
      mListener = onLocationChangedListener
      //请求相关权限
      listener.getLocationPermissions()
  }
  /**
   * 设置定位参数并且开始定位
   */
  fun setAndStartLocationOption() {
      // 初始化定位
      if (mLocationClient == null) {
          // The client is built only when none exists, so repeated calls while one is alive do
          // nothing.
          mLocationClient = AMapLocationClient(context)
          // 设置定位回调监听
          mLocationClient!!.setLocationListener(this)
          // With isOnceLocation set, the client reports one fix and stops.
          mLocationOption = AMapLocationClientOption()
          // 设置为高精度定位模式
          mLocationOption!!.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
          // 设置定位间隔,单位毫秒
          mLocationOption!!.interval = 2000L
          // 设置单次定位
          mLocationOption!!.isOnceLocation = true
          // 设置定位参数
          mLocationClient!!.setLocationOption(mLocationOption)
          // 启动定位
          mLocationClient!!.startLocation()
      }
  }
  /**
   * 开始进行poi搜索
   */
  fun doSearchQuery(poiName: String, city: String) {
    listener.showDialog()
    // Resetting to page 0 makes the coming result replace the list instead of appending to it.
    currentPage = 0
    query = PoiSearch.Query(poiName, "", city)
    query!!.pageSize = 10 // 设置每页最多返回多少条poiitem
    query!!.pageNum = currentPage // 设置查第一页
    // A fresh PoiSearch is made per keyword; nextButton reuses it and the same query, changing
    // only pageNum.
    poiSearch = PoiSearch(context, query)
    poiSearch!!.setOnPoiSearchListener(this)
    poiSearch!!.searchPOIAsyn()
  }


  /**
   * 停止定位
   */
  fun destroyLocationClick() {
    if (null != mLocationClient) {
        mLocationClient!!.stopLocation()
        mLocationClient!!.onDestroy()
    }
    // Nulling the client lets the next setAndStartLocationOption build a new one.
    mLocationClient = null
  }


/**
 * 定位回调
 */
  override fun onLocationChanged(amapLocation: AMapLocation?) {
    // Fixes that arrive after deactivate, or with no location, are dropped.
    if (mListener != null && amapLocation != null) {
      if (amapLocation.errorCode == 0) {
        //定位成功回调信息，设置相关消息
        val latLng = LatLng(amapLocation.latitude, amapLocation.longitude)
            // The first fix adds the marker and jumps the camera to zoom 15 without animation;
            // later fixes move the existing marker.
            if (null == locationMarker) {
              locationMarker = aMap.addMarker(MarkerOptions()
                  .position(latLng)
                  .icon(BitmapDescriptorFactory.fromResource(R.drawable.location_marker))
                  .anchor(0.5f, 0.5f))
              aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15f))
            } else {
              if (useMoveToLocationWithMapMode) {
                startMoveLocationAndMap(latLng)
              } else {
                startChangeLocation(latLng)
              }
            }
        val city = amapLocation.city
        Log.e("=====城市=====", city)
        Log.e("=====城市=====", amapLocation.poiName)
        // The city and POI name reach the listener only on a successful fix.
        listener.getLocation(city,amapLocation.poiName)
      } else {
        //显示错误信息ErrCode是错误码，errInfo是错误信息
        Log.e("=====AMapErr=====","定位失败,"+amapLocation.errorCode + ": " + amapLocation.errorInfo)
      }
    }
  }
    /**
     * Moves only the marker and leaves the camera where it is; it skips the update when the
     * position is unchanged.
     */
    private fun startChangeLocation(latLng: LatLng) {
      val curLatlng: LatLng = locationMarker!!.position
      if (curLatlng == latLng) return
      locationMarker!!.position = latLng
      //这个方法只是改变位置，并不能转动地图
    }


  /**
   * Fixes the marker at its current screen pixel, then animates the camera to the new point over
   * 1000 ms; the callback puts the marker back on geographic coordinates afterwards.
   */
  private fun startMoveLocationAndMap(latLng: LatLng) {
    //将mark的最新经纬度转换成屏幕上的坐标
    if (null == projection) {
      projection = aMap.projection
    }
    if (projection != null) {
      val markerLocation: LatLng = locationMarker!!.position
      val screenPosition: Point? = aMap.getProjection().toScreenLocation(markerLocation)
      // If the marker cannot be projected to the screen, nothing moves.
      if (screenPosition == null) return
      locationMarker!!.setPositionByPixels(screenPosition.x, screenPosition.y) //地图上的标记移动到最新的位置
    }
    myCancelCallback.setTargetLatLng(latLng)
    aMap.animateCamera(CameraUpdateFactory.changeLatLng(latLng), 1000,myCancelCallback) //开始以动画的方式移动地图
  }
    /**
     * Both outcomes set the marker to the last target, so it ends at the newest fix whether the
     * animation completes or is interrupted.
     */
    inner class MyCancelCallback : AMap.CancelableCallback {
    private var targetLatLng: LatLng? = null
    fun setTargetLatLng(latLng: LatLng) {
      this.targetLatLng = latLng
    }

    override fun onFinish() {
      if (targetLatLng != null) locationMarker!!.position = targetLatLng //如果动画完成，有可能mark的位置没更新，这里更新一下
    }

    override fun onCancel() {
      if (targetLatLng != null) locationMarker!!.position = targetLatLng //如果动画被打断，有可能mark的位置没更新，这里更新一下
    }
  }

  /**
   * POI详情查询回调方法
   */
  override fun onPoiItemSearched(item: PoiItem?, rCode: Int) {
    listener.dismissDialog()
  }

    /**
     * POI信息查询回调方法
     */
  override fun onPoiSearched(result: PoiResult?, rCode: Int) {
    listener.showDialog()
    // Page 0 belongs to a new search, so only the dialog closes; later pages also stop the
    // load-more spinner.
    if (currentPage == 0) {
      listener.dismissDialog()
    }else{
      listener.dismissDialog()
      smartUtils.stopRefreshAndLoadingMore()
    }
    // The code treats only 1000 as success; any other code shows the failure tip.
    if (rCode == 1000) {
      if (result != null && result.query != null) { // 搜索poi的结果
        // Results whose query is not equal to the current one are dropped, so pages from an
        // earlier keyword cannot land in the list.
        if (result.query == query) { // 是否是同一条
          poiResult = result
          val poiItems: ArrayList<PoiItem> = poiResult!!.pois // 取得当前页的poiitem数据
          val suggestionCities: List<SuggestionCity> = poiResult!!.searchSuggestionCitys // 当搜索不到poiitem数据时，会有搜索建议，返回搜索建议的城市
          if (poiItems.size > 0) {
            // clear also removes the location marker along with the earlier POI icons.
            aMap.clear() // 清理之前的图标
            // clear also removed the location marker, so it is put back where it was.
            locationMarker = locationMarker?.let { aMap.addMarker(MarkerOptions().position(it.position)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.location_marker)).anchor(0.5f, 0.5f)) }
            // Draws this page's POIs and fits the camera around them.
            val poiOverlay = PoiOverlay(aMap, poiItems)
            poiOverlay.removeFromMap()
            poiOverlay.addToMap()
            poiOverlay.zoomToSpan()
            // For example, a new search fills page 0 with up to 10 rows, and page 1 then appends
            // up to 10 more.
            if (currentPage == 0) {
              //第一次请求数据
              houseLocAdapter.setNewData(poiItems)
            } else {
              houseLocAdapter.addData(poiResult!!.pois)
            }
          } else if (suggestionCities.size <= 0) {
            listener.errorTips("哎呀，没有检索到结果")
          }
          // An empty first page clears the rows of the previous search.
          if (poiItems.size == 0 && currentPage == 0) houseLocAdapter.setNewData(poiItems)
        }
      } else {
        listener.errorTips("哎呀，没有检索到结果")
      }
    } else {
      listener.errorTips( "哎呀，检索失败了")
      // A failed next page is asked for again by the next load-more.
      if (currentPage > 0) currentPage--
    }
  }

  /**
   * 下一页
   */
  private fun nextButton() {
    // This needs a result from the current query; before the first reply it does nothing.
    if (query != null && poiSearch != null && poiResult != null) {
      // For example, with pageCount 3: from page 1, 2 > 1 fetches page 2; on page 2, 2 > 2 is
      // false, so the end-of-results path runs.
      if (poiResult!!.pageCount - 1 > currentPage) {
        currentPage++
        query!!.pageNum = currentPage // 设置查后一页
        poiSearch!!.searchPOIAsyn()
      } else {
        listener.errorTips("没有更多结果了")
        // Marks the list as having no more data, which ends further load-more attempts.
        smartUtils.noMoreDateOver()
      }
    }
  }

  /**
   * 滑动偏移变化
   */
  override fun onOffset(value: Int) {}

}
