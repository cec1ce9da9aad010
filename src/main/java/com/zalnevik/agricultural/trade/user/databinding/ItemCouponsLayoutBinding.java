/*
 * Binds the coupon row layout to five typed child views under a LinearLayout root. inflate loads
 * item_coupons_layout and delegates to bind, which checks each id in turn. bind either returns a
 * holder whose public fields callers fill and wire, or throws NullPointerException carrying the
 * name of the missing id.
 */
package com.zalnevik.agricultural.trade.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalnevik.agricultural.trade.user.R;

public final class ItemCouponsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView couponsConditionsTv;

  @NonNull
  public final TextView couponsPriceTv;

  @NonNull
  public final ImageView couponsStatusIv;

  @NonNull
  public final TextView couponsUseBt;

  @NonNull
  public final TextView expirationPeriodTv;

  /**
   * Private constructor: bind is the only caller, and it passes views already checked for null.
   */
  private ItemCouponsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView couponsConditionsTv, @NonNull TextView couponsPriceTv,
      @NonNull ImageView couponsStatusIv, @NonNull TextView couponsUseBt,
      @NonNull TextView expirationPeriodTv) {
    this.rootView = rootView;
    this.couponsConditionsTv = couponsConditionsTv;
    this.couponsPriceTv = couponsPriceTv;
    this.couponsStatusIv = couponsStatusIv;
    this.couponsUseBt = couponsUseBt;
    this.expirationPeriodTv = expirationPeriodTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCouponsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater keeps its return value the row itself rather than the parent,
    // which is what bind needs; a true flag with a null parent throws NullPointerException from
    // addView below.
    View root = inflater.inflate(R.layout.item_coupons_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponsLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up. If coupons_status_iv is absent, the two lookups before it
    // succeed, the break leaves id at R.id.coupons_status_iv, and the message names it.
    int id;
    missingId: {
      id = R.id.coupons_conditions_tv;
      TextView couponsConditionsTv = rootView.findViewById(id);
      if (couponsConditionsTv == null) {
        break missingId;
      }

      id = R.id.coupons_price_tv;
      TextView couponsPriceTv = rootView.findViewById(id);
      if (couponsPriceTv == null) {
        break missingId;
      }

      id = R.id.coupons_status_iv;
      ImageView couponsStatusIv = rootView.findViewById(id);
      if (couponsStatusIv == null) {
        break missingId;
      }

      id = R.id.coupons_use_bt;
      TextView couponsUseBt = rootView.findViewById(id);
      if (couponsUseBt == null) {
        break missingId;
      }

      id = R.id.expiration_period_tv;
      TextView expirationPeriodTv = rootView.findViewById(id);
      if (expirationPeriodTv == null) {
        break missingId;
      }

      return new ItemCouponsLayoutBinding((LinearLayout) rootView, couponsConditionsTv,
          couponsPriceTv, couponsStatusIv, couponsUseBt, expirationPeriodTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
