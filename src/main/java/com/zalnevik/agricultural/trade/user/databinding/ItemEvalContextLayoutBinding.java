/*
 * Binds the evaluation context layout to typed fields under a ConstraintLayout root. The layout
 * holds two images (shopLogoIv and shopStartIv), two texts and a plain View. inflate loads
 * item_eval_context_layout and passes the root to bind, which resolves the five ids in order and
 * returns a holder only when all are present.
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

public final class ItemEvalContextLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView allGoodsTv;

  /**
   * Declared as a plain View, so callers needing a specific widget type must cast it themselves.
   */
  @NonNull
  public final View itemView;

  @NonNull
  public final ImageView shopLogoIv;

  @NonNull
  public final TextView shopNameTv;

  @NonNull
  public final ImageView shopStartIv;

  private ItemEvalContextLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView allGoodsTv, @NonNull View itemView, @NonNull ImageView shopLogoIv,
      @NonNull TextView shopNameTv, @NonNull ImageView shopStartIv) {
    this.rootView = rootView;
    this.allGoodsTv = allGoodsTv;
    this.itemView = itemView;
    this.shopLogoIv = shopLogoIv;
    this.shopNameTv = shopNameTv;
    this.shopStartIv = shopStartIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEvalContextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent-derived layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEvalContextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_eval_context_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEvalContextLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.all_goods_tv;
      TextView allGoodsTv = rootView.findViewById(id);
      if (allGoodsTv == null) {
        break missingId;
      }

      id = R.id.item_view;
      // findViewById searches the whole tree under rootView, so an id defined in a nested child
      // still counts as found.
      View itemView = rootView.findViewById(id);
      if (itemView == null) {
        break missingId;
      }

      id = R.id.shop_logo_iv;
      ImageView shopLogoIv = rootView.findViewById(id);
      if (shopLogoIv == null) {
        break missingId;
      }

      id = R.id.shop_name_tv;
      TextView shopNameTv = rootView.findViewById(id);
      if (shopNameTv == null) {
        break missingId;
      }

      id = R.id.shop_start_iv;
      ImageView shopStartIv = rootView.findViewById(id);
      if (shopStartIv == null) {
        break missingId;
      }

      return new ItemEvalContextLayoutBinding((ConstraintLayout) rootView, allGoodsTv, itemView,
          shopLogoIv, shopNameTv, shopStartIv);
    }
    // Only reached after a break; getResourceName turns the saved id into a readable name, such as
    // the one for shop_name_tv when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
