/*
 * Binds the two TextViews of the activity_search_result layout, under a LinearLayout root, to
 * public final fields. Both inflate overloads build the view tree and end in bind, which looks up
 * each ID and throws before any binding object exists if one is missing.
 */
package com.zalnevik.agricultural.trade.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalnevik.agricultural.trade.user.R;

public final class ActivitySearchResultBinding implements ViewBinding
{
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView saleLevelTv;
    @NonNull
    public final TextView starLevelTv;

    private ActivitySearchResultBinding(@NonNull final LinearLayout rootView, @NonNull final TextView saleLevelTv, @NonNull final TextView starLevelTv) {
        this.rootView = rootView;
        this.saleLevelTv = saleLevelTv;
        this.starLevelTv = starLevelTv;
    }

    @NonNull
    public LinearLayout getRoot()
    {
        return this.rootView;
    }

    @NonNull
    public static ActivitySearchResultBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySearchResultBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        // attachToRoot is false even when a parent is given, because the parent only shapes the
        // root's layout params here. Attaching is done by the addView below, so when
        // attachToParent is true the parent must be non-null.
        final View root = inflater.inflate(R.layout.activity_search_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySearchResultBinding bind(@NonNull final View rootView) {
        final int id = R.id.sale_level_tv;
        final TextView saleLevelTv = rootView.findViewById(id);
        if (saleLevelTv == null) {
            // getResourceName gives the full name, e.g.
            // "com.zalnevik.agricultural.trade.user:id/sale_level_tv", so the message says which ID is
            // absent from the layout.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        final int id2 = R.id.star_level_tv;
        final TextView starLevelTv = rootView.findViewById(id2);
        if (starLevelTv == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id2)));
        }
        return new ActivitySearchResultBinding((LinearLayout) rootView, saleLevelTv, starLevelTv);
    }
}
