/*
 * Binds the seven required views of the app_drawback_layout layout under a LinearLayout root: five
 * TextViews, one EditText and one ImageView. inflate turns the layout into a view tree and hands
 * the root to bind. bind looks up all seven IDs, stops at the first one missing, and only then
 * calls the private constructor. The binding never changes afterwards, and callers reach the views
 * through its fields for as long as they keep it.
 */
package com.zalnevik.agricultural.trade.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalnevik.agricultural.trade.user.R;

public final class AppDrawbackLayoutBinding implements ViewBinding
{
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView applyPriceTv;
    /**
     * causeEt and causeIv have distinct types, EditText and ImageView, so the generic lookups in
     * bind also check the view class. A view with one of these IDs but of another class throws
     * ClassCastException.
     */
    @NonNull
    public final EditText causeEt;
    @NonNull
    public final ImageView causeIv;
    @NonNull
    public final TextView couponPriceTv;
    @NonNull
    public final TextView detailsTv;
    @NonNull
    public final TextView drawbackTipsTv;
    @NonNull
    public final TextView leftTv;

    private AppDrawbackLayoutBinding(@NonNull final LinearLayout rootView, @NonNull final TextView applyPriceTv, @NonNull final EditText causeEt, @NonNull final ImageView causeIv, @NonNull final TextView couponPriceTv, @NonNull final TextView detailsTv, @NonNull final TextView drawbackTipsTv, @NonNull final TextView leftTv) {
        this.rootView = rootView;
        this.applyPriceTv = applyPriceTv;
        this.causeEt = causeEt;
        this.causeIv = causeIv;
        this.couponPriceTv = couponPriceTv;
        this.detailsTv = detailsTv;
        this.drawbackTipsTv = drawbackTipsTv;
        this.leftTv = leftTv;
    }

    @NonNull
    public LinearLayout getRoot()
    {
        return this.rootView;
    }

    @NonNull
    public static AppDrawbackLayoutBinding inflate(@NonNull final LayoutInflater inflater) {
        // Uses a null parent and no attaching, so the root comes back detached, without layout
        // params derived from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppDrawbackLayoutBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        // The order matters: inflation never attaches, addView runs next if requested, and bind
        // runs last. So a bind failure leaves a root that is already attached to the parent.
        final View root = inflater.inflate(R.layout.app_drawback_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppDrawbackLayoutBinding bind(@NonNull final View rootView) {
        final int id = R.id.apply_price_tv;
        final TextView applyPriceTv = rootView.findViewById(id);
        if (applyPriceTv == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        final int id2 = R.id.cause_et;
        final EditText causeEt = rootView.findViewById(id2);
        if (causeEt == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id2)));
        }
        final int id3 = R.id.cause_iv;
        final ImageView causeIv = rootView.findViewById(id3);
        if (causeIv == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id3)));
        }
        final int id4 = R.id.coupon_price_tv;
        final TextView couponPriceTv = rootView.findViewById(id4);
        if (couponPriceTv == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id4)));
        }
        final int id5 = R.id.details_tv;
        final TextView detailsTv = rootView.findViewById(id5);
        if (detailsTv == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id5)));
        }
        final int id6 = R.id.drawback_tips_tv;
        final TextView drawbackTipsTv = rootView.findViewById(id6);
        if (drawbackTipsTv == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id6)));
        }
        final int id7 = R.id.left_tv;
        final TextView leftTv = rootView.findViewById(id7);
        if (leftTv == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id7)));
        }
        // The root is cast, not looked up, so rootView must be the LinearLayout itself and not a
        // view inside it.
        return new AppDrawbackLayoutBinding((LinearLayout) rootView, applyPriceTv, causeEt, causeIv, couponPriceTv, detailsTv, drawbackTipsTv, leftTv);
    }
}
