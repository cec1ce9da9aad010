/*
 * Binds the fragment_cart view tree, rooted in a LinearLayout, to seven typed children: a title
 * FrameLayout, a RecyclerView, a select-all CheckBox and four text views. inflate creates the tree
 * without letting the inflater attach it, then bind resolves each child by id and fails on the
 * first one that is absent. The fields, the constructor parameters and the lookups in bind line up
 * one to one, and the holder keeps no other state.
 */
package com.zalnevik.agricultural.trade.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalnevik.agricultural.trade.user.R;

public final class FragmentCartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView allPriceTv;

  @NonNull
  public final CheckBox allSelectCb;

  @NonNull
  public final RecyclerView cartRv;

  @NonNull
  public final FrameLayout cartTitleLayout;

  @NonNull
  public final TextView editGoodsTv;

  @NonNull
  public final TextView locAddressTv;

  @NonNull
  public final TextView toPayOrEditTv;

  private FragmentCartBinding(@NonNull LinearLayout rootView, @NonNull TextView allPriceTv,
      @NonNull CheckBox allSelectCb, @NonNull RecyclerView cartRv,
      @NonNull FrameLayout cartTitleLayout, @NonNull TextView editGoodsTv,
      @NonNull TextView locAddressTv, @NonNull TextView toPayOrEditTv) {
    this.rootView = rootView;
    this.allPriceTv = allPriceTv;
    this.allSelectCb = allSelectCb;
    this.cartRv = cartRv;
    this.cartTitleLayout = cartTitleLayout;
    this.editGoodsTv = editGoodsTv;
    this.locAddressTv = locAddressTv;
    this.toPayOrEditTv = toPayOrEditTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is returned detached and its XML layout params
    // are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent but false yields layout params from parent while the call still returns the
    // new root. If the inflater attached it, the call would return parent and bind would run on
    // the wrong view. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCartBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on the first missing one, leaves the block with its id.
    int id;
    missingId: {
      id = R.id.all_price_tv;
      // findViewById searches the root and its descendants and returns the first match. If the
      // layout repeated an id, the first such view in the tree would be bound.
      TextView allPriceTv = rootView.findViewById(id);
      if (allPriceTv == null) {
        break missingId;
      }

      id = R.id.all_select_cb;
      CheckBox allSelectCb = rootView.findViewById(id);
      if (allSelectCb == null) {
        break missingId;
      }

      id = R.id.cart_rv;
      RecyclerView cartRv = rootView.findViewById(id);
      if (cartRv == null) {
        break missingId;
      }

      id = R.id.cart_title_layout;
      FrameLayout cartTitleLayout = rootView.findViewById(id);
      if (cartTitleLayout == null) {
        break missingId;
      }

      id = R.id.edit_goods_tv;
      TextView editGoodsTv = rootView.findViewById(id);
      if (editGoodsTv == null) {
        break missingId;
      }

      id = R.id.loc_address_tv;
      TextView locAddressTv = rootView.findViewById(id);
      if (locAddressTv == null) {
        break missingId;
      }

      id = R.id.to_pay_or_edit_tv;
      TextView toPayOrEditTv = rootView.findViewById(id);
      if (toPayOrEditTv == null) {
        break missingId;
      }

      return new FragmentCartBinding((LinearLayout) rootView, allPriceTv, allSelectCb, cartRv,
          cartTitleLayout, editGoodsTv, locAddressTv, toPayOrEditTv);
    }
    // Reached only through a break, with id holding the first lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
