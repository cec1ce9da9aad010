/*
 * Wraps an AMap location client that takes one high-accuracy fix and passes it to the given
 * listener. startLoc builds and configures the client only on first use, then starts it.
 * stopLocation halts it, and destroyLocation frees it and clears the field, so the next startLoc
 * builds a fresh client.
 */
package com.zalnevik.agricultural.trade.user.utils

import android.content.Context
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener

/**
 * 定位：startLoc 取一次定位，结果交给 listener
 */
class LocationUtils(private val listener: AMapLocationListener, private val context: Context?) {
    private var mLocationClient: AMapLocationClient? = null

    fun startLoc() {
        if (mLocationClient == null) {
            mLocationClient = AMapLocationClient(context)
            mLocationClient!!.setLocationListener(listener)
            val option = AMapLocationClientOption()
            // 高精度、单次定位
            option.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
            // Once-location: the client stops after one fix, so each startLoc asks for one more.
            option.isOnceLocation = true
            mLocationClient!!.setLocationOption(option)
        }
        // This runs on every call, including when the client already exists, so repeating startLoc
        // requests again.
        mLocationClient!!.startLocation()
    }

    fun stopLocation() {
        mLocationClient?.stopLocation()
    }

    fun destroyLocation() {
        mLocationClient?.onDestroy()
        mLocationClient = null
    }
}
