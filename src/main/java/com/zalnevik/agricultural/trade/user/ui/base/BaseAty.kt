/*
 * Base screen that subclasses extend to get a title bar, image picker setup, permission requests
 * and login-expiry handling. styleTitle1 or styleTitle2 inflates one of two ViewStub title layouts
 * and fills in its texts or icons. Each permission helper requests its permissions under a fixed
 * code (1 images, 2 call phone, 3 location), or calls an empty open hook if they are already held.
 * EasyPermissions routes the result back into onPermissionsGranted, which picks the hook by code.
 * A server error with code 401 clears the stored login, and an AllThingsEvent with login set calls
 * loginSuccess.
 */
package com.zalnevik.agricultural.trade.user.ui.base

import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView
import com.ants.theantsgo.WeApplication
import com.ants.theantsgo.base.ui.BaseActivity
import com.ants.theantsgo.config.Config
import com.ants.theantsgo.config.Settings
import com.ants.theantsgo.tool.L
import com.ants.theantsgo.tool.PermissionUtils
import com.ants.theantsgo.tool.imageLoader.GlideImageLoader
import com.lzy.imagepicker.ImagePicker
import com.lzy.imagepicker.bean.ImageItem
import com.zalnevik.agricultural.trade.user.R
import com.zalnevik.agricultural.trade.user.bean.event.AllThingsEvent
import com.zalnevik.agricultural.trade.user.ui.aty.login.LoginAty
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

abstract class BaseAty : BaseActivity(), View.OnClickListener, EasyPermissions.PermissionCallbacks {

    protected var selectTab = 0
    protected val images = arrayListOf<ImageItem>()
    protected val fragments = arrayListOf<BaseFgt>()
    protected val tagList = arrayListOf<String>()

    private var backImage: ImageView? = null
    private lateinit var end1: TextView
    private lateinit var end2: TextView

    fun styleTitle1(title: String, res1: Int, res2: Int) {
        setStatusBar(R.id.app_toolbar)
        // ViewStub.inflate replaces the stub in the view tree, so a second call to the same
        // styleTitle method finds no stub to inflate.
        val layout = findViewById<ViewStub>(R.id.style1_layout).inflate()
        backImage = layout.findViewById(R.id.style_1_iv) as ImageView
        val titleView = layout.findViewById(R.id.style1_title_tv) as TextView
        val endImage1 = layout.findViewById(R.id.style_end_1_iv) as ImageView
        val endImage2 = layout.findViewById(R.id.style_end_2_iv) as ImageView
        titleView.text = title
        // A resource id of 0 leaves that icon as the layout defines it.
        if (res1 != 0) endImage1.setImageResource(res1)
        if (res2 != 0) endImage2.setImageResource(res2)
    }

    fun styleTitle2(title: String, res1: String = "", res2: String = "") {
        setStatusBar(R.id.app_toolbar)
        val layout = findViewById<ViewStub>(R.id.style2_layout).inflate()
        backImage = layout.findViewById(R.id.style_1_iv) as ImageView
        val titleView = layout.findViewById(R.id.style1_title_tv) as TextView
        end1 = layout.findViewById(R.id.style2_end_1_tv) as TextView
        end2 = layout.findViewById(R.id.style2_end_2_tv) as TextView
        titleView.text = title
        // end1 and end2 are assigned only here, and both default to empty text.
        end1.text = res1
        end2.text = res2
    }

    open fun beBack(v: View) {
        finish()
    }

    open fun endViewClick(v: View) {
        // Hands end-view taps to onClick, so subclasses handle them there by view id.
        onClick(v)
    }

    open fun getFragmentLayout(): Int {
        return 0
    }

    override fun OnError(requestUrl: String?, error: MutableMap<String, String>?) {
        super.OnError(requestUrl, error)
        // The code arrives as a string in the error map, so only the text "401" matches. The
        // current screen is not finished, and LoginAty opens above it.
        if (error != null && error[Settings.CODE] == "401") {
            (application as WeApplication).userInfo = null
            Config.setLoginState(false)
            Config.setToken("")
            startActivity(LoginAty::class.java)
        }
    }

    protected fun initImagePicker(num: Int) {
        val imagePicker = ImagePicker.getInstance()
        imagePicker.imageLoader = GlideImageLoader()//设置图片加载器
        imagePicker.isShowCamera = true//显示拍照按钮
        imagePicker.isCrop = false//裁剪
        // With num 1 the picker allows a single pick with a limit of 1; with num 9 it allows
        // multiple picks, up to 9.
        imagePicker.isMultiMode = num > 1//是否多选
        imagePicker.selectLimit = num//最大选择图片数
    }

    /**
     * EasyPermissions calls this again once every permission for request code 1 is granted, so
     * this code must match the 1 passed to requestPermissions below.
     */
    @AfterPermissionGranted(1)
    fun getPermissions() {
        if (!EasyPermissions.hasPermissions(this, *PermissionUtils.getPerms())) {
            EasyPermissions.requestPermissions(this, "App需要获取权限", 1, *PermissionUtils.getPerms())
        } else {
            startSelect()
        }
    }

    fun getCallPermissions() {
        if (!EasyPermissions.hasPermissions(this, *PermissionUtils.getCallPhone())) {
            EasyPermissions.requestPermissions(this, "App需要获取权限", 2, *PermissionUtils.getCallPhone())
        } else {
            getMobile()
        }
    }

    fun getLocPermissions() {
        if (!EasyPermissions.hasPermissions(this, *PermissionUtils.getLoc())) {
            EasyPermissions.requestPermissions(this, "App需要获取权限", 3, *PermissionUtils.getLoc())
        } else {
            getLocation()
        }
    }

    /**
     * Code 1 only writes a log here. startSelect is reached when getPermissions runs again with
     * all permissions held; codes 2 and 3 reach their hooks from here alone.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        when (requestCode) {
            1 -> L.e(Config.setTag("授权成功"))
            2 -> getMobile()
            3 -> getLocation()
        }
    }

    /**
     * A denial runs no hook, so the subclass is not told.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // EasyPermissions handles the request result.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun allThingsEvent(allThingsEvent: AllThingsEvent) {
        // Only events with login set act here; this method ignores other AllThingsEvent posts.
        if (allThingsEvent.login) {
            loginSuccess()
        }
    }

    /**
     * Each hook runs once its matching permission is held; the defaults do nothing.
     */
    open fun startSelect() {}

    open fun getMobile() {}

    open fun getLocation() {}

    open fun loginSuccess() {}
}
