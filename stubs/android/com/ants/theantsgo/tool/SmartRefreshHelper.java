// Stand-in for the maker's base library (com.ants.theantsgo): binds a SmartRefreshLayout, its RecyclerView and adapter for paged lists.
package com.ants.theantsgo.tool;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ants.theantsgo.callback.SmartLayoutListener;
import com.ants.theantsgo.recycler.RecyclerViewUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SmartRefreshHelper<T> {
    private SmartRefreshLayout layout;
    private boolean autoRefresh = true;
    private boolean enableLoadMore = true;
    private boolean divider = false;

    public void setViews(SmartRefreshLayout layout, RecyclerView rv,
                         BaseQuickAdapter<T, ? extends BaseViewHolder> adapter, SmartLayoutListener listener) {
        this.layout = layout;
        if (rv.getLayoutManager() == null) rv.setLayoutManager(new LinearLayoutManager(rv.getContext()));
        if (divider) RecyclerViewUtils.addDivider(rv);
        rv.setAdapter(adapter);
        layout.setOnRefreshListener(l -> {
            l.setNoMoreData(false);
            listener.onRefresh(l);
        });
        layout.setOnLoadMoreListener(listener::onLoading);
        layout.setEnableLoadMore(enableLoadMore);
        if (autoRefresh) refreshData();
    }

    /** Refreshes as a pull-down would: onRefresh runs, page 1 reloads. */
    public void refreshData() {
        if (layout == null) return;
        layout.setNoMoreData(false);
        layout.autoRefresh();
    }

    public void stopRefreshAndLoadingMore() {
        if (layout == null) return;
        layout.finishRefresh();
        layout.finishLoadMore();
    }

    /** The last page has come: load more stops offering. */
    public void noMoreDateOver() {
        if (layout != null) layout.finishLoadMoreWithNoMoreData();
    }

    public void setLoadMore(boolean enable) {
        setEnableLoadMore(enable);
    }

    public void setEnableLoadMore(boolean enable) {
        enableLoadMore = enable;
        if (layout != null) layout.setEnableLoadMore(enable);
    }

    public boolean getEnableLoadMore() {
        return enableLoadMore;
    }

    public boolean isEnableLoadMore() {
        return enableLoadMore;
    }

    public void setAutoRefresh(boolean auto) {
        autoRefresh = auto;
    }

    public boolean getAutoRefresh() {
        return autoRefresh;
    }

    public boolean isAutoRefresh() {
        return autoRefresh;
    }

    public void setSetDivider(boolean divider) {
        this.divider = divider;
    }

    public boolean getSetDivider() {
        return divider;
    }
}
