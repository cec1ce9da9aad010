/*
 * Binds the app image item layout: a FrameLayout root holding one ImageView found by id. inflate
 * builds the layout, adds it to the parent on request, and passes it to bind. bind returns an
 * instance only when the image view exists and otherwise throws a NullPointerException naming its
 * id.
 */
package com.zalnevik.agricultural.trade.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalnevik.agricultural.trade.user.R;

public final class ItemAppImageLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView appImageLayout;

  private ItemAppImageLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView appImageLayout) {
    this.rootView = rootView;
    this.appImageLayout = appImageLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppImageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; addView below attaches the root and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_app_image_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppImageLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below.
    int id;
    // With a single lookup, a break here always means app_image_layout was absent, so the message
    // names that id.
    missingId: {
      id = R.id.app_image_layout;
      ImageView appImageLayout = rootView.findViewById(id);
      if (appImageLayout == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ItemAppImageLayoutBinding((FrameLayout) rootView, appImageLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
