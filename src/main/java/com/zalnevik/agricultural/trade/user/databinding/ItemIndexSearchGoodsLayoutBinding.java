/*
 * Holds direct references to the views of the item_index_search_goods_layout resource: a
 * ConstraintLayout root, a RecyclerView, a Space, two ImageViews and four TextViews. Callers
 * either inflate the layout, which passes the new root to bind, or call bind with a view tree they
 * already have. bind searches for the eight ids one at a time and returns a holder with every
 * field set, or throws before creating one. The nested RecyclerView arrives with no adapter or
 * layout manager set here, so callers must configure it before it shows any rows.
 */
package com.zalnevik.agricultural.trade.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalnevik.agricultural.trade.user.R;

public final class ItemIndexSearchGoodsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the RecyclerView instance is kept; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView goodsInMarketRv;

  @NonNull
  public final Space itemSp;

  @NonNull
  public final TextView marketGoodsSaleNumTv;

  @NonNull
  public final ImageView marketStarNumIv;

  @NonNull
  public final TextView marketStarNumTv;

  @NonNull
  public final ImageView searchMarketLogoIv;

  @NonNull
  public final TextView searchMarketNameTv;

  @NonNull
  public final TextView shopStatusTv;

  private ItemIndexSearchGoodsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView goodsInMarketRv, @NonNull Space itemSp,
      @NonNull TextView marketGoodsSaleNumTv, @NonNull ImageView marketStarNumIv,
      @NonNull TextView marketStarNumTv, @NonNull ImageView searchMarketLogoIv,
      @NonNull TextView searchMarketNameTv, @NonNull TextView shopStatusTv) {
    this.rootView = rootView;
    this.goodsInMarketRv = goodsInMarketRv;
    this.itemSp = itemSp;
    this.marketGoodsSaleNumTv = marketGoodsSaleNumTv;
    this.marketStarNumIv = marketStarNumIv;
    this.marketStarNumTv = marketStarNumTv;
    this.searchMarketLogoIv = searchMarketLogoIv;
    this.searchMarketNameTv = searchMarketNameTv;
    this.shopStatusTv = shopStatusTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIndexSearchGoodsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIndexSearchGoodsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes the inflater return the new root, not the parent, so bind receives the view it
    // casts; layout params still come from the parent, and addView below requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_index_search_goods_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndexSearchGoodsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The search runs in the order goods_in_market_rv through shop_status_tv and stops at the
    // first absent id, so only that one is reported.
    missingId: {
      id = R.id.goods_in_market_rv;
      RecyclerView goodsInMarketRv = rootView.findViewById(id);
      if (goodsInMarketRv == null) {
        break missingId;
      }

      id = R.id.item_sp;
      Space itemSp = rootView.findViewById(id);
      if (itemSp == null) {
        break missingId;
      }

      id = R.id.market_goods_sale_num_tv;
      TextView marketGoodsSaleNumTv = rootView.findViewById(id);
      if (marketGoodsSaleNumTv == null) {
        break missingId;
      }

      id = R.id.market_star_num_iv;
      ImageView marketStarNumIv = rootView.findViewById(id);
      if (marketStarNumIv == null) {
        break missingId;
      }

      id = R.id.market_star_num_tv;
      TextView marketStarNumTv = rootView.findViewById(id);
      if (marketStarNumTv == null) {
        break missingId;
      }

      id = R.id.search_market_logo_iv;
      ImageView searchMarketLogoIv = rootView.findViewById(id);
      if (searchMarketLogoIv == null) {
        break missingId;
      }

      id = R.id.search_market_name_tv;
      TextView searchMarketNameTv = rootView.findViewById(id);
      if (searchMarketNameTv == null) {
        break missingId;
      }

      // findViewById searches the whole subtree of rootView, so a view with this id inside the
      // nested list would also be found if the top-level one were absent.
      id = R.id.shop_status_tv;
      TextView shopStatusTv = rootView.findViewById(id);
      if (shopStatusTv == null) {
        break missingId;
      }

      // The cast requires the root of the layout to be a ConstraintLayout; all eight children are
      // known to be non-null at this point.
      return new ItemIndexSearchGoodsLayoutBinding((ConstraintLayout) rootView, goodsInMarketRv,
          itemSp, marketGoodsSaleNumTv, marketStarNumIv, marketStarNumTv, searchMarketLogoIv,
          searchMarketNameTv, shopStatusTv);
    }
    // For example, if only market_star_num_iv is absent, the first three lookups succeed, id is
    // left at R.id.market_star_num_iv, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
