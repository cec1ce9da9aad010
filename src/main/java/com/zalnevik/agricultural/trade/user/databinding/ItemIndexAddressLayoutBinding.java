/*
 * Holds direct references to the views of the item_index_address_layout resource: a
 * ConstraintLayout root, three TextViews, a Space and an ImageView. Callers either inflate the
 * layout through inflate, which passes the new root on to bind, or hand an existing view straight
 * to bind. bind looks up the five children in a fixed order and returns a holder whose fields are
 * all non-null, or it throws before any holder exists.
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
import androidx.viewbinding.ViewBinding;

import com.zalnevik.agricultural.trade.user.R;

public final class ItemIndexAddressLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addressInfoTv;

  @NonNull
  public final TextView addressTopTv;

  /**
   * A Space widget that draws nothing, held here so callers can change its visibility or size.
   */
  @NonNull
  public final Space itemBottomSp;

  @NonNull
  public final TextView myAddressTipsTv;

  @NonNull
  public final ImageView selectedItemIv;

  private ItemIndexAddressLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addressInfoTv, @NonNull TextView addressTopTv,
      @NonNull Space itemBottomSp, @NonNull TextView myAddressTipsTv,
      @NonNull ImageView selectedItemIv) {
    this.rootView = rootView;
    this.addressInfoTv = addressInfoTv;
    this.addressTopTv = addressTopTv;
    this.itemBottomSp = itemBottomSp;
    this.myAddressTipsTv = myAddressTipsTv;
    this.selectedItemIv = selectedItemIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIndexAddressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIndexAddressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is false here so the call returns the inflated root instead of the parent,
    // while the parent still supplies layout params; when attachToParent is true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.item_index_address_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndexAddressLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first missing view, so the exception reports only that one, even when
    // later ids are also absent.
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

      id = R.id.item_bottom_sp;
      Space itemBottomSp = rootView.findViewById(id);
      if (itemBottomSp == null) {
        break missingId;
      }

      id = R.id.my_address_tips_tv;
      TextView myAddressTipsTv = rootView.findViewById(id);
      if (myAddressTipsTv == null) {
        break missingId;
      }

      id = R.id.selected_item_iv;
      ImageView selectedItemIv = rootView.findViewById(id);
      if (selectedItemIv == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; passing bind any other root type
      // that still holds all five ids fails here with a ClassCastException.
      return new ItemIndexAddressLayoutBinding((ConstraintLayout) rootView, addressInfoTv,
          addressTopTv, itemBottomSp, myAddressTipsTv, selectedItemIv);
    }
    // The missing id left in id from the block is turned into its full resource name for the
    // message, for example the name of selected_item_iv when only that ImageView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
