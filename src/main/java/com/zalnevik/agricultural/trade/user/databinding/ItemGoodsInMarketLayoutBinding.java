/*
 * Binds the market goods tile layout, a LinearLayout root with a name text, a picture and a price
 * text, to typed fields. inflate loads item_goods_in_market_layout and hands the root to bind.
 * bind resolves the three ids in order and either returns the holder or throws with the missing
 * id's name.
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

public final class ItemGoodsInMarketLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView goodsNameTv;

  @NonNull
  public final ImageView goodsPicIv;

  @NonNull
  public final TextView goodsPriceTv;

  /**
   * Only bind calls this, after confirming each view is non-null.
   */
  private ItemGoodsInMarketLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView goodsNameTv, @NonNull ImageView goodsPicIv,
      @NonNull TextView goodsPriceTv) {
    this.rootView = rootView;
    this.goodsNameTv = goodsNameTv;
    this.goodsPicIv = goodsPicIv;
    this.goodsPriceTv = goodsPriceTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsInMarketLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the row comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsInMarketLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_goods_in_market_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsInMarketLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Any break jumps past the return to the error code below; success returns from within the
    // block.
    missingId: {
      id = R.id.goods_name_tv;
      TextView goodsNameTv = rootView.findViewById(id);
      if (goodsNameTv == null) {
        break missingId;
      }

      id = R.id.goods_pic_iv;
      ImageView goodsPicIv = rootView.findViewById(id);
      if (goodsPicIv == null) {
        break missingId;
      }

      id = R.id.goods_price_tv;
      TextView goodsPriceTv = rootView.findViewById(id);
      if (goodsPriceTv == null) {
        break missingId;
      }

      return new ItemGoodsInMarketLayoutBinding((LinearLayout) rootView, goodsNameTv, goodsPicIv,
          goodsPriceTv);
    }
    // For instance, a layout lacking goods_price_tv passes the first two lookups and ends here
    // with id set to R.id.goods_price_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
