/*
 * Binds the dialog_coupon_layout view tree to typed fields. inflate builds the tree under a
 * LinearLayout root and passes it to bind, which looks up the text view and the recycler view by
 * id and wraps them, with the root, in one holder whose fields never change. Callers read
 * getCouponsTv and indexCouponsRv directly, and a missing view stops binding with an exception.
 */
package com.zalnevik.agricultural.trade.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalnevik.agricultural.trade.user.R;

public final class DialogCouponLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView getCouponsTv;

  @NonNull
  public final RecyclerView indexCouponsRv;

  private DialogCouponLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView getCouponsTv,
      @NonNull RecyclerView indexCouponsRv) {
    this.rootView = rootView;
    this.getCouponsTv = getCouponsTv;
    this.indexCouponsRv = indexCouponsRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCouponLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCouponLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent but false, so it can build layout params from parent yet returns
    // the new root rather than parent. Attaching here would make it return parent, and bind would
    // then run on the wrong view. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_coupon_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCouponLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on the first missing one, leaves the block with its id.
    int id;
    missingId: {
      id = R.id.get_coupons_tv;
      TextView getCouponsTv = rootView.findViewById(id);
      if (getCouponsTv == null) {
        break missingId;
      }

      id = R.id.index_coupons_rv;
      RecyclerView indexCouponsRv = rootView.findViewById(id);
      if (indexCouponsRv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new DialogCouponLayoutBinding((LinearLayout) rootView, getCouponsTv, indexCouponsRv);
    }
    // Reached only through a break, with id holding the first lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
