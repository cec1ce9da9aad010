/*
 * Binds the first title-bar style, a FrameLayout root with a leading image, a title text view and
 * two trailing images. inflate builds the tree, and bind looks up the four children by id before
 * creating the holder. If any lookup fails, bind throws with the missing view's resource name. The
 * leading image and title ids are the same ones the other two title-style bindings look up, so
 * those two field names match across all three.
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

public final class AppTitleStyle1LayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView style1Iv;

  @NonNull
  public final TextView style1TitleTv;

  @NonNull
  public final ImageView styleEnd1Iv;

  @NonNull
  public final ImageView styleEnd2Iv;

  /**
   * Called only from bind, once all four children are known to be non-null.
   */
  private AppTitleStyle1LayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView style1Iv,
      @NonNull TextView style1TitleTv, @NonNull ImageView styleEnd1Iv,
      @NonNull ImageView styleEnd2Iv) {
    this.rootView = rootView;
    this.style1Iv = style1Iv;
    this.style1TitleTv = style1TitleTv;
    this.styleEnd1Iv = styleEnd1Iv;
    this.styleEnd2Iv = styleEnd2Iv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppTitleStyle1LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppTitleStyle1LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the result is the FrameLayout root. When attachToParent is
    // true, the parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.app_title_style1_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppTitleStyle1LayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. If style_end_1_iv is absent, id holds that value when the block
    // breaks, and the later ids are skipped.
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

      id = R.id.style_end_1_iv;
      ImageView styleEnd1Iv = rootView.findViewById(id);
      if (styleEnd1Iv == null) {
        break missingId;
      }

      id = R.id.style_end_2_iv;
      ImageView styleEnd2Iv = rootView.findViewById(id);
      if (styleEnd2Iv == null) {
        break missingId;
      }

      // The root must be a FrameLayout, otherwise this cast throws ClassCastException.
      return new AppTitleStyle1LayoutBinding((FrameLayout) rootView, style1Iv, style1TitleTv,
          styleEnd1Iv, styleEnd2Iv);
    }
    // Converts the missing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
