package com.zalnevik.agricultural.trade.user.ui.fgt.mine

import android.os.Bundle
import android.view.View

import com.ants.theantsgo.config.Config
import com.ants.theantsgo.tool.GsonUtil
import com.ants.theantsgo.tool.glide.GlideUtils
import com.ants.theantsgo.ui.WebActivity
import com.zalnevik.agricultural.trade.user.R
import com.zalnevik.agricultural.trade.user.bean.event.AllThingsEvent
import com.zalnevik.agricultural.trade.user.bean.index.message.MessageIsReadBean
import com.zalnevik.agricultural.trade.user.bean.mine.info.MineBean
import com.zalnevik.agricultural.trade.user.bean.mine.info.MineInfoBean
import com.zalnevik.agricultural.trade.user.http.IndexPst
import com.zalnevik.agricultural.trade.user.http.MinePst
import com.zalnevik.agricultural.trade.user.ui.aty.address.MyAddressAty
import com.zalnevik.agricultural.trade.user.ui.aty.index.IndexMessageAty
import com.zalnevik.agricultural.trade.user.ui.aty.mine.AboutUsAty
import com.zalnevik.agricultural.trade.user.ui.aty.mine.AccountDetailActivity
import com.zalnevik.agricultural.trade.user.ui.aty.mine.AllEvaluationAty
import com.zalnevik.agricultural.trade.user.ui.aty.mine.FeedbackAty
import com.zalnevik.agricultural.trade.user.ui.aty.mine.IntegralDetailsAty
import com.zalnevik.agricultural.trade.user.ui.aty.mine.MyCouponsAty
import com.zalnevik.agricultural.trade.user.ui.aty.mine.account.MyAccountAty
import com.zalnevik.agricultural.trade.user.ui.aty.mine.collection.MyCollectionAty
import com.zalnevik.agricultural.trade.user.ui.aty.mine.order.MyOrderAty
import com.zalnevik.agricultural.trade.user.ui.base.BaseFgt
import com.zalnevik.agricultural.trade.user.utils.AppDataUtils
import com.zalnevik.agricultural.trade.user.utils.TextStyle
import kotlinx.android.synthetic.main.fragment_mine.*

class MineFgt : BaseFgt(){
    override fun getLayoutResId(): Int {
        return R.layout.fragment_mine
    }

    companion object{

        fun newInstance(): MineFgt {
            return MineFgt()
        }
    }

    private lateinit var minePst:MinePst
    private lateinit var indexPst: IndexPst
    private lateinit var obj: MineInfoBean

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //修改状态栏颜色
        showStatusBar(R.id.mine_top_layout)
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setting_iv.setOnClickListener(this)
        message_iv.setOnClickListener(this)
        coupons_num_tv.setOnClickListener(this)
        integral_num_tv.setOnClickListener(this)
        tv_balance.setOnClickListener(this)
        my_collection_tv.setOnClickListener(this)
        my_address_tv.setOnClickListener(this)
        order_tv3.setOnClickListener(this)
        all_order_tv.setOnClickListener(this)
        order_tv2.setOnClickListener(this)
        order_tv4.setOnClickListener(this)
        feedback_tv.setOnClickListener(this)
        about_us_tv.setOnClickListener(this)
        tv_invite.setOnClickListener(this)
    }

    override fun initialized() {
        // The presenters must exist before requestData runs, since it calls both of them.
        minePst = MinePst(this)
        indexPst = IndexPst(this)
    }
    override fun requestData() {
        minePst.mineIndex()
        getReadMsg()
    }

    override fun onResume() {
        super.onResume()
        // Both requests re-run every time the page becomes visible again, so counts and the
        // message icon stay current after returning from another screen.
        requestData()
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when(v!!.id){
            R.id.all_order_tv ->{
                resetBundle()
                // The tab index picks MyOrderAty's starting tab: all_order_tv opens 0, order_tv2
                // opens 1, and order_tv4 opens 2.
                bundle.putInt("tab",0)
                startActivity(MyOrderAty::class.java,bundle)
            }
            R.id.order_tv2 ->{
                resetBundle()
                bundle.putInt("tab",1)
                startActivity(MyOrderAty::class.java,bundle)
            }
            R.id.order_tv3 ->{
                // This entry opens the evaluation list instead of an order tab.
                startActivity(AllEvaluationAty::class.java)
            }
            R.id.order_tv4 ->{
                resetBundle()
                bundle.putInt("tab",2)
                startActivity(MyOrderAty::class.java,bundle)
            }
            R.id.coupons_num_tv ->{
                startActivity(MyCouponsAty::class.java)
            }
            R.id.integral_num_tv ->{
                startActivity(IntegralDetailsAty::class.java)
            }
            R.id.tv_balance ->{
                startActivity(AccountDetailActivity::class.java)
            }
            R.id.my_address_tv ->{
                startActivity(MyAddressAty::class.java)
            }
            R.id.my_collection_tv ->{
                startActivity(MyCollectionAty::class.java)
            }
            R.id.feedback_tv ->{
                startActivity(FeedbackAty::class.java)
            }
            R.id.about_us_tv ->{
                startActivity(AboutUsAty::class.java)
            }
            R.id.message_iv ->{
                startActivity(IndexMessageAty::class.java)
            }
            R.id.setting_iv ->{
                // Nothing opens until the profile has arrived, since MyAccountAty needs it.
                if (!::obj.isInitialized) return
                resetBundle()
                bundle.putParcelable("info",obj)
                startActivity(MyAccountAty::class.java,bundle)
            }
            R.id.tv_invite ->{
                // A fresh local Bundle is used here, which shadows the shared bundle that other
                // branches reset.
                val bundle = Bundle()
                // The login token travels in the query string, so the web page receives the user's
                // api_token.
                val url = "https://www.agri-trade.example/user/h5/invite/index?api_token=${Config.getToken(requireContext())}"
                bundle.putString("title","邀请有奖")
                bundle.putString("agreement_url", url)
                startActivity(WebActivity::class.java, bundle)
            }
        }
    }
    override fun onComplete(requestUrl: String?, jsonStr: String?) {
        super.onComplete(requestUrl, jsonStr)
        when {
            // Responses are told apart by URL substring, so each request's URL must contain
            // exactly one of these prefixes. A null requestUrl throws here.
            requestUrl!!.contains("https://www.agri-trade.example/user/mine/index") -> {
                val bean = GsonUtil.gSonToBean(jsonStr, MineBean::class.java)
                // obj is only assigned here; setting_iv passes it on to MyAccountAty.
                this.obj = bean.obj
                GlideUtils.urlCirclePic2(obj.face_pic,user_header_iv)
                user_name_tv.text = obj.nickname
                phone_tv.text = AppDataUtils.encryptPhone(obj.phone)
                // The count goes on the first line and the label on the second, e.g. "5\n优惠券". The
                // "\n" split is what setTextOtherColor keys on below.
                coupons_num_tv.text = String.format("%s\n优惠券", obj.coupon_num)
                integral_num_tv.text = String.format("%s\n积分", obj.integrals)
                tv_balance.text = String.format("%s\n余额",obj.balance)
                TextStyle.setTextOtherColor(coupons_num_tv,"\n",R.color.app_text_color)
                TextStyle.setTextOtherColor(integral_num_tv,"\n",R.color.app_text_color)
                TextStyle.setTextOtherColor(tv_balance,"\n",R.color.app_text_color)
            }
            requestUrl.contains("https://www.agri-trade.example/user/message/is_read") -> {
                val bean = GsonUtil.gSonToBean(jsonStr, MessageIsReadBean::class.java)
                // An is_read of 1 shows the plain icon; any other value shows the unread-message
                // icon.
                if (1 == bean.obj.is_read) {
                    message_iv.setImageResource(R.drawable.ic_index_msg)
                } else {
                    message_iv.setImageResource(R.drawable.ic_index_has_msg)
                }
            }
        }
    }

    override fun allThingsEvent(allThingsEvent: AllThingsEvent) {
        super.allThingsEvent(allThingsEvent)
        // editInfo wins over isReadMsg, because requestData already re-fetches the read state too.
        if (allThingsEvent.editInfo){
            requestData()
        }else if (allThingsEvent.isReadMsg){
            getReadMsg()
        }
    }

    private fun getReadMsg() {
        indexPst.getUnreadMessage()
    }

    override fun loginSuccess() {
        super.loginSuccess()
        // A refresh happens only when a login is actually recorded.
        if (Config.isLogin()){
            requestData()
        }
    }
}
