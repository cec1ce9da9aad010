/*
 * Gives typed access to six required children of the activity_goods_search layout under a
 * LinearLayout root: an EditText, two TextViews, an ImageView and two FrameLayouts. inflate
 * creates the tree and hands its root to bind. bind resolves each child by id in the order the
 * fields are declared. It either builds an instance whose final fields are all non-null or throws
 * a NullPointerException naming the first id not found.
 */
package com.zalnevik.agricultural.trade.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalnevik.agricultural.trade.user.R;

public final class ActivityGoodsSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView carNumTv;

  @NonNull
  public final EditText goodKeyEt;

  @NonNull
  public final TextView goodsSearchTv;

  @NonNull
  public final FrameLayout marketBottomLayout;

  @NonNull
  public final ImageView marketCarIv;

  @NonNull
  public final FrameLayout orderSearchLayout;

  /**
   * marketBottomLayout and orderSearchLayout share a type, as do carNumTv and goodsSearchTv, so a
   * swapped argument in bind would compile unnoticed.
   */
  private ActivityGoodsSearchBinding(@NonNull LinearLayout rootView, @NonNull TextView carNumTv,
      @NonNull EditText goodKeyEt, @NonNull TextView goodsSearchTv,
      @NonNull FrameLayout marketBottomLayout, @NonNull ImageView marketCarIv,
      @NonNull FrameLayout orderSearchLayout) {
    this.rootView = rootView;
    this.carNumTv = carNumTv;
    this.goodKeyEt = goodKeyEt;
    this.goodsSearchTv = goodsSearchTv;
    this.marketBottomLayout = marketBottomLayout;
    this.marketCarIv = marketCarIv;
    this.orderSearchLayout = orderSearchLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodsSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; whether the root joins it is decided below.
    View root = inflater.inflate(R.layout.activity_goods_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookup order fixes which id is reported: car_num_tv is named if it and any later child are
      // both absent.
      id = R.id.car_num_tv;
      TextView carNumTv = rootView.findViewById(id);
      if (carNumTv == null) {
        break missingId;
      }

      id = R.id.good_key_et;
      EditText goodKeyEt = rootView.findViewById(id);
      if (goodKeyEt == null) {
        break missingId;
      }

      id = R.id.goods_search_tv;
      TextView goodsSearchTv = rootView.findViewById(id);
      if (goodsSearchTv == null) {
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

      id = R.id.order_search_layout;
      FrameLayout orderSearchLayout = rootView.findViewById(id);
      if (orderSearchLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ActivityGoodsSearchBinding((LinearLayout) rootView, carNumTv, goodKeyEt,
          goodsSearchTv, marketBottomLayout, marketCarIv, orderSearchLayout);
    }
    // Reachable only by a break, so id is always one of the six ids looked up above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
