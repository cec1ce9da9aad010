/*
 * Binds the shop evaluation row layout to four typed child views under a ConstraintLayout root.
 * inflate loads item_eval_shop_layout and forwards its root to bind. bind returns a holder once
 * every id resolves, and otherwise throws with the first unresolved id.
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

public final class ItemEvalShopLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView deleteEvalIv;

  @NonNull
  public final TextView evalInfoTv;

  @NonNull
  public final TextView orderNoTv;

  /**
   * Held as a plain View, so only View methods are reachable on it without a cast.
   */
  @NonNull
  public final View shopView;

  private ItemEvalShopLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView deleteEvalIv, @NonNull TextView evalInfoTv, @NonNull TextView orderNoTv,
      @NonNull View shopView) {
    this.rootView = rootView;
    this.deleteEvalIv = deleteEvalIv;
    this.evalInfoTv = evalInfoTv;
    this.orderNoTv = orderNoTv;
    this.shopView = shopView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEvalShopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEvalShopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the row root that bind expects;
    // the flag below decides whether the row joins the parent.
    View root = inflater.inflate(R.layout.item_eval_shop_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEvalShopLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Ids are checked in field order, delete_eval_iv first, so only the earliest missing view is
    // reported even if several are absent.
    missingId: {
      id = R.id.delete_eval_iv;
      ImageView deleteEvalIv = rootView.findViewById(id);
      if (deleteEvalIv == null) {
        break missingId;
      }

      id = R.id.eval_info_tv;
      TextView evalInfoTv = rootView.findViewById(id);
      if (evalInfoTv == null) {
        break missingId;
      }

      id = R.id.order_no_tv;
      TextView orderNoTv = rootView.findViewById(id);
      if (orderNoTv == null) {
        break missingId;
      }

      id = R.id.shop_view;
      View shopView = rootView.findViewById(id);
      if (shopView == null) {
        break missingId;
      }

      // Casting requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemEvalShopLayoutBinding((ConstraintLayout) rootView, deleteEvalIv, evalInfoTv,
          orderNoTv, shopView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
