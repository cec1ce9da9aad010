/*
 * Binds the activity_index_select_address layout, a ConstraintLayout root holding two text views
 * and a RecyclerView, and exposes each as a public final field. Either inflate method builds the
 * tree from the layout resource and passes its root to bind. bind looks up the three children by
 * ID in turn and either returns a fully populated instance or throws naming the first ID it could
 * not find.
 */
package com.zalnevik.agricultural.trade.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalnevik.agricultural.trade.user.R;

public final class ActivityIndexSelectAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addressPageCityTv;

  @NonNull
  public final TextView addressSearchBt;

  @NonNull
  public final RecyclerView marketListRv;

  private ActivityIndexSelectAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addressPageCityTv, @NonNull TextView addressSearchBt,
      @NonNull RecyclerView marketListRv) {
    this.rootView = rootView;
    this.addressPageCityTv = addressPageCityTv;
    this.addressSearchBt = addressSearchBt;
    this.marketListRv = marketListRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIndexSelectAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching; the root then carries no container
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIndexSelectAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root itself, since attachToRoot is false; parent is used only to build
    // layout parameters.
    View root = inflater.inflate(R.layout.activity_index_select_address, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIndexSelectAddressBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    // Order of lookup decides the reported ID. For example, a tree with address_page_city_tv but
    // without address_search_bt stops at the second step and names address_search_bt, without
    // trying market_list_rv.
    missingId: {
      id = R.id.address_page_city_tv;
      TextView addressPageCityTv = rootView.findViewById(id);
      if (addressPageCityTv == null) {
        break missingId;
      }

      id = R.id.address_search_bt;
      TextView addressSearchBt = rootView.findViewById(id);
      if (addressSearchBt == null) {
        break missingId;
      }

      id = R.id.market_list_rv;
      RecyclerView marketListRv = rootView.findViewById(id);
      if (marketListRv == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; a different root type throws ClassCastException
      // here.
      return new ActivityIndexSelectAddressBinding((ConstraintLayout) rootView, addressPageCityTv,
          addressSearchBt, marketListRv);
    }
    // Only reached by a break, when id names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
