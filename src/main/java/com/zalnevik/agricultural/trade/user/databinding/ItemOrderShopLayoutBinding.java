/*
 * Binds an item layout with a LinearLayout root and four required children: two ImageViews and two
 * TextViews. inflate builds the tree and passes it to bind. bind finds each child in turn and
 * either returns the populated binding or throws NullPointerException naming the first missing ID.
 */
package com.zalnevik.agricultural.trade.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.zalnevik.agricultural.trade.user.R;

public final class ItemOrderShopLayoutBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView callVendorIv;
    public final ImageView cartSelectIv;
    public final TextView cartShopNameTv;
    public final TextView vendorStatusTv;

    /**
     * Private, so every instance comes from bind with all four views already confirmed non-null.
     */
    private ItemOrderShopLayoutBinding(LinearLayout rootView, ImageView callVendorIv, ImageView cartSelectIv, TextView cartShopNameTv, TextView vendorStatusTv) {
        this.rootView = rootView;
        this.callVendorIv = callVendorIv;
        this.cartSelectIv = cartSelectIv;
        this.cartShopNameTv = cartShopNameTv;
        this.vendorStatusTv = vendorStatusTv;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ItemOrderShopLayoutBinding inflate(LayoutInflater inflater) {
        // Inflates without a parent, so there are no parent-derived layout params and no
        // attachment.
        return inflate(inflater, null, false);
    }

    public static ItemOrderShopLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // false ensures the returned view is the item root. The parent only shapes the layout
        // params, and addView below attaches it when requested.
        View root = inflater.inflate(R.layout.item_order_shop_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemOrderShopLayoutBinding bind(View rootView) {
        // id is updated before each lookup so the exception names the first view not found. For
        // example, if cart_select_iv is missing, the message names cart_select_iv and the two
        // TextView lookups never run.
        int id = R.id.call_vendor_iv;
        ImageView callVendorIv = rootView.findViewById(R.id.call_vendor_iv);
        if (callVendorIv != null) {
            id = R.id.cart_select_iv;
            ImageView cartSelectIv = rootView.findViewById(R.id.cart_select_iv);
            if (cartSelectIv != null) {
                id = R.id.cart_shop_name_tv;
                TextView cartShopNameTv = rootView.findViewById(R.id.cart_shop_name_tv);
                if (cartShopNameTv != null) {
                    id = R.id.vendor_status_tv;
                    TextView vendorStatusTv = rootView.findViewById(R.id.vendor_status_tv);
                    if (vendorStatusTv != null) {
                        // Throws ClassCastException if the root is not a LinearLayout.
                        return new ItemOrderShopLayoutBinding((LinearLayout) rootView, callVendorIv, cartSelectIv, cartShopNameTv, vendorStatusTv);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
