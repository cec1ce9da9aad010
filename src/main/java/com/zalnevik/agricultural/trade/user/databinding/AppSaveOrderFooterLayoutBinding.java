/*
 * Binds the save-order footer layout, a ConstraintLayout root with thirteen children. These are
 * eleven text views, a Switch and a plain View. bind fetches them one by one by id in a fixed
 * order and builds the holder only once all of them are found. The first missing id ends the
 * search and is named in the thrown exception. Both inflate overloads route through bind, so a
 * holder always carries all thirteen views.
 */
package com.zalnevik.agricultural.trade.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalnevik.agricultural.trade.user.R;

public final class AppSaveOrderFooterLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView couponsTv;

  @NonNull
  public final TextView feeTv;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View footerView2;

  @NonNull
  public final TextView noFeeTv;

  /**
   * The one Switch among the children; its checked state is read or set directly through this
   * field.
   */
  @NonNull
  public final Switch switchDeduction;

  /**
   * The five numbered text views tv0 to tv4 are bound from ids tv_0 to tv_4.
   */
  @NonNull
  public final TextView tv0;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tvDeduction;

  @NonNull
  public final TextView tvDelivery;

  @NonNull
  public final TextView tvDeliveryTime;

  /**
   * Parameter order matches the fields, and bind passes the views in the same order it found them.
   */
  private AppSaveOrderFooterLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView couponsTv, @NonNull TextView feeTv, @NonNull View footerView2,
      @NonNull TextView noFeeTv, @NonNull Switch switchDeduction, @NonNull TextView tv0,
      @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4,
      @NonNull TextView tvDeduction, @NonNull TextView tvDelivery,
      @NonNull TextView tvDeliveryTime) {
    this.rootView = rootView;
    this.couponsTv = couponsTv;
    this.feeTv = feeTv;
    this.footerView2 = footerView2;
    this.noFeeTv = noFeeTv;
    this.switchDeduction = switchDeduction;
    this.tv0 = tv0;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tvDeduction = tvDeduction;
    this.tvDelivery = tvDelivery;
    this.tvDeliveryTime = tvDeliveryTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppSaveOrderFooterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not turned into layout params until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppSaveOrderFooterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the ConstraintLayout root. Attaching is done
    // separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.app_save_order_footer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppSaveOrderFooterLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Thirteen lookups run in field order. For example, if tv_2 is missing, tv0 and tv1 were
    // already found, the block breaks with id equal to R.id.tv_2, and the later ids are never
    // checked.
    missingId: {
      id = R.id.coupons_tv;
      TextView couponsTv = rootView.findViewById(id);
      if (couponsTv == null) {
        break missingId;
      }

      id = R.id.fee_tv;
      TextView feeTv = rootView.findViewById(id);
      if (feeTv == null) {
        break missingId;
      }

      id = R.id.footer_view_2;
      View footerView2 = rootView.findViewById(id);
      if (footerView2 == null) {
        break missingId;
      }

      id = R.id.no_fee_tv;
      TextView noFeeTv = rootView.findViewById(id);
      if (noFeeTv == null) {
        break missingId;
      }

      id = R.id.switch_deduction;
      Switch switchDeduction = rootView.findViewById(id);
      if (switchDeduction == null) {
        break missingId;
      }

      id = R.id.tv_0;
      TextView tv0 = rootView.findViewById(id);
      if (tv0 == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      TextView tv3 = rootView.findViewById(id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_4;
      TextView tv4 = rootView.findViewById(id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv_deduction;
      TextView tvDeduction = rootView.findViewById(id);
      if (tvDeduction == null) {
        break missingId;
      }

      id = R.id.tv_delivery;
      TextView tvDelivery = rootView.findViewById(id);
      if (tvDelivery == null) {
        break missingId;
      }

      id = R.id.tv_delivery_time;
      TextView tvDeliveryTime = rootView.findViewById(id);
      if (tvDeliveryTime == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new AppSaveOrderFooterLayoutBinding((ConstraintLayout) rootView, couponsTv, feeTv,
          footerView2, noFeeTv, switchDeduction, tv0, tv1, tv2, tv3, tv4, tvDeduction, tvDelivery,
          tvDeliveryTime);
    }
    // Resolves the failing id to its resource name, so the message says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
