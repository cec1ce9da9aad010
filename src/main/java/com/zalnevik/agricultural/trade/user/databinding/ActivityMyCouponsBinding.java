/*
 * Wraps the root LinearLayout of the activity_my_coupons layout, which has no child views bound by
 * id. Both inflate overloads inflate that layout and pass the root to bind, which checks the root
 * for null and casts it.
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
 * description:我的优惠券界面/p>
 **/
public final class ActivityMyCouponsBinding implements ViewBinding {
  /**
   * Only view held here, returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  private ActivityMyCouponsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyCouponsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root the parent's layout params,
    // and the addView below attaches it only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_coupons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCouponsBinding bind(@NonNull View rootView) {
    // Null is rejected by name before the cast below runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException unless the root is a LinearLayout.
    return new ActivityMyCouponsBinding((LinearLayout) rootView);
  }
}
