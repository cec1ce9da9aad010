/*
 * Wraps one inflated item layout and gives typed access to its four child views, so callers avoid
 * repeated lookups. Either inflate overload builds the view tree and hands it to bind. bind finds
 * each child, checks it exists and builds the instance. bind can also be called directly on a view
 * tree that was inflated elsewhere.
 */
package com.zalnevik.agricultural.trade.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalnevik.agricultural.trade.user.R;

public final class ItemMarketEvaluateLayoutBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView evaluateContextTv;
    public final ImageView starNumIv;
    public final ImageView userHeaderIv;
    public final TextView userNameTv;

    /**
     * Private, so every instance comes from bind, which has already confirmed that each argument
     * is non-null.
     */
    private ItemMarketEvaluateLayoutBinding(ConstraintLayout rootView, TextView evaluateContextTv, ImageView starNumIv, ImageView userHeaderIv, TextView userNameTv) {
        this.rootView = rootView;
        this.evaluateContextTv = evaluateContextTv;
        this.starNumIv = starNumIv;
        this.userHeaderIv = userHeaderIv;
        this.userNameTv = userNameTv;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ItemMarketEvaluateLayoutBinding inflate(LayoutInflater inflater) {
        // With a null parent the root gets no layout params derived from a parent, and it is left
        // unattached for the caller to place.
        return inflate(inflater, null, false);
    }

    public static ItemMarketEvaluateLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params that match it.
        // Attaching is done separately below, so this method always returns the item root and
        // never the parent.
        View root = inflater.inflate(R.layout.item_market_evaluate_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemMarketEvaluateLayoutBinding bind(View rootView) {
        // id always holds the ID about to be looked up, so the exception below names the first
        // missing view. For example, if star_num_iv is absent, id was set to it just before that
        // lookup and the chain stops there.
        int id = R.id.evaluate_context_tv;
        TextView evaluateContextTv = rootView.findViewById(R.id.evaluate_context_tv);
        if (evaluateContextTv != null) {
            id = R.id.star_num_iv;
            ImageView starNumIv = rootView.findViewById(R.id.star_num_iv);
            if (starNumIv != null) {
                id = R.id.user_header_iv;
                ImageView userHeaderIv = rootView.findViewById(R.id.user_header_iv);
                if (userHeaderIv != null) {
                    id = R.id.user_name_tv;
                    TextView userNameTv = rootView.findViewById(R.id.user_name_tv);
                    if (userNameTv != null) {
                        // The cast throws ClassCastException if the layout's root is not a
                        // ConstraintLayout.
                        return new ItemMarketEvaluateLayoutBinding((ConstraintLayout) rootView, evaluateContextTv, starNumIv, userHeaderIv, userNameTv);
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its package:type/entry name, which makes the
        // failure readable.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
