/*
 * Shows a shop's details in a fragment created by newInstance, which puts the shop id into the
 * arguments bundle. initialized reads that id back and builds the presenter and grid layout
 * manager; requestData then asks IndexPst for the vendor info, and onActivityCreated wires two
 * click targets and the picture list. The reply arrives in onComplete, which fills the address,
 * pictures and info text and caches tel, business and licence. Until that reply is handled those
 * cached strings are empty, so an early click forwards empty values.
 */
package com.zalnevik.agricultural.trade.user.ui.fgt.market

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.ants.theantsgo.recycler.RecyclerViewUtils
import com.ants.theantsgo.tool.GsonUtil
import com.zalnevik.agricultural.trade.user.R
import com.zalnevik.agricultural.trade.user.bean.shop.info.VendorResultBean
import com.zalnevik.agricultural.trade.user.http.IndexPst
import com.zalnevik.agricultural.trade.user.ui.adapter.AppImageAdapter
import com.zalnevik.agricultural.trade.user.ui.aty.market.FoodArchivesAty
import com.zalnevik.agricultural.trade.user.ui.base.BaseFgt
import com.zalnevik.agricultural.trade.user.ui.layout.FullyGridLayoutManager

class MarketInfoFgt : BaseFgt() {

    companion object {
        private const val ARG_SHOP_ID = "SHOP_ID"

        fun newInstance(shopId: Int) = MarketInfoFgt().apply {
            arguments = Bundle().apply {
                putInt(
                    ARG_SHOP_ID,
                    shopId
                )
            }
        }
    }

    private lateinit var fullyGridLayoutManager: FullyGridLayoutManager

    override fun getLayoutResId(): Int {
        return R.layout.fragment_market_info
    }

    private lateinit var indexPst: IndexPst
    private var licence = ""
    private var business = ""
    private var tel = ""
    /**
     * Stays -1 when the fragment was created without arguments, and that -1 is then sent to
     * vendorInfo.
     */
    private var shopId = -1
    /**
     * Built with the fragment, so it already exists when the RecyclerView is set up and when
     * onComplete hands it data.
     */
    private val appImageAdapter = AppImageAdapter()

    override fun initialized() {
        fullyGridLayoutManager = FullyGridLayoutManager(context)
        indexPst = IndexPst(this)

        arguments?.let {
            shopId = it.getInt(ARG_SHOP_ID)
        }
    }

    override fun requestData() {
        indexPst.vendorInfo(shopId)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Both listeners are this fragment, so taps go to onClick below.
        requireView().findViewById<TextView>(R.id.check_food_archives_tv).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.call_market_phone_iv).setOnClickListener(this)
        RecyclerViewUtils.setRecyclerView(
            fullyGridLayoutManager,
            requireView().findViewById(R.id.shop_pic_rv),
            appImageAdapter,
            false
        )
    }


    override fun onClick(v: View?) {
        super.onClick(v)
        // The !! throws if the view is null.
        when (v!!.id) {
            R.id.check_food_archives_tv -> {
                resetBundle()
                bundle.putString("business", business)
                bundle.putString("licence", licence)
                startActivity(FoodArchivesAty::class.java, bundle)
            }
            R.id.call_market_phone_iv -> {
                getCallPermissions()
            }
        }
    }

    override fun getMobile() {
        super.getMobile()
        // ACTION_CALL places the call directly and needs the CALL_PHONE permission; an empty tel
        // gives the URI "tel:".
        val intent = Intent(Intent.ACTION_CALL)
        intent.data = Uri.parse("tel:$tel")
        startActivity(intent)
    }

    override fun onComplete(requestUrl: String?, jsonStr: String?) {
        super.onComplete(requestUrl, jsonStr)
        // Every request's reply comes here, and only URLs containing the vendor endpoint are
        // parsed; requestUrl!! throws on null.
        if (requestUrl!!.contains("https://www.agri-trade.example/user/vendor/vendor")) {
            val bean = GsonUtil.gSonToBean(jsonStr, VendorResultBean::class.java)
            tel = bean.obj.vendor_info.tel
            requireView().findViewById<TextView>(R.id.market_loc_tv).text =
                bean.obj.vendor_info.address
            // Pictures are copied into a list of Any before being handed to the adapter.
            val arr = ArrayList<Any>()
            arr.addAll(bean.obj.vendor_info.other_pics)
            appImageAdapter.setNewData(arr)
            // Three lines: delivery service, the delivery window as start - end, and the notice.
            requireView().findViewById<TextView>(R.id.market_info_tv).text =
                "配送服务：${bean.obj.vendor_info.service}\n" +
                        "配送时间：${bean.obj.vendor_info.start} - ${bean.obj.vendor_info.end}\n" +
                        "公        告：${bean.obj.vendor_info.notice}"
            business = bean.obj.vendor_info.zhizhao
            licence = bean.obj.vendor_info.xukezheng
        }
    }
}
