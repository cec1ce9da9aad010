/*
 * A bottom-anchored picker for delivery times. show() packs the list into fragment arguments, and
 * onCreateView hands them to the PickerView. Selection callbacks keep pickedTime current. On
 * confirm, the value is sent to a hosting SalesOrderSaveAty through onFragmentResult with
 * REQUEST_CODE and the PICKED_TIME extra, and then the dialog dismisses.
 */
package com.zalnevik.agricultural.trade.user.ui.dialog

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.zalnevik.agricultural.trade.user.R
import com.zalnevik.agricultural.trade.user.bean.cart.DeliveryTimeListBean
import com.zalnevik.agricultural.trade.user.databinding.DialogDeliveryTimePickBinding
import com.zalnevik.agricultural.trade.user.ui.aty.cart.SalesOrderSaveAty
import java.util.ArrayList
import kotlin.LazyThreadSafetyMode
import top.defaults.view.PickerView

class DeliveryTimePickDialogFragment : DialogFragment() {
    /**
     * The binding is inflated once on first access. NONE skips locking, since it is only touched
     * from lifecycle and UI callbacks.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { DialogDeliveryTimePickBinding.inflate(layoutInflater) }
    /**
     * Stays empty if no item is ever reported, and a null item resets it to empty. In either case
     * confirm delivers an empty string.
     */
    private var pickedTime = ""

    /**
     * One object serves as both the picker's selection listener and the click listener bound into
     * the layout.
     */
    private val eventListener = object : PickerView.OnItemSelectedListener<DeliveryTimeListBean>, View.OnClickListener {
        override fun onItemSelected(item: DeliveryTimeListBean?) {
            pickedTime = item?.text ?: ""
        }
        override fun onClick(v: View?) {
            // Matches the clicked view by identity against the binding's views. Any other view is
            // ignored.
            when(v) {
                binding.tvCancel -> dismiss()
                binding.tvConfirm -> {
                    (activity as? SalesOrderSaveAty)?.onFragmentResult(REQUEST_CODE, Intent().putExtra(PICKED_TIME, pickedTime))
                    dismiss()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogBottomAnim)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding.lifecycleOwner = this
        binding.listener = eventListener

        // If the arguments are missing or the value is not a List, the picker gets no items.
        arguments?.let { it.getSerializable(LIST_DATA) as? List<DeliveryTimeListBean> }?.let {
            binding.pvTime.setItems(it, eventListener)
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The window attributes are applied here because the dialog and its window exist by this
        // point.
        setStyle()
    }

    /**
     * Makes the window full-width, content-high and pinned to the bottom, with the bottom
     * animation.
     */
    private fun setStyle() {
        setStyle(STYLE_NORMAL, R.style.DialogTransparentTheme)
        val params = dialog?.window?.attributes
        params?.width = WindowManager.LayoutParams.MATCH_PARENT
        params?.height = WindowManager.LayoutParams.WRAP_CONTENT
        params?.gravity = Gravity.BOTTOM
        dialog?.window?.setWindowAnimations(R.style.DialogBottomAnim)
        dialog?.window?.attributes = params
    }

    companion object {
        private const val LIST_DATA = "listData"
        const val REQUEST_CODE = 617
        const val PICKED_TIME = "pickedTime"

        /**
         * Private, so show() is the only way to build the fragment with its list argument.
         */
        private fun newInstance(listData: ArrayList<DeliveryTimeListBean>) =
            DeliveryTimePickDialogFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(LIST_DATA, listData)
                }
            }

        fun show(
            manager: FragmentManager,
            listData: ArrayList<DeliveryTimeListBean>,
            tag: String? = null
        ) {
            newInstance(listData).show(manager, tag)
        }
    }
}
