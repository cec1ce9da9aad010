package com.zalnevik.agricultural.trade.user.ui.base

import android.os.Bundle
import android.view.View

/**
 * A BaseFgt for pager pages: requestData() waits until the page is first shown (resumed) after its
 * view was made, and onFragmentVisibleChange reports each show and hide.
 */
abstract class BaseLazyFragment : BaseFgt() {
    private var dataRequested = false

    /**
     * Does what BaseFragment does here, except requestData(), which onResume runs.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        dataRequested = false
        initialized()
    }

    override fun onResume() {
        super.onResume()
        if (!dataRequested) {
            dataRequested = true
            requestData()
        }
        onFragmentVisibleChange(true)
    }

    override fun onPause() {
        super.onPause()
        onFragmentVisibleChange(false)
    }

    abstract fun onFragmentVisibleChange(isVisible: Boolean)
}
