/*
 * Base fragment with the same login-expiry handling and location and call-phone permission flow as
 * BaseAty, without the image permissions. Each helper either asks EasyPermissions for its
 * permissions or calls its empty open hook if they are already held. The forwarded result reaches
 * onPermissionsGranted, which calls the hook by code. A 401 error clears the login state and opens
 * LoginAty, and an AllThingsEvent with login set calls loginSuccess.
 */
package com.zalnevik.agricultural.trade.user.ui.base

import android.view.View
import com.ants.theantsgo.base.ui.BaseFragment
import com.ants.theantsgo.config.Config
import com.ants.theantsgo.config.Settings
import com.ants.theantsgo.tool.PermissionUtils
import com.zalnevik.agricultural.trade.user.bean.event.AllThingsEvent
import com.zalnevik.agricultural.trade.user.ui.aty.login.LoginAty
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pub.devrel.easypermissions.EasyPermissions

abstract class BaseFgt : BaseFragment(), View.OnClickListener, EasyPermissions.PermissionCallbacks {

    override fun OnError(requestUrl: String?, error: MutableMap<String, String>?) {
        super.OnError(requestUrl, error)
        // Only the string "401" matches; the host screen stays open under LoginAty.
        if (error != null && error[Settings.CODE] == "401") {
            application.userInfo = null
            Config.setLoginState(false)
            Config.setToken("")
            startActivity(LoginAty::class.java)
        }
    }

    /**
     * Uses the same request codes as BaseAty (3 for location, 2 for call phone). Once granted,
     * onPermissionsGranted runs the hook.
     */
    fun getLocPermissions() {
        if (!EasyPermissions.hasPermissions(context, *PermissionUtils.getLoc())) {
            EasyPermissions.requestPermissions(this, "App需要获取定位权限", 3, *PermissionUtils.getLoc())
        } else {
            getLocation()
        }
    }

    fun getCallPermissions() {
        if (!EasyPermissions.hasPermissions(context, *PermissionUtils.getCallPhone())) {
            // Passing the fragment rather than its activity sends the result to this fragment's
            // onRequestPermissionsResult.
            EasyPermissions.requestPermissions(this, "App需要获取权限", 2, *PermissionUtils.getCallPhone())
        } else {
            getMobile()
        }
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        when (requestCode) {
            3 -> getLocation()
            2 -> getMobile()
        }
    }

    /**
     * A denial runs no hook.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
    }

    /**
     * Forwards results to EasyPermissions. Without this, onPermissionsGranted does not fire.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // EasyPermissions handles the request result.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun allThingsEvent(allThingsEvent: AllThingsEvent) {
        // This method ignores events without login set.
        if (allThingsEvent.login) {
            loginSuccess()
        }
    }

    /**
     * Empty hooks for subclasses; each runs when its permission is already held or has just been
     * granted.
     */
    open fun getLocation() {}

    open fun loginSuccess() {}

    open fun getMobile() {}
}
