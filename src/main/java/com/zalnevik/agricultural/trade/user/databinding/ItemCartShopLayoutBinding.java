/*
 * Binds the cart shop header layout, a LinearLayout with a selection image and a shop name text,
 * to typed fields. inflate loads item_cart_shop_layout and hands the root to bind, which fails
 * with NullPointerException naming the first missing id.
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

public final class ItemCartShopLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cartSelectIv;

  @NonNull
  public final TextView cartShopNameTv;

  private ItemCartShopLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView cartSelectIv, @NonNull TextView cartShopNameTv) {
    this.rootView = rootView;
    this.cartSelectIv = cartSelectIv;
    this.cartShopNameTv = cartShopNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartShopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartShopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent for layout params, but never attached by the inflater itself;
    // attachment happens only through addView when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_cart_shop_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartShopLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order, so if both views are missing the error names cart_select_iv.
      id = R.id.cart_select_iv;
      ImageView cartSelectIv = rootView.findViewById(id);
      if (cartSelectIv == null) {
        break missingId;
      }

      id = R.id.cart_shop_name_tv;
      TextView cartShopNameTv = rootView.findViewById(id);
      if (cartShopNameTv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type raises
      // ClassCastException.
      return new ItemCartShopLayoutBinding((LinearLayout) rootView, cartSelectIv, cartShopNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
