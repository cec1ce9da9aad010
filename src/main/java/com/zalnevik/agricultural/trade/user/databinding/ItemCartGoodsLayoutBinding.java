/*
 * Binds the cart goods row layout to typed view references. inflate loads item_cart_goods_layout
 * and passes its root to bind. bind looks up eleven child views by id and either builds an
 * immutable holder or throws, naming the first id it could not find. Callers then read the public
 * final fields and place the row through getRoot.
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

public final class ItemCartGoodsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView applyGoodsNumAddIv;

  @NonNull
  public final ImageView applyGoodsNumMinusIv;

  @NonNull
  public final TextView cartGoodsNameTv;

  @NonNull
  public final ImageView cartGoodsPicIv;

  @NonNull
  public final TextView cartGoodsPriceTv;

  @NonNull
  public final ImageView cartGoodsSelectIv;

  @NonNull
  public final TextView expireTv;

  @NonNull
  public final View expireView;

  @NonNull
  public final TextView goodsNumTv;

  @NonNull
  public final TextView goodsPSizeTv;

  @NonNull
  public final TextView selectGoodsNumTv;

  /**
   * Private, so every instance comes from bind after all eleven lookups have passed the null
   * check.
   */
  private ItemCartGoodsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView applyGoodsNumAddIv, @NonNull ImageView applyGoodsNumMinusIv,
      @NonNull TextView cartGoodsNameTv, @NonNull ImageView cartGoodsPicIv,
      @NonNull TextView cartGoodsPriceTv, @NonNull ImageView cartGoodsSelectIv,
      @NonNull TextView expireTv, @NonNull View expireView, @NonNull TextView goodsNumTv,
      @NonNull TextView goodsPSizeTv, @NonNull TextView selectGoodsNumTv) {
    this.rootView = rootView;
    this.applyGoodsNumAddIv = applyGoodsNumAddIv;
    this.applyGoodsNumMinusIv = applyGoodsNumMinusIv;
    this.cartGoodsNameTv = cartGoodsNameTv;
    this.cartGoodsPicIv = cartGoodsPicIv;
    this.cartGoodsPriceTv = cartGoodsPriceTv;
    this.cartGoodsSelectIv = cartGoodsSelectIv;
    this.expireTv = expireTv;
    this.expireView = expireView;
    this.goodsNumTv = goodsNumTv;
    this.goodsPSizeTv = goodsPSizeTv;
    this.selectGoodsNumTv = selectGoodsNumTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params are not resolved against any container.
   */
  @NonNull
  public static ItemCartGoodsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartGoodsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params, and attaching is
    // done by hand below; with attachToParent true, a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_cart_goods_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartGoodsLayoutBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after an early exit it holds exactly the id that was missing.
    int id;
    // Labelled block: a failed lookup breaks out to the error path below, while full success
    // returns from inside, so the code after the block runs only on failure.
    missingId: {
      id = R.id.apply_goods_num_add_iv;
      ImageView applyGoodsNumAddIv = rootView.findViewById(id);
      if (applyGoodsNumAddIv == null) {
        break missingId;
      }

      id = R.id.apply_goods_num_minus_iv;
      ImageView applyGoodsNumMinusIv = rootView.findViewById(id);
      if (applyGoodsNumMinusIv == null) {
        break missingId;
      }

      id = R.id.cart_goods_name_tv;
      TextView cartGoodsNameTv = rootView.findViewById(id);
      if (cartGoodsNameTv == null) {
        break missingId;
      }

      id = R.id.cart_goods_pic_iv;
      ImageView cartGoodsPicIv = rootView.findViewById(id);
      if (cartGoodsPicIv == null) {
        break missingId;
      }

      id = R.id.cart_goods_price_tv;
      TextView cartGoodsPriceTv = rootView.findViewById(id);
      if (cartGoodsPriceTv == null) {
        break missingId;
      }

      id = R.id.cart_goods_select_iv;
      ImageView cartGoodsSelectIv = rootView.findViewById(id);
      if (cartGoodsSelectIv == null) {
        break missingId;
      }

      id = R.id.expire_tv;
      TextView expireTv = rootView.findViewById(id);
      if (expireTv == null) {
        break missingId;
      }

      id = R.id.expire_view;
      View expireView = rootView.findViewById(id);
      if (expireView == null) {
        break missingId;
      }

      id = R.id.goods_num_tv;
      TextView goodsNumTv = rootView.findViewById(id);
      if (goodsNumTv == null) {
        break missingId;
      }

      id = R.id.goods_p_size_tv;
      TextView goodsPSizeTv = rootView.findViewById(id);
      if (goodsPSizeTv == null) {
        break missingId;
      }

      id = R.id.select_goods_num_tv;
      TextView selectGoodsNumTv = rootView.findViewById(id);
      if (selectGoodsNumTv == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout, even when every id was
      // found.
      return new ItemCartGoodsLayoutBinding((ConstraintLayout) rootView, applyGoodsNumAddIv,
          applyGoodsNumMinusIv, cartGoodsNameTv, cartGoodsPicIv, cartGoodsPriceTv,
          cartGoodsSelectIv, expireTv, expireView, goodsNumTv, goodsPSizeTv, selectGoodsNumTv);
    }
    // Converts the numeric id to its resource name for the message. If goods_num_tv were absent,
    // the eight earlier lookups succeed, id holds R.id.goods_num_tv, and the exception names that
    // entry. The local String and the label share a name without clashing, since labels have their
    // own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
