/*
 * Holds direct references to the views of the item_house_loc_layout resource: a LinearLayout root
 * and two TextViews. Both inflate overloads feed the inflated root into bind, which looks up every
 * child once and either returns the filled holder or throws, so callers read the final fields
 * instead of calling findViewById again.
 */
package com.zalnevik.agricultural.trade.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalnevik.agricultural.trade.user.R;

public final class ItemHouseLocLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView locPlotNameTv;

  @NonNull
  public final TextView plotAddressTv;

  private ItemHouseLocLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView locPlotNameTv, @NonNull TextView plotAddressTv) {
    this.rootView = rootView;
    this.locPlotNameTv = locPlotNameTv;
    this.plotAddressTv = plotAddressTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHouseLocLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHouseLocLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater returning the new root rather than the parent, which bind
    // needs, while the parent still supplies layout params; attaching is done separately below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_house_loc_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHouseLocLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before checking, so a break leaves id holding the first view that
    // was not found, and the code after the block can name it.
    missingId: {
      id = R.id.loc_plot_name_tv;
      TextView locPlotNameTv = rootView.findViewById(id);
      if (locPlotNameTv == null) {
        break missingId;
      }

      id = R.id.plot_address_tv;
      TextView plotAddressTv = rootView.findViewById(id);
      if (plotAddressTv == null) {
        break missingId;
      }

      return new ItemHouseLocLayoutBinding((LinearLayout) rootView, locPlotNameTv, plotAddressTv);
    }
    // For example, if plot_address_tv is absent, id holds R.id.plot_address_tv and the message
    // ends with that resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
