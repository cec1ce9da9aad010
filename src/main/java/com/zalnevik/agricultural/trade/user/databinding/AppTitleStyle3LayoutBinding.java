/*
 * Binds the third title-bar style, a FrameLayout root holding the shared leading image and title
 * views and a single trailing text view. inflate creates the tree, and bind finds the three
 * children by id in order before building the holder. A missing child makes bind throw with that
 * child's resource name.
 */
package com.zalnevik.agricultural.trade.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalnevik.agricultural.trade.user.R;

public final class AppTitleStyle3LayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView style1Iv;

  @NonNull
  public final TextView style1TitleTv;

  /**
   * This style has only one trailing item, where the first two styles each have two.
   */
  @NonNull
  public final TextView styleEnd3Tv;

  /**
   * Reached only from bind, after all three views are found.
   */
  private AppTitleStyle3LayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView style1Iv,
      @NonNull TextView style1TitleTv, @NonNull TextView styleEnd3Tv) {
    this.rootView = rootView;
    this.style1Iv = style1Iv;
    this.style1TitleTv = style1TitleTv;
    this.styleEnd3Tv = styleEnd3Tv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppTitleStyle3LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppTitleStyle3LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the root rather than the parent, since attaching is done by hand below. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.app_title_style3_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppTitleStyle3LayoutBinding bind(@NonNull View rootView) {
    int id;
    // On the first null lookup, id keeps that view's id and control jumps past the constructor to
    // the throw.
    missingId: {
      id = R.id.style_1_iv;
      ImageView style1Iv = rootView.findViewById(id);
      if (style1Iv == null) {
        break missingId;
      }

      id = R.id.style1_title_tv;
      TextView style1TitleTv = rootView.findViewById(id);
      if (style1TitleTv == null) {
        break missingId;
      }

      id = R.id.style_end_3_tv;
      TextView styleEnd3Tv = rootView.findViewById(id);
      if (styleEnd3Tv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new AppTitleStyle3LayoutBinding((FrameLayout) rootView, style1Iv, style1TitleTv,
          styleEnd3Tv);
    }
    // Turns the missing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
