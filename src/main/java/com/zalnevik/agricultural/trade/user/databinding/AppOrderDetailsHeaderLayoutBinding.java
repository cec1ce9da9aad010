/*
 * Gives typed access to five TextViews of the app_order_details_header_layout layout, whose root
 * must be a ConstraintLayout. Either inflate path ends in bind, which checks the five IDs in field
 * order and builds the binding only after all are found. The private constructor just stores what
 * bind passes. The resulting object never changes: getRoot and every field keep returning the
 * views found in that one bind call.
 */
package com.zalnevik.agricultural.trade.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalnevik.agricultural.trade.user.R;

public final class AppOrderDetailsHeaderLayoutBinding implements ViewBinding
{
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView headerBottom1Tv;
    @NonNull
    public final TextView headerBottom2Tv;
    @NonNull
    public final TextView headerBottom3Tv;
    @NonNull
    public final TextView orderCallPhoneTv;
    @NonNull
    public final TextView orderTipTv;

    /**
     * Takes views that bind has already verified as non-null. Since all five are TextViews, the
     * argument order alone decides which field gets which view.
     */
    private AppOrderDetailsHeaderLayoutBinding(@NonNull final ConstraintLayout rootView, @NonNull final TextView headerBottom1Tv, @NonNull final TextView headerBottom2Tv, @NonNull final TextView headerBottom3Tv, @NonNull final TextView orderCallPhoneTv, @NonNull final TextView orderTipTv) {
        this.rootView = rootView;
        this.headerBottom1Tv = headerBottom1Tv;
        this.headerBottom2Tv = headerBottom2Tv;
        this.headerBottom3Tv = headerBottom3Tv;
        this.orderCallPhoneTv = orderCallPhoneTv;
        this.orderTipTv = orderTipTv;
    }

    @NonNull
    public ConstraintLayout getRoot()
    {
        return this.rootView;
    }

    @NonNull
    public static AppOrderDetailsHeaderLayoutBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppOrderDetailsHeaderLayoutBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        // A given parent only informs the root's layout params during inflation. Adding to it
        // happens afterwards, before bind, so with attachToParent true a failing bind leaves the
        // root attached to the parent.
        final View root = inflater.inflate(R.layout.app_order_details_header_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppOrderDetailsHeaderLayoutBinding bind(@NonNull final View rootView) {
        final int id = R.id.header_bottom_1_tv;
        final TextView headerBottom1Tv = rootView.findViewById(id);
        if (headerBottom1Tv == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        final int id2 = R.id.header_bottom_2_tv;
        final TextView headerBottom2Tv = rootView.findViewById(id2);
        if (headerBottom2Tv == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id2)));
        }
        final int id3 = R.id.header_bottom_3_tv;
        final TextView headerBottom3Tv = rootView.findViewById(id3);
        if (headerBottom3Tv == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id3)));
        }
        final int id4 = R.id.order_call_phone_tv;
        final TextView orderCallPhoneTv = rootView.findViewById(id4);
        if (orderCallPhoneTv == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id4)));
        }
        final int id5 = R.id.order_tip_tv;
        final TextView orderTipTv = rootView.findViewById(id5);
        if (orderTipTv == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id5)));
        }
        return new AppOrderDetailsHeaderLayoutBinding((ConstraintLayout) rootView, headerBottom1Tv, headerBottom2Tv, headerBottom3Tv, orderCallPhoneTv, orderTipTv);
    }
}
