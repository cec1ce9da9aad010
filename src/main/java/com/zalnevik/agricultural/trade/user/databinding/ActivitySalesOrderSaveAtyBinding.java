/*
 * Binds the activity_sales_order_save_aty layout, keeping its root ConstraintLayout and nine
 * children: six TextViews, a FrameLayout, a RecyclerView and tv2. Both inflate overloads inflate
 * the layout and pass the root to bind, which looks up all nine ids in field order. When every
 * lookup succeeds, bind builds the binding through the private constructor. When one fails, it
 * throws a NullPointerException naming that id, and later ids are not checked. The views are
 * exposed as final public fields, so the set of views is fixed for the life of the binding.
 */
package com.zalnevik.agricultural.trade.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalnevik.agricultural.trade.user.R;

public final class ActivitySalesOrderSaveAtyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addressTv;

  @NonNull
  public final TextView bottomAllOrderPriceTv;

  /**
   * Typed as FrameLayout, so callers can add or remove children within it.
   */
  @NonNull
  public final FrameLayout bottomLayout;

  @NonNull
  public final TextView eddDiscountTv;

  @NonNull
  public final TextView remarkTv;

  /**
   * Typed as RecyclerView, ready for an adapter and layout manager without a cast.
   */
  @NonNull
  public final RecyclerView saveOrderGoodsRv;

  @NonNull
  public final TextView saveOrderTv;

  /**
   * Bound from R.id.tv1 as a TextView.
   */
  @NonNull
  public final TextView tv1;

  /**
   * Bound from R.id.tv2 as a TextView.
   */
  @NonNull
  public final TextView tv2;

  /**
   * Called only from bind once all nine views have been found, so no field is null.
   */
  private ActivitySalesOrderSaveAtyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addressTv, @NonNull TextView bottomAllOrderPriceTv,
      @NonNull FrameLayout bottomLayout, @NonNull TextView eddDiscountTv,
      @NonNull TextView remarkTv, @NonNull RecyclerView saveOrderGoodsRv,
      @NonNull TextView saveOrderTv, @NonNull TextView tv1, @NonNull TextView tv2) {
    this.rootView = rootView;
    this.addressTv = addressTv;
    this.bottomAllOrderPriceTv = bottomAllOrderPriceTv;
    this.bottomLayout = bottomLayout;
    this.eddDiscountTv = eddDiscountTv;
    this.remarkTv = remarkTv;
    this.saveOrderGoodsRv = saveOrderGoodsRv;
    this.saveOrderTv = saveOrderTv;
    this.tv1 = tv1;
    this.tv2 = tv2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySalesOrderSaveAtyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySalesOrderSaveAtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root matching layout params. The
    // addView below attaches only when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_sales_order_save_aty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySalesOrderSaveAtyBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing id is reported.
    int id;
    // The labeled block lets any failed lookup jump to the throw with id unchanged. Lookups follow
    // field order, from address_tv through tv2. So if remark_tv and tv1 are both absent, remark_tv
    // is reported, because its break skips every later lookup.
    missingId: {
      id = R.id.address_tv;
      TextView addressTv = rootView.findViewById(id);
      if (addressTv == null) {
        break missingId;
      }

      id = R.id.bottom_all_order_price_tv;
      TextView bottomAllOrderPriceTv = rootView.findViewById(id);
      if (bottomAllOrderPriceTv == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      FrameLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.edd_discount_tv;
      TextView eddDiscountTv = rootView.findViewById(id);
      if (eddDiscountTv == null) {
        break missingId;
      }

      id = R.id.remark_tv;
      TextView remarkTv = rootView.findViewById(id);
      if (remarkTv == null) {
        break missingId;
      }

      id = R.id.save_order_goods_rv;
      RecyclerView saveOrderGoodsRv = rootView.findViewById(id);
      if (saveOrderGoodsRv == null) {
        break missingId;
      }

      id = R.id.save_order_tv;
      TextView saveOrderTv = rootView.findViewById(id);
      if (saveOrderTv == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout, and any other type throws
      // ClassCastException.
      return new ActivitySalesOrderSaveAtyBinding((ConstraintLayout) rootView, addressTv,
          bottomAllOrderPriceTv, bottomLayout, eddDiscountTv, remarkTv, saveOrderGoodsRv,
          saveOrderTv, tv1, tv2);
    }
    // Resolves the failing numeric id into a "package:id/name" string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
