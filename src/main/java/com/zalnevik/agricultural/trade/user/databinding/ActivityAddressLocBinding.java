/*
 * Binds the address-location layout, which has a search field, two text views and an AMap MapView
 * under a CoordinatorLayout root. inflate hands the inflated root to bind. bind finds the four
 * children by id in order and throws a NullPointerException naming the first one missing.
 */
package com.zalnevik.agricultural.trade.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.amap.api.maps.MapView;
import com.zalnevik.agricultural.trade.user.R;

public final class ActivityAddressLocBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView cityPoiSearchTv;

  /**
   * The binding only stores this map view. Nothing here calls its lifecycle methods.
   */
  @NonNull
  public final MapView plotAMapView;

  @NonNull
  public final EditText searchKey;

  @NonNull
  public final TextView thisCityTv;

  private ActivityAddressLocBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView cityPoiSearchTv, @NonNull MapView plotAMapView, @NonNull EditText searchKey,
      @NonNull TextView thisCityTv) {
    this.rootView = rootView;
    this.cityPoiSearchTv = cityPoiSearchTv;
    this.plotAMapView = plotAMapView;
    this.searchKey = searchKey;
    this.thisCityTv = thisCityTv;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressLocBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressLocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_address_loc, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressLocBinding bind(@NonNull View rootView) {
    int id;
    // On a null lookup, the break leaves id set to that view's id for the error message.
    missingId: {
      id = R.id.city_poi_search_tv;
      TextView cityPoiSearchTv = rootView.findViewById(id);
      if (cityPoiSearchTv == null) {
        break missingId;
      }

      id = R.id.plot_a_map_view;
      // The found view is cast to MapView. A different view class under this id throws
      // ClassCastException rather than the missing-view error.
      MapView plotAMapView = rootView.findViewById(id);
      if (plotAMapView == null) {
        break missingId;
      }

      id = R.id.search_key;
      EditText searchKey = rootView.findViewById(id);
      if (searchKey == null) {
        break missingId;
      }

      id = R.id.this_city_tv;
      TextView thisCityTv = rootView.findViewById(id);
      if (thisCityTv == null) {
        break missingId;
      }

      // Requires the root element to be a CoordinatorLayout, otherwise ClassCastException is
      // thrown.
      return new ActivityAddressLocBinding((CoordinatorLayout) rootView, cityPoiSearchTv,
          plotAMapView, searchKey, thisCityTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
