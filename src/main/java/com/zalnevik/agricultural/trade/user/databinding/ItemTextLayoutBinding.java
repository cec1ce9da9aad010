/*
 * Binds an item layout whose FrameLayout root holds one required TextView. The root is exposed
 * both through getRoot and as the public itemTextLayout field. inflate creates the tree and hands
 * it to bind.
 */
package com.zalnevik.agricultural.trade.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.zalnevik.agricultural.trade.user.R;

public final class ItemTextLayoutBinding implements ViewBinding {
    /**
     * Refers to the same object as rootView, because bind passes the one cast root for both.
     */
    public final FrameLayout itemTextLayout;
    private final FrameLayout rootView;
    public final TextView textNameTv;

    private ItemTextLayoutBinding(FrameLayout rootView, FrameLayout itemTextLayout, TextView textNameTv) {
        this.rootView = rootView;
        this.itemTextLayout = itemTextLayout;
        this.textNameTv = textNameTv;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static ItemTextLayoutBinding inflate(LayoutInflater inflater) {
        // With no parent, the root is inflated without parent-derived layout params and left
        // detached.
        return inflate(inflater, null, false);
    }

    public static ItemTextLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false returns the item root. The parent, if present, only shapes the layout
        // params, and attaching is done below on request.
        View root = inflater.inflate(R.layout.item_text_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemTextLayoutBinding bind(View rootView) {
        // The cast runs before the child lookup, so a non-FrameLayout root fails with
        // ClassCastException before any missing-view check.
        FrameLayout itemTextLayout = (FrameLayout) rootView;
        TextView textNameTv = rootView.findViewById(R.id.text_name_tv);
        if (textNameTv == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.text_name_tv)));
        }
        // The same FrameLayout fills both the private root and the public itemTextLayout field.
        return new ItemTextLayoutBinding(itemTextLayout, itemTextLayout, textNameTv);
    }
}
