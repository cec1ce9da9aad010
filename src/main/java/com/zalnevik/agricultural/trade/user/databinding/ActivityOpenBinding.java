/*
 * Binds the activity_open layout, keeping its root FrameLayout plus two children: openTitleView,
 * typed only as View, and skipView, a TextView. Both inflate overloads inflate the layout and pass
 * the root to bind. bind finds both ids in order and either builds the binding through the private
 * constructor or throws a NullPointerException naming the first id it could not find.
 */
package com.zalnevik.agricultural.trade.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalnevik.agricultural.trade.user.R;

public final class ActivityOpenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared as plain View, so callers get only View methods without casting.
   */
  @NonNull
  public final View openTitleView;

  @NonNull
  public final TextView skipView;

  /**
   * Called only after both lookups in bind succeed.
   */
  private ActivityOpenBinding(@NonNull FrameLayout rootView, @NonNull View openTitleView,
      @NonNull TextView skipView) {
    this.rootView = rootView;
    this.openTitleView = openTitleView;
    this.skipView = skipView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, and the explicit addView below does the attaching, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_open, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpenBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing id is reported.
    int id;
    // A failed lookup breaks to the throw after this block, with id holding the failing resource.
    // If open_title_view is missing, skip_view is never looked up.
    missingId: {
      id = R.id.open_title_view;
      View openTitleView = rootView.findViewById(id);
      if (openTitleView == null) {
        break missingId;
      }

      id = R.id.skip_view;
      TextView skipView = rootView.findViewById(id);
      if (skipView == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the layout root is a FrameLayout.
      return new ActivityOpenBinding((FrameLayout) rootView, openTitleView, skipView);
    }
    // Converts the numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
