/*
 * Wraps the root LinearLayout of the activity_my_collection layout, which has no child views bound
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
 * description:我的收藏界面/p>
 **/
public final class ActivityMyCollectionBinding implements ViewBinding {
  /**
   * The single view held by this binding, exposed through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  private ActivityMyCollectionBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and the explicit addView below does the
    // attaching, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_my_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCollectionBinding bind(@NonNull View rootView) {
    // A null root throws here with the message "rootView" before the cast is tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The given view must be a LinearLayout, or the cast throws ClassCastException.
    return new ActivityMyCollectionBinding((LinearLayout) rootView);
  }
}
