/*
 * Holds direct references to the views of the item_index_market_layout resource: a
 * ConstraintLayout root, a plain View, two ImageViews and four TextViews. Callers obtain an
 * instance from inflate, which inflates the layout and passes the root on, or from bind with a
 * view tree they already have. bind searches for the seven ids in a fixed order; the first one not
 * found aborts the search and becomes the subject of the thrown exception, so no instance is ever
 * built with a missing field.
 */
package com.zalnevik.agricultural.trade.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalnevik.agricultural.trade.user.R;

public final class ItemIndexMarketLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View because only visibility or size is changed on it, not any widget
   * content.
   */
  @NonNull
  public final View itemLineView;

  @NonNull
  public final ImageView marketLogoIv;

  @NonNull
  public final TextView marketNameTv;

  @NonNull
  public final TextView saleNumTv;

  @NonNull
  public final TextView shopStatusTv;

  @NonNull
  public final ImageView starLevelIv;

  @NonNull
  public final TextView startNumTv;

  private ItemIndexMarketLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View itemLineView, @NonNull ImageView marketLogoIv,
      @NonNull TextView marketNameTv, @NonNull TextView saleNumTv,
      @NonNull TextView shopStatusTv, @NonNull ImageView starLevelIv,
      @NonNull TextView startNumTv) {
    this.rootView = rootView;
    this.itemLineView = itemLineView;
    this.marketLogoIv = marketLogoIv;
    this.marketNameTv = marketNameTv;
    this.saleNumTv = saleNumTv;
    this.shopStatusTv = shopStatusTv;
    this.starLevelIv = starLevelIv;
    this.startNumTv = startNumTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIndexMarketLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIndexMarketLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root instead of the parent, which bind needs, while the
    // parent still gives layout params; addView below then needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_index_market_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndexMarketLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The search order runs from item_line_view to start_num_tv; with several ids missing, only
    // the earliest in this order is reported.
    missingId: {
      id = R.id.item_line_view;
      View itemLineView = rootView.findViewById(id);
      if (itemLineView == null) {
        break missingId;
      }

      id = R.id.market_logo_iv;
      ImageView marketLogoIv = rootView.findViewById(id);
      if (marketLogoIv == null) {
        break missingId;
      }

      id = R.id.market_name_tv;
      TextView marketNameTv = rootView.findViewById(id);
      if (marketNameTv == null) {
        break missingId;
      }

      id = R.id.sale_num_tv;
      TextView saleNumTv = rootView.findViewById(id);
      if (saleNumTv == null) {
        break missingId;
      }

      id = R.id.shop_status_tv;
      TextView shopStatusTv = rootView.findViewById(id);
      if (shopStatusTv == null) {
        break missingId;
      }

      id = R.id.star_level_iv;
      ImageView starLevelIv = rootView.findViewById(id);
      if (starLevelIv == null) {
        break missingId;
      }

      id = R.id.start_num_tv;
      TextView startNumTv = rootView.findViewById(id);
      if (startNumTv == null) {
        break missingId;
      }

      // A successful return means all seven lookups found a view, and the cast requires the root
      // to be a ConstraintLayout.
      return new ItemIndexMarketLayoutBinding((ConstraintLayout) rootView, itemLineView,
          marketLogoIv, marketNameTv, saleNumTv, shopStatusTv, starLevelIv, startNumTv);
    }
    // For example, if sale_num_tv and star_level_iv are both absent, the search stops at
    // sale_num_tv and the message names only it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
