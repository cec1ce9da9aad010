/*
 * Returns the device's Wi-Fi MAC address as text, choosing a method by Android version. Below 6.0
 * it asks WifiManager, on 6.x it reads the wlan0 address file through a shell command, and from
 * 7.0 on it finds the wlan0 network interface. Errors are printed, and the method then returns
 * null or an empty string depending on the path.
 */
package com.zalnevik.agricultural.trade.user.utils

import android.content.Context
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.text.TextUtils

import java.io.IOException
import java.io.InputStreamReader
import java.io.LineNumberReader
import java.net.NetworkInterface
import java.util.Collections
import java.util.Locale

object MacUtils {

    //android 23以下使用
    private fun getMacDefault(context: Context?): String? {
        // A null context gives an empty string, while a missing connection info gives null.
        if (context == null) {
            return ""
        }
        val wifiMgr = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        var info: WifiInfo? = null
        try {
            info = wifiMgr.connectionInfo
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (info == null) {
            return null
        }
        var macAddress: String = info.macAddress
        if (!TextUtils.isEmpty(macAddress)) {
            // English locale keeps upper-casing independent of the device language.
            macAddress = macAddress.toUpperCase(Locale.ENGLISH)
        }
        return macAddress
    }

    //android 6.0 - android 7.0 获取 mac地址
    private fun getMacAddress(): String? {
        try {
            // Only the first line of the command's output is read.
            val pp = Runtime.getRuntime().exec(
                    "cat /sys/class/net/wlan0/address")
            val ir = InputStreamReader(pp.inputStream)
            val input = LineNumberReader(ir)
            // null when the device has no wlan0 address file.
            val str: String = input.readLine() ?: return null
            // Strips the trailing newline and any other characters at or below space.
            return str.trim { it <= ' ' } // 去空格
        } catch (ex: IOException) {
            ex.printStackTrace()
        }
        return null
    }

    //android 7.0之后
    private fun getMacFromHardware(): String {
        try {
            val all = Collections.list(NetworkInterface.getNetworkInterfaces())
            for (nif in all) {
                if (!nif.name.equals("wlan0", ignoreCase = true)) continue
                // An empty string is returned if wlan0 reports no hardware address.
                val macBytes = nif.hardwareAddress ?: return ""
                val buffer = StringBuilder()
                for (b in macBytes) {
                    // Each byte becomes two upper-case hex digits and a colon. Formatter treats a
                    // negative byte as unsigned, so -1 prints as FF.
                    buffer.append(String.format("%02X:", b))
                }
                if (!TextUtils.isEmpty(buffer)) {
                    // Removes the trailing colon, so bytes 0x0A, 0x1B become "0A:1B".
                    buffer.deleteCharAt(buffer.length - 1)
                }
                return buffer.toString()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    fun getMac(context: Context): String? {
        //如果是6.0以下，直接通过wifimanager获取
        return when {
            // Exactly one of these SDK ranges matches the running version.
            Build.VERSION.SDK_INT < Build.VERSION_CODES.M -> {
                getMacDefault(context)
            }
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.N -> {
                getMacAddress()
            }
            //7.0后
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.N -> {
                getMacFromHardware()
            }
            else -> ""
        }
    }

}
