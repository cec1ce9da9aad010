/*
 * Binds an item layout with a LinearLayout root and one required TextView. inflate builds the tree
 * and passes it to bind, which checks that the TextView exists before building the instance.
 */
package com.zalnevik.agricultural.trade.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.zalnevik.agricultural.trade.user.R;

public final class ItemOrderDetailsBottomLayoutBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView shopPriceTv;

    private ItemOrderDetailsBottomLayoutBinding(LinearLayout rootView, TextView shopPriceTv) {
        this.rootView = rootView;
        this.shopPriceTv = shopPriceTv;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ItemOrderDetailsBottomLayoutBinding inflate(LayoutInflater inflater) {
        // Uses no parent, so the root is inflated without parent-derived layout params and left
        // detached.
        return inflate(inflater, null, false);
    }

    public static ItemOrderDetailsBottomLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false makes the inflater return the item root. The parent, if any, only supplies
        // layout params, and addView attaches it when asked.
        View root = inflater.inflate(R.layout.item_order_details_bottom_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemOrderDetailsBottomLayoutBinding bind(View rootView) {
        // With a single child, no running id variable is needed; the error message uses
        // shop_price_tv directly.
        TextView shopPriceTv = rootView.findViewById(R.id.shop_price_tv);
        if (shopPriceTv == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.shop_price_tv)));
        }
        // Throws ClassCastException if the root is not a LinearLayout.
        return new ItemOrderDetailsBottomLayoutBinding((LinearLayout) rootView, shopPriceTv);
    }
}
