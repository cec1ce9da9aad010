/*
 * A form for creating or editing one delivery address, which then saves or deletes it through
 * IndexPst. initialized reads the edit flag and the JSON "item" extra into fields, and onCreate
 * then uses those fields for the title, the sex radio and the pre-filled inputs, so initialized
 * must have run inside super.onCreate. The location fields (address, cityCode, lon, lat) come from
 * the edited item or from an AllThingsEvent with houseLoc, while name, phone and details are read
 * from the inputs at save time. A successful save or delete posts an AllThingsEvent with
 * saveAddress, which MyAddressAty uses to reload, and then closes the form.
 */
package com.zalnevik.agricultural.trade.user.ui.aty.address

import android.os.Bundle
import android.view.View
import android.widget.RadioGroup

import com.ants.theantsgo.tool.GsonUtil
import com.ants.theantsgo.tool.RegexUtils
import com.zalnevik.agricultural.trade.user.R
import com.zalnevik.agricultural.trade.user.bean.address.mine.AddressListBean
import com.zalnevik.agricultural.trade.user.bean.event.AllThingsEvent
import com.zalnevik.agricultural.trade.user.http.IndexPst
import com.zalnevik.agricultural.trade.user.ui.base.BaseAty
import com.zalnevik.agricultural.trade.user.ui.dialog.AppDialog

import kotlinx.android.synthetic.main.activity_add_or_edit_address.*

import org.greenrobot.eventbus.EventBus

/**=======================================================================================
 **  新增或修改我的收货地址
 ** =======================================================================================*/
class NewOrEditAddressAty : BaseAty(), RadioGroup.OnCheckedChangeListener {
    /** =======================================================================================
     **  自定义
     ** =======================================================================================*/
    private var edit = false
    /**
     * Created on the first delete tap and reused afterwards.
     */
    private var appDialog: AppDialog? = null

    /**
     * The right-hand title text. It stays empty when adding, so the delete entry only gets a label
     * in edit mode.
     */
    private var delete = ""

    /**
     * Stays 0 when adding. It is sent unchanged to addressSave, the same call that is used for new
     * addresses.
     */
    private var addressId = 0
    private lateinit var indexPst: IndexPst //业务逻辑

    private var item: AddressListBean? = null

    private var cityCode = ""
    private var address = ""
    private var lon = ""
    private var lat = ""

    /**
     * Holds 1 or 0, and onCheckedChanged keeps it in step with sex_gp.
     */
    private var sex = 1

    private var appTitle = ""
    /** =======================================================================================
     **  系统
     ** =======================================================================================*/
    override fun getLayoutResId(): Int = R.layout.activity_add_or_edit_address

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // appTitle and delete are only filled if initialized ran during super.onCreate; otherwise
        // both are still empty here.
        styleTitle2(appTitle, delete)

        if (sex == 1) {
            gentleman_rb.isChecked = true
        } else {
            madam_rb.isChecked = true
        }

        // Only the text inputs are filled here, because the location fields were already copied
        // from the item in initialized.
        if (edit) { //如果是修改
            item?.run {
                addressId = item!!.id
                link_name_et.setText(item!!.name)
                link_phone_et.setText(item!!.tel)
                select_address_tv.setText(item!!.address)
                address_details_et.setText(item!!.doorplate)
                set_default_cb.isChecked = item!!.is_default() == 1
            }
        }

        // The listener is attached after the initial check above, so setting the default radio
        // does not go through onCheckedChanged.
        sex_gp.setOnCheckedChangeListener(this)
        select_address_tv.setOnClickListener(this)
        save_address_bt.setOnClickListener(this)
    }

    override fun initialized() {
        indexPst = IndexPst(this)

        edit = intent.getBooleanExtra("edit", false)

        // A missing "item" extra becomes an empty string. item stays nullable and is only read
        // through ?.run and ?.let.
        item = GsonUtil.gSonToBean(intent.getStringExtra("item") ?: "", AddressListBean::class.java)
        if (edit) {
            appTitle = "修改地址"
            delete = "删除"
            item?.let { // not run: the bean's own sex, address, lon, lat would shadow these fields
                sex = item!!.sex
                // A null address or null coordinates become empty strings. An empty address then
                // blocks saving until a location is picked.
                address = item!!.address ?: ""
                cityCode = item!!.city_code ?: "city"
                lon = item!!.lon ?: ""
                lat = item!!.lat ?: ""
            }
        } else {
            appTitle = "新增地址"
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v!!.id) {
            R.id.select_address_tv -> { //选择房子地址
                startActivity(AddressLocAty::class.java)
            }
            R.id.save_address_bt -> { //保存地址
                // The checks run in order and stop at the first failure: name, phone
                // (RegexUtils.checkMobile), details, then a picked location.
                val mLinkName = link_name_et.text.toString()
                val mLinkNumber = link_phone_et.text.toString()
                val addressDetails = address_details_et.text.toString()
                if (mLinkName.isEmpty()) {
                    showErrorTip("请输入联系人")
                    return
                }

                if (!RegexUtils.checkMobile(mLinkNumber)) {
                    showErrorTip("请输入手机号")
                    return
                }
                if (addressDetails.isEmpty()) {
                    showErrorTip("请完善详细地址")
                    return
                }

                if (address.isEmpty() || cityCode.isEmpty()) {
                    showErrorTip("请选择收货地址")
                    return
                }

                // The checkbox becomes 1 when ticked and 0 otherwise.
                val setDefault = if (set_default_cb.isChecked) 1 else 0
                indexPst.addressSave(
                    addressId,
                    mLinkName,
                    sex,
                    mLinkNumber,
                    cityCode,
                    address,
                    addressDetails,
                    lon,
                    lat,
                    setDefault
                )
            }
            R.id.style2_end_1_tv -> { //标题栏右侧：删除地址
                if (appDialog == null) {
                    // AppDialog is given this activity as its click listener, so taps on its
                    // cancel_tv and sure_tv arrive in this onClick.
                    appDialog = AppDialog(this, this)
                }
                // The isShowing check stops repeated taps from reopening a dialog that is already
                // open. The prompt text is set again each time it opens.
                if (!appDialog!!.isShowing) {
                    appDialog!!.show()
                    appDialog!!.setTips("确定要删除地址吗？")
                }
            }
            R.id.cancel_tv -> {    //弹窗：取消
                appDialog?.run {
                    if (appDialog!!.isShowing) {
                        appDialog!!.dismiss()
                    }
                }
            }
            R.id.sure_tv -> {  //弹窗：确定 要删除啦啦啦
                appDialog?.run {
                    if (appDialog!!.isShowing) {
                        appDialog!!.dismiss()
                    }
                }
                // The delete uses the addressId that was loaded from the edited item in onCreate.
                indexPst.addressDelete(addressId)
            }
        }
    }

    //==============================================================
    //新增地址：性别选择
    //性别 1男  0女
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        when (checkedId) {
            R.id.gentleman_rb -> sex = 1
            R.id.madam_rb -> sex = 0
        }
    }

    /** =======================================================================================
     **  网络请求回调
     ** =======================================================================================*/
    override fun onComplete(requestUrl: String?, jsonStr: String?) {
        super.onComplete(requestUrl, jsonStr)
        // Both endpoints are matched by a URL substring and end the same way.
        if (requestUrl!!.contains("https://www.agri-trade.example/user/address/save")) {
            showRightTips("保存成功")
            operationAddress()
        } else if (requestUrl.contains("https://www.agri-trade.example/user/address/delete")) {
            showRightTips("删除成功")
            operationAddress()
        }
    }

    /**
     * 保存或者删除操作
     */
    private fun operationAddress() {
        // The same event is used for both save and delete, so a listening MyAddressAty reloads its
        // list in either case, and finish then returns to it.
        val allThingsEvent = AllThingsEvent().apply {
            saveAddress = true
        }

        EventBus.getDefault().post(allThingsEvent)
        finish()
    }

    /** =======================================================================================
     **  事件总线
     ** =======================================================================================*/
    override fun allThingsEvent(allThingsEvent: AllThingsEvent) {
        super.allThingsEvent(allThingsEvent)
        if (allThingsEvent.houseLoc) { //选择了房子地址

            // The picked coordinates are stored as strings, which is the form addressSave receives
            // them in.
            lon = allThingsEvent.item.latLonPoint.longitude.toString()
            lat = allThingsEvent.item.latLonPoint.latitude.toString()

            address = allThingsEvent.item.title
            cityCode = allThingsEvent.item.cityCode

            // Only the picked title is shown; cityCode, lon and lat are used only when saving.
            select_address_tv.text = address
        }
    }

    /**
     * Nothing is loaded when the form opens; requests happen only on save or delete taps.
     */
    override fun requestData() = Unit
}
