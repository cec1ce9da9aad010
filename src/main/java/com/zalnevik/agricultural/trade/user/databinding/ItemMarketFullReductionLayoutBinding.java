/*
 * Wraps an item layout whose FrameLayout root exposes no child views, so the binding holds only
 * that root. inflate builds the tree and passes it to bind, which just checks and casts it.
 */
package com.zalnevik.agricultural.trade.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.zalnevik.agricultural.trade.user.R;

public final class ItemMarketFullReductionLayoutBinding implements ViewBinding {
    private final FrameLayout rootView;

    private ItemMarketFullReductionLayoutBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static ItemMarketFullReductionLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemMarketFullReductionLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent with false gives the root matching layout params without attaching
        // it. The optional addView then attaches it while the item root is still returned.
        View root = inflater.inflate(R.layout.item_market_full_reduction_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemMarketFullReductionLayoutBinding bind(View rootView) {
        // No child lookup here would fail on a null root, so the check is explicit and throws
        // NullPointerException carrying the message "rootView".
        if (rootView != null) {
            // Throws ClassCastException if the inflated root is not a FrameLayout.
            return new ItemMarketFullReductionLayoutBinding((FrameLayout) rootView);
        }
        throw new NullPointerException("rootView");
    }
}
