// Stand-in for SmartRefreshLayout 1.1: only the members this app calls, on androidx SwipeRefreshLayout.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {
    void onLoadMore(RefreshLayout refreshLayout);
}
