/*
 * Wraps the root LinearLayout of the activity_my_order layout, which has no child views bound by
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
 * description:我的订单页面/p>
 **/
public final class ActivityMyOrderBinding implements ViewBinding {
  /**
   * The one view this binding keeps, handed back by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  private ActivityMyOrderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params only, and the addView below attaches when asked, so
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.activity_my_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyOrderBinding bind(@NonNull View rootView) {
    // Reports a null root as a NullPointerException carrying the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Requires a LinearLayout root, and any other type throws ClassCastException.
    return new ActivityMyOrderBinding((LinearLayout) rootView);
  }
}
