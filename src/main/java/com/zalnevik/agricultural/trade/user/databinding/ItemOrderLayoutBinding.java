/*
 * Binds an item layout with a ConstraintLayout root and seven required TextViews. The inflate
 * overloads create the tree and hand it to bind. bind looks up each TextView in a fixed order,
 * builds the instance only when all seven are present, and otherwise throws NullPointerException
 * naming the first missing one.
 */
package com.zalnevik.agricultural.trade.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalnevik.agricultural.trade.user.R;

public final class ItemOrderLayoutBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView createTimeTv;
    public final TextView orderBottomEndTv;
    public final TextView orderBottomLeftTv;
    public final TextView orderGoodsTv;
    public final TextView orderNumTv;
    public final TextView orderPriceTv;
    public final TextView orderStatusTv;

    /**
     * Private, so instances exist only after bind has found all seven views.
     */
    private ItemOrderLayoutBinding(ConstraintLayout rootView, TextView createTimeTv, TextView orderBottomEndTv, TextView orderBottomLeftTv, TextView orderGoodsTv, TextView orderNumTv, TextView orderPriceTv, TextView orderStatusTv) {
        this.rootView = rootView;
        this.createTimeTv = createTimeTv;
        this.orderBottomEndTv = orderBottomEndTv;
        this.orderBottomLeftTv = orderBottomLeftTv;
        this.orderGoodsTv = orderGoodsTv;
        this.orderNumTv = orderNumTv;
        this.orderPriceTv = orderPriceTv;
        this.orderStatusTv = orderStatusTv;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ItemOrderLayoutBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root gets no parent-derived layout params and stays detached.
        return inflate(inflater, null, false);
    }

    public static ItemOrderLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // false makes inflate return the item root rather than the parent. The parent only
        // supplies matching layout params, and attaching happens in the explicit step below.
        View root = inflater.inflate(R.layout.item_order_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemOrderLayoutBinding bind(View rootView) {
        // Before each lookup, id is set to that lookup's ID, so a failure reports the exact view
        // that was missing. For example, if order_num_tv is absent, id holds order_num_tv when the
        // chain falls through, and order_price_tv and order_status_tv are never searched.
        int id = R.id.create_time_tv;
        TextView createTimeTv = rootView.findViewById(R.id.create_time_tv);
        if (createTimeTv != null) {
            id = R.id.order_bottom_end_tv;
            TextView orderBottomEndTv = rootView.findViewById(R.id.order_bottom_end_tv);
            if (orderBottomEndTv != null) {
                id = R.id.order_bottom_left_tv;
                TextView orderBottomLeftTv = rootView.findViewById(R.id.order_bottom_left_tv);
                if (orderBottomLeftTv != null) {
                    id = R.id.order_goods_tv;
                    TextView orderGoodsTv = rootView.findViewById(R.id.order_goods_tv);
                    if (orderGoodsTv != null) {
                        id = R.id.order_num_tv;
                        TextView orderNumTv = rootView.findViewById(R.id.order_num_tv);
                        if (orderNumTv != null) {
                            id = R.id.order_price_tv;
                            TextView orderPriceTv = rootView.findViewById(R.id.order_price_tv);
                            if (orderPriceTv != null) {
                                id = R.id.order_status_tv;
                                TextView orderStatusTv = rootView.findViewById(R.id.order_status_tv);
                                if (orderStatusTv != null) {
                                    // The cast throws ClassCastException if the root is not a
                                    // ConstraintLayout.
                                    return new ItemOrderLayoutBinding((ConstraintLayout) rootView, createTimeTv, orderBottomEndTv, orderBottomLeftTv, orderGoodsTv, orderNumTv, orderPriceTv, orderStatusTv);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only a failed lookup reaches here, and getResourceName gives id in package:type/entry
        // form.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
