/*
 * Holds typed references to the root ConstraintLayout and six child views of the market index
 * layout, so callers read fields instead of repeating lookups. An instance comes only from bind,
 * which the inflate methods also call. inflate builds the layout without attaching it, adds it to
 * the parent when asked, then hands the root to bind. bind finds each child by id and either
 * returns a full instance or throws a NullPointerException naming the first absent id. No field
 * changes after construction.
 */
package com.zalnevik.agricultural.trade.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalnevik.agricultural.trade.user.R;

public final class FragmentMarketIndexBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView goodsCurrentPriceTv;

  @NonNull
  public final TextView goodsOriginalPrice;

  @NonNull
  public final RecyclerView indexLeftRv;

  @NonNull
  public final RecyclerView indexRightRv;

  @NonNull
  public final LinearLayout marketBottomLayout;

  @NonNull
  public final TextView toCartTv;

  /**
   * Private so that only bind creates instances, after every lookup has succeeded; each field is
   * therefore non-null for the life of the object.
   */
  private FragmentMarketIndexBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView goodsCurrentPriceTv, @NonNull TextView goodsOriginalPrice,
      @NonNull RecyclerView indexLeftRv, @NonNull RecyclerView indexRightRv,
      @NonNull LinearLayout marketBottomLayout, @NonNull TextView toCartTv) {
    this.rootView = rootView;
    this.goodsCurrentPriceTv = goodsCurrentPriceTv;
    this.goodsOriginalPrice = goodsOriginalPrice;
    this.indexLeftRv = indexLeftRv;
    this.indexRightRv = indexRightRv;
    this.marketBottomLayout = marketBottomLayout;
    this.toCartTv = toCartTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarketIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build layout params for the root, and attachment is left
    // to the next step; a true attachToParent with a null parent fails with a NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.fragment_market_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarketIndexBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below.
    int id;
    // Each step sets id before its lookup, so when a break leaves the block id holds the view that
    // was absent. If index_left_rv is missing, the two text views are found, the third lookup
    // breaks, and the error names index_left_rv.
    missingId: {
      id = R.id.goods_current_price_tv;
      TextView goodsCurrentPriceTv = rootView.findViewById(id);
      if (goodsCurrentPriceTv == null) {
        break missingId;
      }

      id = R.id.goods_original_price;
      TextView goodsOriginalPrice = rootView.findViewById(id);
      if (goodsOriginalPrice == null) {
        break missingId;
      }

      id = R.id.index_left_rv;
      RecyclerView indexLeftRv = rootView.findViewById(id);
      if (indexLeftRv == null) {
        break missingId;
      }

      id = R.id.index_right_rv;
      RecyclerView indexRightRv = rootView.findViewById(id);
      if (indexRightRv == null) {
        break missingId;
      }

      id = R.id.market_bottom_layout;
      LinearLayout marketBottomLayout = rootView.findViewById(id);
      if (marketBottomLayout == null) {
        break missingId;
      }

      id = R.id.to_cart_tv;
      TextView toCartTv = rootView.findViewById(id);
      if (toCartTv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new FragmentMarketIndexBinding((ConstraintLayout) rootView, goodsCurrentPriceTv,
          goodsOriginalPrice, indexLeftRv, indexRightRv, marketBottomLayout, toCartTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
