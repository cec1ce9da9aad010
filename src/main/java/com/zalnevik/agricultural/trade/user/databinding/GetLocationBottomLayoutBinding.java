/*
 * Wraps the get-location bottom layout, whose root FrameLayout is also the view exposed as
 * bottomSheet. inflate creates the layout, attaches it when asked, and hands it to bind, which
 * rejects null and casts the root.
 */
package com.zalnevik.agricultural.trade.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalnevik.agricultural.trade.user.R;

public final class GetLocationBottomLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as rootView, because bind assigns the root to both fields; any change through
   * either reference affects one view.
   */
  @NonNull
  public final FrameLayout bottomSheet;

  private GetLocationBottomLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout bottomSheet) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GetLocationBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GetLocationBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; attaching is done by addView, which fails
    // on a null parent.
    View root = inflater.inflate(R.layout.get_location_bottom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GetLocationBottomLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no lookup by id: the root itself is taken as the bottom sheet, so the layout's top
    // element must be a FrameLayout or this cast throws ClassCastException.
    FrameLayout bottomSheet = (FrameLayout) rootView;

    return new GetLocationBottomLayoutBinding((FrameLayout) rootView, bottomSheet);
  }
}
