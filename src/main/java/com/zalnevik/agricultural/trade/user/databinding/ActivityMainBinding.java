/*
 * Binds the activity_main layout, a ConstraintLayout root holding a FrameLayout, a RadioGroup and
 * four RadioButtons, each exposed as a public final field. inflate builds the tree from the layout
 * resource and passes its root to bind. bind looks up all six children by ID in a fixed order and
 * throws a NullPointerException naming the first absent one. Each lookup starts at the root and
 * searches its whole subtree, so the buttons are found wherever they sit, whether inside the
 * RadioGroup or not.
 */
package com.zalnevik.agricultural.trade.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalnevik.agricultural.trade.user.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton mainCarRb;

  /**
   * A FrameLayout held for callers to place content into; nothing here adds children to it.
   */
  @NonNull
  public final FrameLayout mainCenterLayout;

  @NonNull
  public final RadioButton mainClassifyRb;

  @NonNull
  public final RadioButton mainIndexRb;

  @NonNull
  public final RadioButton mainMineRb;

  /**
   * Held separately from the buttons; bind does not check that the four RadioButtons are inside
   * it.
   */
  @NonNull
  public final RadioGroup userMaineRg;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull RadioButton mainCarRb,
      @NonNull FrameLayout mainCenterLayout, @NonNull RadioButton mainClassifyRb,
      @NonNull RadioButton mainIndexRb, @NonNull RadioButton mainMineRb,
      @NonNull RadioGroup userMaineRg) {
    this.rootView = rootView;
    this.mainCarRb = mainCarRb;
    this.mainCenterLayout = mainCenterLayout;
    this.mainClassifyRb = mainClassifyRb;
    this.mainIndexRb = mainIndexRb;
    this.mainMineRb = mainMineRb;
    this.userMaineRg = userMaineRg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is not attached and gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, which bind needs.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    // For example, if only user_maine_rg is absent, the five earlier lookups succeed, the block is
    // left at the last step and the exception names user_maine_rg.
    missingId: {
      id = R.id.main_car_rb;
      // Like each lookup below, this searches the root and all its descendants for the ID.
      RadioButton mainCarRb = rootView.findViewById(id);
      if (mainCarRb == null) {
        break missingId;
      }

      id = R.id.main_center_layout;
      FrameLayout mainCenterLayout = rootView.findViewById(id);
      if (mainCenterLayout == null) {
        break missingId;
      }

      id = R.id.main_classify_rb;
      RadioButton mainClassifyRb = rootView.findViewById(id);
      if (mainClassifyRb == null) {
        break missingId;
      }

      id = R.id.main_index_rb;
      RadioButton mainIndexRb = rootView.findViewById(id);
      if (mainIndexRb == null) {
        break missingId;
      }

      id = R.id.main_mine_rb;
      RadioButton mainMineRb = rootView.findViewById(id);
      if (mainMineRb == null) {
        break missingId;
      }

      id = R.id.user_maine_rg;
      RadioGroup userMaineRg = rootView.findViewById(id);
      if (userMaineRg == null) {
        break missingId;
      }

      // All six children were found; the cast requires the root passed to bind to be a
      // ConstraintLayout.
      return new ActivityMainBinding((ConstraintLayout) rootView, mainCarRb, mainCenterLayout,
          mainClassifyRb, mainIndexRb, mainMineRb, userMaineRg);
    }
    // Only reached after a break, with id naming the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
