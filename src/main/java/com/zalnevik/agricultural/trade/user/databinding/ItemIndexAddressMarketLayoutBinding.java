/*
 * Holds direct references to the views of the item_index_address_market_layout resource: a
 * ConstraintLayout root and four TextViews. inflate creates the view tree and forwards its root to
 * bind; bind can also be called on its own with a view that has already been inflated. In both
 * cases bind searches for the four ids in order and either builds the holder or throws a
 * NullPointerException that names the first id it could not find.
 */
package com.zalnevik.agricultural.trade.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalnevik.agricultural.trade.user.R;

public final class ItemIndexAddressMarketLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addressInfoTv;

  @NonNull
  public final TextView addressTopTv;

  /**
   * Declared and looked up as a TextView, so text is set on it directly.
   */
  @NonNull
  public final TextView marketDistanceIv;

  @NonNull
  public final TextView reGetLocTv;

  private ItemIndexAddressMarketLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addressInfoTv, @NonNull TextView addressTopTv,
      @NonNull TextView marketDistanceIv, @NonNull TextView reGetLocTv) {
    this.rootView = rootView;
    this.addressInfoTv = addressInfoTv;
    this.addressTopTv = addressTopTv;
    this.marketDistanceIv = marketDistanceIv;
    this.reGetLocTv = reGetLocTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIndexAddressMarketLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIndexAddressMarketLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the new root, not the parent, which is what bind
    // expects; the parent only supplies layout params, and a true attachToParent then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_index_address_market_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndexAddressMarketLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The label marks the failure exit: every null check jumps past the return, leaving id set to
    // the view just searched.
    missingId: {
      id = R.id.address_info_tv;
      TextView addressInfoTv = rootView.findViewById(id);
      if (addressInfoTv == null) {
        break missingId;
      }

      id = R.id.address_top_tv;
      TextView addressTopTv = rootView.findViewById(id);
      if (addressTopTv == null) {
        break missingId;
      }

      id = R.id.market_distance_iv;
      TextView marketDistanceIv = rootView.findViewById(id);
      if (marketDistanceIv == null) {
        break missingId;
      }

      id = R.id.re_get_loc_tv;
      TextView reGetLocTv = rootView.findViewById(id);
      if (reGetLocTv == null) {
        break missingId;
      }

      return new ItemIndexAddressMarketLayoutBinding((ConstraintLayout) rootView, addressInfoTv,
          addressTopTv, marketDistanceIv, reGetLocTv);
    }
    // For example, with address_top_tv absent, address_info_tv is found first, id becomes
    // R.id.address_top_tv, and the message carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
