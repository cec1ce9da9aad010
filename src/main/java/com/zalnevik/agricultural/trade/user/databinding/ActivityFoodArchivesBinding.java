/*
 * Gives typed access to five required children of the activity_food_archives layout: a plain View,
 * two ImageViews and two TextViews inside a ConstraintLayout root. inflate builds the tree and
 * passes the root to bind. bind resolves the children by id in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. Otherwise it returns an instance whose
 * final fields all hold non-null views.
 */
package com.zalnevik.agricultural.trade.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalnevik.agricultural.trade.user.R;

public final class ActivityFoodArchivesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so callers needing a subclass method must cast it themselves.
   */
  @NonNull
  public final View archivesView;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  /**
   * iv1/iv2 and tv1/tv2 share types, so passing them swapped would compile and bind the wrong
   * views; the order must match bind's lookups.
   */
  private ActivityFoodArchivesBinding(@NonNull ConstraintLayout rootView,
      @NonNull View archivesView, @NonNull ImageView iv1, @NonNull ImageView iv2,
      @NonNull TextView tv1, @NonNull TextView tv2) {
    this.rootView = rootView;
    this.archivesView = archivesView;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.tv1 = tv1;
    this.tv2 = tv2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFoodArchivesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFoodArchivesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_food_archives, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFoodArchivesBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // Any view class satisfies this plain View lookup. The typed lookups below would instead
      // throw ClassCastException, not the missing-id NullPointerException, if an id matched a view
      // of the wrong class.
      id = R.id.archives_view;
      View archivesView = rootView.findViewById(id);
      if (archivesView == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = rootView.findViewById(id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = rootView.findViewById(id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      return new ActivityFoodArchivesBinding((ConstraintLayout) rootView, archivesView, iv1, iv2,
          tv1, tv2);
    }
    // id names the first of archives_view, iv1, iv2, tv1 and tv2 found missing, checked in that
    // order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
