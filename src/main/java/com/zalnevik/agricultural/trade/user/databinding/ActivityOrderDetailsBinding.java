/*
 * Wraps the root LinearLayout of the activity_order_details layout, which has no child views bound
 * by id. Both inflate overloads inflate that layout and pass the root to bind, which checks the
 * root for null and casts it.
 */
package com.zalnevik.agricultural.trade.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalnevik.agricultural.trade.user.R;

/**
 * <p>
 * description:订单详情页/p>
 **/
public final class ActivityOrderDetailsBinding implements ViewBinding {
  /**
   * Sole view held by this binding and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  private ActivityOrderDetailsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params, and the addView below attaches on request,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_order_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderDetailsBinding bind(@NonNull View rootView) {
    // With no child ids to check, rejecting a null root is the only named failure in bind.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a LinearLayout throws ClassCastException here.
    return new ActivityOrderDetailsBinding((LinearLayout) rootView);
  }
}
