/*
 * Binds the all-city layout, whose only required child is a RecyclerView under a ConstraintLayout
 * root. inflate passes the inflated root to bind. bind throws a NullPointerException naming
 * allCity_rv's resource if that view is absent.
 */
package com.zalnevik.agricultural.trade.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalnevik.agricultural.trade.user.R;

public final class ActivityAllCityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Exposes the list view only. Setting the adapter and layout manager is left to the caller.
   */
  @NonNull
  public final RecyclerView allCityRv;

  private ActivityAllCityBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView allCityRv) {
    this.rootView = rootView;
    this.allCityRv = allCityRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by inflate, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_all_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllCityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.allCity_rv;
      RecyclerView allCityRv = rootView.findViewById(id);
      if (allCityRv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new ActivityAllCityBinding((ConstraintLayout) rootView, allCityRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
