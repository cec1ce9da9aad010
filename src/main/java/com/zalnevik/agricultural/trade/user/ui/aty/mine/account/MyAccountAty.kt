/*
 * Shows the signed-in user's avatar, nickname and masked phone from the MineInfoBean passed in the
 * "info" extra, and routes taps to the matching edit flow. Changing the avatar runs picker,
 * compress, upload, settingFace: onActivityResult compresses the chosen image and uploads it, and
 * onComplete passes the returned file value to settingFace. Logging out goes through an AppDialog
 * confirmation, then clears the token and login state and posts an AllThingsEvent. Edits made on
 * other screens come back as AllThingsEvent and update the labels and the cached info.
 */
package com.zalnevik.agricultural.trade.user.ui.aty.mine.account

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.ants.theantsgo.config.Config
import com.ants.theantsgo.tool.CompressionUtil
import com.ants.theantsgo.tool.GsonUtil
import com.ants.theantsgo.tool.glide.GlideUtils
import com.lzy.imagepicker.ImagePicker
import com.lzy.imagepicker.bean.ImageItem
import com.lzy.imagepicker.ui.ImageGridActivity
import com.zalnevik.agricultural.trade.user.R
import com.zalnevik.agricultural.trade.user.bean.event.AllThingsEvent
import com.zalnevik.agricultural.trade.user.bean.mine.info.FileUpdataBean
import com.zalnevik.agricultural.trade.user.bean.mine.info.MineInfoBean
import com.zalnevik.agricultural.trade.user.http.LoginPst
import com.zalnevik.agricultural.trade.user.http.MinePst
import com.zalnevik.agricultural.trade.user.ui.aty.mine.EditNicknameAty
import com.zalnevik.agricultural.trade.user.ui.base.BaseAty
import com.zalnevik.agricultural.trade.user.ui.dialog.AppDialog
import com.zalnevik.agricultural.trade.user.utils.AppDataUtils
import com.umeng.analytics.MobclickAgent
import kotlinx.android.synthetic.main.activity_my_account.*
import java.io.File
import java.io.Serializable
import org.greenrobot.eventbus.EventBus

class MyAccountAty : BaseAty() {

    /**
     * Read from the intent in initialized; its phone is replaced by allThingsEvent, so a later
     * verify flow starts from the updated number.
     */
    private lateinit var info: MineInfoBean
    private lateinit var appDialog: AppDialog
    private lateinit var loginPst: LoginPst
    private lateinit var minePst: MinePst

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        styleTitle2("我的账号")

        // Uses info, so initialized must already have filled it, or the lateinit access throws
        // here.
        GlideUtils.urlCirclePic2(info.face_pic, header_user_iv)
        name_right_tv.text = info.nickname
        phone_right_tv.text = AppDataUtils.encryptPhone(info.phone)

        header_user_iv.setOnClickListener(this)
        name_right_tv.setOnClickListener(this)
        phone_right_tv.setOnClickListener(this)
        logout_tv.setOnClickListener(this)
    }

    override fun initialized() {
        initImagePicker(1)

        loginPst = LoginPst(this)
        minePst = MinePst(this)
        info = intent.getParcelableExtra<MineInfoBean>("info")!!
        appDialog = AppDialog(this, this)
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_my_account
    }

    override fun requestData() {
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v!!.id) {
            // cancel_tv and sure_tv answer the logout prompt; sure_tv closes it before calling
            // logout, so the dialog is gone when the reply arrives.
            R.id.cancel_tv -> {
                if (appDialog.isShowing) {
                    appDialog.dismiss()
                }
            }

            R.id.sure_tv -> {
                //确认退出
                if (appDialog.isShowing) {
                    appDialog.dismiss()
                }
                loginPst.logout()
            }

            R.id.header_user_iv -> {
                //修改头像
                getPermissions()
            }

            R.id.name_right_tv -> {
                //修改昵称
                resetBundle()
                bundle.putString("nickname", name_right_tv.text.toString())
                startActivity(EditNicknameAty::class.java, getBundle())
            }

            // A phone change starts by verifying the current number on VerifyMobileAty, which then
            // opens ChangePhoneAty.
            R.id.phone_right_tv -> {
                //验证手机号
                resetBundle()
                bundle.putString("phone", info.phone)
                startActivity(VerifyMobileAty::class.java, getBundle())
            }


            R.id.logout_tv -> {
                //退出登陆
                if (!appDialog.isShowing) {
                    appDialog.show()
                    appDialog.setTips("确定要退出登录吗?")
                }
            }
        }
    }

    override fun onComplete(requestUrl: String?, jsonStr: String?) {
        // Replies are told apart by URL substring. The upload branch does not call
        // super.onComplete, so only the logout and face replies get the base handling.
        if (requestUrl!!.contains("https://www.agri-trade.example/user/logout")) {
            super.onComplete(requestUrl, jsonStr)
            showRightTips("账号已退出")
            // Token and login flag are cleared before the event is posted, so the signed-out state
            // is stored by the time listeners receive it.
            Config.setToken("")
            Config.setLoginState(false)

            val allThingsEvent = AllThingsEvent()
            allThingsEvent.login = true
            EventBus.getDefault().post(allThingsEvent)

            MobclickAgent.onProfileSignOff()

            finish()
        } else if (requestUrl.contains("https://www.agri-trade.example/user/order/file")) {
            // The upload reply carries the stored file reference in obj. That value is passed
            // straight on to settingFace, and this second request is the one that changes the
            // avatar.
            val updataBean: FileUpdataBean =
                GsonUtil.gSonToBean(jsonStr, FileUpdataBean::class.java)

            minePst.settingFace(updataBean.obj)
        } else if (requestUrl.contains("https://www.agri-trade.example/user/setting/face")) {
            super.onComplete(requestUrl, jsonStr)
            showRightTips("修改成功")
            // Only editInfo is set here, which tells other screens to refresh profile data.
            val allThingsEvent = AllThingsEvent()
            allThingsEvent.editInfo = true
            EventBus.getDefault().post(allThingsEvent)
        }
    }

    override fun startSelect() {
        super.startSelect()

        val intent = Intent(this, ImageGridActivity::class.java)
        intent.putExtra(ImagePicker.EXTRAS_IMAGES, images as Serializable)
        // Request code 1 is the one onActivityResult checks for the avatar pick.
        startActivityForResult(intent, 1)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick can return no data, and then nothing changes.
        if (data == null) {
            return
        }

        if (ImagePicker.RESULT_CODE_ITEMS == resultCode) {
            // images is cleared before the new items are added, so images[0] below is the image
            // just picked.
            images.clear()
            images.addAll(
                data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS) as ArrayList<ImageItem>
            )
            when (requestCode) {
                1 -> {//选择头像
                    // Only the first picked image is used. It is compressed to a file first, so
                    // both the preview and the upload use the compressed copy.
                    val tempFile = File(
                        CompressionUtil.compressionBitmap(
                            images[0].path
                        )
                    )

                    // The new avatar is shown at once, before the upload or settingFace reply
                    // confirms it.
                    GlideUtils.fileCirclePic2(tempFile, header_user_iv)

                    minePst.updateFile(tempFile)
                }
            }
        }
    }

    override fun onDestroy() {
        deleteFileByService()
        super.onDestroy()
    }

    override fun allThingsEvent(allThingsEvent: AllThingsEvent) {
        super.allThingsEvent(allThingsEvent)
        // Each field is applied only when non-null, so an event carrying just a nickname or just a
        // phone leaves the other label unchanged; ChangePhoneAty's event sets phone.
        if (allThingsEvent.editInfo) {
            val name = allThingsEvent.nickname
            if (name != null) {
                name_right_tv.text = name
            }

            val phone = allThingsEvent.phone
            if (phone != null) {
                // info.phone is kept in step so the next tap on phone_right_tv passes the new
                // number to VerifyMobileAty.
                info.phone = phone
                phone_right_tv.text = AppDataUtils.encryptPhone(phone)
            }
        }
    }

}
