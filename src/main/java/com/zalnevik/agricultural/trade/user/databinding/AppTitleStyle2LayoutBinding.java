/*
 * Binds the second title-bar style: a FrameLayout root with the same leading image and title ids
 * as the first style, plus two trailing text views in place of images. Both inflate overloads hand
 * the tree to bind. bind finds the four children in order and builds the holder, or throws naming
 * the first id it could not find.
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

public final class AppTitleStyle2LayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView style1Iv;

  @NonNull
  public final TextView style1TitleTv;

  /**
   * The trailing items here are TextViews, so text can be set on them directly, unlike the image
   * slots of the first style.
   */
  @NonNull
  public final TextView style2End1Tv;

  @NonNull
  public final TextView style2End2Tv;

  /**
   * bind calls this only after all four lookups succeed.
   */
  private AppTitleStyle2LayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView style1Iv,
      @NonNull TextView style1TitleTv, @NonNull TextView style2End1Tv,
      @NonNull TextView style2End2Tv) {
    this.rootView = rootView;
    this.style1Iv = style1Iv;
    this.style1TitleTv = style1TitleTv;
    this.style2End1Tv = style2End1Tv;
    this.style2End2Tv = style2End2Tv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppTitleStyle2LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppTitleStyle2LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, because inflation never attaches here. The manual
    // addView below requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.app_title_style2_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppTitleStyle2LayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each null result breaks out with id still set to that view's id. For example, a missing
    // style2_end_2_tv is reported after the first three views were found.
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

      id = R.id.style2_end_1_tv;
      TextView style2End1Tv = rootView.findViewById(id);
      if (style2End1Tv == null) {
        break missingId;
      }

      id = R.id.style2_end_2_tv;
      TextView style2End2Tv = rootView.findViewById(id);
      if (style2End2Tv == null) {
        break missingId;
      }

      // A root of any type other than FrameLayout throws ClassCastException here.
      return new AppTitleStyle2LayoutBinding((FrameLayout) rootView, style1Iv, style1TitleTv,
          style2End1Tv, style2End2Tv);
    }
    // Names the missing id in the message through its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
