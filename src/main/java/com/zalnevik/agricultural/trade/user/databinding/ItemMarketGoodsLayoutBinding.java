/*
 * Binds an item layout with a LinearLayout root and eleven required child views: seven TextViews,
 * three ImageViews and one Space. The inflate overloads create the tree and delegate to bind. bind
 * looks up every child in a fixed order and builds the instance only when all eleven are present,
 * otherwise it throws.
 */
package com.zalnevik.agricultural.trade.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.zalnevik.agricultural.trade.user.R;

public final class ItemMarketGoodsLayoutBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView goodsClassifyTv;
    public final TextView goodsInfoTv;
    public final TextView goodsNameTv;
    public final ImageView goodsNumAddIv;
    public final ImageView goodsNumMinusIv;
    public final TextView goodsNumTv;
    public final ImageView goodsPicIv;
    public final TextView goodsPriceTv;
    public final TextView goodsSaleNumTv;
    /**
     * A Space draws nothing, but bind still requires it, so the layout must keep a view with the
     * pic_iv_sp ID or binding fails.
     */
    public final Space picIvSp;
    public final TextView selectSizeTv;

    /**
     * Private, so instances come only from bind after all eleven lookups have succeeded.
     */
    private ItemMarketGoodsLayoutBinding(LinearLayout rootView, TextView goodsClassifyTv, TextView goodsInfoTv, TextView goodsNameTv, ImageView goodsNumAddIv, ImageView goodsNumMinusIv, TextView goodsNumTv, ImageView goodsPicIv, TextView goodsPriceTv, TextView goodsSaleNumTv, Space picIvSp, TextView selectSizeTv) {
        this.rootView = rootView;
        this.goodsClassifyTv = goodsClassifyTv;
        this.goodsInfoTv = goodsInfoTv;
        this.goodsNameTv = goodsNameTv;
        this.goodsNumAddIv = goodsNumAddIv;
        this.goodsNumMinusIv = goodsNumMinusIv;
        this.goodsNumTv = goodsNumTv;
        this.goodsPicIv = goodsPicIv;
        this.goodsPriceTv = goodsPriceTv;
        this.goodsSaleNumTv = goodsSaleNumTv;
        this.picIvSp = picIvSp;
        this.selectSizeTv = selectSizeTv;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ItemMarketGoodsLayoutBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no parent-derived layout params and stays
        // detached.
        return inflate(inflater, null, false);
    }

    public static ItemMarketGoodsLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so the inflater returns the item root itself. The parent
        // only supplies layout params, and attaching happens in the next step when requested.
        View root = inflater.inflate(R.layout.item_market_goods_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemMarketGoodsLayoutBinding bind(View rootView) {
        // Before each lookup, id is set to the ID being searched, so a null result leaves it
        // naming the culprit. If goods_price_tv and select_size_tv were both missing, only
        // goods_price_tv would be reported, because the chain stops at the first null.
        int id = R.id.goods_classify_tv;
        TextView goodsClassifyTv = rootView.findViewById(R.id.goods_classify_tv);
        if (goodsClassifyTv != null) {
            id = R.id.goods_info_tv;
            TextView goodsInfoTv = rootView.findViewById(R.id.goods_info_tv);
            if (goodsInfoTv != null) {
                id = R.id.goods_name_tv;
                TextView goodsNameTv = rootView.findViewById(R.id.goods_name_tv);
                if (goodsNameTv != null) {
                    id = R.id.goods_num_add_iv;
                    ImageView goodsNumAddIv = rootView.findViewById(R.id.goods_num_add_iv);
                    if (goodsNumAddIv != null) {
                        id = R.id.goods_num_minus_iv;
                        ImageView goodsNumMinusIv = rootView.findViewById(R.id.goods_num_minus_iv);
                        if (goodsNumMinusIv != null) {
                            id = R.id.goods_num_tv;
                            TextView goodsNumTv = rootView.findViewById(R.id.goods_num_tv);
                            if (goodsNumTv != null) {
                                id = R.id.goods_pic_iv;
                                ImageView goodsPicIv = rootView.findViewById(R.id.goods_pic_iv);
                                if (goodsPicIv != null) {
                                    id = R.id.goods_price_tv;
                                    TextView goodsPriceTv = rootView.findViewById(R.id.goods_price_tv);
                                    if (goodsPriceTv != null) {
                                        id = R.id.goods_sale_num_tv;
                                        TextView goodsSaleNumTv = rootView.findViewById(R.id.goods_sale_num_tv);
                                        if (goodsSaleNumTv != null) {
                                            id = R.id.pic_iv_sp;
                                            // The Space is looked up like the other views and
                                            // counts as missing just the same.
                                            Space picIvSp = rootView.findViewById(R.id.pic_iv_sp);
                                            if (picIvSp != null) {
                                                id = R.id.select_size_tv;
                                                TextView selectSizeTv = rootView.findViewById(R.id.select_size_tv);
                                                if (selectSizeTv != null) {
                                                    // The LinearLayout cast throws ClassCastException if
                                                    // the layout's root is of another type.
                                                    return new ItemMarketGoodsLayoutBinding((LinearLayout) rootView, goodsClassifyTv, goodsInfoTv, goodsNameTv, goodsNumAddIv, goodsNumMinusIv, goodsNumTv, goodsPicIv, goodsPriceTv, goodsSaleNumTv, picIvSp, selectSizeTv);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This line is reached only through a failed lookup, and id then names that view in
        // package:type/entry form.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
