/*
 * Shows a list of AMap POI results as markers and can frame them all. addToMap adds one marker per
 * POI with its title and snippet and keeps each one, removeFromMap takes those kept markers off
 * and forgets them, and zoomToSpan moves the camera to the bounds of every POI.
 */
package com.zalnevik.agricultural.trade.user.overlay

import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.services.core.PoiItem

/**
 * 地图上的 POI 标记
 */
class PoiOverlay(private val aMap: AMap, private val pois: List<PoiItem>) {
    /**
     * Grows on each addToMap call, so two calls leave two sets on the map, and removeFromMap
     * removes both.
     */
    private val markers = ArrayList<Marker>()

    fun addToMap() {
        for (poi in pois) {
            markers.add(aMap.addMarker(MarkerOptions().position(latLng(poi)).title(poi.title).snippet(poi.snippet)))
        }
    }

    fun removeFromMap() {
        for (marker in markers) marker.remove()
        markers.clear()
    }

    /**
     * Moves the camera so every POI is in view.
     */
    fun zoomToSpan() {
        if (pois.isEmpty()) return
        val builder = LatLngBounds.builder()
        for (poi in pois) builder.include(latLng(poi))
        // The 100 is the padding, in pixels, left around the bounds.
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 100))
    }

    private fun latLng(poi: PoiItem) = LatLng(poi.latLonPoint.latitude, poi.latLonPoint.longitude)
}
