package com.zalnevik.agricultural.trade.user.ui.layout

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

/**
 * Grid that measures all its rows (wrap_content), so a grid inside a scrolling parent shows in full.
 */
class FullyGridLayoutManager(context: Context?, spanCount: Int = 3) :
    GridLayoutManager(context, spanCount)
