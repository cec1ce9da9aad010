/*
 * Wraps the activity_index_message layout, a LinearLayout root holding a Space with ID
 * index_msg_view, and gives typed access to both. Callers either inflate the layout through one of
 * the two inflate methods or hand an existing view tree to bind. Both inflate paths end in bind,
 * which checks the required view and builds the instance.
 */
package com.zalnevik.agricultural.trade.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalnevik.agricultural.trade.user.R;

public final class ActivityIndexMessageBinding implements ViewBinding {
  /**
   * Top of the view tree this instance was bound to, returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Space indexMsgView;

  private ActivityIndexMessageBinding(@NonNull LinearLayout rootView,
      @NonNull Space indexMsgView) {
    this.rootView = rootView;
    this.indexMsgView = indexMsgView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIndexMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIndexMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the parent only supplies
    // layout parameters and the call returns the layout's own root rather than the parent; bind
    // depends on receiving that root.
    View root = inflater.inflate(R.layout.activity_index_message, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIndexMessageBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.index_msg_view;
      Space indexMsgView = rootView.findViewById(id);
      if (indexMsgView == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; any other view type passed to bind
      // throws ClassCastException here.
      return new ActivityIndexMessageBinding((LinearLayout) rootView, indexMsgView);
    }
    // Reached only after a break, so id still holds the ID that was not found; it is turned into
    // its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
