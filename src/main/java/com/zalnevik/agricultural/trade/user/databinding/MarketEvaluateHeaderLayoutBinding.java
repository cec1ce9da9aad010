/*
 * Binds a header layout with a LinearLayout root and two required children: an ImageView and a
 * TextView. The inflate overloads build the tree and delegate to bind. bind looks up both children
 * and returns the binding only if each is found, otherwise it throws NullPointerException naming
 * the first missing ID.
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

public final class MarketEvaluateHeaderLayoutBinding implements ViewBinding {
    public final ImageView headerStarNumIv;
    private final LinearLayout rootView;
    public final TextView starNumTv;

    /**
     * Private, so instances come only from bind after both lookups have succeeded.
     */
    private MarketEvaluateHeaderLayoutBinding(LinearLayout rootView, ImageView headerStarNumIv, TextView starNumTv) {
        this.rootView = rootView;
        this.headerStarNumIv = headerStarNumIv;
        this.starNumTv = starNumTv;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static MarketEvaluateHeaderLayoutBinding inflate(LayoutInflater inflater) {
        // Uses no parent, so the root gets no parent-derived layout params and is not attached.
        return inflate(inflater, null, false);
    }

    public static MarketEvaluateHeaderLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view as the header root. The parent only supplies layout
        // params, and addView attaches it if requested.
        View root = inflater.inflate(R.layout.market_evaluate_header_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MarketEvaluateHeaderLayoutBinding bind(View rootView) {
        // id is set before each lookup, so a null result is reported by the right name. For
        // example, if header_star_num_iv is missing, the message names it and star_num_tv is never
        // searched.
        int id = R.id.header_star_num_iv;
        ImageView headerStarNumIv = rootView.findViewById(R.id.header_star_num_iv);
        if (headerStarNumIv != null) {
            id = R.id.star_num_tv;
            TextView starNumTv = rootView.findViewById(R.id.star_num_tv);
            if (starNumTv != null) {
                // The cast throws ClassCastException if the root is not a LinearLayout.
                return new MarketEvaluateHeaderLayoutBinding((LinearLayout) rootView, headerStarNumIv, starNumTv);
            }
        }
        // Reached only after a failed lookup. id is rendered as its package:type/entry resource
        // name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
