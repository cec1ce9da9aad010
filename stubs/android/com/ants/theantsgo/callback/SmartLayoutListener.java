// Stand-in for the maker's base library (com.ants.theantsgo): what SmartRefreshHelper reports.
package com.ants.theantsgo.callback;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface SmartLayoutListener {
    void onRefresh(RefreshLayout refreshLayout);

    void onLoading(RefreshLayout refreshLayout);

    default void onOffset(int offset) {
    }
}
