/*
 * Callbacks for a location flow: the permission request, the resolved city and place name, error
 * text and a loading dialog.
 */
package com.zalnevik.agricultural.trade.user.listener

interface AddressLocListener {
    fun getLocationPermissions() //获取定位权限

    fun getLocation(city: String, poiName: String) // 获取定位

    fun errorTips(tips: String) // 错误提示

    fun showDialog()

    fun dismissDialog()
}
