/*
 * Binds the activity_balance layout, whose root is a LinearLayout, to typed fields for its
 * SmartRefreshLayout and RecyclerView. inflate creates the tree and passes the root to bind. bind
 * finds both children by id, in that order, and throws a NullPointerException naming the first one
 * missing.
 */
package com.zalnevik.agricultural.trade.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalnevik.agricultural.trade.user.R;

public final class ActivityBalanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout smartLayout;

  @NonNull
  public final RecyclerView smartRv;

  /**
   * Only bind calls this, after both children were found non-null.
   */
  private ActivityBalanceBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout smartLayout, @NonNull RecyclerView smartRv) {
    this.rootView = rootView;
    this.smartLayout = smartLayout;
    this.smartRv = smartRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to shape the root's layout params; attaching happens below, and
    // only on request.
    View root = inflater.inflate(R.layout.activity_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBalanceBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.smartLayout;
      SmartRefreshLayout smartLayout = rootView.findViewById(id);
      if (smartLayout == null) {
        break missingId;
      }

      id = R.id.smartRv;
      RecyclerView smartRv = rootView.findViewById(id);
      if (smartRv == null) {
        break missingId;
      }

      // Casting requires the root passed to bind to be a LinearLayout.
      return new ActivityBalanceBinding((LinearLayout) rootView, smartLayout, smartRv);
    }
    // id still holds smartLayout's id if that lookup failed, and smartRv's otherwise, so the
    // message names exactly one view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
