/*
 * Binds the activity_pay_order layout, keeping its root ConstraintLayout and eight children: two
 * RadioButtons, a RadioGroup, a Button, three TextViews and a plain View. Both inflate overloads
 * inflate the layout and pass the root to bind. bind looks up every id in field order and builds
 * the binding through the private constructor only when all eight are found. Otherwise it throws a
 * NullPointerException naming the first missing id. Fields are final and public, so callers reach
 * the views directly but cannot swap them.
 */
package com.zalnevik.agricultural.trade.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalnevik.agricultural.trade.user.R;

public final class ActivityPayOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton aliPayRb;

  /**
   * Declared as TextView, so only TextView methods are available on it without a cast, whatever
   * its name suggests.
   */
  @NonNull
  public final TextView chronometerView;

  @NonNull
  public final TextView countDownTipsTv;

  @NonNull
  public final TextView orderPriceTv;

  @NonNull
  public final Button payOrderBt;

  /**
   * Held separately from aliPayRb and weChatPayRb, so each of the three can be used on its own.
   */
  @NonNull
  public final RadioGroup payTypeRg;

  /**
   * Bound from R.id.view and typed only as View.
   */
  @NonNull
  public final View view;

  @NonNull
  public final RadioButton weChatPayRb;

  /**
   * Every argument comes from a successful lookup in bind, so each field is non-null.
   */
  private ActivityPayOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton aliPayRb, @NonNull TextView chronometerView,
      @NonNull TextView countDownTipsTv, @NonNull TextView orderPriceTv,
      @NonNull Button payOrderBt, @NonNull RadioGroup payTypeRg, @NonNull View view,
      @NonNull RadioButton weChatPayRb) {
    this.rootView = rootView;
    this.aliPayRb = aliPayRb;
    this.chronometerView = chronometerView;
    this.countDownTipsTv = countDownTipsTv;
    this.orderPriceTv = orderPriceTv;
    this.payOrderBt = payOrderBt;
    this.payTypeRg = payTypeRg;
    this.view = view;
    this.weChatPayRb = weChatPayRb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params, and the addView below attaches the root on
    // request, which fails if parent is null.
    View root = inflater.inflate(R.layout.activity_pay_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayOrderBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing id is reported.
    int id;
    // Each failed lookup breaks to the throw below, with id set to that resource. The order runs
    // ali_pay_rb, chronometer_view, count_down_tips_tv, order_price_tv, pay_order_bt, pay_type_rg,
    // view, we_chat_pay_rb, so for example a layout missing both pay_order_bt and view reports
    // pay_order_bt.
    missingId: {
      id = R.id.ali_pay_rb;
      RadioButton aliPayRb = rootView.findViewById(id);
      if (aliPayRb == null) {
        break missingId;
      }

      id = R.id.chronometer_view;
      TextView chronometerView = rootView.findViewById(id);
      if (chronometerView == null) {
        break missingId;
      }

      id = R.id.count_down_tips_tv;
      TextView countDownTipsTv = rootView.findViewById(id);
      if (countDownTipsTv == null) {
        break missingId;
      }

      id = R.id.order_price_tv;
      TextView orderPriceTv = rootView.findViewById(id);
      if (orderPriceTv == null) {
        break missingId;
      }

      id = R.id.pay_order_bt;
      Button payOrderBt = rootView.findViewById(id);
      if (payOrderBt == null) {
        break missingId;
      }

      id = R.id.pay_type_rg;
      RadioGroup payTypeRg = rootView.findViewById(id);
      if (payTypeRg == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.we_chat_pay_rb;
      RadioButton weChatPayRb = rootView.findViewById(id);
      if (weChatPayRb == null) {
        break missingId;
      }

      // Casting to ConstraintLayout throws ClassCastException if the layout root is another type.
      return new ActivityPayOrderBinding((ConstraintLayout) rootView, aliPayRb, chronometerView,
          countDownTipsTv, orderPriceTv, payOrderBt, payTypeRg, view, weChatPayRb);
    }
    // getResourceName gives the readable resource name of the failing id for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
