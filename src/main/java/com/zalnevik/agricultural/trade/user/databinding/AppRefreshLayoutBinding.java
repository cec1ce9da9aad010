/*
 * Binds the refresh layout to typed fields: a SmartRefreshLayout root that wraps a RecyclerView.
 * inflate creates the tree and passes it to bind, which casts the root and finds the single
 * RecyclerView child by id. If that child is missing, binding throws with its resource name.
 */
package com.zalnevik.agricultural.trade.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalnevik.agricultural.trade.user.R;

public final class AppRefreshLayoutBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final SmartRefreshLayout smartLayout;

  @NonNull
  public final RecyclerView smartRv;

  private AppRefreshLayoutBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull SmartRefreshLayout smartLayout, @NonNull RecyclerView smartRv) {
    this.rootView = rootView;
    this.smartLayout = smartLayout;
    this.smartRv = smartRv;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppRefreshLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppRefreshLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view the layout root. The parent only lends layout
    // params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.app_refresh_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppRefreshLayoutBinding bind(@NonNull View rootView) {
    // The root is itself the refresh layout, so smartLayout and rootView end up as the same
    // object. A root of another type throws ClassCastException here, before any lookup runs.
    SmartRefreshLayout smartLayout = (SmartRefreshLayout) rootView;

    int id;
    // On a null lookup the break skips the constructor, and id still holds smart_rv for the
    // message below.
    missingId: {
      id = R.id.smart_rv;
      RecyclerView smartRv = rootView.findViewById(id);
      if (smartRv == null) {
        break missingId;
      }

      return new AppRefreshLayoutBinding((SmartRefreshLayout) rootView, smartLayout, smartRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
