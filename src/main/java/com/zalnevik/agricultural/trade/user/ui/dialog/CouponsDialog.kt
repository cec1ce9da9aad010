/*
 * A dialog that lists coupons through an IndexCouponsAdapter and reports taps on the collect
 * button to the caller's listener. The adapter exists from construction, so setNewData can hand it
 * data independently of when viewAddListener binds it to the list.
 */
package com.zalnevik.agricultural.trade.user.ui.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ants.theantsgo.recycler.RecyclerViewUtils
import com.zalnevik.agricultural.trade.user.R
import com.zalnevik.agricultural.trade.user.bean.mine.coupons.CouponsItemBean
import com.zalnevik.agricultural.trade.user.ui.adapter.index.IndexCouponsAdapter
import com.zalnevik.agricultural.trade.user.ui.base.BaseDialog

class CouponsDialog(context: Context, private val listener: View.OnClickListener) :
    BaseDialog(context) {

    private val indexCouponsAdapter = IndexCouponsAdapter()
    override fun onCreate() {
        super.onCreate()
        // Sets the BaseDialog flags onTouchOutside and onCancelable to true. This coupon dialog
        // differs from AppDialog, which leaves them untouched.
        onTouchOutside = true
        onCancelable = true
    }

    /**
     * Replaces the adapter's contents with the given list. The same adapter instance is the one
     * attached in viewAddListener.
     */
    fun setNewData(list : MutableList<CouponsItemBean>){
        indexCouponsAdapter.setNewData(list)
    }

    override fun viewAddListener() {

        // Attaches the adapter to the coupon list with a linear layout manager.
        RecyclerViewUtils.setLinearLayoutManager(
            findViewById<RecyclerView>(R.id.index_coupons_rv),
            indexCouponsAdapter,
            false
        )

        findViewById<TextView>(R.id.get_coupons_tv).setOnClickListener(listener)
    }
    override fun getDialogLayoutId(): Int = R.layout.dialog_coupon_layout
}
