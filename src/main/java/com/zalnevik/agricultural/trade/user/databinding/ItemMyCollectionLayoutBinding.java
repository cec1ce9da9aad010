/*
 * Binds an item layout with a ConstraintLayout root and four required children: three TextViews
 * and one ImageView. The inflate overloads build the tree and delegate to bind. bind looks up each
 * child and returns an instance only when all four are found, otherwise it throws
 * NullPointerException naming the first missing ID.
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

public final class ItemMyCollectionLayoutBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView collectShopSaleNumTv;
    public final ImageView collectionShopIv;
    public final TextView collectionShopNameTv;
    public final TextView collectionShopStarTv;

    /**
     * Private, so every instance comes from bind with every view already checked as non-null.
     */
    private ItemMyCollectionLayoutBinding(ConstraintLayout rootView, TextView collectShopSaleNumTv, ImageView collectionShopIv, TextView collectionShopNameTv, TextView collectionShopStarTv) {
        this.rootView = rootView;
        this.collectShopSaleNumTv = collectShopSaleNumTv;
        this.collectionShopIv = collectionShopIv;
        this.collectionShopNameTv = collectionShopNameTv;
        this.collectionShopStarTv = collectionShopStarTv;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ItemMyCollectionLayoutBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the root has no parent-derived layout params and is not
        // attached.
        return inflate(inflater, null, false);
    }

    public static ItemMyCollectionLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view as the item root. The parent, when given, shapes only the
        // layout params, and the explicit addView below does the attaching.
        View root = inflater.inflate(R.layout.item_my_collection_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemMyCollectionLayoutBinding bind(View rootView) {
        // id tracks the ID currently being searched. For example, if collection_shop_name_tv is
        // absent, id was set to it just before that lookup, and the exception names it while the
        // remaining lookup is skipped.
        int id = R.id.collect_shop_sale_num_tv;
        TextView collectShopSaleNumTv = rootView.findViewById(R.id.collect_shop_sale_num_tv);
        if (collectShopSaleNumTv != null) {
            id = R.id.collection_shop_iv;
            ImageView collectionShopIv = rootView.findViewById(R.id.collection_shop_iv);
            if (collectionShopIv != null) {
                id = R.id.collection_shop_name_tv;
                TextView collectionShopNameTv = rootView.findViewById(R.id.collection_shop_name_tv);
                if (collectionShopNameTv != null) {
                    id = R.id.collection_shop_star_tv;
                    TextView collectionShopStarTv = rootView.findViewById(R.id.collection_shop_star_tv);
                    if (collectionShopStarTv != null) {
                        // The cast fails with ClassCastException if the root is not a
                        // ConstraintLayout.
                        return new ItemMyCollectionLayoutBinding((ConstraintLayout) rootView, collectShopSaleNumTv, collectionShopIv, collectionShopNameTv, collectionShopStarTv);
                    }
                }
            }
        }
        // Reached only after a null lookup. getResourceName renders id as its package:type/entry
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
