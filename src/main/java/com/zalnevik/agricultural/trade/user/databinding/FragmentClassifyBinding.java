/*
 * Binds the fragment_classify view tree, rooted in a ConstraintLayout, to eight typed children:
 * two RecyclerViews, four TextViews, one FrameLayout and one plain View. inflate creates the tree
 * and passes it to bind, which resolves the children by id in a set order. bind either returns one
 * holder with every field set or throws an exception naming the first id it could not find. The
 * holder keeps no other state and does no work after construction.
 */
package com.zalnevik.agricultural.trade.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalnevik.agricultural.trade.user.R;

public final class FragmentClassifyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout classifyLayout;

  @NonNull
  public final RecyclerView classifyLeftRv;

  @NonNull
  public final TextView classifyNameTv;

  @NonNull
  public final RecyclerView classifyRightRv;

  @NonNull
  public final TextView classifysearchTv;

  /**
   * Typed as a plain View, so only View methods such as setVisibility apply without a cast.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final TextView soft1Tv;

  @NonNull
  public final TextView soft2Tv;

  private FragmentClassifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout classifyLayout, @NonNull RecyclerView classifyLeftRv,
      @NonNull TextView classifyNameTv, @NonNull RecyclerView classifyRightRv,
      @NonNull TextView classifysearchTv, @NonNull View lineView, @NonNull TextView soft1Tv,
      @NonNull TextView soft2Tv) {
    this.rootView = rootView;
    this.classifyLayout = classifyLayout;
    this.classifyLeftRv = classifyLeftRv;
    this.classifyNameTv = classifyNameTv;
    this.classifyRightRv = classifyRightRv;
    this.classifysearchTv = classifysearchTv;
    this.lineView = lineView;
    this.soft1Tv = soft1Tv;
    this.soft2Tv = soft2Tv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false gives layout params from parent while still returning the new root
    // for bind. An inflater-side attach would return parent instead. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_classify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClassifyBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on the first missing one, leaves the block with its id.
    int id;
    // For example, if soft_1_tv were missing, the six lookups before it succeed and id is left as
    // R.id.soft_1_tv. The break then skips soft_2_tv, and the exception reports soft_1_tv.
    missingId: {
      id = R.id.classify_layout;
      FrameLayout classifyLayout = rootView.findViewById(id);
      if (classifyLayout == null) {
        break missingId;
      }

      id = R.id.classify_left_rv;
      RecyclerView classifyLeftRv = rootView.findViewById(id);
      if (classifyLeftRv == null) {
        break missingId;
      }

      id = R.id.classify_name_tv;
      TextView classifyNameTv = rootView.findViewById(id);
      if (classifyNameTv == null) {
        break missingId;
      }

      id = R.id.classify_right_rv;
      RecyclerView classifyRightRv = rootView.findViewById(id);
      if (classifyRightRv == null) {
        break missingId;
      }

      id = R.id.classifysearch_tv;
      TextView classifysearchTv = rootView.findViewById(id);
      if (classifysearchTv == null) {
        break missingId;
      }

      id = R.id.line_view;
      // Because the target type is View, any view carrying this id is accepted. This lookup can
      // only fail on absence, not on type.
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.soft_1_tv;
      TextView soft1Tv = rootView.findViewById(id);
      if (soft1Tv == null) {
        break missingId;
      }

      id = R.id.soft_2_tv;
      TextView soft2Tv = rootView.findViewById(id);
      if (soft2Tv == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout.
      return new FragmentClassifyBinding((ConstraintLayout) rootView, classifyLayout,
          classifyLeftRv, classifyNameTv, classifyRightRv, classifysearchTv, lineView, soft1Tv,
          soft2Tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
