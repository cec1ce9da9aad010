/*
 * Binds the ImageView and TextView of the app_no_data_layout layout, under a LinearLayout root, to
 * final fields. inflate creates the tree, optionally adds it to a parent, and passes the root to
 * bind, which requires both IDs before building the binding.
 */
package com.zalnevik.agricultural.trade.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalnevik.agricultural.trade.user.R;

public final class AppNoDataLayoutBinding implements ViewBinding
{
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView noDataTipsIv;
    @NonNull
    public final TextView noDataTipsTv;

    private AppNoDataLayoutBinding(@NonNull final LinearLayout rootView, @NonNull final ImageView noDataTipsIv, @NonNull final TextView noDataTipsTv) {
        this.rootView = rootView;
        this.noDataTipsIv = noDataTipsIv;
        this.noDataTipsTv = noDataTipsTv;
    }

    @NonNull
    public LinearLayout getRoot()
    {
        return this.rootView;
    }

    @NonNull
    public static AppNoDataLayoutBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppNoDataLayoutBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        // With attachToParent true the parent must be non-null, because attaching is done by
        // addView on it and not by the inflater.
        final View root = inflater.inflate(R.layout.app_no_data_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppNoDataLayoutBinding bind(@NonNull final View rootView) {
        final int id = R.id.no_data_tips_iv;
        final ImageView noDataTipsIv = rootView.findViewById(id);
        if (noDataTipsIv == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        final int id2 = R.id.no_data_tips_tv;
        final TextView noDataTipsTv = rootView.findViewById(id2);
        if (noDataTipsTv == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id2)));
        }
        return new AppNoDataLayoutBinding((LinearLayout) rootView, noDataTipsIv, noDataTipsTv);
    }
}
