/*
 * Gives typed access to the seventeen required children of the activity_goods_details layout,
 * whose root is a FrameLayout. The children are text views, image views, a Banner, a
 * NestedScrollView, a plain View and a nested FrameLayout. inflate creates the tree and hands the
 * root to bind, which looks up each child by id in a fixed order and throws a NullPointerException
 * naming the first missing id. Only when all seventeen are found does it call the private
 * constructor. The resulting fields are final and non-null, so code using the binding can read any
 * of them without null checks.
 */
package com.zalnevik.agricultural.trade.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.zalnevik.agricultural.trade.user.R;
import com.youth.banner.Banner;

public final class ActivityGoodsDetailsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView carNumTv;

  @NonNull
  public final ImageView detailsIv;

  @NonNull
  public final TextView detailsTipsTv;

  @NonNull
  public final TextView detailsTv;

  @NonNull
  public final TextView detailsTv2;

  /**
   * The view with id goodsBannerView must be this Banner class, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final Banner goodsBannerView;

  @NonNull
  public final NestedScrollView goodsDetailsNsc;

  @NonNull
  public final TextView goodsDetailsTipTv2;

  /**
   * Held as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View goodsDetailsView;

  @NonNull
  public final TextView goodsNameTv;

  @NonNull
  public final ImageView goodsNumAddIv;

  @NonNull
  public final ImageView goodsNumMinusIv;

  @NonNull
  public final TextView goodsNumTv;

  @NonNull
  public final TextView goodsPriceTv;

  @NonNull
  public final TextView goodsSaleNumTv;

  /**
   * Typed FrameLayout like the root, but it is a child found by id, not the view getRoot returns.
   */
  @NonNull
  public final FrameLayout marketBottomLayout;

  @NonNull
  public final ImageView marketCarIv;

  /**
   * Eighteen parameters, many of the same type. The order must match both the field list and the
   * call in bind, since a mix-up among the TextViews or ImageViews would still compile.
   */
  private ActivityGoodsDetailsBinding(@NonNull FrameLayout rootView, @NonNull TextView carNumTv,
      @NonNull ImageView detailsIv, @NonNull TextView detailsTipsTv, @NonNull TextView detailsTv,
      @NonNull TextView detailsTv2, @NonNull Banner goodsBannerView,
      @NonNull NestedScrollView goodsDetailsNsc, @NonNull TextView goodsDetailsTipTv2,
      @NonNull View goodsDetailsView, @NonNull TextView goodsNameTv,
      @NonNull ImageView goodsNumAddIv, @NonNull ImageView goodsNumMinusIv,
      @NonNull TextView goodsNumTv, @NonNull TextView goodsPriceTv,
      @NonNull TextView goodsSaleNumTv, @NonNull FrameLayout marketBottomLayout,
      @NonNull ImageView marketCarIv) {
    this.rootView = rootView;
    this.carNumTv = carNumTv;
    this.detailsIv = detailsIv;
    this.detailsTipsTv = detailsTipsTv;
    this.detailsTv = detailsTv;
    this.detailsTv2 = detailsTv2;
    this.goodsBannerView = goodsBannerView;
    this.goodsDetailsNsc = goodsDetailsNsc;
    this.goodsDetailsTipTv2 = goodsDetailsTipTv2;
    this.goodsDetailsView = goodsDetailsView;
    this.goodsNameTv = goodsNameTv;
    this.goodsNumAddIv = goodsNumAddIv;
    this.goodsNumMinusIv = goodsNumMinusIv;
    this.goodsNumTv = goodsNumTv;
    this.goodsPriceTv = goodsPriceTv;
    this.goodsSaleNumTv = goodsSaleNumTv;
    this.marketBottomLayout = marketBottomLayout;
    this.marketCarIv = marketCarIv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and its layout params are not taken
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater size the root for that parent, while bind
    // can still run before the root joins any hierarchy.
    View root = inflater.inflate(R.layout.activity_goods_details, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; parent must be non-null then, since it is
      // dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // car_num_tv is checked first, so it is the id reported when a layout lacks every child.
      id = R.id.car_num_tv;
      TextView carNumTv = rootView.findViewById(id);
      if (carNumTv == null) {
        break missingId;
      }

      id = R.id.details_iv;
      ImageView detailsIv = rootView.findViewById(id);
      if (detailsIv == null) {
        break missingId;
      }

      id = R.id.details_tips_tv;
      TextView detailsTipsTv = rootView.findViewById(id);
      if (detailsTipsTv == null) {
        break missingId;
      }

      id = R.id.details_tv;
      TextView detailsTv = rootView.findViewById(id);
      if (detailsTv == null) {
        break missingId;
      }

      id = R.id.details_tv2;
      TextView detailsTv2 = rootView.findViewById(id);
      if (detailsTv2 == null) {
        break missingId;
      }

      // If this id's view exists but is not a Banner, the assignment throws ClassCastException
      // instead of taking the missing-id path.
      id = R.id.goodsBannerView;
      Banner goodsBannerView = rootView.findViewById(id);
      if (goodsBannerView == null) {
        break missingId;
      }

      id = R.id.goods_details_nsc;
      NestedScrollView goodsDetailsNsc = rootView.findViewById(id);
      if (goodsDetailsNsc == null) {
        break missingId;
      }

      id = R.id.goods_details_tip_tv2;
      TextView goodsDetailsTipTv2 = rootView.findViewById(id);
      if (goodsDetailsTipTv2 == null) {
        break missingId;
      }

      // Looked up as a plain View, so any view class under this id passes the check.
      id = R.id.goods_details_view;
      View goodsDetailsView = rootView.findViewById(id);
      if (goodsDetailsView == null) {
        break missingId;
      }

      id = R.id.goods_name_tv;
      TextView goodsNameTv = rootView.findViewById(id);
      if (goodsNameTv == null) {
        break missingId;
      }

      id = R.id.goods_num_add_iv;
      ImageView goodsNumAddIv = rootView.findViewById(id);
      if (goodsNumAddIv == null) {
        break missingId;
      }

      id = R.id.goods_num_minus_iv;
      ImageView goodsNumMinusIv = rootView.findViewById(id);
      if (goodsNumMinusIv == null) {
        break missingId;
      }

      id = R.id.goods_num_tv;
      TextView goodsNumTv = rootView.findViewById(id);
      if (goodsNumTv == null) {
        break missingId;
      }

      id = R.id.goods_price_tv;
      TextView goodsPriceTv = rootView.findViewById(id);
      if (goodsPriceTv == null) {
        break missingId;
      }

      id = R.id.goods_sale_num_tv;
      TextView goodsSaleNumTv = rootView.findViewById(id);
      if (goodsSaleNumTv == null) {
        break missingId;
      }

      id = R.id.market_bottom_layout;
      FrameLayout marketBottomLayout = rootView.findViewById(id);
      if (marketBottomLayout == null) {
        break missingId;
      }

      id = R.id.market_car_iv;
      ImageView marketCarIv = rootView.findViewById(id);
      if (marketCarIv == null) {
        break missingId;
      }

      // Requires the root handed to bind to be a FrameLayout; otherwise this cast throws.
      return new ActivityGoodsDetailsBinding((FrameLayout) rootView, carNumTv, detailsIv,
          detailsTipsTv, detailsTv, detailsTv2, goodsBannerView, goodsDetailsNsc, goodsDetailsTipTv2,
          goodsDetailsView, goodsNameTv, goodsNumAddIv, goodsNumMinusIv, goodsNumTv, goodsPriceTv,
          goodsSaleNumTv, marketBottomLayout, marketCarIv);
    }
    // The message carries the full resource name of the first absent child. For example, the name
    // ends in id/market_car_iv if only the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
