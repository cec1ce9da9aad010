// Stand-in for the maker's base library (com.ants.theantsgo): sets a RecyclerView's layout manager, divider and adapter.
package com.ants.theantsgo.recycler;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewUtils {
    public static void setLinearLayoutManager(RecyclerView rv, RecyclerView.Adapter<?> adapter, boolean divider) {
        setRecyclerView(new LinearLayoutManager(rv.getContext()), rv, adapter, divider);
    }

    public static void setGridLayoutManager(RecyclerView rv, RecyclerView.Adapter<?> adapter, int spanCount, boolean divider) {
        setRecyclerView(new GridLayoutManager(rv.getContext(), spanCount), rv, adapter, divider);
    }

    public static void setRecyclerView(RecyclerView.LayoutManager lm, RecyclerView rv, RecyclerView.Adapter<?> adapter, boolean divider) {
        rv.setLayoutManager(lm);
        if (divider) addDivider(rv);
        rv.setAdapter(adapter);
    }

    /** A thin horizontal line between items, added once. */
    public static void addDivider(RecyclerView rv) {
        for (int i = 0; i < rv.getItemDecorationCount(); i++) {
            if (rv.getItemDecorationAt(i) instanceof DividerItemDecoration) return;
        }
        rv.addItemDecoration(new DividerItemDecoration(rv.getContext(), DividerItemDecoration.VERTICAL));
    }
}
