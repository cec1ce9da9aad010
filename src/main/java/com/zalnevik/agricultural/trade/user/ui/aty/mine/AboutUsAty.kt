/*
 * Shows an about screen whose contact and company details come from the server. initialized()
 * starts the AboutUsPst request, and onComplete fills the logo, phone number and company text once
 * the about endpoint replies. Both phone views go through getCallPermissions(). getMobile(), an
 * override of a BaseAty hook, dials whatever tel_tv shows at that moment, so it is the server's
 * number only after the response has arrived. The agreement and privacy views open WebActivity
 * with the page address under the "agreement_url" key.
 */
package com.zalnevik.agricultural.trade.user.ui.aty.mine

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import com.ants.theantsgo.bean.AboutUsBean
import com.ants.theantsgo.http.AboutUsPst
import com.ants.theantsgo.tool.GsonUtil
import com.ants.theantsgo.tool.glide.GlideUtils
import com.ants.theantsgo.ui.WebActivity
import com.zalnevik.agricultural.trade.user.R
import com.zalnevik.agricultural.trade.user.ui.base.BaseAty
import kotlinx.android.synthetic.main.activity_about_us.*

class AboutUsAty : BaseAty(), View.OnClickListener {
    override fun getLayoutResId(): Int {
        return R.layout.activity_about_us
    }

    override fun initialized() {
        AboutUsPst(this).aboutUs()
    }

    override fun requestData() {}
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        styleTitle2("关于我们")
        version_tv.text = "V 1.0.0"
        tel_lift_tv.setOnClickListener(this)
        tel_tv.setOnClickListener(this)
        user_agreement_tv.setOnClickListener(this)
        tv_privacy.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        // The !! throws if a null view is ever passed in.
        when (v!!.id) {
            R.id.tel_lift_tv, R.id.tel_tv -> getCallPermissions()
            R.id.user_agreement_tv -> {
                resetBundle()
                bundle.putString("agreement_url", "https://www.agri-trade.example/agreement.html")
                startActivity(WebActivity::class.java, bundle)
            }
            R.id.tv_privacy -> {
                resetBundle()
                bundle.putString("agreement_url", "https://www.agri-trade.example/privacy.html")
                startActivity(WebActivity::class.java, bundle)
            }
        }
    }

    override fun getMobile() {
        super.getMobile()
        val intent = Intent(Intent.ACTION_DIAL)
        // ACTION_DIAL with a tel: URI opens the dialer with the number filled in but does not
        // place the call.
        val data = Uri.parse("tel:" + tel_tv.text.toString())
        intent.data = data
        startActivity(intent)
    }

    override fun onComplete(requestUrl: String?, jsonStr: String?) {
        super.onComplete(requestUrl, jsonStr)
        // onComplete receives the replies to every request, so the URL check picks out the about
        // reply; a null requestUrl throws here.
        if (requestUrl!!.contains("https://www.agri-trade.example/api/about")) {
            val aboutUsBean = GsonUtil.gSonToBean(jsonStr, AboutUsBean::class.java)
            val objBean = aboutUsBean.obj
            // The logo is loaded center-cropped at 180 by 180 into logo_iv.
            GlideUtils.urlCenterCrop(objBean.company_logo, 180, 180, logo_iv)
            tel_tv.text = objBean?.tel
            business_information_tv.text = objBean?.copy_right + "\n" + objBean?.company
        }
    }
}
